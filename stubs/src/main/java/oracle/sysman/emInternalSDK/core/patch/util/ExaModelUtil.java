// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.util;

public class ExaModelUtil {
    public ExaModelUtil() {}
    public static boolean checkIfTargetListHasChanged(java.sql.Connection conn, java.lang.String systemTargetGuid, java.lang.String component, java.util.Set<java.lang.String> targetGuidSet) { return false; }
    public static java.lang.String getComponentPreferencePlanGuid(java.sql.Connection conn, java.lang.String targetGuid, java.lang.String a2) { return null; }
    public static java.lang.String getTargetPreferencePlanGuid(java.sql.Connection conn, java.lang.String systemTargetGuid) { return null; }
    public static boolean hasPreferencePlanChanged(java.lang.String sourcePlanGuid) { return false; }
    public static void insertTargetPreferencePlanGuid(java.sql.Connection conn, java.lang.String systemTargetGuid, java.lang.Object result) {}
}
