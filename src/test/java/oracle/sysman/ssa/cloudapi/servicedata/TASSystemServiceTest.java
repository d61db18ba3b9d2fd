package oracle.sysman.ssa.cloudapi.servicedata;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

/** A GET of a system service reports the release of the two plugins the repository lists for the management server (named by the host), the first row's as OPC and the second's as SSA. */
public class TASSystemServiceTest {

    private static final String[] VERSIONS = {"13.4.1.0.0", "13.4.2.0.0"};

    private static final String CONSOLE_SERVER_NAME = "oracle.sysman.emSDK.svlt.ConsoleServerName";

    /** The statement last prepared and its binds by position: only the plugin query, its destination bound to the management server's name, has rows. */
    private String sql;
    private final Map<Object, Object> binds = new HashMap<Object, Object>();

    private Object fake(Class<?> type, int rows) {
        final int[] row = {-1};
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {type, ResultSetMetaData.class}, (p, m, a) -> {
            switch (m.getName()) {
                case "prepareStatement": sql = (String) a[0]; binds.clear(); return fake(PreparedStatement.class, 0);
                case "setString": binds.put(a[0], a[1]); return null;
                case "executeQuery": return fake(ResultSet.class, sql.contains("gc_current_deployed_plugin") && binds.equals(Collections.singletonMap(1, "oms1.example.com")) ? VERSIONS.length : 0);
                case "next": return ++row[0] < rows;
                case "getMetaData": return p;
                case "getColumnCount": return 1;
                case "getColumnType": return Types.VARCHAR;
                case "getString": return VERSIONS[row[0]];
                default: return m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null;
            }
        });
    }

    @After
    public void tearDown() {
        EMExecutionContext.setConnection(null);
        System.clearProperty(CONSOLE_SERVER_NAME);
    }

    @Test
    public void aGetReportsThePluginReleasesTheRepositoryLists() throws Exception {
        System.setProperty(CONSOLE_SERVER_NAME, "oms1.example.com");
        EMExecutionContext.setConnection((Connection) fake(Connection.class, 0));
        HttpServletRequest get = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpServletRequest.class},
            (p, m, a) -> "getMethod".equals(m.getName()) ? "GET" : null);
        TASSystemService service = new TASSystemService(new OpcServiceProvider(), "svc1@SYS1");

        service.processRequest(get);
        assertEquals("SSA=13.4.2.0.0,OPC=13.4.1.0.0", service.getAttributeValue("service_release_version"));
    }
}
