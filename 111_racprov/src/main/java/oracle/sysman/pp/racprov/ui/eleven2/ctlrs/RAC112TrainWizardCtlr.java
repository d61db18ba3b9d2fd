package oracle.sysman.pp.racprov.ui.eleven2.ctlrs;

import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.core.provcommon.dp.DeplProcedure;
import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonDPUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.beans.ProvCommonBaseBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.beans.ProvCommonCredentialsSegBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.StepPage;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.StepPageCtlr;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.Steps;
import oracle.sysman.emInternalSDK.core.provcommon.ui.libStep.beans.ProvCommonLibStepSegBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.sch.beans.ProvCommonScheduleSegBean;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonInCtxtUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.pp.common.config.api.ConfigurationTemplate;
import oracle.sysman.pp.common.ui.asmstorage.beans.AsmStorageSegmentBean;
import oracle.sysman.pp.common.ui.fsstorage.beans.FSStorageSegmentBean;
import oracle.sysman.pp.common.ui.rac.sourceselection.api.RACSrcSelOutput;
import oracle.sysman.pp.common.ui.rac.targetselection.beans.RACTargetSelectionBean;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;
import oracle.sysman.pp.racprov.RacProvisioningAdvisor;
import oracle.sysman.pp.racprov.ui.RacProvisioningUtil;
import oracle.sysman.pp.racprov.ui.eleven2.beans.ClusterConfigBean;
import oracle.sysman.pp.racprov.ui.eleven2.beans.ConfigurationBean;
import oracle.sysman.pp.racprov.ui.eleven2.beans.CredsBean;
import oracle.sysman.pp.racprov.ui.eleven2.beans.DbConfigBean;
import oracle.sysman.pp.racprov.ui.eleven2.beans.SourceTgtSelBean;
import oracle.sysman.pp.racprov.ui.eleven2.beans.StorageBean;
import oracle.sysman.pp.racprov.ui.eleven2.databeans.RuntimeDataBean;
import oracle.sysman.pp.racprov.ui.eleven2.util.RacProvisioningConfigurationUtil;

import org.apache.log4j.Category;

/*
 * RAC 11.2 provisioning wizard controller
 */
public abstract class RAC112TrainWizardCtlr extends StepPageCtlr
{
  Category LOGGER = Category.getInstance(RAC112TrainWizardCtlr.class);

  /**
   * Name by which data deployment procedure instance is stored onto the <CODE>
   * SessionDataMap</CODE>.
   */
  private final static String DEPL_PROCEDURE = "deplProcedure"; //$NON-NLS-1$

  /**
   * Name by which the provisioning advisor instance is stored onto the
   * SessionDataMap.
   */
  private static final String PROV_ADVISOR_INSTANCE = "paInstance"; //$NON-NLS-1$

  /**
   * Name of the wizard's steps.
   */
  private static final String INTERVIEW_WIZARD = "interviewWizard"; //$NON-NLS-1$

  /**
   * Key in the SessionDataMap for the <code>inCtxtMap</code>.
   */
  protected final static String IN_CTX_MAP = "inCtxtMap"; //$NON-NLS-1$

  /**
   * Key for the event "goto".
   */
  protected final static String EVENT_GOTO = "goto"; //$NON-NLS-1$

  /**
   * Name for the map to place wizards`state data.
   */
  protected final static String SESSION_DATA_MAP = "RAC_112_SESSION_DATA_MAP"; //$NON-NLS-1$

  /** Key in the SessionDataMap telling whether the targets are Windows hosts */
  protected static final String IS_WINDOWS = "IS_WINDOWS";

  /**
   * Name for the CredsBean, to place into the SessionDataMap.
   */
  protected final static String CREDS_BEAN = "CREDS_BEAN"; //$NON-NLS-1$

  /**
   * Name for the ProvScheduleSegmentBean, to place into the SessionDataMap.
   */
  protected final static String SCHEDULE_SEGMENT_BEAN = "SCHEDULE_SEGMENT_BEAN"; //$NON-NLS-1$

  /**
   * Name for the Cluster Config bean, to place into the SessionDataMap.
   */
  protected final static String CLUSTER_CONFIG_BEAN = "CLUSTER_CONFIG_BEAN"; //$NON-NLS-1$

  /**
   * Name for the network interface bean, to place into the SessionDataMap.
   */
  protected final static String NETWORK_INTERFACE_BEAN = "NETWORK_INTERFACE_BEAN"; //$NON-NLS-1$

  /**
   * Name for the database configuration bean, to place into the SessionDataMap.
   */
  protected final static String DB_CONFIG_BEAN = "DB_CONFIG_BEAN"; //$NON-NLS-1$

  /**
   * Name for the storage bean, to place into the SessionDataMap.
   */
  protected final static String STORAGE_BEAN = "STORAGE_BEAN"; //$NON-NLS-1$

  /**
   * Name for the configuration bean, to place into the SessionDataMap.
   */
  protected final static String CONFIGURATION_BEAN = "CONFIGURATION_BEAN"; //$NON-NLS-1$

  /**
   * Name for the configuration template, to place into the SessionDataMap.
   */
  protected final static String CONFIGURATION_TEMPLATE = "CONFIGURATION_TEMPLATE"; //$NON-NLS-1$

  /**
   * Name for the source/target bean, to place into the SessionDataMap.
   */
  protected final static String SOURCE_TGT_BEAN = "SOURCE_TGT_BEAN"; //$NON-NLS-1$

  /**
   * Name for the runtime data bean, to place into the SessionDataMap.
   */
  protected final static String RUNTIME_DATA_BEAN = "RUNTIME_DATA_BEAN"; //$NON-NLS-1$

  /**
   * Key for the save configuration popup launch event
   */
  protected final static String EVENT_CLK_SAVE_CONFIG_LAUNCH = "saveConfigButtonClicked"; //$NON-NLS-1$

  /**
   * Key for the event refresh.
   */
  protected final static String EVENT_REFRESH = "refresh"; //$NON-NLS-1$

  /**
   * Get the steps name.
   * 
   * @param pageInfo
   * @return
   */
  protected String getStepsName(final PageInfo pageInfo)
  {
    return RAC112TrainWizardCtlr.INTERVIEW_WIZARD;
  }

