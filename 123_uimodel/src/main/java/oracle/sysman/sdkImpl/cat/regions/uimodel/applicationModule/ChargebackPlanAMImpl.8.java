package oracle.sysman.sdkImpl.cat.regions.uimodel.applicationModule;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jbo.Row;
import oracle.jbo.server.ViewObjectImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.cat.regions.uimodel.applicationModule.common.ChargebackPlanAM;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSet;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSetNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeTemplate;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateDetailNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateNodeType;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.PlanCondition;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.PlanSuggestions;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.TimeUnit;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.UniversalRate;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.view.CurrentHierarchyConsumerVOImpl;

public class ChargebackPlanAMImpl extends EMApplicationModuleImpl implements ChargebackPlanAM
{
    private static Logger m_log = Logger.getLogger(ChargebackPlanAMImpl.class);

    private void populateSuggestedItems(String targetType, Integer usgModeId, String entGuids, PlanSuggestions suggs)
    {
        List<ChargeItemNode> itemNodes = new ArrayList<ChargeItemNode>();
        try
        {
            Map<String, ChargeItemNode> itemNodesMap = new HashMap<String, ChargeItemNode>();
            Map<BigDecimal, BigDecimal> usgMap = getSuggestedDailyUsages(entGuids);
            ChargeTemplate template = getChargeTemplate(targetType, usgModeId);
            ViewObjectImpl vo = getItemDef1();
            vo.setApplyViewCriteriaName("ItemDefVOSuggestCriteria");
            vo.setNamedWhereClauseParam("p_target_type", targetType);
            vo.executeQuery();
            for (Row row = vo.first(); row != null; row = vo.next())
            {
                ChargeItemNode itemNode = new ChargeItemNode();
                itemNode.setItemId(((oracle.jbo.domain.Number)row.getAttribute("ItemId")).intValue());
                itemNode.setItemName((String)row.getAttribute("ItemName"));
                itemNode.setItemDisplayName((String)row.getAttribute("ItemDisplayName"));
                itemNode.setItemUnit((String)row.getAttribute("Unit"));
                itemNode.setItemType((String)row.getAttribute("ItemType"));
                String dataType = (String)row.getAttribute("DataType");
                itemNode.setChargeType(getChargeType(dataType, itemNode.getItemType()));
                String aggrType = (String)row.getAttribute("AggregationType");
                itemNode.setTimeUnitApplicable(isTimeUnitApplicable(aggrType, itemNode.getItemType(), itemNode.getItemUnit()));
                // The returned template item is not used here.
                getChargeTemplateItem(template, itemNode.getItemId());
                itemNode.setAvailabilityStatus(new oracle.jbo.domain.Number(127));
                itemNode.setSpec(row.getAttribute("UnitNlsid") != null &&
                        row.getAttribute("UnitNlsid").equals("em_ct_u_spec_rate"));
                itemNode.setUserDefined(row.getAttribute("IsUserDefined") != null &&
                        (Integer)row.getAttribute("IsUserDefined") == 1);
                itemNode.setAssocUniversalItemId(row.getAttribute("AssocUniversalItemId") != null ? ((BigDecimal)row
                        .getAttribute("AssocUniversalItemId")).intValue() : null);
                itemNode.setUniversal(itemNode.getAssocUniversalItemId() != null);
                if (itemNode.isUniversal())
                {
                    // Universal items are rated through the universal rate's own time unit, so
                    // they never carry their own.
                    itemNode.setTimeUnitApplicable(false);
                }
                // Daily usages are keyed by item id as BigDecimal, so the key must be built the
                // same way to match.
                BigDecimal avg = usgMap.get(new BigDecimal(itemNode.getItemId()));
                itemNode.setAverage(avg != null ? avg.floatValue() : null);
                String itemTypeGroup = itemNode.getItemType();
                boolean canRateCond = row.getAttribute("CanRateCondition") != null
                        && (Integer)row.getAttribute("CanRateCondition") == 1;
                // Universal overrides the item type; "metric" and "property" are then folded into
                // "usage" and "config" so the tree has one group per rating rule.
                if (itemNode.isUniversal())
                {
                    itemTypeGroup = "universal";
                }
                if (itemTypeGroup.equals("metric"))
                {
                    itemTypeGroup = "usage";
                }
                if (itemTypeGroup.equals("property"))
                {
                    itemTypeGroup = "config";
                }
                String itemTypeGroupDispName = SummaryHelper.getItemTypeDisplayName(itemTypeGroup, itemTypeGroup);
                itemNode.setItemTypeGroup(itemTypeGroup);
                // Config items and items that cannot be rated by condition are left out of the
                // suggestion tree, though their fields are still filled in above.
                if (itemTypeGroup.equals("config") || !canRateCond)
                {
                    continue;
                }
                ChargeItemNode parItemNode = itemNodesMap.get(itemTypeGroup);
                if (parItemNode == null)
                {
                    parItemNode = new ChargeItemNode();
                    parItemNode.setItemTypeGroup(itemTypeGroup);
                    parItemNode.setItemTypeGroupDisplayName(itemTypeGroupDispName);
                    itemNodesMap.put(itemTypeGroup, parItemNode);
                }
                parItemNode.getChildren().add(itemNode);
            }
            itemNodes.addAll(itemNodesMap.values());
            Collections.sort(itemNodes, new Comparator<ChargeItemNode>()
                    {

                        public int compare(ChargeItemNode o1, ChargeItemNode o2)
                        {
                            // Group order: "fixed" and "universal" go before others and "usage"
                            // goes last. The comparator is not symmetric (fixed vs universal
                            // returns -1 both ways), so the relative order of those two depends on
                            // the sort's input order, which comes from a HashMap.
                            if (o1.getItemTypeGroup().equals("fixed") && !o2.getItemTypeGroup().equals("fixed"))
                            {
                                return -1;
                            }
                            if (o1.getItemTypeGroup().equals("universal") && !o2.getItemTypeGroup().equals("universal"))
                            {
                                return -1;
                            }
                            if (o1.getItemTypeGroup().equals("usage") && !o2.getItemTypeGroup().equals("usage"))
                            {
                                return 1;
                            }
                            return 0;
                        }

                    });
            Comparator<ChargeItemNode> itemNameCompr = new Comparator<ChargeItemNode>()
            {
                public int compare(ChargeItemNode o1, ChargeItemNode o2)
                {
                    return o1.getItemDisplayName().compareToIgnoreCase(o2.getItemDisplayName());
                }
            };
            for (ChargeItemNode itemNode : itemNodes)
            {
                Collections.sort(itemNode.getChildren(), itemNameCompr);
            }
            suggs.setChargeItemNodes(itemNodes);
        }
        catch (Exception ex)
        {
            m_log.severe("Error while getting suggested items", ex);
        }
    }

