// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the default factory is the one set as default, and until one is set the tree's own remote client factory (049) sets itself; getTMClient answers the default factory's client for that target; getAgentTargetName answers the oracle_emd target of an agent URL as 294's Forecast reads it from the repository (NoSuchTargetException for none); the rest does no real work.
package oracle.sysman.emSDK.agent.client;

public class TMClientFactory {
    private static oracle.sysman.emSDK.agent.client.TMClientFactory defaultFactory;
    public TMClientFactory() {}
    public oracle.sysman.emSDK.agent.client.TMClient createTMClient(java.lang.Object targetID) throws oracle.sysman.emSDK.agent.client.exception.NoSuchTargetException { return new oracle.sysman.emSDK.agent.client.TMClient(); }
    public static oracle.sysman.emSDK.agent.TargetID getAgentTargetID(java.lang.String m_agentEmdUrl) { return new oracle.sysman.emSDK.agent.TargetID(); }
    /** The oracle_emd target of that agent URL, read with 294's Forecast.getAgentTargetName SQL on the execution context's connection (the last row wins); NoSuchTargetException for none. */
    public static java.lang.String getAgentTargetName(java.lang.String emdURL) throws oracle.sysman.emSDK.agent.client.exception.NoSuchTargetException {
        java.lang.String name = null;
        try (java.sql.PreparedStatement ps = oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getConnection().prepareStatement("select target_name from  mgmt_targets where target_type='oracle_emd' and emd_url= ? ")) {
            ps.setString(1, emdURL);
            try (java.sql.ResultSet rs = ps.executeQuery()) { while (rs.next()) name = rs.getString(1); }
        } catch (java.sql.SQLException e) {
            throw new oracle.sysman.emSDK.agent.client.exception.NoSuchTargetException(emdURL, e.getMessage());
        }
        if (name == null) throw new oracle.sysman.emSDK.agent.client.exception.NoSuchTargetException(emdURL, "No agent target for " + emdURL);
        return name;
    }
    public static oracle.sysman.emSDK.agent.client.TMClientFactory getDefaultTMClientFactory() {
        if (defaultFactory == null) new oracle.sysman.gcagent.oms.TMRemoteClientFactory().setAsDefault();
        return defaultFactory;
    }
    public static oracle.sysman.emSDK.agent.client.TMClient getTMClient(java.lang.Object targetID) throws oracle.sysman.ha.restfulapi.dataguard.HaDGException, oracle.sysman.emSDK.agent.client.exception.NoSuchTargetException { return getDefaultTMClientFactory().createTMClient(targetID); }
    public static oracle.sysman.emSDK.agent.client.TMClient getTMPrivilegedClient(oracle.sysman.emSDK.agent.TargetID a0) { return new oracle.sysman.emSDK.agent.client.TMClient(); }
    public static void loadImplementation(java.lang.Object a0) {}
    public void setDefaultTMClientFactory(oracle.sysman.emSDK.agent.client.TMClientFactory defaultFactory) { this.defaultFactory = defaultFactory; }
    public static class Implementation {
        public static final java.lang.Object REMOTE_CLIENT = null;
        public Implementation() {}
    }
}
