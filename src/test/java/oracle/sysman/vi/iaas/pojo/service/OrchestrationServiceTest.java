package oracle.sysman.vi.iaas.pojo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationDeploymentConfigData;
import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

public class OrchestrationServiceTest {

    @After
    public void clear() { EMExecutionContext.setConnection(null); }

    @Test
    public void deployPlanIsWrittenFromTheGivenConfig() {
        OrchestrationDeploymentConfigData config = new OrchestrationDeploymentConfigData();
        config.setName("webtier");
        config.setAccount("/acme/default");

        String xml = OrchestrationService.generateDeployPlanXml(config);

        assertTrue(xml, xml.contains("namePrefix=\"webtier\""));
        assertTrue(xml, xml.contains("<Account>/acme/default</Account>"));
    }

    /** A snapshot request is submitted for the site's orchestration, and the thread keeps no framework context after it. */
    @Test
    public void snapshotIsSubmittedAndLeavesNoContextOnTheThread() throws Exception {
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {Connection.class}, (p, m, a) -> null));
        RequestContext request = new RequestContext();
        List<ValueHolder> config = request.getCurrentRequestDetails().getServiceConfiguration().getConfiguration();
        config.add(new ValueHolder(new ValueDescriptor("service_instance_name", null, true, false, null), null));

        assertEquals(1, OrchestrationService.snapshotVM(request, "orch1", "/acme/vm1", "site1", "images1", "nightly", "snap1").size());
        assertEquals("site1orch1", config.get(0).getValue());
        assertFalse("framework context left on the thread", CfwContext.isContextSet());
    }
}
