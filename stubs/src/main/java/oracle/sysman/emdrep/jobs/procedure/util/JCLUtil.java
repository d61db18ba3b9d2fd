// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its emptiness checks test their argument.
package oracle.sysman.emdrep.jobs.procedure.util;

public class JCLUtil {
    public JCLUtil() {}
    /** True for null or a string without characters. */
    public static boolean isEmpty(java.lang.String value) { return value == null || value.isEmpty(); }
}
