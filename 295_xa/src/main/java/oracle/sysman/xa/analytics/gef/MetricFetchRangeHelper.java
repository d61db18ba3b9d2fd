package oracle.sysman.xa.analytics.gef;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.xa.analytics.common.AnalyticsMetric;
import oracle.sysman.xa.analytics.common.CommonUtil;

/**
 * Helper class to manage the time ranges for metric fetching
 */
public class MetricFetchRangeHelper extends BaseHelper {

  public static final String NOW                      = "NOW" ;
  public static final String HOUR                     = "HOUR" ;
  public static final String YEAR                     = "YEAR" ;
  public static final String MONTH                    = "MONTH" ;
  public static final String WEEK                     = "WEEK" ;
  public static final String DAY                      = "DAY" ;

  public static final String EM_METRIC_TYPE           = "EM_METRIC";
  public static final String MINUTES_TYPE             = "MINUTES";
  public static final String HOURLY_TYPE              = "HOURLY";
  public static final String DAILY_TYPE               = "DAILY";
  public static final String MIN_REQUIRED_EXADATA_VERSION = "21.0.0.0.0";

  private String  m_exadataVersion = null;

  private String m_timeZoneName = null;
  private String m_initFetchStartTime = null;
  private String m_initFetchEndTime = null;
  private String m_actualFetchStartTime = null;
  private String m_actualFetchEndTime = null;
  private String m_fetchGranuality = null;

  private String m_minutesFetchStartTime = null;
  private String m_minutesFetchEndTime = null;
  private String m_weeklyFetchStartTime = null;
  private String m_weeklyFetchEndTime = null;

  private Collection<String[]> m_minutesFetchRanges = null;
  private Collection<String[]> m_weeklyFetchRanges = null;

  private String m_backfillCutoffTime = null;


  private String m_analyticsId = null;
  private String m_collectionMode = "default";
  private String m_oldestMtrTime= null;

  /**
   * get current minute range blocks.
   * @return
   */
  public Collection<String[]> getMinutesFetchRanges() {
    return m_minutesFetchRanges;
  }

  /**
   * get collection mode: default, current, backfill
   * @return
   */
  public String getCollectionMode() {
    return m_collectionMode;
  }

  /**
   * get exadata version number
   * @return
   */
  public String getExadataVersion() {
    return m_exadataVersion;
  }

  /**
   * set exadata version number
   * @param version
   */
  public void setExadataVersion(String version) {
    m_exadataVersion = version;
  }

  /**
   * get hourly range blocks
   * @return
   */
  public Collection<String[]> getWeeklyFetchRanges() {
    return m_weeklyFetchRanges;
  }

  /**
   * get fetch end time with input granularity
   * @param granularity
   * @return
   * @throws Exception
   */
  public String getFetchEndTime(String granularity) throws Exception {
    if (HOURLY_TYPE.equalsIgnoreCase(granularity)) {
      return m_weeklyFetchEndTime;
    } else if (MINUTES_TYPE.equalsIgnoreCase(granularity)){
      return m_minutesFetchEndTime;
    } else {
      return m_actualFetchEndTime;
    }
  }

  /**
   * get fetch start time with input granularity
   * @param granularity
   * @return
   * @throws Exception
   */
  public String getFetchStartTime(String granularity) throws Exception {
    if (HOURLY_TYPE.equalsIgnoreCase(granularity)) {
      return m_weeklyFetchStartTime;
    } else if (MINUTES_TYPE.equalsIgnoreCase(granularity)){
      return m_minutesFetchStartTime;
    } else {
      return m_actualFetchStartTime;
    }
  }

  /**
   * get fetch ranges for AnalyticsMetric by weekly
   * @return
   * @throws Exception
   */
  protected  Collection<String[]> getEmMetricsFetchRanges () throws Exception {
    Collection<String[]> ranges = new ArrayList<String[]> ();
    ranges.addAll(CommonUtil.splitCollectionRangeToWeeklyBlocks(m_actualFetchStartTime, m_actualFetchEndTime));
    return ranges;
  }

  /**
   * get fetch ranges for host level metrics by minutes
   * @return
   * @throws Exception
   */
  protected  Collection<String[]> getHostMetricsMinutesRanges () throws Exception {
    Collection<String[]> ranges = new ArrayList<String[]> ();
    // Host minute ranges start at the later of the actual start and the minute-data start, but
    // they are cut into weekly blocks, not the five-hour blocks used for exadata.
    String fetchStart = CommonUtil.getBiggerDateStr(m_actualFetchStartTime, m_minutesFetchStartTime);
    ranges.addAll(CommonUtil.splitCollectionRangeToWeeklyBlocks(fetchStart, m_actualFetchEndTime));
    return ranges;
  }

