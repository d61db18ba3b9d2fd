/*
 * Runs the update step for a discovered enterprise target. getUpdateInformation starts a
 * background progress task ("discoverUpdateInfo") whose UpdateProcConfig returns through the
 * ProcessBean to prepareData. prepareData copies the new, removed and updated target lists into an
 * UpdateBean cached under a fresh GUID key. Later requests post that updateKey back, so
 * handleRemove, handleUpdatePress, handleCancel and doForwardConfirmYes all work on the same
 * cached bean. handleUpdatePress gathers the checked rows of the three tables and starts a second
 * task ("doSaveConfiguration") that ends on a summary page, while tree expand and collapse events
 * are answered with a client-state grid proxy.
 */
package oracle.sysman.siebel.enthome;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeSet;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.table.MultipleSelectionBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageData;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageUtils;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.siebel.discovery.utils.UIUtils;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

import org.apache.log4j.Category;

/**
 * Page handler whose prepareData renders the update page and whose handleEvent dispatches on the
 * "event" request parameter; state between requests lives in the cached UpdateBean, not in
 * instance fields.
 */
public class UpdateInfo extends PageHandler
{

  /**
   * One log4j category shared by every instance; some debug calls are guarded by isDebugEnabled
   * and others are not.
   */
  private static final Category m_log = Category.getInstance(UpdateInfo.class); 
    /**
     * Default grid proxy created with each handler; getHGridProxy declares a local variable of the
     * same name and builds its own proxy, so this field is not the one it returns.
     */
    ClientStateHGridDataProxy proxy=new ClientStateHGridDataProxy(); 

