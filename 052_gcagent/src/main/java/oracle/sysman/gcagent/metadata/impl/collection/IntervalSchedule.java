package oracle.sysman.gcagent.metadata.impl.collection;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.config.Config;
import oracle.sysman.emSDK.agent.config.ConfigProperty;
import oracle.sysman.gcagent.jaxb.targetcol.JaxbIntervalSchedule;
import oracle.sysman.gcagent.metadata.InvalidMetadataException;
import oracle.sysman.gcagent.metadata.lint.LintWriter;
import oracle.sysman.gcagent.task.TaskAccount;
import oracle.sysman.gcagent.task.TaskManager;
import oracle.sysman.gcagent.task.TaskName;
import oracle.sysman.gcagent.task.executor.ResourceManager;
import oracle.sysman.gcagent.task.scheduler.Schedule;
import oracle.sysman.gcagent.tmmain.autotune.AutoTuneMgr;
import oracle.sysman.gcagent.util.diag.DiagKey;
import oracle.sysman.gcagent.util.diag.DiagKeyFilter;
import oracle.sysman.gcagent.util.logging.Logger;
import oracle.sysman.gcagent.util.logging.LoggingManager;
import oracle.sysman.gcagent.util.qa.QALogging;

/**
 * This class holds the IntervalSchedule spec
 */
public class IntervalSchedule implements Schedule
{
  private static final ConfigProperty<Integer> TimeCompressFactor = Config.newIntProperty(
      "TimeCompressFactor", 1);
  /** IntervalExecutionPct is the percentage of the interval that the last execution may take
   * before the following schedule is delayed. If the execution time is at least this pct value
   * of the interval, the following schedule is delayed
   */
  private static final ConfigProperty<Integer> IntervalExecutionPct = Config
      .newIntProperty("_IntervalExecutionPct", 50);
  /** the minimum number of past executions must exist before a throttled
   * task can be delayed */
  private static final ConfigProperty<Integer> THROTTLE_SAMPLE_COUNT = Config.newIntProperty(
      "_throttleSampleCount", 3);

  private static Logger logger = LoggingManager.getLogger(IntervalSchedule.class);
  private static final Logger invalidTimeUnitQALogger = QALogging
      .getQALogger("IntervalSchedule.InvalidTimeUnit");

  /**
   * Both maps are static and shared by every schedule, keyed by collection item name.
   */
  private static ConcurrentHashMap<String, ScheduleDelayStats> scheduleDelays = 
    new ConcurrentHashMap<String, ScheduleDelayStats>();

  private static ConcurrentHashMap<String, ScheduleExceedExpDurStats> scheduleExceedExpDurs = 
    new ConcurrentHashMap<String, ScheduleExceedExpDurStats>();

  private static Map<String, IntervalCategoryStats> categoryStats = 
    new LinkedHashMap<String, IntervalCategoryStats>();

  static {
    // initialize category stats hash.
    // key is category name. remote versions of stats will have _remote suffix
    for (AutoTuneMgr.AutoTuneControl.IntervalCategory intCat : AutoTuneMgr.AutoTuneControl.IntervalCategory
        .values()) {
      // Local entries are inserted before the remote ones, and LinkedHashMap iterates in that
      // order.
      categoryStats.put(intCat.name(), new IntervalCategoryStats(intCat));
    }
    
    // create remote versions
    for (AutoTuneMgr.AutoTuneControl.IntervalCategory intCat : AutoTuneMgr.AutoTuneControl.IntervalCategory
        .values()) {
      categoryStats.put(intCat.name() + "_remote", new IntervalCategoryStats(intCat, true));
    }
  }

  /**
   *
   * @return map of schedule name -> scheduleDelays for those that have been delayed/skipped
   */
  protected static ConcurrentHashMap<String, ScheduleDelayStats> getScheduleDelays()
  {
    return scheduleDelays;
  }

