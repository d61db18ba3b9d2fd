/*
 * Prepares the container page for the group pages. It checks the preferred Nimbula credentials and
 * whether the site is managed by Exalogic, and exposes both flags and a "feature unavailable"
 * message.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.group.view;

import java.text.MessageFormat;

import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

/**
 *Group pages Container Page ModelBean
 */

public class GroupHomeContainerModelBean extends EMObject {

    private boolean preferredCredentialsValid;
    private boolean exalogicNimbula;
    private static final Logger LOGGER = Logger.getLogger(GroupHomeContainerModelBean.class);

    public void initializeData() {

        // Makes sure only one dialog appears: the "invalid" message when validation throws, or the
        // "missing" message when it returns false.
        boolean validationThrew = false;
        try {
            preferredCredentialsValid = ViServiceUtil.validateNimbulaCredentials(getTargetName(), getTargetType());
        } catch (Exception e) {
            LOGGER.severe("Unable to validate Nimbula credentials", e);
            preferredCredentialsValid = false;
            validationThrew = true;
            String message = ViNimbulatenancymanagementUtil
                    .getViNimbulaTenancyMgmtUIMsg("USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_INVALID_MSG");
            AdfUtil.showMessageDialog(oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
        }

        try {
            // A failure here is only logged, and exalogicNimbula keeps its default of false.
            exalogicNimbula = SdkViTargetUtil.isManagedByExalogic(ViNimbulatenancymanagementUtil.getConnection(),
                    getTargetName());
        } catch (Exception e) {
            LOGGER.severe("Error occurred while fetching IsExalogic property for Oracle Nimbula Site " + getTargetName(), e);
        }

        if (!preferredCredentialsValid && !validationThrew) {
            String message = java.text.MessageFormat.format(ViNimbulatenancymanagementUtil
                    .getStringFromResourceBundle("USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_MISSING_MSG"), getTargetName());
            AdfUtil.showMessageDialog(oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
        }
    }

    public boolean isExalogicNimbula() {
        return exalogicNimbula;
    }

    public boolean isPreferredCredentialsValid() {
        return preferredCredentialsValid;
    }

    public String getUnavailableForExalogicMessage() {
        // Builds the message for the USER_MANAGEMENT_GROUPS feature using this target's name.
        return ViNimbulatenancymanagementUtil.getFeatureUnavailableForExalogicMessage(
                "USER_MANAGEMENT_GROUPS", this.getTargetName());
    }

}
