package oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl.scale;

import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.KubeScalingRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.KubeScalingRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.vt.service.request.impl.RequestImpl;

/**
 * Implementation of {@link KubeScalingRequest}. It is common to grow and shrink them.
 */
public abstract class KubeScalingRequestImpl extends RequestImpl implements KubeScalingRequest {

	/**
	 * Not set by the constructors; it must be set before submitKubeScaleJob, which reads the
	 * cluster name from it.
	 */
	private KubeScalingRequestConfigData configData;

	/**
	 * Used when a stored request is loaded and then filled in.
	 */
	public KubeScalingRequestImpl() { }

	/**
	 * Constructor
	 *
	 * @param requestName        Request Name
	 * @param description        Request Description
	 * @param creatingApplication It can be Virtualization Service, SSA, etc.
	 *                            You can give any name here
	 * @param createdBy  User Name
	 */
	public KubeScalingRequestImpl(String requestName, String description, RequestType requestType, String creatingApplication, String createdBy) {
		super(requestName, description, requestType, creatingApplication, createdBy);
	}

	/**
	 * Returns the Config Data associated with this Request.
	 *
	 * @return RequestConfigData - The Config Data associated with this Request
	 */
	@Override
	public KubeScalingRequestConfigData getRequestConfigData() {

		return configData;
	}

	/**
	 * Sets the Config Data for this Request.
	 *
	 * @param configData The Config Data for this Request
	 */
	public void setRequestConfigData(KubeScalingRequestConfigData configData) {

		this.configData = configData;
	}

	/**
	 * Scaling requests report no resource usage summary.
	 */
	public Request.ResourceUsageSummary getResourceUsageSummary() {

		return null;
	}
}
