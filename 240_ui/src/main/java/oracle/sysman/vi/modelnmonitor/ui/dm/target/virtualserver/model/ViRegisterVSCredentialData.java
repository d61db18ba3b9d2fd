/*
 * Holds the form state for registering or editing a virtual server's credentials: the monitoring
 * and failover agents, a host-password or SSH-key credential type, a privilege delegation (PDP)
 * type of none, sudo or powerbroker with its command, run-as and profile settings, and a metric
 * execution timeout. Several getters fill in defaults lazily and write them back into the field,
 * and the isShow* getters derive visibility flags from the PDP type. validateCredentialInputs
 * first runs validateMandatoryParams, which stores the comma-joined missing-field labels in
 * errorParams. Only when nothing is missing does it open a repository connection in
 * validateMonitoringAgents to check the agents. The two clear methods reset the inputs and the
 * flags separately.
 */
package oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.model;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.vi.service.dm.util.ViDmServiceUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.modelnmonitor.ui.dm.ViDmDbUtil;
import oracle.sysman.vi.modelnmonitor.ui.dm.ViModelnmonitorUIUtils;

import org.apache.myfaces.trinidad.model.UploadedFile;

/**
 * This class is part of the Virtual server model  used in UI for DM Virtual Service for registering and editing Virtual Server Credential Information
 */

public class ViRegisterVSCredentialData
{
	/**
	 * Used only by validateMonitoringAgents, to log connection and agent lookup failures.
	 */
	private static Logger logger = Logger.getLogger(ViRegisterVSCredentialData.class);
	/**
	 * The two *_VALUE strings are what credentialType holds and what validation compares against;
	 * the DM_VS_CR_* strings are message keys that the model resolves into option labels.
	 */
	public static final String REG_VS_HOST_CREDS_CRED_TYPE_VALUE = "Host Credentials";
	public static final String REG_VS_SSH_CREDS_CRED_TYPE_VALUE = "SSH Key Credentials";
	public static final String REG_VS_HOST_CREDS_CRED_TYPE = "DM_VS_CR_HOST_CREDS";
	public static final String REG_VS_SSH_KEY_CREDS_CRED_TYPE = "DM_VS_CR_SSH_KEY_CREDS";
	/**
	 * PDP values are lowercase, but the visibility checks compare ignoring case, so "sudo" also
	 * matches the "SUDO" literal used there.
	 */
	public static final String REG_VS_NONE_PDP_TYPE_VALUE = "none";
	public static final String REG_VS_SUDO_PDP_TYPE_VALUE = "sudo";
	public static final String REG_VS_POWERBROKER_PDP_TYPE_VALUE = "powerbroker";
	public static final String REG_VS_NONE_PDP_TYPE = "DM_VS_CR_NONE_PDP_TYPE";
	public static final String REG_VS_SUDO_PDP_TYPE = "DM_VS_CR_SUDO_PDP_TYPE";
	public static final String REG_VS_POWERBROKER_PDP_TYPE= "DM_VS_CR_POWERBROKER_PDP_TYPE";
	/**
	 * Returned by getSudoCommand whenever the field is null or empty; %RUN_AS% and %COMMAND% are
	 * left in the text as placeholders.
	 */
	public static final String REG_VS_DEFAULT_SUDO_COMMAND = "/usr/bin/sudo -S -u %RUN_AS% %COMMAND% ";
	public static final String REG_VS_DEFAULT_PB_COMMAND = "/usr/bin/pbrun -n -u %RUN_AS% %COMMAND%";
	public static final String REG_VS_DEFAULT_RUNAS = "root";
	public static final String PRIV_USER_YES = "true";
	public static final String PRIV_USER_NO = "false";

