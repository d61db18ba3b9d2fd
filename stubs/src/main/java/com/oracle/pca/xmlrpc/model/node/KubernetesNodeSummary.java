// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.oracle.pca.xmlrpc.model.node;

public class KubernetesNodeSummary {
    public KubernetesNodeSummary() {}
    public java.lang.Iterable<com.oracle.pca.xmlrpc.model.node.KubernetesNodeDetail> getNodes() { return new java.util.ArrayList<>(); }
}