    private String getChargeType(String dataType, String itemType)
    {
        String retVal = null;
        // String-valued config or property items and all fixed items are "Flat"; numeric or usage
        // items are "Usage"; anything else yields null. dataType and itemType must not be null.
        if (dataType.equalsIgnoreCase("string") &&
                (itemType.equalsIgnoreCase("config") || itemType.equalsIgnoreCase("property")))
        {
            retVal = "Flat";
        }
        else if (itemType.equalsIgnoreCase("fixed"))
        {
            retVal = "Flat";
        }
        else if (dataType.equalsIgnoreCase("number") || itemType.equalsIgnoreCase("usage"))
        {
            retVal = "Usage";
        }
        return retVal;
    }

    private ChargeTemplate getChargeTemplate(String targetType, Integer usageModeId)
    {
        ChargeTemplate found = null;
        List<ChargeTemplate> templates = getChargeTemplates();
        for (ChargeTemplate template : templates)
        {
            // A null usage mode matches the first template for the target type. Templates are
            // scanned in list order and the first match wins.
            if (template.getTargetType().equals(targetType) && (usageModeId==null || (usageModeId.intValue() == template.getUsageModeId().intValue())))
            {
                found = template;
                break;
            }
        }
        return found;
    }

    private ChargeItem getChargeTemplateItem(ChargeTemplate template, int itemId)
    {
        ChargeItem found = null;
        if (template == null)
        {
            return found;
        }
        for (ChargeItemSet itemSet : template.getItemSets())
        {
            for (ChargeItem item : itemSet.getItems())
            {
                if (item.getItemId()==itemId)
                {
                    found = item;
                    break;
                }
            }
            if (found != null)
            {
                break;
            }
        }
        return found;
    }
    public ChargeItemSetNode suggestRates(ChargeItemSetNode itemSetNode)
    {
        for (ChargeItemNode parItemNode : itemSetNode.getChargeItemNodes())
        {
            for (ChargeItemNode itemNode : parItemNode.getChildren())
            {
                suggestRate(itemSetNode, itemNode);
            }
        }
        return itemSetNode;
    }

