/*
 * Holds shared String constants in these groups: target type identifiers for the virtualization
 * hierarchy, property names for manager connection and sync data, credential type and set names,
 * association and security names, and keys for manageable-entity host details. The class has no
 * methods or state.
 */
package oracle.sysman.vt.olvservice.target.util;

/**
 * This class contains OlvTargetConstants for VEM Virtualization APIs
 */
public class OlvTargetConstants {
  

    /**
     * Target type identifiers. The manager entity passes ORACLE_VT_OLV_MANAGER to its base
     * constructor as its type.
     */
    public static final String ORACLE_VT_OLV_CLOUD_TYPE = "oracle_vt_olv_cloud";
	public static final String ORACLE_VT_OLV_CLOUD_NAME = "Oracle Linux Virtualization Infrastructure Cloud";
    public static final String ORACLE_VT_OLV_MANAGER = "oracle_vt_olv_manager";
    public static final String ORACLE_VT_OLV_DATACENTER = "oracle_vt_olv_datacenter";
    public static final String ORACLE_VT_OLV_CLUSTER = "oracle_vt_olv_cluster";    
    public static final String ORACLE_VT_OLV_SERVER = "oracle_vt_olv_server";
    public static final String ORACLE_VT_OLV_GUEST = "oracle_vt_olv_guest";
    /**
     * The type identifier used for a host target.
     */
    public static final String ORACLE_EM_HOST = "host";

    /**
     * Property names under which the manager URL, username, password and target UUID are stored.
     */
    public static final String OLVM_URL="OLVM_Url";
    public static final String OLV_USERNAME="OLVUsername";
    public static final String OLV_PASSWORD="OLVPassword";
    public static final String OLV_TARGET_UUID="OLVTargetUuid";
    /**
     * This description key differs in style from the other OLV property names.
     */
    public static final String OLV_TARGET_DESCRIPTION="orcl_gtp_comment";

    public static final String OLV_LIVE_SYNC_ENABLED="LiveSyncEnabled";
	public static final String OLV_SYNC_STATUS="SyncStatus";
	public static final String OLV_SYNC_DATA_FETCH_TIME="SyncDataFetchTime";
    
    /**
     * The credential type and the names of its monitoring and admin credential sets.
     */
    public static final String ORACLE_VT_OLV_MANAGER_CRED_TYPE = "OLVCreds";
    public static final String ORACLE_VT_OLV_MANAGER_CRED_SET_MONITORING = "OLVCredsMonitoring";
    public static final String ORACLE_VT_OLV_MANAGER_CRED_SET_ADMIN = "OLVCredsAdmin";
    //EM association and association properties related constants
    public static final String ASSOC_TYPE_APP_COMPOSITE_CONTAINS = "app_composite_contains";
    public static final String TARGET_SECURITY_CLASS = "TARGET";
    public static final String CLOUD_ENGINE_USER = "CLOUD_ENGINE_USER";
    public static final String OLV_AGENTSIDE_ASSOC = "managedBy";

    /**
     * Keys for the host name, agent URL and time zone of a manageable entity.
     */
    public static final String ME_HOSTNAME = "hostname";
    public static final String ME_EMDURL = "emdurl";
    public static final String ME_TIMEZONE = "timezone";
    
}
