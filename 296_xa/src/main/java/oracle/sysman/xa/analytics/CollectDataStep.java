/*
 * Runs one analytics collection step for the current target. It reads the job data, the config map
 * and the stored source properties, settles an output directory and a collection period, then
 * splits that period into minute, hourly and daily windows and sends each window's data to the
 * agent as a file. execute drives the flow, and the init methods fill shared instance fields in a
 * fixed order: the target name comes before the property lookup, the output path before the agent
 * check, and the period before the windows. Subclasses supply the data text by overriding
 * getEmDataOutput. processMetricResult turns EM metric query rows into comma-separated lines and
 * updates each row target's stored properties.
 */
package oracle.sysman.xa.analytics;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.common.StopWatch;

/**
 * Keeps one run's context in package-private fields, which execute fills before any fetch method
 * reads them.
 */
abstract class CollectDataStep implements Function {

  private static Logger mLogger = Logger.getLogger(CollectDataStep.class);

  Connection m_repConn = null;
  ResourceBundle m_rb = null;
  Locale m_locale = null;
  String m_agentHostName = null;
  Target agentTarget = null;
  EMCredentialReference m_agentCredRef = null;
  String emdURL = null;
  ExecutionContext m_execContext = null;
  /**
   * Default ID written as the first column of every output line; initEmId replaces it when the
   * configured value is non-empty.
   */
  String m_emID = "0";

  Target m_target = null;
  String m_targetType = null;
  String m_targetName = null;
  /**
   * Name of the first target in the dbmList job list; its properties, looked up as type
   * oracle_dbmachine, can supply dumpDir and receive the file metadata updates.
   */
  String m_db_machine = "";
  /**
   * Milliseconds at the start of execute; the output file names of one run share this stamp, and
   * it is also passed on as the snap ID.
   */
  long m_loadId;
  HashMap<String, String> m_dbmCawSrcProps = null;
  HashMap<String, String> m_cawSrcProps = null;
  /**
   * Resolved in execute in this priority: the db machine's dumpDir property, then the outputDir
   * config value, then the agent staging directory.
   */
  String m_outputPath = "";
  String m_timeZone = "";
  /**
   * Start and end of the collection period, kept as formatted date strings and handed to the
   * AnalyticsUtil date helpers.
   */
  String m_startTime = "";
  String m_endTime = "";
  /**
   * True only when commonConfigMap sets isDemo to "1"; it shortens the default period to the
   * previous week.
   */
  boolean m_isDemo = false;

  String className = CollectDataStep.class.getSimpleName();


  // ------------------------------------------------------------
  // generic program related init
  // ------------------------------------------------------------
  private void initCawSrcProps() {

    // Loads two stored property maps, one for the current target and one for the db machine, so
    // initTgtInfo and initDbmInfo must have run first.
    String proc = "initCawSrcProps";
    AnalyticsUtil.logEntering(className, proc);

    m_cawSrcProps = AnalyticsUtil.fetchAWRSrcProps(m_targetName, m_targetType);
    m_dbmCawSrcProps = AnalyticsUtil.fetchAWRSrcProps(m_db_machine, "oracle_dbmachine");

    AnalyticsUtil.logInfo("m_cawSrcProps is");
    printMapValue(m_cawSrcProps);
    AnalyticsUtil.logInfo("m_dbmCawSrcProps");
    printMapValue(m_dbmCawSrcProps);



    AnalyticsUtil.logCompletion(proc);
  }

  private void initTgtInfo(ExecutionData execData) {
    String proc = "initTgtInfo";
    AnalyticsUtil.logEntering(className, proc);

    // Takes the name and type from the execution context's current target; execute later matches
    // both against the skip list.
    m_target = m_execContext.getCurrentTarget();
    m_targetName = m_target.getName();
    m_targetType = m_target.getType();
    AnalyticsUtil.logCompletion(proc);

  }

  private void initDbmInfo(ExecutionData execData) {
    String proc = "initDbmInfo";
    AnalyticsUtil.logEntering(className, proc);

    // Only the first entry of dbmList is used; an empty list makes get(0) throw, and execute wraps
    // that in a ProcedureException.
    TargetList dbmList = execData.getTargetList("dbmList");
    Target dbm = (Target) dbmList.getValues().get(0);

    m_db_machine = dbm.getName();
    mLogger.info("dbmachine name is : " + m_db_machine);

    AnalyticsUtil.logCompletion(proc);
  }

