/*
 * Turns a cluster-extension request into provisioning configuration data. It copies host lists,
 * grid and database settings and OS credentials from the input parameter map into the config data.
 * Before that, it runs the inventory root script on every new host over SSH. loadData is the
 * single entry point: it stores the context, inputs and config data on the base loader, then calls
 * the private steps in a fixed order. setSuperClusterDBM comes first because both the script
 * runner and setDBConfigData read the flag it sets.
 */
package oracle.sysman.xa.provisioning.model;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.provisioning.SshCommand;
import oracle.sysman.xa.provisioning.Util;
import oracle.sysman.xa.provisioning.util.DBProvisioningExadataUtil;

public class DBProvisioningExtendClusterConfigDataLoader extends DBProvisioningExadataConfigDataLoader
{
  /**
   * Used only by executeScriptforAgent, to log the expect script at finest level with the root
   * password replaced by asterisks.
   */
  private static final Logger s_log = Logger
      .getLogger(DBProvisioningExtendClusterConfigDataLoader.class);

  /**
   * Each credential reference below is filled by setExtendCredential from a named credential given
   * in the input map.
   */
  private EMCredentialReference agentCredRef = null;

  private EMCredentialReference asmCredRef = null;

  private EMCredentialReference crsCredRef = null;

  private EMCredentialReference racCredRef = null;

  /**
   * Only the reference GUID of the root credential reaches the config data; its user name is just
   * echoed in the progress message.
   */
  private EMCredentialReference rootCredRef = null;

  /**
   * True when vmCommonConfig's osType is exactly "solaris.sparc64"; it selects the direct-SSH
   * script path and makes setDBConfigData also copy SGA_MEMORY.
   */
  private boolean superClusterDBM = false;

  /*
   * select t.target_name, p.property_name, p.property_value from mgmt_target_properties p,
   * mgmt_targets t where t.target_guid = p.target_guid and t.target_name like ? and t.target_type =
   * 'oracle_emd' and p.property_name = 'AgentOracleHome'
   */
  private static final String fetch_agent_oraclehome = "select t.target_name, p.property_name, p.property_value from mgmt_target_properties p, "
      + "mgmt_targets t where t.target_guid = p.target_guid and t.target_name like ? and t.target_type = 'oracle_emd' and p.property_name = 'AgentOracleHome'";

  /**
   * The deployment procedure name goes unchanged to the Exadata base loader.
   */
  public DBProvisioningExtendClusterConfigDataLoader(String dpName)
  {
    super(dpName);
  }

  /**
   * Expects inputParam to hold vmCommonConfig and vpList, since several steps below cast and read
   * them without null checks.
   */
  @Override
  public void loadData(ExecutionContext executionContext, Map<String, Object> inputParam,
      ConfigData configData) throws Exception
  {
    // A null configData stops the load with a generic Exception before any state is stored or any
    // remote command runs.
    if (configData != null)
    {
      // These setters must run first, because every later step reads its inputs through
      // getInputParams and writes through setStringValueToConfigData.
      setConfigData(configData);
      setInputParams(inputParam);
      setExecutionContext(executionContext);

      // Must precede executeScriptforAgent and setDBConfigData, which branch on the flag it sets.
      setSuperClusterDBM();
      // Runs orainstRoot.sh on each host before any configuration is written, so a failure thrown
      // here leaves the config data untouched.
      executeScriptforAgent();
      setHostsDetails();
      setGIConfigData();
      setDBConfigData();
      // set credentials
      setExtendCredential();
      setExtendClusterDetails();
    }
    else
    {
      throw new Exception("Error while loading data.");
    }

  }

