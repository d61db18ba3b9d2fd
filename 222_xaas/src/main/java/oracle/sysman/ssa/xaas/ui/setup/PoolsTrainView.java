/*
 * Backing bean for the wizard that creates or edits a service pool. It reads the create flag, the
 * pool handler and its model bean from page flow scope on each use rather than holding them as
 * fields. The general step (name) and the targets step (members) are validated when moving
 * forward, when the train is navigated, and again at submit. doSubmit builds a PoolOperation from
 * the model's name, description, zone, constraint and filter values and the member and
 * infrastructure changes, then calls createPool or updatePool. Errors are shown as message
 * dialogs, and the bound name field lets a name error attach to that input.
 */
package oracle.sysman.ssa.xaas.ui.setup;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServicePoolAM;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.PoolOperation;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.xaas.model.common.ManagedEntityBean;
import oracle.sysman.ssa.xaas.ui.util.Utils;

public class PoolsTrainView
		extends AbstractTrainViewBean {
	private static final Logger LOGGER    = Logger.getLogger(PoolsTrainView.class);

	/**
	 * Checks if current usecase is of create type
	 * @return true if user is trying to create a new pool
	 */
	private boolean isCreate() {
		final Object expr = AdfUtil.evaluateExpression("#{pageFlowScope.isCreate}",
				boolean.class);
		// A null result or any non-Boolean value counts as edit mode, so an unset flag never takes
		// the create path.
		return (expr instanceof Boolean ? ((Boolean) expr).booleanValue() : false);
	}

	/**
	 * Do not enable remove targets in Edit mode if target is a member of pool
	 * which has associated service instances.
	 * @return boolean isRemoveTargetDisabled
	 */
	public boolean isRemoveTargetDisabled() {
		// In create mode the service-instance lookup is skipped; only the entity support's own
		// flag can disable removal.
		return (getModelBean().getEntitySupport().isRemoveTargetDisabled()) ||
		       (!isCreate() && doesMemberContainSI());
	}

	/**
	 * Check if the pool member has any instances running in it.
	 * @return true if selected member has instances in it.
	 */
	private boolean doesMemberContainSI() {
		boolean contains = false;
		// Maps a pool member GUID to a list of service instances; only a non-empty list for the
		// selected member blocks removal.
		final Map<String, List<String>> poolMembersToSvcInsts = getModelBean()
		.getPoolMembersToSvcInsts();

		// With no map or an empty map no member can hold instances, so the table selection is not
		// read at all.
		if ((poolMembersToSvcInsts != null) && (!poolMembersToSvcInsts.isEmpty())) {
			final RichTable rt = getModelBean().getEntitySupport().getTargetTableUI();
			// If no row is selected or the row is not a ManagedEntityBean, contains stays false
			// and removal is allowed.
			final Object selection = rt.getSelectedRowData();
			if (selection instanceof ManagedEntityBean) {
				final ManagedEntityBean bean = (ManagedEntityBean) selection;
				final List<String> svcInsts = poolMembersToSvcInsts.get(bean.getGUID());
				// A GUID mapped to an empty list is treated the same as a GUID with no entry.
				contains = (svcInsts != null) && (!svcInsts.isEmpty());
			}

		}
		return contains;
	}

	public Object getResult() {
		return null;
	}

	public String getProcessName() {
		String baseTitle;
		String action;
		String processName = null;

		// Create and edit differ only in the resource keys chosen; both use the pools label as the
		// object noun.
		if (isCreate()) {
			baseTitle = "XAAS_SETUP_OBJECT_CREATE_DLG_BASE_TITLE";
			action = Utils.getResourceString("XAAS_SETUP_ACTION_CREATE",
					Utils.getResourceString("XAAS_SETUP_POOLS_CAMELCAPS"));
		} else {
			baseTitle = "XAAS_SETUP_OBJECT_EDIT_DLG_BASE_TITLE";
			action = Utils.getResourceString("XAAS_SETUP_ACTION_EDIT",
					Utils.getResourceString("XAAS_SETUP_POOLS_CAMELCAPS"));
		}
		final HandlerProxy handler = (HandlerProxy) AdfUtil.evaluateExpression("#{pageFlowScope.poolHandler}",
				HandlerProxy.class);
		// With a handler display name the title is the action string, a space and that name;
		// without one it falls back to the base title formatted with the pools label.
		if (handler.getDisplayName() != null) {
			processName = action + " " + handler.getDisplayName().toString();
		} else {
			processName = Utils.getResourceString(baseTitle,
					Utils.getResourceString("XAAS_SETUP_POOLS_CAMELCAPS"));
		}
		return processName;
	}

	public void processCancel(final ActionEvent actionEvent) {

	}

	public void processSubmit(final ActionEvent actionEvent) {
	}

	public String doSubmit() {
		// Targets are checked again here because the user can reach submit without passing through
		// doNext on the targets step; a null outcome keeps the wizard open.
		if (!validateTargetsStep()) {
			return null;
		}
		try {
			final PoolsTrainViewModel model = getModelBean();
			final SdkssaServicePoolAM am = Utils.getPoolAppModule();
			final HandlerProxy handler = (HandlerProxy) AdfUtil.evaluateExpression("#{pageFlowScope.poolHandler}",
					HandlerProxy.class);
			// The operation is typed by the pool target type that the application module derives
			// from the handler.
			final PoolOperation operation = new PoolOperation(am.getPoolTargetType(handler));

			// The create path sends only added members and infrastructure, while the edit path
			// also sends removals.
			if (isCreate()) {
				operation.setName(model.getObjectName());
				operation.setDescription(LocalizableString.getConstant(model.getObjectDescription()));
				operation.setZone(model.getZone().getTargetGUID());
				operation.setServiceFamily(handler.getServiceFamily());
				operation.setServiceType(handler.getServiceType());
				for (final JSFValueHolder value : model.getConstraintValues()) {
					operation.putPlacementConstraintValue(value.getValueDescriptor().getId(), value.getValue());
				}

				for (final JSFValueHolder value : model.getMemberFilterValues()) {
					operation.putMemberFilterValue(value.getValueDescriptor().getId(), value.getValue());
				}

				for (final ManagedEntityBean bean : getManagedEntitySupport().getEntityAdditions()) {
					operation.addAddedMember(bean.getGUID());
				}

				for (final ManagedEntityBean bean : getInfrastructureSupport().getEntityAdditions()) {
					operation.addAddedInfrastructure(bean.getGUID());
				}

				am.createPool(operation);
			} else {
				operation.setName(model.getObjectName());
				operation.setDescription(LocalizableString.getConstant(model.getObjectDescription()));
				operation.setZone(model.getZone().getTargetGUID());
				operation.setServiceFamily(handler.getServiceFamily());
				operation.setServiceType(handler.getServiceType());
				for (final JSFValueHolder value : model.getConstraintValues()) {
					operation.putPlacementConstraintValue(value.getValueDescriptor().getId(), value.getValue());
				}
				for (final JSFValueHolder value : model.getMemberFilterValues()) {
					operation.putMemberFilterValue(value.getValueDescriptor().getId(), value.getValue());
				}
				for (final ManagedEntityBean bean : getManagedEntitySupport().getEntityAdditions()) {
					operation.addAddedMember(bean.getGUID());
				}
				for (final ManagedEntityBean bean : getManagedEntitySupport().getEntityRemovals()) {
					operation.addRemovedMember(bean.getGUID());
				}
				for (final ManagedEntityBean bean : getInfrastructureSupport().getEntityAdditions()) {
					operation.addAddedInfrastructure(bean.getGUID());
				}
				for (final ManagedEntityBean bean : getInfrastructureSupport().getEntityRemovals()) {
					operation.addRemovedInfrastructure(bean.getGUID());
				}
				am.updatePool(operation);
			}
			// "commit" is the navigation outcome returned only after createPool or updatePool
			// returns without an exception.
			return "commit";
		} catch (final Exception e) {
			LOGGER.severe("Failed trying to edit/create pool.", e);
			SetupViewHelper.showPageLevelErrorMesaage("XAAS_SETUP_GENERIC_ERROR", null);
			return null;
		}
	}

	/**
	 * This method overrides the doNext method in the AbstractTrainViewBean.
	 * It invokes validations if we are moving away from the target or general step
	 */
	@Override
	public String doNext() {
		boolean hasError = false;
		// Only the targets and general steps are validated; from any other step super.doNext runs
		// without checks.
		if (getTargetsStep().equals(getCurrentStepName())) {
			if (!validateTargetsStep()) {
				hasError = true;
			}
		} else if (getGeneralStep().equals(getCurrentStepName())) {
			if (!validateGeneralStep()) {
				hasError = true;
			}
		}
		return hasError ? null : super.doNext();
	}

	public void processTrainListener(final boolean componentValidationInvoked) {
		final Locale locale = EMExecutionContext.getExecutionContext().getLocale();

		// The stop flag is cleared first so that a block from an earlier navigation does not carry
		// over.
		setStopTrain(false);
		final String currentStep = getCurrentStepName();
		final String trainAction = getTrainAction();
		if (getGeneralStep().equals(currentStep)) {
			if (!validateGeneralStep()) {
				setStopTrain(true);
			}
		} else if (getTargetsStep().equals(currentStep) && trainAction.endsWith(getReviewStep().toLowerCase(locale))) {
			if (!validateTargetsStep()) {
				setStopTrain(true);
			}
		}
	}

	/*
	 * Validates just the name field so that a name specific error message is shown.
	 */
	private boolean validateGeneralStep() {
		boolean isValid = true;
		// Only a new pool's name is checked; in edit mode this step always passes.
		if (isCreate()) {
			final PoolsTrainViewModel modelBean = getModelBean();
			if ((modelBean != null) && (!modelBean.isValidName())) {
				// When the name input is bound, the error is attached to it through an
				// "emT:"-prefixed client id; otherwise a plain dialog is shown.
				if (nameUI != null) {
					AdfUtil.showMessageDialog("emT:" + nameUI.getId(), AdfUtil.MESSAGE_TYPE.ERROR, null,
							Utils.getResourceString("XAAS_SETUP_INVALID_NAME_DETAIL", getGeneralStep()));
				} else {
					AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
							Utils.getResourceString("XAAS_SETUP_INVALID_NAME_DETAIL", getGeneralStep()), false);
				}

				isValid = false;
			}
		}
		return isValid;
	}

	/**
	 * Validate data in target step
	 * @return true if data is valid
	 */
	private boolean validateTargetsStep() {
		boolean isValid = true;

		// make sure pool members exist
		final Set<String> targets = getManagedEntitySupport().getEntityNames();
		// A null or empty set of member names is reported directly, and the model's member
		// validation is not called.
		if ((targets == null) || (targets.size() == 0)) {
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
					Utils.getResourceString("XAAS_SETUP_POOLS_OH_NOT_SPECIFIED", getTargetsStep()), false);
			isValid = false;
		} else {
			try {
				getModelBean().validatePoolMembers();
			} catch (final SSADataValidationException datExp) {
				// The validation exception is turned into an HTML message so that its details
				// appear in the dialog.
				final String errMsg = Utils.getHtmlErrorMsg(datExp);
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, errMsg, false);
				isValid = false;
			}
		}
		return isValid;
	}

	public void loadDefaults() {
		final PoolsTrainViewModel model = getModelBean();
		model.loadDefaults();
	}

	/**
	 * Lifecycle method called for edit usecase to load the existing data in
	 * pool creation wizard
	 */
	public void loadFromRow() {
		try {
			final PoolsTrainViewModel model = getModelBean();
			model.loadFromRow();
		} catch (final Exception e) {
			// Defaults are loaded before the error is reported, so the wizard still has a usable
			// model when loading the row fails.
			loadDefaults();
			LOGGER.severe("Failed trying to load selected database pool.", e);
			SetupViewHelper.showPageLevelErrorMesaage("XAAS_SETUP_GENERIC_ERROR", null);
		}
	}

	public boolean isFinishButtonDisabled() {

		// Finish stays disabled while the current step is below the train's row count; with 4
		// rows, step 3 keeps it disabled and step 4 enables it.
		return getCurrentStep() < getTrainModel().getRowCount();
	}

	public String getNameStep() {
		return Utils.getResourceString("XAAS_SETUP_POOLS_CREATE_DLG_NAME_TITLE");
	}

	/**
	 * Step titles are localized strings compared against getCurrentStepName, so they must match
	 * the labels shown on the train.
	 */
	public String getGeneralStep() {
		return Utils.getResourceString("XAAS_SETUP_POOLS_CREATE_DLG_GENERAL_TITLE");
	}

	public String getTargetsStep() {
		return Utils.getResourceString("XAAS_SETUP_POOLS_CREATE_DLG_TARGET_TITLE");
	}

	public String getInfrastructureStep() {
		return Utils.getResourceString("XAAS_SETUP_POOLS_CREATE_DLG_INFRASTRUCTURE_TITLE");
	}

	public String getReviewStep() {
		return Utils.getResourceString("XAAS_SETUP_POOLS_CREATE_DLG_REVIEW_TITLE");
	}

	public ManagedEntitySupport getInfrastructureSupport() {
		return getModelBean().getInfrastructureSupport();
	}

	public ManagedEntitySupport getManagedEntitySupport() {
		return getModelBean().getEntitySupport();
	}

	protected PoolsTrainViewModel getModelBean() {
		// Resolved again on each call with no caching, so every caller sees the page-flow-scoped
		// model currently in place.
		return (PoolsTrainViewModel) AdfUtil.resolveVariable("pageFlowScope.trainBeanModel");
	}

	/**
	 * On change of either type filter or target search criteria (in host selection dialog), initialize data..
	 * @param vce
	 */
	public void onTargetFilterChange(final ValueChangeEvent vce) {
		// The entity support is reset so the next render rebuilds its data for the new filter, and
		// the table is added as a partial target so it repaints without a full page refresh.
		getManagedEntitySupport().reset();
		AdfUtil.addPartialTarget(getManagedEntitySupport().getTargetTableUI());
	}

	//name input component, used to attach the error message to it
	private RichInputText nameUI;

	public void setNameUI(final RichInputText nameUI) {
		this.nameUI = nameUI;
	}

	public RichInputText getNameUI() {
		return nameUI;
	}

	public String getLaunchingPageName() {
		return Utils.getResourceString("XAAS_SETUP_POOLS_CREATE_DLG_HEADER");
	}
}