  /**
   * Creates the steps.
   * 
   * @param pageInfo
   * @return
   * @throws Exception
   */
  protected Steps createSteps(final PageInfo pageInfo) throws Exception
  {
    final Steps steps = new Steps();

    final HttpServletRequest request = pageInfo.getServletRequest();
    final ResourceBundle paRB = RacProvisioningUtil.getResourceBundle(pageInfo.getServletRequest());

    String wizText = null;
    wizText = "RAC Provisioning";

    steps.setText(wizText);

    // wizPages and pageTexts must stay index-aligned, and both must have NO_OF_STEPS entries. Each
    // page name is also its URL path and its lookup key in obtainStepPageWithName.
    final int NO_OF_STEPS = 10;
    final String[] wizPages = new String[NO_OF_STEPS];
    wizPages[0] = "racprov/eleven2/SelectConfigComponent";
    wizPages[1] = "racprov/eleven2/SourceDestinationSel";
    wizPages[2] = "racprov/eleven2/Creds";
    wizPages[3] = "racprov/eleven2/SoftwareLocations";
    wizPages[4] = "racprov/eleven2/ClusterConfig";
    wizPages[5] = "racprov/eleven2/DbConfig";

    wizPages[6] = "racprov/eleven2/StorageType";
    wizPages[7] = "racprov/eleven2/AssignStorage";
    wizPages[8] = "racprov/eleven2/LibStep";

    wizPages[9] = "racprov/eleven2/Review";

    final String pageTexts[] = new String[NO_OF_STEPS];
    // getString throws MissingResourceException for a missing key. Unlike the message helpers
    // below, this path has no fallback, so building the steps fails.
    pageTexts[0] = paRB.getString("CONFIG_SEL_PAGE");
    pageTexts[1] = paRB.getString("SOURCE_TGT_PAGE");
    pageTexts[2] = paRB.getString("CREDS_PAGE");
    pageTexts[3] = paRB.getString("SW_LOC_PAGE");
    pageTexts[4] = paRB.getString("CRS_CONFIG_PAGE");
    pageTexts[5] = paRB.getString("DB_CONFIG_PAGE");

    pageTexts[6] = paRB.getString("STORAGE_TYPE_PAGE");
    pageTexts[7] = paRB.getString("ASSIGN_STORAGE_PAGE");
    pageTexts[8] = paRB.getString("LIBRARY_STEP_PAGE");

    pageTexts[9] = paRB.getString("REVIEW_PAGE");

    final StepPage[] pages = new StepPage[NO_OF_STEPS];
    final Map props = pageInfo.getProperties();

    final String cPath = RacProvisioningUtil.getConsolePath(request);
    for (int i = 0; i < pages.length; i++)
    {
      // Each step destination is the console path plus the page URL built with this page's request
      // properties.
      final String pageURL = cPath + URLUtil.getURL(wizPages[i], props);
      pages[i] = new StepPage();

      pages[i].setName(wizPages[i]);
      pages[i].setText(pageTexts[i]);
      pages[i].setDestination(pageURL);
    }
    steps.addPages(pages);

    final String wizStartPage;

    // The return URL is read once and then removed from the session. A second createSteps in the
    // same session gets whatever getReturnURL yields without that key.
    wizStartPage = ProvCommonUtil.getReturnURL(pageInfo.getServletRequest(),
        pageInfo.getServletContext());

    // Once the Return URl is fetched, clear it from session.
    ProvCommonUtil.clearReturnUrlKeyFromSession(pageInfo.getServletRequest());

    String wizStartPageURL = "";

    // Return URLs starting with "em" are used as absolute paths, others are
    // resolved against the console path.

    if (!wizStartPage.startsWith("em"))
    {
      wizStartPageURL = cPath + URLUtil.getURL(wizStartPage, null);
    }
    else
    {
      wizStartPageURL = "/" + wizStartPage;
    }

    steps.setReturnURL(wizStartPageURL);
    return steps;
  }

  /**
   * Sets <code>DeplProcedure</code> onto <code> SessionDataMap</code>.
   * 
   * @param conn
   *          repository connection
   * @param pageInfo
   * @param dpGUID
   *          GUID for the running data deployment procedure instance
   */
  protected void setDeplProcedure(final Connection conn, final PageInfo pageInfo,
      final String dpGUID)
  {
    final ProvCommonDPUtil util = ProvCommonDPUtil.getInstance();

    final HttpServletRequest request = pageInfo.getServletRequest();

    try
    {
      // Every exception thrown by the lookup or by the session writes is only logged. On failure,
      // DEPL_PROCEDURE and SESSION_ATTR_DP_GUID may be left unset, and getDeplProcedure later
      // returns null.
      final DeplProcedure dp = util.getDeplProcedure(request, dpGUID);

      setInSessionDataMap(request, DEPL_PROCEDURE, dp);

      /*
       * Put the dpguid into the session.
       */
      final HttpSession session = request.getSession();
      // The GUID is also stored as a plain session attribute, outside SESSION_DATA_MAP, so code
      // that does not use this map can read it.
      session.setAttribute("SESSION_ATTR_DP_GUID", dpGUID);

      LOGGER.debug("setDeplProcedure: " + dpGUID);
    } catch (final Exception e)
    {
      LOGGER.error("setDeplProcedure failed for: " + dpGUID, e);
    }
  }

  /**
   * Gets the <code>DeplProcedure</code> object from session.
   * 
   * @param pageInfo
   * @return
   */
  protected DeplProcedure getDeplProcedure(final PageInfo pageInfo)
  {
    return getDeplProcedure(pageInfo.getServletRequest());
  }

  /**
   * Gets the <code>DeplProcedure</code> object from given http servlet request.
   * 
   * @param request
   *          the servlet request
   * @return the <code>DeplProcedure</code> object
   */
  protected DeplProcedure getDeplProcedure(final HttpServletRequest request)
  {
    return (DeplProcedure) getFromSessionDataMap(request, DEPL_PROCEDURE);
  }

  protected static HashMap pltfIdDirMap = new HashMap();

  public List[] getPltfIdList(final HttpServletRequest request)
  {
    final ArrayList pltfList = new ArrayList();
    final ArrayList pltfIdList = new ArrayList();

    String compPltfId = "";
    final DeplProcedure dp = getDeplProcedure(request);
    String supPltfIds = "";

    String supPltfDirs = "";
    if (dp != null)
    {
      supPltfDirs = dp.getHeader("platformDirectories");
      supPltfIds = dp.getHeader("supportedPlatform");
    }

    // Both header lists are split in step, and position i of one is paired with position i of the
    // other. If the list of directories has more entries than the list of ids, b[i] throws
    // ArrayIndexOutOfBoundsException, and extra ids are ignored. When dp is null, both strings
    // stay empty, and splitting "" gives one empty element, so one "" to "" pair is still added.
    final String[] a = supPltfDirs.split(",");
    final String[] b = supPltfIds.split(",");
    final HashMap idDirMap = new HashMap();
    for (int i = 0; i < a.length; i++)
    {
      pltfList.add(a[i]);
      pltfIdList.add(b[i]);
      // idDirMap is built afresh for this call, so it holds only this procedure's platforms.
      idDirMap.put(b[i], a[i]);
    }

    // The session holds its own map, so calls in other sessions do not change what it sees.
    setInSessionDataMap(request, "PLATFORM_IDMAP", idDirMap);
    // Index 0 holds the directory list and index 1 holds the id list. getPlatformDir relies on
    // this order.
    final ArrayList[] alist = {
        pltfList,
        pltfIdList };

    return alist;

  }

