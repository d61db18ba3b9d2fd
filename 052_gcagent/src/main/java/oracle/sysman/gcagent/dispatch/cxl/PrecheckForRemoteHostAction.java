/*
 * Runs a set of check commands on a remote host over ssh and returns one text line per command.
 * satisfyRequest first validates the auth scheme, the credential and the command map. For each map
 * entry, runSShCommand starts an ssh process with timeouts and an optional external proxy taken
 * from agent config, and the entry's value, if any, is written to the process's stdin. getReplyMsg
 * then waits for the process to exit and maps its exit code and stderr to a "|"-separated status
 * string. Connection, I/O and interrupt failures become failure lines instead of exceptions, and
 * an interrupt stops the loop after its line is recorded.
 */
package oracle.sysman.gcagent.dispatch.cxl;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import oracle.sysman.common.services.thread.InputStreamPuller;
import oracle.sysman.emSDK.agent.auth.InvalidAuthSchemeException;
import oracle.sysman.emSDK.agent.auth.TMSSHAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMSSHKeysAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMSSHPasswordAuthScheme;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.config.Config;
import oracle.sysman.emSDK.agent.config.ConfigProperty;
import oracle.sysman.gcagent.common.StringUtils;
import oracle.sysman.gcagent.cxl.PrecheckForRemoteHostRequest;
import oracle.sysman.gcagent.cxl.TMResponse;
import oracle.sysman.gcagent.cxl.TextResponse;
import oracle.sysman.gcagent.dispatch.ProcessAbortableRequestAction;
import oracle.sysman.gcagent.sshclient.ProxyType;
import oracle.sysman.gcagent.sshclient.SSHConnectionParameters;
import oracle.sysman.gcagent.sshclient.SSHException;
import oracle.sysman.gcagent.sshclient.SSHProcess;
import oracle.sysman.gcagent.sshclient.SSHProcessBuilder;
import oracle.sysman.gcagent.util.auth.os.ssh.SSHAuthUtils;
import oracle.sysman.gcagent.util.logging.Logger;
import oracle.sysman.gcagent.util.logging.LoggingManager;

public class PrecheckForRemoteHostAction extends ProcessAbortableRequestAction<PrecheckForRemoteHostRequest>
{
   public static final String          PROP_SSHDHOST                            = "SSHDHost";
   public static final String          PROP_SSHDPORT                            = "SSHDPort";
   public static final String          SSH_PASS_CRED_PROP_USERNAME = "HostUserName";
   public static final String          SSH_PASS_CRED_PROP_PASSWORD = "HostPassword";
   public static final String          SSH_KEY_CRED_PROP_USERNAME  = "USERNAME";
   public static final String          SSH_KEY_CRED_PROP_PRIVKEY   = "SSH_PVT_KEY";
   public static final String          SSH_KEY_CRED_PROP_PUBKEY    = "SSH_PUB_KEY";


   

   /**
    * Separator between the status, detail and advice fields of a reply line, e.g.
    * "CONNECTIVITY_CHECK has failed|Received ...|Check connectivity to host...".
    */
   private static final String DELIMITER_PATTERN_RESPONSE_MSG = "|";
   private static final String CONNECTIVITY_CHECK_FAIL_ERROR_MSG = "CONNECTIVITY_CHECK has failed";
   /**
    * Advice appended to connection failure lines when the request uses key-based auth; the shorter
    * text below is used for password auth.
    */
   private static final String CONNECTIVITY_CHECK_FAIL_KEY_BASED_RECOMENDATION_MSG = "Check connectivity to host. Ensure the provided user name and ssh keys are correct. Ensure that the property PubkeyAuthentication is set to 'yes' in the SSHD configuration file (sshd_config) on the remote host. Ensure that ssh is not configured to use a passphrase.";
   private static final String CONNECTIVITY_CHECK_FAIL_PWD_BASED_RECOMENDATION_MSG = "Check connectivity to host. Ensure the provided user name and password are correct.";
   /**
    * Text removed from every reply in getReplyMsg before it is returned.
    */
   private static final String MAN_CMD_MIDNIGHT_ERR_MSG = "gimme gimme gimme";