  /**
   * Gathers all the credentials that need to be set.
   * 
   * @throws SQLException
   * @throws EMCredentialException
   * @throws IOException
   * @throws LockedVariableException
   */
  private void setExtendCredential() throws SQLException, EMCredentialException, IOException,
      LockedVariableException
  {
    // Each of the five credential blocks resolves a credential name from the input map, reads its
    // HostUserName and HostPassword attributes and writes them with the reference GUID into config
    // keys.
    Map<String, Object> inputParams = getInputParams();
    //Pass the CRS username and password from the credential.
    writeMessage("Setting Extend Cluster Credential...");
    String credentialName = "ExtendCluster_CRS_CREDS";
    String userName = null;
    String password = null;
    String sGuid = null;

    // A missing CRS_OS_CREDS entry passes null to getNamedCredentialsRef, so this input is
    // required; RAC below falls back to the same name.
    String sCRSCredRef = (String) inputParams.get("CRS_OS_CREDS");
    crsCredRef = getNamedCredentialsRef(sCRSCredRef);

    EMCredential credential = crsCredRef.getCredential();
    sGuid = crsCredRef.getReferenceGuid();

    userName = new String(credential.getAttributeValue("HostUserName"));
    password = new String(credential.getAttributeValue("HostPassword"));
    setStringValueToConfigData("CRS_USERNAME", userName);
    setStringValueToConfigData("CRS_PASSWORD", password);
    setStringValueToConfigData("CRS_USER_OBF_PASSWORD", password);
    setStringValueToConfigData("CREDS_REF_GUID_CRS_HOME", sGuid);

    // Progress messages print the user name but always replace the password with asterisks.
    writeMessage("Set CRS Credential to: " + userName + "/" + "******");

    String sAgentCredRef = (String) inputParams.get("AGENT_OS_CREDS");
    agentCredRef = getNamedCredentialsRef(sAgentCredRef);

    credential = agentCredRef.getCredential();
    sGuid = agentCredRef.getReferenceGuid();

    userName = new String(credential.getAttributeValue("HostUserName"));
    password = new String(credential.getAttributeValue("HostPassword"));
    setStringValueToConfigData("AGENT_USERNAME", userName);
    setStringValueToConfigData("AGENT_PASSWORD", password);
    setStringValueToConfigData("CREDS_REF_GUID_AGENT_HOME", sGuid);

    writeMessage("Set Agent Credential to: " + userName + "/" + "******");

    //store root cred ref
    String sRootCredRef = (String) inputParams.get("ROOT_OS_CREDS");
    rootCredRef = getNamedCredentialsRef(sRootCredRef);
    credential = rootCredRef.getCredential();

    sGuid = rootCredRef.getReferenceGuid();

    userName = new String(credential.getAttributeValue("HostUserName"));
    password = new String(credential.getAttributeValue("HostPassword"));
    setStringValueToConfigData("CREDS_REF_GUID_ROOT", sGuid);

    writeMessage("Set Root Credential to: " + userName + "/" + "******");

    //Pass the asm username and password from the credential
    String sAsmCredRef = (String) inputParams.get("ASM_OS_CREDS");
    asmCredRef = getNamedCredentialsRef(sAsmCredRef);
    credential = asmCredRef.getCredential();
    sGuid = asmCredRef.getReferenceGuid();

    userName = new String(credential.getAttributeValue("HostUserName"));
    password = new String(credential.getAttributeValue("HostPassword"));

    setStringValueToConfigData("ASM_USERNAME", userName);
    setStringValueToConfigData("ASM_PASSWORD", password);
    setStringValueToConfigData("ASM_USER_OBF_PASSWORD", password);
    setStringValueToConfigData("CREDS_REF_GUID_ASM_HOME", sGuid);

    writeMessage("Set ASM Credential to: " + userName + "/" + "******");

    String sRacCredRef = (String) inputParams.get("RAC_OS_CREDS");
    // RAC_OS_CREDS is optional: when absent, the CRS credential name is reused, so RAC_USERNAME
    // and RAC_PASSWORD equal the CRS values.
    if (sRacCredRef == null)
    {//by default same as crs
      sRacCredRef = sCRSCredRef;
    }
    racCredRef = getNamedCredentialsRef(sRacCredRef);
    credential = racCredRef.getCredential();
    sGuid = racCredRef.getReferenceGuid();

    userName = new String(credential.getAttributeValue("HostUserName"));
    password = new String(credential.getAttributeValue("HostPassword"));
    setStringValueToConfigData("RAC_USERNAME", userName);
    setStringValueToConfigData("RAC_PASSWORD", password);
    setStringValueToConfigData("CREDS_REF_GUID_RAC_HOME", sGuid);

    writeMessage("Set RAC Credential to: " + userName + "/" + "******");

    // The common SYS password is copied from the input map as given, not from a stored credential.
    String dbPassword = (String) inputParams.get("COMMON_DB_SYS_PASSWORD");
    setStringValueToConfigData("DBPASSWORD", dbPassword);
  }

