/*
 * Drives a popup that exports guest VMs to a virtual appliance. The constructor takes the page
 * model from view scope. submitExportToVaJob reads the VM UUIDs, names, appliance name and
 * destination repository from that model, submits one export job, and stores a job confirmation
 * record in the inter-page parameters before returning the dialog outcome. The submit and cancel
 * listeners only set the "type", "target" and TARGET_HOME activity parameters.
 * jobConfirmationDialogListener then performs the navigation when the dialog returns.
 */
package oracle.sysman.vt.central.ui.target.gvm.view;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.VirtualizationManagerFactory;
import oracle.sysman.sdkImpl.vt.service.target.api.AdminOperationManager;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.target.JobExecutionData;
import oracle.sysman.vt.central.ui.target.gvm.model.ExportToVaPageModel;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

/**
 * Export to Virtual Appliance popup Page.
 */
public class ExportToVaViewBean
{
  /** Page Model used to navigate to Job Confirmation page */
  private ExportToVaPageModel exportToVaPageModel = null;

  /**
   * Rebuilt on every submit. It holds at most one entry, for the single export job.
   */
  private List<JobExecutionData> jobExecData;

  private Logger logger = Logger.getLogger(ExportToVaViewBean.class);

  /**
   * Default constructor
   */
  public ExportToVaViewBean()
  {
    /*
     * Intialize VC model object.
     */
    AdfFacesContext adfContext = AdfFacesContext.getCurrentInstance();
    // The model must already be stored in view scope under this key. Every listener below uses it
    // without a null check.
    exportToVaPageModel = (ExportToVaPageModel) adfContext.getViewScope().get("vt_central_exportToVaPageModel");
  }

  /**
   * Handle Submit button action on page.
   * 
   * @param actionEvent
   */
  public void submitButtonListener(ActionEvent actionEvent)
  {
    List<VTTarget> tList = exportToVaPageModel.getTargetList();

    // With exactly one target, the next page is that target's home. With two or more targets, or
    // an empty list, navigation falls back to the parent page's target.
    if (tList.size() == 1)
    {
      setNavDetails(tList.get(0).getTargetName(), tList.get(0).getTargetType());
    }
    else
    {
      // If more than one target then navigate back to the parent page target
      setNavDetails(exportToVaPageModel.getParentPageTargetName(), exportToVaPageModel.getParentPageTargetType());
    }
  }

  /**
   * Cancels the page and navigate back to feeding page.
   * 
   * @param actionEvent
   */
  public void cancelButtonListener(ActionEvent actionEvent)
  {
    setNavDetails(exportToVaPageModel.getParentPageTargetName(), exportToVaPageModel.getParentPageTargetType());
  }

  /**
   * @return outcomes returns to logical activity.
   */
  private String getReturnOutCome()
  {
    // Constant outcome placed in the confirmation data as the place to return to after the dialog.
    return "navigateToLogicalActivity";
  }

  /**
   * Sets navigation details to page model.
   * 
   * @param targetName
   * @param targetType
   */
  private void setNavDetails(String targetName, String targetType)
  {
    // The type and target entries, together with the TARGET_HOME activity type, choose which
    // target home page the following navigation opens.
    InterPageMessageBean ipmBean = (InterPageMessageBean) AdfUtil.resolveVariable("sdk_ipmbean");
    ipmBean.getParams().put("type", targetType);
    ipmBean.getParams().put("target", targetName);
    ipmBean.getParams().put("sdk_navi_param_activity_type", "TARGET_HOME");
  }
  
  /**
   * jobConfirmationDialogListener
   * 
   * @param returnEvent
   */
 public void jobConfirmationDialogListener(ReturnEvent returnEvent)
  {
    try
    {
      // Navigation failures are logged and shown as an error dialog instead of being propagated to
      // the framework.
      VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
    }
    catch (Exception ex)
    {
      logger.severe("Unexpected Error!", ex);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(),
          "VT_JOB_CONFIRM_NAV_ERROR_SUMM", "VT_JOB_CONFIRM_NAV_ERROR_DET");
    }
  }

  /**
   * submitExportToVaJob
   * 
   * @return
   */
  public String submitExportToVaJob()
  {
    // This outcome opens the job confirmation dialog. It is replaced with null on any failure, so
    // the page stays where it is.
    String retAction = "dialog:goto_vt-job-confirm";

    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    try
    {
      AdminOperationManager m_adminOprMgr = createAdminOperationManager();
      List<JobExecution> jobExes = new ArrayList<JobExecution>();
      JobExecutionData     jdata;
      // Recreated on each call so that a repeated submit does not carry entries from an earlier
      // one.
      jobExecData = new ArrayList<JobExecutionData>();

      JobExecution aJobExe = null;
      
      // The parent page target is passed to the export call as its context target, and it is also
      // recorded as the target of the job entry.
      String contextTarget = exportToVaPageModel.getParentPageTargetName();
      String contextTargetType = exportToVaPageModel.getParentPageTargetType();

      aJobExe = m_adminOprMgr.exportToVirtualAppliance(exportToVaPageModel.getGvmUuids(),  exportToVaPageModel.getGvmnames(),  exportToVaPageModel.getVirtualApplianceName(), exportToVaPageModel.getDestRepo(),
          contextTarget, contextTargetType);

      // If no job comes back, jobExecData stays empty, but the confirmation record is still built
      // and the dialog still opens.
      if (aJobExe != null)
      {
        jobExes.add(aJobExe);
        jdata = new JobExecutionData(contextTarget, contextTargetType, aJobExe.getJobName(), aJobExe.getJobExecutionID(),
        aJobExe.getJobType());
        jobExecData.add(jdata);
      }
      
      // The message is null. The current parameter map is embedded in the record, and the job page
      // URL is built from the collected entries.
      VtJobConfirmationData jobData = new VtJobConfirmationData(null, getReturnOutCome(), ipmBean.getParams(),
          VtCentralUiUtil.getJobPageUrl(jobExecData, false));
      // The confirmation dialog reads its input from this key in the shared parameters.
      ipmBean.getParams().put("jobConfirmDataInput", jobData);
    }
    catch (Exception e)
    {
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(),
          "VT_GVM_OPERATION_ERROR_SUMMARY", "VT_GVM_OPERATIOM_ERROR_DETAIL");
      logger.severe(e.getMessage(), e);
      retAction = null;
    }
    return retAction;
  }

  /**
   * The virtualization context is set from the current user, locale and connection before the
   * manager is requested. A SQLException is handled by the catch in submitExportToVaJob.
   */
  private AdminOperationManager createAdminOperationManager() throws SQLException
  {
    EMSecurityContext emSecurityContext = EMSecurityContext.getSecurityContext();
    String user = emSecurityContext.getEMUser();
    Locale locale = EMExecutionContext.getExecutionContext().getLocale();
    Connection conn = EMSecurityContext.getConnection();

    //
    // Set VirtualizationContext
    //
    VirtualizationManagerFactory.setVirtualizationContext(conn, user, locale);

    //
    // Get OVMAdminOperationManager
    //
    return VirtualizationManagerFactory.getOVMAdminOperationManager();
}
}
