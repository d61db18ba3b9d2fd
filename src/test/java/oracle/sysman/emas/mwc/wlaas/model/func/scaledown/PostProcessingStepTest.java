package oracle.sysman.emas.mwc.wlaas.model.func.scaledown;

import static org.junit.Assert.assertFalse;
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
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emas.mwc.wlaas.model.util.WlaasUtil;

import org.junit.After;
import org.junit.Test;

/** The scale down's last step. */
public class PostProcessingStepTest {

    /** The domain's servers after the scale down: a managed server on host1, the administration server on host2. */
    private static final ManageableEntity MS1 = PerformPlacementLogicStepTest.server("ms1", "host1", "NO"),
        ADMIN = PerformPlacementLogicStepTest.server("admin", "host2", "YES");

    @After
    public void clear() throws Exception {
        EMExecutionContext.setConnection(null);
        EntityManager.instance().deleteEntity(null, MS1, false);
        EntityManager.instance().deleteEntity(null, ADMIN, false);
    }

    @Test
    public void theRequestIsCompletedAndOnlyAHostLeftWithoutManagedServerLeavesThePool() throws Exception {
        // the repository's pool of the request is pool1 and the domain's members are its two servers; the updates made are kept with their values
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] {MS1, ADMIN});
        final List<String> updates = new ArrayList<String>();
        EMExecutionContext.setConnection(new EMConnection() {
            public PreparedStatement prepareStatement(final String sql) {
                final List<Object> values = new ArrayList<Object>();
                return (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p, m, a) -> {
                    if (m.getName().startsWith("set")) values.add(a[1]);
                    if (m.getName().equals("executeUpdate")) return updates.add(sql + " " + values) ? 1 : 0;
                    final int[] next = {0};
                    final ManageableEntity[] members = !sql.contains("memberships") ? null : "/Farm_d1/d1".equals(values.get(0)) ? new ManageableEntity[] {MS1, ADMIN} : new ManageableEntity[0];
                    return !m.getName().equals("executeQuery") ? null : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
                        (p2, m2, a2) -> m2.getName().equals("next") ? Boolean.valueOf(next[0]++ < (members == null ? 1 : members.length))
                            : !m2.getName().equals("getString") ? null : members == null ? "pool1"
                            : "target_name".equals(a2[0]) ? members[next[0] - 1].getName() : members[next[0] - 1].getType());
                });
            }
        });
        final StringWriter log = new StringWriter();
        ExecutionContext ctx = new ExecutionContext() {
            public Writer getOutputWriter(Connection c) { return log; }
        };
        HashMap<String, Integer> countPerHost = new HashMap<String, Integer>();
        countPerHost.put("host1", 1);
        countPerHost.put("host2", 1);
        set(ctx, "DOMAIN_TARGET_NAME", "/Farm_d1/d1");
        set(ctx, "ssaTargetName", "app1");
        set(ctx, "ssaTargetType", "composite_application_system");
        set(ctx, "ssaRequestId", "42");
        set(ctx, "scaleDownCountPerHost", WlaasUtil.object2String(countPerHost));

        ((Function) new PostProcessingStep()).execute(ctx, new Object[0]);

        assertTrue(updates.toString(), updates.contains("UPDATE MWC_HOST_RESERVATIONS SET STATUS = 'Completed' WHERE REQUEST_ID = ? [42]"));
        assertTrue(log.toString(), log.toString().contains("Adding Host 'host2' to ServceInstance Resource List"));
        assertFalse(log.toString(), log.toString().contains("Adding Host 'host1'"));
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
