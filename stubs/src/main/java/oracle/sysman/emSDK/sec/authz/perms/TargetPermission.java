// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the privilege and the target (GUID, or type and name) it is made with and gives them back, and does no other work.
package oracle.sysman.emSDK.sec.authz.perms;

public class TargetPermission extends oracle.sysman.emSDK.sec.authz.perms.EMPermission {
    private java.lang.String targetGuid;
    private java.lang.String targetType;
    private java.lang.String targetName;
    private java.lang.String privilege;
    public TargetPermission() {}
    public TargetPermission(java.lang.String privilege) { this.privilege = privilege; }
    public TargetPermission(java.lang.String targetGuid, java.lang.String privName) { this.targetGuid = targetGuid; this.privilege = privName; }
    public TargetPermission(java.lang.String type, java.lang.String name, java.lang.String privilege) { this.targetType = type; this.targetName = name; this.privilege = privilege; }
    public java.lang.String getTargetGuid() { return targetGuid; }
    public java.lang.String getTargetType() { return targetType; }
    public java.lang.String getTargetName() { return targetName; }
    public java.lang.String getPrivilege() { return privilege; }
}
