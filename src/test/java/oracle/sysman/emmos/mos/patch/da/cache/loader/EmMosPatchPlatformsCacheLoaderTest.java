package oracle.sysman.emmos.mos.patch.da.cache.loader;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sql.OPAQUE;
import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

/** J029.6: the platforms cache is filled from the repository's platform list, keyed by platform id. */
public class EmMosPatchPlatformsCacheLoaderTest
{
    private static Object proxy(Class<?> type, InvocationHandler h)
    {
        return Proxy.newProxyInstance(EmMosPatchPlatformsCacheLoaderTest.class.getClassLoader(), new Class<?>[] { type }, h);
    }

    @After
    public void clear()
    {
        EMExecutionContext.setConnection(null);
    }

    @Test
    public void platformsAreKeyedById() throws Exception
    {
        String xml = "<results><generated_date in_epoch_ms=\"1\">2026-01-01 00:00:00</generated_date>"
            + "<platform id=\"226\" bugdb_id=\"46\">platform1</platform><platform id=\"23\" bugdb_id=\"453\">platform2</platform></results>";
        boolean[] read = { false };
        OracleResultSet rs = (OracleResultSet) proxy(OracleResultSet.class, (p, m, a) ->
            "next".equals(m.getName()) ? !read[0] && (read[0] = true) : "getOPAQUE".equals(m.getName()) ? new OPAQUE(xml) : null);
        EMExecutionContext.setConnection((OracleConnection) proxy(OracleConnection.class, (p, m, a) ->
            !"prepareStatement".equals(m.getName()) ? null
            : proxy(OraclePreparedStatement.class, (p2, m2, a2) -> "executeQuery".equals(m2.getName()) ? rs : null)));

        assertEquals(new HashSet<>(Arrays.asList("226", "23")), new EmMosPatchPlatformsCacheLoader().fetchDataMap().keySet());
    }
}
