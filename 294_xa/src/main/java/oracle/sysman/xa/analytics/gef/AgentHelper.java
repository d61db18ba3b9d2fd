/*
 * Connects a collection job to the management agent that monitors a given target and runs fetch
 * scripts on that agent. The constructor resolves the agent's EMD URL from the repository.
 * initAgentDetails then derives host, port and agent target name, reads agent properties and host
 * custom props, picks a staging directory, looks up the plugin home, and obtains a TMClient, a
 * credential reference and the auth scheme, in that order. Fetch calls build a script with
 * constructFetchCallOnAgent and run it through runCommand. All lookups use the repository
 * Connection passed in, which the class uses but never closes.
 */
package oracle.sysman.xa.analytics.gef;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import oracle.sysman.emSDK.agent.ClientException;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMEnvironment;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.client.TMOperationInput;
import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.agent.client.TMOperationStatus;
import oracle.sysman.emSDK.agent.client.TMUserDefinedOperation;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.analytics.common.CommonUtil;
import oracle.sysman.xa.analytics.common.CredentialHelper;

public class AgentHelper extends BaseHelper {

	private static Logger s_log = Logger.getLogger(AgentHelper.class);

	String cName = "AgentHelper";

	String m_agentTargetName = null;
	/**
	 * When null, initAgentDetails falls back to the host's preferred normal credential.
	 */
	String m_agentCredName = null;
	String m_omsHostCredName=null;
	String m_agentHost = null;
	String m_agentEmdUrl = null;
	TargetID m_agentTargetId = null;
	String m_emdRoot = null;
	String m_xaPluginRoot = null;
	String m_stagingDir = null;
	/**
	 * Sent to the fetch script as staging_dir_limit_pct; a non-blank host custom prop of the same
	 * name replaces this default.
	 */
	String m_stagingSpaceLimitPct = "60"; // default 60%
	/**
	 * Sent as max_file_count_per_upload; a non-blank host custom prop of the same name replaces
	 * this default.
	 */
	String m_maxFileCountPerUpload = "450";
	String m_os = null;
	private TMClient m_tmClient;
	EMCredentialReference m_agentCredRef = null;
	TMAuthScheme m_authScheme = null;
	Connection m_reposConn = null;
	String m_emdPort = null;
	XaCollectionConfig m_config = null;
	private OutputFileConfig m_fileConfig = null;
	
	private String m_agentHostUser = "";
	private String m_agentHostPwd = "";
	

	public void setXaCollectionConfig(XaCollectionConfig helper) {
		m_config = helper;
	}

	private Connection getEmConn() {
		return m_reposConn;
	}

	/**
	 * Order matters here. m_config and m_reposConn must be set before initAgentDetails reads them,
	 * and the EMD URL must be fetched before the TargetID is derived and before initAgentDetails
	 * parses it. Any lookup failure aborts construction with a wrapped exception.
	 */
	public AgentHelper(String targetName, String targetType, XaCollectionConfig config, String agentCredName,
			Connection emRepos) throws Exception {

		String proc = "AgentHelper";
		Object[] params = { targetName, targetType, config, agentCredName, emRepos};
		logVerbose(proc, "AgentHelper Constructor: params: \n" + CommonUtil.printArray(params));

		m_config = config;
		m_reposConn = emRepos;
		m_agentCredName = agentCredName;
		

		m_agentEmdUrl = fetchAgentEmdUrl(targetName, targetType);
		m_agentTargetId = TMClientFactory.getAgentTargetID(m_agentEmdUrl);
		initAgentDetails();
		
	}

