// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.view.util;

public class HttpUtils {
    public HttpUtils() {}
    public static java.lang.String getMosURL(java.lang.String a0) { return null; }
    public static void redirect(java.lang.String a0, java.util.Map<java.lang.String, java.lang.String> paramsMap) {}
}
