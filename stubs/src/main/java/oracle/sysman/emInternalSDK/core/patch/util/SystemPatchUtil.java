// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.util;

public class SystemPatchUtil {
    public SystemPatchUtil() {}
    public static oracle.sysman.emInternalSDK.core.patch.common.Patch getRepresentativeSystemPatch() { return new oracle.sysman.emInternalSDK.core.patch.common.Patch(); }
    public static oracle.sysman.emInternalSDK.core.patch.common.Patch getRepresentativeSystemPatch(oracle.sysman.emInternalSDK.core.patch.common.Target target) { return new oracle.sysman.emInternalSDK.core.patch.common.Patch(); }
    public static boolean isSystemPatch(java.sql.Connection conn, oracle.sysman.emInternalSDK.core.patch.common.Patch patch) { return false; }
}
