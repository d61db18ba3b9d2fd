/*
 * Finishes a template-style deployment for one guest virtual machine, and is reused as is by the
 * ISO, PXE and import commands. It resolves the gvm_name job parameter to a UUID through the
 * entity's GUID and a command-manager variable. It then reads that machine's VMConfig from the
 * request to create the target and its associations and to set the start flag. For destinations
 * that are Oracle VM servers, it also pins the start policy to CURRENT_SERVER. Each failure
 * returns its own pair: {4, 1}, {4, 7} or {4, 2}, and reaching the end returns {5, 0}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.template.api.TemplateDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.StartPolicy;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.job.model.Variable;

public class CreateVMTargetTemplateCmd
    extends AbstractDeploymentCommand
{

    public CreateVMTargetTemplateCmd() {
    }

    @Override
    protected int[] executeDeploymentCommand(HashMap cmdParams, Request request) {
        // Every path out of the lookup block either assigns this value or returns, so it is always
        // set when it is used below.
        String gvmUuid;

        String gvmName = (String) cmdParams.get("gvm_name");
        Variable var = null;
        try {

            // We need to get the gvmUuid from the name. In the job parameter we only get the name
            // of the guest virtual machine. Here we find the target guid and get the variable
            // which contains the uuid.
            ManageableEntity entity = new ManageableEntity("oracle_vm_guest" , gvmName);
            String gvmGuid =  EntityManager.instance().getEntityGuid(getConnection(), entity);
            // The UUID is stored as a command-manager variable keyed by the entity GUID. A missing
            // variable and an empty or null value both end with {4, 1}.
            var = getCommandManager().getVariable(gvmGuid);
            if (var == null) {
                writeError("Unable to find gvm uuid for gvm " + gvmName);
                LOGGER.error("Unable to find gvm uuid for gvm " + gvmName);
                return new int[] {4, 1};
            }
            gvmUuid = var.getValue().getString();
            if (gvmUuid == null || gvmUuid.length() == 0) {
                writeError("Unable to find gvm uuid for gvm " + gvmName);
                LOGGER.error("Unable to find gvm uuid for gvm " + gvmName);
                return new int[] {4, 1};

            }
        } catch (SQLException e) {
            writeError("SQLException with message '" + e.getMessage() + "'");
            LOGGER.error("SQLException with message '" + e.getMessage() + "'");
            return new int[] {4, 7};
        } catch (InvalidEntityException iee) {
            writeError("Invalid Entity Exception with message '" + iee.getMessage() + "'");
            LOGGER.error("Invalid Entity Exception with message '" + iee.getMessage() + "'");
            return new int[] {4, 7};
        }

        // The request must be a DeploymentRequest; this cast sits outside any try block.
        DeploymentRequest templateDeploymentRequest = (DeploymentRequest) request;
        DeploymentRequestConfigData templateDeploymentRequestConfigData =
            templateDeploymentRequest.getRequestConfigData();
        Map<String, VMConfig> vmConfigsMap = templateDeploymentRequestConfigData.getVmConfigs();
        // VM configs are keyed by the same gvm_name. If no entry exists, the null config fails
        // inside the next try block and the job ends with {4, 2} rather than crashing.
        VMConfig tempVmConfig = vmConfigsMap.get(gvmName);
        boolean setFirstBootPEndingProp = false;
        // Only TemplateDeploymentRequest instances set the first-boot-pending property. The ISO,
        // PXE and import subclasses pass false unless their request object is of that class.
        if (request instanceof TemplateDeploymentRequest) {
            setFirstBootPEndingProp = true;
        }

        try {
            // Target creation must succeed before the start flag is set. Any exception from either
            // call ends with {4, 2}, so the start-policy update is never tried for a target that
            // was not created.
            createVMTargetAndAssoc(gvmName, gvmUuid, tempVmConfig.isSavedAtDeletion(), setFirstBootPEndingProp);
            setStartGVMFlag(tempVmConfig.getBasicConfig().isStartedAfterCreation());

        } catch (Exception e) {
            writeError("Exception with message '" + e.getMessage() + "'");
            LOGGER.error("Exception with message '" + e.getMessage() + "'");
            return new int[] {4, 2};
        }
        DeploymentTarget deploymentTarget =
            templateDeploymentRequestConfigData.getInitMetadata().getDeploymentTarget();
        // Other destination types skip the policy update and go straight to {5, 0}.
        if (DeploymentTarget.TargetType.oracle_vm_server.equals(deploymentTarget.getDestinationVirtualTargetType())) {
            // If create from VM template is targeting a server, update the start server policy to CURRENT_SERVER
            boolean sucess = updateVMStartPolicy(deploymentTarget, gvmName, gvmUuid, StartPolicy.CURRENT_SERVER);
            if (!sucess) {
                writeError("Exception updating GVM start policy ");
                LOGGER.error("Exception updating GVM start policy ");
                return new int[] {4, 1};
            }
        }

        // Reached only after the UUID lookup, target creation, start flag and any needed policy
        // update have all succeeded.
        return new int[] {5, 0};
    }
    @Override
    protected RequestType getValidRequestType() {
        return RequestType.TEMPLATE_DEPLOYMENT;
    }
}
