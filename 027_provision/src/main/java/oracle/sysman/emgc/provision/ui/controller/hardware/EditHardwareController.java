/*
 * Handles the hardware-properties edit page: events go to the base handler, and a forward back to
 * this same page is dropped. prepareData puts a fresh HardwareData under the request attribute
 * "HardwareData" before the base preparation runs.
 */
package oracle.sysman.emgc.provision.ui.controller.hardware;

import java.io.IOException;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.controller.AbstractProvisioningPageHandler;
import oracle.sysman.emgc.provision.ui.model.hardware.HardwareData;

public class EditHardwareController
    extends AbstractProvisioningPageHandler
{
    private static final String  HARDWARE_DATA_KEY = "HardwareData";
    private HardwareData _hardwareData = null;

    protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
    {
        PageForward nextPage = super.handleEvent(pageInfo);
        if (null != nextPage)
        {
            String nextPagePath = nextPage.getPath();
            // A forward to this page's own path becomes null, so this method only returns forwards
            // to other pages.
            if ( "provision/hardware/edit_hardware_properties".equals(nextPagePath) )
            {
                return null;
            }
            return nextPage;
        }

        return null;
    }
    
    protected PageForward prepareData(PageInfo pageInfo)
                              throws IOException, ServletException
    {
        // Rebuilt on every call from the request's context and servlet paths, so nothing carries
        // over from an earlier request.
        _hardwareData = new HardwareData(pageInfo.getServletRequest().getContextPath(), pageInfo.getServletRequest().getServletPath());
    
        pageInfo.getServletRequest().setAttribute(HARDWARE_DATA_KEY , _hardwareData);
    
        return super.prepareData(pageInfo);
    }

}
