/*
 * Backs the detail table of a cost report. It reads the parameters in page-flow scope into the
 * shared model bean, picks the columns to show for the chosen aggregation dimension, and drives
 * the hourly detail, plan, item help and manual charge adjustment popups. Most handlers read the
 * rows selected in the detail table by resolving each selected key against the
 * "CGroupDetailVO1Iterator" row set, then call named operation bindings such as getHourlyCharge,
 * getPreviousAdjustments or adjustCharge. The dimension ("all", "date", "item", "resource",
 * "target") and the report category held in reportDetailModel decide what is visible and which row
 * attributes are read. In the adjustment flow, the popup fetch builds the entities,
 * updateAdjustments previews new totals, and adjustChargeOkHandler saves each selected row, then
 * refreshes the table and graphs.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.view;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.view.faces.bi.component.graph.UIGraph;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichColumn;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.layout.RichToolbar;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.adf.view.rich.model.FilterableQueryDescriptor;
import oracle.binding.BindingContainer;
import oracle.binding.OperationBinding;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.domain.Array;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.cat.regions.ui.SummaryUiHelper;
import oracle.sysman.sdkImpl.cat.regions.ui.model.ReportDetailTableModelPageBean;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.SPECUtility;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.AdjustmentEntity;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.CbaItem;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * Represents the backing bean for the report detail table view portion of the report page.
 *
 */

public class ReportDetailTableViewPageBean extends CBAPageViewBean
{
  /**
   * Receives the message of any exception caught while init reads page-flow scope, and the errors
   * caught in itemHelpListener.
   */
  protected static final Logger s_log =
    Logger.getLogger(ReportDetailTableViewPageBean.class);

  /**
   * The underlying report detail table model bean.
   */
  ReportDetailTableModelPageBean    reportDetailModel;

  /**
   * Binding for the dimension selector; the bean only stores and returns it, and dimension changes
   * reach the model through socValueChangeEvent.
   */
  private RichSelectOneChoice       select_dimension;

  /**
   * Column bindings. syncCols toggles the item, unit, date, resource, rate, usage, rate type,
   * charge, plan, config name and entity GUID columns, while the name, type, aggregation and
   * condition expression columns are only stored and returned here.
   */
  private RichColumn                col_dname;
  private RichColumn                col_tname;
  private RichColumn                col_ttype;
  private RichColumn                col_item;
  private RichColumn                col_unit;
  private RichColumn                col_date;
  private RichColumn                col_charge;
  private RichColumn                col_rusage;
  private RichColumn                col_resource;
  private RichColumn                col_rate;
  private RichColumn                col_plan;
  private RichColumn                col_configName;
  private RichColumn                col_rateType;
  private RichColumn                col_aggregation;
  private RichColumn                col_conditionExpression;
  private RichColumn                col_entityGuid;

  /**
   * Popups opened by the handlers below: item help from itemHelpListener, hourly detail from
   * hourlyBtHandler, charge adjustment from adjustChargeListener and plan detail from
   * planBtHandler.
   */
  private RichPopup                 itemInfoPopup;
  private RichPopup                 hourlyDetailPopup;
  private RichPopup                 adjustChargePopup;
  private RichPopup                 planDetailPopup;
  /**
   * socValueChangeEvent and tableSelecionListener repaint these buttons through partial targets
   * after changing the model's disable flags.
   */
  private RichCommandToolbarButton  hourlyButton;
  private RichCommandToolbarButton  adjustButton;
  /**
   * Main detail table; the handlers that read detail rows start from its selected row keys.
   */
  private RichTable                 detailChargeTable;
  /**
   * Table in the adjust charge popup; adjustEntitySelectionListener casts its row keys to Integer
   * and its row data to AdjustmentEntity.
   */
  private RichTable                 adjustChargeTable;
  private RichTable                 previousAdjustmentsTable;
  private RichToolbar               reportToolbar;
  /**
   * Inputs whose client ids anchor the error dialogs that validateInputs raises.
   */
  private RichInputText             memo;
  private RichInputText             adjCharge;

  /**
   * Day of the last row read by hourlyBtHandler (null before any call); hourlyPopupListener passes
   * it to isUptimeAdjusted together with itemId.
   */
  private Date                      selectedDate;
  /**
   * The item ids start at zero and live across requests of this bean. They are overwritten only
   * when a row is read in the "all" or "item" dimension (by hourlyBtHandler only for "all"), and
   * adjustChargeOkHandler and hourlyBtHandler send their current values.
   */
  private BigDecimal                itemId = BigDecimal.ZERO;
  private BigDecimal                lineItemVersionId = BigDecimal.ZERO;
  private BigDecimal                itemKeyId = BigDecimal.ZERO;
  private BigDecimal                consumerId = BigDecimal.ZERO;

  private List<AdjustmentEntity>    adjustmentEntities = new ArrayList<AdjustmentEntity>();

  /**
   * This is the specific initialization support for one bean.
   */

