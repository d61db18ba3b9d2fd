// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.agentpush;

public class AgentDeployManager {
    public AgentDeployManager() {}
    public static oracle.sysman.emInternalSDK.core.agentpush.AgentDeploy createAgentDeployer() { return new oracle.sysman.emInternalSDK.core.agentpush.AgentDeploy(); }
    public static oracle.sysman.emInternalSDK.core.agentpush.AgentDeployInputs createRemoteHostInfo() { return new oracle.sysman.emInternalSDK.core.agentpush.AgentDeployInputs(); }
}
