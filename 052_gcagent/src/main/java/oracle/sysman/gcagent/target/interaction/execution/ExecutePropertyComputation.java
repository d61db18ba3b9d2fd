/*
 * Runs one dynamic property computation, either through a query descriptor and its fetchlet or
 * through an execution descriptor, with an optional timeout, and records how long it took. Each
 * finished run becomes a DPExecutionKey that is appended to two static lists, dpCost and dpRollup,
 * and its TimeEvent is also filed under the executor thread slot in threadEvents. All three
 * structures are read and written only while holding the dpCost monitor. The nested metric
 * projections and chart builders read them to report raw costs, per-type statistics, overlap
 * counts and per-slot thread utilization. A public constructor sets up exactly one execution path,
 * call() runs it, and cancel() or isInterruptible() may be asked about it while it runs.
 */
package oracle.sysman.gcagent.target.interaction.execution;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.TimeUnit;

import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.config.Config;
import oracle.sysman.emSDK.agent.config.ConfigProperty;
import oracle.sysman.emSDK.agent.fetchlet.InterruptableFetchlet;
import oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException;
import oracle.sysman.emSDK.diagkit.ColTypes.COLTYPES;
import oracle.sysman.gcagent.common.BaseStatistic;
import oracle.sysman.gcagent.common.TimeSeriesData;
import oracle.sysman.gcagent.common.TimeSeriesData.TimeEvent;
import oracle.sysman.gcagent.metadata.FetchWriter;
import oracle.sysman.gcagent.metadata.MetricColDefn;
import oracle.sysman.gcagent.metadata.MetricProjection;
import oracle.sysman.gcagent.metadata.TargetInstance;
import oracle.sysman.gcagent.metadata.chart.MetricChartBuilder;
import oracle.sysman.gcagent.metadata.chart.MetricLineChartBuilder;
import oracle.sysman.gcagent.metadata.chart.MetricPieChartBuilder;
import oracle.sysman.gcagent.metadata.impl.datacollection.ExecutionDesc;
import oracle.sysman.gcagent.metadata.impl.datacollection.MetadataCache;
import oracle.sysman.gcagent.metadata.impl.datacollection.QueryDescriptor;
import oracle.sysman.gcagent.target.interaction.execution.ExecuteTask.ExecutionResult;
import oracle.sysman.gcagent.task.Action;
import oracle.sysman.gcagent.task.CurrentTask;
import oracle.sysman.gcagent.task.executor.TaskExecutors;
import oracle.sysman.gcagent.tmmain.TMMain;
import oracle.sysman.gcagent.util.TimeoutException;
import oracle.sysman.gcagent.util.logging.Logger;
import oracle.sysman.gcagent.util.logging.LoggingManager;

public class ExecutePropertyComputation implements Action<ExecuteTask.ExecutionResult>
{

  private static Logger                             logger                = LoggingManager.getLogger(ExecutePropertyComputation.class);
  /**
   * Every completed execution in completion order; entries whose end time is older than DURATION
   * minutes are trimmed from the head after each call, so this holds a sliding window of raw data.
   */
  private static List<DPExecutionKey>               dpCost                = new LinkedList<ExecutePropertyComputation.DPExecutionKey>();
  /**
   * Same keys as dpCost but never trimmed by age; DPRollupMetric empties it after a collection
   * that is not RTM, so it accumulates runs between two such collections.
   */
  private static List<DPExecutionKey>               dpRollup              = new LinkedList<ExecutePropertyComputation.DPExecutionKey>();
  /**
   * Maps an executor thread slot to the time events run on that slot, oldest first; a plain
   * HashMap, so it is guarded by the dpCost monitor like the lists.
   */
  private static  HashMap<Integer, List<TimeEvent>> threadEvents          = new HashMap<Integer, List<TimeEvent>>();
  /**
   * Window length in minutes, default 60, used both for trimming old data and for the "last N
   * minutes" charts.
   */
  private static final ConfigProperty<Integer>      DURATION              = Config.newIntProperty("_DPChartDuration", 60);

