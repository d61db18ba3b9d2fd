/*
 * Builds a job of type ViDmEditHypervisor for one hypervisor target and submits it. It resolves
 * the new primary and failover agent URLs with DbUtil.getEmdUrl and fills the Job with variables
 * for the credentials and options. It then adds the flags do_relocate, edit_slave and
 * editSiRemoteHostTarget by comparing the new URLs with the target's current agents, and adds the
 * job target before handing the Job to JobManager. Each helper only adds to the same Job instance,
 * so every step must run before submitJob.
 */
package oracle.sysman.vi.dmjobs.pojo.jobs;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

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
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.util.logging.Logger;

public class EditHypervisorJob {

	private Logger logger = Logger
			.getLogger(EditHypervisorJob.class);

	public JobExecution submitEditHypervisorJob(HypervisorTargetData hypervisorTargetData, Connection conn, String emUser) throws SQLException, Exception{
		// A null hypervisorTargetData skips everything and returns null, so no job is submitted
		// and no database lookup is made.
		if (null != hypervisorTargetData) {
			// emUser must not be null, since its length is read. A user name such as
			// "administrator1" is cut to its first 9 characters, "administr", giving
			// "ViDmEditHypervisor_administr_" followed by the formatted time. The millisecond
			// suffix S keeps names apart when they are built within the same second.
			String jobName = "ViDmEditHypervisor"
					+ "_"
					+ (emUser.length() > 9 ? emUser.substring(0, 9)
							: emUser)
					+ "_"
					+ new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S")
							.format(new Date());
			Job editHypervisorJob = Job.createForNew(jobName, "ViDmEditHypervisor",
					"Edit Hypervisor");
			// Get monitoring agent details like emdUrl
			String monitoringAgentURL=DbUtil.getEmdUrl(conn,
					hypervisorTargetData.getMonitoringAgentName(),
					"oracle_emd");
			// Stays null when no failover agent name is given. The later helpers treat null and
			// empty alike, so this means no new failover agent.
			String failoverMonitoringAgentURL=null;
			if(!(ViDmServiceUtil.isNullOrEmpty(hypervisorTargetData.getFailoverMonitoringAgentName()))){
				failoverMonitoringAgentURL = DbUtil.getEmdUrl(conn,
						hypervisorTargetData.getFailoverMonitoringAgentName(), "oracle_emd");
			}
			// getEmdUrl returns null when no oracle_emd target matches the agent name. In that
			// case agent_url is added with a null value, and setTargetRelocationFlag yields
			// "false".
			setJobVariables(conn, editHypervisorJob, hypervisorTargetData, monitoringAgentURL, failoverMonitoringAgentURL, hypervisorTargetData.getMetricExecutionTimeout());
			setTargetRelocationFlag(editHypervisorJob, hypervisorTargetData.getHypervisorTargetName(), monitoringAgentURL);
			setSlaveAgentFlag(conn,editHypervisorJob, hypervisorTargetData.getHypervisorTargetName(), failoverMonitoringAgentURL);
			setEditRemoteHostFlag(conn, editHypervisorJob,
					hypervisorTargetData.getHypervisorTargetName());

			// Adds the target as the last step before submission, after every variable has been
			// set on the same Job.
			setJobTarget(editHypervisorJob, hypervisorTargetData);
			//Submit Edit Hypervisor Job
			JobManager.instance().submitJob(conn, editHypervisorJob);
			// The returned JobExecution carries the generated name and job type, so the caller can
			// refer to the job it just submitted.
			return new JobExecution(jobName,
					"ViDmEditHypervisor", editHypervisorJob);
		}
		return null;
	}

