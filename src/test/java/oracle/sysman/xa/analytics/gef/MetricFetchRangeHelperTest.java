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
}
