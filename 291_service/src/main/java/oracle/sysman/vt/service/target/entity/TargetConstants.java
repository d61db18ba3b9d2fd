/*
 * Gathers the string keys and numeric limits shared across the service: target type names, target
 * property names, credential type and set names, association and security names, and bounds for
 * guest memory and CPU count. Nothing here is computed, and callers compare or look up these exact
 * strings, so a changed value must still match whatever stores or reads it.
 */
package oracle.sysman.vt.service.target.entity;

public class TargetConstants {
	
	/**
	 * Target type names, of which OracleVmManagerManageableEntity passes ORACLE_VM_MANAGER to its
	 * superclass as its type.
	 */
	public static final String ORACLE_VM_MANAGER = "oracle_vm_manager";
	
	public static final String ORACLE_VM_ZONE = "oracle_vm_zone";
	
	public static final String ORACLE_VM_SERVER_POOL = "oracle_vm_server_pool";
	
	public static final String ORACLE_VM_SERVER = "oracle_vm_server";
	
	public static final String ORACLE_VM_GUEST = "oracle_vm_guest";
	
	public static final String ORACLE_EM_HOST = "host";
	
	public static final String OVMM_URL = "OVMM_Url";
	
	public static final String OVMM_CONSOLE_URL = "OVMMConsoleUrl";

	public static final String OVM_USERNAME = "OVMUsername";

	public static final String OVM_PASSWORD = "OVMPassword";
	
	public static final String OVM_TARGET_UUID = "OVMTargetUuid";

	/**
	 * Holds the same string as TARGET_DESCRIPTION below, but the two are separate constants, so
	 * editing one leaves the other unchanged.
	 */
	public static final String OVM_TARGET_DESCRIPTION = "orcl_gtp_comment";

	public static final String OVMM_LIVE_SYNC_ENABLED = "LiveSyncEnabled";

	public static final String OVMM_LIVE_SYNC_POLL_INTERVAL = "LiveSyncPollInterval";

	public static final String OVMM_SYNC_STATUS = "SyncStatus";

	public static final String OVMM_SYNC_DATA_FETCH_TIME = "SyncDataFetchTime";
	
	/**
	 * Despite the DEFAULT suffix, this and the next constant hold property key names, not default
	 * numbers.
	 */
	public static final String OVMM_JOB_RETRY_COUNT_DEFAULT = "OVMJobRetryCount";
	
	public static final String OVMM_JOB_RETRY_SLEEP_INTERVAL_DEFAULT = "OVMJobRetrySleepInterval";

	public static final String OVM_JOB_SHORT_RUNNING_TIMEOUT = "OVMJobShortRunningTimeout";
	
	public static final String OVMM_IS_EXALOGIC = "is_exalogic";

    public static final String OVMM_NETWORK_TIMEOUT_SETTINGS = "NetworkTimeoutSettings";
    
    public static final String OVMM_PRODUCT_TIMEOUT_SETTINGS = "ProductTimeoutSettings";
    
    public static final String OVM_SSA_ZONE = "ssa_zone";
    
    public static final String OVM_AGENTSIDE_ASSOC = "managedBy";
    
	public static final String TARGET_DESCRIPTION = "orcl_gtp_comment";
	

	/**
	 * This cloud name and the cloud name constant further down hold the same display string.
	 */
	public static final String ORACLE_VM_CLOUD_TYPE = "oracle_vm_cloud";
	public static final String ORACLE_VM_CLOUD_NAME = "Infrastructure Cloud";
	public static final String ASSOC_TYPE_APP_COMPOSITE_CONTAINS = "app_composite_contains";

	/**
	 * A credential type name and its two credential set names, one for monitoring and one for
	 * administration.
	 */
	public static final String ORACLE_VM_MANAGER_CRED_TYPE = "OVMCreds";
	public static final String ORACLE_VM_MANAGER_CRED_SET_MONITORING = "OVMCredsMonitoring";
	public static final String ORACLE_VM_MANAGER_CRED_SET_ADMIN = "OVMCredsAdmin";
	
	
	/**
	 * Same string as OVM_TARGET_UUID, so either constant reads the same property.
	 */
	public static final String OVMM_TARGET_UUID_PROPERTY = "OVMTargetUuid";

	public static final String CLOUD_ENGINE_USER = "CLOUD_ENGINE_USER";
	public static final String JOB_SECURITY_CLASS = "JOB";
	public static final String TARGET_SECURITY_CLASS = "TARGET";
	public static final String FULL_JOB_PRIV_NAME = "FULL_JOB";

	public static final String ORACLE_ASSEMBLY_INSTANCE = "oracle_assembly_instance";
	public static final String ORACLE_TIER_INSTANCE = "oracle_tier_instance";

	public static final String ORACLE_VT_KUBERNETES_CLUSTER = "oracle_vt_kubernetes_cluster";
	public static final String ORACLE_VT_KUBERNETES_NODEPOOL = "oracle_vt_kubernetes_nodepool";

	
	public static final String PCA_TT = "oracle_vcamachine";


	
	/**
	 * Property keys named for instance limits, scalability, an element id and start-up order.
	 */
	public static final String REQUEST_ID = "request_id";
	public static final String MAX_INSTANCES = "max_instances";
	public static final String MIN_INSTANCES = "min_instances";
	public static final String AUTO_SCALABLE = "auto_scalable";
	public static final String OVF_ELEMENT_ID = "ovf_element_id";
	public static final String STARTUP_ORDER = "start_up_order";

