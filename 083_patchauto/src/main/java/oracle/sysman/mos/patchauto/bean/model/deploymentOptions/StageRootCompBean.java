/*
 * Backs a yes/no deployment option of a plan wizard step, read into stageRootComp when the bean
 * starts. run calls init inside a security context built from secCtxt, and init reads the plan
 * identity used by later saves. changeStageRootComp saves each radio change at once through
 * ADFUtil.updateDeploymentOptions. It keeps the new value on success, or puts the radio back to
 * its old value on failure.
 */
package oracle.sysman.mos.patchauto.bean.model.deploymentOptions;

import java.util.List;

import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.input.RichSelectOneRadio;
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

public class StageRootCompBean extends EMPatchAutoBeanInterface {
   
   public StageRootCompBean() {
      super();
   }

   
   public StageRootCompBean(Step step, String compName, String optionName, List<String>affectedUiComponents) {
      super((DeploymentOptionsStep)step,  compName,  optionName,  affectedUiComponents);
   }

   /**
    * Runs init as the user and context type from secCtxt; the finally block clears the context
    * even when init throws.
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
   
   /**
    * Reads the plan identity, then the current option value; a failed wrapper lookup leaves parser
    * null and the value reads as false.
    */
   public void init() {
      planName =  step.getPlanWizard().getPlanDetails().getName(); 
      planGuid =  step.getPlanWizard().getPlanId();
      planType= step.getPlanWizard().getPlanType(); 
      try {
          parser = DeploymentOptionWrapperFactory.getDOWrapper(step.getDeploymentOptions(), optionName);
         } catch (Exception e) {
             String message = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "FETCH_PARSER_EXCEPTION",null);
             message += e.getMessage();
             LOGGER.log(Level.SEVERE, message, e);
         }
      stageRootComp =parser != null && Boolean.parseBoolean(parser.getValue());
   }
   
   /**
    * Bound to the radio; it changes only after a successful save.
    */
   private boolean stageRootComp;
   private OptionValue  parser;
   private String planName;
   private String planGuid;
   private PlanType planType;   
   /**
    * Id of the radio inside the "stageRootCompComponent" declarative component, used to find it
    * when a save fails.
    */
   private static final String stageRootCompId="stageRootComp";
   private static final Logger LOGGER = Logger.getLogger(StageRootCompBean.class);

 /**
 * @param stageRootComp the stageRootComp to set
 */
public void setStageRootComp(boolean stageRootComp) {
    this.stageRootComp = stageRootComp;
}

/**
 * @return the stageRootComp
 */
public boolean isStageRootComp() {
    return stageRootComp;
}

public void changeStageRootComp(ValueChangeEvent valueChangeEvent) {
        // Saves the new value as text, for example "true" for Boolean.TRUE.
        if(!ADFUtil.updateDeploymentOptions(this.planGuid, this.planName, optionName, valueChangeEvent.getNewValue().toString())){
            RichSelectOneRadio radioComp=(RichSelectOneRadio)ADFUtil.findDeclCompChild("stageRootCompComponent",stageRootCompId);
            if(radioComp!=null){
                // A failed save puts the old value back on the radio and redraws it; stageRootComp
                // keeps its previous value.
                radioComp.setValue(valueChangeEvent.getOldValue());
                AdfFacesContext.getCurrentInstance().addPartialTarget(radioComp);
            }
        }else{
     // Stored only after the save succeeds.
     stageRootComp = (Boolean)valueChangeEvent.getNewValue();
 }
}
}
