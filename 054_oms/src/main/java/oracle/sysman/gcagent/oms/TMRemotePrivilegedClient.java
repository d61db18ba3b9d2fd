package oracle.sysman.gcagent.oms;

import java.io.InputStream;
import java.security.AccessController;
import java.security.Permission;
import java.util.List;

import oracle.sysman.emSDK.agent.auth.TMAgentUserAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.client.TMClientManager;
import oracle.sysman.emSDK.agent.client.TMEnvironment;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.client.TMOperation;
import oracle.sysman.emSDK.agent.client.TMOperationInput;
import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.agent.client.TMOperationStatus;
import oracle.sysman.emSDK.agent.client.TMOutputContent;
import oracle.sysman.emSDK.agent.client.TMPrivilegeException;
import oracle.sysman.emSDK.agent.client.TMPrivilegedClient;
import oracle.sysman.emSDK.agent.client.config.TMClientAuditor;
import oracle.sysman.emSDK.agent.client.config.TMClientSecurityAssessor;
import oracle.sysman.emSDK.agent.client.exception.AccessPrivilegeException;
import oracle.sysman.emSDK.agent.client.exception.FileOperationException;
import oracle.sysman.emSDK.agent.client.exception.SecureModeException;
import oracle.sysman.emSDK.agent.comm.TMClientTerminus;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.agent.jobs.InternalCommandType;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.gcagent.common.HardcodedMessage;

/**
 * Remote implementation of TMPrivilegedClient.
 * 
 */
public class TMRemotePrivilegedClient extends TMRemoteClient implements TMPrivilegedClient
{
  /**
   * Constructs an instance.
   * 
   * @param comm
   *          the communication terminus for this client
   */
  public TMRemotePrivilegedClient(TMClientTerminus comm)
  {
    super(comm);
  }

  /**
   * Deploys a metric extension to the target and OMS for the agent
   * with which this client is associated.
   * 
   * @param targetTypeName
   *          the target type built-in or user-defined
   * @param name
   *          the user visible name for the metric extension
   * @param version
   *          the revision number of the metric extension
   * @param archive
   *          the archive file of the metric extension
   * 
   * @throws TMExchangeException
   *           in case an exception occurred while processing the response from
   *           the agent
   * @throws TMCommException
   *           in case an error related to communication with the agent occurred
   * @throws TMPrivilegeException
   *           if the user does not have enough privileges to perform the
   *           operation or the privilege data could not be retrieved
   */
  @Deprecated
  public void deployMetricExtension(String targetTypeName, String name,
    String version, InputStream archive)
    throws TMExchangeException, TMCommException, TMPrivilegeException
  {
    deployMetricExtensionInternal(targetTypeName, name, version, archive,
      false);
  }

