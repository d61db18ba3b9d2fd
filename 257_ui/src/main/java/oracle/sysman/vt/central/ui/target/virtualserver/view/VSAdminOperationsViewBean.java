/*
 * Backs the page that starts, stops or reboots the selected virtual servers and then opens a job
 * confirmation dialog. onClickContinueButton reads the selected targets and action from the
 * view-scoped model bean and submits one job per target through it. It records each target's job
 * in jobExesTgt, turns that map into a JobExecutionData list with initializeJobsData, and fills
 * the inter-page parameters with setIPMBeanParams. It then stores the confirmation data under
 * "jobConfirmDataInput". The Cancel and OK handlers only refill the navigation parameters, and the
 * dialog return listener hands navigation to VtCentralUiUtil.
 */
package oracle.sysman.vt.central.ui.target.virtualserver.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.event.ActionEvent;

import oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.target.JobConfirmMessageUtil;
import oracle.sysman.vt.central.ui.target.JobExecutionData;
import oracle.sysman.vt.central.ui.target.virtualserver.model.VSAdminOperationsModelBean;
import oracle.sysman.vt.central.ui.util.VCCommonUtil;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class VSAdminOperationsViewBean {
    
    /**
     * Resolved once when the bean is built; it supplies the selection, action and return details
     * and receives the built job list.
     */
    private VSAdminOperationsModelBean mBean = (VSAdminOperationsModelBean) AdfUtil.resolveVariable("viewScope.vt_central_vsAdminOpModel");

    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    private String   returnOutcome;
    private List<VTTarget> selectedVCTargets;
    /**
     * Nothing in this class clears the map, so entries from earlier Continue clicks on the same
     * bean stay in it; HashMap order is unspecified, so the job list need not follow selection
     * order.
     */
    private Map<VTTarget, JobExecution> jobExesTgt=new HashMap<VTTarget, JobExecution>();

    /**
     * Stays null until initializeJobsData runs.
     */
    private List<JobExecutionData> jobExeData=null;
    private static Logger logger = 
        Logger.getLogger(VSAdminOperationsViewBean.class);

    public void setReturnOutcome(String s) {
        // Null or empty falls back to a default, so a model returning "" yields
        // "navigateToLogicalActivity".
        if (s ==null || s.length() == 0) {
            s = "navigateToLogicalActivity";
        } 
        
        this.returnOutcome = s;
    }

    public String getReturnOutcome() {
        return returnOutcome;
    }

    public VSAdminOperationsViewBean() {
    }

    public void initializeJobsData() {
        
        if (jobExesTgt != null) {
            
            // Rebuilt on every call, so the list always mirrors the whole map and not just the
            // latest submission.
            this.jobExeData=new ArrayList(jobExesTgt.size());
            
            Iterator<VTTarget> iterator=jobExesTgt.keySet().iterator();
            
            while (iterator.hasNext()) {
                
                VTTarget tgt=iterator.next();
                
                JobExecution jobExe=jobExesTgt.get(tgt);
                
                JobExecutionData tempData=null;
                
                if (jobExe != null) {
                    
                    tempData=new JobExecutionData(tgt.getTargetName(), tgt.getTargetType(), 
                                                  jobExe.getJobName(),  jobExe.getJobExecutionID(), jobExe.getJobType());
                } else  {
                  
                    // A target whose job came back null still gets a row, built without job
                    // details, so every map entry reaches the list.
                    tempData=new JobExecutionData(tgt.getTargetName(), tgt.getTargetType(),
                                                  null);
                }
              this.jobExeData.add(tempData);
            }
        }
    }

    public String onClickContinueButton() {

        // Returned only when every target's job was submitted; any failure returns null and the
        // page stays where it is.
        String retAction="dialog:goto_vt-job-confirm";
        
        selectedVCTargets=mBean.getUseList();

        // With no selection no jobs are submitted, but the confirmation is still built from
        // whatever the map already holds.
        if (VCCommonUtil.isNotEmptyList(selectedVCTargets)) {
            
            String action=mBean.getSelectedAction();

            for (int i=0; i < selectedVCTargets.size(); i++) {
                
                String vsTargetName=selectedVCTargets.get(i).getTargetName();
                
                String vsTargetType=selectedVCTargets.get(i).getTargetType();

                try {
                    // An action matching none of the three branches adds no entry; a null action
                    // throws inside the try and ends in the error dialog.
                    if (action.equals("START_VIRTUAL_SERVER"))  {

                        JobExecution jobExecution=mBean.startVirtualServer(vsTargetName, vsTargetType);
                        
                        jobExesTgt.put(selectedVCTargets.get(i), jobExecution);

                    } else if (action.equals("STOP_VIRTUAL_SERVER")) {

                        JobExecution jobExecution=mBean.stopVirtualServer(vsTargetName, vsTargetType);

                        jobExesTgt.put(selectedVCTargets.get(i), jobExecution);


                    } else if (action.equals("REBOOT_VIRTUAL_SERVER"))   {

                        JobExecution jobExecution=mBean.restartVirtualServer(vsTargetName, vsTargetType);
                 
                        jobExesTgt.put(selectedVCTargets.get(i), jobExecution);
                    }

                } catch(Throwable t) {
                    
                    // The first failing target stops the loop; jobs already started for earlier
                    // targets stay in the map but are not confirmed.
                    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                                  VtCentralUiUtil.getVtCentralUIRsc(), 
                                                  "VT_VS_ERROR_ADMIN_OPP_FAILURE_SUMMARY",
                                                  "VT_VS_ERROR_ADMIN_OPP_FAILURE_DETAIL");
                    
                    return null;
                }
            }
        }


        //Initialize Job Data
        initializeJobsData();

        //Set the param for IPM Bean after starting job start.
        //GO ahead and initialize post continue actions

        setIPMBeanParams();

        // The confirmation message is read back from the model, so the list has to be stored there
        // first.
        mBean.setJobExeData(jobExeData);

        String message=JobConfirmMessageUtil.getConfirmationMessage(mBean.getJobExeData(), mBean.getSelectedAction());

        // getReturnOutcome is only filled in by setIPMBeanParams above; without that call the
        // dialog would get a null outcome.
        VtJobConfirmationData jobData=new VtJobConfirmationData(message,getReturnOutcome(),ipmBean.getParams(),VtCentralUiUtil.getJobPageUrl(jobExeData, false));

        ipmBean.getParams().put("jobConfirmDataInput", jobData);

        return retAction;
    }

    public void onClickCancelButton(ActionEvent returnEvent) {

        //GO ahead and initialize post cancel actions
        setIPMBeanParams();
    }

    public void onClickOkButton(ActionEvent returnEvent) {

        //GO ahead and initialize post ok actions
        setIPMBeanParams();
    }

    /**
     * Copies the model's return outcome through the default fallback and puts the target type,
     * name and a TARGET_HOME activity type into the shared inter-page parameters.
     */
    public void setIPMBeanParams() {
        
        this.setReturnOutcome(mBean.getReturnOutcome());

        ipmBean.getParams().put("type", mBean.getType());

        ipmBean.getParams().put("target", mBean.getTarget());

        ipmBean.getParams().put("sdk_navi_param_activity_type", "TARGET_HOME");

    }

    /**
     * Any exception from navigation is logged and shown as an error dialog rather than passed on
     * to the framework.
     */
    public void jobConfirmationDialogListener(ReturnEvent returnEvent) {
        
        try{
            VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
        } catch(Exception ex) {
            //Unexpected error. Swallow this Exception and display Error
            logger.severe("Unexpected Error!", ex);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,VtCentralUiUtil.getVtCentralUIRsc(),
            "VT_JOB_CONFIRM_NAV_ERROR_SUMM","VT_JOB_CONFIRM_NAV_ERROR_DET");
        }
    }
}
