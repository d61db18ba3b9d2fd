/*
 * Runs the wizard page where the user picks a software source and the target hosts, as two page
 * segments that share one page bean from getSourceTgtPageBean. instantiatePageSegmentContexts
 * builds both segments on each request; on first use it creates the source parameters (filled by
 * setSourceSegmentDetails and initInCtxtData) and the target selection bean. doNext gathers
 * validation messages from both segments and adds platform consistency checks. Only when no error
 * or warning remains does it mark the page visited, flatten the selections into runtime parameters
 * through fetchParamsToSet, and hand off to the parent. The save-config popup and
 * saveConfiguration work from the same page bean.
 */
package oracle.sysman.pp.racprov.ui.eleven2.ctlrs;

import java.io.IOException;
import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.rb.AnyType;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentTableBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.SrcSelOption;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonInCtxtUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.pp.common.ProvCommonManager;
import oracle.sysman.pp.common.config.api.ConfigurationTemplate;
import oracle.sysman.pp.common.targetaccess.TargetException;
import oracle.sysman.pp.common.targetaccess.TargetManager;
import oracle.sysman.pp.common.ui.rac.sourceselection.api.RACSrcSelInput;
import oracle.sysman.pp.common.ui.rac.sourceselection.api.RACSrcSelOutput;
import oracle.sysman.pp.common.ui.rac.sourceselection.api.RACSrcSelParam;
import oracle.sysman.pp.common.ui.rac.sourceselection.beans.SoftwareLibraryDetails;
import oracle.sysman.pp.common.ui.rac.sourceselection.beans.StageLocDetails;
import oracle.sysman.pp.common.ui.rac.targetselection.beans.RACTargetSelectionBean;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;
import oracle.sysman.pp.racprov.ui.RacProvisioningUtil;
import oracle.sysman.pp.racprov.ui.eleven2.beans.ConfigurationBean;
import oracle.sysman.pp.racprov.ui.eleven2.beans.SourceTgtSelBean;
import oracle.sysman.pp.racprov.ui.eleven2.util.RacProvisioningConfigurationUtil;
import oracle.sysman.pp.racprov.ui.rb.RacProvisioningRB;

import org.apache.log4j.Category;

public class SourceTargetSelCtlr extends RAC112TrainWizardCtlr
{
  /**
   * Log4j category used to trace events, platform ids and the values pushed to runtime data; it is
   * an instance field, so each controller instance looks it up once.
   */
  Category LOGGER = Category.getInstance(SourceTargetSelCtlr.class);

  public SourceTargetSelCtlr()
  {
  }

  /*
   * Ignores "goto" events raised by the target selection table.
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
  {
    // The event and source request parameters decide whether this event reaches the parent handler
    // at all.
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");
    String source = request.getParameter("source");
    LOGGER.debug("Event = " + event + ", Source = " + source);
    Map params = pageInfo.getQueryParams();
    // The event name is added to the page's query parameter map before dispatch, so later handling
    // can read it from there.
    params.put("event", event);
    SourceTgtSelBean srcTgtSelBean = getSourceTgtPageBean(request);
    // This dereferences the target selection bean, so it relies on instantiatePageSegmentContexts
    // having created it; returning null skips the parent's handling for that event.
    if ("goto".equals(event) && srcTgtSelBean.getTgtSelBean().getTableName().equals(source))
    {
      LOGGER.debug("Ignoring this event");
      return null;
    }
    else
      request.setAttribute("SOURCE_TGT_SEL_BEAN", srcTgtSelBean);
    return super.handleEvent(pageInfo);
  }

  /**
   * Points the page help link at this page's help topic key.
   */
  protected void initializeHelpTopicLink(HttpServletRequest request)
  {
    setHelpTopic(request, "paf_cs_rac_gi_cnt");
  }

