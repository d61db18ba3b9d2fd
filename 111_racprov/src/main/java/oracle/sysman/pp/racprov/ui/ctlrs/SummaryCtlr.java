/*
 * Builds the review step of a cluster provisioning wizard and submits the deployment procedure
 * from it. prepareData fills the summary page from beans that earlier steps stored in the shared
 * Steps data. doFinish reads the same beans and works out every value up front. Then, inside one
 * try block, it fills each target list the procedure defines, sets global runtime variables
 * through the private helpers, and calls ProcedureManager.submitProcedure. Any exception there is
 * shown as a page error and no forward is returned. handleEvent, doGoto, doPrev and the page
 * segment methods manage the tree grid, navigation, and whether the library step and OCM segments
 * are read-only or in review mode.
 */
package oracle.sysman.pp.racprov.ui.ctlrs;

import java.io.IOException;
import java.sql.Connection;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.sysman.emInternalSDK.core.provcommon.dao.ProvCommonDAO;
import oracle.sysman.emInternalSDK.core.provcommon.ui.PluginMinVersion;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.databeans.ProvCommonCredentialsDataBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.StepPage;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.Steps;
import oracle.sysman.emInternalSDK.core.provcommon.ui.libStep.beans.ProvCommonLibStepSegBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ocm.beans.ProvCommonOCMSegmentBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.sch.util.ScheduleResourceUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentData;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.core.paf.Procedure;
import oracle.sysman.emSDK.core.paf.ProcedureManager;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.emSDK.core.paf.Target;
import oracle.sysman.emSDK.core.paf.TargetList;
import oracle.sysman.emSDK.core.paf.TargetListDef;
import oracle.sysman.emSDK.core.paf.VariableDef;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.pp.common.ui.rac.beans.ProvCommonRegClustersSegBean;
import oracle.sysman.pp.common.util.ProvCommonProcedureUtil;
import oracle.sysman.pp.racprov.DeplContext;
import oracle.sysman.pp.racprov.RacProvisioningConstants;
import oracle.sysman.pp.racprov.ui.RacProvisioningUtil;
import oracle.sysman.pp.racprov.ui.beans.AdvancedConfigBean;
import oracle.sysman.pp.racprov.ui.beans.CredentialsBean;
import oracle.sysman.pp.racprov.ui.beans.DeviceStorageBean;
import oracle.sysman.pp.racprov.ui.beans.InstallInputBean;
import oracle.sysman.pp.racprov.ui.beans.InterfaceBean;
import oracle.sysman.pp.racprov.ui.beans.ScheduleBean;
import oracle.sysman.pp.racprov.ui.beans.SetupBean;
import oracle.sysman.pp.racprov.ui.beans.SetupShiphomeBean;
import oracle.sysman.pp.racprov.ui.beans.SourceSelectionBean;
import oracle.sysman.pp.racprov.ui.model.SoftwareLibraryFileInfo;

import org.apache.log4j.Category;

/**
 * Controller for the summary step. It depends on state that earlier steps stored under fixed keys,
 * such as SETUP_BEAN, DEVICE_STORAGE_BEAN, INSTALL_INPUT_BEAN and scheduleObject. It also depends
 * on the session attributes OCM_SEGMENT_BEAN and unboundDeplVariables. Most of these are cast and
 * used without null checks, so the steps that store them have to run before this page is shown or
 * finished.
 */
public class SummaryCtlr extends RacProvisioningTrainWizCtlr
{
  private static final Category LOGGER = Category.getInstance(SummaryCtlr.class);

  /**
   * Codes for the target list names that doFinish recognises. Each list definition in the
   * procedure is matched by name to one of these nine values, and that value selects the switch
   * case that fills the list.
   */
  private static final int TARGETLIST_HOST_FOR_INSTALL = 1;

  private static final int TARGETLIST_ASM_HOST_FOR_INSTALL = 2;

  private static final int TARGETLIST_RAC_HOST_FOR_INSTALL = 3;

  private static final int TARGETLIST_FIRST_HOST = 4;

  private static final int TARGETLIST_ASM_FIRST_HOST = 5;

  private static final int TARGETLIST_RAC_FIRST_HOST = 6;

  private static final int TARGETLIST_REF_HOST = 7;

  private static final int TARGETLIST_AGENTS_ON_ALL_HOSTS = 8;

  private static final int TARGETLIST_HOST_FOR_AGENT_PUSH = 9;

  /**
   * Sizes that getRequiredSize adds for each OCR, voting disk and data file location that falls on
   * a mount on non-Windows platforms. For example, a mount holding one OCR and two voting disk
   * locations needs 100 + 2 * 20 = 140.
   */
  private static final int SPACE_REQUIRED_FOR_OCR = 100;

  private static final int SPACE_REQUIRED_FOR_VD = 20;

  private static final int SPACE_REQUIRED_FOR_ORADATA = 1200;

  /**
   * Separates the fields of one non-Windows device entry, which has the form
   * partition%size%format%mount%format. The OCFS test in doFinish relies on the format field being
   * wrapped in these separators.
   */
  private static final String PERCENTAGE_SEPARATOR = "%";

  /**
   * Joins the fields inside one Windows device entry and also the entries themselves. As a result,
   * the Windows DEVICES value is a flat comma list with five fields per device.
   */
  private static final String COMMA_SEPARATOR = ",";

  /**
   * Keys under which prepareData stores the schedule text and the credential choice in the current
   * page's data, for the summary page to read.
   */
  private static final String SCHEDULE_INFO = "scheduleInfo";

  private static final String HOST_CREDS_TYPE = "hostCredsType";

  private static final String PREF_CREDS = "prefCreds";

  private static final String OVERRIDE_CREDS = "overrideCreds";

  private static final String HOST_CREDS_TYPE_TEXT = "hostCredsTypeText";

  private static final String HOST_OVERRIDEN_CRED_TYPE = "hostOverridenCredType";

  /**
   * Value stored under HOST_OVERRIDEN_CRED_TYPE when one set of overridden credentials covers all
   * hosts.
   */
  private static final String ALL_HOSTS = "allHosts";

  private static final String PROP_NODE_VALUE = "propNodeValue";

  public static final String VAR_DEF = "varDef";

  /**
   * Positions returned by getComponentName. They must follow the order of
   * SOURCE_CLUSTER_TGT_TABLE_LIST so that setSftLibToRuntimeData picks the CRS_, RAC_ or ASM_
   * prefix that matches each software library entry.
   */
  private static final int CRS_INDEX = 0;

  private static final int RAC_INDEX = 1;

  private static final int ASM_INDEX = 2;

