// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.olvintegrationcore.pojo.collections;

public class OLVClusterMetricsManagerImpl implements oracle.sysman.vt.olvintegrationcore.pojo.collections.OLVClusterMetricsManager {
    public OLVClusterMetricsManagerImpl() {}
    public java.lang.String[][] getResponse(java.lang.String clusterId) { return new java.lang.String[0][]; }
    public oracle.sysman.vt.olvintegrationcore.pojo.collections.cluster.ClusterBasicConfiguration getBasicConfig(java.lang.String clusterId) { return null; }
    public oracle.sysman.vt.olvintegrationcore.pojo.collections.cluster.ClusterLoad getClusterLoad(java.lang.String clusterId) { return null; }
}
