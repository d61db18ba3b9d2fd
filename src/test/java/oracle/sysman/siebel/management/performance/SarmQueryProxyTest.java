package oracle.sysman.siebel.management.performance;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import oracle.sysman.siebel.management.util.cmdinvoker.CmdInvokerMBean;
import oracle.sysman.siebel.management.util.jmxwrapper.CompositeData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SarmQueryProxyTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder ();

    /** An enterprise application server install whose bin/sarmquery prints its arguments. */
    private File install () throws Exception
    {
        File siebsrvr = tmp.newFolder ("app1", "siebsrvr");
        File bin = new File (siebsrvr, "bin");
        bin.mkdir ();
        Files.write (new File (siebsrvr, "siebenv.sh").toPath (), "APP_LANGUAGE=enu; export APP_LANGUAGE\n".getBytes ());
        File sarm = new File (bin, "sarmquery");
        Files.write (sarm.toPath (), "#!/bin/sh\necho \"$@\"\n".getBytes ());
        sarm.setExecutable (true);
        return siebsrvr;
    }

    @Test
    public void fileOptionGivenTwiceIsDropped () throws Exception
    {
        SarmQueryProxy proxy = new SarmQueryProxy ("ent1", "srv1", install ().getPath (), null, tmp.getRoot ().getPath ());

        CompositeData r = proxy.runSarmQuery (new String[] { "", "", "-file", "a.sarm", "-quiet", "-file", "b.sarm" });

        assertEquals ("a.sarm -quiet\n", r.get (CmdInvokerMBean.OUTPUT_BUFFER));
    }
}
