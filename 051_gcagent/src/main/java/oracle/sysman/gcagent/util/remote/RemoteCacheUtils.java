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
import oracle.sysman.gcagent.sshclient.SSHConnection.SSHConnectionCredential;
import oracle.sysman.gcagent.sshclient.SSHConnectionParameters;
import oracle.sysman.gcagent.sshclient.SSHException;
import oracle.sysman.gcagent.sshclient.SSHFileTransferOperations;
import oracle.sysman.gcagent.sshclient.SSHFileTransferOperations.SSHTransferFileInfo;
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

/**
 *
 * RemoteCacheUtils : Utility class for remote cache updates
 *
 *
 */
public class RemoteCacheUtils
{
	private static final Logger logger = LoggingManager.getLogger(RemoteCacheUtils.class);

	public final static String RCU_REMOTE_CREATE_ROOT_SCRIPT = "emd_remote_createroot.sh";

	/**
	 * Each "%%" is literal text here, since this string is used with replace, not format; the
	 * script must contain this exact token.
	 */
	private final static String RCU_REMOTE_CREATE_ROOT_DIR_NAME_PATTERN = "%%%%%REMOTE_DIRNAME%%%%%";

	// attempt to use ADMIN credentials for remote host (aka run as ROOT by default)
	public final static ConfigProperty<Boolean> REMOTE_HOST_REQUIRE_ADMIN_CREDS = Config.newBooleanProperty(
			"_remoteHostRequireAdminCreds", true);

	public final static ConfigProperty<Boolean> REMOTE_HOST_SBIN_WITH_NORMAL_USER = Config
			.newBooleanProperty("_remoteSBinWithNormalUser", true);

	static final String DEPZIP_PFX = "RemoteDependency";
	static final String DIGEST_PFX = "digest_";

	/**
	 * generateApplicationKey : Generates a Unique Application Key Composed of the Application ID
	 * This unique key will be used to track the application in the user metadata
	 *
	 * @param applicationID the application id
	 * @return the application key
	 */
	public static String generateApplicationKey(String applicationID)
	{
		// Empty or null ids are returned unchanged so callers can tell that no key was built.
		if (StringUtils.isEmpty(applicationID))
		{
			return applicationID;
		}

		return "Application_" + applicationID;
	}

	/**
	 * Generate application key for host.
	 *
	 * @param onHost the on host
	 * @param applicationID the application id
	 * @return the string
	 */
	public static String generateApplicationKeyForHost(String onHost, String applicationID)
	{
		if (StringUtils.isEmpty(applicationID))
		{
			return applicationID;
		}

		return generateApplicationKey(applicationID) + "_" + onHost;
	}

	/**
	 * generatePluginKey : Generates a Unique Plugin Key Composed of the Plugin ID and the Plugin
	 * Version This unique key will be used to track the plugin in the user metadata
	 *
	 * @param pluginID the plugin id
	 * @param pluginVersion the plugin version
	 * @return the plugin key
	 */
	public static String generatePluginKey(String pluginID, String pluginVersion)
	{
		// Without a version the bare plugin id is the key. Otherwise the key is "id(version)",
		// e.g. "db(13.1)", which PluginID.fromString parses back.
		if (StringUtils.isEmpty(pluginVersion))
		{
			return pluginID;
		}

		return new PluginID(pluginID, pluginVersion).toString();
	}

	/**
	 * Generate the plugin key for a target host.
	 *
	 * @param onHost the on host
	 * @param pluginID the plugin id
	 * @param pluginVersion the plugin version
	 * @return the string
	 */
	public static String generatePluginKeyForHost(String onHost, String pluginID, String pluginVersion)
	{
		// Gives "db(13.1)_host1" for host1; without a version the host is dropped and the bare id
		// is returned.
		if (StringUtils.isEmpty(pluginVersion))
		{
			return pluginID;
		}

		return String.format("%s_%s", generatePluginKey(pluginID, pluginVersion), onHost);
	}

	/**
	 * Gets the zip location.
	 *
	 * @return the zip location
	 */
	public static String getZipLocation()
	{
		return FileUtils.connect(SystemProperties.getStateDir(), "sysman", "emd", "remote");
	}

	/**
	 * Gets the zip file name.
	 *
	 * @param onHost the on host
	 * @param id the id
	 * @param fullListing full listing
	 * @return the zip file name
	 */
	public static String getZipFileName(String onHost, String id, boolean fullListing)
	{
		return fullListing ? String.format("RemoteCache_%s_full.zip", id) : String.format(
				"RemoteCache_%s_%s_partial.zip", onHost, id);
	}

