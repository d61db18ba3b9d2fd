// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a constant string keeps its text, a bundle string its key, bundle and arguments, and answers the bundle's text for the key in the locale asked, with the arguments filled in (null when the bundle or key is not found).
package oracle.sysman.emInternalSDK.cloud.rsc;

public class LocalizableString {
    /** The text of a constant string, which is the same in every locale; null for other strings here. */
    private java.lang.String constant;
    public LocalizableString() {}
    public static oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString getConstant(java.lang.Object description) {
        oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString s = new oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString();
        s.constant = description == null ? null : description.toString();
        return s;
    }
    /** The key, resource bundle and arguments of a bundle string; null for a constant one. */
    private java.lang.String key;
    private java.lang.String bundle;
    private java.lang.Object[] args;
    private static oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString keyed(java.lang.String key, java.lang.String bundle, java.lang.Object[] args) {
        oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString s = new oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString();
        s.key = key;
        s.bundle = bundle;
        s.args = args;
        return s;
    }
    public java.lang.String getDefault() { return constant; }
    public static oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString getLocalizableString(java.lang.Object a0) { return new oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString(); }
    public static oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString getLocalizableString(java.lang.String key, java.lang.String bundle) { return keyed(key, bundle, null); }
    public static oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString getLocalizableStringWithParams(java.lang.String key, java.lang.String bundle, java.lang.String[] args) { return keyed(key, bundle, args); }
    public java.lang.String getLocalizedString() { return getLocalizedString(java.util.Locale.getDefault()); }
    public java.lang.String getLocalizedString(java.util.Locale locale) {
        if (key == null || bundle == null) return constant;
        try {
            java.lang.String text = java.util.ResourceBundle.getBundle(bundle, locale == null ? java.util.Locale.getDefault() : locale).getString(key);
            return args == null ? text : java.text.MessageFormat.format(text, args);
        } catch (java.util.MissingResourceException e) {
            return null;
        }
    }
}
