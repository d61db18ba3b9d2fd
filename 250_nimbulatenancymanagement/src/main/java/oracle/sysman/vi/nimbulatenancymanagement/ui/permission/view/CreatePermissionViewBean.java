/*
 * Handles the create-permission page's events and writes the results into the view-scoped
 * CreatePermissionModelBean, which is looked up again on each call. Changing the object, subject
 * or authorizer type resets the dependent value and asks the model to refill its defaults or
 * actions. Returns from the picker dialogs copy the chosen name into the model and reset the
 * matching input so it shows the new value.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.permission.view;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Group;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.User;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class CreatePermissionViewBean 
{
	private static final Logger _logger = Logger.getLogger ( CreatePermissionViewBean.class );
	
	/**
     * Event handler when the object type is changed
     * @param valueChangeEvent
     */
	public void handleObjectTypeChange(ValueChangeEvent valueChangeEvent) {
		CreatePermissionModelBean modelBean = getModelBean();
		
		// The new value must not be null, since toString is called on it.
		String newValue = valueChangeEvent.getNewValue().toString();
		modelBean.setObjectType(newValue);
		
		// The empty-choice value clears the object and empties the action list. Any real type sets
		// the object to, for example, "instance:/" and reloads that type's actions.
		if(modelBean.getObjectTypeNullSelection().equals(newValue)) {
			modelBean.setObject("");
			modelBean.setResourceActions(new ArrayList<>());
		}
		else {
			modelBean.setObject(newValue+":/");
			modelBean.populateResourceActions();
		}
		
	}
	
	/**
     * Set subject value on dialog return
     * @param re
     */
	public void returnFromSubjectSelector(ReturnEvent re) 
    {  
		CreatePermissionModelBean modelBean = getModelBean();
		
		String subject = null;
		// Only the first returned entry is used. It is cast to User or Group according to the
		// current subject type, so the dialog's results must match that type.
		List retList = (List)re.getReturnValue();
		if(retList != null && !retList.isEmpty()) {
			if("user".equals(modelBean.getSubjectType()))
				subject = ((User)retList.get(0)).getName();
			else
				subject = ((Group)retList.get(0)).getName();
			
			modelBean.setSubject(subject);
			// Clearing the submitted value and resetting "it3" makes the input re-read the model's
			// new subject, and the partial target redraws it without a full page refresh.
			RichInputText input = (RichInputText)re.getComponent().getParent().findComponent("it3"); 
			input.setSubmittedValue(null);
			input.resetValue();
			AdfUtil.addPartialTarget(input);
		}
	}
	
	public void returnFromAuthorizerSelector(ReturnEvent re) 
    {  
		CreatePermissionModelBean modelBean = getModelBean();
		
		String authorizer = null;
		List retList = (List)re.getReturnValue();
		if(retList != null && !retList.isEmpty()) {
			if("user".equals(modelBean.getAuthorizerType()))
				authorizer = ((User)retList.get(0)).getName();
			else
				authorizer = ((Group)retList.get(0)).getName();
			
			modelBean.setAuthorizer(authorizer);
			// Same reset as the subject picker, applied to the authorizer input "it1".
			RichInputText input = (RichInputText)re.getComponent().getParent().findComponent("it1"); 
			input.setSubmittedValue(null);
			input.resetValue();
			AdfUtil.addPartialTarget(input);
		}
	}
	
	public void handleSelectedPermissions(ValueChangeEvent valueChangeEvent) {
		CreatePermissionModelBean modelBean = getModelBean();
		List<String> selectedPermissions = (List<String>) valueChangeEvent.getNewValue();
		// An empty or null selection is stored as the single empty action the page starts with,
		// so deselecting everything drops the model's previous list.
		if(selectedPermissions == null || selectedPermissions.isEmpty()) {
			selectedPermissions = new ArrayList<>();
			selectedPermissions.add("");
		}
		modelBean.setSelectedPermissions(selectedPermissions);
		
	}
	
	private CreatePermissionModelBean getModelBean() {
		return (CreatePermissionModelBean)AdfUtil.resolveVariable("viewScope.vi_tenancy_createPermissionModel");
	}
	
	public void handleSubjectChange(ValueChangeEvent valueChangeEvent) {
		CreatePermissionModelBean modelBean = getModelBean();
		if(valueChangeEvent.getNewValue() != null) {
			modelBean.setSubjectType(valueChangeEvent.getNewValue().toString());
			// Clearing the subject first lets populateAssignee, which fills only a blank subject,
			// write the default for the new type.
			modelBean.setSubject(null);
			modelBean.populateAssignee();
		}
	}
	
	public void handleAuthorizerTypeChange(ValueChangeEvent valueChangeEvent) {
		CreatePermissionModelBean modelBean = getModelBean();
		if(valueChangeEvent.getNewValue() != null) {
			modelBean.setAuthorizerType(valueChangeEvent.getNewValue().toString());
			// Clearing the authorizer first lets populateAuthorizer, which skips a non-empty
			// value, apply the new type's default.
			modelBean.setAuthorizer(null);
			modelBean.populateAuthorizer();
		}
	}
}
