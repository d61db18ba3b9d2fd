package oracle.sysman.xa.common;

import java.util.Map;

import oracle.sysman.emSDK.agent.MetricID;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMNativeAgentAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMSSHHostInfo;
import oracle.sysman.emSDK.agent.auth.TMSSHKeysAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMSSHPasswordAuthScheme;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMEnvironment;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.client.TMOperationInput;
import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.agent.client.TMOperationStatus;
import oracle.sysman.emSDK.agent.client.TMUserDefinedOperation;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;

public class AgentCommand {

  private static Logger mLog = Logger.getLogger(AgentCommand.class);

  private String emdUrl;
  private TMClient tmClient;

  /**
   * Default construction
   * 
   * @param emdUrl
   * @throws Exception
   */
  public AgentCommand(String emdUrl) throws Exception {
    this.emdUrl = emdUrl;
    this.tmClient = TMClientFactory.getTMClient(emdUrl);
    this.tmClient.setTargetContext(TMClientFactory.getAgentTargetID(emdUrl));
  }

  /**
   * Constructor that use the specified target name & type
   * 
   * @param emdUrl
   * @param targetType
   * @param targetName
   * @throws Exception
   */
  public AgentCommand(String emdUrl, String targetType, String targetName) throws Exception {
    this.emdUrl = emdUrl;

    /* Get default TMClientFactory */
    TMClientFactory.getDefaultTMClientFactory();

    /* Get a TMClient */
    this.tmClient = TMClientFactory.getTMClient(emdUrl);

    /* Set the target context for this client */
    tmClient.setTargetContext(TargetID.generateID(targetType, targetName));
  }

  /**
   * Run an ssh command (ie "cellcli") using the specified authentication scheme
   * 
   * return the output
   */
  public String runSshCommand(TMAuthScheme authScheme, String command, String input) throws Exception {

    TMUserDefinedOperation Operation = new TMUserDefinedOperation(command, null);

    Operation.setInput(input);

    TMOperationInput opInput = Operation.input();
    TMOperationOutput opOutput = Operation.output();

    TMOperationStatus status = tmClient.performOperation(Operation, authScheme, opInput, opOutput);
    String output = opOutput.getOutput();
    int exitCode = opOutput.getExitCode();

    if ((status == TMOperationStatus.SUCCEEDED) && (exitCode == 0) && TextUtil.isNullOrEmpty(DbMachineUtil.getCellCmdErrMsg(output))) {
      return output;
    }

    String modifiedOutput = "";

    if (output != null && output.indexOf("<fault>") != -1 && output.lastIndexOf("</fault>") != -1) {
      modifiedOutput = output.substring(output.indexOf("<fault>"), output.lastIndexOf("</fault>") + "</fault>".length());
    } else {
      modifiedOutput = DbMachineUtil.getCellCmdErrMsg(output);
    }

    String errMsg = "runSshCommand() failed. Status=" + status + "; Exit code=" + exitCode + "; modified Output=" + modifiedOutput;
    mLog.severe("Error message:" + errMsg);

    throw new Exception(modifiedOutput);
  }

  /**
   * Run an ssh command (ie "cellcli") on a Exadata Cell using Cell credential
   * 
   * @param remoteHost
   * @param remoteHostCreds
   * @param command
   * @param input
   * @return
   * @throws Exception
   */
  public String runSshCommandOnCell(String remoteHost, EMCredential remoteHostCreds, String command, String input) throws Exception {

    TMAuthScheme remoteHostAuthScheme = null;

    // Construct SSH host info for remote host
    TMSSHHostInfo remoteHostInfo = new TMSSHHostInfo(remoteHost);
    remoteHostInfo.setWrapForbidden(true);

    if (remoteHostCreds.getCredTypeName().equals("ExaCreds")) {
      // Set up remoteHost auth scheme
      TMSSHPasswordAuthScheme authScheme = new TMSSHPasswordAuthScheme(new String(
          remoteHostCreds.getAttributeValue("ExaUserName")), new String(
          remoteHostCreds.getAttributeValue("ExaPassword")));
      authScheme.setSshHostInfo(remoteHostInfo);
      remoteHostAuthScheme = authScheme;
    } else {
      // CREATE PUBLIC KEY based credential for remoteHost
      TMSSHKeysAuthScheme authScheme = new TMSSHKeysAuthScheme();
      authScheme.setUsername(new String(remoteHostCreds.getAttributeValue("USERNAME")));
      authScheme.setPrivateKey(new String(remoteHostCreds.getAttributeValue("SSH_PVT_KEY")));
      authScheme.setPublicKey("");
      authScheme.setSshHostInfo(remoteHostInfo);
      remoteHostAuthScheme = authScheme;

    }

    return runSshCommand(remoteHostAuthScheme, command, input);

  }

