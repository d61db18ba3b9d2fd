/*
 * Backs the privilege page of a patch plan: it loads the users who hold privileges on the plan,
 * lets the user add users, change their privilege or delete them, and saves the whole edited list
 * back through the plan handler. setStep must supply the wizard step first. init, called directly
 * or through run() on a work manager thread, then reads the plan name and id from that step and
 * creates the handler that every later call uses. The privilege list is cached in privList and
 * reloaded only while isUpdate is set, and updatePrivileges sets that flag after each save
 * attempt. Page components are found by id under the declarative component COMPONENT_NAME and
 * re-rendered through partial targets after each change; handler failures caught here are logged
 * and shown in the inline message dialog instead of being rethrown.
 */
package oracle.sysman.mos.patchauto.bean.model;

import commonj.work.Work;
import commonj.work.WorkItem;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.RichDialog;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.input.RichSelectOneRadio;
import oracle.adf.view.rich.component.rich.output.RichMessage;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.render.ClientEvent;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PlanAction;
import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.mos.patch.model.entities.plans.PlanResult;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.Step;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emmos.patchauto.handlers.EmPlanHandler;
import oracle.sysman.mos.patchauto.model.context.EditDeployablePlanContext;
import oracle.sysman.mos.patchauto.model.entities.DeployablePlanDetails;
import oracle.sysman.mos.patchauto.model.entities.PrivUser;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanSubsetType;
import oracle.sysman.mos.patchauto.model.enums.PlanPrivilege;
import oracle.sysman.mos.patchauto.model.results.AddPrivInfoResult;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;
import oracle.sysman.mos.patchauto.util.PerformanceUtil;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.event.SortEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * Implements the commonj Work interface so the same instance can run init() on a work manager
 * thread; the constructor captures the request thread's security context and connection for that
 * purpose.
 */
public class PlanPrivilegeModel implements Work {

	/**
	 * 
	 * false on initial load. true when a row is selected.
	 */
	private boolean isContextBarRendered = false;
	/**
	 * * number of user with privileges
	 */
	private int planPrivSize = 0;
	/**
	 * * component on which partial target refresh will occur
	 */
	private String COMPONENT_NAME = "privilegecomp";
	/**
	 * * * inner table on which partial target refresh will occur
	 */
	private String PRIV_TABLE_NAME = "privT";
	/**
	 * Id of the table inside the add-privilege popup; like the other ids here it is looked up
	 * under COMPONENT_NAME.
	 */
	private String ADD_PRIV_TABLE_NAME = "addprv";
	/**
	 * * * menu for privilege modification
	 */
	private String PRIV_SELECT_CHOICE = "privSelectChoice";
	/**
	 * Compared with PrivUser.getType() in canPerformPrivilegeAction; a selected row of this type
	 * disables the privilege buttons.
	 */
	private static final String SUPER_USER = "SUPER_USER";
	// Adding a handle to choice component
	private RichSelectOneChoice privSelectChoiceComp = null;
	/**
	 * * popup for adding privileges
	 */
	private String POPUP = "dc_p1";

	/**
	 * * * guid of plan for which privileges page is displayed
	 */
	private String planGuid = null;

	/**
	 * * * name of plan for which privileges page is displayed
	 */
	private String planName = null;
	// Adding a handle to step component
	private Step step;

	/**
	 * * is privilege being updated?
	 */
	private boolean isUpdate = false;

	/**
	 * * changes when row is selected, toolbar is then refreshed.
	 */
	private String TOOLBAR = "toolBarContent_priv";

	/**
	 * * when refreshing complete layout of page
	 */
	private String ROOT_PG_LAYOUT = "dc_pgl1";

	/**
	 * * plan handler *
	 */
	EmPlanHandler emPlanHandler = null;
	/**
	 * Set by getUnAssignedUserList; getUnAssignedUsersSize reads it, so that lookup must have
	 * succeeded at least once before the size is asked for.
	 */
	AddPrivInfoResult addPrivInfoResult = null;

	/**
	 * *list of plan privileges
	 */
	private List<PrivUser> privList = null;

	/**
	 * Captured in the constructor on the request thread and installed on the worker thread by
	 * run().
	 */
	protected EMSecurityContext secCtxt;
	protected Connection conn;

	private static final Logger LOGGER = Logger.getLogger(PlanPrivilegeModel.class);

	// handle
	private RichDialog messageContainer;

	/**
	 * Holds the last validation message from onAddPrivileges and is exposed through getErrorMsg.
	 */
	private String errorMsg;

