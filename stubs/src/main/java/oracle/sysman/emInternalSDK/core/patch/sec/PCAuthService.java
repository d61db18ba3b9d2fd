// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.sec;

public class PCAuthService {
    public PCAuthService() {}
    public static boolean canPerformAction(java.lang.Object a0, java.lang.String planGuid, java.lang.String userGuid) { return false; }
    public static void modifyPlanPrivs(java.sql.Connection conn, java.lang.String planId, java.util.ArrayList<oracle.sysman.emInternalSDK.core.patch.sec.PCPrivUserNames> privs) {}
}