  /**
   *
   * @return map of schedule name -> scheduleExceedExpDurs for those that have been marked as potentially throttled
   */
  protected static ConcurrentHashMap<String, ScheduleExceedExpDurStats> getScheduleExceedExpDurs()
  {
    return scheduleExceedExpDurs;
  }

  /**
   *
   * @return map of category name -> IntervalCategoryStats
   */
  protected static Map<String, IntervalCategoryStats> getIntervalCategoryStats()
  {
    return categoryStats;
  }

  protected static long getInterval(JaxbIntervalSchedule jaxbIntervalSchedule)
    throws InvalidMetadataException {
    // Non-numeric text throws NumberFormatException, not InvalidMetadataException.
    // TimeUnit.toMillis saturates at Long.MAX_VALUE on overflow instead of wrapping.
    long interval = Long.parseLong(jaxbIntervalSchedule.getINTERVAL());
    String sTimeUnit = jaxbIntervalSchedule.getTIMEUNIT();
    if ("Sec".equals(sTimeUnit))
    {
      interval = TimeUnit.SECONDS.toMillis(interval);
    }
    else if ("Min".equals(sTimeUnit))
    {
      interval = TimeUnit.MINUTES.toMillis(interval);
    }
    else if ("Hr".equals(sTimeUnit))
    {
      interval = TimeUnit.HOURS.toMillis(interval);
    }
    else if ("Day".equals(sTimeUnit))
    {
      interval = TimeUnit.DAYS.toMillis(interval);
    }
    else
    {
      invalidTimeUnitQALogger.warn("Invalid time unit " + sTimeUnit
          + "; TimeUnit has to be one of Min, Sec, Day, Hr");
      throw new InvalidMetadataException("Invalid time unit " + sTimeUnit
          + "; TimeUnit has to be one of Min, Sec, Day, Hr");
    }
    return interval;
  }

  private long interval;

  private Date startTime;

  private Date endTime;

  private Date alignTime;

  private Date lastDispatchTime;
  
  private Date scheduledTime;

  private JaxbIntervalSchedule jaxbIntervalSchedule;

  private Date lastCompletedTime;

  private String collectionItemName;

  private boolean isResponse;

  private boolean isFirst = true;

  private TargetID targetId;

  private double expectedElapsed;

  private boolean isRemote = false;

  // for throttling
  private TaskName taskName;

  private TaskAccount account;

  public static class IntervalScheduleDiagKey extends DiagKey
  {
    private CollectionItem.CollectionItemTaskName collectionItemTaskName;

    @DiagKeyFilter
    public String getTargetType()
    {
      return collectionItemTaskName.getTargetId().getTypeName();
    }

    @DiagKeyFilter
    public String getTargetName()
    {
      return collectionItemTaskName.getTargetId().getName();
    }

    @DiagKeyFilter
    public String getCollectionName()
    {
      return collectionItemTaskName.getCollectionName();
    }

    IntervalScheduleDiagKey(CollectionItem.CollectionItemTaskName collectionItemTaskName)
    {
      super(collectionItemTaskName);
      this.collectionItemTaskName = collectionItemTaskName;
    }

  }

