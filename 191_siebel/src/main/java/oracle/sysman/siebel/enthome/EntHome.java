/*
 * Serves the Siebel enterprise system pages (home, charts, infrastructure, components, diagnostics
 * and event log tabs) as a PageHandler subclass. The framework-facing overrides hand the shared
 * request to helpers that store everything the sheet template reads as request attributes: header,
 * faint tab list and selected index, refresh time and link, report URLs, back link, help and
 * legend. prepareData also turns a discovery "event" parameter into a MessageBoxBean, and render
 * skips output for the "report" event. getPageHeader reads the "header" attribute that
 * populateEntSheetTemplateData sets, so it only returns a value after prepareData has run for the
 * request.
 */
package oracle.sysman.siebel.enthome;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.message.MessageBoxBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.ip.render.util.IPReportURL;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.cabo.MapDataObject;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.siebel.discovery.utils.UIUtils;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

/**
 * Handler for all "siebel/enthome/..." paths; the selected tab is always derived from the page
 * path, never from a request parameter.
 */
public class EntHome extends PageHandler
{
private static final Logger                   s_log            = Logger.getLogger(EntHome.class);
/**
 * Path relative to the web application root; setRefreshSectionData prefixes it with the request's
 * context path.
 */
private static final String                   REFRESH_IMAGE    = "images/refresh.gif";
    
/**
 * Creates the required page segment contexts based on the input path.
 * call the super class method and get the Default PageSegments
 * then add the page segments of the integrators for the path
 * 
    * @param  path       - The page path of the current navigation.
    * @param  request    - The HttpServletRequest object corresponding to the request.
    * @param  response   - The HttpServletResponse object corresponding to the request.
    * @return PageSegmentContext[] - array of page segment contexts.
  */

protected PageSegmentContext[] instantiatePageSegmentContexts(String path,
                                                                HttpServletRequest request, 
                                                                HttpServletResponse response)
  {
    s_log.fine( "instantiatePageSegmentContexts() ::  entered" );
    
    PageSegmentContext[] pageSegmentContexts = 
      super.instantiatePageSegmentContexts(path, request, response);
    // Starting from an empty list means a null array from the super class still yields a valid
    // list to append the integrator segments to.
    List ctxList = new ArrayList();
    if (pageSegmentContexts != null)
      ctxList = new ArrayList(Arrays.asList(pageSegmentContexts));
    
    // Add Page Segments of Integrators
    ctxList.addAll(getIntegratorsPageSegmentContext(path, request, response));
    
    // Passing a zero-length typed array lets toArray allocate a PageSegmentContext[] of the right
    // size, so the cast cannot fail.
    return (PageSegmentContext[])ctxList.toArray(new PageSegmentContext[0]);
    
  }

