// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.network.api;

public interface Vnic {
    default oracle.sysman.vt.olvintegration.pojo.beans.network.VirtualNic getBean() { return null; }
    default java.lang.String getCompatibilityVersion() { return null; }
    default java.lang.String getDataCenter() { return null; }
    default java.lang.String getDescription() { return null; }
    default java.util.List<java.lang.String> getJobDetailsList() { return new java.util.ArrayList<>(); }
    default java.lang.String getName() { return null; }
    default java.lang.String getNetwork() { return null; }
    default java.lang.String getNetworkFilter() { return null; }
    default java.lang.String getPortMirroring() { return null; }
    default java.lang.String getQosName() { return null; }
    default java.lang.String getUUID() { return null; }
    default java.lang.String getpassThrough() { return null; }
    default void setBean(oracle.sysman.vt.olvintegration.pojo.beans.network.VirtualNic bean) {}
    default void setCompatibilityVersion(java.lang.String compatibilityVersion) {}
    default void setDataCenter(java.lang.String dataCenter) {}
    default void setDescription(java.lang.String description) {}
    default void setName(java.lang.String string) {}
    default void setNetwork(java.lang.String network) {}
    default void setNetworkFilter(java.lang.String networkFilter) {}
    default void setPassThrough(java.lang.String passThrough) {}
    default void setPortMirroring(java.lang.String portMirroring) {}
    default void setQosName(java.lang.String qosName) {}
    default void setUUID(java.lang.String a0) {}
}
