/*
 * Validates a process-control job by passing the connection and job to a new
 * ProcessControlJobParamsPreparer, which does the checks with the caller label "emcli". This class
 * only adds finest-level entry tracing around that call.
 */
package oracle.sysman.fa.processcontrol.job.validate;

import java.sql.Connection;

import oracle.sysman.emSDK.core.job.defn.JobTypeSignature;
import oracle.sysman.emSDK.core.job.validation.JobValidationException;
import oracle.sysman.emSDK.core.job.validation.JobValidator;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.util.logging.Logger;

public class FusionInstancePCSJobValidator implements JobValidator {
	private static final Logger s_log = Logger.getLogger(FusionInstancePCSJobValidator.class);
	@Override
	public void validateJob(Connection conn, JobTypeSignature jobTypeSignature, Job job) throws JobValidationException {
		if(s_log.isFinestEnabled()) s_log.entering(FusionInstancePCSJobValidator.class.getName(), "validateJob", new Object[]{conn, jobTypeSignature, job});
		ProcessControlJobParamsPreparer ci = new ProcessControlJobParamsPreparer();
		// Nothing here catches, so whatever the preparer throws reaches the job framework
		// unchanged.
		ci.validateJob(conn, job, "emcli");
	}

}
