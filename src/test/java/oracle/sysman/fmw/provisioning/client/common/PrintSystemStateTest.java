package oracle.sysman.fmw.provisioning.client.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PrintSystemStateTest {

    /** Runs the main in a forked JVM, as it is started, with no options opening JDK internals. */
    @Test
    public void mainPrintsMemoryEnvironmentAndPropertiesWithSecretsMasked() throws Exception {
        List<String> cmd = new ArrayList<>();
        cmd.add(new File(System.getProperty("java.home"), "bin/java").getPath());
        cmd.add("-Dfmwprov.test.pwd=hidden");
        cmd.add("-cp");
        cmd.add(System.getProperty("java.class.path"));
        cmd.add(PrintSystemState.class.getName());
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        pb.environment().put("FMWPROV_TEST_PASSWORD", "secret");
        pb.environment().put("FMWPROV_TEST_PLAIN", "visible");
        Process p = pb.start();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream()) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
        }
        assertEquals(0, p.waitFor());
        String out = new String(buf.toByteArray(), StandardCharsets.UTF_8);
        assertTrue(out.contains("\t\tMemory State"));
        assertTrue(out, out.contains("  Total Physical Memory: "));
        assertTrue(out.contains("  Free Physical Memory: "));
        assertTrue(out.contains("  Total Swap Size: "));
        assertTrue(out.contains("  FMWPROV_TEST_PASSWORD=******"));
        assertTrue(out.contains("  FMWPROV_TEST_PLAIN=visible"));
        assertTrue(out.contains("  fmwprov.test.pwd=******"));
        assertTrue(out.indexOf("Environment Variables") < out.indexOf("System Properties"));
    }
}
