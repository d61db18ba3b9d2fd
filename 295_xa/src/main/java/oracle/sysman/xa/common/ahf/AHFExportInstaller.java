/*
 * Copies an AHF installer file from a local path to a target host through the agent client, as one
 * procedure step. execute reads the target's scalar variables, builds the destination path and
 * hands the copy to the inner AHFUploader. The uploader resolves a credential and a privileged
 * agent client, runs mkdir -p and then ls on the remote side, and skips the copy when the file is
 * already there. Otherwise it starts a resumable put and polls until the transfer leaves the
 * pending state. For oracle_si_host_remote targets the file goes to a per-target folder under /tmp
 * and is reached through the remote agent host.
 */
package oracle.sysman.xa.common.ahf;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.util.LinkedList;
import java.util.List;

import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.client.TMAsynchronousTaskHandle;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMOperationInput;
import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.agent.client.TMOperationStatus;
import oracle.sysman.emSDK.agent.client.TMUserDefinedOperation;
import oracle.sysman.emSDK.agent.comm.exception.CommIOException;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;

import org.apache.log4j.Logger;

/**
 * Function internal procedure which support Exadata Export AHF
 * Procedure which supports following steps:
 * 1) Copy AHF installer from local EM middle tier to ahfExtractDir location on installHosts
 */
public class AHFExportInstaller implements Function {

    /**
     * Static and shared with the inner uploader, which logs each remote operation and its result
     * through it.
     */
    private static Logger mLogger = Logger.getLogger(AHFExportInstaller.class);

    //Repository connection, valid during execution of this step
    private Connection m_repConn = null;

    /**
     * Main entry point for procedure step execution.
     */
    public Object execute(ExecutionContext ctx, Object[] arg) throws ProcedureException {
        // A CommIOException goes to the job log and is rethrown with its own message. Any other
        // exception, including the ProcedureExceptions thrown inside this block, is rewrapped with
        // the "Error during step RemoteCopy" prefix.
        try {

            // Kept in a field so the job-log calls, including the one in the catch block, can use
            // the same connection.
            m_repConn = ctx.getConnection();

            ExecutionData execData = ctx.getExecutionData();
            TargetList installHostList = execData.getTargetList("installHostList");

            // Runs on every call, before the target argument is checked.
            AHFUtil.getSelfUpdateId(installHostList,m_repConn);

            // With no target argument nothing is copied, yet the step still returns "Success".
            if (arg != null && arg.length > 0) {
                Target tgt = (Target) arg[0];
                String AHF_ZIPFILE = AHFUtil.readScalarVariable(tgt,"ahfFileName");
                String SOURCE_FILE = AHFUtil.readScalarVariable(tgt,"localFilePath");
                String ARU_FILE = AHFUtil.readScalarVariable(tgt,"aruFileName");

                // All three variables must be non-null and non-empty. If any one is missing, the
                // step throws before it builds a path or contacts an agent.
                if ( ARU_FILE == null || ARU_FILE.isEmpty() || AHF_ZIPFILE == null || AHF_ZIPFILE.isEmpty() || SOURCE_FILE == null || SOURCE_FILE.isEmpty() ) {
                    throw new ProcedureException("ERROR: Missing AHF information in Self Update, check: ahfFileName," +
                                                 "localFilePath,aruFileName" + "\n");
                }

                //Need prefix for virtual platforms because they have diffrent location to copy the installer.
                //Once installer uploaded per host on virtual platform they will copy installer from this temp location to 'ahfExtractDir' location.
                String DEST_FILE =  AHFUtil.readScalarVariable(tgt,"AHFExtractDir") + File.separator + AHF_ZIPFILE;
                // Example: a target vp1 of this type with ahfFileName ahf.zip gets
                // /tmp/vp1/ahf.zip when the separator is "/". Any other type gets the
                // AHFExtractDir value followed by the separator and ahf.zip.
                if ( "oracle_si_host_remote".equals(tgt.getType()) ) {
                    DEST_FILE = "/tmp" + File.separator + tgt.getName() + File.separator + AHF_ZIPFILE;
                }

                // Read here only for the console output; the uploader reads the same variable
                // again itself.
                String remoteAgentHost = AHFUtil.readScalarVariable(tgt,"remoteAgentHost");

                ctx.writeOutput("\n---------------------------------------------------");
                ctx.writeOutput("\n Download AHF installer from Self Update");
                ctx.writeOutput("\n      Target: " + tgt);
                if ( remoteAgentHost != null) {
                    ctx.writeOutput("\nAgent Target: " + remoteAgentHost);
                }
                ctx.writeOutput("\n     Source: " + SOURCE_FILE);
                ctx.writeOutput("\nDestination: " + DEST_FILE);

                AHFUploader uploader = new AHFUploader(tgt);
                // upload returns 0 after a completed put and 2 when the destination already
                // exists. A failure throws instead of returning a code.
                int retVal = uploader.upload(SOURCE_FILE, DEST_FILE);
                if (retVal == 2) {
                    ctx.writeOutput(" (File already exist)");
                }
                ctx.writeOutput("\n\n---------------------------------------------------\n");
                // Reached only when upload returned, so the success entry is written after either
                // a completed copy or a skipped one.
                AHFUtil.writeToJobLog(ctx,m_repConn,"Successfully exported AHF binaries to install host.",true);
            }
            return "Success";

        } catch (CommIOException cioex) {
            // Only this path writes to the job log before rethrowing; the generic catch below only
            // wraps the message.
            AHFUtil.writeToJobLog(ctx,m_repConn,cioex.getMessage(),true);
            throw new ProcedureException(cioex.getMessage());
        } catch (Exception e) {
            // This also catches the ProcedureException from the missing-variable check and from
            // upload, so their messages appear after this prefix.
            throw new ProcedureException("Error during step RemoteCopy :" + e.getMessage());
        }
    }

