// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public class BackendObject implements oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node {
    public BackendObject() {}
    public java.lang.String getCapacity() { return null; }
    public int getMaxNumInstances(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption nwDepOption) { return 0; }
    public int getMinNumInstances(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption nwDepOption) { return 0; }
    public java.lang.String getProductClass() { return null; }
    public java.lang.Iterable<oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product.ProductProperty> getProperties() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product.ProductProperty getProperty(java.lang.Object a0) { return new oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product.ProductProperty(); }
    public boolean isAutoScalabilitySupported(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption depOption) { return false; }
    public boolean isConfigurable() { return false; }
    public boolean isShared() { return false; }
}
