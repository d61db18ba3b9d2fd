// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.rac.util;

public class ClusterUtil {
    public ClusterUtil() {}
    public static java.lang.Object getClusterModeType(java.lang.String sourceCluster, java.lang.String a1) { return null; }
    public static boolean isSIDBRegisteredWithCluster(java.sql.Connection a0, java.lang.String a1) { return false; }
}