  /**
   * This is a linear search for platformId in pltfIdDirList[1], and it returns the directory at
   * the same index in pltfIdDirList[0]. It returns "" when there is no match or when either list
   * is null. A null platformId never matches, since equals is called on the list entry.
   */
  public String getPlatformDir(final String platformId, final List[] pltfIdDirList)
  {
    final List pltfList = pltfIdDirList[0];
    final List pltfIdList = pltfIdDirList[1];
    if (pltfList != null && pltfIdList != null)
    {
      for (int i = 0; i < pltfIdList.size(); i++)
      {
        if (pltfIdList.get(i) != null && ((String) pltfIdList.get(i)).equals(platformId))
        {
          return (String) pltfList.get(i);
        }
      }
    } else
    {
      return "";
    }
    return "";

  }

  @Override
  protected PageForward prepareData(final PageInfo pageInfo) throws IOException, ServletException
  {
    final HttpServletRequest request = pageInfo.getServletRequest();

    // initialize the help topic ids
    initializeHelpTopicLink(request);

    // A DP_GUID already in the session data map marks a wizard that was initialised earlier. Only
    // the first request runs fetchDPGuid; the procedure is loaded again while it is still missing.
    String dpGUID = (String) getFromSessionDataMap(request, "DP_GUID"); //$NON-NLS-1$

    if (ProvisioningUtil.isNullOrEmpty(dpGUID))
    {
      /*
       * First ever request to the wizard, the session attributes are not yet
       * set. Fetch the dp guid and store it in session.
       */
      dpGUID = fetchDPGuid(pageInfo);

      setInSessionDataMap(request, "DP_GUID", dpGUID); //$NON-NLS-1$

      final Connection conn = RacProvisioningUtil.getConnection(request);
      setDeplProcedure(conn, pageInfo, dpGUID);
    } else if (getDeplProcedure(request) == null)
    {
      setDeplProcedure(RacProvisioningUtil.getConnection(request), pageInfo, dpGUID);
    }

    // notInCtxt is false only when the wizard runs in context and the source details were already
    // supplied in that context. In every other case it is true, including in context without
    // srcDetailsInCtxt.
    if (getFromSessionDataMap(request, IN_CTX_MAP) != null)
    {
      final Boolean srcDetailsSet = (Boolean) getFromSessionDataMap(request, "srcDetailsInCtxt");
      if (srcDetailsSet != null && srcDetailsSet.booleanValue() == true)
      {
        setInSessionDataMap(request, "notInCtxt", new Boolean(false));
      } else
      {
        setInSessionDataMap(request, "notInCtxt", new Boolean(true));
      }

    } else
    {
      setInSessionDataMap(request, "notInCtxt", new Boolean(true));
    }

    // The session and step state is set up before the base class prepares the page.
    return super.prepareData(pageInfo);
  }

  /**
   * Gets called when wizard is launched in Procedure Context. Stores the
   * context map and sets the return URL of the steps.
   * 
   * @param pageInfo
   * @param inCtxtMap
   *          Input parameter map
   */
  private void setInCtxtInfo(final PageInfo pageInfo, final Map inCtxtMap)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();

    final Steps steps = getSteps(pageInfo);

    /*
     * Place the inCtxtMap into the session. Later various views use this to
     * render the cancel button
     */
    setInSessionDataMap(request, IN_CTX_MAP, inCtxtMap);
    setInSessionDataMap(request, "notInCtxt", new Boolean(false));

    // fetch the return url

    final String returnUrl = ProvCommonInCtxtUtil.getInCtxtReturnUrl(request, null, inCtxtMap);

