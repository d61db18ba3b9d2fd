/*
 * Drives the main hardware page. handleEvent passes events to the base handler and drops any
 * forward that points back to this page. prepareData exposes a new HardwareData built from the
 * request paths. setContextSensitiveHelp picks the help topic from the search mode held in the
 * ProvisionContext.
 */
package oracle.sysman.emgc.provision.ui.controller.hardware;

import java.io.IOException;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.controller.AbstractProvisioningPageHandler;
import oracle.sysman.emgc.provision.ui.model.OnlineHelp;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.hardware.HardwareData;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchFactory;

public class HardwareController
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
            // A forward to this page itself is turned into null; any other target is returned
            // unchanged.
            if ( "provision/hardware/hardware".equals(nextPagePath) )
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
        // Recreated on each call from the context and servlet paths, then published under
        // HARDWARE_DATA_KEY before the base class prepares the page.
        _hardwareData = new HardwareData(pageInfo.getServletRequest().getContextPath(), pageInfo.getServletRequest().getServletPath());
    
        pageInfo.getServletRequest().setAttribute(HARDWARE_DATA_KEY , _hardwareData);
    
        return super.prepareData(pageInfo);
    }    
    
    protected void setContextSensitiveHelp(PageInfo pageInfo)
    {
        ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
        // The constant is the receiver, so a null search mode does not fail and falls through to
        // the basic page topic.
        if(AbstractSearchFactory.SEARCH_ADVANCED.equals(ctx.getCurrentSearchMode()))
        {
        	OnlineHelp.setHelpTopic (pageInfo, "linux_pro_cs_hardware_advanced_search_page");
        }
        else
        {
        	OnlineHelp.setHelpTopic (pageInfo, "linux_pro_cs_hardware_page");
        }        
    }
}
