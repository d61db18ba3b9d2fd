// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.util;

public class SdkViServiceUtil {
    public SdkViServiceUtil() {}
    public static int compareAgentViPluginVersion(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { return 0; }
    public static java.util.Collection convertCSVToList(java.lang.String a0) { return new java.util.ArrayList<>(); }
    public static java.util.List<java.lang.String> convertJSONArrayToList(org.codehaus.jettison.json.JSONArray a0) { return new java.util.ArrayList<>(); }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredential convertToAliasCredential(java.lang.String monitoringcred_user, java.lang.String monitoringcred_pass) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredential(); }
    public static java.lang.String convertToCSV(java.util.List a0) { return null; }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredential convertToSNMPV1Creds(java.lang.String snmp_community_string) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredential(); }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredential convertToSNMPV3Creds(java.lang.String snmp_username, java.lang.String snmp_authpassword, java.lang.String snmp_authprotocol, java.lang.String snmp_privpassword) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredential(); }
    public static java.lang.String createHostCreds(java.lang.String a0, java.lang.String a1, java.lang.Object a2) { return null; }
    public static java.lang.String createSshCreds(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.Object a3) { return null; }
    public static java.lang.String getAgentViPluginVersion(java.lang.String emdUrl) { return null; }
    public static java.lang.String getAlias(oracle.sysman.emSDK.core.sec.credstore.EMCredential emCredsConfig) { return null; }
    public static java.lang.String getCommunityString(oracle.sysman.emSDK.core.sec.credstore.EMCredential emCredsConfig) { return null; }
    public static java.lang.String getHostSshPublicKey(java.lang.String a0) { return null; }
    public static java.lang.Object getObject(java.lang.String cls) { return null; }
    public static java.lang.String getOmsConfigProperty(java.lang.String a0, java.lang.String a1) { return null; }
    public static java.lang.String getPassword(oracle.sysman.emSDK.core.sec.credstore.EMCredential emCredsConfig) { return null; }
    public static java.lang.String getSNMPV3AuthPassword(oracle.sysman.emSDK.core.sec.credstore.EMCredential emCredsConfig) { return null; }
    public static java.lang.String getSNMPV3AuthPrivPassword(oracle.sysman.emSDK.core.sec.credstore.EMCredential emCredsConfig) { return null; }
    public static java.lang.String getSNMPV3AuthProtocol(oracle.sysman.emSDK.core.sec.credstore.EMCredential emCredsConfig) { return null; }
    public static java.lang.String getSNMPV3AuthUsername(oracle.sysman.emSDK.core.sec.credstore.EMCredential emCredsConfig) { return null; }
    public static boolean isEmpty(java.lang.Object targetNames) { return false; }
    public static boolean isNullOrEmpty(java.lang.Object targets) { return false; }
    public static boolean isValid(java.lang.Object a0) { return false; }
    public static boolean isValid(java.lang.Object graphite_user, java.lang.Object graphite_pass) { return false; }
    public static boolean isValid(java.lang.String snmp_username, java.lang.String snmp_authpassword, java.lang.String snmp_authprotocol, java.lang.String snmp_privpassword) { return false; }
    public static void refreshTargetConfig(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException {}
    public static boolean registerJobExecutionGuid(oracle.sysman.emSDK.job.CommandManager m_oManager, java.lang.String m_sName, java.lang.String reqId, java.sql.Connection m_oConnection) { return false; }
}
