package oracle.sysman.ha.restfulapi.dg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.ws.rs.core.Response;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.targetauth.EMTargetConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** POST db/dataguard/configure/observers reads the request body and checks the action it names. */
public class DataGuardConfigureAPITest {

    @Before
    public void context() {
        EMExecutionContext ctx = new EMExecutionContext();
        ctx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(ctx);
    }

    @After
    public void clear() {
        EMExecutionContext.clearExecutionContext();
        EMSecurityContext.clearSecurityContext();
    }

    private static JsonNode post(String action) throws Exception {
        String body = "{\"action\":\"" + action + "\",\"primary\":{\"dbTargetName\":\"sales\","
            + "\"dbTargetType\":\"oracle_database\",\"dbCredName\":\"NAMED:SALES_SYS\"}}";
        Response reply = new DataGuardConfigureAPI().configureObservers(
            new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)));
        assertEquals(500, reply.getStatus());
        return new ObjectMapper().readTree((String) reply.getEntity());
    }

    /** A start gets past the action check (the primary's version check then needs a database); a restart does not. */
    @Test
    public void anUnknownActionInTheBodyIsRefusedWithTheActionsAllowedAndAStartIsNot() throws Exception {
        JsonNode restart = post("restart");
        assertEquals("Failed", restart.get("status").asText());
        assertTrue(restart.get("message").asText(), restart.get("message").asText().contains("start | delete_alternate_observer"));

        JsonNode start = post("start");
        assertFalse(start.get("message").asText(), start.get("message").asText().contains("start | delete_alternate_observer"));
    }

    /** Starts one observer on host obshost for the primary sales, whose connection the platform holds at the given version. */
    private static Response startObserverOnPrimaryAt(final String version) throws Exception {
        EMSecurityContext.setSecurityContext(new EMSecurityContext() {
            public EMTargetConnection getTargetConnection(final String name, final String type) {
                return new EMTargetConnection() {
                    public Object getConnection() {
                        return !"sales:oracle_database".equals(name + ":" + type) ? null : new EMConnection() {
                            public String getDBVersion() { return version; }
                        };
                    }
                };
            }
        });
        String body = "{\"action\":\"start\",\"primary\":{\"dbTargetName\":\"sales\",\"dbTargetType\":\"oracle_database\","
            + "\"dbCredName\":\"NAMED:SALES_SYS\"},\"observers\":[{\"name\":\"obs1\",\"hostName\":\"obshost\","
            + "\"oracleHome\":\"/u01/db19\",\"hostCredName\":\"NAMED:OBS_HOST\",\"hostWalletCredName\":\"NAMED:OBS_WALLET\"}]}";
        return new DataGuardConfigureAPI().configureObservers(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)));
    }

    /** The observers endpoint needs a primary at 12.2 or later: a start is accepted for 19.3 and refused for 12.1. */
    @Test
    public void anObserverStartIsAcceptedForAPrimaryFrom12_2OnAndRefusedBelow() throws Exception {
        Response accepted = startObserverOnPrimaryAt("19.3.0.0.0");
        assertEquals(202, accepted.getStatus());
        assertEquals("sales:oracle_database", new ObjectMapper().readTree((String) accepted.getEntity()).get("databaseTarget").asText());

        Response refused = startObserverOnPrimaryAt("12.1.0.2.0");
        assertEquals(500, refused.getStatus());
        String message = new ObjectMapper().readTree((String) refused.getEntity()).get("message").asText();
        assertTrue(message, message.contains(HaDGCommonUtil.getResourceBundle().getString("REST_API_CONFIG_OBS_NOT_SUPPORTED")));
    }
    /** J075.4: the GI credential check of a primary builds its fast-start failover helper and answers 202 with its result. */
    @Test
    public void aClusterCredentialCheckIsAnswered() throws Exception {
        final javax.servlet.http.HttpServletRequest request = (javax.servlet.http.HttpServletRequest) java.lang.reflect.Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class[] {javax.servlet.http.HttpServletRequest.class}, (p, m, a) -> null);
        String body = "{\"primary\":{\"dbTargetName\":\"sales\",\"dbTargetType\":\"oracle_database\",\"dbCredName\":\"NAMED:SALES_SYS\"}}";
        Response reply = new DataGuardConfigureAPI() {
            {
                servletRequest = request;
            }
        }.checkClusterCred(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)));
        assertEquals((String) reply.getEntity(), 202, reply.getStatus());
        assertEquals("false", reply.getEntity());
    }
}
