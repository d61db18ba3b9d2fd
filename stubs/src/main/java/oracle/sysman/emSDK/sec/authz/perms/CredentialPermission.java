// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it is a permission (EMPermission) of the privilege, and the credential's GUID, it is made with, and does no other work.
package oracle.sysman.emSDK.sec.authz.perms;

public class CredentialPermission extends oracle.sysman.emSDK.sec.authz.perms.EMPermission {
    public CredentialPermission() {}
    public CredentialPermission(java.lang.String privilege) { super(privilege); }
    public CredentialPermission(java.lang.String credGuid, java.lang.String privilege) { super(credGuid, privilege); }
}
