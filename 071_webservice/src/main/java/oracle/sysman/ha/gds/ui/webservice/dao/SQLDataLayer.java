/*
 * Runs a SQL text against a connection passed in as the data source, binds parameters taken from a
 * map, and returns a SQLResultSet that then owns the statement and its rows. The source is stored
 * in the conn field, and closeConnection later closes that same connection. A plain map key binds
 * by name, with the type taken from the value's class. A key of three colon-separated parts binds
 * by position using a type tag. If anything fails after the statement is prepared, the statement
 * is closed and the exception is rethrown.
 */
package oracle.sysman.ha.gds.ui.webservice.dao;

import java.sql.Connection;
import java.util.Arrays;
import java.util.HashMap;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

public class SQLDataLayer implements DataLayer {
	
	Connection conn = null;
	@Override
	public GenericResultSet executeQuery(Object source, String queryName, HashMap<String,Object> params) throws Exception {
		// The runtime class name is compared exactly, ignoring case, so subclasses fail this
		// check, and a null source fails it too.
		if ( source == null || !source.getClass().getName().equalsIgnoreCase ("oracle.sysman.emSDK.svc.conn.FGAConnection")) {
			throw new Exception("Not a valid data source.");
		}
		// Each call overwrites the field that closeConnection closes.
		conn = (Connection)source;

		OraclePreparedStatement pstmt = (OraclePreparedStatement)conn.prepareStatement (queryName);
		try {
		
		pstmt.setFetchSize(50);
		OracleResultSet rset = null;
		String param;
		Object val;

		// Keys are either a bind name, or "<name>:<TYPE>:<index>" for positional binds
		for (String paramKey : params.keySet()) {
			// For example, "id:INTEGER:2" splits into three parts and binds position 2; keys with
			// two parts or four or more parts are not bound.
			String paramArr[] = paramKey.split(":");
			if(paramArr.length==1)
			{
				param  = paramKey;
				val = params.get(param);
				// A value of any other class, such as Long, is skipped without a bind.
				if(val.getClass().getName().equalsIgnoreCase("java.lang.String"))
					pstmt.setStringAtName(param, (String)val);
				else if(val.getClass().getName().equalsIgnoreCase("java.lang.Integer"))
					pstmt.setIntAtName(param, (Integer)val);
				else if(val.getClass().getName().equalsIgnoreCase("java.lang.Float"))
					pstmt.setFloatAtName(param, (Float)val);
			}
			else if(paramArr.length==3)
			{
				int index = Integer.valueOf(paramArr[2]);
				String vals[];
				if(paramArr[1].equals("STRING"))
				{
					val = params.get(paramKey);
					pstmt.setString(index, (String)val);
				}
				else if(paramArr[1].equals("INTEGER"))
				{
					val = params.get(paramKey);
					pstmt.setInt(index, (Integer)val);
				}
				else if(paramArr[1].equals("FLOAT"))
				{
					val = params.get(paramKey);
					pstmt.setFloat(index, (Float)val);
				}
				else if(paramArr[1].equals("MGMT_TARGET_GUID_ARRAY"))
				{
					val = params.get(paramKey);
					val = (Object[])val;
					// Arrays.copyOf throws ArrayStoreException if any element is not a String.
					vals = Arrays.copyOf((Object[])val, ((Object[])(val)).length, String[].class);
					
						JDBCUtil.setArray(conn, pstmt, index, "MGMT_TARGET_GUID_ARRAY", vals);
				}
					
			}
		}

		rset = (OracleResultSet)pstmt.executeQuery();
		// On success the statement is not closed here, because SQLResultSet.close releases it
		// together with the rows.
		return(new SQLResultSet (rset , pstmt));
		} catch (Exception e) {
			JDBCUtil.close(pstmt);
			throw e;
		}
	}
	
	@Override
	public void closeConnection(){
			try {
				if(conn!=null && !conn.isClosed())
					conn.close();
			} catch (Exception e) {
				conn= null;
			}
		
	}

}
