/*
 * Checks the Nimbula preferred credentials of the target named by the inherited target name and
 * type, keeps the result in a flag the page reads, and shows an error dialog when the check throws
 * or fails; the flag stays false until initializeData runs.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.quota.view;

import java.text.MessageFormat;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

/**
 * {@code QuotaHomeContainerModelBean} is the model bean for {@code QuotaHomeContainer.jpsx}.
 *
 */
public class QuotaHomeContainerModelBean extends EMObject
{

  // Flag to indicate valid preferred credentials.
  private boolean preferredCredentialsValid;

  /**
   * Initializes data for the page.
   */
  public void initializeData()
  {
    try {
      preferredCredentialsValid = ViServiceUtil.validateNimbulaCredentials(getTargetName(), getTargetType());
    } catch (Exception e) {
      preferredCredentialsValid = false;
      String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_INVALID_MSG");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                message,
                                message,
                                true);
      // Returning here means a failed check raises only the "invalid" dialog, never the "missing"
      // one as well.
      return;
    }

    // Reached only when the check returned false without throwing; the target name fills the
    // message's first placeholder.
    if (!preferredCredentialsValid) {
      String message = MessageFormat.format(ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_MISSING_MSG"),
                                            getTargetName());
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                message,
                                message,
                                true);
    }
  }

  public boolean isPreferredCredentialsValid()
  {
    return preferredCredentialsValid;
  }
}
