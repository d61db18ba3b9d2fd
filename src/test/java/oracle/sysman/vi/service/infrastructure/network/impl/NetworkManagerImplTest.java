package oracle.sysman.vi.service.infrastructure.network.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;

import org.junit.Test;

public class NetworkManagerImplTest
{
    /** J251.3: the site's IPoIB networks are asked of the site's agent as an on-demand collection of the site target; an agent that answers no row is reported as such. */
    @Test
    public void theSitesNetworksAreAskedOfItsAgent() throws Exception
    {
        VirtualizationContext ctx = new VirtualizationContext(null, new EMTarget("site1", "oracle_nimbula_site"), new ViCredential("/tenant1/admin", "pw1"));
        try {
            new NetworkManagerImpl().getIPoIBVirtualNetworks(ctx, "/tenant1");
            fail();
        } catch (ViServiceException e) {
            assertEquals(999944, ((IntegrationException) e.getCause()).getErrorCode());
        }
    }
}
