// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ias.util;

public class IASLinkUtil {
    public IASLinkUtil() {}
    public static java.lang.String makeURL(oracle.sysman.emSDK.svlt.PageInfo pageInfo, java.lang.String a1, java.util.Map a2) { return null; }
}
