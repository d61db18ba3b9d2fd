/*
 * Registers, as the servlet context starts, the navigation outcome that opens the home page for
 * each of five target types. The parent init runs first. Assembly instance and tier instance types
 * share the same system home outcome.
 */
package oracle.sysman.vt.modelnmonitor.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.app.ApplicationManager;
import oracle.sysman.emSDK.app.viewpublishing.TargetHomepageViewActivityManager;
import oracle.sysman.emSDK.intg.Integration;

public class VtHomePagesIntegration extends Integration {
	@Override
	public void init(ServletContext servletContext) {
		super.init(servletContext);
		ApplicationManager am = ApplicationManager.getInstance();
		TargetHomepageViewActivityManager manager = am.getTargetHomepageViewActivityManager();
		manager.registerViewActivityOutcome("oracle_vm_guest", "goto_vt-guest-home");
		manager.registerViewActivityOutcome("oracle_vm_server", "goto_vt-server-home");
		manager.registerViewActivityOutcome("oracle_vm_server_pool", "goto_vt-pool-home");
		manager.registerViewActivityOutcome("oracle_assembly_instance", "goto_core-groups-systemHome");
		manager.registerViewActivityOutcome("oracle_tier_instance", "goto_core-groups-systemHome");
	}
}
