/*
 * Builds a two-level pivot table that sets charge estimates for a list of estimate nodes against
 * an optional comparison plan. setPlans must run first: it turns each plan's charge templates into
 * EstimatePivotTemplate indexes keyed by target type and caches each plan's universal rates.
 * refresh then stores the nodes and rebuilds the column headers before the rows, because row
 * building walks the finished header columns. Each header column has estimate, compare, difference
 * and percent-difference sub-columns. Each row is one merged item header per target type, with
 * optional rate and usage child rows. Every cell is an EstimatePivotItem made by the shared
 * EstimateFactory, and its type decides its title, value text, alignment, width and units.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.model.plan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.cat.regions.ui.SummaryUiHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.charge.ChargeUtil;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSet;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlan;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeTemplate;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateDetailNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateNodeType;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateType;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.UniversalItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.UniversalRate;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.FormulaType;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ItemSourceType;

public class EstimatePivotModel 
{
  /**
   * Used by EstimatePivotItem.getValue to log a value that could not be formatted, in place of
   * throwing.
   */
  private static Logger m_log = Logger.getLogger(EstimatePivotModel.class);

  /**
   * EstimateFactory has no fields, so every model and every template can share this one instance.
   */
  private static final EstimateFactory m_factory = new EstimateFactory();

  /**
   * Marks a rate value that is an expression joined to a universal rate label; getValue skips
   * numeric formatting for any value that contains it.
   */
  private static final String UNIVERSAL_RATE_SEP = " X ";

  /**
   * Universal rates of the comparison plan; null when no comparison plan was given to setPlans.
   */
  private List<UniversalRate> m_compUniversalRates;
  private List<UniversalRate> m_estUniversalRates;
  /**
   * Nodes shown as top-level columns; refresh replaces this list, and both column and row building
   * iterate it.
   */
  private List<EstimateNode> m_estNodes = new ArrayList<EstimateNode>();
  private ChargePlan m_estPlan;
  private ChargePlan m_compPlan;
  /**
   * Comparison templates keyed by target type; an empty map when there is no comparison plan, so
   * lookups return null rather than failing.
   */
  private Map<String, EstimatePivotTemplate> m_compPivotTemplates;
  /**
   * Estimate templates keyed by target type; a key of "universal" marks a universal template,
   * which getEstimatePivotTemplate may serve for every type.
   */
  private Map<String, EstimatePivotTemplate> m_estPivotTemplates;
  private String m_compTemplateTitle;
  private String m_estTemplateTitle;

  /**
   * Header columns, one per estimate node; cleared and refilled in place on every refresh, so the
   * list returned by getColumnHeaders keeps the same identity.
   */
  private List<PivotColumn> m_pivotColumns = new LinkedList<PivotColumn>();
  /**
   * Top-level rows, cleared and refilled in place on every refresh; each is either an item row or,
   * with several target types, a target-type group row.
   */
  private List<PivotRow> m_pivotRows = new LinkedList<PivotRow>();

  public EstimatePivotModel()
  {
  }

  public List<EstimateNode> getEstimateNodes()
  {
    return m_estNodes;
  }

  /**
   * Precondition: estPlan must not be null, because its universal rates are read directly.
   * comparePlan may be null, which leaves no compare templates and no compare rates. Call this
   * before refresh, since row building depends on the templates and rates set here.
   */
  public void setPlans(ChargePlan estPlan, String estTitle,
                       ChargePlan comparePlan, String compareTitle)
  {
    m_estPlan = estPlan;
    m_compPlan = comparePlan;
    m_estTemplateTitle = estTitle;
    m_compTemplateTitle = compareTitle;
    m_estPivotTemplates = createPivotTemplates(estPlan);
    m_compPivotTemplates = createPivotTemplates(comparePlan);
    m_estUniversalRates = estPlan.getUniversalRates();
    m_compUniversalRates = (comparePlan != null) ? comparePlan.getUniversalRates() : null;
  }

  /**
   * Converts a plan into its template index; a null plan yields an empty map.
   */
  private Map<String, EstimatePivotTemplate> createPivotTemplates(ChargePlan plan)
  {
    // The cast picks the List overload; a bare null argument would be ambiguous between the two
    // overloads.
    if (plan == null)
      return createPivotTemplates((List<ChargeTemplate>)null);
    else
      return createPivotTemplates(plan.getTemplates());
  }

  /**
   * Keys each wrapped template by its target type; a null list gives an empty map.
   */
  private Map<String, EstimatePivotTemplate> createPivotTemplates(List<ChargeTemplate> templates)
  {
    Map<String, EstimatePivotTemplate> pivotTemplsMap = new HashMap<String, EstimatePivotTemplate>();
    if(templates != null){
      // If two templates share a target type, the later one replaces the earlier in the map.
      for (ChargeTemplate template: templates)
        pivotTemplsMap.put(template.getTargetType(), m_factory.createPivotTemplate(template));
    }
    return pivotTemplsMap;
  }

  /**
   * Replaces the node list and rebuilds columns and rows; setPlans must have been called, and
   * estNodes must not be null because both builders iterate it.
   */
  public void refresh(List<EstimateNode> estNodes)
  {
    m_estNodes = estNodes;
    pivotItems();
  }

  /**
   * Order matters: createPivotRows reads m_pivotColumns, so the columns must exist first.
   */
  private void pivotItems()
  {
    createPivotColumns();
    createPivotRows();
  }

  /**
   * Each node gets one header column whose children appear in a fixed order: estimate, compare,
   * charge difference, percent difference. Each child is present only when its detail exists. A
   * node with both details gets four children, and a node with only an estimate detail gets one.
   * Row building relies on this order, treating the first two data cells as left and right.
   */
  private void createPivotColumns()
  {
    m_pivotColumns.clear();

    for (EstimateNode estNode: m_estNodes)
    {
      PivotColumn pivotColumn = createHeaderColumn(estNode);
      addEstimateTemplate(pivotColumn, estNode);
      addCompareTemplate(pivotColumn, estNode);
      addDifferenceHeader(pivotColumn, estNode);
      addPercentHeader(pivotColumn, estNode);
      m_pivotColumns.add(pivotColumn);
    }
  }

  /**
   * Entity nodes are titled by entity name and all other node types by consumer display name. Row
   * building also calls this to make a fresh per-row column for each node.
   */
  private PivotColumn createHeaderColumn(EstimateNode ent)
  {
    PivotColumn column = new PivotColumn(m_factory.createEntityHeader(ent));
    column.setTitle(ent.getNodeType().equals(EstimateNodeType.Entity) ? ent.getEntityName() : ent.getConsumerDisplayName());
    return column;
  }

  /**
   * Sub-header for one estimate detail of a node, built with no item set and titled by the plan
   * title passed in.
   */
  private PivotColumn createSubHeaderColumn(String title, EstimateNode ent, EstimateDetailNode entDtl)
  {
    PivotColumn column = new PivotColumn(m_factory.createEntitySubHeader(ent, entDtl, null));
    column.setTitle(title);
    return column;
  }

  /**
   * Adds the compare sub-column only when the node has a compare detail.
   */
  private void addCompareTemplate(PivotColumn column, EstimateNode ent)
  {
    EstimateDetailNode entDtl = ent.getDetailsMap().get(EstimateType.Compare);
    if (entDtl != null)
      column.getChildColumns().add(createSubHeaderColumn(m_compTemplateTitle, ent, entDtl));
  }

  /**
   * The difference column depends only on a compare detail. Row building fills its cell only when
   * two earlier cells (estimate and compare) exist for that node.
   */
  private void addDifferenceHeader(PivotColumn column, EstimateNode ent)
  {
    EstimateDetailNode entDtl = ent.getDetailsMap().get(EstimateType.Compare);
    if (entDtl != null)
    {
      PivotColumn col = new PivotColumn(m_factory.createChargeDiffHeader());
      col.setTitle(SummaryUiHelper.getMsgString("EST_CHARGE_DIFF"));
      column.getChildColumns().add(col);
    }
  }

  /**
   * Added after the charge-difference column and under the same condition, which keeps the
   * children in their fixed order.
   */
  private void addPercentHeader(PivotColumn column, EstimateNode ent)
  {
    EstimateDetailNode entDtl = ent.getDetailsMap().get(EstimateType.Compare);
    if (entDtl != null)
    {
      PivotColumn col = new PivotColumn(m_factory.createPercentDiffHeader());
      col.setTitle(SummaryUiHelper.getMsgString("EST_CHARGE_DIFF_PCT"));
      column.getChildColumns().add(col);
    }
  }

  /**
   * Added first, so when present the estimate sub-column is always child 0 of the node's header
   * column.
   */
  private void addEstimateTemplate(PivotColumn column, EstimateNode ent)
  {
    EstimateDetailNode entDtl = ent.getDetailsMap().get(EstimateType.Estimate);
    if (entDtl != null)
      column.getChildColumns().add(createSubHeaderColumn(m_estTemplateTitle, ent, entDtl));
  }

  /**
   * Builds every row. For each applicable target type, the merged item headers of the estimate and
   * compare templates each become one row. The row has one data column per node header column, and
   * inside it one cell per sub-column. Difference cells are computed from the two preceding cells,
   * and differing cells are flagged. With more than one target type, the rows hang under a
   * per-type group row.
   */
  private void createPivotRows()
  {
    m_pivotRows.clear();

    List<PivotColumn> dataColumns;
    // Collected from the nodes and, recursively, their children, as the target types of the
    // templates that cover them.
    Set<String> applTargetTypes = getApplicableTargetTypes(m_estNodes);
    PivotRow targetTypeRow;

    if (applTargetTypes.size() > 1 && applTargetTypes.contains("universal"))
      applTargetTypes.remove("universal"); //if there are multiple target types, don't show universal

    // Shared across iterations; each cell and each row header recomputes it before use.
    UniversalRate univRate = null;

    for (String applTargetType: applTargetTypes)
    {
      EstimatePivotTemplate estPivotTemplate = getEstimatePivotTemplate(applTargetType); //can be null
      EstimatePivotTemplate compPivotTemplate = getComparePivotTemplate(applTargetType); //can be null

      // A target type that neither plan has a template for produces no rows.
      if (estPivotTemplate == null && compPivotTemplate == null)
        continue;

      // Built for every type but added to m_pivotRows only when several types are shown.
      targetTypeRow = createTargetTypeRow((estPivotTemplate != null) ? estPivotTemplate.getTemplate() : null,
                                          (compPivotTemplate != null) ? compPivotTemplate.getTemplate() : null);

      // Estimate and compare headers merged without universal duplicates, then sorted; this fixes
      // the row order.
      PivotList itemHeaders = getItemHeaders(estPivotTemplate, compPivotTemplate);

      for (int i = 0; i < itemHeaders.size(); i++)
      {
        PivotItem itemHeader = itemHeaders.get(i);
        // Records the header's position within this target type's rows.
        itemHeader.setRowIndex(i);
        // Holds one column per header column, in the same order as m_pivotColumns.
        dataColumns = new LinkedList<PivotColumn>();
        // Set when any cell in this row finds the header's item in its own template; only then is
        // a rate child row added.
        boolean rateAppl = false;
        
        for (int j = 0; j < m_pivotColumns.size(); j++)
        {
          EstimatePivotItem pivotItem = (EstimatePivotItem)m_pivotColumns.get(j).getItem();

          // A new per-row column for the node, so this row's cells never share a column object
          // with the header row.
          PivotColumn dataColumn = createHeaderColumn(pivotItem.getEstimateNode());
          
          for (int k = 0; k < m_pivotColumns.get(j).getChildColumns().size(); k++)
          {
            PivotColumn pivotSubColumn = m_pivotColumns.get(j).getChildColumns().get(k);
            EstimatePivotItem pivotSubItem = (EstimatePivotItem)pivotSubColumn.getItem();

            // Difference sub-columns produce calculated cells rather than lookups.
            if (pivotSubItem.getType().equals(EstimateItemType.ChargeDiffHeader.name()) ||
                pivotSubItem.getType().equals(EstimateItemType.PercentDiffHeader.name()))
            {
              // The first two cells built so far for this node are its estimate and compare cells,
              // because of the fixed sub-column order.
              PivotColumn left = (dataColumn.getChildColumns().size() > 0) ? dataColumn.getChildColumns().get(0) : null;
              PivotColumn right = (dataColumn.getChildColumns().size() > 1) ? dataColumn.getChildColumns().get(1) : null;

              EstimatePivotItem leftItem = (left != null) ? (EstimatePivotItem)left.getItem() : null;
              EstimatePivotItem rightItem = (right != null) ? (EstimatePivotItem)right.getItem() : null;

              // With only one side present, no difference cell is added for this row and node.
              if (leftItem != null && rightItem != null)
              {
                // A null total on either side counts as zero before the difference is computed.
                Float estChgs = 0.0f;
                Float compChgs = 0.0f;

                if (left != null && left.getTotal() != null)
                  estChgs = left.getTotal();

                if (right != null && right.getTotal() != null)
                  compChgs = right.getTotal();

                PivotColumn col = null;
                Float total = null;

                // The charge difference and the percent difference are both delegated to
                // SummaryHelper, using the two totals converted to jbo Numbers.
                if (pivotSubItem.getType().equals(EstimateItemType.ChargeDiffHeader.name()))
                {
                  col = new PivotColumn(m_factory.createChargeDiffItem(leftItem.getEstimateItem(), rightItem.getEstimateItem()));
                  total = SummaryHelper.getChargeDiff(new oracle.jbo.domain.Number(estChgs.floatValue()), new oracle.jbo.domain.Number(compChgs.floatValue()));
                }
                else //if percent diff
                {
                  col = new PivotColumn(m_factory.createPercentDiffItem(leftItem.getEstimateItem(), rightItem.getEstimateItem()));
                  total = SummaryHelper.getPercentDiff(new oracle.jbo.domain.Number(estChgs.floatValue()), new oracle.jbo.domain.Number(compChgs.floatValue()));
                }

                col.setTotal(total);
                dataColumn.getChildColumns().add(col);
              }
            }
            else
            {
              // Estimate or compare cell: look up the matching template item and the node's
              // charged estimate item.
              EstimateNode estNode = pivotSubItem.getEstimateNode();
              EstimateDetailNode estDtlNode = pivotSubItem.getEstimateDetailNode();
              // Copies the detail's total charges onto the header sub-column; this repeats for
              // every row with the same value.
              pivotSubColumn.setTotal((estDtlNode.getTotalCharges() != null) ? Float.valueOf(estDtlNode.getTotalCharges().floatValue()) : null);
              // The detail's own estimate type picks which plan's template resolves the item.
              EstimatePivotTemplate template = estDtlNode.getEstimateType().equals(EstimateType.Compare) ? compPivotTemplate :
                                               estPivotTemplate;
              
              ChargeItemSet chgItemSet = null;
              ChargeItem chgItem = null;
              
              EstimateItem estItem2 = null;
              
              if (template != null)
              {
                // Item sets are looked up by the detail's config name, with "Default" used when it
                // has none.
                chgItemSet = template.getItemSetsMap().get((estDtlNode.getConfigName() == null) ?
                                                                          "Default" : estDtlNode.getConfigName());
                                                                            
                if (chgItemSet != null)
                {
                  // Finds this template's item under the item-set and item key of the merged
                  // header, so an item that came from the other template can still resolve here.
                  PivotItem tmpPivotItem = template.getItem(chgItemSet, itemHeader.getItem());
                  
                  if (tmpPivotItem != null)
                    chgItem = tmpPivotItem.getItem();
                }
                
                if (chgItemSet != null && chgItem != null)
                {
                  // Matching by the template's own line item id means the estimate item belongs to
                  // this plan's definition of the item.
                  estItem2 = findEstimateItemByLineItemId(estNode, chgItem, estDtlNode.getEstimateType());
                  rateAppl = true;
                }
              }         
              
              // Fallback: match by the merged header's own line item id, used when the template or
              // its item is missing.
              if (estItem2 == null)
                estItem2 = findEstimateItemByLineItemId(estNode, itemHeader.getItem(), estDtlNode.getEstimateType());

              // Null whenever no template item was found, because findUniversalRate returns null
              // for a null item.
              univRate = findUniversalRate(chgItem, estDtlNode.getEstimateType());

              // The cell carries the template's item when one was found, otherwise the header
              // item, so rate child rows always have an item to show.
              dataColumn.getChildColumns().add(new PivotColumn(
                m_factory.createEntityChargeItem(estNode, estDtlNode, estItem2,
                                                 (template != null) ? template.getTemplate() : null, 
                                                 chgItemSet,
                                                 (chgItem != null) ? chgItem : itemHeader.getItem(), 
                                                 univRate)));
            }
          }

          // Flags the estimate and compare cells when their estimate items differ; a node with one
          // detail has nothing to compare.
          if (dataColumn.getChildColumns().size() > 1)
            compareEstimateItems(dataColumn.getChildColumns().get(0), dataColumn.getChildColumns().get(1));

          dataColumns.add(dataColumn);

          // Flags the header sub-columns when the detail totals differ; this repeats each row but
          // sets the same flags.
          if (m_pivotColumns.get(j).getChildColumns().size() > 1)
            compareTotals(m_pivotColumns.get(j).getChildColumns().get(0),
                          m_pivotColumns.get(j).getChildColumns().get(1));
        }

        // The row-header rate comes from the comparison plan's rates when that side's template is
        // universal, otherwise from the estimate plan's rates.
        if (compPivotTemplate != null && compPivotTemplate.isUniversal())
          univRate = findUniversalRate(itemHeader.getItem(), EstimateType.Compare);
        else
          univRate = findUniversalRate(itemHeader.getItem(), EstimateType.Estimate);

        PivotRow row = new PivotRow(m_factory.createEntityChargeHeader(itemHeader.getItem(), univRate), dataColumns);
        // Rate child row only when some cell resolved a template item; the usage child row is
        // always attempted, and createChildRow skips it for fixed items.
        if (rateAppl)
          createChildRow(row, EstimateItemType.Item);
        createChildRow(row, EstimateItemType.EntityUsageItem);

        // With a single target type the rows go straight to the top level, without a group row.
        if (applTargetTypes.size() > 1)
          targetTypeRow.getChildRows().add(row);
        else
          m_pivotRows.add(row);
      }

      if (applTargetTypes.size() > 1)
        m_pivotRows.add(targetTypeRow);
    }
  }

  //create list of unique item headers from the two templates
  private PivotList getItemHeaders(EstimatePivotTemplate estPivotTemplate, EstimatePivotTemplate compPivotTemplate)
  {
    // Starts from the first template's headers and appends the second template's headers. A
    // universal header that matches an existing one is skipped, then the result is sorted.
    PivotList itemHeaders = new PivotList();

    EstimatePivotTemplate firstPt = null;
    EstimatePivotTemplate secPt = null;
    // When the estimate template is universal and the compare template is not, the specific
    // compare headers lead. Matching universal headers from the estimate side are then skipped in
    // favour of them.
    if (estPivotTemplate != null && estPivotTemplate.isUniversal() &&
        compPivotTemplate != null && !compPivotTemplate.isUniversal())
    {
      firstPt = compPivotTemplate;
      secPt = estPivotTemplate;
    }

    if (firstPt == null)
      firstPt = estPivotTemplate;
    if (secPt == null)
      secPt = compPivotTemplate;

    if (firstPt != null)
      itemHeaders.addAll(firstPt.getItemHeaders());

    if (secPt != null)
    {
      // Non-universal headers from the second template are always appended, since only universal
      // ones are checked for a match.
      for (PivotItem secPivotItem: secPt.getItemHeaders())
      {
        boolean found = false;
        if (secPivotItem.isUniversal())
        {
          // A universal header matches when an existing header has the same associated universal
          // item id, the same peak rate type, and equal or both-null condition and range
          // expressions.
          for (PivotItem pivotItem: itemHeaders)
            if (pivotItem.getItem().getAssocUniversalItemId() != null &&
                pivotItem.getItem().getAssocUniversalItemId().intValue() ==
                secPivotItem.getItem().getAssocUniversalItemId().intValue() &&
                (pivotItem.getItem().getPeakRateType() == secPivotItem.getItem().getPeakRateType()) &&
                ((pivotItem.getItem().getConditionExpression() == null &&
                  secPivotItem.getItem().getConditionExpression() == null) ||
                 (pivotItem.getItem().getConditionExpression() != null &&
                  pivotItem.getItem().getConditionExpression().equals(secPivotItem.getItem().getConditionExpression()))) &&
                ((pivotItem.getItem().getRangeExpression() == null &&
                  secPivotItem.getItem().getRangeExpression() == null) ||
                 (pivotItem.getItem().getRangeExpression() != null &&
                  pivotItem.getItem().getRangeExpression().equals(secPivotItem.getItem().getRangeExpression()))))
              found = true;
        }
        if (!found)
          itemHeaders.add(secPivotItem);
      }
    }

    // Sorting fixes the row order, and createPivotRows then assigns row indexes in this order.
    Collections.sort(itemHeaders, new PivotItem.PivotItemComparator());
    return itemHeaders;
  }

  private Map<PivotItem, PivotItem[]> getItemHeadersMap(PivotList itemHdrs, EstimatePivotTemplate estTemp, EstimatePivotTemplate compTemp)
  {
    Map<PivotItem, PivotItem[]> itemHdrsMap = new HashMap<PivotItem, PivotItem[]>();
    PivotItem estItemHdr, compItemHdr;

    for (PivotItem itemHdr: itemHdrs)
    {
      estItemHdr = null;
      compItemHdr = null;
      if (estTemp != null)
        estItemHdr = itemHdr.isUniversal() ? itemHdr :
        estTemp.getItemHeaders().find(itemHdr);
      if (compTemp != null)
        compItemHdr = itemHdr.isUniversal() ? itemHdr :
        compTemp.getItemHeaders().find(itemHdr);
      itemHdrsMap.put(itemHdr, new PivotItem[]{ estItemHdr, compItemHdr });
    }
    return itemHdrsMap;
  }

  //unique target types
  private Set<String> getApplicableTargetTypes(List<EstimateNode> estNodes)
  {
    Set<String> targetTypes = new HashSet<String>();

    if (estNodes != null)
    {
      for (EstimateNode estNode: estNodes)
      {
        EstimatePivotTemplate compPivotTemplate = getComparePivotTemplate(estNode.getEntityType());
        EstimatePivotTemplate estPivotTemplate = getEstimatePivotTemplate(estNode.getEntityType());
        // The type added is the template's own target type, which can differ from the node's
        // entity type when the universal template is served.
        if (compPivotTemplate != null)
          targetTypes.add(compPivotTemplate.getTemplate().getTargetType());
        if (estPivotTemplate != null)
          targetTypes.add(estPivotTemplate.getTemplate().getTargetType());
        // Recursion into children lets nested nodes contribute their own types.
        if (estNode.getChildren() != null && estNode.getChildren().size() > 0)
          targetTypes.addAll(getApplicableTargetTypes(estNode.getChildren()));
      }
    }
    return targetTypes;
  }

  /**
   * When the comparison plan's only template is universal, it serves every target type. Example:
   * with keys {"universal"}, any type returns it. With keys {"host", "universal"} a lookup must
   * match exactly, so "database" gives null.
   */
  private EstimatePivotTemplate getComparePivotTemplate(String applTargetType)
  {
    if (m_compPivotTemplates == null)
      return null;
    if (m_compPivotTemplates.size() == 1 && m_compPivotTemplates.keySet().contains("universal"))
      return m_compPivotTemplates.get("universal");
    else
      return m_compPivotTemplates.get(applTargetType);
  }

  /**
   * Same rule as the compare lookup, applied to the estimate plan's templates.
   */
  private EstimatePivotTemplate getEstimatePivotTemplate(String applTargetType)
  {
    if (m_estPivotTemplates == null)
      return null;
    if (m_estPivotTemplates.size() == 1 && m_estPivotTemplates.keySet().contains("universal"))
      return m_estPivotTemplates.get("universal");
    else
      return m_estPivotTemplates.get(applTargetType);
  }

  /**
   * Builds a group row for one target type. The header uses the estimate template unless it is
   * missing, or is universal while the compare template is specific. Its placeholder cells copy
   * the header columns' shape, one per node and one per sub-column.
   */
  private PivotRow createTargetTypeRow(ChargeTemplate estTemplate, ChargeTemplate compTemplate)
  {
    ChargeTemplate template = estTemplate;

    if (template == null || (template.getTargetType().equals("universal") &&
        compTemplate != null && !compTemplate.getTargetType().equals("universal")))
      template = compTemplate;

    List<PivotColumn> dataColumns = new LinkedList<PivotColumn>();
    PivotRow targetTypeRow;

    for (int j = 0; j < m_pivotColumns.size(); j++)
    {
      PivotColumn dataColumn = new PivotColumn(m_factory.createTemplateItem());

      for (int k = 0; k < m_pivotColumns.get(j).getChildColumns().size(); k++)
        dataColumn.getChildColumns().add(new PivotColumn(m_factory.createTemplateItem()));

      dataColumns.add(dataColumn);
    }

    targetTypeRow = new PivotRow(m_factory.createTemplateHeader(template), dataColumns);
    // The item rows of this type are later added to this list, so it must not be null.
    if (targetTypeRow.getChildRows() == null)
      targetTypeRow.setChildRows(new LinkedList());

    return targetTypeRow;
  }

  /**
   * Sets the different flag on both columns when both totals exist and are unequal; it never
   * clears a flag, and null totals leave both flags as they are.
   */
  private void compareTotals(PivotColumn left, PivotColumn right)
  {
    if (left != null && right != null)
    {
      if (left.getTotal() != null && right.getTotal() != null)
      {
        if (left.getTotal().doubleValue() != right.getTotal().doubleValue())
        {
          left.setDifferent(true);
          right.setDifferent(true);
        }
      }
    }
  }

  /**
   * Cases: left item missing and right present flags only the right cell. Left present and right
   * missing flags both. Both present flags both only when the right charge is non-null and not
   * equal to the left charge. Both missing changes nothing.
   */
  private void compareEstimateItems(PivotColumn left, PivotColumn right)
  {
    EstimatePivotItem leftItem = (left != null) ? (EstimatePivotItem)left.getItem() : null;
    EstimatePivotItem rightItem = (right != null) ? (EstimatePivotItem)right.getItem() : null;

    if (leftItem == null || rightItem == null)
      return;

    if (leftItem.getEstimateItem() == null && rightItem.getEstimateItem() != null)
    {
      rightItem.setDifferent(true);
      return;
    }

    if (leftItem.getEstimateItem() != null)
    {
      if (rightItem.getEstimateItem() == null)
      {
        leftItem.setDifferent(true);
        rightItem.setDifferent(true);
        return;
      }
      if (rightItem.getEstimateItem() != null &&
          rightItem.getEstimateItem().getCharge() != null)
        if (!rightItem.getEstimateItem().getCharge().equals(leftItem.getEstimateItem().getCharge()))
        {
          leftItem.setDifferent(true);
          rightItem.setDifferent(true);
          return;
        }
    }
  }

  /**
   * Compares rate cells. A missing right item, or a missing cell, does nothing. A missing left
   * item flags the right cell. If both cells have universal rates, they are flagged when the rates
   * differ. Otherwise both are flagged when the right charge expression exists and differs from
   * the left one.
   */
  private void compareChargeItems(PivotColumn left, PivotColumn right)
  {
    EstimatePivotItem leftItem = (left != null) ? ((EstimatePivotItem)left.getItem()) : null;
    EstimatePivotItem rightItem = (right != null) ? ((EstimatePivotItem)right.getItem()) : null;

    if (leftItem == null || rightItem == null || rightItem.getItem() == null)
      return;

    //if left pivot item.getItem is null and right is not, it means that left pivot item is
    //not there at all and every thing from column is different
    if (leftItem.getItem() == null)
    {
      rightItem.setDifferent(true);
      return;
    }

    if (leftItem.getUniversalRate() != null && rightItem.getUniversalRate() != null)
    {
      if (leftItem.getUniversalRate().getRate() != rightItem.getUniversalRate().getRate())
      {
        leftItem.setDifferent(true);
        rightItem.setDifferent(true);
      }
    }
    else
    {
      if (rightItem.getItem().getChargeExpression() != null)
        if (!rightItem.getItem().getChargeExpression().equals(leftItem.getItem().getChargeExpression()))
        {
          leftItem.setDifferent(true);
          rightItem.setDifferent(true);
          return;
        }
    }
  }

  /**
   * Adds a Rate (Item) or Usage (EntityUsageItem) child row under an item row. It copies the
   * parent's cell layout: difference cells become empty difference cells, and other cells become
   * rate or usage cells built from the parent cell's item set, item, rate and estimate item.
   */
  private void createChildRow(PivotRow parentRow, EstimateItemType type)
  {
    PivotTemplate template;

    if (parentRow.getChildRows() == null)
      parentRow.setChildRows(new LinkedList<PivotRow>());
    String itemType = parentRow.getHeader().getItem().getItemType();
    // Fixed items get no usage row, so the method returns before building any columns.
    if (type.equals(EstimateItemType.EntityUsageItem) && itemType != null && 
       (itemType.equals(ItemSourceType.Fixed.getCode())))
      return;
    
    List<PivotColumn> dataColumns = new LinkedList<PivotColumn>();

    for (int j = 0; j < m_pivotColumns.size(); j++)
    {
      // Assumes the parent row's columns line up one to one with m_pivotColumns. The children are
      // taken from the parent column, which may lack difference columns that were skipped.
      PivotColumn parentColumn = parentRow.getColumns().get(j);
      EstimatePivotItem parentItem = (EstimatePivotItem)parentColumn.getItem();

      PivotColumn dataColumn = createHeaderColumn(parentItem.getEstimateNode());

      for (int k = 0; k < parentColumn.getChildColumns().size(); k++)
      {
        PivotColumn childColumn = parentColumn.getChildColumns().get(k);
        EstimatePivotItem childItem = (EstimatePivotItem)childColumn.getItem();
        
        // Difference cells keep their place in child rows but carry no estimate or compare item.
        if (childItem.getType().equals(EstimateItemType.ChargeDiffItem.name()))
          dataColumn.getChildColumns().add(new PivotColumn(m_factory.createChargeDiffItem(null,null)));
        else if (childItem.getType().equals(EstimateItemType.PercentDiffItem.name()))
          dataColumn.getChildColumns().add(new PivotColumn(m_factory.createPercentDiffItem(null,null)));  
        else
        {
          PivotColumn childDataColumn = new PivotColumn();
          
          if (type.equals(EstimateItemType.Item))
          {
            // A rate cell is marked as belonging to a universal plan when its side's template
            // lookup for "universal" succeeds; that flag changes how getValue builds the rate
            // text.
            EstimateType estType = childItem.getEstimateDetailNode().getEstimateType();
            template = (PivotTemplate)(estType.equals(EstimateType.Estimate) ?
                       getEstimatePivotTemplate("universal") : getComparePivotTemplate("universal"));
                       
            childDataColumn.setItem(
              m_factory.createItem(childItem.getItemSet(), childItem.getItem(),
                                   childItem.getUniversalRate(), (template != null)));
          }
          else if (type.equals(EstimateItemType.EntityUsageItem))
          {
            // A usage cell shows the average value of the estimate item matched for the parent
            // cell.
            childDataColumn.setItem(
              m_factory.createEntityUsageItem(childItem.getEstimateNode(),
                                              childItem.getEstimateItem(),
                                              null,
                                              childColumn.getItem().getItemSet(),
                                              childColumn.getItem().getItem(),
                                              childItem.getUniversalRate()));
          }
          
          dataColumn.getChildColumns().add(childDataColumn);
        }
      }
      
      // Only rate rows compare their first two cells; usage rows are never flagged.
      if (type.equals(EstimateItemType.Item) && dataColumn.getChildColumns().size() > 1)
          compareChargeItems(dataColumn.getChildColumns().get(0), dataColumn.getChildColumns().get(1));
        
      dataColumns.add(dataColumn);
    }

    PivotItem itemHeader = null;
    
    // Rate rows are headed by the parent row's item, and usage rows by a generic usage header.
    if (type.equals(EstimateItemType.Item))
      itemHeader = m_factory.createItemHeader(parentRow.getHeader().getItem());
    else if (type.equals(EstimateItemType.EntityUsageItem))
      itemHeader = m_factory.createEntityUsageHeader();
      
    parentRow.getChildRows().add(new PivotRow(itemHeader, dataColumns));
  }

  /**
   * Returns the universal rate for a universal charge item, or null. In a universal plan a rate
   * matches by associated item id and item index. Otherwise it matches by associated item id and
   * condition, where only a rate with item id 1 that is not the default CPU rate carries a
   * condition. Example: such a rate with condition c matches an item with associated id 1 and
   * condition c, while any other rate matches only an item with no condition. The first match
   * wins.
   */
  private UniversalRate findUniversalRate(ChargeItem chgItem, EstimateType type)
  {
    if (chgItem == null || !chgItem.isUniversal())
      return null;

    UniversalRate found = null;

    List<UniversalRate> univRates = type.equals(EstimateType.Compare) ? m_compUniversalRates : m_estUniversalRates;
    UniversalRate univRate;
    ChargePlan plan = type.equals(EstimateType.Compare) ? m_compPlan : m_estPlan;

    // The compare rate list is null when there is no comparison plan, so the plan is dereferenced
    // only when rates exist.
    if (univRates != null)
    {
      for (int i = 0; i < univRates.size(); i++)
      {
        univRate = univRates.get(i);

        if (plan.isUniversal())
        {
          if (chgItem.getAssocUniversalItemId() != null &&
              chgItem.getAssocUniversalItemId().intValue() == univRate.getItemId())
          {
            if (chgItem.getItemIndex() == univRate.getItemIndex())
            {
              found = univRate;
              break;
            }
          }
        }
        else
        {
          String cond;

          cond = (univRate.getItemId() == 1 && !univRate.isDefaultCPU()) ? univRate.getConditionExpression() : null;

          if (chgItem.getAssocUniversalItemId() != null &&
              chgItem.getAssocUniversalItemId().intValue() == univRate.getItemId())
          {
            if ((cond == null && chgItem.getConditionExpression() == null) ||
                (cond != null && cond.equals(chgItem.getConditionExpression())))
            {
              found = univRate;
              break;
            }
          }
        }
      }
    }
    return found;
  }

  /**
   * Finds the node's estimate items of the given type whose line item id equals the charge item's.
   * A single match is returned as it is. Several matches return the object from the last match's
   * copy(), given the chart item's peak rate type and the summed charge. Example: matches charged
   * 3 and 4 give a result charged 7. No match, a missing detail or a null line item id gives null.
   */
  private EstimateItem findEstimateItemByLineItemId(EstimateNode ent, ChargeItem chgItem, EstimateType estType)
  {
    if (chgItem == null || chgItem.getLineItemId() == null)
      return null;

    int count;
    float totalCharge;
    List<EstimateItem> estItems = new ArrayList<EstimateItem>();
    EstimateItem found = null;

    EstimateDetailNode entDtl = ent.getDetailsMap().get(estType);
    totalCharge = 0;
    count = 0;

    if (entDtl != null && entDtl.getItems() != null)
    {
      for (EstimateItem item: entDtl.getItems())
        if (item.getLineItemId().longValue() == chgItem.getLineItemId().longValue())
        {
          count++;
          found = item;
          // A matching item with a null charge adds nothing to the total.
          if (item.getCharge() != null)
            totalCharge += item.getCharge().floatValue();
          estItems.add(item);
        }
    }
    // The sum is set on the object returned by copy(), not on the matched item itself.
    if (count > 1)
    {
      found = found.copy();
      found.setPeakRateType(chgItem.getPeakRateType());
      found.setCharge(new oracle.jbo.domain.Number(totalCharge));
    }
    return found;
  }

  private EstimateItem findEstimateItemByItemId(EstimateNode ent, ChargeItem chgItem, EstimateType estType)
  {
    if (chgItem == null)
      return null;

    EstimateItem found = null;

    EstimateDetailNode entDtl = ent.getDetailsMap().get(estType);

    if (entDtl != null && entDtl.getItems() != null)
    {
      for (EstimateItem item: entDtl.getItems())
        if (chgItem.getAssocUniversalItemId() != null && chgItem.getAssocUniversalItemId().intValue() == item.getItemId().intValue() ||
            (item.getItemId().intValue() == chgItem.getItemId() &&
             ((item.getConditionExpression() == null && chgItem.getConditionExpression() == null) ||
              (item.getConditionExpression() != null && item.getConditionExpression().equals(chgItem.getConditionExpression())))))
        {
          found = item;
          break;
        }
    }
    return found;
  }

  /**
   * The same list instance across refreshes; its contents change on each refresh.
   */
  public List<PivotColumn> getColumnHeaders()
  {
    return m_pivotColumns;
  }

  /**
   * Sums getChildColumnsCount() over all header columns.
   */
  public int getTotalChildColumns()
  {
    int count = 0;
    for (PivotColumn col: m_pivotColumns)
      count += col.getChildColumnsCount();
    return count;
  }

  public List<PivotRow> getPivotRows()
  {
    return m_pivotRows;
  }

  /**
   * Renders the model as tab-separated text for diagnostics: sub-column titles first, then
   * numbered rows with their child rows, numbered as row.child. showType adds type names.
   * showUsageCharge adds totals and cell values, but cells in rows headed by an ItemHeader print
   * their values even without it.
   */
  public String getDebugInfo(boolean showType, boolean showUsageCharge)
  {
    StringBuilder sb = new StringBuilder();
    String tab = "\t";
    String lineDelimiter = "\n";
    int irow = 0;
    int jchildRow = 0;
    PivotColumn pivotColumn = null;

    // The first line gives the header column and top-level row counts.
    sb.append("EstimatePivotMode: cols = " + getColumnHeaders().size() + " rows=" + getPivotRows().size() +
              lineDelimiter);

    for (int icol = 0; icol < getColumnHeaders().size(); icol++)
    {
      pivotColumn = getColumnHeaders().get(icol);
      for (PivotColumn childCol: pivotColumn.getChildColumns())
      {
        sb.append(((childCol.getTitle() == null) ? "" : "" + childCol.getTitle()) + tab +
                  ((childCol.getTotal() != null && showUsageCharge) ? " total = " + childCol.getTotal() : "") +
                  tab + (showType ? childCol.getItem().getType() : ""));
        sb.append(lineDelimiter);
      }
    }

    irow = 0;
    for (PivotRow pivotRow: m_pivotRows)
    {
      irow++;
      sb.append(tab);
      sb.append(irow + " ");
      sb.append(pivotRow.getHeader().getTitle());
      if (pivotRow.getHeader().getValue() != null)
      {
        sb.append(tab);
        sb.append("  value:");
        sb.append(pivotRow.getHeader().getValue());
      }
      if (showType)
      {
        sb.append(tab);
        sb.append(pivotRow.getHeader().getTypeName());
      }
      sb.append(tab);

      int icol = 0;
      for (PivotColumn rowColumn: pivotRow.getColumns())
      {
        icol++;
        for (PivotColumn childCol: rowColumn.getChildColumns())
        {
          if (childCol.getItem() != null && showUsageCharge)
          {
            sb.append(childCol.getItem().getValue());
            if (showType)
              sb.append(tab + childCol.getItem().getType());
          }
          sb.append(lineDelimiter);
        }
      }

      // Group rows and item rows both hold child rows, and each child row prints its own cell
      // values.
      if (pivotRow.getChildRows() != null)
      {
        jchildRow = 0;
        for (PivotRow childPivotRow: pivotRow.getChildRows())
        {
          jchildRow++;
          sb.append(tab + tab + irow + "." + jchildRow + " ");
          sb.append(childPivotRow.getHeader().getTitle());
          if (showType)
          {
            sb.append(tab);
            sb.append(childPivotRow.getHeader().getTypeName());
          }
          if (childPivotRow.getHeader().getValue() != null)
          {
            sb.append(tab);
            sb.append(" child row header value:");
            sb.append(childPivotRow.getHeader().getValue());
          }

          if (childPivotRow.getColumns() != null)
          {
            icol = 0;
            for (PivotColumn childPivotColumn: childPivotRow.getColumns())
            {
              icol++;
              sb.append(tab);
              sb.append(tab);
              int ichildCol = 0;
              for (PivotColumn childCol: childPivotColumn.getChildColumns())
              {
                ichildCol++;
                if (childCol.getItem() != null &&
                    (showUsageCharge || "ItemHeader".equals(childPivotRow.getHeader().getTypeName())))
                {
                  sb.append(childCol.getItem().getValue());
                  if (showType)
                    sb.append(tab + childCol.getItem().getType());
                }
                sb.append(lineDelimiter);
              }
            }
          }

          // Also prints any plain items a child row carries, numbered from one.
          if (childPivotRow.getItems() != null)
          {
            jchildRow = 0;
            for (PivotItem childItem: childPivotRow.getItems())
            {
              jchildRow++;
              sb.append(tab + tab + jchildRow);
              if (showType)
              {
                sb.append("  child row Child item  Type:");
                sb.append(childItem.getTypeName());
              }
              sb.append(" title:");
              sb.append(childItem.getTitle());
              sb.append("  value:");
              sb.append(childItem.getValue());
              sb.append(lineDelimiter);
            }
          }
        }
      }
    }
    return sb.toString();
  }

  /**
   * Each constant's name() becomes the PivotItem type string, and the builders compare getType()
   * against these names to recognise difference columns.
   */
  private enum EstimateItemType implements Serializable
  {
    TemplateHeader,
    TemplateItem,
    ItemSetHeader,
    ItemHeader,
    Item,
    EntityHeader,
    EntitySubHeader,
    EntityUsageHeader,
    EntityUsageItem,
    EntityChargeHeader,
    EntityChargeItem,
    ChargeDiffHeader,
    ChargeDiffItem,
    PercentDiffHeader,
    PercentDiffItem
  }

  /**
   * One pivot cell or header whose EstimateItemType decides its title, value text, alignment,
   * width and units. It may carry the node, detail and estimate item it was built from, a
   * comparison item for difference cells, a flag set when compared cells differ, and a flag set
   * when its plan is universal.
   */
  public static class EstimatePivotItem extends PivotItem
  {
    private ChargeTemplate template;
    private EstimateNode estNode;
    private EstimateDetailNode estDtlNode;
    private EstimateItem estItem;
    private EstimateItem compItem;
    private EstimateItemType estItemType;
    private boolean different;
    private boolean univPlan;

    /**
     * Short form for cells with no node, detail or estimate item.
     */
    private EstimatePivotItem(EstimateItemType type, ChargeTemplate template,
                              ChargeItemSet itemSet, ChargeItem item, UniversalRate univRate)
    {
      this(type, template, itemSet, item, univRate, null, null, null);
    }

    private EstimatePivotItem(EstimateItemType type, ChargeTemplate template,
                              ChargeItemSet itemSet, ChargeItem item, UniversalRate univRate,
                              EstimateNode estNode, EstimateDetailNode estDtlNode, EstimateItem estItem)
    {
      // The enum name is passed as the PivotItem type string, which is what getType() returns
      // later.
      super(type.name(), itemSet, item, univRate);
      this.template = template;
      this.estItemType = type;
      this.estNode = estNode;
      this.estDtlNode = estDtlNode;
      this.estItem = estItem;
    }

    public ChargeTemplate getTemplate()
    {
      return template;
    }

    public EstimateNode getEstimateNode()
    {
      return estNode;
    }

    public EstimateDetailNode getEstimateDetailNode()
    {
      return estDtlNode;
    }

    public EstimateItem getEstimateItem()
    {
      return estItem;
    }

    public EstimateItem getCompareItem()
    {
      return compItem;
    }

    public void setCompareItem(EstimateItem compItem)
    {
      this.compItem = compItem;
    }

    /**
     * True only for percent-difference cells that have an estimate item or a comparison item on at
     * least one side.
     */
    public boolean isPercentDiffApplicable()
    {
      return (estItemType.equals(EstimateItemType.PercentDiffItem) && (estItem != null || compItem != null));
    }

    /**
     * Only EntityChargeHeader, ItemHeader, EntityUsageHeader and TemplateHeader items have a
     * title; every other type returns null.
     */
    @Override
    public String getTitle()
    {
      String title = null;
      if (estItemType.equals(EstimateItemType.EntityChargeHeader))
      {
        if (item.isPartOfUniversalPlan())
        {
          // In a universal plan, a standard-formula item with a rate is titled by the rate's
          // peaked display name. The condition is appended only for a non-default-CPU rate with
          // item id 1.
          if (FormulaType.Standard.getCode().equals(item.getFormulaType()) && univRate != null)
          {
            String expr = !univRate.isDefaultCPU() && univRate.getItemId() == 1 ? univRate.getConditionExpression() : "";
            if (expr == null)
              expr = "";
            String dispName = univRate.getPeakedDisplayName();
            title = dispName + " " + expr;
          }
          else
          {
            if (univRate != null)
              title = univRate.getDisplayCondition();
            else
              title = CbaUiModelUtil.getPeakedExtCondition(item);
          }
        }
        else
        {
          // Outside a universal plan, an item tied to a universal item takes that universal item's
          // display name, looked up by its NLS id.
          if (item.getAssocUniversalItemId() != null)
            title =
                SummaryHelper.getUniveralItemDisplayName(UniversalItem.getByItemId(item.getAssocUniversalItemId()).getNlsId());
          else
          {
            if (FormulaType.Standard.getCode().equals(item.getFormulaType()))
            {
              title = CbaUiModelUtil.getPeakedExtCondition(item);
            }
            else
            {
              title = CbaUiModelUtil.getPeakedExtCondition(item);
            }
          }
        }
      }
      else
      if (estItemType.equals(EstimateItemType.ItemHeader))
        title = SummaryUiHelper.getMsgString("EST_RATE");
      else if (estItemType.equals(EstimateItemType.EntityUsageHeader))
        title = SummaryUiHelper.getMsgString("EST_USAGE");
      else if (estItemType.equals(EstimateItemType.TemplateHeader))
        title = (template != null) ? CbaUiModelUtil.getEntityTypeDisplayName(template.getTargetType()) :
                SummaryUiHelper.getMsgString("EST_ENTITY_TYPE_UNK");
      return title;
    }

    /**
     * A universal rate cell in a plan that is not universal; getValue shows its expression joined
     * to the universal rate label, and it shows no currency, time unit or item unit.
     */
    public boolean isRateFactor()
    {
      return (estItemType.equals(EstimateItemType.Item) && isUniversal() && !univPlan);
    }

    @Override
    public String getTypeName()
    {
      if (estItemType != null)
        return estItemType.name();
      else
        return super.getTypeName();
    }

    /**
     * Builds the display text by type. Charge cells show the estimate charge, and difference cells
     * show the estimate minus compare result from SummaryHelper. Rate cells show a formatted
     * number or composite text, and usage cells show the average value. Any exception is logged
     * and gives null; for example, a charge expression that is not a number makes new Double
     * throw.
     */
    @Override
    public String getValue()
    {
      String value = null;
      try
      {
        if (estItemType.equals(EstimateItemType.EntityChargeItem))
        {
          Float charge = null;
          if ((charge = calcCharge()) != null)
            value = SummaryHelper.formatCharge(charge);
        }
        else
        if (estItemType.equals(EstimateItemType.ChargeDiffItem))
        {
          Float charge = null;
          if ((charge = calcDifference()) != null)
            value = SummaryHelper.formatCharge(charge);
        }
        else
        if (estItemType.equals(EstimateItemType.Item))
        {
          value = isUniversal() ? calcUniversalRate() : item != null ? item.getChargeExpression() : null;
          // Composite rate text is left as it is, and only plain numbers are formatted.
          if (value != null && value.indexOf(UNIVERSAL_RATE_SEP) == -1)
            value = SummaryHelper.formatRate(new Double(value), false);
        }
        else
        if (estItemType.equals(EstimateItemType.EntityUsageItem))
        {
          Float charge = (estItem != null && estItem.getValueAverage() != null) ? Float.valueOf(estItem.getValueAverage().floatValue()) : null;
          if (charge != null)
            value = SummaryHelper.formatRate(charge.doubleValue(), false);
        }
      }
      catch (Exception ex)
      {
        m_log.warning("Error while formatting rate value", ex);
      }
      return value;
    }

    /**
     * Passes the estimate and comparison charges to SummaryHelper, with either side null when its
     * item is missing.
     */
    public List<Map<String, String>> getChartData()
    {
      oracle.jbo.domain.Number estCharges = (estItem != null) ? estItem.getCharge() : null;
      oracle.jbo.domain.Number compCharges = (compItem != null) ? compItem.getCharge() : null;
      return SummaryHelper.getChartData(estCharges, compCharges);
    }

    private Float calcCharge() throws Exception
    {
      return (estItem != null && estItem.getCharge() != null) ? Float.valueOf(estItem.getCharge().floatValue()) : null;
    }

    /**
     * In a universal plan, the rate itself is the value, with null for a missing or zero rate; a
     * rate of 2.5 gives "2.5". Otherwise the item's charge expression is joined by the separator
     * to the universal rate label.
     */
    private String calcUniversalRate() throws Exception
    {
      if (univPlan)
        return (univRate == null) ? null : ((univRate.getRate() == 0.0) ? null : univRate.getRate() + "");
      else
        return (item.getChargeExpression() != null) ? item.getChargeExpression() + UNIVERSAL_RATE_SEP +
                                                      SummaryUiHelper.getMsgString("EST_UNIVERSAL_RATE") : null;
    }

    private Float calcDifference()
    {
      oracle.jbo.domain.Number estChgs = (estItem != null) ? estItem.getCharge() : null;
      oracle.jbo.domain.Number compChgs = (compItem != null) ? compItem.getCharge() : null;
      return SummaryHelper.getChargeDiff(estChgs, compChgs);
    }

    /**
     * Percent-difference cells are left-aligned, charge-difference cells right-aligned, and every
     * other type centred.
     */
    public String getAlign()
    {
      //left-justifying value or title in percent column
      if (estItemType.equals(EstimateItemType.PercentDiffHeader) ||
          estItemType.equals(EstimateItemType.PercentDiffItem))
        return "left";
      else
      if (estItemType.equals(EstimateItemType.ChargeDiffHeader) ||
          estItemType.equals(EstimateItemType.ChargeDiffItem))
        return "right";
      else
        return "center";
    }

    /**
     * Percent-difference cells are widest at 200, charge-difference cells 120, and every other
     * type 160.
     */
    public int getWidth()
    {
      if (estItemType.equals(EstimateItemType.PercentDiffHeader) ||
          estItemType.equals(EstimateItemType.PercentDiffItem))
        return 200;
      else
      if (estItemType.equals(EstimateItemType.ChargeDiffHeader) ||
          estItemType.equals(EstimateItemType.ChargeDiffItem))
        return 120;
      else
        return 160;
    }

    /**
     * Percent change between the estimate and comparison charges, as computed by SummaryHelper;
     * either side may be null.
     */
    public Float getDiffPercent()
    {
      oracle.jbo.domain.Number estChgs = (estItem != null) ? estItem.getCharge() : null;
      oracle.jbo.domain.Number compChgs = (compItem != null) ? compItem.getCharge() : null;
      return SummaryHelper.getPercentDiff(estChgs, compChgs);
    }

    /**
     * Usage cells, percent cells and rate-factor cells show no currency; every other type does.
     */
    @Override
    public boolean isCurrencyApplicable()
    {
      if (estItemType.equals(EstimateItemType.EntityUsageItem) ||
          estItemType.equals(EstimateItemType.PercentDiffItem) || isRateFactor())
        return false;
      return true;
    }

    /**
     * Only rate cells have a time unit, taken from the universal rate for universal items and from
     * the item otherwise; rate-factor cells get none.
     */
    @Override
    public String getTimeUnit()
    {
      String timeUnit = null;

      if (estItemType.equals(EstimateItemType.Item))
      {
        if (isRateFactor())
          return null;
        if (isUniversal())
          timeUnit = (univRate != null ? univRate.getTimeUnit() : null);
        else
          timeUnit = (item != null ? item.getTimeUnit() : null);
      }
      return timeUnit;
    }

    /**
     * Because isRateFactor() requires the Item type, usage cells always return false here, and
     * every other type returns true.
     */
    public boolean isItemUnitSepApplicable()
    {
      //separating item unit for usage from rate, except rate factor
      return (estItemType.equals(EstimateItemType.EntityUsageItem) ? isRateFactor() : true);
    }

    @Override
    public String getItemUnit()
    {
      // The inherited flat-unit flag suppresses the unit for every type.
      if (hasFlatItemUnit)
        return null;

      String itemUnit = null;

      // Rate cells take the unit from the universal rate or the item, rate-factor cells get none,
      // and usage cells take it from their estimate item.
      if (estItemType.equals(EstimateItemType.Item))
      {
        if (isRateFactor())
          return null;
        if (isUniversal())
          itemUnit = (univRate != null ? univRate.getItemUnit() : null);
        else
          itemUnit = (item != null ? item.getItemUnit() : null);
      }
      else
      if (estItemType.equals(EstimateItemType.EntityUsageItem))
        itemUnit = (estItem != null ? estItem.getUnit() : null);
      return itemUnit;
    }

    public void setDifferent(boolean different)
    {
      this.different = different;
    }

    public boolean isDifferent()
    {
      return different;
    }

    public void setUnivervalPlan(boolean univPlan)
    {
      this.univPlan = univPlan;
    }

    public boolean isUnivervalPlan()
    {
      return univPlan;
    }
  }

  /**
   * Indexes one charge template for pivoting. It sorts the item sets, keys each set and each item,
   * and keeps the unique sorted item headers. It also fills every item set so each header can be
   * found in every set. Extraction runs at construction, so the maps are ready when the first
   * lookup happens.
   */
  public static class EstimatePivotTemplate extends PivotTemplate implements Serializable
  {
    /**
     * Item sets keyed by ChargeUtil.getItemSetKey; createPivotRows reads this map by config name
     * or "Default".
     */
    private Map<String, ChargeItemSet> itemSetsMap = new HashMap<String, ChargeItemSet>();
    /**
     * One header per distinct item-set and item key, sorted; these become rows.
     */
    private PivotList itemHeaders = new PivotList();
    /**
     * Every header in extraction order, duplicates included; used for universal-item lookups.
     */
    private PivotList allItemHeaders = new PivotList();
    /**
     * Items keyed by "itemSetKey:itemKey", after gap filling complete for every set and header.
     */
    private Map<String, PivotItem> items = new HashMap<String, PivotItem>();
    /**
     * Items keyed by UI line item id; a later item with the same id replaces an earlier one.
     */
    private Map<oracle.jbo.domain.Number, PivotItem> itemsByLineItemId = new HashMap<oracle.jbo.domain.Number, PivotItem>();

    public EstimatePivotTemplate(PivotItemFactory pivotItemFactory, ChargeTemplate template)
    {
      super(pivotItemFactory, template);
      extractItems();
    }

    /**
     * A template id of -1 marks the universal template.
     */
    public boolean isUniversal()
    {
      return template.getTemplateId().intValue() == -1;
    }

    public Map<String, ChargeItemSet> getItemSetsMap()
    {
      return itemSetsMap;
    }

    public PivotList getItemHeaders()
    {
      return itemHeaders;
    }

    public Map<String, PivotItem> getItems()
    {
      return items;
    }

    /**
     * In the universal template the id is derived rather than stored; for example, item index 3
     * and item id 2 give 3.2. All other templates wrap the item's own line item id.
     */
    public oracle.jbo.domain.Number getUILineItemId(ChargeItem chargeItem)
    {
      // for universal templates the id is built from the item index plus a tenth of the item id
      if ("universal".equals(template.getTargetType()))
        return new oracle.jbo.domain.Number(chargeItem.getItemIndex() + (chargeItem.getItemId() / 10.0f));

      if (chargeItem.isUniversal() && chargeItem.getAssocUniversalItemId() != null)
        return new oracle.jbo.domain.Number(chargeItem.getLineItemId());

      return new oracle.jbo.domain.Number(chargeItem.getLineItemId());
    }

    /**
     * Collects every header, duplicates included, with the same associated universal item id;
     * chgItem must have a non-null associated id, because it is dereferenced.
     */
    public List<PivotItem> getUniversalPivotItems(ChargeItem chgItem)
    {
      List<PivotItem> found = new ArrayList<PivotItem>();
      for (PivotItem itemHdr: allItemHeaders) 
        if (chgItem.getAssocUniversalItemId().equals(itemHdr.getItem().getAssocUniversalItemId()))
          found.add(itemHdr);
      return found;
    }

    public List<ChargeItem> getUniversalChargeItems(ChargeItem chgItem)
    {
      List<ChargeItem> found = new ArrayList<ChargeItem>();
      for (PivotItem itemHdr: getUniversalPivotItems(chgItem)) 
        found.add(itemHdr.getItem());
      return found;
    }

    public oracle.jbo.domain.Number[] getUniversalLineItemIds(ChargeItem chgItem)
    {
      List<oracle.jbo.domain.Number> found = new ArrayList<oracle.jbo.domain.Number>();
      for (ChargeItem item: getUniversalChargeItems(chgItem)) 
        found.add(item.getLineItemId());
      return found.toArray(new oracle.jbo.domain.Number[0]);
    }

    public PivotItem getItemByLineItemId(oracle.jbo.domain.Number lineItemId)
    {
      return itemsByLineItemId.get(lineItemId);
    }

    /**
     * Looks up the item by its item-set key and item key, the same key extractItems stores under.
     */
    public PivotItem getItem(ChargeItemSet itemSet, ChargeItem item)
    {
      String compKey = ChargeUtil.getItemSetKey(itemSet) + ":" + getItemKey(item);
      return items.get(compKey);
    }

    /**
     * A universal item's key is "associatedId:itemIndex". Any other item's key is item id, charge
     * type, condition (or "Default"), peak rate type and tier index joined by colons. For example,
     * item 5 with charge type c, no condition, peak type p and tier 0 gives "5:c:Default:p:0".
     */
    public String getItemKey(ChargeItem item)
    {
      if (item == null)
        return "Default";
      
      if (item.isUniversal())
        return item.getAssocUniversalItemId() + ":" + item.getItemIndex();
      else
        return item.getItemId() + ":" + item.getChargeType() + ":" +
               (item.getConditionExpression() != null ? item.getConditionExpression() : "Default") + ":" + // default for null
               item.getPeakRateType() + ":" +
               item.getTierIndex();
    }

    @Override
    protected void extractItems()
    {
      // Only these three collections are reset here.
      itemSetsMap.clear();
      itemHeaders.clear();
      items.clear();

      String itemSetKey;
      String itemKey;
      String key;

      PivotItem itemHdr;
      PivotItem item;

      // Sorts the template's own item set list in place, so the template sees the new order too.
      Collections.sort(template.getItemSets(), new PivotTemplate.PivotItemSetComparator());

      for (ChargeItemSet chgItemSet: template.getItemSets())
      {
        itemSetKey = ChargeUtil.getItemSetKey(chgItemSet);
        itemSetsMap.put(itemSetKey, chgItemSet);

        for (ChargeItem chgItem: chgItemSet.getItems())
        {
          itemKey = getItemKey(chgItem);
          key = itemSetKey + ":" + itemKey;

          // The header wraps the object returned by the item's copy(), while the item entry wraps
          // the item itself.
          itemHdr = pivotItemFactory.createItemHeader(chgItem.copy());
          item = pivotItemFactory.createItem(chgItemSet, chgItem);

          // Within one item set, the first item with a given key wins; later duplicates add no
          // header or item entry.
          if (!items.containsKey(key))
          {
            itemHeaders.add(itemHdr);
            items.put(key, item);
          }

          // Registered for every item, including duplicates, so the last one with a given UI id is
          // kept.
          itemsByLineItemId.put(getUILineItemId(chgItem), item);

          allItemHeaders.add(itemHdr);
        }
      }
      //populate each itemset with every applicable item
      for (ChargeItemSet chgItemSet: template.getItemSets())
        for (PivotItem itemHeader: itemHeaders)
        {
          // Second pass: any set lacking a header's key receives a copy of that header's item.
          // Example: if set A has items 1 and 2 and set B only 1, B gets a copy of 2. getItem then
          // resolves every header in every set.
          String compKey = ChargeUtil.getItemSetKey(chgItemSet) + ":" + getItemKey(itemHeader.getItem());
          if (!items.containsKey(compKey))
          {
            ChargeItem chgItem = itemHeader.getItem().copy();
            // The copy is added to the template's own item set, which changes the template's data.
            chgItemSet.addItem(chgItem);
            items.put(compKey, pivotItemFactory.createItem(chgItemSet, chgItem));
          }
        }
      // Headers are sorted after extraction so they keep a stable row order regardless of the item
      // set order.
      Collections.sort(itemHeaders, new PivotItem.PivotItemComparator());
    }
  }

  /**
   * Creates every EstimatePivotItem, setting the type along with only the fields that cell kind
   * uses; both the model and each template use this factory.
   */
  private static class EstimateFactory implements PivotItemFactory
  {
    public PivotItem createTemplateHeader(ChargeTemplate template)
    {
      return new EstimatePivotItem(EstimateItemType.TemplateHeader, template, null, null, null);
    }

    public PivotItem createTemplateItem()
    {
      return new EstimatePivotItem(EstimateItemType.TemplateItem, null, null, null, null);
    }

    @Override
    public PivotItem createItemSetHeader(ChargeItemSet itemSet)
    {
      return new EstimatePivotItem(EstimateItemType.ItemSetHeader, null, itemSet, null, null);
    }

    @Override
    public PivotItem createItemHeader(ChargeItem item)
    {
      return new EstimatePivotItem(EstimateItemType.ItemHeader, null, null, item, null);
    }

    @Override
    public PivotItem createItem(ChargeItemSet itemSet, ChargeItem item)
    {
      return createItem(itemSet, item, null, false);
    }

    /**
     * isUnivPlan sets the flag that makes getValue show the raw universal rate instead of
     * expression text.
     */
    public PivotItem createItem(ChargeItemSet itemSet, ChargeItem item, UniversalRate univRate, boolean isUnivPlan)
    {
      EstimatePivotItem pivotItem = new EstimatePivotItem(EstimateItemType.Item, null, itemSet, item, univRate);
      pivotItem.setUnivervalPlan(isUnivPlan);
      return pivotItem;
    }

    public PivotItem createEntityUsageHeader()
    {
      return new EstimatePivotItem(EstimateItemType.EntityUsageHeader, null, null, null, null);
    }

    public PivotItem createEntityUsageItem(EstimateNode entity, EstimateItem entityUsageItem,
                       ChargeTemplate template, ChargeItemSet itemSet, ChargeItem item, UniversalRate univRate)
    {
      // Usage cells keep their estimate item in the estimate slot and have no detail node.
      return new EstimatePivotItem(EstimateItemType.EntityUsageItem, template, itemSet, item, univRate,
                                   entity, null, entityUsageItem);
    }

    public PivotItem createEntityChargeHeader(ChargeItem item, UniversalRate univRate)
    {
      return new EstimatePivotItem(EstimateItemType.EntityChargeHeader, null, null, item, univRate, null, null, null);
    }

    public PivotItem createEntityChargeItem(EstimateNode entity, EstimateDetailNode entDtl,
                       EstimateItem entityUsageItem, ChargeTemplate template, ChargeItemSet itemSet,
                       ChargeItem item, UniversalRate univRate)
    {
      return new EstimatePivotItem(EstimateItemType.EntityChargeItem, template, itemSet, item, univRate,
                                   entity, entDtl, entityUsageItem);
    }

    public PivotItem createChargeDiffHeader()
    {
      return new EstimatePivotItem(EstimateItemType.ChargeDiffHeader, null, null, null, null, null, null, null);
    }

    public PivotItem createChargeDiffItem(EstimateItem estItem, EstimateItem compItem)
    {
      // The estimate item goes in the estimate slot and the comparison item is set afterwards;
      // getValue and getDiffPercent read both.
      EstimatePivotItem pivotItem = new EstimatePivotItem(EstimateItemType.ChargeDiffItem, null, null, null, null, null, null, estItem);
      pivotItem.setCompareItem(compItem);
      return pivotItem;
    }

    public PivotItem createPercentDiffHeader()
    {
      return new EstimatePivotItem(EstimateItemType.PercentDiffHeader, null, null, null, null, null, null, null);
    }

    public PivotItem createPercentDiffItem(EstimateItem estItem, EstimateItem compItem)
    {
      // Built like a charge-difference cell; only its type makes getDiffPercent and
      // isPercentDiffApplicable apply.
      EstimatePivotItem pivotItem = new EstimatePivotItem(EstimateItemType.PercentDiffItem, null, null, null, null, null, null, estItem);
      pivotItem.setCompareItem(compItem);
      return pivotItem;
    }

    public PivotItem createEntityHeader(EstimateNode entity)
    {
      return new EstimatePivotItem(EstimateItemType.EntityHeader, (ChargeTemplate)null, null, null, null, entity, null, null);
    }

    public PivotItem createEntitySubHeader(EstimateNode entity, EstimateDetailNode entityDetail, ChargeItemSet itemSet)
    {
      return new EstimatePivotItem(EstimateItemType.EntitySubHeader, (ChargeTemplate)null, itemSet, null, null, entity, entityDetail, null);
    }

    /**
     * Wraps a charge template and passes this factory in for its header and item cells.
     */
    public EstimatePivotTemplate createPivotTemplate(ChargeTemplate template)
    {
      return new EstimatePivotTemplate(this, template);
    }
  }
}