    /**
     * Maps the page path to the extra segments for that tab, each built with the same id as
     * segment name and ref ID except on the chart tab. The diagnostics and event paths return an
     * empty list, so only the super class segments appear there. Any other path leaves segmentList
     * null and returns null.
     */
    private ArrayList getIntegratorsPageSegmentContext(String path, HttpServletRequest request, HttpServletResponse response)
    {
        s_log.fine( "getIntegratorsPageSegmentContext() ::  entered " + path);
        ArrayList segmentList = null;
        PageSegmentContext psc = null;
        
        if("siebel/enthome/homeTab".equals(path))
        {   
            segmentList = new ArrayList();
            // Alerts
            psc = new PageSegmentContext(request, response, "GROUP_ALERTS_SEGMENT", null);
            psc.setRefID("GROUP_ALERTS_SEGMENT");
            segmentList.add(psc);    
            
            // Only the home tab sets this help topic here; prepareData sets a different topic on
            // the same request.
            Help.setHelpTopic( request, "siebel_cs_system_home" );
            // End User Services
            psc = new PageSegmentContext(request, response, "ENDUSVC_DISPLAY", null);
            psc.setRefID("ENDUSVC_DISPLAY");
            segmentList.add(psc);
            
            // Components being used
            psc = new PageSegmentContext(request, response, "COMPSEG_DISPLAY", null);
            psc.setRefID("COMPSEG_DISPLAY");
            segmentList.add(psc);
            
            // Servers
            psc = new PageSegmentContext(request, response, "SERVER_DISPLAY", null);
            psc.setRefID("SERVER_DISPLAY");
            segmentList.add(psc);
            
            // DependentServices
            psc = new PageSegmentContext(request, response, "DEPENDENT_SVC", null);
            psc.setRefID("DEPENDENT_SVC");
            segmentList.add(psc);
            
            // General 
            psc = new PageSegmentContext(request, response, "GENERAL_DISPLAY", null);
            psc.setRefID("GENERAL_DISPLAY");
            segmentList.add(psc);
        }
        else if("siebel/enthome/infraTab".equals(path))
        {
            segmentList = new ArrayList();
            // Dependent Services
            psc = new PageSegmentContext(request, response, "DEP_SERVICES_SEGMENT", null);
            psc.setRefID("DEP_SERVICES_SEGMENT");
            segmentList.add(psc);
            
            // Hosts
            psc = new PageSegmentContext(request, response, "HOSTS_SEGMENT", null);
            psc.setRefID("HOSTS_SEGMENT");
            segmentList.add(psc);
        }
        else if("siebel/enthome/compTab".equals(path))
        {
            segmentList = new ArrayList();
            psc = new PageSegmentContext(request, response, "ALLCOMPSEG_DISPLAY", null);
            psc.setRefID("ALLCOMPSEG_DISPLAY");
            segmentList.add(psc);
        }
        else if("siebel/enthome/chartTab".equals(path))
        {
            segmentList = new ArrayList();
            psc = new PageSegmentContext(request, response, "GROUP_CHARTS_SEGMENT", null);
            // Unlike the other branches, the ref ID here differs from the segment name passed to
            // the constructor.
            psc.setRefID("GROUP_PAGE_SEGMENTS_UINODE");
            segmentList.add(psc);
        }
        else if("siebel/enthome/diagTab".equals(path))
        {
            // Empty lists for these paths add no segments, so the page shows only what the super
            // class returned.
            segmentList = new ArrayList();
        }
        else if("siebel/enthome/eventTab".equals(path))
        {
            segmentList = new ArrayList();
        }
        else if("siebel/enthome/eventShowLog".equals(path))
        {
            segmentList = new ArrayList();
        }
        else if("siebel/enthome/eventFormattedError".equals(path))
        {
            segmentList = new ArrayList();
        } 
        
        return segmentList;
    }

  /**
   * Handles the event by delegating to the super class.
   *
   * @param pageInfo        - The PageInfo object corresponding to the page.
   * @return PageForward    - The PageForward object decided as the page
   *                          forward for the current request.
   * @exception             - ServletException, IOException
   */
  protected PageForward handleEvent( PageInfo pageInfo ) 
    throws ServletException, IOException
  {
    s_log.fine( "handleEvent() ::  entered" );
    
    PageForward fwd = null;
    
    fwd = super.handleEvent(pageInfo);
    
    return fwd;
  }
  
  /**
   * Breadcrumb of two fixed selection links, "targets" then "siebel"; the result does not depend
   * on pageInfo.
   */
  public Link[] getNavigatorPath( PageInfo pageInfo )
  {
    s_log.fine( "getNavigatorPath() ::  entered" );
    Link[] links = new Link[2];
    links[0] = new SelectionLink("targets");     
    links[1] = new SelectionLink("siebel");
    
    return links;
  }
  
  /**
   * Prepares the request attributes of the page and sets the message
   * for the discovery update events.
   *
   * @param pageInfo  The PageInfo object containing attributes and properties
   *                  for the current page.
   * @return PageForward    - The PageForward object decided as the page
   *                          forward for the current request.
   * @exception             - ServletException, IOException
   */