    public ChargeItemNode suggestRate(ChargeItemSetNode itemSetNode, ChargeItemNode itemNode)
    {
        List<UniversalRate> univRates = itemSetNode.getUniversalRates();
        Map<String, String> timeUnitsMap = getTimeUnits();
        float rate = 0;
        String notes = null;
        TimeUnit timeUnit = null;
        itemNode.setChargeExpression(null);
        // Only items with a positive cost get a suggestion; otherwise only the charge expression
        // is cleared and the node is returned unchanged.
        if (itemNode.getCost() != null && itemNode.getCost() > 0)
        {
            if (itemNode.getItemTypeGroup().equals("fixed"))
            {
                rate = itemNode.getCost();
                timeUnit = TimeUnit.Monthly;
            }
            else if (itemNode.getItemTypeGroup().equals("universal"))
            {
                UniversalRate univRate = findUniversalRate(itemSetNode, univRates, itemNode.getAssocUniversalItemId());
                float cpuCount = getCPUCount(itemSetNode);
                float normUnivRate = normDailyUnivRate(univRate, cpuCount);
                if (normUnivRate == 0)
                {
                    notes = SummaryHelper.getFormattedCatCbaRegionsUiModelMsg("SUG_RATE_NO_UNIV_RATE");
                }
                if (normUnivRate != 0 && itemNode.getAverage() != null && itemNode.getAverage() != 0)
                {
                    // Spreads the monthly cost over 30 days and divides by the daily universal
                    // rate and the daily average usage. Example: cost 90, normUnivRate 0.5,
                    // average 2 gives 90/30/0.5/2 = 1.5. The result is a multiplier on the
                    // universal rate, not a currency amount.
                    rate = itemNode.getCost() / 30 / normUnivRate / itemNode.getAverage();
                    String univRateStr = getCurrency() + univRate.getRate() + " / " + univRate.getItemUnit() + " / " +
                            timeUnitsMap.get(univRate.getTimeUnit()); 
                    if (univRate.getItemId() == 1)
                    {
                        notes = SummaryHelper.getFormattedCatCbaRegionsUiModelMsg("SUG_RATE_CPU_UNIV_RATE", rate, univRateStr, cpuCount);
                    }
                    else
                    {
                        notes = SummaryHelper.getFormattedCatCbaRegionsUiModelMsg("SUG_RATE_UNIV_RATE", rate, univRateStr);
                    }
                }
                timeUnit = TimeUnit.Daily;
            }
            else if (itemNode.getItemTypeGroup().equals("config"))
            {
                rate = itemNode.getCost();
                // A missing config condition or a non-numeric value throws here and is ignored,
                // leaving the previous average in place.
                try
                {
                    PlanCondition configItem = findConfigItem(itemSetNode, itemNode.getItemName());
                    itemNode.setAverage(Float.valueOf(configItem.getConditionValue()));                    
                }
                catch(Exception e)
                {
                    
                }
                
                if (itemNode.getChargeType() != null && itemNode.getChargeType().equals("Usage")
                        && itemNode.getAverage() != null && itemNode.getAverage() != 0)
                {
                    // For usage-charged config items the monthly cost is spread over the
                    // configured quantity, e.g. cost 100 with value 4 gives a rate of 25.
                    rate = itemNode.getCost() / itemNode.getAverage();
                }
                timeUnit = TimeUnit.Monthly;
            }
            else
            { // ItemTypeGroup.equals("usage")
                if (itemNode.getAverage() != null && itemNode.getAverage() != 0)
                {
                    // Monthly cost is spread over 30 days and the daily average: cost 60, average
                    // 2 gives 60/30/2 = 1 per unit per day.
                    rate = itemNode.getCost() / 30 / itemNode.getAverage();
                    timeUnit = TimeUnit.Daily;
                }
            }
            // A negative cost or average can give a negative rate; it is clamped to zero before
            // rounding.
            if (rate < 0)
            {
                rate = 0;
            }
            // Rates at or below about 9e-06 would round to nothing, so a note is added unless a
            // more specific note was already set.
            if (rate <= 9e-06F && notes == null)
            {
                notes = SummaryHelper.getCatCbaRegionsUiModelMsg("SUG_RATE_TOO_LOW");
            }
            itemNode.setRateAndRoundOff(rate);
            // The time unit is stored only for items where it applies. "usage" items with no
            // average leave it null.
            itemNode.setTimeUnit(itemNode.isTimeUnitApplicable() ? (timeUnit == null ? null : timeUnit.getCode()) : null);
            itemNode.setNotes(notes);
        }
        return itemNode;
    }

