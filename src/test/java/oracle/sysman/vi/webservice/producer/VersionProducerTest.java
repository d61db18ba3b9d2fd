package oracle.sysman.vi.webservice.producer;

import static org.junit.Assert.assertEquals;

import javax.ws.rs.core.Response;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Test;

public class VersionProducerTest
{
    /** The versions endpoint answers its one version with the collection's links and counts. */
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

    /** GET v1 answers the version with its lifecycle, latest flag and its canonical and relation links. */
    @Test
    public void versionOneCarriesItsLinks() throws Exception
    {
        JsonNode v1 = new ObjectMapper().readTree((String) new VersionProducer().getVersion("v1").getEntity());

        assertEquals("active", v1.get("lifecycle").getTextValue());
        assertEquals(true, v1.get("isLatest").getBooleanValue());
        assertEquals(VersionProducer.VI_BASE_URI + "/v1", v1.get("links").get(0).get("href").getTextValue());
        assertEquals(6, v1.get("links").size());
        assertEquals(VersionProducer.VI_BASE_URI + "/v1/sites", v1.get("links").get(4).get("href").getTextValue());
    }
}
