// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.extensibility.plugin;

public class EMPluginId {
    public EMPluginId() {}
    public EMPluginId(java.lang.String a0) {}
}
