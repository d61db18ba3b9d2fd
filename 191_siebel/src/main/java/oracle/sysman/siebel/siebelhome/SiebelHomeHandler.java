/*
 * Builds the server home page with two faint tabs, home and charts, on top of the PageHandler
 * framework. instantiatePageSegmentContexts appends the segment contexts for the requested path to
 * those the superclass returns. prepareData moves one-shot messages from the session to the
 * request, then fills the header, tab and refresh attributes through populateEntSheetTemplateData
 * and adds the related links before it delegates to the superclass. The request attributes set
 * here ("header", "faintTab", "refreshDest" and others) are the state the page template reads.
 * getPageHeader returns non-null only after populateEntSheetTemplateData has run for the same
 * request.
 */
package oracle.sysman.siebel.siebelhome;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.message.MessageBoxBean;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.cabo.MapDataObject;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

/**
 * Page handler for the Siebel Server home pages. This class sets up the page
 * segments, the faint tabs, the refresh section, the confirmation and error
 * messages and the related links.
 *
 */
public class SiebelHomeHandler extends PageHandler {

  /**
   * Shared by every method here; the isFineEnabled guards skip building the message strings when
   * fine logging is off.
   */
  private static final Logger s_log = Logger.getLogger(SiebelHomeHandler.class);

  /**
   * Relative to the web application; setRefreshSectionData puts the request's context path in
   * front of it.
   */
  private static final String REFRESH_IMAGE = "images/refresh.gif";


  /**
   * Creates and returns a stack of PageSegmentContexts for the
   * page. Index 0 corresponds to the first Segment column, 1 to the
   * second, etc.
   *
   * @param path
   * @param request HttpServletRequest object
   * @param response HttpServletResponce object
   * @return An array of PageSegmentContext objects. Index 0 corresponds to the
   * first Portal column, 1 to the second, etc.
   */
  @Override
  protected PageSegmentContext[] instantiatePageSegmentContexts(String path,
      HttpServletRequest request, HttpServletResponse response) {

    if (s_log.isFineEnabled()) {
      s_log.fine("instantiatePageSegmentContexts() ::  entered");
    }

    // get all existing portlet sgement context objects
    PageSegmentContext[] pageSegmentContexts = super
        .instantiatePageSegmentContexts(path, request, response);
    // Starts empty so a null from the superclass still yields a list. The non-null case copies
    // into a new ArrayList because Arrays.asList is fixed-size, and the addAll below would throw
    // UnsupportedOperationException on it.
    List ctxList = new ArrayList();
    if (pageSegmentContexts != null) {
      ctxList = new ArrayList(Arrays.asList(pageSegmentContexts));
    }

    // add the segment contexts that belong to the requested path
    List integratorContexts = getIntegratorsPageSegmentContext(path, request, response);
    // Null for any path other than the home and chart tabs, so those pages keep only the
    // superclass contexts.
    if (integratorContexts != null) {
      ctxList.addAll(integratorContexts);
    }

    // Superclass contexts come first and the path-specific ones follow, so the added segments take
    // the later array indexes, that is, the later columns.
    return (PageSegmentContext[]) ctxList
        .toArray(new PageSegmentContext[] {});
  }

  /**
   * get the Integrator segmentcontexts based on the path, add them to
   * PageSegmentCOntext object and set the help topic
   *
   * @param path based on the path the corresponding SegMent context objects
   * are added
   * @param request HttpServletRequest object
   * @param response HttpServletResponse object
   * @return List wraps PageSegment context objects, null for other paths
   */
  private ArrayList getIntegratorsPageSegmentContext(String path,
      HttpServletRequest request, HttpServletResponse response) {

    if (s_log.isFineEnabled()) {
      s_log.fine("getIntegratorsPageSegmentContext() ::  entered " + path);
    }

    // Stays null when the path matches neither tab; the caller checks for that.
    ArrayList segmentList = null;

    PageSegmentContext psc = null;
    
    // Each context's name and refID are the same literal. The order of the add calls sets the
    // order of the segments: alerts, general, SS_DU_DISPLAY, components, then average response.
    // The help call in the middle does not change that order.
    if ("siebel/siebelhome/homeTab".equals(path)) {
      segmentList = new ArrayList();
      
      // alerts segment
      psc = new PageSegmentContext(request, response, "GROUP_ALERTS_SEGMENT", null);
      psc.setRefID("GROUP_ALERTS_SEGMENT");
      segmentList.add(psc);
      
      // general information segment
      psc = new PageSegmentContext(request, response, "SS_GENERAL_DISPLAY", null);
      psc.setRefID("SS_GENERAL_DISPLAY");
      segmentList.add(psc);
      
      psc = new PageSegmentContext(request, response, "SS_DU_DISPLAY", null);
      psc.setRefID("SS_DU_DISPLAY");
      segmentList.add(psc);

      // components segment
      psc = new PageSegmentContext(request, response, "SS_COMP_DISPLAY", null);
      psc.setRefID("SS_COMP_DISPLAY");
      segmentList.add(psc);
              
      // set the help page
      Help.setHelpTopic(request, "siebel_cs_server_home");
      
      // average response segment
      psc = new PageSegmentContext(request, response, "SS_AVGRESP_DISPLAY", null);
      psc.setRefID( "SS_AVGRESP_DISPLAY");
      segmentList.add(psc);
      

    }else if ("siebel/siebelhome/chartTab".equals(path)) {
      // set the help page
      Help.setHelpTopic(request, "siebel_cs_server_charts");
      // The chart tab has a single segment; its help topic is set before the list is built.
      segmentList = new ArrayList();
      
      // Siebel Monitoring charts
      psc = new PageSegmentContext(
          request,
          response,
          "SS_CHARTS_SEGMENT", null);
      psc.setRefID( "SS_CHARTS_SEGMENT");
      segmentList.add(psc);
      

    }
    return segmentList;
  }

