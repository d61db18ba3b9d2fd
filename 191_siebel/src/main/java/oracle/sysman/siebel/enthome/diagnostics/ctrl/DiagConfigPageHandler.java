/*
 * Drives the diagnostics configuration page of a Siebel enterprise target, where SARM settings are
 * chosen for servers and their components. On the main event it reads the enterprise's servers
 * from the repository, then each server's components with their SARM properties, builds them into
 * a DiagConfigUIBean tree and caches that bean under CACHE_KEY through SiebelUtil. Later events
 * reuse the cached bean: expandAll and collapseAll save selection state, apply validates and
 * forwards to a confirmation page, and confirm hands the bean to a DiagConfigProcessor run from a
 * progress page. Every rendered page also gets the SARM option lists and an HGrid state proxy as
 * request attributes.
 */
package oracle.sysman.siebel.enthome.diagnostics.ctrl;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.message.MessageBoxBean;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageData;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageUtils;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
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
import oracle.sysman.siebel.enthome.diagnostics.data.DiagConfigUIBean;
import oracle.sysman.siebel.enthome.diagnostics.data.ErrorInfo;
import oracle.sysman.siebel.enthome.diagnostics.data.SarmInfo;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.EntUtil;
import oracle.sysman.siebel.util.SiebelUtil;

/**
 * Keeps no per-request instance fields; page state moves between requests only through request
 * parameters, request attributes and the cached bean.
 */
public class DiagConfigPageHandler extends PageHandler implements SiebelConstants {
    private static final Logger s_log = Logger
            .getLogger (DiagConfigPageHandler.class);
    /**
     * Parameter 1 is the parent (enterprise) target name and parameter 2 its type. It follows
     * 'app_composite_contains' associations to siebel_server targets and adds each server's host,
     * agent URL, current availability and the 'filesystem:installdir' property.
     */
    private static final String GET_DIAG_CONFIG_INFO_FOR_SERVER = 
        "SELECT  dest.target_name AS target_name,  dest.display_name AS target_display_name,  " +
        "dest.target_type AS target_type,  dest.emd_url  AS emd_url,  dest.host_name AS host_name, "+
        "avail.current_status AS current_avail_status,  props2.property_value AS install_dir  " +
        "FROM  mgmt_targets src,  mgmt_targets dest,  gc_assoc_instances assocs,  "+
        "mgmt_current_availability avail,  mgmt_target_properties props1,  mgmt_target_properties "+
        "props2  WHERE  src.target_name=? AND src.target_type=?  AND assocs.source_me_guid=src.target_guid " +
        "AND assocs.assoc_type='app_composite_contains' AND assocs.dest_me_guid=dest.target_guid  "+
        "AND dest.target_type='siebel_server'  AND dest.target_guid=avail.target_guid AND " +
        "props1.target_guid=dest.target_guid AND props2.target_guid=dest.target_guid AND " +
        "props2.property_name='filesystem:installdir' AND props1.property_name=props2.property_name";
                                                                                      