	/**
	 * The default only survives on instances made by the no-arg constructor. The bounds are
	 * exposed through the Min/Max getters, and this class does not range-check the timeout itself.
	 */
	private static final int DEFAULT_METRIC_EXECUTION_TIMEOUT = 90;
	private static final int METRIC_EXECUTION_TIMEOUT_MIN = 1;
	private static final int METRIC_EXECUTION_TIMEOUT_MAX = 600;

	private String monitoringAgentName;
	private String failoverMonitoringAgentName;
	/**
	 * Starts as yes=true and no=false, the same pair clearCredentialDataAtts restores; the two
	 * flags are set independently, and nothing here keeps them opposite.
	 */
	private boolean privilegedUserYes = true;
	private boolean privilegedUserNo;
	private List<SelectItem> credentialTypes;
	private List<SelectItem> pdpTypes;
	private String credentialType ;
	private String userName;
	private String hostPassword;
	private String sshPrivateKey;
	/**
	 * Upload components held beside the string key fields. Validation checks only the string
	 * fields, and nothing in this class copies file contents into them.
	 */
	private UploadedFile sshPrivateKeyFile;
	private String sshPublicKey;
	private UploadedFile sshPublicKeyFile;
	private String passPhrase;
	private String pdpType;
	private String sudoCommand;
	private String pbPasswordPrompt;
	private String pbCommand;
	private String runAs;
	private String profile;
	private boolean pseudoTerminalEnabled;
	/**
	 * Cached visibility flags: an isShow* getter overwrites its flag only for an empty PDP type or
	 * a matching type, otherwise it returns the last stored value.
	 */
	private boolean showRunAs;
	private boolean showProfile;
	private boolean showSudoCommand;
	private boolean showPBPasswordPrompt;
	private boolean showPBCommand;
	/**
	 * Comma-joined labels of missing mandatory fields, or null when all are present; overwritten
	 * on every validateCredentialInputs call.
	 */
	private String errorParams;
	private Integer metricExecutionTimeout = DEFAULT_METRIC_EXECUTION_TIMEOUT;


	public ViRegisterVSCredentialData()
	{
	}


	/**
	 * Host-credentials variant: SSH key and pass phrase stay null, and metricExecutionTimeout
	 * takes the argument, so passing null drops the default of 90.
	 */
	public ViRegisterVSCredentialData(String monitoringAgentName, String failoverMonitoringAgentName, Integer metricExecutionTimeout, boolean isPrivilegedUserYes, boolean isPrivilegedUserNo, String credentialType,
			String userName, String hostPassword, String pdpType, String runAs, String sudoCommand, String pbCommand, String pbPasswordPrompt, String profile, boolean pseudoTerminalEnabled)
	{
		this.monitoringAgentName = monitoringAgentName;
		this.failoverMonitoringAgentName = failoverMonitoringAgentName;
		this.metricExecutionTimeout = metricExecutionTimeout;
		this.privilegedUserYes = isPrivilegedUserYes;
		this.privilegedUserNo = isPrivilegedUserNo;
		this.credentialType = credentialType;
		this.userName = userName;
		this.hostPassword = hostPassword;
		this.pdpType = pdpType;
		this.runAs = runAs;
		this.sudoCommand = sudoCommand;
		this.pbCommand = pbCommand;
		this.pbPasswordPrompt = pbPasswordPrompt;
		this.profile = profile;
		this.pseudoTerminalEnabled = pseudoTerminalEnabled;
	}