  /*
   * @see oracle.sysman.emSDK.svlt.PageHandler#handleEvent(oracle.sysman.emSDK.svlt.PageInfo)
   */
  @Override
  protected PageForward handleEvent(PageInfo pageInfo)
      throws ServletException, IOException {
    // No page-specific events; everything goes to the superclass handler.
    PageForward fwd = null;
    fwd = super.handleEvent(pageInfo);
    return fwd;
  }

  /*
   * @see
   * oracle.sysman.emSDK.svlt.PageHandler#getNavigatorPath(oracle.sysman.emSDK.svlt.PageInfo)
   */
  public Link[] getNavigatorPath(PageInfo pageInfo) {

    // Fixed two-step navigator path, "targets" then "siebel", whatever pageInfo holds.
    Link[] links = new Link[2];
    links[0] = new SelectionLink("targets");
    links[1] = new SelectionLink("siebel");

    return links;
  }

  /* Moves pending confirmation and error messages from the session to the
  *  request, prepares the template data and related links, then forwards
  *  to the prepareData() of the super class.
  *  
  *  @see oracle.sysman.emSDK.svlt.PageHandler#prepareData(oracle.sysman.emSDK.svlt.PageInfo)
   */
  @Override
  public PageForward prepareData(PageInfo pageInfo)
      throws ServletException, IOException {

    if (s_log.isFineEnabled()) {
      s_log.fine("prepareData() ::  entered");
    }

    HttpServletRequest request = pageInfo.getServletRequest();
    request.getParameter("target");
    request.getParameter("type");
    request.getParameter("view");
	
    HttpSession session = request.getSession();
    MessageBoxBean bean = null;

    // One-shot: the bean is removed from the session once it is copied, so it shows on one render
    // only. A value that is not a MessageBoxBean is left in the session untouched.
    Object body = session
        .getAttribute("confirmation");
    if (body != null && body instanceof MessageBoxBean) {
      bean = (MessageBoxBean) body;
      session.removeAttribute("confirmation");
    }
    if (bean != null) {
      request.setAttribute("confirmation", bean);
    }
    // Reset so the confirmation bean cannot be taken as the error bean below.
    bean = null;
    body = session.getAttribute("error");
    if (body != null && body instanceof MessageBoxBean) {
      bean = (MessageBoxBean) body;
      session.removeAttribute("error");
    }
    if (bean != null) {
      // "hasErrorMessage" is always set, as the string "true" or "false", so the template never
      // sees it unset.
      request.setAttribute("hasErrorMessage", "true");
      request.setAttribute("error", bean);
    }
    else {
      request.setAttribute("hasErrorMessage", "false");
    }

    // Fills the header, tab and refresh attributes before the related links are built and before
    // the superclass prepares the page.
    populateEntSheetTemplateData(pageInfo);
    request.setAttribute("nodeValue",
        "okNode");
    request.setAttribute("view", "view");

    request.setAttribute("oracle.sysman.emSDK.svlt.RelatedLinks",
        getDefaultRelatedLinks(pageInfo));

    return super.prepareData(pageInfo);
  }

  /**
   * Reads back the "header" attribute that populateEntSheetTemplateData stores; it returns null if
   * that method has not run on this request.
   */
  protected String getPageHeader(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    return (String) request.getAttribute("header");
  }

