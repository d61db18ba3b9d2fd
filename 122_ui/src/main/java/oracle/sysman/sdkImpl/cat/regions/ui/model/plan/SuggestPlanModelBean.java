/*
 * Holds the UI state behind a page and its dialogs that build charge templates for a plan from
 * per-entity-type configurations. setMode turns a mode string into three mode flags, and the flags
 * then steer two things: how populateEntityTypeList splits the charge templates into types that
 * can still be added and types that already exist, and whether preparePlan sets the plan's
 * templates outright or replaces only the matching ones. m_configs is a two-level tree:
 * entity-type parent nodes hold configuration children, and a footer node carries the summed
 * recovery cost and percent. addConfig, addEntityType, removeConfig and removeEntityType each end
 * in refreshConfigs, which rebuilds the tree model, the totals and the condition map. Selecting a
 * configuration loads its charge item nodes into a second tree with its own footer, which totals
 * weightings and costs. preparePlan then turns both trees into fresh ChargeTemplate copies.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.model.plan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

import oracle.jbo.domain.Number;

import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSet;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSetNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlan;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeTemplate;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.CbaItem;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

/**
 * SuggestPlanModelBean is the class used as model for the
 * "Suggest Plan" page and dialogs.
 */
public class SuggestPlanModelBean {
    // Modes of Suggest Plan dialog:
    private static final String SUGGEST_PLAN_MODE = "plan";
    /**
     * Compared case-insensitively in setMode; any other value, including null, falls back to plan
     * mode.
     */
    private static final String SUGGEST_ENTITY_TYPE_MODE = "entitytype";
    private static final String SUGGEST_PLAN_ENTITY_TYPE_MODE = "planET";
    /**
     * Entity type and item type group given to the footer nodes that carry totals in the
     * configuration tree and the item tree.
     */
    private static final String FOOTER_TYPE = "footer";

    /**
     * Raw mode string as last passed to setMode; the flags below can also be set one at a time
     * through their own setters, so they may not match it.
     */
    private String m_mode;
    // Modes:
    private boolean m_suggestPlan = true;
    /**
     * setMode always leaves exactly one of these three flags true, and the initial values are
     * those of plan mode.
     */
    private boolean m_suggestEntityType = false;
    private boolean m_suggestPlanEntityType = false;
    // Plans to be used as context:
    private List<ChargePlan> m_plans;
    /**
     * Refilled in place by populatePlanNameList, one item per plan with the plan id as value and
     * the plan name as label.
     */
    private List<SelectItem> m_planNameList = new ArrayList<SelectItem>();
    /**
     * Source for both entity type select lists and for the getChargeTemplate lookups in
     * preparePlan.
     */
    private List<ChargeTemplate> m_chargeTemplates;
    /**
     * Types that populateEntityTypeList did not find among the configurations, plus, in
     * entity-type mode, among the plan's templates.
     */
    private List<SelectItem> m_entityTypeList = new ArrayList<SelectItem>();
    /**
     * Types that populateEntityTypeList did find; each template lands in exactly one of these two
     * lists.
     */
    private List<SelectItem> m_replaceEntityTypeList = new ArrayList<SelectItem>();
    // current Suggest Plan:
    private ChargePlan m_plan;
    /**
     * Copied from m_plan by setPlan, but setPlanId can change it later without touching m_plan.
     */
    private Number m_planId;
    private Number m_planVersionId;
    /**
     * A non-empty list makes isModified true; getEntityNames joins the names of these entries.
     */
    private List<EstimateNode> m_selectedEntities = new ArrayList<EstimateNode>();
    private boolean m_addEntityEnabled;
    /**
     * Zero is never kept: setUsageModeId stores it as null and getUsageModeId maps it to null.
     */
    private Integer m_usageModeId;
    private List<SelectItem> m_usageModes = new ArrayList<SelectItem>();
    // existing plan:
    private String m_existingPlanName;
    private Integer m_existingUsageModeId;
    private String m_existingUsageMode;
    /**
     * Target that isCumulativeRecCostValid compares exactly against the footer configuration's
     * summed recovery cost.
     */
    private Float m_totalRecoveryCost = 0f;
    /**
     * Copied into the recovery period of every item set that preparePlan builds.
     */
    private Integer m_totalRecoveryPeriod = 48;
    // selected entity type:
    private ChargeItemSetNode m_selectedEntType;
    private boolean m_enableRemoveEntTypeButton;
    private boolean m_enableAddRefEntButton;
    /**
     * Row selection for the entity type table, empty until the UI sets it.
     */
    private RowKeySet m_entTypeSelectedRows = new RowKeySetImpl();
    private Object m_entTypeActiveRow;
    private String m_addEntityType;
    /**
     * Entity types picked in a multi-select; this class only stores the list.
     */
    private List<String> m_addMultipleEntityType = new ArrayList<String>();
    private List<String> m_filterRefEntityType = new ArrayList<String>();
    private String m_replaceEntityType;
    // Rate Condition values:
    private List<SelectItem> m_recConditionOps = new ArrayList<SelectItem>();
    private List<Object[]> m_rateConditions = new ArrayList<Object[]>();
    // entity type configurations:
    private List<ChargeItemSetNode> m_configs;

    /**
     * Rebuilt by setConfigs over m_configs, using each node's "children" property as its child
     * list; the object is replaced, not updated, so it must be re-read after any configuration
     * change.
     */
    private ChildPropertyTreeModel m_configsTreeModel;
    private RowKeySet m_configsSelectedRows = new RowKeySetImpl();
    private RowKeySet m_configsDisclosedRows = new RowKeySetImpl();
    private Object m_configActiveRow;
    /**
     * Maps each non-footer entity type to whether any of its configurations has a trigger
     * condition. buildEntityTypeConditionMap clears and refills this same map, so a map handed to
     * setEntityTypeConditionMap is overwritten on the next rebuild.
     */
    private Map<String,Boolean> m_entityTypeConditionMap = new HashMap<String,Boolean>();
    /**
     * Drives the item tree: setSelectedConfig passes this node's charge item nodes to setItems.
     */
    private ChargeItemSetNode m_selectedConfig;
    // configuration toolbar buttons:
    private boolean m_enableAddConfigButton;
    private boolean m_enableEditConfigButton;
    private boolean m_enableSetupConfigButton;
    private boolean m_enableRemoveConfigButton;
    // configuration details:
    private boolean m_conditionItemDisabled;
    private boolean m_stringOpVisible;
    private String m_lastConditionValueLov;
    private Number m_conditionItemId;
    private String m_conditionOperator;
    private String m_conditionValue;
    private String m_conditionValueLov;
    private String m_conditionItemUnit;
    /**
     * Flag for the configuration details form; this class only stores it.
     */
    private boolean m_configAddMode;
    // weighting details:
    private List<ChargeItemNode> m_items;
    /**
     * Tree over m_items with the "children" property; setItems sets it to null whenever m_items is
     * null.
     */
    private ChildPropertyTreeModel m_itemsTreeModel;
    private RowKeySet m_itemsSelectedRows = new RowKeySetImpl();
    private RowKeySet m_itemsDisclosedRows = new RowKeySetImpl();
    private Object m_itemsActiveRow;
    private List<ChargeItemNode> m_configItems;
    /**
     * Filled on the first getTimeUnits call from m_plan's time unit map and not refilled while it
     * holds entries, so a later setPlan does not change it.
     */
    private List<SelectItem> m_timeUnits = new LinkedList<SelectItem>();
    // weighting buttons:
    private boolean m_enableAddItemButton;
    private boolean m_enableRemoveItemButton;
    /**
     * Flag set by callers; this class only stores it.
     */
    private boolean m_weightingModified;
    private ChargeItemNode m_selectedItem;
    // item details:
    private String m_conditionItemName;
    private String m_conditionItemDisplayName;
    private boolean m_conditionItemSpec;
    private boolean m_timeUnitApplicable;
    /**
     * Fully qualified here, but it is the same Number type imported above.
     */
    private oracle.jbo.domain.Number m_availabilityStatus;
    private boolean m_conditionItemUserDefined;
    private boolean m_chargeTypeVisible;
    private boolean m_chargeTypeDisabled;
    private boolean m_conditionDisabled;
    private boolean m_conditionVisible;
    private String m_conditionType;
    private boolean m_defaultConditionDisabled;
    private boolean m_useConditionDisabled;
    private boolean m_invalidUsageMode;
    // setup config dialog:
    private List<ChargeItemSetNode> m_setupItemSets = new LinkedList<ChargeItemSetNode>();
    /**
     * Operator choices for the setup configuration dialog, supplied by callers.
     */
    private List<SelectItem> m_setupConditionOperators = new LinkedList<SelectItem>();
    private String m_configDialogSelectedType;
    private boolean m_setupItemSetsRowSelected;
    private boolean m_enableConfigChange;
    /**
     * Scratch list of configuration nodes for the setup dialog; this class only stores it.
     */
    private List<ChargeItemSetNode> m_tempSetupConfig = new LinkedList<ChargeItemSetNode>();

