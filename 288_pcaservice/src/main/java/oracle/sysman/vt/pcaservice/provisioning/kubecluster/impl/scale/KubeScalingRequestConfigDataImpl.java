/*
 * Holds the node pool, cluster and PCA names that a Kubernetes scaling request acts on, as
 * serializable request config data. It reports no resource usage. It finds the parent
 * cluster-creation request on each call by asking KubeClusterUtil for the initial create request
 * of the stored cluster name.
 */
package oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl.scale;

import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.KubeScalingRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.vt.pcaservice.provisioning.kubecluster.util.KubeClusterUtil;
import oracle.sysman.vt.service.request.impl.RequestConfigDataImpl;
import oracle.sysman.vt.service.request.impl.ResourceUsageDetailsImpl;

/**
 * This class aggregates all the data required by the request to scale remove nodes of a Kube Node pool
 */
public class KubeScalingRequestConfigDataImpl extends RequestConfigDataImpl implements KubeScalingRequestConfigData {

	/**
	 * A fixed serialVersionUID keeps stored instances readable across builds as long as the fields
	 * stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String nodepoolName;
	private String clusterName;
	private String pcaName;


	@Override
	protected ResourceUsageDetailsImpl[] getResourceUsageDetails() {
		// A zero-length array, not null, tells callers that scaling reserves no resources.
		return new ResourceUsageDetailsImpl[0];
	}

	@Override
	public String getNodepoolName() {

		return nodepoolName;
	}

	public void setNodepoolName(String name) {

		this.nodepoolName = name;
	}

	@Override
	public String getClusterName() {

		return clusterName;
	}

	public void setClusterName(String name) {

		this.clusterName = name;
	}

	public String getPcaName() {
		return pcaName;
	}

	public void setPcaName(String name) {
		pcaName = name;
	}

	@Override
	public KubeClusterCreateRequest getParentKubeCreationRequest() throws RequestMgmtException {
		// The lookup is not cached: it runs again on every call and depends on the cluster name
		// being set beforehand.
		return (KubeClusterUtil.getInitialKubeClusterCreateRequest(getClusterName()));
	}
}
