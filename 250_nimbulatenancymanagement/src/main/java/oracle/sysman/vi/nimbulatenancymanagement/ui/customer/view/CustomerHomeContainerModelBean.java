package oracle.sysman.vi.nimbulatenancymanagement.ui.customer.view;

import java.text.MessageFormat;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

/**
 * Page model that checks, when the page loads, whether the Nimbula target has preferred
 * credentials.
 */
public class CustomerHomeContainerModelBean extends EMObject
{
    private boolean preferredCredentialsValid;

    public CustomerHomeContainerModelBean()
    {
    }

    public void initializeData()
    {
        // check if default (preferred) credentials of Nimbula server are available
        // if they are not available notify the user that they need to provide default credentials
        // for the Nimbula target
        try
        {
            preferredCredentialsValid = ViServiceUtil.validateNimbulaCredentials(getTargetName(), getTargetType());
        }
        catch (Exception e)
        {
            preferredCredentialsValid = false;
            String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg(
                    "USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_INVALID_MSG");
          
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);    
            return;
        }

        if (!preferredCredentialsValid)
        {
            // notify the user that the preferred credentials of the Nimbula server are not available

            String message = MessageFormat.format(ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_MISSING_MSG"), 
                                                  getTargetName());

            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);    
        }
    }

    public boolean isPreferredCredentialsValid()
    {
        return preferredCredentialsValid;
    }
}
