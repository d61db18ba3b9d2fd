/*
 * Deploys a VI deployment plan to a Nimbula site as an image-list deployment and keeps the launch
 * plan that comes back. executeViCommand checks the target name and type, then reads the plan XML
 * from the large parameter vi_deployment_plan or notes a Software Library URN. It then gets a
 * database connection and the nimbula_creds credential reference, builds a VirtualizationContext
 * and calls ImageListDeploymentManager.deployImageList. The response is echoed, pretty-printed
 * when it parses as JSON, and stored as the large parameter nimbula_resp_launch_plan.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.deployment;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.cfw.core.request.RequestStepLog;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentType;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.ImageListDeploymentManager;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class DeployLaunchPlanCmd extends AbstractViCommand
{

	@Override
	protected int[] executeViCommand(HashMap cmdParams)
	{
		// Two-slot result: the first slot is 4 on every failure and 5 on success. The second slot
		// is 2 for input, plan and credential errors, and 0 for connection, deployment and save
		// errors or for success.
		int[] codeArray = new int[2];

		String cloudTargetName = (String) cmdParams.get("target_name");
		String cloudTargetType = (String) cmdParams.get("target_type");

		/*
		 * -------- -- Get the requestId from job parameters. To be used for
		 * logging into the request
		 */
		String requestId = null;
		// requestId is optional; when it is absent it stays null and is still passed to every
		// error write and to the final CFW log call.
		if (cmdParams.containsKey("requestId"))
		{
			requestId = (String) cmdParams.get("requestId");
		}

		// Register the DP/Job GUID with CFW service
		if (!SdkViServiceUtil.registerJobExecutionGuid(m_oManager, m_sName, requestId, m_oConnection))
		{
			// A failed registration is only written out; execution goes on with the checks below.
			writeErrorAndOutput("Error registering the Job/DP execution Guid with CFW!");
		}

		if (SdkViServiceUtil.isEmpty(cloudTargetName))
		{
			writeErrorAndOutput("Target name cannot be null or empty.", requestId, "Error deploying Launch Plan to Nimbula Site", RequestStepLog.LogType.ERROR);
			codeArray[0] = 4;
			codeArray[1] = 2;
			return codeArray;
		}
		if (SdkViServiceUtil.isEmpty(cloudTargetType))
		{
			writeErrorAndOutput("Target type cannot be null or empty.", requestId, "Error deploying Launch Plan to Nimbula Sitet", RequestStepLog.LogType.ERROR);
			codeArray[0] = 4;
			codeArray[1] = 2;
			return codeArray;
		}

		/*
		 * --------- -- Get the VI Deployment Plan (XML) which has been set as
		 * large parameter as it may be very large.
		 */
		String viDeploymentPlanXml = null;
		try
		{
			// The plan XML comes from a large parameter, not from cmdParams; an SQLException here
			// ends the job with {4, 2}.
			viDeploymentPlanXml = getLargeParameterAsString("vi_deployment_plan");
		}
		catch (SQLException sqe)
		{
			writeErrorAndOutput("Error trying to retrieve VI Deployment Plan XML as large param.", sqe, requestId,
					"Error deploying Launch Plan to Nimbula Site", RequestStepLog.LogType.ERROR);
			codeArray[0] = 4;
			codeArray[1] = 2;
			return codeArray;
		}

		/*
		 * --- If the VI Plan has been passed as an SWLIB component, get it from
		 * this URN
		 */
		String viDeploymentPlanSwlibURN = (String) cmdParams.get("vi_deployment_plan_swlib_urn");

		/* ---- Check if a Deployment Plan exists (as XML or a Swlib URN) ---- */

		writeOutput("Check if deployment plan xml or swlib URN is provided ...");

		boolean viPlanXmlSpecified = false;
		boolean viPlanSwlibComponentURNSpecified = false;

		// Each flag is set only when SdkViServiceUtil.isEmpty rejects the value, so a blank plan
		// or URN counts as not provided.
		if (!SdkViServiceUtil.isEmpty(viDeploymentPlanXml))
		{
			viPlanXmlSpecified = true;
		}

		if (!SdkViServiceUtil.isEmpty(viDeploymentPlanSwlibURN))
		{
			viPlanSwlibComponentURNSpecified = true;
		}

		// XML plan take priority
		if (viPlanXmlSpecified && viPlanSwlibComponentURNSpecified)
		{
			// When both are present only the XML is echoed; this method never uses the URN beyond
			// writing it out.
			writeOutput("VI Deployment Plan has been passed to the JobType both as an XML file as well as Plan Swlib URN. Job will consider the XML file for further processing.");
			writeOutput("VI Plan XML : ");
			writeOutput(viDeploymentPlanXml);
		}
		else if (viPlanXmlSpecified)
		{
			writeOutput("VI Deployment Plan passed as an XML.");
			writeOutput("VI Plan XML : ");
			writeOutput(viDeploymentPlanXml);
		}
		else if (viPlanSwlibComponentURNSpecified)
		{
			writeOutput("VI Deployment Plan passed as a Swlib Component URN.");
			writeOutput("VI Plan Swlib URN : " + viDeploymentPlanSwlibURN);
		}
		else
		{
			// Neither source was given, so the job fails with {4, 2} before any connection or
			// credential lookup.
			writeErrorAndOutput(
					"VI Deployment Plan was not specified as JobType input either as Plan XML or Plan Swlib URN. Either of the properties are required.",
					requestId, "Error deploying Launch Plan to Nimbula Site", RequestStepLog.LogType.ERROR);
			codeArray[0] = 4;
			codeArray[1] = 2;
			return codeArray;
		}

		/* --------- Create the Service Parameters -------------------------- */

		writeOutput("Get Connection ... ");

		Connection conn = null;
		try
		{
			// The connection from the current EMExecutionContext later goes into the
			// VirtualizationContext; if it can't be obtained the job returns {4, 0}.
			EMExecutionContext oExecutionContext = EMExecutionContext.getExecutionContext();
			conn = oExecutionContext.getConnection();
		}
		catch (SQLException sqe)
		{
			writeErrorAndOutput("Error while getting connection.", sqe, requestId, "Error deploying Launch Plan to Nimbula Site", RequestStepLog.LogType.ERROR);
			codeArray[0] = 4;
			codeArray[1] = 0;
			return codeArray;
		}

		writeOutput("Create Job Target using TargetName : " + cloudTargetName + " and TargetType : " + cloudTargetType);
		// This job target carries both supplied values and is used only for the credential lookup.
		oracle.sysman.emSDK.job.dtd.Target siteTarget = new oracle.sysman.emSDK.job.dtd.Target(cloudTargetName, cloudTargetType);

		writeOutput("Create EM Target using TargetName : " + cloudTargetName + " and TargetType : " + cloudTargetType);
		// Unlike the job target, this EM target's type is the fixed string oracle_nimbula_site
		// rather than target_type; only the name comes from the parameters.
		EMTarget nimbulaEMTarget = new EMTarget(cloudTargetName, "oracle_nimbula_site");

		writeOutput("Get Destination target Credentials From Command Manager");
		EMCredentialReference siteCredRef = null;
		try
		{
			// Resolves the nimbula_creds credential set against siteTarget; a CredentialException,
			// an SQLException or a null result each end with {4, 2}.
			siteCredRef = getCommandManager().getCredentialReference("nimbula_creds", siteTarget);
		}
		catch (CredentialException ce)
		{
			writeErrorAndOutput("Site Credential Reference could not be obtained from CommandManager.", ce, requestId,
					"Error deploying Launch Plan to Nimbula Site", RequestStepLog.LogType.ERROR);
			codeArray[0] = 4;
			codeArray[1] = 2;
			return codeArray;
		}
		catch (SQLException sqe)
		{
			writeErrorAndOutput("Site Credential Reference could not be obtained from CommandManager.", sqe, requestId,
					"Error deploying Launch Plan to Nimbula Site", RequestStepLog.LogType.ERROR);
			codeArray[0] = 4;
			codeArray[1] = 2;
			return codeArray;
		}

		if (siteCredRef == null)
		{
			writeErrorAndOutput("Site Credential Reference could not be obtained from CommandManager.", requestId, "Error deploying Launch Plan to Nimbula Site",
					RequestStepLog.LogType.ERROR);
			codeArray[0] = 4;
			codeArray[1] = 2;
			return codeArray;
		}

		writeOutput("Convert VI Plan to Nimbula Launch Plan and Submit Deployment ...");

		String response = null;
		try
		{
			// The factory's manager for IMAGELIST_DEPLOYMENT is cast to
			// ImageListDeploymentManager; a ViServiceException anywhere from here through
			// deployImageList returns {4, 0}.
			ImageListDeploymentManager mgr = (ImageListDeploymentManager) DeploymentManagerFactory.getInstance().getDeploymentManager(
					DeploymentType.IMAGELIST_DEPLOYMENT);

			// Only the reference GUID is wrapped in ViCredential for the context.
			ViCredential viCredential = new ViCredential(siteCredRef.getReferenceGuid());
			VirtualizationContext vc = new VirtualizationContext(conn, nimbulaEMTarget, viCredential);
			writeOutput("Deploy Launch Plan...");
			// The returned string is the response launch plan, reused both for printing and for
			// the large parameter below.
			response = mgr.deployImageList(vc, viDeploymentPlanXml);

			writeOutput("Reponse Launch Plan received. Printing Response Plan ...");
			try
			{
				// Parses the response into a generic Object and writes it back with the
				// pretty-printing writer, so single-line JSON is echoed indented.
				ObjectMapper mapper = new ObjectMapper();
				Object json = mapper.readValue(response, Object.class);
				String indented = mapper.defaultPrettyPrintingWriter().writeValueAsString(json);
				writeOutput(indented);
			}
			catch (JsonMappingException jme)
			{
				// non-fatal
				LOGGER.info("Non-fatal error trying to pretty print the returned Response Launch Plan.", jme);

				// Formatting failures are logged at info and the raw response is written instead,
				// so the result is unaffected; Jackson's mapping and generation exceptions are
				// IOException subtypes, which is why they must be caught before the IOException
				// clause.
				writeOutput(response);
			}
			catch (JsonGenerationException jge)
			{
				// non-fatal
				LOGGER.info("Non-fatal error trying to pretty print the returned Response Launch Plan.", jge);

				writeOutput(response);
			}
			catch (IOException ioe)
			{
				// non-fatal
				LOGGER.info("Non-fatal error trying to pretty print the returned Response Launch Plan.", ioe);

				writeOutput(response);
			}
		}
		catch (ViServiceException ve)
		{
			writeErrorAndOutput("Error submitting instance(s) creation.", ve, requestId, "Error deploying Launch Plan to Nimbula Site", RequestStepLog.LogType.ERROR);
			codeArray[0] = 4;
			codeArray[1] = 0;
			return codeArray;
		}

		writeOutput("Instance(s) Creation call submitted successfully!");

		writeOutput("Set the response launch plan as a large param ...");
		// Set the response as a large param
		try
		{
			// Stores the unformatted response; an SQLException here returns {4, 0} even though the
			// deployment call has already gone through.
			setStringAsLargeParameter("nimbula_resp_launch_plan", response);
		}
		catch (SQLException sqe)
		{
			writeErrorAndOutput("Error setting Response Launch Plan as Large parameter.", sqe, requestId,
					"Error deploying Launch Plan to Nimbula Site", RequestStepLog.LogType.ERROR);
			codeArray[0] = 4;
			codeArray[1] = 0;
			return codeArray;
		}

		// Success goes to the CFW request log only after the response has been stored.
		writeCfwRequestOutput(requestId, "Instance(s) creation call submitted successfully", RequestStepLog.LogType.INFO);

		// Reached only when every step above has succeeded.
		codeArray[0] = 5;
		codeArray[1] = 0;
		return codeArray;
	}
}
