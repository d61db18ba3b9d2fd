/*
 * Backs the unowned-servers region for one Oracle VM manager. It loads the servers that manager
 * does not own, records whether the user holds operator privilege on the manager, and submits a
 * job that takes ownership of selected servers. The manager name has to be stored through
 * setOvmManager before regionInitialize runs, because the read context and the privilege check
 * both use that field. UnownedServersView shares the loaded list and indexes into it by table row
 * key when it builds the host names passed to takeOwnership.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.target.api.PrivilegeType;
import oracle.sysman.sdkImpl.vt.service.target.api.exception.InvalidTargetException;
import oracle.sysman.vt.infrastructure.ui.job.EMJobConfirmationBean;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.ServerManager;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;
import oracle.sysman.vt.service.common.util.VtServiceUtil;

public class UnownedServersPageModel extends EMObject {
    private static final Logger logger = Logger.getLogger(UnownedServersPageModel.class);
    String ovmManager;
    List<EMServer> unownedServers;
    private RichPopup popup;
    private EMJobConfirmationBean confirmationBean = new EMJobConfirmationBean();
    /**
     * Stays false until a privilege check succeeds; a failed check leaves the previous value.
     */
    private boolean hasOperatorPrivilege;
    
    
    public void setOvmManager(String ovmManager) {
        this.ovmManager = ovmManager;
    }

    public String getOvmManager() {
        return ovmManager;
    }

    /*
     * This method gets invoked when the region comes into view. It loads the
     * unowned servers and checks the operator privilege.
     */
    public String regionInitialize(String ovmManager) {
        try {
            // Sets the OMS read context for the manager in the ovmManager field, with target type
            // oracle_vm_manager, before the list is fetched.
            EMOVMIntegrationContext.setOMSReadContext(this.ovmManager,
                                                         "oracle_vm_manager");

        ServerManager sm =
            (ServerManager)EMOVMIntegrationService.getInstance().getManagerById(
                "server");
            // The privilege check runs only after the list loads. A communication failure skips
            // both and leaves any earlier list and privilege flag in place.
            unownedServers = sm.getUnownedServers();
            checkAndSetOperatorPrivilege();
        } catch (EMOVMCommunicationServiceException e) {
            logger.warning(e.getMessage(), e);
        }
        // The same outcome is returned whether loading succeeded or failed.
        return "vt-infrastructure-unowned-servers-initialize";
    }


    /**
     * Returns null when submitting or committing the job fails.
     */
    public EMJobInfoBean takeOwnership(String[] servers) {
        // This is the job-submitting ServerManager from the service API, distinct from the OVM
        // integration ServerManager used in regionInitialize.
        oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager
        sm = ServerManagerFactory.getInstance().getServerManager();
        
        try {
            // servers holds host names; an empty array is passed on as well.
            EMJobInfoBean job = sm.submitTakeServerOwnershipJob(servers, ovmManager);
            Connection conn = null;
            try {
                conn =EMExecutionContext.getExecutionContext().getConnection();
                // The submission is committed here so the job persists; a failing commit is rolled
                // back and null is returned.
                conn.commit();

            } catch (Exception ex) {
                // A failure either in obtaining the connection or in the commit is logged, and a
                // rollback is attempted when a connection was obtained.
                logger.severe(ex.getMessage(), ex);
                if(null != conn) {
                    try {
                        conn.rollback();
                    }catch (Exception e) {
                        logger.severe(e.getMessage(), e);
                    }
                }
                return null;
            }
            return job;
        } catch (VirtualizationException e) {
            // A rejected submission also rolls back the execution context's connection, logging
            // any failure to obtain or roll it back, and then falls through to return null.
            logger.warning(e.getMessage(), e);
            Connection conn =null;
            try {
                conn =EMExecutionContext.getExecutionContext().getConnection();
                if(null != conn) {
                    try {
                        conn.rollback();
                    }catch (Exception exe) {
                        logger.severe(exe.getMessage(), exe);
                    }
                }
            } catch (Exception ce) {
                logger.severe(ce.getMessage(), ce);
            }
        }
        
        return null;


    }

    public void setUnownedServers(List<EMServer> unownedServers) {
        this.unownedServers = unownedServers;
    }

    /**
     * Returns the raw list, which is null until regionInitialize loads successfully; the view
     * casts its elements to EMServer.
     */
    public List getUnownedServers() {
        return unownedServers;
    }

    public void setPopup(RichPopup popup) {
        this.popup = popup;
    }

    public RichPopup getPopup() {
        return popup;
    }

    public void setConfirmationBean(EMJobConfirmationBean confirmationBean) {
        this.confirmationBean = confirmationBean;
    }

    public EMJobConfirmationBean getConfirmationBean() {
        return confirmationBean;
    }
    public void checkAndSetOperatorPrivilege() {
        // Without a manager name no check is made and the flag keeps its value.
        if(ovmManager != null) {
            try {
                Connection conn =
                    EMExecutionContext.getExecutionContext().getConnection();
                // Only OPERATOR_TARGET is checked, on the manager target of type
                // oracle_vm_manager.
                PrivilegeType[] priv = new PrivilegeType[1];
                priv[0] = PrivilegeType.OPERATOR_TARGET;
                hasOperatorPrivilege =
                        VtServiceUtil.privilegeCheck(ovmManager, "oracle_vm_manager",
                                                     priv, conn);
            } catch (SQLException sqle) {
                logger.warning("Unable to get connection from EMExecutionContext to check for privilege",
                               sqle);
            } catch (InvalidTargetException ite) {
                logger.warning("Cannot check privilege. Target " + ovmManager + " (" +
                               "oracle_vm_manager" + ") is not valid.",
                               ite);
            } catch (VirtualizationException ve) {
                logger.warning("Error while checking privilege for target " +
                               ovmManager + " (" +
                               "oracle_vm_manager" + ")", ve);

            }
        }
    }
    
    
    
    public boolean getHasOperatorPrivilege() {
        return hasOperatorPrivilege;
    }
}
