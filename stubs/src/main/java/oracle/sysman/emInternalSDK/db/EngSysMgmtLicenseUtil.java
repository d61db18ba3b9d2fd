// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; as a licence check it always refuses (Boolean.FALSE: no pack subscribed, no pack feature released), so the pages take their unlicensed path.
package oracle.sysman.emInternalSDK.db;

public class EngSysMgmtLicenseUtil {
    public EngSysMgmtLicenseUtil() {}
    public static java.lang.Boolean isLicenseSubscribed(java.lang.String targetName, java.lang.String targetType, java.lang.String a2) { return java.lang.Boolean.FALSE; }
    public static java.lang.Boolean isMgmtSysPackFeaturesReleased(java.lang.String a0) { return java.lang.Boolean.FALSE; }
}
