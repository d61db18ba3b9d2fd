// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.oracle.pca.xmlrpc.model.cluster;

public class KubernetesClusterSummary {
    public KubernetesClusterSummary() {}
    public com.oracle.pca.xmlrpc.model.cluster.KubernetesClusterDetail getCluster() { return new com.oracle.pca.xmlrpc.model.cluster.KubernetesClusterDetail(); }
    public java.util.List<com.oracle.pca.xmlrpc.model.cluster.KubernetesClusterDetail> getClusters() { return new java.util.ArrayList<>(); }
    public java.lang.String getError() { return null; }
    public java.lang.String getMessage() { return null; }
    public boolean isSuccessful() { return false; }
}
