/*
 * Implements the Kubernetes cluster manager by forwarding each call to a remote manager with the
 * id "kubernetes_cluster", passing the method's own name, its declared parameter types, its
 * argument values and the class the result must match. The read operations and delete, start and
 * stop go through EMPCAIntegrationOMSUtil.invokeRemote and block until the single result arrives,
 * and that result's type is checked before the cast. Create goes through
 * EMPCAIntegrationAsyncOMSUtil.invokeRemoteAsync and returns null.
 */
package oracle.sysman.vt.pcaintegrationclient.pojo;

import java.util.List;

import oracle.sysman.vt.ovm.integration.priv.client.pojo.EMPCAIntegrationAsyncOMSUtil;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException;
import oracle.sysman.vt.pcaintegration.pojo.api.KubernetesClusterManager;
import oracle.sysman.vt.pcaintegration.pojo.beans.EMPCAJobResult;
import oracle.sysman.vt.pcaintegration.pojo.beans.cluster.EMKubernetesCluster;
import oracle.sysman.vt.pcaintegration.pojo.beans.cluster.EMKubernetesClusterDetail;
import oracle.sysman.vt.pcaintegration.pojo.beans.cluster.EMKubernetesDefaultSummary;
import oracle.sysman.vt.pcaintegration.pojo.beans.cluster.KubernetesClusterConfigBean;

public class KubernetesClusterManagerImpl implements KubernetesClusterManager 
{

	/**
	 * The expected type is the raw List.class, so only the list itself is type-checked; its
	 * elements are never checked against EMKubernetesCluster, which is why the unchecked cast is
	 * suppressed.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<EMKubernetesCluster> listKubernetesClusters() throws EMPCACommunicationServiceException 
	{
		return (List<EMKubernetesCluster>) EMPCAIntegrationOMSUtil.invokeRemote("kubernetes_cluster",
				                                                                                                      "listKubernetesClusters", 
				                                                                                                      new Class[]{}, 
				                                                                                                      new Object[]{},
																													  List.class);
	}

	/**
	 * A null clusterName passes the serializability check, since null arguments are skipped, and
	 * is sent as a serialized null.
	 */
	@Override
	public EMKubernetesClusterDetail showKubernetesCluster(String clusterName) throws EMPCACommunicationServiceException 
	{
		return (EMKubernetesClusterDetail) EMPCAIntegrationOMSUtil.invokeRemote("kubernetes_cluster",
				                                                                                                        "showKubernetesCluster", 
				                                                                                                        new Class[]{String.class}, 
				                                                                                                        new Object[]{clusterName},
                                                                                                                        EMKubernetesClusterDetail.class);
	}

	/**
	 * With no arguments, no parameter arrays are built, and the result must be an
	 * EMKubernetesDefaultSummary or invokeRemote throws 1052.
	 */
	@Override
	public EMKubernetesDefaultSummary showKubernetesDefaults() throws EMPCACommunicationServiceException 
	{
		return (EMKubernetesDefaultSummary) EMPCAIntegrationOMSUtil.invokeRemote("kubernetes_cluster",
												                                                                              "showKubernetesDefaults", 
												                                                                              new Class[]{}, 
												                                                                              new Object[]{},
										                                                                                      EMKubernetesDefaultSummary.class);
	}

	/**
	 * Callers must handle the null return; errors raised while submitting still propagate as
	 * EMPCACommunicationServiceException.
	 */
	@Override
	public EMPCAJobResult createKubernetesCluster(KubernetesClusterConfigBean kubeClusterConfigBean) throws EMPCACommunicationServiceException 
	{ 
		// Submitted asynchronously; no job result is returned from here.
		EMPCAIntegrationAsyncOMSUtil.invokeRemoteAsync("kubernetes_cluster",
        "createKubernetesCluster",
        new Class[]{KubernetesClusterConfigBean.class},
        new Object[]{kubeClusterConfigBean}
        );
		return null;
	}

	/**
	 * Because an expected type is given, a void remote result fails with 1052, as does any result
	 * that is not an EMPCAJobResult.
	 */
	@Override
	public EMPCAJobResult deleteKubernetesCluster(String clusterName) throws EMPCACommunicationServiceException 
	{
		return (EMPCAJobResult) EMPCAIntegrationOMSUtil.invokeRemote("kubernetes_cluster",
                                                                                                         		"deleteKubernetesCluster", 
                                                                                                         		new Class[]{String.class}, 
                                                                                                         		new Object[]{clusterName},
		                                                                                                        EMPCAJobResult.class);
	}

	/**
	 * Follows the same contract as deleteKubernetesCluster, with only the method name changed.
	 */
	@Override
	public EMPCAJobResult startKubernetesCluster(String clusterName) throws EMPCACommunicationServiceException 
	{
		return (EMPCAJobResult) EMPCAIntegrationOMSUtil.invokeRemote("kubernetes_cluster",
                                                                                                          	"startKubernetesCluster", 
                                                                                                          	new Class[]{String.class}, 
                                                                                                          	new Object[]{clusterName},
		                                                                                                        EMPCAJobResult.class);
	}

	/**
	 * Follows the same contract as deleteKubernetesCluster, with only the method name changed.
	 */
	@Override
	public EMPCAJobResult stopKubernetesCluster(String clusterName) throws EMPCACommunicationServiceException 
	{
		return (EMPCAJobResult) EMPCAIntegrationOMSUtil.invokeRemote("kubernetes_cluster",
                                                                                                         	"stopKubernetesCluster", 
                                                                                                          	new Class[]{String.class}, 
                                                                                                          	new Object[]{clusterName},
		                                                                                                       	EMPCAJobResult.class);
	}

}
