/*
 * Routes agent messages to a primary upload destination (omsUpload) and an optional backup
 * destination, tracks upload volume per target and the oldest timestamp still pending, and sends
 * upload events to registered listeners. The agent lifecycle drives it: tmNotifier runs init in
 * startup phase 1, starts both destinations' timers in phase 2, and calls close on shutdown. Each
 * public upload entry point ends in send or uploadMultiplexMsg. These serialize the messages,
 * check the policy and the initialization flag, and try the backup first, logging its failures.
 * They then send to the primary and record the oldest message timestamp under the returned upload
 * id. The listeners, tsMap and IdStats maps are static and shared by the single instance and its
 * nested metric classes, and the oldest pending timestamp is persisted through StateMgr so init
 * can restore it.
 */
package oracle.sysman.gcagent.upload;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.xml.stream.XMLStreamException;

import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.config.Config;
import oracle.sysman.emSDK.agent.config.ConfigProperty;
import oracle.sysman.emSDK.diagkit.ColTypes;
import oracle.sysman.gcagent.common.FileUtils;
import oracle.sysman.gcagent.common.GeneralUtils;
import oracle.sysman.gcagent.common.StringUtils;
import oracle.sysman.gcagent.common.offline.OfflineDependencies;
import oracle.sysman.gcagent.mbl.AlertMbl;
import oracle.sysman.gcagent.mbl.DataCollectionMbl;
import oracle.sysman.gcagent.mbl.MblMessage;
import oracle.sysman.gcagent.mbl.TargetEventMbl;
import oracle.sysman.gcagent.metadata.FetchWriter;
import oracle.sysman.gcagent.metadata.MetricColDefn;
import oracle.sysman.gcagent.metadata.MetricProjection;
import oracle.sysman.gcagent.metadata.chart.MetricChartBuilder;
import oracle.sysman.gcagent.metadata.chart.MetricPieChartBuilder;
import oracle.sysman.gcagent.metadata.impl.datacollection.InternalMetrics;
import oracle.sysman.gcagent.offline.AutoTuneOperations;
import oracle.sysman.gcagent.state.StateMgr;
import oracle.sysman.gcagent.task.TaskState;
import oracle.sysman.gcagent.tmmain.dump.AgentDumpManager;
import oracle.sysman.gcagent.tmmain.event.AgentEvents;
import oracle.sysman.gcagent.tmmain.lifecycle.ResyncEvent;
import oracle.sysman.gcagent.tmmain.lifecycle.ResyncManager;
import oracle.sysman.gcagent.tmmain.lifecycle.TMComponent;
import oracle.sysman.gcagent.tmmain.lifecycle.TMComponentSvc;
import oracle.sysman.gcagent.tmmain.policy.Policy;
import oracle.sysman.gcagent.tmmain.policy.PolicyManager;
import oracle.sysman.gcagent.upload.event.UploadElapsedEvent;
import oracle.sysman.gcagent.upload.event.UploadEvent;
import oracle.sysman.gcagent.upload.event.UploadListener;
import oracle.sysman.gcagent.util.config.ConfigManager;
import oracle.sysman.gcagent.util.diag.DiagKey;
import oracle.sysman.gcagent.util.diag.DiagKeyFilter;
import oracle.sysman.gcagent.util.diag.DiagKeyManager;
import oracle.sysman.gcagent.util.logging.Logger;
import oracle.sysman.gcagent.util.logging.LoggingManager;
import oracle.sysman.gcagent.util.qa.QALogging;
import oracle.sysman.gcagent.util.xml.XMLDump;

/**
 * Singleton component obtained through getInstance. Most status, dump and query methods forward
 * straight to omsUpload. Send and on-demand paths also go to backupDestination.
 */
@SuppressWarnings("NonSerializableFieldInSerializableClass")
public class UploadManager extends TMComponent
{

   /**
    * Primary destination: its upload ids, results and exceptions are what callers of the send
    * paths receive.
    */
   private OmsUpload           omsUpload;              /*  oms destination */
   /**
    * Built as an EmsUpload on the same emd directory. Each send path catches and logs its
    * UploadException (and IOException for event sends), so a backup failure never stops the
    * primary send.
    */
   private UploadDestination   backupDestination;      /*  (wallet) backup destination */

   protected static final String AGENTSTATEDIR = "agentStateDir";
   /**
    * False until init has finished both destination inits. The send paths throw
    * UploadDisabledException while it is false, phase 2 skips starting timers, getUploadFiles
    * returns null, and close sets it back to false.
    */
   private static boolean        uploadMgrInitialized = false;
   /**
    * Filled from ConfigManager's remote URL during init; nothing else in this class reads it.
    */
   protected static String       emdURL;

   private static Logger   logger = LoggingManager.getLogger(UploadManager.class);
   /**
    * Read through PRETTY_PRINT.get() for each message in getSerializedMessages and passed to
    * serializeMessage; defaults to false.
    */
   protected static final ConfigProperty<Boolean> PRETTY_PRINT =
      Config.newBooleanProperty("_uploadPrettyPrint", false);

   protected static Logger qaLoggerUploadManager = QALogging.getQALogger("UploadManager");
   protected static Logger qaLoggerMessage = QALogging.getQALogger("UploadMessage");  /* logs full xml upload messages */
   protected static Logger qaLoggerUploadTimer = QALogging.getQALogger("UploadTimer"); /* logs performance timing info */

   /**
    * Listener lists keyed by event category. The null key holds listeners that want every
    * category, which HashMap allows. Access is guarded by synchronizing on the instance.
    */
   private static HashMap<String, List<UploadListener>> listeners;

   private static final String UPLOAD_LAYER = "UPLOADMGR";
   private static final String OLDESTTS = "OLDESTTS";

   /**
    * Upload id mapped to the oldest message timestamp in that upload. The key SPECIAL_RESERVED_ID
    * carries a timestamp restored at init or set at resync, and it stays until the first real id
    * is purged.
    */
   private static ConcurrentHashMap<Integer, Long> tsMap; /* map uploadId to time stamp of oldest record */

   public static final int Phase1 = 1;
   public static final int Phase2 = 2;

   /**
    * Key for the restored or resync timestamp in tsMap. send stores only ids returned by the
    * destinations, and the policy path returns before any tsMap.put.
    */
   private static final Integer SPECIAL_RESERVED_ID = -1;//(special "null" uploadId)

   public static final String CATEGORY_ELAPSED = "elapsed";

   /**
    * Created once per class load. close clears listeners but never replaces either map.
    */
   static
   {
      listeners = new HashMap<String, List<UploadListener>>();
      tsMap = new ConcurrentHashMap<Integer, Long>();
   }

   /**
    * The AgentStatus_ accessors and the forwards below report only the primary destination;
    * backupDestination is never consulted for status.
    */
   public Date AgentStatus_LastSuccessfulUpload()
   {
      return omsUpload.getLastSuccessfulUpload();
   }