  /**
  * get fetch range with input granularity
   * @param granularity
   * @param targetType
   * @return
   * @throws Exception
   */
  public Collection<String[]> getFetchRanges (String granularity, String targetType) throws Exception {

    // Only oracle_exadata and host targets get per-granularity ranges; every other target type
    // always uses weekly blocks over the actual range, whatever the granularity.
    if (!(targetType.equals("oracle_exadata") || targetType.equals("host"))) {
      return  getEmMetricsFetchRanges();
    } else {
      if (HOURLY_TYPE.equalsIgnoreCase(granularity)) {
        return getWeeklyFetchRanges();
      } else {
        if (targetType.equals("oracle_exadata"))
          return getMinutesFetchRanges();
        else
          return getHostMetricsMinutesRanges();
      }
    }
  }

  /**
   * get fetch range with input granularity
   * @param granularity
   * @return
   * @throws Exception
   */
  public Collection<String[]> getFetchRanges (String granularity) throws Exception {

      if (HOURLY_TYPE.equalsIgnoreCase(granularity)) {
        return getWeeklyFetchRanges();
      } else if (MINUTES_TYPE.equalsIgnoreCase(granularity)) {
        return getMinutesFetchRanges();
      } else {
        return getEmMetricsFetchRanges();
      }
  }

  /**
   * Constructor
   *
   * @param timeZoneName  A valid target timezone name
   */
  public MetricFetchRangeHelper(String timeZoneName, String exadataVersion) throws Exception {
    m_exadataVersion = exadataVersion;
    init(timeZoneName);
  }

  /**
   * Constructor
   * use for manual fetch
   *
   * @param timeZoneName  A valid target timezone name
   * @param collectionMode default, current, or any other value for backfill
   */
  public MetricFetchRangeHelper(String timeZoneName, String exadataVersion, String collectionMode) throws Exception {
    m_exadataVersion = exadataVersion;
    m_collectionMode = collectionMode;
    init(timeZoneName);
  }

  public MetricFetchRangeHelper(String timeZoneName, String exadataVersion, String collectionMode, String analyticsId,String oldestMtrTime) throws Exception {
    m_exadataVersion = exadataVersion;
    m_collectionMode = collectionMode;
    m_analyticsId = analyticsId;
    m_oldestMtrTime= oldestMtrTime;
    init(timeZoneName);
  }

  /**
   *
   * @return true for backfill mode
   */
  public boolean isBackfill() { return "backfill".equalsIgnoreCase(getCollectionMode());}

  /**
   * Constructor
   * @throws Exception
   */
  public MetricFetchRangeHelper(String timeZoneName) throws Exception {
    init(timeZoneName);
  }

  /**
   * The end is always "now" in the target timezone; the start depends on mode: default goes back
   * one year, current one hour, and any other mode thirty days.
   */
  private void init (String timeZoneName) throws Exception {
    assert ! isNullorEmpty(timeZoneName): "Invalid timezone name: timezone name cannot be null";
    this.m_timeZoneName = timeZoneName;
    String currentTimeStr = CommonUtil.getCurrentTimeStr(timeZoneName);
    m_initFetchEndTime = CommonUtil.getFormattedPreviousDate(currentTimeStr, NOW, 0);

    logDebug("init", "collection mode:  " + m_collectionMode);
    // Switching on a String throws NullPointerException if a constructor was given a null
    // collection mode.
    switch (m_collectionMode) {
      case "default":
        m_initFetchStartTime = CommonUtil.getFormattedPreviousDate(currentTimeStr, YEAR, 1);
        break;
      case "current":
        m_initFetchStartTime = CommonUtil.getFormattedPreviousDate(currentTimeStr, HOUR, 1);
        break;
      default:
      // any other mode is treated as backfill
        m_initFetchStartTime = getDefaultBackfillStartTime(currentTimeStr);
        break;
    }

    logDebug("init", "after init, current values are: " + this.toString());
    // Called with both bounds set, so the range collections are always built once a constructor
    // returns.
    updateActualTimeRange(m_initFetchStartTime, m_initFetchEndTime);
  }

