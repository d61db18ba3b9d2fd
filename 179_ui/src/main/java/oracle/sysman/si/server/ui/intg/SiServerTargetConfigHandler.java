/*
 * Decides whether a server target may be deleted and, during deletion, removes the server's SNMP
 * subscriptions. Before deletion, beforeDeleteValidation counts the LDOM and OS access points
 * under the server's map target in the repository and returns a localized blocking message when
 * any exist, or null to let deletion proceed. customDelete then builds a nested command from the
 * agents that monitor the server's ILOM access point target, runs the Perl admin script once per
 * agent with an unsubscribe_snmp request on stdin, and adds an overall success or failure notice
 * to the per-agent messages. Failures in either step become localized messages, not exceptions.
 */
package oracle.sysman.si.server.ui.intg;

import java.net.URI;
import java.net.URISyntaxException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emSDK.agent.client.TMOperationInput;
import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.agent.client.TMOperationStatus;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.si.discovery.model.service.DiscoveredTargetSF;
import oracle.sysman.si.discovery.model.target.DiscoveredTarget;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetCommand;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetCredentialsSet;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMonitoringAgent;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMonitoringAgents;
import oracle.sysman.si.discovery.ui.SiSnmpTargetConfigHandler;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryMsgUtil;

public class SiServerTargetConfigHandler extends SiSnmpTargetConfigHandler {

    private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiServerTargetConfigHandler.class);

    /**
     * Counts access points of type oracle_si_server_ldom or oracle_si_server_os whose parent is
     * the oracle_si_server_map target with the bound name; its single parameter is the target
     * name, and a count of zero means no such children.
     */
    private static final String ILOM_ACCESS_POINT_QUERY =
  "select count(ap.target_name) as rowcount from mgmt_targets tgt, gc_access_points ap " +
  "where tgt.target_name=? and tgt.target_type='oracle_si_server_map' " +
  "and tgt.target_guid=ap.parent_target_guid AND " +
  "(ap.target_type='oracle_si_server_ldom' OR ap.target_type='oracle_si_server_os' )";

    
public SiServerTargetConfigHandler() {
    super();
}

/**
 * Returns null to allow deletion and a localized message to block it; a missing target name or any
 * lookup exception yields the internal-error message.
 */
