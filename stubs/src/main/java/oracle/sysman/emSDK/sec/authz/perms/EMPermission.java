// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the privilege and the resource GUID it is made with and gives them back, and does no other work.
package oracle.sysman.emSDK.sec.authz.perms;

public class EMPermission {
    private java.lang.String guid;
    private java.lang.String privilege;
    public EMPermission() {}
    public EMPermission(java.lang.String privilege) { this.privilege = privilege; }
    public EMPermission(java.lang.String storageHardwareGuid, java.lang.String privName) { this.guid = storageHardwareGuid; this.privilege = privName; }
    public java.lang.String getGuid() { return guid; }
    public java.lang.String getPrivilege() { return privilege; }
}
