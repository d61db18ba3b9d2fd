/*
 * Base controller for the extend-cluster wizard pages: it accepts a request only when a deployment
 * procedure GUID is present, renders the shared wizard buttons, dispatches cancel and submit
 * events, and submits the procedure. handleRequest first calls checkPageHitValid, which finds the
 * GUID in the proc_guid query parameter or in session storage; a request carrying proc_guid
 * restarts the flow by resetting session data. An invalid hit is cancelled and redirected, and a
 * valid one goes on to the superclass. State shared across pages, such as the GUID, the runtime
 * data bean and the wizard beans, lives in session storage reached through
 * ExtendClusterSessionUtil. Subclasses supply the runtime data, the submit validations and the
 * help topic, and submission takes one of two procedure-manager paths depending on
 * ProvCommonUtil.isNGDP.
 */
package oracle.sysman.pp.ec.ui.ctlrs;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emInternalSDK.core.provcommon.dp.DeplProcedure;
import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonDPUtil;
import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvisioningAdvisor;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.ProvCommonBaseCtlr;
import oracle.sysman.emInternalSDK.core.provcommon.ui.libStep.beans.ProvCommonLibStepSegBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.sch.beans.ProvCommonScheduleSegBean;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.ui.InterviewContext;
import oracle.sysman.emSDK.core.paf.PAFException;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.pp.common.rac.dao.ProvCommonGetListenerOHDAO;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;
import oracle.sysman.pp.common.util.ProvCommonProcedureUtil;
import oracle.sysman.pp.ec.dp.ExtendClusterRuntimeData;
import oracle.sysman.pp.ec.ui.ExtendClusterUtil;
import oracle.sysman.pp.ec.ui.beans.CredentialsCommonBean;
import oracle.sysman.pp.ec.ui.beans.SelectedTargetsBean;
import oracle.sysman.pp.ec.ui.databeans.DeplProcDataBean;
import oracle.sysman.pp.ec.ui.util.ExtendClusterSessionUtil;

import org.apache.log4j.Category;

/**
 * 
 * Base Controller class for Extend Cluster application.
 * 
 */
public abstract class ExtendClusterBaseCtlr extends ProvCommonBaseCtlr
{

  /**
   * Event values read from the "event" parameter; handleEvent compares against identical literal
   * strings, and the cancel button's onClick script embeds EVENT_CANCEL, so any change here must
   * be matched in both places.
   */
  public static final String EVENT_CANCEL = "cancel";
  public static final String EVENT_SUBMIT = "clickedSubmit";
  public static final String EVENT_SUBMIT_IGNORE = "clickedSubmitIgnore";
  public static final String EVENT_PREREQS_ONLY = "clickedSubmitPrereqs";

  /**
   * Request attribute names for button data; initialisePageButtons sets the cancel, prereq, finish
   * and finish-ignore attributes under literal names equal to these constants.
   */
  public static final String UI_FIELD_PREREQ_BUTTON_DATA = "prereqButtonData";
  public static final String UI_FIELD_CANCEL_BUTTON_DATA = "cancelButtonData";
  public static final String UI_FIELD_REVIEW_BUTTON_DATA = "reviewButtonData";
  public static final String UI_FIELD_FINISH_BUTTON_DATA = "finishButtonData";
  public static final String UI_FIELD_FINISH_IGNORE_BUTTON_DATA = "finishIgnoreButtonData";
  public static final String UI_FIELD_BACK_BUTTON_DATA = "backButtonData";
  /**
   * Keys inside each button's map; the rendered and disabled values are stored as the strings
   * "true" or "false", not as booleans.
   */
  public static final String ATTRIBUTE_RENERED = "rendered";
  public static final String ATTRIBUTE_DISABLED = "disabled";
  public static final String ATTRIBUTE_ONCLICK = "onClick";
  public static final String ATTRIBUTE_EVENT_VALUE = "eventValue";
  public static final String ATTRIBUTE_FORM_NAME = "form";

  
  /**
   * Singleton helpers held by every controller instance: one writes user-facing messages into the
   * request, the other reads and writes wizard state in session storage.
   */
  public ExtendClusterMessageHandler msgHandler = ExtendClusterMessageHandler.getInstance();

  public ExtendClusterSessionUtil sessionUtil = ExtendClusterSessionUtil.getInstance();

  private static final Category LOGGER = Category.getInstance(ExtendClusterBaseCtlr.class);

  
  

  
/**
 * Puts the button maps, the skip-prereqs flag and the help topic into the request before the
 * superclass builds its forward, so all of them are present by the time super.prepareData runs.
 */
@Override
protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
{
  this.LOGGER.info("ExtendClusterBaseCtlr.prepareData : Method Entry");
  // The finish-ignore button picks up REQUEST_PREREQ_COMP_MISSING here if doSubmit already set
  // that attribute on the same request.
  initialisePageButtons(pageInfo);
  
  //set flag to determine if "Run prereqs only" section needs to be rendered
  setDisplayForSkipPrereqsSection(pageInfo);

  setHelpTopic(pageInfo.getServletRequest());
  this.LOGGER.info("ExtendClusterBaseCtlr.prepareData : Method Exit");
  return super.prepareData(pageInfo);
}

