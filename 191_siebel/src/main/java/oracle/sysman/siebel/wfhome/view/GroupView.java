/*
 * Builds the component-group subtab of a Siebel workflow home page. The constructor reads the
 * target name and type from the request, then calls prepareData, which adds the subtabs, header
 * data and related links. On view-changing events, prepareData also builds a GroupUIBean and
 * caches it through SiebelUtil. The bean holds server nodes from GET_INFO_FOR_SERVER, and under
 * each server the component nodes from SiebelUtil.getWfComponentInfo, each given its display and
 * internal names by GET_COMPONENT_PROP. The bean is exposed as a request attribute next to an
 * HGrid proxy built from the request's navigation parameters. The targetName and targetType fields
 * must be set before prepareData runs, because retrieveConfigInfo reads them.
 */
package oracle.sysman.siebel.wfhome.view;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomePageModel;
import oracle.sysman.emSDK.tgt.home.RelatedLinks;
import oracle.sysman.emSDK.tgt.home.SubTabs;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.siebel.SiebelConstants;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;
import oracle.sysman.siebel.wfhome.data.GroupDataInfo;
import oracle.sysman.siebel.wfhome.data.GroupUIBean;

import org.apache.log4j.Category;

/**
 * Page model whose target fields are filled once, in the constructor, and then read by the
 * data-loading helpers.
 */
public class GroupView extends HomePageModel implements SiebelConstants{

    /**
     * Set in the constructor; prepareData passes this field, not its own parameter, to addSubTabs,
     * so both refer to the same object only when called from the constructor.
     */
    private PageInfo pageInfo = null;

    /**
     * Overwritten by both getPageHeader and addSubTabs, each loading the SiebelMsg bundle for the
     * current request's locale.
     */
    private ResourceBundle uirb = null;  

    /**
     * Value of the "target" request parameter; null if the parameter is absent.
     */
    private String targetName = null;
    
    /**
     * Value of the "type" request parameter; null if the parameter is absent.
     */
    private String targetType = null;    

    private static final Category logger = Category.getInstance(GroupView.class);
 
    /**
     * Used three ways: as the default event when neither "event" nor "tabname" is sent, as the
     * stored "tabname" property, and as the event of the component-group subtab URL built in
     * addSubTabs.
     */
    private static final String MAIN_EVENT = "showAllCompGroups";
    
    public static final String URL_PROPERTY = "url";
    
    /**
     * Serves both as the SiebelUtil cache key and as the request attribute name under which the
     * current bean is published.
     */
    private static final String CACHE_KEY = "GROUP_UI_BEAN"; 
    
    /**
     * Binds target name then target type; the property name is compared in lower case, so any
     * casing of internal_name matches, and one row is returned per matching property.
     */
    private static final String GET_COMPONENT_PROP = "SELECT mt.type_display_name target_type, "+
                                                     "mt.display_name display_name, "+
                                                     "mtp.property_value internal_name "+
                                                     "from mgmt_targets mt, "+
                                                     "mgmt_target_properties mtp "+
                                                     "where mt.target_name=? "+
                                                     "and mt.target_type =? "+
                                                     "and mt.target_guid=mtp.target_guid "+
                                                     "and LOWER(mtp.property_name)='internal_name'";

    private static final String GET_INFO_FOR_SERVER1 = "SELECT  dest.target_name AS target_name, "+
                                                       " dest.display_name AS target_display_name, "+
                                                       " dest.target_type AS target_type, "+
                                                       " dest.emd_url  AS emd_url, "+
                                                       " dest.host_name AS host_name, "+
                                                       "avail.current_status AS current_avail_status, "+
                                                       " props2.property_value AS install_dir "+
                                                       " FROM "+
                                                       " mgmt_targets src, "+
                                                       " mgmt_targets dest, "+
                                                       " gc_assoc_instances assocs, "+
                                                       " mgmt_current_availability avail, "+
                                                       " mgmt_target_properties props2 "+
                                                       " WHERE "+
                                                       " src.target_name=? AND src.target_type=? "+
                                                       " AND assocs.source_me_guid=src.target_guid "+
                                                       "AND assocs.assoc_type='app_composite_contains' "+
                                                       "AND assocs.dest_me_guid=dest.target_guid "+
                                                       " AND dest.target_type='siebel_server' "+
                                                       " AND dest.target_guid=avail.target_guid "+
                                                       "AND props2.target_guid=dest.target_guid "+
                                                       "AND props2.property_name='filesystem:installdir' ";
         
