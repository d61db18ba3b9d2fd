/*
 * After an Exadata storage cell target is promoted, this sets up SNMP monitoring for it by
 * submitting one CellSubscription job, but only when ExacellCustomPromotionSF reports that the
 * installed CellSubscription job type is version 2.0 or later. Otherwise it posts a warning. The
 * job is built from credential sets selected on the discovered target: admin or ExaCLI, SNMP, and
 * the host credentials of the monitoring agent and of an optional backup agent. Each credential is
 * first saved as a new instance-scoped credential in the store, and the job carries the resulting
 * references. Every outcome is added to the target's message list. The process stops at the first
 * missing or failed prerequisite, and targets that were already managed get no job.
 */
package oracle.sysman.si.discovery.model.target.exacell;

import static oracle.sysman.emSDK.util.logging.MessageType.ERROR;
import static oracle.sysman.emSDK.util.logging.MessageType.NOTIFICATION;
import static oracle.sysman.emSDK.util.logging.MessageType.WARNING;
import static oracle.sysman.si.discovery.model.target.exacell.ExacellDiscoveryMsgID.EXACELL_AGENT_CREDENTIALS_NOT_SET_CANNOT_SETUP_SNMP;
import static oracle.sysman.si.discovery.model.target.exacell.ExacellDiscoveryMsgID.EXACELL_CREDENTIALS_NOT_SET_CANNOT_SETUP_SNMP;
import static oracle.sysman.si.discovery.model.target.exacell.ExacellDiscoveryMsgID.EXACELL_SETUP_SNMP_SUCCESSFULL;
import static oracle.sysman.si.discovery.model.target.exacell.ExacellDiscoveryMsgID.EXACELL_SNMP_CREDENTIALS_NOT_SET_CANNOT_SETUP_SNMP;
import static oracle.sysman.si.discovery.model.target.exacell.ExacellDiscoveryMsgID.EXACELL_SNMP_SETUP_FAILED;
import static oracle.sysman.si.discovery.model.target.exacell.ExacellDiscoveryMsgID.EXACELL_SNMP_SKIPPED;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.job.model.Target;
import oracle.sysman.emSDK.job.model.Variable;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.si.discovery.model.target.DiscoveredTarget;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetCredentialsSet;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetCustomPromotion;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMonitoringAgent;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMonitoringAgents;

public class ExacellCustomPromotion implements DiscoveredTargetCustomPromotion {
    /**
     * Base name of the resource bundle that holds the texts for every ExacellDiscoveryMsgID key
     * posted here. Credential failures are the exception: they use a different bundle.
     */
    private static final String MSGS_BUNDLE = ExacellDiscoveryMsg.class.getName();
    /**
     * Names of credential sets looked up on the discovered target. Only sets marked selected yield
     * a credential.
     */
    public static final String CELL_CREDS_SET_NAME = "ExaAdminCreds";
    public static final String CELL_EXACLI_SET_NAME = "ExaCLIMonitoringCreds";
    public static final String CELL_SNMP_CREDS_SET_NAME = "monCredentials";
    /**
     * Compared with the SNMP credential's type name to choose the job usage name. Only an exact
     * match with the V1 name picks snmpV1Creds.
     */
    public static final String SNMPV1_CREDS_TYPE = "SNMPV1Creds";
    public static final String SNMPV3_CREDS_TYPE = "SNMPV3Creds";
    /**
     * Job type of the submitted job, followed by the usage names for job credentials and the names
     * of job variables attached in setupSnmpSubscription.
     */
    private static final String JOB_TYPE = "CellSubscription";
    private static final String JOB_AGENT_CREDS_USAGE = "agentCreds";
    private static final String JOB_AGENT_BACKUP_CREDS_USAGE = "bkAgentCreds";
    private static final String JOB_AGENT_URL = "agentURL";
    private static final String JOB_AGENT_BACKUP_URL = "bkAgentURL";
    private static final String JOB_EXACLI_CREDS_USAGE = "exacliCreds";
    private static final String JOB_EXA_CREDS_USAGE = "exaCreds";
    private static final String JOB_SNMP_V1_CREDS_USAGE = "snmpV1Creds";
    private static final String JOB_SNMP_V3_CREDS_USAGE = "snmpV3Creds";
    private static final String JOB_SOURCE_PARAM_PORTS = "exa_secure_ports";
    private static final String JOB_SOURCE_PARAM_ADMIN_COMMAND = "exa_admin_command";
    private static final String JOB_SOURCE_PARAM_EXACLI_SUPPORT = "exacli_support";

    @Override
    public String getTargetType()
    {
        // The same target type string is used for the JobTarget and the job target type when the
        // subscription job is built.
        return "oracle_exadata";
    }

