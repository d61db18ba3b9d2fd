/*
 * Builds the display model for a zone summary region from a zone target name. regionPreTask loads
 * a BM through SiVirtSF: the zone, its CPU pool, and the host platform's memory size, vCPU count
 * and per-zone shared and dedicated memory lists. If any part is missing it returns
 * "incomplete_model"; otherwise it derives CPU pool beans and trees plus memory totals and chart
 * bars, then passes each to __ under a string key. buildUIModel must keep its order, since the
 * pool and memory builders read the totalVcpus, memoryUnit and totalMemory it sets first.
 * Serialization keeps only the target name and rebuilds the rest on read.
 */
package oracle.sysman.si.virtserver.ui.region;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.si.extension.model.virt.XVirtualPlatform;
import oracle.sysman.si.extension.model.virt.XVirtualServer;
import oracle.sysman.si.uiutils.JsfBean;
import oracle.sysman.si.uiutils.MemoryUnit;
import oracle.sysman.si.virt.model.service.SiVirtSF;
import oracle.sysman.si.virt.model.threading.zone.DedicatedPool;
import oracle.sysman.si.virt.model.threading.zone.KernelZoneDedicatedMemory;
import oracle.sysman.si.virt.model.threading.zone.Pool;
import oracle.sysman.si.virt.model.threading.zone.SharedBy;
import oracle.sysman.si.virt.model.threading.zone.SharedPool;
import oracle.sysman.si.virt.model.threading.zone.ZoneSharedMemory;
import oracle.sysman.si.virt.model.threading.zone.ZoneState;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.ModelUtils;
import org.apache.myfaces.trinidad.model.TreeModel;

public class SiZoneSummaryRegionModel extends JsfBean implements Externalizable
{
	private String targetName;

	private String				  zoneName;
	//CPU landing
	private double						totalMemory;
	private int				          totalVcpus;
	private JsfBean		      pool;
	private TreeModel					cfgSharedPoolDistTM;
	private TreeModel					allocSharedPoolDistTM;
	private CollectionModel		allocDedicatedPoolDistCM; 
	//Memory landing
	private JsfBean		      memory;
	private MemoryUnit				memoryUnit; 
	private double						allocDedicatedMemory;
	private double						cfgDedicatedMemory;
	private CollectionModel		allocMemoryDistCM;
	private int								zoneSharingMemCfgCount;
	private int								zoneSharingMemAllocCount;
	//Utility Beans
	public class BM
	{
		String										 zoneName;
		public Pool                zonePool;
		public List<KernelZoneDedicatedMemory> dedicatedMems;
		public List<ZoneSharedMemory> sharedMems;
		/**
		 * -1 marks a total not yet read from a platform, and isComplete treats it as missing.
		 */
		public int                 totalMemoryInMB        = -1;
		public int                 totalVcpus             = -1;

		public boolean isComplete()
		{
			return zoneName != null && 
				     zonePool != null &&
				     dedicatedMems != null && 
				     sharedMems != null && 
				     totalMemoryInMB != -1 && 
				     totalVcpus != -1;
		}
	}
	
	
	public String regionPreTask(Object tn, Object tp)
	{
		// The target must be a non-null String: null fails here and a non-String fails the cast.
		// tp is not read.
		targetName = Objects.requireNonNull((String)tn);
		BM bm = fetchBusinessModel(new SiVirtSF());
		if(! bm.isComplete()) return "incomplete_model";
		buildUIModel(bm);
		__("zoneName", zoneName);
		__("globalZone", "global".equals(zoneName));
		__("totalVcpus", totalVcpus);
		__("pool", pool);
		__("cfgCpuDistTM", cfgSharedPoolDistTM);
		__("allocCpuDistTM", allocSharedPoolDistTM);
		__("allocDedicatedPoolDistCM", allocDedicatedPoolDistCM);
		__("memUnit", memoryUnit);
		__("memory", memory);
		__("totalMemory", totalMemory);
		__("allocSharedMemory", totalMemory - allocDedicatedMemory);//Unallocated shared == total - allocated dedicated
		// Configured shared memory subtracts the dedicated memory configured for every zone,
		// allocated or not. For example, a total of 64 with 24 configured and 16 allocated
		// dedicated gives 40 here, against 48 on the line above.
		__("cfgSharedMemory", totalMemory - cfgDedicatedMemory);
		__("zoneSharingMemCfgCount", zoneSharingMemCfgCount);
		__("zoneSharingMemAllocCount", zoneSharingMemAllocCount);
		__("allocMemoryDistCM", allocMemoryDistCM);
		return "init_model";
	}
	private BM fetchBusinessModel(SiVirtSF sf)
	{
		Objects.requireNonNull(sf);
		BM bm = new BM();
		// The zone's guest name and pool come from the target, and platform data is filled only
		// when the zone reports the platform it is deployed on.
		XVirtualServer zone = sf.findXVirtualServerByTargetName(targetName);
		bm.zoneName = zone.getGuestName();
		bm.zonePool = sf.findZonePool(targetName);
		XVirtualPlatform platform = (XVirtualPlatform) zone.getVirtualPlatformDeployedOn();
		if(platform != null)
		{
			bm.totalMemoryInMB = platform.getMemory();
			bm.totalVcpus      = platform.getVCPUCount();
			// Both memory lists are looked up by the platform's entity name, so they cover every
			// zone on that platform.
			bm.sharedMems      = sf.findZoneSharedMemories(platform.getEntityName());
			bm.dedicatedMems   = sf.findKernelZoneDedicatedMemories(platform.getEntityName());
		}
		return bm;
	}
	private void buildUIModel(BM bm)
	{
		zoneName = bm.zoneName;
		totalVcpus = bm.totalVcpus;
		// The display unit is chosen from the platform total, and the same unit converts every
		// later memory figure so that chart values compare directly.
		memoryUnit = MemoryUnit.printFriendlyUnit(bm.totalMemoryInMB);
		totalMemory = memoryUnit.convert(bm.totalMemoryInMB);
		if(bm.zonePool instanceof SharedPool) 
		{
			buildSharedPoolUIModel((SharedPool) bm.zonePool, zoneName);
		} 
		else 
		{
			buildDedicatedPoolUIModel((DedicatedPool) bm.zonePool);
		}
		buildMemoryModel(bm.dedicatedMems, bm.sharedMems);
	}
	
