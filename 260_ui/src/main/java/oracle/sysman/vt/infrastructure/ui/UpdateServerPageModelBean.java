/*
 * Backs the update-server page by loading details for the first target in the selection that an
 * earlier page passed through the inter-page message bean. On initialization it resolves that
 * target's OVM UUID property, its GUID and the Oracle VM Manager that owns it. It then checks
 * whether the manager's agent plugin is at least 12.1.0.2.0, which sets the defaultPlugin flag and
 * an upgrade message for the page. The selection list is also read by UpdateServersModel, so this
 * bean has to be initialized before that model.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.central.ui.util.VCCommonUtil;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class UpdateServerPageModelBean extends EMObject {
    private static Logger LOGGER = Logger.getLogger(UpdateServerPageModelBean.class);
    
    private String ovmMgrName = null;
    private String targetName = null;
    private String targetType = null;
    private String serverUuid  = null;
    private String hostName   =   null;
    /**
     * Stays true unless the plugin version check succeeds and finds the plugin at or above
     * 12.1.0.2.0. A failed lookup also leaves it true.
     */
    private boolean defaultPlugin = true;
    /**
     * Set only when the plugin is older than 12.1.0.2.0; otherwise it stays null.
     */
    private String versionMsg; 
    private List<VTTarget> selectedVCTargets = new ArrayList<VTTarget>();
    
    public UpdateServerPageModelBean(){ }

    public static UpdateServerPageModelBean getUpdateServerModelBean(){
        // Looks the bean up by its view-scope expression, so every caller in the same view gets
        // the same instance. UpdateServersModel reads the selection through this lookup.
        return(UpdateServerPageModelBean)AdfUtil.resolveVariable("viewScope.vt_infrastructure_updateVirtualServerModel");
    }


    @Override
    @PostConstruct
    public void initializeData() {
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        // The previous page must put a List of VTTarget under SELECTED_TARGET. The list object is
        // stored as given, not copied.
        setSelectedVCTargets((List<VTTarget>)ipmBean.getParams().get("SELECTED_TARGET"));
        // Only the first selected target fills the single-value fields, so the selection needs at
        // least one entry or this line throws.
        targetName  = selectedVCTargets.get(0).getTargetName();
        targetType = selectedVCTargets.get(0).getTargetType();
        // The target name is used as the host name that is later passed to the job.
        hostName = targetName;
        TargetManager targetManager  = TargetManager.getInstance();
        if (targetManager == null) 
            LOGGER.severe("Error getting target manager");

        TargetInstance tInst = null;

        try {
            tInst = targetManager.getTargetInstance(targetName, targetType);
            // The OVM UUID is taken from the target's OVMTargetUuid property, not from its GUID.
            serverUuid  = tInst.getProperty("OVMTargetUuid");
            String guid = VtEntityManagerUtil.getTargetGuid(targetName, targetType, EMExecutionContext.getExecutionContext().getConnection());
            // The GUID is resolved over the current execution context's connection and then mapped
            // to the name of the owning Oracle VM Manager.
            ovmMgrName = VtServiceUtil.getOVMMangerNameForVServer(guid, targetType);
            int version=-1;
            // A result of 0 or more means the manager's agent plugin is the same as or newer than
            // 12.1.0.2.0.
            version = oracle.sysman.emInternalSDK.vt.service.VtServiceUtil.compareAgentVtPluginVersion(ovmMgrName, "oracle_vm_manager","12.1.0.2.0");
            if (version >= 0) {
                defaultPlugin = false;
            }
            else {
                // The required version is passed as the only argument of the localized
                // VT_PLUGIN_UPGRADE message.
                String[] vrs = new String[1];
                vrs[0] = "12.1.0.2.0";
                versionMsg =
                        UIUtils.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "VT_PLUGIN_UPGRADE",
                                                   vrs, null);
            }
        }  catch (SQLException ex) {
            LOGGER.severe(ex.getMessage(), ex);
        }    catch (Exception e) {
            LOGGER.severe(e.getMessage(), e);
        }    
    }

    public int getUseListSize() {
         // Returns 0 rather than the size when VCCommonUtil reports the selection as empty.
         if(VCCommonUtil.isNotEmptyList(this.selectedVCTargets))
            return selectedVCTargets.size();
         else 
             return 0;
    }

    public void setOvmMgrName(String ovmMgrName) {
        this.ovmMgrName = ovmMgrName;
    }

    public String getOvmMgrName() {
        return ovmMgrName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    @Override
    public String getTargetName() {
        return targetName;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    @Override
    public String getTargetType() {
        return targetType;
    }

    public void setServerUuid(String serverUuid) {
        this.serverUuid = serverUuid;
    }

    public String getServerUuid() {
        return serverUuid;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getHostName() {
        return hostName;
    }

    public void setDefaultPlugin(boolean defaultPlugin) {
        this.defaultPlugin = defaultPlugin;
    }

    public boolean isDefaultPlugin() {
        return defaultPlugin;
    }

    public void setVersionMsg(String versionMsg) {
        this.versionMsg = versionMsg;
    }

    public String getVersionMsg() {
        return versionMsg;
    }

    public void setSelectedVCTargets(List<VTTarget> selectedVCTargets) {
        this.selectedVCTargets = selectedVCTargets;
    }

    public List<VTTarget> getSelectedVCTargets() {
        return selectedVCTargets;
    }
}
