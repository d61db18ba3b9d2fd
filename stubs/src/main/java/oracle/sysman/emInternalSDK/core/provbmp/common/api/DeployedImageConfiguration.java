// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.provbmp.common.api;

public class DeployedImageConfiguration {
    private java.lang.String componentType;
    private oracle.sysman.emSDK.swlib.component.properties.PropertySetter properties;
    public DeployedImageConfiguration() {}
    public DeployedImageConfiguration(java.lang.String componentType, oracle.sysman.emSDK.swlib.URN a1, oracle.sysman.emSDK.swlib.component.properties.PropertySetter osPropertySetter) { this.componentType = componentType; this.properties = osPropertySetter; }
    public java.lang.Object getComponentType() { return componentType; }
    public oracle.sysman.emSDK.swlib.component.properties.PropertySetter getProperties() { return properties; }
}
