package oracle.sysman.si.minicluster.ui.discovery;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Minicluster target discovery constants
 *
 */
public class SiMiniclusterDiscoveryConstants {
	
	/**
	 * The package that contains the Discovery message catalogs.
	 */
	public static final String MINICLUSTER_UI_MSG = "oracle.sysman.si.minicluster.ui.SiMiniclusterUiMsg";

	// Discovery navigation outcomes
	public static final String NAV_OUTCOME_SUCCESS = "success";
	/**
	 * Navigation outcomes returned by doNext and the validators. Callers compare against these
	 * exact values.
	 */
	public static final String NAV_OUTCOME_FAILURE = "failure";
	
	// Target folder display types
	public static final String TT_FOLDER_COMPUTE_NODES = "TT_FOLDER_COMPUTE_NODES";
	public static final String TT_FOLDER_DISK_SHELVES = "TT_FOLDER_DISK_SHELVES";
	public static final String TT_FOLDER_MINI_CLUSTERS = "TT_FOLDER_MINI_CLUSTERS";

	
	/**
	 * Discovery plugin ID.
	 */
	public static final String DISCOVERY_PLUGIN_ID = "oracle.sysman.si";
	 
	/**
	 * Discovery category.
	 */
	public static final String DISCOVERY_CATEGORY = "ORACLE_MINICLUSTER";
	/**
	 * Correspond to target.xml file.
	 */
	public static final String DISCOVERY_DATA_PATH = "DISC_DATA_PATH";
	/**
	 * Default agent path for the targets file, passed to discovery as a required environment
	 * variable.
	 */
	public static final String DISCOVERY_DATA_PATH_DEFAULT = "/commonfs/sfw/oracle-emsi/targets.xml";
	/**
	 * Discovery timeout.
	 */
	public static final int DISCOVERY_DEFAULT_TIMEOUT = 600;
	
	/**
	 * Sort priorities of the discovered target types.
	 */
	public static final List<String> TARGET_TYPE_SORT_PRIORITY = Collections.unmodifiableList(Arrays.asList(new String[] {
		"oracle_si_minicluster", // System
		"oracle_si_server_ilom",
		"oracle_si_diskshelf"
	}));
	
	
}
