/*
 * Runs a node-selection popup. A submit turns the shuttle's semicolon-separated selected items
 * into a list on a SelectNodesBean, while a cancel leaves the bean as it is. In both cases it
 * builds a URL back to the bean's return page, carrying the event name and the bean as an
 * inter-page message, and forwards to the intermediate page. Each request finds the bean through
 * getSelNodeBean and stores it again in both session and request. Multipart posts are first run
 * through a handler so their query parameters can be read like any other request.
 */
package oracle.sysman.pp.dn.ui.ctlrs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.share.util.MultipartFormHandler;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonMultipartHandler;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.ProvCommonBaseCtlr;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.dn.ui.beans.SelectNodesBean;

public class SelectNodesCtlr extends ProvCommonBaseCtlr
{


  /**
   * The event values the popup posts; the same value is also sent back as the "event" parameter of
   * the return URL, so the calling page can tell a cancel from a select.
   */
  private final static String EVENT_CANCEL   = "selNodeCancel";
  private final static String EVENT_SELECT   = "selNodeSubmit";


  protected PageForward handleEvent(PageInfo pageInfo)
    throws IOException, ServletException
  {
    PageForward pageForward = null;
    PageInfo newInfo = null;
    
    System.out.println("SelectNodesCtlr.handleEvent : Method Entry");

    // For multipart posts, the parameters come from the PageInfo returned by
    // processMultipartRequest; other posts use the incoming PageInfo as it is.
    if(MultipartFormHandler.isMultipartRequest(pageInfo.getServletRequest()))
    {
      ProvCommonMultipartHandler mHandler = new ProvCommonMultipartHandler(this);
      newInfo = mHandler.processMultipartRequest(pageInfo);
    }
    else
    {
      newInfo = pageInfo;
    }
    
    printQueryParams(newInfo);

    Map params = newInfo.getQueryParams();
    String event = (String)params.get("event");
    String source  = (String)params.get("event");

    // A missing parameter becomes "" so the equals checks below cannot throw, and the request
    // falls through to the base controller.
    event = (event == null ? "" : event);
    source = (source == null ? "" : source);

    System.out.println("%%% Event for current request = " + event + " %%%");
    System.out.println("%%% Source for current request = " + source + " %%%");
    
    if (event.equals(EVENT_CANCEL))
    {
      System.out.println("Cancel button trapped in popup co");
      pageForward = doCancel(newInfo);
    }
    else if (event.equals(EVENT_SELECT))
    {
      System.out.println("OK button trapped in popup co");
      pageForward = getSelectedNodes(newInfo);
    }
    else
    {
      // Any event other than the two popup events is handled by the base controller.
      pageForward = super.handleEvent(pageInfo);
    }
    
    System.out.println("SelectNodesCtlr.handleEvent : Method Exit");
    return pageForward;
  }
  
  
  /**
   * Sends the bean back unchanged with the cancel event; the intermediate page it forwards to
   * depends on the callingPageURL request attribute that setReturnURL sets.
   */
  private PageForward doCancel(PageInfo pageInfo)
  {
    PageForward pageForward = null;
    SelectNodesBean selNodeBean = null;
    
    System.out.println("SelectNodesCtlr.doCancel : Method Entry");
    selNodeBean = getSelNodeBean(pageInfo);
    setReturnURL(pageInfo, selNodeBean, EVENT_CANCEL);
    pageForward = new PageForward("provcommon/ProvCommonIntermediate");
   
    System.out.println("ProvCommonCCFUploadCtlr.doCancel : Method Exit");
    return pageForward;
  }

