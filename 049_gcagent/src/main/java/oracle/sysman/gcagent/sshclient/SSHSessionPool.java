package oracle.sysman.gcagent.sshclient;

import java.io.IOException;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;

import org.apache.sshd.client.SshClient;
import org.apache.sshd.client.session.ClientSession;

public class SSHSessionPool {
	private static final Logger logger = LoggerFactory.getLogger(SSHSessionPool.class);

	private final SSHSessionFactory factory;
	private final String connectionKey;

	private final String poolId;

	private final ResizablePermit sessionPermits;
	private final SSHSessionPoolMetrics metrics;

	private final Queue<SSHSessionWrapper> sessionQueue;
	private final Queue<SSHSessionWrapper> cleanupQueue;

	private final AtomicInteger sessionCount = new AtomicInteger(0);
	private final AtomicLong cleanupRunCount = new AtomicLong(0);
	private final AtomicBoolean isShutdown = new AtomicBoolean(false);
	private final CountDownLatch terminationLatch = new CountDownLatch(1);

	private final ScheduledExecutorService cleanupExecutor;

	public SSHSessionPool(String poolId, String connectionKey, SSHSessionFactory factory) {

		this.connectionKey = connectionKey;
		this.poolId = poolId;
		this.factory = factory;
		// The second argument is passed as true; its meaning is defined by ResizablePermit.
		this.sessionPermits = new ResizablePermit(SSHConfigs.MAX_SESSION_PER_POOL.get(), true);
		this.metrics = new SSHSessionPoolMetrics();
		this.sessionQueue = new ConcurrentLinkedQueue<>();
		this.cleanupQueue = new ConcurrentLinkedQueue<>();

		// Cleanup Task.
		cleanupExecutor = Executors.newScheduledThreadPool(1);

		long cleanupTaskInterval = SSHConfigs.POOL_CLEANUP_INTERVAL_SEC.get();
		long cleanupTaskInitialDelay = SSHConfigs.POOL_CLEANUP_INITIAL_DELAY_SEC.get();

		cleanupExecutor.scheduleAtFixedRate(this::cleanupTask, cleanupTaskInitialDelay, cleanupTaskInterval,
		    TimeUnit.SECONDS);

		// Only the permit count is resized here; the session-creation check in getExecChannel
		// reads MAX_SESSION_PER_POOL directly, so both follow a change.
		SSHConfigs.MAX_SESSION_PER_POOL.addChangeListener((oldValue, newValue) -> {
			try {
				sessionPermits.resize(newValue);
			}
			catch (Exception e) { // Ignore
				// A failed resize keeps the old permit count, and the pool keeps running with it.
				logWarn("Error when resizing the session permit count from %d to %d", oldValue, newValue);
			}
		});

	}

	public int maxSessionPermits() {
		return sessionPermits.totalPermits();
	}

	public String id() {
		return poolId;
	}

	public SSHSessionPoolMetrics metrics() {
		return metrics;
	}

	/**
	 * Acquire an open channel from pool.
	 * 
	 * @param executionId
	 * @param client
	 * @param command
	 * @return {@link SSHSessionChannelWrapper}
	 * @throws SSHException
	 *             on any errors when opening the channel
	 */
	public SSHSessionChannelWrapper getExecChannel(String executionId, SshClient client, String command)
	    throws SSHException, IOException {
		long acquireSessionTimeoutMs = TimeUnit.SECONDS.toMillis(SSHConfigs.POOL_ACQUIRE_SESSION_TIMEOUT_SEC.get());
		return getExecChannel(executionId, client, command, acquireSessionTimeoutMs);
	}

