/*
 * Reserves quota for one trial run, which it does in three ordered parts: the environment, the
 * test driver and the trial's virtual users. A usage is built only for the parts this run actually
 * needs, and each is acquired from the shared QuotaManager only if every earlier acquisition
 * succeeded. When a later acquisition fails, the usages already acquired earlier in this call are
 * deleted again. Each outcome is written to the job output and to the trial's execution record.
 * Only when every part succeeds are the usages attached to the trial through TrialUtils.setQuota;
 * otherwise a ProcedureException stops the job.
 */
package oracle.sysman.ssa.taas.controller.functions;

import java.util.Date;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialData;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;
import oracle.sysman.ssa.taas.model.quota.pojo.QuotaManager;
import oracle.sysman.ssa.taas.model.quota.pojo.Usage;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.model.testconsole.pojo.custom.CustomTrial;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTrial;

public class ValidateAndAcquireQuotaUsage extends AbstractTaasFunction
	{
	/**
	 * An OFT trial is always charged exactly one virtual user, whatever its configuration holds.
	 */
	private static final long OFT_TRIAL_NUM_OF_VU = 1;
	/* (non-Javadoc)
	 * @see oracle.sysman.ssa.taas.controller.functions.AbstractTaasFunction#execute(java.lang.Object[])
	 */
	@Override
	protected Object execute(Object[] params) throws ProcedureException
		{
		TrialData trialData = TaasDPContext.getContext().getTrialData();

		// Stays true until any acquisition fails; it gates every later acquisition and the final
		// setQuota call.
		boolean cont = true;
		try
			{
			Usage envUsage = null;
			Usage tdUsage = null;

			Usage trialUsage = null;

			// An environment usage is built only for a new deployment, which means not
			// environment-less, not existing and not a system environment; it is derived from the
			// deployment plan and charged to the trial owner.
			if (!trialData.getEnvironmentDetails().isNoEnv() && !trialData.getEnvironmentDetails().isExisting() && !trialData.getEnvironmentDetails().isSystem())
				{
				envUsage = TrialUtils.generateUsageFromDepPlan(
						trialData.getEnvironmentDetails().getDeploymentData().getDepPlanURN(), trialData.getOwner());
				}
			// An existing test driver consumes no new quota, so tdUsage stays null for it.
			if (!trialData.getTestDriverDetails().isExisting())
				{
				tdUsage = TrialUtils.generateUsageFromDepPlan(trialData.getTestDriverDetails().getDeploymentData()
						.getDepPlanURN(), trialData.getOwner());
				}

			Trial trial = TrialUtils.getTrial(trialData.getTrialID());
			// A custom trial carries no virtual-user usage at all, so trialUsage stays null and
			// that acquisition step is skipped.
			if (! (trial instanceof CustomTrial))
				{
				trialUsage = new Usage();
				trialUsage.setCreationDate(new Date());
				long vus = 0;

				if (trial instanceof OftTrial)
					{
					vus = OFT_TRIAL_NUM_OF_VU;
					}
				else
					{
					// The value is a '-'-separated list in which only tokens containing ".VUCount"
					// count. For example, "s1.VUCount=5-s2.VUCount=10" gives 5 + 10 = 15. A
					// non-numeric count makes parseLong throw, and that ends in the generic catch
					// below.
					String numVUs = (String)trialData.getTestAssetDetails().getTestAssetConfiguration()
							.get("TRIAL_OLT_SCRIPT_VU");
					StringTokenizer tokens = new StringTokenizer(numVUs, "-");
					while (tokens.hasMoreTokens())
						{
						String token = tokens.nextToken();
						if (token.indexOf(".VUCount") < 0)
							{
							continue;
							}
						String vuNumStr = token.split(".VUCount=")[1].trim();
						vus += Long.parseLong(vuNumStr);
						}
					}
				trialUsage.setNumOfVu(vus);
				trialUsage.setUsername(trialData.getOwner());
				}

			QuotaManager qMan = QuotaManager.getInstance();
			String msg = null;

			// A null envUsage means nothing is acquired for the environment; only the reason is
			// logged.
			if (envUsage == null)
				{
				if (trialData.getEnvironmentDetails().isNoEnv())
					{
					msg = "Skipping resource acquisition for environment as it is an environment less trial";
					}
				else if (!trialData.getEnvironmentDetails().isSystem())
					{
					msg = "Skipping resource acquisition for environment as it is existing";
					}
				writeToJobOutput(msg, false);
				}
			else
				{
				if (qMan.acquire(envUsage))
					{
					msg = "Acquiring resources : " + envUsage.toString() + " for environment : Succeeded";
					writeToJobOutput(msg, false);
					TrialUtils.updateTrialExecData(trialData.getTrialID(),
							"Quota check passed for environment [" + envUsage.toString() + "]", true, true);
					}
				else
					{
					msg = "Acquiring resources : " + envUsage.toString() + " for environment : Failed";
					writeToJobOutput(msg, false);
					TrialUtils.updateTrialExecData(trialData.getTrialID(),
							"Quota check failed for environment [" + envUsage.toString() + "]", true, true);
					cont = false;
					}
				}

			// The test driver is acquired only after the environment succeeded, so a failure here
			// has at most the environment usage to undo.
			if (cont)
				{
				if (tdUsage == null)
					{
					msg = "Skipping resource acquisition for test driver as it is existing";
					writeToJobOutput(msg, false);
					}
				else
					{
					if (qMan.acquire(tdUsage))
						{
						msg = "Acquiring resources : " + tdUsage.toString() + " for test driver : Succeeded";
						writeToJobOutput(msg, false);
						TrialUtils.updateTrialExecData(trialData.getTrialID(),
								"Quota check passed for test driver [" + tdUsage.toString() + "]", true, true);
						}
					else
						{
						msg = "Acquiring resources : " + tdUsage.toString() + " for test driver : Failed";
						writeToJobOutput(msg, false);
						TrialUtils.updateTrialExecData(trialData.getTrialID(),
								"Quota check failed for test driver [" + tdUsage.toString() + "]", true, true);

						// Rolls back the environment quota acquired above, so a partial
						// reservation is not left behind.
						if (envUsage != null)
							{
							qMan.deleteUsage(envUsage.getUsageId());
							}
						cont = false;
						}
					}
				}

			// This is the last acquisition. On failure it releases both earlier usages, each only
			// if it was created.
			if (cont && trialUsage != null)
				{
				if (qMan.acquire(trialUsage))
					{
					msg = "Acquiring resources : " + trialUsage.toString() + " for trial execution : Succeeded";
					writeToJobOutput(msg, false);
					TrialUtils.updateTrialExecData(trialData.getTrialID(),
							"Quota check passed for virtual users [" + trialUsage.toString() + "]", true, true);
					}
				else
					{
					msg = "Acquiring resources : " + trialUsage.toString() + " for trial execution : Failed";
					writeToJobOutput(msg, false);
					TrialUtils.updateTrialExecData(trialData.getTrialID(),
							"Quota check failed for virtual users [" + trialUsage.toString() + "]", true, true);

					if (envUsage != null)
						{
						qMan.deleteUsage(envUsage.getUsageId());
						}
					if (tdUsage != null)
						{
						qMan.deleteUsage(tdUsage.getUsageId());
						}
					cont = false;
					}
				}
			// Reached only when every non-null usage was acquired; null usages are passed through
			// as they are.
			if (cont)
				{
				TrialUtils.setQuota(trialData.getTrialID(), trialUsage, envUsage, tdUsage);
				}
			}
		catch (Exception e)
			{
			writeToJobOutput("Error while validating quota. Please check error logs for details.", true);
			throw new ProcedureException(
					"Error while validating quota. Please check error logs for details.", e);
			}

		// This quota-failure exception is thrown outside the try, so the generic catch does not
		// wrap it again.
		if (!cont)
			{
			writeToJobOutput(
					"One of more resource requirement could not be fulfilled with existing available quota.", true);
			throw new ProcedureException(
					"One of more resource requirement could not be fulfilled with existing available quota.");
			}

		return "";
		}
	}
