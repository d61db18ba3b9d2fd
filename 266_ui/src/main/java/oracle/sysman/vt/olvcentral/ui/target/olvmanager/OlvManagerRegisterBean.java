/*
 * Backs the page for adding or editing an OLV manager target, in one of three modes: register,
 * edit or promote. The constructor picks the mode from the inter-page parameters, and
 * initializeData then fills the bound fields for that mode. In edit mode they come from the stored
 * target and its credentials, register mode resets them, and promote mode reads a discovered
 * entity from the repository by its guid. The monitoring agent is chosen through the target
 * selector (prepareTargetSelector, then returnFromTargetSelector). getOlvManagerTargetData copies
 * all fields into one OlvManagerTargetData, which testOlvMgrConnection tests and which proceed
 * validates and hands to submit. submit runs the register or edit job and leaves confirmation data
 * in the inter-page parameters for the job dialog.
 */
package oracle.sysman.vt.olvcentral.ui.target.olvmanager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.servlet.ServletContext;

import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.job.ui.JobResultsURLCreator;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.olvservice.common.util.VCOlvAction;
import oracle.sysman.vt.olvcentral.ui.common.VtOlvJobConfirmationData;
import oracle.sysman.vt.olvcentral.ui.job.OlvJobExecutionData;
import oracle.sysman.vt.olvcentral.ui.util.VtOlvCentralUiUtil;
import oracle.sysman.vt.olvjob.pojo.jobs.DbUtil;
import oracle.sysman.vt.olvjob.pojo.jobs.OlvJobExecution;
import oracle.sysman.vt.olvjob.pojo.jobs.olvmanager.OlvManagerTargetData;
import oracle.sysman.vt.olvservice.target.util.VtOlvEntityManagerUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class OlvManagerRegisterBean extends EMObject
{
  /**
   * In edit mode this must be set before initializeData, because it is the key for the target
   * lookup; in promote mode it is filled from the discovered entity name.
   */
  private String olvMgrTgtName      = "";
  private String olvMgrTgtType      = "oracle_vt_olv_manager";
  private String olvMgrUrl          = "";
  private String olvMgrUsername     = "";
  private String olvMgrPassword     = "";
  /**
   * Read by initializeData to derive the agent name and type, and overwritten by
   * getOlvManagerTargetData from that name and type.
   */
  private String emAgentUrl         = "";
  private String emAgentTargetName  = "";
  private String emAgentTargetType  = "oracle_emd";

  // Cloud related
  private boolean separateCloudEngineCreds = false;
  private boolean liveSyncEnabled          = true;
  private String  olvMgrUsernameForCE      = "";
  private String  olvMgrPasswordForCE      = "";


  /**
   * When non-empty, returnToCaller returns it directly as the navigation outcome, whatever the
   * mode.
   */
  private String returnId     = "";
  /**
   * Set by gotoJobResultsPage and read through getGotoUrl after the "goto_url" outcome.
   */
  private String gotoUrl      = "";
  /**
   * These three are filled only by submit, after a job has been submitted successfully.
   */
  private String jobName      = "";
  private String jobExecutionId = "";
  private String jobId        = "";

  // Return id passed in with the promote flow parameters
  private String m_returnId   = null;

  private String discoveredName = null; // Discovered target name, set in the promote flow

  /**
   * Starts as register; the constructor, initializeData in promote mode, or setMode can change it.
   */
  private   OlvManagerTargetData.OperationMode mode = OlvManagerTargetData.OperationMode.REGISTER_MODE;

  // The following are used for promote flow
  private static final String ENTITY_GUID="entityGuids";
  private static final String RETURN_ID="returnId";
  private static final String PORT="PORT";
  private static final String TARGET_NAME="ENTITY_NAME";
  private static final String TARGET_TYPE="ENTITY_TYPE";
  private static final String HOST_NAME="HOST_NAME";
  private static final String GC_MANAGEABLE_ENTITIES="gc_manageable_entities";
  private static final String GC_DISC_NET_SERVICES="gc_disc_net_services";
  private static final String TARGET_GUID="entity_guid";
  private static final String EMD_URL="emd_url";
  /**
   * Once this is non-null, setInitialParamsForAutoDiscoFlow skips its repository lookup, so the
   * promote data is loaded at most once per bean.
   */
  private String m_hostname;
  private String m_guid;

  /**
   * The value under this key is read as a VCOlvAction; one named EDIT_OLV_MANAGER selects edit
   * mode.
   */
  private static final String SELECTED_ACTION        = "SELECTED_ACTION";
  private static final String EDIT_OLV_MANAGER       = "EDIT_OLV_MANAGER";

  private Logger logger = Logger.getLogger(OlvManagerRegisterBean.class);


  // Components which need to be manipulated.
  private static final String MONITORING_AGENT_ID  = "emT:em_agent_name";
  private static final String MONITORING_AGENT_PLM = "emT:plam31";

  public OlvManagerRegisterBean()
  {
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    VCOlvAction action = (VCOlvAction) ipmBean.getParams().get(SELECTED_ACTION);
    // Comparing by name means any other action, or none at all, leaves the register default in
    // place.
    if (action != null && action.name().equals(EDIT_OLV_MANAGER))
    {
      mode = OlvManagerTargetData.OperationMode.EDIT_MODE;
    }

    // Check for incoming data for promote flow. If this is for promote
    // then reset mode to promote
    Map lParams = ipmBean.getParams();
    ipmBean.setParams( lParams);
    String guid=null;

    guid = (lParams.get(ENTITY_GUID) == null) ? null :(lParams.get(ENTITY_GUID).toString());

    // This check comes after the edit check, so a guid wins: EDIT_OLV_MANAGER together with
    // entityGuids gives PROMOTE_MODE.
    if (guid != null)
    {
      mode = OlvManagerTargetData.OperationMode.PROMOTE_MODE;
    }
  }

  public String getHostname()
  {
    return m_hostname;
  }

  /**
   * Null is ignored, so an earlier value survives; other input is trimmed, e.g. " host1 " becomes
   * "host1".
   */
  public void setHostname(String in_hostname)
  {
    if (in_hostname != null)
    {
      m_hostname = in_hostname.trim();
    }
  }

  public String getGuid()
  {
    return m_guid;
  }

  public void setGuid(String in_guid)
  {
    if (in_guid != null)
    {
      m_guid = in_guid.trim();
    }
  }

  /**
   * Unlike the constructor, this finds the parameter bean through the EL variable "sdk_ipmbean".
   * If the lookup leaves m_hostname null, a later call will try again.
   */
  private void setInitialParamsForAutoDiscoFlow()
  {
    if (m_hostname == null)
    {
      InterPageMessageBean ipmBean = (InterPageMessageBean) AdfUtil.resolveVariable("sdk_ipmbean");
      Map lParams = ipmBean.getParams();
      ipmBean.setParams( lParams);
      String guid=null;
      // With null or empty parameters nothing changes, including the mode.
      if (lParams != null && lParams.size() > 0)
      {
        m_returnId = (lParams.get(RETURN_ID) == null) ? null :(lParams.get(RETURN_ID).toString());
        guid = (lParams.get(ENTITY_GUID) == null) ? null :(lParams.get(ENTITY_GUID).toString());
        if (guid != null)
        {
          mode = OlvManagerTargetData.OperationMode.PROMOTE_MODE;
          setHostAndPortFromTargetGuid(guid);
          setGuid(guid);
        }
      }
    }
  }
  /**
   * Joins the entity row to its network service rows by guid. From the first row it keeps only the
   * host name and the entity name, which becomes both olvMgrTgtName and discoveredName; the type
   * and emd url stay local. When no row matches, both names become null while m_hostname keeps its
   * old value. SQL and other errors are logged and end the lookup early.
   */
  private void setHostAndPortFromTargetGuid(String guid)
      {
        String targetName = null;
        String targetType = null;
        String hostName   = null;
        String emdUrl     = null;
        List<String> ports = new ArrayList<String>();

        String query;
        Connection conn = getConnection();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {

          query ="SELECT  ENTITY_NAME, ENTITY_TYPE, HOST_NAME, emd_url, PORT FROM " +
                  "gc_manageable_entities, gc_disc_net_services WHERE entity_guid=ip_target_guid and " +
                  "entity_guid = ?";

          stmt = conn.prepareStatement(query);
          stmt.setString(1, guid);
          rs = stmt.executeQuery();
          if (rs != null)
          {
            // The break means this loop reads only the first row.
            while  (rs.next())
            {
              targetName  = rs.getString(1);
              targetType  = rs.getString(2);
              hostName    = rs.getString(3);
              emdUrl      = rs.getString(4);
              // these are available but not used
              ports.add(rs.getString(5));
              break;
            }
          }
          // collect the remaining ports
          while  (rs.next())
          {
            ports.add(rs.getString(5));
          }
          setHostname(hostName);
          olvMgrTgtName = targetName;
          discoveredName = targetName;
        }
        catch (SQLException sqe) {
          logger.severe("SQLException Caught : " + sqe.toString(), new Object[] {});
          return;
        }
        catch (Exception te) {
          logger.severe("Exception Caught : " + te.toString(), new Object[] {});
          return;
        }
        finally
        {
          JDBCUtil.close(rs);
          JDBCUtil.close(stmt);
      }
    }

  /**
   * Branches on the mode first, then, in every mode, maps a non-empty emAgentUrl to the agent
   * target's name and type. Register mode does not clear the agent fields, so an agent URL already
   * set still drives the agent name. In promote mode the emd url from the query is not copied into
   * emAgentUrl.
   */
  public void initializeData()
  {
    if (isEditMode()) {
      // Edit mode needs the target name as its lookup key; without it the method returns before
      // the agent lookup.
      if (olvMgrTgtName == null || olvMgrTgtName.trim().length() == 0)
      {
        logger.info("OlvMgrEdit: Target name cannot be null", new Object[0]);
        return;
      }
      TargetManager targetManager =  TargetManager.getInstance();
      if (targetManager == null) {
        logger.info("Error getting target manager instance", new Object[0]);
        return;
      }
      try {

        TargetInstance tInst  = targetManager.getTargetInstance(olvMgrTgtName, olvMgrTgtType);

        emAgentUrl = tInst.getEmdUrl();
        olvMgrUrl = tInst.getProperty("OLVM_Url");

        // Get credentials
        EMCredential cred = VtOlvEntityManagerUtil.getOlvMgrMonitoringCreds(getConnection(), olvMgrTgtName);
        char[] value = null;
        // The credential gives char arrays; a null attribute becomes a null field, not an empty
        // string.
        value = cred.getAttributeValue("OLVUsername");
        olvMgrUsername = (value == null) ? null : new String(value);
        value = cred.getAttributeValue("OLVPassword");
        olvMgrPassword = (value == null) ? null : new String(value);

        // Cloud related
        String liveSync = tInst.getProperty("LiveSyncEnabled");
        // Only "true" in any letter case gives true: "TRUE" yields true, while "yes" or a missing
        // property yields false.
        liveSyncEnabled = Boolean.valueOf(liveSync);
        separateCloudEngineCreds = false;

      }
      catch (Exception e) {
        // Any failure here is logged at info level. Fields already set stay set: if the credential
        // read fails, the URLs keep their new values but the username and password keep their old
        // ones.
        logger.info("Target not found for tuple [" + olvMgrTgtName + ":" + olvMgrTgtType + "]", new Object[] {e});
      }
    }
    else if(isRegisterMode())
    {
      olvMgrTgtName      = "";
      olvMgrUsername     = "";
      olvMgrPassword     = "";
      olvMgrUrl          = "";
      // Cloud related
      separateCloudEngineCreds = false;
      liveSyncEnabled          = true;
      olvMgrUsernameForCE      = "";
      olvMgrPasswordForCE      = "";
    }
    else if (isPromoteMode())
    {
      setInitialParamsForAutoDiscoFlow();
    }
    // Runs for every mode, after the mode branch, so edit mode uses the emd url it just loaded.
    try {
      if (emAgentUrl != null && !emAgentUrl.isEmpty()) {
        Target emAgentTarget  = DbUtil.getAgentTarget(getConnection(), emAgentUrl);
        emAgentTargetName = emAgentTarget.getName();
        emAgentTargetType = emAgentTarget.getType();
      }
    }
    catch (Exception e) {
      logger.info("Error getting agent target name for the given emd url " + emAgentUrl, new Object[] {e});
    }
  }

  /**
   * Only edit mode has its own text; register and promote share the register keys, as in the three
   * getters below.
   */
  public String getTitle()
  {
    String title = null;
    if (isEditMode()) {
      title = VtOlvCentralUiUtil.getTranslatedString("OLVM_EDIT_TITLE");
    }
    else {
      title = VtOlvCentralUiUtil.getTranslatedString("OLVM_REG_TITLE");
    }
    return title;
  }

  public String getHeaderText()
  {
    String headerText = null;
    if (isEditMode()) {
      headerText = VtOlvCentralUiUtil.getTranslatedString("OLVM_EDIT_HEADER_TEXT");
    }
    else {
      headerText = VtOlvCentralUiUtil.getTranslatedString("OLVM_REG_HEADER_TEXT");
    }
    return headerText;
  }

  public String getFunctionHeaderText()
  {
    String headerText = null;
    if (isEditMode()) {
      headerText = VtOlvCentralUiUtil.getTranslatedString("OLVM_EDIT_HEADER_TEXT");
    }
    else {
      headerText = VtOlvCentralUiUtil.getTranslatedString("OLVM_REG_HEADER_TEXT");
    }
    return headerText;
  }

  public String getInstructionText()
  {
    String instructionText = null;
    if (isEditMode()) {
      instructionText = VtOlvCentralUiUtil.getTranslatedString("OLVM_EDIT_INSTRUCTION_TEXT");
    }
    else {
      instructionText = VtOlvCentralUiUtil.getTranslatedString("OLVM_REG_INSTRUCTION_TEXT");
    }
    return instructionText;
  }

  /**
   * This has a side effect: it re-resolves emAgentUrl from the selected agent name and type, and
   * if that lookup fails it keeps the previous URL. Both testOlvMgrConnection and proceed call it,
   * so each button press resolves the URL again.
   */
  public OlvManagerTargetData getOlvManagerTargetData()
  {
    OlvManagerTargetData tgtData = new OlvManagerTargetData();
    tgtData.setOlvMgrTgtName(olvMgrTgtName);

    // Resolve the emd url from the selected agent target
    try {
      emAgentUrl = DbUtil.getEmdUrl(getConnection(), emAgentTargetName, emAgentTargetType);
    }
    catch (Exception e) {
      logger.info("Error getting agent target name for the given emd url " + emAgentUrl, new Object[] {e});
    }

    tgtData.setEmAgentUrl(emAgentUrl);
    tgtData.setEmAgentTargetName(emAgentTargetName);
    tgtData.setEmAgentTargetType(emAgentTargetType);
    // Surrounding spaces are trimmed, e.g. " abc " becomes "abc"; a null URL is passed on
    // unchanged.
    tgtData.setOlvMgrUrl(olvMgrUrl == null ? olvMgrUrl : olvMgrUrl.trim());
    tgtData.setOlvMgrUsername(olvMgrUsername);
    tgtData.setOlvMgrPassword(olvMgrPassword);

      // The cloud engine credentials are copied whatever separateCloudEngineCreds is set to.
      tgtData.setOlvMgrUsernameForCE(olvMgrUsernameForCE);
      tgtData.setOlvMgrPasswordForCE(olvMgrPasswordForCE);

    tgtData.setSeparateCloudEngineCreds(separateCloudEngineCreds);
    // The flag is passed as text, "true" or "false".
    tgtData.setLiveSyncEnabled(String.valueOf(liveSyncEnabled));
    tgtData.setOperationMode(mode);
    tgtData.setDiscoveredName(discoveredName);
    return tgtData;
  }

  /**
   * Shows the same translated result text as both the summary and the detail: a confirmation
   * dialog on success, an error dialog otherwise. Only SQLException is caught here; other
   * exceptions propagate.
   */
  public void testOlvMgrConnection(ActionEvent ae)
  {
    OlvManagerTargetData tgtData = getOlvManagerTargetData();

    EMExecutionContext   eCtx = EMExecutionContext.getExecutionContext();
    Locale locale  = eCtx.getLocale();
    try {
      Connection conn = eCtx.getConnection();

      OlvManagerTargetData.ValidationResult validationResult = tgtData.testOlvMgrConnection(conn);
      if (validationResult == OlvManagerTargetData.ValidationResult.VALIDATION_SUCCEEDED)
      {
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, validationResult.getTranslatedString(locale),
                                  validationResult.getTranslatedString(locale), true, "emT:inlineMsgParentLayout");
      }
      else
      {

        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, validationResult.getTranslatedString(locale),
                                  validationResult.getTranslatedString(locale), true, "emT:inlineMsgParentLayout");
      }
    }
    catch (SQLException sqe)
    {
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, sqe.getLocalizedMessage(),
                                  sqe.getLocalizedMessage(), true, "emT:inlineMsgParentLayout");
    }
  }

  public String cancel()
  {
    return returnToCaller();
  }

  /**
   * Edit mode runs the edit job; every other mode, promote included, runs the register job. It
   * returns the confirmation dialog outcome, or null on any exception so the page stays where it
   * is after showing the error.
   */
  public String submit(OlvManagerTargetData tgtData)
  {
    String returnOutcome = "dialog:goto_vt-olv-job-confirm";
    try {
      EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
      Connection conn = eCtx.getConnection();
      String emUser   = eCtx.getEMUser();
        String message = "";
      OlvJobExecution jobExecution =null;
      if (isEditMode()) {
          jobExecution = tgtData.submitEditOlvMgrJob(conn, emUser);
      } 
      else {
        // Register mode submit job
          jobExecution = tgtData.submitRegisterOlvMgrJob(conn, emUser);
      }
      message = VtOlvCentralUiUtil.getTranslatedString("OLVM_JOB_SUBMIT_SUCCEEDED");
      jobName = jobExecution.getJobName();
      jobId   = jobExecution.getJobID();
      jobExecutionId = jobExecution.getJobExecutionID();
      // The commit comes after the job fields are recorded; an exception before this line skips
      // it.
      conn.commit();
      // Initialize job confirmation data

      OlvJobExecutionData jobExeData = null;
      jobExeData = new OlvJobExecutionData(tgtData.getOlvMgrTgtName(), tgtData.getOlvMgrTgtType(), jobExecution.getJobName(), jobExecution.getJobExecutionID(), jobExecution.getJobType());
      List<OlvJobExecutionData> jobExecList = new ArrayList<OlvJobExecutionData>();
      jobExecList.add(jobExeData);

      InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
      // Arguments are evaluated left to right, so returnToCaller runs before getParams is read. In
      // register mode with no returnId, it has already added the type and target entries to the
      // current parameters by then.
      VtOlvJobConfirmationData jobData = new VtOlvJobConfirmationData(message, returnToCaller(), ipmBean.getParams(),
                                                                      VtOlvCentralUiUtil.getJobPageUrl(jobExecList, false));
      // The confirmation dialog reads its data under this key.
      ipmBean.getParams().put("jobConfirmDataInput", jobData);

    } catch (SQLException sqle) {
        logger.severe(sqle.getLocalizedMessage(), sqle);
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, sqle.getLocalizedMessage(),
                                  sqle.getLocalizedMessage(), true, "emT:inlineMsgParentLayout");
      returnOutcome = null;
    } catch (Exception e) {
        logger.severe(e.getLocalizedMessage(), e);
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, e.getLocalizedMessage(),  e.getLocalizedMessage(), true, "emT:inlineMsgParentLayout");
      returnOutcome = null;
    }
    return returnOutcome;
  }

  /**
   * Builds the results URL from the jobExecutionId left by the last successful submit, then
   * returns the outcome that navigates to gotoUrl.
   */
  public String gotoJobResultsPage()
  {
    JobResultsURLCreator jobResultUrl = new JobResultsURLCreator(jobExecutionId);
    FacesContext ctx = FacesContext.getCurrentInstance();
    ServletContext sContext = (ServletContext)ctx.getExternalContext().getContext();
    gotoUrl = jobResultUrl.createJobsResultsPageURL(sContext);
    return "goto_url";
  }

  /**
   * Returns the same outcome without touching gotoUrl, so it goes wherever gotoUrl already points.
   */
  public String gotoReturnUrl()
  {
    return "goto_url";
  }

  public void setGotoUrl(String gotoUrl)
  {
    this.gotoUrl = gotoUrl;
  }

  public String getGotoUrl()
  {
    return gotoUrl;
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

  public void setOlvMgrUsername(String olvMgrUsername)
  {
    this.olvMgrUsername = olvMgrUsername;
  }

  public String getOlvMgrUsername()
  {
    return olvMgrUsername;
  }

  public void setOlvMgrPassword(String olvMgrPassword)
  {
    this.olvMgrPassword = olvMgrPassword;
  }

  public String getOlvMgrPassword()
  {
    return olvMgrPassword;
  }

  public void setEmAgentUrl(String emAgentUrl)
  {
    this.emAgentUrl = emAgentUrl;
  }

  public String getEmAgentUrl()
  {
    return emAgentUrl;
  }

  public void setSeparateCloudEngineCreds(boolean separateCloudEngineCreds)
  {
    this.separateCloudEngineCreds = separateCloudEngineCreds;
  }

  public void setLiveSyncEnabled(boolean liveSyncEnabled)
  {
    this.liveSyncEnabled = liveSyncEnabled;
  }

  public boolean isLiveSyncEnabled()
  {
    return liveSyncEnabled;
  }

  public boolean isSeparateCloudEngineCreds()
  {
    return separateCloudEngineCreds;
  }

  public void setOlvMgrUsernameForCE(String olvMgrUsernameForCE)
  {
    this.olvMgrUsernameForCE = olvMgrUsernameForCE;
  }

  public String getOlvMgrUsernameForCE()
  {
    return olvMgrUsernameForCE;
  }

  public void setOlvMgrPasswordForCE(String olvMgrPasswordForCE)
  {
    this.olvMgrPasswordForCE = olvMgrPasswordForCE;
  }

  public String getOlvMgrPasswordForCE()
  {
    return olvMgrPasswordForCE;
  }

  /**
   * Returns true only for VALIDATION_SUCCEEDED; any other result, or a SQLException, shows an
   * error dialog and returns false.
   */
  private boolean validate(OlvManagerTargetData tgtData)
  {
    EMExecutionContext   eCtx = EMExecutionContext.getExecutionContext();
    Locale locale  = eCtx.getLocale();
    try {
      Connection conn = eCtx.getConnection();
      OlvManagerTargetData.ValidationResult validationResult = tgtData.validate(conn);
      if (validationResult == OlvManagerTargetData.ValidationResult.VALIDATION_SUCCEEDED)
      {
        return true;
      }
      else
      {
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, validationResult.getTranslatedString(locale),
                                  validationResult.getTranslatedString(locale), true, "emT:inlineMsgParentLayout");

      }
    }
    catch (SQLException sqe)
    {
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, sqe.getLocalizedMessage(),
                                  sqe.getLocalizedMessage(), true, "emT:inlineMsgParentLayout");
    }

    return false;
  }

  public void setOlvMgrTgtType(String olvMgrTgtType)
  {
    this.olvMgrTgtType = olvMgrTgtType;
  }

  public String getOlvMgrTgtType()
  {
    return olvMgrTgtType;
  }

  public void setOlvMgrTgtName(String olvMgrTgtName)
  {
    this.olvMgrTgtName = olvMgrTgtName;
  }

  public String getOlvMgrTgtName()
  {
    return olvMgrTgtName;
  }

  /**
   * A string that contains rejects is ignored and the current mode kept; otherwise valueOf maps
   * the exact constant name, e.g. "EDIT_MODE".
   */
  public void setMode(String mode)
  {
    if (OlvManagerTargetData.OperationMode.contains(mode))
    {
      this.mode = OlvManagerTargetData.OperationMode.valueOf(mode);
    }
  }

  public String getMode()
  {
    return mode.toString();
  }


  public boolean isEditMode()
  {
    if (mode == OlvManagerTargetData.OperationMode.EDIT_MODE)
    {
      return true;
    }
    return false;
  }

  public boolean isRegisterMode()
  {
    if (mode == OlvManagerTargetData.OperationMode.REGISTER_MODE)
    {
      return true;
    }
    return false;
  }

  public boolean isPromoteMode()
  {
    if (mode == OlvManagerTargetData.OperationMode.PROMOTE_MODE)
    {
      return true;
    }
    return false;
  }
  /**
   * Sets up a single-select picker limited to the agent target type, with a hidden SQL filter.
   * setTargetSelectorParameters hands the configured bean to the selector before it opens.
   */
  public void prepareTargetSelector(ActionEvent ae)
   {
     TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
     // Only select one agent
     targetSelectorUIBean.setSingleSelect(true);
     TargetSelectorSearchBean searchBean = new TargetSelectorSearchBean();

     // only allow selection of agent targets
     List<String> targetTypes = new ArrayList<>();
     String agentTargetType = "oracle_emd";
     targetTypes.add(agentTargetType);
     searchBean.setTargetTypes(targetTypes);
     searchBean.setTargetTypesToChooseFrom(targetTypes);

     // hidden filter: only show agents with the virtualization plugin deployed
     String pluginFilterSql = "SELECT target_guid FROM gc_current_deployed_plugin p, mgmt_targets t "
             + " WHERE p.destination_type='Agent' AND p.plugin_id='oracle.sysman.vt' AND " +
              " p.content_type='Plugin' AND " +
              " t.target_type='oracle_emd' AND " +
              " p.destination_name=t.target_name";

     SQLTargetFilter pluginFilter = new SQLTargetFilter(pluginFilterSql);
     List<AbstractTargetFilter> hiddenFilters = new ArrayList<>();
     hiddenFilters.add(pluginFilter);
     searchBean.setHiddenFilters(hiddenFilters);

     targetSelectorUIBean.setSearchBean(searchBean);
     String pageHeader = "Oracle Virtualization Plugin enabled agents";
     targetSelectorUIBean.setPageHeader(pageHeader);
     TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
   }

   /**
    * A null return value means the selector returned nothing, and the fields stay as they were.
    * They change only when exactly one target comes back.
    */
   public void returnFromTargetSelector(ReturnEvent re)
   {
     TargetSelectorUIBean bean = (TargetSelectorUIBean) re.getReturnValue();
     if (bean == null)
     {
       return;
     }
     List<TargetSelectorTarget> targets = bean.getSelectedTargets();

     //  Initialize the monitoring agent from the selected target.
     if ((targets != null) && (targets.size() == 1))  // Should only select one agent
     {
       TargetSelectorTarget target = targets.get(0);
       emAgentUrl = target.getEmdUrl();
       emAgentTargetName = target.getTargetName();
       emAgentTargetType = target.getTargetType();

       RichInputText input = (RichInputText)AdfUtil.findComponent(MONITORING_AGENT_ID);
       // Clearing the submitted value and resetting the input makes the field show the new agent
       // name from the model rather than the old typed text.
       input.setSubmittedValue(null);
       input.resetValue();
       AdfUtil.addPartialTarget(MONITORING_AGENT_PLM);
     }
   }

   public void setEmAgentTargetName(String emAgentTargetName)
   {
     this.emAgentTargetName = emAgentTargetName;
   }

   public String getEmAgentTargetName()
   {
     return emAgentTargetName;
   }

   public void setEmAgentTargetType(String emAgentTargetType)
   {
     this.emAgentTargetType = emAgentTargetType;
   }

   public String getEmAgentTargetType()
   {
     return emAgentTargetType;
   }

    public void setReturnId(String returnId)
  {
    this.returnId = returnId;
  }

  public String getReturnId()
  {
    return returnId;
  }

  /**
   * A non-empty returnId always wins. Otherwise register mode goes to the cloud home page and the
   * other modes go to the manager's target home.
   */
  public String returnToCaller()
  {
    if (returnId != null && returnId.length() > 0)
    {
      return returnId;
    }
    else
      if (isRegisterMode())
      {
          // Puts the cloud target's type and name into the inter-page parameters before returning
          // the cloud home outcome.
          InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
          ipmBean.getParams().put("type", "oracle_vt_olv_cloud");
          ipmBean.getParams().put("target", "Oracle Linux Virtualization Infrastructure Cloud");

          String actionOutcome = "goto_vt-olv-cloud-home";

          return actionOutcome;
      }
      else
        return VtOlvCentralUiUtil.navigateToTargetHome(olvMgrTgtName,olvMgrTgtType);
  }
  /**
   * Delegates the navigation after the confirmation dialog closes; any exception is logged and
   * reported with the resource keys for the navigation error.
   */
  public void jobConfirmationDialogListener(ReturnEvent returnEvent) {
    try {
     VtOlvCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
    }
    catch(Exception ex) {
       logger.severe("Unexpected Error!", ex);
       AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                 VtOlvCentralUiUtil.getVtOlvCentralUIRsc(), "VT_JOB_CONFIRM_NAV_ERROR_SUMM",
                                 "VT_JOB_CONFIRM_NAV_ERROR_DET");
    }
  }
   public void setOlvMgrUrl(String olvMgrUrl)
   {
     this.olvMgrUrl = olvMgrUrl;
   }

   public String getOlvMgrUrl()
   {
     return olvMgrUrl;
   }

  /**
   * Entry point for the submit button: it builds the data once, validates it, and submits only if
   * it is valid. It returns null, keeping the page, when validation fails or submit fails.
   */
  public String proceed()
  {
    OlvManagerTargetData tgtData = getOlvManagerTargetData();
    String returnOutcome = null;

    // Validate before submitting the job
    boolean valid = validate(tgtData);
    if (valid)
    {
      returnOutcome = submit(tgtData);
    }
    return returnOutcome;
  }

}
