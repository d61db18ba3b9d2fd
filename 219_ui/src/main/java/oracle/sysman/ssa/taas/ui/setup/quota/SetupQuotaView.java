/*
 * Backs the quota setup page: it holds references to the page's table, toolbar buttons, popups and
 * input fields, and turns their events into create, update and delete calls on the QuotaManager
 * singleton. Each change runs in two steps: an action method fills or clears inputs and opens a
 * popup, then the popup's dialog listener validates the inputs, calls QuotaManager and re-renders
 * parts of the page. The row selected in the quotas table decides which Quota the edit and delete
 * steps act on. The list shown comes from a view-scoped view model that is reset after each
 * change.
 */
package oracle.sysman.ssa.taas.ui.setup.quota;

import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.RichPopup.PopupHints;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.nav.RichCommandImageLink;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.adf.view.rich.component.rich.output.RichPanelCollection;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleService;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleService.EMPrincipalTypeFilter;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleServiceException;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE;
import oracle.sysman.ssa.taas.model.quota.pojo.Quota;
import oracle.sysman.ssa.taas.model.quota.pojo.QuotaManager;
import oracle.sysman.ssa.taas.ui.setup.AbstractSetupView;
import oracle.sysman.ssa.taas.ui.util.StringUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.util.ComponentReference;

/**
 * View of Setup > Quota page.
 *  
 */
public class SetupQuotaView extends AbstractSetupView {
	
	/**
	 * Returned by getViewId so the inherited setup view code can identify this page.
	 */
	private static final String VIEW_ID = "/ssa-taas-setup-quotas";
	
	/**
	 * Resource keys resolved through getMsg; the two title keys head the validation popups of the
	 * create and edit dialogs.
	 */
	private static final String CREATE_QUOTA_ERR_TITLE = "TAAS_SETUP_CREATE_QUOTA_DLG_TITLE";
	private static final String EDIT_QUOTA_ERR_TITLE = "TAAS_SETUP_EDIT_QUOTA_DLG_TITLE";
	
	/**
	 * Resource keys for the error popups shown when a QuotaManager call throws.
	 */
	private static final String CREATE_QUOTA_FAILURE_MSG = "TAAS_SETUP_QUOTA_CREATE_QUOTA_FAILURE";
	private static final String UPDATE_QUOTA_FAILURE_MSG = "TAAS_SETUP_QUOTA_UPDATE_QUOTA_FAILURE";
	private static final String DELETE_QUOTA_FAILURE_MSG = "TAAS_SETUP_QUOTA_DELETE_QUOTA_FAILURE";
	
	/**
	 * Both keys take the entered role name as a message argument.
	 */
	private static final String INVALID_ROLE_NAME_ERR_MSG = "TAAS_SETUP_QUOTA_INVALID_ROLE_NAME_ERR_MSG";
	private static final String EXIST_QUOTA_ERR_MSG = "TAAS_SETUP_QUOTA_EXIST_QUOTA_ERR_MSG";
	
	/**
	 * EL expressions resolved again on every use, so each call gets the bean currently bound under
	 * that name rather than a cached copy.
	 */
	private static final String EDIT_QUOTA_FORM_EXPR = "#{ssa_taas_editQuotaForm}";
	private static final String QUOTA_VIEW_MODEL_EXPR = "#{viewScope.ssa_taas_setupQuotaViewModel}";

	private static final Logger _logger = Logger.getLogger(SetupQuotaView.class);
	
	/**
	 * Every component field below holds a ComponentReference built by setCompRef and is unwrapped
	 * by getComp in its getter, so the bean does not keep the component object itself between
	 * requests.
	 */
	private ComponentReference<RichPanelCollection> mainPanelCollection;
	private ComponentReference<RichTable> quotasTable;
	private ComponentReference<RichCommandImageLink> cilQuotas;
	
	private ComponentReference<RichPopup> createQuotaPopup;
	
	/**
	 * Inputs of the create popup; confirmCreateQuota reads their values as Strings and parses the
	 * numeric ones.
	 */
	private ComponentReference<RichInputText> newRoleNameText;
	private ComponentReference<RichInputText> newNumOfInstanceText;
	private ComponentReference<RichInputText> newNumOfCpuText;
	private ComponentReference<RichInputText> newMemoryText;
	private ComponentReference<RichInputText> newStorageSizeText;
	private ComponentReference<RichInputText> newNumOfVuText;
	
