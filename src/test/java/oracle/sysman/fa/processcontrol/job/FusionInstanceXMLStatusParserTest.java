package oracle.sysman.fa.processcontrol.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs FusionInstanceXMLStatusParser.main in a forked JVM (it ends with System.exit). The status
 * command output names the log file; the status XML is STATUS_<local host>_<timestamp>.xml beside it.
 */
public class FusionInstanceXMLStatusParserTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final String TARGETS = "Domain1/AdminServer,Domain1/Server_1";

    private File statusCmd;
    private File runLog;
    private File logDir;
    private String out;

    @Before
    public void setUp() throws Exception {
        logDir = tmp.newFolder("logs");
        statusCmd = write(tmp.newFile("status.out"), "Running status\nLOG_FILE: " + logDir.getPath() + "/run.log\n");
        runLog = write(tmp.newFile("run.log"), "run log content\n");
    }

    private static File write(File f, String content) throws Exception {
        Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    private void statusXml(String ts, String body) throws Exception {
        String host = InetAddress.getLocalHost().getHostName();
        write(new File(logDir, "STATUS_" + host + "_" + ts + ".xml"), "<status>" + body + "</status>");
    }

    private static String domain(String adminStatus) {
        return "<domain name=\"Domain1\"><server name=\"AdminServer\" status=\"" + adminStatus + "\"/>" +
               "<server name=\"Server_1\" status=\"" + adminStatus + "\"/>" +
               "<server name=\"Other\" status=\"UNKNOWN\"/></domain>";
    }

    private int run(String op, String ts) throws Exception {
        return run(op, statusCmd.getPath(), ts, runLog.getPath(), "bucket", TARGETS);
    }

    private int run(String... args) throws Exception {
        String[] cmd = new String[args.length + 4];
        cmd[0] = new File(System.getProperty("java.home"), "bin/java").getPath();
        cmd[1] = "-cp";
        cmd[2] = System.getProperty("java.class.path");
        cmd[3] = FusionInstanceXMLStatusParser.class.getName();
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
    public void startWithRunningComponentsAndServersSucceeds() throws Exception {
        statusXml("20240101", "<component name=\"nm1\" type=\"NM\" status=\"RUNNING\"/>" + domain("RUNNING"));
        assertEquals(out, 0, run("start", "20240101"));
        assertTrue(out, out.contains("AdminServer : RUNNING"));
        assertTrue(out, out.contains("run log content"));
    }

    @Test
    public void stopExpectsShutdownServersAndFreeNodeManager() throws Exception {
        statusXml("1", "<component name=\"nm1\" type=\"NM\" status=\"FREE\"/>" + domain("SHUTDOWN"));
        assertEquals(out, 0, run("stop", "1"));
        statusXml("2", "<component name=\"nm1\" type=\"NM\" status=\"FREE\"/>" + domain("RUNNING"));
        assertEquals(255, run("stop", "2"));
        assertTrue(out, out.contains("Expected status - SHUTDOWN, Actual Status - RUNNING"));
        statusXml("3", "<component name=\"nm1\" type=\"NM\" status=\"RUNNING\"/>" + domain("SHUTDOWN"));
        assertEquals(255, run("stop", "3"));
    }

    @Test
    public void componentChildrenMustBeAlive() throws Exception {
        statusXml("1", "<component name=\"web\" type=\"WEB\" status=\"\"><proc name=\"web1\" status=\"Alive\"/></component>");
        assertEquals(out, 0, run("start", "1"));
        assertTrue(out, out.contains("SUCCESS--> name=web1  status=Alive"));
        statusXml("2", "<component name=\"web\" type=\"WEB\" status=\"\"><proc name=\"web1\" status=\"Down\"/></component>");
        assertEquals(255, run("start", "2"));
        assertTrue(out, out.contains("FAILED--> name=web1  status=Down"));
    }

    @Test
    public void missingStatusXmlOrEmptyInputGiveErrorCodes() throws Exception {
        assertEquals(255, run("start", "nosuch"));
        assertTrue(out, out.contains("not found"));
        assertEquals(8, run("start", write(tmp.newFile("empty"), "").getPath(), "1", runLog.getPath(), "b", TARGETS));
    }
}
