/*
 * Runs the ksplice patching shell script on a host through its management agent and turns the
 * outcome into job status codes. validateAndPrepareInputs reads the job parameters and loads the
 * selected named credential through populateNamedCreds, which sets the agent auth scheme and host
 * user name. It also builds the script arguments in m_args. executeVTKspliceCommand then looks up
 * the agent URL for the target, runs /bin/sh with those arguments and reports the agent's output.
 * The later steps read the fields that validation fills, so validation has to run first, and most
 * errors go to both the log and the job output.
 */
package oracle.sysman.vt.olmconsole.ui.ksplice.jobs.cmd;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.client.TMOperationInput;
import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.agent.client.TMOperationStatus;
import oracle.sysman.emSDK.agent.client.TMUserDefinedOperation;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.LangUtil;
import oracle.sysman.vt.olmconsole.ui.util.VtOlmconsoleUiUtils;

public class VtKsplicePatchCommand extends AbstractVtKspliceCommand {
	/**
	 * The agent runs COMMAND with SCRIPT_DIR as its first argument, and the placeholder in the
	 * script path is passed unchanged in m_args.
	 */
	private String COMMAND = "/bin/sh";
	private String SCRIPT_DIR = "%scriptsdir%/ksplicePatching.sh";
	private List<String> m_args = null;
	private String m_credentialStr;
	private String m_userName;
	private String m_password;
	private String m_sshPortInfo;
	private String[] m_pkgsKey;
	private String[] m_pkgsDesc;
	private String m_kPatchType;
	private EMCredentialService cs = EMSecurityContext.getCredentialService();
	private TMAuthScheme m_authScheme = null;
	
	/**
	 * Read as a regex character class, this holds backslash, slash, pipe and semicolon, and
	 * isValidUserName rejects any user name containing one of them.
	 */
	private final String ILLEGAL_CHARS_IN_USERNAME = "\\\\/\\|;";
	/**
	 * These text markers are looked for in the agent's standard output on failure, to pick an
	 * extra message.
	 */
	private final String ERROR_COMMAND_NOT_FOUND = "command not found";
	private final String ERROR_FAILED_TO_CONFIGURE_LOGGER = "failed to configure the logger";

	public VtKsplicePatchCommand() {
		super();
	}

    /*
     * Returns {3, 3} if validation fails or the agent command does not succeed,
     * {4, 4} if an exception occurs, else {5, 5}.
	 * */
	@Override
	protected int[] executeVTKspliceCommand(HashMap cmdParams) {
		// retStatus stays null on every exception path, and the check after the catch blocks turns
		// that into {4, 4}.
		int[] retStatus = null;
		try {
			boolean validnResult = validateAndPrepareInputs(cmdParams);
			if (!validnResult) {
				return new int[]{3, 3};
			} else {
				// getEmdUrl queries by m_targetName and m_targetType, which are only set during
				// validation.
				String emdUrl = getEmdUrl();
				if (LangUtil.isEmpty(emdUrl)) {
					String logMsg;
					// The target name and target type fill the message parameters.
					Object[] params = {m_targetName, m_targetType};
					logMsg = VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg("VT_LINUX_KSPLICE_JOB_ERROR_MSG_EMDURL_NOT_FOUND", params);
					_logger.error (logMsg);
					writeOutput(logMsg);
					return new int[]{3, 3};
				}
				// For example, RemoveKP with keys a and b gives /bin/sh, the script path, kernel,
				// remove and "a, b" as the command line.
				TMUserDefinedOperation operation = new TMUserDefinedOperation(COMMAND, m_args);
				TMOperationInput opInput = operation.input();
				TMOperationOutput opOutput = operation.output();
				// get the TMClient
				TMClient tmClient = TMClientFactory.getTMClient(emdUrl); 
				writeOutput("Running command: " + operation.getCommand() + " " + operation.getArguments());
				// The agent authenticates with the scheme built in populateNamedCreds, and any
				// status other than SUCCEEDED counts as failure.
				TMOperationStatus status = tmClient.performOperation (operation, m_authScheme, opInput, opOutput);
				if(status != TMOperationStatus.SUCCEEDED) {
					String msg;
					Object[] params = {status, opOutput.getOutput (), opOutput.getError ()};
			        msg = VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg("VT_LINUX_KSPLICE_JOB_MSG_PATCHING_COMMAND_STATUS", params);
					// Only standard output is searched. The command-not-found marker is checked
					// before the logger marker, and when neither appears the refresh-collection
					// message is appended instead.
					if(opOutput.getOutput().contains(ERROR_COMMAND_NOT_FOUND)){
						msg += VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg("VT_LINUX_KSPLICE_JOB_ERROR_MSG_COMMAND_NOT_FOUND");
					} else if(opOutput.getOutput().contains(ERROR_FAILED_TO_CONFIGURE_LOGGER)) {
						msg += VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg("VT_LINUX_KSPLICE_JOB_ERROR_MSG_USER_DOESNOTHAVE_PRIVILEGES");
					} else {
						msg += VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg("VT_LINUX_KSPLICE_JOB_MSG_RUN_REFRESH_COLLECTION");
					}
					_logger.error(msg);
					writeOutput(msg);
					return new int[]{3, 3};
				} else {
					if (!LangUtil.isEmpty(opOutput.getOutput())) {
						writeOutput(opOutput.getOutput());
					}
					writeOutput("Patching Command Executed Successfully");
					retStatus = new int[]{5, 5};
				}
			}
		} catch (SQLException sqlE) {
			_logger.error("Exception occured running remote command through agent", sqlE);
			writeOutput (sqlE);
		} catch (TMExchangeException exchangeEx) {
			_logger.error("Exception occured running remote command through agent", exchangeEx);
			writeOutput (exchangeEx);
		} catch (TMCommException commEx) {
			_logger.error("Exception occured running remote command through agent", commEx);
			writeOutput (commEx);
		} catch (Exception e) {
			_logger.error("Exception occured running remote command through agent", e);
			writeOutput (e);
		}
		if (null == retStatus) {
			retStatus = new int[]{4,4};
		}
		return retStatus;
	}
	