  public PageForward prepareData(PageInfo pageInfo)
      throws ServletException, IOException
  {

    s_log.fine( "prepareData() ::  entered" );
        
    HttpServletRequest request = pageInfo.getServletRequest();
    Help.setHelpTopic( request, "siebel_cs_system_component" );
    
        String target = request.getParameter("target");
        request.getParameter("type");
      String view = request.getParameter("view");
        // The gateway is read from the gateway info for the target and is used only in the log
        // line below.
        DictionaryData dd = SiebelUtil.getGatewayInfo(request, target);
        String gateway = (String)dd.selectValue(null, "gateway");
      String event = request.getParameter("event");
      s_log.fine("GATEWAY ="+gateway +" Event is "+event );

    // The template data is filled before the event branches, so header, tabs, refresh and report
    // links are set for every event, including none.
    populateEntSheetTemplateData( pageInfo );
    
    String nodeValue = null;
    nodeValue = request.getParameter("nodeValue");
    ResourceBundle uirb = NLSUtil.getBundle(
                                  SiebelMsg.class.getName(), request);    
    
    // At most one of these branches runs. Each one stores nodeValue and the message text as
    // attributes, builds the message box and sets "hasErrorMessage" to "true" or "false" as a
    // string. A null or unknown event sets no message attributes.
    if("no_change".equals(event)) {
      String infoMessage = uirb.getString("ENT_NO_UPDATE");
      request.setAttribute("nodeValue", nodeValue);
      request.setAttribute("infoMessage", infoMessage);
      setMessage(request, nodeValue, infoMessage);
          request.setAttribute("hasErrorMessage", "false");
    }else if("no_target_discovered".equals(event)) {
      String infoMessage = uirb.getString("NO_TARGET_FOUND`");
      request.setAttribute("nodeValue", nodeValue);
      request.setAttribute("infoMessage", infoMessage);
      // The literal "error" is passed instead of nodeValue, so setMessage always builds an error
      // box for this event whatever nodeValue holds.
      setMessage(request, "error", infoMessage);
          request.setAttribute("hasErrorMessage", "true");
    }else if("cancel".equals(event)) {
      // A literal English string, not a bundle key, so this text is the same for every client
      // locale.
      String infoMessage = "Update Now operation cancelled.";
      request.setAttribute("nodeValue", nodeValue);
      request.setAttribute("infoMessage", infoMessage);
      setMessage(request, nodeValue, infoMessage);
          request.setAttribute("hasErrorMessage", "false");
    }else if("success".equals(event)) {
      String infoMessage = uirb.getString("DISC_UPD_SUCC"); 
      request.setAttribute("nodeValue", nodeValue);
      request.setAttribute("infoMessage", infoMessage);
      setMessage(request, nodeValue, infoMessage);
      request.setAttribute("hasErrorMessage", "false");
    }else if("progressError".equals(event)) {
      // For this event and "wrongGateway" the text comes from the request's own "infoMessage"
      // parameter, so the box shows whatever the caller sent, or null when it is absent.
      String infoMessage = request.getParameter("infoMessage");
      request.setAttribute("nodeValue", nodeValue);
      request.setAttribute("infoMessage", infoMessage);
      setMessage(request, nodeValue, infoMessage);
      request.setAttribute("hasErrorMessage", "true");
    }else if("wrongGateway".equals(event)) {
      String infoMessage = request.getParameter("infoMessage");
      request.setAttribute("nodeValue", nodeValue);
      request.setAttribute("infoMessage", infoMessage);
      setMessage(request, nodeValue, infoMessage);
      request.setAttribute("hasErrorMessage", "true");
    }
    // The report event does nothing extra here; its effect is in render, which returns before any
    // output for this event.
    if ( "report".equals( event ) ) {
      s_log.fine(" Inside report Event");
      s_log.fine("End of Report Event");
    }
    request.setAttribute("view",view);
    // Runs for every event after the view attribute is set, and before the super class prepares
    // the rest of the page.
    EndUSvcHandler.getEndUserServices(request);    

    return super.prepareData(pageInfo);
  }

  /**
   * Returns the "header" attribute stored by populateEntSheetTemplateData, so it is null if that
   * method has not run for this request.
   */
  protected String getPageHeader(PageInfo pageInfo)    {
    return (String)pageInfo.getServletRequest().getAttribute("header");
  }
  
