// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public class ConfigurationNode<T> implements java.io.Serializable {
    public ConfigurationNode() {}
    public <N extends oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode<oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration>> java.util.Map<java.lang.String, N> getChildConfigurationNodes() { return new java.util.HashMap<>(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration getConfiguration() { return null; }
    public java.lang.String[] getConfigurationErrors() { return new java.lang.String[0]; }
    public boolean isMasterConfiguration() { return false; }
    public boolean isVirtualSystem() { return false; }
    public boolean isVirtualSystemCollection() { return false; }
}
