package oracle.sysman.sdkImpl.cat.regions.uimodel.charge;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jbo.domain.Number;

import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSet;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlan;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeTemplate;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateDetailNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateType;

import org.junit.Test;

public class ChargeEstimatorTest {

    private static ChargeItem chargeItem(int itemId, String name, String chargeExpression) {
        ChargeItem item = new ChargeItem();
        item.setItemId(itemId);
        item.setItemName(name);
        item.setLineItemId(new Number(itemId * 10));
        item.setItemType("metric");
        item.setAggregationType("avg");
        item.setTimeUnit("daily");
        item.setChargeExpression(chargeExpression);
        return item;
    }

    private static EstimateItem usage(long itemId, String name, double average) {
        EstimateItem usage = new EstimateItem();
        usage.setItemId(new Number(itemId));
        usage.setItemName(name);
        usage.setItemType("metric");
        usage.setDataType("number");
        usage.setAggregationType("avg");
        usage.setSampleCount(new Number(24));
        usage.setValueAverage(new Number(average));
        return usage;
    }

    @Test
    public void estimateChargesEachItemForItsOwnUsage() throws Exception {
        ChargeItemSet itemSet = new ChargeItemSet();
        itemSet.setItemSetId(new Number(100));
        itemSet.addItem(chargeItem(5, "cpu_util", "{x} * 2"));
        itemSet.addItem(chargeItem(6, "mem_util", "{x} * 0.5"));
        itemSet.addItem(chargeItem(7, "disk_io", "{x} * 3"));
        ChargeTemplate template = new ChargeTemplate();
        template.setTemplateId(new Number(10));
        template.addItemSet(itemSet);
        ChargePlan plan = new ChargePlan();
        plan.setPlanId(new Number(2));
        plan.addTemplate(template);

        // usage as the repository query keys it: by item id, here read back as a long
        Map<Number, List<EstimateItem>> usages = new HashMap<Number, List<EstimateItem>>();
        usages.put(new Number(5L), Arrays.asList(usage(5, "cpu_util", 4)));
        usages.put(new Number(6L), Arrays.asList(usage(6, "mem_util", 10)));
        EstimateNode target = new EstimateNode();
        target.setEntityGuid("A1B2");
        target.setEntityType("host");
        target.setItemUsageMap(usages);
        EstimateDetailNode detail = new EstimateDetailNode();
        detail.setEstimateType(EstimateType.Estimate);
        detail.setChargeTemplateId(new Number(10));
        detail.setChargeItemSetId(new Number("100"));
        target.getDetailsMap().put(EstimateType.Estimate, detail);

        new ChargeEstimator().calculate(new ArrayList<EstimateNode>(Arrays.asList(target)), plan, null);

        Map<String, Double> charges = new HashMap<String, Double>();
        for (EstimateItem item : detail.getItems())
            charges.put(item.getItemName(), item.getCharge().doubleValue());
        Map<String, Double> expected = new HashMap<String, Double>();
        expected.put("cpu_util", 2 * 4 * 30.0);   // rate 2 a day x average usage 4, over 30 days
        expected.put("mem_util", 0.5 * 10 * 30.0);
        assertEquals(expected, charges);         // disk_io has no usage, so no charge
        assertEquals(390.0, target.getEstimateTotalCharges().doubleValue(), 1e-3);
    }

    @Test
    public void parentWithAChildLackingItsEstimateTypeAggregatesNothingFromIt() throws Exception {
        EstimateNode child = new EstimateNode();
        child.setEntityGuid("C1");
        EstimateNode parent = new EstimateNode();
        parent.setEntityGuid("P1");
        parent.setChildren(new ArrayList<EstimateNode>(Arrays.asList(child)));
        EstimateDetailNode detail = new EstimateDetailNode();
        detail.setEstimateType(EstimateType.Estimate);
        parent.getDetailsMap().put(EstimateType.Estimate, detail);

        new ChargeEstimator().calculate(new ArrayList<EstimateNode>(Arrays.asList(parent)), new ChargePlan(), null);

        assertEquals(0, detail.getItems().size());
    }
}
