/*
 * Pushes a management agent onto a newly deployed guest VM as one step of a deployment job.
 * executeDeploymentCommand gathers the root password, install user and SSH wait time from
 * whichever request type it receives, then reads the guest's address from its network identities.
 * It waits until a TCP connection to the SSH port succeeds, creates two named host credentials
 * while acting as the request owner, and hands them to the agent deployer, polling it until it
 * reports passed or failed. The static credential helpers and grantViewPrivilegeToNamedCred are
 * called only from inside that flow. On success, the host name actually used and the request owner
 * are added as job parameters for later job steps.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import oracle.sysman.emInternalSDK.core.agentpush.AgentDeploy;
import oracle.sysman.emInternalSDK.core.agentpush.AgentDeployErrorInfo;
import oracle.sysman.emInternalSDK.core.agentpush.AgentDeployException;
import oracle.sysman.emInternalSDK.core.agentpush.AgentDeployInputs;
import oracle.sysman.emInternalSDK.core.agentpush.AgentDeployManager;
import oracle.sysman.emInternalSDK.core.agentpush.AgentDeploymentResults;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.job.util.VtJobManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyInstanceManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.EMAgentConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.template.api.TemplateDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyException;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyManager;
import oracle.sysman.emSDK.core.sec.credstore.EMActivity;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.EMCredsExtraInfo;
import oracle.sysman.emSDK.core.sec.credstore.types.host.HostCreds;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.GuestVMManager;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * This class is used for pushing the agent to the deployed Guest
 */
public class PushEMAgent extends AbstractDeploymentCommand
{
	private static final String SU_LOC = "/bin/su - %RUNAS% -c \"%COMMAND%\"";
	/**
	 * Appended to the install base directory when the agent config gives no instance directory of
	 * its own.
	 */
	private static final String INSTANCE_DIR = "/agent_inst";
	/**
	 * Used whenever the properties file is absent, unreadable, has no SSH_PORT entry, or gives a
	 * non-positive or non-integer value.
	 */
	private static final int DEFAULT_SSH_PORT = 22;
	private static final String ORACLE_HOME_PROP_NAME = "ORACLE_HOME";

	/**
	 * Resolved against the trimmed ORACLE_HOME system property, so nothing is read when that
	 * property is unset or blank.
	 */
	private static final String SSH_PROP_RELATIVE_FILE_PATH = "/oui/prov/resources/Paths.properties";
	private static final String SSH_PORT_PROP_NAME = "SSH_PORT";

	private static final Logger logger = LoggerFactory.getLogger(PushEMAgent.class);

