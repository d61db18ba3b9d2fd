package oracle.sysman.sdkImpl.cat.regions.ui.view.plan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;
import oracle.adf.view.rich.component.rich.RichDialog;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.component.rich.input.RichInputFile;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.layout.RichPanelFormLayout;
import oracle.adf.view.rich.component.rich.layout.RichPanelGroupLayout;
import oracle.adf.view.rich.component.rich.layout.RichPanelLabelAndMessage;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.cat.regions.ui.model.plan.ChargeTemplateModel;
import oracle.sysman.sdkImpl.cat.regions.ui.model.plan.PivotRow;
import oracle.sysman.sdkImpl.cat.regions.ui.model.plan.PlanEditorModelBean;
import oracle.sysman.sdkImpl.cat.regions.ui.view.CBAPageViewBean;
import oracle.sysman.sdkImpl.cat.regions.ui.view.TreeModelVisitor;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlanNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ItemTier;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ItemTierHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.CbaItem;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.FormulaType;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.TreeModel;

public class PlanEditorViewBean extends CBAPageViewBean {
    private RichPanelLabelAndMessage m_planNamePlm;

    private RichCommandToolbarButton m_editUnivItemButton;

    private RichTreeTable m_pivotTable;

    private RichPanelLabelAndMessage m_addItemConditionPanel;

    private RichPopup m_editItemPopup;

    private RichDialog m_importDialog;
    
    private RichPanelFormLayout m_importForm;
    
    private RichPanelGroupLayout m_importGroup;
    
    private RichSelectOneChoice m_impStartDateSoc;
    
    private RichInputFile m_importFile;

    private RichInputText m_extThreshOldInput;
    

    private RichInputText m_univThreshOldInput;
    

    private RichSelectOneChoice m_universalItemSoc;

    

    private RichSelectOneChoice m_universalFormulaSoc;

    private RichSelectOneChoice m_addItemFormulaTypeSoc;

    private RichSelectOneChoice m_peakRateTypeUSoc;
    

    private RichSelectOneChoice m_peakRateTypeESoc;

    private RichSelectOneChoice m_peakHourSettingSoc;

    private RichPanelFormLayout m_planVersionEditorForm;
    
    private RichTable m_extTierTable;

    private RichTable m_univTierTable;
    

    private UIComponent m_extTierDeleteButton;

    private UIComponent m_univTierDeleteButton;

    private RichDialog m_addItemDialog;

 

    private RichPopup m_addItemPopup;

    

    private RichPopup m_univItemPopup;

    private RichPopup m_deleteUnivTierItemsPopup;

    private RichDialog m_editUnivItemDialog;

    

    public RichInputFile getImportFile() {
        return m_importFile;
    }

    public void setImportDialog(RichDialog m_importDialog) {
        this.m_importDialog = m_importDialog;
    }

    public RichDialog getImportDialog() {
        return m_importDialog;
    }

    public void setImportForm(RichPanelFormLayout m_importForm) {
        this.m_importForm = m_importForm;
    }

    public RichPanelFormLayout getImportForm() {
        return m_importForm;
    }

    public void setImportGroup(RichPanelGroupLayout m_importGroup) {
        this.m_importGroup = m_importGroup;
    }

    public RichPanelGroupLayout getImportGroup() {
        return m_importGroup;
    }

    public void setImpStartDateSoc(RichSelectOneChoice m_impStartDateSoc) {
        this.m_impStartDateSoc = m_impStartDateSoc;
    }

    public RichSelectOneChoice getImpStartDateSoc() {
        return m_impStartDateSoc;
    }

    public void setUniversalItemSoc(RichSelectOneChoice universalItemSoc) {
        m_universalItemSoc = universalItemSoc;
    }

    public RichSelectOneChoice getUniversalItemSoc() {
        return m_universalItemSoc;
    }

    public void setAddItemFormulaTypeSoc(RichSelectOneChoice m_addItemFormulaTypeSoc) {
        this.m_addItemFormulaTypeSoc = m_addItemFormulaTypeSoc;
    }

