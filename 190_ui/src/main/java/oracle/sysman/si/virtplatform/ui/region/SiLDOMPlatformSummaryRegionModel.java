/*
 * Builds the UI model for an LDOM virtual platform summary region. regionPreTask fetches the
 * platform, its guests and their incident counts, then turns them into select-item lists, a
 * filterable and sortable guest detail model, and CPU and memory bar models, and hands each to __
 * under a name. RWUIM holds the user's view choices; each setter writes its value to a
 * UIStateManager under "stateKey.targetName.key" so that the next regionPreTask can restore it,
 * and then reapplies the filter or the comparator. setStateManager and setStateKey must be called
 * before regionPreTask, because restoring state reads both.
 */
package oracle.sysman.si.virtplatform.ui.region;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;

import oracle.adf.share.logging.ADFLogger;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.model.AutoSuggestUIHints;
import oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtDomainConfig;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.si.extension.model.virt.VirtualServerCpuInfo;
import oracle.sysman.si.extension.model.virt.XVirtualPlatform;
import oracle.sysman.si.extension.model.virt.XVirtualServer;
import oracle.sysman.si.extension.repository.SiAbstractRepository;
import oracle.sysman.si.uifwk.UIStateManager;
import oracle.sysman.si.uifwk.color.SiColorPaletteMap;
import oracle.sysman.si.uifwk.model.incident.IncidentCount;
import oracle.sysman.si.uifwk.model.service.SiSF;
import oracle.sysman.si.uiutils.JsfBean;
import oracle.sysman.si.uiutils.JsfBeanCollectionModel;
import oracle.sysman.si.uiutils.MemoryUnit;
import oracle.sysman.si.virt.model.service.SiVirtSF;
import oracle.sysman.si.virtplatform.ui.DoubleMetricsMap;
import oracle.sysman.si.virtplatform.ui.SiVirtPlatformUiConstants;
import oracle.sysman.si.virtplatform.ui.region.ldom.AGGREGATED_GUESTSTATE;
import oracle.sysman.si.virtplatform.ui.region.ldom.GUEST_SORTING_ALGORITHM;

import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.ModelUtils;

/**
 * Serialized through Externalizable: only the target name, state manager and state key are
 * written, and everything else is rebuilt when the object is read back.
 */
public class SiLDOMPlatformSummaryRegionModel extends JsfBean implements Externalizable
{
    /**
     * name must be a non-null String; null throws NullPointerException and any other type throws
     * ClassCastException, while params is never read. Returns "incomplete_model" before anything
     * is built when the fetched data is incomplete, and "init_model" otherwise.
     */
    public String regionPreTask(Object name, Object params) {
        this.targetName = Objects.requireNonNull((String) name);
        BM bm = fetchBusinessModel(new SiSF(), new SiVirtSF());
        if (!bm.isComplete())
            return "incomplete_model";
        // Has to run before the __ calls below, because it assigns every field they publish.
        buildUIModel(bm);
        __("memUnit", memUnit);
        __("guestSortingAlgorithms", guestSortingAlgoSIs);
        __("guestTypeSIs", guestTypeSIs);
        __("aggGuestStateSIs", aggGuestStateSIs);
        __("lastGuestCPUUsages", lastGuestCPUUsages);
        __("lastGuestCPUUsageSummaries", lastGuestCPUUsages.summaries);
        __("guestColors", new SiColorPaletteMap());
        __("guestDetailCM", guestDetailCM);
        __("altGuestDetails", altGuestDetails);
        __("currentCpuDistCM", currentCpuDistCM);
        __("currentCpuDistViewportEndGroup", currentCpuDistViewportEndGroup);
        __("currentMemDistCM", currentMemDistCM);
        __("currentMemDistViewportEndGroup", currentMemDistViewportEndGroup);
        __("rw", rw);

        // Assigns the rw fields directly rather than through the setters, so nothing is persisted
        // again and no filter runs yet. With no stored value the defaults are list view, incident
        // count descending, an empty name pattern, any guest type and running guests only.
        rw.viewGuestsAsTable = restoreFromBeforeRefresh("viewGuestsAsTable", Boolean.class, false); // list

        rw.selectedGSA = restoreFromBeforeRefresh("selectedGSA", GUEST_SORTING_ALGORITHM.class, GUEST_SORTING_ALGORITHM.BY_INCIDENT_COUNT_DESCENDING);
        rw.selectedGuestNamePattern = restoreFromBeforeRefresh("selectedGuestNamePattern", String.class, "");
        rw.selectedGuestType = restoreFromBeforeRefresh("selectedGuestType", XVirtualServer.XVirtualServerType.class, null);
        rw.selectedAGS = restoreFromBeforeRefresh("selectedAGS", AGGREGATED_GUESTSTATE.class, AGGREGATED_GUESTSTATE.RUNNING);

        // Runs after the restore above, because the filter reads the rw fields; the comparator is
        // then applied to the filtered rows.
        guestDetailCM.apply(guestDetailCMFilter);
        guestDetailCM.apply(rw.selectedGSA.getComparator());
        return "init_model";
    }