    public ChargeItemSetNode calculateWeightings(ChargeItemSetNode itemSetNode)
    {
        for (ChargeItemNode parItemNode : itemSetNode.getChargeItemNodes())
        {
            for (ChargeItemNode itemNode : parItemNode.getChildren())
            {
                calculateWeighting(itemSetNode, itemNode);
            }
        }
        return itemSetNode;
    }

    public ChargeItemNode calculateWeighting(ChargeItemSetNode itemSetNode, ChargeItemNode itemNode)
    {
        // Weightings use the universal rates as of the start date, not the rates held on the item
        // set used when suggesting.
        List<UniversalRate> univRates = getUniversalRates(getStartDate(), null);
        float rate = 0;
        float cost = 0;
        if (itemNode.getItemTypeGroup().equals("fixed"))
        {
            if (itemNode.getChargeExpression() != null)
            {
                rate = Float.valueOf(itemNode.getChargeExpression());
            }
            cost = getMonthlyRate(rate, itemNode.getTimeUnit());
        }
        else if (itemNode.getItemTypeGroup().equals("universal"))
        {
            UniversalRate univRate = findUniversalRate(itemSetNode, univRates, itemNode.getAssocUniversalItemId());
            if (univRate != null && itemNode.getAverage() != null && itemNode.getChargeExpression() != null)
            {
                rate = Float.valueOf(itemNode.getChargeExpression());
                float cpuCount = getCPUCount(itemSetNode);
                float normUnivRate = normDailyUnivRate(univRate, cpuCount);
                // Inverse of the universal suggestion: multiplier 1.5 * normUnivRate 0.5 * 30 days
                // * average 2 gives back a monthly cost of 90.
                cost = rate * normUnivRate * 30 * itemNode.getAverage();
            }
        }
        else if (itemNode.getItemTypeGroup().equals("config"))
        {
            // Config and usage items parse the charge expression without a null check, so a
            // missing expression throws here.
            rate = Float.valueOf(itemNode.getChargeExpression());
            cost = getMonthlyRate(rate, itemNode.getTimeUnit());
            try
            {
                PlanCondition configItem = findConfigItem(itemSetNode, itemNode.getItemName());
                itemNode.setAverage(Float.valueOf(configItem.getConditionValue()));                    
            }
            catch (Exception e)
            {

            }
            if (itemNode.getChargeType() != null && itemNode.getChargeType().equals("Usage")
                    && itemNode.getAverage() != null)
            {
                // Usage-charged config costs scale with the configured quantity: monthly rate 25
                // with value 4 gives 100.
                cost *= itemNode.getAverage();
            }
        }
        else
        { // ItemTypeGroup.equals("usage")
            rate = Float.valueOf(itemNode.getChargeExpression());
            if (itemNode.getAverage() != null)
            {
                cost = rate * 30 * itemNode.getAverage();
            }
        }
        if (cost < 0)
        {
            cost = 0;
        }
        itemNode.setCost(cost);
        itemNode.setWeighting(0.0F);
        if (itemSetNode.getRecoveryRate() != null && itemSetNode.getRecoveryRate() != 0)
        {
            // Weighting is this item's share of the recovery rate, rounded to 4 places. With no or
            // zero recovery rate it stays 0.
            itemNode.setWeighting(SummaryHelper.round(cost / itemSetNode.getRecoveryRate(), 4));
        }
        return itemNode;
    }
    private PlanCondition findConfigItem(ChargeItemSetNode itemSetNode, String itemName)
    {
        PlanCondition found = null;
        for (PlanCondition cond : itemSetNode.getPlanConditions())
        {
            if (cond.getConditionItemName().equals(itemName))
            {
                found = cond;
                break;
            }
        }
        return found;
    }

