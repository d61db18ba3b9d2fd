// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.sec.userrole;

public class EMUserRoleService {
    public EMUserRoleService() {}
    public java.util.List<oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal> getPrincipals(java.lang.Object grantees, java.lang.String a1, java.lang.Object a2) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal> getPrincipals(java.lang.Object grantees, java.lang.String a1, java.lang.String a2, java.util.List<oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal> excludedPrincipals, boolean a4) { return new java.util.ArrayList<>(); }
    public static class EMPrincipalTypeFilter {
        public static final java.lang.Object ROLE = null;
        public static final java.lang.Object USER = null;
        public static final java.lang.Object USER_ROLE = null;
        public EMPrincipalTypeFilter() {}
    }
}
