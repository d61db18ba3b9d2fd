/*
 * Acts as the listener for the delete-zone confirmation dialog. When the yes button is pressed,
 * handleConfirmation reads the target name and type from the dialog's user data into fields.
 * deleteSelfServiceZone then re-checks full privilege, deletes the zone by its GUID through a zone
 * application module, and shows a success or error dialog. On success, a return map asks to
 * navigate to a cloud home page, or the page is refreshed. The fields must be set before deleting,
 * because deletion reads them.
 */
package oracle.sysman.ssa.cloud.ui.target;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceZoneAM;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.cnfdlg.AdvConfirmationDlgListener;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emSDK.view.util.RefreshBean;
import oracle.sysman.sdkImpl.cloud.model.util.SSAModelUtil;
import oracle.sysman.ssa.cloud.model.util.SsaCloudModelUtil;
import oracle.sysman.ssa.cloud.ui.util.SsaCloudUiUtil;
import oracle.sysman.ssa.xaas.service.SsaXaasPrivileges;
import oracle.sysman.ssa.xaas.ui.util.Utils;

public class SsaDeleteTargetConfirmViewModel implements AdvConfirmationDlgListener 
{

    private static Logger m_logger = Logger
            .getLogger(SsaDeleteTargetConfirmViewModel.class);
    
    private String targetName;
    private String targetType;
    /**
     * Set by getZonesAM when the module came from the fallback lookup, so the finally block in
     * deleteSelfServiceZone knows it must release it.
     */
    private boolean m_releaseAM;


    public SsaDeleteTargetConfirmViewModel ()
    {
    	
    }

    private String getTargetName()
    {
        return targetName;
    }

    private String getTargetType()
    {
        return targetType;
    }
    
    /**
     * Tries the module from Utils first, logging and ignoring its failure. Only when that yields
     * null is the SSAModelUtil module used and marked for release.
     */
    private SdkssaServiceZoneAM getZonesAM() {
        SdkssaServiceZoneAM zoneAM = null;
        m_releaseAM = false;
        try {
            zoneAM = Utils.getZoneAppModule();
        } catch (Exception e) {
            m_logger.info("Cannot find zone app module through utils");
        }
        if (zoneAM == null) {
            zoneAM = SSAModelUtil.getZoneAppModule();
            m_releaseAM = true;
        }
        
        return zoneAM;
    }

    
    private boolean deleteSelfServiceZone ()

    {
    	boolean success = false;
        String message = null;
        // One slot, filled with the target name for the success message.
        String args[] =
            { "" };
        SdkssaServiceZoneAM zoneAM = null;
        
        try {

            // Check whether the user has privilege to delete this zone
            Connection conn = EMExecutionContext.getExecutionContext()
                    .getConnection();
            String targetGuid = SsaCloudModelUtil.getTargetGuid(targetName,
                    targetType, conn);
            
            // The privilege is checked again at delete time; a failed check raises the delete
            // privilege error, which is then handled by the catch below.
            if (!SsaXaasPrivileges.checkFullPrivilegeOnTarget(targetGuid)) {
                SsaCloudUiUtil.throwEMApplicationException("SSA_CLOUD_SELF_SERVICE_ZONE_DELETE_PRIV_ERROR");                
            }

            Set<String> guids = new HashSet<String>();            
            guids.add(targetGuid);            
            zoneAM = getZonesAM();  
            zoneAM.deleteZones(guids);            
            args[0] = getTargetName();
            message = SsaCloudUiUtil
                    .getResourceString("SSA_CLOUD_SELF_SERVICE_ZONE_DELETE_SUC");
            // Any {0} in the success text becomes the target name.
            message = MessageFormat
                    .format(message, (Object[])args);
            
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, message, message, true, "emT:inlineMsgParentLayout");
            success = true;
        } catch (Exception e) {            
            message = SsaCloudUiUtil
                    .getResourceString("SSA_CLOUD_SELF_SERVICE_ZONE_DELETE_ERROR");
            // An exception message containing "Zone not empty" selects the pool-exist error
            // instead of the generic one.
            if (e.getMessage() != null && e.getMessage().contains(
                    "Zone not empty")) {
                message = SsaCloudUiUtil
                        .getResourceString("SSA_CLOUD_SELF_SERVICE_ZONE_DELETE_POOL_EXIST_ERROR");
            }
            AdfUtil
                    .showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message,
                            true, "emT:inlineMsgParentLayout");
        } finally {
            // Releases only a module taken from SSAModelUtil, and clears the flag so a later call
            // starts clean.
            if (m_releaseAM && zoneAM != null) {
                SSAModelUtil.releaseZoneAppModule(zoneAM);
                m_releaseAM = false;
            }  
        }
        
        return success;
    }


   /**
    * The below implementation for handleConfirmation is to find out the action that is been clicked by the user. 
    * If user clicks yes to delete the zone, this function attempts to take that action by calling deleteSelfServiceZone
    * which does the actual work.
    */
    public HashMap handleConfirmation(ActionEvent event, HashMap confirmInputData)
    {
        // Stays null for any other button and when deletion fails.
        HashMap returnMap = null; 
        if(event.getComponent().getId().equals("sdk_cnf_yes_id")){

    		// USER_DATA carries the target and type of the zone being deleted.
    		Map userData = (Map) confirmInputData.get("USER_DATA");
    		targetName = (String) userData.get("target");
    		targetType = (String) userData.get("type");	
    		if(deleteSelfServiceZone()) {
    			// leave the deleted zone's home page for the cloud home page
    			returnMap = new HashMap();
    			String zoneHomePage = null;
    			FacesContext facesContext = FacesContext.getCurrentInstance();
    			if(facesContext != null) {
    				// The current view id tells which home page the delete came from, and so which
    				// cloud home to go to.
    				zoneHomePage = facesContext.getViewRoot().getViewId();
    			}

    			if(zoneHomePage != null) {

    				// The SSA zone home leads to the home of target "Middleware and Database
    				// Cloud" of type cloud; the CFW zone home leads to target "Cloud" of type
    				// oracle_cloud.
    				if(zoneHomePage.contains("ssa-cloud-self-service-zone-home")) { 
    					returnMap.put("type", "cloud");
    					returnMap.put("target", "Middleware and Database Cloud");
    					returnMap.put("sdk_navi_param_activity_type",
    							"TARGET_HOME");
    					returnMap.put("ACTION", "navigateToLogicalActivity");
    				} else if(zoneHomePage.contains("cfw-self-service-zone-home")) {
    					returnMap.put("type", "oracle_cloud");
    					returnMap.put("target", "Cloud");
    					returnMap.put("sdk_navi_param_activity_type",
    							"TARGET_HOME");
    					returnMap.put("ACTION", "navigateToLogicalActivity");
    				}
    			} else {
    				// Without a FacesContext or view id, the page is refreshed instead of
    				// navigating.
    				RefreshBean.refreshPage();
    			}
    			// Set on every success, so a view id matching neither home still returns a map
    			// holding only this entry.
    			returnMap.put("deleteSuccess", "true");
    			
    		}
    	}

    	return returnMap;

    }    
}
