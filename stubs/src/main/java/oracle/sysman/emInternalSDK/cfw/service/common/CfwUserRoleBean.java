// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cfw.service.common;

public class CfwUserRoleBean {
    private java.lang.String m_name;
    private java.lang.Object type;
    public CfwUserRoleBean() {}
    public CfwUserRoleBean(java.lang.String name, java.lang.Object a1) { this.m_name = name; }
    public java.lang.String getMajorPrivilege() { return null; }
    public java.lang.String getName() { return m_name; }
    public java.lang.String getType() { return (java.lang.String) type; }
    public void setName(java.lang.String a0) { this.m_name = a0; }
    public void setPrivilegeTypes(java.util.ArrayList a0) {}
    public void setType(java.lang.Object a0) { this.type = a0; }
}
