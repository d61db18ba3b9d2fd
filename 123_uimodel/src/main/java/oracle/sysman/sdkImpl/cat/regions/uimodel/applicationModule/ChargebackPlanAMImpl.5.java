package oracle.sysman.sdkImpl.cat.regions.uimodel.applicationModule;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.domain.Number;
import oracle.jbo.server.ViewObjectImpl;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.cat.regions.uimodel.DBUtil;
import oracle.sysman.sdkImpl.cat.regions.uimodel.applicationModule.common.ChargebackPlanAM;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSet;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlan;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeTemplate;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.UniversalRate;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.CbaItem;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ExpOperator;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ExpVariable;

public class ChargebackPlanAMImpl extends EMApplicationModuleImpl implements ChargebackPlanAM {
    private static Logger m_log;

    private void removeExtendedChargeItems(Number planVersionId) {
        ViewObjectImpl itemVo = getChargeItem1();
        itemVo.setNamedWhereClauseParam("p_plan_version_id", planVersionId);
        itemVo.getViewCriteriaManager().setApplyViewCriteriaName("ChargeItemByPlanVersionCriteria");
        itemVo.executeQuery();
        for (Row itemRow = itemVo.first(); itemRow != null; itemRow = itemVo.next())
            itemRow.remove();
        ViewObjectImpl itemSetVo = getChargeItemset1();
        itemSetVo.setNamedWhereClauseParam("p_plan_version_id", planVersionId);
        itemSetVo.getViewCriteriaManager().setApplyViewCriteriaName("ChargeItemsetVOCriteria");
        itemSetVo.executeQuery();
        for (Row itemSetRow = itemSetVo.first(); itemSetRow != null; itemSetRow = itemSetVo.next())
            itemSetRow.remove();

    }

    /**
     * Replaces every universal rate row of the plan version: old rows are removed and posted
     * first, so the max(item_index) read next sees the table without them. New rows take indexes
     * counting up from that max, e.g. max 40 and three rates give 41, 42, 43.
     */
    private void saveUniversalRates(ChargePlan plan, Number planVersionId) {
        removeUniversalRates(planVersionId);
        getDBTransaction().postChanges();
        int maxItemIndex = 0;
        // The max is taken over the whole table, not this plan version, so item indexes stay
        // distinct across all versions. An empty table returns null and numbering then starts at
        // 1.
        BigDecimal maxVal = (BigDecimal)DBUtil.getSingleResultSql(getDBTransaction(), "select max(item_index) from EMCT_CBA_UNIVERSAL_ITEMS", null);
        if (maxVal != null)
            maxItemIndex = maxVal.intValue();
        ViewObjectImpl univRateVo = getBasePlanRateList1();
        // Rates are sorted before numbering so that ItemIndex follows the sorted order.
        plan.sortUniversalRates();
        for (UniversalRate univRate : plan.getUniversalRates()) {
            Double rate = SummaryHelper.parseRate(univRate.getFormattedRate());
            // A rate that parses is stored as an expression built from the float value, the
            // multiply operator code and the value variable code. A rate that does not parse is
            // stored as the literal "0.0".
            univRate.setChargeExpression(rate != null ? rate.floatValue() + ExpOperator.Multiple.getCode() + ExpVariable.Value.getCode() : "0.0");
            Row univRateRow = univRateVo.createRow();
            univRateRow.setAttribute("PlanVersionId", planVersionId);
            univRateRow.setAttribute("UniversalItemId", new Number(univRate.getItemId()));
            univRateRow.setAttribute("ItemIndex", new Number(++maxItemIndex));
            // Condition text equal to either localized default label is stored as null. Any other
            // non-null condition is converted to its persistent CPU form before it is stored.
            if (univRate.getConditionExpression() != null && !univRate.getConditionExpression().equals(SummaryHelper.getCatCbaRegionsUiModelMsg("BP_CPU_ARCH_DEFAULT")) && !univRate
                    .getConditionExpression().equals(SummaryHelper.getCatCbaRegionsUiModelMsg("BP_DEFAULT")))
                univRateRow.setAttribute("ConditionExpression", CbaUiModelUtil.toPersistentCPUCondition(univRate.getConditionExpression()));
            else
                univRateRow.setAttribute("ConditionExpression", null);
            univRateRow.setAttribute("Rate", new Number(univRate.getRate()));
            univRateRow.setAttribute("ChargeTimeUnit", univRate.getTimeUnit());
            univRateRow.setAttribute("ChargeExpression", univRate.getChargeExpression());
            univRateRow.setAttribute("RangeExpression", univRate.getRangeExpression());
            univRateRow.setAttribute("PeakRateType", univRate.getPeakRateType());
            univRateRow.setAttribute("FormulaType", univRate.getFormulaType());
            univRateRow.setAttribute("TierIndex", univRate.getTierIndex());
            univRateVo.insertRow(univRateRow);
        }

    }

