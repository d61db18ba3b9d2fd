/*
 * Wires the virtualization target types into the console when the web application starts. init
 * first runs the base integration, then adds a context-pane tree registry, maps each of six target
 * types to the navigation outcome for its home page, and assigns a config handler to five of them.
 * The site type gets NimbulaSiteConfigHandler and the cluster type ViNimbulaTargetConfigHandler,
 * whose delete-URL overrides are shown here, while the server, virtual platform and virtual server
 * types use ViVSTargetConfigHandler.
 */
package oracle.sysman.vi.modelnmonitor.ui.intg;

import java.util.Collections;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.app.ApplicationManager;
import oracle.sysman.emSDK.app.viewpublishing.TargetHomepageViewActivityManager;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.RegistryHandler;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.ViVSTargetConfigHandler;
import oracle.sysman.vi.modelnmonitor.ui.treeregistry.NimbulaRegistry;

public class ViHomePagesIntegration
        extends Integration
{
    private static final Logger _logger =
        Logger.getLogger(ViHomePagesIntegration.class);

    public ViHomePagesIntegration() {
        super();
    }

    @Override
    public void init(ServletContext servletContext)
    {
        _logger.finest("ViHomePagesIntegration init begin");
        super.init(servletContext);

        RegistryHandler rh = RegistryHandler.getInstance();

        // The registry is added under the ctxtpane key with one custom relation and one parent
        // registry, each passed as a single-element set.
        rh.addRegistry(new NimbulaRegistry(), "ctxtpane",
                       "emvi-nimbula-registry",
                       Collections.singleton("emvi-nimbula-custom-relation"),
                       Collections.singleton("default-context-registry"));

        ApplicationManager am = ApplicationManager.getInstance();
        TargetHomepageViewActivityManager manager =
            am.getTargetHomepageViewActivityManager();
        ConfigHandlerManager chm =
            ConfigHandlerManager.getInstance(servletContext);

        // Orchestration is the only type here that gets a home-page outcome but no config handler.
        manager.registerViewActivityOutcome("oracle_nimbula_site",
                                            "goto_vi-site-home");
        manager.registerViewActivityOutcome("oracle_nimbula_cluster",
                                            "goto_vi-cluster-home");
        manager.registerViewActivityOutcome("oracle_si_server",
                                            "goto_vi-server-home");
        manager.registerViewActivityOutcome("oracle_nimbula_orchestration",
                                            "goto_vi-orchestration-home");
        manager.registerViewActivityOutcome("oracle_si_virtual_platform",
                                            "goto_vi-virt-platform-home");
        manager.registerViewActivityOutcome("oracle_si_virtual_server",
                                            "goto_vi-virtual-server-home");

        chm.setConfigHandler("oracle_nimbula_site",
                             new NimbulaSiteConfigHandler());

        // Each of these three types gets its own new ViVSTargetConfigHandler instance rather than
        // a shared one.
        chm.setConfigHandler("oracle_si_server",
                             new ViVSTargetConfigHandler());
        chm.setConfigHandler("oracle_si_virtual_platform",
                             new ViVSTargetConfigHandler());
        chm.setConfigHandler("oracle_nimbula_cluster",
                             new ViNimbulaTargetConfigHandler());
        chm.setConfigHandler("oracle_si_virtual_server",
                             new ViVSTargetConfigHandler());

        _logger.finest("ViHomePagesIntegration init end", (Object[])null);

    }

}