  /**
   * Gathers the enterprise data from one of two sources, either the cached UpdateBean named by
   * updateKey or the finished discovery task's processing object. It then redirects to the home
   * tab when there is nothing to show, or publishes the lists as request attributes for rendering.
   */
  public PageForward prepareData(PageInfo pageInfo) throws ServletException,
      java.io.IOException
  {
    if(m_log.isDebugEnabled())m_log.debug(" EntUpdate prepareData() :: entered ");

    HttpServletRequest request = pageInfo.getServletRequest();

    NLSUtil.getBundle(SiebelMsg.class.getName(), request);

    //Get reference for list of components to be shown in the UI
    String l_gateway = null;
    
    String l_gatewayPort = null;
    String l_enterprise = null;
    String l_enterpriseType = null;
    String l_gatewayLocation = null;
    String l_workflow=null;
    // Stays 0 when neither source supplies data, which sends the request to the
    // "no_target_discovered" redirect below.
    int l_targetSize= 0;

    ProcessBean pb = ProgressPageUtils.getProcessBean(request);
    GenDataObjectList l_newComponentsList = null;
    GenDataObjectList l_removedComponentsList = null;
    GenDataObjectList l_updatedComponentsList = null;
    DictionaryData l_compList = null;
    UpdateBean l_updateBean = null;
    // A present updateKey means the page is being shown again for an existing bean, for example
    // after a remove or a "NO" on the cancel dialog; its absence means the request comes from the
    // progress page.
    String l_updateKey = request.getParameter("updateKey");
      m_log.debug("PrepareData: l_updateKey="+l_updateKey);
    if (l_updateKey != null)
    {
      // Reads back the bean stored on an earlier pass, including any rows that handleRemove has
      // since taken out of its lists.
      l_updateBean = (UpdateBean) SiebelUtil.getCachedData(request, l_updateKey);
      l_newComponentsList = l_updateBean.getNewComponentsList();
      l_removedComponentsList = l_updateBean.getRemovedComponentsList();
      l_updatedComponentsList = l_updateBean.getUpdatedComponentsList();
      l_gateway=l_updateBean.getGateway();
      l_gatewayPort=l_updateBean.getGatewayPort();
      l_gatewayLocation=l_updateBean.getGatewayLocation();
      l_enterprise=l_updateBean.getEnterpriseName();
      l_workflow=l_updateBean.getWorkflow();
      m_log.debug("l_workflow   " + l_workflow);
      l_enterpriseType=l_updateBean.getEnterpriseType();
      l_compList=getUpdatedList(l_updatedComponentsList,request);
      l_targetSize= l_updateBean.getTargetSize();
    }else if (pb != null) {
      // Get the processing object from the ProcessBean
      Object myObject = pb.getProcessingObject();
      // Only an UpdateProcConfig is used; any other processing object leaves every value null and
      // the size at 0.
      if (myObject instanceof UpdateProcConfig)
      {
        UpdateProcConfig l_updateProcConfig = (UpdateProcConfig) myObject;
        l_newComponentsList=l_updateProcConfig.getNewTargetList();
        l_removedComponentsList=l_updateProcConfig.getDeletedTargetList();
        l_updatedComponentsList=l_updateProcConfig.getUpdatedTargetList();
        l_gateway=l_updateProcConfig.getGateway();
        l_gatewayPort=l_updateProcConfig.getGatewayPort();;
        l_gatewayLocation=l_updateProcConfig.getGatewayLocation();
        l_enterprise=l_updateProcConfig.getSiebelEnt();
        l_enterpriseType=l_updateProcConfig.getSiebelEntType();;
        l_targetSize = l_updateProcConfig.getTargetSize();
        l_workflow=l_updateProcConfig.getWorkflow();
        m_log.debug("l_workflow  " + l_workflow);
        // Bundles the discovery results so that later events can use them without running
        // discovery again.
        l_updateBean=new UpdateBean(l_enterprise 
					,l_enterpriseType
					,l_gateway
					,l_gatewayPort
					,l_gatewayLocation
					,l_workflow
					,l_newComponentsList
					,l_removedComponentsList
					,l_updatedComponentsList);
        
        l_updateBean.setTargetSize(l_targetSize);
        // A new GUID key is made each time results arrive from the progress page; it is published
        // as the "updateKey" attribute below so the page posts it back.
        l_updateKey = SiebelUtil.getGuid();
        SiebelUtil.setCachedData(request, l_updateKey, l_updateBean);         

      }      
    }

    // Connection details the page renders; they may be null when no source matched.
    request.setAttribute("gateway", l_gateway); 
    request.setAttribute("gatewayPort", l_gatewayPort); 
    request.setAttribute("target", l_enterprise); 
    request.setAttribute("gatewayLocation", l_gatewayLocation); 
    request.setAttribute("workflow", l_workflow); 

    // Checked before the null-list test, so a zero or negative target size redirects with
    // event=no_target_discovered even when lists are present.
    if (l_targetSize<=0){
    	m_log.debug("Discovered target list found size is zero");
    	 String entHomeUrl = EMServletUtil.getConsoleServletPath(request.getSession()
		          .getServletContext())

		          + "/" + "siebel/enthome/homeTab" + "?target=" + EntHome.encodeParam(l_enterprise) + "&type=" + l_enterpriseType
		          + "&gateway=" + EntHome.encodeParam(l_gateway) + "&nodeValue=infoNode&event=no_target_discovered";

		  //Redirect to the target home		  
		  PageForward fwd1 = new PageForward(entHomeUrl, true);
		  return fwd1;
    }
    
    // Only the new and removed lists are tested, so when both are null the page redirects with
    // event=no_change whatever the updated list holds.
    if (l_newComponentsList == null && l_removedComponentsList == null)
    {
    	 String entHomeUrl = EMServletUtil.getConsoleServletPath(request.getSession()
		          .getServletContext())

		          + "/" + "siebel/enthome/homeTab" + "?target=" + EntHome.encodeParam(l_enterprise) + "&type=" + l_enterpriseType
		          + "&gateway=" + EntHome.encodeParam(l_gateway) + "&nodeValue=infoNode&event=no_change";

		  //Redirect to the target home		  
		  return new PageForward(entHomeUrl, true);
        
    }


    // localize edits the list items in place, adding a displayType label and marking each row
    // selected.
    request.setAttribute("newComponentsList", localize(l_newComponentsList, request)); 
    request.setAttribute("removedComponentsList", localize(l_removedComponentsList, request)); 
    // Builds a fresh tree from the updated list; its root node groups one child per updated
    // target.
    request.setAttribute("updatedComponentsList", getUpdatedList(l_updatedComponentsList,
         request)); 
    request.setAttribute("header", getHeader(pageInfo, l_enterprise)); 
    // Ties the next post from this page to the cached bean, which every later event handler reads
    // by this key.
    request.setAttribute("updateKey", l_updateKey); 
    // For Help
    Help.setHelpTopic(request, "siebel_cs_update_now");

    // The base class finishes the normal page rendering.
    return super.prepareData(pageInfo);
  }

