/*
 * Holds the state behind a view of charge estimates for one plan, optionally set against a second
 * compare plan. Plans given to setPlan or setComparePlan first pass through preparePlan, which
 * works on a copy, swaps a universal plan's templates for one built from its universal rates, and
 * stamps item set and line item ids. The line item id cache and counter are shared by both plans
 * and by every later plan, so an item with the same key gets the same id wherever it appears.
 * Estimate rows come in two parallel families, entities and consumers. Each has its own list, tree
 * model, selection, totals, graph settings and refresh flag.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.model.plan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.sdkImpl.cat.regions.ui.SummaryUiHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSet;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlan;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlanVersion;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeTemplate;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateNodeType;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * The PlanEstimateModelBean caches ChargePlan's for use in viewing estimates.
 */
public class PlanEstimateModelBean
{
  /**
   * Invoke mode values. isWizardMode and isStandaloneMode compare m_invokeMode against them, and
   * m_invokeMode starts as STANDALONE_INVOKE_MODE.
   */
  public static final String STANDALONE_INVOKE_MODE       = "standalone";
  public static final String WIZARD_INVOKE_MODE           = "wizard";

  public static final String ENTITIES_ESTIMATE_TYPE   = "E";
  public static final String CONSUMERS_ESTIMATE_TYPE  = "C";
  
  /**
   * Graph view type values. The entities graph starts as SUMMARY_VIEW_ENTITY and the consumers
   * graph as SUMMARY_VIEW_CONSUMER.
   */
  public static final String SUMMARY_VIEW_ENTITY      = "entity";
  public static final String SUMMARY_VIEW_CONSUMER    = "consumer";
  public static final String SUMMARY_VIEW_ENTITY_TYPE = "entity_type";

  /**
   * List of plans as handed in by setPlanList. This class does not read or modify it.
   */
  private List<ChargePlan>  m_plans;
  private ChargePlan        m_plan;
  /**
   * setPreparedPlan sets this from the plan, but setPlanId can later change it on its own, so it
   * can differ from m_plan's id.
   */
  private oracle.jbo.domain.Number        m_planId;
  private oracle.jbo.domain.Number        m_planVersionId;
  private ChargePlan        m_comparePlan;
  /**
   * isCompareMode reads only this field, so compare mode follows this id rather than whether
   * m_comparePlan is set.
   */
  private oracle.jbo.domain.Number        m_comparePlanId;
  private oracle.jbo.domain.Number        m_comparePlanVersionId;
  private boolean           m_planModified;
  
  /**
   * Starts true in the constructor. Otherwise it is only stored and returned.
   */
  private boolean           m_tableData;

  private List<EstimateNode> m_selectedEntities       = new ArrayList<EstimateNode>();      // List of entities whose estimates are being viewed
  private boolean            m_enableRemoveEntitiesButton;
  private List<EstimateNode> m_selectedConsumers      = new ArrayList<EstimateNode>();      // List of consumers whose estimate are being viewed
  private boolean            m_enableRemoveConsumersButton;

  /**
   * Replaced only through setEstimateEntities, which also rebuilds the tree model and the four
   * entity totals below.
   */
  private List<EstimateNode>         m_estimateEntities;
  private ChildPropertyTreeModel     m_estimateEntitiesTreeModel;
  private RowKeySet                  m_estimateEntitiesSelectedRows;
  private oracle.jbo.domain.Number   m_totalChargesEntities;
  private oracle.jbo.domain.Number   m_compareTotalChargesEntities;
  private oracle.jbo.domain.Number   m_totalChargeDiffEntities;
  private oracle.jbo.domain.Number   m_totalPercentDiffEntities;

  /**
   * Replaced only through setEstimateConsumers. Unlike the entities family, the consumers tree
   * model also has its own setter, which replaces the model without touching this list or the
   * totals.
   */
  private List<EstimateNode>         m_estimateConsumers;
  private ChildPropertyTreeModel     m_estimateConsumersTreeModel;
  private RowKeySet                  m_estimateConsumersSelectedRows;
  private oracle.jbo.domain.Number                 m_totalChargesConsumers;
  private oracle.jbo.domain.Number                 m_compareTotalChargesConsumers;
  private oracle.jbo.domain.Number                 m_totalChargeDiffConsumers;
  private oracle.jbo.domain.Number                 m_totalPercentDiffConsumers;

