package oracle.sysman.gcagent.target.interaction.execution;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.sysman.emSDK.agent.CollectionID;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.config.Config;
import oracle.sysman.emSDK.agent.config.ConfigProperty;
import oracle.sysman.emSDK.diagkit.ColTypes;
import oracle.sysman.gcagent.common.BoundedLinkedList;
import oracle.sysman.gcagent.common.DateAdapter;
import oracle.sysman.gcagent.common.GeneralUtils;
import oracle.sysman.gcagent.metadata.FetchWriter;
import oracle.sysman.gcagent.metadata.MetricColDefn;
import oracle.sysman.gcagent.metadata.MetricProjection;
import oracle.sysman.gcagent.metadata.event.BlackoutStateChangeEvent;
import oracle.sysman.gcagent.metadata.event.TargetStatusEvent;
import oracle.sysman.gcagent.metadata.impl.collection.CollectionItem;
import oracle.sysman.gcagent.metadata.impl.collection.CollectionManager;
import oracle.sysman.gcagent.metadata.impl.collection.TargetCollection;
import oracle.sysman.gcagent.metadata.impl.datacollection.DataCollectionId;
import oracle.sysman.gcagent.metadata.impl.datacollection.DataItemEvents;
import oracle.sysman.gcagent.metadata.impl.datacollection.InternalMetrics;
import oracle.sysman.gcagent.metadata.impl.datacollection.TargetDataItemListener;
import oracle.sysman.gcagent.metadata.impl.datacollection.TargetTypeComponent;
import oracle.sysman.gcagent.task.TaskAccount;
import oracle.sysman.gcagent.task.TaskManager;
import oracle.sysman.gcagent.util.logging.Logger;
import oracle.sysman.gcagent.util.logging.LoggingManager;

/**
 * This class manages the state information pertaining to a monitored target
 * that will help us track and use information to decide if we need to run the
 * response metric
 */
public class TargetFailureManager
{

  private static class TargetState
  {

    private TaskAccount taskAccount;
    // total number of metric collection errors recorded for the target
    private int totalErrors;

    // number of times target has serviced a metric collection exception
    // since it was last contacted or when it last underwent a reboot or
    // blackout
    private int recentErrors;

    // number of consecutive succssess after a metric Collection error
    private int recentSuccesses;

    // total number of metric collection successes recorded for the target
    private int totalSuccesses;
    

    // Time when last metric collection error occurred (to be used as a reference
    // for the actual time by which target outage is detected.
    private long lastErrorTS;

    // actual dectection latency in msecs, i.e. time in mSecs since lastErrorTS
    // when a target was detected to be down.
    private long actualDetectionLatency;

    // Collection Id associated with the Response Metric
    private CollectionID collectionId;

    // target up status
    private boolean up;

    // indicates whether the response metric has been triggered
    private boolean triggered = false;

    // true if the response metric is scheduled
    private boolean scheduled;

    // target id for which this target state will be tracking
    // 'dead-ness'
    private TargetID targetId;

    private HashSet<String> recentMetricsInError = new HashSet<String>();

	// name of the task associated with the response metric
    private CollectionItem.CollectionItemTaskName taskName;

    TargetState(final TargetID targetId, final CollectionItem collectionItem)
    {
      this.targetId = targetId;
      // Target has just been added to Repository so to some extent we could
      // say that it is alive. Especially since discovery itself would have
      // caused a few state changes.
      // Also we have not seen any errors yet.
      this.totalErrors = this.recentErrors = 0;
      this.collectionId = new CollectionID(targetId, collectionItem.getName());
      if (collectionItem.getSchedule() != null)
      {
        // A schedule on the response item means it also runs on its own. This decides whether
        // direct triggers may use the local cache.
        this.scheduled = true;
      }
      else
      {
        this.scheduled = false;
      }
      // Used only to find the running-task account of this target's response collection.
      this.taskName = CollectionItem.CollectionItemTaskName.generateCollectionItemTaskName(
        targetId,
        "Response");
      // New targets start as up with no errors, so the first error may trigger the response.
      this.up = true;
      // create entry for recent metrics in error for this target if missing
      metricsNotProxyingForResponse.putIfAbsent(targetId.getTypeName(), new HashSet<String>()); 
    }

