// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.service.common;

public class CfwUserRoleBean {
    public CfwUserRoleBean() {}
    public CfwUserRoleBean(java.lang.String name, java.lang.Object a1) {}
    public java.lang.String getMajorPrivilege() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getType() { return null; }
    public void setName(java.lang.String a0) {}
    public void setPrivilegeTypes(java.util.ArrayList a0) {}
    public void setType(java.lang.Object a0) {}
}