    /**
     * Builds six tabs in a fixed order (home 0, chart 1, infra 2, components 3, diagnostics 4,
     * event log 5) and marks one as selected. Tab labels come from the message bundle with the key
     * as fallback, and destinations come from SiebelUtil.getSystemPageUrl with a per-tab event
     * value.
     */
    public void populateTabsData(PageInfo pageInfo, String selTabName)
    {
        s_log.fine( "populateTabsData() ::  entered" );
        HttpServletRequest request = pageInfo.getServletRequest();
        request.getParameter("target");
        Map queryParams = pageInfo.getQueryParams();
        // "title" is taken out of the page's query parameters before any tab URL is built from
        // pageInfo.
        queryParams.remove("title");
        ListDataObjectList tabList = new ListDataObjectList();
        // Stays 0 when selTabName matches no branch, so an unknown path highlights the home tab.
        int faintTabIndex = 0;
        MapDataObject tab = new MapDataObject();
        // Home Tab
        tab.put(UIConstants.TEXT_ATTR.getAttributeName()   ,  getMessageString(request, "HOME_SUBTAB"));
        tab.put(UIConstants.DESTINATION_ATTR.getAttributeName(), SiebelUtil.getSystemPageUrl(pageInfo,"siebel/enthome/homeTab", "home"));
        tabList.addItem(tab);
        // Chart Tab
        tab = new MapDataObject();
        tab.put(UIConstants.TEXT_ATTR.getAttributeName()   ,  getMessageString(request, "CHART_SUBTAB"));
        tab.put(UIConstants.DESTINATION_ATTR.getAttributeName(), SiebelUtil.getSystemPageUrl(pageInfo,"siebel/enthome/chartTab", "charts"));
        tabList.addItem(tab);
        // Infrastructure
        tab = new MapDataObject();
        tab.put(UIConstants.TEXT_ATTR.getAttributeName()   ,  getMessageString(request, "INFRA_SUBTAB"));
        tab.put(UIConstants.DESTINATION_ATTR.getAttributeName(), SiebelUtil.getSystemPageUrl(pageInfo,"siebel/enthome/infraTab", "infra"));
        tabList.addItem(tab);
        
        // Components in use
        tab = new MapDataObject();
        tab.put(UIConstants.TEXT_ATTR.getAttributeName()   ,  getMessageString(request, "COMP_SUBTAB"));
        tab.put(UIConstants.DESTINATION_ATTR.getAttributeName(), SiebelUtil.getSystemPageUrl(pageInfo,"siebel/enthome/compTab", "showAllComps"));
        tabList.addItem(tab);
        
        // Diagnostics
        tab = new MapDataObject();
        tab.put(UIConstants.TEXT_ATTR.getAttributeName()   ,  getMessageString(request, "DIAG_SUBTAB"));
        tab.put(UIConstants.DESTINATION_ATTR.getAttributeName(), SiebelUtil.getSystemPageUrl(pageInfo, "siebel/enthome/diagTab", "diagnostics"));
        tabList.addItem(tab);
        
        //Event Log
        tab = new MapDataObject();
        tab.put(UIConstants.TEXT_ATTR.getAttributeName()   ,  getMessageString(request, "EVENT_SUBTAB"));
        tab.put(UIConstants.DESTINATION_ATTR.getAttributeName(), SiebelUtil.getSystemPageUrl(pageInfo,"siebel/enthome/eventTab", "EventLog"));
        tabList.addItem(tab);
       
        
        // Now populate the selTabName
        if("siebel/enthome/homeTab".equals(selTabName))
        {
            faintTabIndex = 0;
        }
        else if("siebel/enthome/chartTab".equals(selTabName))
        {
            faintTabIndex = 1;
        }
        else if("siebel/enthome/infraTab".equals(selTabName))
        {
            faintTabIndex = 2;
        }
        else if("siebel/enthome/compTab".equals(selTabName))
        {
            faintTabIndex = 3;
        }
        
        else if("siebel/enthome/diagTab".equals(selTabName))
        {
            faintTabIndex = 4;
        }
        else if("siebel/enthome/eventTab".equals(selTabName))
        {
            faintTabIndex = 5;
        }
        else if("siebel/enthome/eventShowLog".equals(selTabName))
        {
            faintTabIndex = 5;
        }
        else if("siebel/enthome/eventFormattedError".equals(selTabName))
        {
            faintTabIndex = 5;
        }
        // The sheet template reads both attributes: "faintTab" as the selected index and
        // "faintTabList" as the tab data.
        request.setAttribute("faintTab", new Integer(faintTabIndex));
        request.setAttribute("faintTabList", tabList);
    }
    
    /**
     * Looks up msgId in the SiebelMsg bundle for the request's locale. If the key is missing, or
     * the bundle lookup throws MissingResourceException, the id itself is returned; for example a
     * missing "HOME_SUBTAB" shows the text "HOME_SUBTAB" on the tab.
     */
    private String getMessageString(HttpServletRequest request, String msgId)
    {
        String msg = msgId;
        try
        {
            ResourceBundle bundle = NLSUtil.getBundle(SiebelMsg.class.getName(), request);
            msg = bundle.getString(msgId);
        }
        catch(MissingResourceException mre)
        {
            // Fall back to the message id
        }
        return msg;
    }
    
