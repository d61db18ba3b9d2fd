// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.tgt.home;

public class HomeUtil {
    public HomeUtil() {}
    public static java.lang.String getURL(oracle.sysman.emSDK.svlt.PageInfo pageInfo, java.lang.String contextPath, java.util.Map pageMap, java.util.Map params) { return null; }
}