  /**
   * Blocks navigation while any segment error or warning, platform mismatch or configuration
   * component mismatch is present; otherwise it stores the selections and moves on.
   */
  protected PageForward doNext(PageInfo pageInfo) throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    PageSegmentContext ctxt = getPageSegmentContext(request, "PAGE_SEGMENT_RAC_SOURCE_SEL", null);
    // MSG_LIST holds three parallel lists: titles, messages and Boolean flags where true means
    // error and false means warning. For example, titles [A, B] with flags [TRUE, FALSE] add one
    // error and one warning to the page.
    List errors = (List) ctxt.getAttribute("MSG_LIST");
    boolean errorExists = false;
    boolean warningExists = false;
    if (errors != null && errors.size() > 0)
    {
      LOGGER.debug("Validation failed on the SRC SEL page segment, need to display failures- errors and warnings");
      List titles = (List) errors.get(0);
      List messages = (List) errors.get(1);
      List errorTypes = (List) errors.get(2);
      for (int i = 0; i < titles.size(); i++)
      {
        boolean errorType = ((Boolean) errorTypes.get(i)).booleanValue();
        if (errorType)
        {
          setErrorMsg(pageInfo, (String) titles.get(i), (String) messages.get(i));
          errorExists = true;
        }
        else
        {
          setWarnMsg(pageInfo, (String) titles.get(i), (String) messages.get(i));
          warningExists = true;
        }
      }
    }
    // The target segment's messages go onto the same page as the source segment's, so the user
    // sees both sets at once before the decision below.
    ctxt = getPageSegmentContext(request, "PAGE_SEGMENT_RAC_TGT_SEL", null);
    errors = (List) ctxt.getAttribute("MSG_LIST");
    if (errors != null && errors.size() > 0)
    {
      LOGGER.debug("Validation failed on the TGT SEL page segment, need to display failures- errors and warnings");
      List titles = (List) errors.get(0);
      List messages = (List) errors.get(1);
      List errorTypes = (List) errors.get(2);
      for (int i = 0; i < titles.size(); i++)
      {
        boolean errorType = ((Boolean) errorTypes.get(i)).booleanValue();
        if (errorType)
        {
          setErrorMsg(pageInfo, (String) titles.get(i), (String) messages.get(i));
          errorExists = true;
        }
        else
        {
          setWarnMsg(pageInfo, (String) titles.get(i), (String) messages.get(i));
          warningExists = true;
        }
      }
    }

    
    // See if the source platform is same as the target platform. If not, show
    // an error
    SourceTgtSelBean srcTgtSelBean = getSourceTgtPageBean(request);
    // The selected source option string picks the branch both here and in fetchParamsToSet.
    RACSrcSelParam srcSelParam = srcTgtSelBean.getSrcSelParam();
    RACSrcSelOutput srcSelOutput = srcSelParam.getSrcSelOutputParam();
    SrcSelOption srcSelOption = srcSelOutput.getSrcSelOption();
    String sourceSelected = srcSelOption.getSelectedOption();
    String srcPlatformId = srcTgtSelBean.getSrcPlatformId();
    RACTargetSelectionBean tgtSelBean = srcTgtSelBean.getTgtSelBean();
    String tgtPlatformId = tgtSelBean.getPlatformId();

    LOGGER.debug("Source platformID: " + srcPlatformId + ", Target platformID: " + tgtPlatformId);
    
    // The platform comparison is skipped for a staging location source, and also when errors
    // already exist, so no mismatch error is piled onto earlier failures. An empty source platform
    // id counts as a mismatch even when the target id is set.
    if (!"srcStageLocSel".equals(sourceSelected) && 
        !errorExists)
    {
      //Show error, when platform ids donot match or it is not set for source
      if (ProvisioningUtil.isNullOrEmpty(srcPlatformId) || !srcPlatformId.equals(tgtPlatformId))
      {
        setErrorMsg(pageInfo, "SRC_TGT_PLATFORM_MISMATCH_TITLE", "SRC_TGT_PLATFORM_MISMATCH_ERROR");
        errorExists = true;
      }
    }

    // These flags feed the IS_WINDOWS session value and the configuration component check. An
    // empty target platform id skips the group test and stores false; a non-empty id must be
    // numeric for Integer.parseInt.
    boolean isTgtWindows = false;
    boolean isConfigCompWindows = false;

    // -3 is the Windows platform group
    if (!tgtPlatformId.equals("") && OiixPlatform.isPlatInGroup(-3, Integer.parseInt(tgtPlatformId)))
    {
      setInSessionDataMap(request, "IS_WINDOWS", Boolean.TRUE);
      isTgtWindows = true;
    }
    else
    {
      setInSessionDataMap(request, "IS_WINDOWS", Boolean.FALSE);
    }
    
