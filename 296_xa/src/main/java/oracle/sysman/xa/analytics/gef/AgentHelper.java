/*
 * Finds the management agent that monitors a given target and runs Perl fetch scripts on it
 * through the agent's remote operation client. The constructor looks up the agent URL in the
 * repository and derives the host, port and agent target name. It then reads agent properties and
 * the plugin home from the repository, gets a client, and resolves a credential and auth scheme;
 * all later calls rely on these fields. fetchAnalyticsData builds the script with
 * constructFetchCallOnAgent, which writes the staging directory into the caller's map. runCommand
 * executes the script and either returns its output or throws with any fault section of that
 * output.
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
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.xa.analytics.common.CommonUtil;
import oracle.sysman.xa.analytics.common.CredentialHelper;

/**
 * <p> It is a  helper class encapsulating any operation on agent</p>
 */
public class AgentHelper extends BaseHelper {
  String cName              = "AgentHelper";
  // variables related to agent
  String m_agentTargetName  = null;
  String m_agentCredName    = null;
  String m_omsHostCredName  = null;
  String m_agentHost        = null;
  String m_agentEmdUrl      = null;
  TargetID m_agentTargetId  = null;
  String m_emdRoot          = null;
  String m_xaPluginRoot     = null;
  String m_stagingDir       = null;
  String m_os               = null;
  /**
   * Client for remote operations on the agent, created in initAgentDetails and used by
   * fetchAnalyticsData.
   */
  private TMClient m_tmClient;
  EMCredentialReference m_agentCredRef = null;
  TMAuthScheme m_authScheme            = null;
  /**
   * Repository connection supplied by the caller and used by fetchAgentEmdUrl, agentInfo and
   * initPluginRoot; this class never closes it.
   */
  Connection m_reposConn               = null;
  String m_emdPort                     = null;
  XaCollectionConfig m_config          = null;
  private OutputFileConfig m_fileConfig = null;
  private String m_agentHostUser = "";
  private String m_agentHostPwd = "";
  
  public void setXaCollectionConfig(XaCollectionConfig helper) {
    m_config         = helper;
  }

