// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; appendParams appends the parameters to the URL as a query, as URLUtil.getURL(url, parameters) does.
package oracle.sysman.db.util;

public class ParamUtil {
    public ParamUtil() {}
    public static java.lang.String appendParams(java.lang.String url, java.util.HashMap props) { return oracle.sysman.emSDK.util.jdk.URLUtil.getURL(url, props); }
}
