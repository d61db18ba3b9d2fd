/*
 * Turns an AHF upgrade-configuration payload into scalar properties on a job target, then at job
 * run time reads some of them back and runs one chained ahfctl command line on the host.
 * setupTarget writes the scalars and execute later reads STAGE_LOCATION, UPGRADE_AUTOUPGRADE,
 * UPGRADE_FREQUENCY and UPGRADE_REMOVEINSTALLER back through executeActionCommands. Any of these
 * scalars that is absent is left out of the command. UPGRADE_FSTYPE, UPGRADE_TMPLOC and
 * DATABASE_MACHINE are written here but not read by this class. For a remote host target the
 * commands go to its access point, while the auth scheme still comes from the host target itself.
 */
package oracle.sysman.xa.common.ahf;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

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
import oracle.sysman.xa.common.restfulapi.pojo.AHFUpgradeConfiguration;
import oracle.sysman.xa.provisioning.Util;

/**
 * Class implements behavior for method execution in response to an AHF
 * ConfigureUpgrade REST action.
 */
public class AHFConfigureUpgradeAction extends AHFAction implements Function {

    private static Logger logger = Logger.getLogger(AHFConfigureUpgradeAction.class);

    /** name of this action as indicated for an upstream request, 'ConfigureUpgrade' */
    private static final String ACTION_NAME = "ConfigureUpgrade";

    /**
     * Returns an empty string without checking the payload. Values that fail their patterns are
     * replaced with defaults in setupTarget, not rejected.
     */
    @Override
    public String validate(AHFPayload actionPayload) throws AHFException {
        return "" ;
    }

    @Override
    public void setupTarget(Target target, AHFPayload ahfActionPayload) throws AHFException {

        AHFUpgradeConfiguration ahfPayload = (AHFUpgradeConfiguration) ahfActionPayload;
        logger.info(String.format("Setting up target '%s'' for '%s'' action with data - %s ", target, ACTION_NAME,
                                  ahfPayload), new Object[0]);

        /* write input data to composite scalars */
        String autoupgrade = null;
        boolean setAutoupgrade = false;
        // Keeps group 1 of the first match of PATTERN_ON_OFF. A value with no match is stored as
        // "off" rather than refused; a null value writes no scalar at all. The next two blocks
        // treat removeInstaller (default "no") and fsType (default "local") the same way.
        if(ahfPayload.getAutoUpgrade() != null) {
            Matcher matcher = AHFConstants.PATTERN_ON_OFF.matcher(ahfPayload.getAutoUpgrade());
            autoupgrade = matcher.find() ? matcher.group(1) : "off";
            setAutoupgrade = true;
        }

        String removeInstaller = null;
        boolean setRemoveInstaller = false;
        if(ahfPayload.getRemoveInstaller() != null) {
            Matcher matcher = AHFConstants.PATTERN_YES_NO.matcher(ahfPayload.getRemoveInstaller());
            removeInstaller = matcher.find() ? matcher.group(1) : "no";
            setRemoveInstaller = true;
        }

        String fstype = null;
        boolean setFstype = false;
        if(ahfPayload.getFsType() != null) {
            Matcher matcher = AHFConstants.PATTERN_FSTYPE.matcher(ahfPayload.getFsType());
            fstype = matcher.find() ? matcher.group(1) : "local";
            setFstype = true;
        }

        // Any failure while writing the scalars is logged and rethrown, so the scalars written
        // before it stay and the action fails.
        try {
            // getTarget() is dereferenced without a check, so a payload with no target fails here
            // and is reported as a 400 error on "target".
            AHFUtil.writeScalar(target, "DATABASE_MACHINE", ahfPayload.getTarget().getDbm());
            AHFUtil.writeScalar(target, "STAGE_LOCATION", ahfPayload.getStageLocation());
            if(setAutoupgrade) AHFUtil.writeScalar(target, "UPGRADE_AUTOUPGRADE", autoupgrade);
            if(setRemoveInstaller) AHFUtil.writeScalar(target, "UPGRADE_REMOVEINSTALLER", removeInstaller);
            if(setFstype) AHFUtil.writeScalar(target, "UPGRADE_FSTYPE", fstype);

            // Only 1 to 30 is written. For example, 7 stores "7", while 0 or 31 leaves
            // UPGRADE_FREQUENCY unset, and setupgrade then runs without -frequency.
            if(ahfPayload.getFrequency() >= 1 && ahfPayload.getFrequency() <= 30) {
                AHFUtil.writeScalar(target, "UPGRADE_FREQUENCY", ""+ahfPayload.getFrequency());
            }
            AHFUtil.writeScalar(target, "UPGRADE_TMPLOC", ahfPayload.getTempLocation());
        } catch (Exception e) {
            logger.severe(e.getMessage(), e);
            // Every write failure is mapped to the same invalid-attribute error with HTTP status
            // 400, naming "target" as the attribute.
            throw new AHFException(AHFErrorCode.AHF_JSON_INVALID_ATTRIBUTE_VALUE_ERROR, e.getMessage(), 400 , new String[] {"target"} );
        }
    }

