// Stand-in for a class of the project's own package emas.sdk.wsm.common (part 016) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.sdk.wsm.common;

public class WsmUtil {
    public WsmUtil() {}
    public static boolean isRepositoryMode() { return false; }
}
