/*
 * Drives a multi-step wizard that proposes a charge plan from chosen reference entities: step 1
 * picks entities or entity types and a usage mode, step 2 splits each entity type into
 * configurations by a rate condition, step 3 spreads a total recovery cost over those
 * configurations, and step 4 tunes item rates and weightings. All wizard state lives in the
 * SuggestPlanModelBean resolved from page-flow scope on every call, so this bean itself holds only
 * component bindings and the target selector bean. Listeners read submitted values, call named
 * backend operations through executeOperationBinding, write results back to the model, and queue
 * partial refreshes of the affected components. doNext validates the current step before preparing
 * the next one, and several flows depend on the current row of shared ADF iterators such as
 * ChargeTemplateItem1Iterator.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.view.plan;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.data.RichTree;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.component.rich.input.RichInputListOfValues;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.input.RichSelectOneRadio;
import oracle.adf.view.rich.component.rich.layout.RichPanelLabelAndMessage;
import oracle.adf.view.rich.component.rich.nav.RichButton;
import oracle.adf.view.rich.component.rich.nav.RichCommandLink;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.adf.view.rich.component.rich.output.RichPanelCollection;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.LaunchPopupEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.adf.view.rich.event.ReturnPopupEvent;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.jbo.server.ViewObjectImpl;
import oracle.jbo.uicli.binding.JUCtrlHierBinding;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.jbo.uicli.binding.JUCtrlListBinding;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.filter.AbstractTargetFilterGroup;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.cat.regions.ui.SummaryUiHelper;
import oracle.sysman.sdkImpl.cat.regions.ui.model.plan.SuggestPlanModelBean;
import oracle.sysman.sdkImpl.cat.regions.ui.view.CBAPageViewBean;
import oracle.sysman.sdkImpl.cat.regions.ui.view.TreeModelVisitor;
import oracle.sysman.sdkImpl.cat.regions.uimodel.charge.ConditionMatcher;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSetNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlan;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeTemplate;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.PlanCondition;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.PlanSuggestions;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.UniversalRate;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.CbaItem;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ExpVariable;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ItemDataType;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ItemSourceType;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * Most partial-refresh code checks a bound component field for null before using it, because a
 * field stays null until the page binds that component through its setter.
 */
public class SuggestPlanViewBean extends CBAPageViewBean {
	private static Logger m_log = Logger
			.getLogger(SuggestPlanViewBean.class);
	
	/**
	 * Item type group value that still allows a rate suggestion or weighting calculation when a
	 * configuration has no baseline entities.
	 */
	private static final String FIXED_ITEM_TYPE = "fixed";
	
    /**
     * Holds the target selector settings; it is replaced by the bean returned from the selector
     * dialog, and its selected targets are cleared after each handled return so a later launch
     * starts empty.
     */
    private TargetSelectorUIBean m_targetSelectorUIBean = new TargetSelectorUIBean();
    /**
     * Fixed column set for the target selector (name, type, host and status), turned into new
     * TargetSelectorColumn objects each time the selector is prepared.
     */
    private List<TargetSelectorUIBean.TABLE_COLUMN> m_standardColumns = Arrays
            .asList(new TargetSelectorUIBean.TABLE_COLUMN[] {
                    TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME, TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE,
                    TargetSelectorUIBean.TABLE_COLUMN.HOST_NAME,
                    TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS });
    
	/**
	 * Confirmation popup that cancelPlan opens when the model reports unsaved changes.
	 */
	private UIComponent m_cancelPopupUi;
	/**
	 * Plan name field; error messages for a missing or duplicate name are attached to its client
	 * id.
	 */
	private UIComponent m_planNameUi;
	private UIComponent m_netPlanVersionUi;
	private UIComponent m_eetPlanVersionUi;
	
	/**
	 * Entity and usage mode components of the suggest-plan flow; the m_ref* fields below play the
	 * same roles in the entity-type flow, and checkIfUsageModeAvail and validateUsageMode pick
	 * between the two sets by mode.
	 */
	private UIComponent m_entityNameUi;	
	private UIComponent m_usageModeUi;
	private UIComponent m_usageModeLabelUi;
	private UIComponent m_addEntityTypeUi;
	private UIComponent m_replaceEntityTypeUi;

	private UIComponent m_refEntityNamesUi;
	private UIComponent m_refUsageModeLabelUi;
	private UIComponent m_refUsageModeUi;
	
	private UIComponent m_entityMessagesUi;
	
	/**
	 * Recovery inputs of step 3; the period has two bindings, one per flow, and validateStep
	 * attaches its message to the suggest-plan one only in suggest-plan mode.
	 */
	private UIComponent m_totalRecoveryCostUi;
	private UIComponent m_totalRecoveryPeriodUi;
	private UIComponent m_totalRecoveryPeriodEtUi;
	
	private RichTable m_entTypesTable;
	private UIComponent m_addEntTypeButton;
	private UIComponent m_removeEntTypeButton;
	private UIComponent m_addRefEntButton;
	
	private UIComponent m_addEntityTypePopup;
	private RichTable m_suggestConfigTable;
	private RichPopup m_suggestConfigPopup;	
	private RichPopup m_refEntPopup;	
	/**
	 * Tree table of entity types with their child configurations; selectConfigRow drives its
	 * selection through the model's selected and disclosed row key sets.
	 */
	private RichTreeTable m_configsTable;
	private RichCommandToolbarButton m_addConfigButton;
	private RichCommandToolbarButton m_editConfigButton;
	private RichCommandToolbarButton m_removeConfigButton;
	private RichButton m_setupButton;
	
	private RichButton m_testButton;
	/**
	 * Step 3 tree table; the recovery listeners refresh its cells itRc, itRp and itRr and footer
	 * cells itOt1 and itOt2 one by one instead of the whole table.
	 */
	private RichTreeTable m_recoveryTable;
	/**
	 * Popup for adding or editing one setup condition; showConfigPopup fills the model fields
	 * behind it and addConfigDialogListener reads them back.
	 */
	private RichPopup m_configPopup;
	private UIComponent m_addConfigConditionItemUi;
	private UIComponent m_addConfigConditionOpUi;
	private RichInputText m_addConfigConditionValueUi;
	private RichInputListOfValues m_addConfigConditionValueLovUi;
	
	/**
	 * Step 4 configuration tree; picking a node there loads its suggested items into m_itemsTable.
	 */
	private RichTree m_configsTree;
	private UIComponent m_itemsPanel;
	/**
	 * Step 4 items tree table; its cells otRc, itWt, pgRt, otAv and otAvu are refreshed
	 * individually after rate, weighting or time unit edits.
	 */
	private RichTreeTable m_itemsTable;
	private UIComponent m_addItemButton;
	private UIComponent m_removeItemButton;
	
	// add item popup components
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
	
	private RichCommandToolbarButton m_moveUpConfigButton;
	private RichCommandToolbarButton m_moveDownConfigButton;
	
	/**
	 * Shows the working copy of conditions (the model's tempSetupConfig) while the setup dialog is
	 * open; row selection there drives the move, edit and remove buttons.
	 */
	private RichTable m_setupConfigTable;
	private RichPanelCollection m_setupConfigPanel;
	private RichTable m_refEntityTable;
	private RichCommandToolbarButton m_removeRefButton;
	
	/**
	 * Popup and table for picking reference entities from CBA targets filtered by the chosen
	 * entity types.
	 */
	private RichPopup m_addRefEntPopup;
	private RichTable m_addRefEntTable;
	
	public void setTestButton(RichButton rb) {
	    m_testButton = rb;
	}
	
	public RichButton getTestButton() {
	    return m_testButton;
	}

	/**
	 * Resolved again on every call instead of being cached, so each listener works on the
	 * page-flow scope's current model instance.
	 */
	private SuggestPlanModelBean getModel() {
		return (SuggestPlanModelBean) AdfUtil
				.resolveVariable("pageFlowScope.suggest_plan_model");
	}
	
	public void setCancelPopupUi(UIComponent cancelPopupUi) {
		m_cancelPopupUi = cancelPopupUi;
	}
	
	public UIComponent getCancelPopupUi() {
		return m_cancelPopupUi;
	}
	
	public void setPlanNameUi(UIComponent planNameUi) {
		m_planNameUi = planNameUi;
	}
	
	public UIComponent getPlanNameUi() {
		return m_planNameUi;
	}
	
	public void setNetPlanVersionUi(UIComponent netPlanVersionUi) {
		m_netPlanVersionUi = netPlanVersionUi;
	}

	public UIComponent getNetPlanVersionUi() {
		return m_netPlanVersionUi;
	}
	
	public void setEetPlanVersionUi(UIComponent eetPlanVersionUi) {
		m_eetPlanVersionUi = eetPlanVersionUi;
	}

	public UIComponent getEetPlanVersionUi() {
		return m_eetPlanVersionUi;
	}
	
	public void setEntityNameUi(UIComponent entityNameUi) {
		m_entityNameUi = entityNameUi;
	}
	
	public UIComponent getEntityNameUi() {
		return m_entityNameUi;
	}
	
	public void setUsageModeUi(UIComponent usageModeUi) {
		m_usageModeUi = usageModeUi;
	}
	
	public UIComponent getUsageModeUi() {
		return m_usageModeUi;
	}
	
	public void setUsageModeLabelUi(UIComponent usageModeLabelUi) {
		m_usageModeLabelUi = usageModeLabelUi;
	}
	
	public UIComponent getUsageModeLabelUi() {
		return m_usageModeLabelUi;
	}
	
	public void setAddEntityTypeUi(UIComponent addEntityTypeUi) {
		m_addEntityTypeUi = addEntityTypeUi;
	}
	
	public UIComponent getAddEntityTypeUi() {
		return m_addEntityTypeUi;
	}
	
	public void setReplaceEntityTypeUi(UIComponent replaceEntityTypeUi) {
		m_replaceEntityTypeUi = replaceEntityTypeUi;
	}
	
	public UIComponent getReplaceEntityTypeUi() {
		return m_replaceEntityTypeUi;
	}
	
	public void setRefEntityNamesUi(UIComponent refEntityNamesUi) {
		m_refEntityNamesUi = refEntityNamesUi;
	}
	
	public UIComponent getRefEntityNamesUi() {
		return m_refEntityNamesUi;
	}
	
	public void setRefUsageModeLabelUi(UIComponent refUsageModeLabelUi) {
		m_refUsageModeLabelUi = refUsageModeLabelUi;
	}
	
	public UIComponent getRefUsageModeLabelUi() {
		return m_refUsageModeLabelUi;
	}
	
	public void setRefUsageModeUi(UIComponent refUsageModeUi) {
		m_refUsageModeUi = refUsageModeUi;
	}
	
	public UIComponent getRefUsageModeUi() {
		return m_refUsageModeUi;
	}

	public void setEntityMessagesUi(UIComponent entityMessagesUi) {
		m_entityMessagesUi = entityMessagesUi;
	}
	
	public UIComponent getEntityMessagesUi() {
		return m_entityMessagesUi;
	}
	
	public void setTotalRecoveryCostUi(UIComponent totalRecoveryCostUi) {
		m_totalRecoveryCostUi = totalRecoveryCostUi;
	}
	
	public UIComponent getTotalRecoveryCostUi() {
		return m_totalRecoveryCostUi;
	}
	
	public void setTotalRecoveryPeriodUi(UIComponent totalRecoveryPeriodUi) {
		m_totalRecoveryPeriodUi = totalRecoveryPeriodUi;
	}
	
	public UIComponent getTotalRecoveryPeriodUi() {
		return m_totalRecoveryPeriodUi;
	}
	
	public void setTotalRecoveryPeriodEtUi(UIComponent totalRecoveryPeriodEtUi) {
		m_totalRecoveryPeriodEtUi = totalRecoveryPeriodEtUi;
	}
	
	public UIComponent getTotalRecoveryPeriodEtUi() {
		return m_totalRecoveryPeriodEtUi;
	}
	
	public void setEntTypesTable(RichTable table) {
		m_entTypesTable = table;
	}
	
	public RichTable getEntTypesTable() {
		return m_entTypesTable;
	}
	
	public void setAddEntTypeButton(UIComponent addEntTypeButton) {
		m_addEntTypeButton = addEntTypeButton;
	}
	
	public UIComponent getAddEntTypeButton() {
		return m_addEntTypeButton;
	}
	
	public void setRemoveEntTypeButton(UIComponent removeEntTypeButton) {
		m_removeEntTypeButton = removeEntTypeButton;
	}
	
	public UIComponent getRemoveEntTypeButton() {
		return m_removeEntTypeButton;
	}
	
	public void setConfigsTable(RichTreeTable configsTable) {
		m_configsTable = configsTable;
	}
	
	public RichTreeTable getConfigsTable() {
		return m_configsTable;
	}
	
	public void setAddConfigButton(RichCommandToolbarButton addConfigButton) {
		m_addConfigButton = addConfigButton;
	}
	
	public RichCommandToolbarButton getAddConfigButton() {
		return m_addConfigButton;
	}
	
	public void setEditConfigButton(RichCommandToolbarButton editConfigButton) {
		m_editConfigButton = editConfigButton;
	}
	
	public RichCommandToolbarButton getEditConfigButton() {
		return m_editConfigButton;
	}
	
	public void setRemoveConfigButton(RichCommandToolbarButton removeConfigButton) {
		m_removeConfigButton = removeConfigButton;
	}
	
	public RichCommandToolbarButton getRemoveConfigButton() {
		return m_removeConfigButton;
	}
	
	public void setRecoveryTable(RichTreeTable recoveryTable) {
		m_recoveryTable = recoveryTable;
	}
	
	public RichTreeTable getRecoveryTable() {
		return m_recoveryTable;
	}
	
	public void setAddEntityTypePopup(UIComponent addEntityTypePopup) {
		m_addEntityTypePopup = addEntityTypePopup;
	}
	
	public UIComponent getAddEntityTypePopup() {
		return m_addEntityTypePopup;
	}
	
	public void setSuggestConfigTable(RichTable suggestConfigTable) {
		m_suggestConfigTable = suggestConfigTable;
	}
	
	public RichTable getSuggestConfigTable() {
		return m_suggestConfigTable;
	}
	
	public void setSuggestConfigPopup(RichPopup suggestConfigPopup) {
		m_suggestConfigPopup = suggestConfigPopup;
	}
	
	public RichPopup getSuggestConfigPopup() {
		return m_suggestConfigPopup;
	}
	
	public void setConfigPopup(RichPopup configPopup) {
		m_configPopup = configPopup;
	}
	
	public RichPopup getConfigPopup() {
		return m_configPopup;
	}
	
	public void setAddConfigConditionItemUi(UIComponent addConfigConditionItemUi) {
		m_addConfigConditionItemUi = addConfigConditionItemUi;
	}
	
	public UIComponent getAddConfigConditionItemUi() {
		return m_addConfigConditionItemUi;
	}
	
	public void setAddConfigConditionOpUi(UIComponent addConfigConditionOpUi) {
		m_addConfigConditionOpUi = addConfigConditionOpUi;
	}
	
	public UIComponent getAddConfigConditionOpUi() {
		return m_addConfigConditionOpUi;
	}
	
	public void setAddConfigConditionValueUi(RichInputText addConfigConditionValueUi) {
		m_addConfigConditionValueUi = addConfigConditionValueUi;
	}
	
	public RichInputText getAddConfigConditionValueUi() {
		return m_addConfigConditionValueUi;
	}
	
	public void setAddConfigConditionValueLovUi(RichInputListOfValues addConfigConditionValueLovUi) {
		m_addConfigConditionValueLovUi = addConfigConditionValueLovUi;
	}
	
	public RichInputListOfValues getAddConfigConditionValueLovUi() {
		return m_addConfigConditionValueLovUi;
	}
	
	public void setConfigsTree(RichTree table) {
		m_configsTree = table;
	}
	
	public RichTree getConfigsTree() {
		return m_configsTree;
	}
	
	public void setItemsPanel(UIComponent itemsPanel) {
		m_itemsPanel = itemsPanel;
	}
	
	public UIComponent getItemsPanel() {
		return m_itemsPanel;
	}
	
	public void setItemsTable(RichTreeTable itemsTable) {
		m_itemsTable = itemsTable;
	}
	
	public RichTreeTable getItemsTable() {
		return m_itemsTable;
	}
	
	public void setAddItemButton(UIComponent addItemButton) {
		m_addItemButton = addItemButton;
	}
	
	public UIComponent getAddItemButton() {
		return m_addItemButton;
	}
	
	public void setRemoveItemButton(UIComponent removeItemButton) {
		m_removeItemButton = removeItemButton;
	}
	
	public UIComponent getRemoveItemButton() {
		return m_removeItemButton;
	}

	public void setAddItemConditionRadio(
			RichSelectOneRadio addItemConditionRadio) {
		this.m_addItemConditionRadio = addItemConditionRadio;
	}

	public RichSelectOneRadio getAddItemConditionRadio() {
		return m_addItemConditionRadio;
	}
	
	public void setAddItemConditionItemSoc(RichSelectOneChoice addItemConditionItemSoc) {
		this.m_addItemConditionItemSoc = addItemConditionItemSoc;
	}
	
	public RichSelectOneChoice getAddItemConditionItemSoc() {
		return m_addItemConditionItemSoc;
	}
	
	public void setAddItemOperatorSoc(RichSelectOneChoice addItemOperatorSoc) {
		this.m_addItemOperatorSoc = addItemOperatorSoc;
	}
	
	public RichSelectOneChoice getAddItemOperatorSoc() {
		return m_addItemOperatorSoc;
	}
	
	public void setAddItemOperatorStringSoc(RichSelectOneChoice addItemOperatorStringSoc) {
		this.m_addItemOperatorStringSoc = addItemOperatorStringSoc;
	}
	
	public RichSelectOneChoice getAddItemOperatorStringSoc() {
		return m_addItemOperatorStringSoc;
	}
	
	public void setAddItemConditionValue(RichInputText addItemConditionValue) {
		this.m_addItemConditionValue = addItemConditionValue;
	}
	
	public RichInputText getAddItemConditionValue() {
		return m_addItemConditionValue;
	}
	
	public void setAddItemConditionValueLov(RichInputListOfValues addItemConditionValueLov) {
		this.m_addItemConditionValueLov = addItemConditionValueLov;
	}
	
	public RichInputListOfValues getAddItemConditionValueLov() {
		return m_addItemConditionValueLov;
	}
	
	public void setAddItemChargeTypeSoc(RichSelectOneChoice addItemChargeTypeSoc) {
		m_addItemChargeTypeSoc = addItemChargeTypeSoc;
	}
	
	public RichSelectOneChoice getAddItemChargeTypeSoc() {
		return m_addItemChargeTypeSoc;
	}
	
	public void setAddItemChargeTypeForConfigSoc(RichSelectOneChoice addItemChargeTypeForConfigSoc) {
		m_addItemChargeTypeForConfigSoc = addItemChargeTypeForConfigSoc;
	}
	
	public RichSelectOneChoice getAddItemChargeTypeForConfigSoc() {
		return m_addItemChargeTypeForConfigSoc;
	}
	
	public void setAddItemConditionPanel(RichPanelLabelAndMessage addItemConditionPanel) {
		m_addItemConditionPanel = addItemConditionPanel;
	}
	
	public RichPanelLabelAndMessage getAddItemConditionPanel() {
		return m_addItemConditionPanel;
	}
	
	public void setAddItemConditionItemUnitIt(RichInputText addItemConditionItemUnitIt) {
		m_addItemConditionItemUnitIt = addItemConditionItemUnitIt;
	}
	
	public RichInputText getAddItemConditionItemUnitIt() {
		return m_addItemConditionItemUnitIt;
	}
	
	public void setMoveUpConfigButton(RichCommandToolbarButton moveUpConfigButton) {
		m_moveUpConfigButton = moveUpConfigButton;
	}
	
	public RichCommandToolbarButton getMoveUpConfigButton() {
		return m_moveUpConfigButton;
	}
	
	public void setMoveDownConfigButton(RichCommandToolbarButton moveDownConfigButton) {
		m_moveDownConfigButton = moveDownConfigButton;
	}
	
	public RichCommandToolbarButton getMoveDownConfigButton() {
		return m_moveDownConfigButton;
	}
	
	public void setSetupConfigTable(RichTable setupConfigTable) {
		m_setupConfigTable = setupConfigTable;
	}
	
	public RichTable getSetupConfigTable() {
		return m_setupConfigTable;
	}
	
	public void setSetupConfigPanel(RichPanelCollection setupConfigPanel) {
		this.m_setupConfigPanel = setupConfigPanel;
	}
	
	public RichPanelCollection getSetupConfigPanel() {
		return m_setupConfigPanel;
	}
	
	public void setRefEntPopup(RichPopup refEntPopup) {
		this.m_refEntPopup = refEntPopup;
	}
	
