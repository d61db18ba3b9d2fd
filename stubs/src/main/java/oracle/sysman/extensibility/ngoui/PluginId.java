// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.extensibility.ngoui;

public class PluginId {
    public PluginId() {}
    public oracle.sysman.extensibility.ngoui.PluginVersion pluginVersion(java.lang.String a0) { return new oracle.sysman.extensibility.ngoui.PluginVersion(); }
}