    // The configuration component check runs only when a configuration component is in use, a
    // target platform is known, and the selected ARU id is not the "99999" value.
    ConfigurationBean configBean = getConfigurationBean(request);

    if (configBean.isUseConfigurationComponent() && ! ProvisioningUtil.isNullOrEmpty(tgtPlatformId)
        && !"99999".equals(configBean.getSelectedConfigurationARUID()))
    {
      // True when exactly one of the two flags is set, meaning the target and the component are on
      // different platform families.
      if((isTgtWindows && !isConfigCompWindows) || (!isTgtWindows && isConfigCompWindows))
      {
        ResourceBundle rb = RacProvisioningUtil.getResourceBundle(request);
        String error = rb.getString("TGT_PROFILE_PLATFORM_MISMATCH_ERROR");
        String tgtPtf = rb.getString("UNIX");
        String compPtf = rb.getString("UNIX");
        if(isTgtWindows)
        {
          tgtPtf = rb.getString("WINDOWS");
        }
        if(isConfigCompWindows)
        {
          compPtf = rb.getString("WINDOWS");
        }
        // MessageFormat fills placeholder 0 with the target's platform label and placeholder 1
        // with the component's; each label defaults to the UNIX text and switches to WINDOWS when
        // its flag is set.
        error = MessageFormat.format(error, tgtPtf, compPtf);
        setErrorMsg(pageInfo, "TGT_PROFILE_PLATFORM_MISMATCH_TITLE", error);
        errorExists = true;
      }
    }

