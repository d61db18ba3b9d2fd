// Stand-in for a class of the project's own package fmw.provisioning.model.console.state (part 044) that is not in this source tree: it holds only the members this code uses; checkSwlib checks, as 007's LibraryRegionModel does, whether the software library has writeable storage configured, which isSwlibSetup answers; the rest does no real work.
package oracle.sysman.fmw.provisioning.model.console.state;

public class ConsoleState {
    public ConsoleState() {}
    public ConsoleState(java.util.Locale locale) {}
    private boolean swlibSetup;
    public void checkSwlib() {
        try {
            swlibSetup = oracle.sysman.emSDK.swlib.storage.StorageManagerFactory.getInstance().getStorageManager().isWriteableStorageConfigured();
        } catch (java.lang.Exception e) {
            swlibSetup = false;
        }
    }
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
    public boolean isSwlibSetup() { return swlibSetup; }
    public void populateProfilesTable(java.sql.Connection connection) {}
    public void reset() {}
    public void setType(java.lang.Object a0) {}
}
