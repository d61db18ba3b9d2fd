// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the deployment statuses are distinct constants, and as this stand-in pushes no agent the status of a deployment is failed; the rest does no real work.
package oracle.sysman.emInternalSDK.core.agentpush;

public class AgentDeploymentResults {
    private final oracle.sysman.emInternalSDK.core.agentpush.AgentDeploymentResults.AgentDeploymentStatus status = oracle.sysman.emInternalSDK.core.agentpush.AgentDeploymentResults.AgentDeploymentStatus.AGENT_DEPLOYMENT_FAILED;
    public AgentDeploymentResults() {}
    public oracle.sysman.emInternalSDK.core.agentpush.AgentDeploymentResults.AgentDeploymentStatus getAgentDeploymentStatus() { return status; }
    public java.util.List<oracle.sysman.emInternalSDK.core.agentpush.AgentDeployErrorInfo> getErrorDetails() { return new java.util.ArrayList<>(); }
    public java.lang.Object getFailedStep() { return null; }
    public java.lang.Object getTrackingUrl() { return null; }
    public enum AgentDeploymentStatus {
        AGENT_DEPLOYMENT_FAILED,
        AGENT_DEPLOYMENT_IN_PROGRESS,
        AGENT_DEPLOYMENT_NOT_EXECUTED,
        AGENT_DEPLOYMENT_PASSED
    }
}
