/*
 * Builds a hierarchical grid of the Siebel servers contained in a parent target, with the
 * components running on each server beneath it. On the first request (no event, or showAllComps)
 * it queries the server children, groups component rows by server and looks up names for each
 * component. It then prepares the grid and caches the bean in the session, and later events such
 * as expand or focus reuse that cached bean. Every request exposes the bean as a request
 * attribute, builds a grid proxy from the navigation parameters and points the segment at its
 * template. The queries run here log their failures and swallow them, and they close their JDBC
 * resources in finally blocks.
 */
package oracle.sysman.siebel.enthome;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.siebel.SiebelConstants;
import oracle.sysman.siebel.util.SiebelUtil;

public class AllCompSegHandler extends PageSegmentHandler implements
		SiebelConstants
{

	private static final String MAIN_EVENT = "showAllComps";
	
	public static final String URL_PROPERTY = "url";

	/*
	 * This is the key used to identify the ui bean in the request and in the
	 * cache. Please note that this should be unique for every page. No other
	 * page should use this key to set or get the object.
	 */
	private static final String CACHE_KEY = "ALL_COMP_UI_BEAN";

	private static final Logger m_log = Logger
			.getLogger(CompSegHandler.class);

	
	/**
	 * Returns the type display name, the display name and the property named 'internal_name'
	 * (matched in any letter case) for one target. The first bind is the target name and the
	 * second is the target type.
	 */
	private static final String GET_COMPONENT_PROP =
        "SELECT mt.type_display_name target_type, mt.display_name display_name, mtp.property_value internal_name from mgmt_targets mt, mgmt_target_properties mtp where mt.target_name=? and mt.target_type =? and mt.target_guid=mtp.target_guid and LOWER(mtp.property_name)='internal_name'";
		
	/**
	 * The first bind is the parent target name and the second is its type. The query yields one
	 * row per siebel_server target linked from the parent by an 'app_composite_contains'
	 * association. Because the joins are inner joins, a server with no current availability row or
	 * no 'filesystem:installdir' property is left out.
	 */
	private static final String GET_INFO_FOR_SERVER =
        "SELECT  " +
          "dest.target_name AS target_name,  " +
          "dest.display_name AS target_display_name,  " +
          "dest.target_type AS target_type,  " +
          "dest.emd_url  AS emd_url,  " +          
          "dest.host_name AS host_name, " +
          "avail.current_status AS current_avail_status,  " +
          "props2.property_value AS install_dir  " +
        "FROM  " +
        /* targets */
          "mgmt_targets src,  " + 
          /* child targets */
          "mgmt_targets dest,  " +
          /* associations */  
          "gc_assoc_instances assocs,  " +
          "mgmt_current_availability avail,  " +
          /* properties */    
          "mgmt_target_properties props2  " +
        "WHERE  " +
        /* parent target */
          "src.target_name=? AND src.target_type=?  " +        
         /* association between parent and child targets */
          "AND assocs.source_me_guid=src.target_guid " +
          "AND assocs.assoc_type='app_composite_contains' " +
          "AND assocs.dest_me_guid=dest.target_guid  " +
          /* extract only for siebel_server targets */
          "AND dest.target_type='siebel_server'  " +
          "AND dest.target_guid=avail.target_guid " +
          /* extract properties */
          "AND props2.target_guid=dest.target_guid AND props2.property_name='filesystem:installdir' ";
    	
	
  protected PageForward prepareData(PageSegmentContext psc)
  {
    AllComponentsUIBean infoBean = null;
    m_log.finer("prepareData() ::  entered");
    HttpServletRequest request = psc.getHttpServletRequest();

    // A missing event is treated as showAllComps, so a first visit with no event builds the data.
    String event = request.getParameter("event");
    m_log.finer("event() ::  " + event);
    if (event == null)
    {
      event = MAIN_EVENT;
    }
    if (event != null)
    {
			// Other events reuse the bean cached by an earlier showAllComps in this session. If
			// nothing was cached, the bean stays null.
			infoBean = (AllComponentsUIBean) SiebelUtil.getCachedData(request,
					CACHE_KEY);

			if (event.equals(MAIN_EVENT))
			{
				/*
				 * First time when the user invokes we create the bean and
				 * populate the children nodes and push it into the cache with a
				 * known key
				 */
				infoBean = new AllComponentsUIBean(request);

				m_log.finer("retrieveConfigInfo::  ");
				// All nodes are added before prepareHGrid runs, and the bean is cached only after
				// that. Later events therefore read the grid as it was prepared here.
				retrieveConfigInfo(infoBean, request);

				infoBean.prepareHGrid();

				SiebelUtil.setCachedData(request, CACHE_KEY, infoBean);
			}
			// The bean is published to the template under the same key on every event, not only
			// when it is built.
			request.setAttribute(CACHE_KEY, infoBean);
			setProxy(request);
		}
    psc.setFileName("/siebel/enthome/allCompSeg");
    return super.prepareData(psc);
  }

  private void setProxy(HttpServletRequest request)
  {
    String event = request.getParameter("event");
    String state = request.getParameter("state");
    String root = request.getParameter("root");
    String node = request.getParameter("node");
    String source = request.getParameter("source");
    ClientStateHGridDataProxy proxy = null;
    // Falls back to the '_root' parameter when 'root' is absent.
    if (root == null)
    {
      root = request.getParameter("_root");
    }

    m_log.finer("setProxy event=" + event + " state=" + state + " root=" + root + " node=" + node + " source=" + source);
    // expand opens one node using state, root and node, and focus uses state and root. expandAll
    // passes true and collapseAll passes false. Any other event, showAllComps included, gets a
    // default proxy.
    if ("expand".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state, root, node);
    }
    else if ("focus".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state, root);
    }
    else if ("expandAll".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state, root, true);
    }
    else if ("collapseAll".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state, root, false);
    }
    else
    {
      proxy = new ClientStateHGridDataProxy();
    }
    proxy.setBreadCrumbsEnabled(false);
    request.setAttribute("PROXY", proxy);
  }

	private void retrieveConfigInfo(AllComponentsUIBean infoBean,
			HttpServletRequest request)
	{
		m_log.finer("retrieveConfigInfo() ::  entered");
		// The target and type parameters name the parent whose servers and components are shown.
		String target = request.getParameter("target");
		String type = request.getParameter("type");
		// Servers are added first because the loop below takes its server names from the bean. The
		// components are then fetched once and grouped by server.
		retrieveServerData(infoBean, request, target, type);
		HashMap compMap = getAllComponents(request, target, type);
		/*
		 * Loop through the list of siebel servers to add the components of
		 * each one
		 */
		ArrayList serverList = infoBean.getAllServerNames();
		for (Iterator iter = serverList.iterator(); iter.hasNext();)
		{
			String serverName = (String) iter.next();			
			// Attaches this server's components to it as children.
			retrieveComponentData(infoBean, request, compMap, serverName);

		}
		
	}

   private String[] targetCompProp(HttpServletRequest request, String target_name, String target_type)
    {
    	
     
      OracleConnection conn = null;
      PreparedStatement stmt = null;
      ResultSet result = null;
      // Slot 0 holds the type display name, slot 1 the display name and slot 2 the internal name.
      // The slots stay null when no row matches or the query fails. If several rows match, the
      // last one wins.
      String[] compProp = new String[3];
      m_log.finer("target_name "+target_name+"target_type"+target_type);
      try
      {
        // Opens a fresh connection on every call, and retrieveComponentData calls this once for
        // each component.
        conn = getConnection(request);
        stmt = conn.prepareStatement(GET_COMPONENT_PROP);
        
      	stmt.setString(1, target_name);
      	stmt.setString(2, target_type);
        stmt.execute();
        result = stmt.getResultSet();

          while (result.next())
          {
        	  compProp[0] = result.getString("target_type");
        	  compProp[1] = result.getString("display_name");
            compProp[2] = result.getString("internal_name");
          }
    }
     
 
 catch (Exception ex)
 {
   // A failure is logged as severe and swallowed, and the caller gets whatever slots were filled.
   log("targetCompProp error " + ex.getMessage(), 0);
   ex.printStackTrace();
 }
 finally
 {
   // Runs in finally so the statement, result set and connection are released whether or not the
   // query failed.
   JDBCUtil.close(stmt, result);
   JDBCUtil.close(conn);
 }
 return  compProp;

}
	
	private HashMap getAllComponents(HttpServletRequest request, String target,String type){
		HashMap map = null;
		// Groups component rows by their siebel_server value and keeps row order within each
		// group. For example, rows A and B on s1 and row C on s2 give {s1=[A, B], s2=[C]}. Rows
		// with no siebel_server value fall under a null key.
		HashMap serverData = new HashMap();
		ArrayList componentList = SiebelUtil.getComponentInfo(request, target,type);
		m_log.finer("componentList ::"+componentList + "size  " + componentList.size());
		for (int i=0;i<componentList.size();i++){
			map = (HashMap) componentList.get(i);
			if(serverData.containsKey((String)map.get("siebel_server"))){
				ArrayList compList = (ArrayList)serverData.get((String)map.get("siebel_server"));
				compList.add(map);		
				
			}
			else{
				ArrayList compList = new ArrayList();
				compList.add(map);
				serverData.put((String)map.get("siebel_server"),compList);
		}
		}
		m_log.finer("serverData ::"+serverData.toString());
		return serverData;
	}
	
	private void retrieveComponentData(AllComponentsUIBean infoBean,
			HttpServletRequest request,HashMap serverData,String serverName)
	{
	    OracleConnection conn = null;
 	    PreparedStatement stmt = null;
 	    ResultSet result = null;
 	    CompDataInfo infoObj = null;
 	    String siebelServerName = null;
 	    // A server that has no entry in the map gets no component children.
 	    if (serverName != null && serverData != null && serverData.containsKey(serverName)){
 	    	
 	    	ArrayList compList = (ArrayList)serverData.get(serverName);
 	    	for (int i= 0 ;i < compList.size(); i++){
 	    		HashMap comp = (HashMap)compList.get(i);

 	    		infoObj = new CompDataInfo();
 	 			infoObj.setTargetName((String)comp.get("target"));
 	 			// The type is fixed here rather than read from the row. The other fields are
 	 			// copied as strings from the component map.
 	 			infoObj.setTargetType("siebel_component");
 	 			   			
 	 			infoObj.setStatus((String)comp.get("status"));
 	 			infoObj.setCurrentTasks((String)comp.get("curr_task"));
 	 			infoObj.setRunningMTS((String)comp.get("running_mts"));
 	 			infoObj.setMaxMTS((String)comp.get("max_mts"));
 	 			infoObj.setTime((String)comp.get("time"));
 	 			// Runs one query per component. If the lookup fails, the display name and internal
 	 			// name are set to null.
 	 			String[] compProp = targetCompProp(request,(String)comp.get("target"),"siebel_component");
 	 			m_log.finer("compProp[0] ::"+compProp[0]+"compProp[1]" + compProp[1] );
 	 			infoObj.setTargetDisplayName(compProp[1]);
 	 			infoObj.setInternalName(compProp[2]);
 	 			
 	 			 			
 	 			m_log.finer("infoObj ::" + infoObj.toString());
 	 			infoBean.addNode(serverName,infoObj);
 	    		
 	    	}
         }
   
  }
	
