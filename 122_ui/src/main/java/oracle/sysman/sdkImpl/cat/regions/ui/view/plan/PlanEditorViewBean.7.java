package oracle.sysman.sdkImpl.cat.regions.ui.view.plan;
import java.util.Iterator;
import java.util.List;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.view.rich.component.rich.RichDialog;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.component.rich.input.RichInputListOfValues;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.jbo.server.ViewObjectImpl;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.cat.regions.ui.model.plan.PivotRow;
import oracle.sysman.sdkImpl.cat.regions.ui.model.plan.PlanEditorModelBean;
import oracle.sysman.sdkImpl.cat.regions.ui.view.CBAPageViewBean;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSet;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ItemTierHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.CbaItem;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.FormulaType;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ItemDataType;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ItemSourceType;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.PeakRateType;

/**
 * Backing bean for the plan editor page: listeners for the setup item-set table and the add/edit
 * item popups, plus bindings to the ADF Faces components they enable, disable or refresh.
 */
public class PlanEditorViewBean extends CBAPageViewBean
{
    private RichTreeTable m_pivotTable;

    private RichSelectOneChoice m_setupConfigConditionSoc;
    private RichTable           m_setupConfigTable;
    private RichCommandToolbarButton m_editConfigButton;
    private RichCommandToolbarButton m_removeConfigButton;
    private RichCommandToolbarButton m_moveUpConfigButton;
    private RichCommandToolbarButton m_moveDownConfigButton;

    private RichInputText            m_addItemSetConditionValue;
    private RichInputListOfValues    m_addItemSetConditionValueLov;

    private RichInputText            m_editItemSetConditionValue;
    private RichInputListOfValues    m_editItemSetConditionValueLov;

    private RichSelectOneChoice      m_addItemConditionItemSoc;
    private RichInputText            m_addItemConditionValue;
    private RichInputListOfValues    m_addItemConditionValueLov;
    private RichSelectOneChoice      m_addItemChargeTypeSoc;
    private RichPopup                m_editItemPopup;
    private RichInputText            m_extThreshOldInput;
    private RichSelectOneChoice      m_addItemFormulaTypeSoc;
    private RichSelectOneChoice      m_peakRateTypeESoc;
    private RichDialog               m_addItemDialog;
    public void removeSetupConfigListener(ActionEvent ae)
    {

        PlanEditorModelBean model = getModel();

        // Only the first selected row is acted on; further selected keys are ignored. With no
        // selection the listener does nothing.
        Iterator it = m_setupConfigTable.getSelectedRowKeys().iterator();

        if (it.hasNext())
        {
            Object rowKey = it.next();
            // getRowData reads the table's current row, so the row key must be set before it is
            // called.
            m_setupConfigTable.setRowKey(rowKey);

            ChargeItemSet itemSet = (ChargeItemSet)m_setupConfigTable.getRowData();

            model.removeSetupItemSet(itemSet);
            // The removed row's key would otherwise stay selected and point at a row that no
            // longer exists.
            m_setupConfigTable.getSelectedRowKeys().clear();
            AdfFacesContext.getCurrentInstance().addPartialTarget(m_setupConfigTable);
            refreshConfigButtons();
        }
    }

    public void moveUpSetupConfigListener(ActionEvent ae)
    {
        PlanEditorModelBean model = getModel();

        Iterator it = m_setupConfigTable.getSelectedRowKeys().iterator();

        if (it.hasNext())
        {
            Object rowKey = it.next();
            m_setupConfigTable.setRowKey(rowKey);
            ChargeItemSet moveItemSet = (ChargeItemSet)m_setupConfigTable.getRowData();
             
            int pos = findItemSetIndexByClientId(model.getSetupItemSets(), moveItemSet);
            // The move is allowed only when the row exists and is not already first; pos is -1
            // when the client id is not found, which this check rejects.
            if (pos > 0 && model.getSetupItemSets().size() > 1)
            {
                ChargeItemSet prevItemSet = (ChargeItemSet)model.getSetupItemSets().get(pos - 1);
                // The two sets swap their ItemSetOrder values as well as their list positions, so
                // the stored order stays in step with the displayed order. For example, orders 1
                // and 2 at positions 0 and 1 become 2 and 1 before the list swap.
                oracle.jbo.domain.Number itemSetOrder =  prevItemSet.getItemSetOrder();
                prevItemSet.setItemSetOrder(moveItemSet.getItemSetOrder());
                moveItemSet.setItemSetOrder(itemSetOrder);
                // Remove then re-insert one slot earlier; after the remove the previous set
                // already sits at pos - 1, so inserting at pos - 1 places the moved set in front
                // of it.
                model.getSetupItemSets().remove(pos);
                model.getSetupItemSets().add(pos - 1, moveItemSet);                
                // Row keys can change after the list is reordered, so the selection is found again
                // by client id rather than by reusing the old key.
                selectItemSetRowByClientId(m_setupConfigTable, moveItemSet);
                AdfFacesContext.getCurrentInstance().addPartialTarget(m_setupConfigTable);
            }           
        }
    }
    
