package oracle.sysman.siebel.wfhome.ctrl;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;

import org.junit.Test;

/** The workflow home's failed-process table lists each process with its failures of the last 3 hours and day. */
public class MaxFailedProcessHandlerTest {

    /** The request's connection, as the platform's connection service hands it out. */
    public static class Repository extends ConnectionService {
        public static Connection s_conn;
        public Connection getConnection(HttpServletRequest request) { return s_conn; }
    }

    private static <T> T proxy(Class<T> type, final BiFunction<String, Object[], Object> answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            Object r = answer.apply(m.getName(), a);
            return r == null && m.getReturnType() == boolean.class ? (Object) false : r;
        }));
    }

    @Test
    public void failedProcessTableShowsEachProcess() {
        final String[][] rows = {{"Order Process", "2", "5"}, {"Quote Process", "null", "1"}};
        final int[] row = {-1};
        final ResultSet rs = proxy(ResultSet.class, (m, a) -> m.equals("next") ? (Object) (++row[0] < rows.length)
            : !m.equals("getString") ? null : rows[row[0]][a[0].equals("proc_name") ? 0 : a[0].equals("threehrs") ? 1 : 2]);
        final PreparedStatement ps = proxy(PreparedStatement.class, (m, a) -> m.equals("executeQuery") ? rs : null);
        Repository.s_conn = proxy(Connection.class, (m, a) -> m.equals("prepareStatement") ? ps : null);
        final ServletContext ctx = proxy(ServletContext.class, (m, a) -> null);
        ServiceUtil.initService(ctx, ConnectionService.class.getName(), Repository.class.getName());
        final HttpSession session = proxy(HttpSession.class, (m, a) -> m.equals("getServletContext") ? ctx : null);
        final Map<String, Object> attributes = new HashMap<>();
        final HttpServletRequest request = proxy(HttpServletRequest.class, (m, a) -> m.equals("getParameter")
            ? (a[0].equals("target") ? "wf_ent1" : a[0].equals("type") ? "siebel_workflow" : null)
            : m.equals("getSession") ? session : m.equals("getAttribute") ? attributes.get(a[0])
            : m.equals("setAttribute") ? attributes.put((String) a[0], a[1]) : null);

        new MaxFailedProcessHandler().prepareData(new PageSegmentContext() {
            public HttpServletRequest getHttpServletRequest() { return request; }
        });

        GenDataObjectList table = (GenDataObjectList) attributes.get("failedProcesses");
        assertEquals(2, table.getLength());
        assertEquals("5", table.getItem(0).selectValue(null, "WFLOW_TOTAL_FAILED_COUNT_24HRS"));
        DataObject quote = table.getItem(1);
        assertEquals("Quote Process", quote.selectValue(null, "WFLOW_PROCESS_NAME"));
        assertEquals("", quote.selectValue(null, "WFLOW_TOTAL_FAILED_COUNT_3HRS"));
        assertEquals("1", quote.selectValue(null, "WFLOW_TOTAL_FAILED_COUNT_24HRS"));
    }
}
