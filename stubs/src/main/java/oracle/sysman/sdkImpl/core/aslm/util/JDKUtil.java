// Stand-in for a class of the project's own package sdkImpl.core.aslm.util (part 126) that is not in this source tree: it holds only the members this code uses; its emptiness checks test their argument.
package oracle.sysman.sdkImpl.core.aslm.util;

public class JDKUtil {
    public JDKUtil() {}
    /** True for a string with characters. */
    public static boolean isNotEmpty(java.lang.String value) { return value != null && !value.isEmpty(); }
    public static java.lang.Object toTitleCase(java.lang.String a0) { return null; }
}
