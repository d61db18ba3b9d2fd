package oracle.sysman.emas.mwc.wlaas.model.func.outerdp;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.util.ArrayList;
import java.util.List;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;

import org.junit.After;
import org.junit.Test;

/** Issue 112.3: the service's composite target is handed to the requesting user. */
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
        ExecutionContext ctx = new ExecutionContext();
        for (final String[] var : new String[][] {{"serviceName", "svc1_ABCDEFGHIJK"}, {"ssaUser", "alice"}}) {
            ScalarValue v = new ScalarValue();
            v.setActualValue(var[1]);
            ctx.getExecutionData().setValue(new oracle.sysman.emSDK.core.job.procedure.VariableDef() {
                public String getName() { return var[0]; }
            }, v);
        }

        try {
            ((Function) new CreateServiceInstanceStep()).execute(ctx, new Object[0]);
        } catch (ProcedureException e) {
            // the step stops later, at the request id this test does not set
        }

        assertTrue(calls.toString(), calls.contains("BEGIN gc_user.change_secure_object_owner(?,?,?,?); END; [TARGET, " + SERVICE.getEntityGuid() + ", CLOUD_ENGINE_USER, alice]"));
    }
}
