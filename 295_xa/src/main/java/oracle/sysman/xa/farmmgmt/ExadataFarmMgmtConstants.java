/*
 * Holds the shared input keys, target and association type names, action values, status and
 * validation codes, indent sizes and collection defaults for the Exadata farm management
 * deployment procedure. Classes implement the interface to use these names without qualification,
 * as ExadataFarmMgmtDataProcessingUtil does when it reads DP variables and sorts per-target
 * actions. The values are matched against input keys and type names, so changing a value changes
 * what the code matches.
 */
package oracle.sysman.xa.farmmgmt;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.agent.client.TMSchedule;

/**
 * Every field in an interface is implicitly public, static and final, so the explicit modifiers
 * below change nothing; implementing classes see each name directly.
 */
public interface ExadataFarmMgmtConstants {

    // #####################################################################
    // Farm management DP property and variable names
    // #####################################################################

    // input property names
    static final String ACTION = "action";
    /**
     * Key of the list-valued DP variable whose entries carry NAME and ACTION;
     * ExadataFarmMgmtDataProcessingUtil reads it with those two nested keys.
     */
    static final String DBMACHINES = "dbmachines";
    static final String XAINFRAS = "xaInfras";  // Contains cells and si servers
    static final String NAME = "name";

    // nested properties inside 'xaInfras'
    static final String SI_SERVERS = "siServers";
    /**
     * The constant is called CELLS, but the key it matches in the input is "storageServers"; code
     * must use the constant rather than the word "cells".
     */
    static final String CELLS = "storageServers";

    /**
     * Begins with a space, so appending it to a name leaves the two words separated.
     */
    static final String GRID_NAME_SUFFIX = " Grid";
    static final String PREVIEW_ONLY = "previewOnly";

    // Properties controlling implicit and cascade delete
    static final String IMPLICIT_DELETE = "implicitDelete";
    static final String CASCADE_DELETE = "cascadeDelete";
    /**
     * Compared case-insensitively against the previewOnly variable, so "TRUE" or "True" also turn
     * preview mode on.
     */
    static final String TRUE = "true";
    static final String FALSE = "false";

    // Target types used by DP
    static final String TARGET_TYPE_DBMACHINE = "oracle_dbmachine";
    static final String TARGET_TYPE_HOST = "host";
    static final String TARGET_TYPE_FARM = "exa_private_cloud";
    static final String TARGET_TYPE_SI_RACK = "oracle_si_rack";
    static final String TARGET_TYPE_GRID = "oracle_exadata_grid";
    static final String TARGET_TYPE_FARM_EXAINFRA_TARGET = "exa_infra_private_cloud";
    static final String TARGET_TYPE_CELL = "oracle_exadata";
    static final String TARGET_TYPE_SI_SERVER = "oracle_si_server_map";
    static final String TARGET_TYPE_CLUSTER = "cluster";
    static final String TARGET_TYPE_ORACLE_DATABASE = "oracle_database";
    static final String TARGET_TYPE_RAC_DATABASE = "rac_database";
    static final String TARGET_TYPE_FARM_VM_CLUSTER = "exa_vm_cluster_private_cloud";
    static final String TARGET_TYPE_FARM_PHY_CLUSTER = "exa_phys_cluster_private_cloud"; 
    static final String TARGET_TYPE_EXASCALE = "oracle_exascale";
    
    // Association types used by DP
    static final String ASSOC_APP_COMPOSITE_CONTAINS = "app_composite_contains";
    static final String ASSOC_APPLICATION_CONTAINS = "application_contains";
    static final String ASSOC_INTERNAL_CONTAINS = "internal_contains";
    static final String ASSOC_DEPLOYS = "deploys";

    // Per-target action values
    static final String ACTION_ADD_OR_UPDATE = "addOrUpdate";
    /**
     * Per-target actions are compared with equalsIgnoreCase, so input casing does not matter; any
     * value other than these three is ignored when actions are sorted.
     */
    static final String ACTION_DELETE = "delete";
    static final String ACTION_REFRESH = "refresh";

    // dataMap parameter keys
    static final String TOPOLOGY_ID = "topologyId";
    
    /**
     * Used with StringTokenizer to split the bracketed SI server and cell lists; StringTokenizer
     * drops empty tokens, so "a,,b" gives two names.
     */
    static final String TOKEN_SEPARATOR = ",";

    // These are used to provide formatting indents in error messages
    static final int INDENT_LEVEL_1 = 2;
    static final int INDENT_STEP = 2;
    /**
     * Each level adds INDENT_STEP to the one before: level 1 is 2, level 2 is 4, level 3 is 6,
     * level 4 is 8.
     */
    static final int INDENT_LEVEL_2 = INDENT_LEVEL_1+INDENT_STEP;
    static final int INDENT_LEVEL_3 = INDENT_LEVEL_2+INDENT_STEP;
    static final int INDENT_LEVEL_4 = INDENT_LEVEL_3+INDENT_STEP;

    // Key names used in maps to store values associated with 'clusters', 'siServers' properties
    static final String CLUSTERS_MAP = "clusters"; 
    /**
     * Same string as SI_SERVERS, so the two constants cannot be told apart by value when used as
     * keys in one map.
     */
    static final String SI_SERVERS_MAP = "siServers";

    // Action values used by the REST API
    static final String REST_API_ACTION_CREATE = "CREATE";
    static final String REST_API_ACTION_DELETE = "DELETE";
    static final String REST_API_ACTION_UPDATE = "UPDATE";
    static final String REST_API_ACTION_REFRESH = "REFRESH";

