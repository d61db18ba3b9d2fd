/*
 * Helpers shared by fetchlet execution code: they build the Properties environment handed to a
 * fetchlet, turn fetchlet failures into threshold violations or recorded alerts, resolve
 * associated targets and read string columns from collection rows. The environment builder fills
 * in collection, ECID, plugin, timeout, state-directory and, for remote-capable fetchlets on
 * remotely monitored targets, remote host entries, with task interrupts suspended while it runs.
 * Error handling goes through one central processFetchletException overload whose two flags choose
 * between reporting to the ResponseHandler, raising a threshold violation, or only recording an
 * alert. All members are static, and the two loggers are the only shared state.
 */
package oracle.sysman.gcagent.target.interaction.execution;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.alert.AlertDescription;
import oracle.sysman.emSDK.agent.datacollection.CollectionRow;
import oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionValue;
import oracle.sysman.emSDK.agent.ecid.ECid;
import oracle.sysman.emSDK.agent.fetchlet.Fetchlet;
import oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException;
import oracle.sysman.gcagent.common.DateAdapter;
import oracle.sysman.gcagent.common.GeneralUtils;
import oracle.sysman.gcagent.common.StringUtils;
import oracle.sysman.gcagent.mbl.AlertMbl;
import oracle.sysman.gcagent.metadata.PluginEnvironment;
import oracle.sysman.gcagent.metadata.PluginManager;
import oracle.sysman.gcagent.metadata.RemotePluginManager;
import oracle.sysman.gcagent.metadata.TargetInstance;
import oracle.sysman.gcagent.metadata.TargetManager;
import oracle.sysman.gcagent.metadata.impl.collection.CollectionItem;
import oracle.sysman.gcagent.metadata.impl.datacollection.DataItemId;
import oracle.sysman.gcagent.metadata.impl.datacollection.MetricExtensionManager;
import oracle.sysman.gcagent.metadata.impl.datacollection.TargetInstanceItem;
import oracle.sysman.gcagent.task.TaskState;
import oracle.sysman.gcagent.util.config.ConfigManager;
import oracle.sysman.gcagent.util.config.SystemProperties;
import oracle.sysman.gcagent.util.fetchlet.FetchletStateDir;
import oracle.sysman.gcagent.util.logging.Logger;
import oracle.sysman.gcagent.util.logging.LoggingManager;
import oracle.sysman.gcagent.util.qa.QALogging;
import oracle.sysman.gcagent.util.remote.APHSettings;

public class TIMUtils
{
  /**
   * Class-wide logger for the trace, warning and error output of the environment builder and
   * helpers; qaLog also writes to it when its trace level is on.
   */
  private static Logger     logger          = LoggingManager.getLogger(TIMUtils.class);
  /**
   * QA logger for the TIM category, assigned once in the static block below when the class loads,
   * so it is in place before any static method that reads it runs.
   */
  private static Logger     qaLoggerTIM     = null;
  static {
    qaLoggerTIM = QALogging.getQALogger("TIM");
  }

  /**
   * Exposes the TIM QA logger to subclasses and to classes in this package.
   */
  protected static Logger getTIMLogger()
  {
    return qaLoggerTIM;
  }

  /**
   * Builds one column descriptor per name, in list order, and types every column as STRING; an
   * empty list yields an empty list, and the result is presized to the input length.
   */
  protected static ArrayList<Fetchlet.ColumnDesc> convertPropertyNamesToColumnDesc(List<String> propNames)
  {
    ArrayList<Fetchlet.ColumnDesc> l = new ArrayList<Fetchlet.ColumnDesc>(propNames.size());
    for (String s : propNames)
    {
      l.add(new Fetchlet.ColumnDesc(s, Fetchlet.ColumnType.STRING));
    }
    return l;
  }

  /**
   * Get a target instance which is associated with a parent target instance
   *   through a target association.
   *
   * @param targetInstance        - The parent target instance
   * @param associationName       - The target association name to look at
   * @return                      - The associated target instance
   * @throws FetchletException
   */
  public static TargetInstance getRefTarget(TargetInstance targetInstance,
                                            String associationName)
    throws FetchletException
  {
    // Fails in two steps: first when no association of that name is registered on the parent, then
    // when the associated ID does not resolve to a target known to the TargetManager; both raise
    // INTERNAL_EXCEPTION with distinct messages.
    Map<String, TargetID> assocTargetMap = targetInstance.getTargetAssociations();
    if (assocTargetMap.get(associationName) == null)
    {
      throw new FetchletException(FetchletException.FetchletExceptionType.INTERNAL_EXCEPTION,
                                  "assoc target does not exist");
    }
    TargetInstance refTargetInstance = TargetManager.getInstance().
                                        getTarget(assocTargetMap.get(associationName));
    // A registered association whose TargetID no longer resolves takes this branch, which is why
    // the message also mentions a broken link.
    if (refTargetInstance == null)
    {
      throw new FetchletException(FetchletException.FetchletExceptionType.INTERNAL_EXCEPTION,
                                  "assoc target does not exist or is broken");
    }
    return refTargetInstance;
  }

