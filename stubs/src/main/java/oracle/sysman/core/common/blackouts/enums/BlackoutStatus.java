// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.core.common.blackouts.enums;

public class BlackoutStatus {
    public static final oracle.sysman.core.common.blackouts.enums.BlackoutStatus BLK_STATE_STOP_PENDING = new oracle.sysman.core.common.blackouts.enums.BlackoutStatus();
    public BlackoutStatus() {}
    public static int getBlackoutStatusCode() { return 0; }
}
