// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.oracle.pca.xmlrpc;

public class ShowKubernetesCluster {
    public ShowKubernetesCluster() {}
    public com.oracle.pca.xmlrpc.model.cluster.KubernetesClusterDetail getCluster() { return new com.oracle.pca.xmlrpc.model.cluster.KubernetesClusterDetail(); }
}
