/*
 * Backs a host details page for Ksplice patching, handling its patch-list refreshes, the Remove
 * button, credential checks and job submission. The popup handlers store an operation code from 1
 * to 4 in the page-flow-scoped host details bean, and handleKsplicePatchingJob later reads that
 * code to pick the job to build. Most handlers re-resolve that bean into the shared bean field
 * before use, and the private helpers read the field without resolving it again. submitJob
 * validates or creates the host credential, builds and submits a job against one host, commits it,
 * and stores confirmation data in the inter-page message bean for the confirmation dialog outcome.
 * handleRefreshSubmitJob follows the same submit path, but it skips the credential check and sets
 * no job variables.
 */
package oracle.sysman.vt.olmconsole.ui.ksplice.view;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.nav.RichButton;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.sec.access.EMAccessPageException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.job.model.Variable;
import oracle.sysman.emSDK.job.model.VectorObject;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.olmconsole.ui.ksplice.model.VtLinuxKsplicePkgDetails;
import oracle.sysman.vt.olmconsole.ui.util.VtOlmconsoleUiUtils;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * The only state kept between calls is the bean field, so each instance depends on the
 * page-flow-scoped bean for the host name, the credentials, the connection and the stored
 * operation code.
 */
public class VtLinuxKsplicePatchingHostDetailsViewBean
{
  private static final Logger m_logger = Logger.getLogger(VtLinuxKsplicePatchingHostDetailsViewBean.class);

  /**
   * Client IDs for findComponent; getPkgs resolves the table IDs against the view root, so they
   * must match the page's component IDs exactly.
   */
  public static final String INSTALL_KERNEL_PATCHES_TABLE_ID = "emT:apTab";

  public static final String REMOVE_KERNEL_PATCHES_TABLE_ID = "emT:ipTab";

  /**
   * Region IDs used as partial-trigger targets, so only that region redraws after its list is
   * repopulated.
   */
  public static final String AVAIALBE_PATCHES_REGION_ID = "emT:apPGL";

  public static final String INSTALLED_PATCHES_REGION_ID = "emT:ipPGL";

  public static final String USER_SPACE_INSTALLED_PATCHES_REGION_ID = "emT:uspPGL";

  /**
   * Reassigned from pageFlowScope by most handlers; setupVtJobConfirmationDialogData,
   * isValidHostNamedCred, doSaveCredNormal and the make methods read it as is, so they need an
   * earlier assignment on this instance.
   */
  VtLinuxKsplicePatchingHostDetailsBean bean = null;

  /**
   * Job type and description pairs passed to Job.createForNew; the patching type serves all four
   * operations, which the job tells apart through its patch type variable.
   */
  private static final String KSPLICE_PATCHING_JOB_TYPE = "KsplicePatching";
  private static final String KSPLICE_PATCHING_JOB_DESC = "Ksplice Patching Operation";
  private static final String KSPLICE_REFRESH_JOB_TYPE = "KspliceRefreshCollections";
  private static final String KSPLICE_REFRESH_JOB_DESC = "Ksplice Refresh Collections";

  /**
   * Values sent in the ksplice_patch_type job variable; submitJob maps operation codes 1, 2, 3 and
   * 4 to these four values in that order.
   */
  public static final String KPATCH_TYPE_INSTALL_KERNEL_PATCHES = "InstallKP";
  public static final String KPATCH_TYPE_REMOVE_KERNEL_PATCHES = "RemoveKP";
  public static final String KPATCH_TYPE_INSTALL_USER_SPACE_PATCHES = "InstallUSP";
  public static final String KPATCH_TYPE_REMOVE_USER_SPACE_PATCHES = "RemoveUSP";

  private static final String HOST_TARGET_TYPE = "host";

  private static final String REMOVE_BUTTON = "emT:removeBtn";

  /**
   * Popup IDs shown and hidden through VtOlmconsoleUiUtils; the patching popup is shared by all
   * four operations.
   */
  private static final String KSPLICE_PATCHING_POPUP_ID = "emT:ksplicePatchingPopup";

  private static final String REFRESH_COLLECTION_POPUP_ID = "emT:refreshKspliceCollection";