	/**
	 * Reads a custom prop scoped to this agent's host, so m_agentHost must already be set. Any
	 * failure is only logged and yields the empty string, which is why callers treat blank as "not
	 * set".
	 */
	private String getCustomProp(Connection conn, String prop) {
		String propV = "";
		try {
			propV = CustomizationHelper.getProp(conn, prop, getAgentHost(), "host");
		} catch (Exception e) {
			logInfo(CommonUtil.getGefMsg("FAIL_TO_FETCH_CUSTOM_PROP", new String[] { prop, e.getMessage() }));
		}

		return propV;

	}
	
	
	private void initAgentDetails() throws Exception {

		String proc = "initAgentDetails";
		// get host and emd port from emd url
		URL agentURL;
		try {
			agentURL = new URL(m_agentEmdUrl);
		} catch (MalformedURLException e) {
			throw new Exception(CommonUtil.getGefMsg("AGENT_INIT_FAIL_MALFORMED_URL", new String[] { m_agentEmdUrl }),
					e);
		}

		m_agentHost = agentURL.getHost();
		m_emdPort = "" + agentURL.getPort();
		m_agentTargetName = m_agentHost + ":" + m_emdPort;
		try {
			// Only checks that the agent exists as an oracle_emd target; the returned instance is
			// not kept. A TargetException stops initialization.
			TargetManager.getInstance().getTargetInstance(m_agentTargetName, "oracle_emd", getEmConn());
		} catch (TargetException e) {
			throw new Exception(CommonUtil.getGefMsg("GET_AGENT_FAIL", new String[] { m_agentTargetName }), e);
		}

		Map<String, String> agentProps = getAgentProps();
		m_emdRoot = agentProps.get("AgentEmdRoot");
		

		m_os = agentProps.get("orcl_gtp_os");

		// setting the staging dir;
		String agentStagingDir = getCustomProp(getEmConn(), "staging_dir");
		
			logDebug("agentStagingDir from custom prop is: " + ((agentStagingDir == null) ? " " : agentStagingDir));
		
		// A non-blank staging_dir prop replaces the agent's AgentState directory as the base, and
		// gef/xawh is appended either way. For example, /u01/stage becomes /u01/stage/gef/xawh.
		if (agentStagingDir != null && agentStagingDir.trim().length() >0)
			{
			m_stagingDir = agentStagingDir + File.separator + "gef" + File.separator + "xawh";
			}
		else
			{
			m_stagingDir = agentProps.get("AgentState") + File.separator + "gef" + File.separator + "xawh";
			}
		logDebug(proc, "Collection mode is" + m_config.getCollectionMode());
		// Backfill and current runs get separate subdirectories, so their staged files stay apart;
		// any other mode keeps the base path.
		if ("backfill".equalsIgnoreCase(m_config.getCollectionMode())) {
			m_stagingDir = m_stagingDir + File.separator + "backfill";
		}
		if ("current".equalsIgnoreCase(m_config.getCollectionMode())) {
			m_stagingDir = m_stagingDir + File.separator + "current";
		}
		logDebug(proc, "m_stagingDir is : " + m_stagingDir);
		String stagingSpaceLimitPct = getCustomProp(getEmConn(), "staging_dir_limit_pct");
		if (stagingSpaceLimitPct != null && stagingSpaceLimitPct.trim().length() >0)
			m_stagingSpaceLimitPct = stagingSpaceLimitPct;
		
		String maxFileCountPerUpload = getCustomProp(getEmConn(), "max_file_count_per_upload");
		if (maxFileCountPerUpload != null && maxFileCountPerUpload.trim().length() >0)
			m_maxFileCountPerUpload = maxFileCountPerUpload;
		logDebug("maxFileCountPerUpload from custom prop is " + maxFileCountPerUpload);

		// set plugin root
		m_xaPluginRoot = initPluginRoot();
		// get tm client and credential reference
		try {
			m_tmClient = TMClientFactory.getTMClient(m_agentTargetId);
		} catch (Exception e) {
			throw new Exception(CommonUtil.getGefMsg("GET_TMCLIENT_FAIL", new String[] { m_agentEmdUrl }), e);
		}

		// A named credential takes precedence. Otherwise the host's preferred normal credential is
		// used, and a null result from that lookup is treated as an error.
		if (m_agentCredName != null) {
			logVerbose(proc, "m_agentCredName is not null, value is " + m_agentCredName);
			// fetch credential reference
			try {
				m_agentCredRef = CredentialHelper.getNameCredRef(m_agentCredName);
			} catch (EMCredentialException e) {
				throw new Exception(
						CommonUtil.getGefMsg("GET_AGENT_CREDREF_FAIL", new String[] { m_agentCredName, m_agentEmdUrl }),
						e);
			}
		} else {
			logVerbose(proc, "m_agentCredName is  null, getting default credential");
			try {
				m_agentCredRef = CredentialHelper.getHostPreferredCredNormal("host", m_agentHost);
			} catch (Exception e) {
				throw new Exception(
						CommonUtil.getGefMsg("GET_AGENT_CREDREF_PREF_CRED_FAIL", new String[] { m_agentHost }), e);
			}
			
			if (m_agentCredRef == null) {
				throw new Exception(CommonUtil.getGefMsg("GET_AGENT_CREDREF_FAIL_ALL", new String[] { m_agentEmdUrl }));
			}

		}
		// Calculate the agent configure credential
		  try {
			  	       // runCommand needs this scheme for every agent call, so it is derived once
			  	       // from whichever credential reference was chosen above.
			  	       m_authScheme = this.getAgentCredRef().getTMAuthScheme(m_agentEmdUrl);
		  } catch (EMCredentialException e) {
				throw new Exception(CommonUtil.getGefMsg("AUTHENTICATION_FAILED", new String[] { m_agentHost }));
		  } 
		  

		logVerbose(proc, "Agent details:\n" + this.toDisplay());
	}