   /**
    * Agent config for an optional external proxy, read afresh in runSShCommand for every command;
    * the null and 0 defaults leave proxying off.
    */
   public static final ConfigProperty<String> externalProxyType = Config.newStringProperty("externalProxyType", null);
   public static final ConfigProperty<String> externalProxyHost = Config.newStringProperty("externalProxyHost", null);
   public static final ConfigProperty<Integer> externalProxyPort = Config.newIntProperty("externalProxyPort", 0);
   public static final ConfigProperty<String> externalProxyUsername = Config.newStringProperty("externalProxyUsername", null);
   public static final ConfigProperty<String> externalProxyPassword = Config.newStringProperty("externalProxyPassword", null);
  
   /**
    * Runs each requested validation command on the remote host over ssh and collects the results.
    *
    * @return reply message.
    * @throws TMExchangeException if the ssh authentication scheme is invalid
    */
   @Override
   protected TMResponse satisfyRequest() throws TMExchangeException
   {
      if (s_log.isDebugEnabled()) 
      {
         s_log.debug("PrecheckForRemoteHostAction.satisfyRequest() start");
      }
      
      PrecheckForRemoteHostRequest request = getRequest();

      TMSSHAuthScheme tmAuthScheme = request.getAuthScheme();


      // These checks throw before any ssh process starts, so a malformed request yields an
      // exception rather than reply text.
      if (tmAuthScheme == null) 
      {
         throw new IllegalArgumentException(
               "SSH Authentication information not set for testing HostSSHConnectivity.");
      }
      if (tmAuthScheme.getSshHostInfo() == null) 
      {
         throw new IllegalArgumentException(
               "ssh host and port information not set for testing HostSSHConnectivity.");
      }

      
      try 
      {
         tmAuthScheme.validate();
      } 
      catch (InvalidAuthSchemeException e) 
      {
         if (s_log.isDebugEnabled()) 
         {
            s_log.debug("Got InvalidAuthSchemeException.", e);
         }
         // Wrapped so that the invalid-scheme case reaches the caller as the exchange exception
         // this method declares.
         throw new TMExchangeException(e);
      }

      SSHProcessBuilder.SSHCredential sshCred = SSHAuthUtils.getSSHCredential(tmAuthScheme);
      // valid() returning false means required credential properties are missing.
      if (!sshCred.valid()) 
      {
         throw new IllegalArgumentException(
               "Credential is invalid:  Required properties are missing");
      }

      SSHConnectionParameters sshConnParams = SSHAuthUtils.getSSHConnectionParameters(tmAuthScheme);
     
      Map<String, String> validationCmds = request.getValidationCmds();

      if (validationCmds == null)
      {
         throw new IllegalArgumentException("Remote Host precheck validation commands not set.");
      }
      
    // useProxy and timeout apply unchanged to every command in the request.
    boolean useProxy = request.getUseProxy();

    int timeout = request.getTimeout();

    SSHProcess sshProc = null;
   
   String replyMsg = "";
   // Collects one line per command, in the map's iteration order.
   StringBuffer finalReplyMsg= new StringBuffer();

      // Each key is a command line; each value is optional text fed to that command's stdin.
      for (Map.Entry<String,String> entry : validationCmds.entrySet())
      {
         String cmdString = entry.getKey();
         String cmdInput = entry.getValue();

         // Splits on single spaces with no quoting, so "ls -l /tmp" becomes [ls, -l, /tmp], and
         // two adjacent spaces produce an empty argument.
         List<String> command = Arrays.asList(cmdString.split(" "));

         try
         {
            sshProc = runSShCommand(command, sshCred, sshConnParams, useProxy, timeout);

            // Feed the command's input on stdin, if there is any.
            if ( !StringUtils.isEmpty(cmdInput))
            {
               // Closing stdin after the write tells the remote command that its input has ended;
               // the bytes use the platform default charset.
               OutputStream out = sshProc.getOutputStream();
               out.write(cmdInput.getBytes());
               out.flush();
               out.close();
            }
            
            // Blocks until the remote command exits.
            replyMsg = getReplyMsg(sshProc);
         }
         catch (SSHException se)
         {
            // A connection failure does not abort the loop. It becomes a reply line naming host
            // and port, with advice chosen by the auth scheme type.
            if (tmAuthScheme instanceof TMSSHKeysAuthScheme)
            {
               replyMsg = CONNECTIVITY_CHECK_FAIL_ERROR_MSG + DELIMITER_PATTERN_RESPONSE_MSG
                     + "Received SSHException while connecting to host:" + sshConnParams.getMachineName() + " port:"
                     + sshConnParams.getSshdPort() + DELIMITER_PATTERN_RESPONSE_MSG
                     + CONNECTIVITY_CHECK_FAIL_KEY_BASED_RECOMENDATION_MSG;
            }
            else if (tmAuthScheme instanceof TMSSHPasswordAuthScheme)
            {
               replyMsg = CONNECTIVITY_CHECK_FAIL_ERROR_MSG + DELIMITER_PATTERN_RESPONSE_MSG
                     + "Received SSHException while connecting to host:" + sshConnParams.getMachineName() + " port:"
                     + sshConnParams.getSshdPort() + DELIMITER_PATTERN_RESPONSE_MSG
                     + CONNECTIVITY_CHECK_FAIL_PWD_BASED_RECOMENDATION_MSG;
            }
         } 
         catch (IOException ie)
         {
            // Same layout as the ssh failure line but naming IOException, which also covers
            // failures while writing stdin.
            if (tmAuthScheme instanceof TMSSHKeysAuthScheme)
            {
               replyMsg = CONNECTIVITY_CHECK_FAIL_ERROR_MSG + DELIMITER_PATTERN_RESPONSE_MSG
                     + "Received IOException while connecting to host:" + sshConnParams.getMachineName() + " port:"
                     + sshConnParams.getSshdPort() + DELIMITER_PATTERN_RESPONSE_MSG
                     + CONNECTIVITY_CHECK_FAIL_KEY_BASED_RECOMENDATION_MSG;
            }
            else if (tmAuthScheme instanceof TMSSHPasswordAuthScheme)
            {
               replyMsg = CONNECTIVITY_CHECK_FAIL_ERROR_MSG + DELIMITER_PATTERN_RESPONSE_MSG
                     + "Received IOException while connecting to host:" + sshConnParams.getMachineName() + " port:"
                     + sshConnParams.getSshdPort() + DELIMITER_PATTERN_RESPONSE_MSG
                     + CONNECTIVITY_CHECK_FAIL_PWD_BASED_RECOMENDATION_MSG;
            }
         }
         catch (InterruptedException ie)
         {
            // Restores the interrupt flag so that the check after this line is appended ends the
            // loop.
            Thread.currentThread().interrupt();
            if (tmAuthScheme instanceof TMSSHKeysAuthScheme)
            {
               replyMsg = CONNECTIVITY_CHECK_FAIL_ERROR_MSG + DELIMITER_PATTERN_RESPONSE_MSG
                     + "Received InterruptedException while connecting to host:" + sshConnParams.getMachineName()
                     + " port:" + sshConnParams.getSshdPort() + DELIMITER_PATTERN_RESPONSE_MSG
                     + CONNECTIVITY_CHECK_FAIL_KEY_BASED_RECOMENDATION_MSG;
            }
            else if (tmAuthScheme instanceof TMSSHPasswordAuthScheme)
            {
               replyMsg = CONNECTIVITY_CHECK_FAIL_ERROR_MSG + DELIMITER_PATTERN_RESPONSE_MSG
                     + "Received InterruptedException while connecting to host:" + sshConnParams.getMachineName()
                     + " port:" + sshConnParams.getSshdPort() + DELIMITER_PATTERN_RESPONSE_MSG
                     + CONNECTIVITY_CHECK_FAIL_PWD_BASED_RECOMENDATION_MSG;
            }
         }
         
         if (s_log.isDebugEnabled())
         {
            s_log.debug(replyMsg);
         }
         
         // getReplyMsg strips line breaks, so a command's output adds one line here.
         finalReplyMsg.append(replyMsg).append(System.lineSeparator());
         // Nulling stops a later iteration, whose runSShCommand throws before assigning, from
         // destroying this finished process again.
         if (sshProc != null)
         {
            sshProc.destroy();
            sshProc = null;
         }
         // After an interrupt the remaining commands are skipped, and only the lines appended so
         // far are returned.
         if (Thread.currentThread().isInterrupted())
         {
            break;
         }
      }

      if (s_log.isDebugEnabled()) 
      {
         s_log.debug("PrecheckForRemoteHostAction.satisfyRequest() response : " + finalReplyMsg.toString());
      }
      // A response is returned even when every command failed; the failures appear only in the
      // text.
      TextResponse response = new TextResponse();
      response.setText(finalReplyMsg.toString());
      return response;
   }

