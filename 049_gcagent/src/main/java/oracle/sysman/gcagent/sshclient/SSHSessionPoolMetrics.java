/*
 * Collects running counters for an SSH session pool by implementing the session, channel and pool
 * listener interfaces, so each callback only updates lock-free atomic fields and many threads can
 * report at once. The "active" and "current" gauges depend on paired callbacks:
 * authenticated/destroyed for sessions, opened/closed for channels, wait-started then
 * exit-received or wait-failed for exit codes, and before-acquire then acquired or timed-out for
 * pool waits. Averages and percentages are derived when a getter is read, from sums and counts
 * kept by the callbacks.
 */
package oracle.sysman.gcagent.sshclient;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class SSHSessionPoolMetrics 
       implements SSHListeners.SessionListener,
                  SSHListeners.ChannelListener,
                  SSHListeners.SessionPoolListener {

       // -----------------------------------------------------------------------
    // Session lifecycle Counter.
    // -----------------------------------------------------------------------
    private final AtomicInteger activeSessions = new AtomicInteger(0);

    /**
     * Sessions count as created on successful authentication, not on connect, so a connect that
     * succeeds but fails authentication only shows up in totalSessionAuthFailed.
     */
    private final AtomicLong totalSessionsCreated = new AtomicLong(0);
    private final AtomicLong totalSessionsDestroyed = new AtomicLong(0);

    /**
     * Failure counters only ever grow and never touch activeSessions, because a failed session was
     * never counted as active.
     */
    private final AtomicLong totalSessionConnectFailed = new AtomicLong(0);
    private final AtomicLong totalSessionAuthFailed = new AtomicLong(0);
    private final AtomicLong totalSessionDestroyFailed = new AtomicLong(0);

    @Override
    public void onSessionAuthenticated(String sessionId, SSHSessionWrapper session) {
        activeSessions.incrementAndGet();
        totalSessionsCreated.incrementAndGet();
    }

    @Override
    public void onSessionDestroyed(String sessionId, SSHSessionWrapper session) {
        // Undoes the increment made in onSessionAuthenticated.
        activeSessions.decrementAndGet();
        totalSessionsDestroyed.incrementAndGet();
    }

    @Override
    public void onSessionConnectFailed(String sessionId, SSHSessionWrapper session, Throwable e) {
        totalSessionConnectFailed.incrementAndGet();
    }    

    @Override
    public void onSessionAuthFailed(String sessionId, SSHSessionWrapper session, Throwable e) {
        totalSessionAuthFailed.incrementAndGet();
    }

    @Override
    public void onSessionDestroyFailed(String sessionId, SSHSessionWrapper session, Throwable e) {
        totalSessionDestroyFailed.incrementAndGet();
    }    

    /**
     * Active sessions.
     * @return
     */
    public int getActiveSessions() { return activeSessions.get(); }

    /**
     * Total session created.
     * @return
     */
    public long getTotalSessionsCreated() { return totalSessionsCreated.get(); }

    /**
     * Total destroyed.
     * @return
     */
    public long getTotalSessionsDestroyed() { return totalSessionsDestroyed.get(); }

    /**
     * Total times the connect operation failed.
     * @return
     */
    public long getTotalSessionConnectFailed() { return totalSessionConnectFailed.get(); }

    /**
     * Total times authentication failed.
     * @return
     */
    public long getTotalSessionAuthFailed() { return totalSessionAuthFailed.get(); }    

    /**
     * Total session destroy failures.
     * @return
     */
    public long getTotalSessionDestroyFailed() { return totalSessionDestroyFailed.get(); }


    // -----------------------------------------------------------------------
    // Channels.
    // -----------------------------------------------------------------------
    private final AtomicInteger activeChannels = new AtomicInteger(0);

    private final AtomicLong totalChannelsOpened = new AtomicLong(0);
    private final AtomicLong totalChannelsClosed = new AtomicLong(0);

    private final AtomicLong totalChannelOpenFailed = new AtomicLong(0);
    private final AtomicLong totalChannelOpenFailedOthers = new AtomicLong(0);

    /**
     * Highest activeChannels value seen at an open; only opens can raise the active count, so it
     * is updated nowhere else.
     */
    private final AtomicInteger peakChannels = new AtomicInteger(0);

    /**
     * These three share the unit computed in onChannelOpened; runningLoadSum adds one sample per
     * open and is divided by totalChannelsOpened in getAvgLoadPercentage.
     */
    private final AtomicLong currentLoad = new AtomicLong(0);
    private final AtomicLong runningLoadSum = new AtomicLong(0);
    private final AtomicLong maxLoadPercentage = new AtomicLong(0);

    /**
     * Channels currently waiting for an exit code: raised when a wait starts and lowered once the
     * code arrives or the wait fails.
     */
    private final AtomicInteger activeWaitForExitCode = new AtomicInteger(0);

    private final AtomicLong totalChannelExecutionTimeMillis = new AtomicLong(0L);
    private final AtomicLong maxExecutionTimeMillis = new AtomicLong(0L);

    /**
     * Counts failed waits only; an exit code that is received, zero or not, does not change it.
     */
    private final AtomicInteger totalFailedExitStatus = new AtomicInteger(0);

    @Override
    public void onChannelOpened(String sessionId, String channelId, SSHSessionChannelWrapper channel) {
        totalChannelsOpened.incrementAndGet();
        int active = activeChannels.incrementAndGet();
        // Uses the value returned by the increment rather than a fresh read, and updateAndGet
        // retries under contention, so concurrent opens can never lower the stored peak.
        peakChannels.updateAndGet(exising -> Math.max(exising,active));
        // Both configs are read on every open, so a change affects the next sample. If their
        // product is zero, the long division below throws ArithmeticException.
        long totalPermits = ((Integer)SSHConfigs.MAX_SESSION_PER_POOL.get()) * ((Integer)SSHConfigs.MAX_CHANNELS_PER_SESSION.get());
        // load in tenths of a percent
        long currentLoadValue = active * 1000L / totalPermits;
        currentLoad.set(currentLoadValue);
        runningLoadSum.addAndGet(currentLoadValue);
        maxLoadPercentage.updateAndGet(existing -> Math.max(existing,currentLoadValue));
    }

    @Override
    public void onChannelClosed(String sessionId, String channelId, SSHSessionChannelWrapper channel,
                                   long elapsedExecutionTime) {
        totalChannelsClosed.incrementAndGet();
        activeChannels.decrementAndGet();
        // The elapsed time comes from the caller; getAvgExecutionTimeMillis divides this sum by
        // totalChannelsClosed.
        totalChannelExecutionTimeMillis.addAndGet(elapsedExecutionTime);
        maxExecutionTimeMillis.updateAndGet(existing -> Math.max(existing,elapsedExecutionTime));
    }

    @Override
    public void onChannelOpenFailed(String sessionId, String channelId, SSHSessionWrapper session, Throwable e) {
        totalChannelOpenFailed.incrementAndGet();
    }

    @Override
    public void onChannelOpenFailedOthers(String sessionId, String channelId, SSHSessionWrapper session, Throwable e) {
        totalChannelOpenFailedOthers.incrementAndGet();
    }

    @Override
    public void onChannelWaitForExitCodeStarted(String sessionId, String channelId, SSHSessionChannelWrapper channel) {
        activeWaitForExitCode.incrementAndGet();
    }

    @Override
    public void onChannelExitCodeReceived(String sessionId, String channelId, SSHSessionChannelWrapper channel, int exitCode, long elapsedTimeMs) {
        // Ends the wait begun in onChannelWaitForExitCodeStarted, whatever the exit code.
        activeWaitForExitCode.decrementAndGet();
    }

    @Override
    public void onChannelWaitForExitFailed(String sessionId, String channelId, SSHSessionChannelWrapper channel, Throwable e) {
        totalFailedExitStatus.incrementAndGet();
        activeWaitForExitCode.decrementAndGet();
    }

    /** active channels. */
    public int getActiveChannels() { return activeChannels.get(); }

    /** total channels opened. */
    public long getTotalChannelsOpened() { return totalChannelsOpened.get(); }

    /** total channels closed. */
    public long getTotalChannelsClosed() { return totalChannelsClosed.get(); }

    /** total channel open failures caused by SSH channel open errors. */
    public long getTotalChannelOpenFailed() { return totalChannelOpenFailed.get(); }

    /** total channel open failures caused by other errors. */
    public long getTotalChannelOpenFailedOthers() { return totalChannelOpenFailedOthers.get(); }

    /** peak number of active channels. */
    public int getPeakChannels() { return peakChannels.get(); }

    /** total channel execution time. */
    public long getTotalChannelExecutionTimeMillis() { return totalChannelExecutionTimeMillis.get(); }

    public int getTotalFailedExitStatus() { return totalFailedExitStatus.get(); }

    /**
     * Averages the per-open samples without weighting them by duration, so a burst of opens counts
     * as much as a long steady period.
     */
    public double getAvgLoadPercentage() {
        long count = totalChannelsOpened.get();
        long runningLoad = runningLoadSum.get();
        // The division is done in floating point before scaling. Example: sum 155 over 2 opens gives 77.5,
        // so 7.75%.
        return  (count == 0) ? 0.0 : ((double) runningLoad / count) / 10.0;
    }

    public double getMaxLoadPercentage() {
        // Converts tenths to percent, e.g. a stored 175 becomes 17.5.
        return maxLoadPercentage.get() / 10.0;
    }

    /** average channel execution time. */
    public long getAvgExecutionTimeMillis() {
        long count = totalChannelsClosed.get();
        // Integer division truncates: 2500 ms over 3 closes gives 833.
        return (count == 0) ? 0 : (totalChannelExecutionTimeMillis.get() / count);
    }

    /** maximum channel execution time. */
    public long getMaxExecutionTimeMillis() { return maxExecutionTimeMillis.get(); }

    /**
     * Pool acquisition metrics. The wait count goes up before an acquire and down on exactly one
     * of timeout or success.
     */
    private final AtomicInteger currentAcquireSessionWaitCount = new AtomicInteger(0);
    private final AtomicInteger totalAcquireSessionWaitTimedout = new AtomicInteger(0);
    private final AtomicInteger totalSessionRusedCount = new AtomicInteger(0);
    private final AtomicLong totalAcquireSessionWaitTimeMillis = new AtomicLong(0);
    private final AtomicLong maxAcquireSessionWaitTimeMillis = new AtomicLong(0);

    @Override
    public void onBeforeSesisonAcquire(String poolId) {
        currentAcquireSessionWaitCount.incrementAndGet();
    }

    @Override
    public void onAcquireSessionTimedout(String poolId) {
        currentAcquireSessionWaitCount.decrementAndGet();
        totalAcquireSessionWaitTimedout.incrementAndGet();
    }

    @Override
    public void onSessionAcquired(String poolId, boolean isNewSession, long elapsedWaitTime) {
        currentAcquireSessionWaitCount.decrementAndGet();
        totalAcquireSessionWaitTimeMillis.addAndGet(elapsedWaitTime);
        maxAcquireSessionWaitTimeMillis.updateAndGet(exising -> Math.max(exising,elapsedWaitTime));
        // Counts acquisitions that got an existing session rather than a newly created one.
        if (!isNewSession) { totalSessionRusedCount.incrementAndGet(); }
    }

    @Override
    public void onSessionRelease(String poolId) {
    }


    /**
     * These getters return the atomic fields themselves, so the caller sees later updates rather
     * than a snapshot.
     */
    public AtomicInteger getSessionWaitNow() { return currentAcquireSessionWaitCount; }
    
    public AtomicInteger getSessionWaitTimedouts() { return totalAcquireSessionWaitTimedout; }

    public AtomicInteger getSessionRusedCount() { return totalSessionRusedCount; }
    
    public AtomicLong getTotalSessionWaitTimeMillis() { return totalAcquireSessionWaitTimeMillis; }
    
    public AtomicLong getMaxSessionWaitTimeMillis() { return maxAcquireSessionWaitTimeMillis; }
}
