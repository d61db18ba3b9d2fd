// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its emptiness checks test their argument.
package oracle.sysman.sdkImpl.vi.regions.ui.util;

public class SdkviRegionsUtil {
    public SdkviRegionsUtil() {}
    public static java.lang.String getExceptionMessage(java.lang.Exception e) { return null; }
    public static oracle.sysman.emInternalSDK.vi.service.common.ViCredential getNimbulaPreferredCredential(java.lang.String rp) { return new oracle.sysman.emInternalSDK.vi.service.common.ViCredential(); }
    public static java.lang.String getSdkviRegionsPublicUIMsg(java.lang.String a0) { return null; }
    public static java.lang.String getSdkviRegionsPublicUIMsg(java.lang.String a0, java.lang.Object[] tooltipParams) { return null; }
    /** True for null or an empty map. */
    public static boolean isNullOrEmpty(java.util.Map<java.lang.String, java.lang.String> value) { return value == null || value.isEmpty(); }
}
