/*
 * Holds the state that the charge plan editor pages share: the loaded plan, copies of its
 * universal rates and templates taken at load time, a flat navigator tree of template nodes, and a
 * pivot tree model for the template currently shown. setPlan or setPlanInViewMode loads a plan and
 * builds a ChargeTemplateModel for one template. createTreeModel sorts the plan's templates and
 * rebuilds the navigator tree. The template navigation methods swap the template model and rebuild
 * the pivot tree with it, while the universal item methods edit the plan's rate list in place and
 * mark the plan modified. The config setup and reorder methods work on separate lists, which
 * prepareForSetupConfigs or prepareForReorderConfigs must fill first; most other members are flags
 * and dialog values read and written by the pages through getters and setters.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.model.plan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.cat.regions.ui.SummaryUiHelper;
import oracle.sysman.sdkImpl.cat.regions.ui.model.plan.ChargeTemplateModel.ChargePivotItem;
import oracle.sysman.sdkImpl.cat.regions.ui.model.plan.ChargeTemplateModel.ChargePivotItemType;
import oracle.sysman.sdkImpl.cat.regions.ui.view.TreeModelVisitor;
import oracle.sysman.sdkImpl.cat.regions.ui.view.plan.PlanEditorViewBean;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSet;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlan;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlanNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlanNode.NodeType;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlanVersion;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeTemplate;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ItemTier;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ItemTierHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.PlanView;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.TimeUnit;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.UniversalItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.UniversalRate;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.CbaItem;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.FormulaType;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;
import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * Model bean for chargeplan editor pages' shared state
 * 
 */
public class PlanEditorModelBean {
  /**
   * Mode names compared by equals in setMode, isCreateMode and isEditorMode; setMode also maps
   * each one to the node type the navigator shows.
   */
  public static final String BROWSE_MODE       = "browse";
  public static final String CREATE_MODE       = "create";
  public static final String EDIT_MODE         = "edit";
  public static final String PORTAL_MODE       = "portal";

  /**
   * Logger obtained under the view bean's class rather than this one; setInitPlanPortal is the
   * only code here that writes to it, logging any exception it catches.
   */
  private static Logger      m_log             = Logger.getLogger(PlanEditorViewBean.class);

  // The following are used to determine when to restore
  // states for various components, if needed.
  private String             m_mode            = BROWSE_MODE;
  /**
   * Stored and returned as given; no method in this class reads it to decide anything.
   */
  private String             m_restoreState;

  // Basic plan info
  private ChargePlan         m_plan;
  /**
   * Holds the result of copy() for each universal rate, taken when setPlanInViewMode loads a plan;
   * later edits to the plan's live rate list go to the plan, not to this list.
   */
  private List<UniversalRate> m_oldUniversalRates = new ArrayList<UniversalRate>();
  /**
   * Keyed by template target type and filled with copy(true) of each template at load time; if two
   * templates share a target type, the later one in the plan's list replaces the earlier.
   */
  private Map<String, ChargeTemplate>     m_oldTemplatesMap = new HashMap<String, ChargeTemplate>();
  /**
   * Set to true only by setPlanInViewMode when it is given a null plan, or directly through
   * setPlanNotFound.
   */
  private boolean            m_planNotFound;
  private boolean            m_editPlanDisabled;

  // These are used to copy plan version info
  private oracle.jbo.domain.Number m_sourcePlanVersionId;
  /**
   * setPlanPeriods fills this with one entry per plan version: the value is the version id and the
   * label is the version's start-to-end date range.
   */
  private List<SelectItem>   m_sourcePlanPeriods = new LinkedList<SelectItem>();
  private String             m_revisionStartDate;
  /**
   * Entries built from plain period strings, so each SelectItem has only a value and no separate
   * label.
   */
  private List<SelectItem>   m_planPeriods      = new LinkedList<SelectItem>();

  // These are used to hold static message strings
  private String             m_deleteTitle;
  private String             m_deleteMessage;

  // Holds plan view type
  private PlanView            m_viewType        = PlanView.Active;

  // Tree model for the navigator panel. These are use for binding to the UI component.
  private List<ChargePlanNode> m_treeNodes;
  /**
   * Built over the node list with "childNodes" as the child property; createTreeModel and
   * setPlanTreeNodes each replace it with a new model.
   */
  private ChildPropertyTreeModel m_treeModel;
  /**
   * Starts as UniversalPlan; setMode, setPlanTreeNodes and setInitPlanPortal overwrite it.
   */
  private NodeType           m_treeNodeType    = NodeType.UniversalPlan;
  private RowKeySet          m_navigatorSelectedRows;
  private RowKeySet          m_navigatorDisclosedRows;
  private RowKeySet          m_universalRateSelectedRows;
  /**
   * Starts true, so universal item delete stays disabled until a caller enables it.
   */
  private boolean            m_disableUnivItemDelete = true;

  // Account template model for the right side panel. This is a pivot model.
  private ChargeTemplateModel m_templateModel;
  /**
   * Rebuilt by createTemplateModel from the current template model's pivot rows, with "childRows"
   * as the child property; it stays null until a plan is loaded, because the constructor builds
   * only the template model.
   */
  private ChildPropertyTreeModel m_pivotTreeModel;
  private RowKeySet          m_pivotSelectedRows;
  private RowKeySet          m_pivotDisclosedRows;

  // Used for portal mode to select account templates
  private List<ChargeTemplate> m_templateList;
  /**
   * Starts true, so removing a template stays disabled until a caller enables it.
   */
  private boolean            m_removeTemplateButtonDisabled = true;
  private oracle.jbo.domain.Number m_portalPlanVersionId;
  private oracle.jbo.domain.Number m_portalTemplateId;
  
  // Used for condition setup dialog (for condition value)
  private oracle.jbo.domain.Number m_conditionItemId;
  private String             m_conditionItemName;
  private String             m_conditionItemDisplayName;
  private String             m_conditionItemUnit;
  private boolean            m_conditionItemSpec;
  private boolean            m_timeUnitApplicable;
  private oracle.jbo.domain.Number m_availabilityStatus;
  private boolean            m_conditionItemDisabled;
  private boolean            m_conditionItemUserDefined;
  private boolean            m_stringOpVisible;
  private boolean            m_conditionDisabled;
  private boolean            m_conditionVisible;
  private String             m_conditionType;
  private boolean            m_defaultConditionDisabled;
  private boolean            m_useConditionDisabled;
  private boolean            m_chargeTypeVisible;
  private boolean            m_chargeTypeDisabled;
  private oracle.jbo.domain.Number m_conditionValue;
  private String             m_lastConditionValueLov;
  private String             m_conditionValueLov;
  private boolean            m_editItemDisabled;
  private boolean            m_addItemDisabled;
  private boolean            m_removeItemDisabled;
  private boolean            m_setupConfigDisabled;
  /**
   * Filled by getTimeUnits only while empty, so once filled it keeps the first plan's time units
   * even after another plan is loaded.
   */
  private List<SelectItem>   m_timeUnits       = new LinkedList<SelectItem>();
  /**
   * Working copies of the current template's conditional item sets, edited by the config setup
   * dialog methods; prepareForSetupConfigs resets it.
   */
  private List<ChargeItemSet>  m_setupItemSets        = new LinkedList<ChargeItemSet>();
  private List<SelectItem>   m_setupConditionOperators = new LinkedList<SelectItem>();
  /**
   * Collects every item set passed to removeSetupItemSet since the last prepareForSetupConfigs.
   */
  private List<ChargeItemSet>  m_setupItemSetsRemoved = new LinkedList<ChargeItemSet>();
  /**
   * Position at which editSetupItemSet inserts its item set.
   */
  private int                m_setupItemSetIndex;
  private boolean            m_setupItemSetsRowSelected;
  
