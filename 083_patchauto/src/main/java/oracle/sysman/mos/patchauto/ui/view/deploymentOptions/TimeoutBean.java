/*
 * Backs a text field that edits one numeric deployment option, the one named by the inherited
 * optionName. init loads the current value into _timeoutVal, either from the wizard step's cached
 * options or, after an edit, from the plan handler. valueChange trims and checks the typed text,
 * writes an accepted value through the step and calls init again, so the field shows what was
 * stored. okTip and errorTip report whether the last entry was accepted.
 */
package oracle.sysman.mos.patchauto.ui.view.deploymentOptions;

import java.util.List;

import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.output.RichOutputText;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.Step;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emmos.patchauto.handlers.EmPlanHandler;
import oracle.sysman.mos.patchauto.bean.model.EMPatchAutoBeanInterface;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.DeploymentOptionsStep;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.MemberComponent;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanSubsetType;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

public class TimeoutBean extends EMPatchAutoBeanInterface {
	private RichInputText timeoutInput;
	/**
	 * Last accepted value as text; a rejected entry puts this back into the field.
	 */
	private String _timeoutVal;
	private RichOutputText okTip;
	private RichOutputText errorTip;
	private EmPlanHandler _emPlanHandler;
	private String _planGuid = null;
	private String _planName = null;
	private MemberComponent _member = null;
	/**
	 * Set before writing an in-range value so the next init reads the saved plan from the handler
	 * instead of the step's cache; init clears it again.
	 */
	private boolean isUpdate = false;
	private static final Logger LOGGER = Logger.getLogger(TimeoutBean.class);
	private static final String timeoutId = "inpTimeout";

	public TimeoutBean() {

	}

	public TimeoutBean(Step step, String compName, String optionName,
			List<String> affectedUiComponents) {
		super((DeploymentOptionsStep) step, compName, optionName,
				affectedUiComponents);
	}

	/**
	 * Builds a security context from the inherited secCtxt, runs init under it and clears it in
	 * finally, so the context leaves the thread even when init throws.
	 */
	public void run() {
		try {
			EMUserInfo emUserInfo = new EMUserInfo();
			emUserInfo.setEMUser(this.secCtxt.getEMUser());
			emUserInfo.setContextType(this.secCtxt.getContextType());
			EMSecurityContext.setSecurityContext(new EMSecurityContext(
					emUserInfo));
			this.init();
		} finally {
			EMSecurityContext.clearSecurityContext();
		}
	}

	public void setTimeoutInput(RichInputText timeoutInput) {
		this.timeoutInput = timeoutInput;
	}

	public RichInputText getTimeoutInput() {
		return timeoutInput;
	}

	public void valueChange(ValueChangeEvent valueChangeEvent) {
		RichInputText rip = (RichInputText) valueChangeEvent.getSource();
		String value = (String) rip.getValue();
		RichInputText ripComp = (RichInputText) ADFUtil.findDeclCompChild(
				"TimeoutComp", timeoutId);
		String op = null;
		if (value != null && !value.isEmpty()) {
			op = this.getTrimmedValue(value);
		}

		// Blank input, input of only spaces, or the same value as before all restore the stored
		// value and show the error tip without writing anything.
		if (op == null || op.equals(this._timeoutVal) || op.isEmpty()) {
			rip.setValue(this._timeoutVal);
			this.okTip.setVisible(false);
			this.errorTip.setVisible(true);
		} else {
			try {
				// Parse failures and values outside 0 to 500 inclusive both reach the catch below.
				// For example, " 042 " trims to "042" and is stored as "42", while "600" or "abc"
				// keep the old value.
				int intVal = Integer.parseInt(op);
				if (intVal < 0 || intVal > 500) {
					throw new java.lang.IllegalArgumentException();
				} else {
					this._timeoutVal = Integer.toString(intVal);
					isUpdate = true;
					// When the step refuses the edit, the field and the declarative component's
					// child are reset to the event's old value and repainted; the init below then
					// reloads the stored value.
					if (!step.editDeploymentOption(this.optionName, this._timeoutVal)) {
						if (ripComp != null) {
							ripComp.setValue(valueChangeEvent.getOldValue());
							rip.setValue(valueChangeEvent.getOldValue());
							AdfFacesContext.getCurrentInstance()
									.addPartialTarget(ripComp);
						}
					} else {
						rip.setValue(this._timeoutVal);
						this.okTip.setVisible(true);
						this.errorTip.setVisible(false);
					}
				}
			} catch (Exception e) {
				rip.setValue(this._timeoutVal);
				this.okTip.setVisible(false);
				this.errorTip.setVisible(true);
			}
		}
		init();
		AdfFacesContext.getCurrentInstance().addPartialTarget(
				ADFUtil.getDeclComponent(compName));
	}

	/**
	 * Strips only the space character from both ends, not tabs. Example: "  12 " gives bi 2 and ei
	 * 3, so substring(2, 4) is "12".
	 */
	private String getTrimmedValue(String text) {
		int bi = -1;
		int ei = -1;
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) != ' ') {
				bi = i;
				break;
			}
		}

		// only spaces
		if (bi == -1) {
			return "";
		}

		for (int i = text.length() - 1; i >= 0; i--) {
			if (text.charAt(i) != ' ') {
				ei = i;
				break;
			}
		}
		return text.substring(bi, (ei + 1));
	}

	public void setTimeoutVal(String _timeoutVal) {
		this._timeoutVal = _timeoutVal;
	}

	public String getTimeoutVal() {
		return _timeoutVal;
	}

	public void setOkTip(RichOutputText okTip) {
		this.okTip = okTip;
	}

	public RichOutputText getOkTip() {
		return okTip;
	}

	public void setErrorTip(RichOutputText errorTip) {
		this.errorTip = errorTip;
	}

	public RichOutputText getErrorTip() {
		return errorTip;
	}

	/**
	 * The update branch always fetches with PlanType.PATCH. If several options share optionName,
	 * the last one wins. A failure is logged and shown in a dialog, and _timeoutVal is left as it
	 * was.
	 */
	public void init() {
		_planName = step.getPlanWizard().getPlanDetails().getName();
		_planGuid = step.getPlanWizard().getPlanId();
		try {
			_emPlanHandler = new EmPlanHandler();
			DeploymentOption deplOptions = null;
			if (isUpdate) {
				deplOptions = _emPlanHandler.getDeployablePlanDetails(_planGuid,
						DeployablePlanSubsetType.DEPLOYMENT_OPTIONS, PlanType.PATCH)
						.getDeployablePlanDetails().getDeploymentOptions();
				isUpdate = false;
			} else {
				deplOptions = this.step.getDeploymentOptions();
			}
			List<Option> customOptions = deplOptions.getCustomOptions();
			for (Option opt : customOptions) {
				if (opt.getName().equals(this.optionName)) {
					this._timeoutVal = opt.getValue();
				}
			}
		} catch (Exception e) {
			LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
					"empatch.deploymentoptions.shutdowntimeout.exception", null), e);
			String msgCtrmsg = ResourceBundleUtil.getMessage(
					RbName.EMPATCH_BUNDLE,
					"empatch.deploymentoptions.shutdowntimeout.exception", null);
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg,
					true, "emT:inlineMsgParentLayout");
		}
	}
}
