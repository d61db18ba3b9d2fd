package oracle.sysman.emas.mwc.wlaas.model.func.scaledown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

public class PerformPlacementLogicStepTest {

    /** The domain and its servers: ms1 and the administration server on host1, ms2 on host2, ms3 on host3. */
    private static final ManageableEntity[] TARGETS = {new ManageableEntity("weblogic_domain", "/Farm_d1/d1"),
        server("ms1", "host1", "NO"), server("admin", "host1", "YES"), server("ms2", "host2", "NO"), server("ms3", "host3", "NO")};

    static ManageableEntity server(String name, String host, String isAdminServer) {
        ManageableEntity me = new ManageableEntity("weblogic_j2eeserver", "/Farm_d1/d1/" + name);
        me.setHostName(host);
        me.setProperties(new TargetProperty[] {new TargetProperty("isAdminServer", isAdminServer)});
        return me;
    }

    private String saved;

    @After
    public void clear() throws Exception {
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        cs.deleteCredential(null, saved);
        cs.clearPreferredCredential(null, "/Farm_d1/d1", "weblogic_domain", "WLCredsNormal");
        EMExecutionContext.setConnection(null);
        for (ManageableEntity me : TARGETS) EntityManager.instance().deleteEntity(null, me, false);
    }

    @Test
    public void msOneStaysAsSourceAndTheServerOfTheLeastBusyOtherHostIsScaledDownAndItsNodeManagerStopped() throws Exception {
        // the repository holds the domain's members and the instances reserved per host (host1 1, host2 2, host3 4)
        repository(1, 2, 4);
        ExecutionContext ctx = scaleDown("1");
        // the domain's preferred WebLogic credential, which the data preparation reads
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
        info.setCredName("d1cred");
        saved = cs.createCredential(null, info, EMCredentialObjectFactory.createCredential("weblogic_domain", "WLCreds",
            Arrays.asList(EMCredentialObjectFactory.createCredentialAttribute("WLUserName", "weblogic"), EMCredentialObjectFactory.createCredentialAttribute("WLPassword", "wlpw1"))));
        cs.setPreferredCredential(null, "/Farm_d1/d1", "weblogic_domain", "WLCredsNormal", info.getCredOwner(), "d1cred");
        ((Function) new PrepareFmwScaleDownDpDataStep()).execute(ctx, new Object[0]);

        assertEquals("/Farm_d1/d1/ms2", ((ScalarValue) ctx.getExecutionData().getVar("targetServers").getValue()).getActualValue());
        assertEquals("host2", ctx.getExecutionData().getTargetList("MANAGED_SERVERS_HOST").getValues().get(0).getName());
        assertEquals("host2", ctx.getExecutionData().getTargetList("NODE_MANAGER_HOST").getValues().get(0).getName());
    }

    @Test
    public void underHighAvailabilityTheHostEmptiedFirstIsNotChosenAgain() throws Exception {
        // host2 (2 instances) is emptied by the first removal and stays the least busy one
        repository(1, 2, 5);
        ExecutionContext ctx = scaleDown("2", "requireHighAvailability", "1");
        assertEquals("/Farm_d1/d1/ms2,/Farm_d1/d1/ms3", ((ScalarValue) ctx.getExecutionData().getVar("targetServers").getValue()).getActualValue());
    }

    @Test
    public void withoutHighAvailabilityTheHostEmptiedFirstIsSkipped() throws Exception {
        // host2 (2 instances) is emptied by the first removal and stays the least busy one
        repository(1, 2, 5);
        ExecutionContext ctx = scaleDown("2");
        assertEquals("/Farm_d1/d1/ms2,/Farm_d1/d1/ms3", ((ScalarValue) ctx.getExecutionData().getVar("targetServers").getValue()).getActualValue());
    }

    private static void repository(int host1, int host2, int host3) throws Exception {
        EntityManager.instance().promoteEntities(null, TARGETS);
        final Map<String, Integer> busy = new HashMap<String, Integer>();
        busy.put("host1", host1);
        busy.put("host2", host2);
        busy.put("host3", host3);
        EMExecutionContext.setConnection(new EMConnection() {
            public PreparedStatement prepareStatement(final String sql) {
                final Object[] value = new Object[1];
                return (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OraclePreparedStatement.class}, (p, m, a) -> {
                    if (m.getName().startsWith("set") && value[0] == null) value[0] = a[1];
                    final int rows = sql.contains("memberships") ? 4 : sql.contains("SUM(NUM_OF_INSTANCES)") ? 1 : 0;
                    final int[] next = {0};
                    return m.getName().equals("executeUpdate") ? (Object) 1 : !m.getName().equals("executeQuery") ? null : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
                        (p2, m2, a2) -> m2.getName().equals("next") ? Boolean.valueOf(next[0]++ < rows) : m2.getName().equals("getInt") ? busy.get(value[0])
                            : !m2.getName().equals("getString") ? null : "target_name".equals(a2[0]) ? TARGETS[next[0]].getName() : TARGETS[next[0]].getType());
                });
            }
        });
    }

    /** Runs the placement for that many servers with the procedure's other variables given as name, value pairs. */
    private static ExecutionContext scaleDown(String numberOfServers, String... variables) throws Exception {
        ExecutionContext ctx = new ExecutionContext();
        set(ctx, "numberOfServers", numberOfServers);
        set(ctx, "DOMAIN_TARGET_NAME", "/Farm_d1/d1");
        set(ctx, "ssaRequestId", "42");
        set(ctx, "targetServers", null);
        for (int i = 0; i < variables.length; i += 2) set(ctx, variables[i], variables[i + 1]);
        ctx.getExecutionData().setValue(variable("hostsToStopNM"), new ListValue<ScalarValue>());
        ((Function) new PerformPlacementLogicStep()).execute(ctx, new Object[0]);
        return ctx;
    }

    @Test
    public void theEngineRunsTheStepOnItsExecutionDataAndAScaleDownOfAnEmptyClusterIsRefused() {
        ExecutionContext ctx = new ExecutionContext();
        set(ctx, "numberOfServers", "1");
        set(ctx, "DOMAIN_TARGET_NAME", "/Farm_d1/d1");
        set(ctx, "ssaRequestId", "1");
        // a repository without rows (the step reads the request's pool from it)
        EMExecutionContext.setConnection(new EMConnection() {
            public PreparedStatement prepareStatement(String sql) {
                return (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OraclePreparedStatement.class}, (p, m, a) -> !m.getName().equals("executeQuery") ? null
                    : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class}, (p2, m2, a2) -> m2.getName().equals("next") ? Boolean.FALSE : null));
            }
        });
        Object step = new PerformPlacementLogicStep();
        try {
            ((Function) step).execute(ctx, new Object[0]);
            fail("no server would be left");
        } catch (ProcedureException e) {
            assertEquals("Error Identifying Servers", e.getMessage());
            assertEquals("Atleast one server should be present in the cluster post scaledown operation", e.getCause().getMessage());
        }
    }

    private static void set(ExecutionContext ctx, String name, String value) {
        ScalarValue v = new ScalarValue();
        v.setActualValue(value);
        ctx.getExecutionData().setValue(variable(name), v);
    }

    private static oracle.sysman.emSDK.core.job.procedure.VariableDef variable(final String name) {
        return new oracle.sysman.emSDK.core.job.procedure.VariableDef() { public String getName() { return name; } };
    }
}