	public boolean addPrivErrFlag;
	/**
	 * Radio choice in the add popup that selects the privilege level; handleAdd and
	 * onAddPrivileges use it without a null check, so it must be bound before the popup is used.
	 */
	private RichSelectOneRadio privSelectOneRadio;

	/**
	 * Bound table used only by the sort handler; the other methods look the privilege table up by
	 * id instead.
	 */
	private RichTable privTable;
	private RichTable addPrivTable;

	/**
	 * getUnAssignedUserList returns null until this search field is bound; its value is passed to
	 * the handler as the search text.
	 */
	private RichInputText searchInputText;

	public boolean rowSelected;
	public boolean rowsSelected;
	public String rowSelectedValue = null;

	/**
	 * Runs on the request thread so that run() can later hand the same context to a worker; if
	 * getConnection throws, the error is logged and conn stays null, and run() then installs that
	 * null.
	 */
	public PlanPrivilegeModel() {
		// in case of WorkManager
		this.secCtxt = EMSecurityContext.getSecurityContext();
		try {
			conn = EMSecurityContext.getConnection();
		} catch (SQLException e) {
			LOGGER.log(Level.SEVERE, e.getMessage(), e);
		}
	}

	/**
	 * Used for longrunning operations from steps
	 */
	@Override
	public void run() {
		// A worker thread does not carry the request's context, so the captured values are
		// installed before init and cleared in finally, which also runs when init throws.
		EMSecurityContext.setSecurityContext(this.secCtxt);
		EMSecurityContext.setConnection(this.conn);
		try {
			init();
		} finally {
			EMSecurityContext.clearSecurityContext();
			EMSecurityContext.setConnection(null);
		}
	}

