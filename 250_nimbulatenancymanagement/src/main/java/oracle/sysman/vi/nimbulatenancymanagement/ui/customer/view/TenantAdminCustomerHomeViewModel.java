package oracle.sysman.vi.nimbulatenancymanagement.ui.customer.view;

import java.text.MessageFormat;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

/**
 * Class to capture the state for customer home, such as 
 *  the selected tenant name and the validity of the preferred credentials.  
 */
public class TenantAdminCustomerHomeViewModel extends EMObject {

    /**
     * Holds page state for the customer home: whether the target's preferred credentials are
     * valid, and which tenant is selected.
     */
    private static final Logger logger                              = Logger.getLogger(TenantAdminCustomerHomeViewModel.class);
    private boolean             preferredCredentialsValid;
    private String              selectedTenantName ;

    /**
     * Validates the target's credentials and shows an error dialog when they are invalid. If
     * validation throws, the flag is set to false and only the invalid-credentials dialog appears.
     */
    public void initializeData() {
        
        try {
            preferredCredentialsValid = ViServiceUtil.validateNimbulaCredentials(getTargetName(), getTargetType());
        } catch (Exception e) {
            logger.severe("Unable to validate Nimbula credentials", e);
            preferredCredentialsValid = false;
            String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_INVALID_MSG");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
            return;
        }
        // This covers a false result from validation.
        if (!preferredCredentialsValid) {
            String message = MessageFormat.format(
                    ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_MISSING_MSG"),
                    getTargetName());
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);

        }

    }

    public boolean isPreferredCredentialsValid() {
        return preferredCredentialsValid;
    }


    public void setSelectedTenantName(String selectedTenantName) {
        this.selectedTenantName = selectedTenantName;
    }

    public String getSelectedTenantName() {
        return selectedTenantName;
    }
}
