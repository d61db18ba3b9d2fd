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

public class SessionManager {
  public static final String KEY_SESSION_IDLE_TIMEOUT_SECS = "session.idle.timeout.secs";
  public static final String DEFAULT_SESSION_IDLE_TIMEOUT_SECS = "600";
  public static final String KEY_SESSION_MAX_LENGTH_HRS = "session.max.length.hrs";
  public static final String KEY_DISPATCH_URL = "dispatch.url";
  public static final String DEFAULT_SESSION_MAX_LENGTH_HRS = "24";
  public static final long DEFAULT_CLEANUP_TASK_SCHEDULE_DELAY_THRESHOLD_MILIS = 5000;

  private final static Logger logger = LoggerFactory.getLogger(SessionManager.class);
  /**
   * A single daemon thread, so at most one cleanup run executes at a time and pending runs do not
   * keep the JVM alive.
   */
  private final static ScheduledExecutorService cleanupExecutor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
    @Override
    public Thread newThread(Runnable r) {
      Thread t = new Thread(r);
      t.setDaemon(true);  // If Java VM is shutdown, this thread doesn't prevent termination
      return t;
    }
  });
  private final static AtomicReference<ScheduledFuture<?>> cleanupTask = new AtomicReference<ScheduledFuture<?>>();
  /**
   * Starts one millisecond in the past so the first scheduleCleanup call sees no pending run and
   * always schedules one.
   */
  private final static AtomicLong currentCleanupSchedule = new AtomicLong(System.currentTimeMillis() - 1);

  private static Map<String, Constructor<? extends Session>> schemeToConstructorMap = Collections.synchronizedMap(new HashMap<String, Constructor<? extends Session>>());
  private static Map<String, Integer> maxNumberOfSessionsPerSchemeMap = Collections.synchronizedMap(new HashMap<String,Integer>());
  private static Set<String> schemesWithHighPrioritySession = Collections.synchronizedSet(new HashSet<String>());

  /**
   * Compound steps (get then put, remove, iteration) synchronize on this map's monitor. The
   * per-call locking of synchronizedMap alone does not cover them.
   */
  private static final Map<SessionIdentifier, Sessions> sessionsCache = Collections.synchronizedMap(new HashMap<SessionIdentifier, Sessions>());

  /**
   * If doing aggressive session mgmt (ends session as soon as done)
   *  UnixLocalSession should be rewritten to not wait on the lock and simply reuse the current session
   *  since there should only be 1 session per user - and it should always be available.
   *  Other registered session schemes would be do the same.
   */
  static {
    //initialize the default schemes
    registerSessionScheme("local", UnixLocalSession.class, true, 10);
    // "hmp" gets no extra high-priority session and at most one session per identifier.
    registerSessionScheme("hmp", HmpLocalSession.class, false);
  }

 /**
  * Create a SessionIdentifier which is used to access the Session.
  * The most basic case is a SessionIdentifier with just a URI, but the
  * SessionIdentifier can include more information such as username/password
  * for argumentFilsystem, or WBEM credentials, etc.  Because credentials
  * are different for each object type and each target, the solution is to
  * have bean.cred.xxx (xxx is normally the BeanName, but the "." is not required)
  * that holds the credential information required by each Sesion implementation.
  *
  * Property NAME and session.idle.timeout.secs and session.max.length.hrs
  * can be used to create unique identifiers.
  *
  * At this time, we don't explicitly cache these - if the same strings repeatedly
  * used, it's probably worth caching and cleaning up - similar to Sessions Cache.
  *
  * @param requestEnv
  * @return
  */
  public static SessionIdentifier createSessionIdentifier(Properties requestEnv)
  {
    // Only keys starting with "bean.cred." or "session.", plus dispatch.url, are copied into the
    // identifier; all other properties are dropped. Every key is cast to String, so a non-String
    // key throws ClassCastException.
    String uriString = null;
    try {
      uriString = requestEnv.getProperty(KEY_DISPATCH_URL);
      if (null == uriString)
        throw new IllegalArgumentException(String.format("%s must be set as querydescriptor property", KEY_DISPATCH_URL));
      // A URISyntaxException surfaces as IllegalArgumentException carrying the raw string.
      URI uri = new URI(uriString);
      Map<String, String> sessionPropMap = new HashMap<String, String>();
      for (Map.Entry<Object, Object> entry : requestEnv.entrySet()) {
        String key = (String)entry.getKey();
        if (key.startsWith("bean.cred.") || key.equals(KEY_DISPATCH_URL) || key.startsWith("session.")) {
          sessionPropMap.put(key, entry.getValue().toString());
        }
      }

      return new SessionIdentifier(uri, sessionPropMap);

    } catch (URISyntaxException e) {
        throw new IllegalArgumentException("Malformed dispatch url: " + uriString);
    }
  }

  /**
   * Get THe dispatch URL from the JobEnvironment as a URI. May be used to create SessionIdentifier.
   * @param requestEnv
   * @return
   */
  public static URI getRequestURI(Properties requestEnv)
  {
    String uriString = null;
    try {
      uriString = requestEnv.getProperty(KEY_DISPATCH_URL);
      if (null == uriString)
        throw new IllegalArgumentException(String.format("%s must be set as querydescriptor property", KEY_DISPATCH_URL));
      return  new URI(uriString);
    } catch (URISyntaxException e) {
        throw new IllegalArgumentException("Malformed dispatch url: " + uriString);
    }
  }

  /**
   * Determines whether the given SessionIdentifier has High Priority Session enabled or not.
   * @param si
   * @return
   */
  public static boolean isHighPrioritySessionEnabled(SessionIdentifier si)
  {
    // A null identifier or URI gives false. The scheme is matched exactly against registered
    // names.
    boolean enabled = (si!=null && si.getUri()!=null) ? schemesWithHighPrioritySession.contains(si.getUri().getScheme()) : false;
    return enabled;
  }

 /*
  * Method used for transport over classloader.  No support for stdin (different transports
  * would need to support stdin).
  */
  public static String execTrim(SessionIdentifier identifier, String cmd, long timeoutMillis)
  throws IOException, TimeoutException, CommandResultException, AuthenticationException, InterruptedException
  {
    return SessionManager.execTrim(identifier, new String[] {cmd}, null, timeoutMillis);
  }

  public static String execTrim(SessionIdentifier identifier, String[] commands, String stdin, long timeoutMillis)
    throws IOException, TimeoutException, CommandResultException, AuthenticationException, InterruptedException
    {
    // exceptionOnFailure is true, so a failed command raises CommandResultException instead of
    // returning.
    CommandResult result = execCommandResult(identifier, commands, stdin, timeoutMillis, true);
    String stdout = result.getStdout();
    // For example, "  ok\r\n" becomes "ok" and "a\r\nb" becomes "a\nb".
    stdout = stdout.trim();  //Trim leading/trailing whitespaces - esp. trailing cr/nl
    stdout = stdout.replaceAll("\r", "");  ///Remove any carriage returns that are intermingled in string
    return stdout;
    }

  public static CommandResult execCommandResult(SessionIdentifier identifier, String[] commands, String stdin, long timeoutMillis, boolean exceptionOnFailure)
  throws IOException, TimeoutException, CommandResultException, AuthenticationException, InterruptedException
  {
    return execCommandResult(identifier, commands, null, stdin, timeoutMillis, exceptionOnFailure, false);
  }
  
  public static CommandResult execCommandResult(SessionIdentifier identifier, String[] commands, String[] nmrCommands, String stdin, long timeoutMillis, boolean exceptionOnFailure)
  throws IOException, TimeoutException, CommandResultException, AuthenticationException, InterruptedException
  {
    return execCommandResult(identifier, commands, nmrCommands, stdin, timeoutMillis, exceptionOnFailure, false);
  }

  public static CommandResult execCommandResult(SessionIdentifier identifier, String[] commands, String[] nmrCommands, String stdin, long timeoutMillis, boolean exceptionOnFailure, boolean highPriorityCommand)
    throws IOException, TimeoutException, CommandResultException, AuthenticationException, InterruptedException
  {

    if (timeoutMillis < 0) {
      throw new IllegalArgumentException("negative timeout");
    }
    // The deadline is fixed before acquiring the session, so acquisition time counts against the
    // command's budget.
    long endTime = System.currentTimeMillis() + timeoutMillis;
    Session session = getSession(identifier, timeoutMillis, true, highPriorityCommand);
    CommandResult result = null;

    try {
      long now = System.currentTimeMillis();
      long remainingTimeMillis = endTime - now;
      // getSession can return after the shared deadline has passed. In that case the command gets
      // the full original timeout, so the total can approach twice timeoutMillis. For example,
      // with a 10000 ms timeout and 12000 ms spent acquiring, exec still gets 10000 ms.
      if (remainingTimeMillis <= 0) {
        // Timed out waiting for session creation. Fall back to the original timeout.
        remainingTimeMillis = timeoutMillis;
      }
      result =  session.exec(commands, nmrCommands, stdin, remainingTimeMillis, exceptionOnFailure);
      return result;
    } catch (CommandResultException e) {
      result = e.getCommandResult();
      throw e;
    } finally {
      logger.debug("Session impl is " + session.getClass().getName());
      // Release runs in finally so the session is never left owned after exec, whether it succeeds
      // or throws.
      releaseSession(identifier, session);
    }
  }

  /**
   * Drop any associated sessions from the cache.
   * 
   * For non-idle sessions, all sessions will not be dropped until user is no
   * longer using the session. Idle sessions which aren't being used will be
   * removed from the session cache but the Caller cannot depend upon them being completely closed 
   * upon return.
   * @param identifier
   * @return true if sessions were marked for drop, false otherwise.
   */
  public static boolean dropSessions(SessionIdentifier identifier) {
    boolean foundSessions = false;
    Sessions sessions;
    synchronized (sessionsCache) {
      sessions =  sessionsCache.remove(identifier);
      logger.debug("Inside dropSessions - Removed session from cache - Identifier : " + identifier);
    }
    if (sessions != null) {
      // True whenever the list was non-empty, even if every session was owned and only flagged.
      foundSessions = sessions.getOpenSessions().size() > 0;
      for (Session session : sessions.getOpenSessions()) {
        // Unowned sessions are closed now. Owned ones are only flagged and are not closed here.
        if (session.getOwner() == null) {
          try {
            logger.debug("Closing the session since it's not already owned. Session : "+ session.getIdentifier());
            session.closeConnection();
          } catch (Exception e) {
            logger.warn("SessionManager: Unexpected exception while trying to close the session if it's not already owned", e);
          }
        } else {
          session.setPendingClosure(true);
        }
      }
    }

    return foundSessions;

  }
 /**
  * Method to obtain session from the Session cache without using
  * the high-priority session.
  */
  public static Session getSession(SessionIdentifier identifier, long timeoutMillis, boolean createSession) 
    throws AuthenticationException, InterruptedException, TimeoutException, IOException 
  {
    return getSession(identifier, timeoutMillis, createSession, false);
  }

  /**
   * Gets a session from the Cache using the SessionIdentifier. Creates a session
   * if none is available (if createSession is true).
   *
   * The session is blocked from being used (owned) by another until the caller
   * calls SessionManager.releaseSession().
   *
   * @param identifier
   * @param timeoutMillis
   * @param createSession
   * @param highPrioritySessionAllowed
   * Flag to denote whether to use the high-priority session when the number of sessions exceeds its limit.
   * This helps prevent the user commands from hanging when the number of description
   * sessions exceeds the high water mark.
   *
   * @return  Session  session
   *
   * @throws InterruptedException
   * @throws IOException
   * @throws TimeoutException
   * @throws AuthenticationException
   */
  public static Session getSession(SessionIdentifier identifier, long timeoutMillis, boolean createSession,
    boolean highPrioritySessionAllowed) throws AuthenticationException, InterruptedException, TimeoutException, IOException
    {

    long endTime = System.currentTimeMillis() + timeoutMillis;

    // A scheme with no registered limit gets 1.
    int maxNumberOfSessions = getMaxNumberOfSessions(identifier);
    logger.info("Maximum number of sessions : " + maxNumberOfSessions);
    int sessionIndex = 0;
    // Loop count of 2 allows creation of high priority connection
    int MAX_RETRIES = 2;
    // Determine maximum number of sessions before load balancing to high-priority session.
    if(highPrioritySessionAllowed) {
      // The flag alone raises the limit by one; the scheme's registration is not consulted here.
      // For example, "local" with a limit of 10 allows 11.
      maxNumberOfSessions += 1;
    }
    // Outer loop is to create new session if 'stale' sessions are returned
    for (int count=0; count < MAX_RETRIES; count++) {
      Session session = null;
      Sessions sessions = null;
      int nbSessions = 0;

      boolean owningLockOnSessionsForIdentifier = false;
      // Get or create the entry under the map monitor, then wait for its lock outside the monitor
      // so that waiting never holds up access to the cache.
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
          // A negative remaining time fails immediately with no attempt to lock. The same deadline
          // covers lock waits, polling and opening across both attempts.
          if (timeout >= 0 && sessions.tryLock(timeout)) {
            // Holding the lock is not enough. The cleanup task may have removed this Sessions
            // object from the cache while we waited, so we check that it is still the mapped one.
            // If it is not, we unlock and loop to get or create the current one.
            if (sessions.equals(sessionsCache.get(identifier))) {
              owningLockOnSessionsForIdentifier = true;
            } else {
//            A cleanup thread completed removing the sessions before we were
//            able to acquire the lock. Attempt to acquire the lock once more.
              logger.debug("Session unlock - The cleanup thread removed this sessions object from the cache while we were attempting to acquire the lock. Identifier : " + identifier);
              sessions.unlock();
            }
          } else {
            throw new TimeoutException("Timed out waiting for session to be created in cache: "+identifier);
          }

        } catch(InterruptedException ie) {
          logger.warn("Caught InterruptedException for session "+(null == session ? " for" :session.getClass().getName())+" URI"+identifier.getUri().toString());
          throw ie;
        }
      }

      // At this point we own the lock on the sessions of this identifier
      try {
        List<Session> openSessions = sessions.getOpenSessions();
        logger.info("Number of open sessions : " + openSessions.size());
        // Get first available session in cache
        while (session == null) {
          nbSessions = openSessions.size();
          sessionIndex = 0;
          for (Session s : openSessions) {
            if (s.getOwner() == null) {
              session = s;
              break;
            }
            sessionIndex++;
          }
          if (session != null || (nbSessions < maxNumberOfSessions && createSession)) {
            break;
          }
          if(null!=session && !session.isOpen()){
             logger.debug("Removing identifier from cache : " + identifier);
             synchronized (sessionsCache) {
               sessions =  sessionsCache.remove(identifier);
             }
          }
          long waitTime = endTime - System.currentTimeMillis();
          if (waitTime < 0) {
            throw new TimeoutException("Timed out waiting for session to be created in cache: "+identifier);
          }
          try {
            Thread.sleep(500); // wait some time before retrying.
          } catch (InterruptedException e) {
            logger.warn("SessionManager: Unexpected exception in Thread.sleep", e);
            throw e;
          }
        }

        if(session==null) {
          if(!createSession) {
            return null;
          }
          // The new session is added to the list while the lock is held, so concurrent callers
          // count it toward the limit before it is even opened.
          session = createSession(identifier);
          openSessions.add(session);
        }

        // We will end up with a session that can be returned to user
        session.takeOwnership();
      } finally {
        logger.debug("Session unlock");
        // The lock is released before opening or resuming the connection, so a slow open does not
        // block other callers for this identifier. Ownership, taken under the lock, keeps the
        // session reserved in the meantime.
        sessions.unlock();
      }
      // Session is owned - ready to return once opened or resumed

      try {
        long timeoutMs = endTime - System.currentTimeMillis();
        if (!session.isOpen()) {
          logger.debug("Session impl is " + session.getClass().getName() + "Session open connection - Identifier : " + identifier);
          session.openConnection(timeoutMs);
        }
        else {
          logger.debug("Session resume connection - Identifier : " + identifier);
          session.resumeConnection(timeoutMs);
        }

        return session;

      } catch (Exception e) {
        logger.warn("Problem opening/resuming session.", e);
//      Special case - detect an authentication failure reported as a RuntimeException
        if (e instanceof RuntimeException) {
          String msg = e.getMessage();
          if (msg != null && msg.startsWith("Authentication failure")) {
            throw new AuthenticationException(msg);
          }
        }

        logger.warn("Problem opening/resuming session " + session + " : " + e.getMessage() + "CAUSE:" + e.getCause());

        dropSessionsOnException(identifier, e);

        try {
          logger.debug("Close session due to bad session - Identifier : "+session.getIdentifier());
          session.closeConnection();
        } catch (Exception e2) {
            logger.warn("SessionManager: Unexpected exception while trying to close the connection due to bad session", e2);
        }
        // The closed session stays in the list with no owner. The next attempt may therefore pick
        // it up again and reopen it rather than create a new one.
        session.releaseOwnership();

        logger.debug("Allowing to loop back to try opening session again");
      }
    }

     logger.info("Reached maximum retry count - fail to create session :" +identifier);
    String errMsg = "Reached maximum retries trying to create session in cache: "+identifier;
    // Both attempts failed. The result is TimeoutException if the deadline has passed, otherwise
    // IOException.
    if (endTime - System.currentTimeMillis() <= 0) {
        throw new TimeoutException(errMsg);
    }
      // If we reach this point, then we retried twice, and failed
    logger.debug("Throwing IOException - Identifier : "+identifier);
    throw new IOException(errMsg);
  }

