/*
 * Runs commands on remote hosts over SSH through the agent's target-management client, and gives
 * subclasses shared helpers for that work. Subclasses supply setupTarget and validate.
 * getAuthScheme turns the target's "ahfHostCreds" credential into a password SSH scheme.
 * execSshCommand runs one command with that scheme, records the result in an AHFCTLCommand and
 * appends it to the job log. AHFActionCommandHandler binds a target name, type, scheme and
 * execution context, so callers can run commands by text alone and get a ProcedureException when a
 * run fails.
 */
package oracle.sysman.xa.common.ahf;

import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Map;

import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMSSHHostInfo;
import oracle.sysman.emSDK.agent.auth.TMSSHPasswordAuthScheme;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMOperationInput;
import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.agent.client.TMOperationStatus;
import oracle.sysman.emSDK.agent.client.TMUserDefinedOperation;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.restfulapi.pojo.AHFPayload;

public abstract class AHFAction {

	private static Logger logger = Logger.getLogger(AHFAction.class);

	public abstract void setupTarget(Target target, AHFPayload procData) throws AHFException;

	public abstract String validate(AHFPayload procData) throws AHFException;

	/**
	 * Resolves the credential stored under the key "ahfHostCreds" in the target's credential map,
	 * logging the raw lookup result before resolving it.
	 */
	protected EMCredential getCredentialReference(Target target) throws EMCredentialException {
		Map<java.lang.String, EMCredentialReference> creds = target.getCredentials();
		EMCredentialReference credRef = creds.get("ahfHostCreds");
		logger.info(target + " CredSet - " + creds.get("ahfHostCreds"));
		return credRef.getCredential();
	}

	/**
	 * Any EMCredentialException while reading the credential becomes a ProcedureException naming
	 * the target, so callers deal with only one exception type.
	 */
	protected TMAuthScheme getAuthScheme(Target target) throws ProcedureException {
		TMAuthScheme authScheme = null;
		TMSSHHostInfo hostInfo = new TMSSHHostInfo(target.getName()); // pass
																		// the
																		// hostname
		hostInfo.setWrapForbidden(true); // wrapping of the command is not
											// allowed
		try {
			logger.info("Find authscheme for target " + target);
			EMCredential cred = getCredentialReference(target);
			logger.info("Creds Attributes - " + cred.getAttributes());
			// The credential attributes "username" and "userpass" come back as char arrays and are
			// turned into Strings for the password scheme.
			char[] username = cred.getAttributeValue("username");
			char[] password = cred.getAttributeValue("userpass");
			logger.info("Authscheme for target is of credential type  " + username + ":" + password + ":"
					+ cred.getCredTypeName(), cred.getCredTypeName());
			authScheme = new TMSSHPasswordAuthScheme(new String(username), new String(password), hostInfo);
		} catch (EMCredentialException ece) {
			throw new ProcedureException("Failed to get target " + target.getName() + " credential.\n");
		}
		if (authScheme == null) {
			throw new ProcedureException("Failed to get auth scheme for given username/userpass \n");
		}

		return authScheme;
	}

	/**
	 * Runs GET_REMOTE_HOST_AP_SQL with the target name as its only bind value and builds a
	 * ManageableEntity from the first two columns of each row. A SQLException is logged and not
	 * thrown, so a query failure looks the same as finding no rows.
	 */
	protected ManageableEntity getAccessPoint(Connection repoConn, Target target) {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		ArrayList<ManageableEntity> apTargets = new ArrayList<ManageableEntity>();

		try {
			pstmt = repoConn.prepareStatement(AHFConstants.GET_REMOTE_HOST_AP_SQL);
			pstmt.setString(1, target.getName());
			rs = pstmt.executeQuery();
			while (rs.next()) {
				apTargets.add(new ManageableEntity(rs.getString(1), rs.getString(2)));
			}
		} catch (SQLException sqlex) {
			logger.warning("Failed to retrieve MAP target " + target.getName() + "  access point.", sqlex);
		} finally {
			// The result set and the statement are closed in separate try blocks, so a failure
			// closing one still lets the other close; errors while closing are ignored.
			try {
				if (rs != null && !rs.isClosed()) rs.close();
			} catch (SQLException e) {
				// do nothing
			}
			try {
				if (pstmt != null) pstmt.close();
			} catch (SQLException e) {
				// do nothing
			}
		}

		// Only the first row is returned; further rows are dropped, and null means no rows or a
		// failed query.
		return apTargets.isEmpty() ? null : apTargets.get(0);
	}