  public void init()
  {
    // Starts with the cost center and target type columns shown; handleAggregationLevel may later
    // switch them off from the hidden column list.
    reportDetailModel.setSpecAckText(SPECUtility.getSpec_ack());
    reportDetailModel.setShowCostCenter(true);
    reportDetailModel.setShowTargetType(true);
    {
      try
      {
        // Page-flow scope carries the parameters the report was opened with; if reading them
        // throws, only the message is logged and init still refreshes data and columns.
        Map<String, Object> m = AdfFacesContext. getCurrentInstance().getPageFlowScope();
        String aggregatedDimension = (String)m.get("aggregatedDimension");

        String isSSA = (String) m.get("SSA");
        // A missing SSA flag counts as true, so only an explicit value other than "true" turns
        // portal mode off; e.g. null gives true and "false" gives false.
        if ((isSSA == null) || (isSSA.equals("true"))) 
          reportDetailModel.setSSAPortal( true);
        else
          reportDetailModel.setSSAPortal( false);

        // Defaults the dimension to "target" and writes it back, so setReportDetailModel and later
        // requests read the same value.
        if (aggregatedDimension == null)
        {
          aggregatedDimension = "target";
          m.put("aggregatedDimension", aggregatedDimension);
        }
        reportDetailModel.setAggregatedDimension(aggregatedDimension);
        // For a database target, the type and name are moved to parentTargetType and
        // parentTargetName and the original keys are set to null, so later readers of targetType
        // and targetName find null.
        if ("oracle_database".equals((String) m.get("targetType")))
        {
          //Do it only when targetType is database.
          m.put("parentTargetType", "oracle_database");
          m.put("parentTargetName", m.get("targetName"));
          m.put("targetType", null);
          m.put("targetName", null);
        }

        // The comma-separated hidecolumnlist is stored unparsed; handleAggregationLevel splits it.
        reportDetailModel.setParam((String)m.get("hidecolumnlist"));
      }
      catch (Exception e)
      {
        s_log.severe(e.getMessage());
      }
    }

    // Order matters: the hidden column list must be stored before handleAggregationLevel reads it,
    // and syncCols reads the category that handleAggregationLevel defaults.
    handleAggregationLevel(reportDetailModel.getAggregatedDimension());
    syncCols();
  }

  public void setSelect_dimension(RichSelectOneChoice soc)
  {
    select_dimension = soc;
  }
    
  public RichSelectOneChoice getSelect_dimension()
  {
    return select_dimension;
  }

  /**
   * Stores the new dimension in both the model and page-flow scope, refreshes the data and column
   * visibility, resets the hourly and adjust buttons and clears the detail table selection.
   */
  public void socValueChangeEvent(ValueChangeEvent valueChangeEvent)
  {
    // Assumes a non-null new value; toString on a cleared choice would throw before anything is
    // updated.
    reportDetailModel.setAggregatedDimension(valueChangeEvent.getNewValue().toString());
    Map<String, Object> m = AdfFacesContext.getCurrentInstance().getPageFlowScope();
    m.put("aggregatedDimension", valueChangeEvent.getNewValue().toString());
    handleAggregationLevel(reportDetailModel.getAggregatedDimension());
    syncCols();

    // the hourly usage detail is only available for the "all" and "date" dimensions
    if (!(reportDetailModel.getAggregatedDimension()).equals("all") &&
        !(reportDetailModel.getAggregatedDimension()).equals("date"))
    {
        // The hourly button is shown only for "all" and "date"; e.g. choosing "item" hides it.
        hourlyButton.setVisible(false);
    }
    else
      hourlyButton.setVisible(true);

    // Hourly detail stays disabled until tableSelecionListener sees a single selected row again.
    reportDetailModel.setDisableHourlyDetail(true);
    AdfFacesContext adfFacesContext = AdfFacesContext.getCurrentInstance();
    // Partial targets repaint the buttons and toolbar without a full page refresh.
    adfFacesContext.addPartialTarget(hourlyButton);
    adfFacesContext.addPartialTarget(adjustButton);
    adfFacesContext.addPartialTarget(reportToolbar);
    detailChargeTable.getSelectedRowKeys().clear();
  }

  /**
   * Recomputes the hourly and adjust button states from the current selection; the plan action is
   * re-enabled on every selection change.
   */
  public void tableSelecionListener(SelectionEvent selectionEvent)
  {
    reportDetailModel.setDisableHourlyDetail(true);
    reportDetailModel.setDisablePlan(false);
    // Hourly detail needs exactly one selected row in "all" or "date"; e.g. two rows under "date"
    // leave it disabled.
    if ((reportDetailModel.getAggregatedDimension().equals("all") ||
         reportDetailModel.getAggregatedDimension().equals("date"))           &&
        (detailChargeTable.getSelectedRowKeys().getSize()==1))
      reportDetailModel.setDisableHourlyDetail(false);

    // if any selected row has record type 0, disable the "adjust charge" button
    RowKeySet selectedEntity = getDetailChargeTable().getSelectedRowKeys();
    Iterator selectedEntityItr = selectedEntity.iterator();

    DCBindingContainer bindings = (DCBindingContainer) getBindings();
    DCIteratorBinding detailTableIter = bindings.findIteratorBinding("CGroupDetailVO1Iterator");
    RowSetIterator detailTableRowIter = detailTableIter.getRowSetIterator();

    reportDetailModel.setDisableAdjustCharge(false);

    // RecordType is checked only outside the "target" dimension. The first selected row with
    // RecordType 0 disables adjustment and ends the scan, and a null RecordType would throw on
    // intValue.
    while (selectedEntityItr.hasNext() && !reportDetailModel.getAggregatedDimension().equals("target"))
    {
      // Each selected row key is a list whose first element is the jbo Key, which getRow resolves
      // in the iterator's row set; the other handlers use the same pattern.
      Key key = (Key) ((List) selectedEntityItr.next()).get(0);
      Row currentRow = detailTableRowIter.getRow(key);
      BigDecimal recordType = (BigDecimal) currentRow.getAttribute("RecordType");
      if (recordType.intValue() == 0)
      {
        reportDetailModel.setDisableAdjustCharge(true);
        break;
      }
    }

    // if not charge category, disable the "adjust charge" button
    if (!reportDetailModel.getReportCategory().equals("charge"))
      reportDetailModel.setDisableAdjustCharge(true);

    AdfFacesContext adfFacesContext = AdfFacesContext.getCurrentInstance();
    adfFacesContext.addPartialTarget(hourlyButton);
    adfFacesContext.addPartialTarget(adjustButton);
  }

  /**
   * Show the usage detail popup info;
   */
  public void hourlyPopupListener(PopupFetchEvent event)
  {
    // Uptime adjustment is looked up only for "all", using the date and item stored by the last
    // hourlyBtHandler call; other dimensions just hide the usage detail.
    if (reportDetailModel.getAggregatedDimension().equals("all"))
    {
       reportDetailModel.setShowUsageDetail(true);

       // check if there's usage adjustment
       String isuptimeAdjusted = (String)executeOperationBinding("isUptimeAdjusted",
          new String[] { "selectedDate", "itemId"}, new Object[] { selectedDate, itemId });
       // The operation result is cast to String and stored in the model as it is.
       reportDetailModel.setUptimeAdjusted(isuptimeAdjusted);
    }
    else
      reportDetailModel.setShowUsageDetail(false);
  }

