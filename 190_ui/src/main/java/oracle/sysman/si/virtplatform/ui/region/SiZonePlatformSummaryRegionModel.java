/*
 * Loads a zone-virtualization platform's data by target name, then builds the chart, tree, table
 * and select-list models that a page region reads. regionPreTask is the entry point. It fetches a
 * BM, stops with "incomplete_model" if any part is missing, and otherwise runs buildUIModel and
 * publishes each result. The build order matters: CPU and memory totals come first and are read by
 * the chart builders, and zoneDetailCM must exist before any RWUIM setter runs, since each setter
 * re-applies a filter or comparator to it. Only the target name is serialized; readExternal
 * rebuilds everything by calling regionPreTask again.
 */
package oracle.sysman.si.virtplatform.ui.region;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

import oracle.adf.share.logging.ADFLogger;
import oracle.adf.view.rich.component.UIXInputPopup;
import oracle.adf.view.rich.component.rich.RichQuery;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.LaunchPopupEvent;
import oracle.adf.view.rich.event.ReturnPopupEvent;
import oracle.adf.view.rich.model.ListOfValuesModel;
import oracle.adf.view.rich.model.QueryDescriptor;
import oracle.adf.view.rich.model.QueryModel;
import oracle.adfinternal.view.faces.renderkit.rich.SimpleInputListOfValuesRendererBase;
import oracle.ide.util.ObjectUtils;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PlatformConfig;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.util.maps.FunctorMap;
import oracle.sysman.si.extension.model.virt.XVirtualPlatform;
import oracle.sysman.si.extension.repository.SiAbstractRepository;
import oracle.sysman.si.uifwk.color.SiColorPaletteMap;
import oracle.sysman.si.uifwk.model.incident.IncidentCount;
import oracle.sysman.si.uifwk.model.service.SiSF;
import oracle.sysman.si.uiutils.ADFHelper;
import oracle.sysman.si.uiutils.ELUtil;
import oracle.sysman.si.uiutils.JsfBean;
import oracle.sysman.si.uiutils.JsfBeanCollectionModel;
import oracle.sysman.si.uiutils.MemoryUnit;
import oracle.sysman.si.virt.model.ZoneAdminState;
import oracle.sysman.si.virt.model.service.SiVirtSF;
import oracle.sysman.si.virt.model.threading.zone.DedicatedPool;
import oracle.sysman.si.virt.model.threading.zone.KernelZoneDedicatedMemory;
import oracle.sysman.si.virt.model.threading.zone.SharedBy;
import oracle.sysman.si.virt.model.threading.zone.SharedPool;
import oracle.sysman.si.virt.model.threading.zone.ZoneSharedMemory;
import oracle.sysman.si.virtplatform.ui.DoubleMetricsMap;
import oracle.sysman.si.virtplatform.ui.SiVirtPlatformUiConstants;
import oracle.sysman.si.virtplatform.ui.region.zone.AGGREGATED_ZONESTATE;
import oracle.sysman.si.virtplatform.ui.region.zone.AGGREGATED_ZONETYPE;
import oracle.sysman.si.virtplatform.ui.region.zone.ZONE_SORTING_ALGORITHM;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.ModelUtils;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.TreeModel;

@SuppressWarnings( { "unchecked", "rawtypes" })
public class SiZonePlatformSummaryRegionModel extends JsfBean implements Externalizable
{

