package oracle.sysman.install.prereq;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Picking the agent port at install time; all binds are on the loopback address only. */
public class AgentPortHandlerTest {

    private static final Logger LOG = Logger.getLogger("AgentPortHandlerTest");

    @Before
    public void onlyLocalhost() {
        System.setProperty("ORACLE_HOSTNAME", "localhost");
        System.clearProperty("oracle.static.ports");
    }

    @After
    public void clear() {
        System.clearProperty("ORACLE_HOSTNAME");
        System.clearProperty("oracle.static.ports");
    }

    private static ServerSocket block(int port) {
        try {
            return new ServerSocket(port, 0, InetAddress.getLoopbackAddress());
        } catch (IOException alreadyBusy) {
            return null;
        }
    }

    private static void close(ServerSocket s) throws IOException {
        if (s != null) s.close();
    }

    @Test
    public void busyDefaultPortFallsBackToFirstFreePortOfTheAgentRange() throws Exception {
        ServerSocket iana = block(3872), first = block(1830);
        try {
            AgentPortHandler h = new AgentPortHandler("/tmp", new String[] {"localhost"}, LOG, false);
            String port = h.getFreePort();
            int p = Integer.parseInt(port);
            assertTrue(port, p > 1830 && p <= 1849);
            assertTrue(h.isPortFree(port));
        } finally {
            close(iana);
            close(first);
        }
    }

    @Test
    public void staticPortFromFileIsStrict() throws Exception {
        ServerSocket s = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
        String port = Integer.toString(s.getLocalPort());
        File f = File.createTempFile("staticports", ".ini");
        f.deleteOnExit();
        Files.write(f.toPath(), ("# ports\nOracle Management Agent Port=" + port + "\n").getBytes("UTF-8"));
        System.setProperty("oracle.static.ports", f.getPath());
        try {
            try {
                new AgentPortHandler("/tmp", new String[] {"localhost"}, LOG, false).getFreePort();
                fail("busy static port must be refused");
            } catch (PortHandlerException expected) {
                assertTrue(expected.getMessage().endsWith(port));
            }
            assertEquals("3872", new AgentPortHandler("/tmp", new String[] {"localhost"}, LOG, true).getFreePort());
        } finally {
            s.close();
        }
        assertEquals(port, new AgentPortHandler("/tmp", new String[] {"localhost"}, LOG, false).getFreePort());
    }

    @Test
    public void portValidity() throws Exception {
        AgentPortHandler h = new AgentPortHandler("/tmp", new String[] {"localhost"}, LOG, false);
        assertTrue(h.isPortValid("1"));
        assertTrue(h.isPortValid("65535"));
        assertFalse(h.isPortValid("65536"));
        assertFalse(h.isPortValid("0"));
        assertFalse(h.isPortValid(" 80"));
        assertFalse(h.isPortFree("abc"));
    }
}
