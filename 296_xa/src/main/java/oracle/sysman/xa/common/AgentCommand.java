package oracle.sysman.xa.common;

import java.util.Map;

import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMNativeAgentAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMSSHHostInfo;
import oracle.sysman.emSDK.agent.auth.TMSSHKeysAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMSSHPasswordAuthScheme;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMEnvironment;
import oracle.sysman.emSDK.agent.client.TMOperationInput;
import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.agent.client.TMOperationStatus;
import oracle.sysman.emSDK.agent.client.TMUserDefinedOperation;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Agent-driven command executor for local and remote hosts.
 */
public class AgentCommand
{
  private static Logger mLog   = Logger.getLogger(AgentCommand.class);
  private String emdUrl;
  private TMClient   tmClient;

  /**
   * Builds a client bound to the agent's own target, so operations run in the context of the agent
   * at emdUrl rather than of a monitored target.
   */
  public AgentCommand(String emdUrl) throws Exception {
    this.emdUrl = emdUrl;
    tmClient    = TMClientFactory.getTMClient(emdUrl);
    tmClient.setTargetContext(TMClientFactory.getAgentTargetID(emdUrl));
  }

  /**
   * Creates a client for the given emd url, using the given target as the context of the operations.
   * 
   * @param emdUrl
   *          EMD url
   * @param targetType
   *          type of the target the commands are run for
   * @param targetName
   *          name of the target the commands are run for
   * @throws Exception
   */
  public AgentCommand(String emdUrl, String targetType, String targetName) throws Exception {
    // Keeps emdUrl because setupSsh later resolves agent credentials into an auth scheme against
    // the same agent.
    this.emdUrl = emdUrl;
    tmClient    = TMClientFactory.getDefaultTMClientFactory().getTMClient(emdUrl);
    tmClient.setTargetContext(TargetID.generateID(targetType, targetName));
  }

  /**
   * Runs a command on a remote host over ssh
   * 
   * @param authScheme
   *          credential info for shelling into the remote host
   * @param command
   *          shell to execute e.g. /bin/sh
   * @param input
   *          script as a String
   * @return Output to STDOUT, excluding the executed script. Exceptions are thrown if the operation failed or
   *         returned a non-zero exit code
   * @throws Exception
   */
  public String runSshCommand(TMAuthScheme authScheme, String command, String input) throws Exception {
    // The command is the interpreter and the script travels as its input, so the script text is
    // not part of STDOUT.
    TMUserDefinedOperation op = new TMUserDefinedOperation(command, null);
    op.setInput(input);
    TMOperationInput  opInput  = op.input();
    TMOperationOutput opOutput = op.output();
    TMOperationStatus status   = tmClient.performOperation(op, authScheme, opInput, opOutput);

    String output     = opOutput.getOutput();
    int    exitCode = opOutput.getExitCode();

    // Success needs both a SUCCEEDED status and exit code 0; a succeeded operation whose script
    // exits non-zero still throws.
    if( status == TMOperationStatus.SUCCEEDED && exitCode == 0 )
      return output;
    else
    {
      String modifiedOutput = "";
      // When the output holds a <fault> block, only the span from the first "<fault>" to the end
      // of the last "</fault>" goes into the message. For "x<fault>a</fault>y" that is
      // "<fault>a</fault>".
      if(output != null && output.indexOf("<fault>") != -1 && output.lastIndexOf("</fault>") != -1)
      {
        modifiedOutput = output.substring(output.indexOf("<fault>"), output.lastIndexOf("</fault>") + "</fault>".length());
      }
      else
      {
        // Without a complete fault block the whole output, possibly null, is passed on for message
        // extraction.
        modifiedOutput = DbMachineUtil.getCellCmdErrMsg(output);
      }
      String errMsg = "runSshCommand() failed. Status=" + status + "; Exit code=" + exitCode + "; modified Output=" + modifiedOutput;
      mLog.severe("Error message:" + errMsg);
      throw new Exception(errMsg);
    }
  }

