// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emSDK.core.extensibility.plugin;

public class EMPluginVersion {
    private java.lang.Object version;
    public EMPluginVersion() {}
    public EMPluginVersion(java.lang.Object version) { this.version = version; }
    public int compareTo(oracle.sysman.emSDK.core.extensibility.plugin.EMPluginVersion a0) { return 0; }
    public java.lang.Object getVersion() { return version; }
}