    /**
     * Rebuilds the item sets and line items of a non-universal plan version: existing rows are
     * removed, then one item set row is written per template item set, with its line items under
     * it. Nothing here commits.
     */
    private void saveExtendedChargeItems(ChargePlan plan, Number planVersionId) throws SQLException {
        removeExtendedChargeItems(planVersionId);
        ViewObjectImpl itemSetVo = getChargeItemset1();
        ViewObjectImpl itemVo = getChargeItem1();
        for (ChargeTemplate template : plan.getTemplates()) {
            for (ChargeItemSet itemSet : template.getItemSets()) {
                Row itemSetRow = itemSetVo.createRow();
                Number itemSetId = this.getSequence("EMCT_CBA_ITEMSET_SEQ");
                itemSetRow.setAttribute("ItemsetId", itemSetId);
                // The item set name is the target type followed by the new sequence id, so it
                // differs for each item set.
                itemSetRow.setAttribute("ItemsetName", template.getTargetType() + itemSetId.toString());
                // Without a stored order, the sequence id serves as the order, which keeps new
                // sets sorted by creation.
                itemSetRow.setAttribute("ItemsetOrder", itemSet.getItemSetOrder() != null ? itemSet.getItemSetOrder() : itemSetId);
                // The condition attributes are set only when a condition item exists. Otherwise
                // they keep the defaults of the new row.
                if (itemSet.getConditionItemId() != null) {
                    itemSetRow.setAttribute("ConditionItemId", itemSet.getConditionItemId());
                    itemSetRow.setAttribute("ConditionExpression", itemSet.getConditionExpression());
                }
                itemSetRow.setAttribute("PlanVersionId", planVersionId);
                itemSetRow.setAttribute("TargetType", template.getTargetType());
                itemSetRow.setAttribute("ChargeTemplateId", template.getTemplateId());
                itemSetRow.setAttribute("UsageModeId", template.getUsageModeId());
                itemSetRow.setAttribute("UptimeItemId", template.getUptimeItemId());
                itemSetRow.setAttribute("RecoveryRate", itemSet.getRecoveryRate() != null ? new BigDecimal(itemSet.getRecoveryRate().floatValue()) : null);
                itemSetRow.setAttribute("RecoveryMonths", itemSet.getRecoveryPeriod() != null ? new BigDecimal(itemSet.getRecoveryPeriod().intValue()) : null);
                itemSetRow.setAttribute("RecoveryInsts", itemSet.getInstancesCount() != null ? new BigDecimal(itemSet.getInstancesCount().intValue()) : null);
                itemSetVo.insertRow(itemSetRow);
                for (ChargeItem item : itemSet.getItems()) {
                    // non-universal items without a charge expression are not stored
                    if (!item.isUniversal() && (item.getChargeExpression() == null || item.getChargeExpression().trim().equals("")))
                        continue;
                    Number lineItemId = this.getSequence("EMCT_CBA_LINE_ITEM_SEQ");
                    Row itemRow = itemVo.createRow();
                    itemRow.setAttribute("ItemId", item.getItemId());
                    itemRow.setAttribute("PlanVersionId", planVersionId);
                    itemRow.setAttribute("ItemsetId", itemSetId);
                    itemRow.setAttribute("LineItemId", lineItemId);
                    if (!item.isUniversal()) {
                        String chargeExpr = item.getChargeExpression();
                        // Any charge type other than "Flat", including an unknown one, gets "*{x}"
                        // appended so the charge scales by the usage value. A null type is stored
                        // without it.
                        if (item.getChargeType() != null && !item.getChargeType().equals("Flat"))
                            chargeExpr = chargeExpr + "*{x}";
                        itemRow.setAttribute("ChargeExpression", chargeExpr);
                    } else {
                        // Universal items store their expression as a numeric rate factor, and a
                        // blank one becomes 0. Text that is not numeric makes the Number
                        // constructor throw.
                        itemRow.setAttribute("RateFactor", new Number(item.getChargeExpression() != null && !item.getChargeExpression().trim().equals("") ? item.getChargeExpression() : "0"));
                    }
                    itemRow.setAttribute("ChargeTimeUnit", item.getTimeUnit());
                    itemRow.setAttribute("ChargeType", item.getChargeType());
                    itemRow.setAttribute("ConditionExpression", item.getConditionExpression());
                    itemRow.setAttribute("AvailabilityStatus", item.getAvailabilityStatus());
                    itemRow.setAttribute("RangeExpression", item.getRangeExpression());
                    itemRow.setAttribute("PeakRateType", item.getPeakRateType());
                    itemRow.setAttribute("FormulaType", item.getFormulaType());
                    itemRow.setAttribute("TierIndex", item.getTierIndex());
                    itemVo.insertRow(itemRow);
                }
            }

        }
    }

