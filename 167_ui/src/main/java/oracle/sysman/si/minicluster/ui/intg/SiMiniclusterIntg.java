/*
 * At servlet startup, this runs the base initialisation and then registers the minicluster
 * topology registry with the shared RegistryHandler. The registry goes under "ctxtpane" with its
 * custom relation set, layered on "default-context-registry". It then maps target type
 * oracle_si_minicluster to the outcome goto_si-minicluster-home, so homepage navigation for that
 * type has a destination.
 */
package oracle.sysman.si.minicluster.ui.intg;

import java.util.Collections;

import javax.servlet.ServletContext;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emSDK.app.ApplicationManager;
import oracle.sysman.emSDK.app.viewpublishing.TargetHomepageViewActivityManager;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.RegistryHandler;

public class SiMiniclusterIntg extends Integration {
    private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiMiniclusterIntg.class);

    @Override
    public void init(ServletContext servletContext) {
        // The base init runs first, before anything is registered.
        super.init(servletContext);

        // Get instance of the RegistryHandler and register the SI MiniCluster TNT registry
        RegistryHandler registryHandler = RegistryHandler.getInstance();
        LOGGER.info("Register SI MiniCluster  TNT registry.");
        registryHandler.addRegistry(new SiMiniclusterRegistry(), "ctxtpane",
                SiMiniclusterRegistry.SI_MINICLUSTER_REGISTRY,
                SiMiniclusterRegistry.SI_MINICLUSTER_CUSTOM_RELATIONS,
                Collections.singleton("default-context-registry"));

        LOGGER.info("Register the SI MiniCluster target home page.");
        ApplicationManager applicationManager = ApplicationManager.getInstance();
        TargetHomepageViewActivityManager targetHomePageViewActivityManager =
            applicationManager.getTargetHomepageViewActivityManager();
        // The type string must equal the one SiMiniclusterRegistry matches on, so both views agree
        // on the same targets.
        targetHomePageViewActivityManager.registerViewActivityOutcome("oracle_si_minicluster",
                                                                      "goto_si-minicluster-home");

    }
}