  //property to enable/disable move up button on Configuration setup dialog
  private boolean            m_setupConfMoveUpEnabled      = false;
  
  /**
   * Flag bound to the move up button of the configuration setup dialog; nothing in this class
   * changes it apart from this setter.
   */
  public void setSetupConfMoveUpEnabled(boolean setupConfMoveUpEnabled) {
    m_setupConfMoveUpEnabled = setupConfMoveUpEnabled;
}

public boolean isSetupConfMoveUpEnabled() {
    return m_setupConfMoveUpEnabled;
}

/**
 * Flag for the matching move down button; the field it sets is declared further down and also
 * starts false.
 */
public void setSetupConfMoveDownEnabled(boolean setupConfMoveDownEnabled) {
    m_setupConfMoveDownEnabled = setupConfMoveDownEnabled;
}

public boolean isSetupConfMoveDownEnabled() {
    return m_setupConfMoveDownEnabled;
}

  //property to enable/disable move down button on Configuration setup dialog
  private boolean            m_setupConfMoveDownEnabled    = false;
  
  // Used for config ordering dialog
  private List<SelectItem>   m_originalConfigs        = new LinkedList<SelectItem>();
  /**
   * Config ids in display order; prepareForReorderConfigs seeds it from the template's current
   * order and reorderConfigs hands it to the template model.
   */
  private List<oracle.jbo.domain.Number> m_reorderedConfigs      = new LinkedList<oracle.jbo.domain.Number>();
  
  // Used in several places: conditions, rating, specifications, etc.
  private String             m_specAckText;
  private CbaItem            m_clickedItemDef;
  /**
   * Holds whichever item id a caller last stored; no method here reads it.
   */
  private oracle.jbo.domain.Number m_clickedItemId; // temporary field for program logic purpose    

  // Used in export plan page
  private String             m_importPlanStartDate;
  private boolean            m_exportPlanDisabled;
  
  // Used in import plan page
  private String             m_impPlanName;
  /**
   * Import file content kept as one string, stored and returned without change.
   */
  private String             fileContent;
  private List<String>       includeChargePlans = new ArrayList<String>();
  private String             includedPlansStr;
  /**
   * Starts null, so pages can tell that no multiple-plan message has been set yet.
   */
  private String             multiplePlansMsg=null;
  private String             m_importMode=null;
 
  // Used for creating a new universal rate item
  private UniversalRate      m_newUniversalRate = new UniversalRate();
    // Used for updating an existing universal rate
  private UniversalRate      m_selectedUniversalRate = null;
  
  private String             m_thresholdValue;
  /**
   * Boxed Boolean fields here start false or true, not null, so pages can unbox them before any
   * setter has run.
   */
  private Boolean            m_thresholdApplicable = false;
  private Boolean            m_formulaTypeSelectionApplicable = true;
  private List<SelectItem>   m_applicableFormulas = new ArrayList<SelectItem>();
  private String             m_extItemFormulaType;     // selected universal item formula type from the list
  private String             m_selectedEntityType;
  /**
   * Peak rate type starts at 0; callers pass their own value to addUniversalItem.
   */
  private Integer            m_peakRateType = 0;
  private Boolean            m_peakRateTypeApplicable = false;
  
  /**
   * Tiers being edited; addUniversalItem takes its own tier list as a parameter and does not read
   * this field.
   */
  private List<ItemTier>     m_tiers = new ArrayList<ItemTier>();
  private RowKeySet          m_itemTierSelectedRows;
  private RowKeySet          m_univItemTierSelectedRows;

 

  // Used for updating an existing universal rate item
  private boolean            m_addItem = true; // false means editItem.
  private CbaItem            m_selectedCbaItem = null;

  /**
   * Starts with an empty plan and an empty template model, so getPlan, getCurrentTemplate and
   * getPivotRows return objects before any plan is loaded; the navigator and pivot tree models
   * stay null until setPlan or setPlanTreeNodes runs.
   */
  public PlanEditorModelBean() {
    m_plan = new ChargePlan();
    m_templateModel = new ChargeTemplateModel(new ChargeTemplate(), new ArrayList<UniversalRate>());
  }

  /**
   * Browse mode shows universal plan versions, portal mode shows templates, and any other value,
   * create and edit included, shows plan versions. A null mode throws NullPointerException, since
   * equals is called on the argument.
   */
  public void setMode(String mode) {
    m_mode = mode;
    if (mode.equals(BROWSE_MODE)) {
      setTreeNodeType(NodeType.UniversalPlanVersion);
    } else if (mode.equals(PORTAL_MODE)) {
      setTreeNodeType(NodeType.Template);
    } else {
      setTreeNodeType(NodeType.PlanVersion);
    }
  }

  public String getMode() {
    return m_mode;
  }

  public void setRestoreState(String restoreState) {
    m_restoreState = restoreState;
  }

  public String getRestoreState() {
    return m_restoreState;
  }

  /**
   * Takes its answer from the plan, which is never null after the constructor or setPlanInViewMode
   * has run.
   */
  public boolean isUniversalPlan() {
    return m_plan.isUniversal();
  }

  // -----------------------------
  // Plan Model
  // -----------------------------

  public boolean isCreateMode() {
    // True only for "create"; isEditorMode also accepts "edit".
    return m_mode.equals(CREATE_MODE);
  }

  /**
   * Browse and portal modes return false here, which is why selectPivotRow selects no row in those
   * modes.
   */
  public boolean isEditorMode() {
    return m_mode.equals(CREATE_MODE)
        || m_mode.equals(EDIT_MODE);
  }

  /**
   * Loads the plan, then builds the navigator tree; calling setPlanInViewMode alone leaves the
   * previous navigator tree model in place.
   */
  public void setPlan(ChargePlan plan) {
    setPlanInViewMode(plan);
    createTreeModel();
  }

  /**
   * Resets the not-found flag before loading, so a successful load clears an earlier not-found
   * state.
   */
  public void setPlanInViewMode(ChargePlan plan) {
    m_planNotFound = false;
    m_plan = plan;

    // Fall back to an empty plan if none was loaded.
    if (m_plan == null) {
      m_plan = new ChargePlan();
      m_planNotFound = true;
    }

    // Both snapshots are rebuilt from scratch, so nothing from an earlier plan stays in them.
    m_oldUniversalRates = new ArrayList<UniversalRate>();
    for (UniversalRate univRate : m_plan.getUniversalRates()) {
      m_oldUniversalRates.add(univRate.copy());
    }

    m_oldTemplatesMap = new HashMap<String, ChargeTemplate>();
    for (ChargeTemplate template : m_plan.getTemplates()) {
      m_oldTemplatesMap.put(template.getTargetType(), template.copy(true));
    }

    // Shows the first template in the plan's current list order, or an empty template when the
    // plan has none. Under setPlan the templates are sorted only afterwards in createTreeModel, so
    // the template shown first can differ from the first node in the navigator.
    createTemplateModel(m_plan.getTemplates().size() > 0 ? m_plan.getTemplates().get(0)
        : new ChargeTemplate());
  }

  /**
   * Switches to a plan-level navigator built from the given nodes: the plan and template model are
   * reset to empty ones and the node type to UniversalPlan. The pivot tree model and row key sets
   * are not rebuilt here.
   */
  public void setPlanTreeNodes(List<ChargePlanNode> treeNodes) {
    m_treeNodes = treeNodes;
    m_plan = new ChargePlan();
    m_templateModel = new ChargeTemplateModel(new ChargeTemplate(), new ArrayList<UniversalRate>());
    setTreeNodeType(NodeType.UniversalPlan);

    // Used for UI binding
    m_treeModel = new ChildPropertyTreeModel(m_treeNodes, "childNodes");
  }

