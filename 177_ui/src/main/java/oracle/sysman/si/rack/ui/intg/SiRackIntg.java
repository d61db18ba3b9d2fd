/*
 * Registers the oracle_si_rack target type with the console framework when the integration is
 * initialized. A single SiRackRegistry instance serves two roles: it is the context-pane registry,
 * tied to its custom relation and the default context registry, and it is also the navigation
 * subtree handler. Registration also sets the rack home-page outcome and a compound-target config
 * handler. isRegistered reports a type as registered whenever a subtree handler exists for it,
 * which init makes true for oracle_si_rack.
 */
package oracle.sysman.si.rack.ui.intg;

import java.util.Collections;

import javax.servlet.ServletContext;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emInternalSDK.core.uifwk.model.targetnavigationtree.SubtreeHandlerFactory;
import oracle.sysman.emSDK.app.ApplicationManager;
import oracle.sysman.emSDK.app.viewpublishing.TargetHomepageViewActivityManager;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.RegistryHandler;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.si.discovery.ui.SiCompoundTargetConfigHandler;

public class SiRackIntg extends Integration
{


  private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiRackIntg.class);

  private static final String TARGET_TYPE_NAME = "sirack-registry";
  private static final String TARGET_TYPE_HOME = "goto_si-rack-home";

  @Override
  public void init(ServletContext servletContext) {
    // The base Integration setup runs before any of the rack registrations below.
    super.init(servletContext);
    LOGGER.info("Register target type <oracle_si_rack>");

    // register rack EMRegistry handler
    RegistryHandler rh = RegistryHandler.getInstance();
    // The same instance is passed to addRegistry and registerSubtreeHandler, so registry callbacks
    // and subtree callbacks act on one object.
    SiRackRegistry rackRegistry = new SiRackRegistry();
    rh.addRegistry(rackRegistry, "ctxtpane", TARGET_TYPE_NAME , Collections.singleton(SiRackRegistry.SIRACK_CUSTOM_RELATION),
                   Collections.singleton("default-context-registry"));
    // register rack SubtreeHandler
    SubtreeHandlerFactory.registerSubtreeHandler("oracle_si_rack", rackRegistry);

    LOGGER.info("Register target type <oracle_si_rack> home page");
    // register rack homepage
    ApplicationManager applicationManager = ApplicationManager.getInstance();
    TargetHomepageViewActivityManager targetHomePageViewActivityManager = applicationManager.getTargetHomepageViewActivityManager();
    targetHomePageViewActivityManager.registerViewActivityOutcome("oracle_si_rack", TARGET_TYPE_HOME);

    // The config handler manager is obtained per servlet context, unlike the singleton managers
    // used above.
    ConfigHandlerManager chm = ConfigHandlerManager.getInstance(servletContext);
    chm.setConfigHandler("oracle_si_rack", new SiCompoundTargetConfigHandler());

    LOGGER.info("Registration of target type <oracle_si_rack> SUCCESS");
  }
  
  /**
   * Only the subtree handler is checked, so this answers true even if the home page or config
   * handler was never registered; after init, "oracle_si_rack" gives true.
   */
  public boolean isRegistered(String targetType) {
    boolean isRegistered = false;
    LOGGER.info("Checking target type <" + targetType + "> registration status.");
    
    //We will use this simple and fast check as target type registration status.
    if(SubtreeHandlerFactory.getSubtreeHandler(targetType) != null) {
      isRegistered = true;
    }

    LOGGER.info("Target type <" + targetType + "> regitration status -" + isRegistered);
    return isRegistered;
  }
}