    public RichSelectOneChoice getAddItemFormulaTypeSoc() {
        return m_addItemFormulaTypeSoc;
    }

    public void setPeakRateTypeUSoc(RichSelectOneChoice peakRateTypeUSoc) {
        m_peakRateTypeUSoc = peakRateTypeUSoc;
    }

    public RichSelectOneChoice getPeakRateTypeUSoc() {
        return m_peakRateTypeUSoc;
    }

    public void setPeakRateTypeESoc(RichSelectOneChoice peakRateTypeESoc) {
        m_peakRateTypeESoc = peakRateTypeESoc;
    }

    public RichSelectOneChoice getPeakRateTypeESoc() {
        return m_peakRateTypeESoc;
    }

    public void setPeakHourSettingSoc(RichSelectOneChoice peakHourSettingSoc) {
        m_peakHourSettingSoc = peakHourSettingSoc;
    }

    public RichSelectOneChoice getPeakHourSettingSoc() {
        return m_peakHourSettingSoc;
    }

    public void setPlanVersionEditorForm(RichPanelFormLayout planVersionEditorForm) {
        m_planVersionEditorForm = planVersionEditorForm;
    }

    public RichPanelFormLayout getPlanVersionEditorForm() {
        return m_planVersionEditorForm;
    }

  

    public void setAddItemDialog(RichDialog m_addItemDialog) {
        this.m_addItemDialog = m_addItemDialog;
    }

    public RichDialog getAddItemDialog() {
        return m_addItemDialog;
    }
     
   

    public void setAddItemPopup(RichPopup m_addItemPopup) {
        this.m_addItemPopup = m_addItemPopup;
    }

    public RichPopup getAddItemPopup() {
        return m_addItemPopup;
    }

   

    public void setEditUnivItemButton(RichCommandToolbarButton m_editUnivItemButton) {
        this.m_editUnivItemButton = m_editUnivItemButton;
    }

    public RichCommandToolbarButton getEditUnivItemButton() {
        return m_editUnivItemButton;
    }

    public void setUniversalFormulaSoc(RichSelectOneChoice m_universalFormulaSoc) {
        this.m_universalFormulaSoc = m_universalFormulaSoc;
    }

    public RichSelectOneChoice getUniversalFormulaSoc() {
        return m_universalFormulaSoc;
    }

    public void setEditUnivItemDialog(RichDialog m_editUnivItemDialog) {
        this.m_editUnivItemDialog = m_editUnivItemDialog;
    }

    public RichDialog getEditUnivItemDialog() {
        return m_editUnivItemDialog;
    }

  

    public void setUnivItemPopup(RichPopup m_univItemPopup) {
        this.m_univItemPopup = m_univItemPopup;
    }

    public RichPopup getUnivItemPopup() {
        return m_univItemPopup;
    }

    public void setUnivTierTable(RichTable m_univTierTable) {
        this.m_univTierTable = m_univTierTable;
    }

    public RichTable getUnivTierTable() {
        return m_univTierTable;
    }

    public void setUnivTierDeleteButton(UIComponent univTierDeleteButton) {
        m_univTierDeleteButton = univTierDeleteButton;
    }

    public UIComponent getUnivTierDeleteButton() {
        return m_univTierDeleteButton;
    }

    public void setExtTierTable(RichTable m_extTierTable) {
        this.m_extTierTable = m_extTierTable;
    }

    public RichTable getExtTierTable() {
        return m_extTierTable;
    }

    public void setExtTierDeleteButton(UIComponent extTierDeleteButton) {
        m_extTierDeleteButton = extTierDeleteButton;
    }

    public UIComponent getExtTierDeleteButton() {
        return m_extTierDeleteButton;
    }

    public void setExtThreshOldInput(RichInputText m_extThreshOldInput) {
        this.m_extThreshOldInput = m_extThreshOldInput;
    }

    public RichInputText getExtThreshOldInput() {
        return m_extThreshOldInput;
    }

