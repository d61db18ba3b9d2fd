/*
 * Builds lists of hardware detail records (disks, power supplies, fans, memory, CPUs and slots)
 * for either a ZFSSA storage server or a disk shelf target, and caches each list after it is first
 * built. Each builder walks the target's component-info list and keeps the components whose id
 * contains a keyword substring. It pairs each kept component with a health state, found by
 * matching the id against the entity names in the target's hardware component list. Disk size and
 * use, memory size and CPU core counts come from separate config lists, matched by full id or by
 * last path segment. The memory, CPU and fan builders read only the storage server, and the disk
 * shelf slot builder reads only the disk shelf.
 */
package oracle.sysman.si.storageserver.model.provider.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.emInternalSDK.si.target.component.HwComponent;
import oracle.sysman.emInternalSDK.si.target.diskshelf.entity.Diskshelf;
import oracle.sysman.emInternalSDK.si.target.metrics.ComponentInfoConfigTargetComponent;
import oracle.sysman.emInternalSDK.si.target.metrics.ComponentState;
import oracle.sysman.emInternalSDK.si.target.metrics.CpuInfoConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.DiskComponentConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.MemoryInfoConfig;
import oracle.sysman.si.extension.model.server.CoolingDetail;
import oracle.sysman.si.extension.model.server.CpuDetail;
import oracle.sysman.si.extension.model.server.DiskshelfSlotDetail;
import oracle.sysman.si.extension.model.server.MemoryDetail;
import oracle.sysman.si.extension.model.server.PowerSupplyDetail;
import oracle.sysman.si.extension.model.server.SlotDetail;
import oracle.sysman.si.extension.model.server.StorageDetail;
import oracle.sysman.si.extension.model.storage.XZfssaStorageServer;

public final class DataProviderUtil
{

	/**
	 * Set only when the constructor received a storage server; otherwise it stays null.
	 */
	private XZfssaStorageServer                         zfssaStorageServer;

	/**
	 * Set only when the constructor received a disk shelf; at most one of the two target fields is
	 * non-null.
	 */
	private Diskshelf                                   diskshelfServer;

	/**
	 * Each cached list is null until its public getter first runs. After that the same list is
	 * returned on every call, including an empty one, so later changes to the target are not
	 * picked up.
	 */
	private List<PowerSupplyDetail>                     powerSupplyDetailList = null;

	private List<StorageDetail>                         hddDetailList         = null;

	private List<CoolingDetail>                         fanDetailList         = null;

	private List<MemoryDetail>                          memoryDetailList      = null;

	private List<CpuDetail>                             cpuDetailList         = null;

	private List<DiskshelfSlotDetail>                   slotDetailList        = null;

	private List<SlotDetail>                            serverSlotDetailList  = null;

	/**
	 * Keywords are tested with a case-sensitive String.contains on component ids, so they match
	 * anywhere in the id. SLOT serves both the server slot list and the disk shelf slot list.
	 */
	private static final String                         PSU                   = "psu";

	private static final String                         DISK                  = "disk";

	private static final String                         SLOT                  = "slot";

	private static final String                         FANL                  = "fan";

	private static final String                         MEMORY                = "memory";

	private static final String                         CPU                   = "cpu";

	/**
	 * Constructor
	 * 
	 * @param server a ZFSSA storage server or a disk shelf
	 */
	public DataProviderUtil(Target server)
	{
		// If the target is neither type, both fields stay null and the builders that check both
		// fields return empty lists. The memory, CPU and fan getters need a storage server target,
		// and getDiskshelfSlotList needs a disk shelf, because their builders read that field
		// without a null check.
		if (server instanceof XZfssaStorageServer)
		{
			this.zfssaStorageServer = (XZfssaStorageServer) server;
		}

		else if (server instanceof Diskshelf)
		{
			this.diskshelfServer = (Diskshelf) server;
		}
	}

