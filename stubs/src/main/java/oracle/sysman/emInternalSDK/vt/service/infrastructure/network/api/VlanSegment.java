// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api;

public interface VlanSegment {
    default java.lang.String getAddressType() { return null; }
    default java.lang.Integer getId() { return null; }
    default java.lang.String getIpAddress() { return null; }
    default java.lang.Integer getMtu() { return null; }
    default java.lang.String getNetmask() { return null; }
    default java.lang.String getNetworkName() { return null; }
    default java.lang.String getNetworkPortName() { return null; }
    default java.lang.String getServerHostName() { return null; }
    default java.lang.String getUUID() { return null; }
    default java.lang.String getVlanInterfaceName() { return null; }
    default void setAddressType(java.lang.String a0) {}
    default void setIpAddress(java.lang.String a0) {}
    default void setMtu(java.lang.Integer a0) {}
    default void setNetmask(java.lang.String a0) {}
    default void setNetworkPortName(java.lang.String a0) {}
    default void setServerHostName(java.lang.String a0) {}
    default void setUUID(java.lang.String a0) {}
    default void setVlanId(java.lang.Integer a0) {}
    default void setVlanInterfaceName(java.lang.String a0) {}
}
