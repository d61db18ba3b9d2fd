package oracle.sysman.fmw.patching.client.common;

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
 * Host-side patching prerequisite step, run as the operation dispatcher runs it: input parsed
 * from the command line, validateInput (reads workDir/fmwconfig.properties), execute.
 */
public class CheckFileSystemPrereqsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String out;

    private int run(String oracleHome, String patchSize) throws Exception {
        File work = tmp.newFolder();
        Files.write(new File(work, "fmwconfig.properties").toPath(),
                    ("D1_ORACLE_HOME_LOC=" + oracleHome + "\nPATCH_SIZE=" + patchSize + "\n").getBytes(StandardCharsets.UTF_8));
        CheckFileSystemPrereqs op = new CheckFileSystemPrereqs();
        op.setFmwprovInput(new FmwProvisioningInputParser(
            new String[] {"checkFileSystemPrereqs", "-workDir", work.getPath(), "-domainTarget", "D1"}).parse());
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
    public void writableHomeAndEnoughSpacePass() throws Exception {
        String oh = tmp.newFolder("oh").getPath();
        assertEquals(out, 0, run(oh, "1024"));
        assertTrue(out, out.contains("ORACLE HOME: " + oh));
        assertTrue(out, out.contains("Read, Write and Execute permissions for the Oracle home directory are correct."));
        assertTrue(out, out.contains("Required space for the working directory"));
        assertTrue(out, out.contains("Working Directory space checks passed"));
    }

    @Test
    public void missingHomeOrTooLittleSpaceFail() throws Exception {
        assertEquals(1, run(new File(tmp.getRoot(), "nohome").getPath(), "1024"));
        assertTrue(out, out.contains("User doesn't have read, write or execute permission to the Oracle home directory"));
        // four times the patch size is needed in the work directory
        assertEquals(1, run(tmp.newFolder("oh2").getPath(), String.valueOf(Long.MAX_VALUE / 4)));
        assertTrue(out, out.contains("Check failed."));
        assertTrue(out, out.contains("Working Directory space checks failed"));
    }
}