    public void setUnivThreshOldInput(RichInputText m_univThreshOldInput) {
        this.m_univThreshOldInput = m_univThreshOldInput;
    }

    public RichInputText getUnivThreshOldInput() {
        return m_univThreshOldInput;
    }

    
    public void setDeleteUnivTierItemsPopup(RichPopup m_deleteUnivTierItemsPopup) {
        this.m_deleteUnivTierItemsPopup = m_deleteUnivTierItemsPopup;
    }

    public RichPopup getDeleteUnivTierItemsPopup() {
        return m_deleteUnivTierItemsPopup;
    }

 

    /**
     * Looks up a child row key once, at construction. Read the result with getRowKey, which
     * returns null when nothing matched.
     */
    private static class FindChildNodeById {
        private TreeModel model;
        private Object parentRowKey;
        private ChargePlanNode.NodeType nodeType;
        private oracle.jbo.domain.Number id;
        private Object rowKey;

        public FindChildNodeById(TreeModel model, Object parentRowKey, ChargePlanNode.NodeType nodeType,
                oracle.jbo.domain.Number id) {
            this.model = model;
            this.parentRowKey = parentRowKey;
            this.nodeType = nodeType;
            this.id = id;
            findAll();
        }

        /**
         * Searches only the direct children of parentRowKey, or the top level when it is null, for
         * the first node of the given type. A null search id, or a node without an id, counts as a
         * match. Ids are compared by their long value. If the parent is not a container, rowKey
         * stays null.
         */
        private void findAll() {
            model.setRowKey(parentRowKey);
            if (parentRowKey != null) {
                if (!model.isContainer())
                    return;
                else
                    model.enterContainer();
            }

            for (int i = 0; i < model.getRowCount(); i++) {
                model.setRowIndex(i);
                ChargePlanNode node = (ChargePlanNode) model.getRowData();
                if (nodeType.equals(node.getType())) {
                    if ((id == null) || (node.getId() == null) || (id.longValue() == node.getId().longValue())) {
                        rowKey = model.getRowKey();
                        break;
                    }
                }
            }
            // The container entered above is left again so that the caller sees the model at the
            // parent level. The row key itself stays on the last row visited.
            if (parentRowKey != null)
                model.exitContainer();
        }

        public Object getRowKey() {
            return rowKey;
        }
    }

    // The visitor used to traverse the pivot table to find all the  rows with their
    // header column of UniversalCalcHeader type.
    private static class FindAllUniversalCalcRows extends TreeModelVisitor {
        private TreeModel model;

        public FindAllUniversalCalcRows(TreeModel model) {
            super(model);
            this.model = model;
        }

        /**
         * Collects the row key of every pivot row whose header is a universal calculation header.
         * It always returns true, so the whole tree is traversed.
         */
        @Override
        public boolean visit() {
            boolean traverse = true;
            if (model.getRowData() != null && model.getRowData() instanceof PivotRow) {
                PivotRow node = (PivotRow) model.getRowData();
                ChargeTemplateModel.ChargePivotItem header = (ChargeTemplateModel.ChargePivotItem) node.getHeader();
                if (header.getPivotItemType().equals(ChargeTemplateModel.ChargePivotItemType.UniversalCalcHeader)) {
                    rowKeys.add(model.getRowKey());
                }
            }
            return traverse;
        }
    }