    public void moveDownSetupConfigListener(ActionEvent ae)
    {
        PlanEditorModelBean model = getModel();

        Iterator it = m_setupConfigTable.getSelectedRowKeys().iterator();

        if (it.hasNext())
        {
            Object rowKey = it.next();
            m_setupConfigTable.setRowKey(rowKey);
            ChargeItemSet moveItemSet = (ChargeItemSet)m_setupConfigTable.getRowData();
             
            int pos = findItemSetIndexByClientId(model.getSetupItemSets(), moveItemSet);
            // The move is allowed only when the row is not already last. If the selected set is
            // not found, pos is -1, which passes this test, so the -1 case must not reach get(pos
            // + 1) with a different meaning in future edits.
            if (pos < model.getSetupItemSets().size() - 1 && model.getSetupItemSets().size() > 1)
            {
                ChargeItemSet nextItemSet = (ChargeItemSet)model.getSetupItemSets().get(pos + 1);
                oracle.jbo.domain.Number itemSetOrder =  nextItemSet.getItemSetOrder();
                nextItemSet.setItemSetOrder(moveItemSet.getItemSetOrder());
                moveItemSet.setItemSetOrder(itemSetOrder);
                // After the remove, the next set has shifted down to pos, so inserting at pos + 1
                // puts the moved set just after it.
                model.getSetupItemSets().remove(pos);
                model.getSetupItemSets().add(pos + 1, moveItemSet);  
                selectItemSetRowByClientId(m_setupConfigTable, moveItemSet);
                AdfFacesContext.getCurrentInstance().addPartialTarget(m_setupConfigTable);
            }           
        }
    }    
   
    
    /**
     * Matches by client id rather than by equals, so a copied or edited item set still finds its
     * slot. Returns -1 when no set matches; the caller's bounds checks depend on that.
     */
    private int findItemSetIndexByClientId(List<ChargeItemSet> itemSets, ChargeItemSet findItemSet)
    {
       int pos  = -1;
       
       for (int i = 0; i < itemSets.size(); i++)
       {
           ChargeItemSet itemSet = itemSets.get(i);
           if (itemSet.getClientId().equals(findItemSet.getClientId()))
           {
               pos = i;
               break;
           }
       }
       return pos;
    }

    /**
     * Walks every row, leaving the table's current row index on the last row visited. The
     * selection is always cleared, and it stays empty when no row has a matching client id.
     */
    private void selectItemSetRowByClientId(RichTable table, ChargeItemSet selectItemSet)
    {
       Object rowKey = null;
       for (int i = 0; i < table.getRowCount(); i++)
       {
           table.setRowIndex(i);
           ChargeItemSet itemSet = (ChargeItemSet)table.getRowData();
           if (itemSet.getClientId().equals(selectItemSet.getClientId()))
           {
               rowKey = table.getRowKey();            
               break;
           }
       }
       table.getSelectedRowKeys().clear();
       if (rowKey != null)
       {
           table.getSelectedRowKeys().add(rowKey);
       }
    }    
    
    public void setSetupConfigConditionSoc(RichSelectOneChoice m_setupConfigConditionSoc)
    {
        this.m_setupConfigConditionSoc = m_setupConfigConditionSoc;
    }

    public RichSelectOneChoice getSetupConfigConditionSoc()
    {
        return m_setupConfigConditionSoc;
    }

    public void setSetupConfigTable(RichTable m_setupConfigTable)
    {
        this.m_setupConfigTable = m_setupConfigTable;
    }

    public RichTable getSetupConfigTable()
    {
        return m_setupConfigTable;
    }

    public void setEditConfigButton(RichCommandToolbarButton m_editConfigButton)
    {
        this.m_editConfigButton = m_editConfigButton;
    }

    public RichCommandToolbarButton getEditConfigButton()
    {
        return m_editConfigButton;
    }

