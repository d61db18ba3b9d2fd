package oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl;

import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.RemoveNodepoolRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.RemoveNodepoolRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.vt.service.request.impl.RequestImpl;

/**
 * Implementation of {@link RemoveNodepoolRequest}.
 */
public class RemoveNodepoolRequestImpl extends RequestImpl implements RemoveNodepoolRequest {

	/**
	 * Not set by the constructors; for loaded requests it is filled by
	 * RemoveNodepoolRequestHandler.recreate.
	 */
	private RemoveNodepoolRequestConfigData configData;
	private KubeClusterCreateRequest parentKubeClusterCreateRequest;

	/**
	 * Used when loading a stored request: the DAO fills the fields afterwards.
	 */
	public RemoveNodepoolRequestImpl() {
	}
	/**
	 * Constructor
	 *
	 * @param requestName        Request Name
	 * @param description        Request Description
	 * @param creatingApplication It can be ovsvt, Ssa  , ....  , etc.
	 *                            You can give any name here
	 * @param createdBy          User Name
	 */
	public RemoveNodepoolRequestImpl(String requestName, String description,  String creatingApplication, String createdBy) {
		// Fixes the request type to REMOVE_KUBE_NODEPOOL so callers cannot choose another.
		this(requestName, description, RequestType.REMOVE_KUBE_NODEPOOL, creatingApplication, createdBy);
	}

	/**
	 * Constructor
	 *
	 * @param requestName        Request Name
	 * @param description        Request Description
	 * @param creatingApplication It can be Virtualization Service, SSA, etc.
	 *                            You can give any name here
	 * @param createdBy  User Name
	*/
	RemoveNodepoolRequestImpl(String requestName, String description, RequestType requestType, String creatingApplication, String createdBy) {
		super(requestName, description, requestType, creatingApplication, createdBy);
	}

	/**
	 * Returns the Config Data associated with this Request.
	 *
	 * @return RequestConfigData - The Config Data associated with this Request
	 */
	@Override
	public RemoveNodepoolRequestConfigData getRequestConfigData() {
		return configData;
	}

	/**
	 * Sets the Config Data for this Request.
	 *
	 * @param configData The Config Data for this Request
	 */
	public void setRequestConfigData(RemoveNodepoolRequestConfigData configData) {
		this.configData = configData;
	}

	public Request.ResourceUsageSummary getResourceUsageSummary() {
		// Removing a node pool reports no resource usage summary.
		return null;
	}

	/**
	 * Returns whatever was set through setParentKubeClusterCreateRequest; null until then.
	 */
	public KubeClusterCreateRequest getParentKubeClusterCreateRequestRequest() {
		return parentKubeClusterCreateRequest;
	}

	public void setParentKubeClusterCreateRequest(KubeClusterCreateRequest parentKubeClusterCreateRequest) {
		this.parentKubeClusterCreateRequest = parentKubeClusterCreateRequest;
	}
}
