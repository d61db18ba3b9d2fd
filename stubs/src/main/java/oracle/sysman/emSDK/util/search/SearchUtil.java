// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getMaxNumRows answers the platform's default search row limit, 2000, as 264's AllHostsModel names it.
package oracle.sysman.emSDK.util.search;

public class SearchUtil {
    public SearchUtil() {}
    /** The platform's default search row limit, 2000 (as 264's AllHostsModel names it). */
    public static int getMaxNumRows() { return 2000; }
}