  private QueryDescriptor                           qd;
  private ExecutionDesc                             ed;
  private TargetInstance                            targetInstance;
  private String                                    dynamicPropertyName;
  /**
   * Created only inside call() on the query-descriptor path, so cancel() finds it null, and
   * returns false, until call() has reached that point.
   */
  FetchletFactory                                   fetchletFactory;
  /**
   * Timeout in seconds; zero or negative means call() schedules no cancellation.
   */
  private int                                       timeout;
  List<String>                                      propNames;
  private ExecuteTask                               executeTask;

  /**
   * Query-descriptor path: the target comes from the descriptor and propNames is passed through to
   * the execution in call().
   */
  public ExecutePropertyComputation(final QueryDescriptor qd, final int timeout, final String dynamicPropertyName,
                                    final List<String> propNames)
  {
    this(qd.getTargetInstance(), dynamicPropertyName, timeout);
    this.qd = qd;
    this.propNames = propNames;
    executeTask = ExecuteTask.createDPQueryDescriptor(qd, dynamicPropertyName);
  }

  /**
   * Execution-descriptor path; propNames stays null because this path does not use it.
   */
  public ExecutePropertyComputation(final ExecutionDesc ed, final int timeout, final String dynamicPropertyName)
  {
    this(ed.getTargetInstance(), dynamicPropertyName, timeout);
    this.ed = ed;
    executeTask = ExecuteTask.createDPExecutionDesc(ed, dynamicPropertyName);
  }

  /**
   * Shared by both public constructors; qd and ed remain null here and each caller sets exactly
   * one of them.
   */
  private ExecutePropertyComputation(final TargetInstance targetInstance, final String dynamicPropertyName,
                                     final int timeout)
  {
    super();
    this.targetInstance = targetInstance;
    this.dynamicPropertyName = dynamicPropertyName;
    this.timeout = timeout;
  }

  @Override
  public boolean cancel()
  {
    // The execution-descriptor path delegates interruption entirely to the ExecuteTask.
    if (ed != null)
    {
      return executeTask.interruptExecutionDescriptor(ed);
    }
    else if (fetchletFactory != null && fetchletFactory.getFetchlet() instanceof InterruptableFetchlet)
    {
      // Only fetchlets implementing InterruptableFetchlet can be stopped; any other fetchlet falls
      // through to return false.
      final InterruptableFetchlet interruptFetchlet = (InterruptableFetchlet) fetchletFactory.getFetchlet();
      try
      {
        return interruptFetchlet.interruptFetchlet();
      }
      catch (FetchletException e)
      {
        // A failed interrupt is logged and reported as not cancelled rather than thrown to the
        // caller.
        logger.error("cancel: fetchletException", e);
      }
    }

    return false;
  }

  @Override
  public boolean isInterruptible()
  {
    if (ed != null)
    {
      return executeTask.isInterruptableExecutionDescriptor(ed);
    }
    // Decided from the fetchlet id alone, so this answer is available before call() has built the
    // fetchlet factory.
    return FetchletFactory.isFetchletInterruptable(targetInstance, qd.getFetchletId());
  }

  /**
   * Identity of one execution: target, property name and the time span it ran in; equal keys need
   * all three to match.
   */
  static class DPExecutionKey
  {
    TargetID targetId;
    String dpName;
    TimeEvent timeEvent;
    private int hashCode;

    public DPExecutionKey(final TargetID targetId, final String dpName, final TimeEvent timeEvent)
    {
      this.targetId = targetId;
      this.dpName = MetadataCache.store(dpName);
      this.timeEvent = timeEvent;
      // Hash is computed once from the constructor arguments, e.g. target hash 10, name hash 3 and
      // event hash 7 give 10 + 93 + 7 = 110.
      hashCode = targetId.hashCode() + 31 * dpName.hashCode() + timeEvent.hashCode();
    }

