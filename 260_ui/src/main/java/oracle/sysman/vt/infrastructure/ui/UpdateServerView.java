/*
 * Turns the update-servers page action into one OVM server upgrade job for each selected server,
 * using the per-target lists in UpdateServersModel. updateServer first calls validate, which
 * checks each server's manager for a usable Yum repository and for maintenance mode. It then
 * submits each job through ServerManager and commits the execution context connection after each
 * one. Each submission also writes the job confirmation data into the inter-page message bean, and
 * jobConfirmationDialogListener carries out the navigation chosen in that dialog.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.sql.Connection;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.YumRepository;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.SyncManager;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class UpdateServerView {
    private static Logger LOGGER = Logger.getLogger(UpdateServerView.class);
    
    public UpdateServerView(){ }
    
    /**
     * Stores the navigation inputs that send the return outcome to the target home page of the
     * given target.
     */
    private void setNavDetails(String targetName, String targetType){
        //Get the ipmBean and store the inputs to SDK style navigation
        InterPageMessageBean ipmBean = (InterPageMessageBean)AdfUtil.resolveVariable("sdk_ipmbean");
        ipmBean.getParams().put("type", targetType);
        ipmBean.getParams().put("target", targetName);
        ipmBean.getParams().put("sdk_navi_param_activity_type", "TARGET_HOME");
    }
                
    public String getReturnOutcome(){
        // This is the navigation outcome that setNavDetails prepares, and it goes into the
        // confirmation data as the return outcome.
        return "navigateToLogicalActivity";
    }
    
    // To setup confirmation dialog
    public void setupVtJobConfirmationDialogData(EMJobInfoBean jobInfoBean){
       // The manager name comes from RediscoverServerPageModel, not from UpdateServersModel, and
       // the return navigation points at that OVM Manager's home page.
       RediscoverServerPageModel modelBean = RediscoverServerPageModel.getRediscoverServerModelBean();
       //setting navigation parameters to target home
       setNavDetails(modelBean.getOvmMgrName(),"oracle_vm_manager");
       InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();     
       String msg = UIUtils.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                               "UPDATE_SERVER_JOB_HAS_BEEN_SUBMITTED_SUCCESS", null,
                                               AdfUtil.getClientLocale());
        // The dialog gets the success message, the return outcome, the current message parameters
        // and the job page URL found by job name.
        VtJobConfirmationData jobData = new VtJobConfirmationData(msg, getReturnOutcome(), ipmBean.getParams(),
                                        VtCentralUiUtil.getJobPageUrlByJobName(jobInfoBean.getJobName(),
                                                                               false));
        // This overwrites the value on each call, so after a multi-server update the dialog only
        // has the last job's data.
        ipmBean.getParams().put("jobConfirmDataInput", jobData);
    }
    
    public void jobConfirmationDialogListener(ReturnEvent returnEvent){
        try
           {
             // Any navigation failure is logged and shown as an error dialog, so it does not
             // propagate to the page.
             VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
           }
           catch (Exception ex)
           {
             LOGGER.severe("Unexpected Error!", ex);
             AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(), "VT_JOB_CONFIRM_NAV_ERROR_SUMM",
                                           "VT_JOB_CONFIRM_NAV_ERROR_DET");      
           }
    }
    
    /**
     * Submits one upgrade job and returns its job info. On failure it rolls back the execution
     * context connection and rethrows the error wrapped in EMSystemException.
     */
    public EMJobInfoBean submitUpdateServerJob(String hostName, String ServerUuid) {

        EMJobInfoBean jobInfoBean = null;

        try {
            ServerManagerFactory factory = ServerManagerFactory.getInstance();
            ServerManager mgr = factory.getServerManager();
            jobInfoBean = mgr.upgradeServerJob( hostName, ServerUuid);
        } catch (Exception ex) {
            LocalizedMessage msg = new LocalizedMessage("An error was encountered while attempting to update virtual server, Please see log for detail.");
            EMSystemException ese = new EMSystemException(MessageType.ERROR,
                                                          msg,
                                                          msg,
                                                          ex);
            LOGGER.warning(msg.getBundleKey(), ex);

            java.sql.Connection conn = null;

            // Rollback problems are logged and swallowed, so the original submission error is what
            // gets thrown.
            try {
                conn = EMExecutionContext.getExecutionContext().getConnection();

                if (null != conn) {
                    try {
                        conn.rollback();
                    } catch (Exception exe) {
                        LOGGER.severe(exe.getMessage(), exe);
                    }
                }
            } catch (Exception ce) {
                LOGGER.severe(ce.getMessage(), ce);
            }
            throw ese;
        }

        return jobInfoBean;

    }
    
    public String updateServer() {
        UpdateServersModel modelBean = UpdateServersModel.getUpdateServersModelBean();
        EMJobInfoBean jobInfoBean = null;
        // Without a view-scoped model a fresh one is used. Its selection is empty, so no job is
        // submitted.
        if(modelBean == null)
            modelBean = new UpdateServersModel();
        
        // Nothing is submitted unless every server passes validation. On failure the method
        // returns null, which keeps the user on the page.
        if (validate(modelBean)){
            for(int i = 0; i<modelBean.getSelectedVCTargets().size();i++){           
                // Index i reads the parallel lists that UpdateServersModel keeps aligned with the
                // selection, so entry i is the same server in each list.
                jobInfoBean = submitUpdateServerJob(modelBean.getHostName().get(i), modelBean.getServerUuid().get(i));  
                setupVtJobConfirmationDialogData(jobInfoBean);
                java.sql.Connection conn = null;
                try{
                    conn = EMExecutionContext.getExecutionContext().getConnection();
                    // Commits after each job, so jobs already committed stay committed if a later
                    // server fails.
                    conn.commit();
                }
                catch (Exception ex){
                    LocalizedMessage msg = new LocalizedMessage("An error was encountered while attempting to update virtual server, Please see log for detail.");
                    LOGGER.severe(ex.getMessage(), ex);
                    if (null != conn) {
                        try{
                            conn.rollback();
                        }
                        catch (Exception e){
                                LOGGER.severe(e.getMessage(), e);
                            }
                    }   
                    // A commit failure rolls back the current job's work and stops the loop with
                    // an EMSystemException.
                    throw new EMSystemException(MessageType.ERROR, msg, msg, ex);
                }     
            }                     
            // This outcome opens the job confirmation dialog whose data
            // setupVtJobConfirmationDialogData prepared.
            return "dialog:goto_vt-job-confirm";
        }
        return null;   
    }

    /**
     * Checks servers in selection order. A missing Yum setup returns false at once with
     * MSG_YUM_NOT_SET. A server that is not in maintenance mode sets the result to false, but the
     * loop continues, so every such server adds its own message.
     */
    private boolean validate(UpdateServersModel bean) {
        boolean valid = true;
        YumRepository yumRepo = null;
        List<YumRepository> yumRepos =null;
        for(int i=0; i<bean.getSelectedVCTargets().size();i++){
            yumRepo = null;
            yumRepos = null;
            boolean yumValid = true;
            try { 
                ServerManagerFactory factory = ServerManagerFactory.getInstance();
                ServerManager mgr = factory.getServerManager();
                // Managers at 3.4.1 or newer return a list of repositories, and older ones return
                // a single repository. That decides which branch below runs.
                if (VtServiceUtil.compareOVMManagerVersion(bean.getOvmMgrName().get(i), "oracle_vm_manager", "3.4.1") >=0) 
                    yumRepos = mgr.getServerYumRepositoryList(bean.getOvmMgrName().get(i));    
                else
                    yumRepo = mgr.getServerYumRepository(bean.getOvmMgrName().get(i));
            }    catch (Exception ex) {
                LocalizedMessage msg = new LocalizedMessage("An error was encountered when getting Yum Repository. Please see log for detail.");
                EMSystemException ese = new EMSystemException(MessageType.ERROR,
                                msg,
                                msg,
                                ex);
                LOGGER.warning(msg.getBundleKey(), ex);
                // A failed repository read is not a validation result: it aborts the whole action
                // as an EMSystemException.
                throw ese;
            }
           
            if(yumRepos != null) {
                boolean foundEnabledRepo = false;
                // Only enabled repositories count. Each enabled one must have both a name and a
                // base URL. For example, one enabled repository without a URL fails even if
                // another enabled one is complete.
                for (YumRepository yumRepoIterator : yumRepos) {
                    if (yumRepoIterator.isEnabled()) {
                        foundEnabledRepo = true;
                        if (yumRepoIterator.getRepoName() == null || yumRepoIterator.getBaseUrl() == null)
                            yumValid = false;
                    }
                }
                // An empty list, or a list with no enabled repository, also fails.
                if (foundEnabledRepo == false)
                    yumValid = false;
            } else {
                // For the single-repository case, both the name and the base URL must be present.
                if ((null == yumRepo.getRepoName())||(null == yumRepo.getBaseUrl()))
                    yumValid = false;
            }
            
            if (!yumValid){
                UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                    "MSG_YUM_NOT_SET", null,
                    "MSG_YUM_NOT_SET",
                    null);
                return false;
            }        
             try {    
                // The read context is set to this server's manager before the SyncManager is
                // fetched and asked about the server's UUID.
                EMOVMIntegrationContext.setOMSReadContext(bean.getOvmMgrName().get(i), "oracle_vm_manager");
                EMOVMIntegrationService integrationSvc = EMOVMIntegrationService.getInstance();
                SyncManager syncMgr;
                syncMgr = (SyncManager)integrationSvc.getManagerById("SyncManager");
                boolean maintMode = syncMgr.isServerInMaintenanceMode(bean.getServerUuid().get(i));
                if (!maintMode){
                    valid = false;
                    UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                                    "MSG_NOT_MAINTENENACE", null,
                                                    "MSG_NOT_MAINTENENACE",
                                                    null);
                    
                }
            } catch (Exception ex){
                LOGGER.severe(ex.getMessage(), ex);
            }

        }    
       
        return valid;        
    }    
}