  /**
   * The template model is given the plan's own universal rate list, not a copy, so rate edits
   * through the plan show up in the pivot. m_templateModel must be assigned first because
   * getPivotRows reads it.
   */
  private void createTemplateModel(ChargeTemplate ct) {
    m_templateModel = new ChargeTemplateModel(ct, m_plan.getUniversalRates());
    m_pivotTreeModel = new ChildPropertyTreeModel(getPivotRows(), "childRows");
  }

  /**
   * Sorts the plan's template list in place, so the plan's order changes too and index-based calls
   * such as gotoTemplate(int) afterwards follow navigator order. The navigator row key sets are
   * not cleared, so keys from the previous tree model are kept.
   */
  public void createTreeModel() {
    /* Use the custom comparator for sorting template name */
    Collections.sort(m_plan.getTemplates(), new Comparator<ChargeTemplate>() {
      public int compare(ChargeTemplate t1, ChargeTemplate t2) {
        /* If 1 is null, it should be lesser than 2 */
        if (t1.getTemplateUiDisplayName() == null) {
          return -1;
        }
        /* If 2 is null, it should be lesser than 1 */
        if (t2.getTemplateUiDisplayName() == null) {
          return 1;
        }
        // Case is ignored, so "alpha" and "Alpha" compare equal and their relative order is left
        // as Collections.sort finds it, since that sort is stable.
        return t1.getTemplateUiDisplayName().compareToIgnoreCase(t2.getTemplateUiDisplayName());
      }
    });

    m_treeNodes = new ArrayList<ChargePlanNode>();
    ChargePlanNode childNode;
    for (ChargeTemplate template : m_plan.getTemplates()) {
      // One flat node per template: no child nodes are added, so the tree has a single level.
      childNode = new ChargePlanNode();
      childNode.setId(template.getTemplateId());
      childNode.setDisplayName(template.getTemplateUiDisplayName());

      // We are only concerned about account templates, and not universal
      childNode.setType(NodeType.Template);

      // Set the modified flag
      childNode.setModified(template.isModified());

      m_treeNodes.add(childNode);
    }

    // Create new tree model
    m_treeModel = new ChildPropertyTreeModel(m_treeNodes, "childNodes");
  }

  public void setTreeNodeType(NodeType treeNodeType) {
    m_treeNodeType = treeNodeType;
  }

  public NodeType getTreeNodeType() {
    return m_treeNodeType;
  }

  public void setNavigatorSelectedRows(RowKeySet navigatorSelectedRows) {
    m_navigatorSelectedRows = navigatorSelectedRows;
  }

  public RowKeySet getNavigatorSelectedRows() {
    return m_navigatorSelectedRows;
  }

  public void setNavigatorDisclosedRows(RowKeySet navigatorDisclosedRows) {
    m_navigatorDisclosedRows = navigatorDisclosedRows;
  }

  public RowKeySet getNavigatorDisclosedRows() {
    return m_navigatorDisclosedRows;
  }

  public void setUniversalRateSelectedRows(RowKeySet universalRateSelectedRows) {
    m_universalRateSelectedRows = universalRateSelectedRows;
  }

  public RowKeySet getUniversalRateSelectedRows() {
    return m_universalRateSelectedRows;
  }

  public ChargePlan getPlan() {
    return m_plan;
  }

  public void setPlanNotFound(boolean planNotFound) {
    m_planNotFound = planNotFound;
  }

  public boolean isPlanNotFound() {
    return m_planNotFound;
  }

  public void setEditPlanDisabled(boolean editPlanDisabled) {
    m_editPlanDisabled = editPlanDisabled;
  }

  public boolean isEditPlanDisabled() {
    return m_editPlanDisabled;
  }

  public void setSourcePlanVersionId(oracle.jbo.domain.Number sourcePlanVersionId) {
    m_sourcePlanVersionId = sourcePlanVersionId;
  }

  public oracle.jbo.domain.Number getSourcePlanVersionId() {
    return m_sourcePlanVersionId;
  }

  public void setSourcePlanPeriods(List<SelectItem> sourcePlanPeriods) {
    m_sourcePlanPeriods = sourcePlanPeriods;
  }

  public List<SelectItem> getSourcePlanPeriods() {
    return m_sourcePlanPeriods;
  }

  public void setRevisionStartDate(String revisionStartDate) {
    m_revisionStartDate = revisionStartDate;
  }

  public String getRevisionStartDate() {
    return m_revisionStartDate;
  }

  /**
   * The planPeriods argument feeds only m_planPeriods; the source list is rebuilt from the plan's
   * versions. Both lists are cleared first, so repeated calls don't pile up entries, and the
   * period order follows the iteration order of the Set passed in.
   */
  public void setPlanPeriods(Set<String> planPeriods) {
    m_sourcePlanPeriods.clear();
    for (ChargePlanVersion planVersion : m_plan.getPlanVersions()) {
      m_sourcePlanPeriods.add(new SelectItem(planVersion.getPlanVersionId(),
          SummaryUiHelper.getDateRange(planVersion.getStartDate(), planVersion.getEndDate())));
    }

    m_planPeriods.clear();
    for (String period : planPeriods) {
      m_planPeriods.add(new SelectItem(period));
    }
  }

  public List<SelectItem> getPlanPeriods() {
    return m_planPeriods;
  }

  public void setViewType(PlanView viewType) {
    m_viewType = viewType;
  }

  public PlanView getViewType() {
    return m_viewType;
  }

  public void setDeleteTitle(String deleteTitle) {
    m_deleteTitle = deleteTitle;
  }

  public String getDeleteTitle() {
    return m_deleteTitle;
  }

  public void setDeleteMessage(String deleteMessage) {
    m_deleteMessage = deleteMessage;
  }

  public String getDeleteMessage() {
    return m_deleteMessage;
  }

  public TreeModel getTreeModel() {
    return m_treeModel;
  }

  public void setDisableUnivItemDelete(boolean disableUnivItemDelete) {
    m_disableUnivItemDelete = disableUnivItemDelete;
  }

  public boolean isDisableUnivItemDelete() {
    return m_disableUnivItemDelete;
  }

  // -----------------------------
  // Template Model
  // -----------------------------

  public ChargeTemplateModel getTemplateModel() {
    return m_templateModel;
  }