	/**
	 * SSH variant: password lands in hostPassword, which validation requires for SSH credentials
	 * only when the PDP type is not none.
	 */
	public ViRegisterVSCredentialData(String monitoringAgentName, String failoverMonitoringAgentName, Integer metricExecutionTimeout, boolean isPrivilegedUserYes, boolean isPrivilegedUserNo, String credentialType,
			String userName, String password, String sshPrivateKey, String sshPublicKey, String passPhrase, String pdpType, String runAs, String sudoCommand, String pbCommand,
			String pbPasswordPrompt, String profile, boolean pseudoTerminalEnabled)
	{
		this.monitoringAgentName = monitoringAgentName;
		this.failoverMonitoringAgentName = failoverMonitoringAgentName;
		this.metricExecutionTimeout = metricExecutionTimeout;
		this.privilegedUserYes = isPrivilegedUserYes;
		this.privilegedUserNo = isPrivilegedUserNo;
		this.credentialType = credentialType;
		this.userName = userName;
		this.hostPassword = password;
		this.sshPrivateKey = sshPrivateKey;
		this.sshPublicKey = sshPublicKey;
		this.passPhrase = passPhrase;
		this.pdpType = pdpType;
		this.runAs = runAs;
		this.sudoCommand = sudoCommand;
		this.pbCommand = pbCommand;
		this.pbPasswordPrompt = pbPasswordPrompt;
		this.profile = profile;
		this.pseudoTerminalEnabled = pseudoTerminalEnabled;
	}


	public void setMonitoringAgentName(String monitoringAgentName)
	{
		this.monitoringAgentName = monitoringAgentName;
	}


	public String getMonitoringAgentName()
	{
		return monitoringAgentName;
	}


	public void setFailoverMonitoringAgentName(String failoverMonitoringAgentName)
	{
		this.failoverMonitoringAgentName = failoverMonitoringAgentName;
	}


	public String getFailoverMonitoringAgentName()
	{
		return failoverMonitoringAgentName;
	}


	public void setPrivilegedUserYes(boolean privilegedUserYes)
	{
		this.privilegedUserYes = privilegedUserYes;
	}


	public boolean isPrivilegedUserYes()
	{
		return privilegedUserYes;
	}


	public void setPrivilegedUserNo(boolean privilegedUserNo)
	{
		this.privilegedUserNo = privilegedUserNo;
	}


	public boolean isPrivilegedUserNo()
	{
		return this.privilegedUserNo;
	}


	public void setCredentialTypes(List<SelectItem> credentialTypes)
	{
		this.credentialTypes = credentialTypes;
	}


	public List<SelectItem> getCredentialTypes()
	{
		return credentialTypes;
	}


	public void setCredentialType(String credentialType)
	{
		this.credentialType = credentialType;
	}


	public String getCredentialType()
	{

		// The default is written back, so the field is non-null after the first read;
		// validateMandatoryParams relies on this when it calls credType.equals.
		if (this.credentialType == null) {
			this.credentialType = REG_VS_HOST_CREDS_CRED_TYPE_VALUE;
		}
		
		return this.credentialType;
	}


	public void setPdpTypes(List<SelectItem> pdpTypes)
	{
		this.pdpTypes = pdpTypes;
	}


	public List<SelectItem> getPdpTypes()
	{
		return pdpTypes;
	}


	public void setPdpType(String pdpType)
	{
		this.pdpType = pdpType;
	}


	public String getPdpType()
	{
		// Written back as "none". The isShow* getters read the field directly, so before this
		// getter runs, a null PDP type hides every optional field.
		if (this.pdpType == null) {
			this.pdpType = REG_VS_NONE_PDP_TYPE_VALUE;
		}

		return this.pdpType;
	}


	public void setUserName(String userName)
	{
		this.userName = userName;
	}


	public String getUserName()
	{
		return userName;
	}


	public void setHostPassword(String hostPassword)
	{
		this.hostPassword = hostPassword;
	}


	public String getHostPassword()
	{
		return hostPassword;
	}


	public void setSshPrivateKey(String sshPrivateKey)
	{
		this.sshPrivateKey = sshPrivateKey;
	}


	public String getSshPrivateKey()
	{
		return sshPrivateKey;
	}


	public void setSshPrivateKeyFile(UploadedFile sshPrivateKeyFile)
	{
		this.sshPrivateKeyFile = sshPrivateKeyFile;
	}


	public UploadedFile getSshPrivateKeyFile()
	{
		return sshPrivateKeyFile;
	}


