// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getArray/setArray build and bind the collection of the values given (a typed NULL for none), as 095 JDBCUtil does; the rest does no real work.
package oracle.sysman.util.jdbc;

public class JDBCUtil {
    public JDBCUtil() {}
    public static void close(java.lang.Object rs) {}
    public static void close(java.lang.AutoCloseable pstmt, java.lang.AutoCloseable rs) {}
    public static void close(java.sql.Connection conn, java.sql.Statement stmt, java.sql.ResultSet result) {}
    public static oracle.sql.ARRAY getArray(java.sql.Connection a0, java.lang.String type, java.lang.Object[] array) throws java.sql.SQLException { return array == null ? null : new oracle.sql.ARRAY(oracle.sql.ArrayDescriptor.createDescriptor(type, a0), a0, array); }
    public static oracle.sql.STRUCT getStruct(java.sql.Connection conn, java.lang.String a1, java.lang.Object[] prop) throws java.sql.SQLException { return new oracle.sql.STRUCT(); }
    public static void setArray(java.sql.Connection conn, oracle.jdbc.OracleCallableStatement cstmt, int a2, java.lang.String a3, java.lang.Object[] a4) throws java.sql.SQLException {
        if (a4 == null) { cstmt.setNull(a2, java.sql.Types.ARRAY, a3); return; }
        cstmt.setARRAY(a2, new oracle.sql.ARRAY(oracle.sql.ArrayDescriptor.createDescriptor(a3, conn), conn, a4));
    }
    public static void setStruct(java.sql.Connection m_conn, oracle.jdbc.OraclePreparedStatement stmt, int pos, java.lang.String type, java.lang.Object[] array) {}
}