	private ComponentReference<RichPopup> deleteQuotaPopup;
	private ComponentReference<RichPopup> editQuotaPopup;
	
	private ComponentReference<RichCommandToolbarButton> editQuotaButton;
	private ComponentReference<RichCommandToolbarButton> deleteQuotaButton;

	/**
	 * Inputs of the edit popup; validateEditQuota checks these, but confirmEditQuota copies the
	 * values it saves from the QuotaForm bean.
	 */
	private ComponentReference<RichInputText> editRoleNameText;
	private ComponentReference<RichInputText> editNumOfInstanceText;
	private ComponentReference<RichInputText> editNumOfCpuText;
	private ComponentReference<RichInputText> editMemoryText;
	private ComponentReference<RichInputText> editStorageSizeText;
	private ComponentReference<RichInputText> editNumOfVuText;

	/**
	 * Read-only copy of the edit role name; selectEditRole sets it together with editRoleNameText
	 * so the two stay equal.
	 */
	private ComponentReference<RichInputText> editRoleNameDisabledText;

	public void setMainPanelCollection(RichPanelCollection mainPanelCollection) {
		this.mainPanelCollection = setCompRef(mainPanelCollection);
	}

	public RichPanelCollection getMainPanelCollection() {
		return getComp(mainPanelCollection);
	}

	public void setQuotasTable(RichTable quotasTable) {
		this.quotasTable = setCompRef(quotasTable);
	}

	public RichTable getQuotasTable() {
		return getComp(quotasTable);
	}
	
	/**
	 * Only opens the confirmation popup; the quota is deleted later, in confirmDeleteQuota.
	 */
	public void deleteQuotaAction(ActionEvent actionEvent) {
		showDeleteQuotaDialog();
	}
	
	public void setCilQuotas(RichCommandImageLink cilQuotas) {
		this.cilQuotas = setCompRef(cilQuotas);
	}

	public RichCommandImageLink getCilQuotas() {
		return getComp(cilQuotas);
	}

	public void setCreateQuotaPopup(RichPopup popupCreateQuota) {
		this.createQuotaPopup = setCompRef(popupCreateQuota);
	}

	public RichPopup getCreateQuotaPopup() {
		return getComp(createQuotaPopup);
	}

	public void setNewRoleNameText(RichInputText itNewRoleName) {
		this.newRoleNameText = setCompRef(itNewRoleName);
	}

	public RichInputText getNewRoleNameText() {
		return getComp(newRoleNameText);
	}

	public void setNewNumOfInstanceText(RichInputText itNewNumOfInstance) {
		this.newNumOfInstanceText = setCompRef(itNewNumOfInstance);
	}

	public RichInputText getNewNumOfInstanceText() {
		return getComp(newNumOfInstanceText);
	}

	public void setNewNumOfCpuText(RichInputText itNewNumOfCpu) {
		this.newNumOfCpuText = setCompRef(itNewNumOfCpu);
	}

	public RichInputText getNewNumOfCpuText() {
		return getComp(newNumOfCpuText);
	}

	public void setNewMemoryText(RichInputText itNewMemory) {
		this.newMemoryText = setCompRef(itNewMemory);
	}

	public RichInputText getNewMemoryText() {
		return getComp(newMemoryText);
	}

	public void setNewStorageSizeText(RichInputText itNewStorageSize) {
		this.newStorageSizeText = setCompRef(itNewStorageSize);
	}

	public RichInputText getNewStorageSizeText() {
		return getComp(newStorageSizeText);
	}

	public void setNewNumOfVuText(RichInputText itNewNumOfVu) {
		this.newNumOfVuText = setCompRef(itNewNumOfVu);
	}

	public RichInputText getNewNumOfVuText() {
		return getComp(newNumOfVuText);
	}

	public void setDeleteQuotaPopup(RichPopup popupDeleteQuota) {
		this.deleteQuotaPopup = setCompRef(popupDeleteQuota);
	}

	public RichPopup getDeleteQuotaPopup() {
		return getComp(deleteQuotaPopup);
	}

