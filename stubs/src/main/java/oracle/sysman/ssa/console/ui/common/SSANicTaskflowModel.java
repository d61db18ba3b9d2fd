// Stand-in for a class of the project's own package ssa.console.ui.common (part 211) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.ssa.console.ui.common;

public class SSANicTaskflowModel {
    private oracle.sysman.ssa.console.ui.common.SSANWProfileData selectedStaticIPInfo;
    public SSANicTaskflowModel() {}
    public void cancelProcessing() {}
    public java.lang.Object getNicNetworkProfileName() { return null; }
    public oracle.sysman.ssa.console.ui.common.SSANWProfileData getSelectedStaticIPInfo() { return selectedStaticIPInfo; }
    public oracle.sysman.ssa.console.ui.common.StaticIPInfo getStaticIPInfo() { return new oracle.sysman.ssa.console.ui.common.StaticIPInfo(); }
    public void ipAssignmentTypeChanged() {}
    public void processNic() throws oracle.sysman.ssa.console.ui.exception.SSANetworkValidationException {}
    public void setNicIpAssignment(java.lang.String val) {}
    public void setNicNetworkProfile(oracle.sysman.ssa.console.ui.common.SSANWProfileData nwProfileData) {}
    public void setSelectedStaticIPInfo(oracle.sysman.ssa.console.ui.common.SSANWProfileData selectedRow) { this.selectedStaticIPInfo = selectedRow; }
    public void setVnetForAssemblyNetwork(oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Vnet selectedVnet) {}
}