  /**
   * Chooses which selection list getSelectedEstimateNodes returns.
   */
  private EstimateNodeType   m_selectedNodeType;
  private EstimateNode       m_selectedEntitiesNode;
  private EstimateNode       m_selectedConsumersNode;

  /**
   * Refresh flags are only stored here; clear resets both to false.
   */
  private boolean            m_entitiesNeedsRefresh;
  private boolean            m_consumersNeedsRefresh;

  /**
   * Starts at -1 and is only stored and returned by this class.
   */
  private int                m_pollInterval = -1;
  private String             m_invokeMode = STANDALONE_INVOKE_MODE;

  // Cache the line item id's assigned to certain templates in the plan
  // so that the same id's can be reused.
  private Map<String, oracle.jbo.domain.Number> m_lineItemIdsMap = new HashMap<String, oracle.jbo.domain.Number>();
  /**
   * Next line item id to hand out. It starts at 1 and only grows for the life of the bean, because
   * clear does not reset it or the id map.
   */
  private long              m_lineItemId = 1;

  private List              m_entitiesGraphData = new ArrayList();
  private String            m_entitiesGraphTitle;
  private String            m_entitiesGraphType = SUMMARY_VIEW_ENTITY;

  private List              m_consumersGraphData = new ArrayList();
  private String            m_consumersGraphTitle;
  private String            m_consumersGraphType = SUMMARY_VIEW_CONSUMER;

  public PlanEstimateModelBean()
  {
    super();
    m_tableData = true;
  }
  
  public void setTableData(boolean tableData) {
     m_tableData = tableData;
  }
  
  public boolean isTableData() {
     return m_tableData;
  }

  /**
   * Stores a prepared copy of the plan, so the ids stamped by generateIds land on the result of
   * plan.copy(). Use setPreparedPlan for a plan that has already been prepared.
   */
  public void setPlan(ChargePlan plan)
  {
    setPreparedPlan(preparePlan(plan));
  }
  
  public void setPreparedPlan(ChargePlan plan)
  {
    // A null plan clears both the plan id and the version id.
    m_plan = plan;
    m_planId = (m_plan != null ? m_plan.getPlanId() : null);
    m_planVersionId = (m_plan != null ? m_plan.getPlanVersionId() : null);
  }

  public ChargePlan getPlan()
  {
    return m_plan;
  }

  public void setPlanId(oracle.jbo.domain.Number planId)
  {
    m_planId = planId;
  }

  public oracle.jbo.domain.Number getPlanId()
  {
    return m_planId;
  }

  public void setPlanVersionId(oracle.jbo.domain.Number planVersionId)
  {
    m_planVersionId = planVersionId;
  }

  public oracle.jbo.domain.Number getPlanVersionId()
  {
    return m_planVersionId;
  }

  public String getPlanName()
  {
    return (m_plan != null ? m_plan.getPlanName() : null);
  }

  /**
   * Returns null when no plan is set. Otherwise SummaryUiHelper formats the plan's start and end
   * dates.
   */
  public String getDateRange()
  {
    if (m_plan == null)
      return null;
    else
      return SummaryUiHelper.getDateRange(m_plan.getStartDate(), m_plan.getEndDate());
  }

  public void setComparePlan(ChargePlan plan)
  {
    setPreparedComparePlan(preparePlan(plan));
  }
  
  public void setPreparedComparePlan(ChargePlan plan)
  {
    m_comparePlan = plan;
    m_comparePlanId = (m_comparePlan != null ? m_comparePlan.getPlanId() : null);
    m_comparePlanVersionId = (m_comparePlan != null ? m_comparePlan.getPlanVersionId() : null);
  }

  public ChargePlan getComparePlan()
  {
    return m_comparePlan;
  }

