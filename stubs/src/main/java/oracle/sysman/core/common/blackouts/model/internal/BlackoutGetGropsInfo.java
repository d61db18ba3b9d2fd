// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.core.common.blackouts.model.internal;

public class BlackoutGetGropsInfo {
    public BlackoutGetGropsInfo() {}
    public int getActiveGroupCount() { return 0; }
    public int getActiveMemberCount() { return 0; }
    public int getScheduledGroupCount() { return 0; }
    public int getScheduledMemberCount() { return 0; }
}
