// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the monitoring credentials set for a target name, type and credential set (one store for the process, in memory) and gives them back (a new empty credential where none is set); the rest does no real work.
package oracle.sysman.emSDK.core.sec.credstore;

public class EMCredentialService {
    private static final java.util.Map<java.util.List<java.lang.Object>, oracle.sysman.emSDK.core.sec.credstore.EMCredential> monitoringCredentials = java.util.Collections.synchronizedMap(new java.util.HashMap<>());
    public EMCredentialService() {}
    public void clearPreferredCredential(java.sql.Connection conn, java.lang.Object a1, java.lang.Object a2, java.lang.String a3) {}
    public java.lang.String createCredential(java.sql.Connection m_conn, oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo eci, oracle.sysman.emSDK.core.sec.credstore.types.generic.GenericPassword ec) { return null; }
    public void deleteCredential(java.sql.Connection conn, java.lang.String rmanEncryptGuid) {}
    public void deleteCredential(java.sql.Connection conn, java.lang.String credOwner, java.lang.String credName) throws java.sql.SQLException {}
    public java.util.List<java.lang.String> findCredSetNames(java.lang.String targetType, java.lang.Object a1) { return new java.util.ArrayList<>(); }
    public java.util.List<java.lang.String> findCredSetNames(java.lang.String targetType, java.lang.String a1, java.lang.Object a2) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emSDK.core.target.NVPair> findCredSetNamesNLS(java.lang.String targetType, java.lang.String authTargetType, java.lang.Object a2) { return new java.util.ArrayList<>(); }
    public java.lang.String getCredentialId(java.lang.String namedCredOwner, java.lang.String namedCredName) { return null; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getCredentialReference(java.lang.Object guid) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredential getMonitoringCredential(java.sql.Connection lCon, java.lang.Object a1, java.lang.Object a2, java.lang.String a3) {
        oracle.sysman.emSDK.core.sec.credstore.EMCredential kept = monitoringCredentials.get(java.util.Arrays.asList(a1, a2, a3));
        return kept != null ? kept : new oracle.sysman.emSDK.core.sec.credstore.EMCredential();
    }
    public java.lang.String saveCredential(java.sql.Connection conn, oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo info, oracle.sysman.emSDK.core.sec.credstore.types.host.HostCreds cred) { return null; }
    public java.lang.String saveCredentialReference(java.sql.Connection conn, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credRef) { return null; }
    public java.util.List searchNamedCredentials(java.lang.String a0, java.lang.String m_targetName, java.lang.String m_targetType, java.lang.String a3, java.util.List a4) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo> searchNamedCredentials(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.Object a4, java.lang.String credName) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo> searchNamedCredentials(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.util.List<java.lang.String> a4, java.lang.Object a5, oracle.sysman.emSDK.core.sec.credstore.ui.EMCredFilterCriteria a6) { return new java.util.ArrayList<>(); }
    public void setMonitoringCredential(java.sql.Connection conn, java.lang.Object targetName, java.lang.Object targetType, java.lang.String a3, oracle.sysman.emSDK.core.sec.credstore.EMCredential emCreds) { monitoringCredentials.put(java.util.Arrays.asList(targetName, targetType, a3), emCreds); }
    public oracle.sysman.emSDK.core.target.EntityOperationDetails setMonitoringCredentialRet(java.sql.Connection connection, java.lang.String a1, java.lang.String a2, java.lang.String a3, oracle.sysman.emSDK.core.sec.credstore.EMCredential emc) { return new oracle.sysman.emSDK.core.target.EntityOperationDetails(); }
    public void setPreferredCredential(java.sql.Connection a0, java.lang.Object hostName, java.lang.Object a2, java.lang.String a3, java.lang.String a4, java.lang.String a5) {}
    public oracle.sysman.emSDK.core.sec.credstore.EMTestResult testCredential(java.lang.String a0, java.lang.String a1, oracle.sysman.emSDK.core.sec.credstore.EMCredential credential) { return new oracle.sysman.emSDK.core.sec.credstore.EMTestResult(); }
    public void updateCredential(java.sql.Connection a0, java.lang.String guid, oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo info, oracle.sysman.emSDK.core.sec.credstore.types.generic.GenericPassword cred) {}
    public void updateCredential(java.sql.Connection conn, java.lang.String credOwner, java.lang.String oldCred, oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo info, oracle.sysman.emSDK.core.sec.credstore.EMCredential cred) {}
    public java.util.List<oracle.sysman.emSDK.core.sec.credstore.TargetCredSet> validatePrefcredsForTarget(java.util.List<oracle.sysman.emSDK.core.sec.credstore.TargetCredSet> list) { return new java.util.ArrayList<>(); }
    public static class CredSetType {
        public static final java.lang.Object Monitoring = null;
        public static final java.lang.Object Preferred = null;
        public CredSetType() {}
    }
}