    /**
     * Reference entities listed on the page; this class only stores them.
     */
    private List<EstimateNode> m_refEntities = new LinkedList<EstimateNode>();

    /**
     * Totals row for the configuration tree. getFooterConfigNode creates it on demand, so the
     * getter never returns null, but the node only sits in m_configs after addFooterConfigNode has
     * placed it there.
     */
    private ChargeItemSetNode m_footerConfigNode;

    /**
     * Reference entity set last clicked in the UI; this class only stores it.
     */
    private ChargeItemSetNode clickedRefEntitySet = null;

    /**
     * Stores the CbaItem last selected in the UI.
     */
    private CbaItem  m_selectedCbaItem = null;

     /**
      * m_plan is non-null from construction. populateEntityTypeList reads it in entity-type mode
      * and getTimeUnits always reads it, though setPlan(null) can still clear it.
      */
     public SuggestPlanModelBean() {
         m_plan = new ChargePlan();

    }

    /**
     * Sets all three flags together. For example, "PLANET" matches SUGGEST_PLAN_ENTITY_TYPE_MODE
     * through equalsIgnoreCase and gives plan-plus-entity-type mode, while "Plan", "" or null give
     * plan mode.
     */
    public void setMode(String mode) {
        m_mode = mode;
        if (m_mode != null &&
            m_mode.equalsIgnoreCase(SUGGEST_ENTITY_TYPE_MODE)) {
            m_suggestPlan = false;
            m_suggestEntityType = true;
            m_suggestPlanEntityType = false;
        } else if (m_mode != null &&
                   m_mode.equalsIgnoreCase(SUGGEST_PLAN_ENTITY_TYPE_MODE)) {
            m_suggestPlan = false;
            m_suggestEntityType = false;
            m_suggestPlanEntityType = true;
        } else {
            m_suggestPlan = true;
            m_suggestEntityType = false;
            m_suggestPlanEntityType = false;
        }
    }

    public String getMode() {
        return m_mode;
    }

    /**
     * True once any entity is selected or an entity type to add has been chosen; an empty or null
     * selection with no add type counts as unmodified.
     */
    public boolean isModified() {
        return  (m_selectedEntities != null && m_selectedEntities.size() > 0) ||
                (m_addEntityType != null);
    }

    /**
     * Changes only this flag; the other two mode flags keep their values.
     */
    public void setSuggestPlan(boolean suggestPlan) {
        m_suggestPlan = suggestPlan;
    }

    public boolean isSuggestPlan() {
        return m_suggestPlan;
    }

    public void setSuggestEntityType(boolean suggestEntityType) {
        m_suggestEntityType = suggestEntityType;
    }

    public boolean isSuggestEntityType() {
        return m_suggestEntityType;
    }

    /**
     * Rebuilds the plan name list at once; a null list leaves it empty.
     */
    public void setPlans(List<ChargePlan> plans) {
        m_plans = plans;
        populatePlanNameList();
    }

    public List<ChargePlan> getPlans() {
        return m_plans;
    }

    /**
     * Replaces the list object, and a later populatePlanNameList clears and refills the object
     * passed here.
     */
    public void setPlanNameList(List<SelectItem> planNameList) {
        m_planNameList = planNameList;
    }

    public List<SelectItem> getPlanNameList() {
        return m_planNameList;
    }

    /**
     * Keeps plan order; for example, two plans give two items, in the same order, each with the
     * plan id as value.
     */
    private void populatePlanNameList() {
        m_planNameList.clear();
        if (m_plans != null) {
            for (ChargePlan plan : m_plans) {
                m_planNameList.add(new SelectItem(plan.getPlanId(),
                                                  plan.getPlanName()));
            }
        }
    }

    /**
     * The split into add and replace lists uses the current mode, m_plan and m_configs, so this
     * must be called after setMode and setConfigs, or populateEntityTypeList must be run again,
     * for the lists to reflect them.
     */
    public void setChargeTemplates(List<ChargeTemplate> chargeTemplates) {
        m_chargeTemplates = chargeTemplates;
        populateEntityTypeList();
    }

    public List<ChargeTemplate> getChargeTemplates() {
        return m_chargeTemplates;
    }

    /**
     * Rebuilds both lists from scratch, and each template goes into exactly one of them. For
     * example, with templates for types A and B and a configuration tree that holds a parent for
     * A, A goes to the replace list and B to the add list. A null template list leaves both lists
     * empty.
     */
    public void populateEntityTypeList() {
        m_entityTypeList.clear();
        m_replaceEntityTypeList.clear();
        if (m_chargeTemplates != null) {
            for (ChargeTemplate chgTemp : m_chargeTemplates) {
                boolean found = false;

                // Only in entity-type mode does a type that already has a template in the current
                // plan count as found.
                if(isSuggestEntityType())
                {
                    found = m_plan.getTemplate(chgTemp.getTargetType()) != null ;
                }

                if (!found) {
                    // Compares against parent nodes only; their children are not scanned. The
                    // footer parent has FOOTER_TYPE as its entity type.
                    if(m_configs != null) {
                        for(ChargeItemSetNode entTypeNode: m_configs) {
                            if(entTypeNode.getEntityType().equals(chgTemp.getTargetType())) {
                                found = true;
                                break;
                            }
                        }
                    }
                }


                // The template's target type is the item value and its UI display name is the
                // label in both lists.
                if (!found) {
                    m_entityTypeList.add(new SelectItem(chgTemp.getTargetType(),
                                                        chgTemp.getTemplateUiDisplayName()));
                } else {
                    m_replaceEntityTypeList.add(new SelectItem(chgTemp.getTargetType(),
                                                        chgTemp.getTemplateUiDisplayName()));
                }
            }
        }
    }

