/*
 * Declares the operations an ADF application module exposes for charge plans: plan lookup, load,
 * save, delete and version removal, XML import and export, charge estimation over lists of
 * EstimateNode, plan and rate suggestion on ChargeItemSetNode and ChargeItemNode, and peak-hour
 * set reads. Several init methods take and return raw Maps of UI objects. Plan and version ids use
 * oracle.jbo.domain.Number, while dates arrive as java.sql.Date, java.util.Date or
 * oracle.jbo.domain.Date depending on the method.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.applicationModule.common;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.jbo.ApplicationModule;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSetNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlan;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlanInfo;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateNodeType;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.PlanSuggestions;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.CbaItem;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.PeakHourSet;

public interface ChargebackPlanAM extends ApplicationModule
{
    /**
     * Returns a ChargePlanInfo object rather than a bare id. consumerCount is a primitive long, so
     * it cannot be null, and it is passed separately from the consumerGuids array.
     */
    public ChargePlanInfo getPlanID(String targetType, String targetName, Date planStartDate, String[] consumerGuids,
                                    String consumerTargetType, long consumerCount);

    public ChargePlan savePlan(ChargePlan chargePlan);

    public void removePlanVersion(ChargePlan chargePlan);

    public Map initPlanOverview(Map uiObjectMap);

    /**
     * Returns the ADF domain Date type, unlike the java.sql.Date parameters elsewhere in this
     * interface; getEndDate does the same.
     */
    public oracle.jbo.domain.Date getStartDate();

    public void deleteChargeplan(oracle.jbo.domain.Number planId);

    /**
     * Condition and item ids here use BigDecimal, while plan ids use oracle.jbo.domain.Number.
     */
    public void executeChargeTemplateItemVOByTemplateId(BigDecimal conditionId);

    public boolean checkIfPlanTargetAssocExists(oracle.jbo.domain.Number planid);

    public void setConditionLovItemId(BigDecimal itemId);

    public void syncChargeItemLov(oracle.jbo.domain.Number planId, String planName);
    
    public ChargePlan initPlanEditor(Map uiObjectMap);
    
    public ChargePlan loadPlan(oracle.jbo.domain.Number planId, oracle.jbo.domain.Number versionId);
    
    public ChargePlan initPlanPortal(oracle.jbo.domain.Number planId,String[] auditPeriods);
    
    public boolean checkIfPlanNameExists(String planName);
    
    /**
     * Takes an Integer, unlike the Number-typed plan ids of the other plan methods.
     */
    public CbaItem loadCbaItem(Integer planId);
    
    public boolean checkIfChargeItemsPresent(String planName);

    public boolean checkIfDefaultPlanExists(oracle.jbo.domain.Number defaultPlanEntityLevel);

    /**
     * Declares a checked Exception, so every caller must catch or rethrow it; the other import and
     * export methods declare the same.
     */
    public oracle.jbo.domain.Number importPlan(String planXml, java.util.Date date, String user) throws Exception;

    /**
     * Takes a HashSet, so identical plan XML strings collapse into one entry before the call.
     */
    public boolean importMultiplePlans(HashSet<String> planXmls, java.util.Date date, String user) throws Exception;

    public oracle.jbo.domain.Number importPlanRevision(String planXml, java.util.Date date, String user) throws Exception;

    public String exportPlan(String planName, String version, java.util.Date date) throws Exception;
    
    public String exportLatestVersionsOfAllPlans() throws Exception;

    public oracle.jbo.domain.Date getEndDate();

    public Map initEstimateCharges(Map uiObjectMap);

    public void initCurrentHierarchyConsumer();

    public Map initSuggestPlan(Map attrsMap);

    public PlanSuggestions makeSuggestions(String consumerTypeStr, List<EstimateNode> csNodeList);

    public List<String> getFilteredAddableEMEntityTypes(String consumerTypeStr);

    public ChargeItemSetNode suggestRates(ChargeItemSetNode itemSetNode);

    public ChargeItemNode suggestRate(ChargeItemSetNode itemSetNode, ChargeItemNode itemNode);

    public ChargeItemNode calculateWeighting(ChargeItemSetNode itemSetNode, ChargeItemNode itemNode);

    public ChargePlan saveSuggestPlan(EstimateNode csNode, ChargePlan plan);

    public Map<String, Object> refreshApplicablePlans(Set<String> planNames);

    /**
     * It has no public modifier, but interface methods are implicitly public, so it is exposed
     * like the rest.
     */
    Map<String, Object> initializePlanSelector(Map uiObjectMap);

    /**
     * Takes two ChargePlan arguments alongside the node type and the selected nodes;
     * estimateCharges has the same shape.
     */
    public List<EstimateNode> queryEstimateNodes(EstimateNodeType estimateNodeType, List<EstimateNode> selectedEstimateNodes,
                                                 ChargePlan psPlan, ChargePlan planWithDiffItems);

    public List<EstimateNode> estimateCharges(EstimateNodeType estimateNodeType, List<EstimateNode> selectedNodes,
                                              ChargePlan plan1, ChargePlan plan2);

    public Map suggestEntityTypes(List<EstimateNode> selectedNodes);
    
    public List<String> getAddableEMEntityTypes();
    
    /**
     * The id is a primitive int, so a null id cannot be passed.
     */
    public PeakHourSet getPeakHourSet(int selectedPeakHourSetId);
    
    public List<PeakHourSet> getPeakHourSetList();

}
