package oracle.sysman.si.virt.model.repository;

import static oracle.sysman.si.virtplatform.ui.region.SiZonePlatformSummaryRegionModelTest.row;
import static oracle.sysman.si.virtplatform.ui.region.SiZonePlatformSummaryRegionModelTest.zoneRepository;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;

import oracle.sysman.si.virt.model.threading.zone.DedicatedPool;

import org.junit.Test;

public class SiVirtRepositoryTest {

    /** A zone's dedicated-cpu pset, named apart from the zone, gives the zone's pool its current cpus. */
    @Test
    public void aDedicatedPsetGivesItsZonesPoolTheCurrentCpus() throws Exception {
        Map<String, Object[]> answers = new HashMap<String, Object[]>();
        answers.put("DEDICATED_POOLS_SQL", new Object[] {"zp1",
            row("ENTITY_NAME", "zp1_z1", "GUEST_NAME", "z1", "STATE", "RUNNING", "SCHED_MIN_DEDICATED_CPUS", 2, "SCHED_MAX_DEDICATED_CPUS", 4)});
        answers.put("DEDICATED_PSETS_SQL", new Object[] {"GZH1",
            row("PSET", "SUNWtmp_z1", "POOL", "z1", "NCPUS", 3, "PSET_TYPE", "dedicated-cpu", "MIN_CPU", 2, "MAX_CPU", 4)});
        List<DedicatedPool> pools = new SiVirtRepository((EntityManager) Proxy.newProxyInstance(EntityManager.class.getClassLoader(), new Class<?>[] {EntityManager.class}, (p, m, a) -> null)).getZoneDedicatedPools(zoneRepository(answers), "zp1", "GZH1");
        assertEquals(1, pools.size());
        assertEquals("z1", pools.get(0).zoneName);
        assertEquals(3, pools.get(0).currentCpus);
    }
}