	/**
	 * Gets the zip file name for a dependency
	 *
	 * @param dependency the dependency
	 * @return the dep zip file name
	 */
	public static String getDepZipFileName(String dependency)
	{
		return String.format("%s_%s.zip", DEPZIP_PFX, dependency);
	}

	/**
	 * Checks if is state path.
	 *
	 * @param root startPath
	 * @param filePathToCheck file path to check
	 * @return true, if is state path
	 */
	public static boolean pathMatches(final String root, final String filePathToCheck)
	{
		if (StringUtils.isEmpty(filePathToCheck))
		{
			return false;
		}

		boolean statePath = false;

		// compare to beginning of file path
		if (filePathToCheck.equals(root) || filePathToCheck.startsWith(root + "/"))
		{
			statePath = true;
		}

		return statePath;
	}

	/**
	 * Builds the source listing.
	 *
	 * @param filePaths collection of file paths to process
	 * @param localPathPrefix the local path prefix
	 * @param namePathPrefix the name path prefix
	 * @param checkExists check existence of files localPathPrefix+filePath
	 * @return the remote cache source listing
	 */
	@SuppressWarnings("boxing")
	public static RemoteCacheSourceListing buildSourceListing(Collection<String> filePaths,
			String localPathPrefix, String namePathPrefix, boolean checkExists)
	{
		// Callers get null rather than an empty listing when there is nothing to process.
		if ((filePaths == null) || (filePaths.isEmpty()))
		{
			return null;
		}

		RemoteCacheSourceListing listing = null;
		// use map with sorted keys
		Map<String, FileStats> stats = new TreeMap<String, FileStats>();
		FileStats fileStats = null;
		String fileName = null;
		File f = null;

		for (String appfile : filePaths)
		{
			fileName = FileUtils.connect(namePathPrefix, appfile);
			f = new File(FileUtils.connect(localPathPrefix, appfile));

			// file does not exist
			if (checkExists && (!f.exists()))
			{
				logger.info("RemoteCacheUtils buildSourceListing: Ignoring " + f.getAbsolutePath()
						+ " as it does not exist");
				continue;
			}

			// Directories are given zero time and size, so only file changes show up in
			// comparisons.
			fileStats = new FileStats(fileName, f.getAbsolutePath(), f.isDirectory(), f.isDirectory() ? 0
					: f.lastModified(), f.isDirectory() ? 0 : f.length(), "", "");
			stats.put(fileName, fileStats);
		}

		listing = new RemoteCacheSourceListing(stats);

		return listing;

	}

	/**
	 * Adds the to create list.
	 *
	 * @param dir the dir
	 * @param createList the create list
	 */
	public static void addToCreateList(final String dir, final Set<String> createList)
	{
		if (StringUtils.isEmpty(dir))
		{
			return;
		}

		// for example build Set containing /tmp
		// followed by /tmp/state_20140519-150221
		// followed by /tmp/state_20140519-150221/applications
		final String[] subDirs = dir.split(Pattern.quote(File.separator));

		if (subDirs == null)
		{
			return;
		}

		// split never returns null and always returns at least one element, so index 0 is always
		// present.
		String subDirsToAdd = subDirs[0];

		createList.add(subDirsToAdd);

		for (int i = 1; i < subDirs.length; i++)
		{
			subDirsToAdd = FileUtils.connect(subDirsToAdd, subDirs[i]);
			createList.add(subDirsToAdd);
		}
	}

	/**
	 * Mkdir the directoy.
	 *
	 * @param authScheme sshauth scheme
	 * @param dirPath the directory to create
	 * @throws IOException Signals that an I/O exception has occurred.
	 * @throws SSHException the sSH exception
	 * @throws InterruptedException the interrupted exception
	 */
	public static SSHResult mkdir(TMSSHAuthScheme authScheme, String dirPath) throws IOException,
			SSHException, InterruptedException
	{
		if (StringUtils.isEmpty(dirPath))
		{
			return null;
		}
		String command = OSCommands.getInstance().getShellCommand();

		LinkedList<String> cmdAndArgs = new LinkedList<String>();
		cmdAndArgs.add(command);

		SSHResult result = null;

		// The script is read on each call and sent over stdin to the remote shell, with the
		// directory substituted into its text.
		String script = FileUtils.getFileAsString(new File(SystemProperties.getScriptsDir(),
				RCU_REMOTE_CREATE_ROOT_SCRIPT));

		script = script.replace(RCU_REMOTE_CREATE_ROOT_DIR_NAME_PATTERN, dirPath);

		if (logger.isDebugEnabled())
		{
			logger.debug(String.format("RemoteCacheUtils: replaced %s with %s",
					RCU_REMOTE_CREATE_ROOT_DIR_NAME_PATTERN, dirPath));
		}

		result = executeCommand(authScheme, cmdAndArgs, script);

		return result;
	}

