/*
 * Implements the emInternalSDK KubernetesClusterManager by delegating to the integration layer's
 * manager of the same name, looked up under the "kubernetes_cluster" id from the
 * EMPCAIntegrationService singleton. Each public method fetches that manager afresh, makes one
 * call, and wraps the returned bean in the matching Impl adapter. Communication failures become
 * PcaVirtualizationException with the original as cause. A null reply yields null, except for the
 * listing, which yields an empty list.
 */
package oracle.sysman.vt.pcaservice.infrastructure.cluster.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.PCAJobResult;
import oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.cluster.api.KubernetesCluster;
import oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.cluster.api.KubernetesClusterDetail;
import oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.cluster.api.KubernetesClusterManager;
import oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.cluster.api.KubernetesDefaults;
import oracle.sysman.sdkImpl.vt.pcaservice.common.api.exception.PcaVirtualizationException;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCAIntegrationService;
import oracle.sysman.vt.pcaintegration.pojo.beans.EMPCAJobResult;
import oracle.sysman.vt.pcaintegration.pojo.beans.cluster.EMKubernetesCluster;
import oracle.sysman.vt.pcaintegration.pojo.beans.cluster.EMKubernetesClusterDetail;
import oracle.sysman.vt.pcaintegration.pojo.beans.cluster.EMKubernetesDefaultSummary;
import oracle.sysman.vt.pcaservice.infrastructure.PCAJobResultImpl;

public class KubernetesClusterManagerImpl implements KubernetesClusterManager {

	/**
	 * Reassigned at the start of every method and used only straight after, so it carries nothing
	 * from one call to the next.
	 */
	private oracle.sysman.vt.pcaintegration.pojo.api.KubernetesClusterManager mgr = null;

	/**
	 * Key passed to getManagerById in every method.
	 */
	private static String MANAGER_ID = "kubernetes_cluster";

	@Override
	public List<KubernetesCluster> listKubernetesClusters()
			throws PcaVirtualizationException {
		List<KubernetesCluster> clusterList = new ArrayList<KubernetesCluster>();

		try {
			// The cast assumes the registry maps this id to the integration-layer
			// KubernetesClusterManager.
			mgr = (oracle.sysman.vt.pcaintegration.pojo.api.KubernetesClusterManager) EMPCAIntegrationService.getInstance().getManagerById(MANAGER_ID);
			List<EMKubernetesCluster> emClusterList = mgr.listKubernetesClusters();

			// A null list from the integration layer gives an empty list, not null; each element
			// gets its own KubernetesClusterImpl wrapper, in the same order.
			if(emClusterList != null) {
				for(EMKubernetesCluster emCluster: emClusterList) {
					clusterList.add(new KubernetesClusterImpl(emCluster) );
				}
			}

			return clusterList;

		} catch (EMPCACommunicationServiceException e) {
			// Only EMPCACommunicationServiceException is translated; other unchecked exceptions
			// pass through unchanged.
			throw new PcaVirtualizationException(e);
		}
	}

	@Override
	public KubernetesClusterDetail showKubernetesCluster(String clusterName)
			throws PcaVirtualizationException {
		KubernetesClusterDetail cluster = null;

		try {
			mgr = (oracle.sysman.vt.pcaintegration.pojo.api.KubernetesClusterManager) EMPCAIntegrationService.getInstance().getManagerById(MANAGER_ID);
			EMKubernetesClusterDetail emCluster = mgr.showKubernetesCluster(clusterName);

			// When no cluster detail comes back the method returns null, so callers must check
			// before use.
			if(emCluster != null) {
				cluster = new KubernetesClusterDetailImpl(emCluster);
			}

			return cluster;

		} catch (EMPCACommunicationServiceException e) {
			throw new PcaVirtualizationException(e);
		}
	}

	@Override
	public PCAJobResult startKubernetesCluster(String clusterName)
			throws PcaVirtualizationException {
		PCAJobResult res = null;

		try {
			mgr = (oracle.sysman.vt.pcaintegration.pojo.api.KubernetesClusterManager) EMPCAIntegrationService.getInstance().getManagerById(MANAGER_ID);
			EMPCAJobResult result = mgr.startKubernetesCluster(clusterName);

			if(result != null) {
				// The job result bean is wrapped without inspecting its success flag, so a failed
				// job still returns a non-null result.
				res = new PCAJobResultImpl(result);
			}

			return res;
		} catch (EMPCACommunicationServiceException e) {
			throw new PcaVirtualizationException(e);
		}
	}

	@Override
	public PCAJobResult stopKubernetesCluster(String clusterName)
			throws PcaVirtualizationException {
		PCAJobResult res = null;

		try {
			mgr = (oracle.sysman.vt.pcaintegration.pojo.api.KubernetesClusterManager) EMPCAIntegrationService.getInstance().getManagerById(MANAGER_ID);
			EMPCAJobResult result = mgr.stopKubernetesCluster(clusterName);

			if(result != null) {
				// Same flow as start: null from the integration layer is returned as null.
				res = new PCAJobResultImpl(result);
			}

			return res;
		} catch (EMPCACommunicationServiceException e) {
			throw new PcaVirtualizationException(e);
		}
	}

	@Override
	public PCAJobResult deleteKubernetesCluster(String clusterName)
			throws PcaVirtualizationException {
		PCAJobResult res = null;

		try {
			mgr = (oracle.sysman.vt.pcaintegration.pojo.api.KubernetesClusterManager) EMPCAIntegrationService.getInstance().getManagerById(MANAGER_ID);
			EMPCAJobResult result = mgr.deleteKubernetesCluster(clusterName);

			if(result != null) {
				// Delete follows the same pattern; the wrapper shows whatever the bean reports.
				res = new PCAJobResultImpl(result);
			}

			return res;
		} catch (EMPCACommunicationServiceException e) {
			throw new PcaVirtualizationException(e);
		}
	}

	@Override
	public KubernetesDefaults showKubernetesDefaults()
			throws PcaVirtualizationException {
		KubernetesDefaults def = null;

		try {
			mgr = (oracle.sysman.vt.pcaintegration.pojo.api.KubernetesClusterManager) EMPCAIntegrationService.getInstance().getManagerById(MANAGER_ID);
			EMKubernetesDefaultSummary summary = mgr.showKubernetesDefaults();

			if(summary != null) {
				// KubernetesDefaultsImpl wraps the summary bean; a null summary gives null.
				def = new KubernetesDefaultsImpl(summary);
			}

			return def;
		} catch (EMPCACommunicationServiceException e) {
			throw new PcaVirtualizationException(e);
		}
	}

}
