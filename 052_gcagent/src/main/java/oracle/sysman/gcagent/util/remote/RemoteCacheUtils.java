/*
 * Helpers for a host-side remote cache: they build keys and zip file names for applications and
 * plugins, build file listings and zip entries, and run commands or push files on remote hosts
 * over SSH. executeCommand is the core path. It takes credentials and connection parameters from
 * the auth scheme and wraps the command with PDP settings when the scheme has them. It then starts
 * the SSH process, drains stdout and stderr on two threads while stdin is written, waits for exit
 * and returns an SSHResult. mkdir builds on it by feeding a script to a shell as stdin, and
 * pushFile and pushFiles go through SSHFileTransferOperations instead.
 */
package oracle.sysman.gcagent.util.remote;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import oracle.sysman.emSDK.agent.auth.TMPDPAgentConfigProperty;
import oracle.sysman.emSDK.agent.auth.TMSSHAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMSSHHostInfo;
import oracle.sysman.emSDK.agent.config.Config;
import oracle.sysman.emSDK.agent.config.ConfigProperty;
import oracle.sysman.emSDK.agent.ecid.ECid;
import oracle.sysman.gcagent.common.FileStats;
import oracle.sysman.gcagent.common.FileUtils;
import oracle.sysman.gcagent.common.StringUtils;
import oracle.sysman.gcagent.common.streams.StreamUtils;
import oracle.sysman.gcagent.sshclient.SSHConnection;
import oracle.sysman.gcagent.sshclient.SSHConnectionParameters;
import oracle.sysman.gcagent.sshclient.SSHException;
import oracle.sysman.gcagent.sshclient.SSHFileTransferOperations;
import oracle.sysman.gcagent.sshclient.SSHProcess;
import oracle.sysman.gcagent.sshclient.SSHProcessBuilder;
import oracle.sysman.gcagent.util.auth.AuthException;
import oracle.sysman.gcagent.util.auth.os.AuthPDPCommand;
import oracle.sysman.gcagent.util.auth.os.AuthPDPSettings;
import oracle.sysman.gcagent.util.auth.os.AuthPDPSettingsFactory;
import oracle.sysman.gcagent.util.auth.os.ssh.SSHAuthUtils;
import oracle.sysman.gcagent.util.config.SystemProperties;
import oracle.sysman.gcagent.util.logging.Logger;
import oracle.sysman.gcagent.util.logging.LoggingManager;

public class RemoteCacheUtils
{

  /*
   * Generate the name of a zip file using the following naming conventions
   * 1. Application: Application_<APPLICATION_NAME>
   * 2. Plugin: <PLUGINID>(<PLUGIN_VERSION>)
   */

  private static final Logger logger = LoggingManager.getLogger(RemoteCacheUtils.class);
  /**
   * Script file name, read from the agent scripts directory by mkdir on each call.
   */
  public static final String RCU_REMOTE_CREATE_ROOT_SCRIPT = "emd_remote_createroot.sh";
  /**
   * Placeholder text inside that script; mkdir replaces every occurrence of it with the requested
   * directory path.
   */
  private static final String RCU_REMOTE_CREATE_ROOT_DIR_NAME_PATTERN = "%%%%%REMOTE_DIRNAME%%%%%";
  /**
   * Boolean agent config property registered under this key with a default of true.
   */
  public static final ConfigProperty<Boolean> REMOTE_HOST_REQUIRE_ADMIN_CREDS = Config.newBooleanProperty("_remoteHostRequireAdminCreds",
                                                                                                           true);
  /**
   * Boolean agent config property registered under this key with a default of true.
   */
  public static final ConfigProperty<Boolean> REMOTE_HOST_SBIN_WITH_NORMAL_USER = Config.newBooleanProperty("_remoteSBinWithNormalUser",
                                                                                                           true);

  /**
   * Prefix for dependency zip names, so getDepZipFileName("x") gives "RemoteDependency_x.zip".
   */
  static final String DEPZIP_PFX = "RemoteDependency";
  static final String DIGEST_PFX = "digest_";

  /**
   * 
   * @param applicationID
   *          application id
   * @return the application key, or the input itself if it is null or empty
   */
  public static String generateApplicationKey(final String applicationID)
  {
    // A null or empty id is passed back unchanged, so no "Application_" key is ever built from it.
    if (StringUtils.isEmpty(applicationID)) {
      return applicationID;
    }

    return "Application_" + applicationID;
  }