    @Override
    public void removePlanVersion(ChargePlan plan) {
        boolean success = false;
        try {
            updatePlanDateChanges(plan);
            if (plan.isUniversal())
                removeUniversalRates(plan.getPlanVersionId());
            else
                removeExtendedChargeItems(plan.getPlanVersionId());
            ViewObjectImpl planVersionVo = getChargePlanVersion1();
            planVersionVo.setNamedWhereClauseParam("p_plan_version_id", plan.getPlanVersionId());
            planVersionVo.getViewCriteriaManager().setApplyViewCriteriaName("PlanVersionVOByIdCriteria");
            planVersionVo.executeQuery();
            Row planVersionRow = planVersionVo.first();
            if (planVersionRow != null)
                planVersionRow.remove();
            // success is set only after the commit, so the finally block rolls back on any
            // exception, including a failed commit.
            getDBTransaction().commit();
            success = true;
        } catch (Exception ex) {
            m_log.severe("Error while removing charge plan version", ex);
            LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
            throw new EMSystemException(MessageType.ERROR, lm, null);
        } finally {
            if (!success)
                getDBTransaction().rollback();
        }
    }

    @Override
    public void deleteChargeplan(Number planId) {
        boolean success = false;
        try {
            if (planId.longValue() == 1L) {
                throw new IllegalArgumentException("Universal Charge Plan cannot be deleted");
            }
            EMViewObjectImpl vo = getChargePlanVersion1();
            vo.setNamedWhereClauseParam("p_plan_id", planId); // set plan id binding variable
            vo.setApplyViewCriteriaName("ChargePlanVersionVOCriteria");
            vo.executeQuery(); // execute the vo against the DB
            RowSetIterator iter = vo.createRowSetIterator(null); // create iterator for VO

            Row row = null;
            // Items are removed for every version before any version row is removed. The iterator
            // is then reset to walk the same versions again for the second pass.
            while (iter.hasNext())
            {
                row = iter.next();
                Number versionId = (Number)row.getAttribute("PlanVersionId");
                this.removeExtendedChargeItems(versionId);
            }
            iter.reset();
            while (iter.hasNext())
            {
                row = iter.next();
                row.remove();
            }
            iter.closeRowSetIterator();

            vo = getChargePlan1();
            vo.executeQuery(); // execute the vo against the DB
            iter = vo.createRowSetIterator(null); // create iterator for VO

            row = null;
            Number id = null;
            // The whole plan list is queried and scanned, and only rows whose PlanId equals planId
            // are removed.
            while(iter.hasNext())
            {
                row = iter.next();
                id = (Number)row.getAttribute("PlanId");
                if (id.equals(planId))
                {
                    row.remove();
                }
            }
            iter.closeRowSetIterator();
            getDBTransaction().commit();
			success = true;
        } catch (Exception ex) {
            m_log.severe("Error while removing charge plan version", ex);
            LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
            throw new EMSystemException(MessageType.ERROR, lm, null);
        } finally {
            if (!success) {
                getDBTransaction().rollback();
            }
        }

    }

