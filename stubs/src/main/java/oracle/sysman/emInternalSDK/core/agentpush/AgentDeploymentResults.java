// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.agentpush;

public class AgentDeploymentResults {
    public AgentDeploymentResults() {}
    public oracle.sysman.emInternalSDK.core.agentpush.AgentDeploymentResults.AgentDeploymentStatus getAgentDeploymentStatus() { return new oracle.sysman.emInternalSDK.core.agentpush.AgentDeploymentResults.AgentDeploymentStatus(); }
    public java.util.List<oracle.sysman.emInternalSDK.core.agentpush.AgentDeployErrorInfo> getErrorDetails() { return new java.util.ArrayList<>(); }
    public java.lang.Object getFailedStep() { return null; }
    public java.lang.Object getTrackingUrl() { return null; }
    public static class AgentDeploymentStatus {
        public static final java.lang.Object AGENT_DEPLOYMENT_FAILED = null;
        public static final java.lang.Object AGENT_DEPLOYMENT_IN_PROGRESS = null;
        public static final java.lang.Object AGENT_DEPLOYMENT_NOT_EXECUTED = null;
        public static final java.lang.Object AGENT_DEPLOYMENT_PASSED = null;
        public AgentDeploymentStatus() {}
    }
}
