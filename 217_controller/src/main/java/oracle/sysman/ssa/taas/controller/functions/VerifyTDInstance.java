/*
 * Verifies that an existing test driver assembly instance is running before a trial uses it, and
 * starts the instance if it is down. It first looks up the test driver instance record by the name
 * held in the trial data and copies its access URL into the trial. If the instance is down, it is
 * started and the start job's main step is polled every 30 seconds for up to 20 attempts, until it
 * reports COMPLETED or FAILED. On success the VM GUIDs are stored and the step is marked
 * succeeded; otherwise the step is marked failed and a ProcedureException stops the job.
 */
package oracle.sysman.ssa.taas.controller.functions;

import java.lang.reflect.Method;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.administration.AssemblyInstanceAdminOperationManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Status;
import oracle.sysman.emSDK.job.model.StepStatus;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialData;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;
import oracle.sysman.ssa.taas.model.common.instance.InstanceAccessManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverInstance;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;

public class VerifyTDInstance extends AbstractTaasFunction
	{
	@SuppressWarnings("unused")
	@Override
	protected Object execute(Object[] params) throws ProcedureException
		{
		TrialData trialData = TaasDPContext.getContext().getTrialData();

		// Becomes false only when a start attempt does not reach COMPLETED.
		boolean verificationResult = true;

		try
			{
			//Update the previous step's status
			TrialUtils.updateTrialExecData(trialData.getTrialID(), ": Skipped (Instance Exists)", false, true);
			TrialUtils.updateTrialExecData(trialData.getTrialID(), "Verifying the Test Driver instance", true, false);

			//Get the Test Driver instance record
			TestDriverManager tdMan = TestDriverManager.getInstance();

			// The record is looked up by instance name; its access URL is stored before the
			// running check, so the URL is updated even if verification later fails.
			TestDriverInstance tdInst = tdMan.getTestDriverInstance(trialData.getTestDriverDetails()
					.getInstanceName());

			TrialUtils.updateTDAccessUrl(trialData, tdInst.getAccessUrl());

			String aiGUID = trialData.getTestDriverDetails().getAssemblyInstanceTargetGUID();

			// The trial holds only the target GUID; the status check, the start call and the GUID
			// update all take the resolved name.
			String aiName = VtServiceUtil.getTargetNameByGuid(aiGUID);

			boolean isAssemblyInstanceUp = TrialUtils.isAssemblyInstanceUp(aiName);

			if (isAssemblyInstanceUp)
				{
				//All good.
				writeToJobOutput("Test driver instace verified to be running.", false);
				}
			else
				{
				//Try to resume the instance if it is down
				writeToJobOutput("Test driver instace is down. Attempting to start the instance.", false);

				//Make Admin Operation Call to start the instance
				AssemblyInstanceAdminOperationManager aiaoManager = AssemblyInstanceAdminOperationManager
						.instance();

				// The returned job object is used only to obtain its execution id, which is read
				// by reflection because the declared type is Object.
				Object je = aiaoManager.startAssemblyInst(aiName);

				// Commits the connection's work after the start request and before the job's
				// status is polled on that same connection.
				EMExecutionContext.getExecutionContext().getConnection().commit();

				Method getJobExecutionID_meth = je.getClass().getMethod("getJobExecutionID", null);

				String jobExecID = (String) getJobExecutionID_meth.invoke(je, null);

				/*
				 * Monitor the start operation
				 */
				JobManager jobMan = JobManager.instance();

				// 20 attempts at 30 seconds each gives a wait of up to 600 seconds. Each sleep
				// comes before its check, so the first status is read after 30 seconds.
				int numAttemps = 20, interval = 30; //10 min tries
				int ctr = 0;
				boolean brk = false, success = false;

				while (ctr < numAttemps && !brk)
					{
					// An interruption here ends in the generic catch and is rethrown as a
					// ProcedureException.
					Thread.sleep(interval * 1000);
					ctr++;

					List<StepStatus> steps = jobMan.getStepStatus(EMExecutionContext.getExecutionContext()
							.getConnection(), jobExecID);

					StepStatus main = InstanceAccessManager.getMainStep(steps);

					// With no main step found, the attempt still counts and polling goes on.
					if (main != null)
						{
						writeToJobOutput("Current start job status: " + main.getStatus().toString(), false);

						// Statuses other than COMPLETED or FAILED keep polling until the attempts
						// run out.
						if (main.getStatus().equals(Status.COMPLETED))
							{
							brk = true;
							success = true;

							writeToJobOutput("Instance successfully started", false);
							}
						else if (main.getStatus().equals(Status.FAILED))
							{
							brk = true;

							writeToJobOutput("Instance could not be started. Job will stop.", false);
							}
						}
					}

				// Running out of attempts without COMPLETED counts as a failed start.
				if (!success)
					{
					verificationResult = false;
					}
				}
			// VM GUIDs are stored only when the instance was already up or was started
			// successfully.
			if (verificationResult)
				{
				TrialUtils.updateTestDriverVmGuids(trialData.getTrialID().intValue(), aiName);
				}
			}
		catch (Exception e)
			{
			writeToJobOutput(
					"Error while verifying the test driver instance. Please check error logs for details.",
					true);
			throw new ProcedureException(
					"Error while verifying the test driver instance. Please check error logs for details.", e);
			}

		// A failure to update the status is only logged, so the ProcedureException below is still
		// thrown.
		if (!verificationResult)
			{
			writeToJobOutput(
					"Instance verification failed for one or more aspects. Trial execution will be stopped.", false);
			try
				{
				TrialUtils.updateTrialExecData(trialData.getTrialID(), ": Failed (Could not start the instance)", false,
						true);
				}
			catch (Exception e1)
				{
				LOGGER.severe("Error while upating the trial status for trial with id "
						+ trialData.getTrialID(), e1);
				}
			throw new ProcedureException("The instance was verified to be invalid.");
			}

		//All good.
		writeToJobOutput("Test Driver verification succeeded.", false);

		// The step already succeeded, so an error while recording status is logged rather than
		// rethrown.
		try
			{
			TrialUtils.updateTrialExecData(trialData.getTrialID(), ": Succeeded", false, true);
			}
		catch (Exception e1)
			{
			LOGGER.severe("Error while upating the trial status for trial with id "
					+ trialData.getTrialID(), e1);
			}
		return "";
		}
	}