    /**
     * Raw data fetched for one platform; isComplete is true only when the platform, its guest list
     * and the incident count map are all non-null.
     */
    public class BM
    {
        public XVirtualPlatform platform;
        public List<XVirtualServer> virtServers;
        public Map<String/* vs tn */, IncidentCount> guestIncidentCounts;
        public boolean isComplete() {
            return platform != null && virtServers != null && guestIncidentCounts != null;
        }
    }

    /**
     * If no platform is found for targetName, the returned BM has all fields null and
     * regionPreTask stops with "incomplete_model". Otherwise it collects each guest's entity name
     * so that all incident counts come from a single call.
     */
    private BM fetchBusinessModel(SiSF sf, SiVirtSF virtSf) {
        Objects.requireNonNull(virtSf);
        BM bm = new BM();
        bm.platform = virtSf.findXVirtualPlatformByTargetName(targetName);
        if (bm.platform != null) {
            bm.virtServers = bm.platform.getGuests();
            List<String> guestTNs = new ArrayList<String>(bm.virtServers.size());
            for (XVirtualServer next : bm.virtServers)
                guestTNs.add(next.getEntityName());
            bm.guestIncidentCounts = sf.getIncidentCounts(guestTNs, "oracle_si_virtual_server_map", true);
        }
        return bm;
    }

    /**
     * Labels come from the bundle for the execution context's locale. memUnit is set first because
     * buildCurrentMemoryDistCM converts every value through it.
     */
    private void buildUIModel(BM bm) {
        ResourceBundle rb = ResourceBundle.getBundle("oracle.sysman.si.virtplatform.ui.SiVirtPlatformUiMsg",
                                                     EMExecutionContext.getExecutionContext().getLocale());
        memUnit = MemoryUnit.printFriendlyUnit(bm.platform.getMemory());

        // guest CPU usage over the last five hours
        lastGuestCPUUsages =
                new DoubleMetricsMap("oracle_si_virtual_server_map", SiVirtPlatformUiConstants.CPU_USAGE_DEFINITION, SiAbstractRepository.PERIOD.ASAP, new Date(System.currentTimeMillis() - 5 * 60 * 60 * 1000), new Date());
        buildGuestDetails(bm);
        buildCurrentCpuDistCM(bm, rb);
        buildCurrentMemoryDistCM(bm, rb);
        buildGuestSortingAlgoSIs(rb);
        buildGuestTypeSIs(rb);
        buildAggGuestStateSIs(rb);
    }

    // <aggregated guest state value, display value>
    private List<SelectItem> aggGuestStateSIs;

    /**
     * Arrays.asList gives a fixed-size list; the order here is the order the choices appear in the
     * UI.
     */
    private void buildAggGuestStateSIs(ResourceBundle rb) {
        this.aggGuestStateSIs = Arrays.asList(new SelectItem(AGGREGATED_GUESTSTATE.ANY, rb.getString("ANY_LABEL")),
                                              new SelectItem(AGGREGATED_GUESTSTATE.RUNNING, rb.getString("ONLY_RUNNING_GUESTS_LABEL")),
                                              new SelectItem(AGGREGATED_GUESTSTATE.NOT_RUNNING, rb.getString("ONLY_NOT_RUNNING_GUESTS_LABEL")),
                                              new SelectItem(AGGREGATED_GUESTSTATE.WITH_INCIDENTS, rb.getString("GUESTS_WITH_INCIDENTS")));
    }

    // <guest sorting algorithm, display value>
    private List<SelectItem> guestSortingAlgoSIs;

