package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.vt.service.request.impl.RequestDAO;

/** This class is used to evaluate the deploy assembly target params
 * @ jobs
 * @ deployAssemblyTargetEvaluateParams
 *
 */
public class DeployAssemblyTargetEvaluateParams extends AbstractDeploymentCommand {

	/**
	 * Sets the is_tier_instance job parameter, and for an Oracle VM server destination also
	 * serverName. Returns {5, 0} on success. Returns {4, 1} when dep_target is missing, {4, 2}
	 * when no tier matches it, and {4, 7} when adding parameters fails.
	 */
	@Override
	protected int[] executeDeploymentCommand(HashMap cmdParams, Request request) {

		AssemblyDeploymentRequest req = (AssemblyDeploymentRequest) request;
		String targetInContext = (String) cmdParams.get("dep_target");

		//target in context should never be null
		if (targetInContext == null) {
			writeOutput("Execution Failed: Required job parameter dep_target not found.");
			LOGGER
					.error("Execution Failed: Required job parameter dep_target not found.");
			// The failure code 4 is paired with a second value that tells the exit points apart: 1
			// here, 2 and 7 below.
			return new int[] { 4, 1 };
		}

		//get the root configuration node associated with the request
		AssemblyDeploymentRequestConfigData configData = req
				.getRequestConfigData();
		ConfigurationNode rootConfigNode = configData
				.getRootConfigurationNode();

		Parameter param = null;

		//evaluate the is_tier_instance parameter
		if (rootConfigNode.isVirtualSystemCollection()) {
			ConfigurationNode nodeInContext = null;
			// This is a linear scan over the children, and the first child whose configuration
			// target name equals dep_target wins. A child whose configuration or target name is
			// null would throw here, outside the try block.
			for (Object childNode : rootConfigNode.getChildConfigurationNodes()
					.keySet()) {
				String nodeName = (String) childNode;
				ConfigurationNode<BaseConfiguration> confNode = (ConfigurationNode<BaseConfiguration>) rootConfigNode
						.getChildConfigurationNodes().get(nodeName);
				String configNodeName = confNode.getConfiguration()
						.getTargetName();

				if (configNodeName.equals(targetInContext)) {
					nodeInContext = confNode;
					break;
				}
			}

			//no child configuration matches the target in context
			if (nodeInContext == null) {
				writeOutput("Execution Failed: Error while retrieving targetName's configuration from Request. Check log files for details.");
				LOGGER
						.error("Execution Failed: Error while retrieving targetName's configuration from Request. Check log files for details.");
				return new int[] { 4, 2 };
			}
			//check for each tier if it is virtual system collection or master configuration
			if (nodeInContext.isVirtualSystemCollection()
					|| nodeInContext.isMasterConfiguration()) {
				param = new Parameter("is_tier_instance", "true");
			} else {
				param = new Parameter("is_tier_instance", "false");
			}
		} else {
			//if its a master configuration then the node in context is the root config node
			if (rootConfigNode.isMasterConfiguration()) {

				ConfigurationNode confNode = rootConfigNode;
				//if it is not virtual system collection it is master configuration
				param = new Parameter("is_tier_instance", "true");
			} else {
				ConfigurationNode confNode = rootConfigNode;
				//if it is not virtual system collection it is virtual machine instance
				param = new Parameter("is_tier_instance", "false");
			}
		}

		// Both parameter additions share one try block. If serverName cannot be resolved,
		// is_tier_instance may already have been added.
		try {
			//add the is_tier_instance parameter to the job
			this.getCommandManager().addJobParams(new Parameter[] { param });

			//add the serverName job parameter to the job(this is same as the destination oracle vm target)
			DeploymentTarget deptarget = configData.getInitMetadata()
					.getDeploymentTarget();
			DeploymentTarget.TargetType depTargetType = deptarget
					.getDestinationVirtualTargetType();
			Parameter param_server_name = null;
			// serverName is only set when the destination is a single Oracle VM server. For a pool
			// or any other type it is left unset.
			if (DeploymentTarget.TargetType.oracle_vm_server.equals(depTargetType)) {
				String[] tgtDetails = RequestDAO.getTargetDetails(deptarget
						.getDestinationVirtualTargetGUID());
				// The first element of the target details is taken as the target name. The array
				// is not checked for null or length here.
				String deptargetName = tgtDetails[0];
				param_server_name = new Parameter("serverName", deptargetName);
			}

			if (param_server_name != null)
				this.getCommandManager().addJobParams(new Parameter[] { param_server_name });
		} catch (Exception e) {
			writeOutput("Execution Failed: Error while adding the additional job parameters. Check log files for details.");
			LOGGER
					.error(
							"Execution Failed: Error while adding the additional job parameters. Check log files for details.",
							e);
			return new int[] { 4, 7 };
		}
		return new int[] { 5, 0 };
	}

	/**
	 * Returns the request Type
	 */
	@Override
	protected RequestType getValidRequestType() {
		// Add-nodes requests are accepted as they are, and every other request type is validated
		// as an assembly deployment.
		return RequestType.ASSEMBLY_ADD_NODES.equals(request.getRequestType()) ? RequestType.ASSEMBLY_ADD_NODES
				: RequestType.ASSEMBLY_DEPLOYMENT;
	}

}
