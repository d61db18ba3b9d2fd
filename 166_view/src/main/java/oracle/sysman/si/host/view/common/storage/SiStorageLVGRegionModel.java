/*
 * Backs a region that shows one host's LVM volume groups as a tree of volume group, physical
 * volumes and the logical volumes or free space on each. regionPreTask runs first: it records the
 * target, loads LVM incidents, builds the query key map and sets the region title. onSelect is
 * called when a treemap row is picked: it stores the chosen volume group and clears the cached
 * tree. getLvgNodes then rebuilds the tree on its next read from the host's LVM and volume
 * configuration. The selection, the cached tree and the group name are shared state, so a new
 * selection always forces a rebuild.
 */
package oracle.sysman.si.host.view.common.storage;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import oracle.adf.model.BindingContext;
import oracle.adf.share.logging.ADFLogger;
import oracle.adf.view.faces.bi.component.treemap.UITreemap;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.jbo.uicli.binding.JUCtrlHierBinding;
import oracle.sysman.emInternalSDK.si.target.host.component.Lvm;
import oracle.sysman.emInternalSDK.si.target.metrics.LVMPhysicalVolumeConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.LVMPhysicalVolumeExtentMappingConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.VolumeTargetComponentConfig;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.uifwk.view.region.RegionUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.si.extension.model.HistoricalMetric;
import oracle.sysman.si.extension.model.host.XHost;
import oracle.sysman.si.extension.model.host.storage.LVMOsNode;
import oracle.sysman.si.host.model.common.TargetComponentIncidentSummary;
import oracle.sysman.si.host.model.service.impl.SiHostSF;
import oracle.sysman.si.host.view.common.storage.lvg.LogicalVolumeNode;
import oracle.sysman.si.host.view.common.storage.lvg.PhysicalVolumeNode;
import oracle.sysman.si.host.view.common.storage.lvg.VolumeGroupNode;
import oracle.sysman.si.uiutils.ADFHelper;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.TreeModel;

public class SiStorageLVGRegionModel {

