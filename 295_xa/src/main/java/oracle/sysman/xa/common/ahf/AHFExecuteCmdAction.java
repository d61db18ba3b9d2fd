/*
 * Accepts exactly one ahfctl, tfactl or exachk command from a REST payload and stores it as target
 * scalars, with AHF_TOOL and DATABASE_MACHINE. At job run time it runs that command with sudo from
 * /opt/oracle.ahf/bin on the host, or on the access point for a remote host. COMMAND_PATTERN is
 * checked both when storing the command and again before running it, so a stored value that does
 * not match is refused at run time as well. A non-zero exit code fails the job.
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

/**
 * Class implements behavior for method execution in response to an AHF
 * ExecuteCmd REST action.
 */
public class AHFExecuteCmdAction extends AHFAction implements Function {

    private static Logger logger = Logger.getLogger(AHFExecuteCmdAction.class);

    /** name of this action as indicated for an upstream request, 'ExecuteCmd' */
    private static String ACTION_NAME = "ExecuteCmd";

    /** an ahfctl/tfactl/exachk command line without shell control characters */
    private static final String COMMAND_PATTERN = "^(ahfctl|tfactl|exachk)[^;&|`$<>()\\\\\\r\\n]*$";

    /**
     * Performs no checks; the command is checked in setupTarget instead.
     */
    @Override
    public String validate(AHFPayload actionPayload) throws AHFException {
        return "";
    }

    @Override
    public void setupTarget(Target target, AHFPayload ahfActionPayload) throws AHFException {

        AHFCommand ahfPayload = (AHFCommand) ahfActionPayload;
        logger.info(String.format("Setting up target '%s'' for '%s'' action with data - %s ", target, ACTION_NAME,
                                  ahfPayload), new Object[0]);

        /* write input data to composite scalars */
        Map<String,String> autoruns = new HashMap<String,String>();
        autoruns.clear();

        // matches() must cover the whole string, and a payload with zero commands or more than one
        // command goes to the else branch as a 400 error on "commands".
        if(ahfPayload.getCommands().length == 1 && ahfPayload.getCommands()[0].matches(COMMAND_PATTERN)) {

            // Write failures give a 400 error, so the request is not accepted with scalars unset.
            try {
                // presently ExecuteCmd supports only single command (no MAPs)
                AHFUtil.writeScalar(target, "AHF_TOOL", "ahfctl");
                // getTarget() is dereferenced here, so a payload without a target ends up in the
                // catch as a 400 error on "target".
                AHFUtil.writeScalar(target, "DATABASE_MACHINE", ahfPayload.getTarget().getDbm());
                AHFUtil.writeScalar(target, "AHF_COMMAND", ahfPayload.getCommands()[0]);
            } catch (Exception e) {
                logger.severe(e.getMessage(), e);
                throw new AHFException(AHFErrorCode.AHF_JSON_INVALID_ATTRIBUTE_VALUE_ERROR, e.getMessage(), 400 , new String[] {"target"} );
            }

            return ;
        } else {
            String errorMsg = "Only single ahfctl/exachk/tfactl command supported";
            throw new AHFException(AHFErrorCode.AHF_JSON_INVALID_ATTRIBUTE_VALUE_ERROR, errorMsg, 400 , new String[] {"commands"} );
        }
    }

    @Override
    public Object execute(ExecutionContext execContext, Object[] args) throws ProcedureException {

        Connection repConn = null;
        try {
            repConn = execContext.getContextConnection();
            // With no repository connection or no procedure manager, no command runs and null is
            // returned as on success.
            if (repConn != null) {
                ProcedureManager procManager = ProcedureManagerFactory.instance(repConn).getManager();
                if (procManager != null) {
                    execContext.getExecutionData();
                    Target target = execContext.getCurrentTarget();
                    String targetName = target.getName();
                    String targetType = target.getType();
                    // Below code is for output of current executing target
                    execContext.writeOutput("\nTarget: " + targetName);
                    execContext.writeOutput("\nTarget Type: " + targetType);

                    // Taken before any access-point swap, so the auth scheme is that of the
                    // original target.
                    TMAuthScheme authScheme = getAuthScheme(target);
                    // Get access point if target is a host
                    if (target.getType().equals("oracle_si_host_remote"))
                    {
                        ManageableEntity apTarget = getAccessPoint(repConn, target);
                        targetName = apTarget.getName();
                        targetType = apTarget.getType();
                    }

                    AHFAction.AHFActionCommandHandler commandHandler
                        = new AHFAction.AHFActionCommandHandler(targetName, targetType, authScheme, execContext);

                    executeActionCommands(commandHandler);
                }
            }
        } catch (Throwable ex) {
            logger.severe(ex.getMessage(), ex);

            try {
                // If reporting fails as well, that exception is thrown instead of the original
                // one.
                Util.reportError(execContext, ex);
            } catch (Throwable ex1) {
                logger.severe(ex1.toString(), new Object[0]);
                throw new ProcedureException(ex1.getMessage(), ex1);
            }

            throw new ProcedureException(ex.getMessage(), ex);
        }

        return null;
    }

    /** <p> Runs the single configured ahfctl/tfactl/exachk command on the target.
     * </p>
     * @param commandHandler
     * @throws ProcedureException
     */
    private void executeActionCommands(AHFAction.AHFActionCommandHandler commandHandler) throws ProcedureException {

        Target target = commandHandler.getTarget();
        String command = ((ScalarValue)target.getProperty("AHF_COMMAND")).getActualValue();
        // execute the commands
        if(command != null && !command.isEmpty() && command.matches(COMMAND_PATTERN)) {
            // Prefixes the tool directory, so "tfactl print status" runs as "sudo
            // /opt/oracle.ahf/bin/tfactl print status".
            AHFCTLCommand result = commandHandler.execute( "sudo /opt/oracle.ahf/bin/" + command);
            // Only the exit code is checked here; any output is left to the command handler.
            if(result.getExitCode() != 0) {
                throw new ProcedureException("AHF command completed with non-zero exit code ");
            }
        } else {
            throw new ProcedureException("AHF command is empty/null or invalid");
        }
    }
}
