// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; setArray binds the values as the emSDK JDBCUtil does; the rest does no real work.
package oracle.sysman.emo.util;

public class EmoJDBCUtil {
    public EmoJDBCUtil() {}
    public static void setArray(java.sql.Connection repConn, oracle.jdbc.OraclePreparedStatement pstmt, int a2, java.lang.String a3, java.lang.Object[] dbArray) throws java.sql.SQLException { oracle.sysman.emSDK.core.util.jdbc.JDBCUtil.setArray(repConn, pstmt, a2, a3, dbArray); }
}