    /**
   * Invoke the appropriate ResponseHandler function based on if this is
   * a Real-Time Metric collection or a normal collection.
   *
   * @param targetInstance
   * @param dataCollectionName
   * @param itemName          - Item (e.g. Metric name, parameter name, ...) for this data collection name
   * @param fetchletException
   * @param responseHandler
   */
  public static void processFetchletException(TargetInstance targetInstance,
                                              String dataCollectionName, String itemName,
                                              FetchletException fetchletException,
                                              ResponseHandler responseHandler)
  {
    // Resolves the metric item by collection name and then takes the full error path: the handler
    // is told, and unless the item name marks a Real-Time Metric request a threshold violation is
    // raised. With no collection name there is no item to attach the failure to, so the fetchlet
    // message is rethrown as IllegalStateException.
    if (dataCollectionName != null)
    {
      DataItemId id = new DataItemId(dataCollectionName);
      TargetInstanceItem item = targetInstance.getMetric(id);
      // Only checked with assertions enabled; otherwise a missing metric reaches the delegate as
      // null, which dereferences it whenever a handler is supplied.
      assert item != null;
      processFetchletException(item, dataCollectionName, itemName, fetchletException, responseHandler, false, false);
    }
    else
    {
      throw new IllegalStateException(fetchletException.getMessage());
    }
  }

  public static void processFetchletException(TargetInstanceItem tii,
                                              String dataCollectionName, String itemName,
                                              FetchletException fetchletException,
                                              ResponseHandler responseHandler)
  {
    // Convenience form for callers already holding the item: the error is reported to the handler
    // and recorded as an alert, but justLog set to true keeps it from raising a threshold
    // violation.
    processFetchletException(tii, dataCollectionName, itemName, fetchletException, responseHandler, false, true);
  }

  /**
   * Central error path, which does nothing when responseHandler is null. recoverableError only
   * decides whether the handler hears of the error; justLog, or an item name equal to the
   * Real-Time Metric request marker, diverts from Threshold to building a critical
   * METRIC_COLLECTION_ALERT that is serialized and recorded. For example recoverableError true
   * with justLog false on a normal metric raises a violation without reporting to the handler.
   */
  public static void processFetchletException(TargetInstanceItem tii,
                                              String dataCollectionName, String itemName,
                                              FetchletException fetchletException,
                                              ResponseHandler responseHandler,
                                              boolean recoverableError,
                                              boolean justLog)
  {
    // Every failure handled here is raised at critical severity; no path lowers it.
    AlertDescription.AlertSeverity severity = AlertDescription.AlertSeverity.SEVERITY_CRITICAL;
    if (responseHandler != null)
    {
      // recoverable errors are not reported to the handler, only recorded as alerts
      if(!recoverableError)
        responseHandler.internalReportError(fetchletException, fetchletException.getMessage(),
                                            tii.getCollectionItemId().getDataItemName());
      // Exact, case-sensitive match on the item name; itemName must be non-null or compareTo
      // throws.
      Boolean rtmRequest = (itemName.compareTo("Real-Time Metric Request") == 0);
      if (!rtmRequest && !justLog)
      {
        // The violation is stamped with the handler's timestamp rather than the wall clock, and
        // takes its column name from the exception.
        Threshold.getInstance().DataCollectionViolation(tii.getCollectionItemId().getTargetID(),
                                                        tii,
                                                        severity, fetchletException.getColumnname(),
                                                        itemName,
                                                        fetchletException,
                                                        responseHandler,
                                                        ((responseHandler != null) ? responseHandler.getTS() : new Date()));
      }
      else
      {
        // The alert is keyed by target and data item ID and carries the exception's string form as
        // its message.
        AlertDescription alert = new AlertDescription(tii.getCollectionItemId().getTargetID(),
                                                      tii.getCollectionItemId().
                                                        getDataItemId().getDataItemId(),
                                                      fetchletException.getColumnname(), severity,
                                                      fetchletException.toString(), null,
                                                      AlertDescription.AlertType.METRIC_COLLECTION_ALERT,
                                                      itemName,
                                                      (responseHandler != null) ? responseHandler.getTS() : new Date());
        // The alert is serialized once into a string; that text goes to the TIM trace log when
        // enabled and is stored with the alert by recordRecoverableAlert.
        AlertMbl mbl = new AlertMbl(alert);
        StringWriter writer = new StringWriter();
        mbl.serializeMessage(writer, true);
        if (qaLoggerTIM.isTraceEnabled())
        {
          qaLoggerTIM.trace(writer.toString());
        }
        ExecuteTask.FetchletExceptionMetric.recordRecoverableAlert(alert, writer.toString());
      }
    }
  }