  /**
   * Runs a command on Cell host over ssh
   * 
   * @param cellHost
   *          Cell host name
   * @param cellCreds
   *          cell credentials, either ExaCreds or ssh key credentials
   * @param command
   *          command to run on remote host
   * @param input
   *          script as a String
   * @return Output to STDOUT, excluding the executed script. Exceptions are thrown if the operation failed or
   *         returned a non-zero exit code
   * @throws Exception
   */
  public String runSshCommandOnCell(String cellHost, EMCredential cellCreds, String command, String input) throws Exception {
    TMAuthScheme cellAuthScheme = null;
    TMSSHHostInfo cellHostInfo = new TMSSHHostInfo(cellHost);
    // Wrapping is forbidden on every ssh host info built in this class, so the script runs as
    // given on the remote host.
    cellHostInfo.setWrapForbidden(true);
    // Only the "ExaCreds" type uses a user name and password; every other type is read as an ssh
    // key credential with USERNAME and SSH_PVT_KEY attributes. A null type name throws
    // NullPointerException here.
    if (cellCreds.getCredTypeName().equals("ExaCreds")) {
      TMSSHPasswordAuthScheme sshScheme = new TMSSHPasswordAuthScheme(
        new String(cellCreds.getAttributeValue("ExaUserName")),
        new String(cellCreds.getAttributeValue("ExaPassword")));
      sshScheme.setSshHostInfo(cellHostInfo);
      cellAuthScheme = sshScheme;
    } else {
      TMSSHKeysAuthScheme sshKeyScheme = new TMSSHKeysAuthScheme();
      sshKeyScheme.setUsername(new String(cellCreds.getAttributeValue("USERNAME")));
      sshKeyScheme.setPrivateKey(new String(cellCreds.getAttributeValue("SSH_PVT_KEY")));
      // The key credential carries no public key, so an empty one is set and login relies on the
      // private key alone.
      sshKeyScheme.setPublicKey("");
      sshKeyScheme.setSshHostInfo(cellHostInfo);
      cellAuthScheme = sshKeyScheme;
    }
    return this.runSshCommand(cellAuthScheme, command, input);
  }

  /**
   * Runs a command on a server host over ssh
   * 
   * @param serverHost
   *          server host name
   * @param serverCred
   *          host credential: HostCreds, HostSSHCreds or ilom_creds
   * @param command
   *          command to run on remote host
   * @param input
   *          script as a String
   * @return Output to STDOUT, excluding the executed script. Exceptions are thrown if the operation failed,
   *         returned a non-zero exit code or the credential type is not supported
   * @throws Exception
   */
  public String runSshCommandOnServer(String serverHost, EMCredential serverCred, String command, String input) throws Exception {
    TMAuthScheme serverAuthScheme = null;
    TMSSHHostInfo serverHostInfo = new TMSSHHostInfo(serverHost);
    serverHostInfo.setWrapForbidden(true);
    // Unlike the cell variant, only three named credential types are accepted and anything else is
    // rejected before any connection attempt.
    if (("HostCreds".equals(serverCred.getCredTypeName()))) {
      TMSSHPasswordAuthScheme sshScheme = new TMSSHPasswordAuthScheme(
          new String(serverCred.getAttributeValue("HostUserName")),
          new String(serverCred.getAttributeValue("HostPassword")));
      sshScheme.setSshHostInfo(serverHostInfo);
      serverAuthScheme = sshScheme;
    }
    else if ("HostSSHCreds".equals(serverCred.getCredTypeName())) {
      // HostSSHCreds supply the public key as well, unlike the cell and remote host key schemes,
      // which set it to empty.
      TMSSHKeysAuthScheme sshKeyScheme = new TMSSHKeysAuthScheme(
          new String(serverCred.getAttributeValue("USERNAME")),
          new String(serverCred.getAttributeValue("SSH_PVT_KEY")),
          new String(serverCred.getAttributeValue("SSH_PUB_KEY")));
      sshKeyScheme.setSshHostInfo(serverHostInfo);
      serverAuthScheme = sshKeyScheme;
    }
    else if ("ilom_creds".equals(serverCred.getCredTypeName())) {
      TMSSHPasswordAuthScheme sshScheme = new TMSSHPasswordAuthScheme(
          new String(serverCred.getAttributeValue("username")),
          new String(serverCred.getAttributeValue("password")));
      sshScheme.setSshHostInfo(serverHostInfo);
      serverAuthScheme = sshScheme;
    }
    else
    {
      throw new Exception("unsupported credential type for: " + serverHost);
    }

    return this.runSshCommand(serverAuthScheme, command, input);
  }

