/*
 * Backing bean that submits a sync job for one OLV Manager target and passes the result to the job
 * confirmation dialog. The target name and type are set through the setters before submit runs.
 * submit builds and submits a SyncOlvManagerJob, keeps the job name and ids in fields for the
 * getters, and stores confirmation data in the inter-page parameters.
 * jobConfirmationDialogListener then handles the dialog's return event to navigate onward.
 */
package oracle.sysman.vt.olvcentral.ui.target.olvmanager;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.olvcentral.ui.common.VtOlvJobConfirmationData;
import oracle.sysman.vt.olvcentral.ui.job.OlvJobExecutionData;
import oracle.sysman.vt.olvcentral.ui.util.VtOlvCentralUiUtil;
import oracle.sysman.vt.olvjob.pojo.jobs.OlvJobExecution;
import oracle.sysman.vt.olvjob.pojo.jobs.olvmanager.sync.SyncOlvManagerJob;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class OlvManagerSyncView
{
  private String olvMgrTgtName = "";
  /**
   * Defaults to the OLV Manager target type, so only the name has to be set before submit; an
   * unset name stays the empty string.
   */
  private String olvMgrTgtType = "oracle_vt_olv_manager";
  private String jobName = "";
  private String jobExecutionId = "";
  private String jobId = "";
  private static Logger logger = Logger.getLogger(OlvManagerSyncView.class);
  
  public OlvManagerSyncView()
  {
    super();
  }

  /**
   * Returns the dialog outcome on success. On any failure it shows an error dialog and returns
   * null, so JSF stays on the current page.
   */
  public String submit()
  {
    String retAction = "dialog:goto_vt-olv-job-confirm";

    try
    {
      EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
      Connection conn = eCtx.getConnection();
      String emUser = eCtx.getEMUser();
      String message = "";
      
      OlvJobExecution jobExecution = null;

      // Create the sync job for the selected OLV Manager target.
      SyncOlvManagerJob syncJob = new SyncOlvManagerJob(conn, emUser, new HashMap<>());

      // The job runs on the execution context's connection for the current EM user with an empty
      // parameter map, and its only target is the one set through the setters.
      syncJob.setOJobTargets(olvMgrTgtName, olvMgrTgtType);

      // Submit the job and read the submission results.
      jobExecution = syncJob.submitJob();

      message = VtOlvCentralUiUtil.getTranslatedString("OLVM_JOB_SUBMIT_SUCCEEDED");
      // These fields are filled before the commit, so if the commit throws they still hold this
      // job's values while the error dialog is shown.
      jobName = jobExecution.getJobName();
      jobId = jobExecution.getJobID();
      jobExecutionId = jobExecution.getJobExecutionID();

      // Any failure after this commit still shows an error dialog, even though the submitted job
      // has already been committed.
      conn.commit();

      // get the information required for OEM job details page navigation
      OlvJobExecutionData jobExeData = null;
      jobExeData = new OlvJobExecutionData(olvMgrTgtName, olvMgrTgtType, jobExecution.getJobName(),
                                       jobExecution.getJobExecutionID(), jobExecution.getJobType());
      // The job page URL helper takes a list; here it holds only this sync job's execution.
      List<OlvJobExecutionData> jobExecList = new ArrayList<>();

      jobExecList.add(jobExeData);

      // Set finish destination URL and back property map
      InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
      // Combines the success message, navigation back to the manager's target home, the current
      // parameter map and the job page URL.
      VtOlvJobConfirmationData jobData =
          new VtOlvJobConfirmationData(message, VtOlvCentralUiUtil.navigateToTargetHome(olvMgrTgtName, olvMgrTgtType),
                                       ipmBean.getParams(), VtOlvCentralUiUtil.getJobPageUrl(jobExecList, false));
      // The confirmation dialog reads its input from the inter-page parameters under the key
      // jobConfirmDataInput.
      ipmBean.getParams().put("jobConfirmDataInput", jobData);

      // navigate to finish page
      return retAction;
    }
    catch (SQLException sqle)
    {
      // Prints the stack trace and shows the localized message as both summary and detail in the
      // inline message region, then returns null so no navigation happens.
      sqle.printStackTrace(System.err);
    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, sqle.getLocalizedMessage(), sqle.getLocalizedMessage(), true,
                              "pt1:inlineMsgParentLayout");
      return null;
    }
    catch (Exception e)
    {
      // Any other failure, from job creation through building the confirmation data, is reported
      // the same way.
      e.printStackTrace(System.err);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, e.getLocalizedMessage(), e.getLocalizedMessage(), true,
                                "pt1:inlineMsgParentLayout");
      return null;
    }
  }

  public String getJobName()
  {
    return jobName;
  }

  public String getJobExecutionId()
  {
    return jobExecutionId;
  }

  public String getJobId()
  {
    return jobId;
  }

  /**
   * @param olvMgrTgtType the olvMgrTgtType to set
   */
  public void setOlvMgrTgtType(String olvMgrTgtType)
  {
    this.olvMgrTgtType = olvMgrTgtType;
  }

  /**
   * @return the olvMgrTgtType
   */
  public String getOlvMgrTgtType()
  {
    return olvMgrTgtType;
  }

  /**
   * @param olvMgrTgtName the olvMgrTgtName to set
   */
  public void setOlvMgrTgtName(String olvMgrTgtName)
  {
    this.olvMgrTgtName = olvMgrTgtName;
  }

  /**
   * @return the olvMgrTgtName
   */
  public String getOlvMgrTgtName()
  {
    return olvMgrTgtName;
  }
  
  /**
   * Failures while navigating from the dialog are logged and reported with resource bundle
   * messages rather than rethrown.
   */
  public void jobConfirmationDialogListener(ReturnEvent returnEvent)
  {
    try
    {
      // Navigate to the job details page as selected
      VtOlvCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
    }
    catch (Exception ex)
    {
      logger.severe("Unexpected Error!", ex);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtOlvCentralUiUtil.getVtOlvCentralUIRsc(),
                                "VT_JOB_CONFIRM_NAV_ERROR_SUMM", "VT_JOB_CONFIRM_NAV_ERROR_DET");
    }
  }
}