   public Date AgentStatus_LastAttemptedUpload()
   {
      return omsUpload.getLastAttemptedUpload();
   }

   public float AgentStatus_TotalMBytesSent()
   {
      return omsUpload.getTotalMBytesSent();
   }


   public int AgentStatus_FilesPendingUpload()
   {
      return omsUpload.getFilesPendingUpload();
   }


   public float AgentStatus_MBytesPendingUpload()
   {
      return omsUpload.getMBytesPendingUpload();
   }

   public Date AgentStatus_getBackoffExpirary()
   {
      return omsUpload.getBackoffExpiry();
   }

   public String AgentStatus_LastUploadMessage()
   {
      return omsUpload.getLastUploadMessage();
   }

   public String AgentStatus_LastUploadBreadCrumb()
   {
      return omsUpload.getLastUploadBreadCrumb();
   }
   
   /**
    * Both dump methods hand the dumper, level and locking flag to omsUpload unchanged.
    */
   public void uploadBreadCrumbDump(XMLDump fd,  AgentDumpManager.DUMP_LEVEL lvl, boolean locking)
      throws XMLStreamException
   {
      omsUpload.uploadBreadCrumbDump(fd, lvl, locking);
   }
   
   public void uploadThreadDump(XMLDump fd,  AgentDumpManager.DUMP_LEVEL lvl, boolean locking)
      throws XMLStreamException
   {
      omsUpload.uploadThreadDump(fd, lvl, locking);
   }
   
   public boolean anyUnsentSeverities()
   {
      return omsUpload.anyUnsentSeverities();
   }

   public float diskUsedPct()
   {
      return omsUpload.diskUsedPct();
   }

   public UploadStatistics.WorkQueue getOmsWorkQueue()
   {
      return omsUpload.getWorkQueue();
   }

   /**
    * The stream id comes from the primary destination, and the same value ends up in
    * UploadID.streamId for that target.
    */
   public int computeStreamId(TargetID tid)
   {
      return omsUpload.computeStreamId(tid);
   }

   /***
    * Class providing a view-ish representation of the overall upload stats
    */
   class UploadStatusReporter extends MetricProjection
   {
      /**
       * Column order matches the values array in metricValues: pending file count, pending size in
       * MB as omsUpload reports it, last success time, and total sent converted to KB.
       */
      private final MetricColDefn[] columns = {
         new MetricColDefn("pendingUpload",
                           ColTypes.COLTYPES.INTEGER_TYPE.getInstance()),
         new MetricColDefn("sizePending",
                           ColTypes.COLTYPES.FLOAT_TYPE.getInstance()),
         new MetricColDefn("lastSuccessfulUploadTime",
                           ColTypes.COLTYPES.DATE_TYPE.getInstance()),
         new MetricColDefn("totalUploaded [KB]",
                           ColTypes.COLTYPES.FLOAT_TYPE.getInstance())
      };

      public MetricColDefn[] metricColumnNames()
      {
         return columns;
      }

      public String metricName()
      {
         return "UploadStatusReporter";
      }

      public String metricComment()
      {
         return "Upload status";
      }

      public void metricValues(FetchWriter fetch)
      {
         // Writes exactly one row for each fetch. For example, a total of 2.5 MB sent becomes
         // 2560.0 in the KB column.
         Object[] values = new Object[4];
         values[0] = AgentStatus_FilesPendingUpload();
         values[1] = AgentStatus_MBytesPendingUpload();
         values[2] = AgentStatus_LastSuccessfulUpload();
         values[3] = AgentStatus_TotalMBytesSent() * 1024;
         fetch.row(values);
      }
   }

   /**
    * Add a listener of upload events. Each listener may declare interest
    * in events within a given "category". Requests for all event categories
    * should pass <code>null</code>. Requests for elapsed events
    * should pass {@link #CATEGORY_ELAPSED}.
    *
    * @param category  category of event the listener wishes to receive,
    * or <code>null</code> to request all categories
    * @param listener <code>UploadListener</code> receiving event
    * notifications
    */

   public synchronized void addListener(String category, UploadListener listener)
   {
      // A null listener is rejected before the map is touched, so no empty list is left behind.
      GeneralUtils.checkNullArg(listener, "Null Listener");
      // A null category registers for all categories. The list is created lazily, and registering
      // the same listener twice leads to two notifications for each event.
      List<UploadListener> list = UploadManager.listeners.get(category);
      if (list == null)
      {
         list = new LinkedList<UploadListener>();
         UploadManager.listeners.put(category, list);
      }
      list.add(listener);
   }

   /**
    * Notify relevant listeners of an uploaded message.
    * @param msg properties of the uploaded message
    * @param result the result of the upload
    */
   @SuppressWarnings("StringEquality")
   protected void notifyListeners(MblMessage.MessageProperties msg, UPLOAD_RESULT result)
   {
      // A null message produces no event at all, not an event without properties.
      if (msg == null)
      {
         return;
      }
      // The event category comes from the message's upload category name, and that name selects
      // which listener list is notified.
      notifyListeners(new UploadEvent(msg.getUploadMessageProperties(),
                                      msg.getUploadCategoryName(),
                                      result));
   }

   /**
    * performance notification API; also reports
    * on file queued time
    *
    * @param uploadId //ID associated with the successfully sent message
    * @param queuedTime //time message spent queued in exec mgr
    * @param networkTime //time spent in the actual network trip
    * @param omsTime //time spent on oms side of connection (on post / access)
    */
   protected void notifyListeners(UploadID uploadId, long queuedTime, long networkTime, long omsTime)
   {
      // Any Throwable is logged and not rethrown, including the failure from checkNullArg on a
      // null uploadId, so performance reporting cannot fail the caller's upload path.
      try
      {
         GeneralUtils.checkNullArg(uploadId, "uploadId == null");
         notifyListeners(new UploadElapsedEvent(uploadId, queuedTime, networkTime, omsTime));
      }
      catch (Throwable t)
      {
         logger.error("unable to notify upload(elapsed) listeners of performance", t);
      }
   }

   private void notifyListeners(UploadEvent event)
   {

      // The two public overloads never pass null here: one returns early on a null message and the
      // other checks uploadId first.
      assert event != null;

      String category = event.getCategory();
      List<UploadListener> toNotify = new ArrayList<UploadListener>();

      // The lists are copied under the lock and the listeners are called after it is released. A
      // callback that calls addListener therefore changes the shared list, not the copy being
      // iterated.
      synchronized (this)
      {
         List<UploadListener> list = UploadManager.listeners.get(category);
         if (list != null)
         {
            toNotify.addAll(list);
         }
         // Listeners for all categories are appended after the category-specific ones, so they are
         // notified second.
         list = UploadManager.listeners.get(null);
         if (list != null)
         {
            toNotify.addAll(list);
         }
      }

      for (UploadListener listener : toNotify)
      {
         if (logger.isDebugEnabled())
         {
            logger.debug("Notifying " + listener + " about: " + event);
         }
         try
         {
            // Elapsed events carry timing only and go to elapsed(); every other event goes to
            // upload().
            if (event instanceof UploadElapsedEvent)
            {                                                                   /* then this is a delayed upload receipt elapsed */
               listener.elapsed((UploadElapsedEvent) event);
            }
            else
            {                                                                   /* synchronous upload(or failure) upload */
               listener.upload(event);
            }
         }
         catch (Throwable e)
         {
            logger.error("Error while notifying " + listener + " about: " + event, e);

            // An Exception from one listener is logged and the loop goes on to the next. An Error
            // is rethrown, so the remaining listeners are not notified.
            if (e instanceof Error)
            {
               // Errors should generally cause the VM to exit, so there's probably no use in continuing to process the notifications
               throw (Error) e;
            }
         }
      }
   }

