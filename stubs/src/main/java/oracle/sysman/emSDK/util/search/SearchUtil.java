// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.util.search;

public class SearchUtil {
    public SearchUtil() {}
    public static int getMaxNumRows() { return 0; }
}
