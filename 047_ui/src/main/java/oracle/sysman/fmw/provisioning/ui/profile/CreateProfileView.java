/*
 * Backs the page that creates a provisioning profile. The constructor takes a CreateProfileState
 * and a ProvisioningRuntimeBean from the current provisioning train flow. When there is no train,
 * it takes the state from page-flow scope and builds the runtime bean from the session's interview
 * context. Each UI event, such as credential popups, the target selector, remote file browsers,
 * value changes and tree selection, is passed to the state, and the affected bound components are
 * queued for partial refresh. submit validates and saves the state, then creates the profile
 * through FmwProfileOperation and redirects to its execution. cancel either shows a confirmation
 * dialog, whose button handleConfirmation turns into a navigation map, or fills inter-page params
 * to return to the domain target home.
 */
package oracle.sysman.fmw.provisioning.ui.profile;

import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.el.ValueExpression;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.servlet.http.HttpServletRequest;

import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.nav.RichCommandButton;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.adf.view.rich.component.rich.output.RichPanelCollection;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ui.InterviewContext;
import oracle.sysman.emSDK.core.job.procedure.ui.InterviewParams;
import oracle.sysman.emSDK.model.cnfdlg.ConfirmationData;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.cnfdlg.AdvConfirmationDlgListener;
import oracle.sysman.emSDK.view.cnfdlg.util.ConfirmationDlgUtil;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emas.fmw.provcommon.model.provflow.api.ProvisioningRuntimeBean;
import oracle.sysman.emas.fmw.provcommon.model.provflow.exception.ProvisioningValidationException;
import oracle.sysman.emas.fmw.provcommon.model.provflow.impl.ProvisioningRuntimeBeanImpl;
import oracle.sysman.fmw.provisioning.model.profile.FmwProfileOperation;
import oracle.sysman.fmw.provisioning.model.profile.state.CreateProfileState;
import oracle.sysman.fmw.provisioning.model.profile.validator.CreateProfileValidator;
import oracle.sysman.fmw.provisioning.ui.prov.pagemodel.FmwProvisioningTrainBean;
import oracle.sysman.fmw.provisioning.ui.util.FmwProvisioningUiUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

public class CreateProfileView implements AdvConfirmationDlgListener
{
	/**
	 * Shared with the page through getState; replaced by createProfilePreTask, and almost every
	 * handler reads it without a null check.
	 */
	private CreateProfileState state = null;
	/**
	 * The three bound credential fields are refreshed after the credential popup returns:
	 * selectedWlsCred for the WLS popup, the other two otherwise.
	 */
	private RichInputText selectedCred = null;
	private RichInputText selectedWlsCred = null;
	private RichInputText selectedHostCred = null;

	private RichInputText compLocation = null;

	/**
	 * Supplies the procedure configuration to submit and the INTERVIEW_PARAMS custom attribute to
	 * cancel and handleConfirmation.
	 */
	private ProvisioningRuntimeBean runtimeBean = null;

	/**
	 * Re-rendered by refreshPanelCollection after the state's tree model is reset.
	 */
	private RichPanelCollection treePC = null;
	/**
	 * Test buttons are re-rendered when a credential is selected for the first time, so they can
	 * change state.
	 */
	private RichCommandButton testButton = null;

	private RichCommandButton testWlstCreds = null;
	private RichCommandButton testHostCreds = null;

	/**
	 * The delete and select toolbar buttons are refreshed together by refreshButtons; each may be
	 * unbound.
	 */
	private RichCommandToolbarButton deleteButton = null;
	private RichCommandToolbarButton selectButton = null;
	/**
	 * Its selected row keys are handed to the state for the remote file browser, file removal and
	 * button enablement.
	 */
	private RichTreeTable tree = null;

	// Flag to determine if we launched WLS select credential or not
	private boolean wlsCredLaunched = false;

	// keeps track last action that triggered cancel confirmation dialog
	private String cancelAction = null;

	private final Logger logger = Logger.getLogger(CreateProfileView.class);

