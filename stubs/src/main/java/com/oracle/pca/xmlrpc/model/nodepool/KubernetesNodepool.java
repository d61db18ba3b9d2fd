// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.oracle.pca.xmlrpc.model.nodepool;

public class KubernetesNodepool {
    public KubernetesNodepool() {}
    public void setClusterName(java.lang.String clusterName) {}
    public void setCpus(java.lang.String a0) {}
    public void setMemoryInMb(java.lang.String a0) {}
    public void setNodepoolName(java.lang.String nodepoolName) {}
}
