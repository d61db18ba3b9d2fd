package oracle.sysman.si.extension.model.virt.platform.threadallocation;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class BoardTest
{
    /** A CPU of {@code cores} cores with 8 threads each, as the LDOM delegate builds it. */
    private static CPU cpu (int id, int cores, int enabled)
    {
        List<Core> list = new ArrayList<> ();
        for (int i = 0; i < cores; i++)
        {
            List<Thread> threads = new ArrayList<> ();
            for (int j = 0; j < 8; j++)
                threads.add (new Thread (j));
            list.add (new Core (i, threads));
        }
        return new CPU (id, list, enabled);
    }

    @Test
    public void ldomCoresAndThreadsLandOnTheBoard ()
    {
        Board board = new Board ();
        board.add (cpu (1, 8, 8)); // added out of order: the board sorts by id
        board.add (cpu (0, 8, 8));
        assertEquals (0, board.get (0).getId ());
        assertTrue (board.isLDOMIdMappingDoable ());

        Core core = board.allocateCoreTo (10, "primary");
        assertSame (board.get (1).getCores ().get (2), core);
        for (Thread t : core.getThreads ())
            assertEquals (Arrays.asList ("primary"), t.getGuestNames ());

        Thread thread = board.allocateThreadTo (8 * 8 + 3, "guest1"); // CPU 1, core 0, thread 3
        assertSame (board.get (1).getCores ().get (0).getThreads ().get (3), thread);
        board.allocateThreadTo (8 * 8 + 4, "guest1");
        board.allocateThreadTo (8 * 8 + 5, "guest2");

        assertNull (board.allocateCoreTo (16, "x"));
        assertNull (board.allocateThreadTo (128, "x"));
        assertEquals (1f, board.get (0).getFreePercentage (), 1e-6);
        assertEquals ((8 * 8 - 8 - 3) / 64f, board.get (1).getFreePercentage (), 1e-6);

        List<ThreadGroup> groups = board.get (1).getCores ().get (0).getThreadGroups ();
        assertEquals (3, groups.size ());
        int g1 = 0, g2 = 0, free = 0;
        for (ThreadGroup g : groups)
        {
            if ("guest1".equals (g.getGuestName ())) g1 = g.getThreadCount ();
            else if ("guest2".equals (g.getGuestName ())) g2 = g.getThreadCount ();
            else if (g.getGuestName () == null) free = g.getThreadCount ();
        }
        assertEquals (2, g1);
        assertEquals (1, g2);
        assertEquals (5, free);
        assertNull (groups.get (groups.size () - 1).getGuestName ()); // free threads come last
    }

    @Test
    public void idMappingNeedsContiguousIdsAndNoDisabledCore ()
    {
        Board gap = new Board ();
        gap.add (cpu (0, 8, 8));
        gap.add (cpu (2, 8, 8));
        assertFalse (gap.isLDOMIdMappingDoable ());

        Board disabled = new Board ();
        disabled.add (cpu (0, 8, 7));
        assertFalse (disabled.isLDOMIdMappingDoable ());

        assertTrue (new Board ().isLDOMIdMappingDoable ());
    }

    @Test
    public void sharedThreadCountsForEachGuest ()
    {
        Core core = cpu (0, 1, 1).getCores ().get (0);
        core.allocateThreadTo (0, "a");
        core.allocateThreadTo (0, "b");
        assertNull (core.allocateThreadTo (8, "c"));
        assertEquals (7 / 8f, core.getFreePercentage (), 1e-6);
        assertEquals (3, core.getThreadGroups ().size ());
    }
}