  private void initEmId() {
    String proc = "initEmId";
    AnalyticsUtil.logEntering(className, proc);

    // Concatenating with an empty string turns the ID into a String before the emptiness check;
    // the default "0" stays when the result is empty.
    String configuredEmId = "" + AnalyticsUtil.getEMId();
    if (!AnalyticsUtil.isNullorEmpty(configuredEmId)) {
      m_emID = configuredEmId;
    }

    AnalyticsUtil.logCompletion(proc);

  }

  private void initResourceBundle() {
    String proc = "initResourceBundle";
    AnalyticsUtil.logEntering(className, proc);

    // The bundle is loaded for the locale of the EM execution context, so messages looked up
    // through m_rb follow that locale.
    m_locale = EMExecutionContext.getExecutionContext().getLocale();
    m_rb = ResourceBundle.getBundle("oracle.sysman.xa.analytics.rsc.ExaAnalyticsMsg", m_locale);
    AnalyticsUtil.logCompletion(proc);

  }

  // ------------------------------------------------------------
  // program config related init
  // ------------------------------------------------------------
  private void initConfigParams(ExecutionData execData, ProcedureManager procManager)
      throws Exception {
    String proc = "initConfigParams";
    AnalyticsUtil.logEntering(className, proc);
    // set global config
    Variable commonConfigVar = execData.getVar("commonConfigMap");
    // The config map is optional; without it the output path and period stay empty and demo mode
    // stays off, and later steps fill in defaults.
    if (commonConfigVar != null) {
      MapValue commonConfigMap = (MapValue) commonConfigVar.getValue();

      m_outputPath = AnalyticsUtil.getMapScalarPropOpt(commonConfigMap, "outputDir");

      AnalyticsUtil.logInfo("m_outputPath is " + m_outputPath);

      m_startTime = AnalyticsUtil.getMapScalarPropOpt(commonConfigMap, "collectionStartTime");
      m_endTime = AnalyticsUtil.getMapScalarPropOpt(commonConfigMap, "collectionEndTime");

      String isDemo = AnalyticsUtil.getMapScalarPropOpt(commonConfigMap, "isDemo");
      if (!AnalyticsUtil.isNullorEmpty(isDemo)) {
        // Any non-empty value other than "1" turns demo mode off; an empty value keeps the current
        // setting.
        m_isDemo = "1".equals(isDemo);
      }

    }
    AnalyticsUtil.logCompletion(proc);
  }

  private void initTimeZone() {
    String proc = "initTimeZone";
    AnalyticsUtil.logEntering(className, proc);

    ScalarValue timezoneValue = (ScalarValue) m_target.getProperty("timezone");
    m_timeZone = timezoneValue.getActualValue();


    mLogger.info("current time zone from target properties are: " + m_timeZone);

    // An empty timezone property is reported and falls back to the UTC offset "-00:00", so the
    // date helpers always get an offset.
    if (AnalyticsUtil.isNullorEmpty(m_timeZone)) {
      AnalyticsUtil.outputMsg(m_execContext, AnalyticsUtil.getMsg(m_rb, "NO_TIMEZONE_DEFAULT_TO_UTC"),
          1);
      m_timeZone = "-00:00";
    }


    AnalyticsUtil.logCompletion(proc);

  }

