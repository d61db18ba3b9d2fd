/*
 * Abstract controller base for a six-page train wizard that loads a deployment procedure by GUID
 * and collects inputs for it. createSteps builds the pages, their localized titles and a return
 * URL. All per-wizard state lives in the Steps data map from getSteps: the advisor, the
 * DeplProcedure, the in-context parameter map, lazily built page beans and a session data map that
 * caches cluster, host and selected-target maps. registerDeplProcedure resolves the GUID from
 * in-context parameters or the proc_guid parameter, stores the advisor, then loads the procedure
 * while holding the advisor's lock. Message helpers accept either resource-bundle keys or literal
 * text, and subclasses supply the help topic that prepareData sets first on each request.
 */
package oracle.sysman.pp.racprov.ui.ctlrs;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.UIConstants;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.StepPage;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.StepPageCtlr;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.Steps;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonInCtxtUtil;
import oracle.sysman.emSDK.core.job.NLSedString;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.pp.common.rac.dao.ProvCommonRACHostDAO;
import oracle.sysman.pp.common.rac.dao.ProvCommonRegClustersDAO;
import oracle.sysman.pp.common.ui.rac.beans.ProvCommonRegClustersSegBean;
import oracle.sysman.pp.racprov.DeplContext;
import oracle.sysman.pp.racprov.DeplProcedure;
import oracle.sysman.pp.racprov.RacProvisioningAdvisor;
import oracle.sysman.pp.racprov.ui.RacProvisioningTestHelper;
import oracle.sysman.pp.racprov.ui.RacProvisioningUtil;
import oracle.sysman.pp.racprov.ui.beans.AdvancedConfigBean;
import oracle.sysman.pp.racprov.ui.beans.DeviceStorageBean;
import oracle.sysman.pp.racprov.ui.beans.IdentifyBean;
import oracle.sysman.pp.racprov.ui.beans.InstallInputBean;
import oracle.sysman.pp.racprov.ui.beans.InterfaceBean;
import oracle.sysman.pp.racprov.ui.beans.SetupBean;
import oracle.sysman.pp.racprov.ui.beans.SetupShiphomeBean;
import oracle.sysman.pp.racprov.ui.beans.SourceSelectionBean;

import org.apache.log4j.Category;

/**
 * Each helper here reads and writes its state through the Steps object from getSteps, keyed by the
 * string constants below, so subclasses share that state by using the same keys.
 */
public abstract class RacProvisioningTrainWizCtlr extends StepPageCtlr
{

  /**
   * Per-instance log4j category used for debug and info traces, while s_log below records severe
   * errors together with their exception.
   */
  Category LOGGER                   = Category.getInstance(RacProvisioningTrainWizCtlr.class);

  /**
   * Instance field that createSteps reassigns to the number of pages it builds; both page arrays
   * there are sized from it, so it must be set before they are allocated.
   */
  protected int            NO_OF_STEPS             = 5;

  /**
   * Name returned by getStepsName for this wizard.
   */
  private static final String INTERVIEW_WIZARD = "interviewWizard";
  /**
   * Steps data key for the advisor stored by setRacProvisioningAdvisorInstance and read back by
   * getRacProvisioningAdvisorInstance, which must both use this same key.
   */
  private static final String PATCH_ADVISOR_INSTANCE = "paInstance";
  /**
   * Steps data key for the DeplProcedure; getWizHeader, getDeplProcedure and setDeplProcedure all
   * go through it.
   */
  private static final String DEPL_PROCEDURE = "deplProcedure";
  private static final String OOB_STEPS_COMP_INFO = "oobStepsCompInfo";
  /**
   * Steps data key for the in-context parameter map; whether it is present decides the branch
   * taken in prepareData, fetchReturnUrl and isSoftwareOnly.
   */
  protected  static final String IN_CTX_MAP  = "inCtxtMap";
  private static final String RC_STEPS_COMP_INFO  = "rcStepsCompInfo";

  //constants for Library Step
  protected static final String PATCH_TABLE              = "patchTable";
  /**
   * Keys for library-step tables and grids; no method of this class reads or writes them itself.
   */
  protected static final String PATCH_TABLE_COL_HEADER   = "patchTableColHeader";
  protected static final String HGRID_DATA               = "hGridData";
  protected static final String HGRID_PROXY              = "hGridProxy";
  protected static final String LIB_PARAM_HGRID          = "libParamHGrid";
  protected static final String LIB_STEP_PARAMS_LIST     = "libStepParamsList";
  /**
   * Level markers for library-step tree nodes; PROP_NODE below reuses level 2 for property rows.
   */
  protected static final int ROOT_NODE                 = 0;
  protected static final int STEP_NODE                 = 1;
  protected static final int PARAM_NODE                = 2;
  protected static final String NODE_TYPE                = "nodeType";
  /**
   * Resolved from the UIX attribute keys when the class loads, so these strings always equal the
   * component attribute names.
   */
  protected static final String TEXT_ATTR                = UIConstants.TEXT_ATTR.getAttributeName();
  protected static final String EXPANDABLE_KEY           = "expandable";
  protected static final String NODES_ATTR               = UIConstants.NODES_ATTR.getAttributeName();
  protected static final String SORTABLE_ATTR            = UIConstants.SORTABLE_ATTR.getAttributeName();

  // constants for handling credentials
  protected static final String SCHEDULE              = "scheduleObject";
  /**
   * Keys for credential and schedule state; like the library-step keys, none of this class's own
   * methods use them.
   */
  protected static final String SET_CRED               = "setCred";
  protected static final String HOST_CREDS_TO_USE    = "hostCredsToUse";
  protected static final String HOME_CREDS_TO_USE   = "homeCredsToUse";
  protected static final String JOB_CRED_RECORD  = "jobCredRecord";
  protected static final String SET_CRED_MIN_VALUE  = "setCredMinValue";
  protected static final String SET_CRED_MAX_VALUE  = "setCredMaxValue";
  protected static final String SET_CRED_CURR_VALUE  = "setCredCurrValue";
  protected static final String SET_CRED_BLOCK_SIZE = "setCredBlockSize";
  protected static final String IS_EACH_HOST_SELECTED = "isEachHostSelected";

  /**
   * Property-grid counterparts of the library-step parameter keys, with a key for whether the
   * library step is rendered.
   */
  protected static final String LIB_PROP_HGRID = "libPropHGrid";
  protected static final String LIB_STEP_PROPS_LIST     = "libStepPropsList";
  protected static final String LIB_STEP_RENDERED = "libStepRendered";



