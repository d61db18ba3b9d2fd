// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public class RootConfigurationNode {
    public RootConfigurationNode() {}
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode<oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration>> getChildConfigurationNodes() { return new java.util.HashMap<>(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.Configuration getConfiguration() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.Configuration(); }
    public boolean isVirtualSystem() { return false; }
    public boolean isVirtualSystemCollection() { return false; }
}