	/**
	 * Push the file represented by sourceFileName onto Remote.
	 *
	 * @param sshAuthScheme the ssh auth scheme
	 * @param sourceFileName the local source file name
	 * @param targetFileName the remote targetfile name
	 * @param octalPermission the remote permission ( e.g. "0600")
	 * @throws SSHException the sSH exception
	 */
	public static void pushFile(TMSSHAuthScheme sshAuthScheme, String sourceFileName,
			String targetFileName, String octalPermission) throws SSHException
	{
		SSHTransferFileInfo info = new SSHTransferFileInfo(sourceFileName, targetFileName, octalPermission);

		pushFiles(sshAuthScheme, new SSHTransferFileInfo[]
		{
			info
		});
	}

	/**
	 * Push the files represented by file infos onto Remote.
	 *
	 * @param sshAuthScheme the ssh auth scheme
	 * @param infos list of file infos to push to remote
	 * @throws SSHException the sSH exception
	 */
	public static void pushFiles(TMSSHAuthScheme sshAuthScheme, SSHTransferFileInfo[] infos)
			throws SSHException
	{
		SSHFileTransferOperations fOperations = getFileTransferOperation(sshAuthScheme);

		// Each transfer gets a fresh execution context id to tag the operation.
		String operationID = ECid.createECid();

		fOperations.mput(operationID, infos);
	}

	/**
	 * Gets the leaf directory.
	 *
	 * @param dir the dir
	 * @return the leaf directory
	 */
	public String getLeafDirectory(String dir)
	{
		if (StringUtils.isEmpty(dir))
		{
			return dir;
		}

		File f = new File(dir);

		return f.getName();
	}

	/**
	 * Gets the relative directory from a base directory.
	 *
	 * @param base the base
	 * @param dirLocation the dir location
	 * @return the relative dir
	 */
	public static String getRelativeDir(String base, String dirLocation)
	{
		if (StringUtils.isEmpty(base) || StringUtils.isEmpty(dirLocation))
		{
			return dirLocation;
		}

		// Only a prefix check is made; replace below removes every occurrence of base, not just
		// the leading one.
		if (!dirLocation.startsWith(base))
		{
			throw new IllegalArgumentException(String.format("Base dir(%s) is not part of directory(%s)",
					base, dirLocation));
		}

		// remove base
		String relativeDir = dirLocation.replace(base, "");

		// get rid of file separator begining
		if (relativeDir.startsWith(File.separator))
		{
			// For base /a and /a/b/c this leaves "b/c".
			relativeDir = relativeDir.substring(File.separator.length());
		}

		return relativeDir;
	}