  /**
   * Same value as PARAM_NODE, used for property nodes instead of parameter nodes.
   */
  protected static final int PROP_NODE = 2;

  // Key for session stored DP targets platform
  public static final String SELECTED_TARGETS_PLATFORM = "selectedTargetsPlatform";
  
  /**
   * Steps data key plus the two values compared in isWindowsDP; only an exact DP_TYPE_WIN match
   * after trimming counts as Windows, so DP_TYPE_UNIX or any other value means non-Windows.
   */
  protected static final String DP_TYPE_STR = "dpType";
  protected static final String DP_TYPE_UNIX = "unixDP";
  protected static final String DP_TYPE_WIN = "winDP";
  
  /**
   * Static logger used for severe errors with their stack trace, separate from the per-instance
   * LOGGER.
   */
  private static Logger s_log = Logger.getLogger(RacProvisioningTrainWizCtlr.class);

  /**
   * This method creates the wizard steps.
   */
  protected Steps createSteps(PageInfo pageInfo) throws Exception
  {

    // Builds the train as one StepPage per page path, each with a localized title and a console
    // URL carrying the current page properties, then sets the URL used when leaving the wizard.
    Steps steps = new Steps();
    HttpServletRequest request  = pageInfo.getServletRequest();
    // getString throws MissingResourceException when a title key is absent, which aborts step
    // creation; unlike the message helpers there is no fallback to the raw key here.
    ResourceBundle paRB = RacProvisioningUtil.getResourceBundle(pageInfo.getServletRequest());
    // Fixed to true, so the six-page layout that starts with source selection is the one built.
    boolean sixPages = true;
    String wizText = null;

    // Stored as literal text; getWizHeader later tries it as a bundle key and, failing that, may
    // swap in the procedure's display name.
    wizText =  "RAC Provisioning";

    steps.setText(wizText);

    String [] wizPages;
    String [] pageTexts;


    if(sixPages)
    {
      // NO_OF_STEPS is reassigned before both arrays are created so paths and titles stay
      // index-aligned: wizPages[i] and pageTexts[i] always describe the same step.
      NO_OF_STEPS = 6;
      wizPages = new String[NO_OF_STEPS];
      wizPages[0] = "racprov/SourceSelection";
      wizPages[1] = "racprov/Identify";
      wizPages[2] = "racprov/Credentials";
      wizPages[3] = "racprov/InstallInput";
      wizPages[4] = "racprov/LibStep";
      wizPages[5] = "racprov/Summary";


      pageTexts = new String[NO_OF_STEPS];
      pageTexts[0] = paRB.getString("SOURCE_SELECTION_PAGE");
      pageTexts[1] = paRB.getString("IDENTIFY_PAGE");
      pageTexts[2] = paRB.getString("CREDENTIALS_PAGE");
      pageTexts[3] = paRB.getString("INSTALL_INPUTS_PAGE");
      pageTexts[4] = paRB.getString("LIBRARY_STEP_PAGE");
      pageTexts[5] = paRB.getString("SUMMARY_PAGE");

    }
    else
    {

      NO_OF_STEPS = 5;
      wizPages = new String[NO_OF_STEPS];
      wizPages[0] = "racprov/Identify";
      wizPages[1] = "racprov/Credentials";
      wizPages[2] = "racprov/InstallInput";
      wizPages[3] = "racprov/LibStep";
      wizPages[4] = "racprov/Summary";


      pageTexts = new String[NO_OF_STEPS];
      pageTexts[0] = paRB.getString("IDENTIFY_PAGE");
      pageTexts[1] = paRB.getString("CREDENTIALS_PAGE");
      pageTexts[2] = paRB.getString("INSTALL_INPUTS_PAGE");
      pageTexts[3] = paRB.getString("LIBRARY_STEP_PAGE");
      pageTexts[4] = paRB.getString("SUMMARY_PAGE");

    }



    StepPage pages[] = new StepPage[NO_OF_STEPS];

    Map props = pageInfo.getProperties();

    String cPath = RacProvisioningUtil.getConsolePath(request);

    // Each destination is the console path followed by the URL that URLUtil builds from the page
    // path and the current page properties, so every step carries the same query properties.
    for (int i = 0; i < pages.length; ++i)
    {

      String pageURL = cPath + URLUtil.getURL(wizPages[i], props);
      pages[i] = new StepPage();
      pages[i].setName(wizPages[i]);
      pages[i].setText(pageTexts[i]);
      pages[i].setDestination(pageURL);
    }

    steps.addPages(pages);


    // With no in-context map stored this is the procedure status page URL; it is then passed
    // through URLUtil.getURL without properties and prefixed with the console path.
    String wizStartPage = fetchReturnUrl(pageInfo, null, null);

    String wizStartPageURL = cPath + URLUtil.getURL(wizStartPage,null);

    steps.setReturnURL(wizStartPageURL);

    return steps;
  }

  /**
   * This is the map key used to store the data for this wizard.
   */
  protected String getStepsName(PageInfo pageInfo)
  {
    return INTERVIEW_WIZARD;
  }

  /**
   * This method checks to see if new GUID is passed as 'proc_guid'
   */
  @Override
  protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException
  {
    // Any non-null proc_guid, even one equal to the current procedure's GUID, discards the
    // existing steps before the base validation runs.
    Map params = pageInfo.getQueryParams();
    String guid = (String)params.get("proc_guid");

    //In case we have a new GUID, we know somebody has lauched a new DP
    //Need to re-create wizard and its pages

    if (guid != null)
    {
      destroySteps(pageInfo);
    }

    return super.validate(pageInfo);

  }