  /**
   * View the plan info.
   */
  public void planPopupListener(PopupFetchEvent event)
  {
    // The loop keeps the values of the last selected row it visits. With several rows selected the
    // earlier ones are overwritten, and with none selected getPlanID receives only nulls.
    Row currentRow = null;
    String planId = null;
    String targetType = null;
    String targetName = null;
    String planName = null;
    oracle.jbo.domain.Date startDate = null;

    RowKeySet selectedEntity = getDetailChargeTable().getSelectedRowKeys();
    Iterator selectedEntityItr = selectedEntity.iterator();

    DCBindingContainer bindings = (DCBindingContainer) getBindings();
    DCIteratorBinding detailTableIter = bindings.findIteratorBinding("CGroupDetailVO1Iterator");
    RowSetIterator detailTableRowIter = detailTableIter.getRowSetIterator();

    while (selectedEntityItr.hasNext())
    {
      Key key = (Key) ((List) selectedEntityItr.next()).get(0);
      currentRow = detailTableRowIter.getRow(key);
      targetType = (String) currentRow.getAttribute("TargetType");
      targetName  = (String) currentRow.getAttribute("TargetName");
      planName  = (String) currentRow.getAttribute("PlanName");
      startDate  = (oracle.jbo.domain.Date) currentRow.getAttribute("DayDate");
    }

    // The id returned by getPlanID becomes the model's chargePlanId for the plan popup.
    planId = (String)executeOperationBinding("getPlanID",
          new String[] { "targetType", "targetName", "startDate", "planName"},
          new Object[] { targetType, targetName, startDate, planName });

    reportDetailModel.setChargePlanId(planId);
  }

  /**
   * Opens the adjust charge popup with default hints, so it uses no alignment to a launching
   * component.
   */
  public void adjustChargeListener(ActionEvent actionEvent)
  {
    RichPopup.PopupHints hints = new RichPopup.PopupHints();
    adjustChargePopup.show(hints);
  }

  public void resetListener(ActionEvent actionEvent)
  {
    // Clearing the filter criteria and queuing a QueryEvent runs the table query again without
    // filters; without a filter model, only the repaint below happens.
    FilterableQueryDescriptor qd = (FilterableQueryDescriptor)detailChargeTable.getFilterModel();
    if(qd != null && qd.getFilterCriteria() != null)
    {
      qd.getFilterCriteria().clear();
      detailChargeTable.queueEvent(new QueryEvent(detailChargeTable, qd));
    }
    AdfFacesContext.getCurrentInstance().addPartialTarget(detailChargeTable);
  }

  /**
   * Copies one detail row into a new AdjustmentEntity. Total and adjusted charge both start from
   * ChargeTotal, so the popup shows no change until updateAdjustments adds the entered amount.
   */
  protected AdjustmentEntity updateAdjustmentEntity(Row selectedEntity)
  {
    Row currentRow = selectedEntity;
    AdjustmentEntity adjEnt = new AdjustmentEntity();

    adjEnt.setEntityGuid((String)currentRow.getAttribute("EntityGuid"));
    // ConsumerId and the charge attributes are unboxed without null checks, so every row passed in
    // must carry them.
    adjEnt.setConsumerId( ((BigDecimal) currentRow.getAttribute("ConsumerId")).intValue() );
    adjEnt.setConsumerName( (String) currentRow.getAttribute("CostCenterDisplayName") );
    adjEnt.setPlanName( (String) currentRow.getAttribute("PlanDisplayName") );
    adjEnt.setEntityName( (String) currentRow.getAttribute("TargetName") );
    adjEnt.setEntityType( (String)currentRow.getAttribute("TargetTypeNls"));
    adjEnt.setTotalCharge(((oracle.jbo.domain.Number)currentRow.getAttribute("ChargeTotal")).doubleValue());
    adjEnt.setAdjustedCharge(((oracle.jbo.domain.Number)currentRow.getAttribute("ChargeTotal")).doubleValue());
    adjEnt.setCharge(((oracle.jbo.domain.Number)currentRow.getAttribute("Charge")).doubleValue());
    adjEnt.setAdjustment(((oracle.jbo.domain.Number)currentRow.getAttribute("Adjustment")).doubleValue());
    // DayDate may be null; the associated date is then left unset.
    if (currentRow.getAttribute("DayDate") != null)
      adjEnt.setAssociatedDate( ((oracle.jbo.domain.Date) currentRow.getAttribute("DayDate")).dateValue());

    // Because the last test excludes "resource", this block runs only for "all" and "item". For
    // example, "resource" skips the item fields here but still gets CategoryName below.
    if ((reportDetailModel.getAggregatedDimension().equals("all")      ||
         reportDetailModel.getAggregatedDimension().equals("item")     ||
         reportDetailModel.getAggregatedDimension().equals("resource")) &&
         !reportDetailModel.getAggregatedDimension().equals("resource"))
    {
      adjEnt.setItemId( ((BigDecimal) currentRow.getAttribute("ItemId")).intValue() );
      adjEnt.setItemName( (String) currentRow.getAttribute("ItemDisplayName") );
      adjEnt.setItemKeyId( ((BigDecimal) currentRow.getAttribute("ItemKeyId")).intValue() );
      adjEnt.setLineItemVersionId( ((BigDecimal) currentRow.getAttribute("LineItemVersionId")).intValue() );
      adjEnt.setStringValue( (String) currentRow.getAttribute("StringValue") );
      adjEnt.setValueAverage( ((BigDecimal)currentRow.getAttribute("ResourceUsage")).doubleValue() );
      // Switches usage detail on for the model as a side effect of reading an item-level row.
      reportDetailModel.setShowUsageDetail(true);
    }

    if (reportDetailModel.getAggregatedDimension().equals("all")      ||
        reportDetailModel.getAggregatedDimension().equals("item")     ||
        reportDetailModel.getAggregatedDimension().equals("resource"))
    {
      adjEnt.setResourceCategory( (String) currentRow.getAttribute("CategoryName") );
    }

    return adjEnt;
  }