   /**
    * Becomes true the first time purgePendingTS removes a tracked id, which is when the reserved
    * tsMap entry is dropped. A resync sets it back to false so the next purge drops the new
    * reserved entry.
    */
   private boolean notDone = false;

   private UploadManager()
   {
      super(TMComponentSvc.CompId.UPLOAD);
      // The emd directory is built from the agentStateDir config property with the segments sysman
      // and emd, and both destinations are rooted there.
      final String stateDir = ConfigManager.getInstance().getProperty(AGENTSTATEDIR);
      String emdDir = FileUtils.connect(stateDir, "sysman", "emd");
      omsUpload = new OmsUpload(emdDir);
      backupDestination = new EmsUpload(emdDir);
   }

   /**
    * Volatile, so the double-checked read in getInstance sees a fully constructed instance.
    */
   private static volatile UploadManager instance = null;

   public static UploadManager getInstance()
   {
      // The first check avoids locking once the instance exists. The second check, inside the
      // class lock, stops two threads from each building one.
      if (instance == null)
      {
         synchronized (UploadManager.class)
         {
            if (instance == null)
            {
               instance = new UploadManager();
            }
         }
      }

      return instance;
   }

   public boolean computeHealthInTask()
   {
      return false;
   }

   @Override
   public long getExpectedDuration()
   {
      return 3L;
   }

   @Override
   public HEALTHSTATUS healthStatus(Writer writer) throws IOException
   {
      // Health comes from the primary destination alone.
      return omsUpload.healthStatus(writer);
   }

   @Override
   public void tmNotifier(final TMComponentSvc.TMState state, final int stepid) throws Exception
   {
      // STARTUP_P1 arrives once for each step id: Phase1 initializes, Phase2 starts timers.
      // SHUTDOWN closes, and other states are ignored.
      switch (state)
      {
         case STARTUP_P1:
            if (stepid == Phase1)
            {
               try
               {
                  // An Exception from init is not rethrown. Instead it raises a subsystem-disabled
                  // event, disables primary uploads with FATAL_ERROR and is logged. If a
                  // destination init threw, uploadMgrInitialized stays false and Phase2 returns
                  // early.
                  init();
                  AgentEvents.EventPayloadSubsystemEnabled subsystem =
                     new AgentEvents.EventPayloadSubsystemEnabled(AgentEvents.EventTypes.AGENT_SUBSYSTEM_ENABLED, "UploadManager");
                  AgentEvents.getInstance().addEvent(subsystem);
                  // The resync handler is registered only after init succeeds, so a failed init
                  // leaves tsMap untouched by resyncs.
                  ResyncManager.getInstance().addListener(new UploadResyncHandler());
               }
               catch (Exception e)
               {
                  AgentEvents.EventPayloadSubsystemDisabled subsystem =
                     new AgentEvents.EventPayloadSubsystemDisabled(AgentEvents.EventTypes.AGENT_SUBSYSTEM_DISABLED,
                                                                   "UploadManager", e.getMessage(), e);
                  AgentEvents.getInstance().addEvent(subsystem);
                  omsUpload.disableUploads(UPLOAD_NOW_EXCEPTION.FATAL_ERROR);
                  logger.error("UploadManager.init", e);
               }
               catch (Throwable e)
               {
                  throw e;
               }
               break;
            }
            if (stepid == Phase2)
            {
               // Timers start only in phase 2, after both destinations have been initialized in
               // phase 1. A failed destination init skips them.
               if (uploadMgrInitialized == false)
                  return;
               //start the timers in phase 2, after init in phase 1
               omsUpload.startTimerTask();
               backupDestination.startTimerTask();
            }
            break;
         case SHUTDOWN:
            close();
            break;
         default:
            break;
      }
   }

   private void close()
   {
      // The flag is cleared first so new sends fail with UploadDisabledException while the
      // destinations close. Clearing the static listener map drops every registration.
      uploadMgrInitialized = false;
      listeners.clear();
      omsUpload.close();
      backupDestination.close();
   }

   /***
    * Initialize the upload manager.
    */
   private void init() throws Exception
   {
      DiagKeyManager kdm = DiagKeyManager.getInstance();
      // The diagnostic key type is registered before the destinations initialize.
      kdm.registerKeyType(UploadIDDiagKey.class);

      // Set to false before the destination inits, so a throw from either one leaves uploads
      // disabled.
      UploadManager.uploadMgrInitialized = false;
      omsUpload.init();
      backupDestination.init();

      UploadManager.uploadMgrInitialized = true;
      emdURL = ConfigManager.getInstance().getRemoteEMDURL();
      // Register the internal upload metrics
      InternalMetrics.getInstance().createInternalMetric(omsUpload.pendingStats);
      InternalMetrics.getInstance().createInternalMetric(new UploadStatusReporter());

      // The same UPLOADMGR/OLDESTTS key that getOldestTSPendingUpload writes and a resync deletes.
      StateMgr.StateKey k = new StateMgr.StateKey(UPLOAD_LAYER, OLDESTTS);

      String oldestTS = StateMgr.getInstance().stateGet(k);
      if (oldestTS != null)
      {
         try
         {
            // The persisted value is restored under the reserved id, so the oldest pending time
            // from before a restart still counts until the first tracked upload is purged. A value
            // that does not parse is logged and skipped.
            Long ts = Long.parseLong(oldestTS);
            tsMap.put(SPECIAL_RESERVED_ID, ts);
         }
         catch (NumberFormatException nfe)
         {
            logger.warn("failed to restore oldestTS: found value " + oldestTS, nfe);
         }
      }
      InternalMetrics.getInstance().createInternalMetric(new UploadSizeById());
      InternalMetrics.getInstance().createInternalMetric(new UploadSizeByType());
      AgentDumpManager.getInstance().registerDump(TMComponentSvc.CompId.UPLOAD, new UploadStateDump());
   }

   /* total bytes uploaded per target */
   private static ConcurrentMap<TargetID, Long> IdStats = new ConcurrentHashMap<TargetID, Long>();

