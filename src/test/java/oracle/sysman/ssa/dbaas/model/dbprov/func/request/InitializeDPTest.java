package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;

import org.junit.Test;

/** The first step of a database request refuses a database default account as the master account. */
public class InitializeDPTest {

    private static <T> T jdbc(Class<T> type, final java.util.function.BiFunction<String, Object[], Object> answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
            (p, m, a) -> {
                Object r = answer.apply(m.getName(), a);
                return r == null && m.getReturnType() == boolean.class ? (Object) false : r;
            }));
    }

    /** A job's context on the given repository whose job log is written to the given writer. */
    public static ExecutionContext loggingTo(final Connection repo, final StringWriter log) {
        return new ExecutionContext() {
            @Override public Connection getConnection() { return repo; }
            @Override public Writer getOutputWriter(Connection c) {
                return new Writer() {
                    public void write(char[] b, int off, int len) { log.write(b, off, len); }
                    public void flush() { }
                    public void close() { }
                };
            }
        };
    }

    /** Runs the step on a request whose master account is the given user; answers its job log. */
    private static String run(String masterAccount) {
        final Map<String, String> variables = new HashMap<String, String>();
        variables.put("ssaRequestId", "11");
        variables.put("USER_NAME", masterAccount);
        final boolean[] read = {false};
        final ResultSet request = jdbc(ResultSet.class, (m, a) -> m.equals("next") ? (Object) (!read[0] && (read[0] = true))
            : m.equals("getString") ? "x" : null);
        final Connection repo = jdbc(Connection.class, (m, a) -> m.equals("prepareCall")
            ? jdbc(CallableStatement.class, (m2, a2) -> m2.equals("getObject") ? request : null) : null);
        StringWriter log = new StringWriter();
        ExecutionContext context = loggingTo(repo, log);
        InitializeDP step = new InitializeDP() {
            @Override public String getVariableValueAsString(String name) { return variables.get(name); }
        };
        try {
            step.execute(context, new Object[0]);
        } catch (ProcedureException e) {
            // a refused request ends the step
        } catch (RuntimeException e) {
            // the steps after the account check need more of the platform
        }
        return log.toString();
    }

    @Test
    public void systemIsRefusedAndAnOwnAccountIsNot() {
        assertTrue(run("system").contains("ERROR:: Master Account username \"system\""));
        assertFalse(run("appuser").contains("Master Account username"));
    }
}
