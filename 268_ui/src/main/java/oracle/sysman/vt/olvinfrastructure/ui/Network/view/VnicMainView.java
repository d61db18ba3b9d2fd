/*
 * Handles the vNIC search submit: it reloads the page-flow-scoped VnicMainPageModel with its
 * current search string and partially triggers the vNIC table so that it re-renders. A null event
 * is only logged, with a new exception to record the stack.
 */
package oracle.sysman.vt.olvinfrastructure.ui.Network.view;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.olvinfrastructure.ui.VtOlvInfrastructureUiUtils;

public class VnicMainView 
{
    private static final Logger LOGGER = Logger.getLogger( VnicMainView.class );

    private static final String OLV_VNIC_MODEL       = "pageFlowScope.vnicmodelbean";
    /**
     * Client id of the vNIC table refreshed after the reload.
     */
    private static final String OLV_VNIC_TABLE_ID    = "emT:s2:r2";

    public void handleVnicSelectSubmit(ActionEvent ae) 
    {
        if (ae != null) 
        {
          VnicMainPageModel model = (VnicMainPageModel)AdfUtil.resolveVariable(OLV_VNIC_MODEL);
          model.initializeVnicData();
            VtOlvInfrastructureUiUtils.doPartialTrigger(OLV_VNIC_TABLE_ID);;
        } 
        else 
        {
          LOGGER.severe("Unexpected null ActionEvent at Vnic Selection!", new Exception());
        }
    }
}