    /**
     * Two levels of containment: the inner query finds the groups a server contains, and the outer
     * query finds the components those groups contain. All joins are inner joins, so a component
     * missing any of internal_name, sarm_enabled or sarm_level (names matched case-insensitively)
     * produces no row.
     */
    private static final String GET_COMPONENT_INFO = " SELECT  comp.target_name AS target_name, " +
        "comp.display_name AS target_display_name, comp.target_type  AS target_type, "+
        "avail.current_status AS current_avail_status, props.property_value AS internal_name,  "+
        "props1.property_value AS sarm_enabled,  props2.property_value AS sarm_level  FROM  (  "+
        "SELECT grp.target_name group_name ,grp.target_type group_type, grp.target_guid group_guid  "+
        "FROM mgmt_targets server, mgmt_targets grp, gc_assoc_instances grp_assocs  "+
        "WHERE  server.target_name=? AND server.target_type=?  AND grp_assocs.source_me_guid="+
        "server.target_guid  AND grp_assocs.assoc_type = 'app_composite_contains' AND "+
        "grp_assocs.dest_me_guid=grp.target_guid )grps,  mgmt_targets comp, gc_assoc_instances "+
        "comp_assocs, mgmt_target_properties props, mgmt_target_properties props1, "+
        "mgmt_target_properties props2, mgmt_current_availability avail  WHERE  "+
        "grps.group_guid = comp_assocs.source_me_guid   AND comp_assocs.assoc_type='"+
        "app_composite_contains' AND comp.target_guid=comp_assocs.dest_me_guid  AND "+
        "comp.target_guid=avail.target_guid  AND LOWER(props1.property_name)='sarm_enabled'"+
        "  AND LOWER(props.property_name)='internal_name'  AND comp.target_guid="+
        "props.target_guid AND LOWER(props1.property_name)='sarm_enabled'  AND "+
        "comp.target_guid=props1.target_guid AND LOWER(props2.property_name)='sarm_level' "+
        "AND comp.target_guid=props2.target_guid";
    /**
     * Same containment path as GET_COMPONENT_INFO, but it returns only each component's name and
     * its sarm_enabled value, with the property name matched exactly rather than lower-cased.
     */
    private static final String GET_DIAG_CONFIG_INFO_FOR_COMP = " SELECT  comp.target_name AS "+
        "target_name,  props.property_value AS sarm_enabled   FROM  (  SELECT grp.target_name "+
        "group_name ,grp.target_type group_type, grp.target_guid group_guid  FROM mgmt_targets "+
        "server, mgmt_targets grp, gc_assoc_instances grp_assocs  WHERE  server.target_name=? AND "+
        "server.target_type=?  AND grp_assocs.source_me_guid=server.target_guid  AND "+
        "grp_assocs.assoc_type= 'app_composite_contains' AND grp_assocs.dest_me_guid="+
        "grp.target_guid  ) grps,   mgmt_targets comp, gc_assoc_instances comp_assocs, "+
        "mgmt_target_properties props  WHERE  grps.group_guid = comp_assocs.source_me_guid   "+
        "AND comp_assocs.assoc_type='app_composite_contains' AND comp.target_guid="+
        "comp_assocs.dest_me_guid  AND props.property_name='sarm_enabled' AND "+
        "comp.target_guid=props.target_guid";


    /**
     * Used both as the SiebelUtil cache key and as the request attribute name under which the page
     * reads the bean.
     */
    private static final String CACHE_KEY = "DIAG_CONFIG_UI_BEAN";
    /**
     * Default event when the request carries none; it always rebuilds the bean from the
     * repository.
     */
    private static final String MAIN_EVENT = "diagConfig";
    public static final String URL_PROPERTY = "url";

    /**
     * Get the page header from the request attribute
     */
    protected String getPageHeader (PageInfo p_pageInfo) {
        // Yields null when no "header" attribute was set on the request.
        return (String) p_pageInfo.getServletRequest ().getAttribute ("header");
    }

