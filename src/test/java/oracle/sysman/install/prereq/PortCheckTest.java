package oracle.sysman.install.prereq;

import static org.junit.Assert.*;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The agent-install port prerequisite on the port the user passed (or none), bound on loopback only. */
public class PortCheckTest {

    private AgentPortHandler handler;

    @Before
    public void setUp() throws Exception {
        System.setProperty("ORACLE_HOSTNAME", "localhost");
        handler = new AgentPortHandler("/tmp", new String[] {"localhost"}, Logger.getLogger("PortCheckTest"), false);
    }

    @After
    public void clear() {
        System.clearProperty("ORACLE_HOSTNAME");
    }

    @Test
    public void passedPortIsUsedWhenFreeAndRefusedWhenBusy() throws Exception {
        try (ServerSocket busy = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            String port = Integer.toString(busy.getLocalPort());
            try {
                PortCheck.performPortCheck(port, handler);
                fail("busy port accepted");
            } catch (Exception expected) {
            }
            busy.close();
            assertEquals(port, PortCheck.performPortCheck(port, handler));
        }
    }

    @Test
    public void noPortPassedPicksAFreeOneAndNonNumericFails() throws Exception {
        String port = PortCheck.performPortCheck("-1", handler);
        assertTrue(port, handler.isPortFree(port));
        try {
            PortCheck.performPortCheck("38x", handler);
            fail("non-numeric port accepted");
        } catch (Exception expected) {
        }
        assertTrue(PortCheck.isValidHostName("host1.example.com"));
        assertFalse(PortCheck.isValidHostName("host1"));
    }

    @Test
    public void noPortPassedAndEveryAgentPortTakenFails() throws Exception {
        List<String> taken = new ArrayList<String>();
        for (int p = 1830; p <= 1849; p++) taken.add(Integer.toString(p));
        taken.add("3872");
        taken.removeAll(PortHandler.used);
        for (String p : taken) handler.addUsedPort(p);
        try {
            String port = PortCheck.performPortCheck("-1", handler);
            fail("no agent port free, yet the check passed with port '" + port + "'");
        } catch (Exception expected) {
        } finally {
            PortHandler.used.removeAll(taken);
        }
    }
}
