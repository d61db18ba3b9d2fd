// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.agentpush;

public class AgentDeploy {
    public AgentDeploy() {}
    public java.lang.String execute(oracle.sysman.emInternalSDK.core.agentpush.AgentDeployInputs inputs) { return null; }
    public java.util.Map<java.lang.Integer, java.lang.String> getAgentPlatformList() { return new java.util.HashMap<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.core.agentpush.AgentCoreShiphomesInformation> getLatestAgentShiphomeInfo(boolean a0) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.core.agentpush.AgentDeploymentResults getStatus(java.lang.String sessionId) { return new oracle.sysman.emInternalSDK.core.agentpush.AgentDeploymentResults(); }
}