	public void setSshPublicKey(String sshPublicKey)
	{
		this.sshPublicKey = sshPublicKey;
	}


	public String getSshPublicKey()
	{
		return sshPublicKey;
	}


	public void setSshPublicKeyFile(UploadedFile sshPublicKeyFile)
	{
		this.sshPublicKeyFile = sshPublicKeyFile;
	}


	public UploadedFile getSshPublicKeyFile()
	{
		return sshPublicKeyFile;
	}


	public void setPassPhrase(String passPhrase)
	{
		this.passPhrase = passPhrase;
	}


	public String getPassPhrase()
	{
		return passPhrase;
	}


	public void setSudoCommand(String sudoCommand)
	{
		this.sudoCommand = sudoCommand;
	}


	public String getSudoCommand()
	{
		// An empty value entered in the form is replaced by the default and stored, so the next
		// read also returns the default.
		if (this.sudoCommand == null || "".equals(this.sudoCommand)) {
			this.sudoCommand = REG_VS_DEFAULT_SUDO_COMMAND;
		}

		return this.sudoCommand;
	}


	public void setPbPasswordPrompt(String pbPasswordPrompt)
	{
		this.pbPasswordPrompt = pbPasswordPrompt;
	}


	public String getPbPasswordPrompt()
	{
		return pbPasswordPrompt;
	}


	public void setPbCommand(String pbCommand)
	{
		this.pbCommand = pbCommand;
	}


	public String getPbCommand()
	{
		// Same rule as the sudo command: null or empty becomes the default powerbroker command and
		// is stored.
		if (this.pbCommand == null || "".equals(this.pbCommand)) {
			this.pbCommand = REG_VS_DEFAULT_PB_COMMAND;
		}

		return this.pbCommand;
	}


	public void setRunAs(String runAs)
	{
		this.runAs = runAs;
	}


	public String getRunAs()
	{
		// A null or empty run-as falls back to root and is stored.
		if (this.runAs == null || "".equals(this.runAs)) {
			this.runAs = REG_VS_DEFAULT_RUNAS;
		}

		return this.runAs;
	}


	public void setProfile(String profile)
	{
		this.profile = profile;
	}


	public String getProfile()
	{
		return profile;
	}


	public void setShowRunAs(boolean showRunAs)
	{
		this.showRunAs = showRunAs;
	}


	public boolean isShowRunAs()
	{
		// Example: "sudo" or "powerbroker" gives true, but "none" matches neither branch and keeps
		// the old value, so a switch from sudo to none stays true until clearCredentialDataFlags
		// runs.
		if (pdpType == null || pdpType.length() == 0) {
			this.showRunAs = false;
		} else if (pdpType.equalsIgnoreCase("POWERBROKER") || pdpType.equalsIgnoreCase("SUDO")) {
			this.showRunAs = true;
		}

		return this.showRunAs;
	}


	public void setShowProfile(boolean showProfile)
	{
		this.showProfile = showProfile;
	}


	public boolean isShowProfile()
	{
		// Only powerbroker turns the profile on; for sudo or none, the earlier value is kept.
		if (pdpType == null || pdpType.length() == 0) {
			this.showProfile = false;
		} else if (pdpType.equalsIgnoreCase("POWERBROKER")) {
			this.showProfile = true;
		}

		return this.showProfile;
	}


	public void setShowSudoCommand(boolean showSudoCommand)
	{
		this.showSudoCommand = showSudoCommand;
	}


	public boolean isShowSudoCommand()
	{
		// Only sudo turns the sudo command on; the other non-empty types keep the cached value.
		if (pdpType == null || pdpType.length() == 0) {
			this.showSudoCommand = false;
		} else if (pdpType.equalsIgnoreCase("SUDO")) {
			this.showSudoCommand = true;
		}

		return this.showSudoCommand;
	}