  public void setComparePlanId(oracle.jbo.domain.Number comparePlanId)
  {
    m_comparePlanId = comparePlanId;
  }

  public oracle.jbo.domain.Number getComparePlanId()
  {
    return m_comparePlanId;
  }

  /**
   * Returns an empty string when there is no compare plan, whereas getPlanName returns null.
   */
  public String getComparePlanName()
  {
    return (m_comparePlan != null ? m_comparePlan.getPlanName() : "");
  }

  /**
   * setComparePlanId alone is enough to turn compare mode on or off, even with no compare plan
   * object.
   */
  public boolean isCompareMode()
  {
    return (m_comparePlanId != null);
  }

  public void setComparePlanVersionId(oracle.jbo.domain.Number comparePlanVersionId)
  {
    m_comparePlanVersionId = comparePlanVersionId;
  }

  public oracle.jbo.domain.Number getComparePlanVersionId()
  {
    return m_comparePlanVersionId;
  }

  public List<ChargePlanVersion> getComparePlanVersions()
  {
    // Returns a new empty list when there is no compare plan, so callers can iterate without a
    // null check.
    return (m_comparePlan != null ? m_comparePlan.getPlanVersions() : new ArrayList<ChargePlanVersion>());
  }

  public void setPlanList(List<ChargePlan> plans)
  {
    m_plans = plans;
  }

  public List<ChargePlan> getPlanList()
  {
    return m_plans;
  }

  public void setSelectedNodeType(EstimateNodeType nodeType)
  {
    m_selectedNodeType = nodeType;
  }

  public EstimateNodeType getSelectedNodeType()
  {
    return m_selectedNodeType;
  }

  /**
   * Returns the entities list only when the selected type is EstimateNodeType.Entity. A null or
   * any other type yields the consumers list.
   */
  public List<EstimateNode> getSelectedEstimateNodes()
  {
    return (m_selectedNodeType != null && m_selectedNodeType.equals(EstimateNodeType.Entity) ? m_selectedEntities : 
                                                                                              m_selectedConsumers);
  }

  public void setSelectedEntitiesNode(EstimateNode node)
  {
    m_selectedEntitiesNode = node;
  }

  public EstimateNode getSelectedEntitiesNode()
  {
    return m_selectedEntitiesNode;
  }

  public void setSelectedConsumersNode(EstimateNode node)
  {
    m_selectedConsumersNode = node;
  }

  public EstimateNode getSelectedConsumersNode()
  {
    return m_selectedConsumersNode;
  }

  public void setSelectedEntities(List<EstimateNode> entities)
  {
    m_selectedEntities = entities;
  }

  public List<EstimateNode> getSelectedEntities()
  {
    return m_selectedEntities;
  }

  /**
   * Merges by entity GUID, so a node whose GUID is already selected is skipped. Each node added
   * joins m_selectedEntities before the next one is checked, so repeats inside ents are dropped
   * too. For example, merging GUIDs [a, b, a] into [b] gives [b, a]. Every incoming and selected
   * node must have a non-null GUID.
   */
  public void addSelectedEntities(List<EstimateNode> ents)
  {
    boolean found;
    
    for (EstimateNode ent : ents)
    {
      found = false;
      for (EstimateNode selEnt : m_selectedEntities)
      {
        if (ent.getEntityGuid().equals(selEnt.getEntityGuid()))
        {
          found = true;
          break;
        }
      }
      if (!found)
      {
        m_selectedEntities.add(ent);
      }
    }
  }

  public void setEnableRemoveEntitiesButton(boolean enable)
  {
    m_enableRemoveEntitiesButton = enable;
  }

  public boolean isEnableRemoveEntitiesButton()
  {
    return m_enableRemoveEntitiesButton;
  }

  public void setSelectedConsumers(List<EstimateNode> consumers)
  {
    m_selectedConsumers = consumers;
  }

  public List<EstimateNode> getSelectedConsumers()
  {
    return m_selectedConsumers;
  }

