// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.sec.userrole;

public class EMPrincipalTypeInfo {
    public static final oracle.sysman.emSDK.core.sec.userrole.EMPrincipalTypeInfo PRIVATE_ROLE = new oracle.sysman.emSDK.core.sec.userrole.EMPrincipalTypeInfo();
    public static final oracle.sysman.emSDK.core.sec.userrole.EMPrincipalTypeInfo ROLE = new oracle.sysman.emSDK.core.sec.userrole.EMPrincipalTypeInfo();
    public static final oracle.sysman.emSDK.core.sec.userrole.EMPrincipalTypeInfo USER = new oracle.sysman.emSDK.core.sec.userrole.EMPrincipalTypeInfo();
    public EMPrincipalTypeInfo() {}
}