@Override
public String beforeDeleteValidation(ServletContext context, ServletRequest request, Map properties) {
    ResourceBundle rb =
        ProxyUtil.getBundle("oracle.sysman.si.server.ui.SiServerUiMsg", EMExecutionContext.getExecutionContext().getLocale());
    String targetName = (String) properties.get("target");
    if (targetName == null) {
        LOGGER.severe("Failed to valid the server deletion: targetName == null!");
        return rb.getString("SERVER_DELETION_INTERNAL_ERROR_MSG");
        }
    try {
        // The helper returns true when at least one access point was counted, so true leads to the
        // "not allowed" message and false to null.
        if (!isDeletionAllowed(targetName))
            return null;
        else
            return rb.getString("SERVER_TYPE_DELETION_NOT_ALLOWED_MSG");
        } catch (Exception ex) {
            LOGGER.severe("Failed to valid the server deletion: targetName == null!");
            return rb.getString("SERVER_DELETION_INTERNAL_ERROR_MSG");
        }
    }

    /**
     * Uses the execution context's connection. Query exceptions propagate to the caller, which
     * turns them into the internal-error message.
     */
    private boolean isDeletionAllowed(String targetName) throws Exception {
        Objects.requireNonNull(targetName, "targetName == null");
        boolean present = false;
        EMExecutionContext ec = EMExecutionContext.getExecutionContext();
        Connection connection = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            connection = ec.getConnection();
            stmt = connection.prepareStatement(ILOM_ACCESS_POINT_QUERY);
            stmt.setString(1, targetName);
            rs = stmt.executeQuery();
            if (rs.next()) {
                int count = rs.getInt("rowcount");
                if (count > 0) {
                     present = true;
                }
            }
        } finally {
            // Runs in finally so the connection, statement and result set are released even when
            // preparing or executing the query throws.
            JDBCUtil.close(connection, stmt, rs);
        }
        return present;
    }


    /**
     * Looks up the ILOM access point target that shares the server's target name; getAgents treats
     * a null result as a target with no agents.
     */
    public static DiscoveredTarget getApTarget(DiscoveredTarget target) {
        return DiscoveredTargetSF.getInstance().getTarget("oracle_si_server_ilom", target.getTargetName());
    }

    @Override
    public DiscoveredTargetMessageList customDelete(Connection conn, DiscoveredTarget target) {
        DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
        try {
            /*
             * Remove the SNMP subscription through the agents of the access point
             */
        SiServerAdminScript cmd = SiServerAdminScript.getSnmpUnsubscribeCmd(target, false);
        msgs.add(cmd.run());
            // Checks every message collected so far, so one failing agent is enough to add the
            // overall failure notice.
            if (!msgs.isAnyMessageError()) {
                msgs.add("oracle.sysman.si.discovery.ui.SiDiscoveryUiMsg", MessageType.NOTIFICATION,
                         "SI_SERVER_DELETE_SNMP_UNSUBS_SUCCESS", new Object[] { target.getTargetName() });
            } else {
                msgs.add("oracle.sysman.si.discovery.ui.SiDiscoveryUiMsg", MessageType.ERROR,
                         "SI_SERVER_DELETE_SNMP_UNSUBS_FAILURE_2", new Object[] { target.getTargetName() });
                LOGGER.warning("Failed to remove " + target.getTargetName() + "- SNMP subscription removal failed");
            }
        } catch (Exception ex) {
            msgs.add("oracle.sysman.si.discovery.ui.SiDiscoveryUiMsg", MessageType.ERROR,
                     "SI_SERVER_DELETE_SNMP_UNSUBS_FAILURE", new Object[] { target.getTargetName(), ex });
            LOGGER.warning("Failed to remove " + target.getTargetName() + "- SNMP subscription removal failed");
    }

        return msgs;
    }

    /**
     * Agent credentials are requested exactly when SNMP unsubscription is requested.
     */
    @Override
    public boolean isAgentCredentialsInputRequired(boolean snmpUnsubscribe) {
        return snmpUnsubscribe;
    }

    /**
     * Command run on the monitoring agents of the server's ILOM access point; handleResult turns
     * each agent's outcome into one message.
     */
    private static class SiServerAdminScript extends DiscoveredTargetCommand {
        /**
         * The executable and script path keep their percent-delimited placeholder tokens; this
         * class does not expand them.
         */
        private static final String SERVER_UNSUBSCRIBE_CMD = "%perlbin%/perl";
        private static final List<String> SERVER_UNSUBSCRIBE_ARGS =
            Collections.singletonList("%PLUGIN_ROOT%/scripts/server_hw/si_server_admin.pl");
        private static final String SI_SERVER_UI_RESOURCE_BUNDLE = "oracle.sysman.si.server.ui.SiServerUiMsg";

        private List<DiscoveredTargetMonitoringAgent> agents;
        private final DiscoveredTarget target;
        private final String stdin;


        private SiServerAdminScript(DiscoveredTarget target, String stdin, List<DiscoveredTargetMonitoringAgent> agents,
                                    boolean continueOnFailure) {
            this.target = target;
            this.stdin = stdin;
            this.agents = agents;
        }

        public static SiServerAdminScript getSnmpUnsubscribeCmd(DiscoveredTarget target, boolean continueOnFailure) throws SQLException,
                                                                                                                    InvalidEntityException,
                                                                                                                    EntityException,
                                                                                                                    EMCredentialException {
            String stdin = "";
            List<DiscoveredTargetMonitoringAgent> agents = getAgents (getApTarget(target));
            return new SiServerAdminScript(target, stdin, agents, continueOnFailure);
        }

        /**
         * A null target yields an immutable empty list; otherwise agents are loaded from the
         * repository and only those with an EMD URL are kept, so every returned agent has a URL
         * that run can parse.
         */
        public static List<DiscoveredTargetMonitoringAgent> getAgents(DiscoveredTarget target) {
            List<DiscoveredTargetMonitoringAgent> agentsList = Collections.emptyList();
            if (target != null) {
                DiscoveredTargetMonitoringAgents agents = target.getAgents();
                agents.tryInitializeFromRepository();
                agentsList = agents.getAllWithEmdUrlSet();
            }
            return agentsList;
        }

        /**
         * An empty agent list returns an empty message list before any credential lookup.
         * Otherwise it sends one request per agent and merges the resulting messages.
         */
        public DiscoveredTargetMessageList run() throws SQLException, InvalidEntityException, EntityException, EMCredentialException, URISyntaxException {
            /*
            * Get ssh username and private key file from DiscoveredTarget of AP
            */
            DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
            if (agents.isEmpty()) {
                return msgs;
            }
            // Index 0 holds the ILOM user name and index 1 the private key file, each an empty
            // string when unset.
            String[] sshCreds= getServerSshCreds(getApTarget(target));
            String dispatchHost = getDispatchHost(target);
            URI emdUri = null;
            for (DiscoveredTargetMonitoringAgent agent : agents) {
                emdUri = new URI(agent.getEmdUrl());
                int snmpPort = emdUri.getPort();
                String stdin;
                // The key file is appended only when present, giving e.g. "unsubscribe_snmp dh
                // admin 3872 /k/id" or "unsubscribe_snmp dh admin 3872".
                if (null != sshCreds[1] && !(sshCreds[1].isEmpty())) {
                    stdin = "unsubscribe_snmp " + dispatchHost + " " + sshCreds[0] + " " + snmpPort + " " + sshCreds[1];
                } else {
                    stdin = "unsubscribe_snmp " + dispatchHost + " " + sshCreds[0] + " " + snmpPort;
                }
                // Agents without a host credential reference are skipped silently, so they add no
                // message.
                if (null != agent.getAgentHostCredsReference()) {
                    DiscoveredTargetMessageList cmdMsgs = runCommand(target, agent, SERVER_UNSUBSCRIBE_CMD, SERVER_UNSUBSCRIBE_ARGS, stdin);
                    msgs.add(cmdMsgs);
                }
            }
            LOGGER.fine("SNMP subscriptions removed on all agent for " + target.getTargetName());
            return msgs;
        }

        @Override
        public DiscoveredTargetMessageList handleResult (DiscoveredTarget target, DiscoveredTargetMonitoringAgent agent,
                TMOperationInput input, TMOperationOutput output, TMOperationStatus status) {
            DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
            String stdout = output.getOutput();
            int exitCode = output.getExitCode();
            // Success needs both a SUCCEEDED status and exit code 0; any other combination is
            // reported as an error with a mapped reason.
            if (status == TMOperationStatus.SUCCEEDED && exitCode == 0) {
                msgs.add(SI_SERVER_UI_RESOURCE_BUNDLE, MessageType.NOTIFICATION, "SI_SNMP_UNSUBSCRIBE_SUC",
                        new Object[]{target.getTargetName(), agent.getEmdUrl(), status, exitCode, stdout });
            } else {
                String reason = getReason(stdout, exitCode);
                msgs.add(SI_SERVER_UI_RESOURCE_BUNDLE, MessageType.ERROR, "SI_SNMP_UNSUBSCRIBE_ERR",
                         new Object[]{target.getTargetName(), agent.getEmdUrl(), reason });
            }
            return msgs;
        }

        //Get user friendly message based on error code
        private String getReason(String stdout, int exitCode) {
            // The exit code is zero-padded to four digits, e.g. 7 becomes SI_SERVER_ERR_0007 and
            // -7 becomes SI_SERVER_ERR_-007.
            String msgKey = String.format("SI_SERVER_ERR_%04d", exitCode);
            ResourceBundle bundle = SiDiscoveryMsgUtil.getBundle(SI_SERVER_UI_RESOURCE_BUNDLE);
            // Falls back to the script's raw stdout when the bundle has no entry for that code.
            return bundle.containsKey(msgKey) ? bundle.getString(msgKey) : stdout;
        }

    /**
     * Reads the user name and private key file from the ilom_creds_set credential set of the given
     * target.
     */
    private static String[] getServerSshCreds(DiscoveredTarget target) throws EMCredentialException {
        String creds[] = { new String(""), new String("")};
        DiscoveredTargetCredentialsSet credSet = target.getCredentials().getCredentialSet("ilom_creds_set");
        EMCredential cred = credSet.getCredential();

    if (null != cred.getAttributeValue("username")) {
        creds[0] = new String(cred.getAttributeValue("username"));
    }

    if (null != cred.getAttributeValue("privatekeyfile")) {
        creds[1] = new String(cred.getAttributeValue("privatekeyfile"));
    }

    return creds;
    }
 }
}