	public RichPopup getRefEntPopup() {
		return m_refEntPopup;
	}
	
	public void setAddRefEntButton(UIComponent addRefEntButton) {
		m_addRefEntButton = addRefEntButton;
	}
	
	public UIComponent getAddRefEntButton() {
		return m_addRefEntButton;
	}
	
	public void setRefEntityTable(RichTable refEntityTable) {
		this.m_refEntityTable = refEntityTable;
	}

	public RichTable getRefEntityTable() {
		return m_refEntityTable;
	}
	
	public void setRemoveRefButton(RichCommandToolbarButton removeRefButton){
		this.m_removeRefButton = removeRefButton;
	}
	
	public RichCommandToolbarButton getRemoveRefButton(){
		return m_removeRefButton;
	}
	
	public void setAddRefEntPopup(RichPopup addRefEntPopup) {
		this.m_addRefEntPopup = addRefEntPopup;
	}
	
	public RichPopup getAddRefEntPopup() {
		return m_addRefEntPopup;
	}
	
	public void setSetupButton(RichButton setupButton) {
		this.m_setupButton = setupButton;
	}
	
	public RichButton getSetupButton() {
		return m_setupButton;
	}
	
	public void setAddRefEntTable(RichTable addRefEntTable) {
		this.m_addRefEntTable = addRefEntTable;
	}
	
	public RichTable getAddRefEntTable() {
		return m_addRefEntTable;
	}

	/**
	 * Entry point fed with the launch parameters: the Plan, PlanList and PlanTemplateList entries
	 * go into the model, a plan without a name gets the default new-plan name, and a warning
	 * appears when any universal rate is zero. Any exception, including a missing or mistyped
	 * entry, is logged and swallowed, so the model may be left partly filled.
	 */
	public void setInitSuggestPlan(Map map) {
		try {
			SuggestPlanModelBean model = getModel();
			model.setPlan((ChargePlan) map.get("Plan"));
			model.setPlans((List<ChargePlan>) map.get("PlanList"));
			model.setChargeTemplates((List<ChargeTemplate>) map.get("PlanTemplateList"));
			if(model.getPlan().getPlanName() == null) {
			    model.getPlan().setPlanName(getMsgString("EP_NEW_PLAN_NAME"));
			}
			checkUniversalRates();
		} catch(Exception ex) {
			m_log.severe("Error in setInitSuggestPlan", ex);
		}
	}
	
