/*
 * Page bean whose save action returns the navigation outcome "return"; its cancel listener takes
 * no action.
 */
package oracle.sysman.ssa.console.ui.common;

import javax.faces.event.ActionEvent;

public class SSADeploymentPlanView 
{
  private static final String PLAN_NAME_COMPONENT_ID="name";
  
  /**
   * Default Constructor
   */
  public SSADeploymentPlanView() {
  }
  
  public String getSaveButtonAction()
  {

    return "return";
  }



  public void cancelClicked(ActionEvent actionEvent) {
  }
}
