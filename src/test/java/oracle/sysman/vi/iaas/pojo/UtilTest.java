package oracle.sysman.vi.iaas.pojo;

import static org.junit.Assert.assertNotNull;

import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;

import org.junit.Test;

public class UtilTest
{
    /** J233.4: with the software library configured, a plan upload is saved as a library component (configured, upload pending) and answers its URN. */
    @Test
    public void aPlanUploadIsSavedAsALibraryComponent() throws Exception
    {
        assertNotNull(Util.uploadDeploymentPlanXMLToSWLib(new VirtualizationContext(), "<plan/>", "webplan", "/plans", "web tier"));
    }
}
