/*
 * Backs the checkbox for a boolean deployment option that the plan itself can rule out. init loads
 * the plan name and id, creates the plan handler once and reads the stored option, and run wraps
 * init in a security context. isIsPerformAruAnalysisEnabled uses the handler to fetch the
 * deployable plan details and decides whether the option applies, clearing the in-memory value
 * when it does not. getPerformAruDescription picks its text from that check, reloadUi re-runs init
 * and redraws the checkbox, and changePerformAruAnalysis saves user changes using the plan name
 * and id that init stored.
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
import oracle.sysman.emmos.patchauto.handlers.EmPlanHandler;
import oracle.sysman.mos.patchauto.bean.model.EMPatchAutoBeanInterface;
import oracle.sysman.mos.patchauto.model.entities.DeployablePlanDetails;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.uifwk.parsers.DeploymentOptionWrapperFactory;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

public class PerformAruAnalysisBean extends EMPatchAutoBeanInterface 

  

 {
  /**
   * Created by init and then reused for each lookup of the deployable plan details.
   */
  EmPlanHandler handler;
  /**
   * Holds the checkbox from the most recent lookup; reloadUi and changePerformAruAnalysis each
   * replace it with a fresh lookup.
   */
  private RichSelectBooleanCheckbox checkBoxComp;
  private boolean performAruAnalysis;
  private OptionValue parser;
  private String planName;
  private String planGuid;
  private PlanType planType;
  private static final String isPerformAruAnalysisId = "isPerformAruAnalysisId";
  private static final Logger LOGGER = Logger.getLogger(PerformAruAnalysisBean.class);


  public PerformAruAnalysisBean() {

  }

  public PerformAruAnalysisBean(Step step, String compName, String optionName, List<String> affectedUiComponents) {
    super((DeploymentOptionsStep) step, compName, optionName, affectedUiComponents);
  }

  /**
   * Installs a security context built from the inherited secCtxt for the duration of init and
   * removes it in finally, whether or not init throws.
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

    // Only the first init creates the handler, so later calls such as those from reloadUi keep the
    // same instance.
    if (handler == null) 
    {
      handler = new EmPlanHandler();

    }
    
    try {
      // If fetching the wrapper fails it is only logged; the parser is then cleared and the
      // option reads as false.
      this.parser = DeploymentOptionWrapperFactory.getDOWrapper(this.step.getDeploymentOptions(), optionName);
    } catch (Exception e) {
      String message = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "FETCH_PARSER_EXCEPTION", null) + e.getMessage();
      LOGGER.log(Level.SEVERE, message, e);
      this.parser = null;
    }

    // Only a value equal to "true", ignoring case, enables the option; null or "yes" read as
    // false.
    this.performAruAnalysis = parser != null && Boolean.parseBoolean(parser.getValue());


  }

  /**
   * Picks the message key from the enablement check, which may also set performAruAnalysis to
   * false as a side effect.
   */
  public String getPerformAruDescription() {
    if (isIsPerformAruAnalysisEnabled()) {
      return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "PERFORM_ARU_ANALYSIS_LABEL_INFO", null);
    } else {
      return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "PERFORM_ARU_ANALYSIS_INFO_DISABLE", null);
    }
  }

  /**
   * Runs init first so the field reflects the stored value, then marks the checkbox for partial
   * redraw so the page shows that value.
   */
  public void reloadUi() 
  {
    init();
    AdfFacesContext ctx = AdfFacesContext.getCurrentInstance();
    // Falls back to the context from ADFUtil when no current AdfFacesContext instance is
    // available.
    if(ctx == null)
    {
      ctx = ADFUtil.getAdfFacesCtx();
    }
    checkBoxComp = (RichSelectBooleanCheckbox) ADFUtil.findDeclCompChild("performAruAnalysisComponent", isPerformAruAnalysisId);
    ctx.addPartialTarget(checkBoxComp);
  }

  /**
   * The conflict check matches only the exact strings, so "-force_conflict" disables the option
   * but "-force_conflict -silent" does not. Whenever the method returns false it also sets
   * performAruAnalysis to false, in memory only; nothing is saved to the plan.
   */
  public boolean isIsPerformAruAnalysisEnabled() 
  {
      try 
      {
        DeployablePlanDetails deployablePlanDetails =
          ADFUtil.getDeployablePlanDetails(handler, step.getPlanWizard());

        if (deployablePlanDetails.getDeploymentOptions() != null) 
        {

          String advOpatchOption =
            deployablePlanDetails.getDeploymentOptions().getOptionValue("AdvancedOPatchOptions");

          // Conflict-forcing or conflict-skipping OPatch options make the analysis pointless
          if (null != advOpatchOption && (advOpatchOption.equals("-force_conflict") || advOpatchOption.equals("-skip_conflict"))) 
          {
            performAruAnalysis = false;
            return false;
          }
        }

        // With no conflict option set, the plan deployer's isPatchAnalysisRequired flag decides
        // the result.
        if (deployablePlanDetails.getPlanDeployer().isPatchAnalysisRequired()) 
        {
          return true;
        } else 
        {
          performAruAnalysis = false;
          return false;
        }
      } catch (Exception e) 
      {
        // Any exception is logged, and the method then falls through to return true with
        // performAruAnalysis unchanged.
        String message = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "FETCH_PARSER_EXCEPTION", null) + e.getMessage();
        LOGGER.log(Level.SEVERE, message, e);
      }
      return true;
  }

  public void changePerformAruAnalysis(ValueChangeEvent valueChangeEvent) {
    // The value is saved as its string form, such as "false"; the field is updated only if the
    // save succeeds.
    if (ADFUtil.updateDeploymentOptions(planGuid, planName, optionName, valueChangeEvent.getNewValue().toString())) {
      performAruAnalysis = ((Boolean) valueChangeEvent.getNewValue()).booleanValue();
    } else {
      // If the save fails, the checkbox is set back to the old value and redrawn through a partial
      // target; if it is not found, nothing on screen is reverted.
      checkBoxComp =
          (RichSelectBooleanCheckbox) ADFUtil.findDeclCompChild("performAruAnalysisComponent", isPerformAruAnalysisId);
      if (checkBoxComp != null) {
        checkBoxComp.setValue(valueChangeEvent.getOldValue());
        AdfFacesContext.getCurrentInstance().addPartialTarget(checkBoxComp);
      }
    }
  }

  public void setPerformAruAnalysis(boolean performAruAnalysis) {
    this.performAruAnalysis = performAruAnalysis;
  }

  public boolean getPerformAruAnalysis() {
    return performAruAnalysis;
  }


 
}
