package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;

import org.junit.After;
import org.junit.Test;

/** A scale-down request's job submission. */
public class ScaleDownRequestHandlerTest {

    @After
    public void clear() {
        VirtualizationContext.removeContext();
    }

    /** The scale-down job submitted for a request is named after the request. */
    @Test
    public void theJobIsNamedAfterTheRequest() throws Exception {
        VirtualizationContext.setContext((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(),
            new Class<?>[] {Connection.class}, (p, m, a) -> null), "VT", Locale.US);
        ScaleDownRequestImpl request = new ScaleDownRequestImpl("scale_down1", "Scale Down", "VT", "admin");
        request.setRequestId(7);
        request.setLifeTime(new Request.RequestLifeTime());
        request.setRequestConfigData(new ScaleDownRequestConfigDataImpl(null, new ScalingRequestInitMetadata("tier1", null)));
        AssemblyDeploymentRequestImpl parent = new AssemblyDeploymentRequestImpl();
        parent.setDestTargetGUIDs(new String[] {"G1"});
        request.setParentAssemblyDeploymentRequest(parent);

        new ScaleDownRequestHandler().processRequest(request, true);

        assertEquals("scale_down1", request.getStartJobName());
    }
}
