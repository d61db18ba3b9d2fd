package oracle.sysman.ssa.taas.model.quota.pojo;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

public class QuotaUsageTest
{
    private final Map<Integer, Object> binds = new HashMap<> ();

    /** A connection whose ACQUIRE_USAGE call records its binds and hands back the given usage id (or fails). */
    private void database (final Object outId)
    {
        final CallableStatement cs = (CallableStatement) Proxy.newProxyInstance (getClass ().getClassLoader (),
            new Class<?>[] { CallableStatement.class }, (p, m, a) -> {
                if (m.getName ().startsWith ("set")) binds.put ((Integer) a[0], a[1]);
                if (m.getName ().equals ("execute") && outId instanceof SQLException) throw (SQLException) outId;
                return m.getName ().equals ("getInt") ? outId : m.getName ().equals ("execute") ? Boolean.TRUE : null;
            });
        EMSecurityContext.setConnection ((Connection) Proxy.newProxyInstance (getClass ().getClassLoader (),
            new Class<?>[] { Connection.class }, (p, m, a) -> m.getName ().equals ("prepareCall") ? cs : null));
    }

    private static Usage usage (String user, long cpus, float memory, long vus)
    {
        Usage u = new Usage ();
        u.setUsername (user);
        u.setNumOfCpu (cpus);
        u.setMemory (memory);
        u.setNumOfVu (vus);
        return u;
    }

    @After
    public void clear () { EMSecurityContext.setConnection (null); }

    /** Acquire records the usage through the procedure and takes the id it hands back. */
    @Test
    public void acquireRecordsUsage () throws Exception
    {
        database (42);
        Usage u = usage ("alice", 4, 2.5f, 100);
        u.setTrialId (7);
        assertTrue (QuotaManager.getInstance ().acquire (u));
        assertEquals (42, u.getUsageId ());
        assertEquals ("alice", binds.get (1));
        assertEquals (4L, binds.get (3));
        assertEquals (100L, binds.get (4));
        assertEquals (2.5f, binds.get (5));
        assertNull (binds.get (7));
        assertEquals (7L, binds.get (8));
        assertEquals ("[ memory(GB)=2.5; CPUs=4; VUs=100 ]", u.toString ());
    }

    @Test
    public void acquireRefusedOrFailedOrAnonymousIsFalse () throws Exception
    {
        database (0);
        assertFalse (QuotaManager.getInstance ().acquire (usage ("alice", 1, 0, 0)));
        database (new SQLException ("quota"));
        assertFalse (QuotaManager.getInstance ().acquire (usage ("alice", 1, 0, 0)));
        assertFalse (QuotaManager.getInstance ().acquire (usage (null, 1, 0, 0)));
    }

    /** Add sums every quantity; subtract takes away all of them only when none would go negative. */
    @Test
    public void addAndSubtract ()
    {
        Usage total = usage ("alice", 4, 2f, 10);
        total.add (usage ("bob", 2, 1.5f, 5));
        assertEquals (6, total.getNumOfCpu ());
        assertEquals (3.5f, total.getMemory (), 0f);
        assertEquals (15, total.getNumOfVu ());
        assertEquals ("alice", total.getUsername ());

        assertFalse (total.subtract (usage ("x", 7, 0, 0)));
        assertEquals (6, total.getNumOfCpu ());
        assertTrue (total.subtract (usage ("x", 6, 3.5f, 15)));
        assertEquals (0, total.getNumOfCpu ());
        assertEquals (0, total.getNumOfVu ());
        assertEquals ("[  ]", total.toString ());
    }
}