  /**
   * Runs a command on a remote host over ssh
   * 
   * @param hostName
   *          remote host name
   * @param user
   *          password user
   * @param pw
   *          user's password
   * @param command
   *          shell to execute e.g. /bin/sh
   * @param input
   *          script as a String
   * @return Output to STDOUT, excluding the executed script. Exceptions are thrown if the operation failed or
   *         returned a non-zero exit code
   * @throws Exception
   */
  public String runSshCommand(String hostName, String user, String pw, String command, String input) throws Exception {
    TMSSHHostInfo sshHostInfo = new TMSSHHostInfo(hostName);
    sshHostInfo.setWrapForbidden(true);
    TMSSHPasswordAuthScheme authScheme = new TMSSHPasswordAuthScheme(user, pw, sshHostInfo);
    return runSshCommand(authScheme, command, input);
  }

  /**
   * Runs a command on host with the given authentication scheme
   * 
   * @param authScheme
   *          credential info for running the command on the host
   * @param command
   *          shell to execute e.g. /bin/sh
   * @param input
   *          script as a String
   * @param envVariables
   *          map of environment varibles to modify
   * @return Output to STDOUT, excluding the executed script. Exceptions are thrown if the operation failed or
   *         returned a non-zero exit code
   * @throws Exception
   */
  public String runCommand(TMAuthScheme authScheme, String command, String input, Map<String, String> envVariables)
  throws Exception {
    TMUserDefinedOperation op = new TMUserDefinedOperation(command, null);
    op.setInput(input);
    TMOperationInput  opInput    = op.input();
    TMOperationOutput opOutput   = op.output();
    TMOperationStatus status     = null;
    // An environment is attached only when the map has entries; a null or empty map takes the
    // plain performOperation call.
    if (envVariables != null && envVariables.size() > 0) {
      TMEnvironment env = op.environment();
      env.putAll(envVariables);
      status = tmClient.performOperation(op, authScheme, env, opInput, opOutput);
    } else {
      status = tmClient.performOperation(op, authScheme, opInput, opOutput);
    }

    String output     = opOutput.getOutput();
    int    exitCode = opOutput.getExitCode();

    if( status == TMOperationStatus.SUCCEEDED && exitCode == 0 )
      return output;
    else
    {
      String modifiedOutput = "";
      if(output != null && output.indexOf("<fault>") != -1 && output.lastIndexOf("</fault>") != -1)
      {
        modifiedOutput = output.substring(output.indexOf("<fault>"), output.lastIndexOf("</fault>") + "</fault>".length());
      }
      else
      {
        modifiedOutput = DbMachineUtil.getCellCmdErrMsg(output);
      }
      String errMsg = "runCommand() failed. Status="+status+" ; Exit code=" + exitCode + "; modified Output=" + modifiedOutput;
      mLog.severe("Error Message:"+errMsg);
      throw new Exception(errMsg);
    }
  }

  /**
   * Runs command on host with the given authentication scheme, without extra environment variables
   * 
   * @param authScheme
   *          credential info for running the command on the host
   * @param command
   *          shell to execute e.g. /bin/sh
   * @param input
   *          script as a String
   * @return Output to STDOUT, excluding the executed script. Exceptions are thrown if the operation failed or
   *         returned a non-zero exit code
   * @throws Exception
   */
  public String runCommand(TMAuthScheme authScheme, String command, String input)
  throws Exception {
    return runCommand(authScheme, command, input, null);
  }

  /**
   * Sets up password-less ssh from the agent owning user to the remote host, using the agent credential and a
   * password login to the remote host.
   * 
   * @param agentCredRef
   *          cred to run the agent
   * @param remoteHost
   *          remote host name
   * @param remoteUser
   *          user to log in to the remote host with
   * @param remotePassword
   *          password use to connect to above remote host
   * @param remoteSshUser
   *          user on the remote host whose authorized_keys receives the agent user's public key
   */
  public void setupSsh(
      EMCredentialReference agentCredRef,
      String remoteHost,
      String remoteUser,
      String remotePassword,
      String remoteSshUser) throws Exception
      {
    String agentUser = getHostAgentUser(agentCredRef);
    TMAuthScheme authScheme = agentCredRef.getTMAuthScheme(emdUrl);
    setupSsh(agentUser, authScheme, remoteHost, remoteUser, remotePassword, remoteSshUser);
      }

