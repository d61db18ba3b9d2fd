// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.dm.api.credential;

public interface AccessCredential {
    default java.lang.String getCredentialType() { return null; }
    default java.lang.String getRunPrivilege() { return null; }
    default java.lang.String getUserName() { return null; }
    default boolean isPrivilegedUser() { return false; }
}
