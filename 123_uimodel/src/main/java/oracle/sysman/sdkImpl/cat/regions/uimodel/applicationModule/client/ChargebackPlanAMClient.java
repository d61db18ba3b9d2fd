/*
 * Client-side proxy for the chargeback plan application module. Each method puts its arguments
 * into an Object array, names the target method and its parameter types as strings, hands both to
 * riInvokeExportedMethod, and casts the returned Object to the declared return type. The proxy
 * keeps no fields of its own, so plan trees, templates, import and export, rate suggestions,
 * estimates and peak-hour sets are all produced by the module the call is forwarded to. Dispatch
 * is by name and type strings, so renaming an interface method or changing a parameter type means
 * changing the matching strings here as well.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.applicationModule.client;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.jbo.client.remote.ApplicationModuleImpl;
import oracle.sysman.sdkImpl.cat.regions.uimodel.applicationModule.common.ChargebackPlanAM;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSetNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlan;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlanInfo;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlanNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeTemplate;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateNodeType;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.PlanSuggestions;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.PlanView;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.CbaItem;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.PeakHourSet;

/**
 * Implements ChargebackPlanAM on top of the remote ApplicationModuleImpl, so a caller holding the
 * interface reaches the module through riInvokeExportedMethod and never runs plan logic locally.
 */
public class ChargebackPlanAMClient extends ApplicationModuleImpl implements ChargebackPlanAM {


  /**
   * The cast to List<ChargePlanNode> is unchecked because of erasure: only the List type is
   * checked at runtime, so a list with other element types fails later, when an element is read as
   * ChargePlanNode.
   */
  public List<ChargePlanNode> loadPlanTree(PlanView view) {
    Object _ret = riInvokeExportedMethod(this, "loadPlanTree", new String[] { "oracle.sysman.sdkImpl.cat.regions.uimodel.plan.PlanView" }, new Object[] { view });
    return (List<ChargePlanNode>)_ret;
  }

  /**
   * Returns a raw Set, so callers cast its elements themselves; the type string names
   * oracle.jbo.domain.Number, not java.lang.Number, matching the declared parameter.
   */
  public Set getPlanPeriods(oracle.jbo.domain.Number planId) {
    Object _ret = riInvokeExportedMethod(this, "getPlanPeriods", new String[] { "oracle.jbo.domain.Number" }, new Object[] { planId });
    return (Set)_ret;
  }

  /**
   * Shares the remote name makeSuggestions with the two-argument overload further down; only the
   * parameter type array, one entry here and two there, tells the two calls apart.
   */
  public PlanSuggestions makeSuggestions(List<EstimateNode> estNodes) {
    Object _ret = riInvokeExportedMethod(this, "makeSuggestions", new String[] { "java.util.List<oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateNode>" }, new Object[] { estNodes });
    return (PlanSuggestions)_ret;
  }

  public List<ChargeTemplate> getChargeTemplates() {
    // Null type and argument arrays mark a call with no parameters; every no-argument method in
    // this class passes them the same way.
    Object _ret = riInvokeExportedMethod(this, "getChargeTemplates", null, null);
    return (List<ChargeTemplate>)_ret;
  }


    /**
     * Result comes back as a raw Map, so keys and values are untyped for the caller.
     */
    @Override
    public Map refreshApplicablePlans(Set selectedEntityTypes) {
        Object _ret = riInvokeExportedMethod(this, "refreshApplicablePlans", new String[] { "java.util.Set<>" }, new Object[] { selectedEntityTypes });
        return (Map)_ret;
    }


    @Override
    public Map initializePlanSelector(Map parametersList) {
        Object _ret = riInvokeExportedMethod(this, "initializePlanSelector", new String[] { "java.util.Map" }, new Object[] { parametersList });
        return (Map)_ret;
    }


    /**
     * The cast to Boolean is unboxed into the primitive return, so a null result throws
     * NullPointerException instead of yielding false; the same holds for every boolean method
     * here.
     */
    @Override
    public boolean importMultiplePlans(HashSet includeChargePlansSet, Date start_Date, String xmlStr) {
        Object _ret = riInvokeExportedMethod(this, "importMultiplePlans", new String[] { "java.util.HashSet<>", "java.util.Date", "java.lang.String" }, new Object[] { includeChargePlansSet, start_Date, xmlStr });
        return (Boolean)_ret;
    }


