/*
 * Serves the Siebel tab page. prepareData fills in the header, title, refresh time and an optional
 * confirmation message. instantiatePageSegmentContexts adds the common, service view and
 * enterprise view segments after those the superclass supplies. handleEvent turns button events
 * into redirects: changeView stores the chosen view as cached data, addEnt and addSvc open
 * discovery flows under a new ssnKey, and delete and edit act on the row selected in the entv
 * table. addNewSvc opens the generic service page only for browsers whose User-Agent contains
 * MSIE.
 */
package oracle.sysman.siebel.siebeltab;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.ui.beans.message.MessageBoxBean;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.siebel.discovery.utils.UIUtils;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

public class TargetDiscovery extends PageHandler 
{
  private static final Logger m_log = 
    Logger.getLogger(TargetDiscovery.class);
  public final String USER_AGENT_HEADER = "User-Agent";

  @Override
  protected PageForward prepareData(PageInfo pageInfo) throws IOException,
                                                              ServletException {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.getSession();
    // Show the confirmation message passed in the request
    MessageBoxBean bean = new MessageBoxBean();
    // The confirmation box is built from infoMessage but is published only when nodeValue is
    // present, so a message without nodeValue is not shown.
    String message = request.getParameter("infoMessage");
    String node = request.getParameter("nodeValue");
    bean.setMessageType("confirmation");
    bean.setMessage(message);
    if (node != null) {
      request.setAttribute("confirmation", bean);
      request.setAttribute("nodeValue", node);
    }
    // The header and title attributes are set before the superclass runs; getPageHeader later
    // reads the header attribute set here.
    populateEntSheetTemplateData(pageInfo);
    super.prepareData(pageInfo);
    return null;
  }

