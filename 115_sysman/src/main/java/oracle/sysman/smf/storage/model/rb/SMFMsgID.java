/*
 * Holds message keys as String constants whose values equal their own names, so a key can be
 * passed as msgKey to SMFLogger's warning, severe and incident methods or to
 * NLSUtil.getNLSedString. For example, logSevere(CANNOT_CREATE_SNAPSHOT, new Object[]{x}) looks up
 * "CANNOT_CREATE_SNAPSHOT" in SMFDpMsg and puts x into {0}. Each value must match a key in that
 * bundle, or the lookup throws MissingResourceException.
 */
package oracle.sysman.smf.storage.model.rb;

public class SMFMsgID
{
	/**
	 * These are compile-time constants, so the compiler copies their values into the classes that
	 * use them, and a changed value only takes effect there after those classes are recompiled.
	 */
	public static final String ERROR_SWLIB_SMF_NOT_FOUND="ERROR_SWLIB_SMF_NOT_FOUND";
	public static final String ERROR_TARGET_ID_NOT_FOUND="ERROR_TARGET_ID_NOT_FOUND";
	public static final String ERROR_NO_SNAPSHOTS_EXIST="ERROR_NO_SNAPSHOTS_EXIST";
	public static final String ERROR_NO_VOLUMES_EXIST="ERROR_NO_VOLUMES_EXIST";
	public static final String ERROR_VOLUME_SIZE_PARAM_DID_NOT_MATCH="ERROR_VOLUME_SIZE_PARAM_DID_NOT_MATCH";
	public static final String ERROR_STORAGE_PROXY_AGENTS_NOT_FOUND="ERROR_STORAGE_PROXY_AGENTS_NOT_FOUND";
	public static final String ERROR_STORAGE_PROXY_AGENT_NOT_REGISTERED="ERROR_STORAGE_PROXY_AGENT_NOT_REGISTERED";
	