  /**
   * Performs a specified operation on the target and OMS with which the agent,
   * to which this client is bound, is associated. The Environment includes the
   * active target on which this operation is being performed. The complete
   * output resulting from this operation is written to the specified
   * <code>output</code> object.
   * 
   * @param operation
   *          the operation to be performed
   * @param environment
   *          the context in which the operation is to be performed
   * @param input
   *          the source of input content pertaining to the operation
   * @param output
   *          the destination where the output of the operation is to be
   *          written
   * @return the status of the operation
   * 
   * @throws TMExchangeException
   *           in case an exception occurred while processing the response from
   *           the agent
   * @throws TMCommException
   *           in case an error related to communication with the agent occurred
   * @throws TMPrivilegeException
   *           if the user does not have enough privileges to perform the
   *           operation or the privilege data could not be retrieved
   */
  @Override
  public TMOperationStatus performOperationAsAgent(TMOperation operation,
    TMEnvironment environment, TMOperationInput input, TMOperationOutput output)
    throws TMExchangeException, TMCommException, TMPrivilegeException
  {
    // An unsecured terminus cannot carry the agent-user scheme, so the call is retried with the
    // assessor's preferred credentials; if none are configured or they cannot be fetched,
    // SecureModeException is thrown and the permission, EM privilege and audit steps below never
    // run.
    if (!m_comm.isSecure())
    {
      SecureModeException smx = new SecureModeException(new HardcodedMessage(
        "The agent at url \"{0}\" is not secured but the agent-user credentials are not available.",
        new Object[] {getAgentURL()}));
      try
      {
        TMAuthScheme agentCreds = getAgentUserCredentials();
        if (agentCreds != null)
        {
          return performOperation(operation, agentCreds, environment, input,
            output);
        }
        else
        {
          if (s_log.isDebugEnabled())
          {
            s_log.debug(String.format(
              "agent-user credentials for %s are not configured",
              getAgentURL()));
          }
        }
      }
      catch (TMPrivilegeException tmpx)
      {
        if (s_log.isDebugEnabled())
        {
          s_log.debug(String.format(
            "unable to retrieve agent-user credentials for %s", getAgentURL()),
            tmpx);
        }
        // Keeps the credential lookup failure reachable from the thrown SecureModeException;
        // putFileAsAgent logs the same failure but does not chain it.
        smx.initCause(tmpx);
      }
      throw smx;
    }
    // Runs before the try block, so a caller lacking the AsAgentPermission gets
    // AccessPrivilegeException with no audit event written.
    checkAsAgentPermission("performOperation", "PERFORM_OPERATION_AS_AGENT");

    // Starts as FAILED so the finally block audits a failure when the privilege check, argument
    // validation or the operation itself throws.
    TMOperationStatus status = TMOperationStatus.FAILED;
    try
    {
      checkEMPrivilege("PERFORM_OPERATION_AS_AGENT");

      // if get_file, check that a file name is given
      if (InternalCommandType.GET_FILE.name().equals(operation.getCommand()))
      {
        List<String> args = operation.getArguments();
        // 1st argument is file name
        if (args.size() < 1)
        {
          throw new IllegalArgumentException("no file specified");
        }
        String fileName = args.get(0);
        // A blank or whitespace-only name, such as "  ", is reported as an inaccessible file
        // rather than sent to the agent.
        if (fileName == null || fileName.trim().isEmpty())
        {
          throw new FileOperationException(new HardcodedMessage(
            "File does not exist or not accessible."));
        }
      } // get_file
      else if (InternalCommandType.COPY_FILE.name().equals(
        operation.getCommand()))
      {
        List<String> args = operation.getArguments();
        // the 1st is source file name, 2nd is dest file name
        if (args.size() < 2)
        {
          throw new IllegalArgumentException("no files specified");
        }
        String sourceFileName = args.get(0);
        if (sourceFileName == null || sourceFileName.trim().isEmpty())
        {
          throw new FileOperationException(new HardcodedMessage(
            "Source file does not exist or not accessible."));
        }
        String destFileName = args.get(1);
        if (destFileName == null || destFileName.trim().isEmpty())
        {
          throw new FileOperationException(new HardcodedMessage(
            "Destination file does not exist or not accessible."));
        }
      }

      // Only the secure path reaches here, so the agent-user scheme is sent without explicit
      // credentials.
      status = performOperationInternal(operation, new TMAgentUserAuthScheme(),
        environment, input, output);
    }
    finally
    {
      // The auditor is optional; with none registered the outcome is not recorded. This runs on
      // both success and exception, so getCommand and getArguments must not throw here, or that
      // exception replaces the original one.
      TMClientAuditor auditor = TMClientManager.getInstance().getAuditor();
      if (auditor != null)
      {
        auditor.logEvent("PERFORM_OPERATION_AS_AGENT", getAgentURL(),
          status.name(), getEventMessage(status, "Performing operation (as agent)"),
          new String[] {operation.getCommand(),
            operation.getArguments().toString()});
      }
    }
    return status;
  }

