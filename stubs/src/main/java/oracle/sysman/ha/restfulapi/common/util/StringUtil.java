// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.restfulapi.common.util;

public class StringUtil {
    public StringUtil() {}
    public static boolean isBlank(java.lang.String credentials) { return false; }
    public static boolean isEmpty(java.lang.String excludedTablespaces) { return false; }
    public static boolean isNotBlank(java.lang.String a0) { return false; }
    public static boolean isNotEmpty(java.lang.String a0) { return false; }
    public static java.lang.String toString(java.io.Serializable a0) { return null; }
}