  /**
   * Set GridClusterData details
   * 
   * @throws IOException
   * @throws LockedVariableException
   */
  private void setGIConfigData() throws LockedVariableException, IOException
  {
    // Grid settings are copied one to one from the input map, and a null input is written as null.
    // ASM_SYS_PASSWORD is the one key that is renamed, to ASMPASSWORD, and its value is masked in
    // the message.
    Map<String, Object> inputParams = getInputParams();
    String asmSysUserName = (String) inputParams.get("ASM_SYS_USERNAME");
    setStringValueToConfigData("ASM_SYS_USERNAME", asmSysUserName);
    writeMessage("Set " + "ASM_SYS_USERNAME" + " to: " + asmSysUserName);
    
    String asmSysPassword = (String) inputParams.get("ASM_SYS_PASSWORD");
    setStringValueToConfigData("ASMPASSWORD", asmSysPassword);
    writeMessage("Set " + "ASMPASSWORD" + " to: " + "******");
    
    String isAsmShared = (String) inputParams.get("IS_ASM_HOME_SHARED");
    setStringValueToConfigData("IS_ASM_HOME_SHARED", isAsmShared);
    writeMessage("Set " + "IS_ASM_HOME_SHARED" + " to: " + isAsmShared);
    
    String isCrsShared = (String) inputParams.get("IS_CRS_HOME_SHARED");
    setStringValueToConfigData("IS_CRS_HOME_SHARED", isCrsShared);
    writeMessage("Set " + "IS_CRS_HOME_SHARED" + " to: " + isCrsShared);
    
    String isGnsConfigured = (String) inputParams.get("IS_GNS_CONFIGURED");
    setStringValueToConfigData("IS_GNS_CONFIGURED", isGnsConfigured);
    writeMessage("Set " + "IS_GNS_CONFIGURED" + " to: " + isGnsConfigured);
    
    String clusterName = (String) inputParams.get("CLUSTER_NAME") ;
    setStringValueToConfigData("CLUSTER_NAME", clusterName);
    writeMessage("Set " + "CLUSTER_NAME" + " to: " + clusterName);
  }

