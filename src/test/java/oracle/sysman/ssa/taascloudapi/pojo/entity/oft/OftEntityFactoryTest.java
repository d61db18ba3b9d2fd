package oracle.sysman.ssa.taascloudapi.pojo.entity.oft;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URI;

import javax.ws.rs.core.UriInfo;

import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTScriptsPackage;
import oracle.sysman.ssa.taascloudapi.pojo.api.TestAssetAPI;
import oracle.sysman.ssa.taascloudapi.pojo.collection.oft.CsvDatabankCollection;
import oracle.sysman.ssa.taascloudapi.pojo.common.AbstractCloudAPI;

import org.junit.Test;

/** GET /test_assets/{guid}/oft_script_details/csv_data_banks: the collection's links under the service root. */
public class OftEntityFactoryTest {

    private static final String ROOT = "https://host1.example.com:7803/em/websvcs/restful/extws/cloudservices/taas/v1/";

    @Test
    public void csvDatabankCollectionLinksCarryRootCollectionAndId() throws Exception {
        TestAssetAPI api = new TestAssetAPI();
        Field uriInfo = AbstractCloudAPI.class.getDeclaredField("uriInfo");
        uriInfo.setAccessible(true);
        uriInfo.set(api, Proxy.newProxyInstance(UriInfo.class.getClassLoader(), new Class<?>[] {UriInfo.class},
            (p, m, a) -> m.getName().equals("getAbsolutePath")
                ? URI.create(ROOT + "test_assets/A1B2/oft_script_details/csv_data_banks") : null));

        CsvDatabankCollection c = OftEntityFactory.createCsvDatabankCollection(new OFTScriptsPackage(), "A1B2", api.getRootPath());

        assertEquals(ROOT + "test_assets/A1B2", c.getTestAssetUri());
        assertEquals(ROOT + "test_assets/A1B2/oft_script_details", c.getScriptDetailsUri());
        assertEquals(ROOT + "test_assets/A1B2/oft_script_details/csv_data_banks", c.getUri());
    }
}
