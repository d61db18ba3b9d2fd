// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.common.api;

public class EMHostTarget implements oracle.sysman.emInternalSDK.core.provbmp.common.api.BMPTarget {
    public EMHostTarget() {}
    public java.lang.String getBootableNIC() { return null; }
    public java.lang.String getTargetName() { return null; }
    public void setProperties(oracle.sysman.emSDK.swlib.component.properties.PropertySetter networkPropertySetter) {}
    public void setTargetName(java.lang.String a0) {}
}
