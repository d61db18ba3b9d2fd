package oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.impl.HmpLocalSession;
import oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.impl.UnixLocalSession;

public class SessionManager
{
	public static final String KEY_SESSION_IDLE_TIMEOUT_SECS = "session.idle.timeout.secs";
	public static final String DEFAULT_SESSION_IDLE_TIMEOUT_SECS = "600";
	public static final String KEY_SESSION_MAX_LENGTH_HRS = "session.max.length.hrs";
	public static final String KEY_DISPATCH_URL = "dispatch.url";
	public static final String DEFAULT_SESSION_MAX_LENGTH_HRS = "24";
  public static final long DEFAULT_CLEANUP_TASK_SCHEDULE_DELAY_THRESHOLD_MILIS = 5000;
      
  private static final Logger logger = LoggerFactory.getLogger(SessionManager.class);
  /**
   * A daemon thread, so a pending cleanup does not keep the JVM alive.
   */
  private static final ScheduledExecutorService cleanupExecutor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r);
        t.setDaemon(true);
        return t;
    }
  });

  private static final AtomicReference<ScheduledFuture<?>> cleanupTask = new AtomicReference<ScheduledFuture<?>>();
  /**
   * Starts in the past, so the first call to scheduleCleanup always schedules a task.
   */
  private static final AtomicLong currentCleanupSchedule = new AtomicLong(System.currentTimeMillis() - 1);

  private static Map<String, Constructor<? extends Session>> schemeToConstructorMap = Collections.synchronizedMap(new HashMap<String, Constructor<? extends Session>>());
  private static Map<String, Integer> maxNumberOfSessionsPerSchemeMap = Collections.synchronizedMap(new HashMap<String, Integer>());
  private static Set<String> schemesWithHighPrioritySession = Collections.synchronizedSet(new HashSet<String>());
  
  private static final Map<SessionIdentifier, Sessions> sessionsCache = Collections.synchronizedMap(new HashMap<SessionIdentifier, Sessions>());
      
  static
  {
    // "local" allows up to 10 sessions per identifier plus the high-priority flag; "hmp" allows
    // one without it.
    registerSessionScheme("local", UnixLocalSession.class, true,10);
    registerSessionScheme("hmp", HmpLocalSession.class, false);
  }
  
  /**
   * Creates a {@link SessionIdentifier} out of query descriptor properties.
   * 
   * @param requestEnv 
   * @return the session identifier built from the request properties.
   * @throws IllegalArgumentException
   */
  public static SessionIdentifier createSessionIdentifier(Properties requestEnv)
  {
    String uriString = null;
    try {
      uriString = requestEnv.getProperty(KEY_DISPATCH_URL);
      if (uriString == null)
        throw new IllegalArgumentException(KEY_DISPATCH_URL + " must be set as querydescriptor property");
      URI uri = new URI(uriString);
      Map<String, String> sessionPropMap = new HashMap<String, String>();
      // Only credential keys ("bean.cred."), "session." keys and the dispatch URL are carried into
      // the identifier; other request properties do not reach it. Keys must be Strings or the cast
      // fails.
      for (Map.Entry<Object, Object> entry : requestEnv.entrySet()) {
        String key = (String) entry.getKey();
        if (key.startsWith("bean.cred.") || key.equals(KEY_DISPATCH_URL) || key.startsWith("session.")) {
          sessionPropMap.put(key, entry.getValue().toString());
        } 
        
      }
      return new SessionIdentifier(uri, sessionPropMap);
    } catch (URISyntaxException e) {
      throw new IllegalArgumentException("Malformed dispatch url: " + uriString);
    }
    
  }

  public static URI getRequestURI(Properties requestEnv)
  {
    String uriString = null;
    try {
      uriString = requestEnv.getProperty(KEY_DISPATCH_URL);
      if (uriString == null) {
        throw new IllegalArgumentException(KEY_DISPATCH_URL + " must be set as querydescriptor property");
      }
      return new URI(uriString);
    } catch (URISyntaxException e) {
      throw new IllegalArgumentException("Malformed dispatch url: " + uriString);
    }
    
  }
  /**
   * Executes command and returns output stripped of leading and trailing 
   * whitespaces.
   * 
   * @param identifier Session identifier
   * @param cmd Command to be executed
   * @param timeoutMillis Time limit for the operation to complete
   * @return Actual command execution result.
   * @throws IOException
   * @throws TimeoutException
   */
  public static String execTrim(SessionIdentifier identifier, String cmd,
                                long timeoutMillis)
    throws IOException, TimeoutException, CommandResultException, AuthenticationException, InterruptedException
  {
    return execTrim(identifier, new String[] {cmd}, null, timeoutMillis);
  }

  /**
   * Executes command and returns output stripped of leading and trailing 
   * whitespaces.
   * 
   * @param identifier Session identifier
   * @param commands Commands to be executed
   * @param stdin Input for the command to be executed.
   * @param timeoutMillis Time limit for the operation to complete
   * @return Actual command execution result.
   * @throws IOException
   * @throws TimeoutException
   * @throws InterruptedException 
   */
  public static String execTrim(SessionIdentifier identifier, String[] commands,
                                String stdin, long timeoutMillis)
    throws IOException, TimeoutException, CommandResultException, AuthenticationException, InterruptedException
  {
    CommandResult result = execCommandResult(identifier, commands, stdin,
                                             timeoutMillis, true);
    String stdout = result.getStdout();
    stdout = stdout.trim();
    // Carriage returns are removed everywhere, not only at the ends. For example, "a\r\nb\r\n"
    // becomes "a\nb".
    stdout = stdout.replaceAll("\r", "");
    return stdout;
  }

  public static CommandResult execCommandResult(SessionIdentifier identifier,
                                                String[] commands, 
                                                String stdin,
                                                long timeoutMillis,
                                                boolean exceptionOnFailure)
      throws IOException, TimeoutException, CommandResultException, AuthenticationException, InterruptedException
  {
    return execCommandResult(identifier, commands, null, stdin, timeoutMillis,
                              exceptionOnFailure, false);
  }
    
  public static CommandResult execCommandResult(SessionIdentifier identifier,
                                                String[] commands, 
                                                String[] nmrCommands,
                                                String stdin,
																								long timeoutMillis,
                                                boolean exceptionOnFailure)
    throws IOException, TimeoutException, CommandResultException, AuthenticationException, InterruptedException
	{
		return execCommandResult(identifier, commands, nmrCommands, stdin, timeoutMillis,
                              exceptionOnFailure, false);
	}
  /**
   * Executes provided commands in a single session. The session is released
   * back to the pool once the execution finishes.
   * 
   * @param identifier Session identifier
   * @param commands Commands to be executed
   * @param stdin Input for the command to be executed.
   * @param timeoutMillis Time limit for the operation to complete
   * @param exceptionOnFailure if true CommandResultException is thrown in case 
   *        of non-zero exit code.
   * @return Actual command execution result.
   * @throws IOException
   * @throws TimeoutException
   * @throws CommandResultException
   * @throws InterruptedException 
   */
  public static CommandResult execCommandResult(SessionIdentifier identifier,
                                                String[] commands, 
                                                String[] nmrCommands,
                                                String stdin,
																								long timeoutMillis,
                                                boolean exceptionOnFailure,
                                                boolean highPriorityCommand)
    throws IOException, TimeoutException, CommandResultException, AuthenticationException, InterruptedException
  {
    if (timeoutMillis < 0) {
      throw new IllegalArgumentException("negative timeout");
    }
    logger.debug("Timeout set for executing command:" + commands.toString() + "is=" + timeoutMillis);
    // The deadline is fixed before the session is obtained, so the time spent waiting for and
    // opening the session is taken from the command's budget.
    long endTime = System.currentTimeMillis() + timeoutMillis;
    Session session = getSession(identifier, timeoutMillis, true, highPriorityCommand);
    CommandResult result = null;
    try {
      long now = System.currentTimeMillis();
      long remainingTimeMillis = endTime - now;
      logger.debug("Remaining time after creating session is=" + remainingTimeMillis);
      // If obtaining the session used up the whole budget, the command still gets the full timeout
      // rather than zero. Example: with a 10000 ms timeout and 3000 ms spent getting a session,
      // exec gets 7000 ms; with 10500 ms spent, it gets 10000 ms.
      if (remainingTimeMillis <= 0)
        remainingTimeMillis = timeoutMillis;
      logger.debug("Executing command:" + commands.toString() + "on session :" + session.getIdentifier().toString());
      result = session.exec(commands, nmrCommands, stdin, remainingTimeMillis,
          exceptionOnFailure);
      logger.debug("Result of command execution=" + result.getStdout());
      return result;
    } catch (CommandResultException e) {
      result = e.getCommandResult();
      logger.error("Command execution failed with error:" + e.getMessage() +"with result"+ result.getStdout());
      throw e; 
    } finally {
      logger.debug("Session impl is " + session.getClass().getName());
      // The session goes back to the pool on success and on every exception, which also schedules
      // its idle cleanup.
      releaseSession(identifier, session);
    }
  }
  
  /**
   * Drops all session related to provided identifier.
   *  
   * @param identifier Session identifier to drop all sessions for
   * @return true if sessions were dropped, false otherwise.
   */
  public static boolean dropSessions(SessionIdentifier identifier)
  {
	  boolean foundSessions = false;
	  Sessions sessions;
	  
	  // The entry is removed from the cache under its monitor, so no new caller can find these
	  // sessions. Closing happens outside the monitor.
	  synchronized(sessionsCache){
		  sessions = sessionsCache.remove(identifier);
      logger.debug("Inside dropSessions - Removed session from cache - Identifier : " + identifier);
	  }
	  
	  if(sessions != null){
		  // Returns true only when the removed entry still held at least one session.
		  foundSessions = (sessions.getOpenSessions().size() > 0);
		  for(Session session: sessions.getOpenSessions()){
        // Do not close the session in case it's currently owned;
        // mark it as pending closure instead.
        if(session.getOwner() == null){
          try {
            logger.debug("Closing the session since it's not already owned. Session : "
                    + session.getIdentifier());
            session.closeConnection();
          } catch (Exception e) {
            logger.warn("SessionManager: Unexpected exception while trying to close the session if it's not already owned",e);
          }
        } else {
            session.setPendingClosure(true);
        }
      }
	  }
	  
	  return foundSessions;
  }
  
  /**
   * Gets a session for the specified session identifier. The time taken to obtain this 
   * session, if it does not exist at the time of call, must not exceed the value of
   * <code>timeoutMillis</code> or <code>TimeoutException</code> may be thrown.
   *
   * If a matching session is not found in the pool, when <code>createSessionIfNotFound</code>
   * parameter is set to false null will be returned, otherwise the sessions will be created
   * and returned. Sessions returned by this method are owned by the calling thread until
   * they are released.
   *
   * @param identifier
   * @param timeoutMillis
   * @param createSessionIfNotFound
   * @return a session for the specified <code>identifier</code>
   * @throws AuthenticationException
   * @throws InterruptedException 
   * @throws TimeoutException 
   * @throws IOException 
   */
  public static Session getSession(SessionIdentifier identifier, long timeoutMillis, boolean createSessionIfNotFound)
    throws AuthenticationException, InterruptedException, TimeoutException, IOException
  {
    return getSession(identifier, timeoutMillis, createSessionIfNotFound, false);
  }
    
	public static Session getSession(SessionIdentifier identifier, long timeoutMillis, boolean createSessionIfNotFound, boolean highPrioritySessionAllowed)
			throws AuthenticationException, InterruptedException, TimeoutException, IOException
	{

		long endTime = System.currentTimeMillis() + timeoutMillis;
		Session session;
		Sessions sessions;
		int maxNumberOfSessions = getMaxNumberOfSessions(identifier);
		logger.info("Maximum number of sessions : " + maxNumberOfSessions);
    // One slot beyond the scheme's limit lets a high-priority caller get a session after normal
    // callers have taken them all. For example, "local" allows 10 per identifier, so a
    // high-priority request may hold the 11th.
    if (highPrioritySessionAllowed) {
      maxNumberOfSessions++;
    }
		int retries = 0;
		// Each pass either returns an opened session or closes and releases the one that failed,
		// so a connection that cannot be opened or resumed is tried at most twice before the call
		// gives up.
		while (retries < 2) {
			session = null;
			sessions = null;
			boolean owningLockOnSessionsForIdentifier = false;
			// Loops until this thread holds the lock of the Sessions object that is in the cache
			// for this identifier, creating and caching an empty one when none exists.
			while (!owningLockOnSessionsForIdentifier) {
				synchronized (sessionsCache) {
					if (sessionsCache.get(identifier) != null) {
						sessions = sessionsCache.get(identifier);
					} else {	
						sessions = new Sessions();
						sessionsCache.put(identifier, sessions);						
					}
				}
				try {	
					long timeout = endTime - System.currentTimeMillis();
					// The lock wait counts against the same deadline as the whole call. A deadline
					// already passed fails at once, and a remaining time of 0 still makes one
					// immediate attempt.
					if (timeout < 0 || !sessions.tryLock(timeout)) {
						throw new TimeoutException("Timed out waiting for session to be created in cache: " + identifier);
					}

          // The cleanup task removes empty Sessions objects from the cache while holding their
          // lock, so one locked here may no longer be cached. Using it would add a session nobody
          // can find again, so unlock and start over with whatever the cache now holds.
          if (!sessions.equals(sessionsCache.get(identifier))) {
            logger.debug("Session unlock - The cleanup thread removed this sessions object from the cache while we were attempting to acquire the lock. Identifier : " + identifier);
            sessions.unlock();
            continue ;
          }
					owningLockOnSessionsForIdentifier = true;
				} catch (InterruptedException ie) {
					logger.warn("Caught InterruptedException for session " + (null == session ? " for" : session.getClass().getName()) + " URI" + identifier.getUri().toString());
					throw ie;
				}
			}
			try {			
				List<Session> openSessions = sessions.getOpenSessions();
				logger.info("Number of open sessions : " + openSessions.size());
				while (session == null) {
					int sessionIndex = 0;
					int nbSessions = 0;
					nbSessions = openSessions.size();

					for (Session s : openSessions) {
						if (s.getOwner() == null) {
							session = s;
							break;
						}
						sessionIndex++;
					}
					if (session != null )
						break;
					// no session may be created now, so wait for one to be released
					if (nbSessions >= maxNumberOfSessions && createSessionIfNotFound) {
						if (null != session  && !session.isOpen()){
							logger.debug("Removing identifier from cache : " + identifier);
							synchronized(sessionsCache){
								sessions = sessionsCache.remove(identifier);
							}
						}
						
						// No free session, and none may be created. Poll every 500 ms until the
						// deadline. The Sessions lock stays held while sleeping; owners hand
						// sessions back through releaseSession, which does not take this lock, so
						// a freed session shows up on the next pass while other callers for this
						// identifier queue on the lock.
						long waitTime = endTime - System.currentTimeMillis();
						if (waitTime < 0) {
							throw new TimeoutException("Timed out waiting for session to be created in cache: " + identifier);
						}
						try {
							Thread.sleep(500L);
						} catch (InterruptedException e) {
							throw e;
						} catch (Exception e) {
							logger.warn("SessionManager: Unexpected exception in Thread.sleep", e);
						}
					} else {
						break;
					}
				}

				if (session == null) {
					if (!createSessionIfNotFound) {
						return null;
					}
					// Creating and adding under the Sessions lock keeps the count for this
					// identifier within maxNumberOfSessions, because every caller counts and adds
					// while holding it.
					session = createSession(identifier);
					logger.debug("created session is : " + session.getIdentifier().toString() + "IsSessionOpen:" + session.isOpen());
					openSessions.add(session);
				}

				// Ownership is taken before unlocking so that no other thread can pick the same
				// free session in its scan.
				session.takeOwnership();
			} finally {
				logger.debug("Session unlock");
				sessions.unlock();
			}	
			// Opening or resuming happens after the lock is released, so a slow connection does
			// not block other callers for the same identifier. Both use only the time left before
			// the deadline.
			try {
				long timeoutMs = endTime - System.currentTimeMillis();
				if (!session.isOpen()) {
					session.openConnection(timeoutMs);
				} else {
					logger.debug("Session resume connection - Identifier:" + identifier);
					session.resumeConnection(timeoutMs);
				}
				return session;
			} catch (Exception e) {
				logger.warn("Problem opening/resuming session.", e);
				// Runtime failures whose message starts with "Authentication failure" are rethrown
				// as AuthenticationException, and the retries stop there.
				if(e instanceof RuntimeException){
					String msg = e.getMessage();
					if (msg != null && msg.startsWith("Authentication failure")) {
						session.releaseOwnership();
						throw new AuthenticationException(msg);
					}
				}		
				logger.warn("Problem opening/resuming session " + session + " : " + e.getMessage() + "CAUSE:" + e.getCause());
				dropSessionsOnException(identifier, e);
				try {
					logger.debug("Close session due to bad session - Identifier : " + session.getIdentifier());
					session.closeConnection();
				} catch (Exception e2) {
					logger.warn(
							"SessionManager: Unexpected exception while trying to close the connection due to bad session",
							e2);
				}
				// Ownership is given back so that the next pass, or another thread, can find this
				// session free again.
				session.releaseOwnership();
				// try opening a session once more
				retries++;
				logger.debug("Allowing to loop back to try opening session again");
			}
		}
		// Both attempts failed. The caller sees TimeoutException if the deadline has passed and
		// IOException otherwise.
		logger.info("Reached maximum retry count - fail to create session :" + identifier);
			String errMsg = "Reached maximum retries trying to create session in cache: " + identifier;
		
		// We throw an exception to indicate the call failed. 
		if ((endTime - System.currentTimeMillis()) <= 0) {
			throw new TimeoutException(errMsg);
		} else {
			logger.debug("Throwing IOException - Identifier : " + identifier);
			throw new IOException(errMsg);
		}
	}

  public static void dropSessionsOnException(SessionIdentifier identifier, final Exception e) throws UnknownHostException, AuthenticationException, IOException{
	  if(!(e instanceof UnknownHostException)){
		  return;
	  }
	  
	  Sessions sessions = null;
	  if(null != sessionsCache){
		  synchronized(sessionsCache){
				sessions = sessionsCache.remove(identifier);
				logger.debug("dropSessionsOnException - Removed sessions from cache-identifier:" + identifier);
		  }
	  }
	  
	  if(null != sessions){
		  logger.debug("dropSessionsOnException OpenSessions:" +  Integer.toString(sessions.getOpenSessions().size()));
		  for(Session session: sessions.getOpenSessions()){
			  try {
				  	session.closeConnection();
					session.releaseOwnership();
				} catch (Exception ex) {
					logger.warn(
							"dropSessionsOnException: Unexpected exception while trying to close the session",
							ex);
				}
		  }
	  }
	  logger.debug("Throwing Exception after cleaning up the stale entries from cache -Identifier:" + identifier);
	  if(e instanceof UnknownHostException){
		  throw(UnknownHostException)e;
	  }else if(e instanceof AuthenticationException){
		  throw(AuthenticationException)e;
	  }else{
		  throw(IOException)e;
	  }
  }

  public static int getCachedSessionCount()
  {
    int size = 0;
    synchronized(sessionsCache){
    	// Iterating a synchronizedMap needs its monitor held. The count includes both owned and
    	// free sessions.
    	for(Map.Entry<SessionIdentifier, Sessions> sessionsEntry: sessionsCache.entrySet()){
    		size += sessionsEntry.getValue().getOpenSessions().size();
    	}
    }
    return size;
  }
  
  private static int getMaxNumberOfSessions(SessionIdentifier identifier){
	Integer maxNumber = maxNumberOfSessionsPerSchemeMap.get(identifier.getUri().getScheme());
	// Schemes with no registered limit allow one session per identifier.
	if(maxNumber == null){
		maxNumber = 1;
	}
	return maxNumber;
  }
  
  private static long getMaxSessionTimeMillis(SessionIdentifier identifier, Session session){
	  // Example: a value of 86400 seconds puts the limit at create time + 86,400,000 ms.
	  return session.getCreateTimestamp() + identifier.getMaxSessionTimeInSec() * 1000L;
  }
  
  private static long getIdleTimeoutMillis(SessionIdentifier identifier, Session session){
	  return session.getLastTouchTime() + identifier.getIdleTimeOutInSec() * 1000;
  }

  public static void releaseSession(SessionIdentifier identifier, Session session)
    throws IOException
  {
    if (session == null) {
      return;
    }

    // Null or unowned sessions are ignored, so releasing twice has no further effect and does not
    // schedule cleanup again.
    if(session.getOwner() == null){
    	return;
    }
    
    session.releaseOwnership();
    // Cleanup is scheduled at the point when this session becomes idle-expired.
    long timeToDie = getIdleTimeoutMillis(identifier, session);
    scheduleCleanup(timeToDie);
  }

  /**
   * Clears the session cache; free sessions are closed and owned ones are marked pending closure.
   */
  public static void clearCache()
  {
	  List<Sessions> dropped;
 	  synchronized(sessionsCache){
	    dropped = new ArrayList<Sessions>(sessionsCache.values());
	    sessionsCache.clear();
	    sessionsCache.notifyAll();
	}
	  for(Sessions sessions: dropped){
		  for(Session session: sessions.getOpenSessions()){
			  if(session.getOwner() == null){
				  try {
					  session.closeConnection();
				  } catch (Exception e) {
					  logger.warn("SessionManager: Unexpected exception while trying to close the session on cache clear", e);
				  }
			  } else {
				  session.setPendingClosure(true);
			  }
		  }
	  }
  }

  private static void scheduleCleanup(long timeToDie) {
    long now = System.currentTimeMillis();
    long lCurrentCleanupSchedule = currentCleanupSchedule.get();

    // Cleanup never runs less than 5 s from now, so a burst of releases of already-expired
    // sessions results in one run, not one per release.
    if (timeToDie < now + DEFAULT_CLEANUP_TASK_SCHEDULE_DELAY_THRESHOLD_MILIS) {
      timeToDie = now + DEFAULT_CLEANUP_TASK_SCHEDULE_DELAY_THRESHOLD_MILIS;
    }

    // These differences are in milliseconds despite the names; dividing by 1000 is only for the
    // log. Example: with cleanup due at now+60000 and timeToDie at now+120000, the delta is 60000,
    // so nothing changes. With timeToDie at now+30000, the delta is -30000 and the cleanup is
    // moved to 30 s from now.
    long toNextCleanupSecs = lCurrentCleanupSchedule - now;
    long deltaScheduleAndTimeToDieSecs = timeToDie - lCurrentCleanupSchedule;

    if (logger.isDebugEnabled()) {
      logger.debug("SessionManager: Sessions cleanup scheduled in " + toNextCleanupSecs / 1000 + " secs, " +
                   "Connection timeToDie to schedule in " +  deltaScheduleAndTimeToDieSecs / 1000 + " secs");
    }

    // Reschedule session cleanup if the existing cleanup is already behind now
    // or if it is planned after the new time to die (negative delta).
    if (toNextCleanupSecs > 0 && deltaScheduleAndTimeToDieSecs >= 0) {
      if (logger.isDebugEnabled()) {
        logger.debug("SessionManager: Skipping session cleanup reschedule. Cleanup is planned in " +
                     toNextCleanupSecs / 1000 + " secs. That is " +
                     deltaScheduleAndTimeToDieSecs / 1000 + " secs before this cleanup schedule request.");
      }
      // Existing cleanup runs no later than this time to die; skipping this reschedule request.
      return;
    }

    long scheduleDelay = timeToDie - now;

    if (logger.isDebugEnabled()) {
      logger.info("SessionManager: Scheduling next connection cleanup in " + scheduleDelay / 1000 + " secs");
    }

    // The executor has a single thread, so cleanup runs never overlap each other.
    ScheduledFuture<?> newFutureTask = cleanupExecutor.schedule(new Runnable() {
      public void run() {
        try {
          long now = System.currentTimeMillis();
          if (logger.isDebugEnabled()) {
            logger.debug("SessionManager: Running sessions cleanup at " + now);
          }
          // Expired sessions are collected here and closed after the cache monitor is released, so
          // slow closes do not hold up getSession.
          List<Session> removedSessions = new ArrayList<Session>();
          // run again in an hour at the latest
          long nextSchedule = now + 3600000L;
          synchronized (sessionsCache) {
            for (Iterator<Map.Entry<SessionIdentifier, Sessions>> iterator = sessionsCache.entrySet().iterator(); iterator.hasNext();) {
              Map.Entry<SessionIdentifier, Sessions> entry = iterator.next();
              Sessions sessions = entry.getValue();
              if (sessions == null) {
                iterator.remove();
                continue;
              }
              List<Session> openSessions = sessions.getOpenSessions();
              SessionIdentifier identifier = entry.getKey();
              // A non-blocking tryLock is used here. getSession can hold a Sessions lock while
              // calling into the synchronized cache, and this task holds the cache monitor, so
              // waiting here could deadlock. Identifiers in use are skipped and looked at again on
              // a later run.
              if(!sessions.tryLock()) {
                if (logger.isDebugEnabled()) {
                  logger.debug("SessionManager: " + identifier + " in use. No cleanup now.");
                }
                continue;
              }
              try {
                if (logger.isDebugEnabled()) {
                  logger.debug("SessionManager: " + identifier + " has " + openSessions.size() + " open sessions.");
                }
                for (int i = 0; i < openSessions.size(); i++) {
                  Session session = openSessions.get(i);

                  if(session.getOwner() != null){
                    if (logger.isDebugEnabled()) {
                      logger.debug("SessionManager: Ignoring session " + session.getIdentifier() + " as it is owned by " + session.getOwner());
                    }
                    continue;
                  }

                  long idleTimeout = getIdleTimeoutMillis(identifier, session);
                  long maxSessionTime = getMaxSessionTimeMillis(identifier, session);
                  if((idleTimeout - now <= 0) || (maxSessionTime - now <= 0)){
                    // Stepping i back keeps the index on the element that moved into the removed
                    // slot.
                    openSessions.remove(i--);
                    removedSessions.add(session);
                    if (logger.isDebugEnabled()) {
                      logger.debug("SessionManager: Removing session associated with " + session.getIdentifier() + ". " + openSessions.size() + " open sessions left.");
                    }
                    continue;
                  }
                  // Update next schedule based on the smallest idle timeout of the remaining sessions
                  if(idleTimeout < nextSchedule){
                    nextSchedule = idleTimeout;
                    if (logger.isDebugEnabled()) {
                      logger.debug("SessionManager: Updating next schedule from session " + session.getIdentifier() + " to " + (nextSchedule - now) / 1000 + " secs from now");
                    }
                  }
                }
              } finally {
                // If no more sessions for this identifier, remove it from the cache
                if(openSessions.isEmpty()){
                  // An identifier with no sessions left is dropped while its lock is still held.
                  // This is the case that getSession detects after it locks.
                  iterator.remove();
                  if (logger.isDebugEnabled()) {
                    logger.debug("SessionManager: No more open sessions for " + identifier + " . Removing identifier from cache");
                  }
                }
                sessions.unlock();
              }
            }
          }

          for(Session s: removedSessions){
            if (logger.isDebugEnabled()) {
              logger.debug("SessionManager: Session timed out - closing " + s.getIdentifier());
            }
            try {
              logger.debug("SessionManager: Closing connection - Identifier : " + s.getIdentifier());
              s.closeConnection();
            } catch (IOException e) {
              logger.warn("SessionManager: Unexpected exception while trying to close any idled connections", e);
            }
          }
          // The next run is set to the earliest idle deadline among the sessions that remain, or
          // one hour from now when there are none.
          scheduleCleanup(nextSchedule);
          if (logger.isDebugEnabled()) {
            logger.debug("SessionManager: Finished sessions cleanup started at " + now + " and completed in " + (System.currentTimeMillis() - now) / 1000 + " secs.");
          }
        } catch (Exception e) {
          logger.warn("SessionManager: Unexpected exception - ignoring - prevent executor from stopping by catching exception", e);
        }
      }
    }, scheduleDelay, TimeUnit.MILLISECONDS);

    // The swap is atomic, so exactly one caller gets the previous task and cancels it.
    ScheduledFuture<?> oldFutureTask = cleanupTask.getAndSet(newFutureTask);

    if (oldFutureTask != null) {
      if (logger.isDebugEnabled()) {
        logger.debug("SessionManager: Replacing cleanup task for time  " + lCurrentCleanupSchedule + ". New task is scheduled in " + scheduleDelay / 1000 + " secs from now.");
      }
      // Passing false does not interrupt a run already in progress. That matters because the
      // cleanup task reschedules itself from inside its own run.
      oldFutureTask.cancel(false);
    }

    currentCleanupSchedule.set(now + scheduleDelay);
  }

  /**
   * Register session scheme.
   *
   * Calls {@link SessionManager#registerSessionScheme(String, Class, boolean, int)}
   * with <code>enableHighPrioritySession</code> set to true, and
   * <code>maxNumberOfSessionsPerIdentifier</code> set to 1.
   *
   * @param scheme Session scheme as in {@link java.net.URI#getScheme()}.
   * @param clazz Session implementation class
   */
  public static Class<? extends Session> registerSessionScheme(String scheme, Class<? extends Session> clazz)
  {
    return registerSessionScheme(scheme, clazz, true, 1);
  }
  
  /**
   * Register session scheme and sets high priority session.
   *
   * Calls {@link SessionManager#registerSessionScheme(String, Class, boolean, int)}
   * with <code>maxNumberOfSessionsPerIdentifier</code> set to 1.
   *
   * @param scheme Session scheme as in {@link java.net.URI#getScheme()}.
   * @param clazz Session implementation class
   * @param enableHighPrioritySession 
   */
	public static Class<? extends Session> registerSessionScheme(String scheme, Class<? extends Session> clazz , boolean enableHighPrioritySession)
  {
    return registerSessionScheme(scheme, clazz, enableHighPrioritySession, 1);
  }
  
  /**
   * Register session scheme and sets high priority session.
   *
   * First checks that the provided implementation has a constructor
   * taking a {@link SessionIdentifier}.
   *
   * @param scheme Session scheme as in {@link java.net.URI#getScheme()}.
   * @param clazz Session implementation class
   * @param enableHighPrioritySession 
   * @param maxNumberOfSessionsPerIdentifier 
   */
	public static Class<? extends Session> registerSessionScheme(String scheme, Class<? extends Session> clazz , boolean enableHighPrioritySession, int maxNumberOfSessionsPerIdentifier)
	{
		Constructor cons;
		try {
			// The implementation must have a public constructor taking a SessionIdentifier,
			// because createSession instantiates it through this constructor.
			cons = clazz.getConstructor(SessionIdentifier.class);
		} catch (Exception ex) {
			throw new IllegalArgumentException(
					"Cannot use provided class - requires constructor(SessionIdentifier)");
		}
		Constructor<? extends Session> oldCons = schemeToConstructorMap
				.put(scheme, cons);
		Class<? extends Session> oldClazz = null;
		// When a scheme is registered again, the old high-priority flag is cleared first, so the
		// new registration decides it. The previous class is returned, or null for a new scheme.
		if (oldCons != null) {
			schemesWithHighPrioritySession.remove(scheme);
			oldClazz = oldCons.getDeclaringClass();
		}
		if (enableHighPrioritySession) {
			schemesWithHighPrioritySession.add(scheme);
		}
		maxNumberOfSessionsPerSchemeMap.put(scheme,
				maxNumberOfSessionsPerIdentifier);
		return oldClazz;
	}

  /**
   * Unregister session scheme.
   *
   * @param scheme Session scheme as in {@link java.net.URI#getScheme()}.
   * @return Previously registered Session implementation class for provided
   *         <code>scheme</code> or null if none was registered.
   */
	public synchronized static Class<? extends Session> unregisterSessionScheme(
			String scheme) {
		Constructor<? extends Session> oldCons = schemeToConstructorMap
				.remove(scheme);
		Class<? extends Session> oldClazz = null;
		if (oldCons != null) {
			schemesWithHighPrioritySession.remove(scheme);
			maxNumberOfSessionsPerSchemeMap.remove(scheme);
			oldClazz = oldCons.getDeclaringClass();
		}
		return oldClazz;
	}
  
  /**
   * Create a session for the provided session identifier <code>SessionIdentifier</code>
   * 
   * @param identifier
   * @return a session for the specified <code>identifier</code>
   */
  private static Session createSession(SessionIdentifier identifier)
  {
    if (logger.isDebugEnabled()) {
      logger.debug("Creating session for " + identifier.toString());
    }
    String scheme = identifier.getUri().getScheme();
    Constructor<? extends Session> cons = schemeToConstructorMap.get(scheme);

    // A URI scheme with no registered implementation fails with IllegalArgumentException.
    // Constructor failures are wrapped the same way.
    if (cons == null) {
      throw new IllegalArgumentException("Unknown session scheme: " + scheme);
    }
    try {
      Session s = cons.newInstance(identifier);
      return s;
    } catch (Exception ex) {
      throw new IllegalArgumentException("Cannot create session " + identifier, ex);
    } 
  }

  private static class Sessions {
	  /**
	   * A fair lock: timed tryLock callers in getSession get it in arrival order. The untimed
	   * tryLock used by cleanup does not wait in that queue.
	   */
	  private Lock lock = new ReentrantLock(true);
	  private List<Session> sessions;

	  public Sessions() {
		  sessions = new ArrayList<Session>();
	  }

	  public boolean tryLock() {
		  return lock.tryLock();
	  }

	  public boolean tryLock(long timeoutMillis) throws InterruptedException {
		  return lock.tryLock(timeoutMillis, TimeUnit.MILLISECONDS);
	  }

	  public void lock() {
		  lock.lock();
	  }

	  public void unlock() {
		  lock.unlock();
	  }

	  public List<Session> getOpenSessions() {
		  return sessions;
	  }
  }

	public static boolean isHighPrioritySessionEnabled(SessionIdentifier si) {
		boolean enabled = ((si != null) && (si.getUri() != null) && schemesWithHighPrioritySession.contains(si.getUri().getScheme()));
		return enabled;
	}
    
}
