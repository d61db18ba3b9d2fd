// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.oracle.pca.xmlrpc.model.nodepool;

public class KubernetesNodepoolDetail {
    public KubernetesNodepoolDetail() {}
    public java.lang.String getAssembly() { return null; }
    public java.lang.String getAssemblyId() { return null; }
    public java.lang.String getClusterName() { return null; }
    public java.lang.String getCpus() { return null; }
    public java.lang.String getMemoryInMb() { return null; }
    public java.lang.String getNodepoolName() { return null; }
    public java.lang.String getRepository() { return null; }
    public java.lang.String getRespositoryId() { return null; }
    public java.lang.String getTenantGroupName() { return null; }
    public java.lang.String getWorkers() { return null; }
}
