package oracle.sysman.fa.processcontrol.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs FusionInstanceStatusParser.main in a forked JVM (it ends with System.exit) on status and
 * start/stop logs written here, and checks its exit code and report.
 */
public class FusionInstanceStatusParserTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final String START_STOP_LOG =
        "[2024-01-01 10:00:00] FA CONTROL SCRIPT LOG FILE: /u01/logs/startstop.log\nStarting servers...\n";

    private String out;

    private File file(String name, String content) throws Exception {
        File f = tmp.newFile(name);
        Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    private String statusLog(String status) {
        return "+++ APP_HOST1 +++\n" +
               "####### Start Status of Domain1 #######\n" +
               "Status of Domain1:AdminServer is : " + status + "\n" +
               "Server_1:" + status + "\n" +
               "Server_2:" + status + "\n" +
               "####### End Status of Domain1\n" +
               "apphost1:NM:RUNNING\n";
    }

    private int run(String... args) throws Exception {
        String[] cmd = new String[args.length + 4];
        cmd[0] = new File(System.getProperty("java.home"), "bin/java").getPath();
        cmd[1] = "-cp";
        cmd[2] = System.getProperty("java.class.path");
        cmd[3] = FusionInstanceStatusParser.class.getName();
        System.arraycopy(args, 0, cmd, 4, args.length);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream()) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
        }
        int rc = p.waitFor();
        out = new String(buf.toByteArray(), StandardCharsets.UTF_8);
        return rc;
    }

    @Test
    public void startOfListedServersReportsSuccess() throws Exception {
        // Server_2 is down but not in the target list, so it is filtered out
        int rc = run("start", file("status.log", statusLog("RUNNING").replace("Server_2:RUNNING", "Server_2:SHUTDOWN")).getPath(),
                     file("ss.log", START_STOP_LOG).getPath(), "Domain1/AdminServer,Domain1/Server_1");
        assertEquals(out, 0, rc);
        assertTrue(out, out.contains("Successfully started targets on host APP_HOST1"));
        assertTrue(out, out.contains("Domain1:Server_1 --> RUNNING"));
        assertTrue(out, out.contains("NM:apphost1 --> RUNNING"));
        assertTrue(out, !out.contains("Server_2 -->"));
        assertTrue(out, out.contains("Location of log file for start operation on host APP_HOST1 :  /u01/logs/startstop.log"));
    }

    @Test
    public void startFailsOnStoppedServerOrFailureInLog() throws Exception {
        File ok = file("ok.log", statusLog("RUNNING"));
        assertEquals(6, run("start", file("down.log", statusLog("SHUTDOWN")).getPath(), file("ss.log", START_STOP_LOG).getPath()));
        assertTrue(out, out.contains("Failed to start one or more targets on host APP_HOST1"));
        assertEquals(6, run("start", ok.getPath(),
                            file("ss2.log", START_STOP_LOG + "Something went wrong\nserver X did not start\n").getPath()));
    }

    @Test
    public void stopIgnoresNodeManagerAndFailsOnRunningServer() throws Exception {
        File ss = file("ss.log", START_STOP_LOG);
        assertEquals(0, run("stop", file("down.log", statusLog("SHUTDOWN")).getPath(), ss.getPath()));
        assertTrue(out, out.contains("Successfully stopped targets on host APP_HOST1"));
        assertEquals(7, run("stop", file("up.log", statusLog("RUNNING")).getPath(), ss.getPath()));
        assertTrue(out, out.contains("Failed to shutdown one or more targets on host APP_HOST1"));
    }

    @Test
    public void stopSucceedsWhenAdminServerWasAlreadyDown() throws Exception {
        String log = statusLog("RUNNING").replace("####### End Status of Domain1\n",
            "AdminServer:AdminServer is not in running state, can not get status for other servers\n####### End Status of Domain1\n");
        assertEquals(out, 0, run("stop", file("st.log", log).getPath(), file("ss.log", START_STOP_LOG).getPath()));
    }

    @Test
    public void hostLineInStartStopLogIsPrintedWithoutMarkers() throws Exception {
        int rc = run("start", file("status.log", statusLog("RUNNING")).getPath(),
                     file("ss.log", "+++ APP_HOST2 +++\n" + START_STOP_LOG).getPath());
        assertEquals(out, 0, rc);
        assertTrue(out, out.contains("Successfully started targets on host APP_HOST2\n"));
    }

    @Test
    public void iirSectionWithoutFinalStatusStillGivesReport() throws Exception {
        String log = statusLog("RUNNING") + "Processing component : IIR\nChecking IIR\n";
        int rc = run("start", file("st.log", log).getPath(), file("ss.log", START_STOP_LOG).getPath());
        assertEquals(out, 0, rc);
        assertTrue(out, out.contains("Successfully started targets on host APP_HOST1"));
    }

    @Test
    public void emptyInputOrMissingArgumentsGiveErrorCodes() throws Exception {
        assertEquals(8, run("start", file("empty.log", "").getPath(), file("ss.log", START_STOP_LOG).getPath()));
        assertEquals(255, run("start", "only-one-file"));
        assertTrue(out, out.contains("Required parameters are not passed"));
    }
}
