/*
 * Handles PDU targets for discovery. On delete it builds an admin script command that unsubscribes
 * the dispatch host from the PDU's SNMP notifications, using the target's http credentials. The
 * command runs on each monitoring agent that has an EMD URL, and each agent's result becomes a
 * message. customDelete adds an overall success or failure notice. Any exception while building or
 * running the command becomes a single error message instead of propagating.
 */
package oracle.sysman.si.pdu.ui.intg;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.agent.client.TMOperationInput;
import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.agent.client.TMOperationStatus;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.si.discovery.model.target.DiscoveredTarget;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetCommand;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetCredentialsSet;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMonitoringAgent;
import oracle.sysman.si.discovery.ui.SiSnmpTargetConfigHandler;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryMsgUtil;

/**
 * The target specific configuration handler for PDU targets.
 * 
 */
public class SiPduTargetConfigHandler extends SiSnmpTargetConfigHandler {

  @Override
  public DiscoveredTargetMessageList customDelete(Connection conn, DiscoveredTarget target) {
    DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
    try {
      SiPduAdminScript cmd = SiPduAdminScript.getSnmpUnsubscribeCmd(target, false);
      
      msgs.add(cmd.run());
      // run returns the messages of every agent; if any of them is an error, the overall failure
      // message is added alongside them.
      if (!msgs.isAnyMessageError()) {
        msgs.add("oracle.sysman.si.discovery.ui.SiDiscoveryUiMsg", MessageType.NOTIFICATION,
            "SI_TARGET_DELETE_SNMP_UNSUBS_SUCCESS", new Object[] { target.getTargetName() });
      } else {
        msgs.add("oracle.sysman.si.discovery.ui.SiDiscoveryUiMsg", MessageType.ERROR,
            "SI_TARGET_DELETE_SNMP_UNSUBS_FAILURE_2", new Object[] { target.getTargetName() });
      }
    } catch (Exception ex) {
      // Catches failures in fetching the dispatch host, credentials or agents as well as in
      // running the command, so the caller receives messages rather than an exception.
      msgs.add("oracle.sysman.si.discovery.ui.SiDiscoveryUiMsg", MessageType.ERROR,
          "SI_TARGET_DELETE_SNMP_UNSUBS_FAILURE", new Object[] { target.getTargetName(),
          ex }
      );
    }
    return msgs;
  }

  /**
   * Agent credentials are asked for only when an SNMP unsubscribe is requested.
   */
  @Override
  public boolean isAgentCredentialsInputRequired(boolean snmpUnsubscribe)
  {
    return snmpUnsubscribe;
  }
  
  /**
   * This is a command that executes something on an agent via an administrative script.
   * 
   */
  private static class SiPduAdminScript extends DiscoveredTargetCommand {

    private final DiscoveredTarget target;
    /**
     * Holds the whole input line for the script, including the http user name and password.
     */
    private final String stdin;
    private List<DiscoveredTargetMonitoringAgent> agents;

    /**
     * Passed to runCommand with the placeholders as they stand.
     */
    private static final String PDU_UNSUBSCRIBE_CMD  = "%perlbin%/perl";
    private static final List<String> PDU_UNSUBSCRIBE_ARGS = Collections.singletonList("%PLUGIN_ROOT%/scripts/pdu_hw/si_pdu_admin.pl");
    
    private SiPduAdminScript(DiscoveredTarget target, String stdin, List<DiscoveredTargetMonitoringAgent> agents,
        boolean continueOnFailure) {
      this.target = target;
      this.stdin = stdin;
      this.agents = agents;
    }

    /**
     * Returns a command that unsubscribes the dispatch host from the SNMP notifications of the PDU, run on every
     * monitoring agent of the target that has an EMD URL set.
     * 
     * @param target
     * @param continueOnFailure
     * @throws SQLException
     * @throws InvalidEntityException
     * @throws EntityException
     * @throws EMCredentialException
     */
    public static SiPduAdminScript getSnmpUnsubscribeCmd(DiscoveredTarget target, boolean continueOnFailure)
        throws SQLException, InvalidEntityException, EntityException, EMCredentialException 
    {
      String dispatchHost = DiscoveredTargetCommand.getDispatchHost(target);
      // Index 0 holds the user name and 1 the password, in the order the script line expects.
      String[] httpCreds = getPduHttpCredentials(target);
      //unsubscribe_snmp <dispatch_host> <user> <pass>
      String stdin = "unsubscribe_snmp" + " " + dispatchHost + " " + httpCreds[0] + " " + httpCreds[1];
      // Agents without an EMD URL are left out; when none has one, run returns an empty message
      // list.
      List<DiscoveredTargetMonitoringAgent> agents = target.getAgents().getAllWithEmdUrlSet();
      return new SiPduAdminScript(target, stdin, agents, continueOnFailure);
    }

    /**
     * Runs the script once per agent in list order and merges the messages from each runCommand
     * call into one list.
     */
    public DiscoveredTargetMessageList run() {
      DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
      for (DiscoveredTargetMonitoringAgent agent : agents) {
        DiscoveredTargetMessageList cmdMsgs = runCommand(target, agent, PDU_UNSUBSCRIBE_CMD, PDU_UNSUBSCRIBE_ARGS, stdin);
        msgs.add(cmdMsgs);
      }
      return msgs;
    }

    /**
     * Success needs both the SUCCEEDED status and exit code 0, and the notice then carries the
     * name, EMD URL, status, exit code and stdout. Any other case yields an error carrying the
     * reason from getReason.
     */
    @Override
    public DiscoveredTargetMessageList handleResult(DiscoveredTarget target, DiscoveredTargetMonitoringAgent agent,
        TMOperationInput input, TMOperationOutput output, TMOperationStatus status) {
      DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
      String stdout = output.getOutput();
      int exitCode = output.getExitCode();
      if (status == TMOperationStatus.SUCCEEDED && exitCode == 0) {
        
        msgs.add("oracle.sysman.si.pdu.ui.SiPduUiMsg", MessageType.NOTIFICATION,
            "SI_PDU_UNSUBSCRIBE_SUC", new Object[] { target.getTargetName(), agent.getEmdUrl(), status, exitCode, stdout });

      } else {
        String reason = getReason(stdout, exitCode);
        msgs.add("oracle.sysman.si.pdu.ui.SiPduUiMsg", MessageType.ERROR, "SI_PDU_UNSUBSCRIBE_ERR",
        		new Object[] { target.getTargetName(), agent.getEmdUrl(), reason });
      }
      return msgs;
    }

    private String getReason(String stdout, int exitCode) {
      // Builds the key from the exit code padded to four digits, so exit code 3 gives
      // "SI_PDU_ERR_0003". When the bundle has no such key, the script's stdout serves as the
      // reason.
      String msgKey = String.format("SI_PDU_ERR_%04d", exitCode);
      ResourceBundle bundle = SiDiscoveryMsgUtil.getBundle("oracle.sysman.si.pdu.ui.SiPduUiMsg");
      return bundle.containsKey(msgKey) ? bundle.getString(msgKey) : stdout;
    }

    private static String[] getPduHttpCredentials(DiscoveredTarget target) throws EMCredentialException {
      // Reads the username and password from the target's "http" credential set and builds a new
      // String from each attribute value.
      DiscoveredTargetCredentialsSet credSet = target.getCredentials().getCredentialSet("http");
      String username = new String(credSet.getCredential().getAttributeValue("username"));
      String password = new String(credSet.getCredential().getAttributeValue("password"));
      return new String[] { username, password };
    }    
  }
}