  /** This method sets the request attributes used by the sheet template:
   * the page header, the faint tabs, the refresh section, the system and
   * service monitoring report urls, the back url, the help link and the
   * legend link.
   * 
   * @param pageInfo  The PageInfo object containing attributes and properties
   *                  for the current page.
   **/
  public void populateEntSheetTemplateData(PageInfo pageInfo)    {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpServletResponse response = pageInfo.getServletResponse();
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    // The page path serves as the selected tab for populateTabsData and as the refresh target, so
    // refresh reloads the tab being viewed.
    String selectedFaintTabFileName = pageInfo.getPath();
       
    request.setAttribute("header", SiebelUtil.getPageHeader(request));
    
    populateTabsData( pageInfo, selectedFaintTabFileName );        
            
    setRefreshSectionData(pageInfo, selectedFaintTabFileName);
    
    // For target "Ent 1" and type "t" this gives
    // ".../target/system/systemDashboard?target=Ent+1&ctxType=Systems&type=t&event=report&title=Ent+1+System+Monitoring+Report",
    // since URLEncoder turns spaces into "+".
    String launchSysDBUrl = EMServletUtil.getConsoleServletPath( pageInfo.getServletContext() ) + 
    "/" + 
      "target/system/systemDashboard" + 
      "?" + 
      "target" + "=" + encodeParam(target) + 
      "&" + "ctxType" + "=" + "Systems" +
      "&" + "type" + "=" + encodeParam(type) + 
      "&" + "event" + "=" + "report" +
      "&" + "title" + "=" + encodeParam(target + " System Monitoring Report");

    // The report is looked up by a name formed from the target plus " Service Monitoring Report",
    // with "SYSMAN" passed as the second argument to IPReportURL.
    String launchDBUrl = IPReportURL.getURLForName(pageInfo.getServletContext(), request, target + " Service Monitoring Report","SYSMAN");
    s_log.fine("Service Monitoring Report URL created - " + launchDBUrl);   
    
    // Now launch db url has to be set, i.e. dashboard
    request.setAttribute( "launchDBUrl", launchDBUrl);
    request.setAttribute( "launchSysDBUrl", launchSysDBUrl);
    request.setAttribute( "launchSysDisp", Boolean.TRUE );
    request.setAttribute("enterprise", target);
    
    // The back link always leads to the home tab with event=home, whatever tab is current.
    String backUrl= EMServletUtil.getConsoleServletPath( pageInfo.getServletContext() ) + "/" + "siebel/enthome/homeTab" + "?"
        + "target" + "=" + encodeParam(target)
        + "&" + "type" + "=" + encodeParam(type) + "&"
        + "event" + "=" + "home";
    
    request.setAttribute("backUrl", backUrl);    
    request.setAttribute("backUrl", backUrl);
    request.setAttribute("help", SiebelUtil.getHelpLink(request, response));
    request.setAttribute("legend", SiebelUtil.getLegendLink(request));       
}

  /**
   * String.valueOf turns a null value into the text "null" before encoding, so a missing parameter
   * becomes "null" in the URL rather than an exception. UTF-8 is a standard charset, so the catch
   * branch returns the unencoded text only if the runtime lacks it.
   */
  protected static String encodeParam(String value)
  {
    String text = String.valueOf(value);
    try
    {
      return URLEncoder.encode(text, "UTF-8");
    }
    catch (UnsupportedEncodingException uee)
    {
      return text;
    }
  }
  
  /* This method calls the super class method to populate the page
  * segment beans, with private caching disabled.
  */
  
  protected void populatePageSegmentBeans( HttpServletRequest request, boolean  allowPrivateCache)
  {
    PageSegmentContext[] pageSegmentContexts     = getPageSegmentContexts(request);
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");
    if (pageSegmentContexts != null)
    {
    request.getParameter("event");  
    s_log.fine(" Inside populatePageSegmentBeans and event is report");
        Map propMap = new HashMap();
        propMap.put("target",targetName);
        propMap.put("type",targetType);
        

    }
     super.populatePageSegmentBeans(request, false);
  }  
  
