package oracle.sysman.install.prereq;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

/** The OMS host/port prerequisite contacts the OMS genwallet servlet (a local plain-HTTP responder here). */
public class CheckOMSHostandPortTest {

    /** Answers "GET /empbs/genwallet..." with the port; closes at once on anything else (a TLS hello), like a web server. */
    private static ServerSocket omsOverHttp(final String answer) throws Exception {
        final ServerSocket ss = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            while (!ss.isClosed()) {
                try (Socket s = ss.accept()) {
                    InputStream in = s.getInputStream();
                    byte[] buf = new byte[4096];
                    int n = in.read(buf);
                    String req = n > 0 ? new String(buf, 0, n, "ISO-8859-1") : "";
                    if (req.startsWith("GET /empbs/genwallet?") && req.contains("reqstatus=query")) {
                        OutputStream out = s.getOutputStream();
                        out.write(("HTTP/1.0 200 OK\r\nContent-Length: " + answer.length() + "\r\n\r\n" + answer).getBytes("ISO-8859-1"));
                        out.flush();
                    }
                } catch (Exception closed) {
                }
            }
        });
        t.setDaemon(true);
        t.start();
        return ss;
    }

    @Test
    public void plainHttpOmsAnsweringWithPortPasses() throws Exception {
        try (ServerSocket oms = omsOverHttp("4903")) {
            assertEquals(3, CheckOMSHostandPort.validateOMS("localhost", Integer.toString(oms.getLocalPort())));
        }
        try (ServerSocket oms = omsOverHttp("")) {
            assertEquals(1, CheckOMSHostandPort.validateOMS("localhost", Integer.toString(oms.getLocalPort())));
        }
    }

    @Test
    public void unreachableOmsFails() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) { port = s.getLocalPort(); }
        assertEquals(1, CheckOMSHostandPort.validateOMS("localhost", Integer.toString(port)));
        assertFalse(CheckOMSHostandPort.isPortNumeric("48a9"));
    }
}
