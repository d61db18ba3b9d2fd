package oracle.sysman.ssa.cloudapi.servicedata;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Types;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

/** J206.6: a GET of a system service reports the release of the two plugins the repository lists for the management server, the first row's as OPC and the second's as SSA. */
public class TASSystemServiceTest {

    private static final String[] VERSIONS = {"13.4.1.0.0", "13.4.2.0.0"};

    private Object fake(Class<?> type) {
        final int[] row = {-1};
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {type, ResultSetMetaData.class}, (p, m, a) -> {
            switch (m.getName()) {
                case "prepareStatement": return fake(PreparedStatement.class);
                case "executeQuery": return fake(ResultSet.class);
                case "next": return ++row[0] < VERSIONS.length;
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
    }

    @Test
    public void aGetReportsThePluginReleasesTheRepositoryLists() throws Exception {
        EMExecutionContext.setConnection((Connection) fake(Connection.class));
        HttpServletRequest get = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpServletRequest.class},
            (p, m, a) -> "getMethod".equals(m.getName()) ? "GET" : null);
        TASSystemService service = new TASSystemService(new OpcServiceProvider(), "svc1@SYS1");

        service.processRequest(get);
        assertEquals("SSA=13.4.2.0.0,OPC=13.4.1.0.0", service.getAttributeValue("service_release_version"));
    }
}
