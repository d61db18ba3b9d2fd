// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.oracle.pca.xmlrpc;

public class PCAXmlRpcServiceClient {
    public PCAXmlRpcServiceClient() {}
    public void addKubernetesNode(com.oracle.pca.xmlrpc.model.node.KubernetesNode node) {}
    public com.oracle.pca.xmlrpc.model.result.Result addKubernetesNodepool(com.oracle.pca.xmlrpc.model.nodepool.KubernetesNodepool nodepool) { return new com.oracle.pca.xmlrpc.model.result.Result(); }
    public com.oracle.pca.xmlrpc.model.cluster.KubernetesClusterSummary createDHCPKubernetesCluster(com.oracle.pca.xmlrpc.model.cluster.ClusterConfig clusterConfig) { return new com.oracle.pca.xmlrpc.model.cluster.KubernetesClusterSummary(); }
    public com.oracle.pca.xmlrpc.model.cluster.KubernetesClusterSummary createStaticKubernetesCluster(com.oracle.pca.xmlrpc.model.cluster.ClusterConfig clusterConfig) { return new com.oracle.pca.xmlrpc.model.cluster.KubernetesClusterSummary(); }
    public com.oracle.pca.xmlrpc.model.result.Result deleteKubernetesCluster(java.lang.String clusterName) { return new com.oracle.pca.xmlrpc.model.result.Result(); }
    public static com.oracle.pca.xmlrpc.PCAXmlRpcServiceClient getInstance() { return new com.oracle.pca.xmlrpc.PCAXmlRpcServiceClient(); }
    public com.oracle.pca.xmlrpc.model.cluster.KubernetesClusterSummary getKubernetesClusters() { return new com.oracle.pca.xmlrpc.model.cluster.KubernetesClusterSummary(); }
    public com.oracle.pca.xmlrpc.model.defaults.DefaultSummary getKubernetesDefaults() { return new com.oracle.pca.xmlrpc.model.defaults.DefaultSummary(); }
    public static void init() {}
    public com.oracle.pca.xmlrpc.model.nodepool.KubernetesNodepoolSummary listKubernetesNodepools() { return new com.oracle.pca.xmlrpc.model.nodepool.KubernetesNodepoolSummary(); }
    public com.oracle.pca.xmlrpc.model.node.KubernetesNodeSummary listKubernetesNodes() { return new com.oracle.pca.xmlrpc.model.node.KubernetesNodeSummary(); }
    public com.oracle.pca.xmlrpc.model.result.Result removeKubernetesNode(com.oracle.pca.xmlrpc.model.node.KubernetesNode node) { return new com.oracle.pca.xmlrpc.model.result.Result(); }
    public com.oracle.pca.xmlrpc.model.result.Result removeKubernetesNodepool(com.oracle.pca.xmlrpc.model.nodepool.KubernetesNodepool nodepool) { return new com.oracle.pca.xmlrpc.model.result.Result(); }
    public com.oracle.pca.xmlrpc.model.cluster.KubernetesClusterSummary showKubernetesCluster(java.lang.String clusterName) { return new com.oracle.pca.xmlrpc.model.cluster.KubernetesClusterSummary(); }
    public com.oracle.pca.xmlrpc.model.nodepool.KubernetesNodepoolSummary showKubernetesNodepools(com.oracle.pca.xmlrpc.model.nodepool.KubernetesNodepool nodepool) { return new com.oracle.pca.xmlrpc.model.nodepool.KubernetesNodepoolSummary(); }
    public com.oracle.pca.xmlrpc.model.result.Result startKubernetesCluster(java.lang.String clusterName) { return new com.oracle.pca.xmlrpc.model.result.Result(); }
    public com.oracle.pca.xmlrpc.model.result.Result stopKubernetesCluster(java.lang.String clusterName) { return new com.oracle.pca.xmlrpc.model.result.Result(); }
    public boolean test() { return false; }
}
