package oracle.sysman.install.prereq;

import static org.junit.Assert.*;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/** The OMS host/port prerequisite contacts the OMS genwallet servlet (a local HTTP server here). */
public class CheckOMSHostandPortTest {

    @Test
    public void plainHttpOmsAnsweringWithPortPasses() throws Exception {
        HttpServer oms = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        oms.createContext("/empbs/genwallet", ex -> {
            byte[] body = "4903".getBytes();
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(body); }
        });
        oms.start();
        try {
            assertEquals(3, CheckOMSHostandPort.validateOMS("localhost", Integer.toString(oms.getAddress().getPort())));
        } finally {
            oms.stop(0);
        }
    }

    @Test
    public void unreachableOmsFails() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
        assertEquals(1, CheckOMSHostandPort.validateOMS("localhost", Integer.toString(port)));
        assertFalse(CheckOMSHostandPort.isPortNumeric("48a9"));
    }
}
