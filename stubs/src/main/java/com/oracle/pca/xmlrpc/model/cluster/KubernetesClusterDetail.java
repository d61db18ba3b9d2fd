// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.oracle.pca.xmlrpc.model.cluster;

public class KubernetesClusterDetail {
    public KubernetesClusterDetail() {}
    public java.lang.String getAssembly() { return null; }
    public java.lang.String getAssemblyId() { return null; }
    public java.lang.String getBaseNetworkName() { return null; }
    public java.lang.String getCertKey() { return null; }
    public java.lang.String getCertKeyExpiration() { return null; }
    public java.lang.String getClusterStartTime() { return null; }
    public java.lang.String getComputeNode() { return null; }
    public java.lang.String getErrorCode() { return null; }
    public java.lang.String getErrorMessage() { return null; }
    public java.lang.String getExternalNetworkId() { return null; }
    public java.lang.String getExternalNetworkName() { return null; }
    public java.lang.String getGateway() { return null; }
    public java.lang.String getInterfaceName() { return null; }
    public java.lang.String getLoadBalancerIp() { return null; }
    public java.lang.Iterable<java.util.Map<java.lang.String, java.lang.String>> getMasterVMs() { return new java.util.ArrayList<>(); }
    public java.lang.String getMasters() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getNetworkName() { return null; }
    public java.lang.String getNetworkType() { return null; }
    public java.lang.String getNodeName() { return null; }
    public java.lang.String getNodeSubState() { return null; }
    public java.lang.String getNodepool() { return null; }
    public java.util.List<java.lang.String> getNodepools() { return new java.util.ArrayList<>(); }
    public java.lang.String getPrivateNetworkId() { return null; }
    public java.lang.String getRepository() { return null; }
    public java.lang.String getRepositoryId() { return null; }
    public java.lang.String getStartTime() { return null; }
    public java.lang.String getStartVmFinishTime() { return null; }
    public java.lang.String getState() { return null; }
    public java.lang.String getSubstate() { return null; }
    public java.lang.String getTenantGroupId() { return null; }
    public java.lang.String getTenantGroupName() { return null; }
    public java.lang.String getType() { return null; }
    public java.lang.String getUuid() { return null; }
    public java.lang.String getVlanId() { return null; }
    public java.lang.String getVlanTag() { return null; }
    public java.lang.String getVmId() { return null; }
    public java.lang.String getVrrp() { return null; }
    public java.lang.String getWorkerHash() { return null; }
    public java.lang.String getWorkerToken() { return null; }
    public java.lang.String getWorkerTokenExpiration() { return null; }
    public java.util.List<java.util.Map<java.lang.String, java.lang.String>> getWorkerVMs() { return new java.util.ArrayList<>(); }
    public java.lang.String getWorkers() { return null; }
    public java.lang.String getWorkflow() { return null; }
}