	public void setShowPBPasswordPrompt(boolean showPBPasswordPrompt)
	{
		this.showPBPasswordPrompt = showPBPasswordPrompt;
	}


	public boolean isShowPBPasswordPrompt()
	{
		// Set true only for powerbroker; otherwise it follows the same caching rule as the other
		// flags.
		if (pdpType == null || pdpType.length() == 0) {
			this.showPBPasswordPrompt = false;
		} else if (pdpType.equalsIgnoreCase("POWERBROKER")) {
			this.showPBPasswordPrompt = true;
		}

		return this.showPBPasswordPrompt;
	}


	public void setShowPBCommand(boolean showPBCommand)
	{
		this.showPBCommand = showPBCommand;
	}


	public boolean isShowPBCommand()
	{
		if (pdpType == null || pdpType.length() == 0) {
			this.showPBCommand = false;
		} else if (pdpType.equalsIgnoreCase("POWERBROKER")) {
			this.showPBCommand = true;
		}

		return this.showPBCommand;
	}


	public void setErrorParams(String errorParams)
	{
		this.errorParams = errorParams;
	}


	public String getErrorParams()
	{
		return this.errorParams;
	}
	
	/**
	 * Stores any value, including null or one outside the min/max bounds.
	 */
	public void setMetricExecutionTimeout(Integer timeout)
	{
		this.metricExecutionTimeout = timeout;
	}
	
	public Integer getMetricExecutionTimeout()
	{
		return this.metricExecutionTimeout;
	}

	/**
	 * Constant bounds of 1 and 600, independent of instance state.
	 */
	public int getMetricExecutionTimeoutMin()
	{
		return METRIC_EXECUTION_TIMEOUT_MIN;
	}
	
	public int getMetricExecutionTimeoutMax()
	{
		return METRIC_EXECUTION_TIMEOUT_MAX;
	}
 
	// Resets the credential input fields to their defaults.
	public void clearCredentialDataAtts()
	{
		// Nulling credentialType and pdpType makes their getters yield host credentials and none
		// on the next read. Agents, timeout, pseudo-terminal setting and option lists are left as
		// they are.
		setPrivilegedUserYes(true);
		setPrivilegedUserNo(false);
		setCredentialType(null);
		setUserName(null);
		setHostPassword(null);
		setSshPrivateKey(null);
		setSshPrivateKeyFile(null);
		setSshPublicKey(null);
		setSshPublicKeyFile(null);
		setPassPhrase(null);
		setPdpType(null);
		setSudoCommand(null);
		setPbPasswordPrompt(null);
		setPbCommand(null);
		setRunAs(null);
		setProfile(null);
	}
	
	// Resets the field visibility flags.
	public void clearCredentialDataFlags()
	{
		// Needed separately because the isShow* getters never reset a flag when the PDP type is
		// none.
		setShowRunAs(false);
		setShowProfile(false);
		setShowSudoCommand(false);
		setShowPBPasswordPrompt(false);
		setShowPBCommand(false);
	}


	/**
	 * This method performs credential input validations: mandatory fields first, then the monitoring agents.
	 */
	public ViModelnmonitorUIUtils.ValidationResult validateCredentialInputs() throws Exception
	{
		ViModelnmonitorUIUtils.ValidationResult validationResult = ViModelnmonitorUIUtils.ValidationResult.VALIDATION_SUCCEEDED;

		// Overwriting the field here means a later successful call sets errorParams back to null.
		this.errorParams = validateMandatoryParams();
		
		if (this.errorParams != null)
		{
			// Returns before any repository access, so the agent checks run only when every
			// mandatory field is present.
			return ViModelnmonitorUIUtils.ValidationResult.MANDATORY_FIELDS_MSG;
		}
		
		validationResult = validateMonitoringAgents();

		return validationResult;
	}

