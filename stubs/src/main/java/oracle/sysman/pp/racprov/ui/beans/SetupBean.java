// Stand-in for a class of the project's own package pp.racprov.ui.beans (part 111) that is not in this source tree: it holds only the members this code uses; it keeps the selected targets set on it by setData as the list of their keys (host names), and answers that list, and does no other work.
package oracle.sysman.pp.racprov.ui.beans;

public class SetupBean {
    private oracle.sysman.pp.racprov.ui.beans.SelectedTargetsList selectedTargetsList = new oracle.sysman.pp.racprov.ui.beans.SelectedTargetsList();
    public SetupBean() {}
    public void addHostForAgentPush(java.util.List unmanagedNodes) {}
    public java.lang.String getDefaultPlatform() { return null; }
    public java.lang.String getDpAgentVersions() { return null; }
    public java.lang.String getFirstPubNode() { return null; }
    public java.util.List getHostsForAgentPush() { return new java.util.ArrayList<>(); }
    public java.lang.String getManagedHosts() { return null; }
    public java.lang.String getNodeList() { return null; }
    public java.lang.String getPrivNodeList() { return null; }
    public java.lang.String getPrivNodeListIp() { return null; }
    public java.lang.String getPubNodeList() { return null; }
    public oracle.sysman.pp.racprov.ui.beans.SelectedTargetsList getSelectedTargetsList() { return selectedTargetsList; }
    public java.lang.String getSlTableList() { return null; }
    public java.util.List getSupportFileSystems() { return new java.util.ArrayList<>(); }
    public java.lang.String getSupportedPlatforms() { return null; }
    public java.lang.String getSupportedVendors() { return null; }
    public java.lang.String getUnSupportedPlatforms() { return null; }
    public java.lang.String getUnSupportedVendors() { return null; }
    public java.lang.String getVipNodeList() { return null; }
    public java.lang.String getVipNodeListIp() { return null; }
    public void setData(java.util.Map selectedTargets, boolean a1) { this.selectedTargetsList = selectedTargets == null ? new oracle.sysman.pp.racprov.ui.beans.SelectedTargetsList() : new oracle.sysman.pp.racprov.ui.beans.SelectedTargetsList(selectedTargets.keySet()); }
    public void setPrivateFieldsData(java.util.Map hostbeanmap) {}
}
