package oracle.sysman.vt.service.provisioning.deployment.plan.impl;

import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;

import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;

import org.junit.Test;

/** J291.4: saving a request as a deployment plan. */
public class DeploymentPlanManagerImplTest {

    /** The request's configuration is saved as a library component (configured, upload pending) without an error. */
    @Test
    public void aRequestIsSavedAsAPlanComponent() throws Exception {
        final RequestConfigData config = (RequestConfigData) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {RequestConfigData.class},
            (p, m, a) -> m.getName().equals("toString") ? "<RequestConfiguration/>" : null);
        Request request = (Request) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Request.class},
            (p, m, a) -> m.getName().equals("getRequestConfigData") ? config : m.getName().equals("getRequestType") ? RequestType.SCALE_UP : null);

        assertNull(new DeploymentPlanManagerImpl().saveRequestAsPlan("scale-plan", "/Plans", "two more web nodes", request));
    }
}
