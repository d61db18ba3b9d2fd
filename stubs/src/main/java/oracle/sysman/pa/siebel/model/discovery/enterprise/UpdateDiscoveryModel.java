// Stand-in for a class of the project's own package pa.siebel.model.discovery.enterprise (part 094) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pa.siebel.model.discovery.enterprise;

public class UpdateDiscoveryModel {
    public UpdateDiscoveryModel() {}
    public static void addPassword(oracle.sysman.emSDK.emd.dtd.TargetInstance l_ti, java.lang.Object a1) {}
    public static oracle.sysman.pa.siebel.model.discovery.enterprise.UpdateDiscoveryModel discoverTargets(oracle.sysman.pa.siebel.model.discovery.enterprise.DiscoveryData data) throws java.sql.SQLException { return new oracle.sysman.pa.siebel.model.discovery.enterprise.UpdateDiscoveryModel(); }
    public java.util.HashMap discoverUpdateInfo(java.util.ArrayList selectedServers) { return new java.util.HashMap<>(); }
}