   /**
    * Tally the total number of bytes uploaded for a particular
    * targetId; used as input to the UploadSizeById mbean(metric)
    * @param tid targetId
    * @param len total bytes sent for the targetId
    */
   private void ByIdStats(TargetID tid, long len)
   {
      // Adds to any existing total. For example, 1000 and then 500 for one target gives 1500. The
      // amounts are character counts of the serialized strings.
      IdStats.merge(tid, len, Long::sum);
   }

   /**
    * UploadSizeById is used to compute a map of targetId's and
    * the total number of bytes uploaded to the OMS.
    */
   private static class UploadSizeById extends MetricProjection
   {
      /**
       * Size is reported in KB and Pct_Total is that target's share of all tallied characters,
       * formatted as text.
       */
      private final MetricColDefn[] columns = {
         new MetricColDefn("TargetId",
                           ColTypes.COLTYPES.STRING_TYPE.getInstance()),
         new MetricColDefn("Size[KB]",
                           ColTypes.COLTYPES.LONG_TYPE.getInstance()),
         new MetricColDefn("Pct_Total",
                           ColTypes.COLTYPES.STRING_TYPE.getInstance())
      };

      @Override
      public MetricColDefn[] metricColumnNames()
      {
         return columns;
      }

      @Override
      public String metricName()
      {
         return "UploadSizeById";
      }

      @Override
      public String metricComment()
      {
         return "Total kilobytes uploaded to repository by target instance";
      }

      @Override
      public List<MetricColDefn> metricSortColumns()
      {
         // Rows are sorted by the percentage column, with sortOrder returning -1.
         return Collections.singletonList(columns[2]);
      }

      @Override
      public int sortOrder()
      {
         return -1;
      }

      @Override
      public List<MetricChartBuilder> getMetricCharts()
      {
         ArrayList<MetricChartBuilder> chartsLibrary = new ArrayList<MetricChartBuilder>(1);
         MetricPieChartBuilder<Long> uploadByTarget = new MetricPieChartBuilder<Long>()
         {
            @Override
            public String getChartName()
            {
               return "UploadByTargetInstance";
            }

            @Override
            public String getChartDescription()
            {
               return "A pie chart showing the top target instances uploading data to the oms";
            }

            @Override
            public Map<String, Long> getPieChartElements()
            {
               // Pie slices are keyed by TargetID.toString() and hold the raw tallied counts, not
               // KB.
               Map<String, Long> elements = new HashMap<String, Long>();

               /* IdStats is a ConcurrentMap so don't need to lock to iterate */
               for (Map.Entry<TargetID, Long> e : IdStats.entrySet())
               {
                  elements.put(e.getKey().toString(), e.getValue());
               }
               return elements;
            }

            @Override
            public String getChartTitle()
            {
               return "Total upload volume by target instance";
            }
         };
         chartsLibrary.add(uploadByTarget);
         return chartsLibrary;
      }

      @Override
      public void metricValues(FetchWriter fetch)
      {
         float total = 0;
         // The grand total is summed before any row is written so each percentage uses the same
         // divisor. With an empty map no rows are written.
         for (Long l : IdStats.values()) total += l;
         for (Map.Entry<TargetID, Long> e : IdStats.entrySet())
         {
            Object[] values = new Object[3];
            values[0] = e.getKey();
            // Long division truncates: 3000 characters gives 2 in the KB column. With a total of
            // 12000, the same entry gets "25.000" as its percentage.
            values[1] = e.getValue() / 1024;
            values[2] = String.format("%3.3f", e.getValue() / total * 100);
            fetch.row(values);
         }
      }
   }

   /**
    * UploadSizeByType is used to compute the total number of kilobytes
    * uploaded to the oms for each target type.
    */
   private static class UploadSizeByType extends MetricProjection
   {
      private final MetricColDefn[] columns = {
         new MetricColDefn("TargetType",
                           ColTypes.COLTYPES.STRING_TYPE.getInstance()),
         new MetricColDefn("Size[KB]",
                           ColTypes.COLTYPES.DOUBLE_TYPE.getInstance()),
         new MetricColDefn("Pct_Total",
                           ColTypes.COLTYPES.DOUBLE_TYPE.getInstance())
      };

      @Override
      public MetricColDefn[] metricColumnNames()
      {
         return columns;
      }

      @Override
      public String metricComment()
      {
         return "Kilobytes uploaded to the repository for the specified type";
      }

      @Override
      public String metricName()
      {
         return "UploadSizeByType";
      }

      @Override
      public List<MetricColDefn> metricSortColumns()
      {
         return Collections.singletonList(columns[2]);
      }

      @Override
      public int sortOrder()
      {
         return -1;
      }

      @Override
      public List<MetricChartBuilder> getMetricCharts()
      {
         ArrayList<MetricChartBuilder> chartsLibrary = new ArrayList<MetricChartBuilder>(1);
         MetricPieChartBuilder<Long> uploadByType = new MetricPieChartBuilder<Long>()
         {
            @Override
            public String getChartName()
            {
               return "UploadByTargetType";
            }

            @Override
            public String getChartDescription()
            {
               return "A pie chart showing the top target types uploading data to the oms";
            }

            @Override
            public Map<String, Long> getPieChartElements()
            {
               Map<String, Long> elements = new HashMap<String, Long>();

               /* IdStats is a ConcurrentMap so don't need to lock to iterate */
               for (Map.Entry<TargetID, Long> e : IdStats.entrySet())
               {
                  // Targets are rolled up by type name, so two instances of the same type share
                  // one slice.
                  String type = e.getKey().getTypeName();
                  if (elements.containsKey(type))
                  {
                     long currentSz = elements.get(type);
                     elements.put(type, currentSz + e.getValue());
                  }
                  else
                  {
                     elements.put(type, e.getValue());
                  }
               }
               return elements;
            }

            @Override
            public String getChartTitle()
            {
               return "Total upload volume rolled up by target type";
            }
         };
         chartsLibrary.add(uploadByType);
         return chartsLibrary;
      }

      @Override
      public void metricValues(FetchWriter fetch)
      {
         float total = 0;
         // Works in two passes: first sum each type's counts and the grand total, then write one
         // row per type.
         HashMap<String, Long> types = new HashMap<String, Long>();
         String type;

         for (Map.Entry<TargetID, Long> e : IdStats.entrySet())
         {
            type = e.getKey().getTypeName();
            // A missing key starts that type's running total; otherwise the entry's count is added
            // to it.
            if (types.get(type) == null)
            {
               types.put(type, e.getValue());
            }
            else
            {
               long currentTotalInType = types.get(type);
               currentTotalInType += e.getValue();
               types.put(type, currentTotalInType);
            }
            total += e.getValue();
         }

         for (Map.Entry<String, Long> e : types.entrySet())
         {
            Object[] values = new Object[3];
            values[0] = e.getKey();
            // Same arithmetic as UploadSizeById: for example, a type totaling 2048 of 8192
            // characters gives 2 KB and "25.000".
            values[1] = e.getValue() / 1024;
            values[2] = String.format("%3.3f", e.getValue() / total * 100);
            fetch.row(values);
         }
      }
   }

