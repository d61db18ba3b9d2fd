/*
 * Builds the list of VMs that a tier instance start or stop should act on, and records the
 * deployment's Oracle VM server. It confirms the target type is oracle_tier_instance, reads the
 * tier's contained entities, and saves each distinct oracle_vm_guest name as the parallel vector
 * params targets and targetTypes. It then reads the tier's request id property and loads that
 * deployment request. If the destination is an Oracle VM server, it saves that server's name as
 * the serverName scalar param. The target list is saved before the request lookup, so a later
 * failure still leaves the vector params written.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.vt.service.common.util.VtServiceUtil;

public class PrepareTierStartStopTargetListCommand extends
		AbstractAssemblyCommand {

	@Override
	protected int[] executeVTCommand(HashMap cmdParams) {
		String targetName = (String) cmdParams.get("targetName");
		String targetType = (String) cmdParams.get("targetType");

		// Unlike the assembly command, this one takes no ordering parameters; every VM in the tier
		// is handled in one phase.
		if ((targetName == null) || (targetType == null)) {
			writeOutput("Missing required parameters");
			LOGGER.error("PrepareTierStartStopTargetListCommand: Missing required parameters: targetName = "
					+ targetName + ", targetType = " + targetType);
			return new int[] { 4, 1 };
		}

		// This is an exact, case-sensitive match, and any other type returns {4, 2}.
		if (!targetType.equals("oracle_tier_instance")) {
			writeOutput("Target is not a Tier.");
			LOGGER.error("PrepareTierStartStopTargetListCommand: Target Not a Tier: targetName = " + targetName + ", targetType = " + targetType);
			return new int[] { 4, 2 };

		}

		List<ManageableEntity> menList = null;

		try {
			// get the entities contained in the Tier.
			writeOutput("Obtain the Tier's associations ...");
			
		    Connection conn = null;
		    try { 
		    	conn = getConnection();
		    	if (conn == null) {
		    		writeError("SQL Connection obtained is Null.");
		    		LOGGER.error("PrepareTierStartStopTargetListCommand: " + "SQL Connection obtained is Null.");
		    		return new int[] { 4, 7 };
		    	}
		    	// A null or empty result is allowed and leads to an empty target list instead of
		    	// an error.
		    	menList = VtServiceUtil.getTierInstanceCompositeContainedEntities(targetName, conn);
		    } catch (Exception sqle) {
		    	writeError("Exception occurred while trying to obtain list of associated entities."
						+ sqle.getMessage());
				LOGGER.error("PrepareTierStartStopTargetListCommand: Exception occurred while trying to obtain list of associated entities.",
						sqle);
				return new int[] { 4, 7 };
		    }
	
		} catch (Exception sqle) {
			writeOutput("Unable to retrieve members of " + targetName);
			writeError(sqle.getLocalizedMessage());
			LOGGER.error("PrepareTierStartStopTargetListCommand: Unable to retrieve members of " + targetName + " (" + targetType + ")",
					sqle);
			return new int[] { 4, 7 };
		}

		List<String> targets = new ArrayList<String>();
		List<String> targetTypes = new ArrayList<String>();

		if ((menList != null) && menList.size() > 0) {
			writeOutput("Number of VMs associated to Tier : " + menList.size());
			for (ManageableEntity men : menList) {
				// Only members of type oracle_vm_guest are kept. The contains check stops
				// duplicates and keeps the two lists aligned index by index.
				if (men.getType().equals("oracle_vm_guest")) {
					if (!targets.contains(men.getName())) {
						targets.add(men.getName());
						targetTypes.add("oracle_vm_guest");
    	            	writeOutput("Tier's Associated VM => " + men.getName());
					}
				}
			}
		} else {
			writeOutput("Number of Tier's Child Associations =>  " + 0);
		}
		
		try {
			// Both lists go to the list overload even when empty, unlike the assembly command,
			// which passes empty arrays.
			addVectorParams("targets", targets);
			addVectorParams("targetTypes", targetTypes);
		} catch (SQLException sqle) {
			writeOutput("Error while setting target list");
			writeError(sqle.getLocalizedMessage());
			LOGGER.error("PrepareTierStartStopTargetListCommand: Error saving vector params: Error while setting target list",
					sqle);
			return new int[] { 4, 7 };
		}
		String requestIDStr = null;

		// The request id always comes from the tier's property here; the job parameters are not
		// consulted.
		try {	
	 		// get the deployment request id for this tier
	 		requestIDStr = getRequestIdProperty(
	 				targetName, targetType);
		} catch (Exception ee) {
		    writeOutput("Failed to get RequestID for Assembly Target: "
					+ targetName);
		    writeError(ee.getLocalizedMessage());
		    LOGGER.error("PrepareTierStartStopTargetListCommand: Failed to get RequestID for Assembly Target: "
					+ targetName);
		 	return new int[] { 4, 2 };
	
		}
		 	// store the server name when the destination is an Oracle VM server
		try {
			// A null or non-numeric request id makes Integer.parseInt throw, and that lands in the
			// catch below with {4, 7}.
			VirtualizationContext.setContext(getConnection(),
						"VT",
						Locale.ENGLISH);
			oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager reqMngr = null;
			reqMngr = oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager
						   .getInstance();
			AssemblyDeploymentRequest req = (AssemblyDeploymentRequest) reqMngr
						.getRequest(Integer.parseInt(requestIDStr));
			DeploymentTarget depTarget = req.getRequestConfigData()
							.getInitMetadata().getDeploymentTarget();
		    // serverName is saved only for an Oracle VM server destination; any other destination
		    // type finishes without it.
		    if (depTarget.getDestinationVirtualTargetType().equals(
					    oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget.TargetType.oracle_vm_server)) {
			    String destGUID = depTarget.getDestinationVirtualTargetGUID();
				String serverName = oracle.sysman.emInternalSDK.vt.service.VtServiceUtil
							.getTargetNameByGuid(destGUID);
				addScalarParam("serverName", serverName);
			}
	    } catch (Exception e) {
	 		writeOutput("Error while get the Deployment target list for this request " + requestIDStr);
			writeError(e.getLocalizedMessage());
			LOGGER.error("PrepareAssemblyStartStopTargetListCommand: get the Deployment target list for this request "
			    			+ requestIDStr, e);
			return new int[] { 4, 7 };
		}
			
		return new int[] { 5, 0 };
	}

}
