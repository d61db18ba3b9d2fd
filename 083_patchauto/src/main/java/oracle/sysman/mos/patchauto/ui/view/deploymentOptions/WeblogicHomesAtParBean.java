/*
 * Backs a radio selection for a true/false string deployment option stored under optionName. init
 * reads the current value into _valueRadioButton, either from the step's cached options or, after
 * an edit, from the plan handler by plan type. changeValue flips the stored string, writes it
 * through the step and reloads. changeAtPArOptionValues instead saves the event's new value
 * through ADFUtil by plan id and name, and puts the old value back if that fails. run wraps init
 * in a security context for the inherited secCtxt user.
 */
package oracle.sysman.mos.patchauto.ui.view.deploymentOptions;

import java.util.List;

import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.input.RichSelectOneRadio;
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

import org.apache.myfaces.trinidad.context.RequestContext;

public class WeblogicHomesAtParBean extends EMPatchAutoBeanInterface {

	private String _valueRadioButton;
	private EmPlanHandler _emPlanHandler;
	private String _planGuid = null;
	private String _planName = null;
	private PlanType planType = null;
	/**
	 * Set by changeValue so that the following init reads the saved plan from the handler; init
	 * clears it.
	 */
	private boolean isUpdate = false;
	private MemberComponent _member = null;
	private static final String webLogicHomesAtParId = "doSelectPar";
	private static final Logger LOGGER = Logger
			.getLogger(WeblogicHomesAtParBean.class);
	private boolean webLogicHomesAtPar;

	public WeblogicHomesAtParBean() {

	}

	public WeblogicHomesAtParBean(Step step, String compName,
			String optionName, List<String> affectedUiComponents) {
		super((DeploymentOptionsStep) step, compName, optionName,
				affectedUiComponents);
	}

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

	/**
	 * Templates are fetched as PATCH_TEMPLATE, and everything else, including a null type, as
	 * PATCH. The last custom option named optionName wins. A failure shows an error dialog and is
	 * logged, and the radio value stays as it was.
	 */
	public void init() {
		_planName = step.getPlanWizard().getPlanDetails().getName();
		_planGuid = step.getPlanWizard().getPlanId();
		planType = step.getPlanWizard().getPlanType();
		DeploymentOption deplOptions = null;
		try {
			_emPlanHandler = new EmPlanHandler();
			if (isUpdate) {
				if ((planType != null)
						&& PlanType.PATCH_TEMPLATE.equals(planType)) {
					deplOptions = _emPlanHandler.getDeployablePlanDetails(
							_planGuid,
							DeployablePlanSubsetType.DEPLOYMENT_OPTIONS,
							PlanType.PATCH_TEMPLATE).getDeployablePlanDetails()
							.getDeploymentOptions();
				} else {
					deplOptions = _emPlanHandler.getDeployablePlanDetails(
							_planGuid,
							DeployablePlanSubsetType.DEPLOYMENT_OPTIONS,
							PlanType.PATCH).getDeployablePlanDetails()
							.getDeploymentOptions();
				}
				isUpdate = false;
			} else {
				deplOptions = this.step.getDeploymentOptions();
			}
			List<Option> customOptions = deplOptions.getCustomOptions();
			for (Option opt : customOptions) {
				if (opt.getName().equals(this.optionName)) {
					this._valueRadioButton = opt.getValue();
				}
			}
		} catch (Exception e) {
			String msgCtrmsg = ResourceBundleUtil.getMessage(
					RbName.EMPATCH_BUNDLE,
					"empatch.deploymentoptions.treathomesatpar.exception", null);
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg,
					true, "emT:inlineMsgParentLayout");
			LOGGER
					.severe(
							ResourceBundleUtil
									.getMessage(
											RbName.EMPATCH_BUNDLE,
											"empatch.deploymentoptions.treathomesatpar.exception",
											null), e);
		}

	}

	/**
	 * Relies on the _planGuid and _planName set by an earlier init. On failure, the radio child of
	 * the declarative component is reset to the old value and repainted; if that child is not
	 * found, _valueRadioButton is left unchanged.
	 */
	public void changeAtPArOptionValues(ValueChangeEvent valueChangeEvent) {
		if (!ADFUtil.updateDeploymentOptions(_planGuid, _planName,
				this.optionName, valueChangeEvent.getNewValue().toString())) {
			RichSelectOneRadio radioComp = (RichSelectOneRadio) ADFUtil
					.findDeclCompChild(
							"WeblogicHomesParComp",
							webLogicHomesAtParId);
			if (radioComp != null) {
				radioComp.setValue(valueChangeEvent.getOldValue());
				AdfFacesContext.getCurrentInstance()
						.addPartialTarget(radioComp);
				this._valueRadioButton = (String) valueChangeEvent.getOldValue();
			}
		} else {
			this._valueRadioButton = (String) valueChangeEvent.getNewValue();
		}
	}

	public void setValueRadioButton(String _valueRadioButton) {
		this._valueRadioButton = _valueRadioButton;
	}

	public String getValueRadioButton() {
		return _valueRadioButton;
	}

	/**
	 * Ignores the event's value and flips whatever _valueRadioButton holds, so "true" becomes
	 * "false". init then reloads from the handler, and the whole component is repainted.
	 */
	public void changeValue(ValueChangeEvent valueChangeEvent) {
		String changedVal = getOppBooleanVal(this._valueRadioButton);
		isUpdate = true;
		this.step.editDeploymentOption(this.optionName, changedVal);
		init();
		RequestContext.getCurrentInstance().addPartialTarget(
				ADFUtil.getDeclComponent(compName));
	}

	/**
	 * Only the exact string "false" maps to "true"; "true", "TRUE" or any other text maps to
	 * "false", and a null value throws NullPointerException.
	 */
	private String getOppBooleanVal(String val) {
		if (val.equals(Boolean.FALSE.toString())) {
			return Boolean.TRUE.toString();
		} else {
			return Boolean.FALSE.toString();
		}
	}

	public void setWebLogicHomesAtPar(boolean webLogicHomesAtPar) {
		this.webLogicHomesAtPar = webLogicHomesAtPar;
	}

	public boolean isWebLogicHomesAtPar() {
		return webLogicHomesAtPar;
	}
}
