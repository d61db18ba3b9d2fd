package oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo;

import java.nio.file.Paths;
import java.util.Properties;
import java.util.regex.Pattern;

import oracle.sysman.emSDK.agent.channel.ChannelFactory;
import oracle.sysman.emSDK.agent.channel.OSRemoteChannel;
import oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.gcagent.common.FileUtils;
import oracle.sysman.si.core.utils.agent.pojo.executor.ExecUtils;

/**
 * Holds a command that is going to be run via NMR.
 *
 */
public class NmrCommand {
    private static Logger logger = LoggerFactory.getLogger(NmrCommand.class);
    /**
     * EMD_SBINDIR is preferred over SBINDIR; the value is a shell variable reference, expanded by
     * the shell that runs the command, not a resolved path.
     */
    private static final String nmrEnv = System
        .getenv("EMD_SBINDIR") != null ? "$EMD_SBINDIR"
        : System.getenv("SBINDIR") != null ? "$SBINDIR"
            : null;
    private static String nmrRemoteEnv;
    /**
     * When neither variable is set this becomes "null/nmr"; checkNmr guards the command builders
     * against that.
     */
    private static final String NMR_PATH = nmrEnv + "/nmr";
    /**
     * DOTALL lets the match cover multi-line stderr, so any stderr containing "nmr" anywhere
     * counts as nmr not found.
     */
    private static final Pattern NMR_NOT_FOUND = Pattern.compile(".*nmr.*",
        Pattern.DOTALL);
    private String cmd;
    private String macroName;

    /**
     * Checks if nmr command returned an error and if it couldn't find nmr, will raise an NmrException
     *
     * This method is provided as an utility function for developers. Usage: NmrCommand.handleNmrError(result);
     *
     * @param result
     *            Command result obtained from AbstratSession exec() run.
     */
   public static void handleNmrError(CommandResult result) {
        // Success, a null result, or empty stderr is never treated as an nmr error.
        if (result == null || result.getExitCode() == 0
            || result.getStderr() == null || result.getStderr().isEmpty()) {
            return;
        }

        if (NMR_NOT_FOUND.matcher(result.getStderr()).matches()) {
            throw new NmrException(result.getStderr());
        }
    }

   /**
    * Checks if nmr command returned an error and if it couldn't find nmr, will raise an NmrException
    * This method allows to pass in requestEnv in order to generate a more user friendly error messages.
    *
    * This method is provided as an utility function for developers. Usage: NmrCommand.handleNmrError(result, requestEnv);
    *
    * @param result
    *            Command result obtained from AbstratSession exec() run.
    * @param requestEnv
    *            Request environment properties.
    * @throws NmrException
    */
   public static void handleNmrError(CommandResult result, Properties requestEnv) {
	   if (result == null || result.getExitCode() == 0
			  || result.getStderr() == null || result.getStderr().isEmpty()) {
		  return;
		}

		if (NMR_NOT_FOUND.matcher(result.getStderr()).matches()) {
			String metricName = requestEnv.getProperty("bean.fetchlet.context.METRIC_NAME");
			String targetName = ExecUtils.extractTargetName(requestEnv);
			String message;
			// The message depends on whether a remote sbin directory can be found for the target,
			// which takes a channel lookup.
			if(checkForRemoteHost(targetName)) {
				message = String.format("Metric '%s' could not be collected. Root privileges are required to collect it. This can be resolved by one of the following ways,\n" +
					" 1. Setup an admin credential for the host %s,\n" +
					" 2. if admin credentials were not provided, and _remoteSBinGenRootSh was used, execute root.sh to correct the problem.\n" +
					"Error message: %s", metricName, targetName,result.getStderr());
			}
			else {
				String rootShPath = Paths.get(requestEnv.getProperty("bean.fetchlet.context.PLUGIN_ROOT_DIR"), "root.sh").toString();
				String targetType = ExecUtils.extractTargetType(requestEnv);
				String emcliRefreshCommand = String.format("emcli collect_metric -target_name=%s -target_type=%s -metric_name=%s", targetName, targetType, metricName);
				message = String.format("Metric '%s' could not be collected. Root privileges are required to collect it. " +
					 "Make sure NMR has been configured by running '%s' script. " +
					 "After the configuration is done, you can force metric collection (if it is a performance metric) with '%s' command. " +
					 "Configuration metrics can be recollected from the OMS: Target > Configuration > Latest > Refresh. Error message: %s", metricName, rootShPath,emcliRefreshCommand, result.getStderr());
			}
			logger.error(message);
			throw new NmrException(message);
		}
   }