  /**
   * Show the adjust charge popup.
   * @param ev
   */
  public void adjustChargePopupListener(PopupFetchEvent ev)
  {
    // Builds one AdjustmentEntity per selected detail row, attaches its previous adjustments in
    // the report range, and stores the list in the model for the popup tables.
    Row currentRow = null;
    List<AdjustmentEntity> adjustEntities = new ArrayList<AdjustmentEntity>();
    String entityGuid = null;
    String entityGuids = null;
    // Memo and amount are cleared each time the popup opens, so validateInputs rejects a save
    // until both are entered again.
    reportDetailModel.setMemo(null);
    reportDetailModel.setAdjustedCharge(null);

    // The report range comes from page-flow scope; both dates must be set, since dateValue is
    // called on them for each row and again after the loop.
    oracle.jbo.domain.Date startDate = (oracle.jbo.domain.Date) AdfUtil.resolveVariable("pageFlowScope.startDate");
    oracle.jbo.domain.Date endDate =  (oracle.jbo.domain.Date) AdfUtil.resolveVariable("pageFlowScope.endDate");
    // The header joins message texts with spaces; e.g. dimension "item" looks up "ITEM" and gives
    // the MANUAL_CHARGE_ADJ text, the ITEM text, then the LEVEL text.
    String detail = SummaryUiHelper.getMsgString(reportDetailModel.getAggregatedDimension().toUpperCase(
        Locale.US));

    reportDetailModel.setAdjustPopupHeader(SummaryUiHelper.getMsgString("MANUAL_CHARGE_ADJ") + " "
        + detail + " " + SummaryUiHelper.getMsgString("LEVEL"));

    RowKeySet selectedEntity = getDetailChargeTable().getSelectedRowKeys();
    Iterator selectedEntityItr = selectedEntity.iterator();

    DCBindingContainer bindings = (DCBindingContainer) getBindings();
    DCIteratorBinding detailTableIter = bindings.findIteratorBinding("CGroupDetailVO1Iterator");
    RowSetIterator detailTableRowIter = detailTableIter.getRowSetIterator();

    // Sized to the selection, so index i fills each slot once per selected row.
    String guids[] = new String[selectedEntity.getSize()];

    int i=0;
    while (selectedEntityItr.hasNext()) 
    {
      AdjustmentEntity adjEnt = new AdjustmentEntity();
      List<AdjustmentEntity> previousAdjs = new ArrayList<AdjustmentEntity>();

      Key key = (Key) ((List) selectedEntityItr.next()).get(0);
      currentRow = detailTableRowIter.getRow(key);

      adjEnt = updateAdjustmentEntity(currentRow);
      entityGuid = (String)currentRow.getAttribute("EntityGuid");
      guids[i] = entityGuid;

      if (entityGuids == null)
        entityGuids = entityGuid;
      else
        entityGuids = entityGuids+","+entityGuid;

      // Earlier adjustments of this entity within the range become its children in the popup list.
      previousAdjs = (List<AdjustmentEntity>)executeOperationBinding("getPreviousAdjustments",
        new String[] { "entityGuid", "startDate", "endDate" },
        new Object[] { entityGuid, startDate.dateValue(), endDate.dateValue() } );

      adjEnt.setChildren(previousAdjs);
      adjustEntities.add(adjEnt);
      i++;
    }

    // The GUIDs go as a jbo Array so updatePreviousAdjustments gets all selected entities in one
    // call, after the model's list has been set.
    Array guidArray = new Array(guids);
    reportDetailModel.setAdjustmentEntities(adjustEntities);
    executeOperationBinding("updatePreviousAdjustments", 
        new String[]{"entityGuids", "startDate", "endDate"}, 
        new Object[]{guidArray,  startDate.dateValue(), endDate.dateValue()} );
  }

  /**
   * Apply the entered adjustment to each entity and refresh the adjust charge table.
   */
  public void updateAdjustments(ActionEvent ev)
  {
    // A preview only: each entity's adjusted charge becomes its total plus the entered amount,
    // e.g. a total of 120.5 with 10 entered gives 130.5; nothing is saved here.
    List<AdjustmentEntity> adjustEntities = new ArrayList<AdjustmentEntity>();

    // Stops when the memo or the amount is missing; validateInputs has already shown the errors.
    if (!validateInputs())
      return;

    adjustEntities = reportDetailModel.getAdjustmentEntities();

    for(AdjustmentEntity e : adjustEntities)
    {
      // The same entered amount applies to every entity in the list.
      e.setManualAdjustment(new Double(reportDetailModel.getAdjustedCharge()));
      e.setAdjustedCharge(e.getTotalCharge() + e.getManualAdjustment());
    }

    // Repaints the popup table so the new adjusted charges show.
    AdfFacesContext.getCurrentInstance().addPartialTarget(adjustChargeTable);
  }

  /**
   * Handles the cancel action (close the popup)
   *
   * @param de The ActionEvent associated with the action
   */
  public void handleCancel(ActionEvent de)
  {
    RichPopup popup = getAdjustChargePopup();
    popup.hide();
  }

