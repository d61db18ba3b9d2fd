// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util;

public class NLSUtil {
    public NLSUtil() {}
    public static java.util.ResourceBundle getBundle(java.lang.String a0, javax.servlet.http.HttpServletRequest request) { return null; }
    public static java.util.Locale getClientLocale() { return null; }
}
