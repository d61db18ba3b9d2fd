package oracle.sysman.xa.analytics;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;

import org.junit.Test;

/** The purge procedure's time windows. */
public class PurgeHistoricalMetricDataDPTest {

    @Test
    public void aWeeklyWindowEndsSixDaysAfterItsStart() {
        Calendar start = new GregorianCalendar(2024, Calendar.JANUARY, 20, 10, 30);
        Calendar end = new GregorianCalendar(2024, Calendar.MARCH, 1);
        Calendar weekEnd = new GregorianCalendar(2024, Calendar.JANUARY, 26, 23, 59, 59);
        weekEnd.set(Calendar.MILLISECOND, 999);

        assertEquals(weekEnd.getTime(), new PurgeHistoricalMetricDataDP().getAdjustedEndTimeForInterval(start.getTime(), end.getTime(), 168));
    }

    @Test
    public void aStartWithoutAnEndOnATableWithoutRowsReportsNoData() throws Exception {
        // the hierarchy of dbm1 holds one cell; the table holds no rows for it, so its newest time is null
        final List<String> deletes = new ArrayList<String>();
        Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> !"prepareStatement".equals(m.getName()) ? null : Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {PreparedStatement.class}, (q, n, b) -> {
                    String sql = (String) a[0];
                    if ("executeUpdate".equals(n.getName())) {
                        deletes.add(sql);
                        return 0;
                    }
                    if (!"executeQuery".equals(n.getName()))
                        return null;
                    final Object[][] rows = sql.contains("max(metric_time)") ? new Object[][] {{null}} : new Object[][] {{"cell1", "oracle_exadata"}};
                    final int[] row = {-1};
                    return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class}, (r, o, c) ->
                        "next".equals(o.getName()) ? (Object) (++row[0] < rows.length)
                            : "getString".equals(o.getName()) || "getObject".equals(o.getName()) ? rows[row[0]][(Integer) c[0] - 1] : null);
                }));
        final StringBuilder output = new StringBuilder();
        ExecutionContext ctx = new ExecutionContext() {
            public void writeOutput(String s) { output.append(s); }
        };
        Calendar start = new GregorianCalendar(2024, Calendar.JANUARY, 20);

        new PurgeHistoricalMetricDataDP().purgeMetricData(ctx, conn, "dbm1", "", start.getTime(), null, "EXADATA_HISTORICAL_METRIC_DATA", 1);

        assertEquals(ResourceBundle.getBundle("oracle.sysman.xa.analytics.rsc.ExaAnalyticsMsg").getString("EXA_ANAL_NO_DATA_FOR_TARGET") + "\n", output.toString());
        assertEquals(new ArrayList<String>(), deletes);
    }
}
