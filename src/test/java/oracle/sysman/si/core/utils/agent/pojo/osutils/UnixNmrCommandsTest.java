package oracle.sysman.si.core.utils.agent.pojo.osutils;

import static org.junit.Assert.*;

import java.io.File;
import java.io.InputStream;

import oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.NmrException;

import org.junit.Test;

/** The test run gives EMD_SBINDIR (pom.xml); the case without it runs in a JVM started without it. */
public class UnixNmrCommandsTest
{
    /** The HMP check of UnixOperatingSystemUtils.checkHmpIpmitool: ipmitool plus the cli version probe. */
    private static final String CHECK_HMP_CLI = " sunoem cli \" version \"";

    @Test
    public void hmpVersionProbeMapsToItsMacro ()
    {
        String[] local = UnixNmrCommands.getIpmitoolNmrCommand ("local", "/usr/bin/ipmitool" + CHECK_HMP_CLI, null);
        assertEquals ("/usr/bin/ipmitool sunoem cli \" version \" ", local[0]);
        assertTrue (local[1], local[1].contains (" HMP_CLI_VERSION_LINUX "));

        // the hmp scheme skips the "show" template that shares the prefix
        String[] hmp = UnixNmrCommands.getIpmitoolNmrCommand ("hmp", "/opt/ipmitool/bin/ipmitool", CHECK_HMP_CLI);
        assertTrue (hmp[1], hmp[1].contains (" HMP_CLI_VERSION_SOLARIS "));
    }

    /** Locally "fru print" runs the fru macro, and the aggregation listing with modes runs its own macro. */
    @Test
    public void subcommandAndModeListingRunTheirOwnMacros ()
    {
        String[] fru = UnixNmrCommands.getIpmitoolNmrCommand ("local", "/usr/bin/ipmitool", "fru print");
        assertTrue (fru[1], fru[1].contains (" IPMITOOL_FRU_LINUX "));
        String[] mode = UnixNmrCommands.getNmrCommand ("DLADM_SHOW_AGGR_P_MODE").makeCommands (null);
        assertTrue (mode[1], mode[1].contains (" DLADM_SHOW_AGGR_P_MODE "));
    }

    @Test
    public void withoutNmrEnvironmentNoMacroIsBuilt () throws Exception
    {
        ProcessBuilder pb = new ProcessBuilder (new File (System.getProperty ("java.home"), "bin/java").getPath (),
            "-cp", System.getProperty ("java.class.path"), "org.junit.runner.JUnitCore", WithoutNmrEnvironment.class.getName ());
        pb.environment ().remove ("EMD_SBINDIR");
        pb.environment ().remove ("SBINDIR");
        Process p = pb.redirectErrorStream (true).start ();
        StringBuilder out = new StringBuilder ();
        try (InputStream in = p.getInputStream ())
        {
            for (int c; (c = in.read ()) >= 0; ) out.append ((char) c);
        }
        assertEquals (out.toString (), 0, p.waitFor ());
    }

    /** Run by withoutNmrEnvironmentNoMacroIsBuilt in a JVM without EMD_SBINDIR and SBINDIR. */
    public static class WithoutNmrEnvironment
    {
        @Test
        public void noMacroIsBuilt ()
        {
            try
            {
                UnixNmrCommands.getIpmitoolNmrCommand ("local", "/usr/bin/ipmitool" + CHECK_HMP_CLI, null);
                fail ("macro built without EMD_SBINDIR/SBINDIR");
            }
            catch (NmrException expected)
            {
                assertEquals ("EMD_SBINDIR or SBINDIR environment not configured", expected.getMessage ());
            }
        }
    }

    @Test
    public void remoteSchemesRunTheCommandAsGiven ()
    {
        assertArrayEquals (new String[] { "/usr/bin/ipmitool fru print", null },
                           UnixNmrCommands.getIpmitoolNmrCommand ("ssh", "/usr/bin/ipmitool", "fru print"));
        assertArrayEquals (new String[] { "/usr/bin/ipmitool", null },
                           UnixNmrCommands.getIpmitoolNmrCommand (null, "/usr/bin/ipmitool", null));
    }

    /** Remote: the macro is run through the remote agent's nmr, whose sbin the agent (not here) gives. */
    @Test
    public void remoteIpmitoolCommandAsksTheHostsAgent () throws Exception
    {
        assertArrayEquals (new String[] { "/usr/bin/ipmitool fru print", null },
                           UnixNmrCommands.getIpmitoolRemoteNmrCommand ("ssh", "/usr/bin/ipmitool", "fru print", "host1"));
        try
        {
            UnixNmrCommands.getIpmitoolRemoteNmrCommand ("local", "/usr/bin/ipmitool" + CHECK_HMP_CLI, null, "host1");
            fail ("remote macro built without the remote agent");
        }
        catch (oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException expected)
        {
            assertEquals ("Could not obtain sbin directory for remote agent : host1", expected.getMessage ());
        }
    }

    @Test
    public void macroLookup ()
    {
        assertEquals ("/usr/bin/ipmitool fru print", UnixNmrCommands.getNmrCommand ("IPMITOOL_FRU_LINUX").getCmd ());
        try
        {
            UnixNmrCommands.getNmrCommand ("NO_SUCH_MACRO");
            fail ("unknown macro found");
        }
        catch (NmrException expected)
        {
        }
        try
        {
            UnixNmrCommands.getIpmitoolNmrCommand ("sudo", "/usr/bin/nosuchtool", null);
            fail ("unknown command mapped");
        }
        catch (NmrException expected)
        {
        }
    }
}