  public AgentHelper( String targetName, String targetType,
      XaCollectionConfig config, String agentCredName, Connection emRepos) throws Exception {
    String proc = "AgentHelper";
    Object[] params = new Object[] { targetName, targetType, config, agentCredName, emRepos};
    logVerbose(proc,"AgentHelper Constructor: params: \n" + CommonUtil.printArray(params));

    // The connection must be stored before fetchAgentEmdUrl, which passes it to TargetManager, and
    // the credential name before initAgentDetails, which reads it.
    m_config         = config;
    m_reposConn      = emRepos;
    m_agentCredName  = agentCredName;
    // Returns null without throwing when TargetManager.getInstance() yields null.
    m_agentEmdUrl    = fetchAgentEmdUrl(targetName, targetType);
    m_agentTargetId  = TMClientFactory.getAgentTargetID(m_agentEmdUrl);
    initAgentDetails();
  }
  
  
  /**
   * Order matters: host and port come from the URL first, because m_agentTargetName keys both
   * repository queries. The credential reference must exist before the auth scheme is read from
   * it. Each failing step is rethrown with its own message key.
   */
  private void initAgentDetails() throws Exception {
    String proc      = "initAgentDetails";
    // now initialize agent details
    URL agentURL;
    try {
      agentURL = new URL(m_agentEmdUrl);
    } catch (MalformedURLException e) {
      throw new Exception(CommonUtil.getGefMsg("AGENT_INIT_FAIL_MALFORMED_URL", 
          new String[] { m_agentEmdUrl}), e);
    }
    m_agentHost = agentURL.getHost();
    m_emdPort        = "" + agentURL.getPort();
    m_agentTargetName = m_agentHost + ":" + m_emdPort;
    try{
      // The returned instance is discarded; the call only makes construction fail with
      // GET_AGENT_FAIL when the name does not resolve to an oracle_emd target.
      TargetManager.getInstance().getTargetInstance(m_agentTargetName, "oracle_emd");
    } catch (TargetException e) {
      throw new Exception(CommonUtil.getGefMsg("GET_AGENT_FAIL", 
          new String[] { m_agentTargetName }), e);
    }
    Map<String, String> agentReplacement = agentInfo();
    m_emdRoot        = agentReplacement.get("AgentEmdRoot");
    // A property with no repository row maps to null. File.separator is the separator of the JVM
    // running this code, not of the agent's OS held in m_os. For example, AgentState "/u01/state"
    // gives "/u01/state/xawh" with a "/" separator.
    m_stagingDir     = agentReplacement.get("AgentState")+ File.separator + "xawh";
    m_os             = agentReplacement.get("orcl_gtp_os");
    m_xaPluginRoot   = initPluginRoot();
 
    try {
      m_tmClient = TMClientFactory.getTMClient(m_agentTargetId);
    } catch (Exception e) {
      throw new Exception(CommonUtil.getGefMsg("GET_TMCLIENT_FAIL",
          new String[] {m_agentEmdUrl}), e);
    }
    // A named credential takes precedence; otherwise the preferred normal host credential of the
    // agent host is used.
    if (m_agentCredName != null) {
      // agent credential is provided, use that
      logVerbose(proc, "m_agentCredName is not null, value is " + m_agentCredName);
      try{
        m_agentCredRef = CredentialHelper.getNameCredRef(m_agentCredName);
      } catch (EMCredentialException e){
        throw new Exception(CommonUtil.getGefMsg("GET_AGENT_CREDREF_FAIL",
            new String[] { m_agentCredName, m_agentEmdUrl }), e);
      }
    } else {
      // agent credential is not provided
      logVerbose(proc, "m_agentCredName is  null, getting default credential");
      // fall back to the preferred normal host credential of the agent host
      try{
        m_agentCredRef = CredentialHelper.getHostPreferredCredNormal("host", m_agentHost);
      } catch (Exception e){
        throw new Exception(CommonUtil.getGefMsg("GET_AGENT_CREDREF_PREF_CRED_FAIL", 
          new String[] { m_agentHost }), e);
      }
      // if we couldn't get even one credential, throw out error
      if (m_agentCredRef == null) {
        throw new Exception(CommonUtil.getGefMsg("GET_AGENT_CREDREF_FAIL_ALL",
            new String[] { m_agentEmdUrl }));
      }
    }
    try {
      // getAgentCredRef returns the m_agentCredRef set by whichever branch ran above.
      m_authScheme = getAgentCredRef().getTMAuthScheme(m_agentEmdUrl);
    } catch (EMCredentialException e){
      throw new Exception(CommonUtil.getGefMsg("AUTHENTICATION_FAILED", new String[] {m_agentHost}));
    }
    logVerbose(proc, "Agent details:\n" + toDisplay());
  }
  
  /**
   * Maps each property name to its value for the agent target name. It holds up to three entries,
   * and properties with no row are simply absent. A SQLException is rethrown carrying only its
   * message.
   */
  private Map<String, String> agentInfo() throws Exception {
    Map<String,String> result = new HashMap<>();
    String agent = this.m_agentTargetName;
    String query = "SELECT property_name, property_value"
                 +" FROM MGMT$TARGET_PROPERTIES WHERE target_type = 'oracle_emd'"
                 +" and target_name = ? and property_name in ('AgentEmdRoot', 'AgentState', 'orcl_gtp_os')";
    try (PreparedStatement stmt = m_reposConn.prepareStatement(query);){
      stmt.setString(1, agent);
      try (ResultSet rs = stmt.executeQuery()){
        while (rs.next()){
          result.put(rs.getString(1), rs.getString(2));
        }
      }
    } catch (SQLException sqle){
      throw new Exception(sqle.getMessage());
    }
    return result;
  }
  
