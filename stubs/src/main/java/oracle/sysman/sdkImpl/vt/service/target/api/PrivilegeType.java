// Stand-in for a class of the project's own package sdkImpl.vt.service.target.api (part 260) that is not in this source tree: it holds only the members this code uses; each constant carries the privilege it is named after (as 221's SsaXaasPrivileges names them), and it does no other work.
package oracle.sysman.sdkImpl.vt.service.target.api;

public class PrivilegeType {
    public static final oracle.sysman.sdkImpl.vt.service.target.api.PrivilegeType CREATE_TARGET = new oracle.sysman.sdkImpl.vt.service.target.api.PrivilegeType("CREATE_TARGET");
    public static final oracle.sysman.sdkImpl.vt.service.target.api.PrivilegeType OPERATOR_TARGET = new oracle.sysman.sdkImpl.vt.service.target.api.PrivilegeType("OPERATOR_TARGET");
    private java.lang.String emPrivilege;
    public PrivilegeType() {}
    private PrivilegeType(java.lang.String emPrivilege) { this.emPrivilege = emPrivilege; }
    public java.lang.String getEmPrivilege() { return emPrivilege; }
    public boolean isSystemPriv() { return false; }
}
