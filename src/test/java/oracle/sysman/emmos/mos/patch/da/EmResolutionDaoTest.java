package oracle.sysman.emmos.mos.patch.da;

import static org.junit.Assert.assertFalse;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.ResultSet;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

public class EmResolutionDaoTest
{
    private static Object proxy(Class<?> type, InvocationHandler h)
    {
        return Proxy.newProxyInstance(EmResolutionDaoTest.class.getClassLoader(), new Class<?>[] { type }, h);
    }

    @After
    public void clear()
    {
        EMExecutionContext.setConnection(null);
    }

    /** With no preferred support credentials saved in the repository there is no support session, so resolution is off. */
    @Test
    public void noPreferredCredentialsNoResolution()
    {
        EMExecutionContext.setConnection((OracleConnection) proxy(OracleConnection.class, (p, m, a) ->
            !"prepareCall".equals(m.getName()) ? null : proxy(OracleCallableStatement.class, (p2, m2, a2) ->
                "getCursor".equals(m2.getName()) ? proxy(ResultSet.class, (r, m3, a3) -> "next".equals(m3.getName()) ? false : null)
                : "execute".equals(m2.getName()) ? false : null)));

        assertFalse(new EmResolutionDao().dependantServicesAvailable());
    }
}
