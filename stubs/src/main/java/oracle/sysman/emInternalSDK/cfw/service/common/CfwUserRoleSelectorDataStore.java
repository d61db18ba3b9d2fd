// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.service.common;

public class CfwUserRoleSelectorDataStore {
    public CfwUserRoleSelectorDataStore() {}
    public static java.util.List<oracle.sysman.emInternalSDK.cfw.service.common.CfwUserRoleBean> fetchRoleBeansForGuid(java.lang.Object a0, java.lang.String a1) { return new java.util.ArrayList<>(); }
}
