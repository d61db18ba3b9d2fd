/*
 * Exposes Kubernetes cluster operations on PCA (list, show, show defaults, create, delete, start
 * and stop). Each one calls the XML-RPC client obtained from the PCAConnection singleton and maps
 * the reply into EM beans. Every public method follows the same sequence: connect, make one remote
 * call, copy the reply into a bean, and disconnect in a finally block, so disconnect runs on both
 * success and failure. An EMPCACommunicationServiceException is logged and rethrown unchanged. Any
 * other exception is logged and replaced by a new one with code 1100 and a generic message, so the
 * underlying cause appears only in the logs. fillClusterInfo is the field-by-field copier shared
 * by the list and show operations.
 */
package oracle.sysman.vt.pcaintegrationcore.pojo;

import com.oracle.pca.xmlrpc.PCAXmlRpcServiceClient;
import com.oracle.pca.xmlrpc.model.cluster.ClusterConfig;
import com.oracle.pca.xmlrpc.model.cluster.KubernetesCluster;
import com.oracle.pca.xmlrpc.model.cluster.KubernetesClusterDetail;
import com.oracle.pca.xmlrpc.model.cluster.KubernetesClusterSummary;
import com.oracle.pca.xmlrpc.model.defaults.DefaultSummary;
import com.oracle.pca.xmlrpc.model.defaults.KubernetesDefaults;
import com.oracle.pca.xmlrpc.model.loadBalancer.LoadBalancer;
import com.oracle.pca.xmlrpc.model.masterpool.MasterPool;
import com.oracle.pca.xmlrpc.model.network.Network;
import com.oracle.pca.xmlrpc.model.result.Result;
import com.oracle.pca.xmlrpc.model.workerpool.WorkerPool;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException;
import oracle.sysman.vt.pcaintegration.pojo.api.KubernetesClusterManager;
import oracle.sysman.vt.pcaintegration.pojo.beans.EMPCAJobResult;
import oracle.sysman.vt.pcaintegration.pojo.beans.cluster.EMKubernetesCluster;
import oracle.sysman.vt.pcaintegration.pojo.beans.cluster.EMKubernetesClusterDetail;
import oracle.sysman.vt.pcaintegration.pojo.beans.cluster.EMKubernetesDefaultSummary;
import oracle.sysman.vt.pcaintegration.pojo.beans.cluster.KubernetesClusterConfigBean;

public class KubernetesClusterManagerImpl implements KubernetesClusterManager {
	private static final Logger LOGGER = LoggerFactory.getLogger(KubernetesClusterManagerImpl.class);

	/**
	 * Writes the message both to the agent logger and to standard output.
	 */
	private void logInfo(final String msg) {
		LOGGER.info(msg);
		System.out.println(msg);
	}

