// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.console.ui.setup.pojo;

public class SsaRole {
    public SsaRole() {}
    public SsaRole(java.lang.String roleName) {}
    public java.lang.String getRoleName() { return null; }
    public void setDescription(java.lang.String a0) {}
}
