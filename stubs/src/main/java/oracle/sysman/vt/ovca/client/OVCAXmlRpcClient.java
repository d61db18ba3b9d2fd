// Stand-in for a class of the project's own package vt.ovca.client (part 277) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.ovca.client;

public class OVCAXmlRpcClient implements oracle.sysman.vt.ovca.client.IOVCAClient {
    public OVCAXmlRpcClient() {}
    public java.util.Map<java.lang.String, oracle.sysman.vt.ovca.model.Node> loadNodeData() { return new java.util.HashMap<>(); }
    public java.util.Map<java.lang.String, oracle.sysman.vt.ovca.model.StatusDetail> getStatusMap() { return new java.util.HashMap<>(); }
    public java.util.List<oracle.sysman.vt.ovca.model.OpusPort> loadOpusPorts() { return new java.util.ArrayList<>(); }
    public oracle.sysman.vt.ovca.model.RackLayout loadRackLayout() { return null; }
    public oracle.sysman.vt.ovca.model.RackLayout loadExpansionRackLayout(java.lang.String rackType) { return null; }
    public java.lang.String getUUID() { return null; }
    public void reprovisionNode(java.lang.String hostName) {}
    public boolean removeProvisioningLock() { return false; }
    public boolean createProvisioningLock() { return false; }
    public boolean isProvisioningLocked() { return false; }
    public java.lang.String getProductOnRack() { return null; }
    public java.util.Map<java.lang.String, oracle.sysman.vt.ovca.model.RackUnit.RackUnitCoordinate> loadHostnameToRuMap() { return new java.util.HashMap<>(); }
    public oracle.sysman.vt.ovca.model.OVCAVersion getOVCAVersion() { return null; }
    public java.lang.Boolean areNodesProvisioning() { return null; }
    public void processPasswdData(java.util.Map<java.lang.String, java.lang.String> passwdMap) {}
}