  public IntervalSchedule(TaskName taskName, JaxbIntervalSchedule jaxbIntervalSchedule,
      Date startTime, Date endTime, Date alignTime, long offset) throws InvalidMetadataException
  {
    this.taskName = taskName;
    collectionItemName = taskName.getTaskName();
    // The assert is checked only with assertions enabled. Without them, a wrong type fails at the
    // cast below with ClassCastException.
    assert taskName instanceof CollectionItem.CollectionItemTaskName;
    CollectionItem.CollectionItemTaskName collectionItemTaskName = (CollectionItem.CollectionItemTaskName) taskName;
    this.targetId = collectionItemTaskName.getTargetId();
    if (collectionItemTaskName.getTrueCollectionItemName().equals("Response"))
    {
      this.isResponse = true;
    }

    // interval must be greater than 0.
    // determine interval in milliseconds
    long interval = getInterval(jaxbIntervalSchedule);

    // if interval not greater than 0 throw InvalidMetadataException
    if (interval <= 0l)
    {
      throw new InvalidMetadataException("Interval <= 0");
    }
    // account for TimeCompressFactor
    if (TimeCompressFactor.get().intValue() > 1)
    {
      // A factor of 1 or less leaves the interval unchanged. With a factor of 60, 5 minutes
      // (300000 ms) becomes 5000 ms.
      interval = interval / TimeCompressFactor.get().intValue();
    }
    // ensure that interval is not 0
    if (interval <= 0l)
    {
      // Integer division can reach 0 for small intervals, so the result is clamped to 1 ms.
      interval = 1l;
    }
    this.interval = interval;

    // this sets the offset - the first collection for this task
    // after the creation of this schedule will occur that far out.
    if (offset > interval)
    {
      // An offset equal to the interval is kept as is. Larger offsets wrap, so an offset of 150000
      // with an interval of 60000 becomes 30000.
      offset = offset % interval;
    }
    this.startTime =  new Date(System.currentTimeMillis() + offset);

    // if an align time is set, and if the start time is later than the align time
    // set the start time to be the same as align time
    if (alignTime != null && this.startTime.getTime() > alignTime.getTime())
    {
      // An alignTime earlier than now+offset pulls the start back to alignTime.
      this.startTime =  new Date(alignTime.getTime());
    }

    // use the latest of current time and startTime
    if (startTime != null && startTime.getTime() > System.currentTimeMillis())
    {
      // A startTime in the future overrides both the offset and alignTime.
      this.startTime =  (Date) startTime.clone();
    }

    this.endTime =  endTime == null ? null : (Date) endTime.clone();
    this.alignTime =  alignTime == null ? null : (Date) alignTime.clone();

    intervalScheduleDiagKey = new IntervalScheduleDiagKey(collectionItemTaskName);

  }

  /**
   * Holds only the raw spec for lint. The interval stays 0 and the dates, task name and diag key
   * stay null.
   */
  public IntervalSchedule(JaxbIntervalSchedule intervalSchedule)
  {
    this.jaxbIntervalSchedule = intervalSchedule;
  }

  private IntervalScheduleDiagKey intervalScheduleDiagKey;

  /**
   * Carry out intra-doc validation
   */
  public void lint(LintWriter writer)
  {
    // This list of units must stay the same as the one accepted by
    // getInterval(JaxbIntervalSchedule).
    String sTimeUnit = this.jaxbIntervalSchedule.getTIMEUNIT();
    if (!("Sec".equals(sTimeUnit) || "Min".equals(sTimeUnit) || "Hr".equals(sTimeUnit) || "Day"
        .equals(sTimeUnit)))
    {
      writer.recordErrorMessage(
          "ScheduleSpec",
          "IntervalSchedule",
          sTimeUnit,
          "Invalid time unit " + sTimeUnit
              + "; TimeUnit has to be one of Min, Sec, Day, Hr");
    }
  }

  /**
   * Get the interval in the time units specified by the input parameter
   */
  public long getInterval(TimeUnit unit)
  {
    // Conversion truncates, so a 90000 ms interval reads as 1 in MINUTES.
    return unit.convert(this.interval, TimeUnit.MILLISECONDS);
  }

  /**
   * manages the statistics for a particular interval
   *
   */
  static class IntervalCategoryStats {
    AutoTuneMgr.AutoTuneControl.IntervalCategory intCat = null;
    long executionCount = 0;
    double totElapsedSecs = 0.0;
    long overExpectedDurCount = 0;
    double totMultipleOfExpected = 0;
    boolean isRemote = false;

    IntervalCategoryStats(AutoTuneMgr.AutoTuneControl.IntervalCategory intCat) {
      this.intCat = intCat;
    }

    IntervalCategoryStats(AutoTuneMgr.AutoTuneControl.IntervalCategory intCat, boolean isRemote) {
      this(intCat);
      this.isRemote = isRemote;
    }