  /**
   * Set DBCluster config data details
   * 
   * @throws IOException
   * @throws LockedVariableException
   */
  private void setDBConfigData() throws LockedVariableException, IOException
  {
    Map<String, Object> inputParams = getInputParams();
    // dbVersion comes from the nested vmCommonConfig map rather than the top-level inputs.
    Map<String, Object> vmCommonConfig = (Map<String, Object>) inputParams
        .get("vmCommonConfig");

    String dbSys = (String) inputParams.get("DB_SYS_USERNAME");
    setStringValueToConfigData("DB_SYS_USERNAME", dbSys);
    writeMessage("Set " + "DB_SYS_USERNAME" + " to: " + dbSys);

    String dbTarget = (String) inputParams.get("DB_TARGET");
    setStringValueToConfigData("DB_TARGET", dbTarget);
    writeMessage("Set " + "DB_TARGET" + " to: " + dbTarget);

    String dbVersion = (String) vmCommonConfig.get("dbVersion");
    // The raw dbVersion is passed through DBProvisioningExadataUtil.validateVersion, and only its
    // result is stored as DB_VERSION.
    String value = DBProvisioningExadataUtil.validateVersion(dbVersion);
    setStringValueToConfigData("DB_VERSION", value);
    writeMessage("Set " + "DB_VERSION" + " to: " + value);

    String isHomePost112 = (String) inputParams.get("IS_HOME_POST_112");
    setStringValueToConfigData("IS_HOME_POST_112", isHomePost112);
    writeMessage("Set " + "IS_HOME_POST_112" + " to: " + isHomePost112);

    String isPrereqEnabled = (String) inputParams.get("IS_PRE_REQ_ENABLED");
    setStringValueToConfigData("IS_PRE_REQ_ENABLED", isPrereqEnabled);
    writeMessage("Set " + "IS_PRE_REQ_ENABLED" + " to: " + isPrereqEnabled);

    String isRacHomeShared = (String) inputParams.get("IS_RAC_HOME_SHARED");
    setStringValueToConfigData("IS_RAC_HOME_SHARED", isRacHomeShared);
    writeMessage("Set " + "IS_RAC_HOME_SHARED" + " to: " + isRacHomeShared);

    // The input key IS_SERVICE_CENTRIC is stored under the prefixed config key
    // EC_IS_SERVICE_CENTRIC.
    String isServiceCentric = (String) inputParams.get("IS_SERVICE_CENTRIC");
    setStringValueToConfigData("EC_IS_SERVICE_CENTRIC", isServiceCentric);
    writeMessage("Set " + "EC_IS_SERVICE_CENTRIC" + " to: "
        + isServiceCentric);

    String refNodeName = (String) inputParams.get("REF_NODENAME");
    setStringValueToConfigData("REF_NODENAME", refNodeName);
    writeMessage("Set " + "REF_NODENAME" + " to: " + refNodeName);

    String refWorkLoc = (String) inputParams.get("REF_WORK_DIR_LOC");
    setStringValueToConfigData("REF_WORK_DIR_LOC", refWorkLoc);
    writeMessage("Set " + "REF_WORK_DIR_LOC" + " to: " + refWorkLoc);

    String fileExcludePatternASM =
        (String) inputParams.get("FILE_EXCLUDE_PATTERN_ASM");
    setStringValueToConfigData("FILE_EXCLUDE_PATTERN_ASM",
        fileExcludePatternASM);
    writeMessage("Set " + "FILE_EXCLUDE_PATTERN_ASM" + " to: "
        + fileExcludePatternASM);

    String fileExcludePatternCRS =
        (String) inputParams.get("FILE_EXCLUDE_PATTERN_CRS");
    setStringValueToConfigData("FILE_EXCLUDE_PATTERN_CRS",
        fileExcludePatternCRS);
    writeMessage("Set " + "FILE_EXCLUDE_PATTERN_CRS" + " to: "
        + fileExcludePatternCRS);

    String fileExcludePatternRAC =
        (String) inputParams.get("FILE_EXCLUDE_PATTERN_RAC");
    setStringValueToConfigData("FILE_EXCLUDE_PATTERN_RAC",
        fileExcludePatternRAC);
    writeMessage("Set " + "FILE_EXCLUDE_PATTERN_RAC" + " to: "
        + fileExcludePatternRAC);

    String runDeploy = (String) inputParams.get("RUN_DEPLOYMENT");
    setStringValueToConfigData("RUN_DEPLOYMENT", runDeploy);
    writeMessage("Set " + "RUN_DEPLOYMENT" + " to: " + runDeploy);
    // SGA_MEMORY is copied only on the Solaris SPARC path; on other OS types the key is not
    // written by this loader.
    if (superClusterDBM)
    {
      String sgaMem = (String) inputParams.get("SGA_MEMORY");
      setStringValueToConfigData("SGA_MEMORY", sgaMem);
      writeMessage("Set " + "SGA_MEMORY" + " to: " + sgaMem);
    }
  }