  /**
   * This method returns the header, which is derived from the current page and wizard texts.
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    System.out.println("RacProvisioningTrainWizCtlr.getPageHeader : Method Entry");

    // The same string is also published as request attribute wizHeader for the page to render.
    String wizHeader    = getWizHeader(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();

    request.setAttribute("wizHeader", wizHeader);

    System.out.println("The Page Header is : "+wizHeader);


    System.out.println("RacProvisioningTrainWizCtlr.getPageHeader : Method Exit");

    return  wizHeader;
  }

  /**
   * This method returns the wizard header.
   */
  protected String getWizHeader(PageInfo pageInfo)
  {
    System.out.println("RacProvisioningTrainWizCtlr.getWizHeader : Method Entry");
    // Starts from the train text set in createSteps and appends the current page's title.
    Steps steps = getSteps(pageInfo);
    StepPage currentPage = getCurrentPage(pageInfo);
    String wizText = steps.getText();
    try
    {
      ResourceBundle paRB = RacProvisioningUtil.getResourceBundle(pageInfo.getServletRequest());
      // Treats the train text as a bundle key; when that key exists its localized value replaces
      // the text.
      wizText = paRB.getString(wizText);
    }
    catch (MissingResourceException e)
    {
      //wizText remains, unless the procedure supplies a display name
      DeplProcedure dp = (DeplProcedure)steps.getData(DEPL_PROCEDURE);
      if (dp != null)
      {
        // Only procedures that expose the newer procedure API can supply a display name;
        // otherwise, or when the name is null, the literal train text stays.
        if( dp.isNGProcedureAPIAvailable() )
        {
          NLSedString displayName = dp.getNgProc().getDisplayName();
          if (displayName != null)
          wizText = displayName.getString();
        }
      }
    }

    // Example: train text RAC Provisioning on the Identify step yields RAC Provisioning, a colon
    // and a space, then that page's localized title.
    String wizHeader = wizText + ": " + currentPage.getText();

    System.out.println("RacProvisioningTrainWizCtlr.getWizHeader : Method Enxit");

    return wizHeader;
  }

  /**
   * This method prepares the data required by the page.
   */
  @Override
  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
  {
    // Data Setup for Help
    initializeHelpTopicLink(pageInfo.getServletRequest());
    // notInCtxt is recomputed on every request: false only when an in-context map exists and
    // srcDetailsInCtxt is Boolean true; a missing or false flag, or no map at all, gives true.
    Steps steps = getSteps(pageInfo);
    //if in this is not inContext, the map will be null and the field notInCtxt
    // will be set to TRUE. The set of input parameters it requests would depend
    // upon the appropriate value of the notInCtxt field
    if(steps.getData(IN_CTX_MAP) != null)
    {
      Boolean srcDetailsSet   = (Boolean)steps.getData("srcDetailsInCtxt");
      if(srcDetailsSet != null && srcDetailsSet.booleanValue())
      {
        steps.setData("notInCtxt", new Boolean(false));
      }
      else
      {
        steps.setData("notInCtxt", new Boolean(true));
      }
    }
    else
    {
      steps.setData("notInCtxt", new Boolean(true));
    }

    return super.prepareData(pageInfo);
  } // prepareData( pageInfo )


  /**
   * Shorthand that adds an itemized error without extra page data; title and error may be bundle
   * keys or literal text.
   */
  protected void setErrorMsg(PageInfo pageInfo, String title, String error)
  {
    setErrorMsg(pageInfo, title, error, null, null, null);

  }


  /**
   * Info shorthand with the same key-or-literal lookup and no extra page data.
   */
  protected void setInfoMsg(PageInfo pageInfo, String title, String info)
  {
    setInfoMsg(pageInfo, title, info, null, null, null);
  }

  /**
   * Warning shorthand that delegates to setInfoWarn, so it is itemized as WARNING with the same
   * key-or-literal lookup.
   */
  protected void setWarnMsg(PageInfo pageInfo, String title, String info)
  {
    setInfoWarn(pageInfo, title, info, null, null, null);
  }

  /**
   * Title and error are looked up as bundle keys, and when a key is missing the text itself is
   * used, so callers may pass either a key or a ready message.
   */
  protected void setErrorMsg(PageInfo pageInfo, String title, String error, String msgKey, String msg, String msgTypeKey)
  {
    ResourceBundle paRB = RacProvisioningUtil.getResourceBundle(pageInfo.getServletRequest());

    String titleNLS = null;
    try
    {
      titleNLS = paRB.getString(title);
    }
    catch(MissingResourceException mre)
    {
      titleNLS = title;

    }

    String errorNLS = null;
    try
    {
      errorNLS = paRB.getString(error);
    }
    catch(MissingResourceException mre)
    {
      errorNLS = error;
    }

    StepPage page = getCurrentPage(pageInfo);
    page.addItemizedMessage("ERROR", titleNLS, errorNLS);

    // msgKey alone decides whether the extra data is written; msg must then be a valid key,
    // because this lookup has no fallback and throws MissingResourceException.
    if(msgKey != null)
    {
      String msgNLS = paRB.getString(msg);
      page.setData(msgTypeKey, "error");
      page.setData(msgKey, msgNLS);
    }

  }



  /**
   * Same flow as setErrorMsg, but the message is itemized as INFO and its type data is info.
   */
  protected void setInfoMsg(PageInfo pageInfo, String title, String info, String msgKey, String msg, String msgTypeKey)
  {
    ResourceBundle paRB = RacProvisioningUtil.getResourceBundle(pageInfo.getServletRequest());

    String titleNLS = null;
    try
    {
      titleNLS = paRB.getString(title);
    }
    catch(MissingResourceException mre)
    {
      titleNLS = title;

    }

    String infoNLS = null;
    try
    {
      infoNLS = paRB.getString(info);
    }
    catch(MissingResourceException mre)
    {
      infoNLS = info;
    }

    StepPage page = getCurrentPage(pageInfo);
    page.addItemizedMessage("INFO", titleNLS, infoNLS);

    // As in setErrorMsg, once msgKey is non-null the msg lookup has no fallback.
    if(msgKey != null)
    {
      // Marks the message type as "info" for an info message.
      String msgNLS = paRB.getString(msg);
      page.setData(msgTypeKey, "info");
      page.setData(msgKey, msgNLS);
    }

  }

