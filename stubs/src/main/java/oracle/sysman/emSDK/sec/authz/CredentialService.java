// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.sec.authz;

public class CredentialService {
    public CredentialService() {}
    public java.lang.String createCredential(java.sql.Connection connection, java.lang.Object info, java.lang.Object credential) { return null; }
    public java.lang.String getCredentialId(java.lang.String credOwner, java.lang.String credName) { return null; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getCredentialReference(java.lang.Object a0) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredential getMonitoringCredential(java.sql.Connection repConn, java.lang.Object catDBName, java.lang.Object catDBType, java.lang.String a3) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredential(); }
    public java.lang.String saveCredentialReference(java.lang.Object a0, java.lang.Object credRef) { return null; }
    public java.lang.Object searchNamedCredentials(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.util.List<java.lang.String> credTypeList) { return null; }
    public java.lang.Object searchNamedCredentials(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.Object a4, java.lang.String credName) { return null; }
    public java.lang.Object searchNamedCredentials(java.lang.String a0, java.lang.Object a1, java.lang.Object a2, java.lang.String a3, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6) { return null; }
}