  /**
   * update metric fetching time ranges based on the input metric
   * @param m
   * @throws Exception
   */
  public void updateRangeFromMetric(AnalyticsMetric m) throws Exception {
    final String proc = "updateRangeFromMetric";
    // A metric with no earliest time leaves the range as init set it; only the cutoff and bounds
    // are moved when history exists.
    if (!CommonUtil.isNullorEmpty(m.getEarliestMetricTime())) {
      // Only the exact mode "backfill" counts here, while init treats every mode other than
      // default and current as backfill; other modes take the current-mode branch.
      if (isBackfill()) {
        int backfillRangeInDays = BookkeepingHelper.getBackfillRangeInDays();
        String backfillCutoffTime = BookkeepingHelper.calculateBackfillCutoffTime(backfillRangeInDays, m.getLatestMetricTime());
        this.setBackfillCutoffTime(backfillCutoffTime);
        logDebug(proc, "backfill mode, update the fetch range to end with " + m.getEarliestMetricTime());
        // Backfill walks backwards: the new end is the earliest collected time, and the start is
        // derived from it in updateActualTimeRange.
        updateActualTimeRange(null, m.getEarliestMetricTime());
      } else {
        logDebug(proc, "current mode, update the fetch range to start with " + m.getLatestMetricTime());
        // Current mode resumes from the latest collected time and keeps the existing end.
        updateActualTimeRange(m.getLatestMetricTime(), null);
      }
    }
    logDebug(proc, "fetch range details: " + this.toString());
  }

  /**
   * Get the backfill collection block size in minutes from the repository
   * @return  The backfill interval in minutes
   * @throws SQLException
   */
  protected int getBackfillIntervalInMinutes() throws SQLException {
    Connection conn = EMExecutionContext.getExecutionContext().getConnection();
    return SchedulingUtils.getBackfillCollectionBlockInMinutes(conn);

  }

  /**
   * Update the fetch range either with the backfill end time or the current time
   *
   * @param startTime The range start time
   * @param endTime   The range end time
   */
  public void updateActualTimeRange(String startTime, String endTime) throws Exception {
    final String proc = "updateActualTimeRange";
    logDebug(proc, "Entering: start: "+startTime+", end: "+endTime);
    logDebug(proc, "before update: " + this.toString());

    // Both bounds empty is a no-op, so the derived ranges keep their previous values.
    if(isNullorEmpty(startTime) && isNullorEmpty(endTime)) {
      logDebug(proc, "Warning:updateActualTimeRange is called with startTime and endTime both empty ");
      return;
    }

    if (!isNullorEmpty(startTime)){
      m_actualFetchStartTime = startTime;
    } else {
      logDebug("updateActualTimeRange", "collection mode" + getCollectionMode());
      // With no start, the window is one backfill block ending at endTime, but never earlier than
      // the cutoff; e.g. end 10:00 with a 60-minute block gives 09:00 unless the cutoff is later.
      // The cutoff must be set before this runs, as updateRangeFromMetric does.
      m_actualFetchStartTime = CommonUtil.getBiggerDateStr(m_backfillCutoffTime, CommonUtil.getPreviousNMinutesForTime(endTime, getBackfillIntervalInMinutes()));
    }

    // Do not start the fetch range earlier than the oldest metric time, if one is known.
    if (m_oldestMtrTime != null) {
      m_actualFetchStartTime = CommonUtil.getBiggerDateStr(m_actualFetchStartTime, m_oldestMtrTime);
    }

    // An empty end keeps the previous actual end.
    if (!isNullorEmpty(endTime)) {
      m_actualFetchEndTime = endTime;
    }

    // Minute data is clipped to what is available: one year back for exadata version 21.0.0.0.0 or
    // newer, otherwise one week back, measured from the current time.
    m_minutesFetchStartTime = CommonUtil.getBiggerDateStr(m_actualFetchStartTime, getMinutesDataEarliestAvailDate(this.m_timeZoneName).format(getDateFormatter()));
    m_minutesFetchEndTime   = m_actualFetchEndTime;

    m_weeklyFetchStartTime  = m_actualFetchStartTime;
    // Hourly data ends one minute before the minute-data start, so the weekly and minute ranges do
    // not overlap.
    m_weeklyFetchEndTime    = CommonUtil.getSmallerDateStr(m_actualFetchEndTime, getHourlyDataEndDate(this.m_timeZoneName).format(getDateFormatter()));

    initFetchRanges();
    logDebug(proc, "after update: " + this.toString());
  }

  public static boolean isNullorEmpty(String value) {
    return (value == null || value.trim().length() == 0);
  }

  public OffsetDateTime getHourlyDataEndDate (String timezoneName) {
    OffsetDateTime c = getMinutesDataEarliestAvailDate(timezoneName);
    return c.minusMinutes(1);
  }