  /**
   * Variant for arbitrary Throwables: it never calls internalReportError and never records an
   * alert, so with a null handler or a Real-Time Metric request it does nothing; otherwise it
   * raises a critical violation with no column name.
   */
  public static void processFetchletException(TargetInstanceItem tii,
                                              String dataCollectionName, String itemName,
                                              Throwable throwable,
                                              ResponseHandler responseHandler)
  {
    AlertDescription.AlertSeverity severity = AlertDescription.AlertSeverity.SEVERITY_CRITICAL;
    if (responseHandler != null)
    {
      Boolean rtmRequest = (itemName.compareTo("Real-Time Metric Request") == 0);
      if (!rtmRequest)
      {
        // The cast selects the Threshold overload that takes a String column, and the extra false
        // argument is passed only on this Throwable path.
        Threshold.getInstance().DataCollectionViolation(tii.getCollectionItemId().getTargetID(),
                                                        tii,
                                                        severity, (String)null,
                                                        itemName,
                                                        throwable,
                                                        responseHandler,
                                                        false,
                                                        responseHandler.getTS());
      }
    }
  }

  /**
   * Retrieve a column value
   *
   * @param r - The collection row to retrieve the value from
   * @param idx - The column index
   * @param rowcnt - The number of the row currently being processed
   * @param reason - The name of the column
   * @return The value as a string
   * @throws FetchletException - An exception to be thrown if the value is null
   */
  protected static String getColIdx(CollectionRow r,int idx, int rowcnt, String reason) throws FetchletException
  {
    CollectionValue v = r.getCollectionValueIdx(idx);
    String s;
    // A missing column value and a value whose string form is null are reported the same way. For
    // rowcnt 3 and reason "status" the message is Row(3): Failed to convert status column as value
    // is null, raised as an alertable exception.
    if ((v == null) || ((s = v.collectionStringValue()) == null))
    {
      throw new FetchletException(
          FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION, "Row(" + rowcnt +
          "): Failed to convert " + reason + " column as value is null");
    }
    return s;
  }
  private static Properties createRemoteExecutionEnvironment(APHSettings aphSettings){
    if(aphSettings==null)
      return null;
    final Properties remoteEnv = new Properties();
    remoteEnv.setProperty(Fetchlet.RemoteEnvProperty.REMOTE_HOSTNAME.toString(), aphSettings.getHost());
    remoteEnv.setProperty(Fetchlet.RemoteEnvProperty.REMOTE_USERNAME.toString(), aphSettings.getUser());
    remoteEnv.setProperty(Fetchlet.RemoteEnvProperty.REMOTE_PASSWORD.toString(), aphSettings.getPassword());
    remoteEnv.setProperty(Fetchlet.RemoteEnvProperty.REMOTE_PORT.toString(), Integer.toString(aphSettings.getPort()));
    remoteEnv.setProperty(Fetchlet.RemoteEnvProperty.REMOTE_OS.toString(), aphSettings.getOS());
    remoteEnv.setProperty(Fetchlet.RemoteEnvProperty.REMOTE_APH.toString(), aphSettings.getAPHLocation());
    return remoteEnv;
  }