	/**
	 * Does not throw when the exit code is non-zero or the status is not SUCCEEDED; it only logs a
	 * warning, so callers must inspect the returned exit code and status. Exceptions raised by the
	 * client propagate unchanged.
	 */
	protected AHFCTLCommand execSshCommand(String targetName, String targetType, TMAuthScheme authScheme,
			String command, String input, CommandManager manager) throws Exception {
		TMUserDefinedOperation operation = new TMUserDefinedOperation(command, null);
		TMClientFactory factory = TMClientFactory.getDefaultTMClientFactory();
		AHFCTLCommand ahfCommand = new AHFCTLCommand(command);

		// Text given as input is fed to the remote command; with null, no input is set.
		if (input != null) operation.setInput(input);

		TMOperationInput opInput = operation.input();
		TMOperationOutput opOutput = operation.output();

		// The client is addressed by a target ID built from the type and name, not from the
		// credential's host info.
		TMClient tmClient = factory.createTMClient(TargetID.generateID(targetType, targetName));
		TMOperationStatus status = tmClient.performOperation(operation, authScheme, opInput, opOutput);

		int exitCode = opOutput.getExitCode();

		ahfCommand.setInput(input);
		ahfCommand.setExitCode(exitCode);
		ahfCommand.setOutput(opOutput.getOutput());
		ahfCommand.setError(opOutput.getError());
		// The status is stored as its enum name, which is the string the handler compares against
		// "FAILED".
		ahfCommand.setStatus(status.name());

		// Every run is written to the job log before its status is checked, so failed runs are
		// logged too.
		writeMsgToJobLog(manager, ahfCommand.toString());

		if ((status != TMOperationStatus.SUCCEEDED) || (exitCode != 0))
			logger.warning("AHF command '" + command + "' completed with exit code - " + ahfCommand.getExitCode());

		return ahfCommand;
	}

	/**
	 * Non-static inner class, so each instance needs an enclosing AHFAction; it holds one command
	 * and its input, output, error, status and exit code.
	 */
	public class AHFCTLCommand {
		private String command;
		private String error;
		private String output;
		private String input;
		private String status;
		private int exitCode;

		public AHFCTLCommand(String command) {
			this.command = command;
		}

		public String getInput() {
			return input;
		}

		public void setInput(String input) {
			this.input = input;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getCommand() {
			return command;
		}

		public void setCommand(String command) {
			this.command = command;
		}

		public String getError() {
			return error;
		}

		public void setError(String error) {
			this.error = error;
		}

		public String getOutput() {
			return output;
		}

		public void setOutput(String output) {
			this.output = output;
		}

		public int getExitCode() {
			return exitCode;
		}

		public void setExitCode(int exitCode) {
			this.exitCode = exitCode;
		}

		@Override
		public String toString() {
			// Error, input and output lines appear only when non-null and non-empty; command,
			// status and exit code always appear. For example, exit 0 with output "ok" and no
			// error prints Command, Output, Status and Exit Code between two dashed rules.
			return (" \n----------------------------------------\n" + "Command = " + this.command + ((this.error != null) && !this.error.isEmpty() ? "\nError = " + this.error : "")
					+ ((this.input != null) && !this.input.isEmpty() ? "\nInput = " + this.input : "")
					+ ((this.output != null) && !this.output.isEmpty() ? "\nOutput = " + this.output : "")
					+ "\nStatus = " + this.status + "\nExit Code = " + this.exitCode
					+ "\n----------------------------------------\n");
		}
	}

	public class AHFActionCommandHandler {
		private String targetName;
		private String targetType;
		private TMAuthScheme authScheme;
		private ExecutionContext execContext;

		public String getTargetName() {
			return targetName;
		}

		public String getTargetType() {
			return targetType;
		}

		public Target getTarget() {
			return this.execContext.getCurrentTarget();
		}

		public AHFActionCommandHandler(String targetName, String targetType, TMAuthScheme authScheme,
				ExecutionContext execContext) {
			super();
			this.targetName = targetName;
			this.targetType = targetType;
			this.authScheme = authScheme;
			this.execContext = execContext;
		}

		public AHFCTLCommand execute(String command) throws ProcedureException {
			return execute(command, false);
		}

		/**
		 * A run counts as failed when the exit code is above zero or the status is "FAILED"; a
		 * negative exit code with any other status is returned as a success. Exceptions from
		 * execSshCommand are rethrown as ProcedureException carrying only their message.
		 */
		public AHFCTLCommand execute(String command, boolean ignoreException) throws ProcedureException {
			AHFCTLCommand ahfResult = new AHFCTLCommand(command);
			boolean failed = false;

			try {
				logger.info("Running command: " + command);
				// The execution context is passed as the command manager, so its job log receives
				// each command's record.
				ahfResult = execSshCommand(this.targetName, this.targetType, this.authScheme, command, null,
						this.execContext);
				logger.info("Command result: " + ahfResult.toString());
				if ((ahfResult.getExitCode() > 0) || "FAILED".equals(ahfResult.getStatus())) {
					failed = true;
				}
			} catch (Exception pe) {
				throw new ProcedureException(pe.getMessage());
			}

			// Thrown outside the try so the catch block above does not wrap it again.
			if (failed) throw new ProcedureException("\nWARNING: EXAchk command failed, check procedure output.");

			return ahfResult;
		}
	}

	/**
	 * Writes the message plus a newline to the job output writer, flushes it, then commits the
	 * context connection so the text is stored. Any exception is logged and swallowed, so a
	 * logging failure never aborts the caller.
	 */
	public static void writeMsgToJobLog(CommandManager commandManager, String outputMsg) {
		try {
			Connection conn = commandManager.getContextConnection();
			Writer w = commandManager.getOutputWriter(conn);
			w.write(outputMsg + "\n");
			w.flush();
			conn.commit();
		} catch (Exception ex) {
			logger.warning(ex.getMessage(), ex);
		}
	}
}