  /**
   * Reloads the previous adjustments for the entities selected in the popup table. setRowKey moves
   * the table to each key, so getRowData returns that row's AdjustmentEntity.
   */
  public void adjustEntitySelectionListener(SelectionEvent ev)
  {
    RowKeySet rks = getAdjustChargeTable().getSelectedRowKeys();
    List<AdjustmentEntity> adjustEntities = new ArrayList<AdjustmentEntity>();
    Iterator iterator = rks.iterator();
    int i = 0;
    String guids[] = new String[rks.getSize()];

    // The same page-flow range as the popup fetch; both dates must be present because dateValue is
    // called on them.
    oracle.jbo.domain.Date startDate = (oracle.jbo.domain.Date) AdfUtil.resolveVariable("pageFlowScope.startDate");
    oracle.jbo.domain.Date endDate =  (oracle.jbo.domain.Date) AdfUtil.resolveVariable("pageFlowScope.endDate");

    while(iterator.hasNext()) 
    {
      AdjustmentEntity selectedEntity = new AdjustmentEntity();
      Integer key = (Integer) iterator.next();
      getAdjustChargeTable().setRowKey(key);
      selectedEntity = (AdjustmentEntity)getAdjustChargeTable().getRowData();
      guids[i] = selectedEntity.getEntityGuid();
      i++;
    }

    Array guidArray = new Array(guids);
    executeOperationBinding("updatePreviousAdjustments", 
        new String[]{"entityGuids", "startDate", "endDate"}, 
        new Object[]{guidArray,  startDate.dateValue(), endDate.dateValue()} );
    // Repaints the previous adjustments table so the reloaded history shows.
    AdfFacesContext.getCurrentInstance().addPartialTarget(previousAdjustmentsTable);
  }

  /**
   * Checks both fields before returning, so the user sees every missing value at once; only null
   * is tested here.
   */
  private boolean validateInputs()
  {
    boolean success = true;
    if (reportDetailModel.getMemo() == null)
    {
      AdfUtil.showMessageDialog(memo.getClientId(FacesContext.getCurrentInstance()), 
          AdfUtil.MESSAGE_TYPE.ERROR, null, getMsgString("MEMO_EMPTY"));
      success = false;
    }

    if (reportDetailModel.getAdjustedCharge() == null)
    {
      AdfUtil.showMessageDialog(adjCharge.getClientId(FacesContext.getCurrentInstance()), 
          AdfUtil.MESSAGE_TYPE.ERROR, null, getMsgString("ADJUSTED_CHARGE_EMPTY"));
      success = false;
    }
    
    return success;
  }

  /**
   * Implements the following actions:
   *   1. Save the adjustment to the specify usage detail record.
   *   2. Refresh the view in the backing bean.
   */
  public void adjustChargeOkHandler(ActionEvent ev)
  {
    // Saves the entered adjustment for each selected detail row through the adjustCharge
    // operation, then refreshes the detail data, the graphs and the table and closes the popup.
    // The same entity object is refilled and passed once per row.
    Row currentRow = null;
    BigDecimal value = BigDecimal.ZERO;
    AdjustmentEntity adjEntity = new AdjustmentEntity();

    if (!validateInputs())
      return;

    RowKeySet selectedEntity = getDetailChargeTable().getSelectedRowKeys();
    Iterator selectedEntityItr = selectedEntity.iterator();

    DCBindingContainer bindings = (DCBindingContainer) getBindings();
    DCIteratorBinding detailTableIter = bindings.findIteratorBinding("CGroupDetailVO1Iterator");
    RowSetIterator detailTableRowIter = detailTableIter.getRowSetIterator();

    while (selectedEntityItr.hasNext())
    {
      Key key = (Key) ((List) selectedEntityItr.next()).get(0);
      currentRow = detailTableRowIter.getRow(key);

      adjEntity.setEntityGuid((String)currentRow.getAttribute("EntityGuid"));
      if (currentRow.getAttribute("DayDate") != null)
        adjEntity.setAssociatedDate(((oracle.jbo.domain.Date) currentRow.getAttribute("DayDate")).dateValue());

      // ConsumerId is kept in the bean field; a null value is turned into zero further down before
      // it is copied.
      consumerId = (BigDecimal) currentRow.getAttribute("ConsumerId");
      adjEntity.setConsumerName( (String) currentRow.getAttribute("ConsumerName") );
      adjEntity.setPlanName( (String) currentRow.getAttribute("PlanName") );
      adjEntity.setItemName( (String) currentRow.getAttribute("ItemDisplayName") );

      // As in updateAdjustmentEntity, this block runs only for "all" and "item", and it writes the
      // item ids into the bean fields.
      if ((reportDetailModel.getAggregatedDimension().equals("all")      ||
           reportDetailModel.getAggregatedDimension().equals("item")     ||
           reportDetailModel.getAggregatedDimension().equals("resource")) &&
           !reportDetailModel.getAggregatedDimension().equals("resource"))
      {
          itemId = (BigDecimal) currentRow.getAttribute("ItemId");
          itemKeyId = (BigDecimal) currentRow.getAttribute("ItemKeyId");
          lineItemVersionId = (BigDecimal) currentRow.getAttribute("LineItemVersionId");
          adjEntity.setStringValue( (String) currentRow.getAttribute("StringValue"));
          value = (BigDecimal) currentRow.getAttribute("ResourceUsage");
          reportDetailModel.setShowUsageDetail(true);
      }

      if (reportDetailModel.getAggregatedDimension().equals("all")      ||
          reportDetailModel.getAggregatedDimension().equals("item")     ||
          reportDetailModel.getAggregatedDimension().equals("resource"))
      {
        adjEntity.setResourceCategory( (String) currentRow.getAttribute("CategoryName") );
      }

      // Outside "all" and "item", these take whatever the id fields already hold (zero at first)
      // and the usage value is zero.
      adjEntity.setItemId(itemId.intValue());
      adjEntity.setItemKeyId(itemKeyId.intValue());
      adjEntity.setLineItemVersionId(lineItemVersionId.intValue());
      // ResourceUsage keeps its fraction with doubleValue, as in updateAdjustmentEntity.
      adjEntity.setValueAverage(value.doubleValue());

      if (consumerId == null)
        consumerId = BigDecimal.ZERO;
      adjEntity.setConsumerId(consumerId.intValue());

      // Memo and amount come from the model values that validateInputs has just checked for null.
      adjEntity.setMemo(reportDetailModel.getMemo());
      adjEntity.setManualAdjustment(new Double(reportDetailModel.getAdjustedCharge()));

      executeOperationBinding("adjustCharge", 
        new String[] { "adjEntity"} , new Object[] { adjEntity }); 
    }
    // refreshDetailData runs once after all saves, so the table and graphs show the new totals.
    OperationBinding ob = bindings.getOperationBinding("refreshDetailData");
    ob.execute();

    FacesContext facesContext = FacesContext.getCurrentInstance();
    // Graphs are found by id in the view root. The three pie graphs are repainted only when
    // pieGraph2 is found, and the bar graph only when it exists.
    UIGraph pieRegion = (UIGraph)findComponent(facesContext.getViewRoot(), "pieGraph2");
    UIGraph pieRegion1 = (UIGraph)findComponent(facesContext.getViewRoot(), "pieGraph1");
    UIGraph pieRegion2 = (UIGraph)findComponent(facesContext.getViewRoot(), "pieGraph3");
    UIGraph barGraph = (UIGraph)findComponent(facesContext.getViewRoot(), "barGraph1");
    if (pieRegion != null)
    {
      AdfFacesContext.getCurrentInstance().addPartialTarget(pieRegion);
      AdfFacesContext.getCurrentInstance().addPartialTarget(pieRegion1);
      AdfFacesContext.getCurrentInstance().addPartialTarget(pieRegion2);
    }

    if (barGraph != null)
      AdfFacesContext.getCurrentInstance().addPartialTarget(barGraph);

    AdfFacesContext.getCurrentInstance().addPartialTarget(detailChargeTable);
    // The popup closes only after every save and the refresh have run.
    adjustChargePopup.hide();
  }

