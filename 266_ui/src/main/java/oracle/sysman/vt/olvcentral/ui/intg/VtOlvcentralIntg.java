/*
 * Plugs the OLV central UI into the host application at startup. init first runs the base
 * initialization, then registers homepage navigation outcomes for three target types, config
 * handlers for five target types and the EM object names of the manager registration view,
 * printing progress to standard output as it goes. The registrations go into the managers obtained
 * from ApplicationManager and ConfigHandlerManager.
 */
package oracle.sysman.vt.olvcentral.ui.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.app.ApplicationManager;
import oracle.sysman.emSDK.app.viewpublishing.TargetHomepageViewActivityManager;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.vt.olvcentral.ui.target.olvcluster.OlvCluserTargetConfigHandler;
import oracle.sysman.vt.olvcentral.ui.target.olvdatacenter.OlvDatacenterTargetConfigHandler;
import oracle.sysman.vt.olvcentral.ui.target.olvguest.OlvGuestTargetConfigHandler;
import oracle.sysman.vt.olvcentral.ui.target.olvmanager.OlvManagerTargetConfigHandler;
import oracle.sysman.vt.olvcentral.ui.target.olvserver.OlvServerTargetConfigHandler;

public class VtOlvcentralIntg extends Integration {
    public VtOlvcentralIntg() {
        super();
    }

    /**
     * This method registers the target homepage view activity outcomes, the target config handlers
     * and the EM object names of the manager registration view.
     * @param servletContext
     */
    @Override
    public void init(ServletContext servletContext) {
        System.out.println("VtOlvcentralIntg init BEGIN");
        // Runs before any registration so the base integration is set up with the servlet context
        // first.
        super.init(servletContext);
        ApplicationManager am = ApplicationManager.getInstance();
        TargetHomepageViewActivityManager manager = am.getTargetHomepageViewActivityManager();
        // Each call maps a target type string to the navigation outcome used to open that type's
        // homepage; only cloud, manager and datacenter get one here.
        manager.registerViewActivityOutcome("oracle_vt_olv_cloud", "goto_vt-olv-cloud-home");
        manager.registerViewActivityOutcome("oracle_vt_olv_manager", "goto_vt-olv-manager-home");
        manager.registerViewActivityOutcome("oracle_vt_olv_datacenter", "goto_vt-olv-datacenter-home");

        System.out.println("TargetHomePage for oracle_vt_olv_datacenter has been registered.");
        // The handler manager is obtained for this servlet context; each setConfigHandler call
        // binds one target type string to a new handler instance, five in all.
        ConfigHandlerManager chm = ConfigHandlerManager.getInstance(servletContext);
        chm.setConfigHandler("oracle_vt_olv_manager", new OlvManagerTargetConfigHandler());
        System.out.println("ConfigHandler(Add,modify, delete targets) for oracle_vt_olv_manager has been registered.");

        //Register the EM object names of the manager registration view.
        am.registerEMObjectNamesForView("/vt-olvMgr-register", new String [] { "viewScope.vt_olv_manager_register" });
        System.out.println("OlvManager EMObject has been registered.");

        chm.setConfigHandler("oracle_vt_olv_datacenter", new OlvDatacenterTargetConfigHandler());
        System.out.println("ConfigHandler(delete targets) for oracle_vt_olv_datacenter has been registered.");

        chm.setConfigHandler("oracle_vt_olv_cluster", new OlvCluserTargetConfigHandler());
        System.out.println("ConfigHandler(delete targets) for oracle_vt_olv_cluster has been registered.");

        chm.setConfigHandler("oracle_vt_olv_server", new OlvServerTargetConfigHandler());
        System.out.println("ConfigHandler(delete targets) for oracle_vt_olv_server has been registered.");
        
        chm.setConfigHandler("oracle_vt_olv_guest", new OlvGuestTargetConfigHandler());
        System.out.println("ConfigHandler(delete targets) for oracle_vt_olv_guest has been registered.");

        System.out.println("VtOlvcentralIntg init END");
    }
}
