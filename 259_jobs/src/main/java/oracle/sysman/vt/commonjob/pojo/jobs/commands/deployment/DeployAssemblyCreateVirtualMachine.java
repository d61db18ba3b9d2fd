/*
 * Creates one virtual machine for an assembly deployment job, naming it by the dep_target job
 * parameter. executeDeploymentCommand reads the config data from either a scale-up request or an
 * assembly deployment request. It collects the request's VM configurations into a map and looks up
 * the one for dep_target. A feasibility check on that single node yields a placement, which gives
 * the destination target, and the VM is then deployed there from the assembly. For zone targets,
 * the destination pool's name is added as a job parameter for later steps of the same job; each
 * failure point returns its own int pair, and {5,0} is returned only when every step finishes.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.placement.api.Placement;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.common.util.VirtualizationUtil;
import oracle.sysman.vt.service.request.impl.RequestDAO;

public class DeployAssemblyCreateVirtualMachine extends AbstractDeploymentCommand {

	@Override
	protected int[] executeDeploymentCommand(HashMap cmdParams, Request request) {

		AssemblyDeploymentRequest req = null;
		ScaleUpRequest scalReq = null;
		AssemblyDeploymentRequestConfigData configData = null;
		
		// A ScaleUpRequest nests the assembly config data one level deeper, under its own request
		// config data; any other request is cast to AssemblyDeploymentRequest and read directly.
		if(request != null && request instanceof ScaleUpRequest) {
			scalReq = (ScaleUpRequest) request;
			configData = scalReq.getRequestConfigData().getAssemblyDeploymentRequestConfigData();
		} else {
			req = (AssemblyDeploymentRequest) request;
			configData = req.getRequestConfigData();
		}


		// get the target instance name which needs to be created
		String targetInContext = (String) cmdParams.get("dep_target");

		String parentTierInstance = (String) cmdParams.get("parent_tier_instance");
		// A name of only spaces counts as missing, since it is trimmed before the length check,
		// and the command stops with {4,1}.
		if (targetInContext == null || targetInContext.trim().length() == 0) {
			writeError("Execution Failed: Required job parameter dep_target i.e the name of the VM instance to be created is Null or Empty.");
			LOGGER.error("Execution Failed: Required job parameter dep_target i.e the name of the VM instance to be created is Null or Empty.");
			return new int[] { 4, 1 };
		}
		writeOutput("Begin Execution: Virtual machine target instance to be created: " + targetInContext);
		LOGGER.info("Begin Execution: Virtual machine target instance to be created: " + targetInContext);

		// The parent defaults to the assembly instance; a parent_tier_instance parameter, when
		// present, replaces both the name and the type with those of the tier instance.
		String parentTargetType = "oracle_assembly_instance";
		String parentTargetName = configData.getAssemblyInstanceName();
		// Check whether parent tier instance name has been set
		if(parentTierInstance != null) {
			parentTargetName = parentTierInstance;
			parentTargetType = "oracle_tier_instance";
			writeOutput("Virtual machine target instance to be created under parent tier instance: " + parentTierInstance);
			LOGGER.info("Virtual machine target instance to be created under parent tier instance: " + parentTierInstance);
		}

		// The target instance name with which the VM should be created shall now be checked in the Assembly Mapping of the Assembly Request Config
		// Data
		ConfigurationNode rootConfigNode = configData.getRootConfigurationNode();
		VirtualSystemConfig vsConfig = null;
		
		// addToMap fills this map from the configuration tree starting at the root; its key set is
		// echoed to output so a failed lookup below can be compared against the names actually
		// present.
		Map<String, VirtualSystemConfig> virtualMachines = new HashMap<String, VirtualSystemConfig>();
		addToMap(rootConfigNode, virtualMachines);
		
		writeOutput("\nList of VM Instances under Tier in Request --- ");
		LOGGER.info("\nList of VM Instances under Tier in Request --- ");
		for (Map.Entry<String, VirtualSystemConfig> ent : virtualMachines.entrySet()) {
			writeOutput(ent.getKey());
			LOGGER.info(ent.getKey());
		}
		
		writeOutput("\nCheck if the configuration object of the VM to be created exists in the Request ... ");
		LOGGER.info("\nCheck if the configuration object of the VM to be created exists in the Request ... ");
		
		// Lookup is by exact key, so dep_target must match a map key character for character,
		// otherwise the command stops with {4,2} before any placement work.
		vsConfig = virtualMachines.get(targetInContext);
		if (vsConfig == null) {
			writeError("Error: Virtual System Config object not found for VM to be created in Request.");
			LOGGER.error("Error: Virtual System Config object not found for VM to be created in Request.");
			return new int[] { 4, 2 };
		}
	
		DeploymentTarget destinationTarget = null;
		try {
			// Only the VM being created is passed as a relevant node, so the feasibility check and
			// placement cover just this one VM.
			List<Object> relevantNodes = new ArrayList<Object>();
			relevantNodes.add(targetInContext);
			Placement placement = checkAssemblyDeploymentFeasibility(request, relevantNodes);
			
			
			// The VM's configuration is the demand; the placement returns the resource chosen for
			// it, cast to DeploymentTarget.
			destinationTarget = (DeploymentTarget)placement.getPlacementROGivenDemandRO(vsConfig);
			
			// Now get the destination target details, so that we can create
			// VMs from templates.
			
			String[] destTgtDetails = RequestDAO.getTargetDetails(destinationTarget.getDestinationVirtualTargetGUID());
			// getTargetDetails returns the destination's name at index 0 and its type at index 1;
			// both feed the manager version check below.
			String destinationTargetName = destTgtDetails[0];
			String destinationTargetType = destTgtDetails[1];
			// Now that we have the destination target type, lets create the
			// VM.
			
			String nodeIdForTemplate = null;

			// compareOVMManagerVersion is non-negative when the manager is at or above 3.4.1, so a
			// 3.4.1 or later manager identifies the template node by the backend object's name and
			// an older one, such as 3.3, by its id.
			Boolean greateOrEquaOVM341 = VtServiceUtil.compareOVMManagerVersion(destinationTargetName, destinationTargetType, "3.4.1") >= 0;
			if(greateOrEquaOVM341){
				nodeIdForTemplate = vsConfig.getBackendObject().getName();
			}else{
				nodeIdForTemplate = vsConfig.getBackendObject().getId();
			}
			
			deployVMFromAssembly(vsConfig, nodeIdForTemplate, destinationTarget);
			writeOutput("End Execution: Virtual machine target instance created: " + targetInContext + " successfully");
			LOGGER.info("End Execution: Virtual machine target instance created: " + targetInContext + " successfully");
			
			// compromise here for handling server pool targets
			// Add the 'server_pool_name' job param so that 'server pool' configuration can be performed as part of same job
			String targetType = (String) cmdParams.get("targetType");
			// Only zone targets get the extra parameter: the destination GUID is resolved to a
			// pool name and stored as server_pool_name, so pool configuration in the same job can
			// read it; both inner failures return {4,7}, the same code as the outer catch.
			if (targetType.equals("oracle_vm_zone")) {
				//get pool name from pool guid
				String poolGuid = destinationTarget.getDestinationVirtualTargetGUID();
				try {
					String[] tgtInfor = VirtualizationUtil.getTargetInfoByGuid(poolGuid);
					String poolName = tgtInfor[0];
	
					Parameter param = null;
					param = new Parameter("server_pool_name", poolName);
	
					try {
						this.getCommandManager().addJobParams(new Parameter[] { param });
					} catch (Exception e) {
						writeError("Execution Failed: Error while adding the additional job parameters. Check log files for details.", e);
						LOGGER.error("Execution Failed: Error while adding the additional job parameters. Check log files for details.", e);
						return new int[] { 4, 7 };
					}
				} catch (VirtualizationException ve) {
					writeError("Execution Failed: Get pool target information by pooGuid failed.", ve);
					LOGGER.error("Execution Failed: Get pool target information by pooGuid failed.", ve);
					return new int[] { 4, 7 };
				}
			}
			
		} catch (Exception e) {
			// Any exception from the feasibility check through the zone parameter step lands here
			// and returns {4,7}.
			writeError("Execution Failed: Create VM failed.", e);
			LOGGER.error("Execution Failed: Create VM failed.", e);
			return new int[] { 4, 7 };
		}
		
		return new int[] { 5, 0 };
	}



	@Override
	protected RequestType getValidRequestType() {
		// this.request is the command's own request field, not the executeDeploymentCommand
		// argument; an ASSEMBLY_ADD_NODES request keeps that type and every other type is reported
		// as ASSEMBLY_DEPLOYMENT.
		if(RequestType.ASSEMBLY_ADD_NODES.equals(this.request.getRequestType())) {
			return RequestType.ASSEMBLY_ADD_NODES;
		}
		return RequestType.ASSEMBLY_DEPLOYMENT;
	}

}
