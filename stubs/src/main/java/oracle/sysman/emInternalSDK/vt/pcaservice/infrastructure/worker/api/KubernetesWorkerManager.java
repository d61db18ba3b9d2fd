// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.worker.api;

public interface KubernetesWorkerManager {
    default oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.worker.api.KubernetesWorker addKubernetesWorker(java.lang.String clusterName, java.lang.String nodepoolName, java.lang.String hostname, java.lang.String pcaName) throws oracle.sysman.sdkImpl.vt.pcaservice.common.api.exception.PcaVirtualizationException { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.worker.api.KubernetesWorker> listKubernetesWorkers(java.lang.String pcaName) throws oracle.sysman.sdkImpl.vt.pcaservice.common.api.exception.PcaVirtualizationException { return new java.util.ArrayList<>(); }
    default oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.PCAJobResult removeKubernetesWorkers(java.lang.String clusterName, java.lang.String nodepoolName, java.lang.String hostname, java.lang.String pcaName) throws oracle.sysman.sdkImpl.vt.pcaservice.common.api.exception.PcaVirtualizationException { return null; }
}
