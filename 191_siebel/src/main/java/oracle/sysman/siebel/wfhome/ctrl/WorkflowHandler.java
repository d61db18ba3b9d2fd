/*
 * Serves a Siebel workflow target's home page, which has three tabs, and fills the request
 * attributes its JSPs render. Per request, getIntegratorsPageSegmentContext (reached from
 * instantiatePageSegmentContexts) calls initializeModelObject. That method reads the target, type,
 * tab and event parameters into fields and loads or refreshes a WorkflowModelBean kept in a cache
 * under a per-target key. handleEvent then picks the view model and JSP for the tab. prepareData
 * adds the enterprise link, component group counts, metric values and two chart data sources. The
 * instance fields carry request values between these calls, so handleEvent and prepareData rely on
 * initializeModelObject having run first.
 */
package oracle.sysman.siebel.wfhome.ctrl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomePageModel;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.siebel.SiebelConstants;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;
import oracle.sysman.siebel.wfhome.data.WorkflowModelBean;
import oracle.sysman.siebel.wfhome.view.GroupView;
import oracle.sysman.siebel.wfhome.view.HomeView;
import oracle.sysman.siebel.wfhome.view.ProcessView;

/**
 * WorkFlowHandler- WebController for SiebelWorkflow  Page.
 */
public class WorkflowHandler extends PageHandler implements SiebelConstants {
  private static final Logger s_log = Logger.getLogger(WorkflowHandler.class);
  /**
   * Resource bundle, reloaded for the current request by getPageHeader, getWorkflowMetricData and
   * getWorkflowChart before each use.
   */
  private ResourceBundle      uirb      = null;
  /**
   * Holds the "target" request parameter; it names the cache key, the page header and every
   * SiebelUtil lookup below.
   */
  private String              targetName = null;
  private String              targetType = null;
  /**
   * Defaults to "home" in initializeModelObject, so it is never null after that method has run.
   */
  private String              tabName    = null;
  private String              event    = null;
  private static final String REFRESH_IMAGE = "images/refresh.gif";
  /**
   * Cache key prefix; the key is this prefix plus target name plus type, e.g. name "wf1" and type
   * "t" give "WORKFLOW_MODEL_BEAN_wf1t", and a missing target gives
   * "WORKFLOW_MODEL_BEAN_nullnull".
   */
  private final String        CACHE_NAME_PREFIX = "WORKFLOW_MODEL_BEAN_";

  /**
   * Model for the current target, shared with the cache so in-place changes to its view maps are
   * visible to later requests.
   */
  private WorkflowModelBean   modelBean = null;
  private HomePageModel       wfPageModel = null;
  private PageInfo            pageInfo = null;

  /**
   * Returns the view model built by the most recent handleEvent, or null if handleEvent has not
   * run yet.
   */
  public final HomePageModel getHomePageModel (PageInfo pageInfo) {
    this.pageInfo = pageInfo;
    return wfPageModel;
  }