  /**
   * Example: onHost "h1" and applicationID "app" give "Application_app_h1"; an empty id is
   * returned as is, without the host suffix.
   */
  public static String generateApplicationKeyForHost(final String onHost, final String applicationID)
  {
    if (StringUtils.isEmpty(applicationID)) {
      return applicationID;
    }

    return generateApplicationKey(applicationID) + "_" + onHost;
  }

  public static String generatePluginKey(final String pluginID, final String pluginVersion)
  {
    // With no version the bare plugin id is the key, with no parentheses.
    if (StringUtils.isEmpty(pluginVersion))
      return pluginID;

    return new PluginID(pluginID, pluginVersion).toString();
  }
  
  /**
   * Example: host "h1", id "p" and version "1.0" give "p(1.0)_h1"; an empty version returns just
   * the plugin id, with no host suffix.
   */
  public static String generatePluginKeyForHost(final String onHost, final String pluginID, final String pluginVersion)
  {
    if (StringUtils.isEmpty(pluginVersion))
      return pluginID;

    return String.format("%s_%s", generatePluginKey(pluginID, pluginVersion), onHost);
  }

  public static String getZipLocation()
  {
    return FileUtils.connect(SystemProperties.getStateDir(), "sysman", "emd", "remote");
  }

  public static String getZipFileName(final String onHost, final String id, final boolean fullListing)
  {
    // Full-listing names depend only on the id, partial ones also on the host: id "x" gives
    // "RemoteCache_x_full.zip" or, for host "h1", "RemoteCache_h1_x_partial.zip".
    return fullListing ? String.format("RemoteCache_%s_full.zip", id) : String.format("RemoteCache_%s_%s_partial.zip", onHost, id);
  }

  public static String getDepZipFileName(final String dependency)
  {
    return String.format("%s_%s.zip", DEPZIP_PFX, dependency);
  }

  
  public static boolean pathMatches(final String root, final String filePathToCheck)
  {
    if (StringUtils.isEmpty(filePathToCheck)) {
      return false;
    }

    boolean statePath = false;
    // Requiring "/" after root keeps sibling names out: root "/a/b" matches "/a/b" and "/a/b/c"
    // but not "/a/bc".
    if (filePathToCheck.equals(root) || filePathToCheck.startsWith(root + "/")) {
      statePath = true;
    }

    return statePath;
  }

  /**
   * Returns null for a null or empty collection. Keys are the name-prefixed paths held in a
   * TreeMap, so the listing iterates in sorted order and a duplicate path overwrites the earlier
   * entry.
   */
  public static RemoteCacheSourceListing buildSourceListing(final Collection<String> filePaths,
                                                            final String localPathPrefix,
                                                            final String namePathPrefix,
                                                            final boolean checkExists)
  {

    if (filePaths == null || filePaths.isEmpty()) {
      return null;
    }

    RemoteCacheSourceListing listing = null;
    Map<String, FileStats> stats = new TreeMap<String, FileStats>();
    FileStats fileStats = null;
    String fileName = null;
    File f = null;

    for (String appfile : filePaths) {

      fileName = FileUtils.connect(namePathPrefix, appfile);
      f = new File(FileUtils.connect(localPathPrefix, appfile));

      // Only with checkExists are missing files skipped; without it they are recorded with
      // whatever File reports for a missing path.
      if (checkExists && !f.exists()) {
        logger.info("RemoteCacheUtils buildSourceListing: Ignoring " + f.getAbsolutePath() + " as it does not exist");
        continue;
      }

      // Directories get 0 for both time and size, so only plain files carry change data; the last
      // two fields are always empty strings here.
      fileStats = new FileStats(fileName, f.getAbsolutePath(), f.isDirectory(), f.isDirectory() ? 0 : f.lastModified(), f.isDirectory() ? 0
        : f.length(), "", "");
      stats.put(fileName, fileStats);
    }

    // If every path was skipped, an empty listing is still returned, not null.
    listing = new RemoteCacheSourceListing(stats);
    return listing;
  }