    /**
     * startDate is java.sql.Date here, while the import and export methods take java.util.Date,
     * and each type string follows its own declared type.
     */
    @Override
    public ChargePlanInfo getPlanID(String targetType, String targetName, java.sql.Date startDate, String[] filterType, String planName,
                                    long planID) {
        // planID is boxed with new Long because the argument array holds only objects, while the
        // type string long still names the primitive parameter; filterType is described as
        // [Ljava.lang.String;, the Class.getName form of String[].
        Object _ret =
            riInvokeExportedMethod(this, "getPlanID",
                                   new String[] { "java.lang.String", "java.lang.String", "java.sql.Date", "[Ljava.lang.String;", "java.lang.String", "long" },
                                   new Object[] {
                                       targetType, targetName, startDate, filterType, planName, new Long(planID)
                                   });
        return (ChargePlanInfo)_ret;
    }


    /**
     * The method returns the ChargePlan from the forwarded call, not the plan argument, so callers
     * should keep the returned object.
     */
    @Override
    public ChargePlan savePlan(ChargePlan plan) {
        Object _ret = riInvokeExportedMethod(this, "savePlan", new String[] { "oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlan" }, new Object[] { plan });
        return (ChargePlan)_ret;
    }


    @Override
    public void removePlanVersion(ChargePlan plan) {
        riInvokeExportedMethod(this, "removePlanVersion", new String[] { "oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlan" }, new Object[] { plan });
    }


    @Override
    public Map initPlanOverview(Map paramsMap) {
        Object _ret = riInvokeExportedMethod(this, "initPlanOverview", new String[] { "java.util.Map" }, new Object[] { paramsMap });
        return (Map)_ret;
    }


    /**
     * Yields oracle.jbo.domain.Date, not the java.util.Date that importPlan and exportPlan take,
     * so callers convert between the two themselves.
     */
    @Override
    public oracle.jbo.domain.Date getStartDate() {
        Object _ret = riInvokeExportedMethod(this, "getStartDate", null, null);
        return (oracle.jbo.domain.Date)_ret;
    }


    @Override
    public void deleteChargeplan(oracle.jbo.domain.Number plan_id) {
        riInvokeExportedMethod(this, "deleteChargeplan", new String[] { "oracle.jbo.domain.Number" }, new Object[] { plan_id });
    }


    /**
     * The template id is typed as java.math.BigDecimal, unlike the plan ids, which use the jbo
     * domain Number; the type string has to follow the declared type.
     */
    @Override
    public void executeChargeTemplateItemVOByTemplateId(BigDecimal template_id) {
        riInvokeExportedMethod(this, "executeChargeTemplateItemVOByTemplateId", new String[] { "java.math.BigDecimal" }, new Object[] { template_id });
    }


    @Override
    public boolean checkIfPlanTargetAssocExists(oracle.jbo.domain.Number plan_id) {
        Object _ret = riInvokeExportedMethod(this, "checkIfPlanTargetAssocExists", new String[] { "oracle.jbo.domain.Number" }, new Object[] { plan_id });
        return (Boolean)_ret;
    }


    @Override
    public void setConditionLovItemId(BigDecimal item_id) {
        riInvokeExportedMethod(this, "setConditionLovItemId", new String[] { "java.math.BigDecimal" }, new Object[] { item_id });
    }


    /**
     * Arguments go in the same order as their type names, itemId then value; reordering one array
     * without the other would describe a different signature.
     */
    @Override
    public void syncChargeItemLov(oracle.jbo.domain.Number itemId, String value) {
        riInvokeExportedMethod(this, "syncChargeItemLov", new String[] { "oracle.jbo.domain.Number", "java.lang.String" }, new Object[] { itemId, value });
    }


    @Override
    public ChargePlan initPlanEditor(Map parametersList) {
        Object _ret = riInvokeExportedMethod(this, "initPlanEditor", new String[] { "java.util.Map" }, new Object[] { parametersList });
        return (ChargePlan)_ret;
    }


    /**
     * Both plan_id and plan_version are jbo domain Numbers, so the type array holds that class
     * name twice, in argument order.
     */
    @Override
    public ChargePlan loadPlan(oracle.jbo.domain.Number plan_id, oracle.jbo.domain.Number plan_version) {
        Object _ret = riInvokeExportedMethod(this, "loadPlan",
                                             new String[] { "oracle.jbo.domain.Number", "oracle.jbo.domain.Number" }, new Object[] { plan_id, plan_version });
        return (ChargePlan)_ret;
    }