	/**
	 * Copy file content.
	 *
	 * @param f the f
	 * @param os the os
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public static void copyFileContent(File f, OutputStream os) throws IOException
	{
		if (f == null)
		{
			return;
		}

		FileInputStream fis = null;

		try
		{
			fis = new FileInputStream(f);
			StreamUtils.pipeStreams(fis, os);
		}
		finally
		{
			// Only the input stream is closed; the caller keeps ownership of os.
			FileUtils.silentClose(fis);
		}
	}

	/**
	 * Put next zip entry.
	 *
	 * @param entry entry to create
	 * @param content content
	 * @param zos zip outputstream
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public static void putNextZipEntry(ZipEntry entry, String content, ZipOutputStream zos)
			throws IOException
	{
		if ((zos == null) || (entry == null))
		{
			return;
		}

		try
		{
			zos.putNextEntry(entry);

			if (!StringUtils.isEmpty(content))
			{
				// getBytes uses the platform default charset.
				zos.write(content.getBytes());
			}
		}
		finally
		{
			// closeEntry runs even on a failed write so the stream stays ready for the next entry.
			zos.closeEntry();
		}
	}

	/**
	 * Put next zip entry.
	 *
	 * @param entry entry to create
	 * @param srcFile source file that gets copied in zip entry
	 * @param zos zip outputstream
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public static void putNextZipEntry(ZipEntry entry, File srcFile, ZipOutputStream zos)
			throws IOException
	{
		if ((zos == null) || (entry == null))
		{
			return;
		}

		try
		{
			zos.putNextEntry(entry);
			copyFileContent(srcFile, zos);
		}
		finally
		{
			zos.closeEntry();
		}
	}

	/**
	 * Execute command on the remote host over ssh.
	 *
	 * @param authScheme information to interact over ssh with remote host
	 * @param cmdAndArgsInput command and arguments that are executed on remote host.
	 * @param wrappedFnControlRecord control record data fed to scripts via standard in
	 * @return the ssh result
	 * @throws SSHException the sSH exception
	 * @throws IOException Signals that an I/O exception has occurred.
	 * @throws InterruptedException the interrupted exception
	 */
	public static SSHResult executeCommand(TMSSHAuthScheme authScheme, List<String> cmdAndArgsInput,
			String wrappedFnControlRecord) throws SSHException, IOException, InterruptedException
	{
		SSHResult result = null;

		// Get the Credentials using the AuthScheme
		SSHConnectionCredential cred = SSHAuthUtils.getSSHCredential(authScheme);

		// Checked before anything else so a bad scheme fails with IllegalArgumentException before
		// any connection is tried.
		if (cred == null)
		{
			throw new IllegalArgumentException(String.format("Invalid authScheme: %s",
					(authScheme == null ? "null" : authScheme.toString())));
		}

		// Get the SSH Connection parameters
		SSHConnectionParameters connParams = SSHAuthUtils.getSSHConnectionParameters(authScheme);

		LinkedList<String> cmdAndArgs = new LinkedList<String>();
		// Copied so the PDP wrapping below never changes the caller's list.
		cmdAndArgs.addAll(cmdAndArgsInput);

		// try to find out if pdp is in the mix and deal with it.
		try
		{
			cmdAndArgs = adjustPDPCommand(cmdAndArgs, authScheme);
		}
		catch (Exception e1)
		{
			// Any failure, including unsupported password-prompt mode, is rethrown as SSHException
			// with the machine name.
			throw new SSHException(String.format("Failed to adjust pdp command for host: %s",
					connParams == null ? null : connParams.getMachineName()), e1);
		}

		SSHProcessBuilder sshPb = new SSHProcessBuilder(cmdAndArgs, null, false);

		sshPb.setSSHCredentials(cred);

		if (connParams != null)
		{
			sshPb.setConnectionParameters(connParams);
		}

		SSHProcess sshProcess = null;

		try
		{

			if (logger.isDebugEnabled())
			{
				logger.debug("RemoteCacheUtils: executing command:" + cmdAndArgs);
			}

			sshProcess = sshPb.start(SSHAuthUtils.USE_SSH_CACHING.get());

			// stdout and stderr are drained on separate threads so a full pipe buffer cannot block
			// the remote process while we wait.
			StringStreamGobbler errorGobbler = new StringStreamGobbler(sshProcess.getErrorStream());
			StringStreamGobbler outputGobbler = new StringStreamGobbler(sshProcess.getInputStream());

			Thread tError = new Thread(errorGobbler);
			Thread tOutput = new Thread(outputGobbler);

			tError.start();
			tOutput.start();

			OutputStream os = null;

			try
			{
				os = sshProcess.getOutputStream();

				if (!StringUtils.isEmpty(wrappedFnControlRecord))
				{
					// write output control record content to remote stdin
					os.write(wrappedFnControlRecord.getBytes());
					os.flush();
				}
			}
			finally
			{
				// stdin is closed even when there is no input, so a remote script reading stdin
				// sees end of input and can finish.
				FileUtils.silentClose(os);
			}

			try
			{
				// blocking call
				int exitCode = sshProcess.waitFor();

				// The gobblers are joined after exit so their content is complete before it is
				// read.
				waitForThread(tError, "Error Gobbler");
				waitForThread(tOutput, "Output Gobbler");
				if (outputGobbler.hasIOException())
				{
					throw outputGobbler.getIOException();
				}
				if (errorGobbler.hasIOException())
				{
					throw errorGobbler.getIOException();
				}

				result = new SSHResult(outputGobbler.getContent(), errorGobbler.getContent(), exitCode);

				if (logger.isDebugEnabled())
				{
					logger.debug("RemoteCacheUtils: ExitCode=" + exitCode);
				}
			}
			catch (InterruptedException e)
			{
				if (logger.isDebugEnabled())
				{
					logger.debug("RemoteCacheUtils: Execution was interrupted");
				}
				throw e;
			}

		}
		finally
		{
			/*
			 * Cleanup the process.
			 */
			if (sshProcess != null)
			{
				// The process is destroyed on every path, including interruption and errors.
				sshProcess.destroy();

				if (logger.isDebugEnabled())
				{
					logger.debug("RemoteCacheUtils: ssh process destroyed.");
				}
			}
		}

		return result;
	}

