// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util.dbclone;

public class DBCloneUtil {
    public DBCloneUtil() {}
    public static oracle.sysman.emo.util.dbclone.HostTarget fetchHostTarget(oracle.jdbc.OracleConnection repConn, java.lang.String m_primaryTargetName, java.lang.String m_primaryTargetType) { return new oracle.sysman.emo.util.dbclone.HostTarget(); }
    public static java.lang.String getCredName(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a0, java.lang.String a1) { return null; }
    public static java.util.List<java.lang.String> getGIHosts(oracle.jdbc.OracleConnection repConn, java.lang.String primCluster) { return new java.util.ArrayList<>(); }
    public static java.lang.String getGITargetName(oracle.jdbc.OracleConnection repConn, java.lang.String primHost) { return null; }
}
