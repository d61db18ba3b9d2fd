package oracle.sysman.ssa.dbaas.model.common.func;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;

import org.junit.After;
import org.junit.Test;

/** The snapshot collection step records whether the new target still needs the host command. */
public class SnapshotCollectionCommandTest {

    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h));
    }

    private static Object plain(Method m) {
        return m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null;
    }

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
    }

    @Test
    public void aTargetNotYetInTheRepositoryGetsTheHostCommandWhenOnlyItsNameIsPassed() throws Exception {
        // the repository has no row for the target: it is not promoted yet
        EMExecutionContext.setConnection(proxy(Connection.class, (p, m, a) -> !m.getName().equals("prepareStatement") ? plain(m)
            : proxy(PreparedStatement.class, (p2, m2, a2) -> !m2.getName().equals("executeQuery") ? plain(m2)
                : proxy(ResultSet.class, (p3, m3, a3) -> plain(m3)))));
        ExecutionContext ctx = new ExecutionContext();

        new SnapshotCollectionCommand().execute(ctx, new Object[] {"db1"});

        assertEquals("true", ProvCommonProcedureUtil.getVariableValueAsString(ctx.getExecutionData(), "RUN_HOST_COMMAND"));
        assertEquals("false", ProvCommonProcedureUtil.getVariableValueAsString(ctx.getExecutionData(), "RUN_COLLECTIONS"));
    }
}
