/*
 * Serves the create-report form of an enterprise's diagnostics pages, dispatching on the "event"
 * request parameter. A refresh, or any bean-dependent event that finds no cached bean, builds a
 * DiagCreateRepUIBean from repository queries and caches it in the session. The events
 * changeServer, toggle, apply and confirm then work on that cached bean. Apply validates the form
 * and checks that the report name is unused, then forwards to a confirmation page whose Yes answer
 * returns as confirm. Confirm builds a server-performance or user-performance report job and
 * creates its jobs with the user's private connection. The schedule segment bean is a field shared
 * by populatePageSegmentBeans, handleApply and prepareData, and is re-cached at the end of each
 * rendered request.
 */
package oracle.sysman.siebel.enthome.diagnostics.ctrl;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.message.MessageBoxBean;
import oracle.cabo.ui.data.DataObject;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageData;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageUtils;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.schl.ScheduleSegmentBean;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.siebel.SiebelConstants;
import oracle.sysman.siebel.discovery.utils.UIUtils;
import oracle.sysman.siebel.enthome.diagnostics.data.BasicReportJob;
import oracle.sysman.siebel.enthome.diagnostics.data.DiagCreateRepUIBean;
import oracle.sysman.siebel.enthome.diagnostics.data.ServerPerfReportJob;
import oracle.sysman.siebel.enthome.diagnostics.data.UserPerfReportJob;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.EntUtil;
import oracle.sysman.siebel.util.SiebelUtil;

/**
 *<pre>Create Report page Handler class. Takes care of handling the different 
 *   user actions on create report page.</pre>   
 */
public class DiagCreateRepPageHandler extends PageHandler implements SiebelConstants
{
  /**
   * Oracle EM Logger instance of this class
   */
  private static final Logger s_log = Logger.getLogger(DiagCreateRepPageHandler.class);

  /**
   for a given enterprise get the siebel server info.
  ***/
  public static final String GET_SERVER_INFO = "SELECT "+
                                                " dest.target_name AS target_name, "+
                                                " props1.property_value AS version, "+
                                                " dest.emd_url  AS emd_url, "+
                                                " dest.host_name AS host_name,"+
                                                " dest.timezone_region as timezone,"+
                                                " props2.property_value AS internal_name "+
                                                " FROM "+
                                                " mgmt_targets src, "+
                                                " mgmt_targets dest, "+
                                                " gc_assoc_instances assocs, "+
                                                " mgmt_target_properties props1, "+
                                                " mgmt_target_properties props2 "+
                                                " WHERE "+
                                                " src.target_name=? AND src.target_type=? "+
                                                " AND assocs.source_me_guid=src.target_guid AND assocs.assoc_type='app_composite_contains' AND assocs.dest_me_guid=dest.target_guid "+
                                                " AND dest.target_type='siebel_server' "+
                                                " AND props1.target_guid=dest.target_guid AND UPPER(props1.property_name)='VERSION' "+
                                                " AND props2.target_guid=dest.target_guid AND props2.property_name='INTERNAL_NAME' ";   

   /****
		Get Siebel Server Info for the given enterprise
	****/	                                              
	public static final String GET_INFO_FOR_SERVER  = "SELECT  dest.target_name AS target_name,"+
                                                      "  props1.property_value AS version,"+
                                                      "  dest.emd_url  AS emd_url,"+
                                                      "  dest.host_name AS host_name,"+
                                                      " dest.timezone_region as timezone,"+
                                                      " props2.property_value AS internal_name "+
                                                      " FROM "+
                                                      " mgmt_targets src, "+
                                                      " mgmt_targets dest, "+
                                                      " gc_assoc_instances assocs, "+
                                                      " mgmt_target_properties props1, "+
                                                      " mgmt_target_properties props2 "+
                                                      " WHERE  src.target_name=? AND src.target_type=? "+
                                                      " AND assocs.source_me_guid=src.target_guid AND assocs.assoc_type='app_composite_contains' AND assocs.dest_me_guid=dest.target_guid "+
                                                      " AND dest.target_type='siebel_server' "+
                                                      " AND dest.target_name=? "+
                                                      " AND props1.target_guid=dest.target_guid AND UPPER(props1.property_name)='VERSION' "+
                                                      " AND props2.target_guid=dest.target_guid AND props2.property_name='INTERNAL_NAME' ";

  /***
     for a siebel server get the siebel component info
  ***/
  public static final String GET_COMPONENT_INFO = " SELECT  distinct comp.target_name AS target_name," + 
                                                   " props1.property_value AS internal_name " + 
                                                   " FROM " + 
                                                   " ( " + 
                                                   " SELECT grp.target_name group_name ," + 
                                                   "grp.target_type group_type, grp.target_guid group_guid " + 
                                                   " FROM mgmt_targets server, mgmt_targets grp, gc_assoc_instances grp_assocs " +                                                   
                                                   " WHERE " + 
                                                   " server.target_name=? AND server.target_type=? " +  
                                                   " AND grp_assocs.source_me_guid=server.target_guid " + 
                                                   " AND grp_assocs.assoc_type= 'app_composite_contains' AND grp_assocs.dest_me_guid=grp.target_guid " +
                                                   ")grps, " + 
                                                   " mgmt_targets comp, gc_assoc_instances comp_assocs, mgmt_target_properties props1, " + 
                                                   " mgmt_target_properties props2 " + 
                                                   " WHERE " + 
                                                   " grps.group_guid = comp_assocs.source_me_guid  " +
                                                   " AND comp_assocs.assoc_type='app_composite_contains' AND comp.target_guid=comp_assocs.dest_me_guid " +                                                   
                                                   " AND LOWER(props1.property_name)='internal_name' " +                                                   
                                                   " AND comp.target_guid=props1.target_guid AND comp.target_guid=props2.target_guid ";
	
	/**
	 * Counts reports with the given name stored under the target matched by name and type. The
	 * three placeholders are report name, target name and target type, in that order.
	 */
	static public final String GET_REPORT_EXISTS = "select count(*) from siebel_reports where report_name=?"
                                                + "and target_guid = (select target_guid from mgmt_targets where target_name = ? and target_type = ?)";                                                  
  