  /**
   * Routes each known event name to its handler. Any other non-null event is treated as a
   * tree-grid event and answered with a null forward. A null event falls through to the base
   * class.
   */
  protected PageForward handleEvent(PageInfo pageInfo)
      throws ServletException, java.io.IOException
  {
    PageForward fwd = null;

    HttpServletRequest request = pageInfo.getServletRequest();

    String event = request.getParameter("event");
      m_log.debug("event="+event);

    //Update Information button click
    try
    {
      if ("getUpdateInfo".equals(event))
      {
        return getUpdateInformation(pageInfo);
      }else if ("remove:newComps".equals(event) || "remove:removedComps".equals(event))
      {
         return handleRemove(pageInfo);
      }else if ("update".equals(event))
      {
         return handleUpdatePress(pageInfo);
      }else if ("YES".equals(event))
       {
         return doForwardConfirmYes(pageInfo);
       }else if ("cancel".equals(event))
       {
          return handleCancel(pageInfo);
       }
      else if (event!=null){           
            m_log.debug("handle HGRID events");
            request.setAttribute("gridProxy", getHGridProxy(request));
            // fwd is still null here.
            return fwd;
      }
    }
    catch (Exception e)
    {
      // Every exception from the handlers, ServletExceptions included, is logged and wrapped in a
      // new ServletException.
      m_log.error("handleEvent = " + e);
      throw new ServletException(e);
    }

    fwd = super.handleEvent(pageInfo);

    return fwd;

  }

  /**
   * Builds an UpdateProcConfig from the request parameters and hands it to the progress page,
   * which runs "discoverUpdateInfo" on it in the background.
   */
  protected PageForward getUpdateInformation(PageInfo pageInfo) 
  throws java.io.IOException, ServletException
  {
    if(m_log.isDebugEnabled()) m_log.debug("Entered into getUpdateInformation");
    HttpServletRequest request = pageInfo.getServletRequest();
    PageForward pageForward = null;
    ServletContext context = request.getSession().getServletContext();
    String target = request.getParameter("target"); 
    String type = request.getParameter("type"); 
    String gateway = request.getParameter("gateway"); 
    String gatewayPort = request.getParameter("gatewayPort");    
    String gatewayLocation = request.getParameter("gatewayLocation"); 
    String event = request.getParameter("event");
    String internalName=request.getParameter("internalName");
    String workflow=request.getParameter("workflow"); 
    String discAutoComp=  request.getParameter("discoverAutoComp");

    m_log.debug("MAP:   " + request.getParameterMap());

    m_log.debug("gateway "+gateway+"  gatewayPort "+gatewayPort);
    m_log.debug("Workflow:::::"+ workflow);
    m_log.debug("discAutoComp:::::"+ discAutoComp); 

    if (gateway != null)
    {
    	// The target name must contain the gateway string as a substring; for example target
    	// "ent1_gw1" with gateway "gw1" passes, while "ent1" does not. The check is skipped when
    	// no gateway is posted.
    	if(target.indexOf(gateway)==-1)
    	{
    		String infoMessage = "Wrong Siebel Gateway selected for this host";
    		String entHomeUrl = EMServletUtil.getConsoleServletPath(request.getSession()
  		        .getServletContext())

  		        + "/" + "siebel/enthome/homeTab" + "?target=" + EntHome.encodeParam(target) + "&type=" + type
  		        + "&gateway=" + EntHome.encodeParam(gateway) + "&infoMessage=" + EntHome.encodeParam(infoMessage) +"&nodeValue=errorNode&event=wrongGateway";

  		// Returns to the home tab's error node with the message URL-encoded and
  		// event=wrongGateway.
  		return new PageForward(entHomeUrl, true);
    	}

    }


    OracleConnection connection = null; 

    // A failure to get a connection is logged and reported as a ServletException.
    try
    {
      ConnectionService connSvc = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName()); 
      // A private repository connection is given to the processing object, which uses it during
      // the background task.
      connection = (OracleConnection) connSvc.getPrivateConnection(); 
    }
    catch (SQLException sqex)
    {
      m_log.error(sqex.getMessage()); 
      throw new ServletException(sqex);
    }

    ResourceBundle uirb = NLSUtil.getBundle(SiebelMsg.class.getName(), request); 

