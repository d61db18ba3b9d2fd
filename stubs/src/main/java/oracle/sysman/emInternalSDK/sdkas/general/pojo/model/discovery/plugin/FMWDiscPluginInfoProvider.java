// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.plugin;

public class FMWDiscPluginInfoProvider {
    public FMWDiscPluginInfoProvider() {}
    public FMWDiscPluginInfoProvider(java.sql.Connection m_repConn, java.lang.String a1) {}
    public java.lang.String getAgentPluginsInfo(java.sql.Connection m_repConn, java.lang.String lAgentName) { return null; }
}