	public List<StorageDetail> getHDDList()
	{
		// The list is built lazily on the first call; this class does no synchronisation.
		if (this.hddDetailList == null)
		{
			this.hddDetailList = this.getStorageDetailList();
		}
		return this.hddDetailList;
	}

	/**
	 * @return Returns the powerSupplyDetailList.
	 */
	public List<PowerSupplyDetail> getPowerSupplyDetailList()
	{
		if (this.powerSupplyDetailList == null)
		{
			this.powerSupplyDetailList = this.getPowerSupplyDetails();
		}

		return this.powerSupplyDetailList;
	}

	/**
	 * @return Returns the fanDetailList.
	 */
	public List<CoolingDetail> getFanDetailList()
	{
		if (this.fanDetailList == null)
		{
			this.fanDetailList = this.getCoolingDetails();
		}

		return this.fanDetailList;
	}


    /**
     * @return Returns the diskshelf  slot List.
     */
	
	public List<DiskshelfSlotDetail> getDiskshelfSlotList()
	{
		if (this.slotDetailList == null)
		{
			this.slotDetailList = this.getSlotDetails();
		}

		return this.slotDetailList;
	}
	
	/**
	 * @return Returns the Memory List.
	 */
	
	public List<MemoryDetail> getMemoryDetailList()
	{
		if (this.memoryDetailList == null)
		{
			this.memoryDetailList = this.getMemoryDetails();
		}

		return this.memoryDetailList;
	}
	
	/**
	 * @return Returns the CPU  List.
	 */
	public List<CpuDetail> getCPUDetailList()
	{
		if (this.cpuDetailList == null)
		{
			this.cpuDetailList = this.getCpuDetails();
		}

		return this.cpuDetailList;
	}
	
	/**
	 * @return Returns the server  slot List.
	 */
	
	public List<SlotDetail> getSlotList()
	{
		if (this.serverSlotDetailList == null)
		{
			this.serverSlotDetailList = this.getServerSlotDetails();
		}

		return this.serverSlotDetailList;
	}
	/**
	 * @return Returns the HDD Details
	 */
	private List<StorageDetail> getStorageDetailList()
	{
		List<StorageDetail> storageDetails = new ArrayList<StorageDetail>();
		List<ComponentInfoConfigTargetComponent> components = new ArrayList<ComponentInfoConfigTargetComponent>();
		List<DiskComponentConfig> diskComponentConfigs = new ArrayList<DiskComponentConfig>();
		// Uses whichever target the constructor set; when neither is set, both lists stay empty
		// and an empty result is returned.
		if(this.diskshelfServer!=null)
		{
			components = this.diskshelfServer.getComponentInfoConfigTargetComponentList();
		    diskComponentConfigs = this.diskshelfServer.getDiskComponentConfigList();
		}
		else if(this.zfssaStorageServer!=null)
		{
			components = zfssaStorageServer.getComponentInfoConfigTargetComponentList();
		    diskComponentConfigs = this.zfssaStorageServer.getDiskComponentConfigList();
		}
		// Both maps are keyed by the full component id. If ids repeat in the disk config list, the
		// last entry wins.
		Map<String, Number> diskSpaceMap = new HashMap<String, Number>();
		Map<String, String> diskTypeMap = new HashMap<String, String>();

		for (DiskComponentConfig dcc : diskComponentConfigs)
		{
			diskSpaceMap.put(dcc.getComponentId(), dcc.getSizeInGB());
			diskTypeMap.put(dcc.getComponentId(), dcc.getUse());
		}
		String compId = null;
		for (ComponentInfoConfigTargetComponent component : components)
		{
			compId = component.getComponentId();
			// A null component id would throw here. Components without "disk" anywhere in their id
			// are skipped.
			if (!compId.contains(DataProviderUtil.DISK))
			{
				continue;
			}
			// Example: the id "hdd/disk_3" gives the name "disk_3", which is shown as "disk 3"
			// once underscores become spaces.
			String name = this.parseName(compId);
			String[] storageStatus = this.getComponentHealthState(compId);
			// The size and use lookups yield null when no disk config carries this exact component
			// id. The status array is always two elements long, holding state and error detail.
			storageDetails.add(new StorageDetail(name.replaceAll("_", " "), component.getManufacturer(), component
					.getSerialNumber(), component.getPartNumber(), component.getPhysicalParentRelPos(), diskSpaceMap
					.get(compId), diskTypeMap.get(compId), component.getVersion(), component.getModel(), storageStatus[0], storageStatus[1]));

		}
		return storageDetails;
	}