	/**
	 * Adds server, agent and credential variables to the job. The credential must not be null,
	 * since its type and run privilege are read without a check. The current primary and failover
	 * agents are read here, before the job runs, so the job receives both the old and the new
	 * values.
	 */
	private void setJobVariables(Connection conn,Job editHypervisorJob, HypervisorTargetData hypervisorTargetData, String monitoringAgentURL,
			String failoverMonitoringAgentURL , Integer timeout) throws Exception {
		
		editHypervisorJob.addVariable(new JobVariable("server_name",
				hypervisorTargetData.getHypervisorTargetName()));
		editHypervisorJob.addVariable(new JobVariable("agent_url", monitoringAgentURL));
		// Pass the failover agent url only when one is set
		if(!(ViDmServiceUtil.isNullOrEmpty(failoverMonitoringAgentURL))){
			editHypervisorJob.addVariable(new JobVariable("failover_agent_url", failoverMonitoringAgentURL));
		}
		String oldPrimaryMonitoringAgentUrl= JobUtil.getPrimaryMonitoringAgentUrl(hypervisorTargetData.getHypervisorTargetName());
		// Always added, even when the lookup returns null. In contrast, old_failover_agent_url is
		// only added when the current failover URL is non-empty.
		editHypervisorJob.addVariable(new JobVariable("old_agent_url", oldPrimaryMonitoringAgentUrl));
		String oldSlaveAgentUrl= JobUtil.getSlaveAgentUrl(conn,hypervisorTargetData.getHypervisorTargetName());
		// add old slave agent url to the job variables(in case of slave agent is there earlier)
		if(!(ViDmServiceUtil.isNullOrEmpty(oldSlaveAgentUrl))){
			editHypervisorJob.addVariable(new JobVariable("old_failover_agent_url",oldSlaveAgentUrl));
		}
		
		AccessCredential hypCredentialData = hypervisorTargetData.getCredential();
		String hypCredentialType = hypCredentialData.getCredentialType();
		String hypRunPrivilege = hypCredentialData.getRunPrivilege();

		// These four variables are added for every credential kind, before the branch below adds
		// the secrets specific to each kind.
		editHypervisorJob.addVariable(new JobVariable("priv_user",
				String.valueOf(hypCredentialData.isPrivilegedUser())));
		editHypervisorJob.addVariable(new JobVariable("cred_type",
				hypCredentialData.getCredentialType()));
		editHypervisorJob.addVariable(new JobVariable("host_username",
				hypCredentialData.getUserName()));
		editHypervisorJob.addVariable(new JobVariable("pdp_type",
				hypCredentialData.getRunPrivilege()));
		//Passing timeout in job only if its not null
		if(timeout!=null){
			editHypervisorJob.addVariable(new JobVariable("metric_execution_timeout",
					timeout.toString()));
		}
		
		// Chooses the variables by credential type string and run privilege. If the object is not
		// of the subclass expected for that pair, or the type or privilege is not one of those
		// listed, no password or key variables are added. The job is still submitted with only the
		// common variables.
		if ("Host Credentials".equals(hypCredentialType)) {
			if ("none".equals(hypRunPrivilege)) {
				if (hypCredentialData instanceof BasicCredential) {
					BasicCredential basicCredentialData = (BasicCredential) hypCredentialData;
					editHypervisorJob.addVariable(new JobVariable(
							"host_password", basicCredentialData.getPassword()));
				}
			} else if ("sudo".equals(hypRunPrivilege)) {
				if (hypCredentialData instanceof SudoBasicCredential) {
					SudoBasicCredential sudoBasicCredentialData = (SudoBasicCredential) hypCredentialData;
					editHypervisorJob.addVariable(new JobVariable(
							"host_password",
							sudoBasicCredentialData.getPassword()));

					// run_as_user and sudo_command are only added when they are non-empty.
					// enable_pty is always added for sudo credentials.
					String runAs = sudoBasicCredentialData.getRunAs();
					if (!ViDmServiceUtil.isNullOrEmpty(runAs)) {
						editHypervisorJob.addVariable(new JobVariable(
								"run_as_user", runAs));
					}

					String sudoCommand = sudoBasicCredentialData
							.getPrivilegedCommand();
					if (!ViDmServiceUtil.isNullOrEmpty(sudoCommand)) {
						editHypervisorJob.addVariable(new JobVariable(
								"sudo_command", sudoCommand));
					}
					boolean enablePty = sudoBasicCredentialData
							.isPseudoTerminalEnabled();
					// The pseudo-terminal setting goes to the job as the strings "Yes" or "No",
					// not as true or false.
					String enablePtyString = enablePty ? "Yes" : "No";
					editHypervisorJob.addVariable(new JobVariable(
							"enable_pty", enablePtyString));
				}

			} else if ("powerbroker".equals(hypRunPrivilege)) {
				if (hypCredentialData instanceof PowerBrokerBasicCredential) {
					PowerBrokerBasicCredential powerBrokerBasicCredentialData = (PowerBrokerBasicCredential) hypCredentialData;
					editHypervisorJob.addVariable(new JobVariable(
							"host_password",
							powerBrokerBasicCredentialData.getPassword()));

					String runAs = powerBrokerBasicCredentialData.getRunAs();
					if (!ViDmServiceUtil.isNullOrEmpty(runAs)) {
						editHypervisorJob.addVariable(new JobVariable(
								"run_as_user", runAs));
					}

					// The PowerBroker prompt, command and profile are each optional. A null or
					// empty value leaves out its variable.
					String pbPasswordPrompt = powerBrokerBasicCredentialData
							.getPowerBrokerPasswordPrompt();
					if (!ViDmServiceUtil.isNullOrEmpty(pbPasswordPrompt)) {
						editHypervisorJob.addVariable(new JobVariable(
								"pb_prompt", pbPasswordPrompt));
					}

					String pbCommand = powerBrokerBasicCredentialData
							.getPrivilegedCommand();
					if (!ViDmServiceUtil.isNullOrEmpty(pbCommand)) {
						editHypervisorJob.addVariable(new JobVariable(
								"pb_command", pbCommand));
					}

					String pbProfile = powerBrokerBasicCredentialData
							.getPowerBrokerProfile();
					if (!ViDmServiceUtil.isNullOrEmpty(pbProfile)) {
						editHypervisorJob.addVariable(new JobVariable(
								"profile", pbProfile));
					}
				}
			}
		} else if ("SSH Key Credentials".equals(hypCredentialType)) {
			if ("none".equals(hypRunPrivilege)) {
				if (hypCredentialData instanceof SSHKeyCredential) {
					SSHKeyCredential sshKeyCredentialData = (SSHKeyCredential) hypCredentialData;
					editHypervisorJob.addVariable(new JobVariable("ssh_pvt_key",
							sshKeyCredentialData.getSshPrivateKey()));
					editHypervisorJob.addVariable(new JobVariable("ssh_pub_key",
							sshKeyCredentialData.getSshPublicKey()));

					// The passphrase is only added when the char array is non-null and not empty.
					// It is turned into a String again for the variable value.
					char[] passPhrase = sshKeyCredentialData.getPassPhrase();
					if (passPhrase != null
							&& !(new String(passPhrase).isEmpty())) {
						editHypervisorJob.addVariable(new JobVariable(
								"passphrase", new String(
										sshKeyCredentialData.getPassPhrase())));
					}
				}
			} else if ("sudo".equals(hypRunPrivilege)) {
				// Sudo with SSH keys sends a password as well as both keys, because the sudo step
				// may still prompt for one.
				if (hypCredentialData instanceof SudoSSHKeyCredential) {
					SudoSSHKeyCredential sudoSshKeyCredentialData = (SudoSSHKeyCredential) hypCredentialData;
					editHypervisorJob.addVariable(new JobVariable(
							"host_password",
							sudoSshKeyCredentialData.getPassword()));
					editHypervisorJob.addVariable(new JobVariable("ssh_pvt_key",
							sudoSshKeyCredentialData.getSshPrivateKey()));
					editHypervisorJob.addVariable(new JobVariable("ssh_pub_key",
							sudoSshKeyCredentialData.getSshPublicKey()));

					char[] passPhrase = sudoSshKeyCredentialData
							.getPassPhrase();
					if (passPhrase != null
							&& !(new String(passPhrase).isEmpty())) {
						editHypervisorJob.addVariable(new JobVariable(
								"passphrase", new String(
										sudoSshKeyCredentialData
												.getPassPhrase())));
					}

					String runAs = sudoSshKeyCredentialData.getRunAs();
					if (!ViDmServiceUtil.isNullOrEmpty(runAs)) {
						editHypervisorJob.addVariable(new JobVariable(
								"run_as_user", runAs));
					}

					String sudoCommand = sudoSshKeyCredentialData
							.getPrivilegedCommand();
					if (!ViDmServiceUtil.isNullOrEmpty(sudoCommand)) {
						editHypervisorJob.addVariable(new JobVariable(
								"sudo_command", sudoCommand));
					}
					boolean enablePty = sudoSshKeyCredentialData
							.isPseudoTerminalEnabled();
					String enablePtyString = enablePty ? "Yes" : "No";
					editHypervisorJob.addVariable(new JobVariable(
							"enable_pty", enablePtyString));
				}
			} else if ("powerbroker".equals(hypRunPrivilege)) {
				// PowerBroker with SSH keys combines the key variables with the same optional
				// PowerBroker variables as the password branch.
				if (hypCredentialData instanceof PowerBrokerSSHKeyCredential) {
					PowerBrokerSSHKeyCredential powerBrokerSshKeyCredentialData = (PowerBrokerSSHKeyCredential) hypCredentialData;
					editHypervisorJob.addVariable(new JobVariable(
							"host_password",
							powerBrokerSshKeyCredentialData.getPassword()));
					editHypervisorJob.addVariable(new JobVariable("ssh_pvt_key",
							powerBrokerSshKeyCredentialData.getSshPrivateKey()));
					editHypervisorJob.addVariable(new JobVariable("ssh_pub_key",
							powerBrokerSshKeyCredentialData.getSshPublicKey()));

					char[] passPhrase = powerBrokerSshKeyCredentialData
							.getPassPhrase();
					if (passPhrase != null
							&& !(new String(passPhrase).isEmpty())) {
						editHypervisorJob.addVariable(new JobVariable(
								"passphrase", new String(
										powerBrokerSshKeyCredentialData
												.getPassPhrase())));
					}

					String runAs = powerBrokerSshKeyCredentialData.getRunAs();
					if (!ViDmServiceUtil.isNullOrEmpty(runAs)) {
						editHypervisorJob.addVariable(new JobVariable(
								"run_as_user", runAs));
					}

					String pbPasswordPrompt = powerBrokerSshKeyCredentialData
							.getPowerBrokerPasswordPrompt();
					if (!ViDmServiceUtil.isNullOrEmpty(pbPasswordPrompt)) {
						editHypervisorJob.addVariable(new JobVariable(
								"pb_prompt", pbPasswordPrompt));
					}

					String pbCommand = powerBrokerSshKeyCredentialData
							.getPrivilegedCommand();
					if (!ViDmServiceUtil.isNullOrEmpty(pbCommand)) {
						editHypervisorJob.addVariable(new JobVariable(
								"pb_command", pbCommand));
					}

					String pbProfile = powerBrokerSshKeyCredentialData
							.getPowerBrokerProfile();
					if (!ViDmServiceUtil.isNullOrEmpty(pbProfile)) {
						editHypervisorJob.addVariable(new JobVariable(
								"profile", pbProfile));
					}
				}
			}
		} 
	}
	

