package oracle.sysman.fmw.patching.client.opatchauto.apply;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningInputParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * opatchauto apply for one domain target, run as the operation dispatcher runs it. The Oracle home
 * holds no OPatch, so opatchauto fails and writes no logs.
 */
public class ApplyOpatchAutoDefaultTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void emptySessionFileFromEarlierRunAppliesAgain() throws Exception {
        File work = tmp.newFolder("work");
        String cfg = "d1_ORACLE_HOME_LOC=" + tmp.newFolder("oh").getPath() + "\nd1_DOMAIN_HOME=/u01/domains/d1\n"
                     + "d1_NM_LISTEN_ADDRESS_FOR_ADMINSERVER=host1\nd1_ADMIN_SERVER_LISTEN_PORT=7001\n"
                     + "HOST_CREDS=host1:cred1\nPATCH_DIR=" + work.getPath() + "/patches/\nWALLET_PASSWORD=pw\n";
        Files.write(new File(work, "fmwconfig.properties").toPath(), cfg.getBytes(StandardCharsets.UTF_8));
        // the earlier fresh apply found no session id and saved an empty session file
        new File(work, "d1").mkdirs();
        new File(work, "d1/sessionid.txt").createNewFile();

        String userDir = System.getProperty("user.dir");
        System.setProperty("user.dir", tmp.getRoot().getPath());
        ApplyOpatchAutoDefault op = new ApplyOpatchAutoDefault();
        op.setFmwprovInput(new FmwProvisioningInputParser(new String[] {
            "applyOpatchAutoDefault", "-workDir", work.getPath() + File.separator, "-domainTarget", "d1"}).parse());
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        try {
            op.validateInput();
            op.execute();
        } catch (IOException noAgentPerl) {
            // the closing log association runs the agent's perl, which a test host lacks
        } finally {
            System.setOut(old);
            System.setProperty("user.dir", userDir);
        }
        String out = new String(buf.toByteArray(), StandardCharsets.UTF_8);
        assertTrue(out, out.contains("opatchauto apply -phBaseDir " + work.getPath() + "/patches/d1 -instance /u01/domains/d1"));
        assertTrue(out, out.contains("Session id is "));
    }
}
