package oracle.sysman.xa.analytics.gef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.xa.analytics.common.AnalyticsMetric;
import oracle.sysman.xa.analytics.common.CommonUtil;

import org.junit.Test;

public class MetricFetchRangeHelperTest
{
  /** current-mode collection resumes from the latest collected time and fetches minute data in 5-hour blocks */
  @Test
  public void currentModeResumesFromLatestMetricTime() throws Exception
  {
    MetricFetchRangeHelper h = new MetricFetchRangeHelper("UTC", "22.1.0.0.0", "current");
    // a fresh current-mode run covers the last hour: one minute block, nothing hourly
    assertEquals(1, h.getFetchRanges(MetricFetchRangeHelper.MINUTES_TYPE, "oracle_exadata").size());
    assertTrue(h.getFetchRanges(MetricFetchRangeHelper.HOURLY_TYPE, "oracle_exadata").isEmpty());

    String latest = OffsetDateTime.now(ZoneOffset.UTC).minusHours(12).withNano(0).format(CommonUtil.getDateTimeFormatter());
    AnalyticsMetric m = new AnalyticsMetric("CellDisk", new String[] { "io" });
    m.setEarliestMetricTime(latest);
    m.setLatestMetricTime(latest);
    h.updateRangeFromMetric(m);

    assertEquals(latest, h.getActualFetchStartTime());
    List<String[]> minutes = new ArrayList<String[]>(h.getFetchRanges(MetricFetchRangeHelper.MINUTES_TYPE, "oracle_exadata"));
    assertEquals(3, minutes.size());
    assertEquals(latest, minutes.get(0)[0]);
    assertEquals(h.getActualFetchEndTime(), minutes.get(2)[1]);
    // other target types get weekly blocks over the whole actual range
    assertEquals(1, h.getFetchRanges(MetricFetchRangeHelper.MINUTES_TYPE, "oracle_exadata_grid").size());
  }

  @Test
  public void metricWithoutHistoryKeepsInitialRange() throws Exception
  {
    MetricFetchRangeHelper h = new MetricFetchRangeHelper("UTC", "22.1.0.0.0", "current");
    String start = h.getActualFetchStartTime();
    h.updateRangeFromMetric(new AnalyticsMetric("CellDisk", new String[] { "io" }));
    assertEquals(start, h.getActualFetchStartTime());
  }

  /** an engineered system older than 21.0 keeps minute data for a week only, so a month's range fetches its older part hourly */
  @Test
  public void olderSystemFetchesMinuteDataOfTheLastWeekOnly() throws Exception
  {
    OffsetDateTime now = OffsetDateTime.now(ZoneOffset.UTC).withNano(0);
    String start = now.minusDays(30).format(CommonUtil.getDateTimeFormatter()), end = now.format(CommonUtil.getDateTimeFormatter());
    MetricFetchRangeHelper older = new MetricFetchRangeHelper("UTC", "19.2.0.0.0", "current");
    older.updateActualTimeRange(start, end);
    OffsetDateTime minutesFrom = OffsetDateTime.parse(older.getMinutesFetchStartTime(), CommonUtil.getDateTimeFormatter());
    assertTrue(older.getMinutesFetchStartTime(), !minutesFrom.isBefore(now.minusWeeks(1).minusMinutes(1)));
    MetricFetchRangeHelper newer = new MetricFetchRangeHelper("UTC", "21.1.0.0.0", "current");
    newer.updateActualTimeRange(start, end);
    assertEquals(start, newer.getMinutesFetchStartTime());
  }
}
