/*
 * Job step that deletes the input file a service procedure leaves in a host's working directory.
 * It first resolves the working directory, the first host target with its default host credential,
 * and the agent's stage directory, then skips the deletion when the working and stage directories
 * match. The file name depends on which procedure is running, and a failed remote call or a
 * nonzero exit code fails the step with a ProcedureException. All fields are filled by initialize,
 * which execute calls before reading them.
 */
package oracle.sysman.ssa.dbaas.model.common.func;

import java.util.List;

import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMEnvironment;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.Target;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.ssa.common.model.func.SsaCommonComputeStep;

public class CleanupInputFile extends SsaCommonComputeStep
{

    private TargetInstance         m_targetInstance;
    private TargetList             dbTarget;
    /**
     * Credential stored under defaultHostCred on the first host target, used for the remote
     * delete.
     */
    private EMCredentialReference  emCrdeRef;
    private Target                 target;
    private String                 workDir;
    private String                 emStageDir;

    public Object execute() throws ProcedureException
    {
        this.writeDebugMsgToJobLog("\n\n Start of Cleanup input file");
        initialize();
        // equalsIgnoreCase is false for a null emStageDir, so a stage directory that could not be
        // read still leads to the delete; case is ignored, so C:\Work and c:\work count as the
        // same directory.
        if (!(workDir.equalsIgnoreCase(emStageDir))) {

            final String procName = this.getExecData().getProcedure().getName();

            String inputFileName = "";
            // Provisioning procedures, matched by exact name, leave scriptInputFile.txt; every
            // other procedure is taken to leave delScriptInputFile.txt.
            if (procName.equals("Create_Database_as_a_Service") || 
                procName.equals("Schema_as_a_Service") ||
                procName.equals("Pdb_as_a_Service"))
            {
               	inputFileName = workDir + "/" + "scriptInputFile.txt";
            } else
            {
               	inputFileName = workDir + "/" + "delScriptInputFile.txt";
            }
            // Each backslash is doubled, so a work dir a\b gives a\\b/scriptInputFile.txt before
            // the path is handed to deleteDir.
            inputFileName = inputFileName.replace("\\", "\\\\") ;
            this.writeDebugMsgToJobLog("\n\tCleanup input file : "+inputFileName);

            try {
                final int exitCode = deleteDir(target, emCrdeRef, inputFileName);
                // Only exit code 0 counts as success; any other code is logged and fails the step.
                if (exitCode != 0) {
                    this.writeErrMsgToJobLog("Can not delete : " + inputFileName);
                    throw new ProcedureException("Can not delete : " + inputFileName);
                }
            }
            catch (final RemoteOperationException e) {
                this.writeErrMsgToJobLog("Can not delete dir due to TargetException : " + e.getCause());
                throw new ProcedureException("Can not delete dir due to TargetException : " + e.getCause());
            }
            catch (final CommException e) {
                this.writeErrMsgToJobLog("Can not delete dir due to TargetException : " + e.getCause());
                throw new ProcedureException("Can not delete dir due to TargetException : " + e.getCause());
            }

        }

        this.writeDebugMsgToJobLog("\n\nCompleted cleanup of input file");
        return null;
    }

    private void initialize() throws ProcedureException
    {
        workDir = getVariableValueAsString("WORK_DIR");
        this.dbTarget = getTargetList("HOST_TARGET_LIST");
        final List<oracle.sysman.emSDK.core.job.procedure.configuration.Target> dbTargetList = dbTarget.getValues();

        // Only the first entry of HOST_TARGET_LIST is used; a null or empty list fails the step.
        if ((dbTargetList != null) && (dbTargetList.size() >= 1)) {
            final oracle.sysman.emSDK.core.job.procedure.configuration.Target hostTarget = dbTargetList.get(0);
            this.emCrdeRef = (EMCredentialReference) hostTarget.getCredentials().get("defaultHostCred");

            try {
                this.m_targetInstance = TargetManager.getInstance().getTargetInstance(hostTarget.getName(), hostTarget.getType());
                // The delete runs against the host that the target instance lives on, and that
                // host's agent URL is then used to read the plugin environment.
                target = new JobTarget(m_targetInstance.getHost(), "host");
                final String emdURL = TargetManager.getInstance().getAgentEmdUrl(target.getName(), "host", getConn());
                final TMClient tmClient = TMClientFactory.getTMClient(emdURL);
                final TMEnvironment env = tmClient.getPluginEnvironment(null);
                if (env != null) {
                    emStageDir = env.get("emStageDir");
                    this.writeDebugMsgToJobLog("\n\tSince stage dir and work dir is same skipping cleanup of input file");
                }
            }
            catch (final TargetException e) {
                this.writeErrMsgToJobLog("Unable to get taget instance");
                throw new ProcedureException("Unable to get taget instance");

            }

            catch (final Exception e) {
                this.writeErrMsgToJobLog("Unable to fetch TM client agent properties. " + e.getCause());
            }

        } else {
            this.writeErrMsgToJobLog("Unable to get target information to create stage directory");
            throw new ProcedureException("Unable to get target information to create stage directory");

        }

    }

}