  /**
   * Replaces the bean's selection with whatever the shuttle posted, then returns to the caller
   * with the select event.
   */
  private PageForward getSelectedNodes(PageInfo pageInfo)
  {
    PageForward pageForward = null;
    Map params = pageInfo.getQueryParams();
    SelectNodesBean selNodeBean = null;
    
    System.out.println("ProvCommonCCFUploadCtlr.doParseCCF : Method Entry");
    
    if(params.containsKey("shuttleNodes:trailing:items"))
    {
      System.out.println("Param key for shuttle found");
      List nodeList = new ArrayList();
      String selNodesStr = (String)params.get("shuttleNodes:trailing:items");
      // Splits on ";" so "node1;node2" gives [node1, node2]; StringTokenizer drops empty tokens,
      // so "node1;;node2" still gives two names and "" gives an empty list.
      StringTokenizer st = new StringTokenizer(selNodesStr, ";");

      while(st.hasMoreTokens())
      {
        String nodeName = st.nextToken();
        nodeList.add(nodeName);  
      }
      
      selNodeBean = getSelNodeBean(pageInfo);
      selNodeBean.addSelNodeList(nodeList);
    }
    else
    {
      // No node in the shuttle posts no key: the bean goes back with no node, as for an empty
      // string.
      selNodeBean = getSelNodeBean(pageInfo);
      selNodeBean.addSelNodeList(new ArrayList());
    }
    setReturnURL(pageInfo, selNodeBean, EVENT_SELECT );
    pageForward = new PageForward("provcommon/ProvCommonIntermediate");
   
    System.out.println("ProvCommonCCFUploadCtlr.doParseCCF : Method Exit");
    return pageForward;
  }
  
  
  /**
   * Fetching the bean before rendering stores it in the session and request attributes, and fails
   * the request with a RuntimeException if no bean can be found.
   */
  protected PageForward prepareData(PageInfo pageInfo)
    throws IOException, ServletException
  {
    System.out.println("SelectNodesCtlr.prepareData : Method Entry");
    getSelNodeBean(pageInfo);
    System.out.println("SelectNodesCtlr.prepareData : Method Exit");
    return super.prepareData(pageInfo);
  }
  
  
  protected String getPageHeader(PageInfo pageInfo)
  {
    System.out.println("SelectNodesCtlr.getPageHeader : Method Entry");
    System.out.println("SelectNodesCtlr.getPageHeader : Method Exit");
    return "Select Nodes";
  }
  
  
  /**
   * Looks in three places in order: a message body that is the bean itself, then a Map body under
   * "CCF_UPLOAD_BEAN", then the session attribute of that name.
   */
  private SelectNodesBean getSelNodeBean(PageInfo pageInfo)
  {
    System.out.println("ProvCommonCCFUploadCtlr.getCCFUploadBean : Method Entry");
    
    SelectNodesBean retBean = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    InterPageMessage ipMsg = MessageManager.consumeMessage(request);
    
    if((ipMsg != null) && (ipMsg.getBody() != null) && (ipMsg.getBody() instanceof SelectNodesBean))
    {
        retBean = (SelectNodesBean)ipMsg.getBody();
        System.out.println("CCF Upload Bean found in IP Message");
    }
    else if((ipMsg != null) && (ipMsg.getBody() != null) && (ipMsg.getBody() instanceof Map))
    {
      Map msgParams = (Map)ipMsg.getBody();
      // When the message body is a Map, the session is not consulted; if the key is absent the
      // result is null and the exception below is thrown.
      retBean = (SelectNodesBean)msgParams.get("CCF_UPLOAD_BEAN");
      System.out.println("CCF Upload Bean found in Map in IP Message");
    }
    else
    {
      retBean = (SelectNodesBean)session.getAttribute("CCF_UPLOAD_BEAN");
      System.out.println("CCF Upload Bean found in session");
    }

    // With no bean from any source the request cannot go on, so an unchecked exception ends it.
    if (retBean == null)
    {
      System.out.println("CCF Upload Bean not found, raising exception");
      throw new RuntimeException();
    }
    
    // Saving the bean in the session lets a later request that carries no message, such as the
    // submit, still find it; the request attribute makes it readable for the rest of this request.
    session.setAttribute("CCF_UPLOAD_BEAN", retBean);
    request.setAttribute("CCF_UPLOAD_BEAN", retBean);
    
    System.out.println("ProvCommonCCFUploadCtlr.getCCFUploadBean : Method Exit");
    return retBean;
  }
    
    
    /**
     * Builds the URL of the bean's return page with the event as a parameter, for example
     * event=selNodeCancel, appends the bean as an inter-page message, and stores the result as the
     * callingPageURL request attribute.
     */
    private void setReturnURL(PageInfo pageInfo, SelectNodesBean selNodeBean, String event )
    {
      HttpServletRequest request = null;
      String returnPage = selNodeBean.getReturnPageName();
      HashMap params = null;
      String returnURL = null;
      
      params = new HashMap();
      params.put("event", event);
      returnURL = ProvCommonUtil.getURL (pageInfo.getServletRequest(), returnPage, null, params);
      
      InterPageMessage ipMessage = new InterPageMessage(  );
      ipMessage.setBody( selNodeBean );
      
      MessageManager mManager = MessageManager.getInstance(pageInfo.getServletRequest());
      request = pageInfo.getServletRequest(); 
      
      String url = mManager.appendToURL(returnURL, ipMessage);
      request.setAttribute("callingPageURL", url);
    }
  
}
