package oracle.sysman.sdkImpl.cat.regions.ui.view.plan;

import java.math.BigDecimal;
import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.view.rich.component.rich.RichDialog;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.data.RichTree;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.component.rich.input.RichInputFile;
import oracle.adf.view.rich.component.rich.input.RichInputListOfValues;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.input.RichSelectOneRadio;
import oracle.adf.view.rich.component.rich.layout.RichPanelLabelAndMessage;
import oracle.adf.view.rich.component.rich.nav.RichCommandMenuItem;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.LaunchPopupEvent;
import oracle.adf.view.rich.event.ReturnPopupEvent;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.sysman.sdkImpl.cat.regions.ui.model.plan.PlanEditorModelBean;
import oracle.sysman.sdkImpl.cat.regions.ui.view.CBAPageViewBean;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.UniversalItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.UniversalRate;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.FormulaType;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ItemDataType;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ItemSourceType;

public class PlanEditorViewBean extends CBAPageViewBean
{
  private RichPanelLabelAndMessage m_planNamePlm;
  private RichSelectOneChoice m_impRevisionStartDateSoc;
  private RichSelectOneChoice m_impPlanStartDateSoc;

  private RichTree m_navigatorTree;
  private RichTreeTable m_pivotTable;

  private RichSelectOneChoice m_addItemSetConditionItemSoc;
  private RichSelectOneChoice m_addItemSetOperatorSoc;
  private RichSelectOneChoice m_addItemSetOperatorStringSoc;
  private RichInputText m_addItemSetConditionValue;
  private RichInputListOfValues m_addItemSetConditionValueLov;

  private RichSelectOneChoice m_editItemSetConditionItemSoc;
  private RichSelectOneChoice m_editItemSetOperatorSoc;
  private RichSelectOneChoice m_editItemSetOperatorStringSoc;
  private RichInputText m_editItemSetConditionValue;
  private RichInputListOfValues m_editItemSetConditionValueLov;

  private RichSelectOneRadio m_addItemConditionRadio;
  private RichSelectOneChoice m_addItemConditionItemSoc;
  private RichSelectOneChoice m_addItemOperatorSoc;
  private RichSelectOneChoice m_addItemOperatorStringSoc;
  private RichInputText m_addItemConditionValue;
  private RichInputListOfValues m_addItemConditionValueLov;
  private RichSelectOneChoice m_addItemChargeTypeSoc;
  private RichSelectOneChoice m_addItemChargeTypeForConfigSoc;
  private RichPanelLabelAndMessage m_addItemConditionPanel;
  private RichInputText m_addItemConditionItemUnitIt;

  private RichSelectOneRadio m_editItemConditionRadio;
  private RichSelectOneChoice m_editItemConditionItemSoc;
  private RichSelectOneChoice m_editItemOperatorSoc;
  private RichSelectOneChoice m_editItemOperatorStringSoc;
  private RichInputText m_editItemConditionValue;
  private RichInputListOfValues m_editItemConditionValueLov;
  private RichSelectOneChoice m_editItemChargeTypeSoc;
  private RichSelectOneChoice m_editItemChargeTypeForConfigSoc;
  private RichPanelLabelAndMessage m_editItemConditionPanel;
  private RichInputText m_editItemConditionItemUnitIt;

  private RichCommandToolbarButton m_editItemButton;
  private RichCommandToolbarButton m_removeItemButton;

  private RichCommandToolbarButton m_setupConfigButton;

  private RichPopup m_itemInfoPopup;
  private RichCommandMenuItem m_exportPlanButton;
  private RichPopup m_importPopup;
  private RichInputFile m_importFile;
  private RichInputText m_planName;
  private String fileContent = null;
  private String multiplePlansMsg = null;

  private UIComponent m_estimateButton;
  private UIComponent m_editorEstimateButton;
  private UIComponent m_saveButton;
  private RichPopup m_multipleChargePlanPopup;

  private RichInputText m_extThreshOldInput;
  private RichInputText m_univThreshOldInput;
  private RichSelectOneChoice m_addItemFormulaTypeSoc;
  private RichSelectOneChoice m_peakRateTypeESoc;
  private RichTable m_extTierTable;
  private RichTable m_univTierTable;
  private UIComponent m_extTierDeleteButton;
  private UIComponent m_univTierDeleteButton;
  private RichDialog m_addItemDialog;

