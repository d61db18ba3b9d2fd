// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.oracle.pca.xmlrpc.model.node;

public class KubernetesNodeDetail {
    public KubernetesNodeDetail() {}
    public java.lang.String getCluster() { return null; }
    public java.lang.String getIndex() { return null; }
    public java.lang.String getIpv4Aaddress() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getNodepoolName() { return null; }
    public java.lang.String getTenant_group_name() { return null; }
    public java.lang.String getVmId() { return null; }
}
