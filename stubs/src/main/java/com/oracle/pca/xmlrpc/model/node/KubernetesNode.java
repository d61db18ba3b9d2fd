// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.oracle.pca.xmlrpc.model.node;

public class KubernetesNode {
    public KubernetesNode() {}
    public void setCluster(java.lang.String clusterName) {}
    public void setHostname(java.lang.String hostname) {}
    public void setName(java.lang.String hostname) {}
    public void setNodepoolName(java.lang.String nodepoolName) {}
}
