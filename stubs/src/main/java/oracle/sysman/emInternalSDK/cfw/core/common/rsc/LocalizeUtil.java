// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getLocalizedString with a resource bundle answers the text of the resource id in the bundle named, for the locale, and the default name given where the bundle holds none; getLocalizable answers a Localizable of the internal name given whose display name is the bundle string of the name's resource id (a constant of the default name given where the bundle holds none); the rest does no real work.
package oracle.sysman.emInternalSDK.cfw.core.common.rsc;

public class LocalizeUtil {
    public LocalizeUtil() {}
    public static oracle.sysman.emInternalSDK.cfw.core.common.Localizable getLocalizable(java.lang.String internalName, java.lang.String a1, java.lang.String rscBundle, java.lang.String nameRsrcId, java.lang.String a4, java.lang.String defaultName) {
        oracle.sysman.emInternalSDK.cfw.core.common.Localizable localizable = new oracle.sysman.emInternalSDK.cfw.core.common.Localizable();
        localizable.setInternalName(internalName);
        localizable.setDisplayName(defaultName != null && getLocalizedString(java.util.Locale.getDefault(), nameRsrcId, rscBundle, null, null) == null ? oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString.getConstant(defaultName) : oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString.getLocalizableString(nameRsrcId, rscBundle));
        return localizable;
    }
    public static java.lang.String getLocalizedString(java.sql.Connection a0, java.util.Locale a1, java.lang.String nameRsrcId, java.lang.String subSystem) { return null; }
    public static java.lang.String getLocalizedString(java.util.Locale locale, java.lang.String nameRsrcId, java.lang.String rscBundle, java.lang.Object a3, java.lang.String defaultName) {
        try {
            return java.util.ResourceBundle.getBundle(rscBundle, locale).getString(nameRsrcId);
        } catch (java.lang.RuntimeException e) {
            return defaultName;
        }
    }
}