	/**
	 * The Class SSHResult : Container to store OutputStream,ErrorStream and the ExitCode of a
	 * Process
	 */
	public static class SSHResult
	{
		private final String output;

		private final String error;

		private final int exitCode;

		/**
		 * Instantiates a new sSH result.
		 *
		 * @param output the output
		 * @param error the error
		 * @param exitCode the exit code
		 */
		public SSHResult(String output, String error, int exitCode)
		{
			this.output = output;
			this.error = error;
			this.exitCode = exitCode;
		}

		/**
		 * Gets the output.
		 *
		 * @return the output
		 */
		public String getOutput()
		{
			return output;
		}

		/**
		 * Gets the error.
		 *
		 * @return the error
		 */
		public String getError()
		{
			return error;
		}

		/**
		 * Gets the exit code.
		 *
		 * @return the exit code
		 */
		public int getExitCode()
		{
			return exitCode;
		}

		@Override
		public String toString()
		{
			return "output=[" + output + "]\nerror=[" + error + "]\nexitCode=" + exitCode;
		}
	}

	/**
	 * The Class StringStreamGobbler : Builds a StringBuilder with the content of an InputStream
	 */
	private static class StringStreamGobbler implements Runnable
	{

		/** The is. */
		private InputStream is;

		/** The exception. */
		private IOException exception;

		/** The sbuilder. */
		private StringBuilder sbuilder;

		/**
		 * Instantiates a new StringStreamGobbler.
		 *
		 * @param is the is
		 */
		public StringStreamGobbler(InputStream is)
		{
			this.is = is;
			this.sbuilder = new StringBuilder();
		}

		@Override
		public void run()
		{
			int read = 0;

			byte[] buffer = new byte[1048];

			try
			{
				// Reads stop at end of stream. Each chunk is decoded on its own with the default
				// charset, so a multibyte character split across reads can come out garbled.
				while ((read = is.read(buffer)) > 0)
				{
					sbuilder.append(new String(buffer, 0, read));
				}
			}
			catch (IOException e)
			{
				exception = e;
			}
		}

		/**
		 * Gets the content.
		 *
		 * @return the content
		 */
		public String getContent()
		{
			return sbuilder.toString();
		}

		/**
		 * Checks for io exception.
		 *
		 * @return true, if successful
		 */
		public boolean hasIOException()
		{
			return exception != null;
		}

		/**
		 * Gets the iO exception.
		 *
		 * @return the iO exception
		 */
		public IOException getIOException()
		{
			return exception;
		}
	}

	public static class PluginID
	{
		/**
		 * Matches "id(version)" with no "(" inside either part; "a(b)" gives a and b, while a
		 * string without parentheses does not match.
		 */
		private static final String PLUGINKEY_FORMAT = "([^\\(]*)\\(([^\\(]*)\\)";

		private static final Pattern PLUGINKEY_PATTERN = Pattern.compile(PLUGINKEY_FORMAT);

		private final String pluginID;

		private final String pluginVersion;

		/**
		 * Instantiates a new plugin id.
		 *
		 * @param pluginID the plugin id
		 * @param pluginVersion the plugin version
		 */
		public PluginID(String pluginID, String pluginVersion)
		{
			this.pluginID = pluginID;
			this.pluginVersion = pluginVersion;
		}

		/**
		 * Gets the plugin id.
		 *
		 * @return the plugin id
		 */
		public String getPluginID()
		{
			return pluginID;
		}

		/**
		 * Gets the plugin version.
		 *
		 * @return the plugin version
		 */
		public String getPluginVersion()
		{
			return pluginVersion;
		}

		@Override
		public String toString()
		{
			return String.format("%s(%s)", pluginID, pluginVersion);
		}

