package oracle.sysman.emas.mwc.wlaas.model.func.scaledown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emInternalSDK.sdkai.compositeapp.CompositeApplication;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emas.mwc.wlaas.model.func.outerdp.CreateServiceInstanceStep;
import oracle.sysman.emas.mwc.wlaas.model.util.WlaasUtil;

import org.junit.After;
import org.junit.Test;

/** A scale-down counts the servers of the service's domain that are no administration server, as the repository holds them, and leaves the minimum the service was created with. */
public class InitializeDataStepTest {

    private static final String[] MEMBERS = {"/dom1/AdminServer", "/dom1/ms2", "/dom1/ms1"};

    @After
    public void clearConnection() {
        EMExecutionContext.setConnection(null);
    }

    @Test
    public void oneOfTheTwoManagedServersMayGoButNotTwo() throws Exception {
        // the service wls1's composite holds the domain /dom1
        oracle.sysman.emSDK.tgt.Target domain = new oracle.sysman.emSDK.tgt.Target();
        domain.setName("/dom1");
        domain.setType("weblogic_domain");
        new CompositeApplication().createCompositeApplication(null, "wls1", "UTC", new ArrayList<oracle.sysman.emSDK.tgt.Target>(),
            new ArrayList<oracle.sysman.emSDK.tgt.Target>(Arrays.asList(domain)), new ArrayList<oracle.sysman.emSDK.tgt.Target>(), null);
        // the repository: the domain's members, the administration server's isAdminServer property, the service's topology (one cluster)
        EMExecutionContext.setConnection(new EMConnection() {
            public CallableStatement prepareCall(String sql) {
                return (CallableStatement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OracleCallableStatement.class}, (p, m, a) -> m.getReturnType() == boolean.class ? false : null);
            }
            public PreparedStatement prepareStatement(final String sql) {
                final Object[] bound = new Object[1];
                return (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OraclePreparedStatement.class}, (p, m, a) -> {
                    if (m.getName().equals("setString") && bound[0] == null) bound[0] = a[1];
                    final int rows = sql.contains("memberships") ? ("/dom1".equals(bound[0]) ? MEMBERS.length : 0) : sql.contains("'isAdminServer'") && !bound[0].toString().endsWith("AdminServer") ? 0 : 1;
                    final int[] next = {0};
                    return !m.getName().equals("executeQuery") ? null : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
                        (p2, m2, a2) -> m2.getName().equals("next") ? Boolean.valueOf(next[0]++ < rows) : !m2.getName().equals("getString") ? null
                            : "target_name".equals(a2[0]) ? MEMBERS[next[0] - 1] : "target_type".equals(a2[0]) ? "weblogic_j2eeserver" : sql.contains("'isAdminServer'") ? "YES" : "1");
                });
            }
        });
        // the service is created without a minimum number of servers: the request's default, one
        run(new CreateServiceInstanceStep(), new String[][] {{"serviceName", "wls1"}, {"ssaRequestId", "1"}, {"targetMwHosts", WlaasUtil.object2String(new ArrayList<Object>())}});
        assertEquals("true", scaleDown("1"));
        try {
            scaleDown("2");
            fail("one of the domain's two managed servers must stay");
        } catch (ProcedureException e) {
            assertEquals("Error: Scale down operation is failed as it does not meet minimum number of managed servers criteria.", e.getCause().getMessage());
        }
    }

    /** Runs the step for that many servers; answers the physical zone flag it sets once the request passes. */
    private static String scaleDown(String numberOfServers) throws Exception {
        return run(new InitializeDataStep(), new String[][] {{"numberOfServers", numberOfServers}, {"ssaTargetName", "wls1"}, {"ssaRequestId", "1"}, {"physicalZone", null}});
    }

    /** Runs the step on those variables; answers the physical zone flag it sets (if any). */
    private static String run(Function step, String[][] variables) throws Exception {
        ExecutionContext ctx = new ExecutionContext();
        for (String[] nv : variables) {
            ScalarValue v = new ScalarValue();
            v.setActualValue(nv[1]);
            ctx.getExecutionData().setValue(new oracle.sysman.emSDK.core.job.procedure.VariableDef() {
                public String getName() { return nv[0]; }
            }, v);
        }
        step.execute(ctx, new Object[0]);
        return ctx.getExecutionData().getVar("physicalZone") == null ? null : ((ScalarValue) ctx.getExecutionData().getVar("physicalZone").getValue()).getActualValue();
    }
}
