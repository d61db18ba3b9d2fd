package oracle.sysman.emas.mwc.soaaas.func.outerdp;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.SwlibRefValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;

import org.junit.After;
import org.junit.Test;

public class PreparePrePostScriptDataStepTest {

    @After
    public void clearConnection() {
        EMExecutionContext.setConnection(null);
    }

    /** A pre script run on the admin server host of a new domain needs no external host list and no named credential. */
    @Test
    public void aPreScriptOnTheAdminHostNeedsNoExternalHostCredential() throws Exception {
        EMExecutionContext.setConnection(proxy(Connection.class, (p, m, a) -> proxy(PreparedStatement.class,
            (p2, m2, a2) -> m2.getName().equals("executeQuery") ? proxy(ResultSet.class, (p3, m3, a3) -> false) : null)));
        ExecutionContext ctx = new ExecutionContext();
        SwlibRefValue pre = new SwlibRefValue();
        pre.setURNString("oracle:defaultService:em:provisioning:1:cmp:COMP_Directives:none:1A2B:0.1");
        set(ctx, "preScriptForInstance", pre);
        set(ctx, "postScriptForInstance", new SwlibRefValue());
        set(ctx, "action", scalar("CREATE"));
        set(ctx, "adminServerHost", scalar("h1"));
        set(ctx, "isScriptExecuteOnAdminServer", scalar("1"));
        set(ctx, "inputString", scalar(""));
        TargetList domainHosts = ctx.getExecutionData().getTargetList("domainHosts");
        Target host = domainHosts.createTarget();
        host.setName("h1");
        domainHosts.add(host);

        ((Function) new PreparePrePostScriptDataStep()).execute(ctx, new Object[0]);

        String input = ((ScalarValue) ctx.getExecutionData().getVar("inputString").getValue()).getActualValue();
        assertTrue(input, input.contains("ADMIN_SERVER=h1,"));
    }

    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h));
    }

    private static ScalarValue scalar(String value) {
        ScalarValue v = new ScalarValue();
        v.setActualValue(value);
        return v;
    }

    private static void set(ExecutionContext ctx, final String name, ValueObject value) {
        ctx.getExecutionData().setValue(new oracle.sysman.emSDK.core.job.procedure.VariableDef() {
            public String getName() { return name; }
        }, value);
    }
}
