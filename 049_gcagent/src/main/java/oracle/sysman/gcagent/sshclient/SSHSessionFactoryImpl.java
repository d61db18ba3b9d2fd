package oracle.sysman.gcagent.sshclient;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.gcagent.sshclient.SSHListeners.SessionListener;

import org.apache.sshd.client.SshClient;
import org.apache.sshd.client.future.AuthFuture;
import org.apache.sshd.client.session.ClientSession;
import org.apache.sshd.common.SshException;

/**
 * Default implementation of {@link SSHSessionFactory} used to create SSH client sessions, measure timing of SSH session
 * authentication, and notify registered {@link SessionListener} instances about session lifecycle.
 */
public class SSHSessionFactoryImpl implements SSHSessionFactory {
	private static final Logger logger = LoggerFactory.getLogger(SSHSessionFactoryImpl.class);

	private final SSHConnection con;
	private final boolean useCache;
	private final String id;
	private final String conInfo;

	public SSHSessionFactoryImpl(String id, SSHConnection con, boolean useCache) {
		this.id = id;
		this.con = con;
		this.useCache = useCache;
		// Built once here so every log line and session wrapper from this factory carries the same
		// user, host and port text.
		this.conInfo = SSHUtils.connectionInfo(con.getSSHCredential().getUsername(),
		    con.getConnectionParameters().getMachineName(), con.getConnectionParameters().getSshdPort());

		logInfo("Session factory created [id=%s, useCache=%b, conninfo=%s]", id, useCache, conInfo);
	}

	/**
	 * Creates and authenticates a new SSH session using the provided client.
	 * <p>
	 * This implementation performs following steps:
	 *
	 * <ul>
	 * <li>Notifies listeners before and after session creation</li>
	 * <li>Measures time taken to authenticate the session</li>
	 * </ul>
	 *
	 * @param client
	 *            the Apache MINA SSH client used to create the session
	 * @param sessionListener
	 *            listener to be notified of session lifecycle events
	 * @return a newly created and authenticated {@link SSHSessionWrapper}
	 * @throws SSHException
	 *             if session setup or authentication fails
	 * @throws IOException
	 *             if communication with SSH server fails
	 */
	@Override
	public SSHSessionWrapper createSession(SshClient client, SessionListener sessionListener) throws SSHException, IOException {
		SSHSessionWrapper session = null;
		if (client == null) {
			throw new IllegalArgumentException("SshClient must not be null");
		}

		String sessionId = generateSessionId();
		// A null listener is replaced by an empty anonymous SessionListener, so the steps below
		// can call listener methods without null checks.
		sessionListener = sessionListener == null ? new SessionListener() {
		} : sessionListener; // noop
		// Connect and authenticate run in this order because authSession reads the ClientSession
		// held by the wrapper that connectSession returns.
		session = connectSession(sessionId, client, sessionListener);
		boolean authenticated = false;
		try {
			authSession(session, sessionListener);
			authenticated = true;
		}
		finally {
			if (!authenticated && session.getSession() != null) {
				session.getSession().close(true);
			}
		}
		return session;
	}

	/**
	 * 
	 * Checks whether a given SSH session is still valid.
	 *
	 * <p>
	 * A session is considered valid only if:
	 * <ul>
	 * <li>The underlying SSH session is not null</li>
	 * <li>The underlying SSH session is open</li>
	 * <li>The SSH session is authenticated</li>
	 * </ul>
	 *
	 * This method is typically used before reusing a cached or pooled session.
	 *
	 * @param session
	 *            the SSHSessionWrapper to validate
	 * @return true if the session exists, is open, and authenticated; false
	 *         otherwise
	 */
	@Override
	public boolean validateSession(SSHSessionWrapper session) {
		// Reads getSession() up to three times, so a session closed by another thread between the
		// checks can still pass one check and fail the next.
		boolean valid = session.getSession() != null && session.getSession().isOpen()
		    && session.getSession().isAuthenticated();
		return valid;
	}

	/**
	 * Establishes the SSH session.
	 * <p>
	 * {@link SSHException} and {@link IOException} are rethrown as is; other errors are wrapped and rethrown as
	 * {@link IOException}.
	 * </p>
	 *
	 * @throws IOException
	 */
	private SSHSessionWrapper connectSession(String sessionId, SshClient client, SessionListener listener)
	    throws SSHException, IOException {
		SSHSessionWrapper sessionWrapper = null;
		try {
			// onSessionConnect always fires before the connection attempt, so each attempt that
			// starts is matched by either onSessionConnected or onSessionConnectFailed.
			listener.onSessionConnect(sessionId);
			ClientSession clientSession = con.getSSHSession(client);
			sessionWrapper = new SSHSessionWrapper(sessionId, conInfo, clientSession, listener);
			listener.onSessionConnected(sessionId, sessionWrapper);
			logDebug("Session Connected %s", sessionId);

			return sessionWrapper;
		}
		catch (SSHException | IOException e) {
			// sessionWrapper is still null here when con.getSSHSession throws, so listeners must
			// accept a null wrapper on connect failure.
			listener.onSessionConnectFailed(sessionId, sessionWrapper, e);
			throw e;
		}
		catch (Exception e) {
			listener.onSessionConnectFailed(sessionId, sessionWrapper, e);
			throw new IOException("Session creation failed", e);
		}
	}

