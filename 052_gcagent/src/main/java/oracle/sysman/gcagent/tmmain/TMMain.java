/*
 * Runs the agent's whole lifecycle in one static instance, which the static initializer creates
 * after logging and thread factories are set up. agentMain calls startup to drive the registered
 * components through their phases, then blocks in waitForSignal until another thread posts
 * SHUTDOWN, ABORT_CLEANUP or SHUTDOWN_ABORT through signal. The lifecycleSignal holder and the
 * awaitingSignal flag are shared between signaling threads and the main thread under the holder's
 * own monitor. startup runs only when AgentStatus is neither INITIALIZING nor RUNNING, while
 * shutdown and abort run only when it is one of those two. Each outcome becomes an exit code that
 * exit uses either to halt or to exit the JVM. The class also rewrites a status file, sends agent
 * availability events, parses the last exit entry and exposes log cache counters as a metric.
 */
package oracle.sysman.gcagent.tmmain;

import java.io.File;
import java.io.IOException;
import java.security.CodeSource;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import oracle.sysman.core.error.ErrorManager;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.alert.AlertDescription;
import oracle.sysman.emSDK.core.error.EMAErrorID;
import oracle.sysman.emSDK.diagkit.ColTypes;
import oracle.sysman.gcagent.common.DateAdapter;
import oracle.sysman.gcagent.common.FileUtils;
import oracle.sysman.gcagent.common.Holder;
import oracle.sysman.gcagent.metadata.FetchWriter;
import oracle.sysman.gcagent.metadata.MetricColDefn;
import oracle.sysman.gcagent.metadata.MetricProjection;
import oracle.sysman.gcagent.metadata.TargetInstance;
import oracle.sysman.gcagent.metadata.TargetManager;
import oracle.sysman.gcagent.metadata.impl.collection.CollectionItemTracker;
import oracle.sysman.gcagent.metadata.impl.datacollection.InternalMetrics;
import oracle.sysman.gcagent.ping.PingAgentTimestampFile;
import oracle.sysman.gcagent.ping.PingManager;
import oracle.sysman.gcagent.tmmain.diag.DiagManager;
import oracle.sysman.gcagent.tmmain.event.AgentAlrts;
import oracle.sysman.gcagent.tmmain.event.AgentEvents;
import oracle.sysman.gcagent.tmmain.healthreport.HealthReporter;
import oracle.sysman.gcagent.tmmain.lifecycle.AgentStartupPerfMetrics;
import oracle.sysman.gcagent.tmmain.lifecycle.TMComponentSvc;
import oracle.sysman.gcagent.tmmain.lifecycle.TMComponentSvc.NotifierMode;
import oracle.sysman.gcagent.tmmain.lifecycle.TMComponentSvc.TMState;
import oracle.sysman.gcagent.upload.UploadManager;
import oracle.sysman.gcagent.util.config.SystemProperties;
import oracle.sysman.gcagent.util.logging.LogCache;
import oracle.sysman.gcagent.util.logging.LoggingManager;
import oracle.sysman.gcagent.util.resource.file.FileOperations;
import oracle.sysman.gcagent.util.system.DeadLockDetector;
import oracle.sysman.gcagent.util.system.MemoryManagement;

public class TMMain
{

  private static oracle.sysman.gcagent.util.logging.Logger  logger;
  /**
   * Latest requested lifecycle state; startup seeds it with STARTUP_P1, signal overwrites it, and
   * waitForSignal reads it, all under this holder's monitor, which is also the object waited on
   * and notified.
   */
  private final Holder<TMState>                             lifecycleSignal          = new Holder<TMState>();
  /**
   * True while waitForSignal is in its timed wait; signal clears it, so the inner loop can tell a
   * real signal from a timeout or spurious wakeup.
   */
  private boolean                                           awaitingSignal;
  /**
   * In seconds; waitForSignal converts it to milliseconds.
   */
  private static final int                                  STATUS_REPORTING_INTERVAL   = 30;
  private static final String                               AGENTSTATUS_MESSAGE_FILE = "ag_current_status.msg";
  public static final String                             START_MSG = "Agent is up and running.";
  public static final String                             SHUTDOWN_MSG = "Agent shutdown is complete";

