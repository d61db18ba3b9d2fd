// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.agentpush;

public class AgentDeployErrorInfo {
    public AgentDeployErrorInfo() {}
    public java.lang.Object getCause() { return null; }
    public java.lang.Object getDescription() { return null; }
    public java.lang.Object getError() { return null; }
    public java.lang.Object getRecommendation() { return null; }
}
