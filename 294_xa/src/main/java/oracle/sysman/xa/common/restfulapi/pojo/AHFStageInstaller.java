/*
 * Request payload to stage an installer on one AHFTarget. It pairs the target with a stage
 * location, an install location, and the agent host and agent credential to use. toString builds a
 * JSON-like object by splicing in the target's own text and then writing each string between
 * double quotes.
 */
package oracle.sysman.xa.common.restfulapi.pojo;

public class AHFStageInstaller implements AHFPayload {

    private AHFTarget       target;
    private String          stageLocation;
    private String          ahfLocation;
    private String          agentCredential;
    private String          agentHost;

    @Override
    public AHFTarget getTarget() { return target; }
    public void      setTarget(AHFTarget target) { this.target = target; }

    public String getAhfLocation() { return ahfLocation; }
    public void   setAhfLocation(String ahfLocation) { this.ahfLocation = ahfLocation; }

    public String getStageLocation() { return stageLocation; }
    public void   setStageLocation(String stageLocation) { this.stageLocation = stageLocation; }

    public void setAgentCredential(String credential) { this.agentCredential = credential; }

    public String getAgentCredential() { return agentCredential; }

    public void setAgentHost(String agentHost) { this.agentHost = agentHost; }

    public String getAgentHost() { return agentHost; }

    @Override
    public String toString() {
        // With stageLocation /tmp and nothing else set, this writes {"target":
        // {...},"stageLocation":"/tmp","ahfLocation":"null",...}, since a null field becomes the
        // quoted text "null".
        return "{" + target +
                ",\"stageLocation\":\"" + stageLocation + "\",\"ahfLocation\":\"" + ahfLocation +
                "\",\"agentHost\":\"" + agentHost + "\",\"agentCredential\":\"" + agentCredential + "\"" +
                "}";
    }
}