    private UniversalRate findUniversalRate(ChargeItemSetNode itemSetNode, List<UniversalRate> univRates,
            Integer assocItemId)
    {
        UniversalRate found = null;
        // A rate for the "MachineArchitecture" condition value is tried first, then the default
        // rate for the item, so an unmatched architecture falls back instead of yielding no rate.
        PlanCondition configItem = findConfigItem(itemSetNode, "MachineArchitecture");
        if (configItem != null)
        {
            found = findUniversalRate(univRates, assocItemId, configItem.getConditionValue());
        }
        if (found == null)
        {
            found = findUniversalRate(univRates, assocItemId, null);
        }
        return found;
    }

    private UniversalRate findUniversalRate(List<UniversalRate> univRates, Integer assocItemId, String condition)
    {
        UniversalRate found = null;
        for (UniversalRate univRate : univRates)
        {
            // Only item id 1 is matched on architecture. With a condition, the rate's condition
            // expression must equal it; without one, only the default CPU rate qualifies. Every
            // other item id matches on id alone, and the first match in list order wins.
            // assocItemId must not be null.
            if (univRate.getItemId() == assocItemId.intValue() && (assocItemId.intValue() != 1 ||
                    (condition == null && univRate.isDefaultCPU()) || (condition != null && condition.equals(univRate
                            .getConditionExpression()))))
            {
                found = univRate;
                break;
            }
        }
        return found;
    }

    private float getCPUCount(ChargeItemSetNode itemSetNode)
    {
        float cpuCount = 1;
        PlanCondition configItem = findConfigItem(itemSetNode, "CPUCnt");
        if (configItem != null && configItem.getConditionValue() != null)
        {
            // Defaults to one CPU when no "CPUCnt" condition is set. A non-numeric value throws.
            cpuCount = Float.valueOf(configItem.getConditionValue());
        }
        return cpuCount;
    }

    private Float normDailyUnivRate(UniversalRate univRate, Float cpuCount)
    {
        float rate = 0;
        if (univRate != null)
        {
            rate = getDailyRate(univRate.getRate(), univRate.getTimeUnit());
            if (univRate.getItemId() == 1)
            {
                // For item id 1 the universal rate is scaled per hundredth and then by the CPU
                // count, so a daily rate of 200 with 4 CPUs becomes 200/100*4 = 8. A CPU count of
                // zero or null leaves the rate unscaled rather than zeroing it.
                rate /= 100;
                if (cpuCount != null && cpuCount != 0)
                {
                    rate *= cpuCount;
                }
            }
        }
        return rate;
    }

    /**
     * Converts to a daily rate using 30-day months, 90-day quarters and 365-day years. An unknown
     * unit or a null unit gives 0.
     */
    private float getDailyRate(float rate, String timeUnit)
    {
        if (timeUnit == null)
        {
            return 0;
        }
        float normRate = 0;
        if (timeUnit.equals("hourly"))
        {
            normRate = rate * 24;
        }
        else if (timeUnit.equals("daily"))
        {
            normRate = rate * 1;
        }
        else if (timeUnit.equals("weekly"))
        {
            normRate = rate / 7;
        }
        else if (timeUnit.equals("monthly"))
        {
            normRate = rate / 30;
        }
        else if (timeUnit.equals("quarterly"))
        {
            normRate = rate / 90;
        }
        else if (timeUnit.equals("yearly"))
        {
            normRate = rate / 365;
        }
        return normRate;
    }

    /**
     * Converts to a monthly rate with 30-day months: hourly 1 gives 720, weekly 7 gives 30. An
     * unknown unit or a null unit gives 0.
     */
    private float getMonthlyRate(float rate, String timeUnit)
    {
        if (timeUnit == null)
        {
            return 0;
        }
        float normRate = 0;
        if (timeUnit.equals("hourly"))
        {
            normRate = rate * 24 * 30;
        }
        else if (timeUnit.equals("daily"))
        {
            normRate = rate * 30;
        }
        else if (timeUnit.equals("weekly"))
        {
            normRate = rate / 7 * 30;
        }
        else if (timeUnit.equals("monthly"))
        {
            normRate = rate;
        }
        else if (timeUnit.equals("quarterly"))
        {
            normRate = rate / 3;
        }
        else if (timeUnit.equals("yearly"))
        {
            normRate = rate / 12;
        }
        return normRate;
    }

