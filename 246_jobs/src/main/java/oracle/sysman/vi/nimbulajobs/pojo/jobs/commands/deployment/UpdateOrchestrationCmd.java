/*
 * Pushes new JSON content to an existing orchestration on a Nimbula site as one job step, and
 * returns a two-element int array as the result. Inputs are read and checked one at a time, from
 * the parameter map and from a large parameter. The site name, orchestration name and credential
 * reference fall back to lookups when the map lacks them. Each failed check is logged through
 * writeErrorAndOutput with the request id and the shared errMsg, and the method then returns at
 * once. Only a completed update that returns an orchestration reaches {5, 0}.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.deployment;

import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.cfw.core.request.RequestStepLog;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;

public class UpdateOrchestrationCmd extends AbstractViCommand 
{
	/**
	 * Executes the business logic and returns the error/success status of the command
	 * 
	 * @param cmdParams - Parameter map for the command to be executed
	 * 
	 * @return status code pair
	 */
	@Override
	protected int[] executeViCommand(HashMap cmdParams) 
	{
		// errMsg is the common summary passed with every failure below, while the first argument
		// of each call names the specific cause.
		final String errMsg = "Error updating Orchestration";
		writeOutput("Preparing to update Orchestration..");
		
		//Get the Request Id of the cfw request which executed this job (if running via a job)
		String reqId = null;
		// requestId is optional; when it is absent, reqId stays null and is still passed to every
		// log call.
		if (cmdParams.containsKey("requestId"))
			reqId = (String) cmdParams.get("requestId");
		
		//Register the GUID of the Job execution with CFW
		if (!SdkViServiceUtil.registerJobExecutionGuid(m_oManager, m_sName, reqId, m_oConnection)) {
			// A failed registration is only reported; execution continues to the parameter checks.
			writeErrorAndOutput("Error registering the Job/DP execution Guid with CFW!");
		}

		//Get the parameters of the command to be executed
		String targetType = (String) cmdParams.get("target_type");
		
	    //Check if the passed in Target Type is valid
	    if (!SdkViServiceUtil.isValid(targetType)){
	     	// Each missing or empty input returns {4, 1}; lookup and read failures return {4, 2}
	     	// or {4, 4} instead, as the returns below show.
	     	writeErrorAndOutput("Target type should not be null or empty.", reqId, errMsg, RequestStepLog.LogType.ERROR);
	     	return new int[]{4, 1};
	    }

	    //Check if the passed in Target Name is valid
	    String targetName = (String) cmdParams.get("target_name");
	    if (!SdkViServiceUtil.isValid(targetName)){
	    	writeErrorAndOutput("Target name should not be null or empty.", reqId, errMsg, RequestStepLog.LogType.ERROR);
	    	return new int[]{4, 1};
	    }

	    //Get the update Orchestration json content
	    String json = null;
	    try {
	    	// The JSON body is read as a large parameter rather than from cmdParams, so a read
	    	// failure surfaces as SQLException and returns {4, 2}.
	    	json = getLargeParameterAsString("json_content");
	    }
	    catch(SQLException se) {
	    	writeErrorAndOutput("Error trying to retrieve JSON content as large param.", se, reqId, 
	    			errMsg, RequestStepLog.LogType.ERROR);
	    	return new int[]{4, 2};
	    }
	    
	    //Check if the json content is valid
	    if (!SdkViServiceUtil.isValid(json)) {
	    	writeErrorAndOutput("JSON content should not be null or empty.", reqId, errMsg, RequestStepLog.LogType.ERROR);
	    	return new int[]{4, 1};
	    }
	    writeOutput("JSON Content: \n"+json);
	    
	    //Get the form param - siteTargetName
	    String siteTargetName = (String) cmdParams.get("site_target_name");
	    // When site_target_name is not supplied, the site is derived from the orchestration
	    // target's name; the result is checked again below, so a lookup that yields nothing still
	    // ends with {4, 1}.
	    if (!SdkViServiceUtil.isValid(siteTargetName))
	    {
	    	writeOutput("Getting associated Oracle Nimbula Site target...");
	    	try {
		    	siteTargetName = SdkViTargetUtil.getSiteForOrchestration(targetName);
	    	}
	    	catch(SQLException se) {
		    	writeErrorAndOutput("Failed to get associated Oracle Nimbula Site target name.", se, reqId, 
		    			errMsg, RequestStepLog.LogType.ERROR);
		    	return new int[]{4, 4};
	    	}
	    }
	    
	    //Check if the site target name is valid
	    if (!SdkViServiceUtil.isValid(siteTargetName)) {
	    	writeErrorAndOutput("Site Target name should not be null or empty.", reqId, errMsg, RequestStepLog.LogType.ERROR);	    	
	    	return new int[]{4, 1};
	    }
	    writeOutput("Site Target Name: "+siteTargetName);
	    
	    //Get the Orchestration Name from the form param
	    String orchName = (String) cmdParams.get("orch_name");
	    if (!SdkViServiceUtil.isValid(orchName))
	    {
	    	try {
	    		// A missing orch_name falls back to the target's NimbulaID property; any exception
	    		// from that lookup returns {4, 4}.
	    		orchName = SdkViTargetUtil.getTargetProperty(targetName, targetType,
	    			"NimbulaID", getConnection());
	    	}
	    	catch(Exception e) {
		    	writeErrorAndOutput("Failed to get Orchestration Name from the target", e, reqId, 
		    			errMsg, RequestStepLog.LogType.ERROR);
		    	return new int[]{4, 4};
	    	}
	    }
	    
	    if (!SdkViServiceUtil.isValid(orchName)) {
	    	writeErrorAndOutput("Orchestration name should not be null or empty.", reqId, errMsg, RequestStepLog.LogType.ERROR);	    	
	    	return new int[]{4, 1};
	    }
	    writeOutput("Orchestration Name: "+orchName);
	    
	    //Get the Credential Reference for the Site target
	    EMCredentialReference siteCredRef = null;
	    try {
		    writeOutput("Getting Oracle Nimbula Site Administration Credentials...");
		    Target siteTgt = new Target(siteTargetName, "oracle_nimbula_site");
		    // Failures here are only logged and leave siteCredRef null, so the
		    // preferred-credential lookup below runs as a fallback instead of the step ending.
		    siteCredRef = getCommandManager().getCredentialReference("nimbula_creds", siteTgt);
	    }
	    catch(CredentialException ce) {
	    	writeErrorAndOutput("Failed to get Oracle Nimbula Site Administration Credentials.", ce, reqId, 
	    			errMsg, RequestStepLog.LogType.ERROR);
	    }
	    catch(SQLException se) {
	    	writeErrorAndOutput("Failed to get Oracle Nimbula Site Administration Credentials.", se, reqId, 
	    			errMsg, RequestStepLog.LogType.ERROR);
	    }
	    if (siteCredRef == null) {
	    	// Reached when the command manager returned no reference or threw; an exception from
	    	// this second lookup ends the step with {4, 2}.
	    	try {
		    	writeOutput("Getting Oracle Nimbula Site Preferred Credentials...");
    
		    	siteCredRef = SdkViTargetUtil.getPreferredCredentialReference(
		    			"oracle_nimbula_site", siteTargetName, 
		    			"NimbulaCredsAdmin");
	    	}
	    	catch(Exception e) {
	    		writeErrorAndOutput("Failed to get Oracle Nimbula Site Preferred Credentials.", reqId, 
	    				errMsg, RequestStepLog.LogType.ERROR);
	    		return new int[]{4, 2};
	    	}
	    }
	    // The fallback may itself return null, so both sources coming up empty is reported
	    // separately with the same {4, 2}.
	    if (siteCredRef == null) {
	    	writeErrorAndOutput("Failed to get Oracle Nimbula Site Administration Credentials.", reqId, 
	    			errMsg, RequestStepLog.LogType.ERROR);
	    	return new int[]{4, 2};
	    }
	    
	    //Update the Orchestration
	    Orchestration orch = null;
	    try
	    {
	    	writeOutput("Updating Orchestration...");
	    	// The update context is built from getNimbulaPreferredCredential for the site, not
	    	// from siteCredRef, so the reference checks above act only as a gate before this call.
	    	VirtualizationContext context = new VirtualizationContext(getConnection(), 
	    		new EMTarget(siteTargetName, "oracle_nimbula_site"), 
	    		getNimbulaPreferredCredential(siteTargetName));
	    	orch = OrchestrationManagerFactory.getInstance().getOrchestrationManager().updateOrchestration(
	    			context, orchName, json);
	    	// The orchestration target's name is the site name with the orchestration name
	    	// appended: for example, site "S1" and orchestration "web" refresh "S1web". The
	    	// refresh runs inside the try, so its failure also returns {4, 4} even after
	    	// updateOrchestration has returned.
	    	SdkViServiceUtil.refreshTargetConfig(siteTargetName+orchName, "oracle_nimbula_orchestration");
	    }
	    catch(ViServiceException ve) {
	    	writeErrorAndOutput(errMsg, ve, reqId, errMsg, RequestStepLog.LogType.ERROR);
	    	return new int[]{4, 4};
	    }
	    catch(Exception e) {
	    	writeErrorAndOutput(errMsg, e, reqId, errMsg, RequestStepLog.LogType.ERROR);
	    	return new int[]{4, 4};
	    }
	    
		// A null result from the update without an exception is still treated as failure and
		// returns {4, 4}.
		if (orch == null) {
			writeErrorAndOutput("Failed to receive response Orchestration.", reqId, 
					errMsg, RequestStepLog.LogType.ERROR);
			return new int[]{4, 4};
		}
		
		writeOutput("Update Orchestration call submitted successfully.", 
			reqId, RequestStepLog.LogType.INFO);
			
		return new int[]{5, 0};
	}
}
