/*
 * Implements the Kubernetes node pool manager by forwarding each call to a remote manager with the
 * id "kubernetes_nodepool", using the method's own name, declared parameter types, arguments and
 * expected result class. Listing, showing and removing go through
 * EMPCAIntegrationOMSUtil.invokeRemote and block until the checked result arrives, while adding is
 * submitted through EMPCAIntegrationAsyncOMSUtil.invokeRemoteAsync and returns null.
 */
package oracle.sysman.vt.pcaintegrationclient.pojo;

import java.util.List;

import oracle.sysman.vt.ovm.integration.priv.client.pojo.EMPCAIntegrationAsyncOMSUtil;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException;
import oracle.sysman.vt.pcaintegration.pojo.api.KubernetesNodepoolManager;
import oracle.sysman.vt.pcaintegration.pojo.beans.EMPCAJobResult;
import oracle.sysman.vt.pcaintegration.pojo.beans.nodepool.EMKubernetesNodepoolDetail;
import oracle.sysman.vt.pcaintegration.pojo.beans.nodepool.KubernetesNodepoolConfigBean;

public class KubernetesNodepoolManagerImpl implements KubernetesNodepoolManager 
{

	/**
	 * Only the List itself is type-checked, not its elements, so the cast to
	 * List<EMKubernetesNodepoolDetail> is unchecked.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<EMKubernetesNodepoolDetail> listKubernetesNodepools() throws EMPCACommunicationServiceException 
	{
		return (List<EMKubernetesNodepoolDetail>) EMPCAIntegrationOMSUtil.invokeRemote("kubernetes_nodepool",
                                                                                                                  		"listKubernetesNodepools", 
                                                                                                                  		new Class[]{}, 
                                                                                                                  		new Object[]{},
		                                                                                                                List.class);
	}

	/**
	 * The two names are sent in order as two String arguments; their order must match the remote
	 * method's signature.
	 */
	@Override
	public EMKubernetesNodepoolDetail showKubernetesNodepools(String clusterName, String nodepoolName) throws EMPCACommunicationServiceException 
	{
		return (EMKubernetesNodepoolDetail) EMPCAIntegrationOMSUtil.invokeRemote("kubernetes_nodepool",
																														        "showKubernetesNodepools", 
																														        new Class[]{String.class,String.class}, 
																														        new Object[]{clusterName,nodepoolName},
		                                                                                                                          EMKubernetesNodepoolDetail.class);
	}

	/**
	 * Submitted asynchronously, so callers get null and never an EMPCAJobResult, even when the
	 * submission succeeds.
	 */
	@Override
	public EMPCAJobResult addKubernetesNodepool(KubernetesNodepoolConfigBean kubeNodepoolConfigBean) throws EMPCACommunicationServiceException 
	{
		EMPCAIntegrationAsyncOMSUtil.invokeRemoteAsync("kubernetes_nodepool",
        "addKubernetesNodepool",
        new Class[]{KubernetesNodepoolConfigBean.class},
        new Object[]{kubeNodepoolConfigBean}
        );
		return null;
	}

	/**
	 * A void result or a result of any other type fails with error 1052 inside invokeRemote.
	 */
	@Override
	public EMPCAJobResult removeKubernetesNodepool(String clusterName, String nodepoolName) throws EMPCACommunicationServiceException 
	{
		return (EMPCAJobResult) EMPCAIntegrationOMSUtil.invokeRemote("kubernetes_nodepool",
				                                                                                                   "removeKubernetesNodepool", 
				                                                                                                   new Class[]{String.class,String.class}, 
				                                                                                                   new Object[]{clusterName,nodepoolName},
		                                                                                                         EMPCAJobResult.class);
	}

}
