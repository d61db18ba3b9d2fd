package oracle.sysman.ssa.taascloudapi.pojo.util;

import static org.junit.Assert.*;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.ws.rs.core.Response;

import oracle.sysman.ssa.taascloudapi.pojo.SsaTaasCloudApiPojoMsg;
import oracle.sysman.ssa.taascloudapi.pojo.entity.TrialEntity;
import org.junit.Test;

public class ResponseUtilTest {

    /** A not-found reply names the entity and the id that was asked for. */
    @Test
    public void notFoundReplyNamesTheEntity() {
        Response r = ResponseUtil.getNotFoundErrorResponse(TrialEntity.class, "G42");
        assertEquals(404, r.getStatus());
        String notFound = ResourceBundle.getBundle(SsaTaasCloudApiPojoMsg.class.getName()).getString("ENTITY_NOT_FOUND_MESSAGE");
        String body = (String) r.getEntity();
        assertEquals(MessageFormat.format(notFound, "TrialEntity", "G42"), body);
        assertTrue(body, body.contains("TrialEntity") && body.contains("G42"));
    }
}
