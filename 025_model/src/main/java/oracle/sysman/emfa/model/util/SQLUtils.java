/*
 * Looks up related monitoring targets and their settings with SQL over a JDBC Connection that the
 * caller supplies: the OHS members of a farm, the fusion instance that contains a farm, the
 * product families on each WebLogic server of an instance, the machine behind each logical host,
 * and virtual host settings taken from OHS config snapshots. Each method that runs a query
 * prepares one statement, binds its parameters, folds the rows into a list, map or single value,
 * and closes the statement and result set with JDBCUtil.close in a finally block. The connection
 * is never closed here and stays with the caller.
 */
package oracle.sysman.emfa.model.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class SQLUtils
{
	/**
	 * Shared by all methods; only the first two public methods and the private hosts-file query
	 * log anything.
	 */
	private static final Logger					s_logger					= Logger.getLogger(SQLUtils.class);
	
	/**
	 * Binds the composite target name and type, and keeps only members of type oracle_apache.
	 */
	private static final String OHS_TARGETS_FOR_FARM_SQL = "select member_target_name as target_name, member_target_type as target_type from mgmt_flat_target_memberships where composite_target_name =? and composite_target_type = ? and member_target_type = 'oracle_apache'";
	/**
	 * Finds the fusion_apps_instance composites that contain the given farm as a member; only the
	 * farm name is bound.
	 */
	private static final String FUSION_INSTANCES_FOR_FARM_SQL = "select COMPOSITE_TARGET_NAME as target_name, COMPOSITE_TARGET_TYPE as target_type from mgmt_flat_target_memberships  where COMPOSITE_TARGET_TYPE = 'fusion_apps_instance' and  member_target_type = 'oracle_ias_farm' and  member_target_name =?";
	/**
	 * The inner subquery limits the servers to the WebLogic servers of the named fusion instance.
	 * The outer query pairs each of those servers with every product-family, j2ee-app or
	 * cluster-app system it belongs to, giving one row per pair.
	 */
	private static final String PRODUCT_FAMILIES_PER_WLS_SERVER_IN_FUSION_INSTANCE = "select mt.target_name as wls, pt.target_type as pf_type, pt.target_name as pf_name from mgmt_targets pt, mgmt_targets mt, gc_system_members gc where mt.target_type='weblogic_j2eeserver' and (pt.target_type like 'fusion_apps_pf%' or pt.target_type = 'fusion_apps_j2ee_app' or pt.target_type = 'fusion_apps_cluster_app') and gc.system_guid=pt.target_guid and gc.member_guid=mt.target_guid and gc.member_guid in (select imt.target_guid from mgmt_targets ipt, mgmt_targets imt, gc_system_members gc where imt.target_type='weblogic_j2eeserver' and ipt.target_type='fusion_apps_instance' and ipt.target_name=? and gc.system_guid=ipt.target_guid and gc.member_guid=imt.target_guid)";
	/**
	 * Takes current rows only, from FusionVirtualHost_*.conf files. It keeps three kinds of entry:
	 * VirtualHost names, WeblogicCluster settings under VirtualHost Location containers (in either
	 * spelling), and Listen lines, which are stored with a single-space container.
	 */
	private static final String GET_OHS_VH_WLS_DETAILS = "select data_source_name, container, attr, attr_order, value " + 
															" from mgmt$ccs_data_visible " + 
															" where  target_name=? and target_type='oracle_apache' and " + 
															 " snapshot_type='oracle_apache_11plus_files_config' and " + 
															 " is_current='Y' and " + 
															 " data_source_name like 'FusionVirtualHost_%.conf' and " + 
															 " ( (container = 'VirtualHost' and attr='name') or " +
															   "   (container like 'VirtualHost%Location%' and (attr='WeblogicCluster' or attr='WebLogicCluster')) or " + 
															   "   (container=' ' and attr='Listen') " + 
															 ")";
	
	private static final String HOST_NAME_FROM_INET_ADDRESS = "select host_name from mgmt$hw_nic where inet_address=?";
	private static final String GET_HOST_NAME_FOR_TARGET ="select host_name from mgmt_targets where target_name=? and target_type=?" ;
	/**
	 * Matches a fixed list of logical host names in the hosts file of one host target.
	 */
	private static final String HOST_DETAILS_QUERY = "select target_name, ip_addr as ip_address, value as logical_host " +
			" from mgmt$hw_hosts_file " +
			" where target_name=? and " +
			" value in ('idstore.oracleoutsourcing.com','oim.oracleoutsourcing.com', 'authohs.oracleoutsourcing.com', " +
			"        'admin-apps.oracleoutsourcing.com','primary.oracleoutsourcing.com', 'secondary.oracleoutsourcing.com', " +
			"        'appohs.oracleoutsourcing.com', 'bi.oracleoutsourcing.com','webchat.oracleoutsourcing.com', " +
			"        'osn.oracleoutsourcing.com' )";
	
	/**
	 * Matches any logical host whose name contains -ha and ends in the fixed domain suffix.
	 */
	private static final String HA_HOST_DETAILS_QUERY = "select target_name, ip_addr as ip_address, value as logical_host " +
	" from mgmt$hw_hosts_file " +
	" where target_name=? and"+
	" value like '%-ha%oracleoutsourcing.com'";
	
	/**
	 * Works like the HA query but matches names that contain -scale.
	 */
	private static final String SCALEOUT_HOST_DETAILS_QUERY = "select target_name, ip_addr as ip_address, value as logical_host " +
	" from mgmt$hw_hosts_file " +
	" where target_name=? and"+
	" value like '%-scale%oracleoutsourcing.com'";

	public static List<String> getMembeOHSTargets(String targetName, String targetType,  Connection connection) throws SQLException
	{
		// Stays null only if the query fails, and in that case the exception is rethrown, so
		// callers get a list that may be empty but is never null.
		List<String> targetNames = null;
		ResultSet lRS = null;
		PreparedStatement stmt = connection.prepareStatement(OHS_TARGETS_FOR_FARM_SQL);
		try
		{
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			lRS = stmt.executeQuery();
			targetNames = new ArrayList<String>();
			while (lRS.next()) 
			{
				targetNames.add(lRS.getString("target_name"));
			}
		}
		catch (SQLException ee)
		{
			// The exception is logged here and then rethrown, so it is still reported to the
			// caller.
			s_logger.severe("Error getting ohs targets for target " + targetName + ":" + targetType, ee);
			throw ee;
		}
		finally 
		{
			JDBCUtil.close(stmt, lRS);
		}
		
		return targetNames;
	}
	/*
	 *This will return single Fusion Instance target name, taken from the first row found.
	 */
	
	public static String getFusionInstanceForFarmTarget(String targetName, String targetType,  Connection connection) throws SQLException
	{
		ResultSet lRS = null;
		PreparedStatement stmt = connection.prepareStatement(FUSION_INSTANCES_FOR_FARM_SQL);
		try
		{
			stmt.setString(1, targetName);
			lRS = stmt.executeQuery();
			// Only the first row is read. If a farm belongs to several instances, which one is
			// returned depends on the database's row order.
			if (lRS.next()) 
			{
				return lRS.getString("target_name");
				
			}
			else 
			   return null;
		}
		catch (SQLException ee)
		{
			// targetType is not bound to the query; it only appears in this log message.
			s_logger.severe("Error getting Fusion Instance Target for farm target " + targetName + ":" + targetType, ee);
			throw ee;
		}
		finally 
		{
			JDBCUtil.close(stmt, lRS);
		}
	}
	
	private static String getHostNameForTarget(String targetName, String targetType, Connection conn) throws SQLException {
		ResultSet resultSet = null;
		PreparedStatement preStmt = conn.prepareStatement(GET_HOST_NAME_FOR_TARGET);
		preStmt.setString(1, targetName);
		preStmt.setString(2, targetType);
		try {
					resultSet = preStmt.executeQuery();
					// A target with no row gives null. getLogicalHostMap then passes that null on
					// to the query overload, which returns an empty map.
					if(resultSet.next()) {
						return resultSet.getString("host_name");
					} else return null;
		}finally {
			JDBCUtil.close(preStmt, resultSet);
		}
    	
	}
  /*
   * This will take a fusion instance target as input and returns the map containing all logical hosts and the hosting machines for
   * that particular Fusion Instance.
   * 
   */
	public static Map<String, String> getLogicalHostMap(String fusionInstanceTargetName, Connection conn) throws SQLException {
    	
		// Hosts-file rows are stored against the host target, not the instance, so the instance's
		// host name is looked up first and becomes the key for the three queries below.
		String fusionInstanceTargetHost = getHostNameForTarget(fusionInstanceTargetName, "fusion_apps_instance", conn);
		Map<String, String> hostsList = new HashMap<String, String>();
		// The order matters. putAll overwrites keys that are already present, so an HA or
		// scale-out row replaces a plain row for the same logical host name, and scale-out wins
		// over both.
		hostsList.putAll(getLogicalHostMap(HOST_DETAILS_QUERY, conn, fusionInstanceTargetHost));
		hostsList.putAll(getLogicalHostMap(HA_HOST_DETAILS_QUERY, conn, fusionInstanceTargetHost));
		hostsList.putAll(getLogicalHostMap(SCALEOUT_HOST_DETAILS_QUERY, conn, fusionInstanceTargetHost));
		return hostsList;
	}
	
    private static Map<String, String> getLogicalHostMap(String sql, Connection conn, String hostTargetName) throws SQLException {
    	//Runs the given hosts file query for the given host and maps each logical host name to
    	//the host name resolved from its ip address.
    	Map<String, String> logicalHostMap = new HashMap<String, String>();
    	// The early return gives an empty map for a null or empty host, so the caller's putAll
    	// adds nothing rather than failing.
    	if(hostTargetName == null || hostTargetName.equals("")) {
    		s_logger.severe("getLogicalHostMap()--> Host target passed is null or empty");

    		return logicalHostMap;
    	}
    	
    	String targetName = null, ipAddress = null, logicalHost = null;
    	ResultSet resultSet = null;
    	PreparedStatement preStmt = conn.prepareStatement(sql);
    	preStmt.setString(1, hostTargetName);
    	try {
    		resultSet = preStmt.executeQuery();
    		while (resultSet.next())
    		{
    			// Each row costs one more query to resolve its IP address, so the work grows with
    			// the number of matching hosts-file entries.
    			ipAddress = resultSet.getString("ip_address");
    			//resolve the ip address to a host name where one is known
    			targetName = getDnsNameForIpAddress(ipAddress, conn);
    			logicalHost = resultSet.getString("logical_host");
    			// A duplicate logical host name within one query keeps the last row read. The
    			// value is the resolved host name, or the raw IP address when none is found.
    			logicalHostMap.put(logicalHost, targetName);
    		}
    	} finally {
    		JDBCUtil.close(preStmt, resultSet);
    	}
    	return logicalHostMap;
    }
    
	private static String getDnsNameForIpAddress(String ipAddress, Connection conn) throws SQLException {
		s_logger.fine("Inside getDnsNameForIpAddress() ");
		// A null or blank address is returned as it is, without a query, so a null IP maps the
		// logical host to null.
		if(ipAddress == null || ipAddress.trim().equals("")) {
			return ipAddress;
		}
		ResultSet resultSet = null;
	    try {
			PreparedStatement preStmt = conn.prepareStatement(HOST_NAME_FROM_INET_ADDRESS);
			preStmt.setString(1, ipAddress);
			try {
				resultSet = preStmt.executeQuery();
				// An address listed on several NICs resolves to whatever host comes back first.
				// When there is no match, the address itself is used as the name.
				if(resultSet.next()) {
					return resultSet.getString("host_name");
				} else return ipAddress;
			}finally {
				JDBCUtil.close(preStmt, resultSet);
			}
		} catch(Exception ee) {
			throw new EMApplicationException(MessageType.ERROR, null, new LocalizedMessage(ee.getMessage()), ee);
		}
	}
	/**
	 * This will return the product families of each WLS server
	 *  running in a Fusion Instance for the given input fusion instnace.
	 *  It returns Map structure with Key as WLS Target name and value as a set of product families.
	 */
	public static Map<String,Set<String>> getProductFamiliesPerWlsTargetForFusionInstanceTarget(String fusionInstanceName, Connection conn) throws SQLException
	{
	  Map<String,Set<String>> wlsProdFamsListMap = new HashMap<String,Set<String>>();
	  Set<String> prodFamilies = null;

	  String  wlsServer;
	  String pfName;
	  ResultSet lRS = null;
	  PreparedStatement lSt =
	      conn.prepareStatement( PRODUCT_FAMILIES_PER_WLS_SERVER_IN_FUSION_INSTANCE );
	  try
	  {
	    lSt.setString( 1, fusionInstanceName );
	    lRS = lSt.executeQuery();
	    while( lRS.next())
	    {
	      wlsServer = lRS.getString("wls");
	      // pf_type is selected by the query but not read here; only the server name and the
	      // family name are used.
	      pfName = lRS.getString("pf_name");
	      
	      //pfName may be coming as common/fapps_vo_soap or common/fapps_htmltransaction_viewport. This has to reduced to the 
	      //form fapps_vo_soap and fapps_htmltransaction_viewport.
	      if(pfName!= null && pfName.lastIndexOf("/") > 0)
	      {
	    	  // For "common/fapps_vo_soap", lastIndexOf gives 6, so substring(7) yields
	    	  // "fapps_vo_soap". A slash at index 0 fails the > 0 test, so "/x" is kept as it is.
	    	  pfName = pfName.substring(pfName.lastIndexOf("/")+1);
	      }
	      prodFamilies = wlsProdFamsListMap.get(wlsServer);
	      if(prodFamilies == null)
	        prodFamilies = new HashSet<String>();
	      // The set removes duplicate families per server. A null family name is added as a null
	      // element.
	      prodFamilies.add(pfName);
	      // Putting the set back again is harmless for an existing key and needed for a new one.
	      wlsProdFamsListMap.put(wlsServer,prodFamilies);
	    }
	  }
	  finally 
	  {
	    JDBCUtil.close( lSt, lRS );
	  }

	  return wlsProdFamsListMap;
	}

	  /**
	   * This will return a per machine VH-WLS association specified in fusion virtualhost config files of oracle-apache of input
	   * OHS taget
	   *  It returns Map structure with:
	   *  -------
	   *    Key as Conf file name
	   *    Value as Set of contaiiner-attr-value
	   *  -------
	   *  
	   *  Here:
	   *     1. container will be VirtualHost,VirtualHostSSL,virtualHostLocationPowerCluster etc where LoadBalancing rules are settled
	   *     2. attr will be Listen,WeblogicCLuster etc
	   *     3. value     -   For container VirualHost   : attr is name and value is host:port
	   *                  -   For container VirualHostL%  : attr is WeblogicCLuster
	   *                       
	   */
	  public static Map<String,Set<String>> getWlsClustersPerFusionVirtualHostFromConfFiles(String ohsTargetName, Connection conn) throws SQLException
	  {
		 ResultSet rs = null;
		 String configFile;
		 String container;
		 String attr;
		 String value;
		 // Unlike the earlier methods, this statement is prepared and bound inside the method
		 // without logging errors, so any SQLException passes straight to the caller.
		 PreparedStatement stmt =  conn.prepareStatement(GET_OHS_VH_WLS_DETAILS);
		 
		 Map<String,Set<String>> confFileAttrMap = new HashMap<String,Set<String>>();
                 Set<String> containerAttrvalueSet = null;
		 try
		 {
		     stmt.setString(1, ohsTargetName);
		     rs = stmt.executeQuery();
		     
		     while(rs.next())
		     {
		    	 configFile = rs.getString("data_source_name");	
		    	 container = rs.getString("container");		    	
		    	 attr = rs.getString("attr");		
		    	 value = rs.getString("value");		
		    	 
		    	 // The same lookup-or-create pattern as above groups the rows by config file name.
		    	 if(confFileAttrMap.containsKey(configFile))
		    	 {
		    		 containerAttrvalueSet = confFileAttrMap.get(configFile);
		    	 }
		    	 else 
		    	 {
		    		 containerAttrvalueSet = new HashSet<String>();
		    	 }
		    	 // Each entry is packed into one string. For example, container VirtualHost, attr
		    	 // name and value h:443 give "VirtualHost#name#h:443", and a Listen row begins
		    	 // with " #Listen#". Null fields become the text "null", and identical triples
		    	 // collapse into one entry.
		    	 containerAttrvalueSet.add(container+"#"+attr+"#"+value);
		    	 confFileAttrMap.put(configFile, containerAttrvalueSet);
		    	 
		     }
		    	     	
		 }
		 finally
		 {
			 JDBCUtil.close(stmt, rs);
		 }
	   
	    // Returns an empty map when the target has no matching current config rows.
	    return confFileAttrMap;
	  } 

}