    @Override
    public boolean prePromotion(final DiscoveredTarget discoveredTarget, final boolean isAlreadyManaged, final Connection conn) {
        // No work before promotion; the method returns true in every case.
        return true;
    }

    @Override
    public void postPromotion(final DiscoveredTarget discoveredTarget, final boolean isAlreadyManaged, final Connection conn) {
        // The support check runs on every call. It reads the highest CellSubscription job-type
        // version from the repository; a missing version, or anything below 2.0, means the feature
        // is unsupported and the SNMP setup is skipped with a warning.
        if (new ExacellCustomPromotionSF().isExadataSnmpSubscriptionSupported()) {
            setupSnmpSubscription(discoveredTarget, isAlreadyManaged);
        } else {
            discoveredTarget.getMessages().add(MSGS_BUNDLE, discoveredTarget, WARNING, EXACELL_SNMP_SKIPPED, discoveredTarget.getTargetDisplayName());
        }
    }

    /**
     * Sets up SNMP subscription for Exadata Storage Cell Target being promoted.
     * Should not setup SNMP subscription for already managed Targets on rediscovery.
     *
     * @param discoveredTarget    {@link DiscoveredTarget} being promoted
     * @param isAlreadyManaged    a boolean value signalling if the given Target instance was
     *                            already managed or not before the current Promotion operation
     */
    private void setupSnmpSubscription(final DiscoveredTarget discoveredTarget, final boolean isAlreadyManaged) {
        // Returning here, before any lookup, means nothing is saved to the credential store and no
        // message is added on rediscovery.
        if (isAlreadyManaged) {
            // do not setup SNMP subscription for targets being re-discovered
            return;
        }
        final DiscoveredTargetMessageList promotionMsgs = discoveredTarget.getMessages();
        // SNMP credentials are checked before admin credentials, so when both are missing only the
        // SNMP error is reported.
        final EMCredential snmpCreds = getCredential(discoveredTarget, CELL_SNMP_CREDS_SET_NAME);
        if (snmpCreds == null) {
            promotionMsgs.add(MSGS_BUNDLE, discoveredTarget, ERROR,
                          EXACELL_SNMP_CREDENTIALS_NOT_SET_CANNOT_SETUP_SNMP, discoveredTarget.getTargetDisplayName());
            return;
        }
        final EMCredential cellCliCreds = getCredential(discoveredTarget, CELL_CREDS_SET_NAME);
        final EMCredential exaCliCreds = getCredential(discoveredTarget, CELL_EXACLI_SET_NAME);
        // Either admin set is enough. For example, with only ExaCLI selected, cellCliCreds is
        // null, so adminCreds is exaCliCreds and setupExaCli becomes true.
        if (cellCliCreds == null && exaCliCreds == null) {
            promotionMsgs.add(MSGS_BUNDLE, discoveredTarget, ERROR,
                          EXACELL_CREDENTIALS_NOT_SET_CANNOT_SETUP_SNMP, discoveredTarget.getTargetDisplayName());
            return;
        }
        // Admin credentials win when both are selected. setupExaCli is true only when the ExaCLI
        // credentials are the ones used, so each reference is sent under its own usage name.
        final EMCredential adminCreds = cellCliCreds != null ? cellCliCreds : exaCliCreds;
        final EMCredentialReference adminCredRef = convertToCredentialRef(adminCreds, discoveredTarget);
        final EMCredentialReference snmpCredRef = convertToCredentialRef(snmpCreds, discoveredTarget);
        // A null reference here means saving or resolving the credential failed, and
        // convertToCredentialRef has already posted a CREDS_EXCEPTION message. The method
        // therefore returns without adding another.
        if (adminCredRef == null || snmpCredRef == null) {
            return;
        }

        // setup SNMP subscription job
        final boolean setupExaCli = cellCliCreds == null;
        final DiscoveredTargetMonitoringAgents agents = discoveredTarget.getAgents();
        // Null when the agent has no host credentials reference, or when converting them fails.
        // Only the monitoring agent is required; the backup agent may be missing.
        final EMCredentialReference monitoringAgentCredRef = getAgentCredentialRef(agents.getMonitoringAgent(), discoveredTarget);
        if (monitoringAgentCredRef == null) {
            promotionMsgs.add(MSGS_BUNDLE, discoveredTarget, ERROR,
                          EXACELL_AGENT_CREDENTIALS_NOT_SET_CANNOT_SETUP_SNMP, agents.getMonitoringAgent().getEmdUrl(), discoveredTarget.getTargetDisplayName());
            return;
        }
        // Nothing is posted when this is null: the job simply goes out without backup agent
        // credentials or URL.
        final EMCredentialReference backupAgentCredRef = getAgentCredentialRef(agents.getBackupAgent(), discoveredTarget);

        final JobTarget target = new JobTarget(discoveredTarget.getTargetName(), "oracle_exadata");
        // The millisecond suffix keeps names of jobs created at different moments distinct. The
        // same string also serves as the job description argument.
        final String jobName = "Exadata Storage Cell SNMP Subscription #" + System.currentTimeMillis();
        final Job job = Job.createForNew(jobName, JOB_TYPE, jobName);
        job.setJobTargetType("oracle_exadata");
        job.addJobCredential(target, setupExaCli ? JOB_EXACLI_CREDS_USAGE : JOB_EXA_CREDS_USAGE, adminCredRef);
        // Any type name other than SNMPV1Creds, including SNMPV3Creds, is sent under the V3 usage
        // name.
        job.addJobCredential(target, snmpCreds.getCredTypeName().equals(SNMPV1_CREDS_TYPE) ? JOB_SNMP_V1_CREDS_USAGE : JOB_SNMP_V3_CREDS_USAGE, snmpCredRef);
        job.addTargets(new Target[] {target});

        final List<Variable> jobVariables = new ArrayList<>();
        // Job variables: the admin command is fixed to snmp, the secure ports list holds the
        // single port 22, and exacli_support is the text "true" or "false" taken from setupExaCli.
        jobVariables.add(new JobVariable("args", " "));
        jobVariables.add(new JobVariable(JOB_SOURCE_PARAM_ADMIN_COMMAND, "snmp"));
        jobVariables.add(new JobVariable(JOB_SOURCE_PARAM_PORTS, new String[] {"22"}));
        jobVariables.add(new JobVariable(JOB_SOURCE_PARAM_EXACLI_SUPPORT, Boolean.toString(setupExaCli)));

        job.addJobCredential(target, JOB_AGENT_CREDS_USAGE, monitoringAgentCredRef);
        // The monitoring agent's URL travels with its credentials, so the job knows which agent
        // each credential belongs to. The backup agent gets the same pair under the bk names.
        jobVariables.add(new JobVariable(JOB_AGENT_URL, agents.getMonitoringAgent().getEmdUrl()));

        if (backupAgentCredRef != null) {
            job.addJobCredential(target, JOB_AGENT_BACKUP_CREDS_USAGE, backupAgentCredRef);
            jobVariables.add(new JobVariable(JOB_AGENT_BACKUP_URL, agents.getBackupAgent().getEmdUrl()));
        }
        job.addVariables(jobVariables);
        job.setSchedule(new Schedule());
        // The connection comes from the security context and is closed by try-with-resources. The
        // commit after submitJob makes the job persist. Only SQLException is caught; on failure
        // the exception becomes message argument {1}, and the early return stops the success
        // notification.
        try (final Connection connection = EMSecurityContext.getSecurityContext().getConnection()) {
            JobManager.instance().submitJob(connection, job);
            connection.commit();
        } catch (SQLException e) {
            promotionMsgs.add(MSGS_BUNDLE, discoveredTarget, ERROR,
                              EXACELL_SNMP_SETUP_FAILED, discoveredTarget.getTargetDisplayName(), e);
            return;
        }
        promotionMsgs.add(MSGS_BUNDLE, discoveredTarget, NOTIFICATION,
                          EXACELL_SETUP_SNMP_SUCCESSFULL, discoveredTarget.getTargetDisplayName());
    }

