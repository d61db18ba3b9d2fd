/*
 * Backs the checkbox for one boolean deployment option of a patch plan. init loads the plan's name
 * and id from the wizard behind the step and reads the option's stored value through a wrapper,
 * and run does the same under a security context. changeOPatchUpgrade saves each user change to
 * the plan using the name and id that init stored, so init must run before any change event
 * arrives.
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

public class OPatchUpgradeBean extends EMPatchAutoBeanInterface {

  /**
   * Value shown by the checkbox, set by init from the stored option and by changeOPatchUpgrade
   * after a successful save.
   */
  private boolean opatchUpgrade;
  private OptionValue parser;
  private String planName;
  private String planGuid;
  private PlanType planType;
  /**
   * Child id that, together with the declarative component id, finds the checkbox when a failed
   * save has to be undone.
   */
  private static final String opatchUpgradeId = "opatchUpgrade";
  private static final Logger LOGGER = Logger.getLogger(OPatchUpgradeBean.class);
  /**
   * Held only through its accessors; changeOPatchUpgrade looks the checkbox up by id instead.
   */
  private RichSelectBooleanCheckbox opatchUpgradeComp;

  public OPatchUpgradeBean() {

  }

  public OPatchUpgradeBean(Step step, String compName, String optionName, List<String> affectedUiComponents) {
    super((DeploymentOptionsStep) step, compName, optionName, affectedUiComponents);
  }

  /**
   * Builds a security context from the inherited secCtxt's user and context type and installs it
   * while init runs; the finally block clears it even when init throws.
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
      // A failure here is only logged, so parser keeps its previous value, or null on first use,
      // in which case the option reads as false.
      this.parser = DeploymentOptionWrapperFactory.getDOWrapper(this.step.getDeploymentOptions(), optionName);
    } catch (Exception e) {
      String message = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "FETCH_PARSER_EXCEPTION", null) + e.getMessage();
      LOGGER.log(Level.SEVERE, message, e);
    }

    // parseBoolean is true only for "true" in any case, so "TRUE" gives true, while null, "yes" or
    // "1" give false.
    this.opatchUpgrade = parser != null && Boolean.parseBoolean(parser.getValue());

  }

  public void changeOPatchUpgrade(ValueChangeEvent valueChangeEvent) {

    // The new value is saved as its string form, so Boolean.TRUE is sent as "true".
    if (ADFUtil.updateDeploymentOptions(planGuid, planName, optionName, valueChangeEvent.getNewValue().toString())) {
      // The field changes only after the save succeeds, so it keeps matching what is stored.
      opatchUpgrade = ((Boolean) valueChangeEvent.getNewValue()).booleanValue();
    } else {
      // On a failed save the checkbox is reset to its old value and added as a partial target so
      // the page redraws it; if the checkbox is not found, the screen is left as it is.
      RichSelectBooleanCheckbox checkBoxComp = (RichSelectBooleanCheckbox) ADFUtil.findDeclCompChild("opatchUpgradeComponent",
                                                                                                      opatchUpgradeId);
      if (checkBoxComp != null) {
        checkBoxComp.setValue(valueChangeEvent.getOldValue());
        AdfFacesContext.getCurrentInstance().addPartialTarget(checkBoxComp);
      }
    }
  }

  public void setOpatchUpgrade(boolean opatchUpgrade) {
    this.opatchUpgrade = opatchUpgrade;
  }

  public boolean isOpatchUpgrade() {
    return opatchUpgrade;
  }

  public void setOpatchUpgradeComp(RichSelectBooleanCheckbox opatchUpgradeComp) {
    this.opatchUpgradeComp = opatchUpgradeComp;
  }

  public RichSelectBooleanCheckbox getOpatchUpgradeComp() {
    return opatchUpgradeComp;
  }

}
