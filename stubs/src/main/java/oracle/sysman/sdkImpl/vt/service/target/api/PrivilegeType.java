// Stand-in for a class of the project's own package sdkImpl.vt.service.target.api (part 260) that is not in this source tree: it holds only the members this code uses; each constant carries the privilege it is named after and whether it is a system privilege (as 221's SsaXaasPrivileges names them, CREATE_TARGET among the provider-level ones), and answers both; it does no other work.
package oracle.sysman.sdkImpl.vt.service.target.api;

public class PrivilegeType {
    public static final oracle.sysman.sdkImpl.vt.service.target.api.PrivilegeType CREATE_TARGET = new oracle.sysman.sdkImpl.vt.service.target.api.PrivilegeType("CREATE_TARGET", true);
    public static final oracle.sysman.sdkImpl.vt.service.target.api.PrivilegeType OPERATOR_TARGET = new oracle.sysman.sdkImpl.vt.service.target.api.PrivilegeType("OPERATOR_TARGET", false);
    private java.lang.String emPrivilege;
    private boolean systemPriv;
    public PrivilegeType() {}
    private PrivilegeType(java.lang.String emPrivilege, boolean systemPriv) { this.emPrivilege = emPrivilege; this.systemPriv = systemPriv; }
    public java.lang.String getEmPrivilege() { return emPrivilege; }
    public boolean isSystemPriv() { return systemPriv; }
}