    /**
     * Creates a new NmrCommand
     *
     * @param cmd
     *            Formatted string with %s parameters in order to pass parameter values to the NMR command.
     * @param macroName
     *            Macro name registered on NMR for this command.
     */
    public NmrCommand(String cmd, String macroName) {
        this.cmd = cmd;
        this.macroName = macroName;
    }

    /**
     * Throws before building a command that would refer to an unset sbin variable.
     */
    private static void checkNmr() {
        if (nmrEnv == null)
            throw new NmrException(
                "EMD_SBINDIR or SBINDIR environment not configured");
    }

    private static void checkRemoteNmr() {
        if(nmrRemoteEnv == null)
            throw new NmrException(
                "Remote BIN environment not configured");
    }

    /**
     * Any FetchletException from the lookup means the target is treated as not remote.
     */
    private static boolean checkForRemoteHost(String targetName) {
        try {
            return getRemoteNmrEnv(targetName) != null;
        } catch (FetchletException fe) {
            return false;
        }
    }

    /**
     * Returns default nmr path used for nmr commands. Useful when immediate reference is required in code.
     *
     * @return Default nmr path used for nmr commands.
     */
    public static String getNmrPath() {
        return NMR_PATH;
    }

    /**
     * Returns command formatted string with %s parameters in order to pass parameter values to the NMR command.
     *
     * @return Command formatted string with %s parameters in order to pass parameter values to the NMR command.
     */
    public String getCmd() {
        return cmd;
    }

    /**
     * Returns macro name registered on NMR for this command.
     *
     * @return Macro name registered on NMR for this command.
     */
    public String getMacroName() {
        return macroName;
    }

    /**
     * Returns String array compatible with exec() used in AbstractSession. Command 0 is the formatted
     * command. Command 1 is a nmr macro invocation using EMD_SBINDIR or SBINDIR to point to the nmr executable.
     *
     * @param args String array with parameters to fill in the command.
     * @return String Array compatible with exec() used in AbstractSession. Command 0 is the formatted
     * command. Command 1 is a nmr macro invocation using EMD_SBINDIR or SBINDIR to point to the nmr executable.
     */
    public String[] makeCommands(String[] args) {
        return makeCommands(this.cmd, macroName, args);
    }

    /**
     * Returns String array compatible with exec() used in AbstractSession. Command 0 is the formatted
     * command. Command 1 is a nmr macro invocation using EMD_SBINDIR or SBINDIR to point to the nmr executable.
     *
     * @param cmd
     *            Formatted string with %s parameters in order to pass parameter values to the NMR command.
     * @param macroName
     *            Macro name registered on NMR for this command.
     * @param args
     *            String array with parameters to fill in the command.
     * @return String Array compatible with exec() used in AbstractSession. Command 0 is the formatted
     * command. Command 1 is a nmr macro invocation using EMD_SBINDIR or SBINDIR to point to the nmr executable.
     */
    public static String[] makeCommands(String cmd, String macroName,
        String[] args) {
        NmrCommand.checkNmr();
        final String[] commands = new String[2];
        // args fills the %s placeholders of cmd; the same args are then passed to the nmr macro.
        commands[0] = String.format(cmd, (Object[]) args);
        StringBuilder sb = new StringBuilder();
        sb.append(NmrCommand.getNmrPath());
        // The surrounding spaces are redundant but harmless because the shell splits on
        // whitespace.
        sb.append(" " + macroName + " ");

        if(args!=null){
            for(String arg:args){
                sb.append(" ");
                // Each argument is quoted so spaces and shell metacharacters reach nmr unchanged.
                sb.append(quoteArg(arg));
                sb.append(" ");
            }
        }
        commands[1] = sb.toString();
        return commands;
    }

