// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client.config;

public class TMClientSecurityContext {
    public TMClientSecurityContext() {}
    public java.lang.String getAgentKey(java.lang.String agentId) { return null; }
    public java.security.KeyStore getKeyStore() { return null; }
    public void resolveKeyMismatch(java.lang.String agentId) {}
}