  /**
   * Adds the directory and each of its ancestor prefixes to createList; because it is a Set,
   * prefixes shared by several directories are kept once.
   */
  public static void addToCreateList(final String dir, final Set<String> createList)
  {
    if (StringUtils.isEmpty(dir)) {
      return;
    }

    // File.separator is quoted as a literal for split; with "/" this splits "a/b/c" into "a", "a/b",
    // "a/b/c". An absolute path gives an empty first element, which is added too.
    String[] subDirs = dir.split(Pattern.quote(File.separator));
    if (subDirs == null) {
      return;
    }

    // The first split element is added as is, so for an absolute path the set also gets the empty
    // string.
    String subDirsToAdd = subDirs[0];
    createList.add(subDirsToAdd);

    for (int i = 1; i < subDirs.length; i++) {
      subDirsToAdd = FileUtils.connect(subDirsToAdd, subDirs[i]);
      createList.add(subDirsToAdd);
    }
  }

  /**
   * Returns null for an empty path. Otherwise it runs the platform shell with no arguments and
   * pipes the edited script to it as stdin through executeCommand, so the remote side needs no
   * copy of the script.
   */
  public static SSHResult mkdir(TMSSHAuthScheme authScheme, final String dirPath) throws IOException,
                                                                                        SSHException,
                                                                                        InterruptedException
  {
    if (StringUtils.isEmpty(dirPath)) {
      return null;
    }


    String command = OSCommands.getInstance().getShellCommand();
    LinkedList<String> cmdAndArgs = new LinkedList<String>();
    cmdAndArgs.add(command);

    SSHResult result = null;

    // An IOException from reading the script propagates before any SSH work starts.
    String script = FileUtils.getFileAsString(new File(SystemProperties.getScriptsDir(),
                                                       RCU_REMOTE_CREATE_ROOT_SCRIPT));

    script = script.replace(RCU_REMOTE_CREATE_ROOT_DIR_NAME_PATTERN, dirPath);
    if (logger.isDebugEnabled()) {
      logger.debug(String.format("RemoteCacheUtils: replaced %s with %s",
                                 RCU_REMOTE_CREATE_ROOT_DIR_NAME_PATTERN,
                                 dirPath));
    }


    result = executeCommand(authScheme, cmdAndArgs, script);

    return result;
  }

  /**
   * Wraps one transfer in a one-element array so single and batch pushes share the same path.
   */
  public static void pushFile(TMSSHAuthScheme sshAuthScheme,
                              final String source,
                              final String destination,
                              final String octalPermission) throws SSHException
  {
    SSHFileTransferOperations.SSHTransferFileInfo info = new SSHFileTransferOperations.SSHTransferFileInfo(source, destination, octalPermission);
    pushFiles(sshAuthScheme, new SSHFileTransferOperations.SSHTransferFileInfo[] {info });
  }

  public static void pushFiles(TMSSHAuthScheme sshAuthScheme,
                               SSHFileTransferOperations.SSHTransferFileInfo[] infoArray) throws SSHException
  {
    SSHFileTransferOperations fOperations = getFileTransferOperation(sshAuthScheme);
    // A fresh ECID is made for each batch and passed to mput as its operation id.
    String operationID = ECid.createECid();
    fOperations.mput(operationID, infoArray);
  }

  /**
   * Returns the last name component via File.getName, e.g. "/a/b/c" gives "c"; null or empty input
   * comes back unchanged.
   */
  public String getLeafDirectory(final String dir)
  {
    if (StringUtils.isEmpty(dir)) {
      return dir;
    }

    File f = new File(dir);
    return f.getName();
  }

  /**
   * 
   * @param base
   * @param dirLocation
   * @return full path to dir without the base or itself. If base = /one/two/three and dir=/one/two/three/four. Then the result= four
   *           In case base and dir are equal, the function returns an empty string
   */
  public static String getRelativeDir(final String base, final String dirLocation)
  {
    if (StringUtils.isEmpty(base) || StringUtils.isEmpty(dirLocation)) {
      return dirLocation;
    }

    // The check is a plain string prefix test, and a dirLocation that does not start with base is
    // rejected with IllegalArgumentException.
    if (!dirLocation.startsWith(base)) {
      throw new IllegalArgumentException(String.format("Base dir(%s) is not part of directory(%s)",
                                                       base,
                                                       dirLocation));
    }

    // Example: base "/one/two" and "/one/two/three" leave "/three", which the next step trims to
    // "three".
    String relativeDir = dirLocation.substring(base.length());

    //strip the first character. it will be a _PATH_SEPARATOR
    if (relativeDir.startsWith(File.separator)) {
      relativeDir = relativeDir.substring(File.separator.length());
    }

    return relativeDir;
  }