    // Prefix of error responses, and validation codes
    static final String ERROR_RESPONSE_FRAGMENT = "{\"message\":\"Following error encountered:  ";
    static final String  VALIDATION_CODE_FARM_ALREADY_EXISTS = "FARM_ALREADY_EXISTS";
    static final String VALIDATION_CODE_INVALID_LICENSE = "INVALID_LICENSE";
    static final String VALIDATION_CODE_MISSING_COMPONENTS = "MISSING_COMPONENTS";
    static final String VALIDATION_CODE_INVALID_EM_TARGET = "INVALID_EM_TARGET";
    static final String VALIDATION_CODE_ANOTHER_DP_INSTANCE_RUNNING = "ANOTHER_DP_INSTANCE_RUNNING";
    static final String VALIDATION_CODE_INVALID_ACTION = "INVALID_ACTION";
    static final String ALREADY_PART_OF_ANOTHER_FARM = "ALREADY_PART_OF_ANOTHER_FARM";
    static final String ALREADY_PART_OF_ANOTHER_FARM_INFRA = "ALREADY_PART_OF_ANOTHER_FARM_INFRA";
    
    // Deployment procedure names
    static final String EXA_FARM_CONFIG_DP_NAME = "ExadataPrivateCloudConfig";
    static final String EXA_FARM_MIGRATION_DP_NAME = "ExaFarmMigration";
    static final String GROUP_TYPE_COMPOSITE = "composite";

    // Property names used internally for grouping
    static final String FARM_GROUP_NAME = "farmGroupName";
    static final String EXADATA_FARM_PROPERTY = "Exadata Farm";
    static final String LOGICAL_CLUSTER_PROPERTY = "Logical Cluster";
    static final String STORAGE_POOL_PROPERTY = "Storage Pool";
    static final String CLUSTER_SP1_PROPERTY = "SP1";
    static final String CLUSTER_SP2_PROPERTY = "SP2";
    static final String CLUSTER_SP3_PROPERTY = "SP3";

    // These are used to provide formatting indents in preview content
    static final String EXPANDABLE_NODE_SYMBOL = "+";
    static final String LEAF_NODE_SYMBOL = "-";
    /**
     * Two, four and six spaces, so each preview level steps by the same amount as INDENT_STEP.
     */
    static final String PREVIEW_INDENT_LEVEL2 = "  ";
    static final String PREVIEW_INDENT_LEVEL3 = "    ";
    static final String PREVIEW_INDENT_LEVEL4 = "      ";
    static final String NEW_TARGET_QUALIFIER = "[NEW]";

    static final String TARGET_PROPERTY_NAME_IS_IN_EXA_FARM = "IsInExaFarm";
    // Target property values
    static final String TARGET_PROPERTY_VALUE_ZERO = "0";
    /**
     * Property values are strings, so flags are stored as "0" and "1" rather than as numbers or
     * booleans.
     */
    static final String TARGET_PROPERTY_VALUE_ONE = "1";

    // Delay in minutes before submitting the next fleet job
    static final int FLEET_JOB_SUBMISSION_DELAY_IN_MIN = 5;
    static final String SPINE_SWITCHES = "spineSwitches";
    static final String TARGET_TYPE_SPINE_SWITCH = "oracle_si_netswitch";

    // Suffix used in grid pool names
    static final String GRID_POOL_NAME_SUFFIX = "_POOL_";
    static final String STATUS_RUNNING = "Running";
    static final String STATUS_NOT_FOUND = "Not found";

    // error or warning type
    static final String TYPE_ERROR = "ERROR";
    static final String TYPE_WARNING = "WARNING";

    // Error Code
    static final int ERROR_MESSAGE_MAX_SIZE=4000;
    static final int ERROR_CODE_GENERAL_EXCEPTION = 0;
    static final int ERROR_CODE_INSERT_EXCEPTION = 1;
    static final int ERROR_CODE_UPDATE_EXCEPTION = 2;
    static final String STATUS_SUCCEEDED = "Succeeded";
    static final String STATUS_FAILED = "Failed";
    static final String TOPOLOGY_ITEM_STATUS_MARK_FOR_DELETE = "TO_DELETE";
    static final String REST_API_ACTION_UNCHANGED = "UNCHANGED";


    /**
     * Evaluated once, when the interface is initialized, from the SDK schedule enum; paired with
     * COLL_DEFAULT_SCHEDULE_MINUTES it gives a default schedule of 5 minutes.
     */
    static final String COLL_DEFAULT_TIME_UNIT = TMSchedule.TimeUnit.MINUTES.getValue();
    static final int COLL_DEFAULT_SCHEDULE_MINUTES = 5;

    /**
     * Sentinel for "no topology id given"; displayDPParameters prints the topology id when it
     * differs from -1 and prints the per-target lists only when it equals -1.
     */
    static final int UNINITIALIZED_TOPOLOGY_ID = -1;

    /**
     * Built with double-brace initialization, an anonymous HashMap subclass whose instance
     * initializer adds the entries. Only the reference is final; the map's contents can still be
     * changed. Keys are target type strings and values are lists of names.
     */
    static final Map<String, List<String>> EXADATA_MGMT_COLLECTIONS = new HashMap<String, List<String>>() {

                                                                                  {
                                                                                      // The key is the same string as TARGET_TYPE_CELL;
                                                                                      // its list holds a single name.
                                                                                      put("oracle_exadata",
                                                                                          Arrays.asList(
                                                                                              "exadata_roce_switch"));
                                                                                  }
                                                                              };
    
    

}
