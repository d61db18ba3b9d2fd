// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.db;

public class EngSysMgmtLicenseUtil {
    public EngSysMgmtLicenseUtil() {}
    public static java.lang.Boolean isLicenseSubscribed(java.lang.String targetName, java.lang.String targetType, java.lang.String a2) { return null; }
    public static java.lang.Boolean isMgmtSysPackFeaturesReleased(java.lang.String a0) { return null; }
}