	public void setEditQuotaButton(RichCommandToolbarButton editQuotaButton) {
		this.editQuotaButton = setCompRef(editQuotaButton);
	}
	
	public RichCommandToolbarButton getEditQuotaButton() {
		return getComp(editQuotaButton);
	}

	public void setDeleteQuotaButton(RichCommandToolbarButton deleteQuotaButton) {
		this.deleteQuotaButton = setCompRef(deleteQuotaButton);
	}
	
	public RichCommandToolbarButton getDeleteQuotaButton() {
		return getComp(deleteQuotaButton);
	}

	public void setEditRoleNameText(RichInputText editRoleNameText) {
		this.editRoleNameText = setCompRef(editRoleNameText);
	}
	
	public RichInputText getEditRoleNameText() {
		return getComp(editRoleNameText);
	}

	public void setEditNumOfInstanceText(RichInputText editNumOfInstanceText) {
		this.editNumOfInstanceText = setCompRef(editNumOfInstanceText);
	}
	
	public RichInputText getEditNumOfInstanceText() {
		return getComp(editNumOfInstanceText);
	}

	public void setEditNumOfCpuText(RichInputText editNumOfCpuText) {
		this.editNumOfCpuText = setCompRef(editNumOfCpuText);
	}

	public RichInputText getEditNumOfCpuText() {
		return getComp(editNumOfCpuText);
	}

	public void setEditMemoryText(RichInputText editMemoryText) {
		this.editMemoryText = setCompRef(editMemoryText);
	}

	public RichInputText getEditMemoryText() {
		return getComp(editMemoryText);
	}

	public void setEditStorageSizeText(RichInputText editStorageSizeText) {
		this.editStorageSizeText = setCompRef(editStorageSizeText);
	}

	public RichInputText getEditStorageSizeText() {
		return getComp(editStorageSizeText);
	}

	public void setEditNumOfVuText(RichInputText editNumOfVuText) {
		this.editNumOfVuText = setCompRef(editNumOfVuText);
	}

	public RichInputText getEditNumOfVuText() {
		return getComp(editNumOfVuText);
	}
	
	public void setEditQuotaPopup(RichPopup editQuotaPopup) {
		this.editQuotaPopup = setCompRef(editQuotaPopup);
	}

	public RichPopup getEditQuotaPopup() {
		return getComp(editQuotaPopup);
	}
	
	public void setEditRoleNameDisabledText(
			RichInputText editRoleNameDisabledText) {
		this.editRoleNameDisabledText = setCompRef(editRoleNameDisabledText);
	}

	public RichInputText getEditRoleNameDisabledText() {
		return getComp(editRoleNameDisabledText);
	}

	@Override
	public Logger getLogger() {
		return _logger;
	}
	
	/**
	 * True when no table row is selected; refreshButtonStatus re-renders the edit and delete
	 * buttons after a selection change so that this value is read again.
	 */
	public boolean getUpdateDisabled() {
		return (getSelectedQuota() == null);
	}
	
	/**
	 * A missing view model counts the same as an empty one.
	 */
	public boolean getHasWarning() {
		return (getViewModel() == null) || getViewModel().isEmpty();
	}
	
	/**
	 * Returns null instead of an empty list when the view-model expression does not resolve.
	 */
	public List<Quota> getQuotas() {
		List<Quota> ret = null;
		if (getViewModel() != null) {
			ret = getViewModel().getQuotas();
		}
		return ret;
	}
	
	/**
	 * Copies every field of the selected quota into the shared edit form before opening the popup.
	 * With no selection the form is reset and no popup is shown.
	 */
	public void editQuotaAction(ActionEvent actionEvent) {
		QuotaForm form = (QuotaForm) AdfUtil.evaluateExpression(EDIT_QUOTA_FORM_EXPR, QuotaForm.class);
		Quota q = getSelectedQuota();
		if (q != null) {
			form.setRoleName(q.getRoleName());
			form.setNumOfInstance(q.getNumOfInstance());
			form.setMemory(q.getMemory());
			form.setNumOfCpu(q.getNumOfCpu());
			form.setStorageSize(q.getStorageSize());
			form.setNumOfVu(q.getNumOfVu());
			
			showEditQuotaDialog();
		} else {
			form.reset();
		}
	}
	
