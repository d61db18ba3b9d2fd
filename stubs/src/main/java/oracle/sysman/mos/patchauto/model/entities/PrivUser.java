// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.mos.patchauto.model.entities;

public class PrivUser {
    public PrivUser() {}
    public PrivUser(java.lang.String name, java.lang.String type, java.lang.String description, java.lang.String email) {}
    public PrivUser(java.lang.String name, java.lang.String type, java.lang.String description, java.lang.String email, oracle.sysman.mos.patchauto.model.enums.PlanPrivilege a4, boolean editable, boolean isLoggedIn, boolean isOwner) {}
    public java.lang.String getName() { return null; }
    public java.lang.Object getPrivilege() { return null; }
    public java.lang.Object getType() { return null; }
    public boolean isEditable() { return false; }
    public boolean isOwner() { return false; }
    public void setPrivilege(oracle.sysman.mos.patchauto.model.enums.PlanPrivilege a0) {}
}
