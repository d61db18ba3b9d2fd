// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.nodepool.api;

public interface KubernetesNodepoolDetail {
    default java.lang.String getAssembly() { return null; }
    default java.lang.String getAssemblyId() { return null; }
    default java.lang.String getClusterName() { return null; }
    default java.lang.String getCpus() { return null; }
    default java.lang.String getMemoryInMb() { return null; }
    default java.lang.String getNodepoolName() { return null; }
    default java.lang.String getRepository() { return null; }
    default java.lang.String getRepositoryId() { return null; }
    default java.lang.String getTenantGroupName() { return null; }
    default java.lang.String getWorkers() { return null; }
}
