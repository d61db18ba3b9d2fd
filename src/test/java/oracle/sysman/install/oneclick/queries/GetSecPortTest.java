package oracle.sysman.install.oneclick.queries;

import static org.junit.Assert.*;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/** Asking an OMS (here a small local HTTP server) for its secure upload port, as the installer query does. */
public class GetSecPortTest {

    private HttpServer oms;
    private String base;

    @Before
    public void startOms() throws Exception {
        oms = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        oms.createContext("/em/genwallet", ex -> {
            byte[] body = String.valueOf(ex.getRequestURI().getQuery()).contains("reqstatus=query") ? "4903".getBytes() : new byte[0];
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(body); }
        });
        oms.start();
        base = "http://localhost:" + oms.getAddress().getPort();
    }

    @After
    public void stop() {
        oms.stop(0);
        System.clearProperty("propertiesFile");
    }

    private static String props(String text) throws Exception {
        File f = File.createTempFile("secport", ".properties");
        f.deleteOnExit();
        Files.write(f.toPath(), text.getBytes("ISO-8859-1"));
        return f.getPath();
    }

    @Test
    public void securePortFromOmsUrlAndUploadUrlFromAgentProperties() throws Exception {
        assertEquals(4903, new GetSecPort(base + "/em/console/home", false).getSecurePortForReturn());

        System.setProperty("propertiesFile", props("emdWalletSrcUrl=" + base + "/em/wallets/emd\nREPOSITORY_URL=" + base + "/em/upload\n"));
        GetSecPort agent = new GetSecPort();
        assertEquals(4903, agent.getSecurePortForReturn());
        assertEquals("https://localhost:4903/em/upload", agent.getSecureURLForReturn());
    }

    @Test
    public void localOmsReadsConsolePortAndOtherUrlsGiveNoPort() throws Exception {
        System.setProperty("propertiesFile", props("oracle.sysman.emSDK.svlt.ConsoleServerHTTPSPort=7802\n"));
        assertEquals(7802, new GetSecPort(null, true).getSecurePortForReturn());
        GetSecPort none = new GetSecPort(base + "/console", false);
        assertEquals(-1, none.getSecurePortForReturn());
        assertEquals("-1", none.getSecureURLForReturn());
    }

    @Test(expected = Exception.class)
    public void offlineWithoutPropertiesFileFails() throws Exception {
        new GetSecPort();
    }
}
