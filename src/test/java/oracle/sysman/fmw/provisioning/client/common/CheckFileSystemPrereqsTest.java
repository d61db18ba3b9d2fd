package oracle.sysman.fmw.provisioning.client.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningInputParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Destination file-system prerequisites, run as the operation dispatcher runs them (input parsed
 * from the command line, validateInput reads workDir/fmwconfig.properties, execute). Without an
 * installer installation under EMDROOT the step reports that and ends "Partially Failed".
 */
public class CheckFileSystemPrereqsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String out;

    private int run(File domain, String... flags) throws Exception {
        File work = tmp.newFolder();
        String cfg = "CREATE_DOMAIN=true\nDOMAIN_HOME=" + domain + "\nAPPLICATIONS_HOME=" + domain + "_apps\nDOMAIN_SIZE=1000\n" +
                     "JAVA_HOME=" + System.getProperty("java.home") + "\nCREATE_MW_HOME=false\nMIDDLEWARE_HOME=/u01/mw\n";
        Files.write(new File(work, "fmwconfig.properties").toPath(), cfg.getBytes(StandardCharsets.UTF_8));
        String[] args = new String[3 + flags.length];
        args[0] = "checkFileSystemPrereqs";
        args[1] = "-workDir";
        args[2] = work.getPath();
        System.arraycopy(flags, 0, args, 3, flags.length);
        CheckFileSystemPrereqs op = new CheckFileSystemPrereqs();
        op.setFmwprovInput(new FmwProvisioningInputParser(args).parse());
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        try {
            op.validateInput();
            return op.execute();
        } finally {
            System.setOut(old);
            out = new String(buf.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void newDomainLocationPassesItsChecks() throws Exception {
        assertEquals(out, 1, run(new File(tmp.getRoot(), "domain")));
        assertTrue(out, out.contains("Work directory check: Passed"));
        assertTrue(out, out.contains("Skipping middleware home checks as no middleware home is required."));
        assertTrue(out, out.contains("Domain home checks: Passed"));
        assertTrue(out, out.contains("Required space for the Domain directory"));
        // the only listed failure is the missing installer libraries
        assertTrue(out, out.contains("Failed file system prerequisite checks:\n  - ERROR: Unable to locate OUI libraries at "));
        assertTrue(out, out.contains("Overall status of file system prerequisites checks: Partially Failed."));
    }

    @Test
    public void nonEmptyDomainHomeIsListedAsFailure() throws Exception {
        File domain = tmp.newFolder("used");
        new File(domain, "leftover.txt").createNewFile();
        assertEquals(1, run(domain));
        assertTrue(out, out.contains("Domain home checks: Failed"));
        assertTrue(out, out.contains("  - Domain home is not empty. Provide an empty or new directory location."));
    }

    @Test
    public void scaleupNeedsAnExistingDomainConfig() throws Exception {
        File domain = tmp.newFolder("scaled");
        assertEquals(1, run(domain, "-scaleup"));
        assertTrue(out, out.contains("is not a valid domain home"));
        new File(domain, "config").mkdirs();
        new File(domain, "config/config.xml").createNewFile();
        run(domain, "-scaleup");
        assertTrue(out, out.contains("Domain Configuration file found: "));
    }
}
