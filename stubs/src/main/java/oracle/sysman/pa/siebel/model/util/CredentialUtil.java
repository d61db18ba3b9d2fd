// Stand-in for a class of the project's own package pa.siebel.model.util (part 092) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pa.siebel.model.util;

public class CredentialUtil {
    public CredentialUtil() {}
    public static java.util.ArrayList<java.lang.String> checkServerHostCreds(java.util.List<java.lang.String> servers) { return new java.util.ArrayList<>(); }
    public static java.lang.String createCredName(java.lang.String credUser, java.lang.String m_entName, java.lang.String targetType) { return null; }
    public static java.lang.Object getCredsRef(java.lang.String homeName, java.lang.String a1, java.lang.String a2) { return null; }
    public static java.util.HashMap getSiebSvrGateCreds(oracle.jdbc.OracleConnection connection, java.lang.String l_target, java.lang.String l_type) { return new java.util.HashMap<>(); }
    public static java.util.HashMap getSiebelDBStoreCreds(java.lang.String l_dbstore) { return new java.util.HashMap<>(); }
    public static boolean isHostCredsValid(java.lang.Object a0, java.lang.Object a1) { return false; }
    public static void setPrefCredHelper(java.lang.String m_entName, oracle.sysman.emSDK.core.sec.credstore.EMCredentialService emcs, java.sql.Connection conn, java.lang.String credUser, java.lang.String targetName, java.lang.String targetType, java.lang.String m_DBUser, java.lang.String m_DBPass) {}
}