  /**
   * intializes values required for entshelllayout
   * 
   */
  public void populateEntSheetTemplateData(PageInfo pageInfo) {

    HttpServletRequest request = pageInfo.getServletRequest();
    pageInfo.getServletResponse();
    request.getParameter("target");
    request.getParameter("type");
    // The page path serves as both the selected-tab key and the target of the refresh link.
    String selectedFaintTabFileName = pageInfo.getPath();

    request.setAttribute("header", SiebelUtil
        .getPageHeader(request));

    populateTabsData(pageInfo, selectedFaintTabFileName);
    setRefreshSectionData(pageInfo, selectedFaintTabFileName);

    // Both launch flags are always FALSE on these pages.
    request.setAttribute("launchDisp",Boolean.FALSE);

    request.setAttribute("launchSvcDisp",Boolean.FALSE);
  }

  private void setRefreshSectionData(PageInfo pageInfo,
      String selectedFaintTabFileName) {

    pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    Locale locale = NLSUtil.getClientLocale(request);
    // The client's locale sets the format, but the zone is the server JVM's default, so the
    // refresh time shows in server time.
    String timezone = TimeZone.getDefault().getID();
    
    request.setAttribute("refreshTime", (NLSUtil
        .getFormattedDateWithTZ(locale, new Date(), timezone)));
    
    // The refresh link points back at the current tab's path, so refreshing reloads the same tab.
    String refreshDest = SiebelUtil.getSystemPageUrl(pageInfo, selectedFaintTabFileName,"Refresh");
    
    // For example, a context path of "/em" gives "/em/images/refresh.gif".
    request.setAttribute("refreshImage", request
        .getContextPath()
        + "/" + REFRESH_IMAGE);
    request.setAttribute("refreshDest", refreshDest);

    
  }

  /**
   * initializes values required for getting faint tab display and selects
   * the tab that matches the given page
   * 
   */
  public void populateTabsData(PageInfo pageInfo, String selTabName) {

    if (s_log.isFineEnabled()) {
      s_log.fine("populateTabsData() ::  entered");
    }

    HttpServletRequest request = pageInfo.getServletRequest();
    request.getParameter("target");

    
    ListDataObjectList tabList = new ListDataObjectList();
    // Stays 0 for a path that matches neither tab, so the home tab shows as selected.
    int faintTabIndex =0;
    //HOME TAB 
    MapDataObject tab = new MapDataObject();
    // Label from the message bundle; a missing key shows the key itself, such as "HOME_SUBTAB".
    tab.put(UIConstants.TEXT_ATTR.getAttributeName(), getMessageString(request, "HOME_SUBTAB"));
    tab.put(UIConstants.DESTINATION_ATTR.getAttributeName(), SiebelUtil.getSystemPageUrl(pageInfo, "siebel/siebelhome/homeTab","home"));
    tabList.addItem(tab);

    //CHARTS TAB 
    tab = new MapDataObject();
    tab.put(UIConstants.TEXT_ATTR.getAttributeName(), getMessageString(request, "CHART_SUBTAB"));
    tab.put(UIConstants.DESTINATION_ATTR.getAttributeName(), SiebelUtil.getSystemPageUrl(pageInfo, "siebel/siebelhome/chartTab","charts"));
    tabList.addItem(tab);
    
    
    // The indexes must match the order in which the tabs are added above (home 0, charts 1).
    // Adding or reordering tabs means changing both places.
    if("siebel/siebelhome/homeTab".equals(selTabName))
    	faintTabIndex=0;
    else if("siebel/siebelhome/chartTab".equals(selTabName))
    	faintTabIndex=1;
    
    
    request.setAttribute("faintTab", new Integer(faintTabIndex));
    request.setAttribute("faintTabList", tabList);
  }

  /**
   * Extracts the message text associated with a particular messageid from the
   * message resource file
   * 
   * @param request HttpServletRequest
   * @param msgId Message ID
   * @return message value associated with the msgId
   */
  private String getMessageString(HttpServletRequest request, String msgId) {
    // Starts as the key, so a missing entry returns the key text unchanged. Only
    // MissingResourceException is caught; any other exception from the bundle lookup propagates.
    String msg = msgId;
    try {
      ResourceBundle bundle = NLSUtil.getBundle(SiebelMsg.class
          .getName(), request);
      msg = bundle.getString(msgId);
    }
    catch (MissingResourceException mre) {
      // just fail silently, fall back of returning msgId will work
    }
    return msg;
  }/*
   * @see
   * oracle.sysman.emSDK.svlt.PageHandler#populatePageSegmentBeans(javax.servlet.http.HttpServletRequest,
   * boolean)
   */
  @Override
  protected void populatePageSegmentBeans(HttpServletRequest request,
      boolean allowPrivateCache) {

    PageSegmentContext[] pageSegmentContexts = getPageSegmentContexts(request);
    String targetName = request
        .getParameter("target");
    String targetType = request.getParameter("type");
    if (pageSegmentContexts != null) {
      Map propMap = new HashMap();
      propMap.put("target", targetName);
      propMap.put("type", targetType);
    }

    // The superclass call always receives false, whatever allowPrivateCache holds.
    super.populatePageSegmentBeans(request, false);
  }
  