    /**
     * Rebuilds the formula choices for the new charge item. Each label comes from a message key
     * built from the formula code.
     */
    private void setApplicableFormulas() {
        PlanEditorModelBean model = getModel();
        ChargeItem chargeRateitem = getNewChargeItem();
        List<FormulaType> fts = CbaUiModelUtil.getApplicableFormulaTypes(chargeRateitem);
        List<SelectItem> applicableForumulars = new ArrayList<SelectItem>();
        SelectItem selectItem = null;
        for (FormulaType f : fts) {
            // The code is upper-cased with Locale.US so that the message key does not change with
            // the server's default locale.
            selectItem = new SelectItem(f.getCode(), getMsgString("P_FORMULA_" + f.getCode().toUpperCase(Locale.US)));
            applicableForumulars.add(selectItem);
        }
        model.setApplicableFormulas(applicableForumulars);

        // disable the formula type selection if only standard is allowed
        model.setFormulaTypeSelectionApplicable(CbaUiModelUtil.isTieredOverageApplicable(chargeRateitem));

        model.setFormulaTypeSelectionApplicable(CbaUiModelUtil.isTieredOverageApplicable(chargeRateitem));
        
        // The choice component may not be bound yet, so it is refreshed only when it is present.
        if(m_addItemFormulaTypeSoc != null)
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_addItemFormulaTypeSoc);

