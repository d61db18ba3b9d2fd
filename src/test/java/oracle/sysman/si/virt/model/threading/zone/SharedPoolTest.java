package oracle.sysman.si.virt.model.threading.zone;

import static org.junit.Assert.*;

import org.junit.Test;

public class SharedPoolTest
{
    private static SharedPool.Builder defaultPool ()
    {
        return SharedPool.Builder.name (SharedPool.DEFAULT_SHARED_POOLNAME)
            .sharedBy ("host1_z1", "z1", "RUNNING", 2, null)
            .sharedBy ("host1_z2", "z2", "RUNNING", 3, 50)
            .sharedBy ("host1_z3", "z3", "RUNNING", 5, null)
            .sharedBy ("host1_z4", "z4", "STOPPED", 10, null);
    }

    @Test
    public void guaranteedShareOfRunningZones ()
    {
        SharedPool.Builder b = defaultPool ().cpuRange (2, 8).currentCpus (6);
        assertTrue (b.isPsetAssociated ());
        SharedPool pool = b.build ();

        assertTrue (pool.isDefaultShared ());
        assertEquals (20d, pool.getGuaranteedPoolPercentage ("z1"), 1e-9);
        assertEquals (30d, pool.getGuaranteedPoolPercentage ("z2"), 1e-9);
        assertEquals (50d, pool.getGuaranteedPoolPercentage ("z3"), 1e-9);
        assertEquals (0d, pool.getGuaranteedPoolPercentage ("z4"), 1e-9);
        assertEquals (0d, pool.getGuaranteedPoolPercentage ("nosuchzone"), 1e-9);
        assertEquals (20, pool.getTotalCfgCpuShares ());
        assertEquals (3, pool.getRunningZoneCount ());
        assertTrue (pool.getSharedBy ("z2").isCapped ());
        assertFalse (pool.getSharedBy ("z1").isCapped ());
        assertTrue (pool.isHosting ("host1_z4"));
        assertFalse (pool.isHosting ("z4"));
        assertTrue (pool.isAllocated ());
        assertEquals ("2-8 default shared vCPU", pool.configuration (SharedPool.DEFAULT_SHARED_POOLNAME));
    }

    @Test
    public void noRunningZoneGivesZeroAndUnrangedPoolHasNoConfiguration ()
    {
        SharedPool pool = SharedPool.Builder.name ("p1")
            .sharedBy ("t1", "a", "STOPPED", 1, null)
            .sharedBy ("t2", "b", "running", 1, null) // states are matched case-sensitively
            .build ();
        assertEquals (0, pool.getRunningZoneCount ());
        assertEquals (0d, pool.getGuaranteedPoolPercentage ("b"), 1e-9);
        assertFalse (pool.isDefaultShared ());
        assertFalse (pool.isRanged ());
        assertFalse (pool.isAllocated ());
        assertEquals ("", pool.configuration ("p1"));
    }

    @Test
    public void zeroSharesCountAsOne ()
    {
        SharedPool pool = SharedPool.Builder.name ("p").sharedBy ("t1", "a", "RUNNING", 0, null)
            .sharedBy ("t2", "b", "RUNNING", 3, null).build ();
        assertEquals (25d, pool.getGuaranteedPoolPercentage ("a"), 1e-9);
    }

    @Test
    public void badValuesAreRejected ()
    {
        assertRejected (() -> SharedPool.Builder.name ("p").cpuRange (4, 2));
        assertRejected (() -> SharedPool.Builder.name ("p").cpuRange (0, 0));
        assertRejected (() -> SharedPool.Builder.name ("p").currentCpus (-1));
        assertRejected (() -> SharedPool.Builder.name ("p").sharedBy ("t", "z", "RUNNING", 1, 0));
        assertRejected (() -> new SharedBy ("t", "z", "RUNNING", 1, -2));
        assertRejected (() -> DedicatedPool.Builder.to ("z", "RUNNING", "t").cpuRange (-1, 2));
    }

    @Test
    public void dedicatedPoolByRangeOrByIds ()
    {
        DedicatedPool ranged = DedicatedPool.Builder.to ("z1", "RUNNING", "host1_z1")
            .coreId (1).cpuRange (4, 4).currentCpus (4).build ();
        assertTrue (ranged.isRanged ());
        assertNull (ranged.coreIds); // the range wins over ids
        assertTrue (ranged.isRunningZone ());
        assertTrue (ranged.isHosting ("host1_z1"));
        assertEquals ("4 dedicated vCPU", ranged.configuration ("dedicated"));

        DedicatedPool byIds = DedicatedPool.Builder.to ("z2", null, "host1_z2")
            .socketId (0).coreId (3).coreId (5).cpuId (8).build ();
        assertFalse (byIds.isRanged ());
        assertFalse (byIds.isAllocated ());
        assertEquals (ZoneState.UNKNOWN, byIds.zoneState);
        assertEquals ("1 d socket: [0]2 d cores: [3, 5]1 d thread: [8]", byIds.configuration ("d"));
    }

    private static void assertRejected (Runnable r)
    {
        try
        {
            r.run ();
            fail ("accepted");
        }
        catch (IllegalArgumentException expected)
        {
        }
    }
}