	/*
	 * Reads the job parameters, loads the named credentials and builds the
	 * arguments for the agent side script:
	 * arg1 - update type ("kernel" or "user-space")
	 * arg2 - operation ("install" or "remove")
	 * arg3 - comma separated ksplice update key(s), only for kernel removal
	 */
	private boolean validateAndPrepareInputs(Map commandParameters) throws SQLException, CredentialException, EMCredentialException {
		String logMsg = null;
		
		m_targetName = (String) commandParameters.get("targetName");
		m_targetType = (String) commandParameters.get("targetType");
		m_sshPortInfo = (String) commandParameters.get("sshPort");
		m_credentialStr = (String) commandParameters.get("khostCredential");
		m_pkgsKey = (String[])commandParameters.get("kpkgsKey");
		m_pkgsDesc = (String[])commandParameters.get("kpkgsDesc");
		m_kPatchType = (String) commandParameters.get("kpatchType");
		// m_args is rebuilt on every call and always starts with the script path, so the operation
		// arguments are the script plus whatever the patch type adds.
		m_args = new ArrayList<String>();
		m_args.add(SCRIPT_DIR);

		// The credential is loaded before the patch type is checked. If no credential name
		// matches or the search fails, validation fails with {3, 3}.
		EMCredentialInfo credInfo = getEMCredentialInfo();
		if (credInfo == null) {
			logMsg = "Named credential " + m_credentialStr + " could not be loaded.";
			_logger.error (logMsg);
			writeOutput(logMsg);
			return false;
		}
		populateNamedCreds(credInfo);
		// m_userName stays null when the credential GUID is empty or no attribute name contains
		// HostUserName, and it is reset to null when populateNamedCreds catches a credential
		// error.
		if (m_userName == null) {
			return false;
		}

		// A null patch type throws NullPointerException here, which the general catch in
		// executeVTKspliceCommand turns into {4, 4}. A value matching none of the four branches
		// adds no arguments and can still pass validation.
		if(m_kPatchType.equals("InstallKP")){
			logMsg = "Installing Kernel Updates";
			m_args.add("kernel");
			m_args.add("install");
		} else if(m_kPatchType.equals("RemoveKP")){
			logMsg = "Removing Kernel Update(s)";
			m_args.add("kernel");
			m_args.add("remove");
			
			String argList = null;
			// A null key array fails validation. An empty array passes this check but leaves
			// argList null, so null becomes the third argument.
			if(m_pkgsKey == null){
				logMsg = "No ksplice packages were selected.";
				_logger.error (logMsg);
				writeOutput(logMsg);
				return false;
			}
			writeOutput(logMsg);
			// The loop joins the keys with a comma and space, so {"k1", "k2"} gives "k1, k2". It
			// also writes each key with the description at the same index, so m_pkgsDesc must be
			// at least as long as m_pkgsKey.
			for(int i=0; i<m_pkgsKey.length; i++)
			{
			    if (i==0) argList = m_pkgsKey[i];
			    if (i>0) argList += ", " + m_pkgsKey[i];
				writeOutput(m_pkgsKey[i]+ ": " +m_pkgsDesc[i]);
			}
			m_args.add(argList);
		} else if(m_kPatchType.equals("InstallUSP")){
			logMsg = "Installing User Space Updates";
			m_args.add("user-space");
			m_args.add("install");
		} else if(m_kPatchType.equals("RemoveUSP")){
			logMsg = "Removing User Space Updates";
			m_args.add("user-space");
			m_args.add("remove");
		}
		// The user name is checked before the port. A null port fails parseInt.
		if (isValidUserName() && isValidPortNumber()) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * The message is looked up on every call but only logged, never written to the job output. For
	 * example, "oracle" passes while "a;b" fails.
	 */
	private boolean isValidUserName() {
		String userNameErrMsg;
		Object[] params = {m_targetName};
	    userNameErrMsg = VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg(
	    		"VT_LINUX_KSPLICE_JOB_ERROR_MSG_INVALID_UNAME_MSG",
					params);
		if (m_userName.matches(".*["+ILLEGAL_CHARS_IN_USERNAME+"].*")) {
			_logger.error("ILLEGAL_CHARS_USER_NAME " + userNameErrMsg);
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * This only checks that the value parses as an int: "22" and "-1" pass, while null, "" and
	 * "22a" fail, and no range is checked.
	 */
	private boolean isValidPortNumber() {
		String errMsg = "SSH port - " + m_sshPortInfo + " is not a numeric value";
		try {
			Integer.parseInt(m_sshPortInfo);
		} catch (NumberFormatException num) {
			_logger.error("NOT_VALID_SSH_PORT : " + errMsg);
			return false;
		}
		return true;
	}

	// below are helpers to extract username and password

	/**
	 * Finds the named host credential whose name matches the credential
	 * selected for the job.
	 * 
	 * @return EMCredentialInfo credential info, or null if none matches or the search failed
	 */
	public EMCredentialInfo getEMCredentialInfo() {
		EMCredentialInfo retCredInfo = null;
		List<EMCredentialInfo> emCredInfos = getEMCredentialInfoList();
		if (emCredInfos == null) {
			return null;
		}
		// The loop does not stop at the first hit, so the last case-insensitive match in sorted
		// order wins. With "MYCRED" and "Mycred", uppercase sorts first and "Mycred" is returned.
		// A null m_credentialStr never matches, giving null.
		for (EMCredentialInfo emCredInfo : emCredInfos) {
			if (emCredInfo.getCredName ().equalsIgnoreCase (m_credentialStr)) {
				retCredInfo = emCredInfo;
			}
		}
		return retCredInfo;
	}

	/**
	 * Retrieves list of named creadentials, sorted by credential name
	 * @return the credentials, or null if the search failed
	 */
	private List<EMCredentialInfo> getEMCredentialInfoList() {
		// The search covers the HostCreds and HostSSHCreds types in the TARGETS scope and passes
		// the job's target type as both target type and auth target type.
		String sTargetName = "" ;
		final String sTargetType = m_targetType ;
		final String sauthTargetType = m_targetType;
		List<String> credTypeList = new ArrayList<String>();
		credTypeList.add ("HostCreds");
		credTypeList.add ("HostSSHCreds");
		List<EMCredentialInfo> credList = null;
		try {
			credList = cs.searchNamedCredentials("TARGETS", sTargetName, sTargetType, sauthTargetType, credTypeList);
			if( (null != credList) && (credList.size() > 0) ) {
				// The list is sorted ascending with case-sensitive String.compareTo, which decides
				// which of several names that are equal ignoring case getEMCredentialInfo returns.
				Collections.sort(credList, new Comparator<EMCredentialInfo>() {
					public int compare(EMCredentialInfo lhs, EMCredentialInfo rhs) {
						return lhs.getCredName().compareTo(rhs.getCredName());
					}
				});
			}
		} catch(EMCredentialException e) {
			_logger.error("Error in getEMCredentialInfoList: " + e.toString());
			writeOutput ("Error in getEMCredentialInfoList: " + e.toString());
		} catch(Exception ex) {
			_logger.error("Error in getEMCredentialInfoList: " + ex.toString());
			writeOutput("Error in getEMCredentialInfoList: " + ex.toString());
		}
		// Returns null if the search failed or returned null, which makes getEMCredentialInfo
		// return null.
		return credList;
	}

	/**
	 * Creates the TMAuthScheme from the given named credential and reads its
	 * host user name and password.
	 * 
	 * @param emCredInfo
	 *            EMcredential information
	 */
	private void populateNamedCreds(EMCredentialInfo emCredInfo) {

		try {
			if ( !LangUtil.isEmpty(emCredInfo.getCredentialGuid())) {
				// get the credential reference object
				EMCredentialReference emCredRef = cs.getCredentialReference(emCredInfo.getCredentialGuid());
				// The auth scheme is bound to this job's target and is used later by
				// performOperation.
				m_authScheme = emCredRef.getTMAuthScheme(m_targetName, m_targetType);

				EMCredential emCred = emCredRef.getCredential();

				List<EMCredentialAttribute> emCredAttrs = emCred.getAttributes();
				for (EMCredentialAttribute emCredAttr : emCredAttrs) {					
					// Matching uses contains, so any attribute whose name includes HostUserName or
					// HostPassword counts, and a later match overwrites an earlier one.
					if (emCredAttr.getAttributeName().contains("HostUserName")) {
						m_userName = new String(emCredAttr.getAttributeValue());
					} else {
						if(emCredAttr.getAttributeName().contains("HostPassword")){
							m_password = new String(emCredAttr.getAttributeValue());
						}
					}
				}
			}
		} catch (EMCredentialException e) {
			_logger.error("Error in populateNamedCreds: " + e.toString());
			writeOutput("Error in populateNamedCreds: " + e.toString());
			// Clearing the user name makes validateAndPrepareInputs fail. Other exception types
			// propagate to the handlers in executeVTKspliceCommand.
			m_userName = null;
		} 
	}
}
