package oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;

/**
 * A session through which commands run on a target. SessionManager creates one per registered
 * URI scheme, caches it under its SessionIdentifier and hands it to one thread at a time: the
 * owning thread takes ownership, runs its commands and releases it again. The manager closes a
 * session that stays idle (unowned since its last touch) or lives beyond its maximum length.
 */
public abstract class Session
{
    private static final Logger logger = LoggerFactory.getLogger(Session.class);

    private final SessionIdentifier identifier;
    private final long createTimestamp;
    private volatile long lastTouchTime;
    private volatile Thread owner;
    private volatile boolean pendingClosure;

    public Session(SessionIdentifier sessionId)
    {
        this.identifier = sessionId;
        this.createTimestamp = System.currentTimeMillis();
        this.lastTouchTime = createTimestamp;
    }

    public SessionIdentifier getIdentifier()
    {
        return identifier;
    }

    public long getCreateTimestamp()
    {
        return createTimestamp;
    }

    /**
     * Time of the last take or release of ownership; the idle timeout counts from it.
     */
    public long getLastTouchTime()
    {
        return lastTouchTime;
    }

    /**
     * The thread that owns this session, or null when it is free for the next caller.
     */
    public Object getOwner()
    {
        return owner;
    }

    public synchronized void takeOwnership()
    {
        if (owner != null && owner != Thread.currentThread()) {
            throw new IllegalStateException("Session " + identifier + " is owned by " + owner);
        }
        owner = Thread.currentThread();
        lastTouchTime = System.currentTimeMillis();
    }

    /**
     * Frees the session. A session that was dropped from the cache while it was in use
     * (pending closure) is closed now that its owner is done with it.
     */
    public synchronized void releaseOwnership()
    {
        owner = null;
        lastTouchTime = System.currentTimeMillis();
        if (pendingClosure) {
            try {
                closeConnection();
            } catch (IOException e) {
                logger.warn("Session: could not close dropped session " + identifier, e);
            }
        }
    }

    /**
     * Throws IllegalStateException unless the calling thread owns this session.
     */
    public void checkOwnership()
    {
        if (owner != Thread.currentThread()) {
            throw new IllegalStateException("Session " + identifier + " is not owned by the calling thread");
        }
    }

    public void setPendingClosure(boolean pendingClosure)
    {
        this.pendingClosure = pendingClosure;
    }

    public abstract CommandResult exec(String[] commands, String[] nmrCommands, String stdin, long timeoutMillis,
        boolean exceptionOnFailure) throws IOException, TimeoutException, CommandResultException;

    public abstract void openConnection(long openTimeoutMillis) throws IOException, AuthenticationException;

    public abstract void closeConnection() throws IOException;

    public abstract void suspendConnection() throws IOException;

    public abstract void resumeConnection(long resumeTimeoutMillis) throws IOException;

    public abstract Object getConnection();

    public abstract boolean isOpen();

    public abstract boolean isSuspended();

    public abstract boolean isAlive(long timeoutMillis);

    /**
     * Whether the session may serve further commands after its owner released it.
     */
    public abstract boolean supportsReuse();
}
