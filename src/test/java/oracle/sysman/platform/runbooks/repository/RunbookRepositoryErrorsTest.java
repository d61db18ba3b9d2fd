package oracle.sysman.platform.runbooks.repository;

import static org.junit.Assert.*;

import java.io.File;
import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.sql.*;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

import oracle.sysman.platform.common.app.internal.local.PlatformAppClient;
import oracle.sysman.platform.common.app.internal.local.PlatformAppHost;
import oracle.sysman.platform.runbooks.model.exception.DataNotFoundException;
import oracle.sysman.platform.runbooks.model.exception.RepositoryOperationException;
import oracle.sysman.platform.runbooks.repository.internal.RunbookCache;

/**
 * The runbook routes over HTTP against a database that answers every query with the row (the
 * STEP_DEFINITIONS text of a runbook), the empty result or the SQLException in {@link #answer}. The
 * platform app reads the JDBC URL of the fake driver from an app.properties that the requests find
 * through the class loader the host gives the servlet context.
 */
public class RunbookRepositoryErrorsTest {
    private static final String JDOE = "Basic amRvZTpzZWNyZXQ="; // jdoe:secret
    @ClassRule
    public static final TemporaryFolder dir = new TemporaryFolder();
    private static volatile Object answer;
    private static PlatformAppHost host;
    private static PlatformAppClient client;

    private static final Driver driver = new Driver() {
        public Connection connect(String url, Properties info) { return acceptsURL(url) ? (Connection) fake(Connection.class) : null; }
        public boolean acceptsURL(String url) { return url.startsWith("jdbc:fake:"); }
        public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) { return new DriverPropertyInfo[0]; }
        public int getMajorVersion() { return 1; }
        public int getMinorVersion() { return 0; }
        public boolean jdbcCompliant() { return false; }
        public Logger getParentLogger() { return null; }
    };

    private static Object fake(Class<?> type) {
        final boolean[] read = new boolean[1];
        return Proxy.newProxyInstance(RunbookRepositoryErrorsTest.class.getClassLoader(), new Class[] {type}, (p, m, a) -> {
            switch (m.getName()) {
                case "prepareStatement": return fake(PreparedStatement.class);
                case "prepareCall": return fake(CallableStatement.class);
                case "executeQuery":
                    if (answer instanceof SQLException) throw (SQLException) answer;
                    return fake(ResultSet.class);
                case "next": return answer instanceof String && !read[0] && (read[0] = true);
                case "getClob": return (Integer) a[0] == 18 ? fake(Clob.class) : null; // STEP_DEFINITIONS
                case "getCharacterStream": return new StringReader((String) answer);
                default:
                    Class<?> r = m.getReturnType();
                    return r == boolean.class ? (Object) false : r == int.class ? (Object) 0 : r == float.class ? (Object) 0f : null;
            }
        });
    }

    /** A text of the bundle named (095's CommonMsg, 102's RunbooksMsg) with its arguments, as the error handlers give it. */
    private static String msg(String bundle, String key, String... args) {
        return MessageFormat.format(ResourceBundle.getBundle(bundle).getString(key), (Object[]) args);
    }

    @BeforeClass
    public static void start() throws Exception {
        DriverManager.registerDriver(driver);
        Files.write(new File(dir.getRoot(), "app.properties").toPath(),
            "jdbcUrl=jdbc:fake:repo\ndataSource.user=u\ndataSource.password=p\n".getBytes("UTF-8"));
        host = new PlatformAppHost(0, new URLClassLoader(new URL[] {dir.getRoot().toURI().toURL()},
            RunbookRepositoryErrorsTest.class.getClassLoader()));
        client = new PlatformAppClient(host);
    }

    @AfterClass
    public static void stop() throws Exception {
        host.close();
        DriverManager.deregisterDriver(driver);
    }

    @Test
    public void runbookRouteAnswersTheRowTheMissingRowAndTheFailingQuery() throws Exception {
        answer = "{\"stepsMetadata\":{\"order\":[7],\"usedVariables\":[{\"name\":\"host\"}]},\"steps\":[]}";
        PlatformAppClient.Reply found = client.call("GET", "/runbooks/AB12", "Authorization", JDOE);
        assertEquals(found.body, 200, found.status);
        assertTrue(found.body, found.body.contains("\"stepsMetadata\":{\"order\":[7],\"usedVariables\":[{\"name\":\"host\"}]}"));

        answer = null;
        PlatformAppClient.Reply missing = client.call("GET", "/runbooks/AB12", "Authorization", JDOE);
        assertEquals(404, missing.status);
        assertEquals("{\"code\":\"NotAuthorizedOrNotFound\",\"message\":\""
            + msg("CommonMsg", "MISSING_PRIVILEGE_OR_RESOURCE", msg("RunbooksMsg", "RUNBOOK_NOT_FOUND_MSG", "AB12")) + "\"}", missing.body);

        answer = new SQLTransientException("ORA-00054: resource busy");
        PlatformAppClient.Reply busy = client.call("GET", "/runbooks/AB12", "Authorization", JDOE);
        assertEquals(503, busy.status);
        assertEquals("{\"code\":\"ServiceUnavailable\",\"message\":\"" + msg("RunbooksMsg", "RESOURCE_BUSY_ERROR_MSG", answer.toString()) + "\"}", busy.body);
    }

    @Test
    public void runbookListAskedForPublishedRunbooksLeavesOutAnUnpublishedOne() throws Exception {
        answer = "{\"steps\":[]}"; // a row whose IS_PUBLISHED is 0
        try {
            PlatformAppClient.Reply listed = client.call("GET", "/runbooks?isPublished=true", "Authorization", JDOE);
            assertEquals(listed.body, 200, listed.status);
            assertTrue(listed.body, listed.body.contains("\"items\":[]"));
        } finally {
            RunbookCache.getInstance().clearCache();
        }
    }

    @Test
    public void repositoryExceptionsKeepTheirMessageAndCause() throws Exception {
        Connection conn = (Connection) fake(Connection.class);
        try {
            new RunbookRepository().deleteSingleObject(conn, "DELETE FROM EM_RUNBOOKS WHERE RUNBOOK_GUID = HEXTORAW(?)", "AB12");
            fail();
        } catch (DataNotFoundException e) {
            assertEquals("Data not found for id: AB12", e.getMessage());
        }
        SQLException sqlException = new SQLException("ORA-00942: table or view does not exist");
        try {
            answer = sqlException;
            new RunbookRepository().getSingleObject(conn, "SELECT 1 FROM EM_RUNBOOKS WHERE RUNBOOK_GUID = ?", "AB12", "RUNBOOK_NOT_FOUND_MSG");
            fail();
        } catch (RepositoryOperationException e) {
            assertEquals(sqlException.toString(), e.getMessage());
            assertSame(sqlException, e.getCause());
        }
    }
}