    /**
     * targetTypes is a String[] and is described by the array binary name, as in getPlanID.
     */
    @Override
    public ChargePlan initPlanPortal(oracle.jbo.domain.Number plan_id, String[] targetTypes) {
        Object _ret = riInvokeExportedMethod(this, "initPlanPortal", new String[] { "oracle.jbo.domain.Number", "[Ljava.lang.String;" }, new Object[] { plan_id, targetTypes });
        return (ChargePlan)_ret;
    }


    @Override
    public boolean checkIfPlanNameExists(String planName) {
        Object _ret = riInvokeExportedMethod(this, "checkIfPlanNameExists", new String[] { "java.lang.String" }, new Object[] { planName });
        return (Boolean)_ret;
    }


    /**
     * The parameter is the wrapper java.lang.Integer, so its type string names the class, whereas
     * getPeakHourSet declares a primitive int and passes int.
     */
    @Override
    public CbaItem loadCbaItem(Integer itemId) {
        Object _ret = riInvokeExportedMethod(this, "loadCbaItem", new String[] { "java.lang.Integer" }, new Object[] { itemId });
        return (CbaItem)_ret;
    }


    @Override
    public boolean checkIfChargeItemsPresent(String target_type) {
        Object _ret = riInvokeExportedMethod(this, "checkIfChargeItemsPresent", new String[] { "java.lang.String" }, new Object[] { target_type });
        return (Boolean)_ret;
    }


    @Override
    public boolean checkIfDefaultPlanExists(oracle.jbo.domain.Number planId) {
        Object _ret = riInvokeExportedMethod(this, "checkIfDefaultPlanExists", new String[] { "oracle.jbo.domain.Number" }, new Object[] { planId });
        return (Boolean)_ret;
    }


    /**
     * Returns the result cast to oracle.jbo.domain.Number, passed back unchanged to the caller.
     */
    @Override
    public oracle.jbo.domain.Number importPlan(String planName, Date startDate, String xmlStr) {
        Object _ret = riInvokeExportedMethod(this, "importPlan", new String[] { "java.lang.String", "java.util.Date", "java.lang.String" }, new Object[] { planName, startDate, xmlStr });
        return (oracle.jbo.domain.Number)_ret;
    }


    /**
     * Same three parameter types as importPlan; only the method name string selects the revision
     * import instead.
     */
    @Override
    public oracle.jbo.domain.Number importPlanRevision(String planName, Date startDate, String xmlStr) {
        Object _ret =
            riInvokeExportedMethod(this, "importPlanRevision", new String[] { "java.lang.String", "java.util.Date", "java.lang.String" }, new Object[] { planName, startDate,
                                                                                                                                                       xmlStr });
        return (oracle.jbo.domain.Number)_ret;
    }


    /**
     * The String result is returned as is, and a null from the call passes through as null.
     */
    @Override
    public String exportPlan(String planName, String entityType, Date startDate) {
        Object _ret = riInvokeExportedMethod(this, "exportPlan", new String[] { "java.lang.String", "java.lang.String", "java.util.Date" }, new Object[] { planName, entityType, startDate });
        return (String)_ret;
    }


    /**
     * A no-argument call whose String result is returned without further handling.
     */
    @Override
    public String exportLatestVersionsOfAllPlans() {
        Object _ret = riInvokeExportedMethod(this, "exportLatestVersionsOfAllPlans", null, null);
        return (String)_ret;
    }


    @Override
    public oracle.jbo.domain.Date getEndDate() {
        Object _ret = riInvokeExportedMethod(this, "getEndDate", null, null);
        return (oracle.jbo.domain.Date)_ret;
    }


    @Override
    public Map initEstimateCharges(Map paramsMap) {
        Object _ret = riInvokeExportedMethod(this, "initEstimateCharges", new String[] { "java.util.Map" }, new Object[] { paramsMap });
        return (Map)_ret;
    }


    /**
     * Takes no arguments and returns nothing, so both arrays are null and the call's return value
     * is ignored.
     */
    @Override
    public void initCurrentHierarchyConsumer() {
        riInvokeExportedMethod(this, "initCurrentHierarchyConsumer", null, null);
    }


    @Override
    public Map initSuggestPlan(Map paramsMap) {
        Object _ret = riInvokeExportedMethod(this, "initSuggestPlan", new String[] { "java.util.Map" }, new Object[] { paramsMap });
        return (Map)_ret;
    }


    /**
     * Overload of makeSuggestions with a leading String; the two-entry type array keeps this call
     * distinct from the single-list version.
     */
    @Override
    public PlanSuggestions makeSuggestions(String baselineEntType, List<EstimateNode> estNodes) {
        Object _ret =
            riInvokeExportedMethod(this, "makeSuggestions", new String[] { "java.lang.String", "java.util.List<oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateNode>" },
                                   new Object[] { baselineEntType, estNodes });
        return (PlanSuggestions)_ret;
    }