  /**
   * Same merge as addSelectedEntities, keyed by consumer id instead of entity GUID. Every incoming
   * and selected node must have a non-null consumer id.
   */
  public void addSelectedConsumers(List<EstimateNode> cons)
  {
    boolean found;
    
    for (EstimateNode con : cons)
    {
      found = false;
      for (EstimateNode selCon : m_selectedConsumers)
      {
        if (con.getConsumerId().equals(selCon.getConsumerId()))
        {
          found = true;
          break;
        }
      }
      if (!found)
      {
        m_selectedConsumers.add(con);
      }
    }
  }

  public void setEnableRemoveConsumersButton(boolean enable)
  {
    m_enableRemoveConsumersButton = enable;
  }

  public boolean isEnableRemoveConsumersButton()
  {
    return m_enableRemoveConsumersButton;
  }

  /**
   * Replacing the entity list always rebuilds the tree model and the totals, so they stay in step
   * with the list.
   */
  public void setEstimateEntities(List<EstimateNode> estimateEntities)
  {
    m_estimateEntities = estimateEntities;
    // ChildPropertyTreeModel finds each node's children through its "children" property.
    m_estimateEntitiesTreeModel = new ChildPropertyTreeModel(estimateEntities, "children");
    
    // Set the total values
    float totals[] = calcTotalCharges(m_estimateEntities);
    // Slots follow calcTotalCharges' order: 0 total, 1 compare total, 2 difference, 3 percent
    // difference.
    m_totalChargesEntities = new oracle.jbo.domain.Number(totals[0]);
    m_compareTotalChargesEntities = new oracle.jbo.domain.Number(totals[1]);
    m_totalChargeDiffEntities = new oracle.jbo.domain.Number(totals[2]);
    m_totalPercentDiffEntities = new oracle.jbo.domain.Number(totals[3]);
  }

  public List<EstimateNode> getEstimateEntities()
  {
    return m_estimateEntities;
  }

  public ChildPropertyTreeModel getEstimateEntitiesTreeModel()
  {
    return m_estimateEntitiesTreeModel;
  }

  public void setEstimateEntitiesSelectedRows(RowKeySet estimateEntitiesSelectedRows)
  {
    m_estimateEntitiesSelectedRows = estimateEntitiesSelectedRows;
  }

  public RowKeySet getEstimateEntitiesSelectedRows()
  {
    return m_estimateEntitiesSelectedRows;
  }

  public void setEstimateConsumers(List<EstimateNode> estimateConsumers)
  {
    m_estimateConsumers = estimateConsumers;
    // Same rebuild as setEstimateEntities, but for the consumer totals.
    m_estimateConsumersTreeModel = new ChildPropertyTreeModel(estimateConsumers, "children");

    // Set the total values
    float totals[] = calcTotalCharges(m_estimateConsumers);
    m_totalChargesConsumers = new oracle.jbo.domain.Number(totals[0]);
    m_compareTotalChargesConsumers = new oracle.jbo.domain.Number(totals[1]);
    m_totalChargeDiffConsumers = new oracle.jbo.domain.Number(totals[2]);
    m_totalPercentDiffConsumers = new oracle.jbo.domain.Number(totals[3]);
  }
  
  /**
   * Adds up the estimate and compare totals of the given top-level nodes only, counting a null
   * list or a null charge as zero. For example, totals 10.5 and 4.5 with compare totals 12 and
   * null give 15 and 12. The difference and percent difference are then left to SummaryHelper.
   */
  private float[] calcTotalCharges(List<EstimateNode> nodes)
  {
    float totalChgs = 0;
    float compTotalChgs = 0;
    
    if (nodes != null)
    {
      for (EstimateNode node : nodes)
      {
        if (node.getEstimateTotalCharges() != null)
          totalChgs += node.getEstimateTotalCharges().floatValue();
        if (node.getCompareTotalCharges() != null)
          compTotalChgs += node.getCompareTotalCharges().floatValue();
      }
    }

    // Both sums are wrapped back into Number objects because that is what SummaryHelper takes.
    // They are passed in the same order, total first, for both results.
    float diff = SummaryHelper.getChargeDiff(new oracle.jbo.domain.Number(totalChgs), new oracle.jbo.domain.Number(compTotalChgs));
    float pct = SummaryHelper.getPercentDiff(new oracle.jbo.domain.Number(totalChgs), new oracle.jbo.domain.Number(compTotalChgs));

    return new float[] { totalChgs, compTotalChgs, diff, pct };
  }

