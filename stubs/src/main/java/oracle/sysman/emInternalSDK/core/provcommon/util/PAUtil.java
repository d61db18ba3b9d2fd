// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getResourceString and translate answer the text of a key in the bundle given (by class, as the platform's ProvCommonUtil.getResourceString, which it hands on to, or by name, for the request's or the given locale), formatted with the arguments given; for a key the bundle lacks getResourceString answers null (112's SidbUtil.validateInputNullOrEmpty then shows the key) and translate throws MissingResourceException (which 112's SidbPropertyBean catches); it does no other work.
package oracle.sysman.emInternalSDK.core.provcommon.util;

public class PAUtil {
    public PAUtil() {}
    public static java.lang.Object getHelpTopicLink(java.lang.String a0) { return null; }
    public static java.lang.String getProperty(oracle.sysman.emSDK.svlt.PageInfo pageInfo, java.lang.String a1) { return null; }
    public static java.lang.String getResourceString(javax.servlet.http.HttpServletRequest request, java.lang.Class rscBundleClass, java.lang.String fieldLabelId) {
        try { return oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil.getResourceString(request, rscBundleClass, fieldLabelId); } catch (java.util.MissingResourceException e) { return null; }
    }
    public static java.lang.String getResourceString(java.lang.Object request, java.lang.String baseName, java.lang.String resourceID, boolean a3, java.io.Serializable args) {
        try { return translate(request instanceof java.util.Locale ? (java.util.Locale) request : oracle.sysman.emSDK.util.jdk.NLSUtil.getClientLocale(request), baseName, resourceID, args); } catch (java.util.MissingResourceException e) { return null; }
    }
    public static java.lang.String translate(javax.servlet.http.HttpServletRequest request, java.lang.String baseName, java.lang.String key) { return oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(baseName, request).getString(key); }
    public static java.lang.String translate(java.util.Locale locale, java.lang.String baseName, java.lang.String varName, java.lang.Object args) {
        java.lang.String text = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(baseName, locale).getString(varName);
        return args == null ? text : java.text.MessageFormat.format(text, args instanceof java.lang.Object[] ? (java.lang.Object[]) args : new java.lang.Object[] {args});
    }
}
