/*
 * Abstract base for deployment requests that keeps the request's configuration in a protected
 * field shared with subclasses. The subclasses supply typed access to that field and build the
 * resource summary from it.
 */
package oracle.sysman.vt.service.provisioning.deployment.common.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.vt.service.request.impl.RequestImpl;

public abstract class DeploymentRequestImpl extends RequestImpl implements
		DeploymentRequest {
	/**
	 * Holds the configuration info for this deployment request
	 */
	protected DeploymentRequestConfigData configData;
	
	/**
	 * No-arg constructor; configData stays null until set.
	 */
	protected DeploymentRequestImpl(){}
	
	protected DeploymentRequestImpl(String requestName, String description,
			RequestType type, String creatingApplication, String createdBy) {
		super(requestName, description, type, creatingApplication, createdBy);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public abstract DeploymentRequestConfigData getRequestConfigData();
	
	/**
	 * Accepts any DeploymentRequestConfigData, so subclasses that cast the field on read depend on
	 * the matching type being passed here.
	 */
	public void setRequestConfigData(DeploymentRequestConfigData configData) {
		this.configData = configData;
	}
	
	/**
	 * {@inheritDoc}
	 * Resource summary for deployment requests. 
	 */
	@Override
	public abstract Request.ResourceUsageSummary getResourceUsageSummary();
}
