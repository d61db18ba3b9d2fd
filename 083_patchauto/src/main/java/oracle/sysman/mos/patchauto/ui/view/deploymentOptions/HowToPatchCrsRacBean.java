/*
 * Drives a two-valued radio choice, Rolling or AllNodes, for the common deployment option named by
 * optionName. run installs an EM security context from secCtxt, calls init and clears the context
 * in a finally block. init captures the plan name, id and type, creates a plan handler and calls
 * refreshUi, which finds the option and caches its value. changeDeploymentMode flips the cached
 * value and asks the step to apply it. If the edit fails, the radio is reverted to its old value.
 * If it succeeds, the bean re-reads the option, refreshes its own component and reloads the
 * dependent UIs. The isUpdate flag tells the next refreshUi to read the saved plan instead of the
 * step's in-memory options.
 */
package oracle.sysman.mos.patchauto.ui.view.deploymentOptions;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.input.RichSelectOneRadio;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.patch.model.entities.plans.PlanResult;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.Step;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.util.ExaSystemUtil;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emmos.patchauto.handlers.EmPlanHandler;
import oracle.sysman.mos.patchauto.bean.model.EMPatchAutoBeanInterface;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.DeploymentOptionsStep;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.MemberComponent;
import oracle.sysman.mos.patchauto.model.context.EditDeployablePlanContext;
import oracle.sysman.mos.patchauto.model.entities.DeployablePlanDetails;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanSubsetType;
import oracle.sysman.mos.patchauto.model.results.DeployablePlanDetailsResult;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

import org.apache.myfaces.trinidad.context.RequestContext;

public class HowToPatchCrsRacBean extends EMPatchAutoBeanInterface {
  private String _planGuid = null;
  private String _optionVal = null;
  private String _planName = null;
  private PlanType planType = null;
  private MemberComponent _member = null;
  private EmPlanHandler _emPlanHandler = null;
  private Option _option = null;
  
  /**
   * Set by changeDeploymentMode and reset by the next refreshUi, so only one refresh reads from
   * the saved plan per change.
   */
  private boolean isUpdate = false;
  
  private static final Logger LOGGER = Logger.getLogger(HowToPatchCrsRacBean.class);
  
  /**
   * Id of the radio control inside the declarative component named compName. It is used to find
   * that control so a rejected change can be reverted.
   */
  private static final String howToPatchCrsRacId = "deploymentModeRadio";
  
  public HowToPatchCrsRacBean() {
      
  }
  
  /**
   * getString returns the text compared with the option value. setString changes that text for the
   * shared enum constant, which would alter every later comparison in this class.
   */
  public enum DeploymentMode {
    Rolling("Rolling"),
    AllNodes("AllNodes");
    private String value;
    DeploymentMode(String v) {
      this.value =v;
    }
    public void setString(String val) {
      value = val;
    }
    public String getString() {
      return value;
    }
  }
  
  public HowToPatchCrsRacBean(Step step, String compName, String optionName, List<String> affectedUiComponents) {
    super((DeploymentOptionsStep)step, compName, optionName, affectedUiComponents);
  }
  
  public void run() {
    /* Set up the security context */
    try {
      EMUserInfo emUserInfo = new EMUserInfo();
      emUserInfo.setEMUser(secCtxt.getEMUser());
      emUserInfo.setContextType(secCtxt.getContextType());
      EMSecurityContext.setSecurityContext(new EMSecurityContext(emUserInfo));
      init();
    } finally {
      EMSecurityContext.clearSecurityContext();
    }
  }
  
  /**
   * Errors are logged and swallowed. If refreshUi fails, _option and _optionVal stay unset or keep
   * their earlier values.
   */
  public void init() {
    _planName = step.getPlanWizard().getPlanDetails().getName();
    _planGuid = step.getPlanWizard().getPlanId();
    this.planType = step.getPlanWizard().getPlanType();
    try {
      _emPlanHandler = new EmPlanHandler();
      refreshUi();
    } catch (Exception e) {
      LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_WHAT_TO_PATCH", null), e);
    }
  }
  
