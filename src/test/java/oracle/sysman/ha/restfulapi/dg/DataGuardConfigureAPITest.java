package oracle.sysman.ha.restfulapi.dg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.ws.rs.core.Response;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** POST db/dataguard/configure/observers reads the request body once the platform's software library is configured. */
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

    /** The platform here has no software library with writeable storage, so an observer start is refused before its body is read. */
    @Test
    public void anObserverStartIsRefusedWithoutASoftwareLibrary() throws Exception {
        String body = "{\"action\":\"start\",\"primary\":{\"dbTargetName\":\"sales\","
            + "\"dbTargetType\":\"oracle_database\",\"dbCredName\":\"NAMED:SALES_SYS\"}}";
        Response reply = new DataGuardConfigureAPI().configureObservers(
            new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)));
        assertEquals(500, reply.getStatus());
        JsonNode answer = new ObjectMapper().readTree((String) reply.getEntity());
        assertEquals("Failed", answer.get("status").asText());
        assertTrue(answer.get("message").asText(), answer.get("message").asText().contains("Software library invalid"));
    }
}
