/*
 * Holds the data for a rediscover-server page: the target's name and type, its host name, its
 * server UUID and the name of its manager. initializeData runs after construction, fills the
 * target name and type from the inter-page selection if either is missing, then looks up the rest.
 * The view class fetches the bean from view scope through the static accessor and reads the loaded
 * values to submit the job and to navigate afterwards. Lookup failures are logged and not
 * rethrown, so any field not yet assigned keeps its prior value, null for a fresh bean.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.sql.SQLException;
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
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class RediscoverServerPageModel extends EMObject {

    private static Logger LOGGER = Logger.getLogger(RediscoverServerPageModel.class);

    private String ovmMgrName = null;

    private String targetName = null;

    private String targetType = null;

    private String serverUuid = null;

    private String hostName = null;

    /**
     * @return RediscoverServerPageModel
     */
    public static RediscoverServerPageModel getRediscoverServerModelBean() {        
        // Resolves the bean by its view-scope EL name and casts it. The view class calls this
        // before each action, so it relies on this name matching the bean's registration.
        return (RediscoverServerPageModel) AdfUtil.resolveVariable("viewScope.vt_infrastructure_rediscoverVirtualServerModel");
    }

    @Override
    @PostConstruct
    public void initializeData() {
        // Runs only when either the name or the type is still unset, so values set earlier through
        // the setters are kept. Only the first target in the selected list is used, even if
        // several were selected.
        if (this.targetName == null || targetType == null) {
            InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
            List<VTTarget> m_gvmList = (List<VTTarget>) ipmBean.getParams().get("SELECTED_TARGET");
            targetName = m_gvmList.get(0).getTargetName();
            targetType = m_gvmList.get(0).getTargetType();
        }
        // The host name is always overwritten with the target name. The view passes this value to
        // the rediscover job, so an earlier setHostName call does not survive initialization.
        hostName = targetName;
        TargetManager targetManager = TargetManager.getInstance();
        if (targetManager == null) {
            LOGGER.severe("Error getting target manager");
        }
        TargetInstance tInst = null;
        try {
            tInst = targetManager.getTargetInstance(targetName, targetType);
            // The "OVMTargetUuid" property of the target instance becomes serverUuid, which the
            // view sends with the host name when it submits the job.
            serverUuid = tInst.getProperty("OVMTargetUuid");
            // The target GUID is read through the execution context's connection and then
            // resolved, together with the type, to the manager name. The view later uses that name
            // as the navigation target.
            String guid = VtEntityManagerUtil.getTargetGuid(targetName, targetType, EMExecutionContext.getExecutionContext().getConnection());
            ovmMgrName = VtServiceUtil.getOVMMangerNameForVServer(guid, targetType);
        } catch (SQLException ex) {
            // SQLException is caught before the general Exception because it is a subclass, and
            // Java rejects a subclass catch that follows its superclass. Both branches only log.
            LOGGER.severe(ex.getMessage(), ex);
        } catch (Exception e) {
            LOGGER.severe(e.getMessage(), e);
        }
    }

    /**
     * @param ovmMgrName
     */
    public void setOvmMgrName(String ovmMgrName) {
        this.ovmMgrName = ovmMgrName;
    }

    /**
     * @return String
     */
    public String getOvmMgrName() {
        return ovmMgrName;
    }

    /**
     * @param targetName
     */
    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    /**
     * @see oracle.sysman.emSDK.model.EMObject#getTargetName()
     */
    @Override
    public String getTargetName() {
        return targetName;
    }

    /**
     * @param targetType
     */
    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    /**
     * @see oracle.sysman.emSDK.model.EMObject#getTargetType()
     */
    @Override
    public String getTargetType() {
        return targetType;
    }

    /**
     * @param serverUuid
     */
    public void setServerUuid(String serverUuid) {
        this.serverUuid = serverUuid;
    }

    /**
     * @return String
     */
    public String getServerUuid() {
        return serverUuid;
    }

    /**
     * @param hostName
     */
    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    /**
     * @return String
     */
    public String getHostName() {
        return hostName;
    }
}
