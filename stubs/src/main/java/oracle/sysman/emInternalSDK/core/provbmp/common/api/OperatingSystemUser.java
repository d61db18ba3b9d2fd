// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.provbmp.common.api;

public class OperatingSystemUser {
    private java.lang.String additionalGroups;
    private java.lang.String confirmPassword;
    private java.lang.String password;
    private java.lang.String primaryGroup;
    private java.lang.String sudoOptionSelected;
    private java.lang.String username;
    public OperatingSystemUser() {}
    public OperatingSystemUser(oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser user) { this.additionalGroups = user.additionalGroups; this.confirmPassword = user.confirmPassword; this.password = user.password; this.primaryGroup = user.primaryGroup; this.sudoOptionSelected = user.sudoOptionSelected; this.username = user.username; }
    public java.lang.Object getAdditionalGroups() { return additionalGroups; }
    public java.lang.String getConfirmPassword() { return confirmPassword; }
    public java.lang.String getPassword() { return password; }
    public java.lang.Object getPrimaryGroup() { return primaryGroup; }
    public java.lang.Object getSudoOptionSelected() { return sudoOptionSelected; }
    public java.lang.Object getUsername() { return username; }
    public void setAdditionalGroups(java.lang.String additionalGroups) { this.additionalGroups = additionalGroups; }
    public void setConfirmPassword(java.lang.String confirmPassword) { this.confirmPassword = confirmPassword; }
    public void setPassword(java.lang.String password) { this.password = password; }
    public void setPrimaryGroup(java.lang.String primaryGroup) { this.primaryGroup = primaryGroup; }
    public void setSudoOptionSelected(java.lang.String sudoOptionSelected) { this.sudoOptionSelected = sudoOptionSelected; }
    public void setUsername(java.lang.String username) { this.username = username; }
}
