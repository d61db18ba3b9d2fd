package oracle.sysman.gcagent.comm.oms.http;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URL;

import org.junit.Test;

/** Check-out records of agent connections opened as HTTPClientTerminus.connect opens them. */
public class TMClientConnectionManagerTest {

    @Test
    public void checkOutRecordNamesTheAgentNotTheAlternateRoute() throws Exception {
        TMClientConnectionManager manager = TMClientConnectionManager.getInstance();
        TMClientConnection cxn = new TMClientConnection(new URL("https://alt.example:1830/emd/main/"),
                "https://agent.example:3872/emd/main/", null, 1000);
        assertTrue(manager.checkOut(cxn));
        try {
            assertFalse(manager.checkOut(cxn));
            assertTrue(manager.toString(), manager.toString().contains("{Connection-to: https://agent.example:3872/emd/main/\n"));
        } finally {
            manager.checkIn(cxn);
        }
        assertFalse(manager.toString().contains("agent.example"));
    }
}