private OracleConnection getConnection(HttpServletRequest request) throws SQLException
{
  OracleConnection conn = null;
  // The connection service is looked up from the servlet context by class name. The caller owns
  // the returned connection and must close it.
  ServletContext svltCtx = request.getSession().getServletContext();
  ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(svltCtx,ConnectionService.class.getName());
  conn = (OracleConnection)connSrv.getConnection(request);
  return conn;
}

private void retrieveServerData(AllComponentsUIBean infoBean,
                                  HttpServletRequest request, String parentTargetName, String parentTargetType)
{
  m_log.finer("retrieveServerData() ::  entered");
  OracleConnection conn = null;
  PreparedStatement stmt = null;
  ResultSet result = null;
  CompDataInfo infoObj = null;

  try
  {
    conn = getConnection(request);
    stmt = conn.prepareStatement(GET_INFO_FOR_SERVER);
    
	stmt.setString(1, parentTargetName);
	stmt.setString(2, parentTargetType);
    stmt.execute();
    result = stmt.getResultSet();

      while (result.next())
      {
        // Each server row becomes a child node keyed by the parent target name.
        infoObj = new CompDataInfo();
        infoObj.setTargetName(result.getString("target_name"));
        infoObj.setTargetDisplayName(result.getString("target_display_name"));
        infoObj.setTargetType(result.getString("target_type"));
        infoObj.setEmdUrl(result.getString("emd_url"));
        infoObj.setHostName(result.getString("host_name"));
        // getInt returns 0 when the status column is SQL NULL.
        infoObj.setCurrentAvailStatus(result.getInt("current_avail_status"));
        infoObj.setInstallDir(result.getString("install_dir"));
        
        infoBean.addNode(parentTargetName, infoObj);
        m_log.finer("server.........parentTargetName ::" + parentTargetName + "infoObj  " + infoObj.toString() );
  	  m_log.finer("retrieveServerData() ::  end");
      }

}
catch (Exception ex)
{
  // Errors are logged and swallowed, and any servers already added stay in the bean.
  log("retrieveServerData error " + ex.getMessage(), 0);
  ex.printStackTrace();
}
finally
{
  JDBCUtil.close(stmt, result);
  JDBCUtil.close(conn);
}
}


	
	  // type: 0 = severe, 1 = finer, 2 = info
	  private static void log(String msg, int type)
	  {
	     // A type value other than 0, 1 or 2 drops the message without logging it.
	     switch (type)
	     {
	        case 0:

	           m_log.severe(msg);
	           break;

	        case 1:

	           if (m_log.isFinerEnabled())
	           {
	              m_log.finer(msg);
	           }

	           break;
	           
	        case 2:

	           m_log.info(msg);
	           break;

	     }

	  }	// End of log


}
