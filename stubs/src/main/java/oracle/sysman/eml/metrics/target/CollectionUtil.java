// Stand-in for a class of the platform this code runs on, which is not part of this source tree: 021's FAOHManager loads it by name; it holds only the member that code looks up (static, with those parameter types) and does no real work (no repository holds the targets' collection settings here).
package oracle.sysman.eml.metrics.target;

public class CollectionUtil {
    public CollectionUtil() {}
    public static void updateCollectionSettings(java.lang.String targetName, java.lang.String targetType, java.sql.Connection conn, java.lang.String collectionName, boolean a4, oracle.sysman.emSDK.agent.client.TMCollectionSchedule schedule, boolean a6) {}
}
