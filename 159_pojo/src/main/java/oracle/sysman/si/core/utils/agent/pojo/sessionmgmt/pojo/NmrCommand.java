/*
 * Builds shell command pairs for running a metric command either directly or through the nmr
 * executable in an agent's sbin directory, and turns failed results whose stderr mentions nmr into
 * NmrException. Local commands use a shell variable reference resolved once at class load. Remote
 * commands look up the remote agent's sbin path through an OSRemoteChannel on each call. The
 * remote path is kept in the static nmrRemoteEnv, which makeNmrCommandsRemote must set before
 * checkRemoteNmr reads it.
 */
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

public class NmrCommand {

  private static Logger logger = LoggerFactory.getLogger(NmrCommand.class);
  
  /**
   * Holds the variable reference itself, such as "$EMD_SBINDIR", not its value, so the shell
   * expands it when the command runs. EMD_SBINDIR wins over SBINDIR, and the field is null when
   * neither is set.
   */
  private static final String nmrEnv = (System.getenv("EMD_SBINDIR") != null) ? "$EMD_SBINDIR" : ((System.getenv("SBINDIR") != null) ? "$SBINDIR" : null);

  private static String nmrRemoteEnv;

  private static final String NMR_PATH = nmrEnv + "/nmr";
  /**
   * DOTALL lets '.' cross newlines, so with matches() any multi-line stderr that contains "nmr"
   * anywhere counts as an nmr failure.
   */
  private static final Pattern NMR_NOT_FOUND = Pattern.compile(".*nmr.*", Pattern.DOTALL);

  public static void handleNmrError(CommandResult result) {
    // Only a non-null result with a nonzero exit code and non-empty stderr is examined; every
    // other case returns without error.
    if (result == null || result.getExitCode() == 0 || result.getStderr() == null || result.getStderr().isEmpty()) {
      return;
    }

    if (NMR_NOT_FOUND.matcher(result.getStderr()).matches()) {
      throw new NmrException(result.getStderr());
    }
  }

  /**
   * Same test as above, but the exception message tells the user to run root.sh under the plugin
   * root and gives an emcli collect_metric command built from the request's target name, target
   * type and metric name.
   */
  public static void handleNmrError(CommandResult result, Properties requestEnv) {
    if (result == null || result.getExitCode() == 0 || result.getStderr() == null || result.getStderr().isEmpty()) {
      return;
    }

    if (NMR_NOT_FOUND.matcher(result.getStderr()).matches()) {
      String rootShPath = Paths.get(requestEnv.getProperty("bean.fetchlet.context.PLUGIN_ROOT_DIR"), "root.sh").toString();
      String metricName = requestEnv.getProperty("bean.fetchlet.context.METRIC_NAME");
      String targetName = ExecUtils.extractTargetName(requestEnv);
      String targetType = ExecUtils.extractTargetType(requestEnv);
      
      String emcliRefreshCommand = String.format("emcli collect_metric -target_name=%s -target_type=%s -metric_name=%s", targetName, targetType, metricName);
      
      String message = String.format("Metric '%s' could not be collected. Root privileges are required to collect it."
          + " Make sure NMR has been configured by running '%s' script. After the configuration is done, you can force"
          + " metric collection (if it is a performance metric) with '%s' command. Configuration metrics can be recollected from the OMS: Target > Configuration > Latest > Refresh."
          + " Error message: %s", metricName, rootShPath, emcliRefreshCommand, result.getStderr());
      logger.error(message);
      throw new NmrException(message);
    }
  }

  private String cmd;
  private String macroName;

  public NmrCommand(String cmd, String macroName) {
    this.cmd = cmd;
    this.macroName = macroName;
  }

  private static void checkNmr() {
    if (nmrEnv == null) {
      throw new NmrException("EMD_SBINDIR or SBINDIR environment not configured");
    }
  }
  
