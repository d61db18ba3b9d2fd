// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.dm.api.credential;

public interface AccessCredentialManager {
    default oracle.sysman.emInternalSDK.vi.service.dm.api.credential.AccessCredential createBasicCredential(boolean isPrivilegedUser, java.lang.String a1, java.lang.String a2) { return null; }
    default oracle.sysman.emInternalSDK.vi.service.dm.api.credential.AccessCredential createPowerBrokerBasicCredential(boolean isPrivilegedUser, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, java.lang.String a6) { return null; }
    default oracle.sysman.emInternalSDK.vi.service.dm.api.credential.AccessCredential createPowerBrokerSSHKeyCredential(boolean isPrivilegedUser, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, char[] hypPassPhrase, java.lang.String a6, java.lang.String a7, java.lang.String a8, java.lang.String a9) { return null; }
    default oracle.sysman.emInternalSDK.vi.service.dm.api.credential.AccessCredential createSSHKeyCredential(boolean isPrivilegedUser, java.lang.String a1, java.lang.String a2, java.lang.String a3, char[] hypPassPhrase) { return null; }
    default oracle.sysman.emInternalSDK.vi.service.dm.api.credential.AccessCredential createSudoBasicCredential(boolean isPrivilegedUser, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, boolean a5) { return null; }
    default oracle.sysman.emInternalSDK.vi.service.dm.api.credential.AccessCredential createSudoSSHKeyCredential(boolean isPrivilegedUser, java.lang.String a1, char[] a2, java.lang.String a3, java.lang.String a4, char[] hypPassPhrase, java.lang.String a6, java.lang.String a7, boolean a8) { return null; }
}