	/**
	 * Shows a single warning however many universal rates are zero; the loop stops at the first
	 * rate equal to exactly 0.0.
	 */
	private void checkUniversalRates() {
	    SuggestPlanModelBean model = getModel();
	    
	    boolean hasZeroRates = false;
	    for(UniversalRate univRate: model.getPlan().getUniversalRates()) {
	        if(univRate.getRate() == 0.0f) {
	            hasZeroRates = true;
	            break;
	        }
	    }
	    
	    if(hasZeroRates) {
            String msg = getMsgString("SUG_PLAN_NO_UNIV_RATES");
            
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.WARNING, msg, msg, true, "emT:inlineMsgParentLayout");	        
	    }
	}
	
	/**
	 * Returns true so the caller can leave at once when nothing changed; otherwise opens the
	 * cancel confirmation popup and returns false, leaving the decision to that popup.
	 */
	public boolean cancelPlan() {
		SuggestPlanModelBean model = getModel();

		if (model.isModified() == false) {
			return true;
		}

		invokePopup(m_cancelPopupUi);

		return false;
	}

	/**
	 * Runs the step 4 checks first and returns null when any fails, so callers must treat null as
	 * not saved. preparePlan runs before the save; in suggest-plan mode the first selected entity
	 * is sent along with the plan, in other modes the emEnt argument is null.
	 */
	public ChargePlan savePlan() {
		SuggestPlanModelBean model = getModel();

		if(validateStep(4) == false) {
			return null;
		}
		
		model.preparePlan();
		EstimateNode entNode = null;
		if(model.isSuggestPlan()) {
			entNode = model.getSelectedEntities().get(0);
		}
		
		ChargePlan savedPlan = (ChargePlan) executeOperationBinding(
				"saveSuggestPlan", new String[] { "emEnt", "plan"},
				new Object[] { entNode, model.getPlan()});

		return savedPlan;
	}

	public String getDateRange() {
		SuggestPlanModelBean model = getModel();
		return SummaryUiHelper.getDateRange(model.getPlan().getStartDate(),
				model.getPlan().getEndDate());
	}
	
	/**
	 * Never blocks going back; it only moves the footer configuration row so that it appears in
	 * the recovery step and not in the configuration step.
	 */
	public boolean doPrev(int currStep) {
		SuggestPlanModelBean model = getModel();
		// respond to events that need to be done when moving to prev step here
		// or return false to cancel moving to prev step
		
		if(currStep == 4) {
		    // Returning to the recovery step re-adds the footer configuration row that step needs.
		    model.addFooterConfigNode();
		} else if(currStep == 3) {
		    // The footer row belongs to the recovery step; it is added again on entering it.
		    // It is removed by its flag, as equals matches it to every entity type row.
		    Iterator<ChargeItemSetNode> cfgIt = model.getConfigs().iterator();
		    while(cfgIt.hasNext()) {
		        if(cfgIt.next().isFooter())
		            cfgIt.remove();
		    }
		    // Rebuilds the configuration tree model once the footer rows are gone.
		    model.refreshConfigs();
		}
		
		return true;	// return false to stay at current step
	}
	
	/**
	 * Validates the step being left and only then prepares the next one: leaving step 1 creates a
	 * default configuration per entity type, leaving step 2 adds the recovery footer and raises
	 * zero instance counts to 1, and leaving step 3 computes suggestions for the first
	 * configuration and loads its items for step 4.
	 */
	public boolean doNext(int currStep) {
		SuggestPlanModelBean model = getModel();
		// respond to events that need to be done when moving to next step here
		// or return false to cancel moving to next step
		if(validateStep(currStep) == false) {
			return false;
		}
		
		if(currStep == 1) {
		    addDefaultConfigForAll();
		    selectConfigRow(null, null, false);
		} else if(currStep == 2) {
		    model.addFooterConfigNode();
		    addEstimatedIntancesCount();
		    // A null type makes selectConfigRow select the first child configuration under the
		    // first entity type.
		    selectConfigRow(null, null, false);
		}else if(currStep == 3){
			// retrieve the result of rate suggestions to modify, if required.
		    selectConfigRow(null, null, false);
			// Relies on the selection just made having found a configuration; makeSuggestions
			// skips the backend call when that configuration's suggestions are already complete.
			makeSuggestions(model.getSelectedConfig());
			model.setItems(model.getSelectedConfig().getChargeItemNodes());
			selectItemsRow();
		}
		
		return true;	// return false to stay at current step
	}

	/**
	 * Shows one error for the first failing check and returns false. Step 1 checks depend on the
	 * mode, step 2 needs a configuration under every entity type, step 3 checks the recovery
	 * figures, and step 4 checks the plan name and that rates are filled.
	 */
	private boolean validateStep(int currStep) {
		SuggestPlanModelBean model = getModel();
		if (currStep == 1) {
		    // Suggest-plan mode needs an entity, an available usage mode matching any existing
		    // one, a unique plan name and at least one entity type.
		    if(model.isSuggestPlan()) {
		        if(model.getSelectedEntities() == null || model.getSelectedEntities().size() == 0) {
		            AdfUtil.showMessageDialog(
		                    m_entityNameUi.getClientId(FacesContext
		                            .getCurrentInstance()),
		                    AdfUtil.MESSAGE_TYPE.ERROR, null,
		                    getMsgString("SUG_ERR_NO_ENTITY"));
		            return false;
		        }
		        
        		if(!checkIfUsageModeAvail()) {
        			return false;
        		}

        		if(!validateUsageMode()) {
        			return false;
        		}
		        
    			if (!validatePlanName()) {
    				return false;
    			}
    			
    			if (model.getConfigs() == null
		    			|| model.getConfigs().size() == 0) {
    				AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, null,
    						getMsgString("SUG_ERR_NO_ENTITY_TYPE"));
    				return false;
    			}
		        
		    } else if(model.isSuggestEntityType()) {
		        // Entity-type mode needs a type to add or replace, reference entities and a usage
		        // mode; no plan name is checked in this mode.
		        if(model.getAddEntityType() == null && model.getReplaceEntityType() == null) {
		            AdfUtil.showMessageDialog(
		                    m_addEntityTypeUi
		                            .getClientId(FacesContext
		                                    .getCurrentInstance()),
		                    AdfUtil.MESSAGE_TYPE.ERROR, null,
		                    getMsgString("SUG_ERR_NO_ENT_TYPE_TO_ADD"));
		            return false;
		        }

		        if(model.getSelectedEntities() == null || model.getSelectedEntities().size() == 0) {
		            AdfUtil.showMessageDialog(
		                    m_refEntityNamesUi
		                            .getClientId(FacesContext
		                                    .getCurrentInstance()),
		                    AdfUtil.MESSAGE_TYPE.ERROR, null,
		                    getMsgString("SUG_ERR_NO_ENTITIES"));
		            return false;
		        }

		        if (model.getUsageModeId() == null) {
					AdfUtil.showMessageDialog(m_refUsageModeUi
							.getClientId(FacesContext
									.getCurrentInstance()),
							AdfUtil.MESSAGE_TYPE.ERROR, null, getMsgString("SUG_ERR_UM_REQD"));
					return false;
				}
		        
		        if(!checkIfUsageModeAvail()) {
        			return false;
		        }
		        
        		if(!validateUsageMode()) {
        			return false;
        		}
		        
		    } else {
		        // Any other mode only needs a unique plan name and at least one entity type.
		        if(!validatePlanName()) {
		            return false;
		        }
		                
		        if(model.getConfigs() == null || model.getConfigs().size() == 0) {
		            AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, null, getMsgString("SUG_ERR_NO_ENTITY_TYPE"));
		            return false;
		        }
		    }
		} else if(currStep == 2) {
		    // Selects the first entity type that has no child configuration so the user lands on
		    // the row to fix.
		    for(ChargeItemSetNode parCfgNode: model.getConfigs()) {
		        if(parCfgNode.getChildren().size() == 0) {
                    AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, null, getMsgString("SUG_ERR_NO_CONFIGS"));		            
                    selectConfigRow(parCfgNode.getEntityType(), null, false);
                    return false;
		        }
		    }
		} else if(currStep == 3) {
            // A non-zero total cost is required only in the two plan-suggesting modes, while a
            // non-zero period is required in every mode.
            if((model.isSuggestPlan() || model.isSuggestPlanEntityType())
                    && (model.getTotalRecoveryCost() == null || model.getTotalRecoveryCost().floatValue() == 0.0f)) {
                AdfUtil.showMessageDialog(
                        m_totalRecoveryCostUi
                                .getClientId(FacesContext
                                        .getCurrentInstance()),
                        AdfUtil.MESSAGE_TYPE.ERROR, null,
                        getMsgString("SUG_ERR_NO_REC_COST"));
                return false;
		    }
		    
		    if(model.getTotalRecoveryPeriod() == null || model.getTotalRecoveryPeriod().intValue() == 0) {
		        // The message goes to the suggest-plan period field in suggest-plan mode and to
		        // the entity-type one otherwise.
		        UIComponent c = model.isSuggestPlan() ? m_totalRecoveryPeriodUi : m_totalRecoveryPeriodEtUi;

		        AdfUtil.showMessageDialog(c
                        .getClientId(FacesContext
                                .getCurrentInstance()),
                        AdfUtil.MESSAGE_TYPE.ERROR, null,
                        getMsgString("SUG_ERR_NO_REC_PERIOD"));
                return false;		        
		    }
		    
		    // Each child configuration needs a recovery cost and a non-zero instance count, and
		    // the first offending row is selected; a cost of 0 passes because only null is
		    // rejected.
		    for(ChargeItemSetNode parCfgNode: model.getConfigs()) {
		        for(ChargeItemSetNode cfgNode: parCfgNode.getChildren()) {
		            if(cfgNode.getRecoveryCost() == null) {
		                AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, null, getMsgString("SUG_ERR_NO_REC_COST"));                   
		                selectConfigRow(cfgNode.getEntityType(), cfgNode.getConditionExpression(), false);
                        return false;		                
		            }
		            
		            if(cfgNode.getInstancesCount() == null || cfgNode.getInstancesCount().floatValue() == 0.0f) {
                        AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, null, getMsgString("SUG_ERR_NO_EST_INSTS"));                   
                        selectConfigRow(cfgNode.getEntityType(), cfgNode.getConditionExpression(), false);
                        return false;
                    }
		        }
		    }
		    
		    // The model checks that the configuration costs add up to the total; the message shows
		    // the total prefixed with the plan currency.
		    if(model.isCumulativeRecCostValid() == false) {
                AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, null, getFormatedMsg("SUG_ERR_REC_COST_MISMATCH",
                        new Object[] {model.getPlan().getCurrency() + SummaryHelper.formatCharge(model.getTotalRecoveryCost())}));                   
                return false;		        
		    }
		} else if(currStep == 4) {
		    // The name is checked again here because savePlan runs only this step's checks.
		    if((model.isSuggestPlan() || model.isSuggestPlanEntityType()) && 
		            !validatePlanName()) {
		        return false;
		    }
		    
		    for(ChargeItemSetNode parCfgNode: model.getConfigs()) {
		        for(ChargeItemSetNode cfgNode: parCfgNode.getChildren()) {
		            // For the first configuration whose rates are not filled, suggestions are made
		            // if missing and that configuration and its first item are selected so step 4
		            // shows it.
		            if(!cfgNode.isRatesFilled()) {
		                AdfUtil.showMessageDialog(m_itemsTable
		                        .getClientId(FacesContext
		                                .getCurrentInstance()),
		                        AdfUtil.MESSAGE_TYPE.ERROR, null,
		                        getMsgString("SUG_ERR_WEIGHTING_INVALID"));
		                makeSuggestions(cfgNode);
		                selectConfigRow(cfgNode.getEntityType(), cfgNode.getConditionExpression(), false);
		                selectItemsRow();
		                return false;
		            }
		        }
		    }
		}

		return true;
	}
	
	/**
	 * Rejects a null or blank name (only spaces counts as blank), then asks the backend whether
	 * another plan already has this name.
	 */
	private boolean validatePlanName() {
	    SuggestPlanModelBean model = getModel();
	    if(model.getPlan().getPlanName() == null || model.getPlan().getPlanName().trim().equals("")) {
            AdfUtil.showMessageDialog(
                    m_planNameUi
                            .getClientId(FacesContext
                                    .getCurrentInstance()),
                    AdfUtil.MESSAGE_TYPE.ERROR, null,
                    getMsgString("EP_ERR_NO_PLAN_NAME"));                            	        
            return false;
	    }
	    
        Boolean duplicate = (Boolean) executeOperationBinding("checkIfPlanNameExists", new String[] { "planName" },
                new Object[] { model.getPlan().getPlanName() });

        if (duplicate) {
            AdfUtil.showMessageDialog(m_planNameUi.getClientId(FacesContext
                    .getCurrentInstance()), AdfUtil.MESSAGE_TYPE.ERROR, null,
                    getMsgString("EP_ERR_DUP_PLAN_NAME"));
            return false;
        }
        
        return true;
	}
	
	/**
	 * When the model flags the usage mode as invalid, shows the error on the usage mode field of
	 * the current flow; returns the negation of that flag.
	 */
	private boolean checkIfUsageModeAvail() {
        SuggestPlanModelBean model = getModel();
        if(model.isInvalidUsageMode()) {
	        String compId = null;
	        if(model.isSuggestEntityType()) {
	            compId = m_refUsageModeUi.getClientId(FacesContext.getCurrentInstance());
	        } else {
	            compId = m_usageModeUi.getClientId(FacesContext.getCurrentInstance());
	        }
	        
		    AdfUtil.showMessageDialog(compId, AdfUtil.MESSAGE_TYPE.ERROR, null, getMsgString("SUG_ERR_UM_NOT_AVAIL"));
		}
		return !model.isInvalidUsageMode();
	}
	
	/**
	 * Fails in two cases: the chosen usage mode differs from the one already in use
	 * (existingUsageModeId, set by suggestEntityTypes), with a message naming the existing mode,
	 * or there are no entity type configurations. Example: chosen mode 3 with existing mode 5
	 * fails with the edit or new message by flow; chosen 5 with existing 5 moves on to the
	 * configuration check.
	 */
	private boolean validateUsageMode() {
	    SuggestPlanModelBean model = getModel();
	    
		if(model.getUsageModeId() != null && model.getExistingUsageModeId() != null
				&& model.getUsageModeId().intValue() != model.getExistingUsageModeId().intValue()) {
			String compId = null;
	   		String msgId = null;
	    	if(model.isSuggestEntityType()) {
	    		compId = m_refUsageModeUi.getClientId(FacesContext.getCurrentInstance());
	    		msgId = "SUG_ERR_UM_EXISTING_EDIT";
	    	} else {
	    		compId = m_usageModeUi.getClientId(FacesContext.getCurrentInstance());
	    		msgId = "SUG_ERR_UM_EXISTING_NEW";
	    	}
	    	
    		AdfUtil.showMessageDialog(compId, AdfUtil.MESSAGE_TYPE.ERROR, null,
    				getFormatedMsg(msgId, new Object[] {model.getExistingUsageMode()}));
    		return false;
		} else if(model.getConfigs() == null || model.getConfigs().size() == 0) {
			String entType = model.getAddEntityType() != null ? model.getAddEntityType() : model.getReplaceEntityType();
			if(entType == null) {
				entType = model.getSelectedEntities().get(0).getEntityType();
			}
    		AdfUtil.showMessageDialog(m_refUsageModeUi.getClientId(FacesContext.getCurrentInstance()), 
            		AdfUtil.MESSAGE_TYPE.ERROR, null, getMsgString("SUG_ERR_UM_NO_REF_ENTS"));
			return false;
		}

		return true;
	}
 
	/**
	 * Both target selector entry points use non-baseline mode; prepareTargetSelectorLocal decides
	 * single or multiple selection from the model's mode.
	 */
	public void prepareTargetSelector(ActionEvent ae) {
		prepareTargetSelectorLocal(false);
	}

	public void returnFromTargetSelector(ReturnEvent e) {
		returnFromTargetSelectorLocal(e, false, null);
	}

	/**
	 * prepareTargetSelectorLocal filters entity types by the model's addEntityType, so for a
	 * replace choice the replace type is placed there for the call and the previous null is put
	 * back afterwards.
	 */
	public void prepareRefTargetSelector(ActionEvent ae) {
		SuggestPlanModelBean model = getModel();
		if(model.getAddEntityType() == null) {
			// if selection is for replace entity type
			String tempStore = model.getAddEntityType();
			model.setAddEntityType(model.getReplaceEntityType());
			prepareTargetSelectorLocal(false);
			model.setAddEntityType(tempStore);
		} else {
			prepareTargetSelectorLocal(false);
		}
	}
	
	public void returnFromRefTargetSelector(ReturnEvent e) {
		returnFromTargetSelectorLocal(e, false, null);
	}
	
    /**
     * Shows the CBA reference entity popup; its fetch listener runs the target query that fills
     * it.
     */
    private void launchRefEntSelector() {
    	RichPopup addRfEntPopup = getAddRefEntPopup();
    	RichPopup.PopupHints hints = new RichPopup.PopupHints();
    	addRfEntPopup.show(hints);
    }
	
	/**
	 * Configures the shared selector bean: no filter groups, simple search with filter mask 15
	 * (1+2+4+8), candidate types from one of two backend operations, and the standard columns.
	 * Entity-type mode or baseline picking asks for types addable for the model's addEntityType;
	 * other cases ask for all addable types. Selection is single only in suggest-plan mode outside
	 * baseline picking.
	 */
	private void prepareTargetSelectorLocal(boolean baseEnts) {
		SuggestPlanModelBean model = getModel();

		List<AbstractTargetFilterGroup> filterGroups = Collections.emptyList();
		m_targetSelectorUIBean.getSearchBean().setFilterGroups(
				filterGroups);
		m_targetSelectorUIBean.setSimpleSearchFilters(1 + 2 + 4 + 8);
		m_targetSelectorUIBean.getSearchBean().setIncludeSimpleSearch(true);

		List<String> supportedTargetTypeList = null;
		if(baseEnts == true || model.isSuggestEntityType()) {
		    supportedTargetTypeList = (List<String>) executeOperationBinding("getFilteredAddableEMEntityTypes",
                    new String[] { "entityType" }, new Object[] { model.getAddEntityType() });			
		} else {
		    supportedTargetTypeList = (List<String>) executeOperationBinding("getAddableEMEntityTypes");
		}
		
		m_targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(
				supportedTargetTypeList);

		boolean singleSel = false;
		if(baseEnts == false && model.isSuggestPlan()) {
		    singleSel = true;
		}
		m_targetSelectorUIBean.setSingleSelect(singleSel);

		List<AbstractTargetSelectorColumn> columns = new ArrayList<AbstractTargetSelectorColumn>();
		for (TargetSelectorUIBean.TABLE_COLUMN c : m_standardColumns) {
			TargetSelectorColumn col = new TargetSelectorColumn(
					c.getDisplayName(), c);
			columns.add(col);
		}
		m_targetSelectorUIBean.setColumns(columns);

		TargetSelectorUtils.setTargetSelectorParameters(m_targetSelectorUIBean);
	}

	// the baseEnts boolean and the ChargeItemSetNode parCfgNode argument
	// are applied only to baseline entities
	private void returnFromTargetSelectorLocal(ReturnEvent e, boolean baseEnts, ChargeItemSetNode parCfgNode) {
	    // Adopts the bean returned by the dialog; an empty or missing selection returns here and
	    // changes nothing in the model.
	    m_targetSelectorUIBean = (TargetSelectorUIBean) e.getReturnValue();
		List<TargetSelectorTarget> selectorTargets = m_targetSelectorUIBean
				.getSelectedTargets();

		if (selectorTargets == null || selectorTargets.size() == 0) {
			return;
		}

		SuggestPlanModelBean model = getModel();
		if(baseEnts == false) {
    		// The previous entities are cleared before the type check, so a rejected mixed-type
    		// selection leaves no entities selected.
    		model.getSelectedEntities().clear();
    		List<EstimateNode> ents = getEntityList(selectorTargets);

    		if(model.isSuggestEntityType() && hasSameEntityTypes(ents) == false) {
                AdfUtil.showMessageDialog(m_refEntityNamesUi
                        .getClientId(FacesContext
                                .getCurrentInstance()),
                        AdfUtil.MESSAGE_TYPE.ERROR, null,
                        getMsgString("SUG_ERR_DIFF_ENT_TYPES"));
                return;
    		}
    		
    		// Example: picking one entity in suggest-plan mode reloads the usage modes of its
    		// type, defaults the mode to the first one, stamps that mode on the entity and asks
    		// the backend for entity type suggestions.
    		model.setSelectedEntities(ents);
    		if(model.getSelectedEntities().size() > 0) {
                refreshUsageModes(model.getSelectedEntities().get(0).getEntityType());        		
    		    // for consistency, give all selected entities the current usage mode
        		for(EstimateNode estNode: model.getSelectedEntities()) {
        		    estNode.setUsageModeId(model.getUsageModeId());
        		}
    		}
    		suggestEntityTypes();
		} else if(baseEnts == true) {
		    // Baseline mode replaces the configuration's reference entities, sets its instance
		    // count to their number and marks its suggestions as not complete so they are computed
		    // again.
		    parCfgNode.setBaselineEntities(getEntityList(selectorTargets));
		    parCfgNode.setInstancesCount(parCfgNode.getBaselineEntities().size());
		    parCfgNode.setCompleted(false);
		    
		    if(m_configsTable != null) {
		        // Only the pglBe cell of the configs table is refreshed, together with the whole
		        // entity type table.
		        AdfFacesContext.getCurrentInstance().addPartialTarget(m_configsTable.findComponent("pglBe"));
		    }
		    if(m_entTypesTable != null) {
		        AdfFacesContext.getCurrentInstance().addPartialTarget(m_entTypesTable);
		    }		    
		}

		// Clear current targets in the selector bean so they aren't reused.
		m_targetSelectorUIBean.setSelectedTargets(null);
	}

	/**
	 * Copies GUID, name, type and type display name from each selector target into a new
	 * EstimateNode; a null list gives an empty list.
	 */
	private List<EstimateNode> getEntityList(
			List<TargetSelectorTarget> selectorTargets) {
		List<EstimateNode> ents = new ArrayList<EstimateNode>();
		if (selectorTargets != null) {
			for (TargetSelectorTarget selectorTarget : selectorTargets) {
				EstimateNode ent = new EstimateNode();
				ent.setEntityGuid(selectorTarget.getTargetGUID());
				ent.setEntityName(selectorTarget.getTargetName());
				ent.setEntityType(selectorTarget.getTargetType());
				ent.setEntityTypeDisplayName(selectorTarget.getTypeDisplayName());
				ents.add(ent);
			}
		}
		return ents;
	}
	
	/**
	 * Reads the selected rows of the add-reference table by moving the table's current row to each
	 * key, then clears the selection so the next popup opens with none. Each of the four
	 * attributes is read through toString, so all must be present on the row.
	 */
	private List<EstimateNode> getEntityListFromCbaTargetTable() {
		List<EstimateNode> ents = new ArrayList<EstimateNode>();

		RowKeySet rowKeySet = getAddRefEntTable().getSelectedRowKeys();
		
		if (rowKeySet == null || rowKeySet.isEmpty()) {
			return ents;
		}
		
		Iterator it = rowKeySet.iterator();
		while (it.hasNext()) {
			Object key = it.next();
			getAddRefEntTable().setRowKey(key);
			JUCtrlHierNodeBinding node = (JUCtrlHierNodeBinding)getAddRefEntTable().getRowData();
			if(node != null) {			
				EstimateNode ent = new EstimateNode();				
				ent.setEntityGuid(node.getAttribute("CatTargetGuid").toString());
				ent.setEntityName(node.getAttribute("TargetName").toString());
				ent.setEntityType(node.getAttribute("TargetType").toString());
				ent.setEntityTypeDisplayName(node.getAttribute("TypeDisplayName").toString());
				ents.add(ent);
				
			}			
		}
		getAddRefEntTable().getSelectedRowKeys().clear();
		return ents;
	}
	
	/**
	 * True only when the list holds exactly one distinct entity type; an empty list gives false.
	 * Example: two hosts and one database give two types and false.
	 */
	private boolean hasSameEntityTypes(List<EstimateNode> ents) {
	    Set<String> entTypes = new HashSet<String>();
	    for(EstimateNode ent: ents) {
	        entTypes.add(ent.getEntityType());
	    }
	    
	    return entTypes.size() == 1;
	}
	
	/**
	 * processUpdates pushes the submitted value into the model before it is read; every selected
	 * entity then takes the new usage mode and the suggestions are computed again.
	 */
	public void usageModeChangedListener(ValueChangeEvent vce) {
		SuggestPlanModelBean model = getModel();
        UIComponent c = vce.getComponent();
        c.processUpdates(FacesContext.getCurrentInstance());

		if(model.getSelectedEntities().size() > 0) {
		    // for consistency, give all selected entities the current usage mode
    		for(EstimateNode entNode: model.getSelectedEntities()) {
    		    entNode.setUsageModeId(model.getUsageModeId());
    		}
		}
		suggestEntityTypes();
	}
	
	/**
	 * Choosing a type to add resets the flow to that single entity type: selected entities and
	 * configs are cleared, model.addEntityType builds the new config and its row is selected.
	 * Clearing the replace type keeps the add and replace choices exclusive.
	 */
	public void entityTypeChangedListener(ValueChangeEvent vce) {
		SuggestPlanModelBean model = getModel();
        UIComponent c = vce.getComponent();
        c.processUpdates(FacesContext.getCurrentInstance());

        // clear entity type specific
		model.getSelectedEntities().clear();
		if(model.getConfigs() == null) {
		    model.setConfigs(new ArrayList<ChargeItemSetNode>());
		}
		model.getConfigs().clear();
		model.addEntityType(model.getAddEntityType());
		// Requires model.addEntityType to have added at least one config.
		ChargeItemSetNode entTypeNode = model.getConfigs().get(0);
		selectEntityTypeRow(entTypeNode.getEntityType());
		model.setReplaceEntityType(null);
		
		AdfFacesContext.getCurrentInstance().addPartialTarget(m_replaceEntityTypeUi);
		AdfFacesContext.getCurrentInstance().addPartialTarget(m_refEntityNamesUi);
		AdfFacesContext.getCurrentInstance().addPartialTarget(m_refUsageModeLabelUi);
		AdfFacesContext.getCurrentInstance().addPartialTarget(m_refUsageModeUi);
	}
	
	/**
	 * Mirror of entityTypeChangedListener for a type to replace; it clears the add choice instead.
	 */
	public void replaceEntityTypeChangedListener(ValueChangeEvent vce) {
		SuggestPlanModelBean model = getModel();
        UIComponent c = vce.getComponent();
        c.processUpdates(FacesContext.getCurrentInstance());
        
        // clear entity type specific
		model.getSelectedEntities().clear();
		if(model.getConfigs() == null) {
		    model.setConfigs(new ArrayList<ChargeItemSetNode>());
		}
		model.getConfigs().clear();
		model.addEntityType(model.getReplaceEntityType());
		ChargeItemSetNode entTypeNode = model.getConfigs().get(0);
		selectEntityTypeRow(entTypeNode.getEntityType());
		model.setAddEntityType(null);
		
		AdfFacesContext.getCurrentInstance().addPartialTarget(m_addEntityTypeUi);
		AdfFacesContext.getCurrentInstance().addPartialTarget(m_refEntityNamesUi);
		AdfFacesContext.getCurrentInstance().addPartialTarget(m_refUsageModeLabelUi);
		AdfFacesContext.getCurrentInstance().addPartialTarget(m_refUsageModeUi);
	}
	
	/**
	 * Loads the usage modes for an entity type into the model's choice list, sorted by
	 * UsageModeType, and resets the chosen mode. The named criteria replace any applied before;
	 * UsageModeId arrives as BigDecimal and is stored as Integer.
	 */
	private void refreshUsageModes(String emEntType) {
        DCBindingContainer bindings = (DCBindingContainer) this.getBindings();
		DCIteratorBinding iter = bindings.findIteratorBinding("UsageMode1Iterator");
        ViewObjectImpl vo = (ViewObjectImpl)iter.getViewObject();
        vo.setApplyViewCriteriaNames(null);
        vo.setApplyViewCriteriaName("EmEntityTypeUsageModeVOCriteria");
        vo.setNamedWhereClauseParam("p_em_entity_type", emEntType);
        vo.setSortBy("UsageModeType");
        vo.executeQuery();
        
        SuggestPlanModelBean model = getModel();
        model.getUsageModes().clear();
        Row row = vo.first();
        while(row != null) {            			
			Integer usgModeId = ((BigDecimal)row.getAttribute(
					"UsageModeId")).intValue();
			String usgModeName = (String)row.getAttribute(
					"DisplayName");
			model.getUsageModes().add(new SelectItem(usgModeId, usgModeName));
			row = vo.next();
        }
        
        // In suggest-plan and entity-type modes the first listed mode becomes the default; in
        // other modes, or with no modes, the choice stays null.
        model.setUsageModeId(null);
        if((model.isSuggestPlan() || model.isSuggestEntityType()) && model.getUsageModes().size() > 0) {
            model.setUsageModeId((Integer)model.getUsageModes().get(0).getValue());
        }
	}
		
	/**
	 * Loads the newly chosen plan with a null version id and refreshes the version field so its
	 * choices follow the plan.
	 */
	public void planListener(ValueChangeEvent vce) {
		SuggestPlanModelBean model = getModel();
		model.setPlanId((oracle.jbo.domain.Number) vce.getNewValue());
		model.setPlanVersionId(null);
		ChargePlan plan = (ChargePlan) executeOperationBinding("loadPlan",
				new String[] { "planId", "planVersionId" }, new Object[] {
						model.getPlanId(), model.getPlanVersionId() });
		model.setPlan(plan);

		AdfFacesContext.getCurrentInstance().addPartialTarget(
				m_netPlanVersionUi);
	}

	/**
	 * Reloads the plan for the chosen version of the current plan id.
	 */
	public void planVersionListener(ValueChangeEvent vce) {
		SuggestPlanModelBean model = getModel();
		model.setPlanVersionId((oracle.jbo.domain.Number) vce.getNewValue());
		ChargePlan plan = (ChargePlan) executeOperationBinding("loadPlan",
				new String[] { "planId", "planVersionId" }, new Object[] {
						model.getPlanId(), model.getPlanVersionId() });
		model.setPlan(plan);
	}
	
	/**
	 * Uses only the first selected key; selectEntityTypeRow then resets and rebuilds the selection
	 * state in the model.
	 */
	public void entityTypeSelectionListener(SelectionEvent se) {
	    Iterator it = m_entTypesTable.getSelectedRowKeys().iterator();
	    if(it.hasNext()) {
	        Object rowKey = it.next();
	        m_entTypesTable.setRowKey(rowKey);
	        ChargeItemSetNode entType = (ChargeItemSetNode) m_entTypesTable.getRowData();
	        selectEntityTypeRow(entType.getEntityType());
	    }	    
	}
	
	public void configSelectionListener(SelectionEvent se) {
		configRowSelectionListener(se, m_configsTable);
	}
	
	public void recoverySelectionListener(SelectionEvent se) {
		configRowSelectionListener(se, m_recoveryTable);
	}
	
	/**
	 * Makes the first selected row the model's selected configuration and refreshes the setup
	 * button, which is enabled only for entity type (parent) rows.
	 */
	private void configRowSelectionListener(SelectionEvent se, RichTreeTable table) {
	    SuggestPlanModelBean model = getModel();
	    
		Iterator it = table.getSelectedRowKeys().iterator();
		if(it.hasNext()) {
			Object rowKey = it.next();
			table.setRowKey(rowKey);
			ChargeItemSetNode cfg = (ChargeItemSetNode) table.getRowData();
			model.setSelectedConfig(cfg);
			enableSetupButton();
		}
	}

	/**
	 * Computes suggestions for the picked node if it has none yet, makes it current, selects its
	 * first item and refreshes the whole items panel.
	 */
	public void configTreeSelectionListener(SelectionEvent se) {
	    SuggestPlanModelBean model = getModel();
	    
		Iterator it = m_configsTree.getSelectedRowKeys().iterator();
		if(it.hasNext()) {
			Object rowKey = it.next();
			m_configsTree.setRowKey(rowKey);
			ChargeItemSetNode cfg = (ChargeItemSetNode) m_configsTree.getRowData();
			makeSuggestions(cfg);
			model.setSelectedConfig(cfg);
			selectItemsRow();
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_itemsPanel);
		}
	}
	
	/**
	 * Recomputes entity type suggestions from the selected entities after resetting everything
	 * derived from them: configs, the existing plan name and usage mode, and the add-entity flag.
	 * The backend is called in suggest-plan mode, or in entity-type mode once every selected
	 * entity has a usage mode; a non-zero SuggestErrorCode marks the usage mode invalid.
	 * validateUsageMode runs at the end in every case, so an empty result also shows its message.
	 */
	private void suggestEntityTypes() {
	    SuggestPlanModelBean model = getModel();

	    model.setInvalidUsageMode(false);
        if(model.getConfigs() == null) {
            model.setConfigs(new ArrayList<ChargeItemSetNode>());
        }
		model.getConfigs().clear();
		
		model.setExistingPlanName(null);
		model.setExistingUsageModeId(null);
		model.setExistingUsageMode(null);
		model.setAddEntityEnabled(false);
		
        if(model.isSuggestPlan() || (model.isSuggestEntityType() && hasUsageModes())) {
        	Map<String, Object> valsMap = (Map<String, Object>) executeOperationBinding("suggestEntityTypes",
                    new String[] { "emEnts" }, new Object[] { model.getSelectedEntities() });
        	
            Integer errCode = (Integer) valsMap.get("SuggestErrorCode");
            if(errCode != null && errCode != 0) {
            	model.setInvalidUsageMode(true);
            	checkIfUsageModeAvail();
			} else {
	            List<ChargeItemSetNode> entTypeNodes = (List<ChargeItemSetNode>) valsMap.get("ChargeItemSetNode");
	            // Entity-type mode keeps only the first returned node whose type equals the add or
	            // replace type, which can leave the list empty.
	            if(model.isSuggestEntityType() && entTypeNodes != null) {
	                // only display the mapping for the selected entity type.
	                List<ChargeItemSetNode> selEntTypeNodes = new ArrayList<ChargeItemSetNode>();
	                String entType = model.getAddEntityType() != null ? model.getAddEntityType() : model.getReplaceEntityType();
	                for(ChargeItemSetNode entTypeNode: entTypeNodes) {
	                    if(entType.equals(entTypeNode.getEntityType())) {
	                        selEntTypeNodes.add(entTypeNode);
	                        break;
	                    }
	                }			                
	                model.setConfigs(selEntTypeNodes);
	            } else {
	                model.setConfigs(entTypeNodes);
	            }
	            model.setExistingPlanName((String) valsMap.get("PlanName"));
	            model.setExistingUsageModeId((Integer) valsMap.get("ExistingUsageModeId"));
	            model.setExistingUsageMode((String) valsMap.get("ExistingUsageModeName"));
	            // A missing NewSuggestEntity value counts as false.
	            model.setAddEntityEnabled(valsMap.get("NewSuggestEntity") != null ? (Boolean)valsMap.get("NewSuggestEntity") : false);
	            selectEntityTypeRow(null);
            }
        }
        
        validateUsageMode();
        
		// Each component is refreshed only if it is bound.
		if(m_entityNameUi != null) {
		    AdfFacesContext.getCurrentInstance().addPartialTarget(m_entityNameUi);
		}
		if(m_usageModeUi != null) {
		    AdfFacesContext.getCurrentInstance().addPartialTarget(m_usageModeUi);
		}
		if(m_usageModeLabelUi != null) {
		    AdfFacesContext.getCurrentInstance().addPartialTarget(m_usageModeLabelUi);
		}
		if(m_entityMessagesUi != null) {
		    AdfFacesContext.getCurrentInstance().addPartialTarget(m_entityMessagesUi);
		}
		if(m_entTypesTable != null) {
		    AdfFacesContext.getCurrentInstance().addPartialTarget(m_entTypesTable);
		}
		if(m_addEntTypeButton != null) {
		    AdfFacesContext.getCurrentInstance().addPartialTarget(m_addEntTypeButton);
		}
		if(m_refEntityNamesUi != null) {
		    AdfFacesContext.getCurrentInstance().addPartialTarget(m_refEntityNamesUi);
		}
		if(m_refUsageModeUi != null) {
		    AdfFacesContext.getCurrentInstance().addPartialTarget(m_refUsageModeUi);
		}
		if(m_refUsageModeLabelUi != null) {
		    AdfFacesContext.getCurrentInstance().addPartialTarget(m_refUsageModeLabelUi);
		}
	}
	
	/**
	 * True when every selected entity has a usage mode id; an empty selection also gives true.
	 */
	private boolean hasUsageModes() {
        SuggestPlanModelBean model = getModel();
	    boolean missing = false;
	    for(EstimateNode estNode: model.getSelectedEntities()) {
	        if(estNode.getUsageModeId() == null) {
	            missing = true;
                break;
	        }
	    }
	    
	    return !missing;
	}
	
    /**
     * Clears the entity type selection, then selects the config whose type equals entType, or row
     * 0 when entType is null or not found. Example: configs [A, B] with entType B select index 1,
     * and entType C selects index 0. The table row index is set first so getRowKey returns that
     * row's key.
     */
    private void selectEntityTypeRow(String entType) {
        SuggestPlanModelBean model = getModel();
        
    	model.getEntTypeSelectedRows().clear();
    	model.setEntTypeActiveRow(null);
    	model.setSelectedEntType(null);
    	
    	if(model.getConfigs() != null && model.getConfigs().size() > 0) {
    		int rowIdx = 0;
    		for(int i=0; i < model.getConfigs().size(); i++) {
    		    if(entType != null && entType.equals(model.getConfigs().get(i).getEntityType())) {
    		        rowIdx = i;
    		        break;
    		    }
    		}
    		model.setSelectedEntType(model.getConfigs().get(rowIdx));
	    	if(m_entTypesTable != null && m_entTypesTable.getRowCount() > 0) {
	    		m_entTypesTable.setRowIndex(rowIdx);
	    		model.getEntTypeSelectedRows().add(m_entTypesTable.getRowKey());
	    		model.setEntTypeActiveRow(m_entTypesTable.getRowKey());
	    	}
    	}
    	
        enableEntTypeButtons();
    }
    
    /**
     * The remove button follows whether an entity type is selected; it is queued for refresh only
     * when one is.
     */
    private void enableEntTypeButtons() {
        SuggestPlanModelBean model = getModel();
        
        model.setEnableRemoveEntTypeButton(false);
        
        ChargeItemSetNode entType = model.getSelectedEntType();
        if(entType != null) {
            model.setEnableRemoveEntTypeButton(true);
            if(m_removeEntTypeButton != null) {
                AdfFacesContext.getCurrentInstance().addPartialTarget(m_removeEntTypeButton);
            }            
        }
    }
	
	/**
	 * Resets the configuration selection, discloses every top row and picks rows with a tree
	 * visitor: with no type, the first child under the first parent; with firstConfigRow, the row
	 * visited right after the type's parent; otherwise the child of that type whose condition
	 * expression equals condition, both null counting as equal.
	 */
	private void selectConfigRow(String entType, String condition, boolean firstConfigRow) {
	    SuggestPlanModelBean model = getModel();
	    if(model.getConfigsTreeModel() == null) {
    	    // bypass; no configs to select
    	    return;
	    }
	    
	    model.getConfigsSelectedRows().clear();
	    model.getConfigsDisclosedRows().clear();
	    model.setConfigActiveRow(null);
	    model.setSelectedConfig(null);
	    
    	List<Object> topRowKeys = new TreeModelVisitor.FindAllTopRows(model.getConfigsTreeModel()).getRowKeys();
	    model.getConfigsDisclosedRows().addAll(topRowKeys);
	    
	    Object[] rowKeys = null;
	    if(entType == null) {
	        rowKeys = new TreeModelVisitor.FindFirstParentAndChildRow(model.getConfigsTreeModel()).getRowKeys();
	    } else if(entType != null && firstConfigRow == true) {
	        FindEntityTypeRow entTypeRow = new FindEntityTypeRow(model.getConfigsTreeModel(), entType);
            entTypeRow.visitAll();
            rowKeys = entTypeRow.getRowKeys().toArray();
	    } else {
	        FindConfigRow cfgRow = new FindConfigRow(model.getConfigsTreeModel(), entType, condition);
	        cfgRow.visitAll();
	        rowKeys = cfgRow.getRowKeys().toArray();
	    }
	    
	    // A single key selects that row; two or more keys select the second, the child found after
	    // its parent. Example: FindConfigRow yields [parent, child] and the child becomes current;
	    // if no child matched, only the parent key is found and the parent is selected.
	    if(rowKeys.length == 1 && rowKeys[0] != null) {
	        model.getConfigsSelectedRows().add(rowKeys[0]);
	        model.setConfigActiveRow(rowKeys[0]);
	        model.getConfigsTreeModel().setRowKey(rowKeys[0]);
	        model.setSelectedConfig((ChargeItemSetNode) model.getConfigsTreeModel().getRowData());
	    } else if(rowKeys.length >= 2 && rowKeys[0] != null && rowKeys[1] != null)  {
	        model.getConfigsSelectedRows().add(rowKeys[1]);
	        model.setConfigActiveRow(rowKeys[1]);
	        model.getConfigsTreeModel().setRowKey(rowKeys[1]);
	        model.setSelectedConfig((ChargeItemSetNode) model.getConfigsTreeModel().getRowData());
	    }
	    
        enableSetupButton();
	}
	
	/**
	 * The setup button is enabled only for parent rows; the condition type options are recomputed
	 * for any selected row.
	 */
	private void enableSetupButton() {
        SuggestPlanModelBean model = getModel();
        
        model.setEnableSetupConfigButton(false);
        
        ChargeItemSetNode cfg = model.getSelectedConfig();
        if(cfg != null) {
        	enableConditionTypeOptions();
            model.setEnableSetupConfigButton(cfg.isParent());
            if(getSetupButton() != null) {
            	AdfFacesContext.getCurrentInstance().addPartialTarget(getSetupButton());            	
            }
        }
	}
    
    private void enableConfigButtons() {
        SuggestPlanModelBean model = getModel();
        
        model.setEnableAddConfigButton(false);
        model.setEnableEditConfigButton(false);
        model.setEnableRemoveConfigButton(false);
        
        ChargeItemSetNode cfg = model.getSelectedConfig();
        if(cfg != null) {
            model.setEnableAddConfigButton(!model.isDefaultConditionDisabled() || 
            		!model.isUseConditionDisabled());
            model.setEnableEditConfigButton(cfg.isParent() == false && cfg.getConditionItemId() != null);
            model.setEnableRemoveConfigButton(cfg.isParent() == false && 
                    model.getEntityTypeConditionMap().get(cfg.getEntityType())); 
            if(m_addConfigButton != null) {
                AdfFacesContext.getCurrentInstance().addPartialTarget(m_addConfigButton);
            }
            if(m_editConfigButton != null) {
                AdfFacesContext.getCurrentInstance().addPartialTarget(m_editConfigButton);
            }
            if(m_removeConfigButton != null) {
                AdfFacesContext.getCurrentInstance().addPartialTarget(m_removeConfigButton);
            }
        }
    }
	
    /**
     * Any selected item allows adding, but only items of the Config type, as created by the add
     * item dialog, can be removed.
     */
    private void enableItemButtons() {
        SuggestPlanModelBean model = getModel();
        
        model.setEnableAddItemButton(false);
        model.setEnableRemoveItemButton(false);
        
        ChargeItemNode item = model.getSelectedItem();
        if(item != null) {
            model.setEnableAddItemButton(true);
            model.setEnableRemoveItemButton(item.getItemType() != null && 
                    item.getItemType().equals(ItemSourceType.Config.getCode()));
            if(m_addItemButton != null) {
                AdfFacesContext.getCurrentInstance().addPartialTarget(m_addItemButton);
            }
            if(m_removeItemButton != null) {
                AdfFacesContext.getCurrentInstance().addPartialTarget(m_removeItemButton);
            }
        }        
    }

    /**
     * Returns the top-level config whose entity type equals that of the selected config, so it
     * works whether a parent or a child row is selected; null when nothing is selected or no type
     * matches.
     */
    private ChargeItemSetNode getParentItemSetNode() {
        SuggestPlanModelBean model = getModel();
        
        // identify parent node where condition would be added
        if(model.getSelectedConfig() == null) {
            return null;
        }
        
        String entType = model.getSelectedConfig().getEntityType();
        ChargeItemSetNode parItemSetNode = null;
        for(ChargeItemSetNode itemSetNode: model.getConfigs()) {
            if(itemSetNode.getEntityType().equals(entType)) {
                parItemSetNode = itemSetNode;
                break;
            }
        }

        return parItemSetNode;
    }
    
    /**
     * The parent's rate condition item comes first; without one, the condition item of the first
     * working setup config is used, and with neither the result is null.
     */
    private oracle.jbo.domain.Number getRateConditionItemId() {
        SuggestPlanModelBean model = getModel();
        
        oracle.jbo.domain.Number condItemId = null;
        ChargeItemSetNode parItemSetNode = getParentItemSetNode();
        if(parItemSetNode != null && parItemSetNode.getRateConditionId() != null) {
            condItemId = parItemSetNode.getRateConditionId();
        } else if(model.getTempSetupConfig().size() > 0) {
            model.getTempSetupConfig().get(0);
        	ChargeItemSetNode confg = model.getTempSetupConfig().get(0);
            condItemId = confg.getConditionItemId();
        }
        return condItemId;
    }

    /**
     * Prepares the add-condition popup in 'condition' mode with the operator list for the model's
     * current condition item.
     */
    public void addConfigFetchListener(PopupFetchEvent pfe) {
        SuggestPlanModelBean model = getModel();
        enableConditionTypeOptions();
        model.setConditionType("condition");
        model.setConditionDisabled(false);
        populateConditionOps(model.getConditionItemId());
    }

    /**
     * Resets both option flags, then works on the selected config's parent. When it has no rate
     * condition yet, the condition item choice is locked unless its baseline list exists and is
     * empty and the working list is empty. The default option is disabled once any child has no
     * condition expression.
     */
    private void enableConditionTypeOptions() {
    	SuggestPlanModelBean model = getModel();
    	
    	model.setDefaultConditionDisabled(false);
    	model.setUseConditionDisabled(false);
        
        // identify parent node where condition would be added
        ChargeItemSetNode parItemSetNode = getParentItemSetNode();
        if(parItemSetNode != null) {
        	if(parItemSetNode.getRateConditionId() == null) {
        		if(parItemSetNode.getBaselineEntities() == null ||
						parItemSetNode.getBaselineEntities().size() > 0 || 
						model.getTempSetupConfig().size() > 0) {
        			model.setConditionItemDisabled(true);
							}
					else {
						model.setConditionItemDisabled(false);
					}
        	}

			for (ChargeItemSetNode childItemSetNode : parItemSetNode
					.getChildren()) {
				if (childItemSetNode.getConditionExpression() == null) {
					// default has been setup already
					model.setDefaultConditionDisabled(true);
					break;
				}
			}
        }        
    }

    /**
     * For any type other than 'default' an operator and a valid value are required. The new node
     * takes its condition item from the template iterator's current row, its value from the LOV
     * for string items or the text field otherwise, and the selected config's entity type. In edit
     * mode the selected config is removed from the model first; the node goes into the working
     * setup list, not the real config tree.
     */
    public void addConfigDialogListener(DialogEvent de) {
        SuggestPlanModelBean model = getModel();
        
        if(!model.getConditionType().equals("default")) {
            model.setConditionType("true");
            if(model.getConditionOperator() == null) {
                AdfUtil.showMessageDialog(m_addConfigConditionOpUi
                        .getClientId(FacesContext.getCurrentInstance()),
                        AdfUtil.MESSAGE_TYPE.ERROR, null,
                        getMsgString("SUG_ERR_NO_CONDITION_OP"));
                return;
            }
            if(!validateConditionExpression(m_addConfigConditionValueLovUi, m_addConfigConditionValueUi)) {
                return;
            }
        }
        
        ChargeItemSetNode cfgNode = new ChargeItemSetNode();
        DCBindingContainer bindings = (DCBindingContainer) this.getBindings();
        DCIteratorBinding iter = bindings
        		.findIteratorBinding("ChargeTemplateItem1Iterator");
        Row row = iter.getCurrentRow();
        if(row != null) {
            cfgNode = new ChargeItemSetNode();
            cfgNode.setConditionItemId(new oracle.jbo.domain.Number(
            		((BigDecimal)row.getAttribute("ItemId")).longValue()));
            cfgNode.setConditionItemName((String) row.getAttribute("ItemName"));
            cfgNode.setConditionItemDisplayName((String) row.getAttribute("ItemDisplayName"));
            cfgNode.setConditionOperator(model.getConditionOperator());
            cfgNode.setConditionValue(model.isStringOpVisible() ? model.getConditionValueLov() : 
            		model.getConditionValue());
            cfgNode.setEntityType(model.getSelectedConfig().getEntityType());
            cfgNode.setEntityTypeDisplayName(model.getSelectedConfig().getEntityTypeDisplayName());
        }
        
        if(cfgNode != null) {
            updateBaselineEntities(cfgNode);
            if(!model.isConfigAddMode()) {
                model.removeConfig(model.getSelectedConfig());
            }
            model.getTempSetupConfig().add(cfgNode);
        }
        
        m_setupConfigTable.getSelectedRowKeys().clear();
        refreshConfigButtons();
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_setupConfigTable);
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_setupConfigPanel);
    }

    /**
     * Pushes the radio value into the model, then disables the condition fields when 'default' is
     * chosen.
     */
    public void addConfigConditionTypeChangeListener(ValueChangeEvent vce) {
        UIComponent c = vce.getComponent();
        c.processUpdates(FacesContext.getCurrentInstance());
        SuggestPlanModelBean model = getModel();
       	model.setConditionDisabled(model.getConditionType().equals("default"));
		AdfFacesContext.getCurrentInstance().addPartialTarget(m_addConfigConditionItemUi);
		AdfFacesContext.getCurrentInstance().addPartialTarget(m_addConfigConditionOpUi);
		AdfFacesContext.getCurrentInstance().addPartialTarget(m_addConfigConditionValueUi);
		AdfFacesContext.getCurrentInstance().addPartialTarget(m_addConfigConditionValueLovUi);
    }
    
    /**
     * Takes the condition item from the template iterator's current row, already moved by the
     * submitted choice, and reloads the matching operators; no current row leaves the id null and
     * the operator list empty.
     */
    public void addConfigConditionChangeListener(ValueChangeEvent vce) {
        UIComponent c = vce.getComponent();
        c.processUpdates(FacesContext.getCurrentInstance());
        
        SuggestPlanModelBean model = getModel();
		DCBindingContainer bindings = (DCBindingContainer) this
				.getBindings();
        DCIteratorBinding iter = bindings
        		.findIteratorBinding("ChargeTemplateItem1Iterator");
        ViewObject vo = iter.getViewObject();
        Row row = vo.getCurrentRow();
		model.setConditionItemId(null);
		if(row != null) {
            model.setConditionItemId(
            		new oracle.jbo.domain.Number(
            				((BigDecimal)row.getAttribute("ItemId")).longValue()));   			
		}
		populateConditionOps(model.getConditionItemId());
		AdfFacesContext.getCurrentInstance().addPartialTarget(m_addConfigConditionOpUi);
		AdfFacesContext.getCurrentInstance().addPartialTarget(m_addConfigConditionValueUi);
		AdfFacesContext.getCurrentInstance().addPartialTarget(m_addConfigConditionValueLovUi);
    }
    
	/**
	 * Clears and refills the operator choices: none for a null item (default condition), string
	 * operators when the item's DataType is string, numeric ones otherwise. Each choice uses
	 * ConditionOperator as its value and ConditionOperatorValue as its label.
	 */
	private void populateConditionOps(oracle.jbo.domain.Number condItemId) {
	    SuggestPlanModelBean model = getModel();
		List<SelectItem> conditionOps = model.getRecConditionOps();
	    conditionOps.clear();
	    
		if(condItemId == null) {
			return;	// default condition selected
		}

		DCBindingContainer bindings = (DCBindingContainer) this.getBindings();
        DCIteratorBinding iter = bindings
        		.findIteratorBinding("ChargeTemplateItem1Iterator");
        // Moves the shared template iterator onto the item; when it then has no current row, the
        // earlier string-operator flag is kept.
        selectTemplateItemInIterator(condItemId);
        Row row = iter.getCurrentRow();
		if(row != null) {
    		String dataType = (String) row.getAttribute("DataType");
    		model.setStringOpVisible(dataType != null && dataType.equals("string"));
		}

		DCIteratorBinding opIter = null;

		if(model.isStringOpVisible()) {
			opIter = bindings.findIteratorBinding("CbaStringConditionOps1Iterator");
		} else {
			// default to value of type number
			opIter = bindings.findIteratorBinding("CbaConditionOps1Iterator");
		}
		// The operator query is run again before its rows are read.
		opIter.getViewObject().executeQuery();
		ViewObject vo = opIter.getViewObject();
		row = vo.first();

		while(row != null) {
			String op = (String)row.getAttribute("ConditionOperator");
			String opValue = (String)row.getAttribute("ConditionOperatorValue");
			conditionOps.add(new SelectItem(op, opValue));
			
			row = vo.next();
		}
	}
    
	/**
	 * Empties the multi-select of types before opening the add-entity-type popup.
	 */
	public void addEntityTypeListener(ActionEvent ae) {
	    SuggestPlanModelBean model = getModel();
	    
		model.getAddMultipleEntityType().clear();
		invokePopup(m_addEntityTypePopup);
	}
	
	/**
	 * Clears the single add choice and rebuilds the type list each time the popup fetches its
	 * content.
	 */
	public void addEntityTypePopupListener(PopupFetchEvent pfe) {
	    SuggestPlanModelBean model = getModel();

		model.setAddEntityType(null);
	    model.populateEntityTypeList();
	}
	
	/**
	 * Once the new total is stored, a single child configuration across all entity types takes the
	 * whole cost at 100%; then every configuration's cost and rate are recomputed from its
	 * percent. Example: a total of 1200 with one configuration gives it cost 1200 and percent 1.0.
	 */
	public void totalRecCostChangedListener(ValueChangeEvent vce) {
	    SuggestPlanModelBean model = getModel();

	    UIComponent c = vce.getComponent();
        c.processUpdates(FacesContext.getCurrentInstance());
	    
	    // check if there is a single child config in the recovery table
        int cfgCount = 0;
        ChargeItemSetNode selNode = null;
        for(ChargeItemSetNode parCfgNode: model.getConfigs()) {
            for(ChargeItemSetNode cfgNode: parCfgNode.getChildren()) {
                selNode = cfgNode;
                cfgCount++;
            }
        }
	    
        // if so, assign the whole recovery cost to it
        if(cfgCount == 1 && selNode != null) {
            selNode.setRecoveryCost(model.getTotalRecoveryCost());
            selNode.setRecoveryCostPercent(1.0f);
        }
        
        calcRecRateForAll();
	    AdfFacesContext.getCurrentInstance().addPartialTarget(m_recoveryTable);
	    refreshRecoveryTableFooter();
	}
	
	/**
	 * A new period changes every configuration's monthly rate, so all of them are recomputed.
	 */
	public void totalRecPeriodChangedListener(ValueChangeEvent vce) {
        UIComponent c = vce.getComponent();
        c.processUpdates(FacesContext.getCurrentInstance());
        calcRecRateForAll();
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_recoveryTable);
        refreshRecoveryTableFooter();
	}
	
	public void recoveryInstsChangedListener(ValueChangeEvent vce) {
		// recovery cost / (instances * months)
	    calcRecCostPerMonth(vce);
	}
	
	/**
	 * The selected config's cost becomes total times percent, truncated to two decimals: total 100
	 * and percent 0.12345 give 12.34 where rounding would give 12.35. Its monthly rate is then
	 * recomputed.
	 */
	public void recCostPercentChangedListener(ValueChangeEvent vce) {
	    SuggestPlanModelBean model = getModel();
	    
        UIComponent c = vce.getComponent();
        c.processUpdates(FacesContext.getCurrentInstance());

        ChargeItemSetNode selNode = model.getSelectedConfig();
        float recCost = 0.0f;
        if(model.getTotalRecoveryCost() != null && selNode.getRecoveryCostPercent() != null) {
            recCost = model.getTotalRecoveryCost() * selNode.getRecoveryCostPercent();
        }
        
        selNode.setRecoveryCost(SummaryHelper.trunc(recCost, 2));
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_recoveryTable.findComponent("itRc"));
        
        calcRecCostPerMonth(vce);
	}
	
	/**
	 * Percent is cost divided by total, rounded to four places: 100 of 300 gives 0.3333; a null or
	 * non-positive total gives 0.
	 */
	public void recoveryCostChangedListener(ValueChangeEvent vce) {
	    SuggestPlanModelBean model = getModel();
	    
        UIComponent c = vce.getComponent();
        c.processUpdates(FacesContext.getCurrentInstance());

        ChargeItemSetNode selNode = model.getSelectedConfig();
        
        // calculate percentage
        float percent = 0.0f;
        if(model.getTotalRecoveryCost() != null && model.getTotalRecoveryCost() > 0.0f && selNode.getRecoveryCost() != null) {
            percent = selNode.getRecoveryCost() / model.getTotalRecoveryCost();
        }
        selNode.setRecoveryCostPercent(SummaryHelper.round(percent, 4));
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_recoveryTable.findComponent("itRp"));
        
        calcRecCostPerMonth(vce);
	}
	
	// percentage, instances, number of months, cost
	private void calcRecRateForAll() {
	    SuggestPlanModelBean model = getModel();
	    
	    // For each child config, cost is total times percent (not truncated here) and the monthly
	    // rate is cost / (instances * period months), rounded to two places. Example: total 1200
	    // and percent 0.25 give 300; with 5 instances over 12 months the rate is 300 / 60 = 5.00.
	    // Missing or zero inputs give a rate of 0, and a null percent gives a cost of 0.
	    for(ChargeItemSetNode parCfgNode: model.getConfigs()) {
	        for(ChargeItemSetNode cfgNode: parCfgNode.getChildren()) {
	            float recCost = 0.0f;
	            if(model.getTotalRecoveryCost() != null && cfgNode.getRecoveryCostPercent() != null) {
	                recCost = model.getTotalRecoveryCost() * cfgNode.getRecoveryCostPercent();
	            }
	            cfgNode.setRecoveryCost(recCost);

	            float recRate = 0.0f;
	            if(cfgNode.getInstancesCount() != null && cfgNode.getInstancesCount().floatValue() != 0.0f &&
	                    cfgNode.getRecoveryCost() != null && model.getTotalRecoveryPeriod() != null &&
	                    model.getTotalRecoveryPeriod().floatValue() != 0.0f) {
	                recRate = cfgNode.getRecoveryCost() / 
	                        (cfgNode.getInstancesCount().floatValue() * model.getTotalRecoveryPeriod().intValue());
	            }
	            
	            cfgNode.setRecoveryRate(SummaryHelper.round(recRate, 2));
	        }
	    }

        // Totals are refreshed once after all rows have changed.
        model.calcConfigTotals();
	}
	
    /**
     * Recomputes only the selected config's monthly rate with the same formula as
     * calcRecRateForAll, after pushing the submitted value into the model.
     */
    private void calcRecCostPerMonth(ValueChangeEvent vce) {
        SuggestPlanModelBean model = getModel();
        
        // recovery cost / (instances * number of months)
        UIComponent c = vce.getComponent();
        c.processUpdates(FacesContext.getCurrentInstance());
        
        ChargeItemSetNode selNode = model.getSelectedConfig();

        float recRate = 0.0f;
        if(selNode.getInstancesCount() != null && selNode.getInstancesCount().floatValue() != 0.0f &&
                selNode.getRecoveryCost() != null && model.getTotalRecoveryPeriod() != null &&
                model.getTotalRecoveryPeriod().floatValue() != 0.0f) {
            recRate = selNode.getRecoveryCost() / 
                    (selNode.getInstancesCount().floatValue() * model.getTotalRecoveryPeriod().intValue());
        }
        
        selNode.setRecoveryRate(SummaryHelper.round(recRate, 2));
        model.calcConfigTotals();

        AdfFacesContext.getCurrentInstance().addPartialTarget(m_recoveryTable.findComponent("itRr"));
	    refreshRecoveryTableFooter();
    }
    
    /**
     * Inverse of the rate formula: cost = rate * instances * period, rounded to two places, e.g. 5
     * * 5 * 12 = 300. The percent is left as it was.
     */
    public void recoveryRateChangedListener(ValueChangeEvent vce) {
        SuggestPlanModelBean model = getModel();
        
        // recovery rate * instances * number of months
        UIComponent c = vce.getComponent();
        c.processUpdates(FacesContext.getCurrentInstance());
        
        ChargeItemSetNode selNode = model.getSelectedConfig();
        
        float recCost = 0.0f;
        if(selNode.getInstancesCount() != null && selNode.getRecoveryRate() != null &&
                model.getTotalRecoveryPeriod() != null) {
            recCost = selNode.getRecoveryRate() * selNode.getInstancesCount().floatValue() * 
                    model.getTotalRecoveryPeriod().floatValue();
        }
        
        selNode.setRecoveryCost(SummaryHelper.round(recCost, 2));
        model.calcConfigTotals();
        
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_recoveryTable.findComponent("itRc"));
        refreshRecoveryTableFooter();
    }
    
    /**
     * Refreshes the two footer output cells of the recovery table.
     */
    private void refreshRecoveryTableFooter() {
    	 getModel();
         AdfFacesContext.getCurrentInstance().addPartialTarget(m_recoveryTable.findComponent("itOt1"));
         AdfFacesContext.getCurrentInstance().addPartialTarget(m_recoveryTable.findComponent("itOt2"));
    }
    
    /**
     * Returns the first charge template whose target type equals the entity type, or null when
     * none does.
     */
    private ChargeTemplate getChargeTemplate(String entityType){
    	SuggestPlanModelBean model = getModel();
    	ChargeTemplate found = null;    	
    	Iterator iterator =  model.getChargeTemplates().iterator();
    	while(iterator.hasNext()){
    		ChargeTemplate template = (ChargeTemplate) iterator.next();	    	
	    	if(template.getTargetType().equals(entityType)){
	    		found = template;
	    		break;
	    	}
    	}

    	return found;
    }
    
	/**
	 * Adds each chosen entity type not already present through model.addEntityType, skipping types
	 * already in the configs. The add-reference button is enabled once any config exists.
	 */
	public void addEntityTypeDialogListener(DialogEvent de) {
	    SuggestPlanModelBean model = getModel();

	    if(model.getConfigs() == null) {
	        model.setConfigs(new ArrayList<ChargeItemSetNode>());
	    }
	    
	    for(String entType: model.getAddMultipleEntityType()) {
	        boolean found = false;
	        for(ChargeItemSetNode entTypeNode: model.getConfigs()) {
	            if(entTypeNode.getEntityType().equals(entType)) {
	                found = true;
	                break;
	            }
	        }
	        
	        if(found == false) {
	            ChargeItemSetNode itemSetNode = new ChargeItemSetNode();
	            itemSetNode.setEntityType(entType);
	            for(SelectItem selItem: model.getEntityTypeList()) {
	                if(selItem.getValue().equals(itemSetNode.getEntityType())) {
	                    itemSetNode.setEntityTypeDisplayName(selItem.getLabel());
	                    break;
	                }
	            }
	            
	            model.addEntityType(entType);
	        }
	    }
	    
	    if(model.getConfigs() != null && model.getConfigs().isEmpty() == false) {
	    	model.setEnableAddRefEntButton(true);
	    }
	    AdfFacesContext.getCurrentInstance().addPartialTarget(m_addRefEntButton);
	    AdfFacesContext.getCurrentInstance().addPartialTarget(m_entTypesTable);
	}

	/**
	 * Reloads the template items for the selected config's entity type, positions on condItemId
	 * or, when it is null, on the first item, and copies its id, unit and data type into the popup
	 * fields. With itemSetNode the operator and value are prefilled for editing, the value going
	 * into the LOV for string items; a null itemSetNode means add mode. The condition item is
	 * locked whenever an item id is given.
	 */
	private void showConfigPopup(oracle.jbo.domain.Number condItemId, ChargeItemSetNode itemSetNode) {
        SuggestPlanModelBean model = getModel();
        
	    Row row = null;
	    executeOperationBinding("executeChargeTemplateItemVOByTemplateId",
		        new String[] { "template_id" },
		        new Object[] { getChargeTemplate(model.getSelectedConfig().getEntityType()).
		        		getTemplateId().bigDecimalValue()});

	    selectTemplateItemInIterator(condItemId);
	    DCBindingContainer bindings = (DCBindingContainer) this.getBindings();
	    DCIteratorBinding iter = bindings
	    		.findIteratorBinding("ChargeTemplateItem1Iterator");
	    
	    ViewObject vo = iter.getViewObject();
	    if(condItemId != null) {
	        row = vo.getCurrentRow();
	    } else {
	        row = vo.first();
	    }
	    
	    BigDecimal itemId = row != null ? (BigDecimal)row.getAttribute("ItemId") : null;	                
	    String itemUnit = row != null ? (String) row.getAttribute("Unit") : null;
	    String dataType = row != null ? (String) row.getAttribute("DataType") : null;
	    boolean stringOp = dataType != null && dataType.equals("string");	    

	    model.setConditionItemId(itemId != null ? new oracle.jbo.domain.Number(itemId.longValue()) : null);
	    model.setConditionItemUnit(itemUnit);
	    model.setConditionOperator(itemSetNode != null ? itemSetNode.getConditionOperator() : null);
	    model.setStringOpVisible(stringOp);
	    model.setConditionValueLov(stringOp && itemSetNode != null ? itemSetNode.getConditionValue() : null);
	    model.setConditionValue(!stringOp && itemSetNode != null ? 
	    		itemSetNode.getConditionValue() : null);
	    model.setConfigAddMode(itemSetNode == null);
	    model.setConditionItemDisabled(condItemId != null);
	    
	    invokePopup(m_configPopup);
	}
	
	public void addRefEntListener(ActionEvent ae) {
		launchRefEntSelector();
	}	
	
	/**
	 * Removes the selected entity type and its configs through the model, then clears the type
	 * selection; the add-reference button is disabled when no type remains.
	 */
	public void removeEntityTypeListener(ActionEvent ae) {
	    SuggestPlanModelBean model = getModel();
	    
	    if(model.getSelectedEntType() == null) {
	        return;
	    }
	    
	    model.removeEntityType(model.getSelectedEntType());
	    model.setEnableRemoveEntTypeButton(false);
    	m_entTypesTable.setSelectedRowKeys(null);
    	
    	if(model.getConfigs() == null || model.getConfigs().isEmpty()) {
    		model.setEnableAddRefEntButton(false);
    	}
    	model.getEntTypeSelectedRows().clear();
    	model.setEntTypeActiveRow(null);
    	model.setSelectedEntType(null);
    	AdfFacesContext.getCurrentInstance().addPartialTarget(m_removeEntTypeButton);
    	AdfFacesContext.getCurrentInstance().addPartialTarget(m_addRefEntButton);
    	AdfFacesContext.getCurrentInstance().addPartialTarget(m_entTypesTable);
	}

	/**
	 * Removes from the clicked config's reference entities the first one with the same entity name
	 * as the selected row, sets the instance count to the remaining number and rebuilds the popup
	 * list from copies. The remove button is disabled once that list is empty.
	 */
	public void removeRefEntitiesListener(ActionEvent ae) {
		SuggestPlanModelBean model = getModel();
		
		Iterator it = m_refEntityTable.getSelectedRowKeys().iterator();
		if(it.hasNext()) {
			Object rowKey = it.next();
			m_refEntityTable.setRowKey(rowKey);
			EstimateNode refEntity = (EstimateNode) m_refEntityTable.getRowData();
			
			Iterator baselineIt = model.getClickedRefEntitySet().getBaselineEntities().iterator();
			while(baselineIt.hasNext()) {
				EstimateNode entityNode = (EstimateNode) baselineIt.next();
				if(refEntity.getEntityName().equals(entityNode.getEntityName())) {
					baselineIt.remove();
					model.getClickedRefEntitySet().setInstancesCount(
							model.getClickedRefEntitySet().getBaselineEntities().size());
					break;
				}
			}
			model.getRefEntities().clear();
			for(EstimateNode estNode: model.getClickedRefEntitySet().getBaselineEntities()) {
				EstimateNode est = new EstimateNode();
				est.setEntityGuid(estNode.getEntityGuid());
				est.setEntityName(estNode.getEntityName());
				est.setEntityTypeDisplayName(estNode.getEntityTypeDisplayName());
				est.setEntityType(estNode.getEntityType());
				model.getRefEntities().add(est);
			}
			if(model.getRefEntities().size() == 0) {
				this.getRemoveRefButton().setDisabled(true);
			}
		}
	    AdfFacesContext.getCurrentInstance().addPartialTarget(m_entTypesTable);
	    AdfFacesContext.getCurrentInstance().addPartialTarget(m_refEntityTable);
		
	}
	
	public void suggestConfigListener(ActionEvent ae) {
		invokePopup(m_suggestConfigPopup);
	}
	
	/**
	 * Drops the rate condition of the selected config and regenerates it, which leaves a single
	 * child without condition, then selects that type's first config row.
	 */
	public void suggestConfigRemoveListener(ActionEvent ae) {
        SuggestPlanModelBean model = getModel();
        
        ChargeItemSetNode cfgNode = model.getSelectedConfig();
        cfgNode.setRateConditionId(null);
        cfgNode.setRateConditionName(null);
        cfgNode.setRateOptionChanged(true);
        generateConfigurations(cfgNode);
        selectConfigRow(cfgNode.getEntityType(), null, true);
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_configsTable);
	}

    /**
     * Prepares the suggested-configuration dialog: rate condition choices from the suggestions,
     * operators for the current rate condition and a working copy of the conditions. The dialog
     * starts on 'Replace'; a config whose reference list exists but is empty opens on 'Change'
     * with switching off, and switching is allowed only when a rate condition is already set.
     */
    public void suggestedConfigFetchListener(PopupFetchEvent pfe) {
        SuggestPlanModelBean model = getModel();
        
        ChargeItemSetNode selectedConfig = model.getSelectedConfig();
        populateRateConditions();
        generateConfigOptions();

        model.setConfigDialogSelectedType("Replace");
        if(selectedConfig.getBaselineEntities() != null && selectedConfig.getBaselineEntities().size() == 0) {
        	model.setEnableConfigChange(false);
        	model.setConfigDialogSelectedType("Change");
        } else if(selectedConfig.getRateConditionId() != null) {
            model.setEnableConfigChange(true);
        } else {
        	model.setEnableConfigChange(false);
        }
        
        copyConfigState();
        
        if(m_suggestConfigTable != null && m_suggestConfigTable.getSelectedRowKeys() != null) {
            m_suggestConfigTable.getSelectedRowKeys().clear();
        }
		refreshConfigButtons();
    }
    
    /**
     * Deep copies every child that has a condition item into the working list, so edits in the
     * setup dialog leave the real configs untouched until it is confirmed; children without a
     * condition item are not copied.
     */
    private void copyConfigState() {
        SuggestPlanModelBean model = getModel();
    	
    	model.getTempSetupConfig().clear();
    	ChargeItemSetNode parCfgNode = model.getSelectedConfig();
    	for(ChargeItemSetNode itemSetNode: parCfgNode.getChildren()) {
    		if(itemSetNode.getConditionItemId() != null) {
	    		ChargeItemSetNode copyNode = itemSetNode.deepCopy();
	    		model.getTempSetupConfig().add(copyNode);
    		}
    	}
    }

	/**
	 * Loads the operators for the selected config's rate condition; a null condition leaves the
	 * list empty.
	 */
	private void generateConfigOptions() {
	    SuggestPlanModelBean model = getModel();
	    
	    ChargeItemSetNode parCfgNode = model.getSelectedConfig();

		if(parCfgNode != null) {
			populateConditionOps(parCfgNode.getRateConditionId());
		}
	}

	private void refreshSetupItemSets() {
		SuggestPlanModelBean model = getModel();
		ChargeItemSetNode parCfgNode = model.getSelectedConfig();
		
		if(parCfgNode.getRateConditionId() != null) {
		    for(ChargeItemSetNode itemSetNode: parCfgNode.getChildren()) {
		    	if(itemSetNode.getConditionItemId() != null) {
		    		ChargeItemSetNode itemSet = new ChargeItemSetNode();
		    		itemSet.setConditionItemId(itemSetNode.getConditionItemId());
		    		itemSet.setConditionItemName(itemSetNode.getConditionItemName());
		    		itemSet.setConditionItemDisplayName(itemSetNode.getConditionItemDisplayName());
		    		itemSet.setConditionOperator(itemSetNode.getConditionOperator());
		    		itemSet.setConditionValue(itemSetNode.getConditionValue());
		    		model.getSetupItemSets().add(itemSet);
		    	}
		    }
		}
	}
	
	/**
	 * Builds one row per condition item found among the suggested plan conditions flagged as able
	 * to define configurations: [item id, display name, 'value (count), ...']. In entity-type mode
	 * the first config is used instead of the selection. Example: conditions on item X with values
	 * A, A and B give 'A (2), B (1)'; HashMap iteration leaves the order of values and rows
	 * unspecified.
	 */
	private void populateRateConditions() {
		SuggestPlanModelBean model = getModel();
		ChargeItemSetNode itemSetNode = model.getSelectedConfig();
		if(model.isSuggestEntityType() && model.getConfigs() != null && model.getConfigs().size() > 0){
			itemSetNode = model.getConfigs().get(0);
		}
		
		if(itemSetNode == null) {
		    return;
		}
		
	    makeSuggestions(itemSetNode);
	    
	    Map<oracle.jbo.domain.Number, String> condItemsNameMap = new HashMap<oracle.jbo.domain.Number, String>();
	    Map<oracle.jbo.domain.Number, Map<String, Integer>> condItemsCountMap = 
	            new HashMap<oracle.jbo.domain.Number, Map<String, Integer>>();
	    if(itemSetNode.getPlanConditions() != null) {
	        for(PlanCondition cond: itemSetNode.getPlanConditions()) {
	        	if(cond.isCanItemSetCondition()) {
		            Map<String, Integer> countMap = condItemsCountMap.get(cond.getConditionItemId());
		            if(countMap == null) {
		                countMap = new HashMap<String, Integer>();
		            }
		            
		            Integer count = countMap.get(cond.getConditionValue());
		            if(count == null) {
		                count = 0;
		            }
		            count++;
		            countMap.put(cond.getConditionValue(), count);
		            condItemsCountMap.put(cond.getConditionItemId(), countMap);	            
		            condItemsNameMap.put(cond.getConditionItemId(), cond.getConditionItemDisplayName());
	        	}
	        }
	    }
	    
	    model.getRateConditions().clear();
	    
	    for(oracle.jbo.domain.Number condItemId: condItemsNameMap.keySet()) {
	        StringBuilder condVals = new StringBuilder();
	        Map<String, Integer> countMap = condItemsCountMap.get(condItemId);
	        for(String condVal: countMap.keySet()) {
	            if(condVals.length() > 0) {
	                condVals.append(", ");
	            }
	            
	            condVals.append(condVal);
	            condVals.append(" (");
	            condVals.append(countMap.get(condVal));
	            condVals.append(')');
	        }
	        
	        model.getRateConditions().add(new Object[] { condItemId, condItemsNameMap.get(condItemId), 
	                condVals.toString() });
	    }
	}
	
    /**
     * Walks the template view object from its first row to the row whose ItemId has the same int
     * value, leaving that row current. A null itemId leaves the iterator where it is, which
     * conditionItemChangeListener uses after the list binding has moved it.
     */
    private void selectTemplateItemInIterator(oracle.jbo.domain.Number itemId) {
	    DCBindingContainer bindings = (DCBindingContainer) this.getBindings();
        DCIteratorBinding iter = bindings
        		.findIteratorBinding("ChargeTemplateItem1Iterator");
        if(itemId != null) {
            ViewObject vo = iter.getViewObject();
            Row row = vo.first();      
            while(row != null) {
                BigDecimal tempItemId = (BigDecimal)row.getAttribute("ItemId");
                if(itemId.intValue() == tempItemId.intValue()) {
                    break;	// iterator has current row set to current selection now
                }
                row = vo.next();
            }
        } 
	}
    
	/**
	 * 'Replace' takes the first selected suggestion row, makes its item the rate condition, reads
	 * the item's display name through the template iterator, rebuilds one child per distinct
	 * condition expression and appends a child without condition. 'Change' rebuilds the children
	 * from the working list through model.saveConfig, takes the rate condition from the first
	 * working node, clears it when no child resulted, appends the child without condition and
	 * recomputes reference entities for every child. Both end by selecting the type's first
	 * config.
	 */
	public void suggestedConfigDialogListener(DialogEvent de) {
	    SuggestPlanModelBean model = getModel();
	    
		ChargeItemSetNode itemSetNode = model.getSelectedConfig();
		if(model.getConfigDialogSelectedType().equals("Replace"))
		{
		    // Check selected option
		    Object[] rateCondRow = null;
    	    Iterator it = m_suggestConfigTable.getSelectedRowKeys().iterator();
    	    if(it.hasNext()) {
    	        Object rowKey = it.next();
    	        m_suggestConfigTable.setRowKey(rowKey);
    	        rateCondRow = (Object[]) m_suggestConfigTable.getRowData();
    	    }

    	    // Returns without changes when no suggestion row is selected.
    	    if(rateCondRow == null) {
    	        return;
    	    }
    	    
	    	// Point the rate condition to the selected condition item
    	    itemSetNode.setRateConditionId((oracle.jbo.domain.Number) rateCondRow[0]);
            executeOperationBinding("executeChargeTemplateItemVOByTemplateId",
                    new String[] { "template_id" },
                    new Object[] { getChargeTemplate(model.getSelectedConfig().getEntityType())
                    		.getTemplateId().bigDecimalValue()});
	    	selectTemplateItemInIterator(itemSetNode.getRateConditionId());
		    DCBindingContainer bindings = (DCBindingContainer) this.getBindings();
		    DCIteratorBinding iter = bindings
		    		.findIteratorBinding("ChargeTemplateItem1Iterator");
		    ViewObject vo = iter.getViewObject();
		    Row row = vo.getCurrentRow();
		    itemSetNode.setRateConditionName(
	    			(String)row.getAttribute("ItemDisplayName"));
		    
			itemSetNode.setRateOptionChanged(true);
			generateConfigurations(itemSetNode);
			addOthersConfig();
		}
		else if(model.getConfigDialogSelectedType().equals("Change"))
		{
			// Rebuild the configurations from the edited setup list
			itemSetNode.getChildren().clear();
	    	for(ChargeItemSetNode tempNode: model.getTempSetupConfig()) {
			    if(itemSetNode.getRateConditionId() == null) {
			        itemSetNode.setRateConditionId(tempNode.getConditionItemId());
			        itemSetNode.setRateConditionName(tempNode.getRateConditionName());
			    }
	    		model.saveConfig(tempNode);	
	    	}
	    	if(itemSetNode.getChildren().size() == 0) {
                itemSetNode.setRateConditionId(null);
                itemSetNode.setRateConditionName(null);
	    	}
	    	addOthersConfig();
			for(ChargeItemSetNode childNode: itemSetNode.getChildren()) {
			    updateBaselineEntities(childNode);
			}
		}		
		
		selectConfigRow(itemSetNode.getEntityType(), null, true);
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_configsTable);
	}
	
	private void makeSuggestions() {
	    SuggestPlanModelBean model = getModel();
        for(ChargeItemSetNode itemSetNode: model.getConfigs()) {
            makeSuggestions(itemSetNode);
        }
	}
	
	/**
	 * Calls the backend only while the node's suggestions are not complete, stores its plan
	 * conditions and charge items and marks it complete; code that changes reference entities sets
	 * completed to false to force a new call.
	 */
	private void makeSuggestions(ChargeItemSetNode itemSetNode) {
		if(itemSetNode.isCompleted() == false) {
			PlanSuggestions suggs = (PlanSuggestions) executeOperationBinding("makeSuggestions",
	                new String[] { "baselineEntType", "estNodes" }, new Object[] 
	                		{ itemSetNode.getEntityType(), 
	                		getBaselineEntities(itemSetNode)} );
		    itemSetNode.setPlanConditions(suggs.getPlanConditions());
		    itemSetNode.setChargeItemNodes(suggs.getChargeItemNodes());
		    itemSetNode.setCompleted(true);
		}
	}
	
	// return the config's baseline entities if its entity type can be added directly,
	// otherwise the selected entities
	private List<EstimateNode> getBaselineEntities(ChargeItemSetNode cfgNode) {
		SuggestPlanModelBean model = getModel();
		List<String> supportedTargetTypeList = (List<String>) executeOperationBinding("getFilteredAddableEMEntityTypes",
                new String[] { "entityType" }, new Object[] { cfgNode.getEntityType() });						
		
		boolean found = false;
		for(String tgtType: supportedTargetTypeList) {
			if(tgtType.equals(cfgNode.getEntityType())) {
				found = true;
				break;
			}
		}
		return found ? cfgNode.getBaselineEntities() : model.getSelectedEntities();
	}
	
	/**
	 * Suggestions are computed first because the children are built from the plan conditions. Only
	 * when the rate option changed are the children rebuilt: one per distinct condition expression
	 * on the rate condition item, or a single child without condition when there is no rate
	 * condition or no match. Example: three entities with conditions on item X, two sharing an
	 * expression, give two children. Reference entities are then recomputed per child, the flag
	 * cleared and the tree model refreshed.
	 */
	private void generateConfigurations(ChargeItemSetNode itemSetNode) {
	    SuggestPlanModelBean model = getModel();
	    
		makeSuggestions(itemSetNode);
		if(itemSetNode.getBaselineEntities() == null) {
		    itemSetNode.setBaselineEntities(new ArrayList<EstimateNode>());
		}
		if(itemSetNode.isRateOptionChanged()) {
			itemSetNode.getChildren().clear();

			Map<String, ChargeItemSetNode> cfgNodes = new HashMap<String, ChargeItemSetNode>();
			if(itemSetNode.getRateConditionId() != null) {
				for(PlanCondition cond: itemSetNode.getPlanConditions()) {
					if(cond.getConditionItemId().equals(itemSetNode.getRateConditionId())) {
						ChargeItemSetNode cfgNode = cfgNodes.get(cond.getConditionExpression());
						if(cfgNode == null) {
							cfgNode = new ChargeItemSetNode();
							cfgNode.setEntityType(itemSetNode.getEntityType());
							cfgNode.setEntityTypeDisplayName(itemSetNode.getEntityTypeDisplayName());
							cfgNode.setConditionItemId(cond.getConditionItemId());
				            cfgNode.setConditionItemName(cond.getConditionItemName());
				            cfgNode.setConditionItemDisplayName(cond.getConditionItemDisplayName());
				            cfgNode.setConditionOperator(cond.getConditionOperator());
				            cfgNode.setConditionValue(cond.getConditionValue());
							itemSetNode.getChildren().add(cfgNode);
							cfgNodes.put(cond.getConditionExpression(), cfgNode);
		            	}	            
					}
				}
			}
			if(itemSetNode.getChildren().size() == 0) {
				ChargeItemSetNode cfgNode = new ChargeItemSetNode();
				cfgNode.setEntityType(itemSetNode.getEntityType());
				cfgNode.setEntityTypeDisplayName(itemSetNode.getEntityTypeDisplayName());
				itemSetNode.getChildren().add(cfgNode);
			}
			for(ChargeItemSetNode childNode: itemSetNode.getChildren()) {
			    updateBaselineEntities(childNode);
			}
		}		
		itemSetNode.setRateOptionChanged(false);
		model.refreshConfigs();
	}
	
	/**
	 * Recomputes a child config's reference entities from the parent of the same type and sets the
	 * instance count to their number. A child without condition expression gets every parent
	 * entity not held by a sibling: parent {a, b, c} with a sibling holding {a} gives {b, c} and
	 * count 2, so it must run after its siblings are filled. A conditioned child gets the parent
	 * entity of each plan condition that ConditionMatcher matches to it.
	 */
	private void updateBaselineEntities(ChargeItemSetNode cfgNode) {
	    SuggestPlanModelBean model = getModel();
	    
	    if(cfgNode.getBaselineEntities() == null) {
	        cfgNode.setBaselineEntities(new ArrayList<EstimateNode>());
	    }
	    // Cleared first so that, for a child without condition, its own old entities are not
	    // counted as held by a sibling.
	    cfgNode.getBaselineEntities().clear();
	    
	    String entType = cfgNode.getEntityType();
	    ChargeItemSetNode parCfgNode = null;
	    EstimateNode entityNode = null;
	    for(ChargeItemSetNode itemSetNode: model.getConfigs()) {
	        if(itemSetNode.getEntityType().equals(entType)) {
	            parCfgNode = itemSetNode;
	            break;
	        }
	    }
	    
	    if(parCfgNode != null) {
    	    if(cfgNode.getConditionExpression() == null) {
    	        // default configuration
        	    Set<String> matchedEntGuids = new HashSet<String>();
        	    for(ChargeItemSetNode itemSetNode: parCfgNode.getChildren()) {
        	        for(EstimateNode estNode: itemSetNode.getBaselineEntities()) {
            	        matchedEntGuids.add(estNode.getEntityGuid());            	            
        	        }
        	    }

        	    if(parCfgNode.getBaselineEntities() != null) {
        	        for(EstimateNode baselineEnt: parCfgNode.getBaselineEntities()) {
            	        if(matchedEntGuids.contains(baselineEnt.getEntityGuid()) == false) {
            	            cfgNode.getBaselineEntities().add(baselineEnt);
            	        }        	            
        	        }        	        
        	    }    	        
    	    } else {
    	        // other specific condition	        
    	        if(parCfgNode.getPlanConditions() != null) {
        	        for(PlanCondition cond: parCfgNode.getPlanConditions()) {
        	            if(ConditionMatcher.conditionMatchForPlanAdvisor(cfgNode, cond)) {
                            entityNode = getBaselineEntity(cond.getBaselineEntityGuid(), parCfgNode.getBaselineEntities());
                            if(entityNode != null) {
                                cfgNode.getBaselineEntities().add(entityNode);         
                            }        	            
        	            }
        	        }    	            
    	        }
    	        
    	    }
	    }
	    
	    cfgNode.setInstancesCount(cfgNode.getBaselineEntities().size());
	}
	
	private EstimateNode getBaselineEntity(String targetGuid, List<EstimateNode> ents) {
	    // When no GUID matches, null is returned, so the null check in updateBaselineEntities
	    // skips an unmatched condition.
	    EstimateNode found = null;
	    
	    if(ents != null) {
    	    for(EstimateNode ent: ents) {
    	        if(ent.getEntityGuid().equals(targetGuid)) {
    	            found = ent;
    	            break;
    	        }
    	    }	        
	    }
	    
	    return found;
	}
		    
	/**
	 * Builds the items panel title for child configs only: entity type, then the trigger
	 * condition, or the 'other' label when the type's flag in the condition map is true and the
	 * 'default' label otherwise, then the monthly rate with currency. A parent row or no selection
	 * gives an empty title.
	 */
	public String getItemsPanelTitle() {
	    SuggestPlanModelBean model = getModel();
	    
	    ChargeItemSetNode cfgNode = model.getSelectedConfig();
	    StringBuilder sb = new StringBuilder();
	    if(cfgNode != null && cfgNode.isParent() == false) {
	        sb.append(getMsgString("SUG_ENT_TYPE"));
	        sb.append(": ");
	        sb.append(cfgNode.getEntityTypeDisplayName());
	        sb.append(" / ");
	        sb.append(getMsgString("SUG_CONFIG"));
	        sb.append(": ");
	        if(cfgNode.getTriggerCondition() == null) {
	            if(model.getEntityTypeConditionMap().get(cfgNode.getEntityType()) != null && 
	                    model.getEntityTypeConditionMap().get(cfgNode.getEntityType())) {
	                sb.append(getMsgString("SUG_OTHER_CONFIG_SIMPLE"));
	            } else {
	                sb.append(getMsgString("SUG_DEFAULT_CONFIG_SIMPLE"));	                    
	            }
	        } else {
	            sb.append(cfgNode.getTriggerCondition());
	        }
	        sb.append(" / ");
	        sb.append(getFormatedMsg("SUG_RECOVERY_RATE_FULL", new Object[] {
                    model.getPlan().getCurrency() + SummaryHelper.formatCharge(cfgNode.getRecoveryRate())}));
	    }
	    
	    return sb.toString();
	}
	
	/**
	 * Opens the condition popup in add mode, locked to the rate condition item when one is known.
	 */
	public void addSetupConfigListener(ActionEvent ae) {
	    SuggestPlanModelBean model = getModel();
	    model.setConfigAddMode(true);
	    oracle.jbo.domain.Number condItemId = getRateConditionItemId();
	    showConfigPopup(condItemId, null);
		refreshConfigButtons();
	    
	}
	
	/**
	 * Cancels the LOV popup when no condition item is chosen; otherwise remembers the typed text,
	 * points the LOV query at the item id and resets the field.
	 */
	public void conditionValuePopupListener(LaunchPopupEvent eve) {
	    SuggestPlanModelBean model = getModel();
	    
	    if(model.getConditionItemId() == null) {
	        // cancel popup launch
	        eve.setLaunchPopup(false);
	        return;
	    }
	    
	    model.setLastConditionValueLov(null);
	    if(eve.getSource() instanceof RichInputListOfValues) {
		    model.setLastConditionValueLov((String) ((RichInputListOfValues)eve.getSource()).getValue());
	    }
	    executeOperationBinding("setConditionLovItemId",
                new String[] { "itemId" }, new Object[] { new oracle.jbo.domain.Number(
                		model.getConditionItemId().intValue()) });
	    
	    if(m_addConfigConditionValueLovUi != null) {
    	    m_addConfigConditionValueLovUi.resetValue();
    	    AdfFacesContext.getCurrentInstance().addPartialTarget(m_addConfigConditionValueLovUi);
	    }
	}
	
    /**
     * Reads the LovValue of the row picked in the LOV: the first entry of the returned row key set
     * is a list whose first element is the Key used to find the row in the LOV's iterator. No
     * selection stores null. The value goes into the model's conditionValue; failures are logged,
     * not rethrown.
     */
    public void conditionValueReturnPopupListener(
            ReturnPopupEvent eve) {
        try {
            SuggestPlanModelBean model = getModel();
            
            RichInputListOfValues lovField =
              ((RichInputListOfValues)eve.getSource());

            CollectionModel collectionModel =
              (CollectionModel)lovField.getModel().getTableModel().getCollectionModel();

            JUCtrlHierBinding treeBinding =
              (JUCtrlHierBinding)collectionModel.getWrappedData();

            DCIteratorBinding it = treeBinding.getDCIteratorBinding();

            RowKeySet rks = (RowKeySet)eve.getReturnValue();

            Row currRow = null;

            if ((rks != null) && rks.iterator().hasNext()) {
              List tableRowKey = (List)rks.iterator().next();
              // Access row data using the rowKey list
              if (tableRowKey.size() > 0) {
                Key key = (Key)tableRowKey.get(0);
                currRow = it.findRowByKeyString(key.toStringFormat(true));
              }
            }
            
            String selectedValue = null;
            if(currRow != null) {
                selectedValue =
                    (String)currRow.getAttribute("LovValue");
            }
			model.setConditionValue(selectedValue);
            AdfFacesContext.getCurrentInstance().addPartialTarget(lovField);
        } catch(Exception ex) {
            m_log.severe("Error in conditionValueReturnPopupListener", ex);
        }
    }

	/**
	 * Uses the first selected item row, if any, and always refreshes the item buttons.
	 */
	public void itemSelectionListener(SelectionEvent se) {
	    SuggestPlanModelBean model = getModel();
	    
		Iterator it = m_itemsTable.getSelectedRowKeys().iterator();
		if(it.hasNext()) {
			Object rowKey = it.next();
			m_itemsTable.setRowKey(rowKey);
			ChargeItemNode item = (ChargeItemNode) m_itemsTable.getRowData();
			model.setSelectedItem(item);
		}
		enableItemButtons();
	}
	
	/**
	 * Selects the first child item under the first parent and discloses every top row; when either
	 * key is missing nothing is selected and no row is disclosed.
	 */
	private void selectItemsRow() {
	    SuggestPlanModelBean model = getModel();
	    
	    model.getItemsSelectedRows().clear();
	    model.getItemsDisclosedRows().clear();
	    model.setSelectedItem(null);
	    
	    if(model.getItemsTreeModel() != null) {
	        List<Object> topRowKeys = new TreeModelVisitor.FindAllTopRows(model.getItemsTreeModel()).getRowKeys();
	        Object[] rowKeys = new TreeModelVisitor.FindFirstParentAndChildRow(model.getItemsTreeModel()).getRowKeys();
	        if(rowKeys[0] != null && rowKeys[1] != null) {
	            model.getItemsDisclosedRows().addAll(topRowKeys);
	            model.getItemsSelectedRows().add(rowKeys[1]);
	            model.setItemsActiveRow(rowKeys[1]);
	            model.getItemsTreeModel().setRowKey(rowKeys[1]);
	            model.setSelectedItem((ChargeItemNode) model.getItemsTreeModel().getRowData());
	        }
	    }
	    
	    enableItemButtons();
	}
	
	/**
	 * After totals are recomputed with the new weighting, a suggested rate is requested for the
	 * selected item using a scratch node holding the items, plan conditions and universal rates.
	 * The call is made only when the baseline entity count is known and either not "0" (it is a
	 * String) or the item is fixed; otherwise itemNode stays the selected item and its rate and
	 * time unit are written back unchanged.
	 */
	public void weightingChangedListener(ValueChangeEvent vce) {
	    SuggestPlanModelBean model = getModel();
	    
        UIComponent c = vce.getComponent();
        c.processUpdates(FacesContext.getCurrentInstance());
        
        model.calcItemTotals();
        
        ChargeItemSetNode itemSetNode = new ChargeItemSetNode();
        itemSetNode.setChargeItemNodes(model.getItems());
        itemSetNode.setPlanConditions(model.getSelectedConfig().getPlanConditions());
        itemSetNode.setUniversalRates(model.getPlan().getUniversalRates());
        
        ChargeItemNode itemNode = model.getSelectedItem();
        // suggest a rate only when there are baseline entities or the item is fixed
        if(model.getSelectedConfig().getBaselineEntitiesCount() != null && 
                (!model.getSelectedConfig().getBaselineEntitiesCount().equals("0") || 
                itemNode.getItemTypeGroup().equals(FIXED_ITEM_TYPE))) {
            itemNode = (ChargeItemNode) executeOperationBinding("suggestRate",
                    new String[] { "itemSetNode", "itemNode" }, 
                    new Object[] { itemSetNode, model.getSelectedItem() });
        }
        model.getSelectedItem().setRate(itemNode.getRate());
        model.getSelectedItem().setTimeUnit(itemNode.getTimeUnit());
        
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_itemsTable.findComponent("otRc"));
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_itemsTable.findComponent("pgRt"));
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_itemsTable.findComponent("otAv"));
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_itemsTable.findComponent("otAvu"));
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_configsTree);
        refreshItemsTableFooter();
	}
	
	/**
	 * Values are rounded to four places and an edit that rounds to the old value is ignored, e.g.
	 * 2.00001 replacing 2.0. Otherwise the selected item's cost and weighting are recalculated
	 * against the config's recovery rate, under the same baseline-count rule as
	 * weightingChangedListener, and totals are refreshed.
	 */
	public void rateChangedListener(ValueChangeEvent vce) {
	    Float oldVal = null;
	    Float newVal = null;
	    if(vce.getOldValue() != null) {
	        oldVal = SummaryHelper.round((Float) vce.getOldValue(), 4);
	    }
	    if(vce.getNewValue() != null) {
	        newVal = SummaryHelper.round((Float) vce.getNewValue(), 4);
	    }
	    
	    // ignore changes lost in rounding
	    if(oldVal != null && newVal != null && oldVal.floatValue() == newVal.floatValue()) {
	        return;
	    }
	    
	    SuggestPlanModelBean model = getModel();
	    
        UIComponent c = vce.getComponent();
        c.processUpdates(FacesContext.getCurrentInstance());
        
        ChargeItemSetNode itemSetNode = new ChargeItemSetNode();
        itemSetNode.setRecoveryRate(model.getSelectedConfig().getRecoveryRate());
        itemSetNode.setChargeItemNodes(model.getItems());
        itemSetNode.setPlanConditions(model.getSelectedConfig().getPlanConditions());
        itemSetNode.setUniversalRates(model.getPlan().getUniversalRates());
        
        ChargeItemNode itemNode = model.getSelectedItem();
        if(model.getSelectedConfig().getBaselineEntitiesCount() != null && 
                (!model.getSelectedConfig().getBaselineEntitiesCount().equals("0") || 
                itemNode.getItemTypeGroup().equals(FIXED_ITEM_TYPE))) {
            itemNode = (ChargeItemNode) executeOperationBinding("calculateWeighting",
                    new String[] { "itemSetNode", "itemNode" }, 
                    new Object[] { itemSetNode, model.getSelectedItem() });
        }
        model.getSelectedItem().setCost(itemNode.getCost());
        model.getSelectedItem().setWeighting(itemNode.getWeighting());
        model.calcItemTotals();
        
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_itemsTable.findComponent("otRc"));
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_itemsTable.findComponent("itWt"));
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_itemsTable.findComponent("otAv"));
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_itemsTable.findComponent("otAvu"));
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_configsTree);
        refreshItemsTableFooter();
	}
	
	/**
	 * Finds the footer row of the items tree and refreshes its cost and weighting cells; moving
	 * the table to that row changes its current row, so the original active row key is restored in
	 * finally even if the lookup fails.
	 */
	private void refreshItemsTableFooter() {
	    SuggestPlanModelBean model = getModel();
	    
	    Object origRowKey = m_itemsTable.getActiveRowKey();
	    try {
	        FindFooterRow finder = new FindFooterRow(model.getItemsTreeModel());
	        finder.visitAll();
	        Set rowKeys = finder.getRowKeys();
	        if(rowKeys != null && rowKeys.size() > 0) {
	            Object rowKey = rowKeys.toArray()[0];
	            m_itemsTable.setRowKey(rowKey);
	            ChargeItemNode lastItemNode = (ChargeItemNode) m_itemsTable.getRowData();
	            if(lastItemNode.isFooter()) {
	                AdfFacesContext.getCurrentInstance().addPartialTarget(m_itemsTable.findComponent("otRc"));
	                AdfFacesContext.getCurrentInstance().addPartialTarget(m_itemsTable.findComponent("itWt"));
	            }
	        }
	    } finally {
	        m_itemsTable.setActiveRowKey(origRowKey);
	    }
	}
	
	/**
	 * Like rateChangedListener but without the rounding check or the baseline-count rule:
	 * calculateWeighting always runs for the selected item.
	 */
	public void timeUnitChangedListener(ValueChangeEvent vce) {
	    SuggestPlanModelBean model = getModel();
	    
        UIComponent c = vce.getComponent();
        c.processUpdates(FacesContext.getCurrentInstance());
        
        ChargeItemSetNode itemSetNode = new ChargeItemSetNode();
        itemSetNode.setRecoveryRate(model.getSelectedConfig().getRecoveryRate());
        itemSetNode.setChargeItemNodes(model.getItems());
        itemSetNode.setPlanConditions(model.getSelectedConfig().getPlanConditions());
        itemSetNode.setUniversalRates(model.getPlan().getUniversalRates());
        
        ChargeItemNode itemNode = (ChargeItemNode) executeOperationBinding("calculateWeighting",
                new String[] { "itemSetNode", "itemNode" }, 
                new Object[] { itemSetNode, model.getSelectedItem() });
        model.getSelectedItem().setCost(itemNode.getCost());
        model.getSelectedItem().setWeighting(itemNode.getWeighting());
        model.calcItemTotals();
        
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_itemsTable.findComponent("otRc"));
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_itemsTable.findComponent("itWt"));
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_configsTree);
        refreshItemsTableFooter();
	}
	
	/**
	 * Queries the template items of the selected config's template with SuggestRateVOCriteria,
	 * sorted by display name, then loads the current row into the popup fields and refreshes them.
	 */
	public void addItemFetchListener(PopupFetchEvent pfe) {
	    SuggestPlanModelBean model = getModel();
	    
	    DCBindingContainer bindings = (DCBindingContainer) this.getBindings();
	    DCIteratorBinding iter = bindings
	    		.findIteratorBinding("ChargeTemplateItem1Iterator");
	    ViewObjectImpl vo = (ViewObjectImpl)iter.getViewObject();
	    vo.setApplyViewCriteriaNames(null);
	    vo.setApplyViewCriteriaName("SuggestRateVOCriteria");
	    vo.setNamedWhereClauseParam("p_template_id", 
	    		getChargeTemplate(model.getSelectedConfig().getEntityType()).getTemplateId().bigDecimalValue());
	    vo.setSortBy("ItemDisplayName");
	    vo.executeQuery();
	    
	    selectTemplateItem(null, null, null, null);
	    refreshPopup();
	}
	
	/**
	 * Builds a Config item from the popup state: the current condition item, the charge type of
	 * the active charge type iterator and the condition expression, which is null when no
	 * condition is used. When model.addItem returns false an existing item-condition error is
	 * shown and the selection is left alone.
	 */
	public void addItemDialogListener(DialogEvent de) {
	    SuggestPlanModelBean model = getModel();
	    
	    if(!validateConditionExpression(m_addItemConditionValueLov, m_addItemConditionValue)) {
	        return;
	    }
	    
	    String[] chargeType = getChargeTypeAndDisplayName();
	    
	    ChargeItemNode item = new ChargeItemNode();
	    item.setItemTypeGroup(ItemSourceType.Config.getCode());
	    item.setItemType(ItemSourceType.Config.getCode());
	    // The condition item id must be set, as selectTemplateItem does from the iterator's
	    // current row.
	    item.setItemId(model.getConditionItemId().intValue());
	    item.setItemName(model.getConditionItemName());
	    item.setItemDisplayName(model.getConditionItemDisplayName());
	    item.setItemUnit(model.getConditionItemUnit());
	    item.setSpec(model.isConditionItemSpec());
	    item.setUserDefined(model.isConditionItemUserDefined());
	    item.setTimeUnitApplicable(model.isTimeUnitApplicable());
	    item.setAvailabilityStatus(model.getAvailabilityStatus());
	    item.setChargeType(chargeType[0]);
	    item.setChargeTypeDisplay(chargeType[1]);
	    item.setConditionExpression(getConditionExpression());
	    
	    boolean success = model.addItem(item);
	    if(!success) {
	        AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, null, getMsgString("EP_ITEM_CONDITION_EXIST"));
	        return;
	    }
	    
	    selectItemsRow();
	    AdfFacesContext.getCurrentInstance().addPartialTarget(m_itemsTable);
	}
	
	public void removeItemListener(ActionEvent ae) {
	    SuggestPlanModelBean model = getModel();
	    
	    model.removeItem(model.getSelectedItem());
	    selectItemsRow();
	    AdfFacesContext.getCurrentInstance().addPartialTarget(m_itemsTable);
	}
	
	/**
	 * The new value is a list index; setting it on the list binding moves the template iterator,
	 * and selectTemplateItem with a null id then reads that current row.
	 */
	public void conditionItemChangeListener(ValueChangeEvent vce) {
	    DCBindingContainer bindings = (DCBindingContainer) this.getBindings();
	    JUCtrlListBinding listBinding = (JUCtrlListBinding) bindings.get("ChargeTemplateItem1");
	    listBinding.setSelectedIndex(Integer.parseInt(vce.getNewValue().toString()));
	    
	    selectTemplateItem(null, null, null, null);
	    refreshPopup();
	}
	
	public void addItemChargeTypeChangeListener(ValueChangeEvent vce) {
	    chargeTypeChanged(vce);
	}
	
	/**
	 * Reads the unit from the template iterator's current row and applies the charge type rules to
	 * the condition options.
	 */
	private void chargeTypeChanged(ValueChangeEvent vce) {
	    SuggestPlanModelBean model = getModel();
	    
	    vce.getComponent().processUpdates(FacesContext.getCurrentInstance());
	    
	    DCBindingContainer bindings = (DCBindingContainer) this.getBindings();
	    DCIteratorBinding iter = bindings
	    		.findIteratorBinding("ChargeTemplateItem1Iterator");
	    Row row = iter.getCurrentRow();
	    model.setConditionItemUnit((String) row.getAttribute("Unit"));
	    
	    reconfigureForChargeType();
	    refreshPopup();
	}
	
	/**
	 * A new value of "false" disables the condition fields; a null value changes nothing.
	 */
	public void conditionRadioChangeListener(ValueChangeEvent vce) {
	    SuggestPlanModelBean model = getModel();
	    
	    if(vce.getNewValue() != null) {
	        model.setConditionDisabled(vce.getNewValue().toString().equals("false"));
	        refreshPopup();
	    }
	}
	
	/**
	 * Gives a tip only for string items: one for the like operator and another for any other
	 * operator; numeric items get none.
	 */
	public String getHelpTextForConditionValue() {
	    SuggestPlanModelBean model = getModel();
	    
	    DCBindingContainer bindings = (DCBindingContainer) this.getBindings();
	    DCIteratorBinding opIter = null;
	    if(model.isStringOpVisible()) {
	        opIter = bindings.findIteratorBinding("CbaStringConditionOps1Iterator");
	        Row row = opIter.getCurrentRow();
	        String op = (String) row.getAttribute("ConditionOperator");
	        if("like".equals(op)) {
	            return getMsgString("EP_CONDITION_VALUE_TIP1");
	        }
	        return getMsgString("EP_CONDITION_VALUE_TIP2");
	    }
	    
	    return null;
	}
	
	/**
	 * Unbound popup components are skipped.
	 */
	private void refreshPopup() {
	    UIComponent[] comps = { m_addItemConditionItemSoc, m_addItemConditionRadio, m_addItemOperatorSoc,
	            m_addItemOperatorStringSoc, m_addItemConditionValueLov, m_addItemConditionValue,
	            m_addItemConditionPanel, m_addItemChargeTypeSoc, m_addItemChargeTypeForConfigSoc,
	            m_addItemConditionItemUnitIt };
	    
	    for(UIComponent comp: comps) {
	        if(comp != null) {
	            AdfFacesContext.getCurrentInstance().addPartialTarget(comp);
	        }
	    }
	}
	
	/**
	 * Resets every popup field, positions the template iterator on itemId (or keeps its current
	 * row when null) and derives the popup state from that row. Without a chargeType one is
	 * inferred: string Config or Property items and Fixed items are Flat, other Config or Property
	 * items are Usage, and metrics stay null. Flat hides and locks the choice, Usage only hides
	 * it; string Config or Property items force a condition, while Fixed items, non-conditionable
	 * string metrics and numeric metrics hide it. Errors are logged.
	 */
	private void selectTemplateItem(oracle.jbo.domain.Number itemId, String chargeType, String condType, 
	        String condExpr) {
	    SuggestPlanModelBean model = getModel();
	    
	    try {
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
	        
	        if(m_addItemChargeTypeSoc != null) {
	            m_addItemChargeTypeSoc.resetValue();
	        }
	        if(m_addItemChargeTypeForConfigSoc != null) {
	            m_addItemChargeTypeForConfigSoc.resetValue();
	        }
	        
	        DCBindingContainer bindings = (DCBindingContainer) this.getBindings();
	        DCIteratorBinding iter = bindings
	        		.findIteratorBinding("ChargeTemplateItem1Iterator");
	        selectTemplateItemInIterator(itemId);
	        Row row = iter.getCurrentRow();
	        if(row != null) {
	            model.setConditionItemId(new oracle.jbo.domain.Number((BigDecimal) row.getAttribute("ItemId")));
	            model.setConditionItemName((String) row.getAttribute("ItemName"));
	            model.setConditionItemDisplayName((String) row.getAttribute("ItemDisplayNlsName"));
	            model.setConditionItemUnit((String) row.getAttribute("Unit"));
	            model.setConditionItemSpec(row.getAttribute("UnitNlsid") != null && 
	                    row.getAttribute("UnitNlsid").equals("em_ct_u_spec_rate"));
	            model.setConditionItemUserDefined(row.getAttribute("IsUserDefined") != null && 
	                    ((Integer) row.getAttribute("IsUserDefined")).intValue() == 1);
	            model.setTimeUnitApplicable(isTimeUnitApplicable(row));
	            model.setAvailabilityStatus(new oracle.jbo.domain.Number(
	            		(BigDecimal) row.getAttribute("AvailabilityStatus")));
	            
	            String itemType = (String) row.getAttribute("ItemType");
	            String dataType = (String) row.getAttribute("DataType");
	            String entityType = (String) row.getAttribute("TargetType");
	            model.setStringOpVisible(dataType.equalsIgnoreCase(ItemDataType.String.getCode()));
	            
	            CbaItem cbaItem = CbaUiModelUtil.getItem(entityType, model.getConditionItemName());
	            model.setSelectedCbaItem(cbaItem);
	            
	            if(chargeType == null) {
	                if((dataType.equalsIgnoreCase(ItemDataType.String.getCode()) && 
	                        (itemType.equalsIgnoreCase(ItemSourceType.Config.getCode()) || 
	                        itemType.equalsIgnoreCase(ItemSourceType.Property.getCode()))) || 
	                        itemType.equalsIgnoreCase(ItemSourceType.Fixed.getCode())) {
	                    chargeType = "Flat";
	                } else if(itemType.equalsIgnoreCase(ItemSourceType.Config.getCode()) || 
	                        itemType.equalsIgnoreCase(ItemSourceType.Property.getCode())) {
	                    chargeType = "Usage";
	                }
	            }
	            
	            if(chargeType != null && chargeType.equals("Flat")) {
	                model.setChargeTypeVisible(false);
	                model.setChargeTypeDisabled(true);
	            } else if(chargeType != null && chargeType.equals("Usage")) {
	                model.setChargeTypeVisible(false);
	            }
	            
	            if(dataType.equalsIgnoreCase(ItemDataType.String.getCode()) && 
	                    (itemType.equalsIgnoreCase(ItemSourceType.Config.getCode()) || 
	                    itemType.equalsIgnoreCase(ItemSourceType.Property.getCode()))) {
	                model.setDefaultConditionDisabled(true);
	                model.setConditionDisabled(false);
	                model.setConditionType("true");
	            }
	            
	            if(itemType.equalsIgnoreCase(ItemSourceType.Fixed.getCode()) || 
	                    (itemType.equalsIgnoreCase(ItemSourceType.Metric.getCode()) && 
	                    dataType.equalsIgnoreCase(ItemDataType.String.getCode()) && 
	                    cbaItem.getCanRateCondition().intValue() == 0) || 
	                    (itemType.equalsIgnoreCase(ItemSourceType.Metric.getCode()) && 
	                    dataType.equalsIgnoreCase(ItemDataType.Number.getCode()))) {
	                model.setConditionVisible(false);
	            }
	        }
	        
	        selectChargeTypeInIterator(chargeType);
	        selectConditionExpression(condType, condExpr);
	        reconfigureForChargeType();
	    } catch(Exception ex) {
	        m_log.severe("Error while selecting template item", ex);
	    }
	}
	
	/**
	 * False only for metrics aggregated by sum whose unit is none of the four flat-charge units; a
	 * null row or any other item has a time unit.
	 */
	private boolean isTimeUnitApplicable(Row itemRow) {
	    String aggrType = null;
	    String itemType = null;
	    String itemUnit = null;
	    if(itemRow != null) {
	        aggrType = (String) itemRow.getAttribute("AggregationType");
	        itemType = (String) itemRow.getAttribute("ItemType");
	        itemUnit = (String) itemRow.getAttribute("Unit");
	    }
	    
	    // summed metrics that are not flat charges have no time unit
	    if(aggrType != null && aggrType.equals("sum") && itemType != null && 
	            itemType.equals(ItemSourceType.Metric.getCode()) && 
	            !SummaryHelper.getCatCbaRegionsUiModelMsg("EP_FLAT_CHARGE_UNIT").equals(itemUnit) && 
	            !SummaryHelper.getCatCbaRegionsUiModelMsg("EP_DB_SHARED_FLAT_CHARGE_UNIT").equals(itemUnit) && 
	            !SummaryHelper.getCatCbaRegionsUiModelMsg("EP_WLS_SHARED_FLAT_CHARGE_UNIT").equals(itemUnit) && 
	            !SummaryHelper.getCatCbaRegionsUiModelMsg("EP_SHARED_FLAT_CHARGE_UNIT").equals(itemUnit)) {
	        return false;
	    }
	    
	    return true;
	}
	
	/**
	 * For numeric Config or Property items the charge type decides the condition: Usage allows
	 * only the default without condition, Flat requires a condition. Other items keep the state
	 * set earlier.
	 */
	private void reconfigureForChargeType() {
	    SuggestPlanModelBean model = getModel();
	    
	    DCBindingContainer bindings = (DCBindingContainer) this.getBindings();
	    DCIteratorBinding iter = bindings
	    		.findIteratorBinding("ChargeTemplateItem1Iterator");
	    Row row = iter.getCurrentRow();
	    if(row != null) {
	        String itemType = (String) row.getAttribute("ItemType");
	        String dataType = (String) row.getAttribute("DataType");
	        String[] chargeType = getChargeTypeAndDisplayName();
	        
	        if(dataType != null && dataType.equalsIgnoreCase(ItemDataType.Number.getCode()) && itemType != null && 
	                (itemType.equalsIgnoreCase(ItemSourceType.Config.getCode()) || 
	                itemType.equalsIgnoreCase(ItemSourceType.Property.getCode())) && chargeType[0] != null && 
	                chargeType[0].equalsIgnoreCase("Usage")) {
	            model.setDefaultConditionDisabled(false);
	            model.setUseConditionDisabled(true);
	            model.setConditionType("false");
	            model.setConditionDisabled(true);
	        } else if(dataType != null && dataType.equalsIgnoreCase(ItemDataType.Number.getCode()) && itemType != null && 
	                (itemType.equalsIgnoreCase(ItemSourceType.Config.getCode()) || 
	                itemType.equalsIgnoreCase(ItemSourceType.Property.getCode())) && chargeType[0] != null && 
	                chargeType[0].equalsIgnoreCase("Flat")) {
	            model.setDefaultConditionDisabled(true);
	            model.setUseConditionDisabled(false);
	            model.setConditionType("true");
	            model.setConditionDisabled(false);
	        }
	    }
	}
	
	/**
	 * Reads the charge type and its display text from the current row of the iterator matching the
	 * popup: the general list when the choice is visible, the fixed-item list for Fixed items and
	 * the config list otherwise. Returns [type, display text].
	 */
	private String[] getChargeTypeAndDisplayName() {
	    SuggestPlanModelBean model = getModel();
	    
	    String[] chargeType = new String[2];
	    DCBindingContainer bindings = (DCBindingContainer) this.getBindings();
	    DCIteratorBinding iter = null;
	    if(model.isChargeTypeVisible()) {
	        iter = bindings.findIteratorBinding("ChargeType1Iterator");
	    } else if(model.getSelectedCbaItem() != null && 
	            ItemSourceType.Fixed.getCode().equals(model.getSelectedCbaItem().getItemType())) {
	        iter = bindings.findIteratorBinding("ChargeTypeForFix1Iterator");
	    } else {
	        iter = bindings.findIteratorBinding("ChargeTypeForConfig1Iterator");
	    }
	    
	    Row row = iter.getCurrentRow();
	    chargeType[0] = (String) row.getAttribute("ChargeType");
	    chargeType[1] = (String) row.getAttribute("ChargeTypeDisplay");
	    return chargeType;
	}
	
	/**
	 * Returns null when no condition is used; otherwise "<variable> <operator> <value>" from the
	 * current operator row. String values are wrapped in single quotes and synced to the item's
	 * LOV values through syncChargeItemLov, while an empty string value is added without quotes.
	 * Numeric values use the model value's toString, or empty text when null.
	 */
	private String getConditionExpression() {
	    SuggestPlanModelBean model = getModel();
	    
	    if(model.getConditionType().equals("false")) {
	        return null;
	    }
	    
	    DCBindingContainer bindings = (DCBindingContainer) this.getBindings();
	    DCIteratorBinding opIter = null;
	    String condVal = null;
	    String variable = null;
	    if(model.isStringOpVisible()) {
	        opIter = bindings.findIteratorBinding("CbaStringConditionOps1Iterator");
	        variable = ExpVariable.ValueKey.getCode();
	        condVal = model.getConditionValueLov();
	        if(condVal == null) {
	            condVal = "";
	        }
	        if(condVal.length() > 0) {
	            executeOperationBinding("syncChargeItemLov", new String[] { "itemId", "value" },
	                    new Object[] { model.getConditionItemId(), condVal });
	            condVal = "'" + condVal + "'";
	        }
	    } else {
	        opIter = bindings.findIteratorBinding("CbaConditionOps1Iterator");
	        variable = ExpVariable.Value.getCode();
	        condVal = model.getConditionValue() != null ? model.getConditionValue().toString() : "";
	    }
	    
	    Row row = opIter.getCurrentRow();
	    String op = (String) row.getAttribute("ConditionOperator");
	    return variable + " " + op + " " + condVal;
	}
	
	/**
	 * Only the "true" condition type is checked: string items need a non-blank LOV value, others a
	 * non-null value.
	 */
	private boolean validateConditionExpression(RichInputListOfValues lov, RichInputText txt) {
	    SuggestPlanModelBean model = getModel();
	    
	    if(model.getConditionType().equals("true")) {
	        if(model.isStringOpVisible()) {
	            if(model.getConditionValueLov() == null || model.getConditionValueLov().trim().length() == 0) {
	                AdfUtil.showMessageDialog(lov.getClientId(FacesContext.getCurrentInstance()),
	                        AdfUtil.MESSAGE_TYPE.ERROR, null, getMsgString("EP_ERR_SELECT_VALUE"));
	                return false;
	            }
	        } else if(model.getConditionValue() == null) {
	            SummaryUiHelper.showMessageDialog(txt.getClientId(FacesContext.getCurrentInstance()),
	                    FacesMessage.SEVERITY_ERROR, null, getMsgString("EP_ERR_INVALID_COND_ARGUMENT"));
	            return false;
	        }
	    }
	    
	    return true;
	}
	
	/**
	 * Runs the operator query again and sets the condition type, forced on when the default option
	 * is disabled. With an expression it then moves the operator iterator to the expression's
	 * operator and stores its value in the LOV or text field according to the data type.
	 */
	private void selectConditionExpression(String condType, String condExpr) throws Exception {
	    SuggestPlanModelBean model = getModel();
	    
	    DCBindingContainer bindings = (DCBindingContainer) this.getBindings();
	    DCIteratorBinding opIter = null;
	    if(model.isStringOpVisible()) {
	        opIter = bindings.findIteratorBinding("CbaStringConditionOps1Iterator");
	    } else {
	        opIter = bindings.findIteratorBinding("CbaConditionOps1Iterator");
	    }
	    opIter.getViewObject().executeQuery();
	    
	    if(model.isDefaultConditionDisabled()) {
	        model.setConditionDisabled(false);
	        model.setConditionType("true");
	    } else if(condType != null && condType.equals("true")) {
	        model.setConditionDisabled(false);
	        model.setConditionType("true");
	    } else {
	        model.setConditionDisabled(true);
	        model.setConditionType("false");
	    }
	    
	    String[] condArr = splitConditionExpression(condExpr);
	    if(condArr != null) {
	        // move the operator iterator to the expression's operator
	        ViewObject vo = opIter.getViewObject();
	        // Each next() advances the current row, so on a match the loop leaves that operator
	        // row current.
	        while(vo.hasNext()) {
	            Row row = vo.next();
	            String tempOp = (String) row.getAttribute("ConditionOperator");
	            if(tempOp.equals(condArr[0])) {
	                break;
	            }
	        }
	        
	        if(model.isStringOpVisible()) {
	            model.setConditionValueLov(condArr[1]);
	        } else {
	            model.setConditionValue(condArr[1]);
	        }
	    }
	}
	
	/**
	 * Splits an expression built by getConditionExpression back into operator and value: the text
	 * after the last operator match, trimmed, is the value, and the text from index 3 up to the
	 * first occurrence of that value, trimmed, is the operator. Single quotes around a string
	 * value are removed, so 'abc' becomes abc.
	 */
	private String[] splitConditionExpression(String condExpr) {
	    if(condExpr == null) {
	        return null;
	    }
	    
	    // The alternation lists <= before <, so "<=" splits as one operator.
	    String pattern = "<=|<|=|!=|>=|>|like";
	    String[] value = condExpr.split(pattern);
	    String condVal = value[value.length - 1];
	    if(condVal != null) {
	        condVal = condVal.trim();
	    }
	    
	    String op = condExpr.substring(3, condExpr.indexOf(condVal));
	    if(op != null) {
	        op = op.trim();
	    }
	    
	    // strip the quotes around string values
	    if(condVal != null && condVal.length() > 1 && condVal.startsWith("'") && condVal.endsWith("'")) {
	        condVal = condVal.substring(1, condVal.length() - 1);
	    }
	    
	    return new String[] { op, condVal };
	}
	
	/**
	 * Positions the charge type iterator that matches the popup on chargeType, or leaves it on the
	 * first row when chargeType is null. For config items that are Fixed or string-typed the
	 * choice is locked, and an unlocked choice is locked afterwards when its list has at most one
	 * row.
	 */
	private void selectChargeTypeInIterator(String chargeType) {
	    SuggestPlanModelBean model = getModel();
	    
	    DCBindingContainer bindings = (DCBindingContainer) this.getBindings();
	    DCIteratorBinding ctIter = null;
	    if(model.isChargeTypeVisible()) {
	        ctIter = bindings.findIteratorBinding("ChargeType1Iterator");
	    } else if(model.getSelectedCbaItem() != null && 
	            ItemSourceType.Fixed.getCode().equals(model.getSelectedCbaItem().getItemType())) {
	        ctIter = bindings.findIteratorBinding("ChargeTypeForFix1Iterator");
	    } else {
	        if(ItemSourceType.Fixed.getCode().equals(model.getSelectedCbaItem().getItemType()) || 
	                ItemDataType.String.getCode().equals(model.getSelectedCbaItem().getDataType())) {
	            model.setChargeTypeDisabled(true);
	        }
	        ctIter = bindings.findIteratorBinding("ChargeTypeForConfig1Iterator");
	    }
	    
	    ctIter.getViewObject().executeQuery();
	    ViewObject vo = ctIter.getViewObject();
	    Row row = vo.first();
	    if(chargeType != null) {
	        while(row != null) {
	            String tempChargeType = (String) row.getAttribute("ChargeType");
	            if(tempChargeType.equals(chargeType)) {
	                break;
	            }
	            row = vo.next();
	        }
	    }
	    
	    if(!model.isChargeTypeDisabled()) {
	        model.setChargeTypeDisabled(vo.getRowCount() <= 1);
	    }
	}
	
	/**
	 * Opens the suggested-configuration popup, whose fetch listener prepares its contents.
	 */
	public void setupConfigListener(ActionEvent actionEvent) {
	    RichPopup refEntPopup = this.getSuggestConfigPopup();
	    RichPopup.PopupHints hints = new RichPopup.PopupHints();
	    refEntPopup.show(hints);
	}
	
	/**
	 * Leaving step 1 gives every entity type a fresh single configuration without condition.
	 */
	private void addDefaultConfigForAll() {
	    SuggestPlanModelBean model = getModel();
	    
	    for(ChargeItemSetNode cfgNode: model.getConfigs()) {
	        addDefaultConfig(cfgNode);
	    }
	}
	
	/**
	 * Clearing the rate condition and flagging the option as changed makes generateConfigurations
	 * rebuild the children as one child without condition.
	 */
	private void addDefaultConfig(ChargeItemSetNode cfgNode) {
	    if(cfgNode != null) {
	        cfgNode.setRateConditionId(null);
	        cfgNode.setRateConditionName(null);
	        cfgNode.setRateOptionChanged(true);
	        generateConfigurations(cfgNode);
	        selectConfigRow(cfgNode.getEntityType(), null, true);
	    }
	}
	
	private void addOthersConfig() {
	    addDefaultConfigForCondition();
	}
	
	/**
	 * Appends a child without condition to the selected config's parent; it is computed after its
	 * siblings, so it receives the parent's entities that no sibling holds. In edit mode the
	 * selected config is removed first; the new child is then saved through the model.
	 */
	private void addDefaultConfigForCondition() {
	    SuggestPlanModelBean model = getModel();
	    
	    ChargeItemSetNode cfgNode = new ChargeItemSetNode();
	    ChargeItemSetNode parCfgNode = getParentItemSetNode();
	    cfgNode = new ChargeItemSetNode();
	    cfgNode.setEntityType(parCfgNode.getEntityType());
	    cfgNode.setEntityTypeDisplayName(parCfgNode.getEntityTypeDisplayName());
	    parCfgNode.getChildren().add(cfgNode);
	    
	    if(cfgNode != null) {
	        updateBaselineEntities(cfgNode);
	        if(!model.isConfigAddMode()) {
	            model.removeConfig(model.getSelectedConfig());
	        }
	        model.saveConfig(cfgNode);
	    }
	}
	
	/**
	 * Removes the first working setup config whose trigger condition equals the selected row's,
	 * both null counting as equal. Once the working list is empty and the parent's reference list
	 * exists and is empty, the condition item choice is unlocked again.
	 */
	public void removeSetupConfigListener(ActionEvent ae) {
		SuggestPlanModelBean model = getModel();
		ChargeItemSetNode parItemSetNode = getParentItemSetNode();
		
	    Iterator it = m_setupConfigTable.getSelectedRowKeys().iterator();
	    if(it.hasNext()) {
	        Object rowKey = it.next();
	        m_setupConfigTable.setRowKey(rowKey);
	        ChargeItemSetNode item = (ChargeItemSetNode) m_setupConfigTable.getRowData();
	        Iterator<ChargeItemSetNode> configIt = model.getTempSetupConfig().iterator(); 
	        while(configIt.hasNext()) {
	        	ChargeItemSetNode cfgNode = configIt.next();
	        	if((cfgNode.getTriggerCondition() == null && item.getTriggerCondition() == null) ||
	        			(cfgNode.getTriggerCondition() != null && cfgNode.getTriggerCondition().
	        					equals(item.getTriggerCondition()))) {
	        		configIt.remove();
	        		break;
	        	}
	        }
		}
		
        if(parItemSetNode != null && parItemSetNode.getBaselineEntities() != null &&
        		parItemSetNode.getBaselineEntities().size() == 0 && model.getTempSetupConfig().size() == 0)
        {
			model.setConditionItemDisabled(false);
		}
		refreshConfigButtons();
	    AdfFacesContext.getCurrentInstance().addPartialTarget(m_setupConfigTable);
	    AdfFacesContext.getCurrentInstance().addPartialTarget(m_setupConfigPanel);
	}
	
	/**
	 * Moves the selected working config up one place by removing it and inserting a deep copy one
	 * index earlier. The first entry is skipped, so the top row never moves. Example: [A, B, C]
	 * with C selected gives index 2, removal leaves [A, B], and inserting at 1 gives [A, C, B].
	 */
	public void moveUpSetupConfigListener(ActionEvent ae) {
		SuggestPlanModelBean model = getModel();
		ChargeItemSetNode cfgNode = null;
		int index = -1;
	    Iterator it = m_setupConfigTable.getSelectedRowKeys().iterator();
	    if(it.hasNext()) {
	        Object rowKey = it.next();
	        m_setupConfigTable.setRowKey(rowKey);
	        ChargeItemSetNode item = (ChargeItemSetNode) m_setupConfigTable.getRowData();
	        Iterator<ChargeItemSetNode> configIt = model.getTempSetupConfig().iterator();
	        // the first config cannot move up
	        if(configIt.hasNext()) {
	            configIt.next();	            
	        }
	        while(configIt.hasNext()) {
	            cfgNode = configIt.next();
	            if((cfgNode.getTriggerCondition() == null && item.getTriggerCondition() == null) ||
	                    (cfgNode.getTriggerCondition() != null && cfgNode.getTriggerCondition().
	                            equals(item.getTriggerCondition()))) {
	                index = model.getTempSetupConfig().indexOf(cfgNode);
	                cfgNode = item.deepCopy();
	                configIt.remove();
	                break;
	            }
	        }	             
	    }
	    if(index > 0 && cfgNode != null) {
	    	model.getTempSetupConfig().add(index - 1, cfgNode);
	        m_setupConfigTable.getSelectedRowKeys().clear();
	    }
	    
	    refreshConfigButtons();
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_setupConfigTable);
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_setupConfigPanel);
	}
	
	/**
	 * Moves the selected working config down one place by removing it and inserting a deep copy
	 * one index later. An index equal to the new size means it was last, so it is appended back.
	 * Example: [A, B, C] with B selected gives index 1, removal leaves [A, C], insert at 2 gives
	 * [A, C, B]; with C selected index 2 equals size 2 and the list stays [A, B, C].
	 */
	public void moveDownSetupConfigListener(ActionEvent ae) {
		SuggestPlanModelBean model = getModel();
		ChargeItemSetNode cfgNode = null;
		int index = -1;
	    Iterator it = m_setupConfigTable.getSelectedRowKeys().iterator();
	    if(it.hasNext()) {
	        Object rowKey = it.next();
	        m_setupConfigTable.setRowKey(rowKey);
	        ChargeItemSetNode item = (ChargeItemSetNode) m_setupConfigTable.getRowData();
	        Iterator<ChargeItemSetNode> configIt = model.getTempSetupConfig().iterator();
	        while(configIt.hasNext()) {
	            cfgNode = configIt.next();
	            if((cfgNode.getTriggerCondition() == null && item.getTriggerCondition() == null) ||
	                    (cfgNode.getTriggerCondition() != null && cfgNode.getTriggerCondition().
	                            equals(item.getTriggerCondition()))) {
	                index = model.getTempSetupConfig().indexOf(cfgNode);
	                cfgNode = item.deepCopy();
	                configIt.remove();
	                break;
	            }
	        }
	    }
	    if(index > -1 && index <= model.getTempSetupConfig().size() && cfgNode != null) {
	    	if(index == model.getTempSetupConfig().size()) {
		    	model.getTempSetupConfig().add(cfgNode);	    		
	    	} else {	    		
	    		model.getTempSetupConfig().add(index + 1, cfgNode);
	    	}
	        m_setupConfigTable.getSelectedRowKeys().clear();
	    }
	    
	    refreshConfigButtons();
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_setupConfigTable);
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_setupConfigPanel);
	}

	public void setupConfigSelectionListener(SelectionEvent se) {
		refreshConfigButtons();
	}
	
	/**
	 * Edit, remove and move buttons depend on the working list being non-empty and a row being
	 * selected in the setup table.
	 */
	private void refreshConfigButtons() {
	    SuggestPlanModelBean model = getModel();
	    
		model.setSetupItemSetsRowSelected(model.getTempSetupConfig().size() > 0 && 
		        m_setupConfigTable != null && 
					m_setupConfigTable.getSelectedRowKeys() != null && 
					m_setupConfigTable.getSelectedRowKeys().getSize() > 0);

		if(m_editConfigButton != null) {
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_editConfigButton);
		}
		if(m_removeConfigButton != null) {
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_removeConfigButton);
		}
		if(m_moveUpConfigButton != null) {
		    AdfFacesContext.getCurrentInstance().addPartialTarget(m_moveUpConfigButton);
		}
		if(m_moveDownConfigButton != null) {
		    AdfFacesContext.getCurrentInstance().addPartialTarget(m_moveDownConfigButton);
		}
	}
 
	/**
	 * The link carries the config node itself in its rowKey attribute; it becomes the clicked set
	 * used by removeRefEntitiesListener, and its reference entities are shown as copies so the
	 * popup list can be cleared without touching the config.
	 */
	public void referenceEntityActionListener(ActionEvent ae) {
		SuggestPlanModelBean model = getModel();

		RichCommandLink comp = (RichCommandLink)ae.getComponent();
		ChargeItemSetNode node = (ChargeItemSetNode)comp.getAttributes().get("rowKey");
		model.setClickedRefEntitySet(node);
		model.getRefEntities().clear();
		
		if(node != null){
			for(EstimateNode estNode: node.getBaselineEntities()) {
				EstimateNode est = new EstimateNode();
				est.setEntityGuid(estNode.getEntityGuid());
				est.setEntityName(estNode.getEntityName());
				est.setEntityTypeDisplayName(estNode.getEntityTypeDisplayName());
				est.setEntityType(estNode.getEntityType());
				model.getRefEntities().add(est);
			}
		}
		
		if(this.getRemoveRefButton() != null){
			this.getRemoveRefButton().setDisabled(false);
		}
		
		RichPopup refEntPopup = this.getRefEntPopup();
		RichPopup.PopupHints hints = new RichPopup.PopupHints();
		refEntPopup.show(hints);
		
	}

	/**
	 * Opens the same popup for the selected config, without recording a clicked set or re-enabling
	 * the remove button.
	 */
	public void referenceEntityViewMenuListener(ActionEvent ae) {
		SuggestPlanModelBean model = getModel();
		
		ChargeItemSetNode node = model.getSelectedConfig();		
		model.getRefEntities().clear();
				
		for(EstimateNode estNode: node.getBaselineEntities()) {
			EstimateNode est = new EstimateNode();
			est.setEntityGuid(estNode.getEntityGuid());
			est.setEntityName(estNode.getEntityName());
			est.setEntityTypeDisplayName(estNode.getEntityTypeDisplayName());
			est.setEntityType(estNode.getEntityType());
			model.getRefEntities().add(est);
		}
		
		RichPopup refEntPopup = this.getRefEntPopup();
		RichPopup.PopupHints hints = new RichPopup.PopupHints();
		refEntPopup.show(hints);
		
	}

	/**
	 * Offers the current entity types as replace choices and queries CBA targets of those types.
	 * The types are comma-joined with a trailing comma, e.g. types a and b give "a,b,".
	 */
	public void addRefEntPopupFetchListener(PopupFetchEvent pfe) {
		SuggestPlanModelBean model = getModel();
		
		String entityTypesStr = "";
		
		model.getReplaceEntityTypeList().clear();
		for(ChargeItemSetNode entTypeNode: model.getConfigs()){
			model.getReplaceEntityTypeList().add(new SelectItem(
                        entTypeNode.getEntityType(),
						entTypeNode.getEntityTypeDisplayName()));			
			entityTypesStr = entityTypesStr.concat(entTypeNode.getEntityType()).concat(",");
		}
		
		executeCbaTargetVO(entityTypesStr);

	}
	
	/**
	 * The where clause turns the comma list into rows with regexp_substr and connect by level, one
	 * per non-empty piece, so the trailing comma adds no empty type; the named criteria replace
	 * any applied before.
	 */
	private void executeCbaTargetVO(String entityTypesStr) {
		
		// escape quotes so the value stays inside the SQL string literal
		String escapedTypesStr = entityTypesStr.replace("'", "''");
		DCBindingContainer bindings = (DCBindingContainer) this.getBindings();
		DCIteratorBinding iter = bindings.findIteratorBinding("CbaTargetVO1Iterator");
        ViewObjectImpl vo = (ViewObjectImpl)iter.getViewObject();
        vo.setApplyViewCriteriaNames(null);
        vo.setApplyViewCriteriaName("ActiveCbaTargetVOCriteria");
        vo.setWhereClause("target_type IN \n" +
        		"  (select regexp_substr('"+ escapedTypesStr +"','[^,]+', 1, level) \n" +
        		"   from dual \n" +
        		"    connect by \n" +
        		"        regexp_substr('"+ escapedTypesStr +"', '[^,]+', 1, LEVEL) \n" +
        		"            is not null)");
        
        vo.executeQuery();
	}	
	
	/**
	 * Adds each selected entity to the config of its entity type unless an entity with the same
	 * GUID is already there, updating that config's instance count and marking its suggestions as
	 * not complete. The model's selected entities then become exactly this selection, including
	 * entities that match no config.
	 */
	public void addRefEntDialogListener(DialogEvent de) {
		SuggestPlanModelBean model = getModel();		
		
		List<EstimateNode> selectedNodes  = getEntityListFromCbaTargetTable();				
		
	    for (ChargeItemSetNode parCfgNode : model.getConfigs()) {
	    	if (parCfgNode.getBaselineEntities() == null) {
	    		parCfgNode.setBaselineEntities(new ArrayList<EstimateNode>());
	    	}
	    	for (EstimateNode estNode :selectedNodes ){
	    		if (estNode.getEntityType().equals(parCfgNode.getEntityType())){
	    			boolean found = false;
		            for (EstimateNode addedNode : parCfgNode.getBaselineEntities()) {
		            	if (addedNode.getEntityGuid().equals(estNode.getEntityGuid())){
		            		found = true;		            		
		            	}
		            }
		            if (!found) {
		            	parCfgNode.getBaselineEntities().add(estNode);
		            	parCfgNode.setInstancesCount(parCfgNode.getBaselineEntities().size());
		                parCfgNode.setCompleted(false);
		            }
	    		}
	    	}
            
 	    }			

		model.setSelectedEntities(selectedNodes);		
		if(m_entTypesTable != null) {
		    AdfFacesContext.getCurrentInstance().addPartialTarget(m_entTypesTable);
		}		    
		
	}
	
    /**
     * Queries the candidate table again for the types chosen in the filter; no choice gives an
     * empty list string.
     */
    public void filterRefETChangeListener(ValueChangeEvent vce) {
        SuggestPlanModelBean model = getModel();

        UIComponent c = vce.getComponent();
        c.processUpdates(FacesContext.getCurrentInstance());
        
        String entityTypesStr = "";
        if (model.getFilterRefEntityType() != null) {
            for (String entType : model.getFilterRefEntityType()) {
                entityTypesStr = entityTypesStr.concat(entType).concat(",");
            }
        }
        executeCbaTargetVO(entityTypesStr);
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_addRefEntTable);
	}	
	
	
	/**
	 * Gives each child config whose instance count is 0 a count of 1, since validateStep(3)
	 * rejects zero; the count must not be null here.
	 */
	public void addEstimatedIntancesCount() {
	    SuggestPlanModelBean model = getModel();
	    
	    for(ChargeItemSetNode parCfgNode: model.getConfigs()) {
	        for(ChargeItemSetNode cfgNode: parCfgNode.getChildren()) {
	            if(cfgNode.getInstancesCount().intValue() == 0) {
	                cfgNode.setInstancesCount(1);
	            }
	        }
	    }
	}
	
	/**
	 * Collects the key of a footer row, whether it is an item or a configuration node; rowKeys and
	 * the use of the returned flag come from TreeModelVisitor.
	 */
	private static class FindFooterRow extends TreeModelVisitor {
        private TreeModel model;
        
        public FindFooterRow(TreeModel model) {
            super(model);
            this.model = model;
        }

        @Override
        public boolean visit() {
            boolean traverse = true;
            if(model.getRowData() != null && model.getRowData() instanceof ChargeItemNode) {
                ChargeItemNode node = (ChargeItemNode) model.getRowData();
                if(node.isFooter() == true) {
                    rowKeys.add(model.getRowKey());
                    traverse = false;
                }
            } else if(model.getRowData() != null && 
            		model.getRowData() instanceof ChargeItemSetNode) {
            	ChargeItemSetNode node = (ChargeItemSetNode) model.getRowData();
                if(node.isFooter() == true) {
                    rowKeys.add(model.getRowKey());
                    traverse = false;
                }
            }
            return traverse;
        }
                
	}
	
	/**
	 * Collects the parent key for the entity type and the key of its child whose condition
	 * expression equals condition, both null counting as equal; selectConfigRow reads them as
	 * parent, then child.
	 */
	private static class FindConfigRow extends TreeModelVisitor {
        private TreeModel model;
        private String entType;
        private String condition;
        
        public FindConfigRow(TreeModel model, String entType, String condition) {
            super(model);
            this.model = model;
            this.entType = entType;
            this.condition = condition;
        }

        @Override
        public boolean visit() {
            boolean traverse = true;
            if(model.getRowData() != null && model.getRowData() instanceof ChargeItemSetNode) {
                ChargeItemSetNode node = (ChargeItemSetNode) model.getRowData();
                if(node.getEntityType().equals(entType) &&
                        node.isParent() == true) {
                    rowKeys.add(model.getRowKey());
                } else if(node.isParent() == false && node.getEntityType().equals(entType) &&
                        ((condition == null && node.getConditionExpression() == null) ||
                        (condition != null && condition.equals(node.getConditionExpression())))) {
                    rowKeys.add(model.getRowKey());
                    traverse = false;
                }
            }
            
            return traverse;
        }
                
	}

	/**
	 * Collects the parent key for the entity type and then the key of the next configuration row
	 * visited after it, which selectConfigRow selects as the type's first configuration.
	 */
	private static class FindEntityTypeRow extends TreeModelVisitor {
        private TreeModel model;
        private String entType;
        private boolean parentFound;
        
        public FindEntityTypeRow(TreeModel model, String entType) {
            super(model);
            this.model = model;
            this.entType = entType;
        }

        @Override
        public boolean visit() {
            boolean traverse = true;
            if(model.getRowData() != null && model.getRowData() instanceof ChargeItemSetNode) {
                ChargeItemSetNode node = (ChargeItemSetNode) model.getRowData();
                if(parentFound == true) {
                    rowKeys.add(model.getRowKey());
                    traverse = false;
                } else if(node.getEntityType().equals(entType) && node.isParent() == true) {
                    rowKeys.add(model.getRowKey());
                    parentFound = true;
                }
            }
            
            return traverse;
        }
                
	}
	
}
