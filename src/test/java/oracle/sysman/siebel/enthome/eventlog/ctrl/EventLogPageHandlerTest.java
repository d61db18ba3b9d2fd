package oracle.sysman.siebel.enthome.eventlog.ctrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.siebel.enthome.eventlog.data.EventLogUIBean;

import org.junit.After;
import org.junit.Test;

/** Fetching a server's event log on 191's event log page. */
public class EventLogPageHandlerTest {

    /** The request's connection, as the platform's connection service hands it out. */
    public static class Repository extends ConnectionService {
        static Connection s_conn;
        public Connection getConnection(HttpServletRequest request) { return s_conn; }
    }

    @After
    public void clear() {
        Repository.s_conn = null;
    }

    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h));
    }

    /** The server's instance properties hold its host and log directory; no host credentials are set. */
    private static String fetchLog(final String logDir) throws Exception {
        final String[][] props = {{"host", "host1.example.com"}, {"filesystem:logdir", logDir}};
        Repository.s_conn = proxy(OracleConnection.class, (p, m, a) -> !m.getName().equals("prepareStatement") ? null
            : proxy(PreparedStatement.class, (p2, m2, a2) -> !m2.getName().equals("executeQuery") ? null : rows(props)));
        final ServletContext ctx = proxy(ServletContext.class, (p, m, a) -> null);
        ServiceUtil.initService(ctx, ConnectionService.class.getName(), Repository.class.getName());
        final Map<String, Object> session = new HashMap<>();
        final Map<String, String> params = new HashMap<>();
        params.put("event", "getLogFile");
        params.put("serverName", "server1");
        params.put("logFileName", "SCBroker_1.log");
        params.put("logFileEndTime", "");
        final HttpSession ssn = proxy(HttpSession.class, (p, m, a) -> m.getName().equals("getServletContext") ? ctx
            : m.getName().equals("getAttribute") ? session.get(a[0]) : m.getName().equals("setAttribute") ? session.put((String) a[0], a[1]) : null);
        HttpServletRequest request = proxy(HttpServletRequest.class, (p, m, a) -> m.getName().equals("getParameter") ? params.get(a[0])
            : m.getName().equals("getSession") ? ssn : null);
        PageInfo page = new PageInfo("siebel/enthome/eventLog", null, null, ctx, request, null);
        EventLogUIBean bean = new EventLogUIBean(page);
        session.put("EVENT_LOG_UI_BEAN", bean);

        new EventLogPageHandler().handleEvent(page);
        return bean.getMessage();
    }

    private static ResultSet rows(final String[][] rows) {
        final int[] row = {-1};
        return proxy(ResultSet.class, (p, m, a) -> m.getName().equals("next") ? (Object) (++row[0] < rows.length)
            : m.getName().equals("getString") ? rows[row[0]]["NAME".equals(a[0]) ? 0 : 1] : null);
    }

    @Test
    public void fetchingALogReachesTheHostCredentialCheck() throws Exception {
        assertEquals("Preferred Credentials are not set for host host1.example.com", fetchLog("/u01/siebsrvr/log"));
        assertEquals("Preferred Credentials are not set for host host1.example.com", fetchLog("C:\\sba81\\siebsrvr\\log"));
    }

    /** Ok on the log page after the session lost its cached page data, for an enterprise whose name holds an ampersand. */
    @Test
    public void okReturnsToTheEventTabOfTheSameEnterprise() throws Exception {
        final ServletContext ctx = proxy(ServletContext.class, (p, m, a) -> null);
        final Map<String, String> params = new HashMap<>();
        params.put("event", "Ok");
        params.put("target", "Sales & Service");
        params.put("type", "siebel_enterprise");
        final HttpSession ssn = proxy(HttpSession.class, (p, m, a) -> m.getName().equals("getServletContext") ? ctx : null);
        HttpServletRequest request = proxy(HttpServletRequest.class, (p, m, a) -> m.getName().equals("getParameter") ? params.get(a[0])
            : m.getName().equals("getSession") ? ssn : null);

        PageForward forward = new EventLogPageHandler().handleRequest("eventLog", new HashMap(), new HashMap(), ctx, request, null);

        String path = forward.getPath();
        assertTrue(path, path.endsWith("/siebel/enthome/eventTab?target=Sales+%26+Service&type=siebel_enterprise&event=back"));
    }
}