     UpdateProcConfig  procObj = new UpdateProcConfig(pageInfo); 
    procObj.setConnection(connection); 
    procObj.setSiebelEnt(target); 
    procObj.setInternalName(internalName);
    procObj.setSiebelEntType(type); 
    procObj.setGateway(gateway); 
    procObj.setGatewayPort(gatewayPort);
    procObj.setGatewayLocation(gatewayLocation);
    procObj.setWorkflow(workflow);
    procObj.setEvent(event);
    // Only the exact string "true" turns automatic component discovery on; a missing parameter or
    // "TRUE" leaves it off.
    procObj.setDiscoverAutoComp("true".equals(discAutoComp));

    // Both the success and return URL lead back to the entUpdate page without an updateKey, so
    // prepareData there takes the ProcessBean branch and caches the results.
    String successUrl = EMServletUtil.getConsoleServletPath(request.getSession().getServletContext())

      + "/" + "siebel/enthome/entUpdate" + "?target=" + EntHome.encodeParam(target) + "&type=" + type +
      "&gateway=" + EntHome.encodeParam(gateway); 
    HashMap queryMap = new HashMap(); 

    // On failure the progress page goes to the home tab's error node with the UPDATE_NOW_ERROR
    // message, built from this page's properties.
    queryMap.put("nodeValue","errorNode");
    queryMap.put("infoMessage",uirb.getString("UPDATE_NOW_ERROR"));
    Map props = pageInfo.getProperties();
    String errorUrl = UIUtils.getPageUrl(pageInfo,"siebel/enthome/homeTab",
                                                   props, queryMap);
    ProcessBean pb = new ProcessBean();

    // Names the method the progress framework calls on the processing object; with
    // continue-on-error false the task stops at its first error.
    pb.setMethodName("discoverUpdateInfo");
    pb.setClientUpdatedStatus(true);
    pb.setPageHeader(uirb.getString("DISC_UPD_INFO")); 
    pb.setPrimaryMessage(""); 
    pb.setSecondaryMessage("");
    pb.setContinueOnError(false);

    pb.setSuccessURL(successUrl); 
    pb.setReturnURL(successUrl); 
    pb.setErrorURL(errorUrl); 
    pb.setSelectedGlobalTabOrButton("Targets"); 
    pb.setSelectedGlobalHeader("Siebel"); 
    pb.setProcessingObject(procObj); 
    // The bean must be stored in the request before the forward is made, so the progress page can
    // find it.
    pb.storeData(request);
      
