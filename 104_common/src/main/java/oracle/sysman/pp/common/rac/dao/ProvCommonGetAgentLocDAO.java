/*
 * Reads agent details from the repository's target tables into maps keyed by host. Each lookup has
 * a Connection overload and a request overload. The Connection overload runs the query, closes
 * only its statement and result set, and leaves the connection to the caller. The request overload
 * takes a connection from the request, always closes it, and turns a SQLException into a null map.
 * Instances come from a lazily created singleton that holds no state, and callers pass in the
 * connection.
 */
package oracle.sysman.pp.common.rac.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

public class ProvCommonGetAgentLocDAO {
	/**
	 * Created on the first getInstance call; the class keeps no per-call state.
	 */
	private static ProvCommonGetAgentLocDAO instance = null;

	private static Category LOGGER = Category.getInstance(ProvCommonGetAgentLocDAO.class);
	
/**
 * Binds target type and then property name. getAgentVersions binds ("host", "Version"): for each
 * host target t1 that shares an emd_url with an oracle_emd target t2, it returns t2's Version
 * property and t1's name.
 */
private static final String AG_PROPERTY_QUERY_SQL="SELECT p.property_value, t1.target_name FROM   mgmt_target_properties p, mgmt_targets t1, mgmt_targets t2 WHERE  t1.target_type=? AND t1.emd_url = t2.emd_url AND t2.target_type = 'oracle_emd' AND t2.target_guid = p.target_guid AND p.property_name =?";

	private ProvCommonGetAgentLocDAO()
	{
		
	}

	public static ProvCommonGetAgentLocDAO getInstance()
	{
		if(instance == null)
		    instance = new ProvCommonGetAgentLocDAO();
		return instance;
	}

	
	
	/**
	 * Delegates to the request overload, so the connection it obtains is closed and errors yield
	 * null.
	 */
	public Map<String, String> getMonitoringAgentHomeLocations(PageInfo pageInfo)
	{
		return getMonitoringAgentHomeLocations(pageInfo.getServletRequest());

	}

	public Map<String, String> getMonitoringAgentHomeLocations(PageSegmentContext psc)
	{
		return getMonitoringAgentHomeLocations(psc.getHttpServletRequest());
	}

	/**
	 * The request's connection is closed in finally whether or not the query succeeds. On
	 * SQLException the trace is printed and null is returned, not an empty map.
	 */
	public Map<String, String> getMonitoringAgentHomeLocations(HttpServletRequest request)
	{
		Connection conn = ProvCommonUtil.getConnection(request);
		Map<String,String> retMap = null;
		try {
			retMap = getMonitoringAgentHomeLocations(conn);
		} catch (SQLException se) {
			se.printStackTrace();
		} finally {
			JDBCUtil.close(conn);
		}
		return retMap;
	}


	/**
	 * Maps the host name of each oracle_emd target that has an installed_at association to an
	 * oracle_home target onto that agent's OracleHome property. Rows with a null host or home are
	 * skipped and both values are trimmed. When two rows share a host, the one read later replaces
	 * the earlier. A SQLException is logged and rethrown after the statement and result set are
	 * closed.
	 */
	public Map<String, String> getMonitoringAgentHomeLocations(Connection conn)
		throws SQLException
	{
		LOGGER.debug("ProvCommonGetAgentLocDAO.getMonitoringAgentHomeLocations : Method Entry");
		Map<String, String> returnMap = new HashMap<String, String>();
		PreparedStatement pSmt = null;
		ResultSet rs = null;
		String sql = 
			"SELECT distinct t1.HOST_NAME FIELD_TGT_HOST, emd_oh.PROPERTY_VALUE FIELD_TGT_OH "+
			"FROM  MGMT_TARGETS t1, MGMT_TARGETS t2, GC_ASSOC_INSTANCES a  "+
			", (select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='OracleHome' and TARGET_TYPE='oracle_emd') emd_oh "+
			"WHERE a.ASSOC_TYPE='installed_at'  "+
			" and a.SOURCE_ME_GUID =t1.TARGET_GUID  "+
			" and t2.TARGET_TYPE='oracle_home' "+
			" and t1.TARGET_TYPE='oracle_emd' "+
			" and t2.TARGET_GUID =a.DEST_ME_GUID "+
			"and t1.TARGET_NAME=emd_oh.TARGET_NAME";
		String key = null;
		String value = null;
		LOGGER.debug("ProvCommonGetAgentLocDAO.getMonitoringAgentHomeLocations : Query = \n" + sql + "\n");
		try {
			pSmt = conn.prepareStatement(sql);
			// The query has no bind variables, so nothing is set after clearing.
			pSmt.clearParameters();
			rs = pSmt.executeQuery();
			while(rs.next()){
				key = rs.getString("FIELD_TGT_HOST");
				value = rs.getString("FIELD_TGT_OH");
				if(key != null && value != null){
					LOGGER.debug("For Host target : " + key + " the Agent OH Location is : " + value);
					returnMap.put(key.trim(),value.trim());
				}
				else
					LOGGER.debug("Key (Host) : " + key + " or Value (Agent Loc) : " + value + " is NULL...");
			}
		} catch (SQLException se) {
			LOGGER.error("SQL Exception has occured", se);
			throw se;
		} finally {
			JDBCUtil.close(pSmt, rs);
			pSmt = null;
			rs = null;
		}
		LOGGER.debug("ProvCommonGetAgentLocDAO.getMonitoringAgentHomeLocations : Method Exit");
		return returnMap;
	}

	
	public Map<String, String> getMonitoringAgentTargetNames(PageInfo pageInfo)
	{
		return getMonitoringAgentTargetNames(pageInfo.getServletRequest());
	}
	
