package oracle.sysman.emas.mwc.wlaas.model.func.scaledown;

import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emas.mwc.wlaas.model.util.WlaasUtil;

import org.junit.After;
import org.junit.Test;

/** J008.3: the scale down's last step. */
public class PostProcessingStepTest {

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
    }

    @Test
    public void theRequestIsCompletedAndTheHostsScaledDownLeaveThePool() throws Exception {
        // the repository's pool of the request is pool1; the updates made are kept with their values
        final List<String> updates = new ArrayList<String>();
        EMExecutionContext.setConnection(new EMConnection() {
            public PreparedStatement prepareStatement(final String sql) {
                final List<Object> values = new ArrayList<Object>();
                return (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p, m, a) -> {
                    if (m.getName().startsWith("set")) values.add(a[1]);
                    if (m.getName().equals("executeUpdate")) return updates.add(sql + " " + values) ? 1 : 0;
                    final int[] next = {0};
                    return !m.getName().equals("executeQuery") ? null : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
                        (p2, m2, a2) -> m2.getName().equals("next") ? Boolean.valueOf(next[0]++ == 0) : m2.getName().equals("getString") ? "pool1" : null);
                });
            }
        });
        final StringWriter log = new StringWriter();
        ExecutionContext ctx = new ExecutionContext() {
            public Writer getOutputWriter(Connection c) { return log; }
        };
        HashMap<String, Integer> countPerHost = new HashMap<String, Integer>();
        countPerHost.put("host1.example", 1);
        set(ctx, "DOMAIN_TARGET_NAME", "/Farm_d1/d1");
        set(ctx, "ssaTargetName", "app1");
        set(ctx, "ssaTargetType", "composite_application_system");
        set(ctx, "ssaRequestId", "42");
        set(ctx, "scaleDownCountPerHost", WlaasUtil.object2String(countPerHost));

        ((Function) new PostProcessingStep()).execute(ctx, new Object[0]);

        assertTrue(updates.toString(), updates.contains("UPDATE MWC_HOST_RESERVATIONS SET STATUS = 'Completed' WHERE REQUEST_ID = ? [42]"));
        assertTrue(log.toString(), log.toString().contains("Adding Host 'host1.example' to ServceInstance Resource List"));
        assertTrue(log.toString(), log.toString().contains("Adding Resource provder 'pool1' to ServceInstance"));
    }

    private static void set(ExecutionContext ctx, final String name, String value) {
        ScalarValue v = new ScalarValue();
        v.setActualValue(value);
        ctx.getExecutionData().setValue(new oracle.sysman.emSDK.core.job.procedure.VariableDef() {
            public String getName() { return name; }
        }, v);
    }
}
