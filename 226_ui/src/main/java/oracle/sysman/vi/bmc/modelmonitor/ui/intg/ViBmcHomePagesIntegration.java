/*
 * Hooks the region home page into the application's target homepage routing when the integration
 * starts up. It calls the parent init with the servlet context first. It then asks the
 * ApplicationManager singleton for the homepage view activity manager and registers a navigation
 * outcome for the region target type.
 */
package oracle.sysman.vi.bmc.modelmonitor.ui.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.app.ApplicationManager;
import oracle.sysman.emSDK.app.viewpublishing.TargetHomepageViewActivityManager;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.bmc.modelmonitor.ui.util.ViBmcUiConstants;

public class ViBmcHomePagesIntegration extends Integration {
    private static final Logger _logger =
        Logger.getLogger(ViBmcHomePagesIntegration.class);
    
    public ViBmcHomePagesIntegration() {
        super();
    }

    @Override
    public void init(ServletContext servletContext) {
        _logger.info("ViBmcHomePagesIntegration init begin");
        super.init(servletContext);
        
        ApplicationManager am = ApplicationManager.getInstance();
        TargetHomepageViewActivityManager manager =
           am.getTargetHomepageViewActivityManager();
        // The outcome is "goto_" plus the page enum's toString, giving "goto_vi-bmc-home" for
        // target type "oracle_bmc". Changing either constant changes the registered outcome.
        manager.registerViewActivityOutcome(ViBmcUiConstants.BMC_REGION,
                                            "goto_"
                                                          +
                                                          ViBmcUiConstants.PageNames.BMC_REGION_HOME.toString());        
        _logger.info("ViBmcHomePagesIntegration init end");
    }

}