  /**
   * Get all host details
   * 
   * @throws IOException
   * @throws LockedVariableException
   */
  private void setHostsDetails() throws LockedVariableException, IOException
  {
    // Builds four comma-separated lists, one entry per host in vpList order. Each entry comes from
    // the host's vmConfig: its hostname, its VIP address, its VIP hostname, and the shared
    // REF_WORK_DIR_LOC.
    Map<String, Object> inputParams = getInputParams();
    String selHostsPubNodeList = "";
    String selHostsVip = "";
    String selHostsVipName = "";
    String selHostsWorkLoc = "";
    String refHost = "";
    List<Map<String, Object>> hostlist =
        (List<Map<String, Object>>) inputParams.get("vpList");
    // The same reference work directory is repeated for every host, so two hosts with /tmp/ref
    // give "/tmp/ref,/tmp/ref".
    String refWorkLoc = (String) inputParams.get("REF_WORK_DIR_LOC");

    Iterator iter = hostlist.iterator();
    while (iter.hasNext())
    {
      Map<String, Object> vphost = (Map<String, Object>) iter.next();
      Map<String, Object> configProp = (Map<String, Object>) vphost
          .get("vmConfig");

      // Every appended value is followed by a comma, so the lists carry a trailing comma that is
      // cut off after the loop.
      String name = (String) configProp.get("hostname");
      selHostsPubNodeList += name + ",";

      Map<String, Object> vip = (Map<String, Object>) configProp.get("vip");
      String sVipHost = (String) vip.get("hostname");
      String sVip = (String) vip.get("ip");
      selHostsVip += sVip + ",";
      selHostsVipName += sVipHost + ",";
      selHostsWorkLoc += refWorkLoc + ",";

      // refHost keeps the first host's name, because later hosts find it non-empty.
      if (DBProvisioningExadataUtil.isNullOrEmpty(refHost))
        refHost = name;
    }

    // Dropping the last character removes the trailing comma. For hosts h1 and h2 the list goes
    // from "h1,h2," to "h1,h2". The cut assumes vpList held at least one host.
    selHostsPubNodeList =
        selHostsPubNodeList.substring(0, selHostsPubNodeList.length() - 1);
    setStringValueToConfigData("SEL_HOSTS_PUBLIC_NODELIST",
        selHostsPubNodeList);
    writeMessage("Set " + "SEL_HOSTS_PUBLIC_NODELIST" + " to: "
        + selHostsPubNodeList);

    selHostsWorkLoc = selHostsWorkLoc.substring(0, selHostsWorkLoc.length() - 1);
    setStringValueToConfigData("SEL_HOSTS_WORK_DIR_LIST", selHostsWorkLoc);
    writeMessage("Set " + "SEL_HOSTS_WORK_DIR_LIST" + " to: "
        + selHostsWorkLoc);

    // The address list is trimmed the same way, for example "ip1,ip2," becomes "ip1,ip2", with
    // order matching the node list.
    selHostsVip = selHostsVip.substring(0, selHostsVip.length() - 1);
    setStringValueToConfigData("SEL_HOSTS_VIRTUAL_IPLIST", selHostsVip);
    writeMessage("Set " + "SEL_HOSTS_VIRTUAL_IPLIST" + " to: "
        + selHostsVip);

    selHostsVipName = selHostsVipName.substring(0, selHostsVipName.length() - 1);
    setStringValueToConfigData("SEL_HOSTS_VIRTUAL_NODELIST", selHostsVipName);
    writeMessage("Set " + "SEL_HOSTS_VIRTUAL_NODELIST" + " to: "
        + selHostsVipName);

  }

