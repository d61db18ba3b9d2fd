// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.console.state;

public class ConsoleState {
    public ConsoleState() {}
    public ConsoleState(java.util.Locale locale) {}
    public void checkSwlib() {}
    public void createProcConfig() {}
    public void deleteSelectedDp() {}
    public void deleteSelectedProfile() {}
    public java.lang.String getBiProvDpGuid() { return null; }
    public java.lang.String getCreateProfileDpGuid() { return null; }
    public java.lang.String getFmwProvDpGuid() { return null; }
    public java.util.List<oracle.sysman.fmw.provisioning.model.profile.FmwProfileComponent> getProfiles() { return new java.util.ArrayList<>(); }
    public void handleDpSelection(oracle.sysman.fmw.provisioning.model.common.bean.DeploymentProcedure a0) {}
    public void handleProfileSelection(oracle.sysman.fmw.provisioning.model.profile.FmwProfileComponent a0) {}
    public void initialize() {}
    public boolean isSwlibSetup() { return false; }
    public void populateProfilesTable(java.sql.Connection connection) {}
    public void reset() {}
    public void setType(java.lang.Object a0) {}
}
