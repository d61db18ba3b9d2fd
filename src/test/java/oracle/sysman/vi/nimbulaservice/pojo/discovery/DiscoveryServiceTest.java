package oracle.sysman.vi.nimbulaservice.pojo.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Vector;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.ClusterTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryRequest;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryResponse;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.PhysicalServerTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.emd.dtd.AssocTargetInstance;
import oracle.sysman.emSDK.emd.dtd.DiscoveryWarning;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.DiscoveryService.DiscoveryAction;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.client.DiscoveryClient;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.client.DiscoveryClientRequest;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.client.DiscoveryClientResponse;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.handler.DiscoveryHandlerFactory;

import org.junit.Test;

/** A compute-site discovery, from the request checks to the linked target tree. */
public class DiscoveryServiceTest {

    private static final String AGENT = "https://localhost:3872/emd/main/";

    private static DiscoveryRequest siteRequest() {
        DiscoveryRequest req = new DiscoveryRequest();
        req.setFull(true);
        req.setSiteTargetName("site1");
        req.setAgentUrl(AGENT);
        req.setEndpointUrl("https://localhost:8443/");
        req.setMonitoringCredential(SdkViServiceUtil.convertToAliasCredential("monitor", "secret"));
        return req;
    }

    @Test
    public void aFullSiteRequestPassesItsChecksAndReachesTheAgentDiscoveryClient() throws Exception {
        // The agent's discovery is a stand-in that finds nothing, so no site comes back.
        DiscoveryResponse response = DiscoveryService.instance().discoverSite(siteRequest());
        assertNotNull(response);
        assertNull(response.getSiteTarget());

        DiscoveryRequest noAgent = siteRequest();
        noAgent.setAgentUrl(" ");
        try {
            DiscoveryService.instance().discoverSite(noAgent);
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Monitoring agent URL is required"));
        }
        DiscoveryRequest noPassword = siteRequest();
        noPassword.setMonitoringCredential(SdkViServiceUtil.convertToAliasCredential("monitor", ""));
        try {
            DiscoveryService.instance().discoverSite(noPassword);
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Nimbula username/password is required"));
        }
    }

    private static TargetInstance instance(String type, String name, String... contains) {
        TargetInstance ti = new TargetInstance(type, name);
        for (int i = 0; i < contains.length; i += 3) {
            ti.addAssocTargetInstance(new AssocTargetInstance(contains[i], contains[i + 1], contains[i + 2]));
        }
        return ti;
    }

    @Test
    public void aSiteDiscoveryRunsTheFoundTargetsThroughThePopulatorsIntoOneTree() throws Exception {
        final Vector<TargetInstance> found = new Vector<TargetInstance>();
        // Members come before their containers, so the containers take over the placeholders.
        found.add(instance("oracle_si_virtual_server", "vs1", "deployed_on", "vp1", "oracle_si_virtual_platform"));
        found.add(instance("oracle_si_virtual_platform", "vp1", "deployed_on", "srv1", "oracle_si_server"));
        found.add(instance("oracle_si_server", "srv1"));
        TargetInstance cluster = instance("oracle_nimbula_cluster", "c1", "app_composite_contains", "srv1", "oracle_si_server");
        cluster.addProperty(new TargetProperty("Subnet", "10.0.0.0/24"));
        found.add(cluster);
        found.add(instance("oracle_nimbula_site", "site1", "app_composite_contains", "c1", "oracle_nimbula_cluster",
                "app_composite_contains", "orch1", "oracle_nimbula_orchestration"));
        found.add(instance("oracle_nimbula_orchestration", "orch1"));
        final Vector<DiscoveryWarning> warnings = new Vector<DiscoveryWarning>();
        warnings.add(new DiscoveryWarning("site1", "slow endpoint"));

        DiscoveryClient client = new DiscoveryClient(AGENT) {
            @Override
            public void performDiscovery(DiscoveryClientRequest request, DiscoveryClientResponse response) {
                response.populate(found, warnings);
            }
        };
        DiscoveryResponse response = DiscoveryHandlerFactory.getHandler(DiscoveryAction.SITE_DISCOVERY, client)
                .discover(siteRequest());

        SiteTarget site = response.getSiteTarget();
        assertEquals("site1", site.getName());
        assertEquals(AGENT, site.getAgentUrl());
        assertEquals(1, response.getWarnings().size());
        assertEquals("site1", response.getWarnings().get(0).getName());
        assertEquals("slow endpoint", response.getWarnings().get(0).getMessage());
        assertEquals("orch1", site.getOrchestrations().get(0).getName());
        ClusterTarget c1 = site.getClusters().get(0);
        assertEquals("10.0.0.0/24", c1.getSubnet());
        PhysicalServerTarget srv1 = c1.getPhysicalServers().iterator().next();
        assertSame(c1, srv1.getCluster());
        assertEquals("vs1", srv1.getVirtualPlatform().getVirtualServers().get(0).getName());
        assertEquals(AGENT, srv1.getVirtualPlatform().getAgentUrl());
    }
}
