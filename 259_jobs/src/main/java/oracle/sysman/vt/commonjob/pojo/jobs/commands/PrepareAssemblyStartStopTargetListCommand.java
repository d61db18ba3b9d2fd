/*
 * Builds the list of member targets that one start or stop phase of an assembly instance should
 * act on, and saves it for later job steps. It checks the parameters and confirms the target type
 * is oracle_assembly_instance, then reads the assembly's contained entities over a database
 * connection. When ordering is on, it reads the startup order property as pairs of order and OVF
 * element id, then picks members whose element id matches the requested order. Phase 0 also picks
 * members that have no positive order. Without ordering, every oracle_vm_guest member is picked.
 * Members missing from an add-nodes request's node list are skipped, and the names and types are
 * saved as parallel vector params.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystemCollection;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.vt.service.common.util.VtServiceUtil;

public class PrepareAssemblyStartStopTargetListCommand extends
		AbstractAssemblyCommand {

	/**
	 * Each early exit writes a message, logs it and returns a status pair right away, so no vector
	 * params are saved on any failure path.
	 */
	@Override
	protected int[] executeVTCommand(HashMap cmdParams) {
		String targetName = (String) cmdParams.get("targetName");
		String targetType = (String) cmdParams.get("targetType");
		String isOrderAvailableStr = (String) cmdParams.get("isOrderAvailable");
		String orderStr = (String) cmdParams.get("order");
		// Boolean.parseBoolean gives true only for "true" in any case; a missing or other value
		// gives false, which selects unordered processing.
		boolean isOrderAvailable = Boolean.parseBoolean(isOrderAvailableStr);

		// The order parameter is required only when ordering is on, so a later parse of orderStr
		// under isOrderAvailable never sees null.
		if ((targetName == null) || (targetType == null)
				|| (isOrderAvailable && orderStr == null)) {
			writeOutput("Missing required parameters");
			LOGGER.error("PrepareAssemblyStartStopTargetListCommand: Missing required parameters: targetName = "
					+ targetName + ", targetType = " + targetType + ", orderStr = " + orderStr);
			return new int[] { 4, 1 };
		}

		// This is an exact, case-sensitive match, so a tier or VM target is rejected here with {4,
		// 2}.
		if (!targetType.equals("oracle_assembly_instance")) {
			writeOutput("Target is not an Assembly.");
			LOGGER.error("PrepareAssemblyStartStopTargetListCommand: Target Not an Assembly: targetName = " + targetName + ", targetType = " + targetType);
			return new int[] { 4, 2 };
		}

		List<ManageableEntity> menList = null;
		try {
			// get the entities contained in the Assembly.
			writeOutput("Obtain the Assembly's associations ...");
		    Connection conn = null;
		    try { 
		    	conn = getConnection();
		    	if (conn == null) {
		    		writeError("SQL Connection obtained is Null.");
		    		LOGGER.error("PrepareAssemblyStartStopTargetListCommand: " + "SQL Connection obtained is Null.");
		    		return new int[] { 4, 7 };
		    	}
		    	// The result can be null or empty; the member loop below checks for both and then
		    	// adds nothing.
		    	menList = VtServiceUtil.getAssemblyInstanceCompositeContainedEntities(targetName, conn);
		    } catch (Exception sqle) {
		    	writeError("Exception occurred while trying to obtain list of associated entities."
						+ sqle.getMessage());
				LOGGER.error("Exception occurred while trying to obtain list of associated entities.",
						sqle);
				return new int[] { 4, 7 };
		    }

		} catch (Exception sqle) {
			writeOutput("Unable to retrieve members of " + targetName);
			writeError(sqle.getLocalizedMessage());
			LOGGER.error("PrepareAssemblyStartStopTargetListCommand: Unable to retrieve members of " + targetName + " (" + targetType + ")",
					sqle);
			return new int[] { 4, 7 };
		}

		// Parsing runs whenever orderStr is present, so a non-numeric order such as "abc" is
		// rejected with {4, 2} even when ordering is off. When the parameter is absent the order
		// stays -1.
		int order = -1;
		try {
			if (orderStr != null) {
				order = Integer.parseInt(orderStr);
			}
		} catch (NumberFormatException nfe) {
			writeOutput("Invalid order provided");
			writeError(nfe.getLocalizedMessage());
			LOGGER.error("PrepareAssemblyStartStopTargetListCommand: Invalid order provided: order = " + orderStr,
					nfe);
			return new int[] { 4, 2 };
		}

		// A value like "-1" parses fine but is refused here. Order 0 is allowed and marks the
		// catch-all phase.
		if (order < 0 && isOrderAvailable) {
			writeOutput("Invalid order provided");
			LOGGER.error("PrepareAssemblyStartStopTargetListCommand: Invalid order provided: order = " + orderStr);
			return new int[] { 4, 2 };
		}

		String startupOrder = null;
		// ids holds the element ids for the requested order. idsWithOrder holds every element id
		// with an order above 0, which phase 0 uses to find members left without an order.
		List<String> ids = new ArrayList<String>();
		List<String> idsWithOrder = new ArrayList<String>();

		if (isOrderAvailable) {
			try {
				writeOutput("Calculating target list for order " + order
						+ "...");
				if (order == 0) {
					writeOutput("This phase will also take care of any tiers that do not have order specified...");
				}
				// get the startup order of the Assembly to start.
				startupOrder = getStartupOrderProperty(targetName, targetType); 
			} catch (SQLException sqle) {
				writeOutput("Unable to retrieve the target list for order "
						+ order);
				writeError(sqle.getLocalizedMessage());
				LOGGER.error("PrepareAssemblyStartStopTargetListCommand: Unable to retrieve the startup order (" + targetName + "," + targetType + ")", sqle);
				return new int[] { 4, 7 };
			} catch (InvalidEntityException iee) {
				writeOutput("Unable to retrieve target list for order " + order
						+ ". " + targetName + " is not a valid target");
				writeError(iee.getLocalizedMessage());
				LOGGER.error("PrepareAssemblyStartStopTargetListCommand: Unable to retrieve target list for order " + order + ". " + targetName + " is not a valid target",
						iee);
				return new int[] { 4, 2 };
			} catch (EntityException ee) {
				writeOutput("Unable to retrieve target list for order " + order);
				writeError(ee.getLocalizedMessage());
				LOGGER.error("PrepareAssemblyStartStopTargetListCommand: Unable to retrieve target list for order " + order + "(" + targetName + "," + targetType + ")", ee);
				return new int[] { 4, 255 };
			}
			// A null result leaves both id lists empty. Phase 0 then takes every member that is
			// not filtered out, and any higher phase takes none.
			List<String> parsedValue = parseStartupOrder(startupOrder);
			if (parsedValue != null) {
				// entries come in pairs: order, then element id
				for (int i = 0; i < parsedValue.size(); i++) {
					String tempOrderStr = parsedValue.get(i);
					String id = parsedValue.get(++i);
					try {
						int tempOrder = Integer.parseInt(tempOrderStr);
						if (tempOrder == order) {
							ids.add(id);
						}
						// An order of 0 or below puts the id in neither list unless it equals the
						// requested order, so such elements are picked up in phase 0.
						if (tempOrder > 0) {
							idsWithOrder.add(id);
						}
					} catch (NumberFormatException nfe) {
						// Only this pair is dropped; i has already moved past its id, so the next
						// pass starts on the next order value.
						LOGGER.warn("Unable to parse order string from parsedValue: tempOrderStr = " + tempOrderStr, nfe);
						continue;
					}
				}
			}
		} else {
			writeOutput("No ordering specified. All VMs will be processed in this phase...");
		}

		List<String> targets = new ArrayList<String>();
		List<String> targetTypes = new ArrayList<String>();

		// A non-empty request_id parameter takes priority. A null or empty one is replaced by the
		// assembly's request id property.
		String requestIDStr = (String) cmdParams.get("request_id");
		try {	
				//if request Id not set, get the requestId from the assembly instance target.
			if ((requestIDStr == null) || (""
							.equals(requestIDStr)))
				requestIDStr = getRequestIdProperty(
						targetName, targetType);
	    	} catch (Exception ee) {
		 		writeOutput("Failed to get RequestID for Assembly Target: "
								+ targetName);
		 		writeError(ee.getLocalizedMessage());
		 		LOGGER.error("PrepareAssemblyStartStopTargetListCommand: Failed to get RequestID for Assembly Target: "
								+ targetName);
	 			return new int[] { 4, 2 };

		 	}
		     // This list stays null unless a request id is found and names an add-nodes request,
		     // and a null list disables the deployment filter below.
		     List<String> targetsForThisDeploy = null;
		 	// If requestID is present, get all targets for this request
		 	if ((requestIDStr != null) && (requestIDStr.length() > 0)) {
		 		// get the deployed nodes for this request
		 		try {
		 			targetsForThisDeploy = getDeployedNodesListForRequest(requestIDStr);
			    } catch (Exception e) {
		 			writeError("Error while get the target list for this request");
				    writeError(e.getLocalizedMessage());
				    LOGGER.error("PrepareAssemblyStartStopTargetListCommand: get the target list for this request",
				    		 e);
					return new int[] { 4, 7 };
		 		}
		 	}

		// The contains checks before each add keep the names unique and keep targets and
		// targetTypes the same length and in the same order.
		if ((menList != null) && menList.size() > 0) {
			for (ManageableEntity men : menList) {
				String destTargetName = men.getName();
				String destTargetType = men.getType();
				boolean bFilter = false;
				// skip targets that are not part of this deployment
				if ((targetsForThisDeploy != null) &&
					!targetsForThisDeploy.contains(destTargetName))
					bFilter=true;
				
				if (bFilter)
					continue;
				
				// A failure to read one member's element id only skips that member with a warning
				// and does not fail the whole phase.
				if (isOrderAvailable) {
					try {
						// get the OVF element id of this target
						String targetOvfElementId = getOvfElementIdProperty(destTargetName, destTargetType);

						// Example: with idsWithOrder [web, db], a member whose element id is
						// "cache", or that has none, is added in phase 0, but one tagged "web" is
						// not.
						if (order == 0) {
							if (((targetOvfElementId == null) || !isInList(idsWithOrder, targetOvfElementId)) && !targets.contains(destTargetName)) {
							   
							    targets.add(destTargetName);
							    targetTypes.add(destTargetType);
							    writeOutput("Target Added : " + destTargetName
										+ " of Type : " + destTargetType);
							}
						} else {
							// isInList returns false for a null element id, so a member without
							// one is added only in phase 0.
							if (isInList(ids, targetOvfElementId)
									&& !targets.contains(destTargetName)) {
								targets.add(destTargetName);
								targetTypes.add(destTargetType);
								writeOutput("Target Added : " + destTargetName
										+ " of Type : " + destTargetType);
							}
						}
					} catch (Exception e) {
						writeOutput("Unable to inspect "
								+ destTargetName
								+ "("
								+ TargetMetricUtil
								.getLocalizedTargetTypeLabel(destTargetType)
								+ "). Skipping...");
						writeError(e.getLocalizedMessage());
						LOGGER.warn("PrepareAssemblyStartStopTargetListCommand: Unable to inspect "
								+ destTargetName
								+ "("
								+ TargetMetricUtil
								.getLocalizedTargetTypeLabel(destTargetType)
								+ "). Skipping...", e);
						continue;
					}
				} else {
					// Without ordering, only oracle_vm_guest members are collected, and other
					// member types are ignored.
					if (destTargetType.equals("oracle_vm_guest")
							&& !targets.contains(destTargetName)) {
							targets.add(destTargetName);
						    targetTypes.add("oracle_vm_guest");
						    writeOutput("Target Added : " + destTargetName
									+ " of Type : " + "oracle_vm_guest");
					}

				}
			}
		}

		writeOutput(" Number of target instances to be processed in this phase : "
				+ targets.size());

		try {
			// an empty list is stored as an array
			if ((targets != null) && targets.size() == 0) {
				addVectorParams("targets", targets.toArray(new String[0]));
				addVectorParams("targetTypes", targetTypes
						.toArray(new String[0]));
			}
			else {
				addVectorParams("targets", targets);
				addVectorParams("targetTypes", targetTypes);
			}
		} catch (SQLException sqle) {
			writeOutput("Error while setting target list");
			writeError(sqle.getLocalizedMessage());
			LOGGER.error("PrepareAssemblyStartStopTargetListCommand: Error saving vector params: " +
				"Error while setting target list", sqle);
			return new int[] { 4, 7 };
		}

		// {5, 0} is returned even when no target was selected; the count written above shows that
		// case.
		return new int[] { 5, 0 };
	}

	/**
	 * Does a linear scan with equals and returns false for a null list or a null item.
	 */
	private boolean isInList(List<String> l, String item) {
		if (l != null) {
			for (String s : l) {
				if (s.equals(item)) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Sets the virtualization context on a fresh connection, then loads the request by integer id,
	 * so a non-numeric id throws to the caller. The serverName scalar param is stored before the
	 * request type is checked, so it is set for any request whose destination is an Oracle VM
	 * server. Only ASSEMBLY_ADD_NODES requests return a node list; the others return null.
	 */
	private List<String> getDeployedNodesListForRequest(String requestID) throws Exception
	{
		VirtualizationContext.setContext(getConnection(), "VT", Locale.ENGLISH);
		oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager reqMngr = null;
		reqMngr = oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager.getInstance();
	    AssemblyDeploymentRequest req = (AssemblyDeploymentRequest) reqMngr.getRequest(Integer.parseInt(requestID));
		DeploymentTarget depTarget = req.getRequestConfigData().getInitMetadata().getDeploymentTarget();
		if (depTarget.getDestinationVirtualTargetType().equals(
				oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget.TargetType.oracle_vm_server)) {
			String destGUID = depTarget.getDestinationVirtualTargetGUID();
			String serverName = oracle.sysman.emInternalSDK.vt.service.VtServiceUtil.getTargetNameByGuid(destGUID);
			addScalarParam("serverName", serverName);
		}
		
		if (!RequestType.ASSEMBLY_ADD_NODES.equals(req.getRequestType())) {
			return null;
		}
		
		AssemblyDeploymentRequestConfigData configData = req.getRequestConfigData();
		ConfigurationNode rootConfigNode = configData.getRootConfigurationNode();
	
		List<String> subTargets = new ArrayList<String>();
		// A collection root gives the names of all its child nodes, and a master or single system
		// config gives its one target name.
		if (rootConfigNode.isVirtualSystemCollection()) {
			VirtualSystemCollection vsc = (VirtualSystemCollection) rootConfigNode
					.getConfiguration().getBackendObject();
		// collect the names of the child nodes
			for (Object subNode : rootConfigNode
					.getChildConfigurationNodes().keySet()) {
				// The keys of the child node map are the node names that later match member target
				// names.
				String nodeName = (String) subNode;
				subTargets.add(nodeName);
			}
		} else if (rootConfigNode.isMasterConfiguration()) {
			VirtualSystemMasterConfig masterConfig = (VirtualSystemMasterConfig) rootConfigNode
					.getConfiguration();
			subTargets.add(masterConfig.getTargetName());
		} else {
			VirtualSystemConfig vsConfig = (VirtualSystemConfig) rootConfigNode
					.getConfiguration();
			subTargets.add(vsConfig.getTargetName());
		}
		
		return subTargets;
	}
}
