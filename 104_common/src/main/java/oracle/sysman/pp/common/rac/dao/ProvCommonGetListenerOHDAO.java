/*
 * Finds the Oracle home of a running listener that serves a RAC database on a given host. The
 * match is made through equal Port properties on the listener and the RAC database. A lazily
 * created singleton holds no state, and the caller's connection is used and left open.
 */
package oracle.sysman.pp.common.rac.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

public class ProvCommonGetListenerOHDAO 
{
	private static ProvCommonGetListenerOHDAO instance = null;
	
	private ProvCommonGetListenerOHDAO()
	{
		
	}
	
	/**
	 * Created on the first call; no other state is kept.
	 */
	public static ProvCommonGetListenerOHDAO getInstance()
	{
		if(instance == null)
			instance = new ProvCommonGetListenerOHDAO();
		return instance;
	}
	
	
	/**
	 * Both names are compared against lowercased column values, so they match only when passed in
	 * lower case. Only listeners whose current availability status is Target Up qualify.
	 */
	public String getListenerOHForRACDatabase(Connection conn, String racTargetName, String hostName)
		throws SQLException
	{
		String strGetLstnrOHSQL="select listener_oh.PROPERTY_VALUE ORACLE_HOME "+
		"from ( "+
		"select MGMT_TARGETS.TARGET_NAME, MGMT_TARGETS.HOST_NAME, MGMT_TARGET_PROPERTIES.PROPERTY_VALUE from MGMT_TARGET_PROPERTIES, MGMT_TARGETS where MGMT_TARGETS.TARGET_GUID=MGMT_TARGET_PROPERTIES.TARGET_GUID and MGMT_TARGETS.TARGET_TYPE='oracle_listener' and MGMT_TARGET_PROPERTIES.PROPERTY_NAME='Port' "+
		") listener_port, ( "+
		"select MGMT_TARGETS.TARGET_NAME, MGMT_TARGET_PROPERTIES.PROPERTY_VALUE from MGMT_TARGET_PROPERTIES, MGMT_TARGETS where MGMT_TARGETS.TARGET_GUID=MGMT_TARGET_PROPERTIES.TARGET_GUID and MGMT_TARGETS.TARGET_TYPE='oracle_listener' and MGMT_TARGET_PROPERTIES.PROPERTY_NAME='OracleHome' "+
		") listener_oh, ( "+
		"select MGMT_TARGETS.TARGET_NAME, MGMT_TARGET_PROPERTIES.PROPERTY_VALUE from MGMT_TARGET_PROPERTIES, MGMT_TARGETS where MGMT_TARGETS.TARGET_GUID=MGMT_TARGET_PROPERTIES.TARGET_GUID and MGMT_TARGETS.TARGET_TYPE='rac_database' and MGMT_TARGET_PROPERTIES.PROPERTY_NAME='Port' "+
		") rac_port, "+
		"MGMT$AVAILABILITY_CURRENT status "+
		"where listener_port.TARGET_NAME=listener_oh.TARGET_NAME and listener_port.PROPERTY_VALUE=rac_port.PROPERTY_VALUE and LOWER(listener_port.HOST_NAME)=? and LOWER(rac_port.TARGET_NAME)=? and status.TARGET_NAME=listener_oh.TARGET_NAME and status.AVAILABILITY_STATUS='Target Up'";
		
		System.out.println("ProvCommonGetListenerOHDAO.getListenerOHForRACDatabase : Method Entry");
		String oh = null;
		PreparedStatement pSmt = null;
		ResultSet rs = null;
		String sql = strGetLstnrOHSQL;
		System.out.println("ProvCommonGetListenerOHDAO.getListenerOHForRACDatabase : Query = \n" + sql + "\n");
		try {
			pSmt = conn.prepareStatement(sql);
			pSmt.clearParameters();
			// The bind order is host first and then RAC name, the reverse of the parameter order.
			pSmt.setString(1, hostName);
			pSmt.setString(2, racTargetName);
			rs = pSmt.executeQuery();
			// Only the first row is read. Null is returned when no listener matches, and the trace
			// goes to standard output.
			if(rs.next()){
				oh = rs.getString("ORACLE_HOME");
			}
		} catch (SQLException se) {
			// After the message is printed the exception is rethrown, and the statement and result
			// set are still closed in finally.
			System.out.println("SQL Exception has occured : " + se.toString());
			throw se;
		} finally {
			JDBCUtil.close(pSmt, rs);
			pSmt = null;
			rs = null;
		}
		System.out.println("Listener oracle home for rac : " + racTargetName + " on host : " + hostName + " is : " + oh);
		System.out.println("ProvCommonGetListenerOHDAO.getListenerOHForRACDatabase : Method Exit");
		return oh;
	}

}