  /**
   * Adjusts the default condition state to the selected template item
   * and the selected charge type.
   */
  private void reconfigureForChargeType()
  {
    PlanEditorModelBean model = getModel();

    DCBindingContainer bindings =
      (DCBindingContainer)this.getBindings();
    DCIteratorBinding iter =
      bindings.findIteratorBinding("ChargeTemplateItem1Iterator");
    Row row = iter.getCurrentRow();
    if (row != null)
    {
      String itemType = (String)row.getAttribute("ItemType");
      String dataType = (String)row.getAttribute("DataType");
      // Read from whichever charge type iterator is active (see getChargeTypeAndDisplayName).
      // Index 0 holds the code compared below, and index 1 holds the display text.
      String[] chargeType = getChargeTypeAndDisplayName();

      // Only numeric config or property items are adjusted. A Usage charge turns the condition off
      // and enables the default-condition control. The condition type is stored as the string
      // "false", not as a boolean. Matching ignores case, and a null item type, data type or
      // charge type leaves the model as it was.
      if (dataType != null && dataType.equalsIgnoreCase("number") &&
          (itemType != null && (itemType.equalsIgnoreCase("config") ||
           itemType.equalsIgnoreCase("property"))) &&
          (chargeType[0] != null && chargeType[0].equalsIgnoreCase("Usage")))
      {
        model.setDefaultConditionDisabled(false);
        model.setUseConditionDisabled(true);
        model.setConditionType("false");
        model.setConditionDisabled(true);
      }
      // For Flat Charge type configuration items, we need to allow users to
      // specify conditions
      else if(dataType != null && dataType.equalsIgnoreCase("number") &&
              (itemType != null && (itemType.equalsIgnoreCase("config") ||
               itemType.equalsIgnoreCase("property"))) &&
              (chargeType[0] != null && chargeType[0].equalsIgnoreCase("Flat")))
      {
        model.setDefaultConditionDisabled(true);
        model.setUseConditionDisabled(false);
        model.setConditionType("true");
        model.setConditionDisabled(false);
      }
    }
  }

  private boolean isTimeUnitApplicable(Row itemRow)
  {
    String aggrType = null;
    String itemType = null;
    String itemUnit = null;

    if (itemRow != null)
    {
      aggrType = (String)itemRow.getAttribute("AggregationType");
      itemType = (String)itemRow.getAttribute("ItemType");
      itemUnit = (String)itemRow.getAttribute("Unit");
    }

    // Returns false only for summed metric items whose unit matches none of the four flat charge
    // unit messages. Every other item, including a null row, counts as time-unit applicable. Units
    // are compared to the localized message text, so stored units must come from the same resource
    // bundle.
    if (aggrType != null && aggrType.equals("sum") &&
        itemType != null && itemType.equals("metric") &&
        !(SummaryHelper.getCatCbaRegionsUiModelMsg("EP_FLAT_CHARGE_UNIT").equals(itemUnit)) &&
        !(SummaryHelper.getCatCbaRegionsUiModelMsg("EP_DB_SHARED_FLAT_CHARGE_UNIT").equals(itemUnit)) &&
        !(SummaryHelper.getCatCbaRegionsUiModelMsg("EP_WLS_SHARED_FLAT_CHARGE_UNIT").equals(itemUnit)) &&
        !(SummaryHelper.getCatCbaRegionsUiModelMsg("EP_SHARED_FLAT_CHARGE_UNIT").equals(itemUnit)))
    {
      return false;
    }

    return true;
  }

  // move the template item iterator to the row of the given item
  private void selectTemplateItemInIterator(oracle.jbo.domain.Number itemId)
  {
    DCBindingContainer bindings =
      (DCBindingContainer)this.getBindings();

    DCIteratorBinding iter =
      bindings.findIteratorBinding("ChargeTemplateItem1Iterator");

    if (itemId != null)
    {
      // The loop leaves the view object positioned on the matching row. With no match it runs past
      // the last row, and a null itemId leaves the iterator where it was.
      ViewObject vo = iter.getViewObject();
      Row row = vo.first();
      while (row != null)
      {
        BigDecimal tempItemId = (BigDecimal)row.getAttribute("ItemId");

        // Ids are compared by intValue, so values are truncated to int before comparison.
        if (itemId.intValue() == tempItemId.intValue())
        {
          break;
        }

        row = vo.next();
      }
    }
  }

