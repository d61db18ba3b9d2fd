// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emCfg.client;

public class CfwClient {
    public CfwClient() {}
    public oracle.sysman.emCfg.client.CfwSession begin() { return new oracle.sysman.emCfg.client.CfwSession(); }
    public static oracle.sysman.emCfg.client.CfwClient connect(boolean m_bDebug, java.lang.String m_sOracleHome, java.lang.String m_sInventoryLoc, java.lang.String a3, java.util.List m_lAggregateList) { return new oracle.sysman.emCfg.client.CfwClient(); }
    public void disconnect() {}
    public static void resetCfw() {}
}