	private void buildSharedPoolUIModel(SharedPool spool, String zoneName)
	{
		pool = bean().__("shared", true)
		             .__("name", spool.name)
		             .__("zoneCount", spool.sharedBys.size())
		             .__("cpuShares", spool.getTotalCfgCpuShares());
		SharedBy sharedBy = spool.getSharedBy(zoneName);
		JsfBean zone = bean().__("cpuShares", sharedBy.cpuShares)
				                 .__("capped", sharedBy.isCapped())
				                 .__("cappedCpu", sharedBy.cappedCpu);
		pool.__("runningZone", sharedBy.isRunning());
		if(spool.isAllocated())
		{
			pool.__("allocated", true);
			pool.__("currentCpus", spool.currentCpus);
			pool.__("runningZoneCount", spool.getRunningZoneCount());
			// The guaranteed percentage is added only when the pool is allocated and this zone is
			// running.
			if(sharedBy.isRunning())
			{
				zone.__("guaranteedPoolPercentage", spool.getGuaranteedPoolPercentage(zoneName));
			}
		}
		pool.__("zone", zone);
		
		// The configured tree has a root for the pool holding its total configured shares, with
		// one child per sharing zone, running or not, holding that zone's shares.
		List<JsfBean> tree = new ArrayList<>();
		for(SharedBy next : spool.sharedBys) 
		{
			tree.add( bean().__("type", "sharingzone")
					            .__("parent", spool.name)
					            .__("name", next.zoneName)
					            .__("cpuShares", Integer.valueOf(next.cpuShares)));
		}
		JsfBean root = bean().__("type", "shared")
				                 .__("parent", "platform")
				                 .__("name", spool.name)
				                 .__("cpuShares", spool.getTotalCfgCpuShares())
				                 .__("children", tree);
		cfgSharedPoolDistTM = new ChildPropertyTreeModel(root, "children");
		
		// This tree is built only when this zone is running. It lists only running zones, each
		// with its guaranteed percentage and cap, under a 100 percent root. Otherwise
		// allocSharedPoolDistTM keeps its earlier value.
		if(sharedBy.isRunning())
		{
			List<JsfBean> tree1 = new ArrayList<>();
			for(SharedBy next : spool.sharedBys) 
			{
				if(next.isRunning())
				{
					tree1.add( bean().__("type", "sharingzone")
                         .__("parent", spool.name)
                         .__("name", next.zoneName)
                         .__("percentage", Double.valueOf(spool.getGuaranteedPoolPercentage(next.zoneName)))
                         .__("cap", Integer.valueOf(next.cappedCpu)));
				}
			}
			JsfBean root1 = bean().__("type", "shared")
                            .__("parent", "platform")
                            .__("name", spool.name)
                            .__("percentage", 100d)
                            .__("children", tree1);
			allocSharedPoolDistTM = new ChildPropertyTreeModel(root1, "children");
		}
	}
	
