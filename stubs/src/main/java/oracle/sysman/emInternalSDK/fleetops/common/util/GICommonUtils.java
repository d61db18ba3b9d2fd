// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its emptiness checks test their argument.
package oracle.sysman.emInternalSDK.fleetops.common.util;

public class GICommonUtils {
    public GICommonUtils() {}
    public static boolean getBooleanProperty(oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppVersionProperties versionProps, java.lang.String a1) { return false; }
    public static java.lang.String getFormattedDateCurrentDate() { return null; }
    public static int getIntegerProperty(oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppVersionProperties versionProps, java.lang.String a1) { return 0; }
    public static java.lang.String getJobExecutionId(java.sql.Connection a0, java.lang.String newJobId) { return null; }
    public static java.lang.Object getTargetNamebyGUID(java.sql.Connection a0, java.lang.String targetGuid) { return null; }
    public static java.lang.Object getTargetTypebyGUID(java.sql.Connection a0, java.lang.String targetGuid) { return null; }
    public static oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppVersionProperties getVersionMetadata(java.sql.Connection a0) { return new oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppVersionProperties(); }
    /** True for null or a string without characters. */
    public static boolean isNullOrEmpty(java.lang.String value) { return value == null || value.isEmpty(); }
}
