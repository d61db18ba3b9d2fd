/*
 * Acts as the PXE-specific deployment manager. Each operation passes its arguments to a shared
 * DeploymentUtil helper, and the two request methods add the PXE_DEPLOYMENT type so the shared
 * code builds or updates the request as a PXE deployment. The class keeps no state of its own
 * beyond a logger.
 */
package oracle.sysman.vt.service.provisioning.deployment.pxe.impl;

import oracle.sysman.emInternalSDK.vt.service.VtServiceException;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.pxe.api.PXEDeploymentManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.DeploymentRequestConfigDataImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil;

public class PXEDeploymentManagerImpl extends PXEDeploymentManager {
	private static final Logger _logger = Logger.getLogger(PXEDeploymentManagerImpl.class);

	/**
	 * Creates a new request by passing all metadata through to DeploymentUtil.initRequest, with
	 * the deployment type fixed to PXE. RequestMgmtException from the helper propagates unchanged.
	 */
	public DeploymentRequest initRequest(String requestName, String description, String creatingApplication, String createdBy, DeploymentRequestInitMetadata coreMetadata)
  throws RequestMgmtException {
		return DeploymentUtil.initRequest(requestName, description, creatingApplication, createdBy, coreMetadata, DeploymentRequestConfigDataImpl.DeploymentType.PXE_DEPLOYMENT);
	}

	/**
	 * Applies updated metadata to an existing request through the shared helper, again with the
	 * type fixed to PXE so the result stays a PXE request.
	 */
	public DeploymentRequest updateRequest(DeploymentRequest request, DeploymentRequestInitMetadata updatedMetadata)
	  throws RequestMgmtException {
		return DeploymentUtil.updateRequest(request, updatedMetadata, DeploymentRequestConfigDataImpl.DeploymentType.PXE_DEPLOYMENT);
	}

	/**
	 * vmConfig is untyped here and reaches DeploymentUtil.updateStorageConfigListByVmSize as is,
	 * together with the size value and the master flag. Any type handling of it happens in that
	 * helper.
	 */
	public void updateByVmSize(Object vmConfig, String VmSizeVal, boolean isMaster) throws RequestMgmtException, VtServiceException{
		DeploymentUtil.updateStorageConfigListByVmSize(vmConfig, VmSizeVal, isMaster);
	}
}
