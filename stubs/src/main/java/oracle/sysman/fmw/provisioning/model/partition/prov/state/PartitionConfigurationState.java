// Stand-in for a class of the project's own package fmw.provisioning.model.partition.prov.state (part 047) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.partition.prov.state;

public class PartitionConfigurationState {
    public PartitionConfigurationState() {}
    public void addCustomVariable() {}
    public void downloadFile(java.io.OutputStream out, oracle.sysman.emSDK.pagemodel.InterPageMessageBean a1) {}
    public java.util.List getCustomVars() { return new java.util.ArrayList<>(); }
    public java.lang.Object getDomainDisplayValue() { return null; }
    public java.lang.Object getProfileLocation() { return null; }
    public java.lang.Object getTargetSelectorUIBean() { return null; }
    public java.lang.Object getValidator() { return null; }
    public void handleDisclosure(oracle.sysman.emSDK.pagemodel.InterPageMessageBean a0, boolean a1) {}
    public void handleLock(oracle.sysman.emSDK.pagemodel.InterPageMessageBean a0) {}
    public void handleSelectedTarget(oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean a0, boolean a1) {}
    public void initCredSegmentBean(boolean wlsCredLaunched) {}
    public void initTargetSelector(java.lang.Object a0, boolean a1) {}
    public void launchScriptViewerPopup(java.lang.String scriptId) {}
    public void populateFromSelectedCred(boolean wlsCredLaunched) {}
    public void populateSelectedEntity(java.lang.String id, oracle.sysman.emSDK.pagemodel.InterPageMessageBean a1) {}
    public void populateSelectedFolder(java.util.List a0, boolean a1) {}
    public void prepareRemoteFileBrowser(boolean a0) {}
    public java.lang.Object prepareSwlibSelector(java.lang.String id) { return null; }
    public void removeCustomVariables(java.util.List<oracle.sysman.fmw.provisioning.model.common.bean.CustomVariable> removals) {}
    public void setPostScript(java.lang.Object a0) {}
    public void setPreScript(java.lang.Object a0) {}
    public void updateDbUrl(java.lang.String newVal) {}
    public void updatePassword(java.lang.String newVal) {}
}
