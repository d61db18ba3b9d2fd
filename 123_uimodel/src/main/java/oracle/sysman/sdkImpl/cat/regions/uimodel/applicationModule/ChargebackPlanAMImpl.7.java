package oracle.sysman.sdkImpl.cat.regions.uimodel.applicationModule;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.jbo.Row;
import oracle.jbo.server.ViewObjectImpl;
import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.cat.regions.uimodel.DBUtil;
import oracle.sysman.sdkImpl.cat.regions.uimodel.applicationModule.common.ChargebackPlanAM;
import oracle.sysman.sdkImpl.cat.regions.uimodel.charge.ChargeEstimator;
import oracle.sysman.sdkImpl.cat.regions.uimodel.charge.ConditionMatcher;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSet;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSetNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlan;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeTemplate;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.PlanCondition;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.PlanSuggestions;

public class ChargebackPlanAMImpl extends EMApplicationModuleImpl implements
        ChargebackPlanAM {
    private static Logger m_log = Logger.getLogger(ChargebackPlanAMImpl.class);

    private static final class InvalidUsageModeException extends Exception {
        private Integer errCode;

        public InvalidUsageModeException(Integer errCode) {
            this.errCode = errCode;
        }

        public Integer getErrorCode() {
            return errCode;
        }
    }

    private ChargeItemSet findMatchingItemSet(EstimateNode ent,
            ChargeTemplate template) {
        if (template == null) {
            return null;
        }

        // Only leaf nodes are matched against item sets; any node with children yields null.
        if (ent.getChildren().size() > 0) {
            return null;
        }

        ChargeItemSet found = null;

        try {
            List<EstimateItem> configItems = new ArrayList<EstimateItem>();
            // The config query runs only when some item set in the template has a condition item;
            // otherwise the matcher is called with an empty list.
            BigDecimal condItemId = getConditionItemId(template);

            if (condItemId != null) {
                ViewObjectImpl vo = getEstimateDailyUsage1();
                vo.setApplyViewCriteriaName("ConfigItemVOCriteria");
                vo.setNamedWhereClauseParam("p_target_guid", ent.getEntityGuid());
                vo.setNamedWhereClauseParam("p_item_id", condItemId);
                vo.executeQuery();

                for (Row row = vo.first(); row != null; row = vo.next()) {
                    EstimateItem configItem = new EstimateItem();
                    configItem.setItemId(getNumber(row.getAttribute(
                            "ItemId")));
                    configItem.setItemName((String) row
                            .getAttribute("ItemName"));
                    configItem.setItemType((String) row
                            .getAttribute("ItemType"));
                    configItem.setAggregationType((String) row
                            .getAttribute("AggregationType"));
                    configItem.setDataType((String) row
                            .getAttribute("DataType"));
                    configItem.setInternalChargeFreq((String) row
                            .getAttribute("InternalChargeFreq"));
                    configItem.setAssocUniversalItemId(getNumber(row
                            .getAttribute("AssocUniversalItemId")));

                    configItem.setStringValue((String) row
                            .getAttribute("StringValue"));
                    configItem.setValueAverage(getNumber(row
                            .getAttribute("ValueAverage")));
                    configItem.setSampleCount(getNumber(row
                            .getAttribute("SampleCount")));
                    configItem.setValueCyclePeak(getNumber(row
                            .getAttribute("ValueCyclePeak")));
                    configItem.setValueCycleOffpeak(getNumber(row
                            .getAttribute("ValueCycleOffpeak")));
                    configItem.setPeakHourRatio(getNumber(row
                            .getAttribute("PeakHourRatio")));

                    configItems.add(configItem);
                }
            }

            found = ConditionMatcher.getApplicableItemSet(template,
                    configItems);
        } catch (Exception ex) {
            m_log.severe("findMatchingItemSet error", ex);
            LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
            throw new EMSystemException(MessageType.ERROR, lm, null);
        }

        return found;
    }

    private BigDecimal getConditionItemId(ChargeTemplate template) {
        BigDecimal itemId = null;

        // Only the first item set that has a condition item is used; the condition items of later
        // sets are ignored.
        for (ChargeItemSet itemSet : template.getItemSets()) {
            if (itemSet.getConditionItemId() != null) {
                itemId = itemSet.getConditionItemId().bigDecimalValue();

                break;
            }
        }

        return itemId;
    }

    private EstimateNode queryCatEntity(EstimateNode emEnt, boolean hasCompareTemp) {
        EstimateNode parEnt = null;
        Map<String, EstimateNode> parEntsMap = new HashMap<String, EstimateNode>();

        EMViewObjectImpl entHierVo = getEntityHierarchy1();
        entHierVo.setNamedWhereClauseParam("p_parent_orig_target_guid", emEnt
                .getEntityGuid());
        entHierVo.executeQuery();

        for (Row entRow = entHierVo.first(); entRow != null;
                entRow = entHierVo.next()) {
            String srcCatEntGuid = (String) entRow.getAttribute(
                    "SourceCatTargetGuid");
            String assocCatEntGuid = (String) entRow.getAttribute(
                    "AssocCatTargetGuid");
            String tgtName = (String) entRow.getAttribute("TargetName");
            String tgtType = (String) entRow.getAttribute("TargetType");
            String tgtTypeDispName = (String) entRow.getAttribute(
                    "TargetTypeDisplayName");
            BigDecimal parentLevel = (BigDecimal) entRow.getAttribute(
                    "ParentLevel");
            BigDecimal usageModeId = (BigDecimal) entRow.getAttribute(
                    "UsageModeId");
            String usageModeDispName = (String) entRow.getAttribute(
                    "UsageModeDisplayName");
            BigDecimal consId = (BigDecimal) entRow.getAttribute("ConsumerId");
            String consName = (String) entRow.getAttribute("ConsumerName");

            // Rows are expected in ascending ParentLevel order: a child is attached only if its
            // parent GUID was already put into the map, and a child whose parent has not yet been
            // seen is dropped from the tree. Because children are keyed by their own GUID too,
            // deeper levels can hang off them.
            if (parentLevel.intValue() == 0) {
                parEnt = createEstimateNode(srcCatEntGuid, tgtName, tgtType,
                        tgtTypeDispName, usageModeId.intValue(),
                        usageModeDispName, consId, consName, hasCompareTemp);
                parEntsMap.put(parEnt.getEntityGuid(), parEnt);
            } else {
                EstimateNode childEnt = createEstimateNode(assocCatEntGuid,
                        tgtName, tgtType, tgtTypeDispName,
                        usageModeId.intValue(), usageModeDispName, consId,
                        consName, hasCompareTemp);
                EstimateNode tmpParEnt = parEntsMap.get(srcCatEntGuid);

                if (tmpParEnt != null) {
                    tmpParEnt.getChildren().add(childEnt);
                }

                parEntsMap.put(childEnt.getEntityGuid(), childEnt);
            }
        }

        // With several level-0 rows only the last one is returned; with none the result is null.
        return parEnt;
    }

    private void calcualteEstimateCharges(List<EstimateNode> estNodes,
            ChargePlan estPlan, ChargePlan compPlan) {
        try {
            ChargeEstimator estimator = new ChargeEstimator();
            // The recalculated list is assigned to the parameter only, so the caller never sees
            // it; results reach the caller only through changes the estimator makes to the nodes
            // it was given.
            estNodes = estimator.calculate(estNodes, estPlan, compPlan);
        } catch (Exception ex) {
            m_log.severe("Error while calculating estimate charges", ex);

            LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
            throw new EMSystemException(MessageType.ERROR, lm, null);
        }
    }

    @Override
    public void initCurrentHierarchyConsumer() {
        // Null start or end dates from the module would throw a NullPointerException here. The
        // domain dates are turned into java.sql.Date through their millisecond values, which drops
        // the time of day.
        oracle.jbo.domain.Date currDate = getStartDate();
        oracle.jbo.domain.Date endDate = getEndDate();
        ViewObjectImpl vo = getCurrentHierarchyConsumer1();
        vo.setNamedWhereClauseParam("p_start_date",
                new Date(currDate.getValue().getTime()));
        vo.setNamedWhereClauseParam("p_end_date",
                new Date(endDate.getValue().getTime()));
        vo.setApplyViewCriteriaName("NoAllUsersVOCriteria");
        vo.executeQuery();
    }

    @Override
    public Map initSuggestPlan(Map paramMap) {
        Map valMap = new HashMap();

        try {
            ChargePlan plan = initPlanEditor(paramMap);
            valMap.put("Plan", plan);

            valMap.put("PlanList", getPlanList());
            valMap.put("PlanTemplateList", getChargeTemplates());
        } catch (Exception ex) {
            m_log.severe("initSuggestPlan", ex);
        }

        return valMap;
    }

    @Override
    public Map suggestEntityTypes(List<EstimateNode> emEnts) {
        Map map = new HashMap();

        try {
            List<EstimateNode> entNodes = querySuggestEntities(emEnts, false);

            Map<String, ChargeItemSetNode> entTypeNodes = new HashMap<String, ChargeItemSetNode>();
            List<String> entityList = new ArrayList<String>();
            findChargeableEntityTypes(entNodes, getChargeableEntityTypes(),
                    entTypeNodes, entityList);

            List<ChargeItemSetNode> itemSetNodes = new ArrayList<ChargeItemSetNode>(
                    entTypeNodes.values());
            map.put("ChargeItemSetNode", itemSetNodes);

            // Plan name, new-entity flag and usage mode are taken from the first node only, even
            // when several entities are suggested.
            if (entNodes.size() > 0) {
                map.put("PlanName", getPlanAssignment(entNodes.get(0)));
                map.put("NewSuggestEntity", entNodes.get(0).isNewEntity());
                
                Object[] usgModeInfo = getUsageMode(entNodes);
                map.put("ExistingUsageModeId", usgModeInfo[0]);
                map.put("ExistingUsageModeName", usgModeInfo[1]);
            }
        } catch (InvalidUsageModeException ex) {
            map.clear();
            map.put("SuggestErrorCode", ex.getErrorCode());
            m_log.warning("suggestEntityTypes warning", ex);
        }

        return map;
    }

    private String getPlanAssignment(EstimateNode entNode) {
        String planName = null;
        ViewObjectImpl vo = getPlanTarget1();
        vo.setApplyViewCriteriaName("CurrentPlanByTargetGuidVOCriteria");
        vo.setNamedWhereClauseParam("p_cat_target_guid",
                entNode.getEntityGuid());
        vo.executeQuery();

        Row row = vo.first();

        if (row != null) {
            BigDecimal planId = (BigDecimal) row.getAttribute("PlanId");
            // Going through longValue drops any fractional part of the plan id.
            planName = getPlanName(new oracle.jbo.domain.Number(planId.longValue()));
        }

        return planName;
    }
    
    private Object[] getUsageMode(List<EstimateNode> entNodes) {
        Integer usgModeId = null;
        String usgMode = null;
        
        ViewObjectImpl vo = getEntity1();
        vo.setApplyViewCriteriaName("FindByEntityGuidVOCriteria");
        
        // The first node that has an Entity row supplies both values, and the loop then stops. If
        // no node has a row, both are null. A null UsageModeId leaves the id null while the
        // display name is still taken.
        for (EstimateNode entNode : entNodes) {
            vo.setNamedWhereClauseParam("p_cat_target_guid", entNode.getEntityGuid());
            vo.executeQuery();

            Row row = vo.first();

            if (row == null) {
                continue;
            }
            
            if (row.getAttribute("UsageModeId") != null) {
                usgModeId = ((BigDecimal)row.getAttribute("UsageModeId")).intValue();
            }
            
            usgMode = (String)row.getAttribute("UsageModeDisplayName");
            
            break;
        }
        
        return new Object[] {usgModeId, usgMode};
    }

    @Override
    public ChargePlan saveSuggestPlan(EstimateNode emEnt, ChargePlan plan) {
        ChargePlan savedPlan = null;

        try {
            savedPlan = savePlan(plan);

            // When emEnt is null the plan is only saved and nothing is assigned. Otherwise the
            // entity is committed into chargeback before the plan is assigned and the recovery
            // rate written, each step committing on its own, so a later failure does not undo the
            // earlier ones.
            if (emEnt != null) {
                EstimateNode entNode = querySuggestEntity(emEnt, true);
                // The original plan is used here, not savedPlan, so its plan id must already be
                // set; a null id throws when it is bound in assignPlan.
                assignPlan(entNode, plan);
                updateRecoveryCost(entNode, plan);
            }
        } catch (Exception ex) {
            m_log.severe("saveSuggestPlan", ex);

            LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
            throw new EMSystemException(MessageType.ERROR, lm, null);
        }

        return savedPlan;
    }

    private void updateRecoveryCost(EstimateNode entNode, ChargePlan plan) {
        float recCost = 0;
        int recPeriod = 0;
        float recRate = 0;
        
        // Recovery costs from every item set that has one are added up, but the period kept is the
        // one from the last such set. For example, costs 1200 and 600 with a final period of 12
        // give a rate of 150 per month.
        for (ChargeTemplate template : plan.getTemplates()) {
            for (ChargeItemSet itemSet : template.getItemSets()) {
                if (itemSet.getRecoveryCost() != null) {
                    recCost += itemSet.getRecoveryCost();
                    recPeriod = itemSet.getRecoveryPeriod();
                }
            }
        }
        
        // A zero period leaves the rate at 0 instead of dividing by zero.
        if (recPeriod != 0) {
            recRate = recCost/recPeriod; 
        }
        
        DBUtil.executeUpdate(getDBTransaction(),
                "UPDATE emct_targets set recovery_rate = ?, recovery_months = ? WHERE cat_target_guid = ? ",
                new Object[]{new BigDecimal(recRate), new BigDecimal(recPeriod), entNode.getEntityGuid()});
        // This commits the whole module transaction, not only this update.
        getDBTransaction().commit();
    }

    private void assignPlan(EstimateNode entNode, ChargePlan plan) {
        OracleCallableStatement cstmt = null;
        boolean done = false;

        try {
            cstmt = (OracleCallableStatement) getDBTransaction()
                                                                .createCallableStatement("BEGIN emct_cba_entity_plan.assign_charge_plan(?,?,?,?); END;",
                                                                    0);

            ArrayDescriptor arrayDesc = ArrayDescriptor.createDescriptor("MGMT_TARGET_GUID_ARRAY",
                                                                         cstmt.getConnection());
            ARRAY arrayForGUIDs = new ARRAY(arrayDesc, cstmt.getConnection(),
                                            new Object[] {
                                                entNode.getEntityGuid()
                                            });

            // Bind the incoming arguments
            cstmt.clearParameters();
            cstmt.setLong(1, plan.getPlanId().longValue());
            cstmt.setARRAY(2, arrayForGUIDs);

            // Register outgoing argument
            cstmt.registerOutParameter(3, java.sql.Types.ARRAY,
                                       "MGMT_TARGET_GUID_ARRAY");

            // The fourth argument is explicitly bound to SQL NULL.
            cstmt.setDATE(4, null);

            cstmt.executeUpdate();
            getDBTransaction().commit();
            done = true;
        } catch (Exception e) {
            // Any failure here, including from the commit, surfaces as EMSystemException carrying
            // only the cause's message; done stays false so the finally block rolls back.
            LocalizedMessage lm = new LocalizedMessage(e.getMessage());
            throw new EMSystemException(MessageType.ERROR, lm, null);
        } finally {
            // Rollback runs only when the call and its commit did not both finish, so a successful
            // assignment is never undone here.
            if (!done) {
                getDBTransaction().rollback();
            }

            JDBCUtil.close(cstmt);
        }
    }

    private EstimateNode querySuggestEntity(EstimateNode emEnt,
            boolean commitOrRollback) throws InvalidUsageModeException {
        List<EstimateNode> entNodes = querySuggestEntities(Arrays.asList(emEnt),
                commitOrRollback);

        return entNodes.size() > 0 ? entNodes.get(0) : null;
    }

    private List<EstimateNode> querySuggestEntities(List<EstimateNode> emEnts,
            boolean commitOrRollback) throws InvalidUsageModeException {
        List<EstimateNode> entNodes = new ArrayList<EstimateNode>();

        try {
            // A non-null session GUID means entities were added to chargeback in this call, so
            // every returned node is then marked as new; a null means nothing was added.
            String sesGuid = addEntitiesToChargebackIfNeeded(emEnts); // session GUID

            for (EstimateNode emEnt : emEnts) {
                // queryCatEntity returns null when the hierarchy query yields no row at level 0,
                // and setNewEntity would then throw a NullPointerException.
                EstimateNode entNode = queryCatEntity(emEnt, false);
                entNode.setNewEntity(sesGuid != null);
                entNodes.add(entNode);
            }
        } finally {
            if (commitOrRollback) {
                getDBTransaction().commit();
            } else {
                getDBTransaction().rollback();
            }
        }

        return entNodes;
    }

    private void findChargeableEntityTypes(List<EstimateNode> entNodes,
            Set<String> chgEntTypes,
            Map<String, ChargeItemSetNode> entTypeNodes, List<String> entityList) {
        // Chargeable types are collected only from leaves, but the recursion still descends into
        // every node's children.
        for (EstimateNode entNode : entNodes) {
            if (entNode.getChildren().size() == 0) {
                if (chgEntTypes.contains(entNode.getEntityType())) {
                    // Skip WebLogic servers running in usage mode 1061
                    if (entNode.getEntityType().equals("weblogic_j2eeserver") &&
                            (entNode.getUsageModeId().intValue() == 1061)) {
                        continue;
                    }

                    ChargeItemSetNode entTypeNode = entTypeNodes.get(entNode
                            .getEntityType());

                    if (entTypeNode == null) {
                        entTypeNode = new ChargeItemSetNode();
                        entTypeNode.setEntityType(entNode.getEntityType());
                        entTypeNode.setEntityTypeDisplayName(entNode
                                .getEntityTypeDisplayName());
                        entTypeNode.setParent(true);
                        entTypeNodes.put(entTypeNode.getEntityType(),
                                entTypeNode);
                    }

                    if (entTypeNode.getBaselineEntities() == null) {
                        entTypeNode
                                .setBaselineEntities(new ArrayList<EstimateNode>());
                    }

                    // Note: Ignore duplicate entity
                    if (!entityList.contains(entNode.getEntityGuid())) {
                        entTypeNode.getBaselineEntities().add(entNode);
                        entityList.add(entNode.getEntityGuid());
                    }
                }
            }

            findChargeableEntityTypes(entNode.getChildren(), chgEntTypes,
                    entTypeNodes, entityList);
        }
    }

    private Set<String> getChargeableEntityTypes() {
        Set<String> entTypes = new HashSet<String>();
        ViewObjectImpl vo = getChargeTargetType1();
        vo.executeQuery();

        for (Row row = vo.first(); row != null; row = vo.next()) {
            entTypes.add((String) row.getAttribute("TargetType"));
        }

        return entTypes;
    }

    @Override
    public PlanSuggestions makeSuggestions(String baselineEntType,
            List<EstimateNode> estNodes) {
        PlanSuggestions suggs = new PlanSuggestions();

        try {
            if (estNodes != null) {
                // Create estimate entities that may not exist in chargeback DB
                addEntitiesToChargebackIfNeeded(estNodes);

                // Build the entity hierarchy and remove duplicate nodes
                List<EstimateNode> resNodes = createEntityHierarchy(estNodes,
                        false);
                // Duplicates are removed before baseline entities are collected, since
                // getBaselineEntities adds every matching node it finds in the tree.
                eliminateDuplicates(resNodes);
                resNodes = getBaselineEntities(baselineEntType, resNodes);

                startDataCollForEstimate(resNodes);

                String entGuids = getEntityGuidsAsString(resNodes);
                Integer baselineUsgModeId = null;

                // The baseline usage mode is taken from the first baseline entity only; with none
                // it stays null.
                if (resNodes.size() > 0) {
                    baselineUsgModeId = resNodes.get(0).getUsageModeId();
                }

                populatePlanConditions(baselineEntType, entGuids, suggs);
                populateSuggestedItems(baselineEntType, baselineUsgModeId,
                        entGuids, suggs);
            }
        } catch (InvalidUsageModeException ex) {
            // An invalid usage mode is reported through the error code rather than as an
            // exception, with the suggestions left empty.
            suggs.setErrorCode(ex.getErrorCode());
            m_log.warning("makeSuggestions warning", ex);

            return suggs;
        } catch (Exception ex) {
            m_log.severe("makeSuggestions error", ex);
        } finally {
            // Rollback runs on every exit, including the early return, so entities added and data
            // collection started for the estimate are never committed by this method.
            getDBTransaction().rollback();
        }

        return suggs;
    }

    /**
     * GUIDs are joined with commas and no spaces, for example "A,B,C". An empty list gives an
     * empty string.
     */
    private String getEntityGuidsAsString(List<EstimateNode> estNodes) {
        StringBuilder sb = new StringBuilder();

        for (EstimateNode estNode : estNodes) {
            if (sb.length() > 0) {
                sb.append(',');
            }

            sb.append(estNode.getEntityGuid());
        }

        return sb.toString();
    }

    private List<EstimateNode> getBaselineEntities(String baselineEntType,
            List<EstimateNode> entNodes) {
        List<EstimateNode> found = new ArrayList<EstimateNode>();

        for (EstimateNode entNode : entNodes) {
            if (entNode.getEntityType().equals(baselineEntType)) {
                found.add(entNode);
            }

            found.addAll(getBaselineEntities(baselineEntType,
                    entNode.getChildren()));
        }

        return found;
    }

    private void populatePlanConditions(String baselineEntType,
            String entGuids, PlanSuggestions suggs) {
        List<PlanCondition> conds = new ArrayList<PlanCondition>();

        try {
            ViewObjectImpl vo = getSuggestTargetAttrs1();
            vo.setNamedWhereClauseParam("p_target_type", baselineEntType);
            vo.setNamedWhereClauseParam("p_target_guids", entGuids);
            vo.executeQuery();

            for (Row row = vo.first(); row != null; row = vo.next()) {
                PlanCondition cond = new PlanCondition();
                cond.setConditionItemId(new oracle.jbo.domain.Number((BigDecimal) row
                        .getAttribute("ItemId")));
                cond
                        .setConditionItemName((String) row
                                .getAttribute("ItemName"));
                cond
                        .setConditionItemDisplayName((String) row
                                .getAttribute("ItemDisplayName"));
                cond.setConditionOperator("=");
                cond.setConditionValue((String) row.getAttribute("StringValue"));
                // StringAttribute is read as BigDecimal but CanItemsetCondition as Integer; in
                // both cases a null value counts as false and only 1 counts as true.
                cond
                        .setStringCondition((row.getAttribute("StringAttribute") != null) &&
                                (((BigDecimal) row
                                        .getAttribute("StringAttribute"))
                                        .intValue() == 1));
                cond.setBaselineEntityGuid((String) row
                        .getAttribute("CatTargetGuid"));
                cond
                        .setCanItemSetCondition((row
                                .getAttribute("CanItemsetCondition") != null) &&
                                (((Integer) row
                                        .getAttribute("CanItemsetCondition"))
                                        .intValue() == 1));

                conds.add(cond);
            }

            // Conditions are sorted by their expression text; a failure anywhere above is only
            // logged, leaving whatever conditions were collected up to that point.
            Collections.sort(conds, new Comparator<PlanCondition>() {
                @Override
                public int compare(PlanCondition o1, PlanCondition o2) {
                    return o1.getConditionExpression().compareTo(
                            o2.getConditionExpression());
                }
            });
        } catch (Exception ex) {
            m_log.severe("Error while getting plan conditions", ex);
        }

        suggs.setPlanConditions(conds);
    }

    private Map<BigDecimal, BigDecimal> getSuggestedDailyUsages(String entGuids) {
        Map<BigDecimal, BigDecimal> usgMap = new HashMap<BigDecimal, BigDecimal>();

        try {
            ViewObjectImpl vo = getSuggestDailyUsage1();
            vo.setNamedWhereClauseParam("p_target_guids", entGuids);
            vo.executeQuery();

            for (Row row = vo.first(); row != null; row = vo.next()) {
                BigDecimal itemId = (BigDecimal) row.getAttribute("ItemId");
                BigDecimal avg = (BigDecimal) row.getAttribute("ValueAverage");
                // A later row with the same ItemId overwrites the earlier average.
                usgMap.put(itemId, avg);
            }
        } catch (Exception ex) {
            m_log.severe("Error while getting plan conditions", ex);
        }

        return usgMap;
    }
}