    /**
     * caller should hold lock to prevent simultaneous execution
     *
     * @param directTriggered
     */
    private synchronized void triggerResponse(boolean directTriggered)
    {
      long now = System.currentTimeMillis();
      if(taskAccount==null)
      {
        // The account is looked up lazily and cached once found. A null account is treated as "not
        // running", so a trigger proceeds.
        taskAccount = TaskManager.INSTANCE.accountOf(taskName);
      }
      try
      {
          // Response already running - nothing to do
          if (taskAccount != null && taskAccount.isRunning())
          {
            // Reports go through targetFailureReporter, which is only assigned in init(). init()
            // must therefore run before any trigger.
            targetFailureReporter.report(targetId, now, "Response not being triggered because already running");
            return;
          }

          // If we have too many errors on this target, we may want to
          // avoid Response triggers to prevent an excessive
          // amount of attempted contacts
          if(! directTriggered
             && (recentErrors > TOO_MANY_ERRORS.get() && recentSuccesses <= SUCCESS_LIMIT.get()))
          {
            targetFailureReporter.report(targetId, now, "Response trigger being skipped due to excessive errors");
            return;
          }
          
          try
          {

            targetFailureReporter.report(
              targetId,
              now,
              "trigger response at "+DateAdapter.dateToString(new Date(), "yyyy-MM-dd HH:mm:ss,SSS")); 

            // we need to limit local disk caching only to cases where we are
            // scheduled on our own - first level of double checking is
            // requried to evaulate this
            boolean allowCache;
            // Caching is refused only for a direct trigger on a response collection that has no
            // schedule of its own. Error-driven triggers, and triggers on a scheduled collection,
            // may cache.
            if (! directTriggered) 
            {
              allowCache = true;
            }
            else if ( this.scheduled ) 
            {
              allowCache = true;
            }
            else
            {
              allowCache = false;
            }
            
            CollectionManager.getInstance().scheduleCollectionNow(
              this.collectionId,
              false,
              allowCache);
            // Only set when scheduling did not throw, so a failed attempt does not count as
            // triggered.
            triggered = true;
          }
          catch(Exception e)
          {
            logger.warn(
              "Failed to run response metric triggered from metric collection error",
              e);
          }
      }
      finally
      {
        // remember when the last error was processed
        lastErrorTS = now;
      }
    }

    // called when metric collection encounters an exception for this
    // target, to check whether the response metric should be triggered.
    private synchronized void recordMetricCollectionError(final DataCollectionId dataCollectionId)
    {
      // only one error per metric per run is allowed otherwise this may
      // lead to a false positive result.
      String metricName = dataCollectionId.getDataItemName();
      // Each metric counts at most once toward recentErrors until a success for it removes it from
      // the set, or the set is cleared. Repeated failures of one metric cannot push the target
      // past the error threshold on their own.
      if (recentMetricsInError.contains(metricName))
      {
        return;
      }
      
      // If we know already that a metric does not proxy for response, we
      // will just leave
      String type = this.targetId.getTypeName();
      HashSet<String> typeFailures = metricsNotProxyingForResponse.get(type);
      // The set of metrics that do not proxy for response is shared by every target of the same
      // type and is a plain HashSet, so reads and writes lock on the set itself. Lock order is
      // targetStateRecords, then this TargetState, then this set; keep that order everywhere to
      // avoid deadlock.
      synchronized (typeFailures)
      {
        if (typeFailures.contains(metricName))
        {
          return;
        }
      }
      // Now if we  have already detected a failure for the target, we
      // need to skip processing. Also we assume that if this is not a
      // failure for a response metric then we do not report it anyways
      // so there is no need to process it at all.
      if (!up) { return; }
      
      this.recentErrors++;
      this.totalErrors++;
      recentMetricsInError.add(metricName);
      triggerResponse(false);
    }

