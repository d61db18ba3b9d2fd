// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses, and they do their plain work.
package oracle.sysman.emSDK.util.rsc;

public class ProxyUtil {
    public ProxyUtil() {}
    /** The bundle of the given base name for the locale (the default locale when none is given). */
    public static java.util.ResourceBundle getBundle(java.lang.String baseName, java.util.Locale locale) {
        return java.util.ResourceBundle.getBundle(baseName, locale == null ? java.util.Locale.getDefault() : locale);
    }
}
