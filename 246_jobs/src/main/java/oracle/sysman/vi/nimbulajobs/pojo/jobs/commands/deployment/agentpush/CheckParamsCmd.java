/*
 * Validates the parameters and credentials of an agent push deployment job. executeViCommand reads
 * string values from the command parameter map and echoes them to the job output. It then checks
 * the port, platform and deployment type, looks up four named credentials for the job target, and
 * checks whether each is present and has the right type and username. Every failure writes an
 * error and returns {4, 2} at once, so the first failing check ends the run; {5, 0} is returned
 * only after all checks pass. For fresh deployments it also writes an adjusted
 * additional_parameters value back through addScalarParam.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.deployment.agentpush;

import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.job.model.JobTarget;

import org.apache.log4j.Logger;

/**
 * Agent push command whose only behavior is the executeViCommand override; the helpers it calls
 * for output, target lookup, parameter updates and credential attributes are inherited.
 */
public class CheckParamsCmd extends AbstractAgentPushCmd {

	protected static final Logger LOGGER = Logger.getLogger("em.vi_jobs");

	@Override
	protected int[] executeViCommand(HashMap cmdParams) {

		this.writeOutput("Fetching Parameters");
		String agentHostname = (String) cmdParams.get("agent_hostname");
		String agentPort = (String) cmdParams.get("agent_port");
		String agentBase = (String) cmdParams.get("agent_base");
		String agentInstanceHome = (String) cmdParams.get("agent_instance_home");
		String agentPlatform = (String) cmdParams.get("agent_platform");
		String agentDeploymentType = (String) cmdParams.get("agent_deployment_type");
		String masterAgent = (String) cmdParams.get("master_agent");
		String pdpSettings = (String) cmdParams.get("pdp_settings");
		String additionalParameters = (String) cmdParams.get("additional_parameters");
		String configureHost = (String) cmdParams.get("configure_host");
		String configurePassword = (String) cmdParams.get("configure_pssword");
		String exalogicSMMode = (String) cmdParams.get("exalogic_sm_mode");
		String targetName = (String) cmdParams.get("targetName");
		String targetType = (String) cmdParams.get("targetType");

		// A missing target name and type fall back to an empty name and the type host; both are
		// later used to build the JobTarget for each credential lookup.
		targetName = targetName == null ? "" : targetName;
		targetType = targetType == null ? "host" : targetType;

		StringBuffer params = new StringBuffer();

		params.append("Agent Hostname : ").append(agentHostname).append("\n");
		// Only the port and master agent are blanked when null; other null values print as the
		// text null through StringBuffer.append.
		params.append("Agent Port : ").append(agentPort == null ? "" : agentPort).append("\n");
		params.append("Agent Base : ").append(agentBase).append("\n");
		params.append("Agent Instnace Home : ").append(agentInstanceHome).append("\n");
		params.append("Agent Platform : ").append(agentPlatform).append("\n");
		params.append("Agent Deployment Type : ").append(agentDeploymentType).append("\n");
		params.append("Master Agent : ").append(masterAgent == null ? "" : masterAgent).append("\n");
		params.append("PDP Settings : ").append(pdpSettings).append("\n");
		params.append("Additional Parameters : ").append(additionalParameters).append("\n");
		params.append("Configure Host : ").append(configureHost).append("\n");
		params.append("Configure Password : ").append(configurePassword).append("\n");
		params.append("Exalogic Servier Manager Mode : ").append(exalogicSMMode).append("\n");
		params.append("Target Name : ").append(targetName).append("\n");
		params.append("Target Type : ").append(targetType).append("\n");
		this.writeOutput(params.toString());

		this.writeOutput("Validating Parameters");

		// Boolean.parseBoolean yields true only for the text true, in any case; null, empty text
		// or text such as yes gives false.
		boolean configurePasswordBool = Boolean.parseBoolean(configurePassword);
		boolean exalogicSMModeBool = Boolean.parseBoolean(exalogicSMMode);
		int agentPortInt = -1;

		// The parsed port serves only as a format check: 1830 passes and 18a0 fails with {4, 2}.
		// An empty or absent port is accepted and only logged.
		if (agentPort != null && agentPort.length() > 0) {
			try {
				agentPortInt = Integer.parseInt(agentPort);
			} catch (NumberFormatException nfe) {
				this.writeError("Invalid Parameter Agent Port : " + agentPort);
				return new int[] { 4, 2 };
			}
		} else {
			this.writeOutput("Agent Port not specified, will use free port available");
		}

		int agentPlatformInt = -1;

		// The platform is parsed whenever it is given, and always for fresh deployments. With
		// fresh and no platform, parseInt(null) throws NumberFormatException, so a missing
		// platform is reported as invalid.
		if (agentPlatform != null || "fresh".equalsIgnoreCase(agentDeploymentType)) {
			try {
				agentPlatformInt = Integer.parseInt(agentPlatform);
			} catch (NumberFormatException nfe) {
				this.writeError("Invalid Parameter Agent Platform : " + agentPlatform);
				return new int[] { 4, 2 };
			}
		}

		// The deployment type is matched ignoring case; any other value, including null, falls
		// through to the final else and fails.
		if ("shared".equalsIgnoreCase(agentDeploymentType)) {
			if (masterAgent == null || masterAgent.length() == 0) {
				this.writeError("Master Agent can not be empty for Shared Agent Deployment");
				return new int[] { 4, 2 };
			}

			try {
				// A shared deployment needs its master agent to resolve to a target of type
				// oracle_emd; a null or empty GUID and any exception from the lookup both fail the
				// job.
				String targetGuid = this.getTargetGuid(masterAgent, "oracle_emd");

				if (targetGuid == null || targetGuid.length() == 0) {
					this.writeError("Error validating master agent");
					return new int[] { 4, 2 };
				}
			} catch (Exception ex) {
				this.writeError("Error validating master agent", ex);
				return new int[] { 4, 2 };
			}
		} else if ("fresh".equalsIgnoreCase(agentDeploymentType)) {
			// fresh deployments always skip the directory prerequisite check
			if (additionalParameters == null) {
				// Examples: null becomes -ignoreDirPrereq, and -foo becomes -foo -ignoreDirPrereq.
				// A value that already holds the flag anywhere stays as it is, so repeated runs do
				// not add it twice.
				additionalParameters = "-ignoreDirPrereq";
			} else if (additionalParameters.indexOf("-ignoreDirPrereq") < 0) {
				additionalParameters += " -ignoreDirPrereq";
			}

			try {
				// The adjusted value is stored back as the additional_parameters job parameter.
				// This happens before the master agent check below, so a fresh job that names a
				// master agent still has its parameter updated before it fails.
				this.addScalarParam("additional_parameters", additionalParameters);
			} catch (SQLException ex) {
				this.writeError("Error updating Parameter: additional_parameters", ex);
				return new int[] { 4, 2 };
			}

			// Fresh is the mirror of shared: here a non-empty master agent is rejected.
			if (masterAgent != null && masterAgent.length() != 0) {
				this.writeError("Master Agent should be empty for Fresh Agent Deployment");
				return new int[] { 4, 2 };
			}
		} else {
			this.writeError("Invalid Agent Deployment Type. Expected values [shared|fresh]");
			return new int[] { 4, 2 };
		}

		this.writeOutput("Fetching Credentials");

		EMCredentialReference rootSSHKeyCred = null;
		EMCredentialReference oracleSSHKeyCred = null;
		EMCredentialReference rootCred = null;
		EMCredentialReference oracleCred = null;

		try {
			// Each of the four named credentials is looked up for the same target. A null
			// reference means the credential is not set, which is allowed unless the mode rules
			// below require it. A SQLException or CredentialException from any lookup fails the
			// job.
			rootSSHKeyCred = this.getCommandManager().getCredentialReference("RootSSHKeyCred",
					new JobTarget(targetName, targetType));
			oracleSSHKeyCred = this.getCommandManager().getCredentialReference("OracleSSHKeyCred",
					new JobTarget(targetName, targetType));
			rootCred = this.getCommandManager().getCredentialReference("RootCred",
					new JobTarget(targetName, targetType));
			oracleCred = this.getCommandManager().getCredentialReference("OracleCred",
					new JobTarget(targetName, targetType));
		} catch (SQLException ex) {
			this.writeError("Error fetching credentials", ex);
			return new int[] { 4, 2 };
		} catch (CredentialException ex) {
			this.writeError("Error fetching credentials", ex);
			return new int[] { 4, 2 };
		}

		StringBuffer creds = new StringBuffer();

		// Only reference GUIDs are logged here, with empty text for credentials that are not set.
		creds.append("Root SSH Key Credential : ").append(rootSSHKeyCred == null ? "" : rootSSHKeyCred.getReferenceGuid()).append("\n");
		creds.append("Oracle SSH Key Credential : ").append(oracleSSHKeyCred == null ? "" : oracleSSHKeyCred.getReferenceGuid()).append("\n");
		creds.append("Root Credential : ").append(rootCred == null ? "" : rootCred.getReferenceGuid()).append("\n");
		creds.append("Oracle Credential : ").append(oracleCred == null ? "" : oracleCred.getReferenceGuid()).append("\n");
		this.writeOutput(creds.toString());

		this.writeOutput("Validating Credentials");

		EMCredential cred = null;

		// The mode decides which credentials are mandatory. In Exalogic Server Manager mode both
		// SSH key credentials are required, and the password credentials only when configure
		// password is true. Outside that mode the roles are swapped.
		if (exalogicSMModeBool) {
			if (rootSSHKeyCred == null) {
				this.writeError("Root SSH Key Credentials can not be null, if Exalogic Server Manager mode is true");
				return new int[] { 4, 2 };
			}

			if (oracleSSHKeyCred == null) {
				this.writeError("Root SSH Key Credentials can not be null, if Exalogic Service Manager mode is true");
				return new int[] { 4, 2 };
			}

			if (configurePasswordBool) {
				if (rootCred == null) {
					this.writeError("Root Credentials can mot be null");
					return new int[] { 4, 2 };
				}

				if (oracleCred == null) {
					this.writeError("Oracle Credentials can mot be null");
					return new int[] { 4, 2 };
				}
			}
		} else {
			if (rootCred == null) {
				this.writeError("Root Credentials can mot be null");
				return new int[] { 4, 2 };
			}

			if (oracleCred == null) {
				this.writeError("Oracle Credentials can mot be null");
				return new int[] { 4, 2 };
			}

			if (configurePasswordBool) {
				if (rootSSHKeyCred == null) {
					this.writeError("Root SSH Key Credentials can not be null, if Configure Password is true");
					return new int[] { 4, 2 };
				}

				if (oracleSSHKeyCred == null) {
					this.writeError("Root SSH Key Credentials can not be null, if Configure Password is true");
					return new int[] { 4, 2 };
				}
			}
		}

		try {
			// Each credential that is set is resolved and logged with its type, username, PDPTYPE
			// and RUNAS attributes, then checked. An EMCredentialException from any of them fails
			// the job with {4, 2}.
			if (rootSSHKeyCred != null) {
				creds = new StringBuffer();
				cred = rootSSHKeyCred.getCredential();

				String credType = cred.getCredTypeName();
				String username = cred.getTargetUsername();
				String pdpType = this.getCredentialAttribute(cred, "PDPTYPE");
				String runAs = this.getCredentialAttribute(cred, "RUNAS");

				creds.append("Root SSH Key Credential").append("\n");
				creds.append("Credential Type: ").append(credType).append("\n");
				creds.append("Target Username: ").append(username).append("\n");
				creds.append("PDP Type: ").append(pdpType == null ? "" : pdpType).append("\n");
				creds.append("Run As User: ").append(runAs == null ? "" : runAs).append("\n");
				this.writeOutput(creds.toString());

				// SSH key credentials must be of type HostSSHCreds. Outside Exalogic mode the
				// username must be root; in Exalogic mode a RUNAS of root also passes. So username
				// emuser with RUNAS root is accepted in that mode but rejected otherwise.
				if (!credType.equalsIgnoreCase("HostSSHCreds")) {
					this.writeError("Invalid Credential Type");
					return new int[] { 4, 2 };
				} else if ((!exalogicSMModeBool && !username.equalsIgnoreCase("root"))
						|| (exalogicSMModeBool && !username.equalsIgnoreCase("root") && !"root".equalsIgnoreCase(runAs))) {
					this.writeError("Invalid Username");
					return new int[] { 4, 2 };
				}
			}

			if (oracleSSHKeyCred != null) {
				creds = new StringBuffer();
				cred = oracleSSHKeyCred.getCredential();

				String credType = cred.getCredTypeName();
				String username = cred.getTargetUsername();
				String pdpType = this.getCredentialAttribute(cred, "PDPTYPE");
				String runAs = this.getCredentialAttribute(cred, "RUNAS");

				creds.append("Oracle SSH Key Credential").append("\n");
				creds.append("Credential Type: ").append(credType).append("\n");
				creds.append("Target Username: ").append(username).append("\n");
				creds.append("PDP Type: ").append(pdpType == null ? "" : pdpType).append("\n");
				creds.append("Run As User: ").append(runAs == null ? "" : runAs).append("\n");
				this.writeOutput(creds.toString());

				// Same rule as the root key check, with oracle as the required username or RUNAS
				// value.
				if (!credType.equalsIgnoreCase("HostSSHCreds")) {
					this.writeError("Invalid Credential Type");
					return new int[] { 4, 2 };
				} else if ((!exalogicSMModeBool && !username.equalsIgnoreCase("oracle"))
						|| (exalogicSMModeBool && !username.equalsIgnoreCase("oracle") && !"oracle".equalsIgnoreCase(runAs))) {
					this.writeError("Invalid Username");
					return new int[] { 4, 2 };
				}
			}

			if (rootCred != null) {
				creds = new StringBuffer();
				cred = rootCred.getCredential();

				String credType = cred.getCredTypeName();
				String username = cred.getTargetUsername();
				String pdpType = this.getCredentialAttribute(cred, "PDPTYPE");
				String runAs = this.getCredentialAttribute(cred, "RUNAS");

				creds.append("Root Credential").append("\n");
				creds.append("Credential Type: ").append(credType).append("\n");
				creds.append("Target Username: ").append(username).append("\n");
				creds.append("PDP Type: ").append(pdpType == null ? "" : pdpType).append("\n");
				creds.append("Run As User: ").append(runAs == null ? "" : runAs).append("\n");
				this.writeOutput(creds.toString());

				// Password credentials must be of type HostCreds, and their username must equal
				// root ignoring case; RUNAS is logged but not consulted for them.
				if (!credType.equalsIgnoreCase("HostCreds")) {
					this.writeError("Invalid Credential Type");
					return new int[] { 4, 2 };
				} else if (!username.equalsIgnoreCase("root")) {
					this.writeError("Invalid Username");
					return new int[] { 4, 2 };
				}
			}

			if (oracleCred != null) {
				creds = new StringBuffer();
				cred = oracleCred.getCredential();

				String credType = cred.getCredTypeName();
				String username = cred.getTargetUsername();
				String pdpType = this.getCredentialAttribute(cred, "PDPTYPE");
				String runAs = this.getCredentialAttribute(cred, "RUNAS");

				creds.append("Oracle Credential").append("\n");
				creds.append("Credential Type: ").append(credType).append("\n");
				creds.append("Target Username: ").append(username).append("\n");
				creds.append("PDP Type: ").append(pdpType == null ? "" : pdpType).append("\n");
				creds.append("Run As User: ").append(runAs == null ? "" : runAs).append("\n");
				this.writeOutput(creds.toString());

				// Same as the root password check, with oracle as the required username.
				if (!credType.equalsIgnoreCase("HostCreds")) {
					this.writeError("Invalid Credential Type");
					return new int[] { 4, 2 };
				} else if (!username.equalsIgnoreCase("oracle")) {
					this.writeError("Invalid Username");
					return new int[] { 4, 2 };
				}
			}
		} catch (EMCredentialException emce) {
			this.writeError("Error validating credential", emce);
			return new int[] { 4, 2 };
		}

		// Reached only when no check above returned early.
		return new int[] { 5, 0 };
	}

}