    public long expectedDuration(long interval) {
      // The category value plus the remote cost is in seconds. Multiplying by 1000 puts it in
      // milliseconds, matching the duration passed to update.
      return (this.intCat.expectedDuration(interval) + (isRemote ? AutoTuneMgr.getInstance().getAutoTuneControl().getRemoteExecCost() : 0)) * 1000;
    }

    /**
     * update the statistics
     *
     * @return ratio of duration/expected if duration exceeds expected, otherwise null
     */
    public synchronized Double update(long interval, long duration) {
      Double overExpected = null;
      long expectedDuration = expectedDuration(interval);
      if (logger.isDebugEnabled()) {
        logger.debug("update for " + this.intCat.name() + ", expDur = " + expectedDuration + ", duration is " + duration);
      }
      executionCount++;
      totElapsedSecs += ((double)duration/1000);
      if (duration > expectedDuration) {
        overExpectedDurCount ++;
        // If the expected duration is 0, any positive duration makes this ratio Infinity.
        overExpected = (double)duration/expectedDuration;
        totMultipleOfExpected += overExpected;
      }
      return overExpected;
    }

    protected long getExecutionCount() {
      return this.executionCount;
    }

    protected double getTotalElapsedSecs() {
      return this.totElapsedSecs;
    }

    protected double getAvgElapsedSecs() {
      // Returns NaN while executionCount is 0.
      return this.totElapsedSecs/this.executionCount;
    }

    protected long getOverExpectedDurCount() {
      return this.overExpectedDurCount;
    }

    protected double getTotalMultipleOfExpected() {
      return this.totMultipleOfExpected;
    }

    protected double getAvgMultipleOfExpected() {
      // Returns NaN until a duration has exceeded the expected one.
      return this.totMultipleOfExpected/this.overExpectedDurCount;
    }

    protected AutoTuneMgr.AutoTuneControl.IntervalCategory getCategory() {
      return this.intCat;
    }

    protected String getName() {
      return this.intCat.name() + (isRemote ? "_remote" : "");
    }

  }

  /**
   * This holds statistics for interval schedules that have had to be delayed due to missed executions
   *
   */
  static class ScheduleDelayStats {
    long skippedCount = 0;
    long delayedCount = 0;
    long lastExecutionTime;
    long executionDuration;
    float pctOfInterval;

    protected long getSkippedCount() {
      return this.skippedCount;
    }

    protected long getDelayedCount() {
      return this.delayedCount;
    }

    protected long getLastExecutionTime() {
      return lastExecutionTime;
    }

    protected void setLastExecutionTime(long lastExecutionTime) {
      this.lastExecutionTime = lastExecutionTime;
    }

    protected long getExecutionDuration() {
      return executionDuration;
    }

    protected void setExecutionDuration(long executionDuration) {
      this.executionDuration = executionDuration;
    }

    protected float getPctOfInterval() {
      return pctOfInterval;
    }

    protected void setPctOfInterval(float pctOfInterval) {
      this.pctOfInterval = pctOfInterval;
    }

    protected ScheduleDelayStats() {
 
    }

    protected void incrementSkipped(long lastExecutionTime, long executionDuration, long interval) {
      computePct(lastExecutionTime, executionDuration, interval);
      skippedCount++;
    }

    protected void incrementDelay(long lastExecutionTime, long executionDuration, long interval) {
      computePct(lastExecutionTime, executionDuration, interval);
      delayedCount++;
    }
    
    private void computePct(long lastExecutionTime, long executionDuration, long interval) {
      this.lastExecutionTime = lastExecutionTime;
      this.executionDuration = executionDuration;
      // For example, a 45000 ms run in a 60000 ms interval records 75.0.
      this.pctOfInterval = ((float)executionDuration/interval) * 100f;
    }

  }

  /**
   * Tracks statistics for interval collection items that appear to have throttled execution
   * due to execution duration exceeding expected for an interval.
   */
  static class ScheduleExceedExpDurStats {
    long overExpectedCount = 0;
    long lastExecutionTime;
    long executionDuration;
    double overageOverExpected;