  /**
   * runSshCommandOnServer method run an ssh command (ie "cellcli") on a server using credentials
   * 
   * @param remoteHost
   * @param remoteHostCreds
   * @param command
   * @param input
   * @throws Exception
   */

  public String runSshCommandOnServer(String remoteHost, EMCredential remoteHostCreds, String command, String input) throws Exception {
    TMAuthScheme remoteHostAuthScheme = null;

    // Construct SSH host info for remote host
    TMSSHHostInfo remoteHostInfo = new TMSSHHostInfo(remoteHost);
    remoteHostInfo.setWrapForbidden(true);

    if ("HostCreds".equals(remoteHostCreds.getCredTypeName())) {
      // Set up remoteHost auth scheme
      TMSSHPasswordAuthScheme authScheme = new TMSSHPasswordAuthScheme(new String(
          remoteHostCreds.getAttributeValue("HostUserName")), new String(
          remoteHostCreds.getAttributeValue("HostPassword")));
      authScheme.setSshHostInfo(remoteHostInfo);
      remoteHostAuthScheme = authScheme;
    } else if ("HostSSHCreds".equals(remoteHostCreds.getCredTypeName())) {
      TMSSHKeysAuthScheme authScheme = new TMSSHKeysAuthScheme(new String(
          remoteHostCreds.getAttributeValue("USERNAME")), new String(
          remoteHostCreds.getAttributeValue("SSH_PVT_KEY")), new String(
          remoteHostCreds.getAttributeValue("SSH_PUB_KEY")));
      authScheme.setSshHostInfo(remoteHostInfo);
      remoteHostAuthScheme = authScheme;
    } else if ("ilom_creds".equals(remoteHostCreds.getCredTypeName())) {
      // Use ILOM credential
      TMSSHPasswordAuthScheme authScheme = new TMSSHPasswordAuthScheme(new String(
          remoteHostCreds.getAttributeValue("username")), new String(
          remoteHostCreds.getAttributeValue("password")));
      authScheme.setSshHostInfo(remoteHostInfo);
      remoteHostAuthScheme = authScheme;
    } else {
      throw new Exception("unsupported credential type for: " + remoteHost);
    }

    return runSshCommand(remoteHostAuthScheme, command, input);

  }

  /**
   * Run an ssh command using username/password
   * 
   * return the output.
   */
  public String runSshCommand(String hostname, String username, String password, String command, String input) throws Exception {
    TMSSHHostInfo sshHostInfo = new TMSSHHostInfo(hostname);
    sshHostInfo.setWrapForbidden(true);
    TMSSHPasswordAuthScheme authScheme = new TMSSHPasswordAuthScheme(username, password, sshHostInfo);

    return runSshCommand(authScheme, command, input);
  }

  /**
   * Run an agent command using the specified authentication scheme, with the specified input and environmental variables.
   * 
   * @return the output
   */
  public String runCommand(TMAuthScheme authScheme, String command, String input, Map<String, String> envVariables) throws Exception {

    TMUserDefinedOperation Operation = new TMUserDefinedOperation(command, null);
    Operation.setInput(input);

    TMOperationInput opInput = Operation.input();
    TMOperationOutput opOutput = Operation.output();
    TMOperationStatus status;
    if ((envVariables != null) && (envVariables.size() > 0)) {
      TMEnvironment env = Operation.environment();
      env.putAll(envVariables);
      status = tmClient.performOperation(Operation, authScheme, env, opInput, opOutput);
    } else {
      status = tmClient.performOperation(Operation, authScheme, opInput, opOutput);
    }
    String output = opOutput.getOutput();
    int exitCode = opOutput.getExitCode();

    String errOutput = opOutput.getError();
    if (TextUtil.isNullOrEmpty(errOutput) == false) {
      mLog.severe("Error occurred while executing the agent command :" + command + ": " + errOutput);
      throw new Exception(errOutput);
    }

    if ((status == TMOperationStatus.SUCCEEDED) && (exitCode == 0) && TextUtil.isNullOrEmpty(DbMachineUtil.getCellCmdErrMsg(output))) {
      return output;
    }

    String modifiedOutput = "";

    if (output != null && output.indexOf("<fault>") != -1 && output.lastIndexOf("</fault>") != -1) {
      modifiedOutput = output.substring(output.indexOf("<fault>"), output.lastIndexOf("</fault>") + "</fault>".length());
    } else {
      modifiedOutput = DbMachineUtil.getCellCmdErrMsg(output);
    }

    String errMsg = "runCommand() failed. Status=" + status + " ; Exit code=" + exitCode + "; modified Output=" + modifiedOutput;

    mLog.severe("Error Message:" + errMsg);
    throw new Exception(modifiedOutput);

  }

