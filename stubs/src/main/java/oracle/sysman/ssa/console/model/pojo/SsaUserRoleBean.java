// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.console.model.pojo;

public class SsaUserRoleBean {
    public SsaUserRoleBean() {}
    public SsaUserRoleBean(java.lang.String pricName) {}
    public java.lang.String getDesc() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getType() { return null; }
    public boolean ifMatchesName(java.lang.String a0) { return false; }
    public boolean ifMatchesType(java.lang.String a0) { return false; }
    public void setDesc(java.lang.String desc) {}
    public void setName(java.lang.String name) {}
    public void setType(java.lang.String type) {}
}
