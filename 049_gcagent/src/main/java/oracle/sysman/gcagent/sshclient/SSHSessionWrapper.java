/*
 * Wraps one Apache SSHD ClientSession, caps its concurrent exec channels with a ResizablePermit,
 * and reports session and channel events to listeners. The permit count starts from
 * MAX_CHANNELS_PER_SESSION and follows later changes to that config. createExecChannel takes a
 * permit without waiting, opens the channel, waits up to CHANNEL_OPEN_TIMEOUT_SEC and then wraps
 * the inverted streams in an SSHSessionChannelWrapper. On any failure the permit is released and
 * the raw channel closed. On success the permit stays taken until releaseChannelPermit is called.
 * activeChannels is counted separately from permits, from the SSHD channel listener, and
 * lastUsedNanoTime feeds the idle time.
 */
package oracle.sysman.gcagent.sshclient;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.gcagent.common.SshdUtils;

import org.apache.sshd.client.channel.ClientChannel;
import org.apache.sshd.client.future.OpenFuture;
import org.apache.sshd.client.session.ClientSession;
import org.apache.sshd.common.channel.Channel;
import org.apache.sshd.common.channel.ChannelListener;
import org.apache.sshd.common.channel.exception.SshChannelOpenException;

public class SSHSessionWrapper {

    private static final Logger logger =
                  LoggerFactory.getLogger(SSHSessionWrapper.class);

    /**
     * Tells callers why an open failed: no permit was free, or the failure cause was an SSHD
     * channel-open rejection. It also records the session's active channel count at the time,
     * where -1 means the count was not recorded. The setters return this so flags can be chained
     * onto the throw.
     */
    public static class ChannelOpenException extends java.io.IOException {
        private static final long serialVersionUID = 1L;

        private boolean dueToPermit;
        private boolean dueToSshOpenChannelException;
        private int channelCountAtFailure = -1;

        public ChannelOpenException(String message) {
            super(message);
        }

        public ChannelOpenException(String message, Throwable cause) {
            super(message, cause);
        }

        public boolean isDueToPermit() {
            return dueToPermit;
        }

        public boolean isDueToSshOpenChannelException() {
            return dueToSshOpenChannelException;
        }

        public ChannelOpenException dueToPermit(boolean value) {
            this.dueToPermit = value;
            return this;
        }

        public ChannelOpenException dueToSshOpenChannelException(boolean value) {
            this.dueToSshOpenChannelException = value;
            return this;
        }

        public ChannelOpenException channelCountAtFailure(int value) {
            channelCountAtFailure = value;
            return this;
        }

        public int getChannelCountAtFailure() {
            return channelCountAtFailure;
        }
    }

    private final String sessionId;
    private final String conInfo;

    private final ClientSession session;

    private final AtomicInteger activeChannels = new AtomicInteger(0);

    /**
     * Set in the constructor and after each successful channel open; it only makes sense as a
     * difference from another System.nanoTime reading.
     */
    private long lastUsedNanoTime;

    private final ResizablePermit channelPermits;

    private final SSHListeners.SessionListener sessionListener;

    public SSHSessionWrapper(String sessionId, String conInfo, ClientSession session,
                    SSHListeners.SessionListener sessionListener) {
        this.sessionId = sessionId;
        this.conInfo = conInfo;
        this.session = session;
        // A null listener is replaced with an empty implementation, so close() can call it without
        // null checks.
        this.sessionListener = (sessionListener != null) ? sessionListener : new SSHListeners.SessionListener() {};
        this.channelPermits = new ResizablePermit(SSHConfigs.MAX_CHANNELS_PER_SESSION.get(), true);
        this.lastUsedNanoTime = System.nanoTime();
        // Each wrapper registers its own config listener. If a resize fails, it is only logged and
        // the previous permit count is left in effect.
        SSHConfigs.MAX_CHANNELS_PER_SESSION.addChangeListener((oldValue, newValue) -> {
            try {
                channelPermits.resize(newValue);
            } catch (Exception e) {
                logWarn("Error when resizing the channel permit count from %d to %d",
                            oldValue, newValue);                  
            }          
        });
        configureListeners();
    }

