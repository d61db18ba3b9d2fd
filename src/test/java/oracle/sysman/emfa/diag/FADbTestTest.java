package oracle.sysman.emfa.diag;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emfa.discovery.FADiscovery;

import org.junit.Test;

public class FADbTestTest {

    // J021.2: the database check names the discovered targets whose database target is missing as impacted
    @Test
    public void namesTheTargetsWithoutTheirDatabase() {
        final List<TargetInstance> noDb = Collections.singletonList(new TargetInstance("oracle_apps_swb", "swb1"));
        FADiscovery discovery = new FADiscovery() {
            public List<TargetInstance> getSWBTargetsHasNoDbTarget() { return noDb; }
        };
        FADbTest check = new FADbTest(new FADiagNRepairMngr(Locale.ENGLISH), discovery);
        assertEquals(noDb, check.run(null).getImpactedTargets());
    }
}