    /**
     * Display the data corresponding to the current event in the request parameter
     */
    @Override
    public PageForward prepareData (PageInfo p_pageInfo) throws ServletException,
                                                               IOException {
        DiagConfigUIBean infoBean = null;
        
        s_log.fine ("prepareData() ::  entered");
        HttpServletRequest request = p_pageInfo.getServletRequest ();
        // The help topic is set on every request, whatever the event.
        Help.setHelpTopic(request, "siebel_cs_diagtool_diag_config");
        String event = request.getParameter ("event");
        String parentName = null; 
        String parentType = null;
        
        // A first visit without an event parameter is treated as the main event, so fresh data is
        // loaded.
        if (event == null)
            event = MAIN_EVENT;

        if (event != null) {

            // The cached bean from an earlier request is reused by every event except the main
            // event, which replaces it; for "confirm" it must already be cached, while
            // "expandAll", "collapseAll" and "apply" fall back to the main event when it is not.
            infoBean = (DiagConfigUIBean) SiebelUtil.getCachedData (
                    request, CACHE_KEY);
            if (infoBean != null) {
                infoBean.setPageInfo (p_pageInfo);
            } else if ("expandAll".equals (event) || "collapseAll".equals (event)
                       || "apply".equals (event)) {
                event = MAIN_EVENT;
            }
            // Nodes must be added by retrieveConfigInfo before prepareHGrid builds the grid from
            // them. The new bean replaces any cached one, so unapplied edits held in an older bean
            // are dropped.
            if (event.equals (MAIN_EVENT)) {
                String pageLoaded = request.getParameter("pageLoaded");
                String strBreadCrumb = request.getParameter("returnUrl");                
                s_log.fine ("prepareData() ::  pageLoaded:=" + pageLoaded);
                infoBean = new DiagConfigUIBean (p_pageInfo);
                parentName = request.getParameter ("target");
                parentType = request.getParameter ("type");
                
                retrieveConfigInfo(infoBean, request);
                // setSarmParams is called on the class, not on infoBean, so these SARM values are
                // kept at class level and read back later by the static getters in
                // setParamsInRequest.
                DiagConfigUIBean.setSarmParams(SiebelUtil.getSarmData(request,parentName,parentType));
                infoBean.prepareHGrid ();
                
                // Cancel returns to the home page of the target named in the request, treated as a
                // siebel_enterprise.
                infoBean.setCancelLink(SiebelUtil.getHomePageURL(
                        p_pageInfo.getServletRequest(), parentName, 
                        "siebel_enterprise")) ;
                
                // Cached so that expandAll, collapseAll, apply and confirm in later requests work
                // on this same bean.
                SiebelUtil.setCachedData (request, CACHE_KEY, infoBean);
            } else if (!event.equals ("CHECK_BOX_STATE_CHANGE_EVENT")){
                // expandAll and collapseAll differ only in the proxy built by setProxy; here both
                // just record the current selections into the bean.
                if ("expandAll".equals (event))
                    infoBean.saveSelectionState (p_pageInfo);
                else if ("collapseAll".equals (event))
                    infoBean.saveSelectionState (p_pageInfo);
                else if (event.equals ("apply")) {
                    // Selections from this request are saved into the bean before validateChanges
                    // and validateSarmOptions run.
                    infoBean.saveSelectionState (p_pageInfo);
                    s_log.fine ("------on apply event ");
                    parentName = request.getParameter ("target");
                    parentType = request.getParameter ("type");
                    ArrayList errList = infoBean.validateChanges();
                    if (errList != null )
                        s_log.fine("size of errList=" + errList.size());
                    else
                        s_log.fine("errList is null");
                    // Either validation may return null. Merging example: errList null and two
                    // SARM option errors gives a two-entry list; one error from each gives two
                    // entries in errList.
                    ArrayList sarmOptionsErrList = infoBean.validateSarmOptions();
                    if (sarmOptionsErrList != null ) {
                        if (errList == null )
                            errList = sarmOptionsErrList;
                        else
                            errList.addAll(sarmOptionsErrList);
                    }
                    // With no errors the user goes to the confirmation page; otherwise the errors
                    // are shown in a message box and the page is re-rendered from the cached bean.
                    if (errList == null || errList.size() == 0 ) {
                        return handleApply(p_pageInfo);
                    } else {
                        setError(request, errList);                        
                    }
                   
                } else if (event.equals ("confirm")) {
                    // Reached when the user answers yes on the confirmation page, whose yes event
                    // handleApply sets to "confirm".
                    return handleConfirm (p_pageInfo, infoBean);
                }
            }        
            // The page header text comes from the DIAG_NO_REPORTS_PART4 message.
            EntUtil.setEntGeneralPageTemplateData(p_pageInfo, EntUtil.getMessageString(request, "DIAG_NO_REPORTS_PART4"));             
            setProxy(request);
 
        }
        // Runs for every event that renders this page, so the SARM option lists are always
        // present.
        setParamsInRequest(request, infoBean);
        request.setAttribute (CACHE_KEY, infoBean);
        s_log.fine("buffer size"+DiagConfigUIBean.getSarmBufferSize());
        
        // Marks the page as loaded for the next request.
        request.setAttribute("pageLoaded", "true");
                
        return super.prepareData (p_pageInfo);
    }

    
    /**
     * Server rows must be loaded first, because the list of servers walked below is read back from
     * the bean. For each server the stored procedure runs ahead of that server's component query,
     * and every call opens and closes its own connection.
     */
    private void retrieveConfigInfo(DiagConfigUIBean p_infoBean, HttpServletRequest p_requet) {
         String parentTargetName = p_requet.getParameter ("target");
         String parentTargetType = p_requet.getParameter ("type");
         retrieveServerData(p_infoBean, p_requet, parentTargetName, parentTargetType);
         ArrayList serverList = p_infoBean.getAllServerNames();
         boolean enable_sarm_for_all = true;
         
         for (Iterator iter = serverList.iterator(); iter.hasNext();) {
             String serverName = (String) iter.next();
             addSarmLevelProp (p_requet,serverName, "siebel_server");
             retrieveComponentData(p_infoBean, p_requet,serverName, "siebel_server");
         }
         
    }
    
