/*
 * Request payload for an upgrade on one AHFTarget. It carries an optional schedule, the install
 * and stage locations, a removeInstaller flag kept as a string, and the agent host and credential
 * used to reach the target. toString writes a JSON-like object that starts with the target's text
 * and ends with agentHost and agentCredential.
 */
package oracle.sysman.xa.common.restfulapi.pojo;

public class AHFUpgrade implements AHFPayload {

    private AHFTarget               target;
    private AHFSchedule             schedule;
    private String                  ahfLocation;
    private String                  stageLocation;
    private String                  removeInstaller;
    private String                  agentCredential;
    private String                  agentHost;

    @Override
    public AHFTarget getTarget() { return target; }
    public void      setTarget(AHFTarget target) { this.target = target; }

    public String getStageLocation() { return stageLocation; }
    public void   setStageLocation(String stageLocation) { this.stageLocation = stageLocation; }

    /**
     * Kept as a string, so the value is passed on as given rather than read as a boolean.
     */
    public String getRemoveInstaller() { return removeInstaller; }
    public void   setRemoveInstaller(String removeInstaller) { this.removeInstaller = removeInstaller; }

    public void setAgentCredential(String credential) { this.agentCredential = credential; }

    public String getAgentCredential() { return agentCredential; }

    public void setAgentHost(String agentHost) { this.agentHost = agentHost; }

    public String getAgentHost() { return agentHost; }

    public AHFSchedule  getSchedule() { return schedule; }
    public void         setSchedule(AHFSchedule schedule) { this.schedule = schedule; }

    public String getAhfLocation() { return ahfLocation; }
    public void   setAhfLocation(String ahfLocation) { this.ahfLocation = ahfLocation; }

    @Override
    public String toString() {
        // The schedule is written through AHFSchedule.toString and wrapped in quotes, so it
        // appears as a string value such as "AHFSchedule{scheduleType=..., ...}", and a missing
        // schedule gives "null".
        return "{" + target + ",\"schedule\":\"" + schedule + "\",\"ahfLocation\":\"" + ahfLocation + "\"" +
                "," + "\"stageLocation\":\"" + stageLocation + "\"" + "," + "\"removeInstaller\":\"" + removeInstaller + "\"" +
                ",\"agentHost\":\"" + agentHost + "\",\"agentCredential\":\"" + agentCredential + "\"" +
                "}";
    }
}