  /**
   * Builds the related-links list. Any exception is logged and the links added so far are still
   * returned, so a failure part-way yields a shorter list.
   */
  private List getDefaultRelatedLinks(PageInfo pageInfo) {

    HttpServletRequest request=pageInfo.getServletRequest();
    List defaultRelatedLinks = new ArrayList();
    Link editLink = null;
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    try {
      // Links are looked up under the request's type plus "_homepage"; a type of "x" becomes
      // "x_homepage".
      Link[] defaultLinks = IntegrationManager.getRelatedLinks(
          pageInfo.getServletContext(), request, type
              + "_homepage", pageInfo.getProperties(), true,
          null);

      if (defaultLinks != null) {
        for (int i = 0; i < defaultLinks.length; i++) {
          // GENERIC_PROPERTIES and REPORTS are dropped, and TARGET_CONFIG is held back to be
          // appended last under a new label. Every other link is kept in its original order.
          if (!"GENERIC_PROPERTIES".equals(defaultLinks[i].getName())
              && !"REPORTS".equals(defaultLinks[i].getName()))//default links
          {
            if ("TARGET_CONFIG".equals(defaultLinks[i].getName()))
              editLink = defaultLinks[i];
            else
              defaultRelatedLinks.add(defaultLinks[i]);
          }
          // Logs every link name, including the dropped ones.
          if (s_log.isFineEnabled())
            s_log.fine(defaultLinks[i].getName());
        }

      }
      
      // These parameters are shared by the all-metrics, thresholds and monitoring-config links.
      Map queryParams = new HashMap();
      queryParams.put("target", target);
      queryParams.put("type", type);
      queryParams.put("ctxType", "Systems");

      // Built before "returnUrl" is put into the map, so the return URL carries only target, type
      // and ctxType.
      String returnUrl = URLUtil.getURL("/siebel/siebelhome/homeTab", null, queryParams, true);
      queryParams.put("returnUrl", returnUrl);

      
      ResourceBundle siebelMsg = NLSUtil.getBundle(SiebelMsg.class
          .getName(), request);
      Link link = new Link();
      // getString throws MissingResourceException on a missing key; the catch below then ends the
      // method, and every link after this point is lost.
      link.setText((siebelMsg
        .getString("ALL_METRICS")));
      
      // Resolved through the integration registry by page id, not by a fixed path like the next
      // two links.
      String url = IntegrationManager.getPageURL(request.getSession().getServletContext(), request, "sdk-core-metric-allMetrics", queryParams);
      s_log.fine("ALL Metrics URL : " +url);
      link.setDestination(url);
      defaultRelatedLinks.add(link);
      
      // Metric Settings
      link = new Link();
      link.setText((siebelMsg
          .getString("METRICS_SETTINGS")));
      link.setDestination(URLUtil.getURL(request.getContextPath()
          + request.getServletPath() + "/"
          + "metrics/target/metricThresholds", null, queryParams, true));
      defaultRelatedLinks.add(link);

      
      //Monitoring Configuration
      link = new Link();
      link.setText((siebelMsg
          .getString("MONITORING_CONFIG")));
      link.setDestination(URLUtil.getURL(request.getContextPath()
          + request.getServletPath() + "/"
          + "admin/rep/emdConfig/targetConfig", null, queryParams, true));
      defaultRelatedLinks.add(link);

      // UIX Alert History link
      link = new Link();
      link.setText((siebelMsg
        .getString("ALERT_HISTORY")));
      queryParams.remove("ctxType");
      queryParams.remove("returnUrl");
 	  Hashtable tmpProps = new Hashtable(); 
 	  tmpProps.put("target", target);
 	  tmpProps.put("type", type);

 	  // The alert-history link gets its own table with only target and type.
 	  String uixUrl = SiebelUtil.getUixPageUrl(pageInfo, "monitoring/severityChart", tmpProps, null);
      
      link.setDestination(uixUrl);
      defaultRelatedLinks.add(link);
      
      // Present only when the registry returned a TARGET_CONFIG link; it is relabelled and placed
      // last.
      if (editLink!=null) {
            editLink.setText(siebelMsg
                    .getString("BTN_CONFIGURE"));
        defaultRelatedLinks.add(editLink);
      }

    } catch (Exception e) {
      // Failures are logged as severe and not rethrown, so the page still renders with the partial
      // list.
      s_log .severe("getDefaultRelatedLinks() "+e, e);
    }

    return defaultRelatedLinks;

  }

}
