// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.ui;

public class ConsoleHandler {
    public ConsoleHandler() {}
    public static void deleteProcedure(java.lang.String selectedGUID) {}
    public static java.lang.String getFamilyGUID(java.lang.Object proc) { return null; }
    public static boolean hasFullDPPermission(java.lang.String a0) { return false; }
    public static boolean hasFullJobPermission(java.lang.String a0) { return false; }
    public static boolean hasLaunchDPPermission(java.lang.String a0) { return false; }
    public static boolean isOracle(java.lang.String a0) { return false; }
    public static boolean isPAFDesigner() { return false; }
    public static void setPAFDepotConnection(java.sql.Connection a0) throws java.sql.SQLException {}
}