  /**
   * Adds a conditional rate for item id 1 and returns its new item index, or -1 when a rate with
   * the same condition (both null counts as equal) and the same peak rate type already exists. The
   * first unconditioned rate for that id is copied as the base; if none exists, a fresh rate is
   * built. Example: existing indices 1 and 2 and a new condition give index 3, which is returned;
   * with no such rates the first gets index 1.
   */
  public int addCPUUniversalItem(String condition, int peakRateType) {
    int returnIndex = -1;
    UniversalRate cpuItem = null;
    Integer maxCpuIndex = 0;
    boolean duplicate = false;

    for (UniversalRate univRate : m_plan.getUniversalRates()) {
      if (univRate.getItemId() != 1) {
        continue;
      }

      // Set the base CPU item
      if (cpuItem == null && univRate.getConditionExpression() == null) {
        // Only the first unconditioned match is copied, so later unconditioned rates never serve
        // as the base.
        cpuItem = univRate.copy();
      }

      if (univRate.getItemIndex() > maxCpuIndex) {
        maxCpuIndex = univRate.getItemIndex();
      }
      
      // The duplicate test compares the condition expression string and the peak rate type only;
      // the charge expression and time unit play no part.
      if ((condition != null && univRate.getConditionExpression() != null &&
          univRate.getConditionExpression().equals(condition) &&
          peakRateType == univRate.getPeakRateType()) || 
          (condition == null && univRate.getConditionExpression() == null
          && peakRateType == univRate.getPeakRateType())) {
        duplicate = true;
        break;
      }
    }

    if (duplicate) {
      returnIndex = -1;
    } else {
      if (cpuItem == null) {
        cpuItem = new UniversalRate();
        cpuItem.setItemId(UniversalItem.cpu.getItemId());
        cpuItem.setItemName(UniversalItem.cpu.getCode());
      }
   
      cpuItem.setConditionExpression(condition);
      cpuItem.setChargeExpression("0.0");
      // Formatted from whatever getRate() returns at this point, which for a copied base comes
      // from the base rate, not from the "0.0" charge expression just set.
      cpuItem.setFormattedRate(SummaryHelper.formatRate(new Double(cpuItem.getRate()), false));
      cpuItem.setItemIndex(++maxCpuIndex);
      cpuItem.setTimeUnit(TimeUnit.Hourly.getCode());
      cpuItem.setItemUnit("CPU");
      cpuItem.setModifiedBy(null);
      cpuItem.setDisplayCondition(CbaUiModelUtil.getUniversalItemDisplayCnndition(cpuItem));
      cpuItem.setPeakRateType(peakRateType);
      cpuItem.setItemNlsName(SummaryHelper.getUniveralItemDisplayName(UniversalItem.getByCode(cpuItem.getItemName()).getNlsId()));
      cpuItem.setPeakedDisplayName(CbaUiModelUtil.getPeakedUniversalItemName(cpuItem));
      m_plan.getUniversalRates().add(cpuItem);
      // The list is re-sorted after the append, so the new rate's position in the list follows the
      // sort order.
      m_plan.sortUniversalRates();
      m_plan.setModified(true);

      returnIndex = maxCpuIndex;
    }

    return returnIndex;
  }
  
  /**
   * Returns -1 when the item already has a Standard rate and Standard is requested; otherwise it
   * rewrites this item's rates and returns an index, and a CPU item code goes to
   * addCPUUniversalItem. For Standard, rates of other formula types are removed and one rate with
   * index 1 is added, returning 1. For Overage, existing rates whose range matches a new tier are
   * kept and renumbered, the rest removed, and missing tiers created.
   */
  public int addUniversalItem(String itemName, String condition,String formulaType, List<ItemTier> tiers, int peakRateType) {
    int returnIndex = -1;
    UniversalRate newRate1 = null;
    UniversalRate newRate2 = null;
    Integer maxIndex = -1;
    boolean duplicate = false, deleting = false;
    boolean[] existings;
    List<Float> newThresholdValues, existingThreshValues = new ArrayList<Float>();
    List<String> rangeExpressions;
    List<UniversalRate> removingList = new ArrayList<UniversalRate>();
    
    if (UniversalItem.cpu.getCode().equals(itemName)) {
      return addCPUUniversalItem(condition, peakRateType);
    }
    
    UniversalItem universalItem = UniversalItem.getByCode(itemName);

    // maxIndex starts at -1, so an item with no rates yet still ends up with an index of 0 after
    // the increment below.
    for (UniversalRate univRate : m_plan.getUniversalRates()) {
      if (univRate.getItemId() == universalItem.getItemId()) {
        // Look for next available index
        if (univRate.getItemIndex() > maxIndex) {
          maxIndex = univRate.getItemIndex();
        }
        // Determine if item already exists
        if (FormulaType.Standard.getCode().equals(formulaType) &&
            FormulaType.Standard.getCode().equals(univRate.getFormulaType())) {
          duplicate = true;
          break;
        } else if (FormulaType.Overage.getCode().equals(formulaType) &&
                   FormulaType.Overage.getCode().equals(univRate.getFormulaType())) {
          ItemTierHelper.parseThreshValues(univRate.getRangeExpression(), existingThreshValues);
        } else {
          // Rates whose formula type differs from the requested one, or any rate when the
          // requested type is neither Standard nor Overage, are queued here; only the Standard and
          // Overage branches remove them.
          removingList.add(univRate);
        }
      }
    }

    if (duplicate) {
      returnIndex = -1;
    } else {
      m_plan.setModified(true);
      newRate1 = new UniversalRate();
      newRate1.setItemId(universalItem.getItemId());
      newRate1.setItemName(universalItem.getCode());
      newRate1.setItemNlsName(SummaryHelper.getUniveralItemDisplayName(UniversalItem.getByCode(universalItem.getCode()).getNlsId()));
      newRate1.setChargeExpression("0.0");      
      newRate1.setFormattedRate(SummaryHelper.formatRate(new Double(newRate1.getRate()), false));
      // The post-increment leaves maxIndex one above the highest existing index; that value is
      // returned when the Overage branch creates no new tier, or when the formula type is neither
      // Standard nor Overage, in which case the plan is marked modified but no rate is added.
      newRate1.setItemIndex(maxIndex++);
      newRate1.setTimeUnit(TimeUnit.Hourly.getCode());
      newRate1.setItemUnit("GB");
      newRate1.setModifiedBy(null);
      newRate1.setFormulaType(formulaType);
      newRate1.setPeakedDisplayName(CbaUiModelUtil.getPeakedUniversalItemName(newRate1));

      if (FormulaType.Standard.getCode().equals(formulaType)) {
        // Need to remove existing items to be scrapped
        for (UniversalRate univRate : removingList) {
          removeUniversalItem(univRate);
        }
        // Standard always uses index 1, whatever indices the removed rates had.
        newRate1.setItemIndex(maxIndex = 1);
        m_plan.getUniversalRates().add(newRate1);
      } else if (FormulaType.Overage.getCode().equals(formulaType)) {
        // Beware, the order of threshold values and rate tiers are of concerns here.
        newThresholdValues = ItemTierHelper.getThresholds(tiers);
        // One range expression per threshold, in tier order; index i in rangeExpressions maps to
        // tier and item index i + 1, which is why the order of tiers matters.
        rangeExpressions = ItemTierHelper.generateRangeExpression(newThresholdValues);
        existings = new boolean[rangeExpressions.size()];

        for (UniversalRate univRate : m_plan.getUniversalRates()) {
          if (univRate.getItemId() == universalItem.getItemId()) {
            deleting = true;
            for (int i = 0; i < rangeExpressions.size(); ++i) {
              if (univRate.getRangeExpression() != null &&
                  rangeExpressions.get(i).equals(univRate.getRangeExpression().trim())) {
                existings[i] = true;
                deleting = false;
                // A kept rate is renumbered to its tier's position, so for example a rate that
                // matched the second new range becomes item and tier index 2.
                univRate.setItemIndex(i + 1);
                univRate.setTierIndex(i + 1);
                univRate.setPeakedDisplayName(CbaUiModelUtil.getPeakedUniversalItemName(univRate));
                break;
              }
            }
            // A rate of this item that matches no new range is queued for removal, including rates
            // with no range expression at all.
            if (deleting) {
              removingList.add(univRate);
            }
          }
        }

        for (UniversalRate univRate : removingList) {
          removeUniversalItem(univRate);
        }

        for (int i = 0; i < rangeExpressions.size(); ++i) {
          if (!existings[i]) {
            // Each new tier starts as a copy of newRate1, so it carries the "0.0" charge
            // expression, Hourly unit and GB unit unless a removed rate supplies a charge below.
            newRate2 = newRate1.copy();
            newRate2.setItemIndex(maxIndex = i + 1);
            newRate2.setTierIndex(i + 1);
            newRate2.setPeakedDisplayName(CbaUiModelUtil.getPeakedUniversalItemName(newRate2));
            newRate2.setRangeExpression(rangeExpressions.get(i));
            newRate2.setDisplayCondition(CbaUiModelUtil.getUniversalItemDisplayCnndition(newRate2));
            
            // A removed rate with the same item and tier index passes its charge expression on, so
            // changing a tier's threshold keeps its price. Example: if tier 2's range changes, the
            // old tier 2 rate is removed and the new tier 2 gets its charge expression.
            for (UniversalRate univRate : removingList) {
              if (univRate.getItemId() == newRate2.getItemId() &&
                  univRate.getTierIndex() == newRate2.getTierIndex()) {
                newRate2.setChargeExpression(univRate.getChargeExpression());
              }
            }

            m_plan.getUniversalRates().add(newRate2);
          }
        }
        
        m_plan.sortUniversalRates();
      }

      // For Overage, maxIndex ends at the index of the last tier created; for example, creating
      // tiers 2 and 3 returns 3.
      returnIndex = maxIndex;
    }

    return returnIndex;
  }

