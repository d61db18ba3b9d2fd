// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.pcaintegration.pojo.api;

public interface KubernetesClusterManager {
    default oracle.sysman.vt.pcaintegration.pojo.beans.EMPCAJobResult createKubernetesCluster(oracle.sysman.vt.pcaintegration.pojo.beans.cluster.KubernetesClusterConfigBean kubeClusterConfigBean) throws oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException { return new oracle.sysman.vt.pcaintegration.pojo.beans.EMPCAJobResult(); }
    default oracle.sysman.vt.pcaintegration.pojo.beans.EMPCAJobResult deleteKubernetesCluster(java.lang.String clusterName) throws oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException { return new oracle.sysman.vt.pcaintegration.pojo.beans.EMPCAJobResult(); }
    default java.util.List<oracle.sysman.vt.pcaintegration.pojo.beans.cluster.EMKubernetesCluster> listKubernetesClusters() throws oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException { return new java.util.ArrayList<>(); }
    default oracle.sysman.vt.pcaintegration.pojo.beans.cluster.EMKubernetesClusterDetail showKubernetesCluster(java.lang.String clusterName) throws oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException { return null; }
    default oracle.sysman.vt.pcaintegration.pojo.beans.cluster.EMKubernetesDefaultSummary showKubernetesDefaults() throws oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException { return null; }
    default oracle.sysman.vt.pcaintegration.pojo.beans.EMPCAJobResult startKubernetesCluster(java.lang.String clusterName) throws oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException { return new oracle.sysman.vt.pcaintegration.pojo.beans.EMPCAJobResult(); }
    default oracle.sysman.vt.pcaintegration.pojo.beans.EMPCAJobResult stopKubernetesCluster(java.lang.String clusterName) throws oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException { return new oracle.sysman.vt.pcaintegration.pojo.beans.EMPCAJobResult(); }
}
