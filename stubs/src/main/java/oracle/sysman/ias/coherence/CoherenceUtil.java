// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getFileSeparator answers the separator the path uses, as 008 BaseUtil does; the rest does no real work.
package oracle.sysman.ias.coherence;

public class CoherenceUtil {
    public CoherenceUtil() {}
    public static java.lang.String getEmasAgentPluginRoot(java.lang.String hostName, oracle.jdbc.OracleConnection conn) { return null; }
    public static java.lang.String getFileSeparator(java.lang.String fileName) { return fileName.indexOf('/') != -1 ? "/" : "\\"; }
    public static oracle.sysman.emSDK.nav.Link getNodeDetailsLink(oracle.sysman.emSDK.svlt.PageInfo pageInfo, java.lang.String nodeId, java.lang.String memberName, java.lang.String a3, java.lang.String a4, java.lang.String a5, boolean a6) { return new oracle.sysman.emSDK.nav.Link(); }
    public static java.util.Map<java.lang.String, java.lang.String> getNodeStatusHAMap(java.util.List<oracle.sysman.ias.coherence.model.ServiceConfigModel> serviceConfigModelList) { return new java.util.HashMap<>(); }
    public static java.lang.String getNodeTargetName(java.lang.String a0, java.lang.String a1, oracle.jdbc.OracleConnection conn) { return null; }
    public static boolean isManagedCluster(java.lang.String a0, java.lang.String a1) { return false; }
}