  /**
   * Writes SKIP_PREREQ_SEC_RENDERED as "true" only when the procedure defines RUN_DEPLOYMENT.
   * initialisePageButtons applies the same check to the prereq button, so the section and the
   * button appear together.
   */
  private void setDisplayForSkipPrereqsSection(PageInfo pageInfo)
  {
    String rendered = "false";
    HttpServletRequest request = pageInfo.getServletRequest();
    
    if (isRunDeploymentVariableDefined(pageInfo))
    {
      rendered = "true";
      this.LOGGER.debug("RUN_DEPLOYMENT variable found in DP, displaying the skip prereqs section");
    }
    else
    {
      this.LOGGER.debug("RUN_DEPLOYMENT variable not found in DP, not displaying the skip prereqs section");
    }

    request.setAttribute("SKIP_PREREQ_SEC_RENDERED", rendered);
  }

  protected SelectedTargetsBean getSelectedTgtsBean(PageInfo pageInfo) {
      return this.sessionUtil.getSelectedTgtsBean(pageInfo);
  }

  protected ProvCommonClusterSelectSegmentBean getSelectClusterBean(PageInfo pageInfo) {
      return this.sessionUtil.getSelectClusterBean(pageInfo);
  }
  
  protected CredentialsCommonBean getCredentialsBean(PageInfo pageInfo) {
      return this.sessionUtil.getCredentialsBean(pageInfo);
  }

  
  /**
   * Session storage is checked first. Only a null result falls back to the cluster-select bean's
   * clusters map, so an empty map in session is returned as it is. The method returns null when
   * both sources are missing.
   */
  protected Map getClusterDataMap(PageInfo pageInfo) {
    
    Map retMap = null;
    this.LOGGER.info("ExtendClusterBaseCtlr.getClusterDataMap : Method Entry");

    retMap = this.sessionUtil.getClusterDataMap(pageInfo);
    
    if (retMap == null) {
        this.LOGGER.debug("Cluster Data Map in session is null, trying to obtain from Reg Clusters Bean");
        
        ProvCommonClusterSelectSegmentBean segBean = getSelectClusterBean(pageInfo);
        
        if (segBean != null) {
            retMap = segBean.getClustersMap();
        }
    }
    this.LOGGER.info("ExtendClusterBaseCtlr.getClusterDataMap : Method Exit");
    
    return retMap;

  }

  /**
   * Same fallback as getClusterDataMap but using the bean's cluster hosts map.
   * getExistingNodesAgentVersions expects this map to be keyed by node name with
   * ProvCommonRACHostDataBean values.
   */
  protected Map getHostDataMap(PageInfo pageInfo) {
    
    Map retMap = null;
    this.LOGGER.info("ExtendClusterBaseCtlr.getHostDataMap : Method Entry");
    retMap = this.sessionUtil.getHostDataMap(pageInfo);
    
    if (retMap == null) {
        this.LOGGER.debug("Host Data Map in session is null, trying to obtain from Reg Clusters Bean");
        
        ProvCommonClusterSelectSegmentBean segBean = getSelectClusterBean(pageInfo);
        
        if (segBean != null) {
            retMap = segBean.getClusterHostsMap();
        }
    }
    
    this.LOGGER.info("ExtendClusterBaseCtlr.getHostDataMap : Method Exit");
    return retMap;
  }

  protected Map getSessionDataMap(PageInfo pageInfo) {
      return this.sessionUtil.getSessionDataMap(pageInfo);
  }

  protected Map getCredentialsDataMap(PageInfo pageInfo) {
      return this.sessionUtil.getCredentialsDataMap(pageInfo);
  }

  protected Map getSelectedTargetsDataMap(PageInfo pageInfo) {
      return this.sessionUtil.getSelectedTargetsDataMap(pageInfo);
  }

  /**
   * Called when a new GUID arrives in initialiseApplication and on every cancel, so the wizard
   * state of an earlier flow does not carry over.
   */
  protected void resetSessionData(PageInfo pageInfo) {
      this.sessionUtil.resetSessionData(pageInfo);
      
  }
  
  protected void resetSessionDataMap(PageInfo pageInfo,String dataKey){
	  this.sessionUtil.resetSessionDataMap(pageInfo,dataKey);

  }
  
  
  /**
   * Does nothing but log an error unless proc_guid is a non-empty string. Otherwise it resets
   * session data, stores the GUID and loads the procedure, which is used here only for logging.
   */
  protected void initialiseApplication(PageInfo pageInfo)
  {
    this.LOGGER.info("ExtendClusterBaseCtlr.initialiseApplication : Method Entry");
    Map params = pageInfo.getQueryParams();
    String dpGUID = null;
    ProvCommonDPUtil dpUtil = ProvCommonDPUtil.getInstance();

    HttpServletRequest request = pageInfo.getServletRequest();

    dpGUID = (String)params.get("proc_guid");

    if ((dpGUID != null) && (!dpGUID.equals("")))
    {
      this.LOGGER.debug("DP GUID obtained from request params : " + dpGUID);

      // The reset runs before setDPGUID, so the new GUID is written into storage that has just
      // been reset.
      resetSessionData(pageInfo);
    
      setDPGUID(pageInfo, dpGUID);

      DeplProcedure dp = null;

      dp = dpUtil.getDeplProcedure(request, dpGUID);

      // getDeplProcedure may return null for an unknown GUID, in which case null is logged.
      this.LOGGER.debug("UI Flow initialised for the DP : " + (dp != null ? dp.getGUID() : null));
    }
    else
    {
      this.LOGGER.error("DP GUID is not found in request params.");
    }

    this.LOGGER.info("ExtendClusterBaseCtlr.initialiseApplication : Method Exit");
  }

