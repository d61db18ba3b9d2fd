package oracle.sysman.emgc.provision.ui.model.admin;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CallingPage;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.component.property.PropertyEditContext;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 * Handles Default Image Configuration's OK and Cancel events
 *
 */
public class DefImageConfigSetterCallingPage implements CallingPage
{
	// The assignment under which the default image configuration is assigned
	private ProvisioningAssignmentState _assignmentState;
	
	// Handle to the AdminData
	private AdminData _adminData;
	
	/**
     * Constructor
     */
	public DefImageConfigSetterCallingPage( ProvisioningAssignmentState assignmentState,
											AdminData adminData )
	{
		// The same instance is updated in place and saved when OK is pressed.
		_assignmentState = assignmentState;
		_adminData = adminData;
	}
	
    @Override
    public PageForward onOk( AbstractPageContext pageContext, PageInfo pageInfo ) throws LocalizedException
    {
        // Get handle to the provision context
        ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
        // Assumes the calling page context is a PropertyEditContext; any other type throws
        // ClassCastException.
        PropertyEditContext propCtx = (PropertyEditContext) pageContext;
        
        // Get the view type to tell if we're editing or viewing the page
        CreateEditViewType viewType = propCtx.getPropertyData().getViewType();
        
        // Only viewing: nothing to update
        if (CreateEditViewType.VIEW.equals(viewType))
        {
            // The admin data is refreshed and re-attached on every exit path so the subtab page
            // renders current values.
            _adminData.refreshData();
            
            // Add the AdminData to the servlet request
            pageInfo.getServletRequest().setAttribute("AdminData", _adminData);
            
            ctx.clearLevelOnePage();
            
            return ctx.getSelectedSubtabPage();
        }
        
        // Form values must be loaded and validated before the property setter is read; validation
        // failures throw and nothing is saved.
        pageContext.setFormValues(pageInfo);
        pageContext.assertValidFormValues();

        // Update the configuration of the Default Image in ProvisioningAssignment
        updateConfigProperties(propCtx.getPropertyData().getPropertySetter());
        
		_adminData.refreshData();
		
		// Add the AdminData to the servlet request
		pageInfo.getServletRequest().setAttribute("AdminData", _adminData);
		
		ctx.clearLevelOnePage();
        
        return ctx.getSelectedSubtabPage();
    }

    @Override
    public final PageForward onCancel( AbstractPageContext page, PageInfo pageInfo ) throws LocalizedException
    {
        // Get handle to the provision context
        ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
		
		_adminData.refreshData();
			
		// Add the AdminData to the servlet request
		pageInfo.getServletRequest().setAttribute("AdminData", _adminData);
			
		ctx.clearLevelOnePage();
		
        return ctx.getSelectedSubtabPage();
    }

    private void updateConfigProperties(PropertySetter propSetter) throws LocalizedException
    {
        // Properties are set on the local state first, then the whole state is written through the
        // assignment manager.
        _assignmentState.setConfigurationProperties(propSetter);
		
		AssignmentManager mgr = AssignmentManagerFactory.getInstance().getAssignmentManager();
		
		// Update the ProvisioningAssignment configuration
		mgr.updateProvisioningAssignment(_assignmentState);
    }

}
