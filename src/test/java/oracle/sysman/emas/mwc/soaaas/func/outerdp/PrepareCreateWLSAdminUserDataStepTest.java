package oracle.sysman.emas.mwc.soaaas.func.outerdp;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emas.mwc.soaaas.func.SOAaaSUtil;

import org.junit.After;
import org.junit.Test;

/** A new administration user given with the request turns the admin-user phase on, against the created domain. */
public class PrepareCreateWLSAdminUserDataStepTest {

    @After
    public void clearConnection() {
        EMExecutionContext.setConnection(null);
    }

    @Test
    public void theCypheredPasswordTurnsThePhaseOnAndNoUserNameLeavesItOff() throws Exception {
        ManageableEntity domain = new ManageableEntity("weblogic_domain", "/Farm_1/dom1");
        domain.setProperties(new TargetProperty[] {new TargetProperty("Protocol", "t3"), new TargetProperty("Port", "7001"), new TargetProperty("MachineName", "host1")});
        new EntityManager().promoteEntities(null, new ManageableEntity[] {domain});
        // the repository finds the domain the request created
        EMExecutionContext.setConnection(proxy(Connection.class, (p, m, a) -> proxy(PreparedStatement.class, (p2, m2, a2) -> !m2.getName().equals("executeQuery") ? null
            : proxy(ResultSet.class, new java.lang.reflect.InvocationHandler() {
                boolean read;
                public Object invoke(Object p3, java.lang.reflect.Method m3, Object[] a3) {
                    return m3.getName().equals("next") ? !read && (read = true) : m3.getName().equals("getString") ? "/Farm_1/dom1" : null;
                }
            }))));
        ExecutionContext ctx = run("admin1", SOAaaSUtil.cypher("welcome1"));
        assertEquals("true", value(ctx, "executeCreateAdminUserPhase"));
        assertEquals("/Farm_1/dom1", value(ctx, "domainTargetName"));
        assertEquals("false", value(run("", SOAaaSUtil.cypher("welcome1")), "executeCreateAdminUserPhase"));
    }

    private static ExecutionContext run(String userName, String cypheredPassword) throws Exception {
        ExecutionContext ctx = new ExecutionContext();
        for (String[] nv : new String[][] {{"wlsNewUserName", userName}, {"wlsNewPassword", cypheredPassword}, {"ssaRequestId", "1"}, {"domainName", "dom1"},
            {"executeCreateAdminUserPhase", null}, {"domainTargetName", null}, {"wlsHome", null}, {"wlsAdminURL", null}}) {
            ScalarValue v = new ScalarValue();
            v.setActualValue(nv[1]);
            ctx.getExecutionData().setValue(new oracle.sysman.emSDK.core.job.procedure.VariableDef() {
                public String getName() { return nv[0]; }
            }, v);
        }
        try {
            ((Function) new PrepareCreateWLSAdminUserDataStep()).execute(ctx, new Object[0]);
        } catch (ProcedureException e) {
            // past the phase's data the step sets the zone's named credential on the host; the credential store here keeps none
        }
        return ctx;
    }

    private static String value(ExecutionContext ctx, String name) {
        return ((ScalarValue) ctx.getExecutionData().getVar(name).getValue()).getActualValue();
    }

    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h));
    }
}
