/*
 * Prepares and runs an AHF upgrade as a job step. setupTarget copies the request's credentials,
 * database machine, stage location and remove-installer choice onto the job target as scalar
 * properties. execute later reads STAGE_LOCATION and REMOVE_INSTALLER back from the target, so
 * setupTarget must run first. At run time the code records the current ahfctl upgrade settings and
 * then applies temporary settings with autoupgrade on. It runs the upgrade, waits, and then puts
 * the recorded settings back before reporting any failure.
 */
package oracle.sysman.xa.common.ahf;

import java.sql.Connection;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
import oracle.sysman.xa.common.restfulapi.pojo.AHFUpgrade;
import oracle.sysman.xa.provisioning.Util;

public class AHFUpgradeAction extends AHFAction implements Function {

    private static Logger logger = Logger.getLogger(AHFUpgradeAction.class);
    private final static String ACTION_NAME = "Upgrade";

    public AHFUpgradeAction() {
    }

    /**
     * No checks are made: the empty string comes back whatever the payload holds.
     */
    @Override
    public String validate(AHFPayload ahfPayload) throws AHFException {
        return "";
    }

    @Override
    public void setupTarget(Target target, AHFPayload ahfActionPayload) throws AHFException {

        // The cast sits outside the try, so a payload of another type escapes as a
        // ClassCastException instead of an AHFException.
        AHFUpgrade ahfPayload = (AHFUpgrade) ahfActionPayload;
        logger.info(String.format("Setting up target \'%s\'' for \'%s\'' action with data - %s ", target, ACTION_NAME, ahfPayload),
                new Object[]{});

        try {

            // Only remote single-instance host targets get the agent host and its credential.
            // Their credential owner is the same one used for the target credential below.
            if ("oracle_si_host_remote".equals(ahfPayload.getTarget().getTargetType())) {
                AHFUtil.writeScalar(target, "remoteAgentHost", ahfPayload.getAgentHost());
                AHFUtil.writeScalar(target, "remoteAgentHostCred", ahfPayload.getAgentCredential());
                AHFUtil.writeScalar(target, "remoteAgentHostCredOwner", ahfPayload.getTarget().getCredentialOwnerName());
            }

            AHFUtil.writeScalar(target, "credentialName", ahfPayload.getTarget().getCredential());
            AHFUtil.writeScalar(target, "credentialOwnerName", ahfPayload.getTarget().getCredentialOwnerName());
            AHFUtil.writeScalar(target, "credentialSetName", ahfPayload.getTarget().getCredentialSet());
            AHFUtil.writeScalar(target, "DATABASE_MACHINE", ahfPayload.getTarget().getDbm());
            AHFUtil.writeScalar(target, "STAGE_LOCATION", ahfPayload.getStageLocation());

            // REMOVE_INSTALLER is written only when the request supplies it. The value becomes the
            // first group captured by PATTERN_YES_NO, and any text the pattern does not find
            // becomes "no".
            if (ahfPayload.getRemoveInstaller() != null) {
                Matcher matcher = AHFConstants.PATTERN_YES_NO.matcher(ahfPayload.getRemoveInstaller());
                String removeInstaller = matcher.find() ? matcher.group(1) : "no";
                AHFUtil.writeScalar(target, "REMOVE_INSTALLER", removeInstaller);
            }
        } catch (Exception e) {
            // Any failure while writing, including a null target in the payload, becomes a 400
            // invalid-attribute error that names "target" and keeps only the message.
            throw new AHFException(AHFErrorCode.AHF_JSON_INVALID_ATTRIBUTE_VALUE_ERROR, e.getMessage(), 400, new String[] {"target"});
        }
    }

    /**
     * Runs the upgrade for the job's current target. If there is no context connection or no
     * procedure manager, nothing runs and null is returned.
     */
    @Override
    public Object execute(ExecutionContext execContext, Object[] args) throws ProcedureException {

        Connection repConn = null;
        String targetName = null;
        String targetType = null;

        try {

            repConn = execContext.getContextConnection();

            if (repConn != null) {

                ProcedureManager procManager = ProcedureManagerFactory.instance(repConn).getManager();

                if (procManager != null) {
                    /*
                     * Get the execution data.
                     */
                    execContext.getExecutionData();
                    Target target = execContext.getCurrentTarget();

                    targetName = target.getName();
                    targetType = target.getType();
                    execContext.writeOutput("\nTarget: " + targetName);
                    execContext.writeOutput("\nTarget Type: " + targetType);
                    // The auth scheme comes from the job's own target, before any switch to the
                    // access point below.
                    TMAuthScheme authScheme = getAuthScheme(target);
                    // For remote host targets, commands are sent to the access point entity: its
                    // name and type replace the target's, but the auth scheme from above is kept.
                    if (target.getType().equals("oracle_si_host_remote")) {
                        ManageableEntity apTarget = getAccessPoint(repConn, target);
                        targetName = apTarget.getName();
                        targetType = apTarget.getType();
                    }
                    AHFActionCommandHandler commandHandler = new AHFActionCommandHandler(targetName, targetType, authScheme, execContext);
                    executeActionCommands(commandHandler);
                }
            }
            return null;

        } catch (final Throwable ex) {

            logger.severe(ex.getMessage(), ex);

            try {

                /* reporting the error */
                Util.reportError(execContext, ex);
            } catch (final Throwable ex1) {

                logger.severe(ex1.toString(), new Object[]{});
                throw new ProcedureException(ex1.getMessage(), ex1);
            }

            /* propagate */
            throw new ProcedureException(ex.getMessage(), ex);
        }
    }

