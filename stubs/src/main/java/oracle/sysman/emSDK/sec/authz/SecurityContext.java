// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.sec.authz;

public class SecurityContext {
    public SecurityContext() {}
    public void doWorkAsUser(java.lang.Object a0, java.lang.Object profileCompFetchTask) {}
    public oracle.sysman.emSDK.sec.authz.EMAuthzService getEMAuthzService() { return new oracle.sysman.emSDK.sec.authz.EMAuthzService(); }
    public java.lang.String getEMUser() { return null; }
    public void getRole() {}
    public java.lang.Object getTargetConnection(java.lang.String targetName, java.lang.String targetType) { return null; }
    public oracle.sysman.emSDK.sec.authz.TargetLoginService getTargetLoginService() { return new oracle.sysman.emSDK.sec.authz.TargetLoginService(); }
    public oracle.sysman.emSDK.core.sec.userrole.EMUserRoleService getUserRoleService() { return new oracle.sysman.emSDK.core.sec.userrole.EMUserRoleService(); }
    public boolean isSuperUser() { return false; }
}
