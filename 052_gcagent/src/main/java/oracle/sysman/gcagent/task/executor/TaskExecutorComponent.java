/*
 * Starts and stops the agent's task executor pools and publishes internal metrics about the tasks
 * they run. tmNotifier maps each lifecycle state to startup, shutdownNow or shutdown for one
 * executor step id, and the started array keeps a step from being started or stopped twice. Step 0
 * also registers the metric projections, the TaskRollup statistic and the scheduler KPI. Task
 * completions enter through updateTaskStat into TaskRollups, whose snapshots feed charts and
 * SchedulerKPI, and TaskRuntimeMetric pushes per-thread usage into the shared TaskPoolStats
 * history. Most projections read TaskManager.INSTANCE task statistics at fetch time, and
 * serializeAccountRecords writes the same accounts to a stream.
 */
package oracle.sysman.gcagent.task.executor;

import static oracle.sysman.gcagent.common.GeneralUtils.checkNullArg;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.management.ManagementFactory;
import java.lang.management.ThreadMXBean;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.config.Config;
import oracle.sysman.emSDK.agent.config.ConfigProperty;
import oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionNumericValue;
import oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionValue;
import oracle.sysman.emSDK.diagkit.ColTypes;
import oracle.sysman.gcagent.common.BaseStatistic;
import oracle.sysman.gcagent.common.BoundedLinkedList;
import oracle.sysman.gcagent.common.offline.OfflineDependencies;
import oracle.sysman.gcagent.metadata.AgentStat;
import oracle.sysman.gcagent.metadata.AgentStatRow;
import oracle.sysman.gcagent.metadata.ExternalMetricProjection;
import oracle.sysman.gcagent.metadata.FetchWriter;
import oracle.sysman.gcagent.metadata.MetricColDefn;
import oracle.sysman.gcagent.metadata.MetricProjection;
import oracle.sysman.gcagent.metadata.chart.MetricBarChartBuilder;
import oracle.sysman.gcagent.metadata.chart.MetricChartBuilder;
import oracle.sysman.gcagent.metadata.chart.MetricLineChartBuilder;
import oracle.sysman.gcagent.metadata.chart.MetricPieChartBuilder;
import oracle.sysman.gcagent.metadata.chart.MetricStatusMeterGaugeBuilder;
import oracle.sysman.gcagent.metadata.impl.collection.CollectionItem.CollectionItemTaskName;
import oracle.sysman.gcagent.metadata.impl.collection.MetricColl.MetricCollTaskName;
import oracle.sysman.gcagent.metadata.impl.collection.TargetHealthMonitor.MetricStat;
import oracle.sysman.gcagent.metadata.impl.datacollection.AgentKPIComponent;
import oracle.sysman.gcagent.metadata.impl.datacollection.AgentKPIComponent.CHANGE_EVENT;
import oracle.sysman.gcagent.metadata.impl.datacollection.AgentStatManager;
import oracle.sysman.gcagent.metadata.impl.datacollection.InternalMetrics;
import oracle.sysman.gcagent.offline.AutoTuneOperations;
import oracle.sysman.gcagent.task.SimpleTaskName;
import oracle.sysman.gcagent.task.TaskAccount;
import oracle.sysman.gcagent.task.TaskAccount.TaskException;
import oracle.sysman.gcagent.task.TaskAccount.TaskExecutionRecord;
import oracle.sysman.gcagent.task.TaskManager;
import oracle.sysman.gcagent.task.TaskName;
import oracle.sysman.gcagent.task.TaskSuspension;
import oracle.sysman.gcagent.task.scheduler.TaskScheduler;
import oracle.sysman.gcagent.task.scheduler.TaskSchedulerComponent;
import oracle.sysman.gcagent.tmmain.TMMain;
import oracle.sysman.gcagent.tmmain.agentmetrics.AgentMetrics;
import oracle.sysman.gcagent.tmmain.autotune.AutoTuneMgr;
import oracle.sysman.gcagent.tmmain.lifecycle.AgentLifecycleError;
import oracle.sysman.gcagent.tmmain.lifecycle.TMComponent;
import oracle.sysman.gcagent.tmmain.lifecycle.TMComponentSvc.CompId;
import oracle.sysman.gcagent.tmmain.lifecycle.TMComponentSvc.TMState;
import oracle.sysman.gcagent.upload.UploadManager;
import oracle.sysman.gcagent.util.config.ConfigAutoTune;
import oracle.sysman.gcagent.util.config.ConfigAutoTuneEnv;
import oracle.sysman.gcagent.util.logging.Logger;
import oracle.sysman.gcagent.util.logging.LoggingManager;

/**
 * Component for handling a group of ThreadPoolExecutors (hereafter referred to as ExecutorSets)
 *
 */
public class TaskExecutorComponent extends TMComponent {

    /**
     * Extra pools registered by name through registerThreadPool; ThreadPoolStatistics reports one
     * row for each after the built-in executors. Registering a name that is already present
     * replaces the earlier pool, because this is a plain HashMap put.
     */
    private static Map<String, ThreadPoolExecutor> additionalThreadPool = new HashMap<String, ThreadPoolExecutor>();
  
    // singleton instance
    private static TaskExecutorComponent instance = new TaskExecutorComponent(CompId.TASK_EXECUTOR);
  
  // the system tasks thread pool
    public static final int SYSTEM_TASKS = TaskExecutors.SYSTEM.ordinal();
    // the metric task pool
    public static final int REGULAR_TASKS = TaskExecutors.REGULAR.ordinal();
    // the on-demand task pool
    public static final int ONDEMAND_TASKS = TaskExecutors.ONDEMAND.ordinal();
    // a pool for agent receivelets
    public static final int RECEIVELET_TASKS = TaskExecutors.RECEIVELET_POOL.ordinal();
    
    // maximum number of threads the task manager will run
    private static final ConfigProperty<Integer> MAX_THREADS  = Config.newIntProperty("MaxThreads", -1);
    // task executor pool model. By default the small model is used
    private static final ConfigProperty<ThreadPoolModelEnum> THREAD_POOL_MODEL = Config.newEnumProperty("ThreadPoolModel", ThreadPoolModelEnum.class, ThreadPoolModelEnum.SMALL);
    // minimum number of threads in the system thread and receiveletPool
    private static final ConfigProperty<Integer> SYSTEM_THREAD_POOL_MIN = Config.newIntProperty("_systemThreadPoolMin", 10);
    /**
     * For the receivelet pool this is a floor that getPoolSize applies after the percentage. For
     * the system pool, SYSTEM_THREAD_POOL_MIN is returned as the whole size and MaxThreads and the
     * model are not consulted.
     */
    private static final ConfigProperty<Integer> RECEIVELET_THREAD_POOL_MIN = Config.newIntProperty("_receivelethreadPoolMin", 10);
    // percentage of threads allocated to onDemand thread pool
    private static final ConfigProperty<Integer> ONDEMAND_POOL_PCT = Config.newIntProperty("_onDemandPoolPct", 100);
    // percentage of threads from MAX_THREADS allocated to the receivelet thread pool
    private static final ConfigProperty<Integer> RECEIVELET_POOL_PCT = Config.newIntProperty("_receiveletPoolPct", 20);
    // maximum number of seconds to wait for tasks to complete prior to killing thread at agent shutdown
    private static final ConfigProperty<Integer> JVM_SHUTDOWN_WAIT = Config.newIntProperty("jvmShutdownWaitTime", 30);
    // a system property used to toggle thread naming
    private static final ConfigProperty<Boolean> USE_THREAD_SET_NAME = Config.newBooleanProperty("_useThreadSetName", true);
    // number of samples kept for the task charts
    private static final ConfigProperty<Integer> taskChartSizes = Config.newIntProperty("_taskChartSizes", 100);
    /**
     * Zero turns the runtime map off: TaskRuntimeMetric.metricValues returns without rows, and
     * getTaskMapElements returns empty used/idle lists. A nonzero value is also passed as the
     * second argument to TaskAccount.prune.
     */
    public static final ConfigProperty<Long> threadMapDuration = Config.newLongProperty("_threadMapDuration", (long) 0);

    // a property toggle to use a thread name to provide bound stack naming
    private static boolean useThreadSetName = true;
    
    // the pool size models
    private enum ThreadPoolModelEnum {
        /**
         * Used only when MaxThreads is not positive. With the defaults (MaxThreads -1 and model
         * SMALL) the base pool size is 40.
         */
        SMALL(40), MEDIUM(100), LARGE(200);
        
        private int poolSize;
        ThreadPoolModelEnum(int poolSize) {
            this.poolSize = poolSize;
        }
        
        public int getPoolSize() {
            return poolSize;
        }
    }
    
  /**
   * Step id at which startup also registers the metrics, statistics and KPI. Step ids index
   * TaskExecutors.values(), so this is the executor at ordinal 0.
   */
  private static final int PHASE1 = 0;
  private static Logger logger = LoggingManager.getLogger(TaskExecutorComponent.class);
  
  // startup state for the taskExecutors, set in startup and reset when agent resets
  boolean[] started = new boolean[TaskExecutors.values().length];
  
  /**
   * Created eagerly so updateTaskStat can be called before startup. It is registered with
   * AgentStatManager only during step-0 startup.
   */
  private TaskRollups taskRollups = new TaskRollups();
  /**
   * Assigned during step-0 startup. TaskRuntimeMetric.computeStats reaches it through the
   * singleton, so that registration must come before the runtime metric's first regular fetch.
   */
  private TaskPoolStats taskPoolStats;
  /**
   * Assigned during step-0 startup and sampled on every non-RTM TaskRollups snapshot.
   */
  private SchedulerKPI schedulerKPI;
  /**
   * Created and attached to USE_THREAD_SET_NAME only on the first startup call, so repeated
   * startups do not stack listeners.
   */
  private UseThreadSetNameChangeListener useThreadSetNameListener;

  /**
   * The system pool is sized by its configured minimum.
   * The receivelet and on-demand pools take a bounded percentage of the pool size;
   * the regular pool gets the full pool size.
   * @param taskExecutor
   * @return the pool size for the given executor
   */
  private int getPoolSize(TaskExecutors taskExecutor) {
      
      // number of threads available
      int poolSize = MAX_THREADS.get();
      // A non-positive MaxThreads, including the default -1, means the ThreadPoolModel size is the
      // base pool size.
      if (poolSize <= 0) {
          // use the model to dictate
          poolSize = THREAD_POOL_MODEL.get().getPoolSize();
      }
      
      // The system pool ignores the base size entirely and returns the configured minimum, 10 by
      // default.
      if (taskExecutor == TaskExecutors.SYSTEM) {
          return SYSTEM_THREAD_POOL_MIN.get();
      }
      
      // Worked example with the defaults: base 40 and pct 20 give 40 * 20 / 100f = 8.0, truncated
      // to 8, then max(10, 8) = 10. With MaxThreads 200 the same percentage gives 40 threads.
      if (taskExecutor == TaskExecutors.RECEIVELET_POOL) {
          int recvletPoolMin = RECEIVELET_THREAD_POOL_MIN.get();
          int pct = RECEIVELET_POOL_PCT.get();
          // bound - 1 .. 100
          if (pct < 1) {
              pct = 1;
          } else if (pct > 100) {
              pct = 100;
          }
          
          // The float division followed by the int cast truncates, so 33 threads at 20% gives 6.6,
          // which becomes 6 before the minimum is applied.
          return Math.max(recvletPoolMin, (int) (poolSize * pct / 100f));
      }
      // With the default 100% the on-demand pool matches the base size. At 1% of 40 the product is
      // 0.4, which truncates to 0, so the max with 1 keeps at least one thread.
      if (taskExecutor == TaskExecutors.ONDEMAND) {
          int pct = ONDEMAND_POOL_PCT.get();
          // bound - 1 .. 100
          if (pct < 1) {
              pct = 1;
          } else if (pct > 100) {
              pct = 100;
          }
          
          return Math.max(1, (int) (poolSize * pct / 100f));
      }
      
      // REGULAR and any other executor not matched above get the full base size.
      return poolSize;
  }
  

  
  
  /**
   * Returns the one eagerly created instance; the constructor is private.
   */
  public static TaskExecutorComponent getInstance() { return instance; }
  