    /**
     * Inner, non-static class. It holds the target and the remote agent settings read at
     * construction. setup must run before checkIfFileExist or any transfer, because it fills
     * authScheme and tmClient; upload calls it first.
     */
    public class AHFUploader {
        private Target ahfTarget;
        private String remoteAgentHost;
        private String remoteAgentHostCred;
        private String remoteAgentHostCredOwner;
        private TMAuthScheme authScheme;
        private TMClient tmClient;
        /**
         * Key used to fetch this target's credential reference from its credential map.
         */
        private final String INSTALL_HOST_CREDENTIAL = "installHostCreds";

        /**
         * Only remoteAgentHost changes behaviour, in setup. The credential name and owner read
         * here appear only in the setup log line.
         */
        public AHFUploader(Target tgt) throws Exception {
            this.ahfTarget = tgt;
            this.remoteAgentHost = AHFUtil.readScalarVariable(tgt,"remoteAgentHost");
            this.remoteAgentHostCred = AHFUtil.readScalarVariable(tgt,"remoteAgentHostCred");
            this.remoteAgentHostCredOwner = AHFUtil.readScalarVariable(tgt,"remoteAgentHostCredOwner");
        }

        public Target getTarget() {
            return this.ahfTarget;
        }

        /**
         * For oracle_si_host_remote targets the credential's auth scheme and the agent URL are
         * resolved for remoteAgentHost as a "host" target; other targets use their own name and
         * type. Throws ProcedureException if the credential, the client or the auth scheme cannot
         * be obtained.
         */
        private void setup() throws Exception {
            String emdURL;
            mLogger.info("Remote AgentHost Target "+remoteAgentHost+","+remoteAgentHostCred+", "+remoteAgentHostCredOwner);
            String targetName = ahfTarget.getName();
            String targetType = ahfTarget.getType();
            EMCredentialReference credRef = (EMCredentialReference) ahfTarget.getCredentials().get(INSTALL_HOST_CREDENTIAL);
            // If the virtual platform is remote then go through the remote agent host.
            if (targetType.equals("oracle_si_host_remote")) {
                targetName = remoteAgentHost;
                targetType = "host";
            }
            if (credRef == null) {
                throw new ProcedureException("WARNING: Failed to fetch credential " + INSTALL_HOST_CREDENTIAL
                                             + " for target " + ahfTarget);
            }
            authScheme = credRef.getTMAuthScheme(targetName, targetType);
            emdURL = TargetManager.getInstance().getAgentEmdUrl(targetName, targetType);
            // A privileged client bound to the agent behind the resolved URL; every remote command
            // and the file put go through it.
            tmClient = TMClientFactory.getTMPrivilegedClient(TMClientFactory.getAgentTargetID(emdURL));
            if (tmClient == null) {
                throw new ProcedureException("WARNING: Failed to create TMClient reference for target " + ahfTarget);
            }

            // Checked only after the client lookup, so a missing auth scheme is reported after the
            // agent URL and client have been resolved.
            if (authScheme == null) {
                throw new ProcedureException("WARNING: Failed to get Auth scheme for target " + ahfTarget);
            }
             mLogger.info("Target " + ahfTarget.getPropertyNames() + ", AuthScheme" + authScheme + ", tmClient " + tmClient);
        }