   /**
    * Builds and starts an ssh process for one command. It uses the given credential and connection
    * parameters plus the auth preference and keep-alive settings from SSHAuthUtils config. The
    * caller must destroy the returned process.
    */
   private SSHProcess runSShCommand(List<String> cmdArgs, SSHProcessBuilder.SSHCredential sshclientCred,
         SSHConnectionParameters sshclientParams, boolean useProxy,
         int timeout) throws SSHException, IOException
   {
      SSHProcessBuilder pb = new SSHProcessBuilder(cmdArgs, 
                                                   null,
                                                   true);

      pb.setConnectionParameters(sshclientParams);
      pb.setSSHCredentials(sshclientCred);
      pb.usePreferredAuthentications(SSHAuthUtils.SSHCLIENT_PREFERRED_AUTHENTICATIONS.get());
      pb.setServerAliveInterval(SSHAuthUtils.SSHCLIENT_SERVER_ALIVE_INTERVAL_SEC.get(),
                                 TimeUnit.SECONDS);
      pb.setServerAliveCountMax(SSHAuthUtils.SSHCLIENT_SERVER_ALIVE_COUNT_MAX.get());
      if (timeout > 0)
      {
         // The request timeout is in seconds, so 30 gives a 30000 ms connect timeout. Zero or a
         // negative value falls back to the configured default.
         pb.setConnectTimeout(timeout * 1000);// TimeUnit.MILLIS
      }
      else
      {
         // The configured default is also in seconds and is converted to milliseconds.
         pb.setConnectTimeout((int) TimeUnit.MILLISECONDS.convert(SSHAuthUtils.SSHCLIENT_CONNECTION_TIMEOUT.get(),
                                                                  TimeUnit.SECONDS));
      }

      // The proxy is used only when the request asks for it and the type, host and port are all
      // usable. Each bad setting logs a warning, and the command then connects without a proxy.
      if (useProxy)
      {
         String proxyType = externalProxyType.get();

         if (!StringUtils.isEmpty(proxyType))
         {
            ProxyType type = null;
            try
            {
               // Any exception from valueOf is swallowed, so an unknown name leaves type null and
               // produces the warning below.
               type = ProxyType.valueOf(proxyType);
            }
            catch (Exception e)
            {}
            if (type == null)
            {
               s_log.warn("Unknown external proxy type [" + proxyType + "]");
            }
            else
            {
               String host = externalProxyHost.get();

               if (StringUtils.isEmpty(host))
               {
                  s_log.warn("Empty host name for external proxy, ignoring external proxy settings");
               }
               else
               {
                  int port = externalProxyPort.get();
                  if (port <= 0)
                  {
                     s_log.warn("Bad port number (" + port
                           + ") for external proxy, ignoring external proxy settings");
                  }
                  else
                  {
                     if (s_log.isDebugEnabled())
                     {
                        s_log.debug("Using a proxy for " + host + ", " + port + ")");
                     }
                     pb.setProxySettings(type, host, port, externalProxyUsername.get(),
                           externalProxyPassword.get());
                  }
               }
            }
         }
      }

      // start() may throw SSHException or IOException, which satisfyRequest turns into a failure
      // line.
      return pb.start();

   }

