package oracle.sysman.vi.cloudem.model.dashboard;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

public class InfrastructureTest
{
    @After
    public void clear()
    {
        EMExecutionContext.clearExecutionContext();
    }

    /** Three targets up and two down (status codes 1 and 0 in the repository) are 60% up. */
    @Test
    public void theShareOfUpTargetsIsCounted()
    {
        final ClassLoader loader = getClass().getClassLoader();
        final Connection conn = (Connection) Proxy.newProxyInstance(loader, new Class<?>[] { Connection.class },
            (p, m, a) -> !"prepareStatement".equals(m.getName()) ? null : Proxy.newProxyInstance(loader, new Class<?>[] { PreparedStatement.class },
                (q, n, b) -> {
                    final int[] row = { 0 };
                    return !"executeQuery".equals(n.getName()) ? null : Proxy.newProxyInstance(loader, new Class<?>[] { ResultSet.class },
                        (r, o, c) -> "next".equals(o.getName()) ? (Object) (row[0]++ < 2)
                            : "getInt".equals(o.getName()) ? (Object) (row[0] == 1 ? 1 : 0)
                            : "getDouble".equals(o.getName()) ? (Object) (row[0] == 1 ? 3.0 : 2.0) : "getString".equals(o.getName()) ? "Warning" : null);
                }));
        EMExecutionContext.setExecutionContext(new EMExecutionContext() { public Connection getConnection() { return conn; } });
        Infrastructure infrastructure = new Infrastructure(false, true);
        infrastructure.fetchData();

        assertEquals(60, infrastructure.getPercentUpTargets());
    }
}
