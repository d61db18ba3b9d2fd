// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client;

public class TMClientManager {
    public TMClientManager() {}
    public oracle.sysman.emSDK.agent.client.config.TMClientAgentMetadata getAgentMetadata() { return new oracle.sysman.emSDK.agent.client.config.TMClientAgentMetadata(); }
    public oracle.sysman.emSDK.agent.client.config.TMClientAuditor getAuditor() { return new oracle.sysman.emSDK.agent.client.config.TMClientAuditor(); }
    public oracle.sysman.emSDK.agent.client.CommunicationTrace getCommunicationTrace() { return new oracle.sysman.emSDK.agent.client.CommunicationTrace(); }
    public int getDefaultConnectTimeout() { return 0; }
    public int getDefaultReadTimeout() { return 0; }
    public static oracle.sysman.emSDK.agent.client.TMClientManager getInstance() { return new oracle.sysman.emSDK.agent.client.TMClientManager(); }
    public oracle.sysman.emSDK.agent.client.PluginMetadata getPluginMetadata() { return new oracle.sysman.emSDK.agent.client.PluginMetadata(); }
    public java.lang.Object getRequestId() { return null; }
    public oracle.sysman.emSDK.agent.client.config.TMClientSSHExecutor getSSHExecutor() { return new oracle.sysman.emSDK.agent.client.config.TMClientSSHExecutor(); }
    public oracle.sysman.emSDK.agent.client.config.TMClientSecurityAssessor getSecurityAssessor() { return new oracle.sysman.emSDK.agent.client.config.TMClientSecurityAssessor(); }
    public oracle.sysman.emSDK.agent.client.config.TMClientSecurityContext getSecurityContext() { return new oracle.sysman.emSDK.agent.client.config.TMClientSecurityContext(); }
    public java.lang.Object getTMClientName() { return null; }
}
