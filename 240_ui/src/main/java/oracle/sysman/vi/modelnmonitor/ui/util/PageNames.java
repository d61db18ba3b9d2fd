package oracle.sysman.vi.modelnmonitor.ui.util;

/**
 * Page identifiers; each value must match a page name defined elsewhere in the application.
 */
public interface PageNames {
	// Names of the pages
	String SITE_HOME = "vi-site-home";
	String CLUSTER_HOME = "vi-cluster-home";
	String VIRTUAL_SERVER_HOME = "vi-virtual-server-home";
	
	// Common Names of the Pages
	String VIRTUAL_PLATFORM_HOME ="vi-virt-platform-home";
	String ORCHESTRATION_HOME = "vi-orchestration-home";
	String SERVER_HOME = "vi-server-home";
}
