package oracle.sysman.xa.common.ahf;

import java.io.File;
import java.sql.Connection;

import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMEnvironment;
import oracle.sysman.emSDK.agent.client.TMOperationInput;
import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.agent.client.TMOperationStatus;
import oracle.sysman.emSDK.agent.client.TMUserDefinedOperation;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.apache.log4j.Logger;

/**
 * Function internal procedure which support Exadata Export AHF
 * Procedure which supports following steps:
 * 1) Copy AHF installer from agent to virtual platform AHF Stage Location using SFTP.
 */
public class AHFRemoteCopyInstaller implements Function {
    private static Logger mLogger = Logger.getLogger(AHFRemoteCopyInstaller.class);
    //Repository connection, valid during execution of this step
    private Connection m_repConn = null;
    /* SFTP script to run on agent side:
    1. Call java class to do SFTP operation.
    2. Exit with the return code of the java call.
    3. Delete temp file which was used for remote SFTP operation when the copy succeeded.
     */
    private String sftpScript = "   CLASSPATH=$emdRoot/sysman/jlib/emagentSDK.jar:$emdRoot/jlib/sshd-common.jar:$emdRoot/jlib/sshd-core.jar:$emdRoot/jlib/sshd-sftp.jar:$emdRoot/jlib/slf4j-api.jar:$PLUGIN_ROOT/archives/em-db-operation-pojo.jar \n" +
        "   AHF_CLASSNAME=oracle.sysman.ahf.operation.exadata.AHFSftpClient \n" +
        "   $JAVA_HOME/bin/java -classpath $CLASSPATH $AHF_CLASSNAME %s %s %s %s %s \n" +
        "   retValue=$? ; if [ $retValue -eq 0 ]; then rm -rf %s ; fi; exit $retValue; ";

    public Object execute(ExecutionContext ctx, Object[] arg) throws ProcedureException {
        try {
            m_repConn = ctx.getConnection();

            // With no Target argument nothing is copied and the step still reports "Success".
            if (arg != null && arg.length > 0) {
                Target tgt = (Target) arg[0];
                remoteCopy(tgt, ctx);
            }
            return "Success";
        } catch (Exception e) {
            throw new ProcedureException("Error while copying AHF installer from agent to virtual platform, " + e.getMessage());
        }
    }

    /**
     * Copy AHF installer using SFTP from agent host to virtual platform.
     * @param vpTarget Target Virtual host target name
     * @param ctx ExecutionContext runtime context for curren procedure job
     * @throws Exception if the copy fails
     */
    private void remoteCopy(Target vpTarget, ExecutionContext ctx) throws Exception {
        mLogger.info("Copying AHF installer to remote non-agent target : " + vpTarget);
        String agentHost = AHFUtil.readScalarVariable(vpTarget, "remoteAgentHost");
        String agentHostCred = AHFUtil.readScalarVariable(vpTarget, "remoteAgentHostCred");
        String agentHostCredOwner = AHFUtil.readScalarVariable(vpTarget, "remoteAgentHostCredOwner");
        String sftpTmpStageLocation = AHFUtil.readScalarVariable(vpTarget, "sftpTmpStageLocation");
        String ahfFileName = AHFUtil.readScalarVariable(vpTarget, "ahfFileName");
        String sftpUserName = AHFUtil.readScalarVariable(vpTarget, "sftpUserName");
        String sftpUserCredential = AHFUtil.readScalarVariable(vpTarget, "sftpUserCredential");
        String ahfStageDir = AHFUtil.readScalarVariable(vpTarget, "AHFExtractDir");

        TMClientFactory factory = TMClientFactory.getDefaultTMClientFactory();
        // The security context is fetched before the credential service is looked up.
        EMSecurityContext.getSecurityContext();
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        TMClient tmClient = factory.createTMClient(TargetID.generateID("host", agentHost));
        EMCredentialReference agentCredRef = AHFUtil.getHostNamedCredentialRef(cs, agentHost, agentHostCred, agentHostCredOwner);
        TMAuthScheme authScheme = agentCredRef.getTMAuthScheme(tmClient.getAgentURL());

        mLogger.info("Start copying AHF installer using SFTP client.");
        TMUserDefinedOperation operation = new TMUserDefinedOperation("/bin/sh", null);
        // Every value is shell-quoted because it is placed directly into a /bin/sh script. The
        // source path and the delete path are built the same way, so the file that gets removed is
        // the one that was copied.
        String finalScript = String.format(sftpScript, shellQuote(sftpUserName), shellQuote(sftpUserCredential),
                                           shellQuote(vpTarget.getName()),
                                           shellQuote(sftpTmpStageLocation + File.separator + ahfFileName),
                                           shellQuote(ahfStageDir),
                                           shellQuote(sftpTmpStageLocation + File.separator + ahfFileName));
        operation.setInput(finalScript);

        TMOperationInput opInput = operation.input();
        TMOperationOutput opOutput = operation.output();
        // These plugin variables set the paths the script uses for the classpath and the java
        // binary.
        TMEnvironment env = tmClient.getPluginEnvironment("oracle.sysman.xa");
        mLogger.info("Required Agent Env Values - emdRoot " + env.get("emdRoot") + " : " + env.get("PLUGIN_ROOT") + " : " + env.get("JAVA_HOME"));

        TMOperationStatus status = tmClient.performOperation(operation, authScheme, env, opInput, opOutput);
        // A FAILED status is only logged here. Success needs both SUCCEEDED and exit code 0, and
        // that is checked further down.
        if ("FAILED".contentEquals(status.toString())) {
            mLogger.error("Ouptput from tmClient.performOperation is \nOutput: " + opOutput.getOutput() + " Status : " +
                          status.toString() + " Error: " + opOutput.getError() + " Exit Code: " + opOutput.getExitCode());
        }

        //Console message to provide information with SFTP background.
        ctx.writeOutput("\n-------------------------------------------------------");
        ctx.writeOutput("\nUploading AHF Installer to Virtual Platform from Monitoring Agent:\n");
        ctx.writeOutput("\n     Virtual Platform: " + vpTarget);
        ctx.writeOutput("\n   AHF Stage Location: " + ahfStageDir);
        ctx.writeOutput("\n    Remote Agent Host: " + agentHost);
        ctx.writeOutput("\nRemote Stage Location: " + sftpTmpStageLocation + File.separator + ahfFileName);
        ctx.writeOutput("\n\nAHF installer will be copied from 'Remote Stage Location' to 'AHF Stage Location'. \n");
        // On success the script's standard output is shown as the source. Any other outcome is
        // written to the job log and ends the procedure.
        if (status == TMOperationStatus.SUCCEEDED && opOutput.getExitCode() == 0) {
            ctx.writeOutput("\n     Source: " + opOutput.getOutput());
            ctx.writeOutput("\n-------------------------------------------------------");
        } else {
            //Log to the job log and terminate procedure execution.
            AHFUtil.writeToJobLog(ctx, m_repConn, opOutput.getOutput(), true);
            throw new ProcedureException("Error while copying AHF installer, SFTP operation FAILED -" +
                                         opOutput.getOutput() + ". Pls check AHF Stage Location path permission.");
        }
    }

    /**
     * Wraps a value in single quotes so the shell passes it on as one literal word.
     */
    private static String shellQuote(String value) {
        // Each embedded ' becomes '\'' so it closes, escapes and reopens the quoting. For example,
        // a'b becomes 'a'\''b'. A null value becomes the literal word 'null'.
        return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
    }
}