    // The first argument must be a non-null String, or this throws; the second is not read. On
    // incomplete data it returns before building anything, so the published values and fields keep
    // whatever they held before. On success it publishes every model and resets the selections to
    // running zones, any type, all pools and incident sorting.
    public String regionPreTask(Object tn, Object tp)
    {
        this.targetName = Objects.requireNonNull((String) tn);
        // New service facades are created on every call, so each call reads fresh repository data.
        BM bm = fetchBusinessModel(new SiVirtSF(), new SiSF());
        if(!bm.isComplete())
        {
            return "incomplete_model";
        }
        buildUIModel(bm);
        __("s10", s10);
        __("poolColors", new SiColorPaletteMap());
        __("lastGuestCPUUsages", this.zoneLast5HCPUUsages);
        __("lastGuestCPUUsageSummaries", this.zoneLast5HCPUUsages.summaries);
        __("memUnit", this.memUnit);
        __("availableMemory", this.availableMemory);
        __("availableCpus", this.availableCpus);
        __("dedicatedCpus", this.dedicatedCpus);
        __("sharedWoGlobalCpus", this.sharedWoGlobalCpus);
        __("globalCpus", this.globalCpus);
        __("currentMemoryDistCM", this.currentMemoryDistCM);
        __("currentCpuDistCM", this.currentCpuDistCM);
        __("currentCpuDistTM", this.currentCpuDistTM);
        __("zoneDetailCM", this.zoneDetailCM);
        __("altZoneDetails", this.altZoneDetails);
        __("configuredZoneCount", this.configuredZoneCount);
        __("runningZoneCount", this.runningZoneCount);
        __("zoneLOV", this.zoneLOV);
        __("poolSIs", this.poolSIs);
        __("aggZoneStateSIs", this.aggZoneStateSIs);
        __("aggZoneTypeSIs", this.aggZoneTypeSIs);
        __("zoneSortingAlgoSIs", this.zoneSortingAlgoSIs);
        // Counts every shared and dedicated pool, allocated or not, whereas sharedPoolCount and
        // dedicatedPoolCount below count only allocated pools.
        __("onlyOnePool", ((bm.sharedPools.size() + bm.dedicatedPools.size()) == 1));
        __("sharedPoolCount", sharedPoolCount);
        __("dedicatedPoolCount", dedicatedPoolCount);

        // The selections are reset on every call, including the rebuild from readExternal, so a
        // rebuilt region starts from the default filter.
        this.rw.selectedPoolName = null;
        this.rw.selectedAZS = AGGREGATED_ZONESTATE.RUNNING;
        this.rw.selectedAZT = AGGREGATED_ZONETYPE.ANY;
        this.rw.selectedZSA = ZONE_SORTING_ALGORITHM.HIGHTEST_INCIDENTS;
        // The filter reads the rw fields set just above, and the comparator is applied after it.
        // Both need zoneDetailCM, which buildUIModel has just created.
        this.zoneDetailCM.apply(this.zoneDetailCMFilter);
        this.zoneDetailCM.apply(this.rw.selectedZSA);

        __("rw", this.rw);
        __("queryListener", new SimpleInputListOfValuesRendererBase.InternalLOVQueryListener());

        return "init_model";
    }

    // Holds the raw data fetched for one target; fetchBusinessModel fills the public fields and
    // regionPreTask checks them with isComplete.
    public class BM
    {
        public XVirtualPlatform platform;
        public List<DedicatedPool> dedicatedPools;
        public List<SharedPool> sharedPools;
        public List<KernelZoneDedicatedMemory> kzDedicatedMems;
        public List<ZoneSharedMemory> sharedMems;
        public List<ZoneAdminState> zoneAdminStates;
        public Map<String, IncidentCount> zoneIncidentCounts;

        /**
         * Empty lists count as complete; only a null in any of the seven fields makes the model
         * incomplete.
         */
        public boolean isComplete()
        {
            return platform != null && dedicatedPools != null && sharedPools != null
                    && kzDedicatedMems != null && sharedMems != null && zoneAdminStates != null
                    && zoneIncidentCounts != null;
        }
    };

    // Each finder is keyed by the target name set in regionPreTask. When the admin states are null
    // it returns early, leaving zoneIncidentCounts null, which makes isComplete false.
    private BM fetchBusinessModel(SiVirtSF virtSF, SiSF sf)
    {
        Objects.requireNonNull(virtSF);
        Objects.requireNonNull(sf);
        BM bm = new BM();
        bm.platform = virtSF.findXVirtualPlatformByTargetName(this.targetName);
        bm.dedicatedPools = virtSF.findZoneDedicatedPools(this.targetName);
        bm.sharedPools = virtSF.findZoneSharedPools(this.targetName);
        bm.kzDedicatedMems = virtSF.findKernelZoneDedicatedMemories(this.targetName);
        bm.sharedMems = virtSF.findZoneSharedMemories(this.targetName);
        bm.zoneAdminStates = virtSF.findZoneAdminStates(this.targetName);
        if(bm.zoneAdminStates == null)
        {
            return bm;
        }

        // Gathers the zone target names in admin-state order so that incident counts are fetched
        // in one call.
        List<String> zoneTNs = new ArrayList<String>(bm.zoneAdminStates.size());
        for(ZoneAdminState state : bm.zoneAdminStates)
        {
            zoneTNs.add(state.targetName);
        }
        // The map is keyed by zone target name; buildZoneDetailAndCount looks rows up by that key,
        // and a zone missing from the map gets a null incident count.
        bm.zoneIncidentCounts = sf.getIncidentCounts(zoneTNs, "oracle_si_virtual_server_map", true);

        return bm;
    }

