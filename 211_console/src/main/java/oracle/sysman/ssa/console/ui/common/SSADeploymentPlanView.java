/*
 * Backs the save-as-plan dialog. The save action runs the page-flow model's saveDeploymentPlan and
 * turns a validation failure into a bundle message, and cancel clears the model.
 */
package oracle.sysman.ssa.console.ui.common;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.ui.exception.SSADeploymentPlanValidationException;
import oracle.sysman.ssa.console.ui.request.SSARequestUtil;

/*
 * View Bean for the deployment plan save dialog
 */
public class SSADeploymentPlanView
{

  private static final String PLAN_NAME_COMPONENT_ID = "name";

  public SSADeploymentPlanView()
  {
  }

  public String getSaveButtonAction()
  {
    try {
      getModelBean().saveDeploymentPlan();
    }
    catch(SSADeploymentPlanValidationException dex){
      String componentId = null;
      String detailErrorKey = null;

      int erroCode = dex.getErrorCode();
      // 1: a plan with this name already exists
      if(erroCode == 1){
        detailErrorKey = "SSA_REQUEST_WIZARD_GENERAL_DEPLOYMENT_PLAN_NAME_EXISTS_ERROR";
        // Only the name-exists case points the message at the name field; other codes pass a null
        // component id.
        componentId = PLAN_NAME_COMPONENT_ID;
      }
      else{
        detailErrorKey = "SSA_REQUEST_WIZARD_GENERAL_DEPLOYMENT_PLAN_SAVE_ERROR";
      }

      SSARequestUtil.addComponentErrorMessageFromBundle(componentId, detailErrorKey);

      // A null outcome keeps the dialog on screen with its message; "return" is the outcome after
      // a successful save.
      return null;

    }

    return "return";
  }


  public void cancelClicked(ActionEvent event)
  {

    getModelBean().cancelPlan();

  }

  private SSADeploymentPlanModel getModelBean()
  {

    return (SSADeploymentPlanModel)AdfUtil.resolveVariable("pageFlowScope.planModelBean");

  }
}