	/**
	 * Runs only when validateCreateQuota passes, and that check only makes sure the fields are
	 * non-empty. A bad number such as "1.5" in a long field makes Long.parseLong throw, and the
	 * catch below shows that as a create failure.
	 */
	public void confirmCreateQuota(DialogEvent dialogEvent) {
		if (validateCreateQuota()) {
			try {
				String roleName = (String) getNewRoleNameText().getValue();
				// Instance, CPU and virtual-user counts are parsed as long, while memory and
				// storage size are parsed as float, so "2.5" is accepted only for the latter two.
				long numOfInstance = Long.parseLong(((String) getNewNumOfInstanceText().getValue()));
				float memory = Float.parseFloat(((String) getNewMemoryText().getValue()));
				long numOfCpu = Long.parseLong(((String) getNewNumOfCpuText().getValue()));
				float storageSize = Float.parseFloat((String) getNewStorageSizeText().getValue());
				long numOfVu = Long.parseLong(((String) getNewNumOfVuText().getValue()));
				
				Quota q = new Quota();
				q.setRoleName(roleName);
				q.setNumOfInstance(numOfInstance);
				q.setMemory(memory);
				q.setNumOfCpu(numOfCpu);
				q.setStorageSize(storageSize);
				q.setNumOfVu(numOfVu);
				
				// Any Throwable from building or saving the quota is caught below and shown in a
				// popup, so the refresh steps still run.
				QuotaManager.getInstance().createQuota(q);
				
			} catch (Throwable t) {
				displayPopupThrowable(
						MESSAGE_TYPE.ERROR, // msgType
						"", // clientId
						getMsg(CREATE_QUOTA_FAILURE_MSG), // errMsg
						t); // errThrowable
			}
			
			//-- refresh
			refreshQuotasTableModel();
			// After a create or delete, the table data, the quotas menu link, the main panel and
			// both toolbar buttons are all re-rendered, because the number of quotas may have
			// changed.
			refreshQuotasMenu();
			refreshMainPanelCollection();
			refreshButtonStatus();
		}
	}
	
	/**
	 * With no selected row nothing is deleted, but the page is still refreshed.
	 */
	public void confirmDeleteQuota(DialogEvent dialogEvent) {
		Quota q = getSelectedQuota();
		if (q != null) {
			try {
				// The quota is deleted by its id, not by its role name.
				QuotaManager.getInstance().deleteQuota(q.getQuotaId());
			} catch (Throwable t) {
				displayPopupThrowable(
						MESSAGE_TYPE.ERROR, // msgType
						"", // clientId
						getMsg(DELETE_QUOTA_FAILURE_MSG), // errMsg
						t); // errThrowable
			}
		}
		
		//-- refresh
		refreshQuotasTableModel();
		refreshQuotasMenu();
		refreshMainPanelCollection();
		refreshButtonStatus();
	}
	
	/**
	 * Clears every create input before opening the popup so values from an earlier attempt do not
	 * show again.
	 */
	public void createQuotaAction(ActionEvent actionEvent) {
		getNewRoleNameText().setValue("");
		getNewNumOfInstanceText().setValue("");
		getNewNumOfCpuText().setValue("");
		getNewMemoryText().setValue("");
		getNewStorageSizeText().setValue("");
		getNewNumOfVuText().setValue("");
		
		showCreateQuotaDialog();
	}
	
	/**
	 * Return listener of the role picker for the create popup; any return value that is not an
	 * EMUserRolePrincipal, including null, leaves the field as it was.
	 */
	public void selectNewRole(ReturnEvent returnEvent) {
		Object ret = returnEvent.getReturnValue();
		if (ret instanceof EMUserRolePrincipal) {
			String roleName = ((EMUserRolePrincipal) ret).getPrincipalName();
			getNewRoleNameText().setValue(roleName);
			
			//-- refresh
			AdfUtil.addPartialTarget(getNewRoleNameText());
		}
	}
	
