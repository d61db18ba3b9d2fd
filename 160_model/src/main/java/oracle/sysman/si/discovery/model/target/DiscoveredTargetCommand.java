/*
 * Runs a command on a monitoring agent's host through the agent's remote operation client and
 * turns the outcome into a list of messages about a target. Both entry points build a user-defined
 * operation from the command, arguments and stdin, get a client for the agent's URL, perform the
 * operation with an auth scheme, and pass the input, output and status to handleResult, which
 * chooses a success or failure message. runSshCommand uses the auth scheme the caller supplies.
 * runCommand derives it from the agent's host credential reference and tags the operation with a
 * plugin id. Exceptions are caught and returned as messages rather than thrown.
 */
package oracle.sysman.si.discovery.model.target;

import java.sql.SQLException;
import java.util.List;

import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMSSHAuthScheme;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMOperationInput;
import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.agent.client.TMOperationStatus;
import oracle.sysman.emSDK.agent.client.TMUserDefinedOperation;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.util.logging.MessageType;

public class DiscoveredTargetCommand
{

  public DiscoveredTargetMessageList runSshCommand(DiscoveredTarget model, DiscoveredTargetMonitoringAgent agent,
      TMSSHAuthScheme authScheme, String cmd, List<String> args, String stdin)
  {

    // Messages collect here. After an exception, the list holds only the submit-failure entry
    // added by the catch block.
    DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();

    try
    {
      TMUserDefinedOperation operation = new TMUserDefinedOperation(cmd, args);
      operation.setInput(stdin);

      TMOperationInput opInput = operation.input();
      TMOperationOutput opOutput = operation.output();

      // A client is looked up from the agent's URL on every call; this class caches none.
      TMClient tmClient = TMClientFactory.getTMClient(agent.getEmdUrl());
      TMOperationStatus status = tmClient.performOperation(operation, authScheme, opInput, opOutput);
      // handleResult builds its own list, which is merged into this one.
      msgs.add(handleResult(model, agent, opInput, opOutput, status));
    }
    catch (Exception ex)
    {
      // Submission failures here are logged as ERROR, the same severity runCommand uses for this
      // key.
      msgs.add("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg", MessageType.ERROR, "TARGET_RUN_CMD_SUBMIT_FAILED",
          model.getTargetName(), model.getTargetTypeInfo().getLocalizedDisplayName(), agent.getEmdUrl(), ex);
    }

    return msgs;
  }

  public DiscoveredTargetMessageList runCommand(DiscoveredTarget model, DiscoveredTargetMonitoringAgent agent, String cmd,
      List<String> args, String stdin)
  {

    DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();

    try
    {
      EMCredentialReference credRef = agent.getAgentHostCredsReference();

      // Without a credential reference, nothing is sent to the agent and the call returns a single
      // ERROR message.
      if (credRef == null)
      {
        msgs.add("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg", MessageType.ERROR, "TARGET_RUN_CMD_AGENT_CREDSREF_MISSING",
            model.getTargetName(), model.getTargetTypeInfo().getLocalizedDisplayName(), agent.getEmdUrl());
      }
      else
      {
        TMUserDefinedOperation operation = new TMUserDefinedOperation(cmd, args);
        operation.setInput(stdin);
        // Unlike runSshCommand, this operation carries a plugin id.
        operation.setPluginId("oracle.sysman.si");

        TMOperationInput opInput = operation.input();
        TMOperationOutput opOutput = operation.output();

        TMClient tmClient = TMClientFactory.getTMClient(agent.getEmdUrl());
        // The auth scheme comes from the credential reference, resolved for this agent's URL.
        TMAuthScheme authScheme = credRef.getTMAuthScheme(agent.getEmdUrl());
        TMOperationStatus status = tmClient.performOperation(operation, authScheme, opInput, opOutput);
        msgs.add(handleResult(model, agent, opInput, opOutput, status));
      }
    }
    catch (Exception ex)
    {
      // Any failure, from resolving credentials or from performing the operation, becomes one
      // ERROR message that carries the exception.
      msgs.add("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg", MessageType.ERROR, "TARGET_RUN_CMD_SUBMIT_FAILED", model.getTargetName(),
          model.getTargetTypeInfo().getLocalizedDisplayName(), agent.getEmdUrl(), ex);
    }

    return msgs;
  }

  public DiscoveredTargetMessageList handleResult(DiscoveredTarget model, DiscoveredTargetMonitoringAgent agent,
      TMOperationInput input, TMOperationOutput output, TMOperationStatus status)
  {

    DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();

    String stdout = output.getOutput();
    int exitCode = output.getExitCode();
    // Success needs both conditions. For example, status SUCCEEDED with exit code 1 gives
    // TARGET_RUN_CMD_FAILED. Either message carries the status, exit code and stdout as arguments.
    if (status == TMOperationStatus.SUCCEEDED && exitCode == 0)
    {
      msgs.add("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg", MessageType.NOTIFICATION, "TARGET_RUN_CMD_SUCCEEDED", model.getTargetName(),
          model.getTargetTypeInfo().getLocalizedDisplayName(), agent.getEmdUrl(), status, exitCode, stdout);
    }
    else
    {
      msgs.add("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg", MessageType.ERROR, "TARGET_RUN_CMD_FAILED", model.getTargetName(),
          model.getTargetTypeInfo().getLocalizedDisplayName(), agent.getEmdUrl(), status, exitCode, stdout);
    }

    return msgs;
  }

  /**
   * Get dispatch host. This triggers loading of the model properties.
   */
  @SuppressWarnings("javadoc")
  public static String getDispatchHost(DiscoveredTarget model) throws SQLException, InvalidEntityException, EntityException
  {
    // Errors raised while loading properties are not caught here and reach the caller.
    model.loadProperties();
    return model.getDispatchHost();
  }

}