    private void buildGuestSortingAlgoSIs(ResourceBundle rb) {
        this.guestSortingAlgoSIs = new ArrayList<SelectItem>();
        guestSortingAlgoSIs.add(new SelectItem(GUEST_SORTING_ALGORITHM.BY_INCIDENT_COUNT_DESCENDING, GUEST_SORTING_ALGORITHM.BY_INCIDENT_COUNT_DESCENDING.getDescription(rb)));
        guestSortingAlgoSIs.add(new SelectItem(GUEST_SORTING_ALGORITHM.BY_MEMORY_CONFIGURED_DESCENDING, GUEST_SORTING_ALGORITHM.BY_MEMORY_CONFIGURED_DESCENDING.getDescription(rb)));
        guestSortingAlgoSIs.add(new SelectItem(GUEST_SORTING_ALGORITHM.BY_VCPU_CONFIGURED_DESCENDING, GUEST_SORTING_ALGORITHM.BY_VCPU_CONFIGURED_DESCENDING.getDescription(rb)));
        guestSortingAlgoSIs.add(new SelectItem(GUEST_SORTING_ALGORITHM.BY_GUEST_TYPE, GUEST_SORTING_ALGORITHM.BY_GUEST_TYPE.getDescription(rb)));
    }

    /**
     * Select items for the guest type filter; the first entry carries a null value meaning "any",
     * which the filter treats as no type restriction.
     */
    private List<SelectItem> guestTypeSIs;

    private void buildGuestTypeSIs(ResourceBundle rb) {
        this.guestTypeSIs = new ArrayList<SelectItem>();
        guestTypeSIs.add(new SelectItem(null, rb.getString("ANY_LABEL")));
        guestTypeSIs.add(new SelectItem(XVirtualServer.XVirtualServerType.MGMT_DOMAIN, XVirtualServer.XVirtualServerType.MGMT_DOMAIN.getDescription()));
        guestTypeSIs.add(new SelectItem(XVirtualServer.XVirtualServerType.ROOT_DOMAIN, XVirtualServer.XVirtualServerType.ROOT_DOMAIN.getDescription()));
        guestTypeSIs.add(new SelectItem(XVirtualServer.XVirtualServerType.IO_DOMAIN, XVirtualServer.XVirtualServerType.IO_DOMAIN.getDescription()));
        guestTypeSIs.add(new SelectItem(XVirtualServer.XVirtualServerType.SERVICE_DOMAIN, XVirtualServer.XVirtualServerType.SERVICE_DOMAIN.getDescription()));
        guestTypeSIs.add(new SelectItem(XVirtualServer.XVirtualServerType.GUEST_DOMAIN, XVirtualServer.XVirtualServerType.GUEST_DOMAIN.getDescription()));
    }

    /**
     * Bars are Total, then Free, then the counted guests in descending vCPU order. A guest is left
     * out when its operational status is not resource bound or it has no CPU info.
     */
    private void buildCurrentCpuDistCM(BM bm, ResourceBundle rb) {
        List<JsfBean> bars = new ArrayList<JsfBean>(bm.virtServers.size() + 2);
        bars.add(bean().__("type", rb.getString("TOTAL_VCPU_LABEL")).__("description", rb.getString("TOTAL_VCPU_DESC")).__("ncpu", bm.platform.getVCPUCount()));
        bars.add(bean().__("type", rb.getString("FREE_VCPU_LABEL")).__("description", rb.getString("FREE_VCPU_DESC")).__("ncpu", bm.platform.getPlatformConfig().getVcpuFree().intValue()));

        List<JsfBean> guestBars = new ArrayList<JsfBean>(bm.virtServers.size());
        for (XVirtualServer next : bm.virtServers) {
            if (!next.getOperationalStatus().isResourceBound())
                continue;
            VirtualServerCpuInfo cpuInfo = next.getCpuInfo();
            if (cpuInfo == null)
                continue;
            int cCount = 0;
            if (cpuInfo.isPerCpuCoreAllocation()) {
                // Threads per core come from integer division, e.g. 64 vCPUs over 8 cores gives 8,
                // so a guest allocated a minimum of 2 whole cores counts as 16 vCPUs.
                int cpuCoreThreadCount = bm.platform.getVCPUCount() / bm.platform.getCpuCoreCount();
                cCount = cpuCoreThreadCount * cpuInfo.getMinCpuCorecount().intValue();
            } else {
                cCount = cpuInfo.getVcpuCount();
                if (cCount < 0)
                    cCount = cpuInfo.getMaxVcpucount(); // no valid count: fall back to the maximum
            }
            guestBars.add(bean().__("type", next.getGuestName())
                          .__("description", rb.getString("LDOM_VIRTUALIZATION_TYPE_LABEL") + ": " + next.getGuestName())
                          .__("ncpu", cCount));
            // The list is re-sorted after each guest is added, so index 2 is always the third
            // largest so far and ends up as the third largest overall. With fewer than three
            // counted guests the viewport end group keeps its previous value.
            Collections.sort(guestBars, JsfBean.toComparator("ncpu", Integer.class, true));
            // the third largest guest ends the initial viewport
            if (guestBars.size() > 2)
                currentCpuDistViewportEndGroup = (String) guestBars.get(2).get("type");
        }
        bars.addAll(guestBars);
        currentCpuDistCM = ModelUtils.toCollectionModel(bars);
    }

