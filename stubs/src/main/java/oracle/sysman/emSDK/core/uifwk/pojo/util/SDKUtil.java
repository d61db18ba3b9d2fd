// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its emptiness checks test their argument, and newSet answers a set of the strings given.
package oracle.sysman.emSDK.core.uifwk.pojo.util;

public class SDKUtil {
    public SDKUtil() {}
    /** True for null or a string without characters. */
    public static boolean isEmpty(java.lang.String value) { return value == null || value.isEmpty(); }
    public static java.util.Set<java.lang.String> newSet(java.lang.String a0) { return new java.util.HashSet<>(java.util.Arrays.asList(a0)); }
    public static java.util.Set<java.lang.String> newSet(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return new java.util.HashSet<>(java.util.Arrays.asList(a0, a1, a2)); }
}
