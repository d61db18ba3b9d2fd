package oracle.sysman.platform.runbooks.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import com.sun.net.httpserver.HttpServer;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.rest_client.internal.LocalURLHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Access to an incident or a metric context is verified through the endpoints its context type registers. */
public class ContextProviderAPIClientImplTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    private ClassLoader contextClassLoader;
    private final List<String> calls = new ArrayList<String>();

    private static Object fake(Class<?> type, final Object result) {
        return Proxy.newProxyInstance(ContextProviderAPIClientImplTest.class.getClassLoader(), new Class[] {type},
            (p, m, a) -> m.getName().startsWith("prepare") || m.getName().equals("executeQuery") ? result
                : m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null);
    }

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            calls.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            byte[] body = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        LocalURLHelper.setUrlPrefixForCurrentRestApiCall("http://localhost:" + server.getAddress().getPort() + "/app");
        // the platform's resource provider (app.properties; the repository lists none) is this server too, as in RestClientTest
        Properties props = new Properties();
        props.setProperty("omsHost", "localhost");
        props.setProperty("omsPort", "" + server.getAddress().getPort());
        try (FileOutputStream out = new FileOutputStream(new File(tmp.getRoot(), "app.properties"))) {
            props.store(out, null);
        }
        contextClassLoader = Thread.currentThread().getContextClassLoader();
        Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] {tmp.getRoot().toURI().toURL()}, contextClassLoader));
        ExecutionContext.injectExternalConnection((Connection) fake(Connection.class, fake(CallableStatement.class, fake(ResultSet.class, null))));
    }

    @After
    public void tearDown() {
        ExecutionContext.removeInjectedConnectionState();
        LocalURLHelper.setUrlPrefixForCurrentRestApiCall(null);
        Thread.currentThread().setContextClassLoader(contextClassLoader);
        server.stop(0);
    }

    @Test
    public void incidentHasItsOwnCheckAndMetricFallsBackToItsContext() throws Exception {
        ContextProviderAPIClientImpl client = new ContextProviderAPIClientImpl();
        assertTrue(client.verifyAccess("incident", "42"));
        assertTrue(client.verifyAccess("METRIC", "m7"));
        assertEquals("[POST /app/incidents/42/actions/verifyAccess, GET /app/metricRunbookContexts/m7]", calls.toString());
    }
}