    /**
     * ConnectionService is looked up from the servlet context on each call, and the connection
     * comes from the request. Callers close it through JDBCUtil in their finally blocks.
     */
    private OracleConnection getConnection(HttpServletRequest request) 
                                            throws SQLException {
        OracleConnection conn = null;
        ServletContext svltCtx = request.getSession().getServletContext();
       ConnectionService connSrv = (ConnectionService)ServiceUtil
                .getService(svltCtx, ConnectionService.class.getName());
       conn = (OracleConnection)connSrv.getConnection(request);
        return conn;
    }
    
    /**
     * Reads the sarm_enabled value of each component under the server and pushes it into the bean.
     * The server counts as enabled unless some component reports exactly "false"; with zero rows
     * it stays true. Example: "true", "false", "true" gives false. The comparison is
     * case-sensitive, so "FALSE" does not clear the flag.
     */
    private boolean updateSarmInfo(DiagConfigUIBean p_infoBean, HttpServletRequest p_requet, String parentTargetName, String parentTargetType) {
        OracleConnection conn = null;
        PreparedStatement stmt = null;
        ResultSet result = null;
        boolean sarm_enabled_for_server=true;
        String targetName = null;
        String sarmEnabled = null;
        
        try {
             conn = getConnection(p_requet);
             stmt = conn.prepareStatement(GET_DIAG_CONFIG_INFO_FOR_COMP);
             stmt.setString(1,parentTargetName);
             stmt.setString(2,parentTargetType);
             stmt.execute();
             result = stmt.getResultSet(); 
              while (result.next()) {
                    targetName = result.getString("target_name");
                    sarmEnabled = result.getString("sarm_enabled");
                    
                    p_infoBean.updateSarmForComp(parentTargetName,targetName, sarmEnabled);
                    if (sarmEnabled.equals("false"))
                        sarm_enabled_for_server = false;
              }
            
              // The server flag is set only after every component row has been read.
              p_infoBean.enableSarmForServer(parentTargetName, sarm_enabled_for_server);
              
        } catch (Exception ex) {
            log("updateSarmInfo error " + ex.getMessage(), 0);
            ex.printStackTrace();
        } finally {
            JDBCUtil.close(stmt, result);
            JDBCUtil.close(conn);
        } 
       
        return sarm_enabled_for_server;
    }
    
