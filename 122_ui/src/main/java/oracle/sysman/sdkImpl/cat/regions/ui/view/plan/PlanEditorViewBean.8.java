package oracle.sysman.sdkImpl.cat.regions.ui.view.plan;
import java.math.BigDecimal;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.component.rich.input.RichInputListOfValues;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.layout.RichPanelLabelAndMessage;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.jbo.Row;
import oracle.jbo.uicli.binding.JUCtrlListBinding;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.cat.regions.ui.SummaryUiHelper;
import oracle.sysman.sdkImpl.cat.regions.ui.model.plan.ChargeTemplateModel;
import oracle.sysman.sdkImpl.cat.regions.ui.model.plan.PivotRow;
import oracle.sysman.sdkImpl.cat.regions.ui.model.plan.PlanEditorModelBean;
import oracle.sysman.sdkImpl.cat.regions.ui.view.CBAPageViewBean;
import oracle.sysman.sdkImpl.cat.regions.ui.view.TreeModelVisitor;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ItemTierHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.TimeUnit;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.UniversalRate;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.CbaItem;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ExpOperator;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ExpVariable;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.FormulaType;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ItemSourceType;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.PeakRateType;
import org.apache.myfaces.trinidad.model.TreeModel;

public class PlanEditorViewBean extends CBAPageViewBean
{
    private static Logger m_log          = Logger.getLogger(PlanEditorViewBean.class);

    private RichPanelLabelAndMessage m_planNamePlm;
    private RichTable          m_universalRateTable;

    private RichTreeTable      m_pivotTable;
    private RichSelectOneChoice  m_addItemChargeTypeSoc;
    private RichSelectOneChoice  m_addItemChargeTypeForConfigSoc;

    private RichInputText        m_editItemConditionValue;
    private RichInputListOfValues m_editItemConditionValueLov;
    private RichSelectOneChoice  m_editItemChargeTypeSoc;
    private RichSelectOneChoice  m_editItemChargeTypeForConfigSoc;
    private RichSelectOneChoice  m_addItemFormulaTypeSoc;

    private static class FindAllUniversalCalcRows extends TreeModelVisitor
    {
        private TreeModel model;

        public FindAllUniversalCalcRows(TreeModel model)
        {
            super(model);
            this.model = model;
        }

        @Override
        public boolean visit()
        {
            boolean traverse = true;
            if((model.getRowData() != null) && model.getRowData() instanceof PivotRow)
            {
                PivotRow node = (PivotRow)model.getRowData();
                ChargeTemplateModel.ChargePivotItem header = (ChargeTemplateModel.ChargePivotItem)node.getHeader();
                if(header.getPivotItemType().equals(ChargeTemplateModel.ChargePivotItemType.UniversalCalcHeader))
                {
                    rowKeys.add(model.getRowKey());
                }
            }
            return traverse;
        }
    }

    private static class FindRecoveryCostRows extends TreeModelVisitor
    {
        private TreeModel model;

        public FindRecoveryCostRows(TreeModel model)
        {
            super(model);
            this.model = model;
        }

        @Override
        public boolean visit()
        {
            boolean traverse = true;
            if((model.getRowData() != null) && model.getRowData() instanceof PivotRow)
            {
                PivotRow node = (PivotRow)model.getRowData();
                ChargeTemplateModel.ChargePivotItem header = (ChargeTemplateModel.ChargePivotItem)node.getHeader();
                if(header.getPivotItemType().equals(ChargeTemplateModel.ChargePivotItemType.RecoveryCostHeader))
                {
                    rowKeys.add(model.getRowKey());
                }
            }
            return traverse;
        }
    }

    public void editItemDialogListener(DialogEvent de)
    {
        PlanEditorModelBean model = getModel();
        PivotRow pivotRow         = getSelectedPivotRow();

        boolean selChged = true;
        // The dialog applies only if the selected pivot row still refers to the item loaded into
        // the dialog. A null row, header or item, or a different id, counts as a changed
        // selection.
        if((pivotRow!=null) && pivotRow.getHeader()!=null && pivotRow.getHeader().getItem()!=null &&
           model.getConditionItemId()!=null && pivotRow.getHeader().getItem().getItemId()==model.getConditionItemId().intValue())
        {
            selChged = false;
        }

        if(selChged)
        {
            AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, null, getMsgString("EP_ERR_ROW_SELECTION_CHANGED"));
            return;
        }