    @Override
    public int hashCode()
    {
      return hashCode;
    }

    @Override
    public boolean equals(final Object obj)
    {
      if (this == obj)
      {
        return true;
      }
      if (obj == null)
      {
        return false;
      }
      if (!(obj instanceof DPExecutionKey))
      {
        return false;
      }
      final DPExecutionKey other = (DPExecutionKey) obj;
      if (dpName == null)
      {
        if (other.dpName != null)
        {
          return false;
        }
      }
      else if (!dpName.equals(other.dpName))
      {
        return false;
      }
      if (targetId == null)
      {
        if (other.targetId != null)
        {
          return false;
        }
      }
      else if (!targetId.equals(other.targetId))
      {
        return false;
      }
      // The time event is compared without a null check, so two keys with equal target and name
      // still differ when their spans differ.
      if (!timeEvent.equals(other.timeEvent))
      {
        return false;
      }
      return true;
    }

    public TargetID getTargetId()
    {
      return targetId;
    }

    public String getDpName()
    {
      return dpName;
    }

    public Date getStartTime()
    {
      // Converts the millisecond start timestamp into a Date for the metric columns.
      return new Date(timeEvent.getStartTS());
    }

    public long getDuration()
    {
      return timeEvent.getDuration();
    }

    public TimeEvent getTimeEvent()
    {
      return timeEvent;
    }
  }

  /**
   * Line chart of how many executions overlapped in each second of a window, computed from a
   * snapshot of dpCost taken in the constructor, so later rendering needs no lock.
   */
  private abstract static class DPChart extends MetricLineChartBuilder<Integer>
  {
    private TimeSeriesData timeSeriesData;
    private long startTS;
    protected int duration;
    private int options;

    DPChart(final long startTS, final long endTS, int options)
    {
      this(startTS, endTS, options, 0);
    }

    DPChart(final long startTS, final long endTS, int options, int duration)
    {
      this.startTS = startTS;
      this.duration = duration;
      this.options = options;
      synchronized (dpCost)
      {
        // filter relevant events only to save iterations
        timeSeriesData = new TimeSeriesData(filter(dpCost, startTS, endTS), startTS, endTS, options);
      }
    }

    private List<TimeEvent> filter(final List<DPExecutionKey> dpCost, final long startTS, final long endTS)
    {
      // Sized to the full list as an upper bound on how many events can match.
      final List<TimeEvent> newEvents = new ArrayList<TimeEvent>(dpCost.size());
      for (final DPExecutionKey key : dpCost)
      {
        if (key.getTimeEvent().isBetween(startTS, endTS))
        {
          newEvents.add(key.getTimeEvent());
        }
      }
      return newEvents;
    }

    @Override
    public Map<String, List<Integer>> getLineChartElements()
    {
      final Map<String, List<Integer>> elements = new HashMap<String, List<Integer>>();

      // Values follow the iteration order of the overlap map; getGroupNames walks the same map's
      // keys, which keeps labels and points aligned.
      elements.put("DP Overlaps", new LinkedList<Integer>(timeSeriesData.getOverlapCounts().values()));

      // Bit value 2 of options adds a remaining-task series: DPStartup passes 3 and gets it,
      // DPLastNMinutes passes 1 and does not.
      if ((options & 2) == 2)
      {
        elements.put("Remaining Task Counts",
                     new LinkedList<Integer>(timeSeriesData.getRemainingTaskCounts().values()));
      }
      return elements;
    }

    @Override
    public List<String> getGroupNames(final Map<String, List<Integer>> elements)
    {
      // Map keys are in seconds, so the millisecond start is reduced to seconds and labels count
      // from the window start, e.g. start 1,000,500 ms gives 1000 and key 1005 becomes "5".
      final long startTime = startTS / 1000;
      final ArrayList<String> names = new ArrayList<String>();
      for (final Long second : timeSeriesData.getOverlapCounts().keySet())
      {
        names.add(Long.toString(second - startTime));
      }
      return names;
    }