    // Expects a complete BM, since it dereferences every part without null checks. The CPU totals
    // are computed here before the chart builders that read them.
    private void buildUIModel(BM bm)
    {
        // Labels come from the bundle in the locale of the current execution context.
        ResourceBundle rb = ResourceBundle.getBundle("oracle.sysman.si.virtplatform.ui.SiVirtPlatformUiMsg", EMExecutionContext.getExecutionContext().getLocale());

        PlatformConfig cfg = bm.platform.getPlatformConfig();
        // The flag is set only when a version string is present; otherwise it keeps its previous
        // value.
        if(cfg != null && cfg.getVirtualizationVersion() != null)
        {
            this.s10 = cfg.getVirtualizationVersion().startsWith("5.10");
        }

        // One unit is chosen from the platform's total memory, and every later memory value is
        // converted with it, so all bars and labels share a scale.
        this.memUnit = MemoryUnit.printFriendlyUnit(bm.platform.getMemory());
        this.availableMemory = this.memUnit.convert(bm.platform.getMemory());
        this.availableCpus = bm.platform.getVCPUCount();

        this.dedicatedCpus = 0;
        // Only allocated dedicated pools count. Example: allocated pools of 4 and 2 vCPUs plus an
        // unallocated pool of 8 give 6.
        for(DedicatedPool pool : bm.dedicatedPools)
        {
            if(pool.isAllocated())
            {
                this.dedicatedCpus += pool.currentCpus;
            }
        }

        this.sharedWoGlobalCpus = 0;
        this.globalCpus = 0;
        // The default shared pool sets globalCpus by assignment, so if several pools report as
        // default the last one wins. Allocated non-default pools are summed. Example: default 8,
        // others 2 and 4 give globalCpus 8 and sharedWoGlobalCpus 6.
        for(SharedPool pool : bm.sharedPools)
        {
            if(pool.isDefaultShared())
            {
                this.globalCpus = pool.currentCpus;
            }
            else
            {
                if(pool.isAllocated())
                {
                    this.sharedWoGlobalCpus += pool.currentCpus;
                }
            }
        }

        // CPU usage over the last five hours
        this.zoneLast5HCPUUsages = new DoubleMetricsMap("oracle_si_virtual_server_map", SiVirtPlatformUiConstants.CPU_USAGE_DEFINITION, SiAbstractRepository.PERIOD.ASAP, new Date(System.currentTimeMillis() - 18000000L), new Date());

        // These builders read memUnit, availableCpus and globalCpus computed above, so they must
        // run after those lines.
        buildCurrentMemoryDistCM(bm, rb);
        buildCurrentCpuDistCM(bm, rb);
        buildCurrentCpuDistTM(bm);

        // Creates zoneDetailCM, which the RWUIM setters and regionPreTask apply filters and
        // comparators to.
        buildZoneDetailAndCount(bm, rb);

        buildZoneLOV(bm);
        buildPoolSIs(bm, rb);

        buildAggZoneStateSIs(rb);
        buildZoneSortingAlgoSIs();
        buildAggZoneTypeSIs(rb);

    }

    // True only when the platform's virtualization version string starts with "5.10".
    private boolean s10;
    private MemoryUnit memUnit;
    private double availableMemory;
    private int availableCpus;
    private int dedicatedCpus;
    private int sharedWoGlobalCpus;
    private int globalCpus;
    // Counts of allocated pools, set as a side effect of buildCurrentCpuDistCM and published after
    // buildUIModel returns.
    private int sharedPoolCount;
    private int dedicatedPoolCount;
    private CollectionModel currentMemoryDistCM;
    private CollectionModel currentCpuDistCM;
    private TreeModel currentCpuDistTM;

    // Builds memory bars in order: total, the default pool with the memory left over, a bar with
    // an empty pool name sized to that remainder, then one bar per allocated kernel-zone dedicated
    // memory. Example: 64 GB total with allocated kernel zones of 16 and 8 gives 64, 40, an
    // empty-named 40, 16 and 8.
    private void buildCurrentMemoryDistCM(BM bm, ResourceBundle rb)
    {
        List<JsfBean> bars = new ArrayList<JsfBean>();

        final double total = this.memUnit.convert(bm.platform.getMemory());
        // A zero or negative total adds no total bar, but the remaining bars are still built.
        if(total > 0)
        {
            bars.add(bean().__("pool", rb.getString("TOTAL_LABEL")).__("type", rb.getString("TOTAL_MEMORY_LABEL")).__("description", rb.getString("TOTAL_MEMORY_DESC")).__("size", total));
        }

        double dedicated = 0;
        List<JsfBean> dedicateds = new ArrayList<JsfBean>();
        for(KernelZoneDedicatedMemory mem : bm.kzDedicatedMems)
        {
            // Unallocated memories are left out of both the dedicated sum and the bars.
            if(mem.isAllocated() == false)
            {
                continue;
            }
            double size = this.memUnit.convert(mem.memory);
            dedicated += size;
            dedicateds.add(bean().__("pool", mem.zoneName).__("type", rb.getString("DEDICATED_LABEL")).__("description", rb.getString("KZ_DEDICATED_MEMORY_DESC")).__("size", size));

        }

        // The remainder is never negative-checked beyond the test below; when dedicated memory
        // reaches or exceeds the total, no default-pool bar is added.
        final double shared = total - dedicated;
        if(shared > 0)
        {
            bars.add(bean().__("pool", rb.getString("DEFAULT_POOL_NAME_LABEL")).__("type", rb.getString("DEFAULT_POOL_TYPE_LABEL")).__("default", true).__("description", rb.getString("DEFAULT_MEM_POOL_DESC")).__("size", shared));
        }

        if(dedicated > 0)
        {
            if(shared > 0)
            {
                bars.add(bean().__("pool", "").__("type", rb.getString("DEDICATED_LABEL")).__("size", shared));
            }

            bars.addAll(dedicateds);
        }

        this.currentMemoryDistCM = ModelUtils.toCollectionModel(bars);
    }