	/**
	 * Loads the three agent properties for m_agentTargetName into a name-to-value map. A property
	 * with no row is simply absent, so later get calls return null. SQL errors are rethrown
	 * carrying only their message.
	 */
	private Map<String, String> getAgentProps() throws Exception {
		Map<String, String> result = new HashMap<String, String>();
		String agent = m_agentTargetName;
		final String query = "SELECT property_name, property_value FROM MGMT$TARGET_PROPERTIES "
				+ "WHERE target_type = 'oracle_emd' and target_name = ? "
				+ "and property_name in ('AgentEmdRoot', 'AgentState', 'orcl_gtp_os')";

		try (PreparedStatement stmt = m_reposConn.prepareStatement(query);) {
			stmt.setString(1, agent);
			try (ResultSet rs = stmt.executeQuery();) {
				while (rs.next()) {
					result.put(rs.getString(1), rs.getString(2));
				}
			}
		} catch (SQLException sqle) {
			throw new Exception(sqle.getMessage());
		}

		return result;
	}

	String toDisplay() {

		// Null field values are turned into "empty" because Collectors.toMap throws on null
		// values.
		Map<Object, Object> agentDetails = 
		          // following is using array
		          Stream.of(new Object[][] {
		               { "m_config", (m_config == null) ?"empty":m_config.toString() },
		               { "m_reposConn", (m_reposConn == null) ?"empty":m_reposConn.toString() },
		               { "m_agentCredName", (m_agentCredName == null) ?"empty":m_agentCredName },
		               { "m_agentEmdUrl", m_agentEmdUrl },
		               { "m_agentHost", m_agentHost },
		               { "m_agentTargetId", m_agentTargetId},
		               { "m_emdPort", m_emdPort },
		               { "m_agentTargetName", m_agentTargetName },
		               { "m_emdRoot", m_emdRoot },
		               { "m_xaPluginRoot", m_xaPluginRoot },
		               { "m_tmClient", (m_tmClient == null) ?"empty":m_tmClient.toString() },
		               { "m_stagingDir", m_stagingDir },
		               { "m_agentCredRef", (m_agentCredRef == null) ?"empty":m_agentCredRef.toString() },
		               { "m_authScheme", (m_authScheme == null) ?"empty":m_authScheme.toString() },
		          }).collect(Collectors.toMap(data -> data[0], data -> (data[1] == null) ? "empty" : data[1]));
		
		return CommonUtil.printMap(agentDetails);

	}

	TMAuthScheme getAgentAuthScheme() {
		return m_authScheme;
	}

	EMCredentialReference getAgentCredRef() {
		return m_agentCredRef;
	}

	public String getAgentEmdUrl() {
		return m_agentEmdUrl;
	}

	public TargetID getAgentTargetId() {
		return m_agentTargetId;
	}

	/**
	 * Returns null without error when TargetManager.getInstance() yields null. A lookup failure is
	 * wrapped with the target name and type.
	 */
	private String fetchAgentEmdUrl(String name, String type) throws Exception {
		String emdURL = null;
		TargetManager tm = TargetManager.getInstance();
		if (tm != null) {
			try {
				emdURL = tm.getAgentEmdUrl(name, type, m_reposConn);
			} catch (TargetException e) {
				throw new Exception(CommonUtil.getGefMsg("FETCH_AGENT_URL_FAIL", new String[] { name, type }), e);
			}
		}

		return emdURL;
	}

	public String getEmdRoot() {
		return m_emdRoot;
	}

	public String getXaPluginRoot() {
		return m_xaPluginRoot;
	}

	public String getStagingDir() {
		return m_stagingDir;
	}

