/*
 * Registers a remote-host SSH access point for a virtual platform on one monitoring agent, and on
 * a second agent when a failover URL is given. executeVICommand checks the job parameters and
 * builds one credential map through JobUtil. It then calls createSIRemoteHostSshAccessPoint once
 * per agent, reusing the same repository connection, credential map and privilege type. Each call
 * commits on its own, so the first agent's access point is already saved if the second call fails.
 * A missing parameter returns { 4, 2 } and any exception returns { 4, 1 }.
 */
package oracle.sysman.vi.dmjobs.pojo.jobs.commands;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeSet;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.Identifier;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.target.NVPair;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.vi.dmjobs.pojo.jobs.DbUtil;
import oracle.sysman.vi.dmjobs.pojo.jobs.JobUtil;

public class CreateRemoteHostTargetCommand extends AbstractVICommand {

	@Override
	protected int[] executeVICommand(HashMap cmdParams) {

		try {

			// Parameters are read from the untyped job map by fixed keys and cast to String.
			String virtPlatformTargetName = (String) cmdParams.get("hyp_virt_plat_target_name");

			if (virtPlatformTargetName == null) {

				writeError("Virtual platform target name cannot be null");
				LOGGER.error("Virtual platform target name cannot be null");
				// The required-parameter checks return before any credential or repository work,
				// so nothing has been written when they fail.
				return new int[] { 4, 2 };
			}

			String monitoringAgentUrl = (String) cmdParams.get("agent_url");

			if (monitoringAgentUrl == null) {

				writeError("Monitoring Agent URL cannot be null");
				LOGGER.error("Monitoring Agent URL cannot be null");
				return new int[] { 4, 2 };
			}

			// The failover URL is optional. When it is null or empty, the second access point is
			// skipped.
			String slaveAgentUrl = (String) cmdParams.get("failover_agent_url");

			String credentialType = (String) cmdParams.get("cred_type");
			String username = (String) cmdParams.get("host_username");

			if (username == null) {

				writeError("Username cannot be null");
				LOGGER.error("Username cannot be null");
				return new int[] { 4, 2 };
			}

			String password = null;

			// A password is demanded only for "Host Credentials". For other credential types the
			// password stays null and is passed on as null.
			if (credentialType.equalsIgnoreCase("Host Credentials")) {

				password = (String) cmdParams.get("host_password");

				if (password == null) {

					writeError("Password cannot be null");
					LOGGER.error("Password cannot be null");
					return new int[] { 4, 2 };
				}
			}

			// The connection is taken once and shared by both access-point creations, and each of
			// them commits on it.
			Connection repoConnection = getConnection();

			String sshPrivateKey = null;
			String privateKeyPassphrase = null;

			// Only whether the private key is present is logged, never its value. The passphrase
			// may stay null.
			if (credentialType.equalsIgnoreCase("SSH Key Credentials")) {

				sshPrivateKey = (String) cmdParams.get("ssh_pvt_key");
				LOGGER.debug("SSH Private key provided: " + (sshPrivateKey != null));

				privateKeyPassphrase = (String) cmdParams.get("passphrase");
			}

			// The privilege type is checked here because createSIRemoteHostSshAccessPoint calls
			// equalsIgnoreCase on it.
			String runPrivilege = (String) cmdParams.get("pdp_type");

			if (runPrivilege == null) {

				writeError("Privilege type cannot be null");
				LOGGER.error("Privilege type cannot be null");
				return new int[] { 4, 2 };
			}

			writeOutput("Oracle Virtual Platform target: " + virtPlatformTargetName);
			writeOutput("\nMonitoring Agent URL: " + monitoringAgentUrl);
			writeOutput("Slave Agent URL: " + slaveAgentUrl);
			writeOutput("Credential Type: " + credentialType);
			writeOutput("Username: " + username);

			writeOutput("\nSystems Infrastructure Remote Host SSH access point creation");

			// Create Systems Infrastructure Remote Host Monitoring Credentials
			HashMap<String, EMCredential> credentialMap = JobUtil.createSIRemoteHostMonitoringCredentials(credentialType,
					username, password, sshPrivateKey, privateKeyPassphrase);

			// Create Systems Infrastructure Remote Host SSH access point in
			// Monitoring Agent
			createSIRemoteHostSshAccessPoint(repoConnection, virtPlatformTargetName, monitoringAgentUrl, credentialMap,
					runPrivilege);

			// Create Systems Infrastructure Remote Host SSH access point in Slave
			// Agent
			if (slaveAgentUrl != null && !slaveAgentUrl.isEmpty()) {

				// The second call names its entity after the failover agent's target, so the two
				// access points get distinct names.
				createSIRemoteHostSshAccessPoint(repoConnection, virtPlatformTargetName, slaveAgentUrl, credentialMap,
						runPrivilege);
			}

			return new int[] { 5, 0 };
		} catch (Exception e) {

			// The exception text goes to both the log and the job error output. Any access point
			// committed before the failure is kept.
			LOGGER.error("Error creating Systems Infrastructure Remote Host SSH"
					+ " access point [" + e.getMessage() + "]", e);
			writeError("Error creating Systems Infrastructure Remote Host SSH"
					+ " access point [" + e.getMessage() + "]");
			return new int[] { 4, 1 };
		}
	}