    pageForward = ProgressPageUtils.getPageForwardForProgressPage(request, pb); 
    return pageForward;
  }

  /**
   * Breadcrumb of two selection links, "targets" then "siebel".
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
      Link[] links = new Link[2];

      links[0] = new SelectionLink("targets");      
      links[1] = new SelectionLink("siebel");
      
      return links;
  }

  protected PageForward handleRemove(PageInfo pageInfo) 
  throws java.io.IOException, ServletException
  {
    // The table name is the event text after the first colon; for example "remove:newComps" gives
    // "newComps". Selected rows are removed from the matching list of the cached bean in place,
    // and a null forward is returned.
    if(m_log.isDebugEnabled()) m_log.debug("handleRemove entered");
    PageForward pageForward = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    String event = request.getParameter("event");
    String tableName = null;

    tableName = event.substring(event.indexOf(":") + 1, event.length());
    // These lists are read from the UpdateBean cached under the updateKey. prepareData stores its
    // lists as request attributes only.
    UpdateBean l_updateBean = (UpdateBean) SiebelUtil.getCachedData(request, request.getParameter("updateKey"));
    GenDataObjectList newComponentsList = l_updateBean.getNewComponentsList();
    GenDataObjectList removedComponentsList = l_updateBean.getRemovedComponentsList();


    // Gets selected list of item to be deleted
    ServletRequestDataSet dataSet = new ServletRequestDataSet(request, tableName);
    // Reads the row indices checked in the named table from that table's request parameters.
    int[] selectedIndex = MultipleSelectionBean.getSelectedIndices(dataSet);

    // Because the cached lists are edited in place, a later prepareData or handleUpdatePress with
    // the same updateKey sees the shortened list.
    if ("removedComps".equals(tableName))
    	removedComponentsList.removeItems(selectedIndex);
    else if ("newComps".equals(tableName))
    	newComponentsList.removeItems(selectedIndex);
    return pageForward;
  }


  protected String getHeader(PageInfo pageInfo, String p_targetName) {
    HttpServletRequest request = pageInfo.getServletRequest();
        
    ResourceBundle rBundle = NLSUtil.getBundle(SiebelMsg.class.getName(), request);  
    
    // For example a target named "ent1" gives "ent1: " followed by the localized BTN_UPDATE text.
    return (p_targetName + ": " + rBundle.getString("BTN_UPDATE"));
    
  } // getHeader()

  //Update Now Button
  protected PageForward handleUpdatePress(PageInfo pageInfo)
  throws java.io.IOException, ServletException
  {
    // Request parameters win. Where gateway, port, target or workflow is missing, the cached bean
    // supplies it, while type is taken from the request only. The checked rows of all three tables
    // are then handed to a "doSaveConfiguration" progress task.
    if(m_log.isDebugEnabled()) m_log.debug("Entered into getUpdateInformation");
    HttpServletRequest request = pageInfo.getServletRequest();
    PageForward pageForward = null;
    ServletContext context = request.getSession().getServletContext();
    String target = request.getParameter("target"); 
    String type = request.getParameter("type"); 
    String gateway = request.getParameter("gateway"); 
    String gatewayPort = request.getParameter("gatewayPort");    
    String event = request.getParameter("event");
    String workflow=request.getParameter("workflow");

    String l_updateKey = request.getParameter("updateKey");
    UpdateBean l_updateBean = (UpdateBean) SiebelUtil.getCachedData(request, l_updateKey);
    if (l_updateBean != null){
        if(gateway==null)
       	 gateway =l_updateBean.getGateway();
        if(gatewayPort==null)
        	gatewayPort=l_updateBean.getGatewayPort();
        if(target==null)
        	target=l_updateBean.getEnterpriseName();
        if(workflow==null)
        	workflow=l_updateBean.getWorkflow();
    }    
    
    OracleConnection connection = null; 

    try
    {
      ConnectionService connSvc = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName()); 
      connection = (OracleConnection) connSvc.getPrivateConnection(); 
    }
    catch (SQLException sqex)
    {
      m_log.error(sqex.getMessage()); 
      throw new ServletException(sqex);
    }

    ResourceBundle uirb = NLSUtil.getBundle(SiebelMsg.class.getName(), request); 

    UpdateProcConfig  procObj = new UpdateProcConfig(pageInfo); 
    procObj.setConnection(connection); 
    // The enterprise's internal name is looked up by target and type through the repository
    // connection rather than taken from the request.
    String entInternalName=SiebelUtil.getProperty(connection, target,type, "INTERNAL_NAME");
    procObj.setSiebelEnt(target);
    procObj.setInternalName(entInternalName);
    procObj.setSiebelEntType(type); 
    procObj.setGateway(gateway); 
    procObj.setGatewayPort(gatewayPort);
    procObj.setWorkflow(workflow);
    procObj.setEvent(event);
    // New and removed rows are chosen by their checkbox parameters; updated targets are chosen
    // through the tree grid's selection parameters.
    procObj.setTargets(prepareSelectedList(l_updateBean.getNewComponentsList(), "newComps:selected:", request),
    		prepareSelectedList(l_updateBean.getRemovedComponentsList(), "removedComps:selected:", request),
    		getSelectedUpdateList(l_updateBean.getUpdatedComponentsList(), request));
    

    String successUrl = EMServletUtil.getConsoleServletPath(request.getSession().getServletContext())

      + "/" + "siebel/enthome/homeTab" 
      + "?target=" + EntHome.encodeParam(target) 
      + "&nodeValue=infoNode&event=success" + "&type=" + type; 
    
    HashMap queryMap = new HashMap(); 

    queryMap.put("nodeValue","errorNode");
    queryMap.put("infoMessage",uirb.getString("UPDATE_NOW_ERROR_1"));
    Map props = pageInfo.getProperties();
    

    // The summary page is used as success, return and error URL alike, so the user lands there
    // whatever the task's outcome.
    String summaryUrl = EMServletUtil.getConsoleServletPath(request.getSession().getServletContext())
              + "/" + "siebel/enthome/updateSummary"
              + "?target=" + EntHome.encodeParam(target)            
              + "&type=" + type
              + "&nodeValue=infoNode";

	  m_log.debug("Summary Url : "+ summaryUrl);
    ProcessBean pb = new ProcessBean();

    // The progress framework calls this method on procObj to save the selected changes.
    pb.setMethodName("doSaveConfiguration");
    pb.setClientUpdatedStatus(true);
    pb.setPageHeader(uirb.getString("DISC_UPD")); 
    pb.setPrimaryMessage(""); 
    pb.setSecondaryMessage("");
    pb.setContinueOnError(false);

    pb.setSuccessURL(summaryUrl); 
    pb.setReturnURL(summaryUrl); 
    pb.setErrorURL(summaryUrl); 
    pb.setSelectedGlobalTabOrButton("Targets"); 
    pb.setSelectedGlobalHeader("Siebel"); 
    pb.setProcessingObject(procObj); 
    pb.storeData(request);
      
    pageForward = ProgressPageUtils.getPageForwardForProgressPage(request, pb); 
    return pageForward;
  }

  protected PageForward handleCancel(PageInfo pageInfo)
  throws java.io.IOException, ServletException
  {
    
    // Shows a yes/no confirmation. "YES" is handled by doForwardConfirmYes, while the return URL
    // reopens entUpdate with the same updateKey so the cached lists are shown again.
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle uirb = NLSUtil.getBundle(SiebelMsg.class.getName(), request);
    String l_updateKey = request.getParameter("updateKey");
      
    ConfirmationPageData cpData = new ConfirmationPageData();

    cpData.setQuestionText(uirb.getString("CANCEL_UPD"));
    cpData.setYesEventName("YES");
    cpData.setNoEventName("NO");
    
    Map l_props = pageInfo.getProperties();
    HashMap l_queryMap = new HashMap();
    l_queryMap.put("updateKey",l_updateKey);
    String returnUrl = UIUtils.getPageUrl(pageInfo, "siebel/enthome/entUpdate", l_props, l_queryMap);
    cpData.setReturnURL(returnUrl);

    cpData.setSelectedGlobalTabOrButton("targets");
    cpData.setSelectedGlobalHeader("siebel");

    cpData.storeData(request);
      
    // Keeps the key available as a request attribute alongside the confirmation forward.
    request.setAttribute("updateKey", l_updateKey);
    return ConfirmationPageUtils.getPageForward(request, cpData);

  }

  protected PageForward doForwardConfirmYes(PageInfo pageInfo)
  throws java.io.IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Without an updateKey the target and type stay null, and the type is joined into the URL by
    // string concatenation as the text "null".
    String l_updateKey = request.getParameter("updateKey");
    String l_target = null;
    String l_type = null;
    if (l_updateKey != null)
    {
      UpdateBean l_updateBean = (UpdateBean) SiebelUtil.getCachedData(request, l_updateKey);
      l_target = l_updateBean.getEnterpriseName();
      l_type = l_updateBean.getEnterpriseType();
    }
    String returnURL = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext())

      + "/" + "siebel/enthome/homeTab" + "?target=" + EntHome.encodeParam(l_target) +
      "&nodeValue=infoNode&type=" + l_type + "&event=cancel";
    // Redirects to the home tab's info node with event=cancel.
    return new PageForward(returnURL, true);
  }

  /**
   * Changes each item of the list in place and returns the same list. displayType is added only
   * when a type is present, and "selected" is set to a Boolean true.
   */
  private GenDataObjectList localize(GenDataObjectList list,
                                     HttpServletRequest request)
  {
    // The loop expects a non-null list.
    for (int j=0; j<list.getLength(); j++)
    {
      DictionaryData data = (DictionaryData)list.getItem(j);
      String targetType = (String)data.selectValue(null,"type");
      if (targetType != null)
      {
        data.put("displayType",TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType));
      }
      data.put("selected", true);
    }
    return list;
  }