  /**
   * Fetch the hourly information
   * @param actionEvent
   */
  public void hourlyBtHandler(ActionEvent actionEvent)
  {
    // Reads the selected rows and keeps the last one. detail becomes "all" only in the "all"
    // dimension and otherwise stays "date", and the item id sent is the current field value.
    Row currentRow = null;
    String entityGuid = null;
    int id = 0;
    String detail="date";

    RowKeySet selectedEntity = getDetailChargeTable().getSelectedRowKeys();
    Iterator selectedEntityItr = selectedEntity.iterator();

    DCBindingContainer bindings = (DCBindingContainer) getBindings();
    DCIteratorBinding detailTableIter = bindings.findIteratorBinding("CGroupDetailVO1Iterator");
    RowSetIterator detailTableRowIter = detailTableIter.getRowSetIterator();

    while (selectedEntityItr.hasNext())
    {
      Key key = (Key) ((List) selectedEntityItr.next()).get(0);
      currentRow = detailTableRowIter.getRow(key);
      // Making the row current points bindings that follow this iterator at it.
      detailTableRowIter.setCurrentRow(currentRow);
      entityGuid = (String)currentRow.getAttribute("EntityGuid");
      oracle.jbo.domain.Date jboDate = (oracle.jbo.domain.Date) currentRow.getAttribute("DayDate");
      // DayDate is unwrapped without a null check and kept in selectedDate for
      // hourlyPopupListener.
      selectedDate = jboDate.dateValue();
      if (reportDetailModel.getAggregatedDimension().equals("all"))
      {
        itemId = (BigDecimal) currentRow .getAttribute("ItemId");
        detail="all";
        reportDetailModel.setShowUsageDetail(true);
      }
      id=itemId.intValue();
    }

    // getHourlyCharge receives the row's GUID, its date, the item id and the detail mode; the
    // hourly popup opens after it returns.
    executeOperationBinding("getHourlyCharge", 
        new String[] { "entityGuid", "date", "itemId", "detail"} , 
        new Object[] { entityGuid, selectedDate, id, detail } );

    RichPopup.PopupHints hints = new RichPopup.PopupHints();
    hourlyDetailPopup.show(hints);
  }

  public void planBtHandler(ActionEvent actionEvent)
  {
    RichPopup.PopupHints hints = new RichPopup.PopupHints();
    planDetailPopup.show(hints);
  }

  /** Defaults the report category, hides the columns named in the hidden column
   * list and refreshes the detail data. */
  private void handleAggregationLevel(String aggregationType)
  {
    // A null category defaults to "charge", which makes the charge, plan and config name columns
    // visible.
    if (reportDetailModel.getReportCategory() == null)
      reportDetailModel.setReportCategory("charge");

    if (reportDetailModel.getParam() != null)
    {
      // Only the entries "targettype" and "costcenter" switch flags off; e.g.
      // "costcenter,targettype" hides both, while " costcenter" with a space matches nothing.
      String[] columns = reportDetailModel.getParam().split(",");
      for (String s : columns)
      {
        if ("targettype".equals(s) && reportDetailModel.getShowTargetType())
          reportDetailModel.setShowTargetType(false);
        else if ("costcenter".equals(s) && reportDetailModel.getShowCostCenter())
          reportDetailModel.setShowCostCenter(false);
      }
    }

    BindingContainer bindings = BindingContext.getCurrent().getCurrentBindingsEntry();
    // Without a current bindings entry, the refresh is skipped but the column flags above still
    // apply.
    if (bindings == null)
      return; // no bindings, nothing to refresh
    OperationBinding ob = bindings.getOperationBinding("refreshDetailData");
    ob.execute();
  }

  /**
   * Applies the derived show flags to the bound columns; each check skips a column that is not
   * bound (null).
   */
  private void syncCols()
  {
    if (col_item != null)        col_item.setVisible(getShowItem());
    if (col_unit != null)        col_unit.setVisible(getShowUnit());
    if (col_date != null)        col_date.setVisible(getShowDate());
    if (col_resource != null)    col_resource.setVisible(getShowResource());
    if (col_rate != null)        col_rate.setVisible(getShowDisplayRate());
    if (col_rusage != null)      col_rusage.setVisible(getShowUsage());
    if (col_rateType != null)    col_rateType.setVisible(getShowRateType());
    if (col_charge != null)      col_charge.setVisible(getShowCharge());
    if (col_plan != null)        col_plan.setVisible(getShowPlanName());
    if (col_configName != null)  col_configName.setVisible(getShowConfigName());
    if (col_rateType != null)    col_rateType.setVisible(getShowRateType());
    if (col_entityGuid != null)  col_entityGuid.setVisible(getShowEntityGuid());
  }

