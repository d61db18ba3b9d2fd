package oracle.sysman.emas.mwc.soaaas.func.scaledown;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emas.mwc.soaaas.func.outerdp.CreateCompositeApplicationStep;

import org.junit.After;
import org.junit.Test;

/** Scale-up and scale-down find the domain the creation put in the service's composite application. */
public class InitializeDataStepTest {

    @After
    public void clearConnection() {
        CfwContext.removeContext();
        EMExecutionContext.setConnection(null);
    }

    @Test
    public void scaleUpAndScaleDownPrepareTheDomainOfTheComposite() throws Exception {
        ManageableEntity domain = new ManageableEntity("weblogic_domain", "/Farm/dom1");
        domain.setTimeZone("UTC");
        new EntityManager().promoteEntities(null, new ManageableEntity[] {domain});
        EMExecutionContext.setConnection(proxy(Connection.class, (p, m, a) -> proxy(PreparedStatement.class,
            (p2, m2, a2) -> m2.getName().equals("executeQuery") ? proxy(ResultSet.class, (p3, m3, a3) -> false) : null)));
        ExecutionContext create = new ExecutionContext();
        set(create, "ssaTargetName", "soa1");
        set(create, "domainTargetName", "/Farm/dom1");
        ((Function) new CreateCompositeApplicationStep()).execute(create, new Object[0]);

        for (Function step : new Function[] {new InitializeDataStep(), new oracle.sysman.emas.mwc.soaaas.func.scaleup.InitializeDataStep()}) {
            ExecutionContext ctx = new ExecutionContext();
            set(ctx, "ssaTargetName", "soa1");
            set(ctx, "ssaTargetType", "composite_application_system");
            set(ctx, "ssaRequestId", "1");
            set(ctx, "domainName", "");
            step.execute(ctx, new Object[0]);
            assertEquals("/Farm/dom1", ((ScalarValue) ctx.getExecutionData().getVar("domainName").getValue()).getActualValue());
        }
    }

    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h));
    }

    private static void set(ExecutionContext ctx, final String name, String value) {
        ScalarValue v = new ScalarValue();
        v.setActualValue(value);
        ctx.getExecutionData().setValue(new oracle.sysman.emSDK.core.job.procedure.VariableDef() {
            public String getName() { return name; }
        }, v);
    }
}