        // UI Validations
        if(!validateConditionExpression(m_editItemConditionValueLov, m_editItemConditionValue))
            return;

        String[] chargeType       = getChargeTypeAndDisplayName();

        // The item is edited as a copy, so the template row stays unchanged unless editItem
        // succeeds.
        ChargeItem item           = pivotRow.getHeader().getItem().copy();
        item.setItemId(model.getConditionItemId().intValue());
        item.setItemName(model.getConditionItemName());
        item.setItemDisplayName(model.getConditionItemDisplayName());
        item.setItemUnit(model.getConditionItemUnit());
        item.setChargeType(chargeType[0]);
        item.setChargeTypeDisplay(chargeType[1]);
        item.setConditionExpression(getConditionExpression());
        // Time-unit items are always reset to daily on edit.
        if(item.isTimeUnitApplicable())
            item.setTimeUnit(TimeUnit.Daily.getCode());

        // Editing fails when the same item already has this condition
        boolean success = model.getTemplateModel().editItem(pivotRow.getHeader().getRowIndex(), item);
        if(!success)
        {
            AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, null, getMsgString("EP_ITEM_CONDITION_EXIST"));
            return;
        }
        refreshPivotTable(findPivotRow(item, true));

        // Raise changed/save event
        showChangedIconIfEditMode();
        handlePlanModification();
    }

    public void removeItem(ActionEvent ae)
    {
        PivotRow pivotRow    = getSelectedPivotRow();
        PlanEditorModelBean model   = getModel();

        if(pivotRow == null)
        {
            AdfUtil.showMessageDialog(m_pivotTable.getClientId(FacesContext.getCurrentInstance()), AdfUtil.MESSAGE_TYPE.ERROR, null,
                                   getMsgString("EP_ERR_SELECT_PIVOT_ROW"));
            return ;
        }

        // Universal items cannot be removed from the pivot.
        if(pivotRow.getHeader().isUniversal())
        {
            AdfUtil.showMessageDialog(m_pivotTable.getClientId(FacesContext.getCurrentInstance()), AdfUtil.MESSAGE_TYPE.ERROR, null,
                                   getMsgString("EP_ERR_UNIVERSAL_ITEM_REMOVE"));
            return ;
        }

       model.getTemplateModel().removeItem(pivotRow.getHeader().getItem());
       refreshPivotTable();

       // Raise changed/save event
       showChangedIconIfEditMode();
       handlePlanModification();
    }

    // Needed to handle dynamic change of
    // field lengths in pivot
    public void pivotValueChangeListener(ValueChangeEvent vce)
    {
        PlanEditorModelBean model = getModel();
        pivotCellChangeListener(vce);

        UIComponent c = vce.getComponent();
        if(c instanceof RichInputText)
        {
            RichInputText in = (RichInputText)c;
            // Universal Calculator pivot cells need to be refreshed.
            if(in.getColumns() == 19 && m_pivotTable.getDisclosedRowKeys().size() > 1)
            {
                // The active row key is restored in finally because setRowKey moves the table's
                // current row while each matching row is targeted.
                Object origRowKey  = m_pivotTable.getActiveRowKey();
                try
                {
                    FindAllUniversalCalcRows visitor = new FindAllUniversalCalcRows(model.getPivotTreeModel());
                    visitor.visitAll();

                    for(Object rowKey : visitor.getRowKeys())
                    {
                        this.m_pivotTable.setRowKey(rowKey);
                        PivotRow row = (PivotRow)this.m_pivotTable.getRowData();
                        AdfFacesContext.getCurrentInstance().addPartialTarget(m_pivotTable.findComponent(in.getId()));
                    }
                }
                finally
                {
                    m_pivotTable.setActiveRowKey(origRowKey);
                }
            }

            // Recovery cost pivot cells need to be refreshed as well
            if(in.getColumns() == 12)
            {
              Object origRowKey  = m_pivotTable.getActiveRowKey();
              try
              {
                  FindRecoveryCostRows visitor = new FindRecoveryCostRows(model.getPivotTreeModel());
                  visitor.visitAll();

                  for(Object rowKey : visitor.getRowKeys())
                  {
                      this.m_pivotTable.setRowKey(rowKey);
                      AdfFacesContext.getCurrentInstance().addPartialTarget(m_pivotTable.findComponent(in.getId()));
                  }
              }
              finally
              {
                  m_pivotTable.setActiveRowKey(origRowKey);
              }
            }
        }
    }

    public void extPeakRateTypeChangeListener(ValueChangeEvent vce)
    {
        pivotCellChangeListener(vce);
    }

    // Public, as it is needed by two different listeners
    public void pivotCellChangeListener(ValueChangeEvent vce)
    {
        PlanEditorModelBean model = getModel();
        // The modified flag is read before processUpdates pushes the new value into the model. The
        // changed/save event is raised only on the first edit, not on every later cell change.
        boolean prevModified = model.getCurrentTemplate().isModified();

        UIComponent c = vce.getComponent();
        c.processUpdates(FacesContext.getCurrentInstance());
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_pivotTable.findComponent(c.getId()));

        // Raise changed/save event after updating
        // the tree model or header only if not
        // modified already
        if (!prevModified)
        {
            showChangedIconIfEditMode();
            handlePlanModification();
        }
    }

    public void universalRateChangeListener(ValueChangeEvent vce)
    {
        UIComponent c = vce.getComponent();
        c.processUpdates(FacesContext.getCurrentInstance());

        Object rowKey = m_universalRateTable.getActiveRowKey();
        m_universalRateTable.setRowKey(rowKey);
        UniversalRate univRate = (UniversalRate)m_universalRateTable.getRowData();
        Double rate = SummaryHelper.parseRate(univRate.getFormattedRate());
        // A parsed rate r becomes the expression r followed by the multiply operator and the value
        // variable. An unparseable rate becomes "0.0".
        univRate.setChargeExpression((rate!=null)?((rate.floatValue() + ExpOperator.Multiple.getCode()+ ExpVariable.Value.getCode())):"0.0");
        // The displayed rate is reformatted from the rate the model derives after the expression
        // changes, so the cell shows the normalised value.
        univRate.setFormattedRate(SummaryHelper.formatRate(new Double(univRate.getRate()), false));
        univRate.setModified(true);
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_universalRateTable.findComponent(c.getId()));
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_planNamePlm);

        // Raise changed/save event
        showChangedIconIfEditMode();
        handlePlanModification();
    }

    public void conditionRadioChangeListener(ValueChangeEvent vce)
    {
        PlanEditorModelBean model = getModel();
        if(vce.getNewValue()!=null)
        {
            // The radio sends "true" or "false". Any value other than "false" enables the
            // condition.
            model.setConditionDisabled(vce.getNewValue().toString().equals("false"));
            refreshPopup();
        }
    }

    public void conditionItemSetChangeListener(ValueChangeEvent vce)
    {
        DCBindingContainer bindings = (DCBindingContainer)getBindings();
        JUCtrlListBinding listBinding = (JUCtrlListBinding)bindings.get("ChargeTemplateItem1");
        // The new value is used as the list index of the ChargeTemplateItem1 binding. A
        // non-numeric value throws NumberFormatException.
        listBinding.setSelectedIndex(Integer.parseInt(vce.getNewValue().toString()));
        // Choosing a set resets the selection with the condition type forced to "true".
        selectTemplateItem(null, null, "true", null, null, PeakRateType.All.getCode());
        refreshPopup();
    }

    public void conditionItemChangeListener(ValueChangeEvent vce)
    {
        PlanEditorModelBean model = getModel();
        DCBindingContainer bindings = (DCBindingContainer)getBindings();
        JUCtrlListBinding listBinding = (JUCtrlListBinding)bindings.get("ChargeTemplateItem1");
        listBinding.setSelectedIndex(Integer.parseInt(vce.getNewValue().toString()));
        selectTemplateItem(null, null, null, null, null, PeakRateType.All.getCode());
        // Fixed items always have the charge type locked after the reset done by
        // selectTemplateItem.
        if(ItemSourceType.Fixed.getCode().equals(model.getSelectedCbaItem().getItemType()))
            model.setChargeTypeDisabled(true);
        refreshPopup();
    }

    public void addItemChargeTypeChangeListener(ValueChangeEvent vce)
    {
        chargeTypeChanged(vce);
    }

    public void editItemChargeTypeChangeListener(ValueChangeEvent vce)
    {
        chargeTypeChanged(vce);
    }

    private void chargeTypeChanged(ValueChangeEvent vce)
    {
        PlanEditorModelBean model = getModel();
        // The component value is applied first so that reconfigureForChargeType sees the new
        // charge type.
        vce.getComponent().processUpdates(FacesContext.getCurrentInstance());

        DCBindingContainer bindings = (DCBindingContainer)getBindings();
        DCIteratorBinding iter = bindings.findIteratorBinding("ChargeTemplateItem1Iterator");
        Row row = iter.getCurrentRow();

        // The unit is reloaded from the current item row before overrideConditionItemUnit adjusts
        // it, so overrides do not build on each other.
        model.setConditionItemUnit((String)row.getAttribute("Unit"));
        overrideConditionItemUnit();
        reconfigureForChargeType();
        refreshPopup();
    }

    private boolean validateConditionExpression(RichInputListOfValues lov, RichInputText txt)
    {
        PlanEditorModelBean model = getModel();
        // Validation runs only when a condition is used. String items need a non-blank LOV value,
        // and other items need a non-null numeric value.
        if(model.getConditionType().equals("true"))
        {
            if(model.isStringOpVisible())
            {
                if((model.getConditionValueLov() == null) || (model.getConditionValueLov().trim().length() == 0))
                {
                    AdfUtil.showMessageDialog(lov.getClientId(FacesContext.getCurrentInstance()), AdfUtil.MESSAGE_TYPE.ERROR, null,
                                           getMsgString("EP_ERR_SELECT_VALUE"));
                    return false;
                }
            }
            else
            {
                if(model.getConditionValue() == null)
                {
                    SummaryUiHelper.showMessageDialog(txt.getClientId(FacesContext.getCurrentInstance()), FacesMessage.SEVERITY_ERROR,
                                                      null, getMsgString("EP_ERR_INVALID_COND_ARGUMENT"));
                    return false;
                }
            }
        }
        return true;
    }

    private String getConditionExpression()
    {
        PlanEditorModelBean model = getModel();
        // A condition type of "false" means no condition, so the item is saved with a null
        // expression.
        if(model.getConditionType().equals("false"))
            return null;

        DCBindingContainer bindings = (DCBindingContainer)getBindings();
        DCIteratorBinding  opIter   = null;
        String  condVal = null;
        String  variable = null;

        if(model.isStringOpVisible())
        {
            opIter   = bindings.findIteratorBinding("CbaStringConditionOps1Iterator");
            variable =  ExpVariable.ValueKey.getCode();
            condVal  = model.getConditionValueLov();
            if(condVal == null)
                condVal = "";

            if(condVal.length() > 0)
            {
                // Sync the chosen value with the item's list of values,
                // then quote it in the condition expression
                executeOperationBinding("syncChargeItemLov", new String[]{"itemId","value"},
                                        new Object[]{model.getConditionItemId(), condVal});

                // String values are wrapped in single quotes only when they are non-empty, so an
                // empty LOV choice leaves an unquoted empty value.
                condVal = "'" + condVal + "'";
            }
        }
        else
        {
            opIter   = bindings.findIteratorBinding("CbaConditionOps1Iterator");
            variable = ExpVariable.Value.getCode();
            condVal  = model.getConditionValue()!=null?model.getConditionValue().toString():"";
        }

        Row row = opIter.getCurrentRow();
        String op = (String)row.getAttribute("ConditionOperator"); // format is "variable op value"
        // The result has the form "variable op value". An empty string value still yields a
        // trailing space after the operator.
        return variable + " " + op + " " + condVal;
    }

    private String[] splitConditionExpression(String condExpr)
    {
        if(condExpr == null)
            return null;

        String pattern = "<=|<|=|!=|>=|>|like";
        // The split keeps only what follows the last operator match. A value that itself holds an
        // operator or the word "like" is cut at that point, so only the tail after it is kept.
        String[] value = condExpr.split(pattern);
        String condVal = value[value.length - 1];
        if(condVal != null) condVal = condVal.trim();

        // Only the text between the first three characters and the value is taken as the operator,
        // which assumes the expression begins with a three-character variable and a space, as
        // getConditionExpression builds it. For example, "val >= 10" gives the operator ">=" and
        // the value "10".
        String op      = condExpr.substring(3, condExpr.indexOf(condVal));
        if(op != null)
            op = op.trim();

        // Quotes are stripped only when the value is at least two characters long and starts and
        // ends with a single quote. This undoes the quoting added for string conditions in
        // getConditionExpression.
        if((condVal!=null) && (condVal.length() > 1) && condVal.startsWith("'") && condVal.endsWith("'"))
        {
          condVal = condVal.substring(1, condVal.length()-1);
        }

        return new String[]{op, condVal};
    }

    private void setConditionUI(CbaItem cbaItem)
    {
        PlanEditorModelBean model = getModel();
        String itemType          = cbaItem.getItemType();
        String dataType          = cbaItem.getDataType();

        // String config/property items get the condition enabled by default
        if(dataType.equalsIgnoreCase("string") && (itemType.equalsIgnoreCase("config") || itemType.equalsIgnoreCase("property")))
        {
           model.setDefaultConditionDisabled(true);
           model.setConditionDisabled(false);
           model.setConditionType("true");
        }

        if(itemType.equalsIgnoreCase("fixed") ||  "string".equalsIgnoreCase(dataType))
            model.setChargeTypeDisabled(true);
        else
            model.setChargeTypeDisabled(false);

        // The condition is hidden for fixed items, numeric metrics, string metrics that cannot be
        // rated by condition, and any non-standard formula type.
        if (itemType.equalsIgnoreCase("fixed") || 
            (itemType.equalsIgnoreCase("metric") && dataType.equalsIgnoreCase("string") &&
             cbaItem.getCanRateCondition().intValue()==0) ||
            (itemType.equalsIgnoreCase("metric") && dataType.equalsIgnoreCase("number")) ||
            (!FormulaType.Standard.getCode().equals(model.getExtItemFormulaType()))
           )
            model.setConditionVisible(false);
        else
            model.setConditionVisible(true);
    }

    private void selectTemplateItem(oracle.jbo.domain.Number itemId, String chargeType, String condType, String condExpr,
                                    String formulaType, int peakRateType)
    {
        PlanEditorModelBean model = getModel();

        try
        {
            // All dialog state is reset first, so fields from a previously selected item never
            // carry over when the new row is missing or loading fails.
            model.setConditionItemId(null);
            model.setConditionItemName("");
            model.setConditionItemDisplayName("");
            model.setConditionItemUnit("");
            model.setConditionItemSpec(false);
            model.setConditionItemUserDefined(false);
            model.setAvailabilityStatus(null);
            model.setChargeTypeVisible(true);
            model.setChargeTypeDisabled(false);
            model.setConditionVisible(true);
            model.setConditionDisabled(true);
            model.setConditionType("false");
            model.setDefaultConditionDisabled(false);
            model.setUseConditionDisabled(false);
            model.setStringOpVisible(false);
            model.setConditionValue(null);
            model.setConditionValueLov(null);
            model.setThresholdValue(null);
            model.setThresholdApplicable(false);
            // A null formula type defaults to Standard. Any other type hides the condition.
            model.setExtItemFormulaType((formulaType==null)?FormulaType.Standard.getCode():formulaType);
            if(!FormulaType.Standard.getCode().equals(model.getExtItemFormulaType()))
                model.setConditionVisible(false);
            model.setPeakRateType(peakRateType);
            model.setTiers(ItemTierHelper.getInitialItemTiers());

            if(m_addItemChargeTypeSoc != null)
                m_addItemChargeTypeSoc.resetValue();
            if(m_addItemChargeTypeForConfigSoc != null)
                m_addItemChargeTypeForConfigSoc.resetValue();
            if(m_addItemFormulaTypeSoc != null)
                m_addItemFormulaTypeSoc.resetValue();
            if(m_editItemChargeTypeSoc != null)
                m_editItemChargeTypeSoc.resetValue();
            if(m_editItemChargeTypeForConfigSoc != null)
                m_editItemChargeTypeForConfigSoc.resetValue();
            if(m_addItemFormulaTypeSoc != null)
                m_addItemFormulaTypeSoc.resetValue();

            DCBindingContainer bindings = (DCBindingContainer)getBindings();
            DCIteratorBinding iter = bindings.findIteratorBinding("ChargeTemplateItem1Iterator");

            // The selected item drives every field below. When no row is current, the fields keep
            // the reset defaults.
            selectTemplateItemInIterator(itemId);
            Row row = iter.getCurrentRow();
            if (row != null)
            {
              model.setConditionItemId(new oracle.jbo.domain.Number((BigDecimal)row.getAttribute("ItemId")));
              model.setConditionItemName((String)row.getAttribute("ItemName"));
              model.setConditionItemDisplayName((String)row.getAttribute("ItemDisplayNlsName"));
              model.setConditionItemUnit((String)row.getAttribute("Unit"));
              model.setConditionItemSpec((row.getAttribute("UnitNlsid")!=null) && row.getAttribute("UnitNlsid").equals("em_ct_u_spec_rate"));
              model.setConditionItemUserDefined((row.getAttribute("IsUserDefined")!=null) && ((Integer)row.getAttribute("IsUserDefined")).intValue()==1);
              model.setTimeUnitApplicable(isTimeUnitApplicable(row));
              model.setAvailabilityStatus(new oracle.jbo.domain.Number((BigDecimal)row.getAttribute("AvailabilityStatus")));

              String itemType          = (String)row.getAttribute("ItemType");
              String dataType          = (String)row.getAttribute("DataType");
              String entityType        = (String)row.getAttribute("TargetType");
              model.setStringOpVisible(dataType.equalsIgnoreCase("string"));

              CbaItem cbaItem = CbaUiModelUtil.getItem(entityType, model.getConditionItemName());
              model.setSelectedCbaItem(cbaItem);

              // With no charge type given, it is derived from the item: string config or property
              // items and fixed items are Flat, other config or property items are Usage, and
              // metrics stay null.
              if(chargeType == null)
              {
                  if((dataType.equalsIgnoreCase("string") && (itemType.equalsIgnoreCase("config") || itemType.equalsIgnoreCase("property"))) ||
                     itemType.equalsIgnoreCase("fixed"))
                      chargeType = "Flat";
                  else if(itemType.equalsIgnoreCase("config") || itemType.equalsIgnoreCase("property"))
                      chargeType = "Usage";
              }

              // Flat hides and locks the charge type. Usage only hides it.
              if ((chargeType != null) && chargeType.equals("Flat"))
              {
                  model.setChargeTypeVisible(false);
                  model.setChargeTypeDisabled(true);
              }
              else if ((chargeType != null) && chargeType.equals("Usage"))
              {
                  model.setChargeTypeVisible(false);
              }

              setConditionUI(cbaItem);
              if(itemType.equalsIgnoreCase("metric"))
              {
                 model.setPeakRateTypeApplicable(true);
              }
              else
              {
                 model.setPeakRateTypeApplicable(false);
              }
            }

            // These steps run after the item fields are set because they read the unit, charge
            // type and condition settings established above.
            selectChargeTypeInIterator(chargeType);
            overrideConditionItemUnit();
            selectConditionExpression(condType, condExpr);

            reconfigureForChargeType();
            setApplicableFormulas();
        }
        catch (Exception ex)
        {
            // Any failure is logged and the dialog is left partly reset instead of failing the
            // request.
            m_log.severe("", ex);
        }
    }

}