   /**
    * Waits for the process to exit, reads its trimmed stdout and stderr, and turns the exit code
    * and stderr into a single-line reply. The process is destroyed before this method returns or
    * throws.
    */
   private String getReplyMsg(SSHProcess sshProc) throws InterruptedException
   {
      InputStreamPuller stdOutPuller = null;
      InputStreamPuller stdErrPuller = null;

      String stdOut = null;
      String stdErr = null;

      // The value stays -1 only if waitFor is interrupted.
      int exitCode = -1;

      try
      {
         stdOutPuller = new InputStreamPuller(sshProc.getInputStream(), "STDOUT:");
         stdErrPuller = new InputStreamPuller(sshProc.getErrorStream(), "STDERR:");

         try
         {
            // The captured output is read only after the remote command has exited.
            sshProc.waitFor();

            stdOut = stdOutPuller.getOutput().trim();
            stdErr = stdErrPuller.getOutput().trim();

            exitCode = sshProc.exitValue();


            String replyMsg = "";

            // Success requires exit code 0 and an empty stderr; stdout then becomes the reply.
            if (exitCode == 0 && (stdErr == null || StringUtils.isEmpty(stdErr)))
            {
               replyMsg = stdOut;
            }
            else if (exitCode == 1 && stdErr.contains("perl: Command not found"))
            {
               replyMsg = "PERL_CHECK has failed"+ DELIMITER_PATTERN_RESPONSE_MSG + stdErr + DELIMITER_PATTERN_RESPONSE_MSG + "Ensure perl is installed on remote host and PERL_HOME passed is correct.";
            }
            else if (exitCode == 1 && stdErr.contains("sudo: Command not found"))
            {
               replyMsg = "SUDO_CHECK has failed"+ DELIMITER_PATTERN_RESPONSE_MSG + stdErr + DELIMITER_PATTERN_RESPONSE_MSG + "Ensure passwordless sudo is configured and the sudo passed is correct.";
            }
            else if ( exitCode == 1 && stdErr.contains("sudo: no tty present and no askpass program specified"))
            {
               replyMsg = "SUDO_CHECK has failed"+ DELIMITER_PATTERN_RESPONSE_MSG +"Invalid sudo. sudo configured for user asks for password. " +stdErr+ DELIMITER_PATTERN_RESPONSE_MSG+ "Ensure passwordless sudo is configured for user.";
            }
            else
            {
               // Any other outcome, including exit 0 with stderr text, is reported as an internal
               // error with empty streams shown as "none". For example, exit 2 with no stdout and
               // stderr "x" gives "Internal error|Output:none Error:x ExitCode:2|Contact
               // Administrator".
               if (stdOut == null || StringUtils.isEmpty(stdOut))
               {
                  stdOut = "none";
               }

               if (stdErr == null || StringUtils.isEmpty(stdErr))
               {
                  stdErr = "none";
               }

               replyMsg = "Internal error"+ DELIMITER_PATTERN_RESPONSE_MSG+"Output:" + stdOut + " Error:"
                     + stdErr + " ExitCode:" + exitCode + DELIMITER_PATTERN_RESPONSE_MSG+"Contact Administrator";
            }

            // Line breaks are removed with no separator, so stdout "a\nb" becomes "ab" and the
            // reply stays on one line of the joined response.
            return replyMsg.replace(MAN_CMD_MIDNIGHT_ERR_MSG, "").replace("\n", "").replace("\r", "").trim();
         } 
         catch (InterruptedException ie)
         {
            if (s_log.isDebugEnabled()) 
            {
               s_log.debug("Got InterruptedException during sshProc.waitFor().", ie);
            }
            // Rethrown so that satisfyRequest records an InterruptedException failure line and
            // stops the loop.
            throw ie;
         }

      }
      finally
      {
         // The process is destroyed on success too; satisfyRequest may destroy it again.
         if (sshProc != null)
         {
            sshProc.destroy();
         }
         // Both pullers exist once stdErrPuller is set, because stdOutPuller is created first.
         if (stdErrPuller != null)
         {
            stdOutPuller.stop();
            stdErrPuller.stop();
         }
      }

   }

   private static final Logger s_log = LoggingManager.getLogger(PrecheckForRemoteHostAction.class);
}
