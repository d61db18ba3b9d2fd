// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.extensibility.pluginca;

public class PluginCustomConfig {
    public PluginCustomConfig() {}
    public boolean doAbortConfig(oracle.sysman.emInternalSDK.core.extensibility.pluginca.PluginConfigContext context, oracle.sysman.emSDK.core.extensibility.plugin.EMPlugin plugin, boolean isUndeploy) { return false; }
    public boolean doPostDeployConfig(oracle.sysman.emInternalSDK.core.extensibility.pluginca.PluginConfigContext context, oracle.sysman.emSDK.core.extensibility.plugin.EMPlugin plugin) { return false; }
    public void doPreDeployConfig(oracle.sysman.emInternalSDK.core.extensibility.pluginca.PluginConfigContext context, oracle.sysman.emSDK.core.extensibility.plugin.EMPlugin plugin) throws oracle.sysman.emInternalSDK.core.extensibility.pluginca.PluginCustomConfigException {}
    public void doPreUndeployConfig(oracle.sysman.emInternalSDK.core.extensibility.pluginca.PluginConfigContext context, oracle.sysman.emSDK.core.extensibility.plugin.EMPlugin plugin) throws oracle.sysman.emInternalSDK.core.extensibility.pluginca.PluginCustomConfigException {}
}
