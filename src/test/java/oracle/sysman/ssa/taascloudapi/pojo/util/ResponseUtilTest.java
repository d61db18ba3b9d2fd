package oracle.sysman.ssa.taascloudapi.pojo.util;

import static org.junit.Assert.*;

import javax.ws.rs.core.Response;

import oracle.sysman.ssa.taascloudapi.pojo.entity.TrialEntity;
import org.junit.Test;

public class ResponseUtilTest {

    /** A not-found reply names the entity and the id that was asked for. */
    @Test
    public void notFoundReplyNamesTheEntity() {
        Response r = ResponseUtil.getNotFoundErrorResponse(TrialEntity.class, "G42");
        assertEquals(404, r.getStatus());
        assertEquals("Entity not found: TrialEntity, G42", r.getEntity());
    }
}