  /**
   * Places a content to a specified file on the agent to which this client is
   * bound. The content of the file is read from the specified
   * <code>input</code> object, and the complete output resulting from this
   * operation is placed in an object which can be consulted for the status.
   * 
   * @param input
   *          the input object having the content that has to be placed in the
   *          specified file
   * @param remoteFileName
   *          the name of the file where the given input has to be placed
   * @return the status of the put-file operation
   * 
   * @throws TMExchangeException
   *           in case an exception occurred while processing the response from
   *           the agent
   * @throws TMCommException
   *           in case an error related to communication with the agent occurred
   * @throws TMPrivilegeException
   *           if the user does not have enough privileges to perform the
   *           operation or the privilege data could not be retrieved
   */
  @Override
  public TMOperationStatus putFileAsAgent(TMOperationInput input,
    String remoteFileName) throws TMExchangeException, TMCommException,
    TMPrivilegeException
  {
    if (!m_comm.isSecure())
    {
      // Unlike performOperationAsAgent, this exception carries no message naming the agent URL and
      // no cause.
      SecureModeException smx = new SecureModeException();
      try
      {
        TMAuthScheme agentCreds = getAgentUserCredentials();
        if (agentCreds != null)
        {
          return putFile(input, remoteFileName, agentCreds);
        }
        else
        {
          if (s_log.isDebugEnabled())
          {
            s_log.debug(String.format(
              "agent-user credentials for %s are not configured",
              getAgentURL()));
          }
        }
      }
      catch (TMPrivilegeException tmpx)
      {
        if (s_log.isDebugEnabled())
        {
          s_log.debug(String.format(
            "unable to retrieve agent-user credentials for %s", getAgentURL()),
            tmpx);
        }
      }
      throw smx;
    }
    checkAsAgentPermission("putFile", "PUT_FILE_AS_AGENT");

    // FAILED until putFileInternal returns, so thrown exceptions are audited as failures.
    TMOperationStatus status = TMOperationStatus.FAILED;
    try
    {
      checkEMPrivilege("PUT_FILE_AS_AGENT");

      // The output content is created here and discarded; only the status is returned to the
      // caller.
      status = putFileInternal(input, remoteFileName,
        new TMAgentUserAuthScheme(), new TMOutputContent());
    }
    finally
    {
      TMClientAuditor auditor = TMClientManager.getInstance().getAuditor();
      if (auditor != null)
      {
        auditor.logEvent("PUT_FILE_AS_AGENT", getAgentURL(), status.name(),
          getEventMessage(status, "Putting file (as agent)"),
          new String[] {remoteFileName});
      }
    }
    return status;
  }

  /**
   * Every status other than SUCCEEDED, including FAILED, reads as "did not succeed", e.g. "Putting
   * file (as agent) did not succeed.".
   */
  private String getEventMessage(TMOperationStatus status, String op)
  {
    StringBuffer message = new StringBuffer(op);
    switch (status)
    {
    case SUCCEEDED:
      message.append(" succeeded.");
      break;
    default:
      message.append(" did not succeed.");
      break;
    }
    return message.toString();
  }

  /**
   * Checks for the "as agent" operation permission.
   */
  private void checkAsAgentPermission(String operationName,
    String operationDesc) throws AccessPrivilegeException
  {
    // the permission class is loaded by name at runtime
    Permission permission = null;
    // Loaded by name, so a missing class surfaces as ClassNotFoundException and is turned into a
    // denial below.
    String permissionClassName = "oracle.sysman.gcagent.oms.AsAgentPermission";
    try
    {
      // The inner handlers only log and rethrow, so ClassNotFoundException is logged with the
      // operation description and other construction failures with the class name.
      try
      {
        permission = (Permission)Class
          .forName(permissionClassName)
          .getConstructor(String.class).newInstance(operationName);
      }
      catch (ClassNotFoundException cnfx)
      {
        s_log.error(operationDesc + " caught ClassNotFoundException", cnfx);
        throw cnfx;
      }
      catch (Exception x)
      {
        s_log.error("unable to construct " + permissionClassName, x);
        throw x;
      }
    }
    catch (Exception x)
    {
      // Every construction failure becomes the same denial, naming the class and operation, e.g.
      // "(oracle.sysman.gcagent.oms.AsAgentPermission putFile)"; the original exception is not
      // chained.
      throw new AccessPrivilegeException(String.format("(%s %s)",
        permissionClassName, operationName));
    }

    try
    {
      // Checked against the caller's current access control context; a SecurityException here
      // means a denial, not a construction failure.
      AccessController.checkPermission(permission);
    }
    catch (SecurityException sx)
    {
      s_log.error(operationDesc + " caught SecurityException", sx);
      throw new AccessPrivilegeException(permission);
    }
  }
  
  /**
   * Fetches the agent-user credentials from the registered security assessor
   */
  private TMAuthScheme getAgentUserCredentials() throws TMPrivilegeException
  {
    TMAuthScheme credentials = null;
    TMClientSecurityAssessor assessor = TMClientManager.getInstance()
      .getSecurityAssessor();
    if (assessor == null)
    {
      // Logged at warn level because without an assessor every unsecured as-agent call ends in
      // SecureModeException.
      s_log.warn("there is no security assessor registered");
    }
    else
    {
      credentials = assessor.getPreferredCredentials(getAgentURL());
    }
    return credentials;
  }

  /**
   * Reference to the logger.
   */
  private static final Logger s_log = LoggerFactory
    .getLogger(TMRemotePrivilegedClient.class);
}