  /**
   The request parameter name for passing the toggle event to the create report UI.
  */
  private static final String TOGGLE_EVENT   = "toggle";
  /**
   The request parameter name for passing the refresh event to the create report UI.
  */
  private static final String REFRESH_EVENT  = "refresh";
  /**
   The key to be used to store and fetch the <code>DiagCreateRepUIBean</code> bean object from cache.
  */
  private static final String CACHE_KEY      = "DIAG_CREATEREP_UI_BEAN";
  
  /**
   * Session cache key for the schedule segment bean; prepareData writes under it and
   * populatePageSegmentBeans reads it back, so schedule entries survive form round-trips.
   */
  private static final String SCHEDULE_CACHE_KEY = "SCHEDULE_SEGMENT_BEAN";
  /**
   * Per-instance schedule state, set by populatePageSegmentBeans and replaced in handleApply by
   * the bean held in the page segment context.
   */
  ScheduleSegmentBean scheduleSegmentBean = null;
    
  /**
   @param request the servlet request object.
   @param allowPrivateCache the flag to determine whether to get cached data or not.
  */
  protected void populatePageSegmentBeans(HttpServletRequest request, boolean allowPrivateCache)
  {    
    // Reusing the cached bean keeps the user's earlier schedule entries; a new bean is made only
    // when none is cached.
    scheduleSegmentBean = (ScheduleSegmentBean)SiebelUtil.getCachedData(request, SCHEDULE_CACHE_KEY);
    if(scheduleSegmentBean != null)
    {
      s_log.finer("DiagCreateRepPageHandler: scheduleSegmentBean bean found in cache");
    }
    else
    {
      s_log.finer("DiagCreateRepPageHandler: scheduleSegmentBean bean not found in cache");
      scheduleSegmentBean = new ScheduleSegmentBean();
    }
    
    // With no SCHEDULE_SEGMENT context the method returns early. The field is still set, but the
    // bean is neither configured nor attached.
    PageSegmentContext psc = getPageSegmentContext(request,"SCHEDULE_SEGMENT",null);
    if (psc == null)
    {
      s_log.finer("DiagCreateRepPageHandler: psc is unexpectedly null");
      return;
    }
    // The bean is told which HTML form it belongs to, so this name must match the page's form.
    scheduleSegmentBean.setFormName("entHomeForm");
    scheduleSegmentBean.setShowDurationAsGracePeriod(true);
    // Attaching the bean is what lets handleApply later read it back through the same segment
    // context.
    psc.setPageSegmentBean(scheduleSegmentBean);
  }

  /**
   @param pageInfo the page information object.
   @return the page header string.
  */
  protected String getPageHeader(PageInfo pageInfo)
  {
    // Reads a request attribute set elsewhere; the cast passes null through when no header was
    // set.
    return (String)pageInfo.getServletRequest().getAttribute("header");
  }
  
