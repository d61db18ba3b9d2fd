// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client.config;

public class TMClientSSHExecutor {
    public TMClientSSHExecutor() {}
    public oracle.sysman.emSDK.agent.client.config.ProxyInfo getProxyInfo() { return new oracle.sysman.emSDK.agent.client.config.ProxyInfo(); }
    public oracle.sysman.emSDK.agent.auth.TMSSHAuthScheme getSSHAuthSchemeForAgent(java.lang.String targetVersionURL) { return new oracle.sysman.emSDK.agent.auth.TMSSHAuthScheme(); }
    public java.lang.String getStateDirForPaasAgent(java.lang.String targetVersionURL) { return null; }
}