  /**
   * Asks the executor for its current maximum rather than recomputing getPoolSize from
   * configuration.
   */
  public int getTaskExecutorPoolSize(TaskExecutors taskExecutor) {
      return taskExecutor.getMaximumPoolSize();
  }
  /**
   * Reads the static flag that startup sets from USE_THREAD_SET_NAME and that the change listener
   * updates afterwards.
   */
  public boolean isUseThreadSetName(){ return useThreadSetName; }
  
private TaskExecutorComponent(CompId compId)
{
  super(compId);
}

/**
 * Lifecycle step ids are enum ordinals. An id outside 0..values().length-1, negative ones
 * included, becomes an IllegalArgumentException that names the id.
 */
private TaskExecutors getTaskExecutor(int stepId) {
  try {
    return TaskExecutors.values()[stepId];
  } catch (ArrayIndexOutOfBoundsException e) {
    throw new IllegalArgumentException("stepId == " + stepId);
  }
}

/**
 * Cumulative totals since creation, held as the single row of TaskRollups; elapsed and CPU are
 * stored in milliseconds.
 */
private class TaskRollup implements AgentStatRow
{
  int totalExecutions = 0;
  int totalFailures = 0;
  int totalTimeouts = 0;
  long totalElapsed = 0;
  long totalCpu = 0;

  
  /**
   * Produces eight values in the order of TaskRollups.columns. The times are fixed-width strings
   * with three decimals, the averages divide the totals by totalExecutions in float, and the last
   * value is the scheduler's current delay percentage read live rather than stored here.
   */
  public Object[] getValues()
  {
    Object values[] = new Object[8];
    values[0] = totalExecutions;
    values[1] = totalFailures;
    values[2] = totalTimeouts;
    Long Elapsed = totalElapsed;
    Long Cpu = totalCpu;
    values[3] = String.format("%10.3f", Elapsed.floatValue());
    values[4] = String.format("%10.3f", Cpu.floatValue());
    values[5] = String.format("%10.3f", Elapsed.floatValue() / totalExecutions);
    values[6] = String.format("%10.3f", Cpu.floatValue() / totalExecutions);
    TaskScheduler globalScheduler = TaskSchedulerComponent.getInstance().getGlobalTaskScheduler();
    values[7] = String.format("%10.3f", globalScheduler.getTaskDelayPct());
    return values;
  }
  
  /**
   * Takes nanoseconds and integer-divides them to milliseconds before adding, so 1,500,000 ns adds
   * 1 ms and anything under 1,000,000 ns adds 0. A timeout is counted only when failure is also
   * true.
   */
  public void updateStat(boolean failure, boolean isTimeout, long elapsed, long cpu)
  {
    elapsed = elapsed / 1000000;
    cpu = cpu / 1000000;
    this.totalExecutions++;
    if (failure)
    {
      this.totalFailures++;
      if (isTimeout)
        this.totalTimeouts++;
    }
    totalElapsed += elapsed;
    totalCpu += cpu;
  }
  
}

/**
 * Single-row metric that reads the global scheduler's counters at fetch time; nothing is cached
 * between fetches.
 */
static class ScheduleDelay extends MetricProjection
{
  private final MetricColDefn column[] = new MetricColDefn[] { 
      new MetricColDefn("SchedulesAttemptsPerc", ColTypes.COLTYPES.STRING_TYPE.getInstance()),
      new MetricColDefn("TasksScheduled", ColTypes.COLTYPES.LONG_TYPE.getInstance()),
      new MetricColDefn("TasksDelayed", ColTypes.COLTYPES.LONG_TYPE.getInstance()),
      new MetricColDefn("RunningEntries", ColTypes.COLTYPES.INTEGER_TYPE.getInstance()),
      new MetricColDefn("ReadyEntries", ColTypes.COLTYPES.INTEGER_TYPE.getInstance()),
      new MetricColDefn("ScheduledEntries", ColTypes.COLTYPES.INTEGER_TYPE.getInstance()) };

    @Override
    public MetricColDefn[] metricColumnNames()
    {
       return column;
    }

    @Override
    public String metricName()
    {
      return "ScheduleDelay";
    }

    @Override
    public String metricComment()
    {
      return "The schedule delay; tasks that are ready to run but have no available thread to use are delayed tasks";
    }

    @Override
    public void metricValues(FetchWriter fetch)
    {
      // The six values follow the column order; only the delay percentage is preformatted as a
      // string.
      Object[] values = new Object[6];
      TaskScheduler globalScheduler = TaskSchedulerComponent.getInstance().getGlobalTaskScheduler();
      values[0] = String.format("%10.3f", globalScheduler.getTaskDelayPct());
      values[1] = globalScheduler.getTasksScheduled();
      values[2] = globalScheduler.getTasksDelayed();
      values[3] = globalScheduler.getRunningTasksCount();
      values[4] = globalScheduler.getReadyTasksCount();
      values[5] = globalScheduler.getScheduledTasksCount();
      fetch.row(values);      
    }
  
}

/**
 * AgentStat with one cumulative row. Executions are counted through updateTaskStat, and each
 * non-RTM snapshot extends the average-time and executions-per-cycle chart series and samples
 * SchedulerKPI.
 */
class TaskRollups extends AgentStat<TaskRollup>
{
  /**
   * Holds the one TaskRollup, so every snapshot returns the same list and the same row object.
   */
  List<TaskRollup> rollupList = new ArrayList<TaskRollup>(1);
  private TaskRollup rollup;
  private static final int TASK_EXECUTION_IDX = 1;
  private static final String AVG_ELAPSED = "Average Elapsed(ms)";
  private static final String AVG_CPU = "Average Cpu(ms)";
  /**
   * Chart series keyed by the AVG_ELAPSED and AVG_CPU labels. They are created on the first
   * non-RTM snapshot, each bounded to taskChartSizes samples.
   */
  Map<String,BoundedLinkedList<Float>> rollupChart = new HashMap<String,BoundedLinkedList<Float>>();
  /**
   * Executions-per-cycle history, created on the first non-RTM snapshot.
   */
  BoundedLinkedList<Integer> executions;
  /**
   * Calls to updateTaskStat since the last non-RTM snapshot. It is incremented even when
   * AgentStatManager is not keeping stats, and it is reset once the snapshot records it.
   */
  private int executionsPerCycle;
  
  TaskRollups()
  {
    rollup = new TaskRollup();
    rollupList.add(rollup);
  }
  
  /**
   * Synchronized with getStatSnapshot so an increment cannot fall between reading
   * executionsPerCycle and resetting it.
   */
  synchronized void updateTaskStat(boolean failure, boolean isTimeout, long elapsed, long cpu)
  {
    // Totals grow only while AgentStatManager keeps statistics; the per-cycle count below is kept
    // regardless.
    if (AgentStatManager.getInstance().keepStat())
    {
      rollup.updateStat(failure, isTimeout, elapsed, cpu);
    }
    executionsPerCycle++;
  }

  @Override
  public MetricColDefn[] getStatColumns()
  {
    return columns;
  }

  private final MetricColDefn[] columns = {
      new MetricColDefn("TotalExecutions", ColTypes.COLTYPES.INTEGER_TYPE.getInstance()),
      new MetricColDefn("TotalFailures", ColTypes.COLTYPES.INTEGER_TYPE.getInstance()),
      new MetricColDefn("TotalTimeouts", ColTypes.COLTYPES.INTEGER_TYPE.getInstance()),
      new MetricColDefn("TotalElapsed[mSecs]", ColTypes.COLTYPES.STRING_TYPE.getInstance()),
      new MetricColDefn("TotalCpu[mSecs]", ColTypes.COLTYPES.STRING_TYPE.getInstance()),
      new MetricColDefn("AvgElapsed[mSecs]", ColTypes.COLTYPES.STRING_TYPE.getInstance()),
      new MetricColDefn("AvgCpu[mSecs]", ColTypes.COLTYPES.STRING_TYPE.getInstance()),
      new MetricColDefn("TaskDelayPct", ColTypes.COLTYPES.STRING_TYPE.getInstance())
  };

  @Override
  public String getStatName()
  {
    return "TaskRollup";
  }

  @Override
  public String statComment()
  {
    return "Roll-up statistics for all running tasks";
  }

  /**
   * Five times sixty; the chart group labels in getMetricCharts step by 5 per sample to match this
   * cycle.
   */
  @Override
  public int getSnapshotCycle()
  {
    return (5 * 60);
  }

  @Override
  public int getCacheSize()
  {
    return 12;
  }

  /**
   * Returns true; the same cumulative row object is returned by every snapshot.
   */
  @Override
  public boolean noclear()
  {
    return true;
  }

  @Override
  public String metricColorColumn(int idx, CollectionValue v)
  {

    // Index 1 is TotalFailures and index 2 is TotalTimeouts, so any positive failure or timeout
    // count is colored RED. Every other column and null values get null.
    if ((idx == 1 || idx == 2) && v != null && v.isnull() == false)
    {
      CollectionNumericValue cnv = (CollectionNumericValue) v;
      int i = cnv.collectionNumberValue().intValue();
      if (i > 0)
        return "RED";
    }
    return null;
  }

  @Override
  public synchronized List<TaskRollup> getStatSnapshot(boolean forRTM)
  {

    // RTM snapshots return the row without touching the charts, the KPI or the counter, so only
    // regular cycles advance the history.
    if (!forRTM)
    {
      if(rollupChart.isEmpty()) {
        rollupChart.put(AVG_ELAPSED, new BoundedLinkedList<Float>(taskChartSizes.get()));
        rollupChart.put(AVG_CPU, new BoundedLinkedList<Float>(taskChartSizes.get()));
      }
      
      for(TaskRollup taskRollup : rollupList)
      {
        // Divides cumulative totals by cumulative executions, so each point is a running average
        // since start rather than an average for that cycle. Right after this loop, SchedulerKPI
        // receives the reciprocal of the cycle's executions; 250 executions give 0.004.
        rollupChart.get(AVG_ELAPSED).add(((float) taskRollup.totalElapsed / taskRollup.totalExecutions));
        rollupChart.get(AVG_CPU).add(((float)taskRollup.totalCpu / taskRollup.totalExecutions));
      }
      
      //feed the scheduler KPI with the inverse of the executions within this cycle
      schedulerKPI.sample(1d / executionsPerCycle); 
      // The bounded list is created once, on the first regular snapshot.
      if (executions == null)
      	executions = new BoundedLinkedList<Integer>(taskChartSizes.get());
      
      //report task execution frequency
      executions.add(executionsPerCycle);
      // Reset after recording, so the next cycle counts from zero.
      executionsPerCycle = 0;
    }
    return rollupList;
  }

  /**
   * The order of the returned list matters: SchedulerKPI.underlyingMetricChart takes index 1,
   * which is the executions chart added second.
   */
  @Override
	public List<MetricChartBuilder> getMetricCharts()
	{
		List<MetricChartBuilder> chartsLibrary = new ArrayList<MetricChartBuilder>(2);

		MetricLineChartBuilder<Float> taskRollup = new MetricLineChartBuilder<Float>()
		{
			@Override
			public String getChartName()
			{
				return "TaskRollup";
			}

			@Override
			public String getChartDescription()
			{
				return "Task statistics";
			}

			@Override
			public Map<String, List<Float>> getLineChartElements()
			{
				// Builds a fresh map, but the values are the live bounded lists held in
				// rollupChart, not copies.
				Map<String, List<Float>> dataSet = new HashMap<String, List<Float>>();
				if (rollupChart != null)
				{
					for (Entry<String, BoundedLinkedList<Float>> e : rollupChart.entrySet())
					{
						dataSet.put(e.getKey(), e.getValue());
					}
				}
				return dataSet;
			}

			@Override
			public String getYaxisTitle()
			{
				return "TaskUtilization";
			}

			@Override
			public String getChartTitle()
			{
				return "Task cpu/elapsed usage";
			}

      // Makes one label per sample, using the size of the first series found; three samples
      // produce "5", "10", "15", in minutes to match the snapshot cycle. An empty map yields no
      // labels.
      @Override
      public List<String> getGroupNames(Map<String, List<Float>> elements)
      {
        ArrayList<String> groupNames = new ArrayList<String>();
        Iterator<List<Float>> it = elements.values().iterator();
        if (it.hasNext()) {
          int sz = it.next().size();
          for (int i = 1; i <= sz ; i++) {
            groupNames.add(Integer.toString(i * 5));
          }
        }
        return groupNames;
      }
		};
		
		
		// Returns an empty element map until the first regular snapshot creates the executions
		// list.
		MetricLineChartBuilder<Integer> executionsPerCycle = new MetricLineChartBuilder<Integer>() {

      @Override
      public Map<String, List<Integer>> getLineChartElements()
      {
        Map<String, List<Integer>> elements = new HashMap<String, List<Integer>>();
        if (executions != null) {
          elements.put("Task_Executions", executions);
        }
        return elements;
      }

      @Override
      public String getYaxisTitle()
      {
        return "Number of task executions";
      }

      @Override
      public List<String> getGroupNames(Map<String, List<Integer>> elements)
      {
        ArrayList<String> names = new ArrayList<String>();
        Collection<List<Integer>> values = elements.values();
        if (!values.isEmpty()) {
          int size = values.iterator().next().size();
          for (int i = 1; i <= size; i++) {
            names.add(Integer.toString(i * 5));
          }
        }
        
        return names;
      }

      @Override
      public String getChartName()
      {
        return "Task Executions";
      }

      @Override
      public String getChartDescription()
      {
        return "The number of tasks executed per 5 minutes";
      }

      @Override
      public String getChartTitle()
      {
        return "Task Executions over time";
      }
      
    };
    // The rollup chart must stay first and the executions chart second, because SchedulerKPI reads
    // index 1.
    chartsLibrary.add(taskRollup);
		chartsLibrary.add(executionsPerCycle);
		return chartsLibrary;
	}
}


/**
 * Counts tasks whose delay count is nonzero; returns 0 when TaskManager has no statistics set.
 */
public int delayedTaskCount()
{
  int cnt = 0;
  
  Set<Map.Entry<TaskName, TaskAccount>> stats = TaskManager.INSTANCE.getTaskStatistics();
  if (stats == null)
    return cnt;
  for (Map.Entry<TaskName, TaskAccount> e : stats)
  {
    TaskAccount task = e.getValue();
    if (task.getDelayCnt() == 0)
      continue;
    cnt++;
  }
  return cnt;
}


/**
 * One row per task that has at least one recorded delay, read from TaskManager at fetch time.
 */
static class DelayedTasks extends MetricProjection
{