  /**
   @param pageInfo the page information object.
   @exception javax.servlet.ServletException if an exception occurs.
   @exception java.io.IOException if an io exception occurs.
   @returns the page forward object.
  */
  public PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {
  	// Events other than refresh work on the cached bean. Any such event that arrives with no
  	// cached bean (a new session, or an expired cache) is handled as a refresh, except
  	// rueiCreate, which does not use the bean.
  	DiagCreateRepUIBean infoBean = null;
  	// Every bean-dependent event except refresh must find the bean that an earlier refresh cached
  	// under CACHE_KEY.
  	s_log.finer("prepareData() ::  entered");
    HttpServletRequest request = pageInfo.getServletRequest();
    
    // Sets the help topic for this page before any branch runs, so it applies to every rendered
    // event.
    Help.setHelpTopic(request,"siebel_cs_diagtool_create_rprt");
    
    /* getting the event of the request for serving accordingly */
    String event = request.getParameter("event");    
    // The enterprise target name, which the DB store lookup and validation use; the queries below
    // read the same parameter again themselves.
    String l_enterpriseName = request.getParameter("target");
    
    // Cleared at the start so that message nodes shown on this render come only from this request.
    request.removeAttribute("nodeValue");
    request.removeAttribute("infoMessage");
    
    // A request with no event, such as the first load of the page, is treated as refresh, so the
    // bean gets built.
    if(event == null)
    {
      event = REFRESH_EVENT;
    }

    /* basic page setup */
    if(event != null)
    {
      // Looked up for every event. A refresh throws it away, and rueiCreate never uses it.
      infoBean = (DiagCreateRepUIBean)SiebelUtil.getCachedData(request,CACHE_KEY);
      
      /// Check the event and forward accordingly        
	    if(event.equals(REFRESH_EVENT) || (infoBean == null && !event.equals("rueiCreate")))
	    {
        // Order matters here. Servers load first because retrieveComponentData reads the server
        // list and drops servers without components. The privilege flag is set before prepareUI
        // runs.
        infoBean = new DiagCreateRepUIBean(pageInfo);
        // get the server data
        retrieveServerData(infoBean,request);
        //get the component data
        retrieveComponentData(infoBean,request);  
       
        // Check whether have access rights to create reports for this enterprise
        checkPrivilege(request,infoBean);
     
        infoBean.prepareUI();
        OracleConnection l_connection = null;
          try{   
          // DB store info is optional for rendering. Any failure here is only printed, and the
          // form still shows.
          l_connection = getConnection(request);
          infoBean.populateDbStoreInfo(l_connection,l_enterpriseName) ;  
        } catch(Exception ex) {
                ex.printStackTrace();
        	}finally{
         	JDBCUtil.close(l_connection);
        }                 
        
        // The cancel link points back to the diagnostics tab page of the enterprise home.
        infoBean.setCancelLink(SiebelUtil.getSystemPageUrl( pageInfo, "siebel/enthome/diagTab", "diagnostics"));
	      // Caching the fresh bean is what lets changeServer, toggle, apply and confirm work on it
	      // in later requests.
	      SiebelUtil.setCachedData(request,CACHE_KEY,infoBean);    
	    }
	    else
	    {
	    	DiagCreateRepUIBean bean = infoBean;
	    	// Saving state first keeps the values the user typed before the component list is
	    	// rebuilt for the newly chosen server.
	    	if(event.equals("changeServer"))
	    	{
          //save previous state
          infoBean.saveState(pageInfo);
          // display the new state
          infoBean.prepareCompList();
        }
	    	else if(event.equals(TOGGLE_EVENT))
	    	{
          //save previous state
          infoBean.saveState(pageInfo);
          // display the new state
          infoBean.toggleState(pageInfo);
        }
	    	else if(event.equals("apply"))
	    	{          
          // Localized message bundle for the validation and name-exists errors built in this
          // branch.
          ResourceBundle uirb = NLSUtil.getBundle(SiebelMsg.class.getName(), request);
          //save the form data in the view so that it is reflected
          infoBean.saveState(pageInfo);
          
          // If getting a connection or validating throws, the failure is added to errList, so
          // the apply does not go ahead.
          ArrayList errList = new ArrayList();
          OracleConnection l_connection = null;
      		try{
	          l_connection = getConnection(request);
	      		// The returned list replaces the empty one. A null return is handled by the size
	      		// check further down.
	      		errList = infoBean.validateChanges(l_connection,l_enterpriseName);	      		
           } catch(Exception ex) {
            ex.printStackTrace();
            // A connection or validation failure becomes an error entry, so the apply cannot go
            // ahead to the confirmation step.
            errList.add(uirb.getString("REPORT_SCHEDULED_FAILURE") + ":" + ex.getMessage());
        	}finally{
         	JDBCUtil.close(l_connection);
        } 	      
          // Runs even when validation already failed, so a duplicate-name message can be shown
          // along with the validation errors.
          boolean exists = getReportExist(request,infoBean.getReportName(),l_enterpriseName) ;          
          
          if(exists){
          		errList.add(uirb.getString("REPORT_NAME_EXISTS") + "\n") ;
          		s_log.finer("Report with same Name Exists");
      	  }	      	
          
	      	// Only an empty error list moves on to the confirmation page. Otherwise the form is
	      	// shown again with the saved state and the joined errors.
	      	if (errList == null || errList.size() == 0) {
	          return handleApply(pageInfo);
	        } else {
	          // setError joins the entries with ". " into one error message box on the re-rendered
	          // form.
	          setError(request, errList);
	        }
	      }
	      else if(event.equals("confirm"))
	      {
	        // handle the Yes/no dialogue box
	        return handleConfirm(pageInfo,infoBean,null);
        }else if(event.equals("rueiCreate")){
        
       s_log.finer("Inside RUEI Create Event");
       s_log.finer("Target Name:"+request.getParameter("target"));
       s_log.finer("Target Type:"+request.getParameter("type"));
       s_log.finer("reportType:"+request.getParameter("reportType"));
       s_log.finer("serverName:"+request.getParameter("serverName"));
       s_log.finer("reportName:"+request.getParameter("reportName"));
       s_log.finer("userName:"+request.getParameter("userName"));
       s_log.finer("startTime:"+request.getParameter("startTime"));
       s_log.finer("endTime:"+request.getParameter("endTime"));
       s_log.finer("componentName:"+request.getParameter("componentName"));
       s_log.finer("event:"+request.getParameter("event"));
       
       // Each non-empty request parameter is copied under a ruei-prefixed key, except target and
       // type, which keep their names. Absent or empty parameters are left out of the URL.
       HashMap params = new HashMap();
			// The servlet context is needed by URLGenerator.getURL below.
			ServletContext context = request.getSession().getServletContext();			
			if(request.getParameter("target") != null && !"".equals(request.getParameter("target")))
			{			   
	        params.put("target",request.getParameter("target"));
			}
			
			if(request.getParameter("type") != null && !"".equals(request.getParameter("type")))
			{			   
				params.put("type",request.getParameter("type"));
			}				

			
			if(request.getParameter("reportType") != null && !"".equals(request.getParameter("reportType")))
			{
          params.put("rueiReportType",request.getParameter("reportType"));
      }
      
      if(request.getParameter("serverName") != null && !"".equals(request.getParameter("serverName")))
			{
          params.put("rueiServerName",request.getParameter("serverName"));
      }
      
      if(request.getParameter("reportName") != null && !"".equals(request.getParameter("reportName")))
			{
          params.put("rueiReportName",request.getParameter("reportName"));
      }

			if(request.getParameter("startTime") != null && !"".equals(request.getParameter("startTime")))
			{
          params.put("rueiStartTime",request.getParameter("startTime"));
      }
			if(request.getParameter("endTime") != null && !"".equals(request.getParameter("endTime")))
			{
          params.put("rueiEndTime",request.getParameter("endTime"));
      }
			if(request.getParameter("userName") != null && !"".equals(request.getParameter("userName")))
			{
          params.put("rueiUserName",request.getParameter("userName"));
      }
			if(request.getParameter("componentName") != null && !"".equals(request.getParameter("componentName")))
			{
          params.put("rueiCompName",request.getParameter("componentName"));
      }
			// The event is copied only when it is exactly rueiCreate, which it always is inside
			// this branch.
			if(request.getParameter("event") != null && "rueiCreate".equals(request.getParameter("event")))
			{
          params.put("rueiEvent","rueiCreate");
      }
			
			// Builds a URL to the enterprise home page served by the FACES servlet, carrying the
			// params map.
			URLGenerator urlGenerator = URLGenerator.create("siebel-enterprise-home");
			urlGenerator.setServletName("FACES");
			      
			// The generated value is then used as a path and prefixed with scheme, host and port
			// taken from this request.
			String urlFaces = urlGenerator.getURL(context,request,params);
	      
      try{
      URL urlConsole = new URL(request.getRequestURL().toString());
      s_log.fine("urlConsole  : "+urlConsole);
      String protocol = urlConsole.getProtocol();
      String host = urlConsole.getHost();
      // the request URL carries no port when the protocol's default port is used
      String port = Integer.toString(urlConsole.getPort() != -1 ? urlConsole.getPort() : urlConsole.getDefaultPort());
      s_log.fine("protocol - " + protocol + ": host - " + host + ": port - " + port);
      urlFaces = protocol +"://"+host+":"+port + urlFaces;
    } catch(MalformedURLException e) {
      // A malformed request URL is rethrown as a ServletException with the same message.
      throw new ServletException(e.getMessage());
    }
      s_log.fine("Faces url after adding protocol === " + urlFaces);
			// Redirects without touching the cached bean. This is why rueiCreate is exempt from
			// the no-bean-means-refresh rule.
			return new PageForward(urlFaces,true);
			
      }
	    }
      // Exposes the bean to the rendered page for the events that fall through (changeServer,
      // toggle and a failed apply).
      request.setAttribute(CACHE_KEY,infoBean);
      EntUtil.setEntGeneralPageTemplateData(pageInfo, 
                                            EntUtil.getMessageString(request, 
                                                                     "CREATE_REPORT_HDR"));  
	   }
    
    // The same properties give both the full and the filtered query parameters of the new
    // PageInfo.
    Map props = pageInfo.getProperties();    
    UIUtils.getPageUrl(pageInfo, pageInfo.getFileName(), SiebelUtil.filterQueryParams( props , null), null);

    // The page is rendered through a new PageInfo whose query parameters pass through
    // SiebelUtil.filterQueryParams with no extra argument.
    PageInfo newPageInfo = new PageInfo(pageInfo.getFileName(), props, SiebelUtil.filterQueryParams( props , null),pageInfo.getServletContext(), request, pageInfo.getServletResponse());

    // Set on every rendered request, including the first refresh.
    request.setAttribute("pageLoaded", "true");
    request.setAttribute(CACHE_KEY,infoBean);
    
    // Every path that reaches here has a bean: a refresh builds one, a missing bean forces a
    // refresh, and confirm, rueiCreate and a successful apply return earlier. Report type "0" is
    // the server report, for which the user-name field is hidden.
    String reportType =infoBean.getSelectedReportType(); 
    s_log.finer("reportType ="+reportType);
    if(reportType.equals("0")){
    	 infoBean.setRenderUserName("false");
    	 }
    else {   infoBean.setRenderUserName("true");}
    
    // Stores the current schedule bean so the next request's populatePageSegmentBeans picks up the
    // same entries.
    SiebelUtil.setCachedData(request,SCHEDULE_CACHE_KEY,scheduleSegmentBean);
    return super.prepareData(newPageInfo);
  }
  