		/**
		 * From string.
		 *
		 * @param str the str
		 * @return the plugin id
		 */
		public static PluginID fromString(String str)
		{
			if (StringUtils.isEmpty(str))
			{
				return null;
			}

			PluginID objPluginID = null;

			Matcher matcher = PLUGINKEY_PATTERN.matcher(str);

			// A string that does not match gives null, not an exception.
			if (matcher.matches())
			{
				String pluginID = matcher.group(1);
				String pluginVersion = matcher.group(2);

				objPluginID = new PluginID(pluginID, pluginVersion);
			}

			return objPluginID;
		}
	}

	/**
	 * Adjusts the command line arguments for the command execution according to the command Line
	 * arguments required by the PDP, if PDP is found to be active.
	 *
	 * @param commandlineList - The command line arguments
	 * @param userCreds A {@link TMSSHAuthScheme} object containing full / audit user credentials,
	 *            and low privilege (simple) user credentials
	 *
	 *
	 * @throws AuthException
	 * @throws ParseException
	 */
	@SuppressWarnings("boxing")
	private static LinkedList<String> adjustPDPCommand(LinkedList<String> commandlineList,
			TMSSHAuthScheme userCreds) throws AuthException, ParseException
	{
		assert (commandlineList != null);
		assert (userCreds != null);

		String hostname = userCreds.getSshHostInfo() != null ? userCreds.getSshHostInfo().getHostname()
				: null;

		// With no PDP options the command is returned unchanged.
		if (userCreds.getPDPOptions() != null)
		{
			AuthPDPSettings pdpSettings = AuthPDPSettingsFactory.getInstance().getPDPSettings(
					userCreds.getPDPOptions(), hostname);

			// Get Password Prompt Mode
			String promptMode = pdpSettings.getProperty(TMPDPAgentConfigProperty.PASSWORD_PROMPT.toString());
			boolean pdpPropPromptMode = Boolean.parseBoolean(promptMode);

			// password prompt mode is not supported here
			if (pdpPropPromptMode)
			{
				throw new AuthException(String.format(
						"Invalid PDP configuration for host (%s): %s = %s is not supported", hostname,
						TMPDPAgentConfigProperty.PASSWORD_PROMPT.toString(), promptMode));
			}

			if (logger.isDebugEnabled())
			{
				logger.debug("RemoteCacheUpdater: Building PDP Command using pdpsettings for host:" + hostname);
			}

			AuthPDPCommand pdpCommand = new AuthPDPCommand(pdpSettings);

			// buildCommand is given the list itself, and the same list object is returned.
			pdpCommand.buildCommand(commandlineList);

			if (logger.isDebugEnabled())
			{
				logger.debug("RemoteCacheUpdater: PDP Command: " + commandlineList);
			}
		}

		return commandlineList;
	}

	/**
	 * Gets the SSHFileTransferOperation object to put/get files onto/from remote host.
	 *
	 * @param authScheme the ssh auth scheme
	 * @return the file transfer operation
	 */
	static SSHFileTransferOperations getFileTransferOperation(TMSSHAuthScheme authScheme)
	{
		SSHFileTransferOperations fOperations = new SSHFileTransferOperations();

		SSHConnectionCredential sshCred = SSHAuthUtils.getSSHCredential(authScheme);

		fOperations.setSSHCredentials(sshCred);

		if (authScheme.getSshHostInfo() != null)
		{
			TMSSHHostInfo sshHostInfo = authScheme.getSshHostInfo();

			SSHConnectionParameters sshConnParams = new SSHConnectionParameters();
			sshConnParams.setMachineName(sshHostInfo.getHostname());

			// -1 means no port was set, so the transfer keeps its default sshd port.
			if (sshHostInfo.getPort() != -1)
			{
				sshConnParams.setSshdPort(sshHostInfo.getPort());
			}

			fOperations.setConnectionParameters(sshConnParams);
		}

		return fOperations;
	}

	/**
	 * Wait for thread.
	 *
	 * @param t the thread to wait on
	 * @param banner The identifier related to the thread
	 * @throws InterruptedException the interrupted exception
	 */
	private static void waitForThread(Thread t, String banner) throws InterruptedException
	{
		try
		{
			t.join();
		}
		catch (InterruptedException e)
		{
			// The interrupt is logged and rethrown so the caller stops waiting.
			logger.warn(String.format("%s: Thread was interrupted", banner));

			throw e;
		}
	}

}