  /**
   * Example: a hit with proc_guid=ABC is valid and re-initialises the session even in the middle
   * of the wizard. A hit without the parameter is valid only if session storage already holds a
   * non-empty GUID. A null or "" value counts as absent in both places.
   */
  protected boolean checkPageHitValid(PageInfo pageInfo)
  {
    this.LOGGER.info("ExtendClusterBaseCtlr.checkPageHitValid : Method Entry");
    Map params = pageInfo.getQueryParams();
    String dpGUID = null;
    boolean valid = false;

    dpGUID = (String)params.get("proc_guid");

    if ((dpGUID != null) && (!dpGUID.equals("")))
    {
      this.LOGGER.debug("DP GUID found in request params, valid page hit, need to initialize the UI flow");
      valid = true;
      initialiseApplication(pageInfo);
    }
    else
    {
      this.LOGGER.debug("Checking for DP GUID in session storage");
      dpGUID = getDPGUID(pageInfo);

      if ((dpGUID != null) && (!dpGUID.equals("")))
      {
        this.LOGGER.debug("DP GUID found in session storage : " + dpGUID + ", => valid page hit");
        valid = true;
      }
      else
      {
        this.LOGGER.error("DP GUID is not found either in request params or in session storage, hence page hit is invalid");
      }
    }

    if (valid)
    {
      // obtain the deplprocedure data bean for the DP GUID
      getDeplProcDataBean(pageInfo);
      // now clear the current value of return URL from session data
      ProvCommonUtil.clearReturnUrlKeyFromSession(pageInfo.getServletRequest());
    }

    this.LOGGER.debug("Is page hit valid ? = " + valid);
    this.LOGGER.info("ExtendClusterBaseCtlr.checkPageHitValid : Method Exit");
    return valid;
  }

  /**
   * Clears wizard state and the stored return URL, then redirects. The return URL comes from the
   * DeplProcDataBean on a cancel event and from ProvCommonUtil.getReturnURL on an invalid page
   * hit.
   */
  protected PageForward doCancel(PageInfo pageInfo, String returnURL)
  {

    this.LOGGER.info("ExtendClusterBaseCtlr.doCancel : Method Entry");
    resetSessionData(pageInfo);

    this.LOGGER.debug("UI App's beans and data structures cleared from session storage");
    // now clear the current value of return URL from session data
    ProvCommonUtil.clearReturnUrlKeyFromSession(pageInfo.getServletRequest());
    this.LOGGER.debug("Redirecting the flow to the Provisioning advisor root page : " + returnURL);
    this.LOGGER.info("ExtendClusterBaseCtlr.doCancel : Method Exit");
    return ProvCommonUtil.redirectPage(pageInfo.getServletRequest(), returnURL);

  }

/**
 * Routes the "event" parameter to the cancel or one of three submit handlers. Any other value,
 * including a missing one, goes to the detail-message handler and then to the superclass. A null
 * forward returned by a submit handler is passed back unchanged.
 */
@Override
protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
{
  this.LOGGER.info("ExtendClusterBaseCtlr.handleEvent : Method Entry");
  PageForward pageForward = null;
  Map params = pageInfo.getQueryParams();
  printQueryParams(pageInfo);
  String event = null;
  String source = null;

  Object obj = params.get("event");

  // The parameter may arrive as one String or as a String array when it is multi-valued; for an
  // array only the first element is used, so ["clickedSubmit","x"] becomes "clickedSubmit".
  if ((obj instanceof String))
    event = (String)params.get("event");
  else if ((obj instanceof String[]))
    event = ((String[])params.get("event"))[0];

  source = (String)params.get("source");

  // Normalising null to "" lets the equals checks below run without null tests; source is only
  // logged.
  event = event == null ? "" : event;

  source = source == null ? "" : source;

  this.LOGGER.debug("%%% Event for current request = " + event + " %%%");
  this.LOGGER.debug("%%% Source for current request = " + source + " %%%");

  if (event.equals("cancel"))
  {
    // The return URL for the redirect is read from the procedure data bean kept in session.
    DeplProcDataBean procDatabean = getDeplProcDataBean(pageInfo);
    pageForward = doCancel(pageInfo, procDatabean.getReturnURL());
  }
  else if (event.equals("clickedSubmit"))
  {
    pageForward = doSubmit(pageInfo);
  }
  else if (event.equals("clickedSubmitIgnore"))
  {
    pageForward = doSubmitIgnoreWarnings(pageInfo);
  }
  else if (event.equals("clickedSubmitPrereqs"))
  {
    pageForward = doSubmitPrereqsOnly(pageInfo);
  }
  else {
    this.msgHandler.handleDetailErrorMessageEvent(pageInfo);
    pageForward = super.handleEvent(pageInfo);
  }

  this.LOGGER.info("ExtendClusterBaseCtlr.handleEvent : Method Exit");
  return pageForward;
}