   /**
    * Reason codes carried by uploadException; init failure uses FATAL_ERROR to disable primary
    * uploads.
    */
   public enum UPLOAD_NOW_EXCEPTION
   {
      OMS_DOWN, TIMEOUT, DISK_FULL, INVALID_REPOSITORY_URL, SECURE_AGENT_FAILURE, UPLOAD_FAILURE, AGENT_BLOCKED, OMS_LOCKED, FATAL_ERROR
   }


   ;

   /**
    *
    * uploadException
    * Exception carrying an UPLOAD_NOW_EXCEPTION reason code.
    */
   public static class uploadException extends Exception
   {

      UPLOAD_NOW_EXCEPTION reason;
      private String msg;

      /**
       * Package-private, so only code in this package creates these exceptions; callers outside it
       * read them through getReason.
       */
      uploadException(String msg, UPLOAD_NOW_EXCEPTION reason)
      {
         super(msg);
         this.msg = msg;
         this.reason = reason;
      }

      public UPLOAD_NOW_EXCEPTION getReason()
      {
         return reason;
      }

      public String getMessage()
      {
         // Built from the stored msg field plus the reason: for example, msg "timeout" with
         // TIMEOUT gives "timeout (TIMEOUT)".
         return msg + " (" + reason + ")";
      }
   }

   public boolean uploadNow(int waitTime) throws uploadException
   {
      // Only the primary destination takes part in an immediate upload request.
      return omsUpload.uploadNow(waitTime);
   }

   /**
    * PRIVATE
    * Upload a single MblMessage
    *
    * @param message Message to send
    * @return uploadId assigned / or null
    * @throws UploadException
    */
   private UploadID send(MblMessage message,
                         UploadChannel.UPLOADCHANNEL channel) throws UploadException
   {
      // Wraps the single message in a list so both overloads share one send path.
      List<MblMessage> messages = new ArrayList<MblMessage>(1);
      messages.add(message);

      return send(messages, channel);
   }

   /**
    * PRIVATE
    * upload a list of MblMessage messages in a single synchronous network call
    *
    * @param messages list of MblMessage's to send
    * @return allocated uploadId is okay
    * @throws UploadException
    */
   @SuppressWarnings("unchecked")
   private <T extends MblMessage> UploadID send(List<T> messages,
                                                UploadChannel.UPLOADCHANNEL channel) throws UploadException
   {
      /* only the containing targetId of the first message is used for the whole list */
      final MblMessage m = messages.get(0);
      // An empty list fails at get(0) with IndexOutOfBoundsException. A null containing target
      // throws before anything is serialized or tallied.
      final TargetID tid = m.getContainingTargetId();
      if (tid == null)
      {
         throw new IllegalStateException("Null containing targetId specified");
      }

      /* serialize the message(s) and keep note of the oldest TimeStamp */
      final Long oldestTS = getOldestTS(messages);  /* Max_Long if no timestamps */
      // Serialization and the per-target tally run before the policy and initialization checks
      // below.
      final String[] serializedMessages = getSerializedMessages(messages, tid);

      {
         // Throws IllegalArgumentException if any message has properties and the channel is not
         // send-immediate.
         verifyMessageProperties(messages, channel);

         // When the DISABLE_UPLOADS policy activity is on, a badUploadID is returned with no
         // exception, and neither destination nor tsMap is touched.
         if (PolicyManager.getInstance().getPolicy().isActivityEnabled(Policy.ACTIVITY.DISABLE_UPLOADS))
            return UploadID.badUploadID(channel);

         if (uploadMgrInitialized == false)
         {
            throw new UploadDisabledException();
         }

         try
         {
            // The backup goes first; only its UploadException is caught, and it is logged.
            backupDestination.send(serializedMessages, channel, messages, tid);
         }
         catch (UploadException ue)
         {
            logger.warn("error uploading to backup server", ue);
            //ignore UploadExceptions thrown from the backup server, uploading to it is optional.
         }

         /* the following line will do the upload (only primary server, primary uid) */
         UploadID ret = omsUpload.send(serializedMessages, channel, messages, tid);

         if (logger.isTraceEnabled())
         {
            logger.trace("UploadManager.send() got " + ret + ", oldestTimestamp " + oldestTS);
         }

         // The oldest timestamp is filed under the returned id until purgePendingTS removes it.
         if ((ret != null) &&
             (oldestTS != null))
         {
            tsMap.put(ret.getUploadId(), oldestTS);
         }
         return ret;
      }
   }

   /**
    * Get the oldest timestamp of a list of collection of mbl messages.
    *
    * @param messages <i>List<MblMessage></i> of all mbl messages.
    * @return oldest <i>Long</i> timestamp of a mbl message. If none of the messages have acquired a time stamp then we return Long.MAX_VALUE.
    * @throws  <i>NullPointerException</i> if messages is null.
    */
   private <T extends MblMessage> Long getOldestTS(List<T> messages)
   {
      // For example, timestamps 500, null and 300 give 300; a list with only nulls gives
      // Long.MAX_VALUE.
      Long oldestTS = Long.MAX_VALUE;
      for (T message : messages)
      {
         Long mblTS = message.getMessageTimeStamp();
         if (mblTS != null)
         {
            oldestTS = Math.min(oldestTS, mblTS);
         }
      }
      return oldestTS;
   }

   private <T extends MblMessage> String[] getSerializedMessages(List<T> messages, TargetID tid)
   {
      final String[] s = getSerializedMessages(messages);
      // The multiplex path passes null to skip the tally, because its messages span several
      // targets.
      if (tid != null)
      {
         long len = 0;
         for (String message : s)
         {
            // String.length counts UTF-16 characters, so the tally is not the encoded byte size.
            len += message.length();
         }
         ByIdStats(tid, len);
      }
      return s;
   }

   protected static <T extends MblMessage> String[] getSerializedMessages(List<T> messages)
   {
      String[] s;

      s = new String[messages.size()];
      for (int i = 0; i < messages.size(); i++)
      {
         final T mbl = messages.get(i);
         StringWriter serializer = new StringWriter();
         // Each message is serialized into its own StringWriter, and the array keeps the input
         // order.
         mbl.serializeMessage(serializer, PRETTY_PRINT.get());
         s[i] = serializer.toString();
         if (qaLoggerMessage.isDebugEnabled())
         {
            String e;
            // Messages that ask for it are logged through encryptForLogging rather than as the raw
            // serialized text.
            if(mbl.needEncryptForLogging()){
               e = mbl.encryptForLogging();
            }else{
               e = s[i];
            }
            qaLoggerMessage.debug("UPLOAD: sending message " + StringUtils.nonNullString(e));
         }
      }
      return s;
   }

