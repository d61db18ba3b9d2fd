// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.ecm.util;

public class FeatureUsageUtil {
    public FeatureUsageUtil() {}
    public static void logFeatureUsage(java.lang.Object a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, boolean a4) {}
}