  /**
   * Builds a map of field names to values for verbose logging; an unset field shows as "empty".
   */
  String toDisplay() {
    // Null values are replaced with "empty" because Collectors.toMap throws on a null value. The
    // keys are all distinct, so toMap's duplicate-key exception cannot occur here.
    Map<Object, Object> agentDetails = Stream
          .of(new Object[][] { { "m_config", (m_config == null) ? "empty" : m_config.toString() },
              { "m_reposConn", (m_reposConn == null) ? "empty" : m_reposConn.toString() },
              { "m_agentCredName",
                  (m_agentCredName == null) ? "empty" : m_agentCredName },
              { "m_agentEmdUrl", m_agentEmdUrl }, { "m_agentHost", m_agentHost },
              { "m_agentTargetId", m_agentTargetId }, 
              { "m_emdPort", m_emdPort },{ "m_agentTargetName", m_agentTargetName },
              { "m_emdRoot", m_emdRoot }, { "m_xaPluginRoot", m_xaPluginRoot },
              { "m_tmClient", (m_tmClient == null) ? "empty" : m_tmClient.toString() },
              { "m_stagingDir", m_stagingDir },
              { "m_agentCredRef",
                  (m_agentCredRef == null) ? "empty" : m_agentCredRef.toString() },
              { "m_authScheme",
                  (m_authScheme == null) ? "empty" : m_authScheme.toString() } })
          .collect(Collectors.toMap(data -> data[0], data -> (data[1] == null) ? "empty" : data[1]));
    String result = CommonUtil.printMap(agentDetails);
    return result;
  }
  
  TMAuthScheme getAgentAuthScheme(){
    return m_authScheme;
  }
  
  EMCredentialReference getAgentCredRef(){
    return m_agentCredRef;
  }
  
  public String getAgentEmdUrl(){
    return m_agentEmdUrl;
  }

  public TargetID getAgentTargetId() {
    return m_agentTargetId;
  }
  
