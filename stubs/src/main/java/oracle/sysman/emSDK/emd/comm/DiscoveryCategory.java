// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emd.comm;

public class DiscoveryCategory {
    public DiscoveryCategory() {}
    public DiscoveryCategory(java.lang.String pDiscoverCat) {}
    public void addEnvVariable(oracle.sysman.emSDK.emd.comm.EnvVariable envHost) {}
    public oracle.sysman.emSDK.emd.comm.EnvVariables getEnvVariables() { return new oracle.sysman.emSDK.emd.comm.EnvVariables(); }
    public java.lang.Object getPluginId() { return null; }
    public void setEnvVariables(java.util.Vector args) {}
    public void setPluginId(java.lang.String a0) {}
}