  /**
   * A null file is a no-op. Only the input stream opened here is closed; the caller keeps
   * ownership of os, which stays open so more zip entries can follow.
   */
  public static void copyFileContent(final File f, final OutputStream os) throws IOException
  {
    if (f == null) {
      return;
    }

    FileInputStream fis = null;
    try {
      fis = new FileInputStream(f);
      StreamUtils.pipeStreams(fis, os);
    } finally {
      FileUtils.silentClose(fis);
    }
  }

  /**
   * The entry is closed in finally even if the write fails; null or empty content yields an empty
   * entry.
   */
  public static void putNextZipEntry(final ZipEntry entry, final String content,
                                     final ZipOutputStream zos) throws IOException
  {
    if (zos == null || entry == null) {
      return;
    }

    try {
      zos.putNextEntry(entry);
      if (!StringUtils.isEmpty(content)) {
        zos.write(content.getBytes());
      }
    } finally {
      zos.closeEntry();
    }
  }

  /**
   * Same pattern, but the data comes from srcFile; a null srcFile gives an empty entry because
   * copyFileContent returns at once.
   */
  public static void putNextZipEntry(final ZipEntry entry, final File srcFile,
                                     final ZipOutputStream zos) throws IOException
  {
    if (zos == null || entry == null) {
      return;
    }

    try {
      zos.putNextEntry(entry);
      copyFileContent(srcFile, zos);
    } finally {
      zos.closeEntry();
    }
  }


  /**
   * Runs cmdAndArgsInput on the host named by authScheme and returns its stdout, stderr and exit
   * code. Any non-zero exit code is returned in the result, not thrown.
   */
  public static SSHResult executeCommand(TMSSHAuthScheme authScheme,
                                         final List<String> cmdAndArgsInput,
                                         final String inputStreamContent) throws SSHException,
                                                                                      IOException,
                                                                                      InterruptedException                                               
  {

    SSHResult result = null;
    // A scheme that yields no credential is rejected before any connection is tried.
    SSHConnection.SSHConnectionCredential cred = SSHAuthUtils.getSSHCredential(authScheme);
    if (cred == null) {
      throw new IllegalArgumentException(String.format("Invalid authScheme: %s",
                                                       authScheme == null ? "null" : authScheme.toString()));
    }

    // get conn parameters
    SSHConnectionParameters connParams = SSHAuthUtils.getSSHConnectionParameters(authScheme);
    LinkedList<String> cmdAndArgs = new LinkedList<String>();
    // Copies the input so the caller's list is not changed, since adjustPDPCommand edits the list
    // in place.
    cmdAndArgs.addAll(cmdAndArgsInput);

    try {
      cmdAndArgs = adjustPDPCommand(cmdAndArgs, authScheme);
    } catch (Exception e) {
      // connParams may be null here, in which case the host name is reported as null.
      throw new SSHException(String.format("Failed to adjust pdp command for host: %s",
                                           connParams == null ? null : connParams.getMachineName()), e);
    }

    SSHProcessBuilder sshPb = new SSHProcessBuilder(cmdAndArgs, null, false);
    sshPb.setSSHCredentials(cred);
    if (connParams != null) {
      sshPb.setConnectionParameters(connParams);
    }

    SSHProcess sshProcess = null;
    try {
      if (logger.isDebugEnabled()) {
        logger.debug("RemoteCacheUtils: executing command:" + cmdAndArgs);
      }

      // Whether a cached SSH connection is used is decided by SSHAuthUtils.USE_SSH_CACHING.
      sshProcess = sshPb.start(SSHAuthUtils.USE_SSH_CACHING.get());

      // Both output streams are drained on their own threads, started before stdin is written, so
      // a remote process that fills its output buffers cannot stall while input is written or
      // while waitFor blocks.
      StringStreamGobbler errorGobbler = new StringStreamGobbler(sshProcess.getErrorStream());
      StringStreamGobbler outputGobbler = new StringStreamGobbler(sshProcess.getInputStream());

      Thread tError = new Thread(errorGobbler);
      Thread tOutput = new Thread(outputGobbler);

      tError.start();
      tOutput.start();

      OutputStream os = null;

      try {
        os = sshProcess.getOutputStream();
        if (!StringUtils.isEmpty(inputStreamContent)) {
          os.write(inputStreamContent.getBytes());
          os.flush();
        }
      } finally {
        // Closing stdin, even when nothing was written, tells the remote process that input has
        // ended, so a shell reading a script from stdin can finish.
        FileUtils.silentClose(os);
      }
      
      try {
        // The exit code is taken first, then both reader threads are joined so their content is
        // complete before it is read.
        int exitCode = sshProcess.waitFor();
        waitForThread(tError, "Error Gobbler");
        waitForThread(tOutput, "Output Gobbler");
        // A read error on stdout is thrown ahead of one on stderr; the exception is rethrown as
        // captured.
        if (outputGobbler.hasIOException()) {
          throw outputGobbler.getIOException();
        }
        if (errorGobbler.hasIOException()) {
          throw errorGobbler.getIOException();
        }

        result = new SSHResult(outputGobbler.getContent(), errorGobbler.getContent(), exitCode);

        if (logger.isDebugEnabled()) {
          logger.debug("RemoteCacheUtils: ExitCode=" + exitCode);
        }
      } catch (InterruptedException e) {
        if (logger.isDebugEnabled()) {
          logger.debug("RemoteCacheUtils: Execution was interrupted");
        }
        throw e;
      }
    } finally {

      // The process is destroyed in finally on every path, including errors and interrupts.
      if (sshProcess != null) {
        sshProcess.destroy();
        if (logger.isDebugEnabled()) {
          logger.debug("RemoteCacheUtils: ssh process destroyed.");
        }
      }
    }

    return result;
  }