        // An item without a formula type is treated as Standard.
        updateThresholdInput(chargeRateitem.getFormulaType() == null ? FormulaType.Standard.getCode() : chargeRateitem.getFormulaType());
    }

    /**
     * Standard formulas show the condition inputs and unlock the charge type. Any other formula
     * shows threshold tiers instead, locks the charge type and clears both tier selections. The
     * string operators are shown only for items whose data type is "string".
     */
    private void updateThresholdInput(String forumlarType) {
        PlanEditorModelBean model = getModel();
        String entityType = model.getTemplateModel().getTemplate().getTargetType();
        CbaItem cbaItem = CbaUiModelUtil.getItem(entityType, model.getConditionItemName());
        if (FormulaType.Standard.getCode().equals(forumlarType)) {
            setConditionUI(cbaItem);
            model.setThresholdApplicable(false);
            model.setChargeTypeDisabled(false);
            model.setConditionVisible(true);
            model.setStringOpVisible("string".equalsIgnoreCase(cbaItem.getDataType()));
        } else {
            model.setConditionVisible(false);
            model.setStringOpVisible(false);
            model.setThresholdApplicable(true);

            // reset the tier selections
            model.setItemTierSelectedRows(null);
            model.setUnivItemTierSelectedRows(null);
            model.setChargeTypeDisabled(true);
        }
        
        // The condition panel may not be bound yet, so it is refreshed only when it is present.
        if(m_addItemConditionPanel != null)
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_addItemConditionPanel);
    }
    
    public void addItemFormulaTypeChangeListener(ValueChangeEvent vce) {
        updateThresholdInput((String)vce.getNewValue());
    }

   

    /**
     * Takes the peak hour set from the bound choice rather than from the event, and marks the plan
     * as modified. The plan name label is refreshed, presumably so that it reflects the modified
     * state.
     */
    public void peakHourSettingChangeHandler(ValueChangeEvent valueChangeEvent) {
        PlanEditorModelBean model = getModel();
        Integer peakHourSetId = (Integer) m_peakHourSettingSoc.getValue();
        model.getPlan().setPeakHourSetId(peakHourSetId);
        model.getPlan().setModified(true);
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_planNamePlm);
    }

   

    /**
     * Returns the row data of the first selected key only, or null when the table is null or
     * nothing is selected. This moves the table's current row key to that selection.
     */
    private ItemTier getSelectedItemTier(RichTable tbl) {
        ItemTier itemTier = null;
        if (tbl == null) {
            return itemTier;
        }
        RowKeySet keySet = tbl.getSelectedRowKeys();
        Iterator it = keySet.iterator();
        if (it.hasNext()) {
            Object key = it.next();
            tbl.setRowKey(key);
            itemTier = (ItemTier) tbl.getRowData();
        }
        return itemTier;
    }

    public void extTierChangeListener(ValueChangeEvent valueChangeEvent) {
        tierChangeListener(valueChangeEvent, m_extTierTable);
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_extTierTable);
    }

    public void univTierChangeListener(ValueChangeEvent valueChangeEvent) {
        tierChangeListener(valueChangeEvent, m_univTierTable);
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_univTierTable);
    }

    /**
     * Validates an edited tier threshold against its neighbours and then renames the matching
     * upper bound. Tier indexes are treated as 1-based here: the tier at index n reads its lower
     * neighbour from list position n-2 and its upper neighbour from position n. A null old or new
     * value counts as "0", and both values must parse as floats.
     */
    private void tierChangeListener(ValueChangeEvent valueChangeEvent, RichTable tierTable) {
        PlanEditorModelBean model = getModel();
        String newThreshold = "0";
        String oldThreshold = "0";
        if (valueChangeEvent.getOldValue() != null) {
            oldThreshold = (String) valueChangeEvent.getOldValue();
        }
        if (valueChangeEvent.getNewValue() != null) {
            newThreshold = (String) valueChangeEvent.getNewValue();
        }

        // get selected tier
        ItemTier itemTier = getSelectedItemTier(tierTable);

        if (itemTier == null) {
            return;
        }

        ItemTier lowerTier = null;
        ItemTier upperTier = null;

        // Only tiers after the first have a lower neighbour. For the tier at index 3, the check
        // uses list position 1, and the new threshold must be strictly greater than that tier's
        // upper bound.
        if (itemTier.getIndex() > 1) {
            lowerTier = model.getTiers().get(itemTier.getIndex() - 2);
            if (Float.parseFloat(newThreshold) <= Float.parseFloat(lowerTier.getUpperBound())) {
                AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, null, getFormatedMsg("P_SMALLER_VALUE_REQUIRED", new String[] { lowerTier.getUpperBound() }));
                return;
            }
        }

        // The last tier has no upper neighbour. With four tiers, a tier at index 2 is checked
        // against list position 2, and the new threshold must be strictly smaller than that tier's
        // upper bound.
        if (itemTier.getIndex() < (model.getTiers().size() - 1)) {
            upperTier = model.getTiers().get(itemTier.getIndex());
            if (Float.parseFloat(newThreshold) >= Float.parseFloat(upperTier.getUpperBound())) {
                AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, null, getFormatedMsg("P_LARGER_VALUE_REQUIRED", new String[] { upperTier.getUpperBound() }));
                return;
            }
        }

        // Every non-top tier whose upper bound equals the old threshold takes the new one, so any
        // duplicates of the old value move together. The top tier is skipped because its bound is
        // not compared as a number here.
        for (ItemTier currIt : model.getTiers()) {
            if (currIt.isUppestTier()) {
                continue;
            }
            if (Float.parseFloat(currIt.getUpperBound()) == Float.parseFloat(oldThreshold)) {
                currIt.setUpperBound(newThreshold);
            }
        }
        // Tiers are re-sorted after the rename so that list position still follows threshold
        // order, which the neighbour lookups above rely on.
        ItemTierHelper.sortItemTiers(model.getTiers());
    }

  
    public void removeExtItemTier(ActionEvent ae) {
        removeItemTier(m_extTierTable);
    }

    public void removeUnivItemTier(ActionEvent ae) {
        removeItemTier(m_univTierTable);
    }

    /**
     * Removes the first selected tier of the given table. Errors are reported against the pivot
     * table's client id, not against the tier table.
     */
    private void removeItemTier(RichTable tbl) {
        PlanEditorModelBean model = getModel();
        Iterator it = tbl.getSelectedRowKeys().iterator();
        ItemTier itemTier = null;
        if (it.hasNext()) {
            Object key = it.next();
            tbl.setRowKey(key);
            itemTier = (ItemTier) tbl.getRowData();
        }

        if (itemTier == null) {
            AdfUtil.showMessageDialog(m_pivotTable.getClientId(FacesContext.getCurrentInstance()), AdfUtil.MESSAGE_TYPE.ERROR, null, getMsgString("EP_ERR_SELECT_PIVOT_ROW"));
            return;
        }

        // refuse to delete when only two tiers are left
        if ((model.getTiers().size() == 2)) {
            AdfUtil.showMessageDialog(m_pivotTable.getClientId(FacesContext.getCurrentInstance()), AdfUtil.MESSAGE_TYPE.ERROR, null, getMsgString("EP_ERR_NEED_TIER"));
            return;
        }

        // check if last tier
        if (itemTier.isUppestTier()) {
            ItemTierHelper.deleteTier(itemTier.getIndex() - 2, model.getTiers());
        } else {
            ItemTierHelper.deleteTier(itemTier.getIndex() - 1, model.getTiers());
        }
        AdfFacesContext.getCurrentInstance().addPartialTarget(tbl);

    }

    /**
     * The threshold input must hold a value that parses as a float. It is cleared after the tier
     * is added, so the next add starts empty.
     */
    public void addExtItemTier(DialogEvent actionEvent) {
        PlanEditorModelBean model = getModel();
        float newThreshold = Float.parseFloat(String.valueOf(m_extThreshOldInput.getValue()));
        ItemTierHelper.addTier(newThreshold, model.getTiers());
        m_extThreshOldInput.setValue(null);
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_extTierTable);
    }

    /**
     * Same as the external variant, but uses the universal threshold input and refreshes the
     * universal tier table.
     */
    public void addUnivItemTier(DialogEvent actionEvent) {
        PlanEditorModelBean model = getModel();
        float newThreshold = Float.parseFloat(String.valueOf(m_univThreshOldInput.getValue()));
        ItemTierHelper.addTier(newThreshold, model.getTiers());
        m_univThreshOldInput.setValue(null);
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_univTierTable);
    }

    // show the popup to add an item
    public void showAddItemPopup(ActionEvent ae) {
        // mark the model as adding and reset the tier selections
        PlanEditorModelBean model = getModel();
        // Both tier selections are cleared so that rows selected earlier do not carry over into
        // the popup.
        model.setAddItem(true);
        model.setItemTierSelectedRows(null);
        model.setUnivItemTierSelectedRows(null);
        RichPopup.PopupHints hints = new RichPopup.PopupHints();
        m_addItemPopup.show(hints);
    }

    // show the popup to edit an item
    public void showEditItemPopup(ActionEvent ae) {

        // An error is shown when no pivot row is selected, and no popup opens.
        PivotRow pivotRow = getSelectedPivotRow();
        if (pivotRow == null) {
            AdfUtil.showMessageDialog(m_pivotTable.getClientId(FacesContext.getCurrentInstance()), AdfUtil.MESSAGE_TYPE.ERROR, null, getMsgString("EP_ERR_SELECT_PIVOT_ROW"));
            return;
        }

        RichPopup.PopupHints hints = new RichPopup.PopupHints();

        // mark the model as editing and reset the tier selections
        PlanEditorModelBean model = getModel();
        model.setAddItem(false);
        model.setItemTierSelectedRows(null);
        model.setUnivItemTierSelectedRows(null);

        // tiered items are edited in the add item popup
        if (pivotRow.getHeader().isTiered()) {
            m_addItemPopup.show(hints);
        } else {
            m_editItemPopup.show(hints);
        }
    }

   
    // The visitor used to traverse the pivot table to find all the  rows with their
    // header column of RecoveryCostHeader type.
    private static class FindRecoveryCostRows extends TreeModelVisitor {
        private TreeModel model;

        public FindRecoveryCostRows(TreeModel model) {
            super(model);
            this.model = model;
        }

        /**
         * Collects the row key of every pivot row whose header is a recovery cost header. It
         * always returns true, so the whole tree is traversed.
         */
        @Override
        public boolean visit() {
            boolean traverse = true;
            if (model.getRowData() != null && model.getRowData() instanceof PivotRow) {
                PivotRow node = (PivotRow) model.getRowData();
                ChargeTemplateModel.ChargePivotItem header = (ChargeTemplateModel.ChargePivotItem) node.getHeader();
                if (header.getPivotItemType().equals(ChargeTemplateModel.ChargePivotItemType.RecoveryCostHeader)) {
                    rowKeys.add(model.getRowKey());
                }
            }
            return traverse;
        }
    }

}