  private static void checkRemoteNmr() {
    if (nmrRemoteEnv == null) {
      throw new NmrException("Remote BIN environment not configured");
    }
  }
  

  /**
   * Closes the quote, adds an escaped quote and reopens it, so it's becomes it'\''s inside single
   * quotes. A null argument becomes the text "null".
   */
  private static String escapeSingleQuoted(String arg) {
    return String.valueOf(arg).replace("'", "'\\''");
  }

  public static String getNmrPath() {
    return NMR_PATH;
  }

  public String getCmd() {
    return cmd;
  }

  public String getMacroName() {
    return macroName;
  }

  public String[] makeCommands(String[] args) {
    return makeCommands(cmd, macroName, args);
  }

  /**
   * Index 0 is the plain command and index 1 the nmr form. For example, cmd "ls %s", macro "LS"
   * and args {"/tmp"} give "ls /tmp" and "$EMD_SBINDIR/nmr LS  '/tmp' ". Throws NmrException when
   * no sbin variable is set.
   */
  public static String[] makeCommands(String cmd, String macroName, String[] args) {
    checkNmr();
    String[] commands = new String[2];
    // Arguments go into the plain command unquoted through the format specifiers, while the nmr
    // form single-quotes each one.
    commands[0] = String.format(cmd, (Object[]) args);
    StringBuilder sb = new StringBuilder();
    sb.append(getNmrPath());
    sb.append(" " + macroName + " ");
    if (args != null) {
      for (String arg : args) {
        sb.append(" ");
        sb.append("'");
        sb.append(escapeSingleQuoted(arg));
        sb.append("'");
        sb.append(" ");
      }
    }
    commands[1] = sb.toString();
    return commands;
  }
  
  public String[] makeNmrCommandsRemote(String[] args, String remoteHost) throws FetchletException {
	  return makeNmrCommandsRemote(cmd, macroName, args, remoteHost);
  }
  
  public static String[] makeNmrCommandsRemote(String cmd, String macroName, String[] args, String remoteHost) throws FetchletException {
	// Writes the shared static field, so the last remote host looked up wins. A null result, when
	// no remote channel exists, makes checkRemoteNmr throw.
	nmrRemoteEnv = getRemoteNmrEnv(remoteHost);
    checkRemoteNmr();
    String[] commands = new String[2];
    commands[0] = String.format(cmd, (Object[]) args);
    StringBuilder sb = new StringBuilder();
    // The looked-up value already ends in "nmr", so nothing is appended here, unlike the local
    // "/nmr" suffix.
    sb.append(getRemoteNmrEnv(remoteHost));
    sb.append(" " + macroName + " ");
    if (args != null) {
      for (String arg : args) {
        sb.append(" ");
        sb.append("'");
        sb.append(escapeSingleQuoted(arg));
        sb.append("'");
        sb.append(" ");
      }
    }
    commands[1] = sb.toString();
    return commands;
  }

  @Override
  public String toString() {
    return macroName + ": " + cmd.trim();
  }

  /**
   * Returns the remote sbin directory joined with "nmr", or null when the factory gives no
   * channel. Throws FetchletException when the channel has no sbin directory for the target.
   */
  public static String getRemoteNmrEnv(String target) throws FetchletException {
	OSRemoteChannel channel = ChannelFactory.getChannelFactory().newOSRemoteChannel();
	String sbinDir = null;
	if(channel != null) {
		sbinDir = channel.getRemoteSbin(target);
		if(sbinDir == null) {
			logger.error("Could not obtain sbin directory for remote agent : " + target);
			throw new FetchletException(FetchletException.FetchletExceptionType.INTERNAL_EXCEPTION, "Could not obtain sbin directory for remote agent : " + target);			
		}
		sbinDir = FileUtils.connect(sbinDir, "nmr");
		logger.debug("Remote agent sbin directory : " + sbinDir);
	}
	return sbinDir;
  }
}
