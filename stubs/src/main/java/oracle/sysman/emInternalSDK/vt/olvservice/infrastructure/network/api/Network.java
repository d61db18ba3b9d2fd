// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.network.api;

public interface Network {
    default oracle.sysman.vt.olvintegration.pojo.beans.network.VirtualNetwork getBean() { return new oracle.sysman.vt.olvintegration.pojo.beans.network.VirtualNetwork(); }
    default java.lang.String getComment() { return null; }
    default java.lang.String getDataCenter() { return null; }
    default java.lang.String getDescription() { return null; }
    default java.util.List<java.lang.String> getJobDetailsList() { return new java.util.ArrayList<>(); }
    default java.lang.String getLabel() { return null; }
    default java.lang.String getMTU() { return null; }
    default java.lang.String getName() { return null; }
    default java.lang.String getProvider() { return null; }
    default java.lang.String getQosName() { return null; }
    default java.lang.String getRole() { return null; }
    default java.lang.String getUUID() { return null; }
    default java.lang.String getVlanTag() { return null; }
    default void setBean(oracle.sysman.vt.olvintegration.pojo.beans.network.VirtualNetwork bean) {}
    default void setComment(java.lang.String comment) {}
    default void setDataCenter(java.lang.String datacenter) {}
    default void setLabel(java.lang.String label) {}
    default void setMTU(java.lang.String mtu) {}
    default void setName(java.lang.String name) {}
    default void setProvider(java.lang.String provider) {}
    default void setQosName(java.lang.String qosName) {}
    default void setRole(java.lang.String role) {}
    default void setUUID(java.lang.String uuid) {}
    default void setVlanTag(java.lang.String vlanTag) {}
}