  public List<EstimateNode> getEstimateConsumers()
  {
    return m_estimateConsumers;
  }

  public void setEstimateConsumersTreeModel(ChildPropertyTreeModel estimateConsumersTreeModel)
  {
    m_estimateConsumersTreeModel = estimateConsumersTreeModel;
  }

  public ChildPropertyTreeModel getEstimateConsumersTreeModel()
  {
    return m_estimateConsumersTreeModel;
  }

  public void setEstimateConsumersSelectedRows(RowKeySet estimateConsumersSelectedRows)
  {
    m_estimateConsumersSelectedRows = estimateConsumersSelectedRows;
  }

  public RowKeySet getEstimateConsumersSelectedRows()
  {
    return m_estimateConsumersSelectedRows;
  }

  /**
   * Gives the heading for the base plan's column. The cases are checked in order: wizard mode,
   * then a compare plan with the same plan id, then any other case.
   */
  public String getPlanTitle()
  {
    
    // Returns an empty string when there is no plan or the plan has no name, so the later branches
    // always have a named plan.
    if(m_plan == null || m_plan.getPlanName() == null)
       return "";
    
    String title = null;
    
    if (m_plan != null)
    {
      if (isWizardMode())
      {
        // In wizard mode, the base plan is labelled as the old charges when a compare plan exists
        // and as the new charges otherwise.
        title = SummaryUiHelper.getMsgString(m_comparePlan != null ? "EST_OLD_CHARGES" : "EST_NEW_CHARGES");
      }
      else if (m_comparePlan != null && m_comparePlan.getPlanId().equals(m_plan.getPlanId()))
      {
        // When both plans share a plan id they differ by version, so the start month tells them
        // apart better than the shared name.
        title = SummaryUiHelper.getMonth(m_plan.getStartDate());
      }
      else
      {
        title = m_plan.getPlanName();
      }
    }
    return title;
  }

  /**
   * Mirrors getPlanTitle for the compare column, and returns null when no compare plan is set.
   * Outside wizard mode, m_plan must be set, because its plan id is compared.
   */
  public String getComparePlanTitle()
  {
    String title = null;
    
    if (m_comparePlan != null)
    {
      if (isWizardMode())
      {
        // In wizard mode the compare plan is always the new charges, pairing with the old-charges
        // label that getPlanTitle gives the base plan.
        title = SummaryUiHelper.getMsgString("EST_NEW_CHARGES");
      }
      else if (m_comparePlan.getPlanId().equals(m_plan.getPlanId()))
      {
        title = SummaryUiHelper.getMonth(m_comparePlan.getStartDate());
      }
      else
      {
        title = m_comparePlan.getPlanName();
      }
    }
    return title;
  }

  public String getPlanMonth()
  {
    String month = null;
    if (m_plan != null)
      month = SummaryUiHelper.getMonth(m_plan.getStartDate());
    return month;
  }
  
  public String getComparePlanMonth()
  {
    String month = null;
    if (m_comparePlan != null)
      month = SummaryUiHelper.getMonth(m_comparePlan.getStartDate());
    return month;
  }

  public void setInvokeMode(String invokeMode)
  {
    m_invokeMode = invokeMode;
  }

  public String getInvokeMode()
  {
    return m_invokeMode;
  }
  
  /**
   * A null invoke mode makes both isWizardMode and isStandaloneMode false.
   */
  public boolean isWizardMode()
  {
    return (m_invokeMode != null && m_invokeMode.equals(WIZARD_INVOKE_MODE));
  }
  
  public boolean isStandaloneMode()
  {
    return (m_invokeMode != null && m_invokeMode.equals(STANDALONE_INVOKE_MODE));
  }
  
  public void setTotalChargesEntities(oracle.jbo.domain.Number totalChargesEntities)
  {
    m_totalChargesEntities = totalChargesEntities;
  }

