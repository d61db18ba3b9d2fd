// Stand-in for a class of the project's own package fmw.provisioning.model.scaleup.state (part 047) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.scaleup.state;

public class ScaleupDomainState {
    public ScaleupDomainState() {}
    public void addCustomVariable() {}
    public void addJmsServer() {}
    public void addMachine() {}
    public void addServer(oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicServer a0) {}
    public void downloadFile(java.io.OutputStream out, oracle.sysman.emSDK.pagemodel.InterPageMessageBean a1) {}
    public oracle.sysman.fmw.provisioning.model.scaleup.state.Context getContext() { return new oracle.sysman.fmw.provisioning.model.scaleup.state.Context(); }
    public java.util.List getCustomVars() { return new java.util.ArrayList<>(); }
    public java.lang.Object getDomainTarget() { return null; }
    public java.lang.Object getTargetSelectorUIBean() { return null; }
    public java.lang.Object getValidator() { return null; }
    public void handleDisclosure(oracle.sysman.emSDK.pagemodel.InterPageMessageBean a0, boolean a1) {}
    public void handleLock(oracle.sysman.emSDK.pagemodel.InterPageMessageBean a0) {}
    public void handleSelectedTarget(java.lang.String a0, oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean a1, java.sql.Connection a2) {}
    public void initCredSegmentBean(java.lang.String credLauncherId) {}
    public void initTargetSelector(java.lang.String a0, java.sql.Connection a1) {}
    public void launchScriptViewerPopup(java.lang.String scriptId) {}
    public void launchServerStartPopup(java.lang.String serverId) {}
    public void populateFromSelectedCred(java.lang.String credLauncherId) {}
    public void populateSelectedEntity(oracle.sysman.emSDK.pagemodel.InterPageMessageBean a0) {}
    public void populateSelectedFolder(java.lang.String a0, java.util.List a1) {}
    public void prepareRemoteFileBrowser(java.lang.String a0) {}
    public void prepareSwlibSelector() {}
    public void refreshJvmdServerList() {}
    public void removeCustomVariables(java.util.List<oracle.sysman.fmw.provisioning.model.common.bean.CustomVariable> removals) {}
    public void removeHostList(java.util.List<oracle.sysman.fmw.provisioning.model.common.bean.Host> hosts) {}
    public void removeServers(java.util.List<oracle.sysman.fmw.provisioning.model.prov.bean.plan.BaseFmwProvisioningBean> servers) {}
    public void saveServerStartParams(java.lang.String serverId) {}
    public void setPostScript(java.lang.Object a0) {}
    public void setPreScript(java.lang.Object a0) {}
}