  /**
   * Sets the request-scoped fields and brings the cached model bean up to date with the request's
   * event; every later method reads the fields set here.
   */
  public void initializeModelObject(HttpServletRequest request){
      s_log.fine("Entering initializeModelObject...");
      targetName   = request.getParameter ("target");
      targetType  = request.getParameter ("type");
      // Any tab value other than the two handled in handleEvent falls through there to the home
      // view.
      tabName = (request.getParameter ("tabname") == null) ? "home" : request.getParameter ("tabname");
      s_log.fine("Target Name:  " + targetName + " / Target Type:  " + targetType);

      //Get the Model bean object of WF from Cache
      modelBean = (WorkflowModelBean)SiebelUtil.getCachedData(request, CACHE_NAME_PREFIX+targetName+targetType);

      // On a cache miss a new bean is created and cached right away, so the event handling below
      // always has a non-null bean.
      if (modelBean == null) {
        s_log.fine("Model data object is NULL... Loading data from DB");
        modelBean = new WorkflowModelBean();
        //Put the Model Bean object in to cache
        SiebelUtil.setCachedData(request, CACHE_NAME_PREFIX+targetName+targetType, modelBean);
      }

      // A missing event becomes the empty string, so the equals checks below cannot throw and no
      // event branch is taken.
      event = (request.getParameter("event") == null ) ? "" : request.getParameter("event");
      s_log.fine("event-----:" + event);

      // Refresh swaps in a fresh bean but copies over the old view maps, so the user's selected
      // process and instance views survive the reload.
      if ( event.equals("refresh") ){
        s_log.fine("Event is REFRESH... Loading data from DB");
        WorkflowModelBean newModelBean = new WorkflowModelBean();
        newModelBean.setProcessViewMap(modelBean.getProcessViewMap());
        newModelBean.setInstanceViewMap(modelBean.getInstanceViewMap());
        modelBean = newModelBean;
        // The new bean must replace the cache entry, or the next request would get the old bean
        // back.
        SiebelUtil.setCachedData(request, CACHE_NAME_PREFIX+targetName+targetType, modelBean);
        s_log.fine(" REFRESH EVENT FINISH ");
      }
      //Handling events of changeProcessView and changeInstanceView similarly
      else if ( event.equals("changeProcessView") || event.equals("changeInstanceView") ) {
        String selectedProcessView = request.getParameter("processView");
        String selectedInstanceView = request.getParameter("instanceView");
        modelBean.getProcessViewMap().put("SELECTED_VIEW", selectedProcessView);
        modelBean.getInstanceViewMap().put("SELECTED_VIEW", selectedInstanceView);
        //put the modelBean back in the cache
        SiebelUtil.setCachedData(request, CACHE_NAME_PREFIX+targetName+targetType, modelBean);
        s_log.fine("selectedProcessView = " +selectedProcessView);
        s_log.fine("selectedInstanceView = " +selectedInstanceView);
      }
      s_log.fine("Exiting initializeModelObject...");
  }

  /**
   * Chooses the view model, JSP and help topic for the current tab, publishes them as request
   * attributes and returns null as the forward.
   */
  public PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException {
      s_log.fine("Entering handleEvent...");
      HttpServletRequest request = pageInfo.getServletRequest();
      s_log.fine("TabName Obtained: "+tabName);

      // set the help topic
      if ( tabName.equals("workflowProcesses") ){
        // Only the processes view is given the model bean; the group and home views are built from
        // pageInfo alone.
        wfPageModel = new ProcessView(pageInfo,modelBean);
        pageInfo.setFileName("siebel/wfhome/procsTab.jsp");
        request.setAttribute("pageName", "siebel/wfhome/procsTab.jsp");
        request.setAttribute("viewModel", wfPageModel);
        Help.setHelpTopic(request, "siebel_cs_workflow_process");
      }
      else if ( tabName.equals("showAllCompGroups") ){
        wfPageModel = new GroupView(pageInfo);
        pageInfo.setFileName("siebel/wfhome/groupsTab.jsp");
        request.setAttribute("pageName", "siebel/wfhome/groupsTab.jsp");
        request.setAttribute("viewModel", wfPageModel);
        Help.setHelpTopic(request, "siebel_cs_workflow_component_group");
      }
      else {
        wfPageModel = new HomeView(pageInfo);
        pageInfo.setFileName("siebel/wfhome/homeTab.jsp");
        request.setAttribute("pageName", "siebel/wfhome/homeTab.jsp");
        request.setAttribute("viewModel", wfPageModel);
        Help.setHelpTopic(request, "siebel_cs_workflow_home");
      }
      // refresh
      setRefreshSectionData(pageInfo, tabName);

      s_log.fine("Exiting handleEvent...");
      super.handleEvent(pageInfo);

      return null;
  }


