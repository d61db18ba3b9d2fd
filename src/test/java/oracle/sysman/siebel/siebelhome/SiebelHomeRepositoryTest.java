package oracle.sysman.siebel.siebelhome;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.siebel.wfhome.ctrl.WorkflowHandler;

import org.junit.After;
import org.junit.Test;

/**
 * 191's server and workflow home pages as they read the repository: each query of
 * SiebelHomeSqls runs on the request's connection with the page's target bound to its
 * placeholders, and the rows reach the page's attributes.
 */
public class SiebelHomeRepositoryTest {

    /** The request's connection, as the platform's connection service hands it out. */
    public static class Repository extends ConnectionService {
        static Connection s_conn;
        public Connection getConnection(HttpServletRequest request) { return s_conn; }
    }

    private static <T> T proxy(Class<T> type, final BiFunction<String, Object[], Object> answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            Object r = answer.apply(m.getName(), a);
            return r == null && m.getReturnType() == boolean.class ? (Object) false : r;
        }));
    }

    private final Map<String, List<Object>> binds = new HashMap<>();
    private final Map<String, Object> attributes = new HashMap<>();

    /** Answers each query with the rows given for its SQL (column label to value) and keeps its binds. */
    private HttpServletRequest request(final Map<String, Object> params, final Map<String, Object[][]> answers) {
        Repository.s_conn = proxy(Connection.class, (m, a) -> !m.equals("prepareStatement") ? null : statement((String) a[0], answers));
        final ServletContext ctx = proxy(ServletContext.class, (m, a) -> null);
        ServiceUtil.initService(ctx, ConnectionService.class.getName(), Repository.class.getName());
        final HttpSession session = proxy(HttpSession.class, (m, a) -> m.equals("getServletContext") ? ctx : null);
        return proxy(HttpServletRequest.class, (m, a) -> m.equals("getParameter") ? params.get(a[0])
            : m.equals("getSession") ? session : m.equals("getAttribute") ? attributes.get(a[0])
            : m.equals("setAttribute") ? attributes.put((String) a[0], a[1]) : null);
    }

    private PreparedStatement statement(final String sql, final Map<String, Object[][]> answers) {
        final List<Object> bound = new ArrayList<>();
        binds.put(sql, bound);
        return proxy(PreparedStatement.class, (m, a) -> m.equals("setString") ? bound.add(a[1])
            : m.equals("executeQuery") ? rows(answers.getOrDefault(sql, new Object[0][])) : null);
    }

    private static ResultSet rows(final Object[][] rows) {
        final int[] row = {-1};
        return proxy(ResultSet.class, (m, a) -> m.equals("next") ? (Object) (++row[0] < rows.length)
            : !m.startsWith("get") ? null : column(rows[row[0]], (String) a[0]));
    }

    private static Object column(Object[] row, String label) {
        for (int i = 0; i < row.length; i += 2) {
            if (label.equalsIgnoreCase((String) row[i])) {
                return row[i + 1];
            }
        }
        throw new AssertionError("no column " + label);
    }

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    /** The user is an operator of the server: the check gc$user.check_target_priv makes for OPERATOR_TARGET answers 1. */
    private static void operator() {
        final List<Object> privs = new ArrayList<>();
        EMSecurityContext.setConnection(proxy(Connection.class, (m, a) -> !m.equals("prepareCall") ? null : proxy(CallableStatement.class,
            (m2, a2) -> m2.equals("setString") ? privs.add(a2[1]) : m2.equals("getInt") ? (Object) (privs.contains("OPERATOR_TARGET") ? 1 : 0) : null)));
    }

    @Test
    public void generalSegmentShowsItsServerAndGateway() {
        operator();
        Map<String, Object> params = new HashMap<>();
        params.put("target", "server1");
        params.put("type", "siebel_server");
        Map<String, Object[][]> answers = new HashMap<>();
        answers.put(SiebelHomeSqls.getSieSerGenInfo, new Object[][] {{"current_status", "1", "timezone_region", "Europe/Berlin",
            "host_name", "host1.example.com", "gateway", "gw1", "installdir", "/u01/siebsrvr",
            "enterprise", "ent1", "gateway_status", "0"}});
        final HttpServletRequest request = request(params, answers);

        new GenSegHandler().prepareData(new PageSegmentContext() {
            public HttpServletRequest getHttpServletRequest() { return request; }
        });

        assertEquals(Arrays.asList("server1", "siebel_server", "server1", "siebel_server", "server1", "siebel_server",
            "server1", "siebel_server"), binds.get(SiebelHomeSqls.getSieSerGenInfo));
        assertEquals("host1.example.com", attributes.get("host"));
        assertEquals("Europe/Berlin", attributes.get("timezone"));
        assertEquals("gw1", attributes.get("gateway"));
        assertEquals("/u01/siebsrvr", attributes.get("installdir"));
        assertEquals("ent1", attributes.get("enterprise"));
        assertEquals("1", attributes.get("status"));
        assertEquals("0", attributes.get("gatewayStatus"));
        assertEquals(Boolean.TRUE, attributes.get("shutdownRen"));
        assertEquals(Boolean.FALSE, attributes.get("hasNotOperPriv"));
    }

    @Test
    public void workflowHomeShowsItsQueueFailuresAndGroups() {
        Map<String, Object> params = new HashMap<>();
        params.put("target", "wf_ent1");
        params.put("type", "siebel_workflow");
        Map<String, Object[][]> answers = new HashMap<>();
        answers.put(SiebelHomeSqls.getWorkflowMetricData, new Object[][] {{"METRIC_VALUE", "7"}});
        answers.put(SiebelHomeSqls.totalFailedInstCount, new Object[][] {{"total_failed", "3"}});
        answers.put(SiebelHomeSqls.getWorkflowCompGroups, new Object[][] {
            {"target_name", "Workflow_server1", "target_type", "siebel_component_group", "status", "1"},
            {"target_name", "Workflow_server2", "target_type", "siebel_component_group", "status", "0"},
            {"target_name", "Workflow_server3", "target_type", "siebel_component_group", "status", "4"}});
        final HttpServletRequest request = request(params, answers);
        WorkflowHandler handler = new WorkflowHandler();
        handler.initializeModelObject(request);
        PageInfo page = new PageInfo() {
            public HttpServletRequest getServletRequest() { return request; }
        };

        handler.getWorkflowMetricData(page);
        handler.getWorkflowCompGroups(page);

        assertEquals(Arrays.asList("siebel_workflow", "wf_ent1", "process_instance_queue_length", "process_instance_queue"),
            binds.get(SiebelHomeSqls.getWorkflowMetricData));
        assertEquals(Arrays.asList("wf_ent1", "siebel_workflow", "siebel_workflow", "siebel_workflow",
            "process_specific_failed_instances", "process_specific_failed_instances_count"),
            binds.get(SiebelHomeSqls.totalFailedInstCount));
        assertEquals("7", attributes.get("process_instance_queue"));
        assertEquals("3", attributes.get("process_specific_failed_instances_count"));
        assertEquals("3", attributes.get("totalWfCompGrps"));
        assertEquals("1", attributes.get("wfCompGrpsUp"));
        assertEquals("1", attributes.get("wfCompGrpsDown"));
        assertEquals("1", attributes.get("wfCompGrpsUnreachableState"));
        assertEquals("0", attributes.get("wfCompGrpsOtherState"));
    }

    @Test
    public void serverChartsSpanTheirSeries() {
        Map<String, Object> params = new HashMap<>();
        params.put("target", "server1");
        params.put("type", "siebel_server");
        Map<String, Object[][]> answers = new HashMap<>();
        answers.put(SiebelHomeSqls.getSiebelServerChartValues, new Object[][] {
            {"collection_timestamp", "t1", "value", "10", "values_varray", null}, {"collection_timestamp", "t2", "value", "20", "values_varray", null}});
        answers.put(SiebelHomeSqls.getTopUsageValues, new Object[][] {
            {"target", "c1", "collection_timestamp", "t1", "value", "5"}, {"target", "c1", "collection_timestamp", "t2", "value", "6"}});
        final HttpServletRequest request = request(params, answers);

        new ChartSegHandler().prepareData(new PageSegmentContext() {
            public HttpServletRequest getHttpServletRequest() { return request; }
        });

        for (String axis : new String[] {"ssMemoryXAxis", "ssCPUXAxis", "ssNumErrXAxis", "ssNumResXAxis", "MemoryssXAxis", "CPUssXAxis"}) {
            assertEquals(axis, "t1", ((Object[]) attributes.get(axis + "Min"))[axis.startsWith("ss") ? 0 : 1]);
            assertEquals(axis, "t2", ((Object[]) attributes.get(axis + "Max"))[axis.startsWith("ss") ? 0 : 1]);
        }
    }

    @Test
    public void workflowChartsSpanTheirSeries() {
        Map<String, Object> params = new HashMap<>();
        params.put("target", "wf_ent1");
        params.put("type", "siebel_workflow");
        Map<String, Object[][]> answers = new HashMap<>();
        Object[][] series = {{"column_label", "queue", "TIMESTAMP", "t1", "metric_value", "1"}, {"column_label", "queue", "TIMESTAMP", "t2", "metric_value", "2"}};
        answers.put(SiebelHomeSqls.getWorkflowChartData, series);
        answers.put(SiebelHomeSqls.getWorkflowPolicyChartData, series);
        final HttpServletRequest request = request(params, answers);
        WorkflowHandler handler = new WorkflowHandler();
        handler.initializeModelObject(request);
        PageInfo page = new PageInfo() {
            public HttpServletRequest getServletRequest() { return request; }
        };

        handler.getWorkflowChart(page);
        handler.getWorkflowPolicyChart(page);

        assertEquals("t2", ((Object[]) attributes.get("ssXAxisMax"))[1]);
        assertEquals("t2", ((Object[]) attributes.get("ssXAxisMax1"))[1]);
    }
}