    /**
     * Executes AHF upgrade commands
     *
     * @param commandHandler
     * @throws java.lang.Exception
     */
    private void executeActionCommands(AHFActionCommandHandler commandHandler) throws Exception {

        // One list is reused for the apply batch and the restore batch, and it is cleared before
        // each.
        List<String> ahfCommands = new LinkedList<>();

        Target target = commandHandler.getTarget();
        // Both values come from the properties setupTarget wrote, and they are null when absent.
        String stageLocation = (target.getProperty("STAGE_LOCATION") != null) ? ((ScalarValue) target.getProperty(
                "STAGE_LOCATION")).getActualValue() : null;
        String removeInstaller = (target.getProperty("REMOVE_INSTALLER") != null) ? ((ScalarValue) target.getProperty(
                "REMOVE_INSTALLER")).getActualValue() : null;

        // upgradeSettings holds the temporary setupgrade arguments. prevUpgradeSettings holds the
        // attributes that had values, to be set again. prevUnsetUpgradeSettings holds the bare
        // flags of attributes that were unset, to be unset again.
        StringBuilder upgradeSettings = new StringBuilder();
        StringBuilder prevUpgradeSettings = new StringBuilder();
        StringBuilder prevUnsetUpgradeSettings = new StringBuilder();

        /* Commands */
        final String NOT_SET = "[not set]";
        final String AU_ATTR_AUTOUPGRADE = " -autoupgrade ";
        final String AU_ATTR_SWSTAGE = " -swstage ";
        final String AU_ATTR_REMINSTALL = " -remove_installer ";
        final String AU_ATTR_SERVICENAME = " -servicename ";

        // The output is read line by line through AUTOUPGRADE_PATTERN, and any attribute missing
        // from it reads as "[not set]".
        AHFCTLCommand ahfCommand = commandHandler.execute("/opt/oracle.ahf/bin/ahfctl getupgrade -all ");

        String autoupgrade = AUTOUPGRADE_PATTERN.AUTOUPGRADE.match(ahfCommand.getOutput());
        String swstage = AUTOUPGRADE_PATTERN.SWSTAGE.match(ahfCommand.getOutput());
        String servicename = AUTOUPGRADE_PATTERN.SERVICENAME.match(ahfCommand.getOutput());
        String removeInst = AUTOUPGRADE_PATTERN.REMOVEINSTALLER.match(ahfCommand.getOutput());

        // Each of the four attributes lands in exactly one restore builder. For example, output
        // containing "AUTOUPGRADE : off" and no SWSTAGE line yields " -autoupgrade off" in the
        // first builder and " -swstage " in the unset one.
        if (autoupgrade.equalsIgnoreCase(NOT_SET)) {
            prevUnsetUpgradeSettings = prevUnsetUpgradeSettings.append(AU_ATTR_AUTOUPGRADE);
        } else {
            prevUpgradeSettings.append(AU_ATTR_AUTOUPGRADE).append(autoupgrade);
        }
        if (swstage.equalsIgnoreCase(NOT_SET)) {
            prevUnsetUpgradeSettings = prevUnsetUpgradeSettings.append(AU_ATTR_SWSTAGE);
        } else {
            // Only the stage path is quoted, so a path with spaces stays one argument. The other
            // values are appended as read.
            prevUpgradeSettings.append(AU_ATTR_SWSTAGE).append(shellQuote(swstage));
        }

        if (removeInst.equalsIgnoreCase(NOT_SET)) {
            prevUnsetUpgradeSettings = prevUnsetUpgradeSettings.append(AU_ATTR_REMINSTALL);
        } else {
            prevUpgradeSettings.append(AU_ATTR_REMINSTALL).append(removeInst);
        }

        if (servicename.equalsIgnoreCase(NOT_SET)) {
            prevUnsetUpgradeSettings = prevUnsetUpgradeSettings.append(AU_ATTR_SERVICENAME);
        } else {
            prevUpgradeSettings.append(AU_ATTR_SERVICENAME).append(servicename);
        }

        // With stage location /u01/stage and remove installer yes, the result is " -swstage
        // '/u01/stage' -autoupgrade  on -remove_installer yes".
        upgradeSettings = (stageLocation != null && !stageLocation.isEmpty()) ? upgradeSettings.append(AU_ATTR_SWSTAGE).append(shellQuote(stageLocation))
                : upgradeSettings;

        upgradeSettings = upgradeSettings.append(AU_ATTR_AUTOUPGRADE).append(" on");

        upgradeSettings = (removeInstaller != null && !removeInstaller.isEmpty()) ? upgradeSettings.append(AU_ATTR_REMINSTALL).append(
                removeInstaller) : upgradeSettings;

        boolean failed = false;
        ProcedureException upgradeError = null;

        ahfCommands.clear();
        // A configured service name is unset before the temporary settings are applied. It returns
        // during the restore, because its value sits in prevUpgradeSettings.
        if (!servicename.equalsIgnoreCase(NOT_SET)) {
            ahfCommands.add(String.format("/opt/oracle.ahf/bin/ahfctl unsetupgrade  %s", AU_ATTR_SERVICENAME));
        }
        // The stage directory is created before setupgrade points at it.
        if (stageLocation != null && !stageLocation.isEmpty()) {
            ahfCommands.add(String.format("mkdir -p %s", shellQuote(stageLocation)));
        }
        ahfCommands.add(String.format("/opt/oracle.ahf/bin/ahfctl setupgrade  %s", upgradeSettings.toString()));

        // The commands are joined with "; " into one shell line, so each one runs even if an
        // earlier one fails.
        ahfCommand = commandHandler.execute(String.join("; ", ahfCommands), true);

        // Wait before starting the upgrade
        Thread.sleep(10000);

        try {
            // The upgrade runs with -nomos, followed by a fixed one-minute wait before the
            // settings are restored.
            AHFCTLCommand result = commandHandler.execute("/opt/oracle.ahf/bin/ahfctl upgrade -nomos");
            Thread.sleep(60000);

            // A non-zero exit counts as failure unless the output contains " already ". The
            // failure is only recorded here, so the restore below still runs.
            if (result.getExitCode() > 0 && !result.getOutput().contains(" already ")) {
                failed = true;
            }
        } catch (ProcedureException pe) {
            // A ProcedureException from the upgrade call is kept with its cause and raised after
            // the saved settings below are put back.
            upgradeError = new ProcedureException("\nWARNING: EXAchk schedule autorun command failed, check the output.", pe);
        }

        ahfCommands.clear();

        logger.info("Previous Upgrade settings - " + prevUpgradeSettings + " and not set Upgrade settings - " + prevUnsetUpgradeSettings,
                new Object[]{});
        // Values that existed are set back first, then attributes that were unset are cleared. The
        // final getupgrade -all shows the restored state in the command output.
        if (!prevUpgradeSettings.toString().isEmpty()) {
            ahfCommands.add(String.format("/opt/oracle.ahf/bin/ahfctl setupgrade  %s", prevUpgradeSettings.toString()));
        }

        if (!prevUnsetUpgradeSettings.toString().isEmpty()) {
            ahfCommands.add(String.format("/opt/oracle.ahf/bin/ahfctl unsetupgrade  %s", prevUnsetUpgradeSettings.toString()));
        }

        ahfCommands.add("/opt/oracle.ahf/bin/ahfctl getupgrade -all ");
        ahfCommand = commandHandler.execute(String.join("; ", ahfCommands), true);

        // An exception from the upgrade call is thrown in preference to the failed flag, and both
        // are thrown only after the restore batch.
        if (upgradeError != null) {
            throw upgradeError;
        }
        if (failed) {
            throw new ProcedureException("\nWARNING: Schedule EXAchk command failed, check the output.");
        }
    }

