package oracle.sysman.emas.mwc.soaaas.func.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

/**
 * Helper class to create DB Connection and return a specific value
 */
public class DBConnManager {

    /**
     * Prepended to bare connect descriptors so DriverManager selects the Oracle thin driver.
     */
    private static final String ORACLE_JDBC_DRIVER_PREFIX = "jdbc:oracle:thin:@";

    /**
     * Establishes a connection to SOA DB Schema and returns its version
     *
     * @param connString
     * @param dbSchemaUsername
     * @param dbSchemaPasswd
     * @return the version of the SOA DB Schema in string format
     * @throws SQLException
     */
    public static String testConnSchemaProductVersion (String connString, String dbSchemaUsername, String dbSchemaPasswd)
            throws SQLException
    {
        String schemaProductVersion = null;
        // The schema user name is also the owner looked up in the registry.
        final String PRODUCT_VERSION_QUERY = "select version from schema_version_registry where owner = ?";
        String testConnString;
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet result = null;

        // Any string already containing the prefix is used as is; a null becomes the prefix
        // followed by "null".
        if (connString != null && connString.contains(ORACLE_JDBC_DRIVER_PREFIX)) {
            testConnString = connString;
        } else {
            testConnString = ORACLE_JDBC_DRIVER_PREFIX + connString;
        }

        conn = DriverManager.getConnection(testConnString, dbSchemaUsername, dbSchemaPasswd);
        try {
            stmt = conn.prepareStatement(PRODUCT_VERSION_QUERY);
            stmt.setString(1, dbSchemaUsername);
            result = stmt.executeQuery();
            if (result.next()) {
                // Returns null when the owner has no registry row.
                schemaProductVersion = result.getString(1);
            }
            JDBCUtil.close(stmt, result);
        } finally {
            // The connection is always closed, but the statement and result set are only closed on
            // success.
            conn.close();
        }

        return schemaProductVersion;
    }
}