  private void selectChargeTypeInIterator(String chargeType)
  {
    PlanEditorModelBean model = getModel();

    DCBindingContainer bindings =
      (DCBindingContainer)this.getBindings();

    DCIteratorBinding ctIter = null;
    // when the charge type list is hidden, the config charge types are used
    model.setChargeTypeDisabled(false);

    if (model.isChargeTypeVisible())
    {
      ctIter = bindings.findIteratorBinding("ChargeType1Iterator");
    }
    else
    {
      // In config mode, Fixed-source items and string-typed items always get a disabled charge
      // type list, whatever the row count.
      if ((null != model.getSelectedCbaItem()) &&
          ((ItemSourceType.Fixed.getCode().equals(model.getSelectedCbaItem().getItemType())) ||
           (ItemDataType.String.getCode().equals(model.getSelectedCbaItem().getDataType()))))
      {
        model.setChargeTypeDisabled(true);
      }
      ctIter = bindings.findIteratorBinding("ChargeTypeForConfig1Iterator");
    }

    // The list is re-queried before positioning so its rows reflect the current item. Querying
    // resets the position, so the search below must come after it.
    ctIter.getViewObject().executeQuery();

    ViewObject vo = ctIter.getViewObject();
    Row row = vo.first();
    // A null chargeType leaves the list on its first row.
    if (chargeType != null)
    {
      while (row != null)
      {
        String tempChargeType = (String)row.getAttribute("ChargeType");

        if (tempChargeType.equals(chargeType))
        {
          break;
        }

        row = vo.next();
      }
    }

    // A list with one row or none offers no choice, so it is disabled. A disable set earlier for
    // Fixed or string items is kept.
    if(!model.isChargeTypeDisabled())
    {
      model.setChargeTypeDisabled(vo.getRowCount() <= 1);
    }
  }
  // set the condition controls from the condition type and expression
  private void selectConditionExpression(String condType, String condExpr) throws Exception
  {
    PlanEditorModelBean model = getModel();

    DCBindingContainer bindings =
      (DCBindingContainer)this.getBindings();

    DCIteratorBinding opIter = null;
    // String operators pair with the list-of-values value, and numeric operators pair with the
    // Number value. Both the operator list and the value setter below follow this same flag.
    if (model.isStringOpVisible())
    {
      opIter = bindings.findIteratorBinding("CbaStringConditionOps1Iterator");
    }
    else
    {
      opIter = bindings.findIteratorBinding("CbaConditionOps1Iterator");
    }

    // Re-queried so the operator search below starts before the first row.
    opIter.getViewObject().executeQuery();

    // When the default-condition control is disabled, the condition is forced on whatever condType
    // says.
    if (model.isDefaultConditionDisabled())
    {
      model.setConditionDisabled(false);
      model.setConditionType("true");
    }
    else if (condType != null && condType.equals("true"))
    {
      model.setConditionDisabled(false);
      model.setConditionType("true");
    }
    else
    {
      model.setConditionDisabled(true);
      model.setConditionType("false");
    }

    // Index 0 is the operator and index 1 is the value. A null result skips both operator
    // positioning and the value. A non-numeric value in numeric mode throws from the Number
    // constructor, and the exception propagates to the caller.
    String[] condArr = splitConditionExpression(condExpr);
    if (condArr != null)
    {
      ViewObject vo = opIter.getViewObject();
      // Stops on the matching operator. With no match, the iterator ends past the last row.
      while (vo.hasNext())
      {
        Row row = vo.next();
        String tempOp = (String)row.getAttribute("ConditionOperator");
        if (tempOp.equals(condArr[0]))
        {
          break;
        }
      }

      if (model.isStringOpVisible())
      {
        model.setConditionValueLov(condArr[1]);
      }
      else
      {
        model.setConditionValue(new oracle.jbo.domain.Number(condArr[1]));
      }
    }
  }

