// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.common.api;

public interface SubnetTarget extends oracle.sysman.emInternalSDK.core.provbmp.common.api.BMPTarget {
    default oracle.sysman.emSDK.swlib.component.properties.PropertySetter getProperties() { return new oracle.sysman.emSDK.swlib.component.properties.PropertySetter(); }
    default java.lang.String getSubnetIP() { return null; }
    default java.lang.String getSubnetMask() { return null; }
    default void setProperties(oracle.sysman.emSDK.swlib.component.properties.PropertySetter networkPropertySetter) {}
    default void setSubnetIP(java.lang.String a0) {}
    default void setSubnetMask(java.lang.String a0) {}
}