  /**
   * This method sets the refresh section for the home page
   * @param pageInfo page info
   */
  private void setRefreshSectionData(PageInfo pageInfo, String tabName) {
    pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    // Formats the time with the client's locale but in the server's default time zone.
    Locale locale = NLSUtil.getClientLocale(request);
    String timezone = TimeZone.getDefault().getID();
    s_log.fine("tabName..." + tabName);
    s_log.fine("timezone..." +timezone);
    String refreshDest = null;
    request.setAttribute("refreshTime", NLSUtil.getFormattedDateWithTZ(locale, new Date(), timezone));
    // A null tab also maps to the home tab; an unrecognized tab leaves refreshDest null.
    if ( "home".equals(tabName) || tabName == null ){
      refreshDest = SiebelUtil.getTabPageUrl(pageInfo, "siebel/wfhome/homeTab", "home");
    } else if ( "workflowProcesses".equals(tabName) ){
      refreshDest = SiebelUtil.getTabPageUrl(pageInfo, "siebel/wfhome/procsTab", "workflowProcesses");
    } else if ( "showAllCompGroups".equals(tabName) ){
      refreshDest = SiebelUtil.getTabPageUrl(pageInfo, "siebel/wfhome/groupsTab", "showAllCompGroups");
    } //end if else
    // Builds the image path under the web context, e.g. context "/em" gives
    // "/em/images/refresh.gif".
    request.setAttribute("refreshImage", request.getContextPath() + "/" + REFRESH_IMAGE);
    s_log.fine("refreshDest..."+refreshDest);
    request.setAttribute("refreshDest", refreshDest);
  }

   /**
   * Gets the page header that appears on the top of the page
   * suggested guidelines is to provide page header text that differs to the navigation
   * bar a bit so that you are not confusing the end user. so if
   * <code>SiebelMsg.java</code> is having the following
   * get_Nav_Path_Cart=Workflow!Components!Component Groups
   * header could possibly be
   * get_Nav_Path_Cart_Hdr=Workflow Components Details
   *
   * @param   pageInfo  pageInfo
   * @return  String containing the header
   **/
	public String getPageHeader (PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		uirb                       =  NLSUtil.getBundle(SiebelMsg.class.getName(), request);
    return new String (uirb.getString("WFLOW_HEADER_DESC") + targetName);
 	}

  /**
	 * This method provides navigation in the collection
	 */
	public Link[] getNavigatorPath (PageInfo pageInfo) {
		Link[] links = new Link[2];
    links[0]     = new SelectionLink("targets");
		links[1]     = new SelectionLink("siebel");
		return  links;
	}


  /**
   * Method to fetch data from the MO and create additional variables available for
   * rendering. This overides the implementation in PageHandler
   *
   * @param   pageInfo  pageInfo object provides access to the request &amp; session
   * @throws  IOException, ServletException if there are any I/O errors/Servlet exceptions
   */
  public PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException {
    s_log.fine("Entering prepareData...");
    addEntLink(pageInfo);
    // This URL is only logged; each group method below builds its own.
    String url = SiebelUtil.getTabPageUrl(pageInfo, "siebel/wfhome/groupsTab", "showAllCompGroups");
    s_log.fine("URL--1   "  + url);
    getWorkflowCompGroups(pageInfo);
    getWorkflowMetricData(pageInfo);
    getWorkflowChart(pageInfo);
    getWorkflowPolicyChart(pageInfo);

    return  super.prepareData(pageInfo);
  }

  /**
   * method that sets the link back to the enterprise.
   * @param pageInfo page information.
   */
  private void addEntLink(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    pageInfo.getProperties();
    DictionaryData data = SiebelUtil.getWorkflowInfo(request, targetName, targetType);
    String siebelEnterprise = (String)data.selectValue(null, "enterprise");
    String returnUrlLabel = "siebel_enterprise";
    String returnUrl = SiebelUtil.getHomePageURL(request, siebelEnterprise, returnUrlLabel);
    s_log.fine("siebelEnterprise    "+siebelEnterprise);
    s_log.fine("returnUrl   "+returnUrl);
    request.setAttribute("enterprise", siebelEnterprise);
    request.setAttribute("enterpriseDest", returnUrl);
  }

