// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client.config;

public class TMClientSecurityAssessor {
    public TMClientSecurityAssessor() {}
    public boolean allowExchangeRecording() { return false; }
    public oracle.sysman.emSDK.agent.auth.TMAuthScheme getPreferredCredentials(java.lang.Object a0) { return new oracle.sysman.emSDK.agent.auth.TMAuthScheme(); }
}
