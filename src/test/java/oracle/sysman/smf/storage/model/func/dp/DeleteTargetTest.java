package oracle.sysman.smf.storage.model.func.dp;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.sdksmf.core.utils.PAFUtilities;

import org.junit.After;
import org.junit.Test;

/** The delete target procedure's pre-process step, against a repository that holds target 7 (guid 0A1B) on SMI-S storage, not SAN, with no volumes, whose database is version 11.2.0.4. */
public class DeleteTargetTest
{
    private static <T> T proxy(Class<T> type, java.util.function.BiFunction<String, Object[], Object> answer)
    {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            Object r = answer.apply(m.getName(), a);
            return r == null && m.getReturnType() == boolean.class ? (Object) false : r;
        }));
    }

    /** A result of one row with the given single column, or of no row for null. */
    private static ResultSet result(final String value)
    {
        final boolean[] read = {false};
        return proxy(ResultSet.class, (m, a) -> m.equals("next") ? (Object) (value != null && !read[0] && (read[0] = true))
            : m.equals("getString") ? value : m.equals("getMetaData") ? proxy(ResultSetMetaData.class, (m2, a2) -> m2.equals("getColumnCount") ? (Object) 1 : null) : null);
    }

    private static Connection repository()
    {
        return proxy(Connection.class, (m, a) -> {
            final String sql = a != null && a.length > 0 && a[0] instanceof String ? (String) a[0] : "";
            if (m.equals("prepareStatement"))
            {
                final Object[] bound = new Object[1];
                return proxy(PreparedStatement.class, (m2, a2) -> {
                    if ((m2.equals("setString") || m2.equals("setObject")) && Integer.valueOf(1).equals(a2[0]))
                        bound[0] = a2[1];
                    if (!m2.equals("executeQuery"))
                        return null;
                    if (sql.contains("from smf_targets") && sql.contains("where target_id = ?"))
                        return result("7".equals(String.valueOf(bound[0])) ? "0A1B" : null);
                    if (sql.contains("PROPERTY_NAME='DBVersion'"))
                        return result("0A1B".equals(bound[0]) ? "11.2.0.4" : null);
                    if (sql.contains("sl.lookup_name"))
                        return result("SMI-S");
                    return result(null);
                });
            }
            if (m.equals("prepareCall"))
                return proxy(CallableStatement.class, (m2, a2) -> m2.equals("getObject") ? (Object) (sql.contains("is_target_available") ? 1 : 0) : null);
            return null;
        });
    }

    @After
    public void clear()
    {
        EMSecurityContext.setConnection(null);
    }

    @Test
    public void aTargetGivenByIdTakesItsDatabaseVersion() throws Exception
    {
        EMSecurityContext.setConnection(repository());
        ExecutionContext ctx = new ExecutionContext();
        for (String name : new String[] {"smf_target_id", "db_version", "smf_cdp_deploy"})
            ctx.getExecutionData().declareVariable(name);
        PAFUtilities.setScalarVariableValue("smf_target_id", "7", ctx.getExecutionData());

        new DeleteTarget().execute(ctx, new Object[] {"pre-process"});

        assertEquals("11", PAFUtilities.getScalarVariableValue("db_version", ctx.getExecutionData()));
    }
}
