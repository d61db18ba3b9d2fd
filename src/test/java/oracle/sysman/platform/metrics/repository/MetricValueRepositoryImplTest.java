package oracle.sysman.platform.metrics.repository;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.app.internal.LocalExecutionContext;
import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.common.util.DateUtil;
import oracle.sysman.platform.metrics.model.MetricTimeSeries;

/**
 * Time-series reads over a fake JDBC connection that answers the metadata, retention and value
 * queries with fixed rows and records the SQL it prepares.
 */
public class MetricValueRepositoryImplTest {
    private final List<String> prepared = new ArrayList<>();

    /** Metadata rows: group Tbs of target T1 with keys tbs (1), file (2), dev (3) and metric size. */
    private static final Object[][] METADATA = {
        {"Tbs", "Tablespaces", "G1", 0, "tbs", "Tablespace", "C1", 1, 1, null, null, 1, null, null, null, "oracle_database", "db1", "T1"},
        {"Tbs", "Tablespaces", "G1", 0, "file", "File", "C2", 2, 1, null, null, 1, null, null, null, "oracle_database", "db1", "T1"},
        {"Tbs", "Tablespaces", "G1", 0, "dev", "Device", "C3", 3, 1, null, null, 1, null, null, null, "oracle_database", "db1", "T1"},
        {"Tbs", "Tablespaces", "G1", 0, "size", "Size", "C4", 0, 0, "MB", null, 0, null, null, null, "oracle_database", "db1", "T1"}};

    private Object fake(Class<?> type, Object[][] rows) {
        final int[] at = {-1};
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {type}, (p, m, a) -> {
            switch (m.getName()) {
                case "prepareStatement":
                    prepared.add((String) a[0]);
                    String sql = (String) a[0];
                    return fake(PreparedStatement.class, sql.contains("EMD_LOADER") ? new Object[][] {{24, 31, 365}}
                        : sql.startsWith("WITH target_metrics") ? METADATA : rows);
                case "executeQuery":
                    return fake(ResultSet.class, rows);
                case "next":
                    return ++at[0] < rows.length;
                case "getString":
                    Object cell = rows[at[0]][(Integer) a[0] - 1];
                    return cell == null ? null : cell.toString();
                case "getInt":
                    return ((Number) rows[at[0]][(Integer) a[0] - 1]).intValue();
                case "getDouble":
                    return ((Number) rows[at[0]][(Integer) a[0] - 1]).doubleValue();
                case "getTimestamp":
                    return new java.sql.Timestamp(((Date) rows[at[0]][(Integer) a[0] - 1]).getTime());
                case "getDate":
                    // As a driver does for java.sql.Date: the time of day is dropped.
                    Calendar day = Calendar.getInstance();
                    day.setTime((Date) rows[at[0]][(Integer) a[0] - 1]);
                    day.set(Calendar.HOUR_OF_DAY, 0);
                    day.set(Calendar.MINUTE, 0);
                    day.set(Calendar.SECOND, 0);
                    day.set(Calendar.MILLISECOND, 0);
                    return new java.sql.Date(day.getTimeInMillis());
                default:
                    Class<?> r = m.getReturnType();
                    return r == boolean.class ? false : r == int.class ? 0 : null;
            }
        });
    }

    @After
    public void tearDown() {
        ExecutionContext.removeInjectedConnectionState();
        LocalExecutionContext.setEMUser(null);
    }

    private List<MetricTimeSeries> readSeries(Date collected, List<SortParameter> sort) throws Exception {
        Object[][] values = {{"oracle_database", "db1", "Tbs", "size", "Tablespaces", null, "Size", null,
            "USERS", "f1", "d1", null, null, null, null, collected, 12.5}};
        LocalExecutionContext.setEMUser("jdoe");
        ExecutionContext.injectExternalConnection((Connection) fake(Connection.class, values));
        Date start = new Date(System.currentTimeMillis() - 3600000L);
        return new MetricValueRepositoryImpl().getMetricTimeSeriesList("T1", "Tbs", "size", start, new Date(),
            Collections.emptyMap(), sort, 0, 10, false);
    }

    @Test
    public void timeSeriesSortedOnTwoKeysOrdersByEachKeyOnce() throws Exception {
        readSeries(new Date(), Arrays.asList(new SortParameter("tbs", "ASC"), new SortParameter("dev", "DESC")));

        String sql = prepared.get(prepared.size() - 1);
        assertTrue(sql, sql.endsWith(" ORDER BY COLLECTION_TIME_UTC, KEY_PART_1 ASC, KEY_PART_3 DESC, KEY_PART_2 ASC, KEY_PART_4 ASC,"
            + " KEY_PART_5 ASC, KEY_PART_6 ASC, KEY_PART_7 ASC"));
    }

    @Test
    public void timeSeriesDatapointKeepsTheTimeOfDay() throws Exception {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(2024, Calendar.MARCH, 5, 13, 45, 0);
        Date collected = utc.getTime();

        List<MetricTimeSeries> series = readSeries(collected, Collections.<SortParameter>emptyList());

        assertEquals(1, series.size());
        assertEquals(DateUtil.format(DateUtil.convertReposUTCDateToJvmTZDate(collected)), series.get(0).getDatapoints().get(0)[0]);
    }
}