  /**
   * Two fixed breadcrumb entries, neither derived from the current page.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    Link[] paths = new Link[2];
    paths[0] = new SelectionLink("functions");
    paths[1] = new SelectionLink("Provisioning Advisor");

    return paths;
  }

  //methods for handling the advisor instance that the wizard
  // case gets initialized with

  protected void setRacProvisioningAdvisorInstance(PageInfo pageInfo)
  {
    // The instance from getInstance is cached in Steps so later getRacProvisioningAdvisorInstance
    // calls return it without another lookup.
    RacProvisioningAdvisor pa = RacProvisioningAdvisor.getInstance();
    Steps steps = getSteps(pageInfo);
    steps.setData(PATCH_ADVISOR_INSTANCE, pa);

    LOGGER.debug("Setting RacProvisioningAdvisorInstance");
  }

  protected RacProvisioningAdvisor getRacProvisioningAdvisorInstance(PageInfo pageInfo)
  {
    Steps steps = getSteps(pageInfo);
    // Null until setRacProvisioningAdvisorInstance has run for this wizard, and setDeplProcedure
    // and setDeplContext both dereference the result.
    RacProvisioningAdvisor paInstance = (RacProvisioningAdvisor) steps.getData(PATCH_ADVISOR_INSTANCE);

    return paInstance;
  }

  //methods involving the RAC Provisioning Deployment Procedure object

  /**
   * This method assigns a DeplProcedure object to the Steps object.
   */
  protected void setDeplProcedure(Connection conn, PageInfo pageInfo, String dpGUID)
  {
    Steps steps = getSteps(pageInfo);

    RacProvisioningAdvisor pa = getRacProvisioningAdvisorInstance(pageInfo);

    HttpServletRequest request  = pageInfo.getServletRequest();

    try
    {
      DeplProcedure dp;
      // Setting the context and fetching the procedure happen under one lock on the advisor, so
      // another thread holding the same advisor object cannot replace its context between the two
      // calls.
      synchronized (pa)
      {
        setDeplContext(conn, pageInfo);
        dp = pa.getProcedure(dpGUID);
      }
      dp.setCurrentHttpServletRequest(request);
      steps.setData(DEPL_PROCEDURE, dp);
      // The GUID is also stored as a plain string under PROC_GUID, next to the procedure object.
      steps.setData("PROC_GUID", dpGUID);
      LOGGER.debug("setDeplProcedure: " + dpGUID);

      // Keep the GUID passed in when the procedure reports a different one
      if (!dp.getGUID().equals(dpGUID)) {
        // From here on the stored procedure reports the GUID it was requested with, whatever
        // getProcedure returned.
        dp.setGUID(dpGUID);
        LOGGER.info("DP GUID from request parameters is not same as Procedure::getGUID. Upgrade use case detected");
      }
      
      // Attached last, once the GUID is settled; if the lookup fails, getNGDeplProcedure returns
      // null and that null is what gets set.
      dp.setNgProc(getNGDeplProcedure(conn, dpGUID));
    }
    catch (SQLException sqe)
    {
      // Logged and not rethrown; when this arises before the steps.setData calls nothing new is
      // stored, so callers see the previous procedure or null.
      s_log.severe(sqe.getMessage(),sqe);
    }
  }

  /**
   * Looks up the same GUID through the procedure manager; a PAFException is logged and gives null,
   * so callers must allow for a null result.
   */
  private Procedure getNGDeplProcedure(Connection conn, String dpGUID)
  {
    Procedure ngProc = null;

    try
    {
      ProcedureManagerFactory procedureMgrFactory = ProcedureManagerFactory.instance(conn);
      ProcedureManager procedureMgr = procedureMgrFactory.getManager();
      ngProc = procedureMgr.getProcedure(dpGUID);
    }
    catch(PAFException e)
    {
      s_log.severe(e.getMessage(),e);
    }
    return ngProc;
  }
  
  /**
   * This methods gets the DeplProcedure object from the steps.
   */
  protected DeplProcedure getDeplProcedure(PageInfo pageInfo)
  {
    Steps steps = getSteps(pageInfo);
    // Null until setDeplProcedure has stored one; getWizHeader, isWindowsDP, getPlatformDirectory
    // and registerDeplProcedure all read it through here.
    DeplProcedure dp = (DeplProcedure)steps.getData(DEPL_PROCEDURE);

    return dp;
    }

  /**
   * This methods sets the DeplContext on the advisor instance.
   */
  protected void setDeplContext(Connection conn, PageInfo pageInfo) throws SQLException
  {
    // Each call builds a fresh DeplContext bound to conn and the current user and replaces the
    // advisor's context; setRacProvisioningAdvisorInstance must already have run.
    HttpServletRequest request = pageInfo.getServletRequest();
    String user = RacProvisioningUtil.getEMUser(conn);
    DeplContext dpCtx = new DeplContext(conn, user);
    RacProvisioningAdvisor pa = getRacProvisioningAdvisorInstance(pageInfo);

    pa.setContext(dpCtx);

    DeplProcedure dp = getDeplProcedure(pageInfo);
    // On the first call from setDeplProcedure no procedure is stored yet, so this is skipped and
    // setDeplProcedure attaches the request itself.
    if(dp != null)
    {
        dp.setCurrentHttpServletRequest(request);
    }
  }

  /**
   * Message variant without disclosure texts.
   */
  protected void showMessageWithDetails(PageInfo pageInfo, String msgType, String msg, String detailText)
  {
    showMessageWithDetails(pageInfo, msgType, msg, detailText, null, null);
  }

  @Override
  protected void showMessageWithDetails(PageInfo pageInfo, String msgType, String msg, String detailText, String disclosedText, String undisclosedText)
  {
    ResourceBundle paRB = RacProvisioningUtil.getResourceBundle(pageInfo.getServletRequest());

    // msg may be a key or literal text, while detailText is passed to the base class unlocalized.
    String msgNLS = null;
    try
    {
      msgNLS = paRB.getString(msg);
    }
    catch(MissingResourceException mre)
    {
      msgNLS = msg;
    }

    String disclosedTextNLS = disclosedText;
    String undisclosedTextNLS = undisclosedText;
    // Disclosure texts are localized only when disclosedText is non-null, and then both must be
    // valid keys, since neither lookup has a fallback.
    if(disclosedText != null)
    {
      disclosedTextNLS = paRB.getString(disclosedText);
      undisclosedTextNLS = paRB.getString(undisclosedText);
    }

    super.showMessageWithDetails(pageInfo, msgType, msgNLS, detailText, disclosedTextNLS, undisclosedTextNLS);
  }

  /**
   * This method initializes the help topic for the request.
   */
  protected abstract void initializeHelpTopicLink( HttpServletRequest request );

  /**
   * This method sets the help topic ID for this context, through a static Help class.
   */
  protected final void setHelpTopic(HttpServletRequest request, String topicID )
  {
    // Declared final, so subclasses reach Help only through this call, typically from
    // initializeHelpTopicLink.
    Help.setHelpTopic( request, topicID );
  }

  /*
   * This clears out the contents of any message boxes that may exist.
   */
  protected void clearMessageBoxes(HttpServletRequest request)
  {
    // Clears the list and its heading and sets the rendered flag to FALSE, so a page reading these
    // attributes shows no message box.
    request.setAttribute("messageList", null);
    request.setAttribute("messageListMsg", null);
    request.setAttribute("messageListRendered", Boolean.FALSE);
  }

