/*
 * Customizes target configuration for self-service zones. The delete confirmation dialog gets a
 * zone-specific question and a view-scope action handler. Deletion is blocked with a localized
 * error unless the current user holds full privilege on the zone. Both methods read the target
 * name from the "target" property, and the check also needs "type" to resolve the target GUID
 * through the execution context's connection.
 */
package oracle.sysman.ssa.cloud.ui.target;

import java.sql.Connection;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.cnfdlg.ConfirmationData;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloud.model.util.SsaCloudModelUtil;
import oracle.sysman.ssa.cloud.ui.util.SsaCloudUiUtil;
import oracle.sysman.ssa.xaas.service.SsaXaasPrivileges;

public class SelfServiceZoneTargetConfigHandler extends TargetConfigHandler {

	
	private static Logger m_logger = Logger
			.getLogger(SelfServiceZoneTargetConfigHandler.class);

    
    /**
     * Overrides the superclass method to setup the OK button handler.
     */
    @Override
    public Map getDeleteConfirmationData( ServletContext context, ServletRequest request,
                                                   Map properties ) {
    	String confirmationMessage;
    	Map deleteConfirmationData = null;
        String targetName = (String)properties.get("target");    	
    	confirmationMessage = SsaCloudUiUtil.getResourceString("SSA_CLOUD_SELF_SERVICE_ZONE_DELETE_CONFIRM",targetName);
    	
    	//get the default map with default information about the confirmation dialog
    	deleteConfirmationData =  super.getDeleteConfirmationData(context, request, properties);
    	// Relies on the superclass map holding a ConfirmationData under CONFIRMATIONDATA; only its
    	// question text is replaced, and the other defaults stay.
    	ConfirmationData cnfmData = (ConfirmationData) deleteConfirmationData.get("CONFIRMATIONDATA");
    	cnfmData.setQuestionText(confirmationMessage);
    	// Routes the dialog's button actions to the bean held in view scope as
    	// ssa_deleteTargetConfirmViewModel.
    	deleteConfirmationData.put("ACTIONHANDLER", "viewScope.ssa_deleteTargetConfirmViewModel");
    	return deleteConfirmationData;
    }

    public String beforeDeleteValidation(ServletContext context, ServletRequest request,
            Map properties) {
    	// Stays null when deletion is allowed; a non-null return carries the privilege error text.
    	String errorMsg = null;
        String targetName = (String)properties.get("target");    	
        String targetType = (String)properties.get("type");
    	if (!getHasZoneDeletePrivilege(targetName,targetType)) {
    		errorMsg = SsaCloudUiUtil.getResourceString("SSA_CLOUD_SELF_SERVICE_ZONE_DELETE_PRIV_ERROR");
    	}

		return errorMsg;

    }
    
    /**
     * Resolves the GUID from name and type and asks for full privilege on it. Any exception is
     * logged as a warning and leaves the answer false, so a failed lookup denies deletion.
     */
    private boolean getHasZoneDeletePrivilege(String targetName, String targetType) {
    	boolean canDeleteTarget = false;
    	
    	try {
    		String guid = null;
    		
    		// without a target name and type the user is treated as not privileged
    		if(targetName != null && targetType != null) {
    			Connection conn = EMExecutionContext.getExecutionContext()
    					.getConnection();
    			guid = SsaCloudModelUtil.getTargetGuid(targetName, targetType, conn);
    			canDeleteTarget =  SsaXaasPrivileges.checkFullPrivilegeOnTarget(guid);
    		}
    	} catch (Exception sqle) {
    		m_logger.warning(
    				"Unable to check whether user has FULL_TARGET privilege when trying to delete zone",
    				sqle);
    	}
    	
    	return canDeleteTarget;

    }
    

}