  private void refreshUi() throws Exception {
    DeployablePlanDetailsResult result = null;
    DeploymentOption options = null;
    // When isUpdate is set, the options come from the saved plan. A PATCH_TEMPLATE plan is fetched
    // as a template, and any other type, including a null type, is fetched as PATCH.
    if (isUpdate) {
      if (planType != null && (PlanType.PATCH_TEMPLATE.equals(planType)) ) {
        result =  _emPlanHandler.getDeployablePlanDetails(_planGuid, DeployablePlanSubsetType.DEPLOYMENT_OPTIONS, PlanType.PATCH_TEMPLATE);
      } else { 
        result =  _emPlanHandler.getDeployablePlanDetails(_planGuid, DeployablePlanSubsetType.DEPLOYMENT_OPTIONS, PlanType.PATCH);
      }
      options = result.getDeployablePlanDetails().getDeploymentOptions();
      isUpdate = false;
    } else {
      options = step.getDeploymentOptions();
    }
    List<Option> commonOpts = options.getCommonOptions();
    // The loop does not stop at the first match, so if several options share the name, the last
    // one wins. If no option matches, the cached option and value are left unchanged.
    for (Option opt: commonOpts) {
      if (opt.getName().equals(optionName)) {
        _option = opt;
        _optionVal = opt.getValue();
      }
    }
  }

  /**
   * The cached value is flipped rather than read from the event: Rolling becomes AllNodes, and any
   * other value becomes Rolling. This needs refreshUi to have set _optionVal first.
   */
  public void changeDeploymentMode(ValueChangeEvent valueChangeEvent) {
    if (_optionVal.equals(DeploymentMode.Rolling.getString())) {
      _optionVal = DeploymentMode.AllNodes.getString();
    } else {
      _optionVal = DeploymentMode.Rolling.getString();
    }
    // The flag is set before the edit, so the refreshUi call after a successful edit re-reads the
    // option from the saved plan.
    isUpdate = true;
    if (!step.editDeploymentOption(optionName, _optionVal, false)) {
      RichSelectOneRadio radioComp = (RichSelectOneRadio) ADFUtil.findDeclCompChild(compName, howToPatchCrsRacId);
      if (radioComp != null) {
        // A rejected edit restores the radio to the event's old value and queues only the radio
        // for partial refresh.
        radioComp.setValue(valueChangeEvent.getOldValue());
        AdfFacesContext.getCurrentInstance().addPartialTarget(radioComp);
      }
    } else {
      try {
        refreshUi();
        // After a successful edit, the whole declarative component is re-rendered and the UIs
        // listed in affectedUiComponents are reloaded through the step's bean bundle.
        AdfFacesContext.getCurrentInstance().addPartialTarget(ADFUtil.getDeclComponent(compName));
        ADFUtil.reloadAffectedUisFromParent(step.getBeanBundle(), affectedUiComponents);
      } catch (Exception e) {
        LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_UPDATE_DO_VALUE", null), e);
      }
    }
  }

  /**
   * Builds an edit context that holds only this option as a common option, plus an empty custom
   * list, and sends it to the plan handler. It shows a confirmation naming the plan on SUCCESS and
   * an error dialog on any other return code or exception.
   */
  private void editDeploymentOption() {
    try {
      List<Option> commonOpts = new ArrayList<Option>();
      List<Option> custOpts = new ArrayList<Option>();
      Option optionPatchingMode = new Option(optionName, _optionVal, true, true);
      commonOpts.add(optionPatchingMode);
      DeploymentOption deplopt = new DeploymentOption(commonOpts, custOpts);
      EditDeployablePlanContext ctx = new EditDeployablePlanContext();
      ctx.setPlanId(_planGuid);
      DeployablePlanDetails details = new DeployablePlanDetails();
      details.setDeploymentOptions(deplopt);
      ctx.setDeplDetails(details);
      // The component is queued for partial refresh before the edit call, so it is re-rendered
      // whatever the outcome.
      RequestContext.getCurrentInstance().addPartialTarget(ADFUtil.getDeclComponent(compName));
      PlanResult res = _emPlanHandler.editPlan(ctx);
      if (res.getReturnCode().equals(PlanReturnCode.SUCCESS)) {
        String msgCtrmsg2 = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.wizard.plan_updated.label",
                                                          new String[] { _planName });
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msgCtrmsg2, msgCtrmsg2, true, "emT:inlineMsgParentLayout");
      } else {
        String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_UPDATE_DO_VALUE", null);
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true, "emT:inlineMsgParentLayout");
      }
    } catch (Exception e) {
      LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_WHAT_TO_PATCH", null), e);
      String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_UPDATE_DO_VALUE", null);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true, "emT:inlineMsgParentLayout");
    }
    // Runs whether the edit succeeded, failed or threw, so the cached value follows whatever
    // source refreshUi reads.
    try {
      refreshUi();
    } catch(Exception e) {
      LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_WHAT_TO_PATCH", null), e);
    }

  }


  public void setOptionVal(String _optionVal) {
    this._optionVal = _optionVal;
  }

  public String getOptionVal() {
    return _optionVal;
  }

  /**
   * Evaluated each time from the step's current deployment options, not from the cached _option.
   */
  public boolean getInteractivePatchingMode() {
    return ExaSystemUtil.isInteractiveModeEnabled(step.getDeploymentOptions());
  }

}
