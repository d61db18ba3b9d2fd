/*
 * Backs a summary region for a ZFS storage appliance target. regionPreTask records the target,
 * sets the region title, loads the appliance and builds KEYS, a map of equality conditions on the
 * parent name and type. onSelect turns the sunburst selection into selectedZpool and re-renders
 * the components marked with the selection-listener attribute. getZpoolSpaceUsage then rebuilds
 * the chart rows from that zpool each time it is read. Four historical metric definitions are
 * exposed through getters.
 */
package oracle.sysman.si.storageserver.ui.region;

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

import oracle.adf.view.faces.bi.component.sunburst.UISunburst;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.jbo.uicli.binding.JUCtrlHierBinding;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.uifwk.view.region.RegionUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.si.extension.model.HistoricalMetric;
import oracle.sysman.si.extension.model.storage.XZfssaStorageServer;
import oracle.sysman.si.extension.model.storage.common.StorageUsage;
import oracle.sysman.si.extension.model.storage.common.ZpoolNode;
import oracle.sysman.si.storageserver.model.service.SiStorageServerSF;
import oracle.sysman.si.uiutils.ADFHelper;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class SiStorageServerSummaryRegionModel {


    private XZfssaStorageServer zfssa;
    private String zfssaTargetName;
    private String zfssaTargetType;

    /**
     * Rebuilt on every getZpoolSpaceUsage call. Each row holds a category, a series id and a size
     * in GiB.
     */
    private List<Object[]> zpoolSpaceUsage;
    /**
     * Stays null unless the appliance gave both an entity name and an entity type.
     */
    private Map<String, String> KEYS;
    public static final HistoricalMetric.Definition STORAGE_USAGE_DEFINITION =
        new HistoricalMetric.Definition("StorageStatistics", "UsedSizeInBytes", Collections.emptyMap());

    public static final HistoricalMetric.Definition DISK_IO_OPER_DEFINITION =
        new HistoricalMetric.Definition("DiskActivityIOinOps", "DiskActivityTotIOOps", Collections.emptyMap());

    public static final HistoricalMetric.Definition DISK_IO_BYTES_DEFINITION =
        new HistoricalMetric.Definition("DiskActivityIOinBytes", "DiskActivityTotIOS", Collections.emptyMap());

    public static final HistoricalMetric.Definition ZPOOL_USAGE_DEFINITION =
        new HistoricalMetric.Definition("ZPoolExtendedSummaryStatistics", "UsedSpaceInBytes", Collections.emptyMap());

    public static final String STORAGE_SERVER_SELECTION_LISTENER_ATTRIBUTE = "storageServerSelectionListener";
    private String m_targetName;
    private String m_targetType;

    private ZpoolNode selectedZpool;

    public String regionPreTask(Object tn, Object tp) {
        if (tn != null) {
            m_targetName = tn.toString();
        }
        if (tp != null) {
            m_targetType = tp.toString();
        }
        ResourceBundle sdkrb =
            ProxyUtil.getBundle("oracle.sysman.emSDK.eml.SDKUIMsg", EMExecutionContext.getExecutionContext().getLocale());
        String title =
            MessageFormat.format(sdkrb.getString("TARGET_CONTEXT_HEADER_TEXT"), m_targetName,
                                 TargetMetricUtil.getLocalizedTargetTypeLabel(m_targetType));
        RegionUtil.setRegionTitle(title);

        SiStorageServerSF sf = new SiStorageServerSF();
        // The returned appliance is used at once without a null check.
        zfssa = sf.findXZfssaStorageServerFindByTargetName(m_targetName);
        zfssaTargetName = zfssa.getEntityName();
        zfssaTargetType = zfssa.getEntityType();


        if (zfssaTargetName != null && zfssaTargetType != null) {
            KEYS = new HashMap<String, String>();
            // Each value is an equality fragment; for example, a name of "zfs1" gives "='zfs1'".
            KEYS.put("PARENT_ME_NAME", "='" + zfssaTargetName + "'");
            KEYS.put("PARENT_ME_TYPE", "='" + zfssaTargetType + "'");

        }
        return "init_model";
    }


    /**
     * Clears selectedZpool first, so a selection with no key deeper than the root leaves it null.
     * If several keys qualify, the last one iterated wins.
     */
    public void onSelect(SelectionEvent event) {
        UISunburst sunburst = (UISunburst)event.getSource();
        RowKeySet rowKeySet = sunburst.getSelectedRowKeys();
        selectedZpool = null;
        CollectionModel model = (CollectionModel)sunburst.getValue();
        // The sunburst's collection model wraps the tree binding used to look up the node data for
        // each key.
        JUCtrlHierBinding treeBinding = (JUCtrlHierBinding)model.getWrappedData();
        Iterator rksIteraor = rowKeySet.iterator();
        while (rksIteraor.hasNext()) {
            List key = (List)rksIteraor.next();
            // Only keys below the root level identify a zpool node
            if (key.size() < 2)
                continue;
            ZpoolNode zpoolNode = (ZpoolNode)ADFHelper.getRowDataProvider(treeBinding, key, ZpoolNode.class);
            selectedZpool = zpoolNode;
        }

        // Components are found by attribute name alone, and each one is added as a partial target
        // so it re-reads the new selection.
        Set<UIComponent> components =
            ADFHelper.getUIComponentByAttribute(FacesContext.getCurrentInstance().getViewRoot(),
                                                STORAGE_SERVER_SELECTION_LISTENER_ATTRIBUTE);
        for (UIComponent component : components) {
            AdfFacesContext.getCurrentInstance().addPartialTarget(component);
        }
    }

    /**
     * Leaves an empty list when no zpool is selected. Bytes are divided by 1073741824, which still
     * fits in an int, so 2147483648 bytes become 2.0.
     */
    public void setZpoolSpaceUsage() {
        zpoolSpaceUsage = new ArrayList<Object[]>();
        if (null != selectedZpool) {
            for (StorageUsage strUsg : selectedZpool.getStorageUsage()) {
                zpoolSpaceUsage.add(new Object[] { strUsg.getCategory(), "series_" + strUsg.getCategory(),
                                                   strUsg.getSize().doubleValue() / (1024 * 1024 * 1024) });

            }
        }
    }


    public String getZfssaTargetName() {
        return zfssaTargetName;
    }

    public String getZfssaTargetType() {
        return zfssaTargetType;
    }


    public String getStorageServerSelectionListenerAttribute() {
        return STORAGE_SERVER_SELECTION_LISTENER_ATTRIBUTE;
    }

    public void setSelectedZpool(ZpoolNode selectedZpool) {
        this.selectedZpool = selectedZpool;
    }

    public ZpoolNode getSelectedZpool() {
        return selectedZpool;
    }

    /**
     * Recomputes on every read, so the rows follow the latest selectedZpool without a separate
     * refresh step.
     */
    public List<Object[]> getZpoolSpaceUsage() {
        setZpoolSpaceUsage();
        return zpoolSpaceUsage;
    }

    public HistoricalMetric.Definition getStorageUsageDefinition() {
        return STORAGE_USAGE_DEFINITION;
    }

    public HistoricalMetric.Definition getDiskIOOperDefinition() {
        return DISK_IO_OPER_DEFINITION;
    }

    public HistoricalMetric.Definition getDiskIOBytesDefinition() {
        return DISK_IO_BYTES_DEFINITION;
    }

    public oracle.sysman.si.extension.model.HistoricalMetric.Definition getZpoolUsageDefinition() {
        return ZPOOL_USAGE_DEFINITION;
    }

    public Map<String, String> getKEYS() {
        return KEYS;
    }
}