  /**
   * Runs the subclass validation with ignoreWarnings false, and submits only when it returns true.
   * Any Throwable counts as a failed validation: a warning is added and the finish-ignore button
   * is turned on. In that case, and when submission returns null, the method returns a null
   * forward.
   */
  private PageForward doSubmit(PageInfo pageInfo) {
    this.LOGGER.info("ExtendClusterBaseCtlr.doSubmit : Method Entry");

    PageForward pageForward = null;
    String ret = null;
    boolean isValidationSuc = false;

    try {
      isValidationSuc = doValidationForSubmitProc(pageInfo, false);

    } catch (Throwable t) {

      t.printStackTrace();
      this.LOGGER.error("Exception occured during perform of validation for submit proc",t);

      msgHandler.addWarningMsg(pageInfo.getServletRequest(),
    		  "Pre-Submit Validations",
    		  "Generic exception has occured during validations performed before Submit. " +
    		  "Check the logs for details. Alternatively, you can select " +
    		  "'Submit, Ignore Warnings'  to ignore the warning and proceed with submission.");

      //set the request param to show the ignore warnings button
      pageInfo.getServletRequest().setAttribute("REQUEST_PREREQ_COMP_MISSING", "true");

      isValidationSuc = false;

    }

    if (isValidationSuc) {
      ret = performPAFSubmission(pageInfo);
      if (ret != null) {
        this.LOGGER.debug("Return from PAF Submit Proc : " + ret);

        pageForward = getPageForwardToInstancesPage(pageInfo, ret);

      } else {
        this.LOGGER.error("Return from PAF Submit is NULL");
      }

    }
    this.LOGGER.info("ExtendClusterBaseCtlr.doSubmit : Method Exit");

    return pageForward;
  }

  /**
   * Unlike doSubmit, a Throwable from the prereq-mode validation counts as success, so submission
   * still goes ahead after the error is logged.
   */
  private PageForward doSubmitPrereqsOnly(PageInfo pageInfo) {
    this.LOGGER.info("ExtendClusterBaseCtlr.doSubmitPrereqsOnly : Method Entry");

    PageForward pageForward = null;
    String ret = null;
    boolean isValidationSuc = false;

    try {

      isValidationSuc = doValidationForSubmitProcPrereqMode(pageInfo);
      this.LOGGER.info("Are the validations successfull?" + isValidationSuc);

    } catch (Throwable t) {

      t.printStackTrace();
      this.LOGGER.error("Exception occured during perform of validation for submit proc",t);
      this.LOGGER.debug("Generic Error has occured during ignore warnings submit call, ignoring the exception and proceeding to submit");
      isValidationSuc = true;

    }

    if (isValidationSuc) {
      // The prereq-only run clears RUN_DEPLOYMENT on the session-held runtime data before
      // submitting. The same bean stays in session, so the flag is set back to true once the
      // submission returns.
      ExtendClusterRuntimeData rtData = getRuntimeData(pageInfo);
      if (rtData != null) {
        rtData.setRunDeployment(false);
      }

      // performPAFSubmission catches its own exceptions and returns null, so the flag is restored
      // to true after those failures as well.
      ret = performPAFSubmission(pageInfo);
      if (rtData != null) {
        rtData.setRunDeployment(true);
      }
      if (ret != null) {
        this.LOGGER.debug("Return from PAF Submit Proc : " + ret);

        pageForward = getPageForwardToInstancesPage(pageInfo, ret);

      } else {
        this.LOGGER.error("Return from PAF Submit is NULL");
      }

    }
    this.LOGGER.info("ExtendClusterBaseCtlr.doSubmitPrereqsOnly : Method Exit");

    return pageForward;
  }

  /**
   * Builds the console URL for paf/procedureStatus with instanceGUID set to the submission result.
   * It then hands that URL to getExecutionTrackingURL, and the URL that call returns is the one
   * used for the forward.
   */
  private PageForward getPageForwardToInstancesPage(PageInfo pageInfo, String pafReturn) {

    String cPath;

    HashMap param = new HashMap();

    param.put("instanceGUID", pafReturn);

    cPath = ExtendClusterUtil.getConsolePath(pageInfo.getServletRequest());

    String wizFinishPage = "paf/procedureStatus";

    String wizFinishPageURL = cPath + URLUtil.getURL(wizFinishPage, null, param);

    this.LOGGER.debug("Forwarding the request to the PAF Status page : " + wizFinishPage);

    wizFinishPageURL = ProvCommonProcedureUtil.getExecutionTrackingURL(pafReturn, 
                                                                       pageInfo, 
                                                                       wizFinishPageURL);
    PageForward pageForward = new PageForward(wizFinishPageURL, true);

    return pageForward;

  }

  /**
   * Same flow as doSubmit but validates with ignoreWarnings true, and a Throwable during
   * validation is logged and treated as success so submission proceeds.
   */
  private PageForward doSubmitIgnoreWarnings(PageInfo pageInfo) {

    this.LOGGER.info("ExtendClusterBaseCtlr.doSubmitIgnoreWarnings : Method Entry");

    PageForward pageForward = null;
    String ret = null;
    boolean isValidationSuc = false;

    try {

      isValidationSuc = doValidationForSubmitProc(pageInfo, true);

    } catch (Throwable t) {

      t.printStackTrace();
      this.LOGGER.error("Exception occured during perform of validation for submit proc",t);

      this.LOGGER.debug("Generic Error has occured during ignore warnings submit call, ignoring the exception and proceeding to submit");

      isValidationSuc = true;

    }

    if (isValidationSuc) {
      ret = performPAFSubmission(pageInfo);
      if (ret != null) {
        this.LOGGER.debug("Return from PAF Submit Proc : " + ret);

        pageForward = getPageForwardToInstancesPage(pageInfo, ret);

      } else {
        this.LOGGER.error("Return from PAF Submit is NULL");
      }

    }

    this.LOGGER.info("ExtendClusterBaseCtlr.doSubmitIgnoreWarnings : Method Exit");

    return pageForward;

  }

