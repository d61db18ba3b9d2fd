/*
 * Routes button clicks on the Edit Parameters dialog to the PageButton registered under the
 * clicked name in the dialog's AdvancedPropContext. That button's handleClickEvent picks the next
 * page. A missing query map, a missing or empty button name, or an unknown button all return null
 * without reaching a button. A LocalizedException from the button is stored as a message on the
 * dialog context.
 */
package oracle.sysman.emgc.provision.ui.controller.assignment;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.controller.AbstractProvisioningPageHandler;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.PageButton;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.assignment.AdvancedPropContext;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 * Page Handler for Edit Parameters dialog
 */
public class AdvancedPropController extends AbstractProvisioningPageHandler 
{
    
    public static final String	PROP_EDIT_TREE_KEY = "propEditTree";
    public static final String 	EDIT_EVENT = "edit";
    public static final String 	READ_ONLY_EVENT = "readOnly";
    public static final String  ADD_FIELD_EVENT = "addField";
    public static final String  REMOVE_FIELD_EVENT = "removeField";
    
    /** 
     * Implemented method from AbstractProvisioningPageHandler.  This method will handle
     * button click events for all buttons on the Edit Parameters dialog.
	 */
    @Override
    protected PageForward handleEvent(final PageInfo pageInfo) throws IOException, ServletException 
    {
        PageForward nextPage = null;
        
		Map         		queryParams = pageInfo.getQueryParams();
		
		if (queryParams == null) 
		{
		    return null;
		}
		
		String eventType = getEventType(queryParams);
		
		ProvisionContext mainContext = ProvisionContext.getProvisionContext(pageInfo);
		AdvancedPropContext editCtx = (AdvancedPropContext) AbstractPageContext.getPageContext(pageInfo);
		
		
		
		// The clicked button is named by the PageButtonName query parameter.
		String buttonName = (String) queryParams.get("PageButtonName");
		
		try 
		{
		    
			// A null or empty name means no button was pressed, so nothing runs.
			if (buttonName == null || buttonName.length() <= 0) 
			{
				return null;
			}

			PageButton 	button = editCtx.getPageButton(buttonName);
			
			// A name the context does not know is logged with the page name and handled as no
			// action.
			if (button == null) 
			{
				LOGGER.warn("Button, '" + buttonName + "' not found on page, '"
				            + editCtx.getName() + "'");
				return null;
			}

			nextPage = button.handleClickEvent(editCtx, pageInfo);
	
        } catch (LocalizedException err) {
            
            // The error is shown as a message on the dialog, and nextPage stays null.
            editCtx.setMessage(new PageMessageData(err));
            
        }
         
        return nextPage;
    }
}
