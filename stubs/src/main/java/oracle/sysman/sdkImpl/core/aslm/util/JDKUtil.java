// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.aslm.util;

public class JDKUtil {
    public JDKUtil() {}
    public static boolean isNotEmpty(java.lang.String targetNameFilter) { return false; }
    public static java.lang.Object toTitleCase(java.lang.String a0) { return null; }
}
