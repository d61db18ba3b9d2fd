/*
 * Policy action that scales a tier up by building a ScaleUpAssembly job, submitting it, and
 * returning its IDs as a JOB result. perform takes the node count and a timestamped job name from
 * ScalingTierInstance, then sets the vms_to_scale and create_request variables and the caller's
 * schedule. It binds the job to the first target and submits it through VtJobManager.
 * Access-policy and SQL failures are rethrown as PPCActionException.
 */
package oracle.sysman.vt.service.ppc.action;

import java.sql.SQLException;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.job.util.VtJobManager;
import oracle.sysman.emSDK.core.ppc.EMTarget;
import oracle.sysman.emSDK.core.ppc.inst.action.PPCActionException;
import oracle.sysman.emSDK.core.ppc.inst.action.PPCActionResult;
import oracle.sysman.emSDK.core.ppc.inst.action.Parameter;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyException;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

public class ScaleUpTierInstanceAction extends ScalingTierInstance {
	
	/**
	 * Job type for scale-up; it is the one field that differs from the scale-down action.
	 */
	private static final String SCALE_UP_JOB_TYPE = "ScaleUpAssembly";
    private static final String PARAM_VMS_TO_SCALE = "vms_to_scale";
    private static final String PARAM_CREATE_REQUEST = "create_request"; 
	
	@Override
	public PPCActionResult perform(EMTarget[] targets, Schedule sch,
			Parameter[] params) throws PPCActionException {
		
		// Filled in only after submitJob succeeds; an exception leaves this method before they are
		// read.
		String jobId = null;
		String jobExecId = null;
		
		try {
			
	          EMSecurityContext.getSecurityContext();
	      
	          VirtualizationContext.setContext(EMSecurityContext.getConnection(), "VT", Locale.getDefault());
	          
	          // A missing num_of_nodes parameter leaves this null, and the toString call below
	          // then fails, so callers must supply it.
	          Integer numOfNodes = getNumOfNodes(params);
	          
	          // The prefix gives names such as SCALE_UP_TIER_ followed by a timestamp down to the
	          // millisecond.
	          String jobName = getJobName("SCALE_UP_TIER");
	          
	          Job job = Job.createForNew(jobName, SCALE_UP_JOB_TYPE,
	              "Job submitted by Cloud Policy Sub System");
	          
	          job.addVariable(new JobVariable(PARAM_VMS_TO_SCALE, numOfNodes.toString()));
	          
	          // The create_request flag is always the string "true".
	          job.addVariable(new JobVariable(PARAM_CREATE_REQUEST, Boolean.TRUE.toString())); 
	          
	          // The schedule is set before the target here, and the scale-down action uses the
	          // opposite order.
	          job.setSchedule(sch);
	          
	          // Any targets after the first are ignored.
	          JobTarget jTarget = new JobTarget(targets[0].getName(), targets[0].getType());
	          job.addTarget(jTarget);
	          
	          VtJobManager.submitJob(job, true);
	          
	          jobId = job.getJobId();
	          jobExecId = job.getExecutionId();

		} catch (EMAccessPolicyException eape) {
			throw new PPCActionException(eape.getMessage(), eape);
		} catch (SQLException sqe) {
			throw new PPCActionException(sqe.getMessage(), sqe);
		}

		// Reached only when submission completed without an exception.
		return new PPCActionResult(PPCActionResult.PPCActionResultType.JOB,
				jobId, jobExecId);
		
	}

}