	public String validateMandatoryParams()
	{
		boolean validationErr = false;
		// Each missing field appends "label,", and the trailing comma is removed at the return.
		StringBuffer errorParams = new StringBuffer();

		// getCredentialType fills a null type with the host-credentials value, so credType is
		// never null below.
		String credType = getCredentialType();

		/***** Validate  monitoring agent ********************/
		String monitoringAgentName = getMonitoringAgentName();
		if (ViDmServiceUtil.isNullOrEmpty(monitoringAgentName))
		{
			errorParams = errorParams.append(ViModelnmonitorUIUtils.getViModelnmonitorUIMsg("DM_VS_ERRMSG_MONITORING_AGENT")).append(",");
			validationErr = true;
		}

		/***** validate credential inputs. ********************/
		String username = getUserName();
		if (ViDmServiceUtil.isNullOrEmpty(username))
		{
			errorParams = errorParams.append(ViModelnmonitorUIUtils.getViModelnmonitorUIMsg("DM_VS_ERRMSG_USERNAME")).append(",");
			validationErr = true;
		}

		String password = getHostPassword();
		// Host credentials always need a password; SSH credentials need one only with sudo or
		// powerbroker. Example: SSH with sudo and an empty password adds the password label, while
		// SSH with none does not.
		if (((credType.equals(ViRegisterVSCredentialData.REG_VS_HOST_CREDS_CRED_TYPE_VALUE)) ||
			 (credType.equalsIgnoreCase(ViRegisterVSCredentialData.REG_VS_SSH_CREDS_CRED_TYPE_VALUE) && 
	        	  !getPdpType().equalsIgnoreCase("none"))) && ViDmServiceUtil.isNullOrEmpty(password))
		{
			errorParams = errorParams.append(ViModelnmonitorUIUtils.getViModelnmonitorUIMsg("DM_VS_ERRMSG_PASSWORD")).append(",");
			validationErr = true;
		}

		String sshPvtKey = getSshPrivateKey();
		// SSH credentials need both the private and the public key; the pass phrase is never
		// required.
		if (credType.equals(ViRegisterVSCredentialData.REG_VS_SSH_CREDS_CRED_TYPE_VALUE) &&
			ViDmServiceUtil.isNullOrEmpty(sshPvtKey))
		{
			errorParams = errorParams.append(ViModelnmonitorUIUtils.getViModelnmonitorUIMsg("DM_VS_ERRMSG_SSH_PVT_KEY")).append(",");
			validationErr = true;
		}

		String sshPubKey = getSshPublicKey();
		if (credType.equals(ViRegisterVSCredentialData.REG_VS_SSH_CREDS_CRED_TYPE_VALUE) &&
			ViDmServiceUtil.isNullOrEmpty(sshPubKey))
		{
			errorParams = errorParams.append(ViModelnmonitorUIUtils.getViModelnmonitorUIMsg("DM_VS_ERRMSG_SSH_PUB_KEY")).append(",");
			validationErr = true;
		}

		// Example: missing agent and user name build "A,B,", and deleting the last character gives
		// "A,B". validationErr is true only after an append, so the buffer is never empty here.
		return  (!validationErr) ?  null : (errorParams.deleteCharAt(errorParams.length() - 1).toString());
	}