    protected synchronized void reportTargetStatusChange()
    {
      triggerResponse(true);
    }

    private synchronized void processStatusChange(TargetStatusEvent.TargetStatusChange statusChange)
    {
      GeneralUtils.checkNullArg(statusChange, "null status change");
      switch (statusChange)
      {
      // Back up: all recent tracking starts over and the detection latency is cleared.
      case TARGET_RESPONSE_UP:
        this.up = true;
        this.triggered = false;
        this.actualDetectionLatency = 0;
        this.recentErrors = 0;
        this.recentSuccesses = 0;
        break;
      case TARGET_RESPONSE_DOWN:
        this.up = false;
        // we had been tracking just till majority had been reached
        this.recentErrors = 0;
        if (this.triggered)
        {
          // if response metric had been run, we can remember the time
          // now as the outage detection time
          this.actualDetectionLatency = System.currentTimeMillis()
              - this.lastErrorTS;
          // we no longer need track errors metrics
          this.recentMetricsInError.clear();
        }
        break;
        default:
          break;
      }
    }

    private synchronized void reportResponseStatus(boolean responseStatus)
    {
      if (responseStatus && this.up)
      {
        // Metrics are learned as non-proxying for the type only when an error-driven trigger ran
        // and the response then came back up. Once added, they are ignored for every target of
        // that type, because nothing shown removes them.
        if(this.triggered && this.recentErrors > 0)
        {
          // just been told that the response is up which means the
          // previously noticed failures do not proxy for response anymore
          HashSet<String> falseMetrics = metricsNotProxyingForResponse.get(this.targetId.getTypeName());
          synchronized(falseMetrics)
          {
            falseMetrics.addAll(this.recentMetricsInError);
          }
          this.recentMetricsInError.clear();
          this.triggered = false;
        }        
        // Any UP report while the target is considered up resets the recent counters, whether or
        // not a trigger happened.
        this.recentErrors = 0;
        this.recentSuccesses = 0;
      }
    }

    protected int getTotalErrors()
    {
      return this.totalErrors;
    }
    
    protected int getTotalSuccesses()
    {
      return this.totalSuccesses;
    }
    
    protected int getRecentErrors()
    {
      return this.recentErrors;
    }

    protected int getRecentSuccesses()
    {
      return this.recentSuccesses;
    }    
    
    protected long getLastErrorTS()
    {
      return this.lastErrorTS;
    }
    
    protected long getActualDetectionLatency()
    {
      return this.actualDetectionLatency;
    }
    
    protected HashSet<String> getRecentMetricsInError()
    {
      return this.recentMetricsInError;
    }
    
    
    protected boolean isUp()
    {
      return this.up;
    }
    
    protected boolean isTriggered()
    {
      return this.triggered;
    }
    
    private synchronized void reportSuccess(final DataCollectionId dataCollectionId) 
    {
      String metricName = dataCollectionId.getDataItemName();
      // one less error since this one was good
      this.recentMetricsInError.remove(metricName);
      // recentSuccesses is only reset by a response UP event or a status change to up. It grows
      // across unrelated metrics until then.
      this.totalSuccesses++;
      this.recentSuccesses++;
    }
    
  }

  /**
   * Returns the singleton instance
   */
  public static TargetFailureManager getInstance()
  {
    return instance;
  }

  private class TargetStateMetric extends MetricProjection
  {

