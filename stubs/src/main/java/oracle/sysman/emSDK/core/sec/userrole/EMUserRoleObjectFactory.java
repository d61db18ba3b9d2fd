// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.sec.userrole;

public class EMUserRoleObjectFactory {
    public EMUserRoleObjectFactory() {}
    public static java.lang.Object createRolePrincipal(java.lang.String a0, java.lang.String a1, oracle.sysman.emSDK.core.sec.userrole.EMPrincipalType a2) { return null; }
    public static oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal createUserPrincipal(java.lang.String userName, java.lang.String a1, oracle.sysman.emSDK.core.sec.userrole.EMPrincipalType a2) { return new oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal(); }
    public static oracle.sysman.emSDK.core.sec.userrole.UserRoleSelectorBean getUserSelectorBeanInstance() { return new oracle.sysman.emSDK.core.sec.userrole.UserRoleSelectorBean(); }
}
