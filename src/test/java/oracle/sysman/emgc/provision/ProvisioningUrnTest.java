package oracle.sysman.emgc.provision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import oracle.sysman.emgc.provision.impl.stage.StagingStorageUrn;

import org.junit.Test;

public class ProvisioningUrnTest {

    /** The type field is matched against the URN bundle, which also names the factory that builds the URN. */
    @Test
    public void stagingStorageUrnIsParsedByTheFactoryItsTypeNames() throws Exception {
        String text = "oracle:defaultService:em:provisioning:1:StagingStorage:0A1B2C3D";

        URN urn = ProvisioningUrn.fromString(text);

        assertTrue(urn instanceof StagingStorageUrn);
        assertEquals("0A1B2C3D", urn.getGuid());
        assertEquals(text, urn.toString());
        assertEquals(urn, new StagingStorageUrn("0A1B2C3D"));
    }
}