  /**
   * Returns the submitted instance GUID, or null on failure. Any Exception is caught and shown to
   * the user as an error whose detail text is the full stack trace. The older path goes through
   * the ProvisioningAdvisor and uses the runtime bean's instance name; the NG path takes the
   * procedure configuration from the session's InterviewContext.
   */
  private String performPAFSubmission(PageInfo pageInfo)
  {
    ExtendClusterRuntimeData runtimeData = null;

    String dpGUID = null;

    String ret = null;

    dpGUID = getDPGUID(pageInfo);

    runtimeData = getRuntimeData(pageInfo);

    this.LOGGER.debug("Going for submit of the runtime Data");

    try
    {
      if(!(ProvCommonUtil.isNGDP(pageInfo.getServletRequest())))
      {
        ProvCommonDPUtil util = ProvCommonDPUtil.getInstance();
      
      
        ProvisioningAdvisor pa = util.getProvisioningAdvisor(pageInfo.getServletRequest());
      
      
      
        // The RuntimeData object created here is handed to the session runtime bean and then
        // passed to submitProcedure along with the GUID, the bean's instance name and the schedule
        // from the schedule segment bean.
        RuntimeData rd = pa.getProcedureManager().createRuntimeData();
  
        runtimeData.setRuntimeData(rd);
        
        ret = pa.getProcedureManager().submitProcedure(getDPGUID(pageInfo),
                                                     runtimeData.getInstanceName(),
                                                     JobUIUtil.getSchedule(getScheduleSegmentBean(pageInfo)),
                                                     rd,
                                                     pageInfo.getServletRequest());
      }
      else
      {

        EMSecurityContext.getSecurityContext();
        Connection conn = EMSecurityContext.getConnection();
        ProcedureManager procMgr = ProcedureManagerFactory.instance(conn).getManager();
        
        HttpServletRequest request = pageInfo.getServletRequest();
        
        // The NG path depends on an InterviewContext stored in the HTTP session under "intwCtx".
        // Without it nothing is submitted, ret stays null and only a debug line is logged, with no
        // message for the user.
        InterviewContext intwCtx = ((InterviewContext) (request.getSession().getAttribute("intwCtx")));
        if(intwCtx != null){
          this.LOGGER.debug("ExtendClusterBaseCtlr.performPAFSubmission: intwCtx is not null"); 
          ProcedureConfiguration pc = intwCtx.getConfiguration();

          // The schedule from the schedule segment bean is set on the configuration before its
          // config data is copied to the runtime bean and the configuration is submitted.
          pc.setSchedule(JobUIUtil.getSchedule(getScheduleSegmentBean(pageInfo)));
          runtimeData.getInstanceName();
          //get config data
          ConfigData config = pc.getConfigData();
          runtimeData.setConfigData(config);
          
          // submit under a generated instance name
          String submissionName = ProvCommonProcedureUtil.generateDPInstanceNameForEC();
          // The NG path submits under a freshly generated name, not the runtime bean's instance
          // name.
          ret = procMgr.submitProcedure(pc,submissionName);
          
          this.LOGGER.debug("ExtendClusterBaseCtlr.performPAFSubmission: submit instance guid is " + ret);
        }
        else{
          this.LOGGER.debug("ExtendClusterBaseCtlr.performPAFSubmission: intwCtx is null, submit dp failed");
        }
      }
    }
    catch (PAFException e) {
      this.LOGGER.error("PAFException during submit of runtime data", e);
      e.printStackTrace();

      // The stack trace is printed into a StringWriter. Because the PrintWriter does not
      // auto-flush, closing it before reading the buffer makes sure all text has reached the
      // StringWriter.
      StringWriter traceWriter = new StringWriter();

      PrintWriter printWriter = new PrintWriter(traceWriter, false);

      e.printStackTrace(printWriter);

      printWriter.close();

      String faultMessage = traceWriter.getBuffer().toString();

      this.msgHandler.showMessageWithDetails(pageInfo.getServletRequest(),
                                                "error",
                                                "TITLE_SUBMIT_PROC",
                                                faultMessage,
                                                "ERROR_SUBMIT_PROC_DISC",
                                                "ERROR_SUBMIT_PROC_UN_DISC");

    }
     catch (SQLException e) {
        this.LOGGER.error("SQLException during submit of runtime data", e);
        e.printStackTrace();

        StringWriter traceWriter = new StringWriter();

        PrintWriter printWriter = new PrintWriter(traceWriter, false);

        e.printStackTrace(printWriter);

        printWriter.close();

        String faultMessage = traceWriter.getBuffer().toString();

        this.msgHandler.showMessageWithDetails(pageInfo.getServletRequest(),
                                                  "error",
                                                  "TITLE_SUBMIT_PROC",
                                                  faultMessage,
                                                  "ERROR_SUBMIT_PROC_DISC",
                                                  "ERROR_SUBMIT_PROC_UN_DISC");
    }
    catch (Exception e) {
      // Any other Exception gets the same message treatment; Errors are not caught here and
      // propagate to the caller.
      this.LOGGER.error("Exception during submit of runtime data", e);
      e.printStackTrace();

      StringWriter traceWriter = new StringWriter();

      PrintWriter printWriter = new PrintWriter(traceWriter, false);

      e.printStackTrace(printWriter);

      printWriter.close();

      String faultMessage = traceWriter.getBuffer().toString();

      this.msgHandler.showMessageWithDetails(pageInfo.getServletRequest(),
                                                "error",
                                                "TITLE_SUBMIT_PROC",
                                                faultMessage,
                                                "ERROR_SUBMIT_PROC_DISC",
                                                "ERROR_SUBMIT_PROC_UN_DISC");
    }

    return ret;
  }

