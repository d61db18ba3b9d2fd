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
}