  public static enum AgentExitCodes
  {
    /**
     * Each constant takes its number from the same-named constant of the util enum, so both report
     * identical exit codes.
     */
    EXIT_OK(      oracle.sysman.gcagent.util.system.AgentExitCodes.EXIT_OK.getExitCode()),
    EXIT_ABORT(   oracle.sysman.gcagent.util.system.AgentExitCodes.EXIT_ABORT.getExitCode()),
    EXIT_DONT_RESTART(oracle.sysman.gcagent.util.system.AgentExitCodes.EXIT_DONT_RESTART.getExitCode()),
    EXIT_OOM(     oracle.sysman.gcagent.util.system.AgentExitCodes.EXIT_OOM.getExitCode());

    private int exitCode = 1;

    private AgentExitCodes(final int exitCode)
    {
      this.exitCode = exitCode;
    }

    public int getExitCode()
    {
      return exitCode;
    }
  }

  /**
   * Names matched exactly by AgentExitEntry through valueOf on the first token of a stored exit
   * entry.
   */
  public static enum AgentExitReason
  {
    NORMAL,
    ABNORMAL,
    OOM,
    KILLED;
  }

  private static TMMain instance;

  private TMComponentSvc components = new TMComponentSvc();

  private Date           startupTime;
  private Date           lastReloadTime;
  private Date           lastDownTime;
  private Thread         mainThread;

  // Memory usage before 1st iteration
  public long            startingUsage;
  /**
   * True from the end of a successful startup until the end of shutdown; unlike isStarted it does
   * not consult AgentStatus.
   */
  private boolean        started;
  final public Runtime   s_runtime = Runtime.getRuntime();

  /**
   * Set in agentStartEvent's finally block, so it becomes true even when sending the events fails.
   */
  private boolean        agentAvailabilitySent;
  private boolean shutdownStarted;

  private File           statusMsgFile;
  private Date           startupCompletionTime;

  /**
   * Order matters: the logging mode and LoggerFactory are configured before the logger is fetched,
   * and the instance is created last; a LoggerFactory failure is only printed to stderr, and class
   * initialization continues.
   */
  static
  {
    System.setProperty("oracle.sysman.util.logging.mode", "jsdk_mode");
    oracle.sysman.emSDK.util.logging.Logger.disableAutoPrefixForLoggers();
    try
    {
      oracle.sysman.emSDK.agent.logging.LoggerFactory.initImplementation("oracle.sysman.gcagent.util.logging.LoggingManager");
    }
    catch(Exception e)
    {
      System.err.println("Failed to initizialized the LoggerFactory");
      e.printStackTrace(System.err);
    }
    oracle.sysman.common.services.thread.ThreadService.getInstance().setFactory(oracle.sysman.gcagent.util.system.ThreadManager.getInstance());
    oracle.sysman.emSDK.agent.TargetID.setUseCache(true);
    logger = LoggingManager.getLogger(TMMain.class);
    instance = new TMMain();
  }

  public TMComponentSvc getTMComponents()
  {
    return components;
  }

  private TMMain()
  {
  }

  public static TMMain getInstance()
  {
    return instance;
  }

