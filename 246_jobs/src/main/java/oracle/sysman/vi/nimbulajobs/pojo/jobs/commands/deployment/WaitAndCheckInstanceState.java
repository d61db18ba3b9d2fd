/*
 * Waits up to five minutes for the VM instances named in a launch-plan response to reach the
 * running state on a Nimbula site, then publishes their details as vector job parameters. It
 * checks the target name and type, reads the launch plan as a large parameter, opens a connection
 * and resolves the site credential reference. It then asks the image-list deployment manager for a
 * map from instance name to that instance's properties. The map is validated in one pass and
 * checked for running state in a second, and a single non-running instance fails the whole step.
 * Every failure returns a pair starting with 4; only the full path returns {5, 0}.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.deployment;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.request.RequestStepLog;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentType;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.ImageListDeploymentManager;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.NimbulaInstance;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;

public class WaitAndCheckInstanceState extends AbstractViCommand 
{
	/**
	 * cmdParams is a raw HashMap, so each get returns Object and is cast to String at the point of
	 * use.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected int[] executeViCommand(@SuppressWarnings("rawtypes") HashMap cmdParams) 
	{
		//Site Target Name
		String targetName = (String) cmdParams.get("target_name");
		//Site Target Type
		String targetType = (String) cmdParams.get("target_type");
	
		//Get Request Id associated with a CFW Request (if any)
		String requestId = null;
		// requestId may stay null; it is still passed to the log calls and to
		// writeCfwRequestOutput.
		if (cmdParams.containsKey("requestId")) {
			requestId = (String) cmdParams.get("requestId");
		}
			
		//Check if site target name is passed in.
		if (SdkViServiceUtil.isEmpty(targetName)) {
			// A missing target name or type returns {4, 2}, the same pair used for large-parameter
			// and credential failures.
			writeError("Target name cannot be null or empty.", requestId, "Error creating target", RequestStepLog.LogType.ERROR);
			return new int[]{4, 2};
		}
		
		//Check if site target type is passed in.
		if (SdkViServiceUtil.isEmpty(targetType)) {
			writeError("Target type cannot be null or empty.", requestId, "Error creating target", RequestStepLog.LogType.ERROR);
			return new int[]{4, 2};
		}
			
		//Get Nimbula Response Launch Plan large param
		String responseLaunchPlan = null;
		try {
			// The launch plan text is passed unchanged to getInstanceCreationStatus; unlike the
			// target fields, it is not checked for emptiness here.
			responseLaunchPlan = getLargeParameterAsString("nimbula_resp_launch_plan");
		}
		catch(SQLException sqe) {
			writeError("Error trying to retrieve Nimbula Response Launch Plan as large param.", sqe, requestId, 
					"Error checking instance(s) state", RequestStepLog.LogType.ERROR);
			return new int[]{4, 2};
		}
		
		writeOutput("Get Connection ... ");
		Connection conn = null;
		try {
			// The connection comes from the current EMExecutionContext; its failure returns {4,
			// 0}, the pair also used for every status-checking failure after the credential
			// lookup.
			conn = EMExecutionContext.getExecutionContext().getConnection();
		}
		catch(SQLException sqe) {
			writeError("Error while getting connection.", sqe, requestId, 
					"Error checking instance(s) state", RequestStepLog.LogType.ERROR);
			return new int[]{4, 0};	
		}
	
		writeOutput("Create Job Target using TargetName : " + targetName + 
				" and TargetType : " + targetType );  
		// The job Target keeps the caller's target type for the credential lookup, while the
		// EMTarget built next always uses the oracle_nimbula_site type, whatever targetType holds.
		Target siteTarget = new Target(targetName, targetType);
	
		writeOutput("Create EM Target using TargetName : " + targetName + 
					" and TargetType : " + targetType );  
		EMTarget nimbulaEMTarget = new EMTarget(targetName, "oracle_nimbula_site");
	
		writeOutput("Get Destination target Credentials From Command Manager");
		EMCredentialReference siteCredRef = null;
		try {
			// Both credential exceptions return {4, 2}; the reference is needed below, where its
			// GUID becomes the ViCredential for the API context.
			siteCredRef  = getCommandManager().getCredentialReference("nimbula_creds", siteTarget);
		}
		catch(CredentialException ce) {
			writeError("Site Credential Reference could not be obtained from CommandManager.", ce, requestId, 
				"Error getting credentials while checking instance(s) state", RequestStepLog.LogType.ERROR);
			return new int[]{4, 2};
		}
		catch(SQLException sqe) {
			writeError("Site Credential Reference could not be obtained from CommandManager.", sqe, requestId, 
				"Error getting credentials while checking instance(s) state", RequestStepLog.LogType.ERROR);
			return new int[]{4, 2};
		}
	
		//Timeout is 5 minutes
		int timeoutInMinutes = 5;
	
		writeOutput("Timeout(in minutes) to be used for checking VM instance " +
				"status are Running : " + timeoutInMinutes);
		
		writeOutput("Wait for all VM Instances in Reponse launch plan to "+
				"transition to Running state ...");
		writeCfwRequestOutput(requestId, "Waiting for all instances to move to Running state", RequestStepLog.LogType.INFO);
		
		Map<String, Map<String, String>> statusMap = null;
		try {
			// The factory is asked for the image-list deployment type, and the result is cast to
			// ImageListDeploymentManager, which provides getInstanceCreationStatus.
			ImageListDeploymentManager mgr = (ImageListDeploymentManager) 
				DeploymentManagerFactory.getInstance().getDeploymentManager(DeploymentType.IMAGELIST_DEPLOYMENT);
			
			ViCredential cred = new ViCredential(siteCredRef.getReferenceGuid());
			
			VirtualizationContext context = new VirtualizationContext(conn, nimbulaEMTarget, cred);
	
			writeOutput("Make Nimbula API call ...");
			
			// statusMap maps each instance name to its property map; the code below reads the keys
			// state, ip and label from each one.
			statusMap = mgr.getInstanceCreationStatus(context, responseLaunchPlan, timeoutInMinutes);
			
			// An empty map fails the step rather than succeeding with empty job params, since no
			// instance could then be confirmed running.
			if (statusMap == null || statusMap.size() == 0) {
				writeError("Error: Status Map received for instances is Null or Empty.");
				writeCfwRequestOutput(requestId, "Error checking instance(s) state", RequestStepLog.LogType.ERROR);
				return new int[]{4, 0};
			}
			
			writeOutput("VM Instances status map received. Verify if state and " +
					"ipaddress properties were set. ");
			
			if (statusMap.entrySet() == null) {
				writeError("Error: Keys of the Status Map received are not accessible.", requestId, 
					"Error checking instance(s) state", RequestStepLog.LogType.ERROR);
				return new int[]{4, 0};
			}
			
			// The first pass validates every instance before any is accepted, so a missing state
			// or ip key on any entry fails the step before the running-state check. Each property
			// is also echoed to the job output.
			for(Map.Entry<String, Map<String, String>> ent : statusMap.entrySet()) {
				writeOutput("VM Instance Name : "+ent.getKey());
				if (ent.getValue() == null || !(ent.getValue() instanceof Map<?, ?>)) {
					writeError("Error: Properties Map received for instance is Null or Empty.", requestId, 
						"Error checking instance(s) state", RequestStepLog.LogType.ERROR);
					return new int[]{4, 0};
				}
				
				writeOutput(" Properties Map : ");
				Map<String, String> propMap = ent.getValue();
				if (propMap.containsKey("state") == false) {
					writeError("Error: Properties Map received for instance does not " +
							"have State property.", requestId, "Error checking instance(s) state", RequestStepLog.LogType.ERROR);
					return new int[]{4, 0};
				}
				
				if (propMap.containsKey("ip") == false) {
					writeError("Error: Properties Map received for instance does not " +
							"have IP Address property.", requestId, "Error checking instance(s) state", RequestStepLog.LogType.ERROR);
					return new int[]{4, 0};
				}
				
				//A missing label is only logged
				if (propMap.containsKey("label") == false) {
					writeOutput("Error: Properties Map received for instance " +
							"does not have Label property. Will be set as empty string.");
				}
				
				for(Map.Entry<String, String> propEntry : propMap.entrySet()) {
					writeOutput("Property : "+propEntry.getKey()+
							" ===> Value : "+propEntry.getValue());
				}
			}
			
			writeOutput("Check if all the VM Instances are in Running State" +
					" using the Properties map received ...");
			// In the second pass, the four lists are filled in the same iteration, so index i in
			// each one refers to the same instance.
			boolean allVmInstancesStarted = true;
			String instanceNameNotRunning = "";
			List<String> vmsInRunningState = new ArrayList<String>();
			List<String> vmsInRunningStateIds = new ArrayList<String>();
			List<String> vmIpAddresses = new ArrayList<String>();
			List<String> vmLabels = new ArrayList<String>();
			
			for(Map.Entry<String, Map<String, String>> ent : statusMap.entrySet()) {
				Map<String, String> propMap = ent.getValue();
				String vmState = propMap.get("state"); 
				String ip = propMap.get("ip");
				String label = propMap.get("label");
				
				// Comparing from the constant side means a state key whose value is null counts as
				// not running instead of throwing.
				if (!NimbulaInstance.StateType.RUNNING.getValue().equals(vmState)) {
					allVmInstancesStarted = false;
					instanceNameNotRunning = ent.getKey();
					// The loop stops at the first non-running instance; lists filled so far are
					// dropped because the step returns below.
					break;
				}
				else {
					//Add the instance name to a param for running VMs and then
					//save it as a job param.
					writeOutput("Append the sitename to the instance name and " +
							"then save as job params for instance : "+ent.getKey());
					
					// The target name is the site name plus the instance name: for example, site
					// "siteA" and instance "vm1" give "siteAvm1". The bare instance name goes to
					// the ids list.
					String appendedInstanceName = targetName + 
											ent.getKey();
					writeOutput("Adding target : "+appendedInstanceName+
							" to job param list of targets ... ");
					vmsInRunningState.add(appendedInstanceName); 
					vmsInRunningStateIds.add(ent.getKey());
					vmIpAddresses.add(ip);
					// Every running instance adds exactly one label entry, empty or not, which
					// keeps this list the same length as the other three.
					String labelToSet = SdkViServiceUtil.isEmpty(label)?"":label;
					vmLabels.add(labelToSet); //Empty label is stored as empty string
				}
			}
			
			if (allVmInstancesStarted == false) {
				writeError("Error: Not all VM Instances are in Running State. " +
						"Instance : "+instanceNameNotRunning+"is in" +
						" State : "+statusMap.get(instanceNameNotRunning) );
				writeCfwRequestOutput(requestId, "Not all instances are in Running state", RequestStepLog.LogType.ERROR);
				writeCfwRequestOutput(requestId, "Instance "+instanceNameNotRunning+"is in state "+
						statusMap.get(instanceNameNotRunning), RequestStepLog.LogType.ERROR);
				
				return new int[]{4, 0};
			}
			
			//1. Add the list of running vm instances to the job params
			writeOutput("Add the Running VM Instances as a Command Param ...");
			try {
				// The four vector params are added in this order; a SQLException from any of them
				// returns {4, 0} and skips the ones after it.
				addVectorParams("nimbula_running_vm_instances", vmsInRunningState);
			}
			catch(SQLException sqe) {
				writeError("Error adding list of running VM Instances as vector params.", sqe);
				return new int[]{4, 0};
			}
			
			//2. Add the list of Nimbula specific Running VM instances IDs to the Job Params.
			writeOutput("Add the Running VM Instances' Nimbula Ids as a Command Param ...");
			try {
				addVectorParams("nimbula_running_vm_instances_ids", vmsInRunningStateIds);
			}
			catch(SQLException sqe) {
				writeError("Error adding list of running VM Instances' nimbula ids as vector params.", sqe);
				return new int[]{4, 0};
			}
			
			//3. Add the list of Running VM instances IP Addresses to the Job Params.
			writeOutput("Add the Running VM Instances' IPAddresses as a Command Param ...");
			try {
				addVectorParams("nimbula_running_vm_instances_ips", vmIpAddresses);
			}
			catch(SQLException sqe) {
				writeError("Error adding list of runing VM Instances' " +
						"IP Addreses as vector params.", sqe);
				return new int[]{4, 0};
			}
			
			//4. Add the list of Running VM Labels to the Job Params.
			writeOutput("Add the Running VM Instances' Labels as a Command Param ...");
			try {
				addVectorParams("nimbula_running_vm_instances_labels", vmLabels);
			}
			catch(SQLException sqe) {
				writeError("Error adding list of running VM Instances' " +
						"Labels as vector params.", sqe);
				return new int[]{4, 0};
			}
			
			writeOutput("All VM Instances are in Running state. Proceed with " +
					"Next step to create EM Targets for the VM Instances.");
			writeCfwRequestOutput(requestId, "All instances are in Running state", RequestStepLog.LogType.INFO);
		}
		catch(ViServiceException ve) {
			// Only ViServiceException is caught around the API call as a whole; the inner
			// SQLException catches handle each param write on its own.
			writeError("Error checking Status of Instances.", ve);
			return new int[]{4, 0};
		}
			
		return new int[]{5, 0};
	}
}
