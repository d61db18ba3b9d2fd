package oracle.sysman.emgc.provision.impl.stage;

import oracle.sysman.emgc.provision.util.MessageLocalizer;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Keys into StagingImplProperties, the staging service's messages.
 */
public class StagingImplRsrc extends ResourceKey
{
  protected static final MessageLocalizer LOCALIZER =
    MessageLocalizer.createMessageLocalizer(StagingImplProperties.class.getName(), StagingImplRsrc.class.getClassLoader());

  public static final StagingImplRsrc ERR_ADDING_STAGE_STORAGE = new StagingImplRsrc("ERR_Failed_to_add_stageStorage");
  public static final StagingImplRsrc ERR_CONFLICT_STAGE_STORAGE = new StagingImplRsrc("ERR_Stale_data_error");
  public static final StagingImplRsrc ERR_CONSTRUCTING_URN_FROM_STRING = new StagingImplRsrc("ERR_Failed_to_construct_urn_from_string");
  public static final StagingImplRsrc ERR_CREATING_BINARY_DATA_PATH = new StagingImplRsrc("ERR_Failed_to_create_binary_data_path");
  public static final StagingImplRsrc ERR_CREATING_IMAGE_DIRECTORY_PATH = new StagingImplRsrc("ERR_Failed_to_create_image_dir_path");
  public static final StagingImplRsrc ERR_DAO_CONNECTION = new StagingImplRsrc("ERR_Failed_to_get_con_from_context");
  public static final StagingImplRsrc ERR_DAO_CONTEXT_NULL = new StagingImplRsrc("ERR_Context_null");
  public static final StagingImplRsrc ERR_DELETE_BOOT_DELETE_ASSIGN = new StagingImplRsrc("ERR_Error_delete_boot_delete_asn");
  public static final StagingImplRsrc ERR_DELETE_DHCP_DELETE_ASSIGN = new StagingImplRsrc("ERR_Error_delete_dhcp_delete_assignment");
  public static final StagingImplRsrc ERR_FETCHING_BINARY_DATA_PATH = new StagingImplRsrc("ERR_Failed_to_fetch_binary_data_path");
  public static final StagingImplRsrc ERR_FETCHING_BINARY_DATA_URL = new StagingImplRsrc("ERR_Failed_to_fetch_binary_data_url");
  public static final StagingImplRsrc ERR_FETCHING_COMPONENT = new StagingImplRsrc("ERR_Failed_to_fetch_components");
  public static final StagingImplRsrc ERR_FETCHING_IMAGE_DIRECTORY_PATH = new StagingImplRsrc("ERR_Failed_to_fetch_image_dir_path");
  public static final StagingImplRsrc ERR_FETCHING_IMAGE_DIRECTORY_PATH_FOR_HW = new StagingImplRsrc("ERR_Failed_to_fetch_image_dir_path_for_HW");
  public static final StagingImplRsrc ERR_FETCHING_IMAGE_DIRECTORY_URL = new StagingImplRsrc("ERR_Failed_to_fetch_image_dir_url");
  public static final StagingImplRsrc ERR_FETCHING_STAGED_COMPONENTS = new StagingImplRsrc("ERR_Failed_to_fetch_stagedComponents");
  public static final StagingImplRsrc ERR_FETCHING_STAGE_STORAGE = new StagingImplRsrc("ERR_Failed_to_fetch_stageStorage");
  public static final StagingImplRsrc ERR_GEN_DAO_ADD_STORAGE_INTO_SERVICE = new StagingImplRsrc("ERR_gen_failed_to_add_storage");
  public static final StagingImplRsrc ERR_GEN_DAO_CREATE_SERVICE = new StagingImplRsrc("ERR_gen_failed_to_creat_service");
  public static final StagingImplRsrc ERR_GEN_DAO_DELETE_DIRCTORIES = new StagingImplRsrc("ERR_gen_failed_to_delete_directories");
  public static final StagingImplRsrc ERR_GEN_DAO_DELETE_STORAGE_FROM_SERVICE = new StagingImplRsrc("ERR_gen_failed_to_delete_storage");
  public static final StagingImplRsrc ERR_GEN_DAO_FETCH_COMPONENTS = new StagingImplRsrc("ERR_gen_failed_to_fetch_components");
  public static final StagingImplRsrc ERR_GEN_DAO_FETCH_DIRCTORIES = new StagingImplRsrc("ERR_gen_failed_to_fetch_directories");
  public static final StagingImplRsrc ERR_GEN_DAO_FETCH_SERVICE = new StagingImplRsrc("ERR_gen_failed_to_fetch_service");
  public static final StagingImplRsrc ERR_GEN_DAO_INSERT_DIRCTORIES = new StagingImplRsrc("ERR_gen_failed_to_insert_directories");
  public static final StagingImplRsrc ERR_GEN_DAO_MULTIPLE_STAGE_SERVICE_FOR_HOST = new StagingImplRsrc("ERR_gen_multiple_stage_service_for_a_host");
  public static final StagingImplRsrc ERR_GEN_DAO_UPDATE_STORAGE_INTO_SERVICE = new StagingImplRsrc("ERR_gen_failed_to_update_storage");
  public static final StagingImplRsrc ERR_REMOVING_STAGED_COMPONENTS = new StagingImplRsrc("ERR_Failed_to_remove_stagedComponents");
  public static final StagingImplRsrc ERR_REMOVING_STAGE_DELETE_ASSIGNMENT = new StagingImplRsrc("ERR_remove_stage_del_assignments");
  public static final StagingImplRsrc ERR_REMOVING_STAGE_STORAGE = new StagingImplRsrc("ERR_Failed_to_remove_stageStorage");
  public static final StagingImplRsrc ERR_SETTING_CONTEXT = new StagingImplRsrc("ERR_Failed_to_set_context");
  public static final StagingImplRsrc ERR_SQL_DAO_ADD_STORAGE_INTO_SERVICE = new StagingImplRsrc("ERR_sql_failed_to_add_storage");
  public static final StagingImplRsrc ERR_SQL_DAO_CREATE_SERVICE = new StagingImplRsrc("ERR_sql_failed_to_creat_service");
  public static final StagingImplRsrc ERR_SQL_DAO_DELETE_DIRCTORIES = new StagingImplRsrc("ERR_sql_failed_to_delete_directories");
  public static final StagingImplRsrc ERR_SQL_DAO_DELETE_STORAGE_FROM_SERVICE = new StagingImplRsrc("ERR_sql_failed_to_delete_storage");
  public static final StagingImplRsrc ERR_SQL_DAO_FETCH_COMPONENTS = new StagingImplRsrc("ERR_sql_failed_to_fetch_components");
  public static final StagingImplRsrc ERR_SQL_DAO_FETCH_DIRCTORIES = new StagingImplRsrc("ERR_sql_failed_to_fetch_directories");
  public static final StagingImplRsrc ERR_SQL_DAO_FETCH_SERVICE = new StagingImplRsrc("ERR_sql_failed_to_fetch_service");
  public static final StagingImplRsrc ERR_SQL_DAO_INSERT_DIRCTORIES = new StagingImplRsrc("ERR_sql_failed_to_insert_directories");
  public static final StagingImplRsrc ERR_SQL_DAO_UPDATE_STORAGE_INTO_SERVICE = new StagingImplRsrc("ERR_sql_failed_to_update_storage");
  public static final StagingImplRsrc ERR_UPDATING_STAGE_STORAGE = new StagingImplRsrc("ERR_Failed_to_update_stageStorage");

  private StagingImplRsrc(String key)
  {
    super(key);
  }

  @Override
  protected MessageLocalizer getMessageLocalizer()
  {
    return LOCALIZER;
  }
}
