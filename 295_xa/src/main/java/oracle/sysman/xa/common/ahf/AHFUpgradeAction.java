/*
 * Turns an AHF upgrade request into job target properties and later drives the ahfctl tool on the
 * host to upgrade AHF there. setupTarget runs first and writes scalar inputs onto the Target.
 * execute reads that Target from the execution context, picks the host to run commands on, and
 * passes a command handler to executeActionCommands. That method snapshots the current
 * auto-upgrade settings, applies its own, runs the upgrade, then restores the snapshot before
 * raising any upgrade failure. AUTOUPGRADE_PATTERN extracts the "NAME : value" lines that
 * getupgrade prints.
 */
package oracle.sysman.xa.common.ahf;

import java.sql.Connection;
import java.util.List;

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

/**
 * This class is the AHF upgrade action.
 *
 */
public class AHFUpgradeAction extends AHFAction implements Function {
    private static Logger logger = Logger.getLogger(AHFUpgradeAction.class);

    private static final String ACTION_NAME  = "Upgrade";

    @Override
    public String validate(AHFPayload ahfCmdPayload) throws AHFException {
        // Performs no checks on the payload and always returns an empty string.
        return "";
    }


    @Override
    public void setupTarget(Target target, AHFPayload ahfActionPayload) throws AHFException {
        // The cast and the log call sit outside the try, so a payload of another type fails with
        // ClassCastException rather than AHFException.
        AHFUpgrade ahfPayload = (AHFUpgrade)ahfActionPayload;
        logger.info(String.format("Setting up target '%s'' for '%s'' action with data - %s ",
                                  target, ACTION_NAME, ahfPayload), new Object[0]);
        try {
            //Input parameter specific for ahf on remote nodes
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
            // When the remove-installer value is null, REMOVE_INSTALLER is never written, so
            // executeActionCommands later leaves -remove_installer out of the new settings.
            if (ahfPayload.getRemoveInstaller()!=null){
                java.util.regex.Matcher matcher = AHFConstants.PATTERN_YES_NO.matcher(ahfPayload.getRemoveInstaller());
                // Group 1 of the first match is stored; any input the pattern does not find is
                // stored as "no".
                String removeInstaller = matcher.find()? matcher.group(1) : "no";
                AHFUtil.writeScalar(target, "REMOVE_INSTALLER", removeInstaller);
            }
        } catch (Exception ex) {
            // Every failure while writing properties becomes a 400 invalid-attribute error naming
            // "target", carrying only the original message.
            throw new AHFException(AHFErrorCode.AHF_JSON_INVALID_ATTRIBUTE_VALUE_ERROR, ex.getMessage(), 400, new String[] {"target"});
        }
    }

    @Override
    public Object execute(ExecutionContext execContext, Object[] args) throws ProcedureException {
        // Without a context connection or a procedure manager nothing runs and the method returns
        // null as if it succeeded.
        Connection repConn = null;
        try {
            repConn = execContext.getContextConnection();
            if (repConn != null) {
                ProcedureManager procManager =
                    ProcedureManagerFactory.instance(repConn).getManager();
                if (procManager != null) {
                    execContext.getExecutionData();
                    Target target = execContext.getCurrentTarget();


                    String targetName = target.getName();
                    String targetType = target.getType();
                    execContext.writeOutput("\nTarget: " + targetName);
                    execContext.writeOutput("\nTarget Type: " + targetType);

                    // The auth scheme comes from the current target before name and type may be
                    // swapped for the access point, so remote hosts run with the remote target's
                    // scheme.
                    TMAuthScheme authScheme = this.getAuthScheme(target);
                    if (target.getType().equals("oracle_si_host_remote")) {
                        ManageableEntity apTarget =
                            this.getAccessPoint(repConn, target);
                        targetName = apTarget.getName();
                        targetType = apTarget.getType();
                    }

                    AHFActionCommandHandler commandHandler =
                        new AHFActionCommandHandler(targetName, targetType, authScheme, execContext);
                    executeActionCommands(commandHandler);
                }
            }
            return null;
        } catch (Throwable ex) {
            logger.severe(ex.getMessage(), ex);
            try {
                Util.reportError(execContext, ex);
            } catch (Throwable ex1) {
                logger.severe(ex1.toString(), new Object[0]);
                throw new ProcedureException(ex1.getMessage(), ex1);
            }
            throw new ProcedureException(ex.getMessage(), ex);
        }
    }

