package oracle.sysman.ssa.taas.model.report.olt.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.metricPalette.MetricId;
import oracle.sysman.emSDK.model.metricPalette.MetricNode;
import oracle.sysman.ssa.taas.model.report.common.TaasMetricNode;
import oracle.sysman.ssa.taas.model.report.olt.OltSession;
import oracle.sysman.ssa.taas.model.testconsole.pojo.olt.OltTrial;

import org.junit.After;
import org.junit.Test;

public class OltMetricPaletteServiceTest {

    // In the load-test metric palette a section lists its counters first, then its instance folders in order
    @Test
    public void sectionListsCountersThenSortedInstances() {
        TaasMetricNode root = new TaasMetricNode("Load tests", true, "root");
        TaasMetricNode script = new TaasMetricNode("login", true, "script", root);
        TaasMetricNode section = new TaasMetricNode("Pages", true, "section", script);
        new TaasMetricNode("Page b", true, "b", section);
        new TaasMetricNode("Page Count", false, "count", section);
        new TaasMetricNode("Page a", true, "a", section);

        new OltMetricPaletteService().sortOltMetricsTree(root);

        List<String> labels = new ArrayList<String>();
        for (MetricNode node : section.getChildren()) {
            labels.add(node.getLabel());
        }
        assertEquals("[Page Count, Page a, Page b]", labels.toString());
    }

    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h));
    }

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
    }

    // The palette's counter tree shows each counter the session reports by its text, and every one of them
    @Test
    public void counterTreeShowsEveryCounterByItsText() {
        String[] counters = {"Hits/sec", "Kb Rcvd/sec", "Number of VUs", "Pages Rcvd/sec", "Trans Failed/sec", "Trans/sec",
            "VUs with Errors", "Min Server Time(sec)", "Min Kb/Trans", "Avg Performance (sec)", "Avg Kb/Trans",
            "Trans Failed (WinInet)/sec", "Fastest Performance (sec)", "Avg Server Time (sec)", "Avg Pages/Trans",
            "Trans Failed (User Test)/sec", "Slowest Performance (sec)", "Max Kb/Trans", "Avg Squared Performance",
            "Trans Failed (Internet)/sec", "Avg Hits/Trans", "Max Server Time (sec)"};
        Object[] rows = new Object[counters.length];
        for (int i = 0; i < counters.length; i++) {
            rows[i] = new STRUCT(null, null, new Object[] {i + 1, 0, counters[i], 9, null, null});
        }
        final ARRAY tree = new ARRAY(null, null, rows);
        final ResultSet noRows = proxy(ResultSet.class, (p, m, a) -> m.getReturnType() == boolean.class ? false : null);
        // the repository answers the tree only to the tree's own call (its whole text) for the session's id; any other statement answers nothing
        EMExecutionContext.setConnection(proxy(Connection.class, (p, m, a) -> {
            if (!m.getName().startsWith("prepare")) return null;
            final Map<Object, Object> binds = new TreeMap<Object, Object>();
            return proxy(CallableStatement.class, (p2, m2, a2) -> {
                if (m2.getName().startsWith("set") || m2.getName().equals("registerOutParameter")) binds.put(a2[0], Arrays.asList(a2).subList(1, a2.length));
                return m2.getName().equals("getArray") && a2[0].equals(1) && a[0].equals("{? = call MGMT_TAAS_TRIAL.GET_OLT_CTRHDR_TREE(?)}")
                    && binds.toString().equals("{1=[2003, EM_TAAS_METRIC_VARRAY], 2=[11]}") ? tree
                    : m2.getName().equals("executeQuery") ? noRows : m2.getReturnType() == boolean.class ? false : null;
            });
        }));
        OltTrial trial = new OltTrial();
        trial.setTrialId(7);
        trial.setEnvInstanceName("env1");
        OltMetricPaletteService palette = new OltMetricPaletteService();
        palette.setTrial(trial, new OltSession(11L, "session1", null, null));

        List<MetricNode> shown = palette.getMetricTree().get(0).getChildren();
        assertEquals(counters.length, shown.size());
        assertEquals("Taas report olt counter hps text", shown.get(0).getLabel());
        for (int i = 0; i < counters.length; i++) {
            assertNotEquals(counters[i], shown.get(i).getLabel());
        }
    }

    private static STRUCT node(int id, int parent, String name, int type, Object[] attrs, Object... children) {
        return new STRUCT(null, null, new Object[] {id, parent, name, type, new ARRAY(null, null, attrs), children.length == 0 ? null : new ARRAY(null, null, children)});
    }

    private static String labels(MetricNode n) {
        List<String> children = new ArrayList<String>();
        if (n.getChildren() != null) for (MetricNode c : n.getChildren()) children.add(labels(c));
        return n.getLabel() + (children.isEmpty() ? "" : " " + children);
    }

    // The palette's EM root lists each target of the trial with its metric groups and their metrics;
    // Each EM metric is keyed on its own id, and a counter folder's id carries its path from the root
    @Test
    public void emRootListsEachTargetWithItsGroupsAndMetrics() {
        final ARRAY counters = new ARRAY(null, null, new Object[] {
            node(1, 0, "login", 1, new Object[0], 2, 3), node(2, 1, "Hits/sec", 9, new Object[0]),
            node(3, 1, "Pages", 2, new Object[0], 4, 5), node(4, 3, "Hits/sec", 9, new Object[0]),
            node(5, 3, "home", 2, new Object[0], 6), node(6, 5, "Hits/sec", 9, new Object[0])});
        final ARRAY tree = new ARRAY(null, null, new Object[] {
            node(1, 0, "db1", 1, new Object[] {"G1", "oracle_database"}, 2),
            node(2, 1, "Load", 2, new Object[] {10, "Load", "load_nlsid", "oracle_database"}, 3),
            node(3, 2, "cpuLoad", 3, new Object[] {11, "CPU Load", "cpu_nlsid", "oracle_database", 101}),
            node(4, 0, "host1", 1, new Object[] {"G2", "host"}, 5),
            node(5, 4, "Memory", 2, new Object[] {20, "Memory", "mem_nlsid", "host"}, 6),
            node(6, 5, "usedMem", 3, new Object[] {21, "Used", "used_nlsid", "host", 102})});
        final ResultSet twoMetrics = proxy(ResultSet.class, (p, m, a) -> m.getName().equals("next") ? true : m.getName().equals("getInt") ? 2 : null);
        // the repository answers the trial's metric count and its EM metric tree for the trial's id
        EMExecutionContext.setConnection(proxy(Connection.class, (p, m, a) -> {
            if (!m.getName().startsWith("prepare")) return null;
            final Map<Object, Object> binds = new TreeMap<Object, Object>();
            return proxy(CallableStatement.class, (p2, m2, a2) -> {
                if (m2.getName().startsWith("set") || m2.getName().equals("registerOutParameter")) binds.put(a2[0], Arrays.asList(a2).subList(1, a2.length));
                return m2.getName().equals("getArray") && a[0].equals("{? = call MGMT_TAAS_TRIAL.GET_EM_METRIC_TREE(?)}")
                    && binds.toString().equals("{1=[2003, EM_TAAS_METRIC_VARRAY], 2=[7]}") ? tree
                    : m2.getName().equals("getArray") && a[0].equals("{? = call MGMT_TAAS_TRIAL.GET_OLT_CTRHDR_TREE(?)}")
                        && binds.toString().equals("{1=[2003, EM_TAAS_METRIC_VARRAY], 2=[11]}") ? counters
                    : m2.getName().equals("executeQuery") && a[0].equals("select count(*) from em_taas_trial_metrics where trial_id=?") ? twoMetrics
                    : m2.getReturnType() == boolean.class ? false : null;
            });
        }));
        OltTrial trial = new OltTrial();
        trial.setTrialId(7);
        OltMetricPaletteService palette = new OltMetricPaletteService();
        palette.setTrial(trial, new OltSession(11L, "session1", null, null));

        List<MetricNode> roots = palette.getMetricTree();
        assertEquals(2, roots.size());
        assertEquals("[db1 [Load [CPU Load]], host1 [Memory [Used]]]", labels(roots.get(1)).replaceFirst("^[^\\[]*", ""));
        Map<String, Integer> trialIds = new TreeMap<String, Integer>();
        for (Map.Entry<String, Integer> e : palette.getEMMetricIdMap().entrySet()) {
            trialIds.put(MetricId.parseMetricId(e.getKey()).getKeyValues()[1] + "/" + MetricId.parseMetricId(e.getKey()).getMetricColumn(), e.getValue());
        }
        assertEquals("{db1/cpuLoad=101, host1/usedMem=102}", trialIds.toString());
        TaasMetricNode home = (TaasMetricNode) roots.get(0).getChildren().get(0).getChildren().get(1).getChildren().get(1);
        assertEquals("rootOLT>login>Pages>home", MetricId.parseMetricId(home.getMetricId()).getKeyValues()[1]);
    }
}