  /**
   * Acts only when the scheme has PDP options: it loads the PDP settings for the host, rejects
   * password-prompt mode and lets AuthPDPCommand rewrite the list in place. The same list object
   * is returned, unchanged when there are no PDP options.
   */
  @SuppressWarnings({"unchecked", "rawtypes" })
  private static LinkedList<String> adjustPDPCommand(final LinkedList<String> commandlineList,
                                                     final TMSSHAuthScheme userCreds) throws AuthException,
                                                                                             ParseException
  {
    assert (commandlineList != null);
    assert (userCreds != null);

    // The hostname may be null; it is used only for the settings lookup and in messages.
    String hostname = (userCreds.getSshHostInfo() != null) ? userCreds.getSshHostInfo().getHostname() : null;
    if (userCreds.getPDPOptions() != null) {
      AuthPDPSettings pdpSettings = AuthPDPSettingsFactory.getInstance().getPDPSettings(userCreds.getPDPOptions(),
                                                                                        hostname);
      // Password prompt mode is not supported
      String promptMode = pdpSettings.getProperty(TMPDPAgentConfigProperty.PASSWORD_PROMPT.toString());
      // Any value other than a case-insensitive "true", including null, counts as prompt mode off.
      boolean pdpPropPromptMode = Boolean.parseBoolean(promptMode);

      if (pdpPropPromptMode == true) {
        throw new AuthException(String.format("Invalid PDP configuration for host (%s): %s = %s is not supported",
                                              hostname,
                                              TMPDPAgentConfigProperty.PASSWORD_PROMPT.toString(),
                                              promptMode));
      }

      if (logger.isDebugEnabled()) {
        logger.debug("RemoteCacheUpdater: Building PDP Command using pdpsettings for host:" + hostname);
      }

      AuthPDPCommand pdpCommand = new AuthPDPCommand(pdpSettings);
      pdpCommand.buildCommand(commandlineList);

      if (logger.isDebugEnabled()) {
        logger.debug("RemoteCacheUpdater: PDP Command: " + commandlineList);
      }
    }

    return commandlineList;
  }


  
  
  /**
   * Builds a transfer object from the scheme's credential. Connection parameters are set only when
   * host info exists, and a port of -1 leaves the sshd port at its default.
   */
  static SSHFileTransferOperations getFileTransferOperation(TMSSHAuthScheme authScheme)
  {
    SSHFileTransferOperations fOperations = new SSHFileTransferOperations();
    SSHConnection.SSHConnectionCredential sshCred = SSHAuthUtils.getSSHCredential(authScheme);
    fOperations.setSSHCredentials(sshCred);
    if (authScheme.getSshHostInfo() != null) {
      TMSSHHostInfo sshHostInfo = authScheme.getSshHostInfo();
      SSHConnectionParameters sshConnParams = new SSHConnectionParameters();
      sshConnParams.setMachineName(sshHostInfo.getHostname());
      if (sshHostInfo.getPort() != -1) {
        sshConnParams.setSshdPort(sshHostInfo.getPort());
      }
      fOperations.setConnectionParameters(sshConnParams);
    }

    return fOperations;
  }

