// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.common.rsc;

public class LocalizeUtil {
    public LocalizeUtil() {}
    public static oracle.sysman.emInternalSDK.cfw.core.common.Localizable getLocalizable(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5) { return new oracle.sysman.emInternalSDK.cfw.core.common.Localizable(); }
    public static java.lang.String getLocalizedString(java.sql.Connection a0, java.util.Locale a1, java.lang.String nameRsrcId, java.lang.String subSystem) { return null; }
    public static java.lang.String getLocalizedString(java.util.Locale a0, java.lang.String nameRsrcId, java.lang.String rscBundle, java.lang.Object a3, java.lang.String defaultName) { return null; }
}