  @Override
  protected PageForward handleEvent(PageInfo pageInfo) throws IOException,
                                                              ServletException 
  {
      PageForward pageForward = null;
    try 
    {  
      HttpServletRequest request = pageInfo.getServletRequest();
      ResourceBundle uirb =
        NLSUtil.getBundle(SiebelMsg.class.getName(), request);
      String event = request.getParameter("event");
      String viewSel = request.getParameter("view");
        if (m_log.isFineEnabled())
        {
            m_log.fine("handleEvent = event"+event+" viewSel  = "+viewSel);
        }
      // changeView only stores the view. No later branch matches it, so handleEvent returns null
      // for this event.
      if ("changeView".equalsIgnoreCase(event)) {
        SiebelUtil.setCachedData(request,"view",viewSel);
      }
      // This is built for every event. When the view parameter is absent, string concatenation
      // makes it end in view=null.
      String returnUrl =
          pageInfo.getPath() + "?ctxType=siebel&view=" + viewSel;
      if ("addEnt".equals(event)) {
        Map props = pageInfo.getProperties();
        // Each add flow puts a fresh GUID as ssnKey and the current view into the page properties
        // before the discovery page URL is built.
        String ssnKey = SiebelUtil.getGuid();
        props.put("ssnKey", ssnKey);
        props.put("view", viewSel);
        String dest =
          UIUtils.getPageUrl(pageInfo, "siebel/discovery/enterpriseDiscovery",
                             props, null);
        pageForward = new PageForward(dest, true);
        return pageForward;
      } else if ("addSvc".equals(event)) {
        Map props = pageInfo.getProperties();
        String ssnKey = SiebelUtil.getGuid();
        props.put("ssnKey", ssnKey);
        props.put("view", viewSel);
        String dest =
          UIUtils.getPageUrl(pageInfo, "siebel/discovery/svcFirst", props, null);
          pageForward = new PageForward(dest, true);
        return pageForward;
      } else if ("delete".equals(event)) {
        // The entv table posts the selected row key, and each row's target and type under names
        // suffixed with that key. For example, selected 3 reads entv:target:3 and entv:type:3.
        String selectedValue =
            request.getParameter("entv:" + "selected");
        String target =
            request.getParameter("entv:" + "target" + ":" +
                                 selectedValue);
        String type =
            request.getParameter("entv:" + "type" + ":" +
                                 selectedValue);
        m_log.fine("handleEvent = target " + target+ " && type  = "+type);
        HashMap queryMap = new HashMap();

        queryMap.put("target", target);
        queryMap.put("type", type);
        queryMap.put("returnUrl", returnUrl);
        // The delete and edit URLs come from SiebelUtil for the row's type, and returnUrl brings
        // the user back to this tab with the same view.
        String deleteURL = SiebelUtil.getDeleteURL(pageInfo, type, queryMap);
        m_log.fine("handleEvent = deleteURL "+deleteURL);
        pageForward = new PageForward();
        pageForward.setPath(deleteURL);
        pageForward.setRedirect(true);
        return pageForward;
      } else if ("edit".equals(event)) {
        String selectedValue =
          request.getParameter("entv:" + "selected");
        String target =
          request.getParameter("entv:" + "target" + ":" +
                               selectedValue);
        String type =
          request.getParameter("entv:" + "type" + ":" +
                               selectedValue);
        m_log.fine("handleEvent = target "+target+ " && type  = "+type);
        HashMap queryMap = new HashMap();


        queryMap.put("target", target);
        queryMap.put("type", type);
        queryMap.put("returnUrl", returnUrl);
        String editURL = SiebelUtil.getModifyURL(pageInfo, type, queryMap);
        m_log.fine("handleEvent = deleteURL "+editURL);
        pageForward = new PageForward();
        pageForward.setPath(editURL);
        pageForward.setRedirect(true);
        return pageForward;
      } else if ("addNewSvc".equals(event)) 
      {
        String serviceType = request.getParameter("serviceType");
        m_log.fine("handleEvent = target "+serviceType);
        HashMap queryMap = new HashMap();

        queryMap.put("type", serviceType);
        queryMap.put("returnUrl", returnUrl);
        // For other browsers, checkForIEBrowser sets error and errorMessage. setErrorMessage then
        // replaces the error attribute with a message box and sets hasErrorMessage.
        if(checkForIEBrowser(pageInfo))
        {
            // The add page is always requested for generic_service; the chosen service type
            // travels only as the type query value.
            String addURL = SiebelUtil.getAddURL(pageInfo, "generic_service", queryMap);
            m_log.fine("handleEvent = deleteURL "+addURL);
            pageForward = new PageForward();
            pageForward.setPath(addURL);
            pageForward.setRedirect(true);
            return pageForward;
        }
        else
        {
          String message = uirb.getString("IE_REQ_INFO_MAIN_TEXT_1");
          setErrorMessage(message,request,uirb);
          return null;
        }
      } 
      else if ("progressSuccess".equals(event)) {
          // The message is read from the query parameters and shown as a confirmation, and the
          // pageForward returned here is still null.
          Map properties = pageInfo.getQueryParams();
          String infoMessage = (String)properties.get("infoMessage");
        setMessage(request, "infoNode", infoMessage);
              request.setAttribute("hasErrorMessage", "false");
         
        return pageForward;
      }
    } catch (Exception e) {
        // Any failure is only logged at severe level, and the method returns the current
        // pageForward instead of rethrowing.
        m_log.severe(e.getMessage(),e);
    }
    return pageForward;
  } 
    private void setErrorMessage(String message,HttpServletRequest request,ResourceBundle rBundle)
    {
         // Stores an info-type message box under error and sets hasErrorMessage to the string
         // true; the progressSuccess path sets it to false.
         MessageBoxBean mb = new MessageBoxBean();
         mb.setMessageType("info");
          mb.setMessage(message);
          request.setAttribute("error", mb);
          request.setAttribute("hasErrorMessage", "true");
    }

  protected String getPageHeader(PageInfo pageInfo) {
    // Returns the header attribute that populateEntSheetTemplateData sets, or null if that has not
    // run for this request.
    return (String)pageInfo.getServletRequest().getAttribute("header");
  }

  public Link[] getNavigatorPath(PageInfo pageInfo) {
    // Navigator path of two selection links, targets first and then siebel.
    Link[] links = new Link[2];
    pageInfo.getServletRequest();
    links[0] = new SelectionLink("targets");
    links[1] = new SelectionLink("siebel");
    return links;
  }

  @Override
protected PageSegmentContext[] instantiatePageSegmentContexts(String path,
                                                                HttpServletRequest request,
                                                                HttpServletResponse response) {
    m_log.fine("instantiatePageSegmentContexts() ::  entered");
    // Superclass contexts keep their order and come first, and the three tab segments are appended
    // after them. A null array from the superclass leaves only those three.
    PageSegmentContext[] pageSegmentContexts =
      super.instantiatePageSegmentContexts(path, request, response);
    List ctxList = new ArrayList();
    if (pageSegmentContexts != null)
      ctxList = new ArrayList(Arrays.asList(pageSegmentContexts));

    ctxList.addAll
       (getIntegratorsPageSegmentContext(path, request, response));
     Help.setHelpTopic(request,"siebel_cs_view_service_and_enterprise_tab");
      return (PageSegmentContext[])ctxList.toArray(new PageSegmentContext[0]);
    }

