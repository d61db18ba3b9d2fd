package oracle.sysman.gcagent.util.remote;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.atomic.AtomicLong;

import oracle.sysman.emSDK.agent.config.Config;
import oracle.sysman.emSDK.agent.config.ConfigProperty;
import oracle.sysman.gcagent.common.BoundedQueue;
import oracle.sysman.gcagent.common.FileUtils;
import oracle.sysman.gcagent.common.StringUtils;
import oracle.sysman.gcagent.util.config.SystemProperties;
import oracle.sysman.gcagent.util.logging.Logger;
import oracle.sysman.gcagent.util.logging.LoggingManager;

/**
 *
 * Manager class for writing out the remote cache update logs for internal debugging
 * The logs are capped and only up to 100 logs are produced.
 * Once more logs are produced, the oldest one is purged
 * The purge order depends on the log creation order
 *
 * Log names are of the format:
 *  RemoteCacheUpdatePartial_%d_%d_%s.log - For partial updates - contains listing for a single Agent
 * 	[time generated]_[unique id]_[hostname].log
 *  RemoteCacheUpdateFull_[time generated]_[unique id]_[hostname].log - For full updates - contains listing for all Agents
 *
 */
public class RemoteCacheUpdateLogs
{
	/** The Constant REMOTE_CACHE_UPDATE_MAX_LOGS. */
	private static final ConfigProperty<Integer> REMOTE_CACHE_UPDATE_MAX_LOGS = Config.newIntProperty(
			"_remoteCacheMaxUpdateLogs", 100);

	/**
	 * The logger.
	 */
	private static final Logger logger = LoggingManager.getLogger(RemoteCacheUpdateLogs.class);

	/** The Constant REMOTE_CACHE_FILENAME_STARTSWITH. */
	private static final String REMOTE_CACHE_FILENAME_STARTSWITH = "RemoteCacheUpdate";

	/** The Constant REMOTE_CACHE_PARTIAL_FILENAME_PATTERN. */
	private static final String REMOTE_CACHE_PARTIAL_FILENAME_PATTERN = "RemoteCacheUpdatePartial_%d_%d_%s.log";

	/** The Constant REMOTE_CACHE_FULL_FILENAME_PATTERN. */
	private static final String REMOTE_CACHE_FULL_FILENAME_PATTERN = "RemoteCacheUpdateFull_%d_%d_%s.log";

	/** BoundedQueue to keep of max number of logs produced. */
	private final BoundedQueue<String> updateLogs = new BoundedQueue<String>(
			REMOTE_CACHE_UPDATE_MAX_LOGS.get());

	/** File object for the log directory. */
	private final File logDirFile = new File(FileUtils.connect(SystemProperties.getStateDir(), "sysman", "log",
			"remote_update"));

	/** Simple counter to uniquify log names. */
	private static final AtomicLong id = new AtomicLong(0);

	/** The single instance. */
	private static final RemoteCacheUpdateLogs instance = new RemoteCacheUpdateLogs();

	/**
	 * Gets the single instance of RemoteCacheUpdateLogs.
	 *
	 * @return single instance of RemoteCacheUpdateLogs
	 */
	public static RemoteCacheUpdateLogs getInstance()
	{
		return instance;
	}

	/**
	 * Instantiates a new remote cache update logs.
	 */
	private RemoteCacheUpdateLogs()
	{

	}

	/**
	 * Ensure log dir exists and purge older log files if upperbound reached.
	 */
	public void initialize()
	{
		// The directory is made first so the listing below sees it; if mkdir failed, exists() is
		// false and the queue stays empty.
		ensureLogDirExists();

		if (logDirFile.exists())
		{
			// filter to ensure there are no other log files in dir
			FileFilter fileFilter = new FileFilter()
			{
				@Override
				public boolean accept(File pathname)
				{
					return pathname.isFile() && pathname.getName().startsWith(REMOTE_CACHE_FILENAME_STARTSWITH);
				}
			};

			// Only regular files whose names start with RemoteCacheUpdate are tracked, so other
			// files in the directory are never queued or purged.
			File[] files = logDirFile.listFiles(fileFilter);
			/*
			 * Log file names embed the creation time and id, so sort on those fields
			 */
			Arrays.sort(files, new Comparator<File>()
			{
				@Override
				public int compare(File a, File b)
				{
					int c = Long.compare(nameField(a.getName(), 1), nameField(b.getName(), 1));
					return c != 0 ? c : Long.compare(nameField(a.getName(), 2), nameField(b.getName(), 2));
				}
			});

			/*
			 * We are attempting to purge from the queue. This may not purge all the older files
			 * since the queue will only retain upto the max log files. So in the normal case,it
			 * will only purge 1 file, but if the maximum allowed is modified at restart, then there
			 * may be more files to purge.
			 */
			for (File f : files)
			{
				// jam returns the evicted name once the queue is at its cap; with a cap of 100 and
				// 103 files on disk, the three oldest are deleted here.
				String purgedLog = updateLogs.jam(f.getName());

				if (!StringUtils.isEmpty(purgedLog))
				{
					File purgeLogFile = new File(logDirFile, purgedLog);

					if (!purgeLogFile.delete())
					{
						logger.warn(String.format("%s could not be purged", purgeLogFile.getAbsoluteFile()));
					}
				}
			}
		}
	}