  // start the services
  protected synchronized void startup() throws Exception
  {
    // A second call while AgentStatus is INITIALIZING or RUNNING returns at once, so components
    // are never registered twice.
    if (isStarted())
      return;
    
    String dirName = FileUtils.connect(SystemProperties.getStateDir(), "sysman", "emd");
    // Until this runs, statusMsgFile is null and writeCurrentStatus does nothing.
    statusMsgFile = new File(dirName, AGENTSTATUS_MESSAGE_FILE);
    
    // Heap in use at start, total minus free: for example 256 MB total and 200 MB free gives 56
    // MB, later returned by getStartingUsage.
    startingUsage = s_runtime.totalMemory() - s_runtime.freeMemory();
    mainThread = Thread.currentThread();
    startupTime = new Date();
    // Adds the start time to the thread's name, so thread dumps show when this run began.
    mainThread.setName(mainThread.getName() + " (@ " + DateAdapter.dateToString(startupTime, "yyyy-MM-dd HH:mm:ss z") + ")");
    // Initialize LoggingManager
    LoggingManager.enableLogCache();
    LoggingManager.getInstance().initDefault();

    DiagManager.getInstance().init();
    ErrorManager.getInstance().initFacility(EMAErrorID.EMA_FACILITY);


    // Setting INITIALIZING here makes isStarted true, so a shutdown after a failed startup still
    // does its work.
    AgentStatus.setCurrentStatus(AgentStatus.INITIALIZING);
    
    logger.info("Agent is starting up");

    // Components must be registered before the step list is built, and both must happen before
    // notifierDriver drives the first phase.
    components.registerComponents();
    components.buildLifecycleStepList();
    InternalMetrics.getInstance().createInternalMetric(new AgentStartupPerfMetrics());
    InternalMetrics.getInstance().createInternalMetric(new LogCacheStats());
    // waitForSignal treats any state other than the three terminal ones as a reason to keep
    // waiting, so this seed keeps the main loop waiting until a signal replaces it.
    final TMState INITIAL_STATE = TMState.STARTUP_P1;
    lifecycleSignal.set(INITIAL_STATE);
    components.notifierDriver(INITIAL_STATE, NotifierMode.NORMAL);

    checkAgentTZ();

    logger.info(START_MSG);
    // Reached only if every startup phase returned without throwing.
    started = true;
    startupCompletionTime = new Date();

    // In health-report mode the report is created here, and agentMain finishes it before shutting
    // down.
    if(AgentMode.isHealthReportMode())
    {
      HealthReporter.createReport();
    }

    MemoryManagement.dumpHeapBaseline();
  }
  
  private void checkAgentTZ()
  {
    PingManager pingMgr = PingManager.getInstance();
    // When either PingManager or its timestamp file is null, no event is raised; otherwise the
    // event carries whether that file reports the default time zone in use.
    if(pingMgr != null)
    {
      if(pingMgr.getTimestampFile() != null)
      {
        AgentEvents.getInstance().addEvent(
         new AgentEvents.EventPayloadDefaultTZInUse(AgentEvents.EventTypes.AGENT_DEFAULT_TIMEZONE_INUSE, pingMgr.getTimestampFile().isDefaultTZInUse()));

        if(logger.isDebugEnabled())
          logger.debug("Generated an alert for DefaultTimezoneInUse for the agent target");
      }
    }
  }

  /*
   * Return the File instance for the jar file where the TMMain class is
   * loaded from. If there was an error getting the location, return null.
   */
  public File getCoreJarLocation()
  {
    File result = null;
    try
    {
      // should work in most cases
      CodeSource codeSource = TMMain.class.getProtectionDomain().getCodeSource();
      // Any Throwable here, such as a null code source, is swallowed and leaves result null, so
      // the fallback runs.
      result = new File(codeSource.getLocation().toURI());
    }
    catch(Throwable e)
    {
    }

    if(result == null)
    {
      // fallback
      try
      {
        // For a class loaded from a jar, the path looks like
        // "file:/dir/core.jar!/oracle/.../TMMain.class", and the text between the first ':' and
        // the '!' gives "/dir/core.jar"; without a '!' the substring throws and the method returns
        // null.
        final String path = TMMain.class.getResource(TMMain.class.getSimpleName() + ".class").getPath();
        final String jarFilePath = path.substring(path.indexOf(":") + 1, path.indexOf("!"));
        result = new File(jarFilePath);
      }
      catch(Exception e)
      {
      }
    }
    return result;
  }

  /**
   * Indicates if the agent completed the start up process.
   * @return true is the agent finish all the start up, false otherwise.
   */
  public boolean fullStarted()
  {
    // Stays false while the agent is still INITIALIZING, even though isStarted already returns
    // true.
    return started;
  }

  public boolean isShutdownStarted()
  {
    return shutdownStarted;
  }

  /**
   * Signals that the TMMain thread should gracefully shutdown the agent.
   * Base on the state signaled, the thread will ask the components it
   * manages to shutdown too.
   */
  public void signalShutdown()
  {
    signal(TMState.SHUTDOWN);
  }

  /**
   * Signals that the TMMain thread should abort the agent. Abort process do
   * a more urgent cleanup process than a clean shutdown.
   *
   * @param restart true to abort with cleanup and exit with the OK exit code;
   *                false to abort and exit with the don't-restart exit code.
   */
  public void signalAbort(boolean restart)
  {
    // true maps to ABORT_CLEANUP, for which abort returns EXIT_OK; false maps to SHUTDOWN_ABORT,
    // for which abort returns EXIT_DONT_RESTART.
    signal(restart ? TMState.ABORT_CLEANUP : TMState.SHUTDOWN_ABORT);
  }

