package oracle.sysman.ssa.console.ui.home;

import java.util.List;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.notification.EmailDeliveryException;
import oracle.sysman.emSDK.core.notification.GatewayInstantiationException;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.service.SSAUserZone;
import oracle.sysman.ssa.console.ui.setup.SSASetupViewHelper;

import org.apache.myfaces.trinidad.event.ReturnEvent;

/**
 * This is user preference View Bean. It handles View related actions.
 *
 */
public class SSAUserPreferenceViewBean
{	
	private String summaryErrMessage;
	private String detailErrMessage;		
	
	private static String SSA_CONSOLE_UI_PROPERTIES_FILE = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";    
	
	public SSAUserPreferenceViewBean()
    {
    }
	
	 /**
     * This is called whenever Reset Button on user profile page is pressed
     * 
     */
    public void resetPageData(ActionEvent ae) {
    	// Reset reloads the stored preferences into the view-scoped model, dropping unsaved edits.
    	this.getModel().initializeUserPreferenceData();
    }
	
	/**
	 * This is called whenever 'save' action is performed on user profile page.
	 * 
	 * @param ae
	 */
	public void processSaveEvent(ActionEvent ae)
	{
		// Save runs only after every check passes; each check fills summaryErrMessage and
		// detailErrMessage, which the else branch shows.
		if (validateUserInput()){	
			getModel().processSave();
			ResourceBundle resourceBundle = ResourceBundle.getBundle(SSA_CONSOLE_UI_PROPERTIES_FILE, NLSUtil.getClientLocale());
			String msg = resourceBundle.getString("SSA_HOMEPAGE_MY_PREFERENCES_SAVE_CONFIRMATION");
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.INFORMATION, msg, msg, true);
		} 
		else 
		{
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, summaryErrMessage, detailErrMessage);
		}
	}

	/**
	 * This is called whenever 'Test Email' button is clicked.
	 * 
	 * @param ae
	 */
	public void processEmailTest(ActionEvent ae){
		SSAUserPreferenceModelBean model = getModel();
		String emailId = model.getEmail();
		          
		ResourceBundle resourceBundle = null;		
		// resourceBundle is assigned first in the try, so the catch blocks can use it for every
		// failure that happens after the bundle has loaded.
		try {
			resourceBundle = ResourceBundle.getBundle(SSA_CONSOLE_UI_PROPERTIES_FILE, NLSUtil.getClientLocale());
			
			/*Email must be specified and valid*/ 
			if ( (emailId != null
					) && (emailId.isEmpty() == false) && (true == isValidEmail(emailId)) ){
				// The send is attempted only for a non-empty address that matches the pattern.
				// isValidEmail alone would also accept an empty address.
				model.processEmailTest();
				
				summaryErrMessage = resourceBundle.getString("SSA_HOMEPAGE_MY_PREFERENCES_EMAIL_SUC");
				detailErrMessage = resourceBundle.getString("SSA_HOMEPAGE_MY_PREFERENCES_EMAIL_SUC");
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.INFORMATION, summaryErrMessage, detailErrMessage, true);
				
			} else {
				summaryErrMessage = resourceBundle.getString("SSA_HOMEPAGE_MY_PREFERENCES_EMAIL_ERR");
				detailErrMessage = resourceBundle.getString("SSA_HOMEPAGE_MY_PREFERENCES_EMAIL_ERR");
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, summaryErrMessage, detailErrMessage);				
			}
		} 
		catch (GatewayInstantiationException ge) 
		{
			summaryErrMessage = resourceBundle.getString("SSA_HOMEPAGE_MY_PREFERENCES_EMAIL_GATEWAY_ERR");
			detailErrMessage = resourceBundle.getString("SSA_HOMEPAGE_MY_PREFERENCES_EMAIL_GATEWAY_ERR");
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, summaryErrMessage, detailErrMessage);
		}
		catch ( EmailDeliveryException ed ){
			
			summaryErrMessage = resourceBundle.getString("SSA_HOMEPAGE_MY_PREFERENCES_EMAIL_TEST_ERR");
			detailErrMessage = resourceBundle.getString("SSA_HOMEPAGE_MY_PREFERENCES_EMAIL_TEST_ERR");
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, summaryErrMessage, detailErrMessage);
		}
		catch ( Exception exp ){
			
			summaryErrMessage = resourceBundle.getString("SSA_SETUP_UNEXPECTED_ERR_MSG");
			detailErrMessage = resourceBundle.getString("SSA_SETUP_UNEXPECTED_ERR_MSG");
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, summaryErrMessage, detailErrMessage);				
		}
	}
		
	/**
	 * Checks if the data entered by user valid.
	 * 
	 * @return
	 */
	public boolean validateUserInput(){	
		
		ResourceBundle resourceBundle = ResourceBundle.getBundle(SSA_CONSOLE_UI_PROPERTIES_FILE, NLSUtil.getClientLocale());		
		
		SSAUserPreferenceModelBean model = getModel();
		if (!isPasswordsValid(model.getEncRootPwd(), model.getEncRootPwdConfirm())) {
			summaryErrMessage = resourceBundle.getString("SSA_HOMEPAGE_MY_PREFERENCES_ROOT_PWD_ERR");
			detailErrMessage = resourceBundle.getString("SSA_HOMEPAGE_MY_PREFERENCES_ROOT_PWD_ERR");
			return false;
		}
		if (!isPasswordsValid(model.getEncVncPwd(), model.getEncVncPwdConfirm())) {
			summaryErrMessage = resourceBundle.getString("SSA_HOMEPAGE_MY_PREFERENCES_VNC_PWD_ERR");
			detailErrMessage = resourceBundle.getString("SSA_HOMEPAGE_MY_PREFERENCES_VNC_PWD_ERR");
			return false;
		}
		if (!isValidEmail(model.getEmail())) {
			summaryErrMessage = resourceBundle.getString("SSA_HOMEPAGE_MY_PREFERENCES_EMAIL_ERR");
			detailErrMessage = resourceBundle.getString("SSA_HOMEPAGE_MY_PREFERENCES_EMAIL_ERR");
			return false;
		}		
		 
		if (!isDataValidForNotification()) {
			summaryErrMessage = resourceBundle
					.getString("SSA_HOMEPAGE_MY_PREFERENCES_EMAIL_NOTIFY_ERR");
			detailErrMessage = resourceBundle
					.getString("SSA_HOMEPAGE_MY_PREFERENCES_EMAIL_NOTIFY_ERR");
			return false;
		}
 		
		if (!isDaysValidForInputFormat()) {
			summaryErrMessage = resourceBundle
					.getString("SSA_HOMEPAGE_MY_PREFERENCES_INVALID_DAYSINPUT");
			detailErrMessage = resourceBundle
					.getString("SSA_HOMEPAGE_MY_PREFERENCES_INVALID_DAYSINPUT");
			return false;			 
		}		
		
		if (!isDaysValidForNotification()) {
			summaryErrMessage = resourceBundle
					.getString("SSA_HOMEPAGE_MY_PREFERENCES_INVALID_NOTIFY_ERR");
			detailErrMessage = resourceBundle
					.getString("SSA_HOMEPAGE_MY_PREFERENCES_INVALID_NOTIFY_ERR");
			return false;
		}		

		if (!isDataValidForQuotaNotification()) {
			summaryErrMessage = resourceBundle
					.getString("SSA_HOMEPAGE_MY_PREFERENCES_INVALID_QUOTANOTIFY_ERR");
			detailErrMessage = resourceBundle
					.getString("SSA_HOMEPAGE_MY_PREFERENCES_INVALID_QUOTANOTIFY_ERR");
			return false;
		}

		if (!isEmailSpecifiedForQuota()) {
			summaryErrMessage = resourceBundle
					.getString("SSA_HOMEPAGE_MY_PREFERENCES_NOEMAIL_QUOTANOTIFY_ERR");
			detailErrMessage = resourceBundle
					.getString("SSA_HOMEPAGE_MY_PREFERENCES_NOEMAIL_QUOTANOTIFY_ERR");
			return false;

		}
		return true;		 
	}
	
	/**
	 * The model is resolved again on every call from view scope; callers use it without a null
	 * check.
	 */
	public SSAUserPreferenceModelBean getModel(){
		return (SSAUserPreferenceModelBean)AdfUtil.resolveVariable("viewScope.ssa_iaas_userPreferencesModel");
	}
	
	/**
	 * This method checks if Email format is valid or not?
	 * 
	 * @param emailAddr
	 * @return
	 */
	public boolean isValidEmail(String emailAddr) {	
		
		boolean isValid = false;
		
		if (emailAddr != null && emailAddr.length() != 0) {
			String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
			CharSequence inEmail = emailAddr;
			Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
			Matcher match = pattern.matcher(inEmail);
			if (match.matches()) {
				isValid = true;
			} else {
				isValid = false;
			}
		}
		else 
		
		isValid = true;
		return isValid;
	}	

	/**
	 * This method check whether quota notification enabled or not , if enabled 
	 * checks whether email is entered or not?
	 * 
	 * @return
	 */
	private boolean isEmailSpecifiedForQuota()
	{
		SSAUserPreferenceModelBean model = getModel();
		String email = model.getEmail();
		String enableQuotaNotification = model.getQuotaNotification();

		if( "true".equals(enableQuotaNotification) ) {	
			if(SSAUserPreferenceModelBean.isEmptyString(email))	{
				return false;	
			}
		}
		return true;			
	}

	/**
	 * This method checks whether Quota notification is valid or not?
	 * 
	 * @return
	 */
	private boolean isDataValidForQuotaNotification()
	{
    	SSAUserPreferenceModelBean model = getModel();
	    String enabledQuota = model.getQuotaNotification(); 
	    Integer quotaThreshold = model.getQuotaThreshold();
	    
	    if( "true".equals(enabledQuota) ){
		    if (quotaThreshold == null || quotaThreshold < 0 || quotaThreshold > 100){
		    	return false;
         	}
	    }	    
		return true;	
	}
	
	/**
	 * This method checks whether for Notification, email is valid or not?
     * ? If first or second notification value entered then email should be entered.
	 * @return
	 */	
	public boolean isDataValidForNotification()
	{
		boolean valid = true;
		SSAUserPreferenceModelBean model = getModel();
		
		oracle.jbo.domain.Number first = model.getFirstNotification();
		oracle.jbo.domain.Number second = model.getSecondNotification();
		String email = model.getEmail();

		valid = (((first != null && first.compareTo(0) == 1) || 
				(second != null && second.compareTo(0) == 1)) &&
				SSAUserPreferenceModelBean.isEmptyString(email))? false : true;
		
	return valid;	
	}

	/**
	 * This method checks whether days selection for notification valid or not?
	 * ? First notification should be there if second notification value is entered.
	 * @return
	 */
	public boolean isDaysValidForInputFormat()
	{
		boolean valid = false;
		
		SSAUserPreferenceModelBean model = getModel();

		oracle.jbo.domain.Number first = model.getFirstNotification();
		oracle.jbo.domain.Number second = model.getSecondNotification();
									// 	first = null and second = null
									//	first = null and second = some value = false
									//	first = some value and second = null = true
									//	first = some value and second = some value 
			if ((first == null) && (second != null)) {
			valid = false;
		} else {
			valid = true;
		}
		return valid;
	}

	/**
	 * This method checks whether days selection for notification is valid or not?
	 * ? e.g. firstnotification is 4 and second notification is 2 so invalid
	 * @return
	 */
	public boolean isDaysValidForNotification()
	{
		boolean valid = false;

		SSAUserPreferenceModelBean model = getModel();

		oracle.jbo.domain.Number first = model.getFirstNotification();
		oracle.jbo.domain.Number second = model.getSecondNotification();
		
		if (first == null && second == null){
			valid = true;
		} else if (first != null && second == null){
			valid = true;
		} else if (first.compareTo(second) == 1 ){
			valid = true;
		}
		return valid;
	}

	/**
	 * This method checks whether password and confirm password is matching or not?
	 * 
	 * @param password
	 * @param confirmPassword
	 * @return
	 */
	public boolean isPasswordsValid(String password, String confirmPassword)
	{
		boolean valid = false;
		if (password == null && confirmPassword == null) {
			valid = true;
		}
		else if (password == null && confirmPassword != null) {
			valid = false;
		}
		else if (password != null && confirmPassword == null) {
			valid = false;
		}
		else if ((password.trim().length() == 0) && (confirmPassword.trim().length() == 0)){
			valid = true;
		}
		else if (password.equals(confirmPassword)) {
			valid = true;
		}
		return valid;
	}
	

	/**
	 * Clearing both fields removes the default assembly; empty strings are used here, not null.
	 */
	public void deleteDefaultAssembly(ActionEvent ae){
		SSAUserPreferenceModelBean model = getModel();
		model.setAssemblyDisplayName("");
		model.setAssemblyUrn("");
	}	
	
	/**
	 * This method is handler for default assembly selection during profile creation or update.
	 * 
	 * @param re
	 */
	public void onDefaultAssemblySelectorReturn(ReturnEvent re)
	{
		EntitySelParam param = (EntitySelParam) re.getReturnValue();
		SSAUserPreferenceModelBean model = this.getModel();
		ComponentSummary compSummary = null;
		URN compURN = null;
		
		if (param != null) {
			List<ComponentSummary> seldComps = param.getSelectedComponents();
			if (seldComps != null && !seldComps.isEmpty()) {
				compSummary = seldComps.get(0);
				compURN = compSummary.getUrn();
				if (compURN != null) {
					model.setAssemblyUrn(compURN.toString());
					model.setAssemblyDisplayName(compSummary.getDisplayName());
				}
				// Clear the selection held by the selector param
				param.setSelectedComponents(null);
			}
		}
	}	
	
	/**
	 * Handler for Zone selection. If there is a different Zone selected, clear the previously selected
	 * assembly (if any).
	 * 
	 * @param event
	 */
	public void zoneSelectionChanged(ValueChangeEvent event)
	{
		SSAUserZone newVal = ((SSAUserZone)event.getNewValue());
		SSAUserZone oldVal = ((SSAUserZone)event.getOldValue());
		SSAUserPreferenceModelBean model = this.getModel();		
		try{
			// Nothing is cleared on the first selection, when the old value is null. Any later
			// change to a different zone drops the assembly, because that assembly was chosen for
			// the previous zone.
			if (oldVal != null && !oldVal.equals(newVal)){
				model.setAssemblyDisplayName(null);
				model.setAssemblyUrn("");
			}
		} catch (Exception exp){
			
			String err = SSASetupViewHelper
					.getSsaUiRscBundleMsgFromId("SSA_SETUP_FETCH_COMPS_ROLES_ERR");
			LocalizedMessage summaryMsg = new LocalizedMessage(err);
			LocalizedMessage detailedMsg = new LocalizedMessage(err);
			// Populate the Exception Message
			EMApplicationExceptionMessage emAppExMsg = new EMApplicationExceptionMessage(
					MessageType.ERROR, summaryMsg, detailedMsg);
			// Populate the EM Application Exception
			EMApplicationException emAppEx = new EMApplicationException(
					emAppExMsg);
			// Throw the Exception
			throw emAppEx;			
		}		
	}	
	
	/**
	 * This method handles the enabling of swlib selector. It returns true if zone is not selected.
	 * It should be enabled only if some zone is selected.
	 * 
	 * @return
	 */
	public boolean isSwlibCompSelectorDisabled()
	{
		boolean isZoneSelected = true;
		SSAUserPreferenceModelBean model = this.getModel();
		if (model.getSelectedZone() != null){
			isZoneSelected = false;
		}		
		return isZoneSelected;
	}
}
