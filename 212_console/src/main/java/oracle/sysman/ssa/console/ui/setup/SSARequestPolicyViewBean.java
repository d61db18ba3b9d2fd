/*
 * Handles the request policy page actions and delegates state to the view-scoped
 * SSARequestPolicyModelBean. Save validates through the model bean, updates network mappings and
 * then commits. Cancel rolls back and reloads the model bean.
 */
package oracle.sysman.ssa.console.ui.setup;

import java.util.Map;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.applicationModule.common.SsaConsoleModelAM;

import org.apache.myfaces.trinidad.event.ReturnEvent;

/**
 * Backing bean for "Request Policy" page
 */
public class SSARequestPolicyViewBean
{
  public void saveClicked(ActionEvent event)
  {
    try
    {
      // Order matters: validation runs before any update, an INVALID result shows a page-level
      // error, and a null-duration result returns silently because the model bean has already
      // queued a field message.
      Integer reqCode = getModelBean().getValidRequestSettings();
      if (reqCode == SSARequestPolicyModelBean.INVALID_REQUEST_CODE){
            SSASetupViewHelper.showPageLevelErrorMesaage("SSA_SETUP_SAVE_FAILURE_SUMMARY",
                    "SSA_SETUP_REQUEST_SETTINGS_DEFAULT_DURATION_ERROR");
            return;
      } else if (reqCode == SSARequestPolicyModelBean.DEFAULT_DURATION_NULL_CODE)
            return;

      // Network mappings are updated only after validation passes and before the setup transaction
      // is committed.
      getModelBean().updateAssociatedNetworks();
      SSASetupViewHelper.commitSSASetupAppModuleTransaction();
      SSASetupViewHelper.showPageLevelInlineMesaage(null, "SSA_SETUP_SAVE_SUCCESS");
    }
    catch(Throwable ex)
    {
      SSASetupViewHelper.showPageLevelErrorMesaage("SSA_SETUP_SAVE_FAILURE_SUMMARY",
          "SSA_SETUP_SAVE_FAILURE_DETAIL");
    }
  }

  public void cancelClicked(ActionEvent event)
  {
    try
    {
      // Rolls back first so that reset() reloads the fields from the saved values; the bean is
      // looked up under the same view-scope key that getModelBean uses.
      SSASetupViewHelper.rollbackSSASetupAppModuleTransaction();

      // manually reset backing bean
      ((SSARequestPolicyModelBean) AdfFacesContext.getCurrentInstance()
          .getViewScope().get("ssa_iaas_requestPolicyModel")).reset();
    }
    catch(Throwable ex)
    {
      SSASetupViewHelper.showPageLevelErrorMesaage("SSA_SETUP_CANCEL_FAILURE_SUMMARY",
          "SSA_SETUP_CANCEL_FAILURE_DETAIL");
    }
  }

  public String getRequestPolicyInlineStyle()
  {
    String viewId = AdfUtil.viewId();
    // Bolds the navigation entry when the current view is the request policy page.
    if ("/ssa-console-setup-requestpolicy".equalsIgnoreCase(viewId))
    {
      return "font-weight:bold";
    }
    else
    {
      return "";
    }
  }

  /**
   * Checks whether the request policy setup has been done.
   *
   * @return Returns true if the request policy setup has been done and false
   *         otherwise.
   */
  public boolean isRequestPolicySetUpDone()
  {
    SsaConsoleModelAM ssaAppModule = SSASetupViewHelper
        .getSSASetupApplicationModule();
    return ssaAppModule.isSSARequestPolicySetupDone();
  }

  /**
   * Prepare input parameters to the selector
   *
   * @param event
   */
  public void swlibFolderSelectorButtonClicked(ActionEvent event)
  {
    getModelBean().prepareSwlibFolderSelectorParam();
  }

  /**
   * Software library folder selector component returns some values. This
   * method handles those returned values.
   *
   * @param event
   */
  public void swlibFolderSelectorReturned(ReturnEvent event)
  {
    Object returnObj = event.getReturnValue();

    if (returnObj != null)
    {
      Map returnParamMap = (Map) returnObj;
      getModelBean().handleFolderSelection(returnParamMap);
      // Refreshes the folder name component so the new path shows without a full page reload.
      AdfUtil.addPartialTarget("emT:lrmd1:foldername");
    }
  }

  public boolean isSwlibFolderSaved()
  {
    return SSASetupViewHelper.getSSASetupApplicationModule()
    .isSSARequestPolicySwlibFolderSaved();
  }

  private SSARequestPolicyModelBean getModelBean()
  {
    return (SSARequestPolicyModelBean) AdfUtil
    .resolveVariable("viewScope.ssa_iaas_requestPolicyModel");
  }
}