/**
 * A target's name in the updated-targets grid: "name (localized type)".
 */
private static String getShownName(DictionaryData data, HttpServletRequest request) {
	return (String)data.selectValue(null, "name") + " (" + TargetMetricUtil.getLocalizedTargetTypeLabel(request, (String)data.selectValue(null, "type")) + ")";
}

/**
 * Builds a two-level tree: the root is labelled by ALL_MODIFIED_TGT and holds one child per
 * updated target, and each child holds one node per changed-property map.
 */
public DictionaryData getUpdatedList(GenDataObjectList updatedComponentsList,HttpServletRequest request) {

	ResourceBundle rBundle = NLSUtil.getBundle(SiebelMsg.class.getName(), request);
	DictionaryData rootNode = new DictionaryData();
	GenDataObjectList compList = new GenDataObjectList(false);
	

	for (int i = 0; i < updatedComponentsList.getLength(); i++) {
		DictionaryData data = (DictionaryData) updatedComponentsList.getItem(i);
		DictionaryData targetData = new DictionaryData();
		
		String name = getShownName(data, request);
		targetData.put("name", name);
		targetData.put("value", "");
		targetData.put("oldValue", "");

		// Each updated target must carry a "changedProp" ArrayList of HashMaps that pair a
		// property key with key+"oldVal".
		ArrayList propList = (ArrayList) data.selectValue(null,"changedProp");
		Iterator propIter = propList.iterator();
		ArrayList changedProp = new ArrayList();
		
		while (propIter.hasNext()) {
			DictionaryData prop = new DictionaryData();
			HashMap pMap = (HashMap) propIter.next();
			Iterator mapIter = pMap.keySet().iterator();
			
			while (mapIter.hasNext()) {
				String key = (String) mapIter.next();
				// A key without the "oldVal" suffix names a property, and its previous value sits
				// under key+"oldVal". For example {"port":"2321","portoldVal":"2320"} gives name
				// "port", value "2321", oldValue "2320". When a map holds several such keys, each
				// one writes over the same node, so only the key iterated last remains.
				if (!key.endsWith("oldVal")) {
					String value = (String) pMap.get(key);
					String oldValue = (String) pMap.get(key + "oldVal");
                    prop.put("name", key);
	                prop.put("value", value);
	                prop.put("oldValue", oldValue);
			        // Property rows are flagged disabled and not rendered, unlike target rows,
			        // which carry selected=true.
			        prop.put("disabled", true);
	                prop.put("rendered", false);
                }
			}
			
			changedProp.add(prop);
		}
		
		targetData.put("selected", true);
		targetData.put("nodes", changedProp);
		// Target nodes start collapsed while the root starts expanded.
		targetData.put("expandable", "collapsed");
		compList.addItem(targetData);
    }
	rootNode.put("name", rBundle.getString("ALL_MODIFIED_TGT"));
	rootNode.put("value", "");
	rootNode.put("nodes", compList);
	rootNode.put("expandable", "expanded");
	rootNode.put("rendered", false);
	return rootNode;
}

