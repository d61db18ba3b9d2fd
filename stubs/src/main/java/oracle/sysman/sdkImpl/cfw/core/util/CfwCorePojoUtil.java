// Stand-in for a class of the project's own package sdkImpl.cfw.core.util (part 124) that is not in this source tree: it holds only the members this code uses; its emptiness checks test their argument.
package oracle.sysman.sdkImpl.cfw.core.util;

public class CfwCorePojoUtil {
    public CfwCorePojoUtil() {}
    public static java.lang.Object getHandler(java.lang.Object a0, java.lang.String serviceType) { return null; }
    /** True for null or a string without characters. */
    public static boolean isEmpty(java.lang.String value) { return value == null || value.isEmpty(); }
}
