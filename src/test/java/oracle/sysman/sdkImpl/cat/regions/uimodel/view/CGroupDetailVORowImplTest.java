package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ItemTierHelper;

import org.junit.Test;

public class CGroupDetailVORowImplTest {

    /** A tiered row shows its range with the item's name, taken as it is even where it holds a dollar sign. */
    @Test
    public void tieredFormulaShowsTheItemNameAsItIs() {
        CGroupDetailVORowImpl row = new CGroupDetailVORowImpl();
        row.setFormulaType("tiered");
        row.setTierIndex(BigDecimal.ONE);
        row.setRangeExpression("{x}<5");
        row.setItemDisplayName("Cost $1");
        assertEquals((ItemTierHelper.getTierPrefix(1) + "Cost $1<5").trim(), row.getFormulaType());
    }
}
