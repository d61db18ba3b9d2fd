// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it answers a key's text from the resource bundle named (formatted with the arguments given) and a byte count in the largest unit of 1024 it reaches, as 041's FmwProvisioningClientUtil.humanReadableByteCount writes it, in the locale given; the rest does no real work.
package oracle.sysman.swlib.common.util;

public class CommonUtil {
    public CommonUtil() {}
    public static java.lang.String getFormattedBytes(long bytes, java.util.Locale locale) {
        if (bytes < 1024) return java.lang.String.format(locale, "%d B", bytes);
        int exp = (int) (java.lang.Math.log(bytes) / java.lang.Math.log(1024));
        return java.lang.String.format(locale, "%.1f %sB", bytes / java.lang.Math.pow(1024, exp), "KMGTPE".charAt(exp - 1));
    }
    public static java.lang.String getFormattedString(java.lang.String bundle, java.lang.String key, java.lang.Object[] args, java.util.Locale locale) { return new java.text.MessageFormat(getLocalizedString(bundle, key, locale), locale).format(args); }
    public static java.lang.String getLocalizedString(java.lang.String bundle, java.lang.String key, java.util.Locale locale) { return java.util.ResourceBundle.getBundle(bundle, locale).getString(key); }
}
