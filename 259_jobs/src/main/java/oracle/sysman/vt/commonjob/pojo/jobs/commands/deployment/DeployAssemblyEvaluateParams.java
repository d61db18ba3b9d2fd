/*
 * Evaluates the job parameters that later steps of an assembly deployment job read, and stores
 * them through the command manager. It first sets disable_cleanup, then decides which VMs get an
 * agent pushed, either from the list already in the request or by asking the deployment manager.
 * Walking the configuration tree, it builds sub_targets in assembly start-up order followed by any
 * remaining child nodes, while addListOfTargetstoBeCreatedAndStartedForNode gathers the VMs to
 * start and registers each VM as a target under creation. The resulting lists become vector
 * parameters, the request config data is saved, and the agent-push and shared-disk flags are set
 * last.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.StartUpOrder;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystemCollection;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.vt.service.target.entity.OracleVmTargetManageableEntity;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * Sets additional job parameters to the command manager.<br>
 * These additional job parameters are parameters relevant to assembly execution.<br>
 * 1. Sets the sub targets of the assembly as vector param<br>
 * 2. Sets the VMs for product configuration and agent push as vector params<br>
 * 3. Sets the agent push and shared disk flags as scalar params<br>
 */
public class DeployAssemblyEvaluateParams extends AbstractDeploymentCommand {

	/**
	 * Reads the request field held by the base class: ASSEMBLY_ADD_NODES requests keep that type,
	 * anything else is reported as ASSEMBLY_DEPLOYMENT.
	 */
	@Override
	protected RequestType getValidRequestType() {
		
		if(RequestType.ASSEMBLY_ADD_NODES.equals(this.request.getRequestType())) {
			return RequestType.ASSEMBLY_ADD_NODES;
		}
		return RequestType.ASSEMBLY_DEPLOYMENT;
	}

	/**
	 * Evaluates one configuration node: every considered VM goes to the NYM list, and those whose
	 * basic config says started after creation also go to the create-and-start list, which is
	 * appended to exList. exList is the caller's running list, so across nodes it keeps call
	 * order, while the names added by one call are sorted among themselves.
	 */
	private void addListOfTargetstoBeCreatedAndStartedForNode(ConfigurationNode<BaseConfiguration> confNode, List<String> exList) {
		List<String> createAndStartTargetNameList = new ArrayList<String>();	
		List<String> nymTargetNameList = new ArrayList<String>();	
		
			
		if(confNode.isMasterConfiguration()) {
			List<VirtualSystemConfig> refVms = ((VirtualSystemMasterConfig)confNode.getConfiguration()).getRefVmConfigs();
			
			// The counter counts VMs examined, not VMs started, so a master with 5 reference VMs
			// and 2 initial instances examines only the first 2. Because the counter is
			// incremented before the test, an initial-instance count of 0 never matches and all
			// reference VMs are examined.
			int numVMsAddedToListForCreationAndStart = 0;
			int numOfIntialInstances = ((VirtualSystemMasterConfig)confNode.getConfiguration()).getScalabilityAttributes().getNumInitialInstances();
			
			for(VirtualSystemConfig refVm : refVms) {
				nymTargetNameList.add(refVm.getTargetName());
				if(refVm.getBasicConfig().isStartedAfterCreation()) {
					createAndStartTargetNameList.add(refVm.getTargetName());
				}
				
				numVMsAddedToListForCreationAndStart++;
				//Loop is breaked when all the required VMs are added to the list
				if(numVMsAddedToListForCreationAndStart == numOfIntialInstances)
					break;
			}
		} else {
			
			// A plain node is a single VM, so it is always a NYM candidate and joins the start
			// list only when marked to start after creation.
			VirtualSystemConfig refVm = (VirtualSystemConfig)confNode.getConfiguration();
			nymTargetNameList.add(refVm.getTargetName());
			if(refVm.getBasicConfig().isStartedAfterCreation()) {
				createAndStartTargetNameList.add(refVm.getTargetName());
			}
		}
		
		writeOutput("List of Targets to be Created And Started : " + createAndStartTargetNameList);
		
		// sort/sequence the targets in the list so that NYMs will get added for them accordingly
		writeOutput("Sort ...");
		// String natural order is used, so "vm10" sorts before "vm2"; this order becomes part of
		// the product configuration sequence built by the caller.
		Collections.sort(createAndStartTargetNameList);
		writeOutput("Sorted List of Targets to be Created And Started : " + createAndStartTargetNameList);
		
		exList.addAll(createAndStartTargetNameList);
		// Add NYM Guest Targets
		writeOutput("Number of Targets to be considered for NYM creation : " + nymTargetNameList.size());
		LOGGER.info("Number of Targets to be considered for NYM creation : " + nymTargetNameList.size());
		if(nymTargetNameList.size() > 0) {
			writeOutput("List of VMs to be added as NYM Targets : " + nymTargetNameList);
			// sort/sequence the targets in the list so that NYMs will get added for them accordingly
			writeOutput("Sort ...");
			Collections.sort(nymTargetNameList);
			writeOutput("Sorted List of VMs to be added as NYM Targets : " + nymTargetNameList);
			// Each VM is registered in its own call with a one-element array, so an SQLException
			// for one target is logged as non-fatal and the loop moves on to the next; the method
			// never fails because of it.
			for(String nymTarget : nymTargetNameList) {
				OracleVmTargetManageableEntity[] entities = new OracleVmTargetManageableEntity[1];
				entities[0] = new OracleVmTargetManageableEntity("oracle_vm_guest", nymTarget);
				
				try {
					VtEntityManagerUtil.addTargetsToCreationList(entities, getConnection());
					writeOutput("Added following target under NYM Targets Under Creation : " + nymTarget);
					LOGGER.info("Added following target under NYM Targets Under Creation : " + nymTarget);
				} catch(SQLException sqe) {
					LOGGER.warn("Non-fatal Exception encountered." +
							"The following target will NOT appear under NYM Targets Under Creation: " + nymTarget, sqe);
					writeOutput("Non-fatal Exception encountered." +
							"The following target will NOT appear under NYM Targets Under Creation: " + nymTarget +
							". Check OMS log for more details.");
				} // end of try-catch
			} // end of for
		} // end of if
		
	}

