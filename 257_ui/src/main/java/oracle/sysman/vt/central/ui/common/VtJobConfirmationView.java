/*
 * Button handlers for the job confirmation dialog: each one resolves the view model bean from page
 * flow scope and records "OK" or "CANCEL" on its VtJobConfirmationData.
 */
package oracle.sysman.vt.central.ui.common;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.view.util.AdfUtil;

public class VtJobConfirmationView
{
  private VtJobConfirmationViewModel getModelBean()
  {
    // If this name resolves to nothing, the cast passes but the handlers throw a
    // NullPointerException on getJobData.
    Object modelBeanObj = AdfUtil.resolveVariable("pageFlowScope.vtJobConfirmViewModel");  
    return (VtJobConfirmationViewModel)modelBeanObj;
  }

  public void handleJobDetailButton(ActionEvent actionEvent)
  {
    VtJobConfirmationViewModel modelBean = getModelBean();
    VtJobConfirmationData vtJobConfirmationData = modelBean.getJobData();
    vtJobConfirmationData.setDialogAction("OK");
  }

  public void handleCancelButton(ActionEvent actionEvent)
  {
    VtJobConfirmationViewModel modelBean = getModelBean();
    VtJobConfirmationData vtJobConfirmationData = modelBean.getJobData();
    vtJobConfirmationData.setDialogAction("CANCEL");
  }
}