  private final MetricColDefn columns[] = new MetricColDefn[] {
      new MetricColDefn("TaskName", ColTypes.COLTYPES.STRING_TYPE.getInstance()),
      new MetricColDefn("DelayCount", ColTypes.COLTYPES.INTEGER_TYPE.getInstance()),
      new MetricColDefn("AvgDelayAmount", ColTypes.COLTYPES.FLOAT_TYPE.getInstance()),
      new MetricColDefn("MaxDelayAmount", ColTypes.COLTYPES.FLOAT_TYPE.getInstance()) };

  @Override
  public MetricColDefn[] metricColumnNames()
  {
    return columns;
  }

  @Override
  public String metricName()
  {
    return "TasksDelayed";
  }

  @Override
  public String metricComment()
  {
    return "A delayed task is any task that exceeds its interval during execution; its next scheduled runtime will be delayed";
  }

  @Override
  public void metricValues(FetchWriter fetch)
  {
    Set<Map.Entry<TaskName, TaskAccount>> stats = TaskManager.INSTANCE.getTaskStatistics();
    if (stats == null)
      return;
    // Tasks with a zero delay count produce no row, so the result is empty when nothing has been
    // delayed.
    for (Map.Entry<TaskName, TaskAccount> e : stats)
    {
      TaskAccount task = e.getValue();
      if (task.getDelayCnt() == 0)
        continue;
      Object values[] = new Object[4];
      values[0] = e.getKey().getTaskName();
      values[1] = task.getDelayCnt();
      values[2] = task.getAvgDelay();
      values[3] = task.getMaxDelay();

      fetch.row(values);
    }
  }
}

/**
 * Reuses the columns, sort settings and row layout of TaskMonitorContention, but keeps at most 100
 * tasks chosen by AgentMetrics.TopN using TaskComparator.
 */
class TopTaskMonitorContention extends TaskMonitorContention
{
  TopTaskMonitorContention()
  {
    super();
  }

  public String metricName()
  {
    return "TopTask_MonitorContention";
  }

  public String metricComment()
  {
    return "The top 100 tasks experiencing contention";
  }

  /**
   * Orders entries by blocked time divided by total elapsed time, both in milliseconds, in
   * ascending order. For example, 50/1000 = 0.05 against 200/1000 = 0.2 returns -1.
   */
  class TaskComparator implements Comparator<AgentMetrics.TaskEntry>
  {
    public int compare(AgentMetrics.TaskEntry o1, AgentMetrics.TaskEntry o2)
    {
      float base = (float) o1.getTaskAccount().getContentionMonitor().getBlockedTime()
          / o1.getTaskAccount().getTotalElapsedTime(TimeUnit.MILLISECONDS);
      float comp = (float) o2.getTaskAccount().getContentionMonitor().getBlockedTime()
          / o2.getTaskAccount().getTotalElapsedTime(TimeUnit.MILLISECONDS);
      if (base - comp == 0)
        return 0;
      if (base < comp)
        return -1;
      return 1;
    }
  }

  @Override
  public void metricValues(FetchWriter fetch)
  {
    Set<Map.Entry<TaskName, TaskAccount>> stats = TaskManager.INSTANCE.getTaskStatistics();
    if (stats == null)
      return;
    AgentMetrics.TopN topn = new AgentMetrics.TopN(100, new TaskComparator());

    for (Map.Entry<TaskName, TaskAccount> e : stats)
    {
      // Tasks with no blocked time or no elapsed time are skipped, which also keeps the comparator
      // from dividing by a zero elapsed time.
      if ((e.getValue().getContentionMonitor().getBlockedTime() == 0) || (e.getValue().getTotalElapsedTime(TimeUnit.MILLISECONDS) == 0L))
        continue;
      topn.enqueue(e.getKey().getTaskName(), e.getValue());
    }

    for (Iterator<AgentMetrics.TaskEntry> it = topn.getEntries(); it.hasNext();)
    {
      Object[] values = new Object[9];
      AgentMetrics.TaskEntry e = it.next();
      TaskAccount task = e.getTaskAccount();
      values[0] = (e.getName());
      values[1] = task.getExecutions();
      values[2] = task.getTotalThreadCpuTime(TimeUnit.MILLISECONDS);
      values[3] = task.getTotalElapsedTime(TimeUnit.MILLISECONDS);
      values[4] = task.getContentionMonitor().getBlockedCnt();
      values[5] = task.getContentionMonitor().getBlockedTime();
      // Blocked share of elapsed time as a percentage with one decimal: 50 ms blocked out of 1000
      // ms elapsed gives "5.0".
      values[6] = String.format("%3.1f",
          ((float) task.getContentionMonitor().getBlockedTime()) / task.getTotalElapsedTime(TimeUnit.MILLISECONDS) * 100f);
      values[7] = task.getContentionMonitor().getWaitedCnt();
      values[8] = task.getContentionMonitor().getWaitedTime();

      fetch.row(values);
    }
  }
}

/**
 * One row per task covering executions, CPU and elapsed time, plus blocked and waited counts and
 * times from the task's contention monitor. startup registers it only when the JVM supports
 * contention monitoring and the statistics level is HIGH.
 */
class TaskMonitorContention extends MetricProjection
{
  private final MetricColDefn[] columns = {
      new MetricColDefn("TaskName", ColTypes.COLTYPES.STRING_TYPE.getInstance()),
      new MetricColDefn("NumExecutions", ColTypes.COLTYPES.LONG_TYPE.getInstance()),
      new MetricColDefn("TotalThreadCpu[mSecs]", ColTypes.COLTYPES.LONG_TYPE.getInstance()),
      new MetricColDefn("TotalElapsedTime[mSecs]", ColTypes.COLTYPES.LONG_TYPE.getInstance()),
      new MetricColDefn("TotalBlockedCount", ColTypes.COLTYPES.LONG_TYPE.getInstance()),
      new MetricColDefn("TotalBlockedTime[mSecs]", ColTypes.COLTYPES.LONG_TYPE.getInstance()),
      new MetricColDefn("PctBlockedOfElapsed", ColTypes.COLTYPES.STRING_TYPE.getInstance()),
      new MetricColDefn("TotalWaitedCount", ColTypes.COLTYPES.LONG_TYPE.getInstance()),
      new MetricColDefn("TotalWaitedTime[mSecs]", ColTypes.COLTYPES.LONG_TYPE.getInstance()) };

  @Override
  public MetricColDefn[] metricColumnNames()
  {
    return columns;
  }

  @Override
  public String metricName()
  {
    return "Task_MonitorContention";
  }

  @Override
  public String metricComment()
  {
    return "A listing of all tasks contention statistics";
  }

  /**
   * Sorts on the PctBlockedOfElapsed column, with sortOrder returning -1.
   */
  @Override
  public List<MetricColDefn> metricSortColumns()
  {
    return Collections.singletonList(columns[6]);
  }

  @Override
  public int sortOrder()
  {
    return -1;
  }

  @Override
  public void metricValues(FetchWriter fetch)
  {
    Set<Map.Entry<TaskName, TaskAccount>> stats = TaskManager.INSTANCE.getTaskStatistics();
    if (stats == null)
      return;
    for (Map.Entry<TaskName, TaskAccount> e : stats)
    {
      TaskAccount task = e.getValue();
      Object[] values = new Object[9];
      values[0] = e.getKey().getTaskName();
      values[1] = task.getExecutions();
      values[2] = task.getTotalThreadCpuTime(TimeUnit.MILLISECONDS);
      values[3] = task.getTotalElapsedTime(TimeUnit.MILLISECONDS);
      values[4] = task.getContentionMonitor().getBlockedCnt();
      values[5] = task.getContentionMonitor().getBlockedTime();
      // Same formula as the top-N view: blocked ms divided by elapsed ms, times 100, with one
      // decimal; 300 of 1200 gives "25.0".
      values[6] = String.format("%3.1f",
          ((float) task.getContentionMonitor().getBlockedTime()) / task.getTotalElapsedTime(TimeUnit.MILLISECONDS) * 100f);
      values[7] = task.getContentionMonitor().getWaitedCnt();
      values[8] = task.getContentionMonitor().getWaitedTime();
      
      fetch.row(values);
    }
  }

}

/**
 * External view that lists only suspended metric-collection tasks, broken out into target type,
 * target name, collection and metric.
 */
private static class SuspendedTasksExternalView extends ExternalMetricProjection {

  private final MetricColDefn columns[] = {
    new MetricColDefn("TargetType", ColTypes.COLTYPES.STRING_TYPE.getInstance()),
    new MetricColDefn("TargetName", ColTypes.COLTYPES.STRING_TYPE.getInstance()),
    new MetricColDefn("CollectionName", ColTypes.COLTYPES.STRING_TYPE.getInstance()),
    new MetricColDefn("MetricName", ColTypes.COLTYPES.STRING_TYPE.getInstance()),
    new MetricColDefn("SuspendedUntil", ColTypes.COLTYPES.DATE_TYPE.getInstance())
  };
  
  @Override
  public String metricName()
  {
    return "Suspended_Metrics";
  }

  @Override
  public MetricColDefn[] metricColumnNames()
  {
    return columns;
  }

  @Override
  public void metricValues(FetchWriter fetch)
  {
    Set<Entry<TaskName, TaskSuspension>> suspensions = TaskManager.INSTANCE.getSuspensionRecords();
    
    for (Map.Entry<TaskName, TaskSuspension> e : suspensions) {
      TaskSuspension suspension = e.getValue();
      // Records whose suspension is no longer active are skipped, so a task leaves this view once
      // isSuspended turns false.
      if (!suspension.isSuspended())
        continue;
      
      Object values[] = new Object[5];
      TaskName taskName = e.getKey();
      // Non-metric task names, such as collection items or system tasks, are skipped;
      // SuspendedTasks reports those.
      if (!(taskName instanceof MetricCollTaskName))
        continue;
      MetricCollTaskName metricCollTaskName = (MetricCollTaskName) taskName;
      
      values[0] = metricCollTaskName.getTargetId().getTypeName();
      values[1] = metricCollTaskName.getTargetId().getName();
      values[2] = metricCollTaskName.getCollectionName();
      values[3] = metricCollTaskName.getMetricName();
      values[4] = suspension.getSuspendedUntil();
      
      fetch.row(values);
    }
  }

  @Override
  public String metricComment()
  {
    return "Suspended metrics";
  }
  
}

/**
 * Metric for skipped tasks
 *
 */
static class TaskPreTaskExceptions extends MetricProjection {

  /**
   * Columns for SkippedMetrics: one row per pre-task exception recorded against a
   * metric-collection task.
   */
  private final MetricColDefn columns[] = {
    new MetricColDefn("TargetId", ColTypes.COLTYPES.TARGETID_TYPE.getInstance()),
    new MetricColDefn("CollectionName", ColTypes.COLTYPES.STRING_TYPE.getInstance()),
    new MetricColDefn("MetricName", ColTypes.COLTYPES.STRING_TYPE.getInstance()),
    new MetricColDefn("Reason", ColTypes.COLTYPES.STRING_TYPE.getInstance()),
    new MetricColDefn("Date", ColTypes.COLTYPES.DATE_TYPE.getInstance()) 
  };
  
  @Override
  public String metricName()
  {
    return "SkippedMetrics";
  }

  @Override
  public MetricColDefn[] metricColumnNames()
  {
    return columns;
  }

  @Override
  public String metricComment()
  {
    return "List of metrics that have been skipped";
  }

