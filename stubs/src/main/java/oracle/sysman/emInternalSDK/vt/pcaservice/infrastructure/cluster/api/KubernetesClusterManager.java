// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.cluster.api;

public interface KubernetesClusterManager {
    default oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.PCAJobResult deleteKubernetesCluster(java.lang.String clusterName) throws oracle.sysman.sdkImpl.vt.pcaservice.common.api.exception.PcaVirtualizationException { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.cluster.api.KubernetesCluster> listKubernetesClusters() throws oracle.sysman.sdkImpl.vt.pcaservice.common.api.exception.PcaVirtualizationException { return new java.util.ArrayList<>(); }
    default oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.cluster.api.KubernetesClusterDetail showKubernetesCluster(java.lang.String clusterName) throws oracle.sysman.sdkImpl.vt.pcaservice.common.api.exception.PcaVirtualizationException { return null; }
    default oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.cluster.api.KubernetesDefaults showKubernetesDefaults() throws oracle.sysman.sdkImpl.vt.pcaservice.common.api.exception.PcaVirtualizationException { return null; }
    default oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.PCAJobResult startKubernetesCluster(java.lang.String clusterName) throws oracle.sysman.sdkImpl.vt.pcaservice.common.api.exception.PcaVirtualizationException { return null; }
    default oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.PCAJobResult stopKubernetesCluster(java.lang.String clusterName) throws oracle.sysman.sdkImpl.vt.pcaservice.common.api.exception.PcaVirtualizationException { return null; }
}