	/**
	 * Same as selectNewRole, but it sets both the editable and the read-only role name fields and
	 * re-renders both.
	 */
	public void selectEditRole(ReturnEvent returnEvent) {
		Object ret = returnEvent.getReturnValue();
		if (ret instanceof EMUserRolePrincipal) {
			String roleName = ((EMUserRolePrincipal) ret).getPrincipalName();
			getEditRoleNameText().setValue(roleName);
			getEditRoleNameDisabledText().setValue(roleName);
			
			//-- refresh
			AdfUtil.addPartialTarget(getEditRoleNameText());
			AdfUtil.addPartialTarget(getEditRoleNameDisabledText());
		}
	}
	
	/**
	 * Only re-renders the edit and delete buttons so they follow the new selection.
	 */
	public void handleQuotaSelection(SelectionEvent selectionEvent) {
		refreshButtonStatus();
	}
	
	/**
	 * Writes the form values into the selected Quota object in place and then sends that same
	 * object to updateQuota. Unlike create and delete, it refreshes only the table data and the
	 * main panel, not the menu or the buttons.
	 */
	public void confirmEditQuota(DialogEvent dialogEvent) {
		if (validateEditQuota()) {
			QuotaForm form = (QuotaForm) AdfUtil.evaluateExpression(EDIT_QUOTA_FORM_EXPR, QuotaForm.class);
			Quota q = getSelectedQuota();
			if (q != null) {
				q.setRoleName(form.getRoleName());
				q.setNumOfInstance(form.getNumOfInstance());
				q.setMemory(form.getMemory());
				q.setNumOfCpu(form.getNumOfCpu());
				q.setStorageSize(form.getStorageSize());
				q.setNumOfVu(form.getNumOfVu());
				
				//-- save
				try {
					// A failed update is reported in a popup, and the table data is still reset
					// below.
					QuotaManager.getInstance().updateQuota(q);
				} catch(Throwable t) {
					displayPopupThrowable(
							MESSAGE_TYPE.ERROR, // msgType
							"", // clientId
							getMsg(UPDATE_QUOTA_FAILURE_MSG), // errMsg
							t); // errThrowable
				}
			}
			
			//-- refresh
			refreshQuotasTableModel();
			refreshMainPanelCollection();
		}
	}
	
	/**
	 * Resolved from viewScope on every call, so callers such as getQuotas evaluate the expression
	 * again each time.
	 */
	public SetupQuotaViewModel getViewModel() {
		return (SetupQuotaViewModel) AdfUtil.evaluateExpression(QUOTA_VIEW_MODEL_EXPR, SetupQuotaViewModel.class);
	}
	
	@Override
	protected String getViewId() {
		return VIEW_ID;
	}
	
	/**
	 * The popup is added as a partial target before it is shown so it renders the field values
	 * just cleared by createQuotaAction.
	 */
	private void showCreateQuotaDialog() {
		PopupHints ph = new PopupHints();
		
		AdfUtil.addPartialTarget(getCreateQuotaPopup());
		getCreateQuotaPopup().show(ph);
	}
	
	/**
	 * Partial-targeted for the same reason as the create popup: so it shows the values
	 * editQuotaAction just copied into the form.
	 */
	private void showEditQuotaDialog() {
		PopupHints ph = new PopupHints();
		
		AdfUtil.addPartialTarget(getEditQuotaPopup());
		getEditQuotaPopup().show(ph);
	}
	
	/**
	 * Unlike the other two popups, this one is shown without being added as a partial target.
	 */
	private void showDeleteQuotaDialog() {
		PopupHints ph = new PopupHints();
		getDeleteQuotaPopup().show(ph);
	}
	
