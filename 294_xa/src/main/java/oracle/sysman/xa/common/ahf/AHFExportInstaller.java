/*
 * Copies the AHF installer zip from a local path to an install host through the management agent,
 * as one job step. execute reads the file names and the staging directory from the target, checks
 * them, and builds the destination path. It then hands the source and destination to AHFUploader.
 * AHFUploader.upload first calls setup, which fills in the agent client and the auth scheme that
 * the existence check and the transfer both depend on. It then either starts a resumable put and
 * polls it until it finishes, or skips the put when the file is already there.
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
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;

import org.apache.log4j.Logger;

/**
 * Job function whose only argument is the target; the repository connection is kept so job-log
 * entries can be written after a failure.
 */
public class AHFExportInstaller implements Function {
	private static Logger mLogger = Logger.getLogger(AHFExportInstaller.class);
	private Connection m_repConn = null;

	@Override
	public Object execute(ExecutionContext ctx, Object[] arg) throws ProcedureException {
		try {
			// The connection is taken before anything else so that the CommIOException handler
			// below can still log through it.
			m_repConn = ctx.getConnection();
			if ((arg != null) && arg.length > 0) {
				Target tgt = (Target) arg[0];
				String AHF_ZIPFILE = AHFUtil.readScalarVariable(tgt, "ahfFileName");
				String SOURCE_FILE = AHFUtil.readScalarVariable(tgt, "localFilePath");
				String ARU_FILE = AHFUtil.readScalarVariable(tgt, "aruFileName");

				// All three variables must be non-empty. This ProcedureException is caught by the
				// general handler below and rethrown with the RemoteCopy prefix.
				if (ARU_FILE == null || ARU_FILE.isEmpty() || AHF_ZIPFILE == null || AHF_ZIPFILE.isEmpty()
						|| SOURCE_FILE == null || SOURCE_FILE.isEmpty()) {
					throw new ProcedureException(
							"ERROR: Missing AHF information in Self Update, check: ahfFileName,localFilePath,aruFileName\n");
				}

				// With AHFExtractDir "/u01/ahf" and ahfFileName "ahf.zip", this gives
				// "/u01/ahf/ahf.zip" when the separator is "/".
				String DEST_FILE = AHFUtil.readScalarVariable(tgt, "AHFExtractDir") + File.separator
						+ AHF_ZIPFILE;
				// For the remote host type the extract directory is ignored and the file goes
				// under a per-target folder in /tmp, e.g. "/tmp/vp1/ahf.zip" for a target named
				// vp1.
				if ("oracle_si_host_remote".equals(tgt.getType())) {
					DEST_FILE = "/tmp" + File.separator + tgt.getName() + File.separator + AHF_ZIPFILE;
				}
				String remoteAgentHost = AHFUtil.readScalarVariable(tgt, "remoteAgentHost");

				ctx.writeOutput("\n---------------------------------------------------");
				ctx.writeOutput("\n Download AHF installer from Self Update");
				ctx.writeOutput("\n      Target: " + tgt);
				if (remoteAgentHost != null) {
					ctx.writeOutput("\nAgent Target: " + remoteAgentHost);
				}
				ctx.writeOutput("\n     Source: " + SOURCE_FILE);
				ctx.writeOutput("\nDestination: " + DEST_FILE);

				AHFUploader uploader = new AHFUploader(tgt);
				// upload returns 0 after a completed transfer and 2 when the destination already
				// exists; any failure arrives as a ProcedureException instead.
				int retVal = uploader.upload(SOURCE_FILE, DEST_FILE);
				if (retVal == 2) {
					ctx.writeOutput(" (File already exist)");
				}

				ctx.writeOutput("\n\n---------------------------------------------------\n");
				AHFUtil.writeToJobLog(ctx, m_repConn, "Successfully exported AHF binaries to install host.", true);
			}
			// "Success" is also returned when no target argument was passed, in which case nothing
			// was copied.
			return "Success";
		} catch (CommIOException cioex) {
			AHFUtil.writeToJobLog(ctx, m_repConn, cioex.getMessage(), true);
			throw new ProcedureException(cioex.getMessage());
		} catch (Exception e) {
			throw new ProcedureException("Error during step RemoteCopy :" + e.getMessage());
		}
	}

	/**
	 * Inner helper that holds the agent client and auth scheme for one target. These stay null
	 * until setup runs inside upload.
	 */
	public class AHFUploader {
		private Target ahfTarget;
		private String remoteAgentHost;
		private String remoteAgentHostCred;
		private String remoteAgentHostCredOwner;
		private TMAuthScheme authScheme;
		private TMClient tmClient;
		/**
		 * Key under which the target's credential map holds the install host credential.
		 */
		private final String INSTALL_HOST_CREDENTIAL = "installHostCreds";

		public AHFUploader(Target tgt) throws Exception {
			this.ahfTarget = tgt;
			remoteAgentHost = AHFUtil.readScalarVariable(tgt, "remoteAgentHost");
			remoteAgentHostCred = AHFUtil.readScalarVariable(tgt, "remoteAgentHostCred");
			remoteAgentHostCredOwner = AHFUtil.readScalarVariable(tgt, "remoteAgentHostCredOwner");
		}

		public Target getTarget() {
			return this.ahfTarget;
		}

