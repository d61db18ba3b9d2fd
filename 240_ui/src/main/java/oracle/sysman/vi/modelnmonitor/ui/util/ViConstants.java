/*
 * Constants shared by the UI: credential attribute and type names, metric groups with their column
 * names and keys, navigation outcomes, and labels for admin and guest clusters and nodes. As
 * interface fields, each is implicitly public, static and final, so callers compile the values in
 * and must be recompiled when one changes.
 */
package oracle.sysman.vi.modelnmonitor.ui.util;

public interface ViConstants {
	String CREDS_ATT_ALIAS = "Alias";
	String CREDS_ATT_PASSWORD = "Password";
	String CREDS_TYPE_ALIAS = "AliasCredential";
	String CREDS_TYPE_ADMIN_PREF = "NimbulaCredsAdmin";
	//outcome name for the initial region
	String INITIAL_REGION_OUTCOME = "init_model";
	/**
	 * Each metric group constant is followed by the column names read from that group, so a column
	 * name has meaning only together with its group.
	 */
	String METRIC_GROUP_LOAD="Load";
	String METRIC_COLUMN_CPU_UTILIZATION="cpuUtil";
	String METRIC_COLUMN_MEMORY_UTILIZATION="memUtil";
	String METRIC_COLUMN_STORAGE_UTILIZATION="local_diskSpaceUtil";
	String METRIC_GROUP_SITE_CAPACITY_ENHANCED="SiteCapacityEnhanced";
	String METRIC_COLUMN_TOTAL_CPU="siteTotalCPU";
	String METRIC_GROUP_IP_POOL_CAPACITY="IPPoolUsageCapacity";
	String METRIC_COLUMN_TOTAL_IP="total";
	String METRIC_COLUMN_IP_USED="used";
	/**
	 * Key values that tell the NAT and non-NAT rows of the IP pool capacity group apart.
	 */
	String METRIC_KEY_NAT_IP="NAT IP";
	String METRIC_KEY_NON_NAT_IP="Non-NAT IP";
	String METRIC_GROUP_VIRT_PLATFORM_LOAD="VirtualPlatform_LoadDomZero";
    String METRIC_COLUMN_PHYSCIAL_CPU_UTILIZATION="domzero_cpuUtil";
    String METRIC_COLUMN_PHYSICAL_MEMORY_UTILIZATION="domzero_memUtil";
    String METRIC_COLUMN_DOMZERO_STORAGE_UTILIZATION="domzero_diskSpaceUtil";
    String METRIC_GROUP_VIRTUAL_SERVER_LOAD="VirtualServer_Load";
    String METRIC_COLUMN_RELATIVE_CPU_UTILIZATION="rel_cpuUtil";
    String METRIC_GROUP_ORCHESTRATION_STATE = "Orchestration_State"; 
    String METRIC_COLUMN_STATE = "State"; 
    String METRIC_COLUMN_MESSAGE = "Message"; 
    int MINIMIZED_PRECISE =0; 
	int MAXIMIZED_PRECISE=2;
	/**
	 * Bytes per kilobyte, using the binary multiple.
	 */
	int KILO_BYTES=1024;
	String GOTO_CORE_UIFWK_TARGETSEARCH_HOME = "goto_core-uifwk-targetSearch-home";
	String VI_MODELNMONITOR_DELETE_TARGET = "/vi-modelnmonitor-delete-target";
	
	String ADMIN_CLUSTER = "Admin Cluster";
	String GUEST_CLUSTER = "Guest Cluster";
	String ADMIN_NODE= "Admin Node";
	String GUEST_NODE= "Guest Node";
	
	String METRIC_GROUP_KERNEL_VERSION = "VirtualServer_KernelVersion";
    String METRIC_COLUMN_KERNEL_VERSION = "kernel_version";

    
}
