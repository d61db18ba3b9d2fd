/*
 * Backs the customer create/edit page: it validates input, drives the page-flow model bean and
 * returns navigation outcomes. processCreateEditAction first checks the Nimbula preferred
 * credentials for the model's target. In create mode it then checks the password pair, and in both
 * modes it parses the quota restrictions into the model before asking the model to create or
 * update the customer and quota. The model bean is looked up from page-flow scope on each access,
 * so all state lives there. An empty-string outcome is returned whenever validation or the save
 * does not fully succeed.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.customer.view;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.faces.event.ValueChangeEvent;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.ui.quota.view.bean.QuotaUIBean;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class CreateEditCustomerViewBean 
{
	private static final Logger _logger = Logger.getLogger(CreateEditCustomerViewBean.class);
	
	private static String VI_TENANCY_MANAGEMENT_PROPERTIES_FILE = "oracle.sysman.vi.nimbulatenancymanagement.ui.VinimbulatenancymanagementUiMsg";
	private static final String RETURN_CREATE_EDIT_SUCCESS = "sucFromCreateEditCustomer";
	private static final String RETURN_CREATE_EDIT_QUOTA_UPDATE_ERROR = "quotaUpdateErrFromCreateEditCustomer";
	
    public CreateEditCustomerViewBean() 
    {
    }
    
    public String processCreateEditAction() throws Exception
    {
        // check if default (preferred) credentials of Nimbula server are available
        // if they are not available notify the user that they need to provide default credentials
        // for the Nimbula target
        // if they provide the credentials, then proceed with the create tenant process
        boolean preferredCredsSet = ViServiceUtil.validateNimbulaCredentials(getModelBean().getTargetName(), getModelBean().getTargetType());
        // Both success flags are set false and the credential result is stored, which leaves the
        // model marking this attempt as failed.
        if (!preferredCredsSet) {
			getModelBean().setCreateUpdateCustomerSuc(false);
            getModelBean().setUpdateQuotaSuc(false);
			getModelBean().setPreferredCredentialsValid(preferredCredsSet);
            // notify the user that the preferred credentials of the Nimbula server are not available
            // so the customer creation will not proceed until the user specifies default credentials
            // for the Nimbula target
            String message = MessageFormat.format(ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_MISSING_MSG"), 
                    getModelBean().getTargetName());
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);   
            // Nothing is created or updated on this path.
            return "";
        } else {
            if (getModelBean().isEditMode()) {
                // Edit mode skips password validation, so an existing customer is saved without a
                // password being re-entered.
                if (validateAndSetRestrictions()) {
                    getModelBean().createUpdateCustomerAndUpdateQuota();
                    // Only two results are handled here: full success, or customer saved with a
                    // quota failure. If the customer save itself failed, control falls through to
                    // the empty outcome.
                    if (getModelBean().isCreateUpdateCustomerSuc() 
                            && getModelBean().isUpdateQuotaSuc()) {
                        _logger.info("Returning from Customer edit: Customer successfully edited");
                        return RETURN_CREATE_EDIT_SUCCESS;
                    } else if (getModelBean().isCreateUpdateCustomerSuc() 
                                && !getModelBean().isUpdateQuotaSuc()) {
                        _logger.severe("Returning from Customer edit: Quota update failure");
                        return RETURN_CREATE_EDIT_QUOTA_UPDATE_ERROR;
                    }
                }
                
            } else {
                // The && short-circuits, so restrictions are not parsed or stored when the
                // password check fails, and only one error dialog is shown.
                if (validatePassword() && validateAndSetRestrictions()) {
                    getModelBean().createUpdateCustomerAndUpdateQuota();
                    if (getModelBean().isCreateUpdateCustomerSuc() 
                            && getModelBean().isUpdateQuotaSuc()) {
                        _logger.info("Returning from Customer create: Customer successfully created");
                        return RETURN_CREATE_EDIT_SUCCESS;
                    } else if (getModelBean().isCreateUpdateCustomerSuc() 
                                && !getModelBean().isUpdateQuotaSuc()) {
                        _logger.severe("Returning from Customer create: Quota update failure");
                        return RETURN_CREATE_EDIT_QUOTA_UPDATE_ERROR;
                    }
                }
                
            }
        }
        return "";
    }

    
	/**
	 * Choosing "default" sets the quota to whatever getDefaultQuota returns. Choosing "custom"
	 * starts from a new empty QuotaUIBean. Any other value, including null, leaves the quota
	 * unchanged.
	 */
	public void quotaTypeSelectionChangeListener(ValueChangeEvent valueChangeEvent)
	{
		CreateEditCustomerViewModelBean createEditCustomerModelBean = getModelBean();

		String result = (String) valueChangeEvent.getNewValue();
		
		if ("default".equals(result))
		{
			createEditCustomerModelBean.setQuota(createEditCustomerModelBean.getDefaultQuota());
		}
		else if ("custom".equals(result))
		{
			createEditCustomerModelBean.setQuota(new QuotaUIBean());
		}
	}




    private boolean validatePassword()
    {
    	// Looks up the message in the client's locale from the module's UI message bundle.
    	ResourceBundle resourceBundle = ResourceBundle.getBundle(VI_TENANCY_MANAGEMENT_PROPERTIES_FILE, NLSUtil.getClientLocale());

    	String password = getModelBean().getCustomer().getPassword();
    	String confirmPassword = getModelBean().getCustomer().getConfirmPassword();
        if (!isPasswordValid(password, confirmPassword))
        {
        	String errorMessage = resourceBundle.getString("CUSTOMER_MANAGEMENT_PASSWORD_ERROR");
        	AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, errorMessage, errorMessage);

            return false;
        }
        
        return true;
    }
    
    
    /**
     * Resolves the model by its EL name on every call rather than caching it, so this bean keeps
     * no model reference.
     */
    private CreateEditCustomerViewModelBean getModelBean()
    {
    	CreateEditCustomerViewModelBean modelBean = (CreateEditCustomerViewModelBean) AdfUtil.resolveVariable("pageFlowScope.vi_tenancymanagementui_create_edit_customer_model");
        
        return modelBean;
    }
    
    
    /**
     * Fails when either value is empty, as judged by isEmptyString, or when the two differ. The
     * comparison is exact and case-sensitive, so "Abc1" against "abc1" fails.
     */
    private boolean isPasswordValid(String password, String confirmPassword)
    {
		if (ViNimbulatenancymanagementUtil.isEmptyString(password) || ViNimbulatenancymanagementUtil.isEmptyString(confirmPassword))
		{
			return false;
		}
		else
		{
			if (! password.equals(confirmPassword))
			{
				return false;
			}
			else
			{
				return true;
			}
		}
    }
    
    /**
     * Returns false and shows an error when the restrictions text is non-empty but invalid, and
     * then the model's restrictions are left unchanged. Empty text stores a zero-length array
     * rather than null.
     */
    private boolean validateAndSetRestrictions() {
    	CreateEditCustomerViewModelBean createEditCustomerModelBean = getModelBean();
    	
        QuotaUIBean quota = createEditCustomerModelBean.getQuota();
        String[] restrictions = null;
        if (!ViNimbulatenancymanagementUtil.isEmptyString(quota.getInstanceRestrictions())) {
            if (!QuotaUIBean.areRestrictionsValid(quota.getInstanceRestrictions())) {
                String errorMsg = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("QUOTA_MANAGEMENT_RESTRICTIONS_INVALID_ERROR");
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, errorMsg, errorMsg, true);  
    		    return false;
            }
            // Only text that passed areRestrictionsValid reaches createRestrictions.
            restrictions = QuotaUIBean.createRestrictions(quota.getInstanceRestrictions());
        } else {
            restrictions = new String[0];    
        }
        // update the transient model bean attribute
		createEditCustomerModelBean.setRestrictions(restrictions);
        return true;
    }
}
