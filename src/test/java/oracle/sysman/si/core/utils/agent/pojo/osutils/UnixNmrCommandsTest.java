package oracle.sysman.si.core.utils.agent.pojo.osutils;

import static org.junit.Assert.*;
import static org.junit.Assume.*;

import oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.NmrException;

import org.junit.Test;

public class UnixNmrCommandsTest
{
    /** The HMP check of UnixOperatingSystemUtils.checkHmpIpmitool: ipmitool plus the cli version probe. */
    private static final String CHECK_HMP_CLI = " sunoem cli \" version \"";

    private static boolean nmrConfigured ()
    {
        return System.getenv ("EMD_SBINDIR") != null || System.getenv ("SBINDIR") != null;
    }

    @Test
    public void hmpVersionProbeMapsToItsMacro ()
    {
        assumeTrue (nmrConfigured ());
        String[] local = UnixNmrCommands.getIpmitoolNmrCommand ("local", "/usr/bin/ipmitool" + CHECK_HMP_CLI, null);
        assertEquals ("/usr/bin/ipmitool sunoem cli \" version \" ", local[0]);
        assertTrue (local[1], local[1].contains (" HMP_CLI_VERSION_LINUX "));

        // the hmp scheme skips the "show" template that shares the prefix
        String[] hmp = UnixNmrCommands.getIpmitoolNmrCommand ("hmp", "/opt/ipmitool/bin/ipmitool", CHECK_HMP_CLI);
        assertTrue (hmp[1], hmp[1].contains (" HMP_CLI_VERSION_SOLARIS "));
    }

    @Test
    public void withoutNmrEnvironmentNoMacroIsBuilt ()
    {
        assumeFalse (nmrConfigured ());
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

    @Test
    public void remoteSchemesRunTheCommandAsGiven ()
    {
        assertArrayEquals (new String[] { "/usr/bin/ipmitool fru print", null },
                           UnixNmrCommands.getIpmitoolNmrCommand ("ssh", "/usr/bin/ipmitool", "fru print"));
        assertArrayEquals (new String[] { "/usr/bin/ipmitool", null },
                           UnixNmrCommands.getIpmitoolNmrCommand (null, "/usr/bin/ipmitool", null));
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
