/*
 * Backs the wizard page that collects software locations: the Grid Infrastructure (GI) base and
 * home, the RAC base and home, a shared working directory and additional parameters. handleEvent
 * first copies the posted fields into the cluster and database config beans. A remote-browse event
 * is then answered with a redirect to the remote file selector. Any other event goes to the
 * superclass, and the beans are republished as request attributes. doNext moves on only after
 * _validate passes, and it first writes a parameter map into runtime data; prepareData and
 * saveConfiguration support saving the wizard configuration.
 */
package oracle.sysman.pp.racprov.ui.eleven2.ctlrs;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emInternalSDK.core.uifwk.servlet.ServletUtil;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.rfs.RfsMsgBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.pp.common.ui.rac.targetselection.beans.RACTargetSelectionBean;
import oracle.sysman.pp.racprov.ui.RacProvisioningUtil;
import oracle.sysman.pp.racprov.ui.eleven2.beans.ClusterConfigBean;
import oracle.sysman.pp.racprov.ui.eleven2.beans.ConfigurationBean;
import oracle.sysman.pp.racprov.ui.eleven2.beans.CredsBean;
import oracle.sysman.pp.racprov.ui.eleven2.beans.DbConfigBean;
import oracle.sysman.pp.racprov.ui.eleven2.beans.SourceTgtSelBean;
import oracle.sysman.pp.racprov.ui.eleven2.util.RacProvisioningConfigurationUtil;

import org.apache.log4j.Category;

public class SoftwareLocationsCtlr extends RAC112TrainWizardCtlr
{
  /**
   * Logger for this controller; it is an instance field, so each controller object looks it up on
   * creation.
   */
  Category LOGGER = Category
                      .getInstance(SoftwareLocationsCtlr.class);

  /**
   * Routes one posted event: it syncs the form into the beans, then either redirects to the
   * directory browser or delegates to the superclass, and exposes both beans to the view
   * afterwards.
   */
  protected PageForward handleEvent(PageInfo pageInfo)
    throws IOException, ServletException
  {
    LOGGER.debug("Entered handleEvent");

    HttpServletRequest request = pageInfo.getServletRequest();

    ClusterConfigBean crsCfgBean = getClusterConfigBean(request);

    DbConfigBean dbCfgBean = getDbConfigBean(request);

    String event = request.getParameter("event");

    // Turning a missing event into "" lets the indexOf checks below run without a null check.
    event = (event == null) ? "" : event;
    
    // Save-configuration events must not overwrite the form values
    if (!ProvisioningUtil.isNullOrEmpty(event) && event.indexOf("aveConfig")==-1)
    {
      // Runs only for non-empty events whose name does not contain "aveConfig", such as the
      // "saveConfigButtonClicked" event built in prepareData.
      updateForm(pageInfo);

    }
    
    // The event name suffix selects both the field whose current value seeds the browser and the
    // field that receives the pick; for example "RfsLaunchGiHome" uses giHomeLoc, and a name with
    // no known suffix falls back to workingDir.
    if (event.indexOf("RfsLaunch") != -1)
    {
      LOGGER.debug("SoftwareLocationsCtlr.handleEvent() : Remote browse event triggered... Event: " + event);

      String curDir = request.getParameter("workingDir");
      String lovName = "workingDir";
      if (event.indexOf("GiBase") != -1)
      {
        curDir = request.getParameter("giBaseLoc");
        lovName = "giBaseLoc";
      } else
        if (event.indexOf("GiHome") != -1)
        {
          curDir = request.getParameter("giHomeLoc");
          lovName = "giHomeLoc";
        } else
          if (event.indexOf("RacBase") != -1)
          {
            curDir = request.getParameter("racBaseLoc");
            lovName = "racBaseLoc";
          } else
          {
            if (event.indexOf("RacHome") != -1)
            {
              curDir = request.getParameter("racHomeLoc");
              lovName = "racHomeLoc";
            }
          }

      LOGGER.debug("SoftwareLocationsCtlr.handleEvent() : current base dir" + curDir);
      String pageToLoad = doHandleRfsLaunch(pageInfo, curDir, lovName);

      // A null URL yields a null forward instead of a redirect.
      if (pageToLoad == null)
        return null;
      else
        return new PageForward(pageToLoad, true);
    }

    // The beans are set as request attributes after the superclass runs, so the page renders the
    // values just copied in by updateForm.
    PageForward pageForward = super.handleEvent(pageInfo);

    request.setAttribute("CLUSTER_CONFIG_BEAN", crsCfgBean);

    request.setAttribute("DB_CONFIG_BEAN", dbCfgBean);

    return pageForward;
  }

