package oracle.sysman.emfa.swb.ruei;

import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.junit.Test;

/** A session export goes to the host and port of the user-experience monitor's URL. */
public class SwbRueiDownloadBeanTest {

    @Test
    public void exportConnectsToThePortOfTheUrl() throws Exception {
        final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        final boolean[] reached = {false};
        Thread accept = new Thread(() -> {
            try (Socket s = server.accept()) {
                reached[0] = true;
            } catch (Exception e) {
                // closed by the test
            }
        });
        accept.start();
        XMLGregorianCalendar day = DatatypeFactory.newInstance().newXMLGregorianCalendar("2024-01-01T00:00:00");
        try {
            new SwbRueiDownloadBean("https://localhost:" + server.getLocalPort(), "u", "p").exportSessionAsZipFile("s1", day, day);
        } catch (Exception e) {
            // no TLS on the other side: only the connection is looked at
        }
        accept.join(5000);
        server.close();
        assertTrue(reached[0]);
    }
}
