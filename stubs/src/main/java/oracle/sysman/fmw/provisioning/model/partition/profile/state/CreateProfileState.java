// Stand-in for a class of the project's own package fmw.provisioning.model.partition.profile.state (part 047) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.partition.profile.state;

public class CreateProfileState {
    public CreateProfileState() {}
    public CreateProfileState(java.lang.Object a0, java.util.Locale a1) {}
    public java.lang.Object getDomainTargetName() { return null; }
    public java.lang.Object getName() { return null; }
    public java.lang.Object getPartitionName() { return null; }
    public java.lang.Object getSchedule() { return null; }
    public java.lang.Object getTargetSelectorUIBean() { return null; }
    public oracle.sysman.fmw.provisioning.model.partition.profile.state.Validator getValidator() { return new oracle.sysman.fmw.provisioning.model.partition.profile.state.Validator(); }
    public void initTargetSelector(boolean a0) {}
    public void initialize(oracle.sysman.emas.fmw.provcommon.model.provflow.api.ProvisioningRuntimeBean runtimeBean) {}
    public boolean isDomain2Part() { return false; }
    public void populateCredSegmentBean(boolean wlsCredLaunched, boolean cred12211Launched) {}
    public void populateFromSelectedCred(boolean wlsCredLaunched, boolean cred12211Launched) {}
    public void populateFromTarget(oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean a0, boolean a1) {}
    public void populateSelectedFolder() {}
    public void populateSelectedFolder(java.util.List a0, boolean javaHomeLaunched) {}
    public void prepareRemoteFileBrowser(boolean javaHomeLaunched) {}
    public void saveStateData(oracle.sysman.emas.fmw.provcommon.model.provflow.api.ProvisioningRuntimeBean runtimeBean) {}
    public void setStorageName(java.lang.Object a0) {}
}
