package oracle.sysman.platform.common.app.internal.local;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.net.Socket;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.ResourceBundle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The platform REST application (events, metrics, runbooks, UI shell) answering real HTTP requests in
 * standalone "local" mode. There is no repository: app.properties is absent, so a service that
 * needs a connection fails; error bodies carry their codes and the texts of 095's CommonMsg bundle
 * (the console NLS service, asked only for texts no local bundle holds, is absent).
 */
public class PlatformAppTest {
    private static final String JDOE = "Basic amRvZTpzZWNyZXQ="; // jdoe:secret
    private static PlatformAppHost host;
    private static PlatformAppClient client;

    @BeforeClass
    public static void start() throws Exception {
        host = new PlatformAppHost(0, null);
        client = new PlatformAppClient(host);
    }

    @AfterClass
    public static void stop() throws Exception {
        host.close();
    }

    /** A text of 095's CommonMsg bundle with its arguments, as the error handlers put it in a body. */
    private static String msg(String key, String... args) {
        return MessageFormat.format(ResourceBundle.getBundle("CommonMsg").getString(key), (Object[]) args);
    }

    private static String error(String code, String message) {
        return "{\"code\":\"" + code + "\",\"message\":\"" + message + "\"}";
    }

    private static String details(String code, String detail) {
        return "{\"code\":\"" + code + "\",\"message\":\"" + msg("INVALID_REQUEST_WITH_DETAILS_MESSAGE")
            + "\",\"errorDetails\":[" + error(code, detail) + "]}";
    }

    @Test
    public void registersTheServicesOfServicesJsonAndAnswersInvalidRequestsWithTheirErrors() throws Exception {
        assertEquals(15, new PlatformApp().getClasses().size());

        PlatformAppClient.Reply events = client.call("GET", "/incidents?ageInHoursLessThanOrEqualTo=0");
        assertEquals(400, events.status);
        assertEquals("application/json", events.header("Content-Type"));
        assertEquals(details("LimitExceeded", msg("MIN_BREACHED_MSG", "ageInHoursLessThanOrEqualTo", "0", "1")), events.body);

        PlatformAppClient.Reply metrics = client.call("GET", "/metricData?targetName=db1");
        assertEquals(400, metrics.status);
        assertEquals(details("MissingParameter", msg("MISSING_PARAMETERS_MESSAGE", "[metricGroup, targetType]")), metrics.body);

        PlatformAppClient.Reply runbooks = client.call("GET", "/runbookParams/noSuchParam");
        assertEquals(400, runbooks.status);
        assertEquals(error("InvalidParameter", msg("INVALID_REQUEST_MESSAGE", "noSuchParam is not a valid parameter")), runbooks.body);

        PlatformAppClient.Reply uiShell = client.call("GET", "/hamburger/secondary");
        assertEquals(400, uiShell.status);
        assertEquals(details("MissingParameter", msg("MISSING_PARAMETERS_MESSAGE", "[primary]")), uiShell.body);
    }

    @Test
    public void filtersHandTheBasicAuthUserToTheServicesAndAnswerCors() throws Exception {
        PlatformAppClient.Reply user = client.call("GET", "/user/current", "Authorization", JDOE);
        assertEquals(200, user.status);
        assertEquals("\"JDOE\"", user.body);

        // a CORS preflight is answered by IMAuthServletFilter before it reaches the app
        PlatformAppClient.Reply preflight = client.call("OPTIONS", "/user/current");
        assertEquals(200, preflight.status);
        assertEquals("OPTIONS,GET,POST,PUT,DELETE,PATCH", preflight.header("Access-Control-Allow-Methods"));

        // without a user the metrics repository refuses the caller
        PlatformAppClient.Reply anonymous = client.call("GET", "/targets/ABC/metricGroups");
        assertEquals(401, anonymous.status);
        assertEquals(error("NotAuthorized", msg("NOT_AUTHORIZED_MSG", (String) null)), anonymous.body);
    }

    /** The Access-Control-Allow-Origin of a GET sent with the Origin header (which HttpURLConnection leaves out). */
    private static String allowedOrigin(String origin) throws Exception {
        try (Socket socket = new Socket("127.0.0.1", host.getPort())) {
            socket.getOutputStream().write(("GET /restful/user/current HTTP/1.0\r\nHost: 127.0.0.1:" + host.getPort()
                + "\r\nOrigin: " + origin + "\r\nAuthorization: " + JDOE + "\r\n\r\n").getBytes("UTF-8"));
            BufferedReader reply = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            for (String line = reply.readLine(); line != null && !line.isEmpty(); line = reply.readLine()) {
                if (line.startsWith("Access-Control-Allow-Origin: ")) return line.substring(29);
            }
            return null;
        }
    }

    @Test
    public void corsLetsPagesOfThisHostAloneReadTheAnswers() throws Exception {
        assertEquals("http://127.0.0.1:3000", allowedOrigin("http://127.0.0.1:3000"));
        assertNull(allowedOrigin("http://portal.example.com"));
    }

    @Test
    public void serviceWithoutRepositoryConnectionAnswersInternalError() throws Exception {
        PlatformAppClient.Reply event = client.call("GET", "/events/1", "Authorization", JDOE);
        assertEquals(500, event.status);
        assertEquals(error("InternalServiceError", msg("INTERNAL_ERROR_MESSAGE")), event.body);
    }