	/**
	 * Copies every field of a PCA cluster detail into an EM bean. It first flattens the master and
	 * worker VM maps into parallel id and name lists. The caller must pass a cluster whose master
	 * and worker VM lists are non-null, or the loops throw NullPointerException, which the public
	 * methods turn into error 1100.
	 */
	private static void fillClusterInfo(final KubernetesClusterDetail cluster,
			final EMKubernetesCluster cl) {
		final List<String> masterVMIds = new ArrayList<String>();
		final List<String> masterNames = new ArrayList<String>();
		for (final Map<String, String> m : cluster.getMasterVMs()) {
			// Keys are matched case-insensitively and any other keys are ignored. For example, a
			// map {ID=vm1, Name=k8s-m1} adds vm1 to masterVMIds and k8s-m1 to masterNames. A map
			// lacking one of the keys adds to only one list, so the id and name lists can end up
			// with different lengths.
			for (final String key : m.keySet()) {
				if (key.equalsIgnoreCase("id")) {
					masterVMIds.add(m.get(key));
				}
				if (key.equalsIgnoreCase("name")) {
					masterNames.add(m.get(key));
				}
			}
		}

		final List<String> workerVMIds = new ArrayList<String>();
		final List<String> workerNames = new ArrayList<String>();

		// Same id/name split as for the masters, applied to the worker VM maps.
		for (final Map<String, String> m : cluster.getWorkerVMs()) {
			for (final String key : m.keySet()) {
				if (key.equalsIgnoreCase("id")) {
					workerVMIds.add(m.get(key));
				}
				if (key.equalsIgnoreCase("name")) {
					workerNames.add(m.get(key));
				}
			}
		}

		cl.setName(cluster.getName());
		cl.setUUID(cluster.getUuid());
		cl.setState(cluster.getState());
		cl.setRepository(cluster.getRepository());
		cl.setTenantGroupId(cluster.getTenantGroupId());
		cl.setVlanId(cluster.getVlanId());
		cl.setAssembly(cluster.getAssembly());
		cl.setAssemblyId(cluster.getAssemblyId());
		cl.setCertKey(cluster.getCertKey());
		cl.setCertKeyExpiration(cluster.getCertKeyExpiration());
		cl.setExternalNetworkId(cluster.getExternalNetworkId());
		cl.setExternalNetworkName(cluster.getExternalNetworkName());
		cl.setLoadBalancerIp(cluster.getLoadBalancerIp());
		// setMasters receives the value from the detail as is, while the flattened lists go to
		// setMastersIds here and to setMasterVMs further down.
		cl.setMasters(cluster.getMasters());
		cl.setMastersIds(masterVMIds);
		cl.setRepositoryId(cluster.getRepositoryId());
		cl.setSubstate(cluster.getSubstate());
		cl.setVrrp(cluster.getVrrp());
		cl.setWorkerHash(cluster.getWorkerHash());
		cl.setWorkerToken(cluster.getWorkerToken());
		cl.setWorkerTokenExpiration(cluster.getWorkerTokenExpiration());
		cl.setWorkers(cluster.getWorkers());
		cl.setWorkersIds(workerVMIds);
		cl.setBaseNetworkName(cluster.getBaseNetworkName());
		cl.setComputeNode(cluster.getComputeNode());
		cl.setInterfaceName(cluster.getInterfaceName());
		cl.setMasterVMs(masterNames);
		cl.setNetworkName(cluster.getNetworkName());
		cl.setNetworkType(cluster.getNetworkType());
		cl.setErrorCode(cluster.getErrorCode());
		cl.setErrorMessage(cluster.getErrorMessage());
		cl.setGateway(cluster.getGateway());
		cl.setNodeName(cluster.getNodeName());
		cl.setNodeSubState(cluster.getNodeSubState());
		cl.setNodepool(cluster.getNodepool());
		cl.setNodepools(cluster.getNodepools());
		cl.setPrivateNetworkId(cluster.getPrivateNetworkId());
		cl.setStartTime(cluster.getStartTime());
		// The source getter is getStartVmFinishTime while the target setter is setVmFinishTime;
		// the value is copied unchanged.
		cl.setVmFinishTime(cluster.getStartVmFinishTime());
		cl.setType(cluster.getType());
		cl.setVlanTag(cluster.getVlanTag());
		cl.setWorkerVMs(workerNames);
	}