    private void configureListeners() {
        // Counts every channel the SSHD session reports as opened or closed, not only exec
        // channels made here, so the count can differ from the permits in use.
        session.addChannelListener(new ChannelListener(){
            @Override
            public void channelOpenSuccess(Channel channel) {
                activeChannels.incrementAndGet();
            }

            @Override
            public void channelClosed(Channel channel, Throwable reason) {
                activeChannels.decrementAndGet();
            }
        });
    }

    /**
     * Must call SSHSessionChannelWrapper.close(), if the return value is non-null
     * @param executionId
     * @param command
     * @param listener
     * @return SSHSessionChannelWrapper
     * @throws ChannelOpenException
     */
    // -----------------------------------------------------
    // Create an exec Channel
    // -----------------------------------------------------   
    public SSHSessionChannelWrapper createExecChannel(final String executionId, //can be null
                                                      String command,
                                          SSHListeners.ChannelListener listener)
                                          throws ChannelOpenException {

        // The id is built before the permit check so that every failure callback below can refer
        // to it.
        final String channelId = generateChannelId(executionId, this);
        listener = getChannelListener(listener);
        final String sessionId = id();
        SSHSessionChannelWrapper channel = null;

        // Fails at once when no permit is free, and no listener callback is made for this case.
        if (!tryAcquireChannelPermit()) {
            throw new ChannelOpenException("Max open channel permits reached").dueToPermit(true);
        }

        //channel opening

        boolean isOpened = false;
        ClientChannel cChannel = null;

        try {

            cChannel = session.createExecChannel(command);
            OpenFuture openFuture = cChannel.open();

            // This exception is an IOException, so the catch below reports it through
            // onChannelOpenFailedOthers, since it has no cause.
            if (openFuture == null) {  //unlikely to happen 
                throw new ChannelOpenException("Invalid channel open state");
            }

            // An IOException thrown by verify, for a failed or timed-out open, is handled by the
            // catch below.
            openFuture.verify(                 // wait for it to be open and assert open
                SSHConfigs.CHANNEL_OPEN_TIMEOUT_SEC.get(), TimeUnit.SECONDS);

            InputStream cmdOut = cChannel.getInvertedOut();
            InputStream cmdErr = cChannel.getInvertedErr();
            OutputStream cmdIn = cChannel.getInvertedIn();

            isOpened = openFuture.isOpened();

            if (!isOpened) {
                throw new ChannelOpenException("SSH channel open failed");
            }

            channel = new SSHSessionChannelWrapper(
                channelId,
                this,
                cChannel, cmdOut,cmdErr,
                cmdIn, listener);

            // Updated only after the wrapper exists, so failed opens do not refresh the idle
            // clock.
            lastUsedNanoTime = System.nanoTime();

            listener.onChannelOpened(sessionId, channelId, channel);

            return channel;
        } catch (IOException e) {

            // Only the direct cause is examined. An SshChannelOpenException nested deeper is
            // reported as "others".
            Throwable parent = e.getCause();
            boolean sshOpenFailedEx = false;
            //notify
            if (parent != null && (parent instanceof SshChannelOpenException)) {
                sshOpenFailedEx = true;
                listener.onChannelOpenFailed(sessionId, channelId, this, parent);
            } else {
                listener.onChannelOpenFailedOthers(sessionId, channelId, this, e);
            }

            // Listeners are notified before the rethrow, and the channel count is a snapshot that
            // other threads may change right after.
            throw new ChannelOpenException("SSH channel open failed", e)
                        .dueToSshOpenChannelException(sshOpenFailedEx)
                        .channelCountAtFailure(activeChannels.get());

        } finally {
            // channel is still null on every failure path, including runtime exceptions the catch
            // does not handle. The permit is released and the raw channel force-closed. On success
            // both stay owned by the returned wrapper.
            if (channel == null) {
                releaseChannelPermit();
                if (cChannel != null) {
                    cChannel.close(true);
                }
            }   
        }
    }