    protected long getOverExpectedCount() {
      return this.overExpectedCount;
    }

    protected long getLastExecutionTime() {
      return lastExecutionTime;
    }

    protected void setLastExecutionTime(long lastExecutionTime) {
      this.lastExecutionTime = lastExecutionTime;
    }

    protected long getExecutionDuration() {
      return executionDuration;
    }

    protected void setExecutionDuration(long executionDuration) {
      this.executionDuration = executionDuration;
    }

    protected double getOverageOverExpected() {
      return overageOverExpected;
    }

    protected void setOverageOverExpected(double overageOverExpected) {
      this.overageOverExpected = overageOverExpected;
    }

    protected ScheduleExceedExpDurStats() {

    }

    protected void incrementOverExpected(long lastExecutionTime, long executionDuration, double overageOverExpected) {
      this.lastExecutionTime = lastExecutionTime;
      this.executionDuration = executionDuration;
      this.overageOverExpected = overageOverExpected;
      overExpectedCount++;
    }
  }

  /**
   * algorithm determines next schedule time based on "unaligned" interval schedule
   */
  private Date getNextUnaligned()
  {
    long nextTimeMillis = System.currentTimeMillis();
    if (lastCompletedTime != null)
    {
      // This relies on taskDispatched having run before taskCompleted, since lastDispatchTime is
      // dereferenced whenever lastCompletedTime is set.
      long executionDuration = lastCompletedTime.getTime() - lastDispatchTime.getTime();
      Double overExpected = recordIntervalDuration(executionDuration, this.interval);
      if (overExpected != null) {
        // putIfAbsent followed by get makes every schedule with the same collectionItemName share
        // one stats object. Updates lock on that object because its fields are written together.
        scheduleExceedExpDurs.putIfAbsent(collectionItemName, new ScheduleExceedExpDurStats());
        ScheduleExceedExpDurStats scheduleStat = scheduleExceedExpDurs.get(collectionItemName);
        synchronized (scheduleStat) {
          scheduleStat.incrementOverExpected(lastDispatchTime.getTime(), executionDuration, overExpected);
        }
      }
      //
      // There are two thresholds here.
      // 1) If execution duration exceeds the interval, skip the collection
      // 2) if the duration of the collection is at least IntervalExecutionPct of the interval, delay
      // the next scheduled collection until LastCompletedTime + Interval
      //

      // #1 - If execution duration exceeds the interval, skip a collection
      if (executionDuration >= this.interval)
      {
        // A skip is counted when the duration is at least one full interval. The next run is then
        // placed an interval after now, not after the completion time.
        scheduleDelays.putIfAbsent(collectionItemName, new ScheduleDelayStats());
        ScheduleDelayStats scheduleStat = scheduleDelays.get(collectionItemName);
        synchronized (scheduleStat) {
          scheduleStat.incrementSkipped(lastDispatchTime.getTime(), executionDuration, this.interval);
        }
        logger.warn("IntervalSchedule: Skip schedule [" + collectionItemName + "] - skipping due to execution time exceeding interval");
        return new Date(nextTimeMillis + this.interval);
      }

      //
      // #2 - if the duration of the collection is at least IntervalExecutionPct of the interval, delay
      // the next scheduled collection until LastCompletedTime + Interval
      //
      int pct = (int) (((float) executionDuration / this.interval) * 100f);
      // pct is truncated to an int. A 30000 ms run in a 60000 ms interval gives 50, which meets
      // the default of 50 and delays the next run.
      if (pct >= IntervalExecutionPct.get().intValue())
      {
        scheduleDelays.putIfAbsent(collectionItemName, new ScheduleDelayStats());
        ScheduleDelayStats scheduleStat = scheduleDelays.get(collectionItemName);
        synchronized (scheduleStat) {
          scheduleStat.incrementDelay(lastDispatchTime.getTime(), executionDuration, this.interval);
        }
        if (logger.isTraceEnabled())
        {
          logger.trace("IntervalSchedule delaying based on execution pct threshold");
        }
        // A delayed run is measured from completion, not from dispatch. A 40000 ms run in a 60000
        // ms interval completing at T runs next at T+60000.
        return new Date(lastCompletedTime.getTime() + this.interval);
      }
    }

    //
    // check to see if schedule indicates when to start. If the start time is
    // more recent than previous dispatch + interval, schedule the collection for start time
    //
    if (this.startTime != null)
    {
      // Without a skip or delay, the next time is the latest of now, startTime, and last dispatch
      // plus interval.
      nextTimeMillis = Math.max(nextTimeMillis, this.startTime.getTime());
    }
    if (this.lastDispatchTime != null)
    {
      nextTimeMillis = Math.max(lastDispatchTime.getTime() + this.interval, nextTimeMillis);
    }
    return new Date(nextTimeMillis);
  }