	@Override
	protected int[] executeDeploymentCommand(HashMap cmdParams, Request request) {

		try {
			// Set before any other evaluation; if it cannot be stored the command stops with {4,2}
			// and no other parameter is written.
			addScalarParam("disable_cleanup", "false");
		} catch (SQLException e) {
			writeError("Execution Failed: Exception while setting clean up parameter");
			LOGGER.error("Execution Failed: Exception while setting clean up parameter");
			return new int[] { 4, 2 };
		}
		
		// The request is cast straight to AssemblyDeploymentRequest; this command has no separate
		// scale-up branch.
		AssemblyDeploymentRequest req = (AssemblyDeploymentRequest) request;
		writeOutput("Begin Execution: Starting the evaluation of additional job parameters for request:" + req.getRequestName());

		AssemblyDeploymentRequestConfigData configData = req.getRequestConfigData();
		
		ConfigurationNode rootConfigNode = configData.getRootConfigurationNode();
		
		// Stays empty unless an EM agent config exists and agent push is allowed; a list already
		// in the request is used as is, otherwise the deployment manager derives it after the
		// virtualization context is set on this job's connection.
		List<String> vmsForAgentPush = new ArrayList<String>();
		//Check if Agent Push is allowed. 
		if(configData.getEmAgentConfig() != null && configData.isAgentPushOperationAllowed()) { 		
			//Evaluate which VMs will have agent push configuration done
			
			//If the VMs are already listed, we just extract them from the Request object.
			if(configData.getEmAgentConfig().getVmsForAgentPush() != null)
				vmsForAgentPush = configData.getEmAgentConfig().getVmsForAgentPush();
			else {
				//Otherwise let the deployment manager evaluate the VMs for agent push
				try {
					//Initialize the VT Context.
					VirtualizationContext.setContext(getConnection(), "VT", Locale.ENGLISH);
					// updateEMAgentConfigAgentPushInfo works on the request, so the list is read
					// back from configData afterwards with the same null checks; if it is still
					// null the list stays empty, and a RequestMgmtException stops the command with
					// {4,2}.
					AssemblyDeploymentManager assDepMgr = AssemblyDeploymentManager.getInstance();
					//Read the EM Agent config info from Request and get the list of VMs
					assDepMgr.updateEMAgentConfigAgentPushInfo(req);
					
					if(configData.getEmAgentConfig() != null && configData.getEmAgentConfig().getVmsForAgentPush() != null)
						vmsForAgentPush = configData.getEmAgentConfig().getVmsForAgentPush();
				} catch(RequestMgmtException re) {
					LOGGER.error("Error while evaluating request to generate list of VMs to be used for Agent Push." + re.getMessage(), re);
					writeError("Error while evaluating request to generate list of VMs to be used for Agent Push.");
					return new int[] { 4, 2 };
				}
			}
		}
		
		Parameter param = null;
		
		List<String> vmsToBeCreatedAndStarted = new ArrayList<String>();
		
		//First, check if it is a VSC, otherwise it is a single master config or a single Guest
		if (rootConfigNode.isVirtualSystemCollection()) {
			// For a virtual system collection, the backend object holds the start-up order that
			// decides the order of sub_targets.
			VirtualSystemCollection vsc = (VirtualSystemCollection) rootConfigNode.getConfiguration()
					.getBackendObject();
			List<String> subTargets = new ArrayList<String>();
			//we should put sub targets in the same order as from the assembly definition.
			StartUpOrder order = vsc.getStartUpOrder();
			
			if(order != null){
				
				List<StartUpOrder.StartUpElement> elements = order.getElements();
				
				// Orders elements by ascending getOrder; a null element compares equal to
				// anything, and since Collections.sort is stable, elements with equal order keep
				// their original relative order.
				Comparator<StartUpOrder.StartUpElement> c = new Comparator<StartUpOrder.StartUpElement>() {
					
					@Override
					public int compare(StartUpOrder.StartUpElement o1,
							StartUpOrder.StartUpElement o2) {
						if((o1 == null) || (o2 == null))
							return 0;
						else if(o1.getOrder() < o2.getOrder())
							return -1;
						else if (o1.getOrder().intValue() == o2.getOrder().intValue())
							return 0;
						else
							return 1;
					}
				};
				
				
				
				Collections.sort(elements, c);
				
				for(StartUpOrder.StartUpElement elem: elements) {
					
					Node node = elem.getNode();

					// Finds the child configuration node whose backend object equals the start-up
					// element's node; only the first match is used, and an element with no
					// matching child adds nothing.
					for (Object subNode : rootConfigNode.getChildConfigurationNodes().keySet()) {
						String nodeName = (String) subNode;
						ConfigurationNode<BaseConfiguration> confNode = (ConfigurationNode) rootConfigNode
								.getChildConfigurationNodes().get(nodeName);
	
						if(confNode.getConfiguration().getBackendObject().equals(node)) {
							String configNodeName = confNode.getConfiguration().getTargetName();
							writeOutput("Adding Config Node's target: " + configNodeName + "to the list of sub-targets. " +
									"This config node corresponds to Assembly's Node : " + nodeName);
							subTargets.add(configNodeName);
							addListOfTargetstoBeCreatedAndStartedForNode(confNode, vmsToBeCreatedAndStarted);
							break;
						}
					}
				}
			}
			
			//Add the remaining nodes to the subtargets
			//Go through all the sub target and add them
			for (Object subNode : rootConfigNode.getChildConfigurationNodes().keySet()) {
				// Children not named in the start-up order follow in key-set iteration order, and
				// the contains check on the target name keeps nodes already added from being
				// evaluated twice. With children A, B, C and a start-up order of C then A,
				// sub_targets becomes C, A, B.
				String nodeName = (String) subNode;
				ConfigurationNode<BaseConfiguration> confNode = (ConfigurationNode) rootConfigNode
						.getChildConfigurationNodes().get(nodeName);

				String configNodeName = confNode.getConfiguration().getTargetName();
				if (!subTargets.contains(configNodeName)) {
					
					writeOutput("Adding Config Node's target: " + configNodeName + "to the list of sub-targets. " +
							"This config node corresponds to Assembly's Node : " + nodeName);
					writeOutput("Adding " + nodeName + " to the list of sub-targets");
					
					addListOfTargetstoBeCreatedAndStartedForNode(confNode, vmsToBeCreatedAndStarted);
				
					subTargets.add(configNodeName);
					
				}
			}
			
			// sub_targets is passed as one vector parameter holding every child target name in the
			// order built above.
			String subTargetsParam[] = subTargets.toArray(new String[subTargets.size()]);
			param = new Parameter("sub_targets", subTargetsParam);
		}
		else if(rootConfigNode.isMasterConfiguration()) {
			// A master config or a single VM at the root yields a one-element sub_targets list
			// holding the root's own target name.
			VirtualSystemMasterConfig masterConfig = (VirtualSystemMasterConfig) rootConfigNode.getConfiguration();
			
			addListOfTargetstoBeCreatedAndStartedForNode(rootConfigNode, vmsToBeCreatedAndStarted);
			
			String subTargets[] = new String[1];
			subTargets[0] = masterConfig.getTargetName();
			writeOutput("Adding " + subTargets[0] + " to the list of sub-targets");
			param = new Parameter("sub_targets", subTargets);
		}
		else {
			VirtualSystemConfig vsConfig = (VirtualSystemConfig) rootConfigNode.getConfiguration();
			
			addListOfTargetstoBeCreatedAndStartedForNode(rootConfigNode, vmsToBeCreatedAndStarted);
			
			String subTargets[] = new String[1];
			subTargets[0] = vsConfig.getTargetName();
			writeOutput("Adding " + subTargets[0] + " to the list of sub-targets");
			param = new Parameter("sub_targets", subTargets);
		}
		
		writeOutput("--------------------------Set Job Params GVMS_FOR_PRODUCT_CONFIG and GVMS_FOR_AGENT_PUSH ----------------------------------------------");
		
		// The accumulated create-and-start list, in the order built above, is the sequence product
		// configuration follows and is stored as gvms_for_product_config.
		writeOutput("VMs evaluated for Creation and Startup :: " + vmsToBeCreatedAndStarted);
		
		//The vmsToBeCreatedAndStarted will be the order in which
		//we will execute the Product Configuration
		Parameter param_gvms_for_product_config = new Parameter("gvms_for_product_config",
				vmsToBeCreatedAndStarted.toArray(new String[vmsToBeCreatedAndStarted.size()]));
		
		writeOutput("VM Sequence in which Product Config will be executed ::: " + vmsToBeCreatedAndStarted);
		
		try {
			
			if(configData.getEmAgentConfig() != null && configData.isAgentPushOperationAllowed()) {
				//Agent push is configured for the assembly.
			
				writeOutput("VMs marked for Agent Push by Deployer :: " + vmsForAgentPush);
				
				// Agent push only targets VMs started in this deployment: with vmsForAgentPush
				// [vm1, vm3] and started VMs [vm1, vm2], only vm1 remains, in the agent-push
				// list's own order.
				vmsForAgentPush.retainAll(vmsToBeCreatedAndStarted);
				
				writeOutput("VMs on which Agent will be pushed during this deployment as these are the ones that will be started :: " + vmsForAgentPush);
				
				Parameter param_gvms_for_agent_push = new Parameter("gvms_for_agent_push",
						vmsForAgentPush.toArray(new String[vmsForAgentPush.size()]));
				  
			
				// All vector parameters go in one addJobParams call; gvms_for_agent_push is
				// included only when agent push is configured, and any failure returns {4,7}.
				getCommandManager().addJobParams(
					new Parameter[] { param, param_gvms_for_product_config, param_gvms_for_agent_push });
			} else {
				
				
				getCommandManager().addJobParams(
					new Parameter[] { param, param_gvms_for_product_config});
				
			}
			

		} catch (Exception e) {
			writeError("Execution Failed: Error while adding the additional job parameters. Check log files for details.");
			LOGGER.error("Execution Failed: Error while adding the additional job parameters. Check log files for details.", e);
			return new int[] { 4, 7 };
		}
		
		writeOutput("----------------------------------------------------------------------------------------------------------------------------------------");
		
		try {
			writeOutput(
					"Request config data may have been modified... updating the config data in repository.");
			RequestManager reqMngr = RequestManager.getInstance();
			// The request config data is saved again because the agent-push evaluation above may
			// have written into it; a save failure returns {4,7}.
			reqMngr.updateRequestConfigData(request.getRequestId(), request.getRequestConfigData());
			writeOutput("Request config data successfully updated.");
		} catch (Exception e) {
			writeError("Execution Failed: Error while adding the additional job parameters. Check log files for details.");
			LOGGER.error("Execution Failed: Error while adding the additional job parameters. Check log files for details.", e);
			return new int[] { 4, 7 };
		}
		
		// emagent_push_required is stored as the string "true" or "false", using the same
		// condition that chose the agent-push branch above.
		Boolean pushAgent = Boolean.FALSE;
		//If we have decided to configure emagent, then set the corresponding job params
		
		if(configData.getEmAgentConfig() != null && configData.isAgentPushOperationAllowed()) {
			pushAgent = Boolean.TRUE;
			
		}
		
		try {
			super.addScalarParam("emagent_push_required", pushAgent.toString());
		}
		catch (Exception e) {
			writeError("Execution Failed: Error while adding the additional job parameters: param_enagent_push_required. Check log files for details.");
			LOGGER.error("Execution Failed: Error while adding the additional job parameters: param_enagent_push_required. Check log files for details.", e);
			return new int[] { 4, 2 };
		}
		
		// If there is some shared disk present,
		//that has to be created.
		
		try{
			
			getAssemblySharedVirtualDiskConfigurations(configData);
			
			// A LinkedHashSet drops repeated disk ids while keeping first-seen order, so two
			// shared disk configurations with the same backend id yield one entry.
			Set<String> ovfDiskIds = new LinkedHashSet<String>();
			for(AssemblyVirtualDiskConfiguration disk : getAssemblySharedVirtualDiskConfigurations(configData)) {
				ovfDiskIds.add(disk.getBackendObject().getId());
			}
			
			// create_shared_disk_flag is written in both branches; assembly_shared_disk_ids is
			// added only when at least one id exists.
			if(ovfDiskIds.size() > 0) {
				
				super.addScalarParam("create_shared_disk_flag", Boolean.toString(true));
				addVectorParams("assembly_shared_disk_ids", ovfDiskIds);
				
			} else { //The flag has to be set anyhow.
				
				super.addScalarParam("create_shared_disk_flag", Boolean.toString(false));
				
							
			}
		} catch(Exception ex) {
			writeError("Execution Failed: Error setting assembly shared disk ids", ex);
			LOGGER.error("Execution Failed: Error setting assembly shared disk ids", ex);
			return new int[] { 4, 2 };
		}
		
		return new int[] { 5, 0 };

	}
	/**
	 * Binds the given NIC configurations to networks using the deployment target from the
	 * request's init metadata; any exception is written and logged but not rethrown, so the caller
	 * carries on.
	 */
	private void setBackendNetworkFromProfile(List<? extends VirtualNicConfiguration> nicBeans) {
		
		AssemblyDeploymentRequest req = (AssemblyDeploymentRequest) request;
		AssemblyDeploymentRequestConfigData assemblyDeploymentRequestConfigData = req.getRequestConfigData();
		DeploymentTarget dTarget = assemblyDeploymentRequestConfigData.getInitMetadata().getDeploymentTarget();
		
		try {
			associatedNicsToNetworkProfileNetwork(nicBeans, dTarget);
		} catch (Exception e) {
			writeError("Execution Failed: Error bond the networkprofile with a backend network.", e);
			LOGGER.error("Execution Failed: Error bond the networkprofile with a backend network.", e);
		}
		
	}
	
	
}