  /**
   * Walks every metric-collection task account and emits one row for each entry in its pre-task
   * exception list; accounts with a null list give no rows.
   */
  @Override
  public void metricValues(FetchWriter fetch)
  {
    Set<Entry<TaskName, TaskAccount>> stats = TaskManager.INSTANCE.getTaskStatistics();
    if (stats == null)
      return;
    for (Map.Entry<TaskName, TaskAccount> e : stats) {
      if (!(e.getKey() instanceof MetricCollTaskName))
        continue;
      MetricCollTaskName metricCollTaskName = (MetricCollTaskName) e.getKey();
      
      TaskAccount task = e.getValue();
      List<TaskException> preTaskExceptions;
      // The same values array is passed to fetch.row for each exception; only the Reason and Date
      // slots change between rows.
      if ((preTaskExceptions = task.getPreTaskException()) != null) {
        Object values[] = new Object[5];
        values[0] = metricCollTaskName.getTargetId(); 
        values[1] = metricCollTaskName.getCollectionName();
        values[2] = metricCollTaskName.getMetricName();
        for (TaskException preTaskException : preTaskExceptions) {
          values[3] = preTaskException.getExceptionMsg();
          // Converts the exception's timestamp with new Date, which treats it as epoch
          // milliseconds.
          values[4] = new Date(preTaskException.getTS());
          fetch.row(values);
        }

      }
      
    }
  }
  
}

/**
 * Lists every currently suspended task of any name type, together with its suspension points,
 * reason and point timestamps.
 */
static class SuspendedTasks extends MetricProjection
{
  private final MetricColDefn columns[] = {
    new MetricColDefn("TaskName", ColTypes.COLTYPES.STRING_TYPE.getInstance()),
    new MetricColDefn("SuspendedUntil", ColTypes.COLTYPES.DATE_TYPE.getInstance()),
    new MetricColDefn("Points", ColTypes.COLTYPES.INTEGER_TYPE.getInstance()),
    new MetricColDefn("Reason", ColTypes.COLTYPES.STRING_TYPE.getInstance()),
    new MetricColDefn("PointTS", ColTypes.COLTYPES.STRING_TYPE.getInstance())
  };

  @Override
  public MetricColDefn[] metricColumnNames()
  {
    return columns;
  }

  @Override
  public String metricName()
  {
    return "Tasks_in_Suspension";
  }

  @Override
  public String metricComment()
  {
    return "All suspended tasks";
  }

  @Override
  public void metricValues(FetchWriter fetch)
  {
    Set<Map.Entry<TaskName, TaskSuspension>> suspensions = TaskManager.INSTANCE.getSuspensionRecords();

    for (Map.Entry<TaskName, TaskSuspension> e : suspensions)
    {
      TaskSuspension suspension = e.getValue();
      if (suspension.isSuspended() == false)
        continue;
      // Sized from the column array, so a column added here also needs a matching value slot.
      Object values[] = new Object[columns.length];
      values[0] = e.getKey().getTaskName();
      values[1] = suspension.getSuspendedUntil();
      values[2] = suspension.getPoints();
      values[3] = suspension.getReason();
      values[4] = suspension.getPointTS();
      fetch.row(values);
    }

  }
}

/**
 * One row per recorded exception for each task with a nonzero failure count, including the
 * formatted stack.
 */
static class TaskExceptionStacks extends MetricProjection
{
  private final MetricColDefn[] columns = {
      new MetricColDefn("TaskName", ColTypes.COLTYPES.STRING_TYPE.getInstance()),
      new MetricColDefn("Timestamp", ColTypes.COLTYPES.DATE_TYPE.getInstance()),
      new MetricColDefn("ExceptionMessage", ColTypes.COLTYPES.STRING_TYPE.getInstance()),
      new MetricColDefn("ExceptionStack", ColTypes.COLTYPES.STRING_TYPE.getInstance()) };

  public MetricColDefn[] metricColumnNames()
  {
    return columns;
  }

  @Override
  public String metricName()
  {
    return "TaskExceptionStack";
  }

  @Override
  public String metricComment()
  {
    return "A listing of all tasks with exceptions";
  }

  @Override
  public void metricValues(FetchWriter fetch)
  {
    Set<Map.Entry<TaskName, TaskAccount>> stats = TaskManager.INSTANCE.getTaskStatistics();
    if (stats == null)
      return;
    for (Map.Entry<TaskName, TaskAccount> e : stats)
    {
      TaskAccount account = e.getValue();
      // Tasks with no failures are skipped before their exception list is read.
      if (account.getFailures() == 0)
        continue;
      List<TaskAccount.TaskException> taskExceptions = account.getLastExceptions(false);
      if (taskExceptions == null)
        continue;
      // A ConcurrentModificationException abandons only the current task's list: rows already
      // written for it remain, and the loop moves on to the next task.
      try
      {
        for (TaskAccount.TaskException taskException : taskExceptions)
        {
          Object values[] = new Object[4];
          values[0] = e.getKey().getTaskName();
          values[1] = new Date(taskException.getTS());
          values[2] = taskException.getExceptionMsg();
          values[3] = taskException.getFormattedStack();
          fetch.row(values);
        }
      }
      catch (ConcurrentModificationException cme)
      {
      } // the exception list may change while it is being read
    }
  }
}

/**
 * Runs on a 60 cycle. It writes one row per TaskExecutors constant and one per registered pool,
 * and on regular fetches records how much each pool's task count grew for the usage chart.
 */
public static class ThreadPoolStatistics extends MetricProjection {
  
  public static final String THREADPERF_NAME = "ThreadPoolStatistics";
  public static final int THREADPERF_CHART_IDX = 0;
  public static final boolean IS_EXTERNAL = false;

  /**
   * Per-pool bounded series of task-count increments between regular fetches.
   */
  Map<String, BoundedLinkedList<Long>> threadUsage = new HashMap<String, BoundedLinkedList<Long>>();
  /**
   * Last task count seen for each pool, used to turn the cumulative count into increments.
   */
  Map<String, Long> prev = new HashMap<String, Long>();
  
  @Override
  public MetricColDefn[] metricColumnNames()
  {
    
    
    return TaskExecutors.getColumnNames();
  }

  @Override
  public String metricName()
  {
    return THREADPERF_NAME;
  }

  @Override
  public String metricComment()
  {
    return "Thread pool statistics by pool";
  }
  @Override
  public int cycle() {
      return 60;
  }

  /**
   * The first sample for a pool is stored raw; later samples store the difference from the
   * previous count. Counts of 120 and then 150 give the series [120, 30].
   */
  private void keepUsage(String poolName, long count) {
      BoundedLinkedList<Long> usage = threadUsage.get(poolName);
      if (usage == null) {
          usage = new BoundedLinkedList<Long>(taskChartSizes.get());
          threadUsage.put(poolName, usage);
          usage.add(count);
      } else {
          Long previous = prev.get(poolName);
          usage.add(count - previous);
      }
      prev.put(poolName, count);
  }
  
  @Override
  public void metricValues(FetchWriter fetch)
  {

    for (TaskExecutors taskExecutor : TaskExecutors.values())
    {
      Object[] values = taskExecutor.getValues();
      fetch.row(values);
      // RTM fetches write rows but leave the history and the previous counts untouched, so
      // increments span regular cycles only.
      if (!fetch.isCollectionRTM()) {
          keepUsage(taskExecutor.getName(), taskExecutor.getTaskCount());
      }     
      
    }
    for (Entry<String, ThreadPoolExecutor> pool : additionalThreadPool.entrySet()) {
        // Builds the same six-value row from the pool's ThreadPoolExecutor counters: name, current
        // size, active, largest size, task count and completed count.
        Object[] values = new Object[6];
        values[0] = pool.getKey();
        values[1] = pool.getValue().getPoolSize();
        values[2] = pool.getValue().getActiveCount();
        values[3] = pool.getValue().getLargestPoolSize();
        values[4] = pool.getValue().getTaskCount();
        values[5] = pool.getValue().getCompletedTaskCount();
        fetch.row(values);
        if (!fetch.isCollectionRTM()) {
            keepUsage(pool.getKey(), pool.getValue().getTaskCount());
        }     

    }
  }

  @Override
  public List<MetricChartBuilder> getMetricCharts()
  {
    List<MetricChartBuilder> chartsLibrary = new ArrayList<MetricChartBuilder>(1);
    
    MetricLineChartBuilder<Long> taskUsage = new MetricLineChartBuilder<Long>()
    {
  
      @Override
      public String getChartName()
      {
        return "ThreadPoolUsage";
      }
  
      @Override
      public String getChartDescription()
      {
        return "Thread active counts per minute by pool";
      }
  
      @Override
      public Map<String, List<Long>> getLineChartElements()
      {
        Map<String, List<Long>> dataSet = new HashMap<String, List<Long>>();
        // Copies the map, but each value is the live bounded list from threadUsage.
        for (Entry<String , BoundedLinkedList<Long>> e : threadUsage.entrySet()) {
            dataSet.put(e.getKey(), e.getValue());
        }
        return dataSet;
        
      }
  
      @Override
      public String getYaxisTitle()
      {
        return "ThreadsCreated";
      }
  
      @Override
      public String getChartTitle()
      {
        return "Thread Pool Usage";
      }
  
    };
    chartsLibrary.add(taskUsage);
    return chartsLibrary;
  }
}

/**
 * Millisecond accumulators for one grouping key in the target rollups.
 */
private static class Totals {
  private long totalElapsed = 0;
  private long totalCpu = 0;

  void addEntry(long elapsed, long cpu) {
    this.totalElapsed += elapsed;
    this.totalCpu += cpu;
  }
  /**
   * @return the totalElapsed
   */
  long getTotalElapsed() {
    return totalElapsed;
  }
  /**
   * @return the totalCpu
   */
  long getTotalCpu() {
    return totalCpu;
  }
}

/**
 * Groups metric-collection and collection-item tasks by target (TargetID string) or by target type
 * name, adding each task's elapsed and CPU milliseconds into totals. It returns the grand elapsed
 * total of those tasks, or null when TaskManager has no statistics. Two tasks of one type at 300
 * and 700 ms give a key total of 1000 and a return of 1000.0.
 */
private static Float computeCount(Map<String, Totals> totals, boolean byTargetId) {
  float totalElapsed = 0;
  Set<Map.Entry<TaskName, TaskAccount>> stats = TaskManager.INSTANCE.getTaskStatistics();
  if (stats == null)
    return null;
  for (Map.Entry<TaskName, TaskAccount> e : stats) {
    TaskName taskName = e.getKey();
    TaskAccount account = e.getValue();
    String key;
    // Other task names are left out of both the per-key totals and the grand total.
    if (taskName instanceof MetricCollTaskName || taskName instanceof CollectionItemTaskName) {
      TargetID targetId;
      if (taskName instanceof MetricCollTaskName) {
        MetricCollTaskName metric = (MetricCollTaskName) taskName; 
        targetId = metric.getTargetId();
      } else {
        CollectionItemTaskName collection = (CollectionItemTaskName) taskName;
        targetId = collection.getTargetId();
      }
      if (byTargetId) {
        key = targetId.toString();
      } else {
        key = targetId.getTypeName();
      }
      Totals total = totals.get(key);
      if (total == null) {
        total = new Totals();
        totals.put(key, total);
      }
      
      // The grand total covers exactly the tasks added to totals, so the Pct_Total values of all
      // rows sum to about 100.
      totalElapsed += (float) account.getTotalElapsedTime(TimeUnit.MILLISECONDS);
      total.addEntry(account.getTotalElapsedTime(TimeUnit.MILLISECONDS), account.getTotalThreadCpuTime(TimeUnit.MILLISECONDS));

    }
  }
  return Float.valueOf(totalElapsed);
}

/**
 * Per-target cost rows: elapsed and CPU milliseconds plus each target's share of the elapsed
 * total; a pie chart shows the same totals.
 */
static class TargetNameRollup extends MetricProjection
{
    private final MetricColDefn columns[] = new MetricColDefn[] { 
        new MetricColDefn("TargetId", ColTypes.COLTYPES.TARGETID_TYPE.getInstance()), 
        new MetricColDefn("TotalElapsed[ms]", ColTypes.COLTYPES.LONG_TYPE.getInstance()),
        new MetricColDefn("TotalCpu[ms]", ColTypes.COLTYPES.LONG_TYPE.getInstance()), 
        new MetricColDefn("Pct_Total", ColTypes.COLTYPES.STRING_TYPE.getInstance()) 

    };



    public MetricColDefn[] metricColumnNames()
   {
      return columns;
   }
    
    public String metricName()
   {
      return "TargetNameRollup";
   }
    
    public List<MetricColDefn> metricSortColumns()
   {
      return Collections.singletonList(columns[3]);
   }
    
    public int sortOrder()
   {
      return -1;
   }
    
    public String metricComment()
   {
      return "Total cost of metrics by target instance";
   }
    
