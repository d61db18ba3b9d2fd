/*
 * Job step that uninstalls AHF from one target. setupTarget copies credential, database machine,
 * stage location and, for remote targets, agent host values from an AHFUpgrade payload onto the
 * target. execute picks the command target, which is the access point for remote targets, runs a
 * silent local uninstall that also deletes the repository, and then waits one minute. A positive
 * exit code or any exception becomes a ProcedureException, which execute reports through
 * Util.reportError and rethrows.
 */
package oracle.sysman.xa.common.ahf;

import java.sql.Connection;
import java.util.LinkedList;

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

public class AHFUninstallAction extends AHFAction implements Function {
    private static Logger logger = Logger.getLogger(AHFUninstallAction.class);
    private static final String ACTION_NAME = "Uninstall";

    @Override
    public String validate(AHFPayload ahfPayload) throws AHFException {
        return "";
    }

    @Override
    public void setupTarget(Target target, AHFPayload ahfActionPayload) throws AHFException {
        // The payload must be an AHFUpgrade; any other type fails with ClassCastException.
        AHFUpgrade ahfPayload = (AHFUpgrade)ahfActionPayload;
        logger.info(String.format("Setting up target '%s'' for '%s'' action with data - %s ", target, ACTION_NAME, ahfPayload), new Object[0]);
        try {
            if ("oracle_si_host_remote".equals(ahfPayload.getTarget().getTargetType())) {
                AHFUtil.writeScalar(target, "remoteAgentHost", ahfPayload.getAgentHost());
                AHFUtil.writeScalar(target, "remoteAgentHostCred", ahfPayload.getAgentCredential());
                AHFUtil.writeScalar(target, "remoteAgentHostCredOwner", ahfPayload.getTarget().getCredentialOwnerName());
            }
            AHFUtil.writeScalar(target, "credentialName", ahfPayload.getTarget().getCredential());
            AHFUtil.writeScalar(target, "credentialOwnerName", ahfPayload.getTarget().getCredentialOwnerName());
            AHFUtil.writeScalar(target, "credentialSetName", ahfPayload.getTarget().getCredentialSet());
            // DATABASE_MACHINE is written here as well as the credential and stage properties.
            AHFUtil.writeScalar(target, "DATABASE_MACHINE", ahfPayload.getTarget().getDbm());
            AHFUtil.writeScalar(target, "STAGE_LOCATION", ahfPayload.getStageLocation());

        } catch (Exception e) {
            // Any failed write, including the remote-agent ones, aborts setup with a single
            // unchecked exception.
            throw new IllegalStateException("Failed to set up target properties for " + ACTION_NAME + " action", e);
        }
    }

    @Override
    public Object execute(ExecutionContext execContext, Object[] args) throws ProcedureException {
        Connection repConn = null;
        try {
            repConn = execContext.getContextConnection();
            // With no connection, or no manager below, the uninstall is skipped and null is
            // returned.
            if (repConn != null) {
                // Get the Procedure Manager
                ProcedureManager procManager = ProcedureManagerFactory.instance(repConn).getManager();
                if (procManager != null) {
                    execContext.getExecutionData();
                    Target target = execContext.getCurrentTarget();
                    String targetName = target.getName();
                    String targetType = target.getType();
                    execContext.writeOutput("\nTarget: " + targetName);
                    execContext.writeOutput("\nTarget Type: " + targetType);
                    // Setup host properties
                    TMAuthScheme authScheme = getAuthScheme(target);
                    if (target.getType().equals("oracle_si_host_remote")) {
                        // Get access point details, both name and type will be
                        // retained and submitted to framework
                        ManageableEntity apTarget = getAccessPoint(repConn, target);
                        // Name and type switch to the access point, while the auth scheme stays
                        // the one built from the remote target.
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
                // If reporting fails, that second error replaces the original in the thrown
                // exception.
                Util.reportError(execContext, ex);
            } catch (Throwable ex1) {
                logger.severe(ex1.toString(), new Object[0]);
                throw new ProcedureException(ex1.getMessage(), ex1);
            }
            throw new ProcedureException(ex.getMessage(), ex);
        }
    }

    /**
     * Runs the uninstall once and turns either an exception or a failing exit code into a
     * ProcedureException carrying the same warning text.
     */
    private void executeActionCommands(AHFActionCommandHandler commandHandler) throws Exception {
        LinkedList<AHFActionStep> actionSteps = new LinkedList<>();
        Target target = commandHandler.getTarget();
        boolean failed = false;
        try {
            // silent mode uninstall
            AHFCTLCommand result = commandHandler.execute(
                    "sudo /opt/oracle.ahf/bin/ahfctl uninstall -local -silent -deleterepo");
            // Fixed wait after the uninstall command
            Thread.sleep(60000);
            // Only a positive exit code marks failure. For example, exit 1 fails the step, while 0
            // passes.
            if (result.getExitCode() > 0) {
                failed = true;
            }

        } catch (Exception pe) {
            // Catches both command errors and an interrupted sleep. The cause is dropped, and the
            // message is the same as for a bad exit code.
            throw new ProcedureException("\nWARNING: ahfctl uninstall command failed, check the output.");
        }
        // The exit-code check is done outside the try, so this exception is not caught and
        // rewrapped by the catch above.
        if (failed) {
            throw new ProcedureException("\nWARNING: ahfctl uninstall command failed, check the output.");
        }
    }
}