  // When no collection period is configured, start from the stored latest metric time,
  // or from a default period if none is stored yet.
  private void initCollectionPeriod() {

    String proc = "initCollectionPeriod";
    AnalyticsUtil.logEntering(className, proc);

    initTimeZone();

    // Defaults apply only when both ends are empty; if only one end is configured, the other stays
    // empty and is passed on as it is.
    if (AnalyticsUtil.isNullorEmpty(m_startTime) && AnalyticsUtil.isNullorEmpty(m_endTime)) {

      AnalyticsUtil.outputMsg(m_execContext,
          AnalyticsUtil.getMsg(m_rb, "CHECKING_LASTEST_METRIC_TIME_IN_AWR_REPOS"), 1);

      // Resumes from the stored latest metric time, which syncCawProps sets to each run's end
      // time.
      m_startTime = m_cawSrcProps.get("latest_metric_time");

      if (AnalyticsUtil.isNullorEmpty(m_startTime)) {
        AnalyticsUtil.outputMsg(m_execContext,
            AnalyticsUtil.getMsg(m_rb, "LASTEST_METRIC_TIME_NOT_AVAILABLE"), 1);
      }

      // With nothing stored, demo mode starts one week back and normal mode one year back.
      if (AnalyticsUtil.isNullorEmpty(m_startTime)) {
        if (m_isDemo) {
          mLogger.info("Demo mode detected ");
          m_startTime =
              AnalyticsUtil.getFormattedDatePreviousWeek(m_timeZone);
          AnalyticsUtil.outputMsg(m_execContext,
              AnalyticsUtil.getMsg(m_rb, "USE_DEFAULT_COLLECTION_DEMO_PERIOD"), 1);
        } else {
          m_startTime =
              AnalyticsUtil.getFormattedPreviousDate(m_timeZone, "YEAR");
        }

      }
      // The end is always the current time in the target's zone, even when a stored start time was
      // found.
      m_endTime = AnalyticsUtil.getCurrentFormattedDate(m_timeZone);

    }

    AnalyticsUtil.logCompletion(proc);

  }

  private void syncCawProps() {
    String proc = "syncCawProps";
    AnalyticsUtil.logEntering(className, proc);

    // TIME_ZONE and earliest_metric_time are filled only where the map has none, so the first
    // run's start stays the earliest time. latest_metric_time is always moved to this run's end,
    // and the map is stored later, after each EM_METRIC fetch.
    if (AnalyticsUtil.isNullorEmpty(m_cawSrcProps.get("TIME_ZONE"))) {
      m_cawSrcProps.put("TIME_ZONE", m_timeZone);
    }

    if (AnalyticsUtil.isNullorEmpty(m_cawSrcProps.get("earliest_metric_time"))) {
      m_cawSrcProps.put("earliest_metric_time", m_startTime);
    }

    m_cawSrcProps.put("latest_metric_time", m_endTime);

    AnalyticsUtil.logCompletion(proc);

  }

  // ------------------------------------------------------------
  // agent related init
  // ------------------------------------------------------------
  private void initAgent(ExecutionData execData) throws ProcedureException {
    String proc = "initAgent";
    AnalyticsUtil.logEntering(className, proc);

    // get the agent first
    String tgtListKey = "agentList";
    String tgtType = "oracle_emd";

    // The agent is the first target of agentList; its name is the EMD URL, which gives the host
    // name for messages, and its preferred credential is used for the file dump.
    TargetList agentList = execData.getTargetList(tgtListKey);
    agentTarget = (Target) agentList.getValues().get(0);
    emdURL = agentTarget.getName();
    m_agentCredRef = (EMCredentialReference) agentTarget.getCredentials().get("PREFERRED_CRED");

    m_agentHostName = DbMachineUtil.getEmdHostName(emdURL);

    mLogger.info("agent is " + emdURL);
    mLogger.info("m_agentHostName is " + m_agentHostName);

    // Runs after execute has tried dumpDir, outputDir and the agent staging directory, so this
    // error means all three were empty.
    if (AnalyticsUtil.isNullorEmpty(m_outputPath)) {
      mLogger.info("No agent staging dir is provided from awr repos. Data colection will be skipped. ");
      throw new ProcedureException(AnalyticsUtil.getMsg(m_rb, "NO_STAGING_DIR"));
    }

    AnalyticsUtil.logCompletion(proc);
  }



