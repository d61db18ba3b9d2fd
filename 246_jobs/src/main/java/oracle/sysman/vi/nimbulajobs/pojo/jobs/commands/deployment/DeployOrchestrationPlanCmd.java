/*
 * Deploys an orchestration plan to a Nimbula site and records the resulting orchestration's name
 * as a job parameter. executeViCommand checks the target type and name, then reads the plan XML
 * from the large parameter orch_plan or notes an orch_plan_swlib_urn. It confirms that a
 * nimbula_creds credential reference exists, calls
 * OrchestrationDeploymentManager.deployOrchestrationPlan and stores the returned name as
 * orch_name. Each failure returns {4, n}, where n depends on the failing stage, and success
 * returns {5, 0}.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.deployment;

import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.cfw.core.request.RequestStepLog;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentType;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationDeploymentManager;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;

public class DeployOrchestrationPlanCmd extends AbstractViCommand
{
	@Override
	protected int[] executeViCommand(HashMap cmdParams)
	{
		// The same text serves as the CFW summary for every error and as the detail message for
		// deployment errors.
		String eerrMsg = "Error deploying Orchestration Plan to Oracle Nimbula Site.";

		writeOutput("Preparing to deploy Orchestration...");

		/* -- Get the requestId from job parameters. To be used for
		 *    logging into the request */
		String reqId = null;
		if (cmdParams.containsKey("requestId"))
		{
			reqId = (String) cmdParams.get("requestId");
		}

		// Register the DP/Job GUID with CFW service
		if (!SdkViServiceUtil.registerJobExecutionGuid(m_oManager, m_sName, reqId, m_oConnection))
		{
			// A failed registration is only written out; the checks below still run.
			writeErrorAndOutput("Error registering the Job/DP execution Guid with CFW!");
		}

		/* -- Target Type can't be null or empty */
		String tgtType = (String) cmdParams.get("target_type");
		if (!SdkViServiceUtil.isValid(tgtType))
		{
			writeErrorAndOutput("Target type should not be null or empty.", reqId, eerrMsg, RequestStepLog.LogType.ERROR);
			// {4, 1} is used only for a missing target type or name; later input and credential
			// errors use {4, 2}.
			return new int[] { 4, 1 };
		}

		/* -- Target Name can't be null or empty */
		String tgtName = (String) cmdParams.get("target_name");
		if (!SdkViServiceUtil.isValid(tgtName))
		{
			writeErrorAndOutput("Target name should not be null or empty.", reqId, eerrMsg, RequestStepLog.LogType.ERROR);
			return new int[] { 4, 1 };
		}

		/* -- Get the Orch Plan XML from the large param */
		String orchPlan = null;
		try
		{
			// Plan XML is read from a large parameter; an SQLException returns {4, 2}.
			orchPlan = getLargeParameterAsString("orch_plan");
		}
		catch (SQLException se)
		{
			writeErrorAndOutput("Error trying to retrieve Orchestration Plan XML as large param.", se, reqId, eerrMsg, RequestStepLog.LogType.ERROR);
			return new int[] { 4, 2 };
		}

		/* -- Get the Orch Plan Software Library Component URN */
		String orchPlanSWLibComponentURN = (String) cmdParams.get("orch_plan_swlib_urn");

		writeOutput("Checking if Orchestration Plan XML or Software Library Component URN is provided...");

		// isValid decides presence for both sources; the XML wins when both are given, and the URN
		// is only echoed.
		boolean isXmlProvided = SdkViServiceUtil.isValid(orchPlan);
		boolean isSWLibComponentURNProvided = SdkViServiceUtil.isValid(orchPlanSWLibComponentURN);

		// Priority will be given to the provided XML
		if (isXmlProvided && isSWLibComponentURNProvided)
		{
			writeOutput("Orchestration Plan has been passed to the JobType both as an XML as well as Software Library Component URN. Job will consider the XML for further processing.");
			writeOutput("Orchestration Plan XML: \n" + orchPlan);
		}
		else if (isXmlProvided)
		{
			writeOutput("Orchestration Plan passed as an XML.");
			writeOutput("Orchestration Plan XML: \n" + orchPlan);
		}
		else
		{
			if (isSWLibComponentURNProvided)
			{
				writeOutput("Orchestration Plan passed as a Software Library Component URN.");
				writeOutput("Orchestration Plan Software Library Component URN: " + orchPlanSWLibComponentURN);
			}
			else
			{
				// With neither source present the job stops with {4, 2} before any credential
				// lookup.
				writeErrorAndOutput(
						"Orchestration Plan was not specified as JobType input either as XML or Software Library Component URN. Either of the properties are required.",
						reqId, eerrMsg, RequestStepLog.LogType.ERROR);
				return new int[] { 4, 2 };
			}
		}

		EMCredentialReference siteCredRef = null;
		try
		{
			writeOutput("Getting Oracle Nimbula Site Administration Credentials...");

			// The lookup uses a job target built from the supplied name and type.
			oracle.sysman.emSDK.job.dtd.Target siteTgt = new oracle.sysman.emSDK.job.dtd.Target(tgtName, tgtType);
			siteCredRef = getCommandManager().getCredentialReference("nimbula_creds", siteTgt);
		}
		catch (CredentialException ce)
		{
			writeErrorAndOutput("Failed to get Oracle Nimbula Site Administration Credentials.", ce, reqId, eerrMsg, RequestStepLog.LogType.ERROR);
			return new int[] { 4, 2 };
		}
		catch (SQLException se)
		{
			writeErrorAndOutput("Failed to get Oracle Nimbula Site Administration Credentials.", se, reqId, eerrMsg, RequestStepLog.LogType.ERROR);
			return new int[] { 4, 2 };
		}

		// The reference is only checked for presence; the deployment context below takes its
		// credential from getNimbulaPreferredCredential(tgtName) instead.
		if (siteCredRef == null)
		{
			writeErrorAndOutput("Failed to get Oracle Nimbula Site Administration Credentials.", reqId, eerrMsg, RequestStepLog.LogType.ERROR);
			return new int[] { 4, 2 };
		}

		Orchestration orch = null;
		try
		{
			writeOutput("Deploying Orchestration Plan...");

			OrchestrationDeploymentManager mgr = (OrchestrationDeploymentManager) DeploymentManagerFactory.getInstance().getDeploymentManager(
					DeploymentType.ORCHESTRATION_DEPLOYMENT);
			// Here the EMTarget carries the supplied tgtType, and the connection comes from
			// getConnection().
			VirtualizationContext context = new VirtualizationContext(getConnection(), new EMTarget(tgtName, tgtType), getNimbulaPreferredCredential(tgtName));
			orch = mgr.deployOrchestrationPlan(context, orchPlan);
		}
		catch (ViServiceException ve)
		{
			writeErrorAndOutput(eerrMsg, ve, reqId, eerrMsg, RequestStepLog.LogType.ERROR);
			return new int[] { 4, 4 };
		}
		catch (Exception e)
		{
			// Any other exception from the factory cast, the context or the deployment maps to the
			// same {4, 4} as a ViServiceException.
			writeErrorAndOutput(eerrMsg, e, reqId, eerrMsg, RequestStepLog.LogType.ERROR);
			return new int[] { 4, 4 };
		}

		// A null Orchestration is also treated as a deployment failure, {4, 4}.
		if (orch == null)
		{
			writeErrorAndOutput("Failed to receive response Orchestration.", reqId, eerrMsg, RequestStepLog.LogType.ERROR);
			return new int[] { 4, 4 };
		}

		try
		{
			writeOutput("Setting Orchestration name as job param: " + orch.getName());
			// Adds orch_name with the orchestration's name; an SQLException returns {4, 7}.
			getCommandManager().addJobParams(new Parameter[] { new Parameter("orch_name", orch.getName()) });
		}
		catch (SQLException se)
		{
			writeErrorAndOutput("Error setting Orchestration name as job parameter.", se, reqId, eerrMsg, RequestStepLog.LogType.ERROR);
			return new int[] { 4, 7 };
		}

		// Reports success to the CFW request at INFO level.
		writeOutput("Orchestration created successfully.", reqId, RequestStepLog.LogType.INFO);

		// Returned only when the orchestration was deployed and its name was stored.
		return new int[] { 5, 0 };
	}
}