    // This replaces the return URL set in createSteps, so in context the Cancel and Finish actions
    // go back to the caller's URL.
    steps.setReturnURL(RacProvisioningUtil.getURL(request, returnUrl));
  }

  /**
   * Fetches the return url for the current wizard.
   * 
   * @param pageInfo
   * @param instanceGuid
   *          The new newly created procedure instance guid
   * 
   * @return the return url
   */
  protected String fetchReturnUrl(final PageInfo pageInfo, final String instanceGuid, final Map params)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();

    // The result is not used. The call only makes sure the steps exist before the return URL is
    // worked out.
    getSteps(pageInfo);

    String returnUrl = null;

    final Map inCtxtMap = (Map) getFromSessionDataMap(request, IN_CTX_MAP);
    if (inCtxtMap != null)
    {
      returnUrl = ProvCommonInCtxtUtil.getInCtxtReturnUrl(request, instanceGuid, inCtxtMap);

      returnUrl = RacProvisioningUtil.getURL(request, returnUrl);

      ProvCommonInCtxtUtil.setOutputParamMap(request, instanceGuid, inCtxtMap);
    } else
    {
      returnUrl = RacProvisioningUtil.getURL(request, "paf/procedureStatus", null, params);
    }

    return returnUrl;
  }

  protected boolean isSoftwareOnly(final PageInfo pageInfo)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    final Map inCtxtMap = (Map) getFromSessionDataMap(request, IN_CTX_MAP);
    if (inCtxtMap != null)
    {
      return ProvCommonInCtxtUtil.isSoftwareOnlyProv(inCtxtMap);
    }

    return false;
  }

  public void disablePage(final PageInfo pageInfo, final String pageName)
  {
    final StepPage stepPage = obtainStepPageWithName(pageInfo, pageName);
    if (stepPage != null)
    {
      LOGGER.debug("Obtained the step page object to be disabled. For step name: " + pageName);
      LOGGER.debug("Disabling this step");
      stepPage.setEnabled(false);
    } else
    {
      LOGGER.debug("Not able to obtain step page with name: " + pageName);
    }

  }

  public void enablePage(final PageInfo pageInfo, final String pageName)
  {
    final StepPage stepPage = obtainStepPageWithName(pageInfo, pageName);
    if (stepPage != null)
    {
      LOGGER.debug("Obtained the step page object to be disabled. For step name: " + pageName);
      LOGGER.debug("Enabling this step");
      stepPage.setEnabled(true);
    } else
    {
      LOGGER.debug("Not able to obtain step page with name: " + pageName);
    }

  }

  public StepPage obtainStepPageWithName(final PageInfo pageInfo, final String pageName)
  {
    final Steps steps = getSteps(pageInfo);
    final StepPage[] stepPages = steps.getPages();
    // An invalid name is only logged, and the search still runs. A null name matches nothing, and
    // "" matches only a page whose name is "".
    if (pageName == null || pageName.equals(""))
    {
      LOGGER.error("Invalid Input!!!. Page Name is NULL or EMPTY");
    }
    if ((stepPages != null) && (stepPages.length > 0))
    {
      for (int i = 0; i < stepPages.length; i++)
      {
        final StepPage aStep = stepPages[i];
        if ((aStep == null) || (aStep.getName() == null))
        {
          LOGGER.error("Current step page: " + aStep + " is NULL or has invalid page name: "
              + (aStep == null ? null : aStep.getName()));
        } else
        {
          LOGGER.debug("Current Step page has name: " + aStep.getName());
          if (aStep.getName().equals(pageName))
          {
            LOGGER.debug("Obtained the Step page with name: " + pageName);
            return aStep;
          }
        }
      }
      LOGGER.debug("Not able to obtain step page with name: " + pageName);
    } else
    {
      LOGGER.debug("Step Pages obtained from Steps Data is NULL or or Zero length");
    }
    return null;
  }

  protected RacProvisioningAdvisor getRacProvisioningAdvisorInstance(
      final PageInfo pageInfo)
  {

    final HttpServletRequest request = pageInfo.getServletRequest();

    final RacProvisioningAdvisor paInstance = (RacProvisioningAdvisor) getFromSessionDataMap(request,
        PROV_ADVISOR_INSTANCE);

    return paInstance;
  }

  /**
   * Initializes the help ids for the wizard. Concrete wizard class must
   * implement
   * 
   * @param request
   *          the http servlet request object
   */
  protected abstract void initializeHelpTopicLink(HttpServletRequest request);

  /**
   * Sets the helptopic id. This method is a wrapper for
   * {@link Help#setHelpTopic(HttpServletRequest, String) Help.setHelpTopic}
   * method.
   * 
   * @param request
   *          the request object
   * @param topicID
   *          the help topic id
   */
  protected final void setHelpTopic(final HttpServletRequest request, final String topicID)
  {
    Help.setHelpTopic(request, topicID);
  }

  /****************************************************************************/
  /****************** P R O T E C T E D **************************************/
  /****************************************************************************/

  /**
   * Puts an object into the SessionDataMap with the given key.
   * 
   * @param request
   * @param key
   *          key for the object
   * @param object
   *          object
   */
  protected void setInSessionDataMap(final HttpServletRequest request, final String key,
      final Object object)
  {
    // The map is created lazily and stored in the session before the put, so the first write also
    // creates the map.
    HashMap sessionDataMap = (HashMap) RacProvisioningUtil.getFromSession(request, SESSION_DATA_MAP);

    if (sessionDataMap == null)
    {
      sessionDataMap = new HashMap();
      RacProvisioningUtil.setInSession(request, SESSION_DATA_MAP, sessionDataMap);
    }
    sessionDataMap.put(key, object);
  }

  /**
   * Gets the object with the given key from the SessionDataMap.
   * 
   * @param request
   * @param key
   *          key for the object to be fetched
   * 
   * @return object from the SessionDataMap
   */
  protected Object getFromSessionDataMap(final HttpServletRequest request, final String key)
  {
    // A read on a session without the map also installs an empty map, so reads have a side effect.
    final HashMap sessionDataMap = (HashMap) RacProvisioningUtil.getFromSession(request,
        SESSION_DATA_MAP);
    if (sessionDataMap != null)
    {
      return sessionDataMap.get(key);
    } else
    {
      // May be the wizard is opened for the first time.
      // Create an empty map and set it onto the session for latter use.
      final HashMap sessionDataMap2 = new HashMap();
      RacProvisioningUtil.setInSession(request, SESSION_DATA_MAP, sessionDataMap2);
      return null;
    }
  }

  /**
   * Removes the object with the given key from the SessionDataMap.
   * 
   * @param request
   * @param key
   *          key for the object to be fetched
   */
  protected void removeFromSessionDataMap(final HttpServletRequest request, final String key)
  {
    final HashMap sessionDataMap = (HashMap) RacProvisioningUtil.getFromSession(request,
        SESSION_DATA_MAP);
    if (sessionDataMap != null)
    {
      sessionDataMap.remove(key);
    }
  }

  /**
   * Sets the key/value pairs onto the RuntimeData bean.
   * 
   * @param request
   * @param paramsMap
   */
  protected void setParamsToRuntimeData(final HttpServletRequest request, final Map paramsMap)
  {
    LOGGER.debug("Entered setParamsToRuntimeData");
    if ((paramsMap == null) || (paramsMap.isEmpty()))
    {
      LOGGER.debug("Params Map is empty. Returning");
      return;
    }
    // An existing bean is updated in place. A new bean is seeded from paramsMap and then given the
    // same values again by the loop below. Only String and Boolean values are copied, and other
    // types are skipped silently.
    RuntimeDataBean rtBean = (RuntimeDataBean) getFromSessionDataMap(request,
        RUNTIME_DATA_BEAN);
    final Iterator it = paramsMap.keySet().iterator();

    if (rtBean == null)
    {
      rtBean = new RuntimeDataBean(paramsMap);

      rtBean.setPrereqsOnly(false);
    }

    String key = "";
    Object value = null;
    while (it.hasNext())
    {
      key = (String) it.next();
      value = paramsMap.get(key);
      if (value instanceof String)
      {
        rtBean.setVariableVal(key, (String) value);
      } else if (value instanceof Boolean)
      {
        rtBean.setBooleanVal(key, (Boolean) value);
      }
    }
    setInSessionDataMap(request, RUNTIME_DATA_BEAN, rtBean);
    LOGGER.debug("Exiting setParamsToRuntimeData");
  }

  protected void setRacProvisioningAdvisorInstance(final PageInfo pageInfo)
  {

    final HttpServletRequest request = pageInfo.getServletRequest();

    final RacProvisioningAdvisor pa = RacProvisioningAdvisor.getInstance();

    setInSessionDataMap(request, PROV_ADVISOR_INSTANCE, pa);

    LOGGER.debug("Setting RacProvisioningAdvisorInstance");
  }

  /*
   * Returns the cluster select bean used by source/destination page
   */
  protected ProvCommonClusterSelectSegmentBean getClusterSelectBean(final HttpServletRequest request,
      final String searchOption, final String searchVal)
  {
    ProvCommonClusterSelectSegmentBean csBean = null;
    final ConfigurationTemplate configTemplate = getConfigurationTemplate(request);
    if (configTemplate != null)
    {
      LOGGER.debug("Found config template, so calling RacProvisioningConfigurationUtil");
      // A template can supply the bean. The fallback below runs when no template exists or when
      // populateBean returns null.
      csBean = RacProvisioningConfigurationUtil.populateBean(configTemplate, csBean, request);
    }
    if (csBean == null)
    {
      csBean = new ProvCommonClusterSelectSegmentBean(request, searchOption, searchVal);

    }

    // These flags are set on the bean whether it came from the template or not, which overrides
    // any template values for them.
    csBean.setIsDeleteClusterMode(false);
    csBean.setDoubleDepth(true);
    csBean.setShowFilesToExclude(true);

    // set the list of DB cluster versions for cluster select segment
    final List racDbList = new ArrayList();
    final String VERSION_11GR2 = "11.2";
    racDbList.add(VERSION_11GR2);

    csBean.setRacDbVersionList(racDbList);

    return csBean;
  }

  protected String fetchDPGuid(final PageInfo pageInfo)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();

    // get the proc instance guid passed in by the procedure framework.

    String dpGUID = null;

    final boolean isInCtxt = ProvCommonInCtxtUtil.isInContext(request);

    Map inCtxtMap = null;
    // In context, the GUID comes from the context map. The context key is cleared from the session
    // so it is consumed only once, and the return URL is taken from the context.
    if (isInCtxt)
    {
      inCtxtMap = ProvCommonInCtxtUtil.getInContextParameter(request);
      dpGUID = ProvCommonInCtxtUtil.getProcedureGuid(inCtxtMap);

      ProvCommonInCtxtUtil.clearInCtxtKeyFromSession(request);

      setInCtxtInfo(pageInfo, inCtxtMap);
    } else
    {
      // Outside context, the GUID comes from the proc_guid request parameter and may be null. A
      // database-provisioning return URL stored in the session replaces the steps' return URL and
      // is cleared only if the steps exist.
      dpGUID = request.getParameter("proc_guid");

      final String returnURL = (String) ProvCommonUtil.getFromSession(request,
          "SESSION_ATTR_RETURN_URL_DBPROV");
      if (!ProvCommonUtil.isNullOrEmpty(returnURL))
      {

        LOGGER.debug("RAC112TrainWizard.fetchDPGuid: returnURL from session is not null");
        final Steps steps = this.getSteps(pageInfo);

        if (steps != null)
        {
          LOGGER.debug("RAC112TrainWizard.fetchDPGuid: set returnURL:" + returnURL);
          steps.setReturnURL(returnURL);

          ProvCommonUtil.clearReturnUrlKeyFromSession(request);
        }

      }

    }

    return dpGUID;
  }

  protected SourceTgtSelBean getSourceTgtPageBean(final HttpServletRequest request)
  {
    SourceTgtSelBean bean = (SourceTgtSelBean) getFromSessionDataMap(request,
        SOURCE_TGT_BEAN);
    if (bean == null)
    {
      bean = new SourceTgtSelBean();
      setInSessionDataMap(request, SOURCE_TGT_BEAN, bean);
    }
    return bean;
  }

  /**
   * Get the schedule segment bean from session map
   * 
   * @param request
   * @return
   */
  protected ProvCommonScheduleSegBean getScheduleSegmentBean(final HttpServletRequest request)
  {
    ProvCommonScheduleSegBean bean = (ProvCommonScheduleSegBean) getFromSessionDataMap(request,
        SCHEDULE_SEGMENT_BEAN);
    if (bean == null)
    {
      // Create a new bean
      bean = new ProvCommonScheduleSegBean(request);
      setInSessionDataMap(request, SCHEDULE_SEGMENT_BEAN, bean);
    }

    return bean;
  }

  /**
   * Get the cluster configuration bean from session map
   * 
   * @param request
   * @return
   */
  protected ClusterConfigBean getClusterConfigBean(final HttpServletRequest request)
  {
    ClusterConfigBean bean = (ClusterConfigBean) getFromSessionDataMap(request,
        CLUSTER_CONFIG_BEAN);
    if (bean != null)
    {
      return bean;
    }

    // The bean is built from the targets and credentials chosen so far, so this must not be first
    // called before source and target selection. The bean is cached afterwards and is not rebuilt
    // when the selection changes.
    final SourceTgtSelBean srcTgtSelBean = getSourceTgtPageBean(request);
    final RACTargetSelectionBean tgtSelBean = srcTgtSelBean.getTgtSelBean();
    final CredsBean credsBean = getCredsBean(request);
    // A missing IS_WINDOWS entry means not Windows. The same rule is repeated in every bean
    // factory below.
    final boolean isWindows = (getFromSessionDataMap(request, IS_WINDOWS) == null) ? false
        : ((Boolean) getFromSessionDataMap(request, IS_WINDOWS)).booleanValue();
    bean = new ClusterConfigBean(tgtSelBean.getSelectedTargetsList(), credsBean, request,
        isWindows);

    // Look for config template. If found then populate.
    final ConfigurationTemplate configTemplate = getConfigurationTemplate(request);
    if (configTemplate != null)
    {
      RacProvisioningConfigurationUtil.populateBean(configTemplate, bean, tgtSelBean);
    }

    setInSessionDataMap(request, CLUSTER_CONFIG_BEAN, bean);
    return bean;
  }

  /**
   * Get the configuration template (previously saved) from session map.
   * 
   * @param request
   * @return
   */
  protected ConfigurationTemplate getConfigurationTemplate(final HttpServletRequest request)
  {
    return (ConfigurationTemplate) getFromSessionDataMap(request, CONFIGURATION_TEMPLATE);
  }

  /**
   * Get the database configuration bean from session map
   * 
   * @param request
   * @return
   */
  protected DbConfigBean getDbConfigBean(final HttpServletRequest request)
  {
    DbConfigBean bean = (DbConfigBean) getFromSessionDataMap(request,
        DB_CONFIG_BEAN);
    if (bean == null)
    {
      final boolean isWindows = (getFromSessionDataMap(request, IS_WINDOWS) == null) ? false
          : ((Boolean) getFromSessionDataMap(request, IS_WINDOWS)).booleanValue();
      final CredsBean credsBean = getCredsBean(request);
      final SourceTgtSelBean srcTgtSelBean = getSourceTgtPageBean(request);
      final RACTargetSelectionBean tgtSelBean = srcTgtSelBean.getTgtSelBean();
      bean = new DbConfigBean(tgtSelBean.getSelectedTargetsList(), credsBean,
          RacProvisioningUtil.getConnection(request), isWindows);

      // Look for config template. If found then populate.
      final ConfigurationTemplate configTemplate = getConfigurationTemplate(request);
      if (configTemplate != null)
      {
        RacProvisioningConfigurationUtil.populateBean(configTemplate, bean);
      }

      // The cardinality is the number of selected targets at creation time, stored as a string.
      // For example, 3 selected hosts give "3".
      final int targetCount = tgtSelBean.getSelectedTargetsList().size();
      bean.setCardinality(String.valueOf(targetCount));

      setInSessionDataMap(request, DB_CONFIG_BEAN, bean);
    }
    return bean;
  }

  /**
   * Get the storage bean from session map
   * 
   * @param request
   * @return
   */
  protected StorageBean getStorageBean(final HttpServletRequest request)
  {
    StorageBean bean = (StorageBean) getFromSessionDataMap(request,
        STORAGE_BEAN);
    if (bean == null)
    {
      bean = new StorageBean();

      // Look for config template. If found then populate.
      final ConfigurationTemplate configTemplate = getConfigurationTemplate(request);
      if (configTemplate != null)
      {
        RacProvisioningConfigurationUtil.populateBean(configTemplate, bean);
      }

      setInSessionDataMap(request, STORAGE_BEAN, bean);
    }
    return bean;
  }

  /**
   * Get the configuration bean from session map
   * 
   * @param request
   * @return
   */
  protected ConfigurationBean getConfigurationBean(final HttpServletRequest request)
  {
    ConfigurationBean bean = (ConfigurationBean) getFromSessionDataMap(request,
        CONFIGURATION_BEAN);
    if (bean == null)
    {
      bean = new ConfigurationBean(request);
      setInSessionDataMap(request, CONFIGURATION_BEAN, bean);
    }
    return bean;
  }

  /**
   * Get the credentials bean from session map
   * 
   * @param request
   * @return
   */
  protected CredsBean getCredsBean(final HttpServletRequest request)
  {
    CredsBean bean = (CredsBean) getFromSessionDataMap(request, CREDS_BEAN);
    if (bean != null)
    {
      return bean;
    }

    // getCredsBean and getClusterConfigBean / getDbConfigBean call each other only in one
    // direction. The creds bean depends on the source and target bean, never on the others.
    final SourceTgtSelBean srcTgtSelBean = getSourceTgtPageBean(request);
    final RACTargetSelectionBean tgtSelBean = srcTgtSelBean.getTgtSelBean();

    final RACSrcSelOutput srcSelOutput = srcTgtSelBean.getSrcSelParam().getSrcSelOutputParam();
    final boolean isWindows = (getFromSessionDataMap(request, IS_WINDOWS) == null) ? false
        : ((Boolean) getFromSessionDataMap(request, IS_WINDOWS)).booleanValue();
    bean = new CredsBean(request, isWindows);

    bean.setSelectedTargets(tgtSelBean.getSelectedTargetsList());
    // For an installed-home source, the reference host for credentials is the host selected in the
    // cluster select segment.
    if ("srcInstHomeSel".equals(srcSelOutput.getSrcSelOption().getSelectedOption()))
    {
      LOGGER.debug("getCredsBean: INSTALLED HOME CASE");
      final String homeHostName = srcSelOutput.getProvCommonClusterSelectSegmentBean()
          .getRefTgtListSelVal();
      bean.setRefHostName(homeHostName);
    }

    // initializeBeans runs before the template is applied, so template values take precedence over
    // the initialised defaults.
    bean.initializeBeans(request);

    // Look for config template. If found then populate.
    final ConfigurationTemplate configTemplate = getConfigurationTemplate(request);
    if (configTemplate != null)
    {
      RacProvisioningConfigurationUtil.populateBean(configTemplate,
          bean);
    }

    setInSessionDataMap(request, CREDS_BEAN, bean);

    return bean;
  }

  /**
   * Get the ASM storage bean
   * 
   * @param request
   * @return
   */
  protected AsmStorageSegmentBean getAsmStorageSegmentBean(final HttpServletRequest request)
  {
    // The DB config bean is fetched first because its backup flag decides whether the recovery
    // area is enabled. That fetch may also create and cache it.
    final StorageBean storageBean = getStorageBean(request);
    final DbConfigBean dbConfigBean = getDbConfigBean(request);

    AsmStorageSegmentBean asmSegBean = storageBean.getAsmSegBean();
    if (asmSegBean == null)
    {

      final SourceTgtSelBean srcTgtSelBean = getSourceTgtPageBean(request);
      final RACTargetSelectionBean tgtSelBean = srcTgtSelBean.getTgtSelBean();

      final CredsBean credsBean = getCredsBean(request);
      final ProvCommonCredentialsSegBean tgtCredsBean = credsBean.getTargetsCredBean();

      String username = "";
      String password = "";

      // "E" selects per-product credentials, and ASM access then uses the Grid Infrastructure
      // ones. Any other choice uses the shared target credentials.
      if ("E".equals(tgtCredsBean.getHomeCredsChoiceSel()))
      {
        username = tgtCredsBean.getEachProductCreds(
            "Grid Infrastructure").getUsername();
        password = tgtCredsBean.getEachProductCreds(
            "Grid Infrastructure").getPassword();
      } else
      {
        username = credsBean.getTargetsCreds().getUsername();
        password = credsBean.getTargetsCreds().getPassword();
      }

      final boolean isWindows = (getFromSessionDataMap(request, IS_WINDOWS) == null) ? false
          : ((Boolean) getFromSessionDataMap(request, IS_WINDOWS)).booleanValue();

      asmSegBean = new AsmStorageSegmentBean(request,
          tgtSelBean.getSelectedTargetsList(), username, password,
          (String) getFromSessionDataMap(request, "DP_GUID"), isWindows);
      // The segment bean is attached before it is configured, so it is cached inside storageBean
      // and these flags are never recomputed when the storage type changes later.
      storageBean.setAsmSegBean((asmSegBean));

      asmSegBean.setReturnUrl("racprov/eleven2/AssignStorage");

      // ASM and FS flags are mirror images. GI goes to ASM when its storage type is ASM and to FS
      // otherwise. Datafiles go to whichever type RAC uses, and recovery follows the datafiles
      // only when backup is on. With RAC disabled, both datafiles and recovery are off.
      if (storageBean.isGiStorageTypeAsm())
      {
        asmSegBean.setGiEnabled(true);
      } else
      {
        asmSegBean.setGiEnabled(false);
      }

      if (storageBean.isRacEnabled())
      {
        if (storageBean.isRacStorageTypeAsm())
        {
          asmSegBean.setDatafilesEnabled(true);

          if (dbConfigBean.isEnableBackup())
          {
            asmSegBean.setRecoveryEnabled(true);
          } else
          {
            asmSegBean.setRecoveryEnabled(false);
          }
        } else
        {
          asmSegBean.setDatafilesEnabled(false);
          asmSegBean.setRecoveryEnabled(false);
        }
      } else
      {
        asmSegBean.setDatafilesEnabled(false);
        asmSegBean.setRecoveryEnabled(false);
      }

      // Look for config template. If found then populate.
      final ConfigurationTemplate configTemplate = getConfigurationTemplate(request);
      if (configTemplate != null)
      {
        RacProvisioningConfigurationUtil.populateBean(configTemplate, asmSegBean, request);
      }

    }

    return asmSegBean;
  }

  /**
   * Get the shared filesystem storage bean
   * 
   * @param request
   * @return
   */
  protected FSStorageSegmentBean getFSStorageSegmentBean(final HttpServletRequest request)
  {
    final StorageBean storageBean = getStorageBean(request);
    final DbConfigBean dbConfigBean = getDbConfigBean(request);

    FSStorageSegmentBean fsSegBean = storageBean.getFsSegBean();
    if (fsSegBean == null)
    {

      LOGGER.debug("Creating new FSStorageSegmentBean");
      final SourceTgtSelBean srcTgtSelBean = getSourceTgtPageBean(request);
      final RACTargetSelectionBean tgtSelBean = srcTgtSelBean.getTgtSelBean();

      final CredsBean credsBean = getCredsBean(request);
      final ProvCommonCredentialsSegBean tgtCredsBean = credsBean.getTargetsCredBean();

      String username = "";
      String password = "";

      if ("E".equals(tgtCredsBean.getHomeCredsChoiceSel()))
      {
        username = tgtCredsBean.getEachProductCreds(
            "Grid Infrastructure").getUsername();
        password = tgtCredsBean.getEachProductCreds(
            "Grid Infrastructure").getPassword();
      } else
      {
        username = credsBean.getTargetsCreds().getUsername();
        password = credsBean.getTargetsCreds().getPassword();
      }

      // The ternary does nothing extra: a missing DOC_LIST yields null either way.
      final List docList = (getFromSessionDataMap(request, "DOC_LIST") == null) ? null
          : (List) getFromSessionDataMap(request, "DOC_LIST");

      final boolean isWindows = (getFromSessionDataMap(request, IS_WINDOWS) == null) ? false
          : ((Boolean) getFromSessionDataMap(request, IS_WINDOWS)).booleanValue();

      fsSegBean = new FSStorageSegmentBean(request,
          tgtSelBean.getSelectedTargetsList(), username, password, isWindows, docList);
      storageBean.setFsSegBean((fsSegBean));

      fsSegBean.setReturnUrl("racprov/eleven2/AssignStorage");
      if (!storageBean.isGiStorageTypeAsm())
      {
        fsSegBean.setGiEnabled(true);
      } else
      {
        fsSegBean.setGiEnabled(false);
      }

      if (storageBean.isRacEnabled())
      {
        if (!storageBean.isRacStorageTypeAsm())
        {
          fsSegBean.setDatafilesEnabled(true);

          if (dbConfigBean.isEnableBackup())
          {
            fsSegBean.setRecoveryEnabled(true);
          } else
          {
            fsSegBean.setRecoveryEnabled(false);
          }
        } else
        {
          fsSegBean.setDatafilesEnabled(false);
          fsSegBean.setRecoveryEnabled(false);
        }
      } else
      {
        fsSegBean.setDatafilesEnabled(false);
        fsSegBean.setRecoveryEnabled(false);
      }

      // Look for config template. If found then populate.
      final ConfigurationTemplate configTemplate = getConfigurationTemplate(request);
      if (configTemplate != null)
      {
        RacProvisioningConfigurationUtil.populateBean(configTemplate,
            fsSegBean);
      }

    }

    return fsSegBean;
  }

  /**
   * Creates title, error message pair and assigns them to current Step.
   * 
   * @param pageInfo
   *          the <CODE>PageInfo</CODE> object.
   * @param title
   * @param error
   */
  protected void setErrorMsg(final PageInfo pageInfo, final String title, final String error)
  {
    setErrorMsg(pageInfo, title, error, null, null, null);
  }

  protected void setInfoMsg(final PageInfo pageInfo, final String title, final String info)
  {
    setInfoMsg(pageInfo, title, info, null, null, null);
  }

  protected void setWarnMsg(final PageInfo pageInfo, final String title, final String info)
  {
    setInfoWarn(pageInfo, title, info, null, null, null);
  }

  protected void setErrorMsg(final PageInfo pageInfo, final String title, final String error,
      final String msgKey, final String msg, final String msgTypeKey)
  {
    /* Get the ResourceBundle. */
    final ResourceBundle paRB = RacProvisioningUtil.getResourceBundle(pageInfo.getServletRequest());
    String titleNLS = null;
    try
    {
      titleNLS = paRB.getString(title);
    } catch (final MissingResourceException mre)
    {
      // A title or message that is not a bundle key is shown as the literal text.
      titleNLS = title;
    }

    String errorNLS = null;
    try
    {
      errorNLS = paRB.getString(error);
    } catch (final MissingResourceException mre)
    {
      errorNLS = error;
    }

    final StepPage page = getCurrentPage(pageInfo);

    page.addItemizedMessage("ERROR", titleNLS, errorNLS);

    if (msgKey != null)
    {
      // Unlike title and body, msg has no fallback, so a missing key throws
      // MissingResourceException.
      final String msgNLS = paRB.getString(msg);
      page.setData(msgTypeKey, "error");
      page.setData(msgKey, msgNLS);

    }
  }

  protected void setInfoMsg(final PageInfo pageInfo, final String title, final String info,
      final String msgKey, final String msg, final String msgTypeKey)
  {
    /* Get the ResourceBundle. */
    final ResourceBundle paRB = RacProvisioningUtil.getResourceBundle(pageInfo.getServletRequest());
    String titleNLS = null;
    try
    {
      titleNLS = paRB.getString(title);
    } catch (final MissingResourceException mre)
    {
      titleNLS = title;
    }

    String infoNLS = null;
    try
    {
      infoNLS = paRB.getString(info);
    } catch (final MissingResourceException mre)
    {
      infoNLS = info;
    }

    final StepPage page = getCurrentPage(pageInfo);

    page.addItemizedMessage("INFO", titleNLS, infoNLS);

    if (msgKey != null)
    {
      final String msgNLS = paRB.getString(msg);
      page.setData(msgTypeKey, "info");
      page.setData(msgKey, msgNLS);

    }
  }

  protected void setInfoWarn(final PageInfo pageInfo, final String title, final String info,
      final String msgKey, final String msg, final String msgTypeKey)
  {

    /* Get the ResourceBundle. */
    final ResourceBundle paRB = RacProvisioningUtil.getResourceBundle(pageInfo.getServletRequest());
    String titleNLS = null;
    try
    {
      titleNLS = paRB.getString(title);
    } catch (final MissingResourceException mre)
    {
      titleNLS = title;
    }

    String infoNLS = null;
    try
    {
      infoNLS = paRB.getString(info);
    } catch (final MissingResourceException mre)
    {
      infoNLS = info;
    }

    final StepPage page = getCurrentPage(pageInfo);

    page.addItemizedMessage("WARNING", titleNLS, infoNLS);

    if (msgKey != null)
    {
      final String msgNLS = paRB.getString(msg);
      page.setData(msgTypeKey, "warning");
      page.setData(msgKey, msgNLS);

    }

    // Only warnings render the ignore button on the page.
    pageInfo.getServletRequest().setAttribute("ignorebtnRendered", Boolean.TRUE);
  }

  protected void clearMessageBoxes(final HttpServletRequest request)
  {
    request.setAttribute("messageList", null);
    request.setAttribute("messageListMsg", null);
    request.setAttribute("messageListRendered", Boolean.FALSE);
  }

  public Link[] getNavigatorPath(final PageInfo pageInfo)
  {
    // LinkPath
    final Link paths[] = new Link[2];
    paths[0] = new SelectionLink("functions");
    paths[1] = new SelectionLink("Provisioning Advisor");

    return paths;
  }

  @Override
  protected PageForward handleEvent(final PageInfo pageInfo) throws IOException, ServletException
  {
    LOGGER.debug("Entered handleEvent");
    final HttpServletRequest request = pageInfo.getServletRequest();
    final String event = request.getParameter("event");

    LOGGER.debug("Event = " + event);

    if (RAC112TrainWizardCtlr.EVENT_CLK_SAVE_CONFIG_LAUNCH.equals(event))
    {
      // Launching the popup returns early, and the base class never sees the event. Returning from
      // a save falls through to the base class after saving.
      return handleSaveConfigPopupLaunch(request);
    } else if ("retFromSaveConfiguration".equals(event))
    {
      saveConfiguration(pageInfo);
    }
    return super.handleEvent(pageInfo);
  }

  /**
   * Save Configuration
   * 
   * @param pageInfo
   */
  protected boolean saveConfiguration(final PageInfo pageInfo)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    // The configuration bean is looked up as a request attribute, then as a session attribute, and
    // not in SESSION_DATA_MAP. If neither is present, nothing is saved and no message is shown.
    ConfigurationBean configBean = (ConfigurationBean) request.getAttribute(RAC112TrainWizardCtlr.CONFIGURATION_BEAN);
    if (configBean == null)
    {
      final HttpSession session = request.getSession();
      configBean = (ConfigurationBean) session.getAttribute(RAC112TrainWizardCtlr.CONFIGURATION_BEAN);
    }

    if (configBean == null)
    {
      return false;
    }

    // Calling the getters builds and caches any wizard bean not yet created, so saving can create
    // beans for pages not yet visited.
    final boolean success = RacProvisioningConfigurationUtil.saveConfiguration(configBean,
        getSourceTgtPageBean(request),
        getCredsBean(request),
        getClusterConfigBean(request),
        getDbConfigBean(request),
        getStorageBean(request),
        request);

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

  /**
   * Handle the Save Configuration Action.
   * 
   * @param request
   * @return
   */
  protected PageForward handleSaveConfigPopupLaunch(final HttpServletRequest request)
  {
    LOGGER.debug("Entered saveconfigpopuplaunch");

    final HashMap map = new HashMap();

    final ConfigurationBean configBean = getConfigurationBean(request);
    if (configBean == null)
    {
      LOGGER.debug("ConfigurationBean is null");
    } else
    {
      LOGGER.debug("Return URL: " + configBean.getReturnURL());
    }

    // A null bean is still put into the map, so the popup gets a body entry whose value is null.
    map.put("CONFIGURATION_BEAN", configBean);

    final InterPageMessage ipm = new InterPageMessage();
    ipm.setBody(map);

    final MessageManager msgMgr = MessageManager.getInstance(request);

    final String pageName = "racprov/eleven2/SaveConfigPopup";

    final Map props = new HashMap();

    final String cPath = ProvCommonUtil.getConsolePath(request);
    String popupURL = cPath + URLUtil.getURL(pageName, props);

    // The bean map is carried to the popup inside the URL through the message manager, not in the
    // session.
    popupURL = msgMgr.appendToURL(popupURL, ipm);

    LOGGER.debug("Forwarding page to : " + popupURL);

    return new PageForward(popupURL, true);
  }

  /**
   * Get the library step segment bean from session map
   * 
   * @param request
   * @return
   */
  protected ProvCommonLibStepSegBean getLibStepSegBean(final HttpServletRequest request)
  {
    ProvCommonLibStepSegBean retBean = null;
    retBean = (ProvCommonLibStepSegBean) getFromSessionDataMap(request,
        "LIB_STEP_BEAN");

    if (retBean == null)
    {
      retBean = new ProvCommonLibStepSegBean(request);
      setInSessionDataMap(request, "LIB_STEP_BEAN", retBean);
    }

    return retBean;
  }

  /*
   * Handles Goto event in a table
   */
  protected void doTableGoto(final ProvCommonBaseBean bean, final HttpServletRequest request)
  {
    int startIdx = 0;

    String currentValue = null;

    currentValue = request.getParameter("value");
    LOGGER.debug("Current Value: " + currentValue);
    if (currentValue != null)
    {
      // A non-numeric value throws NumberFormatException. A missing value resets the table to
      // start at 0.
      startIdx = Integer.parseInt(currentValue);
    }

    bean.setStart(startIdx);
  }

  /*
   * Handles sort event in a table
   */
  protected void doSort(final ProvCommonBaseBean bean, final HttpServletRequest request)
  {
    final String sortState = request.getParameter("state");
    final String colIdxStr = request.getParameter("value");
    bean.handleTableSort(sortState, colIdxStr);
  }
}
