// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.ovsprovisioning.ui.deployment;

public class NewUser {
    public NewUser() {}
    public java.lang.String getConfirmPassword() { return null; }
    public java.lang.String getPassword() { return null; }
    public java.lang.Object getUsername() { return null; }
}
