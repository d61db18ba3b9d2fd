package oracle.sysman.siebel.management.performance;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class SarmQueryTest
{
    private static File root;
    private static File siebsrvr;

    /** An enterprise application server install whose bin/sarmquery prints a CPU histogram (or an error for user "bad"). */
    @BeforeClass
    public static void install () throws Exception
    {
        root = Files.createTempDirectory ("perf").toFile ();
        siebsrvr = new File (root, "siebsrvr");
        File bin = new File (siebsrvr, "bin");
        bin.mkdirs ();
        Files.write (new File (siebsrvr, "siebenv.sh").toPath (), "APP_LANGUAGE=enu; export APP_LANGUAGE\n".getBytes ());
        File sarm = new File (bin, "sarmquery");
        Files.write (sarm.toPath (), ("#!/bin/sh\n"
            + "echo \"$@\" > \"" + root + "/args\"\n"
            + "case \"$*\" in *bad*) echo 'sarmquery: no matching data' >&2; exit 1;; esac\n"
            + "echo 'CPU Time (ms),Percent,Count'\n"
            + "echo '<=50,60.0,120'\n"
            + "echo '50~100,30.0,60'\n"
            + "echo '>100,10.0,20'\n").getBytes ());
        sarm.setExecutable (true);
    }

    @AfterClass
    public static void remove () throws Exception
    {
        for (File f : new File[] { new File (root, "args"), new File (siebsrvr, "bin/sarmquery"), new File (siebsrvr, "bin"),
                                   new File (siebsrvr, "siebenv.sh"), siebsrvr, root })
            f.delete ();
    }

    private static QueryCpuDistribution query ()
    {
        return new QueryCpuDistribution ("ent1", "srv1", siebsrvr.getPath (), null, root.getPath () + "/log");
    }

    @Test
    public void cpuDistributionFromSarmquery () throws Exception
    {
        Filter filter = new Filter ();
        PerfData[] data = query ().execute (filter);

        assertEquals (3, data.length);
        CpuDistributionData first = (CpuDistributionData) data[0];
        assertEquals ("<= 0.05", first.getLabel ());
        assertEquals ("<=50", first.getOriginalLabel ());
        assertEquals (120, first.getCount ());
        assertEquals ("0.05 ~ 0.1", ((DistributionData) data[1]).getLabel ());
        assertEquals ("> 0.1", ((DistributionData) data[2]).getLabel ());

        String args = new String (Files.readAllBytes (new File (root, "args").toPath ())).trim ();
        assertTrue (args, args.startsWith (root.getPath () + "/log -quiet -config datalimit="));
        assertTrue (args, args.endsWith ("-histogram cputime=50,100,200,500,1000,3000,5000 -output pctcount=stdout.csv"));
    }

    @Test
    public void minimumResponseTimeWithZeroMaximumSelectsFromTheMinimum () throws Exception
    {
        Filter filter = new Filter ();
        filter.setResponseTime (100, 0);

        String args = String.join (" ", query ().getFullCmdArgs (filter));
        assertTrue (args, args.contains (" -select resptime=100 "));
    }

    @Test
    public void fileOptionGivenTwiceIsDropped () throws Exception
    {
        new SarmQueryProxy ("ent1", "srv1", siebsrvr.getPath (), null, root.getPath () + "/log")
            .runSarmQuery (new String[] { "", "", "-file", "a.sarm", "-quiet", "-file", "b.sarm" });

        assertEquals ("a.sarm -quiet", new String (Files.readAllBytes (new File (root, "args").toPath ())).trim ());
    }

    @Test (expected = PerfProxySystemException.class)
    public void sarmqueryErrorOutputFailsTheQuery () throws Exception
    {
        Filter filter = new Filter ();
        filter.setUserName ("bad");
        query ().execute (filter);
    }

    @Test
    public void csvFieldsMayBeQuoted ()
    {
        assertArrayEquals (new String[] { "a,b", "x", "say \"hi\"", "" },
                           new CSVParser ().parse ("\"a,b\",x,\"say \"\"hi\"\"\","));
    }
}
