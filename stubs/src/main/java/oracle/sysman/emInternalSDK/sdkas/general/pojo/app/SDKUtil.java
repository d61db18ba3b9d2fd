// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its emptiness checks test their argument; newMultiMap hands out the tree's multi-map (021 LinkedMultiMap).
package oracle.sysman.emInternalSDK.sdkas.general.pojo.app;

public class SDKUtil {
    public SDKUtil() {}
    public static boolean equals(java.lang.String hostTargetName, java.lang.String hostName) { return false; }
    public static int getTableHeight(int numHandlers, int a1, boolean a2) { return 0; }
    /** True for null, an empty string, collection, map or array. */
    public static boolean isEmpty(java.lang.Object value) {
        if (value == null) return true;
        if (value instanceof java.lang.CharSequence) return ((java.lang.CharSequence) value).length() == 0;
        if (value instanceof java.util.Collection) return ((java.util.Collection<?>) value).isEmpty();
        if (value instanceof java.util.Map) return ((java.util.Map<?, ?>) value).isEmpty();
        if (value.getClass().isArray()) return java.lang.reflect.Array.getLength(value) == 0;
        return false;
    }
    public static java.lang.String join(java.util.Collection hostsNotMonitored, java.lang.String a1) { return null; }
    public static java.util.List newList() { return new java.util.ArrayList<>(); }
    public static oracle.sysman.emInternalSDK.sdkas.general.pojo.app.MultiMap newMultiMap() { return new oracle.sysman.emfa.util.LinkedMultiMap<>(); }
    public static java.util.Set newSet() { return new java.util.HashSet<>(); }
}
