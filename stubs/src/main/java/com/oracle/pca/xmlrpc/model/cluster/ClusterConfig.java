// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.oracle.pca.xmlrpc.model.cluster;

public class ClusterConfig {
    public ClusterConfig() {}
    public void setCluster(com.oracle.pca.xmlrpc.model.cluster.KubernetesCluster cluster) {}
    public void setLoadBalancer(com.oracle.pca.xmlrpc.model.loadBalancer.LoadBalancer loadBalancer) {}
    public void setMasterPool(com.oracle.pca.xmlrpc.model.masterpool.MasterPool masterPool) {}
    public void setNetwork(com.oracle.pca.xmlrpc.model.network.Network network) {}
    public void setWorkerPool(com.oracle.pca.xmlrpc.model.workerpool.WorkerPool workerPool) {}
}