    @Override
    public void executeChargeTemplateItemVOByTemplateId(BigDecimal template_id) {
        EMViewObjectImpl vo = getChargeTemplateItem1();
        vo.setWhereClauseParams(null);
        vo.setApplyViewCriteriaNames(null);
        template_id.intValue();
        boolean flag = false;

        vo.setNamedWhereClauseParam("p_template_id", template_id);
        vo.setApplyViewCriteriaName("ItemsetConditionCriteria");
        vo.setSortBy("ItemDisplayName");
        vo.executeQuery();
        // flag is always false here, so the applied view criteria are always cleared after the
        // query runs.
        if (flag)
            vo.setWhereClause(null);
        else
            vo.setApplyViewCriteriaNames(null);
    }

    @Override
    public boolean checkIfPlanTargetAssocExists(Number planId) {
        boolean exists = false;
        EMViewObjectImpl vo = getPlanTargetAssocCount1();
        vo.setNamedWhereClauseParam("p_plan_id", planId);
        vo.setApplyViewCriteriaName("TargetCountByPlanIdCriteria");
        vo.executeQuery(); // execute the vo against the DB
        Row row = null;
        while (vo.hasNext()) {
            row = vo.next();
            BigDecimal count = (BigDecimal)row.getAttribute("Targetcount");
            if (count != null && count.intValue() > 0) {
                exists = true;
                break;
            }
        }
        return exists;
    }

    @Override
    public boolean checkIfDefaultPlanExists(Number planId) {
        EMViewObjectImpl vo = getDefaultPlan1();
        vo.setNamedWhereClauseParam("p_plan_id", planId);
        vo.setApplyViewCriteriaName("FindByPlanIdCriteria");
        vo.executeQuery();
        return vo.first() != null;
    }

    @Override
    public void setConditionLovItemId(BigDecimal itemId) {
        // The item id is kept in the session user data under "ItemId", where it stays available to
        // other code using the same session.
        getSession().getUserData().put("ItemId", itemId);
    }

    /** Adds the given value to the item's LOV if the item has LOV values and the value is not among them yet. */