  private String fetchAgentEmdUrl(String name, String type) throws Exception{
    String emdURL = null;

    // When no TargetManager instance is available, the method returns null instead of throwing.
    TargetManager tm = TargetManager.getInstance();
    if (tm != null){
      try {
        emdURL = tm.getAgentEmdUrl(name, type, m_reposConn);
      } catch (TargetException e) {
        throw new Exception(CommonUtil.getGefMsg("FETCH_AGENT_URL_FAIL", 
            new String[] { name, type }), e);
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
   * Runs the command as a user-defined agent operation, with the given input and optional
   * environment. It returns the output only when the status is SUCCEEDED and the exit code is 0.
   * Communication and exchange errors are wrapped as FAIL_W_AGENT_TM_ERRS.
   */
  public String runCommand(TMClient tmClient, TMAuthScheme authScheme, String command, 
      String input, Map<String, String> envVariables) throws Exception {
    // create an operation object
    TMUserDefinedOperation operation = new TMUserDefinedOperation(command, null);
    operation.setInput(input);

    // get the operation input
    TMOperationInput opInput = operation.input();
    // get the operation output
    TMOperationOutput opOutput = operation.output();
    TMOperationStatus status;
    try {
      // The environment overload is used only for a non-empty map; null or empty takes the plain
      // call.
      if (envVariables != null && envVariables.size() > 0)
      {
        // must set an environment variable
        TMEnvironment env = operation.environment();
        env.putAll(envVariables);
        status = tmClient.performOperation(operation, authScheme, env, opInput, opOutput);
      }
      else
      {
        status = tmClient.performOperation(operation, authScheme, opInput,opOutput);
      }
    } catch (TMCommException | TMExchangeException e) {
      throw new Exception(CommonUtil.getGefMsg("FAIL_W_AGENT_TM_ERRS", 
          new String[] {((ClientException)e).getLocalizedMessage()}), e);
    }
    
    String output = opOutput.getOutput();

    int exitCode = opOutput.getExitCode();

    // check the status
    if (status == TMOperationStatus.SUCCEEDED && exitCode == 0) {
      return output;
    } else {
      String modifiedOutput = "";
      // The error keeps the text from the first "<fault>" through the last "</fault>"; the +8 is
      // the length of "</fault>". For example, "x<fault>bad</fault>y" gives substring(1, 19),
      // which is "<fault>bad</fault>". Output without both tags contributes an empty string.
      if (output != null && output.indexOf("<fault>") != -1 &&
          output.lastIndexOf("</fault>") != -1){
        // extract <fault> message
        modifiedOutput = output.substring(output.indexOf("<fault>"), 
              output.lastIndexOf("</fault>") + 8);
      }
      String errMsg = "runCommand() failed. Status=" + status + " ; Exit code=" + exitCode + "; "
          + "modified" + " Output=" + modifiedOutput;
      throw new Exception(CommonUtil.getGefMsg("FAIL_W_AGENT_GENERIC_ERRS", new String[] { errMsg }));
    }
  }
  
  /**
   * Returns the plugin home of the first matching Discovery deployment for the agent, or an empty
   * string when no row matches.
   */
  private String initPluginRoot() throws Exception {
    String proc    = "initPluginRoot";
    String result  = ""; 
    String query   = "SELECT plugin_home"
                   + "   FROM gc$current_deployed_plugin "
                   + " WHERE plugin_id = 'oracle.sysman.xa' "
                   + " AND  destination_name = ?"
                   + "   AND content_type = 'Discovery'";
    String agent   = this.m_agentTargetName;
    logDebug(proc, "getPluginRoot: agent  is  " + agent);
    
    try (PreparedStatement stmt = m_reposConn.prepareStatement(query);){
      stmt.setString(1, agent);
      try (ResultSet rs = stmt.executeQuery()){
        if (rs.next()){
          result = rs.getString(1);
        }
      }
    } catch (SQLException sqle){
      throw new Exception(CommonUtil.getGefMsg("ERR_FETCH_XA_PLUGINROOT", 
          sqle.getMessage()), sqle);
    }
    logDebug(proc, "getPluginRoot: returning   " + result);
    return result;
  }
  
  /**
   * <p> constructs the call to be run on the agent to fetch database analytics data</p>
   * @param params  - configuration parameters as supplied by agent/plugin job parameters
   * @return String - the Perl script thus constructed
   * @throws Exception 
   */
  public String constructFetchCallOnAgent(Map<String, String> params) throws Exception {
    String proc              = "constructFetchCallOnAgent";
    
    // fetch analytics data is run by the agent. So, staging dir is the agent staging area.
    params.put("staging_dir", getStagingDir());
    // Mutates the caller's map: any existing staging_dir entry is overwritten with the agent
    // staging area before the script config reads it.
    AgentFetchScriptConfig config = new AgentFetchScriptConfig(params);
    
    config.setEmdRoot(getEmdRoot());
    config.setPluginRoot(getXaPluginRoot());
    
    String agentPerlScript   = config.getFetchScript();
    // Only the logged copy is masked; the unmasked script is returned. Because "." stops at line
    // ends, the greedy match runs to the last ";" on the same line. For example, "$pwd = abc; $x =
    // 1;" becomes "$pwd = *****;".
    String maskedScript       = agentPerlScript.replaceAll("pwd =[^&].*;", "pwd = *****;");

    logVerbose(proc, "constructFetchCallOnAgent : returning : \n" + maskedScript);
    return agentPerlScript;
  }

  public String fetchAnalyticsData(Map<String, String> params) throws Exception {
    String proc               = "fetchAnalyticsData";
    String perlScript         = constructFetchCallOnAgent(params);
    String commandOutput      = null;
    // run the perl script on agent
    commandOutput = runCommand(m_tmClient, getAgentAuthScheme(), "%perlbin%/perl", perlScript, null);
    logVerbose(proc, "commandOutput for fetchAnalyticsDataToAgent:" + commandOutput);
    return commandOutput;
  
  }
  
  public void setFileConfig(OutputFileConfig fileConfig){
    this.m_fileConfig = fileConfig;
  }
  
  public OutputFileConfig getFileConfig(){
    return m_fileConfig;
  }
  
  /**
   * <p> returns full file path on agent to where the dump file has been generated</p>
   */
  protected String getOutputFileFullPath(){
    String proc = "getOutputFileFullPath";
    String sep = System.getProperty("file.separator");
    // setFileConfig must have been called first, or m_fileConfig is null here. The separator comes
    // from the local JVM's file.separator property.
    String fileName = m_fileConfig.getOutputFileName();
    String fullPath = m_stagingDir + sep + fileName;
    logDebug(proc, "getOutputFileFullPath : returning : " + fullPath);
    return fullPath;
  }

  public XaCollectionConfig getConfig() {
    return m_config;
  }
  
  public String getAgentHost(){
    return m_agentHost;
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

  @Override
  protected XaLogger getLogger() {
    // Uses the collection config's logger when a config is set; otherwise it falls back to the
    // lazily created default from BaseHelper.
    if (m_config != null){
      return getConfig().getLogger();
    }
    return super.getLogger();
  }

}
