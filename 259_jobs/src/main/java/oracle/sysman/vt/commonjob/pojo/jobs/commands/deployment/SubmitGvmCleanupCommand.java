/*
 * Checks the job parameters for the virtual machines to remove, settles the cleanup type, and
 * submits a separate CleanupGvms job against the given target. That job carries the machines and
 * the type as job variables. Parameters are checked in a fixed order: machine list, then target
 * name, then target type. The first one missing ends the command with {4, 2}, after the message is
 * written to both the job output and the log. Any exception while building, submitting or granting
 * access returns {4, 1}. Success writes the generated job name and returns {5, 0}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.job.util.VtJobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobPrivilege;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

public class SubmitGvmCleanupCommand extends AbstractVTCommand
{

	@Override
	protected int[] executeVTCommand(HashMap cmdParams) 
	{
		// First retrieve the GVMs to be deleted
		String gvms[] = (String[])cmdParams.get("gvms_to_delete");
		// An empty array is rejected just like a missing one, so a submitted cleanup job always
		// has at least one machine.
		if (gvms==null || gvms.length < 1)
		{
			writeError("Virtual Machines to be cleaned up cannot be null");
			LOGGER.error("Virtual Machines to be cleaned up cannot be null");
			return new int[]{4, 2};
		}
		
		String name = (String)cmdParams.get("targetName");
		if (name == null)
		{
			writeError("Target name cannot be null");
			LOGGER.error("Target name cannot be null");
			return new int[]{4, 2};
		}
		
		String type = (String)cmdParams.get("targetType");
		if (type == null)
		{
			writeError("Target type cannot be null");
			LOGGER.error("Target type cannot be null");
			return new int[]{4, 2};
		}
		
		String cleanUpType = (String)cmdParams.get("cleanup_type");
		if (cleanUpType == null || cleanUpType.trim().isEmpty())  //if cleanUpType is missing or is an empty string, will default to Partial  
		{
			writeOutput("PARAM_DELETE_GVM_CLEANUP_TYPE is not specified. Will default to Partial.");
			LOGGER.info("PARAM_DELETE_GVM_CLEANUP_TYPE is not specified. Will default to Partial.");
			cleanUpType = "partial";
		}
		else
		{
			if (cleanUpType.trim().equalsIgnoreCase("full"))  //case-insensitive comparison
			{
				writeOutput("PARAM_DELETE_GVM_CLEANUP_TYPE is specified as Full. All VMs will be considered for deletion.");
				LOGGER.info("PARAM_DELETE_GVM_CLEANUP_TYPE is specified as Full. All VMs will be considered for deletion.");
				cleanUpType = "full"; //always use lower case values
			}
			else if (cleanUpType.trim().equalsIgnoreCase("partial"))  //case-insensitive comparison
			{
				writeOutput("PARAM_DELETE_GVM_CLEANUP_TYPE is specified as Partial. Incompletely created VMs will be considered for deletion.");
				LOGGER.info("PARAM_DELETE_GVM_CLEANUP_TYPE is specified as Partial. Incompletely created VMs will be considered for deletion.");
				cleanUpType = "partial"; //always use lower case values
			}
			else
			{
				// Any other value, for example "none", is reported and replaced by "partial"
				// rather than failing the command.
				writeOutput("Valid values for PARAM_DELETE_GVM_CLEANUP_TYPE are \"full\" and \"partial\"");
				LOGGER.info("Valid values for PARAM_DELETE_GVM_CLEANUP_TYPE are \"full\" and \"partial\"");
				
				writeOutput("PARAM_DELETE_GVM_CLEANUP_TYPE is specified as : " + cleanUpType + ". This is not a valid value. Will default to Partial.");
				LOGGER.info("PARAM_DELETE_GVM_CLEANUP_TYPE is specified as : " + cleanUpType + ". This is not a valid value. Will default to Partial.");
				cleanUpType = "partial";
			}
		}
		
		// The name carries the submission time down to milliseconds (pattern letter S), so only
		// submissions in the same millisecond would get the same job name.
		String jobName =  "EM-CleanupVirtualMachines-"+ new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S").format(new Date());
		
		try
		{	
			Job cleanupJob = Job.createForNew(jobName, "CleanupGvms", "Cleanup virtual machines on request deployment failure");
			cleanupJob.addVariable(new JobVariable("gvms_to_delete",gvms));
			cleanupJob.addVariable(new JobVariable("cleanup_type",cleanUpType));
			cleanupJob.addTarget(new JobTarget(name,type));
			
			VtJobManager.submitJob(cleanupJob, true);
			// Access is granted to this command's job owner only after submitJob returns; if
			// submission throws, the grant is skipped and {4, 1} is returned.
			cleanupJob.grantAccess(getCommandManager().getJobOwner(), JobPrivilege.FULL_JOB);
		}catch(Exception e)
		{
			writeError(e.getMessage());
			LOGGER.error(e);
			return new int[]{4, 1};	
		}
		
		
		writeOutput("Cleanup job submitted is " + jobName);
		return new int[]{5, 0};

	}

}
