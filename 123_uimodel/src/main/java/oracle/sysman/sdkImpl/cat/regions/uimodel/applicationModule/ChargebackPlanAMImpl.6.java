package oracle.sysman.sdkImpl.cat.regions.uimodel.applicationModule;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.ViewObject;
import oracle.jbo.server.ViewObjectImpl;
import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.cat.regions.uimodel.DBUtil;
import oracle.sysman.sdkImpl.cat.regions.uimodel.applicationModule.common.ChargebackPlanAM;
import oracle.sysman.sdkImpl.cat.regions.uimodel.charge.ChargeUtil;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSet;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlan;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeTemplate;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateDetailNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateNodeType;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateType;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ItemTierHelper;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.EntityUsageMode;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.PeakHourDef;

public class ChargebackPlanAMImpl extends EMApplicationModuleImpl 
                                                    implements ChargebackPlanAM
{
    private static Logger m_log = Logger.getLogger(ChargebackPlanAMImpl.class);

    private List<EstimateNode> queryEstimateNodesByConsumer(List<EstimateNode> cons, ChargePlan estPlan, ChargePlan comparePlan) {
        List<EstimateNode> consNodes = new ArrayList<EstimateNode>();
        Map<BigDecimal,EstimateNode> consMap = new HashMap<BigDecimal,EstimateNode>();
        Map<String,EstimateNode> entsMap = new HashMap<String,EstimateNode>();

        EMViewObjectImpl consHierVo = getConsumerFullHierarchy1();
        EMViewObjectImpl consEntVo = getConsumerEntity1();
        
        
        
        for (EstimateNode con : cons) {
            //creating a root node
            EstimateNode rootConsNode = createEstimateNode(null, null, null, 
                                                      null, null, null, 
                                                      con.getConsumerId().bigDecimalValue(), con.getConsumerDisplayName(), comparePlan != null);
            rootConsNode.setNodeType(EstimateNodeType.CostCenter);
            consNodes.add(rootConsNode);
            consMap.put(rootConsNode.getConsumerId().bigDecimalValue(), rootConsNode);
            
            consHierVo.setNamedWhereClauseParam("p_consumer_id", con.getConsumerId().bigDecimalValue());
            consHierVo.executeQuery();
            
            //iterate over the consumer hierarchy and add sub-consumers under their parents
            for (Row consHierRow = consHierVo.first(); consHierRow!=null; consHierRow = consHierVo.next()) {
              BigDecimal consId = (BigDecimal)consHierRow.getAttribute("ConsumerId");
              String consName = (String)consHierRow.getAttribute("ConsumerName");
              BigDecimal parConsId = (BigDecimal)consHierRow.getAttribute("ParentId");
              
              // The parent lookup relies on the hierarchy query returning parents before their
              // children; a child read before its parent is created but left unattached.
              EstimateNode parConsNode = consMap.get(parConsId);
              EstimateNode consNode = consMap.get(consId);
              // A consumer already in the map, for example the root added above or one reached
              // through an earlier root, is neither recreated nor re-parented.
              if (consNode == null) {
                consNode = createEstimateNode(null, null, null, 
                                              null, null, null,
                                              consId, consName, comparePlan != null);
                consNode.setNodeType(EstimateNodeType.CostCenter);
                consMap.put(consId, consNode);
                if (parConsNode != null) {
                  parConsNode.getChildren().add(consNode);
                }
              }                                              
              
            } //iteration of hierarchy
            
            
            consEntVo.setNamedWhereClauseParam("p_consumer_id", con.getConsumerId().bigDecimalValue());
            consEntVo.executeQuery();
            for (Row consEntRow = consEntVo.first(); consEntRow!=null; consEntRow = consEntVo.next()) {
                String entGuid = (String)consEntRow.getAttribute("CatTargetGuid");
                String entName = (String)consEntRow.getAttribute("TargetName");
                String entType = (String)consEntRow.getAttribute("TargetType");
                String entTypeDispName = (String)consEntRow.getAttribute("TargetTypeDisplayName");
                Integer usgModeId = ((BigDecimal)consEntRow.getAttribute("UsageModeId")).intValue();
                String usgModeDispName = (String)consEntRow.getAttribute("UsageModeDisplayName");
                BigDecimal consId = (BigDecimal)consEntRow.getAttribute("ConsumerId");
                String parEntGuid = (String)consEntRow.getAttribute("ParentTargetGuid");
                
                EstimateNode entNode = createEstimateNode(entGuid, entName, entType, 
                                                          entTypeDispName, usgModeId, usgModeDispName,
                                                          null, null, comparePlan != null);
                // A child entity is linked only if its parent entity was seen earlier in this
                // result or an earlier consumer's result; otherwise it is dropped from the tree
                // but still recorded in entsMap.
                if (parEntGuid != null) {
                    //set entity into parent entity
                    EstimateNode parEntNode = entsMap.get(parEntGuid);
                    if (parEntNode != null) {
                        parEntNode.getChildren().add(entNode);
                    }
                } else {
                    //set entity into consumer node
                    EstimateNode consNode = consMap.get(consId);
                    if (consNode != null) {
                      // Entities attached directly to a consumer are inserted at index 0, so they
                      // come before the sub-consumer nodes already added from the hierarchy query.
                      consNode.getChildren().add(0, entNode);
                    }
                }
                // Later rows with the same GUID replace the map entry, so children attach to the
                // most recently created copy.
                entsMap.put(entNode.getEntityGuid(), entNode);
            }
        }
        
        // Duplicates are removed first: a requested consumer that is also a sub-consumer of
        // another requested one is dropped as a root. The pruning below then removes direct
        // children with no entity anywhere below them; roots themselves are kept even when empty.
        eliminateDuplicates(consNodes);
        //cleanup nodes w/o entities
        for (EstimateNode node : consNodes) {
            Iterator<EstimateNode> childIt = node.getChildren().iterator();
            while (childIt.hasNext()) {
                EstimateNode childNode = childIt.next();
                if (!hasEntities(childNode)) {
                    childIt.remove();
                }
            }
        }
        
        return consNodes;
    }
    
    /**
     * True when the node is an entity or has an entity at any depth below it; a cost center with
     * only empty sub-consumers is false.
     */
    private boolean hasEntities(EstimateNode consNode) {
        if (consNode.getNodeType().equals(EstimateNodeType.Entity)) {
            return true;
        } 
        
        boolean found = false;
        for (EstimateNode childNode : consNode.getChildren()) {
            if (childNode.getNodeType().equals(EstimateNodeType.Entity)) {
                found = true;
                break;
            } else {
                if (hasEntities(childNode)) {
                    found = true;
                    break;
                }
            }
        }
        
        return found;
    }
    
    @Override
    public List<EstimateNode> queryEstimateNodes(EstimateNodeType estNodeType, List<EstimateNode> estNodes, 
                                                ChargePlan estPlan, ChargePlan comparePlan) {
        List<EstimateNode> resNodes = null;
        if (estNodeType.equals(EstimateNodeType.Entity)) {
            resNodes = queryEstimateNodesByEntity(estNodes, estPlan, comparePlan);
        } else {
            resNodes = queryEstimateNodesByConsumer(estNodes, estPlan, comparePlan);
        }
        return resNodes;
    }
    
    private List<EstimateNode> queryEstimateNodesByEntity(List<EstimateNode> estNodes, ChargePlan estPlan,
                                                          ChargePlan comparePlan)
    {
        // Both paths end in a rollback, so the chargeback rows that
        // addEntitiesToChargebackIfNeeded posts only live for the length of this query and are
        // never committed.
        List<EstimateNode> entNodes = null;
        try {
            // Entities not yet in chargeback must be added before createEntityHierarchy queries
            // them.
            addEntitiesToChargebackIfNeeded(estNodes);
            entNodes = createEntityHierarchy(estNodes, comparePlan != null && comparePlan.getTemplates().size() > 0);
            eliminateDuplicates(entNodes);
        } catch (Exception ex) {
            m_log.severe("queryEstimateNodesByEntity error", ex);
            LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
            throw new EMSystemException(MessageType.ERROR, lm, null);
        } finally {
            //rollback estimate data change (rollback must always work)
            getDBTransaction().rollback();
        }
                
        return entNodes;
    }
    
    static private final class InvalidUsageModeException extends Exception {
        private Integer errCode;
        public InvalidUsageModeException(Integer errCode) {
            this.errCode = errCode;
        }
        
        public Integer getErrorCode() {
            return errCode;
        }
    }
    
    private void setNodeChildrenUsage(EstimateNode n) throws Exception {
        if (n.getChildren().size() > 0) {
            for (EstimateNode child : n.getChildren()) {
                setNodeChildrenUsage(child);
            }
        } else {
            n.setItemUsageMap(getDailyUsages(n.getEntityGuid()));
        }
    }
    
    @Override
    public List<EstimateNode> estimateCharges(EstimateNodeType estNodeType, List<EstimateNode> estNodes, 
                                              ChargePlan estPlan, ChargePlan comparePlan) {
        long startTime = System.currentTimeMillis();
        
        List<EstimateNode> resNodes = null;
        // The peak-hour ratio is set on each plan before any charge is calculated; the compare
        // plan is only handled when one is given.
        List<PeakHourDef> peakHourList = getPeakHours(estPlan.getPeakHourSetId().intValue());
        estPlan.setPeakHourRatio(ItemTierHelper.calculatePeakHourRatio(peakHourList));
        
        if (comparePlan != null) {
            peakHourList = getPeakHours(comparePlan.getPeakHourSetId().intValue());
            comparePlan.setPeakHourRatio(ItemTierHelper.calculatePeakHourRatio(peakHourList));
        }
        
        try {
            if (estNodeType.equals(EstimateNodeType.Entity)) {
                addEntitiesToChargebackIfNeeded(estNodes);
                resNodes = createEntityHierarchy(estNodes, comparePlan != null && comparePlan.getTemplates().size() > 0);
                eliminateDuplicates(resNodes);
            } else {
                resNodes = queryEstimateNodesByConsumer(estNodes, estPlan, comparePlan);
            }
            // The order matters: the tree is built, data collection is started for chargeable
            // entities with no estimate usage yet, item sets are matched, and only then is daily
            // usage read and charged.
            startDataCollForEstimate(resNodes);
            //find the best matching item set
            findMatchingItemSet(resNodes, estPlan, comparePlan);
            //retrieve usage for every child node
            for (EstimateNode n : resNodes) {
                // Usage is loaded only on leaf nodes; inner nodes get no usage map of their own.
                setNodeChildrenUsage(n);
            }
            //calculate charges for the proposed chargeplan
            calcualteEstimateCharges(resNodes, estPlan, comparePlan);
        } catch (Exception ex) {
            m_log.severe("estimeCharges error", ex);
            LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
            throw new EMSystemException(MessageType.ERROR, lm, null);
        } finally {
            //rollback estimate data change (rollback must always work)
            getDBTransaction().rollback();
        }
                
        m_log.fine("Total estimate time = " + (System.currentTimeMillis() - startTime) + "ms");

        return resNodes;
    }
    
    private List<EstimateNode> createEntityHierarchy(List<EstimateNode> emEnts, boolean hasCompTemp) {
        List<EstimateNode> ents = new ArrayList<EstimateNode>();
        for (EstimateNode emEnt : emEnts) {
            ents.add(queryCatEntity(emEnt, hasCompTemp));
        }
        return ents;
    }
    
    /**
     * Returns null without any database call when every entity is already active in chargeback. A
     * non-zero out code from the callback is thrown as InvalidUsageModeException; it is rethrown
     * as is, while any other failure becomes an EMSystemException.
     */
    private String addEntitiesToChargebackIfNeeded(List<EstimateNode> emEnts) throws InvalidUsageModeException {
        CallableStatement cs = null;
        String sessionGuid = null;
        try {
            sessionGuid = createSessionEntities(emEnts);
            if (sessionGuid == null) {
                return null;
            }
            
            cs = getDBTransaction().createCallableStatement("begin emct_cba_entity_callback.add_targets_from_ui(?, null, null, ?); end;", 0);
            cs.setString(1, sessionGuid);
            cs.registerOutParameter(2, Types.INTEGER);
            cs.execute();
            // getInt returns 0 for SQL NULL, so a null out value is treated as success.
            Integer errCode = cs.getInt(2);
            if (errCode != null && errCode != 0) {
                m_log.severe("An error code received from emct_cba_entity_callback.add_targets_from_ui : " + errCode, new Object[] {});
                throw new InvalidUsageModeException(errCode);
            }
        } catch (InvalidUsageModeException ex) { 
            throw ex;
        } catch (Exception ex) {            
            m_log.severe("addEntitiesToChargebackIfNeeded error", ex);
            LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
            throw new EMSystemException(MessageType.ERROR, lm, null);
        } finally {
            try {
                if (cs != null) {
                    cs.close();
                }
            } catch (Exception exIgn) {
            }
        }
        
        return sessionGuid;
    }
    
    /**
     * Recursive walk that collects entity nodes whose type has a charge template; children are
     * searched even when their parent does not qualify.
     */
    private List<EstimateNode> findChargeableEntities(List<EstimateNode> ents, Set<String> chgEntTypes) {
        List<EstimateNode> chgEnts = new ArrayList<EstimateNode>();
        for (EstimateNode ent : ents) {
            if (ent.getNodeType().equals(EstimateNodeType.Entity) && chgEntTypes.contains(ent.getEntityType())) {
                chgEnts.add(ent);
            }
            chgEnts.addAll(findChargeableEntities(ent.getChildren(), chgEntTypes));
        }
        return chgEnts;
    }
    
    private void startDataCollForEstimate(List<EstimateNode> ents) {
        OracleCallableStatement cs = null;
        try {
            List<ChargeTemplate> chgTemps = getChargeTemplates();
            Set<String> chgEntTypes = new HashSet<String>();            
            for (ChargeTemplate ct : chgTemps) {
                chgEntTypes.add(ct.getTargetType());
            }
            List<EstimateNode> chgEnts = findChargeableEntities(ents, chgEntTypes);
            //check if usage already exists skip data collection for that entity
            List<String> dataCollTgtGuids = new ArrayList<String>();
            for (EstimateNode chgEnt : chgEnts) {
               BigDecimal cnt = (BigDecimal)DBUtil.getSingleResultSql(getDBTransaction(), 
                                                  "select count(*) from emct_cba_est_daily_usage where cat_target_guid = hextoraw(?) ",
                                   new Object[] {chgEnt.getEntityGuid()});
                // An entity that already has rows in the estimate daily-usage table is skipped, so
                // collection is requested only once for it.
                if (cnt.intValue() == 0) {
                    dataCollTgtGuids.add(chgEnt.getEntityGuid());
                }
            }
            
            // With nothing to collect the PL/SQL call is skipped entirely.
            if (dataCollTgtGuids.size() == 0) {
                return;
            }
            m_log.fine("Invoking start_data_collection for " + dataCollTgtGuids.size() + " entities");
            cs = (OracleCallableStatement) 
                  getDBTransaction().createCallableStatement(
                      "begin emct_cba_loader.start_data_collection(?, 'estimate data collection'); end;", 0);

            ArrayDescriptor arrayDesc = ArrayDescriptor.createDescriptor("MGMT_TARGET_GUID_ARRAY", cs.getConnection());
            ARRAY arrayForGUIDs = new ARRAY(arrayDesc, cs.getConnection(), dataCollTgtGuids.toArray());
            
            cs.setARRAY(1, arrayForGUIDs);
            cs.execute();
        } catch (Exception ex) {            
            m_log.severe("startDataCollForEstimate error", ex);
            LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
            throw new EMSystemException(MessageType.ERROR, lm, null);
        } finally {
            try {
                if (cs != null) {
                    cs.close();
                }
            } catch (Exception exIgn) {
            }
        }       
    }
    
    /**
     * Stages a session row for each entity not already active in chargeback. The session GUID is
     * fetched only when the first such row is needed, so a null return means nothing was staged.
     */
    private String createSessionEntities(List<EstimateNode> emEnts) {
        String sessionGuid = null;
        ViewObject vo = getTargetSessionVO1();
        RowSetIterator iter = vo.createRowSetIterator(null);
        for (EstimateNode emEnt : emEnts) {
            try {
                //check if the target already exists in chargeback
                BigDecimal cnt = (BigDecimal)DBUtil.getSingleResultSql(getDBTransaction(), 
                                      "select count(*) from emct_targets where original_target_guid = hextoraw(?) " +
                                      "and (deactivated_date IS NULL OR deactivated_date >= EMCT_GLOBAL.SYSDATE_UTC()) " +
                                      "and app_flag <> 2", new Object[] {emEnt.getEntityGuid()});
                if (cnt.intValue() == 0) {
                    if (sessionGuid == null) {
                        sessionGuid = getSessionGuid();
                    }
                    Row targetRow = iter.createRow();
                    targetRow.setAttribute("OriginalTargetGuid", emEnt.getEntityGuid());
                    targetRow.setAttribute("SessionGuid", sessionGuid);
                    targetRow.setAttribute("EmEntityType", emEnt.getEntityType());
                    targetRow.setAttribute("ActivationType", "explicit active");
                    // A usage mode id of null or 0 leaves the attribute unset on the row.
                    if (emEnt.getUsageModeId() != null && emEnt.getUsageModeId() != 0) {
                      targetRow.setAttribute("UsageModeId", emEnt.getUsageModeId());
                    }
                    targetRow.setAttribute("Members", 0);
                    iter.insertRow(targetRow);
                }
            } catch (Exception ex) {                
                m_log.severe("createSessionTargets error", ex);
                LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
                throw new EMSystemException(MessageType.ERROR, lm, null);
            }
        }
        iter.closeRowSetIterator();
        if (sessionGuid != null) {
            //post the new session rows so the database call can see them
            getDBTransaction().postChanges();
        }
        return sessionGuid;
    }
    
    public Map<String, EntityUsageMode> getDefaultUsageModes() {
        ViewObjectImpl vo = getEntityType1();
        vo.setApplyViewCriteriaName("entityFromEMEntityCriteria");
        vo.executeQuery();
        Map<String, EntityUsageMode> map = new HashMap<String, EntityUsageMode>();
        Row row = null;
        EntityUsageMode usageMode = null;
        while (vo.hasNext()) {
            row = vo.next();
            usageMode = new EntityUsageMode();
            // A type with no default usage mode still gets an entry, only without a usage mode id.
            // A later row with the same EM entity type replaces an earlier one.
            if (row.getAttribute("DefaultUsageModeId") != null) {
                usageMode.setUsageModeID(((BigDecimal)row.getAttribute("DefaultUsageModeId")).intValue());
            }
            usageMode.setEmEntityType((String)row.getAttribute("EmEntityType"));
            usageMode.setEntityType((String)row.getAttribute("EntityType"));
            map.put(usageMode.getEmEntityType(), usageMode);
        }
        return map;
    }
    
    private void eliminateDuplicates(List<EstimateNode> estNodes) {
        Iterator<EstimateNode> it = estNodes.iterator();
        while (it.hasNext()) {
            EstimateNode estNode = it.next();
            // A node is removed when it also appears as a descendant of any node in the list,
            // itself included, so only the outermost copy of a repeated entity or consumer
            // survives. Removal goes through the iterator so the same list can be read by
            // findEstimateNode while it is walked.
            if (findEstimateNode(estNode, estNodes)) {
                it.remove();
            }
        }
    }
    
    private boolean findEstimateNode(EstimateNode findEstNode, List<EstimateNode> estNodes) {
        boolean found = false;
        for (EstimateNode estNode : estNodes) {
            if (findEstimateNodeInChildren(findEstNode, estNode.getChildren())) {
                found = true;
                break;
            }
        }
        
        return found;
    }
    
    /**
     * Depth-first search of a child list; returns false at once for a null or empty list, so
     * leaves end the recursion.
     */
    private boolean findEstimateNodeInChildren(EstimateNode findEstNode, List<EstimateNode> estNodes) {
        if (estNodes == null || estNodes.size() == 0) {
            return false;
        } 
        boolean found = false;
        for (EstimateNode estNode : estNodes) {
            // Entity nodes match on entity GUID and cost-center nodes on consumer id. Any other
            // node type never matches directly, so the search only descends through its children.
            if (findEstNode.getNodeType().equals(EstimateNodeType.Entity) && 
                findEstNode.getEntityGuid().equals(estNode.getEntityGuid())) {
                found = true;
                break;
            } else if (findEstNode.getNodeType().equals(EstimateNodeType.CostCenter) && 
                findEstNode.getConsumerId().equals(estNode.getConsumerId())) {
                found = true;
                break;
            } else {
                if (findEstimateNodeInChildren(findEstNode, estNode.getChildren())) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }
    
    
    /**
     * Returns null for a null plan or when no template matches. When the first template is
     * "universal" it is returned for every target type, and the per-type templates after it are
     * ignored.
     */
    private ChargeTemplate findTemplate(String targetType, ChargePlan plan) {
        if (plan == null) {
            return null;
        }
        
        //see if we have universal template
        if (plan.getTemplates().size() > 0 &&
            plan.getTemplates().get(0).getTargetType().equals("universal")) {
          return plan.getTemplates().get(0);
        }
        
        //if not universal search for the template with the given target type
        ChargeTemplate found = null;
        for (ChargeTemplate template : plan.getTemplates()) {
            if (template.getTargetType().equals(targetType)) {
                found = template;
                break;
            }
        }
        return found;
    }
    
    /**
     * Every node gets an Estimate detail with template type "N", and a Compare detail with "O"
     * only when a compare template exists. Nodes without entity data keep these placeholder
     * details.
     */
    public static EstimateNode createEstimateNode(String entityGuid, String entityName, String entityType, 
                                           String entityTypeDispName, 
                                           Integer usageModeId, String usageModeDispName,
                                           BigDecimal consumerId, String consumerDispName, boolean hasCompareTemp) {
        EstimateNode ent = new EstimateNode();
        ent.setEntityGuid(entityGuid);
        ent.setEntityName(entityName);
        ent.setEntityType(entityType);
        ent.setEntityTypeDisplayName(entityTypeDispName);
        ent.setUsageModeId(usageModeId);
        ent.setUsageModeDisplayName(usageModeDispName);
        // The consumer id is copied through longValue, so any fractional part is dropped.
        ent.setConsumerId(consumerId != null ? new oracle.jbo.domain.Number(consumerId.longValue()) : null);
        ent.setConsumerDisplayName(consumerDispName);
        
        EstimateDetailNode entDtl = new EstimateDetailNode();
        entDtl.setTemplateType("N");
        entDtl.setEstimateType(EstimateType.Estimate);
        ent.getDetailsMap().put(EstimateType.Estimate, entDtl);
        
        if (hasCompareTemp) {
            entDtl = new EstimateDetailNode();
            entDtl.setTemplateType("O");
            entDtl.setEstimateType(EstimateType.Compare);
            ent.getDetailsMap().put(EstimateType.Compare, entDtl);
        }
        
        return ent;
    }
    
    private void findMatchingItemSet(List<EstimateNode> ents, ChargePlan estPlan, ChargePlan comparePlan) {
        if (ents == null || ents.size() == 0) {
            return;
        }
        for (EstimateNode ent : ents) {
            // Item sets are matched only for entity nodes, but the walk still descends into cost
            // centers to reach the entities below them.
            if (ent.getNodeType().equals(EstimateNodeType.Entity)) { //find itemset only for entities
                findMatchingItemSet(ent, estPlan, comparePlan);
            }
            findMatchingItemSet(ent.getChildren(), estPlan, comparePlan);
        }
    }
    
    /**
     * A detail is replaced only when a matching item set is found; otherwise the placeholder
     * detail from createEstimateNode stays.
     */
    private void findMatchingItemSet(EstimateNode ent, ChargePlan estPlan, ChargePlan comparePlan) {
        ChargeTemplate compareTemplate = findTemplate(ent.getEntityType(), comparePlan);
        ChargeTemplate estTemplate = findTemplate(ent.getEntityType(), estPlan);
        
        ChargeItemSet compareItemSet = findMatchingItemSet(ent, compareTemplate);
        ChargeItemSet estItemSet = findMatchingItemSet(ent, estTemplate);
        if (compareItemSet != null) {
            EstimateDetailNode compareEntDtl = new EstimateDetailNode();
            compareEntDtl.setChargeTemplateId(compareTemplate.getTemplateId());
            compareEntDtl.setTemplateType("O");
            compareEntDtl.setEstimateType(EstimateType.Compare);
            compareEntDtl.setChargeItemSetId(compareItemSet.getItemSetId());
            compareEntDtl.setConfigName(ChargeUtil.getItemSetKey(compareItemSet));
            ent.getDetailsMap().put(EstimateType.Compare, compareEntDtl);
        }
        
        if (estItemSet != null) {
            EstimateDetailNode estEntDtl = new EstimateDetailNode();
            estEntDtl.setChargeTemplateId(estTemplate.getTemplateId());
            estEntDtl.setTemplateType("N");
            estEntDtl.setEstimateType(EstimateType.Estimate);
            estEntDtl.setChargeItemSetId(estItemSet.getItemSetId());
            estEntDtl.setConfigName(ChargeUtil.getItemSetKey(estItemSet));
            ent.getDetailsMap().put(EstimateType.Estimate, estEntDtl);
        }
    }
}