  protected String getDPGUID(PageInfo pageInfo) {
      return this.sessionUtil.getDPGUID(pageInfo);
  }

  /**
   * Builds a PageInfo only for the validity check. An invalid hit is cancelled with the
   * container-derived return URL, because no procedure data bean is available without a GUID. A
   * valid hit is passed to the superclass with the original arguments.
   */
  @Override
  public PageForward handleRequest(String pageName, Map queryParams, Map formParams, 
                                  ServletContext servletContext, HttpServletRequest request, 
                                  HttpServletResponse response)
    throws IOException, ServletException
  {
    this.LOGGER.info("ExtendClusterBaseCtlr.handleRequest : Method Entry");
    PageInfo pageInfo = new PageInfo(pageName, queryParams, formParams, 
                                     servletContext, request, response);

    // check if we have a valid page hit
    if (!checkPageHitValid(pageInfo))
    {
      this.LOGGER.error("Page hit is invalid, performing doCancel now.");
      String returnURL = ProvCommonUtil.getReturnURL(request, servletContext);
      return doCancel(pageInfo, returnURL);
    }
      this.LOGGER.debug("Page hit is valid, going for handleRequest now");
      this.LOGGER.info("ExtendClusterBaseCtlr.handleRequest : Method Exit");
    return super.handleRequest(pageName, queryParams, formParams, servletContext, 
                               request, response);
  }

  /**
   * Lazily creates the runtime bean. The first call after a session reset has the subclass build
   * it, stores it under KEY_RUNTIME_BEAN and sets RUN_DEPLOYMENT true. Later calls return the
   * stored bean with whatever flag value it last had, for example the false and then true set
   * during a prereq-only submission.
   */
  protected ExtendClusterRuntimeData getRuntimeData(PageInfo pageInfo)
  {
    this.LOGGER.info("ExtendClusterBaseCtlr.getRuntimeData : Method Entry");
    ExtendClusterRuntimeData retBean = null;

    retBean = (ExtendClusterRuntimeData)this.sessionUtil.getSessionDataObject(pageInfo, 
                                                                              "KEY_RUNTIME_BEAN");

    if (retBean == null)
    {
      this.LOGGER.debug("Runtime Data is not found in session storage, now creating new runtime data");

      retBean = buildRuntimeData(pageInfo);
      this.sessionUtil.setSessionDataObject(pageInfo,
                                                         "KEY_RUNTIME_BEAN", 
                                                         retBean);
      this.LOGGER.debug("Setting RUN_DEPLOYMENT to true in Runtime data");
      // The flag is set only when the bean is first built; a bean already in session keeps
      // whatever value was last set.
      retBean.setRunDeployment(true);
    }
    else
    {
      this.LOGGER.debug("Runtime data bean obtained from session storage");
    }
    this.LOGGER.info("ExtendClusterBaseCtlr.getRuntimeData : Method Exit");
    return retBean;
  }

  /**
   * Called by getRuntimeData only when no runtime bean is in session storage.
   */
  protected abstract ExtendClusterRuntimeData buildRuntimeData(PageInfo pageInfo);


  /**
   * Builds four button maps as request attributes. Cancel, prereq and finish are enabled, and the
   * prereq button is rendered only when the procedure defines RUN_DEPLOYMENT. Finish-ignore is
   * rendered only when REQUEST_PREREQ_COMP_MISSING is "true".
   */
  protected void initialisePageButtons(PageInfo pageInfo)
  {
    HashMap uiFieldData = null;

    HttpServletRequest request = pageInfo.getServletRequest();

    uiFieldData = new HashMap();
    
    ResourceBundle rb = ExtendClusterUtil.getResourceBundle(request);

    // Produces script of the form if(confirm('<CANCEL_POPUP text>')) {submitForm('ecForm', true,
    // {'event':'cancel'}); }, which posts the event value that handleEvent routes to doCancel.
    // ResourceBundle.getString throws MissingResourceException if CANCEL_POPUP is absent.
    String cancelButtonOnClickStr = "if(confirm('" + rb.getString("CANCEL_POPUP") +
      "')) {submitForm('ecForm', true, {'event':" +
      "'" + EVENT_CANCEL + "'" + "}); }";

    uiFieldData.put(ATTRIBUTE_ONCLICK, cancelButtonOnClickStr);
    uiFieldData.put(ATTRIBUTE_DISABLED, "false");
    uiFieldData.put(ATTRIBUTE_RENERED, "true");
    uiFieldData.put(ATTRIBUTE_EVENT_VALUE, EVENT_CANCEL);

    request.setAttribute("cancelButtonData", uiFieldData);

    uiFieldData = new HashMap();
    uiFieldData.put(ATTRIBUTE_DISABLED, "false");
    String buttonRendered = isRunDeploymentVariableDefined(pageInfo)?"true":"false";
    this.LOGGER.debug("Run Prereqs only button rendered: " + buttonRendered);
    uiFieldData.put(ATTRIBUTE_RENERED, buttonRendered);
    uiFieldData.put(ATTRIBUTE_EVENT_VALUE, EVENT_PREREQS_ONLY);
    
    request.setAttribute("prereqButtonData", uiFieldData);

    uiFieldData = new HashMap();
    uiFieldData.put(ATTRIBUTE_DISABLED, "false");
    uiFieldData.put(ATTRIBUTE_RENERED, "true");
    uiFieldData.put(ATTRIBUTE_EVENT_VALUE, EVENT_SUBMIT);

    request.setAttribute("finishButtonData", uiFieldData);

    // display the Finish Ignore button ONLY if coming here with error during prereq check

    String isPrereqCompCheckFailure = null;

    isPrereqCompCheckFailure = (String) request.getAttribute("REQUEST_PREREQ_COMP_MISSING");

    this.LOGGER.debug("The request flag for prereq missing : " + isPrereqCompCheckFailure);

    // Anything other than the exact string "true" becomes "false"; for example null or "TRUE"
    // leave the button hidden.
    if (isPrereqCompCheckFailure == null || !isPrereqCompCheckFailure.equals("true"))
    {
      isPrereqCompCheckFailure = "false";
    }

    uiFieldData = new HashMap();
    uiFieldData.put(ATTRIBUTE_DISABLED, "false");
    uiFieldData.put(ATTRIBUTE_RENERED, isPrereqCompCheckFailure);
    uiFieldData.put(ATTRIBUTE_EVENT_VALUE, EVENT_SUBMIT_IGNORE);

    request.setAttribute("finishIgnoreButtonData", uiFieldData);
  }

