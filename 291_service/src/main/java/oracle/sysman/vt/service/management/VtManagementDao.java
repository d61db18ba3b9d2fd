/*
 * Reads and writes name/value rows of the VT_MGMT_PROPERTIES table through static methods, each
 * preparing one statement on the connection held by the current VirtualizationContext. Every
 * method closes its own result set and statement in a finally block, but leaves the connection and
 * any commit to whoever owns the context. Because inserting and updating are separate calls, a
 * caller can check getCountForProperty first to choose between them.
 */
package oracle.sysman.vt.service.management;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

public class VtManagementDao
{
	private static final String GET_NAMED_VALUE = "SELECT VALUE FROM VT_MGMT_PROPERTIES WHERE NAME=?";
	/**
	 * Positional insert: values bind in table column order, here name, value, description, so any
	 * change to the table's columns must be mirrored in insertProperty.
	 */
	private static final String INSERT_NAMED_VALUE = "INSERT INTO VT_MGMT_PROPERTIES VALUES (?,?,?)";
	private static final String DELETE_NAMED_VALUE = "DELETE FROM VT_MGMT_PROPERTIES WHERE NAME=?";
	private static final String UPDATE_NAMED_VALUE = "UPDATE VT_MGMT_PROPERTIES SET VALUE=? WHERE NAME=?";
	private static final String GET_COUNT_FOR_PROPERTY = "SELECT COUNT(*) FROM VT_MGMT_PROPERTIES WHERE NAME=?";
	
	/**
	 * Throws the shared context-not-set exception when no VirtualizationContext exists, so every
	 * public method fails before preparing anything.
	 */
	private static Connection getConnection() throws RequestMgmtException
	{
		VirtualizationContext context = VirtualizationContext.getContext();
		if (context == null)
			throw RequestMgmtException.EXCEPTION_CONTEXT_NOT_SET;

		return context.getConnection();		
	}
	
	public static String getPropertyByName(String propName) throws Exception
	{
		String rtnVal=null;
		Connection conn = getConnection();
		PreparedStatement stmt=null;
		ResultSet rs=null;
		
		try
		{
			stmt = conn.prepareStatement(GET_NAMED_VALUE);
			stmt.setString(1, propName);
			rs = stmt.executeQuery();
			
			// Yields null when no row matches, and the first row's value when several do.
			if (rs.next())
			{
				rtnVal = rs.getString("VALUE");
			}
			
			return rtnVal;
		}
		finally
		{
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
	}

	public static int getCountForProperty(String propName) throws Exception
	{
		int rtnVal=0;
		Connection conn = getConnection();
		PreparedStatement stmt=null;
		ResultSet rs=null;
		
		try
		{
			stmt = conn.prepareStatement(GET_COUNT_FOR_PROPERTY);
			stmt.setString(1, propName);
			rs = stmt.executeQuery();
			
			// COUNT(*) returns one row even when nothing matches, so this yields zero for an
			// unknown name; the zero default stays only if no row comes back at all.
			if (rs.next())
			{
				rtnVal = rs.getInt(1);
			}
			
			return rtnVal;
		}
		finally
		{
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
	}

	public static void deletePropertyByName(String propName) throws Exception
	{
		Connection conn = getConnection();
		PreparedStatement stmt=null;
		
		try
		{
			stmt = conn.prepareStatement(DELETE_NAMED_VALUE);
			stmt.setString(1, propName);
			// Deleting a name that is not present affects no rows and raises no error.
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}

	public static void insertProperty(String propName, String propValue, String desc) throws Exception
	{
		Connection conn = getConnection();
		PreparedStatement stmt=null;
		
		try
		{
			stmt = conn.prepareStatement(INSERT_NAMED_VALUE);
			stmt.setString(1, propName);
			stmt.setString(2, propValue);
			stmt.setString(3, desc);
			stmt.executeUpdate();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}
	
	public static void updateProperty(String propName, String propValue) throws Exception
	{
		Connection conn = getConnection();
		PreparedStatement stmt=null;
		
		try
		{
			stmt = conn.prepareStatement(UPDATE_NAMED_VALUE);
			stmt.setString(1, propValue);
			stmt.setString(2, propName);
			// If no row has this name, the update changes nothing and reports no error, because
			// the affected-row count is discarded.
			stmt.executeUpdate();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}
}