    public void setEntityTypeList(List<SelectItem> entityTypeList) {
        m_entityTypeList = entityTypeList;
    }

    public List<SelectItem> getEntityTypeList() {
        return m_entityTypeList;
    }

    public void setReplaceEntityTypeList(List<SelectItem> replaceEntityTypeList) {
        m_replaceEntityTypeList = replaceEntityTypeList;
    }

    public List<SelectItem> getReplaceEntityTypeList() {
        return m_replaceEntityTypeList;
    }

    /** Sets the plan used for Suggest Plan or Suggest Entity Type.
     */
    public void setPlan(ChargePlan plan) {
        // A null plan clears both ids along with the plan.
        m_plan = plan;
        m_planId = m_plan != null ? m_plan.getPlanId(): null;
        m_planVersionId = m_plan != null ? m_plan.getPlanVersionId() : null;
    }

    public ChargePlan getPlan() {
        return m_plan;
    }

    /**
     * Changes only the stored id; m_plan and its own id are left as they are.
     */
    public void setPlanId(Number planId) {
        m_planId = planId;
    }

    public Number getPlanId() {
        return m_planId;
    }

    public void setPlanVersionId(Number planVersionId) {
        m_planVersionId = planVersionId;
    }

    public Number getPlanVersionId() {
        return m_planVersionId;
    }

    public void setSelectedEntities(List<EstimateNode> selectedEntities) {
        m_selectedEntities = selectedEntities;
    }

    public List<EstimateNode> getSelectedEntities() {
        return m_selectedEntities;
    }

