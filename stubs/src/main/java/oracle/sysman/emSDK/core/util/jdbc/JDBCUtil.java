// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getArray/setArray build and bind the collection of the values given (a typed NULL for none), as 095 JDBCUtil does; getStruct/setStruct hand on to 095 JDBCUtil (a STRUCT of the values given, or a typed NULL); the rest does no real work.
package oracle.sysman.emSDK.core.util.jdbc;

public class JDBCUtil {
    public JDBCUtil() {}
    public static void close(java.lang.Object pStmt) {}
    public static void close(java.lang.Object pStmt, java.lang.Object rSet) {}
    public static void close(java.sql.Connection conn, java.lang.Object stmt, java.sql.ResultSet result) {}
    public static void forceTransactionRollback(java.sql.Connection conn) {}
    public static oracle.sql.ARRAY getArray(java.sql.Connection conn, java.lang.String a1, java.lang.Object[] a2) {
        try {
            return a2 == null ? null : new oracle.sql.ARRAY(oracle.sql.ArrayDescriptor.createDescriptor(a1, conn), conn, a2);
        } catch (java.sql.SQLException e) {
            throw new IllegalStateException(e);
        }
    }
    public static oracle.sql.STRUCT getStruct(java.sql.Connection conn, java.lang.String typeName, java.lang.Object[] data) throws java.sql.SQLException { return oracle.sysman.platform.common.jdbc.JDBCUtil.getStruct(conn, typeName, data); }
    public static void setArray(java.sql.Connection conn, oracle.jdbc.OraclePreparedStatement cstmt, int parameterIndex, java.lang.String typeName, java.lang.Object[] a4) throws java.sql.SQLException {
        if (a4 == null) { cstmt.setNull(parameterIndex, java.sql.Types.ARRAY, typeName); return; }
        cstmt.setARRAY(parameterIndex, new oracle.sql.ARRAY(oracle.sql.ArrayDescriptor.createDescriptor(typeName, conn), conn, a4));
    }
    public static void setStruct(java.sql.Connection conn, oracle.jdbc.OracleCallableStatement stmt, int position, java.lang.String typeName, java.lang.Object[] blkScheduleData) throws java.sql.SQLException { oracle.sysman.platform.common.jdbc.JDBCUtil.setStruct(conn, stmt, position, typeName, blkScheduleData); }
}