	/**
	 * Runs command on the agent as a user-defined TM operation with input as its operation input.
	 * Environment variables are attached only when the map is non-empty. Communication errors are
	 * logged with pwd assignments masked and then rethrown. A status other than SUCCEEDED, or a
	 * nonzero exit code, also throws even if output was produced. Otherwise the raw output is
	 * returned, possibly null.
	 */
	public String runCommand(TMClient tmClient, TMAuthScheme authScheme, String command, String input,
			Map<String, String> envVariables) throws Exception {

		TMUserDefinedOperation operation = new TMUserDefinedOperation(command, null);
		operation.setInput(input);
		TMOperationInput opInput = operation.input();
		TMOperationOutput opOutput = operation.output();

		TMOperationStatus status;
		try {
			if (envVariables != null && envVariables.size() > 0) {
				TMEnvironment env = operation.environment();
				env.putAll(envVariables);
				status = tmClient.performOperation(operation, authScheme, env, opInput, opOutput);
			} else {
				status = tmClient.performOperation(operation, authScheme, opInput, opOutput);
			}
		} catch (TMCommException | TMExchangeException e) {
			// hide passwords in the script before logging it
			String maskedInput = (input == null) ? null : input.replaceAll("pwd =[^&].*;", "pwd = *****;");
			String info = "command: " + command + "; input:" + maskedInput + "envVariables: " + String.valueOf(envVariables);
			s_log.severe("AgentHelper: TM Error: " + info);
			throw new Exception(
					CommonUtil.getGefMsg("FAIL_W_AGENT_TM_ERRS", new String[] { e.getLocalizedMessage() }),
					e);
		}

		String output = opOutput.getOutput();
		int exitCode = opOutput.getExitCode();
		if (status != TMOperationStatus.SUCCEEDED || exitCode != 0) {
			String modifiedOutput = output;
			if (output != null) {
				// If the output holds a fault element, only the span from the first <fault>
				// through the end of the last </fault> is reported. The + 8 is the length of
				// "</fault>".
				if (output.indexOf("<fault>") != -1 && output.lastIndexOf("</fault>") != -1) {
					modifiedOutput = output.substring(output.indexOf("<fault>"), output.lastIndexOf("</fault>") + 8);
				}
			}
			String errMsg = "runCommand() failed. Status=" + status + " ; Exit code=" + exitCode + "; modified Output="
					+ modifiedOutput;

			throw new Exception(CommonUtil.getGefMsg("FAIL_W_AGENT_GENERIC_ERRS", new String[] { errMsg }));
		}

		return output;
	}

	/**
	 * Looks up the deployed home of the oracle.sysman.xa Discovery plugin on this agent and reads
	 * only the first row. With no matching row it returns the empty string, not null.
	 */
	private String initPluginRoot() throws Exception {
		String proc = "initPluginRoot";
		String result = "";
		String query = 
			"SELECT plugin_home  " +
			" FROM gc$current_deployed_plugin " + 
			" WHERE plugin_id = 'oracle.sysman.xa' " +
			" AND  destination_name = ?  " + 
			" AND content_type = 'Discovery'";

		String agent = m_agentTargetName;
		logDebug(proc, "getPluginRoot: agent  is  " + agent);
		try (PreparedStatement stmt = m_reposConn.prepareStatement(query);) {
			stmt.setString(1, agent);
			try (ResultSet rs = stmt.executeQuery();) {
				if (rs.next()) {
					result = rs.getString(1);
				}
			}
		} catch (SQLException sqle) {
			throw new Exception(CommonUtil.getGefMsg("ERR_FETCH_XA_PLUGINROOT", sqle.getMessage()), sqle);
		}
		logDebug(proc, "getPluginRoot: returning   " + result);
		return result;
	}

	protected String constructFetchCallOnAgent(Map<String, String> params) throws Exception {
		return constructFetchCallOnAgent(params, false);
	}

