package oracle.sysman.ssa.cloudapi.dbaas.utils;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.cloudapi.dbaas.DbaasServiceProvider;
import oracle.sysman.ssa.cloudapi.dbaas.pdbaas.PluggableDbPlatformTemplate;
import org.junit.After;
import org.junit.Test;

/**
 * A template's workloads are read for the service template that owns the template's configuration,
 * over a repository connection that records the SQL and binds and finds one row per look-up.
 */
public class WorkloadUtilsTest {
    private final List<String> calls = new ArrayList<>();

    private Object fake(Class<?> type, final String row) {
        final int[] at = {0};
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {type, ResultSetMetaData.class}, (p, m, a) -> {
            switch (m.getName()) {
                case "prepareStatement": case "prepareCall": calls.add((String) a[0]); return fake(CallableStatement.class, null);
                case "setString": calls.add(a[0] + "=" + a[1]); return null;
                case "executeQuery": return fake(ResultSet.class, "CFG-1".equals(calls.get(calls.size() - 1).substring(2)) ? "ST-9" : null);
                case "next": return row != null && at[0]++ == 0;
                case "getObject": return fake(ResultSet.class, null);
                case "getMetaData": return p;
                case "getColumnCount": return 1;
                case "getColumnType": return Types.VARCHAR;
                case "getString": return row;
                default: return m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null;
            }
        });
    }

    @After
    public void tearDown() {
        EMExecutionContext.clearExecutionContext();
        EMSecurityContext.setConnection(null);
    }

    @Test
    public void fullTemplateLoadsTheWorkloadsOfTheServiceTemplateOwningItsConfiguration() throws Exception {
        final Connection conn = (Connection) fake(Connection.class, null);
        EMExecutionContext ctx = new EMExecutionContext() {
            @Override
            public Connection getConnection() {
                return conn;
            }
        };
        ctx.setLocale(Locale.US);
        EMExecutionContext.setExecutionContext(ctx);
        EMSecurityContext.setConnection(conn);

        new PluggableDbPlatformTemplate(new DbaasServiceProvider(), "CFG-1", "small", "", null, false);

        assertEquals("select service_template_guid from ssa_service_templates where service_template_ref = ?", calls.get(0));
        assertEquals("1=CFG-1", calls.get(1));
        assertEquals("{call ssa_depl_size.fetch_deployment_sizes(?, ?, ?, ?, ?)}", calls.get(2));
        assertEquals("1=ST-9", calls.get(3));
        assertNull("an unknown template id has no configuration", WorkloadUtils.getExecutableInstGuid("nope"));
    }
}
