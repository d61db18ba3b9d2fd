/*
 * Backs a yes/no "stage patches" deployment option of a plan wizard step. run calls init inside a
 * security context, and init reads the plan identity and the option's current boolean. Turning the
 * option on saves at once and puts the radio back if the save fails. Turning it off only opens a
 * warning popup; onContinue saves "false" on Yes, while No or onDialogCancel keep the value true.
 */
package oracle.sysman.mos.patchauto.bean.model.deploymentOptions;

import java.util.List;

import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.input.RichSelectOneRadio;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.render.ClientEvent;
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

public class StagePatchesBean extends EMPatchAutoBeanInterface {
   
   public StagePatchesBean() {
      super();
   }
   
   public StagePatchesBean(Step step, String compName, String optionName, List<String>affectedUiComponents) {
      super((DeploymentOptionsStep)step,  compName,  optionName,  affectedUiComponents);
   }

   /**
    * Runs init as the user and context type from secCtxt, and clears that context in finally so it
    * does not stay on the thread.
    */
   public void run() {
      EMUserInfo emUserInfo =null;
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
      // These identify the plan in every later updateDeploymentOptions call, so init must run
      // before any change handler.
      planName =  step.getPlanWizard().getPlanDetails().getName(); 
      planGuid =  step.getPlanWizard().getPlanId();
      planType=  step.getPlanWizard().getPlanType(); 
	   try {
	       parser = DeploymentOptionWrapperFactory.getDOWrapper(step.getDeploymentOptions(), optionName);
         } catch (Exception e) {
             String message = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "FETCH_PARSER_EXCEPTION",null);
             message += e.getMessage();
             LOGGER.log(Level.SEVERE, message, e);
          }
	   // A null parser from a failed lookup, or any value other than "true", ignoring
	   // case, reads as false.
	   stagePatches =parser != null && Boolean.parseBoolean(parser.getValue());
   }
   
   /**
    * Bound to the radio group; it is updated only after a save succeeds or a dialog choice settles
    * it.
    */
   private boolean stagePatches;
   private OptionValue  parser;
   private String planName;
   private String planGuid;
   private PlanType planType;
   /**
    * Id of the radio inside the "stagePatComponent" declarative component, used to find it and
    * re-render it.
    */
   private static final String stagePatchesId="doStage";
   private RichPopup warningPopup;
   private static final Logger LOGGER = Logger.getLogger(StagePatchesBean.class);

 /**
 * @param stagePatches the stagePatches to set
 */
public void setStagePatches(boolean stagePatches) {
    this.stagePatches = stagePatches;
}

/**
 * @return the stagePatches
 */
public boolean isStagePatches() {
    return stagePatches;
}

public void changeStagePatches(ValueChangeEvent  valueChangeEvent) {
    boolean newValue =(Boolean) valueChangeEvent.getNewValue();
    // Choosing false saves nothing here; the change waits for the user's answer in the warning
    // popup.
    if(!newValue){
        RichPopup.PopupHints hints = new RichPopup.PopupHints();
        warningPopup.show(hints);
    }else {
        // Choosing true is saved at once; on failure the radio gets back the event's old value and
        // is redrawn, and stagePatches is not changed.
        if(!ADFUtil.updateDeploymentOptions(this.planGuid, this.planName, optionName, valueChangeEvent.getNewValue().toString())){
            RichSelectOneRadio radioComp=(RichSelectOneRadio)ADFUtil.findDeclCompChild("stagePatComponent",stagePatchesId);
            if(radioComp!=null){
                radioComp.setValue(valueChangeEvent.getOldValue());
                AdfFacesContext.getCurrentInstance().addPartialTarget(radioComp);
            }
        } else 
            stagePatches=newValue;
    }
}

/**
 * On Yes or No.
 */
public void onContinue(DialogEvent event) {
  RichSelectOneRadio radioComp;
  radioComp=(RichSelectOneRadio)ADFUtil.findDeclCompChild("stagePatComponent",stagePatchesId);
  // When the radio cannot be found, the dialog result is not saved and stagePatches is not
  // changed.
  if(radioComp!=null){
      if(event.getOutcome().equals(DialogEvent.Outcome.yes)){
          // Yes saves "false", but a failed save keeps the value true, so the radio returns to its
          // previous state.
          if(!ADFUtil.updateDeploymentOptions(this.planGuid, this.planName, optionName, Boolean.FALSE.toString()))
              stagePatches=true;
          else stagePatches=false;
      } else stagePatches= true;
      // Redraws the radio so it shows the settled stagePatches value.
      AdfFacesContext.getCurrentInstance().addPartialTarget(radioComp);
  }  
}


/**
 * Closing the popup without an answer keeps staging on. The popup is hidden only when the radio is
 * found.
 */
public void onDialogCancel(ClientEvent clientEvent){
    RichSelectOneRadio radioComp;
    radioComp=(RichSelectOneRadio)ADFUtil.findDeclCompChild("stagePatComponent",stagePatchesId);
    if(radioComp!=null){
        stagePatches= true;
        AdfFacesContext.getCurrentInstance().addPartialTarget(radioComp);
        warningPopup.hide();
    }
}
/**
 * @param warningPopup the warningPopup to set
 */
public void setWarningPopup(RichPopup warningPopup) {
    this.warningPopup = warningPopup;
}

/**
 * @return the warningPopup
 */
public RichPopup getWarningPopup() {
    return warningPopup;
}
}