  /**
   * Set ClusterDetails
   * 
   * @throws IOException
   * @throws LockedVariableException
   */
  private void setExtendClusterDetails() throws LockedVariableException, IOException
  {
    Map<String, Object> inputParams = getInputParams();
    // Maps the common VM grid and database base directories to the reference Oracle base keys, and
    // always sets PRESTAGE to the string "true".
    Map<String, Object> vmCommonConfig = (Map<String, Object>) inputParams
        .get("vmCommonConfig");

    String value = (String) vmCommonConfig.get("gridBase");
    setStringValueToConfigData("REF_ASM_ORACLE_BASE", value);
    writeMessage("Set " + "REF_ASM_ORACLE_BASE" + " to: " + value);

    value = (String) vmCommonConfig.get("dbBase");
    setStringValueToConfigData("REF_RAC_ORACLE_BASE", value);
    writeMessage("Set " + "REF_RAC_ORACLE_BASE" + " to: " + value);

    setStringValueToConfigData("PRESTAGE", Boolean.TRUE.toString());
    writeMessage("Set " + "PRESTAGE" + " to: " + Boolean.TRUE.toString());
  }

  private void setSuperClusterDBM()
  {
    Map<String, Object> inputParams = getInputParams();
    Map<String, Object> vmCommonConfig = (Map<String, Object>) inputParams
        .get("vmCommonConfig");
    // Uses equals on the literal, so a null or different osType yields false rather than an
    // exception.
    String osType = (String) vmCommonConfig.get("osType");
    superClusterDBM = "solaris.sparc64".equals(osType);
  }