  public void signalAbort()
  {
    signalAbort(true);
  }

  protected void signal(TMState state)
  {
    assert state != null;

    // Runs on the calling thread for every signal, before the main thread is woken.
    CollectionItemTracker.getInstance().persist();

    if(logger.isDebugEnabled())
      logger.debug("TMMain sending signal: " + state.toString());

    // Clearing awaitingSignal and calling notifyAll under the monitor the main thread waits on
    // ends its inner wait loop; a second signal sent before the first is read replaces it.
    synchronized(lifecycleSignal)
    {
      awaitingSignal = false;
      lifecycleSignal.set(state);
      lifecycleSignal.notifyAll();
    }
  } //signal(TMState)

  protected synchronized void shutdown() throws Exception
  {
    if (!isStarted())
      return;

    // Nothing shown resets this flag, so it stays true once shutdown has begun.
    shutdownStarted = true;
    logger.info("Agent is shutting down");

    // trigger various shutdown rituals
    DeadLockDetector.getInstance().agentShutdownStarted();
    UploadManager.getInstance().agentShutdownStarted();
    components.notifierDriver(TMState.SHUTDOWN, NotifierMode.NORMAL);

    started = false;

    logger.info(SHUTDOWN_MSG);
  }

  public Date getStartupTime()
  {
    return startupTime;
  }

  public Date getStartupCompletionTime()
  {
    return startupCompletionTime;
  }

  public Date getLastReloadTime()
  {
    return lastReloadTime;
  }

  public void setLastReloadTime(Date time)
  {
    lastReloadTime = time;
  }

  public Date getLastDownTime()
  {
    return lastDownTime;
  }

  /**
   * Can be used if a thread is awaiting a signal that will not be forthcoming. Will interrupt it.
   */
  public void interrupt()
  {
    // Before startup records the main thread, this does nothing. Interrupting the thread during
    // waitForSignal raises InterruptedException, which agentMain handles as a failure: abort with
    // cleanup, then EXIT_DONT_RESTART.
    if (mainThread != null) {
      logger.info("Agent main thread is interrupted");
      mainThread.interrupt();
    }
  }

  protected synchronized AgentExitCodes abort(final TMState state)
    throws Exception
  {
    assert TMState.SHUTDOWN_ABORT.equals(state) || TMState.ABORT_CLEANUP.equals(state);
    // Any state except ABORT_CLEANUP is treated as panicking, so SHUTDOWN_ABORT gets the ABORTING
    // status and the don't-restart code.
    final boolean panicking = !TMState.ABORT_CLEANUP.equals(state);

    // When the agent is not started, components are not notified, but the exit code is still
    // picked from the state.
    if (isStarted()) {
      logger.info("Agent is aborting");

      AgentStatus.setCurrentStatus(panicking ? AgentStatus.ABORTING : AgentStatus.ABORT_AGENT);
      components.notifierDriver(state, NotifierMode.NORMAL);
      logger.info("Agent aborting is done");
    }

    return panicking ? AgentExitCodes.EXIT_DONT_RESTART : AgentExitCodes.EXIT_OK;
  }

  public void exit(int exitCode)
  {
    // The finally block ends the process even when updating or writing the status throws.
    try
    {
      AgentStatus.setCurrentStatus(AgentStatus.EXITING);
      writeCurrentStatus();
      logger.info("Agent exiting with exit code " + exitCode);
    }
    finally
    {
      // EXIT_OOM and EXIT_ABORT halt the JVM, skipping shutdown hooks; every other code goes
      // through System.exit, which runs them.
      if(isHaltExitCode(exitCode))
      {
        Runtime.getRuntime().halt(exitCode);
      }
      else
      {
        System.exit(exitCode);
      }
    }
  }

  // OOM and abort exits halt the JVM instead of running shutdown hooks
  private boolean isHaltExitCode(int exitCode)
  {
    boolean haltExitCode = false;
    if(exitCode == AgentExitCodes.EXIT_OOM.getExitCode() || exitCode == AgentExitCodes.EXIT_ABORT.getExitCode())
    {
      haltExitCode = true;
    }
    return haltExitCode;
  }