  /**
   * Prepares the summary page before it renders. It adds the fixed prerequisite notices, turns the
   * schedule into text, and records which credential choice was made. It sets flags that show or
   * hide the optional storage locations and decides whether the OCM section appears. The parent
   * then finishes the page setup and supplies the forward.
   */
  @Override
  protected PageForward prepareData(PageInfo pageInfo) throws IOException,
    ServletException
  {
    Steps steps = getSteps(pageInfo);

    StepPage page = getCurrentPage(pageInfo);

    ResourceBundle paRB = RacProvisioningUtil
        .getResourceBundle(pageInfo.getServletRequest());

    HttpServletRequest request = pageInfo.getServletRequest();

    // Each call adds one localized prerequisite notice with an empty title. The notices are added
    // in the order of these calls.
    setInfoMsg(pageInfo, "", paRB.getString("PREREQ_DIFF_WORK_DIR"));
    setInfoMsg(pageInfo, "", paRB.getString("PREREQ_HOST_MANAGED_BY_EM"));
    setInfoMsg(pageInfo, "", paRB.getString("PREREQ_OS_GROUP"));
    setInfoMsg(pageInfo, "", paRB.getString("PREREQ_SAME_USER_ID"));
    setInfoMsg(pageInfo, "", paRB.getString("PREREQ_USER_ROOT_PRIV"));
    setInfoMsg(pageInfo, "", paRB.getString("PREREQ_ORACLE_BASE_SET"));
    setInfoMsg(pageInfo, "", paRB.getString("PREREQ_MIN_RAM"));

    setInfoMsg(pageInfo, "", paRB.getString("PREREQ_SHARED_LOCATION"));
    setInfoMsg(pageInfo, "", paRB.getString("PREREQ_VENDOR_CLUSTER_HEALTH"));
    setInfoMsg(pageInfo, "", paRB.getString("PREREQ_VENDOR_CLUSTER_GROUP"));
    setInfoMsg(pageInfo, "", paRB.getString("PREREQ_PLATFORM_SPECIFIC"));
    /*
     * If immediate execution (immediate schedule), then pass the
     * informational string "IMMEDIATELY" to generate value of the schedule
     * string. Otherwise pass a string cosisting of one blank space (" ") to
     * convert the schedule into online string.
     */
    ScheduleBean schdBean = (ScheduleBean) steps.getData("scheduleObject");
    // schdBean is cast and used without a null check, so the schedule step must have stored
    // scheduleObject before this page is prepared.
    String scheduleInfo = null;

    if (schdBean.getIsStartNowSelected())
    {
      scheduleInfo = ScheduleResourceUtil.getScheduleResourceString(request,
          "IMMEDIATELY");
    }
    else
    {
      scheduleInfo = schdBean.getSchedule().toString(request,
          request.getSession().getServletContext(), " ");
    }
    page.setData(SCHEDULE_INFO, scheduleInfo);

    // The setup bean goes onto the page under a second key for the summary display. doFinish reads
    // the same object later under SETUP_BEAN.
    SetupBean summaryBean = (SetupBean) steps.getData("SETUP_BEAN");

    page.setData("SUMMARY_SETUP_BEAN", summaryBean);// used for populating
    // summary wizpage data

    int credsToUse = -1;

    // hostCredsToUse holds the credentials step's choice as an Integer. When it is absent,
    // credsToUse stays -1 and the switch takes the default path.
    if (steps.getData("hostCredsToUse") != null)
    {
      credsToUse = ((Integer) steps.getData("hostCredsToUse")).intValue();
    }

    String hostCredsTypeText = null;

    // Choices 0 and 1 both store PREF_CREDS and differ only in the label text. Choice 2 also
    // records that the override applies to all hosts. Any other value, including -1, stores no
    // credential type keys.
    switch (credsToUse)
    {
      case 0:
      {
        hostCredsTypeText = paRB.getString("PREF_NORM_CREDS");

        page.setData(HOST_CREDS_TYPE, PREF_CREDS);

        page.setData(HOST_CREDS_TYPE_TEXT, hostCredsTypeText);

        break;
      }

      case 1:
      {
        hostCredsTypeText = paRB.getString("PREF_PRIV_CREDS");

        page.setData(HOST_CREDS_TYPE, PREF_CREDS);

        page.setData(HOST_CREDS_TYPE_TEXT, hostCredsTypeText);

        break;
      }

      case 2:
      {
        hostCredsTypeText = paRB.getString("OVERRIDDEN_PREF_CREDS_ALL_HOSTS");

        page.setData(HOST_OVERRIDEN_CRED_TYPE, ALL_HOSTS);

        page.setData(HOST_CREDS_TYPE, OVERRIDE_CREDS);

        page.setData(HOST_CREDS_TYPE_TEXT, hostCredsTypeText);

        break;
      }

      default:
        break;
    }

    // Repeats the store done in each case so that the default path writes this key as well, with
    // null text.
    page.setData(HOST_CREDS_TYPE_TEXT, hostCredsTypeText);

    // The visibility flags go into Steps data rather than page data, as the strings true or false.
    // If reading the storage bean fails, for example because it is missing, the exception is
    // printed, this call leaves the flags unset, and the page still renders.
    try 
    {
    DeviceStorageBean deviceStorageBeanObj = (DeviceStorageBean) steps
         .getData("DEVICE_STORAGE_BEAN");
    String ocrMirrorLocation = deviceStorageBeanObj.getOcrMirrorLocation();
    String vdskMirrorLocation1 = deviceStorageBeanObj.getVdskMirrorLocation1();
    String oraDataLoc = deviceStorageBeanObj.getOraDataLoc();

    if ( ProvisioningUtil.isNullOrEmpty(ocrMirrorLocation)) { 
      steps.setData("showOcrMirror", "false");
    } else {
      steps.setData("showOcrMirror", "true");
    }

    if (ProvisioningUtil.isNullOrEmpty(vdskMirrorLocation1)) { 
      steps.setData("showVdskMirror", "false");
    } else {
      steps.setData("showVdskMirror", "true");
    }

    // The data file location is also hidden when it contains the text NULL anywhere, for example a
    // value such as NULL/oradata.
    if (ProvisioningUtil.isNullOrEmpty(oraDataLoc) || oraDataLoc.indexOf("NULL") != -1) { 
      steps.setData("showDataFilesLoc", "false"); 
    } else { 
      steps.setData("showDataFilesLoc", "true");
    }
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    // The OCM section appears only when the procedure check passes and an OCM bean exists in the
    // session. Both displayOcm and isReview are request attributes holding strings.
    boolean is10205DP = isDP10205OrHigher(pageInfo);

    HttpSession hsess = request.getSession();

    ProvCommonOCMSegmentBean ocmBean = (ProvCommonOCMSegmentBean) hsess
        .getAttribute("OCM_SEGMENT_BEAN");

    if (is10205DP && ocmBean != null)
      request.setAttribute("displayOcm", "true");
    else
      request.setAttribute("displayOcm", "false");

    // Marks this request as a review rendering for whatever reads the isReview attribute.
    request.setAttribute("isReview", "true");

    return super.prepareData(pageInfo);
  }

  /**
   * Rebuilds the tree grid proxy from the client's event on every request. expand opens one node,
   * expandAll and collapseAll act on every node, and any other event starts from a fresh proxy.
   * The proxy is then stored in page data for rendering, and the parent handles the event.
   */
  @Override
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException,
    IOException
  {
    HGridDataProxy hGridProxy = null;

    Map params = pageInfo.getQueryParams();

    String event = (String) params.get("event");

    String state = (String) params.get("state");

    String root = (String) params.get("root");

    String node = (String) params.get("node");

    // There are two root IDs in the parameter list of this event processing
    // method.
    // Get whichever the server sent.

    if (root == null)
    {
      // Falls back to the _root parameter when root is missing. If both are absent, root stays
      // null and the proxy receives null.
      root = (String) params.get("_root");
    }

    // The event names are defined in client-side Javascript of the tree grid
    // renderer.
    // The state object goes to the client and comes back as a string.

    ClientStateHGridDataProxy proxy;

    if ("expand".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state, root, node);
    }
    else if ("expandAll".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state, root, true);
    }
    else if ("collapseAll".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state, root, false);
    }
    else
    // register, reload
    {
      proxy = new ClientStateHGridDataProxy();
    }

    // Breadcrumbs are turned off on the proxy whichever branch built it.
    proxy.setBreadCrumbsEnabled(false);

    hGridProxy = proxy;

    // Place the proxy in Page data to be used in rendering the HGrid.

    StepPage page = getCurrentPage(pageInfo);

    page.setData("hGridProxy", hGridProxy);

    return super.handleEvent(pageInfo);
  }

  /*
   * Only navigates to the selected link when the request comes from the wizard
   * navigation bar.
   */
  @Override
  protected PageForward doGoto(PageInfo pageInfo) throws IOException,
    ServletException
  {
    PageForward pageForward = null;

    Map params = pageInfo.getQueryParams();

    String source = (String) params.get("source");

    // Any other source returns a null forward without calling the parent's goto handling, so only
    // the navigation bar can trigger it.
    if ("wizardNavigationBar".equals(source))
    {
      pageForward = super.doGoto(pageInfo);
    }
    else
    {
      pageForward = null;
    }

    return pageForward;
  }

  /**
   * Builds and submits the deployment procedure. Every value is worked out from the wizard beans
   * before the try block, so a missing bean or a bad value there throws straight out of this
   * method. Inside the try it opens a repository connection, fills each target list the procedure
   * defines, sets the global runtime variables and submits. On success the return URL points at
   * execution tracking and the parent finish runs. On a caught error the result is null.
   */
  @Override
  protected PageForward doFinish(PageInfo pageInfo) throws IOException,
    ServletException
  {

    LOGGER.debug("SummaryCtlr.doFinish() : called...");

    Steps steps = getSteps(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();

    HttpSession session = request.getSession();

    PageForward pageForward = null;

    boolean anError = false;

    // Receives the submitted instance id. It stays empty if submission throws, but it is only used
    // when no error was recorded.
    String guid = "";

    // Identifies the procedure definition that is looked up and then submitted. An earlier step
    // stores it in Steps data.
    String RACDP_uid = (String) steps.getData("PROC_GUID");

    // A LinkedHashMap, so iterating its keys follows the order of the public node list. Several
    // target list cases pair each host with the private name and IP at the same position, and the
    // first-host cases take the first key.
    HashMap tgtHosts = new LinkedHashMap();

    // Maps the same keys as tgtHosts to the host names with the domain removed.
    HashMap tgtAliasHosts = new HashMap();

    // Get the individual beans
    CredentialsBean credBeanObj = (CredentialsBean) steps.getData("CREDENTIALS_BEAN");

    // Choose the directory separator for the platform of the deployment
    // procedure, e.g. on Windows \ is used instead of /
    boolean isWindowsDP = isWindowsDP(pageInfo);
    // PATH_SEP builds the stage file paths, the reference host working directory and the Windows
    // scratch location. Data file and partition paths are converted with it only on Windows.
    char PATH_SEP = isWindowsDP ? '\\' : '/';

    // Initialize the bean objects with data stored in their respective beans
    SetupBean setupBeanObj = (SetupBean) steps.getData("SETUP_BEAN");

    SetupShiphomeBean setupShiphomeBeanObj = (SetupShiphomeBean) steps
        .getData("SETUP_SHIPHOME_BEAN");

    InterfaceBean interfaceBeanObj = (InterfaceBean) steps.getData("INTERFACE_BEAN");

    InstallInputBean installInputBeanObj = (InstallInputBean) steps
        .getData("INSTALL_INPUT_BEAN");

    DeviceStorageBean deviceStorageBeanObj = (DeviceStorageBean) steps
        .getData("DEVICE_STORAGE_BEAN");

    ProvCommonLibStepSegBean libStepBeanObj = (ProvCommonLibStepSegBean) steps
        .getData("LIB_STEP_SEG_BEAN");

    SourceSelectionBean srcSelBeanObj = (SourceSelectionBean) steps
        .getData("SOURCE_SELECTION_BEAN");

    ProvCommonOCMSegmentBean ocmBean = (ProvCommonOCMSegmentBean) session
        .getAttribute("OCM_SEGMENT_BEAN");

    // Space containing all the parameters to the submitpage call
    // Add those parameters to the RuntimeData object captured from PAF

    String sessionTsLoc = String.valueOf(System.currentTimeMillis());

    // Extract values from the bean objects for all private variables from
    // DeploymentProcedure

    String dp_crsDeployType = "install";
    // These defaults describe a plain install from the software library using shiphome components.
    // They stay in effect when there is no source selection bean and are overridden below
    // otherwise. Deploy types take the values install, goldImage and clone, plus noDeploy for ASM
    // only.
    String dp_racDeployType = "install";
    String dp_asmDeployType = "install";
    String dp_sourceType = "swlib";

    // The default component paths embed the platform directory from the shiphome bean. A null
    // platform directory would appear as the text null inside these paths.
    String platform = setupShiphomeBeanObj.getPlatformDirectory();
    String dp_crsComponent = "Components/Oracle Components/RAC Provisioning/10.2.0.1.0/"
        + platform + "/Oracle Clusterware shiphome";
    String dp_racComponent = "Components/Oracle Components/RAC Provisioning/10.2.0.1.0/"
        + platform + "/Oracle Database shiphome";
    String dp_asmComponent = "";
    // Initializing the install and clone flags
    Boolean dp_isCrsClone = Boolean.FALSE;
    Boolean dp_isRacClone = Boolean.FALSE;
    Boolean dp_isAsmClone = Boolean.FALSE;
    Boolean dp_isCrsInstall = Boolean.TRUE;
    Boolean dp_isRacInstall = Boolean.TRUE;
    // IS_SHIPHOME stays true only for an install whose RAC component subtype lacks SUB_OracleDB.
    // It is cleared for a gold image RAC and for cloning.
    Boolean dp_isShipHome = Boolean.TRUE;
    Boolean dp_isAsmInstall = Boolean.TRUE;
    Boolean dp_isAsmSelected = Boolean.FALSE;

    // Set only in the cloning branch, when the source bean reports saveToSwLib as the exact string
    // true. It later decides whether software library and repository user values are added to the
    // runtime data.
    Boolean dp_saveToSwLib = Boolean.FALSE;
    // Initialize clone variables
    String dp_refHostUsername = "";
    String dp_refHostPassword = "";

    String dp_refHostObPassword = "";

    // The reference host fields stay empty unless the cloning branch runs. That also keeps
    // refHostCreds null further down, because its records are built only from non-empty values.
    String dp_refHost_crs_home_loc = "";
    String dp_refHost_rac_home_loc = "";
    String dp_refHost_asm_home_loc = "";
    String dp_refHost_workdir_loc = "";
    String dp_refHost_name = "";

    // Note - Files that are to be excluded are to be provided comma (,)
    // separated
    // list of regular expressions, and what should happen is that all file
    // names matching those patterns
    // should be excluded from cloning operation
    String dp_filesToExclude_crs = "";
    // Exclude patterns are filled only in the cloning branch and are passed on unchanged as the
    // FILE_EXCLUDE_PATTERN_ runtime values.
    String dp_filesToExclude_rac = "";
    String dp_filesToExclude_asm = "";

    // Files to clone
    String dp_clusterwareShipHomeFile = (String) (String) steps.getData("CRS_FILE_NAME");

    String dp_databaseShipHomeFile = (String) (String) steps.getData("DB_FILE_NAME");

    String dp_asmShipHomeFile = (String) (String) steps.getData("ASM_FILE_NAME");

    // if in case any of above are null - assigning blank string
    dp_clusterwareShipHomeFile = ((dp_clusterwareShipHomeFile == null) ? ""
        : dp_clusterwareShipHomeFile);
    // Missing file names become empty strings, so the stage file lists built later never contain
    // the text null for them. The cloning branch replaces all three with fixed archive names
    // anyway.
    dp_databaseShipHomeFile = ((dp_databaseShipHomeFile == null) ? ""
        : dp_databaseShipHomeFile);
    dp_asmShipHomeFile = ((dp_asmShipHomeFile == null) ? "" : dp_asmShipHomeFile);

    // Chk whether cloning src or sftLib and change values of above
    // accordingly by quering srcSelBeanObj
    ProvCommonCredentialsDataBean creds = null;

    // Setup data about the source software types and their details
    // All aspects of shiphomes are addressed for differently for install and
    // clone cases
    if (srcSelBeanObj != null)
    {
      // When getSrcOracleHomeSelected is true, each product's deploy type comes from the subtype
      // of its selected component. When it is false, the cloning branch copies existing homes from
      // a reference host and sets source type oracleHome.
      if (srcSelBeanObj.getSrcOracleHomeSelected())
      {
        ComponentData cmpData = null;

        // Provide values required to be passed to DP when
        // Oracle Homes are install/
        if (!srcSelBeanObj.getSameSourceRac())
        {
          // Set ASM deployment type (install/goldImage)
          // If asm related data is null, ASM is not deployed

          if (srcSelBeanObj.getAsmCmpData() == null)
          {
            // With separate sources and no ASM component, ASM is marked noDeploy. IS_ASM_INSTALL
            // keeps its default of true and IS_ASM_SELECTED stays false.
            dp_asmDeployType = "noDeploy";
          }
          else
          {
            dp_isAsmClone = Boolean.FALSE;
            dp_isAsmInstall = Boolean.TRUE;
            dp_isAsmSelected = Boolean.TRUE;
            dp_asmDeployType = "install";
            dp_asmComponent = srcSelBeanObj.getAsmCmpData().getComponentLocation();
            // A subtype containing SUB_OracleDB marks the component as a gold image rather than an
            // install. RAC applies the same test below, and CRS tests for SUB_OracleCRS instead.
            if (srcSelBeanObj.getAsmCmpData().getSubtype()
                .indexOf("SUB_OracleDB") != -1)
            {
              dp_asmDeployType = "goldImage";
            }
          }
        }

        // Set RAC deployment type (install/goldImage)
        dp_isRacClone = Boolean.FALSE;
        dp_isRacInstall = Boolean.TRUE;

        // RAC and CRS component data are used without null checks, so on this path the source step
        // must have chosen both components.
        cmpData = srcSelBeanObj.getRacCmpData();
        dp_racComponent = cmpData.getComponentLocation();
        if (srcSelBeanObj.getRacCmpData().getSubtype()
            .indexOf("SUB_OracleDB") != -1)
        {
          dp_racDeployType = "goldImage";
          dp_isShipHome = Boolean.FALSE;
        }

        // In case both ASM and RAC done from same source
        if (srcSelBeanObj.getSameSourceRac())
        {
          // When ASM shares the RAC source, it copies RAC's deploy type, flags and component, so a
          // RAC gold image makes ASM a gold image too. This runs after the RAC values are final,
          // so the copy sees them.
          dp_asmDeployType = dp_racDeployType;
          dp_isAsmClone = dp_isRacClone;
          dp_isAsmInstall = dp_isRacInstall;
          dp_isAsmSelected = Boolean.TRUE;
          dp_asmComponent = dp_racComponent;
        }

        // Set CRS deployment type (install/goldImage)
        dp_isCrsClone = Boolean.FALSE;
        dp_isCrsInstall = Boolean.TRUE;

        cmpData = srcSelBeanObj.getCrsCmpData();
        dp_crsComponent = cmpData.getComponentLocation();
        if (srcSelBeanObj.getCrsCmpData().getSubtype()
            .indexOf("SUB_OracleCRS") != -1)
        {
          dp_crsDeployType = "goldImage";
        }
      }
      else
      {
        // Provide values required to be passed to DP when
        // Oracle Homes are cloned: everything is marked as clone,
        // none as install or shiphome
        dp_sourceType = "oracleHome";

        // In the cloning branch CRS and RAC are cloned unconditionally. ASM is cloned and selected
        // only when the source info holds a non-empty ASM_HOME; otherwise its clone and install
        // flags are both false.
        dp_isCrsClone = Boolean.TRUE;
        dp_isRacClone = Boolean.TRUE;
        dp_isAsmClone = Boolean.FALSE;
        dp_isAsmInstall = Boolean.FALSE;
        dp_isRacInstall = Boolean.FALSE;
        dp_isCrsInstall = Boolean.FALSE;
        dp_isShipHome = Boolean.FALSE;

        dp_crsDeployType = "clone";
        dp_racDeployType = "clone";
        dp_asmDeployType = "clone";

        // Update deployment details from bean
        Map oraHomeSourceInfo = srcSelBeanObj.getOraHomeSourceInfo();

        // Based on being ASM selected or not
        if (oraHomeSourceInfo.get("ASM_HOME") != null
            && !("".equals(oraHomeSourceInfo.get("ASM_HOME"))))
        {
          dp_isAsmSelected = Boolean.TRUE;
          dp_isAsmClone = Boolean.TRUE;
        }

        // Fetch credentials and set them in Deployment Procedure
        // Here in case of per product credentials, only Clusterware credentials
        // are picked up for the reference host

        if ("E".equals(credBeanObj
            .getRefHostCredBean().getHomeCredsChoiceSel()))
        {
          // get creds for each home individually for reference host
          creds = credBeanObj.getRefHostCredBean().getEachProductCreds(
              "Clusterware");
          dp_refHostUsername = creds.getUsername();
          dp_refHostPassword = creds.getPassword();
        }
        else
        {
          // get creds for all homes for reference host
          dp_refHostUsername = credBeanObj.getRefHostCreds().getUsername();
          dp_refHostPassword = credBeanObj.getRefHostCreds().getPassword();
        }
        dp_refHost_name = srcSelBeanObj.getSrcRefTgt();
        dp_refHost_workdir_loc = srcSelBeanObj.getSrcHomeWorkingDir();

        // if windows platform type chk if all '/' replaced by '\'
        if (isWindowsDP)
        {
          // On Windows every forward slash in the working directory becomes a backslash.
          // replaceAll needs four backslashes in Java source to put one backslash into the result.
          dp_refHost_workdir_loc = dp_refHost_workdir_loc.replaceAll("/", "\\\\");
        }

        // Adds a trailing separator when one is missing. For example, C:\work becomes C:\work\ on
        // Windows, and /work becomes /work/ elsewhere.
        if (dp_refHost_workdir_loc.charAt(dp_refHost_workdir_loc.length() - 1) != PATH_SEP)
        {
          dp_refHost_workdir_loc += PATH_SEP;
        }

        dp_refHost_asm_home_loc = (String) srcSelBeanObj.getOraHomeSourceInfo()
            .get("ASM_HOME");

        dp_refHost_rac_home_loc = (String) srcSelBeanObj.getOraHomeSourceInfo()
            .get("RAC_HOME");

        dp_refHost_crs_home_loc = (String) srcSelBeanObj.getOraHomeSourceInfo()
            .get("CRS_HOME");

        dp_filesToExclude_crs = srcSelBeanObj
            .getFilesToBeExcluded("CRS");

        dp_filesToExclude_rac = srcSelBeanObj
            .getFilesToBeExcluded("RAC");

        dp_filesToExclude_asm = srcSelBeanObj
            .getFilesToBeExcluded("ASM");

        // Cloned homes use fixed archive names. These replace any file names stored by earlier
        // steps and feed the stage file lists and runtime values below.
        dp_clusterwareShipHomeFile = "crsClone.zip";
        dp_databaseShipHomeFile = "racClone.zip";
        dp_asmShipHomeFile = "asmClone.zip";

        if (srcSelBeanObj.getSaveToSwLib() != null
            && srcSelBeanObj.getSaveToSwLib().equals("true"))
          dp_saveToSwLib = Boolean.TRUE;
      }
    }

    String dp_oracleBaseLocation = installInputBeanObj.getOraBaseLocation();

    String dp_scratchLocation = installInputBeanObj.getScratchLocation();

    // Setup the User Id and Password for the Cluster Services, ASM and RAC
    // components
    // Here in case of per product creds, all 3 homes have diff creds

    String dp_username = "";
    String dp_password = "";

    String asm_dp_username = "";
    String asm_dp_password = "";

    String rac_dp_username = "";
    String rac_dp_password = "";

    // For mgmt agent credentials
    String agent_username = "";
    String agent_password = "";
    String agent_obfPassword = "";

    String dp_obpassword = "";

    Boolean diff_users = Boolean.FALSE;

    // The choice E selects per-product credentials for the target hosts. The Clusterware, RAC and
    // Agent entries are read without null checks. Only ASM may be absent, in which case the ASM
    // user and password stay empty and no ASM credential records are built later.
    if ("E".equals(credBeanObj
        .getTargetsCredBean().getHomeCredsChoiceSel()))
    {
      diff_users = Boolean.TRUE;

      // Setting agent creds, since its not set elsewhere if pref creds differ
      creds = credBeanObj.getTargetsCredBean().getEachProductCreds(
          "Clusterware");
      dp_username = creds.getUsername();
      dp_password = creds.getPassword();

      creds = credBeanObj.getTargetsCredBean().getEachProductCreds(
          "ASM");
      if (creds != null)
      {
        asm_dp_username = creds.getUsername();
        asm_dp_password = creds.getPassword();
      }

      creds = credBeanObj.getTargetsCredBean().getEachProductCreds(
          "RAC");
      rac_dp_username = creds.getUsername();
      rac_dp_password = creds.getPassword();

      // For mgmt agent
      creds = credBeanObj.getTargetsCredBean().getEachProductCreds(
          "Agent");
      agent_username = creds.getUsername();
      agent_password = creds.getPassword();
      agent_obfPassword = credBeanObj.getAgentObfuscatedPassword();
      dp_obpassword = credBeanObj.getCrsPlainPassword();
    }
    else
    {
      // One credential pair serves every product, the agent included. ASM credential records are
      // therefore built whenever that shared pair is non-empty.
      dp_username = credBeanObj.getTargetsCreds().getUsername();
      dp_password = credBeanObj.getTargetsCreds().getPassword();
      // agent creds added for agent push in below list
      agent_username = dp_username;
      agent_password = dp_password;

      asm_dp_username = dp_username;
      asm_dp_password = dp_password;

      rac_dp_username = dp_username;
      rac_dp_password = dp_password;

      // for agent configuration
      agent_obfPassword = credBeanObj.getTargetsPlainPassword();
      dp_obpassword = agent_obfPassword;

    }

    String dp_clusterName = installInputBeanObj.getClusterName();

    String dp_gdbName = installInputBeanObj.getGdbName();

    // A blank global database name is normalized to an empty string. The target cases treat an
    // empty name as no database and send empty node SIDs and passwords.
    dp_gdbName = ((dp_gdbName == null) || (dp_gdbName.trim().length() == 0) ? ""
        : dp_gdbName);

    String dp_dbPassword = installInputBeanObj.getDbPassword();
    // DBPASSWORD in the runtime data gets the decrypted value. The target lists and DBPASSWORD_OBF
    // get the stored form read from the bean.
    String dp_dbPassword_plain = ProvisioningUtil.decrypt(dp_dbPassword);

    String dp_asmPassword = installInputBeanObj.getAsmPassword();
    String dp_asmPasswordObf = installInputBeanObj.getAsmPasswordObf();

    String dp_oraDataLoc = deviceStorageBeanObj.getOraDataLoc();

    dp_oraDataLoc = ((dp_oraDataLoc == null) || (dp_oraDataLoc.trim().length() == 0) ? ""
        : dp_oraDataLoc);

    String dp_clusterOracleHomeName = installInputBeanObj.getCrsHomeName();

    String dp_dbOracleHomeName = installInputBeanObj.getOraHomeName();

    String dp_asmOracleHomeName = installInputBeanObj.getAsmHomeName();

    String asmRed = deviceStorageBeanObj.getAsmOptionSelVal();
    String dp_asmRed = "";
    // Maps the numeric ASM redundancy choice: 0 is BESTFIT, 1 EXTERNAL, 2 NORMAL, and any other
    // number HIGH, so both 3 and -1 give HIGH. A null or non-numeric value throws
    // NumberFormatException out of doFinish, because this runs before the try block.
    if (Integer.parseInt(asmRed) == 0)
    {
      dp_asmRed = "BESTFIT";
    }
    else if (Integer.parseInt(asmRed) == 1)
    {
      dp_asmRed = "EXTERNAL";
    }
    else if (Integer.parseInt(asmRed) == 2)
    {
      dp_asmRed = "NORMAL";
    }
    else
    {
      dp_asmRed = "HIGH";
    }

    String dp_asmDiskString = deviceStorageBeanObj.getDiskString();

    String dp_asmDiskList = deviceStorageBeanObj.getAsmDiskList();

    // Raw devices are cleared only when the user asked for it and the storage bean says raw
    // devices apply.
    Boolean dp_clearRawDevices = new Boolean(
        (deviceStorageBeanObj.getClearRawDevices())
            && (deviceStorageBeanObj.isRawDevicesApplicable()));
    LOGGER.debug("CLEAR RAW DEVICES = " + dp_clearRawDevices);

    // The shared-home flags reach the runtime data unchanged as CRS_HOME_SHARED, RAC_HOME_SHARED
    // and ASM_HOME_SHARED.
    boolean dp_sharedHomeCRS = installInputBeanObj.getSharedHomeCRS();

    boolean dp_sharedHomeRAC = installInputBeanObj.getSharedHomeRAC();

    boolean dp_sharedHomeASM = installInputBeanObj.getSharedHomeASM();

    String dp_clusterHomeLocation = installInputBeanObj.getCrsHomeLocation();

    String dp_dbHomeLocation = installInputBeanObj.getOraHomeLocation();

    String dp_asmHomeLocation = installInputBeanObj.getAsmHomeLocation();

    String dp_racBaseLocation = installInputBeanObj.getRacBaseLocation();
    String dp_asmBaseLocation = installInputBeanObj.getAsmBaseLocation();
    String dp_oracleBase = installInputBeanObj.getOracleBase();
    String dp_addParams = installInputBeanObj.getAdditionalParams();

    String dp_addDbParams = installInputBeanObj.getAddDbParams();
    String dp_addAsmParams = installInputBeanObj.getAddAsmParams();
    String dp_asmTemplateFile = installInputBeanObj.getAsmTemplateFile();
    String dp_dbTemplateFile = installInputBeanObj.getDbTemplateFile();
    String dp_dbResponseFileLoc = installInputBeanObj.getDbResponseFileLoc();
    String dp_asmResponseFileLoc = installInputBeanObj.getAsmResponseFileLoc();
    String dp_asmSpfileLoc = installInputBeanObj.getAsmSpfileLoc();

    boolean dp_createAsmSpfile = installInputBeanObj.isCheckCreateAsmSpfile();
    boolean dp_enableBackup = installInputBeanObj.getEnableBackup();
    boolean dp_fsRecoveryLoc = installInputBeanObj.isFsRecoveryLoc();

    String dp_recoveryLoc = installInputBeanObj.getRecoveryLoc();
    String dp_brUsername = installInputBeanObj.getBrUsername();
    String dp_brPassword = installInputBeanObj.getBrPassword();

    String dp_centralInvLoc = installInputBeanObj.getInventoryLoc();

    // Setup the information for storage management tab
    String dp_storageTypeVDSK = deviceStorageBeanObj.getStorageTypeVDSK();

    String dp_storageTypeOCR = deviceStorageBeanObj.getStorageTypeOCR();

    // Node and table lists from the setup bean reach the targets unchanged. They do not get the
    // colon-to-comma conversion applied to the public, private and virtual lists.
    String dp_nodeList = setupBeanObj.getNodeList();

    String dp_slTableList = setupBeanObj.getSlTableList();

    // Setup information for OCR and VDSK Partition Locations
    String dp_OCRPrimaryPartitionLoc = deviceStorageBeanObj.getOcrLoc();
    String dp_OCRMirrorPartitionLoc = deviceStorageBeanObj.getOcrMirrorLocation();
    // Mirror locations that are null or blank become empty strings. This lets the Windows rewrite
    // below and findNumMatches call indexOf on them.
    dp_OCRMirrorPartitionLoc = ((dp_OCRMirrorPartitionLoc == null)
        || (dp_OCRMirrorPartitionLoc.trim().length() == 0) ? "" : dp_OCRMirrorPartitionLoc);

    String dp_VDSKPrimaryPartitionLoc = deviceStorageBeanObj.getVdskLoc();
    String dp_VDSKMirror1PartitionLoc = deviceStorageBeanObj.getVdskMirrorLocation1();
    dp_VDSKMirror1PartitionLoc = ((dp_VDSKMirror1PartitionLoc == null)
        || (dp_VDSKMirror1PartitionLoc.trim().length() == 0) ? ""
        : dp_VDSKMirror1PartitionLoc);

    String dp_VDSKMirror2PartitionLoc = deviceStorageBeanObj.getVdskMirrorLocation2();
    dp_VDSKMirror2PartitionLoc = ((dp_VDSKMirror2PartitionLoc == null)
        || (dp_VDSKMirror2PartitionLoc.trim().length() == 0) ? ""
        : dp_VDSKMirror2PartitionLoc);

    // On Windows, each location that contains a mount location has that text replaced by the
    // partition's drive letter and its forward slashes turned into backslashes. For example, with
    // mount location M1 and drive E:, M1/ocr becomes E:\ocr. Mount locations and drive letters are
    // read by the same index, so the two arrays must be the same length.
    if (isWindowsDP(pageInfo))
    {
      String[] mountLocations = deviceStorageBeanObj.getMountLocations();
      String[] driveLetters = deviceStorageBeanObj.getPartitionLtrs();

      for (int i = 0; i < mountLocations.length; i++)
      {
        String mountLoc = mountLocations[i];
        String driveLtr = driveLetters[i];

        if (dp_oraDataLoc.indexOf(mountLoc) != -1)
        {
          dp_oraDataLoc = dp_oraDataLoc.replaceAll(mountLoc, driveLtr).replace('/',
              PATH_SEP);
        }
        if (dp_OCRPrimaryPartitionLoc.indexOf(mountLoc) != -1)
        {
          dp_OCRPrimaryPartitionLoc = dp_OCRPrimaryPartitionLoc.replaceAll(mountLoc,
              driveLtr).replace('/', PATH_SEP);
        }
        if (dp_OCRMirrorPartitionLoc.indexOf(mountLoc) != -1)
        {
          dp_OCRMirrorPartitionLoc = dp_OCRMirrorPartitionLoc.replaceAll(mountLoc,
              driveLtr).replace('/', PATH_SEP);
        }
        if (dp_VDSKPrimaryPartitionLoc.indexOf(mountLoc) != -1)
        {
          dp_VDSKPrimaryPartitionLoc = dp_VDSKPrimaryPartitionLoc.replaceAll(mountLoc,
              driveLtr).replace('/', PATH_SEP);
        }
        if (dp_VDSKMirror1PartitionLoc.indexOf(mountLoc) != -1)
        {
          dp_VDSKMirror1PartitionLoc = dp_VDSKMirror1PartitionLoc.replaceAll(mountLoc,
              driveLtr).replace('/', PATH_SEP);
        }
        if (dp_VDSKMirror2PartitionLoc.indexOf(mountLoc) != -1)
        {
          dp_VDSKMirror2PartitionLoc = dp_VDSKMirror2PartitionLoc.replaceAll(mountLoc,
              driveLtr).replace('/', PATH_SEP);
        }
      } // for
    } // if windows

    LOGGER.debug("SummaryCtlr.doFinish() : OraData location:  " + dp_oraDataLoc);
    LOGGER.debug("SummaryCtlr.doFinish() : OCR primary partition location:  "
        + dp_OCRPrimaryPartitionLoc);
    LOGGER.debug("SummaryCtlr.doFinish() : OCR mirror partition location:  "
        + dp_OCRMirrorPartitionLoc);
    LOGGER.debug("SummaryCtlr.doFinish() : VDSK primary partition location:  "
        + dp_VDSKPrimaryPartitionLoc);
    LOGGER.debug("SummaryCtlr.doFinish() : VDSK mirror partition location 1:  "
        + dp_VDSKMirror1PartitionLoc);
    LOGGER.debug("SummaryCtlr.doFinish() : VDSK mirror partition location 2:  "
        + dp_VDSKMirror2PartitionLoc);

    // Values for private inteconnect
    String dp_interfaceValues = interfaceBeanObj.getPrivIntrList();
    LOGGER.debug("SummaryCtlr.doFinish() : Interface values:    " + dp_interfaceValues);

    // The string form, for example eth0:PUBLIC,eth1:PRIVATE, is sent as NICS and rewritten below
    // for INTERFACE_FOR_CLSCFG. The getPrivIntrList value goes to INTERFACE_PARAM_VALUE.
    String dp_interfaceValuesStr = interfaceBeanObj.getPrivIntrListStr();
    LOGGER.debug("SummaryCtlr.doFinish() : Interface values in string:    "
        + dp_interfaceValuesStr);

    // Prepare the INTERFACE_FOR_CLSCFG value. The comma separated string
    // dp_interfaceValuesStr is transformed into a blank separated string of
    // pairs (dp_interfaceForClsCfg), replacing
    // ":PUBLIC"->"/public" and ":PRIVATE"->"/cluster_interconnect". For example,
    // "eth1:PUBLIC,eth2:PRIVATE"
    // transformed to " eth1/public eth2/cluster_interconnect"
    String dp_interfaceForClsCfg = "";
    // Entries are taken two at a time. Only the first of each pair has PUBLIC rewritten and only
    // the second has PRIVATE rewritten, so the list must alternate public and private. A trailing
    // odd entry is dropped, so three entries yield one pair, and an empty value yields an empty
    // result. Each pair starts with a space.
    String[] intf = dp_interfaceValuesStr.split(",");
    for (int i = 0; i < intf.length - 1; i += 2)
    {
      // replaceFirst changes only the first colon of each entry, so anything after a second colon
      // is kept as is.
      String a = intf[i].replaceFirst(":", "/").replaceAll("PUBLIC", "public");
      String b = intf[i + 1].replaceFirst(":", "/").replaceAll("PRIVATE",
          "cluster_interconnect");
      dp_interfaceForClsCfg = dp_interfaceForClsCfg + " " + a + " " + b;
    }

    // Cluster software stage files to be removed
    String dp_clusterStageFilesForDeletion = dp_scratchLocation + PATH_SEP
        + sessionTsLoc + PATH_SEP + "stage_racp" + PATH_SEP + "clusterware" + ","
        + dp_scratchLocation + PATH_SEP + sessionTsLoc + PATH_SEP + "stage_racp"
        + PATH_SEP + "crs" + "," + dp_scratchLocation + PATH_SEP + sessionTsLoc
        + PATH_SEP + "stage_racp" + PATH_SEP + dp_clusterwareShipHomeFile + ","
        + dp_scratchLocation + PATH_SEP + sessionTsLoc + PATH_SEP + "6880880";

    LOGGER.debug("SummaryCtlr.doFinish() : Cluster stage files for deletion:    "
        + dp_clusterStageFilesForDeletion);

    // Like the cluster list above, this is one comma-separated string of paths under
    // scratch/sessionTsLoc/stage_racp. sessionTsLoc is this call's start time in milliseconds, so
    // every path of one submission shares a directory. The database list also ends with the
    // staging and session directories themselves. With scratch /tmp and timestamp 123, its last
    // two entries are /tmp/123/stage_racp and /tmp/123.
    String dp_databaseStageFilesForDeletion = dp_scratchLocation + PATH_SEP
        + sessionTsLoc + PATH_SEP + "stage_racp" + PATH_SEP + "database" + ","
        + dp_scratchLocation + PATH_SEP + sessionTsLoc + PATH_SEP + "stage_racp"
        + PATH_SEP + "db" + "," + dp_scratchLocation + PATH_SEP + sessionTsLoc
        + PATH_SEP + "stage_racp" + PATH_SEP + dp_databaseShipHomeFile + ","
        + dp_scratchLocation + PATH_SEP + sessionTsLoc + PATH_SEP + "stage_racp"
        + "," + dp_scratchLocation + PATH_SEP + sessionTsLoc;

    // The ASM list reuses the database and db staging directory names. Its archive entry uses the
    // ASM file name, and its last entry matches the last entry of the cluster list.
    String dp_asmStageFilesForDeletion = dp_scratchLocation + PATH_SEP + sessionTsLoc
        + PATH_SEP + "stage_racp" + PATH_SEP + "database" + "," + dp_scratchLocation
        + PATH_SEP + sessionTsLoc + PATH_SEP + "stage_racp" + PATH_SEP + "db" + ","
        + dp_scratchLocation + PATH_SEP + sessionTsLoc + PATH_SEP + "stage_racp"
        + PATH_SEP + dp_asmShipHomeFile + "," + dp_scratchLocation + PATH_SEP
        + sessionTsLoc + PATH_SEP + "6880880";

    LOGGER.debug("SummaryCtlr.doFinish() : DB stage files for deletion:    "
        + dp_databaseStageFilesForDeletion);

    /*
     * Value "false" implies only software to be installed (S/W only case), value
     * "true" implies full database to be created along with clusterware setup
     * (S/W + D/B case)
     */
    String dp_completeDBInstall = (installInputBeanObj.getCheckCreateDb()) ? "true"
        : "false";
    // Both flags are sent as the strings true and false, not as Boolean objects.
    String dp_createAsmInstance = (installInputBeanObj.getCheckCreateAsm()) ? "true"
        : "false";

    LOGGER.debug("SummaryCtlr.doFinish() : S/W only install flag:   "
        + dp_completeDBInstall);

    // Values for public networks
    String colonSeparatedPubNodes = setupBeanObj.getPubNodeList();
    // Public nodes arrive colon separated, and this runtime value keeps any empty segments. The
    // host targets come from splitString, which drops empty tokens and trims the rest, so h1::h2
    // gives the value h1,,h2 but only two hosts.
    String dp_commaSeparatedPubNodes = colonSeparatedPubNodes.replace(':', ',');
    LOGGER.debug("SummaryCtlr.doFinish() : Public node list:    "
        + dp_commaSeparatedPubNodes);

    // building the public node list alias
    String dp_commaSeparatedPubNodeAlias = "";
    String[] pubNodeArr = splitString(colonSeparatedPubNodes, ":");
    // The key is built by string concatenation, so it is node followed by the index and then the
    // digit 1: index 0 gives node01 and index 1 gives node11. Removing the final 1 recovers the
    // index, so every key is unique.
    for (int i = 0; i < pubNodeArr.length; i++)
    {
      // Unique key per host
      String keyValue = "node" + i + 1;

      // Need to keep the value as FQDN and also send the right
      // pub node list alias
      tgtHosts.put(keyValue, pubNodeArr[i]);
      // The full name stays in tgtHosts and becomes the target name. The alias list and
      // tgtAliasHosts get the text before the first dot, so db1.dom becomes db1.
      if (pubNodeArr[i].indexOf('.') != -1)
        pubNodeArr[i] = pubNodeArr[i].substring(0, pubNodeArr[i].indexOf('.'));
      tgtAliasHosts.put(keyValue, pubNodeArr[i]);
      if (dp_commaSeparatedPubNodeAlias.length() == 0)
        dp_commaSeparatedPubNodeAlias = pubNodeArr[i];
      else
        dp_commaSeparatedPubNodeAlias = dp_commaSeparatedPubNodeAlias + ","
            + pubNodeArr[i];
    }

    LOGGER.debug("SummaryCtlr.doFinish() : Pub node aliases "
        + dp_commaSeparatedPubNodeAlias);

    // Values for private networks
    String colonSeparatedPrivNodes = setupBeanObj.getPrivNodeList();
    // Private node names go from colons to commas with empty entries kept. The target cases split
    // this on commas to pick each host's PRIV_HOST_NAME by position.
    String dp_commaSeparatedPrivNodes = colonSeparatedPrivNodes.replace(':', ',');
    LOGGER.debug("SummaryCtlr.doFinish() : Private node list:    "
        + dp_commaSeparatedPrivNodes);

    String colonSeparatedPrivIPs = setupBeanObj.getPrivNodeListIp();

    String dp_commaSeparatedPrivIPs = "";
    if (colonSeparatedPrivIPs != null)
    {
      // split drops trailing empty strings, so a:b: passes the check and becomes a,b, while a::b
      // has an empty middle entry and clears the list. An empty input splits to one empty entry
      // and is cleared as well.
      String[] privIPs = colonSeparatedPrivIPs.split(":");
      // an empty entry clears the whole list
      boolean isPrivIPEmpty = false;
      // Input made only of colons, such as ::, splits to zero entries. It takes this branch, is
      // kept, and becomes ,, after the replacement.
      if ((privIPs == null) || (privIPs.length == 0))
        isPrivIPEmpty = false;
      else
      {
        for (int i = 0; i < privIPs.length; i++)
        {
          if ((privIPs[i] == null) || (privIPs[i].trim().length() == 0))
          {
            isPrivIPEmpty = true;
            break;
          }
          else
          {
            dp_commaSeparatedPrivIPs = colonSeparatedPrivIPs.replace(':', ',');
          }
        }
      }
      if (isPrivIPEmpty)
        dp_commaSeparatedPrivIPs = "";
      else
        dp_commaSeparatedPrivIPs = colonSeparatedPrivIPs.replace(':', ',');

      LOGGER.debug("SummaryCtlr.doFinish() : VIP node list: "
          + dp_commaSeparatedPrivIPs);
    }

    // Values for virtual networks
    String colonSeparatedVirtualNodes = setupBeanObj.getVipNodeList();
    String dp_commaSeparatedVirtualNodes = colonSeparatedVirtualNodes.replace(':', ',');
    LOGGER.debug("SummaryCtlr.doFinish() : Virtual nodes:   "
        + dp_commaSeparatedVirtualNodes);

    String colonSeparatedVirtualIPs = setupBeanObj.getVipNodeListIp();
    String dp_commaSeparatedVirtualIPs = "";
    if (colonSeparatedVirtualIPs != null)
    {
      // Same rule as for the private IPs: a single blank entry clears the whole virtual IP list.
      String[] virtualIPs = colonSeparatedVirtualIPs.split(":");
      // an empty entry clears the whole list
      boolean isVirtualIPEmpty = false;
      if ((virtualIPs == null) || (virtualIPs.length == 0))
        isVirtualIPEmpty = false;
      else
      {
        for (int i = 0; i < virtualIPs.length; i++)
        {
          if ((virtualIPs[i] == null) || (virtualIPs[i].trim().length() == 0))
          {
            isVirtualIPEmpty = true;
            break;
          }
        }
      }
      if (isVirtualIPEmpty)
        dp_commaSeparatedVirtualIPs = "";
      else
        dp_commaSeparatedVirtualIPs = colonSeparatedVirtualIPs.replace(':', ',');
    }

    // Storage Device Information
    String dp_devices = null;
    String dp_ocr_vdsk_locs = "";
    // On Windows every partition becomes a device entry mount,size,format,drive,usage. The format
    // is 0 for RAW and 1 otherwise, and the usage comes from getUsageNumber. For example, mount
    // P1, size 500, RAW, no drive letter and usage 1 gives P1,500,0,N/A,1. Every entry goes to
    // DEVICES, while OCR_VDSK_LOCATIONS leaves out data file partitions when ASM is selected.
    if (isWindowsDP(pageInfo))
    {
      String[] mountLocations = deviceStorageBeanObj.getMountLocations();
      String[] mountSize = deviceStorageBeanObj.getMountSizes();
      String[] usages = deviceStorageBeanObj.getUsages();
      String[] driveLetters = deviceStorageBeanObj.getPartitionLtrs();
      String[] dp_deviceArr = new String[mountLocations.length];
      String[] mountTypeListWin = deviceStorageBeanObj.getMountFormats();
      ArrayList alist = new ArrayList();

      boolean asmSel = dp_isAsmSelected;

      for (int i = 0; i < mountLocations.length; i++)
      {
        int usageNumber = getUsageNumber(deviceStorageBeanObj, usages[i]);
        int formatType = 1;
        if (mountTypeListWin[i].equalsIgnoreCase("RAW"))
        {
          formatType = 0;
        }
        String driveLetter = driveLetters[i];

        // A partition with no recognised usage, or a data file partition while ASM is selected, is
        // sent as format 0, drive N/A and usage 0. The two cases look the same in the output.
        if ((usageNumber == -1) || (asmSel && (usageNumber == 0)))
        {
          formatType = 0;
          driveLetter = "N/A";
          usageNumber = 0;
        }

        // For RAW partitions, the drive letter may be empty. In this case we
        // set it to N/A before sending it to the driver.
        if (driveLetter.equalsIgnoreCase("") && mountTypeListWin[i].equalsIgnoreCase("RAW"))
        {
          // Only RAW partitions get N/A for an empty letter. A non-RAW partition with an empty
          // letter keeps the empty field unless the branch above already changed it.
          driveLetter = "N/A";
          System.out.println("SummaryCtlr.doFinish(): found a RAW partition with no "
              + "drive letter.");
        }

        dp_deviceArr[i] = mountLocations[i] + COMMA_SEPARATOR + mountSize[i]
            + COMMA_SEPARATOR + formatType + COMMA_SEPARATOR + driveLetter
            + COMMA_SEPARATOR + usageNumber;
        LOGGER.debug("SummaryCtlr.doFinish() : dp_deviceArr[" + i + "] : "
            + dp_deviceArr[i]);

        // Important: ASM partitions are not accounted in
        // DEVICES = OCR + Vdisk + OraData
        // Following code implements this logic
        if (!asmSel || (usageNumber != 0))
        {
          alist.add(dp_deviceArr[i]);
        }
      }

      dp_devices = OiixFunctionOps.implodeList(dp_deviceArr, COMMA_SEPARATOR);
      // Adding distinct OCR and VDSK locations
      dp_ocr_vdsk_locs = OiixFunctionOps.implodeList(
          (String[]) alist.toArray(new String[0]), COMMA_SEPARATOR);
      System.out.println("SummaryCtlr.doFinish(): dp_devices: " + dp_devices
          + " dp_ocr_vdsk_locs: " + dp_ocr_vdsk_locs);
    } // if windows
    else
    {
      // Elsewhere, only partitions that hold at least one OCR, voting disk or data file location
      // and are not formatted ASM become entries. With partition sdb1, mount /u01, format ocfs and
      // locations /u01/ocr and /u01/vd, the entry is sdb1%120%ocfs%/u01%ocfs. OCR_VDSK_LOCATIONS
      // stays empty on this path.
      String[] partitionNames = deviceStorageBeanObj.getPartitionNames();

      String[] mountLocations = deviceStorageBeanObj.getMountLocations();

      String[] mountFormats = deviceStorageBeanObj.getMountFormats();

      ArrayList dp_deviceArr = new ArrayList();

      String[] ocrLocations = { dp_OCRPrimaryPartitionLoc, dp_OCRMirrorPartitionLoc };

      String[] vdiskLocations = { dp_VDSKPrimaryPartitionLoc,
          dp_VDSKMirror1PartitionLoc, dp_VDSKMirror2PartitionLoc };

      String oradataLocation = dp_oraDataLoc;

      for (int i = 0; i < partitionNames.length; i++)
      {
        // Partition names, mount locations and formats are read by the same index, so all three
        // arrays must be the same length. Matching is by substring, as findNumMatches does it.
        int requiredSize = getRequiredSize(mountLocations[i], ocrLocations,
            vdiskLocations, oradataLocation);
        if ((requiredSize > 0) && (!mountFormats[i].equalsIgnoreCase("ASM")))
        {
          dp_deviceArr.add(partitionNames[i] + PERCENTAGE_SEPARATOR + requiredSize
              + PERCENTAGE_SEPARATOR + mountFormats[i] + PERCENTAGE_SEPARATOR
              + mountLocations[i] + PERCENTAGE_SEPARATOR + mountFormats[i]);
        }
      }

      dp_devices = OiixFunctionOps.implodeList(
          (String[]) dp_deviceArr.toArray(new String[0]), ",");
    }// else
    LOGGER.debug("SummaryCtlr.doFinish() : Devices: " + dp_devices);

    // Everything from the connection onward runs in one try. Any exception, including one thrown
    // inside a target list case, is shown with its stack trace and sets anError. The return URL
    // and the parent finish are then skipped.
    try
    {
      // Setting up a connection to PAF to submit the procedure
      LOGGER.debug("Requesting Connection....");

      Connection conn = RacProvisioningUtil.getConnection(request);

      // The repository user read from this connection owns every job credential record and the
      // deployment context.
      String emuser1 = RacProvisioningUtil.getEMUser(conn);
      // Setting the credentials
      LOGGER.debug("Setting  Credentials....");

      CredRowRecord rCreds[] = new CredRowRecord[2];
      rCreds[0] = new CredRowRecord("OHUsername", dp_username);
      rCreds[1] = new CredRowRecord("OHPassword", dp_password);

      // Stays null unless both ASM fields are non-empty. In that case the ASM target lists add
      // hosts with no job credential record.
      CredRowRecord asmRCreds[] = null;

      // add asm creds only if asm installing with database
      if ((!ProvCommonUtil.isNullOrEmpty(asm_dp_username))
          && (!ProvCommonUtil.isNullOrEmpty(asm_dp_password)))
      {
        asmRCreds = new CredRowRecord[2];
        asmRCreds[0] = new CredRowRecord("OHUsername", asm_dp_username);
        asmRCreds[1] = new CredRowRecord("OHPassword", asm_dp_password);
      }

      // Credential arrays are built once and shared by every target of the matching lists. Shared
      // or Clusterware records go to the install and first-host lists, RAC records to the RAC
      // lists, reference host records to REF_HOST, and agent records to both agent lists.
      CredRowRecord racRCreds[] = new CredRowRecord[2];
      racRCreds[0] = new CredRowRecord("OHUsername", rac_dp_username);
      racRCreds[1] = new CredRowRecord("OHPassword", rac_dp_password);

      // Reference host records are built only when both values are non-empty, which happens only
      // in the cloning branch. Otherwise REF_HOST gets a target with no credential record.
      CredRowRecord refHostCreds[] = null;

      // add reference host creds only if source home is not shiphome
      if ((!ProvCommonUtil.isNullOrEmpty(dp_refHostUsername))
          && (!ProvCommonUtil.isNullOrEmpty(dp_refHostPassword)))
      {
        refHostCreds = new CredRowRecord[2];
        refHostCreds[0] = new CredRowRecord("username", dp_refHostUsername);
        refHostCreds[1] = new CredRowRecord("password", dp_refHostPassword);
      }

      // mgmt agent credentials
      CredRowRecord agentCreds[] = new CredRowRecord[2];
      agentCreds[0] = new CredRowRecord("username", agent_username);
      agentCreds[1] = new CredRowRecord("password", agent_password);

      JobCredRecord jCred = null;

      LOGGER.debug("Submission to PAF starts....");

      // PAF Submission code
      ProcedureManager pm = ProcedureManager.instance();

      // Look up and set the DeplContext
      LOGGER.debug("About to set Deployment Context....");
      // ProcedureManager.instance gives the shared manager. The context built from this connection
      // and repository user is set on it before the procedure is looked up or runtime data is
      // created.
      DeplContext dpCtx = new DeplContext(conn, emuser1);
      pm.setPAFContext(dpCtx);

      // Introspect the Procedure
      LOGGER.debug("Introspecting the procedure....");
      // The procedure's target list definitions drive the loop below, and the same id is submitted
      // at the end.
      Procedure p = pm.getProcedure(RACDP_uid);

      // Build a runtime data object
      LOGGER.debug("Getting Runtime Data instance ....");
      RuntimeData rd = pm.createRuntimeData();

      // Create target lists and populate them
      Iterator allTgtLists = p.getTargetListDefs();

      String tListName = "";
      int currentTargetList = 0;

      LOGGER.debug("About to iterate thru targetLists ....");

      // Only the lists the procedure defines are filled, in the order getTargetListDefs yields
      // them. Each list is created empty, filled by the case for its name, then stored in the
      // runtime data under that name.
      while (allTgtLists.hasNext())
      {
        TargetListDef tgf = (TargetListDef) allTgtLists.next();
        TargetList tList = pm.createTargetList(tgf);

        tListName = tgf.getName().toString();

        // Names here are compared ignoring case. The hostsForCrsInstall check after the switch
        // compares them exactly.
        if (tListName.equalsIgnoreCase("hostsForInstall"))
        {
          currentTargetList = TARGETLIST_HOST_FOR_INSTALL;
        }
        else if (tListName.equalsIgnoreCase("asmHostsForInstall"))
        {
          currentTargetList = TARGETLIST_ASM_HOST_FOR_INSTALL;
        }
        else if (tListName.equalsIgnoreCase("racHostsForInstall"))
        {
          currentTargetList = TARGETLIST_RAC_HOST_FOR_INSTALL;
        }
        else if (tListName.equalsIgnoreCase("firstHostName"))
        {
          currentTargetList = TARGETLIST_FIRST_HOST;
        }
        else if (tListName.equalsIgnoreCase("asmFirstHostName"))
        {
          currentTargetList = TARGETLIST_ASM_FIRST_HOST;
        }
        else if (tListName.equalsIgnoreCase("racFirstHostName"))
        {
          currentTargetList = TARGETLIST_RAC_FIRST_HOST;
        }
        else if (tListName.equalsIgnoreCase("REF_HOST"))
        {
          currentTargetList = TARGETLIST_REF_HOST;
        }
        else if (tListName.equalsIgnoreCase("agentsOnAllHosts"))
        {
          currentTargetList = TARGETLIST_AGENTS_ON_ALL_HOSTS;
        }
        else if (tListName.equalsIgnoreCase("hostsForAgentPush"))
        {
          currentTargetList = TARGETLIST_HOST_FOR_AGENT_PUSH;
        }

        LOGGER.debug("About to bind values for " + " targetList: "
            + currentTargetList + " ....");

        switch (currentTargetList)
        {
          // Every public node becomes a host target carrying the full set of install values and
          // the shared or Clusterware credentials. PRIV_HOST_IP falls back to a single blank when
          // there are fewer IPs than hosts; a cleared IP list splits to one empty entry, so the
          // first host gets an empty IP and later hosts a blank. PRIV_HOST_NAME has no such check,
          // so a private node list shorter than the host list throws into the catch below.
          case TARGETLIST_HOST_FOR_INSTALL:

            // The tgtHosts keys are walked in the order of the public node list, so the private
            // host name and IP taken by index are paired with the host at the same position.
            Iterator it1 = tgtHosts.keySet().iterator();
            String[] privIPAddr = dp_commaSeparatedPrivIPs.split(",");
            String[] privHostName = dp_commaSeparatedPrivNodes.split(",");

            int privHostNameandIPAddrCounter = 0;
            int sidCounter = 0;

            while (it1.hasNext())
            {
              String hostKey = (String) it1.next();

              Target t = pm.createTarget();

              // The name is set before the credential record is built, so the record carries it.
              t.setName((String) tgtHosts.get(hostKey));
              jCred = new JobCredRecord(t.getName(), "host", emuser1,
                  "OHCreds", rCreds);
              t.setJobCredRecord(jCred);
              t.setType("host");
              LOGGER.debug("Current target is " + t.getName());
              LOGGER.debug("Current target type is " + t.getType());

              if (privIPAddr.length > privHostNameandIPAddrCounter)
              {
                t.set("PRIV_HOST_IP", privIPAddr[privHostNameandIPAddrCounter]);
                LOGGER.debug("Added Private IP "
                    + privIPAddr[privHostNameandIPAddrCounter]);
              }
              else
              {
                t.set("PRIV_HOST_IP", " ");
                LOGGER.debug("Added Private IP as ****Empty String****");
              }

              t.set("PRIV_HOST_NAME", privHostName[privHostNameandIPAddrCounter]);
              LOGGER.debug("Added HostName"
                  + privHostName[privHostNameandIPAddrCounter]);
              privHostNameandIPAddrCounter++;

              // Deploy types, source type, components and file names decided at the top are copied
              // onto each host, so every target in the list carries the same values.
              t.set("CRS_DEPLOY_TYPE", dp_crsDeployType);
              LOGGER.debug("Added crsDeployType");
              t.set("RAC_DEPLOY_TYPE", dp_racDeployType);
              LOGGER.debug("Added racDeployType");
              t.set("ASM_DEPLOY_TYPE", dp_asmDeployType);
              LOGGER.debug("Added asmDeployType");

              t.set("SOURCE_TYPE", dp_sourceType);
              LOGGER.debug("Added sourceType");

              t.set("ORACLE_HOME_BASE_LOC", dp_oracleBaseLocation);
              LOGGER.debug("Added oracle base");

              t.set("CLUSTERWARE_SHIPHOME_FILE", dp_clusterwareShipHomeFile);
              LOGGER.debug("Added cluster shiphome file");

              t.set("DB_SHIPHOME_FILE", dp_databaseShipHomeFile);
              LOGGER.debug("Added db shiphome file");

              t.set("ASM_SHIPHOME_FILE", dp_asmShipHomeFile);
              LOGGER.debug("Added asm shiphome file");

              t.set("CRS_COMPONENT", dp_crsComponent);
              LOGGER.debug("Added cluster component");

              t.set("RAC_COMPONENT", dp_racComponent);
              LOGGER.debug("Added db component");

              t.set("ASM_COMPONENT", dp_asmComponent);
              LOGGER.debug("Added asm component");

              t.set("CLUSTERWARE_STAGE_FILES", dp_clusterStageFilesForDeletion);
              LOGGER.debug("Added clusterware stage file");

              t.set("DB_STAGE_FILES", dp_databaseStageFilesForDeletion);
              LOGGER.debug("Added DB stage file");

              t.set("ASM_STAGE_FILES", dp_asmStageFilesForDeletion);
              LOGGER.debug("Added ASM stage file");

              t.set("CLUSTER_ORACLE_HOME_NAME", dp_clusterOracleHomeName);
              LOGGER.debug("Added cluster oracle home name");

              t.set("CLUSTER_NAME", dp_clusterName);
              LOGGER.debug("Added cluster name");

              t.set("DB_ORACLE_HOME_NAME", dp_dbOracleHomeName);
              LOGGER.debug("Added DB oracle home name");

              t.set("ASM_ORACLE_HOME_NAME", dp_asmOracleHomeName);
              LOGGER.debug("Added ASM oracle home name");

              t.set("PUB_NODELIST_VALUE", dp_commaSeparatedPubNodes);
              LOGGER.debug("Added public node list");

              t.set("PUB_NODELIST_ALIAS_VALUE", dp_commaSeparatedPubNodeAlias);
              LOGGER.debug("Added public node list aliases");

              t.set("CLUSTERWARE_ORACLE_HOME_LOC", dp_clusterHomeLocation);
              LOGGER.debug("Added clusterware oracle home location");

              t.set("DB_ORACLE_HOME_LOC", dp_dbHomeLocation);
              LOGGER.debug("Added db oracle home location");

              t.set("ASM_ORACLE_HOME_LOC", dp_asmHomeLocation);
              LOGGER.debug("Added asm oracle home location");

              t.set("CENTRAL_INVENTORY_LOCATION", dp_centralInvLoc);

              t.set("STORAGE_TYPE_VDSK_VALUE", dp_storageTypeVDSK);
              t.set("STORAGE_TYPE_OCR_VALUE", dp_storageTypeOCR);
              t.set("NODELIST_VALUE", dp_nodeList);
              t.set("SL_TABLELIST_VALUE", dp_slTableList);
              t.set("OCR_PARTITION_VALUE", dp_OCRPrimaryPartitionLoc);
              t.set("OCR_MIRROR_PARTITION_VALUE", dp_OCRMirrorPartitionLoc);
              t.set("VDSK_PARTITION_VALUE", dp_VDSKPrimaryPartitionLoc);
              t.set("VDSK_MIRROR_1_PARTITION_VALUE", dp_VDSKMirror1PartitionLoc);
              t.set("VDSK_MIRROR_2_PARTITION_VALUE", dp_VDSKMirror2PartitionLoc);
              t.set("INTERFACE_PARAM_VALUE", dp_interfaceValues);

              t.set("NICS", dp_interfaceValuesStr);

              t.set("INTERFACE_FOR_CLSCFG", dp_interfaceForClsCfg);

              t.set("ORADATA_LOC", dp_oraDataLoc);
              // INSTALL_USER and USER_PASSWORD carry the shared or Clusterware pair here. The ASM
              // and RAC lists put their own product pair into the same properties.
              t.set("INSTALL_USER", dp_username);
              t.set("USER_PASSWORD", dp_password);
              t.set("PRIV_NODELIST_VALUE", dp_commaSeparatedPrivNodes);
              t.set("PRIV_IP_LIST_VALUE", dp_commaSeparatedPrivIPs);
              t.set("VIRTUAL_NODELIST_VALUE", dp_commaSeparatedVirtualNodes);
              t.set("VIRTUAL_IP_LIST_VALUE", dp_commaSeparatedVirtualIPs);
              t.set("DB_SID", dp_gdbName);

              // DB_NODE_SID numbers the hosts from 1 in list order: with database name orcl and
              // three hosts the values are orcl1, orcl2 and orcl3. The counter advances only when
              // a name is set.
              if ((dp_gdbName == null) || (dp_gdbName.trim().length() == 0))
              {
                t.set("DB_NODE_SID", "");
                t.set("DBPASSWORD", "");
              }
              else
              {
                t.set("DB_NODE_SID", dp_gdbName + ++sidCounter);
                t.set("DBPASSWORD", dp_dbPassword);
              }
              t.set("DEVICES", dp_devices);
              // Here OCFS is enabled when the device list contains %ocfs% in any letter case,
              // which only the non-Windows percent-separated format can produce. The ASM and RAC
              // lists test the platform directory for linux instead.
              if ((dp_devices != null)
                  && (dp_devices.toLowerCase().indexOf("%ocfs%") != -1))
              {
                t.set("OCFS_ENABLE", "true");
              }
              else
              {
                t.set("OCFS_ENABLE", "false");
              }

              // RUN_PREREQS is getPrereqShipHomeFound turned into the string true or false.
              if (!setupShiphomeBeanObj.getPrereqShipHomeFound())
              {
                t.set("RUN_PREREQS", "false");
              }
              else
              {
                t.set("RUN_PREREQS", "true");
              }
              LOGGER.debug("Added devices values");

              // This list sends dp_obpassword here. The ASM and RAC lists send asm_dp_password and
              // rac_dp_password in the same slot.
              t.set("OBFUSCATED_PASSWORD", dp_obpassword);

              t.set("COMPLETE_DB_INSTALL", dp_completeDBInstall);
              LOGGER.debug("About to add target:" + t.getName() + " to "
                  + " targetList: " + currentTargetList + " ....");

              tList.add(t);
            }
            break;

          // Same host loop and values as hostsForInstall, but with ASM credentials for the job
          // record, INSTALL_USER and USER_PASSWORD, and with OCFS_ENABLE taken from the platform
          // directory. The iterator, split arrays and counters are reset so that pairing starts
          // again from the first host.
          case TARGETLIST_ASM_HOST_FOR_INSTALL:
            it1 = tgtHosts.keySet().iterator();
            privIPAddr = dp_commaSeparatedPrivIPs.split(",");
            privHostName = dp_commaSeparatedPrivNodes.split(",");

            privHostNameandIPAddrCounter = 0;
            sidCounter = 0;

            while (it1.hasNext())
            {
              String hostKey = (String) it1.next();

              Target t = pm.createTarget();

              t.setName((String) tgtHosts.get(hostKey));
              // Without ASM credential records the target gets no job credential record, but it is
              // still added with the empty ASM user and password.
              if (asmRCreds != null)
              {
                jCred = new JobCredRecord(t.getName(), "host", emuser1,
                    "OHCreds", asmRCreds);
                t.setJobCredRecord(jCred);
              }

              t.setType("host");
              LOGGER.debug("Current target is " + t.getName());
              LOGGER.debug("Current target type is " + t.getType());

              if (privIPAddr.length > privHostNameandIPAddrCounter)
              {
                t.set("PRIV_HOST_IP", privIPAddr[privHostNameandIPAddrCounter]);
                LOGGER.debug("Added Private IP "
                    + privIPAddr[privHostNameandIPAddrCounter]);
              }
              else
              {
                t.set("PRIV_HOST_IP", " ");
                LOGGER.debug("Added Private IP as ****Empty String****");
              }

              t.set("PRIV_HOST_NAME", privHostName[privHostNameandIPAddrCounter]);
              LOGGER.debug("Added HostName"
                  + privHostName[privHostNameandIPAddrCounter]);
              privHostNameandIPAddrCounter++;

              t.set("CRS_DEPLOY_TYPE", dp_crsDeployType);
              LOGGER.debug("Added crsDeployType");
              t.set("RAC_DEPLOY_TYPE", dp_racDeployType);
              LOGGER.debug("Added racDeployType");
              t.set("ASM_DEPLOY_TYPE", dp_asmDeployType);
              LOGGER.debug("Added asmDeployType");

              t.set("SOURCE_TYPE", dp_sourceType);
              LOGGER.debug("Added sourceType");

              t.set("ORACLE_HOME_BASE_LOC", dp_oracleBaseLocation);
              LOGGER.debug("Added oracle base");

              t.set("CLUSTERWARE_SHIPHOME_FILE", dp_clusterwareShipHomeFile);
              LOGGER.debug("Added cluster shiphome file");

              t.set("DB_SHIPHOME_FILE", dp_databaseShipHomeFile);
              LOGGER.debug("Added db shiphome file");

              t.set("ASM_SHIPHOME_FILE", dp_asmShipHomeFile);
              LOGGER.debug("Added asm shiphome file");

              t.set("CRS_COMPONENT", dp_crsComponent);
              LOGGER.debug("Added cluster component");

              t.set("RAC_COMPONENT", dp_racComponent);
              LOGGER.debug("Added db component");

              t.set("ASM_COMPONENT", dp_asmComponent);
              LOGGER.debug("Added asm component");

              t.set("CLUSTERWARE_STAGE_FILES", dp_clusterStageFilesForDeletion);
              LOGGER.debug("Added clusterware stage file");

              t.set("DB_STAGE_FILES", dp_databaseStageFilesForDeletion);
              LOGGER.debug("Added DB stage file");

              t.set("ASM_STAGE_FILES", dp_asmStageFilesForDeletion);
              LOGGER.debug("Added ASM stage file");

              t.set("CLUSTER_ORACLE_HOME_NAME", dp_clusterOracleHomeName);
              LOGGER.debug("Added cluster oracle home name");

              t.set("CLUSTER_NAME", dp_clusterName);
              LOGGER.debug("Added cluster name");

              t.set("DB_ORACLE_HOME_NAME", dp_dbOracleHomeName);
              LOGGER.debug("Added DB oracle home name");

              t.set("ASM_ORACLE_HOME_NAME", dp_asmOracleHomeName);
              LOGGER.debug("Added ASM oracle home name");

              t.set("PUB_NODELIST_VALUE", dp_commaSeparatedPubNodes);
              LOGGER.debug("Added public node list");

              t.set("PUB_NODELIST_ALIAS_VALUE", dp_commaSeparatedPubNodeAlias);
              LOGGER.debug("Added public node list aliases");

              t.set("CLUSTERWARE_ORACLE_HOME_LOC", dp_clusterHomeLocation);
              LOGGER.debug("Added clusterware oracle home location");

              t.set("DB_ORACLE_HOME_LOC", dp_dbHomeLocation);
              LOGGER.debug("Added db oracle home location");

              t.set("ASM_ORACLE_HOME_LOC", dp_asmHomeLocation);
              LOGGER.debug("Added asm oracle home location");

              t.set("CENTRAL_INVENTORY_LOCATION", dp_centralInvLoc);

              t.set("STORAGE_TYPE_VDSK_VALUE", dp_storageTypeVDSK);
              t.set("STORAGE_TYPE_OCR_VALUE", dp_storageTypeOCR);
              t.set("NODELIST_VALUE", dp_nodeList);
              t.set("SL_TABLELIST_VALUE", dp_slTableList);
              t.set("OCR_PARTITION_VALUE", dp_OCRPrimaryPartitionLoc);
              t.set("OCR_MIRROR_PARTITION_VALUE", dp_OCRMirrorPartitionLoc);
              t.set("VDSK_PARTITION_VALUE", dp_VDSKPrimaryPartitionLoc);
              t.set("VDSK_MIRROR_1_PARTITION_VALUE", dp_VDSKMirror1PartitionLoc);
              t.set("VDSK_MIRROR_2_PARTITION_VALUE", dp_VDSKMirror2PartitionLoc);
              t.set("INTERFACE_PARAM_VALUE", dp_interfaceValues);

              t.set("NICS", dp_interfaceValuesStr);

              t.set("INTERFACE_FOR_CLSCFG", dp_interfaceForClsCfg);

              t.set("ORADATA_LOC", dp_oraDataLoc);
              t.set("INSTALL_USER", asm_dp_username);
              t.set("USER_PASSWORD", asm_dp_password);
              t.set("PRIV_NODELIST_VALUE", dp_commaSeparatedPrivNodes);
              t.set("PRIV_IP_LIST_VALUE", dp_commaSeparatedPrivIPs);
              t.set("VIRTUAL_NODELIST_VALUE", dp_commaSeparatedVirtualNodes);
              t.set("VIRTUAL_IP_LIST_VALUE", dp_commaSeparatedVirtualIPs);
              t.set("DB_SID", dp_gdbName);

              if ((dp_gdbName == null) || (dp_gdbName.trim().length() == 0))
              {
                t.set("DB_NODE_SID", "");
                t.set("DBPASSWORD", "");
              }
              else
              {
                t.set("DB_NODE_SID", dp_gdbName + ++sidCounter);
                t.set("DBPASSWORD", dp_dbPassword);
              }
              t.set("DEVICES", dp_devices);
              String platformDir = setupShiphomeBeanObj.getPlatformDirectory();
              // A platform directory containing linux in any letter case enables OCFS; a null
              // directory disables it.
              if ((platformDir != null)
                  && (platformDir.toLowerCase().indexOf("linux") != -1))
              {
                t.set("OCFS_ENABLE", "true");
              }
              else
              {
                t.set("OCFS_ENABLE", "false");
              }
              if (!setupShiphomeBeanObj.getPrereqShipHomeFound())
              {
                t.set("RUN_PREREQS", "false");
              }
              else
              {
                t.set("RUN_PREREQS", "true");
              }
              LOGGER.debug("Added devices values");

              t.set("OBFUSCATED_PASSWORD", asm_dp_password);
              t.set("COMPLETE_DB_INSTALL", dp_completeDBInstall);
              LOGGER.debug("About to add target:" + t.getName() + " to "
                  + " targetList: " + currentTargetList + " ....");
              tList.add(t);
            }
            break;
          // Same host loop as hostsForInstall, but with RAC credentials, OCFS_ENABLE from the
          // platform directory, and node SIDs built from the database name with its domain
          // removed.
          case TARGETLIST_RAC_HOST_FOR_INSTALL:
            it1 = tgtHosts.keySet().iterator();

            privIPAddr = dp_commaSeparatedPrivIPs.split(",");
            privHostName = dp_commaSeparatedPrivNodes.split(",");

            privHostNameandIPAddrCounter = 0;
            sidCounter = 0;

            while (it1.hasNext())
            {
              String hostKey = (String) it1.next();

              Target t = pm.createTarget();

              t.setName((String) tgtHosts.get(hostKey));
              jCred = new JobCredRecord(t.getName(), "host", emuser1,
                  "OHCreds", racRCreds);
              t.setJobCredRecord(jCred);

              t.setType("host");
              LOGGER.debug("Current target is " + t.getName());
              LOGGER.debug("Current target type is " + t.getType());

              if (privIPAddr.length > privHostNameandIPAddrCounter)
              {
                t.set("PRIV_HOST_IP", privIPAddr[privHostNameandIPAddrCounter]);
                LOGGER.debug("Added Private IP "
                    + privIPAddr[privHostNameandIPAddrCounter]);
              }
              else
              {
                t.set("PRIV_HOST_IP", " ");
                LOGGER.debug("Added Private IP as ****Empty String****");
              }

              t.set("PRIV_HOST_NAME", privHostName[privHostNameandIPAddrCounter]);
              LOGGER.debug("Added HostName"
                  + privHostName[privHostNameandIPAddrCounter]);
              privHostNameandIPAddrCounter++;

              t.set("CRS_DEPLOY_TYPE", dp_crsDeployType);
              LOGGER.debug("Added crsDeployType");
              t.set("RAC_DEPLOY_TYPE", dp_racDeployType);
              LOGGER.debug("Added racDeployType");
              t.set("ASM_DEPLOY_TYPE", dp_asmDeployType);
              LOGGER.debug("Added asmDeployType");

              t.set("SOURCE_TYPE", dp_sourceType);
              LOGGER.debug("Added sourceType");

              t.set("ORACLE_HOME_BASE_LOC", dp_oracleBaseLocation);
              LOGGER.debug("Added oracle base");

              t.set("CLUSTERWARE_SHIPHOME_FILE", dp_clusterwareShipHomeFile);
              LOGGER.debug("Added cluster shiphome file");

              t.set("DB_SHIPHOME_FILE", dp_databaseShipHomeFile);
              LOGGER.debug("Added db shiphome file");

              t.set("ASM_SHIPHOME_FILE", dp_asmShipHomeFile);
              LOGGER.debug("Added asm shiphome file");

              t.set("CRS_COMPONENT", dp_crsComponent);
              LOGGER.debug("Added cluster component");

              t.set("RAC_COMPONENT", dp_racComponent);
              LOGGER.debug("Added db component");

              t.set("ASM_COMPONENT", dp_asmComponent);
              LOGGER.debug("Added asm component");

              t.set("CLUSTERWARE_STAGE_FILES", dp_clusterStageFilesForDeletion);
              LOGGER.debug("Added clusterware stage file");

              t.set("DB_STAGE_FILES", dp_databaseStageFilesForDeletion);
              LOGGER.debug("Added DB stage file");

              t.set("ASM_STAGE_FILES", dp_asmStageFilesForDeletion);
              LOGGER.debug("Added ASM stage file");

              t.set("CLUSTER_ORACLE_HOME_NAME", dp_clusterOracleHomeName);
              LOGGER.debug("Added cluster oracle home name");

              t.set("CLUSTER_NAME", dp_clusterName);
              LOGGER.debug("Added cluster name");

              t.set("DB_ORACLE_HOME_NAME", dp_dbOracleHomeName);
              LOGGER.debug("Added DB oracle home name");

              t.set("ASM_ORACLE_HOME_NAME", dp_asmOracleHomeName);
              LOGGER.debug("Added ASM oracle home name");

              t.set("PUB_NODELIST_VALUE", dp_commaSeparatedPubNodes);
              LOGGER.debug("Added public node list");

              t.set("PUB_NODELIST_ALIAS_VALUE", dp_commaSeparatedPubNodeAlias);
              LOGGER.debug("Added public node list aliases");

              t.set("CLUSTERWARE_ORACLE_HOME_LOC", dp_clusterHomeLocation);
              LOGGER.debug("Added clusterware oracle home location");

              t.set("DB_ORACLE_HOME_LOC", dp_dbHomeLocation);
              LOGGER.debug("Added db oracle home location");

              t.set("ASM_ORACLE_HOME_LOC", dp_asmHomeLocation);
              LOGGER.debug("Added asm oracle home location");

              t.set("CENTRAL_INVENTORY_LOCATION", dp_centralInvLoc);

              t.set("STORAGE_TYPE_VDSK_VALUE", dp_storageTypeVDSK);
              t.set("STORAGE_TYPE_OCR_VALUE", dp_storageTypeOCR);
              t.set("NODELIST_VALUE", dp_nodeList);
              t.set("SL_TABLELIST_VALUE", dp_slTableList);
              t.set("OCR_PARTITION_VALUE", dp_OCRPrimaryPartitionLoc);
              t.set("OCR_MIRROR_PARTITION_VALUE", dp_OCRMirrorPartitionLoc);
              t.set("VDSK_PARTITION_VALUE", dp_VDSKPrimaryPartitionLoc);
              t.set("VDSK_MIRROR_1_PARTITION_VALUE", dp_VDSKMirror1PartitionLoc);
              t.set("VDSK_MIRROR_2_PARTITION_VALUE", dp_VDSKMirror2PartitionLoc);
              t.set("INTERFACE_PARAM_VALUE", dp_interfaceValues);

              t.set("NICS", dp_interfaceValuesStr);

              t.set("INTERFACE_FOR_CLSCFG", dp_interfaceForClsCfg);

              t.set("ORADATA_LOC", dp_oraDataLoc);
              t.set("INSTALL_USER", rac_dp_username);
              t.set("USER_PASSWORD", rac_dp_password);
              t.set("PRIV_NODELIST_VALUE", dp_commaSeparatedPrivNodes);
              t.set("PRIV_IP_LIST_VALUE", dp_commaSeparatedPrivIPs);
              t.set("VIRTUAL_NODELIST_VALUE", dp_commaSeparatedVirtualNodes);
              t.set("VIRTUAL_IP_LIST_VALUE", dp_commaSeparatedVirtualIPs);
              t.set("DB_SID", dp_gdbName);

              if ((dp_gdbName == null) || (dp_gdbName.trim().length() == 0))
              {
                t.set("DB_NODE_SID", "");
                t.set("DBPASSWORD", "");
              }
              else
              {
                // Setting the dbsid by removing the domain name from the complete gdb
                // name
                String trimmedGDB = dp_gdbName;

                // Only the text before the first dot is used, so orcl.dom with two hosts gives
                // orcl1 and orcl2. The other lists append the counter to the full name, giving
                // orcl.dom1. DB_SID keeps the full name in every list.
                if (dp_gdbName.indexOf(".") != -1)
                {
                  LOGGER
                      .debug("GDB contains a domain name, need to trim the domain name to obtain node SID.");

                  // check if gdb contains a domain name. If it does then remove the
                  // domain
                  // name to obtain the gdb name without the domain name.
                  trimmedGDB = dp_gdbName.substring(0, dp_gdbName.indexOf("."));
                  LOGGER.debug("GDB without the domian name: " + trimmedGDB);
                }
                else
                {
                  LOGGER.debug("GDB does not contain domain name, setting SID = GDB");
                }

                t.set("DB_NODE_SID", trimmedGDB + ++sidCounter);
                t.set("DBPASSWORD", dp_dbPassword);
              }
              t.set("DEVICES", dp_devices);
              String platformDir = setupShiphomeBeanObj.getPlatformDirectory();
              if ((platformDir != null)
                  && (platformDir.toLowerCase().indexOf("linux") != -1))
              {
                t.set("OCFS_ENABLE", "true");
              }
              else
              {
                t.set("OCFS_ENABLE", "false");
              }
              if (!setupShiphomeBeanObj.getPrereqShipHomeFound())
              {
                t.set("RUN_PREREQS", "false");
              }
              else
              {
                t.set("RUN_PREREQS", "true");
              }
              LOGGER.debug("Added devices values");

              t.set("OBFUSCATED_PASSWORD", rac_dp_password);
              t.set("COMPLETE_DB_INSTALL", dp_completeDBInstall);
              LOGGER.debug("About to add target:" + t.getName() + " to "
                  + " targetList: " + currentTargetList + " ....");
              tList.add(t);
            }
            break;

          // The single first-host target carries cluster, storage and home values plus
          // CRS_DEPLOY_TYPE and CRS_COMPONENT. Unlike hostsForInstall, it gets no private host
          // values, stage file lists or DB_NODE_SID.
          case TARGETLIST_FIRST_HOST:
            // Only the first key from the tgtHosts iterator is bound here, which is the first node
            // the user entered.
            Iterator it2 = tgtHosts.keySet().iterator();

            Target t = null;

            // Note that only first host name is bound with RAC specific properties
            if (it2.hasNext())
            {
              String hostKey = (String) it2.next();

              t = pm.createTarget();

              t.setName((String) tgtHosts.get(hostKey));
              jCred = new JobCredRecord(t.getName(), "host", emuser1,
                  "OHCreds", rCreds);
              t.setJobCredRecord(jCred);

              t.setType("host");
              LOGGER.debug("Current target is " + t.getName());
              LOGGER.debug("Current target type is " + t.getType());

              t.set("CLUSTERWARE_ORACLE_HOME_LOC", dp_clusterHomeLocation);
              LOGGER.debug("Added clusterware oracle home location");

              t.set("DB_SID", dp_gdbName);
              t.set("DB_ORACLE_HOME_NAME", dp_dbOracleHomeName);
              t.set("ASM_ORACLE_HOME_NAME", dp_asmOracleHomeName);

              t.set("INTERFACE_FOR_CLSCFG", dp_interfaceForClsCfg);

              t.set("CRS_DEPLOY_TYPE", dp_crsDeployType);
              t.set("DB_ORACLE_HOME_LOC", dp_dbHomeLocation);
              t.set("ASM_ORACLE_HOME_LOC", dp_asmHomeLocation);
              t.set("PUB_NODELIST_VALUE", dp_commaSeparatedPubNodes);

              t.set("PUB_NODELIST_ALIAS_VALUE", dp_commaSeparatedPubNodeAlias);

              t.set("SL_TABLELIST_VALUE", dp_slTableList);

              if ((dp_gdbName == null) || (dp_gdbName.trim().length() == 0))
              {
                t.set("DBPASSWORD", "");
              }
              else
              {
                t.set("DBPASSWORD", dp_dbPassword);
              }

              t.set("CENTRAL_INVENTORY_LOCATION", dp_centralInvLoc);
              t.set("ORADATA_LOC", dp_oraDataLoc);
              t.set("OCR_PARTITION_VALUE", dp_OCRPrimaryPartitionLoc);
              t.set("STORAGE_TYPE_VDSK_VALUE", dp_storageTypeVDSK);
              t.set("STORAGE_TYPE_OCR_VALUE", dp_storageTypeOCR);
              t.set("NODELIST_VALUE", dp_nodeList);
              t.set("CLUSTER_ORACLE_HOME_NAME", dp_clusterOracleHomeName);
              t.set("VDSK_PARTITION_VALUE", dp_VDSKPrimaryPartitionLoc);
              t.set("OCR_MIRROR_PARTITION_VALUE", dp_OCRMirrorPartitionLoc);
              t.set("VDSK_MIRROR_1_PARTITION_VALUE", dp_VDSKMirror1PartitionLoc);
              t.set("VDSK_MIRROR_2_PARTITION_VALUE", dp_VDSKMirror2PartitionLoc);
              t.set("ORACLE_HOME_BASE_LOC", dp_oracleBaseLocation);
              t.set("COMPLETE_DB_INSTALL", dp_completeDBInstall);

              t.set("CLUSTER_NAME", dp_clusterName);

              t.set("INTERFACE_PARAM_VALUE", dp_interfaceValues);

              t.set("DEVICES", dp_devices);
              if ((dp_devices != null)
                  && (dp_devices.toLowerCase().indexOf("%ocfs%") != -1))
              {
                t.set("OCFS_ENABLE", "true");
              }
              else
              {
                t.set("OCFS_ENABLE", "false");
              }
              if (!setupShiphomeBeanObj.getPrereqShipHomeFound())
              {
                t.set("RUN_PREREQS", "false");
              }
              else
              {
                t.set("RUN_PREREQS", "true");
              }
              LOGGER.debug("Added device values");

              t.set("INSTALL_USER", dp_username);
              t.set("USER_PASSWORD", dp_password);
              LOGGER.debug("INSTALL USER added to " + "target:" + t.getName() + " in "
                  + " targetList: " + currentTargetList + " is:" + dp_username);

              // Adding a record for crs home name
              t.set("CLUSTER_ORACLE_HOME_NAME", dp_clusterOracleHomeName);
              t.set("CRS_COMPONENT", dp_crsComponent);

            }
            LOGGER.debug("About to add target:" + t.getName() + " to "
                + " targetList: " + currentTargetList + " ....");
            tList.add(t);
            break;

          // Same values as the first-host list, but with ASM credentials, OCFS_ENABLE from the
          // platform directory, and ASM_DEPLOY_TYPE and ASM_COMPONENT added.
          case TARGETLIST_ASM_FIRST_HOST:
            it2 = tgtHosts.keySet().iterator();

            t = null;

            // Note that only first host name is bound with ASM specific properties
            if (it2.hasNext())
            {
              String hostKey = (String) it2.next();

              t = pm.createTarget();
              t.setName((String) tgtHosts.get(hostKey));
              if (asmRCreds != null)
              {
                jCred = new JobCredRecord(t.getName(), "host", emuser1,
                    "OHCreds", asmRCreds);
                t.setJobCredRecord(jCred);
              }

              t.setType("host");
              LOGGER.debug("Current target is " + t.getName());
              LOGGER.debug("Current target type is " + t.getType());

              t.set("CLUSTERWARE_ORACLE_HOME_LOC", dp_clusterHomeLocation);
              LOGGER.debug("Added clusterware oracle home location");

              t.set("DB_SID", dp_gdbName);
              t.set("DB_ORACLE_HOME_NAME", dp_dbOracleHomeName);
              t.set("ASM_ORACLE_HOME_NAME", dp_asmOracleHomeName);

              t.set("INTERFACE_FOR_CLSCFG", dp_interfaceForClsCfg);

              t.set("CRS_DEPLOY_TYPE", dp_crsDeployType);
              t.set("DB_ORACLE_HOME_LOC", dp_dbHomeLocation);
              t.set("ASM_ORACLE_HOME_LOC", dp_asmHomeLocation);
              t.set("PUB_NODELIST_VALUE", dp_commaSeparatedPubNodes);

              t.set("PUB_NODELIST_ALIAS_VALUE", dp_commaSeparatedPubNodeAlias);

              t.set("SL_TABLELIST_VALUE", dp_slTableList);

              if ((dp_gdbName == null) || (dp_gdbName.trim().length() == 0))
              {
                t.set("DBPASSWORD", "");
              }
              else
              {
                t.set("DBPASSWORD", dp_dbPassword);
              }

              t.set("CENTRAL_INVENTORY_LOCATION", dp_centralInvLoc);
              t.set("ORADATA_LOC", dp_oraDataLoc);
              t.set("OCR_PARTITION_VALUE", dp_OCRPrimaryPartitionLoc);
              t.set("STORAGE_TYPE_VDSK_VALUE", dp_storageTypeVDSK);
              t.set("STORAGE_TYPE_OCR_VALUE", dp_storageTypeOCR);
              t.set("NODELIST_VALUE", dp_nodeList);
              t.set("CLUSTER_ORACLE_HOME_NAME", dp_clusterOracleHomeName);
              t.set("VDSK_PARTITION_VALUE", dp_VDSKPrimaryPartitionLoc);
              t.set("OCR_MIRROR_PARTITION_VALUE", dp_OCRMirrorPartitionLoc);
              t.set("VDSK_MIRROR_1_PARTITION_VALUE", dp_VDSKMirror1PartitionLoc);
              t.set("VDSK_MIRROR_2_PARTITION_VALUE", dp_VDSKMirror2PartitionLoc);
              t.set("ORACLE_HOME_BASE_LOC", dp_oracleBaseLocation);
              t.set("COMPLETE_DB_INSTALL", dp_completeDBInstall);

              t.set("CLUSTER_NAME", dp_clusterName);

              t.set("INTERFACE_PARAM_VALUE", dp_interfaceValues);

              t.set("DEVICES", dp_devices);
              String platformDir = setupShiphomeBeanObj.getPlatformDirectory();
              if ((platformDir != null)
                  && (platformDir.toLowerCase().indexOf("linux") != -1))
              {
                t.set("OCFS_ENABLE", "true");
              }
              else
              {
                t.set("OCFS_ENABLE", "false");
              }
              if (!setupShiphomeBeanObj.getPrereqShipHomeFound())
              {
                t.set("RUN_PREREQS", "false");
              }
              else
              {
                t.set("RUN_PREREQS", "true");
              }
              LOGGER.debug("Added device values");

              t.set("INSTALL_USER", asm_dp_username);
              t.set("USER_PASSWORD", asm_dp_password);
              LOGGER.debug("INSTALL USER added to " + "target:" + t.getName() + " in "
                  + " targetList: " + currentTargetList + " is:" + dp_username);

              // Setting the ASM Deploy type
              t.set("ASM_DEPLOY_TYPE", dp_asmDeployType);
              t.set("ASM_COMPONENT", dp_asmComponent);
            }
            LOGGER.debug("About to add target:" + t.getName() + " to "
                + " targetList: " + currentTargetList + " ....");
            tList.add(t);
            break;

          // Same values as the first-host list, but with RAC credentials, OCFS_ENABLE from the
          // platform directory, and RAC_DEPLOY_TYPE and RAC_COMPONENT added.
          case TARGETLIST_RAC_FIRST_HOST:
            it2 = tgtHosts.keySet().iterator();

            t = null;

            // Note that Only first host name is bound with RAC specific properties
            if (it2.hasNext())
            {
              String hostKey = (String) it2.next();

              t = pm.createTarget();

              t.setName((String) tgtHosts.get(hostKey));
              jCred = new JobCredRecord(t.getName(), "host", emuser1,
                  "OHCreds", racRCreds);
              t.setJobCredRecord(jCred);

              t.setType("host");
              LOGGER.debug("Current target is " + t.getName());
              LOGGER.debug("Current target type is " + t.getType());

              t.set("CLUSTERWARE_ORACLE_HOME_LOC", dp_clusterHomeLocation);
              LOGGER.debug("Added clusterware oracle home location");

              t.set("DB_SID", dp_gdbName);
              t.set("DB_ORACLE_HOME_NAME", dp_dbOracleHomeName);
              t.set("ASM_ORACLE_HOME_NAME", dp_asmOracleHomeName);

              t.set("INTERFACE_FOR_CLSCFG", dp_interfaceForClsCfg);

              t.set("CRS_DEPLOY_TYPE", dp_crsDeployType);
              t.set("DB_ORACLE_HOME_LOC", dp_dbHomeLocation);
              t.set("ASM_ORACLE_HOME_LOC", dp_asmHomeLocation);
              t.set("PUB_NODELIST_VALUE", dp_commaSeparatedPubNodes);

              t.set("PUB_NODELIST_ALIAS_VALUE", dp_commaSeparatedPubNodeAlias);

              t.set("SL_TABLELIST_VALUE", dp_slTableList);

              if ((dp_gdbName == null) || (dp_gdbName.trim().length() == 0))
              {
                t.set("DBPASSWORD", "");
              }
              else
              {
                t.set("DBPASSWORD", dp_dbPassword);
              }

              t.set("CENTRAL_INVENTORY_LOCATION", dp_centralInvLoc);
              t.set("ORADATA_LOC", dp_oraDataLoc);
              t.set("OCR_PARTITION_VALUE", dp_OCRPrimaryPartitionLoc);
              t.set("STORAGE_TYPE_VDSK_VALUE", dp_storageTypeVDSK);
              t.set("STORAGE_TYPE_OCR_VALUE", dp_storageTypeOCR);
              t.set("NODELIST_VALUE", dp_nodeList);
              t.set("CLUSTER_ORACLE_HOME_NAME", dp_clusterOracleHomeName);
              t.set("VDSK_PARTITION_VALUE", dp_VDSKPrimaryPartitionLoc);
              t.set("OCR_MIRROR_PARTITION_VALUE", dp_OCRMirrorPartitionLoc);
              t.set("VDSK_MIRROR_1_PARTITION_VALUE", dp_VDSKMirror1PartitionLoc);
              t.set("VDSK_MIRROR_2_PARTITION_VALUE", dp_VDSKMirror2PartitionLoc);
              t.set("ORACLE_HOME_BASE_LOC", dp_oracleBaseLocation);
              t.set("COMPLETE_DB_INSTALL", dp_completeDBInstall);

              t.set("CLUSTER_NAME", dp_clusterName);

              t.set("INTERFACE_PARAM_VALUE", dp_interfaceValues);

              t.set("DEVICES", dp_devices);
              String platformDir = setupShiphomeBeanObj.getPlatformDirectory();
              if ((platformDir != null)
                  && (platformDir.toLowerCase().indexOf("linux") != -1))
              {
                t.set("OCFS_ENABLE", "true");
              }
              else
              {
                t.set("OCFS_ENABLE", "false");
              }
              if (!setupShiphomeBeanObj.getPrereqShipHomeFound())
              {
                t.set("RUN_PREREQS", "false");
              }
              else
              {
                t.set("RUN_PREREQS", "true");
              }
              LOGGER.debug("Added device values");

              t.set("INSTALL_USER", rac_dp_username);
              t.set("USER_PASSWORD", rac_dp_password);
              LOGGER.debug("INSTALL USER added to " + "target:" + t.getName() + " in "
                  + " targetList: " + currentTargetList + " is:" + dp_username);

              // Setting the RAC Deploy type
              t.set("RAC_DEPLOY_TYPE", dp_racDeployType);
              t.set("RAC_COMPONENT", dp_racComponent);

            }
            LOGGER.debug("About to add target:" + t.getName() + " to "
                + " targetList: " + currentTargetList + " ....");
            tList.add(t);
            break;

          // A single target named after the reference host chosen in the cloning branch; outside
          // that branch the name is an empty string. USERNAME and PASSWORD repeat the reference
          // credentials as target properties.
          case TARGETLIST_REF_HOST: // Setup the Reference host when cloning
            Target t1 = pm.createTarget();
            t1.setName(dp_refHost_name);
            if (refHostCreds != null)
            {
              jCred = new JobCredRecord(t1.getName(), "host", emuser1,
                  "HostCredsNormal", refHostCreds);
              t1.setJobCredRecord(jCred);
            }

            t1.setType("host");

            t1.set("USERNAME", dp_refHostUsername);
            t1.set("PASSWORD", dp_refHostPassword);

            LOGGER.debug("Current target is " + t1.getName());
            LOGGER.debug("Current target type is " + t1.getType());
            LOGGER.debug("About to add target:" + t1.getName() + " to "
                + " targetList: " + currentTargetList + " ....");
            tList.add(t1);
            break;

          // Each public node gets an agent target with the agent credentials and its own
          // DB_NODE_SID counter. That counter starts from 1 independently of the install lists.
          case TARGETLIST_AGENTS_ON_ALL_HOSTS: // the case for all agents being configured
            Iterator it3 = tgtHosts.keySet().iterator();

            Target t4 = null;

            int sidCounter1 = 0;

            while (it3.hasNext())
            {
              t4 = pm.createTarget();

              String hostKey = (String) it3.next();

              String hostName = (String) tgtHosts.get(hostKey);

              // set the agent user credentials
              t4.setName(hostName);
              jCred = new JobCredRecord(t4.getName(), "host", emuser1, "HostCredsNormal",
                  agentCreds);
              t4.setJobCredRecord(jCred);

              t4.setType("host");

              LOGGER.debug("Current target is " + t4.getName());
              LOGGER.debug("Current target type is " + t4.getType());

              // Setting DB_NODE_SID

              if ((dp_gdbName == null) || (dp_gdbName.trim().length() == 0))
              {
                t4.set("DB_NODE_SID", "");
              }
              else
              {
                t4.set("DB_NODE_SID", dp_gdbName + ++sidCounter1);
              }

              // Validation for database plugin version begins here
              String agentDbPluginVersion = "";
              // Get the database plugin version deployed on the agent
              agentDbPluginVersion = ProvCommonDAO.getAgentPluginVersion(conn,
                  hostName, "oracle.sysman.db");

              LOGGER.debug("Current database plugin version on the agent tagrget "
                  + hostName + " is " + agentDbPluginVersion);

              String agentDbPluginMinVersion = PluginMinVersion
                  .getVersionByTagName("oracle.sysman.db");

              String title = "";

              String error = "";

              ResourceBundle rb = RacProvisioningUtil
                  .getResourceBundle(pageInfo.getServletRequest());

              // A comparison result below 0 records a page error and sets anError. The target is
              // still added and the loop still runs, so every host with an old plugin is reported.
              // Submission itself is not skipped, because anError is only checked after
              // submitProcedure has run.
              if (ProvCommonUtil.compareVersion(agentDbPluginVersion,
                  agentDbPluginMinVersion) < 0)
              {
                LOGGER.debug("Db plugin version on the agent tagrget "
                    + hostName + " is less than minimum version require - " + agentDbPluginMinVersion);

                title = "INVALID_AGENT_DB_PLUGIN_VERSION";
                // An empty version gets the message that omits the found version. Any other
                // version below the minimum gets the message that includes it.
                if (ProvisioningUtil.isNullOrEmpty(agentDbPluginVersion))
                {
                  error = MessageFormat.format(rb
                      .getString("ERROR_MSG_INVALID_AGENT_DB_PLUGIN"),
                      agentDbPluginMinVersion, hostName);
                }
                else
                {
                  error = MessageFormat.format(rb
                      .getString("ERROR_MSG_INVALID_AGENT_DB_PLUGIN_VERSION"),
                      agentDbPluginMinVersion, hostName, agentDbPluginVersion);
                }

                // Each failing host adds its own page error under the same title key.
                setErrorMsg(pageInfo, title, error);

                anError = true;
              }

              // The version found is recorded on the target even when it is below the minimum.
              t4.set("DB_PLUGIN_VERSION", agentDbPluginVersion);
              // Validation for database plugin version ends here

              LOGGER.debug("About to add target:" + t4.getName() + " to "
                  + " targetList: " + currentTargetList + " ....");
              tList.add(t4);
            }
            break;

          // Targets come from the setup bean's push list rather than from the public nodes. A null
          // list leaves this target list empty, and it is still stored in the runtime data after
          // the switch.
          case TARGETLIST_HOST_FOR_AGENT_PUSH: // the case for some agents being configured
            // This for agent Push
            List aList = setupBeanObj.getHostsForAgentPush();

            if (aList == null)
              break;

            Target t3 = null;

            for (int i = 0; i < aList.size(); i++)
            {
              t3 = pm.createTarget();

              t3.setName((String) aList.get(i));
              jCred = new JobCredRecord(t3.getName(), "host", emuser1, "HostCredsNormal",
                  agentCreds);
              t3.setJobCredRecord(jCred);

              t3.setType("host");

              LOGGER.debug("Current target is " + t3.getName());
              LOGGER.debug("Current target type is " + t3.getType());

              t3.set("USERNAME", agent_username);
              t3.set("PASSWORD", agent_password);

              LOGGER.debug("About to add target:" + t3.getName() + " to "
                  + " targetList: " + currentTargetList + " ....");
              tList.add(t3);
            }
            break;

          default:
            break;
        } // switch

        LOGGER.debug("About to add " + " targetList: " + currentTargetList
            + " to runtime Object....");

        // Each list is stored under its own name. For an install CRS, the firstHostName list is
        // also stored as hostsForCrsInstall; for goldImage or clone, the hostsForInstall list is.
        // The name test for this is exact.
        rd.set(tListName, tList);

        /*
         * For goldImage and clone the crs hosts are bound from hostsForInstall,
         * for install from firstHostName
         */

        if (dp_crsDeployType.equals("install") && tListName.equals("firstHostName"))
          rd.set("hostsForCrsInstall", tList);
        else if ((dp_crsDeployType.equals("goldImage") || dp_crsDeployType
            .equals("clone")) && tListName.equals("hostsForInstall"))
          rd.set("hostsForCrsInstall", tList);
      } // while loop for tgtLists

      // A null platform directory is sent as an empty string.
      String pltf = (setupShiphomeBeanObj.getPlatformDirectory() == null) ? ""
          : setupShiphomeBeanObj.getPlatformDirectory();
      rd.set("platform", pltf);

      String pltfId = "";

      // PLATFORM_ID stays empty without a source bean. Otherwise it is the reference host platform
      // id when the software library source is selected, and the CRS component platform id when
      // not. The else belongs to the inner if.
      if (srcSelBeanObj != null)
        if (srcSelBeanObj.getSrcSftLibSelected())
          pltfId = srcSelBeanObj.getRefHostPltfId();
        else
          pltfId = srcSelBeanObj.getCrsCompPltfId();

      rd.set("PLATFORM_ID", pltfId);

      // The flags decided at the top go out as Boolean objects. For example, cloning with an ASM
      // home sets IS_CRS_CLONE, IS_RAC_CLONE, IS_ASM_CLONE and IS_ASM_SELECTED to true, and every
      // install flag and IS_SHIPHOME to false.
      rd.set("IS_SHIPHOME", dp_isShipHome);
      rd.set("IS_CRS_CLONE", dp_isCrsClone);
      rd.set("IS_CRS_INSTALL", dp_isCrsInstall);
      rd.set("IS_RAC_CLONE", dp_isRacClone);
      rd.set("IS_RAC_INSTALL", dp_isRacInstall);
      rd.set("IS_ASM_CLONE", dp_isAsmClone);
      rd.set("IS_ASM_INSTALL", dp_isAsmInstall);
      rd.set("IS_ASM_SELECTED", dp_isAsmSelected);

      // The reference host values are empty strings unless cloning, and they are sent in every
      // case.
      rd.set("REF_HOST_PASSWORD", dp_refHostPassword);
      rd.set("REF_HOST_USERNAME", dp_refHostUsername);
      rd.set("REF_HOST_NAME", dp_refHost_name);

      rd.set("SOURCE_CRS_HOME_LOC", dp_refHost_crs_home_loc);
      rd.set("SOURCE_RAC_HOME_LOC", dp_refHost_rac_home_loc);
      rd.set("SOURCE_ASM_HOME_LOC", dp_refHost_asm_home_loc);

      // WORK_DIR_LOC is the working directory ending in a separator. SESSION_TS_LOC is the same
      // timestamp used in the stage file paths and the software library binary locations.
      rd.set("WORK_DIR_LOC", dp_refHost_workdir_loc);
      rd.set("SESSION_TS_LOC", sessionTsLoc);

      rd.set("ASM_RED", ProvCommonUtil.NVL(dp_asmRed));
      rd.set("ASM_DISK_STRING", ProvCommonUtil.NVL(dp_asmDiskString));
      rd.set("ASM_DISK_LIST", ProvCommonUtil.NVL(dp_asmDiskList));

      rd.set("FILE_EXCLUDE_PATTERN_CRS", dp_filesToExclude_crs);
      rd.set("FILE_EXCLUDE_PATTERN_ASM", dp_filesToExclude_asm);
      rd.set("FILE_EXCLUDE_PATTERN_RAC", dp_filesToExclude_rac);

      // Adding this for saving to SwLibrary flag
      rd.set("IS_SAVE_TO_SWLIB_SELECTED", dp_saveToSwLib);

      rd.set("CRS_ORACLE_HOME_LOC", dp_clusterHomeLocation);
      rd.set("CLUSTER_TARGET_NAME", dp_clusterName);
      rd.set("RAC_ORACLE_HOME_LOC", dp_dbHomeLocation);
      rd.set("ASM_ORACLE_HOME_LOC", dp_asmHomeLocation);

      rd.set("RAC_ORACLE_BASE_LOC", dp_racBaseLocation);
      rd.set("ASM_ORACLE_BASE_LOC", dp_asmBaseLocation);

      rd.set("CRS_HOME_SHARED", dp_sharedHomeCRS);
      rd.set("RAC_HOME_SHARED", dp_sharedHomeRAC);
      rd.set("ASM_HOME_SHARED", dp_sharedHomeASM);

      rd.set("CLUSTERWARE_SHIPHOME_FILE", dp_clusterwareShipHomeFile);
      rd.set("ASM_SHIPHOME_FILE", dp_asmShipHomeFile);
      rd.set("DB_SHIPHOME_FILE", dp_databaseShipHomeFile);

      rd.set("CENTRAL_INVENTORY_LOCATION", dp_centralInvLoc);

      rd.set("INTERFACE_PARAM_VALUE", dp_interfaceValues);
      rd.set("OCR_MIRROR_PARTITION_VALUE", dp_OCRMirrorPartitionLoc);
      rd.set("VDSK_MIRROR_1_PARTITION_VALUE", dp_VDSKMirror1PartitionLoc);
      rd.set("VDSK_MIRROR_2_PARTITION_VALUE", dp_VDSKMirror2PartitionLoc);

      rd.set("SL_TABLELIST_VALUE", dp_slTableList);
      rd.set("PUB_NODELIST_VALUE", dp_commaSeparatedPubNodes);
      rd.set("PRIV_NODELIST_VALUE", dp_commaSeparatedPrivNodes);

      rd.set("DISK_STAMP_PREFIX", ProvCommonUtil.NVL(deviceStorageBeanObj.getDiskStampPrefix()));
      // On Windows the scratch location includes the session timestamp
      if (isWindowsDP)
      {
        // For example, C:\scratch with timestamp 123 becomes C:\scratch\123. Elsewhere,
        // SCRATCH_LOCATION is the location as entered, and the timestamp appears only inside the
        // stage file paths.
        if (dp_scratchLocation.charAt(dp_scratchLocation.length() - 1) != PATH_SEP)
        {
          dp_scratchLocation += PATH_SEP;
        }
        rd.set("SCRATCH_LOCATION", dp_scratchLocation+sessionTsLoc);
      }
      else
      {
        rd.set("SCRATCH_LOCATION", dp_scratchLocation);
      }
      rd.set("DEVICES", dp_devices);
      rd.set("CLEAR_RAW_DEVICES", dp_clearRawDevices);

      // Optional text values are sent as empty strings when null. ADDITIONAL_PARAMS and
      // ASM_SPFILE_LOC are passed exactly as read.
      rd.set("ORACLE_BASE", (dp_oracleBase == null) ? "" : dp_oracleBase);
      rd.set("ADDITIONAL_PARAMS", dp_addParams);

      rd.set("ADDITIONAL_DB_PARAMS", (dp_addDbParams == null) ? "" : dp_addDbParams);
      rd.set("ADDITIONAL_ASM_PARAMS", (dp_addAsmParams == null) ? ""
          : dp_addAsmParams);
      rd.set("ASM_TEMPLATE_FILE", (dp_asmTemplateFile == null) ? ""
          : dp_asmTemplateFile);
      rd.set("DB_TEMPLATE_FILE", (dp_dbTemplateFile == null) ? "" : dp_dbTemplateFile);
      rd.set("DB_RESPONSE_FILE_LOC", (dp_dbResponseFileLoc == null) ? ""
          : dp_dbResponseFileLoc);
      rd.set("ASM_RESPONSE_FILE_LOC", (dp_asmResponseFileLoc == null) ? ""
          : dp_asmResponseFileLoc);
      rd.set("ASM_SPFILE_LOC", dp_asmSpfileLoc);
      // CREATE_ASM_SPFILE is a Boolean, while ENABLE_BACKUP and FS_BACKUP are the strings true or
      // false.
      rd.set("CREATE_ASM_SPFILE", new Boolean(dp_createAsmSpfile));
      rd.set("ENABLE_BACKUP", String.valueOf(dp_enableBackup));
      rd.set("FS_BACKUP", String.valueOf(dp_fsRecoveryLoc));
      rd.set("RECOVERY_LOC", (dp_recoveryLoc == null) ? "" : dp_recoveryLoc);
      rd.set("BACKUP_USERNAME", (dp_brUsername == null) ? "" : dp_brUsername);
      rd.set("BACKUP_PASSWORD", (dp_brPassword == null) ? "" : dp_brPassword);
      // DIFF_USERS is true only when per-product target credentials were chosen.
      rd.set("DIFF_USERS", diff_users);

      rd.set("CLUSTER_NAME", dp_clusterName);
      rd.set("DBPASSWORD_OBF", dp_dbPassword);

      rd.set("COMPLETE_DB_INSTALL", dp_completeDBInstall);
      rd.set("DB_SID", dp_gdbName);
      rd.set("DBPASSWORD", dp_dbPassword_plain);
      rd.set("ASMPASSWORD", (dp_asmPassword == null) ? "" : dp_asmPassword);
      rd.set("ASMPASSWORD_OBF", (dp_asmPasswordObf == null) ? "" : dp_asmPasswordObf);
      rd.set("CREATE_ASM_INSTANCE", dp_createAsmInstance);
      rd.set("PUBLIC_NODE_LIST", dp_commaSeparatedPubNodes);

      // Set Default Values For the DB Agent Configuration Page
      rd.set("AGENT_VERSION", "10.2.0.3.0");
      rd.set("AGENT_HOME_BASE_LOC", dp_oracleBaseLocation);
      rd.set("AGENT_OBFUSCATED_PASSWORD", credBeanObj.getAgentObfuscatedPassword());

      // MGMT_SERVER_REG_PASSWORD is sent as this fixed text. AGENT_PUSH_REQ is true whenever a
      // push list exists, even an empty one.
      rd.set("MGMT_SERVER_REG_PASSWORD", "<MGMT_SERVER_REG_PASSWORD>");
      rd.set("AGENT_PUSH_REQ",
          (setupBeanObj.getHostsForAgentPush() == null) ? "false" : "true");

      // Empty on non-Windows platforms, where only DEVICES carries the partition list.
      rd.set("OCR_VDSK_LOCATIONS", dp_ocr_vdsk_locs);

      // DECLINE_SECURITY_UPDATES property should be true by default
      rd.set("DECLINE_SECURITY_UPDATES", Boolean.TRUE);
      
      // Set product version runtime properties
      setProductVersionsToRuntime(srcSelBeanObj, rd);

      // Software library data is only needed when saving to the software library
      if (dp_saveToSwLib != null && dp_saveToSwLib)
      {
        // Both helpers run only when saving to the software library was chosen in the cloning
        // branch. setEMUserToRuntimeData uses its own connection, separate from conn.
        setSftLibToRuntimeData(pageInfo, rd, sessionTsLoc);
        setEMUserToRuntimeData(pageInfo, rd);
      }

      // Settings from the advanced configuration page
      setAdvancedConfigProperties(pageInfo, rd);

      // Library step values are matched by name to the unbound deployment variables stored in the
      // session. A variable with no value in the map is sent as a single blank. The session list
      // is read only when the map is non-null.
      Map unboundParamsAndValues = libStepBeanObj.buildLibStepPropValuesMap();
      if (unboundParamsAndValues != null)
      {
        unboundParamsAndValues.keySet().iterator();

        List list = (List) session
            .getAttribute("unboundDeplVariables");

        Iterator ubIte = list.iterator();

        while (ubIte.hasNext())
        {
          VariableDef aProp = (VariableDef) ubIte.next();

          String paramName = aProp.getName();
          String paramVal = (String) unboundParamsAndValues.get(paramName);

          if (paramVal == null)
          {
            paramVal = " ";
          }

          System.out.println("Param" + paramName + " Value " + paramVal);
          rd.setVariable(aProp, paramVal);
        }
      }

      // These three lookups only feed the debug log.
      TargetList tList1 = (TargetList) rd.get("hostsForInstall");
      LOGGER.debug("targetList 1 object is :" + tList1);

      TargetList tList2 = (TargetList) rd.get("firstHostName");
      LOGGER.debug("targetList 2 object is :" + tList2);

      // In case of cloning profiles only, as every profile is associated with
      // the refernce TargetList
      TargetList tList3 = (TargetList) rd.get("REF_HOST");
      LOGGER.debug("TargetList 3 object is : " + tList3);

      // Procedure name is built from user, cluster, database and current time
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_hh-mm-ssaaa");
      // The name joins the user, cluster and database names with the current local time in a
      // 12-hour format with an AM/PM marker. With no database name, two underscores end up side by
      // side.
      String procName = dp_username + "_" + dp_clusterName + "_" + dp_gdbName + "_"
          + sdf.format(new Date());

      ScheduleBean schdBean = (ScheduleBean) steps.getData("scheduleObject");
      Schedule sch = schdBean.getSchedule();

      LOGGER.debug("About to submit the runtime Date to the Deployment procedure....");

      // The schedule from the schedule step is passed whether it starts now or later.
      // submitProcedure returns the instance id used for tracking below.
      guid = pm.submitProcedure(RACDP_uid, procName, sch, rd, request);

      LOGGER.debug("Submitted Runtime Data to DP==> guid of DP is :" + guid);
    }
    catch (Exception e)
    {
      // The exception text and stack trace go onto the page under the error key and are also
      // logged at debug level.
      showMessageWithDetails(pageInfo, "error", e.toString(), RacProvisioningUtil
          .getStackTrace(e));

      anError = true;

      LOGGER.debug("Error in submitting procedure => " + e.getMessage());

      LOGGER.debug("Error Stack ===> " + RacProvisioningUtil.getStackTrace(e));
    }

    // Skipped when submission threw or any agent plugin version was too low, leaving pageForward
    // null.
    if (!anError)
    {
      HashMap param = new HashMap();

      LOGGER.debug("There is no error is submission of data to PAF");

      // The instance id goes into the parameter map passed to fetchReturnUrl.
      param.put("instanceGUID", guid);

      RacProvisioningUtil.getConsolePath(request);

      // The URL built with the instance id is wrapped by getExecutionTrackingURL and stored on the
      // steps before the parent finish runs.
      String wizFinishPageURL = fetchReturnUrl(pageInfo, guid, param);

      wizFinishPageURL = ProvCommonProcedureUtil.getExecutionTrackingURL(guid, pageInfo,
          wizFinishPageURL);

      LOGGER.debug("wizFinishPageURL is :" + wizFinishPageURL);

      steps.setReturnURL(wizFinishPageURL);

      pageForward = super.doFinish(pageInfo);

      LOGGER.debug("pageForward object is :" + pageForward);
    }

    return pageForward;
  }

  /**
   * This method sets crs, rac and asm product versions
   * 
   * @param srcSelBeanObj
   * @param rd
   */
  private void setProductVersionsToRuntime(SourceSelectionBean srcSelBeanObj,
      RuntimeData rd)
  {
    // version can be CRS, RAC, ASM
    if (srcSelBeanObj != null && rd != null)
    {
      // In this case ASM gets its own version only with separate sources. With a shared source ASM
      // takes the RAC version, which is null and passed through NVL when there is no RAC component
      // data. The CRS and RAC keys are left unset when their component data is missing.
      if (srcSelBeanObj.getSrcOracleHomeSelected())
      {
        LOGGER.debug("Source selected is from installed Oracle home");

        if (!srcSelBeanObj.getSameSourceRac())
        {
          LOGGER.debug("ASM and RAC are not from the same source");

          if (srcSelBeanObj.getAsmCmpData() == null)
          {
            LOGGER
                .debug("ASM component data is NULL, setting version to empty string");
            rd.set("ASM_PRODUCT_VERSION", "");
          }
          else
          {
            String asmVersion = srcSelBeanObj.getAsmCmpData().getProductVersion();
            LOGGER.debug("ASM component data version: " + asmVersion);
            rd.set("ASM_PRODUCT_VERSION", ProvCommonUtil.NVL(asmVersion));
          }
        }

        String racVersion = null;
        if (srcSelBeanObj.getRacCmpData() != null)
        {
          racVersion = srcSelBeanObj.getRacCmpData().getProductVersion();
          LOGGER.debug("RAC component data version: " + racVersion);
          rd.set("RAC_PRODUCT_VERSION", ProvCommonUtil.NVL(racVersion));
        }

        if (srcSelBeanObj.getSameSourceRac())
        {
          LOGGER.debug("RAC and ASM from same component, ASM component data version: "
              + racVersion);
          rd.set("ASM_PRODUCT_VERSION", ProvCommonUtil.NVL(racVersion));
        }

        String crsVersion = null;
        if (srcSelBeanObj.getCrsCmpData() != null)
        {
          crsVersion = srcSelBeanObj.getCrsCmpData().getProductVersion();
          LOGGER.debug("CRS component data version: " + crsVersion);
          rd.set("CRS_PRODUCT_VERSION", ProvCommonUtil.NVL(crsVersion));
        }
      }
      else
      {
        // In the other case all three versions come from the registered cluster bean in the source
        // info map. ASM stays null unless the bean marks ASM as applicable, and all three keys are
        // set even when the bean is missing.
        String racVersion = null;
        String crsVersion = null;
        String asmVersion = null;

        LOGGER.debug("Source selected is from software library");

        // get the registered cluster bean from the Oracle home source info
        Map hmpOracleHome = srcSelBeanObj.getOraHomeSourceInfo();
        if ((hmpOracleHome != null)
            && (hmpOracleHome.containsKey("REG_CLUSTER_BEAN")))
        {
          ProvCommonRegClustersSegBean regClusterBean = (ProvCommonRegClustersSegBean) hmpOracleHome
              .get("REG_CLUSTER_BEAN");

          if (regClusterBean != null)
          {
            racVersion = regClusterBean.getSelectedRACVersion();
            crsVersion = regClusterBean.getSelectedCRSVersion();

            if (regClusterBean.isSelectedASMApplicable())
              asmVersion = regClusterBean.getSelectedASMVersion();
          }
          else
          {
            LOGGER
                .debug("ProvCommon Reg Clusters Bean could not be obtained from Ora Home Source Info map");
          }
        }
        else
        {
          LOGGER
              .debug("Ora Home Source Info map from Source selection bean is NULL or does not contain ProvCommon Reg Clusters Bean");
        }

        // set versions on runtime data
        rd.set("CRS_PRODUCT_VERSION", ProvCommonUtil.NVL(crsVersion));
        rd.set("RAC_PRODUCT_VERSION", ProvCommonUtil.NVL(racVersion));
        rd.set("ASM_PRODUCT_VERSION", ProvCommonUtil.NVL(asmVersion));
      }
    }
    else
    {
      LOGGER.debug("Either Source Selection Bean is NULL or the Runtime Data is NULL");
    }
  }

  /**
   * This method copies the advanced configuration settings into the runtime data
   */
  private void setAdvancedConfigProperties(PageInfo pageInfo, RuntimeData rd)
  {
    Steps steps = getSteps(pageInfo);

    AdvancedConfigBean advConfBean = (AdvancedConfigBean) steps
        .getData("ADVANCED_CONFIG_BEAN");

    // Nothing is set when the advanced configuration step stored no bean. Otherwise the bonding
    // and sysctl flags become the strings true or false, and the other values are copied as the
    // bean returns them.
    if (advConfBean != null)
    {
      // Sets Network Configuration Properties
      rd.set("BONDING_ENABLED", String.valueOf(advConfBean.isEnableBondingIntf()));
      rd.set("SYSCTL_ENABLED", String.valueOf(advConfBean.isEnableSysctl()));

      rd.set("BONDING_DEVICE_NAME", advConfBean.getBondingDevName());
      rd.set("BONDING_MODE", advConfBean.getBondingMode());
      rd.set("SUBNET_MASK", advConfBean.getSubnetMask());
      rd.set("PRIMARY_SLAVE_DEVICE", advConfBean.getPrimarySlaveDev());
      rd.set("SLAVE_DEVICES_LIST", advConfBean.getSlaveDevList());

      // Sets Cluster and VIP Configuration Properties
      rd.set("DOMAIN_NAME", advConfBean.getDomainName());
      rd.set("DNS_SERVERS", advConfBean.getDnsServers());
      rd.set("DEFAULT_GATEWAY", advConfBean.getDefaultGateway());

      // Sets ARP and MII monitoring properties
      rd.set("ARP_IP_TARGET", advConfBean.getArpIpTargets());
      rd.set("ARP_INTERVAL", advConfBean.getArpInterval());

      rd.set("MII_INTERVAL", advConfBean.getMiiInterval());
      rd.set("MII_INTERVALS_DOWN_DELAY", advConfBean.getMiiIntervalDownDelay());
      rd.set("MII_INTERVALS_UP_DELAY", advConfBean.getMiiIntervalUpDelay());

      // Sets NTP Configuration Properties
      rd.set("NTP_SERVER", advConfBean.getNtpServer());
      rd.set("MODE", advConfBean.getMode());
      rd.set("REFERENCE_FILE", advConfBean.getReferenceFile());
    }
  }

  /**
   * This method value sets EM user credentials - Property
   * EM_REPOS_USER_NAME
   */
  private void setEMUserToRuntimeData(PageInfo pageInfo, RuntimeData rd)
  {
    // Get DB connection from pageInfo (derived from session)
    HttpServletRequest request = pageInfo.getServletRequest();
    // Opens a connection from the request rather than reusing the one doFinish holds, and releases
    // it through JDBCUtil.close after reading the user name.
    Connection conn = ProvCommonUtil.getConnection(request);

    String emuser = ProvCommonUtil.getEMUser(conn);

    // Set properties
    rd.set("EM_REPOS_USER_NAME", ProvCommonUtil.NVL(emuser));

    // Close connection
    if (conn != null)
    {
      JDBCUtil.close(conn);
    }
  }

  /**
   * This method sets values set in various page segment beans into
   * pageRuntime data variables.
   * 
   * @param pageInfo
   *          PageInfo
   * @param rd
   *          RuntimeData
   * @param sessionTimeStamp
   *          String
   */
  private void setSftLibToRuntimeData(PageInfo pageInfo, RuntimeData rd,
      String sessionTimeStamp)
  {
    // Get the bean
    SourceSelectionBean srcBean = getSourceSelectionBean(pageInfo,
        "racprovSourceSelectionBean");

    // get the step
    Steps steps = getSteps(pageInfo);
    // Maps platform ids to platform directory names. It is read without a null check, so
    // PLATFORM_IDMAP must be in the Steps data.
    HashMap pltfIdDirMap = (HashMap) steps.getData("PLATFORM_IDMAP");

    // get the software library file info
    ArrayList arlList = srcBean.getArlSftLibList();
    SoftwareLibraryFileInfo sftLib = null;
    String strVal = "";
    int choiceVal = -1;
    String prefix = "";
    String OracleHome = "";
    String pltform = "";
    String productVersion = "";

    Map hmpOracleHome = srcBean.getOraHomeSourceInfo();

    // Base names go to the _FILE_NAME values. The paths with a product subdirectory are appended
    // to the working directory for the _BINARY_LOCATION values.
    String crsFileName = "crsClone.zip";
    String racFileName = "racClone.zip";
    String asmFileName = "asmClone.zip";

    String dp_clusterwareShipHomeFile = "crs/crsClone.zip";
    String dp_databaseShipHomeFile = "rac/racClone.zip";
    String dp_asmShipHomeFile = "asm/asmClone.zip";
    String filename = "";
    String basefilename = "";

    // Without source info nothing is set, including the platform values.
    if (hmpOracleHome == null)
    {
      return;
    }
    // REFERENCE_HOST_NAME comes from REF_TARGET_NAME in the source info, not from the reference
    // host value used by doFinish.
    rd.set("REFERENCE_HOST_NAME", ProvCommonUtil.NVL((String) hmpOracleHome
        .get("REF_TARGET_NAME")));

    pltform = ProvCommonUtil.NVL((String) hmpOracleHome
        .get("platform"));

    // Finding the PltfId using pltfform

    Iterator it = pltfIdDirMap.keySet().iterator();
    String key = null;
    String pltfId = "";
    // Reverse lookup of the platform id. Every key whose directory equals the platform is visited,
    // and the last one seen in HashMap order wins. No match leaves COMPONENT_ARUID empty.
    while (it.hasNext())
    {
      key = (String) it.next();

      if ((pltfIdDirMap.get(key) != null)
          && (((String) pltfIdDirMap.get(key)).equals(pltform)))
      {
        pltfId = key;
      }
    }

    // Read without a null check. Its selected versions are used for every recognised product
    // below, so it must be present whenever the library list holds CRS, RAC or ASM entries.
    ProvCommonRegClustersSegBean regClusterBean = (ProvCommonRegClustersSegBean) hmpOracleHome
        .get("REG_CLUSTER_BEAN");

    rd.set("COMPONENT_PLATFORM", pltform);

    rd.set("COMPONENT_ARUID", pltfId);

    String workdir = (String) hmpOracleHome
        .get("WORKING_DIR");

    // Each library entry whose product name matches one of the three products sets a group of
    // values under its prefix. For a CRS entry with working directory /stage and timestamp 123,
    // CRS_BINARY_LOCATION becomes /stage/123/crs/crsClone.zip and CRS_FILE_NAME becomes
    // crsClone.zip. A later entry for the same product overwrites the earlier one.
    for (int i = 0; (arlList != null) && (i < arlList.size()); i++)
    {
      // Get the software library list
      sftLib = (SoftwareLibraryFileInfo) arlList.get(i);
      if (sftLib != null)
      {
        // invoke the method which iterates through the data to chk which
        // product it is
        strVal = sftLib.getProductName();
        choiceVal = getComponentName(pageInfo, strVal);

        // Reset for each entry so that an unrecognised product does not reuse the previous entry's
        // prefix.
        prefix = "";

        switch (choiceVal)
        {
          case CRS_INDEX:
            prefix = "CRS_";
            OracleHome = ProvCommonUtil.NVL((String) hmpOracleHome
                .get("CRS_HOME"));
            // change code as per the external cluster drop down
            productVersion = regClusterBean.getSelectedCRSVersion();

            filename = dp_clusterwareShipHomeFile;
            basefilename = crsFileName;
            break;
          case RAC_INDEX:
            prefix = "RAC_";
            OracleHome = ProvCommonUtil.NVL((String) hmpOracleHome
                .get("RAC_HOME"));
            // change code as per the external cluster drop down
            productVersion = regClusterBean.getSelectedRACVersion();

            filename = dp_databaseShipHomeFile;
            basefilename = racFileName;
            break;
          case ASM_INDEX:
            prefix = "ASM_";
            OracleHome = ProvCommonUtil.NVL((String) hmpOracleHome
                .get("ASM_HOME"));
            // change code as per the external cluster drop down
            productVersion = regClusterBean.getSelectedASMVersion();

            filename = dp_asmShipHomeFile;
            basefilename = asmFileName;
            break;
          default:
            // do nothing
        }// end of switch case.
        /*
         * Setting the software component library details to the respective CRS RAC
         * and ASM set of fields in runtime data
         */
        if ((prefix != null) && (prefix.trim().length() > 0))
        {
          rd.set(prefix + "COMPONENT_NAME", ProvCommonUtil.NVL(sftLib.getName()));
          rd.set(prefix + "COMPONENT_DESCRIPTION", ProvCommonUtil.NVL(sftLib
              .getDescription()));
          // COMPONENT_LOCATION is the entry's location converted by getCompURN. HOME_LOCATION is
          // the product's home path from the source info map.
          rd.set(prefix + "COMPONENT_LOCATION", ProvCommonUtil
              .NVL(ProvCommonUtil.getCompURN(sftLib.getLocation())));
          rd.set(prefix + "HOME_LOCATION", OracleHome);
          rd.set(prefix + "PRODUCT_VERSION", ProvCommonUtil.NVL(productVersion));

          rd.set(prefix + "BINARY_LOCATION", getWorkingDirectory(workdir,
              sessionTimeStamp)
              + filename);
          rd.set(prefix + "FILE_NAME", basefilename);
        }
      }
    }
  }

  /*
   * Method that appends '/' to WorkDirectory, also appends the session
   * timestamp for the working directory
   */
  private String getWorkingDirectory(String workdir, String sessionTimeStamp)
  {
    // if directory is empty, use it but dp operation will throw an error there
    if ((workdir != null) && (workdir.trim().length() == 0))
    {
      return workdir;
    }
    // The separator added is a forward slash on every platform. /stage becomes /stage/ and then
    // /stage/123/, while /stage/ only gets 123/ appended.
    if (workdir.lastIndexOf("/") != workdir.length() - 1)
    {
      workdir += "/";
    }

    workdir += sessionTimeStamp + "/";

    return workdir;
  }

  /**
   * This method returns index corresponding to the product in
   * RacProvisioningConstants.SOURCE_CLUSTER_TGT_TABLE_LIST. If that array is
   * changed the cases in setSftLibToRuntimeData need to change also. This method
   * returns -1 if the product is other than CRS RAC ASM
   * 
   * @param pageInfo
   *          PageInfo
   * @param strVal
   *          String
   * @return int
   */
  private int getComponentName(PageInfo pageInfo, String strVal)
  {
    SourceSelectionBean srcBean = getSourceSelectionBean(pageInfo,
        "racprovSourceSelectionBean");
    String value = "";
    int index = -1;// default is other than the listed ones. If that is the case we
    // do not proceed further.
    if ((strVal == null) || (strVal.trim().length() == 0))
    {
      return index;
    }
    // Each key of SOURCE_CLUSTER_TGT_TABLE_LIST is resolved through the source bean's resource
    // bundle and compared exactly with the product name, so names must match the localized text
    // letter for letter. The first match wins.
    for (int i = 0; i < RacProvisioningConstants.SOURCE_CLUSTER_TGT_TABLE_LIST.length; i++)
    {
      value = srcBean
          .getResourceBundle()
          .getString(
              RacProvisioningConstants.SOURCE_CLUSTER_TGT_TABLE_LIST[i]);
      if (strVal.equals(value))
      {
        index = i;
        break;
      }
    }
    return index;
  }

  /**
   * Counts each location that contains the mount location as a substring. For mount /u01 with OCR
   * at /u01/ocr and /u01/ocrm and data at /u01/oradata, the size is 2 * 100 + 1200 = 1400. Empty
   * mirror locations never match a non-empty mount.
   */
  private int getRequiredSize(String mountLocation, String[] ocrLocations,
      String[] vdiskLocations, String oradataLocation)
  {
    int numOCRMatch = findNumMatches(mountLocation, ocrLocations);
    int numVDMatch = findNumMatches(mountLocation, vdiskLocations);
    int oradataMatch = findNumMatches(mountLocation,
        new String[] { oradataLocation });
    return (numOCRMatch * SPACE_REQUIRED_FOR_OCR + numVDMatch
        * SPACE_REQUIRED_FOR_VD + oradataMatch * SPACE_REQUIRED_FOR_ORADATA);
  }

  /**
   * Counts the children that contain parent. An empty parent matches every child, because indexOf
   * of an empty string returns 0.
   */
  private int findNumMatches(String parent, String[] children)
  {
    int numMatches = 0;
    for (int i = 0; i < children.length; i++)
    {
      if (children[i].indexOf(parent) >= 0)
      {
        numMatches++;
      }
    }
    return numMatches;
  }

  /*
   * Makes the library step segment editable again when the user navigates back
   * from the summary page
   */
  @Override
  protected PageForward doPrev(PageInfo pageInfo) throws IOException,
    ServletException
  {
    ProvCommonLibStepSegBean retBean = null;
    PageSegmentContext psCtx = null;

    HttpServletRequest request = pageInfo.getServletRequest();
    Steps steps = getSteps(pageInfo);

    // Reading the Segment Bean from steps data
    retBean = (ProvCommonLibStepSegBean) steps
        .getData("LIB_STEP_SEG_BEAN");

    HttpSession session = request.getSession();
    // Set in the session on every back navigation from this page, whether or not a library bean
    // exists.
    session.setAttribute("fromSummary", Boolean.TRUE);

    if (retBean != null)
    {
      // Get the pagesegment context for libray segment
      psCtx = getPageSegmentContext(request,
          "PAGE_SEGMENT_TYPE_PROV_LIB_STEP", null);
      // Setting the segment to not readOnly
      retBean.setReadOnly(false);
      // Putting the bean back into the library segment context clears the read-only state that
      // populatePageSegmentBeans set when the summary was shown.
      psCtx.setPageSegmentBean(retBean);
    }
    return super.doPrev(pageInfo);
  }

  /**
   * StringTokenizer treats each character of separator as a delimiter and skips empty tokens, and
   * each token is trimmed. For example, a::b split on a colon gives a and b. A token made only of
   * spaces becomes an empty string.
   */
  private String[] splitString(String Source, String separator)
  {
    StringTokenizer strtok = new StringTokenizer(Source, separator);

    // Sized from countTokens before reading, so the length equals the number of tokens returned.
    String[] retArr = new String[strtok.countTokens()];

    int i = 0;

    while (strtok.hasMoreTokens())
    {
      retArr[i] = strtok.nextToken().trim();
      i++;
    }
    return retArr;
  }

  @Override
  protected void initializeHelpTopicLink(HttpServletRequest request)
  {
    setHelpTopic(request, "paf_cs_rac_summary");
  }

  /**
   * Classifies a partition's usage text by a regular expression search for the storage bean's
   * usage labels, with OCR primary taking priority over OCR mirror. Primary alone is 1, primary
   * with any voting disk 3, mirror alone 4, mirror with a voting disk 5, voting disk without OCR
   * 2, data files only 0, and nothing recognised -1. Data files are ignored once any OCR or voting
   * disk label is present.
   */
  private int getUsageNumber(DeviceStorageBean deviceStorageBean, String usageString)
  {

    // The usage string may name several usages; OCR and voting disk
    // combinations get their own numbers

    if (usageString.matches(".*" + deviceStorageBean.OCR_PRIMARY + ".*"))
    {
      if (!((usageString.matches(".*" + deviceStorageBean.VDSK_PRIMARY + ".*"))
          || (usageString.matches(".*" + deviceStorageBean.VDSK_MIRROR1 + ".*")) || (usageString
          .matches(".*" + deviceStorageBean.VDSK_MIRROR2 + ".*"))))
      {
        return 1;
      }
      else
      {
        return 3;
      }
    }
    else if (usageString.matches(".*" + deviceStorageBean.OCR_MIRROR + ".*"))
    {
      if (!((usageString.matches(".*" + deviceStorageBean.VDSK_PRIMARY + ".*"))
          || (usageString.matches(".*" + deviceStorageBean.VDSK_MIRROR1 + ".*")) || (usageString
          .matches(".*" + deviceStorageBean.VDSK_MIRROR2 + ".*"))))
      {
        return 4;
      }
      else
      {
        return 5;
      }
    }
    else if (!((usageString.matches(".*" + deviceStorageBean.VDSK_PRIMARY + ".*"))
        || (usageString.matches(".*" + deviceStorageBean.VDSK_MIRROR1 + ".*")) || (usageString
        .matches(".*" + deviceStorageBean.VDSK_MIRROR2 + ".*"))))
    {
      // Reached only when neither OCR nor voting disk labels match.
      if (usageString.matches(".*" + deviceStorageBean.ORADATA + ".*"))
      {
        return 0;
      }
      else
      {
        return -1;
      }
    }
    else
    {
      return 2;
    }
  }

  /*
   * This step has two page segments: the library step segment at index 0 and
   * the OCM segment at index 1.
   */
  protected PageSegmentContext[] instantiatePageSegmentContexts(String ctxId,
      HttpServletRequest request, HttpServletResponse response)
  {

    System.out.println("SummaryCtrl.instantiatePageSegmentContexts : Method Entry");

    // Uses the same segment type names that doPrev and populatePageSegmentBeans pass to
    // getPageSegmentContext.
    PageSegmentContext[] ctx = new PageSegmentContext[2];

    ctx[0] = new PageSegmentContext(request, response,
        "PAGE_SEGMENT_TYPE_PROV_LIB_STEP", null);

    ctx[1] = new PageSegmentContext(request, response,
        "PAGE_SEGMENT_TYPE_OCM", null);

    System.out.println("SummaryCtrl.instantiatePageSegmentContexts : Method Exit");

    return ctx;
  }

  /*
   * populatePageSegmentBeans makes the software library bean read only and puts
   * the OCM bean into review mode
   */
  @Override
  protected void populatePageSegmentBeans(HttpServletRequest request, boolean reset)
  {

    System.out.println("SummaryCtrlr.populatePageSegmentBeans : Method Entry");

    ProvCommonLibStepSegBean retBean = null;

    PageSegmentContext psCtx = null;

    HttpSession session = request.getSession();

    // A PageInfo built from the request and session lets getSteps find the wizard's steps here,
    // since this method is not given a PageInfo.
    PageInfo tempInfo = new PageInfo(request.getContextPath(), null, null, session
        .getServletContext(), request, null);

    Steps steps = getSteps(tempInfo);
    // Reading the Segment Bean from steps data
    retBean = (ProvCommonLibStepSegBean) steps
        .getData("LIB_STEP_SEG_BEAN");

    if (retBean != null)
    {
      // Get the pagesegment context for libray segment
      psCtx = getPageSegmentContext(request,
          "PAGE_SEGMENT_TYPE_PROV_LIB_STEP", null);
      // Setting the segment to readOnly
      retBean.setReadOnly(true);
      psCtx.setPageSegmentBean(retBean);
    }

    ProvCommonOCMSegmentBean ocmBean = (ProvCommonOCMSegmentBean) session
        .getAttribute("OCM_SEGMENT_BEAN");

    if (ocmBean != null)
    {
      // The OCM bean comes from the session, not from Steps data, and is switched to review before
      // it is placed in its segment. The parent runs after both beans are set.
      ocmBean.setReview(true);
      psCtx = getPageSegmentContext(request,
          "PAGE_SEGMENT_TYPE_OCM", null);
      psCtx.setPageSegmentBean(ocmBean);
    }

    super.populatePageSegmentBeans(request, reset);
  }
}