  /**
   * Builds the remote file selector URL for host-type target browsing with event "launch". It
   * attaches an RfsMsgBean through the session's MessageManager, which limits browsing to
   * directories, uses the host's preferred credentials rather than cached ones, and starts at
   * curDir.
   */
  private String doHandleRfsLaunch(PageInfo pageInfo, String curDir, String lovName)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HashMap pageProps = (HashMap)pageInfo.getProperties();
    HashMap propsMap = new HashMap();
    HashMap eventsMap = new HashMap();

    SourceTgtSelBean srcTgtSelBean = getSourceTgtPageBean(request);
    RACTargetSelectionBean tgtSelBean = srcTgtSelBean.getTgtSelBean();
    // Only the first host of the selected targets is browsed.
    String targetName = tgtSelBean.getFirstHost();

    propsMap.put("target", targetName);
    propsMap.put("type", "host");

    eventsMap.put("event", "launch");

    String rfsPageURL = URLUtil.getURL(ServletUtil.getServletContextPath(request,
                                                                                 "page/rfs/remoteFileSelector"),
                                                   propsMap, eventsMap);

    RfsMsgBean rfsMsgData = new RfsMsgBean();
    rfsMsgData.setLovName(lovName);
    rfsMsgData.setUseHostPrefCredsOfHostTgt(true);
    rfsMsgData.setHostName(targetName);
    rfsMsgData.setCacheKey("InstallInputCtlr");
    rfsMsgData.setUseCachedCreds(false);
    rfsMsgData.setFetchFileType("RFS_DIRS");
    rfsMsgData.setCurDir(curDir);

    MessageManager mm = MessageManager.getInstance(request.getSession());
    InterPageMessage ipm = new InterPageMessage();
    ipm.setBody(rfsMsgData);
    rfsPageURL = mm.appendToURL(rfsPageURL, ipm);

