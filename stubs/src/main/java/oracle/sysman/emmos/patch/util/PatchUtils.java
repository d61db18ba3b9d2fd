// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emmos.patch.util;

public class PatchUtils {
    public PatchUtils() {}
    public static boolean isSuperUser(java.sql.Connection conn) { return false; }
    public static void printPerformanceMetric(java.lang.String a0, java.lang.String a1, long beginTimeMillis) {}
}
