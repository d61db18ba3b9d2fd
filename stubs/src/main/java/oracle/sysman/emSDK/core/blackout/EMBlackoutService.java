// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.blackout;

public class EMBlackoutService {
    public EMBlackoutService() {}
    public void createBlackout(java.sql.Connection conn, oracle.sysman.emSDK.core.blackout.model.EMBlackout blackout) {}
    public oracle.sysman.emSDK.core.blackout.model.EMBlackout createBlackoutInstance() { return new oracle.sysman.emSDK.core.blackout.model.EMBlackout(); }
    public oracle.sysman.emSDK.core.blackout.model.EMBlackoutSelectedEntity createSelectedEntityInstance() { return new oracle.sysman.emSDK.core.blackout.model.EMBlackoutSelectedEntity(); }
    public oracle.sysman.emSDK.core.blackout.model.EMBlackoutReason getBlackoutReason(java.sql.Connection conn, java.lang.String blackoutReason) { return new oracle.sysman.emSDK.core.blackout.model.EMBlackoutReason(); }
    public static oracle.sysman.emSDK.core.blackout.EMBlackoutService getInstance() { return new oracle.sysman.emSDK.core.blackout.EMBlackoutService(); }
    public boolean isBlackouts13CEnabled() { return false; }
    public void stopBlackout(java.sql.Connection conn, java.lang.String a1, java.lang.String a2, java.lang.String a3) {}
}
