/*
 * Prepares procedure data for scaling down an agent assembly. After the deployment data is
 * prepared for scale-down, the request fields are stored only when the assembly exists and its
 * agent is not in use. Otherwise agent_assembly_in_use is set to true so later steps can skip the
 * scale-down. The tier target is added in either case.
 */
package oracle.sysman.ssa.taas.controller.functions.agentcalibration;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.ssa.taas.controller.functions.AbstractTaasFunction;
import oracle.sysman.ssa.taas.controller.utils.AgentDeploymentData;
import oracle.sysman.ssa.taas.controller.utils.AgentUtils;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;

public class InitializeAgentScaleDownDPData extends AbstractTaasFunction {

  @Override
  public Object execute(Object[] params) throws ProcedureException {

    try {
      AgentDeploymentData deploymentData = TaasDPContext.getContext().getAgentDeploymentData();
      writeToJobOutput(
          "Agent Assembly Scale down for instance:" + deploymentData.getAssemblyInstanceName(),
          false);

      // When this returns false nothing is stored and no exception is thrown; the method only
      // writes a message and returns an empty string.
      if (AgentUtils.prepareAgentScaleDown(deploymentData)) {

        boolean agentInUse = false;
        String request_name, request_description, creating_application, created_by, tierName;

        request_name = deploymentData.getRequestName();
        request_description = deploymentData.getRequestDescription();
        creating_application = deploymentData.getCreatingApplication();
        created_by = deploymentData.getCreatedBy();
        tierName = deploymentData.getTierName();

        // The else branch also covers a missing assembly, which is then reported and flagged as in
        // use just like a busy agent.
        if (deploymentData.isAgentAssemblyExists()
            && !AgentUtils.getAgentInUse(deploymentData.getInstanceId().intValue())) {
          // Setting static components
          writeToJobOutput("Setting the value of request_name to:" + request_name, false);
          setScalarData("request_name", request_name);

          writeToJobOutput("Setting the value of request_description to:" + request_description,
              false);
          setScalarData("request_description", request_description);

          writeToJobOutput("Setting the value of creating_application to:" + creating_application,
              false);
          setScalarData("creating_application", creating_application);

          writeToJobOutput("Setting the value of created_by to:" + created_by, false);
          setScalarData("created_by", created_by);

          writeToJobOutput("Setting TierInstance Name to:" + tierName, false);
          setScalarData("tier_instance_name", tierName);

        } else {
          agentInUse = true;
          writeToJobOutput("Agent Instance in use.Scale down will be skipped", false);
        }

        // Written in both branches as "true" or "false", so this key is always present once
        // preparation succeeds.
        setScalarData("agent_assembly_in_use", String.valueOf(agentInUse));

        List<String> tierTargets = new ArrayList<String>();
        tierTargets.add(tierName);
        addToTargetList("targetTier", tierTargets, "oracle_tier_instance");
      } else {
        writeToJobOutput(
            "Error while setting the procedure data. Agent assembly Instance does not exist",
            false);
      }
    } catch (Exception e) {
      writeToJobOutput("Error while setting the procedure data. Please check error logs for details.",
          false);
      // Exceptions from the context or utility calls are wrapped so the procedure step fails.
      throw new ProcedureException("Error while setting the procedure data.", e);
    }

    return "";
  }
}