    /*=============================================================================* mem *=============================================================================*/
    private MemoryUnit memUnit;
    /**
     * Guest CPU usage series, published both whole and through its summaries field.
     */
    private DoubleMetricsMap lastGuestCPUUsages;

    /**
     * Creates a collection model:
     * | Total | Free | Guest1 | GuestN |
     * @param bm
     */
    private void buildCurrentMemoryDistCM(BM bm, ResourceBundle rb) {
        // Memory figures are treated as MB: the free bar is platform memory minus the summed guest
        // allocations in MB. For example, 65536 - (16384 + 8192) = 40960 MB, which is then
        // converted to memUnit.
        List<JsfBean> bars = new ArrayList<JsfBean>(bm.virtServers.size() + 2);
        bars.add(bean().__("type", rb.getString("TOTAL_MEMORY_LABEL")).__("description", rb.getString("TOTAL_MEMORY_DESC")).__("mem", memUnit.convert(bm.platform.getMemory())));

        // Only guests that pass the checks below add to this sum, so memory held by skipped guests
        // shows up as free.
        int totalAllocatedMemoryInMB = 0;
        List<JsfBean> guestBars = new ArrayList<JsfBean>(bm.virtServers.size());
        for (XVirtualServer next : bm.virtServers) {
            if (!next.getOperationalStatus().isResourceBound())
                continue;
            VirtDomainConfig virtDomainConfig = next.getVirtDomainConfig(); // value might be null
            if (virtDomainConfig == null || virtDomainConfig.getMemoryAllocMB() == null)
                continue;
            // get MB
            int guestMemoryConsumtion = virtDomainConfig.getMemoryAllocMB().intValue(); // memory is in MBytes!
            // add to total
            totalAllocatedMemoryInMB += guestMemoryConsumtion;
            guestBars.add(bean().__("type", next.getGuestName())
                          .__("description", rb.getString("LDOM_VIRTUALIZATION_TYPE_LABEL") + ": " + next.getGuestName())
                          .__("mem", memUnit.convert(guestMemoryConsumtion)));
            Collections.sort(guestBars, JsfBean.toComparator("mem", Double.class, true)); // sort descending!
            // the third largest guest ends the initial viewport
            if (guestBars.size() > 2)
                currentMemDistViewportEndGroup = (String) guestBars.get(2).get("type");
        }

        // check free memory
        double freeMemory = memUnit.convert(bm.platform.getMemory() - totalAllocatedMemoryInMB);

        // Added after the loop, unlike the CPU model's free bar, because it depends on the summed
        // allocations.
        bars.add(bean().__("type", rb.getString("FREE_MEMORY_LABEL")).__("description", rb.getString("FREE_MEMORY_DESC")).__("mem", freeMemory));
        bars.addAll(guestBars);
        currentMemDistCM = ModelUtils.toCollectionModel(bars);
    }

    /**
     * Guest detail rows keyed by "targetName"; the filter and the sort comparator are applied to
     * this model.
     */
    private JsfBeanCollectionModel guestDetailCM;
    private List<JsfBean> altGuestDetails;

    /**
     * Builds one bean for every guest, including guests that are not resource bound.
     * "incidentCounts" is null for a guest that has no entry in the map.
     */
    private void buildGuestDetails(BM bm) {
        List<JsfBean> guests = new ArrayList<JsfBean>(bm.virtServers.size());
        for (XVirtualServer next : bm.virtServers) {
            JsfBean bean = bean().__("targetName", next.getEntityName())
                    .__("targetType", next.getEntityType())
                    .__("VType", next.getVirtType())
                    .__("availabilityState", next.getAvailabilityState())
                    .__("operationalStatus", next.getOperationalStatus())
                    .__("guestName", next.getGuestName())
                    .__("sortableGuestName", normalizeName(next.getGuestName()))
                    .__("processingResourceInfo", next.getCpuInfo())
                    .__("configuredMemory", next.getUsableMemory())
                    .__("memoryExclusivelyAllocated", next.isMemoryExclusivelyAllocated())
                    .__("types", new ArrayList<XVirtualServer.XVirtualServerType>(next.getGuestTypes()))
                    .__("incidentCounts", bm.guestIncidentCounts.get(next.getEntityName()));
            guests.add(bean);
        }
        this.guestDetailCM = new JsfBeanCollectionModel(guests, "targetName");
        // A separate list holding the same beans in their original order.
        this.altGuestDetails = new ArrayList<JsfBean>(guests);
    }