    // Builds vCPU bars: the total always, then the default pool, the dedicated group and the
    // non-default shared group. Each group after the first is preceded by an empty-named bar whose
    // size is the sum of the groups before it. Example: global 8, dedicated 4, one shared pool of
    // 2 gives 16 total, 8, an empty 8, 4, an empty 12, then 2.
    private void buildCurrentCpuDistCM(BM bm, ResourceBundle rb)
    {
        List<JsfBean> bars = new ArrayList<JsfBean>();
        bars.add(bean().__("pool", rb.getString("TOTAL_LABEL")).__("type", rb.getString("TOTAL_VCPU_LABEL")).__("description", rb.getString("TOTAL_VCPU_DESC")).__("ncpu", this.availableCpus));

        if(globalCpus > 0)
        {
            bars.add(bean().__("pool", rb.getString("DEFAULT_POOL_NAME_LABEL")).__("type", rb.getString("DEFAULT_POOL_TYPE_LABEL")).__("default", true).__("description", rb.getString("DEFAULT_VCPU_POOL_DESC")).__("ncpu", globalCpus));
        }

        // This local shadows the field of the same name but ends with the same value, since both
        // sum only allocated dedicated pools.
        int dedicatedCpus = 0;
        this.dedicatedPoolCount = 0;
        List<JsfBean> dedicateds = new ArrayList<JsfBean>();
        for(DedicatedPool pool : bm.dedicatedPools)
        {
            if(pool.isAllocated() == false)
            {
                continue;
            }
            this.dedicatedPoolCount++;
            dedicatedCpus += pool.currentCpus;
            dedicateds.add(bean().__("pool", pool.zoneName).__("type", rb.getString("DEDICATED_LABEL")).__("description", rb.getString("USER_DEF_KZ_RESOURCE_POOL_DESC")).__("ncpu", pool.currentCpus));
        }

        if(dedicatedCpus > 0)
        {
            if(globalCpus > 0)
            {
                bars.add(bean().__("pool", "").__("type", rb.getString("DEDICATED_LABEL")).__("ncpu", globalCpus));
            }

            bars.addAll(dedicateds);
        }

        this.sharedPoolCount = 0;
        List<JsfBean> shareds = new ArrayList<JsfBean>();
        for(SharedPool pool : bm.sharedPools)
        {
            if(pool.isAllocated() == false)
            {
                continue;
            }

            // An allocated default pool is counted here but skipped below, because it already has
            // its own bar.
            this.sharedPoolCount++;

            if(pool.isDefaultShared())
            {
                continue;
            }

            shareds.add(bean().__("pool", pool.name).__("type", rb.getString("SHARED_LABEL")).__("description", rb.getString("USER_DEF_SHARED_RESOURCE_POOL_DESC")).__("ncpu", pool.currentCpus));

        }

        if(shareds.isEmpty() == false)
        {
            // The empty-named bar before the shared group is sized to the default plus dedicated
            // vCPUs.
            if((globalCpus + dedicatedCpus) > 0)
            {
                bars.add(bean().__("pool", "").__("type", rb.getString("SHARED_LABEL")).__("ncpu", globalCpus + dedicatedCpus));

            }

            bars.addAll(shareds);
        }

        this.currentCpuDistCM = ModelUtils.toCollectionModel(bars);
    }