  protected String getPlatformDirectory(PageInfo pageInfo)
  {
    Steps steps = getSteps(pageInfo);
    DeplProcedure dp = getDeplProcedure(pageInfo);
    // Returns null until a platform is stored under SELECTED_TARGETS_PLATFORM; with a value, the
    // stored procedure maps it to a directory.
    if(steps.getData(SELECTED_TARGETS_PLATFORM) != null)
     return dp.getPlatformDirectory((String)steps.getData(SELECTED_TARGETS_PLATFORM));

    return null;

  }

  /**
   * This method will return true in case the target is of Windows type. Otherwise
   * this method will return false.
   * 
   * It determines whether the target is of Windows type or not by the value of
   * the DPType.
   * 
   * @param pageInfo
   * @return boolean
   */
  protected boolean isWindowsDP(PageInfo pageInfo)
  {
    Steps steps = getSteps(pageInfo);
    // The type is cached in Steps: read there first, and only when null or blank fetched from the
    // procedure and stored back.
    String dpType = (String)steps.getData(DP_TYPE_STR);
    
    if (dpType == null || dpType.trim().equals("")) 
    {
      DeplProcedure dp = getDeplProcedure(pageInfo);
      dpType = dp.getDPType();
      steps.setData(DP_TYPE_STR, dpType);
    }

    // Example: a stored value with spaces around winDP trims to winDP and gives true; unixDP, null
    // or an empty value give false.
    if (dpType != null && dpType.trim().equals(DP_TYPE_WIN))
    {
      return true;
    }    
    return false;
  }
  
  /**
   * Warning counterpart of setInfoMsg: same key-or-literal lookup, itemized as WARNING, with type
   * data warning, and msg again has no fallback.
   */
  protected void setInfoWarn(PageInfo pageInfo, String title, String info, String msgKey, String msg, String msgTypeKey)
  {
    ResourceBundle paRB = RacProvisioningUtil.getResourceBundle(pageInfo.getServletRequest());

    String titleNLS = null;
    try
    {
      titleNLS = paRB.getString(title);
    }
    catch(MissingResourceException mre)
    {
      titleNLS = title;

    }

    String infoNLS = null;
    try
    {
      infoNLS = paRB.getString(info);
    }
    catch(MissingResourceException mre)
    {
      infoNLS = info;
    }

    StepPage page = getCurrentPage(pageInfo);
    page.addItemizedMessage("WARNING", titleNLS, infoNLS);

    if(msgKey != null)
    {
      String msgNLS = paRB.getString(msg);
      page.setData(msgTypeKey, "warning");
      page.setData(msgKey, msgNLS);
    }

  }
  /**
   * Writes every query parameter key and value to standard output; with a null or empty map only
   * the begin and end banners appear.
   */
  protected void printQueryParams(PageInfo pageInfo)
  {
    System.out.println("RacProvisioningTrainWizCtlr.printQueryParams : Method Entry");

    System.out.println("*******Begin Print of Query Params********");

    Map params = pageInfo.getQueryParams();

    if(params != null && !params.isEmpty())
    {
      Set keys = params.keySet();

      Iterator ite = keys.iterator();

      while(ite.hasNext())
      {
        Object key    = ite.next();

        Object value  = params.get(key);
        System.out.println("*** For Key = " + key + ", the value is = " + value + "***");
      }
    }

    System.out.println("*******End Print of Query Params*******");

    System.out.println("RacProvisioningTrainWizCtlr.printQueryParams : Method Exit");
  }

  protected Map getSelectedTargetsDataMap(PageInfo pageInfo)
  {
    System.out.println("RacProvisioningTrainWizCtlr.getSelectedTargetsDataMap : Method Entry");

    Map retMap = null;
    Map sessionMap = null;
    sessionMap = getSessionDataMap(pageInfo);

    // Kept inside the session data map under KEY_SEL_TGTS_MAP, created empty on first access and
    // the same instance returned afterwards, so callers change it in place; being a TreeMap, its
    // keys stay sorted and must be mutually comparable.
    retMap = (Map)sessionMap.get("KEY_SEL_TGTS_MAP");

    if(retMap == null)
    {
      //not available from session, so need to create it
      retMap = new TreeMap();
      sessionMap.put("KEY_SEL_TGTS_MAP", retMap);
    }

    System.out.println("RacProvisioningTrainWizCtlr.getSelectedTargetsDataMap : Method Exit");
    return retMap;
  }

  /**
   * Lazily creates the HashMap stored under SESSION_DATA_MAP; initializeBeans removes it, so the
   * next call after that starts from an empty map.
   */
  protected Map getSessionDataMap(PageInfo pageInfo)
  {
    Map sessionData = null;
    Steps steps = getSteps(pageInfo);
    RacProvisioningTestHelper testHelp = new RacProvisioningTestHelper();

    sessionData = (Map)steps.getData("SESSION_DATA_MAP");

    if(sessionData == null)
    {
      System.out.println("Session Data Map not found in session, obtaining");
      sessionData = new HashMap();
      steps.setData("SESSION_DATA_MAP", sessionData);
    }
    else
    {
      System.out.println("Session Data Map found in session");
    }

    return sessionData;
  }

  /**
   * Removes one entry from the session data map, then drops the RAC host DAO held for this HTTP
   * session.
   */
  protected void resetSessionData(PageInfo pageInfo, String keyForData)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession sess = request.getSession();

    System.out.println("RacProvisioningTrainWizCtlr.resetSessionData : Method Entry");

    Map sessionData = getSessionDataMap(pageInfo);

    if(sessionData.containsKey(keyForData))
      sessionData.remove(keyForData);


      // The instance is fetched before delInstance, and its selected-targets count is then reset
      // to 0 on that held reference.
      ProvCommonRACHostDAO racDAO = ProvCommonRACHostDAO.getInstance(sess);
      ProvCommonRACHostDAO.delInstance(sess);
      racDAO.setSelectedTargetsCount(0);

