package oracle.sysman.install.oneclick;

import static org.junit.Assert.assertEquals;

import java.net.InetSocketAddress;
import java.util.Properties;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/** The proxy test asks for the URL through the proxy and reports its answer. */
public class EMGCTestProxyTest {

    @Test
    public void answerOfTheProxyIsReported() throws Exception {
        // a loopback proxy that forwards nothing: it has /ok and nothing else
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", exchange -> {
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok") ? 200 : 404, -1);
            exchange.close();
        });
        proxy.start();
        try {
            Properties props = new Properties();
            props.setProperty("ProxyHost", "127.0.0.1");
            props.setProperty("ProxyPort", String.valueOf(proxy.getAddress().getPort()));
            props.setProperty("Timeout", "5000");
            props.setProperty("URL", "http://site1.invalid/ok");
            assertEquals("200", new EMGCTestProxy(props).testConnection());
            props.setProperty("URL", "http://site1.invalid/missing");
            assertEquals("404 Message is:Not Found", new EMGCTestProxy(props).testConnection());
        } finally {
            proxy.stop(0);
        }
    }
}
