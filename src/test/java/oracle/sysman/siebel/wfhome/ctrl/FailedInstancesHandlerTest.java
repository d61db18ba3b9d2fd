package oracle.sysman.siebel.wfhome.ctrl;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.siebel.wfhome.ctrl.MaxFailedProcessHandlerTest.Repository;

import org.junit.After;
import org.junit.Test;

/** Searching the workflow home's failed instances of the last hours. */
public class FailedInstancesHandlerTest {

    @After
    public void clear() {
        Repository.s_conn = null;
    }

    public static <T> T proxy(Class<T> type, final BiFunction<String, Object[], Object> answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            Object r = answer.apply(m.getName(), a);
            return r == null && m.getReturnType() == boolean.class ? (Object) false
                : r == null && m.getReturnType() == int.class ? (Object) 0 : r;
        }));
    }

    /** A repository that holds nothing of the workflow: every query answers no rows. */
    public static Connection emptyRepository() {
        final ResultSet none = proxy(ResultSet.class, (m, a) -> null);
        final Statement stmt = proxy(OracleCallableStatement.class, (m, a) -> m.equals("executeQuery")
            || m.equals("getResultSet") || m.equals("getCursor") || m.equals("getObject") ? none : null);
        return proxy(OracleConnection.class, (m, a) -> m.startsWith("prepare") ? stmt : null);
    }

    @Test
    public void aSearchWhoseQueryFailsShowsTheErrorAndDropsTheOldRows() {
        Repository.s_conn = emptyRepository();
        final ServletContext ctx = proxy(ServletContext.class, (m, a) -> null);
        ServiceUtil.initService(ctx, ConnectionService.class.getName(), Repository.class.getName());
        final Map<String, Object> session = new HashMap<>();
        final Map<String, Object> attributes = new HashMap<>();
        final Map<String, String> params = new HashMap<>();
        params.put("event", "go");
        params.put("hoursInput", "10");
        params.put("target", "wf_ent1");
        final HttpSession ssn = proxy(HttpSession.class, (m, a) -> m.equals("getServletContext") ? ctx
            : m.equals("getAttribute") ? session.get(a[0]) : m.equals("setAttribute") ? session.put((String) a[0], a[1]) : null);
        final HttpServletRequest request = proxy(HttpServletRequest.class, (m, a) -> m.equals("getParameter") ? params.get(a[0])
            : m.equals("getSession") ? ssn : m.equals("getAttribute") ? attributes.get(a[0])
            : m.equals("setAttribute") ? attributes.put((String) a[0], a[1]) : null);
        GenDataObjectList earlier = new GenDataObjectList();
        earlier.addItem(new oracle.cabo.ui.data.DictionaryData());
        session.put("WFLOW_FAILED_INSTANCES", earlier);

        new FailedInstancesHandler().prepareData(new PageSegmentContext() {
            public HttpServletRequest getHttpServletRequest() { return request; }
        });

        assertEquals(Boolean.TRUE, attributes.get("failedInstRendered"));
        assertEquals(0, ((GenDataObjectList) session.get("WFLOW_FAILED_INSTANCES")).getMax());
    }
}