	/**
	 * CreateProfileView.java Constructor.
	 */
	public CreateProfileView()
	{
		// A train instance means the page runs inside the provisioning flow, which already owns
		// the state and runtime bean.
		FmwProvisioningTrainBean train = FmwProvisioningTrainBean.getCurrentInstance();

		if (train != null) {

			try {
				state = (CreateProfileState)train.getCurrFlow().getState("FMW_PROVISIONING_PROFILE_STATE");
				runtimeBean = train.getCurrFlow().getRuntimeBean();

				// Validation failures become page messages instead of being thrown, so the view is
				// still constructed and the page can render.
				state.validatePartitionDomain();
			}
			catch (ProvisioningValidationException pve) {
				FmwProvisioningUiUtil.addErrorMessages(pve.getMessageList());
			}
			catch (Exception e) {

				logger.severe("Exception occured while initializing UI. " + e.getMessage(), e);
				FmwProvisioningUiUtil.addErrorMessage(null, e.getMessage(), e.getMessage());
			}
		}
		else {

			// Without a train, the state comes from page-flow scope, where createProfilePreTask
			// stores it.
			state = (CreateProfileState)AdfUtil.evaluateExpression(
					"#{pageFlowScope.create_profile_state}", CreateProfileState.class);

			HttpServletRequest request = FmwProvisioningUiUtil.getRequest();
			request.getSession().removeAttribute("FMW_PROV_INPUT_PARAMS");

			// The session must hold an InterviewContext under "intwCtx"; its configuration seeds a
			// new runtime bean.
			InterviewContext intwCtx = (InterviewContext)request.getSession().getAttribute(
					"intwCtx");

			runtimeBean =
					new ProvisioningRuntimeBeanImpl(intwCtx.getConfiguration(), null);

			// Keeps the interview params on the runtime bean so the cancel paths can read
			// fmwTargetName from it.
			runtimeBean.addCustomAttribute("INTERVIEW_PARAMS",
					intwCtx.getInterviewParams());

		}
	}

	@SuppressWarnings("unused")
	public void createProfilePreTask()
	{
		// Builds a fresh state for the client locale. It is stored in page-flow scope below even
		// if initialize or validation fails, in which case only error messages are added.
		state = new CreateProfileState(null, FmwProvisioningUiUtil.getClientLocale());
		try {
			state.initialize(runtimeBean);
			state.validatePartitionDomain();
		}
		catch (ProvisioningValidationException pve) {
			FmwProvisioningUiUtil.addErrorMessages(pve.getMessageList());
		}
		catch (Exception e) {

			logger.severe("Exception occured while initializing UI. " + e.getMessage(), e);
			FmwProvisioningUiUtil.addErrorMessage(null, e.getMessage(), e.getMessage());
		}
		ValueExpression exp = AdfUtil.valueExpression(
				"#{pageFlowScope.create_profile_state}", CreateProfileState.class);

		exp.setValue(AdfUtil.elContext(), state);
	}

	/**
	 * Validation runs first, so a ProvisioningValidationException stops before anything is saved
	 * or created and its messages are shown. The state is saved into the runtime bean before
	 * createProfile reads the bean's procedure configuration. The redirect uses the execution
	 * GUID, procedure manager and instance GUID that the operation holds after createProfile
	 * returns.
	 */
	public void submit(ActionEvent ae)
	{
		// A null event does nothing.
		if (ae == null) {
			return;
		}
		try {

			state.getValidator().validate();

			state.saveStateData(runtimeBean);
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();

			FmwProfileOperation profOperation = new FmwProfileOperation();

			profOperation.createProfile(runtimeBean.getProcedureConfiguration(), conn, state.getSchedule(), null);
			FmwProvisioningUiUtil.redirectToDpExecution(
					profOperation.getExecutionGUID(), profOperation.getProcedureManager(),
					profOperation.getInstanceGUID());
		}
		catch (ProvisioningValidationException e) {
			FmwProvisioningUiUtil.addErrorMessages(e.getMessageList());
		}
		catch (Exception e) {

			logger.severe("Exception occured while submitting DP. " + e.getMessage(), e);

			FmwProvisioningUiUtil.addErrorMessage(null, e.getMessage(), e.getMessage());
		}

	}