   private <T extends MblMessage> void verifyMessageProperties(List<T> messages,
                                                               UploadChannel.UPLOADCHANNEL channel)
   {
      /* message properties are only allowed on send immediate channels */
      for (T message : messages)
      {
         // Messages without properties pass on any channel.
         if (message.getMessageProperties() != null)
         {
            if (channel.getSendImmediate() == false)
            {
               throw new IllegalArgumentException("Message requests message properties, but not send immediate");
            }
         }
      }
   }

   /**
    * UploadIDDiagKey
    * A diagnostic key provided to external DiagnosticListeners
    * so they may decorate a string (log, file or whatever) with information
    * that will allow them to trace what happened. This key is filterable.
    */
   public static class UploadIDDiagKey extends DiagKey
   {
      /**
       * Every filter getter reads through this id, and the key type is registered with
       * DiagKeyManager in init.
       */
      private UploadID uploadId;
      private String trackingKey;

      public UploadIDDiagKey(UploadID uploadId)
      {
         this(uploadId, null);
      }

      public UploadIDDiagKey(UploadID uploadId, String trackingKey)
      {
         // The upload id itself is handed to the DiagKey superclass.
         super(uploadId);
         this.uploadId = uploadId;
         this.trackingKey = trackingKey;
      }

      @DiagKeyFilter
      public String getUploadId()
      {
         // Each @DiagKeyFilter getter turns one attribute of the upload id into a string that
         // listeners can filter on.
         return Integer.toString(this.uploadId.getUploadId());
      }

      @DiagKeyFilter
      public String getStreamId()
      {
         return Integer.toString(this.uploadId.getStreamId());
      }

      @DiagKeyFilter
      public String getPending()
      {
         return Boolean.toString(this.uploadId.getPending());
      }

      @DiagKeyFilter
      public String getUploadChannel()
      {
         return this.uploadId.getUploadchannel().name();
      }

      @DiagKeyFilter
      public String getUploadPriority()
      {
         return Integer.toString(this.uploadId.getUploadchannel().getPriority());
      }

      @DiagKeyFilter
      public String getUploadChannelLetter()
      {
         return this.uploadId.getUploadchannel().getprefix();
      }

      @DiagKeyFilter
      public String getTargetType()
      {
         // Ids built without a target, such as badUploadID, give null for the type and name
         // filters.
         final TargetID targetId = this.uploadId.getTargetId();
         if (targetId != null)
         {
            return targetId.getTypeName();
         }
         else
         {
            return null;
         }
      }

      @DiagKeyFilter
      public String getTargetName()
      {
         final TargetID targetId = this.uploadId.getTargetId();
         if (targetId != null)
         {
            return targetId.getName();
         }
         else
         {
            return null;
         }
      }

      @DiagKeyFilter
      public String getTrackingKey()
      {
         return this.trackingKey;
      }
   }

   /* Unique uploadId the upload manager uses to track the ServerTask associated with a sent message */
   public static class UploadID
   {
      /**
       * uploadId and streamId are both -1 for the id returned when uploads are disabled by policy.
       */
      private int uploadId;
      private int streamId;
      private UploadChannel.UPLOADCHANNEL uploadchannel;
      private TargetID targetId;
      private boolean pending;

      /**
       * accessible for default no targetId constructor
       *
       * @param uploadId   unique id representing the sent message
       * @param streamId   computed targetId stream id
       * @param uploadchannel  the channel specified on the upload call
       */
      protected UploadID(int uploadId, int streamId, UploadChannel.UPLOADCHANNEL uploadchannel)
      {
         // Ids built this way are never pending and have no target.
         this(uploadId, streamId, uploadchannel, false);
      }

      protected UploadID(int uploadId,
                         int streamId,
                         UploadChannel.UPLOADCHANNEL uploadchannel,
                         boolean pending)
      {
         this.uploadId = uploadId;
         this.streamId = streamId;
         this.uploadchannel = uploadchannel;
         this.pending = pending;
         this.targetId = null;
      }

      protected UploadID(int uploadId,
                         int streamId,
                         UploadChannel.UPLOADCHANNEL uploadchannel,
                         TargetID targetId)
      {
         this.uploadId = uploadId;
         this.streamId = streamId;
         this.uploadchannel = uploadchannel;
         this.targetId = targetId;
         // Pending is derived here: a channel that does not send immediately produces a pending
         // id.
         this.pending = !uploadchannel.getSendImmediate();
      }

      protected static UploadID badUploadID(UploadChannel.UPLOADCHANNEL channel)
      {
         // Returned when policy disables uploads: id and stream -1, not pending, no target.
         return new UploadID(-1, -1, channel);
      }

      public int getUploadId()
      {
         return uploadId;
      }

      public int getStreamId()
      {
         return this.streamId;
      }

      public boolean getPending()
      {
         return pending;
      }

      public UploadChannel.UPLOADCHANNEL getUploadchannel()
      {
         return this.uploadchannel;
      }

      public TargetID getTargetId()
      {
         return this.targetId;
      }

      @Override
      public int hashCode()
      {
         // Uses the same four fields as equals. targetId is left out of both, so ids differing
         // only in target are equal and hash alike.
         return
            GeneralUtils.hashCode
               (17, 37,
                this.uploadId,
                this.streamId,
                this.uploadchannel.ordinal(),
                (pending) ? 0x08 : 0);
      }

      @Override
      public boolean equals(Object o)
      {
         if (o instanceof UploadID)
         {
            UploadID that = (UploadID) o;
            return
               (this.uploadId == that.uploadId) &&
               (this.streamId == that.streamId) &&
               (this.uploadchannel == that.uploadchannel) &&
               (this.pending == that.pending);
         }
         else
         {
            return false;
         }
      }

      @Override
      public String toString()
      {
         return "UploadID [" + "uploadId=" + uploadId + "; streamId=" + streamId + "; pending=" + pending + ']';
      }
   }


   /******************************************************************************
    * Mbl sending entry points for the alert, data, definition and
    * target state change channels
    *******************************************************************************/

   public <T extends MblMessage> UploadID uploadToAlertChannel(List<T> message,
                                                               UploadChannel.UPLOADCHANNEL severityChannel) throws UploadException
   {
      // Interrupts are suspended for the whole send and resumed in finally, so resume runs even
      // when send throws.
      TaskState.suspendInterrupts();
      try
      {
         return send(message, severityChannel);
      }
      finally
      {
         TaskState.resumeInterrupts();
      }
   }

   public UploadID uploadToDataChannel(MblMessage message,
                                       UploadChannel.UPLOADCHANNEL uploadchannel) throws UploadException
   {
      TaskState.suspendInterrupts();
      try
      {
         return send(message, uploadchannel);
      }
      finally
      {
         TaskState.resumeInterrupts();
      }
   }

