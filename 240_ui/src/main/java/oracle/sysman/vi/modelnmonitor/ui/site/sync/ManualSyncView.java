/*
 * Submits a site synchronization job for the target named by targetName and opens the job
 * confirmation dialog. On success it puts the job page URL, a success message, the target's type
 * and name and a TARGET_HOME activity into the inter page message bean, then returns the dialog
 * outcome. When the dialog returns, ViDiscoveryUtil handles the navigation. A failure in either
 * step is logged and shown in an error dialog.
 */
package oracle.sysman.vi.modelnmonitor.ui.site.sync;

import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.job.ViJobExecution;
import oracle.sysman.emInternalSDK.vi.service.target.TargetManagerFactory;
import oracle.sysman.emSDK.job.ui.JobResultsURLCreator;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.modelnmonitor.ui.discovery.ViDiscoveryUtil;
import oracle.sysman.vi.modelnmonitor.ui.job.ViJobConfirmationData;
import oracle.sysman.vi.modelnmonitor.ui.util.ViModelnmonitorUiUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class ManualSyncView
{
  private static Logger _LOGGER = Logger.getLogger(ManualSyncView.class); // for
                                                                          // logging

  private String        targetName;
  /**
   * Only setupViJobConfirmation reads this field; the job is submitted with targetName alone.
   */
  private String        targetType;

  public ManualSyncView()
  {
  }

  public String getTitle()
  {
    return ViModelnmonitorUiUtil.getLocalizedMsg("MANUAL_SYNCHRONIZE");
  }

  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }

  public String getTargetName()
  {
    return this.targetName;
  }

  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  public String getTargetType()
  {
    return this.targetType;
  }

  /***
   * Submits the site synchronization job and prepares the job confirmation dialog.
   * 
   * @return the navigation outcome, or null if the job submission failed
   */
  public String submitManualSyncJob()
  {
    // This stays null unless every step in the try block completes, so a failed submission returns
    // null and JSF shows the current page again instead of navigating.
    String rtnVal = null;

    try
    {
      // The job is submitted before any URL or dialog work, so a ViServiceException here leaves no
      // confirmation data in the message bean.
      ViJobExecution jobExec = TargetManagerFactory.getInstance().getSiteManager().submitSyncSiteJob(targetName);
      JobResultsURLCreator jobresultURL = new JobResultsURLCreator(jobExec.getJobID());

      ServletContext servletContext = (ServletContext) FacesContext.getCurrentInstance().getExternalContext().getContext();

      String jobUrl = jobresultURL.createJobsRunPageURL(servletContext).substring(3);
      // The URL given to the confirmation dialog is the one ViDiscoveryUtil builds from the job
      // name.
      jobUrl = ViDiscoveryUtil.getJobPageUrlByJobName(jobExec.getJobName(), false);

      setupViJobConfirmation(jobUrl);

      // then navigate to confirmation dialog
      rtnVal = "dialog:goto_vi-job-confirm";
    }
    catch (ViServiceException e)
    {
      // Show dialog
      _LOGGER.severe(ViModelnmonitorUiUtil.getLocalizedMsg("MSG_MANUAL_SYNC_JOB_SUBMISSION_FAILED"), e);
      // The same localized text is passed as both the title and the message of the error dialog.
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, ViModelnmonitorUiUtil.getLocalizedMsg("MSG_MANUAL_SYNC_JOB_SUBMISSION_FAILED"),
          ViModelnmonitorUiUtil.getLocalizedMsg("MSG_MANUAL_SYNC_JOB_SUBMISSION_FAILED"));
    }

    return rtnVal;
  }

  /***
   * Puts the job confirmation data and the target home navigation parameters into the inter page message bean.
   * 
   * @param jobUrl
   */
  private void setupViJobConfirmation(String jobUrl)
  {
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();

    // The confirmation carries the success message, the navigateToLogicalActivity action name, the
    // bean's parameter map and the job URL. The map entries below are added after this object is
    // built.
    ViJobConfirmationData jobData = new ViJobConfirmationData(ViModelnmonitorUiUtil.getLocalizedMsg("MANUAL_SYNC_JOB_SUBMISSION_SUCCESSFUL"),
        "navigateToLogicalActivity", ipmBean.getParams(), jobUrl);

    ipmBean.getParams().put("jobConfirmDataInput", jobData);
    ipmBean.getParams().put("type", targetType);
    ipmBean.getParams().put("target", targetName);
    ipmBean.getParams().put("sdk_navi_param_activity_type", "TARGET_HOME");
  }

  /***
   * Navigates away from the job confirmation dialog when it returns.
   * 
   * @param returnEvent
   */
  public void jobConfirmationDialogListener(ReturnEvent returnEvent)
  {
    try
    {
      ViDiscoveryUtil.navigateFromViJobConfirmationDialog(returnEvent);
    }
    catch (Exception ex)
    {
      _LOGGER.severe(ViModelnmonitorUiUtil.getLocalizedMsg("MSG_NAVIGATION_FAILED"), ex);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, ViModelnmonitorUiUtil.getLocalizedMsg("MSG_NAVIGATION_FAILED"),
          ViModelnmonitorUiUtil.getLocalizedMsg("MSG_NAVIGATION_FAILED"));
    }
  }
}
