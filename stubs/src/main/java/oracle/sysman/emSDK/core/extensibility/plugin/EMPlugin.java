// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.extensibility.plugin;

public class EMPlugin {
    public EMPlugin() {}
    public EMPlugin(oracle.sysman.emSDK.core.extensibility.plugin.EMPluginId a0, oracle.sysman.emSDK.core.extensibility.plugin.EMPluginVersion a1, java.sql.Connection conn) {}
}
