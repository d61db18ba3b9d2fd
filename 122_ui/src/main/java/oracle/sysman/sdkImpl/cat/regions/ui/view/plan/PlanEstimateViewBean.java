/*
 * Backs the charge estimate page, which estimates charges for selected entities (targets) or
 * consumers (cost centers) under a charge plan and can compare the result with a second plan.
 * Nodes come from the target selector, the plan entities dialog or the consumers dialog. They are
 * merged into the selection lists of the page-flow-scoped PlanEstimateModelBean, which holds all
 * shared state, and then passed to executeEstimateCharges. That method validates the plan, calls a
 * binding operation, merges the returned nodes and either starts polling or rebuilds the graph
 * data. Estimation runs in two steps: "queryEstimateNodes" lists the nodes and sets the poll
 * interval to 1, then pollListener sets it to -1 and calls "estimateCharges" for the nodes that
 * are still incomplete. Whether the entities panel is disclosed decides which node type most
 * actions work on, and saveState/restoreState carry the selections across navigation through the
 * CBABean parameter map.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.view.plan;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.application.NavigationHandler;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.component.rich.fragment.RichRegion;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.layout.RichShowDetailItem;
import oracle.adf.view.rich.component.rich.nav.RichCommandButton;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.jbo.domain.Number;
import oracle.jbo.server.ViewObjectImpl;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.ListSQLExcludeTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.filter.AbstractTargetFilterGroup;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.cat.regions.ui.model.CBABean;
import oracle.sysman.sdkImpl.cat.regions.ui.model.plan.PlanEstimateModelBean;
import oracle.sysman.sdkImpl.cat.regions.ui.view.CBAPageViewBean;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlan;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateNodeType;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;

import org.apache.myfaces.trinidad.event.DisclosureEvent;
import org.apache.myfaces.trinidad.event.PollEvent;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;
import org.apache.myfaces.trinidad.model.TreeModel;

public class PlanEstimateViewBean extends CBAPageViewBean
{
	/**
	 * Used for fine-level tracing of the poll cycle and for logging target selector setup
	 * failures.
	 */
	private static Logger m_log = Logger.getLogger(PlanEstimateViewBean.class);
	
	//////////////////////
	// plan estimate view bean constants
	//////////////////////
  private static final boolean SHOW_VALIDATE_MSG		= true; // show plan validation error msg on the view page
  /**
   * The poll and disclosure paths pass the negated constants, so they estimate without validation
   * dialogs and call "estimateCharges" directly instead of querying the nodes first.
   */
  private static final boolean SHOW_ESTIMATE_ENTITIES = true; // when set, the estimate nodes are queried first and the charges are estimated on the next poll

	
	/**
	 * Keys in the CBABean parameter map that saveState writes and restoreState reads back;
	 * "EstimateState" and "PlanList" are used as inline literals alongside these.
	 */
	private static final String SELECTED_NODE_TYPE 	= "estimateNodeType";
 	private static final String SELECTED_ENTITIES 	= "selectedEntities";
	private static final String SELECTED_CONSUMERS 	= "selectedConsumers";

	/**
	 * Injected bean whose parameter map carries plans and saved selections; saveState,
	 * restoreState, setPlans and planEditorListener all need it set first.
	 */
	private CBABean m_cbaBean;
	/**
	 * Holds the configuration built in prepareTargetSelector; returnFromTargetSelector replaces it
	 * with the bean returned by the selector.
	 */
	private TargetSelectorUIBean m_targetSelectorUIBean = new TargetSelectorUIBean();



	/**
	 * Columns shown in the target selector, turned into TargetSelectorColumn objects in this order
	 * by prepareTargetSelector.
	 */
	private List<TargetSelectorUIBean.TABLE_COLUMN> m_standardColumns =
		Arrays.asList(
				new TargetSelectorUIBean.TABLE_COLUMN[] {
						TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME,
						TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE,
						TargetSelectorUIBean.TABLE_COLUMN.HOST_NAME,
						TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS });
	
	private boolean m_includeCustomFilters = true;

	// bindings of the plan select lists and the buttons
	private RichSelectOneChoice m_planSoc;
	/**
	 * These select-list bindings serve two purposes: they are refreshed as partial targets, and
	 * validatePlan anchors its error dialogs to them by client id.
	 */
	private RichSelectOneChoice m_planVersionSoc;
	private RichSelectOneChoice m_comparePlanSoc;
	private RichSelectOneChoice m_comparePlanVersionSoc;
	/**
	 * Re-rendered after almost every plan or selection change so that its enabled state, from
	 * isEnableEstimateButton, is evaluated again.
	 */
	private RichCommandButton m_estimateButton;
	/**
	 * Used as the anchor of the no-entities error in executeEstimateCharges; the plan listeners
	 * null-check it before refreshing it.
	 */
	private UIComponent m_addEntitiesButton;
	private UIComponent m_addConsumersButton;
	private UIComponent m_removeEntitiesButton;
	private UIComponent m_removeConsumersButton;

	// bindings of the dialog tables
	private RichTable 			m_addPlanEntitiesTable;
	/**
	 * Its rows are JUCtrlHierNodeBinding objects whose ConsumerId and UiDisplayName attributes
	 * become new consumer nodes.
	 */
	private RichTreeTable		m_addConsumersTable;

	/**
	 * The disclosure state of the entities item decides whether actions target entities or cost
	 * centers in saveState, summaryViewListener, pollListener, estimateCharges and
	 * executeEstimateCharges.
	 */
	private RichShowDetailItem 	m_entitiesSDI;
	private RichShowDetailItem 	m_consumersSDI;

	/**
	 * Rows of these tables are EstimateNode objects, which the remove and selection listeners cast
	 * getRowData to after setting each row key.
	 */
	private RichTreeTable		m_estimateEntitiesTable;
	private RichTreeTable		m_estimateConsumersTable;
	private UIComponent			entitiesPGL;
	/**
	 * Pivot boxes and regions show details of the node selected in each tree; highlightRow and the
	 * selection listeners refresh them.
	 */
	private UIComponent			m_entitiesPivotBox;
	private UIComponent			m_consumersPivotBox;
	private RichRegion			m_entitiesPivotRegion;
	private RichRegion			m_consumersPivotRegion;

	/**
	 * Poll component; it is added as a partial target whenever the model's poll interval changes,
	 * so the client picks up the new interval.
	 */
	private UIComponent			m_pollUi;
	/**
	 * Graph containers re-rendered by refreshGraph after it stores new graph data in the model,
	 * each only when bound.
	 */
	private UIComponent			m_entitiesGraphBox;
	private UIComponent			m_consumersGraphBox;
	
	public PlanEstimateViewBean() {
		super();
	}
	
	/**
	 * Resolves the model from pageFlowScope under "plan_estimate_model" on every call, so each
	 * method works on the current page flow's instance rather than a cached copy.
	 */
	private PlanEstimateModelBean getModel(){
		return (PlanEstimateModelBean)AdfUtil.resolveVariable("pageFlowScope" + "." +"plan_estimate_model");
	}
	
	/**
	 * Reads a pageFlowScope variable and casts it to String; a non-String value throws
	 * ClassCastException.
	 */
	private String getVariable(String varName){
		return (String)AdfUtil.resolveVariable("pageFlowScope" + "." + varName);
	}

	/**
	 * Picks the create title when the model has no plan id and the edit title otherwise.
	 */
	public String getPlanTitle(){
		String title = "";
		PlanEstimateModelBean model = this.getModel();
		if (model.getPlanId() == null){
			title = this.getMsgString("EP_CREATE_PLAN_TITLE");
		}else{
			title = this.getMsgString("EP_EDIT_PLAN_TITLE");
		}
		return title;
	}

	public void setCbaBean(CBABean cbaBean) {
		m_cbaBean = cbaBean;
	}

	public CBABean getCbaBean() {
		return m_cbaBean;
	}

	/**
	 * Saves the selections before the page closes so restoreState can rebuild them when the page
	 * is shown again.
	 */
	public void closeListener(ActionEvent ae) {
		saveState();
	}

	/**
	 * Returns a new, empty map on every call.
	 */
	public Map getOutputParams() {
		return new HashMap();
	}

	/**
	 * Requires m_cbaBean and m_entitiesSDI to be set. It records the disclosed panel as Entity or
	 * CostCenter, along with the plan list and the model's current selection lists, and marks
	 * "EstimateState" as "restore".
	 */
	public void saveState() {
		PlanEstimateModelBean model = this.getModel();
		m_cbaBean.getParamMap().put("EstimateState", "restore");
		m_cbaBean.getParamMap().put(SELECTED_NODE_TYPE, 
				m_entitiesSDI.isDisclosed() ? EstimateNodeType.Entity : EstimateNodeType.CostCenter);
		m_cbaBean.getParamMap().put("PlanList", model.getPlanList());
		m_cbaBean.getParamMap().put(SELECTED_ENTITIES, model.getSelectedEntities());
		m_cbaBean.getParamMap().put(SELECTED_CONSUMERS, model.getSelectedConsumers());
	}

	/**
	 * Reads back what saveState stored; every saved value is optional and is applied only when
	 * present. setPlans runs first so that the main and compare plans come from the parameter map
	 * before the selections are restored.
	 */
	public void restoreState() {
		PlanEstimateModelBean model = this.getModel();
		EstimateNodeType estNodeType = (EstimateNodeType) m_cbaBean.getParamMap().get(SELECTED_NODE_TYPE);
		List<ChargePlan> planList = (List<ChargePlan>) m_cbaBean.getParamMap().get("PlanList");
		List<EstimateNode> selEnts = (List<EstimateNode>) m_cbaBean.getParamMap().get(SELECTED_ENTITIES);
		List<EstimateNode> selCons = (List<EstimateNode>) m_cbaBean.getParamMap().get(SELECTED_CONSUMERS);
		
		this.setPlans();
		
		if (estNodeType != null)
			model.setSelectedNodeType(estNodeType);
		
		if (selEnts != null)
			model.setSelectedEntities(selEnts);
		
		if (selCons != null)
			model.setSelectedConsumers(selCons);
		
		if (planList != null)
			model.setPlanList(planList);
		
		// The panel that was not open when the state was saved is flagged for refresh if it has
		// selections, so it re-estimates when expanded. Example: saved CostCenter with 3 entities
		// selected gives entitiesNeedsRefresh true and consumersNeedsRefresh false. With no saved
		// node type, both flags stay as they were.
		if (estNodeType != null){
			model.setEntitiesNeedsRefresh(estNodeType.equals(EstimateNodeType.CostCenter) 
					&& selEnts != null && selEnts.size() > 0);
			model.setConsumersNeedsRefresh(estNodeType.equals(EstimateNodeType.Entity) 
					&& selCons != null && selCons.size() > 0);
		}
	}

	/**
	 * Merges the given nodes into the estimate list of the model's selected node type, then
	 * selects the first tree row and rebuilds the graph for that type.
	 */
	public void setEstimateNodes(List<EstimateNode> estNodes) {
		PlanEstimateModelBean model = this.getModel();
		replaceEstimateEntities(
				model.getSelectedNodeType(),
				estNodes);
		// highlightRow clears the selected row set without a null check, so the set is created
		// here first when missing.
		if (model.getSelectedNodeType().equals(EstimateNodeType.Entity)){
			if (model.getEstimateEntitiesSelectedRows() == null)
				model.setEstimateEntitiesSelectedRows(new RowKeySetImpl());
		}else{
			if (model.getEstimateConsumersSelectedRows() == null)
				model.setEstimateConsumersSelectedRows(new RowKeySetImpl());
		}
		this.highlightRow(model.getSelectedNodeType());
		this.refreshGraph(model.getSelectedNodeType());
	}

	// set up plan and compare plan info
	private void setPlans(){
		// When "OldPlan" is present it becomes the main plan and "Plan" becomes the compare plan;
		// otherwise "Plan" alone is the main plan and the compare plan is left untouched.
		ChargePlan oldPlan = (ChargePlan) m_cbaBean.getParamMap().get("OldPlan");
		ChargePlan newPlan = (ChargePlan) m_cbaBean.getParamMap().get("Plan");
		PlanEstimateModelBean model = this.getModel();
		if (oldPlan == null){
			model.setPlan(newPlan);
		}else{
			model.setPlan(oldPlan);
			model.setComparePlan(newPlan);
		}
	}
	
	/**
	 * Unlike getPlanTitle, this checks the id of the loaded plan object, so a model with no plan
	 * loaded also gets the create label.
	 */
	public String getPlanEditorNaviTitle() {
		PlanEstimateModelBean model = this.getModel();
		if (model.getPlan() == null || model.getPlan().getPlanId() == null){
			return this.getMsgString("EST_CREATE_PLAN");
		}else{
			return this.getMsgString("EST_EDIT_PLAN");
		}
	}

	/**
	 * Sets "restoreStateForEdit" before navigating so the plan editor can restore its state, then
	 * navigates with the "goto_plan_editor" outcome and an empty from-action.
	 */
	public void planEditorListener(ActionEvent ae) {
		this.getCbaBean().getParamMap().put("restoreStateForEdit", "yes");
		FacesContext fc = FacesContext.getCurrentInstance();
		NavigationHandler nh = fc.getApplication().getNavigationHandler();
		nh.handleNavigation(fc, "", "goto_plan_editor");
	}

	/**
	 * @param includeCustomFilters The includeCustomFilters to set.
	 */
	public void setIncludeCustomFilters(boolean includeCustomFilters) {
		// Only this accessor pair reads or writes the flag in this class.
		this.m_includeCustomFilters = includeCustomFilters;
	}

	/**
	 * @return Returns the includeCustomFilters.
	 */
	public boolean isIncludeCustomFilters() {
		return m_includeCustomFilters;
	}

	public void setPlanSoc(RichSelectOneChoice planSoc) {
		m_planSoc = planSoc;
	}

	public RichSelectOneChoice getPlanSoc() {
		return m_planSoc;
	}

	public void setPlanVersionSoc(RichSelectOneChoice planVersionSoc) {
		m_planVersionSoc = planVersionSoc;
	}

	public RichSelectOneChoice getPlanVersionSoc() {
		return m_planVersionSoc;
	}

	public void setComparePlanSoc(RichSelectOneChoice comparePlanSoc) {
		m_comparePlanSoc = comparePlanSoc;
	}

	public RichSelectOneChoice getComparePlanSoc() {
		return m_comparePlanSoc;
	}

	public void setComparePlanVersionSoc(RichSelectOneChoice comparePlanVersionSoc) {
		m_comparePlanVersionSoc = comparePlanVersionSoc;
	}

	public RichSelectOneChoice getComparePlanVersionSoc() {
		return m_comparePlanVersionSoc;
	}

	public void setEstimateButton(RichCommandButton estimateButton) {
		m_estimateButton = estimateButton;
	}

	public RichCommandButton getEstimateButton() {
		return m_estimateButton;
	}

	public void setAddEntitiesButton(UIComponent addEntitiesButton) {
		m_addEntitiesButton = addEntitiesButton;
	}

	public UIComponent getAddEntitiesButton() {
		return m_addEntitiesButton;
	}

	public void setRemoveEntitiesButton(UIComponent m_removeEntitiesButton) {
		this.m_removeEntitiesButton = m_removeEntitiesButton;
	}

	public UIComponent getRemoveEntitiesButton() {
		return m_removeEntitiesButton;
	}

	public void setAddConsumersButton(UIComponent addConsumersButton) {
		m_addConsumersButton = addConsumersButton;
	}

	public UIComponent getAddConsumersButton() {
		return m_addConsumersButton;
	}

	public void setRemoveConsumersButton(UIComponent m_removeConsumersButton) {
		this.m_removeConsumersButton = m_removeConsumersButton;
	}

	public UIComponent getRemoveConsumersButton() {
		return m_removeConsumersButton;
	}

	public void setAddPlanEntitiesTable(RichTable addPlanEntitiesTable) {
		m_addPlanEntitiesTable = addPlanEntitiesTable;
	}

	public RichTable getAddPlanEntitiesTable() {
		return m_addPlanEntitiesTable;
	}

	public void setAddConsumersTable(RichTreeTable addConsumersTable) {
		m_addConsumersTable = addConsumersTable;
	}

	public RichTreeTable getAddConsumersTable() {
		return m_addConsumersTable;
	}

	public void setEntitiesSDI(RichShowDetailItem entitiesSDI) {
		m_entitiesSDI = entitiesSDI;
	}

	public RichShowDetailItem getEntitiesSDI() {
		return m_entitiesSDI;
	}

	public void setConsumersSDI(RichShowDetailItem consumersSDI) {
		m_consumersSDI = consumersSDI;
	}

	public RichShowDetailItem getConsumersSDI() {
		return m_consumersSDI;
	}

	public void setEstimateEntitiesTable(RichTreeTable estimateEntitiesTable) {
		m_estimateEntitiesTable = estimateEntitiesTable;
	}

	public RichTreeTable getEstimateEntitiesTable() {
		return m_estimateEntitiesTable;
	}

	public void setEstimateConsumersTable(RichTreeTable estimateConsumersTable) {
		m_estimateConsumersTable = estimateConsumersTable;
	}

	public RichTreeTable getEstimateConsumersTable() {
		return m_estimateConsumersTable;
	}

	public void setEntitiesPivotBox(UIComponent m_entitiesPivotBox) {
		this.m_entitiesPivotBox = m_entitiesPivotBox;
	}

	public UIComponent getEntitiesPivotBox() {
		return m_entitiesPivotBox;
	}

	public void setConsumersPivotBox(UIComponent m_consumersPivotBox) {
		this.m_consumersPivotBox = m_consumersPivotBox;
	}

	public UIComponent getConsumersPivotBox() {
		return m_consumersPivotBox;
	}

	public void setEntitiesPivotRegion(RichRegion m_entitiesPivotRegion) {
		this.m_entitiesPivotRegion = m_entitiesPivotRegion;
	}

	public RichRegion getEntitiesPivotRegion() {
		return m_entitiesPivotRegion;
	}

	public void setConsumersPivotRegion(RichRegion m_consumersPivotRegion) {
		this.m_consumersPivotRegion = m_consumersPivotRegion;
	}

	public RichRegion getConsumersPivotRegion() {
		return m_consumersPivotRegion;
	}

	public void setPollUi(UIComponent m_pollUi) {
		this.m_pollUi = m_pollUi;
	}

	public UIComponent getPollUi() {
		return m_pollUi;
	}

	public void setEntitiesGraphBox(UIComponent m_entitiesGraphBox) {
		this.m_entitiesGraphBox = m_entitiesGraphBox;
	}

	public UIComponent getEntitiesGraphBox() {
		return m_entitiesGraphBox;
	}

	public void setConsumersGraphBox(UIComponent m_consumersGraphBox) {
		this.m_consumersGraphBox = m_consumersGraphBox;
	}

	public UIComponent getConsumersGraphBox() {
		return m_consumersGraphBox;
	}

	/**
	 * Configures the target selector before it opens: it clears the filter groups, sets the
	 * simple-search flags to 1+2+4+8, which is 15 (the four lowest bits), and limits the offered
	 * target types to the result of the "getAddableEMEntityTypes" operation. It builds the
	 * standard columns and hides targets already present in the estimate tree. A SQLException is
	 * logged, and the selector keeps whatever settings were applied before the failure.
	 */
	public void prepareTargetSelector(ActionEvent ae) {
		try {
			List<AbstractTargetFilterGroup> filterGroups = Collections.emptyList();
			this.m_targetSelectorUIBean.getSearchBean().setFilterGroups(filterGroups);

			// bit flags of the simple search filters
			this.m_targetSelectorUIBean.setSimpleSearchFilters(1 + 2 + 4 + 8);
			this.m_targetSelectorUIBean.getSearchBean().setIncludeSimpleSearch(true);

			List<String> supportedTargetTypeList = (List<String>) executeOperationBinding("getAddableEMEntityTypes");
			this.m_targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(supportedTargetTypeList);

			List<AbstractTargetSelectorColumn> columns = new ArrayList<AbstractTargetSelectorColumn>();
			for (TargetSelectorUIBean.TABLE_COLUMN c : m_standardColumns) {
				TargetSelectorColumn col = new TargetSelectorColumn(c.getDisplayName(), c);
				columns.add(col);
			}

				this.m_targetSelectorUIBean.setColumns(columns);

			// The exclude filter is added only when the estimate tree has entities; with none, no
			// hidden filter is set on the search bean by this call.
			List<String> excludeList = getTargetsToExclude();
			if (excludeList.size() > 0) {
				List<AbstractTargetFilter> filters = new ArrayList<AbstractTargetFilter>();
				ListSQLExcludeTargetFilter excludeFilter = 
					new ListSQLExcludeTargetFilter(excludeList);
				excludeFilter.setDisplayName("Previously Selected Targets");
				filters.add(excludeFilter);
				this.m_targetSelectorUIBean.getSearchBean().setHiddenFilters(filters);
			}

			TargetSelectorUtils.setTargetSelectorParameters(m_targetSelectorUIBean);

		} catch (SQLException ex) {
			m_log.severe("Error while invoking target selector", ex);
		}
	}


	/**
	 * Replaces the selector bean with the returned one and ignores a null or empty selection. More
	 * than 10 targets shows an information dialog and keeps only the first 10; for example, 14
	 * chosen targets leave 10 and drop 4. The cap applies to this returned batch only, not to
	 * entities already selected. Only the new nodes are then estimated.
	 */
	public void returnFromTargetSelector(ReturnEvent e) {
		this.m_targetSelectorUIBean =
				(TargetSelectorUIBean) e.getReturnValue();
			List<TargetSelectorTarget> selectorTargets =
				this.m_targetSelectorUIBean.getSelectedTargets();
			if ((selectorTargets == null) || (selectorTargets.size() == 0))
				return;
			if (selectorTargets.size() > 10){
				AdfUtil.showMessageDialog(
						AdfUtil.MESSAGE_TYPE.INFORMATION,
						this.getMsgString("EST_MAX_ENTITIES_INFO"),
					    this.getMsgString("EST_MAX_ENTITIES_INFO"),
						true,
						"emT:inlineMsgParentLayout");
				selectorTargets = selectorTargets.subList(0, 10);
				this.m_targetSelectorUIBean.setSelectedTargets(selectorTargets);
			}
			PlanEstimateModelBean model = this.getModel();
			List<EstimateNode> newlySelEnts = 
				getEntityList(selectorTargets);
			model.addSelectedEntities(newlySelEnts);
			// Clears the returned targets so the next selector invocation does not start with this
			// batch preselected.
			m_targetSelectorUIBean.setSelectedTargets(null);
			executeEstimateCharges(EstimateNodeType.Entity, newlySelEnts, SHOW_VALIDATE_MSG);
	}
	
	/**
	 * Collects the GUID of every node in the model's flattened estimate entity list for the target
	 * selector's exclude filter.
	 */
	private List<String> getTargetsToExclude(){
		List<String> tgts = new ArrayList<String>();
		PlanEstimateModelBean model = this.getModel();
		for(EstimateNode ent : model.getFlattenedEstimateEntities()){
			tgts.add(ent.getEntityGuid());
		}
		return tgts;
	}
	
	/**
	 * A launch source id ending in "AddFrom2" means the compare plan's dialog opened the popup.
	 * The PlanTarget1Iterator view object is then queried with the "CurrentPlanTargets" criteria,
	 * and p_plan_id is bound to either the compare plan id or the main plan id.
	 */
	public void addPlanEntitiesPopupListener(PopupFetchEvent pfe){
		boolean comparePlan = pfe.getLaunchSourceClientId().endsWith("AddFrom2");
		
		PlanEstimateModelBean model = this.getModel();
		DCBindingContainer bindings = (DCBindingContainer)getBindings();
		DCIteratorBinding it = bindings.findIteratorBinding("PlanTarget1Iterator");
		ViewObjectImpl vo = (ViewObjectImpl)it.getViewObject();
		vo.setApplyViewCriteriaName("CurrentPlanTargets");
		vo.setNamedWhereClauseParam("p_plan_id", comparePlan ? model.getComparePlanId() : model.getPlanId());
		vo.executeQuery();
	}
	
	/**
	 * Returns early without a selection. Each selected row key is made current so getRowData reads
	 * that row, and its attributes are copied into a new entity node. The full batch is estimated,
	 * including nodes already selected, and replaceEstimateEntities swaps those in by GUID.
	 */
	public void addPlanEntitiesDialogListener(DialogEvent de){
		RowKeySet rks = m_addPlanEntitiesTable.getSelectedRowKeys();
		if (rks == null || rks.isEmpty()) return;
		List<EstimateNode> newlySelEnts = new ArrayList<EstimateNode>();
		for(Iterator it = rks.iterator(); it.hasNext();){
			Object rk = it.next();
			m_addPlanEntitiesTable.setRowKey(rk);
			JUCtrlHierNodeBinding node = (JUCtrlHierNodeBinding)m_addPlanEntitiesTable.getRowData();
			EstimateNode ent = new EstimateNode();
			ent.setEntityGuid((String)node.getAttribute("AssocCatTargetGuid"));
			ent.setEntityName((String)node.getAttribute("TargetName"));
			ent.setEntityType((String)node.getAttribute("TargetType"));
			ent.setEntityTypeDisplayName((String)node.getAttribute("TargetTypeDisplayName"));
			newlySelEnts.add(ent);
		}
		this.addSelectedEstimateNodes(EstimateNodeType.Entity, newlySelEnts);
		executeEstimateCharges(EstimateNodeType.Entity, newlySelEnts, SHOW_VALIDATE_MSG);
	}
	
	// adds the new nodes that are not selected yet to the selected nodes
	private void addSelectedEstimateNodes(EstimateNodeType nodeType, List<EstimateNode> newNodes){
		// Appends each new node whose key is not in the selection list, matching by entity GUID
		// for Entity and by consumer id for CostCenter. The list returned by the model is changed
		// in place. Because appended nodes join the scanned list, a second node with the same key
		// in one batch is also skipped.
		PlanEstimateModelBean model = this.getModel();
		List<EstimateNode> selNodes = nodeType.equals(EstimateNodeType.Entity) ? 
				model.getSelectedEntities() : model.getSelectedConsumers();
		for(EstimateNode newNode : newNodes){
			boolean found = false;
			for(EstimateNode selNode : selNodes){
				if (nodeType.equals(EstimateNodeType.Entity)
						&& newNode.getEntityGuid().equals(selNode.getEntityGuid())) {
					found = true;
					break;
				} else if (nodeType.equals(EstimateNodeType.CostCenter)
						&& newNode.getConsumerId().equals(selNode.getConsumerId())){
					found = true;
					break;
				}
			}
			if (!found){
				selNodes.add(newNode);
			}
		}
	}
	
	/**
	 * Gathers the GUIDs of the selected rows and of their descendants, then removes matching nodes
	 * from both the selection list and the top-level estimate list. The pruned list is passed back
	 * through the model setter, and the graph and first-row selection are rebuilt.
	 */
	public void removeEntitiesListener(ActionEvent ae){
		PlanEstimateModelBean model = this.getModel();
		Set<String> entGuids = new HashSet<String>();
		for(Iterator it = m_estimateEntitiesTable.getSelectedRowKeys().iterator(); it.hasNext();){
			Object rowKey = it.next();
			m_estimateEntitiesTable.setRowKey(rowKey);
			EstimateNode ent = (EstimateNode)m_estimateEntitiesTable.getRowData();
			entGuids.add(ent.getEntityGuid());
			collectChildEntityGuids(entGuids, ent);
		}
		for(Iterator<EstimateNode> it = model.getSelectedEntities().iterator(); it.hasNext();){
			EstimateNode ent = it.next();
			if (entGuids.contains(ent.getEntityGuid())){
				it.remove();
			}
		}
		for(Iterator<EstimateNode> it = model.getEstimateEntities().iterator(); it.hasNext();){
			EstimateNode ent = it.next();
			if (entGuids.contains(ent.getEntityGuid())){
				it.remove();
			}
		}
		model.setEstimateEntities(model.getEstimateEntities());	
		this.refreshGraph(EstimateNodeType.Entity);
		this.highlightRow(EstimateNodeType.Entity);
	}

	/**
	 * Stores the summary view type from pageFlowScope "summaryViewType" as the graph type of the
	 * disclosed panel; refreshGraph then reads it back from the model.
	 */
	public void summaryViewListener(ActionEvent ae){
		PlanEstimateModelBean model = this.getModel();
		String graphType = this.getVariable("summaryViewType");
		EstimateNodeType nodeType = null;
		if (m_entitiesSDI.isDisclosed()){
			nodeType = EstimateNodeType.Entity;
			model.setEntitiesGraphType(graphType);			
		}else{
			nodeType = EstimateNodeType.CostCenter;
			model.setConsumersGraphType(graphType);					
		}
		this.refreshGraph(nodeType);
	}
	
	/**
	 * Adds the GUIDs of descendants depth first. A child without a GUID is skipped together with
	 * its whole subtree, so entities below such a child are not collected.
	 */
	private void collectChildEntityGuids(Set<String> entGuids, EstimateNode ent){
		for(EstimateNode childEnt : ent.getChildren()){
			if (childEnt.getEntityGuid() != null){
				entGuids.add(childEnt.getEntityGuid());
				collectChildEntityGuids(entGuids, childEnt);
			}
		}
	}

	/**
	 * Works like removeEntitiesListener but matches only the consumer ids of the selected rows,
	 * without walking their children.
	 */
	public void removeConsumersListener(ActionEvent ae){
		PlanEstimateModelBean model = this.getModel();
		Set<Number> consIds = new HashSet<Number>();
		for(Iterator it = m_estimateConsumersTable.getSelectedRowKeys().iterator(); it.hasNext();){
			Object rowKey = it.next();
			m_estimateConsumersTable.setRowKey(rowKey);
			EstimateNode cons = (EstimateNode)m_estimateConsumersTable.getRowData();
			consIds.add(cons.getConsumerId());
		}
		for(Iterator<EstimateNode> it = model.getSelectedConsumers().iterator(); it.hasNext();){
			EstimateNode cons = it.next();
			if (consIds.contains(cons.getConsumerId())){
				it.remove();
			}
		}
		for(Iterator<EstimateNode> it = model.getEstimateConsumers().iterator(); it.hasNext();){
			EstimateNode cons = it.next();
			if (consIds.contains(cons.getConsumerId())){
				it.remove();
			}
		}
		model.setEstimateConsumers(model.getEstimateConsumers());
		this.refreshGraph(EstimateNodeType.CostCenter);
		this.highlightRow(EstimateNodeType.CostCenter);
	}
	
	/**
	 * Runs the "initCurrentHierarchyConsumer" operation when the consumers popup is fetched,
	 * before the dialog table is shown.
	 */
	public void addConsumersPopupListener(PopupFetchEvent pfe){
	    executeOperationBinding("initCurrentHierarchyConsumer");

	}

	/**
	 * Converts each selected row's ConsumerId from BigDecimal through longValue, which drops any
	 * fractional part. The rows are added through the model's own addSelectedConsumers rather than
	 * addSelectedEstimateNodes, and only this batch is estimated.
	 */
	public void addConsumersListener(DialogEvent de){
		PlanEstimateModelBean model = this.getModel();
		RowKeySet rks = m_addConsumersTable.getSelectedRowKeys();
		if (rks == null || rks.isEmpty()) return;
		List<EstimateNode> newlySelCons = new ArrayList<EstimateNode>();
		for(Iterator it = rks.iterator(); it.hasNext();){
			Object rk = it.next();
			m_addConsumersTable.setRowKey(rk);
			JUCtrlHierNodeBinding node = (JUCtrlHierNodeBinding)m_addConsumersTable.getRowData();
			EstimateNode cons = new EstimateNode();
			cons.setConsumerId(new Number(((BigDecimal)node.getAttribute("ConsumerId")).longValue()));
			cons.setConsumerDisplayName((String)node.getAttribute("UiDisplayName"));
			newlySelCons.add(cons);
		}
		model.addSelectedConsumers(newlySelCons);
		executeEstimateCharges(EstimateNodeType.CostCenter, newlySelCons, SHOW_VALIDATE_MSG);
	}

	/**
	 * The value "graph" switches to graph view and any other value to table view. Both radio
	 * listeners write the same tableData flag in the model, and each re-renders only its own
	 * panel.
	 */
	public void viewByEntitiesRadioListener(ValueChangeEvent ve){
		PlanEstimateModelBean model = this.getModel();
		String view = (String)ve.getNewValue();
		if (view.equals("graph")){
			model.setTableData(false);
		}else{
			model.setTableData(true);
		}
		AdfFacesContext.getCurrentInstance().addPartialTarget(m_entitiesSDI);
	}

	public void viewByConsumerRadioListener(ValueChangeEvent ve){
		PlanEstimateModelBean model = this.getModel();
		String view = (String)ve.getNewValue();
		if (view.equals("graph")){
			model.setTableData(false);
		}else{
			model.setTableData(true);
		}
		AdfFacesContext.getCurrentInstance().addPartialTarget(m_consumersSDI);
	}

	/**
	 * A new plan resets the version to null and loads the plan without a version. In standalone
	 * mode validatePlan then reports the missing version until planVersionListener sets one. The
	 * version list, the estimate button and, when bound, the add entities button are re-rendered.
	 */
	public void planListener(ValueChangeEvent ve){
		PlanEstimateModelBean model = this.getModel();
		model.setPlanId((Number)ve.getNewValue());
		model.setPlanVersionId(null);
		ChargePlan plan = (ChargePlan) executeOperationBinding("loadPlan",
				new String[] { "planId", "planVersionId" }, 
				new Object[] { model.getPlanId(), model.getPlanVersionId()});
		model.setPlan(plan);
		model.setPlanModified(true);
		this.validatePlan(SHOW_VALIDATE_MSG);
		AdfFacesContext.getCurrentInstance().addPartialTarget(m_planVersionSoc);
		AdfFacesContext.getCurrentInstance().addPartialTarget(m_estimateButton);
		if (m_addEntitiesButton != null)
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_addEntitiesButton);
	}

	/**
	 * Reloads the main plan for the chosen version and marks the plan as modified, without running
	 * validatePlan.
	 */
	public void planVersionListener(ValueChangeEvent ve){
		PlanEstimateModelBean model = this.getModel();
		model.setPlanVersionId((Number)ve.getNewValue());
		ChargePlan plan = (ChargePlan) executeOperationBinding("loadPlan",
				new String[] { "planId", "planVersionId" }, 
				new Object[] { model.getPlanId(), model.getPlanVersionId()});
		model.setPlan(plan);
		model.setPlanModified(true);
		AdfFacesContext.getCurrentInstance().addPartialTarget(m_estimateButton);
		if (m_addEntitiesButton != null)
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_addEntitiesButton);
	}

	/**
	 * An empty or null choice clears the compare plan id. The compare version is always reset, and
	 * a plan is loaded only when an id remains. A null compare plan makes refreshGraph emit only
	 * main-plan rows.
	 */
	public void comparePlanListener(ValueChangeEvent ve){
		PlanEstimateModelBean model = this.getModel();
		model.setComparePlanId(ve.getNewValue() == null || ve.getNewValue().equals("") ? null : (Number)ve.getNewValue());
		model.setComparePlanVersionId(null);
		ChargePlan plan = null;
		if (model.getComparePlanId() != null)
			plan = (ChargePlan) executeOperationBinding("loadPlan",
					new String[] { "planId", "planVersionId" }, 
					new Object[] { model.getComparePlanId(), model.getComparePlanVersionId()});
		model.setComparePlan(plan);
		model.setPlanModified(true);
		this.validatePlan(SHOW_VALIDATE_MSG);
		AdfFacesContext.getCurrentInstance().addPartialTarget(m_comparePlanVersionSoc);
		AdfFacesContext.getCurrentInstance().addPartialTarget(m_estimateButton);
		if (m_addEntitiesButton != null)
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_addEntitiesButton);
	}

	/**
	 * An empty or null version is stored as null. Only when both compare id and version are set is
	 * the compare plan reloaded, marked modified, validated and the buttons re-rendered; clearing
	 * the version leaves the previously loaded compare plan in the model.
	 */
	public void comparePlanVersionListener(ValueChangeEvent ve){
		PlanEstimateModelBean model = this.getModel();
		model.setComparePlanVersionId(ve.getNewValue() == null || ve.getNewValue().equals("") ? null : (Number)ve.getNewValue());
		ChargePlan plan = null;
		if (model.getComparePlanId() != null && model.getComparePlanVersionId() != null){
			plan = (ChargePlan) executeOperationBinding("loadPlan",
					new String[] { "planId", "planVersionId" }, 
					new Object[] { model.getComparePlanId(), model.getComparePlanVersionId()});
					model.setComparePlan(plan);
			model.setPlanModified(true);
			this.validatePlan(SHOW_VALIDATE_MSG);
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_estimateButton);
			if (m_addEntitiesButton != null)
				AdfFacesContext.getCurrentInstance().addPartialTarget(m_addEntitiesButton);
		}
	}
	
	/**
	 * A positive interval means a node query has just finished and charges are still pending.
	 * Setting it to -1 first stops further polls. Every selected node of the disclosed type whose
	 * estimate node is missing or incomplete is then estimated. Example: selected A, B and C where
	 * A is complete and B incomplete gives newNodes B and C. The direct "estimateCharges" path
	 * refreshes the graph and does not restart polling.
	 */
	public void pollListener(PollEvent pe){
		PlanEstimateModelBean model = this.getModel();
		m_log.fine("Polling listener..." + model.getPollInterval(), (Throwable) null);
		if (model.getPollInterval() > 0){
			model.setPollInterval(-1);
			m_log.fine("estimating charges...start", (Throwable) null);
	        List<EstimateNode> newNodes = new ArrayList<EstimateNode>();
	        List<EstimateNode> selNodes = m_entitiesSDI.isDisclosed() ? 
	        		model.getSelectedEntities() : model.getSelectedConsumers();
	        List<EstimateNode> estNodes = m_entitiesSDI.isDisclosed() ? 
	        		model.getFlattenedEstimateEntities() : model.getFlattenedEstimateConsumers();
	        for(EstimateNode selNode : selNodes) {
	        	EstimateNode foundEstNode = null;
	        	// The flattened list can be null before any query, in which case every selected
	        	// node is sent for estimation.
	        	if (estNodes != null){
		        	for(EstimateNode estNode : estNodes) {
		        		if (m_entitiesSDI.isDisclosed() && estNode.getEntityGuid() != null
		        				&& estNode.getEntityGuid().equals(selNode.getEntityGuid())){
		        			foundEstNode = estNode;
		        			break;
			        	} else if (!m_entitiesSDI.isDisclosed() && estNode.getConsumerId() != null
			        			&& estNode.getConsumerId().equals(selNode.getConsumerId())) {
			        		foundEstNode = estNode;
			        		break;
		        		}
		        	}	
	        	}
	        	if (foundEstNode == null || !foundEstNode.isEstimateCompleted()){
	        		newNodes.add(selNode);
	        	}
	        }
			executeEstimateCharges(m_entitiesSDI.isDisclosed() ? 
					   EstimateNodeType.Entity : EstimateNodeType.CostCenter, 
					   newNodes,
					   !SHOW_VALIDATE_MSG, 
					   !SHOW_ESTIMATE_ENTITIES);
	        m_log.fine("estimating charges...end", (Throwable) null);
		}
		// The poll component is re-rendered on every poll so the client picks up the interval,
		// including the -1 set above.
		AdfFacesContext.getCurrentInstance().addPartialTarget(m_pollUi);
	}

	/**
	 * Loads the plan list from the map. Wizard mode takes the plans from the CBABean parameter map
	 * through setPlans, otherwise the "Plan" entry is used. Any exception is printed and
	 * swallowed, which can leave the model partly initialised.
	 */
	public void setInitEstimateCharges(Map map) {
		try {
			PlanEstimateModelBean model = this.getModel();
			model.setPlanList((List<ChargePlan>)map.get("PlanList"));
			if (model.isWizardMode()){
				this.setPlans();
			}else{
				model.setPlan((ChargePlan)map.get("Plan"));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Re-estimates every selected node of the disclosed panel after its current estimates are
	 * discarded, with validation dialogs shown.
	 */
	public void estimateCharges(ActionEvent ae){
		this.executeEstimateCharges(
				m_entitiesSDI.isDisclosed() ?
				EstimateNodeType.Entity : EstimateNodeType.CostCenter,
				SHOW_VALIDATE_MSG);
	}

	// selects the first row of the estimate tree table of the given node type
	private void highlightRow(EstimateNodeType nodeType) {
		// Selects the first top-level row of the tree for the given type and makes that node the
		// pivot's selected node. The remove button is enabled only when such a row exists. Each UI
		// binding is null-checked, because it may not be bound when this runs.
		PlanEstimateModelBean model = this.getModel();
		RichTreeTable treeTable;
		TreeModel treeModel;
		RowKeySet rks;
		UIComponent pivotBox;
		RichRegion pivotRegion;
		UIComponent removeButton;
		if (nodeType.equals(EstimateNodeType.Entity)) {
			treeTable = m_estimateEntitiesTable;
			treeModel = model.getEstimateEntitiesTreeModel();
			rks = model.getEstimateEntitiesSelectedRows();
			pivotBox = m_entitiesPivotBox;
			pivotRegion = m_entitiesPivotRegion;
			removeButton = m_removeEntitiesButton;
		} else {
			treeTable = m_estimateConsumersTable;
			treeModel = model.getEstimateConsumersTreeModel();
			rks = model.getEstimateConsumersSelectedRows();
			pivotBox = m_consumersPivotBox;
			pivotRegion = m_consumersPivotRegion;
			removeButton = m_removeConsumersButton;
		}

		// The selected row set must already exist; callers create it when missing.
		rks.clear();
		// Resetting the row key to null makes row index 0 refer to the first top-level row, not to
		// a child of whatever row was current.
		treeModel.setRowKey(null);
		EstimateNode selectedNode = null;
		if (treeModel.getRowCount() > 0) {
			treeModel.setRowIndex(0);
			selectedNode = (EstimateNode) treeModel.getRowData();
			rks.add(treeModel.getRowKey());
		}

		if (nodeType.equals(EstimateNodeType.Entity)) {
			model.setSelectedEntitiesNode(selectedNode);
			model.setEnableRemoveEntitiesButton(selectedNode != null);
		} else {
			model.setSelectedConsumersNode(selectedNode);
			model.setEnableRemoveConsumersButton(selectedNode != null);
		}

		if (treeTable != null) {
			treeTable.setSelectedRowKeys(rks);
			AdfFacesContext.getCurrentInstance().addPartialTarget(treeTable);
		}

		if (pivotRegion != null) {
			pivotRegion.refresh(FacesContext.getCurrentInstance());
		}

		if (pivotBox != null) {
			AdfFacesContext.getCurrentInstance().addPartialTarget(pivotBox);
		}

		if (removeButton != null) {
			AdfFacesContext.getCurrentInstance().addPartialTarget(removeButton);
		}

		if (m_estimateButton != null) {
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_estimateButton);
		}
		
	}

	/**
	 * Checks whether a node is in the top-level estimate list of the disclosed panel, by consumer
	 * id when consumers are disclosed and by GUID when entities are disclosed. A null node gives
	 * false.
	 */
	private boolean isTopLevelNodeSelected(EstimateNode selNode){
		PlanEstimateModelBean model = this.getModel();
		List<EstimateNode> estNodes = 
			m_entitiesSDI.isDisclosed() ? model.getEstimateEntities() : model.getEstimateConsumers();
		boolean found = false;
		if (selNode != null){
			for(EstimateNode estNode : estNodes){
				if (m_consumersSDI.isDisclosed() && selNode.getConsumerId() != null
						&& selNode.getConsumerId().equals(estNode.getConsumerId())){
					found = true;
					break;
				} else if (m_entitiesSDI.isDisclosed() && selNode.getEntityGuid() != null
						&& selNode.getEntityGuid().equals(estNode.getEntityGuid())){
					found = true;
					break;
				}
			}
		}
		return found;
	}
	
	// clears the current estimates of the node type and estimates all selected nodes again
	private boolean executeEstimateCharges(EstimateNodeType nodeType, boolean showValidateMsg) {
		// Clearing the estimate list first means replaceEstimateEntities finds no old nodes, so
		// the result contains only what the operation returns for all selected nodes.
		PlanEstimateModelBean model = this.getModel();
		if (nodeType.equals(EstimateNodeType.Entity)) {
			model.setEstimateEntities(null);
		} else {
			model.setEstimateConsumers(null);
		}

		return executeEstimateCharges(nodeType, nodeType.equals(EstimateNodeType.Entity) ? 
				model.getSelectedEntities() : model.getSelectedConsumers(), showValidateMsg);
	}

	/**
	 * Defaults to the query-first path, which starts polling for the charges.
	 */
	private boolean executeEstimateCharges(EstimateNodeType nodeType, List<EstimateNode> estNodes, boolean showValidateMsg){
		return executeEstimateCharges(nodeType, estNodes, showValidateMsg, SHOW_ESTIMATE_ENTITIES);
	}
	
	private boolean executeEstimateCharges(EstimateNodeType nodeType, 
            							   List<EstimateNode> estNodes, 
            							   boolean showValidateMsg, 
            							   boolean showEstEnts) {
		// Returns false and does nothing more when the plan is invalid or when the disclosed panel
		// has no selections. Note that this check follows the disclosed panel, not nodeType. On
		// success it runs the chosen operation, merges its result, then either starts polling or
		// rebuilds the graph, and finally selects the first row.
		PlanEstimateModelBean model = this.getModel();
		if (!validatePlan(showValidateMsg)) return false;
		
		if (m_entitiesSDI.isDisclosed()) {
			if (model.getSelectedEntities() == null || model.getSelectedEntities().size() == 0){
				AdfUtil.showMessageDialog(
						m_addEntitiesButton.getClientId(FacesContext.getCurrentInstance()),
						AdfUtil.MESSAGE_TYPE.ERROR, null, 
						this.getMsgString("EST_ERR_NO_ENTITIES"));
				return false;
			}
		} else {
			if (model.getSelectedConsumers() == null ||  model.getSelectedConsumers().size() == 0){
				AdfUtil.showMessageDialog(
						m_addConsumersButton.getClientId(FacesContext.getCurrentInstance()), 
						AdfUtil.MESSAGE_TYPE.ERROR, null, 
						this.getMsgString("EST_ERR_NO_COST_CENTERS"));
				return false;
			}
		}

		// After a plan change only the visible panel is re-estimated now. The hidden one is
		// flagged so its disclosure listener re-estimates it when expanded. Example: entities
		// disclosed gives entitiesNeedsRefresh false and consumersNeedsRefresh true, and
		// planModified is cleared.
		if (model.isPlanModified()){
			model.setEntitiesNeedsRefresh(!m_entitiesSDI.isDisclosed());
			model.setConsumersNeedsRefresh(!m_consumersSDI.isDisclosed());
			model.setPlanModified(false);
		}
		// "queryEstimateNodes" returns the nodes without finished charges, and "estimateCharges"
		// returns the estimated nodes.
		String mthName = showEstEnts ? "queryEstimateNodes" : "estimateCharges";
		List<EstimateNode> entOrConsNodes = (List<EstimateNode>) executeOperationBinding(mthName,
				new String[] { "estNodeType", "estNodes", "estPlan", "comparePlan" },
				new Object[] { nodeType, estNodes, model.getPlan(), model.getComparePlan() });

		// Replaces same-key nodes in the current list with the returned ones and sets the result
		// on the model.
		replaceEstimateEntities(nodeType, entOrConsNodes);
    	if (nodeType.equals(EstimateNodeType.Entity)){
    		if (model.getEstimateEntitiesSelectedRows() == null)
    			model.setEstimateEntitiesSelectedRows(new RowKeySetImpl());
    	} else {
    		if (model.getEstimateConsumersSelectedRows() == null)
    			model.setEstimateConsumersSelectedRows(new RowKeySetImpl());
    	}
		
    	// On the query path the interval is set to 1 and the poll component re-rendered, so
    	// pollListener estimates the charges next. The graph is rebuilt only after charges exist.
    	if (showEstEnts) {
    		m_log.fine("Polling started", (Throwable) null);
			model.setPollInterval(1);
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_pollUi);
    	} else {
    		refreshGraph(nodeType);
    	}

		highlightRow(nodeType);

		return true;
	}

	/**
	 * Checks run only in standalone mode, in this order: plan chosen, version chosen, compare
	 * version chosen when a compare plan is set, and compare plan different from the main plan.
	 * The first failure returns false, showing its message at the matching select list only when
	 * asked. Outside standalone mode it always returns true.
	 */
	private boolean validatePlan(boolean showValidateMsg){
		PlanEstimateModelBean model = this.getModel();
		if (model.isStandaloneMode()){
			if (model.getPlanId() == null){
				if (showValidateMsg){
					AdfUtil.showMessageDialog(
							m_planSoc.getClientId(FacesContext.getCurrentInstance()),
							AdfUtil.MESSAGE_TYPE.ERROR,
							null,
							this.getMsgString("EST_ERR_NO_PLAN"));
				}
				return false;
			} else if (model.getPlanVersionId() == null){				
				if (showValidateMsg){
					AdfUtil.showMessageDialog(
							m_planVersionSoc.getClientId(FacesContext.getCurrentInstance()),
							AdfUtil.MESSAGE_TYPE.ERROR,
							null,
							this.getMsgString("EST_ERR_NO_PLAN_VERSION"));
				}
				return false;
			} else if (model.getComparePlanId() != null && model.getComparePlanVersionId() == null){
				if (showValidateMsg){
					AdfUtil.showMessageDialog(
							m_comparePlanVersionSoc.getClientId(FacesContext.getCurrentInstance()),
							AdfUtil.MESSAGE_TYPE.ERROR,
							null,
							this.getMsgString("EST_ERR_NO_PLAN_VERSION"));
				}
				return false;
			} else if (model.getComparePlanId() != null && model.getComparePlanVersionId() != null &&
					model.getComparePlanId().equals(model.getPlanId()) && model.getComparePlanVersionId().equals(model.getPlanVersionId())){
				if (showValidateMsg){
					AdfUtil.showMessageDialog(
							m_comparePlanVersionSoc.getClientId(FacesContext.getCurrentInstance()),
							AdfUtil.MESSAGE_TYPE.ERROR,
							null,
							this.getMsgString("EST_ERR_SAME_PLANS"));
				}
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Drops from a copy of the current list every node that shares a key with a returned node,
	 * then puts the survivors in front of the returned nodes. Example: old [A, B, C] and new [B',
	 * D] give [A, C, B', D]. The passed list is modified in place, so it must allow insertion. A
	 * null list sets the model's list to null.
	 */
	private void replaceEstimateEntities(EstimateNodeType nodeType, List<EstimateNode> newNodes){
		PlanEstimateModelBean model = this.getModel();
		List<EstimateNode> oldNodes = new ArrayList<EstimateNode>();
		
		if (nodeType.equals(EstimateNodeType.Entity) && model.getEstimateEntities() != null) {
			oldNodes.addAll(model.getEstimateEntities());
		}
		if (nodeType.equals(EstimateNodeType.CostCenter) && model.getEstimateConsumers() != null) {
			oldNodes.addAll(model.getEstimateConsumers());
		}
		
		if (newNodes != null){
			for(EstimateNode newNode : newNodes){
				for(Iterator<EstimateNode> it = oldNodes.iterator(); it.hasNext();){
					EstimateNode oldNode = it.next();
					if (nodeType.equals(EstimateNodeType.Entity) && oldNode.getEntityGuid() != null && oldNode.getEntityGuid().equals(newNode.getEntityGuid())){
						it.remove();
						break;
					} else if (nodeType.equals(EstimateNodeType.CostCenter) && oldNode.getConsumerId() != null && oldNode.getConsumerId().equals(newNode.getConsumerId())){
						it.remove();
						break;					
					}
				}
			}
			newNodes.addAll(0, oldNodes);
		}
		
		if (nodeType.equals(EstimateNodeType.Entity)) {
			model.setEstimateEntities(newNodes);
		} else {
			model.setEstimateConsumers(newNodes);
		}
	}
	
	/**
	 * Builds graph rows for the given type from its graph type: totals by entity, by consumer or
	 * by entity type. Each key yields a row [key, plan title, estimate], plus [key, compare title,
	 * compare total] when a compare plan is set. Example: "db1" with totals {120.0, 95.0} and a
	 * compare plan gives two rows. The graph type must be non-null; an unknown type gives no rows
	 * and a null title.
	 */
	private void refreshGraph(EstimateNodeType nodeType){
		PlanEstimateModelBean model = this.getModel();
		String graphType = null;
		String graphTitle = null;
		Map<String, Float[]> graphDataMap = new HashMap<String, Float[]>();
		List<EstimateNode> estNodes = null;
		if (nodeType.equals(EstimateNodeType.Entity)){
			graphType = model.getEntitiesGraphType();
			estNodes = model.getEstimateEntities();
		}else{
			graphType = model.getConsumersGraphType();
			estNodes = model.getEstimateConsumers();
		}
		if (estNodes != null){
			if (graphType.equals("entity")){
				graphDataMap = this.buildEntitySummary(estNodes);
			}else if (graphType.equals("consumer")){
				Map<String, String> ccMap = mapEntityGuidToConsumerName(estNodes, null);				
				graphDataMap = this.buildCostCenterSummary(estNodes, ccMap);
			}else if (graphType.equals("entity_type")){
				graphDataMap = this.buildEntityTypeSummary(estNodes);
			}
		}
		List graphData = new ArrayList();
		// Row order follows HashMap iteration, so it is not stable between refreshes.
		for(String key : graphDataMap.keySet()){
			Float[] vals = graphDataMap.get(key);
			Object[] row = new Object[3];
			row[0] = key;
			row[1] = model.getPlanTitle();
			row[2] = vals[0];
			graphData.add(row);
			if (model.getComparePlan() != null){
				row = new Object[3];
				row[0] = key;
				row[1] = model.getComparePlanTitle();
				row[2] = vals[1];
				graphData.add(row);				
			}
		}
		
		if (graphType.equals("entity")){
			graphTitle = this.getMsgString("EST_SUMMARY_ENTITY");
		}else if (graphType.equals("consumer")){
			graphTitle = this.getMsgString("EST_SUMMARY_CONSUMER");
		}else if (graphType.equals("entity_type")){
			graphTitle = this.getMsgString("EST_SUMMARY_ENTITY_TYPE");
		}
		if (nodeType.equals(EstimateNodeType.Entity)){
			model.setEntitiesGraphData(graphData);
			model.setEntitiesGraphTitle(graphTitle);
			if (m_entitiesGraphBox != null){
				AdfFacesContext.getCurrentInstance().addPartialTarget(m_entitiesGraphBox);
			}
		}else{
			model.setConsumersGraphData(graphData);
			model.setConsumersGraphTitle(graphTitle);
			if (m_consumersGraphBox != null){
				AdfFacesContext.getCurrentInstance().addPartialTarget(m_consumersGraphBox);
			}
		}
	}
	
	/**
	 * Only completed nodes count. Entity nodes add their own totals under their name, and their
	 * children are not walked. Cost center nodes are searched recursively for entities.
	 */
	private Map<String, Float[]> buildEntitySummary(List<EstimateNode> estNodes){
		Map<String, Float[]> dataMap = new HashMap<String, Float[]>();
		for(EstimateNode estNode : estNodes){
			if (estNode.isEstimateCompleted()){
				if (estNode.getNodeType().equals(EstimateNodeType.Entity)){				    			
					String name = estNode.getEntityName();
					Number estChgs = estNode.getEstimateTotalCharges();
					Number compChgs = estNode.getCompareTotalCharges();
					Float[] vals = dataMap.get(name);
					dataMap.put(name, this.calcTotals(vals, estChgs, compChgs));				
				} else if (estNode.getNodeType().equals(EstimateNodeType.CostCenter)){
					// Child results are merged with putAll, so a name already in this map is
					// overwritten rather than summed.
					dataMap.putAll(buildEntitySummary(estNode.getChildren()));
				}
			}
		}
		return dataMap;
	}
	
	/**
	 * Leaf entity nodes add their totals under their type display name. Any completed node with
	 * children is walked recursively and merged with addTotals, so equal types under different
	 * parents are summed. Example: two leaf hosts charged 10 and 5 under different parents give
	 * one entry of 15.
	 */
	private Map<String, Float[]> buildEntityTypeSummary(List<EstimateNode> estNodes){
		Map<String, Float[]> dataMap = new HashMap<String, Float[]>();
		for(EstimateNode estNode : estNodes){
			if (estNode.isEstimateCompleted()){
				if (estNode.getNodeType().equals(EstimateNodeType.Entity) && estNode.getChildren().size() == 0){
					String name = estNode.getEntityTypeDisplayName();
					Number estChgs = estNode.getEstimateTotalCharges();
					Number compChgs = estNode.getCompareTotalCharges();
					Float[] vals = dataMap.get(name);
					dataMap.put(name, this.calcTotals(vals, estChgs, compChgs));				
				} else if (estNode.getChildren().size() > 0){
					this.addTotals(dataMap, buildEntityTypeSummary(estNode.getChildren()));
				}
			}
		}
		return dataMap;
	}

	/**
	 * Works like buildEntityTypeSummary, but keys each leaf entity by the consumer name mapped to
	 * its GUID in ccMap.
	 */
	private Map<String, Float[]> buildCostCenterSummary(List<EstimateNode> estNodes, Map<String, String> ccMap){
		Map<String, Float[]> dataMap = new HashMap<String, Float[]>();
		for(EstimateNode estNode : estNodes){
			if (estNode.isEstimateCompleted()){
				if (estNode.getNodeType().equals(EstimateNodeType.Entity) && estNode.getChildren().size() == 0){
					String name = ccMap.get(estNode.getEntityGuid());
					Number estChgs = estNode.getEstimateTotalCharges();
					Number compChgs = estNode.getCompareTotalCharges();
					Float[] vals = dataMap.get(name);
					dataMap.put(name, this.calcTotals(vals, estChgs, compChgs));				
				} else if (estNode.getChildren().size() > 0){
					this.addTotals(dataMap, buildCostCenterSummary(estNode.getChildren(), ccMap));
				}
			}
		}
		return dataMap;
	}
	
	/**
	 * Maps each entity GUID to the nearest consumer display name found on it or its ancestors,
	 * falling back to the "Unassigned_Users" message. Example: an entity under cost center
	 * "Finance" maps to "Finance", and a top-level entity without one maps to the unassigned
	 * label. A GUID seen again later overwrites the earlier mapping.
	 */
	private Map<String, String> mapEntityGuidToConsumerName(List<EstimateNode> estNodes, String parConsDispName){
		Map<String, String> ccMap = new HashMap<String, String>();
		for(EstimateNode estNode : estNodes){
			String consDispName = estNode.getConsumerDisplayName();
			if (consDispName == null){
				consDispName = parConsDispName;
			}
			if (consDispName == null){
				consDispName = SummaryHelper.getCatCbaRegionsUiModelMsg("Unassigned_Users");
			}
			if (estNode.getNodeType().equals(EstimateNodeType.Entity)){
				ccMap.put(estNode.getEntityGuid(), consDispName);
			}
			if (estNode.getChildren().size() > 0){
				ccMap.putAll(this.mapEntityGuidToConsumerName(estNode.getChildren(), consDispName));
			}
		}
		return ccMap;
	}
	
	/**
	 * Adds each child total into the map slot by slot, so a name found under several parents is
	 * summed. A child array is taken over as is when the name is new.
	 */
	private void addTotals(Map<String, Float[]> dataMap, Map<String, Float[]> childMap){
		for(Map.Entry<String, Float[]> e : childMap.entrySet()){
			Float[] vals = dataMap.get(e.getKey());
			if (vals == null){
				// The child's array is stored without copying, so later additions into this map
				// update that same array.
				dataMap.put(e.getKey(), e.getValue());
			}else{
				vals[0] += e.getValue()[0];
				vals[1] += e.getValue()[1];
			}
		}
	}
	
	/**
	 * Counts null charges as 0. A missing array is created, otherwise the given array is updated
	 * in place and returned. Example: null with estimate 12.5 and no compare gives {12.5, 0};
	 * adding 2.5 and 4 then gives {15.0, 4.0}.
	 */
	private Float[] calcTotals(Float[] vals, Number estChgs, Number compChgs){
		if (vals == null){
			vals = new Float[2];
			vals[0] = estChgs != null ? estChgs.floatValue() : 0;
			vals[1] = compChgs != null ? compChgs.floatValue() : 0;
		}else{
			vals[0] += estChgs != null ? estChgs.floatValue() : 0;
			vals[1] += compChgs != null ? compChgs.floatValue() : 0;
		}
		return vals;
	}
	
	/**
	 * Copies the GUID, name, type and type display name of each selector target into a new entity
	 * node; a null list gives an empty list.
	 */
	private List<EstimateNode> getEntityList(List<TargetSelectorTarget> selectorTargets) {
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
	 * The first selected row becomes the pivot node. The remove button is enabled only when every
	 * selected row is a top-level node, and the check stops after the first row that is not. An
	 * empty selection leaves the flag true and the pivot node null.
	 */
	public void estimateEntitiesSelectionListener(SelectionEvent se){
		PlanEstimateModelBean model = this.getModel();
		model.setEnableRemoveEntitiesButton(false);
		EstimateNode firstEnt = null;
		boolean allTopNodes = true;
		for(Iterator it = m_estimateEntitiesTable.getSelectedRowKeys().iterator(); it.hasNext();){
			Object rowKey = it.next();
			m_estimateEntitiesTable.setRowKey(rowKey);
			EstimateNode ent = (EstimateNode)m_estimateEntitiesTable.getRowData();
			if (firstEnt == null) {
				firstEnt = ent;
			}
			if (allTopNodes) {
				allTopNodes = this.isTopLevelNodeSelected(ent) && allTopNodes;
			}
		}
		model.setSelectedEntitiesNode(firstEnt);
		model.setEnableRemoveEntitiesButton(allTopNodes);
		m_entitiesPivotRegion.refresh(FacesContext.getCurrentInstance());
		AdfFacesContext.getCurrentInstance().addPartialTarget(m_entitiesPivotBox);
		AdfFacesContext.getCurrentInstance().addPartialTarget(m_removeEntitiesButton);
	}	
	
	/**
	 * Works like the entities listener for the consumers tree.
	 */
	public void estimateConsumersSelectionListener(SelectionEvent se){
		PlanEstimateModelBean model = this.getModel();
		model.setEnableRemoveConsumersButton(false);
		EstimateNode firstEnt = null;
		boolean allTopNodes = true;
		for(Iterator it = m_estimateConsumersTable.getSelectedRowKeys().iterator(); it.hasNext();){
			Object rowKey = it.next();
			m_estimateConsumersTable.setRowKey(rowKey);
			EstimateNode ent = (EstimateNode)m_estimateConsumersTable.getRowData();
			if (firstEnt == null) {
				firstEnt = ent;
			}
			if (allTopNodes) {
				allTopNodes = this.isTopLevelNodeSelected(ent);
			}
		}
		model.setSelectedConsumersNode(firstEnt);
		model.setEnableRemoveConsumersButton(allTopNodes);
		m_consumersPivotRegion.refresh(FacesContext.getCurrentInstance());
		AdfFacesContext.getCurrentInstance().addPartialTarget(m_consumersPivotBox);
		AdfFacesContext.getCurrentInstance().addPartialTarget(m_removeConsumersButton);
	}
	
	/**
	 * Adds the selected node's name only while the entities panel is disclosed and a node is
	 * selected; otherwise the label has no name after it.
	 */
	public String getEntitiesPivotTitle() {
		PlanEstimateModelBean model = this.getModel();
		if (m_entitiesSDI.isDisclosed()
			&& model.getSelectedEntitiesNode() != null) {
			return this.getMsgString("EST_ENTITY") + ": "
					+ model.getSelectedEntitiesNode().getEntityName();
		}
		return this.getMsgString("EST_ENTITY") + ": ";
	}

	/**
	 * Rows in the consumers tree can be consumers or entities: a node with a consumer id gets the
	 * consumer label and display name, and any other node gets the entity label and name.
	 */
	public String getConsumersPivotTitle() {
		PlanEstimateModelBean model = this.getModel();
		if (m_consumersSDI.isDisclosed()
			&& model.getSelectedConsumersNode() != null) {
			if (model.getSelectedConsumersNode().getConsumerId() != null) {
				return this.getMsgString("EST_CONSUMER") + ": "
					+ model.getSelectedConsumersNode().getConsumerDisplayName();
			} else {
				return this.getMsgString("EST_ENTITY") + ": "
					+ model.getSelectedConsumersNode().getEntityName();
			}
		}
		return this.getMsgString("EST_CONSUMER") + ": ";
	}
	
	/**
	 * Expanding re-estimates all selected entities without dialogs, only when flagged for refresh
	 * and the selection is not empty. Collapsing clears the flag, so a later expansion does not
	 * re-estimate.
	 */
	public void entitiesDisclosureListener(DisclosureEvent de){
		PlanEstimateModelBean model = this.getModel();
		if (de.isExpanded()){
			if (model.isEntitiesNeedsRefresh() && model.getSelectedEntities() != null && model.getSelectedEntities().size() > 0){
				executeEstimateCharges(EstimateNodeType.Entity, !SHOW_VALIDATE_MSG);
			}
		}else{
			model.setEntitiesNeedsRefresh(false);
		}
	}

	/**
	 * Works like entitiesDisclosureListener for cost centers.
	 */
	public void consumersDisclosureListener(DisclosureEvent de){
		PlanEstimateModelBean model = this.getModel();
		if (de.isExpanded()){
			if (model.isConsumersNeedsRefresh() && model.getSelectedConsumers() != null && model.getSelectedConsumers().size() > 0){
				executeEstimateCharges(EstimateNodeType.CostCenter, !SHOW_VALIDATE_MSG);
			}
		}else{
			model.setConsumersNeedsRefresh(false);
		}
	}

	/**
	 * Enabled only after a plan change, with a version chosen and at least one entity or consumer
	 * selected, whichever panel is open.
	 */
	public boolean isEnableEstimateButton() {
		PlanEstimateModelBean model = this.getModel();
        return model.isPlanModified() && model.getPlanVersionId() != null
               && ((model.getSelectedEntities() != null && model.getSelectedEntities().size() > 0) 
            	|| (model.getSelectedConsumers() != null && model.getSelectedConsumers().size() > 0));
    }
    
	public void setEntitiesPGL(UIComponent entitiesPGL) {
		this.entitiesPGL = entitiesPGL;
	}

	public UIComponent getEntitiesPGL() {
		return entitiesPGL;
	} 
	
	
}
