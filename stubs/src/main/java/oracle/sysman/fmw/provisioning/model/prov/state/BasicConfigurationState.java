// Stand-in for a class of the project's own package fmw.provisioning.model.prov.state (part 047) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.prov.state;

public class BasicConfigurationState {
    public BasicConfigurationState() {}
    public void addCustomVariable() {}
    public void downloadFile(java.io.OutputStream out, oracle.sysman.emSDK.pagemodel.InterPageMessageBean a1) {}
    public java.util.List getCustomVars() { return new java.util.ArrayList<>(); }
    public java.lang.Object getDbConnString() { return null; }
    public java.util.List<oracle.sysman.fmw.provisioning.model.common.bean.Host> getHostList() { return new java.util.ArrayList<>(); }
    public java.util.List<java.lang.String> getProducts() { return new java.util.ArrayList<>(); }
    public oracle.sysman.fmw.provisioning.model.prov.state.RegionStates getRegionStates() { return new oracle.sysman.fmw.provisioning.model.prov.state.RegionStates(); }
    public java.lang.Object getSource() { return null; }
    public java.lang.Object getSourceType() { return null; }
    public java.lang.Object getValidator() { return null; }
    public java.util.List<oracle.sysman.fmw.provisioning.model.common.bean.WebTier> getWebtiers() { return new java.util.ArrayList<>(); }
    public void handleDisclosure(oracle.sysman.emSDK.pagemodel.InterPageMessageBean a0, boolean a1) {}
    public void handleLock(oracle.sysman.emSDK.pagemodel.InterPageMessageBean a0) {}
    public void launchScriptViewerPopup(java.lang.String scriptId) throws java.io.IOException {}
    public void populateCredSegmentBean(java.lang.String credLauncherId) {}
    public void populateFromSelectedCred(java.lang.String credLauncherId) {}
    public void populateSelectedEntity(java.lang.Object id) {}
    public void populateSelectedFolder(java.util.List<java.lang.String> a0, java.lang.String id) {}
    public void populateSelectedTarget(java.lang.String id) {}
    public void prepareRemoteFileBrowser(oracle.sysman.emSDK.pagemodel.InterPageMessageBean a0, java.lang.String id) {}
    public java.lang.Object prepareSwlibSelector(java.lang.String id) { return null; }
    public java.lang.Object prepareTargetSelector(java.lang.String id) { return null; }
    public void removeCustomVariables(java.util.List<oracle.sysman.fmw.provisioning.model.common.bean.CustomVariable> removals) {}
    public void removeHostList(java.util.List<oracle.sysman.fmw.provisioning.model.common.bean.Host> hosts) {}
    public void removeOhs(java.util.List<oracle.sysman.fmw.provisioning.model.common.bean.WebTier> ohs) {}
    public void setDbTargetName(java.lang.Object a0) {}
    public void updateProfileData(oracle.sysman.emas.fmw.provcommon.model.provflow.api.ProvisioningRuntimeBean a0) {}
}
