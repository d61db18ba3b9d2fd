/*
 * Keeps a boolean deployment option of a patch plan in step with its checkbox. init reads the plan
 * name, id and type from the step's wizard and takes the option's current value from a wrapper
 * over the step's deployment options. run does this under a temporary security context.
 * changeSharedDispatcher saves user edits to the plan and rolls the checkbox back when the save
 * fails, and it depends on init having set planGuid and planName first.
 */
package oracle.sysman.mos.patchauto.bean.model.deploymentOptions;

import java.util.List;

import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.input.RichSelectBooleanCheckbox;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.Step;
import oracle.sysman.emInternalSDK.core.patch.common.OptionValue;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.mos.patchauto.bean.model.EMPatchAutoBeanInterface;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.uifwk.parsers.DeploymentOptionWrapperFactory;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

public class SharedDispatcherBean extends EMPatchAutoBeanInterface {

  /**
   * Checkbox value, updated by init and by changeSharedDispatcher after the plan accepts a change.
   */
  private boolean sharedDispatcher;
  private OptionValue parser;
  private String planName;
  private String planGuid;
  private PlanType planType;
  /**
   * Child id used with "sharedDispatcherComponent" to find the checkbox for a rollback.
   */
  private static final String sharedDispatcherId = "sharedDispatcher";
  private static final Logger LOGGER = Logger.getLogger(SharedDispatcherBean.class);
  /**
   * Binding exposed through its accessors; the change handler finds the checkbox by id rather than
   * through this field.
   */
  private RichSelectBooleanCheckbox sharedDispatcherComp;

  public SharedDispatcherBean() {
  }

  public SharedDispatcherBean(Step step, String compName, String optionName, List<String> affectedUiComponents) {
    super((DeploymentOptionsStep) step, compName, optionName, affectedUiComponents);
  }

  /**
   * The security context is set from secCtxt's user and context type only for the call to init and
   * is cleared in finally, so an exception in init does not leave it installed.
   */
  public void run() {
    EMUserInfo emUserInfo = null;
    try {
      emUserInfo = new EMUserInfo();
      emUserInfo.setEMUser(secCtxt.getEMUser());
      emUserInfo.setContextType(secCtxt.getContextType());
      EMSecurityContext.setSecurityContext(new EMSecurityContext(emUserInfo));
      init();
    } finally {
      EMSecurityContext.clearSecurityContext();
    }
  }

  public void init() {

    planName = this.step.getPlanWizard().getPlanDetails().getName();
    planGuid = this.step.getPlanWizard().getPlanId();
    planType = this.step.getPlanWizard().getPlanType();

    try {
      // Failure is logged, not rethrown; parser is then stale or null, and a null parser yields
      // false below.
      this.parser = DeploymentOptionWrapperFactory.getDOWrapper(this.step.getDeploymentOptions(), optionName);
    } catch (Exception e) {
      String message = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "FETCH_PARSER_EXCEPTION", null) + e.getMessage();
      LOGGER.log(Level.SEVERE, message, e);
    }

    // parseBoolean accepts only "true", ignoring case: "True" gives true, while "on" or null give
    // false.
    this.sharedDispatcher = parser != null && Boolean.parseBoolean(parser.getValue());

  }

  public void changeSharedDispatcher(ValueChangeEvent valueChangeEvent) {

    // The new value is sent as its string form, for example "true", with the plan id and name from
    // init.
    if (ADFUtil.updateDeploymentOptions(planGuid, planName, optionName, valueChangeEvent.getNewValue().toString())) {
      // Updated only after a successful save, so the field never holds a value the plan rejected.
      sharedDispatcher = ((Boolean) valueChangeEvent.getNewValue()).booleanValue();
    } else {
      // After a rejected save the checkbox is set back to the old value and queued as a partial
      // target to be re-rendered; if it cannot be found, the screen keeps the new value.
      RichSelectBooleanCheckbox checkBoxComp =
        (RichSelectBooleanCheckbox) ADFUtil.findDeclCompChild("sharedDispatcherComponent", sharedDispatcherId);
      if (checkBoxComp != null) {
        checkBoxComp.setValue(valueChangeEvent.getOldValue());
        AdfFacesContext.getCurrentInstance().addPartialTarget(checkBoxComp);
      }
    }
  }

  public void setSharedDispatcher(boolean sharedDispatcher) {
    this.sharedDispatcher = sharedDispatcher;
  }

  public boolean isSharedDispatcher() {
    return sharedDispatcher;
  }

  public void setSharedDispatcherComp(RichSelectBooleanCheckbox sharedDispatcherComp) {
    this.sharedDispatcherComp = sharedDispatcherComp;
  }

  public RichSelectBooleanCheckbox getSharedDispatcherComp() {
    return sharedDispatcherComp;
  }

}