	/**
	 * Push the agent to the deployed Guest.
	 */
	@Override
	protected int[] executeDeploymentCommand(HashMap commandMap, Request request)
	{

		// The guest's target name keys every lookup below: the virtual system config, the target
		// UUID and the write context.
		String gvmName = (String) commandMap.get("targetName");
		// Embedded in the credential and deployment session names so that several guests pushed
		// under one execution get distinct names.
		String iterationIndexForGvm = (String) commandMap.get("iteration_index");
		// Holds minutes, not a retry count; it is converted to milliseconds before the SSH wait
		// loop.
		int checkSSHServiceTimeoutCount = 0;
		writeOutput("Agent Push Being initialized for " + gvmName);
		LOGGER.info("Agent Push Being initialized for " + gvmName);
		// Set before any manager lookup so that the services used below run against this job's
		// connection.
		VirtualizationContext.setContext(getConnection(), "VT", Locale.getDefault());
		String rootPassword = "";
		// Template deployments never overwrite this default, and their password fields stay empty
		// strings.
		String installUser = "oracle"; // assign default user
		String installUserPassword = "";
		EMAgentConfig emAgentConfig = null;
		// Each request type keeps its agent config and root password in a different place, so
		// every branch fills the same locals in its own way.
		if (RequestType.ASSEMBLY_DEPLOYMENT.equals(request.getRequestType())) {
			AssemblyInstanceManager aiMgr = null;
			try {
				aiMgr = AssemblyInstanceManager.getInstance();
			}
			catch (RequestMgmtException rme) {
				writeError("Execution Failed: Error while retrieving the assembly instance manager. Check log files for details.", rme);
				LOGGER.error("Execution Failed: Error while retrieving the assembly instance manager.", rme);
				return new int[] { 4, 2 };
			}
			VirtualSystemConfig vsConfig = null;
			try {
				vsConfig = aiMgr.getVirtualSystemConfig(gvmName);
			}
			catch (Exception ve) {
				writeError("Execution Failed: Error while retrieving the virtual system config. Check log files for details.", ve);
				LOGGER.error("Execution Failed: Error while retrieving the virtual system config.", ve);
				return new int[] { 4, 2 };
			}
			// The cast holds because the request type was just checked to be ASSEMBLY_DEPLOYMENT.
			AssemblyDeploymentRequest req = ((AssemblyDeploymentRequest) request);
			AssemblyDeploymentRequestConfigData configData = req.getRequestConfigData();
			emAgentConfig = configData.getEmAgentConfig();
			// A missing config at any level, or a password that is only whitespace, all stop the
			// step here, before any network work.
			if (vsConfig == null || vsConfig.getBasicConfig() == null || vsConfig.getBasicConfig().getRootPassword() == null
					|| vsConfig.getBasicConfig().getRootPassword().trim().length() == 0) {
				writeError("Execution Failed: Error while retrieving the Root Password. Check log files for details.");
				LOGGER.error("Execution Failed: Error while retrieving the Root Password.");
				return new int[] { 4, 2 };
			}
			if (emAgentConfig == null || emAgentConfig.getInstallUserName() == null || emAgentConfig.getInstallUserName().trim().length() == 0) {
				writeError("Execution Failed: Error while retrieving the Install User. Check log files for details.");
				LOGGER.error("Execution Failed: Error while retrieving the Install User.");
				return new int[] { 4, 2 };
			}
			// Only the third element of this array is read, so it is used only when the array has
			// at least three entries.
			int[] defaultTimeouts = getTimeoutValuesFromOVMTarget(request.getOvmManagerGUID());
			writeOutput("Check if User has specified valid SSH timeout value ...");
			// Precedence is user value, then manager default, then 10; for example a user value of
			// 0 with defaults {a, b, 15} gives 15 minutes.
			if (emAgentConfig.getSshTimeoutInMinutes() > 0) {
				writeOutput("SSH timeout value will be used as specified by user : " + emAgentConfig.getSshTimeoutInMinutes());
				checkSSHServiceTimeoutCount = emAgentConfig.getSshTimeoutInMinutes();
			}
			else if (defaultTimeouts != null && defaultTimeouts.length > 2) {
				checkSSHServiceTimeoutCount = defaultTimeouts[2];
			}
			else
				checkSSHServiceTimeoutCount = 10; // final fallback of 10
			// minutes

			rootPassword = vsConfig.getBasicConfig().getRootPassword();
			// Validated above as non-blank for assembly deployments.
			installUser = emAgentConfig.getInstallUserName();
			// A blank or null password leaves installUserPassword as an empty string instead of
			// whitespace.
			if (emAgentConfig.getInstallUserPassword() != null && emAgentConfig.getInstallUserPassword().trim().length() > 0) {
				installUserPassword = emAgentConfig.getInstallUserPassword();
			}
		}
		else if (RequestType.SCALE_UP.equals(request.getRequestType())) {
			ScaleUpRequest scalReq = null;
			scalReq = ((ScaleUpRequest) request);
			// For scale-up, the guest configs sit in a tree under the root configuration node
			// rather than behind a manager lookup.
			AssemblyDeploymentRequestConfigData configData = scalReq.getRequestConfigData().getAssemblyDeploymentRequestConfigData();
			emAgentConfig = configData.getEmAgentConfig();
			ConfigurationNode rootConfigNode = configData.getRootConfigurationNode();
			VirtualSystemConfig vsConfig = null;
			Map<String, VirtualSystemConfig> virtualMachines = new HashMap<String, VirtualSystemConfig>();
			// addToMap fills the map from the root node, and the guest is then picked by gvmName;
			// a name absent from the tree yields null and fails the check below.
			addToMap(rootConfigNode, virtualMachines);
			vsConfig = virtualMachines.get(gvmName);
			if (vsConfig == null || vsConfig.getBasicConfig() == null || vsConfig.getBasicConfig().getRootPassword() == null
					|| vsConfig.getBasicConfig().getRootPassword().trim().length() == 0) {
				writeError("Execution Failed: Error while retrieving the Root Password. Check log files for details.");
				LOGGER.error("Execution Failed: Error while retrieving the Root Password.");
				return new int[] { 4, 2 };
			}
			// Unlike the assembly branch, only the config object is checked here, not the install
			// user name.
			if (emAgentConfig == null) {
				writeError("Execution Failed: Error while retrieving the agent configuration. Check log files for details.");
				LOGGER.error("Execution Failed: Error while retrieving the agent configuration.");
				return new int[] { 4, 2 };
			}
			int[] defaultTimeouts = getTimeoutValuesFromOVMTarget(request.getOvmManagerGUID());

			if (emAgentConfig.getSshTimeoutInMinutes() > 0)
				checkSSHServiceTimeoutCount = emAgentConfig.getSshTimeoutInMinutes();
			else if (defaultTimeouts != null && defaultTimeouts.length > 2) {
				checkSSHServiceTimeoutCount = defaultTimeouts[2];
			}
			else
				checkSSHServiceTimeoutCount = 10; // final fallback of 10
			// minutes

			rootPassword = vsConfig.getBasicConfig().getRootPassword();
			installUser = emAgentConfig.getInstallUserName();
			if (emAgentConfig.getInstallUserPassword() != null && emAgentConfig.getInstallUserPassword().trim().length() > 0) {
				installUserPassword = emAgentConfig.getInstallUserPassword();
			}
		}
		else { // template deployment
			// Only the SSH timeout is derived here; emAgentConfig may stay null because it is
			// tested before use.
			TemplateDeploymentRequest req = ((TemplateDeploymentRequest) request);
			emAgentConfig = req.getRequestConfigData().getEmAgentConfig();
			int[] defaultTimeouts = getTimeoutValuesFromOVMTarget(request.getOvmManagerGUID());
			if (emAgentConfig != null && emAgentConfig.getSshTimeoutInMinutes() > 0)
				checkSSHServiceTimeoutCount = emAgentConfig.getSshTimeoutInMinutes();
			else if (defaultTimeouts != null && defaultTimeouts.length > 2)
				checkSSHServiceTimeoutCount = defaultTimeouts[2];
			else
				checkSSHServiceTimeoutCount = 10; // final fallback of 10 minutes
		}

		try {
			// Must succeed before the guest-manager calls below; any failure ends the step with
			// {4, 2}.
			setOMSWriteContext(gvmName, "oracle_vm_guest");
		}
		catch (Exception e) {
			writeError("Execution Failed: Error while setting the ovm manager communication context. Check log files for details.", e);
			LOGGER.error("Execution Failed: Error while setting the ovm manager communication context.", e);
			return new int[] { 4, 2 };
		}
		String hostName = "";
		String ipAddress = "";
		// Stays false unless an interface with a host name is found; it is checked again after the
		// SSH wait.
		boolean agentPushPossible = false; // set to be true once hostname is
		// successfully read
		try {
			EMOVMIntegrationService emOVMIntegrationService = EMOVMIntegrationService.getInstance();
			GuestVMManager gvmManager = (GuestVMManager) emOVMIntegrationService.getManagerById("guestVM");
			String gvmUUID = VtEntityManagerUtil.getOVMTargetUuid(gvmName, "oracle_vm_guest");
			Map<String, String[]> identities = gvmManager.getNetworkIdentities(gvmUUID);
			if (identities != null) {
				String[] identity = null;
				// Interfaces eth0 to eth7 are tried in order and the first usable one wins; for
				// example, with eth0 absent and eth1 = {ip, host}, eth1 supplies both values.
				outer: for (int ifNum = 0; ifNum < 8; ifNum++) {
					identity = identities.get("eth" + ifNum);
					// Element 0 is taken as the IP address and element 1 as the host name; entries
					// with fewer than two elements or a null name are skipped.
					if (identity != null && identity.length > 1 && identity[1] != null) {
						ipAddress = identity[0];
						hostName = identity[1];
						writeOutput("Retrieved host name to be used for agent push as: " + hostName);
						agentPushPossible = true;
						break outer;
					}
				}
			}
		}
		catch (Exception e) {
			writeError("Execution Failed: Error while retrieving the network identities for GVM. Check log files for details.", e);
			LOGGER.error("Execution Failed: Error while retrieving the network identities for GVM.", e);
			return new int[] { 4, 2 };
		}

		// Covers both no identities and an interface whose name is empty or whitespace, since the
		// scan accepts any non-null name.
		if (hostName == null || hostName.trim().length() == 0) {
			writeError("Execution Failed: As Hostname retrieved is Null or empty, agent push is not possible. Check log files for details.");
			LOGGER.error("Execution Failed: Hostname retrieved is Null or empty, agent push is not possible.");
			return new int[] { 4, 2 };
		}

		boolean sshServiceRunning = false;
		int MAX_ATTEMPTS = checkSSHServiceTimeoutCount;

		int sshPort = DEFAULT_SSH_PORT;

		String absolutePropFilePath = null;
		// Every failure in reading the port is non-fatal; each catch below only reports it and
		// keeps the default port.
		try {
			String oracleHome = System.getProperty(ORACLE_HOME_PROP_NAME);
			if (oracleHome != null && oracleHome.trim().length() > 0) {
				oracleHome = oracleHome.trim();
				absolutePropFilePath = oracleHome + SSH_PROP_RELATIVE_FILE_PATH;
				Properties props = new Properties();
				// FileNotFoundException raised here is not caught locally and reaches the outer
				// handler, which keeps port 22.
				try (FileInputStream propStream = new FileInputStream(absolutePropFilePath)) {
					props.load(propStream);
				}
				String val = props.getProperty(SSH_PORT_PROP_NAME);
				if (val != null && val.trim().length() > 0) {
					try {
						int customSshPort = Integer.parseInt(val.trim());
						// Zero or negative values are ignored silently and the port stays at 22.
						if (customSshPort > 0) {
							sshPort = customSshPort;
							writeOutput("File " + absolutePropFilePath + " has " + SSH_PORT_PROP_NAME + " specified as : " + sshPort
									+ ". It will be used for agent push ssh operation");
							LOGGER.info("File " + absolutePropFilePath + " has " + SSH_PORT_PROP_NAME + " specified as : " + sshPort
									+ ". It will be used for agent push ssh operation");
						}
					}
					catch (NumberFormatException ne) {
						writeOutput("File " + absolutePropFilePath + " has non-integer value for " + SSH_PORT_PROP_NAME
								+ " property. Will consider default value " + DEFAULT_SSH_PORT + " for SSH port.");
						LOGGER.info("File " + absolutePropFilePath + " has non-integer value for " + SSH_PORT_PROP_NAME
								+ " property. Will consider default value " + DEFAULT_SSH_PORT + " for SSH port.", ne);
					}
				}
			}
		}
		catch (FileNotFoundException fne) {
			// absolutePropFilePath is still null in messages when ORACLE_HOME was unset, but that
			// path never opens a file and so never reaches here.
			writeOutput("File " + absolutePropFilePath + " was not found. Will consider default value " + DEFAULT_SSH_PORT + " for SSH port.");
			LOGGER.info("File " + absolutePropFilePath + " was not found. Will consider default value " + DEFAULT_SSH_PORT + " for SSH port.", fne);
		}
		catch (IOException ioe) {
			writeOutput("File " + absolutePropFilePath + " could not be accessed. Will consider default value " + DEFAULT_SSH_PORT + " for SSH port.");
			LOGGER.info("File " + absolutePropFilePath + " could not be accessed. Will consider default value " + DEFAULT_SSH_PORT + " for SSH port.",
					ioe);
		}
		catch (Exception e) {
			writeOutput("File " + absolutePropFilePath + " could not be read to extract custom SSH Port due to non-fatal internal error. "
					+ "Will consider default value " + DEFAULT_SSH_PORT + " for SSH port.");
			LOGGER.info("File " + absolutePropFilePath + " could not be read " + " to extract custom SSH Port due to non-fatal internal error. "
					+ "Will consider default value " + DEFAULT_SSH_PORT + " for SSH port.", e);
		}

		InetAddress inetAddress = null;
		boolean useIpAdddressForAgentPush = false;
		// do sanity checking of host name to see if it can be resolved to ip
		// address to proceed further
		try {
			writeOutput("Initiating DNS Inverse Name Resolution for IP Address : " + ipAddress);
			LOGGER.info("Initiating DNS Inverse Name Resolution for IP Address : " + ipAddress);
			// Given a literal address, getByName parses it; the reverse lookup happens in
			// getHostName below.
			inetAddress = InetAddress.getByName(ipAddress);
			if (inetAddress != null) {
				// getHostName returns the address text itself when the reverse lookup fails, so
				// that case goes through the mismatch branch and the IP is used.
				String checkHostName = inetAddress.getHostName();
				writeOutput("Hostname returned after DNS Inverse Name Resolution : " + checkHostName);
				LOGGER.info("Hostname returned after DNS Inverse Name Resolution : " + checkHostName);

				// Any failure to confirm the assigned name only switches the push to the IP
				// address; it never stops the step.
				if (checkHostName == null || checkHostName.trim().length() == 0) {
					//fall back scenario - use ip address itself for agent push
					useIpAdddressForAgentPush = true;
					writeOutput("IP Address could not be resolved to a Hostname. "
							+ "Possible reason could be missing DNS setup. IP Address will be used for Agent Push instead of Hostname.");
					LOGGER.info("IP Address could not be resolved to a Hostname. "
							+ "Possible reason could be missing DNS setup. IP Address will be used for Agent Push instead of Hostname.");
				}
				else {
					// DNS inverse name resolution succeeded to return a
					// hostname
					// Check if it is the same hostname as assigned to Guest VM,
					// otherwise use the ip address for agent push
					if (!checkHostName.equalsIgnoreCase(hostName)) {
						// The comparison ignores case, so "VM1.example" and "vm1.EXAMPLE" count as
						// a match and the host name is kept.
						useIpAdddressForAgentPush = true;
						writeOutput("IP Address could not be resolved to the assigned Hostname."
								+ " The DNS mapping specifies a different hostname for the IP Address.");
						LOGGER.info("IP Address could not be resolved to the assigned Hostname."
								+ " The DNS mapping specifies a different hostname for the IP Address.");
					}
				}
			}
			else {
				writeError("IP Address is in wrong format. Cannot proceed with Agent Push.");
				return new int[] { 4, 2 };
			}
		}
		catch (UnknownHostException uhe) {
			// A resolution exception is also non-fatal; the step proceeds using the raw IP
			// address.
			useIpAdddressForAgentPush = true;
			writeError("UnknownHostException while resolving IP address. "
					+ "Possible reason(s) could be missing DNS setup or mapping for the IP being absent in the DNS." + uhe.getMessage(), uhe);
			LOGGER.warn("UnknownHostException while resolving IP address. "
					+ "Possible reason(s) could be missing DNS setup or mapping for the IP being absent in the DNS.", uhe);
		}
		catch (Exception e) {
			useIpAdddressForAgentPush = true;
			writeError("IP Address could not be resolved to a Hostname. "
					+ "Possible reason(s) could be missing DNS setup or mapping for the IP being absent in the DNS." + e.getMessage(), e);
			LOGGER.warn("IP Address could not be resolved to a Hostname. "
					+ "Possible reason(s) could be missing DNS setup or mapping for the IP being absent in the DNS.", e);
		}
		if (useIpAdddressForAgentPush) {
			writeOutput("Hostname : " + hostName);
			LOGGER.info("Hostname : " + hostName);
			writeOutput("IP Address will be used for Agent Push instead of Hostname.");
			LOGGER.info("IP Address will be used for Agent Push instead of Hostname.");
			// From here on hostName may hold an IP address; the probe, the deployment inputs and
			// the host_name job parameter all use it.
			hostName = ipAddress; // reassign hostname to the ip address
			writeOutput("Hostname re-assigned as : " + hostName);
			LOGGER.info("Hostname re-assigned as : " + hostName);
		}

		// Counts probe attempts for the messages only; the loop is bounded by elapsed time, not by
		// this count.
		int attempts = 0;
		writeOutput("Wait for SSH service to be Up and Running on VM. Will timeout if service is not up in approximately "
				+ checkSSHServiceTimeoutCount + " minutes.");
		LOGGER.info("Wait for SSH service to be Up and Running on VM. Will timeout if service is not up in approximately "
				+ checkSSHServiceTimeoutCount + " minutes.");
		// convert minutes, if any, to milliseconds
		long checkSSHServiceTimeoutInMilliSeconds = checkSSHServiceTimeoutCount * 60 * 1000;
		// The budget covers sleeps and connect waits together; for example, 10 minutes gives
		// 600000 ms, and each retry can spend up to 30 s sleeping plus 30 s connecting.
		long startTimeInMilliSeconds = System.currentTimeMillis();
		long timeDifference = 0;
		Socket socket = null;
		// initial VM boot may take significant time
		while ((timeDifference < checkSSHServiceTimeoutInMilliSeconds) && !sshServiceRunning) {
			// The loop stops when a connection succeeds, the elapsed time reaches the budget, or a
			// fatal exception breaks out.
			attempts++;

			try {
				// The first attempt connects at once; later attempts first sleep 30 seconds,
				// because a booting guest may need a long time before SSH listens.
				if (attempts > 1) {
					writeOutput(attempts + ": Waiting before trying to check if SSH service is Up and Running on : " + hostName);
					LOGGER.info(attempts + ": Waiting before trying to check if SSH service is Up and Running on : " + hostName);
					Thread.sleep(30 * 1000); // Sleep for 30 seconds. no point
					// in
					// too many ssh retries.
				}
				// A fresh socket is made for each attempt, since a socket whose connect failed
				// cannot be reused.
				socket = new Socket();
				// Only a TCP connect to the SSH port is attempted, with a 30 second limit; no SSH
				// handshake or login is tried.
				socket.connect(new InetSocketAddress(hostName, sshPort), 30 * 1000);
				// connect returns normally only after a connection is made, so reaching this line
				// means the port accepted.
				if (socket.isConnected()) {
					sshServiceRunning = true;
					socket.close();
					writeOutput("SSH service is Up and Running. Will proceed with agent push.");
					LOGGER.info("SSH service is Up and Running. Will proceed with agent push.");
					// The break still runs the finally block, which closes the socket again and
					// records the elapsed time.
					break;
				}
			}
			catch (SocketTimeoutException ste) {
				// implies that socket failed to connect in 30 seconds
				// let exception handling
				// continue
				writeError("SocketTimeoutException while connecting to VM to check for SSH service status : " + ste.getMessage(), ste);
				// A timeout is treated as the guest still booting, so the loop retries while time
				// remains.
				LOGGER.warn("SocketTimeoutException while connecting to VM to check for SSH service status : ", ste);

			}
			catch (InterruptedException ie) {
				// An interrupt ends the wait at once with sshServiceRunning false, which then
				// fails the step below.
				writeError("Interrupted Exception while checking VM for ssh service status," + ie.getMessage(), ie);
				writeError("This is a Fatal exception for checking SSH service status on VM. Will exit with sshServiceRunning flag set to false.");
				LOGGER.warn("Interrupted Exception while checking VM for ssh service status,", ie);
				LOGGER.warn("This is a Fatal exception for checking SSH service status on VM. Will exit with sshServiceRunning flag set to false.");
				break;

			}
			catch (UnknownHostException ue) {
				// These catches go from narrow to broad because SocketTimeoutException and
				// UnknownHostException are both IOExceptions and would otherwise be swallowed by
				// the generic IOException handler.
				if (hostName.equals(ipAddress)) {
					writeError("Received UnknownHostException for " + hostName + "and ip address " + ipAddress + ". Error Message : " + ue.getMessage(),
							ue);
					writeError("This is a Fatal exception while checking SSH service status on VM. Will exit with sshServiceRunning flag set to false.");
					LOGGER.warn("Failed to check hostname " + hostName, ue);
					LOGGER.warn("This is a Fatal exception while checking SSH service status on VM. Will exit with sshServiceRunning flag set to false.");
					break;
				}
				writeError("Received UnknownHostException for " + hostName + ", Will Retry with ip address " + ipAddress, ue);
				LOGGER.info("Received UnknownHostException for " + hostName + ", Will Retry with ip address " + ipAddress, ue);
				// Switching to the IP lets the next attempt skip name resolution; if the IP itself
				// is unknown, the check above stops the loop.
				hostName = ipAddress;
			}
			catch (IOException ioe) {
				// Other I/O errors, such as a refused connection while the guest is still
				// starting, are retried.
				writeError("IOException while checking VM for ssh service status," + ioe.getMessage(), ioe);
				LOGGER.warn("IOException while checking VM for ssh service status,", ioe);

			}
			catch (Exception exe) {
				// Any unexpected exception ends the wait, leaving sshServiceRunning false.
				writeError("Exception while checking VM for ssh service status," + exe.getMessage(), exe);
				writeError("This is a Fatal exception for checking SSH service status on VM. Will exit with sshServiceRunning flag set to false.");
				LOGGER.warn("Interrupted Exception while checking VM for ssh service status,", exe);
				LOGGER.warn("This is a Fatal exception for checking SSH service status on VM. Will exit with sshServiceRunning flag set to false.");
				break;
			}
			finally {
				// Elapsed time is refreshed after every attempt, including attempts that failed,
				// so the while condition sees the sleeps and connect timeouts.
				timeDifference = System.currentTimeMillis() - startTimeInMilliSeconds;
				if (socket != null) {
					try {
						socket.close();
					}
					catch (Exception exe) {
						writeOutput("Exception while closing Socket. Will ignore and proceed ... : " + exe.getMessage());
						LOGGER.warn("Exception while closing Socket. Will ignore and proceed ... : " + exe.getMessage());
					}
				}
			}
		}

		// Reached both on timeout and on a fatal break; in either case no credentials are created.
		if (!sshServiceRunning) {
			writeError(gvmName + "  does not have ssh service started. Agent Push can't proceed for this VM.");
			LOGGER.error(gvmName + "  does not have ssh service started. Agent Push can't proceed for this VM.");
			return new int[] { 4, 2 };
		}

		// hostName was already checked above, so this check only repeats the result of the
		// identity scan.
		if (!agentPushPossible) {
			writeError(gvmName + "  does not have configured interfaces with hostnames. Agent Push can't proceed for this VM.");
			LOGGER.error(gvmName + "  does not have configured interfaces with hostnames. Agent Push can't proceed for this VM.");
			return new int[] { 4, 2 };
		}

		try {
			// Filled inside the anonymous EMWork below: index 0 holds the root reference and index
			// 1 the install-user reference.
			EMCredentialReferenceForCredName[] credGuids = new EMCredentialReferenceForCredName[2];

			// The anonymous class can only capture effectively final locals, and hostName and the
			// passwords are reassigned earlier, hence these copies.
			final String rootPasswdCopy = rootPassword;
			final String installUserCopy = installUser;
			final String installUserPasswordCopy = installUserPassword;
			final String hostNameCopy = hostName;
			final String itIndex=iterationIndexForGvm;
			
			// The work runs as the request owner, so the named credentials are created under that
			// user and the references below name that user as owner.
			EMSecurityContext.getSecurityContext().doWorkAsUser(this.getRequestOwner(), new EMWork() {
				public void doWork() throws Exception {

					//create and load root password credential

					String credNameRoot = ("HOST_CRED_ROOT_"+itIndex+"_" + getExecutionId() );
					// The name is built from the iteration index and execution id, for example
					// HOST_CRED_ROOT_1_ plus the execution id.
					String rootCredGuid = createNamedCredentialForHost("root", rootPasswdCopy, credNameRoot, hostNameCopy);
					LOGGER.info("RootCred Created  : " + rootCredGuid);

					//create and load oracle password credential

					String credNameOracle = ("HOST_CRED_ORA_"+itIndex+"_" + getExecutionId() );
					// For template deployments this uses the default user "oracle" and an empty
					// password, since that branch sets neither.
					String oracleCredGuid = createNamedCredentialForHost(installUserCopy, installUserPasswordCopy, credNameOracle, hostNameCopy);
					LOGGER.info("Oracle Cred Created  : " + oracleCredGuid);

					// Read inside the owner's work, so this is the current security context's user
					// as seen while acting for the owner.
					String cloudEngineUser = EMSecurityContext.getSecurityContext().getEMUser();
					String jobOwnerUser = getRequestOwner();
					LOGGER.info("JobOwnwerName ===> " + jobOwnerUser);
					LOGGER.info("CloudEngineUser ===> " + cloudEngineUser);

					//Grant view privileges on both credentials
					EMCredentialReferenceForCredName rootCredReference = createNameCredReferenceFromExistingCred(jobOwnerUser, credNameRoot);
					// Each credential gets its grant right after its reference is built, because
					// the grant is keyed by the reference GUID.
					grantViewPrivilegeToNamedCred(getConnection(), cloudEngineUser, jobOwnerUser, rootCredReference.getReferenceGuid());
					EMCredentialReferenceForCredName oracleCredReference = createNameCredReferenceFromExistingCred(jobOwnerUser, credNameOracle);
					grantViewPrivilegeToNamedCred(getConnection(), cloudEngineUser, jobOwnerUser, oracleCredReference.getReferenceGuid());
					// Stored only after both grants succeed, so a failure leaves the array partly
					// or wholly null and the outer catch ends the step.
					credGuids[0] = rootCredReference;
					credGuids[1] = oracleCredReference;

				}

			});

			// The deployment inputs below are taken from the agent config, with hostName possibly
			// already replaced by the IP address.
			AgentDeployInputs agentDeployInputs = AgentDeployManager.createRemoteHostInfo();
			// The session name reuses the iteration index and execution id, matching the
			// credential names created above.
			agentDeployInputs.setDeploymentSessionName("AGNTPUSH_"+iterationIndexForGvm + "_" + getExecutionId());
			agentDeployInputs.setHostName(hostName);
			agentDeployInputs.setPlatformId(emAgentConfig.getPlatformId());
			agentDeployInputs.setInstallBaseDirectory(emAgentConfig.getInstallBaseDirectory());
			if (emAgentConfig.getPort() != null)
				agentDeployInputs.setPort(emAgentConfig.getPort());
			// For example, an install base of /u01/agent with no instance directory gives
			// /u01/agent/agent_inst.
			if (emAgentConfig.getInstanceDirectory() != null && emAgentConfig.getInstanceDirectory().trim().length() > 0)
				agentDeployInputs.setInstanceDirectory(emAgentConfig.getInstanceDirectory());
			else
				agentDeployInputs.setInstanceDirectory(emAgentConfig.getInstallBaseDirectory() + INSTANCE_DIR);
			// Install-user credentials come from index 1 and root credentials from index 0,
			// matching the order used inside the EMWork.
			agentDeployInputs.setInstallUserNamedCredentialReference(credGuids[1]);
			String pdpSetting = emAgentConfig.getPrivilegeDelegationSetting();
			// The privilege delegation setting from the agent config is passed through unchanged
			// as the root command.
			agentDeployInputs.setRootCmd(pdpSetting);
			agentDeployInputs.setRootUserNamedCredentialReference(credGuids[0]);
			String additonalParams = emAgentConfig.getAdditionalParams();
			if (additonalParams != null && additonalParams.trim().length() > 0)
				agentDeployInputs.setAdditionalParameters(additonalParams);
			AgentDeploy agentDeploy = AgentDeployManager.createAgentDeployer();
			// execute returns a session id that the loop below uses to poll the deployment status.
			String sessionId = agentDeploy.execute(agentDeployInputs);
			boolean agentInstallJobSucceeded = false;
			// Each pass polls the status; only the PASSED status ends the loop normally, while
			// FAILED and null results return from the method.
			while (!agentInstallJobSucceeded) {
				AgentDeploymentResults agResults = agentDeploy.getStatus(sessionId);
				// A null result or null status is treated as fatal instead of being polled again.
				if (agResults == null) {
					writeError("Agent Install Job for " + gvmName + "returned NULL result info. Hence aborting.");
					LOGGER.error("Agent Install Job for " + gvmName + "returned NULL result info. Hence aborting.");
					return new int[] { 4, 2 };
				}
				logger.info("The URL for the Agent Install job is " + agResults.getTrackingUrl());
				writeOutput("The URL for the Agent Install job is " + agResults.getTrackingUrl());
				AgentDeploymentResults.AgentDeploymentStatus currentStatus = agResults.getAgentDeploymentStatus();
				if (currentStatus == null) {
					writeError("Agent Install Job for " + gvmName + "returned NULL status. Hence aborting.");
					LOGGER.error("Agent Install Job for " + gvmName + "returned NULL status. Hence aborting.");
					return new int[] { 4, 2 };
				}
				// In-progress deployments are polled every 30 seconds.
				if (currentStatus.equals(AgentDeploymentResults.AgentDeploymentStatus.AGENT_DEPLOYMENT_IN_PROGRESS)) {
					try {
						// sleep 30 seconds
						TimeUnit.SECONDS.sleep(30);
					}
					catch (InterruptedException ie) {
						writeError("InterruptedException in Agent Push Step " + gvmName + "[" + ie.getMessage()
								+ "] and the URL for the Agent Install job is " + agResults.getTrackingUrl(), ie);
						LOGGER.error("AgentDeployException in Agent Push Step and the URL for the Agent Install job is " + agResults.getTrackingUrl(), ie);
						return new int[] { 4, 2 };
					}
				}
				else if (currentStatus.equals(AgentDeploymentResults.AgentDeploymentStatus.AGENT_DEPLOYMENT_PASSED)) {
					// Leaving the loop here is the only way to reach the job-parameter steps
					// below.
					agentInstallJobSucceeded = true;
				}
				else if (currentStatus.equals(AgentDeploymentResults.AgentDeploymentStatus.AGENT_DEPLOYMENT_FAILED)) {
					// The failed step and every error detail are written out so the cause can be
					// found without opening the tracking URL.
					writeError("Agent Push Step for " + gvmName + " failed in Step [ " + agResults.getFailedStep() + " ] and the URL for the Agent Install job is "
							+ agResults.getTrackingUrl());
					LOGGER.error("Agent Push Step for " + gvmName + " failed in Step [ " + agResults.getFailedStep() + " ] and the URL for the Agent Install job is "
							+ agResults.getTrackingUrl());
					if (agResults.getErrorDetails() != null && agResults.getErrorDetails().size() > 0) {
						for (AgentDeployErrorInfo agerrinfo : agResults.getErrorDetails()) {
							writeError("Description : " + agerrinfo.getDescription() + " Cause : " + agerrinfo.getCause() + " Error : "
									+ agerrinfo.getError() + "Recommendation : " + agerrinfo.getRecommendation());
							LOGGER.error("Description : " + agerrinfo.getDescription() + " Cause : " + agerrinfo.getCause() + " Error : " + agerrinfo.getError()
									+ "Recommendation : " + agerrinfo.getRecommendation());
						}
					}
					return new int[] { 4, 2 };
				}
				else if (currentStatus.equals(AgentDeploymentResults.AgentDeploymentStatus.AGENT_DEPLOYMENT_NOT_EXECUTED)) {
					// A deployment that has not yet started is polled less often, once per minute.
					try {
						// sleep 1 minute
						TimeUnit.MINUTES.sleep(1);
					}
					catch (InterruptedException ie) {
						writeError("InterruptedException in Agent Push Step " + gvmName + "[" + ie.getMessage()
								+ "] and the URL for the Agent Install job is " + agResults.getTrackingUrl(), ie);
						LOGGER.error("AgentDeployException in Agent Push Step and the URL for the Agent Install job is " + agResults.getTrackingUrl(), ie);
						return new int[] { 4, 2 };
					}
				}
			}
		}
		catch (AgentDeployException age) {
			// Deployment and credential errors return {4, 2}, while the SQL, access policy and
			// generic errors below return {4, 7}.
			writeError("AgentDeployException in Agent Push Step " + gvmName + "[" + age.getMessage() + "]", age);
			LOGGER.error("AgentDeployException in Agent Push Step ", age);
			return new int[] { 4, 2 };
		}
		catch (EMCredentialException e) {
			writeError("EMCredentialException in Agent Push Step " + gvmName + "[" + e.getMessage() + "]", e);
			LOGGER.error("EMCredentialException in Agent Push Step ", e);
			return new int[] { 4, 2 };
		}
		catch (SQLException sqe) {
			// The specific catches must come before the generic Exception handler, otherwise they
			// could not be reached.
			writeError("SQLException in Agent Push Step " + gvmName + "[" + sqe.getMessage() + "]", sqe);
			LOGGER.error("SQLException in Agent Push Step ", sqe);
			return new int[] { 4, 7 };
		}
		catch (EMAccessPolicyException exp) {
			writeError("EMAccessPolicyException in Agent Push Step " + gvmName + "[" + exp.getMessage() + "]", exp);
			LOGGER.error("EMAccessPolicyException in Agent Push Step ", exp);
			return new int[] { 4, 7 };
		}
		catch (Exception e) {
			writeError("Exception in Agent Push Step " + gvmName + "[" + e.getMessage() + "]", e);
			LOGGER.error("Exception in Agent Push Step ", e);
			return new int[] { 4, 7 };
		}

		// Publishes the name actually used for the push, which may be the IP address, for later
		// steps of the job.
		Parameter hostNameParam = new Parameter("host_name", hostName);

		try {
			// Each parameter is added in its own try, so a failure with host_name leaves
			// changeToUser unadded.
			this.getCommandManager().addJobParams(new Parameter[] { hostNameParam });
			writeOutput("Added to Command Params :: host_name => " + hostName);
		}
		catch (Exception e) {
			writeError("Execution Failed: Error while adding the additional job parameters : host_name " + hostName + "Check log files for details.", e);
			LOGGER.error("Execution Failed: Error while adding the additional job parameters : host_name " + hostName + " Check log files for details.", e);
			return new int[] { 4, 7 };
		}

		// Lets later steps know which user owns the request and its credentials.
		Parameter changeToUserParam = new Parameter("changeToUser", this.getRequestOwner());
		try {
			this.getCommandManager().addJobParams(new Parameter[] { changeToUserParam });
			writeOutput("Added to Command Params :: changeToUser => " + this.getRequestOwner());
		}
		catch (Exception e) {
			writeError("Execution Failed: Error while adding the additional job parameters : host_name " + hostName + "Check log files for details.", e);
			LOGGER.error("Execution Failed: Error while adding the additional job parameters : host_name " + hostName + " Check log files for details.", e);
			return new int[] { 4, 7 };
		}

		// Returned only after the deployment passed and both job parameters were added.
		return new int[] { 5, 0 };
	}