    // Builds a tree under a platform root: allocated shared pools first, each with its running
    // sharing zones as children, then allocated dedicated pools with one child only when the zone
    // is running. The default shared pool shows globalCpus rather than its own count.
    // ChildPropertyTreeModel finds children under the "children" key, so a dedicated pool without
    // a running zone is a leaf.
    private void buildCurrentCpuDistTM(BM bm)
    {
        List<JsfBean> tree = new ArrayList<JsfBean>();

        for(SharedPool pool : bm.sharedPools)
        {

            if(pool.isAllocated() == false)
            {
                continue;
            }

            JsfBean jpool = bean().__("type", "shared").__("name", pool.name).__("default", pool.isDefaultShared()).__("ncpus", pool.isDefaultShared() ? this.globalCpus : pool.currentCpus);
            List<JsfBean> subTree = new ArrayList<JsfBean>();
            for(SharedBy sharedBy : pool.sharedBys)
            {
                if(sharedBy.isRunning() == false)
                {
                    continue;
                }

                // Each child keeps a reference to its pool bean.
                subTree.add(bean().__("type", "sharingzone").__("pool", jpool).__("name", sharedBy.zoneName).__("guaranteed", pool.getGuaranteedPoolPercentage(sharedBy.zoneName)).__("cap", sharedBy.cappedCpu));
            }
            tree.add(jpool.__("childrenCount", subTree.size()).__("children", subTree));
        }

        for(DedicatedPool pool : bm.dedicatedPools)
        {
            if(pool.isAllocated() == false)
            {
                continue;
            }

            JsfBean jpool = bean().__("type", "dedicated").__("name", pool.zoneName).__("ncpus", pool.currentCpus);
            if(pool.isRunningZone())
            {
                JsfBean child = bean().__("type", "dedicatedzone").__("pool", jpool).__("name", pool.zoneName).__("value", pool.currentCpus);
                jpool.__("children", Collections.singletonList(child));
            }
            tree.add(jpool);
        }

        JsfBean root = bean().__("type", "platform").__("name", "platform").__("ncpus", this.availableCpus).__("children", tree);

        this.currentCpuDistTM = new ChildPropertyTreeModel(root, "children");
    }

    private int configuredZoneCount;
    private int runningZoneCount;
    private JsfBeanCollectionModel zoneDetailCM;
    private List<JsfBean> altZoneDetails;

    // Builds one detail row per admin state, keyed by zone name, then adds shared-pool,
    // dedicated-pool and memory details to the rows whose zone names match. Entries for zones
    // without an admin state are skipped. If two admin states share a zone name, the later row
    // replaces the earlier one in the map, but both are counted as configured.
    private void buildZoneDetailAndCount(BM bm, ResourceBundle rb)
    {
        Map<String, JsfBean> zones = new HashMap<String, JsfBean>();

        this.configuredZoneCount = 0;
        this.runningZoneCount = 0;

        for(ZoneAdminState state : bm.zoneAdminStates)
        {
            this.configuredZoneCount++;
            JsfBean bean = bean().__("targetName", state.targetName).__("zoneName", state.zoneName).__("sortableZoneName", normalizeName(state.zoneName)).__("zoneType", state.zoneType)
            .__("availState", state.availState).__("incidentCount", bm.zoneIncidentCounts.get(state.targetName));
            zones.put(state.zoneName, bean);
        }

        // runningZoneCount rises once for each running sharing entry, and once more for each
        // running dedicated pool below.
        for(SharedPool spool : bm.sharedPools)
        {
            for(SharedBy sharedBy : spool.sharedBys)
            {
                JsfBean zone = zones.get(sharedBy.zoneName);
                if(zone == null)
                {
                    continue;
                }
                JsfBean pool = bean().__("type", "shared").__("cfg", spool.configuration("")).__("name", spool.name);
                zone.__("pool", pool);

                zone.__("cpuShares", sharedBy.cpuShares);
                if(sharedBy.isCapped())
                {
                    // The capped value is divided by 100 and shown with up to two decimals, so 250
                    // is shown as 2.5.
                    zone.__("cpuCap", ELUtil.format(sharedBy.cappedCpu / 100., "#.##"));
                }

                // The message receives the zone's shares, the pool's total configured shares, the
                // pool name, and a capped-vCPU suffix or an empty string.
                zone.__("cpuCfg", MessageFormat.format(rb.getString("ZONE_SHARED_POOL_CPU_CFG_MSG"), sharedBy.cpuShares, spool.getTotalCfgCpuShares(), spool.name, sharedBy.isCapped() ? "(capped: " + ELUtil.format(sharedBy.cappedCpu / 100., "#.##") + " vCPU)" : ""));
                if(sharedBy.isRunning())
                {
                    this.runningZoneCount++;
                    // A pool CPU count of -1 gives the unknown label and leaves the pool bean
                    // without an nvcpu value.
                    if(spool.currentCpus != -1)
                    {
                        pool.__("nvcpu", spool.currentCpus);
                        zone.__("cpuAlloc", MessageFormat.format(rb.getString("ZONE_SHARED_POOL_CPU_ALLOC_MSG"), ELUtil.format(spool.getGuaranteedPoolPercentage(sharedBy.zoneName), "#.#"), spool.currentCpus));
                    }
                    else
                    {
                        zone.__("cpuAlloc", rb.getString("UNKNOWN_LABEL"));
                    }

                }

                zone.__("opState", sharedBy.zoneState);
            }
        }

        // Dedicated pools are processed after shared ones without an allocation check, so a zone
        // found in both gets its pool, cpuCfg and opState from the dedicated pool.
        for(DedicatedPool dpool : bm.dedicatedPools)
        {
            JsfBean zone = zones.get(dpool.zoneName);
            if(zone == null)
            {
                continue;
            }
            JsfBean pool = bean().__("type", "dedicated").__("cfg", dpool.configuration("")).__("name", dpool.zoneName);
            zone.__("pool", pool);

            zone.__("cpuCfg", dpool.configuration("dedicated"));
            if(dpool.isRunningZone())
            {
                this.runningZoneCount++;
                pool.__("nvcpu", dpool.currentCpus);
                zone.__("cpuAlloc", MessageFormat.format(rb.getString("ZONE_DEDICATED_POOL_CPU_ALLOC_MSG"), dpool.currentCpus));
            }

            zone.__("opState", dpool.zoneState);
        }

        for(KernelZoneDedicatedMemory mem : bm.kzDedicatedMems)
        {
            JsfBean zone = zones.get(mem.zoneName);
            if(zone == null)
            {
                continue;
            }

            // The formatted text is shown to the user, while the raw memory value is stored
            // alongside it for sorting.
            zone.__("memCfg", MessageFormat.format(rb.getString("ZONE_DEDICATED_MEM_CFG_MSG"), ELUtil.format(memUnit.convert(mem.memory), "#.#") + memUnit.abbr)).__("sortableMemCfg", mem.memory);
        }

        // Shared memory adds a row value only when it is capped.
        for(ZoneSharedMemory mem : bm.sharedMems)
        {
            JsfBean zone = zones.get(mem.zoneName);
            if(zone == null || !mem.isCapped())
            {
                continue;
            }

            zone.__("memCap", MessageFormat.format(rb.getString("ZONE_CAPPED_MEM_CFG_MSG"), ELUtil.format(memUnit.convert(mem.cap), "#.#") + memUnit.abbr)).__("sortableMemCap", mem.cap);
        }

        // Both lists hold the same row objects in the map's iteration order. zoneDetailCM is the
        // one that is filtered and sorted by target name rows, while altZoneDetails is never
        // filtered here.
        this.zoneDetailCM = new JsfBeanCollectionModel(new ArrayList<JsfBean>(zones.values()), "targetName");
        this.altZoneDetails = new ArrayList<JsfBean>(zones.values());
    }

