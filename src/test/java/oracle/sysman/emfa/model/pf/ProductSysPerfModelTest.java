package oracle.sysman.emfa.model.pf;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.corrChart.DefaultMetricSeriesLabelFormatter;
import oracle.sysman.emSDK.model.metricPalette.v2.MetricId;
import oracle.sysman.emfa.model.graph.EMFAChartDataSource;

import org.junit.After;
import org.junit.Test;

public class ProductSysPerfModelTest {

    private static <T> T proxy(Class<T> type, InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h));
    }

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
    }

    // A chart of a WebLogic server and a host gives each series its own id, so each has its own
    // label and its chart set (mwChartSet, hostChartSet)
    @Test
    public void serverAndHostSeriesHaveTheirOwnLabelsAndChartSets() {
        String[] names = {"/Farm01/dom/srv1", "host1"}, types = {"weblogic_j2eeserver", "host"};
        String[] metrics = {"jvm", "Load"}, columns = {"cpuUsage.percentage", "cpuUtil"};
        EMFAChartDataSource chart = new EMFAChartDataSource();
        chart.init(names, types, metrics, columns, null);
        assertEquals("[/Farm01/dom/srv1:jvm:cpuUsage.percentage, host1:Load:cpuUtil]", Arrays.toString(chart.getKeys()));

        // the repository answers the product's infrastructure (the server, on hostA, and the host) for the product bound
        final String[][] rows = {{"/Farm01/dom/srv1", "weblogic_j2eeserver", "srv1", "hostA", null, null}, {"host1", "host", "host1", null, null, null}};
        final List<Object> binds = new ArrayList<Object>();
        EMExecutionContext.setConnection(proxy(Connection.class, (p, m, a) -> !m.getName().equals("prepareStatement") ? null
            : proxy(PreparedStatement.class, (p2, m2, a2) -> {
                if (m2.getName().equals("setString")) binds.add(a2[1]);
                final int[] row = {binds.equals(Arrays.asList("fa1_HCM_Payroll", "fusion_apps_product")) ? -1 : rows.length};
                return !m2.getName().equals("executeQuery") ? null : proxy(ResultSet.class, (p3, m3, a3) ->
                    m3.getName().equals("next") ? ++row[0] < rows.length : m3.getName().equals("getString") ? rows[row[0]][(Integer) a3[0] - 1] : null);
            })));
        ProductSysPerfModel model = new ProductSysPerfModel();
        model.setTargetName("fa1_HCM_Payroll");
        model.setTargetType("fusion_apps_product");
        model.initializeData();
        List<String> chartSets = new ArrayList<String>();
        Map<String, Map<String, String>> labels = new HashMap<String, Map<String, String>>();
        List<String> ids = new ArrayList<String>();
        for (int i = 0; i < names.length; i++) {
            // the chart panel names each series by its metric id
            ids.add(MetricId.createMetricIdString(types[i], names[i], metrics[i], columns[i], null));
            chartSets.add(model.getChartPanelCallback().getChartSetForSeries(ids.get(i)));
            labels.put(ids.get(i), new HashMap<String, String>());
            labels.get(ids.get(i)).put("target", names[i]);
        }
        assertEquals("[mwChartSet, hostChartSet]", chartSets.toString());
        Map<String, String> formatted = ((DefaultMetricSeriesLabelFormatter) model.getSeriesLabelFormatter()).format(labels).getLabels();
        String format = ResourceBundle.getBundle("oracle.sysman.emfa.rsc.EMFAMsg").getString("INST_PERF_CHART_LABEL_FORMAT");
        assertEquals(Arrays.asList(MessageFormat.format(format, "srv1", "hostA"), "host1"), Arrays.asList(formatted.get(ids.get(0)), formatted.get(ids.get(1))));
    }

    // A server series whose server the repository does not list among the product's infrastructure keeps its
    // own name as label instead of failing the chart's label formatting
    @Test
    public void serverSeriesOfAnUnlistedServerKeepsItsName() {
        final String[][] rows = {{"host1", "host", "host1", null, null, null}};
        EMExecutionContext.setConnection(proxy(Connection.class, (p, m, a) -> !m.getName().equals("prepareStatement") ? null
            : proxy(PreparedStatement.class, (p2, m2, a2) -> {
                final int[] row = {-1};
                return !m2.getName().equals("executeQuery") ? null : proxy(ResultSet.class, (p3, m3, a3) ->
                    m3.getName().equals("next") ? ++row[0] < rows.length : m3.getName().equals("getString") ? rows[row[0]][(Integer) a3[0] - 1] : null);
            })));
        ProductSysPerfModel model = new ProductSysPerfModel();
        model.setTargetName("fa1_HCM_Payroll");
        model.setTargetType("fusion_apps_product");
        model.initializeData();
        String id = MetricId.createMetricIdString("weblogic_j2eeserver", "/Farm01/dom/srv2", "jvm", "cpuUsage.percentage", null);
        Map<String, Map<String, String>> labels = new HashMap<String, Map<String, String>>();
        labels.put(id, new HashMap<String, String>());
        labels.get(id).put("target", "/Farm01/dom/srv2");
        assertEquals("/Farm01/dom/srv2", ((DefaultMetricSeriesLabelFormatter) model.getSeriesLabelFormatter()).format(labels).getLabels().get(id));
    }
}