    /**
     * Anonymous PL/SQL block; binds are the target name, then the target type.
     */
    private static final String ADD_SARM_LEVEL_PROP = "BEGIN siebel.add_sarm_level_prop(?,?); end;";
    private void addSarmLevelProp (HttpServletRequest p_request, String parentTargetName, String parentTargetType){
        OracleConnection conn = null;
        PreparedStatement stmt = null;
        ResultSet result = null;
        String query = ADD_SARM_LEVEL_PROP;
        try{
            conn = getConnection(p_request);
            // Prepared as a callable statement but held through the PreparedStatement type; the
            // two string binds are all the block needs.
            stmt =  (OracleCallableStatement)conn.prepareCall(query);     
            stmt.clearParameters();
            stmt.setString(1, parentTargetName);
            stmt.setString(2,parentTargetType);
            stmt.execute();
        }catch (Exception ex) {
            // Failures are logged and swallowed, so retrieveConfigInfo still goes on to the
            // component query for the same server.
            s_log.severe ("addSarmLevelProp error :" +  ex.getMessage(), ex);
        } finally {
            JDBCUtil.close(stmt, result);
            JDBCUtil.close(conn);
        } 
    }
    
    /**
     * Each row becomes a SarmInfo node added under the server's name. For current_avail_status,
     * getInt returns 0 when the column is SQL NULL, following standard JDBC.
     */
    private void retrieveComponentData(DiagConfigUIBean p_infoBean, HttpServletRequest p_requet, String parentTargetName, String parentTargetType) {
        OracleConnection conn = null;
        PreparedStatement stmt = null;
        ResultSet result = null;
        SarmInfo infoObj = null;
        
        try {
             conn = getConnection(p_requet);
             stmt = conn.prepareStatement(GET_COMPONENT_INFO);
             stmt.setString(1,parentTargetName);
             stmt.setString(2,parentTargetType);
             
             stmt.execute();
             result = stmt.getResultSet(); 
             
              while (result.next()) {
                  infoObj = new SarmInfo();
                  infoObj.setTargetName(result.getString("target_name"));                     
                  infoObj.setTargetDisplayName(result.getString("target_display_name"));
                  infoObj.setTargetType(result.getString("target_type"));
                  infoObj.setCurrentAvailStatus(result.getInt("current_avail_status"));
                  infoObj.setInternalName(result.getString("internal_name"));
                  infoObj.setSarmEnabled(result.getString("sarm_enabled"));
                  infoObj.setSarmLevel(result.getString("sarm_level"));
                  
                  p_infoBean.addNode(parentTargetName, infoObj);
              }
              
              
        } catch (Exception ex) {
            log("retrieveComponentData error " + ex.getMessage(), 0);
            ex.printStackTrace();
        } finally {
            // Closed in finally so that the statement, result set and connection are released on
            // both success and failure.
            JDBCUtil.close(stmt, result);
            JDBCUtil.close(conn);
        } 
        
       
     }
    
    /**
     * Rows become SarmInfo nodes under the enterprise name; these server nodes carry the agent
     * URL, host and install directory, which component nodes do not.
     */
    private void retrieveServerData(DiagConfigUIBean p_infoBean, HttpServletRequest p_requet, String parentTargetName, String parentTargetType) {
        OracleConnection conn = null;
        PreparedStatement stmt = null;
        ResultSet result = null;
        SarmInfo infoObj = null;
        
        try {
             conn = getConnection(p_requet);
             stmt = conn.prepareStatement(GET_DIAG_CONFIG_INFO_FOR_SERVER);
             stmt.setString(1,parentTargetName);
             stmt.setString(2,parentTargetType);
             stmt.execute();
             result = stmt.getResultSet(); 
              // Every server row is added; nothing here filters servers by availability status.
              while (result.next()) {
                  infoObj = new SarmInfo();   
                  
                  infoObj.setTargetName(result.getString("target_name"));                     
                  infoObj.setTargetDisplayName(result.getString("target_display_name"));
                  infoObj.setTargetType(result.getString("target_type"));
                  infoObj.setEmdUrl(result.getString("emd_url"));
                  infoObj.setHostName(result.getString("host_name"));
                  infoObj.setCurrentAvailStatus(result.getInt("current_avail_status"));
                  infoObj.setInstallDir(result.getString("install_dir"));
                  
                  p_infoBean.addNode(parentTargetName, infoObj);
              }
        } catch (Exception ex) {
            log("retrieveServerData error " + ex.getMessage(), 0);
            ex.printStackTrace();
        } finally {
            JDBCUtil.close(stmt, result);
            JDBCUtil.close(conn);
        } 
        
       
     }

