/*
 * Validates the credentials entered on a credential page and turns the result into a navigation
 * outcome. onCommit calls validateUserInput, which builds an HTML list of missing-field messages
 * and stores it in the two message fields; onCommit then shows those messages in an error dialog.
 * onCancel discards the pending credentials object. Every method reads the same page-flow-scoped
 * model bean through getModelObject.
 */
package oracle.sysman.ssa.console.ui.home;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.service.SSAUserZone;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class SSAUserPreferenceCredentialViewBean
{
	private static Logger logger = Logger.getLogger(SSAUserPreferenceCredentialViewBean.class);

	/**
	 * Written only when validation fails, and read by onCommit right afterwards for the dialog
	 * heading; detailErrMessage carries the HTML body.
	 */
	private String summaryErrMessage;
	private String detailErrMessage;
	private static final String OPC_ACCOUNT_TEXT = "ecopst";

	public SSAUserPreferenceCredentialViewBean()
	{

	}

	/**
	 * Returns "commit" only when every field is filled. Otherwise it returns "failureError" after
	 * showing the dialog built from the messages that validateUserInput has just set.
	 */
	public String onCommit()
	{
		String outcome = "failureError";
		if (validateUserInput()){
			outcome =  "commit";
		} else {
			//Show error message here
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, summaryErrMessage, detailErrMessage);
		}
		return outcome;
	}

	public void onCancel(ActionEvent ae)
	{
		SSAUserPreferenceCredentialModelBean model = getModelObject();		
		if (model != null){
			// Setting the pending credentials object to null drops unsaved input. Nothing happens
			// when no model bean can be found.
			model.setNewSsaUserPrefCredsPojo(null);;
		}		
	}

	/**
	 * Checks all six fields instead of stopping at the first empty one. For example, a missing
	 * zone and a missing OVAB password give two lines separated by <br>. After a successful run
	 * the message fields keep their earlier values.
	 */
	public boolean validateUserInput()
	{
		boolean valid = true;
		String lineBreak = "<br>";

		StringBuffer sb = new StringBuffer ("<html><body>");

		SSAUserPreferenceCredentialModelBean model = getModelObject();

		SSAUserZone selectedZone = model.getSelectedExalogicZone();
		if ( SSAModelUtil.isEmpty(selectedZone) ){
			sb.append(SSAModelUtil.getStringFromResourceBundle("EXALOGIC_CREDENTIAL_EXALOGIC_ZONE_MANDATORY")).append(lineBreak);
			valid = false;
		}

		String val = model.getOvabUser();
		if ( SSAModelUtil.isEmpty(val) ){
			sb.append(SSAModelUtil.getStringFromResourceBundle("EXALOGIC_CREDENTIAL_OVAB_USER_MANDATORY")).append(lineBreak);
			valid = false;
		}

		val = model.getOvabPwd();
		if ( SSAModelUtil.isEmpty(val) ){
			sb.append(SSAModelUtil.getStringFromResourceBundle("EXALOGIC_CREDENTIAL_OVAB_PWD_MANDATORY")).append(lineBreak);
			valid = false;
		}

		val = model.getOpsUser();
		if ( SSAModelUtil.isEmpty(val) ){
			sb.append(SSAModelUtil.getStringFromResourceBundle("EXALOGIC_CREDENTIAL_OPS_USER_MANDATORY")).append(lineBreak);
			valid = false;
		}

		val = model.getOpsTenantcy();
		if ( SSAModelUtil.isEmpty(val) ){
			sb.append(SSAModelUtil.getStringFromResourceBundle("EXALOGIC_CREDENTIAL_OPS_TENANCY_MANDATORY")).append(lineBreak);
			valid = false;
		}

		val = model.getOpsPwd();
		if ( SSAModelUtil.isEmpty(val) ){
			sb.append(SSAModelUtil.getStringFromResourceBundle("EXALOGIC_CREDENTIAL_OPS_PWD_MANDATORY")).append(lineBreak);
			valid = false;
		}

		if (!valid){			
			summaryErrMessage = SSAModelUtil.getStringFromResourceBundle("EXALOGIC_CREDENTIAL_INVALID_HDR");
			detailErrMessage = sb.append("</body></html>").toString();	
		}

		return valid;
	}

	/**
	 * Tries the EMObjectUtil lookup first and falls back to resolving the same pageFlowScope
	 * expression through AdfUtil. Returns null if neither finds the bean.
	 */
	private SSAUserPreferenceCredentialModelBean getModelObject(){
		SSAUserPreferenceCredentialModelBean model = null;

		model = (SSAUserPreferenceCredentialModelBean)EMObjectUtil.getEMObject("pageFlowScope.SSAUserPreferenceCredentialModelBean");

		if ( model == null ){
			model = (SSAUserPreferenceCredentialModelBean)
					AdfUtil.resolveVariable("pageFlowScope.SSAUserPreferenceCredentialModelBean");
		}
		return model;		
	}
}
