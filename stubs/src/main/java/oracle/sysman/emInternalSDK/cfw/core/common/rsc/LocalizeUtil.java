// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getLocalizedString with a resource bundle answers the text of the resource id in the bundle named, for the locale, and the default name given where the bundle holds none; the rest does no real work.
package oracle.sysman.emInternalSDK.cfw.core.common.rsc;

public class LocalizeUtil {
    public LocalizeUtil() {}
    public static oracle.sysman.emInternalSDK.cfw.core.common.Localizable getLocalizable(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5) { return new oracle.sysman.emInternalSDK.cfw.core.common.Localizable(); }
    public static java.lang.String getLocalizedString(java.sql.Connection a0, java.util.Locale a1, java.lang.String nameRsrcId, java.lang.String subSystem) { return null; }
    public static java.lang.String getLocalizedString(java.util.Locale a0, java.lang.String nameRsrcId, java.lang.String rscBundle, java.lang.Object a3, java.lang.String defaultName) {
        try {
            return java.util.ResourceBundle.getBundle(rscBundle, a0).getString(nameRsrcId);
        } catch (java.lang.RuntimeException e) {
            return defaultName;
        }
    }
}
