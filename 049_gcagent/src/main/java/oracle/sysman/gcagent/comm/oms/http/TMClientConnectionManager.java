/*
 * Tracks HTTP connections that callers borrow, and severs any that are still out when an overdue
 * duration passes (three minutes unless setOverdueDuration changes it). checkOut stores a
 * CheckOutRecord in a weak map and schedules a RepossessTask on a shared daemon timer. startUsing
 * and stopUsing count the threads using the connection and restart that countdown, and checkIn
 * removes the record and cancels the task. When a task fires it first drains the
 * reclaimed-reference queue. It then either schedules a successor while threads remain or severs
 * the connection, and the timer is swapped for a new one whenever scheduling on it throws.
 */
package oracle.sysman.gcagent.comm.oms.http;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import oracle.sysman.emSDK.agent.logging.Loggable;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.gcagent.comm.oms.TMClientTerminus;
import oracle.sysman.gcagent.common.GeneralUtils;
import oracle.sysman.gcagent.common.Holder;
import oracle.sysman.gcagent.common.comm.SeedGenerator;

/**
 * A singleton that keeps track of checked-out HTTP connections, severs the ones
 * held past the overdue duration, and logs terminus references reclaimed by the
 * garbage collector.
 */
public class TMClientConnectionManager
{
  public static TMClientConnectionManager getInstance()
  {
    return s_instance;
  }

  /**
   *  @param cxn not null
   *  @return <b>false</b> only if the connection token is already checked out.
   */
  public boolean checkOut(final TMClientConnectionCommon cxn)
  {
    if (cxn == null)
      throw new IllegalArgumentException("cxn == null");

    boolean canCheckOut = false;
    // The whole check and insert sits under the m_borrowed lock, so two concurrent calls for the
    // same connection cannot both succeed.
    synchronized (m_borrowed)
    {
      if (!m_borrowed.containsKey(cxn))
      {
        if (s_log.isTraceEnabled())
          s_log.trace("checking out connection to agent at " + cxn.getAgentId());

        canCheckOut = true;
        final CheckOutRecord checkOut = new CheckOutRecord(cxn);
        m_borrowed.put(cxn, checkOut);
        long magnitude;
        TimeUnit units;
        // Magnitude and units are read together under the timer holder's lock, which
        // setOverdueDuration also takes, so a pair from two different calls is never mixed; with
        // the defaults the task fires after units.toMillis(3) = 180000 ms.
        synchronized(m_overdueTimer)
        {
          magnitude = m_overdueMagnitude;
          units = m_overdueUnits;
        }
        schedule(checkOut.m_repoTask, units.toMillis(magnitude));
      }
      else
      {
        s_log.info("unable to check out connection to agent at " + cxn.getAgentId() + ": connection already checked out");
      }
    }

    return canCheckOut;
  }

  /**
   * @param cxn not null
   * @see #checkOut(TMClientConnectionCommon)
   */
  public void checkIn(final TMClientConnectionCommon cxn)
  {
    if (cxn == null)
      throw new IllegalArgumentException("cxn == null");

    CheckOutRecord checkOut;
    synchronized (m_borrowed)
    {
      // The record is removed first; its task is cancelled afterwards under the record's own lock,
      // the same lock renew and reschedule take when they replace m_repoTask.
      checkOut = m_borrowed.remove(cxn);
    }

    if (checkOut == null)
    {
      s_log.info("unable to check in connection to agent at " + cxn.getAgentId());
      return;
    }

    if (s_log.isTraceEnabled())
      s_log.trace("checking in connection to agent at " + cxn.getAgentId());
    
    synchronized (checkOut)
    {
    if (checkOut.m_repoTask != null)
    {
      checkOut.m_repoTask.cancel();
      // Nulling the field makes a later reschedule by the cancelled task return early, since the
      // record no longer holds it.
      checkOut.m_repoTask = null;
    }
    }
  }

  public void startUsing(final TMClientConnectionCommon cxn)
  {
    // Counts one more thread using the connection and restarts the overdue countdown; if the
    // connection is not checked out it only logs.
    renew(cxn, true);
  }

  public void stopUsing(final TMClientConnectionCommon cxn)
  {
    // Counts one fewer thread and restarts the countdown; the count must already be above zero,
    // which is asserted.
    renew(cxn, false);
  }