  /**
   * method that sets the request attributes for workflow group properties.
   * @param pageInfo page information.
   */
  public void getWorkflowCompGroups(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    ArrayList wfCompGroupList = SiebelUtil.getWorkflowCompGroups(request, targetName, targetType);
    HashMap wfCompMap = null;
    int componentsGrpUp=0, componentsGrpDown=0, componentsGrpUnreachable=0, componentsGrpOtherState=0;
    int totalWfCompGroups = wfCompGroupList.size();
    s_log.fine("wfCompGroupList.size()   "+wfCompGroupList.size());
    for(int i = 0; i< wfCompGroupList.size(); i++){
      // Each entry is a map with a string "status" value; it also receives the groups tab URL
      // under totalWfCompGrpsDest.
      wfCompMap = (HashMap)wfCompGroupList.get(i);
      String url = SiebelUtil.getTabPageUrl(pageInfo, "siebel/wfhome/groupsTab", "showAllCompGroups");
      s_log.fine("--- url ---" + url);
      wfCompMap.put("totalWfCompGrpsDest",url);
      // Status "1" counts into componentsGrpUp, "0" into componentsGrpDown, "4" into
      // componentsGrpUnreachable, and anything else, including a missing status, into
      // componentsGrpOtherState.
      if ( "1".equals(wfCompMap.get("status")) ) {
        componentsGrpUp++;
      } else if ( "0".equals(wfCompMap.get("status")) ) {
        componentsGrpDown++;
      } else if (  "4".equals(wfCompMap.get("status"))  ) {
        componentsGrpUnreachable++;
      } else {
        componentsGrpOtherState++;
      }
    }
      s_log.fine("componentsGrpUp   "+componentsGrpUp+"  totalWfCompGroups  "+totalWfCompGroups);

    // A flag is FALSE when its count is 0 and there are groups, and TRUE when its count is
    // nonzero. With an empty list no flag is set at all: e.g. 5 groups with 0 up gives FALSE, 3 up
    // gives TRUE, 0 groups sets nothing.
    if ( componentsGrpUp != totalWfCompGroups && componentsGrpUp == 0 ) {
      request.setAttribute("upCompGrpRend", Boolean.FALSE);
    } else if ( componentsGrpUp != 0 ) {
      request.setAttribute("upCompGrpRend", Boolean.TRUE);
    }

    if ( componentsGrpDown != totalWfCompGroups && componentsGrpDown == 0 ) {
      request.setAttribute("downCompGrpRend", Boolean.FALSE);
    } else if ( componentsGrpDown != 0 ) {
      request.setAttribute("downCompGrpRend", Boolean.TRUE);
    }

    if ( componentsGrpUnreachable != totalWfCompGroups && componentsGrpUnreachable == 0 ) {
      request.setAttribute("unreachableCompGrpRend", Boolean.FALSE);
    } else if ( componentsGrpUnreachable != 0 ) {
      request.setAttribute("unreachableCompGrpRend", Boolean.TRUE);
    }

    if ( componentsGrpOtherState != totalWfCompGroups && componentsGrpOtherState == 0 ) {
      request.setAttribute("otherStateCompGrpRend", Boolean.FALSE);
    } else if ( componentsGrpOtherState != 0 ) {
      request.setAttribute("otherStateCompGrpRend", Boolean.TRUE);
    }
    // Counts are published as strings, e.g. 3 becomes "3".
    request.setAttribute("wfCompGrpsUp",componentsGrpUp+"");
    request.setAttribute("wfCompGrpsDown",componentsGrpDown+"");
    request.setAttribute("wfCompGrpsOtherState",componentsGrpOtherState+"");
    request.setAttribute("wfCompGrpsUnreachableState", componentsGrpUnreachable+"");
    request.setAttribute("totalWfCompGrps", totalWfCompGroups + "");
    String url = SiebelUtil.getTabPageUrl(pageInfo, "siebel/wfhome/groupsTab", "showAllCompGroups");
    request.setAttribute("totalWfCompGrpsDest",url);
  }

/**
     * method that sets the request attributes for workflow metric properties.
     * @param pageInfo page information.
     */
public void getWorkflowMetricData(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    uirb =  NLSUtil.getBundle(SiebelMsg.class.getName(), request);
    String procInstQueue = SiebelUtil.getWorkflowMetricData(request, targetName, targetType, "process_instance_queue_length","process_instance_queue");
    s_log.fine("procInstQueue------" + procInstQueue);
    request.setAttribute("process_instance_queue", (procInstQueue == null) ? uirb.getString("WFLOW_DATA_NOT_AVAILABLE"): procInstQueue);
    String totalFailedInstCount = SiebelUtil.totalFailedInstCount(request, targetName, targetType,"process_specific_failed_instances","process_specific_failed_instances_count");
    s_log.fine("totalFailedInstCount------" + totalFailedInstCount);
    request.setAttribute("process_specific_failed_instances_count", (totalFailedInstCount == null) ? uirb.getString("WFLOW_DATA_NOT_AVAILABLE"): totalFailedInstCount);
  }

