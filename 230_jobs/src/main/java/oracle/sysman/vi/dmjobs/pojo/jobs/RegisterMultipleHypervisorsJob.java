/*
 * Builds and submits one job that registers a batch of hypervisor targets, turning a list of
 * per-target beans into parallel string arrays, one array per job variable. The single method
 * walks the input once; for each target it collects seven known target properties, looks up the
 * agent URLs through DbUtil on the caller's connection, and picks the credential fields by
 * credential type and run privilege. Each list is padded with nulls so that position i in every
 * array is meant to describe the i-th target. The arrays become JobVariables on a new Job, which
 * JobManager submits on the same connection, and a JobExecution naming that job is returned.
 */
package oracle.sysman.vi.dmjobs.pojo.jobs;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.dm.api.credential.AccessCredential;
import oracle.sysman.emInternalSDK.vi.service.dm.api.credential.BasicCredential;
import oracle.sysman.emInternalSDK.vi.service.dm.api.credential.PowerBrokerBasicCredential;
import oracle.sysman.emInternalSDK.vi.service.dm.api.credential.PowerBrokerSSHKeyCredential;
import oracle.sysman.emInternalSDK.vi.service.dm.api.credential.SSHKeyCredential;
import oracle.sysman.emInternalSDK.vi.service.dm.api.credential.SudoBasicCredential;
import oracle.sysman.emInternalSDK.vi.service.dm.api.credential.SudoSSHKeyCredential;
import oracle.sysman.emInternalSDK.vi.service.dm.beans.HypervisorTargetData;
import oracle.sysman.emInternalSDK.vi.service.dm.beans.JobExecution;
import oracle.sysman.emInternalSDK.vi.service.dm.util.ViDmServiceUtil;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Holds no state apart from the logger, so one instance can serve repeated calls.
 */
public class RegisterMultipleHypervisorsJob {

