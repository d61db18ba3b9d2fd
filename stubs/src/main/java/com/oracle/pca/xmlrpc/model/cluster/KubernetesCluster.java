// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.oracle.pca.xmlrpc.model.cluster;

public class KubernetesCluster {
    public KubernetesCluster() {}
    public void setExternalNetworkName(java.lang.String a0) {}
    public void setLoadBalancerIp(java.lang.String a0) {}
    public void setName(java.lang.String a0) {}
    public void setRepository(java.lang.String a0) {}
    public void setTenantGroupName(java.lang.String a0) {}
}