    /**
     * Builds the HGrid client-state proxy from the request's event, state, root and node
     * parameters and stores it as the "PROXY" attribute. "expand" also uses the node, "focus" only
     * the root, and expandAll and collapseAll pass true or false. Any other event, including
     * diagConfig and apply, gets a default proxy.
     */
    private void setProxy (HttpServletRequest request) {
        String event = request.getParameter ("event");
        String state = request.getParameter ("state");
        String root = request.getParameter ("root");
        String node = request.getParameter ("node");
        String source = request.getParameter ("source");
        ClientStateHGridDataProxy proxy = null;
        
        // Falls back to "_root" when "root" is absent.
        if (root == null)
            root = request.getParameter ("_root");
        
        s_log.fine ("setProxy " + "event=" + event + " " + "state=" + state
                   + " " + "root=" + root + " " + "node=" + node + " "
                   + "source=" + source);

        if ("expand".equals (event)) {
            proxy = new ClientStateHGridDataProxy (state, root, node);
        } else if ("focus".equals (event)) {            
            proxy = new ClientStateHGridDataProxy (state, root);
        } else if ("expandAll".equals (event)) {
            proxy = new ClientStateHGridDataProxy (state, root, true);
        } else if ("collapseAll".equals (event)) {
            proxy = new ClientStateHGridDataProxy (state, root, false);
        } 
        else {
            proxy = new ClientStateHGridDataProxy ();
        }
        
        // Breadcrumbs are switched off for every proxy variant.
        proxy.setBreadCrumbsEnabled (false);
        request.setAttribute ("PROXY", proxy);
    }
    
    
    /**
     * Sets up the SARM configuration run after the user confirms. It takes a private connection,
     * wraps the request and bean in a DiagConfigProcessor, and describes the run in a ProcessBean
     * that the progress page drives. It also caches an ErrorInfo for the error page. Any exception
     * is logged and null is returned.
     */
    private PageForward handleConfirm(PageInfo p_pageInfo, DiagConfigUIBean p_infoBean) throws ServletException{
        HttpServletRequest request = p_pageInfo.getServletRequest();
        ResourceBundle uirb = NLSUtil.getBundle(SiebelMsg.class.getName(), request);
        String view = request.getParameter("view");
        DiagConfigProcessor procObj = null;
        OracleConnection connection = null;
        
        try {
            try {
                ServletContext context = request.getSession().getServletContext();
                ConnectionService connSvc = (ConnectionService)ServiceUtil.getService(context,
                                                                                      ConnectionService.class.getName());
                connection = (OracleConnection)connSvc.getPrivateConnection();
              } catch (SQLException sqex) {
                s_log.severe(sqex.getMessage(), sqex);
            }
            procObj = new DiagConfigProcessor (request, p_infoBean);
            String enterpriseName = request.getParameter ("target");
            procObj.setEnterpriseName(enterpriseName);
            if(s_log.isFineEnabled())
                s_log.fine("handleConfirm:::enterpriseName: "+enterpriseName);
            procObj.setConnection(connection);
            ProcessBean pb = new ProcessBean();
            Map props = p_pageInfo.getProperties();
            
            // One map is reused for three URLs. errorUrl gets view and event; successUrl adds
            // nodeValue "infoNode" and the success message, which setMessage shows as a
            // confirmation box.
            HashMap queryMap = new HashMap();
            queryMap.put("view", view);
            queryMap.put("event", "diagConfig");
            String errorUrl = UIUtils.getPageUrl(p_pageInfo, "siebel/enthome/diagError", props, queryMap);
            queryMap.put("nodeValue", "infoNode");
            queryMap.put("infoMessage", uirb.getString("SARM_CONFIG_SUCCESS"));
            queryMap.put("event", "diagConfig");
            String successUrl = UIUtils.getPageUrl(p_pageInfo, "siebel/enthome/diagConfig", props, queryMap);
            s_log.fine("successUrl : " + successUrl);
            // Names the method on procObj that the progress page runs.
            pb.setMethodName("doConfiguration");
            pb.setClientUpdatedStatus(true);
            pb.setPageHeader(uirb.getString("DIAG_NO_REPORTS_PART4"));
            pb.setPrimaryMessage(uirb.getString("CONFIGURING_SARM_FOR_SEL_COMPS"));
            pb.setSecondaryMessage("");
            // The run continues past errors on individual components.
            pb.setContinueOnError(true);
            pb.setSuccessURL(successUrl);
            pb.setErrorURL(errorUrl);
            pb.setSelectedGlobalTabOrButton("Targets");
            pb.setSelectedGlobalHeader("Siebel");
            String returnUrl = successUrl;
            pb.setReturnURL(returnUrl);
            pb.setProcessingObject(procObj);
            pb.storeData(p_pageInfo.getServletRequest());
            
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.setErrorHdr(uirb.getString("ERR_SARM_FOR_COMPS"));
            errorInfo.setErrorDesc(uirb.getString("ERR_SARM_FOR_COMPS_DETAILS"));
            // Trace for okurl: the later "view" put wins, so view=diagConfig; target and type are
            // copied from the page properties; infoMessage and nodeValue are removed. The result
            // keeps view, event, target and type.
            queryMap.put("view", view);
            queryMap.put("view", "diagConfig");
            queryMap.put("target", (String)props.get("target"));
            queryMap.put("type", (String)props.get("type"));
            queryMap.remove("infoMessage");
            queryMap.remove("nodeValue");
            queryMap.keySet().remove("infoMessage");
            queryMap.keySet().remove("nodeValue");
            String okurl = UIUtils.getPageUrl(p_pageInfo, "siebel/enthome/diagConfig", props, queryMap);
            errorInfo.setReturnURL(okurl);
            SiebelUtil.setCachedData(request, "ERROR_CACHE_KEY", errorInfo);            
            
            // The cached bean is dropped once the processor holds it, so a later expandAll,
            // collapseAll or apply with no cached bean falls back to the main event.
            SiebelUtil.resetCacheData(request, "DIAG_CONFIG_UI_BEAN");
            return ProgressPageUtils.getPageForwardForProgressPage(p_pageInfo.getServletRequest(), pb);
        } catch (Exception ex) {
            log("HandleConfirm:error " + ex.getMessage(), 0);
            ex.printStackTrace();            
        }
    
        
        return null;
    }
    