    /**
     * Resolves the identifier returned by createCredential into a reference that can be attached
     * to a job.
     */
    private static EMCredentialReference getCredentialRef(final String credentialGuid) throws EMCredentialException
    {
        return EMSecurityContext.getCredentialService().getCredentialReference(credentialGuid);
    }

    /**
     * Every call stores a new credential. It goes into the TARGETS stripe with instance scope for
     * the given target, under a name built from the credential type, a fixed infix and the current
     * milliseconds, for example "SNMPV3Creds_Exadata_Job_Credentials_" followed by the millis.
     * Returns what createCredential returns, which callers treat as the credential's identifier.
     */
    private static String saveCredential(final EMCredential credential,
                                         final String targetName,
                                         final String targetType)
        throws EMCredentialException
    {
        final String credentialName = credential.getCredTypeName() + "_Exadata_Job_Credentials_" + System.currentTimeMillis();
        final EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
        info.setStripeName("TARGETS");
        info.setCredName(credentialName);
        info.setCredScope(EMCredentialInfo.CredScope.CRED_SCOPE_INSTANCE);
        info.setTargetType(targetType);
        info.setTargetName(targetName);
        // An SQLException from opening, using or closing the connection is wrapped in
        // EMCredentialException with code UnknownError. Callers therefore handle a single
        // exception type, and the text names the target and the credential type.
        try (final Connection connection = EMSecurityContext.getSecurityContext().getConnection()) {
            return EMSecurityContext.getCredentialService().createCredential(connection, info, credential);
        } catch (SQLException e) {
            throw new EMCredentialException(EMCredentialException.ErrorCode.UnknownError,
                                            String.format("Unable to save target credentials. Target name: %s, target type: %s, credential type: %s",
                                                          targetName, targetType, credential.getCredTypeName()), e);
        }
    }