  /**
   * Records which thread checked out a connection, from where and when, and
   * how many threads are currently using it.
   */
  public static class CheckOutRecord
  {
    private String m_agentId;
    private String m_threadName;
    private StackTraceElement[] m_callStack;
    private long m_checkOutTime;
    /**
     * Changed only under the record's lock in renew, but read without that lock by
     * RepossessTask.run.
     */
    private short m_threadsUsing;
    /**
     * The task currently scheduled for this record; renew and reschedule replace it, and checkIn
     * cancels and nulls it.
     */
    private RepossessTask m_repoTask;

    @Override
    public String toString()
    {
      final StringBuffer value = new StringBuffer("{Connection-to: ").append(m_agentId);
      value.append("\n Thread-name: ").append(m_threadName);
      value.append("\n Call-stack: ");

      int callDepth = 0;
      // Elements 0 to 3 are skipped, so a 10-element stack prints its last 6 frames.
      for (final StackTraceElement ste : m_callStack)
        if (callDepth++ > 3) // skip the innermost frames of the check-out machinery
          value.append("\n -> ").append(ste);

      value.append("\n Check-out-time: ").append(MessageFormat.format("{0,date,yyyy-MM-dd HH:mm:ss.SSS}", new Date(m_checkOutTime)));

      // A count of 2 or more is printed as a number; otherwise it prints whether exactly one
      // thread is using the connection.
      if (m_threadsUsing > 1)
        value.append("\n Threads-currently-using: ").append(m_threadsUsing);
      else
        value.append("\n Currently-in-use: " + Boolean.toString(m_threadsUsing == 1));

      return value.append('}').toString();
    }

    CheckOutRecord(final TMClientConnectionCommon cxn)
    {
      m_agentId = cxn.getAgentId();
      m_threadName = Thread.currentThread().getName();
      m_callStack = Thread.currentThread().getStackTrace();
      m_checkOutTime = System.currentTimeMillis();
      // Goes through s_instance because this nested class is static while RepossessTask is an
      // inner class of the manager.
      m_repoTask = s_instance.new RepossessTask(cxn, this);
    }
  }

  /**
   * Severs an overdue connection, or reschedules itself while threads are
   * still using the connection.
   */
  public class RepossessTask extends TimerTask
  {
    @Override
    public void run()
    {
      try
      {
        try
        {
          // The queue is drained on every firing; the finally block makes the
          // reschedule-or-release decision run even if logging throws.
          logReclaimedReferences();
        }
        finally
        {
          // if at least one thread is still using this connection resource...
          if (m_checkOut.m_threadsUsing > 0  && m_cxn.get() != null)
          {
            reschedule();
          }
          else
            release();
        }
      }

      catch (final Throwable t)
      {
        // Catching everything matters because a java.util.Timer thread stops on an uncaught
        // throwable, which cancels every task queued on that timer.
        s_log.warn("unexpected throwable caught; supressing to keep the timer healthy", t);
      }
    }

    RepossessTask(final TMClientConnectionCommon cxn, final CheckOutRecord checkOut)
    {
      m_cxn = new WeakReference<TMClientConnectionCommon>(cxn);
      m_checkOut = checkOut;
    }

    RepossessTask(final RepossessTask repoTask)
    {
      // a fresh weak reference to the same connection
      m_cxn = new WeakReference<TMClientConnectionCommon>(repoTask.m_cxn.get());
      // The copy shares the record, so the thread count and the record's m_repoTask check carry
      // over; if the connection was already collected the new reference is empty and the next run
      // releases.
      m_checkOut = repoTask.m_checkOut;
    }

    private void release()
    {
      final TMClientConnectionCommon cxn = m_cxn.get();
      if (cxn == null)
      {
        // A collected connection cannot be severed, so this branch only logs, and only when
        // threads are still counted on the record.
        if (m_checkOut.m_threadsUsing > 0)
        {
          s_log.info(String.format("%d thread(s) references on GC-ed connection resource", m_checkOut.m_threadsUsing));
          s_log.info(m_checkOut.toString());
        }
      }
      else
      {
        if (s_log.isDebugEnabled())
        {
          s_log.debug("*** releasing connection resource ***");
          s_log.debug(m_checkOut.toString());
        }
        cxn.sever();
      }
      m_cxn.clear();
    }

    private void reschedule()
    {
      long magnitude;
      TimeUnit units;
      synchronized(m_overdueTimer)
      {
        magnitude = m_overdueMagnitude;
        units = m_overdueUnits;
      }
      synchronized (m_checkOut)
      {
        // only the task the record still holds may carry the overdue clock forward
        if (m_checkOut.m_repoTask != this)
          return;
        // The record's lock is held while the successor is created, stored and scheduled, so renew
        // or checkIn cannot swap the task in between.
        final RepossessTask next = new RepossessTask(this);
        m_checkOut.m_repoTask = next;
        schedule(next, units.toMillis(magnitude));
      }
    }