    @Override
    public int getRefreshRate()
    {
      return 0;
    }

    @Override
    public String getYaxisTitle()
    {
      return "Dynamic Properties";
    }

    @Override
    public String getXaxisTitle()
    {
      return "Time in Seconds";
    }
  }

  /**
   * Covers the span from agent startup to startup completion, with the extra remaining-task series
   * enabled.
   */
  private static class DPStartup extends DPChart
  {
    DPStartup(final long startTS, final long endTS)
    {
      super(startTS, endTS, 3);
    }

    @Override
    public String getChartName()
    {
      return "Startup dynamic property parallelism";
    }

    @Override
    public String getChartDescription()
    {
      return "The number of dynamic properties running at the same time for any "
             + "given second during startup";
    }

    @Override
    public String getChartTitle()
    {
      return "Agent startup DP parallelism";
    }

  }

  /**
   * The window itself is supplied by the caller; duration is only used in the chart's text.
   */
  private static class DPLastNMinutes extends DPChart
  {
    DPLastNMinutes(final long startTS, final long endTS, int duration)
    {
      super(startTS, endTS, 1, duration);
    }

    @Override
    public String getChartName()
    {
      return "Dynamic property parallelism over the last " + duration + " minutes";
    }

    @Override
    public String getChartDescription()
    {
      return "The number of dynamic properties running at the same time for any "
             + "given second during the last " + duration + " minutes";
    }

    @Override
    public String getChartTitle()
    {
      return "DP parallelism";
    }

  }

  /**
   * Line chart of percentage utilization with one series per executor thread slot, each built from
   * that slot's events within the window.
   */
  private static abstract class DPPctUsed extends MetricLineChartBuilder<Float>
  {
    private TimeSeriesData             timeSeriesData;
    private long                       startTS;
    Map<String, List<Float>>           elements = new HashMap<String, List<Float>>();
    protected int                      duration;

    DPPctUsed(final long startTS, final long endTS)
    {
      this(startTS, endTS, 0);
    }

    DPPctUsed(final long startTS, final long endTS, int duration)
    {
      this.startTS = startTS;
      this.duration = duration;
      // threadEvents is changed by call() under this same monitor, so it is iterated only while
      // holding it.
      synchronized (dpCost)
      {
        for (final Entry<Integer, List<TimeEvent>> e : threadEvents.entrySet())
        {
          final List<TimeEvent> filteredList = filter(e.getValue(), startTS, endTS);
          // Reassigned for every slot, so after the loop only the last slot's data remains, and
          // getGroupNames uses it for labels; it stays null when no slot has events.
          timeSeriesData = new TimeSeriesData(filteredList, startTS, endTS,
                                              4);
          // Series are keyed by the slot number as text, e.g. slot 2 gives the series "2".
          elements.put(Integer.toString(e.getKey()),
                       new LinkedList<Float>(timeSeriesData.getPctUsed().values()));
        }
      }
    }

    @Override
    public Map<String, List<Float>> getLineChartElements()
    {

      return elements;
    }

    @Override
    public List<String> getGroupNames(final Map<String, List<Float>> elements)
    {
      // use agent startup time
      final long startTime = TMMain.getInstance().getStartupTime().getTime()
                             / 1000;
      final ArrayList<String> names = new ArrayList<String>();
      // With no recorded slots no series exist, so an empty label list is returned.
      if (timeSeriesData == null)
      {
        return names;
      }
      for (final Long second : timeSeriesData.getPctUsed().keySet())
      {
        names.add(Long.toString(second - startTime));
      }
      return names;
    }

    @Override
    public int getRefreshRate()
    {
      return 0;
    }

