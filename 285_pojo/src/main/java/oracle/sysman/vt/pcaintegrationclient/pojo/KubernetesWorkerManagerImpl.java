/*
 * Implements the Kubernetes worker manager by forwarding each call to a remote manager with the id
 * "kubernetes_worker" through EMPCAIntegrationOMSUtil.invokeRemote. Each call passes the method's
 * own name, its declared String parameter types, its arguments and the class the result must
 * match, then blocks until the single checked result arrives and casts it.
 */
package oracle.sysman.vt.pcaintegrationclient.pojo;

import java.util.List;

import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException;
import oracle.sysman.vt.pcaintegration.pojo.api.KubernetesWorkerManager;
import oracle.sysman.vt.pcaintegration.pojo.beans.EMPCAJobResult;
import oracle.sysman.vt.pcaintegration.pojo.beans.worker.EMKubernetesWorker;

public class KubernetesWorkerManagerImpl implements KubernetesWorkerManager 
{

	/**
	 * The check covers only the List itself, not its elements, so the cast to
	 * List<EMKubernetesWorker> is unchecked.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<EMKubernetesWorker> listKubernetesWorkers() throws EMPCACommunicationServiceException 
	{
		return (List<EMKubernetesWorker>) EMPCAIntegrationOMSUtil.invokeRemote("kubernetes_worker",
						                                                                                                   "listKubernetesWorkers", 
						                                                                                                   new Class[]{}, 
						                                                                                                   new Object[]{},
		                                                                                                                 List.class);
	}

	/**
	 * Cluster, node pool and host name are sent in that order as three String arguments; the
	 * result must be an EMKubernetesWorker, or error 1052 is thrown.
	 */
	@Override
	public EMKubernetesWorker addKubernetesWorker(String clusterName,String nodepoolName,String hostname) throws EMPCACommunicationServiceException 
	{
		return (EMKubernetesWorker) EMPCAIntegrationOMSUtil.invokeRemote("kubernetes_worker",
                                                                                                                		"addKubernetesWorker", 
                                                                                                                		new Class[]{String.class,String.class,String.class}, 
                                                                                                                		new Object[]{clusterName,nodepoolName,hostname},
		                                                                                                              EMKubernetesWorker.class);
	}

	/**
	 * Uses the same three-argument order as addKubernetesWorker, but the result must be an
	 * EMPCAJobResult.
	 */
	@Override
	public EMPCAJobResult removeKubernetesWorkers(String clusterName,String nodepoolName,String hostname) throws EMPCACommunicationServiceException 
	{
		return (EMPCAJobResult) EMPCAIntegrationOMSUtil.invokeRemote("kubernetes_worker",
                                                                                                                 "removeKubernetesWorkers", 
                                                                                                                 new Class[]{String.class,String.class,String.class}, 
                                                                                                                 new Object[]{clusterName,nodepoolName,hostname},
		                                                                                                                EMPCAJobResult.class);
	}

}