    private final WeakReference<TMClientConnectionCommon> m_cxn;
    private final CheckOutRecord m_checkOut;
  } // end inner class RepossessTask

  public void setOverdueDuration(final long magnitude, final TimeUnit units)
  {
    if (units == null)
      throw new IllegalArgumentException("units == null");
    // A zero or negative magnitude is rejected; the new pair applies only to tasks scheduled after
    // this call, not to ones already pending.
    if (magnitude <= 0)
      throw new IllegalArgumentException("magnitude <= 0L");

    synchronized(m_overdueTimer)
    {
      m_overdueMagnitude = magnitude;
      m_overdueUnits = units;
    }
  }

  public ReferenceQueue<TMClientTerminus> getLoggableReferences()
  {
    // References created with this queue are enqueued by the collector and drained by
    // logReclaimedReferences, which runs only when a RepossessTask fires.
    return m_loggableReferences;
  }

  public String getLocalHostName()
  {
    // Null when the local host name could not be resolved at construction.
    return m_localHostName;
  }

  public SeedGenerator getSeedGenerator()
  {
    return m_seedGenerator;
  }

  public void setSeedGenerator(SeedGenerator seedGenerator)
  {
    GeneralUtils.checkNullArg(seedGenerator, "seedGenerator == null");
    m_seedGenerator = seedGenerator;
  }

  @Override
  public String toString()
  {
    final StringBuilder content = new StringBuilder("All checked-out connections:");
    // Values are copied under the lock and formatted outside it, so a long dump does not hold up
    // checkOut or checkIn.
    final List<CheckOutRecord> checkOuts = new LinkedList<CheckOutRecord>();
    synchronized(m_borrowed)
    {
      checkOuts.addAll(m_borrowed.values());
    }
    for (final CheckOutRecord checkOut : checkOuts)
      content.append('\n').append(checkOut.toString());
    return content.toString();
  }

  private static final long _REGULAR_DUMP_INTERVAL_MAGNITUDE = 30;
  private static final TimeUnit _REGULAR_DUMP_INTERVAL_UNITS = TimeUnit.MINUTES;

  private TMClientConnectionManager()
  {
    // The monitoring dump runs on the same timer as the overdue tasks.
    scheduleMonitoring(m_overdueTimer.get());

    String localHostName = null;
    try
    {
      localHostName = InetAddress.getLocalHost().getCanonicalHostName();
    }
    catch (final UnknownHostException uhe)
    {
      // the local host name stays null
    }
    finally
    {
      m_localHostName = localHostName;
    }
  }

  private void scheduleMonitoring(final Timer timer)
  {
    // Runs immediately, then every 30 minutes (1800000 ms), and writes only when trace logging is
    // enabled.
    timer.schedule(new TimerTask(){
      @Override
      public void run()
      {
        try
        {
          if (s_log.isTraceEnabled())
          {
            s_log.trace(
                MessageFormat.format("Regular dump (every {0,number,integer} {1}) of TMClientConnectionManager...",
                _REGULAR_DUMP_INTERVAL_MAGNITUDE, _REGULAR_DUMP_INTERVAL_UNITS.toString().toLowerCase()));
            s_log.trace(TMClientConnectionManager.this.toString());
          }
        }
        catch (final Throwable t)
        {
          s_log.warn("unexpected throwable caught; supressing to keep the timer healthy", t);
        }
      }
    }, 0, _REGULAR_DUMP_INTERVAL_UNITS.toMillis(_REGULAR_DUMP_INTERVAL_MAGNITUDE));
  }

  private void schedule(final TimerTask task, final long delayMs)
  {
    Timer existingTimer = null;
    try
    {
      // A Timer that has been cancelled throws IllegalStateException from schedule, which leads
      // into the recovery path below.
      existingTimer = m_overdueTimer.get();
      existingTimer.schedule(task, delayMs);
    }
    catch (final Throwable t)
    {
      s_log.warn("recycling the timer", t);

      if (existingTimer != null)
        try
        {
          existingTimer.cancel();
        }
        catch (final Throwable t2)
        {
          s_log.debug("problem cancelling broken timer", t2);
        }

        // The replacement gets its own monitoring dump, because cancelling the old timer discarded
        // the one scheduled there.
        final Timer newTimer = new Timer("TMClientConn.monitoring", true);
        scheduleMonitoring(newTimer);
        // Swapping and scheduling happen under the holder's lock, the same one that guards the
        // overdue duration.
        synchronized(m_overdueTimer)
        {
          m_overdueTimer.set(newTimer);
          newTimer.schedule(task, delayMs);
        }
    }
  }