    /**
     * Shows a yes/no confirmation page. Yes posts "confirm", which leads to handleConfirm with the
     * cached bean; no posts "diagConfig", which rebuilds the bean from the repository. The return
     * URL keeps only the current view parameter.
     */
    private PageForward handleApply(PageInfo p_pageInfo) {
        HttpServletRequest request = p_pageInfo.getServletRequest();
        ResourceBundle uirb = NLSUtil.getBundle(SiebelMsg.class.getName(), request);
        String view = request.getParameter("view");
        ConfirmationPageData cpData =
            new ConfirmationPageData();
        cpData.setQuestionText(uirb.getString("SARM_UPDATE_CONFIRM_QUESTION"));
        cpData.setPostQuestionText("");
        HashMap queryMap = new HashMap();
        queryMap.put("view", view);
        Map props = p_pageInfo.getProperties();
        String returnURL =
            UIUtils.getPageUrl(p_pageInfo, "siebel/enthome/diagConfig",
                               props, queryMap);
        cpData.setReturnURL(returnURL);
        cpData.setYesEventName("confirm");
        cpData.setNoEventName("diagConfig");
        cpData.setSelectedGlobalTabOrButton("Targets");
        cpData.setSelectedGlobalHeader("Siebel");
        cpData.storeData(p_pageInfo.getServletRequest());
        return ConfirmationPageUtils.getPageForward(p_pageInfo.getServletRequest(),
                                                    cpData);
    }
    
