// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.uifwk.ui.tgtclts.ctxtpane;

public class TreeCache {
    public TreeCache() {}
    public static void clearNavigationTreeCache() {}
    public static boolean isNavigationTreeCached(java.lang.String targetName, java.lang.String targetType) { return false; }
}
