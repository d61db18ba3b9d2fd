// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.sec.userrole;

public class UserRoleSelectorBean {
    public UserRoleSelectorBean() {}
    public java.util.List<oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal> getSelectedPrincipals() { return new java.util.ArrayList<>(); }
    public void setApplicablePrincipalTypes(java.util.List<oracle.sysman.emSDK.core.sec.userrole.EMPrincipalTypeInfo> principalTypes) {}
    public void setExcludePrincipals(java.util.List<oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal> principals) {}
    public void setSelectionMode(java.lang.Object a0) {}
    public void setUserSelectorPageTitle(java.lang.String a0) {}
    public void showSuperAdmin(boolean a0) {}
    public static class SelectionMode {
        public static final java.lang.Object MULTIPLE = null;
        public static final java.lang.Object SINGLE = null;
        public SelectionMode() {}
    }
}
