package oracle.sysman.emfa.util;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;

import org.junit.After;
import org.junit.Test;

public class CreateTargetListTest {

    @After
    public void clearConnection() {
        EMExecutionContext.setConnection(null);
    }

    @Test
    public void theGivenManagementHostIsFoundInTheRepositoryAndListed() throws Exception {
        EMExecutionContext.setConnection(proxy(Connection.class, (p, m, a) -> !m.getName().equals("createStatement") ? null
            : proxy(Statement.class, (p2, m2, a2) -> m2.getName().equals("executeQuery") ? oneRow() : null)));
        ExecutionContext ctx = new ExecutionContext();
        set(ctx, "OMS_HOST", "host1.example");
        set(ctx, "EMCLI_HOME", "/u01/app/bin");
        set(ctx, "TARGET_NAME", "instance1");
        set(ctx, "TARGET_TYPE", "fusion_apps_instance");

        assertEquals("creating target list completed", ((Function) new CreateTargetList()).execute(ctx, new Object[0]));
        assertEquals("host1.example", ctx.getExecutionData().getTargetList("host_target_list").getValues().get(0).getName());
    }

    private static ResultSet oneRow() {
        final boolean[] read = {false};
        return proxy(ResultSet.class, (p, m, a) -> m.getName().equals("next") ? !read[0] && (read[0] = true)
            : m.getName().equals("getString") ? "found" : null);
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