    @Override
    public Object execute(ExecutionContext execContext, Object[] args) throws ProcedureException {

        Connection repConn = null;
        try {
            repConn = execContext.getContextConnection();
            // With no repository connection or no procedure manager, nothing runs and the method
            // returns null as on success.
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

                    // The auth scheme is taken before the access-point swap below, so it belongs
                    // to the original target.
                    TMAuthScheme authScheme = getAuthScheme(target);
                    // Get access point if target is a host
                    if (target.getType().equals("oracle_si_host_remote"))
                    {
                        ManageableEntity apTarget = getAccessPoint(repConn, target);
                        targetName = apTarget.getName();
                        targetType = apTarget.getType();
                    }

                    // Built with the possibly swapped name and type, so commands run against the
                    // access point when the target is a remote host.
                    AHFAction.AHFActionCommandHandler commandHandler
                        = new AHFAction.AHFActionCommandHandler(targetName, targetType, authScheme, execContext);

                    executeActionCommands(commandHandler);
                }
            }
        } catch (Throwable ex) {
            logger.severe(ex.getMessage(), ex);

            // If reporting the error fails too, that second exception becomes the thrown
            // ProcedureException and the original is only logged.
            try {
                Util.reportError(execContext, ex);
            } catch (Throwable ex1) {
                logger.severe(ex1.toString(), new Object[0]);
                throw new ProcedureException(ex1.getMessage(), ex1);
            }

            throw new ProcedureException(ex.getMessage(), ex);
        }

        return null;
    }

    /** <p> Performs upgrade AHF configure action using list of ahfctl command.
     * </p>
     * @param commandHandler
     * @throws ProcedureException
     */
    private void executeActionCommands(AHFAction.AHFActionCommandHandler commandHandler) throws ProcedureException {

        // Example with STAGE_LOCATION "/u01/stg", autoupgrade "on" and frequency "7": the chain is
        // mkdir -p '/u01/stg', getupgrade -all, then setupgrade -swstage '/u01/stg' -autoupgrade
        // on -frequency 7, then getupgrade -all again.
        List<String> ahfCommands = new ArrayList<String>();
        Target target = commandHandler.getTarget();
        String stageLocation = target.getProperty("STAGE_LOCATION") != null ? ((ScalarValue)target.getProperty("STAGE_LOCATION")).getActualValue() : null ;
        String autoUpgradeFlag = target.getProperty("UPGRADE_AUTOUPGRADE") != null ? ((ScalarValue)target.getProperty("UPGRADE_AUTOUPGRADE")).getActualValue() : null ;
        String frequency = target.getProperty("UPGRADE_FREQUENCY") != null ? ((ScalarValue)target.getProperty("UPGRADE_FREQUENCY")).getActualValue() : null ;
        String removeInstaller = target.getProperty("UPGRADE_REMOVEINSTALLER") != null ? ((ScalarValue)target.getProperty("UPGRADE_REMOVEINSTALLER")).getActualValue() : null ;
        StringBuilder upgradeSettings = new StringBuilder();
        // mkdir runs only when STAGE_LOCATION is set; setupgrade below also leaves out -swstage
        // in that case.
        if (stageLocation != null && !stageLocation.isEmpty()) {
            ahfCommands.add(String.format("sudo  mkdir -p %s", shellQuote(stageLocation)));
        }
        ahfCommands.add("sudo /opt/oracle.ahf/bin/ahfctl getupgrade -all ");
        // append returns the same builder, so each conditional adds its flag in place. The order
        // of flags is fixed: swstage, autoupgrade, frequency, remove_installer.
        upgradeSettings = (stageLocation != null && !stageLocation.isEmpty()) ? upgradeSettings.append(" -swstage ").append(shellQuote(stageLocation)) : upgradeSettings;
        upgradeSettings = (autoUpgradeFlag != null && !autoUpgradeFlag.isEmpty()) ? upgradeSettings.append(" -autoupgrade ").append(autoUpgradeFlag) : upgradeSettings;
        upgradeSettings = (frequency != null && !frequency.isEmpty()) ? upgradeSettings.append(" -frequency ").append(frequency) : upgradeSettings;
        upgradeSettings = (removeInstaller != null && !removeInstaller.isEmpty()) ? upgradeSettings.append(" -remove_installer ").append(removeInstaller) : upgradeSettings;
        // If no scalar is set, setupgrade still runs, with no flags.
        ahfCommands.add(String.format("sudo /opt/oracle.ahf/bin/ahfctl setupgrade  %s", upgradeSettings.toString()));
        ahfCommands.add("sudo /opt/oracle.ahf/bin/ahfctl getupgrade -all ");
        // Joining with "; " makes the shell run each command even when an earlier one fails. The
        // getupgrade calls before and after setupgrade show the settings as they were and as they
        // became.
        commandHandler.execute(String.join("; ", ahfCommands), true);
    }

    private static String shellQuote(String value) {
        // Wraps the value in single quotes and turns each embedded quote into '\'' (close, escaped
        // quote, reopen). For example, a'b becomes 'a'\''b'.
        return value == null ? null : "'" + value.replace("'", "'\\''") + "'";
    }

}
