package oracle.sysman.platform.common.rest_client;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.List;
import java.util.Properties;

import com.sun.net.httpserver.HttpServer;

import oracle.sysman.platform.common.app.ExecutionContext;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The query parameters and headers given to the RestClient builder reach a local HTTP server, in
 * the order given. The resource provider comes from app.properties, as in RestClientTest.
 */
public class RestClientParametersTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    private String query;
    private List<String> traceHeader;
    private ClassLoader contextClassLoader;

    private static Object fake(Class<?> type, final Object result) {
        return Proxy.newProxyInstance(RestClientParametersTest.class.getClassLoader(), new Class[] {type},
            (p, m, a) -> m.getName().startsWith("prepare") || m.getName().equals("executeQuery") ? result
                : m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null);
    }

    @Before
    public void setUp() throws Exception {
        System.clearProperty("weblogic.Name");
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            query = exchange.getRequestURI().getRawQuery();
            traceHeader = exchange.getRequestHeaders().get("X-trace");
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();

        Properties props = new Properties();
        props.setProperty("omsHost", "localhost");
        props.setProperty("omsPort", "" + server.getAddress().getPort());
        try (FileOutputStream out = new FileOutputStream(new File(tmp.getRoot(), "app.properties"))) {
            props.store(out, null);
        }
        contextClassLoader = Thread.currentThread().getContextClassLoader();
        Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] {tmp.getRoot().toURI().toURL()}));

        ResultSet noRows = (ResultSet) fake(ResultSet.class, null);
        CallableStatement stmt = (CallableStatement) fake(CallableStatement.class, noRows);
        ExecutionContext.injectExternalConnection((Connection) fake(Connection.class, stmt));
    }

    @After
    public void tearDown() {
        ExecutionContext.removeInjectedConnectionState();
        Thread.currentThread().setContextClassLoader(contextClassLoader);
        server.stop(0);
    }

    @Test
    public void queryParametersAndHeadersReachTheServer() throws Exception {
        RestClient.builder().resourcePath("/em/api/incidents").method(RestClient.Method.GET)
            .queryParameter("limit", "10").queryParameter("freeText", "disk full").queryParameter("limit", "20")
            .header("X-Trace", "t-1").build().invoke();

        assertEquals("limit=10&freeText=disk+full&limit=20", query);
        assertEquals(java.util.Collections.singletonList("t-1"), traceHeader);
    }
}
