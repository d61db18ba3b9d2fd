package oracle.sysman.emfa.diag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.TestResult;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emfa.discovery.FADiscovery;

import org.junit.Test;

public class FADbTestTest {

    // J021.2: the database check names the discovered targets whose database target is missing as impacted;
    // J019.4: its result is shown under all product families (its manager's context)
    @Test
    public void namesTheTargetsWithoutTheirDatabase() {
        final List<TargetInstance> noDb = Collections.singletonList(new TargetInstance("oracle_apps_swb", "swb1"));
        FADiscovery discovery = new FADiscovery() {
            public List<TargetInstance> getSWBTargetsHasNoDbTarget() { return noDb; }
        };
        FADbTest check = new FADbTest(new FADiagNRepairMngr(Locale.ENGLISH), discovery);
        assertEquals(noDb, check.run(null).getImpactedTargets());
        assertEquals(ResourceBundle.getBundle("oracle.sysman.emfa.rsc.diag.EMFADiscDiagMsg", Locale.ENGLISH).getString("ALL_PF"),
            check.getDiagNRepairMngr().getContext().getManagerConetxt());
    }

    // J021.2: the check passes when every target has its database, and fails with the log recommendation when discovery fails
    @Test
    public void passesWithEveryDatabaseAndFailsOnAnError() {
        FADiscovery complete = new FADiscovery() {
            public List<TargetInstance> getSWBTargetsHasNoDbTarget() { return Collections.emptyList(); }
        };
        assertTrue(new FADbTest(new FADiagNRepairMngr(Locale.ENGLISH), complete).run(null).isTestPassed());

        FADiscovery broken = new FADiscovery() {
            public List<TargetInstance> getSWBTargetsHasNoDbTarget() { throw new IllegalStateException("no domain"); }
        };
        TestResult result = new FADbTest(new FADiagNRepairMngr(Locale.ENGLISH), broken).run(null);
        assertFalse(result.isTestPassed());
        assertEquals(ResourceBundle.getBundle("oracle.sysman.emfa.rsc.diag.EMFADiscDiagMsg", Locale.ENGLISH).getString("DIAG_IMPACT_GEN_VIEW_LOG") + "...no domain",
            result.getRecommendation());
    }
}