	/**
	 * Builds a parent remote-host entity and a child SSH access-point entity, both bound to
	 * agentUrl. It sets the credentials and dispatch.url property on the child, then the
	 * correlation attributes, then creates the child in the repository and commits.
	 */
	private void createSIRemoteHostSshAccessPoint(
			Connection repoConnection, String virtPlatformTargetName,
			String agentUrl, HashMap<String, EMCredential> credentialMap,
			String runPrivilege) throws Exception
	{
		String agentTargetName = DbUtil.getAgentTarget(repoConnection, agentUrl).getName();
		// For example, platform "vp1" and agent target "agentA" give the name "vp1/ssh/agentA".
		String siRemoteHostSshAPName = virtPlatformTargetName + "/" + "ssh" + "/" + agentTargetName;

		writeOutput("Creating Systems Infrastructure Remote Host SSH access point entity "
				+ siRemoteHostSshAPName + " in Monitoring agent " + agentUrl);

		ManageableEntity siRemoteHostEntity = new ManageableEntity("oracle_si_host_remote", virtPlatformTargetName);
		NVPair nvpairmac = new NVPair("correlation_key", "oracle_si_virtual_platform");
		NVPair nvpairsid = new NVPair("correlation_value", virtPlatformTargetName);

		TreeSet<NVPair> attrslist = new TreeSet<NVPair>();
		attrslist.add(nvpairmac);
		attrslist.add(nvpairsid);

		// The parent remote-host entity gets an Identifier built from the correlation_key and
		// correlation_value pairs in attrslist.
		Identifier identifier = new Identifier(repoConnection, "oracle_si_host_remote", attrslist);
		siRemoteHostEntity.setIdentifier(identifier);

		ManageableEntity siRemoteHostSshAPEntity = new ManageableEntity("oracle_si_host_remote_ssh", siRemoteHostSshAPName);
		// Only the child is passed to the entity manager later. The parent is reached through this
		// link.
		siRemoteHostSshAPEntity.setParentEntity(siRemoteHostEntity);

		/*
		 * Set the Monitoring Agent for SI Remote Host MAP target and SI Remote
		 * Host SSH Access Point
		 */
		writeOutput ("\nSetting Monitoring Agent for SI Remote Host MAP target and SI Remote Host SSH Access Point");
		siRemoteHostSshAPEntity.setAgent(agentUrl);
		siRemoteHostEntity.setAgent(agentUrl);

		// Set the Monitoring Credentials
		writeOutput ("Setting Monitoring Credentials");
		siRemoteHostSshAPEntity.setMonitoringCredentials(credentialMap);

		writeOutput ("Setting target properties");
		ArrayList<TargetProperty> siRemoteHostSshAPTargetProps = new ArrayList<>();
		String dispatchURLTargetPropVal = "ssh://" + virtPlatformTargetName + ":22";

		// A null "pdp_type" is refused before this is called. Any value other than "sudo" gives the
		// plain URL.
		if (runPrivilege.equalsIgnoreCase("sudo")) {

			dispatchURLTargetPropVal = "sudo-" + dispatchURLTargetPropVal;
		}

		TargetProperty dispatchURLTargetProp = new TargetProperty("dispatch.url", dispatchURLTargetPropVal, "INSTANCE");
		siRemoteHostSshAPTargetProps.add(dispatchURLTargetProp);
		writeOutput ("dispatch.url: " + dispatchURLTargetPropVal);

		// Set target properties
		siRemoteHostSshAPEntity
				.setProperties(siRemoteHostSshAPTargetProps
						.toArray(new TargetProperty[siRemoteHostSshAPTargetProps.size()]));

		EntityManager entityMgr = EntityManager.instance();

		ManageableEntity me[] = new ManageableEntity[] { siRemoteHostSshAPEntity };

		writeOutput ("Setting correlation attributes");
		// Correlation attributes are set on the array before createEntities is called with the
		// same array.
		entityMgr.setCorrelationAttributes(repoConnection, me);

		writeOutput ("Creating entity");
		entityMgr.createEntities(repoConnection, me, true);

		// Commit changes to Management Repository
		repoConnection.commit();
		writeOutput("\nSystems Infrastructure Remote Host SSH access point "
				+ siRemoteHostSshAPEntity.getName() + " has been created successfully\n");
	}
}
