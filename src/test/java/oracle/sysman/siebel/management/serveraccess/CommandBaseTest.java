package oracle.sysman.siebel.management.serveraccess;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import oracle.sysman.siebel.management.util.cmdinvoker.CmdInvoker;
import oracle.sysman.siebel.management.util.cmdinvoker.CmdInvokerMBean;
import oracle.sysman.siebel.management.util.jmxwrapper.CompositeData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CommandBaseTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder ();

    /** The built command sources siebenv.sh of the install dir and then runs the arguments as given. */
    @Test
    public void commandRunsInTheSuiteEnvironment () throws Exception
    {
        File siebsrvr = tmp.newFolder ("app1", "siebsrvr");
        new File (siebsrvr, "bin").mkdir ();
        Files.write (new File (siebsrvr, "siebenv.sh").toPath (), "APP_ROOT=/opt/app1; export APP_ROOT\n".getBytes ());

        String[] cmd = CommandBase.getCmd (siebsrvr.getPath () + "/bin/",
                                           new String[] { "/bin/sh", "-c", "echo \"$APP_ROOT\" it\\'s" });
        assertEquals ("/bin/sh", cmd[0]);
        assertEquals ("-c", cmd[1]);

        CmdInvoker inv = CmdInvoker.getInstance ();
        CompositeData r = inv.start (inv.createSession (cmd, null, null));
        assertEquals (Integer.valueOf (0), r.get (CmdInvokerMBean.EXIT_VALUE));
        assertEquals ("/opt/app1 it's\n", r.get (CmdInvokerMBean.OUTPUT_BUFFER));
    }

    /** An install dir below siebsrvr that does not hold siebenv.sh itself gets the one of siebsrvr. */
    @Test
    public void environmentScriptIsSearchedFromSiebsrvr () throws Exception
    {
        File siebsrvr = tmp.newFolder ("app1", "siebsrvr");
        File lib = new File (siebsrvr, "lib/sub");
        lib.mkdirs ();
        Files.write (new File (siebsrvr, "siebenv.sh").toPath (), "APP_ROOT=/opt/app1; export APP_ROOT\n".getBytes ());

        String[] cmd = CommandBase.getCmd (lib.getPath (), new String[] { "/bin/sh", "-c", "echo \"$APP_ROOT\"" });

        CmdInvoker inv = CmdInvoker.getInstance ();
        CompositeData r = inv.start (inv.createSession (cmd, null, null));
        assertEquals ("/opt/app1\n", r.get (CmdInvokerMBean.OUTPUT_BUFFER));
    }
}