    /**
     * Same window test as DPChart.filter, but applied per slot list.
     */
    private List<TimeEvent> filter(final List<TimeEvent> events, final long startTS, final long endTS)
    {
      final List<TimeEvent> newEvents = new LinkedList<TimeEvent>();
      for (final TimeEvent event : events)
      {
        if (event.isBetween(startTS, endTS))
        {
          newEvents.add(event);
        }
      }
      return newEvents;
    }

    @Override
    public String getYaxisTitle()
    {
      return "% utilization";
    }

    @Override
    public String getXaxisTitle()
    {
      return "Time in Seconds";
    }
  }

  /**
   * Utilization from agent startup to startup completion.
   */
  private static class DPPctUsedStartup extends DPPctUsed
  {
    DPPctUsedStartup(final long startTS, final long endTS)
    {
      super(startTS, endTS);
    }

    @Override
    public String getChartName()
    {
      return "DP thread utilization during startup";
    }

    @Override
    public String getChartDescription()
    {
      return "DP thread utilization during agent startup";
    }

    @Override
    public String getChartTitle()
    {
      return "DP thread utilization during agent startup";
    }

  }

  /**
   * Utilization over a caller-supplied recent window; duration appears only in the text.
   */
  private static class DPPctUsedLastNMinutes extends DPPctUsed
  {
    DPPctUsedLastNMinutes(final long startTS, final long endTS, int duration)
    {
      super(startTS, endTS, duration);
    }

    @Override
    public String getChartName()
    {
      return "DP thread utilization over last " + duration + " minutes";
    }

    @Override
    public String getChartDescription()
    {
      return "DP thread utilization during last " + duration + " minutes";
    }

    @Override
    public String getChartTitle()
    {
      return "DP thread utilization during last " + duration + " minutes";
    }

  }

  // DP thread events for thread utilization
  public static class DpThreadEvents extends MetricProjection
  {
    private final MetricColDefn[] columns = new MetricColDefn[]
        {
        new MetricColDefn("ThreadSlot", COLTYPES.INTEGER_TYPE.getInstance()),
        new MetricColDefn("StartTS", COLTYPES.DATE_TYPE.getInstance()),
        new MetricColDefn("EndTS", COLTYPES.DATE_TYPE.getInstance())
        };

    @Override
    public String metricName()
    {
      return "DPThreadEvents";
    }

    @Override
    public MetricColDefn[] metricColumnNames()
    {
      return columns;
    }

    @Override
    public void metricValues(final FetchWriter fetch)
    {
      synchronized (dpCost)
      {
        for (final Entry<Integer, List<TimeEvent>> e : threadEvents.entrySet())
        {
          // One array per slot: the slot column is set once and the two timestamps are overwritten
          // for each event before the row is written.
          final Object[] values = new Object[3];
          values[0] = e.getKey();
          final List<TimeEvent> events = e.getValue();
          for (final TimeEvent timeEvent : events)
          {
            values[1] = new Date(timeEvent.getStartTS());
            values[2] = new Date(timeEvent.getEndTS());
            fetch.row(values);
          }
        }
      }
    }

    @Override
    public String metricComment()
    {
      return "Dynamic property computation raw thread event data";
    }

  }

  // DPCost metric with up to DURATION minutes of raw data
  public static class DPCostMetric extends MetricProjection
  {
    private final MetricColDefn[] columns = new MetricColDefn[]
        {
        new MetricColDefn("TargetId", COLTYPES.TARGETID_TYPE.getInstance()),
        new MetricColDefn("DynamicPropertyName", COLTYPES.STRING_TYPE.getInstance()),
        new MetricColDefn("StartTime", COLTYPES.DATE_TYPE.getInstance()),
        new MetricColDefn("Cost[ms]", COLTYPES.FLOAT_TYPE.getInstance()),
        new MetricColDefn("StartTS", COLTYPES.DATE_TYPE.getInstance()),
        new MetricColDefn("EndTS", COLTYPES.DATE_TYPE.getInstance())
        };