  public Object execute(ExecutionContext execContext, Object[] arg1) throws ProcedureException {
    String proc = "execute";
    AnalyticsUtil.logEntering(className, proc);

    boolean hasError = false;
    EMConnection repConn = null;
    m_execContext = execContext;

    // Taken once per run, so every file of this run carries the same load ID.
    m_loadId = new Date().getTime();

    try {
      initResourceBundle();
      repConn = (EMConnection) execContext.getConnection();
      // When no connection or no procedure manager is available, nothing is collected and execute
      // still returns normally.
      if (repConn != null) {
        m_repConn = repConn;
        ProcedureManagerFactory procMgr = ProcedureManagerFactory.instance(repConn);
        ProcedureManager procManager = procMgr.getManager();
        if (procManager != null) {

          ExecutionData execData = execContext.getExecutionData();

          // The init calls below must keep this order, since each one reads fields set by the ones
          // before it.
          m_target = execContext.getCurrentTarget();
          initEmId();
          initDbmInfo(execData);
          initTgtInfo(execData);

          initConfigParams(execData, procManager);

          String skipTgtListKey = "";
          // Only exadata and host targets have skip lists; a match on both name and type, ignoring
          // case, stops the step with TARGET_IN_SKIP_LIST.
          if (m_targetType.equalsIgnoreCase("oracle_exadata")) {
            skipTgtListKey = "skipCellList";
          } else if (m_targetType.equalsIgnoreCase("host")) {
            skipTgtListKey = "skipCnList";
          }

          if (!AnalyticsUtil.isNullOrEmpty(skipTgtListKey)) {
            TargetList skipTgtList = AnalyticsUtil.getSkipTgtList(execData, skipTgtListKey);
            for (Target t : skipTgtList.getValues()) {
              if (t.getName().equalsIgnoreCase(m_target.getName()) 
                && t.getType().equalsIgnoreCase(m_target.getType())) {
                throw new ProcedureException(MessageFormat
                    .format(m_rb.getString("TARGET_IN_SKIP_LIST"), m_targetName));
              }
            }
          }

          initCawSrcProps();
          AnalyticsUtil.logInfo("after initCawSrcProps");

          AnalyticsUtil.logInfo("m_outputPath is " + m_outputPath);
          // A dumpDir stored for the db machine overrides the outputDir from the job config.
          String tgtProp =
              m_dbmCawSrcProps.get("dumpDir");
          if (!AnalyticsUtil.isNullorEmpty(tgtProp)) {
            mLogger.info(".m_dbmCawSrcProps has dumpDir as " + tgtProp);
            m_outputPath = tgtProp;
          } else {
            mLogger.info(".m_dbmCawSrcProps has dumpDir as empty ");
          }

          AnalyticsUtil.logInfo("m_outputPath is " + m_outputPath);

          if (AnalyticsUtil.isNullorEmpty(m_outputPath)) {
            AnalyticsUtil.logInfo("m_outputPath is " + m_outputPath);
            AnalyticsUtil.logInfo(" set it to default agent staging dir ");
            m_outputPath =
                AnalyticsUtil.fetchAgentStageDir(m_targetName, m_targetType);

            // The fallback directory is also put into the target's property map, which
            // fetchMetricByGranuality stores for EM_METRIC runs.
            m_cawSrcProps.put("AGENT_STAGING_DIR", m_outputPath);
          }

          // The period must be settled before syncCawProps copies it into the property map and
          // before the window methods read it.
          initCollectionPeriod();
          syncCawProps();

          initAgent(execData);
          AnalyticsUtil.showTimeInfo(execContext, m_rb, m_startTime, m_endTime, 1);

          collectDataForTarget();
        }
      }

    } catch (Throwable ex) {
      // Every failure is rewrapped with its message kept, including the ProcedureExceptions thrown
      // above.
      throw new ProcedureException(ex.getMessage(), ex);

    }
    AnalyticsUtil.outputMsg(execContext, "\n", 1);
    AnalyticsUtil.logCompletion(proc);
    return null;

  }

  /**
   * Builds the name from the type, target name, granularity and load ID, prints where the file
   * will land on the agent host, and returns the name without the directory.
   */
  protected String recordOutputFile(String type, String granularity) {

    String outputFileName = AnalyticsUtil.getOutputFileName(type, m_targetName, granularity, m_loadId);
    AnalyticsUtil.outputMsg(
        m_execContext,
        AnalyticsUtil.getMsg(
            m_rb,
            "OUTPUT_FILE_NAME_INFO",
            m_agentHostName
            , AnalyticsUtil.getFileNameWithPath(m_outputPath, outputFileName)

            ));

    return outputFileName;

  }

  /**
   * Same as the granularity overload, but the name is built only from the type, target name and
   * load ID.
   */
  protected String recordOutputFile(String type) {

    String outputFileName = AnalyticsUtil.getOutputFileName(type, m_targetName, m_loadId);

    AnalyticsUtil.outputMsg(
        m_execContext,
        AnalyticsUtil.getMsg(
            m_rb,
            "OUTPUT_FILE_NAME_INFO",
            m_agentHostName
            , AnalyticsUtil.getFileNameWithPath(m_outputPath, outputFileName)

            ));

    return outputFileName;

  }



