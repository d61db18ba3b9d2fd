/*
 * Job action that runs a single ahfctl, tfactl or exachk command on a host. setupTarget accepts a
 * payload holding exactly one command that starts with one of those names. It stores that command
 * and the machine name as scalar properties on the Target. At run time, execute resolves the host
 * identity and builds an AHFActionCommandHandler. executeActionCommands reads AHF_COMMAND back,
 * checks it against the same pattern again, prefixes it with the AHF bin directory and fails on a
 * nonzero exit code.
 */
package oracle.sysman.xa.common.ahf;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.restfulapi.pojo.AHFCommand;
import oracle.sysman.xa.common.restfulapi.pojo.AHFPayload;
import oracle.sysman.xa.provisioning.Util;

public class AHFExecuteCmdAction extends AHFAction implements Function {
	private static Logger logger = Logger.getLogger(AHFExecuteCmdAction.class);
	private static String ACTION_NAME = "ExecuteCmd";


	/**
	 * No checks are made, and any payload yields an empty string.
	 */
	@Override
	public String validate(AHFPayload ahfPayload) throws AHFException {
		return "";
	}

	@Override
	public void setupTarget(Target target, AHFPayload ahfActionPayload) throws AHFException {
		AHFCommand ahfPayload = (AHFCommand)ahfActionPayload;
		logger.info(String.format("Setting up target '%s'' for '%s'' action with data - %s ", target, ACTION_NAME,  ahfPayload), new Object[0]);
		Map<String, String> autoruns = new HashMap<String, String>();
		autoruns.clear();

		// The pattern checks only the start of the whole string. "tfactl print status" passes,
		// while two commands or "ls" are rejected with a 400 naming "commands". Since "." does not
		// match line breaks, a command containing a newline also fails.
		if (ahfPayload.getCommands().length != 1 || !ahfPayload.getCommands()[0].matches("^(ahfctl|tfactl|exachk).*$")) {
			String errorMsg = "Only single ahfctl/exachk/tfactl command supported";
			throw new AHFException(AHFErrorCode.AHF_JSON_INVALID_ATTRIBUTE_VALUE_ERROR, errorMsg, 400, new String [] {"commands"});
		}
		try {
			// The tool property is always "ahfctl", whatever the command starts with.
			AHFUtil.writeScalar(target, "AHF_TOOL", "ahfctl");
			AHFUtil.writeScalar(target, "DATABASE_MACHINE", ahfPayload.getTarget().getDbm());
			AHFUtil.writeScalar(target, "AHF_COMMAND", ahfPayload.getCommands()[0]);
		} catch (Exception e) {
			// Failures while writing, including a null payload target, become a 400 AHFException
			// with "target" as the message parameter.
			throw new AHFException(AHFErrorCode.AHF_JSON_INVALID_ATTRIBUTE_VALUE_ERROR, e.getMessage(), 400, new String [] {"target"});
		}

	}

	@Override
	public Object execute(ExecutionContext execContext, Object[] args) throws ProcedureException {
		Connection repConn = null;

		try {

			// With no context connection or no procedure manager, execute returns null and runs
			// nothing.
			repConn = execContext.getContextConnection();
			if (repConn != null) {
				ProcedureManager procManager = ProcedureManagerFactory.instance(repConn).getManager();
				if (procManager != null) {

					execContext.getExecutionData();
					Target target = execContext.getCurrentTarget();
					String targetName = target.getName();
					String targetType = target.getType();
					execContext.writeOutput("\nTarget: " + targetName);
					execContext.writeOutput("\nTarget Type: " + targetType);

					// The auth scheme comes from the job's own target, before any switch to the
					// access point.
					TMAuthScheme authScheme = getAuthScheme(target);
					if (target.getType().equals("oracle_si_host_remote")) {
						// this is the case where target is created using compute remote type 
						// this target represent access point and we need to get managed cluster 
						// target  through relation table
						ManageableEntity apTarget = getAccessPoint(repConn, target);
						targetName= apTarget.getName();
						targetType = apTarget.getType();
					} 

					AHFActionCommandHandler commandHandler = new AHFActionCommandHandler(targetName, targetType, authScheme, execContext);
					executeActionCommands(commandHandler);
				}
			}
			return null;
		} catch (Throwable ex) {
			// Every Throwable is logged, reported through Util.reportError and rethrown as
			// ProcedureException. A failure while reporting replaces the original error.
			logger.severe(ex.getMessage(), ex);
			try {
				Util.reportError(execContext, ex);
			} catch (Throwable ex1){
				logger.severe(ex1.toString(),new Object[0]);
				throw new ProcedureException(ex1.getMessage(), ex1); 
			}
			throw new ProcedureException(ex.getMessage(), ex);
		}

	}

	private void executeActionCommands(AHFActionCommandHandler commandHandler) throws ProcedureException {
		Target target = commandHandler.getTarget();
		String command = ((ScalarValue)target.getProperty("AHF_COMMAND")).getActualValue();
		// Applies the setupTarget pattern again, this time to the value stored on the target.
		if (command == null || command.isEmpty() || !command.matches("^(ahfctl|tfactl|exachk).*$")) {
			throw new ProcedureException("AHF command is empty/null or invalid");
		}
		// The stored text is appended to the bin directory, so "tfactl status" runs as
		// /opt/oracle.ahf/bin/tfactl status.
		AHFCTLCommand result = commandHandler.execute("/opt/oracle.ahf/bin/" + command);
		// A nonzero exit becomes a ProcedureException, which execute reports and rethrows.
		if (result.getExitCode() != 0) {
			throw new ProcedureException("AHF command completed with non-zero exit code ");
		}
	}
}