    /**
     * Level codes: 0 severe, 1 fine, 2 info.
     */
    private static void log(String message, int level){
        // Level values other than 0, 1 and 2 are ignored without logging; level 1 writes only when
        // fine logging is enabled.
        switch(level){
            case 0:
                 s_log.severe(message);
                 break;            
            case 1:
                 if(s_log.isFineEnabled())
                    s_log.fine(message);
                 break;            
            case 2:
                 s_log.info(message);                 
                 break;            
        }
    }
    
    /**
     * Joins the messages, each followed by a newline, and shows them as an error box; for example
     * ["A", "B"] gives "A\nB\n".
     */
    private void setError(HttpServletRequest p_request, ArrayList list){     
        String nodeValue = "errNode";
        StringBuffer buffer = new StringBuffer();
        for(int i=0; i<list.size(); i++){
            buffer.append((String)list.get(i)+"\n");
        }
        setMessage(p_request, nodeValue, buffer.toString());
    }
    
    /**
     * Publishes the class-level SARM values as request attributes and builds two option lists.
     * Each option is a map whose "Key" is the label and whose "Value" is the submitted value.
     */
    private void setParamsInRequest(HttpServletRequest p_request, DiagConfigUIBean p_uiBean){
         ResourceBundle uirb = NLSUtil.getBundle(SiebelMsg.class.getName(), p_request);
         p_request.setAttribute("sarmBufferSize", DiagConfigUIBean.getSarmBufferSize());
         p_request.setAttribute("sarmFileSize", DiagConfigUIBean.getSarmFileSize());
         p_request.setAttribute("sarmInterval", DiagConfigUIBean.getSarmInterval());
         p_request.setAttribute("sarmFileMaxCount", DiagConfigUIBean.getSarmFileMaxCount());
         p_request.setAttribute("selectedLevel", DiagConfigUIBean.getSarmLevel());
         p_request.setAttribute("selectedSarmStatus", DiagConfigUIBean.getSarmStatus());                  
         
         // level list         
         ArrayList levelColl = new ArrayList();
         Map levels = new HashMap();      
         // Level options submit "0", "1" and "2", each with a localized label.
         levels.put("Key", uirb.getString("SARM_LEVEL_0"));
         levels.put("Value", "0");
         levelColl.add(levels);
         
         levels = new HashMap();
         levels.put("Key", uirb.getString("SARM_LEVEL_1"));
         levels.put("Value", "1");
         levelColl.add(levels);
         
         levels = new HashMap();
         levels.put("Key", uirb.getString("SARM_LEVEL_2"));
         levels.put("Value", "2");
         levelColl.add(levels);
         
         p_request.setAttribute("sarmLevelList", levelColl);
         
         //sarm status
         ArrayList sarmStatusColl = new ArrayList();
         Map sarmStatusMap = new HashMap();
         // For status options, key and value are the same localized text, so the submitted status
         // is a localized string rather than a fixed code.
         sarmStatusMap.put("Key", uirb.getString("SARM_STATUS_OPT_1"));
         sarmStatusMap.put("Value", uirb.getString("SARM_STATUS_OPT_1"));
         sarmStatusColl.add(sarmStatusMap);
         
         sarmStatusMap = new HashMap();
         sarmStatusMap.put("Key", uirb.getString("SARM_STATUS_OPT_2"));
         sarmStatusMap.put("Value", uirb.getString("SARM_STATUS_OPT_2"));
         sarmStatusColl.add(sarmStatusMap);
         
         p_request.setAttribute("sarmStatusList", sarmStatusColl);
     }
    
    /**
     * Only nodeValue "infoNode" gives a confirmation box; any other value gives an error box. Both
     * kinds are stored under the same "confirmation" attribute.
     */
    private void setMessage(HttpServletRequest request, String nodeValue, String infoMessage) {        
        MessageBoxBean mb = new MessageBoxBean();

        if ("infoNode".equals(nodeValue))
            mb.setMessageType("confirmation");
        else
            mb.setMessageType("error");
        
        mb.setMessage(infoMessage);
        
	    request.setAttribute("confirmation", mb);
   }
    
    
}