  public oracle.jbo.domain.Number getTotalChargesEntities()
  {
    return m_totalChargesEntities;
  }

  public void setCompareTotalChargesEntities(oracle.jbo.domain.Number compareTotalChargesEntities)
  {
    m_compareTotalChargesEntities = compareTotalChargesEntities;
  }

  public oracle.jbo.domain.Number getCompareTotalChargesEntities()
  {
    return m_compareTotalChargesEntities;
  }

  public void setTotalChargesConsumers(oracle.jbo.domain.Number totalChargesConsumers)
  {
    m_totalChargesConsumers = totalChargesConsumers;
  }

  public oracle.jbo.domain.Number getTotalChargesConsumers()
  {
    return m_totalChargesConsumers;
  }

  public void setCompareTotalChargesConsumers(oracle.jbo.domain.Number compareTotalChargesConsumers)
  {
    m_compareTotalChargesConsumers = compareTotalChargesConsumers;
  }

  public oracle.jbo.domain.Number getCompareTotalChargesConsumers()
  {
    return m_compareTotalChargesConsumers;
  }

  /**
   * Compares the totals as floats. It returns false if either total is null.
   */
  public boolean isTotalChargesEntsDiff()
  {
    if (m_totalChargesEntities != null && m_compareTotalChargesEntities != null &&
        m_totalChargesEntities.floatValue() != m_compareTotalChargesEntities.floatValue())
      return true;
    else
      return false;
  }

  /**
   * Same test as isTotalChargesEntsDiff, applied to the consumer totals.
   */
  public boolean isTotalChargesConsDiff()
  {
    if (m_totalChargesConsumers != null && m_compareTotalChargesConsumers != null &&
        m_totalChargesConsumers.floatValue() != m_compareTotalChargesConsumers.floatValue())
      return true;
    else
      return false;
  }

  public void setTotalChargeDiffEntities(oracle.jbo.domain.Number totalChargeDiffEntities)
  {
    m_totalChargeDiffEntities = totalChargeDiffEntities;
  }

  public oracle.jbo.domain.Number getTotalChargeDiffEntities()
  {
    return m_totalChargeDiffEntities;
  }

  public void setTotalPercentDiffEntities(oracle.jbo.domain.Number totalPercentDiffEntities)
  {
    m_totalPercentDiffEntities = totalPercentDiffEntities;
  }

  public oracle.jbo.domain.Number getTotalPercentDiffEntities()
  {
    return m_totalPercentDiffEntities;
  }

  public void setTotalChargeDiffConsumers(oracle.jbo.domain.Number totalChargeDiffConsumers)
  {
    m_totalChargeDiffConsumers = totalChargeDiffConsumers;
  }

  public oracle.jbo.domain.Number getTotalChargeDiffConsumers()
  {
    return m_totalChargeDiffConsumers;
  }

  public void setTotalPercentDiffConsumers(oracle.jbo.domain.Number totalPercentDiffConsumers)
  {
    m_totalPercentDiffConsumers = totalPercentDiffConsumers;
  }

  public oracle.jbo.domain.Number getTotalPercentDiffConsumers()
  {
    return m_totalPercentDiffConsumers;
  }

  public void setEntitiesNeedsRefresh(boolean entitiesNeedsRefresh)
  {
    m_entitiesNeedsRefresh = entitiesNeedsRefresh;
  }

  public boolean isEntitiesNeedsRefresh()
  {
    return m_entitiesNeedsRefresh;
  }

  public void setConsumersNeedsRefresh(boolean consumersNeedsRefresh)
  {
    m_consumersNeedsRefresh = consumersNeedsRefresh;
  }

  public boolean isConsumersNeedsRefresh()
  {
    return m_consumersNeedsRefresh;
  }

  public void setPlanModified(boolean planModified)
  {
    m_planModified = planModified;
  }

  public boolean isPlanModified()
  {
    return m_planModified;
  }

  public void setPollInterval(int pollInterval)
  {
    m_pollInterval = pollInterval;
  }

  public int getPollInterval()
  {
    return m_pollInterval;
  }

