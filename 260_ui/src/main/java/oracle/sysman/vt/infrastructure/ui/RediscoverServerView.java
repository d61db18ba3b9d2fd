/*
 * Holds the page actions that start a virtual server rediscover job. rediscoverServer submits the
 * job using the host name and UUID from RediscoverServerPageModel, stores the confirmation dialog
 * data in the inter-page parameters, commits the execution-context connection and returns the
 * dialog outcome. If submission or commit fails, the connection is rolled back and an
 * EMSystemException is thrown. jobConfirmationDialogListener handles the dialog's return by
 * navigating, and the navigation details point at the home page of the manager that owns the
 * server.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.sql.Connection;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class RediscoverServerView {
 
    private static Logger LOGGER = Logger.getLogger(RediscoverServerView.class);
        
    /**
     * Puts the target type, the target name and a "TARGET_HOME" activity type into the parameters
     * of the bean resolved as "sdk_ipmbean". These keys describe the home page to open after the
     * confirmation dialog.
     */
    private void setNavDetails(String targetName, String targetType) {
        InterPageMessageBean ipmBean = (InterPageMessageBean) AdfUtil.resolveVariable("sdk_ipmbean");
        ipmBean.getParams().put("type", targetType);
        ipmBean.getParams().put("target", targetName);
        ipmBean.getParams().put("sdk_navi_param_activity_type", "TARGET_HOME");
    }
    
    /**
     * This outcome string goes into the confirmation data as the action taken when the dialog
     * returns.
     */
    public String getReturnOutcome() {
        return "navigateToLogicalActivity";
    }
    
    /**
     * Records the manager's navigation details first. It then bundles the localized success
     * message, the return outcome, the current inter-page parameters and the job page URL under
     * the "jobConfirmDataInput" key for the dialog.
     */
    public void setupVtJobConfirmationDialogData(EMJobInfoBean jobInfoBean) {
        RediscoverServerPageModel modelBean = RediscoverServerPageModel.getRediscoverServerModelBean();
        setNavDetails(modelBean.getOvmMgrName(), "oracle_vm_manager");
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        String msg =
            UIUtils.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                       "REDISCOVER_SERVER_JOB_HAS_BEEN_SUBMITTED_SUCCESS", null,
                                       AdfUtil.getClientLocale());
        VtJobConfirmationData jobData =
            new VtJobConfirmationData(msg, this.getReturnOutcome(), ipmBean.getParams(),
                                      VtCentralUiUtil.getJobPageUrlByJobName(jobInfoBean.getJobName(), false));
        ipmBean.getParams().put("jobConfirmDataInput", jobData);
    }

    /**
     * Any exception thrown while navigating from the dialog is logged and shown as an error dialog
     * instead of propagating to the framework.
     */
    public void jobConfirmationDialogListener(ReturnEvent returnEvent) {
        try {
            VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
        } catch (Exception ex) {
            LOGGER.severe("Unexpected Error!", ex);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(),
                                      "VT_JOB_CONFIRM_NAV_ERROR_SUMM", "VT_JOB_CONFIRM_NAV_ERROR_DET");
        }
    }

    /**
     * Submits the job through the factory's ServerManager. Any exception from this path, including
     * a missing model bean, is logged, wrapped in an EMSystemException with a fixed message and
     * rethrown after a rollback attempt.
     */
    public EMJobInfoBean submitRediscoverServerJob() {
        RediscoverServerPageModel modelBean = RediscoverServerPageModel.getRediscoverServerModelBean();
        try {
            ServerManagerFactory factory = ServerManagerFactory.getInstance();
            ServerManager mgr = factory.getServerManager();
            return mgr.rediscoverServerJob(modelBean.getHostName(), modelBean.getServerUuid());
        } catch (Exception ex) {
            LocalizedMessage msg =
                new LocalizedMessage("An error was encountered while attempting to rediscover virtual server, Please see log for detail.");
            EMSystemException ese = new EMSystemException(MessageType.ERROR, msg, msg, ex);
            LOGGER.warning(msg.getBundleKey(), ex);
            Connection conn = null;
            // Errors from getting the connection or rolling back are only logged, so the wrapped
            // submission error is always the exception the caller receives.
            try{
                 conn = EMExecutionContext.getExecutionContext().getConnection();
                 if(null != conn){
                     try{
                         conn.rollback();
                     }catch(Exception exe){
                         LOGGER.severe(exe.getMessage(),exe);
                     }
                 }
            }catch(Exception ce){
                 LOGGER.severe(ce.getMessage(),ce);                
            }    
            throw ese;           
        }
    }
    
    public String rediscoverServer() {
        RediscoverServerPageModel modelBean = RediscoverServerPageModel.getRediscoverServerModelBean();
        if (null == modelBean) {
            modelBean = new RediscoverServerPageModel();
        }
        // The job is submitted before the dialog data is built, so if submission throws, no
        // confirmation data is stored and nothing is committed.
        this.setupVtJobConfirmationDialogData(this.submitRediscoverServerJob());
        Connection conn = null;
        try{
             // The commit happens only after both the job submission and the dialog setup have
             // succeeded.
             conn = EMExecutionContext.getExecutionContext().getConnection();
             // A failed commit is logged, rolled back and rethrown as an EMSystemException.
             conn.commit();
        }catch(Exception ce){            
             LOGGER.severe(ce.getMessage(),ce);
             if(null != conn){
                 try{
                     conn.rollback();
                 }catch(Exception exe){
                     LOGGER.severe(exe.getMessage(),exe);
                 }
             }                   
             LocalizedMessage msg =
                 new LocalizedMessage("An error was encountered while attempting to rediscover virtual server, Please see log for detail.");
             throw new EMSystemException(MessageType.ERROR, msg, msg, ce);
        }        
        // The "dialog:" prefix makes the ADF dialog framework open the job confirmation page as a
        // dialog.
        return "dialog:goto_vt-job-confirm";
    }
    
}