  /**
   * This method sets the charts for homepage of workflow.
   */
  public void getWorkflowChart(PageInfo pageInfo){
  	// Builds the time-series data source for the completed-instance and queue-length chart;
  	// metricMap maps each metric name to the list of columns to read from it.
  	HttpServletRequest request = pageInfo.getServletRequest();
      uirb =  NLSUtil.getBundle(SiebelMsg.class.getName(), request);
      HashMap metricMap = new HashMap();
      ArrayList colList1 = new ArrayList();
      ArrayList colList2 = new ArrayList();
      colList1.add("completed_process_instance_count");
      colList2.add("process_instance_queue");
      s_log.fine("getWorkflowChart() : desc : " + uirb.getString("WFLOW_PROCESS_COMPLETED_CHART_DESC")+"  "+ uirb.getString("WFLOW_PROCESS_QUEUE_CHART_DESC"));
      metricMap.put("completed_process_instances", colList1);
      metricMap.put("process_instance_queue_length", colList2);
      try {
      Vector series = SiebelUtil.getWorkflowChartData(request, targetName, targetType, metricMap);
      // Each Vector element is copied in as one row, replacing the preallocated rows, so every
      // element must be an Object[] for the copy to succeed.
      Object[][] timeSeriesRows = new Object[series.size()][3];
      series.copyInto(timeSeriesRows);

      SimpleChartDataSource timeSeries1DataSource = new SimpleChartDataSource(timeSeriesRows);
      request.setAttribute("ssDataSource", timeSeries1DataSource );
      // Axis bounds are the first and last series rows; an empty series gives an empty 0-by-3
      // array instead.
      request.setAttribute("ssXAxisMin", series.size() == 0 ? ((Object)new Object[0][3]) : series.firstElement());
      request.setAttribute("ssXAxisMax", series.size() == 0 ? ((Object)new Object[0][3]) : series.lastElement());
      EmChartImageMapDataSource timeSeries1DataSourceImageMapDS = new EmChartImageMapDataSource();
      request.setAttribute("ssDataSourceImageMapDS", timeSeries1DataSourceImageMapDS);
      }catch(Exception e){
      s_log.severe("getWorkflowChart() Exception = "+e,new Object[0]);
      }
  }

