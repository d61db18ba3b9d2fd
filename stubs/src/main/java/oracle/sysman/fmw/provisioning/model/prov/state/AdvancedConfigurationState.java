// Stand-in for a class of the project's own package fmw.provisioning.model.prov.state (part 047) that is not in this source tree: it holds only the members this code uses, keeps its one plan (which 047's table views add to, delete from and read through it) and does no other work.
package oracle.sysman.fmw.provisioning.model.prov.state;

public class AdvancedConfigurationState extends oracle.sysman.fmw.provisioning.model.prov.state.BasicConfigurationState {
    public AdvancedConfigurationState() {}
    public void addOns() {}
    public java.lang.Object getHostAliases() { return null; }
    public java.lang.Object getOnsNodes() { return null; }
    private oracle.sysman.fmw.provisioning.model.prov.state.Plan plan = new oracle.sysman.fmw.provisioning.model.prov.state.Plan();
    public oracle.sysman.fmw.provisioning.model.prov.state.Plan getPlan() { return plan; }
    public void initialize(oracle.sysman.emas.fmw.provcommon.model.provflow.api.ProvisioningRuntimeBean a0) {}
    public java.lang.Object isAskForCoherence() { return null; }
    public java.lang.Object isEnableNonSslPort() { return null; }
    public java.lang.Object isEnableSslPort() { return null; }
    public boolean isProvisionDomain() { return false; }
    public void launchServerStartPopup(java.lang.String serverId) {}
    public void populateSelectedTarget(oracle.sysman.emSDK.pagemodel.InterPageMessageBean a0, java.lang.String a1) {}
    public void prepareServerList() {}
    public void refreshDSUrls() {}
    public void removeOns(java.lang.Object a0) {}
    public void reset() {}
    public void saveReorderedServerList() {}
    public void saveServerStartParams(java.lang.String serverId) {}
    public void setAddJrf(boolean a0) {}
    public void setCreateWsm(java.lang.Boolean a0) {}
    public void setDbConnString(java.lang.String a0) {}
    public void setDsView(java.lang.String a0) {}
    public void setRestrictedMode(boolean a0) {}
    public void setSelectedProducts(java.util.List<java.lang.String> selectedProducts) {}
    public void updateDomainDefaults(java.lang.String a0, boolean a1) {}
    public void updatePlanforProducts() {}
}
