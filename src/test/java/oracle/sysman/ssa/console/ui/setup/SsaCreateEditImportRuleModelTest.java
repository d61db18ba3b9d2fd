package oracle.sysman.ssa.console.ui.setup;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;

import org.junit.Test;

/** Editing the zones of an assembly import rule. */
public class SsaCreateEditImportRuleModelTest {

    /**
     * A new rule gets three zones; the user removes the first one, then clicks remove again without selecting anything: the other two stay.
     */
    @Test
    public void removingTwiceKeepsTheZonesNotSelected() {
        TargetSelectorTarget z1 = new TargetSelectorTarget(), z2 = new TargetSelectorTarget(), z3 = new TargetSelectorTarget();
        SsaCreateEditImportRuleModel rule = new SsaCreateEditImportRuleModel();
        rule.setActionMode("CREATE");
        rule.initializeData();
        rule.updateSeltdZonesVsp(new ArrayList<TargetSelectorTarget>(Arrays.asList(z1, z2, z3)));
        rule.setSeldVspZoneTargets(new ArrayList<TargetSelectorTarget>(Arrays.asList(z1)));
        rule.deleteSeldTgtsFromList();
        rule.deleteSeldTgtsFromList();

        assertEquals(Arrays.asList(z2, z3), rule.getVspZoneTargets());
    }
}
