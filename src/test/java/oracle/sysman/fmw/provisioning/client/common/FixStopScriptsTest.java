package oracle.sysman.fmw.provisioning.client.common;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningInputParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Stop scripts are pointed at the configured admin URL, run as the operation dispatcher runs it.
 * The working directory is a temporary folder, as the agent's job folder would be.
 */
public class FixStopScriptsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void adminUrlWithHyphenatedHostIsReplaced() throws Exception {
        File work = tmp.newFolder("work");
        File bin = tmp.newFolder("domain", "bin");
        String cfg = "DOMAIN_HOME=" + bin.getParent() + "\nADMIN_SERVER_LISTEN_ADDRESS=new-admin.example.com\n"
                     + "ADMIN_SERVER_LISTEN_PORT=7101\nADMIN_SERVER_NAME=AdminServer\nADMIN_PROTOCOL=t3\n";
        Files.write(new File(work, "fmwconfig.properties").toPath(), cfg.getBytes(StandardCharsets.UTF_8));
        String ext = File.separatorChar == '\\' ? "cmd" : "sh";
        for (String script : new String[] {"stopWebLogic", "stopManagedWebLogic"}) {
            Files.write(new File(bin, script + "." + ext).toPath(),
                        "ADMIN_URL=\"t3://old-admin.example.com:7001\"\n".getBytes(StandardCharsets.UTF_8));
        }
        Files.write(new File(bin, "setDomainEnv." + ext).toPath(), "SERVER_NAME=\"ms1\"\n".getBytes(StandardCharsets.UTF_8));

        String userDir = System.getProperty("user.dir");
        System.setProperty("user.dir", tmp.getRoot().getPath());
        try {
            FixStopScripts op = new FixStopScripts();
            op.setFmwprovInput(new FmwProvisioningInputParser(new String[] {"fixStopScripts", "-workDir", work.getPath()}).parse());
            op.validateInput();
            op.execute();
        } catch (IOException noAgentPerl) {
            // the closing log association runs the agent's perl, which a test host lacks
        } finally {
            System.setProperty("user.dir", userDir);
        }
        for (String script : new String[] {"stopWebLogic", "stopManagedWebLogic"}) {
            assertEquals("ADMIN_URL=\"t3://new-admin.example.com:7101\"",
                         new String(Files.readAllBytes(new File(bin, script + "." + ext).toPath()), StandardCharsets.UTF_8));
        }
    }
}
