package oracle.sysman.emmos.mos.patch.migration;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sysman.emSDK.emdrep.config.SDKIConfigurationContext;

import org.junit.Test;

public class MigrateSavedSearchesTest
{
    private static final String CONTEXT = "<context name=\"s\" description=\"\" search=\"&lt;Search type=&quot;advanced&quot;&gt;"
        + "&lt;Filter name=&quot;product&quot; op=&quot;is&quot; value=&quot;1&quot;/&gt;"
        + "&lt;Filter name=&quot;release&quot; op=&quot;is&quot; value=&quot;2&quot;/&gt;&lt;/Search&gt;\"/>";

    private static Object proxy(Class<?> type, InvocationHandler h)
    {
        return Proxy.newProxyInstance(MigrateSavedSearchesTest.class.getClassLoader(), new Class<?>[] { type }, h);
    }

    private static ResultSet rows(Object[]... rows)
    {
        Iterator<Object[]> it = Arrays.asList(rows).iterator();
        Object[][] row = new Object[1][];
        return (ResultSet) proxy(ResultSet.class, (p, m, a) -> {
            if ("next".equals(m.getName()))
            {
                row[0] = it.hasNext() ? it.next() : null;
                return row[0] != null;
            }
            return m.getName().startsWith("get") ? row[0][(Integer) a[0] - 1] : null;
        });
    }

    /** A user's rewritten search fails to insert after the user's rows were deleted: the delete is rolled back before the commit. */
    @Test
    public void failedInsertRollsBackTheUsersDelete()
    {
        List<String> tx = new ArrayList<String>();
        Timestamp t = Timestamp.valueOf("2010-05-01 10:20:30");
        Connection conn = (Connection) proxy(Connection.class, (p, m, a) -> {
            String name = m.getName();
            if ("commit".equals(name) || "rollback".equals(name))
                tx.add(a == null ? name : name + " to savepoint");
            if ("setSavepoint".equals(name))
                return proxy(Savepoint.class, (p2, m2, a2) -> null);
            if (!"prepareStatement".equals(name))
                return null;
            String sql = (String) a[0];
            return proxy(PreparedStatement.class, (p2, m2, a2) -> {
                switch (m2.getName())
                {
                    case "executeQuery":
                        return sql.contains("DISTINCT") ? rows(new Object[] {"u1"}) : rows(new Object[] {"id1", CONTEXT, t, t});
                    case "execute":
                        if (sql.contains("INSERT"))
                            throw new SQLException("insert failed");
                        return false;
                    case "executeUpdate":
                        return 0;
                    default:
                        return null;
                }
            });
        });
        Logger logger = Logger.getAnonymousLogger();
        logger.setLevel(Level.OFF);

        new MigrateSavedSearches().perform(new SDKIConfigurationContext()
        {
            @Override public int getActionCode() { return 2; }
            @Override public Connection getEMReposUserConnection() { return conn; }
            @Override public Logger getDefaultLogger() { return logger; }
        });

        assertEquals(Arrays.asList("rollback to savepoint", "commit", "commit"), tx);
    }
}
