package oracle.sysman.ssa.dbaas.model.pdb.placement;

import static org.junit.Assert.assertEquals;

import java.io.StringWriter;
import java.lang.reflect.Field;

import org.junit.Test;

public class PdbaasPlaceServiceRequestTest {

    /** The placement model measures the CDBs by the request's storage type (ASM or file system). */
    @Test
    public void placementModelGetsTheRequestsStorageType() throws Exception {
        PdbaasPlaceServiceRequest request = new PdbaasPlaceServiceRequest("pool1", "pdb_pool", 1L, new StringWriter(), null, null, "zone1", null);
        try {
            request.placeServiceRequest(null, "pdb", "svc", null, "ASM", null, false, false);
        } catch (NullPointerException noRepository) {
            // the candidate query needs the repository; the model is built before it
        }
        Field model = PdbaasPlaceServiceRequest.class.getDeclaredField("m_placementModel");
        model.setAccessible(true);
        assertEquals("ASM", ((PdbaasPlacementModel) model.get(request)).m_storageType);
    }
}