	/**
	 * loads plan name and guid from the step and creates the plan handler
	 */
	public void init() {
		try {
			// step must already be set through setStep; if it is null, the exception is caught
			// below, and planName may then still be null in the message.
			this.planName = step.getPlanWizard().getPlanDetails().getName();
			this.planGuid = step.getPlanWizard().getPlanId();
			// The handler is created once and reused by every later call on this instance.
			if (emPlanHandler == null) {
				emPlanHandler = new EmPlanHandler();
			}

		} catch (Exception e) {

			LOGGER.severe("PlanPrivilegesModel.getPlanPrivileges: Error getting Privileges", e);

			String msgArgs[] = { this.planName };
			String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
					"empatch.planprivileges.error.getprivileges", msgArgs);
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true,
					"emT:inlineMsgParentLayout");
		}
	}

	/**
	 * returns true once a row has been selected.
	 */
	public boolean getIsContextBarRendered() {
		return this.isContextBarRendered;
	}

	/**
	 * Return client id of the table
	 */
	public String getPrivTableId() {
		String clientId = null;
		// The table is looked up on every call, so this returns null whenever the component is not
		// in the current view tree.
		RichTable privTable = (RichTable) ADFUtil.findDeclCompChild(this.COMPONENT_NAME, this.PRIV_TABLE_NAME);
		if (privTable != null) {
			clientId = privTable.getClientId(FacesContext.getCurrentInstance());
		}

		return clientId;

	}

	/**
	 * returns the number of privilege users
	 */
	public int getPlanPrivilegeSize() {
		return this.planPrivSize;

	}
	
	/** returns the number of unAssigned users
	 * 	
	 */
	public int getUnAssignedUsersSize() {
		// Counts the users from the most recent unassigned-user lookup, not the current table
		// contents.
		return addPrivInfoResult.getUsers().size();		

	}

	/**
	 * returns the list of plan privileges. Used to populate table.
	 */
	public List<PrivUser> getPlanPrivileges() {
		long beginTimeMillis = 0l;
		PerformanceUtil.printPerformanceMetric("PlanPrivilegeModel", "Start of getPlanPrivileges(): ", beginTimeMillis);
		// if plan privilege list is not null and isUpdate is false, don't
		// refresh table.
		if (privList != null && !this.isUpdate) {
			return privList;
		}

		try {
			// The full details are fetched and their privilege list set to null first; privList
			// comes only from the second call, which asks for the PLAN_PRIVS subset.
			DeployablePlanDetails deployablePlanDetails = ADFUtil.getDeployablePlanDetails(emPlanHandler,
					this.step.getPlanWizard());
			deployablePlanDetails.setPlanPrivileges(null);

			privList = ADFUtil.getDeployablePlanDetails(emPlanHandler, this.step.getPlanWizard(),
					DeployablePlanSubsetType.PLAN_PRIVS).getPlanPrivileges();

			// save privilege list size
			this.planPrivSize = privList.size();
			PerformanceUtil.printPerformanceMetric("PlanPrivilegeModel", "End of getPlanPrivileges(): ",
					beginTimeMillis);

			this.isUpdate = false;
			return privList;
		} catch (Exception e) {

			LOGGER.severe("PlanPrivilegesModel.getPlanPrivileges: Error getting Privileges", e);

			String msgArgs[] = { this.planName };
			String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
					"empatch.planprivileges.error.getprivileges", msgArgs);
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true,
					"emT:inlineMsgParentLayout");

			// privList is left as it was. If it was null, the next call tries the load again; if
			// it held an earlier list, the next call returns that stale list because isUpdate is
			// now false.
			this.isUpdate = false;
			return null;
		}
	}

	/**
	 * update the privileges in the model. The sizePlan privilege might change.
	 * 
	 * @param lsPlanPrivileges
	 *            privileges
	 */
	public PlanResult updatePrivileges(List<PrivUser> lsPlanPrivileges) {
		// Sends the complete list as the plan's new privileges, not a delta: the edit context
		// carries only the plan id taken in init and a details object holding this list. The
		// outcome is reported to the user through a dialog, and callers always receive null.
		PlanResult editPlanResult = null;
		try {
			EditDeployablePlanContext editPlanContext = new EditDeployablePlanContext();
			editPlanContext.setPlanId(this.planGuid);
			DeployablePlanDetails deplDetails = new DeployablePlanDetails();
			deplDetails.setPlanPrivileges(lsPlanPrivileges);
			editPlanContext.setDeplDetails(deplDetails);
			editPlanResult = emPlanHandler.editPlan(editPlanContext);
			if (editPlanResult != null) {
				// On a non-success code, the handler's own message is preferred; if that message
				// is null or empty, the code's bundle key is resolved with the plan name as its
				// argument.
				if (editPlanResult.getReturnCode() != PlanReturnCode.SUCCESS) {
					String msgArgs1[] = { this.planName };
					String msgCtrmsg1 = null;
					if (editPlanResult.getMessage() != null && !editPlanResult.getMessage().isEmpty()) {
						msgCtrmsg1 = editPlanResult.getMessage();
					} else {
						msgCtrmsg1 = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
								editPlanResult.getReturnCode().getBundleKey(), msgArgs1);
					}
					AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg1, msgCtrmsg1, true,
							"emT:inlineMsgParentLayout");
				} else {
					this.isUpdate = true;
					String msgArgs2[] = { this.planName };
					String msgCtrmsg2 = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
							"empatch.plans.wizard.plan_updated.label", msgArgs2);
					AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msgCtrmsg2, msgCtrmsg2, true,
							"emT:inlineMsgParentLayout");
				}

			}
		} catch (PatchBusinessException e) {

			// Only PatchBusinessException is caught here; other runtime exceptions from editPlan
			// propagate to the caller and skip the isUpdate reset below.
			LOGGER.severe("PlanPrivilegesModel.updatePrivileges: Error updating Privileges", e);

			String msgArgs[] = { this.planName };
			String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
					"empatch.planprivileges.error.updateprivileges", msgArgs);
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true,
					"emT:inlineMsgParentLayout");
		}

		// The cached list may already have been changed in place, so it is reloaded whatever the
		// outcome.
		this.isUpdate = true;
		return null;
	}

	/**
	 * Calls the handler on every invocation with the plan id and the current search text, and
	 * keeps the full result in addPrivInfoResult for getUnAssignedUsersSize.
	 */
	public List<PrivUser> getUnAssignedUserList() {
		long beginTimeMillis = 0l;
		PerformanceUtil.printPerformanceMetric("PlanPrivilegeModel", "Start of getUnAssignedUserList(): ",
				beginTimeMillis);
		try {
			if (this.searchInputText == null) {
				return null;
			}
			// The field's value is cast to String, so a null or empty search is passed to the
			// handler unchanged.
			addPrivInfoResult = emPlanHandler.getInfoToAddPriv(planGuid, (String) this.searchInputText.getValue());

			List<PrivUser> userList = addPrivInfoResult.getUsers();

			PerformanceUtil.printPerformanceMetric("PlanPrivilegeModel", "End of getUnAssignedUserList(): ",
					beginTimeMillis);
			return userList;
		} catch (Exception e) {

			LOGGER.severe("PlanPrivilegesModel.getUnAssignedUserList: Error getUnAssignedUserList ", e);

			String msgArgs[] = { this.planName };
			String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
					"empatch.planprivileges.error.getunassigneduserlist", msgArgs);
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true,
					"emT:inlineMsgParentLayout");
		}
		return null;
	}

	/**
	 * clears the table selection when the table is sorted.
	 * 
	 * @param sortEvent
	 */
	public void onSortPrivilegeTable(SortEvent sortEvent) {
		// Does nothing if the table was never bound through setPrivTable.
		onSort(this.privTable);
	}

	public void onSortAddPrivilegeTable(SortEvent sortEvent) {
		onSort(this.addPrivTable);

	}

	/**
	 * getSelectedPrivileges treats row keys as Integer positions, so a selection kept across a
	 * sort could point at different users; clearing it avoids acting on the wrong rows.
	 */
	public void onSort(RichTable patchesTable) {
		if (patchesTable != null) {
			patchesTable.getSelectedRowKeys().clear();
		}

	}

	/**
	 * Get the list of privilege access list
	 * 
	 * @return List<SelectItem> privilege choices, or null on error
	 */
	public List<SelectItem> getPrivilegeAccessList() {
		long beginTimeMillis = 0l;
		PerformanceUtil.printPerformanceMetric("PlanPrivilegeModel", "Start of getPrivilegeAccessList(): ",
				beginTimeMillis);
		// Each privilege from the handler becomes one menu item. VIEW_PATCH_PLAN gets the view
		// label and value, and every other value is shown as FULL_PATCH_PLAN. For example, a
		// handler list of [VIEW_PATCH_PLAN, FULL_PATCH_PLAN] yields two items, view then full. On
		// a PatchBusinessException the method returns null rather than a partial list.
		List<SelectItem> listOfItems = new ArrayList<SelectItem>();
		try {
			Iterator ie = emPlanHandler.getPrivilegeAccessList().iterator();
			while (ie.hasNext()) {
				PlanPrivilege privilege = (PlanPrivilege) ie.next();
				SelectItem si = new SelectItem();
				if (PlanPrivilege.VIEW_PATCH_PLAN == privilege) {
					si.setLabel(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
							"empatch.planprivileges.viewprivilege.label", null));
					si.setValue(PlanPrivilege.VIEW_PATCH_PLAN.toString());
				} else {
					si.setLabel(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
							"empatch.planprivileges.fullprivilege.label", null));
					si.setValue(PlanPrivilege.FULL_PATCH_PLAN.toString());
				}
				listOfItems.add(si);
			}
			PerformanceUtil.printPerformanceMetric("PlanPrivilegeModel", "End of getPrivilegeAccessList(): ",
					beginTimeMillis);
			return listOfItems;
		} catch (PatchBusinessException e) {

			LOGGER.severe("PlanPrivilegesModel.getPrivilegeAccessList: Error getPrivilegeAccessList ", e);

			String msgArgs[] = { this.planName };
			String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
					"empatch.planprivileges.error.getprivilegeaccesslist", msgArgs);
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true,
					"emT:inlineMsgParentLayout");
		}
		return null;

	}

	/**
	 * invoked when user selects a privilege row.
	 * 
	 * @param selectionEvent
	 */

	public void onPrivilegeSelected(SelectionEvent selectionEvent) {
		// The table and toolbar are looked up by id rather than taken from the bound privTable
		// field.
		RichTable privilegeTable = (RichTable) ADFUtil.findDeclCompChild(this.COMPONENT_NAME, this.PRIV_TABLE_NAME);
		UIComponent toolBarContent = ADFUtil.findDeclCompChild(this.COMPONENT_NAME, this.TOOLBAR);
		onPrivilegeSelected(privilegeTable, toolBarContent);

	}

	public void onAddPrivUserSelected(SelectionEvent selectionEvent) {
		RichTable privilegeTable = (RichTable) ADFUtil.findDeclCompChild(this.COMPONENT_NAME,
				this.ADD_PRIV_TABLE_NAME);

	}

	public void onPrivilegeSelected(RichTable privilegeTable, UIComponent toolBarContent) {
		if (privilegeTable != null && privilegeTable.getSelectedRowKeys() != null) {
			// Moves the table's current row to each selected key in turn, which leaves it
			// positioned on the last selected row.
			Iterator it = privilegeTable.getSelectedRowKeys().iterator();
			while (it.hasNext()) {
				privilegeTable.setRowKey(it.next());
			}
		}
		// Set on any selection event and never reset in this class, so the context bar stays
		// rendered once a row has been chosen.
		this.isContextBarRendered = true;

		AdfFacesContext ctx = AdfFacesContext.getCurrentInstance();
		if (toolBarContent != null) {
			ctx.addPartialTarget(toolBarContent);
		}
	}

	/**
	 * Method to edit ACcess privileges for selected users.onChange event for
	 * privilege select menu
	 * 
	 * @param valueChangeEvent
	 */
	public void onEditPrivilege(ValueChangeEvent valueChangeEvent) {
		// -1 is the value refreshPartialTargets writes back into the menu, so that value is
		// ignored here, as is an empty value. A real choice such as VIEW_PATCH_PLAN is passed on
		// as a String to onEditPrivileges.
		if (valueChangeEvent.getNewValue() != null && !"-1".equalsIgnoreCase(valueChangeEvent.getNewValue().toString())
				&& !"".equalsIgnoreCase(valueChangeEvent.getNewValue().toString())) {
			onEditPrivileges((String) valueChangeEvent.getNewValue());
		}
	}

	public void handleDialog(DialogEvent event) {
		// Any outcome other than ok only hides the popup through cancelPriv.
		if (event.getOutcome().equals(DialogEvent.Outcome.ok)) {
			onAddPrivileges(event);
		} else {
			cancelPriv(event);
		}
	}

	/**
	 * The selected users get the new privilege in place, then are removed from the full cached
	 * list and appended again, so each appears once with its new value; removeAll depends on
	 * PrivUser equality. For example, a list [A,B,C] with B selected is saved as [A,C,B]. Returns
	 * null so that no navigation happens.
	 */
	public String onEditPrivileges(String newPrivilegeValue) {
		RichTable privilegeTable = (RichTable) ADFUtil.findDeclCompChild(this.COMPONENT_NAME, this.PRIV_TABLE_NAME);
		RichSelectOneChoice choice = (RichSelectOneChoice) ADFUtil.findDeclCompChild(this.COMPONENT_NAME,
				this.PRIV_SELECT_CHOICE);

		List<PrivUser> selectedPrivList = getSelectedPrivileges(privilegeTable);
		// With no row selected, only the refresh runs, which also resets the menu to -1.
		if (selectedPrivList == null) {
			refreshPartialTargets();
			return null;
		}

		updatePrivilegeValues(selectedPrivList, newPrivilegeValue);

		// Reloads from the handler if an earlier save set isUpdate; otherwise this is the cached
		// list itself.
		List<PrivUser> allPlanPrivileges = getPlanPrivileges();
		allPlanPrivileges.removeAll(selectedPrivList);
		allPlanPrivileges.addAll(selectedPrivList);

		updatePrivileges(allPlanPrivileges);

		// refreshes consituent fields upon changes
		refreshPartialTargets();

		return null;

	}

	/**
	 * Only queues the bound add-privilege table for partial refresh; it does not call the handler
	 * itself.
	 */
	public void onSearch() {
		if (this.addPrivTable != null) {
			AdfFacesContext.getCurrentInstance().addPartialTarget(this.addPrivTable);
		}

	}

	/**
	 * Before opening the popup it resets the radio choice to VIEW_PATCH_PLAN and hides any earlier
	 * validation message. This needs the radio and message container bound and the popup and
	 * addPrivMsg components present.
	 */
	public void handleAdd(ActionEvent actionEvent) {
		RichPopup comp = (RichPopup) ADFUtil.findDeclCompChild(this.COMPONENT_NAME, this.POPUP);
		RichPopup.PopupHints ph = new RichPopup.PopupHints();
		RichMessage validateResult = (RichMessage) ADFUtil.findDeclCompChild(this.COMPONENT_NAME, "addPrivMsg");
		privSelectOneRadio.setValue(PlanPrivilege.VIEW_PATCH_PLAN.toString());
		validateResult.setRendered(false);
		AdfFacesContext.getCurrentInstance().addPartialTarget(this.messageContainer);

		comp.show(ph);
	}

	/**
	 * On valid input, it grades the selected users, appends them to the cached list, saves, clears
	 * the add table's selection, refreshes the page and hides the popup. On invalid input, the
	 * message is shown inside the dialog and the popup stays open.
	 */
	public void onAddPrivileges(DialogEvent Event) {

		RichTable addprivilegeTable = (RichTable) ADFUtil.findDeclCompChild(this.COMPONENT_NAME,
				this.ADD_PRIV_TABLE_NAME);

		String privValue = (String) privSelectOneRadio.getValue();

		RichMessage validateResult = (RichMessage) ADFUtil.findDeclCompChild(this.COMPONENT_NAME, "addPrivMsg");

		// A missing or empty radio value falls back to VIEW_PATCH_PLAN.
		if (privValue == null || "".equalsIgnoreCase(privValue)) {
			privValue = PlanPrivilege.VIEW_PATCH_PLAN.toString();
		}

		// An empty selection comes back as null, which checkErrorAddPrivileges turns into the
		// error label.
		List<PrivUser> selectedPrivList = getSelectedPrivileges(addprivilegeTable);

		String returnMsg = checkErrorAddPrivileges(selectedPrivList);

		// An empty string means no error was found.
		if (returnMsg.equalsIgnoreCase("")) {

			updatePrivilegeValues(selectedPrivList, privValue);

			List<PrivUser> allPlanPrivileges = getPlanPrivileges();
			if (!selectedPrivList.isEmpty()) {
				// The users are appended without a duplicate check; they come from the add table,
				// whose rows the handler supplies as users not yet assigned.
				allPlanPrivileges.addAll(selectedPrivList);
				updatePrivileges(allPlanPrivileges);
			}

			if (addprivilegeTable != null) {
				// clear row keys once add is selected
				RowKeySet rks = addprivilegeTable.getSelectedRowKeys();
				if (rks != null) {
					rks.clear();
				}
			}
			RichPopup popup = (RichPopup) ADFUtil.findDeclCompChild(this.COMPONENT_NAME, this.POPUP);

			AdfFacesContext.getCurrentInstance().addPartialTarget(addprivilegeTable);
			// Necessary to avoid stale UI
			refreshPartialTargets();

			popup.hide();

		} else {

			setErrorMsg(returnMsg);

			validateResult.setRendered(true);
			validateResult.setMessage(returnMsg);
			validateResult.setMessageType("error");

			AdfFacesContext.getCurrentInstance().addPartialTarget(this.messageContainer);

		}

	}

	/**
	 * Wraps the check so that any exception it throws becomes the generic exception label instead
	 * of propagating.
	 */
	private String checkErrorAddPrivileges(List<PrivUser> selectedPrivList) {
		String returnMsg = "";

		try {
			String addPrivilegesErrorMsg = errorAddPrivileges(selectedPrivList);
			if (!"".equalsIgnoreCase(addPrivilegesErrorMsg)) {
				returnMsg += addPrivilegesErrorMsg;
			}
		} catch (Exception e) {

			returnMsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
					"empatch.planprivileges.addpermission.exceptionLabel", null);
		}

		return returnMsg;
	}

	/**
	 * The only rule checked is that at least one user is selected; a null and an empty list both
	 * give the error label.
	 */
	private String errorAddPrivileges(List<PrivUser> selectedPrivList) {
		String returnMsg = "";

		if (selectedPrivList == null || selectedPrivList.isEmpty()) {
			returnMsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
					"empatch.planprivileges.addpermission.errorLabel", null);
			return returnMsg;
		}

		return returnMsg;
	}

	/**
	 * Only hides the popup; the add table's selection and the radio value are left as they are.
	 */
	public void cancelPriv(DialogEvent event) {
		RichPopup popup = (RichPopup) ADFUtil.findDeclCompChild(this.COMPONENT_NAME, this.POPUP);
		popup.hide();
	}

	/**
	 * selectedPrivList must not be null; both callers reach this only after a null or empty check.
	 * An empty list changes nothing.
	 */
	public void updatePrivilegeValues(List<PrivUser> selectedPrivList, String privilegeValue) {
		if (!selectedPrivList.isEmpty()) {
			if (selectedPrivList.size() > 0) {
				Iterator it = selectedPrivList.iterator();
				while (it.hasNext()) {
					PrivUser privUser = (PrivUser) it.next();
					privUser.setPrivilege(PlanPrivilege.fromString(privilegeValue));
				}
			}
		}
	}

	/**
	 * Method to delete Access privileges for selected users.delete event for
	 * privilege delete
	 * 
	 * @param actionEvent
	 */
	public String onDeletePrivileges(ActionEvent actionEvent) {
		return onDeletePrivileges();
	}

	/**
	 * Removes the selected users from the cached list and saves the rest; for example, [A,B,C]
	 * with B selected is saved as [A,C]. With nothing selected it returns without any refresh.
	 */
	public String onDeletePrivileges() {
		RichTable privilegeTable = (RichTable) ADFUtil.findDeclCompChild(this.COMPONENT_NAME, this.PRIV_TABLE_NAME);

		List<PrivUser> selectedPrivList = getSelectedPrivileges(privilegeTable);
		if (selectedPrivList == null) {
			return null;
		}

		List<PrivUser> allPlanPrivileges = getPlanPrivileges();
		allPlanPrivileges.removeAll(selectedPrivList);

		updatePrivileges(allPlanPrivileges);

		// refreshes consituent fields upon changes
		refreshPartialTargets();

		return null;

	}

	/**
	 * refresh all related partial targets after the privileges have changed.
	 */
	private void refreshPartialTargets() {
		// clear row keys once edits are made.
		RichTable privilegeTable = (RichTable) ADFUtil.findDeclCompChild(this.COMPONENT_NAME, this.PRIV_TABLE_NAME);
		// Selection is cleared first so that no row key survives into the reloaded list.
		if (privilegeTable != null) {
			RowKeySet rks = privilegeTable.getSelectedRowKeys();
			if (rks != null) {
				rks.clear();
			}
		}
		// refresh entire main layout
		UIComponent root = ADFUtil.findDeclCompChild(this.COMPONENT_NAME, this.ROOT_PG_LAYOUT);
		if (root != null) {
			AdfFacesContext.getCurrentInstance().addPartialTarget(root);
		}

		if (privilegeTable != null) {
			AdfFacesContext.getCurrentInstance().addPartialTarget(privilegeTable);
		}

		// Forcefully setting the menu to default as the selection should be
		// refreshed everytime
		// we add new user
		if (privSelectChoiceComp != null){
			// -1 is one of the values onEditPrivilege ignores, so this reset does not start
			// another edit.
			privSelectChoiceComp.setValue("-1");
			AdfFacesContext.getCurrentInstance().addPartialTarget(privSelectChoiceComp);
		}

		
		
		// refresh context toolbar
		UIComponent contextBar = ADFUtil.findDeclCompChild(this.COMPONENT_NAME, this.TOOLBAR);
		if (contextBar != null) {
			AdfFacesContext.getCurrentInstance().addPartialTarget(contextBar);
		}

	}

	/**
	 * Returns List<PrivUser> of selected privileges
	 */
	private List<PrivUser> getSelectedPrivileges(RichTable privtab) {
		// privtab must not be null. Each selected row key is cast to an Integer position and its
		// row data is collected. No selection gives null rather than an empty list, and callers
		// test for that null.
		long beginTimeMillis = 0l;
		PerformanceUtil.printPerformanceMetric("PlanPrivilegeModel", "Start of getSelectedPrivileges(): ",
				beginTimeMillis);
		List<PrivUser> selectedPrivileges = new ArrayList<PrivUser>();
		RowKeySet rks = privtab.getSelectedRowKeys();
		List<PrivUser> tablesPrivs = (List<PrivUser>) privtab.getValue();
		for (Object rowKey : rks) {
			privtab.setRowKey(rowKey);
			PrivUser privUser = (PrivUser) privtab.getRowData((Integer) rowKey);
			selectedPrivileges.add(privUser);
		}

		if (selectedPrivileges.size() == 0) {
			selectedPrivileges = null;
		}
		PerformanceUtil.printPerformanceMetric("PlanPrivilegeModel", "End of getSelectedPrivileges(): ",
				beginTimeMillis);
		return selectedPrivileges;
	}

	/**
	 * Returns false as soon as the handler reports a non-null status for GRANT_PRIVILEGES.
	 * Otherwise it checks each selected user with a non-null name and returns false if that user
	 * is the owner, is not editable, is the current user, or has type SUPER_USER; users with a
	 * null name are skipped. For example, selecting only yourself gives false, while a null status
	 * with an empty list gives true.
	 */
	private boolean canPerformPrivilegeAction(String planId, List<PrivUser> selectedPrivList) {

		String privStatus = emPlanHandler.canPerformAction(PlanAction.GRANT_PRIVILEGES, planId);

		if (privStatus != null) {
			return false;
		}

		for (PrivUser privUser : selectedPrivList) {
			if (privUser.getName() != null) {
				if (privUser.isOwner() == true) {
					return false;
				}
				if (!privUser.isEditable()) {
					return false;
				}
				if (privUser.getName().equals(ConnectionUtils.getCurrentUser())
						|| privUser.getType().equals(SUPER_USER)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * availability of add, delete & edit buttons for privileges
	 */
	public boolean getButtonEnabled(RichTable privsTable) {
		// With no table, no selection set or an empty selection, the answer is false without
		// asking the handler; otherwise it follows canPerformPrivilegeAction for the current
		// selection.
		List<PrivUser> selectedPrivList = null;

		if (!(privsTable != null) || !(privsTable.getSelectedRowKeys() != null)
				|| (privsTable.getSelectedRowKeys().size() == 0)) {
			return false;
		}

		selectedPrivList = getSelectedPrivileges(privsTable);

		if (canPerformPrivilegeAction(planGuid, getSelectedPrivileges(privsTable)) == true) {
			return true;
		} else {
			return false;
		}
	}
	

	/**
	 * availability of delete button, depends on select in table 
	 */
	public boolean getButtonEnabled() {
		// The table is looked up by id on every call, so the answer follows the rendered table's
		// current selection.
		RichTable privTable = (RichTable) ADFUtil.findDeclCompChild(this.COMPONENT_NAME, this.PRIV_TABLE_NAME);
		return getButtonEnabled(privTable);

	}

	/**
	 * availability of add button
	 */
	public boolean getAddButtonEnabled() {
		// The step must be an EMPlanInfoStep, and only the first item of its work item list is
		// consulted.
		EMPlanInfoStep infoStep = (EMPlanInfoStep) step;

		// If the first work item is null, the method returns true without asking the handler.
		if (infoStep.getWorkItemList().get(0) != null) {
			if (infoStep.getWorkItemList().get(0).getStatus() != 3) {
				String privStatus = emPlanHandler.canPerformAction(PlanAction.GRANT_PRIVILEGES, planGuid);

				if (privStatus != null) {
					return false;
				}
			} else {
				// work item still running: wait for the step's work items
				try {
					// Blocks the request for at most 150000 ms (150 s) while the step's work items
					// finish. The handler check below then decides whether the button is enabled.
					infoStep.getWorkManager().waitForAll(infoStep.getWorkItemList(), 150000L);
				} catch (InterruptedException e) {

					LOGGER.severe("PlanPrivilegesModel.getPrivilegeAccessList: Error getPrivilegeAccessList ", e);

					String msgArgs[] = { this.planName };
					String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
							"empatch.planprivileges.error.getprivilegeaccesslist", msgArgs);
					AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true,
							"emT:inlineMsgParentLayout");
				}
				// The handler is created by init() in the work item, so it is absent if the wait
				// ended first.
				if (emPlanHandler == null
						|| emPlanHandler.canPerformAction(PlanAction.GRANT_PRIVILEGES, planGuid) != null) {
					return false;
				}
			}

		}

		return true;
	}

	public void clickCtxBar(ClientEvent event) {

	}

	public void setPrivSelectChoiceComp(RichSelectOneChoice privSelectChoiceComp) {
		this.privSelectChoiceComp = privSelectChoiceComp;
	}

	public RichSelectOneChoice getPrivSelectChoiceComp() {
		return this.privSelectChoiceComp;
	}

	public void setStep(Step step) {
		this.step = step;
	}

	public Step getStep() {
		return this.step;
	}

	@Override
	public boolean isDaemon() {
		// In commonj, returning true marks this work as long-running, so the work manager may give
		// it its own thread.
		return true;
	}

	@Override
	public void release() {

	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setAddPrivErrFlag(boolean addPrivErrFlag) {
		this.addPrivErrFlag = addPrivErrFlag;
	}

	public boolean isAddPrivErrFlag() {
		return addPrivErrFlag;
	}

	public void setMessageContainer(RichDialog messageContainer) {
		this.messageContainer = messageContainer;
	}

	public RichDialog getMessageContainer() {
		return messageContainer;
	}

	public void setPrivSelectOneRadio(RichSelectOneRadio privSelectOneRadio) {
		this.privSelectOneRadio = privSelectOneRadio;
	}

	public RichSelectOneRadio getPrivSelectOneRadio() {
		return privSelectOneRadio;
	}

	public void setPrivTable(RichTable privTable) {
		this.privTable = privTable;
	}

	public RichTable getPrivTable() {
		return privTable;
	}

	public void setAddPrivTable(RichTable addPrivTable) {
		this.addPrivTable = addPrivTable;
	}

	public RichTable getAddPrivTable() {
		return addPrivTable;
	}

	public void setSearchInputText(RichInputText searchInputText) {
		this.searchInputText = searchInputText;
	}

	public RichInputText getSearchInputText() {
		return searchInputText;
	}

}
