// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.core.common.blackouts.model.internal;

public class BlackoutDetails {
    public BlackoutDetails() {}
    public java.lang.String getBlackoutGuid() { return null; }
    public int getBlackoutMemberCount() { return 0; }
    public java.lang.String getBlackoutName() { return null; }
    public java.lang.String getBlackoutReason() { return null; }
    public oracle.sysman.emSDK.sch.Schedule getBlackoutSchedule() { return new oracle.sysman.emSDK.sch.Schedule(); }
    public java.lang.String getBlackoutStatus() { return null; }
    public int getBlackoutStatusCode() { return 0; }
    public java.lang.String getCreatedBy() { return null; }
    public java.lang.String getModifiedBy() { return null; }
    public boolean isFullBlackoutOnAllHosts() { return false; }
    public boolean isPatchingBlackout() { return false; }
    public java.lang.Object isSLARequired() { return null; }
}