    private final MetricColDefn[] columns = new MetricColDefn[]{
        new MetricColDefn("TargetId", ColTypes.COLTYPES.TARGETID_TYPE.getInstance()),
        new MetricColDefn("Total MCEs", ColTypes.COLTYPES.INTEGER_TYPE.getInstance()),
        new MetricColDefn("Total Successes", ColTypes.COLTYPES.INTEGER_TYPE.getInstance()),
        new MetricColDefn("Recent MCEs", ColTypes.COLTYPES.INTEGER_TYPE.getInstance()),
        new MetricColDefn("Recent Successes", ColTypes.COLTYPES.INTEGER_TYPE.getInstance()),
        new MetricColDefn("Last Error TS", ColTypes.COLTYPES.DATE_TYPE.getInstance()),
        new MetricColDefn("Actual Detection Delay [mSecs]", ColTypes.COLTYPES.LONG_TYPE.getInstance()),
        new MetricColDefn("Target Up", ColTypes.COLTYPES.BOOLEAN_TYPE.getInstance()),
        new MetricColDefn("Triggered", ColTypes.COLTYPES.BOOLEAN_TYPE.getInstance()),
        new MetricColDefn("Recent Metrics in Error", ColTypes.COLTYPES.STRING_TYPE.getInstance(), true), 
        new MetricColDefn("Type Metrics in Error", ColTypes.COLTYPES.STRING_TYPE.getInstance(), true)
    };

    @Override
    public String metricName()
    {
      return "TargetStateMetric";
    }

    @Override
    public MetricColDefn[] metricColumnNames()
    {
      return this.columns;
    }

    @Override
    public void metricValues(FetchWriter fetch)
    {
      // dump the target states recorded
      synchronized (TargetFailureManager.this.targetStateRecords)
      {
        // Getters on TargetState are not synchronized. Holding the map lock keeps records from
        // being removed during the dump, but not from being updated.
        for (Map.Entry<TargetID, TargetState> e : TargetFailureManager.this.targetStateRecords.entrySet())
        {
          TargetID targetId = e.getKey();
          TargetState targetState = e.getValue();
          String type = targetId.getTypeName();
          HashSet<String> typeFailures = metricsNotProxyingForResponse.get(type);
          // The last two columns are multi-valued string columns, fed with the live recent-error
          // set and the shared per-type set.
          fetch.row(new Object[]{
              targetId,
              targetState.getTotalErrors(),
              targetState.getTotalSuccesses(),
              targetState.getRecentErrors(),
              targetState.getRecentSuccesses(),
              new Date(targetState.getLastErrorTS()),
              targetState.getActualDetectionLatency(),
              targetState.isUp(),
              targetState.isTriggered(),
              targetState.getRecentMetricsInError(),
              typeFailures
          });
        }
      }
    }

    @Override
    public String metricComment()
    {
      return "Target state metric contains information regarding error " +
      		   "processing of exceptions to detect if the target has gone " +
      		   "down earlier than a response metric execution";
    }
  }

  private static class FailureReportRecord
  {
    TargetID targetId;
    Date receiptTS;
    String action;
    
    protected FailureReportRecord(TargetID targetId, Date receiptTS, String action)
    {
      this.targetId = targetId;
      this.receiptTS = receiptTS;
      this.action = action;
    }
    
    protected TargetID getTargetId()
    {
      return this.targetId;
    }

    protected Date getReceiptTS()
    {
      return this.receiptTS;
    }
    
    protected String getAction()
    {
      return this.action;
    }
  }
  
  private class TargetFailureReportMetric extends MetricProjection
  {
    
    private final MetricColDefn[] columns = new MetricColDefn[]{
        new MetricColDefn("TargetId", ColTypes.COLTYPES.TARGETID_TYPE.getInstance()),
        new MetricColDefn("ReceiptTS", ColTypes.COLTYPES.MSEC_DATE_TYPE.getInstance()),
        new MetricColDefn("Action", ColTypes.COLTYPES.STRING_TYPE.getInstance())
    };