  /**
   * Run an agent command without environment variables.
   * 
   * @param authScheme
   * @param command
   * @param input
   * @return
   * @throws Exception
   */
  public String runCommand(TMAuthScheme authScheme, String command, String input) throws Exception {
    return runCommand(authScheme, command, input, null);
  }

  /***
   * Setup SSH on the agent and servers using the common provided credentials.
   * 
   * @throws Exception
   */
  public void setupSsh(EMCredentialReference agentCredRef, String remoteHost, String remoteUser, String remotePassword, String remoteSshUser)
      throws Exception {
    String agentUser = getHostAgentUser(agentCredRef);
    // get the agent authentication scheme from the credentials
    TMAuthScheme authScheme = agentCredRef.getTMAuthScheme(emdUrl);
    setupSsh(agentUser, authScheme, remoteHost, remoteUser, remotePassword, remoteSshUser);
  }

  /**
   * getHostAgentUser method getting agent user name based on EMCredential
   * 
   * @param agentCredRef
   * @return
   * @throws Exception
   */

  public String getHostAgentUser(EMCredentialReference agentCredRef) throws Exception {
    EMCredential agentCred = agentCredRef.getCredential();
    String agentUser = null;
    char[] pdpType = agentCred.getAttributeValue("PDPTYPE");

    if (pdpType != null && ("POWERBROKER".equals(new String(pdpType))
        || "SUDO".equals(new String(pdpType))))
    {
      agentUser = new String(agentCred.getAttributeValue("RUNAS"));
    } else if (agentCred.getCredTypeName().equals("HostSSHCreds")) {
      agentUser = new String(agentCred.getAttributeValue("USERNAME"));
    } else
      agentUser = new String(agentCred.getAttributeValue("HostUserName"));
    return agentUser;
  }

  /**
   * Setup SSH on the agent and servers using the common provided credentials.
   * 
   * @throws Exception
   */
  public void setupSsh(String agentUser, String agentPassword, String remoteHost, String remoteUser, String remotePassword,
      String remoteSshUser) throws Exception {
    // get the agent authentication scheme from the credentials
    TMNativeAgentAuthScheme authScheme = new TMNativeAgentAuthScheme(agentUser, agentPassword);
    setupSsh(agentUser, authScheme, remoteHost, remoteUser, remotePassword, remoteSshUser);
  }

  /***
   * Setup SSH on the agent and server using the separate agent and server credentials.
   * 
   * @param agentCredRef
   * @param remoteHost
   * @param remoteHostCredRef
   * @param remoteSshUser
   * @throws Exception
   */

  public void setupSsh(EMCredentialReference agentCredRef, String remoteHost, EMCredentialReference remoteHostCredRef, String remoteSshUser)
      throws Exception {

    String agentUser = getHostAgentUser(agentCredRef);
    String remoteUser = null;

    // get the agent authentication scheme from the credentials
    TMAuthScheme agentAuthScheme = agentCredRef.getTMAuthScheme(emdUrl);

    EMCredential remoteHostCreds = remoteHostCredRef.getCredential();
    TMAuthScheme remoteHostAuthScheme = null;

    // Construct SSH host info for remote host
    TMSSHHostInfo remoteHostInfo = new TMSSHHostInfo(remoteHost);
    remoteHostInfo.setWrapForbidden(true);

    if (remoteHostCreds.getCredTypeName().equals("ExaCreds")) {
      // Set up remoteHost auth scheme
      TMSSHPasswordAuthScheme authScheme = new TMSSHPasswordAuthScheme(new String(
          remoteHostCreds.getAttributeValue("ExaUserName")), new String(
          remoteHostCreds.getAttributeValue("ExaPassword")));
      authScheme.setSshHostInfo(remoteHostInfo);
      remoteHostAuthScheme = authScheme;

    } else {
      // CREATE PUBLIC KEY based credential for remoteHost
      TMSSHKeysAuthScheme authScheme = new TMSSHKeysAuthScheme();
      authScheme.setUsername(new String(remoteHostCreds.getAttributeValue("USERNAME")));
      authScheme.setPrivateKey(new String(remoteHostCreds.getAttributeValue("SSH_PVT_KEY")));
      authScheme.setPublicKey("");
      authScheme.setSshHostInfo(remoteHostInfo);
      remoteHostAuthScheme = authScheme;
    }

    // get the remote host user
    remoteUser = remoteHostCreds.getTargetUsername();

    setupSsh(agentUser, agentAuthScheme, remoteHost, remoteUser, remoteHostAuthScheme, remoteSshUser);
  }

