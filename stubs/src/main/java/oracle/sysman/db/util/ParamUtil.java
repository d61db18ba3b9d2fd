// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.util;

public class ParamUtil {
    public ParamUtil() {}
    public static java.lang.String appendParams(java.lang.String url, java.util.HashMap props) { return null; }
}