	/**
	 * Authenticates the SSH session and validates session and auth state.
	 * 
	 * @param session
	 * @param listener
	 * @throws IOException
	 * @throws SSHException
	 */
	private void authSession(SSHSessionWrapper session, SessionListener listener) throws SSHException, IOException {
		String sessionId = session.id();
		boolean isAuthenticated = false;
		long authStartTimeNano = System.nanoTime();
		try {
			ClientSession clientSession = session.getSession();
			// Read on every call, so a changed SESSION_AUTH_TIMEOUT_SEC applies to the next
			// authentication without rebuilding the factory.
			long timeoutSec = SSHConfigs.SESSION_AUTH_TIMEOUT_SEC.get();

			if (clientSession == null || !clientSession.isOpen()) {
				throw new IllegalStateException("Authentication failed: invalid session");
			}

			AuthFuture auth = clientSession.auth();
			if (auth == null) {
				throw new IllegalStateException("Authentication failed: auth() returned null");
			}

			// verify throws when the timeout passes or the future ends in failure; the isSuccess
			// check below covers a future that completes without success and without throwing.
			auth.verify(timeoutSec, TimeUnit.SECONDS);

			isAuthenticated = auth.isSuccess();
			logDebug("Session authenticated (sessionId=%s, timeTaken=%d ms, isAuthenticated: %b)", sessionId,
			    TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - authStartTimeNano), isAuthenticated);

			if (!isAuthenticated) {
				// The null cause separates a plain rejection from the exception paths below, which
				// pass the caught error.
				listener.onSessionAuthFailed(sessionId, session, null);
				// The SSHException handler below rethrows it as is, so it reaches the caller with
				// onSessionAuthFailed fired once.
				throw new SSHException("SSH authentication failed");

			}
			listener.onSessionAuthenticated(sessionId, session); // authenticated

		}
		catch (SshException e) {
			listener.onSessionAuthFailed(sessionId, session, e);
			// classifyAuthError always throws, so this handler never falls through to a normal
			// return.
			classifyAuthError(e);
		}
		catch (SSHException e) {
			throw e;
		}
		catch (IOException e) {
			logError("Session auth failed (sessionId=%s, timeTaken=%d ms)", sessionId,
			    TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - authStartTimeNano));
			listener.onSessionAuthFailed(sessionId, session, e);
			throw e;
		}
		catch (Exception e) {
			logError("Session auth failed (sessionId=%s, timeTaken=%d ms)", sessionId,
			    TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - authStartTimeNano));
			listener.onSessionAuthFailed(sessionId, session, e);
			throw new IOException("Failed to authenticate ssh session ", e);
		}
	}

	/**
	 * Classifies SSH authentication failures into specific {@link SSHException} types based on the underlying error message and cause.
	 * <p>
	 * This method inspects the exception message and nested cause to map common SSH authentication failure scenarios (such as invalid
	 * authentication methods, timeouts, or session closure) into meaningful domain-specific exceptions.
	 * </p>
	 * @see SSHAuthException 
	 * @param e
	 *            the original SSH exception thrown during authentication
	 * @throws SSHAuthException
	 *             if authentication fails due to invalid credentials or rejected auth methods
	 * @throws SSHException
	 *             for all other unclassified SSH authentication failures
	 */
	public void classifyAuthError(SshException e) throws SSHException {
		String msg = e.getMessage();
		if (msg == null) {
			throw new SSHException("SSH authentication failed with unknown error", e);
		}

		// Lower-cased so the substring checks below match whatever capitalisation the library
		// uses.
		msg = msg.toLowerCase();

		// No more auth methods == wrong credentials
		if (msg.contains("no more authentication methods")) {
			throw new SSHAuthException("SSH authentication failed (likely due to bad credentials)", e);
		}

		// Timeout
		if (e.getCause() != null && e.getCause() instanceof TimeoutException) {
			throw new SSHException("SSH authentication timed out", e);
		}

		// Session closed forcefully
		if (msg.contains("session is closed")) {
			throw new SSHException("SSH session closed during authentication", e);
		}

		throw new SSHException("SSH authentication failed", e);
	}

	/**
	 * Generate unique session id to identify the session.
	 * 
	 * @return String SessionId
	 */
	private String generateSessionId() {
		// The prefix marks whether the session came from a pooled factory (P) or a single-use one
		// (S), e.g. "P-abc-<uniq>" for id "abc".
		String orgin = useCache ? "P" : "S"; // pooled or Single
		orgin = orgin + "-" + this.id;
		String uniqId = SSHUtils.uniqIdGenerator();

		return String.format("%s-%s", orgin, uniqId);
	}

	protected void logInfo(String message, Object... args) {
		logger.info(formatMessage(message, args));
	}

	protected void logDebug(String message, Object... args) {
		if (logger.isDebugEnabled())
			logger.debug(formatMessage(message, args));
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
		String prefix = String.format("[ssh-ftry-%s] : ", id);

		try {
			// A mismatch between the pattern and its args falls back to the raw pattern, so a
			// logging call never throws into SSH code.
			return prefix + String.format(message, args);
		}
		catch (Exception e) {
			// fallback if formatting fails
			return prefix + message + " (format error)";
		}
	}
}