    /**
     * Gets the credentials from the Credential Set with given name
     *
     * @param discoveredTarget  {@link DiscoveredTarget} that contains Credential Sets
     * @param credSetName       {@link String} containing the Credential Set name
     * @return {@link EMCredential} instance from the Credential Set with given name
     */
    private EMCredential getCredential(final DiscoveredTarget discoveredTarget, final String credSetName)
    {
        // Returns null in two cases: the set is not selected, or reading it throws
        // EMCredentialException. The second case also posts a CREDS_EXCEPTION message, so callers
        // only need a null check.
        EMCredential creds = null;
        try {
            final DiscoveredTargetCredentialsSet credSet = discoveredTarget.getCredentials().getCredentialSet(credSetName);
            if (credSet.isSelected()) {
                creds = credSet.getCredential();
            }
        } catch (EMCredentialException e) {
            addCredentialException(discoveredTarget, e);
        }
        return creds;
    }

    /**
     * Converts given {@link EMCredential} instance into {@link EMCredentialReference}
     * by saving it in the Credential Store
     *
     * @param credential        {@link EMCredential} to be converted
     * @param discoveredTarget  {@link DiscoveredTarget} that contains the Credential Set
     * @return {@link EMCredentialReference} created from the given {@link EMCredential}
     */
    private EMCredentialReference convertToCredentialRef(final EMCredential credential, final DiscoveredTarget discoveredTarget)
    {
        // A null credential yields null with no message. Otherwise the credential is saved first
        // and then resolved by its identifier; a failure in either step posts a CREDS_EXCEPTION
        // message and returns null.
        if (credential == null) {
            return null;
        }
        EMCredentialReference credReference = null;
        try {
            final String credGuid = saveCredential(credential, discoveredTarget.getTargetName(), discoveredTarget.getTargetType());
            credReference = getCredentialRef(credGuid);
        } catch (EMCredentialException e) {
            addCredentialException(discoveredTarget, e);
        }
        return credReference;
    }

    /**
     * Extracts the agent credentials from the {@link DiscoveredTargetMonitoringAgent}
     * instance and converts it to {@link EMCredentialReference}.
     *
     * @param targetMonitoringAgent {@link DiscoveredTargetMonitoringAgent} that contains
     *                              the host credentials to be converted
     * @param discoveredTarget {@link DiscoveredTarget} that contains the Credential Set
     * @return {@link EMCredentialReference} instance created from the agent credentials
     */
    private EMCredentialReference getAgentCredentialRef(final DiscoveredTargetMonitoringAgent targetMonitoringAgent, final DiscoveredTarget discoveredTarget)
    {
        // A missing agent or missing host credentials returns null silently. The caller decides
        // whether that is an error: it is for the monitoring agent and not for the backup agent.
        if (targetMonitoringAgent == null || targetMonitoringAgent.getAgentHostCredsReference() == null) {
            return null;
        }
        EMCredentialReference credReference = null;
        try {
            final EMCredential credential = targetMonitoringAgent.getAgentHostCredsReference().getCredential();
            credReference = convertToCredentialRef(credential, discoveredTarget);
        } catch (EMCredentialException e) {
            addCredentialException(discoveredTarget, e);
        }
        return credReference;
    }

    /**
     * Adds a credential exception message to the given discovered target
     *
     * @param discoveredTarget {@link DiscoveredTarget} to add the message
     * @param e                {@link EMCredentialException} instance
     */
    private void addCredentialException(final DiscoveredTarget discoveredTarget, final EMCredentialException e)
    {
        // Credential errors use the general discovery model bundle and its CREDS_EXCEPTION key
        // rather than MSGS_BUNDLE, with the exception passed as the message argument.
        final String desId = "oracle.sysman.si.discovery.model.SiDiscoveryModelMsg";
        discoveredTarget.getMessages().add(desId, discoveredTarget, ERROR, "CREDS_EXCEPTION", e);
    }
}