	/**
	 * Adds a partial update log.
	 *
	 * @param hostname the hostname
	 * @param diagID the diagnostics id for the update
	 * @param diagnosticLog the log content
	 * @throws IOException
	 */
	public void addCacheUpdateLog(String hostname, String diagID, String diagnosticLog) throws IOException
	{
		if (StringUtils.isEmpty(diagnosticLog))
		{
			return;
		}

		// The pattern has three slots, so diagID is passed but never appears in the name. The
		// counter keeps two logs written in the same millisecond for the same host from colliding.
		String updateLogName = String.format(REMOTE_CACHE_PARTIAL_FILENAME_PATTERN,
				System.currentTimeMillis(), id.getAndIncrement(), hostname, diagID);

		// no exceptions are thrown from writeLog
		writeLog(updateLogName, diagnosticLog);
	}

	/**
	 * Adds the cache update log.
	 *
	 * @param hostname the hostname
	 * @param diagnosticLog the diagnostic log
	 */
	public void addCacheUpdateLog(String hostname, String diagnosticLog)
	{
		if (StringUtils.isEmpty(diagnosticLog))
		{
			return;
		}

		String updateLogName = String.format(REMOTE_CACHE_FULL_FILENAME_PATTERN,
				System.currentTimeMillis(), id.getAndIncrement(), hostname);

		// no exceptions are thrown from writeLog
		writeLog(updateLogName, diagnosticLog);
	}

	/**
	 * Write a single file log. If attempting to write new files place the cap at max number of log
	 * files, older logs are purged.
	 *
	 * @param fileName name of the file
	 * @param content content
	 */
	private void writeLog(String fileName, String content)
	{
		// The directory may have been removed at runtime; recreating it also clears the queue,
		// since its entries no longer refer to files on disk.
		ensureLogDirExists();
		final File updateLogFile = new File(logDirFile, fileName);

		try
		{
			// The file is written before it is queued, so a failed write never evicts an older
			// log.
			FileUtils.setContents(updateLogFile, content, false, false);
			String purgedLog = null;

			// purge older log file if we exceeded the REMOTE_CACHE_UPDATE_MAX_LOGS
			synchronized (updateLogs)
			{
				// Queue access is guarded by the queue's own monitor, the same lock
				// ensureLogDirExists uses when clearing it.
				purgedLog = updateLogs.jam(fileName);
			}

			if (purgedLog != null)
			{
				File purgeLogFile = new File(logDirFile, purgedLog);

				// Deletion happens outside the lock; a failure only warns, and the name is already
				// gone from the queue, so that file is not retried.
				if (!purgeLogFile.delete())
				{
					logger.warn("purge of evicted log file " + purgeLogFile.getAbsolutePath() + " failed");
				}
			}
		}
		catch (IOException e)
		{
			// Write failures are swallowed and only logged at debug level, so callers never see
			// them.
			if (logger.isDebugEnabled())
			{
				logger.debug("Diagnostic Log write failed for file=" + updateLogFile.getAbsolutePath(), e);
			}
		}
	}

	/**
	 * Numeric field of a log name, 0 if absent or not a number.
	 */
	private static long nameField(String name, int index)
	{
		try
		{
			return Long.parseLong(name.split("_")[index]);
		}
		catch (RuntimeException e)
		{
			return 0L;
		}
	}

	/**
	 * Ensure log dir exists.
	 */
	private void ensureLogDirExists()
	{
		synchronized (updateLogs)
		{
			if (!logDirFile.exists())
			{
				// Cleared under the same lock as jam so a concurrent write cannot queue a name
				// between the check and the clear.
				updateLogs.clear();
				// mkdir creates only the last path element; if the parent state directories are
				// missing, this fails and later writes fail silently.
				boolean created = logDirFile.mkdir();

				if (!created)
				{
					logger.warn("Log directory: " + logDirFile.getAbsolutePath() + " could not be created.");
				}
			}
		}
	}

}