    public boolean tryAcquireChannelPermit() {

        boolean hasPermit = channelPermits.tryAcquire();

        return hasPermit;
    }

    public int releaseChannelPermit() {
        channelPermits.release();
        // Always returns 1, the number of permits given back.
        return 1;
    }

    private String generateChannelId(String executionId, SSHSessionWrapper session) {
        final String sessionId = session.id();
        final String uniqId = SSHUtils.uniqIdGenerator();

        // Example: session "s1" with no execution id gives "s1-<uniqId>-noexecid".
        if (executionId == null) {
            executionId = "noexecid";
        }

        String channelId = String.format("%s-%s-%s", sessionId,uniqId, executionId);

        return channelId;
    }

    private SSHListeners.ChannelListener getChannelListener(SSHListeners.ChannelListener listener) {
        return (listener == null) ? new SSHListeners.ChannelListener(){} : listener;
    }

    /**
     * set serverAliveInterval and count
     * done after session is created.
     * @param serverAliveInterval
     * @param serverAliveCountMax
     */
    public void setSessionAliveParams(int serverAliveInterval, int serverAliveCountMax) {
        
        // With no session there is nothing to configure, so the call does nothing.
        if (session == null) {
            return;
        }

        try {

            SshdUtils.setServerAliveInterval(session, serverAliveInterval);
            // Logs the heartbeat interval read back from the session, which shows the value
            // actually applied.
            logDebug("Setting serverAliveInterval=%d ms ; serverAliveCountMax=%d",
                    session.getSessionHeartbeatInterval(), 0);
        } catch (Exception jse) {
            logException(jse, "Could not apply session alive params");
        }
    }

    public int getAvailablePermits() {
        return channelPermits.availablePermits();
    }

    /**
     * Return the nano time of last use
     * @return
     */
    public long getLastUsedNanoTime() {
        return lastUsedNanoTime;
    }

    /**
     * Return the nano time counter value since the last use of
     * the session.
     * @return
     */
    public long getIdelNanoTime() {
        // Uses nanoTime differences, which suit elapsed time only. lastUsedNanoTime is set in
        // the constructor and on each successful channel open.
        return System.nanoTime() - lastUsedNanoTime;
    }

    public ClientSession getSession() {
        return session;
    }

    public int getActiveChannels() {
        return activeChannels.get();
    }

    public String getConInfo() {
        return conInfo;
    }

    public String id() {
        return sessionId;
    }

    /**
     * Try to close the session.
     */
    public void close(boolean immediately) {
        // Exactly one callback fires: onSessionDestroyed only when session.close returns normally,
        // otherwise onSessionDestroyFailed with the exception.
        try {
            session.close(immediately);
            logDebug("Session Closed %s", sessionId);
            sessionListener.onSessionDestroyed(sessionId, this);
        } catch (Exception e) {
            sessionListener.onSessionDestroyFailed(sessionId, this, e);
            logException(e, "Error closing session %s", id());
        }
    }

    @Override
    public String toString() {
        return String.format("SSHSession[id=%s, %s]", sessionId, conInfo);
    }

    protected void logDebug(String message, Object... args) {
        if (logger.isDebugEnabled()) {
            logger.debug(formatWithPrefix(message, args));
        }
    }

    protected void logInfo(String message, Object... args) {
        logger.info(formatWithPrefix(message, args));
    }

    protected void logWarn(String message, Object... args) {
        logger.info(formatWithPrefix(message, args));
    }

    protected void logError(String message, Object... args) {
        logger.error(formatWithPrefix(message, args));
    }

    protected void logException(Throwable t, String message, Object... arg) {
        logger.error(formatWithPrefix(message, arg), t);
    }

    protected String formatWithPrefix(String message, Object... args) {

        // The session id is always prefixed. If the format string and arguments do not match, the
        // raw message and the error text are returned instead, so formatting never throws out of a
        // log call.
        String prefix = String.format("[ssh-sesn-%s] : ", sessionId);

        try { 
            return prefix + String.format(message, args); 
        } catch(Exception e) {
            return prefix + message + " (Log formatting error: " + e.getMessage() + ")";
        }
        
    }
}
