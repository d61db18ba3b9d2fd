// Stand-in for a class of the project's own package sdkImpl.core.jobs.ui.utils (part 130) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.jobs.ui.utils;

public class ADFUtils {
    public ADFUtils() {}
    public static java.lang.Object findComponentInRoot(java.lang.String a0) { return null; }
}
