/*
 * Job-procedure function that, for each host in the "installHostList" target list, builds an AHF
 * impact-analysis command from the target's scalar variables and runs it under expect on that
 * host, answering the password prompt. When the output names the report file and carries no error
 * markers, it downloads the HTML report and saves it to the repository. Other outputs are sorted
 * by known markers into specific ProcedureExceptions, and some of them also remove the stored OMS
 * user credential or invalidate the AHF configuration. Every failure branch throws, so processing
 * stops at the first failing host. Each exception is written to the job log and rethrown as
 * ProcedureException.
 */
package oracle.sysman.xa.common.ahf;

import java.sql.Connection;

import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.client.TMFileOutput;
import oracle.sysman.emSDK.agent.client.TMOperationInput;
import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.agent.client.TMOperationStatus;
import oracle.sysman.emSDK.agent.client.TMUserDefinedOperation;
import oracle.sysman.emSDK.agent.comm.exception.CommIOException;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;

public class AHFBalanceRunReport implements Function {

	private static Logger mLogger = Logger.getLogger(AHFBalanceRunReport.class);
	/**
	 * Repository connection taken from the context at the start of each execute; it is used for
	 * job-log writes and for saving the report.
	 */
	private Connection m_repConn = null;

	@Override
	public Object execute(ExecutionContext ctx, Object[] arg) throws ProcedureException {
		try {
			m_repConn = ctx.getConnection();
			TargetList hostTargetList = null;

			ProcedureManager procManager = ProcedureManagerFactory.instance(m_repConn).getManager();
			if (procManager != null) {
				ExecutionData execData = ctx.getExecutionData();
				hostTargetList = execData.getTargetList("installHostList");
			}

			for (Target tgt : hostTargetList.getValues()) {

				String emdURL = TargetManager.getInstance().getAgentEmdUrl(tgt.getName(), tgt.getType());
				// A privileged client addressed by the agent ID derived from the host's agent EMD
				// URL; all remote operations for this host go through it.
				TMClient tmc = TMClientFactory.getTMPrivilegedClient(TMClientFactory.getAgentTargetID(emdURL));

				EMCredentialReference credRef = (EMCredentialReference) tgt.getCredentials()
						.get("installHostCreds");
				String ahfInstallLocation = AHFUtil.readScalarVariable(tgt, "AHFInstallLocation");

				// All whitespace is stripped because these names go into the report file name and
				// the saved record; for example "dm 01" becomes "dm01".
				String dbMachineName = AHFUtil.readScalarVariable(tgt, "DBMachineName")
						.replaceAll("\\s", "");
				String clusterName = AHFUtil.readScalarVariable(tgt, "ClusterName").replaceAll("\\s", "");
				String dbName = AHFUtil.readScalarVariable(tgt, "DBName").replaceAll("\\s", "");
				String scope = AHFUtil.readScalarVariable(tgt, "Scope");
				String outDir = AHFUtil.readScalarVariable(tgt, "OutputFileDir");
				String omsConnectString = AHFUtil.readScalarVariable(tgt, "OMS_CONNECT_DESC");
				String userName = AHFUtil.readScalarVariable(tgt, "OMS_USER");
				String pwd = AHFUtil.readScalarVariable(tgt, "OMS_PWD");

				String fileName = null;
				String filePath = null;
				String ahfCommand = null;

				// Scope "database" passes --cluster and names the database; any other scope names
				// the cluster. With dm01, c1 and orcl this gives "Database__dm01__c1__orcl.html"
				// or "Cluster__dm01__c1.html". The trailing newline ends the spawn line in the
				// expect script.
				if (scope.equals("database")) {
					fileName = "Database__" + dbMachineName + "__" + clusterName + "__" + dbName + ".html";
					ahfCommand = tclQuote(ahfInstallLocation) + "/oracle.ahf/bin/ahf analysis create --type impact --scope "
							+ tclQuote(scope)
							+ " --cluster " + tclQuote(clusterName)
							+ " --name " + tclQuote(dbName)
							+ " --user-name " + tclQuote(userName)
							+ " --connect-string " + tclQuote(omsConnectString)
							+ " --output-file " + tclQuote(outDir + "/" + fileName) + "\n";
				} else {
					fileName = "Cluster__" + dbMachineName + "__" + clusterName + ".html";
					ahfCommand = tclQuote(ahfInstallLocation) + "/oracle.ahf/bin/ahf analysis create --type impact --scope "
							+ tclQuote(scope)
							+ " --name " + tclQuote(clusterName)
							+ " --user-name " + tclQuote(userName)
							+ " --connect-string " + tclQuote(omsConnectString)
							+ " --output-file " + tclQuote(outDir + "/" + fileName) + "\n";
				}

				mLogger.fine(ahfCommand);
				// The file name is written back to the target before the command runs, so it is
				// recorded even when the run fails.
				AHFUtil.writeScalar(tgt, "OutputFileName", fileName);

				// escape Tcl special characters so the password is sent literally
				String escapedPwd = pwd == null ? null : pwd.replaceAll("([\\\\\"\\[\\]$])", "\\\\$1");
				// The expect script sets a 120-second timeout and a large match buffer, then
				// spawns the command. Each time output matches "password:" it sends the escaped
				// password and a carriage return, then keeps waiting until the command ends or
				// times out. For example, the password a$b is sent as a\$b inside the
				// double-quoted Tcl string.
				StringBuffer sbCommand = new StringBuffer("set timeout 120\n").append("match_max -d 1000000\n")
						.append("spawn -noecho ").append(ahfCommand).append("set output \"\"; \n").append("expect {\n")
						.append("  -re \".*password:.*\" {\n").append("     send -- \"" + escapedPwd + "\\r\"\n")
						.append("     exp_continue;  }\n").append("} \n").append("exit \n");

				// creating tmuserdefinedoperation
				TMUserDefinedOperation operation = new TMUserDefinedOperation("/usr/bin/expect");
				// Creating the input parameters for tmuserdefinedoperation
				operation.setInput(sbCommand.toString());
				TMOperationInput input = operation.input();

				// Creating the output object for tmuserdefinedoperation
				TMOperationOutput output = operation.output();
				// setting the output to synchronous mode and using tmclient to
				// run the operation.
				output.setSynchronous(Boolean.TRUE);
				// Output is synchronous, and the status is polled once a second until done.
				TMOperationStatus os = tmc.performOperation(operation,
						credRef.getTMAuthScheme(tgt.getName(), tgt.getType()), input, output);
				while (!os.isDone())
					Thread.sleep(1000);
				String s = os.name();
				if (s.equals(TMOperationStatus.FAILED.name())) {
					AHFUtil.writeToJobLog(ctx, m_repConn, "Failed to Execute AHF Balance Report Command:" + output.getOutput(),
							true);
					// Output containing "couldn't execute" also removes the stored user credential
					// and invalidates the AHF config with reason INVALID_LOCATION.
					if (output.getOutput().contains("couldn't execute")) {
						AHFUtil.removeUserCredsFromConfig(EMSecurityContext.getSecurityContext(), userName);
						AHFUtil.invalidateAHFConfig(EMSecurityContext.getSecurityContext(), "INVALID_LOCATION");
					}
					mLogger.severe("Failed to invoke AHF Balance command:" + output.getOutput(),
							output.getOutput());
					throw new ProcedureException("Failed to Execute AHF Balance Report Command:" + output.getOutput());
				}
				// Error markers are checked before the file name, so output that names the report
				// but also has "cause" as a whole word still fails. (?s) lets the match cross
				// lines, and \b keeps "because" from matching.
				if (output.getOutput().contains("AHF-02028")
						|| output.getOutput().matches("(?s).*\\bcause\\b.*")) {
					mLogger.severe("Failed to invoke AHF Balance command:" + output.getOutput(),
							output.getOutput());
					throw new ProcedureException("Failed to Execute AHF Balance Report Command:" + output.getOutput());
				} else if (output.getOutput().contains(fileName)) {
					// pull the report file from the remote host
					TMFileOutput fileOutput = new TMFileOutput();
					// Fetches outDir/fileName with the same auth scheme and polls the transfer the
					// same way.
					os = tmc.getFile(outDir + "/" + fileName, credRef.getTMAuthScheme(tgt.getName(), tgt.getType()),
							fileOutput);
					while (!os.isDone())
						Thread.sleep(1000);
					String s1 = os.name();
					if (s1.equals(TMOperationStatus.FAILED.name())) {
						AHFUtil.writeToJobLog(ctx, m_repConn, "Failed to get AHF Balance Report file", true);
						throw new ProcedureException("Failed to get AHF Balance Report file");
					}
					// The database name is stored even for cluster scope, where it was read but
					// not used in the command.
					AHFUtil.saveBalanceReport(m_repConn, dbMachineName, clusterName, dbName, fileOutput.getStream());
					AHFUtil.writeToJobLog(ctx, m_repConn, "Successfully Executed AHF Balance Report Command", true);
				} else if (output.getOutput().contains("ORA-01017")) {
					AHFUtil.writeToJobLog(ctx, m_repConn, "Failed to Executed AHF Balance Report Command, invalid credentials",
							true);
					// For ORA-01017 the stored user credential is removed but the AHF config is
					// left valid.
					AHFUtil.removeUserCredsFromConfig(EMSecurityContext.getSecurityContext(), userName);
					throw new ProcedureException("Failed to Executed AHF Balance Report Command, invalid credentials");
				} else if (output.getOutput().contains("ORA-12545")) {
					AHFUtil.writeToJobLog(ctx, m_repConn,
							"Failed to Executed AHF Balance Report Command, connect failed because target host or object doesnt exist.", true);
					throw new ProcedureException(
							"Failed to Executed AHF Balance Report Command, connect failed because target host or object doesnt exist.");
				} else if (output.getOutput().contains("ORA-12505")
						|| output.getOutput().contains("ORA-12541")) {
					AHFUtil.writeToJobLog(ctx, m_repConn,
							"Failed to Executed AHF Balance Report Command, TNS:listener does not currently know of SID given in connector", true);
					throw new ProcedureException(
							"Failed to Executed AHF Balance Report Command, TNS:listener does not currently know of SID given in connector");
				} else {
					// some other issue let the user know the actual failure
					// cause
					mLogger.severe("Failed to invoke AHF Balance command:" + output.getOutput(),
							output.getOutput());
					AHFUtil.writeToJobLog(ctx, m_repConn, "Failed to invoke AHF Balance command", true);

					// Unrecognized output is treated as a general failure: the credential is
					// removed and the config invalidated with reason OTHER.
					AHFUtil.removeUserCredsFromConfig(EMSecurityContext.getSecurityContext(), userName);
					AHFUtil.invalidateAHFConfig(EMSecurityContext.getSecurityContext(), "OTHER");
					throw new ProcedureException("Failed to invoke AHF Balance command:" + output.getOutput());
				}
			}

		} catch (TMExchangeException cioex) {
			AHFUtil.writeToJobLog(ctx, m_repConn, cioex.getMessage(), true);
			throw new ProcedureException(cioex.getMessage());
		} catch (CommIOException cioex) {
			AHFUtil.writeToJobLog(ctx, m_repConn, cioex.getMessage(), true);
			throw new ProcedureException(cioex.getMessage());
		} catch (Exception e) {
			// ProcedureExceptions thrown inside the loop are caught here as well, so their message
			// is written to the job log a second time before being rethrown.
			AHFUtil.writeToJobLog(ctx, m_repConn, e.getMessage(), true);
			throw new ProcedureException(e.getMessage());
		}

		// The function yields no value; its results are the saved report and the job-log entries.
		return null;
	}

	// escape Tcl special characters so the value is passed to spawn as one literal word
	private static String tclQuote(String value) {
		// Null passes through unchanged. Newline, carriage return and tab become two-character
		// escapes, while backslash, double quote, brackets, $, braces, semicolon, # and space get
		// a backslash prefix; for example "/u01/my dir" becomes "/u01/my\ dir".
		if (value == null) return null;
		StringBuilder sb = new StringBuilder();
		for (char c : value.toCharArray()) {
			if (c == '\n') sb.append("\\n");
			else if (c == '\r') sb.append("\\r");
			else if (c == '\t') sb.append("\\t");
			else if ("\\\"[]${};# ".indexOf(c) >= 0) sb.append('\\').append(c);
			else sb.append(c);
		}
		return sb.toString();
	}
}
