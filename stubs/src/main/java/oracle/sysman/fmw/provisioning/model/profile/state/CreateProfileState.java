// Stand-in for a class of the project's own package fmw.provisioning.model.profile.state (part 047) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.fmw.provisioning.model.profile.state;

public class CreateProfileState {
    private java.lang.Object version;
    public CreateProfileState() {}
    public CreateProfileState(java.lang.Object a0, java.util.Locale a1) {}
    public void checkButtonsDisabled(org.apache.myfaces.trinidad.model.RowKeySet a0) {}
    public java.lang.String getExitNavRule() { return null; }
    public java.lang.Object getName() { return null; }
    public java.lang.Object getProduct() { return null; }
    public java.lang.Object getSchedule() { return null; }
    public java.lang.Object getSelectedCredReference() { return null; }
    public java.lang.Object getTargetName() { return null; }
    public java.lang.Object getTargetSelectorUIBean() { return null; }
    public java.lang.Object getTargetType() { return null; }
    public oracle.sysman.fmw.provisioning.model.profile.state.Validator getValidator() { return new oracle.sysman.fmw.provisioning.model.profile.state.Validator(); }
    public java.lang.String getVersion() { return (java.lang.String) version; }
    public java.lang.Object getWlsCredReference() { return null; }
    public void initRemoteFileBrowser(org.apache.myfaces.trinidad.model.RowKeySet a0) {}
    public void initTargetSelector() {}
    public void initialize(oracle.sysman.emas.fmw.provcommon.model.provflow.api.ProvisioningRuntimeBean runtimeBean) {}
    public boolean isRenderProductTree() { return false; }
    public void populateCredSegmentBean(boolean wlsCredLaunched) {}
    public void populateFolder(java.util.List a0, org.apache.myfaces.trinidad.model.RowKeySet a1) {}
    public void populateFromSelectedCred(boolean wlsCredLaunched) {}
    public void populateFromTarget(oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean a0) {}
    public void populateSelectedFolder() {}
    public void populateSelectedFolder(java.util.List a0) {}
    public void prepareRemoteFileBrowser() {}
    public void removeFile(org.apache.myfaces.trinidad.model.RowKeySet a0) {}
    public void resetTreeModel() {}
    public void saveStateData(oracle.sysman.emas.fmw.provcommon.model.provflow.api.ProvisioningRuntimeBean runtimeBean) {}
    public void setJrfMedia(boolean a0) {}
    public void setStorageName(java.lang.Object a0) {}
    public void setVersion(java.lang.Object version) { this.version = version; }
    public void validatePartitionDomain() {}
}
