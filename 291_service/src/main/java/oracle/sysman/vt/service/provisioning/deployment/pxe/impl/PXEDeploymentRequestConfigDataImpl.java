/*
 * Holds the configuration data for a PXE deployment request. It passes the init metadata and
 * hardware config to the shared deployment config base, with the type fixed to PXE, and overrides
 * only usage reporting and the type getter.
 */
package oracle.sysman.vt.service.provisioning.deployment.pxe.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.pxe.api.PXEDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.pxe.api.PXERequestInitMetadata;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.DeploymentRequestConfigDataImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.HardwareConfig;
import oracle.sysman.vt.service.request.impl.ResourceUsageDetailsImpl;

public class PXEDeploymentRequestConfigDataImpl extends
		DeploymentRequestConfigDataImpl implements
		PXEDeploymentRequestConfigData {
	final static long serialVersionUID = 6573673833838883684L;

	/**
	 * Always passes DeploymentType.PXE_DEPLOYMENT to the base constructor, so callers cannot build
	 * this class with another type.
	 */
	public PXEDeploymentRequestConfigDataImpl(PXERequestInitMetadata initMetadata, HardwareConfig pxeHwConfig) {
		super (initMetadata, pxeHwConfig, DeploymentType.PXE_DEPLOYMENT);
	}
	
	/**
	 * Callers of getResourceUsageDetails must handle a null array rather than an empty one.
	 */
	@Override
	protected ResourceUsageDetailsImpl[] getResourceUsageDetails() {
		// No usage details are reported for PXE.
		return null;
	}
	
	/**
	 * Returns the fixed PXE type, matching the value given to the base constructor.
	 */
	@Override
	public DeploymentType getDeploymentType() {
		return DeploymentType.PXE_DEPLOYMENT;
	}
}