  /**
   * Uses List.remove(Object), so the match follows UniversalRate's equals; the plan is marked
   * modified even when nothing matched.
   */
  public void removeUniversalItem(UniversalRate univRate) {
    m_plan.getUniversalRates().remove(univRate);
    m_plan.setModified(true);
  }

  /**
   * Returns at once when the requested template is already shown, so the pivot tree and its row
   * keys are not rebuilt; an id that no template has leaves the current template model unchanged.
   */
  public void gotoTemplate(oracle.jbo.domain.Number templateId) {
    // Are we already onto this template
    if (m_templateModel != null &&
        m_templateModel.getTemplate() != null &&
        m_templateModel.getTemplate().getTemplateId() != null &&
        m_templateModel.getTemplate().getTemplateId().equals(templateId)) {
      return; // already displaying current template
    }

    for (ChargeTemplate ct : m_plan.getTemplates()) {
      if (ct.getTemplateId().equals(templateId)) {
        createTemplateModel(ct);
        break;
      }
    }
  }

  /**
   * The index refers to the plan's current template order, which createTreeModel sorts; an
   * out-of-range index throws IndexOutOfBoundsException from List.get.
   */
  public void gotoTemplate(int index) {
    createTemplateModel(m_plan.getTemplates().get(index));
  }

  /**
   * Returns false and leaves the model alone when the current template is the first one or is not
   * in the plan.
   */
  public boolean previousTemplate() {
    int currIdx = getCurrentTemplateIndex();
    if (currIdx != -1 && currIdx != 0) {
      createTemplateModel(m_plan.getTemplates().get(currIdx - 1));
      
      return true;
    } else {
      return false;
    }
  }

  /**
   * Returns false at the last template or when the current template is not in the plan, for
   * example the empty placeholder.
   */
  public boolean nextTemplate() {
    int currIdx = getCurrentTemplateIndex();
    if (currIdx != -1 && currIdx + 1 < m_plan.getTemplates().size()) {
      createTemplateModel(m_plan.getTemplates().get(currIdx + 1));
      
      return true;
    } else {
      return false;
    }
  }

  public ChargeTemplate getCurrentTemplate() {
    return m_templateModel.getTemplate();
  }

  /**
   * Matches by template id and returns -1 when no plan template has the current id, which is the
   * case for the empty placeholder template.
   */
  public int getCurrentTemplateIndex() {
    oracle.jbo.domain.Number templateId = getCurrentTemplate().getTemplateId();

    int currIdx = -1;
    for (int i = 0; i < m_plan.getTemplates().size(); i++) {
      ChargeTemplate ct = m_plan.getTemplates().get(i);
      if (ct.getTemplateId().equals(templateId)) {
        currIdx = i;
        break;
      }
    }
    
    return currIdx;
  }

  public String getColumnGroupHeader() {
    return m_templateModel.getColumnGroupHeader();
  }

  public List<String> getColumnHeaders() {
    return m_templateModel.getColumnHeaders();
  } 

  /**
   * Delegates to the current template model, so after any template switch this returns the new
   * template's rows.
   */
  public List<PivotRow> getPivotRows() {
    return m_templateModel.getPivotRows();
  }

  public void setPivotSelectedRows(RowKeySet pivotSelectedRows) {
    m_pivotSelectedRows = pivotSelectedRows;
  }

  public RowKeySet getPivotSelectedRows() {
    return m_pivotSelectedRows;
  }

  public void setPivotDisclosedRows(RowKeySet pivotDisclosedRows) {
    m_pivotDisclosedRows = pivotDisclosedRows;
  }

  public RowKeySet getPivotDisclosedRows() {
    return m_pivotDisclosedRows;
  }

  public TreeModel getPivotTreeModel() {
    return m_pivotTreeModel;
  }
  
  /**
   * Counts only the top-level pivot rows, not their children.
   */
  public int getRowCount() {
    return getPivotRows().size();
  }

  public int getColumnCount() {
    return getColumnHeaders().size();
  }

  /**
   * Filters the caller's list in place through Iterator.remove, so the list passed in must support
   * removal and loses the templates the plan already has, matched by id; the filtered list is then
   * kept by reference.
   */
  public void setTemplateList(List<ChargeTemplate> list) {
    // Filter out ones we already have
    Iterator<ChargeTemplate> it = list.iterator();
    while (it.hasNext()) {
      ChargeTemplate ct = it.next();
      Iterator<ChargeTemplate> existingIt = m_plan.getTemplates().iterator();
      while (existingIt.hasNext()) {
        ChargeTemplate existingCt = existingIt.next();
        if (ct.getTemplateId().equals(existingCt.getTemplateId())) {
          it.remove();
          break;
        }
      }
    }

    m_templateList = list;
  }

  public List<ChargeTemplate> getTemplateList() {
    return m_templateList;
  }

  /**
   * Rebuilds and re-sorts the navigator, but leaves the displayed template unchanged.
   */
  public void addTemplate(ChargeTemplate template) {
    template.setModified(true);
    m_plan.addTemplate(template);
    createTreeModel();
  }

  /**
   * Removes only the first template with a matching id, then shows the first remaining template,
   * or an empty one when none are left, before rebuilding the navigator; the plan is marked
   * modified even when no id matched.
   */
  public void removeTemplate(ChargeTemplate template) {
    Iterator<ChargeTemplate> it = m_plan.getTemplates().iterator();
    while (it.hasNext()) {
      ChargeTemplate ct = it.next();
      if (ct.getTemplateId().equals(template.getTemplateId())) {
        it.remove();
        break;
      }
    }
    m_plan.setModified(true);
    createTemplateModel(m_plan.getTemplates().size() > 0 ? m_plan.getTemplates().get(0)
        : new ChargeTemplate());
    createTreeModel();
  }

  public void setRemoveTemplateButtonDisabled(boolean removeTemplateButtonDisabled) {
    m_removeTemplateButtonDisabled = removeTemplateButtonDisabled;
  }

  public boolean isRemoveTemplateButtonDisabled() {
    return m_removeTemplateButtonDisabled;
  }

  public void setPortalPlanVersionId(oracle.jbo.domain.Number portalPlanVersionId) {
    m_portalPlanVersionId = portalPlanVersionId;
  }

  public oracle.jbo.domain.Number getPortalPlanVersionId() {
    return m_portalPlanVersionId;
  }

