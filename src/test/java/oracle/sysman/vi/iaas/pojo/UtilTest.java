package oracle.sysman.vi.iaas.pojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;

import org.junit.Test;

public class UtilTest
{
    /** J233.4: with the software library configured, a plan upload goes past that check to saving the plan as a library component. */
    @Test
    public void aPlanUploadGoesOnToTheComponentSave() throws Exception
    {
        try {
            Util.uploadDeploymentPlanXMLToSWLib(new VirtualizationContext(), "<plan/>", "webplan", "/plans", "web tier");
            fail("the platform's library here saves no component");
        } catch (ViServiceException e) {
            assertEquals("Error Saving Config as Deployment Plan Swlib Component.", e.getMessage());
        }
    }
}
