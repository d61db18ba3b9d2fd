// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.gds.util;

public class GdsUtil {
    public GdsUtil() {}
    public static void runOnDemandCollection(java.lang.String targetName, java.lang.String targetType, java.util.ArrayList<java.lang.String> collList) {}
    public static void runRepositoryMetricCollection(java.lang.String targetName, java.lang.String targetType, java.lang.String metricName, java.lang.String collectionName, java.sql.Connection a4) {}
}
