package oracle.sysman.ssa.cloudapi.iaas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.Test;

public class IaasServiceProviderTest {

    // J206.4: a self-service user without console access is refused the server pools with 403
    @Test
    public void serverPoolsForbiddenWithoutConsoleAccess() throws Exception {
        CloudServiceProvider iaas = CloudServiceProvider.GetServiceProviderByType("iaas");
        try {
            iaas.getInstanceType(new EMSecurityContext(), "server_pool");
            fail("server pools handed out");
        } catch (RestServletException e) {
            assertEquals("C403", String.valueOf(e.getCode()));
        }
    }

    // J206.4: a VM instance type is told by its media type, so it lists the VM metrics
    @Test
    public void vmInstanceTypeListsVmMetrics() throws Exception {
        IaasServiceProvider iaas = new IaasServiceProvider();
        EMSecurityContext context = new EMSecurityContext();
        assertEquals(3, iaas.getMetricInfos(context, new VM.VMInstanceType(iaas, context, true)).size());
    }
}
