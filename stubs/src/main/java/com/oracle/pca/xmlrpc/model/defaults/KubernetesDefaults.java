// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.oracle.pca.xmlrpc.model.defaults;

public class KubernetesDefaults {
    public KubernetesDefaults() {}
    public java.util.List<java.lang.String> getKubernetesDefaultAssembly() { return new java.util.ArrayList<>(); }
    public int getKubernetesDefaultMasterCpu() { return 0; }
    public int getKubernetesDefaultMasterMemory() { return 0; }
    public int getKubernetesDefaultMasterNodes() { return 0; }
    public java.util.List<java.lang.String> getKubernetesDefaultRepository() { return new java.util.ArrayList<>(); }
    public int getKubernetesDefaultWorkerCpu() { return 0; }
    public int getKubernetesDefaultWorkerMemory() { return 0; }
    public int getKubernetesDefaultWorkerNodes() { return 0; }
}
