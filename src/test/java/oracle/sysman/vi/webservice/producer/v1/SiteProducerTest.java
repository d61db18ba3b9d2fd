package oracle.sysman.vi.webservice.producer.v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;

import oracle.sysman.emInternalSDK.vi.service.infrastructure.compute.api.Site;

import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Test;

/** J252.1: a collection of sites is written as JSON with its items, link and counts (it used to fail: no properties). */
public class SiteProducerTest {

    @Test
    public void emptySiteCollectionIsWritten() throws Exception {
        String json = new ObjectMapper().writeValueAsString(
            new SiteProducer().setupTargetCollection(new ArrayList<Site>(), "https://oms.example.com/sites"));
        assertEquals("{\"items\":[],\"links\":[{\"href\":\"https://oms.example.com/sites\",\"rel\":\"canonical\"}],"
            + "\"count\":0,\"totalResults\":0}", json);
    }

    /** An update whose JSON names another network than the path is refused as a bad request. */
    @Test
    public void updateNamingAnotherNetworkIsABadRequest() throws Exception {
        assertEquals(400, new SiteProducer().updateServiceNetwork("site1", "net1", "{\"name\":\"/net2\"}").getStatus());
        assertEquals(400, new SiteProducer().updateVnet("site1", "net1", "{\"name\":\"/net2\"}").getStatus());
    }

    /** A tenant, user or quota update whose JSON names another one than the path is refused as a bad request; the path's own tenant passes. */
    @Test
    public void updateNamingAnotherTenantUserOrQuotaIsABadRequest() throws Exception {
        assertEquals(400, new SiteProducer().updateTenant("site1", "other", "{\"name\":\"acme\"}").getStatus());
        assertNotEquals(400, new SiteProducer().updateTenant("site1", "acme", "{\"name\":\"acme\"}").getStatus());
        assertEquals(400, new SiteProducer().updateUser("site1", "acme/other", "{\"username\":\"/acme/user1\"}").getStatus());
        assertEquals(400, new SiteProducer().updateQuota("site1", "acme/q2", "{\"name\":\"/acme/q1\"}").getStatus());
    }
}
