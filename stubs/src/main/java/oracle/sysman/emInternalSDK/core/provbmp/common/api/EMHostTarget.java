// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.provbmp.common.api;

public class EMHostTarget implements oracle.sysman.emInternalSDK.core.provbmp.common.api.BMPTarget {
    private java.lang.String targetName;
    public EMHostTarget() {}
    public java.lang.String getBootableNIC() { return null; }
    public java.lang.String getTargetName() { return targetName; }
    public void setProperties(oracle.sysman.emSDK.swlib.component.properties.PropertySetter networkPropertySetter) {}
    public void setTargetName(java.lang.String targetName) { this.targetName = targetName; }
}