  /**
   * passes duration to appropriate category statistics, and returns the amount by which duration is
   * over the expected duration for the interval. Null is returned if duration doesn't exceed expected.
   *
   * @return null if duration doesn't exceed the expected duration for the interval. Otherwise ratio of duration/expected.
   */
  private Double recordIntervalDuration(long duration, long interval) {
    AutoTuneMgr.AutoTuneControl.IntervalCategory intCat = AutoTuneMgr.AutoTuneControl.IntervalCategory.forInterval(interval);

    // The key has to match the names built in the static initializer, with the _remote suffix when
    // this schedule runs remotely.
    IntervalCategoryStats intStats = categoryStats.get(intCat.name() + (isRemote ? "_remote" : ""));
    return intStats.update(interval, duration);
  }

  /**
   * algorithm determines next schedule time based on "aligned" interval schedule
   */
  private Date getNextAligned()
  {
    // start with half interval ago, so that a late start won't cause the scheduler
    // to drop the first execution
    long earliestSchedulableTime = System.currentTimeMillis() - (this.interval / 2);

    // Because earliestSchedulableTime may lie up to half an interval in the past, the returned
    // grid time can be earlier than now. With interval 30 minutes and now at 3:35, the earliest
    // time is 3:20 and 3:25 is returned.
    if (this.startTime != null)
    {
      if (this.startTime.getTime() > earliestSchedulableTime)
      {
        earliestSchedulableTime = this.startTime.getTime();
      }
    }

    if (lastDispatchTime != null)
    {
      // adding 1 before dividing by 2 rounds up.
      long earliestSchedulableTimeBasedOnLastDispatch = lastDispatchTime.getTime()
          + ((this.interval + 1) / 2);
      if (earliestSchedulableTimeBasedOnLastDispatch > earliestSchedulableTime)
      {
        // this is a later time - schedule at least this long after last dispatch time
        earliestSchedulableTime = earliestSchedulableTimeBasedOnLastDispatch;
      }
    }

    //
    // alignTime is a constant, so every schedule request yields times on the
    // same grid. For example, if alignTime is 2:55 and the interval is
    // 30 minutes, the times will be 2:55, 3:25 etc. The first grid time at or
    // after the earliest schedulable time is chosen.
    //
    long n = (earliestSchedulableTime - this.alignTime.getTime()) / this.interval;
    // The division truncates toward zero, so when earliestSchedulableTime is before alignTime the
    // quotient rounds up to a grid point at or after it. When it is after, the test below adds one
    // interval. For example, with alignTime 2:55, interval 30 minutes and earliest 4:10, n is
    // 75/30 = 2, giving 3:55, which is then moved to 4:25.
    long scheduleTime = this.alignTime.getTime() + (n * this.interval);
    if (scheduleTime < earliestSchedulableTime)
    {
      scheduleTime += this.interval;
    }
    return new Date(scheduleTime);
  }

