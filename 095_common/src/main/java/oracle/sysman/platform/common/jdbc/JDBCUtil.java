package oracle.sysman.platform.common.jdbc;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Properties;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.util.Validate;

/**
 * This class contains methods that aid acquisition and release of JDBC resources.
 * It encapsulates methods that are useful for obtaining very elaborate connections to Oracle
 * like populating Arrays or structs etc,.
 * 
 *
 */

public class JDBCUtil
{
    private static final Logger log = LoggerFactory.getLogger(JDBCUtil.class);
    
    /** The maximum number of records to fetch */
    public final static int MAX_FETCH_SIZE = 100;

    public final static String ORACLE_JDBC_THIN_DRIVER_URL_PREFIX = "jdbc:oracle:thin:@";

    /**
     * Close the given JDBC ResultSet.  Used internally in this package for cleanup purposes.
     *
     * @param resultSet ResultSet to close, or null
     */
    public static final void close(ResultSet resultSet)
    {
        close(null, null, resultSet);
    }

    /**
     * Close the given JDBC Statement.  Used internally in this package for cleanup purposes.
     *
     * @param statement Statement to close, or null
     */
    public static final void close(Statement statement)
    {
        close(null, statement, null);
    }

    /**
     * Close the given JDBC Connection.
     *
     * @param connection Connection to close, or null
     */
    public static final void close(Connection connection)
    {
        close(connection, null, null);
    }

    /**
     * Close the given JDBC Connection and Statement.
     *
     * @param connection Connection to close or null
     * @param statement Statement to close, or null 
     */
    public static final void close(Connection connection, Statement statement)
    {
        close(connection, statement, null);
    }

    /**
     * Close the supplied Statement and ResultSet.
     * @param statement Statement to close, or null 
     * @param resultSet ResultSet to close, or null
     */
    public static final void close(Statement statement, ResultSet resultSet)
    {
        close(null, statement, resultSet);
    }

    /**
     * Close the supplied JDBC Connection, Statement and ResultSet.
     *  
     * @param connection Connection to close or null
     * @param statement Statement to close, or null 
     * @param resultSet ResultSet to close, or null
     */
    public static final void close(Connection connection, Statement statement, ResultSet resultSet)
    {
        // Closing runs from result set to statement to connection, the reverse of acquisition, so
        // each resource is released before its owner.
        if (resultSet != null)
        {
            // Each close has its own try so a failure closing one resource never stops the others
            // from being closed.
            try
            {
                resultSet.close();
            }
            catch (SQLException sqlEx)
            {
                // not worth reporting
                ;
            } 
        }
        if (statement != null)
        {
            try
            {
                statement.close();
            }
            catch (SQLException sqlEx)
            {
                // not worth reporting
                ;
            }
        }
        // Null arguments are skipped, which lets callers pass whatever was acquired before a
        // failure.
        if (connection != null)
        {
            try
            {
                connection.close();
            }
            catch (SQLException sqlEx)
            {
                // not worth reporting
                ;
            } 
        }

    }

    /**
     * Retrieve a JDBC Connection rollback transaction.
     * @param connection the Connection to force rollback for
     */
    public static final void forceTransactionRollback(Connection connection)
    {
        // Errors during rollback are swallowed; callers get no signal that the rollback failed.
        if (connection != null)
        {
            try
            {
                connection.rollback();
            }
            catch (SQLException sqlEx)
            {
                // not worth reporting
                ;
            } 
        }
    }

    /**
     * Returns the ARRAY object built from an ARRAY type and the array of data.
     * @param con The JDBC Connection for this operation
     * @param typeName ARRAY type name
     * @param data array of values (must be handled by JDBC driver). 
     * @return ARRAY object built from ARRAY type name and the array of data
     * @throws SQLException SQL exception
     */
    public static ARRAY getArray(Connection con, String typeName, Object[] data) throws SQLException
    {
        // A null data array yields a null ARRAY rather than an empty one; callers binding a
        // parameter must map that to SQL NULL.
        if (data == null) return null;

        // The descriptor is looked up on the given connection, so typeName must name a collection
        // type visible to that session.
        ArrayDescriptor desc = ArrayDescriptor.createDescriptor(typeName, con);
        ARRAY array = new ARRAY(desc, con, data);
        return array;
    }

    /**
     * Sets the parameter value for one element type array.
     * @param con The JDBC Connection for this operation
     * @param ps prepared statemented to set the value on
     * @param position position of the parameter
     * @param typeName ARRAY type name
     * @param data array of values (must be handled by JDBC driver).
     * @throws SQLException if there is an issue getting the array type
     */
    public static void setArray(Connection con, OraclePreparedStatement ps, int position, String typeName, Object[] data) throws SQLException
    {
        ArrayDescriptor desc = null;
        // A typed SQL NULL is bound instead of calling getArray, which would return null and could
        // not be passed to setARRAY.
        if (data == null)
        {
            ps.setNull(position, Types.ARRAY, typeName);
        }
        else
        {
            ARRAY array = JDBCUtil.getArray(con, typeName, data);
            ps.setARRAY(position, array);
        }
    }

