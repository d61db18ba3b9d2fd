// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work; its two feature names are "discovery" and "refresh" (as 103's DiscoverCoherence names them).
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.coherence.discovery;

public class CoherenceDiscovery {
    public CoherenceDiscovery() {}
    public CoherenceDiscovery(oracle.sysman.emSDK.emd.dtd.TargetInstance clsInst, java.sql.Connection conn) {}
    public CoherenceDiscovery(java.lang.String hostName, java.lang.String port, java.lang.String jmxUserName, char[] jmxPasswordCharArray, java.lang.String emdURL, java.lang.Object a5, java.lang.Object a6, java.lang.Object a7) {}
    public java.util.List<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.coherence.discovery.CohTgtDisc> discoverAndSaveCohTgts(java.sql.Connection conn, java.lang.String clsName) { return new java.util.ArrayList<>(); }
    public static java.lang.String getFeatureDiscovery() { return "discovery"; }
    public static java.lang.String getFeatureRefresh() { return "refresh"; }
    public void setFeatureName(java.lang.String a0) {}
}