  private String[] getChargeTypeAndDisplayName()
  {
    PlanEditorModelBean model = getModel();

    String[] chargeType = new String[2];
    DCBindingContainer bindings =
      (DCBindingContainer)this.getBindings();
    DCIteratorBinding iter = null;

    // when the charge type list is hidden, the config charge types are used
    if (model.isChargeTypeVisible())
    {
      iter = bindings.findIteratorBinding("ChargeType1Iterator");
    }
    else
    {
      iter = bindings.findIteratorBinding("ChargeTypeForConfig1Iterator");
    }

    // Assumes the iterator has a current row; there is no null check.
    Row row = iter.getCurrentRow();
    chargeType[0] = (String)row.getAttribute("ChargeType");
    chargeType[1] = (String)row.getAttribute("ChargeTypeDisplay");

    return chargeType;
  }

  /**
   * Sets the condition item unit when the selected charge type is flat.
   */
  private void overrideConditionItemUnit()
  {
    // Only the Flat charge type changes the condition item unit. Any other charge type leaves the
    // unit as it was.
    String[] chargeType = getChargeTypeAndDisplayName();
    PlanEditorModelBean model = getModel();
    String unit = null;
    if (chargeType[0] != null && chargeType[0].equals("Flat"))
    {
      if (model.getCurrentTemplate().isShared())
      {
        if (model.getCurrentTemplate().getTargetType().equals("oracle_database"))
        {
          unit = SummaryHelper.getCatCbaRegionsUiModelMsg("EP_DB_SHARED_FLAT_CHARGE_UNIT");
        }
        else if (model.getCurrentTemplate().getTargetType().equals("weblogic_j2eeserver"))
        {
          unit = SummaryHelper.getCatCbaRegionsUiModelMsg("EP_WLS_SHARED_FLAT_CHARGE_UNIT");
        }
        else
        {
          unit = SummaryHelper.getCatCbaRegionsUiModelMsg("EP_SHARED_FLAT_CHARGE_UNIT");
        }
      }
      unit = SummaryHelper.getCatCbaRegionsUiModelMsg("EP_FLAT_CHARGE_UNIT");
      model.setConditionItemUnit(unit);
    }

  }

