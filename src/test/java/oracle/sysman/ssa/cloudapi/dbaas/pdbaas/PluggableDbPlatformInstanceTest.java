package oracle.sysman.ssa.cloudapi.dbaas.pdbaas;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.ssa.cloudapi.dbaas.DbaasServiceProvider;
import org.junit.After;
import org.junit.Test;

/**
 * J206.2: a pluggable database request made from a template's URI, over a repository that knows the
 * template id st1 (configuration CFG1, service template ST1) and records the values bound.
 */
public class PluggableDbPlatformInstanceTest {
    private final List<String> bound = new ArrayList<>();

    private Object fake(Class<?> type, final String row) {
        final int[] at = {0};
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {type, ResultSetMetaData.class}, (p, m, a) -> {
            switch (m.getName()) {
                case "prepareStatement": return fake(PreparedStatement.class, null);
                case "setString": bound.add((String) a[1]); return null;
                case "executeQuery": String last = bound.get(bound.size() - 1);
                    return fake(ResultSet.class, "st1".equals(last) ? "CFG1" : "CFG1".equals(last) ? "ST1" : null);
                case "next": return row != null && at[0]++ == 0;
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
        EMExecutionContext.setConnection(null);
    }

    /** The template id is cut from the URI, its configuration found and read (DP branch), and the request's body, which holds no params, is refused. */
    @Test
    public void aRequestFromATemplateUriPassesTheTemplateAndAsksForItsParams() throws Exception {
        EMExecutionContext.setConnection((Connection) fake(Connection.class, null));
        DbaasServiceProvider provider = new DbaasServiceProvider();
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {HttpServletRequest.class}, (p, m, a) -> null);
        try {
            PluggableDbPlatformInstance.generatePdbPlatformInstanceFromDeployment(provider, request,
                provider.getCompleteUrlSpace(PluggableDbPlatformTemplate.class) + "/st1", "zone1");
            fail("a request without params is refused");
        } catch (RestServletException e) {
            assertEquals(Arrays.asList("st1", "CFG1"), bound);
            assertEquals(HttpConstant.Code.C400, e.getCode());
            assertTrue(e.getMessage(), e.getMessage().contains("[params]"));
        }
    }
}