    /**
     * Return NMR command compatible with exec() used in AbstractSession.
     * Command 0 is the formatted command.
     * Command 1 is a nmr macro invocation using remote NMR Bin path. Remote NMR Bin path is obtained using
     * the host target name.
     *
     * @param args String array with parameters to fill in the command.
     * @param remoteHost String remote host name.
     * @return String[] compatible with exec() used in AbstractSession. Command 0 is the formatted command.
     * Command 1 is a nmr macro invocation.
     * @throws FetchletException
     */
    public String[ ] makeNmrCommandsRemote(String[] args, String remoteHost) throws FetchletException {
        return makeNmrCommandsRemote(this.cmd, this.macroName, args, remoteHost);
    }


    /**
     * Return NMR command compatible with exec() used in AbstractSession.
     * Command 0 is the formatted command.
     * Command 1 is a nmr macro invocation using remote NMR Bin path. Remote NMR Bin path is obtained using
     * the host target name.
     *
     * @param cmd String formatted string with %s parameters in order to pass parameter values to the NMR command.
     * @param macroName String macro name registered on NMR for this command.
     * @param args String array with parameters to fill in the command.
     * @param remoteHost String remote host name.
     * @return String[] compatible with exec() used in AbstractSession.
     * Command 0 is the formatted command.
     * Command 1 is a nmr macro invocation using remote NMR Bin path.
     * @throws FetchletException
     */
    public static String[ ] makeNmrCommandsRemote(String cmd, String macroName, String[] args, String remoteHost) throws FetchletException {
        // Stores the path in a static field shared by all instances; the path is then fetched
        // again for the command itself, so the lookup runs twice.
        nmrRemoteEnv = getRemoteNmrEnv(remoteHost);
        NmrCommand.checkRemoteNmr();
        final String[] commands = new String[2];
        commands[0] = String.format(cmd, (Object[]) args);

        StringBuilder sb = new StringBuilder();
        sb.append(getRemoteNmrEnv(remoteHost));
        sb.append(" " + macroName + " ");

        if(args!=null){
            for(String arg:args){
                sb.append(" ");
                sb.append(quoteArg(arg));
                sb.append(" ");
            }
        }
        commands[1] = sb.toString();
        return commands;
    }

    /**
     * Wraps an argument in single quotes for the shell, keeping any embedded
     * single quote as a literal character.
     */
    private static String quoteArg(String arg) {
        // A null argument becomes the text "null".
        String value = String.valueOf(arg);
        // Example: it's becomes 'it'\''s' — close the quote, add an escaped quote, reopen.
        return "'" + value.replace("'", "'\\''") + "'";
    }

    @Override
    public String toString() {
        return macroName + ": " + cmd.trim();
    }

    public static String getRemoteNmrEnv(String target) throws FetchletException {
        OSRemoteChannel channel = ChannelFactory.getChannelFactory().newOSRemoteChannel();
        String sbinDir = null;
        // If the factory gives no remote channel, null is returned, and makeNmrCommandsRemote then
        // throws via checkRemoteNmr.
        if (channel != null){
            sbinDir = channel.getRemoteSbin(target);
            if(sbinDir == null) {
                logger.error("Could not obtain sbin directory for remote agent : " + target);
                throw new FetchletException(
                        FetchletException.FetchletExceptionType.INTERNAL_EXCEPTION,
                        "Could not obtain sbin directory for remote agent : " + target);
            }
            // The returned value is the full path of the nmr executable, not just the directory.
            sbinDir = FileUtils.connect(sbinDir,"nmr");
            logger.debug("Remote agent sbin directory : " + sbinDir);
        }
        return sbinDir;
    }
}