    /**
     * Holds the newest reports only, bounded to 500 entries. All access is synchronized on the
     * list.
     */
    private BoundedLinkedList<FailureReportRecord> failureReportRecords
      = new BoundedLinkedList<FailureReportRecord>(500); // 500 elements at most
    
    @Override
    public String metricName()
    {
      return "TargetFailureReporter";
    }

    @Override
    public MetricColDefn[] metricColumnNames()
    {
      return this.columns;
    }

    @Override
    public void metricValues(FetchWriter fetch)
    {
      synchronized(this.failureReportRecords)
      {
        for(FailureReportRecord record: this.failureReportRecords)
        {
          // The row is sized from the column definitions so that it matches the three declared
          // columns.
          Object[] values = new Object[this.columns.length];
          values[0] = record.getTargetId();
          values[1] = record.getReceiptTS();
          values[2] = record.getAction();
          fetch.row(values);
        }
      }
    }

    @Override
    public String metricComment()
    {
      return "Detailed tracking of target failure reports";
    }

    public void report(TargetID targetId, long receiptTS, String action)
    {
      synchronized(this.failureReportRecords)
      {
        this.failureReportRecords.addElement(
          new FailureReportRecord(
            targetId,
            new Date(receiptTS),
            action));
      }
    }
    
  }
  
  // HashMap of all target states. Since there are multiple complex actions
  // involved (especially in the case of detection of target state), we
  // use a monitor for operations rather than any effort at achieving
  // lock free behavior.
  private HashMap<TargetID, TargetState> targetStateRecords = new HashMap<TargetID, TargetState>();
  private static TargetFailureReportMetric targetFailureReporter;

  // singleton
  private static TargetFailureManager instance = new TargetFailureManager();
  
  // logging API
  private static Logger logger = LoggingManager.getLogger(TargetFailureManager.class);
  /**
   * Entries are keyed by target type name and created in the TargetState constructor with
   * putIfAbsent. Every tracked target's type therefore has a set before any lookup in this file.
   */
  private static ConcurrentHashMap<String, HashSet<String>> metricsNotProxyingForResponse 
    = new ConcurrentHashMap<String, HashSet<String>>();
  
  private static final ConfigProperty<Integer> TOO_MANY_ERRORS =
    Config.newIntProperty(
             "_tooManyMetricCollectionErrorsForResponseTrigger",
             3);
  
  private static final ConfigProperty<Integer> SUCCESS_LIMIT =
    Config.newIntProperty(
             "_successCountBeforeIgnoringErrorCount",
             10);
  
  private static final ConfigProperty<Boolean> RESPONSE_DETECTOR_ENABLED =
    Config.newBooleanProperty(
            "_responseDetectorEnabled",
            false);

