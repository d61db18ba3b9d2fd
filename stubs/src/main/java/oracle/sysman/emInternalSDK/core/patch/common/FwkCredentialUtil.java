// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class FwkCredentialUtil {
    public FwkCredentialUtil() {}
    public static oracle.sysman.emInternalSDK.core.patch.common.FwkTargetCredentialRegionInfo getOracleHomeCredentialRegion(java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Target> targetsForCredentialList, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Target> targetPatchMapList, java.lang.String a2, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Option> a3, boolean a4) { return new oracle.sysman.emInternalSDK.core.patch.common.FwkTargetCredentialRegionInfo(); }
}