	public ViModelnmonitorUIUtils.ValidationResult validateMonitoringAgents() throws Exception
	{
		// Checks run in order, and the first failure is returned without running the later checks.
		ViModelnmonitorUIUtils.ValidationResult validationResult = ViModelnmonitorUIUtils.ValidationResult.VALIDATION_SUCCEEDED;

		String primaryMonitoringAgentURL;
		Connection connection = null;
		try
		{
			connection = ViModelnmonitorUIUtils.getConnection();
		}
		catch (SQLException sqle)
		{
			// The failure is logged and rethrown, so the caller sees the SQLException instead of a
			// validation result.
			logger.info("Error occurred while establishing connection with the repository", new Object[0]);
			throw sqle;
		}
		/*
		 * check if the given monitoring agent is valid target in the repository.
		 */
		primaryMonitoringAgentURL = null;
		try
		{
			primaryMonitoringAgentURL = ViDmDbUtil.getMonitoringAgentTargetUrl(connection, getMonitoringAgentName());
		}
		catch (Exception e)
		{
			// Lookup exceptions are logged and swallowed, leaving the URL null, so they surface as
			// INVALID_MONITORING_AGENT rather than being thrown.
			logger.info("Error getting Monitoring Agent target URL for the Monitoring Agent - " + getMonitoringAgentName(), new Object[] { e });
		}

		if (ViDmServiceUtil.isNullOrEmpty(primaryMonitoringAgentURL))
		{
			return ViModelnmonitorUIUtils.ValidationResult.INVALID_MONITORING_AGENT;
		}

		/*
		 * check if the given monitoring agent is down. if yes, return the error result and skip the rest of the checks. status will be true
		 * if agent is up.
		 */
		boolean isAgentUp = ViDmDbUtil.getMonitoringAgentStatus(connection, primaryMonitoringAgentURL);
		// A down primary agent returns here, before the failover agent is looked at.
		if (!isAgentUp)
		{
			return  ViModelnmonitorUIUtils.ValidationResult.MONITORING_AGENT_STATUS_DOWN;
		}

		/*
		 * check if the given failover monitoring agent is valid target in the repository, if present.
		 */
		if (!ViDmServiceUtil.isNullOrEmpty(failoverMonitoringAgentName))
		{
			String failoverMonitoringAgentURL = null;
			try
			{
				failoverMonitoringAgentURL = ViDmDbUtil.getMonitoringAgentTargetUrl(connection, getFailoverMonitoringAgentName());
			}
			catch (Exception e)
			{
				logger.info("Error getting Monitoring Agent target URL for the Monitoring Agent - " + getFailoverMonitoringAgentName(), new Object[] { e });
			}

			if (ViDmServiceUtil.isNullOrEmpty(failoverMonitoringAgentURL))
			{
				return ViModelnmonitorUIUtils.ValidationResult.INVALID_FAILOVER_MONITORING_AGENT;
			}
		}
		return validationResult;
	}


	public boolean isPseudoTerminalEnabledVisible()
	{
		// Only sudo makes the pseudo-terminal option visible; powerbroker, none and an empty type
		// all give false.
		if (pdpType == null || pdpType.length() == 0) {
			return false;
		} else if (pdpType.equalsIgnoreCase(ViRegisterVSCredentialData.REG_VS_SUDO_PDP_TYPE_VALUE)) {
			return true;
		}

		return false;
	}


	public void setPseudoTerminalEnabled(boolean pseudoTerminalEnabled)
	{
		this.pseudoTerminalEnabled = pseudoTerminalEnabled;
	}


	public boolean isPseudoTerminalEnabled()
	{
		return this.pseudoTerminalEnabled;
	}


	/**
	 * Return boolean IFF the SSH key password input should be visible.  The SSH key password field should be visible IFF the
	 * PDP Types field has either the "SUDO" or "POWERBROKER" type selected and the credential type field is set to "SSH Key Credentials".
	 */
	public boolean isSshKeyPwdVisible()
	{
		// Reads both fields directly and compares ignoring case. Example: "sudo" with "SSH Key
		// Credentials" gives true, while "none" or host credentials give false.
		if (pdpType == null) {
			return false;
		}

		if ((pdpType.equalsIgnoreCase(ViRegisterVSCredentialData.REG_VS_SUDO_PDP_TYPE_VALUE) ||
				pdpType.equalsIgnoreCase(ViRegisterVSCredentialData.REG_VS_POWERBROKER_PDP_TYPE_VALUE)) &&
				credentialType != null &&
				credentialType.equalsIgnoreCase(REG_VS_SSH_CREDS_CRED_TYPE_VALUE)) {
			return true;
		}
		
		return false;
	}
}
