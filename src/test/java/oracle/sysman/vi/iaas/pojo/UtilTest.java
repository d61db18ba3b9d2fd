package oracle.sysman.vi.iaas.pojo;

import static org.junit.Assert.assertEquals;

import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.vi.service.provisioning.deployment.viplan.impl.DeploymentPlanManagerImpl;

import org.junit.Test;

public class UtilTest
{
    /** J233.4: an uploaded plan is saved as a library component whose PLAN_XML reads back as the plan uploaded. */
    @Test
    public void anUploadedPlanReadsBackFromItsComponent() throws Exception
    {
        URN urn = Util.uploadDeploymentPlanXMLToSWLib(new VirtualizationContext(), "<plan><tier>web</tier></plan>", "webplan", "/plans", "web tier");
        assertEquals("<plan><tier>web</tier></plan>", new DeploymentPlanManagerImpl().getDeploymentPlanComponent(urn).getDataXML());
    }
}
