/*
 * Runs at application start to wire the virtual server map target type into the console framework.
 * After the base init, it plugs SiVirtServerRegistry into the registry handler. It then maps the
 * target type to the default target home URL, with SiVirtServerVCCalculator choosing among the
 * VERSIONS it declares. Finally it binds the type to a home page navigation outcome. The three
 * blocks do not depend on each other.
 */
package oracle.sysman.si.virtserver.ui.intg;

import java.util.Collections;

import javax.servlet.ServletContext;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emSDK.app.ApplicationManager;
import oracle.sysman.emSDK.app.viewpublishing.TargetHomepageViewActivityManager;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.RegistryHandler;

/**
 * Post-startup integration: registers the SI virtual server TNT registry and target home page.
 */
public class SiVirtServerIntg extends Integration {

  @Override
  public void init(ServletContext servletContext) {
    super.init(servletContext);
    
    {
      LOGGER.info("Register the SI virtual server TNT registry.");
      final RegistryHandler registryHandler = RegistryHandler.getInstance();

      // The hierarchy key set passed here holds the same relation string that SiVirtServerRegistry
      // sets on map nodes and uses for the arcs it adds.
      registryHandler.addRegistry(new SiVirtServerRegistry(), 
          "ctxtpane", 
          "virtserver-registry",
          Collections.singleton(SiVirtServerRegistry.SIVIRTSERVER_CUSTOM_RELATION), 
          Collections.singleton("default-context-registry"));
    }

    {
      LOGGER.info("Register the SI virtual server target home page.");
      // Generated home URLs carry the target name and type as parameters and are routed through
      // the FACES servlet.
      URLGenerator facesUG = URLGenerator.create("core-uifwk-defaultTargetHome", new String[] {"target", "type"});
      facesUG.setServletName("FACES");
      final IntegrationManager im = IntegrationManager.getInstance(servletContext);
      im.setTargetURLGenerator("oracle_si_virtual_server_map", 
          SiVirtServerVCCalculator.VERSIONS, new SiVirtServerVCCalculator(), facesUG);
    }

    {
      final ApplicationManager applicationManager = ApplicationManager.getInstance();
      final TargetHomepageViewActivityManager targetHomePageViewActivityManager =
        applicationManager.getTargetHomepageViewActivityManager();

      // Navigating to a map target's home page resolves to the outcome named here.
      targetHomePageViewActivityManager.registerViewActivityOutcome("oracle_si_virtual_server_map",
                                                                    "goto_si-virtserv-home");
    }
  }

  private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiVirtServerIntg.class);
}
