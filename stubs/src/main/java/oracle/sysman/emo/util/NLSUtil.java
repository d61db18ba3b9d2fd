// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getBundle hands on to ResourceBundle.getBundle and getClientLocale answers the default locale (no request's locale is set here).
package oracle.sysman.emo.util;

public class NLSUtil {
    public NLSUtil() {}
    /** The bundle of the base name for the request's locale (the default locale without one). */
    public static java.util.ResourceBundle getBundle(java.lang.String baseName, javax.servlet.http.HttpServletRequest request) {
        java.util.Locale locale = request == null ? null : request.getLocale();
        return java.util.ResourceBundle.getBundle(baseName, locale == null ? java.util.Locale.getDefault() : locale);
    }
    public static java.util.Locale getClientLocale() { return java.util.Locale.getDefault(); }
}