  /**
   * Reloads the available package list on the bean, then partially refreshes only its region so
   * the table shows the new data.
   */
  public void handleAvailablePatchesDescSubmit(ActionEvent ae)
  {
    if (ae != null)
    {
      bean = (VtLinuxKsplicePatchingHostDetailsBean) EMObjectUtil.getEMObject("pageFlowScope.vt_linux_ksplicePatchingHostDetails");
      bean.populateAvailablePkgs();
      VtOlmconsoleUiUtils.doPartialTrigger(AVAIALBE_PATCHES_REGION_ID);
    }
    else
    {
      // A new Exception is logged only to record the caller's stack trace; no other action is
      // taken on a null event.
      m_logger.severe("Unexpected null ActionEvent!", new Exception());
    }
  }

  /**
   * Reloads the installed kernel packages, then sets the Remove button to match the list and the
   * table's current selection.
   */
  public void handleInstalledPatchesDescSubmit(ActionEvent ae)
  {
    if (ae != null)
    {
      bean = (VtLinuxKsplicePatchingHostDetailsBean) EMObjectUtil.getEMObject("pageFlowScope.vt_linux_ksplicePatchingHostDetails");
      bean.populateInstalledPkgs();

      // An empty or missing list leaves nothing to remove, so the button is disabled whatever the
      // selection.
      if (bean.getInstalledPkgs() == null || bean.getInstalledPkgs().isEmpty())
      {
        setRemoveButtonDisabled(true);
      }
      else
      {
        // The selection is read back from the table after repopulating; no selected rows, or a
        // null first row, disables Remove, while one or more selected rows enables it.
        List<VtLinuxKsplicePkgDetails> pkgs = getPkgs(REMOVE_KERNEL_PATCHES_TABLE_ID);
        if (pkgs.size() == 0 || pkgs.get(0) == null)
        {
          setRemoveButtonDisabled(true);
        }
        else
        {
          setRemoveButtonDisabled(false);
        }
      }
      VtOlmconsoleUiUtils.doPartialTrigger(INSTALLED_PATCHES_REGION_ID);
    }
    else
    {
      m_logger.severe("Unexpected null ActionEvent!", new Exception());
    }
  }

  public void handleUserSpaceInstalledPatchesDescSubmit(ActionEvent ae)
  {
    if (ae != null)
    {
      bean = (VtLinuxKsplicePatchingHostDetailsBean) EMObjectUtil.getEMObject("pageFlowScope.vt_linux_ksplicePatchingHostDetails");
      bean.populateUserSpaceInstalledPkgs();
      VtOlmconsoleUiUtils.doPartialTrigger(USER_SPACE_INSTALLED_PATCHES_REGION_ID);
    }
    else
    {
      m_logger.severe("Unexpected null ActionEvent!", new Exception());
    }
  }

  /**
   * Stores operation code 1 before showing the popup, because handleKsplicePatchingJob picks the
   * job from this stored code, not from the popup.
   */
  public void handleInstallKernelPatchesPopupSubmit(ActionEvent ae)
  {
    if (ae != null)
    {
      bean = (VtLinuxKsplicePatchingHostDetailsBean) EMObjectUtil.getEMObject("pageFlowScope.vt_linux_ksplicePatchingHostDetails");
      if (bean != null)
      {
        bean.setKsplicePatchingType(1);
        VtOlmconsoleUiUtils.showPopup(KSPLICE_PATCHING_POPUP_ID);
      }
    }
    else
    {
      m_logger.severe("Unexpected null ActionEvent!", new Exception());
    }
  }

  /**
   * The remove case checks the selection first: with nothing selected a page-level error appears
   * and the popup is never opened, so code 2 is never stored.
   */
  public void handleRemoveKernelPatchesPopupSubmit(ActionEvent ae)
  {
    if (ae != null)
    {
      List<VtLinuxKsplicePkgDetails> pkgs = getPkgs(REMOVE_KERNEL_PATCHES_TABLE_ID);
      if (pkgs.size() == 0 || pkgs.get(0) == null)
      {
        VtOlmconsoleUiUtils.showPageLevelErrorMesaage("VT_LINUX_KSPLICE_REMOVE_KERNEL_PATCHES_NO_ROWS_SELECTED_FAILURE_SUMMARY",
                                                      "VT_LINUX_KSPLICE_REMOVE_KERNEL_PATCHES_NO_ROWS_SELECTED_ERROR");
      }
      else
      {
        bean = (VtLinuxKsplicePatchingHostDetailsBean) EMObjectUtil.getEMObject("pageFlowScope.vt_linux_ksplicePatchingHostDetails");
        if (bean != null)
        {
          bean.setKsplicePatchingType(2);
          VtOlmconsoleUiUtils.showPopup(KSPLICE_PATCHING_POPUP_ID);
        }
      }
    }
    else
    {
      m_logger.severe("Unexpected null ActionEvent!", new Exception());
    }
  }