/**
 * A row counts as checked when a request parameter named listType plus its index has a non-empty
 * value; for example "newComps:selected:2"="on" selects row 2. The first pass writes "true" or
 * "false" strings into the items in place, replacing localize's Boolean. The second pass collects
 * the checked rows, and a null list yields an empty result.
 */
protected GenDataObjectList prepareSelectedList(GenDataObjectList list, String listType, HttpServletRequest request) {
	m_log.debug("prepareSelectedList: " + listType + " List size : " + (list != null ? list.getLength() : 0));
	GenDataObjectList selectedList = new GenDataObjectList(false);
	DictionaryData data = new DictionaryData();
	if (list != null) {
		for (int i = 0; i< list.getLength(); i++) {
			data = (DictionaryData) list.getItem(i);
			m_log.debug("selected Parameter Value : "+ data.selectValue(null, "selected"));
			String selectedRow = request.getParameter(listType + i);
			
			boolean selected ;
			if ((selectedRow != null) && (!selectedRow.equals("")))
				selected = true;
			else selected = false;
			
			data.put("selected", ""+selected);
		}
		// Rewinds the list to its first item before the second pass reads it again.
		list.setStart(0);
		String selectedComponents = null;
		for (int i = 0; i< list.getLength(); i++) {
			data = (DictionaryData) list.getItem(i);
			String tmp = (String)data.selectValue(null, "selected");
			m_log.debug("Value of selected :  " + tmp);
			// A null, empty or "false" value leaves the row out.
			if ((tmp != null) && (!tmp.equals("")) && (!tmp.equals("false")))
				selectedList.addItem(data);
		}
		m_log.debug("Selected List size " + selectedList.getLength());
	}
	return selectedList;
}

/**
 * Maps checked rows of the "entv" tree grid back to items of the updated list by comparing shown
 * names.
 */
