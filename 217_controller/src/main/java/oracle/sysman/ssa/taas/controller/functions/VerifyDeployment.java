/*
 * Checks the VMs of a freshly deployed assembly instance, either the environment or the test
 * driver depending on params[0], and records the result in the trial's execution log. If any VM is
 * reported by TrialUtils.getAllNonHostVMs, the step is marked failed and a ProcedureException
 * stops the job. Otherwise the instance's VM GUIDs are stored against the trial and the step is
 * marked succeeded. Errors from the checks themselves are wrapped in a ProcedureException.
 */
package oracle.sysman.ssa.taas.controller.functions;

import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialData;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;

public class VerifyDeployment extends AbstractTaasFunction
	{
	@Override
	protected Object execute(Object[] params) throws ProcedureException
		{
		TrialData trialData = TaasDPContext.getContext().getTrialData();

		// Set to false when any VM is still missing; the result is acted on after the try so that
		// a failed check and an unexpected error end differently.
		boolean verificationResult = true;

		try
			{
			//Update the previous step's status
			TrialUtils.updateTrialExecData(trialData.getTrialID(), ": Succeeded", false, true);
			// Starts the entry for this step; it is completed later with ": Succeeded" or ":
			// Failed".
			TrialUtils.updateTrialExecData(trialData.getTrialID(), "Verifying the environment", true, false);

			String instanceType = (String) params[0];
			// Only the exact value "ENV" selects the environment; any other value, including null,
			// checks the test driver.
			if ("ENV".equals(instanceType))
				{
				String aiName = trialData.getEnvironmentDetails().getDeploymentData().getAssemblyInstanceName();

				List<String> nonHostVMs = TrialUtils.getAllNonHostVMs(aiName);
				// A null or empty list means every VM passed.
				if (nonHostVMs != null && nonHostVMs.size() > 0)
					{
					writeToJobOutput("Check for host availability failed for some VMs: " + nonHostVMs, false);
					verificationResult = false;
					}
				else
					{
					// VM GUIDs are recorded only after every VM passed the check.
					TrialUtils.updateEnvironmentVmGuids(trialData.getTrialID(), aiName);
					writeToJobOutput("Check for host availability succeeded for all VMs.", false);
					}
				}
			else
				{
				String aiName = trialData.getTestDriverDetails().getDeploymentData().getAssemblyInstanceName();

				List<String> nonHostVMs = TrialUtils.getAllNonHostVMs(aiName);
				if (nonHostVMs != null && nonHostVMs.size() > 0)
					{
					writeToJobOutput(
							"Check for successful installation of EM Agent failed for some VMs: " + nonHostVMs, false);
					verificationResult = false;
					}
				else
					{
					TrialUtils.updateTestDriverVmGuids(trialData.getTrialID(), aiName);
					writeToJobOutput("Check for host availability succeeded for all VMs.", false);
					}
				}
			}
		catch (Exception e)
			{
			writeToJobOutput(
					"Error while verifying the deployment. Please check error logs for details.", true);
			throw new ProcedureException(
					"Error while verifying the deployment. Please check error logs for details.", e);
			}

		if (!verificationResult)
			{
			writeToJobOutput(
					"Deployment verification failed for one or more aspects. Trial execution will be stopped.", false);
			try
				{
				// A failure to update the status is only logged, so the ProcedureException below
				// is still thrown.
				TrialUtils.updateTrialExecData(trialData.getTrialID(), ": Failed", false, true);
				}
			catch (Exception e1)
				{
				LOGGER.severe("Error while upating the trial status for trial with id "
						+ trialData.getTrialID(), e1);
				}
			throw new ProcedureException("The deployment was verified to be invalid.");
			}

		writeToJobOutput("Deployment verified to be successful.", false);

		// The job has already succeeded at this point, so an error while recording status is
		// logged rather than rethrown.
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
