package oracle.sysman.vi.webservice.producer.v1;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import oracle.sysman.emSDK.app.EMExecutionContext;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.junit.After;
import org.junit.Test;

public class StoragePoolProducerTest {

    @After
    public void clear() {
        EMExecutionContext.clearExecutionContext();
    }

    private static String values(JsonNode target, String link) {
        return target.get("name").getTextValue() + " " + target.get("owner").getTextValue() + " " + target.get("availability").getIntValue() + " "
            + target.get("targetType").getTextValue() + " " + target.get("monitoringAgentUrl").getTextValue() + " " + target.get(link).get("href").getTextValue();
    }

    /** GET storage pools: each is written with what the repository holds for it (name, owner, availability, type, agent URL, its site), besides its own link. */
    @Test
    public void poolsAreWrittenWithTheirValues() throws Exception {
        SiteProducerTest.repository(new Object[] {new StoragePoolProducer().getTargetQuery(StoragePoolProducer.Slice.All), Collections.emptyList(), new Object[] {"TARGET_GUID", "0C2D",
                "TARGET_NAME", "pool1", "OWNER", "admin1", "CURRENT_STATUS", 1, "TARGET_TYPE", "oracle_si_storage_pool", "EMD_URL", "https://host1:3872/emd/main/", "SOURCE_ME_GUID", "0A1B"}});
        StoragePoolProducer producer = new StoragePoolProducer();
        producer.uriInfo = SiteProducerTest.path("storagepools");
        JsonNode pool = new ObjectMapper().readTree((String) producer.getStoragePools().getEntity()).get("items").get(0);

        assertEquals("pool1 admin1 1 oracle_si_storage_pool https://host1:3872/emd/main/ /em/websvcs/restful/extws/virtualization/infrastructure/v1/sites/0A1B", values(pool, "site"));
        assertEquals("/em/websvcs/restful/extws/virtualization/infrastructure/v1/storagepools/0C2D", pool.get("links").get(0).get("href").getTextValue());
    }
}
