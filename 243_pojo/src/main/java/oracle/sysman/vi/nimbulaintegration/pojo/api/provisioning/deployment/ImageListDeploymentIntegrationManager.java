package oracle.sysman.vi.nimbulaintegration.pojo.api.provisioning.deployment;

import oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationContext;
import oracle.sysman.vi.nimbulaintegration.pojo.api.IntegrationManager;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;
import oracle.sysman.vi.nimbulaintegration.pojo.bean.Parameter;

/**
 * Deploys an image list and then waits on the instances the deployment created.
 */
public interface ImageListDeploymentIntegrationManager extends IntegrationManager
{
    /**
     * Registration key for this manager, spelled as the full interface name.
     */
    public static final String MANAGER_ID = "ImageListDeploymentIntegrationManager";

    /**
     * MethodName: deployImageList
     *
     * This method deploys the Given Image List
     *
     * @param oContext
     * @param oParameter
     * @return
     * @throws IntegrationException
     */
    public String deployImageList(EMNimbulaIntegrationContext oContext, Parameter oParameter) throws IntegrationException;

    /**
     * MethodName: waitForAllInstanceStatus
     *
     * This method provides the status of all instances created by deployer
     *
     * @param oContext
     * @param oParameter
     * @param oDeploymentParam
     * @param oStatus
     * @return
     * @throws IntegrationException
     */
    public String waitForAllInstanceStatus(EMNimbulaIntegrationContext oContext, Parameter oParameter, Parameter oDeploymentParam,
            Parameter oStatus) throws IntegrationException;

}
