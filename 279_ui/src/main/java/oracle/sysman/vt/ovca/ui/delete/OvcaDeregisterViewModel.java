/*
 * Handles the answer to a delete confirmation dialog by deregistering the chosen target. When the
 * yes button fired the event, it reads the target name and type from the USER_DATA map, asks
 * OvcaTargetManager to deregister them, and reports success. On any page other than the target
 * search page, it queues the message and asks for navigation there. On that page itself, it
 * refreshes and shows the message in a dialog.
 */
package oracle.sysman.vt.ovca.ui.delete;

import java.util.HashMap;
import java.util.Map;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.cnfdlg.AdvConfirmationDlgListener;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emSDK.view.util.RefreshBean;
import oracle.sysman.vt.ovca.model.service.OvcaTargetManager;
import oracle.sysman.vt.ovca.ui.discovery.ovcaUiUtil;

public class OvcaDeregisterViewModel implements AdvConfirmationDlgListener {

    private static Logger logger = Logger.getLogger(OvcaDeregisterViewModel.class);

    public OvcaDeregisterViewModel()
    {
       
    }

    public HashMap handleConfirmation(ActionEvent event, HashMap confirmInputData) {
        HashMap returnMap = new HashMap();
        // ACTION stays null unless navigation is requested, so a "no" answer or a failure returns
        // a map that navigates nowhere.
        returnMap.put("ACTION", null);
        String allTargetsUrl = "/core-uifwk-targetSearch-home";
        String allTargetsUrlAction = "goto_sdk_page";
        String successMessage = "";
        String detailedSucMsg = "";
        String currentViewId = AdfUtil.viewId();
        try{
	       // Only the yes button deregisters; any other component id falls through and returns the
	       // map unchanged.
	       if ("sdk_cnf_yes_id".equals(event.getComponent().getId())) {
		      Map userData = (Map)confirmInputData.get("USER_DATA");
		      String targetName = (String)userData.get("target");
		      String targetType = (String)userData.get("type");
              OvcaTargetManager otm = new OvcaTargetManager();
              otm.deRegisterPublicCloudAppliance(targetName, targetType);         
              successMessage = ovcaUiUtil.getResourceString("SUCCESS_MESSAGE");
              detailedSucMsg = ovcaUiUtil.getResourceString("DETAILED_SUCCESS_MESSAGE");
              // depending on the current view ID we will pass to showMessageDialog or passMessage
              if (!currentViewId.equalsIgnoreCase(allTargetsUrl)) {
                  AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION, successMessage, detailedSucMsg, true);                  
                  InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();                  
                  // The page id travels through the inter-page bean alongside the goto_sdk_page
                  // action returned below.
                  ipmBean.getParams().put("sdk_page_id", "sdk-core-uifwk-targetSearch-home");                 
                  returnMap.put("ACTION", allTargetsUrlAction);
              } else {
                  RefreshBean.refreshPage();                  
                  AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, successMessage, detailedSucMsg, true);
              }
	       }
        }catch(Exception e) {
            // A missing USER_DATA map or a deregistration failure ends here; the error is logged,
            // shown in a dialog, and ACTION remains null.
            logger.severe(e.getLocalizedMessage(), e);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, e.getLocalizedMessage(), e.getLocalizedMessage());
        }
        return returnMap; 
    }
}
