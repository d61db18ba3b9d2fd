// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.cluster.api;

public interface KubernetesClusterDetail {
    default java.lang.String getAssembly() { return null; }
    default java.lang.String getAssemblyId() { return null; }
    default java.lang.String getCertKey() { return null; }
    default java.lang.String getCertKeyExpiration() { return null; }
    default java.lang.String getErrorCode() { return null; }
    default java.lang.String getErrorMessage() { return null; }
    default java.lang.String getExternalNetworkId() { return null; }
    default java.lang.String getExternalNetworkName() { return null; }
    default java.util.List<java.lang.String> getJobDetailsList() { return new java.util.ArrayList<>(); }
    default java.lang.String getLoadBalancerIp() { return null; }
    default java.lang.String getMasters() { return null; }
    default java.util.List<java.lang.String> getMastersIds() { return new java.util.ArrayList<>(); }
    default java.lang.String getName() { return null; }
    default java.lang.String getNodePoolList() { return null; }
    default java.lang.String getRepository() { return null; }
    default java.lang.String getRepositoryId() { return null; }
    default java.lang.String getState() { return null; }
    default java.lang.String getSubstate() { return null; }
    default java.lang.String getTenantGroupId() { return null; }
    default java.lang.String getUUID() { return null; }
    default java.lang.String getUuid() { return null; }
    default java.lang.String getVlanId() { return null; }
    default java.lang.String getVrrp() { return null; }
    default java.lang.String getWorkerHash() { return null; }
    default java.lang.String getWorkerList() { return null; }
    default java.lang.String getWorkerToken() { return null; }
    default java.lang.String getWorkerTokenExpiration() { return null; }
    default java.lang.String getWorkers() { return null; }
    default java.util.List<java.lang.String> getWorkersIds() { return new java.util.ArrayList<>(); }
    default void setAssembly(java.lang.String assembly) {}
    default void setAssemblyId(java.lang.String assemblyId) {}
    default void setCertKey(java.lang.String certKey) {}
    default void setCertKeyExpiration(java.lang.String certKeyExpiration) {}
    default void setErrorCode(java.lang.String errorCode) {}
    default void setErrorMessage(java.lang.String errorMessage) {}
    default void setExternalNetworkId(java.lang.String externalNetworkId) {}
    default void setExternalNetworkName(java.lang.String externalNetworkName) {}
    default void setLoadBalancerIp(java.lang.String loadBalancerIp) {}
    default void setMasters(java.lang.String masters) {}
    default void setMastersIds(java.util.List<java.lang.String> mastersId) {}
    default void setName(java.lang.String name) {}
    default void setNodePoolList(java.lang.String nodePoolList) {}
    default void setRepository(java.lang.String repository) {}
    default void setRepositoryId(java.lang.String repositoryId) {}
    default void setState(java.lang.String state) {}
    default void setSubstate(java.lang.String substate) {}
    default void setTenantGroupId(java.lang.String tenantGroupId) {}
    default void setUUID(java.lang.String uuid) {}
    default void setUuid(java.lang.String uuid) {}
    default void setVlanId(java.lang.String vlanId) {}
    default void setVrrp(java.lang.String vrrp) {}
    default void setWorkerHash(java.lang.String workerHash) {}
    default void setWorkerList(java.lang.String workerList) {}
    default void setWorkerToken(java.lang.String workerToken) {}
    default void setWorkerTokenExpiration(java.lang.String workerTokenExpiration) {}
    default void setWorkers(java.lang.String worker) {}
    default void setWorkersIds(java.util.List<java.lang.String> workersIds) {}
}
