/*
 * Checks the target's preferred credentials when the user home page is set up, keeps the result
 * for isPreferredCredentialsValid, and shows an error dialog when they are not usable. The target
 * name and type come from methods inherited from EMObject.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.user.view;

import java.text.MessageFormat;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class UserHomeContainerModelBean extends EMObject {
    /**
     * Stays false until initializeData runs.
     */
    private boolean preferredCredentialsValid;
    public UserHomeContainerModelBean() {
        super();
    }

    /**
     * An exception sets the flag to false, shows the invalid-credentials message and returns
     * early; a false result shows the missing-credentials message with the target name; a true
     * result shows nothing.
     */
    public void initializeData() {
        try {
            preferredCredentialsValid = ViServiceUtil.validateNimbulaCredentials(getTargetName(), getTargetType());
        } catch (Exception e) {
            preferredCredentialsValid = false;
            String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_INVALID_MSG");
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
            return;
        }
        if (!preferredCredentialsValid) {
            String message = MessageFormat.format(ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_MISSING_MSG"),getTargetName());
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
        }
    }
    public boolean isPreferredCredentialsValid() {
        return preferredCredentialsValid;
    }
}