  /**
   * Creates an Properties object containing the environment that will be
   * passed to the fetchlet.
   *
   * @param targetInstance  - The target instance to execute
   * the fetchlet against.
   * @param targetInstanceItem  - The metric instance that the fetchlet is being executed for
   * @param collectionName  - The name of the data collection being
   * executed.
   * @param metricName - The name of the metric that is calling this fetchlet
   * @param fetchletId  - The id for the fetchlet to be executed.
   * @return A Properties object containing the environment that should be
   * passed to the executing fetchlet.
   */
  protected static Properties createExecutionEnvironment(TargetInstance targetInstance,
                                                         TargetInstanceItem targetInstanceItem,
                                                         String collectionName,
                                                         String collInterval,
                                                         String scheduleInterval,
                                                         boolean longRunning,
                                                         String fetchletId,
                                                         String metricName,
                                                         String timeout,
                                                         Properties userProperties,
                                                         boolean needCharsetConvert,
                                                         TargetID referingTargetId,
                                                         String collectionTS)
  {
    // Delegates with dynPropEval false, so the caller name is published as METRIC_NAME.
    return createExecutionEnvironment(targetInstance, targetInstanceItem, collectionName,
                                      collInterval, scheduleInterval, longRunning, fetchletId,
                                      metricName, timeout, userProperties, needCharsetConvert,
                                      referingTargetId, collectionTS, false);
  }

