// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster;

public interface KubeClusterRequestConfigData extends oracle.sysman.emInternalSDK.vt.service.request.api.RequestConfigData {
    default oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterRequestInitMetadata getInitMetadata() { return new oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterRequestInitMetadata(); }
    default java.util.List<java.lang.String> getIpAddressesUsed() { return new java.util.ArrayList<>(); }
    default java.lang.String getKubeClusterName() { return null; }
    default java.lang.Object getLoadBalancerNwProfileUrn() { return null; }
    default int getMasterCpus() { return 0; }
    default int getMasterMemory() { return 0; }
    default java.lang.Object getNwProfileUrn() { return null; }
    default java.lang.String getPcaName() { return null; }
    default java.lang.String getPublicNetworkName() { return null; }
    default java.lang.String getRepoName() { return null; }
    default java.lang.String getServerPoolName() { return null; }
    default java.lang.String getVrrp() { return null; }
    default int getWorkerCpus() { return 0; }
    default int getWorkerMemory() { return 0; }
    default int getWorkerQty() { return 0; }
    default boolean isNwProfile() { return false; }
    default void setDhcp(boolean a0) {}
    default void setIpAddressesUsed(java.util.List<java.lang.String> a0) {}
    default void setLoadBalancerNwProfileUrn(java.lang.String a0) {}
    default void setMasterCpus(int a0) {}
    default void setMasterMemory(int a0) {}
    default void setNwProfile(boolean a0) {}
    default void setNwProfileUrn(java.lang.String a0) {}
    default void setPcaName(java.lang.String a0) {}
    default void setPublicNetworkName(java.lang.String a0) {}
    default void setRepoName(java.lang.String a0) {}
    default void setServerPoolName(java.lang.String ovm_poolName) {}
    default void setVrrp(java.lang.String a0) {}
    default void setWorkerCpus(int a0) {}
    default void setWorkerMemory(int a0) {}
    default void setWorkerQty(int a0) {}
    default void validateNetworkData(java.lang.String destinationTargetName, java.lang.String destinationTargetType) {}
}