  public void setCol_dname(RichColumn col_dname)
  {
    this.col_dname = col_dname;
  }

  public RichColumn getCol_dname()
  {
    return col_dname;
  }

  public void setCol_tname(RichColumn col_tname)
  {
    this.col_tname = col_tname;
  }

  public RichColumn getCol_tname()
  {
    return col_tname;
  }

  public void setCol_ttype(RichColumn col_ttype)
  {
    this.col_ttype = col_ttype;
  }

  public RichColumn getCol_ttype()
  {
    return col_ttype;
  }

  public void setCol_item(RichColumn col_item)
  {
    this.col_item = col_item;
  }

  public RichColumn getCol_item()
  {
    return col_item;
  }

  public void setCol_unit(RichColumn col_unit)
  {
    this.col_unit = col_unit;
  }

  public RichColumn getCol_unit()
  {
    return col_unit;
  }

  public void setCol_date(RichColumn col_date)
  {
    this.col_date = col_date;
  }

  public RichColumn getCol_date()
  {
    return col_date;
  }

  public void setCol_charge(RichColumn col_charge)
  {
    this.col_charge = col_charge;
  }

  public RichColumn getCol_charge()
  {
    return col_charge;
  }

  public void setCol_rusage(RichColumn col_rusage)
  {
    this.col_rusage = col_rusage;
  }

  public RichColumn getCol_rusage()
  {
    return col_rusage;
  }

  public void setCol_resource(RichColumn col_resource)
  {
    this.col_resource = col_resource;
  }

  public RichColumn getCol_resource()
  {
    return col_resource;
  }

  public void setCol_rate(RichColumn col_rate)
  {
    this.col_rate = col_rate;
  }

  public RichColumn getCol_rate()
  {
    return col_rate;
  }

  public void setCol_plan(RichColumn col_plan)
  {
    this.col_plan = col_plan;
  }

  public RichColumn getCol_plan()
  {
    return col_plan;
  }

  public void setCol_configName(RichColumn col_configName)
  {
    this.col_configName = col_configName;
  }

  public RichColumn getCol_configName()
  {
    return col_configName;
  }

  public void setCol_rateType(RichColumn col_rateType)
  {
    this.col_rateType = col_rateType;
  }

  public RichColumn getCol_rateType()
  {
    return col_rateType;
  }

  /**
   * Besides storing the model, it applies the same rule as init: a missing page-flow dimension
   * becomes "target" in scope, and the dimension is copied into the model.
   */
  public void setReportDetailModel(ReportDetailTableModelPageBean reportDetailModel)
  {
    this.reportDetailModel = reportDetailModel;
    Map<String, Object> m = AdfFacesContext.getCurrentInstance().getPageFlowScope();
    String aggregatedDimension = (String)m.get("aggregatedDimension");
    if (aggregatedDimension == null)
    {
      aggregatedDimension = "target";
      m.put("aggregatedDimension", aggregatedDimension);
    }

    reportDetailModel.setAggregatedDimension(aggregatedDimension);
  }

  public ReportDetailTableModelPageBean getReportDetailModel()
  {
    return reportDetailModel;
  }

  /** These getters derive column visibility from the state held in the model.
   */
  public boolean getShowCostCenter()
  {
    // Shows the column when no model is set yet; the other derived getters call the model without
    // this check.
    if (reportDetailModel != null)
      return reportDetailModel.getShowCostCenter();
    else
      return true;
  }

  public boolean getShowTargetType()
  {
    if (reportDetailModel != null)
      return reportDetailModel.getShowTargetType();
    else
      return true;
  }

  public boolean getShowPlanName()
  {
    // Plan and config name follow the charge category flag.
    return getShowCharge();
  }

  public boolean getShowConfigName()
  {
    return getShowCharge();
  }

  public boolean getShowDisplayRate()
  {
    // True only for the "charge" category with "all" or "item"; e.g. "charge" with "date" hides
    // both rate and rate type.
    if("charge".equals(reportDetailModel.getReportCategory()) && 
        ("all".equals(reportDetailModel.getAggregatedDimension()) || 
         "item".equals(reportDetailModel.getAggregatedDimension())))
      return true;
    return false;
  }

  public boolean getShowRateType()
  {
    return getShowDisplayRate();
  }

  public boolean getShowTargetName()
  {
    return true;
  }

  public boolean getShowEntityGuid()
  {
    return true;
  }

  public boolean getShowItem()
  {
    // Item, unit, aggregation, condition expression and string value all show for "all" and "item"
    // only.
    if ("all".equals(reportDetailModel.getAggregatedDimension()) || 
        "item".equals(reportDetailModel.getAggregatedDimension()))
      return true;
    return false;
  }

  public boolean getShowUnit()
  {
    return getShowItem();
  }

  public boolean getShowDate()
  {
    // Date shows for "all" and "date"; e.g. "target" hides it.
    if ("all".equals(reportDetailModel.getAggregatedDimension()) || 
        "date".equals(reportDetailModel.getAggregatedDimension()))
      return true;
    return false;
  }

  public boolean getShowCharge()
  {
    if("charge".equals(reportDetailModel.getReportCategory()))
      return true;
    return false;
  }

  public boolean getShowChargeTotal()
  {
    return getShowCharge();
  }

  public boolean getShowAdjustment()
  {
    return getShowCharge();
  }

  public boolean getShowUptimeHours()
  {
    // Same rule as the display rate: the "charge" category with "all" or "item".
    if("charge".equals(reportDetailModel.getReportCategory()) && 
       ("all".equals(reportDetailModel.getAggregatedDimension()) || 
        "item".equals(reportDetailModel.getAggregatedDimension())))
      return true;
    return false;
  }

  public boolean getShowUsage()
  {
    // Usage follows the item rule, for "all" and "item".
    if ("all".equals(reportDetailModel.getAggregatedDimension()) || 
        "item".equals(reportDetailModel.getAggregatedDimension()))
      return true;
    return false;
  }