	public void cancel(ActionEvent ae)
	{
		// Only a real button click records the exit navigation rule; a call with a null event
		// keeps whatever cancelAction already held.
		if (ae != null) {
			cancelAction = state.getExitNavRule();
		}

		// if a name and a target or product have already been entered,
		// show confirmation dialog
		if ((state.getName() != null && state.getTargetName() != null) ||
				(state.getName() != null && state.getProduct() != null) ) {
			ConfirmationData data = new ConfirmationData(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
					"oracle.sysman.fmw.provisioning.ui.FmwProvisioningUiMsg",
					"PROFILE_CANCEL_CONFIRM_TEXT",
					"PROFILE_CANCEL_CONFIRM_DETAIL_TEXT",
					FmwProvisioningUiUtil.getClientLocale());

			// The pending action is attached to the dialog as user data, and the listener is
			// resolved through the viewScope EL name. The field is then cleared, so cancelAction()
			// reports null after the dialog has been shown.
			data.setUserData(cancelAction);
			ConfirmationDlgUtil.showConfirmationDlg(data, "viewScope.create_profile_view");
			cancelAction = null;
		}
		else {
			/* Redirect directly to targets home page */
			InterviewParams params = (InterviewParams)runtimeBean.getCustomAttribute("INTERVIEW_PARAMS");
			// When nothing worth keeping has been entered, the inter-page params are set to open
			// the weblogic_domain target home for the interview's fmwTargetName.
			Map action = InterPageMessageBean.getCurrentInstance().getParams();
			action.put("target", params.get("fmwTargetName"));
			action.put("type", "weblogic_domain");
			action.put("sdk_navi_param_activity_type", "TARGET_HOME");
		}
	}

	/**
	 * This method is invoked when user clicks on a button in the confirmation
	 * dialog. The Confirm button's component id will be sdk_cnf_yes_id i.e.
	 * component.getId().equals("sdk_cnf_yes_id") will be true if the user
	 * clicks on the Confirm button in the popup dialog box.
	 */
	@Override public HashMap handleConfirmation(ActionEvent event, HashMap confirmData)
	{
		// Any button other than sdk_cnf_yes_id returns this empty map. Confirm returns the stored
		// user data as ACTION, plus the same target-home navigation that cancel uses.
		HashMap action = new HashMap();

		if (event.getComponent().getId().equals("sdk_cnf_yes_id")) {
			action.put("ACTION", confirmData.get("USER_DATA"));
			/* Redirect directly to targets home page */
			InterviewParams params = (InterviewParams)runtimeBean.getCustomAttribute("INTERVIEW_PARAMS");
			action.put("target", params.get("fmwTargetName"));
			action.put("type", "weblogic_domain");
			action.put("sdk_navi_param_activity_type", "TARGET_HOME");
		}
		return action;
	}

	public void launchCredsPopup(PopupFetchEvent pfe)
	{
		String id = pfe.getLaunchSourceClientId();
		// A launch source client id containing "cil5" marks the WLS credential popup. The flag is
		// kept in a field because returnFromCredsPopup must know which credential set to apply.
		wlsCredLaunched = id.contains("cil5");

		state.populateCredSegmentBean(wlsCredLaunched);
	}

	public void returnFromCredsPopup(DialogEvent de)
	{
		// Only ok or yes apply the selection; a null or any other outcome leaves the state
		// untouched.
		if (de.getOutcome() != null &&
				(de.getOutcome().equals(DialogEvent.Outcome.ok) ||
				de.getOutcome().equals(DialogEvent.Outcome.yes) )) {

			try {
				if (wlsCredLaunched) {
					// The test button is refreshed only when no WLS credential was referenced
					// before this selection is applied, that is, on first selection.
					if (state.getWlsCredReference() == null)
						AdfUtil.addPartialTarget(testWlstCreds);
				}
				else {
					// When a host credential is selected for the first time, the toolbar and both
					// test buttons are refreshed.
					if (state.getSelectedCredReference() == null) {
						refreshButtons();

						if (testButton != null)
							AdfUtil.addPartialTarget(testButton);

						if (testHostCreds != null)
							AdfUtil.addPartialTarget(testHostCreds);
					}
				}

				// Refreshing the fields must follow this call so they show the newly populated
				// values.
				state.populateFromSelectedCred(wlsCredLaunched);

				if (wlsCredLaunched)
					AdfUtil.addPartialTarget(selectedWlsCred);
				else {
					if (selectedCred != null)
						AdfUtil.addPartialTarget(selectedCred);

					if (selectedHostCred != null)
						AdfUtil.addPartialTarget(selectedHostCred);
				}
			}
			catch (ProvisioningValidationException e) {
				FmwProvisioningUiUtil.addErrorMessages(e.getMessageList());
			}
		}
	}

