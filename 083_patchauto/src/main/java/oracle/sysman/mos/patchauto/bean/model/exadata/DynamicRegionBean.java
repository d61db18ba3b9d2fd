/*
 * Backs a page that lists the targets under the selected component node of a system tree. Each row
 * shows a target's chosen patch, applied patch, state and last operation dates, and the page
 * drives setup, analyze, deploy and rollback on the rows the user selects. Rows are rebuilt by
 * fetchTargetMaintenanceDetails from the handler's maintenance view, and table selection fills
 * selectedRows. From selectedRows, disableButtons derives the target-to-patch maps and the
 * per-button disabled flags and messages. Each operation button goes through showDoOperationPopup,
 * which runs prerequisite checks, reuses or creates a plan and opens the operation popup; the
 * software library and invalid-patch popups re-enter it through savedTargetMaintenanceOperation.
 */
package oracle.sysman.mos.patchauto.bean.model.exadata;

import commonj.work.Work;
import commonj.work.WorkManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;
import javax.naming.InitialContext;
import javax.servlet.http.HttpSession;

import model.BaseClass;
import model.common.AbstractBaseTarget;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.layout.RichPanelTabbed;
import oracle.adf.view.rich.component.rich.layout.RichToolbar;
import oracle.adf.view.rich.component.rich.nav.RichCommandButton;
import oracle.adf.view.rich.component.rich.output.RichPanelCollection;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.PopupCanceledEvent;
import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.mos.patch.model.entities.plans.PatchPlan;
import oracle.mos.patch.model.entities.plans.PlanResult;
import oracle.mos.view.patch.components.plans.IInvalidPatchesEventCallbacks;
import oracle.sysman.core.patch.target.maintenance.TargetMaintenanceObject;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSFacade;
import oracle.sysman.emInternalSDK.core.mos.model.facade.MOSFacadeFactory;
import oracle.sysman.emInternalSDK.core.patch.PAUtils;
import oracle.sysman.emInternalSDK.core.patch.PatchContext;
import oracle.sysman.emInternalSDK.core.patch.PatchHelperFactory;
import oracle.sysman.emInternalSDK.core.patch.PatchManagerFactory;
import oracle.sysman.emInternalSDK.core.patch.aru.ARUClient;
import oracle.sysman.emInternalSDK.core.patch.aru.ARUClientFactory;
import oracle.sysman.emInternalSDK.core.patch.aru.PatchDownload;
import oracle.sysman.emInternalSDK.core.patch.common.MosNote;
import oracle.sysman.emInternalSDK.core.patch.common.PCHelper;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.SubpatchObj;
import oracle.sysman.emInternalSDK.core.patch.common.SystemTargetTreeNode;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.common.TargetMaintenanceOperation;
import oracle.sysman.emInternalSDK.core.patch.swlib.PatchStoreHelper;
import oracle.sysman.emInternalSDK.core.patch.swlib.PatchStoreManager;
import oracle.sysman.emInternalSDK.core.patch.target.maintenance.TargetDeployStatus;
import oracle.sysman.emInternalSDK.core.patch.target.maintenance.TargetDeployer;
import oracle.sysman.emInternalSDK.core.patch.target.maintenance.TargetDeployerManager;
import oracle.sysman.emInternalSDK.core.patch.target.maintenance.TargetMaintenanceObjectBean;
import oracle.sysman.emInternalSDK.core.patch.target.maintenance.TargetOperationCategory;
import oracle.sysman.emInternalSDK.core.patch.util.ExaModelUtil;
import oracle.sysman.emInternalSDK.core.patch.util.ExaSystemUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.target.AvailState;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emmos.patchauto.handlers.EmPlanHandler;
import oracle.sysman.emmos.patchauto.handlers.EmTargetMaintainenceHandler;
import oracle.sysman.mos.patchauto.exadata.util.TargetPatchUtil;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

import org.apache.myfaces.trinidad.event.PollEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * The three implemented callbacks are the entry points other views use to hand control back:
 * handleCallBack after an operation popup finishes, handleSelectPatchCallBack after a patch is
 * chosen, and onIgnoreWarningsAddAnyway when invalid-patch warnings are overridden. All three end
 * in refreshAction or showDoOperationPopup, so they share the row and selection state kept in this
 * bean.
 */
public class DynamicRegionBean implements DoOperationCallBack, SelectPatchCallBack, IInvalidPatchesEventCallbacks {
	/**
	 * Page flow scope key under which setInvalidPatchesPlanResult stores the failed plan result;
	 * getInvalidPatchesPlanResult reads it back from the same scope, so both must use this exact
	 * key.
	 */
	private static final String INVALID_PATCHES_PLAN_RESULT = "DynamicRegionBean : Invalid Patches Plan Result";
	private SystemTargetTreeNode rootNode;
	/**
	 * Replaced by a fresh DoOperationView each time an operation popup is opened, so settings from
	 * an earlier operation never carry over; it starts inactive.
	 */
	private DoOperationView doOperationBean = new DoOperationView();
	private static Logger logger = Logger.getLogger(DynamicRegionBean.class);
	private String planGuid;
	private String targetGuid;
	private List<MosNote> mosNotes;
	private RichToolbar toolbar;
	/**
	 * One handler instance is shared by the row fetch, the plan lookups and every DoOperationView
	 * this bean creates.
	 */
	private EmTargetMaintainenceHandler handler = new EmTargetMaintainenceHandler();

	private RichPopup selectPatchPopup;
	private RichPopup doOperationPopup;
	/**
	 * Keyed by target GUID; setTgtStatus copies the state into each row, and disableButtons reads
	 * its localized status text when a selected target is down, in error or unreachable.
	 */
	private Map<String, AvailState> targetAvailabilityMap;

	private String logAvailabilityStatus = "false"; // "true" when the log status of the selected target is SUCCEEDED

	/**
	 * Recomputed on every table selection from the operation that ExaSystemUtil reports for the
	 * single selected target's plan.
	 */
	private Map<Target, List<Patch>> selectedTgtPatchMap;

	public void setSelectedTgtPatchMap(Map<Target, List<Patch>> selectedTgtPatchMap) {
		this.selectedTgtPatchMap = selectedTgtPatchMap;
	}

	public Map<Target, List<Patch>> getSelectedTgtPatchMap() {
		return selectedTgtPatchMap;
	}

	public void setTargetAvailabilityMap(Map<String, AvailState> targetAvailabilityMap) {
		this.targetAvailabilityMap = targetAvailabilityMap;
	}

	public Map<String, AvailState> getTargetAvailabilityMap() {
		return targetAvailabilityMap;
	}

	public void setLogAvailabilityStatus(String logAvailabilityStatus) {
		this.logAvailabilityStatus = logAvailabilityStatus;
	}

	public String getLogAvailabilityStatus() {
		return logAvailabilityStatus;
	}

	private GenericUiBean uiBean;

	/**
	 * Sets the value for property uiBean
	 * 
	 * @param uiBean
	 */
	public void setUiBean(final GenericUiBean uiBean) {
		this.uiBean = uiBean;
	}

	/**
	 * Returns the value for property uiBean
	 * 
	 * @return uiBean
	 */
	public GenericUiBean getUiBean() {
		return uiBean;
	}

	/**
	 * Sets the value for property toolbar
	 * 
	 * @param toolbar
	 */
	public void setToolbar(RichToolbar toolbar) {
		this.toolbar = toolbar;
	}

	/**
	 * Returns the value for property toolbar
	 * 
	 * @return toolbar
	 */
	public RichToolbar getToolbar() {
		return toolbar;
	}

	public void setMosNotes(List<MosNote> mosNotes) {
		this.mosNotes = mosNotes;
	}

	public List<MosNote> getMosNotes() {
		return mosNotes;
	}

	public void setPlanGuid(String planGuid) {
		this.planGuid = planGuid;
	}

	public String getPlanGuid() {
		return planGuid;
	}

	public void setTargetGuid(String targetGuid) {
		this.targetGuid = targetGuid;
	}

	public String getTargetGuid() {
		return targetGuid;
	}

	public void setIsAnalysisResultAvailable(boolean isAnalysisResultAvailable) {
		this.isAnalysisResultAvailable = isAnalysisResultAvailable;
	}

	public boolean isIsAnalysisResultAvailable() {
		return isAnalysisResultAvailable;
	}