  // in edit mode, rebuild the navigator tree so changes are marked
  private void showChangedIconIfEditMode()
  {
    PlanEditorModelBean model = getModel();
    if (model.getMode().equals("edit"))
    {
      // Rebuilding the tree model is what marks changed nodes. The tree and the plan name are then
      // re-rendered through partial targets.
      model.createTreeModel();
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_navigatorTree);
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_planNamePlm);
    }
  }

  /**
   * Re-renders the estimate and save buttons so their state follows the plan change. Buttons not
   * bound on this page stay null and are skipped.
   */
  private void handlePlanModification()
  {
    if (m_editorEstimateButton != null)
    {
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_editorEstimateButton);
    }

    if (m_saveButton != null)
    {
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_saveButton);
    }
  }

  private void refreshPivotTable()
  {
    // Refreshes with the first pivot row selected.
    refreshPivotTable(0);
  }

  private void refreshPivotTable(int rowIndex)
  {
    PlanEditorModelBean model = getModel();
    // The row is selected in the model first, so the selection read below already includes it.
    model.selectPivotRow(rowIndex);
    // Put Focus on the row being edited.
    if (model.isEditorMode() && (m_pivotTable != null))
    {
      // Only the first selected row key is used. With no selection, the active row key is set to
      // null, which clears the focus.
      Object rk = null;
      if ((model.getPivotSelectedRows() != null) && (model.getPivotSelectedRows().getSize() > 0))
      {
        Iterator it = model.getPivotSelectedRows().iterator();
        if (it.hasNext())
        {
          rk = it.next();
        }
      }
      m_pivotTable.setActiveRowKey(rk);
    }

    if (m_editItemButton != null)
    {
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_editItemButton);
    }

    if (m_removeItemButton != null)
    {
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_removeItemButton);
    }

    if (m_pivotTable != null)
    {
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_pivotTable);
    }
  }

  /**
   * Re-renders the components of the add item and edit item dialogs.
   */
  private void refreshPopup()
  {
    UIComponent[] comps = {m_addItemSetConditionItemSoc,
                           m_addItemSetOperatorSoc,
                           m_addItemSetOperatorStringSoc,
                           m_addItemSetConditionValueLov,
                           m_addItemSetConditionValue,
                           m_editItemSetConditionItemSoc,
                           m_editItemSetOperatorSoc,
                           m_editItemSetOperatorStringSoc,
                           m_editItemSetConditionValueLov,
                           m_editItemSetConditionValue,
                           m_addItemConditionItemSoc,
                           m_addItemConditionRadio,
                           m_addItemOperatorSoc, m_addItemOperatorStringSoc,
                           m_addItemConditionValueLov,
                           m_addItemConditionValue, m_addItemConditionPanel,
                           m_addItemChargeTypeSoc,
                           m_addItemChargeTypeForConfigSoc,
                           m_addItemConditionItemUnitIt,
                           m_editItemConditionItemSoc,
                           m_editItemConditionRadio,
                           m_editItemOperatorSoc, m_editItemOperatorStringSoc, m_editItemConditionValueLov,
                           m_editItemConditionValue, m_editItemConditionPanel,
                           m_editItemChargeTypeSoc,
                           m_editItemChargeTypeForConfigSoc,
                           m_editItemConditionItemUnitIt,
                           m_addItemDialog,
                           m_extTierDeleteButton, m_univTierDeleteButton, m_addItemFormulaTypeSoc, m_peakRateTypeESoc,
                           m_extThreshOldInput, m_univThreshOldInput, m_extTierTable, m_univTierTable};

    // Components not bound on the current page stay null and are skipped, so one list serves both
    // the add and edit dialogs.
    for (UIComponent comp : comps)
    {
      if (comp != null)
      {
        AdfFacesContext.getCurrentInstance().addPartialTarget(comp);
      }
    }
  }

  public void conditionValuePopupListener(LaunchPopupEvent eve)
  {
    PlanEditorModelBean model = getModel();

    // Without a condition item there is nothing to list, so the popup is not launched.
    if (model.getConditionItemId() == null)
    {
      eve.setLaunchPopup(false);
      return;
    }

    // remember the current value of the originating list of values
    model.setLastConditionValueLov(null);
    if (eve.getSource() instanceof RichInputListOfValues)
    {
      model.setLastConditionValueLov((String)((RichInputListOfValues)eve.getSource()).getValue());
    }

    // Restricts the list of values to the current condition item. The id is passed as BigDecimal.
    this.executeOperationBinding("setConditionLovItemId",
                                 new String[]{"itemId"},
                                 new Object[]{model.getConditionItemId().bigDecimalValue()});

    if (m_addItemSetConditionValueLov != null)
    {
      // resetValue drops any submitted value, so the field re-renders from the model.
      m_addItemSetConditionValueLov.resetValue();
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_addItemSetConditionValueLov);
    }

    if (m_editItemSetConditionValueLov != null)
    {
      m_editItemSetConditionValueLov.resetValue();
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_editItemSetConditionValueLov);
    }
  }

  public void conditionValueReturnPopupListener(ReturnPopupEvent eve)
  {
    // Any failure while re-rendering the returned field is swallowed, so closing the popup never
    // raises an error.
    try
    {
      getModel();
      RichInputListOfValues lovField = (RichInputListOfValues)eve.getSource();
      AdfFacesContext.getCurrentInstance().addPartialTarget(lovField);
    }
    catch (Exception e)
    {
      // ignored
    }
  }

  public String getHelpTextForConditionValue()
  {
    PlanEditorModelBean model = getModel();
    DCBindingContainer bindings =
      (DCBindingContainer)this.getBindings();

    DCIteratorBinding opIter = null;
    if (model.isStringOpVisible())
    {
      opIter = bindings.findIteratorBinding("CbaStringConditionOps1Iterator");
      Row row = opIter.getCurrentRow();
      String op = (String)row.getAttribute("ConditionOperator");
      // The "like" operator gets its own tip, and every other string operator gets the second tip.
      // Numeric operators get no help text (null).
      if ("like".equals(op))
      {
        return getMsgString("EP_CONDITION_VALUE_TIP1");
      }
      else
      {
        return getMsgString("EP_CONDITION_VALUE_TIP2");
      }
    }
    else
    {
      return null;
    }

  }

  public void setItemInfoPopup(RichPopup itemInfoPopup)
  {
    m_itemInfoPopup = itemInfoPopup;
  }

  public RichPopup getItemInfoPopup()
  {
    return m_itemInfoPopup;
  }


  public void setSetupConfigButton(RichCommandToolbarButton setupConfigButton)
  {
    m_setupConfigButton = setupConfigButton;
  }

  public RichCommandToolbarButton getSetupConfigButton()
  {
    return m_setupConfigButton;
  }

  public void setImpRevisionStartDateSoc(RichSelectOneChoice m_impRevisionStartDateSoc)
  {
    this.m_impRevisionStartDateSoc = m_impRevisionStartDateSoc;
  }

  public RichSelectOneChoice getImpRevisionStartDateSoc()
  {
    return m_impRevisionStartDateSoc;
  }

  public void setImpPlanStartDateSoc(RichSelectOneChoice m_impPlanStartDateSoc)
  {
    this.m_impPlanStartDateSoc = m_impPlanStartDateSoc;
  }

  public RichSelectOneChoice getImpPlanStartDateSoc()
  {
    return m_impPlanStartDateSoc;
  }

  public void setExportPlanButton(RichCommandMenuItem m_exportPlanButton)
  {
    this.m_exportPlanButton = m_exportPlanButton;
  }

  public RichCommandMenuItem getExportPlanButton()
  {
    return m_exportPlanButton;
  }

  public void setFileContent(String fileContent)
  {
    this.fileContent = fileContent;
  }

  public String getFileContent()
  {
    return fileContent;
  }

  public void setEstimateButton(UIComponent m_estimateButton)
  {
    this.m_estimateButton = m_estimateButton;
  }

  public UIComponent getEstimateButton()
  {
    return m_estimateButton;
  }

  public void setEditorEstimateButton(UIComponent m_editorEstimateButton)
  {
    this.m_editorEstimateButton = m_editorEstimateButton;
  }

  public UIComponent getEditorEstimateButton()
  {
    return m_editorEstimateButton;
  }

  public void setSaveButton(UIComponent m_saveButton)
  {
    this.m_saveButton = m_saveButton;
  }

  public UIComponent getSaveButton()
  {
    return m_saveButton;
  }

  public void univeralItemSelectHandler(ValueChangeEvent valueChangeEvent)
  {
    PlanEditorModelBean model = getModel();
    // The name comes from the selected value. An unknown code keeps the previous item id.
    model.getNewUniversalRate().setItemName((String)valueChangeEvent.getNewValue());
    UniversalItem item = UniversalItem.getByCode(model.getNewUniversalRate().getItemName());
    if (null != item)
    {
      model.getNewUniversalRate().setItemId(item.getItemId());
    }
    // Every new rate starts as Standard. For items other than cpu, it becomes Overage when the
    // plan already holds a Standard rate for the same item id, so each such item has at most one
    // Standard formula.
    if (UniversalItem.cpu.getCode().equals(model.getNewUniversalRate().getItemName()))
    {
      model.getNewUniversalRate().setFormulaType(FormulaType.Standard.getCode());
    }
    else
    {
      model.getNewUniversalRate().setFormulaType(FormulaType.Standard.getCode());
      for (UniversalRate univRate : model.getPlan().getUniversalRates())
      {
        //Update formula type Overage for the one that already has Standard type formula
        if ((univRate.getItemId() == model.getNewUniversalRate().getItemId()) &&
            (FormulaType.Standard.getCode().equals(univRate.getFormulaType())))
        {
          model.getNewUniversalRate().setFormulaType(FormulaType.Overage.getCode());
        }
      }
    }

  }

  public void setMultipleChargePlanPopup(RichPopup m_multipleChargePlanPopup)
  {
    this.m_multipleChargePlanPopup = m_multipleChargePlanPopup;
  }

  public RichPopup getMultipleChargePlanPopup()
  {
    return m_multipleChargePlanPopup;
  }

  public void setMultiplePlansMsg(String multiplePlansMsg)
  {
    this.multiplePlansMsg = multiplePlansMsg;
  }

  public String getMultiplePlansMsg()
  {
    return multiplePlansMsg;
  }

  public void setPlanName(RichInputText m_planName)
  {
    this.m_planName = m_planName;
  }

  public RichInputText getPlanName()
  {
    return m_planName;
  }

  public void setImportPopup(RichPopup m_importPopup)
  {
    this.m_importPopup = m_importPopup;
  }

  public RichPopup getImportPopup()
  {
    return m_importPopup;
  }

  public void setImportFile(RichInputFile m_importFile)
  {
    this.m_importFile = m_importFile;
  }
}