    /**
     * Returns the STRUCT object built from an STRUCT type and the array of data.
     * @param con The JDBC Connection for this operation
     * @param typeName STRUCT type name
     * @param data array of values (must be handled by JDBC driver).
     * @return STRUCT object built from STRUCT type name and the array of data
     * @throws SQLException SQL exception
     */
    public static STRUCT getStruct(Connection con, String typeName, Object[] data) throws SQLException
    {
        // A null data array yields a null STRUCT; the values in data must follow the attribute
        // order of the object type.
        if (data == null) return null;

        StructDescriptor desc = StructDescriptor.createDescriptor(typeName, con);
        STRUCT struct = new STRUCT(desc, con, data);
        return struct;
    }

    /**
     * Sets the parameter value for one element type array.
     * @param con The JDBC Connection for this operation
     * @param ps prepared statemented to set the value on
     * @param position position of the parameter
     * @param typeName STRUCT type name
     * @param data array of values (must be handled by JDBC driver).
     * @throws SQLException if there is an issue getting the array type
     */
    public static void setStruct(Connection con, OraclePreparedStatement ps, int position, String typeName, Object[] data) throws SQLException
    {
        // Binds a typed NULL for the named object type rather than passing a null STRUCT to the
        // driver.
        if (data == null)
        {
            ps.setNull(position, Types.STRUCT, typeName);
        }
        else
        {
            STRUCT struct = JDBCUtil.getStruct(con, typeName, data);
            ps.setSTRUCT(position, struct);
        }
    }

    /**
     * Sets the parameter value for a 2 dimensional array of values; each element in a row can be another array.
     * @param con The JDBC Connection for this operation
     * @param ps prepared statemented to set the value on
     * @param position position of the parameter
     * @param typeName ARRAY type name
     * @param data array of values (must be handled by JDBC driver).
     * @throws SQLException if there is an issue getting the array type
     */
    public static void setArray(Connection con, OracleCallableStatement ps, int position, String typeName, Object[][] data) throws SQLException
    {
        // Same null handling as the one-dimensional overload; each row of data becomes one element
        // of the collection.
        if (data == null)
        {
            ps.setNull(position, Types.ARRAY, typeName);
        }
        else
        {
            ARRAY array = JDBCUtil.getArray(con, typeName, data);
            ps.setARRAY(position, array);
        }
    }

    /**
     * Returns an ARRAY containing a 2 dimensional array to pass in 
     * e.g., (string[] = {{'one', 'two'}, {'three', 'four'}}
     * @param con JDBC Connection
     * @param typeName ARRAY type name
     * @param data 2 dimensional array of values
     * @return ARRAY object built from ARRAY type name and the array of data
     * @throws SQLException SQL exception
     */
    public static ARRAY getArray(Connection con, String typeName, Object[][] data) throws SQLException
    {
        // Each inner array is one element of the collection, e.g. {{'one','two'},{'three','four'}}
        // gives a collection of two elements.
        if (data == null) return null;

        ArrayDescriptor desc = ArrayDescriptor.createDescriptor(typeName, con);
        ARRAY array = new ARRAY(desc, con, data);
        return array;
    }

    /**
     * Tags the session with module, action and client id so database-side tracing can attribute
     * work; failures are logged, never thrown.
     */
    public static void setClientInfo(String module, String action, String clientId, Connection con)
    {
        // The arguments are validated before the try below, so bad input escapes as a validation
        // error while database failures are only logged.
        Validate.notNull(con, "connection cannot be null");
        Validate.notEmpty(module, "module cannot be empty");
        Validate.notEmpty(action, "action cannot be empty");
        Validate.notEmpty(clientId, "clientId cannot be empty");
        
        // Values are trimmed after validation, so leading or trailing spaces never reach the
        // session.
        module = module.trim();
        action = action.trim();
        clientId = clientId.trim();
        
        log.debug("Setting module={} action={} clientId={}", module, action, clientId);  

        try
        {
            Properties props = new Properties();
            props.put("OCSID.MODULE", module);
            props.put("OCSID.ACTION", action);
            props.put("OCSID.CLIENTID", clientId);

            try
            {
                // A client-info failure is logged and processing continues, so the SET_MODULE call
                // below still runs.
                con.setClientInfo(props);
            }
            catch (SQLClientInfoException scie)
            {
                log.warn("setClientInfo failed, module={} action={} clientId={} errMsg={}", module, action, clientId, scie.getMessage());
            }

            if (con != null)
            {
                String querySetModuleAction = "call DBMS_APPLICATION_INFO.SET_MODULE(?, ?)";
                CallableStatement callableStatement = null;
                
                try
                {
                    // Set the module and action for better tracking.  This is done regardless of
                    // the ability to setClientInfo
                    callableStatement = con.prepareCall(querySetModuleAction);
                    callableStatement.setString(1, module);
                    callableStatement.setString(2, action);
                    callableStatement.execute();
                }
                catch(SQLException sqlEx)
                {
                    log.warn("DBMS_APPLICATION_INFO.SET_MODULE failed, module={} action={} errMsg={}", module, action, sqlEx.getMessage());
                }
                finally
                {
                    // The statement is closed in every case so a failed SET_MODULE call leaves no
                    // open cursor; the connection stays open for the caller.
                    JDBCUtil.close(callableStatement);
                }
            }
        }
        catch (Exception e)
        {
            // This is a best effort attempt just so there is tracking via module and action.  This will not 
            // need to be failed if we cannot set this information
            log.error("Exception when setting module={} action={} clientId={} errMsg={}", module, action, clientId, e.getMessage());
        }
    }

    /**
     * Protected constructor
     */
    protected JDBCUtil()
    {
        // do nothing
    }
}