  /**
   * Chooses whose home directory gets the key pair: with PowerBroker or sudo the RUNAS user, since
   * commands run as that user; otherwise the login user of the credential, read from USERNAME for
   * key credentials or HostUserName for any other type.
   */
  public String getHostAgentUser(EMCredentialReference agentCredRef) throws Exception
  {
    // determine agent owning user
    EMCredential agentCred   = agentCredRef.getCredential();
    String       agentUser = null;
    char[] pdpType = agentCred.getAttributeValue("PDPTYPE");
    if (pdpType != null && ("POWERBROKER".equals(new String(pdpType)) || "SUDO".equals(new String(pdpType)))) {
      agentUser = new String(agentCred.getAttributeValue("RUNAS"));
    } else if (agentCred.getCredTypeName().equals("HostSSHCreds")) {
      agentUser = new String(agentCred.getAttributeValue("USERNAME"));
    } else {
      agentUser = new String(agentCred.getAttributeValue("HostUserName"));
    }
    return agentUser;
  }

  /**
   * Sets up password-less ssh from the agent owning user to the remote host, running the key generation with a
   * native agent login of the agent user.
   */
  public void setupSsh(
      String agentUser,
      String agentPassword,
      String remoteHost,
      String remoteUser,
      String remotePassword,
      String remoteSshUser) throws Exception
      {
    // Logs in to the agent host as the agent user itself with a password, so no run-as user is
    // involved.
    TMNativeAgentAuthScheme ts = new TMNativeAgentAuthScheme(agentUser, agentPassword);
    setupSsh(agentUser, ts, remoteHost, remoteUser, remotePassword, remoteSshUser);
  }

  /**
   * This method is similar to setupSsh, except for that it takes remoteHostCredRef and use it for connecting to the
   * remote host
   */
  public void setupSsh(
      EMCredentialReference agentCredRef,
      String remoteHost,
      EMCredentialReference remoteHostCredRef,
      String remoteSshUser) throws Exception
      {
    // determine agent owning user
    String agentUser = getHostAgentUser(agentCredRef);
    String remoteUser = null;
    TMAuthScheme authScheme = null;
    authScheme = agentCredRef.getTMAuthScheme(emdUrl);
    EMCredential remoteHostCreds = remoteHostCredRef.getCredential();
    TMAuthScheme remoteHostAuthScheme = null;
    TMSSHHostInfo remoteHostInfo = new TMSSHHostInfo(remoteHost);
    remoteHostInfo.setWrapForbidden(true);
    // Remote credentials are handled as in runSshCommandOnCell: ExaCreds by password, any other
    // type by private key with an empty public key.
    if (remoteHostCreds.getCredTypeName().equals("ExaCreds")) {
      TMSSHPasswordAuthScheme exaScheme = new TMSSHPasswordAuthScheme(
        new String(remoteHostCreds.getAttributeValue("ExaUserName")),
        new String(remoteHostCreds.getAttributeValue("ExaPassword")));
      exaScheme.setSshHostInfo(remoteHostInfo);
      remoteHostAuthScheme = exaScheme;
    } else {
      TMSSHKeysAuthScheme sshKeyScheme = new TMSSHKeysAuthScheme();
      sshKeyScheme.setUsername(new String(remoteHostCreds.getAttributeValue("USERNAME")));
      sshKeyScheme.setPrivateKey(new String(remoteHostCreds.getAttributeValue("SSH_PVT_KEY")));
      sshKeyScheme.setPublicKey("");
      sshKeyScheme.setSshHostInfo(remoteHostInfo);
      remoteHostAuthScheme = sshKeyScheme;
    }

    // The known_hosts step logs in as the credential's target user name, not as remoteSshUser.
    remoteUser = remoteHostCreds.getTargetUsername();
    setupSsh(agentUser, authScheme, remoteHost, remoteUser, remoteHostAuthScheme, remoteSshUser);
      }