protected GenDataObjectList getSelectedUpdateList(GenDataObjectList list, HttpServletRequest request) {
	m_log.debug("getSelectedUpdateValue :");
	
	DictionaryData modList = getUpdatedList(list, request);
	GenDataObjectList selectedList = new GenDataObjectList(false);
	
	String listType = "entv:selected:";
	DictionaryData listData = null;
	list.setStart(0);
	// "entv:length" bounds the accepted row indices; when it is missing or empty the bound is 0,
	// so no row is accepted.
	String strRows = request.getParameter("entv:length");
	m_log.debug("Value of strRows: " + strRows);
	int rows = 0;
	try {
		if (strRows != null && strRows.trim().length() > 0)
			rows = Integer.parseInt(strRows.trim());
		// A TreeSet keeps the row indices in ascending order with no duplicates.
		TreeSet selectedRows = new TreeSet();
		Enumeration paramNames = request.getParameterNames();
		while (paramNames.hasMoreElements()) {
			String paramName = (String) paramNames.nextElement();
			if (paramName != null && paramName.startsWith(listType)) {
				String suffix = paramName.substring(listType.length());
				try {
					int idx = Integer.parseInt(suffix);
					// The round-trip test rejects suffixes such as "01" or "+1"; with a length of
					// 5, "entv:selected:3" gives row 3, while "entv:selected:7" is dropped.
					if (idx >= 0 && idx < rows && String.valueOf(idx).equals(suffix))
						selectedRows.add(new Integer(idx));
				} catch (NumberFormatException nfe) {
					// not a row selection parameter
				}
			}
		}
		Iterator rowIter = selectedRows.iterator();
		while (rowIter.hasNext()) {
			int i = ((Integer) rowIter.next()).intValue();
			String selectedRow = request.getParameter(listType + i);
			if (selectedRow != null) {
				// The grid row's name has the form "name (type)", as built in getUpdatedList. A
				// row is matched to a list entry when that name equals the entry's name and localized
				// type in that form. For example, "srv1 (Siebel Server)" matches "srv1" of that type.
				// The test is exact, so a name that merely contains another does not match.
				String targetName = request.getParameter("entv:tgtName:"+i);
				targetName = (targetName!=null)?targetName.trim():"";
				if (list != null) {
					for (int j=0; j < list.getLength(); j++) {
						listData = (DictionaryData) list.getItem(j);
						// Every list entry whose shown name matches is added, so two entries with
						// the same name and type are both selected.
						if (targetName.equals(getShownName(listData, request)))
							selectedList.addItem(listData);
					}
				}
			}
		}
	} catch (Exception ex) {
		// Any exception is logged, and the rows collected up to that point are still returned.
		m_log.error("Exception : "+ ex.getMessage());
	}
	return selectedList;
}

/**
 * Builds the tree-grid proxy for a client-side grid event. Only events whose source is "entv"
 * change the proxy's state; any other source gets the default proxy.
 */
private DictionaryData getHGridProxy(HttpServletRequest request) {
    DictionaryData gridProxy = new DictionaryData();
    String event = request.getParameter("event");
    String state = request.getParameter("state");
    String root = request.getParameter("root");
    String node = request.getParameter("node");
    String source = request.getParameter("source");
    
    if (root == null) // sometimes "_root" parameter is sent
      root = request.getParameter("_root");
    
    ClientStateHGridDataProxy proxy = new ClientStateHGridDataProxy();
    if ("expand".equals(event) && ("entv".equals(source))) {
      
      // Expands the one node named by "node" within the posted client state.
      proxy = new ClientStateHGridDataProxy(state, root, node);
      
    } else if ("expandAll".equals(event) && ("entv".equals(source))) {
      
      // The boolean true expands every node under the root, and false in the next branch collapses
      // them.
      proxy = new ClientStateHGridDataProxy(state, root, true);
      
    } else if ("collapseAll".equals(event) && ("entv".equals(source))) {
      
      proxy = new ClientStateHGridDataProxy(state, root, false);
    }
    // always reset bread crumbs enabled
    proxy.setBreadCrumbsEnabled(false);
    // handleEvent publishes this map as the "gridProxy" attribute; the proxy itself sits under the
    // key "proxy".
    gridProxy.put("proxy", proxy);
    return gridProxy;
  }


}
