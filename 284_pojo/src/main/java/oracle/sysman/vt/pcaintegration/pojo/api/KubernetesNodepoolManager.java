package oracle.sysman.vt.pcaintegration.pojo.api;

import java.util.List;

import oracle.sysman.vt.pcaintegration.pojo.beans.EMPCAJobResult;
import oracle.sysman.vt.pcaintegration.pojo.beans.nodepool.EMKubernetesNodepoolDetail;
import oracle.sysman.vt.pcaintegration.pojo.beans.nodepool.KubernetesNodepoolConfigBean;

/**
 * Manager for the node pools of Kubernetes clusters, looked up by MANAGER_ID. Add and remove
 * return a job result to track, while list and show return the details directly.
 */
public interface KubernetesNodepoolManager extends IntegrationManager {

	/**
	 * Key under which this manager is registered. Changing it breaks any lookup that uses the
	 * literal string.
	 */
	public static final String MANAGER_ID = "kubernetes_nodepool";

	/**
	 * List all Kubernetes Cluster's Nodepool
	 * 
	 * @return List<EMKubernetesNodepoolDetail>
	 * @throws EMPCACommunicationServiceException
	 */
	public List<EMKubernetesNodepoolDetail> listKubernetesNodepools() throws EMPCACommunicationServiceException;

	/**
	 * Display information using the cluster name and node pool name given
	 * 
	 * @param clusterName
	 *            The name of the cluster to which the node pool belong
	 * @param nodepoolName
	 *            The name of the nodepool
	 * @return a EMKubernetesNodepoolDetail object
	 * @throws EMPCACommunicationServiceException
	 */
	public EMKubernetesNodepoolDetail showKubernetesNodepools(String clusterName, String nodepoolName) throws EMPCACommunicationServiceException;

	/**
	 * Create a new node pool.
	 * 
	 * @param nodepoolConfig
	 * 			 Instance of the KubernetesNodepoolConfigBean used to create a nodepool
	 * @return instance of EMPCAJobResult that will be used to pick up the progress for selected nodepool.
	 * @throws EMPCACommunicationServiceException
	 */
	public EMPCAJobResult addKubernetesNodepool(KubernetesNodepoolConfigBean nodepoolConfig) throws EMPCACommunicationServiceException;

	/**
	 * 
	 * Remove the nodepool
	 * 
	 * @param clusterName
	 *            Name of the cluster where the nodepool is located
	 * 
	 * @param nodepoolName
	 *            Name of the nodepool that will be removed from the cluster
	 * @return instance of EMPCAJobResult that will be used to pick up the progress for selected nodepool.
	 * @throws EMPCACommunicationServiceException
	 */
	public EMPCAJobResult removeKubernetesNodepool(String clusterName, String nodepoolName) throws EMPCACommunicationServiceException;
}