    /**
     * A single instance, published as "rw" in regionPreTask, whose fields the guest detail filter
     * reads.
     */
    private RWUIM rw = new RWUIM(); // read / write UIM

    /**
     * View state bound to the region's controls; every setter persists its value before it touches
     * the guest detail model.
     */
    public class RWUIM
    {
        private GUEST_SORTING_ALGORITHM selectedGSA; // tied to selected sort criteria (pick only one to be ordered by)
        private XVirtualServer.XVirtualServerType selectedGuestType;
        private boolean viewGuestsAsTable;
        private String selectedGuestNamePattern;
        private AGGREGATED_GUESTSTATE selectedAGS;

        public GUEST_SORTING_ALGORITHM getGuestSortingAlgorithm() {
            return selectedGSA;
        }

        /**
         * A null algorithm is ignored, so a sort order is always selected.
         */
        public void setGuestSortingAlgorithm(GUEST_SORTING_ALGORITHM algo) {
            if (algo == null)
                return;

            // persist, so the value survives a region refresh
            this.selectedGSA = persistAfterRegionRefresh("selectedGSA", algo);
            guestDetailCM.apply(selectedGSA.getComparator());
        }

        public boolean getViewGuestsAsTable() {
            return viewGuestsAsTable;
        }

        /**
         * Only persisted; the guest detail model is left unchanged.
         */
        public void setViewGuestsAsTable(boolean viewAsTable) {
            this.viewGuestsAsTable = persistAfterRegionRefresh("viewGuestsAsTable", viewAsTable);
        }

        public String getSelectedGuestNamePattern() {
            return selectedGuestNamePattern;
        }

        /**
         * Accepts null, which onReset passes; the filter treats a null or blank pattern as no name
         * restriction, and on restore a stored null falls back to "".
         */
        public void setSelectedGuestNamePattern(String pattern) {
            this.selectedGuestNamePattern = persistAfterRegionRefresh("selectedGuestNamePattern", pattern);
            guestDetailCM.apply(guestDetailCMFilter);
        }

        public XVirtualServer.XVirtualServerType getSelectedGuestType() {
            return selectedGuestType;
        }

        /**
         * A null type is stored and means any type, unlike setSelectedAGS, which ignores null.
         */
        public void setSelectedGuestType(XVirtualServer.XVirtualServerType type) {
            this.selectedGuestType = persistAfterRegionRefresh("selectedGuestType", type);
            guestDetailCM.apply(guestDetailCMFilter);
        }

        public AGGREGATED_GUESTSTATE getSelectedAGS() {
            return selectedAGS;
        }

        public void setSelectedAGS(AGGREGATED_GUESTSTATE ags) {
            if (ags == null)
                return;
            this.selectedAGS = persistAfterRegionRefresh("selectedAGS", ags);
            guestDetailCM.apply(guestDetailCMFilter);
        }
    }

    /**
     * Returns every guest name in getOrigData that starts with the submitted text, ignoring case;
     * Pattern.quote makes regex characters match literally. For example, "ld" suggests "LDom1". A
     * null submission becomes the text "null" through String.valueOf.
     */
    public List<SelectItem> onSuggest(FacesContext context, AutoSuggestUIHints hints) {
        List<SelectItem> suggestItems = new ArrayList<SelectItem>();
        String submittedValue = hints.getSubmittedValue();
        Pattern prefix = Pattern.compile("^" + Pattern.quote(String.valueOf(submittedValue)) + ".*", Pattern.CASE_INSENSITIVE);
        for (JsfBean guest : guestDetailCM.getOrigData()) {
            String guestName = (String) guest.get("guestName");
            if (guestName != null && prefix.matcher(guestName).matches()) {
                suggestItems.add(new SelectItem(guestName));
            }
        }
        return suggestItems;
    }

