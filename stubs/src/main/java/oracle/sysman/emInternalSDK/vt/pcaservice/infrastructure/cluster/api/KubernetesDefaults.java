// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.cluster.api;

public interface KubernetesDefaults {
    default int getKubernetesDefaultMasterCpu() { return 0; }
    default int getKubernetesDefaultMasterMemory() { return 0; }
    default int getKubernetesDefaultMasterNodes() { return 0; }
    default int getKubernetesDefaultWorkerCpu() { return 0; }
    default int getKubernetesDefaultWorkerMemory() { return 0; }
    default int getKubernetesDefaultWorkerNodes() { return 0; }
}
