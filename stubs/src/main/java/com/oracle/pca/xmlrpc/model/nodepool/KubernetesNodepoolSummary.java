// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.oracle.pca.xmlrpc.model.nodepool;

public class KubernetesNodepoolSummary {
    public KubernetesNodepoolSummary() {}
    public com.oracle.pca.xmlrpc.model.nodepool.KubernetesNodepoolDetail getNodepool() { return new com.oracle.pca.xmlrpc.model.nodepool.KubernetesNodepoolDetail(); }
    public java.lang.Iterable<com.oracle.pca.xmlrpc.model.nodepool.KubernetesNodepoolDetail> getNodepools() { return new java.util.ArrayList<>(); }
}