    private SiZoneListOfValuesModel zoneLOV;

    // One value per admin state, carrying the zone name, type and the target name as row id.
    private void buildZoneLOV(BM bm)
    {
        List<JsfBean> values = new ArrayList<JsfBean>();
        for(ZoneAdminState state : bm.zoneAdminStates)
        {
            values.add(bean().__("name", state.zoneName).__("type", state.zoneType).__("rowId", state.targetName));
        }

        this.zoneLOV = new SiZoneListOfValuesModel(values);
    }

    private List<SelectItem> poolSIs;

    // The first item has a null value, which the filter treats as all pools; its count includes
    // unallocated pools. A shared pool shared by no zone is added disabled, one zone uses the
    // singular label and more use the plural.
    private void buildPoolSIs(BM bm, ResourceBundle rb)
    {
        this.poolSIs = new ArrayList<SelectItem>();
        int poolCount = (bm.sharedPools.size() + bm.dedicatedPools.size());
        this.poolSIs.add(new SelectItem(null, rb.getString("ALL_POOLS_LABEL") + " (" + poolCount + ")"));

        for(SharedPool pool : bm.sharedPools)
        {
            int count = pool.sharedBys.size();
            switch(count)
            {
            case 0:
                this.poolSIs.add(new SelectItem(pool.name, pool.name, pool.name, true));
                break;
            case 1:
                this.poolSIs.add(new SelectItem(pool.name, pool.name + " / 1 " + rb.getString("SOLARIS_ZONE_LABEL")));
                break;
            default:
                this.poolSIs.add(new SelectItem(pool.name, pool.name + " / " + pool.sharedBys.size() + " " + rb.getString("SOLARIS_ZONES_LABEL")));
            }
        }

        for(DedicatedPool pool : bm.dedicatedPools)
        {
            // A dedicated pool's item value is its zone name, which matches the name given to
            // dedicated pool beans in the detail rows, so the pool filter works for both kinds.
            this.poolSIs.add(new SelectItem(pool.zoneName, pool.zoneName + " (" + rb.getString("DEDICATED_LABEL") + ")"));
        }
    }

    private List<SelectItem> aggZoneStateSIs;

    private void buildAggZoneStateSIs(ResourceBundle rb)
    {
        this.aggZoneStateSIs = Arrays.asList(new SelectItem(AGGREGATED_ZONESTATE.ANY, rb.getString("ANY_LABEL")), new SelectItem(AGGREGATED_ZONESTATE.RUNNING, rb.getString("ONLY_RUNNING_ZONES_LABEL")), new SelectItem(AGGREGATED_ZONESTATE.NOT_RUNNING, rb.getString("ONLY_NOT_RUNNING_ZONES_LABEL")), new SelectItem(AGGREGATED_ZONESTATE.WITH_INCIDENTS, rb.getString("ZONES_WITH_INCIDENTS")));
    }

