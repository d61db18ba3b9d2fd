package oracle.sysman.ssa.console.service;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.sql.*;
import java.util.*;

import oracle.sysman.emInternalSDK.vt.service.request.api.Request.ResourceUsageSummary;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request.Storage;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.ssa.console.service.exception.QuotaException;

import org.junit.*;

public class QuotaManagerTest
{
    private static final long DAY = 86400000L, T0 = 1700000000000L;
    private static List<Map<String, Object>> vms = new ArrayList<> ();
    /** Disks of the VMs made by the test: 4 GB each on the two VMs that overlap, one of them shared. */
    private static final List<Map<String, Object>> DISKS = Arrays.asList (
        row ("target_guid", "T1", "shareable", "Y", "uuid", "D1", "storage", 4096L),
        row ("target_guid", "T5", "shareable", "N", "uuid", "D5", "storage", 4096L));

    private static Map<String, Object> row (Object... kv)
    {
        Map<String, Object> m = new HashMap<> ();
        for (int i = 0; i < kv.length; i += 2) m.put ((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> vm (int fromDay, int toDay, long cpus, double memMb)
    {
        return row ("type", "vms", "target_guid", "T" + fromDay, "no_of_vms", 1L, "no_of_cpus", cpus, "tot_memory", memMb,
            "req_st_date", new java.sql.Date (T0 + fromDay * DAY), "req_et_date", new java.sql.Date (T0 + toDay * DAY));
    }

    private static <T> T proxy (Class<T> c, java.lang.reflect.InvocationHandler h)
    {
        return c.cast (Proxy.newProxyInstance (QuotaManagerTest.class.getClassLoader (), new Class<?>[] { c }, h));
    }

    /** The quota of the user's roles: 3 VMs, 8 CPUs, 4 GB. */
    private static final Map<String, Object> ROLE_QUOTA = row ("no_of_vms", 3L, "no_of_cpus", 8L,
            "tot_memory", 4.0, "tot_l_storage", 10.0, "tot_a_storage", -1.0, "tot_s_storage", -1.0, "is_save_to_swlib", 0);
    private static Map<String, Object> quota = ROLE_QUOTA;

    /** Rows for the repository queries: the quota of the user's roles and the VMs made by the test. */
    private static ResultSet rows (String sql)
    {
        final Iterator<Map<String, Object>> it = (sql.contains ("SSA_QUOTA") ? Arrays.asList (quota)
            : sql.startsWith ("select 'vms'") ? vms : sql.startsWith ("select t.target_guid,  req.request_id") ? DISKS
            : Collections.<Map<String, Object>> emptyList ()).iterator ();
        final Object[] cur = new Object[2];
        return proxy (ResultSet.class, (p, m, a) -> {
            String n = m.getName ();
            if (n.equals ("next")) return it.hasNext () && (cur[0] = it.next ()) != null;
            if (n.equals ("wasNull")) return cur[1] == null;
            if (!n.startsWith ("get")) return null;
            Object v = cur[1] = ((Map<?, ?>) cur[0]).get (((String) a[0]).toLowerCase ());
            if (n.equals ("getLong")) return v == null ? 0L : ((Number) v).longValue ();
            if (n.equals ("getInt")) return v == null ? 0 : ((Number) v).intValue ();
            if (n.equals ("getDouble")) return v == null ? 0.0 : ((Number) v).doubleValue ();
            return v;
        });
    }

    @BeforeClass
    public static void contexts ()
    {
        final Connection conn = proxy (Connection.class, (p, m, a) -> m.getName ().equals ("prepareStatement")
            ? proxy (PreparedStatement.class, (p2, m2, a2) -> m2.getName ().equals ("executeQuery") ? rows ((String) a[0]) : null) : null);
        EMExecutionContext.setConnection (conn);
    }

    @AfterClass
    public static void clear () { EMExecutionContext.setConnection (null); }

    @After
    public void roleQuota () { quota = ROLE_QUOTA; }

    private static void request (int newVms, int cpus, int memMb) throws QuotaException
    {
        request (newVms, cpus, memMb, new Storage ());
    }

    private static void request (final int newVms, final int cpus, final int memMb, final Storage disks) throws QuotaException
    {
        vms = Arrays.asList (vm (1, 10, 2, 1024), vm (5, 8, 4, 2048), vm (12, 20, 2, 1024));
        new QuotaManager ().validateResourceRequest ("alice", new ResourceUsageSummary () {
            public Integer getNumGuestVMs () { return newVms; }
            public Integer getNumCPUs () { return cpus; }
            public Integer getAmtMemory () { return memMb; }
            public Storage getStorage () { return disks; }
        }, new java.util.Date (T0), new java.util.Date (T0 + 30 * DAY));
    }

    private static Storage disk (boolean shared, String uuid, double mb)
    {
        Storage s = new Storage ();
        s.addStorage (shared, uuid, mb);
        return s;
    }

    /** With no quota mapped to the user's roles the query gives nulls, which set no limit. */
    @Test
    public void userWithoutQuotaIsNotLimited () throws Exception
    {
        quota = row ("no_of_vms", null, "no_of_cpus", null, "tot_memory", null, "tot_l_storage", null,
            "tot_a_storage", null, "tot_s_storage", null, "is_save_to_swlib", null);
        request (4, 16, 8192);
    }

    /** Overlapping VMs peak at 2 VMs, 6 CPUs and 3 GB, so one more VM with 2 CPUs and 1 GB lands exactly on the quota. */
    @Test
    public void requestFittingThePeakPasses () throws Exception
    {
        request (1, 2, 1024);
    }

    @Test
    public void requestOverThePeakNamesTheExceededResources () throws Exception
    {
        try {
            request (2, 3, 1024);
            fail ();
        } catch (QuotaException e) {
            assertArrayEquals (new int[] { QuotaException.CPU_RESOURCE, QuotaException.VM_RESOURCE }, e.getProblemResources ());
        }
        try {
            request (1, 2, 1025);
            fail ();
        } catch (QuotaException e) {
            assertArrayEquals (new int[] { QuotaException.MEMORY_RESOURCE }, e.getProblemResources ());
        }
    }

    /** The overlapping VMs use 8 GB of the 10 GB storage quota; a disk already counted (same UUID) adds nothing. */
    @Test
    public void storageOverTheQuotaIsRefused () throws Exception
    {
        request (1, 2, 1024, disk (false, "new_disk_0", 2048));
        request (1, 2, 1024, disk (true, "D1", 4096));
        try {
            request (1, 2, 1024, disk (false, "new_disk_0", 2049));
            fail ();
        } catch (QuotaException e) {
            assertArrayEquals (new int[] { QuotaException.STORAGE_RESOURCE }, e.getProblemResources ());
        }
    }
}