   public UploadID uploadToDefinitionChannel(MblMessage message,
                                             UploadChannel.UPLOADCHANNEL definitionChannel) throws UploadException
   {
      // The channel is checked before interrupts are suspended. Its upload type must be exactly
      // "metadata", or IllegalArgumentException is thrown.
      if (definitionChannel == null)
      {
         throw new IllegalArgumentException("definitionChannel == null");
      }
      if (!"metadata".equals(definitionChannel.getUploadType()))
      {
         throw new IllegalArgumentException(
            String.format("definitionChannel %s is not metadata", definitionChannel)
         );
      }

      TaskState.suspendInterrupts();
      try
      {
         return send(message, definitionChannel);
      }
      finally
      {
         TaskState.resumeInterrupts();
      }
   }
   
   public UploadID uploadToTargetStateChangeChannel(MblMessage message,
                                                    UploadChannel.UPLOADCHANNEL channel) throws UploadException
   {
      // Same interrupt bracket as the other channel entry points; the state change goes through
      // the single-target send path.
      TaskState.suspendInterrupts();
      try
      {
         return send(message, channel);
      }
      finally
      {
         TaskState.resumeInterrupts();
      }
   }

   /**
    * Sends one message to several targets. It follows the same order as send: serialize, verify
    * properties, check policy, check initialization, backup, primary. It does not suspend
    * interrupts.
    */
   private List<UploadID> uploadMultiplexMsg(MblMessage message,
                                             UploadChannel.UPLOADCHANNEL channel,
                                             Set<TargetID> targets) throws UploadException
   {
      List<MblMessage> mlist = new ArrayList<MblMessage>(1);
      mlist.add(message);
      final Long oldestTS = getOldestTS(mlist);  /* Max_Long if no timestamps */
      // No per-target tally is kept for multiplexed messages.
      final String[] serializedMessages = getSerializedMessages(mlist, null);   /* if tid null, not computing byTargetStats */

      {
         verifyMessageProperties(mlist, channel);

         // The policy case returns a one-element list holding a badUploadID.
         if (PolicyManager.getInstance().getPolicy().isActivityEnabled(Policy.ACTIVITY.DISABLE_UPLOADS))
            return Collections.singletonList(UploadID.badUploadID(channel));

         if (uploadMgrInitialized == false)
         {
            throw new UploadDisabledException();
         }

         try
         {
            backupDestination.sendMultiplex(serializedMessages, channel, mlist, targets);
         }
         catch (UploadException ue)
         {
            logger.warn("error uploading to backup server", ue);
            //ignore UploadExceptions thrown from the backup server, uploading to it is optional.
         }

         /* only current way to do this is with a single message in the list */
         List<UploadID> ret = omsUpload.sendMultiplex(serializedMessages, channel, mlist, targets);

         if ((ret != null) &&
             (oldestTS != null))
         {
            // Every id from the multiplexed send gets the same oldest timestamp, and null entries
            // in the list are skipped.
            for (UploadID id : ret)
            {
               if (id != null)
               {
                  tsMap.put(id.getUploadId(), oldestTS);
               }
            }
         }
         return ret;
      }
   }

   /* single message, no explicit set of targets */
   private List<UploadID> uploadMultiplexMsg(MblMessage message,
                                             UploadChannel.UPLOADCHANNEL channel) throws UploadException
   {
      // A null target set is passed through unchanged to both destinations.
      return uploadMultiplexMsg(message, channel, null);
   }

   public List<UploadID> uploadToTargetStateChangeChannelSpecialDelivery(MblMessage message,
                                                                         UploadChannel.UPLOADCHANNEL channel) throws UploadException
   {
      // The special-delivery entry points all go through uploadMultiplexMsg; only the definition
      // variant passes explicit targets.
      return uploadMultiplexMsg(message, channel);
   }

   public List<UploadID> uploadToAlertChannelSpecialDelivery(MblMessage message,
                                                             UploadChannel.UPLOADCHANNEL channel) throws UploadException
   {
      return uploadMultiplexMsg(message, channel);
   }

   public List<UploadID> uploadToDefinitionChannelSpecialDelivery(MblMessage message,
                                                                  UploadChannel.UPLOADCHANNEL uploadChannel,
                                                                  Set<TargetID> targets)
      throws UploadException
   {
      return uploadMultiplexMsg(message, uploadChannel, targets);
   }

   public void PostInbox()
   {
      omsUpload.postInbox();
   }


   /**
    * Returns the upload files of the primary and backup destinations,
    * or null if the upload manager is not initialized.
    */
   public List<String> getUploadFiles()
   {
      // Returns null, not an empty list, before init completes or after close.
      if (uploadMgrInitialized == false) return null;
      List<String> primaryFiles = omsUpload.getUploadFiles();
      List<String> backupFiles = backupDestination.getUploadFiles();
      // The backup's files are appended to the list returned by the primary, and that combined
      // list is returned.
      primaryFiles.addAll(backupFiles);
      return primaryFiles;
   }


   /* get the channel that underlies an upload file name */
   public static UploadChannel.UPLOADCHANNEL channel(String name)
   {
      // A name starting with "upl" is treated as a merged final file and parsed that way; any
      // other name is parsed as a pending file name.
      if (name.startsWith("upl"))
      {
         return UploadUtilities.UploadFinalName.getChannel(name);
      }
      else
      {
         return UploadDestination.PendingName.getChannel(name);
      }
   }

   public static boolean merged(String name)
   {
      // Uses the same "upl" prefix test as channel, so the two always agree on which parser
      // applies.
      if (name.startsWith("upl"))
         return true;
      else
         return false;
   }

   public String sendOnDemand(List<AlertMbl> bufferedAlerts,
                              DataCollectionMbl mbl,
                              TargetID targetId, int timeout)
      throws UploadManager.uploadException
   {
      // Interrupts stay suspended across both destinations and are resumed in finally.
      TaskState.suspendInterrupts();
      try
      {
         try
         {
            backupDestination.sendOnDemand(bufferedAlerts, mbl, targetId, timeout);
         }
         catch (uploadException ue)
         {
            logger.warn("error uploading to backup server", ue);
            //ignore UploadExceptions thrown from the backup server, it is currently optional.
         }
         // Only the primary's return value and exceptions reach the caller.
         return omsUpload.sendOnDemand(bufferedAlerts, mbl, targetId, timeout);
      }
      finally
      {
         TaskState.resumeInterrupts();
      }
   }

   public void sendTargetEventOnDemand(TargetEventMbl targetEventMbl)
      throws uploadException, IOException
   {
      // Both uploadException and IOException from the backup are logged and dropped. This path
      // does not suspend interrupts.
      try
      {
         backupDestination.sendTargetEventOnDemand(targetEventMbl);
      }
      catch (uploadException ue)
      {
         logger.warn("error uploading to backup server", ue);
         //ignore UploadExceptions thrown from the backup server, it is currently optional.
      }
      catch (IOException ioe)
      {
         logger.warn("error uploading to backup server", ioe);
         //ignore IOException thrown from the backup server, it is currently optional.

      }
      omsUpload.sendTargetEventOnDemand(targetEventMbl);
   }

