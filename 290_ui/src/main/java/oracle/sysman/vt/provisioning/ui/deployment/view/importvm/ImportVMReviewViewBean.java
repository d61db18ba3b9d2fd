/*
 * Final review step of the import-VM flow. It turns the schedule bean's start and end settings
 * into a request lifetime, attaches the lifetime to the import request and submits the request
 * through RequestManager. On success it places job confirmation data on the inter-page bean, and
 * validateAndSubmit returns the dialog outcome that opens the confirmation. The dialog's return
 * listener sets "exitToLogical" and passes the event on for navigation. The train bean and page
 * model are read once in the constructor.
 */
package oracle.sysman.vt.provisioning.ui.deployment.view.importvm;

import java.sql.Timestamp;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.importvm.api.ImportVMRequest;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.ScheduleBean;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.importvm.ImportVMPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.service.common.util.VtServiceUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class ImportVMReviewViewBean {

    private final ImportVMTrainBean trainBean;
    private final ImportVMPageModel pageModel;
    private static Logger           logger = Logger.getLogger(ImportVMReviewViewBean.class);

    public ImportVMReviewViewBean() {
        trainBean = (ImportVMTrainBean) DeploymentUtil
            .getPageModelFromPageFlowScope("trainBean");
        pageModel = (ImportVMPageModel) DeploymentUtil
            .getPageModelFromPageFlowScope("importVMPageModel");
    }

    public boolean submitDeploymentRequest() {
        // we need to get the timestamps for schedule request
        ScheduleBean scheduleBean = (ScheduleBean) DeploymentUtil
            .getPageModelFromPageFlowScope("scheduleBean");
        // A null stime means no start time was chosen; createLifeTime receives it as null.
        java.sql.Timestamp stime = null;
        java.sql.Timestamp etime = null;
        if (scheduleBean.getRequestStartSchedule().getStartTime() != null) {
            stime = new java.sql.Timestamp(scheduleBean.getRequestStartSchedule()
                .getStartTime().getTime());
        }

        // "end_date_duration" uses the chosen end date and "interval_duration" adds the interval;
        // any other duration type leaves etime null.
        if ("end_date_duration".equals(scheduleBean.getRequestEndSchedule()
            .getDurationType())) {
            etime = new java.sql.Timestamp(scheduleBean.getRequestEndSchedule()
                .getDurationEndTime().getTime());
        }
        else if ("interval_duration".equals(scheduleBean.getRequestEndSchedule()
            .getDurationType())) {
            // if start time is null the interval counts from the current time
            if (stime == null) {
                // The 60L factor makes the arithmetic long, so a large hour count does not
                // overflow int. For example, 2 hours 30 minutes adds 7,200,000 + 1,800,000 =
                // 9,000,000 ms.
                etime = new java.sql.Timestamp(System.currentTimeMillis()
                    + scheduleBean.getRequestEndSchedule().getDurationIntervalHours()
                    * 60L
                    * 60
                    * 1000
                    + scheduleBean.getRequestEndSchedule().getDurationIntervalMinutes()
                    * 60L
                    * 1000);
            }
            else {
                // With a start time, the interval is added to that start time instead of the
                // current time.
                etime = new java.sql.Timestamp(scheduleBean.getRequestStartSchedule()
                    .getStartTime().getTime()
                    + scheduleBean.getRequestEndSchedule().getDurationIntervalHours()
                    * 60L
                    * 60
                    * 1000
                    + scheduleBean.getRequestEndSchedule().getDurationIntervalMinutes()
                    * 60L
                    * 1000);
            }
        }

        // The time zone region always comes from the start schedule and applies to both
        // timestamps.
        String timezone = scheduleBean.getRequestStartSchedule().getTimeZoneInfo()
            .getTimezoneRegion();
        Request.RequestLifeTime lifetime = VtServiceUtil.createLifeTime(stime,
            etime, timezone);
        ImportVMRequest request = pageModel.getImportVMRequest();
        request.setLifeTime(lifetime);
        // Setting the context inside the try means a failure there is reported and logged like a
        // failed submission.
        try {
            // Initialize the context here
            VirtualizationContext.setContext(EMExecutionContext.getExecutionContext()
                .getConnection(), "VT", pageModel.getLocale());
            RequestManager requestManager = RequestManager.getInstance();

            // Submit this to the Request Manager...
            requestManager.processRequest(request);
            // Confirmation data is stored only after processRequest returns without an exception.
            setJobReturnInfo();
            return true;
        }
        catch (Exception e) {
            // Any exception shows the import-specific localized error keys, is logged, and returns
            // false, so no confirmation dialog opens.
            String errorSummKey = "IMPORT_GVM_ERROR_SUM";
            String errorDetailKey = "IMPORT_GVM_SUBMIT_ERROR";
            DeploymentUtil.showErrorMessage(null, errorSummKey, errorDetailKey);
            logger.severe(e.getMessage(), e);
            return false;
        }
    }

    public String validateAndSubmit() {
        boolean successfulSubmit = submitDeploymentRequest();
        if (!successfulSubmit) {
            return null;
        }
        // The "dialog:" prefix makes this outcome open the job confirmation page as a dialog.
        return "dialog:goto_vt-job-confirm";
    }

    public void jobConfirmationDialogListener(ReturnEvent returnEvent) {
        try {
            VtJobConfirmationData jobData = (VtJobConfirmationData) returnEvent
                .getReturnValue();
            // The return outcome is set before the event goes to the navigation helper. Any
            // failure is logged and shown as an error message dialog instead of being thrown.
            jobData.setReturnOutcome("exitToLogical");
            VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
        }
        catch (Exception ex) {
            logger.severe("Unexpected Error!", ex);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                VtCentralUiUtil.getVtCentralUIRsc(),
                "VT_JOB_CONFIRM_NAV_ERROR_SUMM", "VT_JOB_CONFIRM_NAV_ERROR_DET");
        }
    }

    /**
     * Sets the job submission return information on the global inter_page_bean
     */
    private void setJobReturnInfo() {

        // Builds the confirmation from the job name derived from the request, a localized success
        // message in the client locale, the result of trainBean.doSubmit() and the job page URL,
        // and stores it under "jobConfirmDataInput".
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        // Uses the service-layer DeploymentUtil by its full name, because the imported
        // DeploymentUtil is the UI utility class.
        String jobName = oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil
            .generateJobName(pageModel.getImportVMRequest());

        VtJobConfirmationData jobData = new VtJobConfirmationData(DeploymentUtil
            .getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                "IMPORTVM_JOB_HAS_BEEN_SUBMITTED_SUCCESS", null, AdfUtil
                    .getClientLocale()), trainBean.doSubmit(), ipmBean.getParams(),
            VtCentralUiUtil.getJobPageUrlByJobName(jobName, false));

        ipmBean.getParams().put("jobConfirmDataInput", jobData);
        this.trainBean.setReturnParam();
    }

}