  /**
   * Setup SSH on the agent the server using separate agent and server credentials. This signature of setupSsh will generate a ssh private
   * key.
   * 
   * @param agentUser
   * @param agentAuthScheme
   * @param remoteHost
   * @param remoteUser
   * @param remotePassword
   * @param remoteSshUser
   * @throws Exception
   */
  public void setupSsh(String agentUser,
      TMAuthScheme agentAuthScheme,
      String remoteHost,
      String remoteUser,
      String remotePassword,
      String remoteSshUser) throws Exception {

    TMSSHHostInfo hostInfo = new TMSSHHostInfo(remoteHost);
    hostInfo.setWrapForbidden(true);
    TMAuthScheme remoteHostAuthScheme = new TMSSHPasswordAuthScheme(remoteUser, remotePassword, hostInfo);

    setupSsh(agentUser, agentAuthScheme, remoteHost, remoteUser, remoteHostAuthScheme, remoteSshUser);
  }

  /**
   * Setup SSH on the agent the server using separate agent and server credentials. This signature of setupSsh will generate a ssh private
   * key
   * 
   * @param agentUser
   * @param agentAuthScheme
   * @param remoteHost
   * @param remoteUser
   * @param remoteHostAuthScheme
   * @param remoteSshUser
   * @throws Exception
   */
  public void setupSsh(String agentUser,
      TMAuthScheme agentAuthScheme,
      String remoteHost,
      String remoteUser,
      TMAuthScheme remoteHostAuthScheme,
      String remoteSshUser) throws Exception {

    String sshKeyGenCmd = getSSHKeyGenCmd(agentUser);

    String sshKeyGenOutput = runCommand(agentAuthScheme, "/bin/sh", sshKeyGenCmd);

    String sshPubKeyRSA;
    int idx2 = sshKeyGenOutput.indexOf("ssh-rsa");
    if (sshKeyGenOutput != null && idx2 >= 0) {
      sshPubKeyRSA = sshKeyGenOutput.substring(idx2).trim();
    } else {
      // If the ssh key is not found, rerun without quiet mode so the output
      // can be logged, and report an error
      String sshKeyGenTemp = sshKeyGenCmd.replace("-q", "");
      String op = runCommand(agentAuthScheme, "/bin/sh", sshKeyGenTemp);
      String errMsg = "ssh-keygen failed for remoteHost " + remoteHost;
      mLog.severe(errMsg + "; command=" + sshKeyGenCmd + "; output=" + op);
      throw new Exception(errMsg);
    }

    setupPasswordlessSsh(sshPubKeyRSA, remoteHostAuthScheme, remoteSshUser);

    // Now add the remote host to the known hosts
    addRemoteHostToAgentKnownHosts(remoteHostAuthScheme, remoteHost, remoteUser);
  }

  /**
   * Connect over ssh to the remote host as the given user, accepting its host key.
   * 
   * @param authScheme
   * @param remoteHost
   * @param remoteUser
   * @throws Exception
   */
  public void addRemoteHostToAgentKnownHosts(TMAuthScheme authScheme, String remoteHost, String remoteUser) throws Exception {
    String hostAuth = "set timeout 60\n"
        + "set ::env(TERM) dumb;\n"
        + "spawn -noecho /usr/bin/ssh -q -o ConnectTimeout=30 -o PreferredAuthentications=publickey "
        + remoteHost
        + " -l "
        + remoteUser
        + "\n"
        + "expect {\n  -re \".*Are.*yes.*no.*\" {\n    send \"yes\\r\"\n    exp_continue\n  }\n"
        + "  -re \"Last login.*\" { send \"exit\" }\n  \"*~]$*\" { send \"exit\" }\n  \"*~]#*\" { send \"exit\" }\n"
        + "  timeout { send_user \"timed out: $expect_out(buffer)\n\"; exit 1 }\n}\n";

    runCommand(authScheme, "/usr/bin/expect", hostAuth);
  }