	/**
	 * The three role checks are chained with else-if, so at most one role-name error is shown,
	 * while each numeric field is checked separately; several popups can come out of one submit,
	 * and any failure makes the result false. Role errors are posted with an empty client id, and
	 * field errors are tied to their component.
	 */
	private boolean validateCreateQuota() {
		boolean ret = true;
		String errorTitle = getMsg(CREATE_QUOTA_ERR_TITLE);
		
		if (StringUtil.isNullOrEmpty(getNewRoleNameText().getValue())) {
			displayPopupMessage(
					"", // clientId
					MESSAGE_TYPE.ERROR, // msgType
					errorTitle, // errTitle
					getRequiredErrMsg(getNewRoleNameText().getLabel())); // errMsg
			ret = false;
		} else if (!isValidRoleName((String) getNewRoleNameText().getValue())) {
			displayPopupMessage(
					"", // clientId
					MESSAGE_TYPE.ERROR, // msgType
					errorTitle, // errTitle
					getMsg(INVALID_ROLE_NAME_ERR_MSG, (String) getNewRoleNameText().getValue())); // errMsg
			ret = false;
		} else if (canFindAnotherQuota(0, (String) getNewRoleNameText().getValue())) {
			displayPopupMessage(
					"", // clientId
					MESSAGE_TYPE.ERROR, // msgType
					errorTitle, // errTitle
					getMsg(EXIST_QUOTA_ERR_MSG, (String) getNewRoleNameText().getValue())); // errMsg
			ret = false;
		}
		if (StringUtil.isNullOrEmpty(getNewNumOfInstanceText().getValue())) {
			displayPopupMessage(
					getNewNumOfInstanceText(), // component
					MESSAGE_TYPE.ERROR, // msgType
					errorTitle, // errTitle
					getRequiredErrMsg(getNewNumOfInstanceText().getLabel())); // errMsg
			ret = false;
		}
		if (StringUtil.isNullOrEmpty(getNewNumOfCpuText().getValue())) {
			displayPopupMessage(
					getNewNumOfCpuText(), // component
					MESSAGE_TYPE.ERROR, // msgType
					errorTitle, // errTitle
					getRequiredErrMsg(getNewNumOfCpuText().getLabel())); // errMsg
			ret = false;
		}
		if (StringUtil.isNullOrEmpty(getNewMemoryText().getValue())) {
			displayPopupMessage(
					getNewMemoryText(), // component
					MESSAGE_TYPE.ERROR, // msgType
					errorTitle, // errTitle
					getRequiredErrMsg(getNewMemoryText().getLabel())); // errMsg
			ret = false;
		}
		if (StringUtil.isNullOrEmpty(getNewStorageSizeText().getValue())) {
			displayPopupMessage(
					getNewStorageSizeText(), // component
					MESSAGE_TYPE.ERROR, // msgType
					errorTitle, // errTitle
					getRequiredErrMsg(getNewStorageSizeText().getLabel())); // errMsg
			ret = false;
		}
		if (StringUtil.isNullOrEmpty(getNewNumOfVuText().getValue())) {
			displayPopupMessage(
					getNewNumOfVuText(), // component
					MESSAGE_TYPE.ERROR, // msgType
					errorTitle, // errTitle
					getRequiredErrMsg(getNewNumOfVuText().getLabel())); // errMsg
			ret = false;
		}
		
		return ret;
	}
	