	private List<PowerSupplyDetail> getPowerSupplyDetails()
	{
		List<PowerSupplyDetail> powerSupplyDetails = new ArrayList<PowerSupplyDetail>();
		List<ComponentInfoConfigTargetComponent> components = new ArrayList<ComponentInfoConfigTargetComponent>();
		if(this.diskshelfServer!=null)
		{
			components = this.diskshelfServer.getComponentInfoConfigTargetComponentList();
		}
		else if(this.zfssaStorageServer!=null)
		{
			components = this.zfssaStorageServer.getComponentInfoConfigTargetComponentList();
		}		
		Number outputPower = null;
		String componentId = null;
		for (ComponentInfoConfigTargetComponent component : components)
		{

			componentId = component.getComponentId();
			if (!componentId.contains(DataProviderUtil.PSU))
			{
				continue;
			}

			String[] powerStatus = this.getComponentHealthState(componentId);
			// Power supplies keep the full component id as their name, whereas disks use only the
			// last path segment.
			powerSupplyDetails.add(new PowerSupplyDetail(component.getComponentId(), component.getManufacturer(), component
					.getPartNumber(), component.getSerialNumber(), outputPower, component.getInternalLocationId(), component.getPhysicalParentRelPos(), powerStatus[0], powerStatus[1]));
		}
		return powerSupplyDetails;
	}

	private List<SlotDetail> getServerSlotDetails()
	{
		List<SlotDetail> slotDetails = new ArrayList<SlotDetail>();
		List<ComponentInfoConfigTargetComponent> components = new ArrayList<ComponentInfoConfigTargetComponent>();
		if(this.diskshelfServer!=null)
		{
			components = this.diskshelfServer.getComponentInfoConfigTargetComponentList();
		}
		else if(this.zfssaStorageServer!=null)
		{
			components = this.zfssaStorageServer.getComponentInfoConfigTargetComponentList();
		}		
		String componentId = null;
		for (ComponentInfoConfigTargetComponent component : components)
		{

			componentId = component.getComponentId();
			if (!componentId.contains(DataProviderUtil.SLOT))
			{
				continue;
			}

			String[] powerStatus = this.getComponentHealthState(componentId);
			// Server slots also use the full component id as their name and the shared two-element
			// health result.
			slotDetails.add(new SlotDetail(component.getComponentId(), component.getPartNumber(), component
					.getSerialNumber(), component.getInternalLocationId(), component.getPhysicalParentRelPos(), powerStatus[0], powerStatus[1]));
		}
		return slotDetails;
	}
	
	
	/**
	 * @param compID component id
	 * @return component state and error detail
	 */
	private String[] getComponentHealthState(String compID)
	{
		// Matches the full component id exactly against each entity name, ignoring case, without
		// cutting the entity name down to its last segment.
		return this.getComponentHealthState(false, compID);
	}

