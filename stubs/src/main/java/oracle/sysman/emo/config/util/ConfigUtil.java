// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.config.util;

public class ConfigUtil {
    public ConfigUtil() {}
    public static oracle.sysman.emSDK.emd.comm.RemoteOperationResult executePerlScript(java.lang.Object repConn, java.lang.String hostName, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference hostCredRef, java.io.Serializable a3, java.lang.String a4) { return new oracle.sysman.emSDK.emd.comm.RemoteOperationResult(); }
    public static java.lang.String getCredName(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a0) { return null; }
    public static java.lang.String getDBPassword(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference ref) { return null; }
    public static java.lang.Object getDBRole(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference ref) { return null; }
    public static java.lang.String getDBUsername(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference ref) { return null; }
    public static java.lang.String[] getExistingBlackoutDetails(java.sql.Connection conn, java.lang.String targetName, java.lang.String targetType) { return new java.lang.String[0]; }
    public static java.lang.String getExistingBlackoutGuids(java.sql.Connection a0, java.lang.String targetName, java.lang.String targetType) { return null; }
    public static java.lang.String[] getGridInrastructureHomeAndAsmSid(oracle.sysman.emSDK.core.util.jdbc.EMConnection a0, java.lang.String hostName, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credRef, java.lang.String omsPerlPath, java.lang.String oracleHome) { return new java.lang.String[0]; }
    public static java.lang.String getOracleBase(oracle.sysman.emSDK.core.util.jdbc.EMConnection a0, java.lang.String a1, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a2, java.lang.String m_omsPerlPath, java.lang.String a4) { return null; }
    public static java.lang.String getOracleHomeVersion(java.lang.String lsnr, java.lang.String a1, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a2, java.lang.Object a3, java.lang.String a4) { return null; }
    public static oracle.sysman.emInternalSDK.db.ROOHConfig getROOHConfig(oracle.sysman.emSDK.core.util.jdbc.EMConnection a0, java.lang.String a1, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a2, java.lang.String a3, java.lang.String a4) { return new oracle.sysman.emInternalSDK.db.ROOHConfig(); }
    public static java.lang.String getRemoteAgentDBPluginDirName(java.lang.String targetName, java.lang.String targetType) { return null; }
    public static boolean isPortFree(oracle.sysman.emSDK.core.util.jdbc.EMConnection a0, java.lang.String a1, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a2, java.lang.String a3, java.lang.String selectedListenerPort) { return false; }
    public static boolean isTargetRemoteMonitored(java.lang.String host, java.lang.String a1) { return false; }
    public static oracle.sysman.emo.config.validation.ValidationResponse performValidation(java.lang.String a0, java.lang.String a1, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a2, java.lang.String a3, oracle.sysman.emo.config.validation.ValidationRequest request, java.lang.String a5, java.lang.Object a6, java.lang.String a7) { return new oracle.sysman.emo.config.validation.ValidationResponse(); }
    public static boolean validateROOHCompliance(oracle.sysman.emInternalSDK.db.ROOHConfig roohConfig, java.lang.String a1) { return false; }
    public static void validateWindowsSvcUser(java.lang.String a0, java.lang.String a1, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a2, java.lang.Object a3, java.lang.Object a4, java.lang.String a5) {}
}