  /**
   * Construct a script to generate the ssh key
   * 
   * @param agentUser
   * @return
   */
  public String getSSHKeyGenCmd(String agentUser) {
    String sshKeyGenForAgentUserCmd = "if [ ! -d ~" + agentUser + "/.ssh ]; then\n" + "  /bin/mkdir -p ~" + agentUser + "/.ssh\n" + "fi\n"
        + "/bin/chmod 700 ~" + agentUser + "/.ssh\n" + "if [ ! -f ~" + agentUser + "/.ssh/id_rsa ]; then\n"
        + "  /usr/bin/ssh-keygen -q -t rsa -f ~" + agentUser + "/.ssh/id_rsa -N ''\n" + "fi\n" + "/bin/chmod 600 ~" + agentUser
        + "/.ssh/id_rsa\n" + "if [ ! -f ~" + agentUser + "/.ssh/id_rsa.pub ]; then\n" + "  /usr/bin/ssh-keygen -f ~" + agentUser
        + "/.ssh/id_rsa -y > ~" + agentUser + "/.ssh/id_rsa.pub \n" + "fi\n" + "cat ~" + agentUser + "/.ssh/id_rsa.pub\n";
    return sshKeyGenForAgentUserCmd;
  }

  /**
   * Set up the authorized_keys file on the remote host.
   * 
   * @param sshPubKeyRSA
   * @param remoteAuthScheme
   * @param remoteSshUser
   */
  public void setupPasswordlessSsh(String sshPubKeyRSA, TMAuthScheme remoteAuthScheme, String remoteSshUser) throws Exception {
    String remoteKeyFile = "~" + remoteSshUser + "/.ssh/authorized_keys";

    String remoteSshDir = "~" + remoteSshUser + "/.ssh";

    String setupCellSsh = "mkdir -p " + remoteSshDir + ";" + "chmod 700 " + remoteSshDir + "; if ! grep -qs '" + sshPubKeyRSA + "' " + remoteKeyFile
        + "; then if echo '" + sshPubKeyRSA + "' >> " + remoteKeyFile + "; then chmod 600 " + remoteKeyFile
        + "; fi; if [ \"$USER\" == 'root' ] ; then chown -R " + remoteSshUser + " " + remoteSshDir + "; chgrp -R " + remoteSshUser + " "
        + remoteSshDir + "; fi; fi ;";
    runSshCommand(remoteAuthScheme, "/bin/bash", setupCellSsh);
  }

  /***
   * fetchMetricResult method retrieve the MetricResult object for the provided targetType, targetName and metric
   * 
   * @param targetType
   * @param targetName
   * @param metric
   * @return
   */

  public static MetricResult fetchMetricResult(String targetType, String targetName, String metric) {

    mLog.fine("Entered: AgentCommand: fetchMetricResult: targetType: " + targetType + ", targetName:" + targetName + ", metric:" + metric);

    try {
      String emdUrl = DbMachineUtil.getMasterMonitoringAgent(targetName, targetType);
      if (emdUrl != null) {
        // Use remote client if no default factory is loaded
        if (TMClientFactory.getDefaultTMClientFactory() == null) {
          TMClientFactory.loadImplementation(TMClientFactory.Implementation.REMOTE_CLIENT);
        }
        TMClient tmClient = TMClientFactory.getDefaultTMClientFactory().createTMClient(emdUrl);
        MetricID metricID = MetricID.generateID(TargetID.generateID(targetType, targetName), metric);

        oracle.sysman.emSDK.emd.dtd.MetricResult result = new MetricResult(tmClient.getMetricCollectionResult(metricID, false));
        return result;
      } else {
        mLog.severe("Unable to retrieve EMD Url with params - ", targetType, targetName);
        return null;
      }
    } catch (TMCommException | TMExchangeException e) {
      mLog.log(Level.SEVERE, e.getMessage(), e);
    } catch (Exception e) {
      mLog.log(Level.SEVERE, e.getMessage(), e);
    }
    return null;
  }
}