    private List<SelectItem> aggZoneTypeSIs;

    private void buildAggZoneTypeSIs(ResourceBundle rb)
    {
        this.aggZoneTypeSIs = Arrays.asList(new SelectItem(AGGREGATED_ZONETYPE.ANY, rb.getString("ANY_LABEL")), new SelectItem(AGGREGATED_ZONETYPE.KERNEL, rb.getString("ONLY_KERNEL_ZONES_LABEL")), new SelectItem(AGGREGATED_ZONETYPE.NOT_KERNEL, rb.getString("EXCEPT_KERNEL_ZONES_LABEL")));
    }

    private List<SelectItem> zoneSortingAlgoSIs;

    // Orders zones by descending five-hour average vCPU usage, looked up by target name in the
    // current summaries. A zone with no summary sorts before one that has one. Example: averages
    // 30 and 70 compare as positive, so the 70 zone comes first. The option labels here are fixed
    // English text rather than bundle strings.
    private void buildZoneSortingAlgoSIs()
    {
        Comparator<JsfBean> highestVCPUUsage = new Comparator<JsfBean>() {

            @Override
            public int compare(JsfBean zone1, JsfBean zone2)
            {
                int compare = 0;
                JsfBean sum1 = (JsfBean) ((FunctorMap) zoneLast5HCPUUsages.summaries).get(zone1.get("targetName"));
                JsfBean sum2 = (JsfBean) ((FunctorMap) zoneLast5HCPUUsages.summaries).get(zone2.get("targetName"));
                if((sum1 == null) && (sum2 == null))
                {
                    compare = 0;
                }
                else if(sum1 == null)
                {
                    compare = -1;
                }
                else if(sum2 == null)
                {
                    compare = 1;
                }
                else
                {
                    compare = Double.compare((Double) sum2.get("average"), (Double) sum1.get("average"));
                }
                return compare;
            }
        };
        this.zoneSortingAlgoSIs = Arrays.asList(new SelectItem(ZONE_SORTING_ALGORITHM.HIGHTEST_INCIDENTS, "Incident Count (Desc)"), new SelectItem(highestVCPUUsage, "vCPU Usage (Desc)"));
    }

    // Returns true to hide a row. A non-blank zone name selection overrides everything and shows
    // only that zone. Otherwise a row is hidden if it fails any of the pool, state or type tests,
    // and a null pool selection passes every pool. rw is read when the filter runs, so its later
    // initialization does not matter.
    private JsfBeanCollectionModel.Filter zoneDetailCMFilter = new JsfBeanCollectionModel.Filter() {
        public boolean skip(JsfBean bean)
        {
            boolean skip = true;
            if(rw.selectedZoneName != null && rw.selectedZoneName.trim().length() > 0)
            {
                skip = (rw.selectedZoneName.equals(bean.__("zoneName")) == false);
            }
            else
            {
                boolean skipPool = rw.selectedPoolName != null && rw.selectedPoolName.equals(bean.__("pool.name")) == false;
                boolean skipState = (rw.selectedAZS.isInside(bean) == false);
                boolean skipType = (rw.selectedAZT.isInside(bean) == false);
                skip = (skipPool || skipState || skipType);
            }
            return skip;
        }

    };

    // Takes the rows selected in the table inside the popup, converts them to a value through the
    // list-of-values model, and pushes it to the bound model. Nothing changes when no row is
    // selected.
    public void lovSearchListener(ReturnPopupEvent returnPopupEvent)
    {
        UIXInputPopup lovComponent = (UIXInputPopup) returnPopupEvent.getSource();
        RichTable table = (RichTable) ADFHelper.getUIComponentByType(lovComponent, RichTable.class);
        RowKeySet keySet = table.getSelectedRowKeys();
        if(keySet != null && keySet.size() > 0)
        {
            ListOfValuesModel model = lovComponent.getModel();
            Object newVal = model.getValueFromSelection(keySet);
            lovComponent.setValue(newVal);
            lovComponent.processUpdates(FacesContext.getCurrentInstance());
        }
    }

