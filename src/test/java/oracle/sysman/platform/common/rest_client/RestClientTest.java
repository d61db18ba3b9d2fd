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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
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

/**
 * Runs RestClient against a local HTTP server, outside the platform: the resource provider comes from
 * app.properties (the repository query returns no rows) and points at the same server.
 */
public class RestClientTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    private String requestPath;
    private ClassLoader contextClassLoader;

    private static Object fake(Class<?> type, final Object result) {
        return Proxy.newProxyInstance(RestClientTest.class.getClassLoader(), new Class[] {type},
            (p, m, a) -> m.getName().startsWith("prepare") || m.getName().equals("executeQuery") ? result
                : m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null);
    }

    @Before
    public void setUp() throws Exception {
        System.clearProperty("weblogic.Name");
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            requestPath = exchange.getRequestURI().getPath();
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
        LocalURLHelper.setUrlPrefixForCurrentRestApiCall(null);
        Thread.currentThread().setContextClassLoader(contextClassLoader);
        server.stop(0);
    }

    private String call(boolean callJEEAppWhenNotEmbeddedInEM) throws Exception {
        requestPath = null;
        RestClient.builder().resourcePath("/em/api/incidents/42").method(RestClient.Method.GET)
            .callJEEAppWhenNotEmbeddedInEM(callJEEAppWhenNotEmbeddedInEM).build().invoke();
        return requestPath;
    }

    @Test
    public void callsJEEAppOfCurrentRestApiCallOnlyWhenAskedTo() throws Exception {
        LocalURLHelper.setUrlPrefixForCurrentRestApiCall("http://localhost:" + server.getAddress().getPort() + "/runbooksApp");
        assertEquals("/runbooksApp/em/api/incidents/42", call(true));
        // without the option the resource provider is called, under its resource root
        assertEquals("/em/websvcs/restful/em/api/incidents/42", call(false));
    }

    @Test
    public void usesResourceProviderWhenNoJEEAppUrlIsRecorded() throws Exception {
        assertEquals("/em/websvcs/restful/em/api/incidents/42", call(true));
    }

    @Test
    public void aRetriedCallReachesTheHealthyResourceProvider() throws Exception {
        final List<String> called = new ArrayList<>();
        HttpServer busy = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        busy.createContext("/", exchange -> {
            called.add("busy");
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        busy.start();
        // the repository lists the busy provider first, the healthy one second
        final Iterator<String> hostUrls = Arrays.asList("localhost:" + busy.getAddress().getPort() + "_em",
            "localhost:" + server.getAddress().getPort() + "_em").iterator();
        final String[] row = new String[1];
        ResultSet rows = (ResultSet) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {ResultSet.class},
            (p, m, a) -> m.getName().equals("next") ? (row[0] = hostUrls.hasNext() ? hostUrls.next() : null) != null
                : m.getName().equals("getString") ? row[0] : null);
        ExecutionContext.removeInjectedConnectionState();
        ExecutionContext.injectExternalConnection((Connection) fake(Connection.class, fake(CallableStatement.class, rows)));
        try {
            assertEquals("/em/websvcs/restful/em/api/incidents/42", call(false));
        } finally {
            busy.stop(0);
        }
        assertEquals(Arrays.asList("busy"), called);
    }

    @Test
    public void aRepositoryRowWithANonNumericPortIsSkipped() throws Exception {
        final Iterator<String> hostUrls = Arrays.asList("oms1:http_em", "localhost:" + server.getAddress().getPort() + "_em").iterator();
        final String[] row = new String[1];
        ResultSet rows = (ResultSet) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {ResultSet.class},
            (p, m, a) -> m.getName().equals("next") ? (row[0] = hostUrls.hasNext() ? hostUrls.next() : null) != null
                : m.getName().equals("getString") ? row[0] : null);
        ExecutionContext.removeInjectedConnectionState();
        ExecutionContext.injectExternalConnection((Connection) fake(Connection.class, fake(CallableStatement.class, rows)));
        assertEquals("/em/websvcs/restful/em/api/incidents/42", call(false));
    }
}
