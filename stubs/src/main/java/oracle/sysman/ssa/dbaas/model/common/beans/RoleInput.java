// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.dbaas.model.common.beans;

public class RoleInput {
    public RoleInput() {}
    public RoleInput(java.lang.String role, java.lang.String a1, java.lang.String a2) {}
    public java.lang.String getDescription() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getPrivileges() { return null; }
    public void setDescription(java.lang.String roleDesc) {}
    public void setName(java.lang.String roleName) {}
    public void setPrivileges(java.lang.String userPrivileges) {}
}
