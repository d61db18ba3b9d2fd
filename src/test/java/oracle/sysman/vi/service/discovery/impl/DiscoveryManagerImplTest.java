package oracle.sysman.vi.service.discovery.impl;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryRequest;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryResponse;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;

import org.junit.Test;

public class DiscoveryManagerImplTest {

    @Test
    public void aNewSiteNamePassesValidationAndGoesToDiscovery() {
        DiscoveryRequest request = new DiscoveryRequest();
        request.setSiteTargetName("site1");
        request.setAgentUrl("https://localhost:3872/emd/main/");
        request.setEndpointUrl("https://localhost:8443/");
        request.setMonitoringCredential(SdkViServiceUtil.convertToAliasCredential("monitor", "secret"));

        // The agent's discovery is a stand-in that finds no site, so nothing is saved.
        DiscoveryResponse response = new DiscoveryManagerImpl().discoverNSaveSite(request);
        assertNotNull(response);
        assertNull(response.getSiteTarget());
    }
}
