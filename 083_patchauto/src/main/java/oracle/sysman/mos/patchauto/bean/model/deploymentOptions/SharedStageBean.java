/*
 * Connects one boolean deployment option of a patch plan to a checkbox. init copies the plan name,
 * id and type from the step's wizard and reads the option's current value through a deployment
 * option wrapper, and run performs init under a security context. changeSharedStage writes each
 * toggle back to the plan with the name and id from init, so init must come first, and it restores
 * the checkbox when the write fails.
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

public class SharedStageBean extends EMPatchAutoBeanInterface {

  /**
   * Value bound to the checkbox, taken from the stored option in init and replaced by
   * changeSharedStage once a write succeeds.
   */
  private boolean sharedStage;
  private OptionValue parser;
  private String planName;
  private String planGuid;
  private PlanType planType;
  /**
   * Child id that, with "stageShareComponent", finds the checkbox when a failed write has to be
   * reverted.
   */
  private static final String sharedStageId = "sharedStage";
  private static final Logger LOGGER = Logger.getLogger(SharedStageBean.class);
  /**
   * Reached only through its accessors; changeSharedStage looks the checkbox up by id.
   */
  private RichSelectBooleanCheckbox sharedStageComp;

  public SharedStageBean() {

  }

  public SharedStageBean(Step step, String compName, String optionName, List<String> affectedUiComponents) {
    super((DeploymentOptionsStep) step, compName, optionName, affectedUiComponents);
  }

  /**
   * Wraps init in a security context made from secCtxt's user and context type, and removes it in
   * finally even when init fails.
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
      // Errors are logged only; the parser may then be null.
      this.parser = DeploymentOptionWrapperFactory.getDOWrapper(this.step.getDeploymentOptions(), optionName);
    } catch (Exception e) {
      String message = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "FETCH_PARSER_EXCEPTION", null) + e.getMessage();
      LOGGER.log(Level.SEVERE, message, e);
    }

    // A null parser or any value other than "true", in any case, leaves the option false: "TRUE"
    // gives true, while "false" or "no" give false.
    this.sharedStage = parser != null && Boolean.parseBoolean(parser.getValue());

  }

  public void changeSharedStage(ValueChangeEvent valueChangeEvent) {

    // Sends the new value as a string, such as "false", and updates the field only when the write
    // succeeds.
    if (ADFUtil.updateDeploymentOptions(planGuid, planName, optionName, valueChangeEvent.getNewValue().toString())) {
      sharedStage = ((Boolean) valueChangeEvent.getNewValue()).booleanValue();
    } else {
      // On failure the checkbox is given back its old value and redrawn through a partial target;
      // if no checkbox is found, nothing on screen changes.
      RichSelectBooleanCheckbox checkBoxComp =
        (RichSelectBooleanCheckbox) ADFUtil.findDeclCompChild("stageShareComponent", sharedStageId);
      if (checkBoxComp != null) {
        checkBoxComp.setValue(valueChangeEvent.getOldValue());
        AdfFacesContext.getCurrentInstance().addPartialTarget(checkBoxComp);
      }
    }
  }

  public void setSharedStage(boolean sharedStage) {
    this.sharedStage = sharedStage;
  }

  public boolean isSharedStage() {
    return sharedStage;
  }

  public void setSharedStageComp(RichSelectBooleanCheckbox sharedStageComp) {
    this.sharedStageComp = sharedStageComp;
  }

  public RichSelectBooleanCheckbox getSharedStageComp() {
    return sharedStageComp;
  }

}
