/*
 * Registers, when the servlet container initializes this integration, the view activity outcomes
 * that open the network and fabric target home pages.
 */
package oracle.sysman.si.network.ui.intg;

import javax.servlet.ServletContext;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emSDK.app.ApplicationManager;
import oracle.sysman.emSDK.app.viewpublishing.TargetHomepageViewActivityManager;
import oracle.sysman.emSDK.intg.Integration;

public class SiNetworkIntg
        extends Integration {
  private final static ADFLogger LOGGER = ADFLogger.createADFLogger(
    SiNetworkIntg.class);
  
  @Override
  public void init(ServletContext sc) {
    // Base initialization runs first, before the registrations below.
    super.init(sc);
    LOGGER.info("Register the SI Network target home page.");
    final ApplicationManager applicationManager =
        ApplicationManager.getInstance();
    final TargetHomepageViewActivityManager targetHomePageViewActivityManager =
        applicationManager.getTargetHomepageViewActivityManager();
    // Each call ties a target type to the outcome that navigates to its home page.
    targetHomePageViewActivityManager.registerViewActivityOutcome("oracle_si_network","goto_si-network-home");
    targetHomePageViewActivityManager.registerViewActivityOutcome("oracle_si_fabric","goto_si-fabric-home");
  }

}
