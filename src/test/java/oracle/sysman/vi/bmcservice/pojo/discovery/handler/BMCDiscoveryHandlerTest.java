package oracle.sysman.vi.bmcservice.pojo.discovery.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Vector;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryResponse;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCDiscoveryRequest;
import oracle.sysman.emSDK.emd.dtd.AssocTargetInstance;
import oracle.sysman.emSDK.emd.dtd.DiscoveryWarning;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.vi.bmcservice.pojo.discovery.BMCDiscoveryService.DiscoveryAction;
import oracle.sysman.vi.bmcservice.pojo.discovery.client.DiscoveryClient;
import oracle.sysman.vi.bmcservice.pojo.discovery.config.DiscoveryClientRequest;
import oracle.sysman.vi.bmcservice.pojo.discovery.config.DiscoveryClientResponse;

import org.junit.Test;

/** A BMC region discovery hands what the agent found to the populators. */
public class BMCDiscoveryHandlerTest {

    @Test
    public void aRegionDiscoveryGivesTheRegionTargetThePopulatorsBuilt() throws Exception {
        final BMCDiscoveryRequest request = new BMCDiscoveryRequest();
        final Vector<TargetInstance> found = new Vector<TargetInstance>();
        TargetInstance instance = new TargetInstance("oracle_bmc_instance", "vm1");
        instance.addAssocTargetInstance(new AssocTargetInstance("managed_by", "phx", "oracle_bmc"));
        instance.addAssocTargetInstance(new AssocTargetInstance("belongsTo", "dev", "oracle_bmc_compartment"));
        found.add(instance);
        TargetInstance region = new TargetInstance("oracle_bmc", "phx");
        region.addProperty(new TargetProperty("Fingerprint", "aa:bb"));
        region.addAssocTargetInstance(new AssocTargetInstance("app_composite_contains", "dev", "oracle_bmc_compartment"));
        found.add(region);
        found.add(new TargetInstance("oracle_bmc_compartment", "dev"));
        final Vector<DiscoveryWarning> warnings = new Vector<DiscoveryWarning>();
        warnings.add(new DiscoveryWarning("phx", "no load balancers"));

        final String[] pushedTo = new String[1];
        DiscoveryClient client = new DiscoveryClient("https://localhost:3872/emd/main/") {
            @Override
            public void pushDiscoveryPluginToAgent() {
                pushedTo[0] = getEmdUrl();
            }

            @Override
            public void performDiscovery(DiscoveryClientRequest req, DiscoveryClientResponse resp) {
                assertSame(request, req.getRequest());
                resp.populate(found, warnings);
            }
        };
        DiscoveryResponse response = DiscoveryHandlerFactory.getHandler(DiscoveryAction.BMC_DISCOVERY, client)
                .discover(request);

        assertEquals("https://localhost:3872/emd/main/", pushedTo[0]);
        assertEquals("phx", response.getSiteTarget().getName());
        assertEquals("aa:bb", response.getSiteTarget().getFingerprint());
        assertEquals(1, response.getWarnings().size());
        assertEquals("no load balancers", response.getWarnings().get(0).getMessage());

        found.clear();
        assertNull(DiscoveryHandlerFactory.getHandler(DiscoveryAction.BMC_DISCOVERY, client).discover(request)
                .getSiteTarget());
    }
}