    // Wraps a value in single quotes so the shell treats it as one literal word
    private static String shellQuote(String value) {
        // Each embedded quote closes the quoted word, adds an escaped quote and reopens the word,
        // so a'b becomes 'a'\''b'.
        return "'" + value.replace("'", "'\\''") + "'";
    }

    // Static enum for Autoupgrade attribute and its pattern
    public enum AUTOUPGRADE_PATTERN {
        AUTOUPGRADE("AUTOUPGRADE"),
        AUTOUPDATE("AUTOUPDATE"),
        FREQUENCY("FREQUENCY"),
        SWSTAGE("SWSTAGE"),
        FSTYPE("FSTYPE"),
        SERVICENAME("SERVICENAME"),
        REMOVEINSTALLER("REMOVE_INSTALLER"),
        UPGRADETIME("UPGRADETIME"),
        TMPLOC("TEMP_LOC");

        private final Pattern pattern;

        private final String setting;

        public Pattern value() {
            return this.pattern;
        }

        /**
         * Returns the text after the first "NAME :" match up to the end of that line, ignoring
         * case. For example, "SWSTAGE : /u01/stage" gives "/u01/stage", and no match gives the
         * same "[not set]" marker the caller compares against.
         */
        public String match(String input) {
            Matcher matcher = this.pattern.matcher(input);
            return (!matcher.find()) ? "[not set]" : matcher.group(1);
        }

        AUTOUPGRADE_PATTERN(String setting) {
            this.setting = setting;
            // MULTILINE lets $ end the capture at the end of each line, not only at the end of the
            // whole output.
            this.pattern = Pattern.compile(setting + "\\s*:\\s*(.*)$", Pattern.MULTILINE | Pattern.CASE_INSENSITIVE);
        }
    }

}