    @Override
    public String metricName()
    {
      return "DynamicPropertyExecutionCost";
    }

    @Override
    public MetricColDefn[] metricColumnNames()
    {
      return columns;
    }

    @Override
    public String metricComment()
    {

      return "Dynamic property cost by target instance";
    }

    @Override
    public List<MetricChartBuilder> getMetricCharts()
    {
      // Holds five charts: the cost pie, two overlap charts and two utilization charts.
      final ArrayList<MetricChartBuilder> chartsLibrary = new ArrayList<MetricChartBuilder>(5);
      final MetricPieChartBuilder<Long> dpCostChart = new MetricPieChartBuilder<Long>() {

        @Override
        public String getChartName()
        {
          return "DPCost";
        }

        @Override
        public String getChartDescription()
        {
          return "A pie chart showing the top consuming dynamic properties "
                 + "execution cost in time";
        }

        @Override
        public Map<String, Long> getPieChartElements()
        {
          final Map<String, Long> chartElements = new HashMap<String, Long>();
          synchronized (dpCost)
          {
            for (final DPExecutionKey key : dpCost)
            {
              // Target and property name are concatenated into one label; repeated runs of the
              // same pair overwrite the map entry, so the pie shows the last stored run's duration
              // rather than a sum.
              chartElements.put(key.getTargetId() + key.getDpName(), key.getDuration());
            }
          }
          return chartElements;
        }

        @Override
        public String getChartTitle()
        {
          return "Most expensive dynamic properties";
        }

        @Override
        public int getRefreshRate()
        {
          return 0;
        }

      };
      chartsLibrary.add(dpCostChart);

      // Startup charts span the agent's startup time to its startup completion time.
      chartsLibrary.add(new DPStartup(TMMain.getInstance().getStartupTime().getTime(),
                                      TMMain.getInstance().getStartupCompletionTime().getTime()));
      // The window starts DURATION minutes ago but never before agent startup, e.g. with DURATION
      // 60 and an agent up for 20 minutes it starts at startup.
      chartsLibrary.add(new DPLastNMinutes(Math.max(System.currentTimeMillis()
                                                        - DURATION.get() * 60 * 1000,
                                                    TMMain.getInstance().getStartupTime().getTime()),
                                           System.currentTimeMillis(), DURATION.get()));
      chartsLibrary.add(new DPPctUsedStartup(TMMain.getInstance().getStartupTime().getTime(),
                                             TMMain.getInstance().getStartupCompletionTime().getTime()));
      chartsLibrary.add(new DPPctUsedLastNMinutes(Math.max(System.currentTimeMillis()
                                                               - DURATION.get() * 60 * 1000,
                                                           TMMain.getInstance().getStartupTime().getTime()),
                                                  System.currentTimeMillis(),
                                                  DURATION.get()));
      return chartsLibrary;
    }

    @Override
    public List<MetricColDefn> metricSortColumns()
    {
      // Rows are ordered by the Cost[ms] column, which sortOrder makes descending.
      return Collections.singletonList(columns[3]);
    }

    @Override
    public int sortOrder()
    {
      // descending
      return -1;
    }

    @Override
    public boolean renderMultipleCharts()
    {
      return false;
    }

    @Override
    public void metricValues(final FetchWriter fetch)
    {

      synchronized (dpCost)
      {
        for (final DPExecutionKey key : dpCost)
        {
          final Object[] values = new Object[6];
          values[0] = key.getTargetId();
          values[1] = key.getDpName();
          values[2] = key.getStartTime();
          // The millisecond duration is widened to float to match the FLOAT column type.
          final float val = key.getDuration();
          values[3] = val;
          // StartTime and StartTS hold the same instant; EndTS completes the span.
          values[4] = new Date(key.getTimeEvent().getStartTS());
          values[5] = new Date(key.getTimeEvent().getEndTS());
          fetch.row(values);
        }
      }
    }
  }

