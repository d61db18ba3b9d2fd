package oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.view;

import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.modelnmonitor.ui.dm.ViModelnmonitorUIUtils;
import oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.model.ViEditVSModel;
import oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.model.ViRegisterVSCredentialData;

/**
 * ViEditVSView : View for editing a virtual server target.
 */
public class ViEditVSView {
	private static Logger logger = Logger.getLogger(ViEditVSView.class);

	/**
	 * ID used for job submission confirmation popup
	 */
	private static final String EDIT_VS_JOB_CONF_POPUP_ID = "p1";

	/**
	 * layout ID of the ui component where the messages have to be shown for the job submission confirmation popup
	 */
	private static final String VALIDATION_MSG_LAYOUT_ID = "emT:inlineMsgParentLayout";
	
	/**
	 * Utility Method to retrieve the ViEditVSModel bean instance.
	 *
	 * @return  instance of ViEditVSModel bean.
	 */
	private ViEditVSModel getEditVSModelBean(){
		return (ViEditVSModel)AdfUtil.resolveVariable(
		        "pageFlowScope.vi_modelnmonitor_ViEditVSModel");

	}
	

	/**
	 * ActionListener for the save button events of the edit VS  page.
	 */
	public void editVSListener(ActionEvent ae) {
		
		ViEditVSModel editVSModel = getEditVSModelBean();
		// The credentials come from the edit model bean and are validated in "Edit" mode before
		// any job is submitted.
		ViRegisterVSCredentialData credData = editVSModel.getCredentialData();
		
		if(validate(credData)){
			boolean editSucc = editVSModel.submitEditVSJob();
			// The confirmation popup opens only after a successful submit; a failed validation or
			// submit leaves the page as is.
			if(editSucc){
				UIComponent uiComponent = ae.getComponent();
				ViModelnmonitorUIUtils.showPopup(uiComponent,EDIT_VS_JOB_CONF_POPUP_ID);
			}
		}	
	}
	
	/**
	 * Method to navigate to the job activity page.
	 *
	 * @return returns string containing action outcome of the page.
	 */
	public String navigateToJobActivityPage() {
		// A failure while setting the job page parameters shows an error dialog, but the job
		// activity outcome is returned anyway.
		try
		{
			ViModelnmonitorUIUtils.setJobActivityPageParams(getEditVSModelBean().getJobData().getJobPageUrl());
		}catch(Exception ex){
			logger.severe("Error while navigating to Job activity page",ex); 	
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, ViModelnmonitorUIUtils.getViModelnmonitorUIRscBundle(), "DM_VS_REG_JOB_CONFIRM_NAV_FAILURE_ERRORMSG", "DM_VS_REG_JOB_CONFIRM_NAV_FAILURE_ERRORMSG");
		}
		return "goto_vi-edit-job-activity-page";
	}
	
	
	/**
	 * Method to navigate to the target home page
	 *
	 * @return returns string containing action outcome for the target home page.
	 */
	public String navigateToTargetHomePage() {
		ViEditVSModel editVSModel = getEditVSModelBean();
		
		//set the attributes in the Inter-page message bean
		InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
		Map ipmParams = ipmBean.getParams();
		// When the inter-page bean has no parameter map, nothing is set and navigation proceeds
		// without the target parameters.
		if(ipmParams != null)
		{
			ipmParams.put("sdk_navi_param_activity_type", "TARGET_HOME");
			ipmParams.put("target", editVSModel.getTargetName());
			ipmParams.put("type",editVSModel.getTargetType());
		}
		return "goto_vi-virtual-platform-home";
	}

	/**
	 * Validate if the credential inputs are valid
	 *
	 * @param credData Instance of ViRegisterVSCredentialData having the credentials that needs to be validated
	 * @return true if the input credentials are valid else false
	 */
	private boolean validate(ViRegisterVSCredentialData credData)
	{
		ViModelnmonitorUIUtils.ValidationResult validationResult = ViModelnmonitorUIUtils.ValidationResult.VALIDATION_SUCCEEDED;
		boolean validationSucc = true;
		// Any exception thrown during validation is treated as a failed validation, so no edit job
		// gets submitted.
		try{
			validationSucc = ViDmTargetDataValidationUtil.validateTargetCredentialInputs(credData,"Edit");
		}
		catch(Exception e){
			logger.severe("Error occurred during validation", e);
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, ViModelnmonitorUIUtils.getViModelnmonitorUIRscBundle(), "DM_VS_ERRMSG_VALIDATION_ERROR", "DM_VS_ERRMSG_VALIDATION_ERROR");
			return false;
		}
		return validationSucc;
	}
	
	
}
