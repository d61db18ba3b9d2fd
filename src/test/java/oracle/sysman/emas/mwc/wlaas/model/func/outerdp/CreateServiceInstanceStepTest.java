package oracle.sysman.emas.mwc.wlaas.model.func.outerdp;

import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emas.mwc.common.model.SelectedHostInfo;
import oracle.sysman.emas.mwc.wlaas.model.util.WlaasUtil;

import org.junit.After;
import org.junit.Test;

/** The service's composite target is handed to the requesting user. */
public class CreateServiceInstanceStepTest {

    private static final ManageableEntity SERVICE = new ManageableEntity("composite_application_system", "svc1_ABCDEFGHIJK");

    @After
    public void clear() throws Exception {
        EMExecutionContext.setConnection(null);
        EntityManager.instance().deleteEntity(null, SERVICE, false);
    }

    @Test
    public void theCompositeTargetGoesToTheRequestsOwner() throws Exception {
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] {SERVICE});
        // the repository calls made are kept with their values
        final List<String> calls = new ArrayList<String>();
        EMExecutionContext.setConnection(new EMConnection() {
            public CallableStatement prepareCall(final String sql) {
                final List<Object> values = new ArrayList<Object>();
                return (CallableStatement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OracleCallableStatement.class}, (p, m, a) -> {
                    if (m.getName().equals("setString")) values.add(a[1]);
                    if (m.getName().equals("execute")) calls.add(sql + " " + values);
                    return m.getReturnType() == boolean.class ? false : null;
                });
            }
        });
        run(new String[][] {{"serviceName", "svc1_ABCDEFGHIJK"}, {"ssaUser", "alice"}});

        assertTrue(calls.toString(), calls.contains("BEGIN gc_user.change_secure_object_owner(?,?,?,?); END; [TARGET, " + SERVICE.getEntityGuid() + ", CLOUD_ENGINE_USER, alice]"));
    }

    /** The two hosts the placement chose (stored as PerformPlacementLogicStep stores them) become the instance's resources. */
    @Test
    public void theChosenHostsBecomeTheInstancesResources() throws Exception {
        EMExecutionContext.setConnection(new Repository());
        String log = run(new String[][] {{"serviceName", "svc_hosts1"}, {"ssaRequestId", "7"},
            {"targetMwHosts", WlaasUtil.object2String(new ArrayList<SelectedHostInfo>(Arrays.asList(new SelectedHostInfo("/u01/mw", "/u01/mw/wls", "host1", "mwh1"), new SelectedHostInfo("/u02/mw", "/u02/mw/wls", "host2", "mwh2"))))}});
        assertTrue(log, log.contains("Adding Host 'host1' to Service Instance Resource List") && log.contains("Adding Host 'host2' to Service Instance Resource List"));
    }

    /** The instance is registered under the pool the request's template names for its zone. */
    @Test
    public void theInstanceIsRegisteredUnderTheRequestsPool() throws Exception {
        EMExecutionContext.setConnection(new Repository());
        String log = run(new String[][] {{"serviceName", "svc_pool1"}, {"ssaRequestId", "7"}, {"zoneTargetType", "self_service_zone"}, {"zoneTargetName", "zone1"},
            {"targetMwHosts", WlaasUtil.object2String(new ArrayList<SelectedHostInfo>())}});
        assertTrue(log, log.contains("Added Resource provider 'pool1' to Service Instance"));
    }

    /** The repository: the pool of the zone zone1 for request 7 is pool1 (its statement binds type, name and request twice); no other rows. */
    private static class Repository extends EMConnection {
        public CallableStatement prepareCall(String sql) {
            return (CallableStatement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OracleCallableStatement.class}, (p, m, a) -> m.getReturnType() == boolean.class ? false : null);
        }
        public PreparedStatement prepareStatement(final String sql) {
            final List<Object> values = new ArrayList<Object>();
            return (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OraclePreparedStatement.class}, (p, m, a) -> {
                if (m.getName().startsWith("set")) values.add(a[1]);
                final boolean pool = sql.contains("GP_CFW_TMPL_RSC_PROV_PURPOSE") && values.equals(Arrays.asList("self_service_zone", "zone1", 7, "self_service_zone", "zone1", 7));
                final int[] next = {0};
                return !m.getName().equals("executeQuery") ? null : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
                    (p2, m2, a2) -> m2.getName().equals("next") ? Boolean.valueOf(pool && next[0]++ < 1) : m2.getName().equals("getString") ? "pool1" : null);
            });
        }
    }

    /** Runs the step on those variables; answers its job log. */
    private static String run(String[][] variables) {
        final StringWriter log = new StringWriter();
        ExecutionContext ctx = new ExecutionContext() {
            public Writer getOutputWriter(Connection conn) { return log; }
        };
        for (final String[] var : variables) {
            ScalarValue v = new ScalarValue();
            v.setActualValue(var[1]);
            ctx.getExecutionData().setValue(new oracle.sysman.emSDK.core.job.procedure.VariableDef() {
                public String getName() { return var[0]; }
            }, v);
        }
        try {
            ((Function) new CreateServiceInstanceStep()).execute(ctx, new Object[0]);
        } catch (ProcedureException e) {
            // the step stops later, at the request id or repository rows the test does not give
        }
        return log.toString();
    }
}
