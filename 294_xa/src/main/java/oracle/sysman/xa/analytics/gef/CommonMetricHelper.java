/*
 * Keeps a list of metrics for one target and resolves a requested metric either to an equal entry
 * already in that list or by setting it up as a first-time collection. The collection mode string,
 * compared case-insensitively with "default" and "backfill", picks the bookkeeping helper class
 * and decides how a new metric's earliest and latest times are set. initNewMetric writes those
 * times to the repository bookkeeping before the metric joins the list, so a later lookup of an
 * equal metric reuses it.
 */
package oracle.sysman.xa.analytics.gef;

import java.sql.Connection;
import java.time.OffsetDateTime;
import java.time.ZoneId;

import oracle.sysman.xa.analytics.common.AnalyticsMetric;
import oracle.sysman.xa.analytics.common.CommonUtil;

/**
 * A helper class that manages all the metrics for a target
 * for a group
 *
 */
public class CommonMetricHelper extends MetricHelper {

  protected static final String cName = "CommonMetricHelper";
  public String getCollectionMode() {
    return m_collectionMode;
  }
  /**
   * A mode that is neither "default" nor "backfill" makes both checks false; such a mode then gets
   * BookkeepingHelper but takes the non-default time branch in initNewMetric.
   */
  protected boolean isDefault() {
    return "default".equalsIgnoreCase(getCollectionMode());
  }
  protected boolean isBackfill() {
    return "backfill".equalsIgnoreCase(getCollectionMode());
  }
  public CommonMetricHelper(String emId, String name,
                            String type,
                            String stagingDir,
                            Connection conn,
                            String collectionMode,
                            XaLogger logger, String analyticsId) {
    super(emId, name, type, stagingDir,
          conn,
          collectionMode,
          logger, analyticsId);
  }

  @Override
  protected void initBookkeepingHelper() throws Exception {
    // Only a "backfill" mode, in any letter case, gets BackfillBookkeepingHelper; every other
    // mode, null included, falls to BookkeepingHelper.
    if (isBackfill()) {
      m_bkHelper = new BackfillBookkeepingHelper(getEmConn(), getAnalyticsId());
    } else {
      m_bkHelper = new BookkeepingHelper(getEmConn(), getAnalyticsId());
    }
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("mode:" + getCollectionMode() + "\n");
    sb.append("class:" + getClassName() + "\n");
    // The label comes from the runtime type of m_bkHelper rather than from the mode string.
    if (m_bkHelper instanceof BackfillBookkeepingHelper) {
    sb.append("bookkeeping class: BackfillBookkeepingHelper\n");
    }else {
      sb.append("bookkeeping class: BookkeepingHelper\n");
    }
    sb.append("CommonMetricHelper: hash: "  + hashCode() + "\n");
    for (AnalyticsMetric mtr : m_metrics) {
      sb.append(mtr.toString() + "\n");
    }
    return sb.toString();
  }
  
  public AnalyticsMetric lookupFromExistingMetrics(AnalyticsMetric newMetric) throws Exception{
    final String proc = "lookupFromExistingMetrics";
    logDebug("Entering "+proc);
    AnalyticsMetric mtr = null;
    logDebug(" metric to lookup: "+newMetric.toConfigOutputStr());
    // Linear scan with AnalyticsMetric.equals; the first match wins and null comes back when
    // nothing matches.
    for (AnalyticsMetric m : getMetrics()) {
      logDebug("current metric: "+m.toConfigOutputStr());
      if (m.equals(newMetric)) {
        logDebug("found");
        mtr = m;
        break;
      }
    }
    if (mtr != null) {
      logDebug("look up result: "+mtr.toConfigOutputStr());
    }else {
      logDebug( "lookup result is null");
    }
    return mtr;
  }
  @Override
  public AnalyticsMetric lookUpMetric(AnalyticsMetric newMetric) throws
    Exception {
    final String proc = "lookUpMetric";
    AnalyticsMetric mtr = null;
    mtr = lookupFromExistingMetrics(newMetric);
    if (mtr != null){
      return mtr;
    }
    // On a miss, the caller's own object is initialized and appended, so it becomes the shared
    // entry for later equal lookups.
    mtr = initNewMetric(newMetric);
    return mtr;
    
  }

