// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.sec.authz.perms;

public class TargetPermission extends oracle.sysman.emSDK.sec.authz.perms.EMPermission {
    public TargetPermission() {}
    public TargetPermission(java.lang.String a0) {}
    public TargetPermission(java.lang.String targetGuid, java.lang.String privName) {}
    public TargetPermission(java.lang.String type, java.lang.String name, java.lang.String privilege) {}
}
