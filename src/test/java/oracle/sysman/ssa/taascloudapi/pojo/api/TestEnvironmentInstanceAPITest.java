package oracle.sysman.ssa.taascloudapi.pojo.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.ws.rs.core.Response;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import oracle.sysman.ssa.taascloudapi.pojo.entity.TestEnvironmentInstanceEntity;

import org.junit.Test;

public class TestEnvironmentInstanceAPITest
{
    /** A create request with an unreadable start time is refused with 400 and a body listing its errors. */
    @Test
    public void invalidCreateAnswersItsErrors() throws Exception
    {
        TestEnvironmentInstanceEntity entity = new TestEnvironmentInstanceEntity();
        entity.setScheduledStartTime("not a date");

        Response response = new TestEnvironmentInstanceAPI().createTestEnvironmentInstance(entity);

        assertEquals(400, response.getStatus());
        JsonNode items = new ObjectMapper().readTree(new ObjectMapper().writeValueAsString(response.getEntity())).get("items");
        assertTrue(items.toString(), items.toString().contains("scheduledStartTime"));
    }
}
