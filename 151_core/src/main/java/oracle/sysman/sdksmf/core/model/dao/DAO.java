/*
 * Runs stored-procedure calls and queries over a JDBC connection, binding each parameter from a
 * DAOParameter array. Any SQLException raised inside the try blocks is rethrown with its message
 * cut down by SQLOraError.getErrorText, keeping the SQL state, the error code and the original
 * exception as the cause. Results come back as lists of column values read as strings.
 * executeSingleRowQuery builds on executeMultipleRowQuery. Output values from a call are written
 * back into the same DAOParameter objects the caller passed in.
 */
package oracle.sysman.sdksmf.core.model.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLDataException;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.sdksmf.core.utils.SQLOraError;

public class DAO {
	/**
	 * prepareCall runs before the overload's try block, so a failure to prepare propagates with
	 * its full message rather than the trimmed text.
	 */
	public static void executeCall(Connection c, String call, DAOParameter[] parameters) throws SQLException {
        CallableStatement cs = c.prepareCall(call);
        executeCall(cs, parameters);
    }

	/**
	 * Output and in-out parameters are registered, and input and in-out parameters are bound.
	 * After execute, output values are copied back into the same DAOParameter objects for the
	 * caller to read. The statement is closed even on success, so it cannot be reused.
	 */
	public static void executeCall(CallableStatement cs, DAOParameter[] parameters) throws SQLException {
        try {
            if (parameters != null) {
                for (int i = 0; i < parameters.length; i++) {
                    DAOParameter p = parameters[i];
                    // An in-out parameter passes both checks, so it is registered as output and
                    // bound as input at the same index.
                    if (p.isOutputParameter()) {
                        cs.registerOutParameter(p.getIndex(), p.getSqlType());
                    }
                    if (p.isInputParameter()) {
                        cs.setObject(p.getIndex(), p.getValue(), p.getSqlType());
                    }
                }
            }
            cs.execute();
            if (parameters != null) {
                for (int i = 0; i < parameters.length; i++) {
                    DAOParameter p = parameters[i];
                    if (p.isOutputParameter()) {
                        // This replaces the parameter's value, so for an in-out parameter the
                        // value bound before the call can no longer be read afterwards.
                        p.setValue(cs.getObject(p.getIndex()));
                    }
                }
            }
        }  catch (SQLException sqle) {
        	 // Retrieve Oracle error text from eException text
            String eErrText     = SQLOraError.getErrorText(sqle.getMessage());            
        	// throw an exception based on new eException message string
            throw new SQLException(eErrText, sqle.getSQLState(), sqle.getErrorCode(), sqle);
        } finally {
            JDBCUtil.close(cs);
        }
    }

    /**
     * Each row becomes an ArrayList of column values read with getString, in column order from 1
     * to the column count; output-only parameters are ignored because queries only bind inputs.
     */
    public static ArrayList<ArrayList> executeMultipleRowQuery(Connection c, String queryString, DAOParameter[] parameters) throws SQLException {
        PreparedStatement ps = c.prepareStatement(queryString);
        ResultSet rs         = null;
        try {
            ps.clearParameters();
            if (parameters != null) {
                for (int i = 0; i < parameters.length; i++) {
                    DAOParameter p = parameters[i];
                    if (p.isInputParameter()) {
                        ps.setObject(p.getIndex(), p.getValue(), p.getSqlType());
                    }
                }
            }

            rs = ps.executeQuery();
            // The column count is read once from the metadata and applied to every row.
            int columnCount = rs.getMetaData().getColumnCount();
            ArrayList<ArrayList> rows  = new ArrayList<ArrayList>();
            

            while(rs.next()) {
                ArrayList<String> columns = new ArrayList<String>();
                rows.add(columns);
                for (int i = 1; i <= columnCount; i++) {
                    columns.add(rs.getString(i));
                }
            }
            return rows;
        } catch (SQLException sqle) {
       	 // Retrieve Oracle error text from eException text
           String eErrText     = SQLOraError.getErrorText(sqle.getMessage());            
       	// throw an exception based on new eException message string
           throw new SQLException(eErrText, sqle.getSQLState(), sqle.getErrorCode(), sqle);
       } finally {
            // The result set is closed before the statement that produced it; both closes run on
            // success and on failure.
            JDBCUtil.close(rs);
            JDBCUtil.close(ps);
        }
    }
    
    /**
     * One row returns its column list and zero rows return an empty list. More than one row throws
     * SQLDataException, which is raised outside executeMultipleRowQuery's catch and so keeps its
     * own message.
     */
    public static ArrayList<String> executeSingleRowQuery(Connection c, String queryString, DAOParameter[] parameters) throws SQLException {
        ArrayList<ArrayList> rows = executeMultipleRowQuery( c, queryString, parameters);
        if(rows.size()==1) {
            return rows.get(0);
        } else if(rows.size()>1) {
            throw new SQLDataException("executeSingleRowQuery(" + queryString + ") returned more than one row.");
        }
        return new ArrayList<String>(); // return empty collection.
    }
}