  /**
   * Returns the same two selection links on every page.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    Link[] paths = new Link[2];
    paths[0] = new SelectionLink("functions");
    paths[1] = new SelectionLink("Provisioning Advisor");

    return paths;
  }

  /**
   * Must return true for submission to proceed; doSubmit passes ignoreWarnings false and
   * doSubmitIgnoreWarnings passes true.
   */
  protected abstract boolean doValidationForSubmitProc(PageInfo pageInfo, 
                                                       boolean ignoreWarnings);

  protected abstract boolean doValidationForSubmitProcPrereqMode(PageInfo pageInfo);

  public DeplProcDataBean getDeplProcDataBean(PageInfo pageInfo)
  {
    this.LOGGER.info("ExtendClusterBaseCtlr.getDeplProcDataBean : Method Entry");
    DeplProcDataBean dpDataBean = null;

    dpDataBean = this.sessionUtil.getDeplProcDataBean(pageInfo);

    this.LOGGER.info("ExtendClusterBaseCtlr.getDeplProcDataBean : Method Exit");

    return dpDataBean;
  }

  // set the DP details in session storage
  public void setDPGUID(PageInfo pageInfo, String dpGUID)
  {
    this.LOGGER.info("ExtendClusterBaseCtlr.setDPGUID : Method Entry");
    this.sessionUtil.setDPGUID(pageInfo, dpGUID);
    this.LOGGER.info("ExtendClusterBaseCtlr.setDPGUID : Method Exit");
  }

  protected ProvCommonScheduleSegBean getScheduleSegmentBean(PageInfo pageInfo) {
      return this.sessionUtil.getScheduleSegBean(pageInfo);
    }

  protected ProvCommonLibStepSegBean getLibStepSegmentBean(PageInfo pageInfo) {
	  return this.sessionUtil.getLibStepSegBean(pageInfo);
  }
  
  /**
   * Supplies the help topic ID that setHelpTopic registers on every prepareData call; setHelpTopic
   * is final, so subclasses change the topic only through this ID.
   */
  protected abstract String getHelpTopicID();
  
  protected final void setHelpTopic(HttpServletRequest request)
  {
      Help.setHelpTopic(request, getHelpTopicID());
  }

  /**
   * Returns the localized EXTEND_CLUSTER_PAGE_HEADER text, or the key string itself when the
   * bundle lacks it.
   */
  protected String getPageHeader(PageInfo pageInfo) 
  {
    LOGGER.debug("ExtendClusterBaseCtlr.getPageHeader [" + this.getClass().getName() + "]");
    // prepare the page header
    HttpServletRequest request = pageInfo.getServletRequest(); 
    
    String headerStr = null;
    
    ResourceBundle ecRB = ExtendClusterUtil.getResourceBundle(request);
    
    try
    {
      headerStr = ecRB.getString("EXTEND_CLUSTER_PAGE_HEADER");
    }
    catch (MissingResourceException mre)
    {
      headerStr = "EXTEND_CLUSTER_PAGE_HEADER";

    }

    return headerStr;
  }

