package oracle.sysman.si.discovery.model.repository;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** J161.1: the agents the discovery pages offer. */
public class DiscoveredTargetRepositoryTest
{
    /** A repository answering the given agent rows (name, type, display name, URL, host, version) to any query. */
    private static Connection agents (final Object[][] rows)
    {
        final ResultSet rs = (ResultSet) Proxy.newProxyInstance (ResultSet.class.getClassLoader (), new Class<?>[] { ResultSet.class },
            new java.lang.reflect.InvocationHandler ()
            {
                int row = -1;

                public Object invoke (Object p, java.lang.reflect.Method m, Object[] a)
                {
                    if (m.getName ().equals ("next")) return ++row < rows.length;
                    if (m.getName ().equals ("getString")) return rows[row][(Integer) a[0] - 1];
                    return null;
                }
            });
        final PreparedStatement ps = (PreparedStatement) Proxy.newProxyInstance (PreparedStatement.class.getClassLoader (),
            new Class<?>[] { PreparedStatement.class }, (p, m, a) -> m.getName ().equals ("executeQuery") ? rs : null);
        return (Connection) Proxy.newProxyInstance (Connection.class.getClassLoader (), new Class<?>[] { Connection.class },
            (p, m, a) -> m.getName ().equals ("prepareStatement") ? ps : null);
    }

    @After
    public void noConnection ()
    {
        EMSecurityContext.setConnection (null);
    }

    @Test
    public void agentsOfTheMinimumVersionKeepTheirHost () throws Exception
    {
        EMSecurityContext.setConnection (agents (new Object[][] {
            { "host1:3872", "oracle_emd", "host1:3872", "https://host1:3872/emd/main/", "host1", "13.5.0.0.0" },
            { "host2:3872", "oracle_emd", "host2:3872", "https://host2:3872/emd/main/", "host2", "12.1.0.5.0" } }));
        List<TargetInstance> found = new DiscoveredTargetRepository (null).getAgents (12, 2);
        assertEquals (1, found.size ());
        assertEquals ("host1", found.get (0).getHost ());
        assertEquals ("https://host1:3872/emd/main/", found.get (0).getEmdUrl ());
    }
}