  /**
   * Logs the schedule segment values at finer level and publishes any segment errors as the
   * "errors" request attribute. Exceptions are logged and swallowed, so apply goes on regardless.
   */
  private void printSchedule(HttpServletRequest request, ScheduleSegmentBean scheduleSegmentBean)
  {
    try
    {
      s_log.finer("DiagCreateRepPageHandler: Inside printSchedule...");
    
      // Segment errors are put on the request only when present, for the page to show.
      DataObject errors = scheduleSegmentBean.getErrors(request);
      if (errors != null)
      {
        request.setAttribute("errors", errors);
      }
      
      s_log.finer("displayScheduleValues: " + true);
        Locale locale = NLSUtil.getClientLocale(request);
        // A medium date style in the client's locale is used only for the log lines below.
        DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM,locale);
        if (scheduleSegmentBean == null)
        {
          s_log.finer("DiagCreateRepPageHandler: schedulesegmentbean is unexpectedly null");
        }
        else
        {
          s_log.finer("startType: " + scheduleSegmentBean.getStartType());
          if (scheduleSegmentBean.getStartTime() != null)
          {
            s_log.finer("startDate: " + df.format(scheduleSegmentBean.getStartTime().getTime()));
            // Calendar.HOUR is the 12-hour field and minutes are not padded. A start at 13:05
            // therefore logs as 1:5.
            s_log.finer("startTime: " + scheduleSegmentBean.getStartTime().get(Calendar.HOUR) + ":" + scheduleSegmentBean.getStartTime().get(Calendar.MINUTE));
          }
          s_log.finer("frequencyInterval: " + Integer.toString(scheduleSegmentBean.getRepeatInterval()));
          s_log.finer("repeatUntilType: " + scheduleSegmentBean.getRepeatUntilType());
          if (scheduleSegmentBean.getRepeatUntilTime() != null)
          {
            s_log.finer("repeatUntilDate: " + df.format(scheduleSegmentBean.getRepeatUntilTime().getTime()));
            s_log.finer("repeatUntilTime: " + scheduleSegmentBean.getRepeatUntilTime().get(Calendar.HOUR) + ":" + scheduleSegmentBean.getRepeatUntilTime().get(Calendar.MINUTE));
          }
        }
    }
    catch(Exception ex)
    {
      s_log.severe("Caught an Exception in printSchedule" + ex);
    }
  }
  /** internal functions for getting the specific information  */

	private OracleConnection getConnection(HttpServletRequest request) throws SQLException{
    // Gets a shared connection from the ConnectionService registered in the servlet context.
    // Callers close it in their own finally blocks.
    OracleConnection conn = null;
    ServletContext svltCtx = request.getSession().getServletContext();          
  	ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(svltCtx, ConnectionService.class.getName());  	
  	// The cast assumes the service returns an OracleConnection.
  	conn = (OracleConnection) connSrv.getConnection(request); 
  	return conn;
  }

/**
 * This opens a connection as the logged-in EM user. A SQLException is logged and passed on to
 * the caller.
 */