	/**
	 * do_relocate is "true" only when a new primary URL was found and it differs from the target's
	 * current primary URL. A null new URL always gives "false", so a failed agent lookup never
	 * asks for a relocation.
	 */
	private void setTargetRelocationFlag(Job editHypervisorJob, String hypervisorTargetName, String newMonitoringAgentURL) throws Exception {
		String oldMonitoringAgentURL= JobUtil.getPrimaryMonitoringAgentUrl(hypervisorTargetName);
		String doRelocate="false";
		if(!(newMonitoringAgentURL==null)){
			if(!(newMonitoringAgentURL.equals(oldMonitoringAgentURL))){
				doRelocate="true";
			}
		}
		editHypervisorJob.addVariable(new JobVariable("do_relocate", doRelocate));
	}
	
	private void setSlaveAgentFlag(Connection conn,Job editHypervisorJob, String hypervisorTargetName, String newFailoverMonitoringAgentURL) throws Exception {
		// edit_slave goes to the job as the string "true" or "false".
		String setSlave="false";
		String oldFailoverMonitoringAgentURL= JobUtil.getSlaveAgentUrl(conn,hypervisorTargetName);
		// There are 3 cases when we have to set slave agent flag, 
		//<1> When both old and new slave agents are not empty but they are different
		//<2> When old slave agent is not empty but new one is empty
		//<3> When old slave agent is empty but new one is not empty
		if ((!(ViDmServiceUtil.isNullOrEmpty(oldFailoverMonitoringAgentURL))) || (!(ViDmServiceUtil.isNullOrEmpty(newFailoverMonitoringAgentURL)))) {
			// Worked cases: old empty and new set gives "true"; old set and new empty gives
			// "true"; both set but different gives "true"; both set and equal gives "false". If
			// both are empty, the outer test fails and the value stays "false".
			if ((ViDmServiceUtil.isNullOrEmpty(oldFailoverMonitoringAgentURL) && (!(ViDmServiceUtil.isNullOrEmpty(newFailoverMonitoringAgentURL))))) {
				setSlave = "true";
			} else if ((!(ViDmServiceUtil.isNullOrEmpty(oldFailoverMonitoringAgentURL))) && (ViDmServiceUtil.isNullOrEmpty(newFailoverMonitoringAgentURL))) {
				setSlave = "true";
			} else if (!newFailoverMonitoringAgentURL.equals(oldFailoverMonitoringAgentURL)) {
				setSlave = "true";
			}
		}

		// Always added, so the job receives edit_slave even when nothing changed.
		editHypervisorJob.addVariable(new JobVariable("edit_slave", setSlave));
	}	
	// For Exadata we have to set flag for edit_remote, telling the job to edit
	// the Remote host target as well.
	private void setEditRemoteHostFlag(Connection conn, Job editHypervisorJob, String hypervisorTargetName) throws Exception {
		
		// The flag is "true" only when the platform's EngineeredSystemName property is exactly
		// "Exadata". A missing property or any other value gives "false".
		String editSiRemoteHost="false";
		String engineeredSystemName=SdkViTargetUtil.getTargetPropertyValue(conn,
				hypervisorTargetName,
				"oracle_si_virtual_platform",
				"EngineeredSystemName");
		if("Exadata".equals(engineeredSystemName)){
			editSiRemoteHost = "true";
		}
		editHypervisorJob.addVariable(new JobVariable("editSiRemoteHostTarget", editSiRemoteHost));
	}

	/**
	 * The job runs against the hypervisor as an oracle_si_virtual_platform target, the same type
	 * used for the EngineeredSystemName lookup.
	 */
	private void setJobTarget(Job editHypervisorJob,
			HypervisorTargetData hypervisorTargetData) throws Exception {
		Target jobTarget = new Target();
		jobTarget.setName(hypervisorTargetData.getHypervisorTargetName());
		jobTarget.setType("oracle_si_virtual_platform");
		editHypervisorJob.addTarget(jobTarget);
	}
	
	
}