  public void setupSsh(
      String agentUser,
      TMAuthScheme authScheme,
      String remoteHost,
      String remoteUser,
      String remotePassword,
      String remoteSshUser) throws Exception {

    // setup passwordless ssh
    TMSSHHostInfo remoteHostInfo = new TMSSHHostInfo(remoteHost);
    remoteHostInfo.setWrapForbidden(true);
    // Password login is used only to install the key; later logins by the agent user go by public
    // key.
    TMAuthScheme remoteHostAuthScheme = new TMSSHPasswordAuthScheme(remoteUser, remotePassword, remoteHostInfo);
    setupSsh(agentUser, authScheme, remoteHost, remoteUser, remoteHostAuthScheme, remoteSshUser);

  }

  /**
   * Setups passwordless SSH to remote host via given authentication scheme.
   */
  public void setupSsh(
      String agentUser,
      TMAuthScheme authScheme,
      String remoteHost,
      String remoteUser,
      TMAuthScheme remoteHostAuthScheme,
      String remoteSshUser) throws Exception
      {
    // first, generate ssh key
    String cmd          = getSSHKeyGenCmd(agentUser);
    String op           = runCommand(authScheme, "/bin/sh", cmd);
    // The public key is taken from the first "ssh-rsa" on, skipping anything the script printed
    // before it.
    int idx2 = (op == null) ? -1 : op.indexOf("ssh-rsa");

    if (op == null || idx2 < 0) {
      // On failure the script is run again without "-q" only so the log shows the ssh-keygen
      // output; the method throws either way. Removing "-q" also strips it from the "-q" inside
      // any path in the script.
      String cmd2 = cmd.replace("-q", "");
      op           = runCommand(authScheme, "/bin/sh", cmd2);
      String errMsg = "ssh-keygen failed for remoteHost " + remoteHost;
      mLog.severe(errMsg + "; command=" + cmd + "; output=" + op);
      throw new Exception(errMsg);
    }

    String sshPubKeyRSA = op.substring(idx2).trim();
    // The key is installed before the known_hosts step because that ssh login accepts only public
    // key authentication.
    setupPasswordlessSsh(sshPubKeyRSA, remoteHostAuthScheme, remoteSshUser);

    // add remoteHost into known_hosts, so that ssh later would not ask to add it
    addRemoteHostToAgentKnownHosts(remoteHostAuthScheme, remoteHost, remoteUser);
      }

  /**
   * The expect script runs with the given scheme, which setupSsh passes as the remote host scheme,
   * so ssh starts on the machine that scheme logs in to.
   */
  public void addRemoteHostToAgentKnownHosts(TMAuthScheme authScheme, String remoteHost, String remoteUser)
  throws Exception
  {
    // add remoteHost into known_hosts, so that ssh later would not ask to add it
    // this requires expect to be installed
    String hostAuth =
      "set timeout 60\n"+
      "set ::env(TERM) dumb;\n"+
      "spawn -noecho /usr/bin/ssh -q -o ConnectTimeout=30 -o PreferredAuthentications=publickey -l "+ tclWord(remoteUser)+" -- "+tclWord(remoteHost)+"\n"+
      "expect {\n"+
      "  -re \".*Are.*yes.*no.*\" {\n"+
      "    send \"yes\\r\"\n"+
      "    exp_continue\n"+
      "  }\n"+
      "  -re \"Last login.*\" { send \"exit\" }\n"+
      "  \"*~]$*\" { send \"exit\" }\n"+
      "  \"*~]#*\" { send \"exit\" }\n"+
      "  timeout { send_user \"timed out: $expect_out(buffer)\n"+
      "\"; exit 1 }\n"+
      "}\n";
    runCommand(authScheme, "/usr/bin/expect", hostAuth);

  }

