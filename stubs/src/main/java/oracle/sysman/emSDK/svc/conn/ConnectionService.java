// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getConnection and getPrivateConnection answer the repository connection the host sets (setConnection), as EMExecutionContext and EMSecurityContext keep theirs; it does no other work.
package oracle.sysman.emSDK.svc.conn;

public class ConnectionService {
    private static java.sql.Connection s_connection;
    public ConnectionService() {}
    public java.sql.Connection createConnection(java.lang.String connDesc, oracle.sysman.emSDK.core.sec.credstore.EMCredential creds, boolean a2, boolean a3) { return null; }
    public java.sql.Connection createConnection(java.lang.String service, java.lang.Object a1, boolean a2, boolean a3, boolean a4) { return null; }
    public java.sql.Connection getConnection(javax.servlet.http.HttpServletRequest request) throws java.sql.SQLException { return s_connection; }
    public static oracle.sysman.emSDK.svc.conn.ConnectionService getInstance() { return new oracle.sysman.emSDK.svc.conn.ConnectionService(); }
    public java.sql.Connection getPrivateConnection() throws java.sql.SQLException { return s_connection; }
    public java.sql.Connection getPrivateConnection(java.lang.String user) throws java.sql.SQLException { return s_connection; }
    public static void returnConnection(javax.servlet.http.HttpServletRequest request) {}
    public static void setConnection(java.sql.Connection conn) { s_connection = conn; }
}