  public void init()
  {
    // add a target event listener for the target types component to home
    // in on new targets that might have been added, or targets that might
    // have been deleted or just reboots of the agent
    TargetTypeComponent.getInstance().addDataItemListener(
      new TargetDataItemListener()
      {

        // Returns null when the target has no active collection or no item named "Response". Such
        // targets are not tracked.
        private CollectionItem getCollectionItem(TargetID targetId)
        {
          TargetCollection targetCollection = CollectionManager.getInstance()
              .getActiveTargetColletion(targetId);
          if (targetCollection != null) { return targetCollection
              .getCollectionItem("Response"); }
          return null;
        }

        @Override
        public void cleanTarget(DataItemEvents event)
        {
          synchronized (targetStateRecords)
          {
            // Both cleanTarget and disabling the response item end tracking. Later reports for
            // that id are then ignored by the lookups below.
            targetStateRecords.remove(event.getEvent().getTarget().getID());
          }
        }

        @Override
        public void deletedTarget(DataItemEvents event)
        {
        }

        @Override
        public void modifiedTarget(DataItemEvents event)
        {
          TargetID targetId = event.getEvent().getTarget().getID();
          CollectionItem collectionItem = getCollectionItem(targetId);
          synchronized (targetStateRecords)
          {
            // A modified target is only ever dropped here. A target that gains a response
            // collection later is not added by this path.
            if (collectionItem == null)
            {
              // remove record we had since it has been disabled
              targetStateRecords.remove(targetId);
            }
          }
        }

        @Override
        public void newTarget(DataItemEvents event)
        {
          TargetID targetId = event.getEvent().getTarget().getID();
          CollectionItem collectionItem = getCollectionItem(targetId);
          // Targets without a response item are never tracked, so all later reports for them are
          // no-ops.
          if (collectionItem == null)
          {
            // if there is no response metric defined, we don't care
            // about that target
            return;
          }
          synchronized (targetStateRecords)
          {
              // track the state of this target from here on
              targetStateRecords.put(targetId, new TargetState(targetId, collectionItem));
          }
        }

        @Override
        public void targetStatusChange(TargetStatusEvent statusChange)
        {
          TargetID targetId = statusChange.getTarget().getID();
          synchronized (targetStateRecords)
          {
            TargetState targetState = targetStateRecords.get(targetId);
            if(targetState != null)
            {
              targetState.processStatusChange(statusChange.getStatusChange());
            }
          }
        }

        @Override
        public void blackoutStatusChange(BlackoutStateChangeEvent event)
        {
        }

      });

    // initialize all the metrics that we will expose
    InternalMetrics.getInstance().createInternalMetric(
      new TargetStateMetric());
    InternalMetrics.getInstance().createInternalMetric(
      targetFailureReporter = new TargetFailureReportMetric());
  }

  /**
   * This method is used by the Response Metric to report on the latest status
   * it received form the target
   *
   * @param targetId
   * @param responseStatus
   */
  public void reportLatestResponseStatus(
    TargetID targetId,
    boolean responseStatus)
  {
    // The detector is off by default. Response status, errors and successes are all ignored unless
    // the flag is set.
    if (!RESPONSE_DETECTOR_ENABLED.get()) { return; }
    synchronized (targetStateRecords)
    {
      // the target may not be tracked (anymore)
      if (targetStateRecords.containsKey(targetId))
      {
        TargetState targetState = targetStateRecords.get(targetId);
        targetState.reportResponseStatus(responseStatus);
      }
    }
  }

  /**
   * This method is used to record any metric collection errors that might be
   * related to target down processing. The code will detect if it is indeed
   * related to a target, eventually triggering a response metric
   *
   */
  protected void recordMetricCollectionError(
    TargetID targetId,
    DataCollectionId dataCollectionId)
  {
    if (!RESPONSE_DETECTOR_ENABLED.get()) { return; }
    // The map monitor is held while the per-target method takes the TargetState monitor, so map
    // removal cannot interleave with state processing.
    synchronized (targetStateRecords)
    {
      TargetState targetState = targetStateRecords.get(targetId);
      if (targetState != null)
      {
        targetState.recordMetricCollectionError(dataCollectionId);
      }
    }
  }

  /**
   * This method is used by the Metric Collection Yield Action Listener to
   * report on all metric successes.
   *
   * @param targetId
   */
  public void recordMetricCollectionSucccess(
    TargetID targetId,
    DataCollectionId dataCollectionId)
  {
    if (!RESPONSE_DETECTOR_ENABLED.get()) { return; }
    synchronized (targetStateRecords)
    {
      TargetState targetState = targetStateRecords.get(targetId);
      if (targetState != null)
      {
        targetState.reportSuccess(dataCollectionId);
      }
    }
  }

  /**
   * Unlike the other entry points, this is not gated by the detector flag. It triggers the
   * response directly for any tracked target.
   */
  public void reportTargetStatusChange(TargetID targetId)
  {
    synchronized (targetStateRecords)
    {
      TargetState targetState = targetStateRecords.get(targetId);
      if (targetState != null)
      {
        targetState.reportTargetStatusChange();
      }
    }
  }

}
