// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.common.api;

public class DeployedImageConfiguration {
    public DeployedImageConfiguration() {}
    public DeployedImageConfiguration(java.lang.String a0, oracle.sysman.emSDK.swlib.URN a1, oracle.sysman.emSDK.swlib.component.properties.PropertySetter osPropertySetter) {}
    public java.lang.Object getComponentType() { return null; }
    public oracle.sysman.emSDK.swlib.component.properties.PropertySetter getProperties() { return new oracle.sysman.emSDK.swlib.component.properties.PropertySetter(); }
}
