package oracle.sysman.sdkImpl.cat.regions.uimodel.applicationModule;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.server.ViewObjectImpl;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.cat.regions.uimodel.DBUtil;
import oracle.sysman.sdkImpl.cat.regions.uimodel.applicationModule.common.ChargebackPlanAM;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlan;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;
import oracle.sysman.sdkImpl.sdkcat.cba.model.CbaEntityUtil;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ItemSourceType;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.PeakHourDef;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.PeakHourSet;

public class ChargebackPlanAMImpl extends EMApplicationModuleImpl
    implements ChargebackPlanAM {
    private static Logger m_log =
        Logger.getLogger(ChargebackPlanAMImpl.class);



    /**
     * A null value gives null and not a Number. A non-null value has to be a BigDecimal, or the
     * cast fails.
     */
    private oracle.jbo.domain.Number getNumber(Object val) throws SQLException {
        return ((val != null) ? new oracle.jbo.domain.Number((BigDecimal)val) : null);
    }

    public EMViewObjectImpl getPlanTargetAssocCount1() {
        return (EMViewObjectImpl)findViewObject("PlanTargetAssocCount1");
    }

    /**
     * Container's getter for PlanHierarchy1.
     */
    public EMViewObjectImpl getPlanHierarchy1() {
        return (EMViewObjectImpl)findViewObject("PlanHierarchy1");
    }

    /**
     * Container's getter for ChargeTimeUnit1.
     */
    public EMViewObjectImpl getChargeTimeUnit1() {
        return (EMViewObjectImpl)findViewObject("ChargeTimeUnit1");
    }

    /**
     * Container's getter for ItemDef1.
     */
    public EMViewObjectImpl getItemDef1() {
        return (EMViewObjectImpl)findViewObject("ItemDef1");
    }

    /**
     * Container's getter for ChargeTemplate1.
     */
    public EMViewObjectImpl getChargeTemplate1() {
        return (EMViewObjectImpl)findViewObject("ChargeTemplate1");
    }

    /**
     * Container's getter for CatSourceParamValue1.
     */
    public EMViewObjectImpl getCatSourceParamValue1() {
        return (EMViewObjectImpl)findViewObject("CatSourceParamValue1");
    }

    /**
     * Container's getter for ChargePeriod1.
     */
    public EMViewObjectImpl getChargePeriod1() {
        return (EMViewObjectImpl)findViewObject("ChargePeriod1");
    }

    /**
     * Container's getter for ChargeTemplateItem1.
     */
    public EMViewObjectImpl getChargeTemplateItem1() {
        return (EMViewObjectImpl)findViewObject("ChargeTemplateItem1");
    }

    /**
     * Container's getter for CbaConditionOps1.
     */
    public EMViewObjectImpl getCbaConditionOps1() {
        return (EMViewObjectImpl)findViewObject("CbaConditionOps1");
    }

    /**
     * Container's getter for CbaStringConditionOps1.
     */
    public EMViewObjectImpl getCbaStringConditionOps1() {
        return (EMViewObjectImpl)findViewObject("CbaStringConditionOps1");
    }

    /**
     * Container's getter for CPUArchitecture1.
     */
    public EMViewObjectImpl getCPUArchitecture1() {
        return (EMViewObjectImpl)findViewObject("CPUArchitecture1");
    }

    /**
     * Container's getter for ChargeType1.
     */
    public EMViewObjectImpl getChargeType1() {
        return (EMViewObjectImpl)findViewObject("ChargeType1");
    }

    public EMViewObjectImpl getChargeTypeForConfig1() {
        return (EMViewObjectImpl)findViewObject("ChargeTypeForConfig1");
    }

    /**
     * Container's getter for ConditionValueVO1.
     */
    public EMViewObjectImpl getConditionValueVO1() {
        return (EMViewObjectImpl)findViewObject("ConditionValueVO1");
    }

    /**
     * Container's getter for ChargeItemLov1.
     */
    public EMViewObjectImpl getChargeItemLov1() {
        return (EMViewObjectImpl)findViewObject("ChargeItemLov1");
    }

    /**
     * Container's getter for ChargePlan1.
     */
    public EMViewObjectImpl getChargePlan1() {
        return (EMViewObjectImpl)findViewObject("ChargePlan1");
    }

    /**
     * Container's getter for ChargeTemplateUsage1.
     */
    public EMViewObjectImpl getChargeTemplateUsage1() {
        return (EMViewObjectImpl)findViewObject("ChargeTemplateUsage1");
    }

    /**
     * Container's getter for ItemQueryInfoVO1.
     */
    public EMViewObjectImpl getItemQueryInfoVO1() {
        return (EMViewObjectImpl)findViewObject("ItemQueryInfoVO1");
    }

    /**
     * The result depends on getEstimatedRowCount, which is the estimate after the query runs. The
     * view criteria stay applied to ItemDef1 after this method returns.
     */
    @Override
    public boolean checkIfChargeItemsPresent(String target_type) {

        Boolean retCode = false;
        EMViewObjectImpl itemDefVO = getItemDef1();
        itemDefVO.setNamedWhereClauseParam("p_target_type", target_type);
        String[] viewCriteriaNames = new String[] { "ItemDefVOTargetTypeCriteria" };
        itemDefVO.setApplyViewCriteriaNames(viewCriteriaNames);
        itemDefVO.executeQuery();
        if (itemDefVO.getEstimatedRowCount() > 0) {
            retCode = true;
        } else {
            retCode = false;
        }
        return retCode;
    }

    /**
     * Container's getter for DefaultPlan1.
     */
    public EMViewObjectImpl getDefaultPlan1() {
        return (EMViewObjectImpl)findViewObject("DefaultPlan1");
    }

    /**
     * Container's getter for EntityAttributeVO1.
     */
    public EMViewObjectImpl getEntityAttributeVO1() {
        return (EMViewObjectImpl)findViewObject("EntityAttributeVO1");
    }

    /**
     * Container's getter for ChargePlan2.
     */
    public EMViewObjectImpl getChargePlan2() {
        return (EMViewObjectImpl)findViewObject("ChargePlan2");
    }

    /**
     * Container's getter for ChargePlanVersion2.
     */
    public EMViewObjectImpl getChargePlanVersion2() {
        return (EMViewObjectImpl)findViewObject("ChargePlanVersion2");
    }

    public EMViewObjectImpl getAddableEntityType1() {
        return (EMViewObjectImpl)findViewObject("AddableEntityType1");
    }

    public EMViewObjectImpl getChargeTargetType1() {
        return (EMViewObjectImpl)findViewObject("ChargeTargetType1");
    }

    public EMViewObjectImpl getEntityHierarchy1() {
        return (EMViewObjectImpl)findViewObject("EntityHierarchy1");
    }

    public EMViewObjectImpl getPlanTarget1() {
        return (EMViewObjectImpl)findViewObject("PlanTarget1");
    }

    public EMViewObjectImpl getTargetSessionVO1() {
        return (EMViewObjectImpl)findViewObject("TargetSessionVO1");
    }

    public EMViewObjectImpl getEntityType1() {
        return (EMViewObjectImpl)findViewObject("EntityType1");
    }

    public EMViewObjectImpl getConsumerEntity1() {
        return (EMViewObjectImpl)findViewObject("ConsumerEntity1");
    }

    /**
     * Container's getter for ConsumerFullHierarchy1.
     */
    public EMViewObjectImpl getConsumerFullHierarchy1() {
        return (EMViewObjectImpl)findViewObject("ConsumerFullHierarchy1");
    }

    /**
     * Container's getter for PlanUsageMode1.
     */
    public EMViewObjectImpl getPlanUsageMode1() {
        return (EMViewObjectImpl)findViewObject("PlanUsageMode1");
    }

    /**
     * Process the String to escape ' , @ , & characters
     */
    private String escapeCharsFromString(String str) {
        String DELIM_STRING = "\'@&";
        String returnStr = "";
        // The final argument true makes the tokenizer return each delimiter as a token of its own.
        // That is how the loop can see a lone quote, '@' or '&' and replace it.
        StringTokenizer tokenizer = new StringTokenizer(str, DELIM_STRING, true);
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            if (token.length() == 1 && DELIM_STRING.indexOf(token) >= 0) {
                // A single quote is doubled so that it stays inside the SQL string literal. This
                // covers the quote case only; the other two delimiters take the concatenation path
                // below.
                if (token.equals("'")) {
                    returnStr = returnStr.concat("''");
                } else {
                    // Each '@' or '&' becomes ' || CHR(ASCII('@')) || ', so the literal is closed,
                    // the character is concatenated, and the literal is reopened. For example, a&b
                    // turns into a' || CHR(ASCII('&')) || 'b, and the text still has to sit inside
                    // outer quotes.
                    returnStr = returnStr.concat("' || CHR(ASCII('");
                    returnStr = returnStr.concat(token);
                    returnStr = returnStr.concat("')) || '");
                }
            } else {
                returnStr = returnStr.concat(token);
            }
        }
        return returnStr;
    }


    /**
     * Returns null for a null or empty set, so callers add an IN clause only when they have
     * checked the set first.
     */
    private String getFilterClause(Set<String> filterTypes) {
        String filterClause = null;
        Boolean isFirst = true;
        if (filterTypes != null && filterTypes.size() > 0) {
            filterClause = "";
            Iterator<String> iterator = filterTypes.iterator();
            while (iterator.hasNext()) {
                if (!isFirst) {
                    filterClause = filterClause + " , ";
                }
                // Each type is escaped and quoted, and the values are joined with " , ". For
                // example, {A, B} gives 'A' , 'B'. The order follows the set's iterator.
                filterClause =
                        filterClause + "'" + escapeCharsFromString(iterator.next()) + "'";
                isFirst = false;
            }
        }

        return filterClause;
    }


    /**
     * Checks whether base plan is applicable for the input entity types
     */
    private Boolean isBasePlanApplicable(Set<String> selectedEntityTypes) {
        Set<String> basePlanApplicableTypeSet =
            CbaEntityUtil.loadBasePlanApplicableTypes(getDBTransaction());
        // Non-exclusive composite types are skipped. Every other selected type has to be in the
        // base-plan applicable set, and a single type that is not there rejects the plan. An empty
        // selection returns true.
        Iterator<String> iterator = selectedEntityTypes.iterator();
        while (iterator.hasNext()) {
            String entityType = (String)iterator.next();
            if ((!CbaEntityUtil.isNonExclusiveCompositeTargetType(entityType)) &&
                !basePlanApplicableTypeSet.contains(entityType)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks whether ext plan is applicable for the input entity types
     */
    private Boolean isExtPlanApplicable(Set<String> selectedEntityTypes,
                                        Set<Integer> onePlanUsageModeIds,
                                        Map<String, Set<Integer>> entityTypeMemberUsageMap) {
        Iterator<String> iterator = selectedEntityTypes.iterator();
        Set<Integer> nodeApplicableUsageModes = null;
        Iterator<Integer> usageModeIdIterator = null;
        boolean isExtPlanApplicable = false;
        while (iterator.hasNext()) {
            String entityType = (String)iterator.next();
            // Composite types and types that have no entry in the usage map are skipped, so they
            // never reject a plan. Every other type needs at least one of its usage modes among
            // the plan's modes.
            if (!CbaEntityUtil.isNonExclusiveCompositeTargetType(entityType)) {
                nodeApplicableUsageModes = entityTypeMemberUsageMap.get(entityType);
                if (nodeApplicableUsageModes == null) {
                    continue;
                }
                usageModeIdIterator = nodeApplicableUsageModes.iterator();
                // The flag is reset for each entity type, so a match found for one type cannot
                // count for the next.
                isExtPlanApplicable = false;
                while (usageModeIdIterator.hasNext()) {
                    if (onePlanUsageModeIds.contains(usageModeIdIterator.next())) {
                        isExtPlanApplicable = true;
                        break;
                    }
                }
                if (!isExtPlanApplicable) {
                    return false;
                }
            } else {
                continue;
            }
        }
        return true;
    }

    /**
     * Loads plans from DB based on UsageMode
     */
    private List<ChargePlan> loadActivePlanUsageModes() {
        EMViewObjectImpl vo = getPlanUsageMode1();
        vo.setNamedWhereClauseParam("p_start_date",
                                    new Date(DBUtil.getSysdateUtc(getDBTransaction()).getTime()));
        vo.executeQuery();
        Row row = null;
        ChargePlan pl = null;
        oracle.jbo.domain.Number planId = new oracle.jbo.domain.Number(0);
        oracle.jbo.domain.Number previousPlanId = new oracle.jbo.domain.Number(0);
        List<ChargePlan> plans = new ArrayList<ChargePlan>();
        while (vo.hasNext()) {
            row = (Row)vo.next();

            // The BigDecimal is cut down to an int, so only the integer part of the plan id is
            // kept.
            planId =
                    new oracle.jbo.domain.Number(((BigDecimal)row.getAttribute("PlanId")).intValue());

            // Rows are grouped into a plan by comparing with the previous plan id. This depends on
            // the view object returning the rows for one plan next to each other. A repeated id
            // that is not next to its group would create a second ChargePlan. An id of 0 on the
            // first row would never start a plan, and its usage modes would be dropped because pl
            // is still null.
            if (planId.intValue() != previousPlanId.intValue()) {
                pl = new ChargePlan();
                pl.setPlanId(planId);
                pl.setPlanName((String)row.getAttribute("PlanName"));
                pl.setPlanDescription((String)row.getAttribute("PlanDescription"));
                // Universal plans show a localized base plan name in place of the name stored in
                // the database.
                if (pl.isUniversal()) {
                    pl.setPlanName(SummaryHelper.getCatCbaRegionsUiModelMsg("BP_PLAN_NAME"));
                }
                pl.setStartDate(new oracle.jbo.domain.Date((Date)row.getAttribute("StartDate")));
                previousPlanId = planId;
                plans.add(pl);
            }
            // Each row adds its usage mode to the plan now being built, including the row that
            // created that plan.
            if (pl != null) {
                pl.addUsageMode(((BigDecimal)row.getAttribute("UsageModeId")).intValue());
            }
        }
        return plans;
    }

    /**
     * Filters the plans based on selected entity types
     */
    private List<ChargePlan> loadApplicablePlans(Set<String> selectedEntityTypes) {
        List<ChargePlan> plans = loadActivePlanUsageModes();
        // With no selected types, every active plan is returned and no filtering is done.
        if ((selectedEntityTypes == null) || (selectedEntityTypes.size()) == 0) {
            return plans;
        }
        Map<String, Set<Integer>> entityTypeMemberUsageMap =
            CbaEntityUtil.loadChargeableUsageMap(getDBTransaction());

        ChargePlan plan = null;
        // The list is walked backwards so that remove(i) does not shift the indexes of elements
        // that have not been visited yet.
        for (int i = plans.size() - 1; i >= 0; i--) {
            plan = plans.get(i);
            // The base plan and extension plans are checked by different rules. The base plan
            // depends on the types where it applies, and extension plans depend on whether their
            // usage modes overlap.
            if (plan.isUniversal()) {
                if (!isBasePlanApplicable(selectedEntityTypes)) {
                    plans.remove(i);
                }
            } else if (!isExtPlanApplicable(selectedEntityTypes, plan.getUsageModes(),
                                            entityTypeMemberUsageMap)) {
                plans.remove(i);
            }

        }
        return plans;
    }

    @Override
    public Map<String, Object> refreshApplicablePlans(Set<String> selectedEntityTypes) {
        List<ChargePlan> plans = loadApplicablePlans(selectedEntityTypes);
        String planIds = null;
        // The list is walked from the end, so the ids are joined in reverse order. The order does
        // not matter inside an IN list.
        for (int i = plans.size() - 1; i >= 0; i--) {
            oracle.jbo.domain.Number planId = plans.get(i).getPlanId();
            if (planIds != null) {
                planIds = planIds + " , " + planId.toString();
            } else {
                planIds = planId.toString();
            }
        }

        // If no plan is applicable, planIds is still null and the clause becomes "plan_id in (
        // null )", which matches no rows.
        String whereClause = " plan_id in ( " + planIds + " ) ";
        ViewObjectImpl vo = getChargePlan1();
        // The where clause is reset before it is set and cleared again after the query, so the
        // filter does not carry over to later queries on this shared view object. The rows already
        // fetched stay in place.
        vo.setWhereClause(null);
        vo.setWhereClause(whereClause);
        vo.executeQuery();
        vo.setWhereClause(null);
        // The map that is returned is always new and empty, and callers get nothing from it. The
        // result of the call is the refreshed ChargePlan1 rows.
        Map<String, Object> params = new HashMap<String, Object>();
        return params;
    }


    @Override
    public Map<String, Object> initializePlanSelector(Map params) {
        ViewObjectImpl entityTypes = getEntityType1();
        entityTypes.setWhereClause(null);
        Set<String> filterTypes = null;
        // The "entityTypes" entry is cast to Set<String> without a check. An empty or missing set
        // leaves the entity type query unfiltered.
        if (params != null) {
            filterTypes = (Set<String>)params.get("entityTypes");
        }
        if ((filterTypes != null) && (filterTypes.size() > 0)) {
            String whereClause = " entity_type in ( " + getFilterClause(filterTypes) + " )";
            entityTypes.setWhereClause(whereClause);
        }
        entityTypes.executeQuery();
        entityTypes.setWhereClause(null);
        Row row = null;
        String selectedType = null;
        // Only the first entity type the query returns is used. If there is no row, null is added
        // to the set, so the set is not empty and filtering still runs with a null type.
        if (entityTypes.hasNext()) {
            row = (Row)entityTypes.next();
        }
        if (row != null) {
            selectedType = (String)row.getAttribute("EntityType");
        }
        Set<String> selectedTypes = new HashSet<String>();
        selectedTypes.add(selectedType);
        Map<String, Object> retVal = new HashMap<String, Object>();
        retVal = refreshApplicablePlans(selectedTypes);
        return retVal;
    }


    /**
     * Container's getter for PeakHourSet1.
     */
    public EMViewObjectImpl getPeakHourSet1() {
        return (EMViewObjectImpl)findViewObject("PeakHourSet1");
    }

    /**
     * Returns a list of the active PeakHourSets
     */
    @Override
    public List<PeakHourSet> getPeakHourSetList() {

        List<PeakHourSet> list = new ArrayList<PeakHourSet>();
        EMViewObjectImpl vo = getPeakHourSet1();

        Row row = null;
        PeakHourSet peakHourSet = null;
        vo.setApplyViewCriteriaName("ActivePeakHourSetsVOCriteria");
        vo.executeQuery();
        while (vo.hasNext()) {
            row = vo.next();

            peakHourSet = retrievePeakHourSet(row);
            list.add(peakHourSet);
        }
        // After reading, the view criteria are cleared and the query is run again. This leaves the
        // shared view object unfiltered, and getPeakHourSet(index) then reads from that unfiltered
        // row set.
        vo.setApplyViewCriteriaNames(new String[0]);
        vo.executeQuery();
        return list;
    }


    /**
     * returns the PeakHour set at a specific index
     */
    @Override
    public PeakHourSet getPeakHourSet(int index) {
        EMViewObjectImpl vo = getPeakHourSet1();
        RowSetIterator iter = vo.getRowSetIterator();
        // The index is a position in the current range of the row set iterator, not a peak hour
        // set id.
        Row row = iter.getRowAtRangeIndex(index);

        return retrievePeakHourSet(row);
    }

    private PeakHourSet retrievePeakHourSet(Row row) {
        PeakHourSet peakHourSet = new PeakHourSet();
        peakHourSet.setName((String)row.getAttribute("PeakHourSetName"));
        // Null ids and end dates are skipped because intValue and the setter would need a value.
        // StartDate, IsDefault and UpdatedDate are read without a null check, and a null
        // UpdatedDate fails on dateValue().
        if ((row.getAttribute("PeakHourSetId")) != null) {
            peakHourSet.setPeakHourSetId(((BigDecimal)row.getAttribute("PeakHourSetId")).intValue());
        }
        peakHourSet.setStartDate((Date)row.getAttribute("StartDate"));
        if ((row.getAttribute("EndDate")) != null) {
            peakHourSet.setEndDate((Date)row.getAttribute("EndDate"));
        }

        peakHourSet.setIsDefault((Integer)row.getAttribute("IsDefault"));
        peakHourSet.setUpdatedDate(((oracle.jbo.domain.Date)row.getAttribute("UpdatedDate")).dateValue());
        return peakHourSet;
    }

    public EMViewObjectImpl getEntity1() {
        return (EMViewObjectImpl)findViewObject("Entity1");
    }

    public Map<oracle.jbo.domain.Number, List<EstimateItem>> getDailyUsages(String targetGuid) throws SQLException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        Map<oracle.jbo.domain.Number, List<EstimateItem>> estItemsMap =
            new HashMap<oracle.jbo.domain.Number, List<EstimateItem>>();
        try {
            String sql =
                "SELECT du.item_id, def.item_name, du.string_value, du.value_average, du.value_minimum, du.value_maximum, du.value_sdev, du.sample_count, def.item_type, def.data_type, def.aggregation_type, def.internal_charge_freq, def.assoc_universal_item_id FROM emct$cba_est_daily_usage du, emct_item_defs def WHERE du.cat_target_guid = hextoraw(?) AND du.item_id = def.item_id ";
            ps = getDBTransaction().createPreparedStatement(sql, 0);
            ps.setString(1, targetGuid);
            rs = ps.executeQuery();

            while (rs.next()) {
                EstimateItem estItem = new EstimateItem();
                estItem.setItemId(new oracle.jbo.domain.Number(rs.getLong("item_id")));
                estItem.setItemName(rs.getString("item_name"));
                estItem.setStringValue(rs.getString("string_value"));
                estItem.setValueAverage(new oracle.jbo.domain.Number(rs.getFloat("value_average")));
                estItem.setValueMinimum(new oracle.jbo.domain.Number(rs.getFloat("value_minimum")));
                estItem.setValueMaximum(new oracle.jbo.domain.Number(rs.getFloat("value_maximum")));
                estItem.setValueSdev(new oracle.jbo.domain.Number(rs.getFloat("value_sdev")));
                estItem.setSampleCount(new oracle.jbo.domain.Number(rs.getLong("sample_count")));
                estItem.setItemType(rs.getString("item_type"));
                estItem.setAggregationType(rs.getString("aggregation_type"));
                estItem.setDataType(rs.getString("data_type"));
                estItem.setInternalChargeFreq(rs.getString("internal_charge_freq"));
                // getLong gives 0 for a SQL NULL, so a missing associated universal item id
                // becomes the number 0 and not null. The same holds for the other numeric columns
                // read here.
                estItem.setAssocUniversalItemId(new oracle.jbo.domain.Number(rs.getLong("assoc_universal_item_id")));

                // For metric items the sample count is replaced by 1, whatever count is stored.
                if (estItem.getItemType().equals(ItemSourceType.Metric.getCode()))
                    estItem.setSampleCount(new oracle.jbo.domain.Number(1));

                // Config and property items that have no string value take their average, printed
                // as a float, as the string value.
                if (estItem.getStringValue() == null &&
                    estItem.getValueAverage() != null &&
                    (estItem.getItemType().equals(ItemSourceType.Config.getCode()) ||
                     estItem.getItemType().equals(ItemSourceType.Property.getCode())))
                    estItem.setStringValue(String.valueOf(estItem.getValueAverage().floatValue()));

                // Rows are grouped by item id. Several rows for one item end up in one list, in
                // the order the result set returns them.
                List<EstimateItem> estItems = estItemsMap.get(estItem.getItemId());
                if (estItems == null) {
                    estItems = new ArrayList<EstimateItem>();
                    estItemsMap.put(estItem.getItemId(), estItems);
                }
                estItems.add(estItem);
            }
        } finally {
            // The result set and the statement are closed in that order, and errors while closing
            // are ignored so they cannot hide an exception from the query.
            try { if (rs != null) rs.close(); } catch (Exception ex) { }
            try { if (ps != null) ps.close(); } catch (Exception ex) { }
        }
        return estItemsMap;
    }

    /**
     * Retrieves the Peak hours corresponding to a particular peak hour set
     */
    public List<PeakHourDef> getPeakHours(int peakHourSetId) {
        EMViewObjectImpl vo = getPeakHour1();

        return getPeakHours(peakHourSetId, vo);
    }


    /**
     * Static so that a caller can pass its own peak hour view object. The view criteria are
     * cleared and the query is run again afterwards. Any failure is logged and thrown again as
     * EMSystemException carrying the message of the cause.
     */
    public static List<PeakHourDef> getPeakHours(int peakHourSetId, EMViewObjectImpl vo) {
        List<PeakHourDef> peakHourList = new ArrayList<PeakHourDef>();
        PeakHourDef peakHour = null;
        Row peakHourRow = null;
        try {
            vo.setNamedWhereClauseParam("p_peak_hour_set_id", peakHourSetId);
            vo.setApplyViewCriteriaName("PeakHourBySetIdVOCriteria");
            vo.executeQuery();
            while (vo.hasNext()) {
                peakHourRow = vo.next();
                peakHour = new PeakHourDef();
                peakHour.setPeakHourId(((BigDecimal)peakHourRow.getAttribute("PeakHourId")).intValue());
                peakHour.setFromHour((Integer)peakHourRow.getAttribute("BeginHour"));
                peakHour.setToHour((Integer)peakHourRow.getAttribute("EndHour"));
                peakHour.setWeekdays((Integer)peakHourRow.getAttribute("Weekdays"));
                peakHour.setPeakHourSetId(peakHourSetId);
                peakHour.setDisplayHours(CbaUiModelUtil.getDisplayedHourRange(peakHour.getFromHour(),
                                                                              peakHour.getToHour()));
                peakHour.setDisplaydays(CbaUiModelUtil.getDisplayedWeekdays(peakHour.getWeekdays()));
                peakHourList.add(peakHour);
            }
            vo.setApplyViewCriteriaNames(new String[0]);
            vo.executeQuery();
        } catch (Exception ex) {
            m_log.severe("Error while get peak hour", ex);
            LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
            throw new EMSystemException(MessageType.ERROR, lm, null);
        }
        return peakHourList;
    }
    


    /**
     * Container's getter for PeakHour1.
     */
    public EMViewObjectImpl getPeakHour1() {
        return (EMViewObjectImpl)findViewObject("PeakHour1");
    }

    public EMViewObjectImpl getCbaTargetVO1() {
        return (EMViewObjectImpl)findViewObject("CbaTargetVO1");
    }


    private static final class InvalidUsageModeException extends Exception {
        private Integer errCode;

        public InvalidUsageModeException(Integer errCode) {
            this.errCode = errCode;
        }

        public Integer getErrorCode() {
            return errCode;
        }

    }
}