    public void metricValues(FetchWriter fetch)
   {
      Map<String, Totals> totals = new HashMap<String, Totals>();
      Float totalElapsed = computeCount(totals, true);
      if (totalElapsed == null)
        return;
      for (Entry<String, Totals> e : totals.entrySet()) {
          Object[] values = new Object[4];
          // Rebuilds a TargetID from the key string that computeCount made with TargetID.toString.
          TargetID targetId = TargetID.generateID(e.getKey());
          values[0] = targetId;
          values[1] = e.getValue().getTotalElapsed();
          values[2] = e.getValue().getTotalCpu();
          // Elapsed divided by the float total, times 100, with three decimals: 250 of 1000 ms
          // gives "25.000".
          values[3] = String.format("%3.3f", (e.getValue().getTotalElapsed() / totalElapsed.floatValue()) * 100f);
          fetch.row(values);
      }
      
    }
    public List<MetricChartBuilder> getMetricCharts() {
      ArrayList<MetricChartBuilder> chartsLibrary = new ArrayList<MetricChartBuilder>(1);

      // Calls computeCount again on each request, so the chart reflects the statistics at drawing
      // time rather than the last fetch.
      MetricPieChartBuilder<Long> byTarget = new MetricPieChartBuilder<Long>() {

          @Override
          public String getChartName()
          {
              
            return "TargetNameRollup";
          }

          @Override
          public String getChartDescription()
          {
            return "Execution information by target instance";
          }

          @Override
          public Map<String, Long> getPieChartElements()
          {
            Map<String, Long> elements = new HashMap<String, Long>();
            Map<String, Totals> totals = new HashMap<String, Totals>();
            Float totalElapsed = computeCount(totals, true);
            if (totalElapsed == null)
              return elements;
            for (Entry<String, Totals> e : totals.entrySet()) {
              elements.put(e.getKey(), e.getValue().getTotalElapsed());
            }
            return elements;
          }

          @Override
          public String getChartTitle()
          {
            return "Total elapsed time for each target instance";
          }
      };
      
      chartsLibrary.add(byTarget);
      return chartsLibrary;
    }
}


/**
 * Same rollup as TargetNameRollup, keyed by target type name instead of target instance.
 */
static class TargetTypeRollup extends MetricProjection
{
  private final MetricColDefn columns[] = new MetricColDefn[] { 
      new MetricColDefn("TargetType", ColTypes.COLTYPES.STRING_TYPE.getInstance()), 
      new MetricColDefn("TotalElapsed[ms]", ColTypes.COLTYPES.LONG_TYPE.getInstance()),
      new MetricColDefn("TotalCpu[ms]", ColTypes.COLTYPES.LONG_TYPE.getInstance()), 
      new MetricColDefn("Pct_Total", ColTypes.COLTYPES.STRING_TYPE.getInstance()) 

 };



  public MetricColDefn[] metricColumnNames()
 {
    return columns;
 }
  
  public String metricName()
 {
    return "TargetTypeRollup";
 }
  
  public List<MetricColDefn> metricSortColumns()
 {
    return Collections.singletonList(columns[3]);
 }
  
  public int sortOrder()
 {
    return -1;
 }
  
  public void metricValues(FetchWriter fetch)
 {
    Map<String, Totals> totals = new HashMap<String, Totals>();
    Float totalElapsed = computeCount(totals, false);
    if (totalElapsed == null)
      return;
    for (Entry<String, Totals> e : totals.entrySet()) {
        Object[] values = new Object[4];
        values[0] = e.getKey();
        values[1] = e.getValue().getTotalElapsed();
        values[2] = e.getValue().getTotalCpu();
        // Share of the elapsed total across metric-collection and collection-item tasks: 600 of
        // 2400 ms gives "25.000".
        values[3] = String.format("%3.3f", (e.getValue().getTotalElapsed() / totalElapsed.floatValue()) * 100f);
        fetch.row(values);
    }
  }
  
  public List<MetricChartBuilder> getMetricCharts() {
    ArrayList<MetricChartBuilder> chartsLibrary = new ArrayList<MetricChartBuilder>(1);

    MetricPieChartBuilder<Long> byType = new MetricPieChartBuilder<Long>() {

        @Override
        public String getChartName()
        {
            
          return "TargetTypeRollup";
        }

        @Override
        public String getChartDescription()
        {
          return "Execution information rolled up by target type";
        }

        @Override
        public Map<String, Long> getPieChartElements()
        {
          Map<String, Long> elements = new HashMap<String, Long>();
          Map<String, Totals> totals = new HashMap<String, Totals>();
          Float totalElapsed = computeCount(totals, false);
          if (totalElapsed == null)
            return elements;
          for (Entry<String, Totals> e : totals.entrySet()) {
            elements.put(e.getKey(), e.getValue().getTotalElapsed());
          }
          return elements;
        }

        @Override
        public String getChartTitle()
        {
          return "Total elapsed time rolled up by target type";
        }
    };
    
    chartsLibrary.add(byType);
    return chartsLibrary;
  }

@Override
public String metricComment()
{
  return "Total cost of metrics per type";
}
}

/**
 * Runs on a 60 cycle, reports the total number of task execution records, and keeps a bounded
 * history of that number for a line chart.
 */
static class TaskExecutionRecordTotals extends MetricProjection
{
  private static final MetricColDefn columns[] = { new MetricColDefn("Count", ColTypes.COLTYPES.INTEGER_TYPE.getInstance()) };
  /**
   * Chart history, appended only on regular fetches; inside metricValues, a local array with the
   * same name hides it once declared.
   */
  private BoundedLinkedList<Integer> values = new BoundedLinkedList<Integer>(taskChartSizes.get());

  public String metricName()
  {
    return "TaskExecutionRecordTotals";
  }
  @Override
  public int cycle() {
    
    return 60;
  }

  public MetricColDefn[] metricColumnNames()
  {
    return columns;
  }

  public void metricValues(FetchWriter fetch)
  {
    int count = TaskAccount.fetchExecutionRecordTotal();
    // The history is appended before the local values array is declared, so this line still refers
    // to the field.
    if (!fetch.isCollectionRTM()) {
      values.add(count);
    }
    Object values[] = new Object[1];
    values[0] = count;
    fetch.row(values);
  }

  public String metricComment()
  {
    return "Total execution records";
  }

  public List<MetricChartBuilder> getMetricCharts()
  {
    MetricLineChartBuilder<Integer> taskExecutionRecordChart = new MetricLineChartBuilder<Integer>()
    {

      @Override
      public String getChartName()
      {
        return "Task Execution Record Count";
      }

      @Override
      public String getChartDescription()
      {
        return "Task Execution Record Counts";
      }

      @Override
      public Map<String, List<Integer>> getLineChartElements()
      {
        Map<String, List<Integer>> dataSet = new HashMap<String, List<Integer>>();
        dataSet.put("Execution Records", values);
        return dataSet;
      }

      @Override
      public String getYaxisTitle()
      {
        return "Usage data";
      }

      @Override
      public String getChartTitle()
      {
        return "Task Execution Records";
      }

    };
    return Collections.singletonList((MetricChartBuilder) taskExecutionRecordChart);
  }
}


/**
 * Row writing is done entirely by TaskAccount.fetchExecutionRecords into the given writer.
 */
static class TaskExecutionRecords extends MetricProjection
{
  private static final MetricColDefn columns[] = { new MetricColDefn("ThreadId", ColTypes.COLTYPES.LONG_TYPE.getInstance()),
      new MetricColDefn("Count", ColTypes.COLTYPES.INTEGER_TYPE.getInstance()),
      new MetricColDefn("Elements", ColTypes.COLTYPES.STRING_TYPE.getInstance()), };

  public String metricName()
  {
    return "TaskExecutionRecords";
  }

  public MetricColDefn[] metricColumnNames()
  {
    return columns;
  }

  public void metricValues(FetchWriter fetch)
  {
    TaskAccount.fetchExecutionRecords(fetch);
  }

  @Override
  public String metricComment()
  {
    return "The task execution records";
  }
}

/**
 * Composite HashMap key of target type and metric name. The hash is precomputed from
 * "type.metricName", and equality compares both fields separately, so ("a.b","c") and ("a","b.c")
 * share a hash but are not equal.
 */
private static class MetricRollupByType 
{
  String type;
  String metricName;
  private int hashCode;
  
  protected MetricRollupByType(String type, String metricName) {
    this.type = type;
    this.metricName = metricName;
    checkNullArg(type, "Null type");
    checkNullArg(metricName, "Null metricName");
    hashCode = (type + "." + metricName).hashCode();
  }
  @Override
  public int hashCode()
  {
    return hashCode;
  }
  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (!(obj instanceof MetricRollupByType))
      return false;
    final MetricRollupByType metricRollupByType = (MetricRollupByType)obj;
    return (type.equals(metricRollupByType.type) && metricName.equals(metricRollupByType.metricName));
  }
  /**
   * @return the type
   */
  protected String getType() {
    return type;
  }
  /**
   * @return the metricName
   */
  protected String getMetricName() {
    return metricName;
  }

}

/**
 * Groups metric-collection tasks by target type and metric name. Each task adds one sample, its
 * average elapsed time per execution over the current period, and each group reports the count,
 * min, max and mean of those samples.
 */
static class TaskStatisticsRollup extends MetricProjection {
  
  private static final MetricColDefn columnNames[] = {
    new MetricColDefn("TargetType", ColTypes.COLTYPES.STRING_TYPE.getInstance()),
    new MetricColDefn("MetricName", ColTypes.COLTYPES.STRING_TYPE.getInstance()),
    new MetricColDefn("Samples", ColTypes.COLTYPES.INTEGER_TYPE.getInstance()),
    new MetricColDefn("ElapsedMin[ms]", ColTypes.COLTYPES.DOUBLE_TYPE.getInstance()),
    new MetricColDefn("ElapsedMax[ms]", ColTypes.COLTYPES.DOUBLE_TYPE.getInstance()),
    new MetricColDefn("ElapsedAvg[ms]", ColTypes.COLTYPES.DOUBLE_TYPE.getInstance())
  };
  
  @Override
  public String metricName()
  {
    return "TaskStatisticsRollup";
  }

  @Override
  public MetricColDefn[] metricColumnNames()
  {
    return columnNames;
  }

  @Override
  public void metricValues(FetchWriter fetch)
  {
    Set<Map.Entry<TaskName, TaskAccount>> stats = TaskManager.INSTANCE.getTaskStatistics();
    if (stats == null)
      return;
    HashMap<MetricRollupByType, BaseStatistic> rollupData = new HashMap<MetricRollupByType, BaseStatistic>();
    for (Map.Entry<TaskName, TaskAccount> e : stats) {
      TaskName taskName = e.getKey();
      if (!(taskName instanceof MetricCollTaskName)) 
        continue;
      TaskAccount account = e.getValue();
      
      MetricCollTaskName metricCollTaskName = (MetricCollTaskName) taskName;
      // A new key object is built per task; lookups rely on MetricRollupByType's equals and
      // hashCode, not on identity.
      MetricRollupByType metric = new MetricRollupByType(metricCollTaskName.getTargetId().getTypeName(), metricCollTaskName.getMetricName());
      BaseStatistic statRecord = rollupData.get(metric);
      if (statRecord == null) {
        statRecord = new BaseStatistic();
        rollupData.put(metric, statRecord);
      }
      // Both period readers receive the same flag, true only when the fetch is not an RTM
      // collection.
      long periodElapsed = account.getTotalElapsedPeriodAndReset(TimeUnit.MILLISECONDS, !fetch.isCollectionRTM());
      int periodExecutions = account.getExecutionsPeriodAndReset(!fetch.isCollectionRTM());
      // A task with no executions in the period contributes a 0 sample, which pulls the min and
      // mean down. Long division truncates: 1000 ms over 3 executions gives 333.
      long avgElapsedTime = 0;
      if (periodExecutions > 0)
        avgElapsedTime = (periodElapsed / periodExecutions);
      statRecord.addSample(avgElapsedTime);
    }    
    
    for (Map.Entry<MetricRollupByType, BaseStatistic> e : rollupData.entrySet()) {
      Object values[] = new Object[columnNames.length];
      MetricRollupByType metricRollupByType = e.getKey();
      BaseStatistic stat = e.getValue();
      values[0] = metricRollupByType.getType();
      values[1] = metricRollupByType.getMetricName();
      values[2] = stat.getSampleCnt();
      values[3] = stat.getMinValue();
      values[4] = stat.getMaxValue();
      values[5] = stat.getMean();
      fetch.row(values);
    }
    
  }

  @Override
  public String metricComment()
  {
    return "Rollup of task statistics for metrics by type";
  }

  
}

/**
 * One row per task, taken from TaskAccount.getColumnValues, sorted on TaskAccount's column index 6
 * with sortOrder -1.
 */
static class TaskStatistics extends MetricProjection
{
  public MetricColDefn[] metricColumnNames()
  {
    return TaskAccount.getColumnNames();
  }

  @Override
  public String metricComment()
  {
    return "Task level detailed statistics";
  }
  
  public String metricName()
  {
    return "TaskStatistics";
  }
  
  public List<MetricColDefn> metricSortColumns()
  {
    return Collections.singletonList(TaskAccount.getColumnNames()[6]);
  }
  
  public int sortOrder()
  {
    return -1;
  }
  