	/**
	 * Returns one bean per cluster, in the order PCA reports them. If PCA reports no clusters the
	 * list is empty; if getClusters returns null, the loop throws and the caller receives error
	 * 1100.
	 */
	public List<EMKubernetesCluster> listKubernetesClusters()
			throws EMPCACommunicationServiceException {
		final List<EMKubernetesCluster> returnClusterList = new ArrayList<EMKubernetesCluster>();
		try {
			final PCAXmlRpcServiceClient pca_api = PCAConnection.getInstance()
					.connect();
			final KubernetesClusterSummary clusterSummary = pca_api
					.getKubernetesClusters();
			EMKubernetesCluster cl;
			List<KubernetesClusterDetail> clusters = null;
			clusters = clusterSummary.getClusters();

			for (final KubernetesClusterDetail cluster : clusters) {
				cl = new EMKubernetesCluster();
				fillClusterInfo(cluster, cl);
				returnClusterList.add(cl);
			}
		} catch (final EMPCACommunicationServiceException e) {
			LOGGER.error("Failed to connect to PCA: " + e.getMessage(), e);
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug(e.getMessage(), e);
			}
			throw e;
		} catch (final Exception e) {
			LOGGER.error(e.getMessage());
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug(e.getMessage(), e);
			}
			// Wrapping with a fixed code and text means callers cannot tell a remote failure from
			// a local mapping error except by reading the logs.
			throw new EMPCACommunicationServiceException(1100,
					"Error while performing the operation: Check the error logs for more details.");
		} finally {
			// Runs even when connect itself threw, so the disconnect call must tolerate a
			// connection that was never opened.
			PCAConnection.getInstance().disconnect();
		}
		return returnClusterList;
	}

	/**
	 * Fetches a single cluster by name. The bean is declared as a detail but filled through
	 * fillClusterInfo, which accepts it as an EMKubernetesCluster. If the summary carries no
	 * cluster, fillClusterInfo throws and the caller gets error 1100.
	 */
	public EMKubernetesClusterDetail showKubernetesCluster(
			final String clusterName)
			throws EMPCACommunicationServiceException {
		final EMKubernetesClusterDetail cl = new EMKubernetesClusterDetail();
		try {
			final PCAXmlRpcServiceClient pca_api = PCAConnection.getInstance()
					.connect();
			final KubernetesClusterSummary clusterSummary = pca_api
					.showKubernetesCluster(clusterName);
			KubernetesClusterDetail cluster = null;
			cluster = clusterSummary.getCluster();
			fillClusterInfo(cluster, cl);
		} catch (final EMPCACommunicationServiceException e) {
			LOGGER.error("Failed to connect to PCA: " + e.getMessage(), e);
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug(e.getMessage(), e);
			}
			throw e;
		} catch (final Exception e) {
			LOGGER.error(e.getMessage());
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug(e.getMessage(), e);
			}
			throw new EMPCACommunicationServiceException(1100,
					"Error while performing the operation: Check the error logs for more details.");
		} finally {
			PCAConnection.getInstance().disconnect();
		}
		return cl;
	}

	/**
	 * Copies the eight PCA default values for assembly, repository, and master and worker CPU,
	 * memory and node counts into an EM summary bean.
	 */
	public EMKubernetesDefaultSummary showKubernetesDefaults()
			throws EMPCACommunicationServiceException {
		final EMKubernetesDefaultSummary summ = new EMKubernetesDefaultSummary();
		try {
			final PCAXmlRpcServiceClient pca_api = PCAConnection.getInstance()
					.connect();
			final DefaultSummary summary = pca_api.getKubernetesDefaults();
			final KubernetesDefaults def = summary.getDefaults();
			summ.setKubernetesDefaultAssembly(def
					.getKubernetesDefaultAssembly());
			summ.setKubernetesDefaultMasterCpu(def
					.getKubernetesDefaultMasterCpu());
			summ.setKubernetesDefaultMasterMemory(def
					.getKubernetesDefaultMasterMemory());
			summ.setKubernetesDefaultMasterNodes(def
					.getKubernetesDefaultMasterNodes());
			summ.setKubernetesDefaultRepository(def
					.getKubernetesDefaultRepository());
			summ.setKubernetesDefaultWorkerCpu(def
					.getKubernetesDefaultWorkerCpu());
			summ.setKubernetesDefaultWorkerMemory(def
					.getKubernetesDefaultWorkerMemory());
			summ.setKubernetesDefaultWorkerNodes(def
					.getKubernetesDefaultWorkerNodes());
		} catch (final EMPCACommunicationServiceException e) {
			LOGGER.error("Failed to connect to PCA: " + e.getMessage(), e);
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug(e.getMessage(), e);
			}
			throw e;
		} catch (final Exception e) {
			LOGGER.error(e.getMessage());
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug(e.getMessage(), e);
			}
			throw new EMPCACommunicationServiceException(1100,
					"Error while performing the operation: Check the error logs for more details.");
		} finally {
			PCAConnection.getInstance().disconnect();
		}
		return summ;
	}

	public EMPCAJobResult createKubernetesCluster(
			final KubernetesClusterConfigBean kubeClusterConfigBean)
			throws EMPCACommunicationServiceException {

		final EMPCAJobResult job_result = new EMPCAJobResult();
		// Initialized to an empty summary rather than null so the debug logging in the generic
		// catch block can read it even when the failure happens before any create call returns.
		KubernetesClusterSummary clusterSummary = new KubernetesClusterSummary();
		try {
			logInfo("******************Begin the creation of new Kubernetes Cluster******************\n");
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug(kubeClusterConfigBean.toString());
			}
			final PCAXmlRpcServiceClient pca_api = PCAConnection.getInstance()
					.connect();
			final KubernetesCluster cluster = new KubernetesCluster();
			final ClusterConfig clusterConfig = new ClusterConfig();
			cluster.setName(kubeClusterConfigBean.getClusterName());
			cluster.setExternalNetworkName(kubeClusterConfigBean
					.getExternalNetworkName());
			cluster.setLoadBalancerIp(kubeClusterConfigBean
					.getLoadBalancerIP());
			cluster.setRepository(kubeClusterConfigBean.getRepository());
			cluster.setTenantGroupName(kubeClusterConfigBean
					.getTenantGroupName());

			// A load balancer section is added only for a non-null, non-empty VRRP value;
			// otherwise the config carries no load balancer and PCA applies whatever it does
			// without one.
			final String vrrp = kubeClusterConfigBean.getVrrp();
			if ((vrrp != null) && !vrrp.isEmpty()) {
				final LoadBalancer loadBalancer = new LoadBalancer();
				loadBalancer.setVirtualRouterId(vrrp);
				clusterConfig.setLoadBalancer(loadBalancer);
			}

			// The DHCP path sends only the cluster and the optional load balancer. The static path
			// also sends the network settings and the master and worker pools, built from the
			// hostnames, CPU and memory values in the bean.
			if (kubeClusterConfigBean.getIsDhcp()) {
				clusterConfig.setCluster(cluster);
				clusterSummary = pca_api
						.createDHCPKubernetesCluster(clusterConfig);

			} else {
				final Network network = new Network();
				network.setSearchDomains(kubeClusterConfigBean
						.getSearchDomainList());
				network.setNameServers(kubeClusterConfigBean
						.getNameServerList());
				network.setNetmask(kubeClusterConfigBean.getNetmask());
				network.setGateway(kubeClusterConfigBean.getGateway());

				// Master hostnames go through setHostname while worker hostnames go through
				// setHostnames; both take the bean's values directly.
				final MasterPool masterPool = new MasterPool();
				masterPool.setHostname(kubeClusterConfigBean
						.getMasterHostnames());
				masterPool.setCpus(kubeClusterConfigBean.getMasterCpus());
				masterPool.setMemory(kubeClusterConfigBean.getMasterMemory());

				final WorkerPool workerPool = new WorkerPool();
				workerPool.setHostnames(kubeClusterConfigBean
						.getWorkerHostnames());
				workerPool.setCpus(kubeClusterConfigBean.getWorkerCpus());
				workerPool.setMemory(kubeClusterConfigBean.getWorkerMemory());

				// The cluster is attached on both branches, because the config object is created
				// empty above.
				clusterConfig.setCluster(cluster);
				clusterConfig.setNetwork(network);
				clusterConfig.setMasterPool(masterPool);
				clusterConfig.setWorkerPool(workerPool);

				clusterSummary = pca_api
						.createStaticKubernetesCluster(clusterConfig);
			}
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug(Boolean.toString(clusterSummary.isSuccessful()));
				LOGGER.debug(clusterSummary.getMessage());
				LOGGER.debug(clusterSummary.getError());
			}

			// The result fields are filled before the success check. On failure, though, this bean
			// is discarded by the throw below, and the caller receives error 1100 instead of PCA's
			// message.
			job_result.setSuccessful(clusterSummary.isSuccessful());
			job_result.setMessage(clusterSummary.getMessage());
			job_result.setError(clusterSummary.getError());
			// A plain Exception is thrown on purpose, so it is caught by the generic handler,
			// which logs the summary's message and error at debug level before wrapping.
			if (!clusterSummary.isSuccessful()) {
				throw new Exception("Cluster Creation Failed");
			}
			// The cluster name is recorded only after a successful create.
			job_result.setName(kubeClusterConfigBean.getClusterName());
			logInfo(job_result.toString());
		} catch (final EMPCACommunicationServiceException e) {
			LOGGER.error("Failed to connect to PCA: " + e.getMessage(), e);
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug(e.getMessage(), e);
			}
			throw e;
		} catch (final Exception e) {
			LOGGER.error(e.getMessage());
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug(e.getMessage(), e);
				LOGGER.debug(Boolean.toString(clusterSummary.isSuccessful()));
				LOGGER.debug(clusterSummary.getMessage());
				LOGGER.debug(clusterSummary.getError());
			}
			throw new EMPCACommunicationServiceException(1100,
					"Error while performing the operation: Check the error logs for more details.");
		} finally {
			PCAConnection.getInstance().disconnect();
		}

		return job_result;
	}

	/**
	 * Unlike create, an unsuccessful delete does not throw. The result comes back with successful
	 * false, PCA's message and error, and no name.
	 */
	public EMPCAJobResult deleteKubernetesCluster(final String clusterName)
			throws EMPCACommunicationServiceException {
		final EMPCAJobResult job_result = new EMPCAJobResult();
		try {
			logInfo("******************Begin the deletion of Cluster******************\n");
			logInfo("Cluster Name: " + clusterName);

			final PCAXmlRpcServiceClient pca_api = PCAConnection.getInstance()
					.connect();
			final Result result = pca_api.deleteKubernetesCluster(clusterName);
			job_result.setSuccessful(result.isSuccessful());
			job_result.setMessage(result.getMessage());
			job_result.setError(result.getError());

			// The name is set only on success, so a null name also marks a failed request.
			if (result.isSuccessful()) {
				job_result.setName(clusterName);
			}

			logInfo(job_result.toString());
		} catch (final EMPCACommunicationServiceException e) {
			LOGGER.error("Failed to connect to PCA: " + e.getMessage(), e);
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug(e.getMessage(), e);
			}
			throw e;
		} catch (final Exception e) {
			LOGGER.error(e.getMessage());
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug(e.getMessage(), e);
			}
			throw new EMPCACommunicationServiceException(1100,
					"Error while performing the operation: Check the error logs for more details.");
		} finally {
			PCAConnection.getInstance().disconnect();
		}

		return job_result;
	}

	/**
	 * Follows the delete pattern: a failed start is reported through the returned result, not an
	 * exception. Only connection or call errors raise.
	 */
	public EMPCAJobResult startKubernetesCluster(final String clusterName)
			throws EMPCACommunicationServiceException {
		final EMPCAJobResult job_result = new EMPCAJobResult();
		try {
			logInfo("******************Begin the starting of Cluster******************\n");
			logInfo("Cluster Name: " + clusterName);

			final PCAXmlRpcServiceClient pca_api = PCAConnection.getInstance()
					.connect();
			final Result result = pca_api.startKubernetesCluster(clusterName);
			job_result.setSuccessful(result.isSuccessful());
			job_result.setMessage(result.getMessage());
			job_result.setError(result.getError());

			if (result.isSuccessful()) {
				job_result.setName(clusterName);
			}

			logInfo(job_result.toString());
		} catch (final EMPCACommunicationServiceException e) {
			LOGGER.error("Failed to connect to PCA: " + e.getMessage(), e);
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug(e.getMessage(), e);
			}
			throw e;
		} catch (final Exception e) {
			LOGGER.error(e.getMessage());
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug(e.getMessage(), e);
			}
			throw new EMPCACommunicationServiceException(1100,
					"Error while performing the operation: Check the error logs for more details.");
		} finally {
			PCAConnection.getInstance().disconnect();
		}

		return job_result;
	}

	/**
	 * Follows the delete pattern: a failed stop is reported through the returned result and its
	 * name stays unset. Only connection or call errors raise.
	 */
	public EMPCAJobResult stopKubernetesCluster(final String clusterName)
			throws EMPCACommunicationServiceException {
		final EMPCAJobResult job_result = new EMPCAJobResult();
		try {
			logInfo("******************Begin the stopping of Cluster******************\n");
			logInfo("Cluster Name: " + clusterName);

			final PCAXmlRpcServiceClient pca_api = PCAConnection.getInstance()
					.connect();
			final Result result = pca_api.stopKubernetesCluster(clusterName);
			job_result.setSuccessful(result.isSuccessful());
			job_result.setMessage(result.getMessage());
			job_result.setError(result.getError());

			if (result.isSuccessful()) {
				job_result.setName(clusterName);
			}

			logInfo(job_result.toString());
		} catch (final EMPCACommunicationServiceException e) {
			LOGGER.error("Failed to connect to PCA: " + e.getMessage(), e);
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug(e.getMessage(), e);
			}
			throw e;
		} catch (final Exception e) {
			LOGGER.error(e.getMessage());
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug(e.getMessage(), e);
			}
			throw new EMPCACommunicationServiceException(1100,
					"Error while performing the operation: Check the error logs for more details.");
		} finally {
			// As in every other operation, disconnect runs whether the stop call succeeded,
			// returned a failure result or threw.
			PCAConnection.getInstance().disconnect();
		}

		return job_result;
	}

}
