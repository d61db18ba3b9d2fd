/*
 * Moves the AHF installer from a staging folder on a remote agent host to a virtual platform. It
 * does this by having that agent run a shell script that starts an SFTP client class. remoteCopy
 * reads the target's variables and builds a client for the agent host. It resolves a named host
 * credential and fills the script template with shell-quoted values. The script runs with the
 * agent plugin's environment and the job output is written. A non-zero exit or a failed status is
 * logged and thrown, and execute rewraps it with a copy-error message.
 */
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

public class AHFRemoteCopyInstaller implements Function {
	private static Logger mLogger = Logger.getLogger(AHFRemoteCopyInstaller.class);
	private Connection m_repConn = null;
	/**
	 * Template with six placeholders. The first five are passed to the SFTP client class: user,
	 * credential, target name, source file and stage directory. The sixth is deleted only when the
	 * client exits 0, and the script exits with the client's code. The $emdRoot, $PLUGIN_ROOT and
	 * $JAVA_HOME references are filled from the plugin environment passed to performOperation.
	 */
	private String sftpScript = "   CLASSPATH=$emdRoot/sysman/jlib/emagentSDK.jar:$emdRoot/jlib/sshd-common.jar:"
			+ "$emdRoot/jlib/sshd-core.jar:$emdRoot/jlib/sshd-sftp.jar:$emdRoot/jlib/slf4j-api.jar:$PLUGIN_ROOT/archives/em-db-operation-pojo.jar \n"
			+ "   AHF_CLASSNAME=oracle.sysman.ahf.operation.exadata.AHFSftpClient \n"
			+ "   $JAVA_HOME/bin/java -classpath $CLASSPATH $AHF_CLASSNAME %s %s %s %s %s \n"
			+ "   retValue=$? ; if [ $retValue -eq 0 ]; " + "then " + "rm -rf %s ; fi; " + "exit $retValue;" + " ";

	@Override
	public Object execute(ExecutionContext ctx, Object[] arg) throws ProcedureException {
		try {
			m_repConn = ctx.getConnection();
			if ((arg != null) && arg.length > 0) {
				Target tgt = (Target) arg[0];
				remoteCopy(tgt, ctx);
			}
			return "Success";
		} catch (Exception e) {
			throw new ProcedureException("Error while copying AHF installer from agent to virtual platform, "
					+ e.getMessage());
		}
	}

	// Wraps a value in single quotes so the shell passes it on as one literal word
	private static String shellQuote(String value) {
		// Each embedded quote becomes '\'' so it closes, escapes and reopens the quoting. For
		// example, ab'c becomes 'ab'\''c', and a null value becomes the literal 'null'.
		return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
	}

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
		EMSecurityContext.getSecurityContext();
		EMCredentialService cs = EMSecurityContext.getCredentialService();

		// create TMAgent client
		TMClient tmClient = factory.createTMClient(TargetID.generateID("host", agentHost));
		// identify TMAuth scheme
		EMCredentialReference agentCredRef = AHFUtil.getHostNamedCredentialRef(cs, agentHost, agentHostCred,
				agentHostCredOwner);
		// The auth scheme is bound to that agent's URL, so the shell runs as the named host
		// credential owner there.
		TMAuthScheme authScheme = agentCredRef.getTMAuthScheme(tmClient.getAgentURL());

		mLogger.info("Start copying AHF installer using SFTP client.");
		// Create TMUserDefinedOperation
		TMUserDefinedOperation operation = new TMUserDefinedOperation("/bin/sh", null);

		// With sftpTmpStageLocation "/stage" and ahfFileName "ahf.zip", both the fourth and the
		// sixth placeholders become '/stage/ahf.zip'. The file is therefore removed from the same
		// path it was copied from.
		String finalScript = String.format(sftpScript, shellQuote(sftpUserName), shellQuote(sftpUserCredential),
				shellQuote(vpTarget.getName()), shellQuote(sftpTmpStageLocation + File.separator + ahfFileName),
				shellQuote(ahfStageDir), shellQuote(sftpTmpStageLocation + File.separator + ahfFileName));

		operation.setInput(finalScript);

		TMOperationInput opInput = operation.input();
		TMOperationOutput opOutput = operation.output();

		// The oracle.sysman.xa plugin environment supplies emdRoot, PLUGIN_ROOT and JAVA_HOME,
		// which the script needs to build its classpath and find java.
		TMEnvironment env = tmClient.getPluginEnvironment("oracle.sysman.xa");
		mLogger.info("Required Agent Env Values - emdRoot " + env.get("emdRoot") + " : "
				+ env.get("PLUGIN_ROOT") + " : " + env.get("JAVA_HOME"));

		TMOperationStatus status = tmClient.performOperation(operation, authScheme, env, opInput, opOutput);
		mLogger.info("Ouptput from tmClient.performOperation is " + "\nOutput: " + opOutput.getOutput() + "\nStatus : "
				+ status.toString() + "\nError: " + opOutput.getError() + "\nExit Code: " + opOutput.getExitCode());

		ctx.writeOutput("\n-------------------------------------------------------");
		ctx.writeOutput("\nUploading AHF Installer to Virtual Platform from Monitoring Agent:\n");
		ctx.writeOutput("\n     Virtual Platform: " + vpTarget);
		ctx.writeOutput("\n   AHF Stage Location: " + ahfStageDir);
		ctx.writeOutput("\n    Remote Agent Host: " + agentHost);
		ctx.writeOutput("\nRemote Stage Location: " + sftpTmpStageLocation + File.separator + ahfFileName);
		ctx.writeOutput(
				"\n\nAHF installer will be copied from 'Remote Stage Location' to 'AHF Stage Location'. \n");

		// The status and the exit code are checked only after the summary is written, so the job
		// output shows the locations even when the copy fails.
		if (status != TMOperationStatus.SUCCEEDED || opOutput.getExitCode() != 0) {
			AHFUtil.writeToJobLog(ctx, m_repConn, opOutput.getError(), true);
			throw new ProcedureException(
					"Error while copying AHF installer, SFTP operation FAILED -" + opOutput.getError());
		}

		// On success, whatever the SFTP client printed on standard output is shown as the source.
		ctx.writeOutput("\n     Source: " + opOutput.getOutput());
		ctx.writeOutput("\n-------------------------------------------------------");
	}
}
