package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.vt.service.request.impl.RequestImpl;

/**
 * Implementation of AssemblyDeploymentRequest.
 */
public class AssemblyDeploymentRequestImpl extends RequestImpl 
	implements AssemblyDeploymentRequest 
{	
	/**
	 * Null until it is set; the resource summary below depends on it.
	 */
	private AssemblyDeploymentRequestConfigData configData;

	/**
	 * Default constructor.
	 */
	AssemblyDeploymentRequestImpl() {
		super();
	}

	/**
	 * Constructs instance with basic required values.
	 * @param requestName 
	 * @param description 
	 * @param creatingApplication 
	 * @param createdBy 
	 */
	public AssemblyDeploymentRequestImpl(
		String requestName, 
		String description,
		String creatingApplication,
		String createdBy) 
	{
		this(
			requestName, description, 
			RequestType.ASSEMBLY_DEPLOYMENT, 
			creatingApplication, 
			createdBy);
	}

	/**
	 * Constructs instance with basic required values.
	 * @param requestName 
	 * @param description 
	 * @param requestType
	 * @param creatingApplication 
	 * @param createdBy 
	 */
	AssemblyDeploymentRequestImpl(
		String requestName, 
		String description,
		RequestType requestType, 
		String creatingApplication,
		String createdBy) 
	{
		super(
			requestName, description, requestType, creatingApplication, createdBy);
	}

	/**
	 * @return Request configuration data, or null if none
	 */
	@Override
	public AssemblyDeploymentRequestConfigData getRequestConfigData() {
		return this.configData;
	}
	
	/**
	 * Sets request configuration data.
	 * @param configData
	 */
	public void setRequestConfigData(AssemblyDeploymentRequestConfigData configData) {
		this.configData = configData;
	}

	@Override
	public Request.ResourceUsageSummary getResourceUsageSummary() {
		if (null != this.configData) {
			// The config data must be an AssemblyDeploymentRequestConfigDataImpl, or this cast
			// throws ClassCastException.
			return ((AssemblyDeploymentRequestConfigDataImpl)this.configData).generateResourceUsageSummary();
		}
		return null;
	}
}
