/*
 * Represents a PXE deployment request on top of the shared deployment request base, with the
 * request type fixed to PXE_DEPLOYMENT. The handler in this package uses the package-private
 * constructor and setter to rebuild stored requests. Resource usage is derived from the config
 * data when it is present.
 */
package oracle.sysman.vt.service.provisioning.deployment.pxe.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.pxe.api.PXEDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.pxe.api.PXEDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.DeploymentRequestImpl;

public class PXEDeploymentRequestImpl extends DeploymentRequestImpl implements
		PXEDeploymentRequest {

	/**
	 * Package-private and empty, so PXEDeploymentRequestHandler can create a shell that RequestDAO
	 * then fills before the config is set.
	 */
	PXEDeploymentRequestImpl() {}

	public PXEDeploymentRequestImpl(String requestName, String description, String creatingApplication, String createdBy) {
		super(requestName, description, RequestType.PXE_DEPLOYMENT, creatingApplication, createdBy);
	}


	@Override
	public PXEDeploymentRequestConfigData getRequestConfigData() {
		return (PXEDeploymentRequestConfigData)configData;
	}
	
	/**
	 * Package-private, so only code in this package, such as the handler's recreate and
	 * applyPlanToRequest, can replace the config.
	 */
	void setRequestConfigData(PXEDeploymentRequestConfigData configData) {
		this.configData = configData;
	}

	/**
	 * The cast requires the config to be a PXEDeploymentRequestConfigDataImpl. Any other
	 * implementation of the interface would throw ClassCastException here.
	 */
	@Override
	public Request.ResourceUsageSummary getResourceUsageSummary() {
		// return something only if configData is available...
		if (this.configData != null)
			return ((PXEDeploymentRequestConfigDataImpl)configData).generateResourceUsageSummary();
		else
			return null;
	}
	
}
