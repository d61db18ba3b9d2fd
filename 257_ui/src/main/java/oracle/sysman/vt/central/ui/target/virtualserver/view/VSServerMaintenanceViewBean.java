/*
 * Backs the page that puts the selected virtual servers into or out of maintenance mode and then
 * opens a job confirmation dialog. onClickContinueButton runs one model job per selected target
 * and records it in jobExesTgt. initializeJobsData then converts that map into JobExecutionData
 * rows, and setIPMBeanParams fills the inter-page navigation parameters. When starting maintenance
 * with the model's update flag set, validateYumRepo first checks the Yum repository configuration
 * of the first target's Oracle VM Manager. It blocks the job if no usable repository is found.
 */
package oracle.sysman.vt.central.ui.target.virtualserver.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.event.ActionEvent;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.YumRepository;
import oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.target.JobConfirmMessageUtil;
import oracle.sysman.vt.central.ui.target.JobExecutionData;
import oracle.sysman.vt.central.ui.target.virtualserver.model.VSServerMaintenanceModelBean;
import oracle.sysman.vt.central.ui.util.VCCommonUtil;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.service.common.util.VtServiceUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class VSServerMaintenanceViewBean {

    /**
     * Resolved once when the bean is built; it supplies the selection, action and update flag and
     * receives the job list.
     */
    private VSServerMaintenanceModelBean mBean =
        (VSServerMaintenanceModelBean) AdfUtil.resolveVariable("viewScope.vt_central_vsServerMaintModel");

    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    private String returnOutcome;
    private List<VTTarget> selectedVCTargets;
    /**
     * Never cleared in this class, so a repeated Continue on the same bean keeps older entries;
     * HashMap iteration order decides the row order.
     */
    private Map<VTTarget, JobExecution> jobExesTgt =
        new HashMap<VTTarget, JobExecution>();

    private List<JobExecutionData> jobExeData = null;
    private static Logger logger =
        Logger.getLogger(VSServerMaintenanceViewBean.class);

    public void setReturnOutcome(String s) {
        // Null or empty input becomes "navigateToLogicalActivity".
        if (s == null || s.length() == 0) {
            s = "navigateToLogicalActivity";
        }

        this.returnOutcome = s;
    }

    public String getReturnOutcome() {
        return returnOutcome;
    }

    public VSServerMaintenanceViewBean() {
    }

    public void initializeJobsData() {

        if (jobExesTgt != null) {

            // Rebuilt from the whole map on each call, one row per target.
            this.jobExeData = new ArrayList(jobExesTgt.size());

            Iterator<VTTarget> iterator = jobExesTgt.keySet().iterator();

            while (iterator.hasNext()) {

                VTTarget tgt = iterator.next();

                JobExecution jobExe = jobExesTgt.get(tgt);

                JobExecutionData tempData = null;

                if (jobExe != null) {

                    tempData =
                            new JobExecutionData(tgt.getTargetName(), tgt.getTargetType(),
                                jobExe.getJobName(), jobExe.getJobExecutionID(),
                                jobExe.getJobType());
                } else {

                    // A null job still yields a row without job details, so no target is dropped.
                    tempData =
                            new JobExecutionData(tgt.getTargetName(), tgt.getTargetType(),
                                null);
                }
                this.jobExeData.add(tempData);
            }
        }
    }

    public String onClickContinueButton() {

        String retAction = "dialog:goto_vt-job-confirm";

        // Read once before the loop; a null action throws inside the try below and ends in the
        // failure dialog.
        String action = mBean.getSelectedAction();

        selectedVCTargets = mBean.getUseList();

        // Unlike the admin operations bean, an empty selection skips job creation and the
        // confirmation setup but still returns the dialog outcome.
        if (VCCommonUtil.isNotEmptyList(selectedVCTargets)) {

            for (int i = 0; i < selectedVCTargets.size(); i++) {

                String vsTargetName = selectedVCTargets.get(i).getTargetName();

                String vsTargetType = selectedVCTargets.get(i).getTargetType();

                try {
                    if (action.equals("START_MAINTENANCE_VIRTUAL_SERVER")) {
                        // Validation runs inside the loop, so it repeats before each target's
                        // start job, and its outcome always rests on the first selected target.
                        if (mBean != null && mBean.getUpdate() != null &&
                            mBean.getUpdate() == true) {
                            if (!validateYumRepo()) {
                                // A failed check has already shown the Yum message; returning null
                                // keeps the user on the page, and any earlier targets' jobs stay
                                // started.
                                return null;
                            }
                        }
                        JobExecution jobExecution =
                            mBean.startVirtualServerMaintenance(vsTargetName,
                                vsTargetType);

                        jobExesTgt.put(selectedVCTargets.get(i), jobExecution);

                    } else if (action.equals("STOP_MAINTENANCE_VIRTUAL_SERVER")) {

                        JobExecution jobExecution =
                            mBean.stopVirtualServerMaintenance(vsTargetName,
                                vsTargetType);

                        jobExesTgt.put(selectedVCTargets.get(i), jobExecution);


                    }

                } catch (Throwable t) {

                    // Also reached when validateYumRepo throws its EMSystemException, so a
                    // repository lookup failure shows this generic failure dialog instead.
                    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                        VtCentralUiUtil.getVtCentralUIRsc(),
                        "VT_VS_ERROR_ADMIN_OPP_FAILURE_SUMMARY",
                        "VT_VS_ERROR_ADMIN_OPP_FAILURE_DETAIL");

                    return null;
                }
            }

            //Initialize Job Data
            initializeJobsData();

            //Set the param for IPM Bean after starting job start.
            //GO ahead and initialize post continue actions
            setIPMBeanParams();
            // The confirmation message reads the list back from the model, so it must be stored
            // before the message is built.
            mBean.setJobExeData(jobExeData);

            String message =
                JobConfirmMessageUtil.getConfirmationMessage(mBean.getJobExeData(),
                    action);

            // setIPMBeanParams above has to run first, or getReturnOutcome would still be null
            // here.
            VtJobConfirmationData jobData =
                new VtJobConfirmationData(message, getReturnOutcome(),
                    ipmBean.getParams(),
                    VtCentralUiUtil.getJobPageUrl(jobExeData, false));

            ipmBean.getParams().put("jobConfirmDataInput", jobData);

        }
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
     * Shared by all three buttons: copies the model's return outcome with its default and puts
     * type, target and the TARGET_HOME activity type into the inter-page parameters.
     */
    public void setIPMBeanParams() {

        this.setReturnOutcome(mBean.getReturnOutcome());

        ipmBean.getParams().put("type",
            mBean.getType());

        ipmBean.getParams().put("target",
            mBean.getTarget());

        ipmBean.getParams().put("sdk_navi_param_activity_type", "TARGET_HOME");

    }

    /**
     * Navigation failures are logged at severe level and shown as an error dialog.
     */
    public void jobConfirmationDialogListener(ReturnEvent returnEvent) {

        try {
            VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
        } catch (Exception ex) {
            //Unexpected error. Swallow this Exception and display Error
            logger.severe("Unexpected Error!", ex);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                VtCentralUiUtil.getVtCentralUIRsc(),
                "VT_JOB_CONFIRM_NAV_ERROR_SUMM", "VT_JOB_CONFIRM_NAV_ERROR_DET");
        }
    }
    
    /**
     * Returns false after showing MSG_YUM_NOT_SET when no usable repository is configured; lookup
     * failures are thrown as EMSystemException instead of returning false.
     */
    private boolean validateYumRepo() {

        boolean yumValid = true;

        YumRepository yumRepo = null;
        List<YumRepository> yumRepos = null;
        try {
          ServerManagerFactory factory= 
              ServerManagerFactory.getInstance();
          ServerManager mgr = factory.getServerManager();
          // The manager is looked up from the first selected target only, so all targets are
          // validated against that one manager's repository.
          String ovmMgrName =
              VtServiceUtil.getOVMManagerNameForVSByName(this.selectedVCTargets.get(0).getTargetName());

          //  if OVM Manager version is 3.4.1 or above, call method getServerYumRepositoryList
          if (oracle.sysman.emInternalSDK.vt.service.VtServiceUtil.compareOVMManagerVersion(ovmMgrName, "oracle_vm_manager",
                    "3.4.1") >= 0) {
              // A version comparison of zero or more means 3.4.1 or newer, so for 3.4.1 itself the
              // repository list call is used.
              yumRepos =
                      mgr.getServerYumRepositoryList(ovmMgrName);
          } else {
              yumRepo = mgr.getServerYumRepository(ovmMgrName);
          }

        } catch (Exception ex) {

            LocalizedMessage msg =
                new LocalizedMessage("An error was encountered when getting Yum Repository. Please see log for detail.");
            EMSystemException ese =
                new EMSystemException(MessageType.ERROR, msg, msg, ex);

            logger.warning(msg.getBundleKey(), ex);
            throw ese;

        }
        // For example, a disabled repository plus an enabled one with name and URL is valid; an
        // enabled one lacking its URL fails even beside a good one; all disabled fails.
        if(yumRepos != null && !yumRepos.isEmpty()) {
            //  Valid only if at least one repository is enabled and every enabled
            //  repository has a name and a base URL.
            boolean foundEnabledRepo = false;
            for(YumRepository yumRepoIterator : yumRepos) {
                if(yumRepoIterator.isEnabled()) {
                    foundEnabledRepo = true;
                    if(yumRepoIterator.getRepoName() == null || 
                        yumRepoIterator.getBaseUrl() == null)
                        yumValid = false;
                }
            }
            if(!foundEnabledRepo)
                yumValid = false;            
        } else {
            // Also reached when a newer manager returns an empty or null list; yumRepo is then
            // null, so validation fails.
            if (yumRepo == null || null == yumRepo.getRepoName() || 
                null == yumRepo.getBaseUrl())
                yumValid = false;
        }

        if (!yumValid) {
            // The message comes from the infrastructure UI bundle, not the central UI bundle used
            // by the other dialogs here.
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                      "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                      "MSG_YUM_NOT_SET",
                                      "MSG_YUM_NOT_SET");
        }

        return yumValid;
    }
}