    private Integer getUsageModeId(String entityType, String usageModeName)
    {
        Integer found = null;
        EMViewObjectImpl vo = getUsageMode1();
        vo.setApplyViewCriteriaName("UsageModeByNameVOCriteria");
        vo.setNamedWhereClauseParam("p_entity_type", entityType);
        vo.setNamedWhereClauseParam("p_usage_mode_name", usageModeName);
        vo.executeQuery();
        Row row = vo.first();
        if (row != null)
        {
            found = ((BigDecimal)row.getAttribute("UsageModeId")).intValue();
        }
        return found;
    }

    public CurrentHierarchyConsumerVOImpl getCurrentHierarchyConsumer1()
    {
        return (CurrentHierarchyConsumerVOImpl)findViewObject("CurrentHierarchyConsumer1");
    }

    public EMViewObjectImpl getSuggestTargetAttrs1()
    {
        return (EMViewObjectImpl)findViewObject("SuggestTargetAttrs1");
    }

    public EMViewObjectImpl getSuggestDailyUsage1()
    {
        return (EMViewObjectImpl)findViewObject("SuggestDailyUsage1");
    }

    public EMViewObjectImpl getUsageMode1()
    {
        return (EMViewObjectImpl)findViewObject("UsageMode1");
    }

    public EMViewObjectImpl getSuggestedCondition1()
    {
        return (EMViewObjectImpl)findViewObject("SuggestedCondition1");
    }

    public EMViewObjectImpl getEstimateDailyUsage1()
    {
        return (EMViewObjectImpl)findViewObject("EstimateDailyUsage1");
    }

    private EstimateDetailNode findEntityDetail(EstimateNode ent, String templateType)
    {
        EstimateDetailNode found = null;
        for (EstimateDetailNode dtl : ent.getDetailsMap().values())
         {
            if (templateType.equals(dtl.getTemplateType()))
            {
                found = dtl;
                break;
            }
        }
        return found;
    }

    private List<EstimateNode> findEntities(List<EstimateNode> estNodes, String entityGuid)
    {
        List<EstimateNode> found = new ArrayList<EstimateNode>();
        for (EstimateNode estNode : estNodes)
        {
            found.addAll(findEntities(estNode, entityGuid));
        }
        return found;
    }

    /**
     * Walks the whole subtree, so an entity appearing at several places is returned once per
     * occurrence.
     */
    private List<EstimateNode> findEntities(EstimateNode estNode, String entityGuid)
    {
        List<EstimateNode> found = new ArrayList<EstimateNode>();
        if (estNode.getNodeType().equals(EstimateNodeType.Entity) && estNode.getEntityGuid() != null &&
                estNode.getEntityGuid().equals(entityGuid))
        {
            found.add(estNode);
        }
        for (EstimateNode childEstNode : estNode.getChildren())
        {
            found.addAll(findEntities(childEstNode, entityGuid));
        }
        return found;
    }

    public List<String> getAddableEMEntityTypes()
    {
        return getFilteredAddableEMEntityTypes(null);
    }

    public List<String> getFilteredAddableEMEntityTypes(String entityType)
    {
        List<String> list = new ArrayList<String>();
        EMViewObjectImpl addableEntityTypeVo = getAddableEntityType1();

        try
        {
            // With a type given, that type and its allowed parent types are listed; null lists all
            // addable types.
            if(entityType != null)
            {
                addableEntityTypeVo.setWhereClause(" (ENTITY_TYPE = :1 OR ENTITY_TYPE IN (SELECT parent_entity_type FROM emct_cba_allowed_parents WHERE entity_type = :2)) ");
                addableEntityTypeVo.setWhereClauseParams(
                    new Object[]{
                        entityType,
                        entityType
                    }
                );
            }
            else
            {
                addableEntityTypeVo.setWhereClause(null);
                addableEntityTypeVo.setWhereClauseParams(null);
            }

            addableEntityTypeVo.executeQuery();
            Row row = null;
            String emEntityType = null;
            Object obj = null;
    
            while(addableEntityTypeVo.hasNext())
            {
                row = addableEntityTypeVo.next();
                obj = row.getAttribute("EmEntityType");
    
                // Rows with no EM entity type are skipped rather than added as null.
                if(obj == null)
                {
                    continue;
                }
                emEntityType = obj.toString();
                list.add(emEntityType);
            }
        }
        finally
        {
            addableEntityTypeVo.setWhereClause(null);
            addableEntityTypeVo.setWhereClauseParams(null);
        }
    
        return list;
    }

}
