// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; isMgmtSysPackLicenseSubscribed, a licence check, always refuses (Boolean.FALSE); the rest does no real work.
package oracle.sysman.emInternalSDK.db.ha;

public class HABRUtil {
    public HABRUtil() {}
    public static boolean isMgmtSysPackFeaturesReleased() { return false; }
    public static java.lang.Boolean isMgmtSysPackLicenseSubscribed() { return java.lang.Boolean.FALSE; }
    public static java.lang.String getEngSysMgmtPackRequiredMsg(java.util.Locale a0, java.lang.String a1) { return null; }
}