	@Override
	protected RequestType getValidRequestType()
	{
		return null;
	}

	/**
	 * Creates a global-scope host credential named credName in the TARGETS stripe and returns the
	 * GUID given by the credential service; targetName takes no part in the result.
	 */
	public static String createNamedCredentialForHost(String username, String password, String credName, String targetName) throws EMCredentialException,
			SQLException
	{

		String guid = "";
		EMCredential ec = HostCreds.createHostCreds(username, password);

		EMCredentialInfo eci = EMCredentialObjectFactory.createCredentialInfo();
		eci.setStripeName("TARGETS");
		eci.setCredName(credName);
		eci.setCredScope(EMCredentialInfo.CredScope.CRED_SCOPE_GLOBAL);
		EMSecurityContext.getSecurityContext();
		// The security context's connection is used, not the job connection, and it is committed
		// below so the new credential is visible to later lookups.
		Connection conn = EMSecurityContext.getConnection();

		EMCredentialService cs = EMSecurityContext.getCredentialService();
		guid = cs.createCredential(conn, eci, ec);
		// Without this commit, the reference and grant steps that follow in the caller could look
		// for a credential that is not yet stored.
		conn.commit();

		return guid;
	}

	/**
	 * Builds a reference to an existing named credential by owner and name, with empty extra info
	 * and a default activity, so its reference GUID can be granted to other users.
	 */
	public static EMCredentialReferenceForCredName createNameCredReferenceFromExistingCred(String userName, String credName) throws EMCredentialException
	{
		Map<String, String> map = new HashMap<String, String>();
		EMActivity activity = EMCredentialObjectFactory.createActivity("DEFAULT_PLUGIN", "DEFAULT_FUNCTIONALITY", "DEFAULT_ACTION", "DEFAULT_SUBACTION");
		EMCredsExtraInfo info = EMCredentialObjectFactory.createEMCredsExtraInfo(map);
		EMCredentialReferenceForCredName namedCredReference = EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(userName, credName, info,
				activity);
		return namedCredReference;
	}

