/*
 * Startup hook that wires the virtualization target types into the framework when init runs with
 * the servlet context. It first lets the base Integration initialize. It then maps three target
 * types to home page outcomes, installs a config handler for each of seven target types, and
 * registers a view-scope object name for the manager registration view. Progress is printed to
 * standard output.
 */
package oracle.sysman.vt.central.ui.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.app.ApplicationManager;
import oracle.sysman.emSDK.app.viewpublishing.TargetHomepageViewActivityManager;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.vt.central.ui.target.OvmManager.view.OvmManagerTargetConfigHandler;
import oracle.sysman.vt.central.ui.target.assemblyInstance.view.AssemblyTargetConfigHandler;
import oracle.sysman.vt.central.ui.target.assemblyInstance.view.TierTargetConfigHandler;
import oracle.sysman.vt.central.ui.target.gvm.view.GvmTargetConfigHandler;
import oracle.sysman.vt.central.ui.target.virtualserver.view.VsTargetConfigHandler;
import oracle.sysman.vt.central.ui.target.virtualserverpool.view.VspTargetConfigHandler;
import oracle.sysman.vt.central.ui.target.zone.view.ZoneTargetConfigHandler;

/*
 * Registers target home page views and config handlers for the virtualization target types
 */
public class VirtualCentralIntg extends Integration {

	@Override
	public void init(ServletContext servletContext) 
	{
		System.out.println("VirtualCentralIntg init BEGIN");
		// The base Integration init runs before any of this class's registrations.
		super.init(servletContext);

		// ApplicationManager is fetched with no arguments, while ConfigHandlerManager below is
		// fetched for this particular servlet context.
		ApplicationManager am = ApplicationManager.getInstance();
		TargetHomepageViewActivityManager manager = am.getTargetHomepageViewActivityManager();
		
		// Maps a target type name to the outcome string that reaches its home page; only these
		// three types get a home page outcome in this method.
		manager.registerViewActivityOutcome("oracle_vm_cloud", "goto_vt-cloud-admin-home");
		manager.registerViewActivityOutcome("oracle_vm_zone", "goto_vt-central-zoneHome");
		manager.registerViewActivityOutcome("oracle_vm_manager", "goto_vt-central-ovmMgrHome");
		System.out.println("TargetHomePage for oracle_vm_zone has been registered.");
		// Handlers are keyed by target type name, and each type registered below gets its own new
		// handler instance.
		ConfigHandlerManager chm = ConfigHandlerManager.getInstance(servletContext);
		OvmManagerTargetConfigHandler ovmMgrConfigHandler = new OvmManagerTargetConfigHandler();
            	chm.setConfigHandler("oracle_vm_manager", ovmMgrConfigHandler);
		System.out.println("ConfigHandler(Add,modify, delete targets) for oracle_vm_manager has been registered.");
		
		// Ties the EL name of the view-scoped OvmManager object to the registration view; the
		// array form allows several names per view, though only one is given here.
		String[] emObjectNames = new String[] {"viewScope.vt_central_OvmManager"};
		am.registerEMObjectNamesForView("/vt-ovmMgr-register", emObjectNames);
		System.out.println("OvmManager EMObject has been registered.");
		
		ZoneTargetConfigHandler zoneConfigHandler = new ZoneTargetConfigHandler();
		chm.setConfigHandler("oracle_vm_zone", zoneConfigHandler);
		System.out.println("ConfigHandler(delete targets) for oracle_vm_zone has been registered.");
		
		// Server pools, servers, guests, assembly instances and tiers get config handlers but no
		// home page outcome here.
		VspTargetConfigHandler vspConfigHandler = new VspTargetConfigHandler();
		chm.setConfigHandler("oracle_vm_server_pool", vspConfigHandler);
		System.out.println("ConfigHandler(delete targets) for oracle_vm_server_pool has been registered.");
		
		VsTargetConfigHandler vsConfigHandler = new VsTargetConfigHandler();
		chm.setConfigHandler("oracle_vm_server", vsConfigHandler);
		System.out.println("ConfigHandler(delete targets) for oracle_vm_server has been registered.");
		
		GvmTargetConfigHandler gvmConfigHandler = new GvmTargetConfigHandler();
		chm.setConfigHandler("oracle_vm_guest", gvmConfigHandler);
		System.out.println("ConfigHandler(delete targets) for oracle_vm_guest has been registered.");
		
		AssemblyTargetConfigHandler assemblyConfigHandler = new AssemblyTargetConfigHandler();
		chm.setConfigHandler("oracle_assembly_instance", assemblyConfigHandler);
		System.out.println("ConfigHandler(delete targets) for oracle_assembly_instance has been registered.");
		// Tiers use a separate handler class from assembly instances, even though both come from
		// the same package.
		TierTargetConfigHandler tierConfigHandler = new TierTargetConfigHandler();
		chm.setConfigHandler("oracle_tier_instance", tierConfigHandler);
		System.out.println("ConfigHandler(delete targets) for oracle_tier_instance has been registered.");
		System.out.println("VirtualCentralIntg init END");
	  }
}
