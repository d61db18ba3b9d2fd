/*
 * Deploys a guest VM for PXE deployment requests by delegating the whole deployment to the base
 * class. When the base class converts a VMConfig, this class supplies a PXE-specific bean for it.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.vt.ovm.integration.beans.deployment.PxeVMConfigBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.VMConfigBean;

/** This command is used to deploy a guest vm using Pxe
 * @ jobs
 * @ deployPxe
 *
 */
public class DeployPxe extends AbstractDeploymentCommand {


	/* (non-Javadoc)
	 * @see oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment.AbstractDeploymentCommand#executeDeploymentCommand(java.util.HashMap, oracle.sysman.emInternalSDK.vt.service.request.api.Request)
	 */
	@Override
	protected int[] executeDeploymentCommand(HashMap cmdParams, Request request)
	{

		// Passes null as the only argument; neither cmdParams nor request is read here.
		return executeDeploymentForGVMOnly(null);
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment.AbstractDeploymentCommand#convertVmConfigToBean(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig)
	 */
	@Override
	protected VMConfigBean convertVmConfigToBean(VMConfig pxeVMConfig) {

		PxeVMConfigBean pxeVMConfigBean = null;
		// A null config yields a null bean rather than an empty one.
		if(pxeVMConfig != null){
			pxeVMConfigBean = new PxeVMConfigBean();
			// The two-argument overload fills the new bean from the config, and the bean is
			// returned typed as VMConfigBean.
			convertVmConfigToBean(pxeVMConfig,pxeVMConfigBean);
		}
		return pxeVMConfigBean;
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractRequestProcessingCommand#getValidRequestType()
	 */
	@Override
	protected RequestType getValidRequestType() {
		// Ties this command to PXE deployment requests only.
		return RequestType.PXE_DEPLOYMENT;
	}


}
