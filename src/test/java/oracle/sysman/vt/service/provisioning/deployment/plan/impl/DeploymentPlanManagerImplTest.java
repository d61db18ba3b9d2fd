package oracle.sysman.vt.service.provisioning.deployment.plan.impl;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.swlib.component.ComponentCategory;
import oracle.sysman.emSDK.swlib.component.ComponentDescriptionState;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.Describeable;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;

import org.junit.After;
import org.junit.Test;

/** Saving a request as a deployment plan. */
public class DeploymentPlanManagerImplTest {

    @After
    public void clear() {
        ProvisioningRequest.clearContext();
    }

    /** The request's configuration and type are saved as a plan component in the folder given, which reads back as that plan. */
    @Test
    public void aSavedRequestReadsBackAsAPlanInItsFolder() throws Exception {
        final RequestConfigData config = (RequestConfigData) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {RequestConfigData.class},
            (p, m, a) -> m.getName().equals("toString") ? "<RequestConfiguration/>" : null);
        Request request = (Request) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Request.class},
            (p, m, a) -> m.getName().equals("getRequestConfigData") ? config : m.getName().equals("getRequestType") ? RequestType.SCALE_UP : null);
        ComponentManager library = ComponentManagerFactory.getInstance().getComponentManager();
        ComponentDescriptionState folderState = new ComponentDescriptionState();
        folderState.setDisplayName("Plans");
        folderState.setParentUrn(library.getRootCategory().getUrn());
        ComponentCategory folder = library.newCategory(folderState);

        DeploymentPlanManagerImpl manager = new DeploymentPlanManagerImpl();
        manager.saveRequestAsPlan("scale-plan", folder.getUrn().toString(), "two more web nodes", request);

        Describeable[] saved = library.getCategory(folder.getUrn()).getChildren();
        assertEquals(1, saved.length);
        DeploymentPlan plan = manager.getDeploymentPlan(saved[0].getUrn().toString());
        assertEquals("scale-plan", plan.getTemplateName());
        assertEquals("<RequestConfiguration/>", plan.getDataXML());
        assertEquals(RequestType.SCALE_UP, plan.getRequestType());
    }
}
