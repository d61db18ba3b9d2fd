// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.sec.authz.perms;

public class CredentialPermission {
    public CredentialPermission() {}
    public CredentialPermission(java.lang.String a0) {}
    public CredentialPermission(java.lang.String credGuid, java.lang.String privilege) {}
}