  @Override
  protected String getClassName() {
    return cName;
  }
  /**
   * Called when its first time collection for a metric.
   * no bookkeeping map or no metric entry exists in the bookkeeping map
   * on the em repos
   *
   * @param newMetric, the metric to be initialized
   * it also needs to update the m_metrics in place
   * @return newMetric, updated in place and added to m_metrics
   *
   * @throws Exception
   */
  public AnalyticsMetric initNewMetric(AnalyticsMetric newMetric) throws
    Exception {
    final String proc = "initNewMetric";
    // Null input returns null before anything is logged, synced or added.
    if (newMetric == null) {
      return null;
    }
    logVerbose(proc,
               "First time collection for metric: " + newMetric.toString());
    String targetTimeZone = newMetric.getTarget().getTimeZone();
    // In backfill mode the caller's object carries the backfill times and the copy carries the
    // current ones; in other modes the roles swap. Only the caller's object is added to m_metrics.
    AnalyticsMetric backupMetric = new AnalyticsMetric(newMetric);
    AnalyticsMetric backfillMetric;
    AnalyticsMetric currentMetric;
    if (isBackfill()) {
      backfillMetric = newMetric;
      currentMetric = backupMetric;
    } else {
      currentMetric = newMetric;
      backfillMetric = backupMetric;
    }
    // Now is taken in the target's own zone; ZoneId.of throws if that zone string cannot be
    // parsed.
    OffsetDateTime currentTime =
      OffsetDateTime.now(ZoneId.of(targetTimeZone));
    String currentTimeStr = currentTime.format(CommonUtil.getDateTimeFormatter());
    // Built from the formatted current time with "DAY" and m_customRangeInDays; only the default
    // branch uses this value.
    String backfillCutoffTime =
      CommonUtil.getFormattedPreviousDate(currentTimeStr, "DAY", m_customRangeInDays);
    String backfillEndTime;
    // Default mode sets both times of the current record to the cutoff. Other modes set both times
    // of both records to the one-hour-back value, so the backfill end and the current start match.
    if (isDefault()) {
      currentMetric.updateEarliestTime(backfillCutoffTime);
      currentMetric.updateLatestTime(backfillCutoffTime);
    } else {
      String lastOneHour = CommonUtil.getFormattedPreviousDate(currentTimeStr, "HOUR", 1);
      backfillEndTime = lastOneHour;
      logDebug("lookupMetric", "lastOneHour: " + lastOneHour);
      logDebug("lookupMetric", "backfillEndTime: " + backfillEndTime);
      currentMetric.updateLatestTime(lastOneHour);
      currentMetric.updateEarliestTime(lastOneHour);
      backfillMetric.updateLatestTime(backfillEndTime);
      backfillMetric.updateEarliestTime(backfillEndTime);

    }
    String analyticsId = getAnalyticsId();
    logDebug(proc, "analyticsId: " + analyticsId);
    // A fresh BookkeepingHelper is used here instead of m_bkHelper, so the current record goes to
    // the current bookkeeping even in backfill mode.
    BookkeepingHelper bkHelperCurrent =
      new BookkeepingHelper(getEmConn(), getAnalyticsId());
    bkHelperCurrent.syncSingleMetricNoOverride(analyticsId, currentMetric);

    // sync backfill info to bookkeeping when not in default mode
    if (!isDefault()) {
      BackfillBookkeepingHelper bkHelperBackfill =
        new BackfillBookkeepingHelper(getEmConn(), getAnalyticsId());
      bkHelperBackfill.syncSingleMetricNoOverride(analyticsId, backfillMetric);
    }
    logVerbose(proc, "new metric after update: " + newMetric.toString());
    // The add comes after the syncs, so a sync that throws leaves m_metrics unchanged.
    m_metrics.add(newMetric);
    return newMetric;
  }
}