    // Warnings alone render the ignore button, letting the user choose to go on; with any error
    // the button stays hidden.
    if (warningExists && !errorExists)
    {
      request.setAttribute("ignorebtnRendered", Boolean.TRUE);
    }
    // Either kind of message stops navigation here, so the page comes back showing the messages.
    if (warningExists || errorExists)
    {
      return null;
    }
    else
    {
      // Runtime parameters are written only on a clean pass, so a blocked Next leaves earlier
      // runtime data as it was.
      setInSessionDataMap(request, "SRC_TGT_PAGE_VISITED", "true");
      Map params = fetchParamsToSet(request);
      setParamsToRuntimeData(request, params);
      return super.doNext(pageInfo);
    }
  }

  /**
   * Turns the source and target selections into a flat map of runtime parameter names to values.
   * The source option picks one of three key sets; an unrecognised option adds no SOURCE_TYPE and
   * no source keys, while the shared staging, target host and platform keys are added in every
   * case.
   */
  private Map fetchParamsToSet(HttpServletRequest request)
  {
    Map params = new HashMap();
    SourceTgtSelBean srcTgtSelBean = getSourceTgtPageBean(request);
    RACSrcSelParam srcSelParam = srcTgtSelBean.getSrcSelParam();
    RACSrcSelOutput srcSelOutput = srcSelParam.getSrcSelOutputParam();
    RACTargetSelectionBean tgtSelBean = srcTgtSelBean.getTgtSelBean();
    SrcSelOption srcSelOption = srcSelOutput.getSrcSelOption();
    String sourceSelected = srcSelOption.getSelectedOption();
    // Software library source: passes the names and locations of the selected GI and RAC
    // components.
    if ("srcSelSftLibSel".equals(sourceSelected))
    {
      params.put("SOURCE_TYPE", "SWLIB");
      SoftwareLibraryDetails swlibDetails = srcSelOutput.getSoftwareLibraryDetails();
      String giCompName = swlibDetails.getGiCompName();
      String giCompLoc = swlibDetails.getGiCompLoc();
      String racCompName = swlibDetails.getRacCompName();
      String racCompLoc = swlibDetails.getRacCompLoc();

      params.put("GI_COMPONENT_LOCATION", giCompLoc);
      params.put("GI_COMPONENT_NAME", giCompName);
      params.put("RAC_COMPONENT_LOCATION", racCompLoc);
      params.put("RAC_COMPONENT_NAME", racCompName);
    }
    else if ("srcInstHomeSel".equals(sourceSelected))
    {
      // Installed home source: passes the reference host, its working directory, the two source
      // home locations and the file exclusion patterns from the cluster select bean.
      params.put("SOURCE_TYPE", "EI");
      ProvCommonClusterSelectSegmentBean csBean = srcSelOutput.getProvCommonClusterSelectSegmentBean();
      String refHost = csBean.getRefTgtListSelVal();
      String refHostWorkingDir = csBean.getRefTgtWorkDir();
      String sourceGiHomeLoc = csBean.getSelectedCRSOH();
      String sourceRacHomeLoc = csBean.getSelectedRACOH();
      String clusterFilesToExclude = csBean.getClusterFilesToExclude();
      String racFilesToExclude = csBean.getRacFilesToExclude();

      params.put("REF_HOST_NAME", refHost);
      params.put("REF_WORK_DIR_LOC", refHostWorkingDir);
      params.put("SOURCE_RAC_HOME_LOC", sourceRacHomeLoc);
      params.put("SOURCE_GI_HOME_LOC", sourceGiHomeLoc);
      params.put("FILE_EXCLUDE_PATTERN_GI", clusterFilesToExclude);
      params.put("FILE_EXCLUDE_PATTERN_RAC", racFilesToExclude);
    }
    else if ("srcStageLocSel".equals(sourceSelected))
    {
      // Staging location source: passes only the GI and RAC file names.
      params.put("SOURCE_TYPE", "STAGELOC");
      StageLocDetails slDetails = srcSelOutput.getStageLocationDetails();
      String giFileName = slDetails.getGiFileName();
      String racFileName = slDetails.getRacFileName();
      params.put("GI_FILE_LOCATION", giFileName);
      params.put("RAC_FILE_LOCATION", racFileName);
    }
    boolean useSharedLoc = srcSelOutput.isUseSharedStagingLoc();
    String sharedLoc = srcSelOutput.getSharedLoc();
    params.put("USE_SHARED_STAGING_LOC", Boolean.valueOf(useSharedLoc));
    params.put("SHARED_STAGING_LOC", sharedLoc);
    List tgtList = tgtSelBean.getSelectedTargetsList();
    String targetHosts = "";
    // Joins the selected hosts with commas and then drops the trailing one; for example [h1, h2]
    // builds "h1,h2," and becomes "h1,h2". An empty list yields "", which the emptiness test
    // leaves unchanged.
    for (int i = 0; i < tgtList.size(); i++)
    {
      targetHosts = targetHosts + (String) tgtList.get(i) + ",";
    }
    targetHosts = (ProvisioningUtil.isNullOrEmpty(targetHosts)) ? targetHosts : targetHosts.substring(0, targetHosts
        .length() - 1);
    params.put("TARGET_HOSTS", targetHosts);
    String platformId = tgtSelBean.getPlatformId();
    LOGGER.debug("Target platformID: " + platformId);
    // The platform key is set only when the target has a platform id, and its value is the
    // directory getPlatformDir resolves from the id against the platform lists, not the id itself.
    if (!ProvisioningUtil.isNullOrEmpty(platformId))
    {
      String platformDir = getPlatformDir(platformId, getPltfIdList(request));
      LOGGER.debug("Setting platform to " + platformId + platformDir);
      // Should we use destination platform, and have the directory name to be
      // set here for purging??
      params.put("platform", platformDir);
    }
    return params;
  }

  /**
   * Only super users get the save configuration button; for them a JavaScript openWindow call is
   * built that posts the saveConfigButtonClicked event back to the console in an 800 by 700
   * dialog.
   */
  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    if (!RacProvisioningUtil.isSuperUser(request))
    {
      request.setAttribute("saveButtonRendered", "false");
      LOGGER.debug("The login user is not the super admin.");
    }
    else
    {
      String consolePath = ProvCommonUtil.getConsolePath(request);
      String thisUrl = consolePath + "page/rfs/postBackWithEvent$event=" + "saveConfigButtonClicked";
      String saveConfigPopupLink = "openWindow(window,'" + thisUrl + "','lovWindow', {width:800, height:700}, true, 'dialog', '');";
      request.setAttribute("saveConfigPopupLaunchStr", saveConfigPopupLink);
      request.setAttribute("saveButtonRendered", "true");
      LOGGER.debug("Adding save config popup link: " + saveConfigPopupLink);
    }
    return super.prepareData(pageInfo);
  }

  /**
   * Builds the source segment at index 0 and the target segment at index 1, binding each to a bean
   * kept in the shared page bean so selections survive across requests.
   */
  protected PageSegmentContext[] instantiatePageSegmentContexts(
    String path,
    HttpServletRequest request,
    HttpServletResponse response)
  {
    PageSegmentContext[] psCtxAll = new PageSegmentContext[2];

    PageSegmentContext psCtxSrcSel = new PageSegmentContext(request, response, "PAGE_SEGMENT_RAC_SOURCE_SEL", null);
    psCtxAll[0] = psCtxSrcSel;

    // Registers goto as a validation event for the source segment, which pairs with handleEvent
    // dropping goto events from the target table.
    List validationEvents = new ArrayList(Arrays.asList("goto"));
    psCtxAll[0].setAttribute("VALIDATION_EVENTS_LIST", validationEvents);

    psCtxAll[1] = new PageSegmentContext(request, response, "PAGE_SEGMENT_RAC_TGT_SEL", null);
    
    // Called for its side effect: under the servlet API getSession creates a session when none
    // exists, before the beans are fetched.
    request.getSession();
    SourceTgtSelBean srcTgtSelBean = getSourceTgtPageBean(request);
    RACSrcSelParam srcSelParam = srcTgtSelBean.getSrcSelParam();
    // First visit only: the source parameters are fetched, stored in the page bean and filled in;
    // later visits reuse them, keeping the user's choices.
    if (srcSelParam == null)
    {
      srcSelParam = ProvCommonManager.getInstance().getRACSrcSelParam(request);
      srcTgtSelBean.setSrcSelParam(srcSelParam);
      setSourceSegmentDetails(request, srcSelParam);
    }
    // Read-only is cleared on every request, so whatever state was left set elsewhere is undone
    // while this page is editable.
    srcSelParam.getSrcSelInputParam().setReadOnly(false);
    srcSelParam.getSrcSelOutputParam().getProvCommonClusterSelectSegmentBean().setReadOnly(false);
    psCtxAll[0].setPageSegmentBean(srcSelParam);

    RACTargetSelectionBean tgtSelBean = srcTgtSelBean.getTgtSelBean();
    // The target bean is also created once, with a return URL that leads back to this page.
    if (tgtSelBean == null)
    {
      tgtSelBean = new RACTargetSelectionBean(request, getDeplProcedure(request));
      tgtSelBean.setReturnUrl("racprov/eleven2/SourceDestinationSel");
      srcTgtSelBean.setTgtSelBean(tgtSelBean);
    }
    // These display settings are reapplied on every request, not just when the bean is created, so
    // they hold on every visit.
    tgtSelBean.setShowVipColumn(false);
    tgtSelBean.setReadOnly(false);
    tgtSelBean.setEnableHostEditing(true);
    tgtSelBean.setSupportAgentVersion("11.1.0.1.0");
    psCtxAll[1].setPageSegmentBean(tgtSelBean);

    return psCtxAll;
  }

  /**
   * Configures the source segment inputs (relative URLs, goto validation, GI and RAC component
   * filters, return URL, procedure) and its output cluster select bean.
   */
  private void setSourceSegmentDetails(HttpServletRequest request, RACSrcSelParam srcSelParam)
  {
    RACSrcSelInput srcSelInput = srcSelParam.getSrcSelInputParam();
    srcSelInput.setRelativeUrl(true);

    List validationEvents = new ArrayList(Arrays.asList("goto"));
    srcSelInput.setValidationEvents(validationEvents);

    srcSelInput.setGIComponentSelectionFilter(prepareSelCompFilter(request, "GI"));
    srcSelInput.setRACComponentSelectionFilter(prepareSelCompFilter(request, "RAC"));
    srcSelInput.setReturnUrl("racprov/eleven2/SourceDestinationSel");
    srcSelInput.setProcedure(getDeplProcedure(request));

    RACSrcSelOutput srcSelOutput = srcSelParam.getSrcSelOutputParam();
    ProvCommonClusterSelectSegmentBean csBean = getClusterSelectBean(request, null, null);
    srcSelOutput.setClusterSelectSegmentBean(csBean);

    // initInCtxtData may swap the output's cluster select bean for an in-context one, which is why
    // the bean is read back from the output afterwards instead of reusing the local one.
    initInCtxtData(request);
    csBean = srcSelOutput.getProvCommonClusterSelectSegmentBean();

    csBean.setIsDeleteClusterMode(false);
    csBean.setDoubleDepth(true);
    csBean.setB112Home(true);

    csBean.setReturnURL("/em/console/racprov/eleven2/SourceDestinationSel");

    // See if the config template is there in this case. If so, populate the
    // details
    ConfigurationTemplate configTemplate = getConfigurationTemplate(request);
    // A configuration template, when present, prefills the source output after the in-context
    // defaults, so its values take precedence.
    if (configTemplate != null)
    {
      LOGGER.debug("Found config template in session, so calling RacProvisioningConfigurationUtil");
      RacProvisioningConfigurationUtil.populateBean(configTemplate, srcSelOutput, request);
    }
    LOGGER.debug("Finished setting the source segment bean details"); 
  }

  /**
   * Populates the ProvCommonClusterSelectSegmentBean from the in-context RAC
   * database target, if one is available, and sets the source selection header.
   * 
   * @param request
   */
  private void initInCtxtData(HttpServletRequest request)
  {
    // The header key defaults to the plain page text and switches to the in-context text only for
    // a named rac_database target.
    String srcSelHeaderId = "SOURCE_TGT_PAGE";
    Connection conn = ProvCommonUtil.getConnection(request);
    Map inCtxtMap = (Map) getFromSessionDataMap(request, "inCtxtMap");
    // With no in-context map, srcDetailsInCtxt is left untouched; with a map for some other target
    // type it is set to false.
    if (inCtxtMap != null)
    {
      LOGGER.debug("Setting in-context information");
      String targetName = ProvCommonInCtxtUtil.getTargetName(inCtxtMap);
      String targetType = ProvCommonInCtxtUtil.getTargetType(inCtxtMap);
      if ("rac_database".equals(targetType) && !ProvisioningUtil.isNullOrEmpty(targetName))
      {
        setInSessionDataMap(request, "srcDetailsInCtxt", new Boolean(true));
        srcSelHeaderId = "SOURCE_TGT_PAGE_IN_CTXT";
        TargetManager tgtMgr = TargetManager.getInstance();
        TargetInstance racInstance = null;
        // A failed lookup is only logged; racInstance stays null, so the option and cluster bean
        // are left as they were while the header and flag still read as in-context.
        try
        {
          racInstance = tgtMgr.getTargetInstance(targetName, targetType, conn);
        }
        catch (TargetException te)
        {
          LOGGER.error("Error fetching details for target " + targetName + " of type " + targetType, te);
        }
        SourceTgtSelBean srcTgtSelBean = getSourceTgtPageBean(request);
        RACSrcSelParam srcSelParam = srcTgtSelBean.getSrcSelParam();
        RACSrcSelOutput srcSelOutput = srcSelParam.getSrcSelOutputParam();

        // A found target forces the installed home source option; the cluster bean is replaced by
        // one for the target only when the target has properties.
        if (racInstance != null)
        {
          TargetProperties tgtProps = racInstance.getProperties();
          TargetProperty prop = null;
          if (tgtProps != null)
          {
            String dbName = null;
            prop = tgtProps.findProperty("DBName");
            if (prop != null)
            {
              dbName = prop.getValue();
            }
            ProvCommonClusterSelectSegmentBean csBean = getClusterSelectBean(request, "ClusterDB", targetName);
            srcSelOutput.setClusterSelectSegmentBean(csBean);
          }
          SrcSelOption srcSelOption = new SrcSelOption();
          srcSelOption.setInstalledHomeOption();
          srcSelOutput.setSrcSelOption(srcSelOption);
        }
      }
      else
      {
        setInSessionDataMap(request, "srcDetailsInCtxt", new Boolean(false));
      }
    }
    String srcSelHeader = ProvCommonUtil
        .getResourceString(request, RacProvisioningRB.class, srcSelHeaderId);
    request.setAttribute("srcSelHeader", srcSelHeader);
  }

  /**
   * Builds the component search filter for one product type. GI or RAC adds its own subtype,
   * header and table id; any other value leaves only the generic subtype and sets no header. Both
   * platform lists come from getPltfIdList, index 0 and index 1.
   */
  private ComponentTableBean prepareSelCompFilter(
    HttpServletRequest request,
    String productType)
  {
    ComponentTableBean cmpBean = new ComponentTableBean(request);

    ResourceBundle paRB = RacProvisioningUtil.getResourceBundle(request);
    ArrayList list = new ArrayList();
    if ("GI".equalsIgnoreCase(productType))
    {
      list.add(paRB.getString("CRS_COMPONENT"));
      cmpBean.setShiphomeCompName("Oracle Grid Infrastructure shiphome");
      cmpBean.setHeader(paRB.getString("SOURCE_CRS"));
      cmpBean.setTableID("SOURCE_CRS");
    }
    else if ("RAC".equalsIgnoreCase(productType))
    {
      list.add(paRB.getString("RAC_COMPONENT"));
      cmpBean.setShiphomeCompName("Oracle Database shiphome");
      cmpBean.setHeader(paRB.getString("SOURCE_RAC"));
      cmpBean.setTableID("SOURCE_RAC");
    }
    list.add(paRB.getString("GENERIC_COMPONENT"));

    //populate the platformList and platformIdList.
    List[] idList = getPltfIdList(request);
    cmpBean.setPltfList((ArrayList) (idList[0]));
    cmpBean.setPltfIdList((ArrayList) (idList[1]));
    LOGGER.debug("Setting the pltf id list to " + idList[0]);

    cmpBean.setReturnURL("racprov/eleven2/SourceDestinationSel");
    cmpBean.setAuthorSrchCriteriaRender(false);
    cmpBean.setProductNameSrchCriteriaRender(false);
    cmpBean.setMaturitySrchCriteriaRender(false);
    cmpBean.setVendorColumn(true);
    cmpBean.setRevisionDisabled(true);
    cmpBean.setComponentMaturityColumn(false);
    cmpBean.setComponentProductNameColumn(false);
    cmpBean.setComponentTypeColumn(false);

    cmpBean.setSubtypeIncludeList(list);
    cmpBean.setSubTypeChoice(AnyType.getAny().getKey().toString());
    cmpBean.setComponentBaseVersion("11.2.0.1");
    cmpBean.setRevision("LATEST_MATCHING");
    cmpBean.setStatusToReady();
    // hide the status drop down box
    cmpBean.setStatusDisabled(true);

    return cmpBean;
  }

  /**
   * Sets the return URL so the save configuration popup leads back to this page before the parent
   * opens it.
   */
  protected PageForward handleSaveConfigPopupLaunch(HttpServletRequest request)
  {
    LOGGER.debug("Entered saveconfigpopuplaunch");
    // Set the return URL for the config template
    ConfigurationBean configBean = getConfigurationBean(request);
    configBean.setReturnURL("racprov/eleven2/SourceDestinationSel");
    return super.handleSaveConfigPopupLaunch(request);
  }

  /**
   * Looks for the configuration bean on the request first and then in the session; with neither it
   * returns false without adding a message. Otherwise the save result is reported as an info or an
   * error message and returned.
   */
  protected boolean saveConfiguration(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ConfigurationBean configBean = (ConfigurationBean) request.getAttribute("CONFIGURATION_BEAN");
    if (configBean == null)
    {
      HttpSession session = request.getSession();
      configBean = (ConfigurationBean) session.getAttribute("CONFIGURATION_BEAN");
    }
    if (configBean == null) { return false; }

    boolean success = RacProvisioningConfigurationUtil.saveConfiguration(configBean, getSourceTgtPageBean(request),
        null, null, null, null, request);
    if (success)
    {
      setInfoMsg(pageInfo, "CONFIG_COMPONENT_SAVE_SUCCESS_TITLE", "CONFIG_COMPONENT_SAVE_SUCCESS_MSG");
    }
    else
    {
      setErrorMsg(pageInfo, "CONFIG_COMPONENT_SAVE_ERROR_TITLE", "CONFIG_COMPONENT_SAVE_ERROR_MSG");
    }
    return success;
  }
}
