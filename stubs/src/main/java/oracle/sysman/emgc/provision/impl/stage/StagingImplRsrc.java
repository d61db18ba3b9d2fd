// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.impl.stage;

public class StagingImplRsrc extends oracle.sysman.emgc.provision.util.ResourceKey {
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_ADDING_STAGE_STORAGE = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_CONFLICT_STAGE_STORAGE = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_CONSTRUCTING_URN_FROM_STRING = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_CREATING_BINARY_DATA_PATH = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_CREATING_IMAGE_DIRECTORY_PATH = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_DAO_CONNECTION = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_DAO_CONTEXT_NULL = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_DELETE_BOOT_DELETE_ASSIGN = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_DELETE_DHCP_DELETE_ASSIGN = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_FETCHING_BINARY_DATA_PATH = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_FETCHING_BINARY_DATA_URL = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_FETCHING_COMPONENT = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_FETCHING_IMAGE_DIRECTORY_PATH = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_FETCHING_IMAGE_DIRECTORY_PATH_FOR_HW = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_FETCHING_IMAGE_DIRECTORY_URL = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_FETCHING_STAGED_COMPONENTS = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_FETCHING_STAGE_STORAGE = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_GEN_DAO_ADD_STORAGE_INTO_SERVICE = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_GEN_DAO_CREATE_SERVICE = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_GEN_DAO_DELETE_DIRCTORIES = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_GEN_DAO_DELETE_STORAGE_FROM_SERVICE = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_GEN_DAO_FETCH_COMPONENTS = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_GEN_DAO_FETCH_DIRCTORIES = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_GEN_DAO_FETCH_SERVICE = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_GEN_DAO_INSERT_DIRCTORIES = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_GEN_DAO_MULTIPLE_STAGE_SERVICE_FOR_HOST = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_GEN_DAO_UPDATE_STORAGE_INTO_SERVICE = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_REMOVING_STAGED_COMPONENTS = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_REMOVING_STAGE_DELETE_ASSIGNMENT = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_REMOVING_STAGE_STORAGE = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_SETTING_CONTEXT = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_SQL_DAO_ADD_STORAGE_INTO_SERVICE = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_SQL_DAO_CREATE_SERVICE = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_SQL_DAO_DELETE_DIRCTORIES = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_SQL_DAO_DELETE_STORAGE_FROM_SERVICE = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_SQL_DAO_FETCH_COMPONENTS = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_SQL_DAO_FETCH_DIRCTORIES = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_SQL_DAO_FETCH_SERVICE = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_SQL_DAO_INSERT_DIRCTORIES = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_SQL_DAO_UPDATE_STORAGE_INTO_SERVICE = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_UPDATING_STAGE_STORAGE = new oracle.sysman.emgc.provision.util.ResourceKey();
    public StagingImplRsrc() {}
}
