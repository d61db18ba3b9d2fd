package oracle.sysman.xa.analytics.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AnalyticsMetricTest
{
  private static AnalyticsTarget cell()
  {
    return new AnalyticsTarget("em1", "G1", "P1", "cell01", "oracle_exadata", "UTC");
  }

  /** a bookkeeping row (colon-joined columns and keys) becomes a metric that is matched again by name, columns and keys */
  @Test
  public void bookkeepingRowIsParsedAndMatched() throws Exception
  {
    AnalyticsMetric m = new AnalyticsMetric(cell(), "CellDisk_Metric", "rd_ios:wr_ios", "CD_00:FLASH", "ops",
                                            "2024-01-01T00:00:00+00:00", "2024-01-08T00:00:00+00:00");
    assertArrayEquals(new String[] { "rd_ios", "wr_ios" }, m.getMetricColumn());
    assertArrayEquals(new String[] { "CD_00", "FLASH", null, null, null, null, null }, m.getKeys());
    assertEquals("em1,G1,P1,cell01,oracle_exadata,UTC,CellDisk_Metric,rd_ios:wr_ios,CD_00:FLASH,ops,"
                 + "2024-01-01T00:00:00+00:00,2024-01-08T00:00:00+00:00", m.toConfigOutputStr());
    assertEquals("CellDisk_Metric:rd_ios:wr_ios:CD_00:FLASH", m.toDisplayString());

    // same target (name/type, any case), columns in any order, same keys -> same metric
    AnalyticsTarget same = new AnalyticsTarget("other", "CELL01", "ORACLE_EXADATA");
    assertTrue(m.isSameMetric(same, "celldisk_metric", new String[] { "wr_ios", "rd_ios" }, m.parseKeys("cd_00:flash")));
    assertFalse(m.isSameMetric(same, "CellDisk_Metric", new String[] { "rd_ios", "wr_ios" }, m.parseKeys("CD_01:FLASH")));
    assertFalse(m.isSameMetric(same, "CellDisk_Metric", new String[] { "rd_ios" }, m.parseKeys("CD_00:FLASH")));
    assertTrue(m.equals(new AnalyticsMetric(m)));
  }

  @Test
  public void blankKeysAndColumns()
  {
    AnalyticsMetric m = new AnalyticsMetric();
    assertNull(m.parseKeys("  "));
    assertEquals(0, m.parseColumns(null).length);
    AnalyticsMetric noKeys = new AnalyticsMetric(cell(), "Load", "cpu", "", "%", "", "");
    assertTrue(noKeys.isSameMetric(cell(), "Load", new String[] { "cpu" }, null));
    assertEquals("Load:cpu", noKeys.toDisplayString());
  }

  @Test
  public void collectedTimesOnlyWiden() throws Exception
  {
    AnalyticsMetric m = new AnalyticsMetric();
    m.updateEarliestTime("2024-01-05T00:00:00+00:00");
    m.updateLatestTime("2024-01-05T00:00:00+00:00");
    m.updateEarliestTime("2024-01-07T00:00:00+00:00");
    m.updateLatestTime("2024-01-03T00:00:00+00:00");
    assertEquals("2024-01-05T00:00:00+00:00", m.getEarliestMetricTime());
    assertEquals("2024-01-05T00:00:00+00:00", m.getLatestMetricTime());
    m.updateEarliestTime("2024-01-04T23:00:00-02:00");
    assertEquals("2024-01-05T00:00:00+00:00", m.getEarliestMetricTime());
    m.updateEarliestTime("2024-01-04T23:00:00+00:00");
    assertEquals("2024-01-04T23:00:00+00:00", m.getEarliestMetricTime());
  }
}
