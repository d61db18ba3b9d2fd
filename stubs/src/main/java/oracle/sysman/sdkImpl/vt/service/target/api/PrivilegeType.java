// Stand-in for a class of the project's own package sdkImpl.vt.service.target.api (part 260) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.vt.service.target.api;

public class PrivilegeType {
    public static final oracle.sysman.sdkImpl.vt.service.target.api.PrivilegeType CREATE_TARGET = new oracle.sysman.sdkImpl.vt.service.target.api.PrivilegeType();
    public static final oracle.sysman.sdkImpl.vt.service.target.api.PrivilegeType OPERATOR_TARGET = new oracle.sysman.sdkImpl.vt.service.target.api.PrivilegeType();
    public PrivilegeType() {}
    public java.lang.String getEmPrivilege() { return null; }
    public boolean isSystemPriv() { return false; }
}
