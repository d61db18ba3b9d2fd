/*
 * Shared string constants for the hardware topology: target type names, and the labels of
 * utilization, availability, capacity and performance metrics.
 * HwTopoFormatDataHelper.convertToUnits switches on many of the capacity and performance labels to
 * choose a unit conversion. NetworkTopoHelper uses the switch labels as the last part of metric
 * keys, and ServerTopologyHelper writes SERVER and ZFS into its SQL as quoted literals.
 */
package oracle.sysman.si.storageserver.model.topology;

public final class HwTopoConstant {

	public static final String RAC_DATABASE = "rac_database";
	public static final String DATABASE = "oracle_database";

	public static final String WEBLOGIC = "weblogic_j2eeserver";
	/**
	 * SERVER and ZFS are compared in ServerTopologyHelper's SQL with target and entity type
	 * columns, so changing either value changes which rows those queries return.
	 */
	public static final String SERVER = "oracle_si_server_map";
	public static final String EXADATA = "oracle_exadata";
	public static final String HOST = "host";
	public static final String VIRT_PLATFORM = "oracle_si_virtual_platform_map";
	public static final String VIRT_SERVER = "oracle_si_virtual_server_map";

	public static final String ZFS = "oracle_si_zfssa_storage_server";

	// Utilization metrics
	public static final String UTIL_CPU = "CPU";
	public static final String UTIL_MEMORY = "Memory";

	public static final String EXADATA_MEMORY_IO = "I/O";
	public static final String SERVER_FAN_UTIL = "Fan";
	public static final String ZFS_STORAGE_UTIL = "Storage";
	public static final String SWAP_HOST_UTIL = "Swap";

	public static final String AVAIL_PERCENT = "Availability";
	public static final String AVAIL_UP_TIME = "Up Time";

	// Donot CHANGE the values of metric unique
	// Capacity metrics
	public static final String CAPACITY1_TOTAL_MEMORY = "Total Memory";
	/**
	 * From here to DB_CAPACITY5_SGA_SIZE, together with CAPACITY1_TOTAL_MEMORY and
	 * HOST_CAPACITY_SEGMENT_SIZE, convertToUnits reads values as MB and returns GB; because these
	 * are case labels of one switch, all converted labels must stay distinct or the switch does
	 * not compile.
	 */
	public static final String DB_CAPACITY_MEM_USAGE = "Memory Usage";
	public static final String DB_CAPACITY2_TB_ALLOC = "TBSP Alloc";
	public static final String DB_CAPACITY3_TB_USED = "TBSP Used";
	public static final String DB_CAPACITY4_PGA_TOTAL = "PGA Total";
	public static final String DB_CAPACITY5_SGA_SIZE = "SGA Size";
	/**
	 * The host memory and swap labels must differ from the database ones ("Total Mem" versus
	 * "Total Memory"), since convertToUnits converts these from KB rather than MB.
	 */
	public static final String HOST_CAPACITY1_TOTAL_MEMORY = "Total Mem";
	public static final String HOST_CAPACITY2_USED_MEMORY = "Used Mem";
	public static final String HOST_CAPACITY3_TOTAL_SWAP = "Total Swap";
	public static final String HOST_CAPACITY4_USED_SWAP = "Used Swap";
	public static final String HOST_CAPACITY_SEGMENT_SIZE = "Segment Size";
	public static final String EXADATA_CAPACITY1_FLASH_DISK = "Flash Disk";
	public static final String EXADATA_CAPACITY2_HARDDISK = "Hard Disk";
	/**
	 * The counts from here to SERVER_CAPACITY2_ENABLED_CORE have no case in convertToUnits, so
	 * their values pass through unchanged.
	 */
	public static final String CAPACITY_TOTAL_VCPU = "Total VCPU";
	public static final String CAPACITY_GUESTS_CONFIGURED = "Guests Configured";
	public static final String CAPACITY_TOTAL_PORTS = "Total Ports";
	public static final String SERVER_CAPACITY2_ENABLED_CORE = "Enabled Cores";

	public static final String ZFS_CAPACITY1_USED = "Used";
	public static final String ZFS_CAPACITY2_TOTAL = "Total";
	public static final String SWITCH_CAPACITY_AVAILABLE = "Available Ports";
	public static final String SWITCH_CAPACITY_ACTIVE = "Active Ports";

	// Perf metrics
	public static final String DB_PERF1_CPU_SESSION = "Active Session CPU";
	public static final String DB_PERF2_IO_WAIT = "I/O Wait";
	public static final String SERVER_PERF1_INLET_TEMP = "Inlet Temp";
	public static final String SERVER_PERF2_OUTLET_TEMP = "Outlet Temp";

	public static final String ZFS_PERF1_DISK = "Disk Ops";
	public static final String ZFS_PERF2_DISK_BYTES = "Disk I/O";

	public static final String SWITCH_HIGHT_THRUPUT = "High Tput";
	public static final String SWITCH_PERF_AVG_THRUPUT = "Avg Tput";

}
