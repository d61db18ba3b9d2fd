// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api;

public interface Port {
    default java.lang.String getAddressType() { return null; }
    default java.lang.String getIpAddress() { return null; }
    default java.lang.String getMacAddress() { return null; }
    default java.lang.Integer getMtu() { return null; }
    default java.lang.String getNetmask() { return null; }
    default java.lang.String getPortName() { return null; }
    default java.lang.String getServerName() { return null; }
    default java.lang.String getStatus() { return null; }
    default void setAddressType(java.lang.String a0) {}
    default void setIpAddress(java.lang.String a0) {}
    default void setMacAddress(java.lang.String a0) {}
    default void setMtu(java.lang.Integer a0) {}
    default void setNetmask(java.lang.String a0) {}
}
