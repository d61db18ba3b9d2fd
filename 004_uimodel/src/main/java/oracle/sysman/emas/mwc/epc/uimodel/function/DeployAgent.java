/*
 * Runs as a compute step of a provisioning procedure. It reads the host, port, location and SSH
 * key properties of the current target, stores the root and oracle key pairs as one-task
 * credentials, and submits a push-agent job that carries those values as variables and
 * credentials. In shared mode it also looks up the agent target that shares the named site's
 * emd_url and passes it as the master agent. The job name is written back to the target as its
 * JobId property. Any failure is logged to the job log and rethrown as a ProcedureException.
 */
package oracle.sysman.emas.mwc.epc.uimodel.function;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonComputeStep;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.types.host.HostSSHCreds;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emas.mwc.epc.uimodel.util.DiscoveryUtil;

public class DeployAgent extends ProvCommonComputeStep {

    /**
     * Set from getConn() at the start of each execute call and used for the credential saves, the
     * job submission and the master agent lookup.
     */
    private Connection m_conn;
    private ExecutionContext ctx;

    @Override
    public Object execute(Object[] args) throws ProcedureException {
        // Declared outside the try so the catch block can name the job; it is still empty if the
        // failure happens before the name is built.
        String jobName = "";

        try {
            m_conn = getConn();

            Target lTarget = getCurrentTarget();

            // hostname,port,location details
            String lHost = getStringTargetProperty(lTarget, "Host");
            String lPort = getStringTargetProperty(lTarget, "Port");
            String lLocation = getStringTargetProperty(lTarget, "Location");

            //OS Credential details 
            getStringTargetProperty(lTarget, "OracleUser");
            getStringTargetProperty(lTarget, "OraclePassword");
            getStringTargetProperty(lTarget, "RootUser");
            getStringTargetProperty(lTarget, "RootPassword");

            String lRootSSHUser = getStringTargetProperty(lTarget, "RootSSHUser");
            String lRootSSHPubKey = getStringTargetProperty(lTarget, "RootSSHPubKey");
            String lRootSSHPvtKey = getStringTargetProperty(lTarget, "RootSSHPvtKey");

            String lOracleSSHUser = getStringTargetProperty(lTarget, "OracleSSHUser");
            String lOracleSSHPubKey = getStringTargetProperty(lTarget, "OracleSSHPubKey");
            String lOracleSSHPvtKey = getStringTargetProperty(lTarget, "OracleSSHPvtKey");

            // EPC_SITE_NAME is read only for the shared-mode master agent lookup; PUSH_AGENT_MODE
            // is passed to the job unchanged as agent_deployment_type.
            String siteName = getVariableValueAsString("EPC_SITE_NAME");
            String pushAgMode = getVariableValueAsString("PUSH_AGENT_MODE");

            writeDebugMsgToJobLog(" :: HOST : " + lHost + "\n :: PORT : " + lPort + "\n :: LOCATION : " + lLocation);

            // Create HostSSHCreds objects for the key pair to be saved
            HostSSHCreds credRootUserSSH = HostSSHCreds.createHostSSHCreds(lRootSSHUser, lRootSSHPubKey, lRootSSHPvtKey,
                    "SUDO", "root", null);
            // Both key pairs use SUDO privilege delegation, one running as root and the other as
            // oracle; the job tells them apart later by their credential names.
            HostSSHCreds credOracleUserSSH = HostSSHCreds.createHostSSHCreds(lOracleSSHUser, lOracleSSHPubKey,
                    lOracleSSHPvtKey, "SUDO", "oracle", null);

            // Create the credential info for a one-task key pair
            EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
            // One-task scope; this same info object backs both references created below.
            info.setCredScope(EMCredentialInfo.CredScope.CRED_SCOPE_ONETASK);

            EMCredentialService svc = EMSecurityContext.getCredentialService();

            // Create the credential reference
            EMCredentialReference refOracleUserSSH = EMCredentialObjectFactory.createCredentialReferenceUsingNewCred(
                    credOracleUserSSH, info, null, EMCredentialObjectFactory.createDefaultActivity());
            EMCredentialReference refRootUserSSH = EMCredentialObjectFactory.createCredentialReferenceUsingNewCred(credRootUserSSH,
                    info, null, EMCredentialObjectFactory.createDefaultActivity());

            // Persist the credential references for the one-task key pairs
            svc.saveCredentialReference(m_conn, refOracleUserSSH);
            // Both references are persisted before the job is submitted, because the job refers to
            // them through addJobCredential.
            svc.saveCredentialReference(m_conn, refRootUserSSH);

            // job name is the host name and a time stamp
            String formatted = DiscoveryUtil.getCurrentDateString();
            // For example, host "node1" gives "PushAgent_node1_" followed by the date string from
            // DiscoveryUtil.
            jobName = "PushAgent_" + lHost + "_" + formatted;

            Job job = Job.createForNew(jobName, "ViPushEMAgent", "ViPushEMAgent");

            // creating single host job target for the credentials
            JobTarget target = new JobTarget(null, "host");

            // add target details to job variables
            JobVariable varHost = new JobVariable("agent_hostname", lHost);
            job.addVariable(varHost);

            JobVariable varDepType = new JobVariable("agent_deployment_type", pushAgMode);
            job.addVariable(varDepType);

            JobVariable varConfigPswd = new JobVariable("configure_pssword", "false");
            JobVariable varConfigHost = new JobVariable("configure_host", "true");
            JobVariable varSMmode = new JobVariable("exalogic_sm_mode", "true");

            // The %RUNAS% and %COMMAND% placeholders are stored literally in the variable value.
            JobVariable varPdp = new JobVariable("pdp_settings", "/usr/bin/sudo -u %RUNAS% %COMMAND%");

            job.addVariable(varPdp);

            job.addVariable(varConfigPswd);
            job.addVariable(varConfigHost);

            job.addVariable(varSMmode);

            // Only "shared" mode adds master_agent; any other mode skips the lookup. Calling
            // equals on the literal means a null mode takes that branch too instead of throwing.
            if ("shared".equals(pushAgMode)) {

                // If no agent row matches, master_agent is set to an empty string.
                String masterAgent = getMasterAgentTargetName(m_conn, siteName);
                JobVariable varMasterAg = new JobVariable("master_agent", masterAgent);
                job.addVariable(varMasterAg);
            }

            // Both credentials are bound to the same host job target, which was built with a null
            // name.
            job.addJobCredential(target, "OracleSSHKeyCred", refOracleUserSSH);
            job.addJobCredential(target, "RootSSHKeyCred", refRootUserSSH);

            JobManager jobManager = JobManager.instance();
            //Submit the job
            jobManager.submitJob(m_conn, job);

            // Holds this step instance's monitor while the JobId target property is written.
            synchronized (this) {

                // set the job name property of the current target

                setTargetPropertyForStringVal(lTarget, "JobId", jobName);

            }

            writeDebugMsgToJobLog("Successfully submitted agent push job " + jobName);

            return null;

        } catch (Exception e) {

            writeDebugMsgToJobLog("Issue in the execute method" + "\n");
            writeDebugMsgToJobLog("Submission Failed agent push job " + jobName + "\n");
            writeDebugMsgToJobLog(e.getMessage());

            // Wraps any exception, including one raised after the job was already submitted, so
            // the step is reported as failed.
            throw new ProcedureException("Exception in deployAgent", e);
        }

    }