private OracleConnection getPrivateConnection(HttpServletRequest request) throws SQLException{
    OracleConnection connection = null;
    try {
      ServletContext context = request.getSession().getServletContext();
      String userName = LoginUtil.getUserName(request);
      ConnectionService connSvc = (ConnectionService) ServiceUtil.getService (context,  ConnectionService.class.getName());
      connection = (OracleConnection) connSvc.getPrivateConnection(userName);            
    } catch (SQLException sqex) {
      s_log.severe(sqex.getMessage());
      throw sqex;
    }
    return connection;
  }

  /**
   * Returns true as soon as the count row is greater than zero. Otherwise it returns false,
   * including when the query throws, which is logged instead.
   */
  private boolean getReportExist(HttpServletRequest request,String reportName,String l_enterprise){
		OracleConnection conn = null ;
		PreparedStatement stmt = null ;
		ResultSet result = null ;
		// Only the first column of the result is read; count(*) yields a single row.
		int report_count=0;
		boolean exists = false;			
		try{				
		  	conn = getConnection(request) ;
	      	stmt = conn.prepareStatement(GET_REPORT_EXISTS) ;
	      	stmt.setString(1, reportName) ;
	      	stmt.setString(2, l_enterprise) ;
	      	// Report names are checked only against the enterprise target type, using the
	      	// enterprise name passed in.
	      	stmt.setString(3, "siebel_enterprise") ;
	      	stmt.execute() ;
	      	result = stmt.getResultSet() ;
	      	while (result.next()) {
					report_count = result.getInt(1); 
					if(report_count > 0){						
						return true;
					}			
			    }	     
		   } catch(SQLException ex) {
		   	// Logged at severe through the local log helper (type 0), and the stack trace is
		   	// printed as well.
		   	log("getReportExist " + ex.getMessage(), 0) ;
			SiebelUtil.printStackTrace(ex) ;		
		}finally {			
		      // Statement, result set and connection are closed whichever way the try exits,
		      // including the early return.
		      JDBCUtil.close(stmt, result) ;
		     	JDBCUtil.close(conn) ;			     
		} 
		return exists;
	}

  /*
   get the siebel server info for the given enterprise
  */
  private void retrieveServerData(DiagCreateRepUIBean infoBean,HttpServletRequest request)
  {
    // Loads every server of the enterprise from GET_SERVER_INFO into the bean, together with a
    // credential state per server.
    OracleConnection conn = null;
    PreparedStatement stmt = null;
    ResultSet result = null;
    
    String serverName = null;
    String serverVersion = null;
    String emdUrl = null;
    String hostName = null;
    String internalName = null;    
    Creds hasPrefCreds = null;
    String emUser = null;
    
    // The enterprise name comes from the request's target parameter and is bound as the first
    // query placeholder.
    String target = request.getParameter("target");    
    emUser = LoginUtil.getUserName(request);
    
    try
    {
        conn = getConnection(request);
        // Servers without a VERSION or INTERNAL_NAME property give no row, because the query joins
        // on both properties.
        stmt = conn.prepareStatement(GET_SERVER_INFO);
        stmt.setString(1,target);
        stmt.setString(2,"siebel_enterprise");
    
        stmt.execute();
        result = stmt.getResultSet();
    
        while (result.next())
        {          
          serverName = result.getString("target_name");
          serverVersion = result.getString("version");
          emdUrl = result.getString("emd_url");
          internalName = result.getString("internal_name");
          hostName = result.getString("host_name");  
          // Credential state has three outcomes: no reference gives NOTSET, a reference that fails
          // validation gives INVALID, and anything else gives VALID. Validity is checked only when
          // a reference exists.
          EMCredentialReference ecr = SiebelUtil.getHostCredsRef(serverName,"siebel_server");                           
          if(ecr == null){
          	    s_log.severe("Preferred Credentials are not set for Siebel Server Host for server: "+serverName);
                hasPrefCreds = Creds.NOTSET;
            }else if(!SiebelUtil.isHostCredsValid(serverName,"siebel_server")){
                s_log.severe("Preferred Credentials are invalid for Siebel Server Host for server: "+serverName);
                hasPrefCreds = Creds.INVALID;
            }else{
            	  hasPrefCreds = Creds.VALID;
            } 
                      
          s_log.finer("Inside retrieveServerData method");
          s_log.finer("serverName : "+serverName);
          s_log.finer("serverVersion : "+serverVersion);
          s_log.finer("emdUrl : "+emdUrl);
          s_log.finer("internalName : "+internalName);
          s_log.finer("hostName : "+hostName);
          // One addServerData call per returned row, so the bean's server list follows the query's
          // row order.
          infoBean.addServerData(serverName, serverVersion ,  emdUrl, hostName,  internalName,hasPrefCreds);
          // Set on every row, so the enterprise time zone ends up as the one read from the last
          // server row.
          infoBean.setEntTimeZone(result.getString("timezone"));
           
        }    
    }
    catch(Exception ex)
    {
      // A failure partway leaves the servers already added in the bean, and the refresh goes on
      // with them.
      log("retrieveServerData error " + ex.getMessage(), 0);
      ex.printStackTrace() ;
    }
    finally 
	{
   		
		  JDBCUtil.close(stmt, result);
		  JDBCUtil.close(conn);
	}
  }

 /**
  * Single-server variant of retrieveServerData. It runs GET_INFO_FOR_SERVER with a server name and
  * judges credentials by the host user name and password entries of the credentials map.
  */
 private void retrieveServerDataRuei(DiagCreateRepUIBean infoBean,String serverName,HttpServletRequest request)
  {
  	s_log.finer("entering retrieveServerDataRuei");
    OracleConnection conn = null;
    PreparedStatement stmt = null;
    ResultSet result = null;
    
    
    String serverVersion = null;
    String emdUrl = null;
    String hostName = null;
    String internalName = null;    
    Creds hasPrefCreds = null;
    String emUser = null;
    
    // The enterprise comes from the request, and the server name is bound as the third
    // placeholder.
    String target = request.getParameter("target");
    s_log.finer("entering retrieveServerDataRuei target : "+target);
    emUser = LoginUtil.getUserName(request);
    s_log.finer("entering retrieveServerDataRuei emUser : "+emUser);
    
    
    try
    {
        conn = getConnection(request);
        s_log.finer("find connection :"+conn);
        stmt = conn.prepareStatement(GET_INFO_FOR_SERVER);
        stmt.setString(1,target);
        stmt.setString(2,"siebel_enterprise");
        stmt.setString(3,serverName);
        stmt.execute();
        result = stmt.getResultSet();
    
        while (result.next())
        {          
          // The query filters on this same target name, so overwriting the parameter keeps its
          // value.
          serverName = result.getString("target_name");
          serverVersion = result.getString("version");
          emdUrl = result.getString("emd_url");
          internalName = result.getString("internal_name");
          hostName = result.getString("host_name");  
          HashMap map = SiebelUtil.getHostCredsMap(serverName,"siebel_server");
          String userCred = (String) map.get("HostUserName");
          String passCred = (String) map.get("HostPassword");                             
          // If either the user name or the password entry is missing, the state is NOTSET without
          // any validity check.
          if(userCred == null | passCred == null){
          	    s_log.severe("Preffered credentials are not set for " + hostName);
                hasPrefCreds = Creds.NOTSET;
            }else if (!SiebelUtil.isHostCredsValid(serverName,"siebel_server")){
                s_log.severe("Preferred Credentials are invalid for Siebel Server Host for server: "+serverName);
                hasPrefCreds = Creds.INVALID;
            }else{
            	  hasPrefCreds = Creds.VALID;
            } 
                      
          s_log.finer("serverName : "+serverName);
          s_log.finer("serverVersion : "+serverVersion);
          s_log.finer("emdUrl : "+emdUrl);
          s_log.finer("internalName : "+internalName);
          s_log.finer("hostName : "+hostName);
          // Each matching row is added to the bean just as in retrieveServerData, and the time
          // zone is taken from the row.
          infoBean.addServerData(serverName, serverVersion ,  emdUrl, hostName,  internalName,hasPrefCreds);
          infoBean.setEntTimeZone(result.getString("timezone"));
           
        }    
    }
    catch(Exception ex)
    {
      log("retrieveServerDataRuei error " + ex.getMessage(), 0);
      ex.printStackTrace() ;
    }
    finally 
	  {
   		
		  JDBCUtil.close(stmt, result);
		  JDBCUtil.close(conn);
	  }
    s_log.finer("exiting retrieveServerDataRuei");
  }

  /*
   For the siebel servers
   get the component info
  */
  private void retrieveComponentData(DiagCreateRepUIBean infoBean,HttpServletRequest request)
  {
    // The array is taken before the loop, and servers may be removed from the bean while it is
    // walked.
    String[]  allServers = infoBean.getSiebelServerList();
    int noOfSARMcomps = 0;
    
    for (int i=0; i<allServers.length; i++)
    {
      noOfSARMcomps = retrieveComponentData(allServers[i],infoBean,request);
      // A server whose component query returned no rows, or failed before the first row, is
      // dropped from the bean. Only servers with components stay selectable.
      if (noOfSARMcomps < 1)
      {    
        infoBean.removeServerData(allServers[i]);
      }
    }     
  }
  
  /*
   for a give server get the component details
  */
  private int retrieveComponentData(String serverName, DiagCreateRepUIBean infoBean,HttpServletRequest request)
  {
    
    OracleConnection conn = null;
    PreparedStatement stmt = null;
    ResultSet result = null;   
    
    String componentName = null;
    String internalName = null;
    int noOfComps = 0;
    // One map per server, keyed by component target name with the internal name as value. The
    // DISTINCT query makes repeated name pairs unlikely, but a repeated name would overwrite an
    // entry and still be counted.
    HashMap comps = new HashMap();
    
    try
    {
      conn = getConnection(request);
      // Components are found two levels down: the server contains groups, and those groups contain
      // components. props2 has no property-name condition, so rows repeat once per property and
      // DISTINCT collapses them.
      stmt = conn.prepareStatement(GET_COMPONENT_INFO);
        
      // The server name and the type siebel_server fill the inner query's two placeholders.
      stmt.setString(1,serverName);
      stmt.setString(2,"siebel_server");      
      
      stmt.execute();
      result = stmt.getResultSet();
      
      while (result.next())
      {        
        componentName = result.getString("target_name");
        internalName = result.getString("internal_name");          
        comps.put(componentName,internalName);
        noOfComps ++;
        // Called after every row with the same growing map, so after the loop the bean holds the
        // server's full component map. With zero rows it is never called.
        infoBean.addComponentData(serverName,comps);
      }
    }
    catch(Exception ex)
    {
      log("retrieveComponentData error " + ex.getMessage(), 0);
      ex.printStackTrace() ;
      // On failure the count reached so far is returned, so a server with at least one component
      // read before the error is kept.
      return noOfComps;
    }
    finally 
  	{
   
  		JDBCUtil.close(stmt, result);
  		JDBCUtil.close(conn);
  	}
    return noOfComps ;
  }
  
  /*
   Stores the schedule in the cached bean and forwards to the confirmation dialogue.
  */
  private PageForward handleApply(PageInfo pageInfo)
  {
    // Reads the bean again from cache; prepareData saved the form state into it just before this
    // call.
    HttpServletRequest request = pageInfo.getServletRequest();
    DiagCreateRepUIBean infoBean =
      (DiagCreateRepUIBean)SiebelUtil.getCachedData(request,CACHE_KEY);
    
     
      
    //set the schedule into DiagCreateRepUIBean so that it can be 
    //used in JobParameters
    scheduleSegmentBean = (ScheduleSegmentBean)getPageSegmentContext(request,"SCHEDULE_SEGMENT",null).getPageSegmentBean();
    // Re-applies the grace-period display flag on the bean taken from the segment context, which
    // replaces the field's earlier value.
    scheduleSegmentBean.setShowDurationAsGracePeriod(true);
    printSchedule(request,scheduleSegmentBean);    
    
    // The schedule is converted by JobUIUtil and kept in the bean, where handleConfirm reads it to
    // build the job.
    infoBean.setScheduleInfo(JobUIUtil.getSchedule(scheduleSegmentBean));
    
    // Re-cached so that the confirm request, which comes after the confirmation page, finds the
    // schedule.
    SiebelUtil.setCachedData(request,CACHE_KEY,infoBean);
    ResourceBundle uirb = NLSUtil.getBundle(SiebelMsg.class.getName(),request);
    String view = request.getParameter("view");
    
    // we need to get the confirmation dialogue first before proceeding with the actual operation.
    ConfirmationPageData cpData = new ConfirmationPageData();
    
    // The confirmation page shows this localized question with empty text after it.
    cpData.setQuestionText(uirb.getString("CREATE_REPORT_CONFIRM_QUESTION"));
    cpData.setPostQuestionText("");
    
    // Only the view parameter is carried back on the return URL to the create-report page.
    HashMap queryMap = new HashMap();
    queryMap.put("view", view);                
    Map props = pageInfo.getProperties();
    String returnURL = UIUtils.getPageUrl(pageInfo,"siebel/enthome/createReport",props, queryMap) ;
    
    cpData.setReturnURL(returnURL);
    // all event names should appear in the return page view
    cpData.setYesEventName("confirm");
    // Answering No sends a refresh, which rebuilds the bean and so discards the entered form
    // values.
    cpData.setNoEventName(REFRESH_EVENT);
    cpData.setSelectedGlobalTabOrButton("Targets");
    cpData.setSelectedGlobalHeader("Siebel");
    // The confirmation data is stored on the request before the forward, for the confirmation page
    // to read.
    cpData.storeData(pageInfo.getServletRequest());
    return ConfirmationPageUtils.getPageForward(pageInfo.getServletRequest(), cpData);
  }
  
  /*
    It contructs the appropriate report object and checks for the return status and proceeds to display them.
  */
  private PageForward handleConfirm(PageInfo pageInfo,DiagCreateRepUIBean infoBean,String errorMessage)
    throws ServletException
  {
    // Every outcome is passed to the diagnostics tab as query parameters on a redirect rather than
    // as request attributes.
    HashMap queryMap = new HashMap();
    
    HttpServletRequest request = pageInfo.getServletRequest();  
    ResourceBundle uirb = NLSUtil.getBundle(SiebelMsg.class.getName(),request);    
    
    String target = request.getParameter("target");
    
    // "0" builds a server-performance job, and any other value builds a user-performance job.
    String reportType = infoBean.getSelectedReportType();
    BasicReportJob job =null;
    String returnUrl = null;
    OracleConnection conn = null ;
    // The only shown caller passes null, so it always goes on to building the job.
    if (errorMessage != null)
    {
      queryMap.put("nodeValue", "errNode");
      queryMap.put("infoMessage", uirb.getString("REPORT_SCHEDULED_FAILURE") + ":" + errorMessage);
      s_log.fine("errorMessage : "+errorMessage);
    }
    else
    {
      try {      

          // The schedule saved by handleApply, coming from the cached bean.
          Schedule schedule = infoBean.getScheduleInfo();
                  
          if(reportType.equals("0")){              
              job = getServerPerformanceReport(request, infoBean,schedule);
              s_log.fine("Job instance created for ServerPerformanceReport");
          }else{                  
              job = getUserPerformanceReport(request, infoBean,schedule);
              s_log.fine("Job instance created for UserPerformanceReport");
          }                 
          
          // When the job reports it cannot proceed, no connection is opened and the tab gets the
          // REPORT_SCHEDULED_FAILURE_1 message id instead of text.
          if (job.canProceed()){
          		// The jobs are created with the user's private connection, not the shared one. A
          		// connection that cannot be had fails the scheduling with its error.
          		conn = getPrivateConnection(request);     
          		job.setPrivateConnection(conn);                  
              // createJobs must follow setPrivateConnection, since the jobs are created with that
              // user connection.
              job.createJobs();

              // Status code 0 means success, which also asks the tab to refresh.
              if (job.getStatusCode() == 0){
                  queryMap.put("event", "Refresh");
                  queryMap.put("nodeValue", "infoNode");
                  queryMap.put("infoMessage", uirb.getString("REPORT_SCHEDULED_SUCCESS"));
              }else{
                  HashMap exceptions = job.getJobExceptions();
                  queryMap.put("nodeValue", "errNode");
                  // Only the first exception's message is shown. If the map is empty, no message
                  // text is added, though the error node is still set.
                  Iterator iter = exceptions.values().iterator();
                  if(iter.hasNext()){
                      String errMessage = ((Exception)iter.next()).getMessage();
                      // Messages longer than 300 characters are cut. A 450-character message keeps
                      // its first 300.
                      if(errMessage.length() > 300)
                      	errMessage = errMessage.substring(0,300);
                      queryMap.put("infoMessage", uirb.getString("REPORT_SCHEDULED_FAILURE") + ":" + errMessage);                      
                  }
              }                      
          }else{
              s_log.finer("CANT PROCEED");
              queryMap.put("event", "errorEvent");
              queryMap.put("nodeValue", "errNode");
              queryMap.put("msgId", "REPORT_SCHEDULED_FAILURE_1");
          }
      } catch (Exception exp){

          // Any failure, including one while building the job, becomes an error message carrying
          // the exception text.
          s_log.severe("Caught in Exception ", exp);
          queryMap.put("nodeValue", "errNode");
          queryMap.put("infoMessage", uirb.getString("REPORT_SCHEDULED_FAILURE") + ":" + exp.getMessage());
  	  } finally {
			// Closes the private connection on every path; it stays null when the job could not
			// proceed.
			JDBCUtil.close(conn) ;
		}
    }

    Map props = pageInfo.getProperties();
    // The redirect goes to the diagnostics tab with the query map built above.
    returnUrl = UIUtils.getPageUrl(pageInfo,"siebel/enthome/diagTab",props, queryMap) ;
    return new PageForward(returnUrl, true);
  }

  
  /**
   * Builds a user-performance job for the whole enterprise from the bean: user name, version,
   * internal-name map, report level 1, name, time window and notify list.
   */
  public BasicReportJob getUserPerformanceReport(HttpServletRequest request, DiagCreateRepUIBean infoBean, Schedule schedule) throws Exception 
  {      
      UserPerfReportJob job = new UserPerfReportJob(request, schedule);
      
      job.setUserName(infoBean.getUserName());
      job.setServerVersion(infoBean.getSiebelVersion());
      job.setInternalName_targetNameMap(infoBean.getInternalName_targetNameMap());
      //Set report level
      job.setReportLevel(1);
      //Set report name
      job.setReportName(infoBean.getReportName());
      
      //Start and end time
      Locale locale = NLSUtil.getClientLocale(request);     
      s_log.finer("Start Time="+infoBean.getStartTime());
      s_log.finer("End Time="+infoBean.getEndTime());
      s_log.finer("Time Zone="+infoBean.getEntTimeZone());
      s_log.finer("Input Pattern="+"MMM dd, yyyy HH:mm:ss");
      s_log.finer("Output Pattern="+"yyyy-MM-dd HH:mm:ss");
      s_log.finer("startTime/endTime ==" +infoBean.getStartTime()+ "/" + infoBean.getEndTime());
      // Start and end times are read with pattern "MMM dd, yyyy HH:mm:ss" in the client locale and
      // written as "yyyy-MM-dd HH:mm:ss". The zone string GMT-00:00 is passed to SiebelUtil's
      // formatter.
      job.setStartTime(SiebelUtil.getFormattedTimeString(locale, infoBean.getStartTime(),"MMM dd, yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "GMT-00:00"));      
      s_log.finer("Job Start Time="+job.getStartTime());
      job.setEndTime(SiebelUtil.getFormattedTimeString(locale, infoBean.getEndTime(),"MMM dd, yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "GMT-00:00"));
      s_log.finer("Job End Time="+job.getEndTime());

      String target = request.getParameter("target");      
      job.setEnterpriseTarget(target);
      job.setNotifyUsers(infoBean.getNotifyUsers());
      s_log.fine("Going to add siebel server targets to UserPerformanceReport job");
      // Server targets are added last, after the map, enterprise and other fields are set.
      job.addSiebelTarget();
      return job;
  }
  
  /**
   * Builds a server-performance job. A selected server becomes the target. With no selection, the
   * initial server becomes the target along with its host, agent URL and DB store password.
   */
  public BasicReportJob getServerPerformanceReport(HttpServletRequest request, DiagCreateRepUIBean infoBean, Schedule schedule) throws Exception
  {
      ServerPerfReportJob job = new ServerPerfReportJob(schedule);

      // A null selected server skips this target. The later branch adds the initial server
      // instead, so exactly one of the two adds a target.
      if(infoBean.getSelectedSiebelServer() != null)
          job.addSiebelTarget(infoBean.getSelectedSiebelServer());

      // The selected server and component are passed on even when null.
      job.setSiebelServer(infoBean.getSelectedSiebelServer());
      job.setComponent( infoBean.getSelectedSiebelComp());
      //set Report Level
      job.setReportLevel(1);
      //set Report Name
      job.setReportName(infoBean.getReportName());
      //set Server Version
      job.setServerVersion(infoBean.getSiebelVersion());
      
      //Start and end time
      Locale locale = NLSUtil.getClientLocale(request);     
      s_log.finer("Selected Siebel Server="+infoBean.getSelectedSiebelServer());
      s_log.finer("Selected Siebel Component="+infoBean.getSelectedSiebelComp());
      s_log.finer("Start Time="+infoBean.getStartTime());
      s_log.finer("End Time="+infoBean.getEndTime());
      s_log.finer("Time Zone="+infoBean.getEntTimeZone());
      s_log.finer("Input Pattern="+"MMM dd, yyyy HH:mm:ss");
      s_log.finer("Output Pattern="+"yyyy-MM-dd HH:mm:ss");
      s_log.finer("startTime/endTime [Original]==" +infoBean.getStartTime()+ "/" + infoBean.getEndTime());
      // Same time conversion as the user report, so both report types send their times in one
      // format.
      job.setStartTime(SiebelUtil.getFormattedTimeString(locale, infoBean.getStartTime(),"MMM dd, yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "GMT-00:00"));      
      s_log.finer("Job Start Time="+job.getStartTime());
      job.setEndTime(SiebelUtil.getFormattedTimeString(locale, infoBean.getEndTime(),"MMM dd, yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "GMT-00:00"));
      s_log.finer("Job End Time="+job.getEndTime());
      
      
      String target = request.getParameter("target");      
      job.setEnterpriseTarget(target);
      job.setNotifyUsers(infoBean.getNotifyUsers());
      
      if(infoBean.getSelectedSiebelServer() == null)
      {
          // Host name and agent URL are looked up in the bean by the initial server's name. The
          // internal-name map is set only on this path.
          String initialServer = infoBean.getInitialServer();
          String dbStorePassword =   infoBean.getDbStorePassword();
          job.setInternalName_targetNameMap(infoBean.getInternalName_targetNameMap());
          job.addSiebelTarget(initialServer,
                              infoBean.getHostName(initialServer),
                              infoBean.getEmdUrl(initialServer),
                              dbStorePassword);     
          
      }
      return job;
  }
  
  
  
  /**
   * Parses the string with the given pattern and locale and re-formats it with the output pattern
   * in the default locale. A parse error is logged, and null is returned.
   */
  private String getFormattedTimeString(Locale inputLocale, String inputTimeStr, String inputPattern, String outputPattern)
  {
    
      try {
            SimpleDateFormat inputDateFormat = new SimpleDateFormat(inputPattern, inputLocale);      
            Date inputDate = inputDateFormat.parse(inputTimeStr);
      
            // No locale is given, so the output uses the JVM default locale.
            SimpleDateFormat outputDateFormat = new SimpleDateFormat(outputPattern);      
            return outputDateFormat.format(inputDate);
            
      } catch (ParseException exp) {
          s_log.severe("Error in parsing" , exp);
      }      
      return null;   
  }  
    
  /**
   * check the target object privilege.
   * @param request the HttpServletRequest object.
   * @param infoBean the create report UI bean.
   */
   private void checkPrivilege(HttpServletRequest request,DiagCreateRepUIBean infoBean)
   {
      // Target name and type come straight from the request parameters.
      String target = request.getParameter("target"); 
      String type = request.getParameter("type");                              
      ArrayList errList = new ArrayList();
      // Checks privilege 'C' on the target; any error details land in errList, which is not read
      // afterwards.
      boolean isPrivileged = SiebelUtil.checkTargetPrivilege(request, target, type, 'C', true, errList);
      s_log.finer("isPrivileged " + isPrivileged);
      // The flag is stored as the string "false" or "true", and it disables the form when the user
      // lacks the privilege.
      if (isPrivileged)      
         infoBean.setDisableConfig("false");
      else
         infoBean.setDisableConfig("true");
   }
  /**
   * method to log an error/info message to console.
   * @param msg the message to be logged.
   * @param type the type of message
   */
  private static void log(String msg, int type)
  {
    // Type 0 logs at severe, 1 at finer (only when finer is enabled), and 2 at info; any other
    // value logs nothing.
    switch (type)
    {
      case 0:
        s_log.severe(msg);
        break;
      case 1:
        if (s_log.isFinerEnabled()) {
            s_log.finer(msg);
        }
        break;
      case 2:
        s_log.info(msg);
        break;
    }
  }
  /**
   * method to set error message.
   * @param request  the HttpServletRequest object.
   * @param lst list containing error message.
   */
  private void setError(HttpServletRequest request, ArrayList lst) {
    // Errors always use the error node, so setMessage gives the error message type.
    String nodeValue = "errNode";
    StringBuffer buffer = new StringBuffer();

    // Entries are joined with ". " between them: ["A", "B"] gives "A. B". An empty list gives an
    // empty message.
    for (int i = 0; i < lst.size(); i++) {
      if (i > 0) {
        buffer.append(". ");
      }
      buffer.append((String)lst.get(i));
    }

    // The joined text becomes one message box on the request.
    setMessage(request, nodeValue, buffer.toString());
  }
  /**
   * method to set the message box
   */
  private void setMessage(HttpServletRequest request, String nodeValue, String infoMessage)
  {
    // Builds the message box that the page reads from the "confirmation" request attribute.
    MessageBoxBean mb = new MessageBoxBean();
    // Only "infoNode" gives a confirmation-style box; any other value, including null, gives an
    // error box.
    if ("infoNode".equals(nodeValue)) {
      mb.setMessageType("confirmation");
    } else {
      //default msg type is error
      mb.setMessageType("error");
    }

    mb.setMessage(infoMessage);
    // The attribute name is "confirmation" for both message types.
    request.setAttribute("confirmation", mb);
  }
}
