// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getArray/setArray build and bind the collection of the values given (a typed NULL for none), as 095 JDBCUtil does; the rest does no real work.
package oracle.sysman.util.jdbc;

public class JDBCUtil {
    public JDBCUtil() {}
    public static void close(java.lang.Object rs) {}
    public static void close(java.lang.AutoCloseable pstmt, java.lang.AutoCloseable rs) {}
    public static void close(java.sql.Connection conn, java.sql.Statement stmt, java.sql.ResultSet result) {}
    public static oracle.sql.ARRAY getArray(java.sql.Connection conn, java.lang.String type, java.lang.Object[] array) throws java.sql.SQLException { return array == null ? null : new oracle.sql.ARRAY(oracle.sql.ArrayDescriptor.createDescriptor(type, conn), conn, array); }
    public static oracle.sql.STRUCT getStruct(java.sql.Connection conn, java.lang.String a1, java.lang.Object[] prop) throws java.sql.SQLException { return new oracle.sql.STRUCT(); }
    public static void setArray(java.sql.Connection conn, oracle.jdbc.OracleCallableStatement cstmt, int parameterIndex, java.lang.String typeName, java.lang.Object[] elements) throws java.sql.SQLException {
        if (elements == null) { cstmt.setNull(parameterIndex, java.sql.Types.ARRAY, typeName); return; }
        cstmt.setARRAY(parameterIndex, new oracle.sql.ARRAY(oracle.sql.ArrayDescriptor.createDescriptor(typeName, conn), conn, elements));
    }
    public static void setStruct(java.sql.Connection m_conn, oracle.jdbc.OraclePreparedStatement stmt, int pos, java.lang.String type, java.lang.Object[] array) {}
}