   public String sendEventOnDemand(InputStream is, String ecid, int priority,
                                   String eventName, TargetID targetId, long ts)
      throws uploadException, IOException
   {

      /* read the whole event from the stream as UTF-8 text */
      final StringBuilder contents = new StringBuilder();
      // The whole stream is read before either destination is called, so both receive the same
      // string. The reader is not closed here.
      char[] buf = new char[2048];
      InputStreamReader reader = new InputStreamReader(is, "UTF-8");
      int len;
      // read returns -1 at end of stream, which ends the loop.
      while ((len = reader.read(buf, 0, 2048)) > 0)
      {
         String b = new String(buf, 0, len);
         contents.append(b);
      }
      final String event = contents.toString();

      try
      {
         backupDestination.sendEventOnDemand(event, ecid, priority, eventName, targetId, ts);
      }
      catch (uploadException ue)
      {
         logger.warn("error uploading to backup server", ue);
         //ignore UploadExceptions thrown from the backup server, it is currently optional.
      }
      catch (IOException ioe)
      {
         logger.warn("error uploading to backup server", ioe);
         //ignore IOException thrown from the backup server, it is currently optional.

      }
      // The primary's result, such as a tracking string, is what the caller gets.
      return omsUpload.sendEventOnDemand(event, ecid, priority, eventName, targetId, ts);
   }

   public UploadStoreForward.ON_DEMAND_STATUS_RETURN checkEventOnDemandStatus(String eventName,
                                                                              String trackingKey,
                                                                              TargetID targetId)
   {
      return omsUpload.checkEventOnDemandStatus(eventName, trackingKey, targetId);
   }

   public double getUploadRate()
   {
      return omsUpload.getUploadRate();
   }

   @OfflineDependencies(components = {AutoTuneOperations.class})
   public void ol_init()
   {
      omsUpload.addAutoTuneParams();
   }

   public void agentShutdownStarted()
   {
      // The shutdown message is set on both destinations before close, so status queries made
      // afterwards show why uploads stopped.
      omsUpload.setLastErrorMsg("Agent has entered shutdown");
      backupDestination.setLastErrorMsg("Agent has entered shutdown");
      close();
   }

   /**
    * Writes the upload status information to the XML dump
    */
   public void uploadStatusDump(XMLDump dumper, AgentDumpManager.DUMP_LEVEL lvl,
                                boolean locking) throws XMLStreamException
   {
      XMLDump.dumpNode node = dumper.createElement("UploadStatus");
      // Only the primary destination's last messages appear in the dump.
      node.createAttribute("LastUploadMessage", omsUpload.getLastUploadMsg());
      node.createAttribute("LastErrorMsg", omsUpload.getLastErrorMsg());
      dumper.finishElement(node);
   }

   public void waitForUpload(UploadID uploadID, int waitTime) throws
      uploadException
   {
      omsUpload.waitForUpload(uploadID, waitTime);
   }

   private class UploadResyncHandler implements ResyncEvent
   {

      /**
       * Both destinations resync first. Pending timestamps are then reset to one reserved entry
       * set to now, notDone is cleared so the next purge drops that entry, and the persisted
       * timestamp is deleted.
       */
      public void performResync(ResyncManager.EventPayload payload)
      {
         omsUpload.resync(payload);
         backupDestination.resync(payload);
         tsMap.clear();
         tsMap.put(SPECIAL_RESERVED_ID, System.currentTimeMillis());
         notDone =false;
         StateMgr.StateKey k = new StateMgr.StateKey(UPLOAD_LAYER, OLDESTTS);
         StateMgr.getInstance().deleteStateEntry(k);
      }
   }

   public static class UploadDisabledException extends UploadException
   {
      public UploadDisabledException()
      {
         // Thrown by the send paths whenever uploadMgrInitialized is false.
         super("Upload Manager Disabled");
      }
   }

   public static enum UPLOAD_RESULT
   {
      SUCCESS,
      BAD_XML_FORMAT,
      OMS_INTERNAL_ERROR,
      OMS_DISCARD,                                                              /*  protocol success, but message (file) should be discarded */
      DYN_PROP_ERROR
   }

   public static InputStream getFileInputStream(File file) throws IOException
   {
      return UploadStoreForward.getFileInputStream(file);
   }

   public UploadStatistics.UploadPerformanceTime getUploadPerformanceTime()
   {
      return omsUpload.getUploadPerformanceTime();    
   }

   public UploadAvailability getUploadAvailability()
   {
      return omsUpload.getUploadAvailability();
   }
   
   protected void purgePendingTS(int id)
   {
      // Removing an unknown id does nothing. For example, after a restart restored 1000 under -1,
      // a purge of id 5 removes both 5 and -1, and later purges leave the map otherwise unchanged.
      Long ts = tsMap.remove(id);
      if ((ts != null) &&  (notDone == false))
      {
         tsMap.remove(SPECIAL_RESERVED_ID);
         notDone = true;
      }
   }

   protected Long getPendingTS(int id)
   {
      return tsMap.get(id);
   }

   public Long getOldestTSPendingUpload()
   {
      // Combines this class's pending timestamps with the primary's in-flight map. For example,
      // {-1:1000, 7:MAX} plus {3:800} gives 800.
      Long oldestTS = Long.MAX_VALUE;

      ArrayList<Long> copy =  new ArrayList<Long>(tsMap.values());
      copy.addAll(omsUpload.getSendingTSMap().values());

      // Empty maps give null rather than Long.MAX_VALUE.
      if (copy.size() == 0) return null;

      for (Long ts : copy)
      {
         if (ts == null)
            continue;

         oldestTS = Math.min(oldestTS, ts);
      }
      // Only MAX_VALUE or null entries also give null, and nothing is persisted in that case.
      if (oldestTS == Long.MAX_VALUE)
      {
         return null;
      }

      StateMgr.StateKey k = new StateMgr.StateKey(UPLOAD_LAYER, OLDESTTS);
      // The oldest value is saved so init can restore it under the reserved id after a restart.
      StateMgr.getInstance().upsertStateEntry(k, Long.toString(oldestTS));

      return oldestTS;
   }
   
   public boolean isDiskFull()
   {
      return omsUpload.isDiskFull();
   }
   
   public Long getOldestPendingResponseSeverity()
   {
      return omsUpload.getOldestPendingResponseSeverity();
   }
   
   public long getUploadThreadTotalCpu()
   {
      return omsUpload.getUploadThreadTotalCpu();
   }

   public void setBackupDestination(String url)
   {
      // The cast holds for the instance the constructor creates, because backupDestination is
      // assigned an EmsUpload there.
      if(backupDestination != null)
      {
         ((EmsUpload)backupDestination).setUrl(url);
      }
   }
   
   public void releaseMutedChannels()
   {
      // Only the primary destination has channels released.
      omsUpload.releaseMutedChannels();
   }
}
