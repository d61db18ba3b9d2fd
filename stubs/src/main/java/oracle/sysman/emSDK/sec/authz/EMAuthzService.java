// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.sec.authz;

public class EMAuthzService {
    public EMAuthzService() {}
    public boolean checkEMFunctionalPermission(oracle.sysman.emSDK.sec.authz.perms.EMPermission a0) { return false; }
    public boolean checkEMPermission(java.lang.Object credPerm) { return false; }
    public static boolean checkEMPermission(java.lang.Object a0, java.lang.Object a1) { return false; }
    public static boolean checkEMTargetPermission(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return false; }
    public static java.util.HashMap<oracle.sysman.emSDK.sec.authz.PermissionDescriptor, java.lang.Boolean> checkPermission(java.lang.Object pd) { return new java.util.HashMap<>(); }
    public static boolean checkPermission(oracle.sysman.emSDK.sec.authz.PermissionDescriptor pd) { return false; }
}
