package oracle.sysman.siebel.enthome;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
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

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;

import org.junit.Test;

/**
 * 191's enterprise home page as it reads the repository: each query of EntHomeSqls runs on
 * the request's connection with the enterprise bound to its placeholders, and the rows reach the
 * segment's attributes.
 */
public class EntHomeRepositoryTest {

    /** The request's connection, as the platform's connection service hands it out. */
    public static class Repository extends ConnectionService {
        static Connection s_conn;
        public Connection getConnection(HttpServletRequest request) { return s_conn; }
        public Connection getPrivateConnection() { return s_conn; }
    }

    private static <T> T proxy(Class<T> type, final BiFunction<String, Object[], Object> answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            Object r = answer.apply(m.getName(), a);
            return r == null && m.getReturnType() == boolean.class ? (Object) false : r;
        }));
    }

    /** The enterprise's properties, as 191's DiscoveryUtils reads them. */
    private static final String PROPERTIES = "BEGIN siebel.get_enterprise_properties(?,?,?); end;";

    private final Map<String, List<Object>> binds = new HashMap<>();
    private final Map<String, Object> attributes = new HashMap<>();

    /** The enterprise's page request; each query is answered with the rows given for its SQL (label, value, ...). */
    private PageSegmentContext page(final Map<String, Object[][]> answers) {
        Repository.s_conn = proxy(OracleConnection.class, (m, a) -> !m.startsWith("prepare") ? null : statement((String) a[0], answers));
        final ServletContext ctx = proxy(ServletContext.class, (m, a) -> null);
        ServiceUtil.initService(ctx, ConnectionService.class.getName(), Repository.class.getName());
        final HttpSession session = proxy(HttpSession.class, (m, a) -> m.equals("getServletContext") ? ctx : null);
        final Map<String, String> params = new HashMap<>();
        params.put("target", "ent1_gw1");
        params.put("type", "siebel_enterprise");
        final HttpServletRequest request = proxy(HttpServletRequest.class, (m, a) -> m.equals("getParameter") ? params.get(a[0])
            : m.equals("getSession") ? session : m.equals("setAttribute") ? attributes.put((String) a[0], a[1]) : null);
        return new PageSegmentContext() {
            public HttpServletRequest getHttpServletRequest() { return request; }
        };
    }

    private PreparedStatement statement(final String sql, final Map<String, Object[][]> answers) {
        final List<Object> bound = new ArrayList<>();
        binds.put(sql, bound);
        final Object[][] rows = answers.getOrDefault(sql, new Object[0][]);
        final int[] row = {-1};
        final ResultSet result = proxy(ResultSet.class, (m, a) -> m.equals("next") ? (Object) (++row[0] < rows.length)
            : !m.startsWith("get") ? null : column(rows[row[0]], (String) a[0]));
        return proxy(OracleCallableStatement.class, (m, a) -> m.equals("setString") ? bound.add(a[1])
            : m.equals("executeQuery") || m.equals("getCursor") ? result : null);
    }

    private static Object column(Object[] row, String label) {
        for (int i = 0; i < row.length; i += 2) {
            if (label.equalsIgnoreCase((String) row[i])) {
                return row[i + 1];
            }
        }
        throw new AssertionError("no column " + label);
    }

    @Test
    public void generalSegmentShowsItsGatewayAndWorkflow() {
        Map<String, Object[][]> answers = new HashMap<>();
        answers.put(EntHomeSqls.getGatewayInformation, new Object[][] {{"gateway", "gw1", "gateway_location",
            "/u01/gtwysrvr", "current_status", "1", "timezone_region", "Europe/Berlin", "gateway_port", "2320"}});
        answers.put(EntHomeSqls.getWorkflowInformation, new Object[][] {{"workflow", "wf_ent1", "current_status", "0",
            "timezone_region", "Europe/Paris"}});
        answers.put(PROPERTIES, new Object[][] {{"property_name", "INTERNAL_NAME", "property_value", "ent1"},
            {"property_name", "LAST_UPDATE_TIME", "property_value", "December 01 2026 10:00:00 AM UTC"}});

        new GenSegHandler().prepareData(page(answers));

        assertEquals(Arrays.asList("ent1_gw1"), binds.get(EntHomeSqls.getGatewayInformation));
        assertEquals(Arrays.asList("ent1_gw1"), binds.get(EntHomeSqls.getWorkflowInformation));
        assertEquals("gw1", attributes.get("gateway"));
        assertEquals("1", attributes.get("status"));
        assertEquals("Europe/Berlin", attributes.get("timezone"));
        assertEquals("wf_ent1", attributes.get("workflow"));
        assertEquals("0", attributes.get("workflowStatus"));
        assertEquals("Europe/Paris", attributes.get("workflowTimezone"));
        assertEquals(Arrays.asList("ent1_gw1", "siebel_enterprise"), binds.get(PROPERTIES));
        assertEquals("December 01 2026 10:00:00 AM UTC", attributes.get("updateTime"));
        assertEquals(Boolean.TRUE, attributes.get("render"));
        assertTrue((String) attributes.get("updateDest"), ((String) attributes.get("updateDest")).endsWith(
            "?target=ent1_gw1&type=siebel_enterprise&gateway=gw1&internalName=ent1&event=getUpdateInfo"
            + "&gatewayPort=2320&gatewayLocation=+/u01/gtwysrvr&workflow=+wf_ent1"));
    }

    @Test
    public void componentsSegmentListsItsDownComponents() {
        Map<String, Object[][]> answers = new HashMap<>();
        answers.put(EntHomeSqls.getEnterpriseComponents, new Object[][] {{"target", "comp1", "status", "0"},
            {"target", "comp2", "status", "1"}, {"target", "comp3", "status", "1"}});

        new CompSegHandler().prepareData(page(answers));

        assertEquals(Arrays.asList("ent1_gw1", "siebel_enterprise"), binds.get(EntHomeSqls.getEnterpriseComponents));
        assertEquals("3", attributes.get("totalComponents"));
        assertEquals("2", attributes.get("componentsUp"));
        assertEquals(Boolean.TRUE, attributes.get("compDownRend"));
        List<?> down = (List<?>) attributes.get("compList");
        assertEquals(1, down.size());
        assertEquals("comp1", ((Map<?, ?>) down.get(0)).get("target"));
    }
}
