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

    /** GET storage pools and storage volumes: each is written with what the repository holds for it (name, owner, availability, type, agent URL, a pool's site, a volume's pool), besides its own link. */
    @Test
    public void poolsAndVolumesAreWrittenWithTheirValues() throws Exception {
        SiteProducerTest.repository(new Object[] {new StoragePoolProducer().getTargetQuery(StoragePoolProducer.Slice.All), Collections.emptyList(), new Object[] {"TARGET_GUID", "0C2D",
                "TARGET_NAME", "pool1", "OWNER", "admin1", "CURRENT_STATUS", 1, "TARGET_TYPE", "oracle_si_storage_pool", "EMD_URL", "https://host1:3872/emd/main/", "SOURCE_ME_GUID", "0A1B"}},
            new Object[] {new StorageVolumeProducer().getTargetQuery(StorageVolumeProducer.Slice.All), Collections.emptyList(), new Object[] {"TARGET_GUID", "0E3F",
                "TARGET_NAME", "volume1", "OWNER", "admin2", "CURRENT_STATUS", 1, "TARGET_TYPE", "oracle_si_storage_volume", "EMD_URL", "https://host2:3872/emd/main/", "SOURCE_ME_GUID", "0C2D"}});
        StoragePoolProducer producer = new StoragePoolProducer();
        producer.uriInfo = SiteProducerTest.path("storagepools");
        JsonNode pool = new ObjectMapper().readTree((String) producer.getStoragePools().getEntity()).get("items").get(0);
        StorageVolumeProducer volumes = new StorageVolumeProducer();
        volumes.uriInfo = SiteProducerTest.path("storagevolumes");
        JsonNode volume = new ObjectMapper().readTree((String) volumes.getStorageVolumes().getEntity()).get("items").get(0);

        assertEquals("pool1 admin1 1 oracle_si_storage_pool https://host1:3872/emd/main/ /em/websvcs/restful/extws/virtualization/infrastructure/v1/sites/0A1B", values(pool, "site"));
        assertEquals("/em/websvcs/restful/extws/virtualization/infrastructure/v1/storagepools/0C2D", pool.get("links").get(0).get("href").getTextValue());
        assertEquals("volume1 admin2 1 oracle_si_storage_volume https://host2:3872/emd/main/ /em/websvcs/restful/extws/virtualization/infrastructure/v1/storagepools/0C2D", values(volume, "storagePool"));
    }
}
