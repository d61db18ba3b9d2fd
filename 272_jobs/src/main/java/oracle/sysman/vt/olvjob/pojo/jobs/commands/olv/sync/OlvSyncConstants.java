/*
 * Holds only public static final String fields and no methods or state. Because they are
 * compile-time constants, their values are copied into each class that reads them, so changing a
 * value requires recompiling those classes. The values fall into lower-case snake_case parameter
 * keys and short value strings, such as event operations, actions and target types.
 */
package oracle.sysman.vt.olvjob.pojo.jobs.commands.olv.sync;

/**
 * <code>OlvSyncConstants</code> holds the constants used during sync
 * operation.
 * 
 *
 */
public class OlvSyncConstants
{
    /**
     * The data center, cluster, server, guest, sync target and EM target keys come in pairs. Each
     * pair differs only in the "_name_list" or "_uuid_list" suffix.
     */
    public static final String PARAM_DATACENTER_NAME_LIST = "datacenter_name_list";
    public static final String PARAM_DATACENTER_UUID_LIST = "datacenter_uuid_list";

    public static final String PARAM_CLUSTER_NAME_LIST = "cluster_name_list";
    public static final String PARAM_CLUSTER_UUID_LIST = "cluster_uuid_list";

    public static final String PARAM_SERVER_NAME_LIST = "server_name_list";
    public static final String PARAM_SERVER_UUID_LIST = "server_uuid_list";

    public static final String PARAM_GUEST_NAME_LIST = "guest_name_list";
    public static final String PARAM_GUEST_UUID_LIST = "guest_uuid_list";

    /**
     * DATA_FETCH_TIME and DATA_FETCH_EVENT_ID lack the PARAM_ prefix but hold the same lower-case
     * snake_case style of key.
     */
    public static final String DATA_FETCH_TIME = "data_fetch_time";
    public static final String DATA_FETCH_EVENT_ID = "data_fetch_event_id";

    public static final String PARAM_SYNC_TARGET_NAME_LIST = "sync_target_name_list";
    public static final String PARAM_SYNC_TARGET_UUID_LIST = "sync_target_uuid_list";

    /* Data fetch events operation */
    public static final String CREATE_EVENT = "CREATE";
    /**
     * The event operation values are all upper case, while the ACTION_ values below use
     * capitalized words. An exact string comparison therefore never matches a value from one set
     * against the other.
     */
    public static final String UPDATE_EVENT = "UPDATE";
    public static final String DELETE_EVENT = "DELETE";

    /* Target actions */
    public static final String ACTION_CREATE = "Create";
    public static final String ACTION_DELETE = "Delete";
    /**
     * This is the only value in the class that contains a space.
     */
    public static final String ACTION_REFRESH_CONFIG = "Refresh Config";

    /* Target refresh operation param names */
    public static final String PARAM_REFRESH_CONFIG_TARGET_NAME_LIST = "refresh_config_target_name_list";
    public static final String PARAM_REFRESH_CONFIG_TARGET_TYPE_LIST = "refresh_config_target_type_list";
    public static final String PARAM_DONT_REFRESH_CONFIG = "dont_refresh_config";

    /* param to specify which mode will be used to sync targets */
    public static final String PARAM_SYNC_MODE = "sync_mode";
    public static final String PARAM_SYNC_TARGET_TYPE = "sync_target_type";

    /* Target types */
    public static final String VM_TYPE = "Vm";
    /**
     * Field names and values differ here: SERVER_TYPE holds "Host" and VM_TYPE holds "Vm". Compare
     * against the constant rather than a spelled-out name.
     */
    public static final String SERVER_TYPE = "Host";
    public static final String CLUSTER_TYPE = "Cluster";
    public static final String DATACENTER_TYPE = "DataCenter";
    public static final String UNKNOWN_TYPE = "Unknown";

    public static final String PARAM_EM_TARGET_NAME_LIST = "em_target_name_list";
    public static final String PARAM_EM_TARGET_UUID_LIST = "em_target_uuid_list";

    /* Target add/delete/refresh param names */
    public static final String PARAM_ADD_TARGET_NAME_LIST = "add_target_name_list";
    public static final String PARAM_ADD_TARGET_UUID_LIST = "add_target_uuid_list";
    public static final String PARAM_ADD_TARGET_TYPE_LIST = "add_target_type_list";
    /**
     * The singular key differs from PARAM_ADD_TARGET_TYPE_LIST only by the missing "_list" suffix,
     * so the two are easy to mix up.
     */
    public static final String PARAM_ADD_TARGET_TYPE = "add_target_type";
    public static final String PARAM_DELETE_TARGET_NAME_LIST = "delete_target_name_list";
    public static final String PARAM_DELETE_TARGET_TYPE_LIST = "delete_target_type_list";
    public static final String PARAM_REFRESH_TARGET_NAME_LIST = "refresh_target_name_list";

    public static final String PARAM_TARGET_NAME_LIST = "target_name_list";
    public static final String PARAM_TARGET_UUID_LIST = "target_uuid_list";
    public static final String PARAM_TARGET_TYPE_LIST = "target_type_list";
    /**
     * PARAM_TARGET_TYPE and PARAM_TARGET_TYPE_LIST follow the same singular and list pattern as
     * the add-target keys.
     */
    public static final String PARAM_TARGET_TYPE = "target_type";
    public static final String PARAM_IS_SINGLE_TARGET_TYPE = "is_single_target_type";

    /* Blackout param names */
    public static final String PARAM_BLACKOUT_OPER = "blackout_oper";
    /**
     * START_BLACKOUT and STOP_BLACKOUT are lower-case values, kept apart from the
     * PARAM_BLACKOUT_OPER key itself.
     */
    public static final String START_BLACKOUT = "start_blackout";
    public static final String STOP_BLACKOUT = "stop_blackout";

    public static final String PARAM_IS_BLACKOUT = "is_blackout";
    /**
     * BLACKOUT_ID is the only upper-case key-style value in the class, unlike the snake_case
     * parameter keys around it.
     */
    public static final String BLACKOUT_ID = "EM_BLACKOUT_ID";
    public static final String PARAM_IS_SYNC_NEEDED = "is_sync_needed";

    public static final String PARAM_DO_RELOCATE = "do_relocate";

}
