// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client.config;

public class TMClientAgentMetadata {
    public TMClientAgentMetadata() {}
    public java.lang.String getAgentOSName(java.lang.String agentURL) { return null; }
    public java.lang.String getAltAgentRouteUrl(java.lang.String m_agentURL) { return null; }
    public void setAgentVersion(java.lang.String m_agentURL, java.lang.String agentVersion) {}
}
