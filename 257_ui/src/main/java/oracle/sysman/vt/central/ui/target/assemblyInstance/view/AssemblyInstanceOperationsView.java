/*
 * Backs the assembly-instance operations page and its job confirmation dialog, working through the
 * AssemblyInstanceOperationsModel found at pageFlowScope.modelBean. Its getters give the button
 * label, null-safe target lists with their sizes, and the confirmation text built from those
 * lists. onClickContinueButton runs the model's operation and wraps the result as
 * JobExecutionData. It then builds a confirmation message and a return URL and stores them in the
 * InterPageMessageBean under jobConfirmDataInput before the confirmation dialog opens. The OK and
 * Cancel handlers put the target, its type and a target-home activity into the same bean, and the
 * dialog listener hands navigation to VtCentralUiUtil.
 */
package oracle.sysman.vt.central.ui.target.assemblyInstance.view;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.target.JobConfirmMessageUtil;
import oracle.sysman.vt.central.ui.target.JobExecutionData;
import oracle.sysman.vt.central.ui.target.assemblyInstance.model.AssemblyInstanceOperationsModel;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class AssemblyInstanceOperationsView {
    private static Logger logger = Logger.getLogger(AssemblyInstanceOperationsView.class);
    public AssemblyInstanceOperationsView() {
    }

    /**
     * Falls back to the LBL_SUBMIT_ACT key when there is no model or no action; otherwise the
     * label is looked up from the action's name, such as START_TIER_INSTANCE.
     */
    public String getCommandButtonName(){
        AssemblyInstanceOperationsModel modelBean = getModelBean();
        String retVal = "LBL_SUBMIT_ACT";
        if(modelBean != null){
            if(modelBean.getSelectedAction() != null){
            	retVal = JobConfirmMessageUtil.getCommandButtonLabel(modelBean.getSelectedAction().toString());
            }
        }
        return retVal;
    }
    
    
    /**
     * Never returns null: a missing model or list becomes a new empty list, so the size getters
     * and the confirmation text can call size() directly.
     */
    public List<VTTarget> getValidTargets(){
        List<VTTarget> validTargets = null;
        if(getModelBean() != null){
            validTargets = getModelBean().getValidTargets();
        }
        if(validTargets == null){
            validTargets = new ArrayList<VTTarget>();
        }
        return validTargets;
    }
    
    public int getValidTargetsSize(){
        return getValidTargets().size();
    }
    
    /**
     * Same null handling as getValidTargets, applied to the tier-instance list.
     */
    public List<VTTarget> getValidTierTargets(){
        List<VTTarget> validTierTargets = null;
        if(getModelBean() != null){
            validTierTargets = getModelBean().getValidTierTargets();
        }
        if(validTierTargets == null){
            validTierTargets = new ArrayList<VTTarget>();
        }
        return validTierTargets;
    }
    
    public int getValidTierTargetsSize(){
        return getValidTierTargets().size();
    }
    
    /**
     * Assembly instances take precedence, and tier instances are used only when no assembly
     * instance is valid. One target is named in the message, several get a plural noun without
     * names, and with none of either the text stays empty. For example, one assembly and two tiers
     * give the single-target text naming that assembly.
     */
    public String getConfirmationPageText(){
        String pageText = "";
        List<VTTarget> validTargets = getValidTargets();
        List<VTTarget> validTierTargets = getValidTierTargets();
        if(validTargets.size() == 1){
            pageText = VtCentralUiUtil.getVtCentralUIMsg("VT_CENTRAL_CONFIRMATION_PAGE_TEXT_TARGET", new String[]{getCommandButtonName(),VtCentralUiUtil.getVtCentralUIMsg("ASSEMBLY_INSTANCE_FOR_CONFIRMATION_PAGE"),validTargets.get(0).getTargetName()});
        }else if (validTargets.size() > 1){
            pageText =VtCentralUiUtil.getVtCentralUIMsg("VT_CENTRAL_CONFIRMATION_PAGE_TEXT_TARGETS", new String[]{getCommandButtonName(),VtCentralUiUtil.getVtCentralUIMsg("ASSEMBLY_INSTANCES_FOR_CONFIRMATION_PAGE")});
        }
        else if (validTierTargets.size() == 1){
            pageText = VtCentralUiUtil.getVtCentralUIMsg("VT_CENTRAL_CONFIRMATION_PAGE_TEXT_TARGET", new String[]{getCommandButtonName(),VtCentralUiUtil.getVtCentralUIMsg("TIER_INSTANCE_FOR_CONFIRMATION_PAGE"),validTierTargets.get(0).getTargetName()});
        }
        else if (validTierTargets.size() > 1){
            pageText =VtCentralUiUtil.getVtCentralUIMsg("VT_CENTRAL_CONFIRMATION_PAGE_TEXT_TARGETS", new String[]{getCommandButtonName(),VtCentralUiUtil.getVtCentralUIMsg("TIER_INSTANCES_FOR_CONFIRMATION_PAGE")});
        }
        return pageText;
    }
    
    
    /**
     * Returns the dialog outcome on success, or null after any Throwable so that the page stays
     * put once the error dialog is shown. With no model, nothing runs and the dialog outcome is
     * still returned.
     */
    public String onClickContinueButton(){
        // Go to the job confirmation dialog by default... 
        String retAction = "dialog:goto_vt-job-confirm";
        try{
            AssemblyInstanceOperationsModel model = getModelBean();
            if(model != null){
                JobExecution jobExec = model.executeOperation();
                JobExecutionData jobExecData = null;
                // A null job result still produces a confirmation entry for the target, built
                // without job name, id or type.
                if (jobExec != null) {
                  jobExecData = new JobExecutionData(model.getTarget(),
                                                     model.getType(),
                                                     jobExec.getJobName(),
                                                     jobExec.getJobExecutionID(),
                                                     jobExec.getJobType());
                    }else {
                      jobExecData =
                              new JobExecutionData(model.getTarget(), model.getType(),
                                                   null);
                    }
                List<JobExecutionData> jeDataList = new ArrayList<JobExecutionData>();
                jeDataList.add(jobExecData);
                // Built from the selected action's name; for delete actions it is rebuilt below
                // from the same list and action.
                String message = JobConfirmMessageUtil.getConfirmationMessage(jeDataList,model.getSelectedAction().toString());
            
            // This starting value is replaced in both branches below whenever a model is present.
            String retVal = getReturnOutcome();
            
            InterPageMessageBean ipmBean = null;
            AssemblyInstanceOperationsModel modelBean = getModelBean();
            VtJobConfirmationData jobData = null;
            if(modelBean != null){
                String action = modelBean.getSelectedAction().toString();
                // Delete actions return to the cloud home and build the job page URL with true;
                // all other actions return to the target's home page and pass false.
                if(action.equals("DELETE_ASSEMBLY_INSTANCE") || action.equals("DELETE_TIER_INSTANCE")){
                    retVal = getDeleteReturnUrl(model.getTarget(), model.getType());
                    message = JobConfirmMessageUtil.getConfirmationMessage(jeDataList,action);
                    ipmBean = InterPageMessageBean.getCurrentInstance();
                    jobData = new VtJobConfirmationData(message, retVal, ipmBean.getParams(),
                                                        VtCentralUiUtil.getJobPageUrl(jeDataList,true));
                }else{
                    //Navigate the user to the home page of the target
            retVal = VtCentralUiUtil.navigateToTargetHome(model.getTarget(), model.getType());
                    ipmBean = InterPageMessageBean.getCurrentInstance();
                    jobData = new VtJobConfirmationData(message, retVal, ipmBean.getParams(),
                                                        VtCentralUiUtil.getJobPageUrl(jeDataList,false));
            
                }
            }
            
            // Pass the dialog data to the confirmation dialog through the Inter Page Message Bean
            ipmBean.getParams().put("jobConfirmDataInput", jobData); 
            }
        }
        catch(Throwable e){
            // Any failure while running the operation or preparing the dialog data ends here,
            // including the VirtualizationException the model rethrows; this method does not log
            // the cause.
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(), "VT_AI_ERROR_ADMIN_OPP_FAILURE_SUMMARY" , "VT_AI_ERROR_ADMIN_OPP_FAILURE_DETAIL"); 
            retAction = null;
        }
        return retAction;
        
    }
    
     /**
      * Always returns the cloud home navigation value.
      */
     private String getDeleteReturnUrl(String targetName, String targetType){
         String retVal = getReturnOutcome();
         retVal = VtCentralUiUtil.navigateToCloudHome();
         return retVal;
         
     } 
    
     private String getReturnOutcome(){
         return "navigateToLogicalActivity";
     }
    
    public void onClickCancelButton(ActionEvent returnEvent){
        setIPMBeanParams();
    } 
    
    public void onClickOkButton(ActionEvent returnEvent){
        setIPMBeanParams();
    }
    
    /**
     * Stores the target name, its type and TARGET_HOME as the activity type in the current
     * InterPageMessageBean for the page reached next; does nothing when no model is bound.
     */
    public void setIPMBeanParams(){
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        if(getModelBean() != null){
            ipmBean.getParams().put("type", getModelBean().getType());
            ipmBean.getParams().put("target",getModelBean().getTarget()); 
            ipmBean.getParams().put("sdk_navi_param_activity_type", "TARGET_HOME");
        }
    
    }
    
    /**
     * Resolved from page flow scope on every call, so each getter sees the model currently bound
     * to this flow; returns null when none is bound.
     */
    private AssemblyInstanceOperationsModel getModelBean(){
        return (AssemblyInstanceOperationsModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
    }
    
    /**
     * Dialog Listener to navigate to the page
     * selected in the 'jobConfirmation' dialog
     *
     * @param returnEvent
     */
    public void jobConfirmationDialogListener(ReturnEvent returnEvent){
      // Call the global navigation method handler
      try{
        // Navigation errors are logged and shown as an error dialog instead of leaving the
        // listener.
        VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
      }catch(Exception ex){
        logger.severe("Unexpected Error!", ex);        
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(), "VT_JOB_CONFIRM_NAV_ERROR_SUMM" , "VT_JOB_CONFIRM_NAV_ERROR_DET");                
      }
    }

}
