// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it answers the discovery plug-in registered under the add-on and plug-in name given, one plug-in kept for its discovery (021's FADiscPlugin, under the FA_ADDON_NAME and FA_PLUGIN_NAME it gives itself in its agent plug-in info; null for any other name), and does no other work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery;

public class M_FMWDiscPInfoProvider {
    private oracle.sysman.emfa.discovery.FADiscPlugin faPlugin;
    public M_FMWDiscPInfoProvider() {}
    public java.lang.Object getFMWDiscPluginBase(java.lang.String addonName, java.lang.String pluginName) {
        if (!oracle.sysman.emfa.discovery.FADiscPlugin.FA_ADDON_NAME.equals(addonName) || !oracle.sysman.emfa.discovery.FADiscPlugin.FA_PLUGIN_NAME.equals(pluginName)) return null;
        if (faPlugin == null) faPlugin = new oracle.sysman.emfa.discovery.FADiscPlugin();
        return faPlugin;
    }
}