  /*
   * Escapes every non-alphanumeric character so that the value forms a single literal Tcl word.
   */
  private static String tclWord(String value) {
    // A null value becomes the four-letter word "null", not an error.
    String s = String.valueOf(value);
    // At most one backslash is added per character, so twice the length is enough capacity.
    StringBuilder sb = new StringBuilder(s.length() * 2);
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (!Character.isLetterOrDigit(c)) {
        sb.append('\\');
      }
      sb.append(c);
    }
    return sb.toString();
  }

  /*
   * Rejects user names containing characters that the shell would interpret, since such names cannot be used
   * in the ~user form of the scripts.
   */
  private static String checkUserName(String user) {
    // A null name passes unchecked; the scripts then contain "~null".
    if (user != null) {
      for (int i = 0; i < user.length(); i++) {
        char c = user.charAt(i);
        // Besides shell metacharacters, "/" and "~" are rejected because the name sits right after
        // "~" in paths, where "/" would end the user part.
        if (" \t|&;<>()$`\\\"'*?[]{}#~!/".indexOf(c) >= 0 || Character.isISOControl(c)) {
          throw new IllegalArgumentException("invalid user name: " + user);
        }
      }
    }
    return user;
  }

  /*
   * Wraps the value in single quotes for the shell.
   */
  private static String shellQuote(String value) {
    // Each embedded quote becomes '\'' (close, escaped quote, reopen), so "a'b" turns into
    // 'a'\''b'.
    return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
  }

  /*
   * Builds a shell script that creates ~user/.ssh, generates an rsa key pair there if missing, restores
   * id_rsa.pub from id_rsa if missing, and prints the public key.
   */
  public String getSSHKeyGenCmd(String agentUser) {
    // The name is placed unquoted after "~" because quoting would stop the shell's tilde
    // expansion, hence the character check first.
    checkUserName(agentUser);
    String sshKeyGenForAgentUserCmd =
      "if [ ! -d ~"+ agentUser+"/.ssh ]; then\n"+
        "  /bin/mkdir -p ~"+ agentUser+"/.ssh\n"+
        "fi\n"+
        "/bin/chmod 700 ~"+ agentUser+"/.ssh\n"+
        "if [ ! -f ~"+agentUser+"/.ssh/id_rsa ]; then\n"+
        "  /usr/bin/ssh-keygen -q -t rsa -f ~"+agentUser+"/.ssh/id_rsa -N ''\n"+
        "fi\n"+
        "/bin/chmod 600 ~"+agentUser+"/.ssh/id_rsa\n"+
        "if [ ! -f ~"+agentUser+"/.ssh/id_rsa.pub ]; then\n"+
        "  /usr/bin/ssh-keygen -f ~"+agentUser+"/.ssh/id_rsa -y > ~"+agentUser+"/.ssh/id_rsa.pub \n"+
        "fi\n"+
        "cat ~"+agentUser+"/.ssh/id_rsa.pub\n";
    return sshKeyGenForAgentUserCmd;

  }

  /*
   * Appends the given public key to the remote ssh user's authorized_keys, unless it is already there, and fixes
   * the permissions and ownership of the .ssh directory.
   */
  public void setupPasswordlessSsh(String sshPubKeyRSA, TMAuthScheme remoteAuthScheme, String remoteSshUser)
  throws Exception {
    checkUserName(remoteSshUser);
    String quotedPubKey = shellQuote(sshPubKeyRSA);
    // authorized_keys under the remote ssh user's home dir
    String remoteKeyFile = "~" + remoteSshUser + "/.ssh/authorized_keys";

    String remoteSshDir = "~" + remoteSshUser + "/.ssh";
    String setupCellSsh =
              "mkdir -p " + remoteSshDir + ";" +
              "chmod 700 " + remoteSshDir + ";" +
              " if ! grep -qs " + quotedPubKey + " " + remoteKeyFile + ";" +
              " then" +
              " if echo " + quotedPubKey + " >> " + remoteKeyFile + ";" +
              " then" +
              " chmod 600 " + remoteKeyFile +
              ";" +
              " fi;" +
              " if [ \"$USER\" == 'root' ] ;" +
              " then" +
              " chown -R " + remoteSshUser + " " + remoteSshDir + ";" +
              " chgrp -R " + remoteSshUser + " " + remoteSshDir + ";" +
              " fi; fi ;";

    // bash is used because the script relies on "==" inside [ ].
    runSshCommand(remoteAuthScheme, "/bin/bash" , setupCellSsh);
  }
}