	public void testCredential(ActionEvent ae)
	{
		String id = ae.getComponent().getId();
		// A component id containing "cb3" means the WLS credential test; any other id tests the
		// host credential, because the first flag is the negation of the second. Success is
		// reported only when no validation exception is thrown.
		boolean wls = id.contains("cb3");

		try {
			((CreateProfileValidator)state.getValidator()).testCredential(!wls, wls);

			ResourceBundle rb = FmwProvisioningUiUtil.getUiResourceBundle();
			FmwProvisioningUiUtil.addInfoMessage(null, rb.getString("TEST_CRED_SUC_INFO_HDR"),
					rb.getString("TEST_CRED_SUC_INFO_MSG"));
		}
		catch (ProvisioningValidationException e) {

			FmwProvisioningUiUtil.addErrorMessages(e.getMessageList());
		}
	}

	public void launchTargetSelector(ActionEvent ae)
	{
		if (ae != null) {
			state.initTargetSelector();
			TargetSelectorUtils.setTargetSelectorParameters(state.getTargetSelectorUIBean());
		}
	}

	public void returnFromTargetSelector(ReturnEvent re)
	{
		try {
			// Errors from populateFromTarget are shown, but the refresh below still runs.
			state.populateFromTarget((TargetSelectorUIBean)re.getReturnValue());
		}
		catch (ProvisioningValidationException e) {
			FmwProvisioningUiUtil.addErrorMessages(e.getMessageList());
		}

		// Only a "host" target type refreshes anything. The product tree is rebuilt only when it
		// is rendered, while the buttons are always refreshed.
		if (state.getTargetType().equals("host")) {
			if (state.isRenderProductTree())
				refreshPanelCollection();

			refreshButtons();
		}
	}

	public void handleReturnFromFolderSelector(DialogEvent de)
	{
		// Only ok or yes apply the chosen folder, and the bound location field is re-rendered to
		// show it.
		if (de != null && (de.getOutcome().equals(DialogEvent.Outcome.ok) ||
				de.getOutcome().equals(DialogEvent.Outcome.yes) )) {
			state.populateSelectedFolder();
			
			AdfUtil.addPartialTarget(compLocation);
		}
	}

	public void launchRemoteFileBrowser(ActionEvent ae)
	{
		if (ae != null) {

			// The browser is prepared for the rows currently selected in the tree.
			state.initRemoteFileBrowser(tree.getSelectedRowKeys());
		}
	}

	public void returnFromRemoteFileBrowser(ReturnEvent re)
	{
		try {
			// The returned list is applied to the same selected rows. The tree and buttons are
			// refreshed even when validation fails.
			state.populateFolder(
					(List)re.getReturnValue(), tree.getSelectedRowKeys());
		}
		catch (ProvisioningValidationException e) {
			FmwProvisioningUiUtil.addErrorMessages(e.getMessageList());
		}

		AdfUtil.addPartialTarget(tree);
		refreshButtons();
	}

	public void launchRfb(ActionEvent ae)
	{
		if (ae != null)
			state.prepareRemoteFileBrowser();
	}

	public void returnFromRfb(ReturnEvent re)
	{
		// This second browser path stores the folder without using tree rows and refreshes the
		// component with client id "emT:pgl1".
		state.populateSelectedFolder((List)re.getReturnValue());
		AdfUtil.addPartialTarget("emT:pgl1");
	}

	public void handleValueChange(ValueChangeEvent vce)
	{
		String compId = vce.getComponent().getId();
		// get the new value
		vce.getComponent().processUpdates(FacesContext.getCurrentInstance());

		// A change on a "soc3" component clears the version and JRF media flag and rebuilds the
		// tree. A change on a "soc1" component clears the storage name. Any other component only
		// has its value pushed.
		if (compId.contains("soc3")) {

			state.setVersion(null);
			state.setJrfMedia(false);

			refreshPanelCollection();
		}
		else if (compId.contains("soc1")) {

			state.setStorageName(null);
		}
	}

	/*
	 * Clears the JRF media flag for versions 12.2.1.3.0 and 12.2.1.4.0.
	 */
	public void handleVersionChange(ValueChangeEvent vce)
	{
		// get the new value
		vce.getComponent().processUpdates(FacesContext.getCurrentInstance());
		// After processUpdates the state holds the new version; for example "12.2.1.4.0" clears
		// the flag, while any other value, or null, leaves it as it is.
		String version = state.getVersion();
		if (version != null
				&& (version.equals("12.2.1.4.0") || version.equals("12.2.1.3.0"))) {
			state.setJrfMedia(false);
		}
	}