  public static class ShutdownWhileInitializingException extends Exception
  {
  }

  /**
   * Execute the Agent main loop by looking for lifecycle changes and dealing with them.
   *
   * @param args Unused.
   *
   * @throws Exception if agent experiences trouble
   */

  public static void main(String[] args) throws Exception
  {
    instance.agentMain();
  }

  protected void agentMain()
  {
    Integer exitCode = null;

    try {
      // try to start up
      try {
        startup();
      }
      catch(Error e) {
        throw e;
      }
      catch(Throwable th) {
        logger.info("Error while starting up (will do a shutdown)", th);
        try {
          shutdown();
        } catch (Throwable t) {
          logger.error("unable to shutdown cleanly: ", t);
        }
        exitCode = new Integer(AgentExitCodes.EXIT_DONT_RESTART.getExitCode());
      }
      // Health-report mode never waits for signals: it finishes the report using the optional
      // environment values, shuts down, wipes the agent state directory and sets EXIT_OK,
      // replacing any earlier code.
      if(AgentMode.isHealthReportMode())
      {
        // Get optional report location and target type from the environment
        String optionalReportLocation = System.getenv("READINESS_REPORT_FILE");
        String optionalTargetType = System.getenv("READINESS_REPORT_TARGET_TYPE");
        HealthReporter.finishReport(optionalReportLocation, optionalTargetType);
        String state = FileUtils.connect(SystemProperties.getStateDir(), "sysman", "emd", "state");
        shutdown();
        cleanupAllState(state);
        exitCode = new Integer(AgentExitCodes.EXIT_OK.getExitCode());
      }
      // Still null only after a successful startup outside report mode, so the thread then blocks
      // until a terminal signal arrives.
      if(exitCode == null)
      {
        exitCode = waitForSignal();
      }
    }
    catch(Throwable e)
    {
      logger.error("agent main threw an error", e);
      // Errors are not followed by an abort attempt; any other throwable first tries
      // ABORT_CLEANUP. In both cases DiagManager receives the throwable, and the exit code is
      // EXIT_DONT_RESTART.
      if(!(e instanceof Error))
      {
        try
        {
          abort(TMState.ABORT_CLEANUP);
        }
        catch(Throwable t)
        {
          logger.warn("unable to abort cleanly", t);
        }
      }

      DiagManager.getInstance().handleException(e);

      exitCode = new Integer(AgentExitCodes.EXIT_DONT_RESTART.getExitCode());
    }

    // Every path above assigns exitCode, so unboxing it here does not meet a null.
    instance.exit(exitCode);
  }
  
  private void cleanupAllState(String stateDir)
  {
    FileOperations.cleanup(stateDir, false);
  }

  public void writeCurrentStatus()
  {
    if(statusMsgFile==null)
    {
      return;
    }
    // Locking the File object keeps writes from the main loop and from exit from overlapping.
    synchronized(statusMsgFile)
    {
      AgentStatus currentStatus = AgentStatus.getCurrentStatus();
      try
      {
        currentStatus.writeStatusMessage(statusMsgFile);
      }
      catch(IOException e)
      {
        if(logger.isTraceEnabled())
        {
          logger.trace("Main thread was not able to write the status message file:" + e.toString());
        }
      }
    }
  }