    @Override
    public List<String> getFilteredAddableEMEntityTypes(String baseLineEntityType) {
        Object _ret = riInvokeExportedMethod(this, "getFilteredAddableEMEntityTypes", new String[] { "java.lang.String" }, new Object[] { baseLineEntityType });
        return (List<String>)_ret;
    }


    @Override
    public ChargeItemSetNode suggestRates(ChargeItemSetNode itemSetNode) {
        Object _ret = riInvokeExportedMethod(this, "suggestRates", new String[] { "oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSetNode" }, new Object[] { itemSetNode });
        return (ChargeItemSetNode)_ret;
    }


    /**
     * suggestRate and calculateWeighting below send identical type arrays, set node then item
     * node, and differ only in the method name string.
     */
    @Override
    public ChargeItemNode suggestRate(ChargeItemSetNode setNode, ChargeItemNode itemNode) {
        Object _ret =
            riInvokeExportedMethod(this, "suggestRate", new String[] { "oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSetNode", "oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemNode" },
                                   new Object[] { setNode, itemNode });
        return (ChargeItemNode)_ret;
    }


    @Override
    public ChargeItemNode calculateWeighting(ChargeItemSetNode itemSetNode, ChargeItemNode itemNode) {
        Object _ret =
            riInvokeExportedMethod(this, "calculateWeighting",
                                   new String[] { "oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSetNode", "oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemNode" },
                                   new Object[] { itemSetNode, itemNode });
        return (ChargeItemNode)_ret;
    }


    @Override
    public ChargePlan saveSuggestPlan(EstimateNode estNode, ChargePlan suggestedChargePlan) {
        Object _ret =
            riInvokeExportedMethod(this, "saveSuggestPlan", new String[] { "oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateNode",
                                                                           "oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlan" }, new Object[] { estNode,
                                                                                                                                                         suggestedChargePlan });
        return (ChargePlan)_ret;
    }


    /**
     * queryEstimateNodes and estimateCharges below send the same four parameter types in the same
     * order; the name string alone decides which runs.
     */
    @Override
    public List<EstimateNode> queryEstimateNodes(EstimateNodeType nodeType, List<EstimateNode> estNodeList, ChargePlan chargePlan, ChargePlan baseLinePlan) {
        Object _ret =
            riInvokeExportedMethod(this, "queryEstimateNodes", new String[] { "oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateNodeType",
                                                                              "java.util.List<oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateNode>",
                                                                              "oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlan",
                                                                              "oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlan" },
                                   new Object[] { nodeType, estNodeList, chargePlan, baseLinePlan });
        return (List<EstimateNode>)_ret;
    }


    @Override
    public List<EstimateNode> estimateCharges(EstimateNodeType nodeType, List<EstimateNode> estNodeList, ChargePlan chargePlan, ChargePlan baseLinePlan) {
        Object _ret =
            riInvokeExportedMethod(this, "estimateCharges", new String[] { "oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateNodeType",
                                                                           "java.util.List<oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateNode>",
                                                                           "oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlan",
                                                                           "oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlan" },
                                   new Object[] { nodeType, estNodeList, chargePlan, baseLinePlan });
        return (List<EstimateNode>)_ret;
    }


    @Override
    public Map suggestEntityTypes(List<EstimateNode> estNodeList) {
        Object _ret = riInvokeExportedMethod(this, "suggestEntityTypes", new String[] { "java.util.List<oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateNode>" }, new Object[] { estNodeList });
        return (Map)_ret;
    }


    @Override
    public List<String> getAddableEMEntityTypes() {
        Object _ret = riInvokeExportedMethod(this, "getAddableEMEntityTypes", null, null);
        return (List<String>)_ret;
    }


    /**
     * index is boxed with new Integer to fit the Object array, while the type string int keeps the
     * primitive signature.
     */
    @Override
    public PeakHourSet getPeakHourSet(int index) {
        Object _ret = riInvokeExportedMethod(this, "getPeakHourSet", new String[] { "int" }, new Object[] { new Integer(index) });
        return (PeakHourSet)_ret;
    }


    /**
     * Unchecked cast like loadPlanTree: element types of the returned list are not verified here.
     */
    @Override
    public List<PeakHourSet> getPeakHourSetList() {
        Object _ret = riInvokeExportedMethod(this, "getPeakHourSetList", null, null);
        return (List<PeakHourSet>)_ret;
    }

}
