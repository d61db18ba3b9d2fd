package oracle.sysman.vi.iaas.pojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentCategory;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.Describeable;
import oracle.sysman.vi.service.provisioning.deployment.viplan.impl.DeploymentPlanManagerImpl;

import org.junit.Test;

public class UtilTest
{
    /** An uploaded plan is saved as a library component whose PLAN_XML reads back as the plan uploaded, in the folder of the name given, made under the root for the first plan and kept for the next: one folder after two plans. */
    @Test
    public void anUploadedPlanReadsBackFromItsComponent() throws Exception
    {
        URN urn = Util.uploadDeploymentPlanXMLToSWLib(new VirtualizationContext(), "<plan><tier>web</tier></plan>", "webplan", "/plans", "web tier");
        assertEquals("<plan><tier>web</tier></plan>", new DeploymentPlanManagerImpl().getDeploymentPlanComponent(urn).getDataXML());
        ComponentManager library = ComponentManagerFactory.getInstance().getComponentManager();
        ComponentCategory folder = library.getCategory(library.getComponent(urn).getParentCategoryUrn());
        assertEquals("/plans", folder.getDisplayName());
        assertNull(folder.getParentCategoryUrn());
        URN next = Util.uploadDeploymentPlanXMLToSWLib(new VirtualizationContext(), "<plan/>", "dbplan", "/plans", "db tier");
        assertEquals(folder.getUrn().toString(), library.getComponent(next).getParentCategoryUrn().toString());
        int folders = 0;
        for (Describeable child : library.getRootCategory().getChildren()) {
            folders += child instanceof ComponentCategory && "/plans".equals(child.getDisplayName()) ? 1 : 0;
        }
        assertEquals(1, folders);
    }
}
