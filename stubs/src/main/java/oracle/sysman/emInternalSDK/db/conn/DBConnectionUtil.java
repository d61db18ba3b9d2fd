// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.db.conn;

public class DBConnectionUtil {
    public DBConnectionUtil() {}
    public static java.lang.String getConnectDescriptor(java.lang.String targetName, java.lang.String targetType, java.sql.Connection a2) { return null; }
    public static java.lang.String getConnectDescriptor(java.lang.String targetName, java.lang.String targetType, java.lang.Object a2, java.lang.Object a3, java.sql.Connection repConn) { return null; }
    public static java.lang.String getConnectDescriptorForUndiscoveredTargets(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, boolean a5) throws java.sql.SQLException { return null; }
    public static java.lang.String getConnectDescriptorOMS(java.lang.String a0, java.lang.String a1, oracle.sysman.emSDK.core.util.jdbc.EMConnection m_repoConn) { return null; }
    public static java.sql.Connection getConnection(java.lang.String targetName, java.lang.String targetType, oracle.sysman.emSDK.core.sec.credstore.EMCredential a2) throws java.sql.SQLException { return null; }
    public static java.sql.Connection getConnection(java.lang.String targetName, java.lang.String targetType, oracle.sysman.emSDK.core.sec.credstore.EMCredential creds, java.sql.Connection repoConn) { return null; }
    public static java.sql.Connection getConnection(java.lang.String conneDesc, java.lang.String userName, java.lang.String userPwd, java.lang.String userRole, boolean a4) { return null; }
    public static java.util.Properties getJDBCConnectionProperties(java.lang.String targetName, java.lang.String targetType, java.lang.String onPremWHUserName, java.lang.String onPremWHUserPassword, java.lang.String onPremWHUserRole, java.sql.Connection repConn) { return new java.util.Properties(); }
}