	/**
	 * The Setup operation, matched case-insensitively, has its own fixed key. Any other operation
	 * string is appended as is, so an operation string X yields the key
	 * target.maintenance.popup.header.X; setOperation must therefore receive the enum's string
	 * form, as showDoOperationPopup does.
	 */
	public String getOperationHeader() {
		if (TargetMaintenanceOperation.Setup.toString().equalsIgnoreCase(operation)) {
			return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "target.maintenance.tab.header.setup", null);
		}
		String operationHeader = "target.maintenance.popup.header." + operation;
		return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, operationHeader, null);
	}

	private String operation;

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public DoOperationView getDoOperationBean() {
		return doOperationBean;
	}

	private SystemTargetTreeNode selectedNode;

	public void setSelectedNode(SystemTargetTreeNode selectedNode) {
		this.selectedNode = selectedNode;
	}

	public SystemTargetTreeNode getSelectedNode() {
		return selectedNode;
	}

	public void setRootNode(SystemTargetTreeNode rootNode) {
		this.rootNode = rootNode;
	}

	public SystemTargetTreeNode getRootNode() {
		return rootNode;
	}

	private RowKeySet selectedRowKeySet = null;

	/**
	 * Rows of targets with their selected patches and status
	 */
	private List<EMTargetPatchDetailsBean> targetPatchDetailsList;
	/**
	 * Patch selected for an individual target.
	 */
	private Patch selectedSinglePatch;

	private Map<String, String> refreshFrequency;
	private String refreshFreqSelected;
	private boolean isManualRefresh = false;
	private List<SelectItem> patchesAvailable;
	private RichCommandButton refreshButton;
	private String targetName;
	private boolean isAnalysisResultAvailable;

	/**
	 * True only while at least one row is selected and no check has failed; every failing check
	 * sets it false and puts the reason in operationEnabledMessage.
	 */
	private boolean operationsEnabled;
	/**
	 * Placeholder until showSelectPatch builds and initializes a new SelectPatch for the current
	 * selection.
	 */
	private SelectPatch selectPatch = new SelectPatch(null, null, null);
	private String targetType;
	/**
	 * Operation time, in epoch milliseconds, that the view last refreshed for; refresh compares
	 * newer repository times against it.
	 */
	private Long currentRefreshTime;

	/**
	 * Sets the value for property targetName
	 * 
	 * @param targetName
	 */
	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	/**
	 * Returns the value for property targetName
	 * 
	 * @return targetName
	 */
	public String getTargetName() {
		return targetName;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	public String getTargetType() {
		return targetType;
	}

	/**
	 * While the constructor runs, rootNode and selectedNode are still null, so initializeData
	 * finds both nodes equal and builds an empty row list, no notes, and button states for an
	 * empty selection. Calling initializeData again after the nodes are set fills the view.
	 */
	public DynamicRegionBean() {
		initializeData();
	}

	/**
	 * Return the rich panel collection
	 * @return
	 */
	private RichPanelCollection getPanelCollection() {
		// The result is cast, so whatever ADFUtil finds under the id "pc1" must be a panel
		// collection.
		return (RichPanelCollection) ADFUtil.getUIComponent(FacesContext.getCurrentInstance().getViewRoot(), "pc1");
	}

	/**
	 * Return the rich table
	 * @return
	 */
	private RichTable getTargetPatchTable() {
		// Looks up the targets table by id "tm1" in the current view root; the id and the cast
		// must match the page.
		return (RichTable) ADFUtil.getUIComponent(FacesContext.getCurrentInstance().getViewRoot(), "tm1");
	}

	/**
	 * Starts true and is overwritten from rootNode in initializeData; when false, disableButtons
	 * disables every operation with the license message.
	 */
	private boolean licensed = true; // always assume license is available

	// map which contains the status of showing version after patching button
	private Map<String, Boolean> showVersionAfterPatchingMap;
	private boolean showVersionAfterPatching; 

	private String executionGuid;

	public void setShowVersionAfterPatchingMap(Map<String, Boolean> showVersionAfterPatchingMap) {
		this.showVersionAfterPatchingMap = showVersionAfterPatchingMap;
	}

	public Map<String, Boolean> getShowVersionAfterPatchingMap() {
		return showVersionAfterPatchingMap;
	}

	/**
	 * Initializes the ADF Faces components and the view controller bean.
	 */
	public void initializeData() {
		getPanelCollection();
		RichTable tableA = getTargetPatchTable();
		// Resets the poll baseline to now, so refresh only rebuilds the view for operations
		// recorded after this initialization.
		currentRefreshTime = System.currentTimeMillis();

		// Rows must be loaded before disableButtons runs below, because the button checks compare
		// the selection against targetPatchDetailsList.
		fetchTargetMaintenanceDetails();

		mosNotes = getMosNoteList();

		doOperationBean = new DoOperationView();
		doOperationBean.setActive(false);

		uiBean = new GenericUiBean(rootNode);
		// Only logs when the repository reports a changed target list for the component; it does
		// not change any state of this bean.
		checkIfTargetListHasChanged();
		// Clears the table's own selected keys so the view shows no stale selection; the
		// selectedRows field is left as it is.
		if (tableA != null) {
			RowKeySet rks = tableA.getSelectedRowKeys();
			if (rks != null) {
				rks.clear();
			}
		}
		if (rootNode != null) {
			licensed = rootNode.getLicensed();
		}
		RichToolbar toolbar = getToolbar();
		// Must run after licensed is taken from rootNode, since the license decides whether the
		// per-operation checks run at all.
		disableButtons();

		// Registers the toolbar for partial page rendering so the new button states reach the
		// browser.
		refreshItems(toolbar);
	}

	/**
	 * Prefers the selected node's notes when that list is non-null and non-empty, and otherwise
	 * falls back to the root's notes. For example, a selected node with an empty list and a root
	 * with two notes yields the root's two notes. If the root exists but its list is null, or
	 * there is no root, an empty list is returned.
	 */
	private List<MosNote> getMosNoteList() {
		List<MosNote> mosNoteList = new ArrayList<MosNote>();
		if (selectedNode != null && selectedNode.getMosNotes() != null && selectedNode.getMosNotes().size() != 0) {
			mosNoteList = selectedNode.getMosNotes();
		} else {
			if (rootNode != null) {
				if (rootNode.getMosNotes() != null)
					mosNoteList = rootNode.getMosNotes();
			} else {
				mosNoteList = new ArrayList<MosNote>();
			}
		}
		return mosNoteList;
	}

	/**
	 * Returns the selected row only when exactly one row is selected; no selection or a multi-row
	 * selection both give null, which makes every single-row field derived from it null.
	 */
	private EMTargetPatchDetailsBean getTargetRow() {
		EMTargetPatchDetailsBean row = null;
		if (selectedRows != null && !selectedRows.isEmpty()) {
			if (selectedRows.size() == 1)
				row = selectedRows.get(0);
		}
		return row;
	}

	/**
	 * Takes everything after the first '=' of the row's execution URL: "a=b" gives "b", "x=y=z"
	 * gives "y=z", and a URL with no '=' is returned whole because indexOf yields -1 and the
	 * substring starts at 0. The executionGuid field is set only when a URL exists, but callers
	 * assign the return value, so no URL clears it.
	 */
	private String getExecutionGuidFromTargetRow() {
		String execURL = null;
		String exec_guid = null;
		EMTargetPatchDetailsBean row = getTargetRow();
		if (row != null) {
			execURL = row.getExecutionURL();
		}
		if (execURL != null) {
			executionGuid = execURL.substring(execURL.indexOf("=") + 1, execURL.length());
			exec_guid = executionGuid;
		}
		return exec_guid;
	}

	/**
	 * True as soon as one selected row is non-null; an absent or empty selection yields false,
	 * which disableButtons stores in operationsEnabled.
	 */
	private boolean checkSelectedTargetPatchMap() {
		getTargetPatchTable();

		if (selectedRows != null && !selectedRows.isEmpty()) {
			for (EMTargetPatchDetailsBean row : selectedRows) {
				if (row != null) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Switches the select-patch popup into recommendation mode, then checks target-level support
	 * for a partial selection before doing anything else. A new SelectPatch is initialized with
	 * the system target GUID, the selected targets and this bean as callback. Any failure in that
	 * setup is only logged, and the popup is shown regardless.
	 */
	public void showSelectPatch() {
		recommendation = true;
		if (!checkTargetLevelPatchSupported()) {
			return;
		}
		try {
			String systemTargetGuid = rootNode.getTargetGuid();
			selectPatch = new SelectPatch(null, null, null);
			selectPatch.init(systemTargetGuid, getSelectedTargets(), this);
		} catch (Exception e) {
			logger.severe("[setSelectedPatches] Cannot save selection", e);
		}
		getSelectPatchPopup().show(new RichPopup.PopupHints());
	}

	public void setDoOperationPopup(RichPopup doOperationPopup) {
		this.doOperationPopup = doOperationPopup;
	}

	public RichPopup getDoOperationPopup() {
		return doOperationPopup;
	}

	public void setSelectPatchPopup(RichPopup selectPatchPopup) {
		this.selectPatchPopup = selectPatchPopup;
	}

	public RichPopup getSelectPatchPopup() {
		return selectPatchPopup;
	}

	/**
	 * Each handle*Operation method passes its operation with both flags false, so the software
	 * library check runs and a new plan result is created rather than reused.
	 */
	public void handleSetupOperation() {
		showDoOperationPopup(TargetMaintenanceOperation.Setup);
	}

	public void handleAnalyzeOperation() {
		showDoOperationPopup(TargetMaintenanceOperation.Analyze);
	}

	public void handleDeployOperation() {
		showDoOperationPopup(TargetMaintenanceOperation.Deploy);
	}

	public void handleAnalyzeRollbackOperation() {
		showDoOperationPopup(TargetMaintenanceOperation.AnalyzeRollback);
	}

	public void handleRollbackOperation() {
		showDoOperationPopup(TargetMaintenanceOperation.Rollback);
	}

	public void handleRollbackOnlyOperation() {
		showDoOperationPopup(TargetMaintenanceOperation.RollbackOnly);
	}

	private void showDoOperationPopup(TargetMaintenanceOperation planOperation) {
		showDoOperationPopup(planOperation, false, false);
	}

	/**
	 * Runs the full gate for an operation and opens the operation popup only when every step
	 * passes; each failure shows a dialog and returns. ignoreSwlibCheck is true once the user
	 * chose to continue past the software library popup. checkDepl is true once invalid-patch
	 * warnings were ignored, and it makes plan creation reuse the previous createPlanResult.
	 */
	private void showDoOperationPopup(TargetMaintenanceOperation planOperation, boolean ignoreSwlibCheck, boolean checkDepl) {
		Connection conn = null;
		// Setup needs no selected rows: it requires the target name and type, then looks up the
		// component's preference plan in the repository. It falls back to the handler's
		// component-to-plan map, matching component types case-insensitively. The GUID found, even
		// null, is stored on the node, and the popup opens only when one was found; errors are
		// logged without a dialog.
		if (planOperation == TargetMaintenanceOperation.Setup) {
			try {
				if (targetName == null || targetName.isEmpty() || targetType == null || targetType.isEmpty()) {
					ADFUtil.showErrorMessageDialog("target.maintenance.settings.initalize.error");
					return;
				}
				conn = ConnectionUtils.getRepositoryConnection();
				String targetGuid = rootNode.getTargetGuid();
				String prefrencePlanGuid = ExaModelUtil.getComponentPreferencePlanGuid(conn, targetGuid,
						selectedNode.getComponentType());
				if (prefrencePlanGuid == null || prefrencePlanGuid.isEmpty()) {
					EmPlanHandler planHandler = new EmPlanHandler();
					Map<String, String> map = planHandler.getTargetPreferenceComponentPlanMap(targetGuid, selectedNode);
					Set<String> s = map.keySet();
					for (String c : s) {
						if (selectedNode.getComponentType().equalsIgnoreCase(c)) {
							prefrencePlanGuid = map.get(c);
							break;
						}
					}
				}
				selectedNode.setPlanGuid(prefrencePlanGuid);
				if (selectedNode.getPlanGuid() != null) {
					doOperationBean = new DoOperationView();
					doOperationBean.setHandler(handler);
					doOperationBean.initComponents(selectedNode.getPlanGuid(), TargetMaintenanceOperation.Setup);
					doOperationBean.setActive(true);
					setOperation(planOperation.toString());
					doOperationBean.setDoOperationCallBack(this);
					getDoOperationPopup().show(new RichPopup.PopupHints());
				}
			} catch (Exception e) {
				logger.severe("Error in initializeData: ", e);
			}
			return;
		}

		//If settings are not saved. Show error and return
		if (!checkIfSettingsSaved()) {
			ADFUtil.showErrorMessageDialog("target.maintenance.preference_plan_missing.msg");
			return;
		}

		// If analysis which is not target level patch supported. Then all targets
		// need to be selected. Else show error
		if (!checkTargetLevelPatchSupported()) {
			return;
		}

		// Rollback, rollback analysis and rollback-only take each row's applied patch, while the
		// other operations take its selected patch. A row without that patch gets an empty list,
		// which the check below treats the same as no selection.
		Map<Target, List<Patch>> selectedTargetPatchMap = getSelectedTargetPatchMap(planOperation);
		if (selectedTargetPatchMap == null || selectedTargetPatchMap.isEmpty() || ifPatchIsEmptyInTargetToPatchMap(selectedTargetPatchMap)) {
			if (planOperation == TargetMaintenanceOperation.Rollback || planOperation == TargetMaintenanceOperation.AnalyzeRollback
					|| planOperation == TargetMaintenanceOperation.RollbackOnly) {
				ADFUtil.showErrorMessageDialog("target.maintenance.applied_patch_missing.msg");
			} else {
				ADFUtil.showErrorMessageDialog("target.maintenance.selected_patch_missing.msg");
			}
			return;
		}

		// Do the common prereq checks for various operations.
		if (!doCommonPrereqChecks(selectedTargetPatchMap, planOperation, ignoreSwlibCheck, checkDepl)) {
			return;
		}

		// An existing source plan is reused only when it is non-empty and the component's
		// preference plan has not changed since; otherwise targetPlanGuid stays null and a plan is
		// created further down.
		String sourcePlanGuid = handler.getSourcePlanGuid(selectedTargetPatchMap, planOperation);
		String targetPlanGuid = null;
		if (sourcePlanGuid != null && !sourcePlanGuid.isEmpty() && !ExaModelUtil.hasPreferencePlanChanged(sourcePlanGuid)) 	{   
		        targetPlanGuid = getPlanGuid(sourcePlanGuid, planOperation);
		}
		
                // Deploy falls back to the preference plan and always asks getPlanGuid for a plan
                // from it, overwriting any reused one. Unless the source plan may be deployed
                // without analysis, that plan must be non-empty. When getPlanGuid returns null
                // after showing the invalid-patches popup, the not-analyzed message is shown as
                // well.
                if (planOperation == TargetMaintenanceOperation.Deploy) {
			if (sourcePlanGuid == null || sourcePlanGuid.isEmpty()) {
				sourcePlanGuid = getPreferencePlanGuid();
			}
			if (sourcePlanGuid == null || sourcePlanGuid.isEmpty()) {
				ADFUtil.showErrorMessageDialog("target.maintenance.preference_plan_missing.msg");
				return;
			}

			try {
				targetPlanGuid = getPlanGuid(sourcePlanGuid, planOperation, selectedTargetPatchMap, checkDepl);
			} catch (Exception e) {
				StringWriter stack = new StringWriter(1000);
				e.printStackTrace(new PrintWriter(stack));
				logger.severe("Error in creating Plan: " + stack.toString());
				ADFUtil.showErrorMessageDialog("target.maintenance.error_creating_plan.msg");
				return;
			}
			try {
				if (handler.canDeployWithoutAnalysis(sourcePlanGuid)) {
					// Deploy is allowed without a prior analysis.
				} else {
					// Otherwise a plan must have been created for the deploy.
					if (targetPlanGuid == null || targetPlanGuid.isEmpty()) {
						ADFUtil.showErrorMessageDialog("target.maintenance.plan_not_analyzed.msg");
						return;
					}
				}
			} catch (Exception e) {
				ADFUtil.showErrorMessageDialog("target.maintenance.error_creating_plan.msg");
				logger.severe("Error in canDeployWithoutAnalysis ", e);
				return;
			}
		}
		// Reached by non-deploy operations with no reusable plan, and by deploys allowed without
		// analysis whose plan came back null; a plan is then created from the component's
		// preference plan.
		if (targetPlanGuid == null) {
			sourcePlanGuid = getPreferencePlanGuid();
			if (sourcePlanGuid == null || sourcePlanGuid.isEmpty()) {
				ADFUtil.showErrorMessageDialog("target.maintenance.preference_plan_missing.msg");
				return;
			}
			try {
				targetPlanGuid = getPlanGuid(sourcePlanGuid, planOperation, selectedTargetPatchMap, checkDepl);
			} catch (Exception e) {
				StringWriter stack = new StringWriter(1000);
				e.printStackTrace(new PrintWriter(stack));
				logger.severe("Error in creating Plan: " + stack.toString());
				ADFUtil.showErrorMessageDialog("target.maintenance.error_creating_plan.msg");
				return;
			}
		}
		// A null here also follows a plan result that getPlanGuid already reported through the
		// invalid-patches popup, so the generic creation error appears as well.
		if (targetPlanGuid == null || targetPlanGuid.isEmpty()) {
			ADFUtil.showErrorMessageDialog("target.maintenance.error_creating_plan.msg");
			return;
		}

		// check for rollback and rollback only operation
		if (planOperation == TargetMaintenanceOperation.Rollback || planOperation == TargetMaintenanceOperation.AnalyzeRollback
				|| planOperation == TargetMaintenanceOperation.RollbackOnly) {
			try {
				TargetMaintenanceOperation po = handler.canDoOperation(planOperation, getSelectedNode().getComponentType(), targetPlanGuid);
				if (po == null) {
					ADFUtil.showErrorMessageDialog("target.maintenance.cannot_perform_operation.msg", planOperation.toString());
					return;
				}

				try {
					if (planOperation == TargetMaintenanceOperation.RollbackOnly) {
						// rollback only needs a plan that can be deployed without analysis,
						// or a succeeded rollback analysis on one of the selected targets
						if (handler.canDeployWithoutAnalysis(targetPlanGuid)) {
							// allowed
						} else {
							if (checkIfRollbackAnalysisSucceeded()) {
								// allowed
							} else {
								ADFUtil.showErrorMessageDialog("target.maintenance.plan_not_rollback_analyzed.msg");
								return;
							}
						}
					}
				} catch (Exception e) {
					ADFUtil.showErrorMessageDialog("target.maintenance.plan_not_rollback_analyzed.msg");
					logger.severe("Error in canDeployWithoutAnalysis ", e);
				}

				// Switches to the handler's chosen operation so the popup and its header describe
				// what will really run.
				planOperation = po;
			} catch (Exception e) {
				ADFUtil.showErrorMessageDialog("target.maintenance.prereq_operation.failed.msg", e.getMessage());
				logger.severe("[doCommonPrereqChecks] ", e);
				return;
			}
		}
		doOperationBean = new DoOperationView();
		doOperationBean.setHandler(handler);
		doOperationBean.initComponents(targetPlanGuid, planOperation);
		// Open questions already stored in the backend for this plan block the popup entirely.
		if (doOperationBean.checkUnansweredPresentBackend()) {
			ADFUtil.showErrorMessageDialog("target.maintenance.operation_diabled_as_unanswered_question.msg");
			return;
		}
		// setOperation must come before the popup is shown, because the header is read from it
		// through getOperationHeader.
		setOperation(planOperation.toString());
		doOperationBean.setActive(true);
		doOperationBean.setDoOperationCallBack(this);
		getDoOperationPopup().show(new RichPopup.PopupHints());
	}

	/**
	 * check if rollback analysis has succeeded for any of the selected targets
	 * @return boolean value if analysis is successful
	 */

	private boolean checkIfRollbackAnalysisSucceeded() {
		List<EMTargetPatchDetailsBean> lsBean = getSelectedTableRows();
		boolean result = false;
		// checks for atleast one target with status as revert_analyze_targets_succeeded
		// then we can allow rollback_only option
		for (EMTargetPatchDetailsBean bean : lsBean) {
			if (TargetDeployStatus.State.REVERT_ANALYZE_TARGETS_SUCCEEDED.equals(bean.getTargetState())) {
				return true;
			}
		}
		return result;

	}

	/**
	 * get the list of selected targets
	 * @return list of targets
	 */
	private List<Target> getSelectedTargets() {
		List<Target> list = new ArrayList<Target>();
		if (selectedRows != null && !selectedRows.isEmpty()) {
			for (EMTargetPatchDetailsBean row : selectedRows) {
				Target target = getTargetFromRow(row);
				list.add(target);
			}
		}
		return list;
	}

	/**
	 * get target object from row  
	 * @param row
	 * @return Target object
	 */
	public Target getTargetFromRow(EMTargetPatchDetailsBean row) {
		// Always returns a new Target built from the row's name, type, GUID and version, with null
		// as the last argument.
		return new Target(row.getTargetName(), row.getTargetType(), row.getTargetGuid(), row.getTargetVersion(), null);
	}

	/**
	 * @return true if the settings of the selected component have been saved
	 */
	private boolean checkIfSettingsSaved() {
		boolean settingsSaved = false;
		try {
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			settingsSaved = TargetPatchUtil.getSettingsSaved(conn, selectedNode.getComponentType(), rootNode.getTargetGuid());
		} catch (Exception e) {
			logger.severe("Error Fetching  Saved Settings for : " + selectedNode.getComponentType(), e);
		}
		return settingsSaved;
	}

	/**
	 * Passes when there are no rows, no selection, or every row is selected. For a partial
	 * selection, only the first selected target is checked for target-level patch support; for
	 * example, with 4 rows and 2 selected, support is asked for the first of those 2. A refusal or
	 * an exception shows a dialog and returns false.
	 */
	private boolean checkTargetLevelPatchSupported() {
		if (targetPatchDetailsList == null || targetPatchDetailsList.isEmpty()) {
			return true;
		}

		List<Target> list = getSelectedTargets();
		if (list == null || list.isEmpty() || list.size() == targetPatchDetailsList.size()) {
			return true;
		}

		try {
			if (ExaSystemUtil.isTargetLevelPatchSupported(list.get(0), getSelectedNode().getComponentType())) {
				return true;
			}
			ADFUtil.showErrorMessageDialog("target.maintenance.target_level_patch_not_supported.msg");
			return false;
		} catch (Exception e) {
			ADFUtil.showErrorMessageDialog("target.maintenance.prereq_operation.failed.msg", e.getMessage());
			logger.severe("[doCommonPrereqChecks] ", e);
			return false;
		}
	}

	/**
	 * Handle do operation dialog cancel
	 * @param event
	 */
	public void handleCancelOperationPopup(PopupCanceledEvent event) {
		doOperationBean.setActive(false);
	}

	/**
	 * UI poller method; refreshes the view when a newer operation time is found.
	 * @param event
	 */
	public void refresh(PollEvent event) {
		try {
			Connection conn = PCHelper.getConnection();

			Set<String> targetGuidSet = buildTargetGuidSet(selectedNode);
			List<String> targetGuidList = new ArrayList<String>(targetGuidSet);
			targetGuidList.add(selectedNode.getTargetGuid());
			Long refreshTime = TargetPatchUtil.getOperationTime(conn, targetGuidList);
			Long currentTime = System.currentTimeMillis();
			String logStatus = null;

			List<Target> selectedTargets = getSelectedTargets();

			// Check if current time has exceeded last operation time by more than an hour
			if (selectedTargets != null && selectedTargets.size() == 1) {
				logStatus = ExaSystemUtil.getTargetLogsStatus(selectedTargets.get(0).getGUID(), selectedNode.getTargetGuid());
				if ((((currentTime - refreshTime) > 1 * 60 * 60 * 1000) && (logStatus != null) && logStatus.equals("IN_PROGRESS"))) {
					// if current time has exceeded last operation time by more than 1 hour and status = IN_PROGRESS then update status as FAILED and
					// refresh the time so that status is not checked again until new operation started/next refresh time exceeded
					ExaSystemUtil.UpdateTargetLogsTable(selectedTargets.get(0).getGUID(), selectedNode.getTargetGuid(), null, "IN_PROGRESS", "FAILED");
					refreshTime = currentTime;
				}
			}

			// Advancing currentRefreshTime after the rebuild keeps the same operation time from
			// triggering another refresh on the next poll. logStatus is null when zero or several
			// targets are selected, which leaves logAvailabilityStatus at "false".
			if (refreshTime != null && currentRefreshTime < refreshTime) {
				if (logStatus != null && logStatus.equalsIgnoreCase("SUCCEEDED")) {
					logAvailabilityStatus = "true";
				} else {
					logAvailabilityStatus = "false";
				}
				refreshAction();
				currentRefreshTime = refreshTime;
			}
		} catch (Exception e) {
			// Any failure, including a missing operation time, is only logged without its
			// exception, and the next poll tries again.
			logger.severe("Error in getting current refresh time");
		}

	}

	/**
	 * Only a single selected, non-null row yields a status; an empty, absent or multi-row
	 * selection gives null.
	 */
	public String getTargetStatus() {
		if (selectedRows != null && !selectedRows.isEmpty()) {
			int size = selectedRows.size();
			if (size != 1) {
				// More than one row is selected.
				return null;
			}
			EMTargetPatchDetailsBean row = selectedRows.get(0);
			if (row == null) {
				// No selection
				return null;
			}

			return row.getTargetStatus();
		}
		return null;
	}

	public SelectPatch getSelectPatch() {
		return selectPatch;
	}

	public boolean getOperationsEnabled() {
		return operationsEnabled;
	}

	/**
	 * Sets the value for property selectedRowKeySet
	 * @param selectedRowKeySet
	 */
	public void setSelectedRowKeySet(RowKeySet selectedRowKeySet) {
		this.selectedRowKeySet = selectedRowKeySet;
	}

	/**
	 * Returns the value for property selectedRowKeySet
	 * @return selectedRowKeySet
	 */
	public RowKeySet getSelectedRowKeySet() {
		return selectedRowKeySet;
	}

	/**
	 * Sets the value for property targetPatchDetailsList
	 * @param targetPatchDetailsList
	 */
	public void setTargetPatchDetailsList(List<EMTargetPatchDetailsBean> targetPatchDetailsList) {
		this.targetPatchDetailsList = targetPatchDetailsList;
	}

	/**
	 * Returns the value for property targetPatchDetailsList
	 * @return targetPatchDetailsList
	 */
	public List<EMTargetPatchDetailsBean> getTargetPatchDetailsList() {
		return targetPatchDetailsList;
	}

	/**
	 * Sets the value for property selectedSinglePatch
	 * @param selectedSinglePatch
	 */
	public void setSelectedSinglePatch(Patch selectedSinglePatch) {
		this.selectedSinglePatch = selectedSinglePatch;
	}

	/**
	 * Returns the value for property selectedSinglePatch
	 * @return selectedSinglePatch
	 */
	public Patch getSelectedSinglePatch() {
		return selectedSinglePatch;
	}

	/**
	 * Sets the value for property refreshFrequency
	 * @param refreshFrequency
	 */
	public void setRefreshFrequency(Map<String, String> refreshFrequency) {
		this.refreshFrequency = refreshFrequency;
	}

	/**
	 * Returns the value for property refreshFrequency
	 * @return refreshFrequency
	 */
	public Map<String, String> getRefreshFrequency() {
		return refreshFrequency;
	}

	/**
	 * Sets the value for property refreshFreqSelected
	 * @param refreshFreqSelected
	 */
	public void setRefreshFreqSelected(String refreshFreqSelected) {
		this.refreshFreqSelected = refreshFreqSelected;
	}

	/**
	 * Returns the value for property refreshFreqSelected
	 * @return refreshFreqSelected
	 */
	public String getRefreshFreqSelected() {
		return refreshFreqSelected;
	}

	/**
	 * Sets the value for property isManualRefresh
	 * @param isManualRefresh
	 */
	public void setIsManualRefresh(boolean isManualRefresh) {
		this.isManualRefresh = isManualRefresh;
	}

	/**
	 * Returns the value for property isManualRefresh
	 * @return isManualRefresh
	 */
	public boolean isIsManualRefresh() {
		return isManualRefresh;
	}

	/**
	 * Sets the value for property patchesAvailable
	 * @param patchesAvailable
	 */
	public void setPatchesAvailable(List<SelectItem> patchesAvailable) {
		this.patchesAvailable = patchesAvailable;
	}

	/**
	 * Returns the value for property patchesAvailable
	 * @return patchesAvailable
	 */
	public List<SelectItem> getPatchesAvailable() {
		return patchesAvailable;
	}

	/**
	 * Sets the value for property refreshButton
	 * @param refreshButton
	 */
	public void setRefreshButton(RichCommandButton refreshButton) {
		this.refreshButton = refreshButton;
	}

	/**
	 * Returns the value for property refreshButton
	 * @return refreshButton
	 */
	public RichCommandButton getRefreshButton() {
		return refreshButton;
	}

	public String getComponentGuid() {
		String guid = null;
		SystemTargetTreeNode node = getSelectedNode();
		if (node != null) {
			guid = node.getTargetGuid();
		}
		return guid;
	}

	/**
	 * Reads the preference plan for the root system target and the selected node's component from
	 * the repository; any exception is logged and gives null, which callers report as a missing
	 * preference plan.
	 */
	private String getPreferencePlanGuid() {
		String preferencePlanGuid = null;
		SystemTargetTreeNode node = getSelectedNode();
		try {
			Connection conn = ConnectionUtils.getRepositoryConnection();
			String systemTargetGuid = rootNode.getTargetGuid();
			String component = node.getComponentType();
			preferencePlanGuid = ExaModelUtil.getComponentPreferencePlanGuid(conn, systemTargetGuid, component);
		} catch (Exception e) {
			logger.severe("[getPreferencePlanGuid] ", e);
			return null;
		}
		return preferencePlanGuid;

	}

	@Override
	public void handleCallBack() {
		hideDoOperationPopup();
		doOperationBean.setActive(false);
		executeCallBack();
	}

	@Override
	public void handleSelectPatchCallBack() {
		selectPatch.setPatchSelected(false);
		getSelectPatchPopup().hide();
		refreshAction();
	}

	/**
	 * Handle select patch dialog cancel
	 * @param event
	 */
	public void handleCancelSelectPatchPopup(PopupCanceledEvent event) {
		selectPatch.setActive(false);
		selectPatch.setPatchSelected(false);
	}

	/**
	 * All four flags are reset to false and then recomputed in a fixed order: license first, then
	 * availability of the selected targets, then the per-operation checks, and last the repository
	 * state of each target. The availability step returns early, so the later checks never see a
	 * down target.
	 */
	private void disableButtons() {
		isAnalysisDisabled = false;
		isDeployDisabled = false;
		isRollbackDisabled = false;
		isRollbackAnalyseDisabled = false;
		if (licensed) {
			Locale locale = EMExecutionContext.getExecutionContext().getLocale();
			if (selectedRows != null && selectedRows.size() != 0) {
				for (EMTargetPatchDetailsBean row : selectedRows) {
					// The first selected row that is down, in error or unreachable disables every
					// operation with one message built from that target's availability status.
					if (row.getTargetAvailability().equals(AvailState.AVAIL_DOWN.toString())
							|| row.getTargetAvailability().equals(AvailState.AVAIL_ERROR.toString())
							|| row.getTargetAvailability().equals(AvailState.AVAIL_UNREACHABLE.toString())) {

						String msg = null;
						operationsEnabled = false;
						// Finds the map entry whose key equals the row's GUID; msg stays null when
						// the target has no entry.
						for (String key : targetAvailabilityMap.keySet()) {
							if (key.equals(row.getTargetGuid())) {
								msg = targetAvailabilityMap.get(key).getStatus(locale);
							}
						}
						String[] msgArgs = { msg };
						operationEnabledMessage = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
								"target.maintenance.target.state.disabled.msg", msgArgs);
						isAnalysisDisabled = true;
						analyzeDisabledMsg = operationEnabledMessage;
						isDeployDisabled = true;
						deployDisabledMessage = operationEnabledMessage;
						isRollbackDisabled = true;
						rollbackDisabledMessage = operationEnabledMessage;
						isRollbackAnalyseDisabled = true;
						rollbackAnalyzeDisabledMessage = operationEnabledMessage;
						return;
					}
				}
			}

			// Revert drives the rollback button and AnalyzeRollback the rollback-analysis button;
			// each call sets only its own flag and message.
			operationsEnabled = checkSelectedTargetPatchMap();
			isOperationDisabled(TargetMaintenanceOperation.Analyze);
			isOperationDisabled(TargetMaintenanceOperation.Deploy);
			isOperationDisabled(TargetMaintenanceOperation.Revert);
			isOperationDisabled(TargetMaintenanceOperation.AnalyzeRollback);

			try {
				// The repository state check is skipped when all four operations are already
				// disabled, since it could only disable them again.
				if (isAnalysisDisabled != true || isDeployDisabled != true || isRollbackDisabled != true || isRollbackAnalyseDisabled != true) {
					setButtonsDisabledBasisOfState(PCHelper.getConnection());
				}
			} catch (SQLException e) {
				logger.severe("Error in settings button disabled", e);
			}
		} else {
			operationsEnabled = false;
			operationEnabledMessage = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "target.maintenance.license_not_available.msg",
					null);
			isAnalysisDisabled = true;
			analyzeDisabledMsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "target.maintenance.license_not_available.msg",
					null);
			isDeployDisabled = true;
			deployDisabledMessage = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "target.maintenance.license_not_available.msg",
					null);
			isRollbackDisabled = true;
			rollbackDisabledMessage = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "target.maintenance.license_not_available.msg",
					null);
			isRollbackAnalyseDisabled = true;
		}
	}

	/**
	 * Reloads the rows, then rebuilds selectedRows from the new row objects whose GUIDs match the
	 * old selection, in the new list's order. For example, if A and C were selected and the new
	 * list holds A and B, only the new A stays selected. Single-row fields, button states and the
	 * partial refresh then follow from that selection.
	 */
	public void refreshAction() {
		RichTable tableA = getTargetPatchTable();
		fetchTargetMaintenanceDetails();
		// Handle for partial table selection to include only refreshed target beans in selected rows.
		if (selectedRows != null && !selectedRows.isEmpty()) {
			List<EMTargetPatchDetailsBean> updatedSelectedRows = new ArrayList<EMTargetPatchDetailsBean>();
			for (EMTargetPatchDetailsBean bean : targetPatchDetailsList) {
				for (EMTargetPatchDetailsBean row : selectedRows) {
					if (bean.getTargetGuid().equals(row.getTargetGuid())) {
						updatedSelectedRows.add(bean);
					}
				}
			}
			// The old list object is emptied before being replaced, so any other holder of that
			// same list, such as one passed through setSelectedRows, sees it empty.
			selectedRows.clear();
			selectedRows = updatedSelectedRows;
		}

		planGuid = getTargetRow() != null ? getTargetRow().getPlanGuid() : null;
		targetGuid = getTargetRow() != null ? getTargetRow().getTargetGuid() : null;
		selectedSinglePatch = getTargetRow() != null ? getTargetRow().getPatchObj() : null;
		executionGuid = getExecutionGuidFromTargetRow();
		if (planGuid != null && !planGuid.equals("")) {
			isAnalysisResultAvailable = true;
		} else {
			isAnalysisResultAvailable = false;
		}
		RichPanelTabbed tabbedPanel = getTabbedPanel();
		RichToolbar toolbar = getToolbar();
		disableButtons();

		refreshItems(tableA, toolbar, tabbedPanel);
	}

	private RichPanelTabbed getTabbedPanel() {
		return (RichPanelTabbed) ADFUtil.getUIComponent(FacesContext.getCurrentInstance().getViewRoot(), "pt1");
	}

	/**
	 * Nodes are compared by identity, so selecting the root, or both nodes being null, gives an
	 * empty row list. If the fetch throws, the error is logged and the previous rows are kept.
	 */
	private void fetchTargetMaintenanceDetails() {
		if (selectedNode != rootNode) {
			try {
				Set<String> targetGuidSet = buildTargetGuidSet(selectedNode);
				if (targetGuidSet.size() != 0) {
					Connection conn = EMExecutionContext.getExecutionContext().getConnection();
					Set<Target> targetSet = convertTargetMapToTargetSet(targetGuidSet);
					List<TargetMaintenanceObject> targetInfoList = handler.getTargetMaintenanceView(conn, targetSet);
					targetPatchDetailsList = convertTargetInfoListTargetBean(conn, targetInfoList, targetGuidSet);
				} else {
					targetPatchDetailsList = new ArrayList<EMTargetPatchDetailsBean>();
				}
			} catch (SQLException e) {
				logger.severe("Not able to fetch target patch details.", e);
			} catch (Exception e) {
				logger.severe("Not able to fetch target patch details.", e);
			}
		} else {
			targetPatchDetailsList = new ArrayList<EMTargetPatchDetailsBean>();
		}
	}

	/**
	 * Returns the display name of the last sub-target that is an AbstractBaseTarget with the given
	 * GUID; null when the node has no sub-targets or none match.
	 */
	private String getDisplayName(String tgtGuid) {
		String displayName = null;
		if (selectedNode != null && selectedNode.getSubTarget() != null && !selectedNode.getSubTarget().isEmpty()) {
			for (BaseClass tgt : selectedNode.getSubTarget()) {
				if (tgt instanceof AbstractBaseTarget) {
					AbstractBaseTarget abstractBaseTarget = (AbstractBaseTarget) tgt;
					if (abstractBaseTarget.getGUID().equals(tgtGuid)) {
						displayName = abstractBaseTarget.getDisplayName();
					}

				}
			}
		}
		return displayName;
	}

	/**
	 * @param conn
	 * @param targetInfoList
	 * @param targetGuidSet
	 * @return List<EMTargetPatchDetailsBean>
	 * @throws SQLException
	 */
	private List<EMTargetPatchDetailsBean> convertTargetInfoListTargetBean(Connection conn, List<TargetMaintenanceObject> targetInfoList,
			Set<String> targetGuidSet) throws SQLException {
		// Builds one row per maintenance object, in the handler's order. Name, type and host come
		// from the selected node, and state and operation dates come from the maintenance object.
		// Availability comes from targetAvailabilityMap, and patch descriptions and the target
		// version come from the repository connection.
		List<EMTargetPatchDetailsBean> targetPatchList = new ArrayList<EMTargetPatchDetailsBean>();
		for (TargetMaintenanceObject tgtObject : targetInfoList) {
			EMTargetPatchDetailsBean bean = new EMTargetPatchDetailsBean();
			bean.setTargetGuid(tgtObject.getTargetGUID());
			bean.setPlanGuid(tgtObject.getPlanGUID());
			bean.setDisplayName(getDisplayName(tgtObject.getTargetGUID()));
			Target tgt = TargetPatchUtil.fetchTargetInfoFromSelectedNode(selectedNode, tgtObject.getTargetGUID());
			bean.setTargetName(tgt.getName());
			bean.setTargetType(tgt.getType());
			bean.setHostName(tgt.getHostName());

			if (tgtObject.getTargetState() != null) {
				bean.setTargetStatus(TargetPatchUtil.getTargetDisplayStatus(tgtObject.getTargetState().toString()));
				bean.setTargetState(tgtObject.getTargetState());
			}
			// Availability is set even when the object has no state, falling back to N/A inside
			// setTgtStatus.
			setTgtStatus(bean);
			
			// The progress bar is shown only for the four running states (analyzing, deploying,
			// reverting and revert analyzing), compared by their string forms.
			if (tgtObject.getTargetState() != null && (tgtObject.getTargetState().toString().equals(TargetDeployStatus.State.ANALYZING_TARGETS
					.toString())
					|| tgtObject.getTargetState().toString().equals(TargetDeployStatus.State.DEPLOYING.toString())
					|| tgtObject.getTargetState().toString().equals(TargetDeployStatus.State.REVERTING.toString())
					|| tgtObject.getTargetState().toString().equals(TargetDeployStatus.State.REVERT_ANALYZING_TARGETS.toString())))
				bean.setShowProgressBar(true);
			
			setDatesForGivenTargetState(tgtObject.getTargetState(), bean, tgtObject);
			String targetState = "";
			if (tgtObject.getTargetState() != null) {
				targetState = tgtObject.getTargetState().toString();
			}

			// A row gets an execution link only when TargetPatchUtil can build an execution URL;
			// getExecutionGuidFromTargetRow later extracts the GUID from it.
			String execURL = TargetPatchUtil.getExecutionUrl(tgtObject);
			if (execURL != null) {
				bean.setExecutionURL(execURL);
				bean.setViewExecution(true);
			}

			// Only the first selected patch is used. The system-patch flag is set on that same
			// Patch object, which the row holds by reference from the maintenance object's list.
			if (tgtObject.getSelectedPatches() != null && tgtObject.getSelectedPatches().size() > 0) {
				bean.setSelectedPatch(((Patch) tgtObject.getSelectedPatches().get(0)).getPatchID());
				bean.setPatchObj((Patch) tgtObject.getSelectedPatches().get(0));
				bean.getPatchObj().setIsSystemPatch(true);
				bean.setSelectedPatchDescription(TargetPatchUtil.getPatchDescription(conn, bean.getSelectedPatch()));
				bean.setSelectedPatchDisplay(TargetPatchUtil.getPatchDisplayName(bean.getSelectedPatchDescription(), bean.getSelectedPatch()));
			}

			// The applied patch object is the entry of the applied list whose ID equals the
			// applied patch ID. If none matches, the row shows the name and description but has no
			// applied object, so rollback checks find an empty patch list for it.
			String appliedPatch = tgtObject.getPatchApplied();
			if ((appliedPatch != null && !appliedPatch.isEmpty()) && !tgtObject.getAppliedPatches().isEmpty()) {
				bean.setAppliedPatchDescription(TargetPatchUtil.getPatchDescription(conn, tgtObject.getPatchApplied()));
				bean.setAppliedPatchName(TargetPatchUtil.getPatchDisplayName(bean.getAppliedPatchDescription(), tgtObject.getPatchApplied()));
				for (Object appliedPatchObj : tgtObject.getAppliedPatches()) {
					Patch p = (Patch) appliedPatchObj;
					if (p.getPatchID().equals(appliedPatch)) {
						bean.setAppliedPatchObj(p);
						break;
					}
				}
			}

			bean.setCollectionInProgress(tgtObject.getCollectionInProgress());
			// A missing version is looked up by the target's name and type, and the display
			// version mirrors whatever results.
			if (bean.getTargetVersion() == null) {
				bean.setTargetVersion(PAUtils.getTgtVersion(conn, bean.getTargetName(), bean.getTargetType()));
			}
			bean.setDisplayTargetVersion(bean.getTargetVersion());
			List<Target> tgtList = new ArrayList<Target>();
			tgtList.add(tgt);

			// When the component's map entry is true, the page-wide flag is set true, and this
			// method never sets it back to false. The post-patch version is then computed only for
			// rows that have a selected patch.
			if (showVersionAfterPatchingMap.get(selectedNode.getComponentType()).booleanValue() == true) {
				showVersionAfterPatching = true;
				if (bean.getSelectedPatch() != null) {
					setVersionAfterPatching(conn, bean);
				}
			} 

			targetPatchList.add(bean);
		}
		return targetPatchList;
	}

	/**
	 * @param showVersionAfterPatching
	 */
	public void setShowVersionAfterPatching(boolean showVersionAfterPatching) {
		this.showVersionAfterPatching = showVersionAfterPatching;
	}

	/**
	 * @return showVersionAfterPatching
	 */
	public boolean isShowVersionAfterPatching() {
		return showVersionAfterPatching;
	}

	/**
	 * sets the version to be shown after patching,if available
	 * 
	 * @param conn
	 * @param bean
	 */
	private void setVersionAfterPatching(Connection conn, EMTargetPatchDetailsBean bean) {
		// The handler returns applicable subpatches keyed by patch ID; the row's update version is
		// set only when an entry exists for this row's patch.
		Target target = new Target(bean.getTargetName(), bean.getTargetType(), bean.getTargetGuid(), bean.getTargetVersion(), null);
		Patch patch = bean.getPatchObj();
		Map<String, SubpatchObj> subPatchmap = handler.getApplicableSubPatch(conn, patch, target);
		SubpatchObj subPatchObj = subPatchmap.get(patch.getPatchID());
		if (subPatchObj != null) {
			// checking if subpatch returned contains patch for given target
			bean.setUpdateVersion(subPatchObj.getVersionAfterPatching());
		}
	}

	/**
	 * Sets the availability of the target, or N/A when it is not known.
	 * @param bean
	 */
	private void setTgtStatus(EMTargetPatchDetailsBean bean) {
		// Linear scan of the availability map for the row's GUID. An absent or empty map, a
		// missing key, or a null state all fall through to AVAIL_STATE_NA.
		if (targetAvailabilityMap != null && !targetAvailabilityMap.isEmpty()) {
			for (String tgtGuid : targetAvailabilityMap.keySet()) {
				if (tgtGuid.equals(bean.getTargetGuid())) {
					AvailState as = targetAvailabilityMap.get(tgtGuid);
					if (as != null) {
						bean.setTargetAvailability(as.toString());
						return;
					}
				}
			}
		}
		bean.setTargetAvailability(AvailState.AVAIL_STATE_NA.toString());
	}

	/**
	 * @param targetGuidList
	 * @return Set<Target>
	 */
	private Set<Target> convertTargetMapToTargetSet(Set<String> targetGuidList) {
		Set<Target> targetSet = new HashSet<Target>();
		for (String tgtGuid : targetGuidList) {
			Target tgt = new Target(tgtGuid);
			targetSet.add(tgt);
		}
		return targetSet;
	}

	/**
	 * Builds a set of target guid from selected node.
	 * @param selectedNode
	 * @return Set<String>
	 */
	private Set<String> buildTargetGuidSet(SystemTargetTreeNode selectedNode) {
		// A non-null sub-target list is used even when empty, in which case the children are not
		// consulted. Only a null list falls back to the children's GUIDs, and the set drops
		// duplicate GUIDs.
		Set<String> targetGuidSet = new HashSet<String>();

		List<BaseClass> subTargets = selectedNode.getSubTarget();
		if (subTargets != null) {
			for (BaseClass tgt : subTargets) {
				String tgtGuid = tgt.getGUID();
				targetGuidSet.add(tgtGuid);
			}
		} else {
			for (SystemTargetTreeNode node : selectedNode.getChildren()) {
				String tgtGuid = node.getTargetGuid();
				targetGuidSet.add(tgtGuid);
			}
		}
		return targetGuidSet;
	}

	/**
	 * Returns true or false basis value for patchdetail
	 * @return
	 */
	public boolean getRefreshPatchDetail() {
		// Returns false only when the session attribute patchDetail is Boolean TRUE; an absent
		// attribute or FALSE gives true. tableSelectionListener resets it to FALSE.
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpSession session = (HttpSession) faces.getExternalContext().getSession(false);
		Boolean fromPatchDetail = (Boolean) session.getAttribute("patchDetail");

		if (fromPatchDetail != null && fromPatchDetail) {
			return false;
		}

		return true;
	}

	public void setExecutionGuid(String executionGuid) {
		this.executionGuid = executionGuid;
	}

	public String getExecutionGuid() {
		return executionGuid;
	}

	private List<EMTargetPatchDetailsBean> selectedRows;

	public void setSelectedRows(List<EMTargetPatchDetailsBean> selectedRows) {
		this.selectedRows = selectedRows;
	}

	public List<EMTargetPatchDetailsBean> getSelectedRows() {
		return selectedRows;
	}

	private List<EMTargetPatchDetailsBean> getSelectedRowsFromTable() {
		List<EMTargetPatchDetailsBean> list = new ArrayList<EMTargetPatchDetailsBean>();
		RichTable table = getTargetPatchTable();
		if (table != null && table.getSelectedRowKeys() != null) {
			// The table's current row key is saved, moved to each selected key to read that row,
			// then restored, so the table's own current row is left unchanged. Keys whose row data
			// is null are skipped.
			Object oldRowKey = table.getRowKey();

			final RowKeySet selectedRowKeys = table.getSelectedRowKeys();
			for (Iterator it = selectedRowKeys.iterator(); it.hasNext();) {
				table.setRowKey(it.next());
				EMTargetPatchDetailsBean row = (EMTargetPatchDetailsBean) table.getRowData();
				if (row == null)
					continue;

				list.add(row);
			}
			table.setRowKey(oldRowKey);
		}
		return list;
	}

	/**
	 * Resets the session's patchDetail flag, then rebuilds the selection and its single-row
	 * fields. With several rows selected targetGuid is null, and the operation looked up for it is
	 * passed as is into the patch map. disableButtons runs before the partial refresh of the
	 * tabbed panel and toolbar; the table itself is not re-rendered.
	 */
	public void tableSelectionListener(SelectionEvent se) {
		if (se == null) {
			return;
		}

		FacesContext faces = FacesContext.getCurrentInstance();
		HttpSession session = (HttpSession) faces.getExternalContext().getSession(false);

		// Reset the patch detail flag in the session.
		session.setAttribute("patchDetail", Boolean.FALSE);

		selectedRows = getSelectedRowsFromTable();
		planGuid = getTargetRow() != null ? getTargetRow().getPlanGuid() : null;
		executionGuid = getExecutionGuidFromTargetRow();
		targetGuid = getTargetRow() != null ? getTargetRow().getTargetGuid() : null;
		selectedSinglePatch = getTargetRow() != null ? getTargetRow().getPatchObj() : null;
		selectedTgtPatchMap = getSelectedTargetPatchMap(ExaSystemUtil.getOperationFromPlan(targetGuid));
		disableButtons();
		if (planGuid != null && !planGuid.equals("")) {
			isAnalysisResultAvailable = true;
		} else {
			isAnalysisResultAvailable = false;
		}
		RichPanelTabbed tabbedPanel = getTabbedPanel();
		RichToolbar toolbar = getToolbar();
		refreshItems(tabbedPanel, toolbar);
	}

	/**
	 * Hide do operation popup
	 */
	public void hideDoOperationPopup() {
		if (getDoOperationPopup() != null) {
			getDoOperationPopup().hide();
		}
	}

	private void showInvalidPatches() {

		// The failed result is stored in page flow scope twice, under "PlanResult" and under
		// INVALID_PATCHES_PLAN_RESULT, before the popup opens; a null result only shows the
		// incompatibility error.
		if (createPlanResult != null) {
			AdfFacesContext facesCtx = AdfFacesContext.getCurrentInstance();
			Map scope = (Map) facesCtx.getPageFlowScope();
			scope.put("PlanResult", createPlanResult);

			setInvalidPatchesPlanResult(createPlanResult);
			showInvalidPatchesPopup();
		} else {
			ADFUtil.showErrorMessageDialog("target.maintenance.selected_patches_not_compatible");
		}
	}

	private PlanResult createPlanResult;

	public void setCreatePlanResult(PlanResult createPlanResult) {
		this.createPlanResult = createPlanResult;
	}

	public PlanResult getCreatePlanResult() {
		return createPlanResult;
	}

	/**
	 * Records the operation so popup handlers can re-enter showDoOperationPopup with it. Unless
	 * checkDepl is set, a plan is created from the preference plan; a null or non-SUCCESS result
	 * opens the invalid-patches popup and returns null. With checkDepl set, the createPlanResult
	 * left by the previous call is reused, so that earlier call must have filled it.
	 */
	private String getPlanGuid(String sourcePlanGuid, TargetMaintenanceOperation planOperation, Map<Target, List<Patch>> selectedTargetPatchMap,
			boolean checkDepl) throws Exception {
		EmPlanHandler planHandler = new EmPlanHandler();
		savedTargetMaintenanceOperation = planOperation;
		// When the invalid patch warnings were ignored, the previous plan result is reused.
		if (!checkDepl) {
			createPlanResult = planHandler.createPlanFromPreference(sourcePlanGuid, planOperation, selectedTargetPatchMap);
			// Show the invalid patches when the plan could not be created.
			if (createPlanResult == null || !PlanReturnCode.SUCCESS.equals(createPlanResult.getReturnCode())) {
				showInvalidPatches();
				return null;
			}
		}
		return planHandler.getPlanGuidForMaintenanceOperation(createPlanResult.getPlanId(), planOperation);
	}

	/**
	 * Asks a new EmPlanHandler for the plan that belongs to this operation under an existing
	 * source plan, without creating one.
	 */
	private String getPlanGuid(String sourcePlanGuid, TargetMaintenanceOperation planOperation) {
		return new EmPlanHandler().getPlanGuidForMaintenanceOperation(sourcePlanGuid, planOperation);
	}

	/**
	 * @param bean
	 * @return Map<Patch, List<Target>>
	 */
	private Map<Patch, List<Target>> getCurrentPatchToTargetMap(EMTargetPatchDetailsBean bean) {
		// Holds at most one entry, mapping the row's selected patch to a single-element list of
		// its target; a row without a patch gives an empty map.
		Map<Patch, List<Target>> map = new HashMap<Patch, List<Target>>();
		Target target = new Target(bean.getTargetName(), bean.getTargetType(), bean.getTargetGuid(), bean.getTargetVersion(), null);
		Patch patch = bean.getPatchObj();
		if (patch != null) {
			List<Target> targets = new ArrayList<Target>();
			targets.add(target);
			map.put(patch, targets);
		}
		return map;
	}

	/**
	 * @return List<EMTargetPatchDetailsBean>
	 */
	private List<EMTargetPatchDetailsBean> getSelectedTableRows() {
		// Copies the selection into a new list, so callers can iterate it while selectedRows is
		// replaced; no selection gives an empty list.
		List<EMTargetPatchDetailsBean> lsBean = new ArrayList<EMTargetPatchDetailsBean>();
		if (selectedRows != null && !selectedRows.isEmpty()) {
			for (EMTargetPatchDetailsBean row : selectedRows) {
				lsBean.add(row);
			}
		}
		return lsBean;
	}

	/**
	 * Checks if Target to patch list has any empty patch list
	 * 
	 * @param tgtPatchMap
	 * @return true if list has any empty patch list, else false
	 */
	private boolean ifPatchIsEmptyInTargetToPatchMap(Map<Target, List<Patch>> tgtPatchMap) {
		// True as soon as any target maps to an empty list. For example, with {T1: [P], T2: []} it
		// returns true, while an empty map returns false, which is why callers test isEmpty
		// separately.
		boolean isPatchListEmpty = false;
		Iterator<Target> iterator = tgtPatchMap.keySet().iterator();

		while (iterator.hasNext()) {
			Target tgt = iterator.next();
			if (tgtPatchMap.get(tgt).isEmpty()) {
				isPatchListEmpty = true;
				break;
			}
		}

		return isPatchListEmpty;
	}

	/**
	 * @param planOperation
	 * @return Map<Target, List<Patch>>
	 */
	private Map<Target, List<Patch>> getSelectedTargetPatchMap(TargetMaintenanceOperation planOperation) {
		// Each selected row yields a new Target mapped to a list of zero or one patch: the applied
		// patch for the rollback family, and the selected patch otherwise. No selection gives an
		// empty map rather than null.
		Map<Target, List<Patch>> map = new HashMap<Target, List<Patch>>();
		if (selectedRows != null && !selectedRows.isEmpty()) {
			for (EMTargetPatchDetailsBean row : selectedRows) {
				Target target = getTargetFromRow(row);
				if (target == null) {
					return null;
				}
				Patch patch = (planOperation == TargetMaintenanceOperation.Rollback || planOperation == TargetMaintenanceOperation.AnalyzeRollback
						|| planOperation == TargetMaintenanceOperation.RollbackOnly) ? row.getAppliedPatchObj() : row.getPatchObj();
				List<Patch> patches = new ArrayList<Patch>();
				if (patch != null) {
					patches.add(patch);
				}
				map.put(target, patches);
			}
		}
		return map;
	}

	/**
	 * @param targetToPatchMap
	 * @return true if a single patch is seleted, else false
	 */
	private boolean isSinglePatchSelected(Map<Target, List<Patch>> targetToPatchMap) {
		// The reference patch is the first element of whichever entry the map iterates first, and
		// every other entry's first patch must match its ID case-insensitively. Null patches are
		// skipped. For example, IDs "123" and "123" pass, "123" and "456" fail, and an empty map
		// passes.
		Patch selectedPatch = null;

		for (Map.Entry<Target, List<Patch>> entry : targetToPatchMap.entrySet()) {
			if (selectedPatch == null) {
				List<Patch> patchlist = entry.getValue();
				selectedPatch = patchlist.get(0);
				break;
			}
		}

		for (Map.Entry<Target, List<Patch>> entry : targetToPatchMap.entrySet()) {
			List<Patch> patchlist = entry.getValue();
			Patch patch = patchlist.get(0);
			if (patch == null || selectedPatch == null) {
				// System patch is not present for this target type.
				continue;
			}

			if (!patch.getPatchID().equalsIgnoreCase(selectedPatch.getPatchID())) {
				return false;
			}
		}
		return true;
	}

	/*
	 * Common operation check methods
	 */
	/**
	 * @param targetToPatchMap
	 * @param operation
	 * @param ignoreSwlibCheck
	 * @param checkDepl
	 * @return true if prerequisite operations were successful, else false
	 */
	private boolean doCommonPrereqChecks(Map<Target, List<Patch>> targetToPatchMap, TargetMaintenanceOperation operation, boolean ignoreSwlibCheck,
			boolean checkDepl) {
		// Requires one patch across all targets, then that the patches are in the software library
		// unless ignoreSwlibCheck is set. Any exception is shown and logged and counts as failure.
		try {
			if (!isSinglePatchSelected(targetToPatchMap)) {
				ADFUtil.showErrorMessageDialog("target.maintenance.multiple_patches.msg");
				return false;
			}
			if (ignoreSwlibCheck || checkPatchInSwlib(targetToPatchMap, operation)) {
				return true;
			}
		} catch (Exception e) {
			ADFUtil.showErrorMessageDialog("target.maintenance.prereq_operation.failed.msg", e.getMessage());
			logger.severe("[doCommonPrereqChecks] ", e);
		}
		return false;
	}

	/**
	 * @param components
	 */
	protected void refreshItems(UIComponent... components) {
		// Adds each non-null component as a partial target so only those components re-render in
		// the response; null entries are tolerated because lookups by id may find nothing.
		AdfFacesContext context = AdfFacesContext.getCurrentInstance();
		for (UIComponent comp : components) {
			if (comp != null) {
				context.addPartialTarget(comp);
			}
		}
	}

	private void executeCallBack() {
		refreshAction();
	}

	/**
	 * Sets deploy, analyze and rollback dates and corresponding messages to beans to be shown for various operations and corresponding states.
	 * 
	 * @param targetState
	 * @param tgtUIBean
	 * @param tgtServiceBean
	 */
	private void setDatesForGivenTargetState(TargetDeployStatus.State targetState, EMTargetPatchDetailsBean tgtUIBean,
			TargetMaintenanceObject tgtServiceBean) {
		// Nothing is set when the target has no state. For each of five categories (analyze,
		// pre-deploy, deploy, revert analyze and revert), the first matching operation's end date
		// is stored and formatted, and its display status is set only when that date is non-null.
		if (targetState != null) {

			List<TargetMaintenanceObjectBean.TargetOperations> listTargetOperation = tgtServiceBean.getTargetOperationDetailsList();

			// ANALYZING
			Date analyzedEndDate = getOperationEndDateforGivenOperationCategory(listTargetOperation,
					TargetOperationCategory.Category.ANALYZE.toString());
			String analyzeOperationStatus = TargetPatchUtil.getTargetDisplayStatus(getOperationStatusForGivenOperationCategory(
					listTargetOperation, TargetOperationCategory.Category.ANALYZE.toString()));
			tgtUIBean.setLastAnalyzed(analyzedEndDate);
			tgtUIBean.setLastAnalyzedDateFormat(TargetPatchUtil.convertDateToString(analyzedEndDate));
			if (tgtUIBean.getLastAnalyzed() != null) // operation exists
			{
				tgtUIBean.setAnalyzeOperationStatus(analyzeOperationStatus);
			}

			// PRE_DEPLOY
			Date preDeployEndDate = getOperationEndDateforGivenOperationCategory(listTargetOperation,
					TargetOperationCategory.Category.PRE_DEPLOY.toString());
			String preDeployOperationStatus = TargetPatchUtil.getTargetDisplayStatus(getOperationStatusForGivenOperationCategory(
					listTargetOperation, TargetOperationCategory.Category.PRE_DEPLOY.toString()));
			tgtUIBean.setLastPreDeploy(preDeployEndDate);
			tgtUIBean.setLastPreDeployDateFormat(TargetPatchUtil.convertDateToString(preDeployEndDate));
			if (tgtUIBean.getLastPreDeploy() != null) // operation exists
			{
				tgtUIBean.setPreDeployOperationStatus(preDeployOperationStatus);
			}

			// DEPLOYING
			Date deployEndDate = getOperationEndDateforGivenOperationCategory(listTargetOperation,
					TargetOperationCategory.Category.DEPLOY.toString());
			String deployOperationStatus = TargetPatchUtil.getTargetDisplayStatus(getOperationStatusForGivenOperationCategory(listTargetOperation,
					TargetOperationCategory.Category.DEPLOY.toString()));
			tgtUIBean.setLastDeployed(deployEndDate);
			tgtUIBean.setLastDeployedDateFormat(TargetPatchUtil.convertDateToString(deployEndDate));
			if (tgtUIBean.getLastDeployed() != null) // operation exists
			{
				tgtUIBean.setDeployOperationStatus(deployOperationStatus);
			}

			// REVERT_ANALYZING
			Date lastRevertAnalyzeEndDate = getOperationEndDateforGivenOperationCategory(listTargetOperation,
					TargetOperationCategory.Category.REVERT_ANALYZE.toString());
			String revertAnalyzeOperation = TargetPatchUtil.getTargetDisplayStatus(getOperationStatusForGivenOperationCategory(listTargetOperation,
					TargetOperationCategory.Category.REVERT_ANALYZE.toString()));
			tgtUIBean.setLastRollbackAnalysis(lastRevertAnalyzeEndDate);
			tgtUIBean.setLastRollbackAnalysisDateFormat(TargetPatchUtil.convertDateToString(lastRevertAnalyzeEndDate));
			if (tgtUIBean.getLastRollbackAnalysis() != null) // operation exists
			{
				tgtUIBean.setRevertAnalyzeOperationStatus(revertAnalyzeOperation);
			}

			// REVERTING
			Date lastRevertEndDate = getOperationEndDateforGivenOperationCategory(listTargetOperation,
					TargetOperationCategory.Category.REVERT.toString());
			String revertOperationStatus = TargetPatchUtil.getTargetDisplayStatus(getOperationStatusForGivenOperationCategory(
					listTargetOperation, TargetOperationCategory.Category.REVERT.toString()));
			tgtUIBean.setLastRollback(lastRevertEndDate);
			tgtUIBean.setLastRollbackDateFormat(TargetPatchUtil.convertDateToString(lastRevertEndDate));
			if (tgtUIBean.getLastRollback() != null) // operation exists
			{
				tgtUIBean.setRevertOperationStatus(revertOperationStatus);
			}

		}

	}

	/**
	 * @param listTargetOperation
	 *            - list of target operations list
	 * @param tgtOperationCategory
	 *            - given target opertaion category
	 * @return Date - operation end date
	 */
	private Date getOperationEndDateforGivenOperationCategory(List<TargetMaintenanceObjectBean.TargetOperations> listTargetOperation,
			String tgtOperationCategory) {
		// Returns the end date of the first operation whose category matches case-insensitively,
		// or null when no operation of that category exists.
		for (TargetMaintenanceObjectBean.TargetOperations tgtOperation : listTargetOperation) {
			if (tgtOperationCategory.equalsIgnoreCase(tgtOperation.getOperationCategory())) {
				return tgtOperation.getOperationEndDate();
			}
		}
		return null;
	}

	/**
	 * @param listTargetOperation
	 * @param tgtOperationCategory
	 * @return String
	 */
	private String getOperationStatusForGivenOperationCategory(List<TargetMaintenanceObjectBean.TargetOperations> listTargetOperation,
			String tgtOperationCategory) {
		// Same first-match rule as the end-date lookup; a null result is still passed to
		// getTargetDisplayStatus by the caller.
		for (TargetMaintenanceObjectBean.TargetOperations tgtOperation : listTargetOperation) {
			if (tgtOperationCategory.equalsIgnoreCase(tgtOperation.getOperationCategory())) {
				return tgtOperation.getOperationStatus();
			}
		}
		return null;
	}

	/**
	 * The search-mode state for the select-patch popup (one-off patches, input flags and selected
	 * system patches) is reset each time showSelectPatchSearch opens it.
	 */
	private List<AvailablePatch> oneOffPatches = new ArrayList<AvailablePatch>();

	public List<AvailablePatch> getOneOffPatches() {
		return oneOffPatches;
	}

	/**
	 * @param oneOffPatches
	 */
	public void setOneOffPatches(List<AvailablePatch> oneOffPatches) {
		this.oneOffPatches = oneOffPatches;
	}

	private Map<String, String> inputMap = new HashMap<String, String>();

	/**
	 * @param map
	 */
	public void setInputMap(Map<String, String> map) {
		this.inputMap = map;
	}

	public Map<String, String> getInputMap() {
		return inputMap;
	}

	private List<AvailablePatch> systemPatchSelected = new ArrayList<AvailablePatch>();

	public void setSystemPatchSelected(List<AvailablePatch> systemPatchSelected) {
		this.systemPatchSelected = systemPatchSelected;
	}

	public List<AvailablePatch> getSystemPatchSelected() {
		return systemPatchSelected;
	}

	/**
	 * True when the popup was opened by showSelectPatch and false when opened by
	 * showSelectPatchSearch; the view reads it to choose the mode.
	 */
	private boolean recommendation = true;

	public boolean getRecommendation() {
		return recommendation;
	}

	/**
	 * Opens the same popup as showSelectPatch in search mode, with fresh lists and the
	 * DATABASE_WORK_GROUP input set to "true"; selectPatch itself is not re-initialized here.
	 */
	public void showSelectPatchSearch() {
		recommendation = false;
		if (!checkTargetLevelPatchSupported()) {
			return;
		}
		oneOffPatches = new ArrayList<AvailablePatch>();
		inputMap = new HashMap<String, String>();
		inputMap.put("DATABASE_WORK_GROUP", Boolean.TRUE.toString());
		systemPatchSelected = new ArrayList<AvailablePatch>();
		getSelectPatchPopup().show(new RichPopup.PopupHints());
	}

	private void checkIfTargetListHasChanged() {
		try {
			// Runs only for a component node that has targets; a detected change is only written
			// to the log.
			if (selectedNode == null || selectedNode == rootNode) {
				return; // nothing to check when no component node is selected
			}
			Set<String> targetGuidSet = buildTargetGuidSet(selectedNode);
			if (targetGuidSet == null || targetGuidSet.isEmpty()) {
				return;
			}
			String component = getSelectedNode().getComponentType();
			Connection conn = ConnectionUtils.getRepositoryConnection();
			String systemTargetGuid = rootNode.getTargetGuid();
			if (ExaModelUtil.checkIfTargetListHasChanged(conn, systemTargetGuid, component, targetGuidSet)) {
				logger.severe("[checkIfTargetListHasChanged] Setup Preference deleted for component :" + component);
			}
		} catch (Exception e) {
			logger.severe("[checkIfTargetListHasChanged] ", e);
			return;
		}
	}

	private RichPopup checkPatchInSwlibPopup;
	private String checkPatchInSwlibMsg;
	/**
	 * The operation the user started, kept so the software library and invalid-patches popups can
	 * resume it; getPlanGuid and checkPatchInSwlib both set it.
	 */
	private TargetMaintenanceOperation savedTargetMaintenanceOperation;

	public RichPopup getCheckPatchInSwlibPopup() {
		return checkPatchInSwlibPopup;
	}

	public void setCheckPatchInSwlibPopup(RichPopup checkPatchInSwlibPopup) {
		this.checkPatchInSwlibPopup = checkPatchInSwlibPopup;
	}

	public String getCheckPatchInSwlibMsg() {
		return checkPatchInSwlibMsg;
	}

	private void hideCheckPatchInSwlibPopup() {
		if (checkPatchInSwlibPopup != null) {
			checkPatchInSwlibPopup.hide();
		}
	}

	/**
	 * Patches shared by several targets are checked once, because the HashSet removes duplicates.
	 * PatchDownload returns one status string per patch in the order given, and only patches whose
	 * status is not COMPLETE are kept. An empty result therefore means every patch is already in
	 * the software library.
	 */
	private Map<Patch, AvailablePatch.DownloadStatus> getDownloadStatus(Connection conn, Map<Target, List<Patch>> targetToPatchMap) throws Exception {
		Set<Patch> set = new HashSet<Patch>();
		for (Target t : targetToPatchMap.keySet()) {
			set.addAll(targetToPatchMap.get(t));
		}
		List<Patch> patchList = new ArrayList<Patch>(set);
		List<oracle.sysman.emSDK.core.patch.data.Patch> patches = new ArrayList<oracle.sysman.emSDK.core.patch.data.Patch>();
		for (Patch p : patchList) {
			patches.add(TargetPatchUtil.getEMPatch(p));
		}
		List<String> pds = PatchDownload.getDownloadStatus(patches, conn);
		AvailablePatch.DownloadStatus check = null;
		Map<Patch, AvailablePatch.DownloadStatus> map = new HashMap<Patch, AvailablePatch.DownloadStatus>();
		// patchList and patches are built in the same order, so index i names the same patch in
		// both lists and in the returned statuses.
		for (int i = 0; i < patches.size(); ++i) {
			Patch patch = patchList.get(i);
			AvailablePatch.DownloadStatus status = getDownloadStatus(pds.get(i));
			if (status != AvailablePatch.DownloadStatus.COMPLETE) {
				// If failed or progress or unknown
				map.put(patch, status);
			}
		}
		return map;
	}

	/**
	 * These flags drive the two buttons of the software library popup: continuing is blocked while
	 * downloads run, and downloading is blocked when nothing can or need be downloaded.
	 */
	private boolean disableOperationContinue;
	private boolean disablePatchDownload;

	public boolean getDisableOperationContinue() {
		return disableOperationContinue;
	}

	public boolean getDisablePatchDownload() {
		return disablePatchDownload;
	}

	/**
	 * Clears both popup flags, then returns true at once when every patch is in the library.
	 * Otherwise it splits the missing patches into in-progress and failed (unknown counts as
	 * failed) and builds an HTML message. It then shows the popup and returns false, so
	 * showDoOperationPopup stops until checkPatchInSwlibDialogHandler receives the user's choice.
	 */
	private boolean checkPatchInSwlib(Map<Target, List<Patch>> targetToPatchMap, TargetMaintenanceOperation operation) throws Exception {
		disablePatchDownload = false;
		disableOperationContinue = false;
		savedTargetMaintenanceOperation = operation;
		Connection conn = ConnectionUtils.getRepositoryConnection();

		Map<Patch, AvailablePatch.DownloadStatus> map = getDownloadStatus(conn, targetToPatchMap);
		if (map.isEmpty()) {
			// All patches are in swlib.
			return true;
		}

		List<String> failed = new ArrayList<String>();
		List<String> progress = new ArrayList<String>();
		for (Patch patch : map.keySet()) {
			if (map.get(patch) == AvailablePatch.DownloadStatus.IN_PROGRESS) {
				progress.add(patch.getPatchID());
			} else {
				failed.add(patch.getPatchID());
			}

			logger.severe("[checkPatchInSwlib] Patch [" + patch.getPatchID() + "] Status [" + map.get(patch) + "]");

		}

		// Build the message.
		StringBuilder sb = new StringBuilder();
		// Separates message parts with two HTML line breaks, since the message is rendered as
		// markup.
		final String NL = "<br><br>";
		if (!failed.isEmpty()) {
			sb.append(
					ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "target.maintenance.check_patch_in_swlib.patches_not_in_swlib",
							new String[] { join(failed) })).append(NL);
			// When a blocker is found, such as no library setup, no privilege, offline mode or no
			// credentials, its tip is appended and downloading is disabled. For example, one
			// failed and one in-progress patch with no blocker leave download enabled and continue
			// disabled.
			AvailablePatch.DownloadStatus check = checkDownloadStatus(conn);
			if (check != AvailablePatch.DownloadStatus.UNKNOWN) {
				sb.append("<i>");
				sb.append(check.getTip());
				sb.append("</i>");
				sb.append(NL);
				disablePatchDownload = true;
			}
		} else {
			disablePatchDownload = true;
		}
		if (!progress.isEmpty()) {
			sb.append(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
					"target.maintenance.check_patch_in_swlib.patch_download_in_progress", new String[] { join(progress) }));
			disableOperationContinue = true;
		}
		checkPatchInSwlibMsg = sb.toString();
		logger.severe("[checkPatchInSwlibMsg] :" + checkPatchInSwlibMsg);

		checkPatchInSwlibPopup.show(new RichPopup.PopupHints());
		return false;
	}

	/**
	 * Renders the items as one bold, comma-separated run: ["1", "2"] becomes "<b>1, 2</b>", and a
	 * null or empty list becomes "".
	 */
	private String join(List<String> c) {
		if (c == null || c.isEmpty()) {
			return "";
		}
		boolean first = true;
		StringBuilder sb = new StringBuilder();
		sb.append("<b>");
		for (String s : c) {
			if (!first) {
				sb.append(", ");
			}
			sb.append(s);
			first = false;
		}
		sb.append("</b>");
		return sb.toString();
	}

	/**
	 * The id "yes" resumes the saved operation with the library check skipped and a new plan
	 * result created; "no" submits the downloads. Any other id only closes the popup.
	 */
	public void checkPatchInSwlibDialogHandler(ActionEvent event) {
		hideCheckPatchInSwlibPopup();
		UIComponent source = (UIComponent) event.getSource();
		if (source.getId().equals("yes")) { // continue deployment
			showDoOperationPopup(savedTargetMaintenanceOperation, true, false);
		} else if (source.getId().equals("no")) { // Download patches
			submitDownload();
		}
	}

	/**
	 * Checks in order that the software library is configured, the user may upload patches, the
	 * MOS facade is online, and preferred credentials hold a non-empty username and password. The
	 * first failing check is returned. UNKNOWN means no blocker was found or an exception was
	 * logged, and checkPatchInSwlib then leaves downloading enabled.
	 */
	private AvailablePatch.DownloadStatus checkDownloadStatus(Connection conn) {
		try {
			final String user = EMExecutionContext.getExecutionContext().getEMUser();
			PatchStoreHelper patchStoreHelper = PatchHelperFactory.getPatchStoreHelper();
			if (!patchStoreHelper.isSoftwareLibraryConfigured(conn, user)) {
				return AvailablePatch.DownloadStatus.SWLIB_NOT_SETUP;
			}

			PatchStoreManager patchStoreManager = PatchManagerFactory.instance(new PatchContext(conn, user)).getPatchStoreManager();
			if (!patchStoreManager.hasUploadPatchPriv()) {
				return AvailablePatch.DownloadStatus.NO_PRIVILEDGE;
			}

			IMOSFacade mosFacade = MOSFacadeFactory.createMOSFacade();
			if (!mosFacade.isOnlineMode(conn)) {
				return AvailablePatch.DownloadStatus.MOS_OFFLINE;
			}

			Object[] credentials = mosFacade.getMOSPreferredCredentials(conn);
			String username = null;
			char[] password = null;
			// The credentials array is read positionally: index 0 as the username string and index
			// 1 as the password characters; a shorter array counts as no credentials.
			if (credentials != null && credentials.length > 1) {
				username = (String) credentials[0];
				password = (char[]) credentials[1];
			}
			if (username == null || username.isEmpty() || password == null || password.length == 0) {
				return AvailablePatch.DownloadStatus.MOS_NO_CREDS;
			}
		} catch (Exception e) {
			logger.severe("[checkDownloadStatus]", e);
		}

		return AvailablePatch.DownloadStatus.UNKNOWN;
	}

	private AvailablePatch.DownloadStatus getDownloadStatus(String status) {
		// The null and empty check must come first because a switch on a null String throws.
		// Matching is exact and case-sensitive, so any other text maps to UNKNOWN.
		if (status == null || status.isEmpty()) {
			return AvailablePatch.DownloadStatus.UNKNOWN;
		}
		switch (status) {
		case "COMPLETE":
			return AvailablePatch.DownloadStatus.COMPLETE;
		case "PROGRESS":
			return AvailablePatch.DownloadStatus.IN_PROGRESS;
		}
		return AvailablePatch.DownloadStatus.UNKNOWN;
	}

	/**
	 * Rebuilds the patch map for the saved operation and schedules only patches with UNKNOWN
	 * status, so downloads already in progress are not started twice. The work runs on the
	 * container WorkManager found through JNDI, and the caller's security context is handed over
	 * because the worker runs on another thread.
	 */
	private void submitDownload() {
		try {
			Map<Target, List<Patch>> selectedTargetPatchMap = getSelectedTargetPatchMap(savedTargetMaintenanceOperation);
			if (selectedTargetPatchMap == null || selectedTargetPatchMap.isEmpty() || ifPatchIsEmptyInTargetToPatchMap(selectedTargetPatchMap)) {
				return;
			}
			Connection conn = ConnectionUtils.getRepositoryConnection();
			Map<Patch, AvailablePatch.DownloadStatus> map = getDownloadStatus(conn, selectedTargetPatchMap);
			if (map.isEmpty()) {
				return;
			}
			List<Patch> todo = new ArrayList<Patch>();
			for (Patch patch : map.keySet()) {
				logger.severe("[checkPatchInSwlib] Patch [" + patch.getPatchID() + "] Status [" + map.get(patch) + "]");
				if (map.get(patch) == AvailablePatch.DownloadStatus.UNKNOWN) {
					todo.add(patch);
				}
			}
			PatchContext patchContext = new PatchContext(conn, EMExecutionContext.getExecutionContext().getEMUser());
			WorkManager wm = (WorkManager) new InitialContext().lookup("java:comp/env/wm/EMWorkManager");
			wm.schedule(new PatchDownloadWorker(patchContext, todo, EMSecurityContext.getSecurityContext()));
			ADFUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, "target.maintenance.check_patch_in_swlib.download_submitted");
		} catch (Exception e) {
			logger.severe("[submitDownload] Error during download of patch", e);
			ADFUtil.showErrorMessageDialog("target.maintenance.check_patch_in_swlib.submit_failed");
		}
	}

	/**
	 * The plan list argument is not read. The warnings popup is cancelled and the saved operation
	 * is restarted with the library check skipped and checkDepl set, so the plan result that
	 * produced the warnings is reused.
	 */
	public void onIgnoreWarningsAddAnyway(List<PatchPlan> list) {
		onInvalidPatchesCancel();
		showDoOperationPopup(savedTargetMaintenanceOperation, true, true);
	}

	/**
	 * WorkManager task that logs into the ARU client once and downloads each patch into the
	 * library. Failures are logged and never reported back to the page.
	 */
	private static class PatchDownloadWorker implements Work {
		private static Logger LOGGER = Logger.getLogger(PatchDownloadWorker.class);
		PatchContext patchContext;
		List<Patch> patches;
		EMSecurityContext securityContext;

		@Override
		public void release() {
		}

		@Override
		public boolean isDaemon() {
			return false;
		}

		@Override
		public String getName() {
			return "PatchDownloadWorker";
		}

		private PatchDownloadWorker(PatchContext patchContext, List<Patch> todo, EMSecurityContext securityContext) {
			this.patchContext = patchContext;
			this.patches = todo;
			this.securityContext = securityContext;
		}

		@Override
		public void run() {
			try {
				// The security context must be installed on the worker thread before the ARU
				// client is created and used.
				EMSecurityContext.setSecurityContext(securityContext);
				ARUClient aruClient = ARUClientFactory.instance().createARUClient(patchContext);
				try {
					// An empty list returns before login, and the finally block still runs, so
					// logout is called on that path as well.
					if (patches == null || patches.isEmpty()) {
						return;
					}
					aruClient.login();
					for (Patch patch : patches) {
						// Each patch is downloaded in its own try, so one failure is logged and
						// the remaining patches still download.
						try {
							LOGGER.info("[PatchDownloadWorker] Patch Downloaded Begins " + patch.toString());
							PatchDownload.downloadToLibrary(TargetPatchUtil.getEMPatch(patch), patchContext.getConnection(), aruClient,
									patchContext);
							LOGGER.info("[PatchDownloadWorker] Patch Downloaded Finished " + patch.toString());
						} catch (Exception e) {
							LOGGER.severe("[PatchDownloadWorker] Patch Downloaded failed.", e);
						}
					}
					LOGGER.info("[PatchDownloadWorker] Patch Downloaded Finished ");
				} finally {
					if (aruClient != null) {
						aruClient.logout();
					}
				}
			} catch (Exception e) {
				LOGGER.severe("[PatchDownloadWorker] Patch Downloaded failed.", e);
			}
		}
	}

	// disable the buttons
	private boolean isAnalysisDisabled = true;
	private String analyzeDisabledMsg;

	private boolean isDeployDisabled = true;
	private String deployDisabledMessage;

	private boolean isRollbackDisabled = true;
	private String rollbackDisabledMessage;

	private boolean isRollbackAnalyseDisabled = true;
	private String rollbackAnalyzeDisabledMessage;
	private String operationEnabledMessage;

	private RichPopup invalidPatchesPopup;

	/**
	 * Set true when a failed plan result is stored; only the setter sets it back.
	 */
	private boolean invalidPatchPresent;

	/**
	 * Cancels the invalid patches popup
	 */
	public void onInvalidPatchesCancel() {
		// Uses cancel rather than hide; the popup reference is the one last found by
		// showInvalidPatchesPopup or bound through the setter.
		if (invalidPatchesPopup != null) {
			invalidPatchesPopup.cancel();
		}
	}

	/**
	 * Stores the plan result with invalid patches in the page flow scope
	 * @param invalidPatchesPlanResult
	 */
	private void setInvalidPatchesPlanResult(PlanResult invalidPatchesPlanResult) {
		Map<String, Object> pageFlowScope = AdfFacesContext.getCurrentInstance().getPageFlowScope();
		pageFlowScope.put(INVALID_PATCHES_PLAN_RESULT, invalidPatchesPlanResult);
		invalidPatchPresent = true;
	}

	/**
	 * Returns plan result invalid patches
	 * @return
	 */
	public PlanResult getInvalidPatchesPlanResult() {
		Map<String, Object> pageFlowScope = AdfFacesContext.getCurrentInstance().getPageFlowScope();
		return (PlanResult) pageFlowScope.get(INVALID_PATCHES_PLAN_RESULT);
	}

	/**
	 * Shows the invalid patches popup
	 */
	private void showInvalidPatchesPopup() {
		// The popup is looked up by id "invalidPatches" on each call and replaces the bound
		// reference; if nothing is found, no popup is shown.
		invalidPatchesPopup = (RichPopup) ADFUtil.getUIComponent(FacesContext.getCurrentInstance().getViewRoot(), "invalidPatches");
		if (invalidPatchesPopup != null) {
			invalidPatchesPopup.show(new RichPopup.PopupHints());
		}
	}

	/**
	 * Sets the value for property invalidPatchesPopup
	 * @param invalidPatchesPopup
	 */
	public void setInvalidPatchesPopup(RichPopup invalidPatchesPopup) {
		this.invalidPatchesPopup = invalidPatchesPopup;
	}

	/**
	 * Returns the value for property invalidPatchesPopup
	 * @return invalidPatchesPopup
	 */
	public RichPopup getInvalidPatchesPopup() {
		return invalidPatchesPopup;
	}

	public void setIsInvalidPatchPresent(boolean isInvalidPatchPresent) {
		this.invalidPatchPresent = isInvalidPatchPresent;
	}

	public boolean isIsInvalidPatchPresent() {
		return invalidPatchPresent;
	}

	public void setOperationEnabledMessage(String operationEnabledMessage) {
		this.operationEnabledMessage = operationEnabledMessage;
	}

	public String getOperationEnabledMessage() {
		return operationEnabledMessage;
	}

	public void setRollbackAnalyzeDisabledMessage(String rollbackAnalyzeDisabledMessage) {
		this.rollbackAnalyzeDisabledMessage = rollbackAnalyzeDisabledMessage;
	}

	public String getRollbackAnalyzeDisabledMessage() {
		return rollbackAnalyzeDisabledMessage;
	}

	public void setIsRollbackDisabled(boolean isRollbackDisabled) {
		this.isRollbackDisabled = isRollbackDisabled;
	}

	public boolean isIsRollbackDisabled() {
		return isRollbackDisabled;
	}

	public void setRollbackDisabledMessage(String rollbackDisabledMessage) {
		this.rollbackDisabledMessage = rollbackDisabledMessage;
	}

	public String getRollbackDisabledMessage() {
		return rollbackDisabledMessage;
	}

	public void setIsRollbackAnalyseDisabled(boolean isRollbackAnalyseDisabled) {
		this.isRollbackAnalyseDisabled = isRollbackAnalyseDisabled;
	}

	public boolean isIsRollbackAnalyseDisabled() {
		return isRollbackAnalyseDisabled;
	}

	public void setIsDeployDisabled(boolean isDeployDisabled) {
		this.isDeployDisabled = isDeployDisabled;
	}

	public boolean getIsDeployDisabled() {
		return isDeployDisabled;
	}

	public void setDeployDisabledMessage(String deployDisabledMessage) {
		this.deployDisabledMessage = deployDisabledMessage;
	}

	public String getDeployDisabledMessage() {
		return deployDisabledMessage;
	}

	public void setAnalyzeDisabledMsg(String analyzeDisabledMsg) {
		this.analyzeDisabledMsg = analyzeDisabledMsg;
	}

	public String getAnalyzeDisabledMsg() {
		return analyzeDisabledMsg;
	}

	public void setIsAnalysisDisabled(boolean isAnalysisDisabled) {
		this.isAnalysisDisabled = isAnalysisDisabled;
	}

	public boolean getIsAnalysisDisabled() {
		return isAnalysisDisabled;
	}

	/**
	 * Sets only the flag and message of the given operation. The checks run in a fixed order: a
	 * selection exists, target-level support holds for a partial selection, every target has a
	 * patch, the handler allows the operation, and no target is under collection. Only the analyze
	 * branch also clears operationsEnabled on some failures, and any exception is logged and
	 * leaves the flag as it stands.
	 */
	public void isOperationDisabled(TargetMaintenanceOperation operation) {
		Map<Target, List<Patch>> targetToPatchMap = null;
		Connection conn = null;
		try {
			conn = EMExecutionContext.getExecutionContext().getConnection();
			if (TargetMaintenanceOperation.Analyze.equals(operation)) {
				List<Target> targets = getSelectedTargets();
				if (targets == null || targets.isEmpty()) {
					isAnalysisDisabled = true;
					analyzeDisabledMsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "target.maintenance.no_target_selected.msg",
							null);
					operationsEnabled = false;
					operationEnabledMessage = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
							"target.maintenance.no_target_selected.msg", null);
					return;
				}
				// Target-level support is consulted only for a partial selection, using the first
				// selected target; for example, 2 of 3 rows selected triggers the check, while 3
				// of 3 does not.
				if (targets.size() != targetPatchDetailsList.size()
						&& !ExaSystemUtil.isTargetLevelPatchSupported(targets.get(0), selectedNode.getComponentType())) {
					isAnalysisDisabled = true;
					analyzeDisabledMsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
							"target.maintenance.target_level_patch_not_supported.msg", null);
					operationsEnabled = false;
					operationEnabledMessage = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
							"target.maintenance.target_level_patch_not_supported.msg", null);
					return;
				}

				targetToPatchMap = getSelectedTargetPatchMap(TargetMaintenanceOperation.Analyze);
				if ((targetToPatchMap == null || targetToPatchMap.isEmpty() || ifPatchIsEmptyInTargetToPatchMap(targetToPatchMap))) { // Nothing
																																	// selected.
					isAnalysisDisabled = true;
					analyzeDisabledMsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
							"target.maintenance.selected_patch_missing.msg", null);
					return;
				}

				if (!handler.canDoOperation(conn, operation, selectedNode.getComponentType(), targetToPatchMap)) {
					isAnalysisDisabled = true;
					String[] msgargs = { operation.toString() };
					analyzeDisabledMsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "target.maintenance.diabled.msg.default", msgargs);
					return;
				}
				if (ExaSystemUtil.isTargetUnderCollection(conn, targetToPatchMap.keySet())) {
					isAnalysisDisabled = true;
					String[] msgargs = { operation.toString() };
					analyzeDisabledMsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "target.maintenance.under_collection.msg", msgargs);
					operationsEnabled = false;
					operationEnabledMessage = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "target.maintenance.under_collection.msg",
							msgargs);
					return;
				}
			}

			if (TargetMaintenanceOperation.Deploy.equals(operation)) {
				List<Target> targets = getSelectedTargets();
				if (targets == null || targets.isEmpty()) {
					isDeployDisabled = true;
					deployDisabledMessage = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "target.maintenance.no_target_selected.msg",
							null);
					return;
				}
				if (targets.size() != targetPatchDetailsList.size()
						&& !ExaSystemUtil.isTargetLevelPatchSupported(targets.get(0), selectedNode.getComponentType())) {
					isDeployDisabled = true;
					deployDisabledMessage = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
							"target.maintenance.target_level_patch_not_supported.msg", null);
					return;
				}

				targetToPatchMap = getSelectedTargetPatchMap(TargetMaintenanceOperation.Deploy);
				if (targetToPatchMap == null || targetToPatchMap.isEmpty() || ifPatchIsEmptyInTargetToPatchMap(targetToPatchMap)) {
					isDeployDisabled = true;
					deployDisabledMessage = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
							"target.maintenance.selected_patch_missing.msg", null);
					return;
				}
				if (!handler.canDoOperation(conn, operation, selectedNode.getComponentType(), targetToPatchMap)) {
					isDeployDisabled = true;
					String[] msgargs = { operation.toString() };
					deployDisabledMessage = ResourceBundleUtil
							.getMessage(RbName.EMPATCH_BUNDLE, "target.maintenance.diabled.msg.default", msgargs);
					return;
				}
				if (ExaSystemUtil.isTargetUnderCollection(conn, targetToPatchMap.keySet())) {
					isDeployDisabled = true;
					String[] msgargs = { operation.toString() };
					deployDisabledMessage = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "target.maintenance.under_collection.msg",
							msgargs);
					return;
				}
			}

			if (TargetMaintenanceOperation.Revert.equals(operation)) {
				List<Target> targets = getSelectedTargets();
				if (targets == null || targets.isEmpty()) {
					isRollbackDisabled = true;
					rollbackDisabledMessage = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "target.maintenance.no_target_selected.msg",
							null);
					return;
				}
				if (targets.size() != targetPatchDetailsList.size()
						&& !ExaSystemUtil.isTargetLevelPatchSupported(targets.get(0), selectedNode.getComponentType())) {
					isRollbackDisabled = true;
					rollbackDisabledMessage = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
							"target.maintenance.target_level_patch_not_supported.msg", null);
					return;
				}
				// The rollback button's map uses applied patches, and both Revert and Rollback
				// must be allowed by the handler before the button is enabled.
				targetToPatchMap = getSelectedTargetPatchMap(TargetMaintenanceOperation.Rollback);
				if (targetToPatchMap == null || targetToPatchMap.isEmpty() || ifPatchIsEmptyInTargetToPatchMap(targetToPatchMap)) {
					isRollbackDisabled = true;
					rollbackDisabledMessage = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
							"target.maintenance.applied_patch_missing.msg", null);
					return;
				}

				if (!handler.canDoOperation(conn, operation, selectedNode.getComponentType(), targetToPatchMap)) {
					isRollbackDisabled = true;
					String[] msgargs = { operation.toString() };
					rollbackDisabledMessage = ResourceBundleUtil
							.getMessage(RbName.EMPATCH_BUNDLE, "target.maintenance.diabled.msg.default", msgargs);
					return;
				}
				if (!handler.canDoOperation(conn, TargetMaintenanceOperation.Rollback, selectedNode.getComponentType(), targetToPatchMap)) {
					isRollbackDisabled = true;
					String[] msgargs = { TargetMaintenanceOperation.Rollback.toString() };
					rollbackDisabledMessage = ResourceBundleUtil
							.getMessage(RbName.EMPATCH_BUNDLE, "target.maintenance.diabled.msg.default", msgargs);
					return;
				}
				if (ExaSystemUtil.isTargetUnderCollection(conn, targetToPatchMap.keySet())) {
					isRollbackDisabled = true;
					String[] msgargs = { operation.toString() };
					rollbackDisabledMessage = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "target.maintenance.under_collection.msg",
							msgargs);
					return;
				}
			}

			if (TargetMaintenanceOperation.AnalyzeRollback.equals(operation)) {
				List<Target> targets = getSelectedTargets();
				if (targets == null || targets.isEmpty()) {
					isRollbackAnalyseDisabled = true;
					rollbackAnalyzeDisabledMessage = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
							"target.maintenance.no_target_selected.msg", null);
					return;
				}

				// Here the map is built before the support check, and an empty map reuses the
				// no-target-selected message.
				targetToPatchMap = getSelectedTargetPatchMap(TargetMaintenanceOperation.AnalyzeRollback);
				if (targets.size() != targetPatchDetailsList.size()
						&& !ExaSystemUtil.isTargetLevelPatchSupported(targets.get(0), selectedNode.getComponentType())) {
					isRollbackAnalyseDisabled = true;
					rollbackAnalyzeDisabledMessage = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
							"target.maintenance.target_level_patch_not_supported.msg", null);
					return;
				}
				if (targetToPatchMap == null || targetToPatchMap.isEmpty() || ifPatchIsEmptyInTargetToPatchMap(targetToPatchMap)) {
					isRollbackAnalyseDisabled = true;
					rollbackAnalyzeDisabledMessage = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
							"target.maintenance.no_target_selected.msg", null);
					return;
				}

				if (!handler.canDoOperation(conn, operation, selectedNode.getComponentType(), targetToPatchMap)) {
					isRollbackAnalyseDisabled = true;
					rollbackAnalyzeDisabledMessage = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
							"target.maintenance.cannot_perform_rollback_analysis.msg", null);
					return;

				}
				if (ExaSystemUtil.isTargetUnderCollection(conn, targetToPatchMap.keySet())) {
					isRollbackAnalyseDisabled = true;
					String[] msgargs = { operation.toString() };
					rollbackAnalyzeDisabledMessage = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
							"target.maintenance.under_collection.msg", msgargs);
					return;
				} else {
					// Even when no target is under collection, a selected row with no applied
					// patch object still disables rollback analysis; the loop does not stop at the
					// first such row.
					for (EMTargetPatchDetailsBean tgtRow : selectedRows) {
						if (tgtRow.getAppliedPatchObj() == null) {
							isRollbackAnalyseDisabled = true;
							rollbackAnalyzeDisabledMessage = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
									"target.maintenance.plan_not_rollback_analyzed.msg", null);
						}
					}
				}
			}
		} catch (Exception e) {
			logger.severe("Error checking disabled icon", e);
			return;
		}
	}

	/**
	 * Checks the repository state of each selected target in turn. A target under any operation
	 * disables all four buttons and returns at once. Otherwise, a non-empty message from
	 * canPerformOperation that does not start with "SHOW" disables analyze, deploy or rollback,
	 * with later targets overwriting earlier messages; rollback analysis is not checked here.
	 */
	private void setButtonsDisabledBasisOfState(Connection conn) {
		String userName = EMExecutionContext.getExecutionContext().getEMUser();
		List<Target> selectedTargets = getSelectedTargets();
		if (selectedTargets != null && !selectedTargets.isEmpty()) {
			for (Target tgt : selectedTargets) {
				TargetDeployer tgtDepl = TargetDeployerManager.getTargetDeployer(conn, tgt);
				if (ExaSystemUtil.isTargetUnderAnyOperation(tgtDepl)) {
					isAnalysisDisabled = true;
					analyzeDisabledMsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "target.maintenance.under_operation.msg", null);
					isDeployDisabled = true;
					deployDisabledMessage = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "target.maintenance.under_operation.msg", null);
					isRollbackDisabled = true;
					rollbackDisabledMessage = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "target.maintenance.under_operation.msg",
							null);
					isRollbackAnalyseDisabled = true;
					rollbackAnalyzeDisabledMessage = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
							"target.maintenance.under_operation.msg", null);
					operationsEnabled = false;
					operationEnabledMessage = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
							"target.maintenance.under_operation.msg", null);
					return;
				}

				String msg = ExaSystemUtil.canPerformOperation(conn, tgtDepl, TargetMaintenanceOperation.Analyze, userName);
				if (msg != null && !msg.isEmpty() && !msg.startsWith("SHOW")) {
					isAnalysisDisabled = true;
					analyzeDisabledMsg = TargetPatchUtil.getDisabledMessage(msg, TargetMaintenanceOperation.Analyze);
				}
				msg = ExaSystemUtil.canPerformOperation(conn, tgtDepl, TargetMaintenanceOperation.Deploy, userName);
				if (msg != null && !msg.isEmpty() && !msg.startsWith("SHOW")) {
					isDeployDisabled = true;
					deployDisabledMessage = TargetPatchUtil.getDisabledMessage(msg, TargetMaintenanceOperation.Deploy);
				}

				msg = ExaSystemUtil.canPerformOperation(conn, tgtDepl, TargetMaintenanceOperation.Revert, userName);
				if (msg != null && !msg.isEmpty() && !msg.startsWith("SHOW")) {
					isRollbackDisabled = true;
					rollbackDisabledMessage = TargetPatchUtil.getDisabledMessage(msg, TargetMaintenanceOperation.Revert);
				}
			}
		} else {
			// With nothing selected, every operation is disabled with the no-target-selected
			// message.
			isAnalysisDisabled = true;
			analyzeDisabledMsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "target.maintenance.no_target_selected.msg", null);
			isDeployDisabled = true;
			deployDisabledMessage = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "target.maintenance.no_target_selected.msg", null);
			isRollbackDisabled = true;
			rollbackDisabledMessage = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "target.maintenance.no_target_selected.msg", null);
			isRollbackAnalyseDisabled = true;
			rollbackAnalyzeDisabledMessage = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "target.maintenance.no_target_selected.msg",
					null);
		}
	}
}
