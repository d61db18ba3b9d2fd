package oracle.sysman.vi.nimbulaservice.pojo.discovery.populator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryRequest;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.Target;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.VirtualPlatformTarget;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.config.SiteDiscoveryResponse;
import oracle.sysman.vi.nimbulaservice.pojo.util.Pair;

import org.junit.Test;

/** Compute-site discovery results are filed by (name, type); placeholders left by links are taken over. */
public class TargetPopulatorFactoryTest {

    private static final String[][] DISCOVERED = { { "oracle_si_virtual_platform", "vp1" },
            { "oracle_si_virtual_server", "vs1" }, { "oracle_si_storage_pool", "pool1" },
            { "oracle_nimbula_volume", "vol1" } };

    @Test
    public void discoveryResultsOfEveryPopulatedTypeAreFiledAndPlaceholdersTakenOver() {
        Map<Pair<String, String>, Target> targets = new HashMap<Pair<String, String>, Target>();
        Map<Pair<String, String>, Target> partial = new HashMap<Pair<String, String>, Target>();
        VirtualPlatformTarget placeholder = new VirtualPlatformTarget("vp1");
        partial.put(new Pair<String, String>("vp1", "oracle_si_virtual_platform"), placeholder);

        for (String[] d : DISCOVERED) {
            TargetInstance ti = new TargetInstance(d[0], d[1]);
            TargetPopulatorFactory.getPopulator(ti).populate(ti, new DiscoveryRequest(), targets, partial);
        }

        assertEquals(4, targets.size());
        for (String[] d : DISCOVERED) {
            assertTrue(d[1], targets.containsKey(new Pair<String, String>(d[1], d[0])));
        }
        assertSame(placeholder, targets.get(new Pair<String, String>("vp1", "oracle_si_virtual_platform")));
        assertTrue(partial.isEmpty());
    }

    @Test
    public void siteDiscoveryResponseRunsEveryInstanceThroughItsPopulator() {
        Vector<TargetInstance> found = new Vector<TargetInstance>();
        for (String[] d : DISCOVERED) {
            found.add(new TargetInstance(d[0], d[1]));
        }
        new SiteDiscoveryResponse(new DiscoveryRequest()).populate(found, null);

        found.add(new TargetInstance("host", "h1"));
        try {
            new SiteDiscoveryResponse(new DiscoveryRequest()).populate(found, null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