  public void setPortalTemplateId(oracle.jbo.domain.Number portalTemplateId) {
    m_portalTemplateId = portalTemplateId;
  }

  public oracle.jbo.domain.Number getPortalTemplateId() {
    return m_portalTemplateId;
  }
  
  // -----------------------------
  // Condition Model
  // -----------------------------

  public void setConditionItemId(oracle.jbo.domain.Number conditionItemId) {
    m_conditionItemId = conditionItemId;
  }

  public oracle.jbo.domain.Number getConditionItemId() {
    return m_conditionItemId;
  }

  public void setConditionItemName(String conditionItemName) {
    m_conditionItemName = conditionItemName;
  }

  public String getConditionItemName() {
    return m_conditionItemName;
  }
  
  public void setStringOpVisible(boolean stringOpVisible) {
    m_stringOpVisible = stringOpVisible;
  }

  public boolean isStringOpVisible() {
    return m_stringOpVisible;
  }

  /**
   * The parameter name says visible, but the value sets the disabled flag.
   */
  public void setConditionDisabled(boolean conditionVisible) {
    m_conditionDisabled = conditionVisible;
  }

  public boolean isConditionDisabled() {
    return m_conditionDisabled;
  }

  public void setConditionVisible(boolean conditionVisible) {
    m_conditionVisible = conditionVisible;
  }

  public boolean isConditionVisible() {
    return m_conditionVisible;
  }

  public void setChargeTypeVisible(boolean chargeTypeVisible) {
    m_chargeTypeVisible = chargeTypeVisible;
  }

  public boolean isChargeTypeVisible() {
    return m_chargeTypeVisible;
  }

  public void setChargeTypeDisabled(boolean chargeTypeDisabled) {
    m_chargeTypeDisabled = chargeTypeDisabled;
  }

  public boolean isChargeTypeDisabled() {
    return m_chargeTypeDisabled;
  }

  public void setConditionItemUnit(String conditionItemUnit) {
    m_conditionItemUnit = conditionItemUnit;
  }

