// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.emd.comm;

public class DiscoveryCategory {
    private java.util.Vector envVariables = new java.util.Vector();
    private java.lang.String pluginId;
    public DiscoveryCategory() {}
    public DiscoveryCategory(java.lang.String pDiscoverCat) {}
    public void addEnvVariable(oracle.sysman.emSDK.emd.comm.EnvVariable envHost) { envVariables.add(envHost); }
    public java.util.Vector getEnvVariables() { return envVariables; }
    public java.lang.Object getPluginId() { return pluginId; }
    public void setEnvVariables(java.util.Vector args) { this.envVariables = args; }
    public void setPluginId(java.lang.String pluginId) { this.pluginId = pluginId; }
}