	/**
	 * Used only to report agent URL lookup failures, which are logged and not rethrown.
	 */
	private Logger logger = Logger.getLogger(RegisterMultipleHypervisorsJob.class);
	/**
	 * Needs a non-null emUser, because its length is read for the job name. Every target also
	 * needs a non-null credential, because its type is read unconditionally. Returns null and
	 * submits nothing when the list is null or empty; any failure from the job manager propagates
	 * to the caller.
	 */
	public JobExecution submitRegisterMultipleHypervisorJob(List<HypervisorTargetData> hypervisorTargetDataList, Connection conn, String emUser)
			throws SQLException, Exception {

		// Every list below is filled in target order, so index i refers to the i-th element of
		// hypervisorTargetDataList.
		List<String> hypervisorTargetNameList = new ArrayList<String>();
		List<String> monitoringAgentUrlList = new ArrayList<String>();
		List<String> failoverMonitoringAgentUrlList = new ArrayList<String>();
		List<String> isPrivilegedUserList = new ArrayList<String>();
		List<String> credentialTypeList = new ArrayList<String>();
		List<String> userNameList = new ArrayList<String>();
		List<String> passwordList = new ArrayList<String>();
		List<String> sshPrivateKeyList = new ArrayList<String>();
		List<String> sshPublicKeyList = new ArrayList<String>();
		List<String> passPhraseList = new ArrayList<String>();
		List<String> runPrivilegeTypeList = new ArrayList<String>();
		List<String> sudoCommandList = new ArrayList<String>();
		List<String> pbCommandList = new ArrayList<String>();
		List<String> pbPasswordPromptList = new ArrayList<String>();
		List<String> pbProfileList = new ArrayList<String>();
		List<String> runAsList = new ArrayList<String>();

		// Despite its name, this list receives each target's monitoring agent name, not the
		// hypervisor name.
		List<String> targetNamesList = new ArrayList<String>();
		List<String> prop_commentList = new ArrayList<String>();
		List<String> prop_contactList = new ArrayList<String>();
		List<String> prop_costcenterList = new ArrayList<String>();
		List<String> prop_depList = new ArrayList<String>();
		List<String> prop_statusList = new ArrayList<String>();
		List<String> prop_businessList = new ArrayList<String>();
		List<String> prop_locationList = new ArrayList<String>();

		// Holds "Yes" or "No" only for the sudo branches; every other case stores null here.
		List<String> enablePtyList = new ArrayList<String>();
		List<String> timeoutList = new ArrayList<String>();

		// Null or empty input skips everything and falls through to the final return null.
		if (hypervisorTargetDataList != null && !hypervisorTargetDataList.isEmpty()) {

			String monitoringAgentUrl = null;
			String failoverMonitoringAgentUrl = null;
			// Counts targets handled so far. After the increment it equals the size each list must
			// reach once the current target is done, which the padding checks rely on.
			int indexTarget = 0;
			for (HypervisorTargetData hypTargetData : hypervisorTargetDataList) {
				indexTarget++;
				TargetProperty[] tgtProperties = hypTargetData.getTargetProperties();
				// A target with no properties still gets a null in each of the seven property
				// lists through the padding below.
				if (tgtProperties != null && tgtProperties.length != 0) {
					for (TargetProperty tgtproperty : tgtProperties) {

						String propertyName = tgtproperty.getName();
						String propertyValue = tgtproperty.getValue();

						// Only these seven property names are kept; any other property is ignored.
						// Alignment assumes each name appears at most once per target, since a
						// repeat adds a second entry for that target.
						if (propertyName.equals("orcl_gtp_comment")) {
							prop_commentList.add(propertyValue);
						} else if (propertyName.equals("orcl_gtp_contact")) {
							prop_contactList.add(propertyValue);
						} else if (propertyName.equals("orcl_gtp_cost_center")) {
							prop_costcenterList.add(propertyValue);
						} else if (propertyName.equals("orcl_gtp_department")) {
							prop_depList.add(propertyValue);
						} else if (propertyName.equals("orcl_gtp_lifecycle_status")) {
							prop_statusList.add(propertyValue);
						} else if (propertyName.equals("orcl_gtp_line_of_bus")) {
							prop_businessList.add(propertyValue);
						} else if (propertyName.equals("orcl_gtp_location")) {
							prop_locationList.add(propertyValue);
						}
					}
				}
					// pad properties this target did not supply so the lists stay aligned per target
					if (prop_commentList.size() != indexTarget)
						prop_commentList.add(null);
					// Example: for the second target (indexTarget 2) that supplied only a comment,
					// the comment list already has size 2 and is left alone, while the contact
					// list has size 1 and receives a null to reach 2.
					if (prop_contactList.size() != indexTarget)
						prop_contactList.add(null);
					if (prop_costcenterList.size() != indexTarget)
						prop_costcenterList.add(null);
					if (prop_depList.size() != indexTarget)
						prop_depList.add(null);
					if (prop_statusList.size() != indexTarget)
						prop_statusList.add(null);
					if (prop_businessList.size() != indexTarget)
						prop_businessList.add(null);
					if (prop_locationList.size() != indexTarget)
						prop_locationList.add(null);

				hypervisorTargetNameList.add(hypTargetData.getHypervisorTargetName());
				// Reset for each target, so that a failed lookup leaves null rather than the
				// previous target's URL.
				monitoringAgentUrl = null;
				failoverMonitoringAgentUrl = null;
				// If the primary lookup throws, both URLs stay null. If only the failover lookup
				// throws, the primary URL is kept. In both cases the target stays in the batch.
				try {
					monitoringAgentUrl = DbUtil.getEmdUrl(conn, hypTargetData.getMonitoringAgentName(), "oracle_emd");
					// A failover URL is looked up only when a failover agent name is set;
					// otherwise it is recorded as null.
					if (!ViDmServiceUtil.isNullOrEmpty(hypTargetData.getFailoverMonitoringAgentName())) {
						failoverMonitoringAgentUrl = DbUtil.getEmdUrl(conn,
								hypTargetData.getFailoverMonitoringAgentName(), "oracle_emd");
					}
				} catch (Exception e) {
					// The message names the primary agent even when it was the failover lookup
					// that failed.
					logger.info("Error getting Agent target URL for the given Agent target name " + hypTargetData.getMonitoringAgentName(),
							e);
				}

				monitoringAgentUrlList.add(monitoringAgentUrl);
				failoverMonitoringAgentUrlList.add(failoverMonitoringAgentUrl);

				AccessCredential hypCredentialData = hypTargetData.getCredential();
				String hypCredentialType = hypCredentialData.getCredentialType();
				String hypRunPrivilege = hypCredentialData.getRunPrivilege();
				// Stored as the string "true" or "false", because every job variable here is a
				// string array.
				isPrivilegedUserList.add(String.valueOf(hypCredentialData.isPrivilegedUser()));
				credentialTypeList.add(hypCredentialType);
				userNameList.add(hypCredentialData.getUserName());
				// The run privilege is recorded as given, even when it matches none of the
				// branches below.
				runPrivilegeTypeList.add(hypCredentialData.getRunPrivilege());

				targetNamesList.add(hypTargetData.getMonitoringAgentName());

				// A missing timeout stays null rather than defaulting, so the job gets null at
				// that position.
				Integer metricExecutionTimeout = hypTargetData.getMetricExecutionTimeout();
				String metricExecutionTimeoutStr = (metricExecutionTimeout == null) ? null
						: metricExecutionTimeout.toString();

				timeoutList.add(metricExecutionTimeoutStr);

				// Six combinations are handled: "Host Credentials" or "SSH Key Credentials", each
				// with run privilege "none", "sudo" or "powerbroker". A branch adds entries only
				// when the credential object is of the matching class. Any other case adds nothing
				// here and relies on the padding below to supply nulls.
				if ("Host Credentials".equals(hypCredentialType)) {
					if ("none".equals(hypRunPrivilege)) {
						if (hypCredentialData instanceof BasicCredential) {
							BasicCredential hostCredentialData = (BasicCredential) hypCredentialData;
							// Password login with no privilege delegation carries only the
							// password; every sudo, PowerBroker and key field is null.
							passwordList.add(hostCredentialData.getPassword());
							sshPrivateKeyList.add(null);
							sshPublicKeyList.add(null);
							passPhraseList.add(null);
							sudoCommandList.add(null);
							runAsList.add(null);
							pbCommandList.add(null);
							pbPasswordPromptList.add(null);
							pbProfileList.add(null);
							enablePtyList.add(null);
						}
					} else if ("sudo".equals(hypRunPrivilege)) {
						if (hypCredentialData instanceof SudoBasicCredential) {
							SudoBasicCredential sudoBasicCredentialData = (SudoBasicCredential) hypCredentialData;
							// Sudo over password adds the privileged command and the run-as user
							// on top of the password.
							passwordList.add(sudoBasicCredentialData.getPassword());
							sudoCommandList.add(sudoBasicCredentialData.getPrivilegedCommand());
							runAsList.add(sudoBasicCredentialData.getRunAs());
							sshPrivateKeyList.add(null);
							sshPublicKeyList.add(null);
							passPhraseList.add(null);
							pbCommandList.add(null);
							pbPasswordPromptList.add(null);
							pbProfileList.add(null);
							// The pseudo-terminal flag is turned into "Yes"/"No", the form the
							// enable_ptys variable carries.
							enablePtyList.add(sudoBasicCredentialData.isPseudoTerminalEnabled() ? "Yes" : "No");
						}
					} else if ("powerbroker".equals(hypRunPrivilege)) {
						if (hypCredentialData instanceof PowerBrokerBasicCredential) {
							PowerBrokerBasicCredential powerBrokerBasicCredentialData = (PowerBrokerBasicCredential) hypCredentialData;
							// The PowerBroker case fills the command, the password prompt and the
							// profile, and leaves the sudo command and the pty flag null.
							passwordList.add(powerBrokerBasicCredentialData.getPassword());
							pbCommandList.add(powerBrokerBasicCredentialData.getPrivilegedCommand());
							pbPasswordPromptList.add(powerBrokerBasicCredentialData.getPowerBrokerPasswordPrompt());
							pbProfileList.add(powerBrokerBasicCredentialData.getPowerBrokerProfile());
							runAsList.add(powerBrokerBasicCredentialData.getRunAs());
							sshPrivateKeyList.add(null);
							sshPublicKeyList.add(null);
							passPhraseList.add(null);
							sudoCommandList.add(null);
							enablePtyList.add(null);
						}
					}
				} else if ("SSH Key Credentials".equals(hypCredentialType)) {
					if ("none".equals(hypRunPrivilege)) {
						if (hypCredentialData instanceof SSHKeyCredential) {
							SSHKeyCredential sshKeyCredentialData = (SSHKeyCredential) hypCredentialData;
							// A key login with no privilege delegation has no password, only the
							// key pair and an optional passphrase.
							sshPrivateKeyList.add(sshKeyCredentialData.getSshPrivateKey());
							sshPublicKeyList.add(sshKeyCredentialData.getSshPublicKey());
							// The passphrase is converted to a String only when present, so a
							// missing passphrase stays null instead of failing.
							passPhraseList
									.add(sshKeyCredentialData.getPassPhrase() == null ? null
											: new String(sshKeyCredentialData.getPassPhrase()));
							passwordList.add(null);
							sudoCommandList.add(null);
							runAsList.add(null);
							pbCommandList.add(null);
							pbPasswordPromptList.add(null);
							pbProfileList.add(null);
							enablePtyList.add(null);
						}
					} else if ("sudo".equals(hypRunPrivilege)) {
						if (hypCredentialData instanceof SudoSSHKeyCredential) {
							SudoSSHKeyCredential sudoSshKeyCredentialData = (SudoSSHKeyCredential) hypCredentialData;
							sshPrivateKeyList.add(sudoSshKeyCredentialData.getSshPrivateKey());
							sshPublicKeyList.add(sudoSshKeyCredentialData.getSshPublicKey());
							passPhraseList.add(
									sudoSshKeyCredentialData.getPassPhrase() == null ? null
											: new String(sudoSshKeyCredentialData.getPassPhrase()));
							sudoCommandList.add(sudoSshKeyCredentialData.getPrivilegedCommand());
							runAsList.add(sudoSshKeyCredentialData.getRunAs());
							// The sudo key credential also passes its password, presumably for the
							// sudo prompt, alongside the keys.
							passwordList.add(sudoSshKeyCredentialData.getPassword());
							pbCommandList.add(null);
							pbPasswordPromptList.add(null);
							pbProfileList.add(null);
							enablePtyList.add(sudoSshKeyCredentialData.isPseudoTerminalEnabled() ? "Yes" : "No");
						}
					} else if ("powerbroker".equals(hypRunPrivilege)) {
						if (hypCredentialData instanceof PowerBrokerSSHKeyCredential) {
							PowerBrokerSSHKeyCredential powerBrokerSshKeyCredentialData = (PowerBrokerSSHKeyCredential) hypCredentialData;
							sshPrivateKeyList.add(powerBrokerSshKeyCredentialData.getSshPrivateKey());
							sshPublicKeyList.add(powerBrokerSshKeyCredentialData.getSshPublicKey());
							passPhraseList.add(
									powerBrokerSshKeyCredentialData.getPassPhrase() == null ? null
											: new String(powerBrokerSshKeyCredentialData.getPassPhrase()));
							pbCommandList.add(powerBrokerSshKeyCredentialData.getPrivilegedCommand());
							pbPasswordPromptList.add(powerBrokerSshKeyCredentialData.getPowerBrokerPasswordPrompt());
							pbProfileList.add(powerBrokerSshKeyCredentialData.getPowerBrokerProfile());
							runAsList.add(powerBrokerSshKeyCredentialData.getRunAs());
							// As with sudo, the PowerBroker key credential supplies a password
							// together with the keys.
							passwordList.add(powerBrokerSshKeyCredentialData.getPassword());
							sudoCommandList.add(null);
							enablePtyList.add(null);
						}
					}
				}
				// pad credential fields when no branch above matched so the lists stay aligned per target
				if (passwordList.size() != indexTarget)
					passwordList.add(null);
				// Example: a target of type "SSH Key Credentials" with run privilege "sudo" whose
				// object is not a SudoSSHKeyCredential adds nothing above, so each of the ten
				// lists here is one short and gets a null.
				if (sshPrivateKeyList.size() != indexTarget)
					sshPrivateKeyList.add(null);
				if (sshPublicKeyList.size() != indexTarget)
					sshPublicKeyList.add(null);
				if (passPhraseList.size() != indexTarget)
					passPhraseList.add(null);
				if (sudoCommandList.size() != indexTarget)
					sudoCommandList.add(null);
				if (runAsList.size() != indexTarget)
					runAsList.add(null);
				if (pbCommandList.size() != indexTarget)
					pbCommandList.add(null);
				if (pbPasswordPromptList.size() != indexTarget)
					pbPasswordPromptList.add(null);
				if (pbProfileList.size() != indexTarget)
					pbProfileList.add(null);
				if (enablePtyList.size() != indexTarget)
					enablePtyList.add(null);
			}

			// Each list is copied into a String array of exactly its size, since the JobVariable
			// constructor is given arrays rather than lists.
			String[] hypervisorTargetNameArray = new String[hypervisorTargetNameList.size()];
			hypervisorTargetNameList.toArray(hypervisorTargetNameArray);

			String[] monitoringAgentUrlArray = new String[monitoringAgentUrlList.size()];
			monitoringAgentUrlList.toArray(monitoringAgentUrlArray);

			String[] failoverMonitoringAgentUrlArray = new String[failoverMonitoringAgentUrlList.size()];
			failoverMonitoringAgentUrlList.toArray(failoverMonitoringAgentUrlArray);

			String[] privilegedUserArray = new String[isPrivilegedUserList.size()];
			isPrivilegedUserList.toArray(privilegedUserArray);

			String[] credentialTypeArray = new String[credentialTypeList.size()];
			credentialTypeList.toArray(credentialTypeArray);

			String[] userNameArray = new String[userNameList.size()];
			userNameList.toArray(userNameArray);

			String[] passwordArray = new String[passwordList.size()];
			passwordList.toArray(passwordArray);

			String[] sshPrivateKeyArray = new String[sshPrivateKeyList.size()];
			sshPrivateKeyList.toArray(sshPrivateKeyArray);

			String[] sshPublicKeyArray = new String[sshPublicKeyList.size()];
			sshPublicKeyList.toArray(sshPublicKeyArray);

			String[] passPhraseArray = new String[passPhraseList.size()];
			passPhraseList.toArray(passPhraseArray);

			String[] runPrivilegeTypeArray = new String[runPrivilegeTypeList.size()];
			runPrivilegeTypeList.toArray(runPrivilegeTypeArray);

			String[] sudoCommandArray = new String[sudoCommandList.size()];
			sudoCommandList.toArray(sudoCommandArray);

			String[] pbCommandArray = new String[pbCommandList.size()];
			pbCommandList.toArray(pbCommandArray);

			String[] pbPasswordPromptArray = new String[pbPasswordPromptList.size()];
			pbPasswordPromptList.toArray(pbPasswordPromptArray);

			String[] pbProfileArray = new String[pbProfileList.size()];
			pbProfileList.toArray(pbProfileArray);

			String[] runAsArray = new String[runAsList.size()];
			runAsList.toArray(runAsArray);

			String[] commentArray = new String[prop_commentList.size()];
			prop_commentList.toArray(commentArray);

			String[] contactArray = new String[prop_contactList.size()];
			prop_contactList.toArray(contactArray);

			String[] costcenterArray = new String[prop_costcenterList.size()];
			prop_costcenterList.toArray(costcenterArray);

			String[] departmentArray = new String[prop_depList.size()];
			prop_depList.toArray(departmentArray);

			String[] lifeCycleStatusArray = new String[prop_statusList.size()];
			prop_statusList.toArray(lifeCycleStatusArray);

			String[] businessArray = new String[prop_businessList.size()];
			prop_businessList.toArray(businessArray);

			String[] locationArray = new String[prop_locationList.size()];
			prop_locationList.toArray(locationArray);

			String[] targetNamesArray = new String[targetNamesList.size()];
			targetNamesList.toArray(targetNamesArray);

			String[] enablePtyArray = new String[enablePtyList.size()];
			enablePtyList.toArray(enablePtyArray);

			// Same conversion as above, written as a single expression.
			String[] timeoutArray = timeoutList.toArray(new String[timeoutList.size()]);

			// True whenever the loop ran at least once, because each iteration adds one hypervisor
			// name; toArray here never yields null.
			if (null != hypervisorTargetNameArray && hypervisorTargetNameArray.length > 0) {
				// The user part is cut to 9 characters: "administrator" (13) becomes "administr".
				// The suffix is a timestamp down to the millisecond, in the pattern
				// year-month-day_hour-minute-second-millis.
				String jobName = "ViDmRegisterMultipleHypervisor_"
						+ (emUser.length() > 9 ? emUser.substring(0, 9) : emUser) + "_"
						+ new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S").format(new Date());
				// The job type "ViDmRegisterMultipleHypervisor" is repeated in the returned
				// JobExecution, so both must change together.
				Job registerMultipleHypervisorJob = Job.createForNew(jobName, "ViDmRegisterMultipleHypervisor",
						"Register Multiple Hypervisors");

				// The variable names are the contract with the job definition that reads them, and
				// each array is indexed by target in input order.
				registerMultipleHypervisorJob
						.addVariable(new JobVariable("server_names", hypervisorTargetNameArray));
				registerMultipleHypervisorJob.addVariable(
						new JobVariable("agent_urls", monitoringAgentUrlArray));
				registerMultipleHypervisorJob.addVariable(
						new JobVariable("failover_agent_urls", failoverMonitoringAgentUrlArray));

				// Privilege flags and credential types pass through as strings, one per target.
				registerMultipleHypervisorJob.addVariable(new JobVariable("priv_users", privilegedUserArray));
				registerMultipleHypervisorJob.addVariable(new JobVariable("cred_types", credentialTypeArray));
				registerMultipleHypervisorJob
						.addVariable(new JobVariable("host_usernames", userNameArray));
				registerMultipleHypervisorJob
						.addVariable(new JobVariable("host_passwords", passwordArray));
				registerMultipleHypervisorJob
						.addVariable(new JobVariable("ssh_pvt_keys", sshPrivateKeyArray));
				registerMultipleHypervisorJob
						.addVariable(new JobVariable("ssh_pub_keys", sshPublicKeyArray));
				registerMultipleHypervisorJob
						.addVariable(new JobVariable("passphrases", passPhraseArray));
				// The raw run privilege values go out as "pdp_types".
				registerMultipleHypervisorJob.addVariable(
						new JobVariable("pdp_types", runPrivilegeTypeArray));
				registerMultipleHypervisorJob.addVariable(
						new JobVariable("sudo_commands", sudoCommandArray));
				registerMultipleHypervisorJob
						.addVariable(new JobVariable("pb_commands", pbCommandArray));
				registerMultipleHypervisorJob.addVariable(
						new JobVariable("pb_prompts", pbPasswordPromptArray));
				registerMultipleHypervisorJob
						.addVariable(new JobVariable("profiles", pbProfileArray));
				registerMultipleHypervisorJob
						.addVariable(new JobVariable("run_as_users", runAsArray));
				// Timeouts go out as decimal strings, with null for targets that gave none.
				registerMultipleHypervisorJob.addVariable(new JobVariable("metric_execution_timeout", timeoutArray));

				// Property arrays hold null where a target lacked that property, courtesy of the
				// padding in the loop.
				registerMultipleHypervisorJob.addVariable(new JobVariable(
						"prop_comment", commentArray));
				registerMultipleHypervisorJob.addVariable(new JobVariable(
						"prop_contact", contactArray));
				registerMultipleHypervisorJob.addVariable(new JobVariable(
						"prop_costcenter", costcenterArray));
				registerMultipleHypervisorJob.addVariable(new JobVariable(
						"prop_department", departmentArray));
				registerMultipleHypervisorJob.addVariable(new JobVariable(
						"prop_lifecyclestatus", lifeCycleStatusArray));
				registerMultipleHypervisorJob.addVariable(new JobVariable(
						"prop_lineofbusiness", businessArray));
				registerMultipleHypervisorJob.addVariable(
						new JobVariable("prop_location", locationArray));

				// Carries monitoring agent names, matching targetNamesList above.
				registerMultipleHypervisorJob
						.addVariable(new JobVariable("targetNames", targetNamesArray));

				registerMultipleHypervisorJob
						.addVariable(new JobVariable("enable_ptys", enablePtyArray));

				// Submission uses the same connection as the URL lookups, so both happen under
				// whatever transaction state the caller holds.
				JobManager.instance().submitJob(conn, registerMultipleHypervisorJob);
				// The returned execution carries the generated job name, the job type and the
				// submitted Job object.
				return new JobExecution(jobName, "ViDmRegisterMultipleHypervisor",
						registerMultipleHypervisorJob);
			}
		}
		// Reached only when the input list was null or empty.
		return null;
	}
}
