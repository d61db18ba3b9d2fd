package oracle.sysman.si.discovery.model.repository;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.Query;

import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** The agents the discovery pages offer. */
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

    /** An agent found by its URL carries the columns its target row is loaded with. */
    @Test
    public void agentFoundByUrlKeepsItsColumns ()
    {
        final Target agent = new Target ();
        agent.load ("EntityName", "host1:3872");
        agent.load ("EntityType", "oracle_emd");
        agent.load ("DisplayName", "host1:3872");
        agent.load ("EmdUrl", "https://host1:3872/emd/main/");
        agent.load ("HostName", "host1");
        final Object[] asked = new Object[1];
        final Query query = (Query) Proxy.newProxyInstance (Query.class.getClassLoader (), new Class<?>[] { Query.class }, (p, m, a) -> {
            if (m.getName ().equals ("setParameter")) { asked[0] = a[1]; return p; }
            if (!m.getName ().equals ("getSingleResult")) return null;
            if (agent.getEmdUrl ().equals (asked[0])) return agent;
            throw new NoResultException ();
        });
        EntityManager em = (EntityManager) Proxy.newProxyInstance (EntityManager.class.getClassLoader (), new Class<?>[] { EntityManager.class },
            (p, m, a) -> m.getName ().equals ("createQuery") ? query : null);
        TargetInstance found = new DiscoveredTargetRepository (em).getAgentByUrl ("https://host1:3872/emd/main/");
        assertEquals ("host1:3872", found.getName ());
        assertEquals ("oracle_emd", found.getType ());
        assertEquals ("host1", found.getHost ());
        assertNull (new DiscoveredTargetRepository (em).getAgentByUrl ("https://host9:3872/emd/main/"));
    }
}
