package oracle.sysman.siebel.enthome.diagnostics.ctrl;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.schl.ScheduleSegmentBean;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.junit.After;
import org.junit.Test;

/** 191's create report page: the schedule entered in its schedule segment reaches the report's job. */
public class DiagCreateRepPageHandlerTest {

    /** The request's and the user's connection, as the platform's connection service hands them out. */
    public static class Repository extends ConnectionService {
        static Connection s_conn;
        public Connection getConnection(HttpServletRequest request) { return s_conn; }
        public Connection getPrivateConnection(String user) { return s_conn; }
    }

    private static <T> T proxy(Class<T> type, BiFunction<String, Object[], Object> answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            Object r = answer.apply(m.getName(), a);
            return r != null || !m.getReturnType().isPrimitive() ? r : m.getReturnType() == boolean.class ? (Object) false : 0;
        }));
    }

    private final Map<String, Object[][]> answers = new HashMap<>();
    private final Map<String, Object> session = new HashMap<>();
    private final ServletContext context = proxy(ServletContext.class, (m, a) -> null);

    /** Each statement answers the rows given for its text (label, value, ...; a call's out parameters by index), none if no rows are given. */
    private Object statement(String sql) {
        final Object[][] answer = answers.getOrDefault(sql, new Object[0][]);
        final int[] row = {-1};
        final ResultSet result = proxy(ResultSet.class, (m, a) -> m.equals("next") ? (Object) (++row[0] < answer.length)
            : m.startsWith("get") ? column(answer[row[0]], a[0]) : null);
        return proxy(OracleCallableStatement.class, (m, a) -> m.equals("getResultSet") || m.equals("executeQuery") ? result
            : m.startsWith("get") ? column(answer[0], a[0]) : null);
    }

    private static Object column(Object[] row, Object label) {
        for (int i = 0; i < row.length; i += 2) {
            if (String.valueOf(label).equalsIgnoreCase((String) row[i])) {
                return row[i + 1];
            }
        }
        throw new AssertionError("no column " + label);
    }

    /** One request of the page as the platform handles it: the segment beans are populated, then the page's data prepared. */
    private void request(DiagCreateRepPageHandler page, Map<String, Object> params) throws Exception {
        final Map<String, Object> attributes = new HashMap<>();
        final HttpSession httpSession = proxy(HttpSession.class, (m, a) -> m.equals("getServletContext") ? context
            : m.equals("getAttribute") ? session.get(a[0]) : m.equals("setAttribute") ? session.put((String) a[0], a[1]) : null);
        HttpServletRequest request = proxy(HttpServletRequest.class, (m, a) -> m.equals("getParameter") ? params.get(a[0])
            : m.equals("getSession") ? httpSession : m.equals("getAttribute") ? attributes.get(a[0])
            : m.equals("setAttribute") ? attributes.put((String) a[0], a[1]) : null);
        page.populatePageSegmentBeans(request, true);
        page.prepareData(new PageInfo("siebel/enthome/createReport", new HashMap<>(params), new HashMap<>(params), context, request, null));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Job> jobs() throws Exception {
        Field jobs = JobManager.class.getDeclaredField("JOBS");
        jobs.setAccessible(true);
        return (Map<String, Job>) jobs.get(null);
    }

    @After
    public void clear() throws Exception {
        jobs().keySet().removeIf(name -> String.valueOf(name).startsWith("sblrep_"));
    }

    /** Apply with a good name and range asks to confirm; on Yes the report is scheduled with the start entered in the schedule segment. */
    @Test
    public void applyAndConfirmScheduleTheReportAsEntered() throws Exception {
        answers.put(DiagCreateRepPageHandler.GET_SERVER_INFO, new Object[][] {{"target_name", "srv1", "version", "8.1.1.11 [23030]",
            "emd_url", "https://host1:3872/emd/main", "host_name", "host1", "timezone", "Europe/Berlin", "internal_name", "srv1_int"}});
        answers.put(DiagCreateRepPageHandler.GET_COMPONENT_INFO, new Object[][] {{"target_name", "SCCObjMgr_enu", "internal_name", "SCCObjMgr_enu"}});
        answers.put(DiagCreateRepPageHandler.GET_REPORT_EXISTS, new Object[][] {{"1", 0}});
        answers.put("BEGIN SIEBEL_REP.CREATE_DIAGNOSTICS_REPORT_DEF(?,?,?,?,?,?,?,?); END;", new Object[][] {{"6", "D4", "7", 0, "8", null}});
        Repository.s_conn = proxy(OracleConnection.class, (m, a) -> m.equals("prepareStatement") || m.equals("prepareCall") ? statement((String) a[0]) : null);
        ServiceUtil.initService(context, ConnectionService.class.getName(), Repository.class.getName());
        DiagCreateRepPageHandler page = new DiagCreateRepPageHandler();
        Map<String, Object> params = new HashMap<>();
        params.put("target", "ent1");
        params.put("type", "siebel_enterprise");
        request(page, params);

        // the platform's schedule segment keeps what the user entered: daily, from 1 January 2100
        ScheduleSegmentBean schedule = (ScheduleSegmentBean) session.get("SCHEDULE_SEGMENT_BEAN");
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(4102444800000L);
        schedule.setFrequencyCode(1);
        schedule.setStartTime(start);
        params.put("event", "apply");
        params.put("reportName", "rep_a");
        params.put("reportType", "0");
        params.put("siebelServer", "srv1");
        params.put("siebelComponent", "SCCObjMgr_enu");
        params.put("startTime", "Jan 01, 2026 10:00:00");
        params.put("endTime", "Jan 02, 2026 10:00:00");
        request(page, params);
        params.put("event", "confirm");
        request(page, params);

        Job job = jobs().values().stream().filter(j -> j.getJobName() != null && j.getJobName().startsWith("sblrep_D4_")).findFirst().get();
        assertEquals("SiebelScheduledReportLevel1", job.getJobType());
        assertEquals(1, job.getSchedule().getFrequencyCode());
        assertEquals(new Timestamp(4102444800000L), job.getSchedule().getStartTime());
    }
}