    return rfsPageURL;
  }

  /**
   * Copies the six location fields from the request into the beans; the GI fields go to the
   * cluster bean, the RAC fields to the database bean, and both beans get the same working
   * directory and additional parameters.
   */
  protected void updateForm(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    String giBaseLoc = request.getParameter("giBaseLoc");

    String giHomeLoc = request.getParameter("giHomeLoc");

    String racBaseLoc = request.getParameter("racBaseLoc");

    String racHomeLoc = request.getParameter("racHomeLoc");

    String workingDir = request.getParameter("workingDir");

    String addParams = request.getParameter("addParams");

    ClusterConfigBean crsCfgBean = getClusterConfigBean(request);

    DbConfigBean dbCfgBean = getDbConfigBean(request);

    crsCfgBean.setGiBaseLoc(giBaseLoc);

    crsCfgBean.setGiHomeLoc(giHomeLoc);

    // Make sure the working directory ends with the path separator
    if (!ProvisioningUtil.isNullOrEmpty(workingDir) &&
        !crsCfgBean.getPathSep().equals(workingDir.substring(workingDir.length() - 1)))
    {
      // With separator "/", "/tmp/work" becomes "/tmp/work/", while "/tmp/work/" is kept; a null
      // or empty value skips this step.
      workingDir = workingDir + crsCfgBean.getPathSep();
    }
    crsCfgBean.setWorkingDir(workingDir);
    crsCfgBean.setAddParams(addParams);

    dbCfgBean.setRacBaseLoc(racBaseLoc);

    dbCfgBean.setRacHomeLoc(racHomeLoc);

    // The database bean gets the working directory after the separator is appended, so both beans
    // hold the same string.
    dbCfgBean.setWorkingDir(workingDir);
    dbCfgBean.setAddParams(addParams);
  }

  protected void initializeHelpTopicLink(HttpServletRequest request)
  {
    setHelpTopic(request, "paf_cs_rac_gi_cnt");
  }

  /**
   * Advances only when validation passes; otherwise it returns a null forward and the error
   * messages set during validation stay on the request.
   */
  protected PageForward doNext(PageInfo pageInfo) throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    boolean noError = _validate(pageInfo);
    PageForward fwd = null;
    if (noError)
    {
      Map params = fetchParamsToSet(request);

      // Runtime data is written before super.doNext so the next step sees these locations.
      setParamsToRuntimeData(request, params);

      fwd = super.doNext(pageInfo);
    }

    return fwd;
  }

  /**
   * Checks all five locations and reports every problem found, not just the first. Status codes
   * passed to formatMesgAndPaintUI are 0 for empty, 1 for bad characters, 2 for duplicate and 3
   * for a shared base.
   */
  private boolean _validate(PageInfo pageInfo)
  {
    LOGGER.debug("enters _validate");
    boolean retVal = true;

    HttpServletRequest request = pageInfo.getServletRequest();

    ClusterConfigBean crsCfgBean = getClusterConfigBean(request);

    DbConfigBean dbCfgBean = getDbConfigBean(request);

    ResourceBundle rb = RacProvisioningUtil.getResourceBundle(pageInfo.getServletRequest());

    ProvCommonUtil.getResourceBundle(pageInfo.getServletRequest());

    // titles and values are parallel arrays; index i of one must describe index i of the other.
    String[] titles =
    { rb.getString("LBL_GI_BASE"), rb.getString("LBL_GI_HOME"), rb.getString("LBL_RAC_BASE"),
        rb.getString("LBL_RAC_HOME"), rb.getString("LBL_WORKING_DIR") };

    String[] values =
    { crsCfgBean.getGiBaseLoc(), crsCfgBean.getGiHomeLoc(), dbCfgBean.getRacBaseLoc(),
        dbCfgBean.getRacHomeLoc(), crsCfgBean.getWorkingDir() };

    // Allowed path characters: letters, digits, '-', '_', ':', '.', '/' and '\'
    String regex = "[A-Za-z0-9-_:\\.\\/\\\\]+";
    // filled records which values are non-empty, so the character and duplicate checks skip the
    // ones already reported as empty.
    boolean[] filled = new boolean[5];
    Arrays.fill(filled, true);

    for (int i = 0; i < values.length; i++)
    {
      LOGGER.debug(titles[i] + ": " + values[i]);
      if (values[i] == null || values[i].trim().equals(""))
      {
        formatMesgAndPaintUI(titles[i], pageInfo, 0);
        filled[i] = false;
        retVal = false;
      }
      // The value is trimmed before matching, so surrounding blanks pass; "/u01/app/oracle"
      // matches, but "/u01/my app" fails because a space is not in the class.
      if (filled[i] && !values[i].trim().matches(regex))
      {
        formatMesgAndPaintUI(titles[i], pageInfo, 1);
        retVal = false;
      }
    }

    // GI home, RAC base and RAC home must all be distinct
    Set set = new HashSet();
    // Indexes 1 to 3 are GI home, RAC base and RAC home; GI base and the working directory are not
    // compared. If RAC home equals RAC base, the error names RAC home, the later entry whose add
    // fails, and values are compared untrimmed and exactly.
    for (int i = 1; i < 4; i++)
    {
      if (filled[i] && !set.add(values[i]))
      {
        formatMesgAndPaintUI(titles[i], pageInfo, 2);
        retVal = false;
      }
    }

    CredsBean creds = getCredsBean(pageInfo.getServletRequest());

    // Different GI and RAC users cannot share the same base location
    if (!(creds.getGiUser().equals(creds.getRacUser())) &&
        crsCfgBean.getGiBaseLoc().equals(dbCfgBean.getRacBaseLoc()))
    {
      // The shared-base error is reported under the RAC base label.
      formatMesgAndPaintUI(rb.getString("LBL_RAC_BASE"), pageInfo, 3);
      retVal = false;
    }

    return retVal;
  }

  /**
   * Formats a page error whose title names the location and whose body is chosen by status; a
   * status outside 0 to 3 leaves the body null.
   */
  private void formatMesgAndPaintUI(String location, PageInfo pageInfo, int status)
  {
    String error = null;
    String title = null;

    ResourceBundle rb = RacProvisioningUtil.getResourceBundle(pageInfo.getServletRequest());

    title = MessageFormat.format(rb.getString("INVALID_SOFTWARE_LOC"), new Object[]
    { location });
    switch (status)
    {
      case 0:
        error = MessageFormat.format(rb.getString("GROUP_EMPTY"), new Object[]
        { location });

        break;
      case 1:
        error = MessageFormat.format(rb.getString("SOFTWARE_LOC_BADCHAR_ERROR"), new Object[]
        { location });

        break;
      case 2:
        error = MessageFormat.format(rb.getString("DUP_ENTRY_IN_PUB_NODE_LIST"), new Object[]
        { location });

        break;
      case 3:
      	error = MessageFormat.format(rb.getString("SOFTWARE_LOC_SAME_BASE"), new Object[] { location });
      break;
      
    }

    setErrorMsg(pageInfo, title, error);
  }

  /**
   * Builds the runtime parameter map from the beans, not the request, so it reflects what
   * updateForm stored; the home names come from the beans, as they are not fields of this page.
   */
  private Map fetchParamsToSet(HttpServletRequest request)
  {
    Map params = new HashMap();

    ClusterConfigBean crsCfgBean = getClusterConfigBean(request);

    DbConfigBean dbCfgBean = getDbConfigBean(request);

    String giBaseLoc = crsCfgBean.getGiBaseLoc();

    String giHomeLoc = crsCfgBean.getGiHomeLoc();

    String giHomeName = crsCfgBean.getGiHomeName();

    String workDir = crsCfgBean.getWorkingDir();
    String addParams = crsCfgBean.getAddParams();
    String racBaseLoc = dbCfgBean.getRacBaseLoc();

    String racHomeLoc = dbCfgBean.getRacHomeLoc();

    String racHomeName = dbCfgBean.getRacHomeName();

    params.put("GI_ORACLE_BASE", giBaseLoc);

    params.put("GI_HOME_LOC", giHomeLoc);

    params.put("GI_HOME_NAME", giHomeName);

    params.put("RAC_ORACLE_BASE", racBaseLoc);

    params.put("RAC_HOME_LOC", racHomeLoc);

    params.put("RAC_HOME_NAME", racHomeName);

    params.put("WORKING_DIR", workDir);

    params.put("ADDITIONAL_PARAMS", addParams);
    params.put("GI_HOME_NAME", giHomeName);
    params.put("RAC_HOME_NAME", racHomeName);

    return params;
  }

  /**
   * Users who are not super users get the save button hidden. Super users get a script that opens
   * a dialog posting back "saveConfigButtonClicked", an event handleEvent recognizes so it does
   * not overwrite the beans.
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

      String thisUrl = consolePath + "page/rfs/postBackWithEvent" + "$" + "event" +
                       "=" + "saveConfigButtonClicked";

      String saveConfigPopupLink = "openWindow(window,'" + thisUrl +
                                   "','lovWindow', {width:500, height:400}, true, 'dialog', '');";

      request.setAttribute("saveConfigPopupLaunchStr", saveConfigPopupLink);

      request.setAttribute("saveButtonRendered", "true");

      LOGGER.debug("Adding save config popup launch link: " + saveConfigPopupLink);
    }

    return super.prepareData(pageInfo);
  }

  protected PageForward handleSaveConfigPopupLaunch(HttpServletRequest request)
  {
    LOGGER.debug("Entered saveconfigpopuplaunch");

    ConfigurationBean configBean = getConfigurationBean(request);

    // Setting the return URL makes the save-configuration popup come back to this page.
    configBean.setReturnURL("racprov/eleven2/SoftwareLocations");

    return super.handleSaveConfigPopupLaunch(request);
  }

  /**
   * Looks for the configuration bean on the request first and then in the session; if neither
   * holds one it saves nothing and returns false. On a save it passes null for the extra config
   * argument and posts a success or error message.
   */
  protected boolean saveConfiguration(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ConfigurationBean configBean = (ConfigurationBean)request.getAttribute("CONFIGURATION_BEAN");
    if (configBean == null)
    {
      HttpSession session = request.getSession();
      configBean = (ConfigurationBean)session.getAttribute("CONFIGURATION_BEAN");
    }

    if (configBean == null)
      return false;

    boolean success = RacProvisioningConfigurationUtil.saveConfiguration(configBean,
                                                                         getSourceTgtPageBean(request),
                                                                         getCredsBean(request),
                                                                         getClusterConfigBean(request),
                                                                         getDbConfigBean(request),
                                                                         null, request);
    if (success)
    {
      setInfoMsg(pageInfo, "CONFIG_COMPONENT_SAVE_SUCCESS_TITLE",
                            "CONFIG_COMPONENT_SAVE_SUCCESS_MSG");
    } else
    {
      setErrorMsg(pageInfo, "CONFIG_COMPONENT_SAVE_ERROR_TITLE",
                            "CONFIG_COMPONENT_SAVE_ERROR_MSG");
    }

    return success;
  }
}
