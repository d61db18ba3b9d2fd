// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.sec.userrole;

public class EMUserRolePrincipal {
    public EMUserRolePrincipal() {}
    public java.lang.String getPrincipalDescription() { return null; }
    public java.lang.String getPrincipalName() { return null; }
    public oracle.sysman.emSDK.core.sec.userrole.EMPrincipalType getPrincipalType() { return new oracle.sysman.emSDK.core.sec.userrole.EMPrincipalType(); }
    public oracle.sysman.emSDK.core.sec.userrole.EMPrincipalTypeInfo getPrincipalTypeInfo() { return new oracle.sysman.emSDK.core.sec.userrole.EMPrincipalTypeInfo(); }
}