	/**
	 * 
	 * @param parseName   compare against the last path segment of the entity name
	 * @param componentId component id
	 * @return component state and error detail
	 */
	private String[] getComponentHealthState(boolean parseName, String componentId)
	{
		// Both elements stay null when the id is null or no hardware component matches.
		String[] result = new String[2];
		if (componentId == null)
		{
			return result;
		}
		List<HwComponent> hwComponentList = new ArrayList<HwComponent>();
		if(this.diskshelfServer!=null)
		{
			hwComponentList = this.diskshelfServer.getTChwComponentList();
		}
		else if(this.zfssaStorageServer!=null)
		{
			hwComponentList = this.zfssaStorageServer.getTChwComponentList();
		}

		ComponentState compState = null;

		// A null hardware list is tolerated here and gives the all-null result; the component
		// lists in the builders get no such check.
		if (hwComponentList != null)
		{
			for (HwComponent hwComponent : hwComponentList)
			{
				if (hwComponent == null)
				{
					continue;
				}
				// With parseName set, the id is compared with only the last path segment of the
				// entity name. For example, "disk_3" matches the entity "chassis/disk_3".
				boolean nameMatch = parseName ? componentId.equalsIgnoreCase(this.parseName(hwComponent.getEntityName()))
						: componentId.equalsIgnoreCase(hwComponent.getEntityName());

				if (nameMatch)
				{
					compState = hwComponent.getComponentState();

					// A matching entry whose state is null does not end the search, so a later
					// entry with the same name can still supply the state. The loop breaks only at
					// the first match that has a non-null state.
					if (compState != null)
					{
						String compStatus = compState.getComponentState();
						if (compStatus != null)
						{
							// "Not Available", in any case and with surrounding whitespace,
							// becomes null. Any other status has its spaces turned into
							// underscores on the untrimmed string, so "Service Required" becomes
							// "Service_Required".
							result[0] = compStatus.trim().equalsIgnoreCase("Not Available") ? null 
									 : compStatus.replace(' ', '_');
						}
						// The error detail is recorded even when the status string itself is null.
						result[1] = compState.getErrorDetail();
						break;
					}
				}
			}
		}

		return result;
	}

	
	private List<MemoryDetail> getMemoryDetails()
	{
		List<MemoryDetail> memoryDetails = new ArrayList<MemoryDetail>();
		// Reads the storage server only.
		List<ComponentInfoConfigTargetComponent> components = zfssaStorageServer
				.getComponentInfoConfigTargetComponentList();
		String componentId = null;
		for (ComponentInfoConfigTargetComponent component : components)
		{

			componentId = component.getComponentId();
			if (!componentId.contains(DataProviderUtil.MEMORY))
			{
				continue;
			}

			String name = this.parseName(componentId);
			String[] memoryStatus = this.getComponentHealthState(componentId);
			// The memory size is looked up by the last-segment name, not the full id, so two
			// modules from different paths that share a final segment get the same size.
			memoryDetails.add(new MemoryDetail(name.replaceAll("_", " "), this.getMemorySize(name), 
					component.getManufacturer(),component.getPartNumber(), 
					component.getSerialNumber(), component.getInternalLocationId(), component.getPhysicalParentRelPos(), memoryStatus[0], memoryStatus[1]));
		}
		return memoryDetails;
	}
	
	private List<CpuDetail> getCpuDetails()
	{
		List<CpuDetail> cpuDetails = new ArrayList<CpuDetail>();
		List<ComponentInfoConfigTargetComponent> components = zfssaStorageServer
				.getComponentInfoConfigTargetComponentList();
		String componentId = null;
		for (ComponentInfoConfigTargetComponent component : components)
		{

			componentId = component.getComponentId();
			if (!componentId.contains(DataProviderUtil.CPU))
			{
				continue;
			}
			String name = this.parseName(componentId);
			String[] cpuStatus = this.getComponentHealthState(componentId);
			// Each CPU triggers two full scans of the CPU config list, one for enabled cores and
			// one for the total core count. The value after the part number is always passed as
			// null.
			cpuDetails.add(new CpuDetail(name.replaceAll("_", " "), this.getEnabledCores(name), this.getNumCores(name), component.getSerialNumber(), component.getPartNumber(), null, 
					component.getInternalLocationId(), component.getPhysicalParentRelPos(), cpuStatus[0], cpuStatus[1]));
		}
		return cpuDetails;
	}
	