  /**
   * Joins the thread; if interrupted it logs a warning tagged with the banner and rethrows, so the
   * caller's finally still destroys the process.
   */
  private static void waitForThread(final Thread t,
                                    final String banner) throws InterruptedException
  {
    try {
      t.join();
    } catch (InterruptedException e) {
      logger.warn(String.format("%s: Thread was interrupted", banner));
      throw e;
    }
  }


  /**
   * Immutable holder for one command's stdout, stderr and exit code; toString prints them as
   * "output=[...]", "error=[...]" and "exitCode=..." on separate lines.
   */
  public static class SSHResult
  {
    private final String output;
    private final String error;
    private final int exitCode;

    public SSHResult(String output, String error, int exitCode) {
      super();
      this.output = output;
      this.error = error;
      this.exitCode = exitCode;
    }

    public String getOutput()
    {
      return output;
    }

    public String getError()
    {
      return error;
    }

    public int getExitCode()
    {
      return exitCode;
    }

    @Override
    public String toString()
    {
      return "output=[" + output + "]\n" + "error=[" + error + "]\n" + "exitCode=" + exitCode;
    }
  }


  /**
   * Runnable that reads a stream to its end into a StringBuilder. Because run cannot throw a
   * checked exception, an IOException is stored for the caller to check after join.
   */
  private static class StringStreamGobbler implements Runnable
  {
    private InputStream is;
    private IOException exception;
    private StringBuilder sbuilder;

    public StringStreamGobbler(InputStream is)
    {
      this.is = is;
      sbuilder = new StringBuilder();
    }

    public void run()
    {
      int read = 0;
      byte[] buffer = new byte[1048];

      try {
        // The loop ends when read returns -1 at end of stream; each chunk is decoded on its own
        // with new String.
        while ((read = is.read(buffer)) > 0) {
          sbuilder.append(new String(buffer, 0, read));
        }
      } catch (IOException e) {
        this.exception = e;
      }
    }

    /**
     * In executeCommand this is read only after the thread is joined, so the builder is no longer
     * being appended to.
     */
    public String getContent()
    {
      return sbuilder.toString();
    }

    public boolean hasIOException()
    {
      return exception != null;
    }

    public IOException getIOException()
    {
      return exception;
    }
  }

  /**
   * Plugin key of the form "id(version)": toString builds it and fromString parses it back.
   */
  public static class PluginID
  {
    /**
     * Group 1 is everything before the first "(", group 2 the text up to the closing ")" with no
     * "(" in it, and the whole string must match: "db(12.1)" gives "db" and "12.1", while
     * "a(b(c))" does not match.
     */
    private static final String PLUGINKEY_FORMAT = "([^\\(]*)\\(([^\\(]*)\\)";
    private static final Pattern PLUGINKEY_PATTERN = Pattern.compile(PLUGINKEY_FORMAT);
    private final String pluginID;
    private final String pluginVersion;

    public PluginID(final String pluginID, final String pluginVersion) {
      this.pluginID = pluginID;
      this.pluginVersion = pluginVersion;
    }

    public String getPluginID()
    {
      return pluginID;
    }

    public String getPluginVersion()
    {
      return pluginVersion;
    }

    public String toString()
    {
      return String.format("%s(%s)", pluginID, pluginVersion);
    }

    public static PluginID fromString(final String str)
    {
      // Null, empty or non-matching input gives null rather than an exception.
      if (StringUtils.isEmpty(str)) {
        return null;
      }

      PluginID objPluginID = null;
      Matcher matcher = PLUGINKEY_PATTERN.matcher(str);

      if (matcher.matches()) {
        String pluginID = matcher.group(1);
        String pluginVersion = matcher.group(2);
        objPluginID = new PluginID(pluginID, pluginVersion);
      }

      return objPluginID;
    }
  }
  
}