  /**
   * For event=report nothing is rendered, even though prepareData has already filled the request;
   * every other event renders through the super class.
   */
  protected void render(PageInfo pageInfo) throws IOException, ServletException {
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");
    s_log.fine("Inside render() enter :");
    s_log.fine("event is "+event);
    if ( "report".equals( event ) )
    {
        return;
    }
    super.render(pageInfo);
    s_log.fine("Inside render() exit :");
  }
  
  
  /**
   * This method updates the last refreshed time and refresh url
   * with proper values
   * 
   * @param pageInfo  The PageInfo object containing attributes and properties
   *                  for the current page.
   * 
   **/
  private void setRefreshSectionData(PageInfo pageInfo, String selectedFaintTabFileName)
  {
    pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    Locale locale = NLSUtil.getClientLocale( request );
    // The time is formatted with the client's locale but in the server JVM's default time zone,
    // not the client's.
    String timezone = TimeZone.getDefault().getID();
    request.setAttribute("refreshTime", NLSUtil.getFormattedDateWithTZ(locale, new Date(),timezone));
    // The refresh link points back to the same tab path with event "Refresh".
    String refreshDest = SiebelUtil.getSystemPageUrl(pageInfo, selectedFaintTabFileName, "Refresh" );
    request.setAttribute("refreshImage", request.getContextPath() +"/" + REFRESH_IMAGE);
    request.setAttribute("refreshDest", refreshDest);    
  }
    
  /**
   * This method returns the related links of the generic system home page,
   * except the REPORTS link, followed by the admin link.
   * 
   * @param pageInfo  The PageInfo object containing attributes and properties
   *                  for the current page.
   * @return         List    
   * 
   **/
  private List getDefaultRelatedLinks( PageInfo pageInfo )
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    
    List defaultRelatedLinks = new ArrayList();
    
    try
    {                      
      Link[] defaultLinks =   IntegrationManager.getRelatedLinks(
        pageInfo.getServletContext(), 
        request, 
        "generic_system_homepage", 
        pageInfo.getProperties(),
        true,
        null);      
      
      if ( defaultLinks != null )
      {
        for (int i = 0; i < defaultLinks.length; i++ )  
        {
          if ("REPORTS".equals(defaultLinks[i].getName()))
            continue;
          defaultRelatedLinks.add(defaultLinks[i]);
        }
      }
      
      NLSUtil.getBundle(
        SiebelMsg.class.getName(), request);

      Link adminLink = getAdminLink( pageInfo );
      defaultRelatedLinks.add(adminLink);
    }
    catch ( Exception e )
    {
      s_log.severe( "getDefaultRelatedLinks() " + e, e );
    }
    
    return defaultRelatedLinks;
   }
  
  /**
   * "infoNode" builds a confirmation box; any other value, including null, builds an error box
   * that is also stored under "error". The same bean is always stored under "confirmation", so the
   * template finds it there for both types.
   */
  private void setMessage(HttpServletRequest request, String nodeValue, String infoMessage)
  {
    MessageBoxBean mb = new MessageBoxBean();
    if("infoNode".equals(nodeValue))      {
      mb.setMessageType("confirmation");
    } else    { 
          mb.setMessageType("error");
      request.setAttribute("error", mb);
    }    
   mb.setMessage(infoMessage);
   request.setAttribute("confirmation", mb);
    
  }
  
  /**
   * Builds a link to the "siebel/enthome/diagConfig" page carrying the current page properties
   * plus event=diagConfig and returnUrl. Name and text are the same bundle string, falling back to
   * the key "DIAG_NO_REPORTS_PART4" if it is missing.
   */
  private Link getAdminLink( PageInfo p_pageInfo )
  {    
    HttpServletRequest l_request = p_pageInfo.getServletRequest();
    Map l_props = p_pageInfo.getProperties();
    String l_pageName = p_pageInfo.getPath();
    Map l_params = p_pageInfo.getProperties();
    
    // make a clone of the params
    Map l_linkParams = new HashMap();
    // The puts below go into this new HashMap, so the map from getProperties is not changed by
    // adding "event" and "returnUrl".
    l_linkParams.putAll( l_params );
    
    // add the event
    l_linkParams.put( "event", "diagConfig" );
    
    // get the URL    
    UIUtils.getPageUrl( p_pageInfo, l_pageName, 
                          l_props, l_linkParams );
    
    // set the return path
    l_linkParams.put("returnUrl", l_pageName );
    
    Link l_link = new Link();
    l_link.setName(getMessageString(l_request, "DIAG_NO_REPORTS_PART4") );
    l_link.setText(getMessageString(l_request, "DIAG_NO_REPORTS_PART4") );
    // Only this URL, built after both entries were added, becomes the link destination.
    String l_linkUrl = UIUtils.getPageUrl( p_pageInfo, "siebel/enthome/diagConfig", l_props, l_linkParams );
    l_link.setDestination(l_linkUrl);
    l_link.setRendered( true );
    
    return l_link;
    
  }
}
