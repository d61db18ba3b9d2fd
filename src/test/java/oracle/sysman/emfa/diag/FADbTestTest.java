package oracle.sysman.emfa.diag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.TestResult;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emfa.discovery.FADiscovery;

import org.junit.After;
import org.junit.Test;

public class FADbTestTest {

    // The database check names the discovered targets whose database target is missing as impacted;
    // Its result is shown under all product families (its manager's context)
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

    // The check passes when every target has its database, and fails with the log recommendation when discovery fails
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

    private static final ManageableEntity FA1 = new ManageableEntity("fusion_apps_instance", "fa1");

    @After
    public void forget() throws Exception {
        EntityManager.instance().deleteEntity(null, FA1, true);
    }

    private static TestResult associationCheck(String instance) {
        final TargetInstance fa = new TargetInstance("fusion_apps_instance", instance);
        FADiscovery discovery = new FADiscovery() {
            public TargetInstance getFusionInstanceTarget() { return fa; }
        };
        // a repository that knows no associated identity-management domain
        Connection repo = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> !m.getName().equals("prepareStatement") ? null
                : Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (p2, m2, a2) -> !m2.getName().equals("executeQuery") ? null
                        : Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                            (p3, m3, a3) -> m3.getName().equals("next") ? (Object) false : null)));
        return new FAAssocOtherCompTest(new FADiagNRepairMngr(Locale.ENGLISH), discovery, FAAssocOtherCompTest.TEST_ASSOC_IDM).run(repo);
    }

    // The association check skips an instance the repository does not hold, and reports a held one without its domain
    @Test
    public void associationCheckSkipsAnInstanceNotInTheRepository() throws Exception {
        TestResult skipped = associationCheck("faProd");
        assertTrue(skipped.isTestPassed());

        EntityManager.instance().promoteEntities(null, new ManageableEntity[] {FA1});
        TestResult checked = associationCheck("fa1");
        assertFalse(checked.isTestPassed());
        assertEquals(ResourceBundle.getBundle("oracle.sysman.emfa.rsc.diag.EMFADiscDiagMsg", Locale.ENGLISH).getString("DIAG_ASSOC_IDM_IMPACT"),
            checked.getImpact());
    }
}
