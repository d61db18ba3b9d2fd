// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emdrep.jobs.procedure.util;

public class JCLUtil {
    public JCLUtil() {}
    public static boolean isEmpty(java.lang.String guid) { return false; }
}
