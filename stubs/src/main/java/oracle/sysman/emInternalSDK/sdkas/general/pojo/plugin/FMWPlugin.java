// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it answers the middleware plug-in's id (008's PluginUtil.FMW_PLUGIN_ID) and the home of that plug-in on an agent, read from the repository, and does no other work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.plugin;

public class FMWPlugin {
    public FMWPlugin() {}
    public static java.lang.String getAgentPluginRoot(java.lang.String agentTargetName) {
        // the home of the plug-in deployed on the agent (its monitoring content, Plugin), read as 021's FAPlugin.getAgentPluginRoot reads its own (s_getAgentPluginDetailsSQL, the plug-in bound too) on the security context's connection; null where none is deployed or none can be read
        try (java.sql.PreparedStatement ps = oracle.sysman.emSDK.sec.authz.EMSecurityContext.getConnection().prepareStatement("select version, plugin_home from gc_current_deployed_plugin where plugin_id = ? "
                + "and destination_type = 'Agent' and content_type = ? and destination_name = ?")) {
            ps.setString(1, (java.lang.String) getPluginId());
            ps.setString(2, "Plugin");
            ps.setString(3, agentTargetName);
            try (java.sql.ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getString("plugin_home") : null;
            }
        } catch (java.sql.SQLException e) {
            return null;
        }
    }
    public static java.lang.Object getPluginId() { return oracle.sysman.emas.mwc.wlaas.model.util.PluginUtil.FMW_PLUGIN_ID; }
}
