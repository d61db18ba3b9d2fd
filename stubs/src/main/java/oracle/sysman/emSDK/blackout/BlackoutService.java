// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.blackout;

public class BlackoutService {
    public BlackoutService() {}
    public java.lang.String createBlackout(java.sql.Connection conn, java.lang.String a1, java.lang.String a2, java.lang.String a3, int a4, java.util.List<oracle.sysman.emSDK.blackout.BlackoutTarget> blackoutTargets, oracle.sysman.emSDK.blackout.BlackoutSchedule blksch) { return null; }
    public static oracle.sysman.emSDK.blackout.BlackoutService getInstance() { return new oracle.sysman.emSDK.blackout.BlackoutService(); }
    public void stopBlackout(java.sql.Connection conn, java.lang.String blackoutGuid) {}
}