	private List<CoolingDetail> getCoolingDetails()
	{
		List<CoolingDetail> coolingDetails = new ArrayList<CoolingDetail>();
		List<ComponentInfoConfigTargetComponent> components = zfssaStorageServer
				.getComponentInfoConfigTargetComponentList();
		String componentId = null;
		for (ComponentInfoConfigTargetComponent component : components)
		{

			componentId = component.getComponentId();
			if (!componentId.contains(DataProviderUtil.FANL))
			{
				continue;
			}
			String name = this.parseName(componentId);
			String[] coolingStatus = this.getComponentHealthState(componentId);
			// The value after the part number is always passed as null.
			coolingDetails.add(new CoolingDetail(name.replaceAll("_", " "), component.getSerialNumber(), component.getPartNumber(), null, 
					component.getInternalLocationId(), component.getManufacturer(), component.getPhysicalParentRelPos(), coolingStatus[0], coolingStatus[1]));
		}
		return coolingDetails;
	}

	
	private List<DiskshelfSlotDetail> getSlotDetails()
	{
		List<DiskshelfSlotDetail> slotDetails = new ArrayList<DiskshelfSlotDetail>();
		// Reads the disk shelf only.
		List<ComponentInfoConfigTargetComponent> components = diskshelfServer
				.getComponentInfoConfigTargetComponentList();
		String componentId = null;
		for (ComponentInfoConfigTargetComponent component : components)
		{

			componentId = component.getComponentId();
			if (!componentId.contains(DataProviderUtil.SLOT))
			{
				continue;
			}
			String name = this.parseName(componentId);
			String[] operationalStatus = this.getComponentHealthState(componentId);
			// Disk shelf slots take the last segment of the id as their name, unlike server slots,
			// which keep the full id.
			slotDetails.add(new DiskshelfSlotDetail(name.replaceAll("_", " "), component.getSerialNumber(), component.getPartNumber(), component.getManufacturer(), component.getPhysicalParentRelPos(), operationalStatus[0], operationalStatus[1]));
		}
		return slotDetails;
	}
	
	
	/**
	 * Returns null when no CPU config's id ends in this name. A null config list throws.
	 */
	private Number getEnabledCores(String name)
	{
		List<CpuInfoConfig> cConfigs = this.zfssaStorageServer.getCpuInfoConfigList();
		for (CpuInfoConfig config : cConfigs)
		{
			// The first config whose id has the name as its last path segment wins.
			if (name.equals(this.parseName(config.getComponentId())))
			{
				return config.getEnabledCores();
			}
		}
		return null;
	}
	
	/**
	 * Uses the same first-match, last-segment rule as getEnabledCores, but returns the total core
	 * count.
	 */
	private Number getNumCores(String name)
	{
		List<CpuInfoConfig> cConfigs = this.zfssaStorageServer.getCpuInfoConfigList();
		for (CpuInfoConfig config : cConfigs)
		{
			if (name.equals(this.parseName(config.getComponentId())))
			{
				return config.getNumCores();
			}
		}
		return null;
	}
	
	/**
	 * @param id component id
	 * @return the last path segment of the id
	 */
	private String parseName(String id)
	{
		// When there is no slash, lastIndexOf gives -1 and the whole id is returned. For example,
		// "a/b/cpu_0" gives "cpu_0", and a trailing slash gives an empty string.
		return id.substring(id.lastIndexOf("/") + 1);
	}
	
	private Number getMemorySize(String name)
	{
		List<MemoryInfoConfig> mConfigs = this.zfssaStorageServer.getMemoryInfoConfigList();
		for (MemoryInfoConfig mConfig : mConfigs)
		{
			// Same last-segment match rule as the CPU lookups; null is returned when nothing
			// matches, and a null list throws.
			if (name.equals(this.parseName(mConfig.getComponentId())))
			{
				return mConfig.getSizeInGB();
			}
		}
		return null;
	}
}
