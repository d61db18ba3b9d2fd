// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.discovery.model.util;

public class DiscoveryModelUtil {
    public DiscoveryModelUtil() {}
    public static boolean entityTypeAgentEquals(oracle.sysman.emSDK.core.target.ManageableEntity entity, oracle.sysman.emSDK.core.target.ManageableEntity pap) { return false; }
    public static java.lang.String getDurationFormatted(long duration) { return null; }
    public static java.lang.Object normalizeTargetName(java.lang.String a0) { return null; }
    public static java.util.Map sortByKey(java.util.LinkedHashMap<java.lang.String, java.lang.String> a0) { return new java.util.HashMap<>(); }
    public static java.lang.String toString(java.lang.Object a0) { return null; }
    public static java.lang.String trim(java.lang.String url) { return null; }
}
