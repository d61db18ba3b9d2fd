/*
 * String labels for server pool, guest and server states and for server roles, kept as public
 * constants so callers compare against one shared value instead of repeating literals. Several
 * labels are identical across groups, so a bare state string does not show whether it came from a
 * guest or a server.
 */
package oracle.sysman.vt.ovm.integration.api;

public class OvmStateConstants {
	// Server Pool State Constants
	public static final String SERVER_POOL_MASTER_MISSING = "Master Missing";
	public static final String SERVER_POOL_FILESYSTEM_MISSING = "Pool FileSystem Missing";
	public static final String SERVER_POOL_WARNING = "Warning";
	
	// Guest Constants
	public static final String GUEST_RUNNING = "Running";
	public static final String GUEST_STARTING = "Starting";
	public static final String GUEST_STOPPING = "Stopping";
	public static final String GUEST_ERROR = "Error";
	public static final String GUEST_STOPPED = "Stopped";
	public static final String GUEST_SUSPENDED = "Suspended";	
	
	// Server Constants
	public static final String SERVER_RUNNING = "Running";
	public static final String SERVER_STARTING = "Starting";
	public static final String SERVER_STOPPED = "Stopped";
	public static final String SERVER_STOPPING = "Stopping";
	public static final String SERVER_UNDER_MAINTENANCE = "Under Maintenance";
	public static final String SERVER_ERROR = "Error";
	public static final String SERVER_OFFLINE = "Offline";
	
	// Server Roles
	public static final String UTILITY_ROLE = "Utility Role";
	public static final String VIRTUAL_MACHINE_ROLE = "Virtual Machine Role";
}