  /**
   * Builds the fetchlet environment in a fixed order: collection name, ECID, QA log, intervals and
   * caller name, plugin directories, long-running flag, timeout, timestamp, state directory,
   * metric-extension script dir and finally remote entries, which are put last and so replace any
   * earlier key of the same name. collectionTS and referingTargetId must be non-null, since
   * Properties rejects null values and the ID is dereferenced.
   */
  protected static Properties createExecutionEnvironment(TargetInstance targetInstance,
                                                         TargetInstanceItem targetInstanceItem,
                                                         String collectionName,
                                                         String collInterval,
                                                         String scheduleInterval,
                                                         boolean longRunning,
                                                         String fetchletId, String callerName,
                                                         String timeout,
                                                         Properties userProperties,
                                                         boolean needCharsetConvert,
                                                         TargetID referingTargetId,
                                                         String collectionTS,
                                                         boolean dynPropEval)
  {
    // Interrupts stay suspended for the whole build, including directory creation and the remote
    // lookup; the finally block resumes them even when a step throws.
    TaskState.suspendInterrupts();
    Properties environment;
    try
    {
      environment = new Properties();
      environment.setProperty("COLLECTION_NAME",
                              StringUtils.nonNullString(collectionName));

      // ECID generation is on unless the disableECIDGeneration config property holds a true
      // boolean string.
      boolean generateEcid = !StringUtils.checkBoolean(ConfigManager.getInstance().
                                                                    getProperty("disableECIDGeneration", "false"));
      String ecid = null;
      if (userProperties != null)
      {
        String userEcid = userProperties.getProperty("ECID_UID");
        String userEcidSno = userProperties.getProperty("ECID_SNO");
        // A caller-supplied ECID is passed through even when generation is disabled, with its
        // sequence number bumped by one: ECID_SNO 4 becomes 5 and the task ecid becomes uid.5;
        // with no SNO it starts at 1. A non-numeric SNO makes parseInt throw NumberFormatException
        // out of this method.
        if (userEcid != null)
        {
          environment.setProperty("ECID_UID", userEcid);
          ecid = userEcid;

          if (userEcidSno == null)
          {
            environment.setProperty("ECID_SNO", "1");
            ecid += ".1";
          }
          else
          {
            int sno = Integer.parseInt(userEcidSno) ;
            ++sno;
            String snoStr = Integer.toString(sno);
            environment.setProperty("ECID_SNO", snoStr);
            ecid += ("." + snoStr);
          }
        }
        else
        {
          // With user properties but no user ECID, a fresh ECID is created together with its
          // sequence number, and the task ecid gets a .0 suffix.
          if (generateEcid)
          {
            String ecidId = ECid.createECid();
            environment.setProperty("ECID_UID", ecidId);
            environment.setProperty("ECID_SNO",
                                    Integer.toString(ECid.ECidSno()));
            ecid = ecidId + ".0";
          }
        }
      }
      else
      {
        // Without user properties only ECID_UID is set; no ECID_SNO is written and the task ecid
        // has no suffix.
        if (generateEcid)
        {
          ecid = ECid.createECid();
          environment.setProperty("ECID_UID", ecid);
        }
      }
      // The task ecid is only replaced when generation is enabled, so a passed-through user ECID
      // is not recorded on the task when generation is disabled.
      if (generateEcid)
        TaskState.setTaskEcid(ecid);

      // Logged at this point because the ECID entries are the only ones qaLog reads and they are
      // already set.
      qaLog(environment, targetInstance.getID(), fetchletId, callerName);

      environment.setProperty("COLLECTION_INTERVAL",
                              StringUtils.nonNullString(collInterval));

      environment.setProperty("SCHEDULE_INTERVAL",
                              StringUtils.nonNullString(scheduleInterval));
      // The same caller name is published under a different key for dynamic property evaluation
      // than for metric collection.
      environment.setProperty(dynPropEval ? "DYNAMIC_PROPERTY_NAME" :
                              "METRIC_NAME",
                              StringUtils.nonNullString(callerName));
      environment.setProperty("FETCHLET_ID",
                              StringUtils.nonNullString(fetchletId));
      environment.setProperty("NEED_CHARSET_CONVERT",
                              Boolean.toString(needCharsetConvert));

      // IS_TEST is only added for test targets; for other targets the key is absent rather than
      // false.
      if(targetInstance.isTest())
        environment.setProperty("IS_TEST",
                              Boolean.toString(true));
      // Packed as name;typeName, so a target host1 of type host gives host1;host.
      environment.setProperty("REFERING_TARGET_ID",
        referingTargetId.getName()+";"+referingTargetId.getTypeName());
      environment.setProperty("AGENT_VERSION",
                              "13.5.0.0.0");

      if (logger.isTraceEnabled())
      {
        logger.trace("CollectionName(" + collectionName + ") metric(" + callerName + ") referingTargetId(" +
                          environment.getProperty("REFERING_TARGET_ID") + ")");
      }

      // Environment used when executing fetchlet
      String pluginId = targetInstance.getType().getPlugInId();
      // Falls back to the agent's EMD root as plugin root when no plugin environment is
      // registered; PLUGIN_DEPENDENCIES is then left unset.
      PluginEnvironment pluginEnvironment = PluginManager.getInstance().getPluginEnvironment(pluginId);
      if(pluginEnvironment != null){
        GeneralUtils.setProperty(environment, "PLUGIN_ROOT_DIR", pluginEnvironment.getRootDir());
        GeneralUtils.setProperty(environment, "PLUGIN_DEPENDENCIES", pluginEnvironment.getDependenciesDir());
      }
      else{
        GeneralUtils.setProperty(environment, "PLUGIN_ROOT_DIR", SystemProperties.getEmdRoot());
      }

      //a long running flag
      if (longRunning)
      {
        // Written as upper-case TRUE or FALSE, unlike NEED_CHARSET_CONVERT, which uses the
        // lower-case Boolean.toString form.
        environment.setProperty("EM_IS_METRIC_LONGRUNNING", "TRUE");
      }
      else
      {
        environment.setProperty("EM_IS_METRIC_LONGRUNNING", "FALSE");
      }

      // A null timeout falls back to the collection default, expressed in seconds.
      if (timeout == null)
      {
        environment.setProperty("COLLECTION_TIMEOUT",
                                Long.toString(CollectionItem.getDefaultTimeout(TimeUnit.SECONDS)));
      }
      else
      {
        environment.setProperty("COLLECTION_TIMEOUT",
                                StringUtils.nonNullString(timeout));
      }

      environment.setProperty("COLLECTION_TS", collectionTS);

      // FETCHLET_STATE_DIR is always set: to the directory when it exists or is created here, else
      // to an empty string. mkdir creates only the last path element, so a missing parent also
      // leads to the empty value.
      String fetchletStateDir = FetchletStateDir.getFetchletStateDir(fetchletId);
      if (fetchletStateDir != null)
      {
        File state = new File(fetchletStateDir);
        if (!state.exists())
        {
          if (!state.mkdir())
          {
            //unable to create the directory - just set to empty, but log error as might be a problem
            logger.warn("Failed to create fetchlet state dir (" + state.getAbsolutePath() +
                        ") - setting to null");
            environment.setProperty("FETCHLET_STATE_DIR", "");
          }
          else
          {
            environment.setProperty("FETCHLET_STATE_DIR",
                                    fetchletStateDir);
          }
        }
        else
        {
          environment.setProperty("FETCHLET_STATE_DIR",
                                  fetchletStateDir);
        }
      }
      else
        environment.setProperty("FETCHLET_STATE_DIR", "");

      // targetInstanceItem may be null
      if (targetInstanceItem != null && targetInstanceItem.isMetricExtension())
      {
        // Metric extensions get their script directory resolved from the extension name and
        // version together with the target and caller name.
        environment.setProperty("SCRIPTSDIR_OVERRIDE",
          MetricExtensionManager.getInstance().getScriptDir(targetInstance, callerName, targetInstanceItem.getMetricExtensionName(), targetInstanceItem.getMetricExtensionVersion()));
      }
      //assemble remote properties
      final boolean isRemote = isRemoteExecution(fetchletId, targetInstance, targetInstanceItem);
      if(isRemote){
        final RemotePluginManager remotePluginMgr = RemotePluginManager.getInstance();
        try{
          // If getRemoteEnvironment returns null, the NullPointerException is not caught here;
          // only IOException is logged, then rethrown unchecked so no local-only environment is returned.
          final Map<String, String> remoteEnvMap = remotePluginMgr.getRemoteEnvironment(targetInstance).getEnv() ;
          if(remoteEnvMap != null){
            // Entries with a null name or value are skipped with a warning, since Properties
            // cannot hold nulls.
            for(Map.Entry<String, String> entry : remoteEnvMap.entrySet()){
              String name = entry.getKey();
              String value = entry.getValue();
              if(name != null && value != null)
                environment.put(name, value);
              else{
                logger.warn(String.format("One of name : %s or value : %s is null", name, value));
              }
            }
          }          
        }catch(IOException iox){
          logger.error("unable to assemble remote execution environment", iox);
          throw new IllegalStateException("unable to assemble remote execution environment", iox);
        }
      }
    }
    finally
    {
      TaskState.resumeInterrupts();
    }

    // Runs after interrupts are resumed and only when the build succeeded, passing the target's
    // plugin id and this fetchlet id to setPluginClassLoader.
    PluginManager.getInstance()
      .setPluginClassLoader(PluginManager.getInstance().getPluginIdForTarget(targetInstance),
                            fetchletId);

    return environment;
  }