    /**
     * Two-hop lookup: finds the siebel_component_group targets associated from the target given by
     * GET_TARGET_GUID(name, type), then every target associated to those groups that is a
     * siebel_server. Inner joins drop any server lacking an availability row or a
     * filesystem:installdir property.
     */
    private static final String GET_INFO_FOR_SERVER = "SELECT mts.target_name AS target_name, "+ 
                                                      " mts.display_name AS target_display_name, "+ 
                                                      " mts.target_type AS target_type,"+
                                                      "mts.emd_url  AS emd_url, "+ 
                                                      " mts.host_name AS host_name, "+
                                                      "avail.current_status AS current_avail_status, "+
                                                      " props2.property_value AS install_dir "+
                                                      " from mgmt_targets mts, "+
                                                      "mgmt_target_properties props2, "+ 
                                                      " mgmt_current_availability avail "+
                                                      "where mts.target_guid in "+ 
                                                      " (select distinct source_me_guid from gc_assoc_instances "+
                                                          "where dest_me_guid in  "+
                                                            " (select distinct ma.dest_me_guid "+
                                                              "from gc_assoc_instances ma, "+
                                                              "mgmt_targets mt "+
                                                              "where "+
                                                              " ma.source_me_guid=mgmt_target.GET_TARGET_GUID(?, ?) "+
                                                              " and mt.target_type='siebel_component_group' "+
                                                              " and mt.target_guid=ma.dest_me_guid)) "+ 
                                                              " and target_type='siebel_server'  "+
                                                              "AND mts.target_guid=avail.target_guid  "+
                                                              "AND props2.target_guid=mts.target_guid  "+
                                                              "AND props2.property_name='filesystem:installdir' ";
    
       
     /**
      * The order matters: the request parameters must be stored before prepareData, because
      * retrieveConfigInfo queries with targetName and targetType.
      */
     public   GroupView (PageInfo info) {
      super(info);
      this.pageInfo = info;
       HttpServletRequest request=this.pageInfo.getServletRequest();
        targetName = request.getParameter("target");
        targetType = request.getParameter("type");
      prepareData(info);
    }
    
    
    /**
     * Returns the localized WFLOW_HEADER_DESC text followed directly by targetName; if the
     * "target" parameter was missing, string concatenation appends the text null.
     */
    public String getPageHeader(PageInfo pageInfo){
        HttpServletRequest request=pageInfo.getServletRequest();
        uirb =NLSUtil.getBundle(SiebelMsg.class.getName(),request);
        StringBuilder html = new StringBuilder(uirb.getString("WFLOW_HEADER_DESC")+targetName);

        return html.toString();
    }      
    
