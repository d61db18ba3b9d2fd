/*
 * Holds the English text for the pool creation screens as a fixed table of key and message pairs.
 * The table covers search labels, target type names in singular and plural form, credential
 * prompts, validation errors, and region headers and descriptions. The Java resource bundle
 * machinery reaches the table only through getContents and turns it into a key lookup the first
 * time any message is requested. Several messages carry MessageFormat-style positional
 * placeholders such as {0} and {1}. These are stored unexpanded and must be filled by whoever
 * formats the text.
 */
package oracle.sysman.ssa.dbaas.model.common.pool.rb;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle subclass it is found by its fully qualified class name through
 * ResourceBundle.getBundle. Any locale-specific class whose name adds a suffix such as _fr would
 * fall back to this class for keys it does not define.
 */
public class PoolCreationMsg extends ListResourceBundle{

  /**
   * Each row must hold exactly a String key followed by its value, and the base class throws
   * NullPointerException for a null key or value when it builds its lookup. Long messages are
   * adjacent literals joined with +, which the compiler folds into one constant. Every piece
   * except the last ends in a space so sentences do not run together, as in DB_MEMBER_REGION_DESC.
   * POOL_HOST_MISSING_PLUGIN ends with a colon and a space, so any text placed after it stays
   * separated.
   */
  static final Object [][] contents = {
    { "DBAAS_ZONES_SEARCH",                   "Select and Search: Zones"},
    { "DBAAS_ZONES_NAME",                     "Zone Name"},
    { "DBAAS_ZONES_DESC",                     "Zone Description" },
    { "DBAAS_DB_SEARCH",                      "Select and Add Targets"},
    { "DBAAS_DB_NAME",                        "Name"},
    { "DBAAS_OH_LOC",                         "Location"},
    { "DBAAS_DB_TYPE",                        "Type"},
    { "DBAAS_DB_GROUP",                       "Group"},
    { "DBAAS_DB_ON_HOST",                     "On Host"},
    { "DBAAS_DB_STATUS",                      "Status"},

    {"SSA_DBAAS_ADD_NEW_CRED_DESC", "Enter username and password you want to use for this new credential."},
    {"SSA_DBAAS_ADD_NEW_DB_CRED_DESC", "Enter username and password you want to use for this new credential. The database credentials require SYSDBA privileges."},

    {"SSA_DBAAS_ADD_NEW_ASM_CRED_DESC", "Enter username and password you want to use for this new credential on ASM targets."},

    {"SSA_DBAAS_ADD_NEW_DB_SYSKM_CRED_DESC", "Enter username and password you want to use for this new credential. The database credentials require SYSKM privileges."},

    {"SSA_DBAAS_POOL_CREATION_DB_TGT_TYPE",   "Database Instance"},
    {"SSA_DBAAS_POOL_CREATION_RAC_TGT_TYPE",   "Cluster Database"},
    {"SSA_DBAAS_POOL_CREATION_OH_TGT_TYPE",   "Oracle Home"},

    {"DB_TGT_TYPE_SINGULAR" ,              "Database" },
    {"DB_TGT_TYPE_PLURAL" ,                "Databases" },
    {"OH_TGT_TYPE_SINGULAR",               "Oracle Home" },
    {"OH_TGT_TYPE_PLURAL",                 "Oracle Homes" },
    {"CDB_TGT_TYPE_SINGULAR",              "Container Database" },
    {"CDB_TGT_TYPE_PLURAL",                "Container Databases" },
    {"HOST_TGT_TYPE_SINGULAR",             "Host" },
    {"GI_HOST_TGT_TYPE_SINGULAR",          "Grid Infrastructure" },
    {"ROOT_HOST_TGT_TYPE_SINGULAR",        "Root" }, 
    {"ASM_TGT_TYPE_SINGULAR",              "ASM" },

    {"POOL_EMPTY_TGT_LIST",                "No {0} selected for this pool. Select at least one {1} to create the pool." },
    {"POOL_EMPTY_GI_CREDS",                "You must select a valid Grid Infrastructure credential which will be used for creating a new database service." },
    {"POOL_EMPTY_HOST_CREDS",              "You must select a valid Host credential." },
    {"POOL_EMPTY_DB_CREDS",                "You must select a valid Database credential." },
    {"POOL_INVALID_CREDS",                 "The selected {0} credential is invalid for the target: {1}" },
    {"POOL_CRED_VALIDATION_FAILURE",       "Failed to validate the {0} credential : {1}"},
    {"POOL_INVALID_SYSDBA_CRED",           "Invalid Database credential. Only SYSDBA credentials are allowed." },
    {"PDBAAS_POOL_MISSING_ALL_CONSTRAINTS","Define at least 1 placement policy constraints for the Pool. Maximum Number of Pluggable Databases on any Container Database &/or specify the Maximum workloads associated with the Pluggable Database Service requests." },
    {"SCHAAS_POOL_MISSING_ALL_CONSTRAINTS","Define at least 1 placement policy constraints for the Pool. Maximum Number of Services on any Database &/or specify the Maximum workloads associated with the Schema Service requests." },

    {"POOL_HOST_MISSING_PLUGIN",           "For each selected Oracle Home, the Management Agent monitoring its host should have Oracle Database plug-in, version 12.1.0.3.0 or higher deployed. Following hosts don't have the required plug-in deployed: " },
    {"POOL_MEMBER_MISSING_METRICS",        "Metrics not available for {0}."},
    {"POOL_MEMBER_MISSING_METRICS_RESOLUTION", "The metric collection for a target can be initiated from the target's home page (Target -> Configuration -> Latest)."},
    {"POOL_INVALID_TARGETS",               "Selected targets are not valid. Select either all or none of the targets which are configured with Transparent Data Encryption(TDE)."},
    { "HOST_CRED_POPUP_HDR",               "Create Host Credentials" },
    { "DB_CRED_POPUP_HDR",                 "Create Database Credentials"},
    { "DB_SYSKM_CRED_POPUP_HDR",           "Create Database Keystore Manager Credentials"},
     { "DB_CRED_REGION_DESC",               "Specify the host credentials that will be used for performing database creation operations. " + 
                                             "Root credentials are optional. They are needed if you plan to use this pool for snap cloned database requests. " + 
                                             "Grid Infrastructure credentials are also optional. They are needed if you plan to use this pool for live cloning of a database using ASM." },

    { "SCH_CRED_REGION_DESC",               "Specify the database credentials that will be used for performing database operations like schema creation. " +
                                             "The database credentials require SYSDBA privileges." },
    { "PDB_CRED_REGION_DESC",               "Specify the database credentials that will be used for performing database operations like Pluggable Database creation. " +
                                            "The database credentials require SYSDBA privileges." },

    { "DB_CRED_HIDE_MSG",                  "This software pool was created in a different version of Oracle Cloud Application plug-in, hence the credential selection is disabled." },
    { "DB_MEMBER_REGION_HDR",              "Oracle Homes" },
    { "SCH_MEMBER_REGION_HDR", "Databases" },
    { "PDB_MEMBER_REGION_HDR", "Container Databases" },
    { "DB_MEMBER_REGION_DESC",             "Add one or more Oracle Homes to the pool. " + 
                                             "All Oracle Homes must reside in the same PaaS Infrastructure Zone. " + 
                                             "Homogeneity is controlled by the target filters that cannot be modified once the pool is created." },

    { "SCH_MEMBER_REGION_DESC",            "Add one or more databases to the pool. " +
                                             "All databases must reside in the same PaaS Infrastructure Zone. " +
                                             "Homogeneity is controlled by the target filters that cannot be modified once the pool is created." },

    { "PDB_MEMBER_REGION_DESC",            "Add one or more Container Databases to the pool from a single PaaS Infrastructure Zone. " +
                                            "Homogeneity is controlled by the target filters that cannot be modified once the pool is created." },
    

    { "DB_CONSTRAINTS_MAX_INST_NAME",      "Maximum Number of Database Instances per Host"},
    { "SCH_CONSTRAINTS_MAX_INST_NAME", "Maximum Number of Database Services"},
    { "SCH_CONSTRAINTS_MAX_INST_SHORT_NAME", "Services"},
    { "PDB_CONSTRAINTS_MAX_INST_NAME", "Maximum Number of Pluggable Databases"},
    { "PDB_CONSTRAINTS_MAX_INST_SHORT_NAME", "Pluggable Databases"},

    { "DB_HOST_ASSOC_VALIDATION_ERROR",    "Mandatory target associations not available for {0}."},
    { "DB_STANDBY_REGION_HDR",             "Standby Pools" },
    { "DB_STANDBY_REGION_DESC",            "Associate one or more Pools for provisioning the Physical Standby Database(s). The 'Add' list contains a filtered set of Pools based on the Dataguard compatibility matrix."},
    { "DB_POOLS_SEARCH",                   "Add Standby Pools"},
    { "DB_POOL_NAME",                      "Name"},
    { "POOL_INVALID_PRIV_CREDS",           "Default privileged {0} credentials are not set for the target {1}."},
    { "POOL_INVALID_PREF_CREDS",           "Default preferred {0} credentials are not set for the target {1}"},
    { "MISMATCH_PREF_CREDS",               "Default preferred Database OracleHome credentials are not same for all the members"},
    { "DB_POOL_DESC",                      "Description"},
  };

  /**
   * The base class calls this once, when it first needs a message, and reads the first element of
   * each row as the key and the second as the text. For example, formatting POOL_EMPTY_TGT_LIST
   * with "Databases" for {0} and "Database" for {1} gives "No Databases selected for this pool.
   * Select at least one Database to create the pool." The grammar there needs a plural noun in the
   * first slot and a singular noun in the second.
   */
  @Override
  protected Object[][] getContents() {
    // Returns the one static array on every call, so every lookup sees the same rows in the same
    // order.
    return contents;
  }

}
