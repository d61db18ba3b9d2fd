package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemNode;

import org.junit.Test;

/** The charge plan's condition operators, named from the part's bundle. */
public class CbaStringConditionOpsVORowImplTest {

    @Test
    public void everyConditionOperatorIsNamed() {
        List<String> names = new ArrayList<String>();
        for (String operator : new String[] {"=", "!=", "like"}) {
            CbaStringConditionOpsVORowImpl row = new CbaStringConditionOpsVORowImpl();
            row.setConditionOperator(operator);
            names.add(row.getConditionOperatorValue());
        }
        assertEquals(Arrays.asList("Ep operator equal", "Ep operator notequal", "Ep operator like"), names);
        for (String operator : new String[] {"=", "!="}) {
            CbaConditionOpsVORowImpl row = new CbaConditionOpsVORowImpl();
            row.setConditionOperator(operator);
            names.add(row.getConditionOperatorValue());
        }
        assertEquals(Arrays.asList("Ep equals operator", "Ep not equals operator"), names.subList(3, 5));

        ChargeItemNode item = new ChargeItemNode();
        item.setItemDisplayName("Tier");
        item.setConditionExpression("like 'gold%'");
        assertEquals("Tier Ep operator like gold%", item.getDisplayName());
    }
}