		/**
		 * Resolves the credential, the agent URL and a privileged agent client. It throws if the
		 * credential, the client or the auth scheme is missing.
		 */
		private void setup() throws Exception {
			mLogger.info("Remote AgentHost Target " + remoteAgentHost + "," + remoteAgentHostCred + ", "
					+ remoteAgentHostCredOwner);

			String targetName = ahfTarget.getName();
			String targetType = ahfTarget.getType();
			EMCredentialReference credRef = (EMCredentialReference) ahfTarget.getCredentials()
					.get(INSTALL_HOST_CREDENTIAL);

			// A remote host target has no agent of its own, so the auth scheme and agent URL are
			// looked up for the remote agent host as type "host". The credential itself still
			// comes from the original target's map.
			if (targetType.equals("oracle_si_host_remote")) {
				targetName = remoteAgentHost;
				targetType = "host";
			}

			if (credRef == null) {
				throw new ProcedureException(
						"WARNING: Failed to fetch credential " + INSTALL_HOST_CREDENTIAL + " for target " + ahfTarget);
			}

			authScheme = credRef.getTMAuthScheme(targetName, targetType);

			// The agent EMD URL is turned into an agent target ID, and that ID gives the
			// privileged client used for ls, mkdir and the file put.
			String emdURL = TargetManager.getInstance().getAgentEmdUrl(targetName, targetType);
			tmClient = TMClientFactory.getTMPrivilegedClient(TMClientFactory.getAgentTargetID(emdURL));

			if (tmClient == null) {
				throw new ProcedureException("WARNING: Failed to create TMClient reference for target " + ahfTarget);
			}

			if (authScheme == null) {
				throw new ProcedureException("WARNING: Failed to get Auth scheme for target " + ahfTarget);
			}

			mLogger.info("Target " + ahfTarget.getPropertyNames() + ", AuthScheme" + authScheme + ", tmClient "
					+ tmClient);
		}

		/**
		 * First creates the parent directory with mkdir -p so a later put has somewhere to land; a
		 * mkdir failure is only logged. Then runs ls on the file: a non-SUCCEEDED status or a
		 * non-zero exit means absent. If ls throws, the file is treated as absent.
		 */
		private boolean checkIfFileExist(String remoteFile) throws Exception {
			Path path = Paths.get(remoteFile);
			String remotePath = path.getParent().toString();

			boolean exist = true;
			List<String> arguments = new LinkedList<String>();
			arguments.clear();
			arguments.add("-p");
			arguments.add(remotePath);

			try {
				mLogger.info("Create remote path - " + remotePath);

				TMUserDefinedOperation pathOperation = new TMUserDefinedOperation("mkdir", arguments);
				TMOperationInput opInput = pathOperation.input();
				TMOperationOutput opOutput = pathOperation.output();

				TMOperationStatus status = tmClient.performOperation(pathOperation, authScheme, opInput, opOutput);

				mLogger.info("Create remote path result - " + opOutput.getOutput() + " " + opOutput.getExitCode()
						+ opOutput.getError() + " status -" + status.name());
			} catch (Exception e) {
				mLogger.warn("Failed to create remote path - " + remotePath + ", reason - " + e.getMessage());
			}

			arguments.clear();
			arguments.add(remoteFile);

			mLogger.info("Check if file -" + remoteFile + " already exist or not.");

			int exitCode = 0;
			try {
				TMUserDefinedOperation operation = new TMUserDefinedOperation("ls", arguments);
				TMOperationInput opInput = operation.input();
				TMOperationOutput opOutput = operation.output();

				TMOperationStatus status = tmClient.performOperation(operation, authScheme, opInput, opOutput);
				mLogger.info("Check if file exist : " + opOutput.getOutput() + " " + opOutput.getExitCode()
						+ opOutput.getError());

				exitCode = opOutput.getExitCode();
				if ((status != TMOperationStatus.SUCCEEDED) || (exitCode != 0)) {
					exist = false;
				}
			} catch (Exception e) {
				mLogger.warn("Failed to check remote path - " + remoteFile + ", reason - " + e.getMessage());
				exist = false;
			}

			if (exist) {
				mLogger.info("File - " + remoteFile + " already exist on stage location.");
			}
			return exist;
		}

		/**
		 * setup must run before the existence check, because checkIfFileExist calls tmClient and
		 * authScheme, which setup assigns.
		 */
		public int upload(String localFile, String remoteFile) throws ProcedureException {
			int uploadStatus = 0;
			try {
				setup();

				if (!checkIfFileExist(remoteFile)) {
					// The put is prepared as a resumable task so that its handle can be polled
					// afterwards with getCurrentStatus.
					TMAsynchronousTaskHandle putFileHandle = tmClient.prepareResumablePutFile(localFile, remoteFile,
							authScheme);
					mLogger.info("TMAsynchronousTaskHandle putFileHandle - " + putFileHandle);

					TMOperationStatus opStatus = tmClient.putFile(putFileHandle, localFile, remoteFile, authScheme);
					mLogger.info("TMOperationStatus opStatus - " + opStatus);

					// Polls every 10 seconds until the status stops being pending. There is no
					// upper limit, so a transfer that stays pending blocks the step.
					while (opStatus.isPending()) {
						mLogger.info("TMOperationStatus opStatus still pending, sleep for 10sec");
						Thread.sleep(10000);
						opStatus = tmClient.getCurrentStatus(putFileHandle);
					}
					// Any final status other than SUCCEEDED counts as a failure. The exception is
					// caught just below and rewrapped with the target name.
					if (opStatus != TMOperationStatus.SUCCEEDED) {
						throw new ProcedureException("File transfer ended with status " + opStatus);
					}
				} else {
					uploadStatus = 2;
				}
				return uploadStatus;
			} catch (Exception pe) {
				mLogger.error("Failed to upload AHF installer to target " + ahfTarget.getName(), pe);
				throw new ProcedureException("ERROR:Failed to upload AHF installer to target " + ahfTarget.getName()
						+ " , reason - " + pe.getMessage());
			}
		}
	}
}