  public void metricValues(FetchWriter fetch)
  {
    Set<Map.Entry<TaskName, TaskAccount>> stats = TaskManager.INSTANCE.getTaskStatistics();
    if (stats == null)
      return;
    for (Map.Entry<TaskName, TaskAccount> e : stats)
    {
      Object values[] = e.getValue().getColumnValues(e.getKey().getTaskName());
      fetch.row(values);
    }
  }
  
  /* (non-Javadoc)
   * @see oracle.sysman.gcagent.metadata.MetricProjection#metricColorColumn(int, oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionValue)
   */
  @Override
  public String metricColorColumn(int idx, CollectionValue v)
  {
    // Positive values in columns 2 or 3 of the TaskAccount layout are colored RED; other columns
    // and null values get no color.
    if ((idx == 2 || idx == 3) && v != null && ! v.isnull()) {
      CollectionNumericValue cnv = (CollectionNumericValue)v;
      long value = cnv.collectionNumberValue().longValue();
      if (value > 0) {
        return "RED";
      }
    }
    return null;
  }
}

/**
 * Idempotent per step id. It starts the matching executor with the size from getPoolSize and
 * refreshes the thread-naming flag; at step 0 it also registers the metric projections, the
 * TaskRollup statistic and the scheduler KPI.
 */
private void startup(int stepId)
{
    if (started[stepId])
    {
        logger.debug("TaskExecutors(" + stepId + ") already started");
        return;
    }
    // The step is marked as started before its executor is started.
    started[stepId] = true;
    
    TaskExecutors taskExecutor = getTaskExecutor(stepId);
    
    // determine size and start
    taskExecutor.start(getPoolSize(taskExecutor));
    
    // set the task naming flag
    useThreadSetName = USE_THREAD_SET_NAME.get();
    // The listener is attached only once, so later config changes keep updating the static flag
    // after restarts.
    if (useThreadSetNameListener == null) {
      useThreadSetNameListener = new UseThreadSetNameChangeListener();
      USE_THREAD_SET_NAME.addChangeListener(useThreadSetNameListener);
    }

    if (stepId == PHASE1)
    {
      InternalMetrics.getInstance().createInternalMetric(new TaskStatistics());
      InternalMetrics.getInstance().createInternalMetric(new TaskStatisticsRollup());
      InternalMetrics.getInstance().createInternalMetric(new TaskExecutionRecords());
      InternalMetrics.getInstance().createInternalMetric(new TaskExecutionRecordTotals());
      InternalMetrics.getInstance().createInternalMetric(new TargetNameRollup());
      InternalMetrics.getInstance().createInternalMetric(new TargetTypeRollup());
      InternalMetrics.getInstance().createInternalMetric(new SuspendedTasks());
      InternalMetrics.getInstance().createInternalMetric(new SuspendedTasksExternalView());
      InternalMetrics.getInstance().createInternalMetric(new DelayedTasks());
      InternalMetrics.getInstance().createInternalMetric(new TaskExceptionStacks());
      InternalMetrics.getInstance().createInternalMetric(new ThreadPoolStatistics());
      InternalMetrics.getInstance().createInternalMetric(new ScheduleDelay());
      InternalMetrics.getInstance().createInternalMetric(new TaskRuntimeMetric());
      // Keeping this instance in the field lets TaskRuntimeMetric.computeStats add samples to the
      // same projection that was registered.
      InternalMetrics.getInstance().createInternalMetric(taskPoolStats = new TaskPoolStats());
      InternalMetrics.getInstance().createInternalMetric(new TaskPreTaskExceptions());

      ThreadMXBean threadMxBean = ManagementFactory.getThreadMXBean();
      // Contention metrics are added only when the JVM supports thread contention monitoring and
      // the statistics level is HIGH.
      if (threadMxBean.isThreadContentionMonitoringSupported() && InternalMetrics.getInstance().getStatisticsLevel() == InternalMetrics.STAT_LVL.HIGH) {
          InternalMetrics.getInstance().createInternalMetric(new TaskMonitorContention());
          InternalMetrics.getInstance().createInternalMetric(new TopTaskMonitorContention());
          
      }
      
      AgentStatManager.getInstance().createStatistic(taskRollups);
      // The KPI must be assigned before TaskRollups takes its first regular snapshot, since that
      // snapshot samples it.
      AgentKPIComponent.getInstance().registerMetric(schedulerKPI = new SchedulerKPI());
    }
}

  /**
   * KPI fed with the reciprocal of executions per rollup cycle. A value is recorded only once the
   * incremental estimation reports it has reached confidence.
   */
  public class SchedulerKPI extends AgentKPIComponent.AgentKPIMetric {
    private MetricStatusMeterGaugeBuilder.IncrementalEstimation incrementalEstimation = new MetricStatusMeterGaugeBuilder.IncrementalEstimation();
    /**
     * @param usage
     */
    public void sample(double usage) {
      // Every sample goes into the estimator, but recordValue is called only once confidence is
      // reached, so early cycles produce no KPI value.
      incrementalEstimation.addSample(usage);
      if (incrementalEstimation.isConfidencedReached()) {
        recordValue(incrementalEstimation.getValue());
      }
    }

    /* (non-Javadoc)
     * @see oracle.sysman.gcagent.metadata.impl.datacollection.AgentKPIComponent.AgentKPIMetric#getName()
     */
    @Override
    public String getName()
    {
      return "Task Scheduler KPI";
    }

    /* (non-Javadoc)
     * @see oracle.sysman.gcagent.metadata.impl.datacollection.AgentKPIComponent.AgentKPIMetric#isChangeSignificant(oracle.sysman.gcagent.metadata.impl.datacollection.AgentKPIComponent.CHANGE_EVENT)
     */
    @Override
    public boolean isChangeSignificant(CHANGE_EVENT event)
    {
      // Returns true for every change event.
      return true;
    }

    /* (non-Javadoc)
     * @see oracle.sysman.gcagent.metadata.impl.datacollection.AgentKPIComponent.AgentKPIMetric#getMeterGauge(oracle.sysman.gcagent.metadata.impl.collection.TargetHealthMonitor.MetricStat)
     */
    @Override
    public MetricStatusMeterGaugeBuilder getMeterGauge(MetricStat stat)
    {
      return new MetricStatusMeterGaugeBuilder(stat) {
        public String getTooltip() {
          return "Task Scheduler KPI";
        }
        public String getChartName() {
          return "Task Scheduler KPI";
        }
        public String getChartDescription(){
          return  "Task queue length stability over time";
        }
        public String getChartTitle() {
          return "Task queue length";
        }
      };
    }


    /* (non-Javadoc)
     * @see oracle.sysman.gcagent.metadata.impl.datacollection.AgentKPIComponent.AgentKPIMetric#underlyingMetricName()
     */
    @Override
    public String underlyingMetricName()
    {
      // Names the metric AgentStatManager derives from the TaskRollup statistic name.
      return AgentStatManager.getMetricName(TaskExecutorComponent.getInstance().taskRollups.getStatName());
    }

    /* (non-Javadoc)
     * @see oracle.sysman.gcagent.metadata.impl.datacollection.AgentKPIComponent.AgentKPIMetric#underlyingMetricChart()
     */
    @Override
    public MetricChartBuilder underlyingMetricChart()
    {
      // Index 1 is the executions chart because TaskRollups.getMetricCharts adds it second; null
      // is returned when no charts come back.
      List<MetricChartBuilder> charts =TaskExecutorComponent.this.taskRollups.getMetricCharts();
      MetricChartBuilder chart = null;
      if (charts != null && charts.size() > 0) {
        // task executions chart
        chart = charts.get(1);
      }
      return chart;
    }
    
  }
  
  /**
   * Copies the new config value into the static flag read by isUseThreadSetName.
   */
  private class UseThreadSetNameChangeListener implements ConfigProperty.ChangeListener<Boolean> {
    public void onChange(Boolean oldValue, Boolean newValue) {
      useThreadSetName = (boolean) newValue;
      logger.debug("Setting useThreadSetName to " + newValue);
    }
  }

/**
 * Immediate shutdown of one step's executor. It waits up to 90% of jvmShutdownWaitTime for
 * termination, logs a warning on timeout, and clears the started flag first so a repeated call
 * returns early.
 */
private void shutdownNow(int stepId)
{

    if (!started[stepId])
    {
        logger.debug("TaskExecutors(" + stepId + ") already shutdown");
        return;
    }
    started[stepId] = false;

    // Rounds 90% of the configured seconds: the default 30 gives 27, and 10 gives 9.
    long timeout = Math.round(JVM_SHUTDOWN_WAIT.get() * 0.9);
    // The AgentLifecycleError is passed to the executor as the cause of the immediate shutdown.
    Throwable cause = new AgentLifecycleError("agent shutdown (immediate)");
    TaskExecutors te = getTaskExecutor(stepId);

    try
    {
        boolean success = te.shutdownNowAndAwaitTermination(cause, timeout, TimeUnit.SECONDS);
        if (!success)
            logger.warn("Could not terminate " + te.getName() + " in " + timeout + " seconds");
    }
    catch (InterruptedException e)
    {
        // Restores the interrupt status that catching InterruptedException cleared, so callers up
        // the stack can still see it.
        Thread.currentThread().interrupt();
        logger.warn("Interrupted when shutting down " + te.getName());
    }
}
/**
 * Orderly shutdown through TaskExecutors.shutdownExecuter; unlike shutdownNow it does no waiting
 * of its own here.
 */
private void shutdown(int stepId)
{
  if (!started[stepId])
  {
    logger.debug("TaskExecutors(" + stepId + ") already shutdown");
    return;
  }
  if (logger.isDebugEnabled())
  {
    logger.debug("TaskExecutors(" + stepId + ") is shutting down");
  }
  started[stepId] = false;
  TaskExecutors.shutdownExecuter(getTaskExecutor(stepId));

  
}

/**
 * SHUTDOWN and ABORT_CLEANUP both stop immediately, SHUTDOWN_NORMAL stops in order, STARTUP_P1
 * starts, and any other state is ignored.
 */
@Override
public void tmNotifier(TMState state, int stepId)
{
  switch (state)
  {
  case STARTUP_P1:
    startup(stepId);
    break;
  case SHUTDOWN:
    shutdownNow(stepId);
    break;
  case SHUTDOWN_NORMAL:
    shutdown(stepId);
    break;
  case ABORT_CLEANUP:
    shutdownNow(stepId);
    break;
  }
}

/**
 * Resets every executor and clears all started flags, so a later STARTUP_P1 starts each step
 * again.
 */
