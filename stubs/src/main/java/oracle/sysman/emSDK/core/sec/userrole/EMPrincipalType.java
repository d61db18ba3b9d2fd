// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.sec.userrole;

public class EMPrincipalType {
    public static final oracle.sysman.emSDK.core.sec.userrole.EMPrincipalType ROLE = new oracle.sysman.emSDK.core.sec.userrole.EMPrincipalType();
    public static final oracle.sysman.emSDK.core.sec.userrole.EMPrincipalType USER = new oracle.sysman.emSDK.core.sec.userrole.EMPrincipalType();
    public EMPrincipalType() {}
    public java.lang.String name() { return null; }
}
