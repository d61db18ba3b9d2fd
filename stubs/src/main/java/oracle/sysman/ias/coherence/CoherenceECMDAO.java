// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ias.coherence;

public class CoherenceECMDAO {
    public CoherenceECMDAO() {}
    public static oracle.sysman.ias.coherence.model.ClusterConfigModel getClusterConfigByTargetName(java.lang.String targetName, int a1, oracle.jdbc.OracleConnection conn) { return new oracle.sysman.ias.coherence.model.ClusterConfigModel(); }
    public static java.util.List<oracle.sysman.ias.coherence.model.NodeConfigModel> getNodeConfigListByCohTargetName(java.lang.String targetName, boolean a1, int a2, oracle.jdbc.OracleConnection conn) { return new java.util.ArrayList<>(); }
    public static java.util.List<oracle.sysman.ias.coherence.model.ServiceConfigModel> getServiceConfigModelListByCohTargetName(int a0, java.lang.String targetName, oracle.jdbc.OracleConnection conn) { return new java.util.ArrayList<>(); }
}