   /**
    * Fills the page in a fixed order: subtabs, selected tab, header data, related links, then the
    * cached or rebuilt group bean with its HGrid proxy, and finally single-target data.
    */
   public void prepareData(PageInfo pinfo)
     {
         // Marks this page's subtab as selected through the page properties.
         Map properties = pinfo.getProperties();
         // add subtabs also in the PageInfo object
         addSubTabs(pageInfo);
         // set the selected subtab
           properties.put("tabname", MAIN_EVENT);
         
          // A single catch covers every step, so an exception in, say, prepareHeaderData skips the
          // bean, the proxy and the single-target data, and only its message is logged.
          try
                  {prepareHeaderData(pinfo,(OracleConnection)getConnection(pinfo), 0);
                   RelatedLinks rlinks = getRelatedLinks(pinfo);
                   rlinks.getRelatedLinks();
                   rlinks.addToServletRequest(pinfo);
                   GroupUIBean infoBean = null;
                     logger.debug("prepareData() hgrid ::  entered");                      
                    HttpServletRequest request=pinfo.getServletRequest();
                    // The event is resolved in three steps: the "event" parameter, then "tabname",
                    // then MAIN_EVENT. The check at the next branch therefore always passes.
                    String event = request.getParameter("event");
                    if(event ==null){
                    event = request.getParameter("tabname");
                    }
                     logger.debug("event() ::  "+ event);                      
                    if(event ==null){
                       event= MAIN_EVENT;
                    }
                    if(event !=null){
                     // For HGrid navigation events such as expand or focus, the bean from an
                     // earlier request is reused, so no query runs. If nothing is cached, infoBean
                     // stays null.
                     infoBean = (GroupUIBean)SiebelUtil.getCachedData(request,CACHE_KEY); 
                    // rebuild the hgrid data when the main tab is shown or the view changes
                    if(event.equals(MAIN_EVENT) || event.equals("changeView") || event.equals("changeProcessView") || event.equals("changeInstanceView") || event.equals("goto") || event.equals("go") || event.equals("hourschanged")){
                         // The bean is filled and prepareHGrid is called before it is cached, so a
                         // later request that reads the cache gets the finished grid.
                         infoBean = new GroupUIBean(request);
                         logger.debug("retrieveConfigInfo::  ");                         
                         retrieveConfigInfo(infoBean,request);
                         infoBean.prepareHGrid();
                         SiebelUtil.setCachedData(request,CACHE_KEY,infoBean); 
                    }
                    // Publishes the bean, rebuilt or reused, for the rest of this request.
                    request.setAttribute(CACHE_KEY,infoBean);
                    setProxy(request); 
                   }
                   // Asks the page's connection service again for a connection rather than reusing
                   // the one passed to prepareHeaderData.
                   prepareSingleTargetData(pinfo,(OracleConnection)getConnection(pinfo), 0);
                                
                 }catch(Exception e){
                       logger.error(e.getMessage());
                 }
	 
     }
    
    
    /**
     * retrieveServerData runs first, adding server nodes under targetName; the server name list is
     * read from the bean only afterwards. Each of those servers then gets its component nodes from
     * the map built by getAllComponents.
     */
    private void retrieveConfigInfo(GroupUIBean infoBean, HttpServletRequest request)
    {
        logger.debug("retrieveConfigInfo() ::  entered");                   
        // The workflow info dictionary supplies the enterprise target name; its type is always
        // siebel_enterprise.
        DictionaryData data = SiebelUtil.getWorkflowInfo(request, targetName,targetType);
        String entTarget = (String)data.selectValue(null, "enterprise");
        String entType = "siebel_enterprise";        
        retrieveServerData(infoBean,request,targetName,targetType);
        /**Get all components information except the group*/
        HashMap compMap = getAllComponents(request,entTarget,entType,targetName,targetType);
        /** retrieve server names **/
        ArrayList serverList = infoBean.getAllServerNames();
        logger.debug("retrieveConfigInfo() ::  1  ");        
       // Component groups are looked up for the server names just read from the bean, as
       // siebel_server targets.
       ArrayList compGroupList = SiebelUtil.getCompGroupList(request,serverList, "siebel_server");
       logger.debug("retrieveConfigInfo() ::  compGroupList size()  "+ compGroupList.size());             
       infoBean.addCompGroupList(compGroupList);
       logger.debug("retrieveConfigInfo() ::  infoBean add done  ");                            
        // A server with no entry in compMap adds no component nodes.
        Iterator iter  = serverList.iterator();
	while(iter.hasNext())
        {
         String serverName = (String) iter.next();
         retrieveComponentData(infoBean,request, compMap,serverName );
        }
    }
    
    
       /**
        * Chooses the proxy constructor from the raw "event" parameter: "expand" uses state, root
        * and node; "focus" uses state and root; "expandAll" and "collapseAll" pass true and false;
        * any other value, including null, gets the empty proxy. The tabname fallback from
        * prepareData does not apply here.
        */
       private void setProxy(HttpServletRequest request)
    {           
        String event = request.getParameter("event");
        String state = request.getParameter("state");
        String root = request.getParameter("root");
        String node = request.getParameter("node");
        String source = request.getParameter("source");
	logger.debug("event - state - root - node - source" + event +" - "+state +" - "+ root + " - "+node +" - " +source);
        ClientStateHGridDataProxy proxy = null;    
        // Falls back to "_root" only when "root" is absent.
        if(root == null)            
            root = request.getParameter("_root");
            logger.debug("setProxy event="+event +" state="+state+
                       " root="+root+ " node="+node +" source="+source);
        if("expand".equals(event))
        {     proxy = new ClientStateHGridDataProxy(state, root, node);
        }
          else{
        if("focus".equals(event))
        {  
              proxy = new ClientStateHGridDataProxy(state, root);
        } 
        else
        if("expandAll".equals(event))
        {  
              proxy = new ClientStateHGridDataProxy(state, root, true); 
              }
            else if("collapseAll".equals(event))
              {
              proxy = new ClientStateHGridDataProxy(state, root, false);
              }
            else
             {
                 proxy = new ClientStateHGridDataProxy();
             }
              }
        // Breadcrumbs are turned off for every branch before the proxy is published as the PROXY
        // attribute.
        proxy.setBreadCrumbsEnabled(false);
        request.setAttribute("PROXY", proxy);
    
    } 
    
