/*
 * Looks up agent records in the management repository over a caller-supplied JDBC connection: the
 * agent target for an EMD URL, the agent's current availability, whether the VT plugin is deployed
 * to it, and the EMD URL of a named target. Each method prepares one statement, binds its
 * parameters by position, reads at most the first row, and closes the statement and result set in
 * a finally block. Most methods rethrow SQLException as a new one prefixed with a fixed message,
 * keeping the original as cause. All members are static and no state is shared between calls.
 */
package oracle.sysman.vt.olvjob.pojo.jobs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.dtd.Target;

public class DbUtil 
{
	private final static String GET_AGENT_TARGET = 
		"SELECT target_name, target_type " +
		" FROM mgmt_targets " +
		" WHERE emd_url = ? " +
		" AND target_type = 'oracle_emd'";

	private static final String AGENT_STATUS_SQL=
		"SELECT a.current_status "+
	"FROM mgmt_targets t,mgmt_current_availability a "+
	" WHERE t.emd_url=:1 AND t.target_type='oracle_emd' AND t.target_guid=a.target_guid";

	private static final String DATABASE_ERROR= 
		"Database error: Error performing the requested operation.";

	private static final String AGENT_NOT_FOUND = "Agent not found";

	/**
	 * count(*) always yields exactly one row, which is why isAgentVtEnabled can call next without
	 * checking its result.
	 */
	private static final String IS_AGENT_VT_ENABLED_SQL =
		"SELECT count(*) FROM gc_current_deployed_plugin p, mgmt_targets t " +
		" WHERE p.destination_type='Agent' AND p.plugin_id='oracle.sysman.vt' AND " +
		" p.content_type='Plugin' AND " +
		" t.target_type='oracle_emd' AND t.emd_url=:1 AND " +
		" p.destination_name=t.target_name";   
	
	private static final String GET_EMD_URL =
		"SELECT emd_url " +
		" FROM mgmt_targets " +
		" WHERE target_name = ? " +
		" AND target_type = ? ";
	
	/**
	 * Unlike the other queries it takes no bind parameter and returns the target_guid of every
	 * agent that has the plugin deployed.
	 */
	public static final String VT_ENABLED_AGENTS_SQL = 
		"SELECT target_guid FROM gc_current_deployed_plugin p, mgmt_targets t " +
		" WHERE p.destination_type='Agent' AND p.plugin_id='oracle.sysman.vt' AND " +
		" p.content_type='Plugin' AND " +
		" t.target_type='oracle_emd' AND " +
		" p.destination_name=t.target_name";
		
		
	/**
	 * Get the agent target for a given EMD Url
	 * @param conn
	 * @param emdUrl
	 * @return the agent target, or null if none is found
	 * @throws SQLException
	 */
	public static Target getAgentTarget(Connection conn, String emdUrl)
	throws SQLException
	{
		PreparedStatement pStmt = null;
		ResultSet rSet = null;
		try
		{
			pStmt = conn.prepareStatement(GET_AGENT_TARGET);
			pStmt.setString(1, emdUrl);
			rSet = pStmt.executeQuery();
			// Only the first row is used, so if several agent rows matched the URL the rest would
			// be ignored.
			if (!rSet.next())
				return null;
			else	
				return new Target(rSet.getString(1), rSet.getString(2));
		}
		finally 
		{
			// Runs on both return paths, so resources are released even after a Target has been
			// built.
			JDBCUtil.close(pStmt, rSet);
		}
	}

	public static boolean isAgentUp(Connection conn, String emdUrl)
	throws SQLException , Exception
	{
		PreparedStatement stmt = null;
		ResultSet resultSet = null;
		try
		{
			try{
				stmt = conn.prepareStatement(AGENT_STATUS_SQL);

				stmt.setString(1, emdUrl);
				resultSet = stmt.executeQuery();

		    	if (resultSet == null)
		    		return false; 

		    	// A missing row raises a plain Exception instead of returning false, so callers
		    	// can tell an unknown URL from a down agent.
		    	if (!resultSet.next())
		    		throw new Exception (AGENT_NOT_FOUND);

		    	// Only a status of exactly 1 counts as up; any other value, such as 0 or 2, gives
		    	// false.
		    	if (resultSet.getInt(1) != 1)
		    		return false; 
		    	else
		    		return true;
			}
			catch (SQLException sqle)
			{

				// The fixed message and the driver message are joined directly, with no separator
				// between them.
				throw new SQLException ( DATABASE_ERROR + sqle.getMessage() , sqle );
			}
		}
		finally 
		{
			JDBCUtil.close(stmt, resultSet);

		}
	}

	public static boolean isAgentVtEnabled(Connection conn, String emdUrl)
	throws SQLException
	{
		PreparedStatement stmt = null;
		ResultSet resultSet = null;
		try
		{
			try{
				stmt = conn.prepareStatement(IS_AGENT_VT_ENABLED_SQL);

				stmt.setString(1, emdUrl);
				resultSet = stmt.executeQuery();

				if (resultSet == null)
		    		return false; 
				
				resultSet.next();
				int count = resultSet.getInt(1);
		    	// Any count of 1 or more, for example two matching deployment rows, gives true.
		    	if (count == 0)
		    		return false; 
		    	else
		    		return true;
			}
			catch (SQLException sqle)
			{

				throw new SQLException ( DATABASE_ERROR + sqle.getMessage() , sqle );
			}
		}
		finally 
		{
			JDBCUtil.close(stmt, resultSet);

		}		
	}

	
	
	
	/**
	 * Get the EMD Url of a given target 
	 * @param conn
	 * @param targetName
	 * @param targetType
	 * @return
	 */
	public static String getEmdUrl (Connection conn, String targetName, String targetType)
	throws SQLException
	{
		PreparedStatement pStmt = null;
		ResultSet rSet = null;
		String l_sResult = null;
		try
		{
			pStmt = conn.prepareStatement(GET_EMD_URL);
			pStmt.setString(1, targetName);
			pStmt.setString(2,targetType);
			rSet = pStmt.executeQuery();
			// With no row the result stays null, and it is returned only after the finally block
			// has closed the statement and result set.
			if (!rSet.next())
				l_sResult = null;
			else	
				l_sResult = rSet.getString(1);
		}
		catch (SQLException sqle)
	{
		throw new SQLException ( DATABASE_ERROR + sqle.getMessage() , sqle );
	}
	finally 
	{
		JDBCUtil.close(pStmt, rSet);

	}
		
		return l_sResult;
		
	}

}