    public void setRemoveConfigButton(RichCommandToolbarButton m_removeConfigButton)
    {
        this.m_removeConfigButton = m_removeConfigButton;
    }

    public RichCommandToolbarButton getRemoveConfigButton()
    {
        return m_removeConfigButton;
    }

    public void setMoveUpConfigButton(RichCommandToolbarButton m_moveUpConfigButton)
    {
        this.m_moveUpConfigButton = m_moveUpConfigButton;
    }

    public RichCommandToolbarButton getMoveUpConfigButton()
    {
        return m_moveUpConfigButton;
    }

    public void setMoveDownConfigButton(RichCommandToolbarButton m_moveDownConfigButton)
    {
        this.m_moveDownConfigButton = m_moveDownConfigButton;
    }

    public RichCommandToolbarButton getMoveDownConfigButton()
    {
        return m_moveDownConfigButton;
    }


    public void addItemSetFetchListener(PopupFetchEvent pfe)
    {
        oracle.jbo.domain.Number condItemId    = null;

        PlanEditorModelBean model = getModel();

        // The first item set that has a condition item fixes the condition item for any new set,
        // so the chooser is disabled once such a set exists.
        for (ChargeItemSet itemSet: model.getSetupItemSets())
        {
            if (itemSet.getConditionItemId() != null)
            {
               condItemId = itemSet.getConditionItemId();
               break;
            }
        }
        model.setConditionItemDisabled(condItemId!= null);

        // query the template items of the current template
        executeOperationBinding("executeChargeTemplateItemVOByTemplateId",
                                new String[] { "template_id"},
                                new Object[] {model.getCurrentTemplate().getTemplateId().bigDecimalValue() });

        selectTemplateItem(condItemId, null, null, null, null,
                           PeakRateType.All.getCode());

        refreshPopup();
    }

    public void addItemSetDialogListener(DialogEvent de)
    {
        PlanEditorModelBean model = getModel();

        // validate condition value
        model.setConditionType("true");
        // Validation failure returns before any item set is built, leaving the model unchanged and
        // the dialog open.
        if (!validateConditionExpression(m_addItemSetConditionValueLov, m_addItemSetConditionValue))
        {
            return;
        }


        ChargeItemSet itemSet = new ChargeItemSet();
        itemSet.setConditionItemId(model.getConditionItemId());
        itemSet.setConditionItemName(model.getConditionItemName());
        itemSet.setConditionItemDisplayName(model.getConditionItemDisplayName());

        // set condition expression
        itemSet.setConditionExpression(getConditionExpression());
        
        // A false result means a set with the same condition already exists; nothing is added and
        // an error dialog is shown instead.
        boolean success = model.addSetupItemSet(itemSet);

        if (!success)
        {
            AdfUtil.showMessageDialog(null,
                                      AdfUtil.MESSAGE_TYPE.ERROR,
                                      null,
                                      getMsgString("EP_ITEMSET_CONDITION_EXIST"));
            return;                                      
        }

        AdfFacesContext.getCurrentInstance().addPartialTarget(m_setupConfigTable);
        refreshConfigButtons();
    }

    public void editItemSetFetchListener(PopupFetchEvent pfe)
    {
        PlanEditorModelBean model = getModel();
        // Assumes getSetupItemSetIndex points at an existing set; an out-of-range index throws
        // here.
        ChargeItemSet itemSet = (ChargeItemSet)model.getSetupItemSets().get(model.getSetupItemSetIndex());

        // query the template items of the current template
        executeOperationBinding("executeChargeTemplateItemVOByTemplateId",
                                new String[] { "template_id"},
                                new Object[] {model.getCurrentTemplate().getTemplateId().bigDecimalValue() });

        selectTemplateItem(itemSet.getConditionItemId(), null, itemSet.getConditionExpression() == null? "false": "true", 
                 itemSet.getConditionExpression(), null, PeakRateType.All.getCode());             
    }