  /**
   * Gets the next scheduled time. If a task throttling delay is appropriate, the returned Date may be delayed
   * as specified in the algorithm
   */
  public synchronized Date getNext()
  {
    Date nextTime;

    // initial execution of a "Response" collection item will be the last completion time
    // plus a random number of milliseconds up to the interval. This is to spread execution.
    if (isResponse && isFirst && lastCompletedTime != null)
    {
      isFirst = false;
      // The offset is uniform over 0..interval ms inclusive. isFirst is cleared only once a
      // completion time exists, so the calls before the first completion take the normal path
      // below. This branch does not check endTime.
      long offset = Math.round(CollectionManager.getInstance().getRandomGenerator().nextDouble() * getInterval(TimeUnit.MILLISECONDS));
      nextTime = new Date(lastCompletedTime.getTime() + offset);
    }
    else
    {
      if (this.alignTime == null)
      {
        nextTime = getNextUnaligned();
      }
      // "aligned" interval schedule
      else
      {
        nextTime = getNextAligned();
      }

      if (endTime != null)
      {
        if (nextTime.after(endTime))
        {
          // Past endTime the schedule ends. scheduledTime keeps its previous value and no
          // throttling delay is applied.
          return null;
        }
      }
    }

    //
    // This is part of the throttling algorithm
    // see if task has run enough times; if so check the average elapsed time
    // if threshold has been exceeded, and the agent is throttled by cpu, delay the next execution
    //
    if (account == null) {
      // The account is looked up on each call until one is found, and then kept for the life of
      // this schedule.
      account = TaskManager.INSTANCE.accountOf(this.taskName);
    }
    if (account != null)
    {
      long samples =  account.getExecutions();
      long mu = account.getAverageElapsedTime(TimeUnit.MILLISECONDS);
      // The sample count must be strictly greater than the setting, so the default of 3 needs at
      // least 4 recorded executions before any delay.
      if (samples > THROTTLE_SAMPLE_COUNT.get().intValue()
          && ResourceManager.getInstance().isThrottled(this.targetId))
      {
        // by how much does the average exceed the expected? the expected value is set via
        // "setExpected". The threshold is defined as a percentage: for example if the
        // threshold is 40 and the average exceeds the expected average by 35% the schedule isn't delayed
        double allowedExpected = expectedElapsed * (1d + ResourceManager.AGENT_RESOURCE_CONSUMPTION_THRESHOLD.get().doubleValue() / 100d);
        if (mu > allowedExpected)
        {
          // expectedElapsed stays 0 until setExpected is called, which makes allowedExpected 0.
          // This check then skips the delay instead of dividing by zero.
          if (allowedExpected > 0) {
            double overage = (mu - allowedExpected) / allowedExpected;
            // how much to delay? as a percent of the interval, where the percent is based on how
            // much the mu exceeds the allowed expected
            double delay = getInterval(TimeUnit.MILLISECONDS)
              * overage;
            if (logger.isDebugEnabled())
            {
              logger.debug("Delaying task " + this.taskName.getTaskName() + " by " + delay
                + " milliseconds: mu/allowedExpected/overage = " + mu + " : " + allowedExpected + " : " + overage);
            }
            ResourceManager.getInstance().inducedDelay(this.targetId, delay);
            // The cast drops any fractional millisecond of the delay.
            nextTime =  new Date((long) (nextTime.getTime() + delay));
          }
        }
      }
    }

    // Stored so that getNextScheduled reports the time last handed out, including any throttling
    // delay.
    scheduledTime = nextTime;
    return nextTime;
  }

  public Date getNextScheduled() {
    return scheduledTime;    
  }

  public void taskDispatched()
  {
    lastDispatchTime =  new Date();
  }

  public void taskCompleted()
  {
    lastCompletedTime =  new Date();
  }

  public void setExpected(double expectedElapsedTime)
  {
    this.expectedElapsed = expectedElapsedTime;
  }

  public void setRemote(boolean isRemote) {
    this.isRemote = isRemote;
  }

  public IntervalScheduleDiagKey getIntervalScheduleDiagKey() {
    return intervalScheduleDiagKey;
  }

}
