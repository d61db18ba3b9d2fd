package oracle.sysman.ha.restfulapi.dataguard;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.net.URI;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.core.MultivaluedHashMap;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.sec.authz.EMAuthzService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.targetauth.EMTargetConnection;
import oracle.sysman.ha.restfulapi.common.HaRestMessages;

import org.junit.After;
import org.junit.Test;

/**
 * GET /databases/{databaseId}/dataguard for a pluggable-database standby configuration: the
 * repository knows the target, the platform hands over its SYSDBA connection (the caller holds the
 * standby-configuration privilege), and the broker answers its status; an id it does not know is answered with
 * the HA error body.
 */
public class HaDGRestAPITest {

    /** A proxy of the given JDBC type whose answers come from the handler; anything else answers null. */
    private static <T> T jdbc(Class<T> type, final java.util.function.BiFunction<String, Object[], Object> answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
            (p, m, a) -> {
                Object r = answer.apply(m.getName(), a);
                return r == null && m.getReturnType() == boolean.class ? (Object) false : r;
            }));
    }

    private static ResultSet rows(final String[]... rows) {
        final int[] row = {-1};
        return jdbc(ResultSet.class, (m, a) -> m.equals("next") ? (Object) (++row[0] < rows.length)
            : m.equals("getString") ? rows[row[0]][(Integer) a[0] - 1] : null);
    }

    @After
    public void clear() {
        EMExecutionContext.clearExecutionContext();
        EMSecurityContext.clearSecurityContext();
        EMSecurityContext.setConnection(null);
    }

    @Test
    public void brokerStatusIsAnsweredWithItsLinks() throws Exception {
        final Connection repo = jdbc(Connection.class, (m, a) -> m.equals("prepareStatement")
            ? jdbc(PreparedStatement.class, (m2, a2) -> m2.equals("executeQuery")
                ? rows(new String[] {"A1B2", "cdb1", "oracle_database"}) : null) : null);
        final EMConnection target = new EMConnection() {
            public String getConnectingRole() { return "SYSDBA"; }
            public boolean isVersionEqualOrHigher(String version) { return true; }
            public Statement createStatement() {
                return jdbc(Statement.class, (m, a) -> m.equals("executeQuery") ? rows(new String[] {"YES"}) : null);
            }
            public CallableStatement prepareCall(String sql) {
                return jdbc(CallableStatement.class, (m, a) -> !m.equals("getString") ? null
                    : new String[] {"SUCCESS", null, "ONLINE", null, "YES", null, "1"}[(Integer) a[0] - 1]);
            }
        };
        EMExecutionContext.setExecutionContext(new EMExecutionContext() {
            public Connection getConnection() { return repo; }
            public String getEMUser() { return "jdoe"; }
        });
        EMSecurityContext.setConnection(repo);
        EMSecurityContext.setSecurityContext(new EMSecurityContext() {
            public EMAuthzService getEMAuthzService() {
                return new EMAuthzService() {
                    public boolean checkEMPermission(Object permission) { return true; }
                };
            }
            public EMTargetConnection getTargetConnection(String name, String type) {
                assertEquals("cdb1:oracle_database", name + ":" + type);
                return new EMTargetConnection() {
                    public Object getConnection() { return target; }
                };
            }
        });
        final UriInfo uri = (UriInfo) Proxy.newProxyInstance(UriInfo.class.getClassLoader(), new Class<?>[] {UriInfo.class},
            (p, m, a) -> m.getName().equals("getQueryParameters") ? new MultivaluedHashMap<String, String>()
                : m.getName().equals("getRequestUri") ? URI.create("https://host1:7803/em/api/databases/A1B2/dataguard") : null);
        HaDGRestAPI api = new HaDGRestAPI() {
            {
                uriInfo = uri;
            }
        };

        Response r = api.getDataguardInfo(null, "A1B2");

        assertEquals(200, r.getStatus());
        JsonNode body = new ObjectMapper().readTree((String) r.getEntity());
        assertEquals("SUCCESS", body.get("status").asText());
        assertEquals("ONLINE", body.get("state").asText());
        assertEquals("YES", body.get("enabled").asText());
        assertEquals(1, body.get("protectionMode").asInt());
        assertEquals("/em/api/databases/A1B2/dataguard/members", body.get("links").get("members").get("href").asText());
        assertEquals("/em/api/databases/A1B2/dataguard", body.get("links").get("self").get("href").asText());
    }

    /** An id the repository does not know: 404 with the error's code and message as JSON, in the client's locale (no caller sets one). */
    @Test
    public void unknownDatabaseIsAnsweredWithItsErrorCodeAndMessage() throws Exception {
        final Connection repo = jdbc(Connection.class, (m, a) -> m.equals("prepareStatement")
            ? jdbc(PreparedStatement.class, (m2, a2) -> m2.equals("executeQuery") ? rows() : null) : null);
        EMSecurityContext.setConnection(repo);
        EMSecurityContext.setSecurityContext(new EMSecurityContext() {
            public EMAuthzService getEMAuthzService() {
                return new EMAuthzService() {
                    public boolean checkEMPermission(Object permission) { return true; }
                };
            }
        });
        final UriInfo uri = (UriInfo) Proxy.newProxyInstance(UriInfo.class.getClassLoader(), new Class<?>[] {UriInfo.class},
            (p, m, a) -> m.getName().equals("getRequestUri") ? URI.create("https://host1:7803/em/api/databases/NOSUCH/dataguard") : null);
        final HttpServletRequest request = jdbc(HttpServletRequest.class, (m, a) -> m.equals("getLocale") ? Locale.ENGLISH : null);
        HaDGRestAPI api = new HaDGRestAPI() {
            {
                uriInfo = uri;
                servletRequest = request;
            }
        };

        Response r = api.getDataguardInfo(null, "NOSUCH");

        assertEquals(404, r.getStatus());
        JsonNode body = new ObjectMapper().readTree((String) r.getEntity());
        assertEquals("NotAuthorizedOrNotFound", body.get("code").asText());
        String notFound = ResourceBundle.getBundle(HaRestMessages.class.getName(), Locale.ENGLISH).getString("TARGET_NOT_FOUND");
        assertEquals(MessageFormat.format(notFound, "NOSUCH"), body.get("message").asText());
    }
}