    /**
     * Returns the target name of an oracle_emd target whose emd_url equals that of the
     * oracle_nimbula_site target named pSiteName after trimming. It returns "" when no row
     * matches, and only the first row when several do, since the query has no ORDER BY. A null
     * site name throws from trim.
     */
    private String getMasterAgentTargetName(Connection pCon, String pSiteName) throws Exception {
        String retu = "";

        PreparedStatement lPrepStAg = null;
        ResultSet lRSAg = null;

        String lAgSQL = "select ag.target_name from mgmt$target ag, mgmt$target site where ag.emd_url = site.emd_url "
                + "and ag.target_type = 'oracle_emd' and site.target_type = 'oracle_nimbula_site' and site.target_name = :1";

        try {
            lPrepStAg = pCon.prepareStatement(lAgSQL);
            lPrepStAg.clearParameters();

            lPrepStAg.setString(1, pSiteName.trim());

            lRSAg = lPrepStAg.executeQuery();

            if (lRSAg.next()) {

                retu = lRSAg.getString(1);
            }

        } catch (Exception ex) {

            // Rethrown unchanged; the finally block closes the statement and result set on both
            // paths.
            throw ex;
        } finally {

            JDBCUtil.close(lPrepStAg, lRSAg);
        }

        return retu;
    }

}