	/**
	 * With restcallOnly true, the staging parameters are not added. params is modified in place
	 * and must hold target_type, otherwise equalsIgnoreCase throws.
	 */
	protected String constructFetchCallOnAgent(Map<String, String> params, boolean restcallOnly) throws Exception {
		String proc = "constructFetchCallOnAgent";
		// construct the fetch call;
		if (!restcallOnly) { // If not rest call, the following parameters are required
			params.put("staging_dir", getStagingDir());
			params.put("staging_dir_limit_pct", m_stagingSpaceLimitPct);
			params.put("max_file_count_per_upload",m_maxFileCountPerUpload);
			
		} 
		
		logVerbose(proc, " fetch parameters are : \n " + CommonUtil.printMap(params, ""));
		// fetch ip address from incoming target_name
		if (params.get("target_type").equalsIgnoreCase("oracle_exadata")) {
			String tgtName = params.get("target_name");
            String ipAddr = null;
            try {
			   TargetInstance cell = TargetManager.getInstance()
					.getTargetInstance(tgtName,	"oracle_exadata", getEmConn());
			   ipAddr = cell.getProperty("MgmtIPAddr");
			   // IPv6 addresses (any containing ':') are bracketed, e.g. fe80::1 becomes
			   // [fe80::1]. If the address lookup fails, the error is logged and ip_address is
			   // left out of params.
			   if (ipAddr.trim().contains(":"))
			   {
				   ipAddr = "[" + ipAddr + "]";
			   }
			} catch (Exception e) {
				logDebug(proc, " Exception while getting the ip address of "+ tgtName + ": " + e.getMessage(), e);
			}
			if(ipAddr !=null && ipAddr.length() >0)
			{
			   params.put("ip_address", ipAddr);
			}

		}

       
		// The script is built from the completed params plus the emd and plugin roots. The
		// unmasked text is returned because that is what runs on the agent; only the logged copy
		// is masked.
		AgentFetchScriptConfig config = new AgentFetchScriptConfig(params);
		config.setEmdRoot(getEmdRoot());
		config.setPluginRoot(getXaPluginRoot());
		String agentPerlScript = config.getFetchScript();
		// hide passwords before logging the script
		String maskedScript = agentPerlScript.replaceAll("pwd =[^&].*;", "pwd = *****;");

		logVerbose(proc, "constructFetchCallOnAgent : returning : \n" + maskedScript);
		return agentPerlScript;
	}
	
	
	/**
	 * Runs the fetch script without staging parameters. Returns its trimmed output, or an empty
	 * string when the agent returned none.
	 */
	protected String fetchDataByRestCall(Map<String, String> params) throws Exception {
	    String proc = "fetchReleaseVersion";
	    logDebug(proc);
	    
	    String perlScript = constructFetchCallOnAgent(params, true);
	    
	    String commandOutput = null;

	    commandOutput = 
	        runCommand(m_tmClient, getAgentAuthScheme(), "%perlbin%/perl", perlScript, null /* envParams */);

	    logVerbose(proc, "commandOutput for fetchAnalyticsDataToAgent:" + commandOutput);
	    
	    if(commandOutput != null) {
	        return commandOutput.trim();
	    }
	    return "";
	 }

	/**
	 * Adds the staging parameters, runs the script via the %perlbin%/perl command, and returns the
	 * untrimmed output, which may be null.
	 */
	public String fetchAnalyticsData(Map<String, String> params) throws Exception {
		String proc = "fetchAnalyticsData";
		String perlScript = constructFetchCallOnAgent(params);
		String commandOutput = null;

			commandOutput = runCommand(m_tmClient, getAgentAuthScheme(), "%perlbin%/perl", perlScript, null /* envParams */);


		logVerbose(proc, "commandOutput for fetchAnalyticsDataToAgent:" + commandOutput);
		return commandOutput;

	}

	public void setFileConfig(OutputFileConfig fileConfig) {
		m_fileConfig = fileConfig;
	}

	public OutputFileConfig getFileConfig() {
		return m_fileConfig;
	}

	/**
	 * setFileConfig must be called first. Joins the staging dir and the configured file name with
	 * the platform separator.
	 */
	protected String getOutputFileFullPath() {
		String proc = "getOutputFileFullPath";
		String sep = System.getProperty("file.separator");

		String fileName = m_fileConfig.getOutputFileName();
		String fullPath = m_stagingDir + sep + fileName;

		logDebug(proc, "getOutputFileFullPath : returning : " + fullPath);
		return fullPath;
	}

	public XaCollectionConfig getConfig() {
		return m_config;
	}

	public String getAgentHost() {
		return this.m_agentHost;
	}
	
	
	public void setOmsHostCredName(String m_omsHostCredName) {
		this.m_omsHostCredName = m_omsHostCredName;
	}

	public String getOmsHostCredName() {
		return m_omsHostCredName;
	}


	@Override
	protected String getClassName() {
		return "AgentHelper";
	}

	/**
	 * Prefers the collection config's logger. It falls back to the base logger while m_config is
	 * null, as for the first log call in the constructor.
	 */
	@Override
	protected XaLogger getLogger() {
		if (m_config != null)
			return getConfig().getLogger();
		else
			return super.getLogger();
	}

}
