package oracle.sysman.install.updates;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DownloadUpdatesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** J079.3: the support account and proxy go to the installer's update-server set-up, which answers here. */
    @Test
    public void supportConnectionIsSetUpBeforeTheDownload() throws Exception {
        File boot = tmp.newFolder("boot");
        File script = new File(tmp.newFolder("sh", "install"), "runInstaller");
        Properties saved = (Properties) System.getProperties().clone();
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            DownloadUpdates.main(new String[] { "-u", "jdoe", "-p", "pw", "-b", boot.getPath(), "-l", script.getPath() });
        } finally {
            System.setOut(out);
            System.setProperties(saved);
        }
        assertTrue(buf.toString(), buf.toString().contains("Connection successful."));
    }
}
