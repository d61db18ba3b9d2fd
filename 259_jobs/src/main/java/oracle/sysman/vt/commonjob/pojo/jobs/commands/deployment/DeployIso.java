/*
 * Deploys a guest VM for ISO deployment requests by delegating the whole deployment to the base
 * class. When the base class converts a VMConfig, this class supplies an ISO-specific bean for it.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.vt.ovm.integration.beans.deployment.IsoVMConfigBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.VMConfigBean;

/** This command is used to deploy a guest vm from an Iso archive
 * @ jobs
 * @ deployIso
 *
 */
public class DeployIso extends AbstractDeploymentCommand {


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
	protected VMConfigBean convertVmConfigToBean(VMConfig isoVMConfig) {

		IsoVMConfigBean isoVMConfigBean = null;

		// A null config yields a null bean rather than an empty one.
		if (isoVMConfig != null) {
		isoVMConfigBean = new IsoVMConfigBean();
		// The two-argument overload fills the new bean from the config, and the bean is returned
		// typed as VMConfigBean.
		convertVmConfigToBean(isoVMConfig, isoVMConfigBean);
		}
		return isoVMConfigBean;
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractRequestProcessingCommand#getValidRequestType()
	 */
	@Override
	protected RequestType getValidRequestType() {
		// Ties this command to ISO deployment requests only.
		return RequestType.ISO_DEPLOYMENT;
	}


}