// Public so that other callers can drop stale sessions after a failure
  public static void dropSessionsOnException (SessionIdentifier identifier, Exception e)
      throws UnknownHostException, AuthenticationException, IOException {
    Sessions sessions = null;

    if (e instanceof UnknownHostException) {
      if (null != sessionsCache) {
        synchronized (sessionsCache) {
          sessions =  sessionsCache.remove(identifier);
          logger.debug("dropSessionsOnException - Removed sessions from cache - Identifier : " + identifier);
        }
      }

      if (null != sessions) {
          logger.debug("dropSessionsOnException OpenSessions : " + Integer.toString(sessions.getOpenSessions().size()));
          for (Session session : sessions.getOpenSessions()) {
              try {
                  logger.debug("dropSessionsOnException Closing the session. Session : " + session.getIdentifier());
                  session.closeConnection();
                  session.releaseOwnership();
              } catch (Exception ex) {
                  logger.warn("dropSessionsOnException: Unexpected exception while trying to close the session", ex);
              }
          }
      }
      logger.debug("Throwing Exception after cleaning up the stale entries from cache - Identifier : " + identifier);
      if (e instanceof UnknownHostException) {
          throw (UnknownHostException)e;
      } else if (e instanceof AuthenticationException) {
          throw (AuthenticationException)e;
      } else {
        throw (IOException)e;
      }
    }
  }

  public static int getCachedSessionCount() {
    int size=0;
    synchronized (sessionsCache) {
      for (Map.Entry<SessionIdentifier,Sessions> sessionsEntry : sessionsCache.entrySet()) {
        size+=sessionsEntry.getValue().getOpenSessions().size();
      }
    }
    return size;
  }

  private static int getMaxNumberOfSessions(SessionIdentifier identifier)
  {
      Integer maxNumber = maxNumberOfSessionsPerSchemeMap.get(identifier.getUri().getScheme());
      if (maxNumber == null) {
        maxNumber = 1;
      }
      return maxNumber.intValue();
  }

  // Time at which the session reaches its maximum allowed length
  private static long getMaxSessionTimeMillis(SessionIdentifier identifier, Session session)
  {
    // Uses a long multiply. For example, 86400 s becomes 86,400,000 ms after creation.
    return session.getCreateTimestamp() + (identifier.getMaxSessionTimeInSec() * 1000L);
  }

  private static long getIdleTimeoutMillis(SessionIdentifier identifier, Session session)
  {
    // For example, the default of 600 s puts the idle deadline 600,000 ms after the last touch.
    return session.getLastTouchTime() + (identifier.getIdleTimeOutInSec() * 1000);
  }

  // Notify cleanup thread (delay it), that we are done using this session
  public static void releaseSession(SessionIdentifier identifier, Session session) throws IOException {
    if (session == null) {
      return;
    }
    // An unowned session is ignored, so a repeated release is a no-op.
    if (session.getOwner() == null) {
      // Session was not acquired - nothing to release
      return;
    }

    session.releaseOwnership();

    // Schedule cleanup for when this session becomes idle
    long timeToDie = getIdleTimeoutMillis(identifier, session);
    scheduleCleanup(timeToDie);
  }

  // Clears the session cache
  public static void clearCache() {
    List<Sessions> dropped;
    synchronized (sessionsCache) {
      // Entries are removed here; their sessions are closed or flagged below.
      dropped = new ArrayList<Sessions>(sessionsCache.values());
      sessionsCache.clear();
      sessionsCache.notifyAll();
    }
    for (Sessions sessions : dropped) {
      for (Session session : sessions.getOpenSessions()) {
        if (session.getOwner() == null) {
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

    // A deadline under 5 s away is pushed to 5 s. For example, 1000 ms becomes 5000 ms.
    if (timeToDie < now + DEFAULT_CLEANUP_TASK_SCHEDULE_DELAY_THRESHOLD_MILIS) {
      // Set this delay time to prevent multiple concurrent synchronizations
      timeToDie = now + DEFAULT_CLEANUP_TASK_SCHEDULE_DELAY_THRESHOLD_MILIS;        // Wait at least 5 secs before running timer
    }

    long toNextCleanupSecs = lCurrentCleanupSchedule - now;
    // The names end in Secs but both values are milliseconds; only the log output divides by 1000.
    // A new cleanup is scheduled when no run is pending (the recorded time is in the past) or when
    // the requested time is earlier than the pending run. For example, a run pending in 60000 ms
    // and a timeToDie 10000 ms from now give a delta of -50000, so the task is replaced.
    long deltaScheduleAndTimeToDieSecs = timeToDie - lCurrentCleanupSchedule;

    if (logger.isDebugEnabled()) {
        logger.debug("SessionManager: Sessions cleanup scheduled in " + toNextCleanupSecs/1000 + " secs, Connection timeToDie to schedule in " + deltaScheduleAndTimeToDieSecs/1000 + " secs");
    }

    //Check to see if we have an schedule for a cleanup which will run before the timeToDie param
    // If there are no upcoming schedules, OR the planned schedule is after the session specified
    // timeToDie, then we need to reschedule cleanup to be earlier

    if (toNextCleanupSecs <= 0 || deltaScheduleAndTimeToDieSecs < 0) {
      // no upcoming schedule, or time to Die is earlier than current cleanup task

      long scheduleDelay = timeToDie - now;

      if (logger.isDebugEnabled()) {
        logger.info("SessionManager: Scheduling next connection cleanup in " + scheduleDelay/1000 + " secs");
      }
      // Closes expired unowned sessions, then reschedules itself for the earliest idle deadline
      // found, or one hour later.
      ScheduledFuture<?> newFutureTask = cleanupExecutor.schedule(new Runnable() {
        @Override
        public void run() {
          try {
            long now = System.currentTimeMillis();

            if (logger.isDebugEnabled()) {
              logger.debug("SessionManager: Running sessions cleanup at " + now);
            }

            List<Session> removedSessions = new ArrayList<Session>();
            long nextSchedule = now + 3600*1000; // Timeout in 1 hr, if nothing else found

            // The whole scan holds the map monitor, so getSession cannot add or swap entries
            // meanwhile. tryLock() does not wait, so a busy identifier is skipped instead of
            // stalling the cleanup thread while it holds the monitor.
            synchronized (sessionsCache) {
              for (Iterator<Map.Entry<SessionIdentifier, Sessions>> iterator = sessionsCache.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<SessionIdentifier, Sessions> entry = iterator.next();
                Sessions sessions = entry.getValue();
                if (sessions == null) {
                  iterator.remove();
                  continue;
                }
                List<Session> openSessions = sessions.getOpenSessions();
                SessionIdentifier identifier = entry.getKey();
                // Sessions of this identifier may be in use - only clean up if the lock is free
                if (!sessions.tryLock()) {
                  // We're here because the identifier is locked. tryLock returned without locking.
                  if (logger.isDebugEnabled()) {
                    logger.debug("SessionManager: "+identifier+" in use."
                      +" No cleanup now.");
                  }
                  // A skipped identifier does not affect nextSchedule. Its own releaseSession
                  // calls schedule later runs.
                  continue;
                }

                try {
                  if (logger.isDebugEnabled()) {
                    logger.debug("SessionManager: "+identifier+" has "+openSessions.size()+" open sessions.");
                  }

                  for(int i=0; i<openSessions.size(); i++) {
                    Session session = openSessions.get(i);

                    if (session.getOwner() != null) {
                      // Ignore Sessions that are currently owned.
                      if (logger.isDebugEnabled()) {
                        logger.debug("SessionManager: Ignoring session "+session.getIdentifier()
                            +" as it is owned by "+session.getOwner());
                      }
                      continue;
                    }

                    long idleTimeout = getIdleTimeoutMillis(identifier, session);
                    long maxSessionTime = getMaxSessionTimeMillis(identifier, session);
                    // remove(i--) steps the index back so the element that shifts into slot i is
                    // not skipped. A session expires on either its idle deadline or its maximum
                    // length, whichever comes first.
                    if (idleTimeout - now <= 0 || maxSessionTime - now <= 0) {
                      // If we've met the max-time, then close regardless of last touch timestamp
                      // remove from cache, and remove from map.
                      openSessions.remove(i--);
                      removedSessions.add(session);
                      if (logger.isDebugEnabled()) {
                        logger.debug("SessionManager: Removing session associated with "+session.getIdentifier()
                          +". "+openSessions.size()+" open sessions left.");
                      }
                    } else {  // session is not ready to die quite yet
                      // Only idle deadlines move the next run earlier. A live session's
                      // maximum-length deadline is only checked on whatever run comes next, which
                      // is at most one hour away.
                      if (idleTimeout < nextSchedule) {
                        // Check to see if we've found a session that will timeout before our Schedule
                        nextSchedule = idleTimeout;
                        if (logger.isDebugEnabled()) {
                          logger.debug("SessionManager: Updating next schedule from session "+session.getIdentifier()
                            +" to "+(nextSchedule - now) / 1000 + " secs from now");
                        }
                      }
                    }
                  }
                } finally {
                  // An identifier whose list is empty is dropped while its lock is still held. Any
                  // getSession waiting on this lock then fails the identity check and creates a
                  // fresh entry.
                  if (openSessions.isEmpty()) {
                    iterator.remove();
                    if (logger.isDebugEnabled()) {
                      logger.debug("SessionManager: No more open sessions for "+identifier+" . Removing identifier from cache");
                    }
                  }
                  sessions.unlock();
                }
              }
            }
            // Connections are closed after the map monitor is released, so slow closes do not
            // block cache access.
            for (Session s : removedSessions) {
              if (logger.isDebugEnabled()) {
                logger.debug("SessionManager: Session timed out - closing "+s.getIdentifier());
              }

              try {
                    logger.debug("SessionManager: Closing connection - Identifier : " + s.getIdentifier());
                    s.closeConnection();
              } catch (IOException e) {
                    logger.warn("SessionManager: Unexpected exception while trying to close any idled connections", e);
              }
            }

            // When this runs, currentCleanupSchedule still holds this run's own time, which is now
            // in the past, so the call always schedules a follow-up. Any nextSchedule closer than
            // 5 s is pushed out to 5 s.
            scheduleCleanup(nextSchedule);
            if (logger.isDebugEnabled()) {
              logger.debug("SessionManager: Finished sessions cleanup started at "+now
                +" and completed in "+(System.currentTimeMillis() - now) / 1000 + " secs.");
            }
          } catch (Exception e) {
            // If an exception is thrown before the reschedule, no follow-up run is set here. The
            // next releaseSession sees a past schedule and sets one.
            logger.warn("SessionManager: Unexpected exception - ignoring - prevent executor from stopping by catching exception", e);
          }
        }
      }, scheduleDelay, TimeUnit.MILLISECONDS);

      // Only the most recent future is kept. cancel(false) does not interrupt a run already in
      // progress, including the run that is rescheduling itself.
      ScheduledFuture<?> oldFutureTask = cleanupTask.getAndSet(newFutureTask);
      if (oldFutureTask != null) {
        if (logger.isDebugEnabled()) {
          logger.debug("SessionManager: Replacing cleanup task for time  "+lCurrentCleanupSchedule
            + ". New task is scheduled in "+scheduleDelay/1000+" secs from now.");
        }
        oldFutureTask.cancel(false);
      }

      currentCleanupSchedule.set(now + scheduleDelay);

    } else {
      if (logger.isDebugEnabled()) {
        logger.debug("SessionManager: Skipping session cleanup reschedule. Cleanup is planned in "+ toNextCleanupSecs/1000 + " secs."
          +" That is "+deltaScheduleAndTimeToDieSecs/1000+" secs before this cleanup schedule request.");
      }
    }
  }

  /**
   * Register a session scheme with high priority session enabled and at most one session per identifier.
   * @param scheme scheme
   * @param clazz class implementing the Session
   * @return
   */
  public static Class<? extends Session> registerSessionScheme(String scheme, Class<? extends Session> clazz) {
    return registerSessionScheme(scheme, clazz, true, 1);
  }

  /**
   * Register a session scheme with high priority session flag
   * @param scheme scheme
   * @param clazz class implementing the Session
   * @param enableHighPrioritySession flag whether to enable use of high priority session for commands when the number of sessions exceeds the limit.
   * Typically this is set true by default.
   * The only time it should be set false is for transports that do NOT support creation of high priority session yet.
   * This has side-effect of allowing commands to be 'hung' when it exceeds the default
   * maximum number of concurrent sessions.
   * @return
   */

  public static Class<? extends Session> registerSessionScheme(String scheme, Class<? extends Session> clazz, boolean enableHighPrioritySession) {
    return registerSessionScheme(scheme, clazz, enableHighPrioritySession, 1);
  }

  /**
   * Register a session scheme with high priority session flag and limit on the number of concurrent sessions per SessionIdentifier
   * @param scheme scheme
   * @param clazz class implementing the Session
   * @param enableHighPrioritySession see registerSessionScheme().
   * @param maxNumberOfSessionsPerIdentifier maximum number of concurrent sessions reused per SessionIdentifier.
   * @return the previously registered sessions class for the same scheme.
   */
  public static Class<? extends Session> registerSessionScheme(String scheme, Class<? extends Session> clazz,
      boolean enableHighPrioritySession, int maxNumberOfSessionsPerIdentifier) {
    // getConstructor only finds a public constructor taking SessionIdentifier.
    Constructor cons;
    try {
      cons = clazz.getConstructor(SessionIdentifier.class);
    } catch (Exception ex) {
      throw new IllegalArgumentException("Cannot use provided class - requires constructor(SessionIdentifier)");
    }

    // Re-registering replaces the constructor and limit. The high-priority flag is cleared, then
    // set only if requested again.
    Constructor<? extends Session> oldCons = schemeToConstructorMap.put(scheme, cons);
    Class<? extends Session> oldClazz = null;
    if (oldCons != null) {
      schemesWithHighPrioritySession.remove(scheme);
      oldClazz = oldCons.getDeclaringClass();
    }
    if (enableHighPrioritySession) {
      schemesWithHighPrioritySession.add(scheme);
    }

    maxNumberOfSessionsPerSchemeMap.put(scheme, maxNumberOfSessionsPerIdentifier);

    return oldClazz;
  }

  public synchronized static Class<? extends Session> unregisterSessionScheme(String scheme) {
    Constructor<? extends Session> oldCons = schemeToConstructorMap.remove(scheme);
    Class<? extends Session> oldClazz = null;
    if (oldCons != null) {
      schemesWithHighPrioritySession.remove(scheme);
      maxNumberOfSessionsPerSchemeMap.remove(scheme);
      oldClazz = oldCons.getDeclaringClass();
    }
    return oldClazz;
  }

  /**
   * An unknown scheme or a failing constructor throws IllegalArgumentException. This propagates
   * out of getSession after the lock is released in finally.
   */
  private static Session createSession(SessionIdentifier identifier) {
    if (logger.isDebugEnabled()) {
        logger.debug("Creating session for " + identifier.toString());
    }
    String scheme = identifier.getUri().getScheme();
    Constructor<? extends Session> cons = schemeToConstructorMap.get(scheme);
    if (cons == null) {
      throw new IllegalArgumentException("Unknown session scheme: "+scheme);
    }
    try {
      Session session = cons.newInstance(identifier);
      return session;
    } catch (Exception ex) {
      throw new IllegalArgumentException("Cannot create session "+identifier, ex);
    }
  }

  private static class Sessions {
      /**
       * The lock is fair, so timed tryLock callers in getSession acquire it in arrival order. The
       * untimed tryLock() used by cleanup ignores fairness and may take a free lock ahead of
       * waiting threads.
       */
      private Lock lock = new ReentrantLock(true);
      private List<Session> sessions = new ArrayList<Session>();

      public Sessions() {
      }

      public boolean tryLock() {
          return lock.tryLock();
      }

      public boolean tryLock(long timeoutMillis)
        throws InterruptedException
      {
          return lock.tryLock(timeoutMillis, TimeUnit.MILLISECONDS);
      }

      public void lock() {
          lock.lock();
      }

      public void unlock() {
          lock.unlock();
      }

      public List<Session> getOpenSessions() {
          // Returns the live list, not a copy. Mutations through it must happen under this
          // object's lock.
          return sessions;
      }
  }
}
