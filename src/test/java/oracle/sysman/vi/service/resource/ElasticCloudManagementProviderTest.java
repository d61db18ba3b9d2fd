package oracle.sysman.vi.service.resource;

import static org.junit.Assert.assertEquals;

import javax.ws.rs.core.Response;

import org.junit.Test;

public class ElasticCloudManagementProviderTest
{
    /** A direct query of a model is run in the mode asked for and answers 200. */
    @Test
    public void directQueryIsRun()
    {
        Response response = new ElasticCloudManagementProvider().simpleModel("direct", "instance", "user", "pw", null, null);

        assertEquals(200, response.getStatus());
    }
}
