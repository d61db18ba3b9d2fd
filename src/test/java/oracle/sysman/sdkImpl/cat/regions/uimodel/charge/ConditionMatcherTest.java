package oracle.sysman.sdkImpl.cat.regions.uimodel.charge;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ItemTierHelper;

import org.junit.Test;

/** A usage falls in exactly the tier whose range holds it. */
public class ConditionMatcherTest {

    @Test
    public void usageMatchesOnlyTheTierHoldingIt() {
        List<String> ranges = ItemTierHelper.generateRangeExpression(new ArrayList<Float>(Arrays.asList(5f, 10f)));
        List<Boolean> matched = new ArrayList<Boolean>();
        for (String range : ranges) {
            ChargeItem tier = new ChargeItem();
            tier.setRangeExpression(range);
            tier.setAggregationType("avg");
            matched.add(ConditionMatcher.isRangeApplicable(tier, 7f));
        }
        assertEquals(Arrays.asList(false, true, false), matched);
    }
}
