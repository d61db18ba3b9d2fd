// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.sec.targetauth;

public class EMTargetInfoHelper {
    public EMTargetInfoHelper() {}
    public static oracle.sysman.emSDK.sec.targetauth.EMTargetInfo getTargetInfo(java.lang.String targetName, java.lang.String targetType, java.sql.Connection a2) { return new oracle.sysman.emSDK.sec.targetauth.EMTargetInfo(); }
}