    /**
     * Clears the name pattern, persisting null and reapplying the filter, before resetting the
     * input component. The component's id is read from the "inputId" attribute.
     */
    public void onReset(ActionEvent ae) {
        String inputId = (String) ae.getComponent().getAttributes().get("inputId");
        rw.setSelectedGuestNamePattern(null);

        // A missing id, a component that is not found or one that is not a RichInputText only logs
        // a warning; the filter has already been cleared by then.
        try {
            UIComponent input = ae.getComponent().findComponent(inputId);
            ((RichInputText) input).resetValue();
            AdfFacesContext.getCurrentInstance().addPartialTarget(input);
        } catch (Exception ex) {
            LOGGER.warning("Failed to reset the guest list view!", ex);
        }
    }

    /**
     * A non-blank name pattern overrides the type and state choices completely: pattern "web"
     * shows "WEB01" even when it is not running. The blank check trims the pattern, but the match
     * uses it untrimmed.
     */
    private JsfBeanCollectionModel.Filter guestDetailCMFilter = new JsfBeanCollectionModel.Filter() {
        @Override
        public boolean skip(JsfBean bean) {
            boolean skip = true;
            if (rw.selectedGuestNamePattern != null && rw.selectedGuestNamePattern.trim().length() > 0)
                skip = bean.get("guestName") == null || !((String) bean.get("guestName")).matches("(?i)^" + Pattern.quote(rw.selectedGuestNamePattern) + ".*");
            else {
                // Without a pattern, a bean is skipped when the chosen type is missing from its
                // "types" list or it falls outside the chosen aggregated state.
                boolean skipType = rw.selectedGuestType != null && !((List) bean.get("types")).contains(rw.selectedGuestType);
                boolean skipState = rw.selectedAGS != null && !rw.selectedAGS.isInside(bean);
                skip = skipType || skipState;
            }
            return skip;
        }
    };
    /**
     * Part of every state key, so choices are kept per target.
     */
    private String targetName;
    private CollectionModel currentCpuDistCM;
    /**
     * Guest name of the third largest CPU bar; stays null until some build counts at least three
     * guests.
     */
    private String currentCpuDistViewportEndGroup;
    private CollectionModel currentMemDistCM;
    private String currentMemDistViewportEndGroup;

    /**
     * A null name is returned as null so the delegate is never called with it.
     */
    private static String normalizeName(String name) {
        if (name == null)
            return null;
        // The sort key is the zone platform's: the trailing number zero-padded to 31 digits.
        return SiZonePlatformSummaryRegionModel.normalizeName(name);
    }

    /**
     * Keeps UI state that shall survive a recreation of the ADF region.
     */
    private UIStateManager stateManager;

    /**
     * Prefix of the keys stored in <b>{@link #stateManager}</b>
     */
    private String stateKey;

    /**
     * Sets the UI state manager.
     *
     * @param stateManager
     */
    public void setStateManager(UIStateManager stateManager) {
        this.stateManager = Objects.requireNonNull(stateManager);
    }

    /**
     * Sets the UI state key.
     *
     * @param key
     */
    public void setStateKey(String key) {
        this.stateKey = Objects.requireNonNull(key);
    }

    /**
     * The key is stateKey + "." + targetName + "." + key, e.g. "k.host1.selectedGSA". A stored
     * null counts as absent and yields def, and a stored value of another type makes clazz.cast
     * throw ClassCastException.
     */
    private <T> T restoreFromBeforeRefresh(String key, Class<T> clazz, T def) {
        Object value = stateManager.getProperty(stateKey + "." + targetName + "." + key);
        return value != null ? clazz.cast(value) : def;
    }

    /**
     * Returns the value so each setter can store and assign it in one statement.
     */
    private <T extends Serializable> T persistAfterRegionRefresh(String key, T value) {
        stateManager.setProperty(stateKey + "." + targetName + "." + key, value);
        return value;
    }

    /*
     * Externalizable implementation: only the state needed to rebuild the model is written
     */
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeObject(targetName);
        out.writeObject(stateManager);
        out.writeObject(stateKey);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        targetName = (String) in.readObject();
        stateManager = (UIStateManager) in.readObject();
        stateKey = (String) in.readObject();
        // Rebuilds the whole model, querying the services again. The result is discarded, so an
        // incomplete model leaves the transient fields unset.
        regionPreTask(targetName, null); // re-initialize
    }

    /**
     * Used by onReset to log a failed input reset.
     */
    private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiLDOMPlatformSummaryRegionModel.class);
}
