// Stand-in for a class of the project's own package ssa.console.model.pojo (part 212) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.ssa.console.model.pojo;

public class SsaUserRoleBean {
    private java.lang.String m_desc;
    private java.lang.String m_name;
    private java.lang.String m_type;
    public SsaUserRoleBean() {}
    public SsaUserRoleBean(java.lang.String pricName) { this.m_name = pricName; }
    public java.lang.String getDesc() { return m_desc; }
    public java.lang.String getName() { return m_name; }
    public java.lang.String getType() { return m_type; }
    public boolean ifMatchesName(java.lang.String a0) { return false; }
    public boolean ifMatchesType(java.lang.String a0) { return false; }
    public void setDesc(java.lang.String desc) { this.m_desc = desc; }
    public void setName(java.lang.String name) { this.m_name = name; }
    public void setType(java.lang.String type) { this.m_type = type; }
}