        /**
         * Check if AHF installed already exist in the target host location.
         * @param  remoteFile String full path on remote host.
         * @return True if file exist else false.
         * @throws Exception if verification of existence of file on target not done.
         */
        private boolean checkIfFileExist(String remoteFile)
                throws Exception {
            // The parent directory is taken from the destination path and created first. A path
            // with no parent makes getParent return null, and the method then throws.
            Path path = Paths.get(remoteFile);
            String remotePath = path.getParent().toString();
            boolean exist = true;
            List<String> arguments = new LinkedList<String>();
            arguments.clear();
            arguments.add("-p");
            arguments.add(remotePath);
            int exitCode = 0;

            // A failed mkdir is only logged; the existence check still runs, and any later failure
            // surfaces in the put.
            try {
                mLogger.info("Create remote path - " + remotePath);
                TMUserDefinedOperation pathOperation = new TMUserDefinedOperation("mkdir", arguments);
                TMOperationInput opInput = pathOperation.input();
                TMOperationOutput opOutput = pathOperation.output();
                TMOperationStatus status = tmClient.performOperation(pathOperation, authScheme, opInput, opOutput);
                mLogger.info("Create remote path result - " + opOutput.getOutput() + " " + opOutput.getExitCode() +
                              opOutput.getError() + " status -" + status.name());
            } catch (Exception e) {
                mLogger.warn("Failed to create remote path - " + remotePath + ", reason - " + e.getMessage());
            }

            // The same argument list is reused, now holding only the file path for ls.
            arguments.clear();
            arguments.add(remoteFile);
            mLogger.info("Check if file -" + remoteFile + " already exist or not.");
            try {
                TMUserDefinedOperation operation = new TMUserDefinedOperation("ls", arguments);
                TMOperationInput opInput = operation.input();
                TMOperationOutput opOutput = operation.output();
                TMOperationStatus status = tmClient.performOperation(operation, authScheme, opInput, opOutput);
                mLogger.info("Check if file exist : " + opOutput.getOutput() + " " + opOutput.getExitCode() + opOutput.getError());
                exitCode = opOutput.getExitCode();
                // The file counts as present only when the operation succeeded and ls exited 0.
                // Any other status or exit code, or an exception below, marks it absent, so the
                // file is sent.
                if (status != TMOperationStatus.SUCCEEDED || exitCode != 0) {
                    exist = false;
                }
            } catch (Exception e) {
                mLogger.warn("Failed to check remote path - " + remoteFile + ", reason - " + e.getMessage());
                exist = false;

            }
            if(exist) {
                mLogger.info("File - "+ remoteFile +" already exist on stage location.");
            }
            return exist;
        }

        /**
         * Upload AHF from source file location to destination path
         * @param  localFile  String  AHF source file path.
         * @param  remoteFile String  AHF Destination path
         * @return uploadStatus int 0=success, 2=skipped
         * @throws ProcedureException if the upload fails
         */
        public int upload(String localFile, String remoteFile) throws ProcedureException {
            // Returns 0 after a completed put or 2 when the remote file already existed.
            TMAsynchronousTaskHandle putFileHandle;
            TMOperationStatus opStatus;
            int uploadStatus = 0;
            try {
                // Runs on every upload call and replaces the client and auth scheme from any
                // earlier call.
                setup();
                //Check if file already exist on target dir (exadata) in that case copy should be skipped.
                if(! checkIfFileExist(remoteFile) ) {
                    // The handle from prepare is passed to putFile and then used to poll the
                    // transfer's status.
                    putFileHandle = tmClient.prepareResumablePutFile(localFile, remoteFile, authScheme);
                    mLogger.info("TMAsynchronousTaskHandle putFileHandle - " + putFileHandle);
                    opStatus = tmClient.putFile(putFileHandle, localFile, remoteFile, authScheme);
                    mLogger.info("TMOperationStatus opStatus - " + opStatus);
                    // The final status is checked after polling, so a put that ends
                    // unsuccessfully throws.
                    while (opStatus.isPending()) {
                        mLogger.info("TMOperationStatus opStatus still pending, sleep for 10sec");
                        // Waits 10 seconds between status checks, and keeps polling for as long as
                        // the status stays pending.
                        Thread.sleep(10 * 1000);
                        opStatus = tmClient.getCurrentStatus(putFileHandle);
                    }
                    if (opStatus != TMOperationStatus.SUCCEEDED) {
                        throw new ProcedureException("File transfer ended with status " + opStatus);
                    }
                } else {
                    uploadStatus = 2;
                }
            } catch (Exception pe) {
                mLogger.error("Failed to upload AHF installer to target " + ahfTarget.getName(), pe);
                throw new ProcedureException("ERROR:Failed to upload AHF installer to target " + ahfTarget.getName() + " , reason - " + pe.getMessage());            
            }
            return uploadStatus;             
        }
    }
}
