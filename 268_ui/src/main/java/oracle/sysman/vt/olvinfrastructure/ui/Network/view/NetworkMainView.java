/*
 * Handles the submit of the network search by reloading the page-flow-scoped NetworkMainPageModel
 * with its current search string, then re-rendering the network table through a partial trigger. A
 * null event is only logged, with a new exception attached to record the stack.
 */
package oracle.sysman.vt.olvinfrastructure.ui.Network.view;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.olvinfrastructure.ui.VtOlvInfrastructureUiUtils;

public class NetworkMainView 
{
    private static final Logger LOGGER = Logger.getLogger( NetworkMainView.class );

    private static final String OLV_NETWORK_MODEL         = "pageFlowScope.networkMainPageModelBean";
    /**
     * Client id of the network table that is re-rendered after the reload.
     */
    private static final String OLV_NETWORK_TABLE_ID      = "emT:s1:r1";

    public void handleNetworkSelectSubmit(ActionEvent ae) 
    {
        if (ae != null) 
        {
          NetworkMainPageModel model = (NetworkMainPageModel)AdfUtil.resolveVariable(OLV_NETWORK_MODEL);
          model.initializeNetworkData();
          VtOlvInfrastructureUiUtils.doPartialTrigger(OLV_NETWORK_TABLE_ID);
        } 
        else 
        {
          LOGGER.severe("Unexpected null ActionEvent at Network Infrastructure Selection!", new Exception());
        }
    }
}
