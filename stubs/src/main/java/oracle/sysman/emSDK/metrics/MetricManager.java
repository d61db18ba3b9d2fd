// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.metrics;

public class MetricManager {
    public MetricManager() {}
    public static void modifyCollectionSchedule(java.sql.Connection conn, java.lang.String targetName, java.lang.String targetType, java.lang.String collName, oracle.sysman.emSDK.agent.client.TMCollectionSchedule a4, boolean a5, boolean a6) {}
    public static void modifyCollectionStatus(java.sql.Connection m_repoConn, java.lang.String a1, java.lang.String a2, java.util.List<java.lang.String> a3, boolean a4, boolean a5) {}
}
