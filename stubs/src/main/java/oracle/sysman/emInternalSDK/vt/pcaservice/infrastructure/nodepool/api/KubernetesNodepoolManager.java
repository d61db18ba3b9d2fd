// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.nodepool.api;

public interface KubernetesNodepoolManager {
    default oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.nodepool.api.KubernetesNodepoolDetail showKubernetesNodepools(java.lang.String pcaName, java.lang.String clusterName, java.lang.String nodepoolName) throws oracle.sysman.sdkImpl.vt.pcaservice.common.api.exception.PcaVirtualizationException { return null; }
}