	/**
	 * Renaming a constant need not change its value, but changing a value also requires changing
	 * the matching key in the SMFDpMsg bundle and its localized versions.
	 */
	public static final String ERROR_HOST_OS_NOT_FOUND="ERROR_HOST_OS_NOT_FOUND";
	public static final String ERROR_POST_PROCESS_CREATE_SNAP_VERIFICATION="ERROR_POST_PROCESS_CREATE_SNAP_VERIFICATION";
	public static final String ERROR_POST_PROCESS_DELETE_SNAP_VERIFICATION="ERROR_POST_PROCESS_DELETE_SNAP_VERIFICATION";
	public static final String ERROR_POST_PROCESS_CLONE_TARGET_VERIFICATION="ERROR_POST_PROCESS_CLONE_TARGET_VERIFICATION";
	public static final String ERROR_POST_PROCESS_DELETE_TARGET_VERIFICATION="ERROR_POST_PROCESS_DELETE_TARGET_VERIFICATION";
	public static final String ERROR_POST_PROCESS_RESTORE_TARGET_VERIFICATION="ERROR_POST_PROCESS_RESTORE_TARGET_VERIFICATION";
	public static final String ERROR_POST_PROCESS_CREATE_TARGET_VERIFICATION="ERROR_POST_PROCESS_CREATE_TARGET_VERIFICATION";
	/**
	 * Keys are matched exactly and case-sensitively, so the value must keep this exact spelling.
	 */
	public static final String INSUFF_PRIV_ERR_M="INSUFF_PRIV_ERR_M";
	public static final String ERROR_HOST_HBA_PORT_NOT_FOUND="ERROR_HOST_HBA_PORT_NOT_FOUND";
	public static final String CANNOT_CREATE_SNAPSHOT="CANNOT_CREATE_SNAPSHOT";
	public static final String CANNOT_CREATE_TARGET="CANNOT_CREATE_TARGET";
	public static final String CANNOT_CLONE_TARGET="CANNOT_CLONE_TARGET";
	public static final String CANNOT_RMV_SNAPSHOT_GRP = "CANNOT_RMV_SNAPSHOT_GRP";
  	public static final String CANNOT_DELETE_TARGET="CANNOT_DELETE_TARGET";
	public static final String CANNOT_RESIZE_TARGET="CANNOT_RESIZE_TARGET";
	public static final String CANNOT_RESTORE_TARGET="CANNOT_RESTORE_TARGET";
	public static final String CANNOT_UPLOAD_METADATA = "CANNOT_UPLOAD_METADATA";
	public static final String CANNOT_ENABLE_PROJS = "CANNOT_ENABLE_PROJS";
	public static final String CANNOT_FETCH_RECLAIM_INFO = "CANNOT_FETCH_RECLAIM_INFO";
	public static final String TOGGLE_TP_ERROR="TOGGLE_TP_ERROR";
	public static final String REGIS_STOR_ERROR="REGIS_STOR_ERROR";
	public static final String SYNC_STOR_ERROR="SYNC_STOR_ERROR";
	public static final String DELETE_STOR_ERROR="DELETE_STOR_ERROR";
    public static final String UPDATE_STOR_ERROR="UPDATE_STOR_ERROR";
    public static final String INSERT_AGENT_ERROR="INSERT_AGENT_ERROR";
    public static final String UPDATE_AGENT_ERROR="UPDATE_AGENT_ERROR";
	public static final String DELETE_AGENT_ERROR="DELETE_AGENT_ERROR";
    public static final String SET_STOR_CEIL_ERROR="SET_STOR_CEIL_ERROR";
    public static final String INSERT_ALIAS_ERROR="INSERT_ALIAS_ERROR";
    public static final String UPDATE_ALIAS_ERROR="UPDATE_ALIAS_ERROR";
    public static final String INSERT_SMIS_PROVIDER_ERROR="INSERT_SMIS_PROVIDER_ERROR";
    public static final String UPDATE_SMIS_PROVIDER_ERROR="UPDATE_SMIS_PROVIDER_ERROR";
	public static final String DELETE_SMIS_PROVIDER_ERROR="DELETE_SMIS_PROVIDER_ERROR";
	/**
	 * Lookup is by key only, so using this key with logSevere still logs at severe level.
	 */
	public static final String WARNING_MOUNT_INFO_MISSING="WARNING_MOUNT_INFO_MISSING";
	public static final String ERROR_SWLIB_COMPONENT_FILE_NOT_FOUND="ERROR_SWLIB_COMPONENT_FILE_NOT_FOUND";
	public static final String ERROR_SWLIB_COMPONENT_NOT_FOUND="ERROR_SWLIB_COMPONENT_NOT_FOUND";
	public static final String ERROR_STORAGE_SDK_NOT_FOUND="ERROR_STORAGE_SDK_NOT_FOUND";
	public static final String ERROR_HOST_PLATFORM_NOT_FOUND="ERROR_HOST_PLATFORM_NOT_FOUND";
	public static final String REQ_DB_VERSION_NOT_FOUND="REQ_DB_VERSION_NOT_FOUND";
	public static final String ERROR_SIMUL_REQ = "ERROR_SIMUL_REQ";
	public static final String NO_REGISTERED_COLLECTION="NO_REGISTERED_COLLECTION";
	public static final String ERROR_COLLECTING_METRICS="ERROR_COLLECTING_METRICS";
	/**
	 * Each key's pattern decides how many params it reads; extra params are ignored and missing
	 * ones leave their placeholder as written.
	 */
	public static final String ERROR_WRITABLE_SPACE_FIELD_EMPTY = "ERROR_WRITABLE_SPACE_FIELD_EMPTY";
	public static final String ERROR_MOUNT_POINT_PREFIX_FIELD_EMPTY = "ERROR_MOUNT_POINT_PREFIX_FIELD_EMPTY";
	public static final String ERROR_DISK_GROUP_PREFIX_FIELD_EMPTY = "ERROR_DISK_GROUP_PREFIX_FIELD_EMPTY";
	public static final String ERROR_STORAGE_HARDWARE_NOT_VISIBLE = "ERROR_STORAGE_HARDWARE_NOT_VISIBLE";
	public static final String ERROR_STORAGE_HARDWARE_CRED_NO_PRIV = "ERROR_STORAGE_HARDWARE_CRED_NO_PRIV";
	public static final String ERROR_STORAGE_PROXY_AGENT_NO_PRIV = "ERROR_STORAGE_PROXY_AGENT_NO_PRIV";
	public static final String ERROR_STORAGE_PROXY_AGENT_CRED_NO_PRIV = "ERROR_STORAGE_PROXY_AGENT_CRED_NO_PRIV";
	public static final String ERROR_CLONE_TGT_EM_PROVISIONED = "ERROR_CLONE_TGT_EM_PROVISIONED";
	public static final String ERROR_CLONE_TGT_TP_NOT_SUPPORTED = "ERROR_CLONE_TGT_TP_NOT_SUPPORTED";
	public static final String ERROR_CLONE_TGT_TP_NOT_ENABLED = "ERROR_CLONE_TGT_TP_NOT_ENABLED";
	public static final String ERROR_ALLOCATE_SPACE = "ERROR_ALLOCATE_SPACE";
	public static final String ERROR_EMC_MULTIPATHING_SOFTWARE_NOT_CONFIGURED = "ERROR_EMC_MULTIPATHING_SOFTWARE_NOT_CONFIGURED";
	public static final String ERROR_SIZE_FIELD_EMPTY = "ERROR_SIZE_FIELD_EMPTY";
	public static final String ERROR_MOUNT_POINT_FIELD_EMPTY = "ERROR_MOUNT_POINT_FIELD_EMPTY";
	/**
	 * Every value here is distinct, so no two keys resolve to the same message; a new constant
	 * should keep that rule.
	 */
	public static final String ERROR_INVALID_PROJECT = "ERROR_INVALID_PROJECT"; 
}