	/**
	 * Keys named for a host name, agent URL, time zone and GUID.
	 */
	public static final String ME_HOSTNAME = "hostname";
	public static final String ME_EMDURL = "emdurl";
	public static final String ME_TIMEZONE = "timezone";
	public static final String ME_GUID = "me_guid";

	public static final String GVM_SAVE_ON_DELETE = "SaveAsTemplateOnDeletion";
	

	/**
	 * Property and credential keys for two more management endpoints, each with URL, user name and
	 * password entries.
	 */
	public static final String OVAB_URL = "OVABDUrl";
	
	public static final String OVAB_USERNAME = "OVABDUsername";

	public static final String OVAB_PASSWORD = "OVABDPassword";

	public static final String OPCENTER_URL = "OOC_Url";
	
	public static final String OPCENTER_USERNAME = "OOCUsername";

	public static final String OPCENTER_PASSWORD = "OOCPassword";

	/**
	 * Key for a zone property, with a separate target type name next, and the two strings differ
	 * only by letter case and an underscore.
	 */
	public static final String EXALOGIC_ZONE = "ExalogicZone";
	
	public static final String EXALOGIC_ZONE_TT = "Exalogic_zone";
	
	public static final String EXALOGIC_CLOUD_TYPE = "exalogic_cloud";
	public static final String EXALOGIC_CLOUD_NAME = "Infrastructure Cloud";
	
	public static final String EXALOGIC_OVAB_CRED_TYPE = "OVABDCreds";
	public static final String EXALOGIC_OVAB_CRED_SET_MONITORING = "OVABDCredsMonitoring";
	public static final String EXALOGIC_OPC_CRED_TYPE = "OOCCreds";
	public static final String EXALOGIC_OPC_CRED_SET_MONITORING = "OOCCredsMonitoring";
	
	public static final String EXALOGIC_OVAB_CRED_SET_ADMIN = "OVABDCredsAdmin";
	public static final String EXALOGIC_OPC_CRED_SET_ADMIN = "OOCCredsAdmin";
	
	public static final String EXALOGIC_OVAB_ID = "ovabd_id";
	
	public static final String OPCENTER_HOST = "OOCHost";
	
	public static final String OPCENTER_JMXPORT = "OOCJMXPort";
	
	public static final String OPCENTER_TENANCY = "OOCTenancy";
	
	public static final String EXALOGIC_ID = "ExalogicId";
	
	public static final String EXALOGIC_OVABD_TARGET = "OVABDTarget";
	
	public static final String EXALOGIC_OVABD_EXALOGIC_TARGET = "exalogic";
	
	public static final String EXALOGIC_SYSTEM_TARGET_TYPE = "exalogic_system";
	
	public static final String EXALOGIC_CRED_OVERRIDE = "ExalogicCredOverride";
	
	public static final String EXALOGIC_OVABD_ADMIN_CRED_SUFFIX = "OVABD";
	
	public static final String EXALOGIC_OOC_ADMIN_CRED_SUFFIX = "OC";	
	
	public static final String EXALOGIC_SYS_TGT_OPSC_HOST_PROP = "OCHost";	
	
	public static final String EXALOGIC_SYS_TGT_OPSC_PORT_PROP = "OCPort";	
	
	public static final String EXALOGIC_SYS_MON_CRED_SET = "ExalogicCredsMonitoring";
	
	public static final String EXALOGIC_SYS_MON_USER = "typeUsername";
	
	public static final String EXALOGIC_SYS_MON_PASS = "typePassword";	
	
	/**
	 * Property key for the SSH service check timeout, the setting held by
	 * sshServiceTimeoutSettings in the manager entity.
	 */
	public static final String SSH_SERVICE_CHECK_TIMEOUT = "SSHServiceTimeoutSettings";
	
	/**
	 * Memory bounds: the ceiling is 1024 × 1024 = 1048576 and the floor 256, both in whatever unit
	 * the comparing code uses.
	 */
	public static final int VM_MAX_MEMORY = 1024 * 1024;

	public static final int VM_MIN_MEMORY = 256;
    
    /**
     * Guest CPU count bounds run from 1 to 128.
     */
    public static final int VM_MIN_CPU_NUMBER = 1;
    
    public static final int VM_MAX_CPU_NUMBER = 128;

	public static final String VM_HOSTNAME_TARGET_PROPERTY = "VMHostname";

	/**
	 * VM_IPADDRESS_TARGET_PROPERTY and GVM_TP_IP_ADDRESS hold the same key string, so both name
	 * one property.
	 */
	public static final String VM_IPADDRESS_TARGET_PROPERTY = "VMIpaddress";

	public static final String GVM_TP_IP_ADDRESS = "VMIpaddress";

	public static final String GVM_OVAB_APPLIANCE_INDEX = "VMOvabApplianceIndex";
}
