// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.common.api;

public interface MACTarget extends oracle.sysman.emInternalSDK.core.provbmp.common.api.BMPTarget {
    default java.lang.String getMACAddress() { return null; }
    default oracle.sysman.emSDK.swlib.component.properties.PropertySetter getProperties() { return new oracle.sysman.emSDK.swlib.component.properties.PropertySetter(); }
    default java.lang.String getStatus() { return null; }
    default void setMACAddress(java.lang.String inMACAddress) {}
    default void setProperties(oracle.sysman.emSDK.swlib.component.properties.PropertySetter networkPropertySetter) {}
}