public void resetAll() {
  TaskExecutors.resetAll();
  for (int i=0; i<started.length; i++) {
    started[i] = false;
  }
}

   /**
    * Expects nanoseconds; TaskRollup converts them to milliseconds.
    */
   public void updateTaskStat(boolean failure, boolean isTimeout, long elapsedTimeNanos, long cpuTimeNanos) {
           taskRollups.updateTaskStat(failure, isTimeout, elapsedTimeNanos, cpuTimeNanos);
   }

   /**
    * Adds the pool to the static map reported by ThreadPoolStatistics; a repeated name replaces
    * the earlier pool.
    */
   public void registerThreadPool(String poolName, ThreadPoolExecutor stpe) {
       additionalThreadPool.put(poolName, stpe);
   }

   
   /**
    * Registers MaxThreadsAutoTune as the auto-tuner for the MaxThreads property.
    */
   @OfflineDependencies(components= {AutoTuneOperations.class})
   public void ol_init() 
   {
       AutoTuneMgr.getInstance().addAutoTuneParam(MAX_THREADS, new MaxThreadsAutoTune()); 
   }

   /**
    * Suggests one thread per whole hour of estimated duration, with _minMaxAutoTuneThreads (10 by
    * default) as the floor. Durations are compared with an hour in milliseconds: 5.5 hours gives
    * 5, raised to "10"; 30 hours gives "30"; under an hour gives the floor.
    */
   public static class MaxThreadsAutoTune implements ConfigAutoTune<Object> {

       private static final ConfigProperty<Integer> MIN_MAXTHREADS  = Config.newIntProperty("_minMaxAutoTuneThreads", 10);

       public String autoTunedValue(Object currentValue, ConfigAutoTuneEnv env)
       {
           long duration = env.estimatedDurations();
           long hour = 60 * 60 * 1000;
           if (duration < hour) {
               return Integer.toString(MIN_MAXTHREADS.get());
           }

           long factor = duration / hour;
           factor = Math.max(factor, MIN_MAXTHREADS.get());
           return Long.toString(factor);
       }
   }

   /**
    * Serializable snapshot of one task account's counters; the target fields are null for tasks
    * that are not metric collections.
    */
   public static class SerializableAccount implements Serializable {
       private static final long serialVersionUID = 1L;

    boolean systemTask;
    boolean metricCollTask;
    long threadCpu; 
    long threadElapsed; 
    long executionCnt; 
    String targetType;
    String targetName;
    String collectionItem;
    String metricName;
    
    public SerializableAccount(boolean systemTask, boolean metricCollTask, long threadCpu, long threadElapsed, long executionCnt, String targetType,
            String targetName, String collectionItem, String metricName)
    {
      this.systemTask = systemTask;
      this.metricCollTask = metricCollTask;
      this.threadCpu = threadCpu;
      this.threadElapsed = threadElapsed;
      this.executionCnt = executionCnt;
      this.targetType = targetType;
      this.targetName = targetName;
      this.collectionItem = collectionItem;
      this.metricName = metricName;
    }
    
    /**
     * Subtracts the earlier snapshot's counters from this one and keeps this one's identity
     * fields: CPU 500 minus 300 gives 200.
     */
    public SerializableAccount delta(SerializableAccount previousAccount) {
      return new SerializableAccount(systemTask, metricCollTask, threadCpu - previousAccount.threadCpu, threadElapsed - previousAccount.threadElapsed,
              executionCnt - previousAccount.executionCnt, targetType, targetName, collectionItem, metricName);
    }
    /**
     * @return the systemTask
     */
    public boolean isSystemTask()
    {
      return systemTask;
    }
    /**
     * @return the metricCollTask
     */
    public boolean isMetricCollTask()
    {
      return metricCollTask;
    }
    /**
     * @return the threadCpu
     */
    public long getThreadCpu()
    {
      return threadCpu;
    }
    /**
     * @return the threadElapsed
     */
    public long getThreadElapsed()
    {
      return threadElapsed;
    }
    /**
     * @return the executionCnt
     */
    public long getExecutionCnt()
    {
      return executionCnt;
    }
    /**
     * @return the targetType
     */
    public String getTargetType()
    {
      return targetType;
    }
    /**
     * @return the targetName
     */
    public String getTargetName()
    {
      return targetName;
    }
    /**
     * @return the collectionItem
     */
    public String getCollectionItem()
    {
      return collectionItem;
    }
    /**
     * @return the metricName
     */
    public String getMetricName()
    {
      return metricName;
    }
    
  }
   
   /**
    * Pairs a task name string with its account snapshot. When metricCollTask is true, taskName
    * must be a MetricCollTaskName, or the cast throws ClassCastException.
    */
   public static class SerializableAccountRecord implements Serializable {
       private static final long serialVersionUID = 1L;

    String taskName;
    SerializableAccount account;

    public SerializableAccountRecord(TaskName taskName, boolean systemTask, boolean metricCollTask, long threadCpu, long threadElapsed, long executionCount) {
      this.taskName = taskName.getTaskName();
      if (metricCollTask) {
        MetricCollTaskName metricCollTaskName = (MetricCollTaskName) taskName;
        account = new SerializableAccount(systemTask, metricCollTask, threadCpu, threadElapsed, executionCount, metricCollTaskName.getTargetId().getTypeName(),
                metricCollTaskName.getTargetId().getName(), metricCollTaskName.getCollectionName(), metricCollTaskName.getMetricName());
      } else {
        account = new SerializableAccount(systemTask, metricCollTask, threadCpu, threadElapsed, executionCount, null, null, null, null);
      }
    }
    
    /**
     * @return the taskName
     */
    public String getTaskName()
    {
      return taskName;
    }

    /**
     * @return the account
     */
    public SerializableAccount getAccount()
    {
      return account;
    }
  }
   /**
    * Wraps the stream in an ObjectOutputStream and writes one record per task account, then one
    * synthetic record for the upload threads. Returns the number of objects written.
    */
   public int serializeAccountRecords(FileOutputStream fos) throws IOException
   {

     Set<Map.Entry<TaskName, TaskAccount>> stats = TaskManager.INSTANCE.getTaskStatistics();
     TaskScheduler globalScheduler = TaskSchedulerComponent.getInstance().getGlobalTaskScheduler();
     Set<TaskName> systemTasks = globalScheduler.getSystemTasks();
     ObjectOutputStream oos = new ObjectOutputStream(fos);
     // The size is read before the loop, and the return value adds one for the upload record.
     int size = stats.size();
     for (Map.Entry<TaskName, TaskAccount> e : stats)
     {
       TaskName taskName = e.getKey();
       TaskAccount account = e.getValue();

       boolean systemTask;
       // A task is marked as a system task only if the global scheduler lists it among its system
       // tasks.
       if (systemTasks.contains(taskName)) {
         systemTask = true;
       } else {
         systemTask = false;
       }
       SerializableAccountRecord record = new SerializableAccountRecord(taskName, systemTask, taskName instanceof MetricCollTaskName, account.getTotalThreadCpuTime(TimeUnit.MILLISECONDS), account.getTotalElapsedTime(TimeUnit.MILLISECONDS),
           account.getExecutions());
       oos.writeObject(record);
     }

     // The synthetic upload record carries only the upload threads' total CPU; its elapsed time
     // and execution count are 0, and it is flagged as a system task.
     SerializableAccountRecord record = new SerializableAccountRecord(SimpleTaskName.generateTaskName("Upload Worker Threads"), true, false, UploadManager.getInstance()
         .getUploadThreadTotalCpu(), 0, 0);
     oos.writeObject(record);

     return size+1;
   
   }
   
   /**
    * Minute-by-minute pool usage history bounded to 24 * 60 entries, fed by TaskRuntimeMetric
    * through addPoolStat. Every read and write of the static list synchronizes on it.
    */
   private static class TaskPoolStats extends MetricProjection {
     
     private static class PoolStats {
       /**
        * Set when the sample object is created, which makes it the time the sample was added.
        */
       private long ts = System.currentTimeMillis();
       private double userPoolAvg;
       private double sysPoolAvg;
       private int userPoolIdle;
       private int sysPoolIdle;
       private double userTotal;
       private double sysTotal;
       
       protected PoolStats(double userTotal, double sysTotal, double userPoolAvg, double sysPoolAvg, int userPoolIdle, int sysPoolIdle) {
         this.userTotal = userTotal;
         this.sysTotal = sysTotal;
         this.userPoolAvg = userPoolAvg;
         this.sysPoolAvg = sysPoolAvg;
         this.userPoolIdle = userPoolIdle;
         this.sysPoolIdle = sysPoolIdle;
       }

    /**
     * @return the ts
     */
    protected long getTs() {
      return ts;
    }

    /**
     * @return the userPoolAvg
     */
    protected double getUserPoolAvg() {
      return userPoolAvg;
    }

    /**
     * @return the sysPoolAvg
     */
    protected double getSysPoolAvg() {
      return sysPoolAvg;
    }

    /**
     * @return the userPoolIdle
     */
    protected int getUserPoolIdle() {
      return userPoolIdle;
    }

    /**
     * @return the sysPoolIdle
     */
    protected int getSysPoolIdle() {
      return sysPoolIdle;
    } 
    
    /**
     * @return the userTotal
     */
    protected double getUserTotal() {
      return userTotal;
    }

    /**
     * @return the sysTotal
     */
    protected double getSysTotal() {
      return sysTotal;
    } 
       
     };
     
     // minute detail over 24 hours
     static BoundedLinkedList<PoolStats> poolStats = new BoundedLinkedList<PoolStats>(24 * 60);
     
     /**
      * Series labels for the line chart in getMetricCharts.
      */
     private final static String USER_IDLE = "User Pool Idle Count";
     private final static String SYS_IDLE = "Sys Pool Idle Count";
     private final static String USER_AVG = "User Pool Avg Usage";
     private final static String SYS_AVG = "Sys Pool Avg Usage";
    
    private final MetricColDefn[] columns = {
        new MetricColDefn("Timestamp", ColTypes.COLTYPES.DATE_TYPE.getInstance()),
        new MetricColDefn("UserTotal", ColTypes.COLTYPES.DOUBLE_TYPE.getInstance()),
        new MetricColDefn("UserPoolAvgUsage", ColTypes.COLTYPES.DOUBLE_TYPE.getInstance()),
        new MetricColDefn("UserPoolIdleCnt", ColTypes.COLTYPES.INTEGER_TYPE.getInstance()),
        new MetricColDefn("SysTotal", ColTypes.COLTYPES.DOUBLE_TYPE.getInstance()),
        new MetricColDefn("SysPoolAvgUsage", ColTypes.COLTYPES.DOUBLE_TYPE.getInstance()),
        new MetricColDefn("SysPoolIdleCnt", ColTypes.COLTYPES.INTEGER_TYPE.getInstance())}; 
    
    @Override
    public String metricName() {
      return "TaskPoolStats";
    }
 
    @Override
    public MetricColDefn[] metricColumnNames() {
      return columns;
    }
    
    public int sortOrder() {
      return -1;
    }

    @Override
    public List<MetricColDefn> metricSortColumns() {
      // Sorts on the Timestamp column, with sortOrder returning -1.
      return Collections.singletonList(columns[0]);
    }

    @Override
    public String metricComment() {
      return "Task executor pool stats by pool type";
    }

    @Override
    public void metricValues(FetchWriter fetch) {
      // Locks the list so addPoolStat cannot change it during iteration.
      synchronized (poolStats) {
        for (PoolStats poolStat : poolStats ) {
          Object [] values = new Object[7];
          values[0] = new Date(poolStat.getTs());
          values[1] = poolStat.getUserTotal();
          values[2] = poolStat.getUserPoolAvg();
          values[3] = poolStat.getUserPoolIdle();
          values[4] = poolStat.getSysTotal();
          values[5] = poolStat.getSysPoolAvg();
          values[6] = poolStat.getSysPoolIdle();
          fetch.row(values);
        }
      }
    }
    
    public List<MetricChartBuilder> getMetricCharts()
    {
      // The local builder variable reuses the name poolStats, which is why the code inside refers
      // to the static list by its qualified name.
      MetricLineChartBuilder<Double> poolStats = new MetricLineChartBuilder<Double>()
      {
        @Override
        public String getChartName()
        {
          return "Task Executor Statistics";
        }
  
        @Override
        public String getChartDescription()
        {
          return "Task Executor Statistics of usage and idle task";
        }
  
        @Override
        public Map<String, List<Double>> getLineChartElements()
        {
          Map<String, List<Double>> dataSet = new HashMap<String, List<Double>>();
          LinkedList<Double> userIdleList = new LinkedList<Double>();
          LinkedList<Double> sysIdleList = new LinkedList<Double>();
          LinkedList<Double> userAvgList = new LinkedList<Double>();
          LinkedList<Double> sysAvgList = new LinkedList<Double>();
          dataSet.put(USER_IDLE, userIdleList);
          dataSet.put(SYS_IDLE, sysIdleList);
          dataSet.put(USER_AVG, userAvgList);
          dataSet.put(SYS_AVG, sysAvgList);
          // Qualified as TaskPoolStats.poolStats because the plain name inside the builder refers
          // to the local variable being declared.
          synchronized (TaskPoolStats.poolStats) {
            for (PoolStats poolStat : TaskPoolStats.poolStats){
              userIdleList.add((double) poolStat.getUserPoolIdle());
              sysIdleList.add((double) poolStat.getSysPoolIdle());
              userAvgList.add(poolStat.getUserPoolAvg());
              sysAvgList.add(poolStat.getSysPoolAvg());
            }
          }
          

          return dataSet;
        }
  
        @Override
        public String getYaxisTitle()
        {
          return "Usage data";
        }
  
        @Override
        public String getChartTitle()
        {
          return "Task Executor Statistics";
        }
  
      };
      return Collections.singletonList((MetricChartBuilder) poolStats);
    }
    /**
     * Adds a sample under the list's lock, so it can be called from the metric thread while charts
     * or fetches read the list.
     */
    protected void addPoolStat(double userTotal, double sysTotal, double userPoolAvg, double sysPoolAvg, int userPoolIdle, int sysPoolIdle) {
      synchronized(poolStats) {
        poolStats.add(new PoolStats(userTotal, sysTotal, userPoolAvg, sysPoolAvg, userPoolIdle, sysPoolIdle));
      }
    }
  }

  /**
   * Runs on a 60 cycle. Each enabled fetch prunes old execution records, computes per-thread usage
   * for the user and system pools, stores pool stats on regular fetches, then writes one row per
   * execution record in the current window.
   */
  private static class TaskRuntimeMetric extends MetricProjection {
    private static final String USED_PCT = "Used %";
    private static final String IDLE_PCT = "Idle %";
    /**
     * The window bounds persist between fetches: each fetch opens where the previous one closed.
     */
    private Long openingPeriodTS = null;
    private Long closingPeriodTS = null;
    
    private final MetricColDefn[] columns = {
        new MetricColDefn("ThreadId", ColTypes.COLTYPES.LONG_TYPE.getInstance()),
        new MetricColDefn("TaskName", ColTypes.COLTYPES.STRING_TYPE.getInstance()),
        new MetricColDefn("UserTask", ColTypes.COLTYPES.BOOLEAN_TYPE.getInstance()), 
        new MetricColDefn("StartTime", ColTypes.COLTYPES.DATE_TYPE.getInstance()), 
        new MetricColDefn("EndTime", ColTypes.COLTYPES.DATE_TYPE.getInstance()), 
        new MetricColDefn("Duration[ms]", ColTypes.COLTYPES.LONG_TYPE.getInstance())
    };

    @Override
    public String metricName()
    {
      return "TaskRuntimeMap";
    }
    
    @Override
    public MetricColDefn [] metricColumnNames()
    {
      return columns;
    }

    @Override
    public String metricComment()
    {
      return "Task map by thread of what has run over the last 5 minutes";
    }

    /**
     * Rows sort by thread id, then by start time.
     */
    public List<MetricColDefn> metricSortColumns()
   {
      List<MetricColDefn> sortColumns = new ArrayList<MetricColDefn>();
      sortColumns.add(columns[0]);
      sortColumns.add(columns[3]);
      return sortColumns;
   }
    
    public int cycle() {
      return 60;
    }
    
    public boolean renderMultipleCharts() {
        return false;
    }
    
    /**
     * Holds the thread map together with the used/idle series and the thread-id labels built from
     * it.
     */
    protected static class TaskMapElements {
      private LinkedHashMap<String, List<Double>> elements;
      private List<String> groupNames;
      private Map<Long,LinkedList<TaskExecutionRecord>> threadMap;
      
      protected TaskMapElements(Map<Long,LinkedList<TaskExecutionRecord>> threadMap, LinkedHashMap<String, List<Double>> elements, List<String> groupNames) {
        this.threadMap = threadMap;
        this.elements = elements;
        this.groupNames = groupNames;
      }
      /**
       * @return the elements
       */
      protected LinkedHashMap<String, List<Double>> getElements() {
        return elements;
      }

      /**
       * @return the groupNames
       */
      protected List<String> getGroupNames() {
        return groupNames;
      }

      /**
       * @return the threadMap
       */
      protected Map<Long,LinkedList<TaskExecutionRecord>> getThreadMap() {
        return threadMap;
      }
    }
    
    /**
     * For each thread with records, used % is the sum of record durations over the window in
     * milliseconds, capped at 100, and idle % is the rest. A 60,000 ms window with 15,000 ms of
     * records gives 25 used and 75 idle. The thread id becomes the group label, and threads with
     * empty lists are skipped.
     */
    private static TaskMapElements getTaskMapElements(Boolean userPool, Long openingPeriodTS, Long closingPeriodTS) {
      LinkedHashMap<String, List<Double>> elements = new LinkedHashMap<String, List<Double>>();
      List<String> groupNames = new ArrayList<String>();
      ArrayList<Double> idleValues = new ArrayList<Double>();
      ArrayList<Double> usedValues = new ArrayList<Double>();
      elements.put(USED_PCT, usedValues);
      elements.put(IDLE_PCT, idleValues);

      Map<Long,LinkedList<TaskExecutionRecord>> threadMap = TaskAccount.getTaskThreadMap(userPool, openingPeriodTS, closingPeriodTS);
      // When the duration setting is 0, the thread map is still returned but the used/idle lists
      // and labels stay empty.
      if (threadMapDuration.get() == 0) {
        return new TaskMapElements(threadMap, elements, groupNames);
      }
      double totalTime = closingPeriodTS - openingPeriodTS;
      
      for (Entry<Long, LinkedList<TaskExecutionRecord>> e : threadMap.entrySet()) {
        LinkedList<TaskExecutionRecord> taskEntry = e.getValue();
        if (taskEntry.isEmpty()) {
          continue;
        }

        groupNames.add(Long.toString(e.getKey()));
        double totalUsedTime = 0;
        for (TaskExecutionRecord entry : taskEntry) {
          totalUsedTime += (double) entry.getTaskDuration();
        }

        // The cap keeps idle from going negative: 72,000 ms of durations in a 60,000 ms window
        // gives 100 used and 0 idle.
        double usedPct = Math.min((totalUsedTime * 100) / totalTime, 100);
        idleValues.add(100 - usedPct);
        usedValues.add(usedPct);
      }
      return new TaskMapElements(threadMap, elements, groupNames);
    }
    private enum POOLTYPE {USER, SYSTEM}
    
    /**
     * Stacked horizontal bar chart of per-thread usage over the last 60 seconds for one pool.
     * getBarChartElements must run first, because it sets the period strings and the elements that
     * the title and group names use.
     */
    private class TaskMapBarChart extends MetricBarChartBuilder<Double> {
      private boolean userPool;
      private POOLTYPE poolType;
      private TaskMapElements taskMapElements;
      private String openingPeriod;
      private String closingPeriod;
      
      TaskMapBarChart(boolean userPool) {
        this.userPool = userPool;
        this.poolType = userPool ? POOLTYPE.USER : POOLTYPE.SYSTEM;
      }
      
      /* (non-Javadoc)
       * @see oracle.sysman.gcagent.metadata.chart.MetricBarChartBuilder#getBarChartElements()
       */
      @Override
      public LinkedHashMap<String, List<Double>> getBarChartElements() 
      {
        // The window is recomputed at each call, from one minute ago to now.
        long now = System.currentTimeMillis();
        long open = now - 60000;
        openingPeriod = ColTypes.getDateColInstance().toString(new Date(open));
        closingPeriod = ColTypes.getDateColInstance().toString(new Date(now));
        taskMapElements =  getTaskMapElements(userPool, open, now);
        return taskMapElements.getElements();
      }

      /* (non-Javadoc)
       * @see oracle.sysman.gcagent.metadata.chart.MetricBarChartBuilder#isHorizontal()
       */
      @Override
      public boolean isHorizontal() 
      {
        return true;
      }

      /* (non-Javadoc)
       * @see oracle.sysman.gcagent.metadata.chart.MetricChartBuilder#isStacked()
       */
      @Override
      public boolean isStacked()
      {
        return true;
      }

      /* (non-Javadoc)
       * @see oracle.sysman.gcagent.metadata.chart.MetricChartBuilder#getXaxisTitle()
       */
      @Override
      public String getXaxisTitle()
      {
        return "Time in Minutes";
      }

      /* (non-Javadoc)
       * @see oracle.sysman.gcagent.metadata.chart.MetricChartBuilder#getYaxisTitle()
       */
      @Override
      public String getYaxisTitle()
      {
        return "Thread Ids";
      }

      /* (non-Javadoc)
       * @see oracle.sysman.gcagent.metadata.chart.MetricAbstractChartBuilder#getChartTitle()
       */
      @Override
      public String getChartTitle()
      {
        // Uses the period strings set by the last getBarChartElements call; before any such call
        // they are null.
        return poolType + " Task Durations per thread " + openingPeriod + " - " + closingPeriod;
      }

      /* (non-Javadoc)
       * @see oracle.sysman.gcagent.metadata.chart.MetricAbstractChartBuilder#getChartName()
       */
      @Override
      public String getChartName()
      {
        return poolType + " Task Durations";
      }

      /* (non-Javadoc)
       * @see oracle.sysman.gcagent.metadata.chart.MetricAbstractChartBuilder#getChartDescription()
       */
      @Override
      public String getChartDescription()
      {
        return poolType + " Task duration per task per thread";
      }

      /* (non-Javadoc)
       * @see oracle.sysman.gcagent.metadata.chart.MetricBarChartBuilder#getGroupNames(java.util.Map)
       */
      @Override
      public List<String> getGroupNames(Map<String, List<Double>> elements)
      {
        // Returns the labels from the last getBarChartElements call and ignores the map passed in.
        return taskMapElements.groupNames;
      }
    }
    
    /* (non-Javadoc)
     * @see oracle.sysman.gcagent.metadata.MetricProjection#getMetricCharts()
     */
    @Override
    public List<MetricChartBuilder> getMetricCharts() {
      // Builds one chart for the user pool and one for the system pool.
      ArrayList<MetricChartBuilder> taskMapCharts = new ArrayList<MetricChartBuilder>(2);
      MetricBarChartBuilder<Double> taskMapUser = new TaskMapBarChart(true);
      MetricBarChartBuilder<Double> taskMapSys = new TaskMapBarChart(false);
      taskMapCharts.add(taskMapUser);
      taskMapCharts.add(taskMapSys);
      return taskMapCharts;
    }
    
    private static void prune() {
      TaskAccount.prune(60, threadMapDuration.get());
    }

    @Override
    public void metricValues(FetchWriter fetch) {
      
      // With the runtime map disabled, no rows are written and no pool stats are recorded.
      if (threadMapDuration.get() == 0) {
        return;
      }
      
      prune();
      long now = System.currentTimeMillis();
      // The first fetch opens at the agent's startup time; later fetches open at the previous
      // closing time, so windows do not overlap or leave gaps.
      if (openingPeriodTS == null) {
        openingPeriodTS = TMMain.getInstance().getStartupTime().getTime();
      } else {
        openingPeriodTS = closingPeriodTS;
      }
      long open;
      // RTM fetches measure usage over only the last minute, but they still advance the stored
      // window, and the row dump below uses the stored opening time.
      if (fetch.isCollectionRTM()) {
        open = now - 60000;
      } else {
        open = openingPeriodTS;
      }
      closingPeriodTS = now;
      
      TaskMapElements userElements = getTaskMapElements(true, open, closingPeriodTS);
      TaskMapElements sysElements = getTaskMapElements(false, open, closingPeriodTS);
      // Only regular fetches add samples to the TaskPoolStats history.
      if (!fetch.isCollectionRTM()) {
        // write pool stats
        computeStats(userElements.getElements(), sysElements.getElements());
      }
      
      // Passes null for the pool selector to collect the records for this window's rows.
      TaskMapElements elements = getTaskMapElements(null, openingPeriodTS, closingPeriodTS);
      Map<Long,LinkedList<TaskExecutionRecord>> threadMap = elements.getThreadMap();
      for (Entry<Long, LinkedList<TaskExecutionRecord>> e : threadMap.entrySet()) {
        long threadId = e.getKey();
        LinkedList<TaskExecutionRecord> taskEntry = e.getValue();
        
        for (TaskExecutionRecord entry : taskEntry) {
          Object values[] = new Object[6];
          values[0] = threadId;
          values[1] = entry.getTaskName();
          values[2] = entry.isUserTask();
          values[3] = new Date(entry.getStartTime());
          Long endTime = entry.getEndTime();
          // A record without an end time gets null EndTime and Duration columns.
          if (endTime != null) {
            values[4] = new Date(endTime);
            values[5] = endTime - entry.getStartTime();
          } else {
            values[5] = null;
            values[4] = null;
          }
          fetch.row(values);
        }
      }
    }

    /**
     * Turns the per-thread percentages into one pool sample: the idle count is the number of
     * threads at exactly 100% idle, and the sum and average are over used %. Used values [25, 0,
     * 75] give a sum of 100, an average of 33.33 and an idle count of 1.
     */
    private void computeStats(LinkedHashMap<String, List<Double>> userPool, LinkedHashMap<String, List<Double>> sysPool) {
      int userIdle = computeIdle(userPool.get(IDLE_PCT));
      int sysIdle = computeIdle(sysPool.get(IDLE_PCT));

      double userSum = computeSum(userPool.get(USED_PCT));
      double sysSum = computeSum(sysPool.get(USED_PCT));

      double userAvg = computeAvg(userSum,userPool.get(USED_PCT).size());
      double sysAvg = computeAvg(sysSum,sysPool.get(USED_PCT).size());
      
      TaskExecutorComponent.getInstance().taskPoolStats.addPoolStat(userSum, sysSum, userAvg, sysAvg, userIdle, sysIdle);
    }

    private double computeSum(List<Double> list) {
      double sum = 0;
      for (Double d : list) {
        sum += d;
      }
      return sum;
    }

    /**
     * Double division, so a pool with no threads in the window yields NaN rather than an
     * exception.
     */
    private double computeAvg(double sum, int sz) {
      return sum / sz;

    }
    private int computeIdle(List<Double> list) {
      int cnt = 0;
      for (Double d : list) {
        // Exact comparison: only a thread with zero recorded time counts as idle, and a thread at
        // 0.4% used (99.6 idle) does not.
        if (d == 100.00) {
          cnt++;
        }
      }
      return cnt;
    }
  }
  
  /**
   * Matches by thread-name prefix: threads of the REGULAR or ON-DEMAND executors count as user
   * tasks.
   */
  public static boolean isUserTask(String threadName)
  {
        if (threadName.startsWith(TaskExecutors.REGULAR.getName()) || threadName.startsWith(TaskExecutors.ONDEMAND.getName())) {
            return true;
        }
        return false;
  }
  /**
   * Only threads whose name starts with the SYSTEM executor's name count as system tasks.
   */
  public static boolean isSystemTask(String threadName)
  {
      if (threadName.startsWith(TaskExecutors.SYSTEM.getName())) {
          return true;
      }
      return false;
  }
  /**
   * Receivelet-pool threads and threads of registered extra pools match neither prefix and are not
   * tracked.
   */
  public static boolean isTrackedExecutor(String threadName) {
      if (isUserTask(threadName) || isSystemTask(threadName)) {
          return true;
      }
      return false;
      
  }
}