      LOGGER.info("resetSessionData : Removing the instance of session: " + (sess != null ? sess.getId() : "No session available"));
      System.out.println("RacProvisioningTrainWizCtlr.resetSessionData : Method Exit");
    }


  public DeplProcedure registerDeplProcedure( PageInfo pageInfo )
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // fetchDPGuid runs on every call, even when a procedure is already stored, so its session
    // clearing and return-URL updates always happen.
    String dpGUID = fetchDPGuid( pageInfo );
    LOGGER.debug( "GUID :" + dpGUID );

    RacProvisioningAdvisor pa = getRacProvisioningAdvisorInstance( pageInfo );
    // Reuse the procedure already set for this wizard, if any.
    if( pa != null && getDeplProcedure(pageInfo) != null )
    {
      // Returns the stored procedure without comparing it to the GUID just fetched.
      return getDeplProcedure(pageInfo);
    }

    // A null or blank GUID skips loading and leads to the null return below.
    if( dpGUID != null && !dpGUID.trim().equals("") )
   {
      Connection conn = RacProvisioningUtil.getConnection( request );
      try
      {
      // The advisor must be stored before setDeplProcedure, which reads it and locks on it.
      setRacProvisioningAdvisorInstance(pageInfo);
        setDeplProcedure(conn, pageInfo, dpGUID);
      }
      catch(Exception e)
      {

        // Any exception is logged, and the return below then gives whatever was stored, possibly
        // null.
        s_log.severe(e.getMessage(),e);
      }
      finally
      {
        // Closed on both the success and the failure path.
        JDBCUtil.close(conn);
      }
    return getDeplProcedure(pageInfo);

    }
    else
    {
      LOGGER.debug("DP GUID Input is NULL");
    }

    // If this point is reached, dp initialization has failed
    return null;
  }

  protected String fetchDPGuid(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    String dpGUID = null;
    //If incontext, fetch the procedure GUID from in-ctxt parameter map. If not fetch from request parameters.
    boolean isInCtxt = ProvCommonInCtxtUtil.isInContext(request);
    Map inCtxtMap = null;
    // In-context launch: the GUID comes from the parameter map, the in-context key is cleared from
    // the session, and the map and its return URL are stored in Steps.
    if(isInCtxt) {
      inCtxtMap = ProvCommonInCtxtUtil.getInContextParameter(request);
      dpGUID = ProvCommonInCtxtUtil.getProcedureGuid(inCtxtMap);
      ProvCommonInCtxtUtil.clearInCtxtKeyFromSession(request);
      setInCtxtInfo(pageInfo, inCtxtMap);
    }
    else {
      // Otherwise the GUID is the proc_guid request parameter, and a return URL left in the
      // session under SESSION_ATTR_RETURN_URL_DBPROV replaces the train's return URL and is then
      // cleared from the session.
      dpGUID = request.getParameter("proc_guid");
      String returnURL = (String)ProvCommonUtil.getFromSession(request, "SESSION_ATTR_RETURN_URL_DBPROV");
      if(!ProvCommonUtil.isNullOrEmpty(returnURL)) {
       LOGGER.debug("RacProvisioningTrainWizCtlr.fetchDPGuid returnURL is not null");
        Steps steps = getSteps(pageInfo);
        if(steps != null) {
          LOGGER.debug("RacProvisioningTrainWizCtlr.fetchDPGuid set returnURL: "+returnURL);
          steps.setReturnURL(returnURL);
          ProvCommonUtil.clearReturnUrlKeyFromSession(request);
        }
      }
    }
    return dpGUID;
  }

  /**
   * Marks the wizard as in-context; prepareData later recomputes notInCtxt from srcDetailsInCtxt
   * on each request.
   */
  private void setInCtxtInfo(PageInfo pageInfo, Map inCtxtMap) {
    HttpServletRequest request = pageInfo.getServletRequest();
    Steps steps = getSteps(pageInfo);
    //place the incontext parameter map in the session
    steps.setData(IN_CTX_MAP, inCtxtMap);
    steps.setData("notInCtxt", new Boolean(false));
    //set the return URL
    String returnUrl = ProvCommonInCtxtUtil.getInCtxtReturnUrl(request, null, inCtxtMap);
    steps.setReturnURL(RacProvisioningUtil.getURL(request, returnUrl));
  }

  /**
   * Obtains the URL to which the control gets navigated by certain
   * actions.
   * @param pageInfo PageInfo of this wizard
   * @param instanceGuid String
   * @param params Map of query parameters
   * @return String the return URL
   */
  protected String fetchReturnUrl(PageInfo pageInfo, String instanceGuid, Map params)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    Steps steps = getSteps(pageInfo);
    String returnUrl = null;
    Map inCtxtMap = (Map)steps.getData(IN_CTX_MAP);
    // In-context: besides building the URL, this records the output parameters for instanceGuid
    // through ProvCommonInCtxtUtil, so the call has an effect beyond its return value.
    if(inCtxtMap != null) {
      returnUrl = ProvCommonInCtxtUtil.getInCtxtReturnUrl(request, instanceGuid, inCtxtMap);
      returnUrl = RacProvisioningUtil.getURL(request, returnUrl);
      ProvCommonInCtxtUtil.setOutputParamMap(request, instanceGuid, inCtxtMap);
    }
    else {
      // Otherwise the URL targets paf/procedureStatus with params as its query parameters;
      // createSteps passes null for both instanceGuid and params.
      returnUrl = RacProvisioningUtil.getURL(request, "paf/procedureStatus", null,params);
    }
    return returnUrl;
  }

  /**
   * Reports whether the current procedure being instantiated is software only deployment from
   * a previous incontext request.
   * @param pageInfo PageInfo
   * @return boolean
   */
  protected boolean isSoftwareOnly(PageInfo pageInfo) {
    Steps steps = getSteps(pageInfo);
    // False whenever no in-context map is stored, so only an in-context launch can mark the
    // deployment software-only.
    Map inCtxtMap = (Map)steps.getData(IN_CTX_MAP);
    if(inCtxtMap != null) {
      return ProvCommonInCtxtUtil.isSoftwareOnlyProv(inCtxtMap);
    }
    return false;
  }

  protected InterfaceBean getInterfaceBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Steps steps = getSteps(pageInfo);
    // Created once per wizard and cached under a fixed key; initializeBeans resets this key to
    // null, so the next call builds a new bean from the current request.
    InterfaceBean bean = (InterfaceBean)steps.getData("INTERFACE_BEAN");

    if(bean == null)
    {
      bean = new InterfaceBean(request);
      steps.setData("INTERFACE_BEAN", bean);
    }
    return bean;
  }

  protected IdentifyBean getIdentifyBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Steps steps = getSteps(pageInfo);
    IdentifyBean bean = (IdentifyBean)steps.getData("IDENTIFY_BEAN");

    if(bean == null)
    {
      bean = new IdentifyBean(request);
      // When the test helper reports a test run, the new bean starts with its disclosed section
      // shown; this applies only when the bean is created.
      RacProvisioningTestHelper testHelp = new RacProvisioningTestHelper();
      boolean isTest = testHelp.isRunTest();
      if(isTest)
        bean.setHideShowDisclosed("true");

      steps.setData("IDENTIFY_BEAN", bean);
    }
    return bean;
  }

  protected SourceSelectionBean getSourceSelectionBean(PageInfo pageInfo, String version)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Steps steps = getSteps(pageInfo);
    // version is used only when the bean is first created, so later calls with another version get
    // the cached bean unchanged; initializeBeans does not reset this key.
    SourceSelectionBean bean = (SourceSelectionBean)steps.getData("SOURCE_SELECTION_BEAN");

    if(bean == null)
    {
      bean = new SourceSelectionBean(request, version);
      steps.setData("SOURCE_SELECTION_BEAN", bean);
    }
    return bean;
  }

  /**
   * Obtains the ProvCommonRegClustersSegBean to be rendered in the targets table view.
   * This method does not take into account the platform parameter that determines
   * if the DP is for Windows or Non-Windows.
   * See method <code>getRegClustersBeanByDPPlatform(pageInfo)</code>
   * to get a platform specific bean.
   * @param pageInfo PageInfo of this wizard
   * @return ProvCommonRegClustersSegBean
   */
  protected ProvCommonRegClustersSegBean getRegClustersBean(PageInfo pageInfo)
  {
    // A null search option and value mean the clusters are not filtered by platform.
    return getRegClustersBean(pageInfo, null, null);
  }

  
  /**
   * Obtains the ProvCommonRegClustersSegBean to be rendered in the targets table view
   * that corresponds to the targets installed with the Platform corresponding to
   * the current Deployment Procedure..
   * @param pageInfo PageInfo of this wizard
   * @return ProvCommonRegClustersSegBean
   */
  protected ProvCommonRegClustersSegBean getRegClustersBeanByDPPlatform(PageInfo pageInfo)
  {
    LOGGER.debug("In the RacProvisioningTrainWizCtlr.getRegClustersBeanByDPPlatform : Method Entry");
    
    // Filters by the PTFORM option, with value windows or unix chosen by isWindowsDP.
    String searchOption = "PTFORM";
    String searchVal = null;
    boolean isWindows = isWindowsDP(pageInfo);
    
    if (isWindows)
    {
      searchVal = "windows";
    }
    else
    {
      searchVal = "unix";
    }
    
    LOGGER.debug("SearchVal is " + searchVal);
    return getRegClustersBean(pageInfo, searchOption, searchVal);
  }
  
  /**
   * Obtains the ProvCommonRegClustersSegBean to be rendered in the targets table view.
   * @param pageInfo PageInfo of this wizard
   * @param searchOption String the search option to filter by.
   * @param searchVal String This parameter's value corresponds to the value expected
   *                         for the searchOption.
   * @return ProvCommonRegClustersSegBean
   */

  protected ProvCommonRegClustersSegBean getRegClustersBean(PageInfo pageInfo, String searchOption, String searchVal)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Steps steps = getSteps(pageInfo);
    //  if existing bean is present, then no need to initialize again.

    ProvCommonRegClustersSegBean pageSegBean = (ProvCommonRegClustersSegBean)steps.getData("REG_CLUSTERS_BEAN");

    // Built once and cached under REG_CLUSTERS_BEAN, so the search arguments of later calls are
    // ignored and the first caller's filter, by platform or none, stays for this wizard.
    if(pageSegBean == null)
    {
      // We obtain the bean
      pageSegBean = new ProvCommonRegClustersSegBean(request);
      // We set the search parameters
      pageSegBean.setSearchListSelVal(searchOption);
      // Search values are set before initialiseBean, and the cluster and host maps come before
      // setData, which builds the table from all of these.
      pageSegBean.setSearchItemVal(searchVal);
      pageSegBean.initialiseBean();

      // get the cluster map and set it into the bean.
      pageSegBean.setClustersMap(getClusterDataMap(pageInfo));
      pageSegBean.setClusterHostsMap(getHostDataMap(pageInfo));
      // CRS entries are filtered against the version string 11.1.0.7.0, and the list of RAC
      // database versions is set to 10.2 and 11.1 before setData runs.
      pageSegBean.filterCrsWithVersionHigherThan("11.1.0.7.0");
      List racDbList = new ArrayList();
      String VERSION_10GR2 = "10.2";
      String VERSION_11GR1 = "11.1";
      racDbList.add(VERSION_10GR2);
      racDbList.add(VERSION_11GR1);
      pageSegBean.setRacDbVersionList(racDbList);

      //final step is to call this method that generates the data required by the RAC table
      //susequent to setting the required search parameters.
      pageSegBean.setData();
      steps.setData("REG_CLUSTERS_BEAN", pageSegBean);
    }
    return pageSegBean;
  }

  
  /**
   * Obtains the hosts map, loading the registered clusters when it is not in session.
   * @param pageInfo PageInfo of current page
   * @return Map of hosts
   */
  public Map getHostDataMap(PageInfo pageInfo)
  {
    System.out.println("ExtendClusterSessionUtil.getHostDataMap : Method Entry");
    Map retMap = null;
    Map sessionMap = null;

    //  Get the Hosts Map from session
    sessionMap = getSessionDataMap(pageInfo);
    // On a miss the whole DAO result is merged into the session data map, so one load can fill
    // KEY_HOSTS_MAP and any other keys it returns; if KEY_HOSTS_MAP is still absent, null is
    // returned and the next call queries again.
    retMap = (Map)sessionMap.get("KEY_HOSTS_MAP");

    if(retMap == null)
    {
      // its not available in session, so obtain it from the DAO
      ProvCommonRegClustersDAO clusterDAO = ProvCommonRegClustersDAO.getInstance();
      Map dataMap = clusterDAO.getRegisteredClusters(pageInfo);
      sessionMap.putAll(dataMap);
      retMap = (Map)sessionMap.get("KEY_HOSTS_MAP");
    }
    System.out.println("RacProvisioningTrainWizCtlr.getHostDataMap : Method Exit");
    return retMap;
  }

  /**
   * Obtains the clusters map, loading the registered clusters when it is not in session.
   * @param pageInfo PageInfo of current page
   * @return Map of clusters
   */
  public Map getClusterDataMap(PageInfo pageInfo)
  {
    System.out.println("RacProvisioningTrainWizCtlr.getClusterDataMap : Method Entry");
    Map retMap = null;
    Map sessionMap = null;

    //  Get the Clusters Map from session
    sessionMap = getSessionDataMap(pageInfo);
    // Mirror of getHostDataMap for KEY_CLUSTER_MAP; when a single getRegisteredClusters result
    // holds both keys, whichever method runs first loads both, and getRegClustersBean calls this
    // one first.
    retMap = (Map)sessionMap.get("KEY_CLUSTER_MAP");

    if(retMap == null)
    {
      // its not available in session, so obtain it from the DAO
      ProvCommonRegClustersDAO clusterDAO = ProvCommonRegClustersDAO.getInstance();
      Map dataMap = clusterDAO.getRegisteredClusters(pageInfo);
      sessionMap.putAll(dataMap);
      retMap = (Map)sessionMap.get("KEY_CLUSTER_MAP");
    }
    System.out.println("ExtendClusterSessionUtil.getClusterDataMap : Method Exit");
    return retMap;
  }

  protected void initializeBeans(PageInfo pageInfo)
  {
    Steps steps = getSteps(pageInfo);
    SetupBean setupBean = null;
    // Storing null under each key makes the lazy getters, such as getInterfaceBean, build fresh
    // beans; the identify, source-selection, clusters and advanced-config beans are not reset
    // here.
    steps.setData("SETUP_BEAN", setupBean);

    DeviceStorageBean deviceStorageBean = null;
    steps.setData("DEVICE_STORAGE_BEAN", deviceStorageBean);

    SetupShiphomeBean setupShiphomeBean = null;

    steps.setData("SETUP_SHIPHOME_BEAN", setupShiphomeBean);

    InterfaceBean interfaceBean = null;

    steps.setData("INTERFACE_BEAN", interfaceBean);

    InstallInputBean installInputBean = null;

    // Removing SESSION_DATA_MAP below also discards the selected-target, host and cluster maps
    // kept inside it, so they are rebuilt or reloaded on next access.
    steps.setData("INSTALL_INPUT_BEAN", installInputBean);

    //removing the session data map to ensure that it is created freshly
    steps.removeData("SESSION_DATA_MAP");


  }

  public AdvancedConfigBean getAdvancedConfigBean(PageInfo pageInfo)
  {
    Steps steps = getSteps(pageInfo);
    // Created without a request, once per wizard, and not reset by initializeBeans.
    AdvancedConfigBean bean = (AdvancedConfigBean)steps.getData("ADVANCED_CONFIG_BEAN");

    if(bean == null)
    {
      bean = new AdvancedConfigBean();
      steps.setData("ADVANCED_CONFIG_BEAN", bean);
    }
    return bean;
  }


  public void disablePage(PageInfo pageInfo, String pageName)
  {
    // Looks the step up by its exact name, such as racprov/LibStep from createSteps; an unknown
    // name only logs at debug level.
    StepPage stepPage = obtainStepPageWithName(pageInfo, pageName);

    if(stepPage != null)
    {
      LOGGER.debug("Obtained the step page object to be disabled. For step name: " + pageName);
      LOGGER.debug("Disabling this step");

      stepPage.setEnabled(false);

    }
    else
    {
      LOGGER.debug("Not able to obtain step page with name: " + pageName);
    }


  }


  public void enablePage(PageInfo pageInfo, String pageName)
  {
    // Same lookup as disablePage, but the found step is set enabled.
    StepPage stepPage = obtainStepPageWithName(pageInfo, pageName);

    if(stepPage != null)
    {
      LOGGER.debug("Obtained the step page object to be disabled. For step name: " + pageName);
      LOGGER.debug("Enabling this step");

      stepPage.setEnabled(true);

    }
    else
    {
      LOGGER.debug("Not able to obtain step page with name: " + pageName);
    }
  }


  public StepPage obtainStepPageWithName(PageInfo pageInfo, String pageName)
  {
    Steps steps = getSteps(pageInfo);
    StepPage[] stepPages = steps.getPages();

    // A null or empty name is logged as an error, yet the search still runs; a null pageName never
    // matches, because equals is called on each step's non-null name.
    if(pageName == null || pageName.equals(""))
    {
      LOGGER.error("Invalid Input!!!. Page Name is NULL or EMPTY");
    }

    if(stepPages != null && stepPages.length > 0)
    {
      // Linear scan that returns the first step whose name equals pageName; null steps and steps
      // without a name are logged and skipped.
      for (int i = 0; i < stepPages.length; i++)
      {
        StepPage aStep = stepPages[i];
        if(aStep != null && aStep.getName() != null)
        {
          LOGGER.debug("Current Step page has name: " + aStep.getName());

          if(aStep.getName().equals(pageName))
          {
            LOGGER.debug("Obtained the Step page with name: " + pageName);
            return aStep;
          }
        }
        else
          LOGGER.error("Current step page: "+ aStep + " is NULL or has invalid page name: " + (aStep != null ? aStep.getName() : null));

      }
      LOGGER.debug("Not able to obtain step page with name: " + pageName);
    }
    else
    {
      LOGGER.debug("Step Pages obtained from Steps Data is NULL or or Zero length");
    }
    return null;
  }

  protected boolean isDP10205OrHigher(PageInfo pageInfo)
  {
    boolean dp10205 = false;
    String OCM_ENABLED = "yes";
    String OCM_ENABLED_HEADER = "ocmEnabled";
    DeplProcedure dp = getDeplProcedure(pageInfo);
    if (dp == null) {
      return dp10205;
    }
    // Decided only by the procedure header ocmEnabled: true when it equals yes ignoring case, and
    // false when the header is absent, empty or any other value, or when no procedure is stored.
    String ocmEnabled = dp.getHeader(OCM_ENABLED_HEADER);
    if (!ProvCommonUtil.isNullOrEmpty(ocmEnabled)) {
      if(ocmEnabled.equalsIgnoreCase(OCM_ENABLED)) {
        dp10205 = true;
      }
    }
    return dp10205;
  }

  protected boolean isDP10205OrHigher(HttpServletRequest request)
  {
    // Wraps the request's context path, servlet context and request in a PageInfo with the other
    // fields null, then delegates to the PageInfo overload.
    PageInfo tempInfo = new PageInfo(request.getContextPath(), null, null, request.getSession().getServletContext(), request, null);
    return isDP10205OrHigher(tempInfo);
  }

}