  private boolean renew(final TMClientConnectionCommon cxn, final boolean startingVsStopping)
  {
    if (cxn == null)
      throw new IllegalArgumentException("cxn == null");

    boolean canRenew = false;
    CheckOutRecord checkOut;
    synchronized (m_borrowed)
    {
      // start by looking for this new token among known (checked-out) tokens
      checkOut = m_borrowed.get(cxn);
    }
    if (checkOut == null)
    {
      s_log.info("unable to renew connection to agent at " + cxn.getAgentId() + ": connection not checked out");
      return canRenew;
    }

    synchronized (checkOut)
    {
    // These assertions run only with assertions enabled; stopping with a zero count trips the
    // second one and prints the record.
    assert checkOut.m_threadsUsing >= 0;
    assert (startingVsStopping || checkOut.m_threadsUsing > 0) : checkOut;
    // When starting, the count rises before the pending task is cancelled; when stopping, it falls
    // only after, so the count holds its larger value across the cancel.
    if (startingVsStopping)
      checkOut.m_threadsUsing++;

    // A false cancel() means the task already ran or was already cancelled; a debug message is the
    // only effect and renewal goes on.
    if (checkOut.m_repoTask == null || !checkOut.m_repoTask.cancel())
      if (s_log.isDebugEnabled())
        s_log.debug("repo task was already cancelled for checkout:\n" + checkOut.toString());

    if (!startingVsStopping)
      checkOut.m_threadsUsing--;

    canRenew = true;
    long magnitude;
    TimeUnit units;
    synchronized(m_overdueTimer)
    {
      magnitude = m_overdueMagnitude;
      units = m_overdueUnits;
      // A copy replaces the old task because a cancelled TimerTask cannot be scheduled again.
      checkOut.m_repoTask = new RepossessTask(checkOut.m_repoTask);
    }
    if (s_log.isTraceEnabled())
      s_log.trace(MessageFormat.format("renewing connection to agent at {0} for {1,number,integer} {2}",
                cxn.getAgentId(), magnitude, units));

    schedule(checkOut.m_repoTask, units.toMillis(magnitude));
    }

    // True whenever the connection had a record; false only when it was not checked out.
    return canRenew;
  }

  /** Logs the terminus references that the garbage collector has enqueued. */
  private void logReclaimedReferences()
  {
    Reference<? extends TMClientTerminus> terminusRef;
    // Polls until the queue is empty; references that are not Loggable are dropped silently, and a
    // failure to log one does not stop the rest.
    while ((terminusRef = m_loggableReferences.poll()) != null)
      if (terminusRef instanceof Loggable)
        try
        {
          ((Loggable) terminusRef).logTo(s_log);
        }
        catch (final Throwable t)
        {
          s_log.error("unable to process (log) reclaimed terminus reference", t);
        }
  }

  /**
   * Weak keys let a record disappear once its connection is garbage collected, even without
   * checkIn; the initial capacity is 50.
   */
  private final Map<TMClientConnectionCommon, CheckOutRecord> m_borrowed = new WeakHashMap<TMClientConnectionCommon, CheckOutRecord>(50);

  private long m_overdueMagnitude = 3;
  private TimeUnit m_overdueUnits = TimeUnit.MINUTES;

  /**
   * The holder object doubles as the lock for m_overdueMagnitude, m_overdueUnits and timer
   * replacement; the timer thread is a daemon, so it does not keep the JVM alive.
   */
  private final Holder<Timer> m_overdueTimer = new Holder<Timer>(new Timer("TMClientConn.overDue", true));

  private final ReferenceQueue<TMClientTerminus> m_loggableReferences = new ReferenceQueue<TMClientTerminus>();

  private final String m_localHostName;
  private SeedGenerator m_seedGenerator;

  /**
   * Created when the class initializes, which also starts the timer and its monitoring dump.
   */
  private static final TMClientConnectionManager s_instance = new TMClientConnectionManager();

  private static final Logger s_log = LoggerFactory.getLogger(TMClientConnectionManager.class);
}
