package oracle.sysman.ssa.dbaas.model.dbprov.placement;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

/**
* Utility class with convenience methods for target ownership
* transfer and building SQL IN clauses
*
*/
public class RequestUtil {
	private static final String securityClass= "TARGET";
	private static final String cloud_engine_user= "CLOUD_ENGINE_USER";

	/**
	 * Transfers the ownership from curr to new owner of a provision target
	 *
	 * @param conn
	 *            The connection
	 * @param tgtGuid
	 *            the target to be transferred
	 * @param newOwner
	 *            thew new Owner
	 * @throws SQLException
	 *             the SQL exception
	 */
	public static void transferTargetOwnShip( Connection conn , String tgtGuid , String newOwner ) throws SQLException
	{
		CallableStatement  cStmt = null;
		ResultSet rSet = null;
		
		try 
		{
			cStmt = conn.prepareCall(
					"BEGIN gc_user.change_secure_object_owner(?,?,?,?); END;" );
			// Moves the TARGET object from CLOUD_ENGINE_USER to newOwner.
			cStmt.setString( 1, securityClass );
			cStmt.setString( 2, tgtGuid );
			cStmt.setString( 3, cloud_engine_user );
			cStmt.setString( 4, newOwner );
			cStmt.execute();
			// Commits on the caller's connection, so any earlier uncommitted work on it is
			// committed too.
			conn.commit();
		}
		finally
		{
			JDBCUtil.close(cStmt,rSet);	
		}
	}
	/**
	 * method that accepts a list of String and converts into an oracle DB in clause 
	 * @param hostList the host names to be put in the clause
	 * @return the IN clause, or null if the list is null or empty
	 */
	public static String getINHostClause( List<String> hostList ) {
		String result = null;
		String tmp = "";
		
		if ( null != hostList && hostList.size() > 0 ) {
			for (String s : hostList) {
				// escape embedded quotes so values cannot break out of the literal
				tmp = tmp + "'" + String.valueOf(s).replace("'", "''") +"'" + ",";			
			}
		}
		// An empty or null list leaves tmp empty, so null is returned; callers must handle that
		// before building SQL.
		if ( tmp.endsWith( ",") ) {
			result = "( " +  tmp.substring( 0, tmp.length() - 1 ) + " ) ";
		}
		return result;
		
	}
}