  /**
   * Grouping key for the rollup: target type plus property name, hashed as one string such as
   * "host:name".
   */
  private static class TypeKey
  {

    String type;
    String dpName;
    private int hashcode;

    protected TypeKey(final String type, final String dpName)
    {
      this.type = type;
      this.dpName = dpName;
      this.hashcode = (type + ":" + dpName).hashCode();
    }

    protected String getType()
    {
      return type;
    }

    protected String getDpName()
    {
      return dpName;
    }

    @Override
    public int hashCode()
    {
      return hashcode;
    }

    @Override
    public boolean equals(final Object obj)
    {
      if (this == obj)
      {
        return true;
      }
      if (obj == null)
      {
        return false;
      }
      if (!(obj instanceof TypeKey))
      {
        return false;
      }
      final TypeKey k2 = (TypeKey) obj;

      // Compares both fields with equals, which assumes neither is null.
      return type.equals(k2.type) && dpName.equals(k2.dpName);
    }

  }

  // metric to aggregate all dynamic property cost by target type
  public static class DPRollupMetric extends MetricProjection
  {
    private static final MetricColDefn[] columns = new MetricColDefn[]
        {
        new MetricColDefn("TargetType", COLTYPES.STRING_TYPE.getInstance()),
        new MetricColDefn("DynamicPropertyName", COLTYPES.STRING_TYPE.getInstance()),
        new MetricColDefn("ExecutionCount", COLTYPES.INTEGER_TYPE.getInstance()),
        new MetricColDefn("Min[ms]", COLTYPES.DOUBLE_TYPE.getInstance()),
        new MetricColDefn("Avg[ms]", COLTYPES.DOUBLE_TYPE.getInstance()),
        new MetricColDefn("Max[ms]", COLTYPES.DOUBLE_TYPE.getInstance())
        };

    @Override
    public String metricName()
    {
      return "DynamicPropertyRollup";
    }

    @Override
    public MetricColDefn[] metricColumnNames()
    {
      return columns;
    }

    @Override
    public List<MetricColDefn> metricSortColumns()
    {
      // Sorted by type, then property name, then the Max[ms] column.
      final ArrayList<MetricColDefn> sortCols = new ArrayList<MetricColDefn>(3);
      sortCols.add(columns[0]);
      sortCols.add(columns[1]);
      sortCols.add(columns[5]);
      return sortCols;
    }

    @Override
    public void metricValues(final FetchWriter fetch)
    {
      // Aggregation happens under the lock, while rows are written after releasing it, so
      // FetchWriter calls never hold the shared monitor.
      final HashMap<TypeKey, BaseStatistic> rollUp = new HashMap<TypeKey, BaseStatistic>();
      synchronized (dpCost)
      {
        for (final DPExecutionKey dpExecutionKey : dpRollup)
        {
          final TypeKey key = new TypeKey(dpExecutionKey.getTargetId().getTypeName(),
                                          dpExecutionKey.getDpName());
          BaseStatistic stat = rollUp.get(key);
          // The first run of a type and name pair creates its statistic; later runs add samples to
          // it.
          if (stat == null)
          {
            stat = new BaseStatistic();
            rollUp.put(key, stat);
          }
          stat.addSample(dpExecutionKey.getDuration());
        }
        // RTM collections read without consuming; any other collection empties dpRollup so the
        // next one reports only runs finished since.
        if (!fetch.isCollectionRTM())
        {
          dpRollup.clear();
        }
      }
      for (final Entry<TypeKey, BaseStatistic> e : rollUp.entrySet())
      {
        final TypeKey key = e.getKey();
        final BaseStatistic stat = e.getValue();
        final Object[] values = new Object[columns.length];
        values[0] = key.getType();
        values[1] = key.getDpName();
        values[2] = stat.getSampleCnt();
        values[3] = stat.getMinValue();
        values[4] = stat.getMean();
        values[5] = stat.getMaxValue();
        fetch.row(values);
      }
    }