    /**
     * Runs the AHF upgrade on the target and restores the previous upgrade settings afterwards.
     * @param commandHandler handler class for AHF action
     * @throws Exception
     */
    private void executeActionCommands(AHFActionCommandHandler commandHandler) throws Exception {
        // One list is reused for two command batches, each joined with "; " into a single execute
        // call.
        List<String> ahfCommands = new java.util.LinkedList<String>();
        Target target = commandHandler.getTarget();
        // Reads back the properties that setupTarget wrote; an absent property gives null.
        String stageLocation =
            target.getProperty("STAGE_LOCATION") != null ?
            ((ScalarValue)target.getProperty("STAGE_LOCATION")).getActualValue() : null;
        String removeInstaller =
            target.getProperty("REMOVE_INSTALLER") != null ?
            ((ScalarValue)target.getProperty("REMOVE_INSTALLER")).getActualValue() : null;
        // upgradeSettings holds the new arguments, prevUpgradeSettings the values currently set,
        // and prevUnsetUpgradeSettings the flag names currently unset.
        StringBuilder upgradeSettings = new StringBuilder(), prevUpgradeSettings = new StringBuilder();
        StringBuilder prevUnsetUpgradeSettings = new StringBuilder();
        // Equals the text AUTOUPGRADE_PATTERN.match returns when a setting line is missing, so a
        // missing line and a literal "[not set]" value are handled alike.
        final String NOT_SET="[not set]";
        final String AU_ATTR_AUTOUPGRADE = " -autoupgrade ";
        final String AU_ATTR_SWSTAGE = " -swstage ";
        final String AU_ATTR_REMINSTALL = " -remove_installer ";
        final String AU_ATTR_SERVICENAME = " -servicename ";


        AHFAction.AHFCTLCommand ahfCommand =
            commandHandler.execute("sudo /opt/oracle.ahf/bin/ahfctl getupgrade -all ");
        String autoupgrade = AUTOUPGRADE_PATTERN.AUTOUPGRADE.match(ahfCommand.getOutput());
        String swstage = AUTOUPGRADE_PATTERN.SWSTAGE.match(ahfCommand.getOutput());
        String servicename = AUTOUPGRADE_PATTERN.SERVICENAME.match(ahfCommand.getOutput());
        String removeInst = AUTOUPGRADE_PATTERN.REMOVEINSTALLER.match(ahfCommand.getOutput());
        // Example: output with "AUTOUPGRADE : off" and "SWSTAGE : /u01/stage" and no other lines
        // gives prev " -autoupgrade off -swstage '/u01/stage'" and unset " -remove_installer
        // -servicename ".
        if (autoupgrade.equalsIgnoreCase(NOT_SET)) {
            prevUnsetUpgradeSettings = prevUnsetUpgradeSettings.append(AU_ATTR_AUTOUPGRADE);
        } else {
            prevUpgradeSettings.append(AU_ATTR_AUTOUPGRADE).append(autoupgrade);
        }
        if (swstage.equalsIgnoreCase(NOT_SET)) {
            prevUnsetUpgradeSettings = prevUnsetUpgradeSettings.append(AU_ATTR_SWSTAGE);
        } else {
            // Only the stage path is shell-quoted; the other restored values are appended as
            // printed.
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

        // Example: stage "/tmp/ahf" and remove flag "yes" give " -swstage '/tmp/ahf' -autoupgrade
        // on -remove_installer yes"; auto-upgrade is always turned on.
        upgradeSettings =
                stageLocation != null && !stageLocation.isEmpty() ?
                upgradeSettings.append(AU_ATTR_SWSTAGE).append(shellQuote(stageLocation)) :
                upgradeSettings;
        upgradeSettings = upgradeSettings.append(AU_ATTR_AUTOUPGRADE).append(" on");
        upgradeSettings =
                removeInstaller != null && !removeInstaller.isEmpty() ?
                upgradeSettings.append(AU_ATTR_REMINSTALL).append(removeInstaller) :
                upgradeSettings;

        boolean failed = false;
        Exception upgradeError = null;

        ahfCommands.clear();
        // A currently set service name is unset first so the new settings run without it; it is
        // put back in the restore step.
        if (!servicename.equalsIgnoreCase(NOT_SET)) ahfCommands.add(String.format("sudo /opt/oracle.ahf/bin/ahfctl unsetupgrade  %s", AU_ATTR_SERVICENAME));
        // The stage directory is created only when a stage location was given.
        if (stageLocation != null && !stageLocation.isEmpty()) ahfCommands.add(String.format("sudo  mkdir -p %s", shellQuote(stageLocation)));
        ahfCommands.add(String.format("sudo /opt/oracle.ahf/bin/ahfctl setupgrade  %s", upgradeSettings.toString()));
        // Run through a shell, "; " runs each command in turn whatever the earlier exit codes; an
        // exception here ends the method before any restore.
        commandHandler.execute(String.join("; ",ahfCommands), true);
        try {
            // Fixed pauses of 10 and 60 seconds surround the upgrade call; nothing polls for
            // completion, so each target takes at least 70 seconds.
            Thread.sleep(10000);
            ahfCommand = commandHandler.execute("sudo /opt/oracle.ahf/bin/ahfctl upgrade -nomos");
            Thread.sleep(60000);
            //A non-zero exit code whose output contains " already " is not treated as a failure
            if (ahfCommand.getExitCode() > 0 && !ahfCommand.getOutput().contains(" already ")) {
                // Only a positive exit code counts; the flag is acted on after restoring.
                failed = true;
            }
        } catch (Exception pe) {
            // An exception from the upgrade call or the wait is kept and reported after the
            // restore step has run.
            upgradeError = pe;
        }
        // The restore batch re-applies the previously set values, unsets the previously unset
        // flags, and prints the resulting settings with getupgrade.
        ahfCommands.clear();
        logger.info("Previous Upgrade settings - " + prevUpgradeSettings + " and not set Upgrade settings - " + prevUnsetUpgradeSettings, new Object[0]);
        if (!prevUpgradeSettings.toString().isEmpty()) {
            ahfCommands.add(String.format("sudo /opt/oracle.ahf/bin/ahfctl setupgrade  %s", prevUpgradeSettings.toString()));
        }
        if (!prevUnsetUpgradeSettings.toString().isEmpty()) {
            ahfCommands.add(String.format("sudo /opt/oracle.ahf/bin/ahfctl unsetupgrade  %s", prevUnsetUpgradeSettings.toString()));
        }
        ahfCommands.add("sudo /opt/oracle.ahf/bin/ahfctl getupgrade -all ");
        commandHandler.execute(String.join("; ", ahfCommands), true);
        // An InterruptedException from the pauses restores the thread's interrupt flag before it
        // is wrapped.
        if (upgradeError instanceof InterruptedException) Thread.currentThread().interrupt();
        // A caught exception takes precedence over an exit-code failure; both are thrown only
        // after the restore batch has run.
        if (upgradeError != null) throw new ProcedureException("\nWARNING: Exachk schedule autorun command failed, check the output.", upgradeError);
        if (failed) throw new ProcedureException("\nWARNING: Schedule Exachk command failed, check the output.");
    }

    /**
     * Quotes a value as a single shell word.
     * @param value value to quote
     * @return value wrapped in single quotes
     */
    private static String shellQuote(String value) {
        // Closes the quote, adds an escaped quote and reopens it, e.g. a'b becomes 'a'\''b'; a
        // null value throws NullPointerException.
        return "'" + value.replace("'", "'\\''") + "'";
    }


    /**
     * Regex pattern to fetch auto upgrade settings from the output
     */
    public static enum AUTOUPGRADE_PATTERN {
        /**
         * Each constant compiles a pattern for one setting name as ahfctl prints it;
         * REMOVEINSTALLER and TMPLOC match underscored names.
         */
        AUTOUPGRADE("AUTOUPGRADE"),
        AUTOUPDATE("AUTOUPDATE"),
        FREQUENCY("FREQUENCY"),
        SWSTAGE("SWSTAGE"),
        FSTYPE("FSTYPE"),
        SERVICENAME("SERVICENAME"),
        REMOVEINSTALLER("REMOVE_INSTALLER"),
        UPGRADETIME("UPGRADETIME"),
        TMPLOC("TEMP_LOC");

        private final java.util.regex.Pattern pattern;
        private final String setting;

        /**
         * @return pattern for setting
         */
        public java.util.regex.Pattern value() {
            return pattern;
        }

        /**
         * Returns the first group of pattern match in input
         * @param input command output to search
         * @return the matched value, or "[not set]" if there is no match
         */
        public String match(String input) {
            java.util.regex.Matcher matcher = pattern.matcher(input);
            // Only the first matching line counts, and the captured text runs to the end of that
            // line, including any trailing spaces.
            return !matcher.find() ? "[not set]" : matcher.group(1);
        }

        private AUTOUPGRADE_PATTERN(String setting) {
            this.setting = setting;
            // MULTILINE lets $ end each line and CASE_INSENSITIVE ignores case, so "swstage :
            // /u01/stage" yields "/u01/stage"; the name is not anchored to the line start.
            pattern = java.util.regex.Pattern.compile(setting + "\\s*:\\s*(.*)$",
                    java.util.regex.Pattern.MULTILINE | java.util.regex.Pattern.CASE_INSENSITIVE);
        }
    }

}
