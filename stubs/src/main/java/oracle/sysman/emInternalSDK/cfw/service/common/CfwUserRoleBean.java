// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is made with or set on it and gives them back; two beans are equal where their name and type are (124's CfwServiceInstancesViewBean removes and finds grantees by name and type).
package oracle.sysman.emInternalSDK.cfw.service.common;

public class CfwUserRoleBean {
    private java.lang.String m_name;
    private java.lang.Object type;
    public CfwUserRoleBean() {}
    public CfwUserRoleBean(java.lang.String name, java.lang.Object type) { this.m_name = name; this.type = type; }
    public java.lang.String getMajorPrivilege() { return null; }
    public java.lang.String getName() { return m_name; }
    public java.lang.String getType() { return (java.lang.String) type; }
    public void setName(java.lang.String name) { this.m_name = name; }
    public void setPrivilegeTypes(java.util.ArrayList a0) {}
    public void setType(java.lang.Object type) { this.type = type; }
    public boolean equals(java.lang.Object o) { return o instanceof CfwUserRoleBean && java.util.Objects.equals(m_name, ((CfwUserRoleBean) o).m_name) && java.util.Objects.equals(type, ((CfwUserRoleBean) o).type); }
    public int hashCode() { return java.util.Objects.hash(m_name, type); }
}
