package oracle.sysman.xa.analytics.gef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.xa.analytics.common.AnalyticsMetric;
import oracle.sysman.xa.analytics.common.AnalyticsTarget;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BookkeepingHelperTest
{
  @Rule
  public TemporaryFolder stagingDir = new TemporaryFolder();

  private static Object proxy(Class<?> type, InvocationHandler h)
  {
    return Proxy.newProxyInstance(BookkeepingHelperTest.class.getClassLoader(), new Class<?>[] { type }, h);
  }

  /** The job's repository connection stays open after the upgrade check, so a collected metric's range is inserted into bookkeeping. */
  @Test
  public void aCollectedMetricIsWrittenToBookkeeping() throws Exception
  {
    final boolean[] closed = { false };
    final List<String> updates = new ArrayList<String>();
    Connection repo = (Connection) proxy(Connection.class, (p, m, a) -> {
      if ("close".equals(m.getName()))
        closed[0] = true;
      if (!"prepareStatement".equals(m.getName()))
        return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
      if (closed[0])
        throw new SQLException("Closed Connection");
      final String sql = (String) a[0];
      return proxy(PreparedStatement.class, (p2, m2, a2) -> {
        if ("executeUpdate".equals(m2.getName()))
          return updates.add(sql) ? 1 : 0;
        return "executeQuery".equals(m2.getName()) ? proxy(ResultSet.class, (p3, m3, a3) -> false) : null;
      });
    });
    MetricHelper helper = new MetricHelper("1", "cell01", "oracle_exadata",
                                           stagingDir.getRoot().getPath(), repo, "current", null, "a1");

    helper.persistMetric(new AnalyticsMetric(new AnalyticsTarget("em1", "G1", "P1", "cell01", "oracle_exadata", "UTC"),
                                             "CellDisk_Metric", "rd_ios", "CD_00", "ops",
                                             "2024-01-01T00:00:00+00:00", "2024-01-08T00:00:00+00:00"));

    assertEquals(1, updates.size());
    assertTrue(updates.get(0), updates.get(0).startsWith("INSERT INTO XAWH_BOOKKEEPING_E"));
  }
}