  // fetch minute, hourly and daily data for the given type
  protected void fetchData(String type) throws Exception {

    // Each call works out its own window and returns early when that window is empty, so a run
    // writes up to three files per type.
    fetchMetricByGranuality(type, "MINUTES");
    fetchMetricByGranuality(type, "HOURLY");
    fetchMetricByGranuality(type, "DAILY");

  }

  Timestamp[] getValidMinuteDataRange() throws Exception {
    Timestamp[] validRange = null;

    String minutesStartDate =
        AnalyticsUtil.getFormattedPreviousDate(m_timeZone, "WEEK");


    // If the later of week-ago and the period end is week-ago, the whole period ended before
    // minute data begins.
    if (minutesStartDate.equalsIgnoreCase(AnalyticsUtil.getBiggerDateStr(minutesStartDate, m_endTime))) {
      // no minute data as end time is older than minutesStartDate
      return null;
    }

    // Starts at the later of the period start and week-ago and runs to the period end; for a
    // period from ten days ago to now, this gives week-ago to now.
    validRange =
        new Timestamp[] {AnalyticsUtil.getBiggerDate(m_startTime, minutesStartDate),
            AnalyticsUtil.getTimeStamp(m_endTime)};

    return validRange;
  }

  /**
   * Hourly data covers the span from a month ago up to where minute data starts, so the window is
   * clipped on both sides; for a period from ten days ago to now, it runs from ten days ago to
   * week-ago.
   */
  Timestamp[] getValidHourlyDataRange() throws Exception {
    Timestamp[] validRange = null;

    String hourlyStartDate =
        AnalyticsUtil.getFormattedPreviousDate(m_timeZone, "MONTH");
    String minutesStartDate =
        AnalyticsUtil.getFormattedPreviousDate(m_timeZone, "WEEK");

    // When the period starts no earlier than week-ago, the minute window already covers all of it.
    if (m_startTime.equalsIgnoreCase(AnalyticsUtil.getBiggerDateStr(minutesStartDate, m_startTime))) {
      // no hourly data as start time is newer than minutesStartDate
      return null;
    }

    if (hourlyStartDate.equalsIgnoreCase(AnalyticsUtil.getBiggerDateStr(hourlyStartDate, m_endTime))) {
      // no hourly data as end time is older than hourlyStartDate
      return null;
    }


    validRange =
        new Timestamp[] {AnalyticsUtil.getBiggerDate(m_startTime, hourlyStartDate),
            AnalyticsUtil.getSmallerDate(m_endTime, minutesStartDate)};

    return validRange;
  }

  /**
   * Daily data covers the span from a year ago up to month-ago. A period from ten days ago to now
   * returns null at the first check, while a period from two months ago to now gives two months
   * ago to month-ago.
   */
  Timestamp[] getValidDailyDataRange() throws Exception {
    Timestamp[] validRange = null;

    String hourlyStartDate =
        AnalyticsUtil.getFormattedPreviousDate(m_timeZone, "MONTH");
    String dailyStartDate =
        AnalyticsUtil.getFormattedPreviousDate(m_timeZone, "YEAR");

    if (m_startTime.equalsIgnoreCase(AnalyticsUtil.getBiggerDateStr(hourlyStartDate, m_startTime))) {
      // no daily data as start time is newer than hourlyStartDate
      return null;
    }

    if (dailyStartDate.equalsIgnoreCase(AnalyticsUtil.getBiggerDateStr(dailyStartDate, m_endTime))) {
      // no daily data as end time is older than dailyStartDate
      return null;
    }


    validRange =
        new Timestamp[] {AnalyticsUtil.getBiggerDate(m_startTime, dailyStartDate),
            AnalyticsUtil.getSmallerDate(m_endTime, hourlyStartDate)};

    return validRange;
  }