  private ArrayList getIntegratorsPageSegmentContext(String path,
                                                     HttpServletRequest request,
                                                     HttpServletResponse response) {
    m_log.fine("getIntegratorsPageSegmentContext() ::  entered " +
               path);

    ArrayList segmentList = null;
    PageSegmentContext psc = null;
    String event = request.getParameter("event");
    String viewSel = request.getParameter("view");
    m_log.fine("getIntegratorsPageSegmentContext() event = "+event+" && "+viewSel);

    // event and view are only logged. The same three segments are created for every request, each
    // with a ref ID equal to its segment name.
    segmentList = new ArrayList();
    psc = new PageSegmentContext(request, response, "TAB_COMMON_SEGMENT", null);
    psc.setRefID("TAB_COMMON_SEGMENT");
    segmentList.add(psc);

    psc = new PageSegmentContext(request, response, "SIEBSVR_VIEW_SEGMENT", null);
    psc.setRefID("SIEBSVR_VIEW_SEGMENT");
    segmentList.add(psc);

    psc = new PageSegmentContext(request, response, "ENT_VIEW_SEGMENT", null);
    psc.setRefID("ENT_VIEW_SEGMENT");
    segmentList.add(psc);

    return segmentList;
  }

  public void populateEntSheetTemplateData(PageInfo pageInfo) {

    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle uirb =
      NLSUtil.getBundle(SiebelMsg.class.getName(), request);
    // The same bundle string serves as both header and page title, and the launch, service launch
    // and related-links sections are hidden.
    request.setAttribute("header", uirb.getString("SIE_TABLE_NAME_TEXT")); 
    request.setAttribute("pageTitle",uirb.getString("SIE_TABLE_NAME_TEXT"));
    
    setRefreshSectionData(pageInfo);
    request.setAttribute("launchDisp", Boolean.FALSE);
    request.setAttribute("launchSvcDisp", Boolean.FALSE);
    request.setAttribute("relatedLinksDisp", Boolean.FALSE);
  }

  private void setRefreshSectionData(PageInfo pageInfo) {
    pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    Locale locale = NLSUtil.getClientLocale(request);
    // The refresh time uses the client's locale but the server's default time zone ID.
    String timezone = TimeZone.getDefault().getID();
    request.setAttribute("refreshTime",
                         NLSUtil.getFormattedDateWithTZ(locale, new Date(),
                                                        timezone));
    // The refresh link points back to the siebelTab page, and the icon path is built from the
    // request's context path.
    String refreshDest =
      SiebelUtil.getSystemPageUrl(pageInfo, "siebel/discovery/siebelTab", "Refresh");
    request.setAttribute("refreshImage",
                         request.getContextPath() + "/" + "images/refresh.gif");
    request.setAttribute("refreshDest", refreshDest);
  }

  private boolean checkForIEBrowser(PageInfo pageInfo)
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      ResourceBundle uirb =
        NLSUtil.getBundle(SiebelMsg.class.getName(), request);
      // A non-IE browser gets nodeValue errorNode and the bundle's error text before false is
      // returned. An IE browser passes with no attributes set.
      boolean isIE = isIEBrowser(request);
      if (!isIE)             //If other than IE show error message
      {
          request.setAttribute("nodeValue","errorNode");
          String messageType = "showError";
          String message = uirb.getString("IE_REQ_INFO_MAIN_TEXT_1");
          setPageMessage(request,messageType,message);
          return false;
      }
      return true;
  }

  private void setPageMessage(HttpServletRequest request, String messageType, String message) 
  {
    // A null request is skipped. Here, error holds the message type string rather than a message
    // box.
    if (request != null) {
        m_log.fine("messageType ="+messageType + "   message=="+message);
      request.setAttribute("error", messageType);
      request.setAttribute("errorMessage",message);
    }
  }

  private void setMessage(HttpServletRequest request, String nodeValue, 
                          String infoMessage) {
      m_log.fine("infoMessage ="+infoMessage);
    MessageBoxBean mb = new MessageBoxBean();
    mb.setMessage(infoMessage);
    // Only infoNode yields a confirmation box; any other value stores the message as an error box.
    if ("infoNode".equals(nodeValue)) {
      mb.setMessageType("confirmation");
      request.setAttribute("confirmation", mb);

    } else {
      mb.setMessageType("error");
      request.setAttribute("error", mb);
    }
  }
    
    private boolean isIEBrowser(HttpServletRequest request)
    {
        if(request==null)
          return false;
    
        String userAgent = request.getHeader(USER_AGENT_HEADER);
        if(userAgent == null)
          return false;
    
        // The header is upper-cased before matching, so MSIE in any case counts. A header
        // containing compatible; MSIE 8.0 returns true, while a missing header returns false.
        userAgent = userAgent.toUpperCase();
    
        if(userAgent.indexOf("MSIE") == -1)
        {
          return false;
        }
        else
          return true;
    }    
}