    public void editItemSetDialogListener(DialogEvent de)
    {
        PlanEditorModelBean model = getModel();

        // validate condition value
        model.setConditionType("true");
        if (!validateConditionExpression(m_editItemSetConditionValueLov, m_editItemSetConditionValue))
        {
            return;
        }

        // remove the original item set and edit a copy;
        // the original is put back if an error occurs
        ChargeItemSet origItemSet =
            (ChargeItemSet)model.getSetupItemSets().remove(model.getSetupItemSetIndex());

        // The edit works on a copy so that the original object stays untouched and can be restored
        // if the edit is rejected.
        ChargeItemSet editedItemSet = origItemSet.copy();    
    
        // set condition item with new value
        editedItemSet.setConditionItemId(model.getConditionItemId());
        editedItemSet.setConditionItemName(model.getConditionItemName()); 
        editedItemSet.setConditionItemDisplayName(model.getConditionItemDisplayName());
        
        // set condition expression
        editedItemSet.setConditionExpression(getConditionExpression());
        
        boolean success = model.editSetupItemSet(editedItemSet);
        if (!success)
        {
            // put back original item set
            model.getSetupItemSets().add(model.getSetupItemSetIndex(), origItemSet);

            AdfUtil.showMessageDialog(null,
                                      AdfUtil.MESSAGE_TYPE.ERROR,
                                      null,
                                      getMsgString("EP_ITEMSET_CONDITION_EXIST"));
            return;
        }

        AdfFacesContext.getCurrentInstance().addPartialTarget(m_setupConfigTable);
        refreshConfigButtons();

    }

    public void addItemFetchListener(PopupFetchEvent pfe)
    {
        PlanEditorModelBean model = getModel();
        handleItemFetchListener(model.isAddItem());
    }

    public void handleItemFetchListener(boolean addItem)
    {
        // Condition item id 0 is passed to the query when the template has at most one item set or
        // no set carries a condition item.
        Double itemId = 0d;
        int conditionItemId  = 0;

        PlanEditorModelBean model = getModel();

        List<ChargeItemSet> itemSets = model.getTemplateModel().getTemplate().getItemSets();
        // The loop looks for a condition item only when the template has more than one item set.
        if (itemSets.size() > 1)
        {
            for (ChargeItemSet itemSet: itemSets)
            {
                oracle.jbo.domain.Number cItemId = itemSet.getConditionItemId();
                if (cItemId != null)
                {
                    itemId = cItemId.getValue();
                    // The condition item id is truncated to an int for the query parameter, so any
                    // fraction is dropped.
                    conditionItemId = itemId.intValue();
                    break;
                }
            }
        }

        DCBindingContainer bindings = (DCBindingContainer) getBindings();
        DCIteratorBinding iter =
            bindings.findIteratorBinding("ChargeTemplateItem1Iterator");
        ViewObjectImpl vo = (ViewObjectImpl)iter.getViewObject();
        // Named criteria are cleared before one is applied, so criteria from an earlier query do
        // not pile up on the shared view object.
        vo.setApplyViewCriteriaNames(null);
        vo.setApplyViewCriteriaName("ChargeTemplateItemVOCriteria");
        vo.setNamedWhereClauseParam("p_template_id",
                                    model.getCurrentTemplate().getTemplateId());
        vo.setNamedWhereClauseParam("p_config_item_id", 
                                   conditionItemId);
        vo.setSortBy("ItemDisplayName"); 
        vo.executeQuery();

        if (addItem)
        {

            model.setChargeTypeVisible(true);
            model.setThresholdApplicable(false);
            selectTemplateItem(null, null, null, null, null,
                               PeakRateType.All.getCode());                               

            model.setChargeTypeDisabled(false);
            // Fixed-source items and string-typed items do not allow a charge type to be chosen,
            // so the choice is locked for them.
            if (ItemSourceType.Fixed.getCode().equals(model.getSelectedCbaItem().getItemType()) ||
                ItemDataType.String.getCode().equals(model.getSelectedCbaItem().getDataType()))
            {
                model.setChargeTypeDisabled(true);
            }
            if (m_addItemDialog != null)
            {
                m_addItemDialog.setTitle(getMsgString("EP_ADD_ITEM_TITLE"));
            }
        }
        else
        {
            // In edit mode a pivot row must be selected; otherwise getSelectedPivotRow returns
            // null and the next line throws.
            PivotRow pivotRow  = getSelectedPivotRow();
            ChargeItem chgItem = pivotRow.getHeader().getItem();

            selectTemplateItem(new oracle.jbo.domain.Number(chgItem.getItemId()),
                           chgItem.getChargeType(),
                          chgItem.getConditionExpression() == null? "false": "true",
                          chgItem.getConditionExpression(),
                          chgItem.getFormulaType(),
                          chgItem.getPeakRateType());   

            // Tiers are always read against the template's first item set, so the template must
            // have at least one set here.
            ChargeItemSet itemSet = model.getTemplateModel().getTemplate().getItemSets().get(0);
            model.setTiers(ItemTierHelper.getItemTiers(itemSet, chgItem));                  
            model.setChargeTypeVisible(false);
            model.setThresholdApplicable(true);                   
            model.setChargeTypeDisabled(true);
            model.setConditionVisible(false);
            if (m_addItemDialog != null)
            {
                m_addItemDialog.setTitle(getMsgString("EP_EDIT_ITEM_TITLE"));
            }
        }

        if (m_addItemConditionItemSoc != null)
        {
            // Condition item, formula type, charge type and peak rate type may be changed only
            // when adding; when editing an item they are fixed. Each component is null-checked
            // because the binding may not be set.
            m_addItemConditionItemSoc.setDisabled(!addItem);
        }
        if (m_addItemFormulaTypeSoc != null)
        {
            m_addItemFormulaTypeSoc.setDisabled(!addItem);
        }
        
        if (m_addItemChargeTypeSoc != null)
        {
            
            m_addItemChargeTypeSoc.setDisabled(!addItem);
        }        
        if (m_peakRateTypeESoc != null)
        {
            m_peakRateTypeESoc.setDisabled(!addItem);
        }
        if (m_peakRateTypeESoc != null)
        {
            m_peakRateTypeESoc.setDisabled(!addItem);
        }
        refreshPopup();
    }

