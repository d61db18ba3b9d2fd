package oracle.sysman.emfa.model.swb;

import static org.junit.Assert.assertEquals;

import oracle.sysman.emSDK.app.EMExecutionContext;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Test;

/** The diagnostic summary's incident charts: incidents counted into the repository's time buckets. */
public class FaPfDiagnosticSummaryModelTest {

    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h));
    }

    @Test
    public void incidentsAreCountedInTheirTimeBucket() throws Exception {
        final Timestamp six = Timestamp.valueOf("2026-12-14 06:00:00"), seven = Timestamp.valueOf("2026-12-14 07:00:00");
        final Connection repository = proxy(Connection.class, (p, m, a) -> !m.getName().equals("prepareStatement") ? null
            : proxy(PreparedStatement.class, (p2, m2, a2) -> !m2.getName().equals("executeQuery") ? null : bucketRows(six, seven)));
        FaPfDiagnosticSummaryModel model = new FaPfDiagnosticSummaryModel() {
            public Connection getConnection() { return repository; }
            public Locale getLocale() { return Locale.US; }
        };
        FaDiagnosticInfo app = new FaDiagnosticInfo("/domain1/server1", "weblogic_j2eeserver");
        app.setNumIncidents(1);
        Map<String, FaDiagnosticInfo> artifacts = new TreeMap<String, FaDiagnosticInfo>();
        artifacts.put("/domain1/server1", app);
        for (String map : new String[] {"m_artifactsMap", "m_productsMap", "m_problemsMap"}) {
            Field f = FaPfDiagnosticSummaryModel.class.getDeclaredField(map);
            f.setAccessible(true);
            f.set(model, map.equals("m_artifactsMap") ? artifacts : new TreeMap<String, FaDiagnosticInfo>());
        }
        Field chart = FaPfDiagnosticSummaryModel.class.getDeclaredField("m_artifactsSummaryChartData");
        chart.setAccessible(true);
        chart.set(model, new ArrayList<Object[]>());
        for (String other : new String[] {"m_productsSummaryChartData", "m_problemsSummaryChartData"}) {
            Field f = FaPfDiagnosticSummaryModel.class.getDeclaredField(other);
            f.setAccessible(true);
            f.set(model, new ArrayList<Object[]>());
        }
        IncidentInfo incident = new IncidentInfo("/domain1/server1", "weblogic_j2eeserver", "Server", "server1", "PK1", "1",
            "product1", "product_type1", "1", "11", null, null, null, Timestamp.valueOf("2026-12-14 06:30:00"), true);
        Method populate = FaPfDiagnosticSummaryModel.class.getDeclaredMethod("populateChartSummaries", List.class);
        populate.setAccessible(true);

        populate.invoke(model, Arrays.asList(incident));

        List<Object[]> rows = model.getArtifactsSummaryChartData();
        assertEquals(2, rows.size());
        assertEquals(Arrays.asList(six, 1), Arrays.asList(rows.get(0)[0], rows.get(0)[2]));
        assertEquals(Arrays.asList(seven, 0), Arrays.asList(rows.get(1)[0], rows.get(1)[2]));
    }

    @After
    public void clearConnection() {
        EMExecutionContext.setConnection(null);
    }

    @Test
    public void pageReadsTheInstanceIncidentsThroughTheContextConnection() {
        final Map<String, Object> app = new HashMap<String, Object>(), incident = new HashMap<String, Object>();
        app.put("target_name", "/domain1/app1");
        app.put("target_type", "fusion_apps_j2ee_app");
        incident.putAll(app);
        incident.put("problem_key", "ERR-1 [app1]");
        incident.put("incident_timestamp", Timestamp.valueOf("2026-12-14 06:30:00"));
        EMExecutionContext.setConnection(proxy(Connection.class, (p, m, a) -> !m.getName().equals("prepareStatement") ? null
            : proxy(PreparedStatement.class, (p2, m2, a2) -> !m2.getName().equals("executeQuery") ? null
                : rows(a[0].toString().contains("mgmt$target_flat_members") ? app
                    : a[0].toString().contains("gc_open_incidents") ? incident : null))));
        FaPfDiagnosticSummaryModel model = new FaPfDiagnosticSummaryModel();
        model.setTargetName("instance1");
        model.setTargetType("fusion_apps_instance");

        model.initializeData();

        assertEquals(1, model.getQueriedIncidentSummaryData().size());
        assertEquals("/domain1/app1", model.getQueriedIncidentSummaryData().get(0).getTargetName());
    }

    private static ResultSet rows(final Map<String, Object> row) {
        final boolean[] read = {row == null};
        return proxy(ResultSet.class, (p, m, a) -> m.getName().equals("next") ? !read[0] && (read[0] = true)
            : m.getName().startsWith("get") ? row.get(a[0]) : null);
    }

    private static ResultSet bucketRows(final Timestamp... buckets) {
        final int[] row = {-1};
        return proxy(ResultSet.class, (p, m, a) -> m.getName().equals("next") ? ++row[0] < buckets.length
            : m.getName().equals("getTimestamp") ? buckets[row[0]] : null);
    }
}
