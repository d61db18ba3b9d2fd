package oracle.sysman.vi.bmcservice.pojo.discovery.populator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.Target;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCDiscoveryRequest;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCRegionTarget;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.vi.bmcservice.pojo.util.Pair;

import org.junit.Test;

/** Discovered BMC targets are filed by (name, type), and a placeholder left by a link is taken over. */
public class TargetPopulatorFactoryTest {

    @Test
    public void discoveredTargetsAreKeyedByNameAndTypeAndPlaceholdersAreTakenOver() {
        Map<Pair<String, String>, Target> targets = new HashMap<Pair<String, String>, Target>();
        Map<Pair<String, String>, Target> partial = new HashMap<Pair<String, String>, Target>();
        BMCRegionTarget placeholder = new BMCRegionTarget("phx");
        partial.put(new Pair<String, String>("phx", "oracle_bmc"), placeholder);

        BMCDiscoveryRequest request = new BMCDiscoveryRequest();
        String[][] discovered = { { "oracle_bmc", "phx" }, { "oracle_bmc_compartment", "dev" },
                { "oracle_bmc_instance", "vm1" }, { "oracle_bmc_lbaas", "lb1" } };
        for (String[] d : discovered) {
            TargetInstance ti = new TargetInstance(d[0], d[1]);
            TargetPopulatorFactory.getPopulator(ti).populate(ti, request, targets, partial);
        }

        assertEquals(4, targets.size());
        for (String[] d : discovered) {
            assertTrue(d[1], targets.containsKey(new Pair<String, String>(d[1], d[0])));
        }
        assertSame(placeholder, targets.get(new Pair<String, String>("phx", "oracle_bmc")));
        assertTrue(partial.isEmpty());
    }

    @Test
    public void populatorsIgnoreOtherTypesAndTheFactoryRefusesUnknownOnes() {
        Map<Pair<String, String>, Target> targets = new HashMap<Pair<String, String>, Target>();
        BMCRegionTargetPopulator.instance().populate(new TargetInstance("oracle_bmc_instance", "vm1"),
                new BMCDiscoveryRequest(), targets, new HashMap<Pair<String, String>, Target>());
        assertTrue(targets.isEmpty());
        try {
            TargetPopulatorFactory.getPopulator(new TargetInstance("host", "h1"));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    /** The region and the targets under it are monitored by the agents the discovery request names; the region keeps its service. */
    @Test
    public void theRequestsAgentsAndServiceReachThePopulatedTargets() {
        Map<Pair<String, String>, Target> targets = new HashMap<Pair<String, String>, Target>();
        BMCDiscoveryRequest request = new BMCDiscoveryRequest();
        request.setAgentUrl("https://host1:3872/emd/main/");
        request.setSlaveAgentUrls(java.util.Arrays.asList("https://host2:3872/emd/main/"));
        request.setPsmTargetName("psm1");
        for (String[] d : new String[][] { { "oracle_bmc", "phx" }, { "oracle_bmc_instance", "vm1" } }) {
            TargetInstance ti = new TargetInstance(d[0], d[1]);
            TargetPopulatorFactory.getPopulator(ti).populate(ti, request, targets, new HashMap<Pair<String, String>, Target>());
        }
        Target region = targets.get(new Pair<String, String>("phx", "oracle_bmc"));
        assertEquals("https://host1:3872/emd/main/", region.getAgentUrl());
        assertEquals(java.util.Arrays.asList("https://host2:3872/emd/main/"), region.getSlaveAgentUrls());
        assertEquals("psm1", region.getPsmTargetName());
        assertEquals("https://host1:3872/emd/main/", targets.get(new Pair<String, String>("vm1", "oracle_bmc_instance")).getAgentUrl());
    }
}