	@Override
	public String getOvmManagerName(String gvmName, String gvmTargetType)
	{

		// Stays null when no row matches or when any error occurs; callers get null rather than an
		// exception.
		String ovmmName = null;
		ResultSet rSet = null;
		PreparedStatement pStmt = null;

		try {
			// getTargetGuid is expected to return the GUID as hex text, which HEXTORAW converts
			// for the RAW column comparison.
			String targetGuid = getTargetGuid(gvmName, gvmTargetType);

			// All three predicates must match, so a name that matches under a different type or
			// GUID returns no row.
			String sql = "select POVM_MANAGER_TARGET_NAME from VT_GVM_FLAT_DATA_ASSOC where TARGET_GUID = HEXTORAW(?) and TARGET_NAME = ? and TARGET_TYPE = ? ";
			pStmt = m_oConnection.prepareStatement(sql);
			pStmt.setString(1, targetGuid);
			pStmt.setString(2, gvmName);
			pStmt.setString(3, gvmTargetType);
			rSet = pStmt.executeQuery();

			// Only the first row is read if several match.
			if (rSet != null && rSet.next()) {
				ovmmName = rSet.getString(1);
			}
		}
		catch (Exception e) {
			// The error is reported and logged but swallowed, and the method falls through to
			// return null.
			writeError("Error retrieving the OVM Manager name for Guest VM " + gvmName, e);
			LOGGER.error("Error retrieving the OVM Manager name for Guest VM " + gvmName, e);
		}
		finally {
			// Runs on every path, including the exception path, releasing the statement and result
			// set.
			JDBCUtil.close(pStmt, rSet);
		}

		return ovmmName;
	}

