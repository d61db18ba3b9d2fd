package oracle.sysman.sdkImpl.cat.regions.uimodel.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateItem;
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

    /** A rate for "{x} >= 10" applies to an item of 20 and not to one of 5. */
    @Test
    public void orderingConditionComparesTheItemValueWithTheConditionValue() {
        ChargeItem rate = new ChargeItem();
        rate.setConditionExpression("{x} >= 10");
        assertTrue(ConditionMatcher.isApplicable(rate, numberItem("20")));
        assertFalse(ConditionMatcher.isApplicable(rate, numberItem("5")));
    }

    private static EstimateItem numberItem(String value) {
        EstimateItem item = new EstimateItem();
        item.setDataType("number");
        item.setStringValue(value);
        return item;
    }
}