  public void setEntitiesGraphData(List entitiesGraphData)
  {
    m_entitiesGraphData = entitiesGraphData;
  }

  public List getEntitiesGraphData()
  {
    return m_entitiesGraphData;
  }

  public void setEntitiesGraphTitle(String entitiesGraphTitle)
  {
    m_entitiesGraphTitle = entitiesGraphTitle;
  }

  public String getEntitiesGraphTitle()
  {
    return m_entitiesGraphTitle;
  }
  
  public void setEntitiesGraphType(String entitiesGraphType)
  {
    m_entitiesGraphType = entitiesGraphType;
  }

  public String getEntitiesGraphType()
  {
    return m_entitiesGraphType;
  }
  
  public void setConsumersGraphData(List consumersGraphData)
  {
    m_consumersGraphData = consumersGraphData;
  }

  public List getConsumersGraphData()
  {
    return m_consumersGraphData;
  }
  
  public void setConsumersGraphTitle(String consumersGraphTitle)
  {
    m_consumersGraphTitle = consumersGraphTitle;
  }

  public String getConsumersGraphTitle()
  {
    return m_consumersGraphTitle;
  }
  
  public void setConsumersGraphType(String consumersGraphType)
  {
    m_consumersGraphType = consumersGraphType;
  }

  public String getConsumersGraphType()
  {
    return m_consumersGraphType;
  }
  
  /**
   * Resets the per-view state while keeping the invoke mode, poll interval, table flag, graph
   * settings, plan list, selected node type and line item id cache.
   */
  public void clear()
  {
    // The plan becomes a prepared empty ChargePlan, not null, so getPlan stays non-null. The
    // following setPlanId(null) then overrides the id taken from that empty plan, while
    // m_planVersionId keeps whatever the empty plan reports.
    setPlan(new ChargePlan());
    setPlanId(null);
    setComparePlan(null);
    setComparePlanId(null);
    setSelectedEntities(new ArrayList<EstimateNode>());
    // Entities are cleared to null and consumers to an empty list. Both cases give all-zero totals
    // through calcTotalCharges.
    setEstimateEntities(null);
    setSelectedConsumers(new ArrayList<EstimateNode>());
    setEstimateConsumers(new ArrayList<EstimateNode>());
    setSelectedEntitiesNode(null);
    setSelectedConsumersNode(null);
    setPlanModified(false);
    setEnableRemoveEntitiesButton(false);
    setEnableRemoveConsumersButton(false);
    setEntitiesNeedsRefresh(false);
    setConsumersNeedsRefresh(false);
  }

  // Prepare a plan for caching in the model bean.
  // 1) copy the plan
  // 2) replace the templates of a universal plan by one built from its universal rates
  // 3) set line item ids and item set ids
  private ChargePlan preparePlan(ChargePlan plan)
  {
    // A null plan passes straight through as null, so setPlan(null) clears the plan and its ids.
    ChargePlan preparedPlan = null;
    
    if (plan != null)
    {
      preparedPlan = plan.copy();

      if (preparedPlan.isUniversal())
      {
         // The universal rates are converted before generateIds runs, so the items of the built
         // template also get item set and line item ids.
         preparedPlan.getTemplates().clear();
         preparedPlan.getTemplates().add(CbaUiModelUtil.convertToTemplate(preparedPlan.getUniversalRates()));
      }

      generateIds(preparedPlan);
    }

    return preparedPlan;
  }