  /**
   * Picks the window for the granularity and prints whether data will be fetched or none exists;
   * any name other than the three shown throws UNSUPPORTED_GRANULARITY.
   */
  protected Timestamp[] getValidFetchRange(String granularity) throws Exception {
    String dataGranualityRscId = null;
    Timestamp[] validRange = null;
    switch (granularity) {
      case "MINUTES":
        validRange = getValidMinuteDataRange();
        if (validRange != null) {
          dataGranualityRscId = "FETCH_MINUTES_DATA";
        } else {
          dataGranualityRscId = "NO_MINUTES_DATA";
        }
        break;

      case "HOURLY":
        validRange = getValidHourlyDataRange();
        if (validRange != null) {
          dataGranualityRscId = "FETCH_HOURLY_DATA";
        } else {
          dataGranualityRscId = "NO_HOURLY_DATA";
        }
        break;
      case "DAILY":
        validRange = getValidDailyDataRange();
        if (validRange != null) {
          dataGranualityRscId = "FETCH_DAILY_DATA";
        } else {
          dataGranualityRscId = "NO_DAILY_DATA";
        }
        break;

      default:
        throw new ProcedureException(AnalyticsUtil.getMsg(m_rb, "UNSUPPORTED_GRANULARITY"),
            null);
    }

    AnalyticsUtil.outputMsg(
        m_execContext,
        AnalyticsUtil.getMsg(m_rb, dataGranualityRscId, (Object[]) null));

    return validRange;
  }


  protected void fetchMetricByGranuality(String type, String granularity) throws Exception {

    long currentSnapId = m_loadId;// for xa, no snap id currently, simply use load id

    Timestamp[] validRange = getValidFetchRange(granularity);


    // The no-data message for this granularity was already printed by getValidFetchRange.
    if (validRange == null) {
      return;
    }


    String outputFileName = recordOutputFile(type, granularity);

    // The db machine's metadata is updated with 1 before the fetch and with 2 after it, for the
    // same file name and snap ID.
    AnalyticsUtil.updateAWRSrcMetadata(m_db_machine, "oracle_dbmachine", outputFileName,
        m_outputPath, 1, currentSnapId);

    StopWatch timer = AnalyticsUtil.startTimer();

    String dataResult = null;

    dataResult = getEmDataOutput(type, granularity, validRange);

    String metricDumpOutcome = null;
    // With no data text nothing is sent and the outcome stays null, which leads to the
    // NO_DATA_FOR_PERIOD message.
    if (dataResult != null) {
      metricDumpOutcome =
          DbMachineUtil.dumpFileToAgent(dataResult, m_outputPath, outputFileName, emdURL,
              m_agentCredRef);
    }

    long timeTaken = AnalyticsUtil.getUsedTimeInSec(timer);

    boolean hasError = false;
    if (!AnalyticsUtil.isNullorEmpty(metricDumpOutcome)) {
      // An outcome that contains "error" in any case is shown as it is; any other non-empty
      // outcome counts as success and prints the elapsed seconds.
      if (metricDumpOutcome.toLowerCase().contains("error")) {
        hasError = true;
        AnalyticsUtil.outputMsg(m_execContext, metricDumpOutcome, 1);
      } else {
        AnalyticsUtil.outputMsg(m_execContext,
            AnalyticsUtil.getMsg(m_rb, "FETCHING_COMPLETED_TIME", timeTaken), 2);
      }
    } else {
      // no data is available in the period specified.
      if (!hasError) {
        AnalyticsUtil.outputMsg(m_execContext, AnalyticsUtil.getMsg(m_rb, "NO_DATA_FOR_PERIOD"), 1);
      }
    }

    mLogger.fine("dumpOutput is " + metricDumpOutcome);


    AnalyticsUtil.updateAWRSrcMetadata(m_db_machine, "oracle_dbmachine", outputFileName,
        m_outputPath, 2, currentSnapId);
    // store the updated source properties of the target


    if ("EM_METRIC".equalsIgnoreCase(type)) {
      // Only EM_METRIC runs store the target's property map, including the new latest_metric_time;
      // this happens after each granularity that had a window, so up to three times per run.
      AnalyticsUtil.updateAWRSrcProps(m_targetName, m_targetType, m_cawSrcProps);
    }

    return;
  }

  // TODO refactor so that xa specific part are moved to cs
  private void collectDataForTarget() throws Exception {

    // Exadata cells and hosts produce XA_METRIC files, and every other target type produces
    // EM_METRIC files.
    switch (m_targetType) {
      case "oracle_exadata":
      case "host":
        fetchData("XA_METRIC");
        break;
      default:
        fetchData("EM_METRIC");
        break;


    }

  }


