/*
 * Job step that runs a caller-supplied AHF command on one target. setupTarget copies payload
 * values onto the target as properties: credential name, owner and set, stage location, and for
 * remote targets the agent host and its credential. execute builds a command handler for the
 * target, or for its access point when the target is "oracle_si_host_remote", then runs the
 * AHF_COMMAND property from /opt/oracle.ahf/bin under sudo after checking it against a pattern.
 * Failures are passed to Util.reportError and rethrown as ProcedureException.
 */
package oracle.sysman.xa.common.ahf;

import java.sql.Connection;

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
import oracle.sysman.xa.common.restfulapi.pojo.AHFPayload;
import oracle.sysman.xa.common.restfulapi.pojo.AHFStageInstaller;
import oracle.sysman.xa.provisioning.Util;

public class AHFStageInstallerAction extends AHFAction implements Function {
    private static Logger logger = Logger.getLogger(AHFStageInstallerAction.class);
    private static String ACTION_NAME = "StageInstaller";

    @Override
    public String validate(AHFPayload ahfPayload) throws AHFException {
        // Accepts every payload; the empty string is returned unconditionally.
        return "";
    }

    @Override
    public void setupTarget(Target target, AHFPayload ahfActionPayload) throws AHFException {
        // The payload must be an AHFStageInstaller; anything else fails with ClassCastException
        // rather than AHFException.
        AHFStageInstaller ahfPayload = (AHFStageInstaller)ahfActionPayload;
        logger.info(String.format("Setting up target '%s'' for '%s'' action with data - %s ", target, ACTION_NAME, ahfPayload), new Object[0]);
        // Validation: check if staging location is available
        if (ahfPayload.getStageLocation() == null || ahfPayload.getStageLocation().isEmpty()) {
            logger.warning("No upgrade staging location provided for target: " + ahfPayload.getTarget().getHost(), new Object[0]);
        }
        if ("oracle_si_host_remote".equals(ahfPayload.getTarget().getTargetType())) {
            if (ahfPayload.getAgentHost() != null && !ahfPayload.getAgentHost().isEmpty()
                    && ahfPayload.getAgentCredential() != null && ahfPayload.getAgentCredential().isEmpty()) {

            }
            try {
                // AHFSelfUpdate.updateRemoteTarget reads these back under the same names. The
                // agent credential's owner is taken from the target's credential owner.
                AHFUtil.writeScalar(target, "remoteAgentHost", ahfPayload.getAgentHost());
                AHFUtil.writeScalar(target, "remoteAgentHostCred", ahfPayload.getAgentCredential());
                AHFUtil.writeScalar(target, "remoteAgentHostCredOwner", ahfPayload.getTarget().getCredentialOwnerName());
            } catch (Exception e) {
                // Setup failures are wrapped in an unchecked exception, not in AHFException.
                throw new IllegalStateException("Failed to set remote agent properties on target: " + target, e);
            }
        }
        try {
            AHFUtil.writeScalar(target, "credentialName", ahfPayload.getTarget().getCredential());
            AHFUtil.writeScalar(target, "credentialOwnerName", ahfPayload.getTarget().getCredentialOwnerName());
            AHFUtil.writeScalar(target, "credentialSetName", ahfPayload.getTarget().getCredentialSet());
            AHFUtil.writeScalar(target, "STAGE_LOCATION", ahfPayload.getStageLocation());
        } catch (Exception e) {
            throw new IllegalStateException("Failed to set credential or stage location properties on target: " + target, e);
        }
    }

    @Override
    public Object execute(ExecutionContext execContext, Object[] args) throws ProcedureException {
        Connection repConn = null;
        try {
            repConn = execContext.getContextConnection();
            // With no connection, or no manager below, nothing runs and null is returned.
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
                    // In case of Remote Target switch to access point
                    // attributes
                    if (target.getType().equals("oracle_si_host_remote")) {
                        // Get access point details, both name and type will be
                        // retained and submitted to framework
                        ManageableEntity apTarget = getAccessPoint(repConn, target);
                        // Only the name and type switch to the access point; the auth scheme above
                        // was built from the remote target itself.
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
            // If reporting fails, that second error is what gets thrown, and the original one is
            // only logged.
            try {
                Util.reportError(execContext, ex);
            } catch (Throwable ex1) {
                logger.severe(ex1.toString(), new Object[0]);
                throw new ProcedureException(ex1.getMessage(), ex1);
            }
            throw new ProcedureException(ex.getMessage(), ex);
        }
    }

    private void executeActionCommands(AHFActionCommandHandler commandHandler) throws ProcedureException {
        Target target = commandHandler.getTarget();
        // AHF command from job input
        String command = ((ScalarValue)target.getProperty("AHF_COMMAND")).getActualValue();
        // Shell control characters are rejected since the command runs through sudo
        if (command != null && !command.isEmpty() && command.matches("^(ahfctl|tfactl|exachk)[^;&|`$<>\\r\\n]*$")) {
            commandHandler.execute("sudo /opt/oracle.ahf/bin/" + command);
        } else {
            throw new ProcedureException("AHF command is empty/null or invalid");
        }

    }

}