  /**
   * Loads the clicked item's definition and opens the info popup aligned before the end of the
   * clicked component. A null result becomes an empty CbaItem, and any failure is logged and
   * leaves the popup closed.
   */
  public void itemHelpListener(ActionEvent ae)
    throws SQLException
  {
    // Nothing happens until an item has been clicked and stored in the model.
    if (reportDetailModel.getClickedItemId() == null)
      return;

    try {
      Integer itemId = reportDetailModel.getClickedItemId().intValue();
      CbaItem itemDef = (CbaItem)executeOperationBinding("loadCbaItem", new String[] { 
          "itemId" }, new Object[] { itemId });

      if (itemDef == null)
      {
        itemDef = new CbaItem();
      }
      reportDetailModel.setClickedItemDef(itemDef);

      UIComponent source = (UIComponent)ae.getSource();
      RichPopup.PopupHints hints = new RichPopup.PopupHints();
      hints.add(RichPopup.PopupHints.HintTypes.HINT_ALIGN_ID, source).add(RichPopup.PopupHints.HintTypes.HINT_LAUNCH_ID, source).add(
        RichPopup.PopupHints.HintTypes.HINT_ALIGN, RichPopup.PopupHints.AlignTypes.ALIGN_BEFORE_END);

      itemInfoPopup.show(hints);
    }
    catch (Exception e)
    {
      s_log.severe("Item help info error", e);
    }
  }
  
  /**Show or hide the resource columns.
   * @return a boolean indicating whether to show or not */
  public boolean getShowResource()
  {
    // Resource columns show for "all", "item" and "resource"; e.g. "target" and "date" hide them.
    if (!"all".equals(reportDetailModel.getAggregatedDimension()) && 
        !"item".equals(reportDetailModel.getAggregatedDimension()) && 
        !"resource".equals(reportDetailModel.getAggregatedDimension()))
      return false;
    return true;
  }

  public boolean getShowAggregation()
  {
    return getShowItem();
  }

  public boolean getShowConditionExpression()
  {
    return getShowItem();
  }

  public boolean getShowStringValue()
  {
    return getShowItem();
  }

  public void setCol_aggregation(RichColumn col_aggregation)
  {
    this.col_aggregation = col_aggregation;
  }

  public RichColumn getCol_aggregation()
  {
    return col_aggregation;
  }

  public void setCol_conditionExpression(RichColumn col_conditionExpression)
  {
    this.col_conditionExpression = col_conditionExpression;
  }

  public RichColumn getCol_conditionExpression()
  {
    return col_conditionExpression;
  }

  public void setItemInfoPopup(RichPopup itemInfoPopup)
  {
    this.itemInfoPopup = itemInfoPopup;
  }

  public RichPopup getItemInfoPopup()
  {
    return itemInfoPopup;
  }

  public void setHourlyDetailPopup(RichPopup hourlyDetailPopup)
  {
    this.hourlyDetailPopup = hourlyDetailPopup;
  }

  public RichPopup getHourlyDetailPopup()
  {
    return hourlyDetailPopup;
  }

  public void setHourlyButton(RichCommandToolbarButton hourlyButton)
  {
    this.hourlyButton = hourlyButton;
  }

  public RichCommandToolbarButton getHourlyButton()
  {
    return hourlyButton;
  }

  public void setDetailChargeTable(RichTable detailChargeTable)
  {
    this.detailChargeTable = detailChargeTable;
  }

  public RichTable getDetailChargeTable()
  {
    return detailChargeTable;
  }

  public void setCol_entityGuid(RichColumn col_entityGuid)
  {
    this.col_entityGuid = col_entityGuid;
  }

  public RichColumn getCol_entityGuid()
  {
    return col_entityGuid;
  }

  public void setReportToolbar(RichToolbar reportToolbar)
  {
    this.reportToolbar = reportToolbar;
  }

  public RichToolbar getReportToolbar()
  {
    return reportToolbar;
  }

  public void setAdjustChargePopup(RichPopup adjustChargePopup)
  {
    this.adjustChargePopup = adjustChargePopup;
  }

  public RichPopup getAdjustChargePopup()
  {
    return adjustChargePopup;
  }

  public void setConsumerId(BigDecimal consumerId)
  {
    this.consumerId = consumerId;
  }

  public BigDecimal getConsumerId()
  {
    return consumerId;
  }

  public void setAdjustButton(RichCommandToolbarButton adjustButton)
  {
    this.adjustButton = adjustButton;
  }

  public RichCommandToolbarButton getAdjustButton()
  {
    return adjustButton;
  }

  public void setAdjustChargeTable(RichTable adjustChargeTable)
  {
    this.adjustChargeTable = adjustChargeTable;
  }

  public RichTable getAdjustChargeTable()
  {
    return adjustChargeTable;
  }

  public void setAdjustmentEntities(List<AdjustmentEntity> adjustmentEntities)
  {
    this.adjustmentEntities = adjustmentEntities;
  }

  public List<AdjustmentEntity> getAdjustmentEntities()
  {
    return adjustmentEntities;
  }

  public void setLineItemVersionId(BigDecimal lineItemVersionId)
  {
    this.lineItemVersionId = lineItemVersionId;
  }

  public BigDecimal getLineItemVersionId()
  {
    return lineItemVersionId;
  }

  public void setPreviousAdjustmentsTable(RichTable previousAdjustmentsTable)
  {
    this.previousAdjustmentsTable = previousAdjustmentsTable;
  }

  public RichTable getPreviousAdjustmentsTable()
  {
    return previousAdjustmentsTable;
  }

  public void setMemo(RichInputText memo)
  {
    this.memo = memo;
  }

  public RichInputText getMemo()
  {
    return memo;
  }

  public void setAdjCharge(RichInputText adjCharge)
  {
    this.adjCharge = adjCharge;
  }

  public RichInputText getAdjCharge()
  {
    return adjCharge;
  }

  public void setPlanDetailPopup(RichPopup planDetailPopup)
  {
    this.planDetailPopup = planDetailPopup;
  }

  public RichPopup getPlanDetailPopup()
  {
    return planDetailPopup;
  }
}
