package oracle.sysman.emas.mwc.wlaas.model.ppc.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.ppc.EMTarget;
import oracle.sysman.emSDK.core.ppc.inst.action.Parameter;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

public class WlaasScaleUpActionTest {

    private static Object proxy(Class<?> type, InvocationHandler h) {
        return Proxy.newProxyInstance(WlaasScaleUpActionTest.class.getClassLoader(), new Class<?>[] { type }, h);
    }

    @After
    public void clear() { EMExecutionContext.clearExecutionContext(); EMSecurityContext.setConnection(null); }

    /** A policy's scale-up submits the request and answers its procedure instance, looked up by the request id the submission answered. */
    @Test
    public void scaleUpLooksUpTheSubmittedRequest() throws Exception {
        final long[] lookedUp = { -1 };
        final Object ps = proxy(PreparedStatement.class, (p, m, a) -> {
            if (m.getName().equals("setLong")) lookedUp[0] = (Long) a[1];
            // the procedure instance of the request looked up
            final boolean[] read = { lookedUp[0] < 0 };
            return !m.getName().equals("executeQuery") ? null
                : proxy(ResultSet.class, (p2, m2, a2) -> m2.getName().equals("next") ? !read[0] && (read[0] = true) : m2.getName().equals("getString") ? "DP1" : null);
        });
        final Connection conn = (Connection) proxy(OracleConnection.class, (p, m, a) -> m.getName().equals("prepareStatement") ? ps : null);
        EMSecurityContext.setConnection(conn);
        EMExecutionContext.setExecutionContext(new EMExecutionContext() { public Connection getConnection() { return conn; } });
        Parameter servers = new Parameter() {
            public Object getName() { return "num_of_servers"; }
            public String getValue() { return "2"; }
        };
        assertEquals("DP1", new WlaasScaleUpAction().perform(new EMTarget[] { new EMTarget("svc1", "weblogic_service") }, null, new Parameter[] { servers }).getId());
        assertTrue(lookedUp[0] > 0);
    }
}