    @Override
    public String metricComment()
    {
      return "DP execution cost statistics rolled up by type/name";
    }

  }

  /**
   * Schedules the optional timeout, runs the chosen path, and records the run's span only if it
   * returns normally; an exception skips all bookkeeping.
   */
  @Override
  public ExecutionResult call() throws Exception
  {
    if (timeout > 0)
    {
      // Cancels the current task after the timeout and passes a TimeoutException naming the
      // property and the limit.
      CurrentTask.cancelAfter(timeout, TimeUnit.SECONDS,
                              new TimeoutException("Timeout for " + dynamicPropertyName + ": " + timeout + " "
                                                   + TimeUnit.SECONDS));
    }

    // Taken after scheduling the timeout, so the recorded span covers only the execution itself.
    long startTS = System.currentTimeMillis();

    ExecuteTask.ExecutionResult executionResult;
    if (qd != null)
    {
      // Stored in the field before executing so that cancel() can reach the fetchlet while the
      // execution runs.
      fetchletFactory = new FetchletFactory(qd.getFetchletId(), qd.getTargetInstance(), null);
      executionResult = executeTask.executeDPQueryDescriptor(qd, fetchletFactory, dynamicPropertyName, propNames);
    }
    else if (ed != null)
    {
      executionResult = executeTask.executeDPExecutionDesc(ed, dynamicPropertyName);
    }
    else
      throw new IllegalStateException("not initialized");

    synchronized (dpCost)
    {
      // The end time is read inside the lock, so keys reach dpCost in order of end time, which the
      // head-only purge relies on.
      long endTS = System.currentTimeMillis();
      final TimeEvent timeEvent = new TimeEvent(startTS, endTS);
      final DPExecutionKey key = new DPExecutionKey(targetInstance.getID(), dynamicPropertyName, timeEvent);
      dpCost.add(key);
      dpRollup.add(key);

      // add raw data for the thread utilization chart
      int slot = TaskExecutors.getExecutor(TaskExecutors.DYNAMIC_PROPS2)
                              .getActiveThreadSlot(Thread.currentThread().getId());
      List<TimeEvent> events = ExecutePropertyComputation.threadEvents.get(slot);
      if (events == null)
      {
        // First event for a slot creates its list.
        events = new LinkedList<TimeSeriesData.TimeEvent>();
        ExecutePropertyComputation.threadEvents.put(slot, events);
      }
      events.add(timeEvent);
      // Both purges run under the lock held here, after the new event is added.
      purgeOldEvents(events);
      purgeOldDpCost();
    }

    return executionResult;
  }

  // remove leading dpCost entries that finished more than DURATION minutes ago
  private void purgeOldDpCost()
  {
    long threshold = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(DURATION.get());
    Iterator<DPExecutionKey> it = dpCost.iterator(); 
    while (it.hasNext()) {
      DPExecutionKey key = it.next();
      if (key.getTimeEvent().getEndTS() > threshold)
      {
        break;
      }
      else
      {
        it.remove();
      }
    }
  }

  private void purgeOldEvents(final List<TimeEvent> events)
  {
    // A list with a single event is left as is even when that event is old.
    if (events.size() < 2)
    {
      // don't let any event list go empty
      return;
    }
    long threshold = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(DURATION.get());
    Iterator<TimeEvent> it = events.iterator();
    // The list is in append order, so stopping at the first recent event keeps it and everything
    // after it; the event just added ended moments ago and normally stops the scan.
    while (it.hasNext()) {
      TimeEvent event = it.next();
      if (event.getEndTS() > threshold)
      {
        break;
      }
      else
      {
        it.remove();
      }
    }
  }

}