  /**
   * Code 3 needs no selection, since only the remove kernel case sends package keys to the job.
   */
  public void handleInstallUserSpaceUpdatesPopupSubmit(ActionEvent ae)
  {
    if (ae != null)
    {
      bean = (VtLinuxKsplicePatchingHostDetailsBean) EMObjectUtil.getEMObject("pageFlowScope.vt_linux_ksplicePatchingHostDetails");
      if (bean != null)
      {
        bean.setKsplicePatchingType(3);
        VtOlmconsoleUiUtils.showPopup(KSPLICE_PATCHING_POPUP_ID);
      }
    }
    else
    {
      m_logger.severe("Unexpected null ActionEvent!", new Exception());
    }
  }

  /**
   * Code 4, like code 3, opens the popup with no selection check.
   */
  public void handleRemoveUserSpaceUpdatesPopupSubmit(ActionEvent ae)
  {
    if (ae != null)
    {
      bean = (VtLinuxKsplicePatchingHostDetailsBean) EMObjectUtil.getEMObject("pageFlowScope.vt_linux_ksplicePatchingHostDetails");
      if (bean != null)
      {
        bean.setKsplicePatchingType(4);
        VtOlmconsoleUiUtils.showPopup(KSPLICE_PATCHING_POPUP_ID);
      }
    }
    else
    {
      m_logger.severe("Unexpected null ActionEvent!", new Exception());
    }
  }

  /**
   * Returns the dialog outcome only when a job was created; it returns null, leaving the page in
   * place, when the bean is missing, the code is outside 1 to 4, or submitJob returned null after
   * failed credential validation.
   */
  public String handleKsplicePatchingJob()
  {
    String retStr = null;
    Job jobDetail = null;
    String errStr = null;

    try
    {
      bean = (VtLinuxKsplicePatchingHostDetailsBean) EMObjectUtil.getEMObject("pageFlowScope.vt_linux_ksplicePatchingHostDetails");
      if (bean != null)
      {
        switch (bean.getKsplicePatchingType())
        {
          case 1:
            // errStr is set before submitJob runs so the wrapped exception message can name the
            // operation that failed.
            errStr = "Install Kernel Updates";
            jobDetail = submitJob(1);
            break;

          case 2:
            errStr = "Remove Kernel Update(s)";
            jobDetail = submitJob(2);
            break;

          case 3:
            errStr = "Install User Space Updates";
            jobDetail = submitJob(3);
            break;

          case 4:
            errStr = "Remove User Space Update(s)";
            jobDetail = submitJob(4);
            break;
        }
      }

      // The popup is hidden only on success, so credential error messages raised during validation
      // stay in view with the popup.
      if (jobDetail != null)
      {
        VtOlmconsoleUiUtils.hidePopup(KSPLICE_PATCHING_POPUP_ID);
        retStr = "dialog:goto_vt-job-confirm";
      }
      return retStr;
    }
    catch (Exception e)
    {
      m_logger.severe("Unexpected Error in handleKsplicePatchingJob: ", e);
      throw new EMSystemException(MessageType.ERROR,
                                  new LocalizedMessage("An error was encountered while attempting to " + errStr +
                                                       ". Please see logs for detail."), new LocalizedMessage(errStr +
                                                                                                              " failed"),
                                  e);
    }
  }