  public String getConditionItemUnit() {
    return m_conditionItemUnit;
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

  public void setAvailabilityStatus(oracle.jbo.domain.Number availabilityStatus) {
    m_availabilityStatus = availabilityStatus;
  }

  public oracle.jbo.domain.Number getAvailabilityStatus() {
    return m_availabilityStatus;
  }

  public void setConditionItemDisabled(boolean conditionItemDisabled) {
    m_conditionItemDisabled = conditionItemDisabled;
  }

  public boolean isConditionItemDisabled() {
    return m_conditionItemDisabled;
  }

  public void setConditionItemUserDefined(boolean conditionItemUserDefined) {
    m_conditionItemUserDefined = conditionItemUserDefined;
  }

  public boolean isConditionItemUserDefined() {
    return m_conditionItemUserDefined;
  }

  public void setConditionValue(oracle.jbo.domain.Number conditionValue) {
    m_conditionValue = conditionValue;
  }

  public oracle.jbo.domain.Number getConditionValue() {
    return m_conditionValue;
  }

  /**
   * Kept next to m_conditionValueLov so callers can hold the previous LOV value apart from the
   * current one; this class only stores both.
   */
  public void setLastConditionValueLov(String lastConditionValue) {
    m_lastConditionValueLov = lastConditionValue;
  }

  public String getLastConditionValueLov() {
    return m_lastConditionValueLov;
  }

  public void setConditionValueLov(String conditionValueLov) {
    m_conditionValueLov = conditionValueLov;
  }

  public String getConditionValueLov() {
    return m_conditionValueLov;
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

  public void setEditItemDisabled(boolean editItemDisabled) {
    m_editItemDisabled = editItemDisabled;
  }

  public boolean isEditItemDisabled() {
    return m_editItemDisabled;
  }

  public void setAddItemDisabled(boolean addItemDisabled) {
    m_addItemDisabled = addItemDisabled;
  }

  public boolean isAddItemDisabled() {
    return m_addItemDisabled;
  }

  public void setRemoveItemDisabled(boolean removeItemDisabled) {
    m_removeItemDisabled = removeItemDisabled;
  }

  public boolean isRemoveItemDisabled() {
    return m_removeItemDisabled;
  }

  /**
   * Builds the list on first call from the plan's time-unit map, using each key as the value and
   * its mapped text as the label; the order follows the map's key iteration.
   */
  public List<SelectItem> getTimeUnits() {
    if (m_timeUnits.size() == 0) {
      for (String timeUnit : m_plan.getTimeUnits().keySet()) {
        m_timeUnits.add(new SelectItem(timeUnit, m_plan.getTimeUnits().get(timeUnit)));
      }
    }

    return m_timeUnits;
  }

  // -----------------------------
  // Config Reorderer
  // -----------------------------

  public void prepareForReorderConfigs() {
    m_originalConfigs.clear();
    m_reorderedConfigs.clear();

    m_originalConfigs.addAll(m_templateModel.getConfigNames());
    for (SelectItem selItem : m_originalConfigs) {
      m_reorderedConfigs.add((oracle.jbo.domain.Number) selItem.getValue());
    }
  }

  /**
   * Hands the current id list to the template model, so it needs prepareForReorderConfigs to have
   * run first, with the list changed as needed through setReorderedConfigs.
   */
  public void reorderConfigs() {
    m_templateModel.reorderItemSets(m_reorderedConfigs);
  }

  public void setOriginalConfigs(List<SelectItem> originalConfigs) {
    m_originalConfigs = originalConfigs;
  }

  public List<SelectItem> getOriginalConfigs() {
    return m_originalConfigs;
  }

  public void setReorderedConfigs(List<oracle.jbo.domain.Number> reorderedConfigs) {
    m_reorderedConfigs = reorderedConfigs;
  }

  public List<oracle.jbo.domain.Number> getReorderedConfigs() {
    return m_reorderedConfigs;
  }
  
  /**
   * The first item set with a condition item id supplies the header, so all sets are assumed to
   * share one condition item; with none, the "EP_NONE" message text is used.
   */
  public String getConfigHeader() {
    String header = SummaryUiHelper.getMsgString("EP_NONE");
    for (ChargeItemSet itemSet : getCurrentTemplate().getItemSets()) {
      if (itemSet.getConditionItemId() != null) {
        header = itemSet.getConditionItemDisplayName();
        break;
      }
    }
    return header;
  }
  
  // -----------------------------
  // Config Setup
  // -----------------------------

  public void setSetupItemSetIndex(int setupItemSetIndex) {
    m_setupItemSetIndex = setupItemSetIndex;
  }

  public int getSetupItemSetIndex() {
    return m_setupItemSetIndex;
  }

  public void setSetupItemSets(List<ChargeItemSet> setupItemSets) {
    m_setupItemSets = setupItemSets;
  }

  public List<ChargeItemSet> getSetupItemSets() {
    return m_setupItemSets;
  }

  /**
   * Rejects an item set whose condition matches an existing working set and returns false.
   * Otherwise order and client id are set one above the highest among the default item set and the
   * working sets, with a null on the default set counted as 1. Example: default order 1 and client
   * id 5, working orders 2 and 3 with client ids 6 and 7, give order 4 and client id 8. Without a
   * default item set both values are left as passed in.
   */
  public boolean addSetupItemSet(ChargeItemSet itemSet) {
    // Check for duplicates
    if (checkIfSetupItemSetDuplicate(itemSet)) {
      return false;
    }

    // Need to add order and client id
    ChargeItemSet defaultItemSet = m_templateModel.findDefaultItemSet();
    if (defaultItemSet != null) {
      long maxOrderNum = defaultItemSet.getItemSetOrder() != null ? defaultItemSet.getItemSetOrder().longValue() : 1;
      long maxClientId = defaultItemSet.getClientId() != null ? defaultItemSet.getClientId().longValue() : 1;

      for (ChargeItemSet setupItemSet : m_setupItemSets) {
        if (setupItemSet.getItemSetOrder() != null &&
            setupItemSet.getItemSetOrder().longValue() > maxOrderNum) {
          maxOrderNum = setupItemSet.getItemSetOrder().longValue();
        }

        if (setupItemSet.getClientId() != null &&
            setupItemSet.getClientId().longValue() > maxClientId) {
          maxClientId = setupItemSet.getClientId().longValue();
        }
      }
      itemSet.setItemSetOrder(new oracle.jbo.domain.Number(++maxOrderNum));
      itemSet.setClientId(new oracle.jbo.domain.Number(++maxClientId));
    }
    
    m_setupItemSets.add(itemSet);
    return true;
  }

  /**
   * Inserts at m_setupItemSetIndex without removing anything, so an entry already at that position
   * moves down one; the index must be between 0 and the list size or List.add throws. The
   * duplicate check runs against every working set still in the list.
   */
  public boolean editSetupItemSet(ChargeItemSet itemSet) {
    // Check for duplicates
    if (checkIfSetupItemSetDuplicate(itemSet)) {
      return false;
    }

    m_setupItemSets.add(m_setupItemSetIndex, itemSet);
    return true;
  }
  
  /**
   * Removal follows ChargeItemSet's equals; the item set is recorded as removed even when it was
   * not found in the working list.
   */
  public void removeSetupItemSet(ChargeItemSet itemSet) {
    m_setupItemSets.remove(itemSet);
    m_setupItemSetsRemoved.add(itemSet);
  }
  
  /**
   * Uses matchesCondition, so two sets count as duplicates by condition rather than by identity.
   */
  private boolean checkIfSetupItemSetDuplicate(ChargeItemSet itemSet) {
    boolean duplicate = false;
    
    for (ChargeItemSet setupItemSet : m_setupItemSets) {
      if (setupItemSet.matchesCondition(itemSet)) {
        duplicate = true;
        break;
      }
    }
    
    return duplicate;
  }

  public void setSetupConditionOperators(List<SelectItem> setupConditionOperators) {
    m_setupConditionOperators = setupConditionOperators;
  }

  public List<SelectItem> getSetupConditionOperators() {
    return m_setupConditionOperators;
  }

  public void setSetupItemSetsRemoved(List<ChargeItemSet> setupItemSetsRemoved) {
    m_setupItemSetsRemoved = setupItemSetsRemoved;
  }

  public List<ChargeItemSet> getSetupItemSetsRemoved() {
    return m_setupItemSetsRemoved;
  }

  public void setSetupItemSetsRowSelected(boolean setSetupItemSetsRowSelected) {
    m_setupItemSetsRowSelected = setSetupItemSetsRowSelected;
  }

  public boolean isSetupItemSetsRowSelected() {
    return m_setupItemSetsRowSelected;
  }

  /**
   * Clears the working, operator and removed lists, then copies each item set that has a condition
   * expression; dialog edits apply to these copies until a caller writes them back.
   */
  public void prepareForSetupConfigs() {
    m_setupItemSets.clear();
    m_setupConditionOperators.clear();
    m_setupItemSetsRemoved.clear();

    // Exclude default charge item set
    for (ChargeItemSet itemSet : m_templateModel.getItemSetsWithClientId()) {
      if (itemSet.getConditionExpression() != null) {
        m_setupItemSets.add(itemSet.copy());
      }
    }
  }

  // -----------------------------
  // Specification Model
  // -----------------------------

  public void setSpecAckText(String specAckText) {
    m_specAckText = specAckText;
  }

  public String getSpecAckText() {
    return m_specAckText;
  }

  public void setConditionItemDisplayName(String conditionItemDisplayName) {
    m_conditionItemDisplayName = conditionItemDisplayName;
  }

  public String getConditionItemDisplayName() {
    return m_conditionItemDisplayName;
  }

  // -----------------------------
  // Portal Model
  // -----------------------------

  public void setInitPlanPortal(ChargePlan plan) {
    try {
      // Switch to portal mode.
      setMode(PlanEditorModelBean.PORTAL_MODE);
   
      setPlanInViewMode(plan);
  
      // Set this so the navigator would display templates instead of universal items
      setTreeNodeType(isUniversalPlan() ? NodeType.UniversalPlanVersion : NodeType.Template);
   
      setPortalPlanVersionId(getPlan().getPlanVersionId());

      if (getPlan().getTemplates().size() > 0) {
        // Switches to the first template in the plan's current order and records its id as the
        // portal template.
        gotoTemplate(0);
        setPortalTemplateId(getCurrentTemplate().getTemplateId());
        // Select the first pivot row
        selectPivotRow(0);
      }
    } catch (Exception ex) {
      m_log.severe(ex.getMessage(), ex);
    }    
  }

  /**
   * Creates empty row key sets when none exist, then clears both. In create or edit mode it
   * selects the top row at rowIndex, sets the edit and remove buttons from that row, and leaves
   * universal rows unselected; out-of-range indexes leave both buttons disabled. Top rows are
   * disclosed in every mode.
   */
  public void selectPivotRow(int rowIndex) {
    if (getPivotSelectedRows() == null)
      setPivotSelectedRows(new RowKeySetImpl());
    if (getPivotDisclosedRows() == null)
      setPivotDisclosedRows(new RowKeySetImpl());
    
    // Reset selected rows
    getPivotSelectedRows().clear();
    getPivotDisclosedRows().clear();
    if (isEditorMode()) {
      // Always clear rowkey first.
      getPivotTreeModel().setRowKey(null);
      
      setEditItemDisabled(true);
      setRemoveItemDisabled(true);
      if ((rowIndex >= 0) && (rowIndex < getPivotTreeModel().getRowCount())) {
        getPivotTreeModel().setRowIndex(rowIndex);
        PivotRow pivotRow = (PivotRow) getPivotTreeModel().getRowData();
        // Filter by top row access
        enableButtons(pivotRow);
        if (!pivotRow.getHeader().isUniversal()) {
          // Select the top node for the row
          getPivotSelectedRows().add(getPivotTreeModel().getRowKey());
        }
      }
    }

    // Always disclose top nodes
    TreeModelVisitor.FindAllTopRows visitor = new TreeModelVisitor.FindAllTopRows(getPivotTreeModel());
    // All top row keys are disclosed, so every first-level group shows expanded whatever row was
    // selected.
    visitor.findAll();
    getPivotDisclosedRows().addAll(new HashSet<Object>(visitor.getRowKeys()));
  }

  /**
   * Rules run in order and later ones override earlier ones: a null row or header-less data leaves
   * both buttons as set from the null test, a header with no item or a universal header disables
   * both, an item without a condition expression disables edit, and a tiered header enables both
   * only when it has child rows. Example: a tiered header with children ends with both enabled
   * even if rule one disabled them.
   */
  public void enableButtons(PivotRow row) {
    // A null row disables both buttons; any other row enables them before the rules below narrow
    // that down.
    setEditItemDisabled(row == null ? true : false);
    setRemoveItemDisabled(row == null ? true : false);    

    // Disable edit/delete for the following conditions:
    // 1) Non tiered topmost rows or universal items.
    if (row != null && row.getHeader() != null) {
      if (row.getHeader().getItem() == null ||
          row.getHeader().isUniversal()) {
        setEditItemDisabled(true);
        setRemoveItemDisabled(true);      
      }

      // 2) Editing an attribute with no condition
      if (row.getHeader().getItem() != null &&
          (row.getHeader().getItem().getConditionExpression() == null ||
          row.getHeader().getItem().getConditionExpression().equals(""))) {
        setEditItemDisabled(true);
      }

      // 3) Tiered header (no associated item itself) with no tiers.
      if (row.getHeader().isTiered()) {
        if (row.hasChild()) {
          setEditItemDisabled(false);
          setRemoveItemDisabled(false);          
        } else {
          setEditItemDisabled(true);
          setRemoveItemDisabled(true);          
        }
      }
    }
  }

  public void setClickedItemDef(CbaItem clickedItem) {
    m_clickedItemDef = clickedItem;
  }

  public CbaItem getClickedItemDef() {
    return m_clickedItemDef;
  }
  public void setClickedItemId(oracle.jbo.domain.Number clickedItemId) {
    m_clickedItemId = clickedItemId;
  }

  public oracle.jbo.domain.Number getClickedItemId() {
    return m_clickedItemId;
  }
  public void setSetupConfigDisabled(boolean setupConfigDisabled) {
    m_setupConfigDisabled = setupConfigDisabled;
  }

  public boolean isSetupConfigDisabled() {
    return m_setupConfigDisabled;
  }

 
  public void setImportPlanStartDate(String importPlanStartDate) {
    m_importPlanStartDate = importPlanStartDate;
  }

  public String getImportPlanStartDate() {
    return m_importPlanStartDate;
  }

  public void setImpPlanName(String impPlanName) {
    m_impPlanName = impPlanName;
  }

  public String getImpPlanName() {
    return m_impPlanName;
  }

  public void setExportPlanDisabled(boolean exportPlanDisabled) {
    m_exportPlanDisabled = exportPlanDisabled;
  }

  public boolean isExportPlanDisabled() {
    return m_exportPlanDisabled;
  }

  // -----------------------------
  // Import plan Attributes
  // -----------------------------

  public void setFileContent(String fileContent) {
    this.fileContent = fileContent;
  }

  public String getFileContent() {
    return fileContent;
  }

  
  public void setIncludeChargePlans(List<String> includeChargePlans) {
    this.includeChargePlans = includeChargePlans;
  }

  public List<String> getIncludeChargePlans() {
    return includeChargePlans;
  }
  
  public void setMultiplePlansMsg(String multiplePlansMsg) {
    this.multiplePlansMsg = multiplePlansMsg;
  }

  public String getMultiplePlansMsg() {
    return multiplePlansMsg;
  }
  
  public void setImportMode(String importMode) {
    this.m_importMode = importMode;
  }

  public String getImportMode() {
    return m_importMode;
  }
  
  public void setIncludedPlansStr(String includedPlansStr) {
    this.includedPlansStr = includedPlansStr;
  }

  public String getIncludedPlansStr() {
    return includedPlansStr;
  }
  
  // used to pass the information of newly created universal rate item
  // to several different backing bean pages.
  
  public void setNewUniversalRate(UniversalRate newUniversalRate) {
      m_newUniversalRate = newUniversalRate;
  }

  public UniversalRate getNewUniversalRate() {
      return m_newUniversalRate;
  }
  
  public void setThresholdValue(String thresholdValue) {
      m_thresholdValue = thresholdValue;
  }

  public String getThresholdValue() {
      return m_thresholdValue;
  }
  
  public void setExtItemFormulaType(String extItemFormulaType) {
      m_extItemFormulaType = extItemFormulaType;
  }

  public String getExtItemFormulaType() {
      return m_extItemFormulaType;
  }
  
  public void setThresholdApplicable(Boolean thresholdApplicable) {
      m_thresholdApplicable = thresholdApplicable;
  }

  public Boolean getThresholdApplicable() {
      return m_thresholdApplicable;
  }
  
  public void setFormulaTypeSelectionApplicable(Boolean formulaTypeSelectionApplicable) {
      m_formulaTypeSelectionApplicable = formulaTypeSelectionApplicable;
  }

  public Boolean getFormulaTypeSelectionApplicable() {
      return m_formulaTypeSelectionApplicable;
  }

  public void setApplicableFormulas(List<SelectItem> applicableFormulas) {
      m_applicableFormulas = applicableFormulas;
  }

  public List<SelectItem> getApplicableFormulas() {
      return m_applicableFormulas;
  }

  public void setSelectedEntityType(String selectedEntityType) {
      m_selectedEntityType = selectedEntityType;
  }

  public String getSelectedEntityType() {
      return m_selectedEntityType;
  }

  public void setPeakRateType(Integer peakRateType) {
      m_peakRateType = peakRateType;
  }

  public Integer getPeakRateType() {
      return m_peakRateType;
  }

  public void setPeakRateTypeApplicable(Boolean peakRateTypeApplicable) {
      m_peakRateTypeApplicable = peakRateTypeApplicable;
  }

  public Boolean getPeakRateTypeApplicable() {
      return m_peakRateTypeApplicable;
  }
 
  /**
   * Stored by reference, so changes the page makes to the list show through getTiers without
   * another set.
   */
  public void setTiers(List<ItemTier> tiers) {
      m_tiers = tiers;
  }

  public List<ItemTier> getTiers() {
      return m_tiers;
  }
 
  public void setItemTierSelectedRows(RowKeySet itemTierSelectedRows) {
      m_itemTierSelectedRows = itemTierSelectedRows;
  }

  public RowKeySet getItemTierSelectedRows() {
      return m_itemTierSelectedRows;
  }
 
  public void setUnivItemTierSelectedRows(RowKeySet univItemTierSelectedRows) {
      m_univItemTierSelectedRows = univItemTierSelectedRows;
  }

  public RowKeySet getUnivItemTierSelectedRows() {
      return m_univItemTierSelectedRows;
  }
 
  public void setAddItem(boolean addItem) {
      m_addItem = addItem;
  }

  public boolean isAddItem() {
      return m_addItem;
  }

  /**
   * Rate held for the update dialog; this class stores it by reference and does not copy it.
   */
  public void setSelectedUniversalRate(UniversalRate selectedUniversalRate) {
      m_selectedUniversalRate = selectedUniversalRate;
  }

  public UniversalRate getSelectedUniversalRate() {
      return m_selectedUniversalRate;
  }

  public void setSelectedCbaItem(CbaItem selectedCbaItem) {
      m_selectedCbaItem = selectedCbaItem;
  }

  public CbaItem getSelectedCbaItem() {
      return m_selectedCbaItem;
  }

  /**
   * Tree visitor that collects the row keys of pivot rows whose header is a UniversalGroup item,
   * using the rowKeys collection of its base class. The header is cast to ChargePivotItem, so any
   * other header type throws ClassCastException.
   */
  private static class FindUniversalGroupRow extends TreeModelVisitor {
    private TreeModel model;

    public FindUniversalGroupRow(TreeModel model) {
      super(model);
      this.model = model;
    }

    @Override
    public boolean visit() {
      boolean traverse = true;
      
      // The instanceof test already fails for null, so rows without PivotRow data are passed over
      // and traversal goes on.
      if (model.getRowData() != null && model.getRowData() instanceof PivotRow) {
        PivotRow node = (PivotRow) model.getRowData();
        ChargePivotItem header = (ChargePivotItem) node.getHeader();
        if (header.getPivotItemType().equals(ChargePivotItemType.UniversalGroup)) {
          rowKeys.add(model.getRowKey());
          // Returning false stops the visitor from descending into a matched group, so rows nested
          // under it are not examined.
          traverse = false;
        }
      }
      
      return traverse;
    }
  }
  
}