	private void buildDedicatedPoolUIModel(DedicatedPool dpool)
	{
		pool = bean().__("dedicated", true)
				         .__("name", dpool.zoneName)
				         .__("runningZone", dpool.isRunningZone());

		// Ranged pools with equal bounds show a single count (min 4 and max 4 give cpus 4), and
		// differing bounds show a range. Fixed pools list any non-empty socket, core and CPU id
		// sets, formatted like [0, 1].
		if(dpool.isRanged()) 
		{
			if(dpool.minCpus != dpool.maxCpus) 
			{
				pool.__("ranged", true).__("minCpus", dpool.minCpus).__("maxCpus", dpool.maxCpus);
			} 
			else 
			{
				pool.__("oneranged", true).__("cpus", dpool.minCpus);
			}
		} 
		else 
		{
			pool.__("fixed", true);
			if(dpool.socketIds != null && !dpool.socketIds.isEmpty()) pool.__("socketIds", Arrays.toString(dpool.socketIds.toArray()));
			if(dpool.coreIds   != null && !dpool.coreIds.isEmpty())   pool.__("coreIds",   Arrays.toString(dpool.coreIds.toArray()));
			if(dpool.cpuIds    != null && !dpool.cpuIds.isEmpty())    pool.__("cpuIds",    Arrays.toString(dpool.cpuIds.toArray()));
		}
		// For an allocated pool, two bars compare this zone's current CPUs with the platform's
		// totalVcpus, for example 4 against 32.
		if(dpool.isAllocated())
		{
			pool.__("allocated", true).__("currentCpus", dpool.currentCpus);
			List<JsfBean> bars = new ArrayList<JsfBean>();
			bars.add(bean().__("pool", dpool.zoneName).__("type", "Me").__("ncpu", Integer.valueOf(dpool.currentCpus)));
			bars.add(bean().__("pool", "total").__("type", "Total").__("ncpu", Integer.valueOf(totalVcpus)));
			allocDedicatedPoolDistCM = ModelUtils.toCollectionModel(bars);
		}
	}
	
	private void buildMemoryModel(List<KernelZoneDedicatedMemory> dedicatedMems, List<ZoneSharedMemory> sharedMems)
	{
		// -1 means this zone has no dedicated memory entry, and this choice decides which bars are
		// drawn below.
		double zoneDedicatedMemory = -1;
		int cfg = 0;
		int alloc = 0;
		for(KernelZoneDedicatedMemory mem : dedicatedMems)
		{ 
			// cfg sums the dedicated memory of every zone and alloc only that of allocated
			// entries. Both stay in the lists' raw unit until converted.
			cfg += mem.memory;
			if(mem.isAllocated()) alloc += mem.memory;
			if(mem.zoneName.equals(zoneName))
			{
				zoneDedicatedMemory = memoryUnit.convert(mem.memory);
				memory = bean().__("dedicated", "true").__("allocated", mem.isAllocated()).__("size", zoneDedicatedMemory);
			}
		}
		allocDedicatedMemory = memoryUnit.convert(alloc);
		cfgDedicatedMemory = memoryUnit.convert(cfg);
		zoneSharingMemCfgCount = 0;
		zoneSharingMemAllocCount = 0;
		for(ZoneSharedMemory mem : sharedMems)
		{
			zoneSharingMemCfgCount++;
			if(ZoneState.RUNNING.equals(mem.zoneState)) zoneSharingMemAllocCount++;
			// Shared entries are checked after dedicated ones, so if the zone appears in both, the
			// shared bean replaces the dedicated one.
			if(mem.zoneName.equals(zoneName))
			{
				memory = bean().__("shared", "true");
				if(mem.isCapped()) memory.__("capped", true).__("size", memoryUnit.convert(mem.cap));
			}
		}
		
		List<JsfBean> bars = new ArrayList<JsfBean>();
		// A zone without dedicated memory sees the platform split: a total of 64 with 16 allocated
		// dedicated gives Shared 48 and Dedicated 16, and the Dedicated bar is dropped at 0. A
		// dedicated zone sees only its own size. The Total bar is always appended.
		if(zoneDedicatedMemory == -1d)
		{
			bars.add(bean().__("series", "shared").__("group", "Shared").__("size", Double.valueOf(totalMemory - allocDedicatedMemory)));
			if(allocDedicatedMemory > 0) 
			{
				bars.add(bean().__("series", "dedicated").__("group", "Dedicated").__("size", Double.valueOf(allocDedicatedMemory)));
			}
		} 
		else 
		{
			bars.add(bean().__("series", zoneName).__("group", "Me").__("size", Double.valueOf(zoneDedicatedMemory)));
		}
		bars.add(bean().__("series", "total").__("group", "Total").__("size", Double.valueOf(totalMemory)));
		allocMemoryDistCM = ModelUtils.toCollectionModel(bars);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException 
	{
	    out.writeObject(targetName);
	}


	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException 
	{
	    this.targetName = (String)in.readObject();
	    // Reading reruns regionPreTask with a new SiVirtSF, so the restored model reflects current
	    // data. If that data is incomplete, the derived fields stay unset.
	    regionPreTask(targetName, null);
	}
	
	private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiZoneSummaryRegionModel.class);
}
