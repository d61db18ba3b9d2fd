package oracle.sysman.vi.webservice.producer;

import static org.junit.Assert.assertEquals;

import javax.ws.rs.core.Response;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Test;

public class VersionProducerTest
{
    /** J253.1: the versions endpoint answers its one version with the collection's links and counts. */
    @Test
    public void theVersionsAreListed() throws Exception
    {
        Response response = new VersionProducer().getVersions();

        assertEquals(200, response.getStatus());
        JsonNode versions = new ObjectMapper().readTree((String) response.getEntity());
        assertEquals("v1", versions.get("items").get(0).get("version").getTextValue());
        assertEquals(1, versions.get("totalResults").getIntValue());
        assertEquals("current", versions.get("links").get(2).get("rel").getTextValue());
    }
}
