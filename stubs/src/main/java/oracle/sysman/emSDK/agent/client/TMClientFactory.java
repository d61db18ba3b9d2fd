// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the default factory is the one set as default, and until one is set the tree's own remote client factory (049) sets itself; the rest does no real work.
package oracle.sysman.emSDK.agent.client;

public class TMClientFactory {
    private static oracle.sysman.emSDK.agent.client.TMClientFactory defaultFactory;
    public TMClientFactory() {}
    public oracle.sysman.emSDK.agent.client.TMClient createTMClient(java.lang.Object targetID) throws oracle.sysman.emSDK.agent.client.exception.NoSuchTargetException { return new oracle.sysman.emSDK.agent.client.TMClient(); }
    public static oracle.sysman.emSDK.agent.TargetID getAgentTargetID(java.lang.String m_agentEmdUrl) { return new oracle.sysman.emSDK.agent.TargetID(); }
    public static java.lang.String getAgentTargetName(java.lang.String emdURL) throws oracle.sysman.emSDK.agent.client.exception.NoSuchTargetException { return null; }
    public static oracle.sysman.emSDK.agent.client.TMClientFactory getDefaultTMClientFactory() {
        if (defaultFactory == null) new oracle.sysman.gcagent.oms.TMRemoteClientFactory().setAsDefault();
        return defaultFactory;
    }
    public static oracle.sysman.emSDK.agent.client.TMClient getTMClient(java.lang.Object a0) throws oracle.sysman.ha.restfulapi.dataguard.HaDGException, oracle.sysman.emSDK.agent.client.exception.NoSuchTargetException { return new oracle.sysman.emSDK.agent.client.TMClient(); }
    public static oracle.sysman.emSDK.agent.client.TMClient getTMPrivilegedClient(oracle.sysman.emSDK.agent.TargetID a0) { return new oracle.sysman.emSDK.agent.client.TMClient(); }
    public static void loadImplementation(java.lang.Object a0) {}
    public void setDefaultTMClientFactory(oracle.sysman.emSDK.agent.client.TMClientFactory a0) { defaultFactory = a0; }
    public static class Implementation {
        public static final java.lang.Object REMOTE_CLIENT = null;
        public Implementation() {}
    }
}