      /**
       * Returns a three-element array of type display name, display name and internal name for one
       * target. Elements stay null when no row matches, and the last row wins when several match.
       */
      private String[] targetCompProp(HttpServletRequest request,String target_name, String target_type)    {
        OracleConnection conn = null;       
	PreparedStatement stmt = null;
	ResultSet result = null;
        String [] compProp = new String[3];
        logger.debug("target_name "+target_name + "target_type" +target_type);

	try
	{ conn = getConnection(request); 
        stmt = conn.prepareStatement(GET_COMPONENT_PROP); 
            stmt.setString(1, target_name);
            stmt.setString(2, target_type);
            stmt.execute();
            result= stmt.getResultSet();
                     while( result.next()){
                          compProp[0] = result.getString("target_type");
                          compProp[1] = result.getString("display_name"); 
                          compProp[2] = result.getString("internal_name"); 
                     }
            }catch (Exception ex)
            {
                // On failure, whatever elements were filled before the exception are returned; the
                // finally block still closes the statement, result set and connection first.
                log ("targetCompProp error " + ex.getMessage(),0);
                ex.printStackTrace();
                return compProp;
            }
            finally
            {
                    JDBCUtil.close(stmt, result);
                    JDBCUtil.close(conn);
            }
            return compProp;
    }   
    
 
  /**
   * Groups the component maps by their "siebel_server" value into lists that keep the query order.
   * For example, components A on s1, B on s2 and C on s1 give {s1: [A, C], s2: [B]}. A null server
   * value becomes the HashMap's null key.
   */
  private HashMap getAllComponents(HttpServletRequest request,String entTarget, String entType, String target,String type)
  {
      HashMap map = null;
       HashMap serverData = new HashMap();
       logger.debug("entTarget "+entTarget +"entType "+entType + "target "+target + "type "+type);
       
      ArrayList componentList = SiebelUtil.getWfComponentInfo(request,entTarget,entType,target,type);
      logger.debug("componentList ::" + componentList + "size  "+componentList.size());      
      for(int i=0;i<componentList.size();i++)
      {
           map = (HashMap)componentList.get(i);
          // The first component of a server creates its list; later ones are appended to it.
          if(serverData.containsKey((String)map.get("siebel_server")))
         {
             ArrayList compList = (ArrayList)serverData.get((String)map.get("siebel_server"));
               compList.add(map);
          }
        else{
             ArrayList compList = new ArrayList();
              compList.add(map);
             serverData.put((String)map.get("siebel_server"),compList);
            }
      }
        logger.debug("serverData ::" + serverData.toString());
      return serverData;  
  }
   /**
    * For each component map of the named server, builds a node typed siebel_component, copying its
    * status, task, MTS and time strings. It adds the display and internal names from
    * targetCompProp and attaches the node under serverName. A null server name or a server with no
    * components adds nothing.
    */
   private void retrieveComponentData(GroupUIBean infoBean,HttpServletRequest request, HashMap serverData, String serverName){
       OracleConnection conn = null;       
	PreparedStatement stmt = null;
	ResultSet result = null;
         GroupDataInfo infoObj = null; 
         String siebelServerName = null;
         if( serverName!=null && serverData != null){
             if(serverData.containsKey(serverName)){
                 ArrayList compList = (ArrayList)serverData.get(serverName);
                 for(int i=0;i<compList.size();i++){
                 HashMap comp = (HashMap)compList.get(i);
                 infoObj = new GroupDataInfo();
                 infoObj.setTargetName((String)comp.get("target"));
                 infoObj.setTargetType("siebel_component");
                 infoObj.setStatus((String)comp.get("status") );
                 infoObj.setCurrentTasks((String)comp.get("curr_task") );               
                 infoObj.setRunningMTS((String)comp.get("running_mts"));
                 infoObj.setMaxMTS((String)comp.get("max_mts"));
                 infoObj.setTime((String)comp.get("time"));
                 // Only elements 1 and 2 reach the node; element 0, the type display name, is only
                 // logged.
                 String compProp[]  = targetCompProp(request,(String)comp.get("target"), "siebel_component");
                 logger.debug("compProp[0] ::" + compProp[0] + "compProp[1]"+compProp[1]);                 
                 infoObj.setTargetDisplayName(compProp[1]);
                 infoObj.setInternalName(compProp[2]);
                 logger.debug("infoObj ::" + infoObj.toString());
                 infoBean.addNode(serverName,infoObj);                     
             }
             
         }
       }
   }
    /**
     * Looks up the ConnectionService through the session's servlet context; getSession() creates a
     * session if the request has none. The callers close the returned connection in their finally
     * blocks.
     */
    private OracleConnection getConnection(HttpServletRequest request) throws SQLException
    {  
        OracleConnection conn = null; 
        ServletContext svltCtx = request.getSession().getServletContext();
        ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(svltCtx, ConnectionService.class.getName());
	conn = (OracleConnection) connSrv.getConnection(request);
	return conn;
       
    }
    
    
     /**
      * Binds the parent name and type to the two GET_TARGET_GUID placeholders in that order. Each
      * result row becomes a server node attached under parentTargetName.
      */
     private void retrieveServerData(GroupUIBean infoBean,HttpServletRequest request,String parentTargetName, String parentTargetType)
    {
        logger.debug("retrieveServerData() ::  entered");        
       OracleConnection conn = null;       
	PreparedStatement stmt = null;
	ResultSet result = null;
         GroupDataInfo infoObj = null; 
         logger.debug("parentTargetName ::  "+parentTargetName + "  parentTargetType ::  "+parentTargetType);
	try
	{
           conn = getConnection(request);
	   stmt = conn.prepareStatement(GET_INFO_FOR_SERVER); 
	   stmt.setString(1, parentTargetName);
	   stmt.setString(2, parentTargetType);
             stmt.execute();
            result= stmt.getResultSet();
            logger.debug("retrieveServerData() ::  1");                        
                     while( result.next()){
                          logger.debug("retrieveServerData() ::  2");                                               
                               infoObj = new GroupDataInfo();
                             logger.debug("retrieveServerData() ::  3"+
                                     result.getString("target_name") + "---"+result.getString("target_display_name"));                               
                               infoObj.setTargetName(result.getString("target_name") );
                               infoObj.setTargetDisplayName(result.getString("target_display_name"));
                               infoObj.setTargetType(result.getString("target_type"));
                               infoObj.setEmdUrl(result.getString("emd_url") );
                               infoObj.setHostName(result.getString("host_name") );
                               // The availability is read as an int; per JDBC, an SQL NULL status
                               // reads as 0.
                               infoObj.setCurrentAvailStatus(result.getInt("current_avail_status") );
                               infoObj.setInstallDir(result.getString("install_dir"));
                               infoBean.addNode(parentTargetName,infoObj);
                                 logger.debug("retrieveServerData() ::  4");                                               
                                 logger.debug("server.........parentTargetName ::"+parentTargetName+"infoObj  "+infoObj.toString());                               
                               logger.debug("retrieveServerData() ::  end");                                      
                     }}catch (Exception ex){
                    log ("retrieveServerData error " + ex.getMessage(),0);
                    logger.error(ex.getMessage());
                    ex.printStackTrace();
                   // Nodes added before the failure stay in the bean; the finally block still
                   // closes the statement, result set and connection.
                   return;
                     }
                finally
                  {
                    JDBCUtil.close(stmt, result);
                    JDBCUtil.close(conn);
                  }
               }
    
