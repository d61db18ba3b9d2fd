package oracle.sysman.install.oneclick.queries;

import static org.junit.Assert.*;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;

/** The installer's mail-gateway reachability test, against listeners on this host only. */
public class SmtpTestUtilTest {

    @Test
    public void listeningGatewayIsReachableClosedPortIsRefused() throws Exception {
        int closed;
        try (ServerSocket gw = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            assertEquals(SmtpTestUtil.NO_ERROR, SmtpTestUtil.testPort("localhost", gw.getLocalPort(), 5));
            closed = gw.getLocalPort();
        }
        assertEquals(SmtpTestUtil.CONNECTION_REFUSED, SmtpTestUtil.testPort("localhost", closed, 5));
        assertEquals(SmtpTestUtil.NO_ERROR, SmtpTestUtil.testGateWay(null));
    }
}
