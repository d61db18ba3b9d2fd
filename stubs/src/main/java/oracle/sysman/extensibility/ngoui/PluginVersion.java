// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.extensibility.ngoui;

public class PluginVersion {
    public PluginVersion() {}
    public oracle.sysman.extensibility.ngoui.PluginType pluginType(java.lang.String pluginType) { return new oracle.sysman.extensibility.ngoui.PluginType(); }
}