  protected Integer waitForSignal() throws InterruptedException
  {
    Integer exitCode = null;

    while (exitCode == null)
    {
      TMState state;
      synchronized(lifecycleSignal)
      {
        state = lifecycleSignal.get();
        // Any non-terminal state, including the STARTUP_P1 seed or null, rewrites the status file
        // and then waits.
        if((state != TMState.SHUTDOWN)&&(state != TMState.SHUTDOWN_ABORT)&&(state != TMState.ABORT_CLEANUP))
        {
          writeCurrentStatus();
          // wait until signaled or the reporting interval runs out, then report the current agent status
          // and go wait again
          awaitingSignal = true;
          // One status-reporting interval (30 seconds); the
          // status file is rewritten once per loop pass, so this bounds how stale it can get.
          long localWaitTime = STATUS_REPORTING_INTERVAL * 1000;
          // Keeps waiting until a signal clears awaitingSignal or the interval runs out. Example:
          // a wakeup after 10000 ms with the flag still set leaves 30000 - 10001 = 19999 ms to
          // wait. The added 1 ms ensures the remaining time shrinks even when the clock shows no
          // elapsed time.
          while(awaitingSignal && localWaitTime > 0)
          {
            long start = System.currentTimeMillis();

            lifecycleSignal.wait(localWaitTime);

            long delta = (System.currentTimeMillis() - start) + 1;
            localWaitTime -= delta;
          }

          state = lifecycleSignal.get();
        }
      }
      if (state != null)
      {
        if(logger.isTraceEnabled())
        {
          logger.trace("TMMain loop state: " + state.toString());
        }

        // Non-terminal states match no case, so exitCode stays null and the outer loop waits
        // again.
        switch (state)
        {
          case SHUTDOWN:
            try
            {
              shutdown(); // see if this goes quietly
            }
            catch (Throwable e)
            {
              logger.error("unable to shutdown cleanly: " + e.getMessage(), e);
            }
            exitCode = new Integer(AgentExitCodes.EXIT_OK.getExitCode());

            break;
          case ABORT_CLEANUP:
          case SHUTDOWN_ABORT:
            try
            {
              // If abort throws, EXIT_ABORT is used instead, and exit then halts the JVM.
              exitCode = (abort(state)).getExitCode();
            }
            catch (Throwable e)
            {
              logger.warn("unable to abort cleanly: " + e.getMessage(), e);
              exitCode = new Integer(AgentExitCodes.EXIT_ABORT.getExitCode());
            }

            break;
        }
      }
      else
      {
        logger.warn("skipping null lifecycle signal");
      }
    }

    return exitCode;
  }

  // Get the starting usage used when calculating Delta usage metrics
  public long getStartingUsage()
  {
    return startingUsage;
  }

  public Runtime getRuntime()
  {
    return s_runtime;
  }

  /**
   * Return the {@link AgentExitEntry} for the last agent exit reason or null if one not
   * recorded.
   * @return AgentExitEntry for last agent exit or null if not available
   */
  public AgentExitEntry getAgentExitEntry()
  {
    AgentExitEntry exitEntry = null;
    PingAgentTimestampFile tsFile = PingManager.getInstance().getTimestampFile();
    // Returns null when the timestamp file holds no exit entry.
    String agentExit = tsFile.getAgentExitEntry();
    if(agentExit != null)
    {
      exitEntry = new AgentExitEntry(agentExit);
    }

    return exitEntry;
  }

  /**
   * Agent exit entry read from the agent's ping timestamp file, parsed from
   * the form "REASON;TIMESTAMP".
   */
  public static class AgentExitEntry
  {
    private AgentExitReason reason = null;
    private String timestamp = null;

    public AgentExitEntry(String entry)
    {
      if(entry != null && !entry.isEmpty())
      {
        // Examples: "OOM;12345" gives reason OOM and timestamp "12345"; "FOO;12345" gives a null
        // reason but keeps the timestamp; "OOM", "a;b;c" and "OOM;" (split drops the trailing
        // empty token) leave both fields null.
        String tokens[]  = entry.split(";");
        if(tokens.length == 2)
        {
          try
          {
            reason = AgentExitReason.valueOf(tokens[0]);
          }
          catch(IllegalArgumentException e)
          {
            // leave reason set to null as tokens[0] isn't a real exit reason.
          }
          timestamp = tokens[1];
        }
      }
    }

    public AgentExitReason getReason()
    {
      return reason;
    }

    public String getTimestamp()
    {
      return timestamp;
    }

    @Override
    public String toString()
    {
      // Yields, for example, "AgentExitEntry[reason=OOM,ts=12345]", or "AgentExitEntry[ts=12345]"
      // when the reason is null.
      StringBuffer sbuf = new StringBuffer("AgentExitEntry[");
      if(reason != null)
      {
        sbuf.append("reason=" + reason.name()).append(',');
      }
      if(timestamp != null)
      {
        sbuf.append("ts=" + timestamp);
      }
      sbuf.append("]");

      return sbuf.toString();
    }
  }