    @Override
    public void syncChargeItemLov(Number itemId, String value){  // param is item id
        EMViewObjectImpl chargeItemLOVVO = getChargeItemLov1();
        String viewCriteriaNames[] = null;
        Row row = null;

        boolean partialTracked = false;
        boolean needtoAdd = true;
        try{
            //check to see if this item has any LOV values
            chargeItemLOVVO.setNamedWhereClauseParam("p_item_id",itemId);
            viewCriteriaNames = new String[1];
            viewCriteriaNames[0] = "LovOfOneItemVOCriteria";// only the existence of one record matters
            chargeItemLOVVO.setApplyViewCriteriaNames(viewCriteriaNames);
            chargeItemLOVVO.executeQuery();
            RowSetIterator rowSetIter = chargeItemLOVVO.createRowSetIterator(null);
            if (rowSetIter.hasNext())
            {
                row = chargeItemLOVVO.next();
                partialTracked = true;
            }
            rowSetIter.closeRowSetIterator();

            // Only items that already have LOV values are extended. An item without any is left
            // untouched.
            if (!partialTracked)
                return;  // if this item has no LOV values, return.

            //check to see if this value is already in the LOV
            chargeItemLOVVO.setNamedWhereClauseParam("p_item_id",itemId);
            chargeItemLOVVO.setNamedWhereClauseParam("p_lov_value",value);
            viewCriteriaNames = new String[1];
            viewCriteriaNames[0] = "OneLovVOCriteria";
            chargeItemLOVVO.setApplyViewCriteriaNames(viewCriteriaNames);
            chargeItemLOVVO.executeQuery();
            rowSetIter = chargeItemLOVVO.createRowSetIterator(null);
            if (rowSetIter.hasNext())
            {
                row = chargeItemLOVVO.next();
                needtoAdd = false;
            }
            rowSetIter.closeRowSetIterator();

            if (!needtoAdd)
                return;

            //query out this item's target type
            EMViewObjectImpl itedDefVO = getItemDef1();
            itedDefVO.setNamedWhereClauseParam("p_item_id",itemId);
            viewCriteriaNames = new String[1];
            viewCriteriaNames[0] = "ItemDefVOCriteria";
            itedDefVO.setApplyViewCriteriaNames(viewCriteriaNames);
            itedDefVO.executeQuery();
            String targetType = null;
            // When no item definition is found, the new LOV row is still inserted, with a null
            // target type.
            if (itedDefVO != null && itedDefVO.hasNext()) {
                row = itedDefVO.next();
                targetType = (String)row.getAttribute("TargetType");
            }

            //add the new value to the LOV
            RowSetIterator iter = chargeItemLOVVO.getRowSetIterator();
            row = iter.createRow();
            row.setAttribute("LovValue",value);
            row.setAttribute("ItemId",itemId);
            row.setAttribute("TargetType",targetType);
            row.setAttribute("LovDesc",value);
            iter.insertRow(row);
            // The insert is not posted or committed here. It stays pending in the transaction
            // until the caller commits.
            iter.closeRowSetIterator();
        }catch(Exception e){
            m_log.fine("syncChargeItemLov error.", e);
        }
    }

    @Override
    public CbaItem loadCbaItem(Integer itemId) {
        ViewObjectImpl itemQuerInfoVO = getItemQueryInfoVO1();
        return DBUtil.loadCbaItem(itemId, itemQuerInfoVO);
    }

    @Override
    public Map initEstimateCharges(Map paramMap) {
        Map valMap = new HashMap();
        try {
            if (paramMap == null)
                paramMap = new HashMap();
            Number planId = (Number)paramMap.get("PlanId");
            Number planVersionId = (Number)paramMap.get("PlanVersionId");
            List<ChargePlan> planList = getPlanList();
            // With no plans at all, planId stays null and is passed on as null.
            if (planId == null && planList.size() > 0)
                planId = planList.get(0).getPlanId();
            if (planVersionId == null)
                planVersionId = getPlanCurrentVersion(planId);
            ChargePlan plan = loadPlan(planId, planVersionId);
            valMap.put("PlanList", planList);
            valMap.put("Plan", plan);
        } catch (Exception ex) {
            m_log.severe("initEstimateCharges", ex);
        }
        return valMap;
    }

    private List<ChargePlan> getPlanList() {
        List<ChargePlan> planList = new LinkedList();
        EMViewObjectImpl vo = getChargePlan1();
        // Clears any view criteria left on the shared instance by other methods, for example
        // deleteChargeplan, so every plan is listed.
        vo.applyViewCriteria(null);
        vo.executeQuery();
        for (Row row = vo.first(); row != null; row = vo.next()) {
            ChargePlan plan = new ChargePlan();
            plan.setPlanId((Number)row.getAttribute("PlanId"));
            plan.setPlanName((String)row.getAttribute("PlanName"));
            planList.add(plan);
        }

        return planList;
    }

    private String getSessionGuid() {
        // Returns a new database-generated GUID as a hex string for each call.
        String sessionGuid = (String)DBUtil.getSingleResultSql(getDBTransaction(), "select rawtohex(sys_guid()) from dual", null);
        return sessionGuid;
    }

    static {
        m_log = Logger.getLogger(ChargebackPlanAMImpl.class);
    }
}
