/*
 * Backs a region that shows a host's ZFS pools and, for the chosen pool, a tree of its virtual
 * devices and disks. regionPreTask runs first to record the target, load pool incidents, build the
 * query key map and set the title. onSelect stores the picked pool and clears the cached tree.
 * getZpoolHierModel then rebuilds the tree on demand from the pool's device and vdev
 * configuration, storing the root list in instance before wrapping it.
 */
package oracle.sysman.si.host.view.common.storage;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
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
import oracle.sysman.emInternalSDK.si.target.metrics.ZPoolDeviceConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.ZPoolVDevConfig;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.uifwk.view.region.RegionUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.si.extension.model.HistoricalMetric;
import oracle.sysman.si.extension.model.host.storage.ZpoolOsNode;
import oracle.sysman.si.host.model.common.TargetComponentIncidentSummary;
import oracle.sysman.si.host.view.common.storage.hierarchy.TreeItem;
import oracle.sysman.si.uiutils.ADFHelper;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.TreeModel;

public class SiStorageZPoolRegionModel {
    private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiStorageZPoolRegionModel.class);
    /**
     * Shared definition for the pool utilization chart, with an empty parameter map; every
     * instance returns this same object.
     */
    public static final HistoricalMetric.Definition ZPOOL_USAGE_DEFINITION = new HistoricalMetric.Definition("ZPoolExtendedSummaryStatistics",
                                                                                                             "StrgUtilization", Collections
                                                                                                                     .emptyMap
                                                                                                                             ());

    /**
     * Filled by regionPreTask with values such as "='myhost'" for use as parent-target query
     * conditions. It is null before the first call.
     */
    private Map<String, String> KEYS;
    public static final String STORAGE_HOST_SELECTION_LISTENER_ATTRIBUTE = "storageHostSelectionListener";
    private String m_targetName;
    private String m_targetType;
    private ZpoolOsNode selectedZpool;
    /**
     * Holds the root list handed to the tree model; setListInstance sets it and clears the cached
     * model.
     */
    private Object instance = null;
    private TreeModel zpoolHierModel = null;
    private ArrayList<TreeItem> root;
    private Map<String, TargetComponentIncidentSummary> zpoolIncidents;

    public Map<String, TargetComponentIncidentSummary> getZpoolIncidents() {
        return zpoolIncidents;
    }

    /**
     * A null argument keeps the earlier name or type. The return value "init_model" is the
     * region's navigation outcome.
     */
    public String regionPreTask(Object tn, Object tp) {
        if (tn != null) {
            m_targetName = tn.toString();
        }
        if (tp != null) {
            m_targetType = tp.toString();
        }
        final ResourceBundle sdkrb = ProxyUtil.getBundle("oracle.sysman.emSDK.eml.SDKUIMsg",
                                                         EMExecutionContext.getExecutionContext().getLocale());
        String title = MessageFormat.format(sdkrb.getString("TARGET_CONTEXT_HEADER_TEXT"), m_targetName,
                                            TargetMetricUtil.getLocalizedTargetTypeLabel(m_targetType));
        intializeIncidents();
        KEYS = new HashMap<String, String>();
        KEYS.put("PARENT_ME_NAME", "='" + m_targetName + "'");
        KEYS.put("PARENT_ME_TYPE", "='" + m_targetType + "'");
        RegionUtil.setRegionTitle(title);
        return "init_model";
    }

    /**
     * Calls the "getZpoolIncidents" operation on the current bindings for components of type
     * oracle_si_zpool.
     */
    private void intializeIncidents() {
        Map<String, Object> params = new HashMap<String, Object>(2);
        params.put("severity", "");
        params.put("targetComponentType", "oracle_si_zpool");
        zpoolIncidents = (Map<String, TargetComponentIncidentSummary>)ADFHelper.execute(BindingContext.getCurrent().getCurrentBindingsEntry(),"getZpoolIncidents",params,Map.class);
    }

    /**
     * Resets the selection and the tree first, so an empty selection clears both. Rows with keys
     * shorter than two elements are top-level and are skipped. With several rows selected, the
     * last one visited is kept.
     */
    public void onSelect(SelectionEvent event) {
        UITreemap treeMap = (UITreemap)event.getSource();
        RowKeySet rowKeySet = treeMap.getSelectedRowKeys();
        selectedZpool = null;
        zpoolHierModel = null;
        CollectionModel model = (CollectionModel)treeMap.getValue();
        JUCtrlHierBinding treeBinding = (JUCtrlHierBinding)model.getWrappedData();
        for (Iterator rksIteraor = rowKeySet.iterator(); rksIteraor.hasNext(); ) {
            List key = (List)rksIteraor.next();
            if (key.size() < 2)
                continue;
            ZpoolOsNode zpoolNode =
                (ZpoolOsNode)ADFHelper.getRowDataProvider(treeBinding, key, ZpoolOsNode.class);
            selectedZpool = zpoolNode;
        }

        // Re-renders every component tagged with the listener attribute through a partial page
        // update.
        Set<UIComponent> components = ADFHelper.getUIComponentByAttribute(FacesContext.getCurrentInstance().getViewRoot(),
                                                                                 STORAGE_HOST_SELECTION_LISTENER_ATTRIBUTE);
        for (UIComponent component : components) {
            AdfFacesContext.getCurrentInstance().addPartialTarget(component);
        }
    }

    public String getStorageHostSelectionListenerAttribute() {
        return (STORAGE_HOST_SELECTION_LISTENER_ATTRIBUTE);
    }

    public void setSelectedZpool(ZpoolOsNode selectedZpool) {
        this.selectedZpool = selectedZpool;
    }

    public ZpoolOsNode getSelectedZpool() {
        return selectedZpool;
    }

    /**
     * Rebuilds only when no tree is cached and a pool is selected; otherwise the cached value,
     * possibly null, is returned. The root is a single pool node.
     */
    public TreeModel getZpoolHierModel() {
        if (zpoolHierModel == null && selectedZpool != null) {
            root = new ArrayList<>();
            TreeItem poolNode =
                new TreeItem(selectedZpool.getDisplayName(), "ZPool", null);
            root.add(poolNode);

            // Groups device identifiers by their vdev type identifier. Devices with no type
            // identifier become direct children of the pool. For example, d1 and d2 with type
            // "mirror-0" and d3 with none give pool → mirror-0 → {d1, d2} and pool → d3.
            Map<String, Set<String>> typeToDiskMapping = new HashMap<String, Set<String>>();
            Set<String> unmappedDisk = new HashSet<String>();
            List<ZPoolDeviceConfig> deviceConfigList =
                selectedZpool.getZpoolObject().getZPoolDeviceConfigList();
            for (ZPoolDeviceConfig device : deviceConfigList) {
                String vdevId = device.getVDevIdentifier();
                String typeId = device.getVDevTypeIdentifier();
                if (typeId == null) {
                    unmappedDisk.add(vdevId);
                } else {
                    // Sets are used, so a device listed twice appears once, and the order of disks
                    // under a node is not fixed.
                    if (!typeToDiskMapping.containsKey(typeId)) {
                        typeToDiskMapping.put(typeId, new HashSet<String>());
                    }
                    Set<String> deviceList = typeToDiskMapping.get(typeId);
                    deviceList.add(vdevId);
                }
            }

            ArrayList<TreeItem> DiskList;
            ArrayList<TreeItem> zpoolChildren =
                new ArrayList<TreeItem>();
            TreeItem mirrorOrRAIDDisk;
            List<ZPoolVDevConfig> vdevConfigList =
                selectedZpool.getZpoolObject().getZPoolVDevConfigList();
            for (ZPoolVDevConfig vdev : vdevConfigList) {
                String identifier = vdev.getIdentifier();
                String subType = vdev.getSubType();
                String type = vdev.getType();
                // Only vdevs typed exactly "mirror" or "raid" become nodes; vdevs of any other
                // type are left out of the tree.
                if (type != null && (type.equals("mirror") || type.equals("raid"))) {
                    mirrorOrRAIDDisk =
                        new TreeItem(identifier, type + " disk", null);

                    LOGGER.fine("Mirror or RAID Disk " + identifier);

                    // The vdev's own identifier is the key used to find its grouped devices.
                    Set<String> devicesMappedToNonDiskNode = typeToDiskMapping.get(identifier);
                    DiskList = new ArrayList<TreeItem>();
                    TreeItem diskNode;
                    for (String device : devicesMappedToNonDiskNode) {
                        LOGGER.fine("Children for Mirror or RADI disk" + device);
                        diskNode = new TreeItem(device, "Disk", null);
                        DiskList.add(diskNode);
                    }

                    mirrorOrRAIDDisk.setChildren(DiskList);
                    // A vdev whose subtype is "logs" is placed under an extra "Logs" node rather
                    // than directly under the pool.
                    if (subType != null && subType.equals("logs")) {
                        ArrayList<TreeItem> mirrorList = new ArrayList<TreeItem>();
                        mirrorList.add(mirrorOrRAIDDisk);
                        TreeItem logDisk =
                            new TreeItem("Logs", subType + " disk", null);

                        LOGGER.fine("Log disk");
                        logDisk.setChildren(mirrorList);
                        zpoolChildren.add(logDisk);
                    } else {
                        zpoolChildren.add(mirrorOrRAIDDisk);
                    }
                }
            }
            for (String deviceId : unmappedDisk) {
                TreeItem diskNode = new TreeItem(deviceId, "Disk", null);
                LOGGER.fine("Disk without mirror or RAID" + deviceId);
                zpoolChildren.add(diskNode);
            }
            poolNode.setChildren(zpoolChildren);
            // The list must be stored before the model is created, because setListInstance clears
            // zpoolHierModel. Assigning the model afterwards keeps it.
            setListInstance(root);
            zpoolHierModel = new ChildPropertyTreeModel(instance, "children");
        }
        return zpoolHierModel;
    }

    /**
     * Replacing the list invalidates any cached model, so the next read of getZpoolHierModel
     * rebuilds it.
     */
    public void setListInstance(List instance) {
        this.instance = instance;
        this.zpoolHierModel = null;
    }

    public HistoricalMetric.Definition getZpoolUsageDefinition() {
        return ZPOOL_USAGE_DEFINITION;
    }

    public Map<String, String> getKEYS() {
        return KEYS;
    }
}