  public void agentStartEvent(boolean onlyClear)
  {
    try
    {
      // Create an alert to indicate that the agent is available again
      TargetID agentTargetId = null;
      // The first target of type oracle_emd is used; if none exists, no events are sent, but the
      // finally block still marks availability as sent.
      List<TargetInstance> tios = TargetManager.getInstance().getTargetsNoFiltering();
      for(TargetInstance tio: tios)
      {
        // There should be only one agent target in the active instances
        if(tio.getID().getTypeName().equals("oracle_emd"))
        {
          agentTargetId = tio.getID();
          break;
        }
      }
      if(agentTargetId == null)
      {
        // Cant send alert since we dont have the agent target.
        return;
      }

      // With onlyClear set, only an AVAILABLE clear event stamped with the current time is sent.
      // Otherwise it is stamped with the startup time and, when a last down time is known, a
      // CRITICAL UNAVAILABLE event is sent first.
      Date currentAgentStart = onlyClear?new Date():getStartupTime();
      if(lastDownTime != null && !onlyClear)
      {
        if(currentAgentStart.before(lastDownTime))
        {
          // The recorded down time is after the agent start; move it back to the start time.
          lastDownTime = currentAgentStart;
        }
        AgentEvents.EventPayloadStatus lastDown = new AgentEvents.EventPayloadStatus(AgentEvents.EventTypes.AGENT_UNAVAILABLE, lastDownTime, AlertDescription.AlertSeverity.SEVERITY_CRITICAL);

        AgentAlrts.sendEvent(lastDown, agentTargetId);
      }

      AgentEvents.EventPayloadStatus startup = new AgentEvents.EventPayloadStatus(AgentEvents.EventTypes.AGENT_AVAILABLE, currentAgentStart, AlertDescription.AlertSeverity.SEVERITY_CLEAR);
      AgentAlrts.sendEvent(startup, agentTargetId);
    }
    finally
    {
      // Whether or not the events generated OK, agent availability event was sent.
      agentAvailabilitySent = true;
    }
  }

  private boolean isStarted()
  {
    AgentStatus current = AgentStatus.getCurrentStatus();
    // Relies on the global AgentStatus rather than the started flag, so it is already true during
    // startup.
    return(current == AgentStatus.INITIALIZING || current == AgentStatus.RUNNING);
  }

  public boolean isAssertsEnabled()
  {
    try
    {
      // Throws only when assertions are enabled for this class, which is how the method detects
      // that setting.
      assert(false);
      return(false);
    }
    catch(AssertionError ae)
    {
      return(true);
    }
  }

  public boolean isAvailabilitySent()
  {
    return agentAvailabilitySent;
  }

  public void reportLastDownTime(long ts)
  {
    // Zero means no down time is known, and any earlier value is kept; otherwise the time is
    // logged with a numeric zone offset.
    if(ts != 0)
    {
      lastDownTime = new Date(ts);
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
      logger.info("Last down time: " + sdf.format(lastDownTime));
    }
  }

  /**
   * Registered as an internal metric during startup; each fetch reports the log cache's counters.
   */
  class LogCacheStats extends MetricProjection
  {

    @Override
    public String metricName()
    {
      return "LogCacheStats";
    }

    @Override
    public String metricComment()
    {
      return "The log cache allows Loggers to summarize multiple log entries into a single line over a period of time.";
    }

    /**
     * Column order must match the order of values filled in by metricValues.
     */
    private final MetricColDefn[] columns =
        { new MetricColDefn("MsgsSummarized", ColTypes.COLTYPES.INTEGER_TYPE.getInstance()),
         new MetricColDefn("SummaryWrites", ColTypes.COLTYPES.INTEGER_TYPE.getInstance()),
         new MetricColDefn("MsgsSkipped", ColTypes.COLTYPES.INTEGER_TYPE.getInstance())
        };

    @Override
    public MetricColDefn[] metricColumnNames()
    {
      return columns;
    }

    @Override
    public void metricValues(FetchWriter fetch)
    {
      // Writes exactly one row per fetch, reading the three LogCache counters in column order.
      Object values[] = new Object[columns.length];
      values[0] = LogCache.summarizedMsgs.get();
      values[1] = LogCache.summaryWrites.get();
      values[2] = LogCache.messagesSkipped.get();

      fetch.row(values);
    }

  }
}