    /**
     * Joins entity names with ", " in list order. For example, "db1" and "host2" give "db1,
     * host2", and a null or empty list gives "".
     */
    public String getEntityNames() {
        StringBuilder sb = new StringBuilder();
        if (m_selectedEntities != null) {
            for (int i=0; i<m_selectedEntities.size(); i++) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(m_selectedEntities.get(i).getEntityName());
            }
        }
        return sb.toString();
    }

    public void setAddEntityEnabled(boolean addEntityEnabled) {
        m_addEntityEnabled = addEntityEnabled;
    }

    public boolean isAddEntityEnabled() {
        return m_addEntityEnabled;
    }

    /**
     * The null check runs first, so the unboxing for the zero test never meets null. For example,
     * setUsageModeId(0) later reads back as null.
     */
    public void setUsageModeId(Integer usageModeId) {
        if (usageModeId == null || usageModeId == 0) {
            usageModeId = null;
        }
        m_usageModeId = usageModeId;
    }

    public Integer getUsageModeId() {
        return (m_usageModeId == null || m_usageModeId == 0) ? null : m_usageModeId;
    }

    public void setUsageModes(List<SelectItem> usageModes) {
        m_usageModes = usageModes;
    }

    public List<SelectItem> getUsageModes() {
        return m_usageModes;
    }

    public void setExistingPlanName(String existingPlanName) {
        m_existingPlanName = existingPlanName;
    }

    public String getExistingPlanName() {
        return m_existingPlanName;
    }

    public void setExistingUsageModeId(Integer existingUsageId) {
        m_existingUsageModeId = existingUsageId;
    }

    public Integer getExistingUsageModeId() {
        return m_existingUsageModeId;
    }

    public void setExistingUsageMode(String existingUsageMode) {
        m_existingUsageMode = existingUsageMode;
    }

    public String getExistingUsageMode() {
        return m_existingUsageMode;
    }

    /**
     * Reads only the first node of m_configs and returns null when the list is null or empty.
     */
    public String getRateConditionName() {
        String condName = null;
        if (m_configs != null && m_configs.size() > 0) {
            ChargeItemSetNode entTypeNode = m_configs.get(0);
            condName = entTypeNode.getRateConditionName();
        }
        return condName;
    }

    public void setTotalRecoveryCost(Float totalRecoveryCost) {
        m_totalRecoveryCost = totalRecoveryCost;
    }

    public Float getTotalRecoveryCost() {
        return m_totalRecoveryCost;
    }

    public void setTotalRecoveryPeriod(Integer totalRecoveryPeriod) {
        m_totalRecoveryPeriod = totalRecoveryPeriod;
    }

    public Integer getTotalRecoveryPeriod() {
        return m_totalRecoveryPeriod;
    }

    /**
     * Always valid in entity-type mode. Otherwise it needs an exact float match between the target
     * and the footer's sum; for example, a target of 1000 with child costs 600 and 400 gives a
     * footer of 1000 and returns true.
     */
    public boolean isCumulativeRecCostValid() {
        if(isSuggestEntityType()) {
            return true;
        } else {
            ChargeItemSetNode itemSetNode = getFooterConfigNode();
            return m_totalRecoveryCost != null && itemSetNode != null && itemSetNode.getRecoveryCost() != null && m_totalRecoveryCost.floatValue() == itemSetNode.getRecoveryCost().floatValue();
        }
    }

     /**
      * Always valid in entity-type mode. Otherwise the footer percent must be exactly 1, so the
      * children's percents must add up to 1, as 0.25 and 0.75 do.
      */
     public boolean isCumuRecCostPercentValid() {
         if(isSuggestEntityType()) {
             return true;
         } else {
             ChargeItemSetNode itemSetNode = getFooterConfigNode();
             return itemSetNode != null && itemSetNode.getRecoveryCostPercent() != null && itemSetNode.getRecoveryCostPercent() == 1f;
         }
     }

    public void setSelectedEntType(ChargeItemSetNode selectedEntType) {
        m_selectedEntType = selectedEntType;
    }

    public ChargeItemSetNode getSelectedEntType() {
        return m_selectedEntType;
    }

    public void setEnableRemoveEntTypeButton(boolean enableRemoveEntTypeButton) {
        m_enableRemoveEntTypeButton = enableRemoveEntTypeButton;
    }

    public boolean isEnableRemoveEntTypeButton() {
        return m_enableRemoveEntTypeButton;
    }

    public void setEntTypeSelectedRows(RowKeySet selectedRows) {
        m_entTypeSelectedRows = selectedRows;
    }

    public RowKeySet getEntTypeSelectedRows() {
        return m_entTypeSelectedRows;
    }


    public void setEntTypeActiveRow(Object activeRow) {
        m_entTypeActiveRow = activeRow;
    }

    public Object getEntTypeActiveRow() {
        return m_entTypeActiveRow;
    }

    /**
     * Steps run in this order: tree model, totals, then condition map. calcConfigTotals writes
     * into the node held as the footer, and buildEntityTypeConditionMap reads the new list.
     */
    public void setConfigs(List<ChargeItemSetNode> configs) {
        m_configs = configs;
        m_configsTreeModel =
                new ChildPropertyTreeModel(m_configs, "children");
        calcConfigTotals();
        buildEntityTypeConditionMap();
    }

    public List<ChargeItemSetNode> getConfigs() {
        return m_configs;
    }

    /**
     * Reruns setConfigs on the same list, so in-place edits to m_configs show up in the tree
     * model, totals and condition map.
     */
    public void refreshConfigs() {
        setConfigs(getConfigs());
    }

    /**
     * Scans the whole list for a node flagged as footer, and any such node counts, even one not
     * held in m_footerConfigNode.
     */
    public void addFooterConfigNode(){
        boolean hasFooter = false;
        if(m_configs != null) {
            for(ChargeItemSetNode parNode: m_configs) {
                if(parNode.isFooter())
                    hasFooter = true;
            }
        }
        // The footer is added only once, so going back and forth does not stack total rows.
        if(m_configs != null && !hasFooter) {
            ChargeItemSetNode itemSetNode = getFooterConfigNode();

            // A new node replaces the footer node the bean held, and from then on calcConfigTotals
            // writes to it.
            itemSetNode = new ChargeItemSetNode();
            itemSetNode.setEntityType(FOOTER_TYPE);
            itemSetNode.setRecoveryCost(0F);
            // Being flagged as footer keeps this node out of calcConfigTotals,
            // buildEntityTypeConditionMap and preparePlan, since each of them skips footer
            // parents.
            itemSetNode.setParent(Boolean.TRUE);
            itemSetNode.setFooter(Boolean.TRUE);
            m_configs.add(itemSetNode);
            m_footerConfigNode = itemSetNode;
        }
        // Runs whether or not a footer was added, so the totals are refreshed either way.
        calcConfigTotals();

    }


    /**
     * Saving replaces a configuration: the entity type parent is made sure to exist, any sibling
     * with the same trigger condition is removed, and then the node is attached. Each of the three
     * calls ends in refreshConfigs. For example, saving a node whose condition matches an existing
     * one under type A leaves a single node for that condition.
     */
    public void saveConfig(ChargeItemSetNode itemSetNode) {
        addEntityType(itemSetNode.getEntityType());
        removeConfig(itemSetNode);
        addConfig(itemSetNode);
    }

    /**
     * Attaches the node to the first parent of the same entity type; if no parent matches, nothing
     * is attached, which saveConfig rules out by calling addEntityType first. m_configs must be
     * non-null.
     */
    private void addConfig(ChargeItemSetNode itemSetNode) {

        for(ChargeItemSetNode entTypeNode: m_configs) {
            if(entTypeNode.getEntityType().equals(itemSetNode.getEntityType())) {
                entTypeNode.getChildren().add(itemSetNode);
                break;
            }
        }
        refreshConfigs();
    }

    /**
     * Adds a parent only when no node of that entity type exists yet, so a repeated call just
     * refreshes. The display name comes from getEntityTypeDisplayName, which searches only
     * m_entityTypeList, so it is null for a type that is not listed there. m_configs must be
     * non-null.
     */
    public void addEntityType(String entityType) {
        boolean found = false;
        for(ChargeItemSetNode itemSetNode: m_configs) {
            if(itemSetNode.getEntityType().equals(entityType)) {
                found = true;
                break;
            }
        }

        if(!found) {
            ChargeItemSetNode parItemSetNode = new ChargeItemSetNode();
            parItemSetNode.setEntityType(entityType);
            parItemSetNode.setEntityTypeDisplayName(getEntityTypeDisplayName(parItemSetNode.getEntityType()));
            parItemSetNode.setParent(Boolean.TRUE);
            m_configs.add(parItemSetNode);
        }

        refreshConfigs();
    }

    /**
     * Linear search that returns the label of the first item whose value equals the type, or null
     * when none does.
     */
    public String getEntityTypeDisplayName(String entType) {
        String dispName = null;

        for(SelectItem selItem: getEntityTypeList()) {
            if(selItem.getValue().equals(entType)) {
                dispName = selItem.getLabel();
                break;
            }
        }

        return dispName;
    }

    /**
     * Checks every parent of the matching entity type, but removes at most one child from each:
     * the first whose trigger condition equals the given node's. Two null conditions also count as
     * a match, which is how the default configuration is found.
     */
    public void removeConfig(ChargeItemSetNode itemSetNode) {
        Iterator<ChargeItemSetNode> entTypeIt = m_configs.iterator();
        while(entTypeIt.hasNext()) {
            ChargeItemSetNode entTypeNode = entTypeIt.next();
            if (entTypeNode.getEntityType().equals(itemSetNode.getEntityType())) {
                Iterator<ChargeItemSetNode> cfgIt = entTypeNode.getChildren().iterator();
                while(cfgIt.hasNext()) {
                    ChargeItemSetNode cfgNode = cfgIt.next();
                    if ((cfgNode.getTriggerCondition() == null && itemSetNode.getTriggerCondition() == null) ||
                                (cfgNode.getTriggerCondition() != null && cfgNode.getTriggerCondition().equals(itemSetNode.getTriggerCondition())))
                    {
                        cfgIt.remove();
                        break;
                    }
                }
            }
        }
        refreshConfigs();
    }


    /**
     * Removes the first parent of that entity type together with all its configuration children.
     */
    public void removeEntityType(ChargeItemSetNode itemSetNode) {
        Iterator<ChargeItemSetNode> entTypeIt = m_configs.iterator();
        while(entTypeIt.hasNext()) {
            ChargeItemSetNode entTypeNode = entTypeIt.next();
            if (entTypeNode.getEntityType().equals(itemSetNode.getEntityType())) {
                entTypeIt.remove();
                break;
            }
        }
        refreshConfigs();
    }


    public void setConfigsTreeModel(ChildPropertyTreeModel configsTreeModel) {
        m_configsTreeModel = configsTreeModel;
    }

    public ChildPropertyTreeModel getConfigsTreeModel() {
        return m_configsTreeModel;
    }

    public void setConfigsSelectedRows(RowKeySet configSelectedRows) {
        m_configsSelectedRows = configSelectedRows;
    }

    public RowKeySet getConfigsSelectedRows() {
        return m_configsSelectedRows;
    }

    public void setConfigsDisclosedRows(RowKeySet configsDisclosedRows) {
        m_configsDisclosedRows = configsDisclosedRows;
    }

    public RowKeySet getConfigsDisclosedRows() {
        return m_configsDisclosedRows;
    }

    public void setConfigActiveRow(Object configActiveRow) {
        m_configActiveRow = configActiveRow;
    }

    public Object getConfigActiveRow() {
        return m_configActiveRow;
    }

    public void setEntityTypeConditionMap(Map<String,Boolean> entityTypeConditionMap) {
        m_entityTypeConditionMap = entityTypeConditionMap;
    }

    public Map<String,Boolean> getEntityTypeConditionMap() {
        return m_entityTypeConditionMap;
    }

    

    /**
     * m_selectedConfig must be assigned before setItems runs, because setItems reads it. Selecting
     * a parent (entity type) node leaves the item tree null.
     */
    public void setSelectedConfig(ChargeItemSetNode selectedConfig) {
        m_selectedConfig = selectedConfig;
        setItems(m_selectedConfig != null ? m_selectedConfig.getChargeItemNodes() : null);
    }

    public ChargeItemSetNode getSelectedConfig() {
        return m_selectedConfig;
    }

    /**
     * Null when no configuration is selected.
     */
    public String getSelectedEntityType() {
        return m_selectedConfig != null ? m_selectedConfig.getEntityType() : null;
    }

    public String getSelectedEntityTypeDispName() {
        return m_selectedConfig != null ? m_selectedConfig.getEntityTypeDisplayName() : null;
    }

    public void setEnableAddConfigButton(boolean enableAddConfigButton) {
        m_enableAddConfigButton = enableAddConfigButton;
    }

    public boolean isEnableAddConfigButton() {
        return m_enableAddConfigButton;
    }

    public void setEnableEditConfigButton(boolean enableEditConfigButton) {
        m_enableEditConfigButton = enableEditConfigButton;
    }

    public boolean isEnableEditConfigButton() {
        return m_enableEditConfigButton;
    }

    public void setEnableRemoveConfigButton(boolean enableRemoveConfigButton) {
        m_enableRemoveConfigButton = enableRemoveConfigButton;
    }

    public boolean isEnableRemoveConfigButton() {
        return m_enableRemoveConfigButton;
    }

    public void setEnableSetupConfigButton(boolean enableSetupConfigButton) {
        m_enableSetupConfigButton = enableSetupConfigButton;
    }

    public boolean isEnableSetupConfigButton() {
        return m_enableSetupConfigButton;
    }

    public void setAddEntityType(String addEntityType) {
        m_addEntityType = addEntityType;
    }

    public String getAddEntityType() {
        return m_addEntityType;
    }


    public void setReplaceEntityType(String replaceEntityType) {
        m_replaceEntityType = replaceEntityType;
    }

    public String getReplaceEntityType() {
        return m_replaceEntityType;
    }

    public void setRecConditionOps(List<SelectItem> recConditionOps) {
        m_recConditionOps = recConditionOps;
    }

    public List<SelectItem> getRecConditionOps() {
        return m_recConditionOps;
    }

    public void setRateConditions(List<Object[]> rateConditions) {
        m_rateConditions = rateConditions;
    }

    public List<Object[]> getRateConditions() {
        return m_rateConditions;
    }

    public void setConditionItemDisabled(boolean conditionItemDisabled) {
        m_conditionItemDisabled = conditionItemDisabled;
    }

    public boolean isConditionItemDisabled() {
        return m_conditionItemDisabled;
    }

    public void setStringOpVisible(boolean stringOpVisible) {
        m_stringOpVisible = stringOpVisible;
    }

    public boolean isStringOpVisible() {
        return m_stringOpVisible;
    }

    public void setLastConditionValueLov(String lastConditionValueLov) {
        m_lastConditionValueLov = lastConditionValueLov;
    }

    public String getLastConditionValueLov() {
        return m_lastConditionValueLov;
    }

    public void setConditionItemId(Number conditionItemId) {
        m_conditionItemId = conditionItemId;
    }

    public Number getConditionItemId() {
        return m_conditionItemId;
    }

    public void setConditionOperator(String conditionOperator) {
        m_conditionOperator = conditionOperator;
    }

    public String getConditionOperator() {
        return m_conditionOperator;
    }

    public void setConditionValue(String conditionValue) {
        m_conditionValue = conditionValue;
    }

    public String getConditionValue() {
        return m_conditionValue;
    }

    public void setConditionValueLov(String conditionValueLov) {
        m_conditionValueLov = conditionValueLov;
    }

    public String getConditionValueLov() {
        return m_conditionValueLov;
    }

    public void setConditionItemUnit(String conditionItemUnit) {
        m_conditionItemUnit = conditionItemUnit;
    }

    public String getConditionItemUnit() {
        return m_conditionItemUnit;
    }

    public void setConfigAddMode(boolean configAddMode) {
        m_configAddMode = configAddMode;
    }

    public boolean isConfigAddMode() {
        return m_configAddMode;
    }

    /**
     * Sums recovery cost and recovery cost percent over the children of every non-footer parent
     * and skips null values; the parents' own values are not added. For example, children of 300
     * (0.3) and 700 (0.7) give a footer of 1000 and 1.0. With a null configuration list, nothing
     * is written.
     */
    public void calcConfigTotals() {
        ChargeItemSetNode footerNode = getFooterConfigNode();

        if(m_configs != null && footerNode != null) {
            float total = 0;
            float totalPercent = 0;

            for(ChargeItemSetNode parNode: m_configs) {
                if (!parNode.isFooter()) {
                for(ChargeItemSetNode childNode: parNode.getChildren()) {
                    if(childNode.getRecoveryCost() != null)
                        total += childNode.getRecoveryCost();
                    if (childNode.getRecoveryCostPercent() != null)
                        totalPercent += childNode.getRecoveryCostPercent();

                }
            }
            }


            // Writes into m_footerConfigNode, which is the same as a footer inside m_configs only
            // when addFooterConfigNode or setFooterConfigNode made it so.
            footerNode.setRecoveryCost(total);
            footerNode.setRecoveryCostPercent(totalPercent);
        }
    }

    /**
     * Reports what the last calcConfigTotals wrote, read from the node that getFooterConfigNode
     * creates if none exists yet.
     */
    public Float getTotalConfigRecoveryCost() {
        return getFooterConfigNode().getRecoveryCost();
    }

    public Float getTotalConfigRecoveryCostPercent() {
        return getFooterConfigNode().getRecoveryCostPercent();

    }

    /**
     * Rebuilds the map from scratch. For example, type A with one conditional and one default
     * configuration maps to true, and type B with only a default maps to false. Footer parents are
     * left out, and a null list leaves the map empty.
     */
    public void buildEntityTypeConditionMap() {
        m_entityTypeConditionMap.clear();

        if(m_configs != null) {
            for(ChargeItemSetNode parNode: m_configs) {

                if(!parNode.isFooter()){
                boolean hasCond = false;
                for(ChargeItemSetNode childNode: parNode.getChildren()) {
                    if(childNode.getTriggerCondition() != null) {
                        hasCond = true;
                        break;
                    }
                }
                m_entityTypeConditionMap.put(parNode.getEntityType(), hasCond);
            }
        }
    }
    }

    /**
     * Returns the first template whose target type equals the given type, or null when none does;
     * m_chargeTemplates must be non-null.
     */
    public ChargeTemplate getChargeTemplate(String entityType) {
        ChargeTemplate found = null;
        for(ChargeTemplate chgTemp: m_chargeTemplates) {
            if(chgTemp.getTargetType().equals(entityType)) {
                found = chgTemp;
                break;
            }
        }
        return found;
    }

    /**
     * Builds one new template for each non-footer entity type parent from a copy of its stored
     * template. The copy's item sets are replaced by one set per configuration child, and the
     * result is installed into m_plan according to the mode.
     */
    public void preparePlan() {
        List<ChargeTemplate> newTemplates = new ArrayList<ChargeTemplate>();
        for(ChargeItemSetNode parCfgNode: m_configs) {
            if (!parCfgNode.isFooter()) {


                // A template must exist for every configured entity type, or the copy call on the
                // next line has nothing to copy.
                ChargeTemplate template = getChargeTemplate(parCfgNode.getEntityType());
                ChargeTemplate newTemplate = template.copy(true);

                ChargeItemSet dfltItemSet = null;

                // The copy's first item set is kept before the list is cleared, as the fallback
                // default set.
                if(newTemplate.getItemSets().size() > 0)
                    dfltItemSet = newTemplate.getItemSets().get(0);
                newTemplate.getItemSets().clear();

                for(ChargeItemSetNode cfgNode: parCfgNode.getChildren()) {
                    // A configuration counts as the default when its condition expression is null.
                    boolean isDefault = cfgNode.getConditionExpression() == null;

                    ChargeItemSet newItemSet = new ChargeItemSet();

                    // A default configuration gets null for every condition field, whatever values
                    // its node still holds.
                    newItemSet.setConditionItemId(!isDefault ?
                                                    cfgNode.getConditionItemId() : null);
                    newItemSet.setConditionItemName(!isDefault ?
                                                    cfgNode.getConditionItemName() : null);
                    newItemSet.setConditionItemDisplayName(!isDefault ?
                                                           cfgNode.getConditionItemDisplayName() :
                                                           null);
                    newItemSet.setConditionExpression(!isDefault ?
                                                      cfgNode.getConditionExpression() : null);
                    newItemSet.setConditionOperator(!isDefault ?
                                                    cfgNode.getConditionOperator() :
                                                    null);
                    newItemSet.setConditionValue(!isDefault ?
                                                 cfgNode.getConditionValue() : null);
                    // Usage mode and uptime item come from the stored template, not from the
                    // configuration node.
                    newItemSet.setUsageModeId(template.getUsageModeId());
                    newItemSet.setUptimeItemId(template.getUptimeItemId());
                    newItemSet.setRecoveryRate(cfgNode.getRecoveryRate());
                    // Every item set gets the same recovery period, the bean's total.
                    newItemSet.setRecoveryPeriod(getTotalRecoveryPeriod());
                    newItemSet.setInstancesCount(cfgNode.getInstancesCount());
                    newItemSet.setRecoveryCost(cfgNode.getRecoveryCost());

                    // Item nodes form two levels, type groups and then items; only the second
                    // level becomes ChargeItems, and the group and footer rows produce none.
                    for(ChargeItemNode parItemNode: cfgNode.getChargeItemNodes()) {
                        for(ChargeItemNode itemNode: parItemNode.getChildren()) {
                            // An item is copied only if it has a rate or is universal. For
                            // example, a non-universal item with a null rate is left out of the
                            // new set.
                            if (itemNode.getRate() != null ||
                                itemNode.isUniversal()) {
                                ChargeItem newItem = new ChargeItem();
                                newItem.setItemId(itemNode.getItemId());
                                newItem.setItemName(itemNode.getItemName());
                                newItem.setItemDisplayName(itemNode.getItemDisplayName());
                                newItem.setItemUnit(itemNode.getItemUnit());
                                newItem.setItemType(itemNode.getItemType());
                                newItem.setChargeExpression(itemNode.getChargeExpression());
                                newItem.setConditionExpression(itemNode.getConditionExpression());
                                newItem.setTimeUnit(itemNode.getTimeUnit());
                                newItem.setChargeType(itemNode.getChargeType());
                                newItem.setAssocUniversalItemId(itemNode.getAssocUniversalItemId());
                                newItem.setUniversal(itemNode.isUniversal());
                                newItem.setTimeUnitApplicable(itemNode.isTimeUnitApplicable());
                                newItem.setAvailabilityStatus(itemNode.getAvailabilityStatus());
                                newItem.setUserDefined(itemNode.isUserDefined());
                                newItem.setRangeExpression(itemNode.getRangeExpression());
                                newItem.setPeakRateType(itemNode.getPeakRateType());
                                newItem.setTierIndex(itemNode.getTierIndex());
                                newItem.setFormulaType(itemNode.getFormulaType());
                                // Every copied item is flagged as modified.
                                newItem.setModified(true);
                                newItem.setItemIndex(itemNode.getItemIndex());
                                newItemSet.addItem(newItem);
                            }
                        }
                        
                    }
                    newTemplate.addItemSet(newItemSet);
                }

                // Here a default set is found by a null condition item id, whereas the loop above
                // decided by condition expression.
                boolean defaultFound = false;
                for(ChargeItemSet itemSet: newTemplate.getItemSets()) {
                    if(itemSet.getConditionItemId() == null) {
                        defaultFound = true;
                        break;
                    }
                }
                // When no set without a condition item exists, the template's original first set
                // is appended again, so the default set comes back.
                if (!defaultFound) {
                    newTemplate.addItemSet(dfltItemSet);
                }
                 newTemplates.add(newTemplate);
                    }
        }
            // Plan mode discards all earlier templates of the plan; both entity-type modes keep
            // templates for types not configured here.
            if (isSuggestPlan()) {
                m_plan.setTemplates(newTemplates);
            } else {
                replaceTemplates(newTemplates);
            }
    }

    /**
     * For each new template, removes the first existing template with the same target type, then
     * appends all new ones at the end. For example, a plan with A, B and C plus a new B gives A,
     * C, then the new B.
     */
    private void replaceTemplates(List<ChargeTemplate> newTemplates) {
        for(ChargeTemplate newTempl: newTemplates) {
            Iterator<ChargeTemplate> it = m_plan.getTemplates().iterator();
            while(it.hasNext()) {
                ChargeTemplate oldTempl = it.next();
                if(newTempl.getTargetType().equals(oldTempl.getTargetType())) {
                    it.remove();
                    break;
                }
            }
        }
        m_plan.getTemplates().addAll(newTemplates);
    }

    /**
     * Items are kept only for a selected non-parent configuration. A footer row is appended to the
     * passed list itself if it has none, then the tree is rebuilt and the totals are computed.
     */
    public void setItems(List<ChargeItemNode> items) {
        m_items = m_selectedConfig != null &&
                  !m_selectedConfig.isParent() ? items : null;

        addFooterItemNode();

        m_itemsTreeModel =
                m_items != null ? new ChildPropertyTreeModel(m_items, "children") : null;

        calcItemTotals();
    }

    public List<ChargeItemNode> getItems() {
        return m_items;
    }


    /**
     * Adds a footer only when none is present, so repeated setItems calls on the same list, as
     * addItem and removeItem make, do not stack footer rows. The footer goes at the end of the
     * list.
     */
    private void addFooterItemNode()  {
        if(m_items != null) {
           ChargeItemNode itemNode = getFooterItemNode();
           if(itemNode == null) {
                itemNode = new ChargeItemNode();
                itemNode.setItemTypeGroup(FOOTER_TYPE);
                itemNode.setWeighting(0F);
                itemNode.setCost(0F);
                itemNode.setFooter(true);
                m_items.add(itemNode);
            }
        }
    }


    /**
     * Returns the first footer-flagged top-level node, or null when there are no items or no
     * footer.
     */
    private ChargeItemNode getFooterItemNode() {
        ChargeItemNode footerNode = null;
        if(m_items != null){
            for(ChargeItemNode itemNode: m_items) {
                 if(itemNode.isFooter()) {
                     footerNode = itemNode;
                     break;
                 }
            }
        }
        return footerNode;
    }

    /**
     * Finds the group whose item type group equals the new item's item type. An item is a
     * duplicate when a child of that group has the same item id and an equal condition expression,
     * with two nulls counting as equal. m_items must be non-null.
     */
    public boolean addItem(ChargeItemNode itemNode) {
        ChargeItemNode parItemNode = null;
        for(ChargeItemNode tmpParItemnode: m_items) {
            if (tmpParItemnode.getItemTypeGroup().equals(itemNode.getItemType())) {
                parItemNode = tmpParItemnode;
                break;
            }
        }

        boolean found = false;
        if (parItemNode != null) {
            for(ChargeItemNode tmpItemNode: parItemNode.getChildren()) {
                if(itemNode.getItemId() == tmpItemNode.getItemId() &&
                   (itemNode.getConditionExpression() == null && tmpItemNode.getConditionExpression() == null ||
                    itemNode.getConditionExpression() != null && itemNode.getConditionExpression().equals(tmpItemNode.getConditionExpression()))) {
                    found = true;
                    break;
                }
            }
        }

        if(!found) {
            // A missing group is created with the group key "config", not the item's own type.
            if(parItemNode == null) {
                parItemNode = new ChargeItemNode();
                parItemNode.setItemTypeGroup("config");
                parItemNode.setItemTypeGroupDisplayName(SummaryHelper.getItemTypeDisplayName(parItemNode.getItemTypeGroup(), parItemNode.getItemTypeGroup()));

                ChargeItemNode footerItemNode = getFooterItemNode();

                // The new group is inserted before the footer so the totals row stays last; for
                // example, [group A, footer] becomes [group A, config, footer].
                if(footerItemNode != null)
                    m_items.add(m_items.size()-1, parItemNode);
                else
                    m_items.add(parItemNode);
            }
            parItemNode.getChildren().add(itemNode);
            // Reruns setItems on the same list, so the tree and totals are rebuilt and no second
            // footer is added.
            setItems(getItems());
        }

        // True when the item was added, false when it was a duplicate.
        return !found;
    }

    /**
     * In each group, removes the first child that matches by item id and condition expression, the
     * same test addItem uses. Any top-level node left with no children is dropped, and that
     * includes a footer whose child list is empty; setItems then appends a footer again if none
     * remains.
     */
    public void removeItem(ChargeItemNode itemNode) {
        Iterator<ChargeItemNode> parIt = m_items.iterator();
        while(parIt.hasNext()) {
            ChargeItemNode tmpParItemNode = parIt.next();
            Iterator<ChargeItemNode> childIt = tmpParItemNode.getChildren().iterator();
            while(childIt.hasNext()) {
                ChargeItemNode tmpItemNode = childIt.next();
                if (itemNode.getItemId() == tmpItemNode.getItemId() &&
                    (itemNode.getConditionExpression() == null && tmpItemNode.getConditionExpression() == null ||
                     itemNode.getConditionExpression() != null && itemNode.getConditionExpression().equals(tmpItemNode.getConditionExpression()))) {
                    childIt.remove();
                    break;
                }
            }
            //remove parent node if empty
            if(tmpParItemNode.getChildren().size() == 0)
                parIt.remove();
        }
        setItems(getItems());
    }

    public void setItemsTreeModel(ChildPropertyTreeModel model) {
        m_itemsTreeModel = model;
    }

    public ChildPropertyTreeModel getItemsTreeModel() {
        return m_itemsTreeModel;
    }

    public void setItemsSelectedRows(RowKeySet itemSelectedRows) {
        m_itemsSelectedRows = itemSelectedRows;
    }

    public RowKeySet getItemsSelectedRows() {
        return m_itemsSelectedRows;
    }

    public void setItemsDisclosedRows(RowKeySet itemDisclosedRows) {
        m_itemsDisclosedRows = itemDisclosedRows;
    }

    public RowKeySet getItemsDisclosedRows() {
        return m_itemsDisclosedRows;
    }

    public void setItemsActiveRow(Object itemsActiveRow) {
        m_itemsActiveRow = itemsActiveRow;
    }

    public Object getItemsActiveRow() {
        return m_itemsActiveRow;
    }

    public void setConfigItems(List<ChargeItemNode> configItems) {
        m_configItems = configItems;
    }

    public List<ChargeItemNode> getConfigItems() {
        return m_configItems;
    }

    public void setEnableAddItemButton(boolean enableAddItemButton) {
        m_enableAddItemButton = enableAddItemButton;
    }

    public boolean isEnableAddItemButton() {
        return m_enableAddItemButton;
    }

    public void setEnableRemoveItemButton(boolean enableRemoveItemButton) {
        m_enableRemoveItemButton = enableRemoveItemButton;
    }

    public boolean isEnableRemoveItemButton() {
        return m_enableRemoveItemButton;
    }

    /**
     * Each item's cost is the selected configuration's recovery rate times its weighting, and the
     * footer sums the weightings and costs. For example, a rate of 200 with weightings 0.25 and
     * 0.75 gives costs 50 and 150 and a footer of 1.0 and 200. m_selectedConfig is non-null here
     * because setItems keeps items only for a selected configuration.
     */
    public void calcItemTotals() {
        ChargeItemNode footerNode = getFooterItemNode();

        if(m_items != null && footerNode != null) {

            // A null recovery rate counts as 0, so every weighted item then costs 0.
            float recCost = m_selectedConfig.getRecoveryRate() != null ? m_selectedConfig
                    .getRecoveryRate()
                    .floatValue() : 0f;

            // The footer is reset before summing so repeated runs do not add up.
            footerNode.setWeighting(0f);
            footerNode.setCost(0f);

            for(ChargeItemNode itemNode: m_items) {
                for(ChargeItemNode childItemNode: itemNode.getChildren()) {
                    if (!childItemNode.isFooter()) {
                        // Cleared first so an item whose weighting was removed does not keep an
                        // old cost.
                        childItemNode.setCost(null);
                        if (childItemNode.getWeighting() != null)
                            childItemNode.setCost(recCost *
                                                  childItemNode.getWeighting());

                        if (childItemNode.getWeighting() != null)
                            footerNode.setWeighting(footerNode.getWeighting() +
                                                    childItemNode.getWeighting());

                        if (childItemNode.getCost() != null)
                            footerNode.setCost(footerNode.getCost() +
                                               childItemNode.getCost());
                    }
                }
            }
            // The sums are passed through SummaryHelper.round with 2 before being stored, which
            // affects the exact-1 check below.
            footerNode.setWeighting(SummaryHelper.round(footerNode.getWeighting(),
                                                        2));
            footerNode.setCost(SummaryHelper.round(footerNode.getCost(),2));
            // The configuration's rates-filled flag follows whether the footer weighting is
            // exactly 1.
            getSelectedConfig().setRatesFilled(isCumuItemWeightingValid());
        }
    }

    /**
     * False when there is no footer; otherwise it needs the footer weighting to equal 1 exactly,
     * as in the 0.25 plus 0.75 example.
     */
    public boolean isCumuItemWeightingValid() {
        ChargeItemNode footerNode = getFooterItemNode();
        return footerNode != null && footerNode.getWeighting() != null && footerNode.getWeighting() == 1f;
    }

    /**
     * Filled once from the plan's time unit map, key as value and mapped text as label; later
     * calls return the same list unchanged.
     */
    public List<SelectItem> getTimeUnits() {
        if(m_timeUnits.size() == 0) {
            for(String timeUnit: m_plan.getTimeUnits().keySet()) {
                m_timeUnits.add(new SelectItem(timeUnit, m_plan.getTimeUnits().get(timeUnit)));
            }
        }
        return m_timeUnits;
    }

    public void setWeightingModified(boolean weightingModified) {
        m_weightingModified = weightingModified;
    }

    public boolean isWeightingModified() {
        return m_weightingModified;
    }

    public void setSelectedItem(ChargeItemNode selectedItem) {
        m_selectedItem = selectedItem;
    }

    public ChargeItemNode getSelectedItem() {
        return m_selectedItem;
    }

    /**
     * Null when no item is selected.
     */
    public String getSelectedItemNotes() {
        return m_selectedItem != null ? m_selectedItem.getNotes() : null;
    }

    public void setConditionItemName(String conditionItemName) {
        m_conditionItemName = conditionItemName;
    }

    public String getConditionItemName() {
        return m_conditionItemName;
    }

    public void setConditionItemDisplayName(String conditionItemDisplayName) {
        m_conditionItemDisplayName = conditionItemDisplayName;
    }

    public String getConditionItemDisplayName() {
        return m_conditionItemDisplayName;
    }

    public void setConditionItemSpec(boolean conditionItemSpec) {
        m_conditionItemSpec = conditionItemSpec;
    }

    public boolean isConditionItemSpec() {
        return m_conditionItemSpec;
    }

    public void setTimeUnitApplicable(boolean timeUnitApplicable) {
        m_timeUnitApplicable = timeUnitApplicable;
    }

    public boolean isTimeUnitApplicable() {
        return m_timeUnitApplicable;
    }

    public void setAvailabilityStatus(Number availabilityStatus) {
        m_availabilityStatus = availabilityStatus;
    }

    public Number getAvailabilityStatus() {
        return m_availabilityStatus;
    }

    public void setConditionItemUserDefined(boolean conditionItemUserDefined) {
        m_conditionItemUserDefined = conditionItemUserDefined;
    }

    public boolean isConditionItemUserDefined() {
        return m_conditionItemUserDefined;
    }

    public void setChargeTypeVisible(boolean chargeTypeVisible) {
        m_chargeTypeVisible = chargeTypeVisible;
    }

    public boolean isChargeTypeVisible() {
        return m_chargeTypeVisible;
    }

    public boolean isChargeTypeDisabled() {
           return m_chargeTypeDisabled;
    }

    public void setChargeTypeDisabled(boolean m_chargeTypeDisabled) {
           this.m_chargeTypeDisabled = m_chargeTypeDisabled;
     }

    /**
     * Sets the disabled flag, whatever the parameter name suggests.
     */
    public void setConditionDisabled(boolean conditionVisible) {
        this.m_conditionDisabled = conditionVisible;
    }

    public boolean isConditionDisabled() {
        return m_conditionDisabled;
    }

    public void setConditionVisible(boolean m_conditionVisible) {
        this.m_conditionVisible = m_conditionVisible;
    }

    public boolean isConditionVisible() {
           return m_conditionVisible;
     }

    public void setConditionType(String conditionType) {
        m_conditionType = conditionType;
    }

    public String getConditionType() {
        return m_conditionType;
    }

    public void setDefaultConditionDisabled(boolean defaultConditionDisabled) {
        m_defaultConditionDisabled = defaultConditionDisabled;
    }

    public boolean isDefaultConditionDisabled() {
        return m_defaultConditionDisabled;
    }

    public void setUseConditionDisabled(boolean useConditionDisabled) {
        m_useConditionDisabled = useConditionDisabled;
    }

    public boolean isUseConditionDisabled() {
        return m_useConditionDisabled;
    }

    public void setInvalidUsageMode(boolean invalidUsageMode) {
        m_invalidUsageMode = invalidUsageMode;
    }

    public boolean isInvalidUsageMode() {
        return m_invalidUsageMode;
    }

    public void setSetupItemSets(List<ChargeItemSetNode> setupItemSets) {
        m_setupItemSets = setupItemSets;
    }

    public List<ChargeItemSetNode> getSetupItemSets() {
        return m_setupItemSets;
    }

    public void setSetupConditionOperators(List<SelectItem> setupConditionOperators) {
        m_setupConditionOperators = setupConditionOperators;
    }

    public List<SelectItem> getSetupConditionOperators() {
        return m_setupConditionOperators;
    }

    public void setConfigDialogSelectedType(String configDialogSelectedType) {
        m_configDialogSelectedType = configDialogSelectedType;
    }

    /**
     * The first read without a value stores and returns "Replace" as the default.
     */
    public String getConfigDialogSelectedType() {
        if(m_configDialogSelectedType == null)
            m_configDialogSelectedType = "Replace";
        return m_configDialogSelectedType;
    }

    public void setSetupItemSetsRowSelected(boolean setupItemSetsRowSelected) {
        m_setupItemSetsRowSelected = setupItemSetsRowSelected;
    }

    public boolean isSetupItemSetsRowSelected() {
        return m_setupItemSetsRowSelected;
    }

    public void setEnableConfigChange(boolean enableConfigChange) {
        m_enableConfigChange = enableConfigChange;
    }

    public boolean isEnableConfigChange() {
        return m_enableConfigChange;
    }

    public void setTempSetupConfig(List<ChargeItemSetNode> tempSetupConfig) {
        m_tempSetupConfig = tempSetupConfig;
    }

    public List<ChargeItemSetNode> getTempSetupConfig() {
        return m_tempSetupConfig;
    }

    public void setRefEntities(List<EstimateNode> refEntities) {
        m_refEntities = refEntities;
    }

    public List<EstimateNode> getRefEntities() {
        return m_refEntities;
    }

    /**
     * This mode is used for Suggest Plan + Entity Types.
     */
    public void setSuggestPlanEntityType(boolean suggestPlanEntityType) {
        m_suggestPlanEntityType = suggestPlanEntityType;
    }

    public boolean isSuggestPlanEntityType() {
        return m_suggestPlanEntityType;
    }

    public void setEnableAddRefEntButton(boolean enableAddRefEntButton) {
        m_enableAddRefEntButton = enableAddRefEntButton;
    }

    public boolean isEnableAddRefEntButton() {
        return m_enableAddRefEntButton;
    }

    public void setAddMultipleEntityType(List<String> addMultipleEntityType) {
        m_addMultipleEntityType = addMultipleEntityType;
    }

    public List<String> getAddMultipleEntityType() {
        return m_addMultipleEntityType;
    }

    public void setFooterConfigNode(ChargeItemSetNode footerConfigNode) {
        m_footerConfigNode = footerConfigNode;
    }

    /**
     * Creates a detached node on first use. addFooterConfigNode later replaces it with a node it
     * places in m_configs, and setFooterConfigNode can point it at any node.
     */
    public ChargeItemSetNode getFooterConfigNode() {
        if (m_footerConfigNode == null)
            m_footerConfigNode = new ChargeItemSetNode();
        return m_footerConfigNode;
    }

    public void setClickedRefEntitySet(ChargeItemSetNode clickedRefEntitySet) {
        this.clickedRefEntitySet = clickedRefEntitySet;
    }

    public ChargeItemSetNode getClickedRefEntitySet() {
        return clickedRefEntitySet;
    }

    public void setSelectedCbaItem(CbaItem selectedCbaItem) {
        m_selectedCbaItem = selectedCbaItem;
    }

    public CbaItem getSelectedCbaItem() {
        return m_selectedCbaItem;
    }

    /**
     * Entity types used as a filter for reference entities; this class only stores the list.
     */
    public void setFilterRefEntityType(List<String> filterRefEntityType) {
        m_filterRefEntityType = filterRefEntityType;
    }

    public List<String> getFilterRefEntityType() {
        return m_filterRefEntityType;
    }
}
