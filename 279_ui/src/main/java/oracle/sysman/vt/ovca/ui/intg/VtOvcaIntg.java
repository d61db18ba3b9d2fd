/*
 * At servlet startup, registers this module's navigation-tree registry with the shared registry
 * handler, scoped to its own custom relation and, when one is defined, the rack subtree relation.
 * It then maps two target types to home page view outcomes and installs a config handler for each
 * of them. All work happens in init, after the framework's own integration setup.
 */
package oracle.sysman.vt.ovca.ui.intg;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.servlet.ServletContext;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emInternalSDK.core.uifwk.model.targetnavigationtree.SubtreeHandlerFactory;
import oracle.sysman.emSDK.app.ApplicationManager;
import oracle.sysman.emSDK.app.viewpublishing.TargetHomepageViewActivityManager;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.RegistryHandler;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.vt.ovca.ui.delete.OvcaTargetConfigHandler;

public class VtOvcaIntg extends Integration
{
  private static final ADFLogger LOGGER = ADFLogger.createADFLogger(VtOvcaIntg.class);

  public VtOvcaIntg()
  {
  }

  public void init(ServletContext servletContext)
  {
      /*
       * Init the standard framework integration data
       */
      super.init(servletContext);


      /*
       * Register the VT OVCA TNT registry together with the rack subtree relation.
       */
      String rackSubtreeCustomRelation = SubtreeHandlerFactory.getSubtreeCustomRelation(VtOvcaRegistry.SIRACK_TARGET_TYPE);
                    
      
      // The set always holds this registry's own relation; the rack relation is added only when
      // the factory returns one.
      Set<String> ovcaRelations = new HashSet<String>();
      ovcaRelations.add(VtOvcaRegistry.VTOVCA_CUSTOM_RELATION);
      
      LOGGER.info("Register VT OVCA  TNT registry.");

      // A null relation here means no rack subtree relation is available, so the registry is
      // registered with only its own relation rather than a null entry.
      if (rackSubtreeCustomRelation != null)
        ovcaRelations.add(rackSubtreeCustomRelation);
            
      RegistryHandler registryHandler = RegistryHandler.getInstance();
      registryHandler.addRegistry(new VtOvcaRegistry(), "ctxtpane",
                                  "ovca-registry", ovcaRelations,
                                  Collections.singleton("default-context-registry"));
      /*
       * Register the target home page
       * registerViewActivityOutcome() method maps target type to the configured view name.
       * 
       */
    
      LOGGER.info("Register the VT OVCA target home page.");
      ApplicationManager applicationManager = ApplicationManager.getInstance();
      TargetHomepageViewActivityManager targetHomePageViewActivityManager = applicationManager.getTargetHomepageViewActivityManager();

      // Unlike the singleton managers above, this manager is fetched per servlet context.
      ConfigHandlerManager configHandlerManager = ConfigHandlerManager.getInstance(servletContext);

      targetHomePageViewActivityManager.registerViewActivityOutcome
          (VtOvcaRegistry.VTOVCA_TARGET_TYPE, "goto_vt-vcamachine-home");

      targetHomePageViewActivityManager.registerViewActivityOutcome
          (VtOvcaRegistry.XSIGO_TARGET_TYPE, "goto_vt-xsigo-home");

      // Each target type gets its own handler instance rather than a shared one.
      configHandlerManager.setConfigHandler(VtOvcaRegistry.VTOVCA_TARGET_TYPE, new OvcaTargetConfigHandler());
      configHandlerManager.setConfigHandler(VtOvcaRegistry.XSIGO_TARGET_TYPE, new OvcaTargetConfigHandler());
  }
}