  private static DateTimeFormatter  getDateFormatter() {
    DateTimeFormatter formatter = CommonUtil.getDateTimeFormatter();
    return formatter;
  }

  /**
   * A null version is treated as older than the minimum and gets the one-week window.
   */
  public OffsetDateTime getMinutesDataEarliestAvailDate(String timezoneName) {
    OffsetDateTime c = OffsetDateTime.now(ZoneId.of(timezoneName));
    OffsetDateTime newDate = c;
    if (this.getExadataVersion() != null && VersionUtil.compareVersions(this.getExadataVersion(), MIN_REQUIRED_EXADATA_VERSION)>=0)
      newDate = c.minusYears(1);
    else
      newDate = c.minusWeeks(1);
    return newDate;
  }

  public void initFetchRanges() throws IllegalArgumentException, ParseException {
    // Minute ranges are split into blocks of five hours each.
    int hourlyBlock = 5;
    m_minutesFetchRanges = new ArrayList<>();
    m_minutesFetchRanges.addAll(CommonUtil.splitCollectionRangeToHourBlocks(hourlyBlock, m_minutesFetchStartTime, m_minutesFetchEndTime));

    m_weeklyFetchRanges = new ArrayList<>();
    m_weeklyFetchRanges.addAll(CommonUtil.splitCollectionRangeToWeeklyBlocks(m_weeklyFetchStartTime, m_weeklyFetchEndTime));
  }

  /**
   * Get the actual metric fetch start time.
   * @return
   */
  public String getActualFetchStartTime() {
    return m_actualFetchStartTime;
  }

  /**
   * Get the actual metric fetch end time.
   * @return
   */
  public String getActualFetchEndTime() {
    return m_actualFetchEndTime;
  }

  /**
   * Do a string format.
   * @return
   */
  @Override
  public String toString() {
    String sum =  "MetricFetchRangeHelper{" +
        "m_timeZoneName=" + m_timeZoneName +
        ",\n m_initFetchStartTime=" + m_initFetchStartTime +
        ",\n m_initFetchEndTime=" + m_initFetchEndTime +
        ",\n m_acutalFetchStartTime=" + m_actualFetchStartTime +
        ",\n m_actualFetchEndTime=" + m_actualFetchEndTime +
        ",\n m_fetchGranuality=" + m_fetchGranuality +
        ",\n m_weeklyFetchStartTime=" + m_weeklyFetchStartTime +
        ",\n m_weeklyFetchEndTime=" + m_weeklyFetchEndTime +
        ",\n m_minutesFetchStartTime=" + m_minutesFetchStartTime +
        ",\n m_minutesFetchEndTime=" + m_minutesFetchEndTime ;
    sum += "\n  hourly ranges = [ " ;
    if (( m_weeklyFetchRanges != null) && (m_weeklyFetchRanges.size() >0) ) {
      for (String[] r: m_weeklyFetchRanges) {
        sum += "\n [Start:" + r[0] +  "   End:" + r[1] + "]";
      }
    }
    sum += "],\n  minutes ranges = [ " ;
    if (( m_minutesFetchRanges != null) && (m_minutesFetchRanges.size() >0) ) {
      for (String[] r: m_minutesFetchRanges) {
        sum += "\n [Start:" + r[0] +  "   End:" + r[1] + "]";
      }
    }
    sum += "]}";
    return sum;
  }

  /**
   * Get the backfill start time with a 30-day default time period.
   * @param currentTime
   * @return
   */
  private String getDefaultBackfillStartTime(String currentTime) {
    return CommonUtil.getFormattedPreviousDate(currentTime, DAY, 30);
  }

  /**
   * Get the minute metric fetch start time.
   * @return
   */
  public String getMinutesFetchStartTime() {
    return m_minutesFetchStartTime;
  }

  /**
   * Get the minutes metric fetch end time.
   * @return
   */
  public String getMinutesFetchEndTime() {
    return m_minutesFetchEndTime;
  }

  /**
   * Get the weekly metric range start time.
   * @return
   */
  public String getWeeklyFetchStartTime() {
    return m_weeklyFetchStartTime;
  }

  /**
   * Get the weekly metric range end time.
   * @return
   */
  public String getWeeklyFetchEndTime() {
    return m_weeklyFetchEndTime;
  }

  public void setBackfillCutoffTime(String m_backfillCutoffTime) {
    this.m_backfillCutoffTime = m_backfillCutoffTime;
  }

  public String getBackfillCutoffTime() {
    return m_backfillCutoffTime;
  }
}