  /**
   * Looks up the listener Oracle home for the RAC target on the given host, passing both names in
   * lower case, for example "RACDB" and "Node1" become "racdb" and "node1". A null or empty
   * result, or an SQLException, yields false and adds an error message to the request. The
   * connection is closed in the finally block.
   */
  protected boolean validateListenerOHAvailable(PageInfo pageInfo, String racTargetName, String hostName)
  {
    boolean isValid = true;
    HttpServletRequest request = pageInfo.getServletRequest();
    Connection conn = ExtendClusterUtil.getConnection(request);
    String listenerOH = null;
    LOGGER.debug("ExtendClusterBaseCtlr.validateListenerOHAvailable : Method Entry");
    LOGGER.debug("RAC Target name : " + racTargetName);
    LOGGER.debug("Listener hostname : " + hostName);
        
    try
    {
      listenerOH = ProvCommonGetListenerOHDAO.getInstance()
      .getListenerOHForRACDatabase(conn,
                                   racTargetName.toLowerCase(),
                                   hostName.toLowerCase());
      LOGGER.debug("The listerner OH : " + listenerOH);
      if ((listenerOH == null) || (listenerOH.equals("")))
      {
        isValid = false;
      }
    }
    catch (SQLException e)
    {
      LOGGER.error("Error when hitting repositor for listerner OH",e);
      e.printStackTrace();
      isValid = false;
    }
    finally
    {
      if (conn != null)
      {
        JDBCUtil.close(conn);
      }
    }
    if (!isValid)
    {
      //add error msg to messages
      msgHandler.addErrorMsg(request,
                                "Listener configuration",
                                "Error obtaining Oracle Home Location for Listener target configured on reference host : "
                                + hostName + ". Check the Listener target configuration");
    }
    LOGGER.debug("Return of the method is : " + isValid);
    LOGGER.debug("ExtendClusterBaseCtlr.validateListenerOHAvailable : Method Exit");
    
    return isValid;
  }
  
  /**
   * Maps each selected node name to its agent version. The selected-targets map must hold
   * ProvCommonRACHostDataBean values keyed by String node names. A null or empty map yields an
   * empty result, never null.
   */
  public Map getSelectedNodesAgentVersions(PageInfo pageInfo){
      
      Map retMap = new HashMap();
      
      LOGGER.debug("ExtendClusterBaseCtlr.getSelectedNodesAgentVersions : Method Entry");
      
      Map selTgts = getSelectedTargetsDataMap(pageInfo);

      if (selTgts != null && (!(selTgts.isEmpty())))
      {
        Iterator ite = selTgts.keySet().iterator();

        while (ite.hasNext())
        {
          String nodeName = (String)ite.next();
          String agVersion = ((ProvCommonRACHostDataBean)selTgts.get(nodeName)).getAgentVersion();

          LOGGER.debug("For selected node : " + nodeName + " the agent version is : " + agVersion);

          retMap.put(nodeName, agVersion);
        }
      }

      LOGGER.debug("Returning map : " + retMap);
      
      LOGGER.debug("ExtendClusterBaseCtlr.getSelectedNodesAgentVersions : Method Exit");
      return retMap;
  }
  
  /**
   * For each host in the cluster-select bean's selected CRS target list, looks up its agent
   * version in the host data map; hosts absent from the map are skipped. Example: list [n1, n2]
   * with only n1 in the map gives {n1=version}. A missing bean, list or map yields an empty
   * result.
   */
  public Map getExistingNodesAgentVersions(PageInfo pageInfo){
      
      Map retMap = new HashMap();
      
      LOGGER.debug("ExtendClusterBaseCtlr.getExistingNodesAgentVersions : Method Entry");

      Map allTgts = getHostDataMap(pageInfo);
      
      ProvCommonClusterSelectSegmentBean rBean = getSelectClusterBean(pageInfo);
      
      List existingCRSHosts = null;
      
      if (rBean != null) {
          existingCRSHosts = rBean.getSelectedCRSTargetList();  
          LOGGER.debug("CRS existing hosts: " + existingCRSHosts);
      } else 
      {
          LOGGER.debug("Reg Clusters bean is null");
          
      }

      if (existingCRSHosts != null && (!(existingCRSHosts.isEmpty()))  && (allTgts != null) && (!(allTgts.isEmpty())))
      {
        Iterator ite = existingCRSHosts.iterator();

        while (ite.hasNext())
        {
          String nodeName = (String)ite.next();
          
          LOGGER.debug("Checking for node of existing crs: " + nodeName);
          
          if (allTgts.containsKey(nodeName)) {
              
              String agVersion = ((ProvCommonRACHostDataBean)allTgts.get(nodeName)).getAgentVersion();

              LOGGER.debug("For existing node : " + nodeName + " the agent version is : " + agVersion);

              retMap.put(nodeName, agVersion);
          }else {
              LOGGER.debug("All targets map does not contain info for host: " + nodeName);
          }
          
        }
      }

      LOGGER.debug("Returning map : " + retMap);
      
      LOGGER.debug("ExtendClusterBaseCtlr.getExistingNodesAgentVersions : Method Exit");
      return retMap;
  }
  
  /**
   * Looks up the procedure by the session GUID on each call, so prepareData performs two lookups,
   * one for the buttons and one for the skip-prereqs section. A procedure that cannot be found
   * counts as not defining RUN_DEPLOYMENT.
   */
  protected boolean isRunDeploymentVariableDefined(PageInfo pageInfo)
  {
    boolean retValue = false;
    String dpGUID =  getDPGUID(pageInfo); 
    LOGGER.debug("Current UI invocation DP GUID: " +dpGUID);
    DeplProcedure dp = ProvCommonDPUtil.getInstance().getDeplProcedure(pageInfo.getServletRequest(), dpGUID );
    if (dp != null)
    {
      retValue = dp.isVariableDefined("RUN_DEPLOYMENT");
    }
    else 
    {
      LOGGER.debug("DP Object for GUID: " +dpGUID +" is NULL");
    }

    return retValue;
  }
}