    private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiStorageLVGRegionModel.class);

    /**
     * Shared definition for the utilization history chart, with an empty parameter map; every
     * instance returns this same object.
     */
    public static final HistoricalMetric.Definition LVG_USAGE_DEFINITION = new HistoricalMetric.Definition("LVMExtendedSummaryStatistics",
                                                                                                           "StrgUtilization", Collections
                                                                                                                   .emptyMap
                                                                                                                           ());
    /**
     * Filled by regionPreTask and null before it. Each value is a fragment such as "='myhost'" for
     * use as a query condition on the parent target.
     */
    private              Map<String, String>                         KEYS;
    private              String                                      targetName;
    private              String                                      targetType;
    /**
     * Volume group picked in the treemap. It is null until a selection is made, and while it is
     * null no tree is built.
     */
    private              LVMOsNode                                   selectedLVM;
    public static final String STORAGE_HOST_SELECTION_LISTENER_ATTRIBUTE = "storageHostSelectionListener";
    /**
     * Cached tree built lazily by getLvgNodes. It is cleared by onSelect and by setVolumeGrpName
     * when the name changes.
     */
    private       TreeModel    lvgNodes;
    private       String       volumeGrpName;
    /**
     * Incident summaries for components of type oracle_si_lvm, loaded once per regionPreTask call.
     */
    private       Map<String, TargetComponentIncidentSummary> lvmIncidents;

    public SiStorageLVGRegionModel() {
    }

    /**
     * A null argument leaves the earlier target name or type unchanged, so the region can be
     * re-entered without losing them. The returned "init_model" is the navigation outcome for the
     * region's next step.
     */
    public String regionPreTask(Object tn, Object tp) {
        if (tn != null) {
            targetName = tn.toString();
        }
        if (tp != null) {
            targetType = tp.toString();
        }

        final ResourceBundle sdkrb = ProxyUtil.getBundle("oracle.sysman.emSDK.eml.SDKUIMsg",
                                                         EMExecutionContext.getExecutionContext().getLocale());
        String title = MessageFormat.format(sdkrb.getString("TARGET_CONTEXT_HEADER_TEXT"), targetName,
                                            TargetMetricUtil.getLocalizedTargetTypeLabel(targetType));
        intializeIncidents();
        // The map is rebuilt on each call, so keys always reflect the current target name and
        // type.
        KEYS = new HashMap<String, String>();
        KEYS.put("PARENT_ME_NAME", "='" + targetName + "'");
        KEYS.put("PARENT_ME_TYPE", "='" + targetType + "'");
        RegionUtil.setRegionTitle(title);
        return "init_model";
    }

    /**
     * Calls the "getLvmIncidents" operation on the current binding container and casts its result
     * to a map of incident summaries.
     */
    private void intializeIncidents() {
        Map<String, Object> params = new HashMap<String, Object>(2);
        params.put("severity", "");
        params.put("targetComponentType", "oracle_si_lvm");
        lvmIncidents = (Map<String, TargetComponentIncidentSummary>)ADFHelper.execute(BindingContext.getCurrent().getCurrentBindingsEntry(),"getLvmIncidents",params,Map.class);
    }

    /**
     * Creates a new service facade and looks up the host on every call, so one build of the tree
     * uses a single snapshot of the host.
     */
    private XHost getXHost() {
        return new SiHostSF().findHostByTargetName(targetName, targetType);
    }


    /**
     * The tree is built only when there is no cached tree and a group is selected; otherwise the
     * cached value, possibly null, is returned. Only Lvm entries whose summary name equals the
     * selected group's display name contribute. Each non-null physical volume gets one child per
     * matching extent mapping and volume config, plus a "Free" child for any unallocated extents.
     */
    public TreeModel getLvgNodes() {
        if (lvgNodes == null && selectedLVM != null) {
            XHost xhost = getXHost();
            List<Lvm> lvms = xhost.getTClvmList();
            List<LVMPhysicalVolumeConfig> physicalVols;
            List<LogicalVolumeNode> lvsList = null;
            List<PhysicalVolumeNode> pvNodes = new ArrayList<PhysicalVolumeNode>();
            for (Lvm lvm : lvms){
                volumeGrpName = selectedLVM.getDisplayName();
                if (lvm.getLVMSummaryConfig() != null && lvm.getLVMSummaryConfig().getName().equals(volumeGrpName)) {
                    physicalVols = lvm.getLVMPhysicalVolumeConfigList();
                    for (LVMPhysicalVolumeConfig physicalVol:physicalVols){
                        if (physicalVol != null) {
                            String pName = physicalVol.getName();
                            String pIdentifier = physicalVol.getIdentifier();
                            // A fresh list per physical volume keeps each physical volume's
                            // children separate.
                            lvsList = new ArrayList<LogicalVolumeNode>();
                            List<LVMPhysicalVolumeExtentMappingConfig> pExtVolList = lvm.getLVMPhysicalVolumeExtentMappingConfigList();
                            long totalExtents = physicalVol.getNumPhysicalExtents().longValue();
                            long allocatedExtents = 0;

                            for (LVMPhysicalVolumeExtentMappingConfig pExtVol : pExtVolList) {
                                if (pExtVol.getIdentifier().equals(pIdentifier)) {
                                    String lIdentifier = pExtVol.getLogicalVolumeIdentifier();
                                    // Size is counted in extents as end minus start. For example,
                                    // mappings 0–30 and 30–80 on a volume with 100 extents give 30
                                    // + 50 = 80 allocated and a "Free" node of 20.
                                    long occupiedSize = pExtVol.getPhysicalExtentEnd() - pExtVol.getPhysicalExtentStart();
                                    List<VolumeTargetComponentConfig> volList = xhost.getVolumeTargetComponentConfigList();
                                    for (VolumeTargetComponentConfig vol : volList) {
                                        // The mapping is added once for each volume config whose
                                        // identifier matches, so its size is summed only when the
                                        // logical volume is known to the host.
                                        if (vol.getIdentifier().equals(lIdentifier)) {
                                            // The label is the part after the first single dash of
                                            // the identifier, for example "vg01-lv02" gives "lv02".
                                            // Doubled dashes inside names stand for one dash.
                                            LogicalVolumeNode lv1 = new LogicalVolumeNode(getLogicalVolumeLabel(lIdentifier), occupiedSize);
                                            allocatedExtents += occupiedSize;
                                            lvsList.add(lv1);
                                        }
                                    }
                                }
                            }
                            // Free space is shown only when positive. If mappings exceed the
                            // total, no "Free" node appears.
                            if (totalExtents > allocatedExtents) {
                                LogicalVolumeNode lv1 = new LogicalVolumeNode("Free", totalExtents - allocatedExtents);
                                lvsList.add(lv1);
                            }

                            PhysicalVolumeNode pv1 = new PhysicalVolumeNode(pName, lvsList);
                            pvNodes.add(pv1);
                        }
                    }
                }
            }

            VolumeGroupNode vgn1 = new VolumeGroupNode(volumeGrpName, pvNodes);
            // The field already holds this name from the loop, so this call does not clear the
            // tree. The tree is assigned after it so that it is never wiped.
            setVolumeGrpName(volumeGrpName);
            // The single volume group node is the root, and children are read through each node's
            // "children" property.
            lvgNodes = new ChildPropertyTreeModel(Collections.singletonList(vgn1), "children");
        }


        return lvgNodes;
    }

    /**
     * Skips each doubled dash as part of a name and splits at the first lone dash. For example,
     * "a--b-c--d" skips the pair at index 1, splits at index 4 and gives "c-d". With no lone dash
     * the identifier is returned whole, and a trailing lone dash gives an empty label.
     */
    private static String getLogicalVolumeLabel(String identifier) {
        int i = 0;
        while (i < identifier.length()) {
            if (identifier.charAt(i) == '-') {
                if (i + 1 < identifier.length() && identifier.charAt(i + 1) == '-') {
                    i += 2;
                    continue;
                }
                return identifier.substring(i + 1).replace("--", "-");
            }
            i++;
        }
        return identifier;
    }

    /**
     * The tree is cleared only when the name actually differs, so setting the same name keeps the
     * cached tree.
     */
    public void setVolumeGrpName(String volumeGrpName) {
        LOGGER.fine("Setting property volumegroup name = " + volumeGrpName);
        if (!volumeGrpName.equals(this.volumeGrpName)) {
            this.volumeGrpName = volumeGrpName;
            this.lvgNodes = null;
        }
    }

    /**
     * Resets the selection and the tree first, so an empty selection leaves nothing selected. Keys
     * shorter than two elements are top-level treemap rows and are skipped. When several rows are
     * selected, the last one visited wins.
     */
    public void onSelect(SelectionEvent event) {
        UITreemap treeMap = (UITreemap)event.getSource();
        RowKeySet rowKeySet = treeMap.getSelectedRowKeys();
        selectedLVM = null;
        lvgNodes  = null;
        CollectionModel model = (CollectionModel)treeMap.getValue();
        JUCtrlHierBinding treeBinding = (JUCtrlHierBinding)model.getWrappedData();
        for (Iterator rksIteraor = rowKeySet.iterator(); rksIteraor.hasNext(); ) {
            List key = (List)rksIteraor.next();
            if (key.size() < 2)
                continue;
            LVMOsNode lvmNode = (LVMOsNode)ADFHelper.getRowDataProvider(treeBinding, key,LVMOsNode
                    .class);
            selectedLVM = lvmNode;

        }
        // Every component carrying the listener attribute is re-rendered through a partial page
        // update so that it shows the new selection.
        Set<UIComponent> components = ADFHelper.getUIComponentByAttribute(FacesContext.getCurrentInstance().getViewRoot(),
                                                                                 STORAGE_HOST_SELECTION_LISTENER_ATTRIBUTE);
        for (UIComponent component : components) {
            AdfFacesContext.getCurrentInstance().addPartialTarget(component);
        }
    }

    public String getStorageHostSelectionListenerAttribute() {
        return (STORAGE_HOST_SELECTION_LISTENER_ATTRIBUTE);
    }

    public void setSelectedLVM(LVMOsNode selectedLVM) {
        this.selectedLVM = selectedLVM;
    }

    public LVMOsNode getSelectedLVM() {
        return selectedLVM;
    }

    public HistoricalMetric.Definition getLvgUsageDefinition() {
        return LVG_USAGE_DEFINITION;
    }

    public Map<String, String> getKEYS() {
        return KEYS;
    }

    public Map<String, TargetComponentIncidentSummary> getLvmIncidents() {
        return lvmIncidents;
    }

}
