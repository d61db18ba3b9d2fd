// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.extensibility.plugin;

public class EMPluginVersion {
    public EMPluginVersion() {}
    public EMPluginVersion(java.lang.Object a0) {}
    public int compareTo(oracle.sysman.emSDK.core.extensibility.plugin.EMPluginVersion a0) { return 0; }
    public java.lang.Object getVersion() { return null; }
}