  // Generate line item ids for those items in the plan whose line item id doesn't exist.
  // Set item set ids.  A line item is identified by the template it's in,
  // the item id, the condition, the peak rate type, and the range.
  private void generateIds(ChargePlan plan)
  {
    // Item set ids restart at 1 for each plan and run across all of its templates. For example,
    // templates with 2 and 3 item sets get ids 1, 2 and then 3, 4, 5.
    long itemSetId = 1;
    String key = null;
    oracle.jbo.domain.Number lineItemId = null;

    for (ChargeTemplate template : plan.getTemplates())
    {
      for (ChargeItemSet itemSet : template.getItemSets())
      {
        itemSet.setItemSetId(new oracle.jbo.domain.Number(itemSetId++));
        
        for (ChargeItem item : itemSet.getItems())
        {
          key = null;
          lineItemId = null;
          
          // Universal items are keyed by template id, associated universal item id and item index,
          // for example "7:42:0". Other items are keyed by template id, item id, condition, peak
          // rate type and range. String concatenation writes any null part as "null". Every
          // template must have a non-null template id.
          if (item.isUniversal())
          {
            key = template.getTemplateId().longValue() +
                  ":" + String.valueOf(item.getAssocUniversalItemId()) +
                  ":" + item.getItemIndex();
          }
          else
          {
            key = template.getTemplateId().longValue() +
                  ":" + item.getItemId() +
                  ":" + item.getConditionExpression() +
                  ":" + item.getPeakRateType() +
                  ":" + item.getRangeExpression();
          }

          // An item without an id takes the cached id for its key when there is one. Otherwise it
          // takes the next counter value, so the first two new keys get 1 and 2, and a later plan
          // with the same key gets the same id back.
          if (item.getLineItemId() == null)
          {
            // Get the cached id for the item.  If not found generate a new id.
            lineItemId = m_lineItemIdsMap.get(key);
            if (lineItemId == null)
              lineItemId = new oracle.jbo.domain.Number(m_lineItemId++);
  
            // Set the line item id in the plan item
            item.setLineItemId(lineItemId);
          }
          else
          {
            // An item that already has an id puts that id in the cache, replacing any id stored
            // earlier under the same key, so the last one seen wins for later plans.
            lineItemId = item.getLineItemId();
          }

          // Cache values for future use
          m_lineItemIdsMap.put(key, lineItemId);
        }
      }
    }
  }

  /**
   * Flattens the entity forest depth-first, with each parent before its children. For example, A
   * with children B (which has child C) and D gives A, B, C, D. A null entity list gives an empty
   * list.
   */
  public List<EstimateNode> getFlattenedEstimateEntities()
  {
    List<EstimateNode> found = new ArrayList<EstimateNode>();
    
    if (m_estimateEntities != null)
    {
      for (EstimateNode ent : m_estimateEntities)
        found.addAll(getFlattenedEstimateEntities(ent));
    }

    return found;
  }

  /**
   * Recurses through getChildren, which must return a non-null collection for every node.
   */
  private List<EstimateNode> getFlattenedEstimateEntities(EstimateNode ent)
  {
    List<EstimateNode> found = new ArrayList<EstimateNode>();

    found.add(ent);
    
    for (EstimateNode child : ent.getChildren())
      found.addAll(getFlattenedEstimateEntities(child));
    
    return found;
  }
  
  /**
   * Unlike the entity version, this keeps only cost center nodes. A null consumer list gives an
   * empty list.
   */
  public List<EstimateNode> getFlattenedEstimateConsumers()
  {
    List<EstimateNode> found = new ArrayList<EstimateNode>();

    if (m_estimateConsumers != null)
    {
      for (EstimateNode cons : m_estimateConsumers)
        found.addAll(getFlattenedEstimateConsumers(cons));
    }

    return found;
  }

  /**
   * Keeps a node only if it is a cost center, and descends only below cost centers. A
   * non-cost-center root therefore contributes nothing, and its whole subtree is skipped, even
   * cost centers inside it. For example, cost center X with children cost center Y and consumer Z
   * gives X, Y.
   */
  private List<EstimateNode> getFlattenedEstimateConsumers(EstimateNode cons)
  {
    List<EstimateNode> found = new ArrayList<EstimateNode>();
    
    if (cons.getNodeType().equals(EstimateNodeType.CostCenter))
      found.add(cons);
    
    for (EstimateNode child : cons.getChildren())
    {
      // The check is on the parent, not the child, so it gives the same answer on every pass of
      // the loop. A non-cost-center child is still visited but adds nothing.
      if (cons.getNodeType().equals(EstimateNodeType.CostCenter))        // Only descend into cost center nodes
        found.addAll(getFlattenedEstimateConsumers(child));
    }

    return found;
  }
}
