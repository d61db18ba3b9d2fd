// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public class Configuration {
    public Configuration() {}
    public oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node getBackendObject() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ProductConfiguration> getProductConfigurations() { return new java.util.ArrayList<>(); }
    public java.lang.String getTargetName() { return null; }
}