    private ChargeItem getNewChargeItem()
    {
        PlanEditorModelBean model = getModel();
        ChargeItem item = new ChargeItem();

        // Throws if no condition item has been chosen, since getConditionItemId would then be
        // null.
        item.setItemId(model.getConditionItemId().intValue());
        item.setItemName(model.getConditionItemName());
        item.setItemDisplayName(model.getConditionItemDisplayName());
        item.setItemUnit(model.getConditionItemUnit());
        item.setSpec(model.isConditionItemSpec());
        item.setUserDefined(model.isConditionItemUserDefined());
        item.setTimeUnitApplicable(model.isTimeUnitApplicable());
        item.setAvailabilityStatus(model.getAvailabilityStatus());

        CbaItem cbaItem =
            CbaUiModelUtil.getItem(model.getCurrentTemplate().getTargetType(),
                                   model.getConditionItemName());
        // Data type, aggregation type and item type are filled in only when the target type
        // defines the item; otherwise they keep their defaults.
        if (cbaItem != null)
        {
            item.setDataType(cbaItem.getDataType());
            item.setAggregationType(cbaItem.getAggregationType());
            item.setItemType(cbaItem.getItemType());
        }

        return item;
    }
    
    private boolean validTiers()
    {
        boolean valid = true;
        PlanEditorModelBean model = getModel();
        
        // A tiered formula needs at least one tier; the error is tied to the threshold input so
        // the message shows next to it.
        if (FormulaType.Tiered.getCode().equals(model.getExtItemFormulaType()) && 
            model.getTiers().size() == 0)
        {
           AdfUtil.showMessageDialog(m_extThreshOldInput.getClientId(FacesContext.getCurrentInstance()),
                                     AdfUtil.MESSAGE_TYPE.ERROR,
                                     null,
                                     getMsgString("EP_ERR_NEED_TIER"));
            return false;                          
        }
        return valid;
    }

    public void addItemDialogListener(DialogEvent de)
    {
        PlanEditorModelBean model = getModel();

        // validate condition value
        if (!validateConditionExpression(m_addItemConditionValueLov, m_addItemConditionValue))
        {
            return;
        }
        
        if (!validTiers())
        {
            return;
        }
        
        String[] chargeType = getChargeTypeAndDisplayName();
        
        ChargeItem item = getNewChargeItem();
        item.setChargeType(chargeType[0]);
        item.setChargeTypeDisplay(chargeType[1]);
        item.setConditionExpression(getConditionExpression());
        item.setFormulaType(model.getExtItemFormulaType());
        item.setPeakRateType(model.getPeakRateType());                                 

        List<ChargeItem> newItems = null;
        try
        {
            // Any exception from addExtItem is reported as an invalid threshold value, and the
            // model is left as addExtItem left it.
            newItems = model.getTemplateModel().addExtItem(item, FormulaType.getFormulaType(model.getExtItemFormulaType()), 
                                                           model.getTiers(), PeakRateType.getPeakRateType(model.getPeakRateType()));
        }
        catch (Exception e)
        {
           AdfUtil.showMessageDialog(m_extThreshOldInput.getClientId(FacesContext.getCurrentInstance()),
                                      AdfUtil.MESSAGE_TYPE.ERROR,
                                     null,
                                     getMsgString("P_THRESHOLD_VALUE_INVALID"));
           return;                                       
        }      

        // An empty result while adding means the item with this condition already exists. When
        // editing, an empty list is not caught here, and get(0) below would throw.
        if (newItems.size() == 0 && model.isAddItem())
        {
            AdfUtil.showMessageDialog(null,
                                      AdfUtil.MESSAGE_TYPE.ERROR,
                                      null,
                                      getMsgString("EP_ITEM_CONDITION_EXIST"));
            return;
        }

        // refresh the pivot table at the leaf row of the first new item
        refreshPivotTable(findPivotRow(newItems.get(0), true));

        showChangedIconIfEditMode();
        handlePlanModification();
    }

