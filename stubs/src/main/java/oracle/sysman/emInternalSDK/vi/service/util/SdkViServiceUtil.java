// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the null/empty/valid checks do their plain work and an alias credential keeps its user name and password; an OMS property answers its default (none is configured); the rest does no real work.
package oracle.sysman.emInternalSDK.vi.service.util;

public class SdkViServiceUtil {
    public SdkViServiceUtil() {}
    public static int compareAgentViPluginVersion(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { return 0; }
    public static java.util.Collection convertCSVToList(java.lang.String a0) { return new java.util.ArrayList<>(); }
    public static java.util.List<java.lang.String> convertJSONArrayToList(org.codehaus.jettison.json.JSONArray a0) { return new java.util.ArrayList<>(); }
    /** An alias (user name and password) credential, as getAlias and getPassword read it back. */
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredential convertToAliasCredential(java.lang.String monitoringcred_user, java.lang.String monitoringcred_pass) { return new AliasCredential(monitoringcred_user, monitoringcred_pass); }
    private static final class AliasCredential extends oracle.sysman.emSDK.core.sec.credstore.EMCredential {
        private final java.lang.String alias, password;
        AliasCredential(java.lang.String alias, java.lang.String password) { this.alias = alias; this.password = password; }
    }
    public static java.lang.String convertToCSV(java.util.List a0) { return null; }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredential convertToSNMPV1Creds(java.lang.String snmp_community_string) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredential(); }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredential convertToSNMPV3Creds(java.lang.String snmp_username, java.lang.String snmp_authpassword, java.lang.String snmp_authprotocol, java.lang.String snmp_privpassword) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredential(); }
    public static java.lang.String createHostCreds(java.lang.String a0, java.lang.String a1, java.lang.Object a2) { return null; }
    public static java.lang.String createSshCreds(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.Object a3) { return null; }
    public static java.lang.String getAgentViPluginVersion(java.lang.String emdUrl) { return null; }
    public static java.lang.String getAlias(oracle.sysman.emSDK.core.sec.credstore.EMCredential emCredsConfig) { return emCredsConfig instanceof AliasCredential ? ((AliasCredential) emCredsConfig).alias : null; }
    public static java.lang.String getCommunityString(oracle.sysman.emSDK.core.sec.credstore.EMCredential emCredsConfig) { return null; }
    public static java.lang.String getHostSshPublicKey(java.lang.String a0) { return null; }
    public static java.lang.Object getObject(java.lang.String cls) { return null; }
    /** No OMS property is configured here, so the default given is the answer. */
    public static java.lang.String getOmsConfigProperty(java.lang.String a0, java.lang.String defaultValue) { return defaultValue; }
    public static java.lang.String getPassword(oracle.sysman.emSDK.core.sec.credstore.EMCredential emCredsConfig) { return emCredsConfig instanceof AliasCredential ? ((AliasCredential) emCredsConfig).password : null; }
    public static java.lang.String getSNMPV3AuthPassword(oracle.sysman.emSDK.core.sec.credstore.EMCredential emCredsConfig) { return null; }
    public static java.lang.String getSNMPV3AuthPrivPassword(oracle.sysman.emSDK.core.sec.credstore.EMCredential emCredsConfig) { return null; }
    public static java.lang.String getSNMPV3AuthProtocol(oracle.sysman.emSDK.core.sec.credstore.EMCredential emCredsConfig) { return null; }
    public static java.lang.String getSNMPV3AuthUsername(oracle.sysman.emSDK.core.sec.credstore.EMCredential emCredsConfig) { return null; }
    /** Null, blank text, or an array, collection, map or iterable without elements. */
    public static boolean isEmpty(java.lang.Object targetNames) { return isNullOrEmpty(targetNames); }
    public static boolean isNullOrEmpty(java.lang.Object targets) {
        if (targets == null) return true;
        if (targets instanceof java.lang.CharSequence) return targets.toString().trim().isEmpty();
        if (targets.getClass().isArray()) return java.lang.reflect.Array.getLength(targets) == 0;
        if (targets instanceof java.util.Collection) return ((java.util.Collection<?>) targets).isEmpty();
        if (targets instanceof java.util.Map) return ((java.util.Map<?, ?>) targets).isEmpty();
        if (targets instanceof java.lang.Iterable) return !((java.lang.Iterable<?>) targets).iterator().hasNext();
        return false;
    }
    /** Valid: not null and not blank; an array (e.g. {@code new String[] {name}}) is valid when it has values and each is. */
    public static boolean isValid(java.lang.Object value) {
        if (value instanceof java.lang.Object[]) return ((java.lang.Object[]) value).length > 0 && allValid((java.lang.Object[]) value);
        return allValid(value);
    }
    public static boolean isValid(java.lang.Object graphite_user, java.lang.Object graphite_pass) { return allValid(graphite_user, graphite_pass); }
    public static boolean isValid(java.lang.String snmp_username, java.lang.String snmp_authpassword, java.lang.String snmp_authprotocol, java.lang.String snmp_privpassword) { return allValid(snmp_username, snmp_authpassword, snmp_authprotocol, snmp_privpassword); }
    private static boolean allValid(java.lang.Object... values) {
        for (java.lang.Object v : values) {
            if (v == null || (v instanceof java.lang.CharSequence && v.toString().trim().isEmpty())) return false;
        }
        return true;
    }
    public static void refreshTargetConfig(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException {}
    public static boolean registerJobExecutionGuid(oracle.sysman.emSDK.job.CommandManager m_oManager, java.lang.String m_sName, java.lang.String reqId, java.sql.Connection m_oConnection) { return false; }
}