  /**
   * Each selected row key is made current with setRowKey so getRowData returns that row's object;
   * this leaves the table's current row at the last key visited, and a table that isn't found
   * gives an empty list.
   */
  private List<VtLinuxKsplicePkgDetails> getPkgs(String tabelId)
  {
    FacesContext fc = FacesContext.getCurrentInstance();
    UIViewRoot comp = fc.getViewRoot();
    RichTable richTable = (RichTable) comp.findComponent(tabelId);
    List<VtLinuxKsplicePkgDetails> pkgs = new ArrayList<VtLinuxKsplicePkgDetails>();
    if (richTable != null)
    {
      RowKeySet selectedRowKeys = richTable.getSelectedRowKeys();
      Iterator i = selectedRowKeys.iterator();

      while (i.hasNext())
      {
        Object rowKey = i.next();
        richTable.setRowKey(rowKey);
        VtLinuxKsplicePkgDetails model = (VtLinuxKsplicePkgDetails) richTable.getRowData();
        pkgs.add(model);
      }
    }
    return pkgs;
  }

  /**
   * This is the listner for the Confirmation dialog window.
   * In case of any Error this funciton will display appropriate
   * error message
   *
   * @param returnEvent
   */
  public void jobConfirmationDialogListener(ReturnEvent returnEvent)
  {
    try
    {
      // Any exception thrown while navigating from the confirmation dialog ends in an error
      // message dialog built from resource keys.
      VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
    }
    catch (Exception ex)
    {
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(),
                                "VT_JOB_CONFIRM_NAV_ERROR_SUMM", "VT_JOB_CONFIRM_NAV_ERROR_DET");
    }
  }

  /**
   * Returns null without submitting when credential validation fails; SQL, credential and access
   * exceptions go up to handleKsplicePatchingJob, which wraps them.
   */
  private Job submitJob(int kspliceJobType) throws SQLException, EMCredentialException, EMAccessPageException
  {
    Job job = null;
    Connection conn = null;
    try
    {
      bean = (VtLinuxKsplicePatchingHostDetailsBean) EMObjectUtil.getEMObject("pageFlowScope.vt_linux_ksplicePatchingHostDetails");
      List<VtLinuxKsplicePkgDetails> pkgs = null;
      String jobSucceededStr = null;
      String kPatchType = null;

      // Picks the success message and patch type value for the confirmation dialog and job
      // variables; a code outside 1 to 4 leaves both null.
      switch (kspliceJobType)
      {
        case 1:
          jobSucceededStr = "The job to perform Install Kernel Updates has been submitted successfully.";
          kPatchType = KPATCH_TYPE_INSTALL_KERNEL_PATCHES;
          break;

        case 2:
          pkgs = getPkgs(REMOVE_KERNEL_PATCHES_TABLE_ID);
          jobSucceededStr = "The job to perform Remove Kernel Update(s) has been submitted successfully.";
          kPatchType = KPATCH_TYPE_REMOVE_KERNEL_PATCHES;
          break;

        case 3:
          jobSucceededStr = "The job to perform Install User Space Updates has been submitted successfully.";
          kPatchType = KPATCH_TYPE_INSTALL_USER_SPACE_PATCHES;
          break;

        case 4:
          jobSucceededStr = "The job to perform Remove User Space Updates has been submitted successfully.";
          kPatchType = KPATCH_TYPE_REMOVE_USER_SPACE_PATCHES;
          break;
      }

      // Other operations send these empty arrays, so the package key and description variables are
      // still present on every job, but with no elements.
      String[] pkgsKey = new String[0];
      String[] pkgsDesc = new String[0];

      // Builds index-aligned arrays from the selected rows; with two rows selected, pkgsKey[0] and
      // pkgsDesc[0] both come from the first row returned by getPkgs.
      if (kspliceJobType == 2)
      {
        pkgs = getPkgs(REMOVE_KERNEL_PATCHES_TABLE_ID);
        pkgsKey = new String[pkgs.size()];
        pkgsDesc = new String[pkgs.size()];
        for (int i = 0; i < pkgs.size(); i++)
        {
          VtLinuxKsplicePkgDetails pkg = pkgs.get(i);
          pkgsKey[i] = pkg.getKey();
          pkgsDesc[i] = pkg.getDescription();
        }
      }

      // Must run before getHostNamedCred is read below, because validation may set the named
      // credential by copying the preferred one or creating a new one.
      if (!this.isValidHostNamedCred())
      {
        return null;
      }

      conn = bean.getConnection();

      // The job name carries a timestamp with one-second resolution, taken from
      // createKspliceJobName.
      String kspliceJobName = createKspliceJobName(kspliceJobType);

      job = Job.createForNew(kspliceJobName, KSPLICE_PATCHING_JOB_TYPE, KSPLICE_PATCHING_JOB_DESC);
      JobTarget target = new JobTarget(bean.getHostName(), HOST_TARGET_TYPE);
      job.addTargets(Collections.singletonList(target));

      List<Variable> variables = new ArrayList<Variable>();
      // Only the credential name goes into the job variables; the secret stays in the credential
      // store.
      variables.add(new JobVariable("ksplice_host_credential", bean.getHostNamedCred().getCredName()));
      variables.add(new JobVariable("ksplice_pkgs_key", new VectorObject(pkgsKey)));
      variables.add(new JobVariable("ksplice_pkgs_desc", new VectorObject(pkgsDesc)));
      // The secure ports variable is a one-element array with the fixed value 22.
      variables.add(new JobVariable("ksplice_host_secure_ports",
                                    new String[] {"22"}));
      variables.add(new JobVariable("ksplice_patch_type", kPatchType));
      job.addVariables(variables);

      // A default-constructed Schedule is attached with no fields set.
      Schedule adminSchedule = new Schedule();
      job.setSchedule(adminSchedule);
      // Commit is explicit after submission, so the job is made durable on this connection before
      // the finally block closes it.
      JobManager.instance().submitJob(conn, job);
      conn.commit();

      // The job info carries the execution ID and name; setupVtJobConfirmationDialogData uses the
      // name to build the job page URL.
      EMJobInfoBean jobInfoBean = new EMJobInfoBean();
      jobInfoBean.setJobID(job.getExecutionId());
      jobInfoBean.setJobName(kspliceJobName);

      setupVtJobConfirmationDialogData(jobInfoBean, jobSucceededStr);
    }
    finally
    {
      // Close failures are logged and swallowed so they don't replace the returned job or an
      // exception already in flight.
      if (conn != null)
      {
        try
        {
          conn.close();
        }
        catch (SQLException ignored)
        {
          m_logger.severe("Unable to close connection!", ignored);
        }
      }
    }

    return job;
  }

  /**
   * Builds a prefix chosen by code, with 0 for refresh and 1 to 4 for patching, then appends a
   * calendar time in the execution context's locale, with no zero padding.
   */
  private String createKspliceJobName(int kspliceJobType)
  {
    StringBuilder name = null;
    switch (kspliceJobType)
    {
      case 0:
        name = new StringBuilder("Ksplice_Refresh_Collections-");
        break;
      case 1:
        name = new StringBuilder("Ksplice_Install_Kernel_Updates-");
        break;
      case 2:
        name = new StringBuilder("Ksplice_Remove_Kernel_Updates-");
        break;
      case 3:
        name = new StringBuilder("Ksplice_Install_User_Space_Updates-");
        break;
      case 4:
        name = new StringBuilder("Ksplice_Remove_User_Space_Updates-");
        break;
    }
    // For example, day 5, zero-based month 2, hour 14, minute 7 and second 9 give a name ending in
    // "-5_3_" followed by the year, then "-14_7_9".
    Calendar cal = Calendar.getInstance(EMExecutionContext.getExecutionContext().getLocale());
    name.append(cal.get(Calendar.DATE) + "_");
    // Calendar.MONTH counts from 0, so 1 is added to show January as 1.
    name.append(cal.get(Calendar.MONTH) + 1 + "_");
    name.append(cal.get(Calendar.YEAR) + "-");
    name.append(cal.get(Calendar.HOUR_OF_DAY) + "_");
    name.append(cal.get(Calendar.MINUTE) + "_");
    name.append(cal.get(Calendar.SECOND));
    return name.toString();
  }

  /**
   * Needs the bean field already set, since it reads the host name from it; it writes the
   * navigation parameters first, then the confirmation data.
   */
  public void setupVtJobConfirmationDialogData(EMJobInfoBean jobInfoBean,
                                               String jobSubmitString)
  {
    // Implement setting the job orchestrator parameters for job page and target navigation
    // Add the job orchestrator parameters/details for post-page parameters map
    setNavDetails(bean.getHostName(), HOST_TARGET_TYPE);

    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();

    // The confirmation data gets the same parameter map it is then stored into, so it holds the
    // target entries written by setNavDetails and its own entry.
    VtJobConfirmationData jobData =
      new VtJobConfirmationData(jobSubmitString, getReturnOutcome(), ipmBean.getParams(),
                                VtCentralUiUtil.getJobPageUrlByJobName(jobInfoBean.getJobName(), false));
    // Add the job orchestrator data into pagMap
    ipmBean.getParams().put("jobConfirmDataInput", jobData);
  }

  /**
   * Resolves the message bean by expression variable rather than getCurrentInstance, and sets the
   * target type and name plus an empty activity type.
   */
  private void setNavDetails(String targetName, String targetType)
  {
    // Set target details for navigation to target page
    InterPageMessageBean ipmBean =
      (InterPageMessageBean) AdfUtil.resolveVariable("sdk_ipmbean");
    ipmBean.getParams().put("type", targetType);
    ipmBean.getParams().put("target", targetName);
    ipmBean.getParams().put("sdk_navi_param_activity_type", "");
  }

  /**
   * Fixed outcome the confirmation dialog uses to navigate back after the job is submitted.
   */
  private String getReturnOutcome()
  {
    return "navigateToLogicalActivity";
  }

  /**
   * Enables Remove on every non-null selection event without checking how many rows remain
   * selected.
   */
  public void handleRowSelectionForInstalledTable(SelectionEvent ae)
  {
    if (ae != null)
    {
      setRemoveButtonDisabled(false);
    }
    else
    {
      m_logger.severe("Unexpected null SelectionEvent in handleRowSelectionForInstalledTable! ",
                      new Exception());
    }
  }

  /**
   * The partial trigger is queued even when the button is not found, in which case its disabled
   * state is left unchanged.
   */
  private void setRemoveButtonDisabled(Boolean isDisabled)
  {
    UIComponent uicompRemoveBtn = AdfUtil.findComponent(REMOVE_BUTTON);
    if (uicompRemoveBtn != null)
    {
      ((RichButton) uicompRemoveBtn).setDisabled(isDisabled);
    }
    VtOlmconsoleUiUtils.doPartialTrigger(REMOVE_BUTTON);
  }

  /**
   * Submits a refresh job with no credential check and no job variables; when an exception occurs
   * it is rethrown before the popup is hidden, so the dialog outcome is returned only after a
   * committed submission.
   */
  public String handleRefreshSubmitJob()
  {
    Job job = null;
    Connection conn = null;
    try
    {
      bean = (VtLinuxKsplicePatchingHostDetailsBean) EMObjectUtil.getEMObject("pageFlowScope.vt_linux_ksplicePatchingHostDetails");

      String jobSucceededStr = "The job to perform Ksplice Refrech Collections has been submitted successfully.";

      conn = bean.getConnection();

      // Code 0 selects the refresh collections prefix in createKspliceJobName.
      String jobName = createKspliceJobName(0);

      job = Job.createForNew(jobName, KSPLICE_REFRESH_JOB_TYPE, KSPLICE_REFRESH_JOB_DESC);
      JobTarget target = new JobTarget(bean.getHostName(), HOST_TARGET_TYPE);
      job.addTargets(Collections.singletonList(target));

      Schedule adminSchedule = new Schedule();
      job.setSchedule(adminSchedule);
      JobManager.instance().submitJob(conn, job);
      conn.commit();

      EMJobInfoBean jobInfoBean = new EMJobInfoBean();
      jobInfoBean.setJobID(job.getExecutionId());
      jobInfoBean.setJobName(jobName);

      setupVtJobConfirmationDialogData(jobInfoBean, jobSucceededStr);
    }
    catch (Exception e)
    {
      m_logger.severe("Unexpected Error in handleRefreshSubmitJob: ", e);
      throw new EMSystemException(MessageType.ERROR,
                                  new LocalizedMessage("An error was encountered while attempting to refresh Ksplice Collections. Please see logs for detail."),
                                  new LocalizedMessage("Refresh Ksplice Collections failed"),
                                  e);
    }
    finally
    {
      if (conn != null)
      {
        try
        {
          conn.close();
        }
        catch (SQLException ignored)
        {
          m_logger.severe("Unable to close connection!", ignored);
        }
      }
    }

    VtOlmconsoleUiUtils.hidePopup(REFRESH_COLLECTION_POPUP_ID);

    return "dialog:goto_vt-job-confirm";
  }

  /**
   * The local variable hides the bean field, which this handler leaves unchanged; it clears the
   * hosts list bean and sets its mode and kernel status values to -1.
   */
  public void handleKsplicePatchingHostsPageSubmit(ActionEvent ae)
  {
    if (ae != null)
    {
      VtLinuxKsplicePatchingHostsBean bean =
        (VtLinuxKsplicePatchingHostsBean) EMObjectUtil.getEMObject("pageFlowScope.vt_linux_ksplicePatchingHosts");
      if (bean != null)
      {
        bean.resetBean();
        bean.setKspliceMode(-1);
        bean.setKernelStatusIp(-1);
      }
    }
    else
    {
      m_logger.severe("Unexpected null ActionEvent!", new Exception());
    }
  }

  // Credential code 0: preferred credentials, 1: named credentials, 2: newly entered credentials
  private Boolean isValidHostNamedCred() throws SQLException, EMAccessPageException, EMCredentialException
  {
    // Starts as true, so a credential code other than 0, 1 or 2 passes with no checks, and a valid
    // code 1 passes with the named credential left as selected.
    Boolean retBool = true;

    if (bean.getCredentialCode().intValue() == 0)
    {
      if (bean.getHostPrefCred() == null)
      {
        retBool = false;
        VtOlmconsoleUiUtils.showMessageDialog("emT:hostPrefCredSOC", AdfUtil.MESSAGE_TYPE.ERROR,
                                              "VT_LINUX_KSPLICE_PATCHING_FAILURE_SUMMARY",
                                              "VT_LINUX_KSPLICE_PATCHING_HOST_CRED_NOT_SELECTED_ERROR");
      }
      else
      {
        // Copies the preferred credential into the named credential field, which is the only field
        // submitJob reads for the credential name.
        bean.setHostNamedCred(bean.getHostPrefCred());
      }
    }
    else if (bean.getCredentialCode().intValue() == 1)
    {
      if (bean.getHostNamedCred() == null)
      {
        retBool = false;
        VtOlmconsoleUiUtils.showMessageDialog("emT:hostNamedCredSOC", AdfUtil.MESSAGE_TYPE.ERROR,
                                              "VT_LINUX_KSPLICE_PATCHING_FAILURE_SUMMARY",
                                              "VT_LINUX_KSPLICE_PATCHING_HOST_CRED_NOT_SELECTED_ERROR");
      }
    }
    else if (bean.getCredentialCode().intValue() == 2)
    {
      // Checks run in order: all four fields missing gives one page-level error; otherwise the
      // first missing field, in the order user name, password, confirmation, credential name, gets
      // a message on its own component.
      if (bean.getUserName() == null && bean.getPassword() == null && bean.getConfPassword() == null && bean.getCredentialName() == null)
      {
        retBool = false;
        VtOlmconsoleUiUtils.showPageLevelErrorMesaage("VT_LINUX_KSPLICE_PATCHING_FAILURE_SUMMARY",
                                                "VT_LINUX_KSPLICE_PATCHING_HOST_CRED_NOT_ENTERED_ERROR");
      }
      else if (bean.getUserName() == null)
      {
        retBool = false;
        VtOlmconsoleUiUtils.showMessageDialog("emT:uName", AdfUtil.MESSAGE_TYPE.ERROR,
                                              "VT_LINUX_KSPLICE_PATCHING_FAILURE_SUMMARY",
                                              "VT_LINUX_KSPLICE_PATCHING_HOST_UNAME_NOT_ENTERED_ERROR");
      }
      else if (bean.getPassword() == null)
      {
        retBool = false;
        VtOlmconsoleUiUtils.showMessageDialog("emT:password", AdfUtil.MESSAGE_TYPE.ERROR,
                                              "VT_LINUX_KSPLICE_PATCHING_FAILURE_SUMMARY",
                                              "VT_LINUX_KSPLICE_PATCHING_HOST_PASSWD_NOT_ENTERED_ERROR");
      }
      else if (bean.getConfPassword() == null)
      {
        retBool = false;
        VtOlmconsoleUiUtils.showMessageDialog("emT:confPassword", AdfUtil.MESSAGE_TYPE.ERROR,
                                              "VT_LINUX_KSPLICE_PATCHING_FAILURE_SUMMARY",
                                              "VT_LINUX_KSPLICE_PATCHING_HOST_CONF_PASSWD_NOT_ENTERED_ERROR");
      }
      else if (bean.getCredentialName() == null)
      {
        retBool = false;
        VtOlmconsoleUiUtils.showMessageDialog("emT:credName", AdfUtil.MESSAGE_TYPE.ERROR,
                                              "VT_LINUX_KSPLICE_PATCHING_FAILURE_SUMMARY",
                                              "VT_LINUX_KSPLICE_PATCHING_HOST_CRED_NAME_NOT_ENTERED_ERROR");
      }
      else if (bean.getPassword() != null && bean.getConfPassword() != null && !bean.getPassword().equals(bean.getConfPassword()))
      {
        retBool = false;
        VtOlmconsoleUiUtils.showPageLevelErrorMesaage("VT_LINUX_KSPLICE_PATCHING_FAILURE_SUMMARY",
                                                      "VT_LINUX_KSPLICE_PATCHING_HOST_PWD_MISMATCH_ERROR");
      }
      else if (bean.getUserName() != null && bean.getPassword() != null && bean.getConfPassword() != null && bean.getCredentialName() != null)
      {
        retBool = true;
        bean.setHostNamedCred(doSaveCredNormal());
      }
    }

    return retBool;
  }

  /**
   * This Method is used to create the new host credentials which is used
   * when the user is setting up credentials in Normal mode.
   * 
   * @return EMCredentialInfo obj.
   * @throws EMAccessPageException
   * @throws EMCredentialException
   */
  public EMCredentialInfo doSaveCredNormal() throws SQLException, EMAccessPageException, EMCredentialException
  {
    Connection conn = null;
    EMCredentialInfo credinfo = null;
    EMCredential credential = null;
    try
    {
      credinfo = makeCredentialInfo();
      credential = makeCredential();

      EMCredentialService cs = EMSecurityContext.getCredentialService();

      conn = bean.getConnection();
      cs.createCredential(conn, credinfo, credential);
      conn.commit();
    }
    finally
    {
      JDBCUtil.close(conn);
    }
    return credinfo;
  }

  /**
   * This method makes a credentialinfo object.
   * 
   * @return EMCredentialInfo obj.
   * @throws EMCredentialException
   */
  private EMCredentialInfo makeCredentialInfo() throws EMCredentialException
  {
    // The credential name is upper-cased, so "myhost" is stored as "MYHOST"; it has global scope,
    // the host target type and a null description.
    EMCredentialInfo credinfo = EMCredentialObjectFactory.createCredentialInfo();
    credinfo.setCredDescription(null);
    credinfo.setCredName(bean.getCredentialName().toUpperCase());
    credinfo.setCredScope(EMCredentialInfo.CredScope.CRED_SCOPE_GLOBAL);
    credinfo.setTargetType(HOST_TARGET_TYPE);
    return credinfo;
  }

  /**
   * This Method creates a EMCredential obj.
   * 
   * @return EMCredential obj.
   * @throws EMCredentialException
   */
  private EMCredential makeCredential() throws EMCredentialException
  {
    // Copies the user name and password into character-array attributes of a host credential set;
    // it needs both values non-null, which isValidHostNamedCred ensures before calling the save.
    EMCredential cred;
    List<EMCredentialAttribute> credList = new ArrayList<EMCredentialAttribute>();
    EMCredentialAttribute attrb1 =
      EMCredentialObjectFactory.createCredentialAttribute("HostUserName", bean.getUserName().toCharArray());
    credList.add(attrb1);
    EMCredentialAttribute attrb2 =
      EMCredentialObjectFactory.createCredentialAttribute("HostPassword", bean.getPassword().toCharArray());
    credList.add(attrb2);

    cred = EMCredentialObjectFactory.createCredential(HOST_TARGET_TYPE, "HostCreds", credList);
    return cred;
  }
}
