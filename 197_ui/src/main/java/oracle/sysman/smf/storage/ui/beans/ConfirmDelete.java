/*
 * Backs a delete-confirmation page. On the first page-load event it checks the VIEW_ANY_TARGET
 * target permission once, caches the result and shows an error dialog if the permission is
 * missing. That cached flag then decides whether submit is disabled. When the confirmation dialog
 * returns ok, it puts a localized success message in request scope and navigates with the "submit"
 * outcome.
 */
package oracle.sysman.smf.storage.ui.beans;

import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.context.FacesContext;
import javax.faces.event.PhaseEvent;

import oracle.adf.share.ADFContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMAuthzService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.authz.perms.TargetPermission;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class ConfirmDelete {
  /**
   * Null until onPageLoad has run. After that it holds the permission result, so later page loads
   * skip the check.
   */
  private Boolean hasPriv = null;

  private ResourceBundle msgBundle =
    ResourceBundle.getBundle("oracle.sysman.smf.storage.ui.SmfStorageUiMsg",
                             EMExecutionContext.getExecutionContext().getLocale());

  public ConfirmDelete() {
    super();
  }

  // check privileges once, on the first page load
  public void onPageLoad(PhaseEvent phaseEvent) {
    if (hasPriv == null) {
      EMSecurityContext sc = EMSecurityContext.getSecurityContext();
      EMAuthzService authzSvc = sc.getEMAuthzService();
      TargetPermission perm = new TargetPermission("VIEW_ANY_TARGET");
      hasPriv = authzSvc.checkEMPermission(perm);
      if (! hasPriv) {
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                                  msgBundle.getString("RMV_REQ_TGT_PRIV_ERR"),
                                  true);
      }
    }
  }

  public boolean isSubmitDisabled() {
    // Reads the flag cached by onPageLoad, so that method must have run first.
    return ! hasPriv.booleanValue();
  }

  public void secondConfirm(DialogEvent dialogEvent) {
    // Any other outcome, such as cancel, sets no message and does not navigate.
    if (dialogEvent.getOutcome() == DialogEvent.Outcome.ok) {
      ADFContext adfContext = ADFContext.getCurrent();
      Map requestScope = adfContext.getRequestScope();
      requestScope.put("successMessage", msgBundle.getString("DELELTE_SUCC"));
      // navigate with the "submit" outcome
      FacesContext context = FacesContext.getCurrentInstance();
      context.getApplication().getNavigationHandler().handleNavigation(context, null, "submit");
    }
  }
}