	/**
	 * Mirrors validateCreateQuota for the edit popup, checking the edit inputs rather than the
	 * QuotaForm values that get saved.
	 */
	private boolean validateEditQuota() {
		boolean ret = true;
		String errorTitle = getMsg(EDIT_QUOTA_ERR_TITLE);
		
		if (StringUtil.isNullOrEmpty(getEditRoleNameText().getValue())) {
			displayPopupMessage(
					"", // clientId
					MESSAGE_TYPE.ERROR, // msgType
					errorTitle, // errTitle
					getRequiredErrMsg(getEditRoleNameText().getLabel())); // errMsg
			ret = false;
		} else if (!isValidRoleName((String) getEditRoleNameText().getValue())) {
			displayPopupMessage(
					"", // clientId
					MESSAGE_TYPE.ERROR, // msgType
					errorTitle, // errTitle
					getMsg(INVALID_ROLE_NAME_ERR_MSG, (String) getEditRoleNameText().getValue())); // errMsg
			ret = false;
		} else if (canFindAnotherQuota(getSelectedQuota().getQuotaId(), (String) getEditRoleNameText().getValue())) {
			displayPopupMessage(
					"", // clientId
					MESSAGE_TYPE.ERROR, // msgType
					errorTitle, // errTitle
					getMsg(EXIST_QUOTA_ERR_MSG, (String) getEditRoleNameText().getValue())); // errMsg
			ret = false;
		}
		if (StringUtil.isNullOrEmpty(getEditNumOfInstanceText().getValue())) {
			displayPopupMessage(
					getEditNumOfInstanceText(), // component
					MESSAGE_TYPE.ERROR, // msgType
					errorTitle, // errTitle
					getRequiredErrMsg(getEditNumOfInstanceText().getLabel())); // errMsg
			ret = false;
		}
		if (StringUtil.isNullOrEmpty(getEditNumOfCpuText().getValue())) {
			displayPopupMessage(
					getEditNumOfCpuText(), // component
					MESSAGE_TYPE.ERROR, // msgType
					errorTitle, // errTitle
					getRequiredErrMsg(getEditNumOfCpuText().getLabel())); // errMsg
			ret = false;
		}
		if (StringUtil.isNullOrEmpty(getEditMemoryText().getValue())) {
			displayPopupMessage(
					getEditMemoryText(), // component
					MESSAGE_TYPE.ERROR, // msgType
					errorTitle, // errTitle
					getRequiredErrMsg(getEditMemoryText().getLabel())); // errMsg
			ret = false;
		}
		if (StringUtil.isNullOrEmpty(getEditStorageSizeText().getValue())) {
			displayPopupMessage(
					getEditStorageSizeText(), // component
					MESSAGE_TYPE.ERROR, // msgType
					errorTitle, // errTitle
					getRequiredErrMsg(getEditStorageSizeText().getLabel())); // errMsg
			ret = false;
		}
		if (StringUtil.isNullOrEmpty(getEditNumOfVuText().getValue())) {
			displayPopupMessage(
					getEditNumOfVuText(), // component
					MESSAGE_TYPE.ERROR, // msgType
					errorTitle, // errTitle
					getRequiredErrMsg(getEditNumOfVuText().getLabel())); // errMsg
			ret = false;
		}
		
		return ret;
	}
	
	/**
	 * Gets every role principal from the security context and looks for an exact, case-sensitive
	 * match with equals. An empty role list or an EMUserRoleServiceException makes the name
	 * invalid, and the exception is logged as a warning.
	 */
	private boolean isValidRoleName(String roleName) {
		if (StringUtil.isNullOrEmpty(roleName)) {
			return false;
		}
		
		EMUserRoleService svc = EMSecurityContext.getSecurityContext().getUserRoleService();
		try {
			List<EMUserRolePrincipal> ret = svc.getPrincipals(EMPrincipalTypeFilter.ROLE, null, null);
			if (ret == null || ret.size() == 0) {
				return false;
			}
			
			for (EMUserRolePrincipal role : ret) {
				if (role.getPrincipalName().equals(roleName)) {
					return true;
				}
			}
			return false;
		} catch (EMUserRoleServiceException e) {
			getLogger().warning("Warning occured while validating role name.", e);
			return false;
		}
	}
	
	/**
	 * Looks up the quota by role name and reports a conflict only when one exists with a different
	 * id than the one given.
	 */
	private boolean canFindAnotherQuota(long quotaId, String roleName) {
		Quota q = QuotaManager.getInstance().getQuota(roleName);
		return q != null && q.getQuotaId() != quotaId;
	}
	
	private void refreshMainPanelCollection() {
		AdfUtil.addPartialTarget(getMainPanelCollection());
	}
	
	/**
	 * Returns null when the table binding is not set or no row keys are selected; otherwise it
	 * casts the table's selected row data to Quota.
	 */
	private Quota getSelectedQuota() {
		if (getQuotasTable() == null) {
			return null;
		}
		
		if (getQuotasTable().getSelectedRowKeys() != null && getQuotasTable().getSelectedRowKeys().size() > 0) {
			return (Quota) getQuotasTable().getSelectedRowData();
		}
		
		return null;
	}
	
	/**
	 * Re-renders both buttons so their state is worked out again against the current selection.
	 */
	private void refreshButtonStatus() {
		AdfUtil.addPartialTarget(getEditQuotaButton());
		AdfUtil.addPartialTarget(getDeleteQuotaButton());
	}

	private void refreshQuotasMenu() {
		AdfUtil.addPartialTarget(getCilQuotas());
	}
	
	/**
	 * Resetting the view model makes the table read quota data again; if the view model cannot be
	 * resolved, nothing is done.
	 */
	private void refreshQuotasTableModel() {
		if (getViewModel() != null) {
			getViewModel().reset();
		}
	}
}
