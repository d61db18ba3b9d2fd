// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util;

public class DBJobObject {
    public DBJobObject() {}
    public static java.sql.Connection createConnection(java.lang.Object connectDesc, oracle.sysman.emSDK.core.sec.credstore.EMCredential a1) { return null; }
    public static oracle.sysman.emSDK.core.util.jdbc.EMConnection createConnection(java.lang.String a0, java.lang.String a1, oracle.sysman.emSDK.core.sec.credstore.EMCredential a2) throws java.sql.SQLException { return null; }
    public static java.lang.String getConnectDescriptor(java.lang.String name, java.lang.String type, java.sql.Connection repConn) { return null; }
    public static java.lang.String getRacConnectDescriptor(java.lang.String targetName, oracle.sysman.emSDK.core.util.jdbc.EMConnection repConn, java.lang.String a2) { return null; }
    public static java.lang.String getDBRole(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a0) { return null; }
}