    /**
     * Returns the index of the first row whose header item equals the given item, optionally leaf
     * rows only. Returns 0 when nothing matches, so the table then refreshes at its first row.
     */
    private int findPivotRow(ChargeItem item, boolean leafRow)
    {
        int rowIndex = 0;
        PlanEditorModelBean model = getModel();

        for (int i = 0; i < model.getPivotTreeModel().getRowCount(); i++)
        {
            model.getPivotTreeModel().setRowIndex(i);
            PivotRow pivotRow =
                (PivotRow)model.getPivotTreeModel().getRowData();
            // When leafRow is true, parent rows are skipped so that the match falls on a leaf row.
            if ((!leafRow || !pivotRow.hasChild()))
            {
                
                if (item.equals(pivotRow.getHeader().getItem()))
                {
                    rowIndex = i;
                    break;
                }
            }
        }
        return rowIndex;
    }

    private PivotRow getSelectedPivotRow()
    {
        PivotRow pivotRow = null;
        PlanEditorModelBean model = getModel();

        Iterator it = m_pivotTable.getSelectedRowKeys().iterator();
        if (it.hasNext())
        {
            // Pivot tree row keys are lists (path keys), and setting one makes that row current
            // for getRowData.
            List key = (List)it.next();
            model.getPivotTreeModel().setRowKey(key);

            pivotRow =
                    (PivotRow)model.getPivotTreeModel().getRowData();
        }
        return pivotRow;
    }

    public void editItemFetchListener(PopupFetchEvent pfe)
    {
        PivotRow pivotRow  = getSelectedPivotRow();
        PlanEditorModelBean model = getModel();

        // With no selection or a universal header the popup is cancelled before opening, and an
        // error dialog explains why.
        if (pivotRow == null)
        {
            m_editItemPopup.cancel();
            AdfUtil.showMessageDialog(null,
                                      AdfUtil.MESSAGE_TYPE.ERROR,
                                      null,
                                      getMsgString("EP_ERR_SELECT_PIVOT_ROW"));
            return;
        }
        
        if (pivotRow.getHeader().isUniversal())
        {
            m_editItemPopup.cancel();
            AdfUtil.showMessageDialog(null,
                                      AdfUtil.MESSAGE_TYPE.ERROR,
                                      null,
            getMsgString("EP_ERR_UNIVERSAL_ITEM_EDIT"));
            return;
        }        

        DCBindingContainer bindings = (DCBindingContainer) getBindings();
        DCIteratorBinding iter =
            bindings.findIteratorBinding("ChargeTemplateItem1Iterator");
        ViewObjectImpl vo = (ViewObjectImpl)iter.getViewObject();
        // Unlike the add path, no config item parameter is set here, so the query filters by
        // template id only.
        vo.setApplyViewCriteriaNames(null);
        vo.setApplyViewCriteriaName("ChargeTemplateItemVOCriteria");
        vo.setNamedWhereClauseParam("p_template_id",
                                    model.getCurrentTemplate().getTemplateId());
        vo.setSortBy("ItemDisplayName");   
        vo.executeQuery();

        ChargeItem chgItem = pivotRow.getHeader().getItem();
                               
        selectTemplateItem(new oracle.jbo.domain.Number(chgItem.getItemId()),
                           chgItem.getChargeType(),
                           chgItem.getConditionExpression() == null? "false": "true",
                           chgItem.getConditionExpression(),
                           chgItem.getFormulaType(),
                           chgItem.getPeakRateType());                                
 
        refreshPopup();                           
    }
}
