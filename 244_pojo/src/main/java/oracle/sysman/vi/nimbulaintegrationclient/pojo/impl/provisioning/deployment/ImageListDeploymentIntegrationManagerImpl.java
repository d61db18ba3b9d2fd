/*
 * Client stubs for image-list deployment. Each method puts its Parameter arguments into an array
 * in declaration order and hands them to the inherited invokeRemoteSync, along with the manager id
 * "ImageListDeploymentIntegrationManager" and its own method name. It returns the resulting string
 * unchanged.
 */
package oracle.sysman.vi.nimbulaintegrationclient.pojo.impl.provisioning.deployment;

import oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationContext;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;
import oracle.sysman.vi.nimbulaintegration.pojo.api.provisioning.deployment.ImageListDeploymentIntegrationManager;
import oracle.sysman.vi.nimbulaintegration.pojo.bean.Parameter;
import oracle.sysman.vi.nimbulaintegrationclient.pojo.impl.AbstractClientManager;

public class ImageListDeploymentIntegrationManagerImpl extends AbstractClientManager implements ImageListDeploymentIntegrationManager {

	@Override
	public String deployImageList(EMNimbulaIntegrationContext emContext, Parameter imageListDeployData)
			throws IntegrationException {
		String methodName = "deployImageList";
		String managerName = "ImageListDeploymentIntegrationManager";
		Parameter[] params = { imageListDeployData };
		return invokeRemoteSync(emContext, managerName, methodName, params);
	}

	@Override
	public String waitForAllInstanceStatus(EMNimbulaIntegrationContext emContext, Parameter instance, Parameter waitTime, Parameter returnOnInstanceStatus)
			throws IntegrationException {
		String methodName = "waitForAllInstanceStatus";
        String managerName = "ImageListDeploymentIntegrationManager";
        // Parameters are sent by position, so the order instance, waitTime, returnOnInstanceStatus
        // must match the argument order of the remote waitForAllInstanceStatus.
        Parameter[] params = {instance,waitTime,returnOnInstanceStatus};
        return invokeRemoteSync(emContext, managerName, methodName, params);
	}

}