	/**
	 * Acquire an open channel from pool.
	 * 
	 * @param executionId
	 * @param client
	 * @param command
	 * @param acquireSessionTimeoutMs
	 *            timeout for acquiring the session
	 * @return {@link SSHSessionChannelWrapper}
	 * @throws SSHException
	 *             on any errors when opening the channel
	 * @throws IOException
	 *             on error on creating a new session
	 */
	public SSHSessionChannelWrapper getExecChannel(String executionId, SshClient client, String command,
	    long acquireSessionTimeoutMs) throws SSHException, IOException {
		SSHSessionChannelWrapper channel = null;
		logDebug("Get channel for connection :" + connectionKey);

		long startTimeNano = System.nanoTime();
		// The permit wait and the session search share this deadline, so the total wait stays near
		// acquireSessionTimeoutMs and is not doubled.
		long deadlineNano = startTimeNano + TimeUnit.MILLISECONDS.toNanos(acquireSessionTimeoutMs);

		// Tries to aquire the session permit
		trySessionPermits(startTimeNano, acquireSessionTimeoutMs);
		try {
			while (System.nanoTime() < deadlineNano) {
				// Iterate through the available sessions on the queue
				// and tries to open a channel on that
				for (SSHSessionWrapper session : sessionQueue) {
					if (!factory.validateSession(session)) {
						// Move Session to the cleanup queue
						removeSession(session);
						// Only moved here; the actual close runs later in cleanupTask, off the
						// caller's thread.
						cleanupQueue.add(session); // deffered shutdown
						continue;
					}
					channel = tryOpenExecChannel(executionId, command, session);
					if (channel != null) {
						metrics.onSessionAcquired(poolId, false,
						    TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTimeNano));
						return channel;
					}
				}

				// New sesion creation
				if (sessionCount.get() < SSHConfigs.MAX_SESSION_PER_POOL.get()) {
					synchronized (this) {
						if (sessionCount.get() < SSHConfigs.MAX_SESSION_PER_POOL.get()) {
							try {
								logDebug("Creating new session for the pool");
								SSHSessionWrapper session = factory.createSession(client, metrics);
								// Added before the channel is opened, so a session whose first
								// channel fails stays pooled and counted for later callers.
								addSession(session);
								channel = tryOpenExecChannel(executionId, command, session);
								if (channel != null) {
									metrics.onSessionAcquired(poolId, true,
									    TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTimeNano));
									return channel;
								}
							}
							catch (IOException e) {
								logException(e, "Failed to create new SSH session");

								throw e;
							}
						}
					}
				}
				try {
					// Wait for some time as available channels cannot found on the available sessions at this time
					// either sessions are uninitialized or crossing threshold.
					TimeUnit.MILLISECONDS.sleep(100);
				}
				catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					break;
				}
			}
		}
		finally {
			// The permit limits concurrent acquirers, not sessions: it is released once a channel
			// is returned or the deadline passes, and the channel is not tied to it.
			sessionPermits.release();
		}
		metrics.onAcquireSessionTimedout(poolId);
		throw new SSHException(25, "Couldn't get SSH session with free channels with in the timeout");
	}

	/**
	 * Open an execution channel on a session.
	 * 
	 * @param executionId
	 * @param command
	 * @param session
	 * @return SSHSessionChannelWrapper or null when the channel cannot opened.
	 */
	private SSHSessionChannelWrapper tryOpenExecChannel(String executionId, String command, SSHSessionWrapper session) {
		SSHSessionChannelWrapper channel = null;
		try {
			channel = session.createExecChannel(executionId, command, metrics);
		}
		catch (SSHSessionWrapper.ChannelOpenException e) {
			// Permit failures are expected when a session is at its channel limit and are not
			// logged; the loop just tries the next session.
			if (!e.isDueToPermit()) { // Ignore Channel Open failures due to permit
				if (e.isDueToSshOpenChannelException() && e.getChannelCountAtFailure() > 0) {
					logWarn("SSH Channel open failed. Open channel failed due to open channel exception (channelCount= %d)",
					    e.getChannelCountAtFailure());
				}
				else {
					logException(e, "SSH Channel open failed. %s", e.getMessage());
				}
			}
		}
		return channel;
	}

	/**
	 * Acquires the session permit
	 * 
	 * @param startTimeNano
	 *            start time of the acquire request
	 * @param timeoutMilliSec
	 *            timeout for acquiring the permit
	 * @throws SSHException
	 *             on acquiring permit timeout
	 */
	private void trySessionPermits(long startTimeNano, long timeoutMilliSec) throws SSHException {

		long deadlineNano = startTimeNano + TimeUnit.MILLISECONDS.toNanos(timeoutMilliSec);
		boolean hasPermit = false;
		logDebug("Get session from pool (timeoutms=%d, Available Permits: %d)", timeoutMilliSec,
		    sessionPermits.availablePermits());
		metrics.onBeforeSesisonAcquire(poolId);

		while (System.nanoTime() < deadlineNano) {
			try {
				// Waits the full timeout rather than the time left, so the permit wait alone can
				// last up to timeoutMilliSec.
				hasPermit = sessionPermits.tryAcquire(timeoutMilliSec);
				// Leaves after the first attempt that returns, whether or not a permit was
				// granted; an interrupt ends the wait as well.
				break;
			}
			catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				break;
			}

		}
		long elapsedTimeToGetPermitMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTimeNano);

		if (!hasPermit) {
			logInfo("Acquiring SSH session permit timed out (elapsedTime= %d ms)", elapsedTimeToGetPermitMs);
			metrics.onAcquireSessionTimedout(poolId);
			throw new SSHException(25, "Acquiring SSH session permit timedout");
		}
	}

	/**
	 * 
	 * Adds an authenticated SSH session to the pool.
	 *
	 * @param session
	 *            the SSHSessionWrapper to add
	 * @return the same {@link SSHSessionWrapper} that was added
	 */
	private SSHSessionWrapper addSession(SSHSessionWrapper session) {
		sessionQueue.add(session);
		sessionCount.incrementAndGet();
		logDebug("New session added to pool (New Session=%s, Available Sessions: %d) ", session.id(),
		    sessionCount.get());
		return session;
	}

	/**
	 * Removes an {@link SSHSessionWrapper} from the pool.
	 *
	 * @param session
	 *            the session to remove
	 * @return true if the session was removed; false otherwise
	 */
	private boolean removeSession(SSHSessionWrapper session) {
		boolean removed = sessionQueue.remove(session);
		// The count drops only if this call removed the session, so two threads removing the same
		// session cannot decrement twice.
		if (removed)
			sessionCount.decrementAndGet();
		logDebug("Session removed from pool (SessionId= %s, Available Sessions: %d) ", session.id(), sessionCount.get());
		return removed;
	}

	/**
	 * 
	 * Removes and returns the next {@link SSHSessionWrapper} from the pool.
	 *
	 * @return the removed session
	 * @throws java.util.NoSuchElementException
	 *             if the pool is empty
	 */
	private SSHSessionWrapper removeSession() {
		// Throws NoSuchElementException on an empty queue before the count is touched.
		SSHSessionWrapper session = sessionQueue.remove();
		sessionCount.decrementAndGet();
		logDebug("Session removed from pool (SessionId= %s, Available Sessions: %d) ", session.id(), sessionCount.get());
		return session;
	}

	/**
	 * Periodically cleans up idle or invalid sessions from the pool.
	 * <p>
	 * Removes sessions that:
	 * <ul>
	 * <li>Are invalid</li>
	 * <li>Have exceeded the idle timeout and have no active channels and are not needed to maintain the minimum session pool
	 * threshold</li>
	 * </ul>
	 */
	public void cleanupTask() {
		// For Idle sessions
		long idleTimeoutNano = TimeUnit.SECONDS.toNanos(SSHConfigs.POOL_SESSION_IDLE_TIMEOUT_SEC.get());
		try {
			logDebug("Running Session pool cleanup action");

			// Invalid sessions are moved out first, so the idle pass below compares only live
			// sessions against MIN_SESSION_PER_POOL.
			for (SSHSessionWrapper session : sessionQueue) {
				if (!factory.validateSession(session)) {
					// Invalid sessions are moved to the cleanup queue
					removeSession(session);
					cleanupQueue.add(session);
				}
			}

			for (SSHSessionWrapper session : sessionQueue) {

				// Exit when out of scope
				if (sessionCount.get() <= SSHConfigs.MIN_SESSION_PER_POOL.get())
					break;

				long sessionIdleTime = session.getIdelNanoTime();

				// Close Idle timed out sessions
				if (session.getActiveChannels() == 0 && sessionIdleTime > idleTimeoutNano) {
					removeSession(session);
					session.close(true);
					logDebug("Cleaned up idle Session (Session=%s, idleTime= %d Sec)", session.id(),
					    TimeUnit.NANOSECONDS.toSeconds(sessionIdleTime));
				}
			}

			// Also drains sessions that getExecChannel queued on caller threads.
			while (!cleanupQueue.isEmpty()) {
				SSHSessionWrapper session = cleanupQueue.remove();
				session.close(true);
				logDebug("Cleaned up invalid Session (Session=%s)", session.id());
			}

		}
		catch (Exception e) {
			logException(e, "Error in session cleanup task");
		}
		finally {
			// Counted in finally, so runs that failed still show up in getCleanupRunCount.
			cleanupRunCount.incrementAndGet();
		}
	}

	/**
	 * Shuts down the ExecutorService and closes the pooled sessions.
	 *
	 * This method is idempotent:
	 * - Only the first call initiates shutdown.
	 * - Subsequent calls return immediately.
	 *
	 * Thread-safe via AtomicBoolean and CountDownLatch for awaitability.
	 */
	public void close() {
		// Ensure shutdown called only once,
		if (!isShutdown.compareAndSet(false, true))
			return;

		// Attempt to cleanup sessions
		for (SSHSessionWrapper session : sessionQueue) {
			try {
				ClientSession cSession = session.getSession();
				if (cSession == null) {
					continue;
				}
				cSession.close(true);
			}
			catch (Exception e) {
				logException(e, "Failed to cleanup seesions on close pool");
			}
		}
		SSHSessionWrapper queued;
		while ((queued = cleanupQueue.poll()) != null) {
			try {
				queued.close(true);
			}
			catch (Exception e) {
				logException(e, "Failed to cleanup seesions on close pool");
			}
		}
		// A cleanup run already in progress finishes; shutdown only stops new runs.
		cleanupExecutor.shutdown(); // Initiate cleanup shutdown (non blocking)
		// Signal all awaiting threads that shutdown completed
		terminationLatch.countDown();
	}

	/**
	 * Blocks until the pool is fully terminated or the timeout elapses.
	 *
	 * Can be used to guarantee shutdown completion before application exit.
	 *
	 * @param timeout
	 *            the maximum time to wait
	 * @param unit
	 *            the time unit
	 * @return true if the pool terminated within timeout, false otherwise
	 * @throws InterruptedException
	 */
	public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
		return terminationLatch.await(timeout, unit);
	}

	/**
	 * 
	 * Returns whether the pool has been shut down.
	 *
	 * @return true if shutdown was requested
	 */
	public boolean isShutdown() {
		return isShutdown.get();
	}

	/**
	 * Generates a unique Pool Id
	 * 
	 * @param con
	 * @return String
	 */
	public static String generatePoolId(SSHConnection con) {

		String host = con.getConnectionParameters().getMachineName();
		int port = con.getConnectionParameters().getSshdPort();
		String user = con.getSSHCredential().getUsername();
		String uniqId = SSHUtils.uniqIdGenerator();
		int maxLen = 20;

		if (host == null)
			host = "unknown";

		// Stop at the first occurrence of "." (e.g. 'data.domain.example' will be normalized to 'data').
		int pos = host.indexOf(".");
		// pos > 0 keeps a name that starts with "." whole, instead of cutting it to an empty
		// string.
		if (pos > 0)
			host = host.substring(0, pos);

		// Cut to 20 characters, so "averyveryverylonghostname" becomes "averyveryverylonghos".
		if (host.length() > maxLen)
			host = host.substring(0, maxLen);

		String id = String.format("ssh-pool-%s@%s:%d-%s", user, host, port, uniqId);
		return id;
	}

	public int getSessionCount() {
		return sessionCount.get();
	}

	public long getCleanupRunCount() {
		return cleanupRunCount.get();
	}

	protected void logDebug(String message, Object... args) {
		if (logger.isDebugEnabled())
			logger.debug(formatMessage(message, args));
	}

	protected void logInfo(String message, Object... args) {
		logger.info(formatMessage(message, args));
	}

	protected void logWarn(String message, Object... args) {
		logger.warn(formatMessage(message, args));
	}

	protected void logError(String message, Object... args) {
		logger.error(formatMessage(message, args));
	}

	protected void logException(Throwable t, String message, Object... arg) {
		logger.error(formatMessage(message, arg), t);
	}

	private String formatMessage(String message, Object... args) {
		// Build prefix once
		String prefix = String.format("[ssh-pool-%s] : ", poolId);

		try {
			return prefix + String.format(message, args);
		}
		catch (Exception e) {
			// fallback if formatting fails
			return prefix + message + " (format error)";
		}
	}

	/**
	 * Helper class to learn channel limit
	 */
	public static class ChannelLimitLearner {
		private static final Logger logger = LoggerFactory.getLogger(ChannelLimitLearner.class);
		private static final int LEARN_THRESHOLD = 5; // Number of repeated failures before learning
		private static final long COOLDOWN_NANOS = TimeUnit.SECONDS.toNanos(30);
		private static final int MIN_CHANNEL_PER_SESSION_LIMIT = 4;

		private final AtomicInteger learntMaxChannel = new AtomicInteger(0);
		private final AtomicLong learntAtTime = new AtomicLong(0);
		private final AtomicInteger lastFailedAt = new AtomicInteger(0);
		private final AtomicInteger sameFailCount = new AtomicInteger(0);
		private final AtomicLong lastFailTime = new AtomicLong(0);

		public void recordOpenFailure(int failedAtValue) {
			if (failedAtValue <= 0)
				return;

			long now = System.nanoTime();

			// Cooldown check - ignore failures reported too soon after last one
			if (now - lastFailTime.get() < COOLDOWN_NANOS) {
				return;
			}
			lastFailTime.set(now);

			int prevFailedAt = lastFailedAt.get();

			if (failedAtValue == prevFailedAt) {
				int count = sameFailCount.incrementAndGet();

				logger.warn(String.format("Repeated channel open failure at after %d channels (count=%d)", failedAtValue, count));

				if (count >= LEARN_THRESHOLD) {
					// Use at least MIN_CHANNEL_PER_SESSION_LIMIT to avoid too low limits
					int newMax = Math.max(failedAtValue, MIN_CHANNEL_PER_SESSION_LIMIT);
					int currentMax = learntMaxChannel.get();

					// Only update if this is a more restrictive limit (smaller value)
					if (currentMax == 0 || newMax < currentMax) {
						learntMaxChannel.set(newMax);
						learntAtTime.set(now);
						sameFailCount.set(0);
						lastFailedAt.set(0);
						logger.warn(String.format("Learned new max channel limit: %d (was %d)", newMax, currentMax));
					}
				}
			}
			else {
				// New failure point - reset counter
				lastFailedAt.set(failedAtValue);
				sameFailCount.set(1);
			}

		}

		public int getLearntMaxChannel() {
			return learntMaxChannel.get();
		}

		public long getLearntAtTime() {
			return learntAtTime.get();
		}

		public void reset() {
			sameFailCount.set(0);
			lastFailedAt.set(0);
			learntMaxChannel.set(0);
			learntAtTime.set(0);
			lastFailTime.set(0);
		}

		public boolean hasLearntValue() {
			return learntMaxChannel.get() > 0;
		}

	}

}
