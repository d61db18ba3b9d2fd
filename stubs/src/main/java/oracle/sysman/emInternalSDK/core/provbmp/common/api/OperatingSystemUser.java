// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.common.api;

public class OperatingSystemUser {
    public OperatingSystemUser() {}
    public OperatingSystemUser(java.lang.Object a0) {}
    public java.lang.Object getAdditionalGroups() { return null; }
    public java.lang.String getConfirmPassword() { return null; }
    public java.lang.String getPassword() { return null; }
    public java.lang.Object getPrimaryGroup() { return null; }
    public java.lang.Object getSudoOptionSelected() { return null; }
    public java.lang.Object getUsername() { return null; }
    public void setAdditionalGroups(java.lang.String a0) {}
    public void setConfirmPassword(java.lang.String a0) {}
    public void setPassword(java.lang.String a0) {}
    public void setPrimaryGroup(java.lang.String a0) {}
    public void setSudoOptionSelected(java.lang.String a0) {}
    public void setUsername(java.lang.String a0) {}
}
