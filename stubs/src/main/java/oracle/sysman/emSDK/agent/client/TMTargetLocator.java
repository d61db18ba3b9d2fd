// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client;

public class TMTargetLocator {
    public TMTargetLocator() {}
    public static oracle.sysman.emSDK.agent.client.TMTargetLocator createDefaultLocator(java.lang.String a0, java.lang.String sourceHostName) { return new oracle.sysman.emSDK.agent.client.TMTargetLocator(); }
}
