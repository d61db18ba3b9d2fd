// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.ui.util;

public class MatchUtil {
    public MatchUtil() {}
    public static boolean isLikeIgnoreCase(java.lang.String a0, java.lang.String a1) { return false; }
}