    // Resets the popup's query to its descriptor and refreshes the query component. When the typed
    // text differs from the current value and autocomplete finds exactly one match, it sets that
    // value and stops the popup from opening; with zero or several matches the popup opens.
    public void lovPopupListener(LaunchPopupEvent launchPopupEvent)
    {
        UIXInputPopup lovComponent = (UIXInputPopup) launchPopupEvent.getSource();
        ListOfValuesModel model = lovComponent.getModel();
        if(model == null)
        {
            return;
        }
        QueryModel queryModel = model.getQueryModel();
        QueryDescriptor queryDesc = model.getQueryDescriptor();
        if(queryModel != null && queryDesc != null)
        {
            queryModel.reset(queryDesc);
            RichQuery query = (RichQuery) ADFHelper.getUIComponentByType(lovComponent, RichQuery.class);
            if(query != null)
            {
                query.refresh(FacesContext.getCurrentInstance());
            }
        }

        Object oldVal = lovComponent.getValue();
        // A null current value becomes the text "null" before it is compared with the submitted
        // text.
        if(ObjectUtils.equal(String.valueOf(oldVal), launchPopupEvent.getSubmittedValue()) == false)
        {
            List<Object> autoComplete = model.autoCompleteValue(launchPopupEvent.getSubmittedValue());
            if(autoComplete != null && autoComplete.size() == 1)
            {
                Object autoCompletedValue = autoComplete.get(0);
                Object newVal = model.getValueFromSelection(autoCompletedValue);
                lovComponent.setValue(newVal);
                lovComponent.processUpdates(FacesContext.getCurrentInstance());
                launchPopupEvent.setLaunchPopup(false);
            }
        }
    }

    // Published in regionPreTask and read by the vCPU-usage comparator each time it compares rows.
    private DoubleMetricsMap zoneLast5HCPUUsages;

    // Holds the page's read/write selections. Each setter except the view toggle immediately
    // re-applies the filter or comparator to zoneDetailCM, so it must not run before buildUIModel
    // has created that model.
    public class RWUIM
    {
        private String selectedPoolName;
        private AGGREGATED_ZONESTATE selectedAZS;
        private AGGREGATED_ZONETYPE selectedAZT;
        private Comparator<JsfBean> selectedZSA;
        private String selectedZoneName;
        private boolean viewZonesAsTable;

        public String getSelectedPoolName()
        {
            return selectedPoolName;
        }

        public void setSelectedPoolName(String poolName)
        {
            selectedPoolName = poolName;
            zoneDetailCM.apply(zoneDetailCMFilter);
        }

        public AGGREGATED_ZONESTATE getSelectedAZS()
        {
            return selectedAZS;
        }

        public void setSelectedAZS(AGGREGATED_ZONESTATE azs)
        {
            selectedAZS = azs;
            zoneDetailCM.apply(zoneDetailCMFilter);
        }

        public AGGREGATED_ZONETYPE getSelectedAZT()
        {
            return selectedAZT;
        }

        public void setSelectedAZT(AGGREGATED_ZONETYPE azt)
        {
            selectedAZT = azt;
            zoneDetailCM.apply(zoneDetailCMFilter);
        }

        public Comparator<JsfBean> getSelectedZSA()
        {
            return selectedZSA;
        }

        public void setSelectedZSA(Comparator<JsfBean> zsa)
        {
            selectedZSA = zsa;
            // Only the comparator is re-applied; the current filter is kept as it was.
            zoneDetailCM.apply(selectedZSA);
        }

        public String getSelectedZoneName()
        {
            return selectedZoneName;
        }

        public void setSelectedZoneName(String zoneName)
        {
            // A null argument throws here. A blank name is stored as null, which hands filtering
            // back to the pool, state and type selections; a non-blank name is stored untrimmed.
            selectedZoneName = zoneName.trim().length() > 0 ? zoneName : null;
            zoneDetailCM.apply(zoneDetailCMFilter);
        }

        public boolean getViewZonesAsTable()
        {
            return viewZonesAsTable;
        }

        public void setViewZonesAsTable(boolean b)
        {

            // Changes only the flag and does not touch zoneDetailCM.
            this.viewZonesAsTable = b;
        }
    }

    private RWUIM rw = new RWUIM();

    private String targetName;

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Only the target name is written; every derived model is rebuilt on read.
        out.writeObject(this.targetName);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // The rebuild fetches the repository data again. Its return value is ignored, so on
        // incomplete data the fields stay at their initial values.
        this.targetName = (String) in.readObject();
        regionPreTask(this.targetName, null);
    }

    /**
     * Zero-pads a trailing number in the name so that names sort in numeric order.
     */
    public static String normalizeName(String name)
    {
        // This matches a trailing run of digits together with all the text before it. A name with
        // digits in the middle, such as "a1b2", keeps "a1b" in group(1).
        Pattern r = Pattern.compile("(.*?)(\\d+)$");
        // Example: "zone12" becomes "zone" followed by 29 zeros and "12", 31 digits in all, so
        // "zone2" sorts before "zone12".
        Matcher m = r.matcher(name);
        if(!m.find())
        {
            return name;
        }

        Long order = null;

        try
        {
            // A digit run too long for a long throws here, and the name is then returned
            // unchanged.
            order = Long.valueOf(m.group(2));
        }
        catch(Exception ex)
        {
            return name;
        }

        // Leading zeros in the original digits are lost before padding, so "z007" and "z7"
        // normalize to the same string.
        return m.group(1) + String.format("%031d", order);
    }

    @SuppressWarnings("unused")
    private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiZonePlatformSummaryRegionModel.class);

}
