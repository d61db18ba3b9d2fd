package oracle.sysman.ssa.taas.model.common;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;

public class TaasPrivilegeTest
{
    private static <T> T proxy (Class<T> type, java.lang.reflect.InvocationHandler h)
    {
        return type.cast (Proxy.newProxyInstance (type.getClassLoader (), new Class<?>[] { type }, h));
    }

    /** A repository whose published-to query hands back the given (id, published roles) rows. */
    private static void repository (final Object[]... rows)
    {
        Connection conn = proxy (Connection.class, (p, m, a) -> {
            if (!m.getName ().equals ("prepareStatement")) return null;
            final int[] at = { -1 };
            final ResultSet rs = proxy (ResultSet.class, (p2, m2, a2) -> {
                if (m2.getName ().equals ("next")) return ++at[0] < rows.length;
                if (m2.getName ().equals ("getLong")) return ((Number) rows[at[0]][(Integer) a2[0] - 1]).longValue ();
                if (m2.getName ().equals ("getString")) return (String) rows[at[0]][(Integer) a2[0] - 1];
                return m2.getReturnType () == boolean.class ? false : null;
            });
            return proxy (PreparedStatement.class, (p2, m2, a2) ->
                m2.getName ().equals ("executeQuery") ? rs : m2.getReturnType () == boolean.class ? false : null);
        });
        TaasContext.setContext (conn, Locale.US);
    }

    @After
    public void clear ()
    {
        TaasContext.clearContext ();
    }

    /** A driver published only to BIGQA also matches the LIKE pattern of QA, yet is not QA's. */
    @Test
    public void driversPublishedToALongerRoleAreNotTheGranteesOwn () throws Exception
    {
        repository (new Object[] { 1L, "BIGQA," }, new Object[] { 2L, "DEV,QA," });
        assertEquals (Collections.singleton (2L),
            TaasPrivilege.retrieveTestDriversbyGrantees (Arrays.asList ("QA")));
    }
}
