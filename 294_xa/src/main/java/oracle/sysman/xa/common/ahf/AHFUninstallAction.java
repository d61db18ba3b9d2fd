/*
 * Removes AHF from a target through a job step. setupTarget copies credential, remote-agent,
 * database-machine and stage-location data from an AHFUpgrade payload onto the target. Any write
 * failure is logged and raised as IllegalStateException. execute resolves the host to run on,
 * using the access point for remote targets, and executeActionCommands runs a fixed local, silent
 * uninstall that also deletes the repository. A positive exit code or any exception fails the
 * step.
 */
package oracle.sysman.xa.common.ahf;

import java.sql.Connection;
import java.util.LinkedList;
import java.util.List;

import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.restfulapi.pojo.AHFPayload;
import oracle.sysman.xa.common.restfulapi.pojo.AHFUpgrade;
import oracle.sysman.xa.provisioning.Util;

/**
 * Uninstall AHF 
 */
public class AHFUninstallAction extends AHFAction implements Function {
	private static Logger logger = Logger.getLogger(AHFUninstallAction.class);
	private static final String ACTION_NAME = "Uninstall";

	/**
	 * @see AHFAction#validate(AHFPayload)
	 */
	@Override
	public String validate(AHFPayload ahfPayload) throws AHFException {
		return "";
	}

	@Override
	public void setupTarget(Target target, AHFPayload ahfActionPayload) throws AHFException {

		// The payload must be an AHFUpgrade; any other AHFPayload subtype fails this cast with
		// ClassCastException.
		AHFUpgrade ahfPayload = (AHFUpgrade) ahfActionPayload;

		logger.info(String.format("Setting up target '%s'' for '%s'' action with data - %s ",
										target, ACTION_NAME, ahfPayload), new Object[0]);

		try {
			if ("oracle_si_host_remote".equals(ahfPayload.getTarget().getTargetType())) {
				AHFUtil.writeScalar(target, "remoteAgentHost", ahfPayload.getAgentHost());
				AHFUtil.writeScalar(target, "remoteAgentHostCred", ahfPayload.getAgentCredential());
				AHFUtil.writeScalar(target, "remoteAgentHostCredOwner", ahfPayload.getTarget().getCredentialOwnerName());
			}

			AHFUtil.writeScalar(target, "credentialName", ahfPayload.getTarget().getCredential());
			AHFUtil.writeScalar(target, "credentialOwnerName", ahfPayload.getTarget().getCredentialOwnerName());
			AHFUtil.writeScalar(target, "credentialSetName", ahfPayload.getTarget().getCredentialSet());
			// DATABASE_MACHINE is written only by this action among those shown.
			AHFUtil.writeScalar(target, "DATABASE_MACHINE", ahfPayload.getTarget().getDbm());
			AHFUtil.writeScalar(target, "STAGE_LOCATION", ahfPayload.getStageLocation());
		} catch (Exception e) {
			logger.severe(e.getMessage(), e);
			throw new IllegalStateException("Failed to set up target properties for " + ACTION_NAME + " action", e);
		}
	}

	/**
	 * @see Function#execute(ExecutionContext, Object[])
	 */
	@Override
	public Object execute(ExecutionContext execContext, Object[] args)
			throws ProcedureException {
		Connection repConn = null;
		try {
			repConn = execContext.getContextConnection();
			// A null connection or procedure manager makes the step return null without
			// uninstalling.
			if (repConn != null) {
				ProcedureManager procManager = ProcedureManagerFactory.instance(
						repConn).getManager();
				if (procManager != null) {
					execContext.getExecutionData();

					// Read the current target
					Target target = execContext.getCurrentTarget();
					String targetName = target.getName();
					String targetType = target.getType();

					execContext.writeOutput("\nTarget: " + targetName);
					execContext.writeOutput("\nTarget Type: " + targetType);

					TMAuthScheme authScheme = getAuthScheme(target);

					// check if current target is remote target
					if (target.getType().equals("oracle_si_host_remote")) {
						// Remote targets are handled through their access-point entity, as in the
						// stage-installer action.
						ManageableEntity apTarget = getAccessPoint(repConn, target);
						targetName = apTarget.getName();
						targetType = apTarget.getType();
					}

					AHFActionCommandHandler commandHandler = new AHFActionCommandHandler(targetName, targetType, authScheme, execContext);

					executeActionCommands(commandHandler);
				}
			}
			return null;
		} catch (Throwable ex) {
			logger.severe(ex.getMessage(), ex);
			try {
				// If error reporting itself throws, that exception replaces the original in the
				// ProcedureException.
				Util.reportError(execContext, ex);
			} catch (Throwable ex1) {
				logger.severe(ex1.toString(), new Object[0]);
				throw new ProcedureException(ex1.getMessage(), ex1);
			}
			throw new ProcedureException(ex.getMessage(), ex);
		}
	}

	private void executeActionCommands(AHFActionCommandHandler commandHandler) throws Exception {
		List<AHFCTLCommand> results = new LinkedList<AHFCTLCommand>();
		Target target = commandHandler.getTarget();

		boolean failed = false;
		// Uninstall command
		try {
			// The command line is fixed, so nothing from the target's properties reaches it.
			AHFCTLCommand result = commandHandler.execute("/opt/oracle.ahf/bin/ahfctl uninstall -local -silent -deleterepo");
			// The step waits 60 seconds after the command returns before its exit code is checked.
			Thread.sleep(60000);
			// Only exit codes above zero count as failure. Zero and negative codes pass.
			if (result.getExitCode() > 0) {
				failed = true;
			}
		} catch (Exception pe) {
			// Any exception from the command or the wait becomes this generic warning, and the
			// original exception is not attached as cause.
			throw new ProcedureException(
					"\nWARNING: ahfctl uninstall command failed, check the output.");
		}
		if (failed) {
			throw new ProcedureException(
					"\nWARNING: ahfctl uninstall command failed, check the output.");
		}
	}
}
