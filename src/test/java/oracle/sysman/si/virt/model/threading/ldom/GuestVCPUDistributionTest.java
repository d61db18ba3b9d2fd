package oracle.sysman.si.virt.model.threading.ldom;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class GuestVCPUDistributionTest
{
    /** One CMIOU, one T7 processor with two cores: core 0 owned by primary, core 1 shared by two guests. */
    private static CMIOU<Processor> board (ProcessorSpecification spec)
    {
        CMIOU<Processor> cmiou = new CMIOU<> ("/SYS/CMIOU0");
        Processor proc = cmiou.add (new Processor (0));
        proc.add (new Core (0)).add (new Guest ("primary", spec.threadPerCore, true));
        Core shared = proc.add (new Core (1));
        shared.add (new Guest ("ldg1", 2, false));
        shared.add (new Guest ("ldg2", 2, false));
        assertSame (shared, proc.add (new Core (1)));            // the known core is kept
        assertEquals (2, shared.add (new Guest ("ldg1", 5, false)).threadCount);
        return cmiou;
    }

    @Test
    public void guestPlacementIsWalkedAndUsageComputed ()
    {
        ProcessorSpecification spec = new ProcessorSpecification ("server1", "SPARC-T7", 32);
        assertEquals (8, spec.threadPerCore);
        CMIOU<Processor> cmiou = board (spec);
        GuestVCPUDistribution dist = new GuestVCPUDistribution (spec, Collections.singletonList (cmiou));

        final List<String> seen = new ArrayList<> ();
        assertTrue (dist.accept (new Visitor.Void ()
        {
            @Override
            public boolean visitEnter (Core core)
            {
                seen.add ("core" + core.coreId);
                return true;
            }

            @Override
            public boolean visit (Guest guest)
            {
                seen.add (guest.name);
                return true;
            }
        }));
        assertEquals (5, seen.size ());
        assertTrue (seen.containsAll (Arrays.asList ("core0", "core1", "primary", "ldg1", "ldg2")));

        Processor proc = cmiou.pus.get (0);
        assertEquals (100, proc.cores.get (0).usage (spec.threadPerCore));
        assertEquals (50, proc.cores.get (1).usage (spec.threadPerCore));
        assertEquals (4, proc.cores.get (1).freeThreads (spec.threadPerCore));
        assertEquals (75, proc.usage (spec.threadPerCore));
        assertEquals (75, cmiou.usage (spec.threadPerCore));
    }

    @Test
    public void walkStopsWhereTheVisitorSaysSo ()
    {
        ProcessorSpecification spec = new ProcessorSpecification ("server2", "SPARC-T5", 16);
        final int[] guests = { 0 };
        new GuestVCPUDistribution (Collections.singletonList (board (spec))).accept (new Visitor.Void ()
        {
            @Override
            public boolean visit (Guest guest)
            {
                guests[0]++;
                return false;                                   // stop after the first guest of a core
            }
        });
        assertEquals (2, guests[0]);                            // one per core
    }

    @Test
    public void unknownBrandHasNoThreadCount ()
    {
        ProcessorSpecification spec = new ProcessorSpecification ("X", "cpu1", 16);
        assertEquals (-1, spec.threadPerCore);
        try
        {
            new Core (0).usage (spec.threadPerCore);
            fail ("usage with -1 threads per core");
        }
        catch (IllegalArgumentException expected)
        {
        }
        try
        {
            new ProcessorSpecification ("X", "SPARC-T7", 0);
            fail ("0 cores per processor");
        }
        catch (IllegalArgumentException expected)
        {
        }
    }
}