	public Map<String, String> getMonitoringAgentTargetNames(HttpServletRequest request)
	{
		Connection conn = ProvCommonUtil.getConnection(request);
		Map<String,String> retMap = null;
		try {
			retMap = getMonitoringAgentTargetNames(conn);
		} catch (SQLException se) {
			se.printStackTrace();
		} finally {
			JDBCUtil.close(conn);
		}
		return retMap;
	}

	
	/**
	 * Uses the same join as the home lookup without the property subquery. The value is the name
	 * of the associated oracle_home target (t2), keyed by the agent's host name, with the same
	 * null, trim and overwrite rules.
	 */
	public Map<String, String> getMonitoringAgentTargetNames(Connection conn)
		throws SQLException
	{
		LOGGER.debug("ProvCommonGetAgentLocDAO.getMonitoringAgentTargetNames : Method Entry");
		Map<String, String> returnMap = new HashMap<String, String>();
		PreparedStatement pSmt = null;
		ResultSet rs = null;
		String sql = 
			"SELECT distinct  t1.HOST_NAME FIELD_TGT_HOST,  t2.TARGET_NAME FIELD_TGT_AGENT "+
			"FROM  MGMT_TARGETS t1, MGMT_TARGETS t2, GC_ASSOC_INSTANCES a "+
			"WHERE  a.ASSOC_TYPE='installed_at' "+
			"and a.SOURCE_ME_GUID =t1.TARGET_GUID  "+
			"and t2.TARGET_TYPE='oracle_home' "+
			"and t1.TARGET_TYPE='oracle_emd'  "+
			"and t2.TARGET_GUID =a.DEST_ME_GUID";
		String key = null;
		String value = null;
		LOGGER.debug("ProvCommonGetAgentLocDAO.getMonitoringAgentTargetNames : Query = \n" + sql + "\n");
		try {
			pSmt = conn.prepareStatement(sql);
			pSmt.clearParameters();
			rs = pSmt.executeQuery();
			while(rs.next()){
				key = rs.getString("FIELD_TGT_HOST");
				value = rs.getString("FIELD_TGT_AGENT");
				if(key != null && value != null){
					LOGGER.debug("For Host target : " + key + " the Agent Target Name is : " + value);
					returnMap.put(key.trim(),value.trim());
				}
				else
					LOGGER.debug("Key (Host) : " + key + " or Value (Agent Target Name) : " + value + " is NULL...");
			}
		} catch (SQLException se) {
			LOGGER.error("SQL Exception has occured", se);
			throw se;
		} finally {
			JDBCUtil.close(pSmt, rs);
			pSmt = null;
			rs = null;
		}
		LOGGER.debug("ProvCommonGetAgentLocDAO.getMonitoringAgentTargetNames : Method Exit");
		return returnMap;
	}

	
	/**
	 * Throws IllegalArgumentException for a null or empty list. For each listed name, it reads the
	 * AgentState property of the host target with that name. A host with no such property, or
	 * whose lookup fails, still gets an entry with a null value.
	 */
	public Map<String, String> getAgentStateDir(Connection conn, List<String> hostList)
	{
		Map<String,String> agState = new HashMap<String,String>();
		String hostName = null;
		String agStDir = null;
		
		if (hostList == null || hostList.isEmpty())
			throw new IllegalArgumentException("Invalid host list argument to API: " +  hostList);
		else 
			LOGGER.debug("Input List of hosts to API: " + hostList);
		
		Iterator<String> ite = hostList.iterator();
		while (ite.hasNext()){
			hostName = ite.next();
			LOGGER.debug("Retrieving the agent state directory for host: " + hostName);
			//Obtain the agent state directory
			agStDir = getTargetInstanceProperty(conn, "AgentState", hostName, "host");
			LOGGER.debug("For the hostname: " + hostName + ", the agent state dir is: " + agStDir);
			agState.put(hostName, agStDir);
		}
		return agState;
	}

	
	/**
	 * Runs the shared property query for host targets and the Version property. The result maps
	 * the trimmed host target name to the trimmed version, and rows with either value null are
	 * skipped. On SQLException, hostName in the log is the last row read, or null if no row was
	 * read.
	 */
	public Map<String, String> getAgentVersions(Connection conn)
		throws SQLException
	{
		Map<String,String> agVers = new HashMap<String,String>();
		String hostName = null;
		String agVersion = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String SQL = AG_PROPERTY_QUERY_SQL;
		LOGGER.debug("Agent Version Query: " + SQL);
		try {
			stmt = conn.prepareStatement(SQL);
			stmt.setString(1, "host");
			stmt.setString(2, "Version");
		    rs = stmt.executeQuery();
		    while (rs.next()) {
		    	agVersion = rs.getString(1);
		    	hostName = rs.getString(2);
		    	if (agVersion != null && hostName != null){
		    		agVersion = agVersion.trim();
		    		hostName = hostName.trim();
		    		agVers.put(hostName, agVersion);
			    	LOGGER.debug("For host target:" + hostName + " the agent version  is: " +  agVersion);
		    	} else {
		    		LOGGER.debug("Hostname : " + hostName + " or agent version: " + agVersion + " is null");
		    	}
		    }
		
		} catch (SQLException e) {
			e.printStackTrace();
			LOGGER.error("SQL Exception in obtaining the agent version for host: " + hostName,e);
			throw e;
		} finally {
			JDBCUtil.close(stmt, rs);
		}
		return agVers;
	}

	
	/**
	 * Closes the request's connection in finally and returns null instead of throwing on
	 * SQLException.
	 */
	public Map<String, String> getAgentVersions(HttpServletRequest request)
	{
		Connection conn = ProvCommonUtil.getConnection(request);
		Map<String,String> retMap = null;
		try {
			retMap = getAgentVersions(conn);
		} catch (SQLException se) {
			se.printStackTrace();
		} finally {
			JDBCUtil.close(conn);
		}
		return retMap;
	}

	
	/**
	 * Returns the first matching row's value, or null when no row matches or the query fails. The
	 * failure is printed and not rethrown, and the connection is left open.
	 */
	public String getTargetInstanceProperty(Connection conn, String propertyName, String targetName, String targetType)
	{
	      String SQL = 
	    		  "SELECT property_value  "+
	    		  "FROM   MGMT$TARGET_PROPERTIES  "+
	    		  "WHERE  target_name=?  "+
	    		  "AND    target_type=?  "+
	    		  "AND    property_name=?";
	      
	      PreparedStatement stmt = null;
	      ResultSet rs = null;
	      String value = null;
	      try {
	    	    stmt = conn.prepareStatement(SQL);
				stmt.setString(1, targetName);
				stmt.setString(2, targetType);
				stmt.setString(3, propertyName);
				rs = stmt.executeQuery();
				if (rs.next())
				{
					value = rs.getString(1);
				}
				LOGGER.debug("Returning " + value + " for target instance property " + propertyName);
			} catch (SQLException se) {
				se.printStackTrace();
			} finally {
				JDBCUtil.close(stmt, rs);
			}
	          
			return value;
	}
	
	
}