  /**
   * Reads back the COLLECTION_TS entry with the pattern yyyy-MM-dd HH:mm:ss,SSS z; a value in any
   * other form yields the current time instead of an error, traced only when trace logging is on.
   */
  protected static Date getCollectionTS(Properties environment)
  {
    String collectionTS = environment.getProperty("COLLECTION_TS");
    try
    {
      return DateAdapter.StringTodate(collectionTS, "yyyy-MM-dd HH:mm:ss,SSS z");
    }
    catch (ParseException e)
    {
      if (logger.isTraceEnabled())
        logger.trace("Parse exception on collectionTS", e);
      return new Date();
    }
  }

  /**
   * Checks whether the fetchlet needs aph settings
   * Returns true only if the fetchlet requires aph settings
   * & when the target instance (and the item, if given) is being monitored remotely.
   * 
   * @param fetchletId
   * @param targetInstance
   * @param tii
   * @return true if the fetchlet is to be executed remotely
   */
  private static boolean isRemoteExecution(String fetchletId, TargetInstance targetInstance, TargetInstanceItem tii ){
    // The fetchlet does not need aph settings
    boolean isRemote = true ;
    // Remote only when all hold: a non-empty fetchlet id, the fetchlet is remote-capable for the
    // target's plugin, the target is remotely monitored, and a given item is flagged remote. A
    // null item skips the last check, so a remote-capable fetchlet on a remotely monitored target
    // with no item counts as remote.
    if(StringUtils.isEmpty(fetchletId))
      isRemote = false ;
    else if(!FetchletFactory.isRemoteExecutionCapable(fetchletId, targetInstance.getType().getPlugInId()))
      isRemote = false ;
    // The Agent is not monitoring target remotely
    if(isRemote && (!targetInstance.isRemotelyMonitored() || tii != null && !tii.is_Remote()))
      isRemote = false ;
    return isRemote ;
  }

  /*
   * FOR QA do not remove
   */
  private static void qaLog(Properties environment, TargetID targetId, String fetchletId, String metricName)
  {
    // Reads only the ECID entries, so it must run after they are set; either may be null, which
    // then appears as null in the message.
    String ecidUid = environment.getProperty("ECID_UID");
    String ecidSno = environment.getProperty("ECID_SNO");
    // The message is built only when at least one logger wants it, then sent to each logger whose
    // level is enabled.
    if (qaLoggerTIM.isDebugEnabled() || logger.isTraceEnabled())
    {
      final String msg = "engine: [ecid: " + ecidUid + ", " + ecidSno + "] Fetchlet " +
                         fetchletId + " request for [" + targetId.getName() + ", " +
                         targetId.getTypeName() + ", " + metricName + "]";
      if (logger.isTraceEnabled())
      {
        logger.trace(msg);
      }
      if (qaLoggerTIM.isDebugEnabled())
      {
        qaLoggerTIM.debug(msg);
      }
    }
  }
}