  private void executeScriptforAgent() throws IOException, EMCredentialException,
      ProcedureException, Exception
  {
    writeMessage("Executing orainstRoot script...");
    // The first entry of vpList is the server that runs commands on the non-SPARC path. Its
    // adminCreds, name and type select the agent connection, and each host's vmConfig supplies the
    // SSH target.
    List<Map<String, Object>> hostlist =
        (List<Map<String, Object>>) getInputParams().get("vpList");

    EMCredentialReference credRef = null;
    String server = null;
    String serverType = null;
    // With an empty vpList, server and credRef stay null, and the loop below has no hosts to
    // visit.
    if (hostlist.size() > 0)
    {
      Map<String, Object> host = hostlist.get(0);
      credRef = (EMCredentialReference) host.get("adminCreds");
      server = (String) host.get("name");
      serverType = (String) host.get("type");
      // A first host without adminCreds aborts the load with a ProcedureException.
      if (credRef == null)
      {
        throw new ProcedureException("adminCreds credential not defined");
      }
    }

    TMAuthScheme authScheme = Util.getVpTMAuthScheme(server, credRef);

    // The root password in vmCommonConfig is used only in the expect script on the non-SPARC path.
    String rootPasswd =
        getMapValueFromInputParam("vmCommonConfig", "rootPassword");
    Iterator iter = hostlist.iterator();
    //  Gets the location of where the oracle inventory will be placed
    String oraInstRootLoc =
        getMapValueFromInputParam("vmCommonConfig", "inventoryLoc");
    // A null or empty inventoryLoc falls back to /u01/app/oraInventory, and orainstRoot.sh is
    // looked up directly under that directory.
    if ((DBProvisioningExadataUtil.isNullOrEmpty(oraInstRootLoc)))
    {
      oraInstRootLoc = "/u01/app/oraInventory";
      writeMessage("Oracle Inventory Location is not specified. Defaulting to   " + oraInstRootLoc);
    }
    while (iter.hasNext())
    {
      Map<String, Object> vphost = (Map<String, Object>) iter.next();
      Map<String, Object> configProp = (Map<String, Object>) vphost
          .get("vmConfig");

      String targetName = (String) configProp.get("hostname");
      Map<String, Object> managementNetwork = (Map<String, Object>) configProp
          .get("managementNetwork");
      String targetIp = (String) managementNetwork.get("ip");
      String oraInstRootFile = oraInstRootLoc + "/orainstRoot.sh";
      writeMessage("Oracle Inventory Location is:   \n" + oraInstRootLoc);

      TMOperationOutput remoteResult = null;
      // On non-SPARC hosts, an expect script is piped to /usr/bin/expect on the first host. It
      // removes the target's management IP from known_hosts, then connects as root to the target
      // hostname with host-key checking off and answers the password prompt with the root
      // password.
      if (!superClusterDBM)
      {
        String maskedPwd = "*******";

        // The script path is first single-quoted for the remote shell, then Tcl-escaped, because
        // it is embedded inside a double-quoted Tcl word.
        String remoteCmd = shellQuote(oraInstRootFile);

        // This copy differs from the executed script only in the send line, which carries
        // asterisks. It exists so the finest-level log never contains the real password.
        String maskedPwdCmd =
            "spawn ssh-keygen -R \"" + tclEscape(targetIp)
                + "\"\nspawn ssh -o StrictHostKeyChecking=no -l root -- \"" + tclEscape(targetName)
                + "\" \"" + tclEscape(remoteCmd) + "\"\nexpect \"*password*\"\nsend \""
                + maskedPwd + "\r\"\n";

        s_log.finest("executeScriptforAgent: maksed password command: " + maskedPwdCmd);

        // The root password goes through tclEscape so that quotes, brackets or dollar signs in it
        // reach the prompt literally instead of being evaluated by expect.
        String sensitiePwdCmd =
            "spawn ssh-keygen -R \"" + tclEscape(targetIp)
                + "\"\nspawn ssh -o StrictHostKeyChecking=no -l root -- \"" + tclEscape(targetName)
                + "\" \"" + tclEscape(remoteCmd) + "\"\nexpect \"*password*\"\nsend \""
                + tclEscape(rootPasswd) + "\r\"\n";

        remoteResult =
            SshCommand.execSshCommandInput(server, serverType, authScheme, "/usr/bin/expect",
                sensitiePwdCmd);
      }
      else
      {
        // On Solaris SPARC, no expect script is used. The named credential from vmCommonConfig's
        // root_os_creds gives a host auth scheme, and orainstRoot.sh runs directly on each target
        // hostname.
        String credentialName =
            getMapValueFromInputParam("vmCommonConfig",
                "root_os_creds");
        EMCredentialReference vmcredRef = getNamedCredentialsRef(credentialName);

        remoteResult =
            SshCommand.execSshCommand(targetName, "host", vmcredRef.getTMAuthScheme(targetName,
                "host"), oraInstRootFile);
      }
      // The exit code stays -1 when no result comes back. A nonzero code is only reported in a
      // message, so the load goes on to the next host and the later steps.
      int exitVal = -1;
      String output = null;

      if (remoteResult != null)
      {
        exitVal = remoteResult.getExitCode();
        output = remoteResult.getOutput();
        writeMessage("Output for orainstRoot.sh command is: \n" + output + "\n");

        writeMessage("Execute orainstRoot.sh on host " + targetName + " complete, ExitCode "
            + exitVal);

      }
      else
      {
        writeMessage("Execute orainstRoot.sh on host " + targetName + " complete, ExitCode "
            + exitVal);
      }
    }
  }

  /**
   * Escapes a value for use inside a double-quoted Tcl word in an expect script. It
   * backslash-prefixes backslash, double quote, dollar and the bracket and brace characters, and
   * writes CR and LF as \r and \n. For example, a"b$c becomes a\"b\$c. A null value is escaped as
   * the text "null".
   */
  static String tclEscape(String value)
  {
    String s = String.valueOf(value);
    // The extra capacity leaves room for a few escape backslashes before the builder has to grow.
    StringBuilder sb = new StringBuilder(s.length() + 8);
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      switch (c)
      {
        case '\\':
        case '"':
        case '$':
        case '[':
        case ']':
        case '{':
        case '}':
          sb.append('\\').append(c);
          break;
        case '\n':
          sb.append("\\n");
          break;
        case '\r':
          sb.append("\\r");
          break;
        default:
          sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Wraps the value in single quotes for a POSIX shell. Each embedded quote is replaced with the
   * sequence '\'' which closes the quote, adds an escaped quote and reopens it, so /x/it's becomes
   * '/x/it'\''s'.
   */
  private static String shellQuote(String value)
  {
    return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
  }

}