    // type: 0 = error, 1 = debug, 2 = info
    private static void log(String msg, int type){
        // Codes other than 0, 1 and 2 are dropped without logging; debug output is also gated by
        // isDebugEnabled.
        switch (type){ 
            case 0 : logger.error(msg);
                                    break; 
	    case 1 : if (logger.isDebugEnabled())
	                              logger.debug(msg);
                                  break;
	    case 2  : logger.info(msg);
                                    break;
         }
    }  
  
    /**
        * Creates subtabs required for the home page.
        */
       private void addSubTabs(PageInfo pageInfo){
           HttpServletRequest request =pageInfo.getServletRequest();
           uirb= NLSUtil.getBundle(SiebelMsg.class.getName(),request);           
           // Built from the inherited getPageInfo() rather than the parameter; the constructor
           // path passes the same object.
           SubTabs subtabs = new SubTabs(getPageInfo());
           // add subtabs
             subtabs.addSubTab(uirb.getString("HOME_SUBTAB"),SiebelUtil.getTabPageUrl(pageInfo, "siebel/wfhome/homeTab","home"));                      
             subtabs.addSubTab(uirb.getString("WFLOW_PROCESS_SUBTAB"),SiebelUtil.getTabPageUrl(pageInfo, "siebel/wfhome/procsTab","workflowProcesses"));
            subtabs.addSubTab(uirb.getString("WFLOW_COMP_GROUP_SUBTAB"),SiebelUtil.getTabPageUrl(pageInfo, "siebel/wfhome/groupsTab", "showAllCompGroups"));
            // Index 2 marks the third subtab, component groups, whose event equals MAIN_EVENT.
            subtabs.addToServletRequest(pageInfo,2);
    }
    /**
     * Public counterpart of the request-based lookup, resolving the ConnectionService from the
     * page's servlet context; callers cast the result to OracleConnection.
     */
    public Connection getConnection(PageInfo pinfo) throws Exception {

        ServletContext context = pinfo.getServletContext();
        HttpServletRequest httprequest = pinfo.getServletRequest();
        ConnectionService connSvc = (ConnectionService) ServiceUtil
                .getService(context, ConnectionService.class.getName());

        return connSvc.getConnection(httprequest);

    } 

}