	public void tableSelectionListener(SelectionEvent selectionEvent)
	{
		if (selectionEvent != null) {
			// The state recomputes button enablement from the new selection before the buttons are
			// re-rendered.
			state.checkButtonsDisabled(tree.getSelectedRowKeys());
			refreshButtons();
		}
	}

	public void removeFile(ActionEvent ae)
	{
		if (ae != null) {
			// The tree is re-rendered after removal so it no longer shows the removed rows.
			state.removeFile(tree.getSelectedRowKeys());
			refreshButtons();
			AdfUtil.addPartialTarget(tree);
		}
	}

	public CreateProfileState getState()
	{
		return state;
	}

	private void refreshPanelCollection()
	{
		// The model must be reset before the partial target is queued, so the re-render picks up
		// the new tree.
		state.resetTreeModel();
		AdfUtil.addPartialTarget(treePC);
	}

	private void refreshButtons()
	{
		if (deleteButton != null)
			AdfUtil.addPartialTarget(deleteButton);

		if (selectButton != null)
			AdfUtil.addPartialTarget(selectButton);
	}

	public void setSelectedCred(RichInputText selectedCred)
	{
		this.selectedCred = selectedCred;
	}

	public RichInputText getSelectedCred()
	{
		return selectedCred;
	}

	public void setTreePC(RichPanelCollection treePC)
	{
		this.treePC = treePC;
	}

	public RichPanelCollection getTreePC()
	{
		return treePC;
	}

	public void setTestButton(RichCommandButton testButton)
	{
		this.testButton = testButton;
	}

	public RichCommandButton getTestButton()
	{
		return testButton;
	}

	public void setTree(RichTreeTable tree)
	{
		this.tree = tree;
	}

	public RichTreeTable getTree()
	{
		return tree;
	}

	public void setDeleteButton(RichCommandToolbarButton deleteButton)
	{
		this.deleteButton = deleteButton;
	}

	public RichCommandToolbarButton getDeleteButton()
	{
		return deleteButton;
	}

	public void setSelectButton(RichCommandToolbarButton selectButton)
	{
		this.selectButton = selectButton;
	}

	public RichCommandToolbarButton getSelectButton()
	{
		return selectButton;
	}

	public void setSelectedHostCred(RichInputText selectedHostCred)
	{
		this.selectedHostCred = selectedHostCred;
	}

	public RichInputText getSelectedHostCred()
	{
		return selectedHostCred;
	}

	public void setTestHostCreds(RichCommandButton testHostCreds)
	{
		this.testHostCreds = testHostCreds;
	}

	public void setCompLocation(RichInputText compLocation)
	{
		this.compLocation = compLocation;
	}

	public RichInputText getCompLocation()
	{
		return compLocation;
	}

	public RichCommandButton getTestHostCreds()
	{
		return testHostCreds;
	}

	public void setSelectedWlsCred(RichInputText selectedWlsCred)
	{
		this.selectedWlsCred = selectedWlsCred;
	}

	public RichInputText getSelectedWlsCred()
	{
		return selectedWlsCred;
	}

	public void setTestWlstCreds(RichCommandButton testWlstCreds)
	{
		this.testWlstCreds = testWlstCreds;
	}

	public RichCommandButton getTestWlstCreds()
	{
		return testWlstCreds;
	}

	/**
	 * Not a bean getter by name. Returns the pending exit rule, which is null once the
	 * confirmation dialog has been shown.
	 */
	public String cancelAction()
	{
		return cancelAction;
	}

	public String getPageTitle()
	{
		ResourceBundle rb = FmwProvisioningUiUtil.getUiResourceBundle();
		String title = rb.getString("CREATE_PROVISIONING_PROFILE");

		// Appends a type name to the base title: "host" gives the IM name, "oracle_home" gives the
		// OH name, and any other type gives the domain name. With no state, only the base title is
		// returned.
		if (state != null) {
			title += ": ";
			if (state.getTargetType().equals("host"))
				title += rb.getString("PROFILE_TYPE_IM_NAME");
			else if (state.getTargetType().equals("oracle_home"))
				title += rb.getString("PROFILE_TYPE_OH_NAME");
			else
				title += rb.getString("PROFILE_TYPE_DOMAIN_NAME");
		}

		return title;
	}
}
