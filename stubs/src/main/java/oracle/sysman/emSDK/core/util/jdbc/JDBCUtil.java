// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.util.jdbc;

public class JDBCUtil {
    public JDBCUtil() {}
    public static void close(java.lang.Object pStmt) {}
    public static void close(java.lang.Object pStmt, java.lang.Object rSet) {}
    public static void close(java.sql.Connection conn, java.lang.Object stmt, java.sql.ResultSet result) {}
    public static void forceTransactionRollback(java.sql.Connection conn) {}
    public static oracle.sql.ARRAY getArray(java.sql.Connection conn, java.lang.String a1, java.lang.Object[] a2) { return new oracle.sql.ARRAY(); }
    public static oracle.sql.STRUCT getStruct(java.sql.Connection conn, java.lang.String a1, java.lang.Object[] a2) throws java.sql.SQLException { return new oracle.sql.STRUCT(); }
    public static void setArray(java.sql.Connection a0, oracle.jdbc.OraclePreparedStatement cstmt, int a2, java.lang.String a3, java.lang.Object[] a4) throws java.sql.SQLException {}
    public static void setStruct(java.sql.Connection conn, oracle.jdbc.OracleCallableStatement stmt, int a2, java.lang.String a3, java.lang.Object[] blkScheduleData) {}
}