  /**
   * The base version returns null, so without an override every window ends with
   * NO_DATA_FOR_PERIOD and no file is sent.
   */
  protected String getEmDataOutput(String type, String granularity, Timestamp[] fetchRange) {
    // subclasses provide the data for the given range

    return null;



  }

  protected String processResultSet(String type, ResultSet rs) throws Exception {

    String outputData = null;

    // Only EM_METRIC result sets are handled; any other type is passed to throwUnSupportedTypeExp.
    switch (type) {
      case "EM_METRIC":
        outputData = processMetricResult(rs);
        break;

      default:
        AnalyticsUtil.throwUnSupportedTypeExp(type);
    }

    return outputData;

  }

  /**
   * Expects at least fifteen columns: 1 and 2 hold the target name and type, 14 its time zone and
   * 15 the metric time.
   */
  protected String processMetricResult(ResultSet rs) throws Exception {

    String tgtStr = "";
    String currentTgtName = "", currentTgtType = "";
    String currentTimeZone = "";
    String previousTargetName = "";
    HashMap<String, String> srcProps = null;
    String earliestTime = "";
    while (rs.next()) {
      // Each line starts with the EM ID, then columns 1 to 13 with SQL nulls as empty text, then
      // the metric time; column 14 is read but not written. For ID 0, values a to m and time t,
      // the line is "0,a,b,...,m,t".
      String cStr = m_emID;
      for (int i = 1; i <= 14; i++) {
        String currentValue = rs.getString(i);
        switch (i) {
          case 1:
            currentTgtName = currentValue;
            break;
          case 2:
            currentTgtType = currentValue;
            break;
        }

        if (rs.wasNull()) {
          currentValue = "";
        }

        if (i < 14) {
          cStr += "," + currentValue;
        }
        if (i == 14) {
          currentTimeZone = currentValue;
        }
      }

      String metricTime = rs.getString(15);
      // Only the first row's metric time is kept, and it holds for the whole result set rather
      // than for each target.
      if (AnalyticsUtil.isNullorEmpty(earliestTime)) {
        earliestTime = metricTime;
      }

      mLogger.info("metric time is " + metricTime);

      cStr += "," + metricTime;

      // Stored properties are refreshed once per run of consecutive rows with the same target
      // name, ignoring case, so a target whose rows are not consecutive is refreshed more than
      // once.
      if (!currentTgtName.equalsIgnoreCase(previousTargetName)) {
        srcProps = AnalyticsUtil.fetchAWRSrcProps(currentTgtName, currentTgtType);

        if (AnalyticsUtil.isNullorEmpty(srcProps.get("TIME_ZONE"))) {
          srcProps.put("TIME_ZONE", currentTimeZone);
        }
        // latest_metric_time becomes the current time at the row's time zone offset, not the row's
        // metric time.
        srcProps.put("latest_metric_time",
            AnalyticsUtil.getCurrentFormattedDate(AnalyticsUtil.getTimezoneOffset(currentTimeZone)));

        String currentEarliestTIme = srcProps.get("earliest_metric_time");
        // earliest_metric_time only ever moves earlier, by string comparison of the stored value
        // with earliestTime.
        if (AnalyticsUtil.isNullorEmpty(currentEarliestTIme)
            || currentEarliestTIme.compareTo(earliestTime) > 0) {
          srcProps.put("earliest_metric_time", earliestTime);
        }

        AnalyticsUtil.updateAWRSrcProps(currentTgtName, currentTgtType, srcProps);
        previousTargetName = currentTgtName;
      }

      cStr += "\n";
      // Lines are joined into one string, each ending in a newline, and an empty result set yields
      // an empty string.
      tgtStr += cStr;
      mLogger.fine("adding " + cStr);
    }

    return tgtStr;

  }



  /**
   * Logs each key and value of a property map, or a note when the map is null; it is called here
   * for the two maps loaded in initCawSrcProps.
   */
  private void printMapValue(HashMap<String, String> props) {
    if (props == null) {
      AnalyticsUtil.logInfo("input is null ");
      return;
    }

    for (final String key : props.keySet()) {
      {
        AnalyticsUtil.logInfo(key + ":" + props.get(key) + ";");

      }

    }
  }

}