	/**
	 * Grants the GET_CREDENTIAL privilege on a named credential to the cloud
	 * engine user, SYSMAN and the admin users returned for the job owner.
	 * 
	 * @param conn
	 *            -- Database connection
	 * @param cloudEngineUser
	 *            -- Cloud user
	 * @param jobOwner
	 *            -- Name Credential owner
	 * @param credRefGuid
	 *            -- EM Credential reference [ namedCred.getReferenceGuid() ]
	 * @throws EMAccessPolicyException
	 * @throws SQLException
	 */
	private static void grantViewPrivilegeToNamedCred(Connection conn, String cloudEngineUser, String jobOwner, String credRefGuid)
			throws EMAccessPolicyException, SQLException
	{
		// With no connection, the method returns without granting anything, so the credential
		// stays visible only to its owner.
		if (conn == null) {
			LOGGER.error("Error retrieving the Connection in grantViewPrivilegeToCloudEngineOverNamedCred");
			return;
		}
		// Each entry grants GET_CREDENTIAL on the same credential reference to a single user.
		List<EMAccessPolicy> emAccessPolicyList = new ArrayList<EMAccessPolicy>();
		emAccessPolicyList.add(new EMAccessPolicy("NAMED_CREDENTIALS", cloudEngineUser,
				"GET_CREDENTIAL", credRefGuid));
		emAccessPolicyList.add(new EMAccessPolicy("NAMED_CREDENTIALS", "SYSMAN",
				"GET_CREDENTIAL", credRefGuid));
		// Admins are resolved for the job owner; an empty or null set simply adds no further
		// entries.
		Set<String> adminsToBeGrantedAccess = VtJobManager.getAdminUsers(conn, jobOwner);
		if (adminsToBeGrantedAccess != null && adminsToBeGrantedAccess.size() > 0) {
			for (String userName : adminsToBeGrantedAccess) {
				emAccessPolicyList.add(new EMAccessPolicy("NAMED_CREDENTIALS", userName,
						"GET_CREDENTIAL", credRefGuid));
			}
		}

		// All policies for this reference are sent in one call, covering the cloud engine user,
		// SYSMAN and any admins.
		EMAccessPolicyManager.updatePolicies("NAMED_CREDENTIALS", credRefGuid, emAccessPolicyList.toArray(new EMAccessPolicy[] {}));
	}

}
