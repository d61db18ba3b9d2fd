package oracle.sysman.emas.sdk.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class StartStopGFTest {

    /** The job program prints one XML response per run; without task "execute" nothing is sent. */
    @Test
    public void mainPrintsResponseXmlForLastSegmentOfTargetName() throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream("admin,pa,ss\n".getBytes()));
            System.setOut(new PrintStream(buf, true));
            StartStopGF.main(new String[] { "localhost", "4848", "https", "/domain1/cluster1/inst1",
                "glassfish_j2eeserver", "start", "3.1", "describe", "glassfish_j2eeserver" });
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        String printed = buf.toString();
        assertTrue(printed, printed.contains("For Target inst1 Type glassfish_j2eeserver"));
        assertTrue(printed, printed.endsWith(
            "<Responses><Response><ExitCode/><ResponseMessage/><TargetName>inst1</TargetName></Response></Responses>"));
    }

    /** An admin port that serves plain HTTP is reached when the caller passes http as protocol. */
    @Test
    public void mainUsesGivenHttpProtocol() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/management/domain/", exchange -> {
            byte[] body = "{\"message\":\"Instance inst1 started\",\"exit_code\":\"SUCCESS\"}".getBytes("UTF-8");
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        // Stops the server (and so ends a request it cannot answer) should the run hang.
        Timer watchdog = new Timer(true);
        watchdog.schedule(new TimerTask() {
            @Override
            public void run() {
                server.stop(0);
            }
        }, 10000);
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream("admin,secret\n".getBytes()));
            System.setOut(new PrintStream(buf, true));
            StartStopGF.main(new String[] { server.getAddress().getHostString(),
                String.valueOf(server.getAddress().getPort()), "http", "domain1/inst1",
                "glassfish_j2eeserver", "start", "3.1", "execute", "glassfish_j2eeserver" });
        } finally {
            System.setIn(in);
            System.setOut(out);
            watchdog.cancel();
            server.stop(0);
        }
        String printed = buf.toString();
        assertTrue(printed, printed.endsWith("<Responses><Response><ExitCode>0</ExitCode>"
            + "<ResponseMessage>Instance inst1 started</ResponseMessage><TargetName>inst1</TargetName></Response></Responses>"));
    }

    /** Reading the GlassFish REST answer: exit_code and message fields. */
    @Test
    public void jsonFieldsOfAdminReply() throws Exception {
        String reply = "{\"message\":\"Instance inst1 started\",\"exit_code\":\"SUCCESS\",\"extraProperties\":{\"n\":1}}";
        assertEquals("SUCCESS", StartStopGF.getJSONDataAsString(reply, "$.exit_code"));
        assertEquals("", StartStopGF.getJSONDataAsString(reply, "$.command"));
        assertEquals(1, ((Number) StartStopGF.getJSONDataAsMap(reply, "$.extraProperties").get("n")).intValue());
        assertTrue(StartStopGF.getJSONDataAsMap(reply, "$.none").isEmpty());
    }
}
