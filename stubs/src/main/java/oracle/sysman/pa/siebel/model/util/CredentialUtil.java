// Stand-in for a class of the project's own package pa.siebel.model.util (part 092) that is not in this source tree: it holds only the members this code uses and does no real work, except createCredName and setPrefCredHelper, which hand on to 191's DiscoveryUtils (the named credential made and set as the target's preferred credential in the set 191's setPrefCred names for its type).
package oracle.sysman.pa.siebel.model.util;

public class CredentialUtil {
    public CredentialUtil() {}
    public static java.util.ArrayList<java.lang.String> checkServerHostCreds(java.util.List<java.lang.String> servers) { return new java.util.ArrayList<>(); }
    /** The named credential's name for the enterprise and target type, as 191's DiscoveryUtils.createCredName makes it (the user owns it). */
    public static java.lang.String createCredName(java.lang.String credUser, java.lang.String m_entName, java.lang.String targetType) { return oracle.sysman.siebel.discovery.utils.DiscoveryUtils.createCredName(m_entName, targetType); }
    public static java.lang.Object getCredsRef(java.lang.String homeName, java.lang.String a1, java.lang.String a2) { return null; }
    public static java.util.HashMap getSiebSvrGateCreds(oracle.jdbc.OracleConnection connection, java.lang.String l_target, java.lang.String l_type) { return new java.util.HashMap<>(); }
    public static java.util.HashMap getSiebelDBStoreCreds(java.lang.String l_dbstore) { return new java.util.HashMap<>(); }
    public static boolean isHostCredsValid(java.lang.Object a0, java.lang.Object a1) { return false; }
    /** Hands on to 191's DiscoveryUtils.setPrefCredHelper (private there, so reached by reflection), with the preferred credential set 191's DiscoveryUtils.setPrefCred names for the type. */
    public static void setPrefCredHelper(java.lang.String m_entName, oracle.sysman.emSDK.core.sec.credstore.EMCredentialService emcs, java.sql.Connection conn, java.lang.String credUser, java.lang.String targetName, java.lang.String targetType, java.lang.String m_DBUser, java.lang.String m_DBPass) {
        try {
            java.lang.reflect.Method helper = oracle.sysman.siebel.discovery.utils.DiscoveryUtils.class.getDeclaredMethod("setPrefCredHelper", java.lang.String.class, oracle.sysman.emSDK.core.sec.credstore.EMCredentialService.class, java.sql.Connection.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class);
            helper.setAccessible(true);
            helper.invoke(null, m_entName, emcs, conn, credUser, targetName, targetType, m_DBUser, m_DBPass, "siebel_dbstore".equals(targetType) ? "SiebelDBStorePrefCredsSet" : "SvrMgrPrefCredsSet");
        } catch (java.lang.ReflectiveOperationException e) {
            throw new java.lang.IllegalStateException(e);
        }
    }
}
