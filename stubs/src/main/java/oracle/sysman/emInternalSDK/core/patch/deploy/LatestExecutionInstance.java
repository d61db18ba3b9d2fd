// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.deploy;

public class LatestExecutionInstance {
    public LatestExecutionInstance() {}
    public java.lang.String getExecutionGuid() { return null; }
    public oracle.sysman.emSDK.sch.Schedule getSchedule() { return new oracle.sysman.emSDK.sch.Schedule(); }
    public java.util.Date getScheduledDate() { return null; }
}