    @Test
    public void repositoryConnectionThatCannotBeHadAnswersServiceUnavailable() throws Exception {
        // 102 ConnectionUtil turns the failed connection into a ServiceUnavailableException
        PlatformAppClient.Reply runbook = client.call("GET", "/runbooks/ABC", "Authorization", JDOE);
        assertEquals(503, runbook.status);
        assertEquals(error("ServiceUnavailable", msg("SERVICE_UNAVAILABLE_MSG", "inStream parameter is null")), runbook.body);

        PlatformAppClient.Reply session = client.call("GET", "/runbookSessions/ABC", "Authorization", JDOE);
        assertEquals(503, session.status);
        assertEquals(error("ServiceUnavailable", msg("SERVICE_UNAVAILABLE_MSG", "inStream parameter is null")), session.body);
    }

    @Test
    public void runbookListGoesThroughTheRunbookServiceToTheRepository() throws Exception {
        PlatformAppClient.Reply runbooks = client.call("GET", "/runbooks", "Authorization", JDOE);
        assertEquals(500, runbooks.status);
        assertEquals(error("InternalServiceError", msg("INTERNAL_ERROR_MESSAGE")), runbooks.body);
    }

    @Test
    public void contextInventoryIsMappedToJson() throws Exception {
        PlatformAppClient.Reply context = client.call("GET", "/context?contextType=incident&contextId=42");
        assertEquals(200, context.status);
        assertTrue(context.body, context.body.startsWith("{\"id\":\"42\",\"type\":\"INCIDENT\",\"properties\":"
            + "[{\"name\":\"ora_incident_id\",\"value\":\"543222\"},{\"name\":\"ora_incident_creation_date\","));
        assertTrue(context.body, context.body.endsWith("{\"name\":\"ora_metric\",\"value\":\"total_memory\"}]}"));
    }

    @Test
    public void registryRouteAnswersTheShippedRegistrations() throws Exception {
        PlatformAppClient.Reply engines = client.call("GET", "/registry/stepEngine", "Authorization", JDOE);
        assertEquals(engines.body, 200, engines.status);
        for (String id : new String[] {"text", "Metric", "ReposDBSQL", "TargetDBSQL", "OSCommand"}) {
            assertTrue(engines.body, engines.body.contains("{\"id\":\"" + id + "\"}"));
        }
    }

    @Test
    public void licenseToggleFlipsTheAnnotationsOfTheSession() throws Exception {
        PlatformAppClient.Reply first = client.call("PUT", "/license/toggleAnnotations", "Authorization", JDOE);
        assertEquals(first.body, 200, first.status);
        assertEquals("{ \"enableAnnotation\": true }", first.body);
        assertEquals("{ \"enableAnnotation\": false }", client.call("PUT", "/license/toggleAnnotations", "Authorization", JDOE).body);
    }

    @Rule
    public final TemporaryFolder app = new TemporaryFolder();

    /**
     * With an app.properties naming a repository (a fake driver's, granting VIEW_ANY_JOB alone by
     * gc$user.check_priv), the UI shell's menu shows the item that privilege guards and leaves out the one VIEW_ANY_REPORT guards.
     */
    @Test
    public void uiShellMenuAnswersAsTheRepositoryGrants() throws Exception {
        Driver repository = new Driver() {
            public Connection connect(String url, Properties info) {
                return !acceptsURL(url) ? null : (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
                    if (!m.getName().equals("prepareCall")) return null;
                    final Object[] privilege = new Object[1];
                    return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {CallableStatement.class}, (p2, m2, a2) ->
                        m2.getName().equals("setString") ? privilege[0] = a2[1] : m2.getName().equals("getInt") ? (Object) ("VIEW_ANY_JOB".equals(privilege[0]) ? 1 : 0)
                            : m2.getReturnType() == boolean.class ? (Object) false : null);
                });
            }
            public boolean acceptsURL(String url) { return url.startsWith("jdbc:fake:"); }
            public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) { return new DriverPropertyInfo[0]; }
            public int getMajorVersion() { return 1; }
            public int getMinorVersion() { return 0; }
            public boolean jdbcCompliant() { return false; }
            public java.util.logging.Logger getParentLogger() { return null; }
        };
        Files.write(app.newFile("app.properties").toPath(), "jdbcUrl=jdbc:fake:repo\ndataSource.user=u\ndataSource.password=p\n".getBytes("UTF-8"));
        File menus = app.newFolder("META-INF", "hamburger");
        Files.write(new File(menus, "enterprise_menu.json").toPath(), ("{\"type\":\"RootMenu\",\"id\":\"enterprise\",\"menuDetails\":["
            + "{\"type\":\"MenuItem\",\"id\":\"jobs\",\"permType\":\"SystemPermission\",\"permClass\":\"SYSTEM\",\"privName\":\"VIEW_ANY_JOB\"},"
            + "{\"type\":\"MenuItem\",\"id\":\"reports\",\"permType\":\"SystemPermission\",\"permClass\":\"SYSTEM\",\"privName\":\"VIEW_ANY_REPORT\"}]}").getBytes("UTF-8"));
        for (String primary : new String[] {"file", "targets"}) {
            Files.write(new File(menus, primary + "_menu.json").toPath(), ("{\"type\":\"RootMenu\",\"id\":\"" + primary + "\",\"menuDetails\":[]}").getBytes("UTF-8"));
        }
        DriverManager.registerDriver(repository);
        try (PlatformAppHost local = new PlatformAppHost(0, new URLClassLoader(new URL[] {app.getRoot().toURI().toURL()}, getClass().getClassLoader()))) {
            PlatformAppClient.Reply menu = new PlatformAppClient(local).call("GET", "/uiShellMeta", "Authorization", JDOE);
            assertEquals(menu.body, 200, menu.status);
            assertTrue(menu.body, menu.body.contains("\"id\":\"jobs\""));
            assertFalse(menu.body, menu.body.contains("\"id\":\"reports\""));
        } finally {
            DriverManager.deregisterDriver(repository);
        }
    }
}
