/*
 * Holds shared string values as public static fields and has no methods. The values are snake_case
 * key strings under PARAM_ names, mode and blackout values, event names and prefixes, object type
 * names and action labels. Nothing is computed, so each value is exactly the literal shown, and
 * any code that compares strings against these depends on their exact spelling and case.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.sync;

public class SyncConstants
{
	/**
	 * For most PARAM_ keys, the value is the field name in lower case without the PARAM_ prefix.
	 * Zone, vsp, vs, gvm and sync target each have a name list and a UUID list.
	 */
	public static String PARAM_ZONE_NAME_LIST = "zone_name_list";
	public static String PARAM_ZONE_UUID_LIST = "zone_uuid_list";
	public static String PARAM_VSP_NAME_LIST = "vsp_name_list";
	public static String PARAM_VSP_UUID_LIST = "vsp_uuid_list";
	public static String PARAM_VS_NAME_LIST = "vs_name_list";
	public static String PARAM_VS_UUID_LIST = "vs_uuid_list";
	public static String PARAM_GVM_NAME_LIST = "gvm_name_list";
	public static String PARAM_GVM_UUID_LIST = "gvm_uuid_list";
	public static String PARAM_SYNC_TARGET_NAME_LIST = "sync_target_name_list";
	public static String PARAM_SYNC_TARGET_UUID_LIST = "sync_target_uuid_list";
	public static String PARAM_SYNC_TARGET_TYPE = "sync_target_type";
	public static String PARAM_SYNC_MODE = "sync_mode";

	public static String PARAM_EM_TARGET_NAME_LIST = "em_target_name_list";
	public static String PARAM_EM_TARGET_UUID_LIST = "em_target_uuid_list";

	public static String PARAM_ADD_TARGET_NAME_LIST = "add_target_name_list";
	public static String PARAM_ADD_TARGET_UUID_LIST = "add_target_uuid_list";
	public static String PARAM_ADD_TARGET_TYPE_LIST = "add_target_type_list";
	public static String PARAM_ADD_TARGET_TYPE = "add_target_type";
	public static String PARAM_DELETE_TARGET_NAME_LIST = "delete_target_name_list";
	public static String PARAM_DELETE_TARGET_TYPE_LIST = "delete_target_type_list";
	/**
	 * Refresh status and refresh config each pair a name list with a type list.
	 */
	public static String PARAM_REFRESH_STATUS_TARGET_NAME_LIST = "refresh_status_target_name_list";
	public static String PARAM_REFRESH_STATUS_TARGET_TYPE_LIST = "refresh_status_target_type_list";
	public static String PARAM_REFRESH_CONFIG_TARGET_NAME_LIST = "refresh_config_target_name_list";
	public static String PARAM_REFRESH_CONFIG_TARGET_TYPE_LIST = "refresh_config_target_type_list";
	/**
	 * Unlike the two pairs above, this refresh key has only a name list, with no matching type or
	 * UUID list.
	 */
	public static String PARAM_REFRESH_TARGET_NAME_LIST = "refresh_target_name_list";
	public static String PARAM_IS_SINGLE_TARGET_TYPE = "is_single_target_type";

	/**
	 * Repository keys break the naming pattern: the values shorten REPOSITORY to repo and
	 * REPOSITORY_ELEMENT to repo_elem.
	 */
	public static String PARAM_DELETE_REPOSITORY_NAME_LIST = "delete_repo_name_list";
	public static String PARAM_DELETE_REPOSITORY_ELEMENT_NAME_LIST = "delete_repo_elem_name_list";
	public static String PARAM_DELETE_NETWORK_UUID_LIST = "delete_network_uuid_list";
	public static String PARAM_DELETE_STORAGE_UUID_LIST = "delete_storage_uuid_list";
	public static String PARAM_DELETE_OBJECT_TYPE = "delete_object_type";
	public static String PARAM_DONT_REFRESH_CONFIG = "dont_refresh_config";

	public static String PARAM_REPOSITORY_UUID_LIST = "repo_uuid_list";
	public static String PARAM_REPOSITORY_ELEMENT_UUID_LIST = "repo_elem_uuid_list";
	public static String PARAM_NETWORK_UUID_LIST = "network_uuid_list";
	public static String PARAM_STORAGE_UUID_LIST = "storage_uuid_list";
	public static String PARAM_OVM_OBJECT_TYPE = "ovm_object_type";

	public static String PARAM_IS_STORAGE_INFO_COLLECTED = "is_storage_info_collected";
	public static String PARAM_IS_NETWORK_INFO_COLLECTED = "is_network_info_collected";
	public static String PARAM_STORAGE_COLL_ERR_MSG = "storage_coll_err_msg";
	public static String PARAM_NETWORK_COLL_ERR_MSG = "network_coll_err_msg";
	/**
	 * SYNC_MODE_ values are upper case with underscores, unlike the lower-case keys around them.
	 */
	public static String SYNC_MODE_REGISTER = "OVM_MGR_REGISTRATION";
	public static String SYNC_MODE_SYNC = "OVM_MGR_SYNC";
	/**
	 * DATA_FETCH_TIME has no PARAM_ prefix, yet its value has the same lower-case form as the
	 * keys.
	 */
	public static String DATA_FETCH_TIME = "data_fetch_time";

	public static String PARAM_IS_EXALOGIC = "is_exalogic";

	public static String PARAM_TARGET_NAME_LIST = "target_name_list";
	public static String PARAM_TARGET_UUID_LIST = "target_uuid_list";
	public static String PARAM_TARGET_TYPE_LIST = "target_type_list";
	public static String PARAM_TARGET_TYPE = "target_type";
	public static String PARAM_UPDATE_ASSET_LIST = "update_asset_list";
	public static String PARAM_DO_UPDATE_ASSET = "do_update_asset";

	/**
	 * The value of OBJECT_CHANGED_EVENT is ObjectChangeEvent, not ObjectChangedEvent, so string
	 * matches must use the constant rather than a spelling derived from the field name.
	 */
	public static String CREATED_EVENT = "CreatedEvent";
	public static String DELETED_EVENT = "DeletedEvent";
	public static String OBJECT_CHANGED_EVENT = "ObjectChangeEvent";
	/**
	 * Each WS_ value ends with a period. The three lifecycle values share the lifecycle. start,
	 * while WS_RUNSTATE_EVENT does not.
	 */
	public static String WS_CREATED_EVENT = "lifecycle.create.";
	public static String WS_DELETED_EVENT = "lifecycle.delete.";
	public static String WS_OBJECT_CHANGED_EVENT = "lifecycle.modify.";
	public static String WS_RUNSTATE_EVENT = "runstate.";
	public static String PARAM_IS_SYNC_NEEDED = "is_sync_needed";
	public static String PARAM_DO_RELOCATE = "do_relocate";
	public static String PARAM_BLACKOUT_OPER = "blackout_oper";
	public static String START_BLACKOUT = "start_blackout";
	public static String STOP_BLACKOUT = "stop_blackout";
	public static String PARAM_IS_BLACKOUT = "is_blackout";

	/**
	 * Type names are single CamelCase words with no separator, as in ServerPool and
	 * RepositoryElement.
	 */
	public static String GVM_TYPE = "VirtualMachine";
	public static String SERVER_TYPE = "Server";
	public static String SERVER_POOL_TYPE = "ServerPool";
	public static String ZONE_TYPE = "Zone";
	public static String REPOSITORY_TYPE = "Repository";
	public static String REPOSITORY_ELEMENT_TYPE = "RepositoryElement";
	public static String NETWORK_TYPE = "Network";
	public static String STORAGE_TYPE = "Storage";
	public static String UNKNOWN_TYPE = "Unknown";
	
	/**
	 * Action labels are title-case words, and three of them contain a space, unlike every other
	 * value in this class.
	 */
	public static String ACTION_CREATE = "Create";
	public static String ACTION_DELETE = "Delete";
	public static String ACTION_REFRESH_STATUS = "Refresh Status";
	public static String ACTION_REFRESH_CONFIG = "Refresh Config";
	public static String ACTION_ASSOC_CHANGE = "Assoc Change";
	
	/**
	 * Both values start with the GVM_TYPE string VirtualMachine, followed by a state word and then
	 * Event.
	 */
	public static String GVM_STOPPED_EVENT = "VirtualMachineStoppedEvent";
	public static String GVM_RUNNING_EVENT = "VirtualMachineRunningEvent";
}
