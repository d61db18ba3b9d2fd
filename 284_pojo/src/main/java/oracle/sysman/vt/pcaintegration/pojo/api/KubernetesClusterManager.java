package oracle.sysman.vt.pcaintegration.pojo.api;

import java.util.List;

import oracle.sysman.vt.pcaintegration.pojo.beans.EMPCAJobResult;
import oracle.sysman.vt.pcaintegration.pojo.beans.cluster.EMKubernetesCluster;
import oracle.sysman.vt.pcaintegration.pojo.beans.cluster.EMKubernetesClusterDetail;
import oracle.sysman.vt.pcaintegration.pojo.beans.cluster.EMKubernetesDefaultSummary;
import oracle.sysman.vt.pcaintegration.pojo.beans.cluster.KubernetesClusterConfigBean;

/**
 * Manager for Kubernetes clusters. Create, delete, start and stop return a job result to track,
 * while list and show return the details directly.
 */
public interface KubernetesClusterManager extends IntegrationManager {

	/**
	 * Key under which this manager is registered.
	 */
	public static final String MANAGER_ID = "kubernetes_cluster";

	public List<EMKubernetesCluster> listKubernetesClusters() throws EMPCACommunicationServiceException;

	public EMKubernetesClusterDetail showKubernetesCluster(String clusterName) throws EMPCACommunicationServiceException;

	public EMKubernetesDefaultSummary showKubernetesDefaults() throws EMPCACommunicationServiceException;

	public EMPCAJobResult createKubernetesCluster(KubernetesClusterConfigBean kubeClusterConfigBean) throws EMPCACommunicationServiceException;

	public EMPCAJobResult deleteKubernetesCluster(String clusterName) throws EMPCACommunicationServiceException;

	public EMPCAJobResult startKubernetesCluster(String clusterName) throws EMPCACommunicationServiceException;

	public EMPCAJobResult stopKubernetesCluster(String clusterName) throws EMPCACommunicationServiceException;
}