   /**
   * This method sets the policy chart for homepage of workflow.
   */
  public void getWorkflowPolicyChart(PageInfo pageInfo){
  	// Same steps as getWorkflowChart for the single policy queue metric, published under attribute
  	// names ending in "1" so both charts can share one page.
  	HttpServletRequest request = pageInfo.getServletRequest();
      HashMap metricMap = new HashMap();
      ArrayList colList1 = new ArrayList();
      colList1.add("policy_instance_queue");
      metricMap.put("policy_instance_queue_length", colList1);
      try {
      Vector series = SiebelUtil.getWorkflowPolicyChartData(request, targetName, targetType, metricMap);
      Object[][] timeSeriesRows = new Object[series.size()][3];
      series.copyInto(timeSeriesRows);

      SimpleChartDataSource timeSeries1DataSource = new SimpleChartDataSource(timeSeriesRows);
      request.setAttribute("ssDataSource1", timeSeries1DataSource );
      request.setAttribute("ssXAxisMin1", series.size() == 0 ? ((Object)new Object[0][3]) : series.firstElement());
      request.setAttribute("ssXAxisMax1", series.size() == 0 ? ((Object)new Object[0][3]) : series.lastElement());
      EmChartImageMapDataSource timeSeries1DataSourceImageMapDS = new EmChartImageMapDataSource();
      request.setAttribute("ssDataSourceImageMapDS1", timeSeries1DataSourceImageMapDS);
      }catch(Exception e){
      s_log.severe("getWorkflowPolicyChart() Exception = "+e,new Object[0]);
      }
  }

  /**
   * This method gets the page segment contexts from superclass and adds page controller for
   * integrators section table. It injects page segment controller to particular view
   * based in the refID
   *
   * @param path pageImpl path
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @return array of PageSegmentContext
   */
  protected PageSegmentContext[] instantiatePageSegmentContexts( String path, HttpServletRequest request, HttpServletResponse response )
  {
    s_log.fine("instantiatePageSegmentContexts() ::  entered");

    PageSegmentContext[] pageSegmentContexts = super.instantiatePageSegmentContexts( path, request, response );
    List ctxList = new ArrayList();
    // When the superclass returns null the list starts empty, so only the workflow segments are
    // returned.
    if(pageSegmentContexts != null){
      ctxList = new ArrayList( Arrays.asList( pageSegmentContexts ) );
    }
    ArrayList segmentList = getIntegratorsPageSegmentContext(path,request,response);
    ctxList.addAll(segmentList);

    // An empty list still yields a zero-length array, never null.
    return (PageSegmentContext[]) ctxList.toArray( new PageSegmentContext[] {} );
  }


  /**
   * Builds the page segment contexts for the process and instance tables of the
   * workflow processes tab.
   */
  public ArrayList getIntegratorsPageSegmentContext(String path, HttpServletRequest request, HttpServletResponse response)
  {
    s_log.fine("getIntegratorsPageSegmentContext() ::  entered " + path);

	// initialize the model object
    initializeModelObject(request);

    ArrayList segmentList = new ArrayList();

    if( tabName!=null && tabName.equalsIgnoreCase("workflowProcesses") ) {
        s_log.fine("getIntegratorsPageSegmentContext() ::  inside workflowProcesses");
        // The selected view name from the bean's map becomes the segment's path; it is null if no
        // view has been chosen yet.
        String selectedProcessView = (String)modelBean.getProcessViewMap().get("SELECTED_VIEW");
        PageSegmentContext psc = null;
        psc = new PageSegmentContext(request, response, selectedProcessView, null);
        // The ref IDs tie each segment to its table on the processes page, so both segments are
        // always added together.
        psc.setRefID("PROCESS_TABLE");
        segmentList.add(psc);

        String selectedInstanceView = (String)modelBean.getInstanceViewMap().get("SELECTED_VIEW");
        psc = new PageSegmentContext(request, response, selectedInstanceView, null);
        psc.setRefID("INSTANCE_TABLE");
        segmentList.add(psc);
     }

    s_log.fine("getIntegratorsPageSegmentContext() ::  segmentList.size():" + segmentList.size());
    return segmentList;

  }

}
