// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client;

public class SecurityContext {
    public SecurityContext() {}
    public java.lang.String getAgentKey(java.lang.String m_agentURL) { return null; }
    public java.security.KeyStore getKeyStore() { return null; }
}
